package com.velvovik.internal.services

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

    override fun hasUserConsent(network: String): Boolean? = userConsent

    override fun isDoNotSell(network: String): Boolean? = doNotSell

    override fun isAgeRestrictedUser(network: String): Boolean? = when (taggedAudience) {
        1 -> true
        2 -> false
        else -> null
    }
}
