package com.facebook.ads.internal.adapter;

import android.net.Uri;
import android.util.Log;

import com.facebook.ads.internal.view.AdWebView;

import java.util.Map;

class ue9ubaua4 implements AdWebView.Listener {
    final ue9ubaua5 º;
    final ue9ub5u192 é;

    ue9ubaua4(ue9ubaua5 owner, ue9ub5u192 adData) {
        this.º = owner;
        this.é = adData;
    }

    @Override
    public void º() {
        if (this.º.µ != null) {
            this.º.µ.é();
        }
    }

    @Override
    public void é() {
        this.º.µ.º();
    }

    @Override
    public void é(int visibilityState) {
        // A timed action is reported only when the state is 0, and only once. Clearing both fields
        // stops a later call from reporting it again.
        if (visibilityState == 0 && this.º.£ > 0L && this.º.¢ != null) {
            com.facebook.ads.internal.u17d.ue9ub5.é(com.facebook.ads.internal.u17d.ue9ubau20ac.é(this.º.£, this.º.¢, this.é.ª()));
            this.º.£ = 0L;
            this.º.¢ = null;
        }
    }

    @Override
    public void é(String sdkHtml, Map<String, String> event) {
        Uri urlUri = Uri.parse(sdkHtml);
        // fbad URLs whose authority passes the check notify listener ª before any action runs.
        if ("fbad".equals(urlUri.getScheme()) && com.facebook.ads.internal.ue9.uba.é(urlUri.getAuthority()) && this.º.ª != null) {
            this.º.ª.º(this.º);
        }
        com.facebook.ads.internal.ue9.ue9 action = com.facebook.ads.internal.ue9.uba.é(this.º.¤, this.é.éºŸ(), urlUri, event);
        if (action != null) {
            try {
                // The result and start time are stored before the action runs, so the visibility
                // callback can report them afterwards.
                this.º.¢ = action.é();
                this.º.£ = System.currentTimeMillis();
                action.º();
            } catch (Exception t) {
                Log.e(ue9ubaua5.é, "Error executing action", t);
            }
        }
    }
}
