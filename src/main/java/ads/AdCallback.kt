/*
 * Declares the ad events an app may receive; every method has an empty default body, so a listener
 * overrides only the ones it needs.
 */
package ads

/**
 * The app's listener of one ad format.
 */
interface AdCallback {
    fun onLoaded(type: AdType) {}

    fun onFailed(type: AdType, error: String) {}

    fun onShown(ad: AdInfo) {}

    fun onClicked() {}

    fun onShowFailed(error: String) {}

    fun onClosed() {}

    fun onComplete() {}

    /**
     * Impression revenue; precision 0 estimated, 1 bid, 2 undisclosed.
     */
    fun onRevenue(ad: AdInfo, price: Double, precision: Int) {}
}
