// Stand-in for the Facebook Audience Network SDK's interstitial listener, with the callers' method
// names: ª displayed, ¥ dismissed, onError failed, onAdLoaded loaded, onAdClicked clicked,
// onLoggingImpression impression logged.
package com.facebook.ads;

public interface InterstitialAdListener {
    void ª(Ad ad);
    void ¥(Ad ad);
    void onError(Ad ad, AdError error);
    void onAdLoaded(Ad ad);
    void onAdClicked(Ad ad);
    void onLoggingImpression(Ad ad);
}
