/* Stand-in for the AppLovin SDK (not the real SDK): definitions of internal settings. Loading
 * this class creates them, which registers each in the static map b.b under its key. */
package com.applovin.impl.sdk.c;

public class a {
    /** The "auto_init_mediation_debugger" setting. */
    public static final b<Boolean> V = new b<>("auto_init_mediation_debugger");

    /** The "mra" setting. */
    public static final b<Integer> W = new b<>("mra");

    private a() {
    }
}
