/*
 * Names two animation resource ids, 2130772007 and 2130772008, the lowest values in these classes.
 */
package obdeno.avatar;

public final class R$anim {
    public static final int mbridge_reward_activity_open = 2130772007;
    public static final int mbridge_reward_activity_stay = 2130772008;
}
