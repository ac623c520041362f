// Stand-in for the Audience Network SDK's display names of ad types and mediated platforms, for log
// lines.
package com.facebook.ads.internal.browserimages;

import com.facebook.ads.internal.adapter.AdPlatform;
import com.facebook.ads.internal.loader.AdType;

public class AdPlatformNames {
    public static String getName(AdType adType) {
        return String.valueOf(adType);
    }

    public static String getName(AdPlatform platform) {
        return String.valueOf(platform);
    }
}
