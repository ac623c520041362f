package com.facebook.ads.internal.adapter;

import android.content.Context;

import com.facebook.ads.internal.browserimages.AdLog;
import com.facebook.ads.internal.browserimages.AdPlatformNames;
import com.google.android.gms.ads.formats.ua4;
import com.google.android.gms.ads.formats.ub5;

import java.util.List;

class NativeAdLoadListener implements ua4.ue9 {
    final GmsNativeAdapter adapter;
    final Context context;

    NativeAdLoadListener(GmsNativeAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void é(ua4 ad) {
        // The ad and its texts are stored before the listener is told, so onAdLoaded sees them
        // filled in. Each text is null when its source is null.
        this.adapter.nativeAd = ad;
        this.adapter.loaded = true;
        this.adapter.headline = ad.º() != null?ad.º().toString():null;
        this.adapter.body = ad.ª() != null?ad.ª().toString():null;
        this.adapter.callToAction = ad.¢() != null?ad.¢().toString():null;
        this.adapter.advertiser = ad.¤() != null?ad.¤().toString():null;
        List images = ad.µ();
        // Only the first image is used. A null or empty list leaves iconUri null.
        this.adapter.iconUri = images != null && images.size() > 0?((ub5.ue9)images.get(0)).º():null;
        this.adapter.logoUri = ad.¥() != null?ad.¥().º():null;
        // Without a listener, the load is neither logged nor reported, though the adapter is still
        // marked loaded.
        if(this.adapter.listener != null) {
            AdLog.log(this.context, AdPlatformNames.getName(this.adapter.getAdType()) + " Loaded");
            this.adapter.listener.onAdLoaded(this.adapter);
        }

    }
}
