/* Stand-in for the Vungle SDK (not the real SDK): the view of a banner. Once visible, rendering it
 * reports start and view; a click on it is a click on the ad. Unless its owner destroys it, it stops
 * reporting when it leaves the window. */
package com.vungle.warren;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class VungleBanner extends FrameLayout {
    private final String placementId;
    private PlayAdCallback callback;
    private boolean visible;
    private boolean destroyedByOwner;

    VungleBanner(Context context, String placementId, PlayAdCallback callback) {
        super(context);
        this.placementId = placementId;
        this.callback = callback;
        setOnClickListener(view -> {
            if (this.callback != null) {
                this.callback.onAdClick(placementId);
            }
        });
    }

    public void setAdVisibility(boolean visible) {
        this.visible = visible;
    }

    /** With {@code true}, only its owner destroys the view, by {@link #destroyAd()}. */
    public void disableLifeCycleManagement(boolean destroyedByOwner) {
        this.destroyedByOwner = destroyedByOwner;
    }

    /** Renders the ad. */
    public void renderAd() {
        if (visible && callback != null) {
            callback.onAdStart(placementId);
            callback.onAdViewed(placementId);
        }
    }

    /** Destroys the view. */
    public void destroyAd() {
        callback = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!destroyedByOwner) {
            callback = null;
        }
    }
}
