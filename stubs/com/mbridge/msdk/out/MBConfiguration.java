/* Stand-in for the Mintegral SDK (not the real SDK): the version of the SDK. */
package com.mbridge.msdk.out;

public final class MBConfiguration {
    public static final String SDK_VERSION = "16.5.1";

    private MBConfiguration() {
    }
}
