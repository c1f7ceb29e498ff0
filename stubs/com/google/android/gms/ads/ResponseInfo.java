/* Stand-in for the Google Mobile Ads SDK (not the real SDK): the response that filled an ad, named
 * by its id. */
package com.google.android.gms.ads;

import java.util.UUID;

public class ResponseInfo {
    private final String responseId = UUID.randomUUID().toString();

    public String getResponseId() {
        return responseId;
    }
}
