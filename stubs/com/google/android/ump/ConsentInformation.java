/* Stand-in for Google's User Messaging Platform (not the real library): the consent information of
 * the app. An update succeeds on the main looper with a status that follows the debug geography of
 * the request: in the EEA consent is required and a form is available, elsewhere it is not
 * required. Consent once obtained stays obtained. */
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    /** The consent status values. */
    public interface ConsentStatus {
        int UNKNOWN = 0;
        /**
         * The real SDK numbers NOT_REQUIRED 1 and REQUIRED 2, so these two values are swapped
         * here.
         */
        int REQUIRED = 1;
        int NOT_REQUIRED = 2;
        int OBTAINED = 3;
    }

    /** Told when the consent information has been updated. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Told why the consent information was not updated. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private int consentStatus = ConsentStatus.UNKNOWN;
    private boolean formAvailable;

    ConsentInformation() {
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    void setConsentStatus(int status) {
        consentStatus = status;
    }

    public boolean isConsentFormAvailable() {
        return formAvailable;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        ConsentDebugSettings debug = parameters.getConsentDebugSettings();
        formAvailable = debug != null
                && debug.getDebugGeography() == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
        if (consentStatus != ConsentStatus.OBTAINED) {
            consentStatus = formAvailable ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
        }
        // onFailure is never called here; the real update asks a server and can fail.
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }
}
