/* Stand-in for the Vungle SDK (not the real SDK): the user's device session in a request body:
 * model, user agent, connection type and free storage. */
package request;

public class UserInfo {
    public final String model;
    public final String ua;
    public final String connectionType;
    public final Long storageValue;

    public UserInfo(String model, String ua, String connectionType, Long storageValue) {
        this.model = model;
        this.ua = ua;
        this.connectionType = connectionType;
        this.storageValue = storageValue;
    }
}
