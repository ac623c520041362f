// Stand-in for the Facebook Audience Network SDK's interstitial listener, with the callers' method
// names: ª displayed, ¥ dismissed, onError failed, onAdLoaded loaded, º clicked, µ impression
// logged.
package com.facebook.ads;

public interface InterstitialAdListener {
    void ª(Ad ad);
    void ¥(Ad ad);
    void onError(Ad ad, AdError error);
    void onAdLoaded(Ad ad);
    void º(Ad ad);
    void µ(Ad ad);
}
