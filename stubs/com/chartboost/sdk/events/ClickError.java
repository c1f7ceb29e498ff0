/* Stand-in for the Chartboost SDK (not the real SDK): why a click failed. */
package com.chartboost.sdk.events;

public class ClickError {
    public enum Code {
        INTERNAL
    }

    private final Code code;

    public ClickError(Code code) {
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
