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
     * Builds the key for the given prefix and format.
     */
    fun key(prefix: String, adType: Int, size: AdSize? = null,
            isMREC: Boolean = false, isLeaderboard: Boolean = false): String?

}
