/*
 * Represents an AdMob App Open ad within the mediation, with a writable price and a priority set
 * to 2 on construction.
 */
package com.velvovik.adapters.admob

import ads.AdType
import com.velvovik.mediation.AppOpenAd
import com.velvovik.mediation.BaseMediationAd

class AdMobAppOpenAd(placementId: String)
    : BaseMediationAd(placementId, "AdMob"), AppOpenAd {

    override var price: Double = 0.0

    /**
     * Reports AdType.None instead of a real format; price starts at zero.
     */
    override val adType: Int
        get() = AdType.None.value

    init {
        priority = 2
    }
}
