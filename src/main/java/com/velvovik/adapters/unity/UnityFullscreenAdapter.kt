/*
 * Drives one Unity Ads full-screen placement as a mediation agent that is its own load and show
 * listener. onBeforeLoad starts UnityAds.load, loadAd posts the load step to the main thread, and
 * the load callbacks report loaded or map the error to a failure code. showAd reports the ad shown
 * and calls UnityAds.show. The show callbacks then report clicks, completion, the return to
 * prepare, or filtered failures.
 */
package com.velvovik.adapters.unity

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

internal class UnityFullscreenAdapter(
    placementId: String
) : MediationAgent(placementId), IUnityAdsLoadListener, IUnityAdsShowListener {

    override fun onBeforeLoad() {
        // The request starts here; `loadAd` only schedules the release.
        UnityAds.load(placementId, this)
    }

    override fun loadAd() {
        postLoadOnMainThread()
    }

    override fun showAd(activity: Activity) {
        // A finishing activity fails the show without calling Unity Ads.
        if (activity.isFinishing) {
            failWithMessage("Target activity is finishing")
        } else {
            // Shown is reported before `UnityAds.show` is called, not from `onUnityAdsShowStart`.
            onAdShown()
            UnityAds.show(activity, placementId, this)
        }
    }

    /**
     * The placement id of load and click callbacks is not compared, unlike in
     * onUnityAdsShowFailure.
     */
    override fun onUnityAdsAdLoaded(placementId: String?) {
        onAdLoaded()
    }

    override fun onUnityAdsFailedToLoad(
        placementId: String?,
        error: UnityAds.UnityAdsLoadError?,
        message: String?
    ) {
        // A null error matches no branch and falls to the last one, failing with code 0 and the
        // SDK message.
        when (error) {
            // no fill
            UnityAds.UnityAdsLoadError.NO_FILL -> failWithCode(3)
            // Invalid arguments fail with code 6 and the SDK's own message.
            UnityAds.UnityAdsLoadError.INVALID_ARGUMENT ->
                dispatchFailure(message, 6)
            // retry after two minutes
            UnityAds.UnityAdsLoadError.INITIALIZE_FAILED ->
                dispatchFailure("Not initialized", 0, 120000)
            // timeout
            UnityAds.UnityAdsLoadError.TIMEOUT -> failWithCode(2)
            else -> dispatchFailure(message, 0)
        }
    }

    override fun onUnityAdsShowClick(placementId: String?) {
        onAdClicked()
    }

    override fun onUnityAdsShowComplete(
        placementId: String?,
        state: UnityAds.UnityAdsShowCompletionState?
    ) {
        // Only COMPLETED calls `notifyCompleted`. Any other state, including null, still returns to
        // prepare.
        if (state === UnityAds.UnityAdsShowCompletionState.COMPLETED) notifyCompleted()
        onPrepare()
    }

    override fun onUnityAdsShowFailure(
        placementId: String?,
        error: UnityAds.UnityAdsShowError?,
        message: String?
    ) {
        // Failures for another placement, with a missing error or message, or from timeouts and
        // internal errors, are dropped without being reported.
        if (placementId != this.placementId || error == null || message == null
            || error == UnityAds.UnityAdsShowError.TIMEOUT
            || error == UnityAds.UnityAdsShowError.INTERNAL_ERROR
            || message.indexOf("Show Invocation Timeout") >= 0
        ) return
        // The reported message is the error name, a space, then the SDK message.
        failWithMessage("${error.name} $message")
    }

    /**
     * Left empty, since shown was already reported in showAd.
     */
    override fun onUnityAdsShowStart(placementId: String?) {

    }
}
