package en.kepham.english.toeic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.TestSupport;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.ShowScriptActivity;
import en.kepham.english.toeic.database.BaseDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    Context app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
        new BaseDao(app).prepareDatabase();
    }

    RelativeLayout bannerOfAScreen() {
        Intent intent = new Intent(app, ShowScriptActivity.class)
                .putExtra(ShowScriptActivity.EXTRA_BAR_TITLE, "Script").putExtra(ShowScriptActivity.EXTRA_SCRIPT, "A");
        ShowScriptActivity activity = Robolectric.buildActivity(ShowScriptActivity.class, intent).setup().get();
        return activity.findViewById(R.id.mainLayout);
    }

    static void connectivityChanges() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAdMobBannerShowsOnceLoaded() {
        RelativeLayout banner = bannerOfAScreen();
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertEquals(View.GONE, banner.getVisibility());
        connectivityChanges();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void theFacebookBannerTakesItsPlaceWhenChosenAndItsAppIsThere() {
        AppConstants.getInstance().putBoolean(AppConstants.facebookAdsKey, true);
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(app.getPackageManager()).installPackage(facebook);

        RelativeLayout banner = bannerOfAScreen();
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        connectivityChanges();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void removedAdsShowNoBanner() {
        AppConstants.getInstance().putBoolean(AppConstants.KEY_LICENSED, true);
        RelativeLayout banner = bannerOfAScreen();
        connectivityChanges();
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void theNativeAdPanelShowsAndItsCloseButtonHandsOverToTheBanner() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View panel = activity.findViewById(R.id.ad_unit);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(((android.view.ViewGroup) panel).getChildAt(0) instanceof com.facebook.ads.uba);

        activity.findViewById(R.id.imgCloseAds).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainLayout).getVisibility());
    }
}
