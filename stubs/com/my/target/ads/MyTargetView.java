/* Stand-in for the myTarget SDK (not the real SDK): the banner view. A load of its slot, or of a
 * bid's ad markup, is filled on the main looper unless the view was destroyed first; the filled
 * banner is shown when the view is attached to a window, and a click on the view is its click. */
package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.my.target.common.CustomParams;

public class MyTargetView extends FrameLayout {
    /** A banner size. */
    public static final class AdSize {
        public static final AdSize ADSIZE_320x50 = new AdSize(320, 50);
        public static final AdSize ADSIZE_300x250 = new AdSize(300, 250);
        public static final AdSize ADSIZE_728x90 = new AdSize(728, 90);

        private final int width;
        private final int height;

        private AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Told what happens to the banner. The stand-in never calls onNoAd. */
    public interface MyTargetViewListener {
        void onLoad(MyTargetView ad);

        void onNoAd(String reason, MyTargetView ad);

        void onShow(MyTargetView ad);

        void onClick(MyTargetView ad);
    }

    private final CustomParams customParams = new CustomParams();
    private int slotId;
    private AdSize adSize = AdSize.ADSIZE_320x50;
    private boolean refreshAd = true;
    private MyTargetViewListener listener;
    private String ad;
    private boolean destroyed;

    public MyTargetView(Context context) {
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

    /**
     * The size is only stored and never used for layout or for a load, while the real view
     * requests and shows a banner of that size.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * The flag is stored, but this stub never reloads the banner, while the real view refreshes it
     * on a timer when the flag is true.
     */
    public void setRefreshAd(boolean refreshAd) {
        this.refreshAd = refreshAd;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    /** Loads the banner of the slot. */
    public void load() {
        fill(String.valueOf(slotId));
    }

    /** Loads the banner of a bid's ad markup. */
    public void loadFromBid(String adMarkup) {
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
    public void destroy() {
        destroyed = true;
        ad = null;
        listener = null;
    }
}
