/*
 * Handles a click on a link ad. execute first reports the click through trackClick. It then opens
 * the address carried in the action URI's link query parameter with a BrowserOpener. Failures
 * while opening are logged, not thrown.
 */
package com.facebook.ads.internal.action;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.facebook.ads.internal.browserimages.ActionTypes.ActionType;
import com.facebook.ads.internal.browserimages.AdLog;
import com.facebook.ads.internal.browserimages.BrowserOpener;

import java.util.Map;

public class ClickLinkAction extends AdAction {
    private static final String TAG = ClickLinkAction.class.getSimpleName();

    private final Context context;

    private final String adId;

    private final Uri uri;

    private final Map<String, String> params;

    public ClickLinkAction(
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
        // Tracking runs before the open attempt, so the click is recorded even if the link cannot
        // be opened.
        trackClick(context, adId, params);

        try {
            AdLog.open(
                new BrowserOpener(),
                context,
                Uri.parse(uri.getQueryParameter("link")),
                adId);
        } catch (final Exception e) {
            // Any exception from reading, parsing or opening the link is logged at debug level and
            // kept from the caller.
            Log.d(TAG, "Failed to open link url: " + uri.toString(), e);
        }
    }

    @Override
    public ActionType getActionType() {
        return ActionType.OPEN_LINK;
    }
}
