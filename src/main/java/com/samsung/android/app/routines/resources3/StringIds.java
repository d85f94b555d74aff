/*
 * Gives each string resource name a fixed int ID as a public static final field, with no methods,
 * so the fields are read through the class and never through an instance. The IDs form one rising
 * run that starts at 0x7F110000 (2131820544). The first part and a middle part write them in hex
 * and the rest in decimal, and the two notations continue each other: 0x7F110182 is followed by
 * 2131820931, which is 0x7F110183. Fields given a literal where they are declared are compile-time
 * constants, copied into the classes that read them. The others are blank finals that the closing
 * static block assigns exactly once, and many of their values fill holes in the literal run, such
 * as 0x7F110038 between two action_group_title_ entries. Only the first kind can be used where
 * Java needs a constant expression, such as a switch case label.
 */
package com.samsung.android.app.routines.resources3;

import androidx.annotation.StringRes;

/**
 * The class is final and holds nothing but static int fields. Under the Java rules, reading a
 * literal-initialised field is replaced by its number at compile time and does not load this
 * class. The first read of a blank-final field does load it, and that runs the class initializer,
 * including the static block, exactly once.
 */
public final class StringIds {
    /**
     * Base of the run: 0x7F110000 equals 2131820544 in decimal. Subtracting it from any decimal
     * literal below gives an offset that can be compared with the hex entries. For example,
     * 2131820931 − 2131820544 = 387 = 0x183, the value right after delete_history_item_tts at
     * 0x182.
     */
    public static final int abc_action_bar_home_description = 0x7F110000;
    /**
     * Where there is no hole, neighbouring entries differ by exactly one, so this is base + 1.
     * Callers compare and pass these as plain ints, so a new field given a number already held
     * here would be indistinguishable from the existing one at runtime.
     */
    public static final int abc_action_bar_up_description = 0x7F110001;
    public static final int abc_action_menu_overflow_description = 0x7F110002;
    public static final int abc_action_mode_done = 0x7F110003;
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
    public static final int abc_shareactionprovider_share_with = 0x7F110018;
    public static final int abc_shareactionprovider_share_with_application = 0x7F110019;
    public static final int abc_toolbar_collapse_description = 0x7F11001A;
    public static final int about_permissions = 0x7F11001B;
    public static final int accessibility_button_off = 0x7F11001C;
    public static final int accessibility_button_on = 0x7F11001D;
    public static final int accessibility_button_toggle = 0x7F11001E;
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
    /**
     * routines_plus is at 0x37 and security is at 0x39. The value between them, 0x38 (2131820600 =
     * base + 56), belongs to action_group_title_samsung_connect, which is declared near the end
     * and set in the static block. A new literal field placed here with 0x38 would take the same
     * number.
     */
    public static final int action_group_title_routines_plus = 0x7F110037;
    public static final int action_group_title_security = 0x7F110039;
    public static final int action_group_title_select_feature = 0x7F11003A;
    /**
     * After send_event at 0x3B, the next literal is 0x3D. The value 0x3C goes to
     * action_group_title_smart_things, which the static block assigns 2131820604 (base + 60).
     */
    public static final int action_group_title_send_event = 0x7F11003B;
    public static final int action_group_title_sound = 0x7F11003D;
    public static final int action_group_title_sound_vibration = 0x7F11003E;
    public static final int action_group_title_wallpaper = 0x7F11003F;
    /**
     * The literal run jumps from 0x40 to 0x43, and two static-block fields take the values in
     * between. action_invalid_message_by_low_power gets 2131820609, which is base + 65 = 0x41.
     * action_invalid_message_cause_color_adjustment gets 2131820610, which is 0x42.
     */
    public static final int action_invalid_message_by_airplane_mode = 0x7F110040;
    public static final int action_invalid_message_color_adjustment = 0x7F110043;
    public static final int action_invalid_message_do_not_disturb = 0x7F110044;
    /**
     * The run goes from 0x45 to 0x47, skipping 0x46. That value is
     * action_invalid_message_general_error: 2131820614 − 2131820544 = 70 = 0x46.
     */
    public static final int action_invalid_message_during_call = 0x7F110045;
    public static final int action_invalid_message_mobile_hotspot = 0x7F110047;
    public static final int action_invalid_message_open_an_app_or_do_an_app = 0x7F110048;
    public static final int action_invalid_message_reason_color_filter = 0x7F110049;
    public static final int action_invalid_message_reason_device_folded = 0x7F11004A;
    public static final int action_invalid_message_reason_easy_mode = 0x7F11004B;
    public static final int action_invalid_message_reason_high_performance_mode = 0x7F11004C;
    public static final int action_invalid_message_reason_medium_power_saving_mode = 0x7F11004D;
    /**
     * 0x4F lies between no_network here and power_saving_mode next. It is held by
     * action_invalid_message_reason_not_set, whose static value 2131820623 is base + 79.
     */
    public static final int action_invalid_message_reason_no_network = 0x7F11004E;
    public static final int action_invalid_message_reason_power_saving_mode = 0x7F110050;
    public static final int action_invalid_message_screen_resolution = 0x7F110051;
    public static final int action_invalid_message_unlock = 0x7F110052;
    public static final int action_invalid_message_unsupport_action = 0x7F110053;
    public static final int action_invalid_message_unsupport_condition_phone = 0x7F110054;
    public static final int action_invalid_message_unsupport_condition_tablet = 0x7F110055;
    public static final int action_invalid_message_upsm = 0x7F110056;
    public static final int action_invalid_message_video_enhancer = 0x7F110057;
    /**
     * 0x59 is skipped before action_invalid_title_aod. The static block gives exactly that number,
     * 2131820633 (base + 89), to action_invalid_title, so it is adjacent in value to the
     * invalid_title_ entries even though it is declared far from them.
     */
    public static final int action_invalid_message_voice_wake_up = 0x7F110058;
    public static final int action_invalid_title_aod = 0x7F11005A;
    public static final int action_invalid_title_mobile_hotspot = 0x7F11005B;
    public static final int action_invalid_title_screen_resolution = 0x7F11005C;
    public static final int action_invalid_title_screen_zoom = 0x7F11005D;
    public static final int action_invalid_title_voice_wake_up = 0x7F11005E;
    public static final int activity_not_found = 0x7F11005F;
    public static final int adaptive_blue_light_filter_action_label = 0x7F110060;
    /**
     * add, set to 2131820642 = base + 98 = 0x62 in the static block, takes the one value between
     * adaptive_power_saving (0x61) and add_contact (0x63).
     */
    public static final int adaptive_power_saving = 0x7F110061;
    public static final int add_contact = 0x7F110063;
    public static final int add_routine = 0x7F110064;
    public static final int add_routines = 0x7F110065;
    public static final int add_title_image_dialog_title = 0x7F110066;
    public static final int add_your_action = 0x7F110067;
    public static final int add_your_condition = 0x7F110068;
    /**
     * Two values, 0x6A and 0x6B, lie between added and airplane_action_description. The static
     * block gives them to advanced_options_notification_settings_guide_dialog_content (2131820650
     * = base + 106) and advanced_options_notification_settings_guide_dialog_title (2131820651).
     */
    public static final int added = 0x7F110069;
    public static final int airplane_action_description = 0x7F11006C;
    public static final int airplane_action_enabled_label = 0x7F11006D;
    public static final int airplane_action_label = 0x7F11006E;
    public static final int airplane_action_negative_enabled_label = 0x7F11006F;
    public static final int alarm_clock_tts = 0x7F110070;
    /**
     * alarm_repeat is 0x71 and the next literal is 0x79, leaving seven values. alarmrepeatday0
     * through alarmrepeatday6 fill them: 2131820658 through 2131820664 are base + 114 through base
     * + 120, that is 0x72 through 0x78, one per digit suffix in order.
     */
    public static final int alarm_repeat = 0x7F110071;
    public static final int alert_content_hidden = 0x7F110079;
    public static final int alert_dismiss_swipe_to_dismiss = 0x7F11007A;
    public static final int alert_non_harmonic_dialog_message = 0x7F11007B;
    public static final int alert_trust_condition_not_satisfied_guilde = 0x7F11007C;
    public static final int all_application = 0x7F11007D;
    /**
     * all_day at 0x7E and am at 0x81 enclose already_exists (2131820671 = 0x7F) and
     * already_exists_message (2131820672 = 0x80). Adding one to 0x7F carries into the next hex
     * digit, giving 0x80.
     */
    public static final int all_day = 0x7F11007E;
    public static final int am = 0x7F110081;
    /**
     * and is 2131820675, which is base + 131 = 0x83. It is the only value between amap_app_name
     * and animal_face_tts.
     */
    public static final int amap_app_name = 0x7F110082;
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
    /**
     * app_name (2131820692 = base + 148 = 0x94) sits between this entry and app_name_routines. The
     * two names share a prefix, but their values differ by one.
     */
    public static final int aod_screen_orientation_title = 0x7F110093;
    public static final int app_name_routines = 0x7F110095;
    /**
     * The value 0x97, between app_name_tile and appbar_base_behavior, is app_selection_title:
     * 2131820695 = base + 151.
     */
    public static final int app_name_tile = 0x7F110096;
    public static final int appbar_base_behavior = 0x7F110098;
    public static final int appbar_scrolling_view_behavior = 0x7F110099;
    public static final int appcard_radio_title = 0x7F11009A;
    /**
     * Seven values, 0x9C to 0xA2, separate ask_me_each_time_routine_runs from
     * auto_fill_call_end_time. The audio_device_check_button_ and audio_device_type_ blank finals
     * take them: 2131820700 is base + 156 = 0x9C, and 2131820706 is 0xA2.
     */
    public static final int ask_me_each_time_routine_runs = 0x7F11009B;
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
    /**
     * back_key (2131820722 = base + 178 = 0xB2) falls between auto_rotate_symbol_tts and
     * banned_action_by_action_description.
     */
    public static final int auto_rotate_symbol_tts = 0x7F1100B1;
    public static final int banned_action_by_action_description = 0x7F1100B3;
    public static final int banned_action_by_condition_description = 0x7F1100B4;
    public static final int banned_action_description = 0x7F1100B5;
    public static final int banned_condition_by_action_description = 0x7F1100B6;
    public static final int banned_condition_by_condition_description = 0x7F1100B7;
    public static final int banned_condition_description = 0x7F1100B8;
    public static final int basketball_tts = 0x7F1100B9;
    /**
     * battery_charging_condition_enabled_label gets 0xBB (2131820731 = base + 187). That puts it
     * between this description and the label at 0xBC.
     */
    public static final int battery_charging_condition_description = 0x7F1100BA;
    public static final int battery_charging_condition_label = 0x7F1100BC;
    /**
     * label_format is 0xBD and battery_charging_symbol_tts is 0xC1. The three values between them
     * go to battery_charging_condition_negative_enabled_label (0xBE),
     * battery_charging_condition_wired_charging_label (0xBF) and
     * battery_charging_condition_wireless_charging_label (0xC0), which are 2131820734 to
     * 2131820736.
     */
    public static final int battery_charging_condition_label_format = 0x7F1100BD;
    public static final int battery_charging_symbol_tts = 0x7F1100C1;
    public static final int battery_percent_condition_config_title = 0x7F1100C2;
    /**
     * Around battery_percent_condition_label at 0xC5, the static block supplies
     * battery_percent_condition_enabled_label at 0xC4 (2131820740) and
     * battery_percent_condition_negative_enabled_label at 0xC6 (2131820742). So the
     * battery_percent_ group covers 0xC2 through 0xC6 without a hole.
     */
    public static final int battery_percent_condition_description = 0x7F1100C3;
    public static final int battery_percent_condition_label = 0x7F1100C5;
    public static final int battery_tts = 0x7F1100C7;
    public static final int beaker_tts = 0x7F1100C8;
    public static final int bed_tts = 0x7F1100C9;
    /**
     * below, at 2131820747 = base + 203 = 0xCB, lies between before_bed and bicycle_tts.
     */
    public static final int before_bed = 0x7F1100CA;
    /**
     * bicycle_tts at 0xCC is followed directly in value by welnetix_quick_command_action_name at
     * 0xCD, so no number is skipped where the welnetix_ fields begin.
     */
    public static final int bicycle_tts = 0x7F1100CC;
    /**
     * The welnetix_ names span 0x7F1100CD through 0x7F1100E5. The quick command, text command and
     * voice groups each stay contiguous because they share longer prefixes.
     */
    public static final int welnetix_quick_command_action_name = 0x7F1100CD;
    public static final int welnetix_quick_command_goto_quick_command = 0x7F1100CE;
    public static final int welnetix_quick_command_invalid_popup_body = 0x7F1100CF;
    public static final int welnetix_quick_command_invalid_popup_title = 0x7F1100D0;
    /**
     * After no_quick_command at 0xD1 come two static-block fields before routine_symbol_tts at
     * 0xD4. They are welnetix_quick_command_provision_message_body (2131820754 = 0xD2) and
     * welnetix_quick_command_provision_message_body_quick_command (2131820755 = 0xD3).
     */
    public static final int welnetix_quick_command_no_quick_command = 0x7F1100D1;
    /**
     * 0xD5, between this entry and the text-command hint, is welnetix_text_command_action_name,
     * set to 2131820757 (base + 213).
     */
    public static final int welnetix_routine_symbol_tts = 0x7F1100D4;
    /**
     * Four values, 0xD7 to 0xDA, separate this hint from the preset hint.
     * welnetix_text_command_config_preset_command1 through
     * welnetix_text_command_config_preset_command4 take them, as 2131820759 through 2131820762
     * (base + 215 through base + 218).
     */
    public static final int welnetix_text_command_config_hint_text = 0x7F1100D6;
    public static final int welnetix_text_command_config_preset_hint_text = 0x7F1100DB;
    public static final int welnetix_voice_action_description = 0x7F1100DC;
    public static final int welnetix_voice_action_enabled_label = 0x7F1100DD;
    public static final int welnetix_voice_action_label = 0x7F1100DE;
    public static final int welnetix_voice_wake_up_action_description = 0x7F1100DF;
    public static final int welnetix_voice_wake_up_action_enabled_label = 0x7F1100E0;
    public static final int welnetix_voice_wake_up_action_label = 0x7F1100E1;
    public static final int welnetix_voice_wake_up_action_negative_enabled_label = 0x7F1100E2;
    public static final int welnetix_voice_wake_up_need_to_register_your_voice = 0x7F1100E3;
    /**
     * The value after this entry, 0xE5, is welnetix_voice_wake_up_provision_message_body, whose
     * static value 2131820773 is base + 229. blue_light_filter_action_description resumes the
     * literals at 0xE6.
     */
    public static final int welnetix_voice_wake_up_need_to_voice_turn_on = 0x7F1100E4;
    public static final int blue_light_filter_action_description = 0x7F1100E6;
    public static final int blue_light_filter_action_enabled_label = 0x7F1100E7;
    public static final int blue_light_filter_action_label = 0x7F1100E8;
    public static final int blue_light_filter_action_negative_enabled_label = 0x7F1100E9;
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
    /**
     * brightness_config_automatic_title_text (2131820794 = base + 250 = 0xFA) sits between this
     * description text and the adaptive-brightness entry at 0xFB.
     */
    public static final int brightness_config_automatic_description_text = 0x7F1100F9;
    public static final int brightness_config_turn_off_adaptive_brightness = 0x7F1100FB;
    public static final int brightness_control_action_description = 0x7F1100FC;
    public static final int brightness_control_action_enabled_label = 0x7F1100FD;
    /**
     * 0xFF, the value after brightness_control_action_label, is button (2131820799 = base + 255).
     * The next literal, button_camera, carries to 0x100, so the offset part of an ID is not
     * limited to two hex digits.
     */
    public static final int brightness_control_action_label = 0x7F1100FE;
    public static final int button_camera = 0x7F110100;
    public static final int button_gallery = 0x7F110101;
    public static final int calendar_tts = 0x7F110102;
    public static final int calling_condition_description = 0x7F110103;
    public static final int calling_condition_enabled_label = 0x7F110104;
    /**
     * cancel (2131820806 = 0x106) and cannot_add_more_than_message (2131820807 = 0x107) hold the
     * two values between calling_condition_label and cannot_use_app_toast.
     */
    public static final int calling_condition_label = 0x7F110105;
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
    /**
     * close_app_action_label is 2131820826 = base + 282 = 0x11A. It falls between the enabled
     * label here and color_adjustment_action_description at 0x11B.
     */
    public static final int close_app_action_enabled_label = 0x7F110119;
    public static final int color_adjustment_action_description = 0x7F11011B;
    public static final int color_adjustment_action_enabled_label = 0x7F11011C;
    public static final int color_adjustment_action_label = 0x7F11011D;
    public static final int color_adjustment_action_negative_enabled_label = 0x7F11011E;
    /**
     * comma, at 2131820832 = base + 288 = 0x120, lies between color_picker and
     * command_sdk_version.
     */
    public static final int color_picker = 0x7F11011F;
    public static final int command_sdk_version = 0x7F110121;
    /**
     * The common_google_play_services_ entries run from 0x122 to 0x130, and common_open_on_phone
     * and the two common_signin_ entries continue to 0x133, with no hole anywhere in that span.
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
    public static final int condition = 0x7F110134;
    public static final int condition_group_title_context_awareness = 0x7F110135;
    public static final int condition_group_title_device_event = 0x7F110136;
    public static final int condition_group_title_device_state = 0x7F110137;
    public static final int condition_group_title_manual_execution = 0x7F110138;
    public static final int condition_group_title_place = 0x7F110139;
    public static final int condition_group_title_routines_plus = 0x7F11013A;
    public static final int condition_group_title_time = 0x7F11013B;
    /**
     * Between this entry (0x13C) and general_not_support (0x13E), the static block puts
     * condition_invalid_message_general_error at 0x13D (2131820861). After general_not_support,
     * condition_invalid_message_general_warning takes 0x13F (2131820863).
     */
    public static final int condition_invalid_message_cannot_get_wifi_strength_info = 0x7F11013C;
    public static final int condition_invalid_message_general_not_support = 0x7F11013E;
    /**
     * confirmation_action_config_description is 0x140. confirmation_action_label,
     * confirmation_default_text and confirmation_hint_text take 0x141 to 0x143 (2131820865 to
     * 2131820867), so the literal run resumes at 0x144.
     */
    public static final int confirmation_action_config_description = 0x7F110140;
    public static final int connect_bluetooth_device_action_label = 0x7F110144;
    /**
     * connect_url (2131820870 = base + 326 = 0x146) falls between this entry and
     * connect_url_config_title.
     */
    public static final int connect_bluetooth_list_no_item_text = 0x7F110145;
    /**
     * connect_url_enabled_label (0x148, 2131820872) and connect_url_error (0x149, 2131820873) lie
     * between this title and connect_url_hint at 0x14A.
     */
    public static final int connect_url_config_title = 0x7F110147;
    /**
     * conntected_to_selected_network takes 0x14B (2131820875 = base + 331), the value just before
     * context_asleep_condition_description.
     */
    public static final int connect_url_hint = 0x7F11014A;
    public static final int context_asleep_condition_description = 0x7F11014C;
    public static final int context_asleep_condition_label = 0x7F11014D;
    public static final int context_car_place_condition_description = 0x7F11014E;
    public static final int context_car_place_condition_label = 0x7F11014F;
    public static final int context_communting_to_school_condition_description = 0x7F110150;
    public static final int context_communting_to_school_condition_label = 0x7F110151;
    public static final int context_communting_to_work_condition_description = 0x7F110152;
    /**
     * The value after this entry, 0x154, is context_condition_enabled_label_before_bed_time
     * (2131820884 = base + 340).
     */
    public static final int context_communting_to_work_condition_label = 0x7F110153;
    /**
     * The value after this entry, 0x156, is context_condition_enabled_lable_automatic (2131820886
     * = base + 342). It comes before context_finish_drive_condition_description at 0x157.
     */
    public static final int context_condition_enabled_label_im_at = 0x7F110155;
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
    /**
     * context_wake_up_condition_label_enabled gets 2131820903 = base + 359 = 0x167. That places it
     * between this label and the work-place description at 0x168.
     */
    public static final int context_wake_up_condition_label = 0x7F110166;
    public static final int context_work_place_condition_description = 0x7F110168;
    public static final int context_work_place_condition_label = 0x7F110169;
    public static final int continue_button_text = 0x7F11016A;
    public static final int copy = 0x7F11016B;
    public static final int cover_screen_brightness = 0x7F11016C;
    public static final int create_new_item = 0x7F11016D;
    /**
     * current_network (2131820911 = base + 367 = 0x16F) comes just before
     * custom_notification_description at 0x170.
     */
    public static final int crescent_moon_tts = 0x7F11016E;
    /**
     * custom_notification_label (2131820913 = 0x171) and custom_notification_subtext (2131820914 =
     * 0x172) follow this description in value. customization_service_description resumes the
     * literals at 0x173.
     */
    public static final int custom_notification_description = 0x7F110170;
    public static final int customization_service_description = 0x7F110173;
    public static final int dashboard_activated_actions = 0x7F110174;
    public static final int dashboard_sub_text_screen_off_pending_guide = 0x7F110175;
    public static final int dashboard_these_routines_running = 0x7F110176;
    public static final int dashboard_unlock_to_view_widgets_button_text = 0x7F110177;
    public static final int dashboard_unlock_to_view_widgets_button_text_tablet = 0x7F110178;
    public static final int dashboard_widget = 0x7F110179;
    public static final int dashboard_widget_subheader_text = 0x7F11017A;
    public static final int data_network_help_title = 0x7F11017B;
    public static final int data_sync_action_description = 0x7F11017C;
    public static final int data_sync_action_enabled_label = 0x7F11017D;
    public static final int data_sync_action_label = 0x7F11017E;
    public static final int data_sync_action_negative_enabled_label = 0x7F11017F;
    public static final int days_of_week_header = 0x7F110180;
    public static final int days_of_week_opt = 0x7F110181;
    /**
     * This is the last hex literal of the opening run: offset 0x182, which is 2131820930. The next
     * field is written in decimal as 2131820931, one more, so the change of notation does not
     * break the sequence.
     */
    public static final int delete_history_item_tts = 0x7F110182;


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
     * developer_desc_0 is 2131820946 = base + 402 = 0x192. The six desc entries take 0x192 to
     * 0x197 and the six title entries take 0x198 to 0x19D, so every desc value comes before every
     * title value.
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
    /**
     * device_control_action_label starts the device_control_ names at 2131820958 = 0x19E. Across
     * this group, literals and blank finals together cover 2131820958 to 2131820978 with no value
     * skipped.
     */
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
    /**
     * This field has no value at its declaration, so Java requires the static block to assign it
     * exactly once, and compilation fails if that assignment is removed or repeated. It gets
     * 2131820964 (base + 420 = 0x1A4), the value after device_control_dialog_invalid_smartthings.
     */
    @StringRes
    public final static int device_control_dialog_message_add_a_device;
    /**
     * device_control_dialog_message_control_devices through device_control_state_offline are also
     * blank and get 2131820965 through 2131820969. Together with the field above, they fill 0x1A4
     * to 0x1A9 before device_control_type_air_conditioner at 2131820970.
     */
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
     * Because its value is a literal, this field is a constant variable and may appear as a switch
     * case label. The blank finals just above may not, because their values are only set when the
     * static block runs.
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
    /**
     * The dex_mode_on_condition_ entries take 2131820979 to 2131820982 (0x1B3 to 0x1B6):
     * description, enabled_label, label, negative_enabled_label, in that order.
     */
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
    /**
     * dialog_import_task_title (2131820987) comes before dialog_importing_task (2131820988). The
     * order matches character order, in which '_' (0x5F) sorts before 'i' (0x69).
     */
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
    /**
     * This field is blank and set to 2131820993 in the static block. That is one below discover
     * (2131820994) and one above disconnect_bluetooth_device_action_label (2131820992).
     */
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
    @StringRes
    public final static int dolby_atmos_action_description = 2131820999;
    @StringRes
    public final static int dolby_atmos_action_enabled_label = 2131821000;
    @StringRes
    public final static int dolby_atmos_action_label = 2131821001;
    @StringRes
    public final static int dolby_atmos_action_negative_enabled_label = 2131821002;
    /**
     * done is blank and gets 2131821003 (0x1CB) from the static block, between
     * dolby_atmos_action_negative_enabled_label at 2131821002 and dont_show_dialog at 2131821004.
     * Unlike those two neighbours, it cannot be used as a case label.
     */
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
    /**
     * during_call_condition_label is blank and takes 2131821014, right after the description's
     * literal 2131821013.
     */
    @StringRes
    public final static int during_call_condition_label;
    /**
     * The during_exercise_ values go in this order: any_workout 2131821015 (blank), condition_name
     * 2131821016 (literal), description 2131821017 and description_jpn 2131821018 (both blank).
     * Numerically they follow the alphabetical order of the suffixes, whichever way each field
     * gets its value.
     */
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
    /**
     * enter_keyword (2131821056) is base + 512 = 0x200, one past end at 0x1FF. entertainment_mode
     * at 2131821058 follows enter_number_between_a_and_b at 2131821057, matching character order,
     * in which '_' (0x5F) precedes 't' (0x74).
     */
    @StringRes
    public final static int enter_keyword;
    @StringRes
    public final static int enter_number_between_a_and_b;
    @StringRes
    public final static int entertainment_mode = 2131821058;
    /**
     * equal_to_or_above is blank and gets 2131821059. That is between entertainment_mode
     * (2131821058) and error_icon_content_description (2131821060).
     */
    @StringRes
    public final static int equal_to_or_above;
    @StringRes
    public final static int error_icon_content_description = 2131821060;
    @StringRes
    public final static int event_test_disable_button = 2131821061;
    @StringRes
    public final static int event_test_enable_button = 2131821062;
    /**
     * every, every_day and every_weekday are blank and get 2131821063 to 2131821065 (0x207 to
     * 0x209). They fill the values between event_test_enable_button (2131821062) and
     * expand_button_title (2131821066).
     */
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
    /**
     * extra_huge, extra_large and extra_small get 2131821068 to 2131821070 (0x20C to 0x20E) from
     * the static block. The plain huge, large, medium, small and tiny fields are also set there,
     * each with its own separate value, far from these three.
     */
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
    /**
     * flashlight_action_label is blank and gets 2131821086 = 0x21E. It follows
     * flash_light_widget_label (2131821085) because, by character code, 'flash_' sorts before
     * 'flashl'.
     */
    @StringRes
    public final static int flashlight_action_label;
    /**
     * The flex_mode_condition_ values run from 2131821087 to 2131821092. The blank
     * completely_closed and completely_opened take the first two and partially_folded takes the
     * last, with the literal description, enabled_label and label in between.
     */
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
    /**
     * focus_mode_action_message_no_focus_mode (2131821095) and focus_mode_action_open_wellbeing
     * (2131821096) are blank. They sit between focus_mode_action_label (2131821094) and
     * font_size_action_description (2131821097).
     */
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
    /**
     * fri (2131821102), fri1 (2131821103) and friday (2131821105) are blank, while fri_short
     * (2131821104) and friday_f (2131821106) are literals. The five values are consecutive and
     * match character order: '1' (0x31), then '_' (0x5F), then 'd'.
     */
    @StringRes
    public final static int fri;
    @StringRes
    public final static int fri1;
    @StringRes
    public final static int fri_short = 2131821104;
    @StringRes
    public final static int friday;
    @StringRes
    public final static int friday_f = 2131821106;
    /**
     * from_anyone (2131821107 = 0x233) and from_specific_caller (2131821108) are blank.
     * from_specific_sender follows as the literal 2131821109.
     */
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
    /**
     * headset_connect_condition_enabled_label (2131821129 = 0x249) and
     * headset_connect_condition_negative_enabled_label (2131821131) are blank. They alternate with
     * the literal label at 2131821130.
     */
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
    /**
     * home_key is blank and gets 2131821137 = 0x251. That is between hint_add_name (2131821136)
     * and the first home_screen_button_ entry (2131821138).
     */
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
    /**
     * huge is blank and gets 2131821158 = base + 614 = 0x266, right after how_long_will_run at
     * 2131821157.
     */
    @StringRes
    public final static int huge;
    @StringRes
    public final static int hw_key_event_condition_description = 2131821159;
    @StringRes
    public final static int hw_key_event_condition_enabled_label = 2131821160;
    @StringRes
    public final static int hw_key_event_condition_label = 2131821161;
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
    /**
     * keyboard_sound_action_label_galaxy (blank, 2131821195 = 0x28B) follows
     * keyboard_sound_action_label (2131821194) and precedes its negative label (2131821196). The
     * vibration group repeats the pattern, with 2131821200 between 2131821199 and 2131821201.
     */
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
    /**
     * label_percent (2131821202) and large (2131821203) are both blank and take consecutive
     * values, after keyboard_vibration_action_negative_enabled_label at 2131821201.
     */
    @StringRes
    public final static int label_percent;
    @StringRes
    public final static int large;
    @StringRes
    public final static int launch_app_action_config_title = 2131821204;
    @StringRes
    public final static int launch_app_action_description = 2131821205;
    /**
     * launch_app_action_enabled_label is blank and gets 2131821206 = 0x296, between the
     * description (2131821205) and the label (2131821207).
     */
    @StringRes
    public final static int launch_app_action_enabled_label;
    @StringRes
    public final static int launch_app_action_label = 2131821207;
    @StringRes
    public final static int launch_app_condition_description = 2131821208;
    @StringRes
    public final static int launch_app_condition_enabled_label = 2131821209;
    /**
     * launch_app_condition_label (2131821210) and launch_app_enabled_label_two_apps (2131821211)
     * are blank. launch_game_condition_description then continues as a literal at 2131821212.
     */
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
    /**
     * location_label_arriving_at (2131821230 = 0x2AE) and location_label_leaving (2131821231) are
     * blank and follow the literal location_label_arriving at 2131821229.
     */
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
    /**
     * lockscreen_left_shortcut, lockscreen_right_shortcut and
     * lockscreen_shortcut_action_enabled_label take 2131821250 to 2131821252 (0x2C2 to 0x2C4) from
     * the static block. lockscreen_shortcut_action_label then follows as the literal 2131821253.
     */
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
    /**
     * manual_execute_action_enabled_label is blank and gets 2131821260 = 0x2CC, one before the
     * literal manual_execute_action_label.
     */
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
    /**
     * The material_ entries run without a hole from 2131821265 to 2131821284, which is 20 values
     * for 20 names, from material_clock_display_divider to
     * material_timepicker_text_input_mode_description.
     */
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
    /**
     * media_volume_action_label is blank and takes 2131821287 = 0x2E7, between
     * media_play_action_label (2131821286) and media_volume_symbol_tts (2131821288).
     */
    @StringRes
    public final static int media_volume_action_label;
    @StringRes
    public final static int media_volume_symbol_tts = 2131821288;
    @StringRes
    public final static int media_volume_tts = 2131821289;
    /**
     * medium is blank and set to 2131821290 = 0x2EA. It is the only value between media_volume_tts
     * (2131821289) and menu_set_facewidget (2131821291).
     */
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
    /**
     * minute (2131821300 = 0x2F4) and minutes (2131821301) are blank. They sit between
     * migration_warning_sound_mode_title (2131821299) and missed_call_condition_description
     * (2131821302).
     */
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
     * mon (2131821318 = 0x306), mon1 and monday are blank, and mon_short (2131821320) and monday_m
     * (2131821322) are literals. The five take 2131821318 to 2131821322 in the same character
     * order as the fri_ group.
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
    /**
     * The motion_smoothness_action_ blanks get 2131821325 (adaptive_item), 2131821327
     * (high_refresh_rate_item) and 2131821329 (standard_refresh_rate_item). The literal
     * description (2131821326) and label (2131821328) take the values between them.
     */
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


