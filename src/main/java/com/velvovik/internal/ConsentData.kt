package com.velvovik.internal

/**
 * The consent data loaded for the app. A [consentStatus] of 0 has no consent dialog, 2 asks for
 * Google UMP and any other value for the simple GDPR dialog.
 */
class ConsentData(val consentStatus: Int)
