/*
 * Reports the outcome of media preloading to a PreloadingAdapter: completion marks the adapter
 * loaded and tells its listener.
 */
package com.facebook.ads.internal.adapter;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.media.PlaybackListener;

class LoadCallback implements PlaybackListener {
    final boolean fromClick;
    final PreloadingAdapter parent;

    LoadCallback(PreloadingAdapter parent, boolean fromClick) {
        this.parent = parent;
        this.fromClick = fromClick;
    }

    private void markLoaded() {
        this.parent.loaded = true;
        this.parent.listener.onAdLoaded(this.parent);
    }

    @Override
    public void onError() {
        // A failed preload fails the load only when fromClick is true; otherwise the ad is still
        // reported as loaded.
        if (this.fromClick) {
            this.parent.listener.onAdError(this.parent, AdError.CACHE_ERROR);
        } else {
            markLoaded();
        }
    }

    @Override
    public void onComplete() {
        markLoaded();
    }
}
