/* Stand-in for the Vungle SDK (not the real SDK): the app in a request body. */
package request;

public class AppInfo {
    public final String id;
    public final String version;
    public final String name;

    public AppInfo(String id, String version, String name) {
        this.id = id;
        this.version = version;
        this.name = name;
    }
}
