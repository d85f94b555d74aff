/*
 * Gives each layout a fixed int identifier under a readable field name, so other code can pass a
 * layout by name instead of by raw number. The class has no methods and no mutable state: every
 * member is a public static final int that callers read directly, and no call order applies. All
 * 334 values share the upper 16 bits 0x7f0c, and their lower 16 bits rise strictly from the first
 * field to the last, so no two fields hold the same value. The lower parts skip numbers in many
 * places, so an id can only be reached through its field name, never computed from a neighbouring
 * one.
 */
package app.resources.layout;

/**
 * Being final, the class cannot be subclassed, so no subclass can add or hide constants under this
 * name; every member is static, so callers write LayoutIds.fieldName and never need an instance.
 */
public final class LayoutIds {

    /**
     * Each field is initialized with a constant expression, which makes it a constant variable in
     * Java: javac copies the literal into every class that reads it, and the field can serve as a
     * switch case label. A changed value therefore reaches other classes only when they are
     * recompiled too, not when this class alone is. This first value, 0x7f0c0000, is 2131492864 in
     * decimal; it stays below Integer.MAX_VALUE (2147483647), so it and every larger value here
     * remain positive ints.
     */
    public static final int abc_activity_chooser_view = 0x7f0c0000;
    public static final int abc_activity_chooser_view_list_item = 0x7f0c0001;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0c0002;
    public static final int abc_expanded_menu_layout = 0x7f0c0003;
    public static final int abc_list_menu_item_icon = 0x7f0c0004;
    public static final int action_aod_setting_main = 0x7f0c0005;
    public static final int action_font_size_setting_main = 0x7f0c0006;
    public static final int action_impl_item_layout = 0x7f0c0007;
    public static final int action_instant_session_setting_main = 0x7f0c0008;
    /**
     * The lower part jumps from 0x0008 on the previous field to 0x000a here, so 0x7f0c0009 has no
     * field in this class; adding 1 to the previous id does not give this one.
     */
    public static final int action_list_item_layout = 0x7f0c000a;
    public static final int action_motion_smoothness_and_screen_resolution_setting_main = 0x7f0c000b;
    public static final int action_motion_smoothness_setting_main = 0x7f0c000c;
    public static final int action_screen_layout_and_zoom_setting_main = 0x7f0c000d;
    public static final int action_screen_resolution_setting_main = 0x7f0c000e;
    public static final int action_screen_zoom_setting_main = 0x7f0c000f;
    public static final int action_setting_welnetix_text_command = 0x7f0c0010;
    /**
     * The list keeps its values in rising order rather than its names in alphabetical order: this
     * name would sort before the one above it, yet its value 0x0011 follows 0x0010. A new field is
     * placed by its number, not by its name.
     */
    public static final int action_setting_quick_decline_message = 0x7f0c0011;
    /**
     * From 0x0011 to 0x0029 the lower part skips 23 values, 0x0012 through 0x0028, none of which
     * belongs to a field here; a lookup that expects every number in a range to name a layout
     * would fail on these.
     */
    public static final int add_view_pager_item_header = 0x7f0c0029;
    public static final int add_view_twobutton_layout = 0x7f0c002a;
    public static final int alert_dim_additional_conditions = 0x7f0c002d;
    public static final int alert_non_harmonic_tag_dialog = 0x7f0c002e;
    /**
     * Values 0x002f, 0x0030 and 0x0031 are skipped before this field's 0x0032, and 0x002b and
     * 0x002c are skipped a few fields earlier.
     */
    public static final int app_permission_china_dialog = 0x7f0c0032;
    public static final int app_permission_dialog = 0x7f0c0033;
    /**
     * Nine lower values, 0x0034 through 0x003c, lie between the previous field's 0x0033 and this
     * field's 0x003d.
     */
    public static final int bluetooth_device_group_item = 0x7f0c003d;
    public static final int bluetooth_device_list_item = 0x7f0c003e;
    public static final int cancel_one_button_layout = 0x7f0c0040;
    public static final int car_act = 0x7f0c0041;
    public static final int chip_button = 0x7f0c0042;
    public static final int config_ui_list_item_with_image_text = 0x7f0c0043;
    public static final int configuration_brightness_control = 0x7f0c0044;
    public static final int configuration_media_volume_control = 0x7f0c0045;
    public static final int configuration_message_include_keyword = 0x7f0c0046;
    /**
     * The run breaks here, from 0x0046 to 0x0048; 0x0047 is skipped.
     */
    public static final int configuration_ringer_mode_control = 0x7f0c0048;
    public static final int configuration_volume_control = 0x7f0c0049;
    /**
     * Values 0x004a through 0x004d, four in all, are skipped before 0x004e.
     */
    public static final int custom_dialog = 0x7f0c004e;
    public static final int custom_single_choice_dialog_layout = 0x7f0c004f;
    public static final int dashboard_multi_routine_item_layout = 0x7f0c0050;
    public static final int data_connection_dialog = 0x7f0c0051;
    public static final int design_bottom_sheet_dialog = 0x7f0c0052;
    public static final int design_layout_snackbar = 0x7f0c0053;
    public static final int design_layout_snackbar_include = 0x7f0c0054;
    public static final int design_menu_item_action_area = 0x7f0c0055;
    public static final int design_navigation_item = 0x7f0c0056;
    public static final int design_navigation_item_header = 0x7f0c0057;
    public static final int design_navigation_item_separator = 0x7f0c0058;
    public static final int design_navigation_item_subheader = 0x7f0c0059;
    public static final int design_navigation_menu = 0x7f0c005a;
    public static final int design_navigation_menu_item = 0x7f0c005b;
    public static final int design_text_input_end_icon = 0x7f0c005c;
    public static final int design_text_input_start_icon = 0x7f0c005d;
    /**
     * After 0x005d the next value is 0x0062, so four numbers (0x005e to 0x0061) are skipped;
     * 0x0063 is skipped again before the next field's 0x0064.
     */
    public static final int dialog_toggle_template = 0x7f0c0062;
    public static final int done_cancel_two_button_layout = 0x7f0c0064;
    public static final int done_cancel_two_button_layout_with_divider = 0x7f0c0065;
    public static final int dummy_action_mode_close_item = 0x7f0c0066;
    public static final int edit_text_dialog = 0x7f0c0067;
    public static final int expand_button = 0x7f0c0069;
    public static final int facewidget_clear_view_cover = 0x7f0c006a;
    public static final int facewidget_side_cover_view = 0x7f0c006b;
    public static final int facewidget_small_view = 0x7f0c006c;
    public static final int facewidget_small_view_aod = 0x7f0c006d;
    /**
     * Three values, 0x006e to 0x0070, fall between the previous field and this one; 0x0074 and
     * 0x0076 to 0x0077 are skipped a few fields further on.
     */
    public static final int hard_key_setting = 0x7f0c0071;
    public static final int image_frame = 0x7f0c0072;
    public static final int image_selector_button_layout = 0x7f0c0073;
    public static final int key_list = 0x7f0c0075;
    public static final int layout_location_result_clear_btn = 0x7f0c0078;
    public static final int layout_location_result_item = 0x7f0c0079;
    public static final int layout_location_result_item_second_text = 0x7f0c007a;
    /**
     * Four values, 0x007b through 0x007e, are skipped before this field's 0x007f, which begins a
     * long unbroken stretch.
     */
    public static final int location_act = 0x7f0c007f;
    public static final int location_category_item_view = 0x7f0c0080;
    public static final int location_guide_popup_layout = 0x7f0c0081;
    public static final int location_improve_accuracy_view = 0x7f0c0082;
    public static final int location_list_frag = 0x7f0c0083;
    public static final int location_map_frag = 0x7f0c0084;
    public static final int location_search_input_bar = 0x7f0c0085;
    public static final int location_search_input_map_bar = 0x7f0c0086;
    public static final int lockscreen_shortcut_layout = 0x7f0c0087;
    public static final int material_chip_input_combo = 0x7f0c0088;
    public static final int material_clock_display = 0x7f0c0089;
    public static final int material_clock_display_divider = 0x7f0c008a;
    public static final int material_clock_period_toggle = 0x7f0c008b;
    public static final int material_clock_period_toggle_land = 0x7f0c008c;
    public static final int material_clockface_textview = 0x7f0c008d;
    public static final int material_clockface_view = 0x7f0c008e;
    public static final int material_radial_view_group = 0x7f0c008f;
    public static final int material_textinput_timepicker = 0x7f0c0090;
    public static final int material_time_chip = 0x7f0c0091;
    public static final int material_time_input = 0x7f0c0092;
    public static final int material_timepicker = 0x7f0c0093;
    public static final int material_timepicker_dialog = 0x7f0c0094;
    public static final int material_timepicker_textinput_display = 0x7f0c0095;
    public static final int message_contact_field = 0x7f0c0096;
    public static final int message_edit_field = 0x7f0c0097;
    /**
     * From here through mtrl_picker_text_input_date_range, 29 fields hold the consecutive values
     * 0x0098 to 0x00b4, so inside this run each value is exactly one above the previous one.
     * Example: mtrl_calendar_day is 0x009e and mtrl_calendar_day_of_week is 0x009f. The step of
     * one holds only inside the run; across its ends it does not.
     */
    public static final int mtrl_alert_dialog = 0x7f0c0098;
    public static final int mtrl_alert_dialog_actions = 0x7f0c0099;
    public static final int mtrl_alert_dialog_title = 0x7f0c009a;
    public static final int mtrl_alert_select_dialog_item = 0x7f0c009b;
    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c009c;
    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c009d;
    public static final int mtrl_calendar_day = 0x7f0c009e;
    public static final int mtrl_calendar_day_of_week = 0x7f0c009f;
    public static final int mtrl_calendar_days_of_week = 0x7f0c00a0;
    public static final int mtrl_calendar_horizontal = 0x7f0c00a1;
    public static final int mtrl_calendar_month = 0x7f0c00a2;
    public static final int mtrl_calendar_month_labeled = 0x7f0c00a3;
    public static final int mtrl_calendar_month_navigation = 0x7f0c00a4;
    public static final int mtrl_calendar_months = 0x7f0c00a5;
    public static final int mtrl_calendar_vertical = 0x7f0c00a6;
    public static final int mtrl_calendar_year = 0x7f0c00a7;
    public static final int mtrl_layout_snackbar = 0x7f0c00a8;
    public static final int mtrl_layout_snackbar_include = 0x7f0c00a9;
    public static final int mtrl_navigation_rail_item = 0x7f0c00aa;
    public static final int mtrl_picker_actions = 0x7f0c00ab;
    public static final int mtrl_picker_dialog = 0x7f0c00ac;
    public static final int mtrl_picker_fullscreen = 0x7f0c00ad;
    public static final int mtrl_picker_header_dialog = 0x7f0c00ae;
    public static final int mtrl_picker_header_fullscreen = 0x7f0c00af;
    public static final int mtrl_picker_header_selection_text = 0x7f0c00b0;
    public static final int mtrl_picker_header_title_text = 0x7f0c00b1;
    public static final int mtrl_picker_header_toggle = 0x7f0c00b2;
    public static final int mtrl_picker_text_input_date = 0x7f0c00b3;
    public static final int mtrl_picker_text_input_date_range = 0x7f0c00b4;
    /**
     * The run above ends at 0x00b4 and this field takes 0x00b6, skipping 0x00b5.
     */
    public static final int my_routine_profile_layout = 0x7f0c00b6;
    public static final int notification_action = 0x7f0c00b7;
    public static final int notification_action_tombstone = 0x7f0c00b8;
    public static final int notification_template_custom_big = 0x7f0c00b9;
    public static final int notification_template_icon_group = 0x7f0c00ba;
    public static final int notification_template_part_chronometer = 0x7f0c00bb;
    public static final int notification_template_part_time = 0x7f0c00bc;
    public static final int ongoing_noti_config_switch_layout = 0x7f0c00bd;
    public static final int permission_list_item = 0x7f0c00be;
    public static final int permission_one_button_confirm_layout = 0x7f0c00bf;
    public static final int permission_popup = 0x7f0c00c0;
    public static final int permission_two_button_layout = 0x7f0c00c1;
    public static final int place_autocomplete_fragment = 0x7f0c00c2;
    public static final int place_autocomplete_item_powered_by_google = 0x7f0c00c3;
    public static final int place_autocomplete_item_prediction = 0x7f0c00c4;
    public static final int place_autocomplete_progress = 0x7f0c00c5;
    public static final int preaload_condition_battery_plugged_setting_main = 0x7f0c00c6;
    public static final int preference = 0x7f0c00c7;
    public static final int preference_category_material = 0x7f0c00c8;
    public static final int preference_dialog_edittext = 0x7f0c00c9;
    public static final int preference_dropdown_material = 0x7f0c00ca;
    public static final int preference_information = 0x7f0c00cb;
    public static final int preference_information_material = 0x7f0c00cc;
    public static final int preference_list_fragment = 0x7f0c00cd;
    public static final int preference_material = 0x7f0c00ce;
    public static final int preference_widget_checkbox = 0x7f0c00cf;
    public static final int preference_widget_seekbar_material = 0x7f0c00d0;
    public static final int preload_action_select_app_item = 0x7f0c00d1;
    public static final int preload_alarm_repeat_button = 0x7f0c00d2;
    public static final int preload_battery_level_configuration_layout = 0x7f0c00d3;
    public static final int preload_welnetix_quick_command_card_layout = 0x7f0c00d4;
    public static final int preload_welnetix_quick_command_configuration_activity = 0x7f0c00d5;
    public static final int preload_bluetooth_select_setting_main = 0x7f0c00d6;
    public static final int preload_condition_contact_settings = 0x7f0c00d7;
    /**
     * 0x00d8 is skipped between the previous field's 0x00d7 and this one's 0x00d9.
     */
    public static final int preload_device_control_detail = 0x7f0c00d9;
    public static final int preload_device_control_detail_item = 0x7f0c00da;
    public static final int preload_device_control_detail_title = 0x7f0c00db;
    public static final int preload_device_control_item = 0x7f0c00dc;
    public static final int preload_device_control_location = 0x7f0c00dd;
    public static final int preload_device_control_setting_main = 0x7f0c00de;
    public static final int preload_device_control_title = 0x7f0c00df;
    public static final int preload_device_control_type_dialog = 0x7f0c00e0;
    public static final int preload_homescreen_group_widget_empty_layout_portrait = 0x7f0c00e1;
    public static final int preload_homescreen_group_widget_item_layout = 0x7f0c00e2;
    public static final int preload_homescreen_group_widget_item_layout_land = 0x7f0c00e3;
    public static final int preload_homescreen_group_widget_item_layout_tablet = 0x7f0c00e4;
    public static final int preload_homescreen_group_widget_layout = 0x7f0c00e5;
    public static final int preload_homescreen_widget_empty_layout_landscape = 0x7f0c00e6;
    public static final int preload_homescreen_widget_empty_layout_portrait = 0x7f0c00e7;
    public static final int preload_homescreen_widget_empty_layout_tablet_landscape = 0x7f0c00e8;
    public static final int preload_homescreen_widget_empty_layout_tablet_portrait = 0x7f0c00e9;
    public static final int preload_homescreen_widget_layout = 0x7f0c00ea;
    public static final int preload_homescreen_widget_layout_land = 0x7f0c00eb;
    public static final int preload_homescreen_widget_layout_tablet = 0x7f0c00ec;
    public static final int preload_homescreen_widget_layout_tablet_land = 0x7f0c00ed;
    public static final int preload_hw_key_event_select_item = 0x7f0c00ee;
    public static final int preload_launch_app_title = 0x7f0c00ef;
    public static final int preload_nfc_tagged_main = 0x7f0c00f0;
    public static final int preload_paired_bluetooth_item = 0x7f0c00f1;
    public static final int preload_rotation_select_setting_main = 0x7f0c00f2;
    public static final int preload_select_paired_bluetooth_configuration_layout = 0x7f0c00f3;
    /**
     * Three values, 0x00f4 through 0x00f6, are skipped before this field's 0x00f7.
     */
    public static final int preload_specific_bluetooth_configuration_layout = 0x7f0c00f7;
    /**
     * Two more values, 0x00f8 and 0x00f9, are skipped before this field's 0x00fa.
     */
    public static final int preload_url_setting_main = 0x7f0c00fa;
    public static final int preload_volumecontrol_configuration_row_item = 0x7f0c00fb;
    public static final int preload_wifi_rssi_condition_item_layout = 0x7f0c00fc;
    public static final int preload_wifi_rssi_configuration_layout = 0x7f0c00fd;
    public static final int preload_wifi_select_setting_main = 0x7f0c00fe;
    public static final int primary_on_off_switch_layout = 0x7f0c00ff;
    public static final int provide_location_dialog_layout = 0x7f0c0100;
    public static final int provide_location_dialog_list_item = 0x7f0c0101;
    /**
     * Ten lower values, 0x0102 through 0x010b, lie between the previous field's 0x0101 and this
     * field's 0x010c; none of them names a layout in this class.
     */
    public static final int routine_about_page = 0x7f0c010c;
    public static final int routine_about_page_app_info_layout = 0x7f0c010d;
    public static final int routine_about_page_web_link_buttons_layout = 0x7f0c010e;
    public static final int routine_add_view_pager_card_layout = 0x7f0c010f;
    public static final int routine_add_view_pager_item_layout = 0x7f0c0110;
    public static final int routine_cancel_save_button_actionbar_layout = 0x7f0c0111;
    public static final int routine_container = 0x7f0c0112;
    public static final int routine_create_title_icon_gridview_item = 0x7f0c0113;
    public static final int routine_dashboard_expandable_listview_child_layout = 0x7f0c0114;
    public static final int routine_dashboard_expandable_listview_parent_layout = 0x7f0c0115;
    public static final int routine_dashboard_recommend_action_list_item_layout = 0x7f0c0116;
    public static final int routine_delete_item_layout = 0x7f0c0117;
    public static final int routine_detail_card_layout = 0x7f0c0118;
    public static final int routine_detail_card_widget_layout = 0x7f0c0119;
    public static final int routine_edge_help_layout = 0x7f0c011a;
    public static final int routine_edge_item_view = 0x7f0c011b;
    public static final int routine_edge_layout = 0x7f0c011c;
    public static final int routine_history_list_item = 0x7f0c011d;
    public static final int routine_history_page_layout = 0x7f0c011e;
    /**
     * 0x011f and 0x0120 are skipped between the previous field's 0x011e and this one's 0x0121.
     */
    public static final int routine_icon_bg_color_list_item = 0x7f0c0121;
    public static final int routine_icon_list_item = 0x7f0c0122;
    public static final int routine_interim_page_layout = 0x7f0c0123;
    public static final int routine_list_dialog_layout = 0x7f0c0124;
    /**
     * 0x0125 is skipped here, between 0x0124 and 0x0126.
     */
    public static final int routine_main_search_layout = 0x7f0c0126;
    public static final int routine_plugin_install_noti_layout = 0x7f0c0127;
    public static final int routine_radio_group_dialog_layout = 0x7f0c0128;
    /**
     * Three values, 0x0129 through 0x012b, are skipped before this field's 0x012c, and the next
     * field skips 0x012d to take 0x012e.
     */
    public static final int routine_setting_activity = 0x7f0c012c;
    public static final int routine_settings_appwidget_card_layout = 0x7f0c012e;
    public static final int routine_settings_detail_activity = 0x7f0c012f;
    public static final int routine_settings_detail_more_setting_activity = 0x7f0c0130;
    public static final int routine_settings_history_activity = 0x7f0c0131;
    /**
     * Three values, 0x0132 to 0x0134, are skipped before 0x0135; 0x013a and 0x013f are each
     * skipped within the next few fields.
     */
    public static final int routine_settings_main_activity = 0x7f0c0135;
    public static final int routine_settings_main_fragment = 0x7f0c0136;
    public static final int routine_settings_main_header = 0x7f0c0137;
    public static final int routine_settings_main_popup_window_layout = 0x7f0c0138;
    public static final int routine_settings_menu_appwidget_activity = 0x7f0c0139;
    public static final int routine_settings_menu_settings_item_layout = 0x7f0c013b;
    public static final int routine_settings_open_source_license = 0x7f0c013c;
    public static final int routine_settings_permission_activity = 0x7f0c013d;
    public static final int routine_settings_permission_china_activity = 0x7f0c013e;
    public static final int routine_settings_privacy_policy = 0x7f0c0140;
    public static final int routine_settings_recommend_card_layout = 0x7f0c0141;
    public static final int routine_settings_recommend_category_expandable_group_layout = 0x7f0c0142;
    /**
     * Five values, 0x0143 through 0x0147, are skipped between the previous field's 0x0142 and this
     * one's 0x0148.
     */
    public static final int routine_settings_recommend_suggestion_icon_layout = 0x7f0c0148;
    public static final int routine_settings_recover_action_list = 0x7f0c0149;
    public static final int routine_settings_search_history_footer = 0x7f0c014a;
    public static final int routine_settings_search_history_layout = 0x7f0c014b;
    public static final int routine_settings_search_recommend_item_layout = 0x7f0c014c;
    public static final int routine_settings_tips_activity = 0x7f0c014d;
    public static final int routine_settings_tips_page = 0x7f0c014e;
    public static final int routine_tile_detail_view = 0x7f0c014f;
    public static final int routine_tip_card_layout = 0x7f0c0150;
    /**
     * 0x0151 is skipped before 0x0152. From this field through sesl_cascading_menu_item_layout, 17
     * fields then hold the consecutive values 0x0152 to 0x0162.
     */
    public static final int search_progress = 0x7f0c0152;
    public static final int sec_more_button = 0x7f0c0153;
    public static final int sec_query_chip_layout = 0x7f0c0154;
    public static final int select_all_list_item = 0x7f0c0155;
    public static final int sesl_action_bar_title_item = 0x7f0c0156;
    public static final int sesl_action_menu_item_badge = 0x7f0c0157;
    public static final int sesl_action_menu_item_layout = 0x7f0c0158;
    public static final int sesl_action_menu_layout = 0x7f0c0159;
    public static final int sesl_action_mode_bar = 0x7f0c015a;
    public static final int sesl_action_mode_close_item = 0x7f0c015b;
    public static final int sesl_alert_dialog = 0x7f0c015c;
    public static final int sesl_alert_dialog_button_bar = 0x7f0c015d;
    public static final int sesl_alert_dialog_progress = 0x7f0c015e;
    public static final int sesl_bottom_navigation_badge_layout = 0x7f0c015f;
    public static final int sesl_bottom_navigation_item = 0x7f0c0160;
    public static final int sesl_bottom_navigation_item_text = 0x7f0c0161;
    public static final int sesl_cascading_menu_item_layout = 0x7f0c0162;
    /**
     * Five values, 0x0163 through 0x0167, are skipped before this field's 0x0168.
     */
    public static final int sesl_dialog_title = 0x7f0c0168;
    public static final int sesl_layout_tab_icon = 0x7f0c0169;
    public static final int sesl_layout_tab_sub_text = 0x7f0c016a;
    public static final int sesl_layout_tab_text = 0x7f0c016b;
    public static final int sesl_list_menu_item_badge = 0x7f0c016c;
    public static final int sesl_list_menu_item_checkbox = 0x7f0c016d;
    public static final int sesl_list_menu_item_layout = 0x7f0c016e;
    public static final int sesl_list_menu_item_radio = 0x7f0c016f;
    public static final int sesl_material_action_mode_view_stub = 0x7f0c0170;
    public static final int sesl_navigation_bar_badge_layout = 0x7f0c0171;
    /**
     * 0x0172 is skipped between the previous field's 0x0171 and this one's 0x0173.
     */
    public static final int sesl_popup_menu_header_item_layout = 0x7f0c0173;
    public static final int sesl_popup_menu_item_layout = 0x7f0c0174;
    public static final int sesl_popup_sub_menu_item_layout = 0x7f0c0175;
    public static final int sesl_preference = 0x7f0c0176;
    public static final int sesl_preference_category = 0x7f0c0177;
    public static final int sesl_preference_category_empty = 0x7f0c0178;
    public static final int sesl_preference_dialog_edittext = 0x7f0c0179;
    public static final int sesl_preference_dialog_seekbar = 0x7f0c017a;
    public static final int sesl_preference_dropdown = 0x7f0c017b;
    public static final int sesl_preference_recyclerview = 0x7f0c017c;
    public static final int sesl_preference_switch_large = 0x7f0c017d;
    public static final int sesl_preference_widget_checkbox = 0x7f0c017e;
    public static final int sesl_preference_widget_seekbar = 0x7f0c017f;
    public static final int sesl_preference_widget_switch = 0x7f0c0180;
    public static final int sesl_progress_dialog = 0x7f0c0181;
    public static final int sesl_progress_dialog_circle = 0x7f0c0182;
    public static final int sesl_screen_content_include = 0x7f0c0183;
    public static final int sesl_screen_simple = 0x7f0c0184;
    public static final int sesl_screen_simple_overlay_action_mode = 0x7f0c0185;
    public static final int sesl_screen_toolbar = 0x7f0c0186;
    public static final int sesl_search_dropdown_item_icons_2line = 0x7f0c0187;
    public static final int sesl_search_view = 0x7f0c0188;
    public static final int sesl_select_dialog = 0x7f0c0189;
    public static final int sesl_select_dialog_item = 0x7f0c018a;
    public static final int sesl_select_dialog_multichoice = 0x7f0c018b;
    public static final int sesl_select_dialog_singlechoice = 0x7f0c018c;
    /**
     * Eleven values, 0x018d through 0x0197, are skipped before this field's 0x0198.
     */
    public static final int sesl_switch_preference_screen = 0x7f0c0198;
    public static final int sesl_switch_preference_screen_large = 0x7f0c0199;
    public static final int sesl_switch_preference_screen_widget_divider = 0x7f0c019a;
    public static final int sesl_switchbar = 0x7f0c019b;
    public static final int sesl_tabs_main_tab_layout = 0x7f0c019c;
    public static final int sesl_tabs_sub_tab_layout = 0x7f0c019d;
    /**
     * 0x019e and 0x019f are skipped before this field's 0x01a0.
     */
    public static final int sesl_tooltip = 0x7f0c01a0;
    public static final int sesl_transient_notification = 0x7f0c01a1;
    public static final int set_routine_name_dialog = 0x7f0c01a2;
    /**
     * 0x01a3 and 0x01a4 are skipped before 0x01a5, and 0x01a6 is skipped before the next field's
     * 0x01a7.
     */
    public static final int settings_list_group_header_layout = 0x7f0c01a5;
    public static final int spotify_category_list_item = 0x7f0c01a7;
    public static final int spotify_playlist_action_configure_activity = 0x7f0c01a8;
    public static final int sub_header_layout = 0x7f0c01a9;
    public static final int support_simple_spinner_dropdown_item = 0x7f0c01aa;
    /**
     * The test_ fields are public constants like every other field; nothing in this class limits
     * who reads them. Their 11 values, 0x01ab through 0x01b5, run without a skip.
     */
    public static final int test_action_chip = 0x7f0c01ab;
    public static final int test_activity_contents = 0x7f0c01ac;
    public static final int test_chip_zero_corner_radius = 0x7f0c01ad;
    public static final int test_design_checkbox = 0x7f0c01ae;
    public static final int test_design_radiobutton = 0x7f0c01af;
    public static final int test_navigation_bar_item_layout = 0x7f0c01b0;
    public static final int test_reflow_chipgroup = 0x7f0c01b1;
    public static final int test_toolbar = 0x7f0c01b2;
    public static final int test_toolbar_custom_background = 0x7f0c01b3;
    public static final int test_toolbar_elevation = 0x7f0c01b4;
    public static final int test_toolbar_surface = 0x7f0c01b5;
    public static final int text_list_item_view = 0x7f0c01b6;
    public static final int text_view_with_line_height_from_appearance = 0x7f0c01b7;
    public static final int text_view_with_line_height_from_layout = 0x7f0c01b8;
    public static final int text_view_with_line_height_from_style = 0x7f0c01b9;
    public static final int text_view_with_theme_line_height = 0x7f0c01ba;
    public static final int text_view_without_line_height = 0x7f0c01bb;
    public static final int trigger_impl_item_layout = 0x7f0c01bc;
    public static final int trigger_list_item_layout = 0x7f0c01bd;
    public static final int trigger_setting_activity = 0x7f0c01be;
    public static final int tw_simple_list_item_footer = 0x7f0c01bf;
    /**
     * The widest skip in the class lies here: 38 values, 0x01c0 through 0x01e5 (448 to 485 in
     * decimal), are not used between the previous field's 0x01bf and this field's 0x01e6.
     */
    public static final int widget_preview_list_folder_item = 0x7f0c01e6;
    public static final int widget_preview_list_item = 0x7f0c01e7;
    /**
     * The highest value in the class, 0x7f0c01e8, is 2131493352 in decimal. For it, id & 0xFFFF
     * gives 0x01e8 (488), and id >>> 16 gives 0x7f0c, the upper half every field shares. The lower
     * parts therefore span 0 to 488, that is 489 numbers. With 334 fields, 155 of those numbers
     * have no field, which is the total of all the skips noted above.
     */
    public static final int wifi_select_list_item = 0x7f0c01e8;

}
