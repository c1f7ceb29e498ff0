/* Stand-in for the Tapjoy SDK (not the real SDK): told the result of Tapjoy.connect. The
 * stand-in only ever calls onConnectSuccess. */
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
