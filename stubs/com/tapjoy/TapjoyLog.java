/* Stand-in for the Tapjoy SDK (not the real SDK): the SDK's log switch. */
package com.tapjoy;

public class TapjoyLog {
    private static volatile boolean debugEnabled;

    private TapjoyLog() {
    }

    public static void setDebugEnabled(boolean enabled) {
        // Only stored here; Tapjoy turns on its logging.
        debugEnabled = enabled;
    }
}
