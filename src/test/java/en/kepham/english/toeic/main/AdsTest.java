/*
 * Robolectric tests for ads: which banner a screen builds (an AdMob view by default, the Facebook
 * banner when the preference asks for it and the Facebook app is installed, none once licensed),
 * the native ad panel on the main screen, and two pieces of the Facebook ads internals, load error
 * reporting and cookie date formatting. Banner tests build the script screen, read its mainLayout
 * container, send a connectivity-change broadcast and then check visibility. setUp resets
 * singletons and re-prepares the database before each test.
 */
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

import com.facebook.ads.internal.AdError;
import com.facebook.ads.internal.AdErrorType;
import com.facebook.ads.internal.AdRequestException;
import com.facebook.ads.internal.loader.AdLoader;
import com.facebook.ads.internal.loader.AdResponse;
import com.facebook.ads.internal.model.AdRequest;
import com.facebook.ads.internal.model.Cookie;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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

    /**
     * The script screen is used with minimal extras; its mainLayout is the banner container.
     */
    RelativeLayout bannerOfAScreen() {
        Intent intent = new Intent(app, ShowScriptActivity.class)
                .putExtra(ShowScriptActivity.EXTRA_BAR_TITLE, "Script").putExtra(ShowScriptActivity.EXTRA_SCRIPT, "A");
        ShowScriptActivity activity = Robolectric.buildActivity(ShowScriptActivity.class, intent).setup().get();
        return activity.findViewById(R.id.mainLayout);
    }

    /**
     * Broadcasts CONNECTIVITY_ACTION and idles the main looper so receivers and posted callbacks
     * run before the caller's assertions.
     */
    static void connectivityChanges() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAdMobBannerShowsOnceLoaded() {
        RelativeLayout banner = bannerOfAScreen();
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        // The container stays hidden until the broadcast below.
        assertEquals(View.GONE, banner.getVisibility());
        connectivityChanges();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void theFacebookBannerTakesItsPlaceWhenChosenAndItsAppIsThere() {
        // Both conditions are needed for the Facebook banner: this preference and an installed
        // package named com.facebook.katana.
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
        // A licensed user gets no ad view added at all, not merely a hidden one.
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void theNativeAdPanelShowsAndItsCloseButtonHandsOverToTheBanner() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View panel = activity.findViewById(R.id.ad_unit);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The panel's first child is the AdChoicesView.
        assertTrue(((android.view.ViewGroup) panel).getChildAt(0) instanceof com.facebook.ads.AdChoicesView);

        // Closing the panel hides it and shows the banner container mainLayout instead.
        activity.findViewById(R.id.imgCloseAds).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainLayout).getVisibility());
    }

    @Test
    public void aCachedAdConfigThatFailsToLoadReportsOneError() throws Exception {
        final List<String> results = Collections.synchronizedList(new ArrayList<String>());
        // One-element array so the anonymous listener can record the thread onError ran on.
        final Thread[] loaderThread = new Thread[1];
        AdLoader loader = new AdLoader(app);
        loader.setListener(new AdLoader.AdLoadListener() {
            public void onAdLoaded(AdResponse adResponse) {
                results.add("loaded");
            }

            public void onError(AdError adError) {
                loaderThread[0] = Thread.currentThread();
                results.add(adError.toString());
            }
        });
        // The request claims a cached config whose load throws NETWORK_ERROR; the loader must call
        // onError exactly once and never onAdLoaded.
        loader.loadAd(new AdRequest() {
            public AdConfig getAdConfig() {
                return new AdConfig() {
                    public boolean isCached() {
                        return true;
                    }

                    public void load(int timeoutMillis) throws AdRequestException {
                        throw new AdRequestException(AdErrorType.NETWORK_ERROR.toError("timed out"));
                    }

                    public String getBody() {
                        return null;
                    }
                };
            }

            public Map<String, String> getParams() {
                return null;
            }
        });
        // Waits until onError has run and its thread has left LoadTask, so a second report from
        // the same task would already be in results before the assertion.
        TestSupport.waitUntil(() -> loaderThread[0] != null && Arrays.stream(loaderThread[0].getStackTrace())
                .noneMatch(frame -> frame.getClassName().endsWith(".LoadTask")));
        // The error's toString is "NETWORK_ERROR: timed out", and it must be the only entry.
        assertEquals(Arrays.asList("NETWORK_ERROR: timed out"), results);
    }

    @Test
    public void aCookieExpiryIsWrittenInEnglishWhateverTheLocale() {
        Locale locale = Locale.getDefault();
        // Under the French locale a formatter using the default locale would print French day and
        // month names; epoch 0 must still read in English.
        Locale.setDefault(Locale.FRANCE);
        try {
            assertEquals("Thu, 01-Jan-1970 00:00:00 GMT", new Cookie("/", "k", "v", new Date(0)).formatExpires());
        } finally {
            // Restores the default locale so later tests aren't affected.
            Locale.setDefault(locale);
        }
    }
}
