// Stand-in for the Audience Network SDK's container of a loaded ad, with its listener and the
// active video controllers.
package com.facebook.ads.internal.adapter;

import com.facebook.ads.AdError;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdContainer {
    static final Map<String, VideoAdController> activeControllers =
            new ConcurrentHashMap<String, VideoAdController>();

    Listener listener;
    boolean impressionLogged;
    Object payload;
    String adId;

    interface Listener {
        void onAdDisplayed(AdContainer container);
        void onAdClicked(AdContainer container, String url, boolean browserAvailable);
        void onLoggingImpression(AdContainer container);
        void onAdError(AdContainer container, AdError error);
    }
}
