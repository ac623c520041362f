// Stand-in for the Audience Network SDK's viewability tracker of the HTML banner;
// onLoggingImpression() is called on impression.
package com.facebook.ads.internal.adapter;

public abstract class HtmlViewabilityTracker {
    public abstract void onLoggingImpression();
}
