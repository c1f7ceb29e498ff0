/*
 * Holds SDK settings as plain mutable fields whose defaults are off, 30 seconds and no test
 * devices.
 */
package ads

/**
 * Settings of the SDK that the app may change.
 */
class SettingsProvider {
    var debugMode = false

    var mutedAdSounds = false

    /**
     * Banner refresh interval in seconds.
     */
    var refreshInterval = 30

    val testDeviceIds = mutableSetOf<String>()
}
