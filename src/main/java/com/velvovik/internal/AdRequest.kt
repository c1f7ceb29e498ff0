/*
 * Declares the single method through which a request reports its title.
 */
package com.velvovik.internal

/**
 * A request of the library that names itself by a title.
 */
interface AdRequest {
    fun getTitle(): String
}
