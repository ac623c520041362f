/*
 * Reports the AdPlatform behind an adapter; InMobiNativeAdapter returns INMOBI.
 */
package com.facebook.ads.internal.adapter;

public interface PlatformProvider {
    AdPlatform getPlatform();
}
