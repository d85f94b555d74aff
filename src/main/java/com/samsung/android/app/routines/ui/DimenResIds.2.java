package com.samsung.android.app.routines.ui;

/**
 * Holds int identifiers for dimension resources, one constant per name. The fields are listed in
 * alphabetical order of name, and their numbers rise with that order, so no two fields share a
 * value.
 */
public final class DimenResIds {

    /**
     * This first entry anchors the sequence. The next field is 2131165539, one higher. The last
     * field, mtrl_high_ripple_hovered_alpha, is 2131165856. Since 2131165856 - 2131165538 = 318,
     * the 319 names in this class span exactly 319 consecutive numbers.
     */
    public static final int interim_page_button_text_size = 2131165538;

    public static final int interim_page_cancel_button_height = 2131165539;

    public static final int interim_page_cancel_button_margin = 2131165540;

    public static final int interim_page_cancel_button_margin_bottom = 2131165541;

    public static final int interim_page_cancel_button_margin_top = 2131165542;

    public static final int interim_page_cancel_button_width = 2131165543;

    public static final int interim_page_description_margin_top = 2131165544;

    public static final int interim_page_description_text_padding_horizontal = 2131165545;

    public static final int interim_page_description_text_size = 2131165546;

    public static final int interim_page_keyword_and_description_width = 2131165547;

    public static final int interim_page_keyword_text_margin_bottom = 2131165548;

    public static final int interim_page_keyword_text_margin_horizontal = 2131165549;

    public static final int interim_page_keyword_text_padding_horizontal = 2131165550;

    public static final int interim_page_keyword_text_size = 2131165551;

    public static final int interim_page_next_button_background_radius = 2131165552;

    public static final int interim_page_next_button_height = 2131165553;

    public static final int interim_page_next_button_margin = 2131165554;

    public static final int interim_page_next_button_margin_bottom = 2131165555;

    public static final int interim_page_next_button_margin_top = 2131165556;

    public static final int interim_page_next_button_width = 2131165557;

    /**
     * space1 and space2 are separate entries with adjacent numbers, 2131165558 and 2131165559.
     * Code that needs the second spacer must reference it by its own name, not by adding to the
     * first.
     */
    public static final int interim_page_space1_min_height = 2131165558;

    public static final int interim_page_space2_min_height = 2131165559;

    public static final int interim_page_title_area_margin = 2131165560;

    public static final int interim_page_title_layout_padding_top = 2131165561;

    public static final int interim_page_title_text_auto_size_min_size = 2131165562;

    public static final int interim_page_title_text_padding_horizontal = 2131165563;

    public static final int interim_page_title_text_size = 2131165564;

    public static final int item_layout_height = 2131165565;

    /**
     * The three item_touch_helper entries sit between the app's item_layout_height and launch_app
     * entries only because of alphabetical order. Their position says nothing about how they are
     * grouped or used.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165566;

    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165567;

    public static final int item_touch_helper_swipe_escape_velocity = 2131165568;

    public static final int launch_app_item_image_height = 2131165569;

    public static final int launch_app_item_image_width = 2131165570;

    public static final int launch_app_item_label_height = 2131165571;

    public static final int launch_app_item_label_margin = 2131165572;

    public static final int launch_app_item_label_text_size = 2131165573;

    public static final int list_bottom_bar_height = 2131165574;

    public static final int list_card_body_vertical_margin = 2131165575;

    public static final int list_card_body_vertical_margin_start = 2131165576;

    public static final int list_card_item_app_icon_margin_end = 2131165577;

    public static final int list_card_item_app_icon_size = 2131165578;

    public static final int list_card_item_color_mark_margin_end = 2131165579;

    public static final int list_card_item_color_mark_outer_stroke = 2131165580;

    public static final int list_card_item_color_mark_oval_size = 2131165581;

    public static final int list_card_item_image_layout_margin_start = 2131165582;

    public static final int list_card_item_margin_end = 2131165583;

    public static final int list_card_item_mark_width = 2131165584;

    public static final int list_card_item_new_mark_margin_end = 2131165585;

    public static final int list_card_item_radius = 2131165586;

    public static final int list_card_item_repeat_icon_margin_start = 2131165587;

    public static final int list_card_item_repeat_icon_size = 2131165588;

    public static final int list_card_item_text_padding_end = 2131165589;

    public static final int list_card_item_thumbnail_border_width = 2131165590;

    public static final int list_card_item_thumbnail_margin_end = 2131165591;

    public static final int list_card_item_thumbnail_size = 2131165592;

    public static final int list_card_item_thumbnail_text_size = 2131165593;

    /**
     * divider_min_width is a lower bound by name only. Any clamping against it happens where the
     * resource is read, not in this class.
     */
    public static final int list_card_main_item_divider_min_width = 2131165594;

