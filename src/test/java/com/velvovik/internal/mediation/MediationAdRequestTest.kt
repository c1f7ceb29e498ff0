/*
 * Robolectric tests of MediationAdRequest and Waterfall, with a TestAdapter registered under the
 * network name Test. Each test builds a request from unit JSON, loads it and waits on the EventLog
 * for the events the request reports. It reads the private units array by reflection to inspect
 * each agent. The unit settings steer the test agents: an error code makes an agent fail, and
 * silent leaves its load to time out. Time-based cases move the Robolectric system clock instead
 * of sleeping through the delay.
 */
package com.velvovik.internal.mediation

import android.app.Activity
import android.widget.FrameLayout
import ads.AdType
import com.google.gson.Gson
import com.velvovik.EventLog
import com.velvovik.TestAdapter
import com.velvovik.TestAgent
import com.velvovik.TestBanner
import com.velvovik.await
import com.velvovik.internal.services.SdkServices
import com.velvovik.unit
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.ViewMediationAgent
import com.velvovik.sdk.base.CASEvents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
class MediationAdRequestTest {
    private val events = EventLog()
    private val adapter = TestAdapter("Test")

    @Before
    fun register() {
        SdkServices.initialize(RuntimeEnvironment.getApplication())
        // Registered before each test so that any unit naming network Test finds the adapter. The
        // appId setting lets its initialization pass the app id check.
        SdkServices.getNetworkManager().register(adapter, UnitConfig("Test", settings = """{"appId":"app"}"""))
    }

    /**
     * The units are joined into a JSON array and parsed with Gson, so each string must be exactly
     * one JSON object.
     */
    private fun request(type: AdType, vararg units: String, size: AdSize? = null) =
        MediationAdRequest(type, Gson().fromJson("[${units.joinToString()}]", Array<UnitConfig>::class.java).toList(), events, size)

    /**
     * Reads the private field units. Its entries change from unit entries to agents once loading
     * reaches them, which the casts in the tests rely on.
     */
    private fun agentOf(request: MediationAdRequest) =
        request.javaClass.getDeclaredField("units").apply { isAccessible = true }.get(request) as Array<*>

    /** Loads [request], shows it on a new Activity and returns the shown agent. */
    private fun loadAndShow(request: MediationAdRequest): MediationAgent {
        request.load()
        await { events.has("loaded") }
        // Only the first entry is taken, so the caller must give a first unit that fills.
        val agent = agentOf(request)[0] as MediationAgent
        request.show(Robolectric.buildActivity(Activity::class.java).setup().get())
        await { events.has("shown") }
        return agent
    }

    @Test
    fun loadWalksUnitsUntilOneFills() {
        // The first unit fails with error 3 and the second has no error, so the load must walk
        // past the first.
        val request = request(AdType.Interstitial, unit("Test", """{"id":"a","error":3}"""), unit("Test", """{"id":"b"}"""))
        request.load()
        await { events.has("loaded") }
        val (first, second) = agentOf(request)
        assertTrue(adapter.isInitialized())
        // Error 3 maps to state 33 and No fill, as BaseMediationAdTest also expects.
        assertEquals(33, (first as TestAgent).state)
        assertEquals("No fill", first.lastError)
        assertTrue((second as TestAgent).isLoaded())
    }

    @Test
    fun loadFailsWhenNoUnitFills() {
        // The second unit names network Other, which has no adapter registered here, so nothing
        // fills after the first unit fails with 2.
        request(AdType.Rewarded, unit("Test", """{"id":"a","error":2}"""), unit("Other", """{"id":"b"}""")).load()
        await { events.has("failed: No Fill") }
        assertFalse(events.has("loaded"))
    }

    @Test
    fun loadTimeoutMarksAgentPendingAndGoesOn() {
        val request = request(AdType.Interstitial, unit("Test", """{"id":"a","silent":true}"""), unit("Test", """{"id":"b","error":3}"""))
        request.load()
        // Waits until the silent agent has been asked once, so that the clock jump lands after its
        // load has started.
        await { (agentOf(request)[0] as? TestAgent)?.loads == 1 }
        // Thirty seconds pass the load time limit. The agent ends in state 40, and the request
        // moves on to the second unit, which fails.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
        await { events.has("failed: No Fill") }
        assertEquals(40, (agentOf(request)[0] as TestAgent).state)
    }

    @Test
    fun shownAdReportsItsEventsToTheApp() {
        val impressions = mutableListOf<String>()
        CASEvents.listener = object : CASEvents.EventListener {
            override fun onEvent(name: String, params: android.os.Bundle) {
                impressions.add(name + " " + params.getString("network"))
            }
        }
        val agent = loadAndShow(request(AdType.Rewarded, unit("Test", """{"id":"a"}""")))
        agent.onShowRequested()
        // The revenue 0.0 event is logged before the bid, and the bid of 0.25 adds a second
        // revenue event.
        agent.notifyBid(0.25, 1)
        agent.onAdClicked()
        agent.notifyCompleted()
        // The closed event is awaited only after the clock moves 200 ms, so the close follows
        // onPrepare on a timer.
        agent.onPrepare()
        ShadowSystemClock.advanceBy(Duration.ofMillis(200))
        await { events.has("closed") }
        assertEquals(listOf("loaded", "shown", "revenue 0.0", "revenue 0.25", "clicked", "reward", "closed"), events.events)
        assertEquals(listOf("CAS_Impression Test"), impressions)
        // The closed agent is released and a new show finds nothing ready.
        assertNull(agent.getContent())
        assertFalse(agent.isLoaded())
        CASEvents.listener = null
    }

