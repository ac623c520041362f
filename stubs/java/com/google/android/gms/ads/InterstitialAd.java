// Stand-in for AdMob's interstitial ad. loadAd(request) reports loaded (onAdLoaded()) to the
// listener, or failed (onAdFailedToLoad(code)) without an ad unit id; isLoaded() tells whether an
// ad is loaded; show() of a loaded ad reports displayed (é()), once per load. Nothing is drawn and
// nothing touches the network.
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = !TextUtils.isEmpty(adUnitId);
        if (listener != null) {
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(AdRequest.ERROR_INVALID_REQUEST);
            }
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.é();
            }
        }
    }
}
