/*
 * Checks bid handling against a local BidServer that records each bid request and each win or loss
 * notice. @Before points SdkServices at that server and @After resets the endpoint and closes it.
 * TestAdapter instances registered under chosen network names supply the bids. The tests cover
 * winner selection and floor raising, loss notices, waterfall fallback, adapters that are missing
 * or slow to initialize, and the impression each request describes.
 */
package com.velvovik.internal.bidding

import android.app.Activity
import ads.AdType
import com.velvovik.EventLog
import com.velvovik.TestAdapter
import com.velvovik.adapters.PangleAdapter
import com.velvovik.TestBidding
import com.velvovik.await
import com.velvovik.internal.mediation.MediationAdRequest
import com.velvovik.internal.mediation.UnitConfig
import com.velvovik.internal.services.SdkServices
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rtb.BidServer
import size.AdSize

@RunWith(RobolectricTestRunner::class)
class BiddingTest {
    /**
     * A new server is made for each test instance, and stop closes it.
     */
    private val server = BidServer()
    private val events = EventLog()

    /**
     * Returns the adapter so a test can control when it reports initialization.
     */
    private fun register(net: String) = TestAdapter(net).also {
        SdkServices.getNetworkManager().register(it, UnitConfig(net, settings = """{"appId":"app"}"""))
    }

    /**
     * lvl becomes the unit's level, and the id, such as "Banner-unit", becomes the tagid of the
     * bid impression.
     */
    private fun config(net: String, lvl: Int = 0) = UnitConfig(net, settings = """{"id":"$net-unit"}""", level = lvl)

    private fun request(index: Int) = JSONObject(server.requests[index])

    @Before
    fun start() {
        SdkServices.initialize(RuntimeEnvironment.getApplication())
        SdkServices.bidEndpoint = server.endpoint
    }

    @After
    fun stop() {
        SdkServices.bidEndpoint = null
        server.close()
    }

    @Test
    fun bestBidWinsLoadsAndTheLoserHearsItLost() {
        register("First")
        register("Second")
        val request = MediationAdRequest(AdType.Interstitial, emptyList(), events,
            bidding = listOf(config("Second"), config("First", lvl = 1)))
        request.load()
        await { events.has("loaded") }
        // The first price raised the floor of the second request, whose price won.
        assertEquals(0.0, request(0).getJSONArray("imp").getJSONObject(0).getDouble("bidfloor"), 0.0)
        assertEquals(1.0, request(1).getJSONArray("imp").getJSONObject(0).getDouble("bidfloor"), 0.0)
        assertEquals(2.0, request.requestFloor, 0.0)
        await { server.notices.size == 2 }
        // The winner hears its own price, and the loser is sent the same price along with reason
        // 102.
        assertEquals(setOf("/win?price=2.0", "/loss?price=2.0&reason=102"), server.notices.toSet())
        request.show(Robolectric.buildActivity(Activity::class.java).setup().get())
        await { events.has("shown") }
        assertEquals(listOf("loaded", "shown"), events.events)
    }

    @Test
    fun losersHearThePriceOfAWinnerWhoseAdIsAlreadyLoaded() {
        register("First")
        SdkServices.getNetworkManager().register(PangleAdapter(), UnitConfig("Pangle", settings = """{"appId":"app"}"""))
        MediationAdRequest(AdType.Interstitial, emptyList(), events,
            bidding = listOf(UnitConfig("Pangle", settings = """{"Id":"slot"}"""), config("First", lvl = 1))).load()
        await { events.has("loaded") && server.notices.isNotEmpty() }
        assertEquals(listOf("/loss?price=1.5&reason=102"), server.notices)
    }

    @Test
    fun waterfallFillsWhenTheWonBidFailsToLoad() {
        register("Test")
        MediationAdRequest(AdType.Interstitial, listOf(config("Test")), events,
            bidding = listOf(UnitConfig("Test", settings = """{"id":"bid","error":3}"""))).load()
        await { events.events.isNotEmpty() }
        assertEquals(listOf("loaded"), events.events)
    }

    @Test
    fun unitsWithoutAReadyAdapterWaitOrAreSkipped() {
        // With answerInit false, the adapter does not report initialization until onInitialized is
        // called by hand.
        val slow = register("Slow").apply { answerInit = false }
        val request = MediationAdRequest(AdType.Rewarded, emptyList(), events)
        val missing = TestBidding(4, config("Missing"), "missing", null)
        val waiting = TestBidding(4, config("Slow"), "slow", null)
        // The manager is driven directly with two bids: one for a network that has no adapter, and
        // one whose adapter has not yet initialized.
        BidManager(AdType.Rewarded, arrayOf(missing, waiting), request).start()
        await { waiting.state == 1 }
        assertEquals("Adapter not found", missing.lastError)
        assertEquals("Initialize", waiting.lastError)
        slow.onInitialized()
        // Once onInitialized runs, the waiting bid carries on and receives a price of 1.0.
        await { waiting.isReceived }
        assertEquals(1.0, waiting.price, 0.0)
    }

    @Test
    fun requestsDescribeTheirImpression() {
        register("Banner")
        register("Video")
        MediationAdRequest(AdType.Banner, emptyList(), events, AdSize.SMALL, listOf(config("Banner"))).load()
        MediationAdRequest(AdType.Interstitial, emptyList(), events, null, listOf(config("Video"))).load()
        await { server.requests.size == 2 }
        // The requests may arrive in either order, so they are sorted on whether the impression
        // has a video object; false sorts before true, which puts the banner first.
        val (banner, video) = server.requests.map { JSONObject(it) }
            .sortedBy { it.getJSONArray("imp").getJSONObject(0).has("video") }
        val imp = banner.getJSONArray("imp").getJSONObject(0)
        assertEquals("Banner-unit", imp.getString("tagid"))
        // SMALL is sent as a 320 by 50 banner.
        assertEquals(320, imp.getJSONObject("banner").getInt("w"))
        assertEquals(50, imp.getJSONObject("banner").getInt("h"))
        assertEquals("publisher", banner.getJSONObject("app").getJSONObject("publisher").getString("id"))
        assertEquals("token", banner.getJSONObject("user").getString("buyeruid"))
        assertEquals("android", banner.getJSONObject("device").getString("os"))
        val fullscreen = video.getJSONArray("imp").getJSONObject(0).getJSONObject("video")
        val metrics = RuntimeEnvironment.getApplication().resources.displayMetrics
        // The video height is the display height in dp: for example, heightPixels 1600 at density
        // 2.0 gives 800.
        assertEquals((metrics.heightPixels / metrics.density).toInt(), fullscreen.getInt("h"))
    }
}
