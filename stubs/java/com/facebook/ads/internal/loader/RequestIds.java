// Stand-in for the Audience Network SDK's request ids.
package com.facebook.ads.internal.loader;

import java.util.UUID;

public class RequestIds {
    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
