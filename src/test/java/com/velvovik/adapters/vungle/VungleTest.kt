/*
 * Covers the Vungle adapter, from full-screen, banner and native loads to error mapping and the
 * bid token it produces. @Before writes a known secure Android id so that the device fields in bid
 * bodies can be predicted, then registers the adapter with an app id. A bid token is a "3:" prefix
 * followed by Base64 of gzipped JSON, and decode reverses that so the assertions can read the
 * fields. Privacy flags and the bid endpoint live in shared SdkServices state, so the tests that
 * change them restore them in finally.
 */
package com.velvovik.adapters.vungle

import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import android.view.ViewGroup
import ads.AdType
import com.velvovik.EventLog
import com.velvovik.adapters.VungleAdapter
import com.velvovik.await
import com.velvovik.internal.mediation.MediationAdRequest
import com.velvovik.internal.mediation.UnitConfig
import com.velvovik.internal.services.SdkServices
import com.velvovik.loadAndShow
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.nativead.NativeAdView
import com.velvovik.showBanner
import com.vungle.warren.NativeAdLayout
import com.vungle.warren.RequestBodyBuilder
import com.vungle.warren.Vungle
import com.vungle.warren.VungleBanner
import com.vungle.warren.error.VungleException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rtb.BidServer
import size.AdSize
import java.util.zip.GZIPInputStream

@RunWith(RobolectricTestRunner::class)
class VungleTest {
    private val events = EventLog()
    private val adapter = VungleAdapter()
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun register() {
        SdkServices.initialize(context)
        // The bid bodies below expect exactly this value in device.aid and device.ext.androidId.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "android-id")
        SdkServices.getNetworkManager().register(adapter, UnitConfig("Vungle", settings = """{"appId":"app"}"""))
    }

    /**
     * Each test chooses its own placement settings; register has already given the adapter its app
     * id.
     */
    private fun units(settings: String) = listOf(UnitConfig("Vungle", settings = settings))

    private fun decode(token: String): JSONObject {
        assertTrue(token.startsWith("3:"))
        // NO_WRAP matches a token that carries no line breaks, and the bytes are then gunzipped
        // and read as JSON text.
        val zipped = Base64.decode(token.removePrefix("3:"), Base64.NO_WRAP)
        return JSONObject(GZIPInputStream(zipped.inputStream()).reader().readText())
    }

    @Test
    fun interstitialLoadsAndShows() {
        loadAndShow(AdType.Interstitial, units("""{"Id":"interstitial"}"""), events)
        assertEquals(listOf("loaded", "shown", "closed"), events.events)
        assertTrue(adapter.isInitialized())
    }

    @Test
    fun rewardedLoadsShowsAndRewards() {
        loadAndShow(AdType.Rewarded, units("""{"Id":"rewarded"}"""), events)
        assertEquals(listOf("loaded", "shown", "reward", "closed"), events.events)
    }

    @Test
    fun bannerAddsItsViewOnShowAndReportsClicks() {
        val container = showBanner(units("""{"Id":"banner"}"""), events, AdSize.MEDIUM) as ViewGroup
        (container.getChildAt(0) as VungleBanner).performClick()
        await { events.has("clicked") }
    }

    @Test
    fun nativeBannerBindsTheLibraryViewIntoTheSdkLayout() {
        val view = showBanner(units("""{"Id":"native","native":true}"""), events, AdSize.LARGE) as NativeAdView
        // The SDK's native layout is the first child of the library's view, and the headline sits
        // two levels below it.
        val layout = view.getChildAt(0) as NativeAdLayout
        assertEquals("Stand-in title", view.headlineView.text)
        assertTrue(view.mediaView.getChildAt(0) in view.clickableViews)
        assertEquals(layout, view.headlineView.parent.parent)
        view.headlineView.performClick()
        await { events.has("clicked") }
    }

    @Test
    fun sdkErrorsMapToMediationCodes() {
        // A null code passes a null exception, which covers a failure with no details. The native
        // agent reports errors through onAdLoadError, while the other two agents use onError.
        fun failWith(code: Int?, agent: MediationAgent = VungleFullscreenAdapter("p", null)): MediationAgent {
            val error = code?.let { VungleException(it) }
            (agent as? VungleFullscreenAdapter)?.onError("p", error)
            (agent as? VungleBannerAdapter)?.onError("p", error)
            (agent as? VungleNativeAdapter)?.onAdLoadError("p", error)
            await { agent.lastError.isNotEmpty() }
            return agent
        }
        assertEquals(33, failWith(1).state)
        assertEquals(36, failWith(3, VungleBannerAdapter("p", null)).state)
        // Code 37 sets a message but leaves the state at 0.
        failWith(37).let {
            assertEquals("Ad Expired", it.lastError)
            assertEquals(0, it.state)
        }
        assertEquals("Not initialized", failWith(9, VungleNativeAdapter("p", null)).lastError)
        assertEquals("Instance already presenting or loading", failWith(8).lastError)
        assertEquals("Operation canceled", failWith(25).lastError)
        assertEquals(32, failWith(11).state)
        failWith(22).let {
            assertEquals("Server error", it.lastError)
            assertEquals(32, it.state)
        }
        assertEquals("Already playing", failWith(15).lastError)
        assertEquals("WebView Error", failWith(31).lastError)
        // A code that is not listed and a null exception both get the same fallback message.
        assertEquals("Unknown error", failWith(99).lastError)
        assertEquals("Unknown error", failWith(null).lastError)
    }

