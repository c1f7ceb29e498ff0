/* Stand-in for the Vungle SDK (not the real SDK): a native ad of a placement. A load is filled on
 * the main looper with its assets (title, body, call to action, rating, sponsor and icon); once its
 * views are registered, the first render of its layout is its impression and a click on any of the
 * clickable views is a click on the ad, until the views are unregistered. */
package com.vungle.warren;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vungle.warren.ui.view.MediaView;

import java.util.ArrayList;
import java.util.List;

public class NativeAd {
    private final Context context;
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private boolean impressed;
    private final List<View> registeredViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /** Loads the ad. */
    public void loadAd(AdConfig config, String markup, NativeAdListener listener) {
        this.listener = listener;
        // No fill failure here; Vungle can report one through onAdLoadError.
        Vungle.post(() -> {
            Vungle.storage.savePlacement(placementId);
            loaded = true;
            listener.onNativeAdLoaded(this);
        });
    }

    /** Whether the ad can still be shown. */
    public boolean canPlayAd() {
        return loaded;
    }

    /** The title. */
    public String getAdTitle() {
        // These asset getters return fixed values here; Vungle's give the loaded ad's own title,
        // body, call to action, rating, sponsor and icon.
        return "Stand-in title";
    }

    /** The body text. */
    public String getAdBodyText() {
        return "Stand-in body";
    }

    /** The call to action. */
    public String getAdCallToActionText() {
        return "Install";
    }

    /** The rating. */
    public Double getAdStarRating() {
        return 4.5;
    }

    /** The sponsor. */
    public String getAdSponsoredText() {
        return "Stand-in sponsor";
    }

    /** The icon's URL. */
    public String getAppIcon() {
        return "android.resource://" + context.getPackageName() + "/" + android.R.drawable.sym_def_app_icon;
    }

    /** Puts the ad's privacy icon into {@code container}. */
    public void setAdOptionsRootView(FrameLayout container) {
        ImageView icon = new ImageView(container.getContext());
        icon.setImageResource(android.R.drawable.ic_dialog_info);
        container.addView(icon);
    }

    /** Registers the ad's views: the layout, its media view, icon and clickable views. */
    public void registerViewForInteraction(NativeAdLayout layout, MediaView mediaView, ImageView iconView, List<View> clickableViews) {
        layout.nativeAd = this;
        for (View view : clickableViews) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClick(placementId);
                }
            });
            registeredViews.add(view);
        }
    }

    /** The layout was rendered. */
    void onRender() {
        if (loaded && !impressed && listener != null) {
            impressed = true;
            listener.onAdImpression(placementId);
        }
    }

    /** Unregisters the views. */
    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    /** Destroys the ad. */
    public void destroy() {
        loaded = false;
        listener = null;
    }
}
