/* Stand-in for the Vungle SDK (not the real SDK): told how a load ended. */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface LoadAdCallback {
    void onAdLoad(String id);

    void onError(String id, VungleException error);
}
