/*
 * Maps 58 color resource names to int ids, from 2131100321 for mbridge_black up to 2131100378 for
 * mbridge_white. Values rise by exactly one per constant, with the names in character-code order,
 * so mbridge_black_66 (2131100322) sits between mbridge_black and mbridge_black_alpha_50. Every
 * field is a static final int set from a literal, which makes it a compile-time constant. Classes
 * that read it get the number copied in when they are compiled, so a changed value here only
 * reaches them after they are recompiled too.
 */
package obdeno.avatar;

public final class R$color {
    /**
     * Lowest color id. The range 2131100321 to 2131100378 overlaps no range used by the other
     * classes shown, so a color id never equals any of their ids.
     */
    public static final int mbridge_black = 2131100321;
    public static final int mbridge_black_66 = 2131100322;
    public static final int mbridge_black_alpha_50 = 2131100323;
    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131100324;
    public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131100325;
    /**
     * Names that carry digits still get the next id in turn: mbridge_color_999999 is 2131100326,
     * one above the feedback color before it.
     */
    public static final int mbridge_color_999999 = 2131100326;
    public static final int mbridge_color_cc000000 = 2131100327;
    public static final int mbridge_common_white = 2131100328;
    /**
     * The cpb group spans eight adjacent ids, from 2131100329 for mbridge_cpb_blue to 2131100336
     * for mbridge_cpb_white.
     */
    public static final int mbridge_cpb_blue = 2131100329;
    public static final int mbridge_cpb_blue_dark = 2131100330;
    public static final int mbridge_cpb_green = 2131100331;
    public static final int mbridge_cpb_green_dark = 2131100332;
    public static final int mbridge_cpb_grey = 2131100333;
    public static final int mbridge_cpb_red = 2131100334;
    public static final int mbridge_cpb_red_dark = 2131100335;
    public static final int mbridge_cpb_white = 2131100336;
    public static final int mbridge_dd_grey = 2131100337;
    public static final int mbridge_ee_grey = 2131100338;
    public static final int mbridge_interstitial_black = 2131100339;
    public static final int mbridge_interstitial_white = 2131100340;
    public static final int mbridge_more_offer_list_bg = 2131100341;
    public static final int mbridge_nativex_cta_txt_nor = 2131100342;
    public static final int mbridge_nativex_cta_txt_pre = 2131100343;
    public static final int mbridge_nativex_land_cta_bg_nor = 2131100344;
    public static final int mbridge_nativex_por_cta_bg_nor = 2131100345;
    public static final int mbridge_nativex_por_cta_bg_pre = 2131100346;
    public static final int mbridge_nativex_sound_bg = 2131100347;
    /**
     * The numeric suffixes sort as text, which here also matches numeric order: 200, 500 and 700
     * map to 2131100348, 2131100349 and 2131100350.
     */
    public static final int mbridge_purple_200 = 2131100348;
    public static final int mbridge_purple_500 = 2131100349;
    public static final int mbridge_purple_700 = 2131100350;
    public static final int mbridge_reward_black = 2131100351;
    public static final int mbridge_reward_cta_bg = 2131100352;
    public static final int mbridge_reward_desc_textcolor = 2131100353;
    public static final int mbridge_reward_endcard_hor_bg = 2131100354;
    public static final int mbridge_reward_endcard_land_bg = 2131100355;
    public static final int mbridge_reward_endcard_line_bg = 2131100356;
    public static final int mbridge_reward_endcard_vast_bg = 2131100357;
    public static final int mbridge_reward_kiloo_background = 2131100358;
    public static final int mbridge_reward_layer_text_bg = 2131100359;
    public static final int mbridge_reward_minicard_bg = 2131100360;
    public static final int mbridge_reward_six_black_transparent = 2131100361;
    public static final int mbridge_reward_six_black_transparent1 = 2131100362;
    public static final int mbridge_reward_six_black_transparent2 = 2131100363;
    public static final int mbridge_reward_title_textcolor = 2131100364;
    public static final int mbridge_reward_white = 2131100365;
    public static final int mbridge_teal_200 = 2131100366;
    public static final int mbridge_teal_700 = 2131100367;
    /**
     * The video_common_alertview group holds ten consecutive ids, 2131100368 to 2131100377, each
     * distinct from every other color id.
     */
    public static final int mbridge_video_common_alertview_bg = 2131100368;
    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131100369;
    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131100370;
    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131100371;
    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131100372;
    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131100373;
    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131100374;
    public static final int mbridge_video_common_alertview_content_textcolor = 2131100375;
    public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131100376;
    public static final int mbridge_video_common_alertview_title_textcolor = 2131100377;
    /**
     * Highest color id: as the 58th constant it is 2131100321 + 57 = 2131100378.
     */
    public static final int mbridge_white = 2131100378;
}
