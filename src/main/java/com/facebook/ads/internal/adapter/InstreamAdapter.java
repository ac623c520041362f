/*
 * Base for instream adapters: loadAd takes the InstreamAdView, request data, an InternalAdError
 * and ad flags, and isAdReady reports readiness. getAdType returns INSTREAM but, unlike the banner
 * base, isn't final.
 */
package com.facebook.ads.internal.adapter;

import android.content.Context;

import com.facebook.ads.AdFlag;
import com.facebook.ads.instream.InstreamAdView;
import com.facebook.ads.internal.dbrequest.InternalAdError;
import com.facebook.ads.internal.loader.AdType;

import java.util.EnumSet;
import java.util.Map;

public abstract class InstreamAdapter implements AdAdapter {
    public abstract void loadAd(Context context, InstreamAdView instreamAdView, Map<String, Object> data, InternalAdError internalAdError, EnumSet<AdFlag> adFlags);

    public abstract boolean isAdReady();

    @Override
    public AdType getAdType() {
        return AdType.INSTREAM;
    }
}
