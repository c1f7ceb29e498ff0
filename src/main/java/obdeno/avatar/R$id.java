/*
 * Maps 159 view id names to int ids, from 2131362325 for mbridgeAttached through 2131362483 for
 * mbridge_windwv_content_rl, one apart in the character-code order of the names. Three names have
 * an upper-case letter directly after mbridge. Upper-case letters sort before the underscore, so
 * those three take the lowest values. The constants are compile-time values, so code compiled
 * against them carries the numbers itself.
 */
package obdeno.avatar;

/**
 * All 159 values are distinct and lie between the drawable band below and the layout band above,
 * so an id here never equals an id from another class shown.
 */
public final class R$id {
    /**
     * mbridgeAttached, mbridgeClicked and mbridgeDetached hold 2131362325 to 2131362327, ahead of
     * mbridge_animation_click_view at 2131362328.
     */
    public static final int mbridgeAttached = 2131362325;
    public static final int mbridgeClicked = 2131362326;
    public static final int mbridgeDetached = 2131362327;
    public static final int mbridge_animation_click_view = 2131362328;
    /**
     * The bottom group runs from 2131362329 to 2131362335. mbridge_bottom_iv sorts after
     * mbridge_bottom_item_rl because names are compared letter by letter, and item comes before
     * iv.
     */
    public static final int mbridge_bottom_finger_bg = 2131362329;
    public static final int mbridge_bottom_icon_iv = 2131362330;
    public static final int mbridge_bottom_item_rl = 2131362331;
    public static final int mbridge_bottom_iv = 2131362332;
    public static final int mbridge_bottom_play_bg = 2131362333;
    public static final int mbridge_bottom_ration = 2131362334;
    public static final int mbridge_bottom_title_tv = 2131362335;
    /**
     * mbridge_bt_container here (2131362336) and mbridge_bt_container in R$layout (2131558538)
     * share a name but not a value, since each class has its own range.
     */
    public static final int mbridge_bt_container = 2131362336;
    public static final int mbridge_bt_container_root = 2131362337;
    public static final int mbridge_center_view = 2131362338;
    public static final int mbridge_choice_frl = 2131362339;
    public static final int mbridge_choice_one_countdown_tv = 2131362340;
    public static final int mbridge_cta_layout = 2131362341;
    public static final int mbridge_ec_layout_center = 2131362342;
    public static final int mbridge_ec_layout_top = 2131362343;
    /**
     * The full_ names cover 2131362344 to 2131362356, thirteen ids. Within them the tv_display
     * names precede tv_feeds_star and tv_install by letter order.
     */
    public static final int mbridge_full_animation_content = 2131362344;
    public static final int mbridge_full_animation_player = 2131362345;
    public static final int mbridge_full_iv_close = 2131362346;
    public static final int mbridge_full_pb_loading = 2131362347;
    public static final int mbridge_full_player_parent = 2131362348;
    public static final int mbridge_full_rl_close = 2131362349;
    public static final int mbridge_full_rl_playcontainer = 2131362350;
    public static final int mbridge_full_tv_display_content = 2131362351;
    public static final int mbridge_full_tv_display_description = 2131362352;
    public static final int mbridge_full_tv_display_icon = 2131362353;
    public static final int mbridge_full_tv_display_title = 2131362354;
    public static final int mbridge_full_tv_feeds_star = 2131362355;
    public static final int mbridge_full_tv_install = 2131362356;
    public static final int mbridge_interstitial_iv_close = 2131362357;
    public static final int mbridge_interstitial_pb = 2131362358;
    public static final int mbridge_interstitial_wv = 2131362359;
    /**
     * The iv_ group spans sixteen ids, from 2131362360 for mbridge_iv_adbanner to 2131362375 for
     * mbridge_iv_vastok.
     */
    public static final int mbridge_iv_adbanner = 2131362360;
    public static final int mbridge_iv_adbanner_bg = 2131362361;
    public static final int mbridge_iv_appicon = 2131362362;
    public static final int mbridge_iv_close = 2131362363;
    public static final int mbridge_iv_flag = 2131362364;
    public static final int mbridge_iv_icon = 2131362365;
    public static final int mbridge_iv_iconbg = 2131362366;
    public static final int mbridge_iv_link = 2131362367;
    public static final int mbridge_iv_logo = 2131362368;
    public static final int mbridge_iv_pause = 2131362369;
    public static final int mbridge_iv_play = 2131362370;
    public static final int mbridge_iv_playend_pic = 2131362371;
    public static final int mbridge_iv_sound = 2131362372;
    public static final int mbridge_iv_sound_animation = 2131362373;
    public static final int mbridge_iv_vastclose = 2131362374;
    public static final int mbridge_iv_vastok = 2131362375;
    /**
     * mbridge_layout_bottomLayout (2131362376) is placed by its first differing character, so the
     * inner capital has no effect on its position.
     */
    public static final int mbridge_layout_bottomLayout = 2131362376;
    public static final int mbridge_ll_loading = 2131362377;
    public static final int mbridge_ll_playerview_container = 2131362378;
    /**
     * The lv_ group runs 2131362379 to 2131362388. lv_iv, lv_iv_bg, lv_iv_burl and lv_iv_cover are
     * adjacent, shortest first.
     */
    public static final int mbridge_lv_desc_tv = 2131362379;
    public static final int mbridge_lv_icon_iv = 2131362380;
    public static final int mbridge_lv_item_rl = 2131362381;
    public static final int mbridge_lv_iv = 2131362382;
    public static final int mbridge_lv_iv_bg = 2131362383;
    public static final int mbridge_lv_iv_burl = 2131362384;
    public static final int mbridge_lv_iv_cover = 2131362385;
    public static final int mbridge_lv_sv_starlevel = 2131362386;
    public static final int mbridge_lv_title_tv = 2131362387;
    public static final int mbridge_lv_tv_install = 2131362388;
    /**
     * mbridge_more_offer_ll_item (2131362389) precedes mbridge_moreoffer_hls (2131362390) because
     * the underscore sorts before o.
     */
    public static final int mbridge_more_offer_ll_item = 2131362389;
    public static final int mbridge_moreoffer_hls = 2131362390;
    public static final int mbridge_my_big_img = 2131362391;
    public static final int mbridge_native_ec_controller = 2131362392;
    /**
     * mbridge_native_ec_layer_layout precedes mbridge_native_ec_layout because layer and layout
     * first differ at e versus o.
     */
    public static final int mbridge_native_ec_layer_layout = 2131362393;
    public static final int mbridge_native_ec_layout = 2131362394;
    public static final int mbridge_native_endcard_feed_btn = 2131362395;
    public static final int mbridge_native_order_camp_controller = 2131362396;
    public static final int mbridge_native_order_camp_feed_btn = 2131362397;
    public static final int mbridge_native_pb = 2131362398;
    public static final int mbridge_native_rl_root = 2131362399;
    /**
     * The two nativex_webview names, 2131362400 and 2131362401, follow every native_ name, again
     * because the underscore sorts before x.
     */
    public static final int mbridge_nativex_webview_layout = 2131362400;
    public static final int mbridge_nativex_webview_layout_webview = 2131362401;
    public static final int mbridge_order_view_h_lv = 2131362402;
    public static final int mbridge_order_view_iv_close = 2131362403;
    public static final int mbridge_order_view_lv = 2131362404;
    public static final int mbridge_order_viewed_tv = 2131362405;
    public static final int mbridge_playercommon_ll_loading = 2131362406;
    public static final int mbridge_playercommon_ll_sur_container = 2131362407;
    public static final int mbridge_playercommon_rl_root = 2131362408;
    /**
     * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 are 2131362409, 2131362410
     * and 2131362411. A name that is a prefix of another sorts first.
     */
    public static final int mbridge_progress = 2131362409;
    public static final int mbridge_progressBar = 2131362410;
    public static final int mbridge_progressBar1 = 2131362411;
    /**
     * The reward_ names take seventeen ids in a row, 2131362412 to 2131362428.
     */
    public static final int mbridge_reward_bottom_widget = 2131362412;
    public static final int mbridge_reward_choice_one_like_iv = 2131362413;
    public static final int mbridge_reward_click_tv = 2131362414;
    public static final int mbridge_reward_cta_layout = 2131362415;
    public static final int mbridge_reward_desc_tv = 2131362416;
    public static final int mbridge_reward_end_card_item_iv = 2131362417;
    public static final int mbridge_reward_end_card_item_title_tv = 2131362418;
    public static final int mbridge_reward_end_card_like_tv = 2131362419;
    public static final int mbridge_reward_end_card_more_offer_rl = 2131362420;
    public static final int mbridge_reward_end_card_offer_title_rl = 2131362421;
    public static final int mbridge_reward_icon_riv = 2131362422;
    public static final int mbridge_reward_logo_iv = 2131362423;
    public static final int mbridge_reward_popview = 2131362424;
    public static final int mbridge_reward_root_container = 2131362425;
    public static final int mbridge_reward_segment_progressbar = 2131362426;
    public static final int mbridge_reward_stars_mllv = 2131362427;
    public static final int mbridge_reward_title_tv = 2131362428;
    public static final int mbridge_rl_content = 2131362429;
    public static final int mbridge_rl_mediaview_root = 2131362430;
    public static final int mbridge_rl_playing_close = 2131362431;
    public static final int mbridge_sound_switch = 2131362432;
    public static final int mbridge_sv_starlevel = 2131362433;
    public static final int mbridge_tag_icon = 2131362434;
    public static final int mbridge_tag_title = 2131362435;
    public static final int mbridge_temp_container = 2131362436;
    /**
     * mbridge_textView (2131362437) comes before mbridge_text_layout (2131362438) because
     * upper-case V sorts before the underscore. Both come before mbridge_textureview.
     */
    public static final int mbridge_textView = 2131362437;
    public static final int mbridge_text_layout = 2131362438;
    public static final int mbridge_textureview = 2131362439;
    public static final int mbridge_title_layout = 2131362440;
    public static final int mbridge_top_control = 2131362441;
    public static final int mbridge_top_finger_bg = 2131362442;
    public static final int mbridge_top_icon_iv = 2131362443;
    public static final int mbridge_top_item_rl = 2131362444;
    public static final int mbridge_top_iv = 2131362445;
    public static final int mbridge_top_play_bg = 2131362446;
    public static final int mbridge_top_ration = 2131362447;
    public static final int mbridge_top_title_tv = 2131362448;
    /**
     * The tv_ group spans twelve ids, 2131362449 to 2131362460.
     */
    public static final int mbridge_tv_appdesc = 2131362449;
    public static final int mbridge_tv_apptitle = 2131362450;
    public static final int mbridge_tv_count = 2131362451;
    public static final int mbridge_tv_cta = 2131362452;
    public static final int mbridge_tv_desc = 2131362453;
    public static final int mbridge_tv_install = 2131362454;
    public static final int mbridge_tv_number = 2131362455;
    public static final int mbridge_tv_number_layout = 2131362456;
    public static final int mbridge_tv_reward_status = 2131362457;
    public static final int mbridge_tv_title = 2131362458;
    public static final int mbridge_tv_vasttag = 2131362459;
    public static final int mbridge_tv_vasttitle = 2131362460;
    public static final int mbridge_vec_btn = 2131362461;
    public static final int mbridge_vec_iv_close = 2131362462;
    public static final int mbridge_vec_iv_icon = 2131362463;
    public static final int mbridge_vec_tv_desc = 2131362464;
    public static final int mbridge_vec_tv_title = 2131362465;
    /**
     * mbridge_vfpv and mbridge_vfpv_fl are 2131362466 and 2131362467, the shorter name first.
     */
    public static final int mbridge_vfpv = 2131362466;
    public static final int mbridge_vfpv_fl = 2131362467;
    /**
     * The six video_common_alertview ids, 2131362468 to 2131362473, share their prefix with color
     * and dimen names but take values from this class's own range.
     */
    public static final int mbridge_video_common_alertview_cancel_button = 2131362468;
    public static final int mbridge_video_common_alertview_confirm_button = 2131362469;
    public static final int mbridge_video_common_alertview_contentview = 2131362470;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 2131362471;
    public static final int mbridge_video_common_alertview_private_action_button = 2131362472;
    public static final int mbridge_video_common_alertview_titleview = 2131362473;
    /**
     * The video_templete names (2131362475 to 2131362478) fall after mbridge_video_progress_bar
     * because p sorts before t. mbridge_videoview_bg follows them at 2131362479.
     */
    public static final int mbridge_video_progress_bar = 2131362474;
    public static final int mbridge_video_templete_container = 2131362475;
    public static final int mbridge_video_templete_progressbar = 2131362476;
    public static final int mbridge_video_templete_videoview = 2131362477;
    public static final int mbridge_video_templete_webview_parent = 2131362478;
    public static final int mbridge_videoview_bg = 2131362479;
    public static final int mbridge_view_cover = 2131362480;
    public static final int mbridge_viewgroup_ctaroot = 2131362481;
    public static final int mbridge_windwv_close = 2131362482;
    /**
     * Highest view id: 2131362325 + 158 = 2131362483, matching the 159 constants.
     */
    public static final int mbridge_windwv_content_rl = 2131362483;
}
