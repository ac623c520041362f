/*
 * A ViewStateTransition tied to one VideoAdView: the four constructor values pass unchanged to the
 * base class, which decides when onTransition fires, and the stored owner is the only state this
 * class adds.
 */
package com.facebook.ads.internal.adapter;

import com.facebook.ads.internal.viewstate.ViewState;
import com.facebook.ads.internal.viewstate.ViewStateTransition;

class VideoViewStateTransition extends ViewStateTransition {
    final VideoAdView videoAdView;

    VideoViewStateTransition(VideoAdView owner, double sceMin, double sceMax, double densityStep, boolean renderStack) {
        super(sceMin, sceMax, densityStep, renderStack);
        this.videoAdView = owner;
    }

    /**
     * All three arguments are ignored, and every call just forwards to the owner's ¢().
     */
    @Override
    protected void onTransition(boolean paused, boolean dismissOnClick, ViewState currentState) {
        videoAdView.¢();
    }
}
