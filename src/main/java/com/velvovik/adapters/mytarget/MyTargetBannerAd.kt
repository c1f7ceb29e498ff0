package com.velvovik.adapters.mytarget

import com.velvovik.mediation.ViewMediationAgent
import config.DefaultSettings
import v8.f_2

internal class MyTargetBannerAd(
    private val slotId: Int,
    private val bidData: MyTargetBidding?
) : ViewMediationAgent(slotId.toString()), f_2.b_2 {

    override fun onPostShow() {
        super.onPostShow()
        // The pending bid notice is flushed only after the banner has been shown.
        bidData?.flushPendingNotice()
    }

    override var adView: f_2? = null

    override fun releaseTarget(target: Any) {
        super.releaseTarget(target)
        (target as? f_2)?.c()
    }

    override fun onBeforeLoad() {
        val context = context

        // Any previous view is released first. A failure there is logged and does not stop the new
        // load.
        try {
            adView?.c()
        } catch (e: Throwable) {
            logError("Destroy view: $e")
        }

        // sizeType 1 and 2 pick their own sizes. Any other value falls back to the third size.
        val adSize = when (sizeType) {
            1 -> {
                f_2.a_2.h
            }

            2 -> {
                f_2.a_2.g
            }

            else -> {
                f_2.a_2.f
            }
        }
        val bannerView = f_2(context)
        bannerView.setSlotId(slotId)
        bannerView.setAdSize(adSize)
        bannerView.setRefreshAd(false)
        bannerView.setListener(this)
        bannerView.layoutParams = createFallbackLayoutParams()
        adView = bannerView
        val bidToken = bidData?.bidToken
        // With a bid token the view gets only the token. Age and gender params are set only on the
        // non-bid path.
        if (bidToken != null) {
            bannerView.i(bidToken)
        } else {
            val customParams = bannerView.customParams
            val settings = DefaultSettings.targeting
            customParams.h(settings.age)
            customParams.j(
                when (settings.gender) {
                    1 -> 1
                    2 -> 2
                    else -> -1
                }
            )
            bannerView.h()
        }
    }

    override fun loadAd() {
        scheduleRelease()
    }

    override fun onLoad(ad: f_2) = onAdLoaded()

    override fun onNoAd(reason: String, ad: f_2) = dispatchFailure(reason, 3)

    override fun onShow(ad: f_2) = Unit

    override fun onClick(ad: f_2) = onAdClicked()

    override fun clearSession() {
        super.clearSession()
        // The old view is handed to postAsync before the reference is dropped.
        postAsync(adView)
        adView = null
    }
}
