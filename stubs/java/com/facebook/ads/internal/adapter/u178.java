// Stand-in for the Audience Network SDK's viewability tracker of the HTML banner; ª() is called on
// impression.
package com.facebook.ads.internal.adapter;

public abstract class u178 {
    public abstract void ª();
}
