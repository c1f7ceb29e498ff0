package com.velvovik.internal.services

import org.json.JSONObject

/**
 * The HTTP answer of an ad server: its status [code], the JSON body when there is one, or the
 * [error] that stopped the exchange.
 */
class BidResponse(val code: Int, val json: JSONObject?, val error: Throwable?)
