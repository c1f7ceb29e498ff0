/*
 * Banner agent that creates a Mintegral banner view, loads it from a bid token and feeds the SDK's
 * banner callbacks into the agent lifecycle. loadAd only posts the load to the main thread, and
 * the view itself is built in onBeforeLoad. The full-screen callbacks toggle the busy flag in
 * pairs. A successful load records the request id as the session id, and a failed load goes
 * through MintegralErrorMapper. clearSession hands the view to releaseOnMainThread, and
 * releaseTarget releases it.
 */
package com.velvovik.adapters.mintegral

import android.view.View
import android.view.ViewGroup
import com.velvovik.mediation.ViewMediationAgent
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds

internal class MintegralBannerAd(val adIds: MBridgeIds, val bannerSize: BannerSize)
    : ViewMediationAgent(adIds.unitId), BannerAdListener {

    override var adView: MBBannerView? = null

    /**
     * Pairs with showFullScreen, which sets the busy flag; this clears it.
     */
    override fun closeFullScreen(ids: MBridgeIds?) {
        setBusy(false)
    }

    override fun releaseTarget(target: Any) {
        super.releaseTarget(target)
        (target as? MBBannerView)?.release()
    }

    override fun onBeforeLoad() {
        val context = this.context
        val mbView = MBBannerView(context)
        // The view starts hidden.
        mbView.visibility = View.GONE
        mbView.init(bannerSize, adIds.placementId, adIds.unitId)
        mbView.setRefreshTime(0)
        mbView.setAllowShowCloseBtn(false)
        mbView.setBannerAdListener(this)
        // Size is converted from the banner's dp size to pixels; e.g. 320x50 at density 2.0 gives
        // 640x100, truncated by toInt.
        val scale = context.resources.displayMetrics.density
        mbView.layoutParams = ViewGroup.LayoutParams((bannerSize.width * scale).toInt(), (bannerSize.height * scale).toInt())

        // Stored before loadFromBid, so onLoadSuccessed can read requestId from it.
        adView = mbView
        mbView.loadFromBid(adIds.bidToken)
    }

    override fun loadAd() {
        postLoadOnMainThread()
    }

    override fun onClick(ids: MBridgeIds?) {
        onAdClicked()
    }

    override fun onCloseBanner(ids: MBridgeIds?) {
    }

    override fun onLeaveApp(ids: MBridgeIds?) {
    }

    /**
     * A null message maps to code 3 "No Fill"; an unknown text keeps the text with code 0.
     */
    override fun onLoadFailed(ids: MBridgeIds?, message: String?) {
        MintegralErrorMapper.mapError(message).apply {
            dispatchFailure(this.message, code)
        }
    }

    override fun onLoadSuccessed(ids: MBridgeIds?) {
        // The session id is null if adView has already been cleared.
        setSessionId(adView?.requestId)
        onAdLoaded()
    }

    override fun onLogImpression(ids: MBridgeIds?) {
    }

    override fun clearSession() {
        super.clearSession()

        // The old view is handed to releaseOnMainThread before the field is cleared. releaseTarget then
        // calls release() on it.
        releaseOnMainThread(adView)
        adView = null
    }

    override fun showFullScreen(ids: MBridgeIds?) {
        setBusy(true)
    }
}
