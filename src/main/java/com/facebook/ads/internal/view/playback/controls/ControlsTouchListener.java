/*
 * Touch listener that flips the VideoPlayer's controls between shown and hidden on each ACTION_UP,
 * unless controlsLocked is set or no controls exist.
 */
package com.facebook.ads.internal.view.playback.controls;

import android.view.MotionEvent;
import android.view.View;

class ControlsTouchListener implements View.OnTouchListener {

    final VideoPlayer player;

    ControlsTouchListener(final VideoPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!player.controlsLocked
            && player.controls != null
            && event.getAction() == MotionEvent.ACTION_UP) {
            if (player.controls.isShowing()) {
                player.controls.hide();
            } else {
                player.controls.show();
            }
        }
        // Returning true for all events, including ACTION_DOWN, is what lets the view receive the
        // ACTION_UP that triggers the toggle.
        return true;
    }
}