        public static final int motion_smoothness_action_standard_refresh_rate_item_without_hz;

        /**
         * 0x7f110313 is the same number as 0x7F110313, that is 2131821331. Letter case in a Java
         * hex literal has no effect.
         */
        public static final int motion_smoothness_and_screen_resolution_action_description = 0x7f110313;

        public static final int motion_smoothness_and_screen_resolution_action_enabled_label = 0x7f110314;

        public static final int motion_smoothness_and_screen_resolution_action_label = 0x7f110315;

        public static final int movie_clapperboard_tts = 0x7f110316;

        /**
         * The mtrl_ entries run without a hole from 0x317 to 0x339, which is 35 values for 35
         * names.
         */
        public static final int mtrl_badge_numberless_content_description = 0x7f110317;

        public static final int mtrl_chip_close_icon_content_description = 0x7f110318;

        public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110319;

        public static final int mtrl_exceed_max_badge_number_suffix = 0x7f11031a;

        public static final int mtrl_picker_a11y_next_month = 0x7f11031b;

        public static final int mtrl_picker_a11y_prev_month = 0x7f11031c;

        public static final int mtrl_picker_announce_current_selection = 0x7f11031d;

        public static final int mtrl_picker_cancel = 0x7f11031e;

        public static final int mtrl_picker_confirm = 0x7f11031f;

        public static final int mtrl_picker_date_header_selected = 0x7f110320;

        public static final int mtrl_picker_date_header_title = 0x7f110321;

        public static final int mtrl_picker_date_header_unselected = 0x7f110322;

        public static final int mtrl_picker_day_of_week_column_header = 0x7f110323;

        public static final int mtrl_picker_invalid_format = 0x7f110324;

        public static final int mtrl_picker_invalid_format_example = 0x7f110325;

        public static final int mtrl_picker_invalid_format_use = 0x7f110326;

        public static final int mtrl_picker_invalid_range = 0x7f110327;

        public static final int mtrl_picker_navigate_to_year_description = 0x7f110328;

        public static final int mtrl_picker_out_of_range = 0x7f110329;

        public static final int mtrl_picker_range_header_only_end_selected = 0x7f11032a;

        public static final int mtrl_picker_range_header_only_start_selected = 0x7f11032b;

        public static final int mtrl_picker_range_header_selected = 0x7f11032c;

        public static final int mtrl_picker_range_header_title = 0x7f11032d;

        public static final int mtrl_picker_range_header_unselected = 0x7f11032e;

        public static final int mtrl_picker_save = 0x7f11032f;

        public static final int mtrl_picker_text_input_date_hint = 0x7f110330;

        public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110331;

        public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110332;

        public static final int mtrl_picker_text_input_day_abbr = 0x7f110333;

        public static final int mtrl_picker_text_input_month_abbr = 0x7f110334;

        public static final int mtrl_picker_text_input_year_abbr = 0x7f110335;

        public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110336;

        public static final int mtrl_picker_toggle_to_day_selection = 0x7f110337;

        public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110338;

        public static final int mtrl_picker_toggle_to_year_selection = 0x7f110339;

        public static final int multi_window_tray_action_description = 0x7f11033a;

        public static final int multi_window_tray_action_label = 0x7f11033b;

        public static final int music_note_tts = 0x7f11033c;

        public static final int mute_symbol_tts = 0x7f11033d;

        public static final int my_routine = 0x7f11033e;

        public static final int my_routine_category_all = 0x7f11033f;

        public static final int my_routine_category_favorite = 0x7f110340;

        public static final int navigation_bar_hide_action_description = 0x7f110341;

        public static final int navigation_bar_hide_action_enabled_label = 0x7f110342;

        public static final int navigation_bar_hide_action_label = 0x7f110343;

        public static final int navigation_pin_tts = 0x7f110344;

        public static final int navigation_type_action_buttons_label = 0x7f110345;

        public static final int navigation_type_action_description = 0x7f110346;

        public static final int navigation_type_action_enable_label = 0x7f110347;

        public static final int navigation_type_action_gestures_label = 0x7f110348;

        public static final int navigation_type_action_label = 0x7f110349;

        public static final int new_connect_alert = 0x7f11034a;

        public static final int next_page = 0x7f11034b;

        public static final int nfc_action_description = 0x7f11034c;

        public static final int nfc_action_enabled_label = 0x7f11034d;

        public static final int nfc_action_label = 0x7f11034e;

        /**
         * nfc_action_mode_card and nfc_action_mode_standard are blank and get 2131821391 and
         * 2131821392, that is 0x34F and 0x350. They sit between nfc_action_label (0x34E) and
         * nfc_action_negative_enabled_label (0x351).
         */
        public static final int nfc_action_mode_card;

        public static final int nfc_action_mode_standard;

        public static final int nfc_action_negative_enabled_label = 0x7f110351;

        public static final int nfc_tagged_condition_description = 0x7f110352;

        public static final int nfc_tagged_condition_label = 0x7f110353;

        public static final int nfc_tagged_condition_negative_enabled_label = 0x7f110354;

        /**
         * Three blanks here take 2131821397 to 2131821399 (0x355 to 0x357). They come after
         * nfc_tagged_condition_negative_enabled_label at 0x354 and before the hint text at 0x358.
         */
        public static final int nfc_tagged_set_nfc_conditon_dialog_content;

        public static final int nfc_tagged_set_nfc_conditon_dialog_turn_on;

        public static final int nfc_tagged_set_nfc_name_dialog_content;

        public static final int nfc_tagged_set_nfc_name_dialog_hint_text = 0x7f110358;

        public static final int nfc_tagged_set_nfc_tag_id_dialog_content = 0x7f110359;

        public static final int nfc_tagged_set_nfc_tag_id_dialog_warning = 0x7f11035a;

        /**
         * nfc_tagged_write_fail_toast and nfc_tagged_write_not_supported_toast are blank and get
         * 2131821403 and 2131821404 (0x35B and 0x35C). nfc_tagged_write_success_toast follows at
         * 0x35D.
         */
        public static final int nfc_tagged_write_fail_toast;

        public static final int nfc_tagged_write_not_supported_toast;

        public static final int nfc_tagged_write_success_toast = 0x7f11035d;

        public static final int night_mode_action_description = 0x7f11035e;

        public static final int night_mode_action_label = 0x7f11035f;

        public static final int no_action = 0x7f110360;

        public static final int no_bluetooth_device_detected = 0x7f110361;

        public static final int no_completed_reminders = 0x7f110362;

        public static final int no_items = 0x7f110363;

        public static final int no_recent_searches = 0x7f110364;

        public static final int no_recommended_routines = 0x7f110365;

        public static final int no_reminders = 0x7f110366;

        public static final int no_reminders_description_you_re_all_caught_up = 0x7f110367;

        public static final int no_reminders_pinned = 0x7f110368;

        public static final int no_routine_information = 0x7f110369;

        public static final int no_routines_desc_1 = 0x7f11036a;

        public static final int no_routines_desc_2 = 0x7f11036b;

        public static final int no_saved_networks = 0x7f11036c;

        public static final int no_search_result = 0x7f11036d;

        /**
         * none_selected (2131821422 = 0x36E) and not_assigned (0x36F) are blank and sit just
         * before not_now at 0x370.
         */
        public static final int none_selected;

        public static final int not_assigned;

        public static final int not_now = 0x7f110370;

        public static final int not_set = 0x7f110371;

