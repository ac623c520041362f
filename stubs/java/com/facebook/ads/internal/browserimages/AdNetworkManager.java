// Stand-in for the Audience Network SDK's network access. The connection type is read from the
// system; no ad network adapter exists here, so createAdapter fails and the loader reports the
// request failed.
package com.facebook.ads.internal.browserimages;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.ads.internal.network.http.AdAdapter;

public class AdNetworkManager {
    public enum ConnectionType { NONE, MOBILE, WIFI }

    public static ConnectionType getConnectionType(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return ConnectionType.NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? ConnectionType.WIFI : ConnectionType.MOBILE;
    }

    public static AdAdapter createAdapter(Context context, Object networkConfig) {
        throw new UnsupportedOperationException("No ad network here");
    }
}
