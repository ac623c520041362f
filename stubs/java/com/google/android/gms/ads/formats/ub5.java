// Stand-in for AdMob's native ad base with its image type ue9 (º() is the image URI).
package com.google.android.gms.ads.formats;

import android.net.Uri;

public abstract class ub5 {
    public abstract static class ue9 {
        public abstract Uri º();
    }
}
