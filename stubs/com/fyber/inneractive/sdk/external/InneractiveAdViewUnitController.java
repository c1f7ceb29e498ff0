/* Stand-in for the Inneractive SDK (not the real SDK): the banner controller. bindView puts the
 * ad's view in the given parent; the view reports the impression when it is attached to a window,
 * and a click on it is a click on the ad. */
package com.fyber.inneractive.sdk.external;

import android.view.View;
import android.view.ViewGroup;

public class InneractiveAdViewUnitController extends InneractiveUnitController {
    private InneractiveAdViewEventsListenerWithImpressionData eventsListener;

    public void setEventsListener(InneractiveAdViewEventsListenerWithImpressionData eventsListener) {
        this.eventsListener = eventsListener;
    }

    /**
     * Adds a blank View sized to the parent with no creative in it, where the real controller
     * renders the ad.
     */
    public void bindView(ViewGroup parent) {
        InneractiveAdSpot spot = adSpot;
        View view = new View(parent.getContext());
        view.setOnClickListener(v -> {
            if (eventsListener != null) {
                eventsListener.onAdClicked(spot);
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                ImpressionData data = spot.getImpressionData();
                if (eventsListener != null && data != null) {
                    eventsListener.onAdImpression(spot, data);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        parent.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
