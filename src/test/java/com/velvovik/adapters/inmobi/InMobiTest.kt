/*
 * Runs the InMobi adapter under Robolectric, both as a waterfall network and as an OpenRTB bidder.
 * Every unit carries the account ID, and the numeric placement in Id, together with optional rtb
 * and native flags, picks the path. Bid tests point SdkServices.bidEndpoint at a local BidServer,
 * then check the JSON request it received, the win notices it saw, and the native view that was
 * bound. They reset the endpoint afterwards so later tests see none. Error mapping is tested by
 * building the matching SDK listener for each agent type and calling its onAdLoadFailed.
 */
package com.velvovik.adapters.inmobi

import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.ImageView
import ads.AdType
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiAdRequestStatus.StatusCode
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.InMobiNative
import com.velvovik.EventLog
import com.velvovik.adapters.InMobiAdapter
import com.velvovik.await
import com.velvovik.internal.mediation.MediationAdRequest
import com.velvovik.internal.mediation.UnitConfig
import com.velvovik.internal.services.SdkServices
import com.velvovik.loadAndShow
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.nativead.NativeAdView
import com.velvovik.showBanner
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rtb.BidServer
import size.AdSize

@RunWith(RobolectricTestRunner::class)
class InMobiTest {
    private val events = EventLog()
    private val adapter = InMobiAdapter()

    // An odd placement of the stand-in is a rewarded one.
    private fun units(settings: String) = listOf(UnitConfig("InMobi", settings = """{"accountId":"account",$settings}"""))

    @Before
    fun register() {
        SdkServices.initialize(RuntimeEnvironment.getApplication())
        // The adapter is registered with the account ID from an even placement; later tests reuse
        // the same account.
        SdkServices.getNetworkManager().register(adapter, units(""""Id":1000""")[0])
    }

    @Test
    fun interstitialLoadsAndShows() {
        loadAndShow(AdType.Interstitial, units(""""Id":1000"""), events)
        assertEquals(listOf("loaded", "shown", "closed"), events.events)
        assertTrue(adapter.isInitialized())
    }

    @Test
    fun rewardedLoadsShowsAndRewards() {
        // Placement 1001 is odd, so the rewarded path is used.
        loadAndShow(AdType.Rewarded, units(""""Id":1001"""), events)
        assertEquals(listOf("loaded", "shown", "reward", "closed"), events.events)
    }

    @Test
    fun bannerLoadsItsViewAndReportsClicks() {
        // The InMobiBanner sits as the first child of the returned container.
        val view = showBanner(units(""""Id":1000"""), events, AdSize.SMALL) as ViewGroup
        (view.getChildAt(0) as InMobiBanner).performClick()
        await { events.has("clicked") }
    }

    @Test
    fun preloadedBidWinsAndItsBannerLoadsAtTheRequestSize() {
        // No waterfall units are given. The units go in as the bidding list, and the request asks
        // for the LARGE size.
        val request = MediationAdRequest(AdType.Banner, emptyList(), events, AdSize.LARGE, units(""""Id":1000"""))
        // The block checks that the winning preloaded bid has set the request floor to 2.0.
        val view = showBanner(request, events) { assertEquals(2.0, request.requestFloor, 0.0) }
        val banner = (view as ViewGroup).getChildAt(0) as InMobiBanner
        // The banner's layout height equals LARGE in pixels for the view's context, so the request
        // size was applied.
        assertEquals(AdSize.LARGE.getHeightPixels(view.context), banner.layoutParams.height)
    }

    @Test
    fun openRtbUnitOfAnInterstitialBidsWithAPreloadedAd() {
        val server = BidServer()
        // The global bid endpoint now points at the local server, and every bidding unit in this
        // test sends its request there.
        SdkServices.bidEndpoint = server.endpoint
        // With rtb set, the unit bids over OpenRTB instead of loading directly.
        MediationAdRequest(AdType.Interstitial, emptyList(), events, bidding = units(""""Id":1000,"rtb":true""")).load()
        await { events.events.isNotEmpty() }
        // The endpoint is reset and the server closed before the assertion, so later tests see no
        // endpoint.
        SdkServices.bidEndpoint = null
        server.close()
        // The request is never shown, so loaded is the only event.
        assertEquals(listOf("loaded"), events.events)
    }

