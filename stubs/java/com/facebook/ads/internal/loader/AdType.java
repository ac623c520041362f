// Stand-in for the Audience Network SDK's ad types.
package com.facebook.ads.internal.loader;

public enum AdType { BANNER, INTERSTITIAL, NATIVE, INSTREAM, REWARDED_VIDEO }
