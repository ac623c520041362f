/*
 * Bridges Google Mobile Ads load callbacks to the owning GmsNativeAdapter's listener and logs
 * failures under the adapter's ad type name.
 */
package com.facebook.ads.internal.adapter;

import android.content.Context;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.browserimages.AdLog;
import com.facebook.ads.internal.browserimages.AdPlatformNames;
import com.google.android.gms.ads.AdListener;

class AdMobAdListener extends AdListener {
    final GmsNativeAdapter adapter;
    final Context context;

    AdMobAdListener(GmsNativeAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    /**
     * Forwards onAdReady only when the adapter has a listener; with none set, the callback is
     * dropped.
     */
    @Override
    public void é() {
        if(this.adapter.listener != null) {
            this.adapter.listener.onAdReady(this.adapter);
        }

    }

    /**
     * The failure is always logged, and is then reported as AdError 3001 with the numeric SDK
     * error code in its message.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdLog.log(this.context, AdPlatformNames.getName(this.adapter.getAdType()) + " Failed with error code: " + errorCode);
        if(this.adapter.listener != null) {
            this.adapter.listener.onAdError(this.adapter, new AdError(3001, "AdMob error code: " + errorCode));
        }

    }
}
