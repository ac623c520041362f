// Stand-in for the Facebook Audience Network SDK's interstitial ad type, as its listener sees it.
package com.facebook.ads;

public interface ue9_2 {
}
