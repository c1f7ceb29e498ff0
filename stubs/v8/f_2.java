/* Stand-in for the myTarget SDK (not the real SDK): the banner view. A load of its slot, or of a
 * bid's ad markup, is filled on the main looper unless the view was destroyed first; the filled
 * banner is shown when the view is attached to a window, and a click on the view is its click. */
package v8;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class f_2 extends FrameLayout {
    /** A banner size. */
    public static final class a_2 {
        public static final a_2 f = new a_2(320, 50);
        public static final a_2 g = new a_2(300, 250);
        public static final a_2 h = new a_2(728, 90);

        private final int width;
        private final int height;

        private a_2(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Told what happens to the banner. The stand-in never calls onNoAd. */
    public interface b_2 {
        void onLoad(f_2 ad);

        void onNoAd(String reason, f_2 ad);

        void onShow(f_2 ad);

        void onClick(f_2 ad);
    }

    private final CustomParams customParams = new CustomParams();
    private int slotId;
    private a_2 adSize = a_2.f;
    private boolean refreshAd = true;
    private b_2 listener;
    private String ad;
    private boolean destroyed;

    public f_2(Context context) {
        super(context);
        setOnClickListener(view -> {
            if (ad != null && listener != null) {
                listener.onClick(this);
            }
        });
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public void setAdSize(a_2 adSize) {
        this.adSize = adSize;
    }

    public void setRefreshAd(boolean refreshAd) {
        this.refreshAd = refreshAd;
    }

    public void setListener(b_2 listener) {
        this.listener = listener;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    /** Loads the banner of the slot. */
    public void h() {
        fill(String.valueOf(slotId));
    }

    /** Loads the banner of a bid's ad markup. */
    public void i(String adMarkup) {
        fill(adMarkup);
    }

    private void fill(String source) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                ad = source;
                if (listener != null) {
                    listener.onLoad(this);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ad != null && listener != null) {
            listener.onShow(this);
        }
    }

    /** Destroys the banner. */
    public void c() {
        destroyed = true;
        ad = null;
        listener = null;
    }
}
