// Stand-in for the Audience Network SDK's video ad controller: the state its listeners read.
package com.facebook.ads.internal.adapter;

import android.app.Activity;

public abstract class VideoAdController {
    SkipCountdown skipCountdown;
    EventListener eventListener;
    Activity activity;

    public abstract Object getPayload();
    public abstract void destroy();

    interface SkipCountdown {
        boolean isComplete();
        int getSkipSeconds();
    }

    interface EventListener {
        void onSkipped();
        void onClosed();
    }
}
