/*
 * Helpers shared by AdMob agents: one builds an ad request carrying privacy extras, one turns a
 * paid event into a bid notification, and one maps load errors onto mediation failure codes.
 */
package com.velvovik.adapters.admob

import android.os.Bundle
import com.velvovik.mediation.BaseMediationAd
import com.velvovik.mediation.MediationAgent
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError

internal fun BaseMediationAd.createRequest(): AdRequest.Builder =
    run {
        val request = AdRequest.Builder()
        val extras = Bundle(2)
        // Comparing with false means a null consent adds nothing. Only an explicit refusal sets
        // npa.
        if (privacySettings.hasUserConsent("AdMob") == false)
            extras.putString("npa", "1")

        if (privacySettings.isDoNotSell("AdMob") == true)
            extras.putInt("rdp", 1)

        // The bundle is attached only when a flag was set, so a request with no privacy flags has
        // no network extras.
        if (extras.size() > 0) request.addNetworkExtrasBundle(
            AdMobAdapter::class.java,
            extras
        )
        return request
    }

internal fun MediationAgent.handlePaidEvent(adValue: AdValue) {
    // Only USD with a known precision becomes a bid. For example, 1500000 micros at PRECISE gives
    // notifyBid(1.5, 1), and any other known precision gives 0. Anything else calls
    // onShowRequested.
    if (adValue.currencyCode == "USD" && adValue.precisionType != AdValue.PrecisionType.UNKNOWN) {
        val precision = if (adValue.precisionType == AdValue.PrecisionType.PRECISE) 1 else 0
        notifyBid(adValue.valueMicros / 1000000.0, precision)
    } else {
        onShowRequested()
    }
}

internal fun MediationAgent.handleLoadError(error: LoadAdError) {
    when (error.code) {
        // Request and setup errors keep AdMob's message with code 6. Network and no-fill errors
        // use bare codes.
        AdRequest.ERROR_CODE_INVALID_REQUEST, AdRequest.ERROR_CODE_APP_ID_MISSING,
        AdRequest.ERROR_CODE_REQUEST_ID_MISMATCH, AdRequest.ERROR_CODE_INVALID_AD_STRING ->
            dispatchFailure(error.message, 6)
        AdRequest.ERROR_CODE_NETWORK_ERROR -> failWithCode(2)
        AdRequest.ERROR_CODE_NO_FILL, AdRequest.ERROR_CODE_MEDIATION_NO_FILL ->
            failWithCode(3)
        else -> dispatchFailure(error.message, 0)
    }
}
