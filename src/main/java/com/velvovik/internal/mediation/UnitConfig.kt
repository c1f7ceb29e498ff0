/*
 * Holds one mediation unit's network, label, settings and level as read through Gson field names,
 * and exposes them as NetworkInfo. readSettings parses settings into an AdConfig once and reuses
 * it until refresh clears the cache, which Waterfall.createAgent does after every creation
 * attempt. Equality and hash use only network and label, so two configs differing only in settings
 * or level count as equal.
 */
package com.velvovik.internal.mediation

import ads.AdType
import com.velvovik.mediation.AdConfig
import com.velvovik.mediation.NetworkInfo
import com.google.gson.annotations.SerializedName
import size.AdSize

internal class UnitConfig(
    @field:SerializedName("net")
    private var network: String = "",
    @field:SerializedName("label")
    private var label: String = "",
    @field:SerializedName("settings")
    private var settings: String = "",
    @field:SerializedName("lvl")
    private var level: Int = 0
) : NetworkInfo {

    override val networkKey: String
        get() = network

    /**
     * With network "x" and label "b" this gives "x_b"; an empty label gives just "x".
     */
    override val networkName: String
        get() = if (label.isEmpty()) network else "${network}_$label"

    override val priority: Int
        get() = level

    var parsedSettings: AdConfig? = null

    override fun readSettings(): AdConfig =
        parsedSettings ?: AdConfig(settings).also {
            parsedSettings = it
        }

    /**
     * Returns null when no key applies. For banners the height picks the suffix: with isMREC, a
     * height of 250 or more gives MREC; with isLeaderboard, a height of 90 or more and at least
     * AdSize.MEDIUM's width gives LEAD; otherwise 50 or more gives the plain key. The last branch
     * is non-null only for adType 9, the one value with bit 8 set and all other bits equal to 1.
     */
    override fun key(
        prefix: String,
        adType: Int,
        size: AdSize?,
        isMREC: Boolean,
        isLeaderboard: Boolean
    ) = when (adType) {
        8 -> "native_$prefix"
        AdType.Interstitial.value -> "inter_$prefix"
        AdType.Rewarded.value -> "reward_$prefix"
        64 -> "openapp_$prefix"
        AdType.Banner.value -> if (size == null) null
        else if (isMREC && size.height > 249) "banner_${prefix}MREC"
        else if (isLeaderboard && size.height > 89 && size.width >= AdSize.MEDIUM.width) {
            "banner_${prefix}LEAD"
        } else if (size.height > 49) "banner_$prefix"
        else null
        // Banner combined with native
        else -> if ((adType and 8) == 8 && (adType and 8.inv()) == 1) "banner_native_$prefix" else null
    }

    override fun refresh() {
        parsedSettings = null
    }

    override fun equals(other: Any?): Boolean {
        return other is UnitConfig && network == other.network && label == other.label
    }

    override fun hashCode(): Int {
        var result = network.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        return networkName
    }
}
