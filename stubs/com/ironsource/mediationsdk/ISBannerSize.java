/* Stand-in for the IronSource SDK (not the real SDK): the banner sizes. */
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    /**
     * These sizes carry no width or height in this stub, unlike IronSource's banner sizes.
     */
    public static final ISBannerSize BANNER = new ISBannerSize();
    public static final ISBannerSize LARGE = new ISBannerSize();
    public static final ISBannerSize RECTANGLE = new ISBannerSize();

    private ISBannerSize() {
    }
}
