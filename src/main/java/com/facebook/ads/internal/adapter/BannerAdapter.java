/*
 * Base for banner adapters: subclasses load into a BannerAdView and report through a
 * BannerAdListener, while getAdType is final and fixed as BANNER.
 */
package com.facebook.ads.internal.adapter;

import android.content.Context;

import com.facebook.ads.BannerAdView;
import com.facebook.ads.internal.loader.AdType;

import java.util.Map;

public abstract class BannerAdapter implements AdAdapter {
    public abstract void loadAd(Context context, BannerAdView adView, BannerAdListener adListener, Map<String, Object> data);

    @Override
    public final AdType getAdType() {
        return AdType.BANNER;
    }

}
