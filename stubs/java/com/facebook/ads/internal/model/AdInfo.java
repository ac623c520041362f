// Stand-in for the Audience Network SDK's ad response info: its cookie and placement config.
package com.facebook.ads.internal.model;

public interface AdInfo {
    Cookie getCookie();
    Config getConfig();

    interface Config {
        String getPlacementId();
        boolean isCacheable();
    }
}
