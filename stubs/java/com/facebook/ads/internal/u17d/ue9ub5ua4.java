// Stand-in for the Audience Network SDK's web view helpers: é() the base URL of ad markup (none
// here), é(view) stops a web view before it is destroyed.
package com.facebook.ads.internal.u17d;

import com.facebook.ads.internal.view.AdWebView;

public class ue9ub5ua4 {
    public static String é() {
        return "about:blank";
    }

    public static void é(AdWebView view) {
        view.stopLoading();
    }
}
