/*
 * Robolectric tests of the consent flow. Each test builds ConsentFlow objects on a fresh Activity,
 * then either shows them or feeds data to the shared consent manager. Every dismiss status is
 * recorded in results, so the tests can assert the order of outcomes. Setup resets the cached
 * preferences, the stored user consent and the manager status, so each test starts from the same
 * state. The last test writes IAB values straight into the default shared preferences and reads
 * them back through ConsentPreferences.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import com.velvovik.TestAdapter
import com.velvovik.await
import com.velvovik.internal.ConsentData
import com.velvovik.internal.mediation.UnitConfig
import com.velvovik.internal.services.SdkServices
import com.velvovik.sdk.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import t0.ConsentFlow

@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    /**
     * The manager comes from SdkServices and is shared, so the status and flow set by one test
     * would reach the next without the reset in start.
     */
    private val manager = SdkServices.consentManager()
    /**
     * Dismiss statuses in arrival order. The listener may run off the test thread, so the listener
     * and the wait lock the list.
     */
    private val results = mutableListOf<Int>()

    @Before
    fun start() {
        SdkServices.initialize(RuntimeEnvironment.getApplication())
        // Cleared so that no test starts with preferences cached by an earlier one.
        ConsentPreferences.cachedPrefs = null
        SdkServices.privacy().userConsent = null
        manager.status = 1
    }

    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Defaults to a new, set-up Activity; passing a finished one tests the case where no UI can be
     * shown.
     */
    private fun flow(activity: Activity? = activity()) = ConsentFlow().also {
        it.activity = activity
        it.listener = ConsentFlow.DismissListener { status -> synchronized(results) { results.add(status) } }
    }

    private fun awaitResults(count: Int) = await { synchronized(results) { results.size >= count } }

    @Test
    fun simpleDialogEndsOnChoiceWhileAnotherFlowGets13() {
        flow().also { it.title = "App" }.show()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("App", dialog.requireViewById<TextView>(R.id.title).text)
        // A second flow shown while the first dialog is still open ends at once with 13, before
        // the user has chosen in the first.
        flow().show()
        awaitResults(1)
        // Declining dismisses the first flow with 3 and stores false as the user consent.
        dialog.requireViewById<View>(R.id.decline).performClick()
        awaitResults(2)
        assertEquals(listOf(13, 3), results)
        assertFalse(dialog.isShowing)
        assertEquals(false, SdkServices.privacy().userConsent)
    }

    @Test
    fun umpShowsItsFormInTheEea() {
        manager.status = 2
        // Reset in finally so that a failing wait does not leave test mode on for later tests.
        SdkServices.testMode = true
        try {
            flow().show()
            awaitResults(1)
        } finally {
            SdkServices.testMode = false
        }
        assertEquals(listOf(3), results)
        // The answers that the form stored reach a network registered afterwards.
        val adapter = TestAdapter("Test").also { SdkServices.getNetworkManager().register(it, UnitConfig(settings = "{}")) }
        assertEquals(true, adapter.privacySettings.hasUserConsent("Test"))
        // In the IAB US privacy string 1YY-, the third character Y is the opt-out, so the adapter
        // registered afterwards is expected to see do-not-sell.
        ConsentPreferences.preferences.edit().putString("IABUSPrivacy_String", "1YY-").commit()
        assertEquals(true, adapter.privacySettings.isDoNotSell("Test"))
    }

    @Test
    fun finishingActivityIsNoUiContext() {
        // The Activity is finished before show, so the flow ends with 12.
        flow(activity().also { it.finish() }).show()
        awaitResults(1)
        assertEquals(listOf(12), results)
    }

    @Test
    fun dataWithoutDialogEndsAsNotRequiredOrUnavailable() {
        manager.flow = flow()
        // With no gdprApplies value stored, data of ConsentData(0) ends the flow with 4.
        manager.onDataLoaded(ConsentData(0))
        awaitResults(1)
        // Once gdprApplies is stored as 1, the same data ends the next flow with 5 instead.
        ConsentPreferences.preferences.edit().putInt("IABTCF_gdprApplies", 1).commit()
        manager.flow = flow()
        manager.onDataLoaded(ConsentData(0))
        awaitResults(2)
        assertEquals(listOf(4, 5), results)
    }

    @Test
    fun preferencesReadStoredIabValues() {
        // Empty preferences give null for gdprApplies and 0 for both consent values.
        assertEquals(listOf(null, 0, 0), ConsentPreferences.run { listOf(gdprApplies, vendorConsent, usPrivacyConsent) })
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putInt("IABTCF_gdprApplies", 0).putInt("IABTCF_CmpSdkID", 300)
            .putString("IABTCF_VendorConsents", "0".repeat(754) + "1").putString("IABUSPrivacy_String", "1YN-")
            .commit()
        assertEquals(false, ConsentPreferences.gdprApplies)
        assertEquals("Google UMP", ConsentPreferences.getCmpName(ConsentPreferences.cmpSdkId))
        assertEquals(1, ConsentPreferences.vendorConsent)
        assertEquals(2, ConsentPreferences.usPrivacyConsent)
        ConsentPreferences.preferences.edit().putString("IABTCF_VendorConsents", "1").commit()
        assertEquals(2, ConsentPreferences.vendorConsent)
    }
}
