package com.samsung.android.app.routines.ui;

/**
 * Holds int identifiers for string resources, one public static final field per string. A field
 * with a constant initializer is a compile-time constant, so Java copies its number into every
 * class that reads it. Changing a number here has no effect on callers that are already compiled
 * until they are recompiled as well.
 */
public final class StringResourceIds {
    /**
     * The assigned numbers rise in declaration order, and the fields are declared in ASCII order
     * of their names: 2131820940 here, 2131820941 for detail_view_image_previous, 2131820942 for
     * detail_view_image_zoom_in. Adding or renaming a field out of that order breaks the pattern
     * that lets a number be matched back to its name by position.
     */
    public static final int detail_view_image_next = 2131820940;

    public static final int detail_view_image_previous = 2131820941;

    public static final int detail_view_image_zoom_in = 2131820942;

    public static final int detail_view_image_zoom_out = 2131820943;

    public static final int detail_view_memo = 2131820944;

    public static final int detail_view_repeat = 2131820945;

    public static final int developer_desc_0 = 2131820946;

    public static final int developer_desc_1 = 2131820947;

    public static final int developer_desc_2 = 2131820948;

    public static final int developer_desc_3 = 2131820949;

    public static final int developer_desc_4 = 2131820950;

    public static final int developer_desc_5 = 2131820951;

    public static final int developer_title_0 = 2131820952;

    public static final int developer_title_1 = 2131820953;

    public static final int developer_title_2 = 2131820954;

    public static final int developer_title_3 = 2131820955;

    public static final int developer_title_4 = 2131820956;

    public static final int developer_title_5 = 2131820957;

    public static final int device_control_action_label = 2131820958;

    public static final int device_control_action_setting_title = 2131820959;

    public static final int device_control_detail_add_devices = 2131820960;

    public static final int device_control_dialog_invalid_device;

    public static final int device_control_dialog_invalid_multi_devices;

    public static final int device_control_dialog_invalid_smartthings = 2131820963;

    public static final int device_control_dialog_message_add_a_device = 2131820964;

    public static final int device_control_dialog_message_control_devices = 2131820965;

    public static final int device_control_dialog_message_open_smart_things = 2131820966;

    public static final int device_control_dialog_title_supported_devices = 2131820967;

    public static final int device_control_no_room_assigned;

    public static final int device_control_state_offline = 2131820969;

    public static final int device_control_type_air_conditioner = 2131820970;

    public static final int device_control_type_air_purifier = 2131820971;

    public static final int device_control_type_lighting = 2131820972;

    public static final int device_control_type_outlet = 2131820973;

    public static final int device_control_type_robot_cleaner = 2131820974;

    public static final int device_control_type_speaker = 2131820975;

    public static final int device_control_type_switch = 2131820976;

    public static final int device_control_type_switch_blind = 2131820977;

    public static final int device_control_type_tv = 2131820978;

    public static final int dex_mode_on_condition_description = 2131820979;

    public static final int dex_mode_on_condition_enabled_label = 2131820980;

    public static final int dex_mode_on_condition_label = 2131820981;

    public static final int dex_mode_on_condition_negative_enabled_label = 2131820982;

    public static final int dial_keypad_sound_action_description = 2131820983;

    public static final int dial_keypad_sound_action_enabled_label = 2131820984;

    public static final int dial_keypad_sound_action_label = 2131820985;

    public static final int dial_keypad_sound_action_negative_enabled_label = 2131820986;

    public static final int dialog_import_task_title = 2131820987;

    public static final int dialog_importing_task = 2131820988;

    public static final int diamond_tts = 2131820989;

    public static final int disable_routine = 2131820990;

    public static final int discard;

    public static final int disconnect_bluetooth_device_action_label = 2131820992;

    public static final int disconnected_to_selected_network = 2131820993;

    public static final int discover;

    public static final int dismiss = 2131820995;

    public static final int do_not_disturb_symbol_tts = 2131820996;