        /**
         * notice_message_turn_on_bluetooth and notice_turn_off_wifi are blank and take 0x372 and
         * 0x373 (2131821426, 2131821427). notification follows as the literal 0x374.
         */
        public static final int notice_message_turn_on_bluetooth;

        public static final int notice_turn_off_wifi;

        public static final int notification = 0x7f110374;

        public static final int notification_action_call = 0x7f110375;

        public static final int notification_action_make = 0x7f110376;

        public static final int notification_action_snooze = 0x7f110377;

        public static final int notification_hint_enter_notification_text = 0x7f110378;

        public static final int notification_hint_enter_title = 0x7f110379;

        /**
         * notification_read_on_off_description is blank and takes 0x37A (2131821434). That is
         * between notification_hint_enter_title (0x379) and notification_received_with_keyword_tts
         * (0x37B).
         */
        public static final int notification_read_on_off_description;

        public static final int notification_received_with_keyword_tts = 0x7f11037b;

        public static final int notification_snooze_toast_message = 0x7f11037c;

        public static final int notification_stop = 0x7f11037d;

        public static final int notification_text = 0x7f11037e;

        public static final int notification_text_fully_charged = 0x7f11037f;

        public static final int notification_title = 0x7f110380;

        public static final int notification_title_fully_charged = 0x7f110381;

        public static final int notification_tts_action_config_title = 0x7f110382;

        public static final int notification_tts_action_description = 0x7f110383;

        public static final int notification_tts_action_enabled_label = 0x7f110384;

        public static final int notification_tts_action_label = 0x7f110385;

        public static final int notification_with_specific_keyword = 0x7f110386;

        public static final int number_number = 0x7f110387;

        public static final int off;

        public static final int office_building_tts = 0x7f110389;

        public static final int ok;

        public static final int on;

        public static final int one_reminder_pinned_to_widget = 0x7f11038c;

        public static final int ongoing_guide_text = 0x7f11038d;

        public static final int ongoing_notification = 0x7f11038e;

        public static final int open = 0x7f11038f;

        /**
         * open_appname (2131821456 = 0x390) and open_welnetix (2131821457 = 0x391) are blank. They
         * sit between open (0x38F) and open_book_tts (0x392).
         */
        public static final int open_appname;

        public static final int open_welnetix;

        public static final int open_book_tts = 0x7f110392;

        public static final int optimized_mode = 0x7f110393;

        public static final int paired_devices_text = 0x7f110394;

        public static final int palette_tts = 0x7f110395;

        public static final int param_snap_action_description = 0x7f110396;

        public static final int param_snap_action_enabled_label = 0x7f110397;

        public static final int param_snap_action_label = 0x7f110398;

        public static final int parking_location = 0x7f110399;

        public static final int password_toggle_content_description = 0x7f11039a;

        public static final int path_password_eye = 0x7f11039b;

        public static final int path_password_eye_mask_strike_through = 0x7f11039c;

        public static final int path_password_eye_mask_visible = 0x7f11039d;

        public static final int path_password_strike_through = 0x7f11039e;

        public static final int paw_print_tts = 0x7f11039f;

        public static final int performance_action_description = 0x7f1103a0;

        public static final int performance_action_enabled_label = 0x7f1103a1;

        public static final int performance_action_label = 0x7f1103a2;

        public static final int permission_dialog_header = 0x7f1103a3;

        public static final int permission_popup_description = 0x7f1103a4;

        public static final int permission_popup_title = 0x7f1103a5;

        public static final int permission_snackbar_description = 0x7f1103a6;

        public static final int permission_snackbar_phone = 0x7f1103a7;

        public static final int permission_toast_settings_action = 0x7f1103a8;

        public static final int permission_toast_settings_body = 0x7f1103a9;

        /**
         * The permissions_ entries run without a hole from 0x3aa to 0x3bf, which is 22 values for
         * 22 names.
         */
        public static final int permissions_app_permissions_description = 0x7f1103aa;

        public static final int permissions_appear_on_top = 0x7f1103ab;

        public static final int permissions_appear_on_top_description = 0x7f1103ac;

        public static final int permissions_appusage = 0x7f1103ad;

        public static final int permissions_appusage_description = 0x7f1103ae;

        public static final int permissions_call = 0x7f1103af;

        public static final int permissions_call_description = 0x7f1103b0;

        public static final int permissions_camera = 0x7f1103b1;

        public static final int permissions_camera_description = 0x7f1103b2;

        public static final int permissions_contacts = 0x7f1103b3;

        public static final int permissions_contacts_description = 0x7f1103b4;

        public static final int permissions_location = 0x7f1103b5;

        public static final int permissions_location_description = 0x7f1103b6;

        public static final int permissions_optional_description = 0x7f1103b7;

        public static final int permissions_readnotification = 0x7f1103b8;

        public static final int permissions_readnotification_description = 0x7f1103b9;

        public static final int permissions_required_description = 0x7f1103ba;

        public static final int permissions_sms = 0x7f1103bb;

        public static final int permissions_sms_description = 0x7f1103bc;

        public static final int permissions_special = 0x7f1103bd;

        public static final int permissions_storage = 0x7f1103be;

        public static final int permissions_storage_description = 0x7f1103bf;

        public static final int person_holding_subway_strap_tts = 0x7f1103c0;

        public static final int person_working_out_tts = 0x7f1103c1;

        public static final int phone_symbol_tts = 0x7f1103c2;

        public static final int place = 0x7f1103c3;

        public static final int place_autocomplete_clear_button = 0x7f1103c4;

        public static final int place_autocomplete_search_hint = 0x7f1103c5;

        public static final int place_condition_default_list_item_1 = 0x7f1103c6;

        public static final int place_condition_default_list_item_here = 0x7f1103c7;

        public static final int place_condition_wifi_improve_accuracy = 0x7f1103c8;

        public static final int place_condition_wifi_network = 0x7f1103c9;

        public static final int place_condition_wifi_network_description = 0x7f1103ca;

        public static final int place_condition_wifi_network_description_tablet = 0x7f1103cb;

        public static final int place_home_condition_description = 0x7f1103cc;

        public static final int place_home_condition_enabled_label = 0x7f1103cd;

        public static final int place_home_condition_label = 0x7f1103ce;

        public static final int place_when_i_arrive = 0x7f1103cf;

        public static final int play_button_in_box_tts = 0x7f1103d0;

        public static final int pm = 0x7f1103d1;

        /**
         * power_saving_mode is blank and gets 2131821522 = 0x3D2. It precedes
         * power_saving_mode_action_description at 0x3d3.
         */
        public static final int power_saving_mode;

        public static final int power_saving_mode_action_description = 0x7f1103d3;

        public static final int power_saving_mode_action_enabled_label = 0x7f1103d4;

        public static final int power_saving_mode_action_label = 0x7f1103d5;

        public static final int preference_copied = 0x7f1103d6;

        /**
         * The preset_ entries run unbroken from 0x3d7 to 0x418, which is 66 values for 66 names.
         */
        public static final int preset_accessibliity_adjust_display = 0x7f1103d7;

        public static final int preset_accessibliity_adjust_display_hint = 0x7f1103d8;

        public static final int preset_accessibliity_adjust_sound = 0x7f1103d9;

        public static final int preset_accessibliity_adjust_sound_hint = 0x7f1103da;

        public static final int preset_accessibliity_adjust_sound_hint_tablet = 0x7f1103db;

        public static final int preset_accessibliity_hear_better = 0x7f1103dc;

        public static final int preset_accessibliity_hear_better_hint = 0x7f1103dd;

        public static final int preset_accessibliity_mute_when_go_out = 0x7f1103de;

        public static final int preset_accessibliity_mute_when_go_out_hint = 0x7f1103df;

        public static final int preset_accessibliity_read_easily = 0x7f1103e0;

        public static final int preset_accessibliity_read_easily_hint = 0x7f1103e1;

        public static final int preset_aircommand = 0x7f1103e2;

        public static final int preset_aircommand_hint = 0x7f1103e3;

        public static final int preset_aircommand_hint_galaxy = 0x7f1103e4;

        public static final int preset_always_get_key_notifications = 0x7f1103e5;

        public static final int preset_always_get_key_notifications_hint = 0x7f1103e6;

        public static final int preset_arriving_school = 0x7f1103e7;

        public static final int preset_arriving_school_hint = 0x7f1103e8;

        public static final int preset_auto_rotate = 0x7f1103e9;

        public static final int preset_auto_rotate_hint = 0x7f1103ea;

        public static final int preset_battery_saving = 0x7f1103eb;

        public static final int preset_battery_saving_hint = 0x7f1103ec;

        public static final int preset_buds_live_commute = 0x7f1103ed;

        public static final int preset_buds_live_commute_hint = 0x7f1103ee;

        public static final int preset_buds_live_enjoy_media = 0x7f1103ef;

        public static final int preset_buds_live_enjoy_media_hint = 0x7f1103f0;

        public static final int preset_charging_or_deck = 0x7f1103f1;

        public static final int preset_charging_or_deck_hint = 0x7f1103f2;

        public static final int preset_commute_with_buds_phone_ps_hint = 0x7f1103f3;

        public static final int preset_commute_with_buds_ps = 0x7f1103f4;

        public static final int preset_commute_with_buds_tablet_ps_hint = 0x7f1103f5;

        public static final int preset_commuting = 0x7f1103f6;

        public static final int preset_commuting_hint = 0x7f1103f7;

        public static final int preset_control_devices_during_calls = 0x7f1103f8;

        public static final int preset_control_devices_during_calls_hint = 0x7f1103f9;

        public static final int preset_cover_screen_portrait_view = 0x7f1103fa;

        public static final int preset_cover_screen_portrait_view_hint = 0x7f1103fb;

        public static final int preset_dex = 0x7f1103fc;

        public static final int preset_dex_hint = 0x7f1103fd;

        public static final int preset_gaming_with_buds = 0x7f1103fe;

        public static final int preset_gaming_with_buds_hint = 0x7f1103ff;

        public static final int preset_gaming_with_buds_ps = 0x7f110400;

        public static final int preset_gaming_with_buds_ps_hint = 0x7f110401;

        public static final int preset_get_notified_when_fully_charged = 0x7f110402;

        public static final int preset_get_notified_when_fully_charged_hint = 0x7f110403;

        public static final int preset_heading_home = 0x7f110404;

        public static final int preset_heading_home_hint = 0x7f110405;

        public static final int preset_heading_home_hint_tablet = 0x7f110406;

        public static final int preset_hear_notifications_aloud = 0x7f110407;

        public static final int preset_hear_notifications_aloud_hint = 0x7f110408;

        public static final int preset_hear_notifications_aloud_hint_tablet = 0x7f110409;

        public static final int preset_meeting_at_work = 0x7f11040a;

        public static final int preset_meeting_at_work_default_message = 0x7f11040b;

        public static final int preset_meeting_at_work_hint = 0x7f11040c;

        public static final int preset_play_media_with_buds_ps = 0x7f11040d;

        public static final int preset_play_media_with_buds_ps_hint = 0x7f11040e;

        public static final int preset_specific_app = 0x7f11040f;

        public static final int preset_specific_app_hint = 0x7f110410;

        public static final int preset_watcha_continue_watch = 0x7f110411;

        public static final int preset_watcha_continue_watch_hint = 0x7f110412;

        public static final int preset_watcha_with_buds = 0x7f110413;

        public static final int preset_watcha_with_buds_hint = 0x7f110414;

        public static final int preset_workout = 0x7f110415;

        public static final int preset_workout_hint = 0x7f110416;

        public static final int preset_workout_with_buds = 0x7f110417;

        public static final int preset_workout_with_buds_hint = 0x7f110418;

        public static final int previous_page = 0x7f110419;

        public static final int privacy_policy = 0x7f11041a;

        public static final int profile_icon_selected = 0x7f11041b;

        public static final int provide_location_dialog_button_always_agree = 0x7f11041c;

        public static final int provide_location_dialog_button_dont_agree = 0x7f11041d;

        public static final int provide_location_information_popup_amap = 0x7f11041e;

        public static final int provide_location_information_popup_detail = 0x7f11041f;

        public static final int provide_location_information_popup_message = 0x7f110420;

        public static final int provide_location_information_popup_privacy_policy = 0x7f110421;

        public static final int provide_location_information_popup_terms_and_conditions = 0x7f110422;

        public static final int puzzle_piece_tts = 0x7f110423;

        public static final int quick_decline_custom_message = 0x7f110424;

        public static final int quick_decline_message_action_config_guide_text = 0x7f110425;

        public static final int quick_decline_message_action_config_hint_text = 0x7f110426;

        /**
         * quick_decline_message_action_config_title is blank and takes 0x427 (2131821607), between
         * the hint text at 0x426 and the description at 0x428.
         */
        public static final int quick_decline_message_action_config_title;

        public static final int quick_decline_message_action_description = 0x7f110428;

        public static final int quick_decline_message_action_enabled_label = 0x7f110429;

        public static final int quick_decline_message_action_label = 0x7f11042a;

        /**
         * The four quick_decline_message_ blanks here get 2131821611 to 2131821614, that is 0x42B
         * to 0x42E. They sit between the enabled label at 0x42a and the tap-to-view detail at
         * 0x42f.
         */
        public static final int quick_decline_message_can_you_call_back;

        public static final int quick_decline_message_i_will_call_you;

        public static final int quick_decline_message_please_text_me;

        public static final int quick_decline_message_routine_name_hint;

        public static final int quick_decline_message_tab_here_to_view_detail = 0x7f11042f;

        /**
         * The quick_tutorial_ entries run without a hole from 0x430 to 0x452, which is 35 values.
         */
        public static final int quick_tutorial_actions_hint = 0x7f110430;

        public static final int quick_tutorial_actions_hint_before_bed_2 = 0x7f110431;

        public static final int quick_tutorial_actions_hint_before_bed_3 = 0x7f110432;

        public static final int quick_tutorial_actions_hint_driving_2 = 0x7f110433;

        public static final int quick_tutorial_actions_hint_driving_3 = 0x7f110434;

        public static final int quick_tutorial_actions_hint_driving_3_tablet = 0x7f110435;

        public static final int quick_tutorial_actions_hint_driving_4 = 0x7f110436;

        public static final int quick_tutorial_actions_hint_morning_1 = 0x7f110437;

        public static final int quick_tutorial_actions_hint_morning_1_tablet = 0x7f110438;

        public static final int quick_tutorial_actions_hint_morning_3 = 0x7f110439;

        public static final int quick_tutorial_actions_hint_tablet = 0x7f11043a;

        public static final int quick_tutorial_before_bed = 0x7f11043b;

        public static final int quick_tutorial_before_bed_time_not_set = 0x7f11043c;

        public static final int quick_tutorial_conditions_hint = 0x7f11043d;

        public static final int quick_tutorial_driving = 0x7f11043e;

        public static final int quick_tutorial_driving_bluetooth_not_set = 0x7f11043f;

        public static final int quick_tutorial_hint = 0x7f110440;

        public static final int quick_tutorial_hint_before_bed = 0x7f110441;

        public static final int quick_tutorial_hint_before_bed_subtext = 0x7f110442;

        public static final int quick_tutorial_hint_driving = 0x7f110443;

        public static final int quick_tutorial_hint_driving_subtext = 0x7f110444;

        public static final int quick_tutorial_hint_driving_tablet = 0x7f110445;

        public static final int quick_tutorial_hint_home = 0x7f110446;

        public static final int quick_tutorial_hint_home_subtext = 0x7f110447;

        public static final int quick_tutorial_hint_home_subtext_tablet = 0x7f110448;

        public static final int quick_tutorial_hint_home_tablet = 0x7f110449;

        public static final int quick_tutorial_hint_morning = 0x7f11044a;

        public static final int quick_tutorial_hint_morning_subtext = 0x7f11044b;

        public static final int quick_tutorial_hint_morning_subtext_tablet = 0x7f11044c;

        public static final int quick_tutorial_home = 0x7f11044d;

        public static final int quick_tutorial_home_wifi_not_set = 0x7f11044e;

        public static final int quick_tutorial_morning = 0x7f11044f;

        public static final int quick_tutorial_morning_time_not_set = 0x7f110450;

        public static final int quick_tutorial_skip_setting = 0x7f110451;

        public static final int quick_tutorial_start = 0x7f110452;

        public static final int radius = 0x7f110453;

        public static final int radius_dialog_desc = 0x7f110454;

        public static final int receive_message = 0x7f110455;

        public static final int receive_message_from_someone = 0x7f110456;

        public static final int receive_message_include_keyword = 0x7f110457;

        public static final int receive_notification = 0x7f110458;

        /**
         * recent_key is blank and gets 2131821657 = 0x459, right after receive_notification at
         * 0x458.
         */
        public static final int recent_key;

        public static final int recommend = 0x7f11045a;

        /**
         * The recommend_before_bed_hint_ values follow character order, not numeric order: hint_1
         * is 0x45b, hint_10 is 0x45c, hint_1_tablet is 0x45d, and hint_2 is 0x45e.
         */
        public static final int recommend_before_bed_hint_1 = 0x7f11045b;

        public static final int recommend_before_bed_hint_10 = 0x7f11045c;

        public static final int recommend_before_bed_hint_1_tablet = 0x7f11045d;

        public static final int recommend_before_bed_hint_2 = 0x7f11045e;

        public static final int recommend_before_bed_hint_3 = 0x7f11045f;

        public static final int recommend_before_bed_hint_4 = 0x7f110460;

        public static final int recommend_before_bed_hint_5 = 0x7f110461;

        public static final int recommend_before_bed_hint_6 = 0x7f110462;

        public static final int recommend_before_bed_hint_7 = 0x7f110463;

        public static final int recommend_before_bed_hint_8 = 0x7f110464;

        public static final int recommend_before_bed_hint_9 = 0x7f110465;

        /**
         * The name_ entries follow the same order as the hints: name_1 is 0x466, name_10 is 0x467,
         * and name_2 is 0x468, up to name_9 at 0x46f.
         */
        public static final int recommend_before_bed_name_1 = 0x7f110466;

        public static final int recommend_before_bed_name_10 = 0x7f110467;

        public static final int recommend_before_bed_name_2 = 0x7f110468;

        public static final int recommend_before_bed_name_3 = 0x7f110469;

        public static final int recommend_before_bed_name_4 = 0x7f11046a;

        public static final int recommend_before_bed_name_5 = 0x7f11046b;

        public static final int recommend_before_bed_name_6 = 0x7f11046c;

        public static final int recommend_before_bed_name_7 = 0x7f11046d;

        public static final int recommend_before_bed_name_8 = 0x7f11046e;

        public static final int recommend_before_bed_name_9 = 0x7f11046f;

        public static final int recommend_car_action_font_size_label_param = 0x7f110470;

        public static final int recommend_exercise_hint_1 = 0x7f110471;

        public static final int recommend_exercise_hint_2 = 0x7f110472;

        public static final int recommend_exercise_hint_2_jpn = 0x7f110473;

        public static final int recommend_exercise_hint_3 = 0x7f110474;

        public static final int recommend_exercise_hint_3_tablet = 0x7f110475;

        public static final int recommend_exercise_name_1 = 0x7f110476;

        public static final int recommend_exercise_name_2 = 0x7f110477;

        public static final int recommend_exercise_name_2_jpn = 0x7f110478;

        public static final int recommend_exercise_name_3 = 0x7f110479;

        /**
         * This is the last hex entry: 0x47a = base + 1146 = 2131821690.
         * recommend_group_title_exercise resumes in decimal at 2131821691, that is 0x47B.
         */
        public static final int recommend_group_title_before_bed = 0x7f11047a;


