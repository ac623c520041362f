/*
 * Response fixed to type ADS, carrying only the ad info.
 */
package com.facebook.ads.internal.loader;

import com.facebook.ads.internal.model.AdInfo;

public class AdResponse extends Response {
    public AdResponse(AdInfo adInfo) {
        super(ResponseType.ADS, adInfo);
    }
}
