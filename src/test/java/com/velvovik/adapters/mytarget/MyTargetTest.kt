/*
 * Runs the myTarget adapter under Robolectric for waterfall interstitial, rewarded, banner and
 * native units, and for native bidding through a local BidServer. The regular unit carries the
 * slot ID, app ID and SSP ID, while the native unit has only the slot ID and the native flag. The
 * native test checks every bound field, including the media and AdChoices views. The no-ad test
 * builds one agent of each type and sends the SDK's no-ad callback. The bid test checks the
 * OpenRTB request, the bound markup and that the win notice waits until the ad is shown.
 */
package com.velvovik.adapters.mytarget

import android.widget.ImageView
import ads.AdType
import com.velvovik.EventLog
import com.velvovik.adapters.MyTargetAdapter
import com.velvovik.await
import com.velvovik.internal.mediation.MediationAdRequest
import com.velvovik.internal.mediation.UnitConfig
import com.velvovik.internal.services.SdkServices
import com.velvovik.loadAndShow
import com.velvovik.sdk.nativead.NativeAdView
import com.velvovik.showBanner
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rtb.BidServer
import size.AdSize

@RunWith(RobolectricTestRunner::class)
class MyTargetTest {
    private val events = EventLog()
    private val adapter = MyTargetAdapter()
    /**
     * appId and sspId from this registered unit are what the bid request later sends.
     */
    private val units = listOf(UnitConfig("myTarget", settings = """{"Id":"123","appId":"app","sspId":"ssp"}"""))
    /**
     * The native unit has no appId or sspId, so bids for it use the registered unit's values.
     */
    private val native = listOf(UnitConfig("myTarget", settings = """{"Id":"123","native":true}"""))

    @Before
    fun register() {
        SdkServices.initialize(RuntimeEnvironment.getApplication())
        SdkServices.getNetworkManager().register(adapter, units[0])
    }

    @Test
    fun interstitialLoadsAndShows() {
        loadAndShow(AdType.Interstitial, units, events)
        assertEquals(listOf("loaded", "shown", "closed"), events.events)
        // The adapter counts as initialized only once a flow has run through it.
        assertTrue(adapter.isInitialized())
    }

    @Test
    fun rewardedLoadsShowsAndRewards() {
        loadAndShow(AdType.Rewarded, units, events)
        assertEquals(listOf("loaded", "shown", "reward", "closed"), events.events)
    }

    @Test
    fun bannerViewReportsClicks() {
        val view = showBanner(units, events, AdSize.MEDIUM)
        // The returned view is myTarget's own banner view, with no container around it.
        assertTrue(view is com.my.target.ads.MyTargetView)
        view.performClick()
        await { events.has("clicked") }
    }

    @Test
    fun nativeBannerIsBoundWithTheMediaViewOfMyTarget() {
        val view = showBanner(native, events, AdSize.LARGE) as NativeAdView
        assertEquals("Ad 123", view.headlineView.text)
        // Store name and review count are bound from the native ad, and the count is shown in
        // short form as 1K.
        assertEquals("Google Play", view.storeView.text)
        assertEquals("1K", view.reviewCountView.text)
        // The media slot hosts myTarget's MediaAdView, which in turn holds an image.
        val media = view.mediaView.getChildAt(0) as com.my.target.nativeads.views.MediaAdView
        assertTrue(media.getChildAt(0) is ImageView)
        assertTrue(view.adChoicesView.getChildAt(0) is ImageView)
        // A click on the headline is reported as an ad click.
        view.headlineView.performClick()
        await { events.has("clicked") }
    }

    @Test
    fun noAdIsNoFillWithTheReasonOfTheSdk() {
        val context = RuntimeEnvironment.getApplication()
        val agents = listOf(
            MyTargetInterstitialAd(1, null).apply { onNoAd("no ads", com.my.target.ads.InterstitialAd(1, context)) },
            MyTargetRewardedAd(1, null).apply { onNoAd("no ads", com.my.target.ads.RewardedAd(1, context)) },
            MyTargetBannerAd(1, null).apply { onNoAd("no ads", com.my.target.ads.MyTargetView(context)) })
        // Every agent type maps onNoAd to state 33 and keeps the SDK's reason as the error text.
        for (agent in agents) {
            await { agent.lastError.isNotEmpty() }
            assertEquals(33, agent.state)
            assertEquals("no ads", agent.lastError)
        }
    }

    @Test
    fun bidLoadsItsMarkupAndSendsTheWinNoticeWhenShown() {
        val server = BidServer()
        SdkServices.bidEndpoint = server.endpoint
        try {
            // The native unit goes only into the bidding list, for a LARGE banner slot.
            val request = MediationAdRequest(AdType.Banner, emptyList(), events, AdSize.LARGE, native)
            // The win notice waits for the ad to be shown.
            val view = showBanner(request, events) { assertTrue(server.notices.isEmpty()) }
            // Exactly one bid request reached the server.
            val body = JSONObject(server.requests.single())
            val imp = body.getJSONArray("imp").getJSONObject(0)
            assertEquals("123", imp.getString("tagid"))
            assertTrue(imp.has("native"))
            // The app ID comes from the registered unit, because the native unit has none.
            assertEquals("app", body.getJSONObject("app").getString("id"))
            assertEquals("ssp", body.getJSONObject("ext").getString("pid"))
            assertTrue(body.getJSONObject("user").getString("buyeruid").isNotEmpty())
            // The headline shows the ad markup returned in the bid.
            assertEquals("Ad <ad tag=\"123\"/>", (view as NativeAdView).headlineView.text)
            // The win notice is sent after the ad is shown, so the test waits for it and then
            // checks it carries price 1.0.
            await { server.notices.isNotEmpty() }
            assertEquals(listOf("/win?price=1.0"), server.notices)
        } finally {
            // The endpoint is reset even when an assertion fails, so later tests make no bid calls
            // to a closed server.
            SdkServices.bidEndpoint = null
            server.close()
        }
    }
}
