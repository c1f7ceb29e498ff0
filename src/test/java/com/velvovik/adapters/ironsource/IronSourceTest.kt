/*
 * Runs the IronSource adapter under Robolectric in two modes, LevelPlay and demand-only, chosen by
 * a flag in the unit settings. Setup registers the adapter and then builds a resumed Activity,
 * which the SDK needs in order to load and which the bidding test uses to show. Flow tests compare
 * the ordered events of each mode; only LevelPlay reports revenue. Error mapping is tested by
 * sending IronSourceError codes, or null, to either a LevelPlay interstitial agent or a shared
 * demand-only listener. The bidding test checks the revenue-based floor and that the winning agent
 * can still show.
 */
package com.velvovik.adapters.ironsource

import android.app.Activity
import android.os.Looper
import ads.AdType
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import com.velvovik.EventLog
import com.velvovik.adapters.IronSourceAdapter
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import size.AdSize

@RunWith(RobolectricTestRunner::class)
class IronSourceTest {
    private val events = EventLog()
    private val adapter = IronSourceAdapter()
    /**
     * Built in setup and used only to show the bidding request.
     */
    private lateinit var activity: Activity

    /**
     * The same app key and instance 7 serve both modes; only demandOnly changes.
     */
    private fun units(demandOnly: Boolean) =
        listOf(UnitConfig("IronSource", settings = """{"appId":"key","Id":"7","demandOnly":$demandOnly}"""))

    @Before
    fun register() {
        SdkServices.initialize(RuntimeEnvironment.getApplication())
        SdkServices.getNetworkManager().register(adapter, units(false)[0])
        // The SDK loads with the resumed Activity.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * The banner helper is shared by both modes and returns the view so callers can check its
     * type.
     */
    private fun loadAndClickBanner(demandOnly: Boolean): Any {
        val view = showBanner(units(demandOnly), events, AdSize.SMALL)
        view.performClick()
        await { events.has("clicked") }
        return view
    }

    @Test
    fun levelPlayInterstitialLoadsAndShows() {
        loadAndShow(AdType.Interstitial, units(false), events)
        // In LevelPlay mode, a revenue of 0.0025 per impression is reported between shown and
        // closed.
        assertEquals(listOf("loaded", "shown", "revenue 0.0025", "closed"), events.events)
        assertTrue(adapter.isInitialized())
    }

    @Test
    fun levelPlayRewardedLoadsShowsAndRewards() {
        loadAndShow(AdType.Rewarded, units(false), events)
        assertEquals(listOf("loaded", "shown", "revenue 0.0025", "reward", "closed"), events.events)
    }

    @Test
    fun levelPlayBannerReportsRevenueAndClicks() {
        assertTrue(loadAndClickBanner(false) is IronSourceBannerLayout)
        await { events.has("revenue 0.0025") }
    }

    @Test
    fun demandOnlyInterstitialLoadsAndShows() {
        loadAndShow(AdType.Interstitial, units(true), events)
        // Demand-only mode reports no revenue event.
        assertEquals(listOf("loaded", "shown", "closed"), events.events)
    }

    @Test
    fun demandOnlyRewardedLoadsShowsAndRewards() {
        loadAndShow(AdType.Rewarded, units(true), events)
        assertEquals(listOf("loaded", "shown", "reward", "closed"), events.events)
    }

    @Test
    fun demandOnlyBannerReportsClicks() {
        loadAndClickBanner(true)
        // No revenue, shown or closed events come from a demand-only banner, only loaded and
        // clicked.
        assertEquals(listOf("loaded", "clicked"), events.events)
    }

    @Test
    fun sdkErrorsMapToMediationCodes() {
        // One listener serves every demand-only agent; a failure keyed by instance 7 reaches the
        // agent that createAgent made for that instance.
        val listener = DemandOnlyAdListener()
        fun failWith(code: Int?, demandOnly: Boolean = false): MediationAgent {
            val error = code?.let { IronSourceError(it, "Message") }
            val agent = if (demandOnly) listener.createAgent("7", 4) else InterstitialAgent("7")
            // Tasks that agent creation queued on the main looper run before the failure is sent.
            shadowOf(Looper.getMainLooper()).idle()
            if (demandOnly) listener.onRewardedVideoAdLoadFailed("7", error)
            else (agent as InterstitialAgent).onAdLoadFailed(error)
            await { agent.lastError.isNotEmpty() }
            return agent
        }
        failWith(509).let {
            assertEquals(33, it.state)
            assertEquals("No fill", it.lastError)
        }
        // Code 520 maps to state 32 in demand-only mode, while 526 maps to state 35 in LevelPlay.
        assertEquals(32, failWith(520, demandOnly = true).state)
        assertEquals(35, failWith(526).state)
        assertEquals("Frequency capped", failWith(604, demandOnly = true).lastError)
        // Code 1057 is the one case here that leaves the state at 0.
        assertEquals(0, failWith(1057).state)
        assertEquals("Not initialized", failWith(1010).lastError)
        assertEquals(36, failWith(527, demandOnly = true).state)
        // An unmapped code gives state 30 and text made of the SDK message, Code:, and the number.
        failWith(700).let {
            assertEquals(30, it.state)
            assertEquals("Message Code: 700", it.lastError)
        }
        // A null error gets its own text instead of an exception.
        assertEquals("Null error", failWith(null, demandOnly = true).lastError)
    }

    @Test
    fun biddingUnitBidsTheAdRevenueAndItsAgentShowsWhenItWins() {
        // The IronSource unit is passed only as a bidding unit, with no waterfall.
        val request = MediationAdRequest(AdType.Interstitial, emptyList(), events, bidding = units(false))
        request.load()
        await { events.has("loaded") }
        // The revenue of one impression, 0.0025, is a price of 2.5 a thousand.
        assertEquals(2.5, request.requestFloor, 1e-9)
        // The unit is asked once: no later request takes the SDK's listener from the won agent.
        val settled = System.currentTimeMillis() + 200
        await { System.currentTimeMillis() > settled }
        // Show is given the resumed Activity built in setup.
        request.show(activity)
        await { events.has("shown") }
    }

    @Test
    fun appKeyIsVerified() {
        // The app key set by the unit's appId counts as appID, so clearing appID gives the key
        // message.
        assertNull(adapter.verifyError)
        adapter.appID = ""
        assertEquals("App Key is empty", adapter.verifyError)
    }
}
