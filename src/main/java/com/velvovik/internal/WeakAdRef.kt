package com.velvovik.internal

import java.lang.ref.WeakReference

/**
 * A replaceable weak reference.
 */
class WeakAdRef<T>(var ref: WeakReference<T>?)
