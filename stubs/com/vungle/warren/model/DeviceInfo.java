/* Stand-in for the Vungle SDK (not the real SDK): the device's model, user agent, connection type
 * and free storage, read from the device and kept in the SDK's store as a cookie. The model is
 * "unknown" where the store holds none. */
package com.vungle.warren.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.vungle.warren.persistence.PersistenceStore;
import com.vungle.warren.utility.Clock;

import java.util.concurrent.TimeUnit;

public class DeviceInfo {
    private static final String ID = "device_info";
    private final Cookie cookie;

    /** Reads the device. */
    @SuppressWarnings("deprecation")
    public DeviceInfo(Context context) {
        cookie = new Cookie(ID);
        cookie.putValue("model", Build.MODEL);
        cookie.putValue("ua", System.getProperty("http.agent"));
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        cookie.putValue("connection_type", network != null && network.isConnected() ? network.getTypeName() : "NONE");
        cookie.putValue("storage", context.getFilesDir().getUsableSpace());
    }

    /** Loads what {@code storage} holds, waiting as long as {@code clock} says. */
    public DeviceInfo(PersistenceStore storage, Clock clock) {
        Cookie saved = storage.load(ID, Cookie.class).get(clock.getTimeout(), TimeUnit.MILLISECONDS);
        cookie = saved != null ? saved : new Cookie(ID);
    }

    public DeviceInfo(Cookie cookie) {
        this.cookie = cookie;
    }

    public String getModel() {
        String model = cookie.getString("model");
        return model != null ? model : "unknown";
    }

    public String getUserAgent() {
        return cookie.getString("ua");
    }

    public String getConnectionType() {
        return cookie.getString("connection_type");
    }

    public Long getStorageValue() {
        return cookie.getLong("storage");
    }

    public Cookie toCookie() {
        return cookie;
    }
}
