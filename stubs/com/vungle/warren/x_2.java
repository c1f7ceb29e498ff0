/* Stand-in for the Vungle SDK (not the real SDK): the layout of a native ad, which holds its views.
 * Rendering it reports the ad's impression; unless its owner finishes it, it lets go of the ad when
 * it leaves the window. */
package com.vungle.warren;

import android.content.Context;
import android.widget.FrameLayout;

public class x_2 extends FrameLayout {
    w_2 nativeAd;
    private boolean finishedByOwner;

    public x_2(Context context) {
        super(context);
    }

    /** With {@code true}, only its owner finishes the layout, by {@link #m()}. */
    public void k(boolean finishedByOwner) {
        this.finishedByOwner = finishedByOwner;
    }

    /** Renders the ad. */
    public void s() {
        if (nativeAd != null) {
            nativeAd.onRender();
        }
    }

    /** Finishes showing the ad. */
    public void m() {
        nativeAd = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!finishedByOwner) {
            m();
        }
    }
}
