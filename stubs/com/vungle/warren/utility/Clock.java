/* Stand-in for the Vungle SDK (not the real SDK): the SDK's timing, here how long a read of its
 * store may take. */
package com.vungle.warren.utility;

public class Clock {
    public long getTimeout() {
        return 2000L;
    }
}
