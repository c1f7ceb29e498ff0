/*
 * Tests how BaseMediationAd maps load error codes to agent states and retry times, reading
 * nextRetryAt against the current time. failWith passes -1 as the retry time when the test gives
 * none.
 */
package com.velvovik.mediation

import com.velvovik.TestAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseMediationAdTest {
    private val agent = TestAgent("a")

    /**
     * Milliseconds left until the next retry. The asserted ranges allow for time passing between
     * the failure and this read.
     */
    private fun retryIn() = agent.nextRetryAt - System.currentTimeMillis()

    private fun failWith(code: Int, retryIn: Int = -1): Int {
        agent.handleLoadError("error $code", code, retryIn)
        return agent.state
    }

    @Test
    fun loadErrorCodesGiveStatesAndRetryTimes() {
        assertEquals(32, failWith(2))
        assertTrue(retryIn() in 9000..10000)
        assertEquals(36, failWith(6))
        assertTrue(retryIn() in 499000..500000)
        assertEquals(35, failWith(1004))
        // A given retry time of 5000 ms replaces the default delay, and the agent cannot retry
        // before it.
        assertEquals(33, failWith(3, 5000))
        assertTrue(retryIn() in 4000..5000)
        assertFalse(agent.canRetry())
        assertEquals(30, failWith(7, 5000))
        // Code 1001 gives state 0, clears the retry time and lets the agent retry, while the error
        // message is still kept.
        assertEquals(0, failWith(1001))
        assertEquals(0L, agent.nextRetryAt)
        assertTrue(agent.canRetry())
        assertEquals("error 1001", agent.lastError)
    }

    @Test
    fun backoffGrowsByAThirdUpToTheCap() {
        val delays = (1..20).map { failWith(3); retryIn() }
        assertTrue(delays[0] in 29000..30000)
        assertTrue(delays[1] in 39000..40000)
        // Each delay is a third more than the one before: 30000, then 40000, then 53333 ms, until
        // 500000 ms caps it.
        assertTrue(delays[2] in 52333..53333)
        assertTrue(delays.last() in 499000..500000)
        // A given retry time resets the backoff.
        failWith(3, 1000)
        failWith(3)
        assertTrue(retryIn() in 29000..30000)
    }

    @Test
    fun stateSeventyOneIsKept() {
        // State 71 survives both a load error and a timeout, though the error message is still
        // stored.
        agent.state = 71
        failWith(2)
        agent.markTimedOut()
        assertEquals(71, agent.state)
        assertEquals("error 2", agent.lastError)
    }
}
