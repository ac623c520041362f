// Stand-in for AdMob's interstitial ad. The load é(request) reports loaded (º()) to the listener,
// or failed (é(code)) without an ad unit id; é() tells whether an ad is loaded; the show º() of a
// loaded ad reports displayed (é()), once per load. Nothing is drawn and nothing touches the
// network.
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;

public class ua2 {
    private String adUnitId;
    private ue9_2 listener;
    private boolean loaded;

    public ua2(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(ue9_2 listener) {
        this.listener = listener;
    }

    public void é(AdRequest request) {
        loaded = !TextUtils.isEmpty(adUnitId);
        if (listener != null) {
            if (loaded) {
                listener.º();
            } else {
                listener.é(AdRequest.ERROR_INVALID_REQUEST);
            }
        }
    }

    public boolean é() {
        return loaded;
    }

    public void º() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.é();
            }
        }
    }
}
