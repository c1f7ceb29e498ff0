/*
 * Connects the Tapjoy SDK as a mediation network. appID stays empty until prepareSettings copies
 * it from the network settings, and both verifyError and the connect call read it. initMain writes
 * the host's privacy answers into Tapjoy's privacy policy, then either reports ready at once or
 * starts Tapjoy.connect with this object as listener. The connect result ends initialization
 * through onConnectSuccess or onConnectFailure. Both interstitial and rewarded agents are built as
 * TapjoyInterstitialAdapter from the network's "Id" setting.
 */
package com.velvovik.adapters

import android.content.Context
import com.velvovik.adapters.tapjoy.TapjoyInterstitialAdapter
import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BiddingUnit
import com.tapjoy.TJAdUnitActivity
import com.tapjoy.TJConnectListener
import com.tapjoy.Tapjoy
import com.tapjoy.TapjoyLog
import java.util.Hashtable
import kotlin.reflect.KClass
import size.AdSize
import ads.NetworkChecker

class TapjoyAdapter : AdNetworkAdapter("Tapjoy")
    , TJConnectListener {

    override val networkClass: KClass<out Any>
        get() = TJAdUnitActivity::class

    override val adapterVersion: String
        get() = "13.1.2.1"

    override val requiredVersion: String
        get() = "13.0.1"

    /**
     * Any non-null text here marks the network as misconfigured. An empty appID, for example from
     * a missing "appId" key, gives "App Id is empty".
     */
    override val verifyError: String?
        get() = if (appID.isEmpty()) "App Id is empty" else null

    override val versionAndVerify: String
        get() = Tapjoy.getVersion()

    override fun getIntegrationError(context: Context): String? {
        // The warning is returned only when both AppLovin and IronSource are absent. If either one
        // is present, the result is null.
        if (!NetworkChecker.isNetworkPresent("AppLovin") && !NetworkChecker.isNetworkPresent("IronSource")) {
            return "To increase your revenue from the Tapjoy,\n" +
                    "you need to integrate at least one of networks: AppLovin, IronSource, Fyber"
        }
        return null
    }

    override fun prepareSettings(info: NetworkInfo) {
        // An appID that is already set is kept. A missing key yields "", which verifyError then
        // reports.
        if (appID.isEmpty()) {
            appID = info.readSettings().optString("appId", "")
        }
    }

    override fun initMain() {
        Tapjoy.getPrivacyPolicy().apply {
            val consent = privacySettings.hasUserConsent("Tapjoy")
            // GDPR applies whenever the host gave any consent answer, true or false. A null answer
            // leaves consent unset and GDPR off.
            setSubjectToGDPR(consent != null)
            consent?.let {
                setUserConsent(if (it) "1" else "0")
            }
            privacySettings.isAgeRestrictedUser("Tapjoy")?.let {
                setBelowConsentAge(it)
            }
            // These are IAB US Privacy strings: version 1, notice given, then opt-out of sale Y or
            // N. An unknown answer gives dashes for every field.
            setUSPrivacy(when (privacySettings.isDoNotSell("Tapjoy")) {
                true -> "1YY-"
                false -> "1YN-"
                else -> "1---"
            })
            // The privacy settings above are applied even when Tapjoy is already connected, and
            // then initialization finishes without reconnecting.
            if (Tapjoy.isConnected()) {
                onInitialized()
            } else {
                val context = contextService.context
                contextService.activityOrNull?.let {
                    Tapjoy.setActivity(it)
                }
                val connectFlags = Hashtable<String, String>()
                // The logging option mirrors settings.debugMode as the text "true" or "false".
                connectFlags["TJC_OPTION_ENABLE_LOGGING"] = if (settings.debugMode) "true" else "false"
                if (userID.isNotEmpty()) {
                    connectFlags["TJC_OPTION_USER_ID"] = userID
                }

                // Both debug flags are set before connecting, so the connect call logs according
                // to the same setting.
                onDebugModeChanged(settings.debugMode)

                Tapjoy.connect(
                    context,
                    appID,
                    connectFlags,
                    this@TapjoyAdapter
                )
            }
        }
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        return TapjoyInterstitialAdapter(info.readSettings().getString("Id"))
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        return TapjoyInterstitialAdapter(info.readSettings().optString("Id"))
    }

    override fun initBidding(type: Int, info: NetworkInfo, size: AdSize?): BiddingUnit? {
        return info.readSettings().createBidding(info)
    }

    override fun onConnectSuccess() {
        onInitialized()
    }

    override fun onConnectFailure() {
        // A failed connect still ends initialization, but it passes an error message.
        onInitialized("Failed to connect")
    }

    override fun onDebugModeChanged(enabled: Boolean) {
        Tapjoy.setDebugEnabled(enabled)
        TapjoyLog.setDebugEnabled(enabled)
    }
}
