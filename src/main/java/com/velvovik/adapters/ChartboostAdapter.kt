/*
 * Hooks the Chartboost SDK into the mediation. prepareSettings fills the app id and app signature
 * from the network settings while they are still empty, and verifyError refuses to start while
 * either is missing. initMain starts the SDK with both values, and this adapter receives the
 * result in onStartCompleted. Every agent built for a unit shares the single Mediation object
 * created with the adapter.
 */
package com.velvovik.adapters

import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.Mediation
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.events.StartError
import com.velvovik.adapters.chartboost.ChartboostBannerAdapter
import com.velvovik.adapters.chartboost.ChartboostInterstitialAdapter
import com.velvovik.adapters.chartboost.ChartboostRewardedAdapter
import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.ViewMediationAgent
import size.AdSize

class ChartboostAdapter : AdNetworkAdapter("Chartboost"), StartCallback {

    /**
     * Application signature of the network, started together with [appID].
     */
    var appSignature: String = ""

    /**
     * Names this mediation to every ad object that the agents create.
     */
    private val mediation = Mediation("velvovik", adapterVersion)

    override val adapterVersion: String
        get() = "9.7.0.0"

    override val requiredVersion: String
        get() = "9.7.0"

    override val versionAndVerify: String
        get() = Chartboost.getSDKVersion()

    override val verifyError: String?
        get() = when {
            // The app id is checked first, so when both values are empty only "App Id is empty" is
            // reported.
            appID.isEmpty() -> "App Id is empty"
            appSignature.isEmpty() -> "App Signature is empty"
            else -> null
        }

    override fun prepareSettings(info: NetworkInfo) {
        // Values already assigned are kept; the settings fill only the empty ones.
        val config = info.readSettings()
        if (appID.isEmpty()) appID = config.optString("appId", "")
        if (appSignature.isEmpty()) appSignature = config.optString("appSignature", "")
    }

    override fun initMain() {
        Chartboost.startWithAppId(contextService.context, appID, appSignature, this)
    }

    override fun onStartCompleted(error: StartError?) {
        // A null error means success and passes null on; otherwise the name of the error code's
        // enum becomes the failure message.
        onInitialized(error?.code?.name)
    }

    override fun initBanner(info: NetworkInfo, size: AdSize): ViewMediationAgent {
        // Each of the three formats reads the unit's "Id" and passes along the shared mediation
        // object.
        return ChartboostBannerAdapter(info.readSettings().getString("Id"), mediation)
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        return ChartboostInterstitialAdapter(info.readSettings().getString("Id"), mediation)
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        return ChartboostRewardedAdapter(info.readSettings().getString("Id"), mediation)
    }
}
