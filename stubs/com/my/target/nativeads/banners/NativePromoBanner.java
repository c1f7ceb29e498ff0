/* Stand-in for the myTarget SDK (not the real SDK): the content of a native ad, an app in a store
 * whose texts name the slot or the bid's ad markup that it was loaded from. */
package com.my.target.nativeads.banners;

public final class NativePromoBanner {
    private final String source;
    private final AdImage icon = new AdImage("icon.png", 64, 64);
    private final AdImage image = new AdImage("image.png", 320, 180);
    /** The ad choices icon. */
    public final AdImage m = new AdImage("adchoices.png", 20, 20);

    public NativePromoBanner(String source) {
        this.source = source;
    }

    /** The title. */
    public String getTitle() {
        // The title is made from the source, and the getters below return fixed values; myTarget's
        // banner gives the loaded ad's own texts, rating, votes, domain and images.
        return "Ad " + source;
    }

    /** The description. */
    public String getDescription() {
        return "Stand-in description";
    }

    /** The call to action. */
    public String getCtaText() {
        return "Install";
    }

    /** Whether the ad has a video. */
    public boolean hasVideo() {
        return false;
    }

    /** Where a click leads: "store" or "web". */
    public String getNavigationType() {
        return "store";
    }

    /** The rating in the store. */
    public float getRating() {
        return 4.5f;
    }

    /** The votes in the store. */
    public int getVotes() {
        return 1500;
    }

    /** The store, or the advertiser's domain. */
    public String getDomain() {
        return "play.google.com";
    }

    public AdImage getIcon() {
        return icon;
    }

    public AdImage getImage() {
        return image;
    }

    /** The advertising label. */
    public String getAdvertisingLabel() {
        return "Ad";
    }

    /** The age restrictions. */
    public String getAgeRestrictions() {
        return "18+";
    }

    /** Whether the ad has an ad choices icon. */
    public boolean hasAdChoices() {
        return m != null;
    }
}
