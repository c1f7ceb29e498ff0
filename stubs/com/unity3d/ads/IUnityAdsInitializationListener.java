/* Stand-in for the Unity Ads SDK (not the real SDK): told when initialization has completed or
 * failed. */
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
