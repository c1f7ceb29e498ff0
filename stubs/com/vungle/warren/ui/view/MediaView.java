/* Stand-in for the Vungle SDK (not the real SDK): the media view of a native ad. */
package com.vungle.warren.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
