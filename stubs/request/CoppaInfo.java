/* Stand-in for the Vungle SDK (not the real SDK): the COPPA status in a request body. */
package request;

public class CoppaInfo {
    public final Boolean isCoppa;

    public CoppaInfo(Boolean isCoppa) {
        this.isCoppa = isCoppa;
    }
}
