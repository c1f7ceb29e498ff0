package com.velvovik.adapters.inmobi

import android.app.Activity
import android.view.ViewGroup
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
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rtb.BidServer
import size.AdSize2

@RunWith(RobolectricTestRunner::class)
class InMobiTest {
    private val events = EventLog()
    private val adapter = InMobiAdapter()
    private lateinit var activity: Activity

    // An odd placement of the stand-in is a rewarded one.
    private fun units(settings: String) = listOf(UnitConfig("InMobi", settings = """{"accountId":"account",$settings}"""))

    private fun bannerRequest(units: List<UnitConfig>, bidding: List<UnitConfig> = emptyList()) =
        MediationAdRequest(AdType.Banner, units, events, AdSize2.SMALL, bidding).apply {
            load()
            await { events.has("loaded") }
        }

    @Before
    fun register() {
        SdkServices.initialize(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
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
        loadAndShow(AdType.Rewarded, units(""""Id":1001"""), events)
        assertEquals(listOf("loaded", "shown", "reward", "closed"), events.events)
    }

    @Test
    fun bannerLoadsItsViewAndReportsClicks() {
        val request = bannerRequest(units(""""Id":1000"""))
        val banner = (request.bannerView as ViewGroup).getChildAt(0) as InMobiBanner
        request.show(activity)
        banner.performClick()
        await { events.has("clicked") }
    }

    @Test
    fun preloadedBidWinsAndItsBannerLoads() {
        val request = bannerRequest(emptyList(), units(""""Id":1000"""))
        assertEquals(2.0, request.requestFloor, 0.0)
        assertTrue((request.bannerView as ViewGroup).getChildAt(0) is InMobiBanner)
    }

    @Test
    fun openRtbNativeBidWinsAndItsBannerIsBound() {
        val server = BidServer()
        SdkServices.bidEndpoint = server.endpoint
        try {
            val request = bannerRequest(emptyList(), units(""""Id":1002,"rtb":true,"native":true"""))
            val body = JSONObject(server.requests[0])
            val imp = body.getJSONArray("imp").getJSONObject(0)
            assertEquals("1002", imp.getString("tagid"))
            assertEquals(0, imp.getInt("instl"))
            assertTrue(imp.getJSONObject("native").has("request"))
            assertEquals("account", body.getJSONObject("app").getJSONObject("publisher").getString("id"))
            assertTrue(body.getJSONObject("user").getString("buyeruid").isNotEmpty())
            assertEquals(listOf("/win?price=1.0"), server.notices)
            val view = request.bannerView as NativeAdView
            assertEquals("Native ad 1002", view.headlineView?.text)
            assertNotNull(view.iconView)
            request.show(activity)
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
        fun failWith(code: StatusCode, agent: MediationAgent): MediationAgent {
            val status = InMobiAdRequestStatus(code)
            when (agent) {
                is BannerAgent -> agent.BannerListener(null).onAdLoadFailed(InMobiBanner(context, 1), status)
                is InterstitialAgent -> agent.InterstitialListener(null)
                    .onAdLoadFailed(InMobiInterstitial(context, 1, null), status)
                else -> NativeEventListener(agent).onAdLoadFailed(InMobiNative(context, 1, null), status)
            }
            await { agent.lastError.isNotEmpty() }
            return agent
        }
        failWith(StatusCode.NO_FILL, BannerAgent(1, null)).let {
            assertEquals(33, it.state)
            assertEquals("No Fill", it.lastError)
        }
        failWith(StatusCode.REQUEST_TIMED_OUT, InterstitialAgent(1, null)).let {
            assertEquals(32, it.state)
            assertEquals("REQUEST_TIMED_OUT", it.lastError)
        }
        assertEquals(36, failWith(StatusCode.CONFIGURATION_ERROR, NativeAgent(1, "")).state)
        assertEquals(30, failWith(StatusCode.INTERNAL_ERROR, BannerAgent(1, null)).state)
    }

    @Test
    fun accountIdIsVerified() {
        assertNull(adapter.verifyError)
        adapter.appID = ""
        assertEquals("Account Id is empty", adapter.verifyError)
    }
}
