/*
 * Base activity that sets up the window and footer and chooses one ad form for every screen that
 * extends it. In onCreate it picks a Facebook or AdMob banner, or an interstitial when no banner
 * applies. Subclasses supply the layout id and both banner unit ids, and may override hasBanner,
 * hasInterstitial, shouldHideBanner and onBannerReady. The banner views live in package fields
 * that BannerAdListener, FbAdVisibilityListener and ConnectivityReceiver read. Banner ads are
 * requested only by that receiver, which is registered after a banner view is added. onResume,
 * onPause and onDestroy keep the AdMob view and the receiver in step with the activity lifecycle.
 */
package en.kepham.english.toeic.main;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;

import java.util.ArrayList;

public abstract class BaseAdActivity extends AppCompatActivity {

    /**
     * BannerAdListener reads this after an AdMob load; returning true keeps the layout GONE even
     * though an ad arrived.
     */
    public boolean shouldHideBanner() {
        return false;
    }

    /**
     * Because the default is true, onCreate picks a banner whenever ads aren't removed; a subclass
     * must return false here before hasInterstitial has any effect.
     */
    public boolean hasBanner() {
        return true;
    }
    /**
     * Host layout (R.id.mainLayout), set only by the two banner loaders; it stays null when no
     * banner was set up, which the null checks in onResume and the Facebook listener allow for.
     */
    RelativeLayout adLayout;

    // the advertising
    com.google.android.gms.ads.AdView adMobView;
    com.facebook.ads.AdView fbAdView;
    com.facebook.ads.AdListener fbAdListener = new FbAdVisibilityListener(this);
    /**
     * Facebook ads are used only when the Facebook app package is installed on the device.
     */
    boolean isFacebookInstalled() {
        return AppUtils.isPackageInstalled("com.facebook.katana", this);
    }
    public boolean hasInterstitial() {
        return false;
    }
    /**
     * Registered by either banner loader; each connectivity broadcast triggers the actual ad
     * request for whichever banner view exists.
     */
    BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
    View footerView;
    /**
     * Built during field initialisation, before onCreate installs it, so it captures the default
     * handler that was in place before this activity.
     */
    private Thread.UncaughtExceptionHandler exceptionHandler = new ForwardingExceptionHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One try block covers all setup: a failure is logged rather than crashing creation, and
        // the steps after the failing one are skipped.
        try {
            // Outside TEST_MODE, uncaught exceptions on any thread go to a handler that hands
            // them on to the system's.
            if (!AppConstants.TEST_MODE) {
                Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
            }
            // The subclass layout is expected to contain frmTitle (read below KitKat), vFooter
            // and, for banners, mainLayout.
            setContentView(getLayoutId());
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                FrameLayout titleBar = (FrameLayout) findViewById(R.id.frmTitle);
                titleBar.getLayoutParams().height = 0;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }

            footerView = findViewById(R.id.vFooter);
            footerView.setBackgroundResource(R.color.black);
            // The footer shows only for a non-zero navigation bar size: (0,0) hides it, while
            // (0,48) shows it; a null size leaves its visibility untouched.
            Point navigationBarSize = AppUtils.getNavigationBarSize(this);
            if (footerView != null && navigationBarSize != null) {
                if (navigationBarSize.x == 0 && navigationBarSize.y == 0) {
                    footerView.setVisibility(View.GONE);
                } else {
                    footerView.setVisibility(View.VISIBLE);
                }
            }

