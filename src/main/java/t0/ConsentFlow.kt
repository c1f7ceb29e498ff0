/*
 * Carries the options of one consent flow to the consent manager, which reads the listener,
 * Activity, title and autoPresent. show passes this object with forceShow set. autoPresent
 * defaults to true, so a flow presents itself when its data loads unless told otherwise.
 */
package t0

import android.app.Activity
import com.velvovik.internal.services.SdkServices

/**
 * The consent flow of an app: the listener that hears its result, the Activity and title that it
 * shows with, and whether it is presented by itself once the consent data loads.
 */
class ConsentFlow(var autoPresent: Boolean = true) {
    var listener: DismissListener? = null

    /**
     * With an Activity the flow ends on any result; without one it uses the resumed Activity and
     * waits for one.
     */
    var activity: Activity? = null

    var title: String? = null

    /**
     * Shows the flow now, even where consent was given before.
     */
    fun show() = SdkServices.consentManager().showFlow(this, forceShow = true)

    /**
     * Hears the status that ends the flow, on the main thread.
     */
    fun interface DismissListener {
        fun onConsentFlowDismissed(status: Int)
    }
}
