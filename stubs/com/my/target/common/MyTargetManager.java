/* Stand-in for the myTarget SDK (not the real SDK): the bidder token, an id of this app install
 * that the SDK keeps in its preferences. */
package com.my.target.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class MyTargetManager {
    private MyTargetManager() {
    }

    /** The bidder token, made at the first call. */
    public static synchronized String getBidderToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("mytarget_stand_in", Context.MODE_PRIVATE);
        String token = preferences.getString("bidder_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("bidder_token", token).apply();
        }
        return token;
    }
}