    public static final int do_not_show_again = 2131820997;

    public static final int dog_face_tts = 2131820998;

    public static final int dolby_atmos_action_description = 2131820999;

    public static final int dolby_atmos_action_enabled_label = 2131821000;

    public static final int dolby_atmos_action_label = 2131821001;

    public static final int dolby_atmos_action_negative_enabled_label = 2131821002;

    public static final int done;

    public static final int dont_show_dialog = 2131821004;

    public static final int download_booster_action_description = 2131821005;

    public static final int download_booster_action_enabled_label = 2131821006;

    public static final int download_booster_action_label = 2131821007;

    public static final int download_booster_action_negative_enabled_label = 2131821008;

    public static final int dragndroplist_drag_move = 2131821009;

    public static final int dragndroplist_drag_release = 2131821010;

    public static final int dragndroplist_drag_start = 2131821011;

    public static final int dragndroplist_item_cannot_be_dragged = 2131821012;

    public static final int during_call_condition_description = 2131821013;

    public static final int during_call_condition_label = 2131821014;

    public static final int during_exercise_any_workout = 2131821015;

    public static final int during_exercise_condition_name = 2131821016;

    public static final int during_exercise_description = 2131821017;

    public static final int during_exercise_description_jpn = 2131821018;

    public static final int ear_and_sound_waves_tts = 2131821019;

    public static final int easy_mode = 2131821020;

    public static final int edge_lighting_action_description = 2131821021;

    public static final int edge_lighting_action_enabled_label = 2131821022;

    public static final int edge_lighting_action_label = 2131821023;

    public static final int edge_lighting_header_color = 2131821024;

    public static final int edge_lighting_header_width = 2131821025;

    public static final int edge_lighting_style_basic = 2131821026;

    public static final int edge_lighting_style_basic_effect = 2131821027;

    public static final int edge_lighting_style_effect = 2131821028;

    public static final int edge_lighting_style_glitter = 2131821029;

    public static final int edge_lighting_style_glitter_effect = 2131821030;

    public static final int edge_lighting_style_glow = 2131821031;

    public static final int edge_lighting_style_glow_effect = 2131821032;

    public static final int edge_lighting_style_multicolor = 2131821033;

    public static final int edge_lighting_style_multicolor_effect = 2131821034;

    public static final int edge_lighting_thickness_narrow = 2131821035;

    public static final int edge_lighting_thickness_wide = 2131821036;

    public static final int edge_lighting_transparency = 2131821037;

    public static final int edge_panel_adding_reminder_icon = 2131821038;

    public static final int edge_panel_description = 2131821039;

    public static final int edge_panel_description_get_reminders_from_apps_screen = 2131821040;

    public static final int edge_panel_description_get_reminders_from_home_screen = 2131821041;

    public static final int edge_panel_description_quick_access = 2131821042;

    public static final int edge_panel_description_tap_here_to_add_reminders = 2131821043;

    public static final int edge_panel_description_unlock_your_phone_to_view = 2131821044;

    public static final int edge_panel_no_item_description = 2131821045;

    public static final int edge_panel_no_item_title = 2131821046;

    public static final int edge_setting_hide_content_on_lock_screen = 2131821047;

    public static final int edge_setting_hide_content_summary = 2131821048;

    public static final int edge_transparency_high = 2131821049;

    public static final int edge_transparency_low = 2131821050;

    public static final int edit_name = 2131821051;

    public static final int edit_routine;

    public static final int edit_routine_name = 2131821053;

    public static final int enable;

    public static final int end = 2131821055;

    public static final int enter_keyword = 2131821056;

    public static final int enter_number_between_a_and_b = 2131821057;

    public static final int entertainment_mode = 2131821058;

    public static final int equal_to_or_above = 2131821059;

    public static final int error_icon_content_description = 2131821060;

    public static final int event_test_disable_button = 2131821061;

    public static final int event_test_enable_button = 2131821062;

    public static final int every = 2131821063;

