/*
 * Handles touches on a video ad's skip control, closing the activity and notifying the event
 * listener according to the controller's skip countdown.
 */
package com.facebook.ads.internal.adapter;

import android.view.MotionEvent;
import android.view.View;

class SkipTouchListener implements View.OnTouchListener {
    final VideoAdController controller;

    SkipTouchListener(VideoAdController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP, so only lifting the finger acts.
        if (motionEvent.getAction() == 1) {
            if (this.controller.skipCountdown == null) {
                // With no countdown the activity closes without skip or close events.
                this.controller.activity.finish();
            } else if (this.controller.skipCountdown.isComplete()) {
                // A skip is only reported when the ad had a skip delay.
                if (this.controller.skipCountdown.getSkipSeconds() != 0 && this.controller.eventListener != null) {
                    this.controller.eventListener.onSkipped();
                }
                if (this.controller.eventListener != null) {
                    this.controller.eventListener.onClosed();
                }
                this.controller.activity.finish();
            }
        }
        // Every touch is consumed, including taps made while the countdown is still running, which
        // do nothing.
        return true;
    }
}
