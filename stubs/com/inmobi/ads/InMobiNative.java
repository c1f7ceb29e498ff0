/* Stand-in for the InMobi SDK (not the real SDK): the native ad. A load of a bid's response fills
 * on the main looper with a title, a description, an icon URL (a file), a call to action and
 * custom content; its primary view reports the impression when it is attached to a window, and a
 * reported click is a click on the ad. destroy stops all reports. */
package com.inmobi.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.listeners.NativeAdEventListener;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.Map;

public class InMobiNative {
    private final Context context;
    private final long placementId;
    private NativeAdEventListener listener;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
    }

    /**
     * The response bytes are ignored in this stub and every load succeeds, unlike InMobi, which
     * loads the ad the response carries and reports a failure when it cannot.
     */
    public void load(byte[] response) {
        AdMetaInfo info = new AdMetaInfo();
        PreloadManager.post(() -> {
            if (listener != null) {
                listener.onAdLoadSucceeded(this, info);
            }
        });
    }

    public String getAdTitle() {
        return "Native ad " + placementId;
    }

    public String getAdDescription() {
        return "The description of the native ad";
    }

    public String getAdCtaText() {
        return "Install";
    }

    /** The URL of the icon, a blue PNG that is written to the app's cache once. */
    public String getAdIconUrl() {
        File file = new File(context.getCacheDir(), "inmobi-icon.png");
        if (!file.exists()) {
            Bitmap icon = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            icon.eraseColor(Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(file)) {
                icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return Uri.fromFile(file).toString();
    }

    public Boolean isVideo() {
        return false;
    }

    public JSONObject getCustomAdContent() {
        return new JSONObject(Collections.singletonMap("rating", "4.5"));
    }

    /** The ad's main image at [width], 16:9. */
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        // The view is blank in this stub, unlike InMobi, which renders the ad's image or video in
        // it.
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, width * 9 / 16));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (listener != null) {
                    listener.onAdImpression(InMobiNative.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public void reportAdClickAndOpenLandingPage() {
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        listener = null;
    }
}
