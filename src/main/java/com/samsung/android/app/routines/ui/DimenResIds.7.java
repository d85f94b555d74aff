package com.samsung.android.app.routines.ui;

// Dimension resource IDs used by the UI.
// Some of the constants get their values in the static block below.
public final class DimenResIds {
    /**
     * These fields have no initializer, so they are blank finals and not constant variables. Java
     * does not copy their values into other classes, so every read goes through this class at run
     * time and first triggers its static initialization. They cannot be used as switch case labels
     * or annotation values, because both need constant expressions.
     */
    public static final int add_bottom_bar_button_height;
    public static final int expandablelist_indicator_padding_height;
    public static final int location_picker_button_layout_height;
    public static final int location_transition_btn_height;
    public static final int main_subheader_layout_margin_top_bottom;
    public static final int more_menu_vertical_offset;
    public static final int quick_tutorial_discover_sub_header_phone_text_size;
    public static final int quick_tutorial_discover_sub_header_tablet_text_size;
    public static final int quick_tutorial_expandable_group_divider_height;
    public static final int quick_tutorial_view_pager_page_big_width;
    public static final int quick_tutorial_view_pager_page_width;
    public static final int quick_tutorial_view_pager_text_big_width;
    public static final int quick_tutorial_view_pager_text_width;
    public static final int routine_action_suggestion_margin_bottom;
    public static final int routine_appwidget_setting_preview_height;
    public static final int routine_appwidget_setting_preview_height_tablet;
    public static final int routine_appwidget_setting_preview_layout_height;
    public static final int routine_appwidget_setting_preview_layout_height_tablet;
    public static final int routine_appwidget_setting_preview_width;
    public static final int routine_appwidget_setting_preview_width_tablet;
    public static final int routine_datail_icon_height_tablet;
    public static final int routine_delete_app_bar_select_all_wrapper_width;
    public static final int routine_detail_icon_height;
    public static final int routine_detail_icon_padding_top;
    public static final int routine_detail_icon_padding_top_tablet;
    public static final int routine_group_widget_preview_height_fold_open;
    public static final int routine_group_widget_preview_height_phone;
    public static final int routine_group_widget_preview_height_tablet;
    public static final int routine_recommend_expandable_child_title_layout_height_for_tablet;
    public static final int routine_tile_description_bottom_margin;
    /**
     * From here on, each field is set in its declaration to an int literal, which makes it a
     * constant variable. The compiler copies the number into every class that reads it, so a
     * changed value only reaches those classes once they are recompiled. Unlike the blank finals
     * above, these can be used as switch case labels.
     */
    public static final int sesl_tab_badge_dot_size = 2131167068;
    public static final int sesl_tab_badge_number_height = 2131167069;
    public static final int sesl_tab_badge_number_min_width = 2131167070;
    public static final int sesl_tab_badge_offset_y = 2131167071;
    public static final int sesl_tab_icon_size = 2131167072;
    public static final int sesl_tab_max_width = 2131167073;
    public static final int sesl_tab_min_side_space = 2131167074;
    public static final int sesl_tab_scrollable_min_width = 2131167075;
    public static final int sesl_tab_sub_text_size = 2131167076;
    public static final int sesl_tab_text_size = 2131167077;
    public static final int sesl_tab_text_size_2line = 2131167078;
    public static final int sesl_tablayout_over_screen_max_width_rate = 2131167079;
    public static final int sesl_tablayout_subtab_dot_badge_offset_x = 2131167080;
    public static final int sesl_tablayout_subtab_indicator_2nd_height = 2131167081;
    public static final int sesl_tablayout_subtab_indicator_height = 2131167082;
    public static final int sesl_tablayout_subtab_indicator_radius = 2131167083;
    public static final int sesl_tablayout_subtab_indicator_stroke_width = 2131167084;
    public static final int sesl_tablayout_subtab_n_badge_xoffset = 2131167085;
    public static final int sesl_tablayout_subtab_side_space = 2131167086;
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
    public static final int sesl_time_picker_dialog_min_width = 2131167099;
    public static final int sesl_time_picker_spinner_am_pm_text_size = 2131167100;
    public static final int sesl_time_picker_spinner_dialog_padding_bottom = 2131167101;
    public static final int sesl_time_picker_spinner_dialog_padding_top = 2131167102;
    public static final int sesl_time_picker_spinner_divider_text_size = 2131167103;
    public static final int sesl_time_picker_spinner_height = 2131167104;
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
    public static final int sesl_tooltip_y_offset_touch = 2131167123;
    public static final int set_facewdiget_icon_size = 2131167124;
    public static final int set_facewdiget_text_size = 2131167125;
    public static final int setting_edge_lighting_style_color_icon_item_size = 2131167126;
    public static final int setting_edge_lighting_style_color_icon_select_radius = 2131167127;
    public static final int setting_edge_lighting_style_color_icon_select_width = 2131167128;
    public static final int setting_edge_lighting_style_color_icon_top_margin = 2131167129;
    public static final int setting_edge_lighting_style_color_title_width = 2131167130;
    public static final int setting_edge_lighting_style_grid_item_select_size = 2131167131;
    public static final int setting_edge_lighting_style_grid_item_size = 2131167132;
    public static final int setting_edge_lighting_style_transition_height = 2131167133;
    public static final int setting_edge_lighting_width_side_padding = 2131167134;
    public static final int setting_volume_bar_padding = 2131167135;
    public static final int settings_addCondition_corner_radius = 2131167136;
    public static final int settings_app_info_bg_radius = 2131167137;
    public static final int settings_app_info_bg_side_padding = 2131167138;
    public static final int settings_checkbox_width = 2131167139;
    public static final int settings_chunk_corner_radius = 2131167140;
    public static final int settings_edge_lighting_color_item_divider_size = 2131167141;
    public static final int settings_edge_lighting_style_action_bar_button_start_end_margin = 2131167142;
    public static final int settings_edge_lighting_style_action_bar_button_title_text_size = 2131167143;
    public static final int settings_edge_lighting_style_action_bar_margin_top = 2131167144;
    public static final int settings_edge_lighting_style_bottom_option_start_end_margin_4_items = 2131167145;
    public static final int settings_edge_lighting_style_button_height = 2131167146;
    public static final int settings_edge_lighting_style_button_icon_height = 2131167147;
    public static final int settings_edge_lighting_style_button_icon_margin_bottom = 2131167148;
    public static final int settings_edge_lighting_style_button_icon_width = 2131167149;
    public static final int settings_edge_lighting_style_button_side_margin = 2131167150;
    public static final int settings_edge_lighting_style_button_title_text_size = 2131167151;
    public static final int settings_edge_lighting_style_effect_option_layout_height = 2131167152;
    public static final int settings_edge_lighting_style_item_radius = 2131167153;
    public static final int settings_edge_lighting_style_option_color_start_end_padding = 2131167154;
    public static final int settings_edge_lighting_style_option_divider_size = 2131167155;
    public static final int settings_edge_lighting_style_option_effect_start_end_padding = 2131167156;
    public static final int settings_list_padding_end = 2131167157;
    public static final int settings_list_padding_top = 2131167158;
    public static final int settings_list_primary_text = 2131167159;
    public static final int settings_list_secondary_text = 2131167160;
    public static final int settings_list_text_end_margin_1depth_switch = 2131167161;
    public static final int settings_sub_header_min_height = 2131167162;
    public static final int settings_sub_header_text_size = 2131167163;
    public static final int sharevia_blend_bg_height = 2131167164;
    public static final int sharevia_detail_btn_elevation = 2131167165;
    public static final int sharevia_detail_btn_margin_bottom = 2131167166;
    public static final int sharevia_detail_btn_size = 2131167167;
    public static final int sharevia_detail_center_btn_padding = 2131167168;
    public static final int sharevia_side_btn_margin_bottom = 2131167169;
    public static final int sharevia_side_btn_size = 2131167170;
    public static final int sharevia_toast_margin_bottom = 2131167171;
    public static final int sharevia_toast_padding_start = 2131167172;
    public static final int sharevia_toast_text_size = 2131167173;
    public static final int shortcut_add_icon_size = 2131167174;
    public static final int shortcut_badge_size = 2131167175;
    public static final int shortcut_bg_size = 2131167176;
    public static final int shortcut_text_size = 2131167177;
    public static final int show_action_list_editor_add_button_description_text_size = 2131167178;
    public static final int show_action_list_editor_description_text_size = 2131167179;
    public static final int sound_mode_container_margin_vertical = 2131167180;
    public static final int spv_go_to_top_corner = 2131167181;
    public static final int spv_go_to_top_elevation = 2131167182;
    public static final int spv_go_to_top_layout_size = 2131167183;
    public static final int spv_go_to_top_size = 2131167184;
    public static final int sub_tab_button_view_radius = 2131167185;
    public static final int sub_tab_button_view_stroke = 2131167186;
    public static final int task_check_item_text_top_bottom_margin = 2131167187;
    public static final int task_check_item_text_vertical_space = 2131167188;
    public static final int test_mtrl_calendar_day_cornerSize = 2131167189;
    public static final int test_navigation_bar_active_item_max_width = 2131167190;
    public static final int test_navigation_bar_active_item_min_width = 2131167191;
    public static final int test_navigation_bar_active_text_size = 2131167192;
    public static final int test_navigation_bar_elevation = 2131167193;
    public static final int test_navigation_bar_height = 2131167194;
    public static final int test_navigation_bar_icon_size = 2131167195;
    public static final int test_navigation_bar_item_max_width = 2131167196;
    public static final int test_navigation_bar_item_min_width = 2131167197;
    public static final int test_navigation_bar_label_padding = 2131167198;
    public static final int test_navigation_bar_shadow_height = 2131167199;
    public static final int test_navigation_bar_text_size = 2131167200;
    public static final int text_side_padding = 2131167201;
    public static final int time_condition_day_of_the_week_button_left_margin = 2131167202;
    public static final int time_condition_day_of_the_week_button_right_margin = 2131167203;
    public static final int time_condition_dialog_left_padding = 2131167204;
    public static final int time_condition_period_time_picker_height = 2131167205;
    public static final int time_condition_setting_time_range_text_size = 2131167206;
    public static final int time_condition_setting_time_range_textview_height = 2131167207;
    public static final int time_condition_specific_time_picker_height = 2131167208;
    public static final int time_condition_subtab_height = 2131167209;
    public static final int time_condition_time_item_label_height = 2131167210;
    public static final int time_picker_container_margin_bottom = 2131167211;
    public static final int time_picker_height_land = 2131167212;
    public static final int tip_card_close_button_margin_end = 2131167213;
    public static final int tip_card_close_button_margin_top = 2131167214;
    public static final int tip_card_close_button_size = 2131167215;
    public static final int tip_card_description_text_size = 2131167216;
    public static final int tip_card_height = 2131167217;
    /**
     * These two break the run of initialized constants and get their values in the static block.
     * Those values, 2131167218 and 2131167219, fill the gap between tip_card_height (2131167217)
     * and tip_card_setting_button_height (2131167220), so the one-apart order still holds across
     * them. Reads of them behave like the blank finals at the top, not like their neighbours.
     */
    public static final int tip_card_layout_padding_bottom;
    public static final int tip_card_layout_padding_side;
    public static final int tip_card_setting_button_height = 2131167220;
    public static final int tip_card_setting_button_text_size = 2131167221;
    public static final int tip_card_text_margin_bottom_to_top_of_button = 2131167222;
    public static final int tip_card_text_margin_bottom_to_top_of_text = 2131167223;
    public static final int tip_card_title_layout_padding_top = 2131167224;
    public static final int tip_card_title_text_size = 2131167225;
    public static final int touch_helper_swipe_escape_max_velocity = 2131167226;
    public static final int touch_helper_swipe_escape_velocity = 2131167227;
    public static final int user_interaction_hun_layout_margin_top = 2131167228;
    public static final int user_interaction_hun_layout_radius = 2131167229;
    public static final int user_interaction_hun_layout_width_dex = 2131167230;
    public static final int user_interaction_hun_layout_width_game = 2131167231;
    public static final int user_manual_text_line_spacing = 2131167232;
    public static final int video_card_play_button_size = 2131167233;
    public static final int viewholder_app_icon_size = 2131167234;
    public static final int viewholder_image_thumbnail_size = 2131167235;
    public static final int viewholder_thumbnail_border_width = 2131167236;
    public static final int viewholder_thumbnail_layout_margin_end = 2131167237;
    public static final int viewholder_thumbnail_layout_margin_start = 2131167238;
    public static final int viewholder_thumbnail_text_size = 2131167239;
    public static final int volume_button_image_size = 2131167240;
    public static final int volume_button_size = 2131167241;
    public static final int volume_control_container_margin_vertical = 2131167242;
    public static final int volume_control_dialog_side_padding_start = 2131167243;
    public static final int volume_control_header_text_size = 2131167244;
    public static final int volume_control_item_layout_margin_bottom = 2131167245;
    public static final int volume_control_item_layout_margin_top = 2131167246;
    public static final int volume_control_slider_padding_start = 2131167247;
    public static final int volume_key_item_image_height = 2131167248;
    public static final int volume_key_item_image_width = 2131167249;
    public static final int volume_sound_mode_item_divider_height = 2131167250;
    public static final int volume_sound_mode_item_divider_margin_top = 2131167251;
    public static final int volume_sound_mode_item_divider_width = 2131167252;
    public static final int volume_sound_mode_item_dot_size = 2131167253;
    public static final int volume_sound_mode_item_image_margin = 2131167254;
    public static final int volume_sound_mode_item_image_size = 2131167255;
    public static final int volume_sound_mode_item_layout_height = 2131167256;
    public static final int volume_sound_mode_item_padding_top = 2131167257;
    public static final int volume_sound_mode_item_subtitle_text_size = 2131167258;
    public static final int volume_sound_mode_item_text_margin_bottom = 2131167259;
    public static final int volume_sound_mode_item_text_margin_top = 2131167260;
    public static final int volume_sound_mode_item_text_size = 2131167261;
    public static final int volume_sound_mode_layout_height = 2131167262;
    public static final int volume_sound_mode_layout_margin_bottom = 2131167263;
    public static final int volume_sound_mode_layout_margin_top = 2131167264;
    public static final int volume_sound_mode_layout_padding_bottom = 2131167265;
    public static final int volume_sound_mode_layout_padding_side = 2131167266;
    public static final int volume_sound_mode_layout_padding_top = 2131167267;
    public static final int web_card_image_size = 2131167268;
    public static final int widget_3x2_resize_height = 2131167269;
    public static final int widget_3x2_resize_width = 2131167270;
    public static final int widget_appname_text_size = 2131167271;
    public static final int widget_background_radius_size = 2131167272;
    public static final int widget_color_icon_size = 2131167273;
    public static final int widget_list_card_item_repeat_icon_margin_start = 2131167274;
    public static final int widget_list_item_basic_height = 2131167275;
    public static final int widget_list_item_margin_bottom = 2131167276;
    public static final int widget_list_item_margin_right = 2131167277;
    public static final int widget_list_item_margin_start = 2131167278;
    public static final int widget_list_item_primary_text_margin_bottom = 2131167279;
    public static final int widget_list_item_primary_text_margin_start = 2131167280;
    public static final int widget_list_item_primary_text_size = 2131167281;
    public static final int widget_list_item_secondary_text_margin_start = 2131167282;
    public static final int widget_list_item_secondary_text_size = 2131167283;
    public static final int widget_list_no_item_description_text_size = 2131167284;
    public static final int widget_list_no_item_text_margin_top = 2131167285;
    public static final int widget_list_no_item_text_size = 2131167286;
    public static final int widget_minimum_height = 2131167287;
    public static final int widget_minimum_resize_width = 2131167288;
    public static final int widget_minimum_width = 2131167289;
    public static final int widget_preview_height = 2131167290;
    public static final int widget_preview_width = 2131167291;
    public static final int widget_primary_switch_height = 2131167292;
    public static final int widget_round_corner_basic_radius = 2131167293;
    public static final int widget_round_corner_stroke_width = 2131167294;
    public static final int widget_setting_scrollbar_size = 2131167295;
    public static final int widget_setting_seek_bar_progress_size = 2131167296;
    public static final int widget_settings_color_size = 2131167297;
    public static final int widget_settings_no_item_text_margin_top = 2131167298;
    public static final int widget_settings_opacity_seekbar_height = 2131167299;
    public static final int widget_settings_opacity_seekbar_text_padding_Start = 2131167300;
    public static final int widget_settings_percentage_text_size = 2131167301;
    public static final int widget_settings_preview_divider_margin_padding = 2131167302;
    public static final int widget_settings_preview_image_actionbar_add_margin_end = 2131167303;
    public static final int widget_settings_preview_image_actionbar_edit_margin_end = 2131167304;
    public static final int widget_settings_preview_image_actionbar_height = 2131167305;
    public static final int widget_settings_preview_image_actionbar_icon_size = 2131167306;
    public static final int widget_settings_preview_image_actionbar_margin_start = 2131167307;
    public static final int widget_settings_preview_image_actionbar_text_size = 2131167308;
    public static final int widget_settings_preview_image_margin_bottom = 2131167309;
    public static final int widget_settings_preview_image_margin_start = 2131167310;
    public static final int widget_settings_preview_image_margin_top = 2131167311;
    public static final int widget_settings_preview_image_no_item_description_text_size = 2131167312;
    public static final int widget_settings_preview_image_no_item_text_size = 2131167313;
    public static final int widget_settings_radio_margin_bottom = 2131167314;
    public static final int widget_settings_radio_padding_start = 2131167315;
    public static final int widget_settings_radio_size = 2131167316;
    public static final int widget_settings_radio_subheader_margin_bottom = 2131167317;
    public static final int widget_settings_radio_subheader_margin_up = 2131167318;
    public static final int widget_settings_right_layout_margin_end = 2131167319;
    public static final int widget_settings_right_layout_margin_top = 2131167320;
    public static final int widget_settings_text_size = 2131167321;
    public static final int widget_settings_transparency_margin_bottom = 2131167322;
    public static final int widget_title_text_size = 2131167323;
    public static final int widget_toolbar_height = 2131167324;
    public static final int widget_toolbar_icon_margin = 2131167325;
    public static final int widget_toolbar_margin_left = 2131167326;
    public static final int widget_toolbar_text_size = 2131167327;
    public static final int wifi_saved_networks_min_height = 2131167328;
    public static final int wifi_signal_icon_left_margin = 2131167329;
    public static final int wifi_signal_icon_size = 2131167330;