    public static final int recommend_group_title_exercise = 2131821691;
    public static final int recommend_group_title_home = 2131821692;
    public static final int recommend_group_title_more_accesible = 2131821693;
    public static final int recommend_group_title_morning = 2131821694;
    public static final int recommend_group_title_move = 2131821695;
    public static final int recommend_group_title_work_school = 2131821696;
    public static final int recommend_home_hint_1 = 2131821697;
    public static final int recommend_home_hint_1_tablet = 2131821698;
    public static final int recommend_home_hint_2 = 2131821699;
    public static final int recommend_home_hint_3 = 2131821700;
    public static final int recommend_home_hint_4 = 2131821701;
    public static final int recommend_home_hint_5 = 2131821702;
    public static final int recommend_home_hint_6 = 2131821703;
    public static final int recommend_home_hint_6_tablet = 2131821704;
    public static final int recommend_home_hint_7 = 2131821705;
    public static final int recommend_home_name_1 = 2131821706;
    public static final int recommend_home_name_2 = 2131821707;
    public static final int recommend_home_name_3 = 2131821708;
    public static final int recommend_home_name_4 = 2131821709;
    public static final int recommend_home_name_5 = 2131821710;
    public static final int recommend_home_name_6 = 2131821711;
    public static final int recommend_list_activity_label = 2131821712;
    public static final int recommend_morning_hint_1 = 2131821713;
    public static final int recommend_morning_hint_2 = 2131821714;
    public static final int recommend_morning_hint_3 = 2131821715;
    public static final int recommend_morning_name_1 = 2131821716;
    public static final int recommend_morning_name_2 = 2131821717;
    public static final int recommend_morning_name_3 = 2131821718;
    public static final int recommend_move_hint_1 = 2131821719;
    public static final int recommend_move_hint_2 = 2131821720;
    public static final int recommend_move_hint_3 = 2131821721;
    public static final int recommend_move_hint_3_tablet = 2131821722;
    public static final int recommend_move_hint_4 = 2131821723;
    public static final int recommend_move_hint_4_tablet = 2131821724;
    public static final int recommend_move_hint_5 = 2131821725;
    public static final int recommend_move_hint_6 = 2131821726;
    public static final int recommend_move_hint_6_tablet = 2131821727;
    public static final int recommend_move_name_1 = 2131821728;
    public static final int recommend_move_name_2 = 2131821729;
    public static final int recommend_move_name_3 = 2131821730;
    public static final int recommend_move_name_4 = 2131821731;
    public static final int recommend_move_name_5 = 2131821732;
    public static final int recommend_move_name_6 = 2131821733;
    public static final int recommend_name_battery_saving_at_sleeping = 2131821734;
    public static final int recommend_name_battery_saving_at_sleeping_hint = 2131821735;
    public static final int recommend_name_battery_saving_at_sleeping_hint_tablet = 2131821736;
    public static final int recommend_name_car_label_param = 2131821737;
    public static final int recommend_name_drive = 2131821738;
    public static final int recommend_name_drive_hint = 2131821739;
    public static final int recommend_name_drive_hint_tablet = 2131821740;
    public static final int recommend_name_flex_mode = 2131821741;
    public static final int recommend_name_flex_mode_hint = 2131821742;
    public static final int recommend_name_get_to_work = 2131821743;
    public static final int recommend_name_get_to_work_hint = 2131821744;
    public static final int recommend_name_get_to_work_hint_tablet = 2131821745;
    public static final int recommend_name_go_to_bed = 2131821746;
    public static final int recommend_name_go_to_bed_hint = 2131821747;
    public static final int recommend_name_going_out = 2131821748;
    public static final int recommend_name_going_out_hint = 2131821749;
    public static final int recommend_name_home = 2131821750;
    public static final int recommend_name_home_hint = 2131821751;
    public static final int recommend_name_overseans_trip = 2131821752;
    public static final int recommend_name_overseans_trip_hint = 2131821753;
    public static final int recommend_name_parking = 2131821754;
    public static final int recommend_name_parking_hint = 2131821755;
    public static final int recommend_name_use_secure_wifi = 2131821756;
    public static final int recommend_name_use_secure_wifi_hint = 2131821757;
    public static final int recommend_name_wake_up = 2131821758;
    public static final int recommend_name_wake_up_hint = 2131821759;
    public static final int recommend_name_wake_up_hint_tablet = 2131821760;
    public static final int recommend_noti_contents_text = 2131821761;
    public static final int recommend_noti_contexts_text_charging = 2131821762;
    public static final int recommend_noti_contexts_text_charging_tablet = 2131821763;
    public static final int recommend_noti_contexts_text_driving = 2131821764;
    public static final int recommend_noti_contexts_text_driving_tablet = 2131821765;
    public static final int recommend_noti_contexts_text_going_to_work = 2131821766;
    public static final int recommend_noti_contexts_text_good_morning = 2131821767;
    public static final int recommend_noti_contexts_text_good_morning_tablet = 2131821768;
    public static final int recommend_noti_contexts_text_good_night = 2131821769;
    public static final int recommend_noti_contexts_text_heading_home = 2131821770;
    public static final int recommend_noti_contexts_text_home = 2131821771;
    public static final int recommend_noti_contexts_text_home_tablet = 2131821772;
    public static final int recommend_noti_contexts_text_meeting = 2131821773;
    public static final int recommend_noti_contexts_text_meeting_tablet = 2131821774;
    public static final int recommend_noti_contexts_text_save_battery = 2131821775;
    public static final int recommend_noti_contexts_text_save_battery_at_night = 2131821776;
    public static final int recommend_noti_contexts_text_traveling_abroad = 2131821777;
    public static final int recommend_noti_contexts_text_work = 2131821778;
    public static final int recommend_noti_contexts_text_work_tablet = 2131821779;
    public static final int recommend_noti_contexts_text_workout = 2131821780;
    public static final int recommend_routine_home_light = 2131821781;
    public static final int recommend_tag = 2131821782;
    public static final int recommend_theater_mode = 2131821783;
    public static final int recommend_theater_mode_hint = 2131821784;
    public static final int recommend_view_more = 2131821785;
    public static final int recommend_work_school_hint_1 = 2131821786;
    public static final int recommend_work_school_hint_1_tablet = 2131821787;
    public static final int recommend_work_school_hint_2 = 2131821788;
    public static final int recommend_work_school_hint_3 = 2131821789;
    public static final int recommend_work_school_name_1 = 2131821790;
    public static final int recommend_work_school_name_2 = 2131821791;
    public static final int recommend_work_school_name_3 = 2131821792;
    public static final int recommended_apps = 2131821793;
    public static final int reminder_icon_added_button_ok = 2131821794;
    public static final int reminder_icon_added_title_vzw_odr = 2131821795;
    public static final int reminder_icon_added_to_apps_screen_vzw = 2131821796;
    public static final int reminder_icon_added_to_home_vzw = 2131821797;
    public static final int reminder_pinned_to_widget = 2131821798;
    public static final int remove = 2131821799;
    public static final int remove_current_network = 2131821800;
    public static final int ringer_mode_condition_description = 2131821801;
    /**
     * ringer_mode_condition_label is blank and gets 2131821802 = base + 1258 = 0x4EA. That is
     * between the description at 2131821801 and robot_head_tts at 2131821803.
     */
    public static final int ringer_mode_condition_label;
    public static final int robot_head_tts = 2131821803;
    public static final int rolling_suitcase_tts = 2131821804;
    public static final int rotation_action_description = 2131821805;
    public static final int rotation_action_enabled_label = 2131821806;
    public static final int rotation_action_label = 2131821807;
    /**
     * rotation_auto_rotate (2131821808), rotation_landscape (2131821810) and rotation_portrait
     * (2131821813) are blank. They alternate with literals, so the rotation_ fields together cover
     * 2131821805 to 2131821814 with no value skipped.
     */
    public static final int rotation_auto_rotate;
    public static final int rotation_home_screen = 2131821809;
    public static final int rotation_landscape;
    public static final int rotation_landscape_text = 2131821811;
    public static final int rotation_lock_screen = 2131821812;
    public static final int rotation_portrait;
    public static final int rotation_voice_call_screen = 2131821814;
    public static final int round_square_with_horizontal_line_tts = 2131821815;
    public static final int routine_add_action_item_button_text = 2131821816;
    public static final int routine_add_action_item_remove = 2131821817;
    public static final int routine_add_action_item_subtitle_text = 2131821818;
    public static final int routine_add_action_item_title_text = 2131821819;
    public static final int routine_add_activity_cancel_dialog_message_content = 2131821820;
    public static final int routine_add_activity_cancel_dialog_message_title = 2131821821;
    public static final int routine_add_activity_defined_title = 2131821822;
    public static final int routine_add_activity_remove_confirm_dialog_message = 2131821823;
    public static final int routine_add_activity_remove_confirm_dialog_message_tablet = 2131821824;
    public static final int routine_add_activity_remove_confirm_dialog_title = 2131821825;
    public static final int routine_add_bottom_bar_done = 2131821826;
    public static final int routine_add_bottom_bar_next = 2131821827;
    public static final int routine_add_bottom_bar_previous = 2131821828;
    public static final int routine_add_condition_item_button_text = 2131821829;
    public static final int routine_add_condition_item_remove = 2131821830;
    public static final int routine_add_condition_item_subtitle_text = 2131821831;
    public static final int routine_add_condition_item_title_text = 2131821832;
    public static final int routine_add_restore_item_always_reverse_title = 2131821833;
    public static final int routine_add_restore_item_subtitle_text = 2131821834;
    public static final int routine_add_restore_item_title_text = 2131821835;
    public static final int routine_add_restore_title_text = 2131821836;
    public static final int routine_add_widget_item_button_text = 2131821837;
    public static final int routine_add_widget_item_subtitle_text = 2131821838;
    public static final int routine_add_widget_item_title_text = 2131821839;
    public static final int routine_dashboard_detail = 2131821840;
    public static final int routine_dashboard_see_all_routines = 2131821841;
    /**
     * The eight routine_default_name_ blanks get 2131821842 through 2131821849 (0x512 to 0x519).
     * Those are the values between routine_dashboard_see_all_routines (2131821841) and
     * routine_delete_app_bar_all (2131821850).
     */
    public static final int routine_default_name_arriving;
    public static final int routine_default_name_charging;
    public static final int routine_default_name_leaving;
    public static final int routine_default_name_not_charging;
    public static final int routine_default_name_wifi_off;
    public static final int routine_default_name_wifi_on;
    public static final int routine_default_name_wired_headphones_connected;
    public static final int routine_default_name_wired_headphones_disconnected;
    /**
     * routine_delete_app_bar_all is 2131821850 = base + 1306 = 0x51A, the first literal after the
     * eight blanks above.
     */
    public static final int routine_delete_app_bar_all = 2131821850;
    public static final int routine_delete_app_bar_title_select_item = 2131821851;
    public static final int routine_delete_app_bar_title_two_or_more = 2131821852;
    public static final int routine_delete_dialog_title_one = 2131821853;
    public static final int routine_detail_activity_at_least_condition = 2131821854;
    public static final int routine_detail_activity_invalid_tpo_dialog = 2131821855;
    public static final int routine_detail_activity_name_already_in_use = 2131821856;
    public static final int routine_detail_activity_name_already_in_used = 2131821857;
    public static final int routine_detail_activity_name_only_space = 2131821858;
    public static final int routine_detail_activity_need_detail_info_toast = 2131821859;
    public static final int routine_detail_activity_need_one_more_action_toast = 2131821860;
    public static final int routine_detail_activity_need_one_more_condition_toast = 2131821861;
    public static final int routine_detail_activity_no_action_to_add_toast = 2131821862;
    public static final int routine_detail_activity_no_condition_to_add_toast = 2131821863;
    public static final int routine_detail_activity_restore_item_title_text = 2131821864;
    public static final int routine_detail_activity_same_condition_in_use_dialog__many = 2131821865;
    public static final int routine_detail_activity_same_condition_in_use_dialog_one = 2131821866;
    public static final int routine_detail_activity_same_conditionset_in_use_many = 2131821867;
    public static final int routine_detail_activity_same_conditionset_in_use_one = 2131821868;
    public static final int routine_detail_delete_routine_dialog_message = 2131821869;
    public static final int routine_detail_notification_desc_text = 2131821870;
    public static final int routine_detail_replace_condition_dialog_add_button = 2131821871;
    public static final int routine_detail_replace_condition_dialog_content = 2131821872;
    public static final int routine_detail_replace_condition_dialog_content_bluetooth = 2131821873;
    public static final int routine_detail_replace_condition_dialog_content_place = 2131821874;
    public static final int routine_detail_replace_condition_dialog_content_time = 2131821875;
    public static final int routine_detail_running_notification = 2131821876;
    public static final int routine_detail_widget_item_subtitle_text = 2131821877;
    public static final int routine_detailview_more_enable_this_routine = 2131821878;
    public static final int routine_detailview_more_stop_using_this_routine = 2131821879;
    public static final int routine_dialog_condition_change_message_runstone_false_description = 2131821880;
    public static final int routine_dialog_condition_change_message_runstone_false_negative_button = 2131821881;
    /**
     * routine_dialog_condition_change_message_runstone_false_title is blank and gets 2131821882.
     * Its two sibling literals hold 2131821880 and 2131821881, and
     * routine_dialog_customization_service_location_message continues at 2131821883.
     */
    public static final int routine_dialog_condition_change_message_runstone_false_title;
    public static final int routine_dialog_customization_service_location_message = 2131821883;
    public static final int routine_dialog_galaxy_account_message = 2131821884;
    public static final int routine_dialog_samsung_account_message = 2131821885;
    public static final int routine_dialog_stop_using_routine_discription = 2131821886;
    public static final int routine_dialog_stop_using_routine_title = 2131821887;
    public static final int routine_dialog_to_use_conditions_based_on_your_normal_activities_message = 2131821888;
    public static final int routine_dialog_turn_off_message = 2131821889;
    public static final int routine_dialog_turn_on_customization_service_message = 2131821890;
    public static final int routine_dimmed_exclusive_action_information_message = 2131821891;
    public static final int routine_dimmed_exclusive_action_information_toast = 2131821892;
    public static final int routine_dimmed_exclusive_condition_information_toast = 2131821893;
    public static final int routine_dimmed_unlock_action_information_toast = 2131821894;
    public static final int routine_disable_samsung_dex = 2131821895;
    public static final int routine_disable_samsung_dex_phone = 2131821896;
    public static final int routine_disable_samsung_dex_tablet = 2131821897;
    public static final int routine_discover_cold_start_expand_app_bar_title = 2131821898;
    public static final int routine_discover_now = 2131821899;
    public static final int routine_divider_group_currently_running = 2131821900;
    public static final int routine_divider_group_discover_more_routines = 2131821901;
    public static final int routine_divider_group_not_running = 2131821902;
    public static final int routine_divider_group_suggestion_for = 2131821903;
    public static final int routine_history_couldnt_perform_some_actions = 2131821904;
    public static final int routine_history_couldnt_reverse_some_actions = 2131821905;
    public static final int routine_history_couldnt_run = 2131821906;
    public static final int routine_history_day_postfix = 2131821907;
    public static final int routine_history_empty = 2131821908;
    public static final int routine_history_ended_at_ = 2131821909;
    public static final int routine_history_is_already_deleted = 2131821910;
    public static final int routine_history_only_show_last_7days = 2131821911;
    public static final int routine_history_started_at_ = 2131821912;
    public static final int routine_history_status_ran_at_ = 2131821913;
    public static final int routine_history_title = 2131821914;
    public static final int routine_history_today = 2131821915;
    public static final int routine_history_yesterday = 2131821916;
    /**
     * The routine_icon_ names run from 2131821917 (0x55D) to 2131821940 with no hole: 24 values
     * for 24 names.
     */
    public static final int routine_icon_anniversary = 2131821917;
    public static final int routine_icon_arrow_pointing_house = 2131821918;
    public static final int routine_icon_battery_saving = 2131821919;
    public static final int routine_icon_charging = 2131821920;
    public static final int routine_icon_color_blue = 2131821921;
    public static final int routine_icon_color_green = 2131821922;
    public static final int routine_icon_color_light_green = 2131821923;
    public static final int routine_icon_color_orange = 2131821924;
    public static final int routine_icon_color_purple = 2131821925;
    public static final int routine_icon_color_red = 2131821926;
    public static final int routine_icon_commute = 2131821927;
    public static final int routine_icon_driving = 2131821928;
    public static final int routine_icon_exercise = 2131821929;
    public static final int routine_icon_home = 2131821930;
    public static final int routine_icon_love = 2131821931;
    public static final int routine_icon_meeting = 2131821932;
    public static final int routine_icon_message = 2131821933;
    public static final int routine_icon_overseas = 2131821934;
    public static final int routine_icon_parking = 2131821935;
    public static final int routine_icon_routines = 2131821936;
    public static final int routine_icon_school = 2131821937;
    public static final int routine_icon_sleeping = 2131821938;
    public static final int routine_icon_wake_up = 2131821939;
    public static final int routine_icon_work = 2131821940;
    public static final int routine_item_content_hide = 2131821941;
    public static final int routine_item_content_lock = 2131821942;
    /**
     * routine_item_content_turn_off (2131821943) and routine_item_content_turn_on (2131821944) are
     * blank. They follow routine_item_content_lock at 2131821942.
     */
    public static final int routine_item_content_turn_off;
    public static final int routine_item_content_turn_on;
    public static final int routine_learn_more = 2131821945;
    public static final int routine_loading = 2131821946;
    public static final int routine_lockscreen_widget_description = 2131821947;
    public static final int routine_lockscreen_widget_focus_description = 2131821948;
    public static final int routine_lockscreen_widget_position_description = 2131821949;
    public static final int routine_lockscreen_widget_reorder_content_label = 2131821950;
    public static final int routine_main_card_dashboard = 2131821951;
    public static final int routine_main_card_running = 2131821952;
    public static final int routine_main_card_start_button = 2131821953;
    public static final int routine_main_card_stop_button = 2131821954;
    public static final int routine_main_delete_all_routines = 2131821955;
    public static final int routine_main_expand_app_bar_title = 2131821956;
    /**
     * routine_max_length_over_toast is blank and gets 2131821957, between
     * routine_main_expand_app_bar_title (2131821956) and the first routine_menu_setting_ entry
     * (2131821958).
     */
    public static final int routine_max_length_over_toast;
    public static final int routine_menu_setting_about_routines_item_title = 2131821958;
    public static final int routine_menu_setting_customization_service_item_paused = 2131821959;
    public static final int routine_menu_setting_customization_service_item_subtitle = 2131821960;
    public static final int routine_menu_setting_customization_service_item_subtitle_tablet = 2131821961;
    public static final int routine_menu_setting_customization_service_item_title = 2131821962;
    public static final int routine_menu_setting_customization_service_item_unused = 2131821963;
    public static final int routine_menu_setting_customization_service_item_using_as = 2131821964;
    public static final int routine_menu_setting_galaxy_account = 2131821965;
    public static final int routine_menu_setting_hide_widgets_on_lock_screen_item_secondary = 2131821966;
    public static final int routine_menu_setting_hide_widgets_on_lock_screen_item_secondary_tablet = 2131821967;
    public static final int routine_menu_setting_hide_widgets_on_lock_screen_item_title = 2131821968;
    public static final int routine_menu_setting_label = 2131821969;
    public static final int routine_menu_setting_notification = 2131821970;
    public static final int routine_menu_setting_provide_location_information_item_title = 2131821971;
    public static final int routine_menu_setting_samsung_account = 2131821972;
    public static final int routine_menu_setting_samsung_account_label = 2131821973;
    public static final int routine_menu_setting_show_routine_icon_item_title = 2131821974;
    public static final int routine_more_contact_us_menu = 2131821975;
    public static final int routine_more_delete_all_menu = 2131821976;
    public static final int routine_more_delete_menu = 2131821977;
    public static final int routine_more_duplicate_menu = 2131821978;
    public static final int routine_more_edit_menu = 2131821979;
    public static final int routine_more_how_to_use_menu = 2131821980;
    public static final int routine_more_rename_menu = 2131821981;
    public static final int routine_more_settings_menu = 2131821982;
    public static final int routine_more_share_menu = 2131821983;
    public static final int routine_more_share_message_body = 2131821984;
    public static final int routine_more_tips_menu = 2131821985;
    public static final int routine_no_item_content_text = 2131821986;
    public static final int routine_noti_routine_activated = 2131821987;
    public static final int routine_notification_channel_advanced_options = 2131821988;
    public static final int routine_notification_channel_category_action_related = 2131821989;
    public static final int routine_notification_channel_custom_notifications = 2131821990;
    public static final int routine_notification_channel_declined_calls = 2131821991;
    public static final int routine_notification_channel_general_noti = 2131821992;
    public static final int routine_notification_channel_group_title = 2131821993;
    public static final int routine_notification_channel_routines_stopped = 2131821994;
    public static final int routine_notification_channel_running = 2131821995;
    public static final int routine_on_running = 2131821996;
    public static final int routine_plugin_install_error_wrong_apk = 2131821997;
    public static final int routine_plugin_install_finish_toast = 2131821998;
    public static final int routine_plugin_install_notify = 2131821999;
    public static final int routine_plugin_install_progress_toast = 2131822000;
    public static final int routine_plugin_install_title = 2131822001;
    public static final int routine_plugin_location_install_cancel_toast = 2131822002;
    public static final int routine_plugin_location_update_cancel_toast = 2131822003;
    public static final int routine_plugin_place_condition_label = 2131822004;
    public static final int routine_plugin_update_notify = 2131822005;
    public static final int routine_plugin_update_title = 2131822006;
    public static final int routine_quick_panel_detail_content = 2131822007;
    public static final int routine_read_notification_aloud_subtext = 2131822008;
    /**
     * Two blanks here get 2131822009 and 2131822011. The literal
     * routine_read_notifications_on_condition_type_changed holds 2131822010 between them.
     */
    public static final int routine_read_notifications_label_for_event_condition;
    public static final int routine_read_notifications_on_condition_type_changed = 2131822010;
    public static final int routine_read_notifications_warning_message_for_event_condition;
    public static final int routine_recommend_category_discover = 2131822012;
    public static final int routine_recommend_category_suggestion = 2131822013;
    public static final int routine_remove_routines_icon_toast_text = 2131822014;
    public static final int routine_save_dialog_message = 2131822015;
    public static final int routine_select_routine = 2131822016;
    public static final int routine_setting_current_location_detect_error = 2131822017;
    public static final int routine_setting_location_low_accuracy_warning_content = 2131822018;
    public static final int routine_setting_location_low_accuracy_warning_title = 2131822019;
    public static final int routine_setting_location_name = 2131822020;
    public static final int routine_setting_location_radius = 2131822021;
    public static final int routine_setting_location_search = 2131822022;
    public static final int routine_setting_location_small_radius_warning_content = 2131822023;
    public static final int routine_setting_location_small_radius_warning_title = 2131822024;
    public static final int routine_settings_tips_check_your_history_context = 2131822025;
    public static final int routine_settings_tips_check_your_history_context_tablet = 2131822026;
    public static final int routine_settings_tips_check_your_history_title = 2131822027;
    public static final int routine_settings_tips_discover_recommended_routine_context_1 = 2131822028;
    public static final int routine_settings_tips_discover_recommended_routine_context_1_tablet = 2131822029;


