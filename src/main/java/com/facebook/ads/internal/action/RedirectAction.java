/*
 * Opens the action URI itself through AdLog.open with a BrowserOpener, unlike ClickLinkAction,
 * which opens a URI taken from a link parameter. No click is tracked, and failures are logged
 * rather than thrown.
 */
package com.facebook.ads.internal.action;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.facebook.ads.internal.browserimages.ActionTypes.ActionType;
import com.facebook.ads.internal.browserimages.AdLog;
import com.facebook.ads.internal.browserimages.BrowserOpener;

public class RedirectAction extends AdAction {

    private static final String TAG = RedirectAction.class.getSimpleName();

    private final Context context;

    private final String adId;

    private final Uri uri;

    public RedirectAction(
            final Context context,
            final String adId,
            final Uri uri) {
        this.context = context;
        this.adId = adId;
        this.uri = uri;
    }

    @Override
    public void execute() {
        try {

            // The full URI is written to the warning log before every open attempt.
            Log.w("REDIRECTACTION: ", uri.toString());
            AdLog.open(new BrowserOpener(), context, uri, adId);
        } catch (final Exception e) {
            // Exceptions from opening are kept from the caller and only logged at debug level.
            Log.d(TAG, "Failed to open link url: " + uri.toString(), e);
        }
    }

    @Override
    public ActionType getActionType() {
        return ActionType.OPEN_LINK;
    }
}
