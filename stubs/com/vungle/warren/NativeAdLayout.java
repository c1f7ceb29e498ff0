/* Stand-in for the Vungle SDK (not the real SDK): the layout of a native ad, which holds its views.
 * Rendering it reports the ad's impression; unless its owner finishes it, it lets go of the ad when
 * it leaves the window. */
package com.vungle.warren;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    NativeAd nativeAd;
    private boolean finishedByOwner;

    public NativeAdLayout(Context context) {
        super(context);
    }

    /** With {@code true}, only its owner finishes the layout, by {@link #finishDisplayingAd()}. */
    public void disableLifeCycleManagement(boolean finishedByOwner) {
        this.finishedByOwner = finishedByOwner;
    }

    /** Renders the ad. */
    public void renderNativeAd() {
        if (nativeAd != null) {
            nativeAd.onRender();
        }
    }

    /** Finishes showing the ad. */
    public void finishDisplayingAd() {
        nativeAd = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!finishedByOwner) {
            finishDisplayingAd();
        }
    }
}
