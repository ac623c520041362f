/*
 * Base for interstitial adapters, which load with an InterstitialAdListener, request data, an
 * InternalAdError and ad flags, and report readiness through isAdReady; getAdType is final and
 * returns INTERSTITIAL.
 */
package com.facebook.ads.internal.adapter;

import android.content.Context;

import com.facebook.ads.AdFlag;
import com.facebook.ads.internal.dbrequest.InternalAdError;
import com.facebook.ads.internal.loader.AdType;

import java.util.EnumSet;
import java.util.Map;

public abstract class InterstitialAdapter implements AdAdapter {
    public abstract void loadAd(Context context, InterstitialAdListener adListener, Map<String, Object> data, InternalAdError internalAdError, EnumSet<AdFlag> adFlags);

    public abstract boolean isAdReady();

    @Override
    public final AdType getAdType() {
        return AdType.INTERSTITIAL;
    }

}
