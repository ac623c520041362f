// Stand-in for the Audience Network SDK's response cache: keeps the last response per request in
// memory; a request with a cached response is answered from it instead of loading again.
package com.facebook.ads.internal.browserimages;

import com.facebook.ads.internal.model.AdRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdCache {
    private static final Map<AdRequest, String> responses = new ConcurrentHashMap<AdRequest, String>();

    public static void cacheResponse(String response, AdRequest request) {
        if (response != null && request != null) {
            responses.put(request, response);
        }
    }

    public static boolean isTooFrequent(AdRequest request) {
        return responses.containsKey(request);
    }

    public static String getCachedResponse(AdRequest request) {
        return responses.get(request);
    }

    public static void clearPending(AdRequest request) {
        if (request != null) {
            responses.remove(request);
        }
    }
}
