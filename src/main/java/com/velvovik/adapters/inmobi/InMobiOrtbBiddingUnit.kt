/*
 * Builds a JSON bid request for InMobi and posts it to InMobi's endpoint. requestBid first gets an
 * SDK token from the privacy settings. If the token is missing it fails; otherwise it writes one
 * impression, which is native, banner or fullscreen video. It then writes the app block with
 * accountId as publisher id and the user block with the token. After a bid returns, createAgent
 * turns adMarkup into a NativeAgent only for one adType and native combination.
 */
package com.velvovik.adapters.inmobi

import size.AdSize
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BiddingError
import com.velvovik.mediation.bidding.BidRequest
import com.velvovik.mediation.bidding.BiddingUnit
import com.inmobi.sdk.InMobiSdk

internal class InMobiOrtbBiddingUnit(
    adType: Int,
    data: NetworkInfo,
    val requestId: Long,
    val accountId: String,
    val adSize: AdSize?,
    val isNative: Boolean
) : BiddingUnit(adType, data, requestId.toString()) {

    override fun requestBid(request: BidRequest) {
        val token = InMobiSdk.getToken(privacySettings.buildPrivacyMap(), null)
        if (token == null) {
            // A null token stops the request before any body is built, and the failure is reported
            // with code 2.
            onRequestFailed(BiddingError(2, "Bid token is empty"))
            return
        }

        val outBody = request.beginRequest(1)
        request.writeImpression(placementId, null, null, outBody)
        // Native takes priority: isNative or adType 8 chooses it even when adSize is set. instl 0
        // marks it non-interstitial.
        if (isNative || adType == 8) {
            outBody.key("instl").value(0)
            val nativeObject = outBody.key("native").`object`()
            // The flag is true when no size is given or the height exceeds 120. For example,
            // 320x50 passes false and 300x250 passes true.
            request.writeNative(adSize == null || adSize.height > 120, nativeObject)
            nativeObject.key("api").array().value(3).value(5).endArray()
            nativeObject.endObject()
        } else if (adSize != null) {
            // Banner request
            outBody.key("instl").value(0)

            val banner = outBody.key("banner").`object`()
            request.writeBannerSize(adSize, banner)
            banner.key("api").array().value(3).value(5).endArray()
            banner.endObject()
        } else {
            // Video request
            outBody.key("instl").value(1)
            val videoObject = outBody.key("video").`object`()
            request.writeFullscreenSize(videoObject)

            videoObject.key("mimes").array()
                .value("video/mp4")
                .endArray()
            videoObject.key("minduration").value(0)
            videoObject.key("maxduration").value(60)
            videoObject.key("protocols").array()
                .value(2)
                .value(3)
                .value(5)
                .value(6)
                .endArray()
            videoObject.key("skip").value(1)
            videoObject.key("skipmin").value(6)
            videoObject.key("skipafter").value(5)
            videoObject.key("startdelay").value(0)
            videoObject.key("pos").value(1)
            videoObject.key("api").array()
                .value(1).value(2).value(3).value(4).value(5).value(7)
                .endArray()
            videoObject.endObject()
        }

        // The impression is closed before the app and user objects are added to the body.
        request.endImpression(outBody)

        val appObject = outBody.key("app").`object`()
        val publisher = appObject.key("publisher").`object`()
        // The publisher id goes into the app object before writeApp adds the remaining app fields.
        publisher.key("id").value(accountId)
        publisher.endObject()
        request.writeApp(appObject)
        appObject.endObject()

        val userObject = outBody.key("user").`object`()
        request.writeUser(userObject)
        // The SDK token is sent as buyeruid, after the fields writeUser adds.
        userObject.key("buyeruid").value(token)
        userObject.endObject()

        // Closing outBody completes the JSON, which is sent as a string.
        val body = outBody.endObject().toString()

        sendBidRequest("https://api.w.inmobi.com/ortb", body)
    }

    override fun createAgent(): MediationAgent {
        // adMarkup must already be set when this runs; the non-null assertion throws otherwise.
        val adMarkup = this.adMarkup!!
        // Only adType 1 with isNative yields an agent; every other combination throws
        // NotImplementedError.
        return if (adType == 1 && isNative) {
            NativeAgent(requestId, adMarkup)
        } else {
            throw NotImplementedError()
        }
    }
}
