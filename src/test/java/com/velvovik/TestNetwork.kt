/*
 * Supplies a fake ad network and helpers for Robolectric tests. TestAdapter builds agents and
 * bidding units from unit settings. TestBidding sends a real OpenRTB body and makes a TestAgent
 * from the won markup, and EventLog records the app callbacks. await drives the main looper while
 * background work runs. loadAndShow, showBanner and unit wrap the usual load, show and config
 * steps, so tests only assert on the recorded events.
 */
package com.velvovik

import android.app.Activity
import android.os.Looper
import android.view.View
import ads.AdCallback
import ads.AdInfo
import ads.AdType
import com.velvovik.internal.mediation.MediationAdRequest
import com.velvovik.internal.mediation.UnitConfig
import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.ViewMediationAgent
import com.velvovik.mediation.bidding.BidRequest
import com.velvovik.mediation.bidding.BiddingUnit
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import size.AdSize
import java.time.Duration

/**
 * A network of the tests' own, handed in as a library's caller does. Its agents fill unless the
 * unit settings name an error code ("error").
 */
class TestAdapter(net: String) : AdNetworkAdapter(net) {
    /**
     * Knobs for initMain: the result passed to onInitialized, an error to throw, whether to answer
     * at all, and a count of calls.
     */
    var initResult: String? = null
    var initThrows: Throwable? = null
    var answerInit = true
    var initCalls = 0

    override val requiredVersion = "1.0"
    override val versionAndVerify = "1.0"
    /**
     * Depends on appID, which prepareSettings sets from the unit settings.
     */
    override val verifyError: String? get() = if (appID.isEmpty()) "App Id is empty" else null

    override fun prepareSettings(info: NetworkInfo) {
        // optString yields an empty string when appId is absent, and verifyError then reports it.
        appID = info.readSettings().optString("appId")
    }

    override fun initMain() {
        // The call is counted before the throw, so a test also sees attempts that failed. With
        // answerInit false, the init never reports.
        initCalls++
        initThrows?.let { throw it }
        if (answerInit) onInitialized(initResult)
    }

    /**
     * An absent "error" gives 0 and so a filling agent; "silent" set to true makes the agent never
     * answer its load.
     */
    override fun initInterstitial(info: NetworkInfo): MediationAgent =
        TestAgent(info.readSettings().getString("id"), info.readSettings().optInt("error")).apply {
            answer = !info.readSettings().optBoolean("silent")
        }

    /**
     * Rewarded ads reuse the interstitial agent.
     */
    override fun initRewarded(info: NetworkInfo): MediationAgent = initInterstitial(info)

    override fun initBanner(info: NetworkInfo, size: AdSize): ViewMediationAgent =
        TestBanner(info.readSettings().getString("id"))

    /**
     * A null size, as for full-screen types, makes the unit send a video impression.
     */
    override fun initBidding(type: Int, info: NetworkInfo, size: AdSize?): BiddingUnit =
        TestBidding(type, info, info.readSettings().getString("id"), size)
}

/**
 * A bidding unit that sends an OpenRTB request with a banner or a video impression; the agent of
 * its won bid is a [TestAgent].
 */
class TestBidding(type: Int, data: NetworkInfo, id: String, private val size: AdSize?) : BiddingUnit(type, data, id) {
    override fun requestBid(request: BidRequest) {
        // The banner or video object, the app and the user are each closed here by endObject. The
        // last endObject closes the root before the body is posted.
        val out = request.beginRequest(1)
        request.writeImpression(placementId, "Test", "1.0", out)
        out.key(if (size != null) "banner" else "video").`object`()
        if (size != null) request.writeBannerSize(size, out) else request.writeFullscreenSize(out)
        out.endObject()
        request.endImpression(out)
        request.writeApp("app", "publisher", out).endObject()
        request.writeUser(out, "buyeruid" to "token").endObject()
        sendBidRequest("https://bid.example/rtb", out.endObject().toString())
    }

    /**
     * The won bid's markup serves as the agent id, and the unit's "error" setting makes even a won
     * agent fail. The !! throws if the bid had no adm.
     */
    override fun createAgent(): MediationAgent = TestAgent(adMarkup!!, networkInfo.readSettings().optInt("error"))
}

class TestAgent(id: String, private val errorCode: Int = 0) : MediationAgent(id) {
    var loads = 0
    var answer = true

    override fun loadAd() {
        // Records how many loads began.
        loads++
        postLoadOnMainThread()
    }

