/*
 * Loads one myTarget banner view and passes its load, no-fill and click callbacks to the agent's
 * base class. Each load destroys the previous view, builds a new one sized from sizeType, and
 * loads it from a bid token when there is one, or else with age and gender targeting. Any pending
 * bid notice is flushed after the view is shown. clearSession hands the view to
 * releaseOnMainThread, and releaseTarget destroys any MyTargetView it receives.
 */
package com.velvovik.adapters.mytarget

import com.my.target.ads.MyTargetView
import com.velvovik.mediation.ViewMediationAgent
import config.DefaultSettings

internal class MyTargetBannerAd(
    private val slotId: Int,
    private val bidData: MyTargetBidding?
) : ViewMediationAgent(slotId.toString()), MyTargetView.MyTargetViewListener {

    override fun onPostShow() {
        super.onPostShow()
        bidData?.flushPendingNotice()
    }

    override var adView: MyTargetView? = null

    override fun releaseTarget(target: Any) {
        super.releaseTarget(target)
        (target as? MyTargetView)?.destroy()
    }

    /**
     * A failure while destroying the old view is only logged, so a new view is still built and
     * loaded.
     */
    override fun onBeforeLoad() {
        try {
            adView?.destroy()
        } catch (e: Throwable) {
            logError("Destroy view: $e")
        }

        // Example: sizeType 1 gives 728x90, 2 gives 300x250, and any other value, such as 0, gives
        // 320x50.
        val adSize = when (sizeType) {
            1 -> {
                MyTargetView.AdSize.ADSIZE_728x90
            }

            2 -> {
                MyTargetView.AdSize.ADSIZE_300x250
            }

            else -> {
                MyTargetView.AdSize.ADSIZE_320x50
            }
        }
        val bannerView = MyTargetView(context)
        bannerView.setSlotId(slotId)
        bannerView.setAdSize(adSize)
        bannerView.setRefreshAd(false)
        bannerView.setListener(this)
        bannerView.layoutParams = createFallbackLayoutParams()
        adView = bannerView
        val bidToken = bidData?.bidToken
        // A bid load skips the targeting parameters. Only the non-bid path sets age and gender,
        // and any gender other than 1 or 2 is sent as -1.
        if (bidToken != null) {
            bannerView.loadFromBid(bidToken)
        } else {
            val customParams = bannerView.customParams
            val settings = DefaultSettings.targeting
            customParams.setAge(settings.age)
            customParams.setGender(
                when (settings.gender) {
                    1 -> 1
                    2 -> 2
                    else -> -1
                }
            )
            bannerView.load()
        }
    }

    override fun loadAd() {
        postLoadOnMainThread()
    }

    override fun onLoad(ad: MyTargetView) = onAdLoaded()

    override fun onNoAd(reason: String, ad: MyTargetView) = dispatchFailure(reason, 3)

    override fun onShow(ad: MyTargetView) = Unit

    override fun onClick(ad: MyTargetView) = onAdClicked()

    override fun clearSession() {
        super.clearSession()
        // The old view is handed to releaseOnMainThread before the reference is dropped.
        releaseOnMainThread(adView)
        adView = null
    }
}