    public static final int list_card_main_margin_bottom = 2131165595;

    public static final int list_card_main_no_item_description_text_margin = 2131165596;

    public static final int list_card_main_no_item_text_margin_top = 2131165597;

    public static final int list_card_main_title_text_size = 2131165598;

    public static final int list_card_main_toolbar_checkbox_size = 2131165599;

    public static final int list_card_main_toolbar_text_select_all_size = 2131165600;

    public static final int list_card_multi_selection_checkbox_size = 2131165601;

    public static final int list_card_multi_selection_margin_size = 2131165602;

    public static final int list_card_multi_selection_toolbar_inset_start = 2131165603;

    public static final int list_card_side_container_text_max_width = 2131165604;

    public static final int list_card_side_container_text_size_large = 2131165605;

    public static final int list_card_side_container_text_size_small = 2131165606;

    public static final int list_card_side_container_undo_margin_end = 2131165607;

    public static final int list_card_side_container_undo_margin_top = 2131165608;

    public static final int list_card_sub_header_bottom_padding = 2131165609;

    public static final int list_card_sub_header_horizontal_margin = 2131165610;

    public static final int list_card_sub_header_min_height = 2131165611;

    public static final int list_card_sub_header_text_size = 2131165612;

    public static final int list_card_sub_header_top_padding = 2131165613;

    public static final int list_card_sub_header_vertical_padding = 2131165614;

    public static final int list_card_thumbnail_card_icon_margin_projection = 2131165615;

    public static final int list_card_thumbnail_icon_size = 2131165616;

    public static final int list_card_thumbnail_margin_end = 2131165617;

    public static final int list_card_thumbnail_size = 2131165618;

    public static final int list_card_tip_close_margin_end = 2131165619;

    public static final int list_card_tip_close_margin_top = 2131165620;

    public static final int list_card_tip_text_vertical_margin_bottom = 2131165621;

    public static final int list_card_tip_text_vertical_margin_top = 2131165622;

    /**
     * The plain inset and the with_nav inset are two distinct identifiers, 2131165623 and
     * 2131165624. A caller choosing between them must pick the field itself; the number of one
     * cannot be derived from the other.
     */
    public static final int list_card_toolbar_inset_start = 2131165623;

    public static final int list_card_toolbar_inset_start_with_nav = 2131165624;

    public static final int list_card_top_divider_margin = 2131165625;

    public static final int list_divider_height = 2131165626;

    /**
     * The 1line and 2line heights are neighbours in the sequence, 2131165627 and 2131165628,
     * because "1" sorts before "2" in the names.
     */
    public static final int list_item_1line_height = 2131165627;

    public static final int list_item_2line_height = 2131165628;

    public static final int list_item_chunk_stroke_width = 2131165629;

    public static final int list_item_horizontal_padding = 2131165630;

    public static final int list_item_maintext_font_size = 2131165631;

    public static final int list_item_vertical_padding = 2131165632;

    public static final int list_widget_item_divider_bottom_space = 2131165633;

    public static final int list_widget_item_divider_margin = 2131165634;

    public static final int list_widget_item_divider_top_space = 2131165635;

    public static final int location_change_search_area_button_margin = 2131165636;

    public static final int location_dialog_button_margin_bottom = 2131165637;

    public static final int location_dialog_button_margin_top = 2131165638;

    public static final int location_dialog_button_text_size = 2131165639;

    public static final int location_dialog_side_padding = 2131165640;

    public static final int location_dialog_title_header_bottom_margin = 2131165641;

    public static final int location_dialog_vertical_padding = 2131165642;

    public static final int location_footer_margin_bottom = 2131165643;

    public static final int location_footer_margin_top = 2131165644;

    public static final int location_footer_textsize = 2131165645;

    public static final int location_picker_button_layout_height;

    public static final int location_searchview_divider_padding_right = 2131165647;

    public static final int location_searchview_padding_right = 2131165648;

    public static final int location_transition_btn_height;

    public static final int location_transition_btn_width = 2131165650;

    public static final int main_action_bar_more_btn_margin = 2131165651;

    public static final int main_action_bar_more_btn_size = 2131165652;

    public static final int main_card_view_radius = 2131165653;

    public static final int main_custom_routine_layout_margin_top = 2131165654;

    public static final int main_info_card_close_image_margin_end = 2131165655;

    public static final int main_info_card_margin_side = 2131165656;

    public static final int main_info_card_margin_vertical = 2131165657;

    public static final int main_info_card_padding_bottom = 2131165658;

