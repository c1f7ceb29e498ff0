/*
 * Keeps one bid as parsed from an ad server's answer and builds its notice URLs. winUrl and
 * lossUrl are each cleared as they are read, so only the first createWinNotice or createLossNotice
 * call gets a URL; later calls get null.
 */
package com.velvovik.mediation.bidding

/**
 * A received bid: its [price], the ad markup that the agent loads, and the win and loss notice URLs
 * of the ad server. Each notice URL is handed out once.
 */
class BidResponse(
    val price: Double,
    adm: String? = null,
    val id: String? = null,
    val currency: String? = null,
    private var winUrl: String? = null,
    private var lossUrl: String? = null
) {
    val adMarkup: String? = adm

    /**
     * The win notice URL with the clearing [price] in its `${'$'}{AUCTION_PRICE}` macro, or null when
     * there is none or it was already taken.
     */
    fun createWinNotice(price: Double): String? =
        winUrl?.also { winUrl = null }?.let { fillMacros(it, price, 0) }

    fun createLossNotice(price: Double, reason: Int): String? =
        lossUrl?.also { lossUrl = null }?.let { fillMacros(it, price, reason) }

    /**
     * Both macros are filled in every notice, so a win URL gets AUCTION_LOSS as 0. Price 1.0 and
     * reason 2 are written as "1.0" and "2".
     */
    private fun fillMacros(url: String, price: Double, reason: Int) =
        url.replace("\${AUCTION_PRICE}", price.toString()).replace("\${AUCTION_LOSS}", reason.toString())
}
