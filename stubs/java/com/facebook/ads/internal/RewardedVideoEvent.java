// Stand-in for the Audience Network SDK's rewarded video events; an event's broadcast action is its
// name (getName()) and the placement id.
package com.facebook.ads.internal;

public enum RewardedVideoEvent {
    REWARDED_VIDEO_COMPLETE, REWARDED_VIDEO_ERROR, REWARDED_VIDEO_AD_CLICK, REWARDED_VIDEO_IMPRESSION,
    REWARDED_VIDEO_CLOSED, REWARD_SERVER_FAILED, REWARD_SERVER_SUCCESS;

    public String getName() {
        return name();
    }

    public String forPlacement(String placementId) {
        return name() + ":" + placementId;
    }
}
