/*
 * Each value is kept at most once, compared with ==.
 */
package com.velvovik.sdk.base

/**
 * Singly linked list of unique values, the newest value first.
 */
open class CallbackList<T> {

    var head: Node<T>? = null
        private set

    fun add(value: T) {
        // Removing first keeps values unique, so adding an existing value moves it to the front.
        remove(value)
        head = Node(value, head)
    }

    fun remove(value: T) {
        var prev: Node<T>? = null
        var current = head

        // Stops after the first match. A value that is absent leaves the list unchanged.
        while (current != null) {
            if (current.value == value) {
                if (prev == null) {
                    head = current.next
                } else {
                    prev.next = current.next
                }
                return
            }
            prev = current
            current = current.next
        }
    }

    fun clear() {
        head = null
    }

    class Node<T>(
        val value: T,
        var next: Node<T>?
    )
}
