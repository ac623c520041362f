// Stand-in for the Audience Network SDK's impression data of a hosted ad.
package com.facebook.ads.internal.adapter;

public interface AdData {
    String getImpressionUrl();
    String getToken();
    String getActivationScript();
}
