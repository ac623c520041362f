/*
 * Queues a request for an ad with RequestManager instead of opening anything. execute reads the
 * priority and type query parameters from the action URI and hands them to enqueue, along with the
 * ad id and params. Unlike the other actions here, it does not call trackClick.
 */
package com.facebook.ads.internal.action;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.ads.internal.DbRequest.Priority;
import com.facebook.ads.internal.DbRequest.RequestManager;
import com.facebook.ads.internal.browserimages.ActionTypes.ActionType;

import java.util.Map;

public class PrioritizedRequestAction extends AdAction {

    private static final String TAG = PrioritizedRequestAction.class.getSimpleName();

    private final Context context;

    private final String adId;

    private final Uri uri;

    private final Map<String, String> params;

    public PrioritizedRequestAction(
            final Context context,
            final String adId,
            final Uri uri,
            final Map<String, String> params) {
        this.context = context;
        this.adId = adId;
        this.uri = uri;
        this.params = params;
    }

    @Override
    public void execute() {
        final RequestManager requestManager = RequestManager.getInstance(context);
        Priority priority = Priority.IMMEDIATE;
        final String attr = uri.getQueryParameter("priority");
        if (!TextUtils.isEmpty(attr)) {
            try {
                // The parameter is an index into Priority.values(): priority=1 picks the second
                // declared constant. priority=abc (NumberFormatException) and priority=-1 (index
                // out of range) are both caught, which leaves IMMEDIATE.
                priority = Priority.values()[Integer.valueOf(attr)];
            } catch (final Exception e) {
                // Don't throw just because priority is incorrect,
                // will use default Priority.IMMEDIATE in this case
            }
        }
        // The type comes straight from the URI; a missing parameter is passed on as null.
        requestManager.enqueue(
                adId,
                params,
                uri.getQueryParameter("type"),
                priority);
    }

    @Override
    public ActionType getActionType() {
        return null;
    }
}
