// Stand-in for the Audience Network SDK's ad request: its config, parameters and network config.
package com.facebook.ads.internal.model;

import com.facebook.ads.internal.AdRequestException;

import java.util.Map;

public abstract class AdRequest {
    public Object networkConfig;

    public abstract AdConfig getAdConfig();
    public abstract Map<String, String> getParams();

    public interface AdConfig {
        boolean isCached();
        void load(int timeoutMillis) throws AdRequestException;
        String getBody();
    }
}
