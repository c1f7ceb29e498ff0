/*
 * Tracks the Application and, through its lifecycle callbacks, the Activity resumed last. Tasks
 * that need an Activity wait in waitingTasks and go to worker threads when the next one is set.
 * The consent platform also hears resumes and destructions.
 */
package com.velvovik.internal.services

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import com.velvovik.mediation.ContextProvider
import com.velvovik.sdk.base.AdThreads
import java.lang.ref.WeakReference

/**
 * The application and its resumed Activity.
 */
internal class ContextService : ContextProvider, Application.ActivityLifecycleCallbacks {
    private var app: Application? = null
    /**
     * Held weakly, so this reference alone does not keep an Activity in memory.
     */
    private var activityRef: WeakReference<Activity>? = null
    private val waitingTasks = ArrayList<Runnable>()

    override val application: Application
        get() = app ?: throw IllegalStateException("Application context not initialized")

    override val context: Context get() = application

    override val contextOrNull: Context? get() = app

    override val activity: Activity
        get() = activityOrNull ?: throw ActivityNotFoundException("No resumed Activity")

    /**
     * A finishing Activity counts as none, so activity throws for it.
     */
    override val activityOrNull: Activity? get() = activityRef?.get()?.takeUnless { it.isFinishing }

    fun attach(application: Application) {
        // Attaching the same application again does not register the callbacks twice.
        if (app !== application) application.registerActivityLifecycleCallbacks(this)
        app = application
    }

    fun setActivity(activity: Activity) {
        activityRef = WeakReference(activity)
        // The queue is drained under the same lock that runWhenActivityReady adds under, so no
        // task is lost or posted twice.
        synchronized(waitingTasks) {
            waitingTasks.forEach { AdThreads.postWorker(it) }
            waitingTasks.clear()
        }
    }

    /**
     * Queues [task] for the next resumed Activity; false while no application is attached.
     */
    fun runWhenActivityReady(task: Runnable): Boolean {
        // Before attach no lifecycle callback arrives, so the task is refused rather than queued.
        if (app == null) return false
        synchronized(waitingTasks) { waitingTasks.add(task) }
        return true
    }

    override fun onActivityResumed(activity: Activity) {
        setActivity(activity)
        SdkServices.consentManager().platform?.onActivityResumed(activity)
    }

    override fun onActivityCreated(activity: Activity, state: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Only the destroyed Activity's own reference is cleared; a newer resumed one stays.
        if (activityRef?.get() == activity) activityRef = null
        SdkServices.consentManager().platform?.onActivityDestroyed(activity)
    }
}