    public static final int every_day = 2131821064;

    public static final int every_weekday = 2131821065;

    public static final int expand_button_title = 2131821066;

    public static final int exposed_dropdown_menu_content_description = 2131821067;

    public static final int extra_huge = 2131821068;

    public static final int extra_large = 2131821069;

    public static final int extra_small = 2131821070;

    public static final int fab_transformation_scrim_behavior = 2131821071;

    public static final int fab_transformation_sheet_behavior = 2131821072;

    public static final int facewidget_a_routine_activated = 2131821073;

    public static final int facewidget_no_routine_activated = 2131821074;

    public static final int facewidget_no_routine_exist = 2131821075;

    public static final int facewidget_no_routine_exist_description = 2131821076;

    public static final int facewidget_no_routine_set_as_lock_screen_widget = 2131821077;

    public static final int facewidget_routine_running = 2131821078;

    public static final int facewidget_routines_running = 2131821079;

    public static final int favorite = 2131821080;

    public static final int flash_light_action_description = 2131821081;

    public static final int flash_light_action_enabled_label = 2131821082;

    public static final int flash_light_action_label = 2131821083;

    public static final int flash_light_widget_hint = 2131821084;

    public static final int flash_light_widget_label = 2131821085;

    public static final int flashlight_action_label = 2131821086;

    public static final int flex_mode_condition_completely_closed = 2131821087;

    public static final int flex_mode_condition_completely_opened = 2131821088;

    public static final int flex_mode_condition_description = 2131821089;

    public static final int flex_mode_condition_enabled_label = 2131821090;

    public static final int flex_mode_condition_label = 2131821091;

    public static final int flex_mode_condition_partially_folded = 2131821092;

    public static final int focus_mode_action_enabled_label = 2131821093;

    public static final int focus_mode_action_label = 2131821094;

    public static final int focus_mode_action_message_no_focus_mode = 2131821095;

    public static final int focus_mode_action_open_wellbeing = 2131821096;

    public static final int font_size_action_description = 2131821097;

    public static final int font_size_action_enabled_label = 2131821098;

    public static final int font_size_action_label = 2131821099;

    public static final int fork_and_spoon_tts = 2131821100;

    public static final int foursquare;

    /**
     * In ASCII ordering a digit sorts before an underscore, and an underscore sorts before a
     * lowercase letter. That is why the sequence runs fri (2131821102), fri1, fri_short, friday,
     * friday_f (2131821106). The mon group at 761 follows the same order.
     */
    public static final int fri = 2131821102;

    public static final int fri1 = 2131821103;

    public static final int fri_short = 2131821104;

    public static final int friday = 2131821105;

    public static final int friday_f = 2131821106;

    public static final int from_anyone = 2131821107;

    public static final int from_specific_caller = 2131821108;

    public static final int from_specific_sender = 2131821109;

    public static final int galaxy_buds_live_tts = 2131821110;

    public static final int galaxy_buds_plus_tts = 2131821111;

    public static final int galaxy_buds_pro_tts = 2131821112;

    public static final int galaxy_buds_tts = 2131821113;

    public static final int galaxy_watch_tts = 2131821114;

    public static final int game_controller_tts = 2131821115;

    public static final int game_mode = 2131821116;

    public static final int go_to_top = 2131821117;

    public static final int gps_action_description = 2131821118;

    public static final int gps_action_enabled_label = 2131821119;

    public static final int gps_action_label = 2131821120;

    public static final int gps_action_negative_enabled_label = 2131821121;

    public static final int group_widget_config_activity_description = 2131821122;

    public static final int group_widget_config_activity_title;

    public static final int group_widget_no_selected_routine = 2131821124;

    public static final int hard_key_action_enabled_label = 2131821125;

    public static final int hard_key_action_label = 2131821126;

    public static final int headphones_tts = 2131821127;

    public static final int headset_connect_condition_description = 2131821128;

    public static final int headset_connect_condition_enabled_label = 2131821129;

