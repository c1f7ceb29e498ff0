/*
 * Extension helpers shared by the Yandex adapters on MediationAgent: they build the library's ad
 * request from DefaultSettings.targeting, turn load errors into the agent's failure calls, and
 * turn impression data into a bid price notice.
 */
package com.velvovik.adapters.yandex

import com.velvovik.mediation.MediationAgent
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import org.json.JSONObject
import config.DefaultSettings

/**
 * Age is set only when positive, gender only for 1 or 2, and location only when non-null; for
 * example, age 25 and gender 2 give setAge("25") and setGender("female").
 */
internal fun MediationAgent.buildAdRequest(): AdRequest {
    return with(AdRequest.Builder()) {
        val targeting = DefaultSettings.targeting
        if (targeting.age > 0)
            setAge(targeting.age.toString())
        if (targeting.gender == 1)
            setGender("male")
        else if (targeting.gender == 2)
            setGender("female")
        val location = targeting.location
        if (location != null)
            setLocation(location)
        build()
    }
}

internal fun MediationAgent.reportError(error: AdRequestError) {
    // Codes 3 and 4 end through failWithCode and return early, while 2 becomes 6 and every other
    // code becomes 0 before dispatchFailure.
    val code = when (error.code) {
        2 -> 6
        3 -> {
            failWithCode(2)
            return
        }
        4 -> {
            failWithCode(3)
            return
        }
        else -> 0
    }
    dispatchFailure(error.description, code)
}

internal fun MediationAgent.reportImpression(data: ImpressionData?) {
    try {
        if (data != null && data.rawData.isNotEmpty()) {
            with(JSONObject(data.rawData)) {
                // optDouble gives NaN when revenueUSD is missing or not numeric, so that case and
                // any parse error fall back to onShowRequested instead of notifyBid.
                val price = optDouble("revenueUSD")
                if (price.isNaN())
                    return onShowRequested()
                notifyBid(price, 0)
            }
        } else onShowRequested()
    } catch (e: Throwable) {
        logError(e.toString())
        onShowRequested()
    }
}
