/* Stand-in for the Vungle SDK (not the real SDK): the CCPA status in a request body. */
package request;

public class PrivacyInfo {
    public final String ccpaStatus;

    public PrivacyInfo(String ccpaStatus) {
        this.ccpaStatus = ccpaStatus;
    }
}