            // The Facebook path needs all three conditions: the PREF_USE_FACEBOOK_ADS preference,
            // the Facebook app installed and API 15 or higher; otherwise AdMob is used.
            if (AppConstants.getPrefs().getBoolean(AppConstants.PREF_USE_FACEBOOK_ADS, false)
                    && isFacebookInstalled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                // A banner takes priority over an interstitial, and with PREF_ADS_REMOVED set
                // neither is loaded.
                if (hasBanner() && !AppConstants.getPrefs().getBoolean(AppConstants.PREF_ADS_REMOVED, false)) {
                    loadFacebookBanner();
                } else if (hasInterstitial() && !AppConstants.getPrefs().getBoolean(AppConstants.PREF_ADS_REMOVED, false)) {
                    loadInterstitialAd();
                }
            } else {
                if (hasBanner() && !AppConstants.getPrefs().getBoolean(AppConstants.PREF_ADS_REMOVED, false)) {
                    loadAdMobBanner();
                } else if (hasInterstitial() && !AppConstants.getPrefs().getBoolean(AppConstants.PREF_ADS_REMOVED, false)) {
                    // On the AdMob side the interstitial is handled entirely by AppUtils.loadAds.
                    AppUtils.loadAds(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public abstract int getLayoutId();
    @Override
    protected void onResume() {
        super.onResume();
        // With ads removed, the banner is hidden except in TEST_MODE. Otherwise the AdMob view, if
        // any, gets resume() on every resume.
        if (AppConstants.getPrefs().getBoolean(AppConstants.PREF_ADS_REMOVED, false)) {
            if (!AppConstants.TEST_MODE) {
                if (hasBanner() && adLayout != null) {
                    adLayout.setVisibility(View.GONE);
                }
            }
        } else {
            if (adMobView != null) {
                adMobView.resume();
            }
        }
    }

    /**
     * The Facebook id is passed through AppUtils.decryptString, and a null id skips the Facebook
     * banner.
     */
    public abstract String getFacebookAdUnitId();
    /**
     * loadAdMobBanner drops the first four characters of this id before base64-decoding it.
     */
    public abstract String getAdMobUnitId();

    /**
     * Builds a Facebook interstitial from the decrypted ENC_INTERSTITIAL_AD_ID and hands it to
     * AppUtils.loadFacebookInterstitial, which does the loading; test devices are registered only
     * in TEST_MODE.
     */
    private void loadInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this,
                AppUtils.decryptString(AppConstants.ENC_INTERSTITIAL_AD_ID));

        if (AppConstants.TEST_MODE) {
            AdSettings.addTestDevice("e026fde885a307256ef3b12712030910");
            AdSettings.addTestDevice("4bf00382b4279a3737d34db44231f611");
            AdSettings.addTestDevice("81c08f8b489f9f100514bfeb8cc646f5");
            AdSettings.addTestDevice("ed2bd63ee956c951f47d4e3b6aeac00a");
        }
        AppUtils.loadFacebookInterstitial(interstitialAd);
    }

    /**
     * Creates the AdMob banner, adds it full-width to mainLayout and registers
     * connectivityReceiver; no request is made here, since loading happens in
     * ConnectivityReceiver.onReceive.
     */
    void loadAdMobBanner() {

        try {
            adMobView = new com.google.android.gms.ads.AdView(this);
            String adMobUnitId = AppUtils.base64Decode(getAdMobUnitId().substring(4));

            adMobView.setAdUnitId(adMobUnitId);
            adMobView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

            adLayout = (RelativeLayout) findViewById(R.id.mainLayout);
            RelativeLayout.LayoutParams adParams
                    = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            adLayout.addView(adMobView, adParams);

            adMobView.setAdListener(new BannerAdListener(this));

            registerReceiver(connectivityReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty hook that BannerAdListener calls before setting visibility; subclasses override it to
     * react to a loaded AdMob banner.
     */
    public void onBannerReady() {

    }

    /**
     * Uses the height-90 size on tablets and height-50 otherwise, and keeps mainLayout GONE until
     * FbAdVisibilityListener reports a load.
     */
    private void loadFacebookBanner() {
        try {
            if (getFacebookAdUnitId() != null) {
                if (isTabletDevice()) {
                    fbAdView = new com.facebook.ads.AdView(this,
                            AppUtils.decryptString(getFacebookAdUnitId()), com.facebook.ads.AdSize.BANNER_HEIGHT_90);
                } else {
                    fbAdView = new com.facebook.ads.AdView(this,
                            AppUtils.decryptString(getFacebookAdUnitId()), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                }

                ArrayList<String> testDevices = new ArrayList<String>();
                testDevices.add("c996461e3503e5e91d1c7e92906ce79b");
                testDevices.add("e026fde885a307256ef3b12712030910");
                testDevices.add("fa019f3dae0c1048add58c6cb46d6b11");
                testDevices.add("ead152346306c1efca5be23cb883fbf5");
                testDevices.add("6628384c465ca7c43af408246931a452");
                testDevices.add("a2cebae24a66a8a9ecba2e05dba8cae4");
                testDevices.add("4bf00382b4279a3737d34db44231f611");
                testDevices.add("81c08f8b489f9f100514bfeb8cc646f5");
                testDevices.add("ed2bd63ee956c951f47d4e3b6aeac00a");
                if (AppConstants.TEST_MODE) {
                    AdSettings.addTestDevices(testDevices);
                }

                // Set up the new banner ad
                adLayout = (RelativeLayout) findViewById(R.id.mainLayout);
                adLayout.setVisibility(View.GONE);
                fbAdView.setAdListener(fbAdListener);
                adLayout.addView(fbAdView);
                registerReceiver(connectivityReceiver,
                        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (connectivityReceiver != null) {
                // the receiver is registered by either banner type
                if (adMobView != null || fbAdView != null) {
                    unregisterReceiver(connectivityReceiver);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        // Pause the AdView.
        if (adMobView != null) {
            adMobView.pause();
        }
        // The view is paused before super.onPause, mirroring onResume, where resume follows
        // super.onResume.
        super.onPause();
    }

    /**
     * Treats the device as a tablet when the default WebView user agent lacks the "Mobile" token;
     * each call builds a WebView just to read that string.
     */
    private boolean isTabletDevice() {
        WebView web = new WebView(getApplicationContext());
        return !web.getSettings().getUserAgentString().contains("Mobile");
    }
}
