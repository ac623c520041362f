/*
 * Turns placement-scoped rewarded video broadcasts into RewardedVideoAdListener calls. Each action
 * string is built by RewardedVideoEvent.forPlacement from the placement id, so a receiver reacts
 * only to its own placement's events. getIntentFilter lists the same seven actions that onReceive
 * checks, so adding an event means updating both.
 */
package com.facebook.ads.internal.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.RewardedVideoEvent;

public class RewardedVideoReceiver extends BroadcastReceiver {

    private RewardedVideoAdapter adapter;
    private RewardedVideoAdListener listener;
    private String placementId;

    public RewardedVideoReceiver(String placementID, RewardedVideoAdapter adapter, RewardedVideoAdListener listener) {
        this.adapter = adapter;
        this.listener = listener;
        this.placementId = placementID;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Actions are compared in order and the first match wins; an action matching none,
        // including a null one, is ignored because equals(null) is false.
        String action = intent.getAction();
        if (RewardedVideoEvent.REWARDED_VIDEO_COMPLETE.forPlacement(placementId).equals(action)) {
            listener.onRewardedVideoCompleted(adapter);
        } else if (RewardedVideoEvent.REWARDED_VIDEO_ERROR.forPlacement(placementId).equals(action)) {
            // The error broadcast carries no detail here; it is always reported as
            // AdError.VIDEO_ERROR.
            listener.onRewardedVideoError(adapter, AdError.VIDEO_ERROR);
        } else if (RewardedVideoEvent.REWARDED_VIDEO_AD_CLICK.forPlacement(placementId).equals(action)) {
            listener.onRewardedVideoAdClicked(adapter);
        } else if (RewardedVideoEvent.REWARDED_VIDEO_IMPRESSION.forPlacement(placementId).equals(action)) {
            listener.onRewardedVideoImpression(adapter);
        } else if (RewardedVideoEvent.REWARDED_VIDEO_CLOSED.forPlacement(placementId).equals(action)) {
            // The closed callback is the only one that isn't given the adapter.
            listener.onRewardedVideoClosed();
        } else if (RewardedVideoEvent.REWARD_SERVER_FAILED.forPlacement(placementId).equals(action)) {
            listener.onRewardServerFailed(adapter);
        } else if (RewardedVideoEvent.REWARD_SERVER_SUCCESS.forPlacement(placementId).equals(action)) {
            listener.onRewardServerSucceeded(adapter);
        }
    }

    /**
     * Builds a new filter on each call from the current placement id; a receiver registered with
     * it gets exactly the actions onReceive handles.
     */
    public IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(RewardedVideoEvent.REWARDED_VIDEO_COMPLETE.forPlacement(placementId));
        intentFilter.addAction(RewardedVideoEvent.REWARDED_VIDEO_ERROR.forPlacement(placementId));
        intentFilter.addAction(RewardedVideoEvent.REWARDED_VIDEO_AD_CLICK.forPlacement(placementId));
        intentFilter.addAction(RewardedVideoEvent.REWARDED_VIDEO_IMPRESSION.forPlacement(placementId));
        intentFilter.addAction(RewardedVideoEvent.REWARDED_VIDEO_CLOSED.forPlacement(placementId));
        intentFilter.addAction(RewardedVideoEvent.REWARD_SERVER_SUCCESS.forPlacement(placementId));
        intentFilter.addAction(RewardedVideoEvent.REWARD_SERVER_FAILED.forPlacement(placementId));
        return intentFilter;
    }
}
