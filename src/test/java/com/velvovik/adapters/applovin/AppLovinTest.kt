/*
 * Runs the AppLovin network adapter under Robolectric. Before each test, the services layer is
 * initialized with the application and the adapter is registered with the network manager for one
 * zone unit. The flow tests drive interstitial, rewarded and banner ads through shared helpers and
 * compare the ordered callback names that the EventLog collects. Error mapping is tested by
 * calling each agent's failure callback directly with a raw SDK code, then reading the agent's
 * state and last error. The last test checks how the adapter validates the length of its app ID.
 */
package com.velvovik.adapters.applovin

import ads.AdType
import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.velvovik.EventLog
import com.velvovik.await
import com.velvovik.internal.mediation.UnitConfig
import com.velvovik.internal.services.SdkServices
import com.velvovik.loadAndShow
import com.velvovik.mediation.MediationAgent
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
class AppLovinTest {
    /**
     * JUnit builds a new instance for every test, so each test starts with an empty log and a
     * fresh adapter.
     */
    private val events = EventLog()
    private val adapter = AppLovinNetworkAdapter("AppLovin")
    private val units = listOf(UnitConfig("AppLovin", settings = """{"Id":"zone"}"""))

    @Before
    fun register() {
        SdkServices.initialize(RuntimeEnvironment.getApplication())
        // The key is set before registration so the adapter is registered with an 86-character ID;
        // appIdIsVerified shows that verifyError accepts this length and rejects 85 characters.
        adapter.appID = "k".repeat(86)
        SdkServices.getNetworkManager().register(adapter, units[0])
    }

    @Test
    fun interstitialLoadsAndShows() {
        loadAndShow(AdType.Interstitial, units, events)
        // An interstitial gives no reward, so closed directly follows shown.
        assertEquals(listOf("loaded", "shown", "closed"), events.events)
        // Initialization is checked only after a full flow, because load and show are what drive
        // the adapter.
        assertTrue(adapter.isInitialized())
    }

    @Test
    fun rewardedLoadsShowsAndRewards() {
        loadAndShow(AdType.Rewarded, units, events)
        assertEquals(listOf("loaded", "shown", "reward", "closed"), events.events)
    }

    @Test
    fun bannerLoadsItsView() {
        (showBanner(units, events, AdSize.MEDIUM) as AppLovinAdView).performClick()
        // The click callback may arrive later than performClick returns, so the test polls for it.
        await { events.has("clicked") }
    }

    @Test
    fun sdkErrorsMapToMediationCodes() {
        // This SDK instance exists only to construct agents; its key differs from the adapter's
        // and is never verified here.
        val sdk = AppLovinSdk.getInstance("k", AppLovinSdkSettings(RuntimeEnvironment.getApplication()), RuntimeEnvironment.getApplication())
        // Only the cast that matches the agent's class delivers the code, and the helper then
        // waits until the agent records an error. For example, failWith(204) reaches
        // AppLovinInterstitial, which sets state 33 and the text No fill.
        fun failWith(code: Int, agent: MediationAgent = AppLovinInterstitial("zone", sdk)): MediationAgent {
            (agent as? AppLovinInterstitial)?.failedToReceiveAd(code)
            (agent as? AppLovinRewarded)?.failedToReceiveAd(code)
            (agent as? AppLovinBanner)?.failedToReceiveAd(code)
            await { agent.lastError.isNotEmpty() }
            return agent
        }
        assertEquals(33, failWith(204).state)
        assertEquals("No fill", failWith(204, AppLovinRewarded("zone", sdk)).lastError)
        // Codes -1009 and -1001 both map to state 32, and -7 and -900 both map to state 36,
        // whatever the agent type.
        assertEquals(32, failWith(-1009, AppLovinBanner("zone", sdk)).state)
        assertEquals(32, failWith(-1001).state)
        assertEquals(36, failWith(-7).state)
        assertEquals(36, failWith(-900).state)
        assertEquals("Device memory may be out of space", failWith(-201).lastError)
        assertEquals("Invalid response or wrong OS", failWith(-800).lastError)
        assertEquals("Not initialized", failWith(-22).lastError)
        // A code with no mapping falls back to state 30, and the error text joins a generic name
        // with the raw code.
        failWith(5).let {
            assertEquals("UNSPECIFIED_ERROR 5", it.lastError)
            assertEquals(30, it.state)
        }
    }

    @Test
    fun appIdIsVerified() {
        // With the 86-character key from setup there is no error. Clearing the key then gives the
        // empty-key message before any length check applies.
        assertNull(adapter.verifyError)
        adapter.appID = ""
        assertEquals("AppId is empty", adapter.verifyError)
        adapter.appID = "k".repeat(85)
        assertEquals("AppId is invalid", adapter.verifyError)
    }
}
