/*
 * Holds the shared state and lifecycle handling for consent platforms. ConsentManager sets the
 * fields, then run() presents through showOn on the stored Activity, and results return through
 * reportResult to ConsentManager.onPlatformStatus. A cancelable platform fails with 12 when it has
 * no usable Activity. A non-cancelable one waits, and the lifecycle callbacks move it to new
 * Activities.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.util.Log
import com.velvovik.internal.content.AdContentHolder
import com.velvovik.internal.services.SdkServices
import t0.ConsentFlow

abstract class ConsentPlatform : Runnable {

    var forceShow = false
    var listener: ConsentFlow.DismissListener? = null
    var activity: Activity? = null
    var title: String? = null
    var cancelable: Boolean = false

    abstract fun resolveStatus(): Int

    abstract fun showOn(activity: Activity)


    open fun reportResult(result: Int) {
        SdkServices.consentManager().onPlatformStatus(this, result)
    }

    fun onActivityResumed(activity: Activity) {
        // Only non-cancelable flows follow newly resumed Activities; resuming the same Activity
        // again does not present again.
        if (cancelable) return
        if (activity != this.activity) {
            this.activity = activity
            run()
        }
    }

    fun onActivityDestroyed(activity: Activity) {
        if (activity == this.activity) {
            // For a non-cancelable flow, 14 makes onPlatformStatus return without finishing, so
            // the flow moves to the current Activity if a different one exists.
            reportResult(14)
            val next = SdkServices.applicationState().activityOrNull
            if (next != null && activity != next) {
                this.activity = next
                run()
            }
        }
    }

    override fun run() {
        val activitySafe = activity
        if (activitySafe == null || activitySafe.isFinishing) {
            if (cancelable) {
                reportResult(12)
                return
            }
            if (SdkServices.isLogEnabled()) {
                Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Waiting for the Activity")
            }
            return
        }
        // Do not cover a shown ad
        if (!cancelable
            && (AdContentHolder.currentAd() != null
                    || activitySafe.javaClass.name == "com.google.android.gms.ads.AdActivity")
        ) return

        if (SdkServices.isLogEnabled()) {
            Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: " + "Present on: " + activitySafe.javaClass.name)
        }
        showOn(activitySafe)
    }
}
