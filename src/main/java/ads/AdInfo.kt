/*
 * Describes one ad that is passed along with its events; only priority is writable, and the
 * session id may be null.
 */
package ads

/**
 * Information about one ad, given to the app with its events.
 */
interface AdInfo {
    fun getSessionId(): String?

    var priority: Int

    /**
     * The format code: 1 banner, 2 interstitial, 4 rewarded, 0 none.
     */
    val adType: Int

    val price: Double

    val adapterVersion: String

    val retryLimit: Int

    /**
     * The network of the ad.
     */
    val networkVersion: String

    val placementId: String
}
