package com.velvovik.mediation

import org.json.JSONException
import size.AdSize2

/**
 * Describes one ad network to its agents. getNetworkName appears in every agent log line.
 */
interface NetworkInfo {

    val identifier: Int

    val sdkVersion: String

    /**
     * Name shown in log messages.
     */
    fun getNetworkName(): String

    fun update()

    @Throws(JSONException::class)
    fun readConfig(): AdConfig

    /**
     * Builds the key for the given zone and format.
     */
    fun key(zoneId: String, sdkFormat: Int, size: AdSize2? = null,
            bannerResize: Boolean = false, bannerSmart: Boolean = false): String?

}