    public static final int main_info_card_padding_end = 2131165659;

    public static final int main_info_card_padding_start = 2131165660;

    public static final int main_info_card_padding_top = 2131165661;

    public static final int main_info_card_title_margin_end = 2131165662;

    public static final int main_info_card_title_padding_left = 2131165663;

    public static final int main_info_content_layout_margin_vertical = 2131165664;

    public static final int main_info_content_text_size = 2131165665;

    public static final int main_info_menu_height = 2131165666;

    public static final int main_info_menu_switch_padding_side = 2131165667;

    public static final int main_menu_title_layout_margin_vertical = 2131165668;

    public static final int main_menu_title_text_size = 2131165669;

    public static final int main_no_item_content_text_margin_top = 2131165670;

    public static final int main_no_item_content_text_padding_side = 2131165671;

    public static final int main_no_item_content_text_size = 2131165672;

    public static final int main_no_item_image_height = 2131165673;

    public static final int main_no_item_layout_margin_top = 2131165674;

    public static final int main_no_item_title_content_text_size = 2131165675;

    public static final int main_no_routine_image_height = 2131165676;

    public static final int main_no_routine_image_width = 2131165677;

    public static final int main_popup_window_content_divider_height = 2131165678;

    public static final int main_popup_window_content_text_size = 2131165679;

    public static final int main_popup_window_margin_side = 2131165680;

    public static final int main_popup_window_margin_top = 2131165681;

    public static final int main_popup_window_title_divider_height = 2131165682;

    public static final int main_popup_window_title_text_size = 2131165683;

    public static final int main_primary_switch_layout_height = 2131165684;

    public static final int main_primary_switch_layout_horizontal_padding = 2131165685;

    public static final int main_primary_switch_layout_margin_bottom = 2131165686;

    public static final int main_primary_switch_layout_margin_top = 2131165687;

    public static final int main_primary_switch_text_size = 2131165688;

    public static final int main_recommend_layout_min_height = 2131165689;

    public static final int main_recommend_list_index_height = 2131165690;

    public static final int main_recommend_list_index_min_width = 2131165691;

    public static final int main_recommend_list_index_text_size = 2131165692;

    public static final int main_subheader_layout_margin_side = 2131165693;

    public static final int main_subheader_layout_margin_top_bottom;

    public static final int main_subheader_layout_min_height = 2131165695;

    public static final int main_subheader_layout_vertical_padding = 2131165696;

    public static final int main_subheader_text_size = 2131165697;

    public static final int main_subheader_view_all_text_size = 2131165698;

    public static final int main_toolbar_height = 2131165699;

    /**
     * Entries beginning with material_ and mtrl_ share the same numbering as the app's own entries
     * above them. They are ordered by name alongside those entries, not kept in a separate range.
     */
    public static final int material_bottom_sheet_max_width = 2131165700;

    public static final int material_clock_display_padding = 2131165701;

    public static final int material_clock_face_margin_top = 2131165702;

    public static final int material_clock_hand_center_dot_radius = 2131165703;

    public static final int material_clock_hand_padding = 2131165704;

    public static final int material_clock_hand_stroke_width = 2131165705;

    public static final int material_clock_number_text_size = 2131165706;

    public static final int material_clock_period_toggle_height = 2131165707;

    public static final int material_clock_period_toggle_margin_left = 2131165708;

    public static final int material_clock_period_toggle_width = 2131165709;

    public static final int material_clock_size = 2131165710;

    public static final int material_cursor_inset_bottom = 2131165711;

    public static final int material_cursor_inset_top = 2131165712;

    public static final int material_cursor_width = 2131165713;

    /**
     * The three material_emphasis entries are declared as ints like every other field here. Each
     * one is an identifier to be resolved, not the emphasis amount itself.
     */
    public static final int material_emphasis_disabled = 2131165714;

    public static final int material_emphasis_high_type = 2131165715;

    public static final int material_emphasis_medium = 2131165716;

    /**
     * The font_1_3 and font_2_0 variants are separate identifiers for each padding. Code that
     * switches between them selects a field; it does not scale one value.
     */
    public static final int material_filled_edittext_font_1_3_padding_bottom = 2131165717;

    public static final int material_filled_edittext_font_1_3_padding_top = 2131165718;

    public static final int material_filled_edittext_font_2_0_padding_bottom = 2131165719;

    public static final int material_filled_edittext_font_2_0_padding_top = 2131165720;

    public static final int material_font_1_3_box_collapsed_padding_top = 2131165721;

    public static final int material_font_2_0_box_collapsed_padding_top = 2131165722;

    public static final int material_helper_text_default_padding_top = 2131165723;

