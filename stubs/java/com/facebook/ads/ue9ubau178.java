// Stand-in for the Facebook Audience Network SDK's interstitial ad. é(listener) sets the listener,
// the load é() reports loaded, the show º() of a loaded ad reports displayed (once per load).
// Nothing is drawn and nothing touches the network.
package com.facebook.ads;

import android.content.Context;

public class ue9ubau178 implements ue9_2 {
    private ue9ubau153 listener;
    private boolean loaded;

    public ue9ubau178(Context context, String placementId) {
    }

    public void é(ue9ubau153 listener) {
        this.listener = listener;
    }

    public void é() {
        loaded = true;
        if (listener != null) {
            listener.é(this);
        }
    }

    public void º() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.ª(this);
            }
        }
    }
}
