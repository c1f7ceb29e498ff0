/* Stand-in for the myTarget SDK (not the real SDK): the native ad. A load of its slot, or of a
 * bid's ad markup, is filled with its content on the main looper; a registered view shows the
 * ad's image in its media view, reports the show once attached to a window, and its clickable
 * views report clicks until the view is unregistered. */
package com.my.target.nativeads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.my.target.nativeads.views.MediaAdView;

public final class NativeAd {
    /** Told what happens to a native ad. The stand-in never calls onNoAd or the video events. */
    public interface NativeAdListener {
        void onLoad(com.my.target.nativeads.banners.NativePromoBanner banner, NativeAd ad);

        void onNoAd(String reason, NativeAd ad);

        void onVideoPlay(NativeAd ad);

        void onVideoPause(NativeAd ad);

        void onVideoComplete(NativeAd ad);

        void onClick(NativeAd ad);

        void onShow(NativeAd ad);
    }

    private final int slotId;
    private NativeAdListener listener;
    private int p;
    private int q;
    private com.my.target.nativeads.banners.NativePromoBanner content;
    private final List<View> registeredViews = new ArrayList<>();
    private final View.OnAttachStateChangeListener showListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            view.removeOnAttachStateChangeListener(this);
            if (listener != null) {
                listener.onShow(NativeAd.this);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    };

    public NativeAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    /** Sets the listener. */
    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** An option of the loads, kept as given. */
    public void p(int value) {
        p = value;
    }

    /** An option of the loads, kept as given. */
    public void q(int value) {
        q = value;
    }

    public void load() {
        fill(String.valueOf(slotId));
    }

    /** Loads the ad of a bid's ad markup. */
    public void loadFromBid(String adMarkup) {
        fill(adMarkup);
    }

    private void fill(String source) {
        new Handler(Looper.getMainLooper()).post(() -> {
            content = new com.my.target.nativeads.banners.NativePromoBanner(source);
            if (listener != null) {
                listener.onLoad(content, this);
            }
        });
    }

    /** The loaded content, or null before the fill. */
    public com.my.target.nativeads.banners.NativePromoBanner getBanner() {
        return content;
    }

    /** Registers the ad's view, its clickable views and its media view. */
    public void registerView(View view, List<View> clickableViews, MediaAdView mediaView) {
        unregisterView();
        if (mediaView != null && content != null) {
            mediaView.setImage(content.getImage().getBitmap());
        }
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(this);
                }
            });
            registeredViews.add(clickable);
        }
        registeredViews.add(view);
        view.addOnAttachStateChangeListener(showListener);
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
            view.removeOnAttachStateChangeListener(showListener);
        }
        registeredViews.clear();
    }

    /** Opens the ad choices page of the ad. */
    public void handleAdChoicesClick(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("adchoices.html"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
