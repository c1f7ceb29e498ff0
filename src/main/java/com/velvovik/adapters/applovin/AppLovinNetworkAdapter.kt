/*
 * Sets up the AppLovin SDK for mediation and builds banner, interstitial and rewarded agents that
 * share one SDK instance. initMain must run first. It pushes privacy choices, builds settings,
 * creates the SDK, applies internal settings and targeting, and finally starts initialization with
 * this as listener. onSdkInitialized then reports onInitialized. The agent factories and the debug
 * and mute callbacks read the lateinit sdk, so calling them before initMain throws.
 */
package com.velvovik.adapters.applovin

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.sdk.AppLovinGender
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkSettings
import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.ViewMediationAgent
import config.DefaultSettings
import size.AdSize
import java.util.Calendar
import kotlin.reflect.KClass

open class AppLovinNetworkAdapter(net: String) : AdNetworkAdapter(net),
    AppLovinSdk.SdkInitializationListener {

    lateinit var sdk: AppLovinSdk

    override val networkClass: KClass<*>
        get() = AppLovinFullscreenActivity::class

    override val requiredVersion: String
        get() = "11.11.2"

    override val verifyError: String?
        get() {
            // An empty id and an id whose length is not 86 give different messages. Null means the
            // id passes.
            if (appID.isEmpty()) {
                return "AppId is empty"
            }
            if (appID.length != 86) {
                return "AppId is invalid"
            }
            return null
        }

    override val adapterVersion: String
        get() = "11.11.2.0"

    override val versionAndVerify: String
        get() = AppLovinSdk.VERSION

    override fun initMain() {
        // Non-empty init ad unit ids select the activity context, add the ids to the settings, and
        // set the provider name "max". Otherwise the plain context and "cas" are used.
        val useMaxParams = AppLovinInternals.getInitAdUnitIds().isNotEmpty()
        val context = if (useMaxParams) contextService.activity else contextService.context
        val hasUserConsent = privacySettings.hasUserConsent("AppLovin")
        // Each privacy flag is pushed only when privacySettings gives a non-null answer, so an
        // unknown choice leaves the SDK's setting untouched.
        if (hasUserConsent != null) {
            AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, context)
        }

        val doNotSell = privacySettings.isDoNotSell("AppLovin")
        if (doNotSell != null) {
            AppLovinPrivacySettings.setDoNotSell(doNotSell, context)
        }

        val isAgeRestrictedUser = privacySettings.isAgeRestrictedUser("AppLovin")
        if (isAgeRestrictedUser != null) {
            AppLovinPrivacySettings.setIsAgeRestrictedUser(isAgeRestrictedUser, context)
        }

        val sdkSettings = AppLovinSdkSettings(context)
        sdkSettings.isMuted = settings.mutedAdSounds
        if (settings.debugMode) {
            sdkSettings.setVerboseLogging(true)
        }
        if (useMaxParams) {
            sdkSettings.setInitializationAdUnitIds(AppLovinInternals.getInitAdUnitIds())
        }
        sdkSettings.isCreativeDebuggerEnabled = false

        // The instance is stored before the internal and targeting steps, which use it.
        val sdk = AppLovinSdk.getInstance(appID, sdkSettings, context)
        this.sdk = sdk
        sdk.setMediationProvider(if (useMaxParams) "max" else "cas")
        if (userID.isNotEmpty()) {
            sdk.userIdentifier = userID
        }
        // If the reflective internal settings fail, a warning is logged and init continues with
        // default internals.
        try {
            with(AppLovinInternals) { sdk.initInternalSettings() }
        } catch (e: Throwable) {
            warning(e.toString())
        }

        val targetingData = sdk.targetingData
        val targeting = DefaultSettings.targeting
        // 1 maps to male and 2 to female. Any other value leaves gender unset.
        when (targeting.gender) {
            1 -> targetingData.gender = AppLovinGender.MALE
            2 -> targetingData.gender = AppLovinGender.FEMALE
            else -> {}
        }
        try {
            if (targeting.age > 0) {
                // The birth year is estimated as the current year minus the age, so an age of 30
                // gives the year 30 before the current one. An age of 0 or less is skipped.
                targetingData.yearOfBirth = Calendar.getInstance()[Calendar.YEAR] - targeting.age
            }
        } catch (e: Throwable) {
            warning(e.toString())
        }

        // This must be the last step, so that every setting above is in place before the SDK
        // starts.
        sdk.initializeSdk(this)
    }

    override fun initBanner(info: NetworkInfo, size: AdSize): ViewMediationAgent {
        // Each factory reads the zone from the "Id" setting. A missing Id comes through optString
        // as an empty placement, which the agents load without a zone.
        return AppLovinBanner(info.readSettings().optString("Id"), sdk)
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        return AppLovinInterstitial(info.readSettings().optString("Id"), sdk)
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        return AppLovinRewarded(info.readSettings().optString("Id"), sdk)
    }

    override fun onDebugModeChanged(enabled: Boolean) {
        // These callbacks change the live SDK settings, so they rely on initMain having assigned
        // sdk.
        sdk.settings.setVerboseLogging(enabled)
    }

    override fun onMuteAdSoundsChanged(muted: Boolean) {
        sdk.settings.isMuted = muted
    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration?) {
        onInitialized()
    }
}
