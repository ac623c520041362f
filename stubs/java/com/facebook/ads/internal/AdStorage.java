// Stand-in for the Audience Network SDK's cookie store: keeps the cookies it is given in memory.
package com.facebook.ads.internal;

import android.content.Context;

import com.facebook.ads.internal.model.Cookie;

import java.util.ArrayList;
import java.util.List;

public class AdStorage {
    private final List<Cookie> cookies = new ArrayList<Cookie>();

    public AdStorage(Context context) {
    }

    public synchronized void save(Cookie cookie) {
        if (cookie != null) {
            cookies.add(cookie);
        }
    }
}
