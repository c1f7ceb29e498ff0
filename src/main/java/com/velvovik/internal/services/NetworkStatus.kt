/*
 * Reports connectivity from the platform ConnectivityManager.
 */
package com.velvovik.internal.services

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a network connection.
 */
class NetworkStatus {
    @Suppress("DEPRECATION")
    fun isOnline(): Boolean {
        // When no context or connectivity service is available, the answer defaults to true.
        val context = SdkServices.applicationState().contextOrNull ?: return true
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return true
        return manager.activeNetworkInfo?.isConnected == true
    }
}
