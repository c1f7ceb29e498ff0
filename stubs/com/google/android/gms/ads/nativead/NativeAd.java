/* Stand-in for the Google Mobile Ads SDK (not the real SDK): a native ad with its assets (text,
 * rating, icon and media content with a main image). Its one impression pays 1.0 USD (precise) to
 * the paid listener; its clicks go to the ad listener of its loader until it is destroyed. */
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import java.util.Collections;
import java.util.List;

public final class NativeAd {
    /** Told the native ad that a load got. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /** An image asset: its drawable and where it comes from. */
    public static final class Image {
        private final Drawable drawable;
        private final Uri uri;

        Image(Drawable drawable, Uri uri) {
            this.drawable = drawable;
            this.uri = uri;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public Uri getUri() {
            return uri;
        }
    }

    private final ResponseInfo responseInfo = new ResponseInfo();
    private final Image icon = new Image(new ColorDrawable(Color.BLUE), null);
    private final MediaContent mediaContent = new MediaContent(new ColorDrawable(Color.GRAY), 16f / 9f);
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionRecorded;

    /**
     * This constructor is public and takes the listener here; in the real SDK NativeAd is abstract
     * and only the loader makes one.
     */
    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * These getters return fixed text here; the real ones return the served ad's assets, and any
     * of them may be null.
     */
    public String getHeadline() {
        return "Stand-in headline";
    }

    public String getBody() {
        return "Stand-in body";
    }

    public String getCallToAction() {
        return "Install";
    }

    public String getAdvertiser() {
        return "Stand-in advertiser";
    }

    public String getStore() {
        return "Google Play";
    }

    public String getPrice() {
        return "Free";
    }

    public Double getStarRating() {
        return 4.5;
    }

    public Image getIcon() {
        return icon;
    }

    public List<Image> getImages() {
        return Collections.singletonList(new Image(mediaContent.getMainImage(), null));
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    void recordImpression() {
        if (!impressionRecorded && onPaidEventListener != null) {
            impressionRecorded = true;
            onPaidEventListener.onPaidEvent(new AdValue(AdValue.PrecisionType.PRECISE, "USD", 1000000));
        }
    }

    void performClick() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    public void destroy() {
        adListener = null;
        onPaidEventListener = null;
    }
}
