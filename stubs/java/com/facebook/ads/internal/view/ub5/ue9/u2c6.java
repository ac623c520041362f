// Stand-in for the Audience Network SDK's media view event subscriber.
package com.facebook.ads.internal.view.ub5.ue9;

public abstract class u2c6 {
    public abstract void é(u161 event);
}
