/*
 * Runs one AdColony bid. requestBid checks for an IP address and then asks AdColony for signals.
 * Both signal callbacks hand over to completeBid, which moves the work to a worker thread. There,
 * buildBidRequest writes an OpenRTB-style JSON body and sends it to AdColony's bid endpoint with
 * the adapter's sspId. Any exception thrown while building is caught and reported as a failed
 * request. After a winning bid, createAgent turns adType into a banner or rewarded agent that
 * carries the bid markup.
 */
package com.velvovik.adapters.adcolony

import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonySignalsListener
import com.velvovik.adapters.AdColonyAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BidRequest
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.AdThreads
import size.AdSize

internal class AdColonyBidder(
    typeId: Int, data: NetworkInfo, zoneId: String,
    private val adapter: AdColonyAdapter, private val adSize: AdSize?
) : BiddingUnit(typeId, data, zoneId) {

    override fun requestBid(request: BidRequest) {
        if (!request.hasIpAddress()) {
            onRequestFailed("Ip Address can not be empty")
            return
        }

        val signalsListener = object : AdColonySignalsListener() {
            override fun onSuccess(signalData: String?) {
                deliverSignals(this@AdColonyBidder, request, signalData)
            }

            override fun onFailure() {
                // A signal failure is passed on as null, so buildBidRequest reports "Collect
                // signals failed" on the worker thread.
                deliverSignals(this@AdColonyBidder, request, null)
            }
        }
        AdColony.collectSignals(signalsListener)
    }

    fun completeBid(request: BidRequest, signalData: String?) {
        // Building is moved off the SDK callback thread and wrapped so that any Throwable becomes
        // onRequestFailed.
        AdThreads.postWorker { buildBidRequestSafely(this, request, signalData) }
    }

    private fun buildBidRequest(request: BidRequest, signalData: String?) {
        if (signalData.isNullOrEmpty()) {
            onRequestFailed("Collect signals failed")
            return
        }
        // The writer stays open from here until the final endObject. Every section below adds keys
        // to the same root object, so their order is the order of the body.
        val stringer = request.beginRequest(2)

            // The ext object carries the raw signals plus the zone and app ids, next to the
            // impression's standard fields.
            request.writeImpression(placementId, "AdColony", AdColony.getSDKVersion(), stringer)
            stringer.key("ext")
                .`object`()
                    .key("adc_data").value(signalData)
                    .key("adc_zone_id").value(placementId)
                    .key("adc_app_id").value(adapter.appID)
                .endObject()

        // A width on adSize selects a banner request. Otherwise a video request with instl is
        // written.
        if (adSize != null) {
            stringer
                .key("banner").`object`()
                    .apply {
                        request.writeBannerSize(adSize, this)
                        key("mimes")
                            .array()
                                .value("text/html")
                                .value("text/javascript")
                                .value("image/gif")
                                .value("image/png")
                                .value("image/jpeg")
                        endArray()
                    }
                .endObject()
        } else {
            stringer.key("instl")
                .value(if (adType == 2) 1 else 0)
            stringer.key("video").`object`()
                    .apply {
                        request.writeFullscreenSize(this)
                        key("mimes")
                            .array()
                                .value("video/mp4")
                        endArray()
                        // In OpenRTB terms, the ad is skippable after 5 seconds when it runs at
                        // least 6 seconds, lasts 0 to 60 seconds, and is linear.
                        key("skip").value(1)
                        key("skipmin").value(6)
                        key("skipafter").value(5)
                        key("minduration").value(0)
                        key("maxduration").value(60)
                        key("linearity").value(1)
                    }
                .endObject()
        }
        // This closes the impression before the app and user objects are written at the root
        // level.
        request.endImpression(stringer)

        stringer.key("app")
                .`object`()
                .key("id").value(adapter.appID)
                .key("publisher").`object`()
                    .key("id").value(adapter.appPublisherId)
                .endObject()
                .apply {
                   request.writeApp(this)
                }
            .endObject()

        stringer.key("user")
                .`object`()
                    .apply {
                        request.writeUser(this)
                    }
                .endObject()

        // The final endObject closes the root object opened by beginRequest.
        val body = stringer.endObject().toString()
        val url = "https://rtb.adcolony.com/bid_request?ssp_id=" + adapter.sspId

        sendBidRequest(url, body)
    }

    override fun createAgent(): MediationAgent {
        // A null markup becomes "", so every agent gets non-null markup and always sets the "adm"
        // option.
        val adMarkup = adMarkup ?: ""
        // adType 2 maps to a rewarded agent that does not require a reward, 4 to one that does,
        // and 1 to a banner. Any other type throws NotImplementedError.
        return when (adType) {
            2 -> AdColonyRewarded(placementId, false, adMarkup)
            4 -> AdColonyRewarded(placementId, true, adMarkup)
            1 -> AdColonyBanner(placementId, adMarkup)
            else -> throw NotImplementedError()
        }
    }

    companion object {
        private fun deliverSignals(unit: AdColonyBidder, request: BidRequest, data: String?) {
            unit.completeBid(request, data)
        }

        private fun buildBidRequestSafely(unit: AdColonyBidder, request: BidRequest, signalData: String?) {
            try {
                unit.buildBidRequest(request, signalData)
            } catch (e: Throwable) {
                // An exception without a message is reported as "Request failed".
                unit.onRequestFailed(e.localizedMessage ?: "Request failed")
            }
        }
    }
}
