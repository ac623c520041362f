/*
 * Turns the outcome of a reward server request into a broadcast from the activity: success only
 * when a non-null result reports success, failure in every other case.
 */
package com.facebook.ads;

import com.facebook.ads.internal.RewardedVideoEvent;
import com.facebook.ads.internal.browserimages.RewardServerRequest;
import com.facebook.ads.internal.browserimages.RewardServerResult;

class RewardServerListener implements RewardServerRequest.Callback {

    final AudienceNetworkActivity activity;

    RewardServerListener(AudienceNetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        AudienceNetworkActivity.broadcastEvent(activity, RewardedVideoEvent.REWARD_SERVER_FAILED.getName());
    }

    @Override
    public void onResponse(RewardServerResult result) {
        // A null result, an unsuccessful result and onFailure all send REWARD_SERVER_FAILED, so
        // receivers cannot tell them apart.
        if (result != null && result.isSuccess()) {
            AudienceNetworkActivity.broadcastEvent(activity, RewardedVideoEvent.REWARD_SERVER_SUCCESS.getName());
        } else {
            AudienceNetworkActivity.broadcastEvent(activity, RewardedVideoEvent.REWARD_SERVER_FAILED.getName());
        }
    }
}
