package com.facebook.ads.internal.adapter;

import com.facebook.ads.internal.loader.AdType;

/**
 * Common type for all adapters. Callers route by getAdType and release any adapter through
 * destroy.
 */
public interface AdAdapter {
    /**
     * @return The {@link AdType} type of this adapter implementation
     */
    AdType getAdType();

    /**
     * Release the current ad
     */
    void destroy();

}
