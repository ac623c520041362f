// Stand-in for the Audience Network SDK's task callback.
package com.facebook.ads.internal.browserimages;

public interface ue9_ub5 {
    void é();
}
