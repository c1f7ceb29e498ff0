/*
 * Exercises the Pangle adapter under Robolectric. Each test registers the adapter with the network
 * manager, drives a load or show through the shared helpers or a MediationAdRequest, and compares
 * the event names that the EventLog collects. Error mapping is checked a different way: the test
 * calls an agent's onError directly, waits until lastError is set, and then reads the state and
 * message the agent derived. SdkServices must be initialized before register is called, so both
 * steps run in the @Before method ahead of every test.
 */
package com.velvovik.adapters.pangle

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import ads.AdType
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.velvovik.EventLog
import com.velvovik.adapters.PangleAdapter
import com.velvovik.await
import com.velvovik.internal.mediation.MediationAdRequest
import com.velvovik.internal.mediation.UnitConfig
import com.velvovik.internal.services.SdkServices
import com.velvovik.loadAndShow
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.nativead.NativeAdView
import com.velvovik.showBanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import size.AdSize

@RunWith(RobolectricTestRunner::class)
class PangleTest {
    private val events = EventLog()
    private val adapter = PangleAdapter()
    /**
     * The single unit carries both the app id and the slot as JSON settings, and register reads
     * this same unit; the native test builds its own unit with a native flag instead.
     */
    private val units = listOf(UnitConfig("Pangle", settings = """{"appId":"app","Id":"slot"}"""))
    /**
     * This is a getter, so each read builds and sets up a new Activity instead of sharing one.
     */
    private val activity get() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun register() {
        SdkServices.initialize(RuntimeEnvironment.getApplication())
        SdkServices.getNetworkManager().register(adapter, units[0])
    }

    @Test
    fun interstitialLoadsAndShows() {
        loadAndShow(AdType.Interstitial, units, events)
        assertEquals(listOf("loaded", "shown", "closed"), events.events)
        assertTrue(adapter.isInitialized())
    }

    @Test
    fun rewardedLoadsShowsAndRewards() {
        loadAndShow(AdType.Rewarded, units, events)
        assertEquals(listOf("loaded", "shown", "reward", "closed"), events.events)
    }

    @Test
    fun bannerOfTheMediumSizeIsALeaderboardAndReportsClicks() {
        val view = showBanner(units, events, AdSize.MEDIUM)
        // MEDIUM yields a view 90 dp tall, and multiplying by density converts that to pixels: at
        // density 2.0, 90 × 2.0 = 180 px. Half a pixel of tolerance is allowed.
        assertEquals(90 * view.resources.displayMetrics.density, view.minimumHeight.toFloat(), 0.5f)
        view.performClick()
        await { events.has("clicked") }
    }

    @Test
    fun nativeBannerBindsTheAdAndItsMediaTakesClicks() {
        val native = listOf(UnitConfig("Pangle", settings = """{"Id":"slot","native":true}"""))
        val view = showBanner(native, events, AdSize.LARGE) as NativeAdView
        assertEquals("Stand-in title", view.headlineView.text)
        assertEquals("Install", view.callToActionView.text)
        // The icon arrives asynchronously, so the check polls until the first pixel of its bitmap
        // is gray.
        await { ((view.iconView as ImageView).drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == Color.GRAY }
        // Clicks are taken by the first child of the media view, not by the media view itself.
        view.mediaView.getChildAt(0).performClick()
        await { events.has("clicked") }
    }

    @Test
    fun biddingBidsTheLoadedPriceAndTheWonAgentShows() {
        val request = MediationAdRequest(AdType.Interstitial, emptyList(), events, bidding = units)
        request.load()
        await { events.has("loaded") }
        // Once the bid has loaded, the request floor equals the bid price of 1.5.
        assertEquals(1.5, request.requestFloor, 0.0)
        request.show(activity)
        await { events.has("shown") }
    }

    @Test
    fun sdkErrorsMapToMediationCodes() {
        // Each safe cast matches at most one concrete agent type, so only that agent receives
        // onError and the others are skipped. With no agent given, an interstitial agent is used.
        fun failWith(code: Int, agent: MediationAgent = PangleInterstitialAgent("slot")): MediationAgent {
            (agent as? PangleInterstitialAgent)?.onError(code, "message")
            (agent as? PangleRewardedAdAdapter)?.onError(code, "message")
            (agent as? PangleBannerAgent)?.onError(code, "message")
            (agent as? PangleNativeAdAdapter)?.onError(code, "message")
            // Error handling is asynchronous, and waiting for a non-empty lastError makes sure the
            // state is read only after it has been set.
            await { agent.lastError.isNotEmpty() }
            return agent
        }
        failWith(-16, PangleRewardedAdAdapter("slot")).let {
            assertEquals(33, it.state)
            assertEquals("message", it.lastError)
        }
        assertEquals(0, failWith(-11, PangleBannerAgent("slot")).state)
        assertEquals(32, failWith(-2, PangleNativeAdAdapter("slot")).state)
        assertEquals(32, failWith(602).state)
        assertEquals("Not initialized", failWith(10000).lastError)
        assertEquals(36, failWith(-5).state)
        assertEquals(36, failWith(40010).state)
        // For code 110 the state is 30 and the code is appended to the SDK message, unlike the
        // codes above, which keep the plain SDK text or get a fixed phrase.
        failWith(110).let {
            assertEquals(30, it.state)
            assertEquals("message Code: 110", it.lastError)
        }
        // A load callback that carries a null instance is reported as an error instead of a load.
        val lost = PangleInterstitialAgent("slot").apply { onAdLoaded(null as PAGInterstitialAd?) }
        await { lost.lastError == "Loaded but instance is lost" }
        val lostBanner = PangleBannerAgent("slot").apply { onAdLoaded(null as PAGBannerAd?) }
        await { lostBanner.lastError == "Loaded but instance is lost" }
    }

    @Test
    fun appIdIsVerified() {
        // The app id set through register in @Before passes verification.
        assertNull(adapter.verifyError)
        adapter.appID = ""
        assertEquals("App Id is empty", adapter.verifyError)
    }
}
