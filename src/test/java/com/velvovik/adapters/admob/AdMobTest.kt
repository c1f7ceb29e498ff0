/*
 * Exercises the AdMob adapter in Robolectric. It covers the full-screen and banner flows with
 * their revenue events, and how the native banner's views are bound into AdMob's native view. It
 * also checks how AdMob load error codes map to mediation states and messages.
 */
package com.velvovik.adapters.admob

import ads.AdType
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.velvovik.EventLog
import com.velvovik.adapters.AdMobNetworkAdapter
import com.velvovik.await
import com.velvovik.internal.mediation.UnitConfig
import com.velvovik.internal.services.SdkServices
import com.velvovik.loadAndShow
import com.velvovik.sdk.nativead.NativeAdView
import com.velvovik.showBanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.ads.nativead.NativeAdView as AdMobNativeAdView

@RunWith(RobolectricTestRunner::class)
class AdMobTest {
    private val events = EventLog()
    private val adapter = AdMobNetworkAdapter()
    /**
     * The ad unit id comes from "Id".
     */
    private val units = listOf(UnitConfig("AdMob", settings = """{"Id":"unit"}"""))

    @Before
    fun register() {
        SdkServices.initialize(RuntimeEnvironment.getApplication())
        SdkServices.getNetworkManager().register(adapter, units[0])
    }

    @Test
    fun interstitialLoadsAndShows() {
        loadAndShow(AdType.Interstitial, units, events)
        // AdMob reports revenue 1.5 between shown and closed.
        assertEquals(listOf("loaded", "shown", "revenue 1.5", "closed"), events.events)
        // Loading also left the adapter initialized.
        assertTrue(adapter.isInitialized())
    }

    @Test
    fun rewardedLoadsShowsAndRewards() {
        loadAndShow(AdType.Rewarded, units, events)
        assertEquals(listOf("loaded", "shown", "revenue 1.5", "reward", "closed"), events.events)
    }

    @Test
    fun bannerReportsRevenueAndClicks() {
        val view = showBanner(units, events, size.AdSize.MEDIUM) as AdView
        // The library's MEDIUM size, 728x90, becomes AdMob's LEADERBOARD.
        assertEquals(AdSize.LEADERBOARD, view.adSize)
        // Banner revenue arrives after the view shows, so it is awaited.
        await { events.has("revenue 0.5") }
        view.performClick()
        await { events.has("clicked") }
    }

    @Test
    fun nativeBannerRegistersTheLibraryViewsWithAdMob() {
        // The native flag makes the banner a native ad shown in the library's NativeAdView.
        val native = listOf(UnitConfig("AdMob", settings = """{"Id":"unit","native":true}"""))
        val view = showBanner(native, events, size.AdSize.LARGE) as NativeAdView
        // The library view's first child is AdMob's native view, so the asset views sit inside it.
        val adMobView = view.getChildAt(0) as AdMobNativeAdView
        // The same headline view is registered with AdMob, and AdMob's MediaView sits inside the
        // library's media container.
        assertSame(view.headlineView, adMobView.headlineView)
        assertSame(adMobView.mediaView, view.mediaView.getChildAt(0) as MediaView)
        await { events.has("revenue 1.0") }
        // A click on the library's headline view reaches the app as clicked.
        view.headlineView.performClick()
        await { events.has("clicked") }
    }

    @Test
    fun loadErrorsMapToMediationCodes() {
        // Each call fails a fresh agent through its load listener and waits for the error to
        // arrive.
        fun failWith(code: Int) = AdMobNativeBannerAgent("unit").apply {
            listener.onAdFailedToLoad(LoadAdError(code, "message $code", "domain"))
            await { lastError.isNotEmpty() }
        }
        // Request and configuration errors all map to state 36.
        for (code in listOf(AdRequest.ERROR_CODE_INVALID_REQUEST, AdRequest.ERROR_CODE_APP_ID_MISSING,
                AdRequest.ERROR_CODE_REQUEST_ID_MISMATCH, AdRequest.ERROR_CODE_INVALID_AD_STRING)) {
            assertEquals(36, failWith(code).state)
        }
        // The AdMob message passes through unchanged, so code 1 gives "message 1".
        assertEquals("message 1", failWith(AdRequest.ERROR_CODE_INVALID_REQUEST).lastError)
        // Network errors give state 32. A plain no fill gives the text "No fill", and a mediation
        // no fill gives 33.
        assertEquals(32, failWith(AdRequest.ERROR_CODE_NETWORK_ERROR).state)
        assertEquals("No fill", failWith(AdRequest.ERROR_CODE_NO_FILL).lastError)
        assertEquals(33, failWith(AdRequest.ERROR_CODE_MEDIATION_NO_FILL).state)
        // Internal errors give state 30 and keep AdMob's message.
        failWith(AdRequest.ERROR_CODE_INTERNAL_ERROR).let {
            assertEquals(30, it.state)
            assertEquals("message 0", it.lastError)
        }
    }
}
