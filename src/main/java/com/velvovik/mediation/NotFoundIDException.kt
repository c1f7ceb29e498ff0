package com.velvovik.mediation

/**
 * A required value of the network settings is missing.
 */
class NotFoundIDException(name: String) : Exception("$name not found")
