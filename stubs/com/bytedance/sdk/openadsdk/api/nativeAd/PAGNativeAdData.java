/* Stand-in for the Pangle SDK (not the real SDK): the assets of a native ad: its texts, an icon
 * by its URL (a grey PNG that a server on this machine's loopback serves), an image media view and
 * the ad logo view. */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class PAGNativeAdData {
    public enum PAGNativeMediaType {
        PAGNativeMediaTypeImage,
        PAGNativeMediaTypeVideo
    }

    private static HttpServer iconServer;
    private final ImageView mediaView;
    private final ImageView adLogoView;

    PAGNativeAdData(Context context) {
        // The media view shows only a grey fill and the logo view a black one; neither loads a
        // creative.
        mediaView = new ImageView(context);
        mediaView.setImageDrawable(new ColorDrawable(Color.GRAY));
        adLogoView = new ImageView(context);
        adLogoView.setImageDrawable(new ColorDrawable(Color.BLACK));
    }

    /**
     * Fixed texts, the same for every ad, where Pangle returns the loaded ad's own.
     */
    public String getTitle() {
        return "Stand-in title";
    }

    public String getDescription() {
        return "Stand-in description";
    }

    public String getButtonText() {
        return "Install";
    }

    public PAGImageItem getIcon() {
        return new PAGImageItem(iconUrl());
    }

    private static synchronized String iconUrl() {
        if (iconServer == null) {
            Bitmap icon = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            icon.eraseColor(Color.GRAY);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            icon.compress(Bitmap.CompressFormat.PNG, 100, png);
            try {
                iconServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            iconServer.createContext("/icon.png", exchange -> {
                exchange.sendResponseHeaders(200, png.size());
                try (OutputStream out = exchange.getResponseBody()) {
                    png.writeTo(out);
                }
            });
            iconServer.start();
        }
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + iconServer.getAddress().getPort() + "/icon.png";
    }

    public PAGNativeMediaType getMediaType() {
        return PAGNativeMediaType.PAGNativeMediaTypeImage;
    }

    public View getMediaView() {
        return mediaView;
    }

    public View getAdLogoView() {
        return adLogoView;
    }
}