    public static final int material_helper_text_font_1_3_padding_horizontal = 2131165724;

    public static final int material_helper_text_font_1_3_padding_top = 2131165725;

    public static final int material_input_text_to_prefix_suffix_padding = 2131165726;

    public static final int material_text_view_test_line_height = 2131165727;

    public static final int material_text_view_test_line_height_override = 2131165728;

    public static final int material_textinput_default_width = 2131165729;

    public static final int material_textinput_max_width = 2131165730;

    public static final int material_textinput_min_width = 2131165731;

    /**
     * The minimum screen height and width are stored as identifiers, 2131165732 and 2131165733.
     * Any comparison against the actual screen size must first resolve them to values.
     */
    public static final int material_time_picker_minimum_screen_height = 2131165732;

    public static final int material_time_picker_minimum_screen_width = 2131165733;

    public static final int material_timepicker_dialog_buttons_margin_top = 2131165734;

    public static final int more_menu_vertical_offset;

    /**
     * From here to the end, every entry uses the mtrl_ prefix. Alphabetical order places them
     * after more_menu_vertical_offset, since "mo" sorts before "mt".
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131165736;

    public static final int mtrl_alert_dialog_background_inset_end = 2131165737;

    public static final int mtrl_alert_dialog_background_inset_start = 2131165738;

    public static final int mtrl_alert_dialog_background_inset_top = 2131165739;

    public static final int mtrl_alert_dialog_picker_background_inset = 2131165740;

    public static final int mtrl_badge_horizontal_edge_offset = 2131165741;

    public static final int mtrl_badge_long_text_horizontal_padding = 2131165742;

    public static final int mtrl_badge_radius = 2131165743;

    public static final int mtrl_badge_text_horizontal_edge_offset = 2131165744;

    public static final int mtrl_badge_text_size = 2131165745;

    public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131165746;

    public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131165747;

    public static final int mtrl_badge_with_text_radius = 2131165748;

    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165749;

    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131165750;

    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165751;

    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165752;

    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165753;

    public static final int mtrl_bottomappbar_height = 2131165754;

    public static final int mtrl_btn_corner_radius = 2131165755;

    public static final int mtrl_btn_dialog_btn_min_width = 2131165756;

    /**
     * disabled_elevation and disabled_z are distinct entries, 2131165757 and 2131165758. Reading
     * one never yields the other.
     */
    public static final int mtrl_btn_disabled_elevation = 2131165757;

    public static final int mtrl_btn_disabled_z = 2131165758;

    public static final int mtrl_btn_elevation = 2131165759;

    public static final int mtrl_btn_focused_z = 2131165760;

    public static final int mtrl_btn_hovered_z = 2131165761;

    public static final int mtrl_btn_icon_btn_padding_left = 2131165762;

    public static final int mtrl_btn_icon_padding = 2131165763;

    public static final int mtrl_btn_inset = 2131165764;

    /**
     * This letter-spacing entry is still an int identifier in the same sequence as the sizes
     * around it. The spacing value is obtained only by resolving it.
     */
    public static final int mtrl_btn_letter_spacing = 2131165765;

    public static final int mtrl_btn_max_width = 2131165766;

    public static final int mtrl_btn_padding_bottom = 2131165767;

    public static final int mtrl_btn_padding_left = 2131165768;

    public static final int mtrl_btn_padding_right = 2131165769;

    public static final int mtrl_btn_padding_top = 2131165770;

    public static final int mtrl_btn_pressed_z = 2131165771;

    public static final int mtrl_btn_snackbar_margin_horizontal = 2131165772;

    public static final int mtrl_btn_stroke_size = 2131165773;

    public static final int mtrl_btn_text_btn_icon_padding = 2131165774;

    public static final int mtrl_btn_text_btn_padding_left = 2131165775;

    public static final int mtrl_btn_text_btn_padding_right = 2131165776;

    public static final int mtrl_btn_text_size = 2131165777;

    public static final int mtrl_btn_z = 2131165778;

    public static final int mtrl_calendar_action_confirm_button_min_width = 2131165779;

    public static final int mtrl_calendar_action_height = 2131165780;

    public static final int mtrl_calendar_action_padding = 2131165781;

    public static final int mtrl_calendar_bottom_padding = 2131165782;

    public static final int mtrl_calendar_content_padding = 2131165783;

    public static final int mtrl_calendar_day_corner = 2131165784;

    public static final int mtrl_calendar_day_height = 2131165785;

    public static final int mtrl_calendar_day_horizontal_padding = 2131165786;

    public static final int mtrl_calendar_day_today_stroke = 2131165787;

