/*
 * Per-network privacy lookups, each returning a nullable Boolean.
 */
package com.velvovik.mediation

interface ConfigValues {
    fun hasUserConsent(network: String): Boolean?

    fun isDoNotSell(network: String): Boolean?

    fun isAgeRestrictedUser(network: String): Boolean?
}
