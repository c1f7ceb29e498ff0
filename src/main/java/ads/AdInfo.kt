package ads

/**
 * Information about one ad, given to the app with its events.
 */
interface AdInfo {
    fun getSessionId(): String?

    var priority: Int

    val adType: AdType

    val price: Double

    val adapterVersion: String

    val retryLimit: Int

    /**
     * The network of the ad.
     */
    val networkVersion: String

    val placementId: String
}
