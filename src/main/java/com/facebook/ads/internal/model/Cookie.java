/*
 * Models a cookie as url, key, value and expiration, built directly or from a JSON object, and
 * parses a JSON array string into a list of them. formatExpires renders the expiration as a GMT
 * text date, falling back to one hour ahead when none is set.
 */
package com.facebook.ads.internal.model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Cookie {
    public String url;
    public String key;
    public String value;
    public Date expiration;
    public boolean hasKeyAndValue;

    public Cookie(String url, String key, String value, Date expiration) {
        this.url = url;
        this.key = key;
        this.value = value;
        this.expiration = expiration;
        // Computed once here, so later changes to the public key or value fields do not update it.
        this.hasKeyAndValue = this.key != null && this.value != null;
    }

    public Cookie(JSONObject json) {
        // optString gives an empty string for a missing field, and a missing "expiration" gives 0.
        // The value is read as seconds, e.g. 90 becomes 90000 ms.
        this(
                json.optString("url"),
                json.optString("key"),
                json.optString("value"),
                new Date(json.optLong("expiration") * 1000L));
    }

    public static List<Cookie> parseList(String rawJson) {
        // A null string or text that is not a JSON array yields null, while an empty array yields
        // an empty list.
        if (rawJson == null) {
            return null;
        }
        JSONArray json = null;
        try {
            json = new JSONArray(rawJson);
        } catch (JSONException e) {
            // not a JSON array
        }

        if (json == null) {
            return null;
        } else {
            List<Cookie> cookies = new ArrayList<>();

            for (int i = 0; i < json.length(); ++i) {
                JSONObject cookieJson = null;
                try {
                    // Entries that are not objects throw here and are skipped, leaving cookieJson
                    // null.
                    cookieJson = json.getJSONObject(i);
                } catch (JSONException e) {
                    // entry is not an object, skip it
                }

                if (cookieJson != null) {
                    Cookie cookie = new Cookie(cookieJson);
                    if (cookie != null) {
                        cookies.add(cookie);
                    }
                }
            }

            return cookies;
        }
    }

    public boolean isValid() {
        return this.key != null && this.value != null && this.url != null;
    }

    /**
     * With no expiration, the cookie gets one hour from now (3600000 ms). The date is always
     * formatted in GMT, with English day and month names.
     */
    public String formatExpires() {
        Date date = this.expiration;
        if (date == null) {
            date = new Date();
            date.setTime(date.getTime() + 3600000L);
        }

        DateFormat sdf = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss zzz", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(date);
    }

}