    @Test
    fun interstitialCompletionIsNoReward() {
        loadAndShow(request(AdType.Interstitial, unit("Test", """{"id":"a"}"""))).notifyCompleted()
        // notifyCompleted on an interstitial must add no reward event, so only loaded and shown
        // are logged.
        assertEquals(listOf("loaded", "shown"), events.events)
    }

    @Test
    fun bannerReplacedOnScreenIsReleased() {
        val request = request(AdType.Banner, unit("Test", """{"id":"a"}"""), size = AdSize.SMALL)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        request.load()
        await { events.has("loaded") }
        val first = agentOf(request)[0] as MediationAgent
        request.show(activity)
        // Loading again while the first banner is shown creates a second agent, which reports a
        // second loaded event.
        request.load()
        await { events.events.size == 2 }
        request.show(activity)
        await { !first.isLoaded() }
        // A click on the released first agent must add no clicked event.
        first.onAdClicked()
        assertEquals(listOf("loaded", "loaded"), events.events)
    }

    @Test
    fun showFailureReachesTheApp() {
        val request = request(AdType.Interstitial, unit("Test", """{"id":"a"}"""))
        // Showing before any load fails at once, inside the show call, with Ad not ready.
        request.show(Robolectric.buildActivity(Activity::class.java).setup().get())
        assertEquals(listOf("show failed: Ad not ready"), events.events)
        request.load()
        await { events.has("loaded") }
        request.show(Robolectric.buildActivity(Activity::class.java).setup().get())
        await { events.has("shown") }
        (agentOf(request)[0] as MediationAgent).onNotReady()
        await { events.events.size == 4 }
        assertEquals("show failed: Ad not ready", events.events[3])
    }

    @Test
    fun bannerGivesTheViewThatTheAppAdds() {
        val request = request(AdType.Banner, unit("Test", """{"id":"a"}"""), size = AdSize.LARGE)
        request.load()
        await { events.has("loaded") }
        val agent = agentOf(request)[0] as ViewMediationAgent
        assertEquals(2, agent.sizeType)
        val container = FrameLayout(RuntimeEnvironment.getApplication())
        // bannerView is the view that the app adds to its layout; releasing it on the main thread
        // must take it out of its parent.
        val view = request.bannerView!!
        container.addView(view, agent.createLayoutParams())
        agent.releaseOnMainThread(view)
        assertNull(view.parent)
        // Sizes map to their size type; a taller size keeps the height of LARGE.
        agent.size = AdSize(320, 600)
        assertEquals(2, agent.sizeType)
        assertEquals(250, agent.createLayoutParams().height)
        agent.size = AdSize.MEDIUM
        assertEquals(1, agent.sizeType)
        // 400 by 60 gives type 0, whose fallback height is that of SMALL, while 200 by 40 matches
        // no type and gives -1.
        agent.size = AdSize(400, 60)
        assertEquals(0, agent.sizeType)
        assertEquals(AdSize.SMALL.height, agent.createFallbackLayoutParams().height)
        agent.size = AdSize(200, 40)
        assertEquals(-1, agent.sizeType)
        // The banner on screen hears that the next one loads.
        request.show(Robolectric.buildActivity(Activity::class.java).setup().get())
        request.load()
        await { (agent as TestBanner).preLoads == 1 }
    }

    @Test
    fun unitUnderTheFloorEndsThePass() {
        // The request is built with no units; the Waterfall gets its own array of three priced
        // units.
        val request = request(AdType.Interstitial)
        val units = arrayOf<com.velvovik.mediation.BaseMediationAd>(
            PriceUnit(UnitConfig("Test", settings = """{"id":"a","error":3}"""), 2.0),
            PriceUnit(UnitConfig("Test", "b", """{"id":"b"}"""), 0.5),
            PriceUnit(UnitConfig("Test", "c", """{"id":"c"}"""), 3.0))
        // With a floor of 1.0, the unit priced 0.5 is below it. After the first unit fails, the
        // pass stops there, and the unit priced 3.0 behind it stays a PriceUnit.
        request.applyFloor(1.0)
        Waterfall(AdType.Interstitial, units, 1, request).requestNext(request)
        await { (units[0] as? TestAgent)?.state == 33 }
        // A short pause, so that a pass that went on would have reached the later units before the
        // check.
        Thread.sleep(50)
        assertTrue(units[1] is PriceUnit && units[2] is PriceUnit)
    }
}
