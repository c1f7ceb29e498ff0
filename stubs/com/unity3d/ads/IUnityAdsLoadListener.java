/* Stand-in for the Unity Ads SDK (not the real SDK): told the result of a load. The stand-in only
 * ever calls onUnityAdsAdLoaded. */
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
