/*
 * Pins a plain Dialog to the bottom of its window each time it starts, and stretches it to full
 * width when its Behavior holds state 3, the state it starts with. Cancelling is blocked while
 * isPersistent is set, so callers configure the Behavior and the flag before show.
 */
package com.velvovik.internal.consent

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

/**
 * The consent dialog where Material's bottom sheet can't be made: a plain Dialog at the bottom of
 * the window that takes the same setup.
 */
class ConsentFallbackDialog(context: Context) : Dialog(context) {
    /**
     * A persistent dialog is never cancelled, not even by [cancel]: only a choice dismisses it.
     */
    var isPersistent = false

    private val behavior = Behavior()

    fun behavior(): Behavior = behavior

    override fun cancel() {
        // Back presses and touches outside go through cancel, so a persistent dialog ignores them
        // too.
        if (!isPersistent) super.cancel()
    }

    override fun onStart() {
        super.onStart()
        window?.setGravity(Gravity.BOTTOM)
        // Expanded, the sheet takes the full width
        if (behavior.state == 3) window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    /**
     * The sheet settings. A plain dialog can't be dragged whatever [isDraggable] says.
     */
    class Behavior {
        var isDraggable = false
        var state = 3
    }
}
