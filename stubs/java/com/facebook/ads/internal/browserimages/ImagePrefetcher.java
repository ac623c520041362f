// Stand-in for the Audience Network SDK's image prefetcher: the stand-in ads have no images, so
// there is nothing to prepare.
package com.facebook.ads.internal.browserimages;

import android.content.Context;

public class ImagePrefetcher {
    public static void prepare(Context context) {
    }
}
