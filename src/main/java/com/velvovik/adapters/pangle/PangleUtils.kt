/*
 * Helpers shared by Pangle agents: reading the tag id from an ad's extra info and turning Pangle
 * error codes into mediation failures.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.PangleAd
import com.velvovik.mediation.MediationAgent

/**
 * Returns null when the ad, its extra info, or a String tag_id is missing.
 */
internal fun PangleAd?.getTagId(): String? {
    return this?.mediaExtraInfo?.get("tag_id") as? String
}

internal fun MediationAgent.reportInstanceLost() {
    dispatchFailure("Loaded but instance is lost", 0)
}

/**
 * Specific codes are matched first, so -2 fails with code 2, and -5 fails with code 6 through
 * isConfigurationError. An unmatched code such as 500 fails with 0 and the text "message Code:
 * 500".
 */
internal fun MediationAgent.handleError(code: Int, message: String?) {
    when (code) {
        -16, 20001 -> dispatchFailure(message, 3)
        -11 -> dispatchFailure(message, 1001, 0)
        -2 -> failWithCode(2)
        10000 -> dispatchFailure("Not initialized", 0)
        601, 602 -> failWithCode(2)
        else -> {
            if (code.isConfigurationError()) {
                dispatchFailure(message, 6)
                return
            }

            dispatchFailure("$message Code: $code", 0)
        }
    }
}

/**
 * Configuration errors, which fail with code 6. Inclusive ranges: -5 and 40010 match, while -2
 * and 110 do not.
 */
internal fun Int.isConfigurationError(): Boolean {
    return this in 40000..40034 ||
            this in -10..-3 ||
            this in 101..109
}
