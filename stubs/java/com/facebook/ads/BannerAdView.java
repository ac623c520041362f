// Stand-in for the Facebook Audience Network SDK's banner ad view type, as its banner adapter
// contract names it.
package com.facebook.ads;

public interface BannerAdView {
}
