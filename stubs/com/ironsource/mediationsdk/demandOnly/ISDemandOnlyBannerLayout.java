/* Stand-in for the IronSource SDK (not the real SDK): the demand-only banner, a real android view
 * made with an Activity. Once an instance is loaded into it, it reports shown when it is attached
 * to a window, and a click on it is a click on that instance; destroy ends both. */
package com.ironsource.mediationsdk.demandOnly;

import android.app.Activity;
import android.widget.FrameLayout;

public class ISDemandOnlyBannerLayout extends FrameLayout {
    private final Activity activity;
    private volatile ISDemandOnlyBannerListener listener;
    private volatile String instanceId;

    public ISDemandOnlyBannerLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        setOnClickListener(view -> {
            ISDemandOnlyBannerListener listener = this.listener;
            String instanceId = this.instanceId;
            if (listener != null && instanceId != null) {
                listener.onBannerAdClicked(instanceId);
            }
        });
    }

    public Activity getActivity() {
        return activity;
    }

    public void setBannerDemandOnlyListener(ISDemandOnlyBannerListener listener) {
        this.listener = listener;
    }

    public void onLoaded(String instanceId) {
        ISDemandOnlyBannerListener listener = this.listener;
        if (listener != null) {
            this.instanceId = instanceId;
            listener.onBannerAdLoaded(instanceId);
        }
    }

    public void destroy() {
        listener = null;
        instanceId = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ISDemandOnlyBannerListener listener = this.listener;
        String instanceId = this.instanceId;
        if (listener != null && instanceId != null) {
            listener.onBannerAdShown(instanceId);
        }
    }
}
