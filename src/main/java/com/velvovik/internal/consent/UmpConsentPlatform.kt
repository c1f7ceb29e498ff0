/*
 * Runs the consent flow on Google's User Messaging Platform. The manager calls resolveStatus
 * first. If UI is needed, run() reaches showOn, which requests a consent info update; the success
 * callback loads a form, and the load callback shows it on the current Activity. Dismissing the
 * form either reports 3 or runs the info checks again, and each outcome goes to
 * ConsentManager.onPlatformStatus as a result code. Network and timeout errors are retried only
 * for non-cancelable flows.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.content.Context
import android.util.Log
import com.velvovik.internal.services.SdkServices
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener
import config.DefaultSettings

class UmpConsentPlatform(context: Context) : ConsentPlatform(),
    OnConsentFormLoadSuccessListener, OnConsentFormLoadFailureListener,
    OnConsentInfoUpdateSuccessListener, OnConsentInfoUpdateFailureListener,
    OnConsentFormDismissedListener {

    val consentInfo: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)
    /**
     * Holds a loaded form that has not been shown yet. showOn reuses it instead of requesting a
     * new update, and showForm clears it right before showing, so each form is shown once.
     */
    var form: ConsentForm? = null

    fun shouldRetry(error: FormError): Boolean {
        // Errors are logged whether or not logging is enabled.
        Log.println(Log.ERROR, "CAS.AI", "Consent Flow: " + error.message)
        // Retry on network error (2) or timeout (4)
        if (!cancelable && (error.errorCode == 2 || error.errorCode == 4)) {
            return true
        }
        SdkServices.consentManager().onPlatformStatus(this, 10)
        return false
    }

    override fun onConsentFormLoadFailure(error: FormError) {
        if (shouldRetry(error)) {
            // Runs the status checks again, which load a new form if consent is still needed.
            onConsentInfoUpdateSuccess()
        }
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        if (shouldRetry(error)) {
            // Without an Activity the update is not requested again, and no result is reported
            // here.
            val activitySafe = activity ?: return
            requestUpdate(activitySafe)
        }
    }

    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        this.form = form
        showForm(form, activity)
    }

    /**
     * Only when the show is not forced can a stored OBTAINED or NOT_REQUIRED status end the flow
     * without UI (result 3 or 4). A result of 0 means present.
     */
    override fun resolveStatus(): Int {
        val consentStatus = consentInfo.consentStatus
        if (!forceShow) {
            if (consentStatus == ConsentInformation.ConsentStatus.OBTAINED)  {
                return 3
            }
            if (consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                return 4
            }
        }
        return 0
    }

    override fun showOn(activity: Activity) {
        val formSafe = this.form
        if (formSafe != null) {
            showForm(formSafe, activity)
        } else {
            requestUpdate(activity)
        }
    }

    fun showForm(form: ConsentForm, activity: Activity?) {
        // Example: in a non-cancelable flow whose Activity has a null window, this reports 12, the
        // manager calls showOn again after 500 ms, and the cached form is shown then.
        if (activity == null) {
            if (SdkServices.isLogEnabled()) {
                Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Required Activity context to shown")
            }
            SdkServices.consentManager().onPlatformStatus(this, 12)
        } else if (activity.window == null) {
            if (SdkServices.isLogEnabled()) {
                Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Cannot be shown on Activity with null windows")
            }
            SdkServices.consentManager().onPlatformStatus(this, 12)
        } else if (activity.isDestroyed) {
            SdkServices.consentManager().onPlatformStatus(this, 14)
        } else {
            this.form = null
            form.show(activity, this)
        }
    }

    override fun onConsentFormDismissed(error: FormError?) {
        if (error != null) {
            // This error returns without reporting, which leaves the platform current so the
            // Activity-destroyed handling can move it.
            if ("Activity is destroyed." == error.message) return
            Log.println(Log.ERROR, "CAS.AI", "Consent Flow: Dismissed with error: ${error.message}")
        }
        if (consentInfo.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            // Clearing forceShow lets later checks end on OBTAINED instead of showing the form
            // again.
            forceShow = false
            SdkServices.consentManager().onPlatformStatus(this, 3)
        } else {
            onConsentInfoUpdateSuccess()
        }
    }

    /**
     * The checks run in order. NOT_REQUIRED gives 4, no available form gives 5, and existing
     * consent gives 3 unless a forced show presents the form.
     */
    override fun onConsentInfoUpdateSuccess() {
        val consentStatus = consentInfo.consentStatus
        if (consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            SdkServices.consentManager().onPlatformStatus(this, 4)
            return
        }
        if (!consentInfo.isConsentFormAvailable) {
            SdkServices.consentManager().onPlatformStatus(this, 5)
            return
        }
        if (!forceShow && consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            SdkServices.consentManager().onPlatformStatus(this, 3)
            return
        }

        UserMessagingPlatform.loadConsentForm(SdkServices.applicationState().context, this, this)
    }

    fun requestUpdate(activity: Activity) {
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(SdkServices.privacy().taggedAudience == 1)

        val testDevices = DefaultSettings.settings.testDeviceIds
        // Debug settings are built only in test mode or when test device ids are configured;
        // otherwise null is passed. They force EEA geography, and setForceTesting follows the test
        // mode flag.
        val debugSettings = if (!SdkServices.isTestMode() && testDevices.isEmpty()) {
            null
        } else {
            val debugBuilder = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .setForceTesting(SdkServices.isTestMode())
            for (deviceId in testDevices) {
                debugBuilder.addTestDeviceHashedId(deviceId)
            }
            debugBuilder.build()
        }
        params.setConsentDebugSettings(debugSettings)
        consentInfo.requestConsentInfoUpdate(activity, params.build(), this, this)
    }
}
