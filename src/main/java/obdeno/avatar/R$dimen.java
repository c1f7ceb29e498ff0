/*
 * Maps eleven dimension resource names to int ids 2131165864 through 2131165874, one apart in name
 * order. All eleven belong to the video_common_alertview group.
 */
package obdeno.avatar;

public final class R$dimen {
    public static final int mbridge_video_common_alertview_bg_padding = 2131165864;
    public static final int mbridge_video_common_alertview_button_height = 2131165865;
    public static final int mbridge_video_common_alertview_button_margintop = 2131165866;
    public static final int mbridge_video_common_alertview_button_radius = 2131165867;
    public static final int mbridge_video_common_alertview_button_textsize = 2131165868;
    public static final int mbridge_video_common_alertview_button_width = 2131165869;
    public static final int mbridge_video_common_alertview_content_margintop = 2131165870;
    public static final int mbridge_video_common_alertview_content_size = 2131165871;
    /**
     * maxwidth (2131165872) sorts before minwidth (2131165873) only by letter, so the ids say
     * nothing about which size is larger.
     */
    public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131165872;
    public static final int mbridge_video_common_alertview_contentview_minwidth = 2131165873;
    public static final int mbridge_video_common_alertview_title_size = 2131165874;
}