    public static final int headset_connect_condition_label = 2131821130;

    public static final int headset_connect_condition_negative_enabled_label = 2131821131;

    public static final int heart_tts = 2131821132;

    public static final int help_gui_description_reordering_in_editor = 2131821133;

    public static final int hide_bottom_view_on_scroll_behavior = 2131821134;

    public static final int high_performance_mode = 2131821135;

    public static final int hint_add_name = 2131821136;

    public static final int home_key = 2131821137;

    public static final int home_screen_button_not_temporarily_unavailable = 2131821138;

    public static final int home_screen_button_widget_condition_description = 2131821139;

    public static final int home_screen_button_widget_condition_enabled_label = 2131821140;

    public static final int home_screen_button_widget_condition_label = 2131821141;

    public static final int home_screen_button_widget_missing_routine = 2131821142;

    public static final int home_screen_button_widget_setting_background_black = 2131821143;

    public static final int home_screen_button_widget_setting_background_color = 2131821144;

    public static final int home_screen_button_widget_setting_background_white = 2131821145;

    public static final int home_screen_button_widget_setting_dark_mode_switch_text = 2131821146;

    public static final int hotspot_action_description = 2131821147;

    public static final int hotspot_action_enabled_label = 2131821148;

    public static final int hotspot_action_label = 2131821149;

    public static final int hotspot_action_negative_enabled_label = 2131821150;

    public static final int hours_minutse;

    public static final int hours_one_minute;

    public static final int house_and_building_tts = 2131821153;

    public static final int house_tts = 2131821154;

    public static final int house_with_an_arrow_inside_tts = 2131821155;

    public static final int how_long_does_routine_run;

    public static final int how_long_will_run = 2131821157;

    public static final int huge = 2131821158;

    public static final int hw_key_event_condition_description = 2131821159;

    public static final int hw_key_event_condition_enabled_label = 2131821160;

    public static final int hw_key_event_condition_label = 2131821161;

    public static final int hw_key_event_down_and_down = 2131821162;

    public static final int hw_key_event_down_and_up = 2131821163;

    public static final int hw_key_event_up_and_down = 2131821164;

    public static final int hw_key_event_up_and_up = 2131821165;

    public static final int icon_content_description = 2131821166;

    public static final int ics_off;

    public static final int ics_on;

    public static final int ics_paused = 2131821169;

    public static final int ics_summary_customization_service = 2131821170;

    public static final int ics_unused = 2131821171;

    public static final int ics_using_as = 2131821172;

    public static final int info_detail = 2131821173;

    public static final int info_text = 2131821174;

    public static final int insert_sim_card_to_use_this = 2131821175;

    public static final int install = 2131821176;

    public static final int instant_session_action_description = 2131821177;

    public static final int instant_session_action_label = 2131821178;

    public static final int instant_session_config_descripition = 2131821179;

    public static final int instant_session_permission_auto = 2131821180;

    public static final int instant_session_permission_every_time = 2131821181;

    public static final int instant_session_share_range_contact = 2131821182;

    public static final int instant_session_share_range_everyone = 2131821183;

    public static final int instant_session_subtitle_permission = 2131821184;

    public static final int instant_session_subtitle_share_range = 2131821185;

    public static final int interim_page_body_text = 2131821186;

    public static final int interim_page_body_text_static = 2131821187;

    public static final int interim_page_popup_title_text = 2131821188;

    public static final int interim_page_title_text = 2131821189;

    public static final int item_view_role_description = 2131821190;

    public static final int kakao;

    public static final int keyboard_sound_action_description = 2131821192;

    public static final int keyboard_sound_action_enabled_label = 2131821193;

    public static final int keyboard_sound_action_label = 2131821194;

    public static final int keyboard_sound_action_label_galaxy = 2131821195;

    public static final int keyboard_sound_action_negative_enabled_label = 2131821196;

    public static final int keyboard_vibration_action_description = 2131821197;

