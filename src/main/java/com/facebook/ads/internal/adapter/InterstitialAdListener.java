package com.facebook.ads.internal.adapter;

import com.facebook.ads.AdError;

/**
 * Callbacks an InterstitialAdapter uses to report load, error, display, dismissal, click and
 * redirect. Each one passes the adapter, so a single listener can tell several adapters apart.
 */
public interface InterstitialAdListener {
    /**
     * Interstitial ad is loaded and ready to be displayed
     *
     * @param interstitialAdapter reference to the instance that loaded the interstitial ad
     */
    void onInterstitialLoaded(InterstitialAdapter interstitialAdapter);

    /**
     * An interstitial ad failed to load
     *
     * @param interstitialAdapter reference to the instance that errored on interstitial ad load
     * @param error               the error that occurred
     */
    void onInterstitialError(InterstitialAdapter interstitialAdapter, AdError error);

    /**
     * Interstitial ad is displayed
     */
    void onInterstitialDisplayed(InterstitialAdapter interstitialAdapter);

    /**
     * Interstitial ad is dismissed
     */
    void onInterstitialDismissed(InterstitialAdapter interstitialAdapter);

    /**
     * Interstitial ad is clicked
     *
     * @param interstitialAdapter reference to the instance that was clicked
     */
    void onInterstitialClicked(InterstitialAdapter interstitialAdapter);

    /**
     * An ad wants to redirect to an outside browser
     *
     * @param interstitialAdapter reference to the instance that initiated the redirect
     * @param url                 the url we want to redirect to
     * @param browserAvailable    whether a browser is available to handle the intent
     */
    void onInterstitialRedirect(InterstitialAdapter interstitialAdapter, String url, boolean browserAvailable);
}
