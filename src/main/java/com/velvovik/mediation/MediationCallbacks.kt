package com.velvovik.mediation

import com.velvovik.internal.content.ContentWrapper
import com.velvovik.sdk.base.CallbackList

/**
 * The content listeners of the ads on screen, the newest first.
 */
class MediationCallbacks : CallbackList<ContentWrapper>()
