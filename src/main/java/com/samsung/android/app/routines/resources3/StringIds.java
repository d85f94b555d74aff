package com.samsung.android.app.routines.resources3;

/**
 * Every initialized member is a static final int set from a literal, which makes it a compile-time
 * constant. Java copies such values into each class that reads them, so changing a value here has
 * no effect on already-built callers until they are recompiled. Constants like these can also
 * serve as switch case labels, where no two labels in one switch may share a value.
 */
public final class StringIds {
    /**
     * The values start at 0x7F110000 and rise by exactly one per name, in name order. For example,
     * abc_action_bar_up_description is 0x7F110001 and abc_action_menu_overflow_description is
     * 0x7F110002. Inserting or removing a name therefore shifts every value after it, so callers
     * should refer to these names and never store or compare the raw numbers.
     */
    public static final int abc_action_bar_home_description = 0x7F110000;
    public static final int abc_action_bar_up_description = 0x7F110001;
    public static final int abc_action_menu_overflow_description = 0x7F110002;
    public static final int abc_action_mode_done = 0x7F110003;
    /**
     * Names are ordered by character code, and '_' sorts before lowercase letters. That is why
     * abc_activity_chooser_view_see_all (0x7F110004) comes before
     * abc_activitychooserview_choose_application (0x7F110005), since '_' is lower than 'c'.
     */
    public static final int abc_activity_chooser_view_see_all = 0x7F110004;
    public static final int abc_activitychooserview_choose_application = 0x7F110005;
    public static final int abc_capital_off = 0x7F110006;
    public static final int abc_capital_on = 0x7F110007;
    public static final int abc_menu_alt_shortcut_label = 0x7F110008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7F110009;
    public static final int abc_menu_delete_shortcut_label = 0x7F11000A;
    public static final int abc_menu_enter_shortcut_label = 0x7F11000B;
    public static final int abc_menu_function_shortcut_label = 0x7F11000C;
    public static final int abc_menu_meta_shortcut_label = 0x7F11000D;
    public static final int abc_menu_shift_shortcut_label = 0x7F11000E;
    public static final int abc_menu_space_shortcut_label = 0x7F11000F;
    public static final int abc_menu_sym_shortcut_label = 0x7F110010;
    public static final int abc_prepend_shortcut_label = 0x7F110011;
    public static final int abc_search_hint = 0x7F110012;
    public static final int abc_searchview_description_clear = 0x7F110013;
    public static final int abc_searchview_description_query = 0x7F110014;
    public static final int abc_searchview_description_search = 0x7F110015;
    public static final int abc_searchview_description_submit = 0x7F110016;
    public static final int abc_searchview_description_voice = 0x7F110017;
    /**
     * These two names differ only by a suffix but hold separate values, 0x7F110018 and 0x7F110019.
     * Swapping one for the other still compiles and picks the other entry.
     */
    public static final int abc_shareactionprovider_share_with = 0x7F110018;
    public static final int abc_shareactionprovider_share_with_application = 0x7F110019;
    public static final int abc_toolbar_collapse_description = 0x7F11001A;
    /**
     * about_permissions follows the whole abc_ block because "abc" sorts before "abo". The abc_
     * names fill 0x7F110000 through 0x7F11001A, which is 27 consecutive values.
     */
    public static final int about_permissions = 0x7F11001B;
    public static final int accessibility_button_off = 0x7F11001C;
    public static final int accessibility_button_on = 0x7F11001D;
    public static final int accessibility_button_toggle = 0x7F11001E;
    /**
     * The single word action (0x7F11001F) is its own entry, separate from the action_ names that
     * follow it. It sorts first because it is a prefix of all of them.
     */
    public static final int action = 0x7F11001F;
    public static final int action_category_label_apps = 0x7F110020;
    public static final int action_group_title_accessibility = 0x7F110021;
    public static final int action_group_title_account_backup = 0x7F110022;
    public static final int action_group_title_battery = 0x7F110023;
    public static final int action_group_title_welnetix_setting = 0x7F110024;
    public static final int action_group_title_change_setting = 0x7F110025;
    public static final int action_group_title_connection_setting = 0x7F110026;
    public static final int action_group_title_device_status = 0x7F110027;
    public static final int action_group_title_digital_wellbeing = 0x7F110028;
    public static final int action_group_title_display_setting = 0x7F110029;
    public static final int action_group_title_effects = 0x7F11002A;
    public static final int action_group_title_function = 0x7F11002B;
    public static final int action_group_title_galaxy_buds2 = 0x7F11002C;
    public static final int action_group_title_galaxy_buds_live = 0x7F11002D;
    public static final int action_group_title_galaxy_buds_plus = 0x7F11002E;
    public static final int action_group_title_galaxy_buds_pro = 0x7F11002F;
    public static final int action_group_title_galaxy_watch = 0x7F110030;
    public static final int action_group_title_location = 0x7F110031;
    public static final int action_group_title_lock_screen = 0x7F110032;
    public static final int action_group_title_music = 0x7F110033;
    public static final int action_group_title_notifications = 0x7F110034;
    public static final int action_group_title_plugin = 0x7F110035;
    public static final int action_group_title_privacy = 0x7F110036;
    public static final int action_group_title_routines_plus = 0x7F110037;
    public static final int action_group_title_samsung_connect;
    public static final int action_group_title_security = 0x7F110039;
    public static final int action_group_title_select_feature = 0x7F11003A;
    public static final int action_group_title_send_event = 0x7F11003B;
    public static final int action_group_title_smart_things;
    public static final int action_group_title_sound = 0x7F11003D;
    public static final int action_group_title_sound_vibration = 0x7F11003E;
    public static final int action_group_title_wallpaper = 0x7F11003F;
    public static final int action_invalid_message_by_airplane_mode = 0x7F110040;
    public static final int action_invalid_message_by_low_power;
    public static final int action_invalid_message_cause_color_adjustment;
    public static final int action_invalid_message_color_adjustment = 0x7F110043;
    public static final int action_invalid_message_do_not_disturb = 0x7F110044;
    public static final int action_invalid_message_during_call = 0x7F110045;
    public static final int action_invalid_message_general_error;
    public static final int action_invalid_message_mobile_hotspot = 0x7F110047;
    public static final int action_invalid_message_open_an_app_or_do_an_app = 0x7F110048;
    public static final int action_invalid_message_reason_color_filter = 0x7F110049;
    public static final int action_invalid_message_reason_device_folded = 0x7F11004A;
    public static final int action_invalid_message_reason_easy_mode = 0x7F11004B;
    public static final int action_invalid_message_reason_high_performance_mode = 0x7F11004C;
    public static final int action_invalid_message_reason_medium_power_saving_mode = 0x7F11004D;
    public static final int action_invalid_message_reason_no_network = 0x7F11004E;
    public static final int action_invalid_message_reason_not_set;
    public static final int action_invalid_message_reason_power_saving_mode = 0x7F110050;
    public static final int action_invalid_message_screen_resolution = 0x7F110051;
    public static final int action_invalid_message_unlock = 0x7F110052;
    public static final int action_invalid_message_unsupport_action = 0x7F110053;
    public static final int action_invalid_message_unsupport_condition_phone = 0x7F110054;
    public static final int action_invalid_message_unsupport_condition_tablet = 0x7F110055;
    public static final int action_invalid_message_upsm = 0x7F110056;
    public static final int action_invalid_message_video_enhancer = 0x7F110057;
    public static final int action_invalid_message_voice_wake_up = 0x7F110058;
    public static final int action_invalid_title;
    public static final int action_invalid_title_aod = 0x7F11005A;
    public static final int action_invalid_title_mobile_hotspot = 0x7F11005B;
    public static final int action_invalid_title_screen_resolution = 0x7F11005C;
    public static final int action_invalid_title_screen_zoom = 0x7F11005D;
    public static final int action_invalid_title_voice_wake_up = 0x7F11005E;
    /**
     * activity_not_found (0x7F11005F) comes after every action_ name because "actio" sorts before
     * "activ" ('o' is lower than 'v'). The sequence continues unbroken across the change of
     * prefix.
     */
    public static final int activity_not_found = 0x7F11005F;
    public static final int adaptive_blue_light_filter_action_label = 0x7F110060;
    public static final int adaptive_power_saving = 0x7F110061;
    public static final int add;
    /**
     * add_contact (0x7F110063) comes before added (0x7F110069) because '_' sorts before 'e'. The
     * entries between them all begin with add_.
     */
    public static final int add_contact = 0x7F110063;
    public static final int add_routine = 0x7F110064;
    public static final int add_routines = 0x7F110065;
    public static final int add_title_image_dialog_title = 0x7F110066;
    public static final int add_your_action = 0x7F110067;
    public static final int add_your_condition = 0x7F110068;
    public static final int added = 0x7F110069;
    public static final int advanced_options_notification_settings_guide_dialog_content;
    public static final int advanced_options_notification_settings_guide_dialog_title;
    public static final int airplane_action_description = 0x7F11006C;
    public static final int airplane_action_enabled_label = 0x7F11006D;
    public static final int airplane_action_label = 0x7F11006E;
    public static final int airplane_action_negative_enabled_label = 0x7F11006F;
    public static final int alarm_clock_tts = 0x7F110070;
    public static final int alarm_repeat = 0x7F110071;
    public static final int alarmrepeatday0;
    public static final int alarmrepeatday1;
    public static final int alarmrepeatday2;
    public static final int alarmrepeatday3;
    public static final int alarmrepeatday4;
    public static final int alarmrepeatday5;
    public static final int alarmrepeatday6;
    /**
     * alert_content_hidden is 0x7F110079. That is 7 past 0x7F110072, which matches the seven
     * alarmrepeatday names from 0 to 6 that sit between it and alarm_repeat (0x7F110071).
     */
    public static final int alert_content_hidden = 0x7F110079;
    public static final int alert_dismiss_swipe_to_dismiss = 0x7F11007A;
    public static final int alert_non_harmonic_dialog_message = 0x7F11007B;
    public static final int alert_trust_condition_not_satisfied_guilde = 0x7F11007C;
    public static final int all_application = 0x7F11007D;
    public static final int all_day = 0x7F11007E;
    public static final int already_exists;
    public static final int already_exists_message;
    public static final int am = 0x7F110081;
    public static final int amap_app_name = 0x7F110082;
    public static final int and;
    public static final int animal_face_tts = 0x7F110084;
    public static final int any_message = 0x7F110085;
    public static final int any_notification = 0x7F110086;
    public static final int anyone = 0x7F110087;
    public static final int aod_action_description = 0x7F110088;
    public static final int aod_action_enabled_label = 0x7F110089;
    public static final int aod_action_label = 0x7F11008A;
    public static final int aod_action_negative_enabled_label = 0x7F11008B;
    public static final int aod_config_description = 0x7F11008C;
    public static final int aod_dialog_message_turn_off_psm = 0x7F11008D;
    public static final int aod_display_mode_show_always = 0x7F11008E;
    public static final int aod_display_mode_show_always_description = 0x7F11008F;
    public static final int aod_display_mode_tap_to_show = 0x7F110090;
    public static final int aod_display_mode_tap_to_show_description = 0x7F110091;
    public static final int aod_display_mode_title = 0x7F110092;
    public static final int aod_screen_orientation_title = 0x7F110093;
    public static final int app_name;
    /**
     * app_name_routines (0x7F110095) and app_name_tile (0x7F110096) are separate entries from
     * app_name, even though their names begin with it.
     */
    public static final int app_name_routines = 0x7F110095;
    public static final int app_name_tile = 0x7F110096;
    public static final int app_selection_title;
    public static final int appbar_base_behavior = 0x7F110098;
    public static final int appbar_scrolling_view_behavior = 0x7F110099;
    public static final int appcard_radio_title = 0x7F11009A;
    public static final int ask_me_each_time_routine_runs = 0x7F11009B;
    public static final int audio_device_check_button_bt;
    public static final int audio_device_check_button_mobile;
    public static final int audio_device_check_button_tablet;
    public static final int audio_device_type_bt_a2dp;
    public static final int audio_device_type_builtin_speaker;
    public static final int audio_device_type_builtin_speaker_tablet;
    public static final int audio_device_type_headset;
    /**
     * The auto_fill_ names fill 0x7F1100A3 through 0x7F1100B0, which is 14 consecutive values.
     * Within the block, the order follows the full name, so auto_fill_call_ names come before
     * auto_fill_condition_ names.
     */
    public static final int auto_fill_call_end_time = 0x7F1100A3;
    public static final int auto_fill_call_from = 0x7F1100A4;
    public static final int auto_fill_call_missed_time = 0x7F1100A5;
    public static final int auto_fill_call_reject_time = 0x7F1100A6;
    public static final int auto_fill_call_to = 0x7F1100A7;
    public static final int auto_fill_condition_location_arrive = 0x7F1100A8;
    public static final int auto_fill_condition_location_leave = 0x7F1100A9;
    public static final int auto_fill_condition_none = 0x7F1100AA;
    public static final int auto_fill_image_title = 0x7F1100AB;
    public static final int auto_fill_message_from = 0x7F1100AC;
    public static final int auto_fill_message_to = 0x7F1100AD;
    public static final int auto_fill_notes = 0x7F1100AE;
    public static final int auto_fill_notes_jpn = 0x7F1100AF;
    public static final int auto_fill_video = 0x7F1100B0;
    public static final int auto_rotate_symbol_tts = 0x7F1100B1;
    public static final int back_key;
    /**
     * Each banned_ pair differs only in the word after "by". The action-related entries
     * (0x7F1100B3 to 0x7F1100B5) sort before the condition-related ones (0x7F1100B6 to
     * 0x7F1100B8).
     */
    public static final int banned_action_by_action_description = 0x7F1100B3;
    public static final int banned_action_by_condition_description = 0x7F1100B4;
    public static final int banned_action_description = 0x7F1100B5;
    public static final int banned_condition_by_action_description = 0x7F1100B6;
    public static final int banned_condition_by_condition_description = 0x7F1100B7;
    public static final int banned_condition_description = 0x7F1100B8;
    public static final int basketball_tts = 0x7F1100B9;
    public static final int battery_charging_condition_description = 0x7F1100BA;
    public static final int battery_charging_condition_enabled_label;
    public static final int battery_charging_condition_label = 0x7F1100BC;
    public static final int battery_charging_condition_label_format = 0x7F1100BD;
    public static final int battery_charging_condition_negative_enabled_label;
    public static final int battery_charging_condition_wired_charging_label;
    public static final int battery_charging_condition_wireless_charging_label;
    public static final int battery_charging_symbol_tts = 0x7F1100C1;
    public static final int battery_percent_condition_config_title = 0x7F1100C2;
    public static final int battery_percent_condition_description = 0x7F1100C3;
    public static final int battery_percent_condition_enabled_label;
    public static final int battery_percent_condition_label = 0x7F1100C5;
    public static final int battery_percent_condition_negative_enabled_label;
    public static final int battery_tts = 0x7F1100C7;
    public static final int beaker_tts = 0x7F1100C8;
    public static final int bed_tts = 0x7F1100C9;
    public static final int before_bed = 0x7F1100CA;
    public static final int below;
    public static final int bicycle_tts = 0x7F1100CC;
    /**
     * The welnetix_ names span 0x7F1100CD through 0x7F1100E5. The quick command, text command and
     * voice groups each stay contiguous because they share longer prefixes.
     */
    public static final int welnetix_quick_command_action_name = 0x7F1100CD;
    public static final int welnetix_quick_command_goto_quick_command = 0x7F1100CE;
    public static final int welnetix_quick_command_invalid_popup_body = 0x7F1100CF;
    public static final int welnetix_quick_command_invalid_popup_title = 0x7F1100D0;
    public static final int welnetix_quick_command_no_quick_command = 0x7F1100D1;
    public static final int welnetix_quick_command_provision_message_body;
    public static final int welnetix_quick_command_provision_message_body_quick_command;
    public static final int welnetix_routine_symbol_tts = 0x7F1100D4;
    public static final int welnetix_text_command_action_name;
    public static final int welnetix_text_command_config_hint_text = 0x7F1100D6;
    public static final int welnetix_text_command_config_preset_command1;
    public static final int welnetix_text_command_config_preset_command2;
    public static final int welnetix_text_command_config_preset_command3;
    public static final int welnetix_text_command_config_preset_command4;
    public static final int welnetix_text_command_config_preset_hint_text = 0x7F1100DB;
    public static final int welnetix_voice_action_description = 0x7F1100DC;
    public static final int welnetix_voice_action_enabled_label = 0x7F1100DD;
    public static final int welnetix_voice_action_label = 0x7F1100DE;
    public static final int welnetix_voice_wake_up_action_description = 0x7F1100DF;
    public static final int welnetix_voice_wake_up_action_enabled_label = 0x7F1100E0;
    public static final int welnetix_voice_wake_up_action_label = 0x7F1100E1;
    public static final int welnetix_voice_wake_up_action_negative_enabled_label = 0x7F1100E2;
    public static final int welnetix_voice_wake_up_need_to_register_your_voice = 0x7F1100E3;
    public static final int welnetix_voice_wake_up_need_to_voice_turn_on = 0x7F1100E4;
    public static final int welnetix_voice_wake_up_provision_message_body;
    public static final int blue_light_filter_action_description = 0x7F1100E6;
    public static final int blue_light_filter_action_enabled_label = 0x7F1100E7;
    public static final int blue_light_filter_action_label = 0x7F1100E8;
    public static final int blue_light_filter_action_negative_enabled_label = 0x7F1100E9;
    /**
     * bluetooth_action_ entries (0x7F1100EA to 0x7F1100ED) come before bluetooth_connected_ and
     * bluetooth_disconnected_ entries, because 'a' sorts before 'c' and 'd'.
     */
    public static final int bluetooth_action_description = 0x7F1100EA;
    public static final int bluetooth_action_enabled_label = 0x7F1100EB;
    public static final int bluetooth_action_label = 0x7F1100EC;
    public static final int bluetooth_action_negative_enabled_label = 0x7F1100ED;
    public static final int bluetooth_connected_condition_description = 0x7F1100EE;
    public static final int bluetooth_connected_condition_enabled_label = 0x7F1100EF;
    public static final int bluetooth_connected_condition_label = 0x7F1100F0;
    public static final int bluetooth_device_connected = 0x7F1100F1;
    public static final int bluetooth_disconnected_condition_description = 0x7F1100F2;
    public static final int bluetooth_disconnected_condition_enabled_label = 0x7F1100F3;
    public static final int bluetooth_disconnected_condition_label = 0x7F1100F4;
    public static final int bluetooth_settings = 0x7F1100F5;
    public static final int bluetooth_symbol_tts = 0x7F1100F6;
    public static final int bottom_sheet_behavior = 0x7F1100F7;
    public static final int bottomsheet_action_expand_halfway = 0x7F1100F8;
    public static final int brightness_config_automatic_description_text = 0x7F1100F9;
    public static final int brightness_config_automatic_title_text;
    public static final int brightness_config_turn_off_adaptive_brightness = 0x7F1100FB;
    public static final int brightness_control_action_description = 0x7F1100FC;
    public static final int brightness_control_action_enabled_label = 0x7F1100FD;
    public static final int brightness_control_action_label = 0x7F1100FE;
    public static final int button;
    public static final int button_camera = 0x7F110100;
    public static final int button_gallery = 0x7F110101;
    public static final int calendar_tts = 0x7F110102;
    public static final int calling_condition_description = 0x7F110103;
    public static final int calling_condition_enabled_label = 0x7F110104;
    public static final int calling_condition_label = 0x7F110105;
    public static final int cancel;
    public static final int cannot_add_more_than_message;
    public static final int cannot_use_app_toast = 0x7F110108;
    public static final int car_tts = 0x7F110109;
    public static final int cat_face_tts = 0x7F11010A;
    public static final int character_counter_content_description = 0x7F11010B;
    public static final int character_counter_overflowed_content_description = 0x7F11010C;
    public static final int character_counter_pattern = 0x7F11010D;
    public static final int child_face_tts = 0x7F11010E;
    public static final int chip_text = 0x7F11010F;
    public static final int circle_square_arrangement_tts = 0x7F110110;
    public static final int clear_text_end_icon_content_description = 0x7F110111;
    public static final int click_event_condition_description = 0x7F110112;
    public static final int click_event_condition_enabled_label = 0x7F110113;
    public static final int click_event_condition_label = 0x7F110114;
    public static final int clock_category_name = 0x7F110115;
    public static final int clock_face_tts = 0x7F110116;
    public static final int close_app_action_config_title = 0x7F110117;
    public static final int close_app_action_description = 0x7F110118;
    public static final int close_app_action_enabled_label = 0x7F110119;
    public static final int close_app_action_label;
    public static final int color_adjustment_action_description = 0x7F11011B;
    public static final int color_adjustment_action_enabled_label = 0x7F11011C;
    public static final int color_adjustment_action_label = 0x7F11011D;
    public static final int color_adjustment_action_negative_enabled_label = 0x7F11011E;
    public static final int color_picker = 0x7F11011F;
    public static final int comma;
    public static final int command_sdk_version = 0x7F110121;
    /**
     * The common_google_play_services_ names occupy 0x7F110122 through 0x7F110130, which is 15
     * consecutive values. They sort together because of their shared prefix, and
     * common_open_on_phone and common_signin_ follow directly after.
     */
    public static final int common_google_play_services_enable_button = 0x7F110122;
    public static final int common_google_play_services_enable_text = 0x7F110123;
    public static final int common_google_play_services_enable_title = 0x7F110124;
    public static final int common_google_play_services_install_button = 0x7F110125;
    public static final int common_google_play_services_install_text = 0x7F110126;
    public static final int common_google_play_services_install_title = 0x7F110127;
    public static final int common_google_play_services_notification_channel_name = 0x7F110128;
    public static final int common_google_play_services_notification_ticker = 0x7F110129;
    public static final int common_google_play_services_unknown_issue = 0x7F11012A;
    public static final int common_google_play_services_unsupported_text = 0x7F11012B;
    public static final int common_google_play_services_update_button = 0x7F11012C;
    public static final int common_google_play_services_update_text = 0x7F11012D;
    public static final int common_google_play_services_update_title = 0x7F11012E;
    public static final int common_google_play_services_updating_text = 0x7F11012F;
    public static final int common_google_play_services_wear_update_text = 0x7F110130;
    public static final int common_open_on_phone = 0x7F110131;
    public static final int common_signin_button_text = 0x7F110132;
    public static final int common_signin_button_text_long = 0x7F110133;
    /**
     * condition (0x7F110134) precedes every condition_ name, in the same way that action precedes
     * the action_ names.
     */
    public static final int condition = 0x7F110134;
    public static final int condition_group_title_context_awareness = 0x7F110135;
    public static final int condition_group_title_device_event = 0x7F110136;
    public static final int condition_group_title_device_state = 0x7F110137;
    public static final int condition_group_title_manual_execution = 0x7F110138;
    public static final int condition_group_title_place = 0x7F110139;
    public static final int condition_group_title_routines_plus = 0x7F11013A;
    public static final int condition_group_title_time = 0x7F11013B;
    /**
     * The condition_invalid_message_ names run from 0x7F11013C to 0x7F11013F. This range is
     * separate from the action_invalid_message_ range, so an action message and a condition
     * message never share a value even when their suffixes match.
     */
    public static final int condition_invalid_message_cannot_get_wifi_strength_info = 0x7F11013C;
    public static final int condition_invalid_message_general_error;
    public static final int condition_invalid_message_general_not_support = 0x7F11013E;
    public static final int condition_invalid_message_general_warning;
    public static final int confirmation_action_config_description = 0x7F110140;
    public static final int confirmation_action_label;
    public static final int confirmation_default_text;
    public static final int confirmation_hint_text;
    public static final int connect_bluetooth_device_action_label = 0x7F110144;
    public static final int connect_bluetooth_list_no_item_text = 0x7F110145;
    public static final int connect_url;
    public static final int connect_url_config_title = 0x7F110147;
    public static final int connect_url_enabled_label;
    public static final int connect_url_error;
    public static final int connect_url_hint = 0x7F11014A;
    public static final int conntected_to_selected_network;
    public static final int context_asleep_condition_description = 0x7F11014C;
    public static final int context_asleep_condition_label = 0x7F11014D;
    public static final int context_car_place_condition_description = 0x7F11014E;
    public static final int context_car_place_condition_label = 0x7F11014F;
    public static final int context_communting_to_school_condition_description = 0x7F110150;
    public static final int context_communting_to_school_condition_label = 0x7F110151;
    public static final int context_communting_to_work_condition_description = 0x7F110152;
    public static final int context_communting_to_work_condition_label = 0x7F110153;
    public static final int context_condition_enabled_label_before_bed_time;
    /**
     * context_condition_enabled_label_im_at is 0x7F110155, and the next initialized name is
     * 0x7F110157. Names with different spellings stay in the same character-code order, so they
     * must be used exactly as written here.
     */
    public static final int context_condition_enabled_label_im_at = 0x7F110155;
    public static final int context_condition_enabled_lable_automatic;
    public static final int context_finish_drive_condition_description = 0x7F110157;
    public static final int context_finish_drive_condition_label = 0x7F110158;
    public static final int context_good_night_condition_description = 0x7F110159;
    public static final int context_good_night_condition_label = 0x7F11015A;
    public static final int context_heading_home_condition_description = 0x7F11015B;
    public static final int context_heading_home_condition_label = 0x7F11015C;
    public static final int context_home_place_condition_description = 0x7F11015D;
    public static final int context_home_place_condition_label = 0x7F11015E;
    public static final int context_oversea_condition_description = 0x7F11015F;
    public static final int context_oversea_condition_label = 0x7F110160;
    public static final int context_school_place_condition_description = 0x7F110161;
    public static final int context_school_place_condition_label = 0x7F110162;
    public static final int context_study_condition_description = 0x7F110163;
    public static final int context_study_condition_label = 0x7F110164;
    public static final int context_wake_up_condition_description = 0x7F110165;
    public static final int context_wake_up_condition_label = 0x7F110166;
    public static final int context_wake_up_condition_label_enabled;
    public static final int context_work_place_condition_description = 0x7F110168;
    public static final int context_work_place_condition_label = 0x7F110169;
    public static final int continue_button_text = 0x7F11016A;
    /**
     * copy (0x7F11016B) and cover_screen_brightness (0x7F11016C) are adjacent because "cop" sorts
     * before "cov".
     */
    public static final int copy = 0x7F11016B;
    public static final int cover_screen_brightness = 0x7F11016C;
    public static final int create_new_item = 0x7F11016D;
    public static final int crescent_moon_tts = 0x7F11016E;
    public static final int current_network;
    public static final int custom_notification_description = 0x7F110170;
    public static final int custom_notification_label;
    public static final int custom_notification_subtext;
    public static final int customization_service_description = 0x7F110173;
    public static final int dashboard_activated_actions = 0x7F110174;
    public static final int dashboard_sub_text_screen_off_pending_guide = 0x7F110175;
    public static final int dashboard_these_routines_running = 0x7F110176;
    /**
     * The _tablet variant is a separate entry, one higher than the plain name (0x7F110178 versus
     * 0x7F110177). Choosing between them is up to the caller.
     */
    public static final int dashboard_unlock_to_view_widgets_button_text = 0x7F110177;
    public static final int dashboard_unlock_to_view_widgets_button_text_tablet = 0x7F110178;
    public static final int dashboard_widget = 0x7F110179;
    public static final int dashboard_widget_subheader_text = 0x7F11017A;
    public static final int data_network_help_title = 0x7F11017B;
    public static final int data_sync_action_description = 0x7F11017C;
    public static final int data_sync_action_enabled_label = 0x7F11017D;
    public static final int data_sync_action_label = 0x7F11017E;
    public static final int data_sync_action_negative_enabled_label = 0x7F11017F;
    /**
     * days_of_week_header (0x7F110180) sorts before days_of_week_opt (0x7F110181) because 'h' is
     * lower than 'o'.
     */
    public static final int days_of_week_header = 0x7F110180;
    public static final int days_of_week_opt = 0x7F110181;
    /**
     * This is the highest value, 0x7F110182. That is 0x182, or 386, past the first value, which
     * gives 387 slots: one for each name from abc_action_bar_home_description to this one. No two
     * initialized names share a value.
     */
    public static final int delete_history_item_tts = 0x7F110182;
}
