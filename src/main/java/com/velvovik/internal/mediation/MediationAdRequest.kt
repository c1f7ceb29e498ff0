package com.velvovik.internal.mediation

import android.app.Activity
import android.content.Context
import android.view.View
import ads.AdCallback
import ads.AdType
import com.velvovik.internal.content.BaseContentWrapper
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.BaseMediationAd
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.ViewMediationAgent
import com.velvovik.sdk.base.AdThreads
import size.AdSize2

/**
 * The request of one ad format: walks the [units] in priority passes and tells the app's
 * [listener] the result. A banner request carries its [placement] size.
 */
internal class MediationAdRequest(
    val type: AdType,
    units: List<UnitConfig>,
    private val listener: AdCallback,
    val placement: AdSize2? = null
) {
    private val units: Array<BaseMediationAd> = units.map { PriceUnit(it, 0.0) }.toTypedArray()

    private val passes = units.maxOfOrNull { it.priority + 1 } ?: 0

    private var waterfall = Waterfall(type, this.units, passes, this)

    /**
     * Units priced below the floor are not requested.
     */
    var requestFloor = 0.0
        private set

    private var reported = true

    /**
     * Holds the content listener of the ad on screen, which the agent keeps only weakly.
     */
    private var content: BaseContentWrapper? = null

    val typeName: String get() = type.name

    val context: Context get() = SdkServices.applicationState().context

    /**
     * The view of the loaded banner, for the app to add to its layout.
     */
    val bannerView: View? get() = (waterfall.findReadyAgent() as? ViewMediationAgent)?.adView

    fun load() {
        AdThreads.postWorker {
            requestFloor = 0.0
            reported = false
            waterfall = Waterfall(type, units, passes, this)
            waterfall.requestNext(this)
        }
    }

    fun applyFloor(price: Double) {
        if (price > requestFloor) requestFloor = price
    }

    fun notifyUnitReady(unit: BaseMediationAd, state: Int) {
        if (unit is MediationAgent && unit.isLoaded()) reset()
    }

    /**
     * Tells the app once per load that an ad is ready.
     */
    fun reset() {
        if (!reported && waterfall.findAnyReadyAgent() != null) {
            reported = true
            listener.onLoaded(type)
        }
    }

    /**
     * The last pass is over: the app learns whether an ad is ready.
     */
    fun checkResponses() {
        reset()
        if (!reported) {
            reported = true
            listener.onFailed(type, "No Fill")
        }
    }

    fun show(activity: Activity) {
        val agent = waterfall.findReadyAgent()
        if (agent == null) {
            listener.onShowFailed("Ad not ready")
            return
        }
        val content = BaseContentWrapper(listener)
        this.content = content
        agent.setContentListener(content)
        if (agent is ViewMediationAgent) {
            AdThreads.postWorker { waterfall.prepareToPresent(agent) }
            AdThreads.postMain { agent.onPostShow() }
        }
        AdThreads.postMain { agent.showAd(activity) }
    }
}
