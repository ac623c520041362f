// Stand-in for the Audience Network SDK's media preload callbacks.
package com.facebook.ads.internal.media;

public interface PlaybackListener {
    void onError();
    void onComplete();
}
