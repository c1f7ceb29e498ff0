package com.velvovik.mediation

import org.json.JSONException
import size.AdSize

/**
 * Describes one ad network to its agents. getNetworkName appears in every agent log line.
 */
interface NetworkInfo {

    val priority: Int

    val networkKey: String

    /**
     * Name shown in log messages.
     */
    val networkName: String

    fun refresh()

    @Throws(JSONException::class)
    fun readSettings(): AdConfig

    /**
     * Builds the key for the given zone and format.
     */
    fun key(zoneId: String, sdkFormat: Int, size: AdSize? = null,
            bannerResize: Boolean = false, bannerSmart: Boolean = false): String?

}
