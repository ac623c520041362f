/*
 * Base result of parsing a body: a type tag plus optional ad info. parseResponse casts by the tag,
 * so the tag must match the subclass.
 */
package com.facebook.ads.internal.loader;

import com.facebook.ads.internal.model.AdInfo;

public class Response {
    private AdInfo adInfo;
    private ResponseType type;

    public enum ResponseType {
        UNKNOWN,
        ERROR,
        ADS
    }

    public Response(ResponseType type, AdInfo adInfo) {
        this.type = type;
        this.adInfo = adInfo;
    }

    public AdInfo getAdInfo() {
        return this.adInfo;
    }

    public ResponseType getType() {
        return this.type;
    }
}
