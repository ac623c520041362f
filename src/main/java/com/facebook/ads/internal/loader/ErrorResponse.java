/*
 * Response of type ERROR carrying a server error code and message; the message may be null, in
 * which case callers use the raw body as error text.
 */
package com.facebook.ads.internal.loader;

import com.facebook.ads.internal.model.AdInfo;

public class ErrorResponse extends Response {
    private final int errorCode;
    private final String errorMessage;

    public ErrorResponse(String errorMessage, int errorCode, AdInfo adInfo) {
        super(ResponseType.ERROR, adInfo);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }
}
