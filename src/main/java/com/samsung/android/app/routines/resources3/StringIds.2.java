package com.samsung.android.app.routines.resources3;

import androidx.annotation.StringRes;

/**
 * Holds string resource IDs as compile-time int constants. Each initializer is a constant
 * expression, so javac copies the value into every class that reads it. A changed value reaches
 * only the callers that are recompiled against this class.
 */
public final class StringIds {
    @StringRes
    public final static int detail_add_item_hint = 2131820931;
    @StringRes
    public final static int detail_checklist_hint = 2131820932;
    @StringRes
    public final static int detail_endless_loop_error_dialog_message = 2131820933;
    @StringRes
    public final static int detail_endless_loop_error_notification_message = 2131820934;
    @StringRes
    public final static int detail_endless_loop_error_notification_title = 2131820935;
    @StringRes
    public final static int detail_view_condition = 2131820936;
    @StringRes
    public final static int detail_view_done = 2131820937;
    @StringRes
    public final static int detail_view_image = 2131820938;
    @StringRes
    public final static int detail_view_image_add = 2131820939;
    @StringRes
    public final static int detail_view_image_next = 2131820940;
    @StringRes
    public final static int detail_view_image_previous = 2131820941;
    @StringRes
    public final static int detail_view_image_zoom_in = 2131820942;
    @StringRes
    public final static int detail_view_image_zoom_out = 2131820943;
    @StringRes
    public final static int detail_view_memo = 2131820944;
    @StringRes
    public final static int detail_view_repeat = 2131820945;
    /**
     * The digit suffix is part of the name only. The values happen to be consecutive:
     * developer_desc_0 is 2131820946, developer_desc_5 is 2131820951, and developer_title_0
     * follows at 2131820952. Nothing here ties a value to its digit, so map an index to its
     * constant explicitly instead of adding n to the _0 ID. Adding 6 to developer_desc_0 already
     * lands on developer_title_0.
     */
    @StringRes
    public final static int developer_desc_0 = 2131820946;
    @StringRes
    public final static int developer_desc_1 = 2131820947;
    @StringRes
    public final static int developer_desc_2 = 2131820948;
    @StringRes
    public final static int developer_desc_3 = 2131820949;
    @StringRes
    public final static int developer_desc_4 = 2131820950;
    @StringRes
    public final static int developer_desc_5 = 2131820951;
    /**
     * developer_title_0 through developer_title_5 pair with developer_desc_0 through
     * developer_desc_5 by suffix. Adding one without the other leaves an index with only a title
     * or only a description.
     */
    @StringRes
    public final static int developer_title_0 = 2131820952;
    @StringRes
    public final static int developer_title_1 = 2131820953;
    @StringRes
    public final static int developer_title_2 = 2131820954;
    @StringRes
    public final static int developer_title_3 = 2131820955;
    @StringRes
    public final static int developer_title_4 = 2131820956;
    @StringRes
    public final static int developer_title_5 = 2131820957;
    @StringRes
    public final static int device_control_action_label = 2131820958;
    @StringRes
    public final static int device_control_action_setting_title = 2131820959;
    @StringRes
    public final static int device_control_detail_add_devices = 2131820960;
    @StringRes
    public final static int device_control_dialog_invalid_device = 2131820961;
    @StringRes
    public final static int device_control_dialog_invalid_multi_devices = 2131820962;
    @StringRes
    public final static int device_control_dialog_invalid_smartthings = 2131820963;
    @StringRes
    public final static int device_control_dialog_message_add_a_device;
    @StringRes
    public final static int device_control_dialog_message_control_devices;
    @StringRes
    public final static int device_control_dialog_message_open_smart_things;
    @StringRes
    public final static int device_control_dialog_title_supported_devices;
    @StringRes
    public final static int device_control_no_room_assigned;
    @StringRes
    public final static int device_control_state_offline;
    /**
     * device_control_type_* runs from 2131820970 to 2131820978, one entry per type name. Code that
     * picks a label by type needs one branch per constant, because the values carry no type
     * information.
     */
    @StringRes
    public final static int device_control_type_air_conditioner = 2131820970;
    @StringRes
    public final static int device_control_type_air_purifier = 2131820971;
    @StringRes
    public final static int device_control_type_lighting = 2131820972;
    @StringRes
    public final static int device_control_type_outlet = 2131820973;
    @StringRes
    public final static int device_control_type_robot_cleaner = 2131820974;
    @StringRes
    public final static int device_control_type_speaker = 2131820975;
    @StringRes
    public final static int device_control_type_switch = 2131820976;
    @StringRes
    public final static int device_control_type_switch_blind = 2131820977;
    @StringRes
    public final static int device_control_type_tv = 2131820978;
    @StringRes
    public final static int dex_mode_on_condition_description = 2131820979;
    @StringRes
    public final static int dex_mode_on_condition_enabled_label = 2131820980;
    @StringRes
    public final static int dex_mode_on_condition_label = 2131820981;
    @StringRes
    public final static int dex_mode_on_condition_negative_enabled_label = 2131820982;
    @StringRes
    public final static int dial_keypad_sound_action_description = 2131820983;
    @StringRes
    public final static int dial_keypad_sound_action_enabled_label = 2131820984;
    @StringRes
    public final static int dial_keypad_sound_action_label = 2131820985;
    @StringRes
    public final static int dial_keypad_sound_action_negative_enabled_label = 2131820986;
    @StringRes
    public final static int dialog_import_task_title = 2131820987;
    @StringRes
    public final static int dialog_importing_task = 2131820988;
    @StringRes
    public final static int diamond_tts = 2131820989;
    @StringRes
    public final static int disable_routine = 2131820990;
    @StringRes
    public final static int discard = 2131820991;
    @StringRes
    public final static int disconnect_bluetooth_device_action_label = 2131820992;
    @StringRes
    public final static int disconnected_to_selected_network;
    @StringRes
    public final static int discover = 2131820994;
    @StringRes
    public final static int dismiss = 2131820995;
    @StringRes
    public final static int do_not_disturb_symbol_tts = 2131820996;
    @StringRes
    public final static int do_not_show_again = 2131820997;
    @StringRes
    public final static int dog_face_tts = 2131820998;
    /**
     * The dolby_atmos_action_* entries come as a set of four: description, enabled_label, label
     * and negative_enabled_label. The download_booster, gps, hotspot, mobile_data and keyboard_*
     * groups have the same shape. Code that reads one suffix for a feature may assume its siblings
     * exist, so keep the set complete when adding a feature.
     */
    @StringRes
    public final static int dolby_atmos_action_description = 2131820999;
    @StringRes
    public final static int dolby_atmos_action_enabled_label = 2131821000;
    @StringRes
    public final static int dolby_atmos_action_label = 2131821001;
    @StringRes
    public final static int dolby_atmos_action_negative_enabled_label = 2131821002;
    @StringRes
    public final static int done;
    @StringRes
    public final static int dont_show_dialog = 2131821004;
    @StringRes
    public final static int download_booster_action_description = 2131821005;
    @StringRes
    public final static int download_booster_action_enabled_label = 2131821006;
    @StringRes
    public final static int download_booster_action_label = 2131821007;
    @StringRes
    public final static int download_booster_action_negative_enabled_label = 2131821008;
    @StringRes
    public final static int dragndroplist_drag_move = 2131821009;
    @StringRes
    public final static int dragndroplist_drag_release = 2131821010;
    @StringRes
    public final static int dragndroplist_drag_start = 2131821011;
    @StringRes
    public final static int dragndroplist_item_cannot_be_dragged = 2131821012;
    @StringRes
    public final static int during_call_condition_description = 2131821013;
    @StringRes
    public final static int during_call_condition_label;
    @StringRes
    public final static int during_exercise_any_workout;
    @StringRes
    public final static int during_exercise_condition_name = 2131821016;
    @StringRes
    public final static int during_exercise_description;
    @StringRes
    public final static int during_exercise_description_jpn;
    @StringRes
    public final static int ear_and_sound_waves_tts = 2131821019;
    @StringRes
    public final static int easy_mode = 2131821020;
    @StringRes
    public final static int edge_lighting_action_description = 2131821021;
    @StringRes
    public final static int edge_lighting_action_enabled_label = 2131821022;
    @StringRes
    public final static int edge_lighting_action_label = 2131821023;
    @StringRes
    public final static int edge_lighting_header_color = 2131821024;
    @StringRes
    public final static int edge_lighting_header_width = 2131821025;
    @StringRes
    public final static int edge_lighting_style_basic = 2131821026;
    @StringRes
    public final static int edge_lighting_style_basic_effect = 2131821027;
    @StringRes
    public final static int edge_lighting_style_effect = 2131821028;
    @StringRes
    public final static int edge_lighting_style_glitter = 2131821029;
    @StringRes
    public final static int edge_lighting_style_glitter_effect = 2131821030;
    @StringRes
    public final static int edge_lighting_style_glow = 2131821031;
    @StringRes
    public final static int edge_lighting_style_glow_effect = 2131821032;
    @StringRes
    public final static int edge_lighting_style_multicolor = 2131821033;
    @StringRes
    public final static int edge_lighting_style_multicolor_effect = 2131821034;
    @StringRes
    public final static int edge_lighting_thickness_narrow = 2131821035;
    @StringRes
    public final static int edge_lighting_thickness_wide = 2131821036;
    @StringRes
    public final static int edge_lighting_transparency = 2131821037;
    @StringRes
    public final static int edge_panel_adding_reminder_icon = 2131821038;
    @StringRes
    public final static int edge_panel_description = 2131821039;
    @StringRes
    public final static int edge_panel_description_get_reminders_from_apps_screen = 2131821040;
    @StringRes
    public final static int edge_panel_description_get_reminders_from_home_screen = 2131821041;
    @StringRes
    public final static int edge_panel_description_quick_access = 2131821042;
    @StringRes
    public final static int edge_panel_description_tap_here_to_add_reminders = 2131821043;
    @StringRes
    public final static int edge_panel_description_unlock_your_phone_to_view = 2131821044;
    @StringRes
    public final static int edge_panel_no_item_description = 2131821045;
    @StringRes
    public final static int edge_panel_no_item_title = 2131821046;
    @StringRes
    public final static int edge_setting_hide_content_on_lock_screen = 2131821047;
    @StringRes
    public final static int edge_setting_hide_content_summary = 2131821048;
    @StringRes
    public final static int edge_transparency_high = 2131821049;
    @StringRes
    public final static int edge_transparency_low = 2131821050;
    @StringRes
    public final static int edit_name = 2131821051;
    @StringRes
    public final static int edit_routine = 2131821052;
    @StringRes
    public final static int edit_routine_name = 2131821053;
    @StringRes
    public final static int enable = 2131821054;
    @StringRes
    public final static int end = 2131821055;
    @StringRes
    public final static int enter_keyword;
    @StringRes
    public final static int enter_number_between_a_and_b;
    @StringRes
    public final static int entertainment_mode = 2131821058;
    @StringRes
    public final static int equal_to_or_above;
    @StringRes
    public final static int error_icon_content_description = 2131821060;
    @StringRes
    public final static int event_test_disable_button = 2131821061;
    @StringRes
    public final static int event_test_enable_button = 2131821062;
    @StringRes
    public final static int every;
    @StringRes
    public final static int every_day;
    @StringRes
    public final static int every_weekday;
    @StringRes
    public final static int expand_button_title = 2131821066;
    @StringRes
    public final static int exposed_dropdown_menu_content_description = 2131821067;
    @StringRes
    public final static int extra_huge;
    @StringRes
    public final static int extra_large;
    @StringRes
    public final static int extra_small;
    @StringRes
    public final static int fab_transformation_scrim_behavior = 2131821071;
    @StringRes
    public final static int fab_transformation_sheet_behavior = 2131821072;
    @StringRes
    public final static int facewidget_a_routine_activated = 2131821073;
    @StringRes
    public final static int facewidget_no_routine_activated = 2131821074;
    @StringRes
    public final static int facewidget_no_routine_exist = 2131821075;
    @StringRes
    public final static int facewidget_no_routine_exist_description = 2131821076;
    @StringRes
    public final static int facewidget_no_routine_set_as_lock_screen_widget = 2131821077;
    @StringRes
    public final static int facewidget_routine_running = 2131821078;
    @StringRes
    public final static int facewidget_routines_running = 2131821079;
    @StringRes
    public final static int favorite = 2131821080;
    @StringRes
    public final static int flash_light_action_description = 2131821081;
    @StringRes
    public final static int flash_light_action_enabled_label = 2131821082;
    @StringRes
    public final static int flash_light_action_label = 2131821083;
    @StringRes
    public final static int flash_light_widget_hint = 2131821084;
    @StringRes
    public final static int flash_light_widget_label = 2131821085;
    @StringRes
    public final static int flashlight_action_label;
    @StringRes
    public final static int flex_mode_condition_completely_closed;
    @StringRes
    public final static int flex_mode_condition_completely_opened;
    @StringRes
    public final static int flex_mode_condition_description = 2131821089;
    @StringRes
    public final static int flex_mode_condition_enabled_label = 2131821090;
    @StringRes
    public final static int flex_mode_condition_label = 2131821091;
    @StringRes
    public final static int flex_mode_condition_partially_folded;
    @StringRes
    public final static int focus_mode_action_enabled_label = 2131821093;
    @StringRes
    public final static int focus_mode_action_label = 2131821094;
    @StringRes
    public final static int focus_mode_action_message_no_focus_mode;
    @StringRes
    public final static int focus_mode_action_open_wellbeing;
    @StringRes
    public final static int font_size_action_description = 2131821097;
    @StringRes
    public final static int font_size_action_enabled_label = 2131821098;
    @StringRes
    public final static int font_size_action_label = 2131821099;
    @StringRes
    public final static int fork_and_spoon_tts = 2131821100;
    @StringRes
    public final static int foursquare = 2131821101;
    @StringRes
    public final static int fri;
    @StringRes
    public final static int fri1;
    /**
     * Weekday labels exist in several separate forms, such as fri, fri1, fri_short, friday and
     * friday_f. Each is its own resource ID with no fallback between them, so a caller must
     * reference the exact form it renders.
     */
    @StringRes
    public final static int fri_short = 2131821104;
    @StringRes
    public final static int friday;
    @StringRes
    public final static int friday_f = 2131821106;
    @StringRes
    public final static int from_anyone;
    @StringRes
    public final static int from_specific_caller;
    @StringRes
    public final static int from_specific_sender = 2131821109;
    @StringRes
    public final static int galaxy_buds_live_tts = 2131821110;
    @StringRes
    public final static int galaxy_buds_plus_tts = 2131821111;
    @StringRes
    public final static int galaxy_buds_pro_tts = 2131821112;
    @StringRes
    public final static int galaxy_buds_tts = 2131821113;
    @StringRes
    public final static int galaxy_watch_tts = 2131821114;
    @StringRes
    public final static int game_controller_tts = 2131821115;
    @StringRes
    public final static int game_mode = 2131821116;
    @StringRes
    public final static int go_to_top = 2131821117;
    @StringRes
    public final static int gps_action_description = 2131821118;
    @StringRes
    public final static int gps_action_enabled_label = 2131821119;
    @StringRes
    public final static int gps_action_label = 2131821120;
    @StringRes
    public final static int gps_action_negative_enabled_label = 2131821121;
    @StringRes
    public final static int group_widget_config_activity_description = 2131821122;
    @StringRes
    public final static int group_widget_config_activity_title = 2131821123;
    @StringRes
    public final static int group_widget_no_selected_routine = 2131821124;
    @StringRes
    public final static int hard_key_action_enabled_label = 2131821125;
    @StringRes
    public final static int hard_key_action_label = 2131821126;
    @StringRes
    public final static int headphones_tts = 2131821127;
    @StringRes
    public final static int headset_connect_condition_description = 2131821128;
    @StringRes
    public final static int headset_connect_condition_enabled_label;
    @StringRes
    public final static int headset_connect_condition_label = 2131821130;
    @StringRes
    public final static int headset_connect_condition_negative_enabled_label;
    @StringRes
    public final static int heart_tts = 2131821132;
    @StringRes
    public final static int help_gui_description_reordering_in_editor = 2131821133;
    @StringRes
    public final static int hide_bottom_view_on_scroll_behavior = 2131821134;
    @StringRes
    public final static int high_performance_mode = 2131821135;
    @StringRes
    public final static int hint_add_name = 2131821136;
    @StringRes
    public final static int home_key;
    @StringRes
    public final static int home_screen_button_not_temporarily_unavailable = 2131821138;
    @StringRes
    public final static int home_screen_button_widget_condition_description = 2131821139;
    @StringRes
    public final static int home_screen_button_widget_condition_enabled_label = 2131821140;
    @StringRes
    public final static int home_screen_button_widget_condition_label = 2131821141;
    @StringRes
    public final static int home_screen_button_widget_missing_routine = 2131821142;
    @StringRes
    public final static int home_screen_button_widget_setting_background_black = 2131821143;
    @StringRes
    public final static int home_screen_button_widget_setting_background_color = 2131821144;
    @StringRes
    public final static int home_screen_button_widget_setting_background_white = 2131821145;
    @StringRes
    public final static int home_screen_button_widget_setting_dark_mode_switch_text = 2131821146;
    @StringRes
    public final static int hotspot_action_description = 2131821147;
    @StringRes
    public final static int hotspot_action_enabled_label = 2131821148;
    @StringRes
    public final static int hotspot_action_label = 2131821149;
    @StringRes
    public final static int hotspot_action_negative_enabled_label = 2131821150;
    @StringRes
    public final static int hours_minutse = 2131821151;
    @StringRes
    public final static int hours_one_minute = 2131821152;
    @StringRes
    public final static int house_and_building_tts = 2131821153;
    @StringRes
    public final static int house_tts = 2131821154;
    @StringRes
    public final static int house_with_an_arrow_inside_tts = 2131821155;
    @StringRes
    public final static int how_long_does_routine_run = 2131821156;
    @StringRes
    public final static int how_long_will_run = 2131821157;
    @StringRes
    public final static int huge;
    @StringRes
    public final static int hw_key_event_condition_description = 2131821159;
    @StringRes
    public final static int hw_key_event_condition_enabled_label = 2131821160;
    @StringRes
    public final static int hw_key_event_condition_label = 2131821161;
    /**
     * The four hw_key_event_* combinations (down_and_down, down_and_up, up_and_down, up_and_up)
     * are consecutive, 2131821162 to 2131821165. A lookup keyed on the two-key pattern must cover
     * all four names.
     */
    @StringRes
    public final static int hw_key_event_down_and_down = 2131821162;
    @StringRes
    public final static int hw_key_event_down_and_up = 2131821163;
    @StringRes
    public final static int hw_key_event_up_and_down = 2131821164;
    @StringRes
    public final static int hw_key_event_up_and_up = 2131821165;
    @StringRes
    public final static int icon_content_description = 2131821166;
    @StringRes
    public final static int ics_off = 2131821167;
    @StringRes
    public final static int ics_on = 2131821168;
    @StringRes
    public final static int ics_paused = 2131821169;
    @StringRes
    public final static int ics_summary_customization_service = 2131821170;
    @StringRes
    public final static int ics_unused = 2131821171;
    @StringRes
    public final static int ics_using_as = 2131821172;
    @StringRes
    public final static int info_detail = 2131821173;
    @StringRes
    public final static int info_text = 2131821174;
    @StringRes
    public final static int insert_sim_card_to_use_this = 2131821175;
    @StringRes
    public final static int install = 2131821176;
    @StringRes
    public final static int instant_session_action_description = 2131821177;
    @StringRes
    public final static int instant_session_action_label = 2131821178;
    @StringRes
    public final static int instant_session_config_descripition = 2131821179;
    @StringRes
    public final static int instant_session_permission_auto = 2131821180;
    @StringRes
    public final static int instant_session_permission_every_time = 2131821181;
    @StringRes
    public final static int instant_session_share_range_contact = 2131821182;
    @StringRes
    public final static int instant_session_share_range_everyone = 2131821183;
    @StringRes
    public final static int instant_session_subtitle_permission = 2131821184;
    @StringRes
    public final static int instant_session_subtitle_share_range = 2131821185;
    @StringRes
    public final static int interim_page_body_text = 2131821186;
    @StringRes
    public final static int interim_page_body_text_static = 2131821187;
    @StringRes
    public final static int interim_page_popup_title_text = 2131821188;
    @StringRes
    public final static int interim_page_title_text = 2131821189;
    @StringRes
    public final static int item_view_role_description = 2131821190;
    @StringRes
    public final static int kakao = 2131821191;
    @StringRes
    public final static int keyboard_sound_action_description = 2131821192;
    @StringRes
    public final static int keyboard_sound_action_enabled_label = 2131821193;
    @StringRes
    public final static int keyboard_sound_action_label = 2131821194;
    @StringRes
    public final static int keyboard_sound_action_label_galaxy;
    @StringRes
    public final static int keyboard_sound_action_negative_enabled_label = 2131821196;
    @StringRes
    public final static int keyboard_vibration_action_description = 2131821197;
    @StringRes
    public final static int keyboard_vibration_action_enabled_label = 2131821198;
    @StringRes
    public final static int keyboard_vibration_action_label = 2131821199;
    @StringRes
    public final static int keyboard_vibration_action_label_galaxy;
    @StringRes
    public final static int keyboard_vibration_action_negative_enabled_label = 2131821201;
    @StringRes
    public final static int label_percent;
    @StringRes
    public final static int large;
    @StringRes
    public final static int launch_app_action_config_title = 2131821204;
    @StringRes
    public final static int launch_app_action_description = 2131821205;
    @StringRes
    public final static int launch_app_action_enabled_label;
    @StringRes
    public final static int launch_app_action_label = 2131821207;
    @StringRes
    public final static int launch_app_condition_description = 2131821208;
    @StringRes
    public final static int launch_app_condition_enabled_label = 2131821209;
    @StringRes
    public final static int launch_app_condition_label;
    @StringRes
    public final static int launch_app_enabled_label_two_apps;
    @StringRes
    public final static int launch_game_condition_description = 2131821212;
    @StringRes
    public final static int launch_game_condition_enabled_label = 2131821213;
    @StringRes
    public final static int launch_game_condition_label = 2131821214;
    @StringRes
    public final static int leaf_tts = 2131821215;
    @StringRes
    public final static int library_name = 2131821216;
    @StringRes
    public final static int light_bulb_tts = 2131821217;
    @StringRes
    public final static int lipstick_tube_tts = 2131821218;
    @StringRes
    public final static int loading_routines = 2131821219;
    @StringRes
    public final static int location_car_bt_name = 2131821220;
    @StringRes
    public final static int location_condition_enabled_label = 2131821221;
    @StringRes
    public final static int location_condition_label = 2131821222;
    @StringRes
    public final static int location_condition_negative_enabled_label = 2131821223;
    @StringRes
    public final static int location_get_in_the_car = 2131821224;
    @StringRes
    public final static int location_get_out_of_the_car = 2131821225;
    @StringRes
    public final static int location_guide_popup_text1 = 2131821226;
    @StringRes
    public final static int location_guide_popup_text2 = 2131821227;
    @StringRes
    public final static int location_guide_popup_text2_kakao = 2131821228;
    @StringRes
    public final static int location_label_arriving = 2131821229;
    @StringRes
    public final static int location_label_arriving_at;
    @StringRes
    public final static int location_label_leaving;
    @StringRes
    public final static int location_near_me = 2131821232;
    @StringRes
    public final static int location_off = 2131821233;
    @StringRes
    public final static int location_on = 2131821234;
    @StringRes
    public final static int location_picker_address_empty = 2131821235;
    @StringRes
    public final static int location_picker_cant_detect_current_location = 2131821236;
    @StringRes
    public final static int location_picker_current_location = 2131821237;
    @StringRes
    public final static int location_picker_enable_location_description = 2131821238;
    @StringRes
    public final static int location_picker_unable_to_find_location = 2131821239;
    @StringRes
    public final static int location_picker_when_i_arrive = 2131821240;
    @StringRes
    public final static int location_picker_when_i_leave = 2131821241;
    @StringRes
    public final static int location_result_footer = 2131821242;
    @StringRes
    public final static int location_search_keyword = 2131821243;
    @StringRes
    public final static int location_search_type_address = 2131821244;
    @StringRes
    public final static int location_search_type_keyword = 2131821245;
    @StringRes
    public final static int location_settings_warning_btn_cancel = 2131821246;
    @StringRes
    public final static int location_settings_warning_btn_settings = 2131821247;
    @StringRes
    public final static int location_settings_warning_content = 2131821248;
    @StringRes
    public final static int location_settings_warning_title = 2131821249;
    @StringRes
    public final static int lockscreen_left_shortcut;
    @StringRes
    public final static int lockscreen_right_shortcut;
    @StringRes
    public final static int lockscreen_shortcut_action_enabled_label;
    @StringRes
    public final static int lockscreen_shortcut_action_label = 2131821253;
    @StringRes
    public final static int main_activity_add_to_home_screen_description = 2131821254;
    @StringRes
    public final static int main_activity_popup_all = 2131821255;
    @StringRes
    public final static int main_activity_popup_select = 2131821256;
    @StringRes
    public final static int main_activity_popup_shortcut = 2131821257;
    @StringRes
    public final static int main_screen_brightness = 2131821258;
    @StringRes
    public final static int make_shortcut = 2131821259;
    @StringRes
    public final static int manual_execute_action_enabled_label;
    @StringRes
    public final static int manual_execute_action_label = 2131821261;
    @StringRes
    public final static int manual_execute_pause_button = 2131821262;
    @StringRes
    public final static int manual_execute_play_button = 2131821263;
    @StringRes
    public final static int martini_glass_tts = 2131821264;
    @StringRes
    public final static int material_clock_display_divider = 2131821265;
    @StringRes
    public final static int material_clock_toggle_content_description = 2131821266;
    @StringRes
    public final static int material_hour_selection = 2131821267;
    @StringRes
    public final static int material_hour_suffix = 2131821268;
    @StringRes
    public final static int material_minute_selection = 2131821269;
    @StringRes
    public final static int material_minute_suffix = 2131821270;
    @StringRes
    public final static int material_motion_easing_accelerated = 2131821271;
    @StringRes
    public final static int material_motion_easing_decelerated = 2131821272;
    @StringRes
    public final static int material_motion_easing_emphasized = 2131821273;
    @StringRes
    public final static int material_motion_easing_linear = 2131821274;
    @StringRes
    public final static int material_motion_easing_standard = 2131821275;
    @StringRes
    public final static int material_slider_range_end = 2131821276;
    @StringRes
    public final static int material_slider_range_start = 2131821277;
    /**
     * material_timepicker_am and material_timepicker_pm are separate IDs, 2131821278 and
     * 2131821282. They are not adjacent, so a lookup cannot derive one from the other by offset.
     */
    @StringRes
    public final static int material_timepicker_am = 2131821278;
    @StringRes
    public final static int material_timepicker_clock_mode_description = 2131821279;
    @StringRes
    public final static int material_timepicker_hour = 2131821280;
    @StringRes
    public final static int material_timepicker_minute = 2131821281;
    @StringRes
    public final static int material_timepicker_pm = 2131821282;
    @StringRes
    public final static int material_timepicker_select_time = 2131821283;
    @StringRes
    public final static int material_timepicker_text_input_mode_description = 2131821284;
    @StringRes
    public final static int media_play_action_enabled_label = 2131821285;
    @StringRes
    public final static int media_play_action_label = 2131821286;
    @StringRes
    public final static int media_volume_action_label;
    @StringRes
    public final static int media_volume_symbol_tts = 2131821288;
    @StringRes
    public final static int media_volume_tts = 2131821289;
    @StringRes
    public final static int medium;
    @StringRes
    public final static int menu_set_facewidget = 2131821291;
    @StringRes
    public final static int message = 2131821292;
    @StringRes
    public final static int message_bubble_tts = 2131821293;
    @StringRes
    public final static int message_with_quotation_tts = 2131821294;
    @StringRes
    public final static int message_with_specific_keyword = 2131821295;
    @StringRes
    public final static int migration_warning_media_volume_message = 2131821296;
    @StringRes
    public final static int migration_warning_media_volume_title = 2131821297;
    @StringRes
    public final static int migration_warning_sound_mode_message = 2131821298;
    @StringRes
    public final static int migration_warning_sound_mode_title = 2131821299;
    @StringRes
    public final static int minute;
    @StringRes
    public final static int minutes;
    @StringRes
    public final static int missed_call_condition_description = 2131821302;
    @StringRes
    public final static int missed_call_condition_enabled_label = 2131821303;
    @StringRes
    public final static int missed_call_condition_label = 2131821304;
    @StringRes
    public final static int mobile_data_action_description = 2131821305;
    @StringRes
    public final static int mobile_data_action_enabled_label = 2131821306;
    @StringRes
    public final static int mobile_data_action_label = 2131821307;
    @StringRes
    public final static int mobile_data_action_negative_enabled_label = 2131821308;
    @StringRes
    public final static int mobile_data_only_action_description = 2131821309;
    @StringRes
    public final static int mobile_data_only_action_enabled_label = 2131821310;
    @StringRes
    public final static int mobile_data_only_action_guide_link_text = 2131821311;
    @StringRes
    public final static int mobile_data_only_action_guide_text = 2131821312;
    @StringRes
    public final static int mobile_data_only_action_label = 2131821313;
    @StringRes
    public final static int mobile_data_only_app = 2131821314;
    @StringRes
    public final static int mobile_network_mode_control_action_description = 2131821315;
    @StringRes
    public final static int mobile_network_mode_control_action_enable_label = 2131821316;
    @StringRes
    public final static int mobile_network_mode_control_action_label = 2131821317;
    /**
     * As with the Friday entries, mon, mon1, mon_short, monday and monday_m are distinct
     * resources. Changing how one form renders leaves the others untouched.
     */
    @StringRes
    public final static int mon;
    @StringRes
    public final static int mon1;
    @StringRes
    public final static int mon_short = 2131821320;
    @StringRes
    public final static int monday;
    @StringRes
    public final static int monday_m = 2131821322;
    @StringRes
    public final static int more = 2131821323;
    @StringRes
    public final static int more_settings = 2131821324;
    @StringRes
    public final static int motion_smoothness_action_adaptive_item;
    @StringRes
    public final static int motion_smoothness_action_description = 2131821326;
    @StringRes
    public final static int motion_smoothness_action_high_refresh_rate_item;
    @StringRes
    public final static int motion_smoothness_action_label = 2131821328;
    @StringRes
    public final static int motion_smoothness_action_standard_refresh_rate_item;

}
