/* Stand-in for the Tapjoy SDK (not the real SDK): a purchase or reward request of a placement's
 * content; the adapter only receives it. */
package com.tapjoy;

/**
 * Empty here; Tapjoy's request can be completed or cancelled.
 */
public interface TJActionRequest {
}
