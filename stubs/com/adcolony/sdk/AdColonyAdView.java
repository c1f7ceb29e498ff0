/* Stand-in for the AdColony SDK (not the real SDK): the banner view of a zone, a real android view
 * of its size whose clicks reach its listener until the view is destroyed. */
package com.adcolony.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdColonyAdView extends FrameLayout {
    private final String zoneId;
    private volatile AdColonyAdViewListener listener;

    AdColonyAdView(Context context, String zoneId, AdColonyAdSize size, AdColonyAdViewListener listener) {
        super(context);
        this.zoneId = zoneId;
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
        setOnClickListener(view -> {
            AdColonyAdViewListener current = this.listener;
            if (current != null) {
                current.onClicked(this);
            }
        });
    }

    public String getZoneId() {
        return zoneId;
    }

    /** Destroys the view: it reports nothing more. */
    public boolean destroy() {
        listener = null;
        return true;
    }
}