    public static final int routine_settings_tips_discover_recommended_routine_title = 2131822030;
    public static final int routine_settings_tips_find_and_stop_routine_context_1 = 2131822031;
    public static final int routine_settings_tips_find_and_stop_routine_context_2 = 2131822032;
    public static final int routine_settings_tips_find_and_stop_routine_title = 2131822033;
    public static final int routine_settings_tips_make_your_routine_context_1 = 2131822034;
    public static final int routine_settings_tips_make_your_routine_context_2 = 2131822035;
    public static final int routine_settings_tips_make_your_routine_context_3 = 2131822036;
    public static final int routine_settings_tips_make_your_routine_title = 2131822037;
    public static final int routine_settings_tips_tell_welnetix_to_run_a_routine_context = 2131822038;
    public static final int routine_settings_tips_tell_welnetix_to_run_a_routine_title = 2131822039;
    public static final int routine_settings_tips_what_is_routine_context = 2131822040;
    public static final int routine_settings_tips_what_is_routine_title = 2131822041;
    public static final int routine_silent_notification_switch_text = 2131822042;
    public static final int routine_tile_no_routine = 2131822043;
    public static final int routine_tile_no_routine_extra = 2131822044;
    public static final int routine_tip_add_place_button_text = 2131822045;
    public static final int routine_tip_add_place_description = 2131822046;
    public static final int routine_tip_add_place_title = 2131822047;
    public static final int routine_tip_add_routines_icon_button_text = 2131822048;
    public static final int routine_tip_add_routines_icon_description = 2131822049;
    public static final int routine_tip_add_routines_icon_title = 2131822050;
    public static final int routine_tip_add_routines_icon_toast_text = 2131822051;
    public static final int routine_tip_customization_service_button_text = 2131822052;
    public static final int routine_tip_customization_service_description = 2131822053;
    public static final int routine_tip_customization_service_description_tablet = 2131822054;
    public static final int routine_tip_customization_service_title = 2131822055;
    public static final int routine_tip_enable_routines_description = 2131822056;
    public static final int routine_tip_enable_routines_title = 2131822057;
    public static final int routine_tip_galaxy_account_description = 2131822058;
    public static final int routine_tip_galaxy_account_title = 2131822059;
    public static final int routine_tip_improve_location_accuracy_description = 2131822060;
    public static final int routine_tip_improve_location_accuracy_title = 2131822061;
    public static final int routine_tip_location_permission_description = 2131822062;
    public static final int routine_tip_location_permission_description_tablet = 2131822063;
    public static final int routine_tip_samsung_account_button_text = 2131822064;
    public static final int routine_tip_samsung_account_description = 2131822065;
    public static final int routine_tip_samsung_account_title = 2131822066;
    public static final int routine_tip_turn_on_location_button_text = 2131822067;
    public static final int routine_tip_turn_on_location_description = 2131822068;
    public static final int routine_tip_turn_on_location_title = 2131822069;
    public static final int routine_tip_turn_on_wifi_scanning_description = 2131822070;
    public static final int routine_tip_turn_on_wifi_scanning_title = 2131822071;
    public static final int routine_try_building_a_routine = 2131822072;
    public static final int routine_try_it_out = 2131822073;
    public static final int routine_user_manual_details_info_1 = 2131822074;
    public static final int routine_user_manual_details_info_2 = 2131822075;
    public static final int routine_user_manual_details_info_3 = 2131822076;
    public static final int routine_user_manual_details_tutorial_2_info_1 = 2131822077;
    public static final int routine_user_manual_details_tutorial_2_info_2 = 2131822078;
    public static final int routine_user_manual_details_tutorial_2_info_3 = 2131822079;
    public static final int routine_user_manual_details_tutorial_2_info_4 = 2131822080;
    public static final int routine_user_manual_details_tutorial_2_info_5 = 2131822081;
    public static final int routine_user_manual_details_tutorial_2_info_6 = 2131822082;
    public static final int routine_user_manual_details_tutorial_3_info_1 = 2131822083;
    public static final int routine_user_manual_details_tutorial_3_info_2 = 2131822084;
    public static final int routine_user_manual_details_tutorial_3_info_3 = 2131822085;
    public static final int routine_user_manual_details_tutorial_3_info_4 = 2131822086;
    public static final int routine_user_manual_details_tutorial_3_info_5 = 2131822087;
    public static final int routine_user_manual_details_tutorial_3_info_6 = 2131822088;
    public static final int routine_user_manual_details_tutorial_3_info_7 = 2131822089;
    public static final int routine_user_manual_details_tutorial_4_info_1 = 2131822090;
    public static final int routine_user_manual_details_tutorial_4_info_2 = 2131822091;
    public static final int routine_user_manual_info_1 = 2131822092;
    public static final int routine_user_manual_info_2 = 2131822093;
    public static final int routine_user_manual_info_3 = 2131822094;
    public static final int routine_user_manual_info_4 = 2131822095;
    public static final int routine_user_manual_number_imput_1 = 2131822096;
    public static final int routine_user_manual_number_imput_2 = 2131822097;
    public static final int routine_user_manual_number_imput_3 = 2131822098;
    public static final int routine_user_manual_number_imput_4 = 2131822099;
    public static final int routine_user_manual_number_imput_5 = 2131822100;
    public static final int routine_user_manual_sub_info_1 = 2131822101;
    public static final int routine_user_manual_sub_info_2_phone = 2131822102;
    public static final int routine_user_manual_sub_info_2_tablet = 2131822103;
    public static final int routine_user_manual_sub_info_3 = 2131822104;
    public static final int routine_user_manual_sub_info_4 = 2131822105;
    public static final int routine_voice_assistant_detail_view = 2131822106;
    public static final int routine_voice_command_close_tip_card = 2131822107;
    public static final int routines_restored_dialog_text = 2131822108;
    public static final int routines_restored_dialog_text_tablet = 2131822109;
    public static final int routines_running = 2131822110;
    public static final int run_a_scene_action_description = 2131822111;
    public static final int run_a_scene_action_label = 2131822112;
    /**
     * run_a_scene_dialog_message_add_a_scene and run_a_scene_dialog_message_setup_and_add_a_scene
     * are blank and take 2131822113 and 2131822114. They sit between run_a_scene_action_label and
     * run_routine.
     */
    public static final int run_a_scene_dialog_message_add_a_scene;
    public static final int run_a_scene_dialog_message_setup_and_add_a_scene;
    public static final int run_routine = 2131822115;
    /**
     * The runestone_occasion_ fields take 2131822116 to 2131822128, which is 13 values for 13
     * names. The three condition_ literals hold 2131822119 to 2131822121, and every other value in
     * that range is assigned in the static block.
     */
    public static final int runestone_occasion_before_driving;
    public static final int runestone_occasion_commute_to_home;
    public static final int runestone_occasion_commute_to_work;
    public static final int runestone_occasion_condition_description = 2131822119;
    public static final int runestone_occasion_condition_enabled_label = 2131822120;
    public static final int runestone_occasion_condition_label = 2131822121;
    public static final int runestone_occasion_driving;
    public static final int runestone_occasion_music_listening;
    public static final int runestone_occasion_refresh;
    public static final int runestone_occasion_study;
    public static final int runestone_occasion_trip;
    public static final int runestone_occasion_wake_up;
    public static final int runestone_occasion_work;
    /**
     * The runestone_place_ fields take 2131822129 to 2131822145, which is 17 values. Only the
     * three condition_ entries, foreign_country (2131822134) and home_country (2131822137) are
     * literals; the rest are blank finals.
     */
    public static final int runestone_place_car;
    public static final int runestone_place_condition_description = 2131822130;
    public static final int runestone_place_condition_enabled_label = 2131822131;
    public static final int runestone_place_condition_label = 2131822132;
    public static final int runestone_place_daily_living;
    public static final int runestone_place_foreign_country = 2131822134;
    public static final int runestone_place_frequently_visited;
    public static final int runestone_place_home;
    public static final int runestone_place_home_country = 2131822137;
    public static final int runestone_place_near_home;
    public static final int runestone_place_near_school;
    public static final int runestone_place_near_work;
    public static final int runestone_place_out_and_about;
    public static final int runestone_place_school;
    public static final int runestone_place_unusual;
    public static final int runestone_place_user_defined;
    public static final int runestone_place_work;
    /**
     * runestone_time_asleep (2131822146) and the four entries after runestone_time_before_bed are
     * literals. runestone_time_before_bed itself is blank and gets 2131822147.
     */
    public static final int runestone_time_asleep = 2131822146;
    public static final int runestone_time_before_bed;
    public static final int runestone_time_before_commute_to_home = 2131822148;
    public static final int runestone_time_before_commute_to_work = 2131822149;
    public static final int runestone_time_before_exercise = 2131822150;
    public static final int runestone_time_before_wake_up = 2131822151;
    public static final int running = 2131822152;
    public static final int s_pen_symbol = 2131822153;
    public static final int sample_action_description = 2131822154;
    public static final int sample_action_label = 2131822155;
    public static final int sample_condition_description = 2131822156;
    public static final int sample_condition_label = 2131822157;
    public static final int sample_enabled_label = 2131822158;
    public static final int samsung_connect_symbol_tts = 2131822159;
    public static final int samsung_dex_tts = 2131822160;
    /**
     * samsung_health (2131822161) and samsung_health_jpn (2131822162) are blank.
     * samsung_health_tracking_tts follows as the literal 2131822163.
     */
    public static final int samsung_health;
    public static final int samsung_health_jpn;
    public static final int samsung_health_tracking_tts = 2131822163;
    /**
     * sat (2131822164), sat1 (2131822165) and saturday (2131822167) are blank. Together with the
     * literals sat_short and saturday_sa, they fill 2131822164 to 2131822168.
     */
    public static final int sat;
    public static final int sat1;
    public static final int sat_short = 2131822166;
    public static final int saturday;
    public static final int saturday_sa = 2131822168;
    public static final int save = 2131822169;
    public static final int save_routine = 2131822170;
    /**
     * saved_networks is blank and gets 2131822171 = 0x65B, between save_routine (2131822170) and
     * saved_to_reminder_with_call_with_message (2131822172).
     */
    public static final int saved_networks;
    public static final int saved_to_reminder_with_call_with_message = 2131822172;
    public static final int saved_to_reminder_with_call_with_message_using_other_number = 2131822173;
    public static final int saved_to_reminder_with_location_condition_enter = 2131822174;
    public static final int saved_to_reminder_with_location_condition_exit = 2131822175;
    public static final int saved_to_reminder_with_time_condition = 2131822176;
    public static final int school_building_tts = 2131822177;
    public static final int screen_brightness_symbol_tts = 2131822178;
    public static final int screen_layout_and_zoom_action_description = 2131822179;
    public static final int screen_layout_and_zoom_action_enabled_label = 2131822180;
    public static final int screen_layout_and_zoom_action_label = 2131822181;
    public static final int screen_layout_and_zoom_large_layout_label = 2131822182;
    public static final int screen_layout_and_zoom_setting_first_option_item_text = 2131822183;
    public static final int screen_layout_and_zoom_setting_second_option_item_text = 2131822184;
    public static final int screen_layout_and_zoom_small_layout_label = 2131822185;
    public static final int screen_on_action_description = 2131822186;
    public static final int screen_on_action_enabled_label = 2131822187;
    public static final int screen_on_action_label = 2131822188;
    public static final int screen_resolution_action_description = 2131822189;
    public static final int screen_resolution_action_enabled_label = 2131822190;
    public static final int screen_resolution_action_label = 2131822191;
    public static final int screen_resolution_description = 2131822192;
    public static final int screen_resolution_fhd = 2131822193;
    public static final int screen_resolution_fhd_size = 2131822194;
    public static final int screen_resolution_hd = 2131822195;
    public static final int screen_resolution_hd_size = 2131822196;
    public static final int screen_resolution_wqhd = 2131822197;
    public static final int screen_resolution_wqhd_size = 2131822198;
    /**
     * The seven screen_timeout_ blanks get 2131822199 to 2131822205 (0x677 to 0x67D) in character
     * order, not by duration: 10_min, 15_sec, 1_min, 2_min, 30_min, 30_sec, 5_min. This is because
     * '0' and '5' sort before '_'.
     */
    public static final int screen_timeout_10_min;
    public static final int screen_timeout_15_sec;
    public static final int screen_timeout_1_min;
    public static final int screen_timeout_2_min;
    public static final int screen_timeout_30_min;
    public static final int screen_timeout_30_sec;
    public static final int screen_timeout_5_min;
    public static final int screen_timeout_action_description = 2131822206;
    public static final int screen_timeout_action_enabled_label = 2131822207;
    public static final int screen_timeout_action_label = 2131822208;
    public static final int screen_zoom_action_description = 2131822209;
    public static final int screen_zoom_action_enabled_label = 2131822210;
    public static final int screen_zoom_action_label = 2131822211;
    public static final int screen_zoom_large = 2131822212;
    public static final int screen_zoom_medium = 2131822213;
    public static final int screen_zoom_small = 2131822214;
    public static final int sdk3_connect_url = 2131822215;
    public static final int sdk3_sound_action_label = 2131822216;
    public static final int sdk3_turn_on_flash_action_label = 2131822217;
    public static final int sdk3_wifi_action_label = 2131822218;
    public static final int sdk3_wifi_on_condition_label = 2131822219;
    public static final int sdk_version = 2131822220;
    public static final int search = 2131822221;
    public static final int search_checklist_off = 2131822222;
    public static final int search_clear_history = 2131822223;
    public static final int search_image_off = 2131822224;
    public static final int search_links_off = 2131822225;
    public static final int search_menu_title = 2131822226;
    public static final int seconds = 2131822227;
    /**
     * select_all is blank and gets 2131822228. select_time_in_future is the literal 2131822229.
     */
    public static final int select_all;
    public static final int select_time_in_future = 2131822229;
    /**
     * The six selected_ blanks get 2131822230 to 2131822235. They sit between
     * select_time_in_future (2131822229) and sender (2131822236).
     */
    public static final int selected_one_item_keyword;
    public static final int selected_one_item_noti_keyword;
    public static final int selected_or_two_items;
    public static final int selected_two_items;
    public static final int selected_two_items_keyword;
    public static final int selected_two_items_noti_keyword;
    public static final int sender = 2131822236;
    public static final int separate_app_sound_action_config_title = 2131822237;
    public static final int separate_app_sound_action_description = 2131822238;
    /**
     * separate_app_sound_action_enabled_label is blank and gets 2131822239, between the
     * description (2131822238) and the label (2131822240).
     */
    public static final int separate_app_sound_action_enabled_label;
    public static final int separate_app_sound_action_label = 2131822240;
    public static final int separate_app_sound_subtitle_app = 2131822241;
    public static final int separate_app_sound_subtitle_audio_device = 2131822242;
    /**
     * The sesl_ names run without a hole from 2131822243 (0x6A3) to 2131822299, which is 57 values
     * for 57 names.
     */
    public static final int sesl_action_bar_home_description = 2131822243;
    public static final int sesl_action_bar_home_description_format = 2131822244;
    public static final int sesl_action_bar_home_subtitle_description_format = 2131822245;
    public static final int sesl_action_bar_up_description = 2131822246;
    public static final int sesl_action_menu_overflow_badge_description = 2131822247;
    public static final int sesl_action_menu_overflow_badge_text_n = 2131822248;
    public static final int sesl_action_menu_overflow_description = 2131822249;
    public static final int sesl_action_mode_done = 2131822250;
    public static final int sesl_activity_chooser_view_see_all = 2131822251;
    public static final int sesl_activitychooserview_choose_application = 2131822252;
    public static final int sesl_blur_header_behavior = 2131822253;
    public static final int sesl_blur_scroll1ing_behavior = 2131822254;
    public static final int sesl_capital_off = 2131822255;
    public static final int sesl_capital_on = 2131822256;
    public static final int sesl_date_picker_day = 2131822257;
    public static final int sesl_date_picker_decrement_month = 2131822258;
    public static final int sesl_date_picker_increment_month = 2131822259;
    public static final int sesl_date_picker_month = 2131822260;
    public static final int sesl_date_picker_switch_to_calendar_description = 2131822261;
    public static final int sesl_date_picker_switch_to_wheel_description = 2131822262;
    public static final int sesl_date_picker_year = 2131822263;
    public static final int sesl_font_family_bold = 2131822264;
    public static final int sesl_font_family_light = 2131822265;
    public static final int sesl_font_family_medium = 2131822266;
    public static final int sesl_font_family_regular = 2131822267;
    public static final int sesl_immersive_scrolling_behavior = 2131822268;
    public static final int sesl_index_assistant_text = 2131822269;
    public static final int sesl_index_scrollbar = 2131822270;
    public static final int sesl_index_section = 2131822271;
    public static final int sesl_index_selected = 2131822272;
    public static final int sesl_material_badge_description = 2131822273;
    public static final int sesl_material_overflow_badge_text_n = 2131822274;
    public static final int sesl_more_item_label = 2131822275;
    public static final int sesl_number_picker_invalid_value_entered = 2131822276;
    public static final int sesl_picker_cancel = 2131822277;
    public static final int sesl_picker_done = 2131822278;
    public static final int sesl_preference_off = 2131822279;
    public static final int sesl_preference_on = 2131822280;
    public static final int sesl_preferencecategory_added_title = 2131822281;
    public static final int sesl_search_hint = 2131822282;
    public static final int sesl_search_menu_title = 2131822283;
    public static final int sesl_searchview_description_clear = 2131822284;
    public static final int sesl_searchview_description_query = 2131822285;
    public static final int sesl_searchview_description_search = 2131822286;
    public static final int sesl_searchview_description_submit = 2131822287;
    public static final int sesl_searchview_description_voice = 2131822288;
    public static final int sesl_shareactionprovider_share_with = 2131822289;
    public static final int sesl_shareactionprovider_share_with_application = 2131822290;
    public static final int sesl_switch_off = 2131822291;
    public static final int sesl_switch_on = 2131822292;
    public static final int sesl_switchbar_off_text = 2131822293;
    public static final int sesl_switchbar_on_text = 2131822294;
    public static final int sesl_text_style_medium = 2131822295;
    public static final int sesl_time_picker_hour = 2131822296;
    public static final int sesl_time_picker_minute = 2131822297;
    public static final int sesl_time_picker_set_title = 2131822298;
    public static final int sesl_toolbar_collapse_description = 2131822299;
    public static final int set = 2131822300;
    public static final int set_conditions = 2131822301;
    public static final int set_facewidget_cant_add_more_than_toast = 2131822302;
    public static final int set_facewidget_no_routine = 2131822303;
    public static final int set_facewidget_toolbar = 2131822304;
    public static final int set_facewidget_toolbar_select_manual_routines = 2131822305;
    public static final int set_required_detail_to_save_routine = 2131822306;
    public static final int set_running_time = 2131822307;
    /**
     * set_up_welnetix_first_provision_message_body (2131822308) and set_up_first (2131822309) are
     * blank. Here the higher number goes to set_up_first, even though it is declared second.
     */
    public static final int set_up_welnetix_first_provision_message_body;
    public static final int set_up_first;
    public static final int setting_guide_text_action_can_on_main_screen = 2131822310;
    /**
     * setting_guide_text_action_wifi (2131822311), setting_guide_text_action_will_wait_screen_off
     * (2131822312) and settings (2131822313) are blank. They follow the literal
     * setting_guide_text_action_can_on_main_screen at 2131822310.
     */
    public static final int setting_guide_text_action_wifi;
    public static final int setting_guide_text_action_will_wait_screen_off;
    public static final int settings;
    public static final int settings_app_info = 2131822314;
    public static final int settings_apply = 2131822315;
    public static final int settings_caps = 2131822316;
    public static final int settings_data_trans_dialog_msg2 = 2131822317;
    public static final int settings_data_trans_dialog_msg3 = 2131822318;
    public static final int settings_data_trans_dialog_title = 2131822319;
    public static final int settings_general = 2131822320;
    public static final int settings_launch_app_condition_description = 2131822321;
    public static final int settings_new_badge = 2131822322;
    public static final int settings_new_version_available = 2131822323;
    public static final int settings_new_version_popup_description = 2131822324;
    public static final int settings_no_network_connection_desc = 2131822325;
    /**
     * settings_no_network_popup_description is blank and gets 2131822326, between
     * settings_no_network_connection_desc (2131822325) and the popup title (2131822327).
     */
    public static final int settings_no_network_popup_description;
    public static final int settings_no_network_popup_title = 2131822327;
    public static final int settings_open_source = 2131822328;
    public static final int settings_recent_search_auto_sync_data = 2131822329;
    public static final int settings_recent_search_dark_mode_settings = 2131822330;
    public static final int settings_recent_search_dialing_keypad = 2131822331;
    public static final int settings_recent_search_focus_mode = 2131822332;
    public static final int settings_recent_search_font_size_and_style = 2131822333;
    public static final int settings_recent_search_media = 2131822334;
    public static final int settings_recent_search_nfc_and_contactless_payments = 2131822335;
    public static final int settings_recent_search_sound_and_vibration = 2131822336;
    public static final int settings_recent_search_sound_mode = 2131822337;
    public static final int settings_recent_search_volume = 2131822338;
    public static final int settings_retry = 2131822339;
    public static final int settings_samsung_account = 2131822340;
    /**
     * settings_subappbar_switch_off (2131822341) and settings_subappbar_switch_on (2131822342) are
     * blank. They follow settings_samsung_account at 2131822340.
     */
    public static final int settings_subappbar_switch_off;
    public static final int settings_subappbar_switch_on;
    public static final int settings_the_latest_version_installed = 2131822343;
    public static final int settings_update = 2131822344;
    public static final int settings_update_later = 2131822345;
    public static final int settings_update_popup_title = 2131822346;
    public static final int settings_version = 2131822347;
    public static final int share_pop_up_about_consent_check_sentence = 2131822348;
    public static final int share_pop_up_about_consent_gdpr_check_sentence = 2131822349;
    public static final int share_pop_up_about_consent_gdpr_verify_sentence = 2131822350;
    public static final int share_pop_up_about_consent_non_gdpr_verify_sentence = 2131822351;
    public static final int share_pop_up_about_samsung_account_login = 2131822352;
    public static final int shield_with_person_on_it_tts = 2131822353;
    public static final int shopping_cart_tts = 2131822354;
    public static final int show_action_list_action_already_added = 2131822355;
    public static final int show_action_list_description = 2131822356;
    public static final int show_action_list_editor_description = 2131822357;
    public static final int show_action_list_editor_title = 2131822358;
    /**
     * show_action_list_label (2131822359), show_action_list_popup_description (2131822360) and
     * small (2131822361) are blank. They follow show_action_list_editor_title at 2131822358.
     */
    public static final int show_action_list_label;
    public static final int show_action_list_popup_description;
    public static final int small;
    public static final int smart_alert_action_description = 2131822362;
    public static final int smart_alert_action_enabled_label = 2131822363;
    public static final int smart_alert_action_label = 2131822364;
    public static final int smart_alert_action_negative_enabled_label = 2131822365;
    public static final int smart_things_logo_tts = 2131822366;
    /**
     * The eight smartthings_control_ blanks get 2131822367 to 2131822374, and
     * smartthings_control_tv holds the literal 2131822375. The two smartthings_device_control_
     * blanks then take 2131822376 and 2131822377.
     */
    public static final int smartthings_control_adjust_tv_volume;
    public static final int smartthings_control_adjust_tv_volume_description;
    public static final int smartthings_control_adjust_tv_volume_down;
    public static final int smartthings_control_adjust_tv_volume_up;
    public static final int smartthings_control_change_channel;
    public static final int smartthings_control_channel_down;
    public static final int smartthings_control_channel_up;
    public static final int smartthings_control_mute;
    public static final int smartthings_control_tv = 2131822375;
    public static final int smartthings_device_control_off;
    public static final int smartthings_device_control_on;
    public static final int smile_emoticon_tts = 2131822378;
    public static final int sort = 2131822379;
    public static final int sound_action_description = 2131822380;
    public static final int sound_action_enabled_label = 2131822381;
    public static final int sound_action_label = 2131822382;
    public static final int spay_action_description = 2131822383;
    public static final int spay_action_enabled_label = 2131822384;
    public static final int spay_action_label = 2131822385;
    public static final int spay_action_negative_enabled_label = 2131822386;
    public static final int special_permission_notification_description = 2131822387;
    public static final int special_permission_notification_title = 2131822388;
    public static final int special_permission_settings_button = 2131822389;
    public static final int special_permission_usage_tracking_confirm_description = 2131822390;
    public static final int special_permission_usage_tracking_description = 2131822391;
    public static final int special_permission_usage_tracking_title = 2131822392;
    public static final int specific_senders = 2131822393;
    /**
     * specific_time_condition_label and the two specify_bluetooth_ config titles are blank and
     * take 2131822394 to 2131822396 (0x73A to 0x73C). The literal description then holds
     * 2131822397.
     */
    public static final int specific_time_condition_label;
    public static final int specify_bluetooth_connected_condition_config_group_available_title;
    public static final int specify_bluetooth_connected_condition_config_group_paired_title;
    public static final int specify_bluetooth_connected_condition_description = 2131822397;
    public static final int specify_bluetooth_connected_condition_enabled_label;



