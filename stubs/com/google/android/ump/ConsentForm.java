/* Stand-in for Google's User Messaging Platform (not the real library): a loaded consent form.
 * Showing it records the user's answer, consent obtained, stores it as a TCF CMP does in the
 * default SharedPreferences (GDPR applies, every vendor granted), and dismisses it with no error
 * on the main looper. */
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

public class ConsentForm {
    /** Told when the form is dismissed, with the error that dismissed it or null. */
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // Nothing is drawn and nobody is asked; in the real platform the user's choice on the form
        // decides what is stored.
        information.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
        // One '1' for each vendor id from 1 to 1000.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("IABTCF_gdprApplies", 1)
                .putString("IABTCF_VendorConsents", "1".repeat(1000)).apply();
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
