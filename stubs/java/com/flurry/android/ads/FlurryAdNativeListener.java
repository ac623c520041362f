// Stand-in for the Flurry SDK's native ad listener: a type only, as the Flurry network is not
// rebuilt here.
package com.flurry.android.ads;

public interface FlurryAdNativeListener {
}
