/*
 * Touch listener that shows or hides the VideoPlayer's controls each time a finger lifts. It does
 * nothing while the controls are locked or absent.
 */
package com.facebook.ads.internal.view.playback.controls;

import android.view.MotionEvent;
import android.view.View;

class ControllerToggleListener implements View.OnTouchListener {

    final VideoPlayer player;

    ControllerToggleListener(final VideoPlayer player) {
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
        // Consuming every event, ACTION_DOWN included, keeps Android delivering the rest of the
        // gesture, so the later ACTION_UP arrives.
        return true;
    }
}
