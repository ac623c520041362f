// Stand-in for the Audience Network SDK's mediated ad platforms.
package com.facebook.ads.internal.adapter;

public enum AdPlatform {
    YAHOO, INMOBI;

    public static AdPlatform fromString(String name) {
        for (AdPlatform platform : values()) {
            if (platform.name().equalsIgnoreCase(name)) {
                return platform;
            }
        }
        return null;
    }
}
