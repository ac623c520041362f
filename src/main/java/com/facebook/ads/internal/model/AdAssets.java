/*
 * Holds a placement id, its raw JSON and asset URLs grouped by AssetType, parsed from an array of
 * objects with "type" and "url" fields. Malformed entries are dropped one at a time, so one bad
 * asset does not discard the rest.
 */
package com.facebook.ads.internal.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdAssets {

    private final String placementId;

    private final JSONObject json;

    private final Map<AssetType, List<String>> urlsByType = new HashMap<>();

    public AdAssets(final String placementId,
                    final JSONObject json,
                    final JSONArray assets) {
        this.placementId = placementId;
        this.json = json;
        // Returning here leaves the map empty, so getUrls then returns null instead of an empty
        // list.
        if (assets == null || assets.length() == 0) {
            // no assets given
            return;
        }
        for (final AssetType type : AssetType.values()) {
            urlsByType.put(type, new LinkedList<String>());
        }
        for (int i = 0; i < assets.length(); i++) {
            try {
                final JSONObject asset = assets.getJSONObject(i);
                final String type = asset.getString("type");
                final String url = asset.getString("url");
                // Type names are upper-cased in Locale.US so lower-case names match the constants;
                // an unknown name throws and the entry is skipped below.
                final AssetType assetType = AssetType.valueOf(
                        type.toUpperCase(Locale.US));
                if (assetType != null && !TextUtils.isEmpty(url)) {
                    urlsByType.get(assetType).add(url);
                }
            } catch (Exception ignored) {
                // ignore malformatted asset
            }
        }
    }

    public JSONObject getJson() {
        return json;
    }

    public String getPlacementId() {
        return placementId;
    }

    /**
     * Each list keeps the order in which its URLs appeared in the input array.
     */
    public List<String> getUrls(AssetType type) {
        return urlsByType.get(type);
    }
}
