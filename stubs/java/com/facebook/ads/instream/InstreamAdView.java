// Stand-in for the Facebook Audience Network SDK's instream ad listener, as its instream adapter
// calls it.
package com.facebook.ads.instream;

import android.view.View;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.adapter.AdViewAdapter;

public interface InstreamAdView {
    void onAdDismissed(AdViewAdapter adapter);
    void onAdDisplayed(AdViewAdapter adapter);
    void onAdClicked(AdViewAdapter adapter);
    void onLoggingImpression(AdViewAdapter adapter);
    void onAdLoaded(AdViewAdapter adapter, View view);
    void onAdError(AdViewAdapter adapter, AdError error);
}
