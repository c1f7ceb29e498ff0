/*
 * Exposes a loaded agent's ad info and accepts the bid entry matched to it.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.mediation.NetworkInfo
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

internal interface AdInfoProvider {

    fun getAdInfo(): AdInfo?

    fun setBidData(item: NetworkInfo?)
}
