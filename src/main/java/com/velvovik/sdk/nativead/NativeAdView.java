/*
 * Lays out a native ad through public asset fields that binding code fills directly. It also keeps
 * the list of views that open the ad on click and holds the pending ad weakly. attachTo lets a
 * network's own ad container take over the children while this view keeps its place in the app's
 * layout.
 */
package com.velvovik.sdk.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The library's view of a native ad: the asset views that UnitManager.bindNativeView made, null
 * where the content has no such asset, and the views that a click on opens the ad.
 */
public class NativeAdView extends FrameLayout {
    public TextView headlineView;
    public TextView bodyView;
    public TextView callToActionView;
    public TextView advertiserView;
    public TextView adLabelView;
    public TextView storeView;
    public TextView priceView;
    public TextView reviewCountView;
    public View starRatingView;
    public ImageView iconView;
    /** Holds the media view as its first child. */
    public ViewGroup mediaView;
    /** Holds the view of NativeContent.createView as its first child. */
    public ViewGroup adChoicesView;

    /**
     * Returned as the live list, so callers add the click targets to it directly.
     */
    private final List<View> clickableViews = new ArrayList<>();
    /**
     * Held weakly, so this view does not keep the ad reachable.
     */
    private WeakReference<? extends NativeAdBase> pendingAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public List<View> getClickableViews() {
        return clickableViews;
    }

    public void setPendingAd(WeakReference<? extends NativeAdBase> ad) {
        pendingAd = ad;
    }

    /**
     * Wraps the content of this view in {@code container}, a network's own ad view, so that the asset
     * views are its descendants while this view stays the one in the app's layout.
     */
    public void attachTo(ViewGroup container) {
        // Always takes index 0, because each removal shifts the rest down; the children keep their
        // order inside the container.
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            // A view that has a parent cannot be added to another, so it is removed before
            // container.addView.
            removeViewAt(0);
            container.addView(child);
        }
        // The container ends up as this view's only child.
        addView(container);
    }
}
