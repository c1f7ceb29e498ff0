/*
 * Names four style resource ids, 2132018411 to 2132018414. These are the largest values here and
 * still below Integer.MAX_VALUE.
 */
package obdeno.avatar;

public final class R$style {
    public static final int mbridge_common_activity_style = 2132018411;
    public static final int mbridge_reward_theme = 2132018412;
    public static final int mbridge_transparent_common_activity_style = 2132018413;
    public static final int mbridge_transparent_theme = 2132018414;
}
