/*
 * Drives one bid request at a time and performs the HTTP exchanges of the bidding services.
 * requestUnit cancels any earlier request, records the unit, sets its floor and loading state,
 * arms a timeout and posts requestBid to a worker. isRequesting and isActive tell which unit is
 * current until cancel. exchange is a blocking call that returns a BidResponse with the status,
 * the parsed JSON body or the caught exception.
 */
package com.velvovik.internal.bidding

import android.content.Context
import com.velvovik.internal.services.BidResponse
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.bidding.BidRequest
import com.velvovik.mediation.bidding.BiddingError
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.AdThreads
import com.velvovik.sdk.base.CancelableTask
import org.json.JSONObject
import size.AdSize
import java.net.HttpURLConnection
import java.net.URL

/**
 * Asks one bidding unit at a time, and fails it when it does not answer in time.
 */
internal class BidWorker(private val context: Context, val placement: AdSize?) {

    private var unit: BiddingUnit? = null
    private var timeout: CancelableTask? = null

    /**
     * Starts the request of [unit] with the [floor]; the unit's requestBid runs in a later task.
     */
    fun requestUnit(unit: BiddingUnit, floor: Double) {
        cancel()
        this.unit = unit
        unit.floorPrice = floor
        unit.markLoading()
        // After 10000 ms the unit fails with a timeout, but only if its state is still 2.
        timeout = AdThreads.postWorkerDelayed(TIMEOUT) {
            if (unit.state == 2) unit.onRequestFailed(BiddingError(2, "Request timeout"))
        }
        AdThreads.postWorker {
            try {
                // A throwing requestBid fails the unit with error code 0 instead of breaking the
                // worker.
                unit.requestBid(BidRequest(context, unit, floor))
            } catch (e: Throwable) {
                unit.onRequestFailed(BiddingError(0, e.toString(), e))
            }
        }
    }

    fun isRequesting(unit: BiddingUnit): Boolean = this.unit == unit

    fun isActive(): Boolean = unit != null

    /**
     * Cancelling does not stop a requestBid that is already running, so its later result still
     * goes to the unit.
     */
    fun cancel() {
        timeout?.cancel()
        timeout = null
        unit = null
    }

    companion object {
        private const val TIMEOUT = 10000

        /**
         * One HTTP exchange: POSTs [body] as JSON, or GETs [url] when there is none. With the bid
         * endpoint of [SdkServices] set, the request goes to that server instead of [url]'s own.
         */
        fun exchange(url: String, body: String?): BidResponse = try {
            // Trailing slashes are trimmed from the endpoint before the path and query of url are
            // appended.
            val target = SdkServices.bidEndpoint?.let { it.trimEnd('/') + URL(url).file } ?: url
            val connection = URL(target).openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT
            connection.readTimeout = TIMEOUT
            if (body != null) {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            val code = connection.responseCode
            // Only a 200 body is read, and any other code or a blank body gives null JSON.
            val text = if (code == 200) connection.inputStream.bufferedReader().use { it.readText() } else ""
            connection.disconnect()
            BidResponse(code, if (text.isBlank()) null else JSONObject(text), null)
        } catch (e: Exception) {
            // Any exception, including unparseable JSON, gives code 0 with the exception attached.
            BidResponse(0, null, e)
        }
    }
}
