/* Stand-in for the Tapjoy SDK (not the real SDK): the error of a failed content request. */
package com.tapjoy;

public class TJError {
    public final int code;
    public final String message;

    public TJError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
