/* Stand-in for the Unity Ads SDK (not the real SDK): the banner view. It is an empty android View;
 * a load is filled on the main looper, the banner is shown when the view is attached to a window,
 * a click on the view is a click on the banner, and destroy drops the listener. */
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A plain View here; Unity Ads' banner is a RelativeLayout holding the ad's content.
 */
public class BannerView extends View {
    /** Told what happens to the banner. */
    public interface IListener {
        void onBannerLoaded(BannerView view);

        void onBannerFailedToLoad(BannerView view, BannerErrorInfo errorInfo);

        void onBannerClick(BannerView view);

        void onBannerLeftApplication(BannerView view);

        void onBannerShown(BannerView view);
    }

    private IListener listener;
    private boolean loaded;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        setOnClickListener(view -> {
            if (loaded && listener != null) {
                listener.onBannerClick(this);
            }
        });
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onBannerLoaded(this);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && listener != null) {
            listener.onBannerShown(this);
        }
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
