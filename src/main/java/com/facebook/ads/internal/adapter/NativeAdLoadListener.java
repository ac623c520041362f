/*
 * Receives a loaded app-install native ad and copies its text and image URIs into the owning
 * GmsNativeAdapter, then notifies the adapter's listener.
 */
package com.facebook.ads.internal.adapter;

import android.content.Context;

import com.facebook.ads.internal.browserimages.AdLog;
import com.facebook.ads.internal.browserimages.AdPlatformNames;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;

class NativeAdLoadListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final GmsNativeAdapter adapter;
    final Context context;

    NativeAdLoadListener(GmsNativeAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        // The ad and the loaded flag are stored before the callback, so onAdLoaded sees a fully
        // populated adapter.
        this.adapter.nativeAd = ad;
        this.adapter.loaded = true;
        // Each text field is converted from CharSequence to String and stays null when the ad
        // leaves it out.
        this.adapter.headline = ad.getHeadline() != null?ad.getHeadline().toString():null;
        this.adapter.body = ad.getBody() != null?ad.getBody().toString():null;
        this.adapter.callToAction = ad.getCallToAction() != null?ad.getCallToAction().toString():null;
        this.adapter.advertiser = ad.getAdvertiser() != null?ad.getAdvertiser().toString():null;
        List images = ad.getImages();
        // Only the first image becomes the icon; a null or empty image list leaves iconUri null.
        this.adapter.iconUri = images != null && images.size() > 0?((NativeAd.Image)images.get(0)).getUri():null;
        this.adapter.logoUri = ad.getLogo() != null?ad.getLogo().getUri():null;
        // Both the log line and onAdLoaded happen only when a listener is attached.
        if(this.adapter.listener != null) {
            AdLog.log(this.context, AdPlatformNames.getName(this.adapter.getAdType()) + " Loaded");
            this.adapter.listener.onAdLoaded(this.adapter);
        }

    }
}
