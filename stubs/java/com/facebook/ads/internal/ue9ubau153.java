// Stand-in for the Audience Network SDK's reward events; é() is the event name.
package com.facebook.ads.internal;

public enum ue9ubau153 {
    REWARDED_VIDEO_AD_CLICK, REWARD_SERVER_FAILED, REWARD_SERVER_SUCCESS;

    public String é() {
        return name();
    }
}
