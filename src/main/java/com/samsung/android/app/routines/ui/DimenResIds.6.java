package com.samsung.android.app.routines.ui;

// Resource ID constants for the SESL dimension resources used by the UI.
public final class DimenResIds {
    /**
     * Every constant here is a compile-time constant, so classes that read one get the number
     * copied in when they are compiled. Changing a value in this file reaches those classes only
     * after they are recompiled too. The values start at 2131166766 and rise by exactly one per
     * line, in the same order as the names, which run alphabetically. No two names share a value,
     * so each ID maps back to a single name. Keep that one-to-one mapping if an entry is added or
     * edited.
     */
    public static final int sesl_button_padding_vertical = 2131166766;
    public static final int sesl_button_text_size = 2131166767;
    public static final int sesl_checked_text_padding = 2131166768;
    public static final int sesl_config_prefDialogWidth = 2131166769;
    public static final int sesl_config_prefSnackWidth = 2131166770;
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
    public static final int sesl_date_picker_calendar_day_height = 2131166783;
    public static final int sesl_date_picker_calendar_header_button_height = 2131166784;
    public static final int sesl_date_picker_calendar_header_button_width = 2131166785;
    public static final int sesl_date_picker_calendar_header_height = 2131166786;
    public static final int sesl_date_picker_calendar_header_month_text_size = 2131166787;
    public static final int sesl_date_picker_calendar_view_height = 2131166788;
    public static final int sesl_date_picker_calendar_view_margin = 2131166789;
    public static final int sesl_date_picker_calendar_view_padding = 2131166790;
    public static final int sesl_date_picker_calendar_view_width = 2131166791;
    public static final int sesl_date_picker_calendar_week_height = 2131166792;
    public static final int sesl_date_picker_day_number_text_size = 2131166793;
    public static final int sesl_date_picker_dialog_min_height = 2131166794;
    public static final int sesl_date_picker_dialog_min_width = 2131166795;
    public static final int sesl_date_picker_dialog_padding_bottom = 2131166796;
    public static final int sesl_date_picker_dialog_padding_top = 2131166797;
    public static final int sesl_date_picker_gap_between_header_and_weekend = 2131166798;
    public static final int sesl_date_picker_gap_between_weekend_and_calender = 2131166799;
    public static final int sesl_date_picker_lunar_calendar_header_margin = 2131166800;
    public static final int sesl_date_picker_month_day_label_text_size = 2131166801;
    public static final int sesl_date_picker_selected_day_circle_radius = 2131166802;
    public static final int sesl_date_picker_selected_day_circle_stroke = 2131166803;
    public static final int sesl_date_picker_spinner_height = 2131166804;
    public static final int sesl_description_text_size = 2131166805;
    public static final int sesl_design_snackbar_action_padding_left = 2131166806;
    public static final int sesl_design_snackbar_action_padding_right = 2131166807;
    public static final int sesl_design_snackbar_action_padding_top = 2131166808;
    public static final int sesl_design_snackbar_action_text_size = 2131166809;
    public static final int sesl_design_snackbar_layout_padding_bottom = 2131166810;
    public static final int sesl_design_snackbar_layout_sip_padding_bottom = 2131166811;
    public static final int sesl_design_snackbar_text_padding_left = 2131166812;
    public static final int sesl_design_snackbar_text_padding_right = 2131166813;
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
    /**
     * The name says alpha, but like every other entry this field is only an int ID, not the alpha
     * value itself.
     */
    public static final int sesl_disabled_color_alpha = 2131166857;
    public static final int sesl_dropdown_list_item_min_width = 2131166858;
    public static final int sesl_edit_text_size = 2131166859;
    public static final int sesl_edit_textfield_cursor_inset = 2131166860;
    public static final int sesl_edit_textfield_cursor_width = 2131166861;
    public static final int sesl_extended_appbar_bottom_padding = 2131166862;
    public static final int sesl_fast_scroll_additional_touch_area = 2131166863;
    public static final int sesl_fast_scroll_preview_margin_end = 2131166864;
    public static final int sesl_fast_scroll_thumb_margin_end = 2131166865;
    public static final int sesl_fast_scroller_touch_target_min_size = 2131166866;
    public static final int sesl_fast_scroller_track_bottom_padding = 2131166867;
    public static final int sesl_fast_scroller_track_top_padding = 2131166868;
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
     * The name says proportion, but this field holds an ID, not the ratio. The stored number
     * follows the same plus-one sequence as its neighbours.
     */
    public static final int sesl_immersive_height_proportion = 2131166884;
    public static final int sesl_index_scroll_preview_margin_center = 2131166885;
    public static final int sesl_index_scroll_preview_radius = 2131166886;
    public static final int sesl_index_scroll_preview_text_size = 2131166887;
    public static final int sesl_index_scroll_preview_text_width_limit = 2131166888;
    public static final int sesl_index_scroll_preview_ypos_limit = 2131166889;
    public static final int sesl_index_tip_height = 2131166890;
    public static final int sesl_index_tip_margin_top = 2131166891;
    public static final int sesl_index_tip_max_width = 2131166892;
    public static final int sesl_index_tip_min_width = 2131166893;
    public static final int sesl_index_tip_padding = 2131166894;
    public static final int sesl_index_tip_radius = 2131166895;
    public static final int sesl_index_tip_text_size = 2131166896;
    public static final int sesl_indexbar_additional_touch_boundary = 2131166897;
    public static final int sesl_indexbar_content_min_height = 2131166898;
    public static final int sesl_indexbar_content_padding = 2131166899;
    public static final int sesl_indexbar_dot_radius = 2131166900;
    public static final int sesl_indexbar_margin_bottom = 2131166901;
    public static final int sesl_indexbar_margin_horizontal = 2131166902;
    public static final int sesl_indexbar_margin_top = 2131166903;
    public static final int sesl_indexbar_simple_index_width = 2131166904;
    public static final int sesl_indexbar_text_size = 2131166905;
    public static final int sesl_indexbar_textmode_width = 2131166906;
    public static final int sesl_indexbar_thumb_additional_height = 2131166907;
    public static final int sesl_indexbar_thumb_horizontal_padding = 2131166908;
    public static final int sesl_indexbar_thumb_vertical_padding = 2131166909;
    public static final int sesl_indexbar_width = 2131166910;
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
    /**
     * The capital N in this name is kept exactly as written, because callers refer to the field by
     * this exact spelling.
     */
    public static final int sesl_navigation_bar_N_badge_start_margin = 2131166944;
    public static final int sesl_navigation_bar_N_badge_top_margin = 2131166945;
    public static final int sesl_navigation_bar_active_item_max_width = 2131166946;
    public static final int sesl_navigation_bar_active_item_min_width = 2131166947;
    public static final int sesl_navigation_bar_baseline_margin_top = 2131166948;
    public static final int sesl_navigation_bar_disabled_color_alpha = 2131166949;
    public static final int sesl_navigation_bar_dot_badge_size = 2131166950;
    public static final int sesl_navigation_bar_elevation = 2131166951;
    public static final int sesl_navigation_bar_height = 2131166952;
    public static final int sesl_navigation_bar_icon_inset = 2131166953;
    public static final int sesl_navigation_bar_icon_mode_height = 2131166954;
    public static final int sesl_navigation_bar_icon_mode_min_padding_horizontal = 2131166955;
    public static final int sesl_navigation_bar_icon_mode_padding_horizontal = 2131166956;
    public static final int sesl_navigation_bar_icon_mode_text_size = 2131166957;
    public static final int sesl_navigation_bar_icon_size = 2131166958;
    public static final int sesl_navigation_bar_item_max_width = 2131166959;
    public static final int sesl_navigation_bar_item_min_width = 2131166960;
    public static final int sesl_navigation_bar_label_padding_bottom = 2131166961;
    public static final int sesl_navigation_bar_label_padding_horizontal = 2131166962;
    public static final int sesl_navigation_bar_label_padding_vertical = 2131166963;
    public static final int sesl_navigation_bar_margin = 2131166964;
    public static final int sesl_navigation_bar_shadow_height = 2131166965;
    public static final int sesl_navigation_bar_show_button_shapes_inset_vertical = 2131166966;
    public static final int sesl_navigation_bar_show_button_shapes_padding_horizontal = 2131166967;
    public static final int sesl_navigation_bar_text_mode_height = 2131166968;
    public static final int sesl_navigation_bar_text_mode_padding_horizontal = 2131166969;
    public static final int sesl_navigation_bar_text_mode_text_size = 2131166970;
    public static final int sesl_navigation_bar_width_proportion = 2131166971;
    public static final int sesl_number_picker_spinner_edit_text_height = 2131166972;
    public static final int sesl_number_picker_spinner_height = 2131166973;
    public static final int sesl_number_picker_spinner_width = 2131166974;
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
    public static final int sesl_preference_item_icon_size = 2131166990;
    public static final int sesl_preference_item_padding_vertical = 2131166991;
    public static final int sesl_preference_seekbar_value_width = 2131166992;
    public static final int sesl_preference_switch_padding_vertical = 2131166993;
    public static final int sesl_progress_bar_height = 2131166994;
    public static final int sesl_progress_bar_indeterminate_large = 2131166995;
    public static final int sesl_progress_bar_indeterminate_medium = 2131166996;
    public static final int sesl_progress_bar_indeterminate_small = 2131166997;
    public static final int sesl_progress_bar_indeterminate_xsmall = 2131166998;
    public static final int sesl_progress_bar_min_height = 2131166999;
    /**
     * The sequence moves from 2131166999 to 2131167000 here with no gap, so the plus-one rule
     * holds across the thousands boundary.
     */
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
    public static final int sesl_spinning_date_picker_date_spinner_text_size = 2131167056;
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
    /**
     * This is the last entry, 2131167067, which is 301 above the first value. That matches the 302
     * names from the first to this one. It is still about 16 million below the largest Java int,
     * 2147483647, so every value here stays positive.
     */
    public static final int sesl_switchbar_progress_margin_right = 2131167067;
}
