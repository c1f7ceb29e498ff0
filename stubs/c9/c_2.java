/* Stand-in for the myTarget SDK (not the real SDK): the native ad. A load of its slot, or of a
 * bid's ad markup, is filled with its content on the main looper; a registered view shows the
 * ad's image in its media view, reports the show once attached to a window, and its clickable
 * views report clicks until the view is unregistered. */
package c9;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import f9.d_2;

public final class c_2 {
    /** Told what happens to a native ad. The stand-in never calls onNoAd or the video events. */
    public interface c_3 {
        void onLoad(d9.c_2 banner, c_2 ad);

        void onNoAd(String reason, c_2 ad);

        void onVideoPlay(c_2 ad);

        void onVideoPause(c_2 ad);

        void onVideoComplete(c_2 ad);

        void onClick(c_2 ad);

        void onShow(c_2 ad);
    }

    private final int slotId;
    private c_3 listener;
    private int p;
    private int q;
    private d9.c_2 content;
    private final List<View> registeredViews = new ArrayList<>();
    private final View.OnAttachStateChangeListener showListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            view.removeOnAttachStateChangeListener(this);
            if (listener != null) {
                listener.onShow(c_2.this);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    };

    public c_2(int slotId, Context context) {
        this.slotId = slotId;
    }

    /** Sets the listener. */
    public void r(c_3 listener) {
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
    public void k(String adMarkup) {
        fill(adMarkup);
    }

    private void fill(String source) {
        new Handler(Looper.getMainLooper()).post(() -> {
            content = new d9.c_2(source);
            if (listener != null) {
                listener.onLoad(content, this);
            }
        });
    }

    /** The loaded content, or null before the fill. */
    public d9.c_2 e() {
        return content;
    }

    /** Registers the ad's view, its clickable views and its media view. */
    public void m(View view, List<View> clickableViews, d_2 mediaView) {
        unregisterView();
        if (mediaView != null && content != null) {
            mediaView.setImage(content.q().a());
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
    public void g(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("adchoices.html"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
