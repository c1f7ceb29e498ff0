/*
 * Runs the Inneractive exchange adapter under Robolectric. The adapter is registered once with
 * only an app ID, and each test builds its own unit whose Id names a spot. Interstitial and
 * rewarded flows are checked by their ordered events, including the revenue value that is reported
 * between shown and closed. The banner test clicks the view bound inside the returned container.
 * Error mapping is tested by sending request failure codes, including null, straight to an agent's
 * RequestListener.
 */
package com.velvovik.adapters.exchange

import android.view.ViewGroup
import ads.AdType
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.velvovik.EventLog
import com.velvovik.adapters.InneractiveAdapter
import com.velvovik.await
import com.velvovik.internal.mediation.UnitConfig
import com.velvovik.internal.services.SdkServices
import com.velvovik.loadAndShow
import com.velvovik.mediation.MediationAgent
import com.velvovik.showBanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import size.AdSize

@RunWith(RobolectricTestRunner::class)
class InneractiveTest {
    private val events = EventLog()
    private val adapter = InneractiveAdapter()

    @Before
    fun register() {
        SdkServices.initialize(RuntimeEnvironment.getApplication())
        // The unit used for registration has no Id; spots come from each test's own units.
        SdkServices.getNetworkManager().register(adapter, UnitConfig("Inneractive", settings = """{"appId":"app"}"""))
    }

    /**
     * The spot name in Id picks the format that the test exercises.
     */
    private fun units(spot: String) = listOf(UnitConfig("Inneractive", settings = """{"Id":"$spot"}"""))

    @Test
    fun interstitialLoadsAndShows() {
        loadAndShow(AdType.Interstitial, units("interstitial"), events)
        // Revenue of 2.5 is reported after shown and before closed.
        assertEquals(listOf("loaded", "shown", "revenue 2.5", "closed"), events.events)
        assertTrue(adapter.isInitialized())
    }

    @Test
    fun rewardedLoadsShowsAndRewards() {
        loadAndShow(AdType.Rewarded, units("rewarded"), events)
        // The reward comes after revenue and before closed.
        assertEquals(listOf("loaded", "shown", "revenue 2.5", "reward", "closed"), events.events)
    }

    @Test
    fun bannerBindsItsViewWhichReportsRevenueAndClicks() {
        // The ad's own view is bound as the first child of the returned container.
        val container = showBanner(units("banner"), events, AdSize.SMALL) as ViewGroup
        // Revenue is reported for the banner without any show call, so the test waits for it
        // before clicking.
        await { events.has("revenue 2.5") }
        container.getChildAt(0).performClick()
        await { events.has("clicked") }
    }

    @Test
    fun requestErrorsMapToMediationCodes() {
        // Both agent classes implement RequestListener, so a failure is sent with a null ad spot.
        fun failWith(code: InneractiveErrorCode?, agent: MediationAgent = InneractiveFullscreenAdapter("spot", null)): MediationAgent {
            (agent as InneractiveAdSpot.RequestListener).onInneractiveFailedAdRequest(null, code)
            await { agent.lastError.isNotEmpty() }
            return agent
        }
        // A null code is treated as no fill and gets the same state 33 as NO_FILL on the banner
        // adapter.
        assertEquals(33, failWith(null).state)
        assertEquals(33, failWith(InneractiveErrorCode.NO_FILL, InneractiveBannerAdapter("spot", null)).state)
        failWith(InneractiveErrorCode.SPOT_DISABLED).let {
            assertEquals("SPOT_DISABLED", it.lastError)
            assertEquals(36, it.state)
        }
        // SDK_NOT_INITIALIZED_OR_CONFIG_ERROR is reported as Not initialized.
        assertEquals("Not initialized", failWith(InneractiveErrorCode.SDK_NOT_INITIALIZED_OR_CONFIG_ERROR).lastError)
        assertEquals(32, failWith(InneractiveErrorCode.CONNECTION_TIMEOUT).state)
        // SERVER_INVALID_RESPONSE has no specific mapping and falls back to state 30.
        assertEquals(30, failWith(InneractiveErrorCode.SERVER_INVALID_RESPONSE).state)
    }

    @Test
    fun appIdIsVerified() {
        assertNull(adapter.verifyError)
        adapter.appID = ""
        assertEquals("App Id is empty", adapter.verifyError)
    }
}
