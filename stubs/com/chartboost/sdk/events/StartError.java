/* Stand-in for the Chartboost SDK (not the real SDK): why the SDK start failed. */
package com.chartboost.sdk.events;

public class StartError {
    public enum Code {
        INTERNAL
    }

    private final Code code;

    public StartError(Code code) {
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
