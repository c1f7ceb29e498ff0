/*
 * Maps 22 string resource names to int ids 2131951929 through 2131951950, one apart in name order.
 * The feedback names take the first twelve ids and the reward names the last ten.
 */
package obdeno.avatar;

public final class R$string {
    public static final int mbridge_cm_feedback_btn_text = 2131951929;
    public static final int mbridge_cm_feedback_dialog_close_close = 2131951930;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2131951931;
    /**
     * The six dialog_content names, 2131951932 to 2131951937, are ordered by their last word, from
     * fraud to sound_problems.
     */
    public static final int mbridge_cm_feedback_dialog_content_fraud = 2131951932;
    public static final int mbridge_cm_feedback_dialog_content_misleading = 2131951933;
    public static final int mbridge_cm_feedback_dialog_content_not_play = 2131951934;
    public static final int mbridge_cm_feedback_dialog_content_other = 2131951935;
    public static final int mbridge_cm_feedback_dialog_content_por_violence = 2131951936;
    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2131951937;
    public static final int mbridge_cm_feedback_dialog_privacy_des = 2131951938;
    public static final int mbridge_cm_feedback_dialog_submit_notice = 2131951939;
    public static final int mbridge_cm_feedback_dialog_title = 2131951940;
    /**
     * mbridge_reward_appdesc begins the reward block at 2131951941, right after
     * mbridge_cm_feedback_dialog_title at 2131951940.
     */
    public static final int mbridge_reward_appdesc = 2131951941;
    public static final int mbridge_reward_apptitle = 2131951942;
    public static final int mbridge_reward_clickable_cta_btntext = 2131951943;
    public static final int mbridge_reward_endcard_ad = 2131951944;
    public static final int mbridge_reward_endcard_vast_notice = 2131951945;
    public static final int mbridge_reward_heat_count_unit = 2131951946;
    public static final int mbridge_reward_install = 2131951947;
    /**
     * reward_time_complete (2131951948) precedes reward_time_left (2131951949) only because c
     * sorts before l.
     */
    public static final int mbridge_reward_video_view_reward_time_complete = 2131951948;
    public static final int mbridge_reward_video_view_reward_time_left = 2131951949;
    public static final int mbridge_reward_viewed_text_str = 2131951950;
}
