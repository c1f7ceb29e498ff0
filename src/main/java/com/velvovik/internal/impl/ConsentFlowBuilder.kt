package com.velvovik.internal.impl

import t0.ConsentFlow

/**
 * The consent flow settings that an app gives before the consent data loads.
 */
class ConsentFlowBuilder(var consentFlow: ConsentFlow? = null)
