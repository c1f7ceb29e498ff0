/* Stand-in for the Inneractive SDK (not the real SDK): the video content of a full-screen ad. The
 * stand-in's ads play no video, so it holds nothing. */
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController {
}
