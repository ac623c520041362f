/*
 * Groups detailed ad placement types into broad categories: the listed banner sizes map to BANNER,
 * the listed interstitial layouts to INTERSTITIAL, and NATIVE_UNKNOWN and REWARDED_VIDEO to their
 * own values.
 */
package com.facebook.ads.internal.model;

import com.facebook.ads.internal.AdPlacementType;

public enum AdCategory {
    UNKNOWN,
    BANNER,
    INTERSTITIAL,
    NATIVE,
    REWARDED_VIDEO;

    public static AdCategory fromPlacementType(AdPlacementType placementType) {
        switch (placementType) {

            case WEBVIEW_BANNER_LEGACY:
            case WEBVIEW_BANNER_50:
            case WEBVIEW_BANNER_90:
            case WEBVIEW_BANNER_250:
                return BANNER;

            case WEBVIEW_INTERSTITIAL_HORIZONTAL:
            case WEBVIEW_INTERSTITIAL_VERTICAL:
            case WEBVIEW_INTERSTITIAL_TABLET:
            case WEBVIEW_INTERSTITIAL_UNKNOWN:
                return INTERSTITIAL;

            case NATIVE_UNKNOWN:
                return NATIVE;

            case REWARDED_VIDEO:
                return REWARDED_VIDEO;

            // Any placement type not listed falls here; a null argument throws a
            // NullPointerException at the switch.
            default:
                return UNKNOWN;

        }
    }
}
