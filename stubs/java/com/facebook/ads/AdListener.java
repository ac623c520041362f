// Stand-in for the Facebook Audience Network SDK's AdListener, with the callers' method names:
// onError failed, onAdLoaded loaded, º(ad) clicked, µ(ad) impression logged.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);
    void onAdLoaded(Ad ad);
    void º(Ad ad);
    void µ(Ad ad);
}
