/*
 * Walks through the library in the order an app uses it. The Application initializes SdkServices
 * and registers the AppLovin adapter during onCreate. An Activity then loads and shows an
 * interstitial and a rewarded ad, adds the banner view to its layout, and finally requests a
 * network that has no adapter. Units arrive as JSON parsed with Gson, each holding a network name
 * and a settings string.
 */
package com.velvovik.example

import android.app.Activity
import android.app.Application
import ads.AdType
import com.google.gson.Gson
import com.velvovik.EventLog
import com.velvovik.adapters.applovin.AppLovinNetworkAdapter
import com.velvovik.await
import com.velvovik.internal.mediation.MediationAdRequest
import com.velvovik.internal.mediation.UnitConfig
import com.velvovik.internal.services.SdkServices
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import size.AdSize
import java.time.Duration

/**
 * The start of the library: what an app does to use it, from its Application and an Activity.
 * Run it with `mvn -B test -Dtest=Example`; it prints each event that the app receives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Example.App::class)
class Example {

    class App : Application() {
        override fun onCreate() {
            super.onCreate()
            SdkServices.initialize(this)
            val appLovin = AppLovinNetworkAdapter("AppLovin")
            appLovin.appID = "example-app-key-".padEnd(86, 'x')
            SdkServices.getNetworkManager().register(appLovin, UnitConfig("AppLovin"))
        }
    }

    /**
     * Parses a JSON array into UnitConfig objects; settings stays an escaped JSON string inside
     * each unit.
     */
    private fun units(json: String) = Gson().fromJson(json, Array<UnitConfig>::class.java).toList()

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val appLovin = units("""[{"net":"AppLovin","settings":"{\"Id\":\"zone\"}"}]""")

        for (type in listOf(AdType.Interstitial, AdType.Rewarded)) {
            // A new log per type means each wait sees only that type's events.
            val events = EventLog(type.name)
            val request = MediationAdRequest(type, appLovin, events)
            request.load()
            await { events.has("loaded") }
            request.show(activity)
            await { events.has("shown") }
            // The ad is closed after the user leaves it.
            ShadowSystemClock.advanceBy(Duration.ofMillis(200))
            await { events.has("closed") }
        }

        val events = EventLog("Banner")
        val banner = MediationAdRequest(AdType.Banner, appLovin, events, AdSize.SMALL)
        banner.load()
        await { events.has("loaded") }
        // bannerView is set once the banner has loaded, and the app adds it to its own layout
        // before calling show.
        val view = banner.bannerView!!
        activity.addContentView(view, view.layoutParams)
        banner.show(activity)
        view.performClick()
        await { events.has("clicked") }

        val missing = EventLog("Interstitial")
        // No adapter was registered for this network, so the request ends in No Fill.
        MediationAdRequest(AdType.Interstitial, units("""[{"net":"Unknown","settings":"{}"}]"""), missing).load()
        await { missing.has("failed: No Fill") }
    }
}
