/* Stand-in for the myTarget SDK (not the real SDK): the rewarded ad. A show reports display, the
 * reward and dismiss to its listener. */
package v8;

import android.content.Context;

public final class h_2 extends FullscreenAd<h_2.c_2> {
    /** Told what happens to a rewarded ad. The stand-in never calls onNoAd or onClick. */
    public interface c_2 {
        void onLoad(h_2 ad);

        void onNoAd(String reason, h_2 ad);

        void onDismiss(h_2 ad);

        void onDisplay(h_2 ad);

        void onReward(g_2 reward, h_2 ad);

        void onClick(h_2 ad);
    }

    public h_2(int slotId, Context context) {
        super(slotId, context);
    }

    @Override
    void onLoaded(c_2 listener) {
        listener.onLoad(this);
    }

    @Override
    void onShown(c_2 listener) {
        listener.onDisplay(this);
        listener.onReward(new g_2(), this);
        listener.onDismiss(this);
    }
}
