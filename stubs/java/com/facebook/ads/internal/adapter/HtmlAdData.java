// Stand-in for the Audience Network SDK's HTML banner data: getMarkup() markup, ª() request id,
// éºŸ() client token.
package com.facebook.ads.internal.adapter;

import org.json.JSONObject;

public class HtmlAdData {
    private final String markup;
    private final String requestId;
    private final String token;

    private HtmlAdData(String markup, String requestId, String token) {
        this.markup = markup;
        this.requestId = requestId;
        this.token = token;
    }

    public static HtmlAdData fromJson(JSONObject data) {
        return new HtmlAdData(data.optString("markup"), data.optString("request_id"), data.optString("token"));
    }

    public String getMarkup() {
        return markup;
    }

    public String ª() {
        return requestId;
    }

    public String éºŸ() {
        return token;
    }
}
