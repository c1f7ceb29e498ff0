/*
 * Exercises the AdColony adapter in Robolectric. It covers the waterfall interstitial, rewarded
 * and banner flows, and the mapping of unfilled zones to mediation states and messages. It also
 * runs a bidding flow answered by a local BidServer and checks the requests and notices the server
 * recorded. Each test registers the adapter with freshly initialized SdkServices and points the
 * bid endpoint at the server; afterwards the endpoint is cleared and the server closed.
 */
package com.velvovik.adapters.adcolony

import android.app.Activity
import ads.AdType
import com.adcolony.sdk.AdColonyAdView
import com.adcolony.sdk.AdColonyAdViewListener
import com.adcolony.sdk.AdColonyInterstitialListener
import com.adcolony.sdk.AdColonyZone
import com.velvovik.EventLog
import com.velvovik.adapters.AdColonyAdapter
import com.velvovik.await
import com.velvovik.internal.mediation.MediationAdRequest
import com.velvovik.internal.mediation.UnitConfig
import com.velvovik.internal.services.SdkServices
import com.velvovik.loadAndShow
import com.velvovik.mediation.MediationAgent
import com.velvovik.showBanner
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import rtb.BidServer
import size.AdSize
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdColonyTest {
    private val events = EventLog()
    private val adapter = AdColonyAdapter()
    /**
     * The zone id sits under "Id". appId feeds verifyError, and publisherId reappears in the bid
     * request's app.publisher.
     */
    private val units = listOf(UnitConfig("AdColony", settings =
        """{"appId":"app","publisherId":"publisher","sspId":"ssp","zones":["zone"],"Id":"zone"}"""))
    private val server = BidServer()

    @Before
    fun register() {
        SdkServices.initialize(RuntimeEnvironment.getApplication())
        SdkServices.getNetworkManager().register(adapter, units[0])
        // Bidding units post to the local server rather than a remote endpoint.
        SdkServices.bidEndpoint = server.endpoint
    }

    @After
    fun stop() {
        // The endpoint is cleared before the server closes, so later tests do not post to a closed
        // server.
        SdkServices.bidEndpoint = null
        server.close()
    }

    @Test
    fun interstitialLoadsAndShows() {
        loadAndShow(AdType.Interstitial, units, events)
        // No revenue event appears in the AdColony interstitial flow.
        assertEquals(listOf("loaded", "shown", "closed"), events.events)
    }

    @Test
    fun rewardedLoadsShowsAndRewards() {
        loadAndShow(AdType.Rewarded, units, events)
        // The reward comes after shown and before closed.
        assertEquals(listOf("loaded", "shown", "reward", "closed"), events.events)
    }

    @Test
    fun bannerLoadsItsViewAndReportsClicks() {
        (showBanner(units, events, AdSize.MEDIUM) as AdColonyAdView).performClick()
        await { events.has("clicked") }
    }

    @Test
    fun unfilledZonesMapToMediationCodes() {
        fun failWith(zone: AdColonyZone, agent: MediationAgent = AdColonyRewarded("zone", true, null)): MediationAgent {
            // The agent's private listener is reached by reflection. Both listener casts are
            // tried, so one helper serves the rewarded agent and the banner agent.
            val listener = agent.javaClass.getDeclaredField("adWaterfallListener")
                .apply { isAccessible = true }.get(agent)
            (listener as? AdColonyInterstitialListener)?.onRequestNotFilled(zone)
            (listener as? AdColonyAdViewListener)?.onRequestNotFilled(zone)
            // Waits until the failure has reached the agent.
            await { agent.lastError.isNotEmpty() }
            return agent
        }
        // Expected results per zone: state 36 with the format message, 33 for the zone that
        // differs only in the second argument, and 30 with "Ad Zone invalid" when the last flag is
        // false.
        failWith(AdColonyZone("zone", 1, true, true)).let {
            assertEquals(36, it.state)
            assertEquals("Ad Zone have invalid format", it.lastError)
        }
        assertEquals(33, failWith(AdColonyZone("zone", 0, true, true)).state)
        failWith(AdColonyZone("zone", 0, true, false)).let {
            assertEquals(30, it.state)
            assertEquals("Ad Zone invalid", it.lastError)
        }
        val banner = { AdColonyBanner("zone", null) }
        // The banner agent words the same zones differently. The zone that gave state 33 above
        // reports a missing banner format here, and the one that gave 36 reports no fill.
        assertEquals("Ad Zone have not Banner format", failWith(AdColonyZone("zone", 0, true, true), banner()).lastError)
        assertEquals("No fill", failWith(AdColonyZone("zone", 1, true, true), banner()).lastError)
        assertEquals("Ad Zone invalid", failWith(AdColonyZone("zone", 1, true, false), banner()).lastError)
    }

    @Test
    fun bidWinsItsAgentLoadsAndShows() {
        val bidding = listOf(units[0])
        // There are no waterfall units, so only the bidding path can fill.
        val request = MediationAdRequest(AdType.Rewarded, emptyList(), events, bidding = bidding)
        request.load()
        // A second request, for a banner, runs alongside, so the server sees two bid requests.
        MediationAdRequest(AdType.Banner, emptyList(), EventLog(), AdSize.SMALL, bidding).load()
        await { events.has("loaded") && server.requests.size == 2 }
        // The bodies are sorted on whether they contain "instl". false sorts first, so the banner
        // request lands in banner and the rewarded one in video.
        val (banner, video) = server.requests.map { JSONObject(it) }.sortedBy { "instl" in it.toString() }
        val imp = video.getJSONArray("imp").getJSONObject(0)
        assertEquals("zone", imp.getJSONObject("ext").getString("adc_zone_id"))
        // The rewarded impression is sent with instl 0 and a maximum video duration of 60.
        assertEquals(0, imp.getInt("instl"))
        assertEquals(60, imp.getJSONObject("video").getInt("maxduration"))
        assertEquals("publisher", video.getJSONObject("app").getJSONObject("publisher").getString("id"))
        // The SMALL banner size appears as height 50.
        assertEquals(50, banner.getJSONArray("imp").getJSONObject(0).getJSONObject("banner").getInt("h"))
        request.show(Robolectric.buildActivity(Activity::class.java).setup().get())
        await { events.has("shown") }
        ShadowSystemClock.advanceBy(Duration.ofMillis(200))
        await { events.has("closed") }
        assertEquals(listOf("loaded", "shown", "reward", "closed"), events.events)
        // Both auctions send a win notice with the clearing price filled in as 1.0.
        await { server.notices.size == 2 }
        assertEquals(listOf("/win?price=1.0", "/win?price=1.0"), server.notices)
    }

    @Test
    fun appIdIsVerified() {
        // verifyError reads appID directly, so clearing it is enough.
        adapter.appID = ""
        assertEquals("App Id is empty", adapter.verifyError)
    }
}
