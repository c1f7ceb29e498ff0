/* Stand-in for the Mintegral SDK (not the real SDK): the campaign that the SDK loads; the stand-in
 * has no video. */
package com.mbridge.msdk.foundation.entity;

import com.mbridge.msdk.out.Campaign;

public class CampaignEx extends Campaign {
    public CampaignEx(String appName, String appDesc, String iconUrl, String adCall) {
        super(appName, appDesc, iconUrl, adCall);
    }

    public String getVideoUrlEncode() {
        return null;
    }
}
