/* Stand-in for the Vungle SDK (not the real SDK): the client of the SDK's servers, which names the
 * SDK in the header of its requests. */
package com.vungle.warren;

public final class VungleApiClient {
    private VungleApiClient() {
    }

    public static String getRequestHeader() {
        return "Vungle/" + Vungle.VERSION_NAME;
    }
}
