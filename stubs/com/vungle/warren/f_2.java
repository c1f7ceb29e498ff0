/* Stand-in for the Vungle SDK (not the real SDK): the options of a banner, with its size. */
package com.vungle.warren;

public class f_2 extends AdConfig {
    private final AdSize size;

    public f_2(AdSize size) {
        this.size = size;
    }
}
