/*
 * Holds int id constants under view and tag names as fixed literals.
 */
package app.transition;

/**
 * The class is final and has only static constants, so it serves only as a namespace and has no
 * instances.
 */
public final class ViewIds {
    public static final int action_container = 2131230734;
    public static final int action_divider = 2131230736;
    public static final int action_image = 2131230737;
    public static final int action_text = 2131230743;
    public static final int actions = 2131230744;
    public static final int async = 2131230751;
    public static final int blocking = 2131230755;
    public static final int chronometer = 2131230771;
    public static final int forever = 2131230814;
    public static final int ghost_view = 2131230824;
    public static final int icon = 2131230830;
    public static final int icon_group = 2131230831;
    public static final int info = 2131230834;
    public static final int italic = 2131230836;
    public static final int line1 = 2131230847;
    public static final int line3 = 2131230848;
    public static final int normal = 2131230872;
    public static final int notification_background = 2131230873;
    public static final int notification_main_column = 2131230874;
    public static final int notification_main_column_container = 2131230875;
    public static final int parent_matrix = 2131230883;
    public static final int right_icon = 2131230896;
    public static final int right_side = 2131230897;
    public static final int save_image_matrix = 2131230903;
    public static final int save_non_transition_alpha = 2131230904;
    public static final int save_scale_type = 2131230905;
    public static final int tag_transition_group = 2131230949;
    public static final int tag_unhandled_key_event_manager = 2131230950;
    public static final int tag_unhandled_key_listeners = 2131230951;
    public static final int text = 2131230952;
    public static final int text2 = 2131230953;
    public static final int time = 2131230962;
    public static final int title = 2131230963;
    public static final int transition_current_scene = 2131230971;
    public static final int transition_layout_save = 2131230972;
    public static final int transition_position = 2131230973;
    public static final int transition_scene_layoutid_cache = 2131230974;
    public static final int transition_transform = 2131230975;
}
