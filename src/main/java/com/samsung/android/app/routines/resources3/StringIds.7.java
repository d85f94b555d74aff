package com.samsung.android.app.routines.resources3;

/**
 * Holds one int identifier per named string entry. The class and every field are final, so no
 * value can change after the class is initialized and the class cannot be extended. Every value
 * shown is distinct, and new entries should keep that, since code comparing two ids could not tell
 * apart names that share a number.
 */
public final class StringIds {
    /**
     * Fields declared without a value are blank finals. Each must be assigned exactly once in the
     * static block below, or the class will not compile. Because they are not compile-time
     * constants, callers read them from this class at run time instead of having the number copied
     * into their own code. For the same reason they cannot be used as switch case labels or
     * annotation values.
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
    /**
     * The seven alarmrepeatday ids are assigned consecutive values from 2131820658 to 2131820664.
     * The digit in each name therefore equals its offset from alarmrepeatday0: alarmrepeatday3 is
     * 2131820658 + 3 = 2131820661.
     */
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
    public static final int welnetix_quick_command_provision_message_body;
    public static final int welnetix_quick_command_provision_message_body_quick_command;
    public static final int welnetix_text_command_action_name;
    /**
     * The four preset command ids are consecutive, from 2131820759 for command1 to 2131820762 for
     * command4. Each one is command1's value plus the suffix minus one.
     */
    public static final int welnetix_text_command_config_preset_command1;
    public static final int welnetix_text_command_config_preset_command2;
    public static final int welnetix_text_command_config_preset_command3;
    public static final int welnetix_text_command_config_preset_command4;
    public static final int welnetix_voice_wake_up_provision_message_body;
    public static final int brightness_config_automatic_title_text;
    public static final int button;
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
    public static final int device_control_dialog_message_add_a_device;
    public static final int device_control_dialog_message_control_devices;
    public static final int device_control_dialog_message_open_smart_things;
    public static final int device_control_dialog_title_supported_devices;
    public static final int device_control_no_room_assigned;
    public static final int device_control_state_offline;
    public static final int disconnected_to_selected_network;
    public static final int done;
    public static final int during_call_condition_label;
    public static final int during_exercise_any_workout;
    public static final int during_exercise_description;
    public static final int during_exercise_description_jpn;
    public static final int enter_keyword;
    public static final int enter_number_between_a_and_b;
    public static final int equal_to_or_above;
    public static final int every;
    public static final int every_day;
    public static final int every_weekday;
    public static final int extra_huge;
    public static final int extra_large;
    public static final int extra_small;
    public static final int flashlight_action_label;
    public static final int flex_mode_condition_completely_closed;
    public static final int flex_mode_condition_completely_opened;
    public static final int flex_mode_condition_partially_folded;
    public static final int focus_mode_action_message_no_focus_mode;
    public static final int focus_mode_action_open_wellbeing;
    public static final int fri;
    public static final int fri1;
    public static final int friday;
    public static final int from_anyone;
    public static final int from_specific_caller;
    public static final int headset_connect_condition_enabled_label;
    public static final int headset_connect_condition_negative_enabled_label;
    public static final int home_key;
    public static final int huge;
    public static final int keyboard_sound_action_label_galaxy;
    public static final int keyboard_vibration_action_label_galaxy;
    public static final int label_percent;
    public static final int large;
    public static final int launch_app_action_enabled_label;
    public static final int launch_app_condition_label;
    public static final int launch_app_enabled_label_two_apps;
    public static final int location_label_arriving_at;
    public static final int location_label_leaving;
    public static final int lockscreen_left_shortcut;
    public static final int lockscreen_right_shortcut;
    public static final int lockscreen_shortcut_action_enabled_label;
    public static final int manual_execute_action_enabled_label;
    public static final int media_volume_action_label;
    public static final int medium;
    /**
     * In this stretch the two initialization styles interleave in one ascending sequence. wed1
     * (2131822803) and wednesday (2131822805) are set in the static block, while wed_short
     * (2131822804) and wednesday_w (2131822806) are given literals. A number already used in one
     * style must not be reused in the other.
     */
    public static final int wed1;
    /**
     * Fields given a literal are compile-time constants, and the compiler copies the number into
     * every class that reads them. Changing one here does not reach existing callers until they
     * are recompiled as well. Unlike the blank finals, these can be used as switch case labels.
     */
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
     * This blank final receives 2131822819 in the static block, filling the gap between
     * wifi_action_enabled_label (2131822818) and wifi_disable_toast (2131822820). If it is turned
     * into a literal, the static block assignment must go, because a final field with an
     * initializer cannot be assigned again.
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
     * Assigned 2131822827 in the static block, which sits between wifi_on_condition_enabled_label
     * (2131822826) and wifi_on_condition_negative_enabled_label (2131822828).
     */
    public static final int wifi_on_condition_label;
    public static final int wifi_on_condition_negative_enabled_label = 2131822828;
    public static final int wifi_rssi_condition_description = 2131822829;
    public static final int wifi_rssi_condition_enabled_label = 2131822830;
    public static final int wifi_rssi_condition_label = 2131822831;
    public static final int wifi_rssi_condition_sub_description = 2131822832;
    /**
     * Assigned 2131822833 in the static block, just before
     * wifi_select_condition_config_sub_title_scanning (2131822834).
     */
    public static final int wifi_select_condition_config_sub_title;
    public static final int wifi_select_condition_config_sub_title_scanning = 2131822834;
    public static final int wifi_select_condition_config_sub_title_turn_on = 2131822835;
    public static final int wifi_select_condition_config_title = 2131822836;
    public static final int wifi_select_condition_description = 2131822837;
    /**
     * Assigned 2131822838 in the static block, between wifi_select_condition_description
     * (2131822837) and wifi_select_condition_label (2131822839).
     */
    public static final int wifi_select_condition_enabled_label;
    public static final int wifi_select_condition_label = 2131822839;
    public static final int wifi_select_condition_list_title = 2131822840;
    /**
     * Assigned 2131822841 in the static block, just before wifi_settings (2131822842).
     */
    public static final int wifi_select_condition_negative_enabled_label;
    public static final int wifi_settings = 2131822842;
    public static final int wifi_symbol_tts = 2131822843;
    public static final int wrapped_present_tts = 2131822844;
    public static final int zen_mode_action_description = 2131822845;
    public static final int zen_mode_action_enabled_label = 2131822846;
    public static final int zen_mode_action_label = 2131822847;
    public static final int zen_mode_action_negative_enabled_label = 2131822848;

