/*
 * Checks the map that a verification request sends and its value equality. It also checks the
 * reset rules of the screen state store: what each reset or clear call empties and what it keeps.
 */
package app.verification

import jd.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class VerificationTest {

    /**
     * Each call builds a new request, so the equality test compares two distinct objects.
     */
    private fun request() = VerificationRequest("build", "device", "14", "phone", "Pixel", "1.2", 3, 5,
            Environment("staging"))

    @Test
    fun toMapSendsEveryKey() {
        // The platform and both SDK version entries come from the request itself rather than from
        // the constructor arguments, and the Environment appears as its name.
        assertEquals(mapOf("buildIdentifier" to "build", "deviceId" to "device", "osVersion" to "14",
                "platform" to "android", "deviceType" to "phone", "deviceModelName" to "Pixel",
                "appVersion" to "1.2", "sdkVersion" to "3.6.21", "sdkVersionNumber" to "588",
                "sessionsRecordedOnDevice" to 3, "videosRecordedOnDevice" to 5, "environment" to "staging"),
                request().toMap())
    }

    @Test
    fun equalRequestsHashAlike() {
        assertEquals(request(), request())
        assertEquals(request().hashCode(), request().hashCode())
    }

    @Test
    fun storeResetRules() {
        val store = ScreenStateStore()
        store.primaryTags.add("p")
        store.addScreenTags(listOf("s"))
        store.addSecondaryTags(listOf("t"))
        store.addLockedTags(listOf("l"))
        store.addIgnoredTags(arrayListOf("i"))
        store.currentName = "home"
        store.putKeyValue("k")
        // retainLockedTags decides whether resetScreenState keeps locked tags: they are kept while
        // it is true and emptied once it is false.
        store.retainLockedTags = true
        store.resetScreenState()
        assertTrue(store.primaryTags.isEmpty() && store.screenTags.isEmpty() && store.secondaryTags.isEmpty())
        assertEquals(listOf("l"), store.lockedTags)
        store.retainLockedTags = false
        store.resetScreenState()
        assertTrue(store.lockedTags.isEmpty())
        // Ignored tags and key values survive both resets; putKeyValue stored the then-current
        // name "home" under key "k".
        assertEquals(listOf("i"), store.ignoredTags)
        assertEquals(mapOf("k" to "home"), store.keyValues)

        store.addLockedTags(listOf("l"))
        store.addScreenTags(listOf("s"))
        store.retainLockedTags = true
        // clearAllTags empties locked tags even while retainLockedTags is set, but leaves ignored
        // tags for clearIgnoredAndKeyValues.
        store.clearAllTags()
        assertTrue(store.lockedTags.isEmpty() && store.screenTags.isEmpty())
        assertEquals(listOf("i"), store.ignoredTags)
        store.clearIgnoredAndKeyValues()
        assertTrue(store.ignoredTags.isEmpty() && store.keyValues.isEmpty())

        // With no current key, both values go under null, so "b" replaces "a". After currentKey
        // becomes "c", "d" goes under "c".
        store.putTagValue("a")
        store.putTagValue("b")
        store.currentKey = "c"
        store.putTagValue("d")
        assertEquals(mapOf(null to "b", "c" to "d"), store.tagValues)
    }
}
