/* Stand-in for the Yandex Mobile Ads SDK (not the real SDK): the error of binding a native ad. */
package com.yandex.mobile.ads.nativeads;

public class NativeAdException extends Exception {
    public NativeAdException(String message) {
        super(message);
    }
}
