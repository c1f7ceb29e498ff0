/* Stand-in for the Tapjoy SDK (not the real SDK): one placement. A content request is always
 * filled: on the main looper the listener is told the request succeeded and the content is ready.
 * A show reports content shown, video start and complete, then dismiss, and uses the content. */
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

public class TJPlacement {
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;
    private volatile boolean contentAvailable;
    private volatile boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        // The name is ignored here, unlike Tapjoy, which requests that placement.
        this.listener = listener;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void requestContent() {
        // No connect check here; Tapjoy fails a request made before connect through
        // onRequestFailure.
        new Handler(Looper.getMainLooper()).post(() -> {
            contentAvailable = true;
            listener.onRequestSuccess(this);
            contentReady = true;
            listener.onContentReady(this);
        });
    }

    public boolean isContentAvailable() {
        return contentAvailable;
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        contentAvailable = false;
        contentReady = false;
        TJPlacementVideoListener video = videoListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onContentShow(this);
            if (video != null) {
                video.onVideoStart(this);
                video.onVideoComplete(this);
            }
            listener.onContentDismiss(this);
        });
    }
}
