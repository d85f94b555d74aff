/*
 * Holds a flat table of named int constants that other code reads by field name, with no methods
 * and no state beyond the values themselves. Fields are listed in name order, their values rise in
 * that same order, and no value repeats, so a field's place in the list and its number agree. Most
 * fields get their value in the declaration and so are compile-time constants. A smaller set is
 * declared blank and assigned in the static initializer at the end, so those are ordinary run-time
 * reads. No call order is needed beyond the class being initialized before the blank ones are
 * read, and the runtime handles that by itself.
 */
package app.dimens2;

/**
 * Every member is public static final, so the class is used only through its type name and an
 * instance would carry nothing. The constants that have initializers are copied into each class
 * that reads them when that class is compiled. Changing one of those numbers here therefore has no
 * effect on already compiled callers until they are rebuilt too. The blank ones set in the static
 * block are not copied, so their new values are seen at run time without rebuilding callers.
 */
public final class DimensionIds {
    /**
     * Values in this first group run one apart, from 2131165184 to 2131165199 across sixteen
     * fields, in alphabetical order of the names. Nothing in the class checks for duplicates, so
     * keeping each number unique when a field is added is done only by hand.
     */
    public static final int abc_cascading_menus_min_smallest_width = 2131165184;
    public static final int abc_config_prefDialogWidth = 2131165185;
    public static final int abc_dialog_corner_radius_material = 2131165186;
    public static final int abc_dialog_fixed_height_major = 2131165187;
    public static final int abc_dialog_fixed_height_minor = 2131165188;
    public static final int abc_dialog_fixed_width_major = 2131165189;
    public static final int abc_dialog_fixed_width_minor = 2131165190;
    public static final int abc_dialog_padding_top_material = 2131165191;
    public static final int abc_dialog_title_divider_material = 2131165192;
    public static final int abc_star_big = 2131165193;
    public static final int abc_star_medium = 2131165194;
    public static final int abc_star_small = 2131165195;
    public static final int abc_text_size_body_1_material = 2131165196;
    public static final int abc_text_size_body_2_material = 2131165197;
    public static final int abc_text_size_button_material = 2131165198;
    public static final int abc_text_size_caption_material = 2131165199;
    /**
     * Numbering is not contiguous across groups: after 2131165199 the next declared value is
     * 2131165340, a jump of 141. Code must never reach a neighbouring field by adding or
     * subtracting 1 from another field's value across a group boundary. Only the named field gives
     * the right number.
     */
    public static final int compat_button_inset_horizontal_material = 2131165340;
    public static final int compat_button_inset_vertical_material = 2131165341;
    public static final int compat_button_padding_horizontal_material = 2131165342;
    public static final int compat_button_padding_vertical_material = 2131165343;
    public static final int compat_control_corner_material = 2131165344;
    public static final int compat_notification_large_icon_max_height = 2131165345;
    public static final int compat_notification_large_icon_max_width = 2131165346;
    /**
     * This single field stands alone between the compat group, which ends at 2131165346, and the
     * notification group, which starts at 2131165938. Its value, 2131165380, sits inside a wide
     * gap on both sides and is not adjacent to either neighbour.
     */
    public static final int def_drawer_elevation = 2131165380;
    /**
     * Fifteen consecutive values, 2131165938 through 2131165952, follow the same rule that name
     * order equals number order. Inserting a field in the middle of the run would mean renumbering
     * its neighbours, which changes inlined constants in every caller, or else taking a number
     * outside the run and breaking that order.
     */
    public static final int notification_action_icon_size = 2131165938;
    public static final int notification_action_text_size = 2131165939;
    public static final int notification_big_circle_margin = 2131165940;
    public static final int notification_content_margin_start = 2131165941;
    public static final int notification_large_icon_height = 2131165942;
    public static final int notification_large_icon_width = 2131165943;
    public static final int notification_main_column_padding_top = 2131165944;
    public static final int notification_media_narrow_margin = 2131165945;
    public static final int notification_right_icon_size = 2131165946;
    public static final int notification_right_side_padding_top = 2131165947;
    public static final int notification_small_icon_background_padding = 2131165948;
    public static final int notification_small_icon_size_as_large = 2131165949;
    public static final int notification_subtext_size = 2131165950;
    public static final int notification_top_pad = 2131165951;
    public static final int notification_top_pad_large_text = 2131165952;
    /**
     * The group with this prefix is the largest in the class and continues to the last
     * declaration. Within it, values still rise line by line but skip in places. For example, the
     * appbar entry ends at 2131166724 and the next field, the background entry, starts at
     * 2131166732, leaving seven numbers between them unused by this class.
     */
    public static final int sesl_action_bar_background_divider_height = 2131166702;
    public static final int sesl_action_bar_content_inset = 2131166703;
    public static final int sesl_action_bar_content_inset_with_nav = 2131166704;
    public static final int sesl_action_bar_default_height = 2131166705;
    public static final int sesl_action_bar_elevation = 2131166706;
    public static final int sesl_action_bar_height_with_padding = 2131166707;
    public static final int sesl_action_bar_last_padding = 2131166708;
    public static final int sesl_action_bar_overflow_padding_end = 2131166709;
    public static final int sesl_action_bar_overflow_padding_start = 2131166710;
    public static final int sesl_action_bar_overflow_side_padding = 2131166711;
    public static final int sesl_action_bar_top_padding = 2131166712;
    public static final int sesl_action_button_icon_size = 2131166713;
    public static final int sesl_action_button_min_width = 2131166714;
    public static final int sesl_action_button_padding_horizontal = 2131166715;
    public static final int sesl_action_button_side_padding = 2131166716;
    public static final int sesl_action_item_icon_show_button_background_padding_horizontal = 2131166717;
    public static final int sesl_action_item_show_button_background_inset_horizontal = 2131166718;
    public static final int sesl_action_item_show_button_background_inset_vertical = 2131166719;
    public static final int sesl_action_item_show_button_background_padding_horizontal = 2131166720;
    public static final int sesl_alert_dialog_button_bar_height = 2131166721;
    public static final int sesl_ambient_shadow_alpha_dark = 2131166722;
    public static final int sesl_ambient_shadow_alpha_light = 2131166723;
    public static final int sesl_appbar_bottom_padding = 2131166724;
    public static final int sesl_background_dim = 2131166732;
    public static final int sesl_badge_additional_width = 2131166733;
    public static final int sesl_badge_default_width = 2131166734;
    public static final int sesl_button_corner_radius = 2131166762;
    public static final int sesl_button_inset_horizontal = 2131166763;
    public static final int sesl_button_inset_vertical = 2131166764;
    public static final int sesl_button_padding_horizontal = 2131166765;
    public static final int sesl_button_padding_vertical = 2131166766;
    public static final int sesl_button_text_size = 2131166767;
    public static final int sesl_checked_text_padding = 2131166768;
    public static final int sesl_config_prefDialogWidth = 2131166769;
    /**
     * The number 2131166770 is skipped between the previous field at 2131166769 and this one at
     * 2131166771. Even inside one prefix, adjacent fields can therefore differ by more than 1.
     */
    public static final int sesl_context_menu_title_bottom_padding = 2131166771;
    public static final int sesl_context_menu_title_end_padding = 2131166772;
    public static final int sesl_context_menu_title_start_padding = 2131166773;
    public static final int sesl_context_menu_title_text_size = 2131166774;
    public static final int sesl_context_menu_title_top_padding = 2131166775;
    public static final int sesl_control_corner = 2131166776;
    public static final int sesl_control_inset = 2131166777;
    public static final int sesl_control_padding = 2131166778;
    public static final int sesl_custom_toast_padding_bottom = 2131166779;
    public static final int sesl_custom_toast_padding_end = 2131166780;
    public static final int sesl_custom_toast_padding_start = 2131166781;
    public static final int sesl_custom_toast_padding_top = 2131166782;
    /**
     * Declared without a value, so this is a blank final: the compiler requires the static
     * initializer below to assign it exactly once, and a missing or second assignment fails to
     * compile. Its value, 2131166783, is set there and fits between 2131166782 on the line above
     * and 2131166784 on the next line, keeping the rising order.
     */
    public static final int sesl_date_picker_calendar_day_height;
    public static final int sesl_date_picker_calendar_header_button_height = 2131166784;
    public static final int sesl_date_picker_calendar_header_button_width = 2131166785;
    /**
     * The eight blank fields from here through the day number text size take 2131166786 to
     * 2131166793, in listing order, in the static block. Because they are not constant variables,
     * a switch statement cannot use them as case labels and an annotation cannot take them as
     * element values, unlike the fields around them that carry their values here.
     */
    public static final int sesl_date_picker_calendar_header_height;
    public static final int sesl_date_picker_calendar_header_month_text_size;
    public static final int sesl_date_picker_calendar_view_height;
    public static final int sesl_date_picker_calendar_view_margin;
    public static final int sesl_date_picker_calendar_view_padding;
    public static final int sesl_date_picker_calendar_view_width;
    public static final int sesl_date_picker_calendar_week_height;
    public static final int sesl_date_picker_day_number_text_size;
    /**
     * This declared value, 2131166794, sits between blank fields on both sides. Whether a field is
     * inlined or read at run time follows no pattern by position, so check each declaration before
     * relying on a field as a compile-time constant.
     */
    public static final int sesl_date_picker_dialog_min_height = 2131166794;
    public static final int sesl_date_picker_dialog_min_width;
    public static final int sesl_date_picker_dialog_padding_bottom = 2131166796;
    public static final int sesl_date_picker_dialog_padding_top = 2131166797;
    /**
     * These six blank fields take 2131166798 to 2131166803, continuing right after 2131166797
     * above and ending just before 2131166804 on the spinner height line. Together, all the date
     * picker entries cover 2131166783 through 2131166804 with no gap: twenty-two lines and
     * twenty-two values.
     */
    public static final int sesl_date_picker_gap_between_header_and_weekend;
    public static final int sesl_date_picker_gap_between_weekend_and_calender;
    public static final int sesl_date_picker_lunar_calendar_header_margin;
    public static final int sesl_date_picker_month_day_label_text_size;
    public static final int sesl_date_picker_selected_day_circle_radius;
    public static final int sesl_date_picker_selected_day_circle_stroke;
    public static final int sesl_date_picker_spinner_height = 2131166804;
    public static final int sesl_description_text_size = 2131166805;
    public static final int sesl_dialog_background_inset_horizontal = 2131166814;
    public static final int sesl_dialog_background_inset_vertical = 2131166815;
    public static final int sesl_dialog_body_text_line_spacing_extra = 2131166816;
    public static final int sesl_dialog_body_text_margin_end = 2131166817;
    public static final int sesl_dialog_body_text_margin_start = 2131166818;
    public static final int sesl_dialog_body_text_padding_bottom = 2131166819;
    public static final int sesl_dialog_body_text_padding_top = 2131166820;
    public static final int sesl_dialog_body_text_scroll_margin_bottom = 2131166821;
    public static final int sesl_dialog_body_text_scroll_margin_top = 2131166822;
    public static final int sesl_dialog_body_text_scroll_padding_end = 2131166823;
    public static final int sesl_dialog_body_text_scroll_padding_start = 2131166824;
    public static final int sesl_dialog_body_text_size = 2131166825;
    public static final int sesl_dialog_button_bar_padding_bottom = 2131166826;
    public static final int sesl_dialog_button_bar_padding_horizontal = 2131166827;
    public static final int sesl_dialog_button_min_height = 2131166828;
    public static final int sesl_dialog_button_min_width = 2131166829;
    public static final int sesl_dialog_button_padding_horizontal = 2131166830;
    public static final int sesl_dialog_button_padding_horizontal_with_three_button = 2131166831;
    public static final int sesl_dialog_button_padding_vertical = 2131166832;
    public static final int sesl_dialog_button_shape_corner = 2131166833;
    public static final int sesl_dialog_button_shape_inset_horizontal = 2131166834;
    public static final int sesl_dialog_button_shape_inset_vertical = 2131166835;
    public static final int sesl_dialog_button_shape_padding_horizontal = 2131166836;
    public static final int sesl_dialog_button_show_background_inset_horizontal = 2131166837;
    public static final int sesl_dialog_button_show_background_inset_vertical = 2131166838;
    public static final int sesl_dialog_button_text_size = 2131166839;
    public static final int sesl_dialog_button_text_size_with_three_button = 2131166840;
    public static final int sesl_dialog_fixed_height_major = 2131166841;
    public static final int sesl_dialog_fixed_height_minor = 2131166842;
    public static final int sesl_dialog_fixed_width_major = 2131166843;
    public static final int sesl_dialog_fixed_width_minor = 2131166844;
    public static final int sesl_dialog_list_padding_bottom_no_buttons = 2131166845;
    public static final int sesl_dialog_list_padding_top_no_title = 2131166846;
    public static final int sesl_dialog_min_width_major = 2131166847;
    public static final int sesl_dialog_min_width_minor = 2131166848;
    public static final int sesl_dialog_padding = 2131166849;
    public static final int sesl_dialog_padding_horizontal = 2131166850;
    public static final int sesl_dialog_padding_top = 2131166851;
    public static final int sesl_dialog_padding_vertical = 2131166852;
    public static final int sesl_dialog_title_padding_bottom = 2131166853;
    public static final int sesl_dialog_title_padding_top = 2131166854;
    public static final int sesl_dialog_title_text_size = 2131166855;
    public static final int sesl_dialog_window_elevation = 2131166856;
    public static final int sesl_disabled_color_alpha = 2131166857;
    public static final int sesl_dropdown_list_item_min_width = 2131166858;
    public static final int sesl_edit_text_size = 2131166859;
    public static final int sesl_edit_textfield_cursor_inset = 2131166860;
    public static final int sesl_edit_textfield_cursor_width = 2131166861;
    /**
     * The go to top group starts at 2131166869 after the edit text entries end at 2131166861, a
     * jump of 8. Its three fields then run one apart into the hover popup entries without a break.
     */
    public static final int sesl_go_to_top_elevation = 2131166869;
    public static final int sesl_go_to_top_scrollable_view_gap = 2131166870;
    public static final int sesl_go_to_top_scrollable_view_size = 2131166871;
    public static final int sesl_hover_popup_corner_radius = 2131166872;
    public static final int sesl_hover_popup_elevation = 2131166873;
    public static final int sesl_hover_popup_padding_bottom = 2131166874;
    public static final int sesl_hover_popup_padding_left = 2131166875;
    public static final int sesl_hover_popup_padding_right = 2131166876;
    public static final int sesl_hover_popup_padding_top = 2131166877;
    public static final int sesl_hover_popup_text_size = 2131166878;
    public static final int sesl_hover_tooltip_popup_area_margin = 2131166879;
    public static final int sesl_hover_tooltip_popup_bottom_margin = 2131166880;
    public static final int sesl_hover_tooltip_popup_left_margin = 2131166881;
    public static final int sesl_hover_tooltip_popup_right_margin = 2131166882;
    public static final int sesl_hover_tooltip_popup_top_margin = 2131166883;
    /**
     * The list group starts at 2131166911, twenty-eight above the last hover tooltip value of
     * 2131166883. From there it runs one apart through the menu and more-button entries up to
     * 2131166943.
     */
    public static final int sesl_list_divider_height = 2131166911;
    public static final int sesl_list_divider_inset = 2131166912;
    public static final int sesl_list_dropdown_item_start_padding = 2131166913;
    public static final int sesl_list_image_end_padding = 2131166914;
    public static final int sesl_list_item_padding_horizontal = 2131166915;
    public static final int sesl_list_preferred_item_height = 2131166916;
    public static final int sesl_list_preferred_item_height_small = 2131166917;
    public static final int sesl_list_primary_text_size = 2131166918;
    public static final int sesl_list_secondary_text_size = 2131166919;
    public static final int sesl_list_subheader_min_height = 2131166920;
    public static final int sesl_list_subheader_padding_bottom = 2131166921;
    public static final int sesl_list_subheader_padding_top = 2131166922;
    public static final int sesl_list_subheader_text_size = 2131166923;
    public static final int sesl_list_widget_start_padding = 2131166924;
    public static final int sesl_menu_item_badge_end_margin = 2131166925;
    public static final int sesl_menu_item_badge_size = 2131166926;
    public static final int sesl_menu_item_badge_text_size = 2131166927;
    public static final int sesl_menu_item_badge_top_margin = 2131166928;
    public static final int sesl_menu_popup_bottom_margin = 2131166929;
    public static final int sesl_menu_popup_bottom_padding = 2131166930;
    public static final int sesl_menu_popup_corner_radius = 2131166931;
    public static final int sesl_menu_popup_elevation = 2131166932;
    public static final int sesl_menu_popup_max_height = 2131166933;
    public static final int sesl_menu_popup_max_height_mobile_keyboard = 2131166934;
    public static final int sesl_menu_popup_offset_horizontal = 2131166935;
    public static final int sesl_menu_popup_offset_vertical = 2131166936;
    public static final int sesl_menu_popup_scale_anim_pivot_x = 2131166937;
    public static final int sesl_menu_popup_scale_anim_pivot_y = 2131166938;
    public static final int sesl_menu_popup_stroke_width = 2131166939;
    public static final int sesl_menu_popup_top_margin = 2131166940;
    public static final int sesl_menu_popup_top_padding = 2131166941;
    public static final int sesl_more_show_button_background_inset_left = 2131166942;
    public static final int sesl_more_show_button_background_inset_right = 2131166943;
    public static final int sesl_navigation_bar_height = 2131166952;
    /**
     * Three more blank finals. Their values, 2131166972 to 2131166974, are assigned in the static
     * block and fall right before 2131166975 on the overflow line. The declared navigation value
     * above, 2131166952, leaves a gap of nineteen below them.
     */
    public static final int sesl_number_picker_spinner_edit_text_height;
    public static final int sesl_number_picker_spinner_height;
    public static final int sesl_number_picker_spinner_width;
    public static final int sesl_overflow_button_min_width = 2131166975;
    public static final int sesl_panel_menu_list_width = 2131166976;
    public static final int sesl_picker_dialog_width = 2131166977;
    public static final int sesl_picker_spinner_height = 2131166978;
    public static final int sesl_popup_menu_divider_bottom_margin = 2131166979;
    public static final int sesl_popup_menu_divider_end_margin = 2131166980;
    public static final int sesl_popup_menu_divider_start_margin = 2131166981;
    public static final int sesl_popup_menu_divider_top_margin = 2131166982;
    public static final int sesl_popup_menu_item_bottom_padding = 2131166983;
    public static final int sesl_popup_menu_item_end_padding = 2131166984;
    public static final int sesl_popup_menu_item_min_height = 2131166985;
    public static final int sesl_popup_menu_item_min_width = 2131166986;
    public static final int sesl_popup_menu_item_start_padding = 2131166987;
    public static final int sesl_popup_menu_item_text_size = 2131166988;
    public static final int sesl_popup_menu_item_top_padding = 2131166989;
    /**
     * This group starts at 2131166991, skipping 2131166990 after the last popup menu entry at
     * 2131166989. The progress group below then runs without a gap from 2131166994 to 2131167019.
     */
    public static final int sesl_preference_item_padding_vertical = 2131166991;
    public static final int sesl_preference_seekbar_value_width = 2131166992;
    public static final int sesl_preference_switch_padding_vertical = 2131166993;
    public static final int sesl_progress_bar_height = 2131166994;
    public static final int sesl_progress_bar_indeterminate_large = 2131166995;
    public static final int sesl_progress_bar_indeterminate_medium = 2131166996;
    public static final int sesl_progress_bar_indeterminate_small = 2131166997;
    public static final int sesl_progress_bar_indeterminate_xsmall = 2131166998;
    public static final int sesl_progress_bar_min_height = 2131166999;
    public static final int sesl_progress_bar_size_large = 2131167000;
    public static final int sesl_progress_bar_size_small = 2131167001;
    public static final int sesl_progress_bar_size_small_title = 2131167002;
    public static final int sesl_progress_bar_size_xlarge = 2131167003;
    public static final int sesl_progress_circle_size = 2131167004;
    public static final int sesl_progress_circle_size_large_padding = 2131167005;
    public static final int sesl_progress_circle_size_large_width = 2131167006;
    public static final int sesl_progress_circle_size_small_padding = 2131167007;
    public static final int sesl_progress_circle_size_small_title_padding = 2131167008;
    public static final int sesl_progress_circle_size_small_title_width = 2131167009;
    public static final int sesl_progress_circle_size_small_width = 2131167010;
    public static final int sesl_progress_circle_size_xlarge_padding = 2131167011;
    public static final int sesl_progress_circle_size_xlarge_width = 2131167012;
    public static final int sesl_progress_circle_thickness = 2131167013;
    public static final int sesl_progress_dialog_circle_message_text_size = 2131167014;
    public static final int sesl_progress_dialog_circle_message_width = 2131167015;
    public static final int sesl_progress_dialog_circle_size = 2131167016;
    public static final int sesl_progress_dialog_padding_horizontal = 2131167017;
    public static final int sesl_progress_dialog_padding_vertical = 2131167018;
    public static final int sesl_progress_dialog_text_size = 2131167019;
    public static final int sesl_quick_controller_size = 2131167020;
    public static final int sesl_search_dropdown_item_icon_width = 2131167021;
    public static final int sesl_search_margin_end = 2131167022;
    public static final int sesl_search_margin_start = 2131167023;
    public static final int sesl_search_plate_height = 2131167024;
    public static final int sesl_search_plate_margin = 2131167025;
    public static final int sesl_search_plate_radius_size = 2131167026;
    public static final int sesl_search_result_subtitle_text_size = 2131167027;
    public static final int sesl_search_result_title_text_size = 2131167028;
    public static final int sesl_search_view_icon_height = 2131167029;
    public static final int sesl_search_view_icon_width = 2131167030;
    public static final int sesl_search_view_preferred_height = 2131167031;
    public static final int sesl_search_view_preferred_width = 2131167032;
    public static final int sesl_search_view_search_text_size = 2131167033;
    public static final int sesl_search_view_text_min_width = 2131167034;
    public static final int sesl_seekbar_padding_horizontal = 2131167035;
    public static final int sesl_seekbar_ripple_radius = 2131167036;
    public static final int sesl_seekbar_thumb_radius = 2131167037;
    public static final int sesl_seekbar_track_height = 2131167038;
    public static final int sesl_seekbar_track_height_expand = 2131167039;
    public static final int sesl_select_dialog_item_padding_horizontal = 2131167040;
    public static final int sesl_select_dialog_item_padding_vertical = 2131167041;
    public static final int sesl_select_dialog_list_item_text_disabled_alpha = 2131167042;
    public static final int sesl_select_dialog_list_item_text_size = 2131167043;
    public static final int sesl_select_dialog_list_item_text_size_secondary = 2131167044;
    public static final int sesl_select_dialog_padding_bottom = 2131167045;
    public static final int sesl_select_dialog_padding_end = 2131167046;
    public static final int sesl_select_dialog_padding_start = 2131167047;
    public static final int sesl_select_dialog_padding_top = 2131167048;
    public static final int sesl_show_button_background_radius = 2131167049;
    public static final int sesl_show_button_background_stroke_width = 2131167050;
    public static final int sesl_spinner_item_bottom_padding = 2131167051;
    public static final int sesl_spinner_item_end_padding = 2131167052;
    public static final int sesl_spinner_item_start_padding = 2131167053;
    public static final int sesl_spinner_item_text_size = 2131167054;
    public static final int sesl_spinner_item_top_padding = 2131167055;
    /**
     * This blank final's value, 2131167056, fills the single slot between the spinner top padding
     * at 2131167055 and the picker height at 2131167057. A read from another class is a real field
     * access at run time, and it first triggers initialization of this class if that has not yet
     * happened.
     */
    public static final int sesl_spinning_date_picker_date_spinner_text_size;
    public static final int sesl_spinning_date_picker_height = 2131167057;
    public static final int sesl_spinning_date_picker_height_dialog = 2131167058;
    public static final int sesl_spinning_date_picker_margin_top = 2131167059;
    public static final int sesl_spot_shadow_alpha_dark = 2131167060;
    public static final int sesl_spot_shadow_alpha_light = 2131167061;
    public static final int sesl_switch_divider_height = 2131167062;
    public static final int sesl_switch_width = 2131167063;
    public static final int sesl_switchbar_height = 2131167064;
    public static final int sesl_switchbar_margin_end = 2131167065;
    public static final int sesl_switchbar_margin_start = 2131167066;
    public static final int sesl_switchbar_progress_margin_right = 2131167067;
    /**
     * The text size group starts at 2131167087, twenty above the last switchbar value of
     * 2131167067. Its twelve fields then run one apart to 2131167098, ending right before the time
     * picker entries.
     */
    public static final int sesl_text_size_body_1 = 2131167087;
    public static final int sesl_text_size_display_1 = 2131167088;
    public static final int sesl_text_size_display_2 = 2131167089;
    public static final int sesl_text_size_display_3 = 2131167090;
    public static final int sesl_text_size_display_4 = 2131167091;
    public static final int sesl_text_size_headline = 2131167092;
    public static final int sesl_text_size_large = 2131167093;
    public static final int sesl_text_size_medium = 2131167094;
    public static final int sesl_text_size_menu = 2131167095;
    public static final int sesl_text_size_small = 2131167096;
    public static final int sesl_text_size_subhead = 2131167097;
    public static final int sesl_text_size_title = 2131167098;
    /**
     * Three of the time picker fields are blank and assigned in the static block: 2131167099,
     * 2131167100 and 2131167104. The others carry their values here, so the run from 2131167099
     * through 2131167105 mixes compile-time and run-time values.
     */
    public static final int sesl_time_picker_dialog_min_width;
    public static final int sesl_time_picker_spinner_am_pm_text_size;
    public static final int sesl_time_picker_spinner_dialog_padding_bottom = 2131167101;
    public static final int sesl_time_picker_spinner_dialog_padding_top = 2131167102;
    public static final int sesl_time_picker_spinner_divider_text_size = 2131167103;
    public static final int sesl_time_picker_spinner_height;
    public static final int sesl_time_picker_spinner_text_size = 2131167105;
    public static final int sesl_toast_padding_bottom = 2131167106;
    public static final int sesl_toast_padding_end = 2131167107;
    public static final int sesl_toast_padding_start = 2131167108;
    public static final int sesl_toast_padding_top = 2131167109;
    public static final int sesl_toast_text_size = 2131167110;
    public static final int sesl_toolbar_content_inset = 2131167111;
    public static final int sesl_toolbar_menu_text_size = 2131167112;
    public static final int sesl_toolbar_subtitle_margin_top = 2131167113;
    public static final int sesl_toolbar_subtitle_text_size = 2131167114;
    public static final int sesl_toolbar_title_text_size = 2131167115;
    public static final int sesl_toolbar_title_text_size_with_subtitle = 2131167116;
    public static final int sesl_tooltip_horizontal_padding = 2131167117;
    public static final int sesl_tooltip_margin = 2131167118;
    public static final int sesl_tooltip_precise_anchor_extra_offset = 2131167119;
    public static final int sesl_tooltip_precise_anchor_threshold = 2131167120;
    public static final int sesl_tooltip_vertical_padding = 2131167121;
    public static final int sesl_tooltip_y_offset_non_touch = 2131167122;
    /**
     * This is the last field and the highest value, 2131167123. A field that comes after it in
     * name order needs a larger number to keep the order rising.
     */
    public static final int sesl_tooltip_y_offset_touch = 2131167123;