    @Test
    fun openRtbNativeBidWinsAndItsBannerIsBound() {
        val server = BidServer()
        SdkServices.bidEndpoint = server.endpoint
        try {
            // Placement 1002 is even and has native set, so a native ad is bid for in a banner
            // slot.
            val bidding = units(""""Id":1002,"rtb":true,"native":true""")
            val request = MediationAdRequest(AdType.Banner, emptyList(), events, AdSize.SMALL, bidding)
            // By the time the block runs, exactly one win notice with price 1.0 has reached the
            // server.
            val view = showBanner(request, events) { assertEquals(listOf("/win?price=1.0"), server.notices) }
            val body = JSONObject(server.requests[0])
            // The first impression carries the placement as tagid, instl 0 for a non-interstitial
            // slot, and a native request object.
            val imp = body.getJSONArray("imp").getJSONObject(0)
            assertEquals("1002", imp.getString("tagid"))
            assertEquals(0, imp.getInt("instl"))
            assertTrue(imp.getJSONObject("native").has("request"))
            // The account ID from the unit settings is sent as the publisher ID.
            assertEquals("account", body.getJSONObject("app").getJSONObject("publisher").getString("id"))
            assertTrue(body.getJSONObject("user").getString("buyeruid").isNotEmpty())
            assertEquals("Native ad 1002", (view as NativeAdView).headlineView?.text)
            // The icon loads asynchronously after binding, so the test polls for its bitmap.
            await { ((view.iconView as ImageView).drawable as? BitmapDrawable)?.bitmap != null }
            view.callToActionView!!.performClick()
            await { events.has("clicked") }
        } finally {
            SdkServices.bidEndpoint = null
            server.close()
        }
    }

    @Test
    fun requestStatusesMapToMediationCodes() {
        val context = RuntimeEnvironment.getApplication()
        // The helper picks the listener type from the agent's class and sends the status through
        // onAdLoadFailed with a new SDK ad object. Every agent type here is built with a null or
        // empty second argument.
        fun failWith(code: StatusCode, agent: MediationAgent): MediationAgent {
            val status = InMobiAdRequestStatus(code)
            when (agent) {
                is BannerAgent -> agent.BannerListener(null).onAdLoadFailed(InMobiBanner(context, 1), status)
                is InterstitialAgent -> agent.InterstitialListener(null)
                    .onAdLoadFailed(InMobiInterstitial(context, 1, null), status)
                else -> NativeEventListener(agent).apply { nativeAd = InMobiNative(context, 1, this) }
                    .run { onAdLoadFailed(nativeAd!!, status) }
            }
            await { agent.lastError.isNotEmpty() }
            return agent
        }
        // NO_FILL gives state 33 with the text No Fill, while REQUEST_TIMED_OUT gives state 32 and
        // keeps the status name.
        failWith(StatusCode.NO_FILL, BannerAgent(1, null)).let {
            assertEquals(33, it.state)
            assertEquals("No Fill", it.lastError)
        }
        failWith(StatusCode.REQUEST_TIMED_OUT, InterstitialAgent(1, null)).let {
            assertEquals(32, it.state)
            assertEquals("REQUEST_TIMED_OUT", it.lastError)
        }
        // CONFIGURATION_ERROR maps to state 36, and INTERNAL_ERROR falls back to 30.
        assertEquals(36, failWith(StatusCode.CONFIGURATION_ERROR, NativeAgent(1, "")).state)
        assertEquals(30, failWith(StatusCode.INTERNAL_ERROR, BannerAgent(1, null)).state)
    }

    @Test
    fun accountIdIsVerified() {
        // The accountId from setup counts as the app ID, so clearing appID triggers the account
        // message.
        assertNull(adapter.verifyError)
        adapter.appID = ""
        assertEquals("Account Id is empty", adapter.verifyError)
    }
}
