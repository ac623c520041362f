// Stand-in for the Audience Network SDK's HTTP client for ad requests (not the mediation
// AdAdapter).
package com.facebook.ads.internal.network.http;

import java.util.Map;

public interface AdAdapter {
    void cancelRequest(int requestId);
    void releaseRequest(int requestId);
    RequestBuilder getRequestBuilder();
    void loadAd(String requestId, Object request, NetworkCallback callback);

    interface RequestBuilder {
        Object build(Map<String, String> params);
    }
}