    public static final int keyboard_vibration_action_enabled_label = 2131821198;

    public static final int keyboard_vibration_action_label = 2131821199;

    public static final int keyboard_vibration_action_label_galaxy = 2131821200;

    public static final int keyboard_vibration_action_negative_enabled_label = 2131821201;

    public static final int label_percent;

    public static final int large = 2131821203;

    public static final int launch_app_action_config_title = 2131821204;

    public static final int launch_app_action_description = 2131821205;

    public static final int launch_app_action_enabled_label = 2131821206;

    public static final int launch_app_action_label = 2131821207;

    public static final int launch_app_condition_description = 2131821208;

    public static final int launch_app_condition_enabled_label = 2131821209;

    public static final int launch_app_condition_label = 2131821210;

    public static final int launch_app_enabled_label_two_apps = 2131821211;

    public static final int launch_game_condition_description = 2131821212;

    public static final int launch_game_condition_enabled_label = 2131821213;

    public static final int launch_game_condition_label = 2131821214;

    public static final int leaf_tts = 2131821215;

    public static final int library_name = 2131821216;

    public static final int light_bulb_tts = 2131821217;

    public static final int lipstick_tube_tts = 2131821218;

    public static final int loading_routines;

    public static final int location_car_bt_name;

    public static final int location_condition_enabled_label = 2131821221;

    public static final int location_condition_label = 2131821222;

    public static final int location_condition_negative_enabled_label = 2131821223;

    public static final int location_get_in_the_car = 2131821224;

    public static final int location_get_out_of_the_car = 2131821225;

    public static final int location_guide_popup_text1;

    public static final int location_guide_popup_text2;

    public static final int location_guide_popup_text2_kakao;

    public static final int location_label_arriving = 2131821229;

    public static final int location_label_arriving_at;

    public static final int location_label_leaving;

    public static final int location_near_me = 2131821232;

    public static final int location_off;

    public static final int location_on;

    public static final int location_picker_address_empty;

    public static final int location_picker_cant_detect_current_location;

    public static final int location_picker_current_location = 2131821237;

    public static final int location_picker_enable_location_description;

    public static final int location_picker_unable_to_find_location;

    public static final int location_picker_when_i_arrive;

    public static final int location_picker_when_i_leave;

    public static final int location_result_footer;

    public static final int location_search_keyword = 2131821243;

    public static final int location_search_type_address = 2131821244;

    public static final int location_search_type_keyword = 2131821245;

    public static final int location_settings_warning_btn_cancel = 2131821246;

    public static final int location_settings_warning_btn_settings = 2131821247;

    public static final int location_settings_warning_content = 2131821248;

    public static final int location_settings_warning_title = 2131821249;

    public static final int lockscreen_left_shortcut = 2131821250;

    public static final int lockscreen_right_shortcut = 2131821251;

    public static final int lockscreen_shortcut_action_enabled_label = 2131821252;

    public static final int lockscreen_shortcut_action_label = 2131821253;

    public static final int main_activity_add_to_home_screen_description = 2131821254;

    public static final int main_activity_popup_all = 2131821255;

    public static final int main_activity_popup_select = 2131821256;

    public static final int main_activity_popup_shortcut = 2131821257;

    public static final int main_screen_brightness = 2131821258;

    public static final int make_shortcut = 2131821259;

    public static final int manual_execute_action_enabled_label = 2131821260;

    public static final int manual_execute_action_label = 2131821261;

    public static final int manual_execute_pause_button = 2131821262;

    public static final int manual_execute_play_button = 2131821263;

    public static final int martini_glass_tts = 2131821264;

    public static final int material_clock_display_divider = 2131821265;

    public static final int material_clock_toggle_content_description = 2131821266;

    public static final int material_hour_selection = 2131821267;

    public static final int material_hour_suffix = 2131821268;

    public static final int material_minute_selection = 2131821269;

    public static final int material_minute_suffix = 2131821270;

