/* Stand-in for the Vungle SDK (not the real SDK): told what happens to a native ad. */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface NativeAdListener {
    void onNativeAdLoaded(NativeAd ad);

    void onAdLoadError(String id, VungleException error);

    void onAdPlayError(String id, VungleException error);

    void onAdImpression(String id);

    void onAdClick(String id);

    void onAdLeftApplication(String id);

    void creativeId(String creativeId);
}
