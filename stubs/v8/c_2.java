/* Stand-in for the myTarget SDK (not the real SDK): the interstitial ad. A show reports display,
 * video completed and dismiss to its listener. */
package v8;

import android.content.Context;

public final class c_2 extends FullscreenAd<c_2.c_3> {
    /** Told what happens to an interstitial ad. The stand-in never calls onNoAd or onClick. */
    public interface c_3 {
        void onLoad(c_2 ad);

        void onNoAd(String reason, c_2 ad);

        void onDismiss(c_2 ad);

        void onDisplay(c_2 ad);

        void onVideoCompleted(c_2 ad);

        void onClick(c_2 ad);
    }

    public c_2(int slotId, Context context) {
        super(slotId, context);
    }

    @Override
    void onLoaded(c_3 listener) {
        listener.onLoad(this);
    }

    @Override
    void onShown(c_3 listener) {
        listener.onDisplay(this);
        listener.onVideoCompleted(this);
        listener.onDismiss(this);
    }
}
