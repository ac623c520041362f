/*
 * Receives the adapter's outcome for one loader request. Success and failure responses clear the
 * request's pending mark and the loader's adapter reference. They then either parse the body or
 * report an error through the loader.
 */
package com.facebook.ads.internal.loader;

import com.facebook.ads.internal.AdError;
import com.facebook.ads.internal.AdErrorType;
import com.facebook.ads.internal.browserimages.AdCache;
import com.facebook.ads.internal.network.http.NetworkCallback;
import com.facebook.ads.internal.network.http.NetworkFailure;
import com.facebook.ads.internal.network.http.NetworkResponse;

import org.json.JSONException;

class ResponseCallback extends NetworkCallback {
    final AdLoader adLoader;

    ResponseCallback(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    public void onFailureResponse(NetworkFailure failure) {
        AdCache.clearPending(this.adLoader.adRequest);
        // The adapter is cleared before notifyError so the cancel inside it does not cancel the
        // request that just finished.
        this.adLoader.adapter = null;
        try {
            NetworkResponse response = failure.getResponse();
            if (response != null) {
                String errorBody = response.getBody();
                // A failure that carries a body is first tried as a server error response, so its
                // own code and message take priority.
                Response parsed = this.adLoader.responseParser.parse(errorBody);
                if (parsed.getType() == Response.ResponseType.ERROR) {
                    ErrorResponse errorResponse = (ErrorResponse) parsed;
                    String errorMessage = errorResponse.getErrorMessage();
                    this.adLoader.notifyError(AdErrorType.fromCode(errorResponse.getErrorCode(), AdErrorType.ERROR_MESSAGE).toError(errorMessage != null ? errorMessage : errorBody));
                    return;
                }
            }
        } catch (JSONException e) {
        }
        // Reached when there is no body, the body is not valid JSON, or it parses to a type other
        // than ERROR.
        this.adLoader.notifyError(new AdError(AdErrorType.NETWORK_ERROR, failure.getMessage()));
    }

    @Override
    public void onSuccess(NetworkResponse response) {
        if (response != null) {
            String body = response.getBody();
            AdCache.clearPending(this.adLoader.adRequest);
            this.adLoader.adapter = null;
            this.adLoader.parseResponse(body);
        }
    }

    @Override
    public void onError(Exception e) {
        // Exact class match: subclasses of NetworkFailure take the generic branch and skip body
        // parsing.
        if (NetworkFailure.class.equals(e.getClass())) {
            onFailureResponse((NetworkFailure) e);
        } else {
            this.adLoader.notifyError(new AdError(AdErrorType.NETWORK_ERROR, e.getMessage()));
        }
    }
}
