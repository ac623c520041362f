/*
 * Relays ua4.ue9 callbacks to the activity: each view handed over is added to its container, and
 * action strings, with or without a card state, are rebroadcast via broadcastEvent.
 */
package com.facebook.ads;

import android.view.View;

import com.facebook.ads.internal.ua2.ue9ubauaa;
import com.facebook.ads.internal.view.ua4;

class SecondViewActionListener implements ua4.ue9 {

    final AudienceNetworkActivity activity;

    SecondViewActionListener(AudienceNetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void é(View v) {
        // Each call appends another child; nothing here removes earlier views.
        this.activity.container.addView(v);
    }

    @Override
    public void é(String action) {
        AudienceNetworkActivity.broadcastEvent(this.activity, action);
    }

    @Override
    public void é(String action, ue9ubauaa cardState) {
        AudienceNetworkActivity.broadcastEvent(this.activity, action, cardState);
    }
}
