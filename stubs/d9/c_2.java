/* Stand-in for the myTarget SDK (not the real SDK): the content of a native ad, an app in a store
 * whose texts name the slot or the bid's ad markup that it was loaded from. */
package d9;

public final class c_2 {
    private final String source;
    private final AdImage icon = new AdImage("icon.png", 64, 64);
    private final AdImage image = new AdImage("image.png", 320, 180);
    /** The ad choices icon. */
    public final AdImage m = new AdImage("adchoices.png", 20, 20);

    public c_2(String source) {
        this.source = source;
    }

    /** The title. */
    public String k() {
        return "Ad " + source;
    }

    /** The description. */
    public String e() {
        return "Stand-in description";
    }

    /** The call to action. */
    public String d() {
        return "Install";
    }

    /** Whether the ad has a video. */
    public boolean s() {
        return false;
    }

    /** Where a click leads: "store" or "web". */
    public String i() {
        return "store";
    }

    /** The rating in the store. */
    public float j() {
        return 4.5f;
    }

    /** The votes in the store. */
    public int l() {
        return 1500;
    }

    /** The store, or the advertiser's domain. */
    public String g() {
        return "play.google.com";
    }

    public AdImage h() {
        return icon;
    }

    public AdImage q() {
        return image;
    }

    /** The advertising label. */
    public String f() {
        return "Ad";
    }

    /** The age restrictions. */
    public String c() {
        return "18+";
    }

    /** Whether the ad has an ad choices icon. */
    public boolean m() {
        return m != null;
    }
}
