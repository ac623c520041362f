package com.facebook.ads.internal.adapter;

import com.facebook.ads.internal.uaa.ue9;

/**
 * Both callbacks do the same thing: they reset the owner's video view to the URI from getVideoUri.
 */
class VideoUriReloader implements ue9 {
    final VideoAdView videoAdView;

    VideoUriReloader(VideoAdView owner) {
        this.videoAdView = owner;
    }

    @Override
    public void º() {
        videoAdView.videoView.setVideoURI(VideoAdView.getVideoUri(videoAdView));
    }

    @Override
    public void é() {
        videoAdView.videoView.setVideoURI(VideoAdView.getVideoUri(videoAdView));
    }
}
