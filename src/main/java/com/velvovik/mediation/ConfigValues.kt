package com.velvovik.mediation

/**
 * Each read returns a nullable value; callers decide what null means.
 */
interface ConfigValues {
    fun readEnabled(network: String): Boolean?

    fun readFlag(key: String): Boolean?

    fun readOptional(key: String): Boolean?

    fun readText(key: String): String?
}
