/*
 * Checks the Tapjoy adapter in two ways. A shared helper registers the adapter, loads a
 * full-screen ad, shows it on a set-up Activity, advances the clock until the ad closes, and
 * compares the event names. Other tests feed request callbacks straight into an interstitial agent
 * and read the state and message it maps them to. There is no @Before, so the verification test
 * sees an adapter that register has never touched.
 */
package com.velvovik.adapters.tapjoy

import android.app.Activity
import ads.AdType
import com.tapjoy.TJError
import com.velvovik.EventLog
import com.velvovik.adapters.TapjoyAdapter
import com.velvovik.await
import com.velvovik.internal.mediation.MediationAdRequest
import com.velvovik.internal.mediation.UnitConfig
import com.velvovik.internal.services.SdkServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TapjoyTest {
    private val events = EventLog()
    private val adapter = TapjoyAdapter()

    private fun loadAndShow(type: AdType) {
        SdkServices.initialize(RuntimeEnvironment.getApplication())
        val units = listOf(UnitConfig("Tapjoy", settings = """{"appId":"key","Id":"placement"}"""))
        SdkServices.getNetworkManager().register(adapter, units[0])
        // Tapjoy places its content on the resumed Activity, so the app has one before it loads.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val request = MediationAdRequest(type, units, events)
        request.load()
        await { events.has("loaded") }
        request.show(activity)
        await { events.has("shown") }
        // Advancing the Robolectric clock by 200 ms lets pending timed work run before the test
        // waits for the close.
        ShadowSystemClock.advanceBy(Duration.ofMillis(200))
        await { events.has("closed") }
        // takeIf yields null for any type other than Rewarded, and listOfNotNull drops that null,
        // so only a rewarded ad expects a reward event.
        assertEquals(listOfNotNull("loaded", "shown", "reward".takeIf { type == AdType.Rewarded }, "closed"), events.events)
    }

    @Test
    fun interstitialLoadsAndShows() {
        loadAndShow(AdType.Interstitial)
        assertTrue(adapter.isInitialized())
    }

    @Test
    fun rewardedLoadsShowsAndRewards() = loadAndShow(AdType.Rewarded)

    @Test
    fun sdkErrorsMapToMediationCodes() {
        // Builds an interstitial agent, runs the given failure callback on it, and waits until its
        // asynchronous error handling has set lastError.
        fun agent(fail: TapjoyInterstitialAdapter.() -> Unit) = TapjoyInterstitialAdapter("placement").apply {
            fail()
            await { lastError.isNotEmpty() }
        }
        // Error 204 maps to the fixed message "No fill" with state 33, replacing the SDK's own
        // text.
        agent { onRequestFailure(null, TJError(204, "No content")) }.let {
            assertEquals("No fill", it.lastError)
            assertEquals(33, it.state)
        }
        // A request that succeeds without content is no fill too.
        assertEquals(33, agent { onRequestSuccess(null) }.state)
        // Code 500 keeps the SDK's message and gets state 30.
        agent { onRequestFailure(null, TJError(500, "Server error")) }.let {
            assertEquals("Server error", it.lastError)
            assertEquals(30, it.state)
        }
        // A null error still produces a message rather than leaving lastError empty.
        assertEquals("Unknown Error", agent { onRequestFailure(null, null) }.lastError)
    }

    @Test
    fun sdkKeyIsVerified() {
        // No adapter was registered in this class, so the id starts out empty; setting it directly
        // is enough to pass verification.
        assertEquals("App Id is empty", adapter.verifyError)
        adapter.appID = "key"
        assertNull(adapter.verifyError)
    }
}
