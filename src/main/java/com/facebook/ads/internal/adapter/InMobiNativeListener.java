/*
 * Holds the InMobiNativeAdapter and context for the InMobi native ad listener that loadAd creates.
 */
package com.facebook.ads.internal.adapter;

import android.content.Context;

import com.inmobi.ads.InMobiNative;

class InMobiNativeListener implements InMobiNative.NativeAdListener {
    final InMobiNativeAdapter adapter;
    final Context context;

    InMobiNativeListener(InMobiNativeAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }
}
