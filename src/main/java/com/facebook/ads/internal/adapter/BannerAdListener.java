package com.facebook.ads.internal.adapter;

import android.view.View;

import com.facebook.ads.AdError;

/**
 * Callbacks from a BannerAdapter. The loaded view comes with onBannerLoaded.
 * onBannerLoggingImpression fires before the impression is logged.
 */
public interface BannerAdListener {
    /**
     * We're ready to show the ad
     *
     * @param bannerAdapter A callback object
     * @param view          The view that loaded the ad
     */
    void onBannerLoaded(BannerAdapter bannerAdapter, View view);

    /**
     * An error occurred while loading the ad
     *
     * @param bannerAdapter A callback object
     * @param error         The error that occurred
     */
    void onBannerError(BannerAdapter bannerAdapter, AdError error);

    /**
     * The user clicked the ad
     *
     * @param bannerAdapter A callback object
     */
    void onBannerClicked(BannerAdapter bannerAdapter);

    /**
     * We're about to log an impression
     *
     * @param bannerAdapter A callback object
     */
    void onBannerLoggingImpression(BannerAdapter bannerAdapter);
}
