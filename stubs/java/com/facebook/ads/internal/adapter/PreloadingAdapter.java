// Stand-in for the Audience Network SDK's adapter that preloads media before reporting loaded.
package com.facebook.ads.internal.adapter;

import com.facebook.ads.AdError;

public class PreloadingAdapter {
    boolean loaded;
    Listener listener;

    interface Listener {
        void onAdLoaded(PreloadingAdapter adapter);
        void onAdError(PreloadingAdapter adapter, AdError error);
    }
}
