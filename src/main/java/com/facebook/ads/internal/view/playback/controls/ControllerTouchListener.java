/*
 * Flips the visibility of a VideoPlayerView's media controller each time a touch ends, hiding it
 * if shown and showing it if hidden.
 */
package com.facebook.ads.internal.view.playback.controls;

import android.view.MotionEvent;
import android.view.View;

/**
 * Toggles controller visibility.
 */
class ControllerTouchListener implements View.OnTouchListener {
    final VideoPlayerView controller;

    ControllerTouchListener(VideoPlayerView controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (controller.mediaController != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (controller.mediaController.isShowing()) {
                        controller.mediaController.hide();
                    } else {
                        controller.mediaController.show();
                    }
                    break;
            }
        }
        // Returning true on every event, even with no controller, keeps the gesture's later
        // events, including ACTION_UP, coming here.
        return true;
    }
}