    override fun onBeforeLoad() {
        // A silent agent neither loads nor fails, which leaves the load pending.
        if (!answer) return
        // A nonzero code fails the load with that code.
        if (errorCode == 0) onAdLoaded() else failWithCode(errorCode)
    }

    override fun showAd(activity: Activity) {
        // Showing reports shown at once.
        onAdShown()
    }
}

class TestBanner(id: String) : ViewMediationAgent(id) {
    private var view: View? = null
    var preLoads = 0
    override val adView: View? get() = view

    override fun onPreLoad() {
        // Counts preloads; nothing else happens before the load.
        preLoads++
    }

    override fun loadAd() {
        // The view exists before super.loadAd runs, so adView is already set for whatever the base
        // load reads.
        view = View(context)
        super.loadAd()
    }
}

/**
 * Records the events that the app receives, printing them under [format] when it is given.
 */
class EventLog(private val format: String? = null) : AdCallback {
    val events = mutableListOf<String>()

    private fun add(event: String) {
        // Printing happens only when a format is given.
        format?.let { println("[$it] $event") }
        // Writes and has share the list's lock, because callbacks and the test's polling can run
        // on different threads.
        synchronized(events) { events.add(event) }
    }

    override fun onLoaded(type: AdType) = add("loaded")
    override fun onFailed(type: AdType, error: String) = add("failed: $error")
    override fun onShown(ad: AdInfo) = add("shown")
    override fun onClicked() = add("clicked")
    override fun onShowFailed(error: String) = add("show failed: $error")
    override fun onClosed() = add("closed")
    override fun onComplete() = add("reward")
    override fun onRevenue(ad: AdInfo, price: Double, precision: Int) = add("revenue $price")

    fun has(event: String) = synchronized(events) { event in events }
}

/**
 * Runs the main looper while the worker thread works, until [done] holds.
 */
fun await(done: () -> Boolean) {
    // The limit is 5000 ms of wall-clock time, because the Robolectric clock only moves when told
    // to.
    val end = System.currentTimeMillis() + 5000
    while (!done()) {
        if (System.currentTimeMillis() > end) fail("Timed out")
        // Runs the tasks waiting on the paused main looper. The short sleep then gives the pool
        // and worker threads time to progress.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/**
 * Loads an ad of [type] from [units], shows it on a new Activity and waits until it is closed.
 */
internal fun loadAndShow(type: AdType, units: List<UnitConfig>, events: EventLog) =
    loadAndShow(MediationAdRequest(type, units, events), events)

/**
 * Loads the full-screen [request], shows it on a new Activity and waits until it is closed.
 */
internal fun loadAndShow(request: MediationAdRequest, events: EventLog) {
    request.load()
    await { events.has("loaded") }
    request.show(Robolectric.buildActivity(Activity::class.java).setup().get())
    await { events.has("shown") }
    // Moves the Robolectric clock 200 ms, so that tasks delayed on it can run before closed is
    // awaited.
    ShadowSystemClock.advanceBy(Duration.ofMillis(200))
    await { events.has("closed") }
}

/**
 * Loads a banner of [size] from [units], shows it on a new Activity as its content and returns its view.
 */
internal fun showBanner(units: List<UnitConfig>, events: EventLog, size: AdSize): View =
    showBanner(MediationAdRequest(AdType.Banner, units, events, size), events)

/**
 * Loads the banner [request], runs [beforeShow], shows the banner on a new Activity as its content
 * and returns its view. The clock moves on while it waits, as native ads are bound 10 ms after their load.
 */
internal fun showBanner(request: MediationAdRequest, events: EventLog, beforeShow: () -> Unit = {}): View {
    request.load()
    // Moves the clock 5 ms per poll, so the 10 ms bind delay has passed after two polls.
    await { ShadowSystemClock.advanceBy(Duration.ofMillis(5)); events.has("loaded") }
    beforeShow()
    // Throws if the loaded request has no banner view.
    val view = request.bannerView!!
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    request.show(activity)
    // The view becomes the Activity's content only after show; idle then runs the layout and the
    // posted tasks.
    activity.setContentView(view)
    shadowOf(Looper.getMainLooper()).idle()
    return view
}

/**
 * The JSON of one unit of network [net] with its [settings].
 */
fun unit(net: String, settings: String, lvl: Int = 0) =
    """{"net":"$net","label":"","settings":${org.json.JSONObject.quote(settings)},"lvl":$lvl}"""
