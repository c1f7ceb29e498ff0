/* Stand-in for the Tapjoy SDK (not the real SDK): told of a placement's video. The stand-in never
 * calls onVideoError. */
package com.tapjoy;

public interface TJPlacementVideoListener {
    void onVideoStart(TJPlacement placement);

    void onVideoError(TJPlacement placement, String message);

    void onVideoComplete(TJPlacement placement);
}
