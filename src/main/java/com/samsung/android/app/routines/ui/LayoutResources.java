/*
 * Holds a flat table of named integer identifiers, one public static final int per name, with no
 * methods and no state beyond the constants themselves. Other code reads a field by name and
 * passes the number wherever an identifier is expected. Each value is a compile-time constant, so
 * the compiler copies it into every class that reads it, and a changed value reaches those callers
 * only after they are rebuilt. Values rise strictly from the first field to the last, so no two
 * names share a number and each value maps back to exactly one name.
 */
package com.samsung.android.app.routines.ui;

/**
 * Declared final with only static members, so no subclass can extend the table and code reaches
 * each value through the class name. An instance, which the implicit public constructor would
 * allow, carries no data of its own.
 */
public final class LayoutResources {

    /**
     * Smallest value in the table, 2131492864. Every later field holds a strictly larger number,
     * which is why all of these fields can appear together as case labels in one switch without a
     * duplicate-label compile error.
     */
    public static final int abc_activity_chooser_view = 2131492864;
    /**
     * Values step by one from the field above, but only in stretches, so code must not assume that
     * neighbouring names hold neighbouring numbers.
     */
    public static final int abc_activity_chooser_view_list_item = 2131492865;
    public static final int abc_alert_dialog_button_bar_material = 2131492866;
    public static final int abc_expanded_menu_layout = 2131492867;
    public static final int abc_list_menu_item_icon = 2131492868;
    public static final int action_aod_setting_main = 2131492869;
    public static final int action_font_size_setting_main = 2131492870;
    public static final int action_impl_item_layout = 2131492871;
    public static final int action_instant_session_setting_main = 2131492872;
    /**
     * Worked check on position versus value: 2131492874 minus the first value 2131492864 is 10,
     * yet this is the tenth field, zero-based index 9, because the value above it is 2131492872.
     * Code that turns a value into an array index by subtracting the first value would land one
     * slot off from here on.
     */
    public static final int action_list_item_layout = 2131492874;
    public static final int action_motion_smoothness_and_screen_resolution_setting_main = 2131492875;
    public static final int action_motion_smoothness_setting_main = 2131492876;
    public static final int action_screen_layout_and_zoom_setting_main = 2131492877;
    public static final int action_screen_resolution_setting_main = 2131492878;
    public static final int action_screen_zoom_setting_main = 2131492879;
    public static final int action_setting_welnetix_text_command = 2131492880;
    public static final int action_setting_quick_decline_message = 2131492881;
    /**
     * Another step of two, from 2131492881 to 2131492883, so the offset between value and position
     * grows to two at this field.
     */
    public static final int activity_debug_mode = 2131492883;
    public static final int activity_fake_condition_trigger = 2131492884;
    public static final int activity_fake_context_manager = 2131492885;
    public static final int activity_group_widget_config = 2131492886;
    public static final int activity_group_widget_select_routine = 2131492887;
    public static final int activity_history_detail = 2131492888;
    /**
     * Jumps by five, from 2131492888 above to 2131492893. An array sized by the number of fields
     * rather than by the span of values is too short to be indexed by these numbers.
     */
    public static final int activity_routine_add = 2131492893;
    public static final int activity_routine_add_search = 2131492894;
    public static final int activity_routine_editor = 2131492895;
    public static final int activity_running_time_configuration = 2131492896;
    /**
     * Step of two from 2131492896, which is easy to miss inside a run that otherwise counts up by
     * one.
     */
    public static final int activity_settings_lockscreen_widget_select_routine_layout = 2131492898;
    public static final int activity_settings_select_manual_routine = 2131492899;
    public static final int activity_show_action_list_editor = 2131492900;
    /**
     * Step of three from 2131492900 above. Together with the earlier jumps, value minus the first
     * value now runs well ahead of the field's position.
     */
    public static final int activity_time_condition_debug_mode = 2131492903;
    public static final int add_view_pager_item_header = 2131492905;
    public static final int add_view_twobutton_layout = 2131492906;
    public static final int alert_dialog_running_time_ask_each_time = 2131492907;
    public static final int alert_dialog_smartthings_device_control_invalid = 2131492908;
    public static final int alert_dim_additional_conditions = 2131492909;
    public static final int alert_non_harmonic_tag_dialog = 2131492910;
    public static final int amu_info_window = 2131492911;
    public static final int amu_text_bubble = 2131492912;
    public static final int amu_webview = 2131492913;
    public static final int app_permission_china_dialog = 2131492914;
    public static final int app_permission_dialog = 2131492915;
    /**
     * Steps from 2131492915 to 2131492925, a jump of ten, the widest step between any two adjacent
     * fields in the table.
     */
    public static final int bluetooth_device_group_item = 2131492925;
    public static final int bluetooth_device_list_item = 2131492926;
    public static final int cancel_one_button_layout = 2131492928;
    public static final int car_act = 2131492929;
    public static final int chip_button = 2131492930;
    public static final int config_ui_list_item_with_image_text = 2131492931;
    public static final int configuration_brightness_control = 2131492932;
    public static final int configuration_media_volume_control = 2131492933;
    public static final int configuration_message_include_keyword = 2131492934;
    public static final int configuration_ringer_mode_control = 2131492936;
    public static final int configuration_volume_control = 2131492937;
    /**
     * Each field is an int constant expression, so it also works where Java demands one, such as a
     * case label or an annotation element, and not only as an ordinary argument.
     */
    public static final int custom_dialog = 2131492942;
    public static final int custom_single_choice_dialog_layout = 2131492943;
    public static final int dashboard_multi_routine_item_layout = 2131492944;
    public static final int data_connection_dialog = 2131492945;
    public static final int design_bottom_sheet_dialog = 2131492946;
    public static final int design_layout_snackbar = 2131492947;
    public static final int design_layout_snackbar_include = 2131492948;
    public static final int design_menu_item_action_area = 2131492949;
    public static final int design_navigation_item = 2131492950;
    public static final int design_navigation_item_header = 2131492951;
    public static final int design_navigation_item_separator = 2131492952;
    public static final int design_navigation_item_subheader = 2131492953;
    public static final int design_navigation_menu = 2131492954;
    public static final int design_navigation_menu_item = 2131492955;
    public static final int design_text_input_end_icon = 2131492956;
    public static final int design_text_input_start_icon = 2131492957;
    /**
     * Step of four from 2131492957 above. The next field steps by two, so short runs of one are
     * broken repeatedly through this stretch.
     */
    public static final int dialog_guided_tour = 2131492961;
    public static final int dialog_toggle_template = 2131492962;
    public static final int done_cancel_two_button_layout = 2131492964;
    public static final int done_cancel_two_button_layout_with_divider = 2131492965;
    public static final int dummy_action_mode_close_item = 2131492966;
    public static final int edit_text_dialog = 2131492967;
    public static final int editor_top_button = 2131492968;
    public static final int expand_button = 2131492969;
    public static final int facewidget_clear_view_cover = 2131492970;
    public static final int facewidget_side_cover_view = 2131492971;
    public static final int facewidget_small_view = 2131492972;
    public static final int facewidget_small_view_aod = 2131492973;
    public static final int fragment_add_item = 2131492974;
    public static final int fragment_discover_layout = 2131492975;
    public static final int fragment_my_routine_layout = 2131492976;
    public static final int hard_key_setting = 2131492977;
    public static final int image_frame = 2131492978;
    public static final int image_selector_button_layout = 2131492979;
    public static final int key_list = 2131492981;
    /**
     * Step of three from 2131492981. The three fields from here share a name stem and take
     * consecutive values 2131492984 to 2131492986.
     */
    public static final int layout_location_result_clear_btn = 2131492984;
    public static final int layout_location_result_item = 2131492985;
    public static final int layout_location_result_item_second_text = 2131492986;
    /**
     * Step of five from 2131492986 above. From here on, values run without a break for many
     * fields.
     */
    public static final int location_act = 2131492991;
    public static final int location_category_item_view = 2131492992;
    public static final int location_guide_popup_layout = 2131492993;
    public static final int location_improve_accuracy_view = 2131492994;
    public static final int location_list_frag = 2131492995;
    public static final int location_map_frag = 2131492996;
    public static final int location_search_input_bar = 2131492997;
    public static final int location_search_input_map_bar = 2131492998;
    public static final int lockscreen_shortcut_layout = 2131492999;
    /**
     * Being plain int, none of these values is tied to a type. Passing a field from this table
     * where an unrelated int is expected compiles without complaint, and only the numbers
     * themselves keep the two apart.
     */
    public static final int material_chip_input_combo = 2131493000;
    public static final int material_clock_display = 2131493001;
    public static final int material_clock_display_divider = 2131493002;
    public static final int material_clock_period_toggle = 2131493003;
    public static final int material_clock_period_toggle_land = 2131493004;
    public static final int material_clockface_textview = 2131493005;
    public static final int material_clockface_view = 2131493006;
    public static final int material_radial_view_group = 2131493007;
    public static final int material_textinput_timepicker = 2131493008;
    public static final int material_time_chip = 2131493009;
    public static final int material_time_input = 2131493010;
    public static final int material_timepicker = 2131493011;
    public static final int material_timepicker_dialog = 2131493012;
    /**
     * The difference between the largest and smallest value in the table is 2131493352 minus
     * 2131492864, or 488, so a subtraction between any two fields fits easily in an int. A sum of
     * two values does not: 2131492864 plus itself is 4262985728, past the int limit of 2147483647,
     * and it wraps to a negative number.
     */
    public static final int material_timepicker_textinput_display = 2131493013;
    public static final int message_contact_field = 2131493014;
    public static final int message_edit_field = 2131493015;
    public static final int mtrl_alert_dialog = 2131493016;
    public static final int mtrl_alert_dialog_actions = 2131493017;
    public static final int mtrl_alert_dialog_title = 2131493018;
    public static final int mtrl_alert_select_dialog_item = 2131493019;
    public static final int mtrl_alert_select_dialog_multichoice = 2131493020;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131493021;
    public static final int mtrl_calendar_day = 2131493022;
    public static final int mtrl_calendar_day_of_week = 2131493023;
    public static final int mtrl_calendar_days_of_week = 2131493024;
    public static final int mtrl_calendar_horizontal = 2131493025;
    public static final int mtrl_calendar_month = 2131493026;
    public static final int mtrl_calendar_month_labeled = 2131493027;
    public static final int mtrl_calendar_month_navigation = 2131493028;
    public static final int mtrl_calendar_months = 2131493029;
    public static final int mtrl_calendar_vertical = 2131493030;
    public static final int mtrl_calendar_year = 2131493031;
    public static final int mtrl_layout_snackbar = 2131493032;
    public static final int mtrl_layout_snackbar_include = 2131493033;
    public static final int mtrl_navigation_rail_item = 2131493034;
    public static final int mtrl_picker_actions = 2131493035;
    public static final int mtrl_picker_dialog = 2131493036;
    public static final int mtrl_picker_fullscreen = 2131493037;
    public static final int mtrl_picker_header_dialog = 2131493038;
    public static final int mtrl_picker_header_fullscreen = 2131493039;
    public static final int mtrl_picker_header_selection_text = 2131493040;
    public static final int mtrl_picker_header_title_text = 2131493041;
    public static final int mtrl_picker_header_toggle = 2131493042;
    public static final int mtrl_picker_text_input_date = 2131493043;
    public static final int mtrl_picker_text_input_date_range = 2131493044;
    public static final int my_routine_main_card_layout = 2131493045;
    public static final int my_routine_profile_layout = 2131493046;
    public static final int notification_action = 2131493047;
    public static final int notification_action_tombstone = 2131493048;
    public static final int notification_template_custom_big = 2131493049;
    public static final int notification_template_icon_group = 2131493050;
    public static final int notification_template_part_chronometer = 2131493051;
    public static final int notification_template_part_time = 2131493052;
    public static final int ongoing_noti_config_switch_layout = 2131493053;
    public static final int permission_list_item = 2131493054;
    public static final int permission_one_button_confirm_layout = 2131493055;
    public static final int permission_popup = 2131493056;
    public static final int permission_two_button_layout = 2131493057;
    public static final int place_autocomplete_fragment = 2131493058;
    public static final int place_autocomplete_item_powered_by_google = 2131493059;
    public static final int place_autocomplete_item_prediction = 2131493060;
    public static final int place_autocomplete_progress = 2131493061;
    /**
     * Names are read exactly as written. A lookup by string, for example through Class.getField,
     * must use this exact spelling, since the compiler checks only direct field references.
     */
    public static final int preaload_condition_battery_plugged_setting_main = 2131493062;
    public static final int preference = 2131493063;
    public static final int preference_category_material = 2131493064;
    public static final int preference_dialog_edittext = 2131493065;
    public static final int preference_dropdown_material = 2131493066;
    public static final int preference_information = 2131493067;
    public static final int preference_information_material = 2131493068;
    public static final int preference_list_fragment = 2131493069;
    public static final int preference_material = 2131493070;
    public static final int preference_widget_checkbox = 2131493071;
    public static final int preference_widget_seekbar_material = 2131493072;
    public static final int preload_action_select_app_item = 2131493073;
    public static final int preload_alarm_repeat_button = 2131493074;
    public static final int preload_battery_level_configuration_layout = 2131493075;
    public static final int preload_welnetix_quick_command_card_layout = 2131493076;
    public static final int preload_welnetix_quick_command_configuration_activity = 2131493077;
    public static final int preload_bluetooth_select_setting_main = 2131493078;
    public static final int preload_condition_contact_settings = 2131493079;
    /**
     * Step of two from 2131493079 above. From this field through
     * preload_select_paired_bluetooth_configuration_layout, the 27 values run consecutively from
     * 2131493081 to 2131493107.
     */
    public static final int preload_device_control_detail = 2131493081;
    public static final int preload_device_control_detail_item = 2131493082;
    public static final int preload_device_control_detail_title = 2131493083;
    public static final int preload_device_control_item = 2131493084;
    public static final int preload_device_control_location = 2131493085;
    public static final int preload_device_control_setting_main = 2131493086;
    public static final int preload_device_control_title = 2131493087;
    public static final int preload_device_control_type_dialog = 2131493088;
    public static final int preload_homescreen_group_widget_empty_layout_portrait = 2131493089;
    public static final int preload_homescreen_group_widget_item_layout = 2131493090;
    public static final int preload_homescreen_group_widget_item_layout_land = 2131493091;
    public static final int preload_homescreen_group_widget_item_layout_tablet = 2131493092;
    public static final int preload_homescreen_group_widget_layout = 2131493093;
    public static final int preload_homescreen_widget_empty_layout_landscape = 2131493094;
    public static final int preload_homescreen_widget_empty_layout_portrait = 2131493095;
    public static final int preload_homescreen_widget_empty_layout_tablet_landscape = 2131493096;
    public static final int preload_homescreen_widget_empty_layout_tablet_portrait = 2131493097;
    public static final int preload_homescreen_widget_layout = 2131493098;
    public static final int preload_homescreen_widget_layout_land = 2131493099;
    public static final int preload_homescreen_widget_layout_tablet = 2131493100;
    public static final int preload_homescreen_widget_layout_tablet_land = 2131493101;
    public static final int preload_hw_key_event_select_item = 2131493102;
    public static final int preload_launch_app_title = 2131493103;
    public static final int preload_nfc_tagged_main = 2131493104;
    public static final int preload_paired_bluetooth_item = 2131493105;
    public static final int preload_rotation_select_setting_main = 2131493106;
    public static final int preload_select_paired_bluetooth_configuration_layout = 2131493107;
    /**
     * Step of four from 2131493107 above, and the next field steps by three, from 2131493111 to
     * 2131493114.
     */
    public static final int preload_specific_bluetooth_configuration_layout = 2131493111;
    public static final int preload_url_setting_main = 2131493114;
    /**
     * From this field through tw_simple_list_item_footer, the 197 values run without a break from
     * 2131493115 to 2131493311. Only within that stretch does value minus 2131493115 equal the
     * position in the stretch; for example, this field is at 0 and the next at 1.
     */
    public static final int preload_volumecontrol_configuration_row_item = 2131493115;
    public static final int preload_wifi_rssi_condition_item_layout = 2131493116;
    public static final int preload_wifi_rssi_configuration_layout = 2131493117;
    public static final int preload_wifi_select_setting_main = 2131493118;
    public static final int primary_on_off_switch_layout = 2131493119;
    public static final int provide_location_dialog_layout = 2131493120;
    public static final int provide_location_dialog_list_item = 2131493121;
    public static final int quick_tutorial_edit_fragment = 2131493122;
    public static final int quick_tutorial_expandable_list_child = 2131493123;
    public static final int quick_tutorial_expandable_list_child_app_title = 2131493124;
    public static final int quick_tutorial_expandable_list_child_condition = 2131493125;
    public static final int quick_tutorial_expandable_list_child_item = 2131493126;
    public static final int quick_tutorial_expandable_list_child_radio = 2131493127;
    public static final int quick_tutorial_expandable_list_header = 2131493128;
    public static final int quick_tutorial_intro = 2131493129;
    public static final int quick_tutorial_item = 2131493130;
    public static final int quick_tutorial_setting_main = 2131493131;
    public static final int routine_about_page = 2131493132;
    public static final int routine_about_page_app_info_layout = 2131493133;
    public static final int routine_about_page_web_link_buttons_layout = 2131493134;
    public static final int routine_add_view_pager_card_layout = 2131493135;
    public static final int routine_add_view_pager_item_layout = 2131493136;
    public static final int routine_cancel_save_button_actionbar_layout = 2131493137;
    public static final int routine_container = 2131493138;
    public static final int routine_create_title_icon_gridview_item = 2131493139;
    public static final int routine_dashboard_expandable_listview_child_layout = 2131493140;
    public static final int routine_dashboard_expandable_listview_parent_layout = 2131493141;
    public static final int routine_dashboard_recommend_action_list_item_layout = 2131493142;
    public static final int routine_delete_item_layout = 2131493143;
    public static final int routine_detail_card_layout = 2131493144;
    public static final int routine_detail_card_widget_layout = 2131493145;
    public static final int routine_edge_help_layout = 2131493146;
    public static final int routine_edge_item_view = 2131493147;
    public static final int routine_edge_layout = 2131493148;
    public static final int routine_history_list_item = 2131493149;
    public static final int routine_history_page_layout = 2131493150;
    public static final int routine_homescreen_group_widget_setting_layout = 2131493151;
    public static final int routine_homescreen_widget_setting_layout = 2131493152;
    public static final int routine_icon_bg_color_list_item = 2131493153;
    public static final int routine_icon_list_item = 2131493154;
    public static final int routine_interim_page_layout = 2131493155;
    public static final int routine_list_dialog_layout = 2131493156;
    public static final int routine_log_printer_service_layout = 2131493157;
    public static final int routine_main_search_layout = 2131493158;
    public static final int routine_plugin_install_noti_layout = 2131493159;
    public static final int routine_radio_group_dialog_layout = 2131493160;
    public static final int routine_recommend_preset_recycler_view = 2131493161;
    public static final int routine_recommend_quick_tutorial_layout = 2131493162;
    public static final int routine_recommend_suggestion_layout = 2131493163;
    public static final int routine_setting_activity = 2131493164;
    public static final int routine_setting_tab_main = 2131493165;
    public static final int routine_settings_appwidget_card_layout = 2131493166;
    public static final int routine_settings_detail_activity = 2131493167;
    public static final int routine_settings_detail_more_setting_activity = 2131493168;
    public static final int routine_settings_history_activity = 2131493169;
    public static final int routine_settings_history_item = 2131493170;
    public static final int routine_settings_history_last_description = 2131493171;
    public static final int routine_settings_history_subheader = 2131493172;
    public static final int routine_settings_main_activity = 2131493173;
    public static final int routine_settings_main_fragment = 2131493174;
    public static final int routine_settings_main_header = 2131493175;
    public static final int routine_settings_main_popup_window_layout = 2131493176;
    public static final int routine_settings_menu_appwidget_activity = 2131493177;
    public static final int routine_settings_menu_settings_activity = 2131493178;
    public static final int routine_settings_menu_settings_item_layout = 2131493179;
    public static final int routine_settings_open_source_license = 2131493180;
    public static final int routine_settings_permission_activity = 2131493181;
    public static final int routine_settings_permission_china_activity = 2131493182;
    public static final int routine_settings_preset_layout = 2131493183;
    public static final int routine_settings_privacy_policy = 2131493184;
    public static final int routine_settings_recommend_card_layout = 2131493185;
    public static final int routine_settings_recommend_category_expandable_group_layout = 2131493186;
    public static final int routine_settings_recommend_category_list_fragment = 2131493187;
    public static final int routine_settings_recommend_category_list_layout = 2131493188;
    public static final int routine_settings_recommend_expandable_child_layout = 2131493189;
    public static final int routine_settings_recommend_expandable_group_layout = 2131493190;
    public static final int routine_settings_recommend_expandable_tail_layout = 2131493191;
    public static final int routine_settings_recommend_suggestion_icon_layout = 2131493192;
    public static final int routine_settings_recover_action_list = 2131493193;
    public static final int routine_settings_search_history_footer = 2131493194;
    public static final int routine_settings_search_history_layout = 2131493195;
    public static final int routine_settings_search_recommend_item_layout = 2131493196;
    public static final int routine_settings_tips_activity = 2131493197;
    public static final int routine_settings_tips_page = 2131493198;
    public static final int routine_tile_detail_view = 2131493199;
    public static final int routine_tip_card_layout = 2131493200;
    public static final int routine_tip_card_list = 2131493201;
    public static final int search_progress = 2131493202;
    public static final int sec_more_button = 2131493203;
    public static final int sec_query_chip_layout = 2131493204;
    public static final int select_all_list_item = 2131493205;
    /**
     * Renaming any field breaks every source reference at compile time. Classes compiled earlier
     * keep running with their copied number, because reading a constant field performs no field
     * lookup at run time.
     */
    public static final int sesl_action_bar_title_item = 2131493206;
    public static final int sesl_action_menu_item_badge = 2131493207;
    public static final int sesl_action_menu_item_layout = 2131493208;
    public static final int sesl_action_menu_layout = 2131493209;
    public static final int sesl_action_mode_bar = 2131493210;
    public static final int sesl_action_mode_close_item = 2131493211;
    public static final int sesl_alert_dialog = 2131493212;
    public static final int sesl_alert_dialog_button_bar = 2131493213;
    public static final int sesl_alert_dialog_progress = 2131493214;
    public static final int sesl_bottom_navigation_badge_layout = 2131493215;
    public static final int sesl_bottom_navigation_item = 2131493216;
    public static final int sesl_bottom_navigation_item_text = 2131493217;
    public static final int sesl_cascading_menu_item_layout = 2131493218;
    public static final int sesl_custom_toast_layout = 2131493219;
    /**
     * Because every value is distinct, a map from value to name built by reflecting over these
     * fields ends with 439 entries and nothing overwritten. A smaller count would mean that two
     * fields now share a number.
     */
    public static final int sesl_date_picker = 2131493220;
    public static final int sesl_date_picker_dialog = 2131493221;
    public static final int sesl_date_picker_legacy = 2131493222;
    public static final int sesl_date_picker_spinner = 2131493223;
    public static final int sesl_dialog_title = 2131493224;
    public static final int sesl_layout_tab_icon = 2131493225;
    public static final int sesl_layout_tab_sub_text = 2131493226;
    public static final int sesl_layout_tab_text = 2131493227;
    public static final int sesl_list_menu_item_badge = 2131493228;
    public static final int sesl_list_menu_item_checkbox = 2131493229;
    public static final int sesl_list_menu_item_layout = 2131493230;
    public static final int sesl_list_menu_item_radio = 2131493231;
    public static final int sesl_material_action_mode_view_stub = 2131493232;
    public static final int sesl_navigation_bar_badge_layout = 2131493233;
    public static final int sesl_number_picker_spinner = 2131493234;
    public static final int sesl_popup_menu_header_item_layout = 2131493235;
    public static final int sesl_popup_menu_item_layout = 2131493236;
    public static final int sesl_popup_sub_menu_item_layout = 2131493237;
    public static final int sesl_preference = 2131493238;
    public static final int sesl_preference_category = 2131493239;
    public static final int sesl_preference_category_empty = 2131493240;
    public static final int sesl_preference_dialog_edittext = 2131493241;
    public static final int sesl_preference_dialog_seekbar = 2131493242;
    public static final int sesl_preference_dropdown = 2131493243;
    public static final int sesl_preference_recyclerview = 2131493244;
    public static final int sesl_preference_switch_large = 2131493245;
    public static final int sesl_preference_widget_checkbox = 2131493246;
    public static final int sesl_preference_widget_seekbar = 2131493247;
    public static final int sesl_preference_widget_switch = 2131493248;
    public static final int sesl_progress_dialog = 2131493249;
    public static final int sesl_progress_dialog_circle = 2131493250;
    public static final int sesl_screen_content_include = 2131493251;
    public static final int sesl_screen_simple = 2131493252;
    public static final int sesl_screen_simple_overlay_action_mode = 2131493253;
    public static final int sesl_screen_toolbar = 2131493254;
    public static final int sesl_search_dropdown_item_icons_2line = 2131493255;
    public static final int sesl_search_view = 2131493256;
    public static final int sesl_select_dialog = 2131493257;
    public static final int sesl_select_dialog_item = 2131493258;
    public static final int sesl_select_dialog_multichoice = 2131493259;
    public static final int sesl_select_dialog_singlechoice = 2131493260;
    public static final int sesl_spinning_date_picker = 2131493261;
    public static final int sesl_spinning_date_picker_calendar = 2131493262;
    public static final int sesl_spinning_date_picker_legacy = 2131493263;
    public static final int sesl_spinning_date_picker_legacy_multipane = 2131493264;
    public static final int sesl_spinning_date_picker_legacy_phone = 2131493265;
    public static final int sesl_spinning_date_picker_multipane = 2131493266;
    public static final int sesl_spinning_date_picker_phone = 2131493267;
    public static final int sesl_spinning_date_picker_spinner = 2131493268;
    public static final int sesl_spinning_datepicker_time_picker_spinner = 2131493269;
    public static final int sesl_spinning_datepicker_time_picker_spinner_multipane = 2131493270;
    public static final int sesl_spinning_datepicker_time_picker_spinner_phone = 2131493271;
    public static final int sesl_switch_preference_screen = 2131493272;
    public static final int sesl_switch_preference_screen_large = 2131493273;
    public static final int sesl_switch_preference_screen_widget_divider = 2131493274;
    public static final int sesl_switchbar = 2131493275;
    public static final int sesl_tabs_main_tab_layout = 2131493276;
    public static final int sesl_tabs_sub_tab_layout = 2131493277;
    public static final int sesl_time_picker_spinner = 2131493278;
    public static final int sesl_time_picker_spinner_dialog = 2131493279;
    public static final int sesl_tooltip = 2131493280;
    public static final int sesl_transient_notification = 2131493281;
    public static final int set_routine_name_dialog = 2131493282;
    public static final int settings_detail_activity = 2131493283;
    public static final int settings_detail_fragment = 2131493284;
    public static final int settings_list_group_header_layout = 2131493285;
    public static final int share_consent = 2131493286;
    public static final int spotify_category_list_item = 2131493287;
    public static final int spotify_playlist_action_configure_activity = 2131493288;
    public static final int sub_header_layout = 2131493289;
    public static final int support_simple_spinner_dropdown_item = 2131493290;
    public static final int test_action_chip = 2131493291;
    public static final int test_activity_contents = 2131493292;
    public static final int test_chip_zero_corner_radius = 2131493293;
    public static final int test_design_checkbox = 2131493294;
    public static final int test_design_radiobutton = 2131493295;
    public static final int test_navigation_bar_item_layout = 2131493296;
    public static final int test_reflow_chipgroup = 2131493297;
    public static final int test_toolbar = 2131493298;
    public static final int test_toolbar_custom_background = 2131493299;
    public static final int test_toolbar_elevation = 2131493300;
    public static final int test_toolbar_surface = 2131493301;
    public static final int text_list_item_view = 2131493302;
    public static final int text_view_with_line_height_from_appearance = 2131493303;
    public static final int text_view_with_line_height_from_layout = 2131493304;
    public static final int text_view_with_line_height_from_style = 2131493305;
    public static final int text_view_with_theme_line_height = 2131493306;
    public static final int text_view_without_line_height = 2131493307;
    public static final int trigger_impl_item_layout = 2131493308;
    public static final int trigger_list_item_layout = 2131493309;
    public static final int trigger_setting_activity = 2131493310;
    public static final int tw_simple_list_item_footer = 2131493311;
    /**
     * Step of two from 2131493311, which ends the long unbroken run. Offsets measured inside that
     * run do not carry past this field.
     */
    public static final int viewholder_add_item = 2131493313;
    public static final int viewholder_add_item_category = 2131493314;
    public static final int viewholder_add_item_category_item = 2131493315;
    public static final int viewholder_add_item_face_widget = 2131493316;
    public static final int viewholder_add_search_history = 2131493317;
    public static final int viewholder_add_suggested_action = 2131493318;
    public static final int viewholder_add_title = 2131493319;
    public static final int viewholder_choose_facewidget_manual_routine_item = 2131493320;
    public static final int viewholder_debug_mode_build_config = 2131493321;
    public static final int viewholder_debug_mode_feature = 2131493322;
    public static final int viewholder_debug_mode_feature_command = 2131493323;
    public static final int viewholder_detail_item_action = 2131493324;
    public static final int viewholder_detail_item_condition = 2131493325;
    public static final int viewholder_detail_item_profile = 2131493326;
    public static final int viewholder_detail_item_recovery_action = 2131493327;
    public static final int viewholder_detail_item_recovery_title = 2131493328;
    public static final int viewholder_detail_item_title = 2131493329;
    public static final int viewholder_fake_condition_item = 2131493330;
    public static final int viewholder_fake_context_item = 2131493331;
    public static final int viewholder_group_widget_config_add_item = 2131493332;
    public static final int viewholder_group_widget_config_item = 2131493333;
    public static final int viewholder_group_widget_select_routine_item = 2131493334;
    /**
     * Step of three from 2131493334 above. Steps of two and three recur through the remaining
     * fields.
     */
    public static final int viewholder_routine_editor_item_add_card = 2131493337;
    public static final int viewholder_routine_editor_item_card = 2131493338;
    public static final int viewholder_routine_editor_item_title = 2131493339;
    public static final int viewholder_routine_editor_recovery_card = 2131493340;
    /**
     * Step of two from 2131493340 above, and the next two fields then take 2131493343 and
     * 2131493344.
     */
    public static final int viewholder_show_action_list_editor_item_add_button = 2131493342;
    public static final int viewholder_show_action_list_editor_item_description_image = 2131493343;
    public static final int viewholder_show_face_widget_item = 2131493344;
    /**
     * Step of three from 2131493344, and the field after it steps by three again, to 2131493350.
     */
    public static final int viewholder_time_condition_debug_item = 2131493347;
    public static final int widget_preview_list_folder_item = 2131493350;
    public static final int widget_preview_list_item = 2131493351;
    /**
     * Largest and last value, 2131493352. The table holds 439 fields spread over the 489 integers
     * from 2131492864 up to this one, so 50 numbers in that span match no field here, and a
     * reverse lookup on one of them finds nothing.
     */
    public static final int wifi_select_list_item = 2131493352;


}
