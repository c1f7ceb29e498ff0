/*
 * Covers the Yandex adapter for interstitial, rewarded, banner and native ads, plus the mapping of
 * request errors. @Before initializes SdkServices, registers the adapter and starts an Activity,
 * because the full-screen ads are made on the resumed one. Every successful path checks the full
 * event sequence, including the revenue the ad reports. The error test calls onAdFailedToLoad on
 * each agent type and reads the state and message that result.
 */
package com.velvovik.adapters.yandex

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import ads.AdType
import com.velvovik.EventLog
import com.velvovik.adapters.YandexAdapter
import com.velvovik.await
import com.velvovik.internal.UnitManager
import com.velvovik.internal.mediation.UnitConfig
import com.velvovik.internal.services.SdkServices
import com.velvovik.loadAndShow
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.nativead.NativeAdView
import com.velvovik.showBanner
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.MediaView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import size.AdSize
import com.yandex.mobile.ads.nativeads.NativeAdView as YandexNativeAdView

@RunWith(RobolectricTestRunner::class)
class YandexTest {
    private val events = EventLog()
    private val adapter = YandexAdapter()
    /**
     * The unit needs only an Id; no app id is given in the settings.
     */
    private val units = listOf(UnitConfig("Yandex", settings = """{"Id":"R-M-1"}"""))

    @Before
    fun register() {
        SdkServices.initialize(RuntimeEnvironment.getApplication())
        SdkServices.getNetworkManager().register(adapter, units[0])
        // The interstitial and rewarded ads are made on the resumed Activity.
        Robolectric.buildActivity(Activity::class.java).setup()
    }

    @Test
    fun interstitialLoadsAndShows() {
        loadAndShow(AdType.Interstitial, units, events)
        // A revenue of 0.5 is reported between shown and closed.
        assertEquals(listOf("loaded", "shown", "revenue 0.5", "closed"), events.events)
        assertTrue(adapter.isInitialized())
    }

    @Test
    fun rewardedLoadsShowsAndRewards() {
        loadAndShow(AdType.Rewarded, units, events)
        assertEquals(listOf("loaded", "shown", "revenue 0.5", "reward", "closed"), events.events)
    }

    @Test
    fun bannerViewReportsImpressionAndClicks() {
        (showBanner(units, events, AdSize.SMALL) as BannerAdView).performClick()
        await { events.has("clicked") }
        assertEquals(listOf("loaded", "revenue 0.5", "clicked"), events.events)
    }

    @Test
    fun nativeBannerIsBoundIntoTheLibraryView() {
        // A native banner takes its id from banner_native_Id instead of Id, and the headline shown
        // contains that id.
        val native = listOf(UnitConfig("Yandex", settings = """{"banner_native_Id":"R-M-2"}"""))
        val view = showBanner(native, events, AdSize.LARGE) as NativeAdView
        assertTrue(view.getChildAt(0) is YandexNativeAdView)
        assertEquals("Ad of R-M-2", view.headlineView.text)
        assertTrue(view.mediaView.getChildAt(0) is MediaView)
        // The library's MediaView wraps an ImageView whose drawable is a bitmap, which shows that
        // the media was set.
        assertTrue(((view.mediaView.getChildAt(0) as MediaView).getChildAt(0) as ImageView).drawable is BitmapDrawable)
        view.headlineView.performClick()
        await { events.has("clicked") }
        assertEquals(listOf("loaded", "revenue 0.5", "clicked"), events.events)
    }

    @Test
    fun requestErrorsMapToMediationCodes() {
        // Each safe cast matches one agent type, so only that agent gets the failure; waiting for
        // lastError covers the asynchronous handling.
        fun failWith(code: Int, agent: MediationAgent = YandexInterstitialAdapter("R-M-1")): MediationAgent {
            val error = AdRequestError(code, "error $code")
            (agent as? YandexInterstitialAdapter)?.onAdFailedToLoad(error)
            (agent as? YandexRewardedAd)?.onAdFailedToLoad(error)
            (agent as? YandexBannerAdapter)?.onAdFailedToLoad(error)
            (agent as? YandexNativeBannerAd)?.onAdFailedToLoad(error)
            await { agent.lastError.isNotEmpty() }
            return agent
        }
        failWith(2, YandexRewardedAd("R-M-1")).let {
            assertEquals(36, it.state)
            assertEquals("error 2", it.lastError)
        }
        failWith(3, YandexBannerAdapter("R-M-1")).let {
            assertEquals(32, it.state)
            // For code 3 the message is taken from UnitManager.getErrorMessage(2) rather than from
            // the SDK error, and the state is 32.
            assertEquals(UnitManager.getErrorMessage(2), it.lastError)
        }
        assertEquals(33, failWith(4, YandexNativeBannerAd("R-M-2")).state)
        // Code 1 keeps the SDK message and gets state 30, which is the interstitial agent's
        // default path here.
        failWith(1).let {
            assertEquals(30, it.state)
            assertEquals("error 1", it.lastError)
        }
    }
}
