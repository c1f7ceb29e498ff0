/*
 * Runs one consent flow at a time. mergeFlowSettings merges a pending ConsentFlow from settings,
 * and onDataLoaded consumes it once and posts showFlow to the main thread; showFlow can also be
 * called directly. showFlow picks a platform and stores it in platform, and each later result
 * comes back through onPlatformStatus. finishFlow clears the state and reports from a worker
 * thread, and reportStatus hands the code to the listener on the main thread.
 */
package com.velvovik.internal.consent

import android.util.Log
import com.velvovik.internal.AdRequest
import com.velvovik.internal.ConsentData
import com.velvovik.internal.impl.ConsentFlowBuilder
import com.velvovik.internal.services.SdkServices
import com.velvovik.sdk.base.AdThreads
import com.google.android.ump.UserMessagingPlatform
import t0.ConsentFlow

class ConsentManager : AdRequest {
    var statusPending = false
    /**
     * Holds pending auto-present settings. It becomes null once onDataLoaded or showFlow consumes
     * it, or when auto present is turned off, so later data loads present nothing.
     */
    var flow: ConsentFlow? = ConsentFlow()

    /**
     * Non-null only while a flow runs; while it is set, showFlow refuses a second flow with 13.
     */
    var platform: ConsentPlatform? = null

    var status: Int = 1

    override fun getTitle(): String {
        return "Consent Flow"
    }

    val isPresenting: Boolean
        get() = statusPending

    fun reportStatus(result: Int, listener: ConsentFlow.DismissListener?) {
        if (SdkServices.isLogEnabled()) {
            Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: " + "Status: " + when (result) {
                3 -> "obtained"
                4 -> "not required"
                5 -> "unavailable"
                12 -> "failed without UI Context"
                13 -> "failed due to another dialog already shown"
                else -> "failed internal"
            })
        }
        listener ?: return
        AdThreads.postMain {
            try {
                listener.onConsentFlowDismissed(result)
            } catch (t: Throwable) {
                Log.e("CAS.AI", "Consent Flow on dismiss listener error: " + t.javaClass.name, t)
            }
        }
    }

    fun onPlatformStatus(platform: ConsentPlatform, result: Int) {
        // A stale platform cannot finish the current flow, for example one whose delayed retry
        // fires after a new flow began.
        if (platform != this.platform) return

        // Cancelable flows, started with a caller-supplied Activity, end on the first result of
        // any kind.
        if (platform.cancelable) {
            finishFlow(result, platform.listener)
        } else {
            when (result) {
                // Activity destroyed: wait for the next one
                14 -> return
                // No UI context: retry on the same Activity later
                12 -> {
                    val activity = platform.activity
                    if (activity != null) {
                        // Retries after 500 ms, but only if this platform is still current and no
                        // lifecycle callback has swapped its Activity in the meantime. A null
                        // Activity falls through and finishes with 12.
                        AdThreads.postMainDelayed(500) {
                            if (this.platform == platform
                                && activity == platform.activity
                            ) {
                                platform.showOn(activity)
                            }
                        }
                        return
                    }
                }
            }
            finishFlow(result, platform.listener)
        }

        platform.activity = null
        platform.listener = null
    }

    fun mergeFlowSettings(builder: ConsentFlowBuilder) {
        val current = flow ?: return
        val new = builder.consentFlow ?: return
        if (new.autoPresent) {
            if (new.listener != null) {
                current.listener = new.listener
            }
            if (new.activity != null) {
                current.activity = new.activity
            }
            if (new.title != null) {
                current.title = new.title
            }
        } else {
            if (SdkServices.isLogEnabled()) {
                Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Auto present disabled")
            }
            flow = null
        }
    }

    fun onDataLoaded(data: ConsentData) {
        status = data.consentStatus
        val flow = flow ?: return
        // Cleared before the autoPresent check, so the flow is used up even when it presents
        // nothing.
        this.flow = null
        if (!flow.autoPresent) return

        // With status 0 no UI runs: the listener gets 5 when privacy().isConsentRequired() is true
        // and 4 otherwise.
        if (status == 0) {
            reportStatus(
                if (SdkServices.privacy().isConsentRequired()) {
                    5
                } else 4, flow.listener
            )
        } else {
            if (SdkServices.isLogEnabled()) {
                Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Presented automatically")
            }
            statusPending = true
            AdThreads.postMain {
                showFlow(flow, forceShow = false)
            }
        }
    }

    fun showFlow(flow: ConsentFlow, forceShow: Boolean) {
        this.flow = null
        if (platform != null) {
            reportStatus(13, flow.listener)
            return
        }
        if (status == 0) {
            // Clears the manager state and notifies SdkServices with no listener, while the flow's
            // own listener gets the direct report below.
            finishFlow(5, null)
            reportStatus(
                if (SdkServices.privacy().isConsentRequired()) {
                    5
                } else 4, flow.listener
            )
            return
        }
        val flowActivity = flow.activity
        val activity = flowActivity ?: SdkServices.applicationState().activityOrNull
        val cancelable = flowActivity != null

        if (flowActivity != null) SdkServices.setCurrentActivity(flowActivity)
        val context = activity?.applicationContext ?: SdkServices.applicationState().contextOrNull
        if (context == null) {
            finishFlow(12, null)
            reportStatus(12, flow.listener)
            return
        }

        statusPending = true
        val umpAvailable = try {
            // Referencing the class literal throws if the UMP library is not on the classpath, and
            // the catch turns that into false.
            UserMessagingPlatform::class.java
            true
        } catch (e: Throwable) {
            false
        }
        var platform: ConsentPlatform? = null
        if (umpAvailable) {
            // UMP is tried only for status 2 or when TCF vendor consents are already stored; if
            // creation throws, platform stays null.
            if (status == 2 || ConsentPreferences.hasVendorConsents) {
                if (SdkServices.isLogEnabled()) {
                    Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Google User Messaging platform")
                }
                try {
                    platform = ConsentDialogFactory.createPlatform(context)
                } catch (e: Exception) {
                    // Falls back to the simple platform below
                }
            }
        }
        if (platform == null) {
            if (SdkServices.isLogEnabled()) {
                Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Simple GDPR platform")
            }
            platform = InteractiveConsentPlatform()
        }
        platform.forceShow = forceShow
        platform.listener = flow.listener
        platform.title = flow.title
        platform.activity = activity
        platform.cancelable = cancelable
        // Stored before resolveStatus so that a synchronous reportResult passes the identity check
        // in onPlatformStatus.
        this.platform = platform

        val localResult = platform.resolveStatus()
        // 0 means UI is needed, so run() is posted to the main thread; any other value ends the
        // flow through onPlatformStatus.
        if (localResult == 0) {
            AdThreads.postMain(platform)
        } else {
            platform.reportResult(localResult)
        }
    }

    fun finishFlow(result: Int, listener: ConsentFlow.DismissListener?) {
        platform = null
        statusPending = false
        // privacy().mapStatus maps the result before the listener sees it.
        AdThreads.postWorker {
            statusPending = false
            reportStatus(SdkServices.privacy().mapStatus(result), listener)
            SdkServices.onConsentFlowFinished()
        }
    }
}
