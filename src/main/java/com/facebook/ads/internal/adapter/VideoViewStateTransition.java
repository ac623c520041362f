package com.facebook.ads.internal.adapter;

class VideoViewStateTransition extends com.facebook.ads.internal.ub5.uba {
    final VideoAdView videoAdView;

    VideoViewStateTransition(VideoAdView owner, double sceMin, double sceMax, double densityStep, boolean renderStack) {
        super(sceMin, sceMax, densityStep, renderStack);
        this.videoAdView = owner;
    }

    /**
     * All three arguments are ignored, and every call just forwards to the owner's ¢().
     */
    @Override
    protected void é(boolean paused, boolean dismissOnClick, com.facebook.ads.internal.ub5.ub5 currentState) {
        videoAdView.¢();
    }
}
