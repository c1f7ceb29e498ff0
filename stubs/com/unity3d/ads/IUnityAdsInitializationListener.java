/* Stand-in for the Unity Ads SDK (not the real SDK): told when initialization has completed. */
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();
}
