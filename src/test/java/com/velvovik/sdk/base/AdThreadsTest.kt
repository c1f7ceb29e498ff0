/*
 * Tests the AdThreads helpers under Robolectric. callAndWait is called from the test thread, from
 * the pool and from a worker, to check that it runs its action on the main thread and gives up
 * after its time limit. The other tests cover delayed main-thread tasks that can be cancelled, a
 * CancelableRunnable that stays active while invoke returns true, and CallbackList.
 */
package com.velvovik.sdk.base

import android.os.Handler
import android.os.Looper
import com.velvovik.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeoutException

@RunWith(RobolectricTestRunner::class)
class AdThreadsTest {

    @Test
    fun callAndWaitRunsOnTheMainThread() {
        // Called on the test thread, which is the main thread here, the action runs directly even
        // with a limit of 0.
        assertEquals("direct", AdThreads.callAndWait(0) { "direct" })
        var result: Any? = null
        AdThreads.executePool {
            // Exceptions are stored as the result, so a failure shows up in the assert rather than
            // being lost on the pool thread.
            result = try {
                AdThreads.callAndWait(5) { Looper.myLooper() == Looper.getMainLooper() }
            } catch (e: Throwable) {
                e
            }
        }
        await { result != null }
        assertEquals(true, result)
    }

    @Test
    fun callAndWaitTimesOut() {
        var result: Any? = null
        AdThreads.postWorker {
            result = try {
                AdThreads.callAndWait(1) { "late" }
            } catch (e: Throwable) {
                e
            }
        }
        // The main looper is not run, so the action waits past its time limit.
        val end = System.currentTimeMillis() + 5000
        // Polls for up to five seconds; the callAndWait limit must run out first, which the
        // TimeoutException shows.
        while (result == null && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(result is TimeoutException)
    }

    @Test
    fun cancelledTaskDoesNotRun() {
        val ran = mutableListOf<String>()
        val cancelled = AdThreads.postMainDelayed(100) { ran.add("cancelled") }!!
        val kept = AdThreads.postMainDelayed(100) { ran.add("kept") }!!
        cancelled.cancel()
        assertFalse(cancelled.isActive())
        // Idling exactly 100 ms runs the kept task, and a task that has run is no longer active.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf("kept"), ran)
        assertFalse(kept.isActive())
    }

    @Test
    fun runnableStaysActiveWhileInvokeSaysSo() {
        var runs = 0
        val task = object : CancelableRunnable() {
            // invoke returns true on the first run and false on the second, which decides whether
            // the task stays active.
            override fun invoke(): Boolean = ++runs < 2
        }
        task.attachHandler(Handler(Looper.getMainLooper()))
        task.run()
        assertTrue(task.isActive())
        task.run()
        assertFalse(task.isActive())
        // A third run after the task became inactive does not call invoke, so runs stays 2;
        // attaching a handler makes the task active again.
        task.run()
        assertEquals(2, runs)
        task.attachHandler(Handler(Looper.getMainLooper()))
        assertTrue(task.isActive())
    }

    @Test
    fun callbackListKeepsUniqueValuesNewestFirst() {
        val list = CallbackList<String>()
        list.add("a")
        list.add("b")
        // Adding a value already present moves it to the head instead of adding a copy, and
        // removing an absent value changes nothing.
        list.add("a")
        assertEquals("a", list.head?.value)
        assertEquals("b", list.head?.next?.value)
        assertEquals(null, list.head?.next?.next)
        list.remove("b")
        list.remove("c")
        assertEquals(null, list.head?.next)
        list.clear()
        assertEquals(null, list.head)
    }
}
