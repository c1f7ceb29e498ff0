/*
 * Holds each registered adapter under its network key and forwards privacy changes to all of them;
 * the locked network list is only stored and returned.
 */
package com.velvovik.internal.services

import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.mediation.ConfigValues
import com.velvovik.mediation.NetworkInfo

/**
 * The registry of network adapters by network name, and the networks whose initialization is
 * locked.
 */
class NetworkManager {
    private val adapters = HashMap<String, AdNetworkAdapter>()
    private var lockedNetworks: MutableList<String>? = null

    /**
     * Registers [adapter] with the network settings of [info].
     */
    fun register(adapter: AdNetworkAdapter, info: NetworkInfo) {
        // Settings are prepared before the adapter can be found; registering the same net again
        // replaces the earlier adapter.
        adapter.prepareSettings(info)
        adapters[adapter.net] = adapter
    }

    fun findAdapter(net: String): AdNetworkAdapter? = adapters[net]

    fun onUserPrivacyChanged(privacy: ConfigValues) = adapters.values.forEach { it.onUserPrivacyChanged(privacy) }

    fun getLockedNetworks(): MutableList<String>? = lockedNetworks

    fun setLockedNetworks(networks: MutableList<String>?) {
        lockedNetworks = networks
    }
}
