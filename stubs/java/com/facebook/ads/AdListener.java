// Stand-in for the Facebook Audience Network SDK's AdListener, with the callers' method names:
// onError failed, onAdLoaded loaded, onAdClicked clicked, onLoggingImpression impression logged.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);
    void onAdLoaded(Ad ad);
    void onAdClicked(Ad ad);
    void onLoggingImpression(Ad ad);
}
