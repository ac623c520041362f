// Stand-in for the Audience Network SDK's HTML banner data: é() markup, ª() request id, éºŸ()
// client token.
package com.facebook.ads.internal.adapter;

import org.json.JSONObject;

public class ue9ub5u192 {
    private final String markup;
    private final String requestId;
    private final String token;

    private ue9ub5u192(String markup, String requestId, String token) {
        this.markup = markup;
        this.requestId = requestId;
        this.token = token;
    }

    public static ue9ub5u192 é(JSONObject data) {
        return new ue9ub5u192(data.optString("markup"), data.optString("request_id"), data.optString("token"));
    }

    public String é() {
        return markup;
    }

    public String ª() {
        return requestId;
    }

    public String éºŸ() {
        return token;
    }
}
