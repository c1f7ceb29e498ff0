/*
 * Runs the simple consent dialog. resolveStatus decides whether any UI is needed; showOn fills the
 * title and wires both buttons to store the answer in the privacy settings and report the result.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.velvovik.internal.services.SdkServices
import com.velvovik.sdk.android.R

/**
 * The simple GDPR platform: a dialog on the Activity asks the user to accept or decline. The
 * answer becomes the user's consent in the privacy settings and ends the flow as obtained (3).
 */
class InteractiveConsentPlatform : ConsentPlatform() {

    /**
     * Only when the show is not forced does an answer given before end the flow without UI.
     */
    override fun resolveStatus(): Int {
        // 0 keeps the flow going to showOn; a stored false with forceShow off still ends at 3.
        return if (!forceShow && SdkServices.privacy().userConsent != null) 3 else 0
    }

    override fun showOn(activity: Activity) {
        val dialog = ConsentDialogFactory.createDialog(activity)
        title?.let { dialog.requireViewById<TextView>(R.id.title).text = it }
        for ((id, consent) in listOf(R.id.accept to true, R.id.decline to false)) {
            dialog.requireViewById<View>(id).setOnClickListener {
                SdkServices.privacy().userConsent = consent
                // The answer is stored and the dialog closed before the result is reported.
                dialog.dismiss()
                reportResult(3)
            }
        }
        dialog.show()
    }
}
