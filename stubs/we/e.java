/* Stand-in for the Vungle SDK (not the real SDK): the media view of a native ad. */
package we;

import android.content.Context;
import android.widget.FrameLayout;

public class e extends FrameLayout {
    public e(Context context) {
        super(context);
    }
}
