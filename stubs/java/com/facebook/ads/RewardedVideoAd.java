// Stand-in for the Facebook Audience Network SDK's rewarded video ad type, as its rewarded video
// adapter names it.
package com.facebook.ads;

public interface RewardedVideoAd {
}
