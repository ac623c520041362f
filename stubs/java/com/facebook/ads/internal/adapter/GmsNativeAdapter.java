// Stand-in for the Audience Network SDK's AdMob native ad adapter: the state its AdMob listeners
// fill in.
package com.facebook.ads.internal.adapter;

import android.net.Uri;
import android.view.View;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.loader.AdType;
import com.google.android.gms.ads.formats.NativeAd;

public class GmsNativeAdapter {
    Listener listener;
    View clickView;
    NativeAd nativeAd;
    boolean loaded;
    String headline;
    String body;
    String callToAction;
    String advertiser;
    Uri iconUri;
    Uri logoUri;

    interface Listener {
        void onAdReady(GmsNativeAdapter adapter);
        void onAdLoaded(GmsNativeAdapter adapter);
        void onAdError(GmsNativeAdapter adapter, AdError error);
    }

    AdType getAdType() {
        return AdType.NATIVE;
    }
}
