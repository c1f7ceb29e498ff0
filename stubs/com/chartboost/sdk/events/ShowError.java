/* Stand-in for the Chartboost SDK (not the real SDK): why a show failed, with the exception
 * behind it when there is one. */
package com.chartboost.sdk.events;

public class ShowError {
    public enum Code {
        INTERNAL
    }

    private final Code code;
    private final Exception exception;

    public ShowError(Code code, Exception exception) {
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
