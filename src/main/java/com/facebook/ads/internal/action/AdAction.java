/*
 * Base for ad actions: subclasses implement execute and getActionType, and may call trackClick to
 * report a click for an ad id through the shared RequestManager before acting.
 */
package com.facebook.ads.internal.action;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.internal.DbRequest.RequestManager;
import com.facebook.ads.internal.browserimages.ActionTypes.ActionType;
import com.facebook.ads.internal.browserimages.AdLog;

import java.util.Map;

public abstract class AdAction {
    public abstract void execute();

    public abstract ActionType getActionType();

    protected void trackClick(
            final Context context,
            final String adId,
            final Map<String, String> params) {
        // An empty or null ad id skips the RequestManager logging, but the local "Click logged"
        // line below still runs.
        if (!TextUtils.isEmpty(adId)) {
            final RequestManager requestManager = RequestManager.getInstance(context);
            if (this instanceof ClickAction) {
                requestManager.logClickEvent(adId, params);
            } else {
                requestManager.logLinkEvent(adId, params);
            }
        }
        AdLog.log(context, "Click logged");
    }
}
