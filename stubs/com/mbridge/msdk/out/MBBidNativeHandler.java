/* Stand-in for the Mintegral SDK (not the real SDK): the native ads of a bid. A load by bid token
 * fills, on the main looper, with "ad_num" campaigns of the unit (1 without it). A registered view
 * reports the impression once attached to a window, and a click on one of its clickable views is
 * a click on the campaign, until it is unregistered. */
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MBBidNativeHandler {
    private final Map<String, Object> properties;
    private final Context context;
    private volatile NativeListener.NativeAdListener listener;

    public MBBidNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
        this.context = context;
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("placement_id", placementId);
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * The token is only stored on the ids and never checked, while the real SDK loads the ads that
     * the bid won.
     */
    public void bidLoad(String token) {
        Object count = properties.get("ad_num");
        String unitId = (String) properties.get("unit_id");
        List<Campaign> campaigns = new ArrayList<>();
        for (int i = 0; i < (count instanceof Integer ? (Integer) count : 1); i++) {
            campaigns.add(new CampaignEx("Ad " + (i + 1) + " of " + unitId, "An ad of the unit " + unitId,
                    "android.resource://" + context.getPackageName() + "/" + android.R.drawable.sym_def_app_icon, "Install"));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeListener.NativeAdListener current = listener;
            if (current != null) {
                current.onAdLoaded(campaigns, 0);
            }
        });
    }

    public void registerView(View view, List<View> clickableViews, Campaign campaign) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> {
                NativeListener.NativeAdListener current = listener;
                if (current != null) {
                    current.onAdClick(campaign);
                }
            });
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                NativeListener.NativeAdListener current = listener;
                if (current != null) {
                    current.onLoggingImpression(0);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void unregisterView(View view, List<View> clickableViews, Campaign campaign) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(null);
        }
    }

    /** The stand-in holds nothing for a load, so there is nothing to release. */
    public void bidRelease() {
    }
}
