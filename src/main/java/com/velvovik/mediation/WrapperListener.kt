/*
 * Callback for an adapter's initialization result, called on a worker thread.
 */
package com.velvovik.mediation

import androidx.annotation.WorkerThread

interface WrapperListener {

    @WorkerThread
    fun onAdapterInitResult(adapter: AdNetworkAdapter)

}
