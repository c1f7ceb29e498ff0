/* Stand-in for the Mintegral SDK (not the real SDK): hears the end of the SDK's init. */
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String error);
}
