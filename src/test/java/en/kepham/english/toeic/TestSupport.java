package en.kepham.english.toeic;

import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;

import java.lang.reflect.Field;

/**
 * Robolectric gives each test a new application but keeps the app's static singletons: they are
 * pointed at the new application's preferences before each test.
 */
public class TestSupport {

    public static void resetSingletons() throws Exception {
        Field instance = AppConstants.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppUtils.config = AppConstants.getInstance();
        AppUtils.preferences = AppUtils.config;
    }
}
