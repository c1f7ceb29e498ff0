package com.velvovik.mediation

/**
 * An App Open ad of a network.
 */
interface AppOpenAd
