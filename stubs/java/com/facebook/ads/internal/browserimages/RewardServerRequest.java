// Stand-in for the Audience Network SDK's reward server request: only its callback type, Callback,
// is used.
package com.facebook.ads.internal.browserimages;

public class RewardServerRequest {
    public interface Callback {
        void onFailure();
        void onResponse(RewardServerResult result);
    }
}
