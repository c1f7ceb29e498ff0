/*
 * Reads consent values that a consent management platform stored under IAB TCF and US Privacy keys
 * in the app's default SharedPreferences. Only the SharedPreferences object is cached, so each
 * value getter reads the stored data again.
 */
package com.velvovik.internal.consent

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.velvovik.internal.services.SdkServices
import java.lang.ref.WeakReference

object ConsentPreferences {

    /**
     * Held weakly so the preferences object can be reclaimed. When the reference is empty, the
     * getter below fetches it again from the application context.
     */
    var cachedPrefs: WeakReference<SharedPreferences>? = null

    val preferences: SharedPreferences
        get() {
            var prefs = cachedPrefs?.get()
            if (prefs == null) {
                val context = SdkServices.applicationState().context.applicationContext
                prefs = PreferenceManager.getDefaultSharedPreferences(context)
                cachedPrefs = WeakReference(prefs)
            }
            return prefs
        }

    val hasVendorConsents: Boolean
        get() = preferences.contains("IABTCF_VendorConsents")

    /**
     * Ids not listed return "Unknown Id: " followed by the id.
     */
    fun getCmpName(id: Int): String {
        return when (id) {
            2 -> "SFBX"
            3 -> "Liveramp"
            5 -> "Usercentrics"
            6 -> "Sourcepoint Dialogue"
            7 -> "Didomi"
            10 -> "Quantcast Choices"
            90 -> "Commanders Act"
            123 -> "Iubenda"
            21 -> "Traffective"
            28 -> "Onetrust / Cookiepro"
            31 -> "Consentmanager"
            35 -> "BurdaForward GmbH"
            76 -> "Sibbo"
            171 -> "Viber Media"
            300 -> "Google UMP"
            303 -> "Impala"
            306 -> "mobile.de"
            309 -> "Kleinanzeigen"
            318 -> "Seven.One Entertainment"
            348 -> "Outfit7"
            397 -> "Autoscout24"
            else -> "Unknown Id: $id"
        }
    }

    /**
     * An absent key gives 0.
     */
    val cmpSdkId: Int
        get() = preferences.getInt("IABTCF_CmpSdkID", 0)

    val gdprApplies: Boolean?
        get() {
            // The default of 5 is neither 1 nor 0, so a missing key gives null, just like any
            // other unexpected value.
            return when (preferences.getInt("IABTCF_gdprApplies", 5)) {
                1 -> true // 1: applies
                0 -> false // 0: not apply
                else -> null
            }
        }

    /**
     * 1 - allowed, 2 - denied, 0 - unknown
     */
    val vendorConsent: Int
        get() {
            // Only the character at index 754 is read. A missing string gives 0, but a stored
            // string shorter than 755 characters gives 2, because getOrNull returns null and null
            // is not equal to '1'.
            return when (preferences.getString("IABTCF_VendorConsents", null)
                ?.let { it.getOrNull(754) == '1' }) {
                true -> 1 // Allowed
                false -> 2 // Denied
                else -> 0 // No data
            }
        }

    /**
     * TCF encoded consent string.
     */
    val tcString: String?
        get() = preferences.getString("IABTCF_TCString", null)

    /**
     * 1 - 'Y' at index 2, 2 - 'N' at index 2, 0 - otherwise or no data
     */
    val usPrivacyConsent: Int
        get() {
            // Only the third character is read. For example, "1YN-" gives 2. A missing string or
            // one shorter than 3 characters gives 0.
            return when (usPrivacyString?.getOrNull(2)) {
                'Y' -> 1
                'N' -> 2
                else -> 0
            }
        }

    val usPrivacyString: String?
        get() = preferences.getString("IABUSPrivacy_String", null)
}