    @Test
    fun bidSendsTheEncodedBodyAndItsWinLoadsTheMarkup() {
        val server = BidServer()
        // Bidding goes to the local BidServer here, and finally restores the endpoint and closes
        // the server even when an assertion fails.
        SdkServices.bidEndpoint = server.endpoint
        try {
            val request = MediationAdRequest(AdType.Interstitial, emptyList(), events,
                bidding = units("""{"Id":"bid","endpointId":"e1"}"""))
            request.load()
            await { events.has("loaded") }
            // The token sits at imp[0].ext.vungle.bid_token in the first recorded bid request.
            val imp = JSONObject(server.requests[0]).getJSONArray("imp").getJSONObject(0)
            val body = decode(imp.getJSONObject("ext").getJSONObject("vungle").getString("bid_token"))
            assertEquals("bid", body.getJSONObject("request").getJSONArray("placements").getString(0))
            assertEquals("android-id", body.getJSONObject("device").getString("aid"))
            assertEquals("android-id", body.getJSONObject("device").getJSONObject("ext").getString("androidId"))
            // With no privacy flags changed, the CCPA status is opted_in and no coppa object is
            // sent.
            assertEquals("opted_in", body.getJSONObject("user").getJSONObject("privacy").getString("ccpaStatus"))
            assertFalse(body.getJSONObject("user").has("coppa"))
            // After the bid is won, the SDK accepts the returned markup for the bid placement.
            assertTrue(Vungle.canPlayAd("bid", "<ad tag=\"bid\"/>"))
            await { server.notices.isNotEmpty() }
            assertEquals("/win?price=1.0", server.notices[0])
        } finally {
            SdkServices.bidEndpoint = null
            server.close()
        }
    }

    @Test
    fun requestBodyCarriesTheBuilderValuesCutToTheStorageSize() {
        // Privacy flags are shared SdkServices state, so finally resets them for the other tests.
        SdkServices.privacy().doNotSell = true
        SdkServices.privacy().taggedAudience = 1
        try {
            adapter.initialize()
            await { adapter.isInitialized() }
            // Loading two more placements makes them known to the SDK, and idling the main looper
            // runs the posted work before the token is built.
            for (id in listOf("placement-2", "placement-3")) VungleFullscreenAdapter(id, null).loadAd()
            shadowOf(Looper.getMainLooper()).idle()
            // 40 bytes of storage leave 24 for the ids: two of 11 bytes and a comma.
            assertEquals(24, RequestBodyBuilder.maxBodyLength(40, "2", "1"))
            // The requested id is listed first. Adding a third id would take 12 more bytes and
            // pass the 24 available, so placement-3 is dropped.
            val body = decode(Vungle.getAvailableBidTokens(context, "placement-1", 40)!!)
            val request = body.getJSONObject("request")
            assertEquals("[\"placement-1\",\"placement-2\"]", request.getJSONArray("placements").toString())
            val device = body.getJSONObject("device")
            assertEquals("app", device.getJSONObject("app").getString("id"))
            assertEquals(Build.MODEL, device.getString("model"))
            // A child's advertising and Android ids are withheld.
            assertFalse(device.has("aid"))
            assertEquals("{}", device.getJSONObject("ext").toString())
            val user = body.getJSONObject("user")
            // doNotSell set to true turns the CCPA status into opted_out, and taggedAudience 1
            // adds a coppa object with isCoppa set.
            assertEquals("opted_out", user.getJSONObject("privacy").getString("ccpaStatus"))
            assertTrue(user.getJSONObject("coppa").getBoolean("isCoppa"))
            assertEquals(Build.MODEL, user.getJSONObject("user").getString("model"))
        } finally {
            SdkServices.privacy().doNotSell = null
            SdkServices.privacy().taggedAudience = 0
        }
    }

    @Test
    fun appIdIsVerified() {
        assertNull(adapter.verifyError)
        adapter.appID = ""
        assertEquals("App Id is empty", adapter.verifyError)
    }
}
