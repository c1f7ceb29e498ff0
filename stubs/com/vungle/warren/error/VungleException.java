/* Stand-in for the Vungle SDK (not the real SDK): an SDK error with its code. */
package com.vungle.warren.error;

public class VungleException extends Exception {
    private final int code;

    public VungleException(int code) {
        this.code = code;
    }

    /** The error code. */
    public int getExceptionCode() {
        return code;
    }
}
