/* Stand-in for the Vungle SDK (not the real SDK): the user's privacy, session and COPPA status in a
 * request body. */
package request;

public class RequestInfo {
    public final PrivacyInfo privacy;
    public final UserInfo user;
    public final CoppaInfo coppa;

    public RequestInfo(PrivacyInfo privacy, UserInfo user, CoppaInfo coppa) {
        this.privacy = privacy;
        this.user = user;
        this.coppa = coppa;
    }
}
