package com.samsung.android.app.routines.resources3;

/**
 * Holds only static int constants. An initialized static final int is a compile-time constant, so
 * javac copies its value into every class that reads it. After changing a value, recompile every
 * user, or they keep the old number.
 */
public final class StringIds {
        public static final int motion_smoothness_action_standard_refresh_rate_item_without_hz;

        /**
         * Initialized values rise by exactly one per entry in name order, as in 0x7f110313,
         * 0x7f110314 and 0x7f110315 here. Put a new name in its sorted slot and check its value
         * against its neighbours.
         */
        public static final int motion_smoothness_and_screen_resolution_action_description = 0x7f110313;

        public static final int motion_smoothness_and_screen_resolution_action_enabled_label = 0x7f110314;

        public static final int motion_smoothness_and_screen_resolution_action_label = 0x7f110315;

        public static final int movie_clapperboard_tts = 0x7f110316;

        public static final int mtrl_badge_numberless_content_description = 0x7f110317;

        public static final int mtrl_chip_close_icon_content_description = 0x7f110318;

        public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110319;

        public static final int mtrl_exceed_max_badge_number_suffix = 0x7f11031a;

        public static final int mtrl_picker_a11y_next_month = 0x7f11031b;

        public static final int mtrl_picker_a11y_prev_month = 0x7f11031c;

        public static final int mtrl_picker_announce_current_selection = 0x7f11031d;

        /**
         * No two initialized constants share a value. Because each is a constant expression, it
         * can serve as a switch case label. Two equal values in one switch would not compile.
         */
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

        public static final int nfc_action_mode_card;

        public static final int nfc_action_mode_standard;

        public static final int nfc_action_negative_enabled_label = 0x7f110351;

        public static final int nfc_tagged_condition_description = 0x7f110352;

        public static final int nfc_tagged_condition_label = 0x7f110353;

        public static final int nfc_tagged_condition_negative_enabled_label = 0x7f110354;

        public static final int nfc_tagged_set_nfc_conditon_dialog_content;

        public static final int nfc_tagged_set_nfc_conditon_dialog_turn_on;

        public static final int nfc_tagged_set_nfc_name_dialog_content;

        public static final int nfc_tagged_set_nfc_name_dialog_hint_text = 0x7f110358;

        public static final int nfc_tagged_set_nfc_tag_id_dialog_content = 0x7f110359;

        public static final int nfc_tagged_set_nfc_tag_id_dialog_warning = 0x7f11035a;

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

        public static final int none_selected;

        public static final int not_assigned;

        public static final int not_now = 0x7f110370;

        public static final int not_set = 0x7f110371;

        public static final int notice_message_turn_on_bluetooth;

        public static final int notice_turn_off_wifi;

        public static final int notification = 0x7f110374;

        public static final int notification_action_call = 0x7f110375;

        public static final int notification_action_make = 0x7f110376;

        public static final int notification_action_snooze = 0x7f110377;

        public static final int notification_hint_enter_notification_text = 0x7f110378;

        public static final int notification_hint_enter_title = 0x7f110379;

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

        public static final int power_saving_mode;

        public static final int power_saving_mode_action_description = 0x7f1103d3;

        public static final int power_saving_mode_action_enabled_label = 0x7f1103d4;

        public static final int power_saving_mode_action_label = 0x7f1103d5;

        public static final int preference_copied = 0x7f1103d6;

        /**
         * The identifier is spelled "accessibliity" as declared, and callers must use this exact
         * spelling. The same stem runs through the entries that follow.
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

        public static final int quick_decline_message_action_config_title;

        public static final int quick_decline_message_action_description = 0x7f110428;

        public static final int quick_decline_message_action_enabled_label = 0x7f110429;

        public static final int quick_decline_message_action_label = 0x7f11042a;

        public static final int quick_decline_message_can_you_call_back;

        public static final int quick_decline_message_i_will_call_you;

        public static final int quick_decline_message_please_text_me;

        public static final int quick_decline_message_routine_name_hint;

        public static final int quick_decline_message_tab_here_to_view_detail = 0x7f11042f;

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

        /**
         * "tablet" sorts after "morning_3", so the tablet variant of the plain actions hint sits
         * at 0x7f11043a. That is ten entries past the base quick_tutorial_actions_hint at
         * 0x7f110430, not next to it.
         */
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

        public static final int recent_key;

        public static final int recommend = 0x7f11045a;

        public static final int recommend_before_bed_hint_1 = 0x7f11045b;

        /**
         * Names sort character by character, not by number, so hint_10 (0x7f11045c) falls between
         * hint_1 (0x7f11045b) and hint_1_tablet (0x7f11045d), because '0' sorts before '_'.
         */
        public static final int recommend_before_bed_hint_10 = 0x7f11045c;

        /**
         * '_' sorts after every digit, which places this suffixed entry after hint_10 and before
         * hint_2 at 0x7f11045e.
         */
        public static final int recommend_before_bed_hint_1_tablet = 0x7f11045d;

        public static final int recommend_before_bed_hint_2 = 0x7f11045e;

        public static final int recommend_before_bed_hint_3 = 0x7f11045f;

        public static final int recommend_before_bed_hint_4 = 0x7f110460;

        public static final int recommend_before_bed_hint_5 = 0x7f110461;

        public static final int recommend_before_bed_hint_6 = 0x7f110462;

        public static final int recommend_before_bed_hint_7 = 0x7f110463;

        public static final int recommend_before_bed_hint_8 = 0x7f110464;

        public static final int recommend_before_bed_hint_9 = 0x7f110465;

        public static final int recommend_before_bed_name_1 = 0x7f110466;

        /**
         * The same character ordering applies to the names: name_1 is 0x7f110466, name_10 is
         * 0x7f110467 and name_2 is 0x7f110468.
         */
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

        /**
         * A suffix sorts straight after its base name: hint_2 is 0x7f110472, hint_2_jpn is
         * 0x7f110473, and only then hint_3 at 0x7f110474.
         */
        public static final int recommend_exercise_hint_2_jpn = 0x7f110473;

        public static final int recommend_exercise_hint_3 = 0x7f110474;

        public static final int recommend_exercise_hint_3_tablet = 0x7f110475;

        public static final int recommend_exercise_name_1 = 0x7f110476;

        public static final int recommend_exercise_name_2 = 0x7f110477;

        /**
         * This follows the hint group's pattern: name_2 is 0x7f110477, name_2_jpn is 0x7f110478,
         * and name_3 is 0x7f110479.
         */
        public static final int recommend_exercise_name_2_jpn = 0x7f110478;

        public static final int recommend_exercise_name_3 = 0x7f110479;

        public static final int recommend_group_title_before_bed = 0x7f11047a;
}
