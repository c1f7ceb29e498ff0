/* Stand-in for the Tapjoy SDK (not the real SDK): the privacy values handed to the SDK, reached
 * through Tapjoy.getPrivacyPolicy. */
package com.tapjoy;

public class TJPrivacyPolicy {
    /**
     * Only stored here and never read, unlike Tapjoy, which applies these values.
     */
    private boolean subjectToGDPR;
    private String userConsent;
    private boolean belowConsentAge;
    private String usPrivacy;

    TJPrivacyPolicy() {
    }

    public void setSubjectToGDPR(boolean subjectToGDPR) {
        this.subjectToGDPR = subjectToGDPR;
    }

    public void setUserConsent(String userConsent) {
        this.userConsent = userConsent;
    }

    public void setBelowConsentAge(boolean belowConsentAge) {
        this.belowConsentAge = belowConsentAge;
    }

    public void setUSPrivacy(String usPrivacy) {
        this.usPrivacy = usPrivacy;
    }
}