    static {
        // Java requires every blank final above to be assigned exactly once here. Leaving one out,
        // or also giving it an initializer in its declaration, is a compile error. These
        // assignments run during class initialization, so no reader sees a field before it is set.
        add_bottom_bar_button_height = 2131165226;
        expandablelist_indicator_padding_height = 2131165487;
        location_picker_button_layout_height = 2131165646;
        location_transition_btn_height = 2131165649;
        main_subheader_layout_margin_top_bottom = 2131165694;
        more_menu_vertical_offset = 2131165735;
        quick_tutorial_discover_sub_header_phone_text_size = 2131166022;
        quick_tutorial_discover_sub_header_tablet_text_size = 2131166023;
        quick_tutorial_expandable_group_divider_height = 2131166024;
        quick_tutorial_view_pager_page_big_width = 2131166051;
        quick_tutorial_view_pager_page_width = 2131166055;
        quick_tutorial_view_pager_text_big_width = 2131166056;
        quick_tutorial_view_pager_text_width = 2131166057;
        routine_action_suggestion_margin_bottom = 2131166072;
        // The phone and tablet variants here sit one apart: 2131166239 and 2131166240 for the
        // preview height, and 2131166241 and 2131166242 for the layout height. The width pair
        // starts at 2131166245, so 2131166243 and 2131166244 are not used by this class.
        routine_appwidget_setting_preview_height = 2131166239;
        routine_appwidget_setting_preview_height_tablet = 2131166240;
        routine_appwidget_setting_preview_layout_height = 2131166241;
        routine_appwidget_setting_preview_layout_height_tablet = 2131166242;
        routine_appwidget_setting_preview_width = 2131166245;
        routine_appwidget_setting_preview_width_tablet = 2131166246;
        routine_datail_icon_height_tablet = 2131166345;
        routine_delete_app_bar_select_all_wrapper_width = 2131166352;
        routine_detail_icon_height = 2131166374;
        routine_detail_icon_padding_top = 2131166375;
        routine_detail_icon_padding_top_tablet = 2131166376;
        // The three group widget preview heights are one apart, at 2131166497, 2131166498 and
        // 2131166499. They are separate IDs, so a caller picks one of them by device type rather
        // than deriving it from another.
        routine_group_widget_preview_height_fold_open = 2131166497;
        routine_group_widget_preview_height_phone = 2131166498;
        routine_group_widget_preview_height_tablet = 2131166499;
        routine_recommend_expandable_child_title_layout_height_for_tablet = 2131166573;
        routine_tile_description_bottom_margin = 2131166628;
        // These two come last, although they are declared near the end of the field list. Their
        // values continue the sequence of the initialized constants around tip_card_height, not
        // the sequence of the IDs assigned above them in this block.
        tip_card_layout_padding_bottom = 2131167218;
        tip_card_layout_padding_side = 2131167219;
    }
}
