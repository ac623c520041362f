// Stand-in for the Audience Network SDK's list of mediation adapters: the two native adapters the
// first commit has.
package com.facebook.ads.internal.adapter;

import com.facebook.ads.internal.loader.AdType;

import java.util.Arrays;
import java.util.Collection;

public final class AdapterInfo {
    final AdType adType;
    final Class adapterClass;
    final String className;
    final AdPlatform platform;

    private AdapterInfo(AdPlatform platform, AdType adType, Class adapterClass) {
        this.platform = platform;
        this.adType = adType;
        this.adapterClass = adapterClass;
        this.className = adapterClass.getName();
    }

    static Collection<AdapterInfo> getAll() {
        return Arrays.asList(new AdapterInfo(AdPlatform.YAHOO, AdType.NATIVE, FlurryNativeAdAdapter.class),
                new AdapterInfo(AdPlatform.INMOBI, AdType.NATIVE, InMobiNativeAdapter.class));
    }
}