    static {
        // These assignments run once, when the class is first initialized. No assignment reads
        // another field, so they can be reordered freely. What the compiler enforces is that each
        // blank final declared above gets exactly one value here.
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
        // These values are consecutive and in the same order as the digit suffixes. Any entry
        // inserted into the middle would break the offset relationship noted on the declarations.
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
        // The short, numbered and full day names are near each other but not contiguous: fri is
        // 2131821102, fri1 is 2131821103 and friday is 2131821105. One cannot be derived from
        // another by adding a fixed step.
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
        // Day ids follow name order, not weekday order. fri (2131821102) comes before mon
        // (2131821318), and sun (2131822659) falls between sat and thu. Comparing or sorting these
        // ids does not yield the order of the week.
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
        // The screen timeout ids follow the spelling of their names, not the length of the
        // timeout. 10_min (2131822199) is lower than 15_sec (2131822200), and 5_min (2131822205)
        // is the highest. Ranking timeouts by id would give the wrong order.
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
        // The playlist ids are mostly consecutive from 2131822408 to 2131822416, but nothing is
        // assigned to 2131822414 between home and sleep. Code that stepped from default by a fixed
        // count would miss sleep and wake.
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
        sun = 2131822659;
        sun1 = 2131822660;
        sunday = 2131822663;
        thu = 2131822669;
        thu1 = 2131822670;
        thursday = 2131822673;
        // time_am (2131822676) and time_pm (2131822691) are far apart, with the time_condition
        // entries between them. These two cannot be treated as a pair at a fixed distance.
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
        volume_control_check_button_mute = 2131822790;
        volume_control_check_button_sound = 2131822791;
        volume_control_check_button_vibrate = 2131822792;
        volume_control_row_item_name_music = 2131822794;
        volume_control_row_item_name_notification = 2131822795;
        volume_control_row_item_name_ringtone = 2131822796;
        volume_control_row_item_name_system = 2131822797;
        wait_before_next_action_label = 2131822800;
        // wed (2131822802) and wed1 (2131822803) are assigned here, but the neighbouring wed_short
        // (2131822804) and wednesday_w (2131822806) are literals in the declarations. Keeping this
        // run gap-free means checking both places.
        wed = 2131822802;
        wed1 = 2131822803;
        wednesday = 2131822805;
        wifi_action_label = 2131822819;
        wifi_on_condition_label = 2131822827;
        wifi_select_condition_config_sub_title = 2131822833;
        wifi_select_condition_enabled_label = 2131822838;
        wifi_select_condition_negative_enabled_label = 2131822841;
    }
}