    /**
     * The spotify_ fields are declared out of numeric order: category_suggestion is 2131822402,
     * description 2131822403, enabled_label 2131822404, invalid_message 2131822405, invalid_title
     * 2131822406, and this blank label is 2131822407 (0x747).
     */
    public static final int spotify_action_label;
    public static final int spotify_action_enabled_label = 2131822404;
    public static final int spotify_action_description = 2131822403;
    public static final int spotify_action_category_suggestion = 2131822402;
    public static final int spotify_action_invalid_title = 2131822406;
    public static final int spotify_action_invalid_message = 2131822405;

    public static final int spotify_action_playlist_not_found_description = 2131822414;

    /**
     * These eight blank playlist fields are declared as wake, home, headphones, driving, gaming,
     * sleep, fitness, default. Their values rise in the reverse-alphabetical order of that list
     * only by chance, so the number cannot be inferred from the declaration position; check the
     * assignment in the static block.
     */
    public static final int spotify_action_playlist_wake;
    public static final int spotify_action_playlist_home;
    public static final int spotify_action_playlist_headphones;
    public static final int spotify_action_playlist_driving;
    public static final int spotify_action_playlist_gaming;
    public static final int spotify_action_playlist_sleep;
    public static final int spotify_action_playlist_fitness;
    public static final int spotify_action_playlist_default;

    /**
     * This is declared after the spotify_ fields, but its static value 2131822401 sits just before
     * them. label (2131822399) and label_format (2131822400) below hold the values between the
     * enabled label (2131822398) and it.
     */
    public static final int specify_bluetooth_connected_condition_negative_enabled_label;
    public static final int specify_bluetooth_connected_condition_label = 2131822399;
    public static final int specify_bluetooth_connected_condition_label_format = 2131822400;

    /**
     * ss_maximum_number_of_characters_exceeded is 2131822417 = 0x751, one past
     * spotify_action_playlist_wake at 2131822416.
     */
    public static final int ss_maximum_number_of_characters_exceeded = 2131822417;

    public static final int star_tts = 2131822418;
    public static final int start = 2131822419;
    public static final int status_bar_notification_info_overflow = 2131822420;

    public static final int stop = 2131822421;
    public static final int stop_routine = 2131822422;
    public static final int stop_using = 2131822423;

    /**
     * string_1_hour_from_now opens the string_ names at 2131822424 = 0x758. It precedes
     * string_a_new_version_is_available, matching character order, in which a digit sorts before a
     * letter.
     */
    public static final int string_1_hour_from_now = 2131822424;
    public static final int string_a_new_version_is_available = 2131822425;
    public static final int string_about_reminder = 2131822426;
    public static final int string_add_home = 2131822427;
    public static final int string_add_place = 2131822428;
    public static final int string_add_ps = 2131822429;
    public static final int string_add_reminder = 2131822430;
    public static final int string_add_reminder_to_calendar_tip_card = 2131822431;
    public static final int string_add_reminder_to_calendar_tip_card_summary = 2131822432;
    public static final int string_add_workplace = 2131822433;
    /**
     * string_all is 2131822435 but is declared before string_alert_time at 2131822434. The numbers
     * follow character order ('e' before 'l'), not declaration order.
     */
    public static final int string_all = 2131822435;
    public static final int string_alert_time = 2131822434;
    public static final int string_all_reminders = 2131822436;
    public static final int string_app_info = 2131822437;
    public static final int string_background_color = 2131822438;
    public static final int string_background_transparency = 2131822439;
    public static final int string_cancel = 2131822440;
    public static final int string_car = 2131822441;
    public static final int string_change_search_area = 2131822442;
    public static final int string_channel_notification_sound_reminders = 2131822443;
    public static final int string_channel_ringtone_reminders = 2131822444;
    public static final int string_clear = 2131822445;
    public static final int string_clear_all = 2131822446;
    public static final int string_clear_search_history = 2131822447;
    public static final int string_color = 2131822448;
    public static final int string_color_black = 2131822449;
    public static final int string_color_blue = 2131822450;
    public static final int string_color_chooser_dialog_title = 2131822451;
    public static final int string_color_green = 2131822452;
    public static final int string_color_mint_green = 2131822453;
    public static final int string_color_none = 2131822454;
    public static final int string_color_orange = 2131822455;
    public static final int string_color_pink = 2131822456;
    public static final int string_color_purple = 2131822457;
    public static final int string_color_red = 2131822458;
    public static final int string_color_turquoise = 2131822459;
    public static final int string_color_white = 2131822460;
    public static final int string_color_yellow = 2131822461;
    public static final int string_color_yellow_green = 2131822462;
    public static final int string_complete = 2131822463;
    public static final int string_completed = 2131822464;
    public static final int string_completed_items = 2131822465;
    public static final int string_condition_btn_no_alert = 2131822466;
    public static final int string_condition_btn_place = 2131822467;
    public static final int string_condition_btn_time = 2131822468;
    public static final int string_contain_up_to_maximum_number_of_images = 2131822469;
    public static final int string_created_most_recent = 2131822470;
    public static final int string_created_oldest = 2131822471;
    public static final int string_date_and_time = 2131822472;
    public static final int string_default_sound = 2131822473;
    public static final int string_delete = 2131822474;
    public static final int string_delete_multiple_reminder = 2131822475;
    public static final int string_delete_reminder = 2131822476;
    public static final int string_detail_view_host_name = 2131822477;
    public static final int string_detail_view_path_name = 2131822478;
    public static final int string_detecting_current_location = 2131822479;
    public static final int string_discard_for_close_query_only = 2131822480;
    public static final int string_dont_repeat = 2131822481;
    /**
     * The twelve string_every_ fields take 2131822482 to 2131822493, each once, in alphabetical
     * order of the suffix: day, friday, monday, month, saturday, sunday, thursday, time, tuesday,
     * wednesday, week, year. Their declaration order here is different.
     */
    public static final int string_every_time = 2131822489;
    public static final int string_every_day = 2131822482;
    public static final int string_every_week = 2131822492;
    public static final int string_every_month = 2131822485;
    public static final int string_every_year = 2131822493;
    public static final int string_every_monday = 2131822484;
    public static final int string_every_tuesday = 2131822490;
    public static final int string_every_wednesday = 2131822491;
    public static final int string_every_thursday = 2131822488;
    public static final int string_every_friday = 2131822483;
    public static final int string_every_saturday = 2131822486;
    public static final int string_every_sunday = 2131822487;
    public static final int string_family_group_members_items = 2131822494;
    public static final int string_family_reminder_title = 2131822495;
    public static final int string_filter_checklists = 2131822496;
    public static final int string_filter_links = 2131822497;
    public static final int string_foursquare_gdpr_allow_button = 2131822498;
    public static final int string_foursquare_gdpr_description = 2131822499;
    public static final int string_foursquare_gdpr_title = 2131822500;
    public static final int string_header_search_area = 2131822501;
    public static final int string_header_sound = 2131822502;
    public static final int string_here = 2131822503;
    public static final int string_home = 2131822504;
    public static final int string_ignore_sound_settings_summary_phone = 2131822505;
    public static final int string_ignore_sound_settings_tip_card = 2131822506;
    public static final int string_ignore_sound_settings_tip_card_summary = 2131822507;
    public static final int string_ignore_sound_settings_title = 2131822508;
    public static final int string_import_tasks_tip_card = 2131822509;
    public static final int string_import_tasks_tip_card_summary = 2131822510;
    public static final int string_import_tasks_title = 2131822511;
    public static final int string_later = 2131822512;
    public static final int string_list = 2131822513;
    public static final int string_map = 2131822514;
    public static final int string_mark_color = 2131822515;
    public static final int string_menu_contact_us = 2131822516;
    public static final int string_menu_edit = 2131822517;
    public static final int string_menu_family = 2131822518;
    public static final int string_menu_pin_to_always_on_display = 2131822519;
    public static final int string_menu_search = 2131822520;
    public static final int string_menu_settings = 2131822521;
    public static final int string_modified_most_recent = 2131822522;
    public static final int string_modified_oldest = 2131822523;
    public static final int string_multiple_reminders_restored = 2131822524;
    public static final int string_multiple_selected = 2131822525;
    public static final int string_new_version_ps_available = 2131822526;
    /**
     * string_no_network_connection is blank and gets 2131822527 = 0x7BF. That is between
     * string_new_version_ps_available (2131822526) and string_no_results_found (2131822528).
     */
    public static final int string_no_network_connection;
    public static final int string_no_results_found = 2131822528;
    public static final int string_nothing_selected = 2131822529;
    public static final int string_nothing_to_save = 2131822530;
    public static final int string_notification_sound = 2131822531;
    public static final int string_notification_sync_err_title = 2131822532;
    public static final int string_notification_sync_over_1gb_err = 2131822533;
    public static final int string_notification_sync_storage_full_err = 2131822534;
    public static final int string_notification_sync_storage_not_enough_err = 2131822535;
    public static final int string_off = 2131822536;
    public static final int string_on = 2131822537;
    public static final int string_one_reminder_deleted = 2131822538;
    public static final int string_one_reminder_restored = 2131822539;
    public static final int string_open_source_licences = 2131822540;
    public static final int string_past = 2131822541;
    public static final int string_please_wait = 2131822542;
    public static final int string_privacy_policy = 2131822543;
    public static final int string_recent_searches = 2131822544;
    public static final int string_recommended_place = 2131822545;
    public static final int string_reminder_already_deleted = 2131822546;
    public static final int string_reminder_already_pined = 2131822547;
    public static final int string_reminder_completed = 2131822548;
    public static final int string_reminder_completed_location_repeat_arrive_at = 2131822549;
    public static final int string_reminder_completed_location_repeat_get_in_car = 2131822550;
    public static final int string_reminder_completed_location_repeat_get_out_car = 2131822551;
    public static final int string_reminder_completed_location_repeat_leave_from = 2131822552;
    public static final int string_reminder_conditions = 2131822553;
    public static final int string_reminder_for_declined_calls_summary = 2131822554;
    public static final int string_reminder_saved = 2131822555;
    public static final int string_reminder_saved_without_conditions = 2131822556;
    public static final int string_reminder_settings = 2131822557;
    public static final int string_remove_image = 2131822558;
    public static final int string_restore = 2131822559;
    public static final int string_restore_body_you_already_completed_this_reminder = 2131822560;
    public static final int string_restore_reminder = 2131822561;
    public static final int string_restore_reminder_q = 2131822562;
    public static final int string_ringtone = 2131822563;
    public static final int string_save = 2131822564;
    public static final int string_save_your_changes_or_discard = 2131822565;
    public static final int string_school = 2131822566;
    public static final int string_search = 2131822567;
    public static final int string_search_address = 2131822568;
    public static final int string_search_area = 2131822569;
    public static final int string_search_location = 2131822570;
    public static final int string_searching = 2131822571;
    public static final int string_select_reminders = 2131822572;
    public static final int string_selected_reminders = 2131822573;
    public static final int string_server_block_by_gdpr_dialog_body1 = 2131822574;
    public static final int string_server_block_by_gdpr_dialog_body1_jpn = 2131822575;
    public static final int string_server_block_by_gdpr_dialog_body1_na = 2131822576;
    public static final int string_server_block_by_gdpr_dialog_body2 = 2131822577;
    public static final int string_server_block_by_gdpr_dialog_body2_jpn = 2131822578;
    public static final int string_server_block_by_gdpr_dialog_body2_na = 2131822579;
    public static final int string_server_block_by_gdpr_dialog_title = 2131822580;
    public static final int string_server_block_by_gdpr_dialog_title_jpn = 2131822581;
    public static final int string_server_block_by_gdpr_dialog_title_na = 2131822582;
    public static final int string_server_block_by_gdpr_help_url = 2131822583;
    public static final int string_server_block_by_gdpr_notification_body = 2131822584;
    public static final int string_server_block_by_gdpr_notification_body_jpn = 2131822585;
    public static final int string_server_block_by_gdpr_notification_body_na = 2131822586;
    public static final int string_server_block_by_gdpr_notification_title = 2131822587;
    public static final int string_server_block_by_gdpr_notification_title_jpn = 2131822588;
    public static final int string_server_block_by_gdpr_notification_title_na = 2131822589;
    public static final int string_setting_add_reminder_icon_to_apps_summary = 2131822590;
    public static final int string_setting_add_reminder_icon_to_home_summary = 2131822591;
    public static final int string_setting_customization_service_title = 2131822592;
    public static final int string_setting_declined_calls_title = 2131822593;
    public static final int string_setting_places_title = 2131822594;
    public static final int string_setting_sync_category_title = 2131822595;
    public static final int string_setting_sync_category_title_jpn = 2131822596;
    public static final int string_setting_sync_category_title_na = 2131822597;
    public static final int string_setting_sync_cloud_usage = 2131822598;
    public static final int string_setting_sync_cloud_usage_fail = 2131822599;
    public static final int string_setting_sync_cloud_usage_fail_jpn = 2131822600;
    public static final int string_setting_sync_cloud_usage_fail_na = 2131822601;
    public static final int string_setting_sync_cloud_usage_jpn = 2131822602;
    public static final int string_setting_sync_cloud_usage_na = 2131822603;
    public static final int string_setting_sync_cloud_usage_used = 2131822604;
    public static final int string_setting_sync_cloud_usage_used_size = 2131822605;
    /**
     * string_setting_sync_gb is 2131822606 and string_setting_sync_mb is 2131822607, but the menu_
     * entries declared between them hold 2131822608 to 2131822613.
     */
    public static final int string_setting_sync_gb = 2131822606;
    public static final int string_setting_sync_menu_summary = 2131822608;
    public static final int string_setting_sync_menu_summary_jpn = 2131822609;
    public static final int string_setting_sync_menu_summary_na = 2131822610;
    public static final int string_setting_sync_menu_title = 2131822611;
    public static final int string_setting_sync_menu_title_jpn = 2131822612;
    public static final int string_setting_sync_menu_title_na = 2131822613;
    /**
     * mb is declared after the six menu_ fields, yet its value 2131822607 comes before theirs,
     * because 'mb' sorts before 'menu'.
     */
    public static final int string_setting_sync_mb = 2131822607;
    public static final int string_setting_sync_use_mobile_data = 2131822614;
    public static final int string_setting_sync_use_mobile_data_summary = 2131822615;
    public static final int string_share_image_with_video = 2131822616;
    public static final int string_shortcut_action_write_reminder = 2131822617;
    public static final int string_soon = 2131822618;
    public static final int string_specific_location = 2131822619;
    public static final int string_suggested_searches = 2131822620;
    public static final int string_sync_permission_require = 2131822621;
    public static final int string_sync_setting_sync_now_summary_doing = 2131822622;
    public static final int string_sync_setting_sync_now_summary_done = 2131822623;
    public static final int string_sync_setting_sync_now_summary_failed = 2131822624;
    public static final int string_sync_setting_sync_now_title = 2131822625;
    public static final int string_sync_setting_sync_now_title_to_stop = 2131822626;
    public static final int string_sync_setting_sync_via_wifi_title = 2131822627;
    public static final int string_task_complete = 2131822628;
    public static final int string_task_imported = 2131822629;
    public static final int string_task_no_imported = 2131822630;
    public static final int string_the_maximum_number_of_images_exceeded_with_video = 2131822631;
    public static final int string_thumbnail_description_icon = 2131822632;
    public static final int string_thumbnail_description_image = 2131822633;
    public static final int string_thumbnail_type_icon = 2131822634;
    public static final int string_thumbnail_type_image = 2131822635;
    public static final int string_today = 2131822636;
    public static final int string_turn_on_aod = 2131822637;
    public static final int string_turn_on_aod_description = 2131822638;
    public static final int string_type_notification = 2131822639;
    public static final int string_type_ringtone = 2131822640;
    public static final int string_unable_to_play_during_call = 2131822641;
    public static final int string_undo = 2131822642;
    public static final int string_update = 2131822643;
    public static final int string_update_ps = 2131822644;
    public static final int string_version_name = 2131822645;
    public static final int string_vibrate_when_sound_plays = 2131822646;
    public static final int string_when_i_arrive_at_s = 2131822647;
    public static final int string_when_i_arrive_here = 2131822648;
    public static final int string_when_i_leave_here = 2131822649;
    public static final int string_when_i_leave_s = 2131822650;
    /**
     * string_your_application_is_up_to_date is 2131822654 but is declared before the three entries
     * holding 2131822651 to 2131822653. The numeric order puts string_work (2131822653) directly
     * before it.
     */
    public static final int string_your_application_is_up_to_date = 2131822654;
    public static final int string_widget_navigate_up = 2131822651;
    public static final int string_widget_settings = 2131822652;
    public static final int string_work = 2131822653;

