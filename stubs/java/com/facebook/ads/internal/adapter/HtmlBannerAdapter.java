// Stand-in for the Audience Network SDK's HTML banner adapter contract: onDestroy() destroys,
// loadAd(...) loads.
package com.facebook.ads.internal.adapter;

import android.content.Context;

import com.facebook.ads.u153;

import java.util.Map;

public abstract class HtmlBannerAdapter {
    public abstract void onDestroy();
    public abstract void loadAd(Context context, u153 adView, HtmlBannerAdListener listener, Map<String, Object> data);
}
