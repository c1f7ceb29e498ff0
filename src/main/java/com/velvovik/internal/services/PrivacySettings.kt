/*
 * Answers the networks' privacy questions from values set in memory. Where the memory holds null,
 * it falls back to the IAB values a CMP stored.
 */
package com.velvovik.internal.services

import com.velvovik.internal.consent.ConsentPreferences
import com.velvovik.mediation.ConfigValues

/**
 * The user's privacy answers; null is unknown.
 */
class PrivacySettings : ConfigValues {
    var userConsent: Boolean? = null

    var doNotSell: Boolean? = null

    /**
     * 0 unknown, 1 children, 2 not children.
     */
    var taggedAudience = 0

    /**
     * Consent is required where the CMP's IAB values say that GDPR applies.
     */
    fun isConsentRequired(): Boolean = ConsentPreferences.gdprApplies == true

    /**
     * The status that a consent flow ends with: unavailable (5) is not required (4) where consent
     * is not required.
     */
    fun mapStatus(result: Int): Int = if (result == 5 && !isConsentRequired()) 4 else result

    /**
     * An answer set in memory wins over the IAB values that a CMP stored.
     */
    override fun hasUserConsent(network: String): Boolean? = userConsent ?: when (ConsentPreferences.vendorConsent) {
        // A stored value of 1 grants consent and 2 denies it; any other value leaves it unknown as
        // null.
        1 -> true
        2 -> false
        else -> null
    }

    /**
     * The same mapping for the opt-out of sale: 1 means do not sell, and 2 allows it.
     */
    override fun isDoNotSell(network: String): Boolean? = doNotSell ?: when (ConsentPreferences.usPrivacyConsent) {
        1 -> true
        2 -> false
        else -> null
    }

    /**
     * Only the in-memory tag decides; there is no IAB fallback, so 0 stays null.
     */
    override fun isAgeRestrictedUser(network: String): Boolean? = when (taggedAudience) {
        1 -> true
        2 -> false
        else -> null
    }
}
