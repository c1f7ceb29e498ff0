/* Stand-in for the Mintegral SDK (not the real SDK): a frame of native ads; the stand-in loads
 * none. */
package com.mbridge.msdk.out;

public class Frame {
}
