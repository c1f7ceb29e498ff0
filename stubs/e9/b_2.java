/* Stand-in for the myTarget SDK (not the real SDK): makes the media view of native ads. */
package e9;

import android.content.Context;

import f9.d_2;

public final class b_2 {
    private b_2() {
    }

    public static d_2 b(Context context) {
        return new d_2(context);
    }
}
