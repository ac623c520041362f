/*
 * Base for rewarded video adapters: loadAd takes a RewardedVideoAdListener, request data and a
 * useCache flag, and isLoaded reports the result. rewardedVideoAd is protected for subclasses;
 * getAdType returns REWARDED_VIDEO and can be overridden.
 */
package com.facebook.ads.internal.adapter;

import android.content.Context;

import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.internal.loader.AdType;

import java.util.Map;

public abstract class RewardedVideoAdapter implements AdAdapter {
    protected RewardedVideoAd rewardedVideoAd;

    public abstract boolean isLoaded();

    public abstract void loadAd(Context context,
                                RewardedVideoAdListener adListener, Map<String,
            Object> data, boolean useCache);

    @Override
    public AdType getAdType() {
        return AdType.REWARDED_VIDEO;
    }
}
