package com.facebook.ads.internal.adapter;

import com.facebook.ads.AdError;

/**
 * Callbacks from a NativeAdapter. InMobiNativeAdapter calls onAdClicked before reporting the click
 * to InMobi, and calls onAdImpressionLogged from logImpression.
 */
public interface NativeAdListener {
    /**
     * Invoked when the native ad has been successfully loaded and is ready to be displayed
     *
     * @param adAdapter A callback object
     */
    void onAdLoaded(NativeAdapter adAdapter);

    /**
     * Invoked when the native ad could not be loaded
     *
     * @param adAdapter A callback object
     */
    void onAdError(NativeAdapter adAdapter, AdError adError);

    /**
     * Invoked when the native ad has been clicked by the user
     *
     * @param adAdapter A callback object
     */
    void onAdClicked(NativeAdapter adAdapter);

    /**
     * Invoked when an ad impression has been successfully logged
     */
    void onAdImpressionLogged(NativeAdapter adAdapter);
}
