/* Stand-in for the myTarget SDK (not the real SDK): what its interstitial and rewarded ads share.
 * A load of the slot, or of a bid's ad markup, is filled on the main looper unless the ad was
 * destroyed first; a show of a filled ad reports display, the format's end and dismiss. */
package com.my.target.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.my.target.common.CustomParams;

public abstract class FullscreenAd<L> {
    private final int slotId;
    /**
     * Targeting set on these params reaches no request here, while the real SDK sends it with the
     * load.
     */
    private final CustomParams customParams = new CustomParams();
    private boolean destroyed;
    /** The filled ad: the slot or the ad markup that it was loaded from; null before and after. */
    public String b;
    /** The listener of the ad. */
    public L e;

    FullscreenAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public void load() {
        fill(String.valueOf(slotId));
    }

    /** Loads the ad of a bid's ad markup. */
    public void loadFromBid(String adMarkup) {
        fill(adMarkup);
    }

    private void fill(String source) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                b = source;
                if (e != null) {
                    onLoaded(e);
                }
            }
        });
    }

    /** Shows the filled ad. */
    public void show(Activity activity) {
        if (b != null && e != null) {
            onShown(e);
        }
    }

    /** Destroys the ad. */
    public void destroy() {
        destroyed = true;
        b = null;
    }

    abstract void onLoaded(L listener);

    /** Reports the display, the format's end and the dismiss of the ad. */
    abstract void onShown(L listener);
}
