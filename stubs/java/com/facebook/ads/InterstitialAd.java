// Stand-in for the Facebook Audience Network SDK's interstitial ad. setAdListener sets the
// listener, loadAd() reports loaded, show() of a loaded ad reports displayed (once per load).
// Nothing is drawn and nothing touches the network.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public void show() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.ª(this);
            }
        }
    }
}
