/* Stand-in for the IronSource SDK (not the real SDK): the LevelPlay banner, a real android view.
 * Once its ad is loaded, it reports the ad's impression when it is attached to a window, and a
 * click on it is a click on the ad; destroy ends both. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    private volatile LevelPlayBannerListener listener;
    private volatile AdInfo ad;
    private volatile boolean destroyed;

    IronSourceBannerLayout(Activity activity) {
        super(activity);
        setOnClickListener(view -> {
            LevelPlayBannerListener listener = this.listener;
            AdInfo ad = this.ad;
            if (listener != null && ad != null) {
                listener.onAdClicked(ad);
            }
        });
    }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
        this.listener = listener;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    void onLoaded(AdInfo ad) {
        LevelPlayBannerListener listener = this.listener;
        if (destroyed || listener == null) {
            return;
        }
        this.ad = ad;
        listener.onAdLoaded(ad);
    }

    void destroy() {
        destroyed = true;
        listener = null;
        ad = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AdInfo ad = this.ad;
        if (ad != null) {
            IronSource.reportImpression(ad);
        }
    }
}
