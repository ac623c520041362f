// Stand-in for the Facebook Audience Network SDK's native ad images: types only, as its native
// adapters use them.
package com.facebook.ads;

public class NativeAdImage {
    public static class NativeAdImageInfo {
    }
}