    /**
     * suggested_actions is 2131822655 = base + 2111 = 0x83F. The three suggested_ entries are
     * consecutive.
     */
    public static final int suggested_actions = 2131822655;
    public static final int suggested_actions_added = 2131822656;
    public static final int suggested_actions_title = 2131822657;

    public static final int summary_collapsed_preference_list = 2131822658;
    /**
     * The sun_ cluster spans 2131822659 to 2131822664: sun 659, sun1 660, sun_short 661, sun_tts
     * 662, sunday 663, sunday_su 664. sun, sun1 and sunday are blank, and the other three are
     * literals.
     */
    public static final int sunday;
    public static final int sunday_su = 2131822664;
    public static final int sun_short = 2131822661;
    public static final int sun;
    public static final int sun1;
    public static final int sun_tts = 2131822662;
    public static final int sync_now_no_history = 2131822665;

    public static final int target_deleted = 2131822666;
    public static final int target_saved = 2131822667;

    public static final int three_people_tts = 2131822668;

    /**
     * The thu_ cluster spans 2131822669 to 2131822674. thumbs_up_tts (2131822672) lands between
     * thu_short (2131822671) and thursday (2131822673), because '_' sorts before 'm' and 'm' sorts
     * before 'r'.
     */
    public static final int thu_short = 2131822671;
    public static final int thu;
    public static final int thu1;
    public static final int thumbs_up_tts = 2131822672;
    public static final int thursday;
    public static final int thursday_th = 2131822674;
    public static final int time = 2131822675;
    /**
     * time_am is blank and gets 2131822676, one past the literal time at 2131822675.
     */
    public static final int time_am;
    public static final int time_pm;
    /**
     * The time_condition_ fields cover 2131822677 to 2131822690. Only description (2131822679),
     * enabled_label (2131822680) and on_weekday (2131822684) are literals; the rest are set in the
     * static block.
     */
    public static final int time_condition_description = 2131822679;
    public static final int time_condition_label;
    public static final int time_condition_enabled_label = 2131822680;
    public static final int time_condition_before;
    public static final int time_condition_after;
    public static final int time_condition_sunrise;
    public static final int time_condition_sunset;
    public static final int time_condition_next_day_sunrise;
    public static final int time_condition_sunrise_until_sunset;
    public static final int time_condition_sunset_until_next_day_sunrise;
    public static final int time_condition_from_time;
    public static final int time_condition_to_time;
    public static final int time_condition_on_weekday = 2131822684;
    public static final int time_condition_turn_off_during_public_holidays;
    public static final int time_string_format_end_earlier_than_start;
    public static final int time_string_format_end_next_day;

    /**
     * tiny is blank and gets 2131822694 = 0x866, just before tip_add_home_action at 2131822695.
     */
    public static final int tiny;

    public static final int tip_add_home_action = 2131822695;
    public static final int tip_add_home_description = 2131822696;
    public static final int tip_add_places_title = 2131822697;
    public static final int tip_button_import_task = 2131822698;
    public static final int tip_card_turn_on_button = 2131822699;
    public static final int tip_card_update_button = 2131822700;
    public static final int tip_card_update_summary = 2131822701;
    public static final int tip_card_update_title = 2131822702;
    public static final int tip_close_icon = 2131822703;
    public static final int tip_create_icon = 2131822704;
    public static final int tip_gps_description = 2131822705;
    public static final int tip_gps_title = 2131822706;
    public static final int tip_request_sync_description = 2131822707;
    public static final int tip_request_sync_description_jpn = 2131822708;
    public static final int tip_request_sync_description_na = 2131822709;
    public static final int tip_request_sync_not_enough_storage_description = 2131822710;
    public static final int tip_request_sync_not_enough_storage_title = 2131822711;
    public static final int tip_request_sync_title = 2131822712;
    public static final int tip_request_sync_title_jpn = 2131822713;
    public static final int tip_request_sync_title_na = 2131822714;
    public static final int tip_sign_in = 2131822715;
    public static final int tip_sign_in_description = 2131822716;
    public static final int tip_sign_in_title = 2131822717;
    public static final int tips_viewpager_tts_next_page = 2131822718;
    public static final int tips_viewpager_tts_previous_page = 2131822719;
    public static final int title_action = 2131822720;
    public static final int title_condition = 2131822721;
    public static final int title_name = 2131822722;
    public static final int to_use_this_turn_off_ps = 2131822723;
    public static final int to_use_this_turn_on_ps = 2131822724;
    public static final int toast_enabled = 2131822725;
    public static final int toast_popup_turn_off_all_sounds_mode = 2131822726;
    /**
     * today is blank and gets 2131822727 = 0x887. It comes between
     * toast_popup_turn_off_all_sounds_mode (2131822726) and today_afternoon (2131822728).
     */
    public static final int today;
    public static final int today_afternoon = 2131822728;
    public static final int today_evening = 2131822729;
    public static final int today_morning = 2131822730;
    public static final int tomorrow_afternoon = 2131822731;
    public static final int tomorrow_evening = 2131822732;
    public static final int tomorrow_morning = 2131822733;

    public static final int trust_action_description = 2131822734;
    public static final int trust_action_enabled_label = 2131822735;
    public static final int trust_action_label = 2131822736;
    public static final int trust_action_label_tablet = 2131822737;
    public static final int trust_action_unlock_error_toast = 2131822738;
    public static final int trust_action_unlock_error_toast_tablet = 2131822739;
    public static final int trust_action_unlock_warning_toast = 2131822740;
    public static final int trust_action_unlock_warning_toast_tablet = 2131822741;

    public static final int try_again_later = 2131822742;
    public static final int tts_icon = 2131822743;
    /**
     * tue (2131822744), tue1 (2131822745) and tuesday (2131822747) are blank. The literals
     * tue_short (2131822746) and tuesday_tu (2131822748) fill the remaining values of the range.
     */
    public static final int tuesday;
    public static final int tuesday_tu = 2131822748;
    public static final int tue;
    public static final int tue_short = 2131822746;
    public static final int tue1;
    public static final int turn_on = 2131822749;
    /**
     * turn_on_bluetooth is blank and gets 2131822750, between turn_on (2131822749) and
     * turn_on_primary_switch (2131822751).
     */
    public static final int turn_on_bluetooth;
    public static final int turn_on_primary_switch = 2131822751;
    public static final int turn_over_condition_description = 2131822752;
    public static final int turn_over_condition_enabled_label = 2131822753;
    public static final int turn_over_condition_label = 2131822754;
    /**
     * turning_on_wifi is declared first but gets the highest of the three, 2131822757.
     * turning_off_bluetooth and turning_off_wifi get 2131822755 and 2131822756, because 'f' sorts
     * before 'n'.
     */
    public static final int turning_on_wifi;
    public static final int turning_off_bluetooth;
    public static final int turning_off_wifi;

    public static final int unlock_device_dimmed_guide_message_title = 2131822758;
    public static final int unread_mark = 2131822759;
    public static final int until_PS = 2131822760;
    public static final int until_i_stop_it_manually = 2131822761;
    public static final int until_i_turn_it_off = 2131822762;
    /**
     * upsm_when_low_battery_label is 2131822764 and the hint declared after it is 2131822763, one
     * lower.
     */
    public static final int upsm_when_low_battery_label = 2131822764;
    public static final int upsm_when_low_battery_hint = 2131822763;
    public static final int user_input_hint = 2131822765;
    public static final int user_input_hint_create = 2131822766;

    public static final int v7_preference_off = 2131822767;
    public static final int v7_preference_on = 2131822768;

    public static final int verify_your_identity = 2131822769;
    public static final int vibration_action_description = 2131822770;
    public static final int vibration_action_enabled_label = 2131822771;
    public static final int vibration_action_label = 2131822772;
    public static final int video_brightness_action_description = 2131822773;
    /**
     * video_brightness_action_enabled_label (2131822774),
     * video_brightness_action_negative_enabled_label (2131822776) and
     * video_brightness_action_setting_guide_text (2131822777) are blank. The literal label holds
     * 2131822775.
     */
    public static final int video_brightness_action_enabled_label;
    public static final int video_brightness_action_negative_enabled_label;
    public static final int video_brightness_action_label = 2131822775;
    public static final int video_brightness_action_setting_guide_text;

    public static final int video_enhancer_action_description = 2131822778;
    public static final int video_enhancer_action_enabled_label = 2131822779;
    /**
     * The negative label (2131822781) is declared before the label (2131822780). The
     * video_enhancer_ group still covers 2131822778 to 2131822782 with no value skipped.
     */
    public static final int video_enhancer_action_negative_enabled_label = 2131822781;
    public static final int video_enhancer_action_label = 2131822780;
    public static final int video_enhancer_action_setting_guide_text = 2131822782;

    public static final int view = 2131822783;
    public static final int view_all = 2131822784;
    public static final int view_details = 2131822785;

    /**
     * The first three volume_control_ fields are declared label, enabled_label, description, but
     * their values run the other way: 2131822788, 2131822787, 2131822786.
     */
    public static final int volume_control_action_label = 2131822788;
    public static final int volume_control_action_enabled_label = 2131822787;
    public static final int volume_control_action_description = 2131822786;
    public static final int volume_control_row_item_name_music;
    public static final int volume_control_row_item_name_ringtone;
    public static final int volume_control_row_item_name_notification;
    public static final int volume_control_row_item_name_system;
    public static final int volume_control_check_button_sound;
    public static final int volume_control_check_button_vibrate;
    public static final int volume_control_check_button_mute;
    public static final int volume_control_button_set = 2131822789;
    public static final int volume_control_subtitle_volume = 2131822798;
    public static final int volume_control_enable_lable_item_not_set = 2131822793;

    public static final int wait_before_next_action_description = 2131822799;
    /**
     * wait_before_next_action_label is blank and gets 2131822800, between the description
     * (2131822799) and warning (2131822801).
     */
    public static final int wait_before_next_action_label;
    public static final int warning = 2131822801;
    /**
     * wed is blank and gets 2131822802 = 0x8D2. The fields declared after it hold much lower
     * values, so reading order gives no clue to their numbers.
     */
    public static final int wed;


