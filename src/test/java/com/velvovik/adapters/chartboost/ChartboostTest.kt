/*
 * Runs the Chartboost adapter under Robolectric through the shared load-and-show helpers. Each
 * test registers the adapter with a unit that carries the app ID, the app signature and the
 * location Default under Id. The flow tests check the ordered event names for interstitial,
 * rewarded and banner ads, and one test checks that a unit without a location fails. Cache errors
 * are injected through each adapter's onAdLoaded callback with a built CacheError, and the
 * resulting state, error text and session ID are checked. Credential checks cover an empty
 * signature and an empty app ID.
 */
package com.velvovik.adapters.chartboost

import ads.AdType
import com.chartboost.sdk.Mediation
import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent
import com.velvovik.EventLog
import com.velvovik.adapters.ChartboostAdapter
import com.velvovik.await
import com.velvovik.internal.mediation.MediationAdRequest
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
class ChartboostTest {
    private val events = EventLog()
    private val adapter = ChartboostAdapter()
    /**
     * Id is the Chartboost location. The app ID and signature are read when the adapter is
     * registered.
     */
    private val units = listOf(UnitConfig("Chartboost",
        settings = """{"appId":"app","appSignature":"signature","Id":"Default"}"""))

    @Before
    fun register() {
        SdkServices.initialize(RuntimeEnvironment.getApplication())
        SdkServices.getNetworkManager().register(adapter, units[0])
    }

    @Test
    fun interstitialLoadsAndShows() {
        loadAndShow(AdType.Interstitial, units, events)
        assertEquals(listOf("loaded", "shown", "closed"), events.events)
        // The adapter counts as initialized only after a load has gone through it.
        assertTrue(adapter.isInitialized())
    }

    @Test
    fun rewardedLoadsShowsAndRewards() {
        loadAndShow(AdType.Rewarded, units, events)
        assertEquals(listOf("loaded", "shown", "reward", "closed"), events.events)
    }

    @Test
    fun bannerShowsOnPresentAndReportsClicks() {
        (showBanner(units, events, AdSize.MEDIUM) as Banner).performClick()
        await { events.has("clicked") }
    }

    @Test
    fun unitWithoutLocationFails() {
        // Empty settings give no location, so the load ends with a single No Fill failure and no
        // other event.
        MediationAdRequest(AdType.Interstitial, listOf(UnitConfig("Chartboost", settings = "{}")), events).load()
        await { events.events.isNotEmpty() }
        assertEquals(listOf("failed: No Fill"), events.events)
    }

    @Test
    fun cacheErrorsMapToMediationCodes() {
        // This Mediation object is handed to every agent that the error test builds.
        val mediation = Mediation("test", "1")
        // The helper wraps the code and an optional exception in a CacheError and passes it as the
        // error argument of onAdLoaded. Fullscreen adapters and the banner adapter each get their
        // own cast, and the helper waits until the agent records an error.
        fun failWith(code: CacheError.Code, exception: Exception? = null,
                     agent: MediationAgent = ChartboostInterstitialAdapter("Default", mediation)): MediationAgent {
            val error = CacheError(code, exception)
            (agent as? ChartboostFullscreenAdapter)?.onAdLoaded(CacheEvent("ad"), error)
            (agent as? ChartboostBannerAdapter)?.onAdLoaded(CacheEvent("ad"), error)
            await { agent.lastError.isNotEmpty() }
            return agent
        }
        // The rewarded adapter has to be a ChartboostFullscreenAdapter for the first cast to reach
        // it; otherwise the await never ends.
        failWith(CacheError.Code.NO_AD_FOUND, agent = ChartboostRewardedAdapter("Default", mediation)).let {
            assertEquals(33, it.state)
            assertEquals("No fill", it.lastError)
        }
        failWith(CacheError.Code.INTERNET_UNAVAILABLE).let {
            assertEquals(32, it.state)
            assertEquals("INTERNET_UNAVAILABLE", it.lastError)
        }
        failWith(CacheError.Code.BANNER_DISABLED, agent = ChartboostBannerAdapter("Default", mediation)).let {
            assertEquals(36, it.state)
            assertEquals("Disabled banner format", it.lastError)
            // The session ID comes from the CacheEvent's ad ID, so it is set even when the load
            // fails.
            assertEquals("ad", it.getSessionId())
        }
        // For INTERNAL, a message on the exception replaces the fixed text. Without an exception,
        // the fixed country message is used.
        assertEquals("boom", failWith(CacheError.Code.INTERNAL, Exception("boom")).lastError)
        assertEquals("Current country not supported", failWith(CacheError.Code.INTERNAL).lastError)
        // An unmapped code gives state 30 and text that joins the code name with the exception,
        // printed as null when none was given.
        failWith(CacheError.Code.SESSION_NOT_STARTED).let {
            assertEquals(30, it.state)
            assertEquals("SESSION_NOT_STARTED null", it.lastError)
        }
    }

    @Test
    fun appIdAndSignatureAreVerified() {
        // An empty signature is reported while the app ID is still set. Once both are empty, the
        // app ID message wins, so the app ID is checked first.
        assertNull(adapter.verifyError)
        adapter.appSignature = ""
        assertEquals("App Signature is empty", adapter.verifyError)
        adapter.appID = ""
        assertEquals("App Id is empty", adapter.verifyError)
    }
}
