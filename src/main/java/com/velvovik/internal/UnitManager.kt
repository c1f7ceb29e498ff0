package com.velvovik.internal

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import ads.SettingsProvider
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.base.AdThreads
import com.velvovik.sdk.base.CASEvents
import com.velvovik.sdk.nativead.NativeAdBase
import com.velvovik.sdk.nativead.NativeAdView
import size.AdSize2

internal object UnitManager {

    /**
     * The first delay of the retry backoff in milliseconds.
     */
    fun initialRetryDelay(settings: SettingsProvider): Int = 30000

    fun getErrorMessage(code: Int): String = when (code) {
        2 -> "No internet connection"
        3 -> "No fill"
        6 -> "Invalid configuration"
        1001 -> "Ad expired"
        1004 -> "Reached cap"
        else -> "Internal error"
    }

    /**
     * A failed agent that no content listener waits for is reported as a fail event.
     */
    fun handleFailedAgent(agent: MediationAgent) {
        sendEvent(CASEvents.failEvent, agent)
    }

    fun release(agent: MediationAgent) {
        agent.clearSession()
    }

    fun sendEvent(name: String, agent: MediationAgent) {
        val listener = CASEvents.listener ?: return
        try {
            listener.onEvent(name, Bundle().apply {
                putString("network", agent.networkInfo.networkName)
                putString("error", agent.lastError)
                putDouble("value", agent.price)
            })
        } catch (e: Throwable) {
            Log.println(Log.WARN, "CAS.AI", "Event $name failed: $e")
        }
    }

    fun bindNativeView(view: NativeAdView, content: NativeAdBase, size: AdSize2) {
        view.removeAllViews()
    }

    /**
     * Decodes the image of [uri] on the pool and sets it to [view] on the main thread.
     */
    fun loadImage(uri: Uri, view: ImageView) {
        AdThreads.executePool {
            try {
                val bitmap = SdkServices.applicationState().context.contentResolver
                    .openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                AdThreads.postMain { view.setImageBitmap(bitmap) }
            } catch (e: Throwable) {
                Log.println(Log.WARN, "CAS.AI", "Load image failed: $e")
            }
        }
    }
}
