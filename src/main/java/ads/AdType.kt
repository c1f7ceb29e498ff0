/*
 * Lists the ad formats, each carrying the integer code used elsewhere.
 */
package ads

/**
 * Ad format with its format code.
 */
enum class AdType(val value: Int) {
    Banner(1),
    Interstitial(2),
    Rewarded(4),
    None(0)
}
