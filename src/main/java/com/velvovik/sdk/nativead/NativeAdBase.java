/*
 * Lets each network adapter expose its native ad through one set of abstract getters, which the
 * library reads when it fills its own native view. Images come both as a Drawable and as a Uri.
 * The rating is a boxed Double, so it can be null.
 */
package com.velvovik.sdk.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * The assets of a native ad. Declared in Java so that Kotlin reads them as properties too.
 */
public abstract class NativeAdBase {
    public abstract String getLabel();

    public abstract String getTitle();

    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Drawable getIcon();

    public abstract Uri getIconUri();

    public abstract String getDisclaimer();

    public abstract String getDownloadCount();

    public abstract Double getRating();

    public abstract String getStore();

    public abstract boolean getHasVideo();

    public abstract float getAspectRatio();

    public abstract int getIconSize();

    public abstract Drawable getCover();

    public abstract Uri getCoverUri();

    public abstract boolean isEnabled();
}
