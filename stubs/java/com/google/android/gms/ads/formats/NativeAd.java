// Stand-in for AdMob's native ad base with its image type Image (getUri() is the image URI).
package com.google.android.gms.ads.formats;

import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Uri getUri();
    }
}
