/*
 * Callbacks for a rewarded video's load, error, impression, click, completion, close and
 * reward-server outcome; every method except onRewardedVideoClosed receives the adapter, and
 * RewardedVideoReceiver calls them.
 */
package com.facebook.ads.internal.adapter;

import com.facebook.ads.AdError;

public interface RewardedVideoAdListener {
    void onRewardedVideoCompleted(RewardedVideoAdapter adapter);

    void onRewardedVideoImpression(RewardedVideoAdapter adapter);

    void onRewardedVideoAdClicked(RewardedVideoAdapter adapter);

    void onRewardedVideoClosed();

    void onRewardedVideoLoaded(RewardedVideoAdapter adapter);

    void onRewardedVideoError(RewardedVideoAdapter adapter, AdError error);

    void onRewardServerFailed(RewardedVideoAdapter adapter);

    void onRewardServerSucceeded(RewardedVideoAdapter adapter);
}
