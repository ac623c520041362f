/*
 * Connects the web view's callbacks to the hosting AudienceNetworkActivity: the no-argument é
 * schedules the activity's activation script, and é(url, headers) turns each requested URL into
 * closing the activity or running a URI action.
 */
package com.facebook.ads;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.ads.internal.action.UriAction;
import com.facebook.ads.internal.RewardedVideoEvent;
import com.facebook.ads.internal.view.AdWebView;

import java.util.Map;

class ActivityWebViewListener implements AdWebView.Listener {

    final AudienceNetworkActivity activity;

    ActivityWebViewListener(AudienceNetworkActivity activity) {
        this.activity = activity;

    }

    @Override
    public void º() {
    }

    @Override
    public void é() {
        // Scheduling is skipped when there is no web view or the script is null or empty.
        if (activity.webView != null &&
                !TextUtils.isEmpty(activity.activationScript)) {
            // The script runs later from the view's message queue, so ScriptLoadTask checks again
            // whether the view was destroyed before it calls loadUrl.
            activity.webView.post(new ScriptLoadTask(this));
        }
    }

    @Override
    public void é(int newProgress) {
    }

    @Override
    public void é(String url, Map<String, String> extraHeaders) {
        Uri uri = Uri.parse(url);
        // fbad://close finishes the activity, any other URL is turned into an action
        if (!("fbad".equals(uri.getScheme()) && uri.getAuthority().equals("close"))) {
            // The click event is broadcast before the action is built, so it is sent even when
            // create returns null or execute throws.
            if ("fbad".equals(uri.getScheme()) && com.facebook.ads.internal.action.UriActionFactory.é(uri.getAuthority())) {
                AudienceNetworkActivity.broadcastEvent(activity, RewardedVideoEvent.REWARDED_VIDEO_AD_CLICK.getName());
            }
            UriAction adAction = com.facebook.ads.internal.action.UriActionFactory.create(
                    this.activity, activity.placementId, uri, extraHeaders);
            if (adAction != null) {
                // Failures from the action are only logged, so a broken action leaves the activity
                // open and the listener still working.
                try {
                    adAction.execute();
                } catch (Exception e) {
                    Log.e(AudienceNetworkActivity.TAG, "Error executing action", e);
                }
            }
        } else {
            this.activity.finish();
        }
    }
}
