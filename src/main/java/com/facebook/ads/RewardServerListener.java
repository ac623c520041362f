package com.facebook.ads;

import com.facebook.ads.internal.browserimages.ue9_u153;
import com.facebook.ads.internal.browserimages.uaa;
import com.facebook.ads.internal.ue9ubau153;

class RewardServerListener implements ue9_u153.ue9 {

    final AudienceNetworkActivity activity;

    RewardServerListener(AudienceNetworkActivity activity) {
        this.activity = activity;
    }

    /**
     * This callback carries no result, so it is always reported as a failure.
     */
    @Override
    public void é() {
        AudienceNetworkActivity.access$2300(activity, ue9ubau153.REWARD_SERVER_FAILED.é());
    }

    @Override
    public void é(uaa result) {
        // A null result and one whose check returns false are both failures, so every response
        // reports exactly one outcome.
        if (result != null && result.é()) {
            AudienceNetworkActivity.access$2300(activity, ue9ubau153.REWARD_SERVER_SUCCESS.é());
        } else {
            AudienceNetworkActivity.access$2300(activity, ue9ubau153.REWARD_SERVER_FAILED.é());
        }
    }
}
