/*
 * Relays in-stream ad view callbacks to the listener held by an AdContainer, recording the
 * payload, the impression flag and the controller registration on that container as events arrive.
 */
package com.facebook.ads.internal.adapter;

import android.view.View;

import com.facebook.ads.AdError;
import com.facebook.ads.instream.InstreamAdView;

class AdViewListener implements InstreamAdView {
    final VideoAdController controller;
    final AdContainer container;

    AdViewListener(AdContainer container, VideoAdController controller) {
        this.container = container;
        this.controller = controller;
    }

    @Override
    public void onAdDismissed(AdViewAdapter adViewAdapter) {
    }

    @Override
    public void onAdDisplayed(AdViewAdapter adViewAdapter) {
        // Assumes the container's listener is non-null; only onLoggingImpression checks it.
        this.container.listener.onAdDisplayed(this.container);
    }

    @Override
    public void onAdClicked(AdViewAdapter adViewAdapter) {
        // The click is forwarded with an empty string and true.
        this.container.listener.onAdClicked(this.container, "", true);
    }

    @Override
    public void onLoggingImpression(AdViewAdapter adViewAdapter) {
        // Recorded even when no listener is attached, so the container's flag reflects the
        // impression regardless.
        this.container.impressionLogged = true;
        if (this.container.listener != null) {
            this.container.listener.onLoggingImpression(this.container);
        }
    }

    @Override
    public void onAdLoaded(AdViewAdapter adViewAdapter, View view) {
        // The payload is taken from the controller at load time, before the controller is
        // registered.
        this.container.payload = this.controller.getPayload();
        // Keep the controller reachable by the container's id.
        AdContainer.activeControllers.put(this.container.adId, this.controller);
    }

    @Override
    public void onAdError(AdViewAdapter adViewAdapter, AdError adError) {
        // The controller is destroyed before the error is reported, so the listener receives the
        // error after teardown.
        this.controller.destroy();
        this.container.listener.onAdError(this.container, adError);
    }
}
