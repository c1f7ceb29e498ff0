package com.velvovik.adapters.mintegral

import ads.AdType
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds
import com.velvovik.EventLog
import com.velvovik.adapters.MintegralAdapter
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import size.AdSize2

@RunWith(RobolectricTestRunner::class)
class MintegralTest {
    private val events = EventLog()
    private val adapter = MintegralAdapter()
    private val units = listOf(UnitConfig("Mintegral",
        settings = """{"appId":"app","appKey":"key","placementId":"placement","unitId":"unit"}"""))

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
    fun bannerLoadsItsViewAndReportsClicks() {
        (showBanner(units, events, AdSize2.MEDIUM) as MBBannerView).performClick()
        await { events.has("clicked") }
    }

    @Test
    fun wonBidLoadsANativeAdThatIsBound() {
        // A banner request without a size bids for a native ad; the stand-in bids one above the floor.
        val request = MediationAdRequest(AdType.Banner, emptyList(), events, bidding = units)
        val view = showBanner(request, events) as NativeAdView
        assertEquals("Ad 1 of unit", view.headlineView.text)
        assertEquals("Install", view.callToActionView.text)
        view.callToActionView.performClick()
        await { events.has("clicked") }
        assertEquals(listOf("loaded", "revenue 1.0", "clicked"), events.events)
    }

    @Test
    fun sdkErrorsMapToMediationCodes() {
        val ids = MBridgeIds("placement", "unit")
        fun failWith(message: String?, agent: MediationAgent = MintegralInterstitialBidAd(ids)): MediationAgent {
            (agent as? MintegralInterstitialBidAd)?.onResourceLoadFail(ids, message)
            (agent as? MintegralRewardedBidAd)?.onVideoLoadFail(ids, message)
            (agent as? MintegralBannerAd)?.onLoadFailed(ids, message)
            (agent as? MintegralNativeBidAd)?.onAdLoadError(message)
            await { agent.lastError.isNotEmpty() }
            return agent
        }
        failWith("EXCEPTION_SIGN_ERROR", MintegralRewardedBidAd(ids)).let {
            assertEquals(36, it.state)
            assertEquals("AppID and appKey do not match correctly", it.lastError)
        }
        assertEquals("Can not find the appId", failWith("EXCEPTION_APP_NOT_FOUND").lastError)
        failWith(null, MintegralBannerAd(ids, BannerSize(320, 50))).let {
            assertEquals(33, it.state)
            assertEquals("No Fill", it.lastError)
        }
        assertEquals(33, failWith("load no ad", MintegralNativeBidAd(ids)).state)
        assertEquals("Not initialized", failWith("init error").lastError)
        assertEquals(32, failWith("Network error,I/O exception: reset").state)
        assertEquals(32, failWith("NETWORK EXCEPTION").state)
        failWith("timeout").let {
            assertEquals(30, it.state)
            assertEquals("timeout", it.lastError)
        }
        val empty = MintegralNativeBidAd(ids).apply { onAdLoaded(emptyList(), 0) }
        await { empty.lastError.isNotEmpty() }
        assertEquals(33, empty.state)
    }

    @Test
    fun appIdAndKeyAreVerified() {
        assertNull(adapter.verifyError)
        adapter.appKey = ""
        assertEquals("App Key is empty", adapter.verifyError)
        adapter.appID = ""
        assertEquals("App Id is empty", adapter.verifyError)
    }
}