    /**
     * These blank finals hold the lowest values assigned in the static block, from 2131820600
     * (0x38) up to 2131820914 (0x172). Declaring them here, rather than next to their numeric
     * neighbours at the top, does not change their values.
     */
    public static final int action_group_title_samsung_connect;
    public static final int action_group_title_smart_things;
    public static final int action_invalid_message_by_low_power;
    public static final int action_invalid_message_cause_color_adjustment;
    public static final int action_invalid_message_general_error;
    public static final int action_invalid_message_reason_not_set;
    public static final int action_invalid_title;
    public static final int add;
    public static final int advanced_options_notification_settings_guide_dialog_content;
    public static final int advanced_options_notification_settings_guide_dialog_title;
    public static final int alarmrepeatday0;
    public static final int alarmrepeatday1;
    public static final int alarmrepeatday2;
    public static final int alarmrepeatday3;
    public static final int alarmrepeatday4;
    public static final int alarmrepeatday5;
    public static final int alarmrepeatday6;
    public static final int already_exists;
    public static final int already_exists_message;
    public static final int and;
    /**
     * app_name (0x94) and the literals app_name_routines (0x95) and app_name_tile (0x96) are three
     * distinct IDs, so each names a different resource despite the shared prefix.
     */
    public static final int app_name;
    public static final int app_selection_title;
    public static final int audio_device_check_button_bt;
    public static final int audio_device_check_button_mobile;
    public static final int audio_device_check_button_tablet;
    public static final int audio_device_type_bt_a2dp;
    public static final int audio_device_type_builtin_speaker;
    public static final int audio_device_type_builtin_speaker_tablet;
    public static final int audio_device_type_headset;
    public static final int back_key;
    public static final int battery_charging_condition_enabled_label;
    public static final int battery_charging_condition_negative_enabled_label;
    public static final int battery_charging_condition_wired_charging_label;
    public static final int battery_charging_condition_wireless_charging_label;
    public static final int battery_percent_condition_enabled_label;
    public static final int battery_percent_condition_negative_enabled_label;
    public static final int below;
    /**
     * These welnetix_ blanks get values between 2131820754 and 2131820773, inside the range held
     * by the welnetix_ literals near the top of the class.
     */
    public static final int welnetix_quick_command_provision_message_body;
    public static final int welnetix_quick_command_provision_message_body_quick_command;
    public static final int welnetix_text_command_action_name;
    public static final int welnetix_text_command_config_preset_command1;
    public static final int welnetix_text_command_config_preset_command2;
    public static final int welnetix_text_command_config_preset_command3;
    public static final int welnetix_text_command_config_preset_command4;
    public static final int welnetix_voice_wake_up_provision_message_body;
    public static final int brightness_config_automatic_title_text;
    public static final int button;
    /**
     * cancel (2131820806) and string_cancel (2131822440) are separate fields with different
     * numbers, so code passing one cannot expect the resource of the other.
     */
    public static final int cancel;
    public static final int cannot_add_more_than_message;
    public static final int close_app_action_label;
    public static final int comma;
    public static final int condition_invalid_message_general_error;
    public static final int condition_invalid_message_general_warning;
    public static final int confirmation_action_label;
    public static final int confirmation_default_text;
    public static final int confirmation_hint_text;
    public static final int connect_url;
    public static final int connect_url_enabled_label;
    public static final int connect_url_error;
    public static final int conntected_to_selected_network;
    public static final int context_condition_enabled_label_before_bed_time;
    public static final int context_condition_enabled_lable_automatic;
    public static final int context_wake_up_condition_label_enabled;
    public static final int current_network;
    public static final int custom_notification_label;
    public static final int custom_notification_subtext;
    /**
     * wed1 (2131822803) and wednesday (2131822805) are blank. The literals wed_short (2131822804)
     * and wednesday_w (2131822806) fill the values around them.
     */
    public static final int wed1;
    public static final int wed_short = 2131822804;
    public static final int wednesday;
    public static final int wednesday_w = 2131822806;
    public static final int week_days = 2131822807;
    public static final int weekends = 2131822808;
    public static final int when_i_usually_get_to_school = 2131822809;
    public static final int when_i_usually_get_to_work = 2131822810;
    public static final int when_i_usually_leave_school = 2131822811;
    public static final int when_i_usually_leave_work = 2131822812;
    public static final int when_i_wake_up = 2131822813;
    public static final int widget_cannot_run_because_routine_deleted = 2131822814;
    public static final int widget_description_tap_here_or_list_button_to_select_reminders = 2131822815;
    public static final int widget_dims_format = 2131822816;
    public static final int wifi_action_description = 2131822817;
    public static final int wifi_action_enabled_label = 2131822818;
    /**
     * wifi_action_label is blank and gets 2131822819, between wifi_action_enabled_label
     * (2131822818) and wifi_disable_toast (2131822820).
     */
    public static final int wifi_action_label;
    public static final int wifi_disable_toast = 2131822820;
    public static final int wifi_network_connected = 2131822821;
    public static final int wifi_off_action_description = 2131822822;
    public static final int wifi_off_action_enabled_label = 2131822823;
    public static final int wifi_off_action_label = 2131822824;
    public static final int wifi_on_condition_description = 2131822825;
    public static final int wifi_on_condition_enabled_label = 2131822826;
    /**
     * wifi_on_condition_label is blank and gets 2131822827. It sits between the enabled label
     * (2131822826) and the negative label (2131822828).
     */
    public static final int wifi_on_condition_label;
    public static final int wifi_on_condition_negative_enabled_label = 2131822828;
    public static final int wifi_rssi_condition_description = 2131822829;
    public static final int wifi_rssi_condition_enabled_label = 2131822830;
    public static final int wifi_rssi_condition_label = 2131822831;
    public static final int wifi_rssi_condition_sub_description = 2131822832;
    /**
     * wifi_select_condition_config_sub_title is blank and gets 2131822833, one before the literal
     * scanning sub-title at 2131822834.
     */
    public static final int wifi_select_condition_config_sub_title;
    public static final int wifi_select_condition_config_sub_title_scanning = 2131822834;
    public static final int wifi_select_condition_config_sub_title_turn_on = 2131822835;
    public static final int wifi_select_condition_config_title = 2131822836;
    public static final int wifi_select_condition_description = 2131822837;
    /**
     * wifi_select_condition_enabled_label is blank and gets 2131822838, between the description
     * (2131822837) and the label (2131822839).
     */
    public static final int wifi_select_condition_enabled_label;
    public static final int wifi_select_condition_label = 2131822839;
    public static final int wifi_select_condition_list_title = 2131822840;
    /**
     * wifi_select_condition_negative_enabled_label is blank and gets 2131822841, one before
     * wifi_settings at 2131822842.
     */
    public static final int wifi_select_condition_negative_enabled_label;
    public static final int wifi_settings = 2131822842;
    public static final int wifi_symbol_tts = 2131822843;
    public static final int wrapped_present_tts = 2131822844;
    public static final int zen_mode_action_description = 2131822845;
    public static final int zen_mode_action_enabled_label = 2131822846;
    public static final int zen_mode_action_label = 2131822847;
    /**
     * This is the last literal of the run: 2131822848 − 2131820544 = 2304 = 0x900, that is
     * 0x7F110900.
     */
    public static final int zen_mode_action_negative_enabled_label = 2131822848;

    static {
        // The static block runs once during class initialization, after every field initializer
        // above, because Java executes them in textual order. Each line sets one blank final. The
        // assignments run in ascending value order, from 2131820600 here to 2131822841 at the end.
        // No line reads another field, so their order does not affect any value.
        action_group_title_samsung_connect = 2131820600;
        action_group_title_smart_things = 2131820604;
        action_invalid_message_by_low_power = 2131820609;
        action_invalid_message_cause_color_adjustment = 2131820610;
        action_invalid_message_general_error = 2131820614;
        action_invalid_message_reason_not_set = 2131820623;
        action_invalid_title = 2131820633;
        add = 2131820642;
        advanced_options_notification_settings_guide_dialog_content = 2131820650;
        advanced_options_notification_settings_guide_dialog_title = 2131820651;
        // Seven consecutive values, 2131820658 to 2131820664, one for each day suffix from 0 to 6.
        alarmrepeatday0 = 2131820658;
        alarmrepeatday1 = 2131820659;
        alarmrepeatday2 = 2131820660;
        alarmrepeatday3 = 2131820661;
        alarmrepeatday4 = 2131820662;
        alarmrepeatday5 = 2131820663;
        alarmrepeatday6 = 2131820664;
        already_exists = 2131820671;
        already_exists_message = 2131820672;
        and = 2131820675;
        app_name = 2131820692;
        app_selection_title = 2131820695;
        audio_device_check_button_bt = 2131820700;
        audio_device_check_button_mobile = 2131820701;
        audio_device_check_button_tablet = 2131820702;
        audio_device_type_bt_a2dp = 2131820703;
        audio_device_type_builtin_speaker = 2131820704;
        audio_device_type_builtin_speaker_tablet = 2131820705;
        audio_device_type_headset = 2131820706;
        back_key = 2131820722;
        battery_charging_condition_enabled_label = 2131820731;
        battery_charging_condition_negative_enabled_label = 2131820734;
        battery_charging_condition_wired_charging_label = 2131820735;
        battery_charging_condition_wireless_charging_label = 2131820736;
        battery_percent_condition_enabled_label = 2131820740;
        battery_percent_condition_negative_enabled_label = 2131820742;
        below = 2131820747;
        welnetix_quick_command_provision_message_body = 2131820754;
        welnetix_quick_command_provision_message_body_quick_command = 2131820755;
        welnetix_text_command_action_name = 2131820757;
        welnetix_text_command_config_preset_command1 = 2131820759;
        welnetix_text_command_config_preset_command2 = 2131820760;
        welnetix_text_command_config_preset_command3 = 2131820761;
        welnetix_text_command_config_preset_command4 = 2131820762;
        welnetix_voice_wake_up_provision_message_body = 2131820773;
        brightness_config_automatic_title_text = 2131820794;
        button = 2131820799;
        cancel = 2131820806;
        cannot_add_more_than_message = 2131820807;
        close_app_action_label = 2131820826;
        comma = 2131820832;
        condition_invalid_message_general_error = 2131820861;
        condition_invalid_message_general_warning = 2131820863;
        confirmation_action_label = 2131820865;
        confirmation_default_text = 2131820866;
        confirmation_hint_text = 2131820867;
        connect_url = 2131820870;
        connect_url_enabled_label = 2131820872;
        connect_url_error = 2131820873;
        conntected_to_selected_network = 2131820875;
        context_condition_enabled_label_before_bed_time = 2131820884;
        context_condition_enabled_lable_automatic = 2131820886;
        context_wake_up_condition_label_enabled = 2131820903;
        current_network = 2131820911;
        custom_notification_label = 2131820913;
        custom_notification_subtext = 2131820914;
        device_control_dialog_message_add_a_device = 2131820964;
        device_control_dialog_message_control_devices = 2131820965;
        device_control_dialog_message_open_smart_things = 2131820966;
        device_control_dialog_title_supported_devices = 2131820967;
        device_control_no_room_assigned = 2131820968;
        device_control_state_offline = 2131820969;
        disconnected_to_selected_network = 2131820993;
        done = 2131821003;
        during_call_condition_label = 2131821014;
        during_exercise_any_workout = 2131821015;
        during_exercise_description = 2131821017;
        during_exercise_description_jpn = 2131821018;
        enter_keyword = 2131821056;
        enter_number_between_a_and_b = 2131821057;
        equal_to_or_above = 2131821059;
        every = 2131821063;
        every_day = 2131821064;
        every_weekday = 2131821065;
        extra_huge = 2131821068;
        extra_large = 2131821069;
        extra_small = 2131821070;
        flashlight_action_label = 2131821086;
        flex_mode_condition_completely_closed = 2131821087;
        flex_mode_condition_completely_opened = 2131821088;
        flex_mode_condition_partially_folded = 2131821092;
        focus_mode_action_message_no_focus_mode = 2131821095;
        focus_mode_action_open_wellbeing = 2131821096;
        fri = 2131821102;
        fri1 = 2131821103;
        friday = 2131821105;
        from_anyone = 2131821107;
        from_specific_caller = 2131821108;
        headset_connect_condition_enabled_label = 2131821129;
        headset_connect_condition_negative_enabled_label = 2131821131;
        home_key = 2131821137;
        huge = 2131821158;
        keyboard_sound_action_label_galaxy = 2131821195;
        keyboard_vibration_action_label_galaxy = 2131821200;
        label_percent = 2131821202;
        large = 2131821203;
        launch_app_action_enabled_label = 2131821206;
        launch_app_condition_label = 2131821210;
        launch_app_enabled_label_two_apps = 2131821211;
        location_label_arriving_at = 2131821230;
        location_label_leaving = 2131821231;
        lockscreen_left_shortcut = 2131821250;
        lockscreen_right_shortcut = 2131821251;
        lockscreen_shortcut_action_enabled_label = 2131821252;
        manual_execute_action_enabled_label = 2131821260;
        media_volume_action_label = 2131821287;
        medium = 2131821290;
        minute = 2131821300;
        minutes = 2131821301;
        mon = 2131821318;
        mon1 = 2131821319;
        monday = 2131821321;
        motion_smoothness_action_adaptive_item = 2131821325;
        motion_smoothness_action_high_refresh_rate_item = 2131821327;
        motion_smoothness_action_standard_refresh_rate_item = 2131821329;
        motion_smoothness_action_standard_refresh_rate_item_without_hz = 2131821330;
        nfc_action_mode_card = 2131821391;
        nfc_action_mode_standard = 2131821392;
        nfc_tagged_set_nfc_conditon_dialog_content = 2131821397;
        nfc_tagged_set_nfc_conditon_dialog_turn_on = 2131821398;
        nfc_tagged_set_nfc_name_dialog_content = 2131821399;
        nfc_tagged_write_fail_toast = 2131821403;
        nfc_tagged_write_not_supported_toast = 2131821404;
        none_selected = 2131821422;
        not_assigned = 2131821423;
        notice_message_turn_on_bluetooth = 2131821426;
        notice_turn_off_wifi = 2131821427;
        notification_read_on_off_description = 2131821434;
        // off, ok and on get 2131821448, 2131821450 and 2131821451. The value 2131821449 between
        // them is office_building_tts, written above in hex as 0x7f110389 (0x389 = 905).
        off = 2131821448;
        ok = 2131821450;
        on = 2131821451;
        open_appname = 2131821456;
        open_welnetix = 2131821457;
        power_saving_mode = 2131821522;
        quick_decline_message_action_config_title = 2131821607;
        quick_decline_message_can_you_call_back = 2131821611;
        quick_decline_message_i_will_call_you = 2131821612;
        quick_decline_message_please_text_me = 2131821613;
        quick_decline_message_routine_name_hint = 2131821614;
        recent_key = 2131821657;
        ringer_mode_condition_label = 2131821802;
        rotation_auto_rotate = 2131821808;
        rotation_landscape = 2131821810;
        rotation_portrait = 2131821813;
        routine_default_name_arriving = 2131821842;
        routine_default_name_charging = 2131821843;
        routine_default_name_leaving = 2131821844;
        routine_default_name_not_charging = 2131821845;
        routine_default_name_wifi_off = 2131821846;
        routine_default_name_wifi_on = 2131821847;
        routine_default_name_wired_headphones_connected = 2131821848;
        routine_default_name_wired_headphones_disconnected = 2131821849;
        routine_dialog_condition_change_message_runstone_false_title = 2131821882;
        routine_item_content_turn_off = 2131821943;
        routine_item_content_turn_on = 2131821944;
        routine_max_length_over_toast = 2131821957;
        routine_read_notifications_label_for_event_condition = 2131822009;
        routine_read_notifications_warning_message_for_event_condition = 2131822011;
        run_a_scene_dialog_message_add_a_scene = 2131822113;
        run_a_scene_dialog_message_setup_and_add_a_scene = 2131822114;
        runestone_occasion_before_driving = 2131822116;
        runestone_occasion_commute_to_home = 2131822117;
        runestone_occasion_commute_to_work = 2131822118;
        runestone_occasion_driving = 2131822122;
        runestone_occasion_music_listening = 2131822123;
        runestone_occasion_refresh = 2131822124;
        runestone_occasion_study = 2131822125;
        runestone_occasion_trip = 2131822126;
        runestone_occasion_wake_up = 2131822127;
        runestone_occasion_work = 2131822128;
        runestone_place_car = 2131822129;
        runestone_place_daily_living = 2131822133;
        runestone_place_frequently_visited = 2131822135;
        runestone_place_home = 2131822136;
        runestone_place_near_home = 2131822138;
        runestone_place_near_school = 2131822139;
        runestone_place_near_work = 2131822140;
        runestone_place_out_and_about = 2131822141;
        runestone_place_school = 2131822142;
        runestone_place_unusual = 2131822143;
        runestone_place_user_defined = 2131822144;
        runestone_place_work = 2131822145;
        runestone_time_before_bed = 2131822147;
        samsung_health = 2131822161;
        samsung_health_jpn = 2131822162;
        sat = 2131822164;
        sat1 = 2131822165;
        saturday = 2131822167;
        saved_networks = 2131822171;
        screen_timeout_10_min = 2131822199;
        screen_timeout_15_sec = 2131822200;
        screen_timeout_1_min = 2131822201;
        screen_timeout_2_min = 2131822202;
        screen_timeout_30_min = 2131822203;
        screen_timeout_30_sec = 2131822204;
        screen_timeout_5_min = 2131822205;
        select_all = 2131822228;
        selected_one_item_keyword = 2131822230;
        selected_one_item_noti_keyword = 2131822231;
        selected_or_two_items = 2131822232;
        selected_two_items = 2131822233;
        selected_two_items_keyword = 2131822234;
        selected_two_items_noti_keyword = 2131822235;
        separate_app_sound_action_enabled_label = 2131822239;
        set_up_welnetix_first_provision_message_body = 2131822308;
        set_up_first = 2131822309;
        setting_guide_text_action_wifi = 2131822311;
        setting_guide_text_action_will_wait_screen_off = 2131822312;
        settings = 2131822313;
        settings_no_network_popup_description = 2131822326;
        settings_subappbar_switch_off = 2131822341;
        settings_subappbar_switch_on = 2131822342;
        show_action_list_label = 2131822359;
        show_action_list_popup_description = 2131822360;
        small = 2131822361;
        smartthings_control_adjust_tv_volume = 2131822367;
        smartthings_control_adjust_tv_volume_description = 2131822368;
        smartthings_control_adjust_tv_volume_down = 2131822369;
        smartthings_control_adjust_tv_volume_up = 2131822370;
        smartthings_control_change_channel = 2131822371;
        smartthings_control_channel_down = 2131822372;
        smartthings_control_channel_up = 2131822373;
        smartthings_control_mute = 2131822374;
        smartthings_device_control_off = 2131822376;
        smartthings_device_control_on = 2131822377;
        specific_time_condition_label = 2131822394;
        specify_bluetooth_connected_condition_config_group_available_title = 2131822395;
        specify_bluetooth_connected_condition_config_group_paired_title = 2131822396;
        specify_bluetooth_connected_condition_enabled_label = 2131822398;
        specify_bluetooth_connected_condition_negative_enabled_label = 2131822401;
        // spotify_action_label gets 2131822407, and the playlist values run from 2131822408 to
        // 2131822416. They skip 2131822414, which spotify_action_playlist_not_found_description
        // holds as a literal.
        spotify_action_label = 2131822407;
        spotify_action_playlist_default = 2131822408;
        spotify_action_playlist_driving = 2131822409;
        spotify_action_playlist_fitness = 2131822410;
        spotify_action_playlist_gaming = 2131822411;
        spotify_action_playlist_headphones = 2131822412;
        spotify_action_playlist_home = 2131822413;
        spotify_action_playlist_sleep = 2131822415;
        spotify_action_playlist_wake = 2131822416;
        string_no_network_connection = 2131822527;
        // sun and sun1 take 2131822659 and 2131822660, and sunday takes 2131822663. The literals
        // sun_short, sun_tts and sunday_su hold 2131822661, 2131822662 and 2131822664.
        sun = 2131822659;
        sun1 = 2131822660;
        sunday = 2131822663;
        thu = 2131822669;
        thu1 = 2131822670;
        thursday = 2131822673;
        // time_am (2131822676) and time_pm (2131822691) are 15 apart because the time_condition_
        // values, 2131822677 to 2131822690, sit between them.
        time_am = 2131822676;
        time_condition_after = 2131822677;
        time_condition_before = 2131822678;
        time_condition_from_time = 2131822681;
        time_condition_label = 2131822682;
        time_condition_next_day_sunrise = 2131822683;
        time_condition_sunrise = 2131822685;
        time_condition_sunrise_until_sunset = 2131822686;
        time_condition_sunset = 2131822687;
        time_condition_sunset_until_next_day_sunrise = 2131822688;
        time_condition_to_time = 2131822689;
        time_condition_turn_off_during_public_holidays = 2131822690;
        time_pm = 2131822691;
        time_string_format_end_earlier_than_start = 2131822692;
        time_string_format_end_next_day = 2131822693;
        tiny = 2131822694;
        today = 2131822727;
        tue = 2131822744;
        tue1 = 2131822745;
        tuesday = 2131822747;
        turn_on_bluetooth = 2131822750;
        turning_off_bluetooth = 2131822755;
        turning_off_wifi = 2131822756;
        turning_on_wifi = 2131822757;
        video_brightness_action_enabled_label = 2131822774;
        video_brightness_action_negative_enabled_label = 2131822776;
        video_brightness_action_setting_guide_text = 2131822777;
        // volume_control_check_button_mute, sound and vibrate take 2131822790 to 2131822792. The
        // row_item_name_ fields take 2131822794 to 2131822797, and the literal
        // volume_control_enable_lable_item_not_set holds 2131822793 between the two runs.
        volume_control_check_button_mute = 2131822790;
        volume_control_check_button_sound = 2131822791;
        volume_control_check_button_vibrate = 2131822792;
        volume_control_row_item_name_music = 2131822794;
        volume_control_row_item_name_notification = 2131822795;
        volume_control_row_item_name_ringtone = 2131822796;
        volume_control_row_item_name_system = 2131822797;
        wait_before_next_action_label = 2131822800;
        // wed and wed1 get 2131822802 and 2131822803, and wednesday gets 2131822805. The literal
        // wed_short holds 2131822804 between them.
        wed = 2131822802;
        wed1 = 2131822803;
        wednesday = 2131822805;
        wifi_action_label = 2131822819;
        wifi_on_condition_label = 2131822827;
        wifi_select_condition_config_sub_title = 2131822833;
        wifi_select_condition_enabled_label = 2131822838;
        // The last assignment is 2131822841 = base + 2297 = 0x8F9. It falls between
        // wifi_select_condition_list_title (2131822840) and wifi_settings (2131822842).
        wifi_select_condition_negative_enabled_label = 2131822841;
    }
}
