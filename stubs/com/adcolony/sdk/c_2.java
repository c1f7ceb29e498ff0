/* Stand-in for the AdColony SDK (not the real SDK): the size of a banner view, in dp. */
package com.adcolony.sdk;

public final class c_2 {
    public static final c_2 c = new c_2(300, 250);
    public static final c_2 d = new c_2(320, 50);
    public static final c_2 e = new c_2(728, 90);

    final int width;
    final int height;

    private c_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
