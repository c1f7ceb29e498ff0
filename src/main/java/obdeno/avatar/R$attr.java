/*
 * Names six attribute resource ids as int constants, rising by one from 2130969353 to 2130969358
 * in name order.
 */
package obdeno.avatar;

public final class R$attr {
    public static final int mbridge_click = 2130969353;
    public static final int mbridge_data = 2130969354;
    public static final int mbridge_effect = 2130969355;
    public static final int mbridge_effect_strategy = 2130969356;
    public static final int mbridge_report = 2130969357;
    public static final int mbridge_strategy = 2130969358;
}
