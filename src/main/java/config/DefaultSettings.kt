/*
 * Holds one shared settings object and one mutable targeting record for the whole process. Whoever
 * sets gender, age or location changes them for every reader.
 */
package config

import ads.SettingsProvider
import android.location.Location

/**
 * The SDK settings and the user's targeting.
 */
object DefaultSettings {
    val settings = SettingsProvider()

    val targeting = Targeting()

    class Targeting {
        /**
         * 0 unknown, 1 male, 2 female.
         */
        var gender = 0

        var age = 0

        /**
         * The user's location, null when unknown.
         */
        var location: Location? = null
    }
}
