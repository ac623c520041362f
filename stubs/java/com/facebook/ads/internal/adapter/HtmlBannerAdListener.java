// Stand-in for the Audience Network SDK's HTML banner adapter listener.
package com.facebook.ads.internal.adapter;

import android.view.View;

import com.facebook.ads.AdError;

public interface HtmlBannerAdListener {
    void onBannerLoaded(HtmlBannerAdapter adapter, View view);
    void onBannerError(HtmlBannerAdapter adapter, AdError error);
    void onBannerLoggingImpression(HtmlBannerAdapter adapter);
    void onBannerClicked(HtmlBannerAdapter adapter);
}
