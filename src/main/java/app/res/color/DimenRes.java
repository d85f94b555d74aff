/*
 * Defines named int constants, one per dimension entry, so other code can refer to each entry by a
 * readable name instead of a raw hex literal. Every field is public, static and final with a
 * literal initializer, which makes it a compile-time constant that javac copies into each class
 * that reads it. Changing a value here therefore has no effect on already-compiled callers until
 * they are rebuilt too. The names are in ascending lexicographic order, and the values rise along
 * with them, so the whole file reads as one sorted table with no logic or state.
 */
package app.res.color;

/**
 * The class is final, so it cannot be subclassed, and it declares no constructor, so Java gives it
 * a public no-argument one. An instance would carry no data, because every field is static. All
 * 314 values are distinct and are constant expressions, so any of them can sit together as case
 * labels in one switch, or be used in annotation arguments, without a duplicate-label error.
 */
public final class DimenRes {
    /**
     * This is the lowest value in the table: 0x7f070000, which is 2131165184 in decimal. Every
     * field shares the same high sixteen bits, 0x7f07, so entries differ only in their low sixteen
     * bits. The top byte, 0x7f, has its sign bit clear, so every value is a positive int and
     * compares as expected with ordinary less-than checks.
     */
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070000;
    public static final int abc_config_prefDialogWidth = 0x7f070001;
    public static final int abc_dialog_corner_radius_material = 0x7f070002;
    public static final int abc_dialog_fixed_height_major = 0x7f070003;
    public static final int abc_dialog_fixed_height_minor = 0x7f070004;
    public static final int abc_dialog_fixed_width_major = 0x7f070005;
    public static final int abc_dialog_fixed_width_minor = 0x7f070006;
    public static final int abc_dialog_padding_top_material = 0x7f070007;
    public static final int abc_dialog_title_divider_material = 0x7f070008;
    /**
     * The three star entries are consecutive, with low bits 0x0009, 0x000a and 0x000b. Within a
     * run like this, each name is exactly one above the name before it.
     */
    public static final int abc_star_big = 0x7f070009;
    public static final int abc_star_medium = 0x7f07000a;
    public static final int abc_star_small = 0x7f07000b;
    public static final int abc_text_size_body_1_material = 0x7f07000c;
    public static final int abc_text_size_body_2_material = 0x7f07000d;
    public static final int abc_text_size_button_material = 0x7f07000e;
    /**
     * This entry closes the first run of sixteen values, 0x0000 through 0x000f. The next field
     * jumps to 0x009c, a gap of 141 (0x9c - 0x0f = 156 - 15). So an id cannot be derived by adding
     * an offset to another id across groups. Each must be read from its own field.
     */
    public static final int abc_text_size_caption_material = 0x7f07000f;
    /**
     * The compat entries form a run of seven consecutive values, 0x009c through 0x00a2, which
     * keeps the rule that name order and numeric order agree.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f07009c;
    public static final int compat_button_inset_vertical_material = 0x7f07009d;
    public static final int compat_button_padding_horizontal_material = 0x7f07009e;
    public static final int compat_button_padding_vertical_material = 0x7f07009f;
    public static final int compat_control_corner_material = 0x7f0700a0;
    public static final int compat_notification_large_icon_max_height = 0x7f0700a1;
    public static final int compat_notification_large_icon_max_width = 0x7f0700a2;
    /**
     * This entry stands alone between 0x00a2 and 0x0132, with no neighbour one step above or below
     * it in this table.
     */
    public static final int def_drawer_elevation = 0x7f0700c4;
    /**
     * These three values, 0x0132 to 0x0134, are separate from the sesl_fast_scroll_ and
     * sesl_fast_scroller_ entries further down. Code that reads one of these names gets a
     * different id from the similarly spelled sesl names.
     */
    public static final int fastscroll_default_thickness = 0x7f070132;
    public static final int fastscroll_margin = 0x7f070133;
    public static final int fastscroll_minimum_range = 0x7f070134;
    /**
     * Each field holds an identifier from the same 0x7f07 series as its neighbours, not a velocity
     * or a distance. Using 0x7f07017e directly as a pixel count would give 2131165566, so the
     * field is only meant as a key. The three values here run consecutively from 0x017e to 0x0180.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07017e;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07017f;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070180;
    /**
     * The notification run has fifteen consecutive values, from 0x02f2 to 0x0300. The low byte
     * wraps from 0xff to 0x00 at notification_top_pad_large_text, but that is still a single step
     * of one, because only the low sixteen bits change.
     */
    public static final int notification_action_icon_size = 0x7f0702f2;
    public static final int notification_action_text_size = 0x7f0702f3;
    public static final int notification_big_circle_margin = 0x7f0702f4;
    public static final int notification_content_margin_start = 0x7f0702f5;
    public static final int notification_large_icon_height = 0x7f0702f6;
    public static final int notification_large_icon_width = 0x7f0702f7;
    public static final int notification_main_column_padding_top = 0x7f0702f8;
    public static final int notification_media_narrow_margin = 0x7f0702f9;
    public static final int notification_right_icon_size = 0x7f0702fa;
    public static final int notification_right_side_padding_top = 0x7f0702fb;
    public static final int notification_small_icon_background_padding = 0x7f0702fc;
    public static final int notification_small_icon_size_as_large = 0x7f0702fd;
    public static final int notification_subtext_size = 0x7f0702fe;
    public static final int notification_top_pad = 0x7f0702ff;
    public static final int notification_top_pad_large_text = 0x7f070300;
    /**
     * From here to the end of the class, every field has the sesl_ prefix: 269 constants from
     * 0x05ee to 0x0793. This is the largest group, and its internal gaps are uneven.
     */
    public static final int sesl_action_bar_background_divider_height = 0x7f0705ee;
    public static final int sesl_action_bar_content_inset = 0x7f0705ef;
    public static final int sesl_action_bar_content_inset_with_nav = 0x7f0705f0;
    public static final int sesl_action_bar_default_height = 0x7f0705f1;
    public static final int sesl_action_bar_elevation = 0x7f0705f2;
    /**
     * Base names sort directly before their suffixed forms because a name that is a prefix of
     * another compares lower. So action_bar_height_with_padding, for example, falls between
     * default_height and last_padding in both name and value.
     */
    public static final int sesl_action_bar_height_with_padding = 0x7f0705f3;
    public static final int sesl_action_bar_last_padding = 0x7f0705f4;
    public static final int sesl_action_bar_overflow_padding_end = 0x7f0705f5;
    public static final int sesl_action_bar_overflow_padding_start = 0x7f0705f6;
    public static final int sesl_action_bar_overflow_side_padding = 0x7f0705f7;
    public static final int sesl_action_bar_top_padding = 0x7f0705f8;
    public static final int sesl_action_button_icon_size = 0x7f0705f9;
    public static final int sesl_action_button_min_width = 0x7f0705fa;
    public static final int sesl_action_button_padding_horizontal = 0x7f0705fb;
    public static final int sesl_action_button_side_padding = 0x7f0705fc;
    public static final int sesl_action_item_icon_show_button_background_padding_horizontal = 0x7f0705fd;
    public static final int sesl_action_item_show_button_background_inset_horizontal = 0x7f0705fe;
    public static final int sesl_action_item_show_button_background_inset_vertical = 0x7f0705ff;
    public static final int sesl_action_item_show_button_background_padding_horizontal = 0x7f070600;
    public static final int sesl_alert_dialog_button_bar_height = 0x7f070601;
    /**
     * Despite the word alpha in the name, this is an int id like every other field here, not a
     * fraction. The light and dark variants are adjacent, 0x0602 and 0x0603, with dark first
     * because d sorts before l.
     */
    public static final int sesl_ambient_shadow_alpha_dark = 0x7f070602;
    public static final int sesl_ambient_shadow_alpha_light = 0x7f070603;
    public static final int sesl_appbar_bottom_padding = 0x7f070604;
    /**
     * The value steps from 0x0604 on the previous line to 0x060c here, a gap of eight. So
     * consecutive names do not always mean consecutive values.
     */
    public static final int sesl_background_dim = 0x7f07060c;
    public static final int sesl_badge_additional_width = 0x7f07060d;
    public static final int sesl_badge_default_width = 0x7f07060e;
    /**
     * The button run goes from 0x062a to 0x0631 and continues at 0x0633 for the context-menu
     * titles. No field in this table holds 0x0632, so counting fields from 0x062a would be off by
     * one past that point.
     */
    public static final int sesl_button_corner_radius = 0x7f07062a;
    public static final int sesl_button_inset_horizontal = 0x7f07062b;
    public static final int sesl_button_inset_vertical = 0x7f07062c;
    public static final int sesl_button_padding_horizontal = 0x7f07062d;
    public static final int sesl_button_padding_vertical = 0x7f07062e;
    public static final int sesl_button_text_size = 0x7f07062f;
    public static final int sesl_checked_text_padding = 0x7f070630;
    public static final int sesl_config_prefDialogWidth = 0x7f070631;
    public static final int sesl_context_menu_title_bottom_padding = 0x7f070633;
    public static final int sesl_context_menu_title_end_padding = 0x7f070634;
    public static final int sesl_context_menu_title_start_padding = 0x7f070635;
    public static final int sesl_context_menu_title_text_size = 0x7f070636;
    public static final int sesl_context_menu_title_top_padding = 0x7f070637;
    public static final int sesl_control_corner = 0x7f070638;
    public static final int sesl_control_inset = 0x7f070639;
    public static final int sesl_control_padding = 0x7f07063a;
    /**
     * This single description entry, 0x0655, is followed by the dialog run at 0x065e, a gap of
     * nine.
     */
    public static final int sesl_description_text_size = 0x7f070655;
    /**
     * The dialog run is the longest unbroken stretch: 43 consecutive values from 0x065e to 0x0688
     * (0x0688 - 0x065e = 42, plus one for the first entry). It ends at
     * sesl_dialog_window_elevation.
     */
    public static final int sesl_dialog_background_inset_horizontal = 0x7f07065e;
    public static final int sesl_dialog_background_inset_vertical = 0x7f07065f;
    public static final int sesl_dialog_body_text_line_spacing_extra = 0x7f070660;
    public static final int sesl_dialog_body_text_margin_end = 0x7f070661;
    public static final int sesl_dialog_body_text_margin_start = 0x7f070662;
    public static final int sesl_dialog_body_text_padding_bottom = 0x7f070663;
    public static final int sesl_dialog_body_text_padding_top = 0x7f070664;
    public static final int sesl_dialog_body_text_scroll_margin_bottom = 0x7f070665;
    public static final int sesl_dialog_body_text_scroll_margin_top = 0x7f070666;
    public static final int sesl_dialog_body_text_scroll_padding_end = 0x7f070667;
    public static final int sesl_dialog_body_text_scroll_padding_start = 0x7f070668;
    public static final int sesl_dialog_body_text_size = 0x7f070669;
    public static final int sesl_dialog_button_bar_padding_bottom = 0x7f07066a;
    public static final int sesl_dialog_button_bar_padding_horizontal = 0x7f07066b;
    public static final int sesl_dialog_button_min_height = 0x7f07066c;
    public static final int sesl_dialog_button_min_width = 0x7f07066d;
    public static final int sesl_dialog_button_padding_horizontal = 0x7f07066e;
    /**
     * The with_three_button variant sits right after its base name for the same prefix-ordering
     * reason. The same pattern repeats for the button text size a few entries below.
     */
    public static final int sesl_dialog_button_padding_horizontal_with_three_button = 0x7f07066f;
    public static final int sesl_dialog_button_padding_vertical = 0x7f070670;
    public static final int sesl_dialog_button_shape_corner = 0x7f070671;
    public static final int sesl_dialog_button_shape_inset_horizontal = 0x7f070672;
    public static final int sesl_dialog_button_shape_inset_vertical = 0x7f070673;
    public static final int sesl_dialog_button_shape_padding_horizontal = 0x7f070674;
    public static final int sesl_dialog_button_show_background_inset_horizontal = 0x7f070675;
    public static final int sesl_dialog_button_show_background_inset_vertical = 0x7f070676;
    public static final int sesl_dialog_button_text_size = 0x7f070677;
    public static final int sesl_dialog_button_text_size_with_three_button = 0x7f070678;
    public static final int sesl_dialog_fixed_height_major = 0x7f070679;
    public static final int sesl_dialog_fixed_height_minor = 0x7f07067a;
    public static final int sesl_dialog_fixed_width_major = 0x7f07067b;
    public static final int sesl_dialog_fixed_width_minor = 0x7f07067c;
    public static final int sesl_dialog_list_padding_bottom_no_buttons = 0x7f07067d;
    public static final int sesl_dialog_list_padding_top_no_title = 0x7f07067e;
    public static final int sesl_dialog_min_width_major = 0x7f07067f;
    public static final int sesl_dialog_min_width_minor = 0x7f070680;
    public static final int sesl_dialog_padding = 0x7f070681;
    public static final int sesl_dialog_padding_horizontal = 0x7f070682;
    public static final int sesl_dialog_padding_top = 0x7f070683;
    public static final int sesl_dialog_padding_vertical = 0x7f070684;
    public static final int sesl_dialog_title_padding_bottom = 0x7f070685;
    public static final int sesl_dialog_title_padding_top = 0x7f070686;
    public static final int sesl_dialog_title_text_size = 0x7f070687;
    public static final int sesl_dialog_window_elevation = 0x7f070688;
    /**
     * The disabled_color_alpha entry continues the dialog run without a gap at 0x0689, even though
     * it belongs to a different name group. The numbering follows sort order, not topic.
     */
    public static final int sesl_disabled_color_alpha = 0x7f070689;
    public static final int sesl_dropdown_list_item_min_width = 0x7f07068a;
    public static final int sesl_edit_text_size = 0x7f07068b;
    public static final int sesl_edit_textfield_cursor_inset = 0x7f07068c;
    public static final int sesl_edit_textfield_cursor_width = 0x7f07068d;
    /**
     * The value skips from 0x068d on the previous line to 0x068f here. The fast_scroll_ names sort
     * before fast_scroller_ because the underscore (0x5f) is lower than e (0x65), and their values
     * follow the same order.
     */
    public static final int sesl_fast_scroll_additional_touch_area = 0x7f07068f;
    public static final int sesl_fast_scroll_preview_margin_end = 0x7f070690;
    public static final int sesl_fast_scroll_thumb_margin_end = 0x7f070691;
    public static final int sesl_fast_scroller_touch_target_min_size = 0x7f070692;
    public static final int sesl_fast_scroller_track_bottom_padding = 0x7f070693;
    public static final int sesl_fast_scroller_track_top_padding = 0x7f070694;
    /**
     * The go_to_top and hover entries continue consecutively from 0x0695 to 0x06a3, covering
     * sixteen fields across two name groups.
     */
    public static final int sesl_go_to_top_elevation = 0x7f070695;
    public static final int sesl_go_to_top_scrollable_view_gap = 0x7f070696;
    public static final int sesl_go_to_top_scrollable_view_size = 0x7f070697;
    public static final int sesl_hover_popup_corner_radius = 0x7f070698;
    public static final int sesl_hover_popup_elevation = 0x7f070699;
    public static final int sesl_hover_popup_padding_bottom = 0x7f07069a;
    public static final int sesl_hover_popup_padding_left = 0x7f07069b;
    public static final int sesl_hover_popup_padding_right = 0x7f07069c;
    public static final int sesl_hover_popup_padding_top = 0x7f07069d;
    public static final int sesl_hover_popup_text_size = 0x7f07069e;
    public static final int sesl_hover_tooltip_popup_area_margin = 0x7f07069f;
    public static final int sesl_hover_tooltip_popup_bottom_margin = 0x7f0706a0;
    public static final int sesl_hover_tooltip_popup_left_margin = 0x7f0706a1;
    public static final int sesl_hover_tooltip_popup_right_margin = 0x7f0706a2;
    public static final int sesl_hover_tooltip_popup_top_margin = 0x7f0706a3;
    /**
     * The index tip entries are seven consecutive values, 0x06aa to 0x06b0. The word max sorts
     * before min here, so max_width has the lower id.
     */
    public static final int sesl_index_tip_height = 0x7f0706aa;
    public static final int sesl_index_tip_margin_top = 0x7f0706ab;
    public static final int sesl_index_tip_max_width = 0x7f0706ac;
    public static final int sesl_index_tip_min_width = 0x7f0706ad;
    public static final int sesl_index_tip_padding = 0x7f0706ae;
    public static final int sesl_index_tip_radius = 0x7f0706af;
    public static final int sesl_index_tip_text_size = 0x7f0706b0;
    /**
     * The list, menu badge and menu popup entries run unbroken from 0x06bf to 0x06dd. The
     * more_show_button entries then continue at 0x06de and 0x06df.
     */
    public static final int sesl_list_divider_height = 0x7f0706bf;
    public static final int sesl_list_divider_inset = 0x7f0706c0;
    public static final int sesl_list_dropdown_item_start_padding = 0x7f0706c1;
    public static final int sesl_list_image_end_padding = 0x7f0706c2;
    public static final int sesl_list_item_padding_horizontal = 0x7f0706c3;
    public static final int sesl_list_preferred_item_height = 0x7f0706c4;
    public static final int sesl_list_preferred_item_height_small = 0x7f0706c5;
    public static final int sesl_list_primary_text_size = 0x7f0706c6;
    public static final int sesl_list_secondary_text_size = 0x7f0706c7;
    public static final int sesl_list_subheader_min_height = 0x7f0706c8;
    public static final int sesl_list_subheader_padding_bottom = 0x7f0706c9;
    public static final int sesl_list_subheader_padding_top = 0x7f0706ca;
    public static final int sesl_list_subheader_text_size = 0x7f0706cb;
    public static final int sesl_list_widget_start_padding = 0x7f0706cc;
    public static final int sesl_menu_item_badge_end_margin = 0x7f0706cd;
    public static final int sesl_menu_item_badge_size = 0x7f0706ce;
    public static final int sesl_menu_item_badge_text_size = 0x7f0706cf;
    public static final int sesl_menu_item_badge_top_margin = 0x7f0706d0;
    public static final int sesl_menu_popup_bottom_margin = 0x7f0706d1;
    public static final int sesl_menu_popup_bottom_padding = 0x7f0706d2;
    public static final int sesl_menu_popup_corner_radius = 0x7f0706d3;
    public static final int sesl_menu_popup_elevation = 0x7f0706d4;
    public static final int sesl_menu_popup_max_height = 0x7f0706d5;
    /**
     * Because max_height is a prefix of this name, this field is exactly one above it, at 0x06d6
     * against 0x06d5.
     */
    public static final int sesl_menu_popup_max_height_mobile_keyboard = 0x7f0706d6;
    public static final int sesl_menu_popup_offset_horizontal = 0x7f0706d7;
    public static final int sesl_menu_popup_offset_vertical = 0x7f0706d8;
    public static final int sesl_menu_popup_scale_anim_pivot_x = 0x7f0706d9;
    public static final int sesl_menu_popup_scale_anim_pivot_y = 0x7f0706da;
    public static final int sesl_menu_popup_stroke_width = 0x7f0706db;
    public static final int sesl_menu_popup_top_margin = 0x7f0706dc;
    public static final int sesl_menu_popup_top_padding = 0x7f0706dd;
    public static final int sesl_more_show_button_background_inset_left = 0x7f0706de;
    public static final int sesl_more_show_button_background_inset_right = 0x7f0706df;
    /**
     * The navigation bar entry, 0x06e8, is isolated. The next field jumps to 0x06ff, and the one
     * after that wraps the low byte to 0x0700 in a single step.
     */
    public static final int sesl_navigation_bar_height = 0x7f0706e8;
    public static final int sesl_overflow_button_min_width = 0x7f0706ff;
    public static final int sesl_panel_menu_list_width = 0x7f070700;
    public static final int sesl_popup_menu_divider_bottom_margin = 0x7f070703;
    public static final int sesl_popup_menu_divider_end_margin = 0x7f070704;
    public static final int sesl_popup_menu_divider_start_margin = 0x7f070705;
    public static final int sesl_popup_menu_divider_top_margin = 0x7f070706;
    public static final int sesl_popup_menu_item_bottom_padding = 0x7f070707;
    public static final int sesl_popup_menu_item_end_padding = 0x7f070708;
    public static final int sesl_popup_menu_item_min_height = 0x7f070709;
    public static final int sesl_popup_menu_item_min_width = 0x7f07070a;
    public static final int sesl_popup_menu_item_start_padding = 0x7f07070b;
    public static final int sesl_popup_menu_item_text_size = 0x7f07070c;
    public static final int sesl_popup_menu_item_top_padding = 0x7f07070d;
    public static final int sesl_preference_item_padding_vertical = 0x7f07070f;
    public static final int sesl_preference_seekbar_value_width = 0x7f070710;
    public static final int sesl_preference_switch_padding_vertical = 0x7f070711;
    /**
     * The progress entries run from 0x0712 to 0x072b. Within them, size_small, size_small_title
     * and size_xlarge keep their sort order, and the circle sizes follow the same pattern:
     * size_small_title_padding before size_small_title_width before size_small_width.
     */
    public static final int sesl_progress_bar_height = 0x7f070712;
    public static final int sesl_progress_bar_indeterminate_large = 0x7f070713;
    public static final int sesl_progress_bar_indeterminate_medium = 0x7f070714;
    public static final int sesl_progress_bar_indeterminate_small = 0x7f070715;
    public static final int sesl_progress_bar_indeterminate_xsmall = 0x7f070716;
    public static final int sesl_progress_bar_min_height = 0x7f070717;
    public static final int sesl_progress_bar_size_large = 0x7f070718;
    public static final int sesl_progress_bar_size_small = 0x7f070719;
    public static final int sesl_progress_bar_size_small_title = 0x7f07071a;
    public static final int sesl_progress_bar_size_xlarge = 0x7f07071b;
    public static final int sesl_progress_circle_size = 0x7f07071c;
    public static final int sesl_progress_circle_size_large_padding = 0x7f07071d;
    public static final int sesl_progress_circle_size_large_width = 0x7f07071e;
    public static final int sesl_progress_circle_size_small_padding = 0x7f07071f;
    public static final int sesl_progress_circle_size_small_title_padding = 0x7f070720;
    public static final int sesl_progress_circle_size_small_title_width = 0x7f070721;
    public static final int sesl_progress_circle_size_small_width = 0x7f070722;
    public static final int sesl_progress_circle_size_xlarge_padding = 0x7f070723;
    public static final int sesl_progress_circle_size_xlarge_width = 0x7f070724;
    public static final int sesl_progress_circle_thickness = 0x7f070725;
    public static final int sesl_progress_dialog_circle_message_text_size = 0x7f070726;
    public static final int sesl_progress_dialog_circle_message_width = 0x7f070727;
    public static final int sesl_progress_dialog_circle_size = 0x7f070728;
    public static final int sesl_progress_dialog_padding_horizontal = 0x7f070729;
    public static final int sesl_progress_dialog_padding_vertical = 0x7f07072a;
    public static final int sesl_progress_dialog_text_size = 0x7f07072b;
    /**
     * The quick_controller, search, seekbar, select_dialog, show_button and spinner entries
     * continue without a break from 0x072c to 0x074f.
     */
    public static final int sesl_quick_controller_size = 0x7f07072c;
    public static final int sesl_search_dropdown_item_icon_width = 0x7f07072d;
    public static final int sesl_search_margin_end = 0x7f07072e;
    public static final int sesl_search_margin_start = 0x7f07072f;
    public static final int sesl_search_plate_height = 0x7f070730;
    public static final int sesl_search_plate_margin = 0x7f070731;
    public static final int sesl_search_plate_radius_size = 0x7f070732;
    public static final int sesl_search_result_subtitle_text_size = 0x7f070733;
    public static final int sesl_search_result_title_text_size = 0x7f070734;
    public static final int sesl_search_view_icon_height = 0x7f070735;
    public static final int sesl_search_view_icon_width = 0x7f070736;
    public static final int sesl_search_view_preferred_height = 0x7f070737;
    public static final int sesl_search_view_preferred_width = 0x7f070738;
    public static final int sesl_search_view_search_text_size = 0x7f070739;
    public static final int sesl_search_view_text_min_width = 0x7f07073a;
    public static final int sesl_seekbar_padding_horizontal = 0x7f07073b;
    public static final int sesl_seekbar_ripple_radius = 0x7f07073c;
    public static final int sesl_seekbar_thumb_radius = 0x7f07073d;
    public static final int sesl_seekbar_track_height = 0x7f07073e;
    public static final int sesl_seekbar_track_height_expand = 0x7f07073f;
    public static final int sesl_select_dialog_item_padding_horizontal = 0x7f070740;
    public static final int sesl_select_dialog_item_padding_vertical = 0x7f070741;
    /**
     * As with the shadow alpha entries, this int is an identifier rather than an alpha fraction,
     * so it must be looked up before use.
     */
    public static final int sesl_select_dialog_list_item_text_disabled_alpha = 0x7f070742;
    public static final int sesl_select_dialog_list_item_text_size = 0x7f070743;
    public static final int sesl_select_dialog_list_item_text_size_secondary = 0x7f070744;
    public static final int sesl_select_dialog_padding_bottom = 0x7f070745;
    public static final int sesl_select_dialog_padding_end = 0x7f070746;
    public static final int sesl_select_dialog_padding_start = 0x7f070747;
    public static final int sesl_select_dialog_padding_top = 0x7f070748;
    public static final int sesl_show_button_background_radius = 0x7f070749;
    public static final int sesl_show_button_background_stroke_width = 0x7f07074a;
    public static final int sesl_spinner_item_bottom_padding = 0x7f07074b;
    public static final int sesl_spinner_item_end_padding = 0x7f07074c;
    public static final int sesl_spinner_item_start_padding = 0x7f07074d;
    public static final int sesl_spinner_item_text_size = 0x7f07074e;
    public static final int sesl_spinner_item_top_padding = 0x7f07074f;
    /**
     * The spot shadow pair resumes at 0x0754 after the spinner entries end at 0x074f, a gap of
     * five. Dark again precedes light.
     */
    public static final int sesl_spot_shadow_alpha_dark = 0x7f070754;
    public static final int sesl_spot_shadow_alpha_light = 0x7f070755;
    /**
     * The entries with the switch_ prefix come before those with switchbar_ because the underscore
     * (0x5f) sorts below b (0x62). The values 0x0756 through 0x075b follow that order.
     */
    public static final int sesl_switch_divider_height = 0x7f070756;
    public static final int sesl_switch_width = 0x7f070757;
    public static final int sesl_switchbar_height = 0x7f070758;
    public static final int sesl_switchbar_margin_end = 0x7f070759;
    public static final int sesl_switchbar_margin_start = 0x7f07075a;
    public static final int sesl_switchbar_progress_margin_right = 0x7f07075b;
    /**
     * The text size entries are twelve consecutive values, from 0x076f to 0x077a. The display
     * entries are numbered 1 to 4 and are ordered by that digit.
     */
    public static final int sesl_text_size_body_1 = 0x7f07076f;
    public static final int sesl_text_size_display_1 = 0x7f070770;
    public static final int sesl_text_size_display_2 = 0x7f070771;
    public static final int sesl_text_size_display_3 = 0x7f070772;
    public static final int sesl_text_size_display_4 = 0x7f070773;
    public static final int sesl_text_size_headline = 0x7f070774;
    public static final int sesl_text_size_large = 0x7f070775;
    public static final int sesl_text_size_medium = 0x7f070776;
    public static final int sesl_text_size_menu = 0x7f070777;
    public static final int sesl_text_size_small = 0x7f070778;
    public static final int sesl_text_size_subhead = 0x7f070779;
    public static final int sesl_text_size_title = 0x7f07077a;
    /**
     * The toast entries restart at 0x0782 after a gap of eight from 0x077a. From here to the last
     * field, the values then rise by one each line.
     */
    public static final int sesl_toast_padding_bottom = 0x7f070782;
    public static final int sesl_toast_padding_end = 0x7f070783;
    public static final int sesl_toast_padding_start = 0x7f070784;
    public static final int sesl_toast_padding_top = 0x7f070785;
    public static final int sesl_toast_text_size = 0x7f070786;
    public static final int sesl_toolbar_content_inset = 0x7f070787;
    public static final int sesl_toolbar_menu_text_size = 0x7f070788;
    public static final int sesl_toolbar_subtitle_margin_top = 0x7f070789;
    public static final int sesl_toolbar_subtitle_text_size = 0x7f07078a;
    public static final int sesl_toolbar_title_text_size = 0x7f07078b;
    /**
     * The with_subtitle variant follows its base name by one, at 0x078c against 0x078b, in keeping
     * with prefix ordering.
     */
    public static final int sesl_toolbar_title_text_size_with_subtitle = 0x7f07078c;
    public static final int sesl_tooltip_horizontal_padding = 0x7f07078d;
    public static final int sesl_tooltip_margin = 0x7f07078e;
    public static final int sesl_tooltip_precise_anchor_extra_offset = 0x7f07078f;
    public static final int sesl_tooltip_precise_anchor_threshold = 0x7f070790;
    public static final int sesl_tooltip_vertical_padding = 0x7f070791;
    public static final int sesl_tooltip_y_offset_non_touch = 0x7f070792;
    /**
     * This is the highest value in the table: 0x7f070793, which is 2131167123 in decimal
     * (2131165184 + 0x793, and 0x793 = 1939). Every id in the class lies between this and sesl's
     * lowest entry's predecessors, from 0x7f070000 up to here.
     */
    public static final int sesl_tooltip_y_offset_touch = 0x7f070793;
}
