/* Stand-in for the Vungle SDK (not the real SDK): told what happens while an ad plays. */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface PlayAdCallback {
    void creativeId(String creativeId);

    void onAdStart(String id);

    void onAdViewed(String id);

    void onAdClick(String id);

    void onAdRewarded(String id);

    void onAdLeftApplication(String id);

    void onAdEnd(String id);

    void onAdEnd(String id, boolean completed, boolean downloadError);

    void onError(String id, VungleException error);
}
