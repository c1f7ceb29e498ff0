/*
 * Tests NativeContent.createNativeView, which builds a NativeAdView from the assets of a content
 * object and binds it to a ViewMediationAgent. The Content fake records the view passed to
 * prepareView and whether destroy ran. It can also throw from prepareView to test the failure
 * path. Each bind initializes SdkServices, builds the view for a size and stores it as the agent's
 * adView.
 */
package com.velvovik.mediation

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.velvovik.await
import com.velvovik.internal.services.SdkServices
import com.velvovik.sdk.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import size.AdSize
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NativeContentTest {

    /** A native banner agent as a network would write it: its view is the bound native content. */
    private class NativeAgent : ViewMediationAgent("native") {
        /**
         * A plain mutable property, so that bind can store the created view on the agent.
         */
        override var adView: View? = null
    }

    private class Content(private val fail: Boolean = false) : NativeContent() {
        var prepared: NativeAdView? = null
        var destroyed = false

        override fun prepareView(view: NativeAdView) {
            // Throwing here is expected to make createNativeView destroy the content, give no view
            // and fail the agent with this message.
            if (fail) throw IllegalStateException("The ad may have already been destroyed")
            prepared = view
        }

        override fun destroy() {
            destroyed = true
        }
    }

    private fun bind(content: Content, size: AdSize = AdSize.LARGE): Pair<NativeAgent, View?> {
        SdkServices.initialize(RuntimeEnvironment.getApplication())
        val agent = NativeAgent()
        agent.adView = content.createNativeView(agent, size)
        return agent to agent.adView
    }

    @Test
    fun assetsAreBoundAndTheAgentLoads() {
        val content = Content().apply {
            title = "Title"
            body = "Body"
            callToAction = "Install"
            icon = ColorDrawable()
            cover = ColorDrawable()
        }
        val (agent, view) = bind(content)
        view as NativeAdView
        assertEquals("Title", view.headlineView.text)
        assertEquals("Body", view.bodyView.text)
        assertEquals("Install", view.callToActionView.text)
        assertEquals("Ad", view.adLabelView.text)
        assertNotNull((view.iconView as ImageView).drawable)
        assertTrue(view.mediaView.getChildAt(0) is ImageView)
        // No advertiser was set, so the view has no advertiser view.
        assertNull(view.advertiserView)
        // The headline and the call to action must be among the clickable views.
        assertTrue(view.clickableViews.containsAll(listOf(view.headlineView, view.callToActionView)))
        assertEquals(view, content.prepared)
        // The agent reaches state 3 only later than the bind call, so the state is awaited.
        await { agent.state == 3 }
        // A small banner shows no media.
        assertNull((bind(content, AdSize.SMALL).second as NativeAdView).mediaView)
    }

    @Test
    fun coverUriIsLoadedAndPrepareFailureFailsTheLoad() {
        val file = File.createTempFile("cover", ".png")
        // Writes a real 4 by 4 PNG so that the cover can be decoded from the file URI.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val (_, view) = bind(Content().apply { coverUri = Uri.fromFile(file) })
        val media = (view as NativeAdView).mediaView.getChildAt(0) as ImageView
        // The cover image arrives later than the view, so the drawable is awaited.
        await { media.drawable != null }

        val failing = Content(fail = true)
        val (agent, failed) = bind(failing)
        // A throwing prepareView gives no view, destroys the content and fails the agent with
        // state 30 and the thrown message.
        assertNull(failed)
        assertTrue(failing.destroyed)
        await { agent.state == 30 }
        assertEquals("The ad may have already been destroyed", agent.lastError)
    }
}
