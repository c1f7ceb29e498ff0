/* Stand-in for the Chartboost SDK (not the real SDK): why a cache (load) failed, with the
 * exception behind it when there is one. */
package com.chartboost.sdk.events;

public class CacheError {
    public enum Code {
        INTERNAL,
        INTERNET_UNAVAILABLE,
        NETWORK_FAILURE,
        NO_AD_FOUND,
        SESSION_NOT_STARTED,
        BANNER_DISABLED
    }

    private final Code code;
    private final Exception exception;

    public CacheError(Code code, Exception exception) {
        this.code = code;
        this.exception = exception;
    }

    public Code getCode() {
        return code;
    }

    public Exception getException() {
        return exception;
    }
}
