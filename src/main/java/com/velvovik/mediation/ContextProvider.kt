package com.velvovik.mediation

import android.app.Activity
import android.app.Application
import android.content.Context

/**
 * Application and activity access: the non-null properties throw when nothing is available, and
 * the OrNull variants return null instead.
 */
interface ContextProvider {
    /** Get safety current application with error if context not initialised */
    val application: Application

    /** Get safety current application context with error if context not initialised */
    val context: Context

    /** Get nullable application context if context not initialised */
    val contextOrNull: Context?

    /** Get safety current activity with error if nothing activity exist or only paused */
    val activity: Activity

    /** Get nullable current activity if nothing activity exist */
    val activityOrNull: Activity?
}
