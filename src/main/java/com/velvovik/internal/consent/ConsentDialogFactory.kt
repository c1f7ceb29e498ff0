/*
 * Builds the consent dialog, preferring a material bottom sheet set up through reflection and
 * falling back to ConsentFallbackDialog when that path throws. It also creates the UMP-backed
 * consent platform. Both dialog paths apply the same settings: not cancelable, the consent_dialog
 * layout, dragging off and behavior state 3.
 */
package com.velvovik.internal.consent

import android.app.Dialog
import android.content.Context
import androidx.annotation.DoNotInline
import com.velvovik.sdk.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog

object ConsentDialogFactory {

    fun createDialog(context: Context): Dialog {
        // Any Throwable from the reflective path lands in the catch, including a missing class, a
        // missing method or a null behavior hitting the !! below, so a partly built bottom sheet
        // is dropped.
        return try {
            createBottomSheet(context)
        } catch (e: Throwable) {
            ConsentFallbackDialog(context).apply {
                setCancelable(false)
                isPersistent = true
                setContentView(R.layout.consent_dialog)
                behavior().isDraggable = false
                // This is the same state value the reflective path passes to setState.
                behavior().state = 3
            }
        }
    }

    @DoNotInline
    fun createPlatform(context: Context): ConsentPlatform {
        return UmpConsentPlatform(context)
    }

    fun createBottomSheet(context: Context): Dialog {
        val dialog = BottomSheetDialog::class.java.getConstructor(Context::class.java)
            .newInstance(context) as Dialog
        BottomSheetDialog::class.java.getMethod("setCancelable", Boolean::class.java)
            .invoke(dialog, false)
        BottomSheetDialog::class.java.getMethod("setDismissWithAnimation", Boolean::class.java)
            .invoke(dialog, true)
        BottomSheetDialog::class.java.getMethod("setContentView", Int::class.java)
            .invoke(dialog, R.layout.consent_dialog)

        val behavior = BottomSheetDialog::class.java.getMethod("getBehavior").invoke(dialog)!!
        behavior::class.java.getMethod("setDraggable", Boolean::class.java)
            .invoke(behavior, false)
        // 3 is the expanded state
        behavior::class.java.getMethod("setState", Int::class.java)
            .invoke(behavior, 3)
        return dialog
    }
}
