/*
 * Gives the units of one ad format what they need from their manager, and a callback for when a
 * request's state changes; bannerSize may be null.
 */
package com.velvovik.internal.mediation

import android.content.Context
import ads.AdType
import com.velvovik.mediation.BaseMediationAd
import size.AdSize

/**
 * The manager that creates and runs agents of one ad format.
 */
interface MediationAd {
    val type: AdType

    /**
     * The tag of the manager in log messages.
     */
    val name: String

    fun getContext(): Context

    val bannerSize: AdSize?

    /**
     * Called when the request of [unit] changes its state.
     */
    fun onUnitStateChanged(unit: BaseMediationAd)
}
