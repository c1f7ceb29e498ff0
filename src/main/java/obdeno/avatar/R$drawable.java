/*
 * Maps 135 drawable resource names to int ids, from 2131231154 for mbridge_banner_close through
 * 2131231288 for mbridge_video_common_half_star. Values go up by one per constant in the
 * character-code order of the names, so an underscore sorts after digits and before lower-case
 * letters. The fields are compile-time constants, so code that names them holds the number itself
 * after compiling, and the values here must match those in classes compiled against them.
 */
package obdeno.avatar;

/**
 * Final, with only static members read through the class name. Every field is set from a literal
 * and none depends on another, so their order of initialisation does not matter.
 */
public final class R$drawable {
    /**
     * Lowest drawable id. 2131231154 is above every dimen id and below every id in R$id, so
     * drawable ids occupy their own band.
     */
    public static final int mbridge_banner_close = 2131231154;
    public static final int mbridge_bottom_media_control = 2131231155;
    public static final int mbridge_cm_alertview_bg = 2131231156;
    /**
     * mbridge_cm_alertview_cancel_bg precedes its _nor and _pressed variants because the shorter
     * name sorts first, giving 2131231157, 2131231158 and 2131231159.
     */
    public static final int mbridge_cm_alertview_cancel_bg = 2131231157;
    public static final int mbridge_cm_alertview_cancel_bg_nor = 2131231158;
    public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131231159;
    public static final int mbridge_cm_alertview_confirm_bg = 2131231160;
    public static final int mbridge_cm_alertview_confirm_bg_nor = 2131231161;
    public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131231162;
    /**
     * The backward, exits, forward and refresh groups follow the same pattern: the base name
     * first, then suffixed variants, each one id above the last.
     */
    public static final int mbridge_cm_backward = 2131231163;
    public static final int mbridge_cm_backward_disabled = 2131231164;
    public static final int mbridge_cm_backward_nor = 2131231165;
    public static final int mbridge_cm_backward_selected = 2131231166;
    public static final int mbridge_cm_btn_shake = 2131231167;
    /**
     * mbridge_cm_circle_50black keeps digits inside the name but is an ordinary field at
     * 2131231168, between btn_shake and end_animation.
     */
    public static final int mbridge_cm_circle_50black = 2131231168;
    public static final int mbridge_cm_end_animation = 2131231169;
    public static final int mbridge_cm_exits = 2131231170;
    public static final int mbridge_cm_exits_nor = 2131231171;
    public static final int mbridge_cm_exits_selected = 2131231172;
    public static final int mbridge_cm_feedback_btn_bg = 2131231173;
    public static final int mbridge_cm_feedback_choice_btn_bg = 2131231174;
    public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131231175;
    public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131231176;
    public static final int mbridge_cm_feedback_dialog_view_bg = 2131231177;
    public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131231178;
    public static final int mbridge_cm_forward = 2131231179;
    public static final int mbridge_cm_forward_disabled = 2131231180;
    public static final int mbridge_cm_forward_nor = 2131231181;
    public static final int mbridge_cm_forward_selected = 2131231182;
    public static final int mbridge_cm_head = 2131231183;
    public static final int mbridge_cm_highlight = 2131231184;
    /**
     * mbridge_cm_progress, _progress_drawable and _progress_icon are 2131231185 to 2131231187. No
     * two names in this class share a value.
     */
    public static final int mbridge_cm_progress = 2131231185;
    public static final int mbridge_cm_progress_drawable = 2131231186;
    public static final int mbridge_cm_progress_icon = 2131231187;
    public static final int mbridge_cm_refresh = 2131231188;
    public static final int mbridge_cm_refresh_nor = 2131231189;
    public static final int mbridge_cm_refresh_selected = 2131231190;
    public static final int mbridge_cm_tail = 2131231191;
    public static final int mbridge_demo_star_nor = 2131231192;
    public static final int mbridge_demo_star_sel = 2131231193;
    /**
     * mbridge_download_message_dialog_star_sel (2131231194) sorts before
     * mbridge_download_message_dilaog_star_nor (2131231195) because dia comes before dil.
     */
    public static final int mbridge_download_message_dialog_star_sel = 2131231194;
    public static final int mbridge_download_message_dilaog_star_nor = 2131231195;
    public static final int mbridge_finger_media_control = 2131231196;
    public static final int mbridge_icon_click_circle = 2131231197;
    public static final int mbridge_icon_click_hand = 2131231198;
    public static final int mbridge_icon_play_bg = 2131231199;
    public static final int mbridge_interstitial_close = 2131231200;
    public static final int mbridge_interstitial_over = 2131231201;
    /**
     * mbridge_native_bg_loading_camera (2131231202) comes before every mbridge_nativex_ name
     * because the underscore after native sorts before x.
     */
    public static final int mbridge_native_bg_loading_camera = 2131231202;
    public static final int mbridge_nativex_close = 2131231203;
    public static final int mbridge_nativex_cta_land_nor = 2131231204;
    public static final int mbridge_nativex_cta_land_pre = 2131231205;
    public static final int mbridge_nativex_cta_por_nor = 2131231206;
    public static final int mbridge_nativex_cta_por_pre = 2131231207;
    public static final int mbridge_nativex_full_land_close = 2131231208;
    public static final int mbridge_nativex_full_protial_close = 2131231209;
    public static final int mbridge_nativex_fullview_background = 2131231210;
    public static final int mbridge_nativex_pause = 2131231211;
    public static final int mbridge_nativex_play = 2131231212;
    public static final int mbridge_nativex_play_bg = 2131231213;
    public static final int mbridge_nativex_play_progress = 2131231214;
    /**
     * The numbered sound drawables 1 to 8 take 2131231215 to 2131231222. Single digits keep
     * numeric order, and all of them sort before mbridge_nativex_sound_animation.
     */
    public static final int mbridge_nativex_sound1 = 2131231215;
    public static final int mbridge_nativex_sound2 = 2131231216;
    public static final int mbridge_nativex_sound3 = 2131231217;
    public static final int mbridge_nativex_sound4 = 2131231218;
    public static final int mbridge_nativex_sound5 = 2131231219;
    public static final int mbridge_nativex_sound6 = 2131231220;
    public static final int mbridge_nativex_sound7 = 2131231221;
    public static final int mbridge_nativex_sound8 = 2131231222;
    public static final int mbridge_nativex_sound_animation = 2131231223;
    public static final int mbridge_nativex_sound_bg = 2131231224;
    public static final int mbridge_nativex_sound_close = 2131231225;
    public static final int mbridge_nativex_sound_open = 2131231226;
    public static final int mbridge_order_layout_list_bg = 2131231227;
    /**
     * The mbridge_reward_ names start at 2131231228 and run unbroken to
     * mbridge_reward_video_time_count_num_bg at 2131231274, 47 ids in all.
     */
    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231228;
    public static final int mbridge_reward_close = 2131231229;
    public static final int mbridge_reward_close_ec = 2131231230;
    public static final int mbridge_reward_end_close_shape_oval = 2131231231;
    public static final int mbridge_reward_end_land_shape = 2131231232;
    public static final int mbridge_reward_end_pager_logo = 2131231233;
    public static final int mbridge_reward_end_shape_oval = 2131231234;
    public static final int mbridge_reward_flag_cn = 2131231235;
    public static final int mbridge_reward_flag_en = 2131231236;
    public static final int mbridge_reward_more_offer_default_bg = 2131231237;
    public static final int mbridge_reward_notice = 2131231238;
    public static final int mbridge_reward_popview_close = 2131231239;
    public static final int mbridge_reward_shape_choice = 2131231240;
    public static final int mbridge_reward_shape_choice_rl = 2131231241;
    public static final int mbridge_reward_shape_end_pager = 2131231242;
    public static final int mbridge_reward_shape_mf_selector = 2131231243;
    public static final int mbridge_reward_shape_mof_like_normal = 2131231244;
    public static final int mbridge_reward_shape_mof_like_pressed = 2131231245;
    public static final int mbridge_reward_shape_order = 2131231246;
    public static final int mbridge_reward_shape_order_history = 2131231247;
    public static final int mbridge_reward_shape_progress = 2131231248;
    public static final int mbridge_reward_shape_videoend_buttonbg = 2131231249;
    public static final int mbridge_reward_sound_close = 2131231250;
    public static final int mbridge_reward_sound_open = 2131231251;
    /**
     * The two_title group pairs a land and a por variant per language, each pair adjacent, for
     * example 2131231254 and 2131231255 for en. zh and zh_trad carry neither suffix.
     */
    public static final int mbridge_reward_two_title_arabia_land = 2131231252;
    public static final int mbridge_reward_two_title_arabia_por = 2131231253;
    public static final int mbridge_reward_two_title_en_land = 2131231254;
    public static final int mbridge_reward_two_title_en_por = 2131231255;
    public static final int mbridge_reward_two_title_france_land = 2131231256;
    public static final int mbridge_reward_two_title_france_por = 2131231257;
    public static final int mbridge_reward_two_title_germany_land = 2131231258;
    public static final int mbridge_reward_two_title_germany_por = 2131231259;
    public static final int mbridge_reward_two_title_japan_land = 2131231260;
    public static final int mbridge_reward_two_title_japan_por = 2131231261;
    public static final int mbridge_reward_two_title_korea_land = 2131231262;
    public static final int mbridge_reward_two_title_korea_por = 2131231263;
    public static final int mbridge_reward_two_title_russian_land = 2131231264;
    public static final int mbridge_reward_two_title_russian_por = 2131231265;
    public static final int mbridge_reward_two_title_zh = 2131231266;
    public static final int mbridge_reward_two_title_zh_trad = 2131231267;
    public static final int mbridge_reward_user = 2131231268;
    public static final int mbridge_reward_vast_end_close = 2131231269;
    public static final int mbridge_reward_vast_end_ok = 2131231270;
    public static final int mbridge_reward_video_icon = 2131231271;
    /**
     * mbridge_reward_video_progress_bg (2131231272) precedes mbridge_reward_video_progressbar_bg
     * (2131231273) because the underscore sorts before b.
     */
    public static final int mbridge_reward_video_progress_bg = 2131231272;
    public static final int mbridge_reward_video_progressbar_bg = 2131231273;
    public static final int mbridge_reward_video_time_count_num_bg = 2131231274;
    /**
     * After the reward group, the remaining shape, slide, splash and video_common names take the
     * last 14 ids, 2131231275 to 2131231288.
     */
    public static final int mbridge_shape_btn = 2131231275;
    public static final int mbridge_shape_line = 2131231276;
    public static final int mbridge_shape_splash_corners_14 = 2131231277;
    public static final int mbridge_slide_hand = 2131231278;
    public static final int mbridge_slide_rightarrow = 2131231279;
    /**
     * mbridge_splash_button_bg_gray, _gray_55 and _green take 2131231281 to 2131231283. Both gray
     * names come first because gray sorts before green.
     */
    public static final int mbridge_splash_adchoice = 2131231280;
    public static final int mbridge_splash_button_bg_gray = 2131231281;
    public static final int mbridge_splash_button_bg_gray_55 = 2131231282;
    public static final int mbridge_splash_button_bg_green = 2131231283;
    public static final int mbridge_splash_close_bg = 2131231284;
    public static final int mbridge_splash_notice = 2131231285;
    public static final int mbridge_video_common_full_star = 2131231286;
    public static final int mbridge_video_common_full_while_star = 2131231287;
    /**
     * Highest drawable id: 2131231154 + 134 = 2131231288, matching the 135 constants.
     */
    public static final int mbridge_video_common_half_star = 2131231288;
}
