/*
 * Wraps a JSON configuration string and makes the strict getters fail on absent values: getString,
 * getInt and getLong read through the opt variants and throw NotFoundIDException when the result
 * is empty or zero. The banner, interstitial and reward helpers add a prefix to the field name and
 * go through the strict getString. The key helpers create a new UnitConfig on each call and let it
 * build the key.
 */
package com.velvovik.mediation

import com.velvovik.internal.mediation.UnitConfig
import com.velvovik.mediation.bidding.BiddingUnit
import org.json.JSONObject
import size.AdSize

class AdConfig(json: String) : JSONObject(json) {

    override fun opt(key: String?): Any? {
        // A null key returns null straight away instead of being passed to super.opt.
        return if (key == null) null else super.opt(key)
    }

    override fun getString(name: String): String {
        return optString(name).apply {
            // An absent key and a value stored as "" both throw; for example, getString("id") on a
            // config with no "id" field throws NotFoundIDException("id").
            if (isEmpty()) throw NotFoundIDException(name)
        }
    }

    override fun getInt(name: String): Int {
        return optInt(name).apply {
            // A stored 0 can't be told apart from a missing key, so it throws too.
            if (this == 0) throw NotFoundIDException(name)
        }
    }

    override fun getLong(name: String): Long {
        return optLong(name).apply {
            if (this == 0L) throw NotFoundIDException(name)
        }
    }

    fun getKey(name: String, formatCode: Int): String? {
        // Sets the flag 8 on the format code before building the key; getKeyWithOptions passes the code
        // unchanged.
        return UnitConfig().key(name, formatCode or 8)
    }

    fun getBanner(field: String): String {
        // For example, getBanner("id") reads "banner_id" and throws if that field is absent or
        // empty.
        return getString("banner_$field")
    }

    fun getInterstitial(field: String): String {
        return getString("inter_$field")
    }

    fun getReward(field: String): String {
        return getString("reward_$field")
    }

    fun getRtbKey(formatCode: Int): String? {
        return getKey("rtb", formatCode)
    }

    fun getRtb(formatCode: Int, size: AdSize?): String? {
        // A plain RTB lookup with both the MREC and the leaderboard flags off.
        return getRtbWithOptions(formatCode, size, isMREC = false, isLeaderboard = false)
    }

    fun getRtbWithOptions(formatCode: Int,
                          size: AdSize?,
                          isMREC: Boolean,
                          isLeaderboard: Boolean): String? {
        return getKeyWithOptions("rtb",
            formatCode, size, isMREC, isLeaderboard)
    }

    fun getKeyWithOptions(name: String,
                          formatCode: Int,
                          size: AdSize?,
                          isMREC: Boolean,
                          isLeaderboard: Boolean): String? {
        return UnitConfig().key(name, formatCode, size, isMREC, isLeaderboard)
    }

    fun createBidding(data: NetworkInfo): BiddingUnit? {
        return null
    }
}
