/* Stand-in for the Yandex Mobile Ads SDK (not the real SDK): the assets of a native ad. An ad of
 * the stand-in has texts that name its block, an icon and a 16:9 image, a rating, and no video or
 * warning. */
package com.yandex.mobile.ads.nativeads;

public class NativeAdAssets {
    private final String adUnitId;
    private final NativeAdImage icon = new NativeAdImage(64, 64);
    private final NativeAdImage image = new NativeAdImage(320, 180);

    NativeAdAssets(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Every asset here is fixed from the block id or a constant; the real assets come from the
     * loaded ad.
     */
    public String getTitle() {
        return "Ad of " + adUnitId;
    }

    public String getBody() {
        return "The native ad of block " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getSponsored() {
        return "Advertiser";
    }

    public String getDomain() {
        return "Store";
    }

    public String getAge() {
        return "18+";
    }

    public String getPrice() {
        return null;
    }

    public String getWarning() {
        return null;
    }

    public NativeAdImage getIcon() {
        return icon;
    }

    public NativeAdImage getImage() {
        return image;
    }

    public NativeAdMedia getMedia() {
        return null;
    }

    public Float getRating() {
        return 4.5f;
    }

    public String getReviewCount() {
        return "1200";
    }

    public boolean isFeedbackAvailable() {
        return true;
    }
}
