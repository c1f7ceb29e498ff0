/*
 * Logs a bidding message at a given priority, with its name prefixed.
 */
package com.velvovik.internal.bidding

import android.util.Log

internal object BidLogger {
    fun log(name: String, message: String, priority: Int, tag: String) {
        Log.println(priority, tag, name + message)
    }
}