    static {
        // The static initializer runs once, when the class is first initialized, and finishes
        // before another class's read of any of these blank fields returns, so callers see the
        // assigned numbers rather than zero. Assignments here need not follow declaration order,
        // since the compiler only checks that each blank final gets exactly one value.
        sesl_date_picker_calendar_day_height = 2131166783;
        sesl_date_picker_calendar_header_height = 2131166786;
        sesl_date_picker_calendar_header_month_text_size = 2131166787;
        sesl_date_picker_calendar_view_height = 2131166788;
        sesl_date_picker_calendar_view_margin = 2131166789;
        sesl_date_picker_calendar_view_padding = 2131166790;
        sesl_date_picker_calendar_view_width = 2131166791;
        sesl_date_picker_calendar_week_height = 2131166792;
        sesl_date_picker_day_number_text_size = 2131166793;
        // 2131166795 lands between the declared 2131166794 and 2131166796, making the date picker
        // dialog min width the only one of the dialog entries assigned here rather than in its
        // declaration.
        sesl_date_picker_dialog_min_width = 2131166795;
        sesl_date_picker_gap_between_header_and_weekend = 2131166798;
        sesl_date_picker_gap_between_weekend_and_calender = 2131166799;
        sesl_date_picker_lunar_calendar_header_margin = 2131166800;
        sesl_date_picker_month_day_label_text_size = 2131166801;
        sesl_date_picker_selected_day_circle_radius = 2131166802;
        sesl_date_picker_selected_day_circle_stroke = 2131166803;
        // These three assignments give the number picker fields consecutive values that sit
        // directly below the overflow value of 2131166975. A different number here would break the
        // rising order that the declarations above keep.
        sesl_number_picker_spinner_edit_text_height = 2131166972;
        sesl_number_picker_spinner_height = 2131166973;
        sesl_number_picker_spinner_width = 2131166974;
        sesl_spinning_date_picker_date_spinner_text_size = 2131167056;
        // The two time picker fields assigned here take 2131167099 and 2131167100, starting right
        // after 2131167098, which is the last text size value.
        sesl_time_picker_dialog_min_width = 2131167099;
        sesl_time_picker_spinner_am_pm_text_size = 2131167100;
        // The last assignment, 2131167104, slots between the declared divider text size at
        // 2131167103 and spinner text size at 2131167105. Removing it would leave the blank final
        // unassigned, which the compiler rejects.
        sesl_time_picker_spinner_height = 2131167104;
    }
}