    public static final int mtrl_calendar_day_vertical_padding = 2131165788;

    public static final int mtrl_calendar_day_width = 2131165789;

    public static final int mtrl_calendar_days_of_week_height = 2131165790;

    public static final int mtrl_calendar_dialog_background_inset = 2131165791;

    public static final int mtrl_calendar_header_content_padding = 2131165792;

    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131165793;

    public static final int mtrl_calendar_header_divider_thickness = 2131165794;

    public static final int mtrl_calendar_header_height = 2131165795;

    public static final int mtrl_calendar_header_height_fullscreen = 2131165796;

    public static final int mtrl_calendar_header_selection_line_height = 2131165797;

    public static final int mtrl_calendar_header_text_padding = 2131165798;

    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131165799;

    public static final int mtrl_calendar_header_toggle_margin_top = 2131165800;

    public static final int mtrl_calendar_landscape_header_width = 2131165801;

    /**
     * This name carries "minor_axis", but the field is only an identifier. Which screen axis it is
     * compared against is decided where it is read.
     */
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131165802;

    public static final int mtrl_calendar_month_horizontal_padding = 2131165803;

    public static final int mtrl_calendar_month_vertical_padding = 2131165804;

    public static final int mtrl_calendar_navigation_bottom_padding = 2131165805;

    public static final int mtrl_calendar_navigation_height = 2131165806;

    public static final int mtrl_calendar_navigation_top_padding = 2131165807;

    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131165808;

    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165809;

    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131165810;

    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165811;

    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131165812;

    public static final int mtrl_calendar_text_input_padding_top = 2131165813;

    public static final int mtrl_calendar_title_baseline_to_top = 2131165814;

    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165815;

    public static final int mtrl_calendar_year_corner = 2131165816;

    public static final int mtrl_calendar_year_height = 2131165817;

    public static final int mtrl_calendar_year_horizontal_padding = 2131165818;

    public static final int mtrl_calendar_year_vertical_padding = 2131165819;

    public static final int mtrl_calendar_year_width = 2131165820;

    public static final int mtrl_card_checked_icon_margin = 2131165821;

    public static final int mtrl_card_checked_icon_size = 2131165822;

    public static final int mtrl_card_corner_radius = 2131165823;

    public static final int mtrl_card_dragged_z = 2131165824;

    public static final int mtrl_card_elevation = 2131165825;

    public static final int mtrl_card_spacing = 2131165826;

    public static final int mtrl_chip_pressed_translation_z = 2131165827;

    public static final int mtrl_chip_text_size = 2131165828;

    public static final int mtrl_edittext_rectangle_top_offset = 2131165829;

    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131165830;

    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131165831;

    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131165832;

    public static final int mtrl_extended_fab_bottom_padding = 2131165833;

    public static final int mtrl_extended_fab_corner_radius = 2131165834;

    public static final int mtrl_extended_fab_disabled_elevation = 2131165835;

    public static final int mtrl_extended_fab_disabled_translation_z = 2131165836;

    public static final int mtrl_extended_fab_elevation = 2131165837;

    public static final int mtrl_extended_fab_end_padding = 2131165838;

    public static final int mtrl_extended_fab_end_padding_icon = 2131165839;

    public static final int mtrl_extended_fab_icon_size = 2131165840;

    public static final int mtrl_extended_fab_icon_text_spacing = 2131165841;

    public static final int mtrl_extended_fab_min_height = 2131165842;

    public static final int mtrl_extended_fab_min_width = 2131165843;

    public static final int mtrl_extended_fab_start_padding = 2131165844;

    public static final int mtrl_extended_fab_start_padding_icon = 2131165845;

    public static final int mtrl_extended_fab_top_padding = 2131165846;

    public static final int mtrl_extended_fab_translation_z_base = 2131165847;

    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131165848;

    public static final int mtrl_extended_fab_translation_z_pressed = 2131165849;

    public static final int mtrl_fab_elevation = 2131165850;

    public static final int mtrl_fab_min_touch_target = 2131165851;

    public static final int mtrl_fab_translation_z_hovered_focused = 2131165852;

    public static final int mtrl_fab_translation_z_pressed = 2131165853;

    /**
     * The three ripple alpha entries close the class. Default, focused and hovered take
     * 2131165854, 2131165855 and 2131165856 in that order.
     */
    public static final int mtrl_high_ripple_default_alpha = 2131165854;

    public static final int mtrl_high_ripple_focused_alpha = 2131165855;

    /**
     * This is the highest number in the class. Any identifier above 2131165856 does not come from
     * this file.
     */
    public static final int mtrl_high_ripple_hovered_alpha = 2131165856;
}
