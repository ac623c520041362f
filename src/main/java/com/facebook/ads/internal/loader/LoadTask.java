/*
 * Background job that the loader submits to its thread pool; it fetches one request and routes
 * every outcome back through the loader's parseResponse or notifyError.
 */
package com.facebook.ads.internal.loader;

import com.facebook.ads.internal.AdErrorType;
import com.facebook.ads.internal.AdRequestException;
import com.facebook.ads.internal.browserimages.AdNetworkManager;
import com.facebook.ads.internal.model.AdConstants;
import com.facebook.ads.internal.model.AdRequest;

class LoadTask implements Runnable {
    final AdLoader adLoader;
    final AdRequest adRequest;

    LoadTask(AdLoader adLoader, AdRequest adRequest) {
        this.adLoader = adLoader;
        this.adRequest = adRequest;
    }

    public void run() {
        AdConstants.init(this.adLoader.context);
        // A cached configuration is loaded locally instead of going through the network adapter
        if (this.adRequest.getAdConfig().isCached()) {
            try {
                // The body is fetched with the default timeout; on failure the error is reported
                // and nothing is parsed.
                this.adRequest.getAdConfig().load(AdConstants.DEFAULT_TIMEOUT);
            } catch (AdRequestException requestException) {
                this.adLoader.notifyError(requestException.getError());
                return;
            }
            this.adLoader.parseResponse(this.adRequest.getAdConfig().getBody());
            return;
        }
        // Params are stored on the loader before the adapter builds the request from them.
        this.adLoader.params = this.adRequest.getParams();
        try {
            // The adapter is assigned to the loader before loadAd so that cancel can reach it
            // while the request is in flight.
            this.adLoader.adapter = AdNetworkManager.createAdapter(this.adLoader.context, this.adRequest.networkConfig);
            this.adLoader.adapter.loadAd(this.adLoader.requestId, this.adLoader.adapter.getRequestBuilder().build(this.adLoader.params), this.adLoader.createCallback());
        } catch (Exception e) {
            // Any exception from creating the adapter or building the request becomes an
            // AD_REQUEST_FAILED error.
            this.adLoader.notifyError(AdErrorType.AD_REQUEST_FAILED.toError(e.getMessage()));
        }
    }
}
