/*
 * Runs the Mintegral adapter under Robolectric, where units are accepted only as bidding units.
 * Setup registers the adapter with app ID, app key, placement and unit IDs, and a helper builds
 * bid requests that have no waterfall. Flow tests cover interstitial, rewarded, banner and native
 * ads, and the native test checks headline, media view, icon and the full event order. Error
 * mapping sends SDK failure messages, including null, to each agent's own failure callback. It
 * also checks a failed bid result on the bidder and an empty native list.
 */
package com.velvovik.adapters.mintegral

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import ads.AdType
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.nativex.view.MBMediaView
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
import size.AdSize

@RunWith(RobolectricTestRunner::class)
class MintegralTest {
    private val events = EventLog()
    private val adapter = MintegralAdapter()
    /**
     * placementId and unitId address the ad, while appId and appKey are the credentials checked by
     * verifyError.
     */
    private val units = listOf(UnitConfig("Mintegral",
        settings = """{"appId":"app","appKey":"key","placementId":"placement","unitId":"unit"}"""))

    @Before
    fun register() {
        SdkServices.initialize(RuntimeEnvironment.getApplication())
        SdkServices.getNetworkManager().register(adapter, units[0])
    }

    /**
     * The settings become the bidding list and the waterfall stays empty. The size is needed only
     * for banner requests.
     */
    private fun bidding(type: AdType, size: AdSize? = null, settings: List<UnitConfig> = units) =
        MediationAdRequest(type, emptyList(), events, size, settings)

    @Test
    fun interstitialLoadsAndShows() {
        loadAndShow(bidding(AdType.Interstitial), events)
        assertEquals(listOf("loaded", "shown", "closed"), events.events)
        assertTrue(adapter.isInitialized())
    }

    @Test
    fun rewardedLoadsShowsAndRewards() {
        loadAndShow(bidding(AdType.Rewarded), events)
        assertEquals(listOf("loaded", "shown", "reward", "closed"), events.events)
    }

    @Test
    fun waterfallUnitIsRefused() {
        // The same unit given as a waterfall unit is refused, so the request fails with No Fill
        // alone.
        MediationAdRequest(AdType.Interstitial, units, events).load()
        await { events.events.isNotEmpty() }
        assertEquals(listOf("failed: No Fill"), events.events)
    }

    @Test
    fun bannerLoadsItsViewAndReportsClicks() {
        (showBanner(bidding(AdType.Banner, AdSize.MEDIUM), events) as MBBannerView).performClick()
        await { events.has("clicked") }
    }

    @Test
    fun nativeUnitBidsForANativeAdThatIsBoundWithItsMedia() {
        // The native unit has no credentials of its own; those come from the registration in
        // setup.
        val native = listOf(UnitConfig("Mintegral", settings = """{"placementId":"placement","unitId":"unit","native":true}"""))
        val view = showBanner(bidding(AdType.Banner, AdSize.LARGE, native), events) as NativeAdView
        // The headline is built from the ad's index and the unit ID.
        assertEquals("Ad 1 of unit", view.headlineView.text)
        assertTrue(view.mediaView.getChildAt(0) is MBMediaView)
        // The icon bitmap arrives asynchronously, so the test polls for it before clicking.
        await { ((view.iconView as ImageView).drawable as? BitmapDrawable)?.bitmap != null }
        view.callToActionView.performClick()
        await { events.has("clicked") }
        // Revenue of 1.0 is reported after loaded and before any click.
        assertEquals(listOf("loaded", "revenue 1.0", "clicked"), events.events)
    }

    @Test
    fun sdkErrorsMapToMediationCodes() {
        val ids = MBridgeIds("placement", "unit")
        // Mapping works on the SDK's message text. Each agent class has its own failure callback,
        // and the helper waits until the agent records an error.
        fun failWith(message: String?, agent: MediationAgent = MintegralInterstitialBidAd(ids)): MediationAgent {
            (agent as? MintegralInterstitialBidAd)?.onResourceLoadFail(ids, message)
            (agent as? MintegralRewardedBidAd)?.onVideoLoadFail(ids, message)
            (agent as? MintegralBannerAd)?.onLoadFailed(ids, message)
            (agent as? MintegralNativeBidAd)?.onAdLoadError(message)
            await { agent.lastError.isNotEmpty() }
            return agent
        }
        // EXCEPTION_SIGN_ERROR maps to state 36 with a readable credential message;
        // EXCEPTION_APP_NOT_FOUND is also turned into readable text.
        failWith("EXCEPTION_SIGN_ERROR", MintegralRewardedBidAd(ids)).let {
            assertEquals(36, it.state)
            assertEquals("AppID and appKey do not match correctly", it.lastError)
        }
        assertEquals("Can not find the appId", failWith("EXCEPTION_APP_NOT_FOUND").lastError)
        // A null message counts as no fill, and so does load no ad on the native agent.
        failWith(null, MintegralBannerAd(ids, BannerSize(320, 50))).let {
            assertEquals(33, it.state)
            assertEquals("No Fill", it.lastError)
        }
        assertEquals(33, failWith("load no ad", MintegralNativeBidAd(ids)).state)
        assertEquals("Not initialized", failWith("init error").lastError)
        // Both network messages map to state 32 despite different wording and case.
        assertEquals(32, failWith("Network error,I/O exception: reset").state)
        assertEquals(32, failWith("NETWORK EXCEPTION").state)
        // An unmatched message is kept as the error text, with state 30.
        failWith("timeout").let {
            assertEquals(30, it.state)
            assertEquals("timeout", it.lastError)
        }
        // A failed bid fails the bidding unit's request.
        MintegralBidder(1, units[0], ids, null).apply { handleBidResult(null, "EXCEPTION_UNIT_NOT_FOUND") }.let {
            // No await is needed here, because handleBidResult records the state before it
            // returns.
            assertEquals(36, it.state)
            assertEquals("Can not find the unitID in dashboard", it.lastError)
        }
        // A successful callback with an empty ad list is still treated as no fill.
        val empty = MintegralNativeBidAd(ids).apply { onAdLoaded(emptyList(), 0) }
        await { empty.lastError.isNotEmpty() }
        assertEquals(33, empty.state)
    }

    @Test
    fun appIdAndKeyAreVerified() {
        assertNull(adapter.verifyError)
        // An empty app key is reported while the app ID is still set. With both empty, the app ID
        // message wins.
        adapter.appKey = ""
        assertEquals("App Key is empty", adapter.verifyError)
        adapter.appID = ""
        assertEquals("App Id is empty", adapter.verifyError)
    }
}
