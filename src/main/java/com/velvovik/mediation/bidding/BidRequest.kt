/*
 * Builds the OpenRTB bid request of one bidding unit step by step in a JSONStringer. The nesting
 * fixes the order: beginRequest opens the root and its imp array, and writeImpression opens the
 * impression. The unit then adds its format object, and endImpression closes the impression and
 * array and writes the device. writeApp and writeUser open objects that the unit closes, and the
 * unit finally closes the root; a step out of order makes JSONStringer throw.
 */
package com.velvovik.mediation.bidding

import android.content.Context
import android.os.Build
import com.velvovik.internal.services.SdkServices
import config.DefaultSettings
import org.json.JSONObject
import org.json.JSONStringer
import size.AdSize
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/**
 * One bid request of [unit], with the floor [price]: writes the OpenRTB JSON that the unit sends.
 * The unit opens the impression's format objects and the root between these calls.
 */
class BidRequest internal constructor(
    val context: Context,
    private val unit: BiddingUnit,
    val price: Double
) {
    /**
     * A fresh random id for each request, sent as the root id.
     */
    val id: String = UUID.randomUUID().toString()

    /** The floor as the text that a network's own bid call takes. */
    val floorText: String get() = SdkServices.priceFormat.format(price)

    /** The first IPv4 address of a network interface that is up, other than loopback. */
    private val ipAddress: String? by lazy {
        try {
            // A null interface list becomes an empty one and a failing lookup gives null; either
            // way no ip is written into the device.
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address }?.hostAddress
        } catch (e: Exception) {
            null
        }
    }

    fun hasIpAddress(): Boolean = ipAddress != null

    /**
     * Opens the root object and its impression array; [auctionType] 1 is a first price auction,
     * 2 a second price one, 0 leaves it to the server.
     */
    fun beginRequest(auctionType: Int): JSONStringer = JSONStringer().`object`().apply {
        key("id").value(id)
        // Any value up to 0, not only 0, leaves at out.
        if (auctionType > 0) key("at").value(auctionType)
        if (SdkServices.isTestMode()) key("test").value(1)
        key("cur").array().value("USD").endArray()
        key("imp").array()
    }

    /**
     * Opens the impression of the unit's [tagId], shown by the network's SDK [displayManager].
     */
    fun writeImpression(tagId: String, displayManager: String?, version: String?, out: JSONStringer) {
        out.`object`().key("id").value(unit.impressionId).key("tagid").value(tagId)
        displayManager?.let { out.key("displaymanager").value(it) }
        version?.let { out.key("displaymanagerver").value(it) }
        // bidfloor repeats this request's price in USD, and secure 1 asks for HTTPS creatives.
        out.key("bidfloor").value(price).key("bidfloorcur").value("USD").key("secure").value(1)
    }

    fun writeBannerSize(size: AdSize, out: JSONStringer) {
        out.key("w").value(size.width).key("h").value(size.height)
    }

    fun writeFullscreenSize(out: JSONStringer) {
        val metrics = context.resources.displayMetrics
        // Pixels are divided by density to give dp: 1080 by 2400 pixels at density 2.625 gives w
        // 411 and h 914, truncated.
        out.key("w").value((metrics.widthPixels / metrics.density).toInt())
            .key("h").value((metrics.heightPixels / metrics.density).toInt())
    }

    /**
     * The OpenRTB Native 1.2 request: title, icon, description and call to action, and the main
     * image where the ad [withMedia] has room for it.
     */
    fun writeNative(withMedia: Boolean, out: JSONStringer) {
        // The native request is built in its own stringer and embedded as a string, as OpenRTB
        // Native asks.
        val assets = JSONStringer().`object`().key("ver").value("1.2").key("assets").array()
        // Only the title, up to 90 characters, and the main image when present are required; the
        // icon, description and call to action are optional.
        assets.`object`().key("id").value(1).key("required").value(1)
            .key("title").`object`().key("len").value(90).endObject().endObject()
        assets.`object`().key("id").value(2)
            .key("img").`object`().key("type").value(1).endObject().endObject()
        if (withMedia) assets.`object`().key("id").value(3).key("required").value(1)
            .key("img").`object`().key("type").value(3).endObject().endObject()
        assets.`object`().key("id").value(4)
            .key("data").`object`().key("type").value(2).endObject().endObject()
        assets.`object`().key("id").value(5)
            .key("data").`object`().key("type").value(12).endObject().endObject()
        out.key("ver").value("1.2").key("request").value(assets.endArray().endObject().toString())
    }

    /**
     * Closes the impression and its array, and writes the device.
     */
    fun endImpression(out: JSONStringer) {
        val metrics = context.resources.displayMetrics
        // The device takes the screen in raw pixels, unlike the dp sizes of a fullscreen
        // impression, with pxratio giving the density.
        out.endObject().endArray().key("device").`object`()
            .key("os").value("android").key("osv").value(Build.VERSION.RELEASE)
            .key("make").value(Build.MANUFACTURER).key("model").value(Build.MODEL)
            .key("w").value(metrics.widthPixels).key("h").value(metrics.heightPixels)
            .key("pxratio").value(metrics.density.toDouble())
            .key("language").value(Locale.getDefault().language)
        ipAddress?.let { out.key("ip").value(it) }
        out.endObject()
    }

    /**
     * The app's fields, written into an open "app" object.
     */
    fun writeApp(out: JSONStringer) {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // The bundle is the package name and the name is the app's label; a null versionName
        // becomes an empty ver.
        out.key("bundle").value(context.packageName)
            .key("name").value(context.applicationInfo.loadLabel(context.packageManager).toString())
            .key("ver").value(info.versionName.orEmpty())
    }

    /**
     * Opens the "app" object of [appId] at the network, under [publisherId] where it is not empty;
     * the caller closes it.
     */
    fun writeApp(appId: String, publisherId: String, out: JSONStringer): JSONStringer {
        out.key("app").`object`().key("id").value(appId)
        if (publisherId.isNotEmpty()) out.key("publisher").`object`().key("id").value(publisherId).endObject()
        // The shared app fields follow the network's id in the same object.
        writeApp(out)
        return out
    }

    /**
     * The user's fields, written into an open "user" object: the id, the targeting and the consent.
     */
    fun writeUser(out: JSONStringer) {
        // An empty user id is left out.
        SdkServices.getUserId().takeIf { it.isNotEmpty() }?.let { out.key("id").value(it) }
        val targeting = DefaultSettings.targeting
        // Gender 1 is M and 2 is F; any other value writes nothing.
        when (targeting.gender) {
            1 -> out.key("gender").value("M")
            2 -> out.key("gender").value("F")
        }
        // Age becomes a year of birth, the current year minus age; an age of 0 or less writes
        // none.
        if (targeting.age > 0) out.key("yob").value(Calendar.getInstance()[Calendar.YEAR] - targeting.age)
        SdkServices.privacy().hasUserConsent(unit.adapterName)?.let {
            // Consent goes into ext as a nested object holding 1 or 0, only when known for the
            // unit's adapter name.
            out.key("ext").value(JSONObject().put("consent", if (it) "1" else "0"))
        }
    }

    /**
     * Opens the "user" object with the network's own [fields] first; the caller closes it.
     */
    fun writeUser(out: JSONStringer, vararg fields: Pair<String, Any?>): JSONStringer {
        out.key("user").`object`()
        for ((name, value) in fields) out.key(name).value(value)
        // The network's fields come before the shared ones in the same object.
        writeUser(out)
        return out
    }
}
