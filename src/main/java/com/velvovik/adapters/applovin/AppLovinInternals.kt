/*
 * Reaches into AppLovin SDK internals and holds error mapping shared by the banner, interstitial
 * and rewarded agents. initInternalSettings reads a static map of named settings by reflection. It
 * keeps the entry "mra" in mraProperty and writes false to "auto_init_mediation_debugger".
 * initAdUnitIds is a shared mutable list that the network adapter reads to choose its init style.
 */
package com.velvovik.adapters.applovin

import com.applovin.sdk.AppLovinSdk
import com.velvovik.mediation.MediationAgent
import java.util.Locale

object AppLovinInternals {
    @JvmField
    val initAdUnitIds = mutableListOf<String>()

    var mraProperty: com.applovin.impl.sdk.c.b<Int>? = null

    fun getInitAdUnitIds(): List<String> = initAdUnitIds

    /**
     * Throws NullPointerException if the map or either key is missing, and initMain only logs it.
     * mraProperty is assigned before the second lookup, so it can stay set when that lookup fails.
     */
    fun AppLovinSdk.initInternalSettings() {
        val properties = getInternalProperties()
        mraProperty = getInternalProperty("mra", properties)
        setInternalProperty(
            this,
            getInternalProperty("auto_init_mediation_debugger", properties),
            false
        )
    }

    fun <T> setInternalProperty(sdk: AppLovinSdk, property: com.applovin.impl.sdk.c.b<T>, value: T) {
        sdk.a().H().a(property, value)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> getInternalProperty(name: String, properties: Map<String, Any>): com.applovin.impl.sdk.c.b<T> {
        // A missing key and a value of another class fail the same way, with a message naming the
        // key.
        return properties[name] as? com.applovin.impl.sdk.c.b<T>
            ?: throw NullPointerException("Internal AppLovin property with key [$name] not found.")
    }

    internal fun MediationAgent.handleErrorCode(errorCode: Int) {
        // -1009 and -1001 give code 2, 204 gives 3, and -7 and -900 give 6. Other known codes keep
        // a message with 0, and unknown codes carry their number in the text.
        when (errorCode) {
            -1009, -1001 -> failWithCode(2)
            204 -> failWithCode(3)
            -7 -> failWithCode(6)
            -900 -> failWithCode(6)
            -201, -200, -202 -> dispatchFailure("Device memory may be out of space", 0)
            -800 -> dispatchFailure("Invalid response or wrong OS", 0)
            -22 -> dispatchFailure("Not initialized", 0)
            else -> dispatchFailure("UNSPECIFIED_ERROR $errorCode", 0)
        }
    }

    /**
     * Reads the static map of internal AppLovin settings by reflection.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getInternalProperties(): Map<String, Any> {
        com.applovin.impl.sdk.c.a.V.a().lowercase(Locale.ROOT)
        val field = com.applovin.impl.sdk.c.b::class.java.getDeclaredField("b").apply {
            isAccessible = true
        }
        // Passing null as the receiver reads the static field. Accessibility is turned off again
        // right after the read.
        val properties = field[null]
        field.isAccessible = false
        return properties as? Map<String, Any>
            ?: throw NullPointerException("Internal AppLovin properties field name mismatch")
    }
}
