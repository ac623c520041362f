/*
 * Toggles a VideoPlayerView's media controller when a touch is released: a shown controller is
 * hidden, a hidden one is shown.
 */
package com.facebook.ads.internal.view.playback.controls;

import android.view.MotionEvent;
import android.view.View;

/**
 * Toggles controller visibility when the touch is released.
 */
class ControllerVisibilityTouchListener implements View.OnTouchListener {
    final VideoPlayerView controller;

    ControllerVisibilityTouchListener(VideoPlayerView controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // With no controller attached, the touch is still consumed but nothing changes.
        if (controller.mediaController != null) {
            // getAction keeps pointer-index bits, so only a plain ACTION_UP matches, not a
            // secondary finger lifting.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (controller.mediaController.isShowing()) {
                        controller.mediaController.hide();
                    } else {
                        controller.mediaController.show();
                    }
                    break;
            }
        }

        return true;
    }
}
