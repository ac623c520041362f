// Stand-in for the Audience Network SDK's response cache: keeps the last response per request in
// memory, and the placement of each request a body with ad info answered. A request with either is
// too frequent: it is answered from its cached response, or else fails, instead of loading again.
package com.facebook.ads.internal.browserimages;

import com.facebook.ads.internal.model.AdRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdCache {
    private static final Map<AdRequest, String> responses = new ConcurrentHashMap<AdRequest, String>();
    private static final Map<AdRequest, String> placements = new ConcurrentHashMap<AdRequest, String>();

    public static void cacheResponse(String response, AdRequest request) {
        if (response != null && request != null) {
            responses.put(request, response);
        }
    }

    public static void recordPlacement(String placementId, AdRequest request) {
        if (placementId != null && request != null) {
            placements.put(request, placementId);
        }
    }

    public static boolean isTooFrequent(AdRequest request) {
        return responses.containsKey(request) || placements.containsKey(request);
    }

    public static String getCachedResponse(AdRequest request) {
        return responses.get(request);
    }

    public static void clearPending(AdRequest request) {
        if (request != null) {
            responses.remove(request);
            placements.remove(request);
        }
    }
}
