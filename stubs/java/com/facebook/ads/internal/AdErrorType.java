// Stand-in for the Audience Network SDK's ad loading error types; a server error code is the type's
// position.
package com.facebook.ads.internal;

public enum AdErrorType {
    ERROR_MESSAGE, UNKNOWN_RESPONSE, PARSER_FAILURE, NETWORK_ERROR, LOAD_TOO_FREQUENTLY, AD_REQUEST_FAILED;

    public static AdErrorType fromCode(int code, AdErrorType fallback) {
        return code >= 0 && code < values().length ? values()[code] : fallback;
    }

    public AdError toError(String message) {
        return new AdError(this, message);
    }
}
