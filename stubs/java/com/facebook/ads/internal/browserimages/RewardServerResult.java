// Stand-in for the Audience Network SDK's reward server result; isSuccess() tells success.
package com.facebook.ads.internal.browserimages;

public interface RewardServerResult {
    boolean isSuccess();
}