    public static final int material_motion_easing_accelerated = 2131821271;

    public static final int material_motion_easing_decelerated = 2131821272;

    public static final int material_motion_easing_emphasized = 2131821273;

    public static final int material_motion_easing_linear = 2131821274;

    public static final int material_motion_easing_standard = 2131821275;

    public static final int material_slider_range_end = 2131821276;

    public static final int material_slider_range_start = 2131821277;

    public static final int material_timepicker_am = 2131821278;

    public static final int material_timepicker_clock_mode_description = 2131821279;

    public static final int material_timepicker_hour = 2131821280;

    public static final int material_timepicker_minute = 2131821281;

    public static final int material_timepicker_pm = 2131821282;

    public static final int material_timepicker_select_time = 2131821283;

    public static final int material_timepicker_text_input_mode_description = 2131821284;

    public static final int media_play_action_enabled_label = 2131821285;

    public static final int media_play_action_label = 2131821286;

    public static final int media_volume_action_label = 2131821287;

    public static final int media_volume_symbol_tts = 2131821288;

    public static final int media_volume_tts = 2131821289;

    public static final int medium = 2131821290;

    public static final int menu_set_facewidget;

    public static final int message = 2131821292;

    public static final int message_bubble_tts = 2131821293;

    public static final int message_with_quotation_tts = 2131821294;

    public static final int message_with_specific_keyword = 2131821295;

    public static final int migration_warning_media_volume_message = 2131821296;

    public static final int migration_warning_media_volume_title = 2131821297;

    public static final int migration_warning_sound_mode_message = 2131821298;

    public static final int migration_warning_sound_mode_title = 2131821299;

    public static final int minute = 2131821300;

    public static final int minutes = 2131821301;

    public static final int missed_call_condition_description = 2131821302;

    public static final int missed_call_condition_enabled_label = 2131821303;

    public static final int missed_call_condition_label = 2131821304;

    public static final int mobile_data_action_description = 2131821305;

    public static final int mobile_data_action_enabled_label = 2131821306;

    public static final int mobile_data_action_label = 2131821307;

    public static final int mobile_data_action_negative_enabled_label = 2131821308;

    public static final int mobile_data_only_action_description = 2131821309;

    public static final int mobile_data_only_action_enabled_label = 2131821310;

    public static final int mobile_data_only_action_guide_link_text = 2131821311;

    public static final int mobile_data_only_action_guide_text = 2131821312;

    public static final int mobile_data_only_action_label = 2131821313;

    public static final int mobile_data_only_app = 2131821314;

    public static final int mobile_network_mode_control_action_description = 2131821315;

    public static final int mobile_network_mode_control_action_enable_label = 2131821316;

    public static final int mobile_network_mode_control_action_label = 2131821317;

    public static final int mon = 2131821318;

    public static final int mon1 = 2131821319;

    public static final int mon_short = 2131821320;

    public static final int monday = 2131821321;

    public static final int monday_m = 2131821322;

    public static final int more = 2131821323;

    public static final int more_settings;

    public static final int motion_smoothness_action_adaptive_item = 2131821325;

    public static final int motion_smoothness_action_description = 2131821326;

    public static final int motion_smoothness_action_high_refresh_rate_item = 2131821327;

    public static final int motion_smoothness_action_label = 2131821328;

    public static final int motion_smoothness_action_standard_refresh_rate_item = 2131821329;

    public static final int motion_smoothness_action_standard_refresh_rate_item_without_hz = 2131821330;

    public static final int motion_smoothness_and_screen_resolution_action_description = 2131821331;

    public static final int motion_smoothness_and_screen_resolution_action_enabled_label = 2131821332;

    public static final int motion_smoothness_and_screen_resolution_action_label = 2131821333;

    public static final int movie_clapperboard_tts = 2131821334;

    public static final int mtrl_badge_numberless_content_description = 2131821335;

    public static final int mtrl_chip_close_icon_content_description = 2131821336;
}
