// Stand-in for the Audience Network SDK's response parser: a JSON object whose "type" is "error"
// gives an ErrorResponse from its "message" and "code"; anything else is an UNKNOWN response.
package com.facebook.ads.internal.loader;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {
    private static final ResponseParser instance = new ResponseParser();

    public static ResponseParser getInstance() {
        return instance;
    }

    public Response parse(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        if ("error".equals(json.optString("type"))) {
            return new ErrorResponse(json.optString("message", null), json.optInt("code"), null);
        }
        return new Response(Response.ResponseType.UNKNOWN, null);
    }
}
