/*
 * Tests AdNetworkAdapter initialization through TestAdapter, whose fields choose whether init
 * answers, throws or fails. Each WrapperListener records its name and the adapter state it sees,
 * so the expected lists show both which listeners were told and in what state. The clock is moved
 * with ShadowSystemClock to reach the init timeout and the restore delay after a failure.
 */
package com.velvovik.mediation

import com.velvovik.TestAdapter
import com.velvovik.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdNetworkAdapterTest {
    private val calls = mutableListOf<String>()

    private fun listener(name: String) = object : WrapperListener {
        override fun onAdapterInitResult(adapter: AdNetworkAdapter) {
            synchronized(calls) { calls.add("$name ${adapter.state}") }
        }
    }

    /**
     * Sets an app id so that the check before init passes; a TestAdapter without one fails that
     * check.
     */
    private fun adapter(net: String = "Init") = TestAdapter(net).apply { appID = "app" }

    @Test
    fun initializeReportsToEveryWaitingListener() {
        val adapter = adapter()
        // With no automatic answer, init stays pending until the test calls onInitialized.
        adapter.answerInit = false
        adapter.initialize(listener("a"))
        adapter.initialize(listener("b"))
        // State 2 while both listeners wait. A later initialize on the ready adapter answers at
        // once without calling init again, so initCalls stays 1.
        assertEquals(2, adapter.state)
        adapter.onInitialized()
        await { calls.size == 2 }
        assertEquals(listOf("a 0", "b 0"), calls)
        adapter.initialize(listener("c"))
        assertEquals(listOf("a 0", "b 0", "c 0"), calls)
        assertEquals(1, adapter.initCalls)
    }

    @Test
    fun verifyErrorStopsInitialization() {
        val adapter = TestAdapter("Init")
        adapter.initialize(listener("a"))
        // An empty app id fails before init is called and reports state 52 inside the initialize
        // call.
        assertEquals(listOf("a 52"), calls)
        assertEquals("App Id is empty", adapter.errorMessage)
        assertEquals(0, adapter.initCalls)
    }

    @Test
    fun thrownInitMainFailsAndReleasesListeners() {
        val adapter = adapter()
        // An error thrown by init is reported inside the initialize call as state 52 with the
        // message SDK Not Found.
        adapter.initThrows = NoClassDefFoundError("com/network/Sdk")
        adapter.initialize(listener("a"))
        assertEquals(listOf("a 52"), calls)
        assertEquals("SDK Not Found", adapter.errorMessage)
        // The failure stays: no retry, and the released listener hears nothing more.
        adapter.onInitialized()
        await { adapter.state == 0 }
        adapter.initialize(listener("b"))
        assertEquals(listOf("a 52", "b 0"), calls)
    }

    @Test
    fun initTimeoutThenLateSuccess() {
        val adapter = adapter()
        adapter.answerInit = false
        adapter.initialize(listener("a"))
        // Fifteen seconds pass the init time limit, so the waiting listener hears 40 and the
        // timeout message; a late onInitialized still reaches it with 0.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(15))
        await { calls.size == 1 }
        assertEquals(listOf("a 40"), calls)
        assertEquals("canceled by time out", adapter.errorMessage)
        adapter.onInitialized()
        await { calls.size == 2 }
        assertEquals("a 0", calls[1])
    }

    @Test
    fun failedResultIsRestoredAfter30Seconds() {
        val adapter = adapter()
        adapter.initResult = "Failed to connect"
        adapter.initialize(listener("a"))
        await { calls.size == 1 }
        assertEquals(listOf("a 52"), calls)
        // Within the 30 seconds, a new listener gets the stored failure at once. After them, the
        // state returns to 1 and the error message is cleared.
        adapter.initialize(listener("b"))
        assertEquals("b 52", calls[1])
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
        await { adapter.state == 1 }
        assertNull(adapter.errorMessage)
    }

    @Test
    fun lockedNetworkWaitsForUnlock() {
        val adapter = adapter("Locked")
        com.velvovik.internal.services.SdkServices.getNetworkManager()
            .register(adapter, com.velvovik.internal.mediation.UnitConfig("Locked", settings = """{"appId":"app"}"""))
        // While the network is locked by name, initialize reports 71 without calling init;
        // unlocking starts init, and the same listener then hears 0.
        adapter.lockInitializeNetwork("Locked")
        adapter.initialize(listener("a"))
        assertEquals(listOf("a 71"), calls)
        assertEquals(0, adapter.initCalls)
        adapter.unlockInitializeNetwork("Locked")
        await { calls.size == 2 }
        assertEquals("a 0", calls[1])
    }
}
