/*
 * Creates the worker threads of the pool with numbered names.
 */
package com.velvovik.internal.impl

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Names the pool threads "CASWorker-N".
 */
class ThreadFactoryImpl : ThreadFactory {
    private val count = AtomicInteger()

    /**
     * The atomic count starts at 1 and never repeats, even when threads are made concurrently.
     */
    override fun newThread(task: Runnable): Thread = Thread(task, "CASWorker-" + count.incrementAndGet())
}
