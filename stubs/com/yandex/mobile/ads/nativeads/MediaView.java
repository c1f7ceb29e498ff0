/* Stand-in for the Yandex Mobile Ads SDK (not the real SDK): the view of a native ad's image or
 * video. */
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
