/*
 * Drives the Unity Ads adapter through full-screen and banner loads, error mapping and show
 * failures. A @Before step initializes SdkServices and registers the adapter with one unit. The
 * tests then load through MediationAdRequest or call the agents' SDK callbacks directly, and read
 * the EventLog or the agent's state and lastError. Some tests rely on a started Activity, so one
 * is built lazily and shared within a single test.
 */
package com.velvovik.adapters.unity

import android.app.Activity
import ads.AdType
import com.unity3d.ads.UnityAds.UnityAdsLoadError
import com.unity3d.ads.UnityAds.UnityAdsShowError
import com.unity3d.services.banners.BannerErrorCode
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.velvovik.EventLog
import com.velvovik.adapters.UnityAdsAdapter
import com.velvovik.await
import com.velvovik.internal.content.BaseContentWrapper
import com.velvovik.internal.mediation.MediationAdRequest
import com.velvovik.internal.mediation.UnitConfig
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.MediationAgent
import com.velvovik.showBanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import size.AdSize
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UnityAdsTest {
    private val events = EventLog()
    private val adapter = UnityAdsAdapter()
    private val units = listOf(UnitConfig("Unity", settings = """{"appId":"1234567","Id":"video"}"""))
    /**
     * The Activity is built lazily, on first use, so each test decides whether it exists before
     * the load, and later reads return the same instance.
     */
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun register() {
        SdkServices.initialize(RuntimeEnvironment.getApplication())
        SdkServices.getNetworkManager().register(adapter, units[0])
    }

    @Test
    fun fullScreenAdsLoadShowCompleteAndClose() {
        // Each ad type gets its own EventLog so that its sequence is compared on its own, while
        // the request setup and the adapter stay shared.
        for (type in listOf(AdType.Interstitial, AdType.Rewarded)) {
            val log = EventLog()
            val request = MediationAdRequest(type, units, log)
            request.load()
            await { log.has("loaded") }
            request.show(activity)
            await { log.has("shown") }
            ShadowSystemClock.advanceBy(Duration.ofMillis(200))
            await { log.has("closed") }
            assertEquals(listOfNotNull("loaded", "shown", "reward".takeIf { type == AdType.Rewarded }, "closed"), log.events)
        }
        assertTrue(adapter.isInitialized())
    }

    @Test
    fun bannerViewIsShownAndClicked() {
        // The banner view is made on the current Activity, so one is started before the load.
        activity
        (showBanner(units, events, AdSize.LARGE) as BannerView).performClick()
        await { events.has("clicked") }
        // Between the load and the click, the banner reports a revenue of 0.0.
        assertEquals(listOf("loaded", "revenue 0.0", "clicked"), events.events)
    }

    @Test
    fun sdkErrorsMapToMediationCodes() {
        fun failed(agent: MediationAgent): MediationAgent {
            await { agent.lastError.isNotEmpty() }
            return agent
        }
        // Feeds a load failure into a new full-screen agent; the error may be null.
        fun load(error: UnityAdsLoadError?) = failed(UnityFullscreenAdapter("video").apply {
            onUnityAdsFailedToLoad("video", error, "sdk message")
        })
        // Banner failures pass a null view, and only the error info varies between calls.
        fun banner(info: BannerErrorInfo?) = failed(UnityBannerAdapter("video").apply {
            onBannerFailedToLoad(null, info)
        })
        assertEquals(33, load(UnityAdsLoadError.NO_FILL).state)
        load(UnityAdsLoadError.INVALID_ARGUMENT).let {
            assertEquals(36, it.state)
            assertEquals("sdk message", it.lastError)
        }
        load(UnityAdsLoadError.INITIALIZE_FAILED).let {
            assertEquals("Not initialized", it.lastError)
            // A failed initialization sets a retry delay that lies somewhere from 60000 to 120000
            // ms rather than at one fixed value.
            assertTrue(it.remainingRetryMs in 60000..120000)
        }
        assertEquals(32, load(UnityAdsLoadError.TIMEOUT).state)
        // A null load error falls back to state 30 and keeps the SDK's message.
        assertEquals(30 to "sdk message", load(null).let { it.state to it.lastError })
        assertEquals(33, banner(BannerErrorInfo("none", BannerErrorCode.NO_FILL)).state)
        assertEquals("Unknown error", banner(null).lastError)
        assertEquals("banner message", banner(BannerErrorInfo("banner message", null)).lastError)
    }

    @Test
    fun onlyThisPlacementsReportedShowFailuresReachTheApp() {
        val agent = UnityFullscreenAdapter("video")
        val content = BaseContentWrapper(events)
        agent.setContentListener(content)
        // This failure is for another placement, so it is dropped.
        agent.onUnityAdsShowFailure("other", UnityAdsShowError.NOT_READY, "not loaded")
        // This placement's timeout, its internal error and the NOT_READY failure worded "Show
        // Invocation Timeout" add no events either; the expected list shows that only the plain
        // NOT_READY failure reaches the app.
        agent.onUnityAdsShowFailure("video", UnityAdsShowError.TIMEOUT, "late")
        agent.onUnityAdsShowFailure("video", UnityAdsShowError.INTERNAL_ERROR, "broken")
        agent.onUnityAdsShowFailure("video", UnityAdsShowError.NOT_READY, "Show Invocation Timeout")
        agent.onUnityAdsShowFailure("video", UnityAdsShowError.NOT_READY, "not loaded")
        await { events.events.isNotEmpty() }
        agent.setContentListener(content)
        // Showing on a finishing Activity fails before the SDK is asked, with a message of its
        // own.
        activity.finish()
        agent.showAd(activity)
        await { events.events.size == 2 }
        assertEquals(listOf("show failed: NOT_READY not loaded",
            "show failed: Target activity is finishing"), events.events)
    }

    @Test
    fun failedInitializationFailsTheLoad() {
        // The app id is replaced before the load, so initialization runs with "game" and fails;
        // the request then ends in No Fill while the adapter keeps the initialization message.
        adapter.appID = "game"
        MediationAdRequest(AdType.Interstitial, units, events).load()
        await { events.has("failed: No Fill") }
        assertEquals("Invalid game id: game", adapter.errorMessage)
    }

    @Test
    fun gameIdIsRequired() {
        assertEquals(null, adapter.verifyError)
        adapter.appID = ""
        assertEquals("Game Id is empty", adapter.verifyError)
    }
}
