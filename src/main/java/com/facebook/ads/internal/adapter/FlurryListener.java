/*
 * Holds the owning adapter and a context for Flurry native-ad callbacks, and declares no callback
 * methods of its own.
 */
package com.facebook.ads.internal.adapter;

import android.content.Context;

import com.flurry.android.ads.FlurryAdNativeListener;

class FlurryListener implements FlurryAdNativeListener {
    final Context context;
    final FlurryNativeAdAdapter owner;

    FlurryListener(FlurryNativeAdAdapter owner, Context context) {
        this.owner = owner;
        this.context = context;
    }
}
