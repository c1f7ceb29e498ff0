/* Stand-in for the Mintegral SDK (not the real SDK): the assets of a native ad: title,
 * description, icon URL and call to action. It has no images of its own, rating or store. */
package com.mbridge.msdk.out;

import android.graphics.drawable.Drawable;

public class Campaign {
    private final String appName;
    private final String appDesc;
    private final String iconUrl;
    private final String adCall;

    public Campaign(String appName, String appDesc, String iconUrl, String adCall) {
        this.appName = appName;
        this.appDesc = appDesc;
        this.iconUrl = iconUrl;
        this.adCall = adCall;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getAdCall() {
        return adCall;
    }

    public Drawable getIconDrawable() {
        return null;
    }

    public Drawable getBigDrawable() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public String getPackageName() {
        return null;
    }

    public double getRating() {
        return 0.0;
    }

    /** The number of ratings, as text. */
    public String getNumberRating() {
        return null;
    }
}
