package com.velvovik.sdk.base

import android.os.Bundle
import java.lang.reflect.InvocationTargetException

object CASEvents {

    /**
     * onEvent may throw reflection exceptions, so Java callers must handle them.
     */
    interface EventListener {

        /**
         * Receives an analytics event by its name with its parameters.
         */
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun onEvent(name: String, params: Bundle)
    }

    /**
     * Default: "PSV_AdEvent"
     */
    @JvmField
    var psvEvent: String = "PSV_AdEvent"

    /**
     * The name of the event which would be sent when ads displayed to a user.
     *
     * Default: "CAS_Impression"
     */
    @JvmField
    var impressionEvent: String = "CAS_Impression"

    /**
     * The name of the event which would be sent when ads failed loaded or displayed to a user.
     *
     * Default: "CAS_Fail"
     */
    @JvmField
    var failEvent: String = "CAS_Fail"

    var listener: EventListener? = null
}
