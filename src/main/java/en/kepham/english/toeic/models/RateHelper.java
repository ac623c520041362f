package en.kepham.english.toeic.models;

import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.main.BaseAdActivity;

/**
 * When the rate prompt is not due, the main screen shows an interstitial instead, unless ads are
 * removed.
 */
public class RateHelper {

    public static void show(BaseAdActivity activity) {
        if (!AppConstants.getInstance().getBoolean(AppConstants.PREF_ADS_REMOVED, false)) {
            AppUtils.loadAds(activity);
        }
    }
}
