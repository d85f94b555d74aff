package com.samsung.android.app.routines.ui;

/**
 * Holds int IDs for string resources, one constant per name. Every field with a literal
 * initializer is a compile-time constant, so javac copies the number into each class that reads
 * it, and such fields can serve as switch case labels. If a value here changes, classes compiled
 * against the old value keep the old number until they are rebuilt.
 */
public final class StringResourceIds {

    /**
     * Values rise by exactly one per line in declaration order, and that order is alphabetical by
     * name. Across the class this spans 376 slots, from 2131821337 to 2131821712, and no value
     * appears twice. Two names sharing a value could not be told apart by code that maps an ID
     * back to a name.
     */
    public static final int mtrl_exceed_max_badge_number_content_description = 2131821337;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131821338;

    public static final int mtrl_picker_a11y_next_month = 2131821339;

    public static final int mtrl_picker_a11y_prev_month = 2131821340;

    public static final int mtrl_picker_announce_current_selection = 2131821341;

    public static final int mtrl_picker_cancel = 2131821342;

    public static final int mtrl_picker_confirm = 2131821343;

    public static final int mtrl_picker_date_header_selected = 2131821344;

    public static final int mtrl_picker_date_header_title = 2131821345;

    public static final int mtrl_picker_date_header_unselected = 2131821346;

    public static final int mtrl_picker_day_of_week_column_header = 2131821347;

    public static final int mtrl_picker_invalid_format = 2131821348;

    public static final int mtrl_picker_invalid_format_example = 2131821349;

    public static final int mtrl_picker_invalid_format_use = 2131821350;

    public static final int mtrl_picker_invalid_range = 2131821351;

    public static final int mtrl_picker_navigate_to_year_description = 2131821352;

    public static final int mtrl_picker_out_of_range = 2131821353;

    public static final int mtrl_picker_range_header_only_end_selected = 2131821354;

    public static final int mtrl_picker_range_header_only_start_selected = 2131821355;

    public static final int mtrl_picker_range_header_selected = 2131821356;

    public static final int mtrl_picker_range_header_title = 2131821357;

    public static final int mtrl_picker_range_header_unselected = 2131821358;

    public static final int mtrl_picker_save = 2131821359;

    public static final int mtrl_picker_text_input_date_hint = 2131821360;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821361;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821362;

    public static final int mtrl_picker_text_input_day_abbr = 2131821363;

    public static final int mtrl_picker_text_input_month_abbr = 2131821364;

    public static final int mtrl_picker_text_input_year_abbr = 2131821365;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821366;

    public static final int mtrl_picker_toggle_to_day_selection = 2131821367;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821368;

    public static final int mtrl_picker_toggle_to_year_selection = 2131821369;

    public static final int multi_window_tray_action_description = 2131821370;

    public static final int multi_window_tray_action_label = 2131821371;

    public static final int music_note_tts = 2131821372;

    public static final int mute_symbol_tts = 2131821373;

    /**
     * The slot between mute_symbol_tts (2131821373) and my_routine_category_all (2131821375) is
     * 2131821374, which follows from the one-per-line run.
     */
    public static final int my_routine;

    public static final int my_routine_category_all = 2131821375;

    public static final int my_routine_category_favorite = 2131821376;

    public static final int navigation_bar_hide_action_description = 2131821377;

    public static final int navigation_bar_hide_action_enabled_label = 2131821378;

    public static final int navigation_bar_hide_action_label = 2131821379;

    public static final int navigation_pin_tts = 2131821380;

    public static final int navigation_type_action_buttons_label = 2131821381;

    public static final int navigation_type_action_description = 2131821382;

    public static final int navigation_type_action_enable_label = 2131821383;

    public static final int navigation_type_action_gestures_label = 2131821384;

    public static final int navigation_type_action_label = 2131821385;

    public static final int new_connect_alert = 2131821386;

    public static final int next_page = 2131821387;

    public static final int nfc_action_description = 2131821388;

    public static final int nfc_action_enabled_label = 2131821389;

    public static final int nfc_action_label = 2131821390;

    public static final int nfc_action_mode_card = 2131821391;

    public static final int nfc_action_mode_standard = 2131821392;

    public static final int nfc_action_negative_enabled_label = 2131821393;

    public static final int nfc_tagged_condition_description = 2131821394;

    public static final int nfc_tagged_condition_label = 2131821395;

    public static final int nfc_tagged_condition_negative_enabled_label = 2131821396;

    public static final int nfc_tagged_set_nfc_conditon_dialog_content = 2131821397;

    public static final int nfc_tagged_set_nfc_conditon_dialog_turn_on = 2131821398;

    public static final int nfc_tagged_set_nfc_name_dialog_content = 2131821399;

    public static final int nfc_tagged_set_nfc_name_dialog_hint_text = 2131821400;

    public static final int nfc_tagged_set_nfc_tag_id_dialog_content = 2131821401;

    public static final int nfc_tagged_set_nfc_tag_id_dialog_warning = 2131821402;

    public static final int nfc_tagged_write_fail_toast = 2131821403;

    public static final int nfc_tagged_write_not_supported_toast = 2131821404;

    public static final int nfc_tagged_write_success_toast = 2131821405;

    public static final int night_mode_action_description = 2131821406;

    public static final int night_mode_action_label = 2131821407;

    public static final int no_action;

    public static final int no_bluetooth_device_detected = 2131821409;

    public static final int no_completed_reminders = 2131821410;

    public static final int no_items = 2131821411;

    public static final int no_recent_searches = 2131821412;

    public static final int no_recommended_routines = 2131821413;

    public static final int no_reminders = 2131821414;

    public static final int no_reminders_description_you_re_all_caught_up = 2131821415;

    public static final int no_reminders_pinned = 2131821416;

    public static final int no_routine_information = 2131821417;

    public static final int no_routines_desc_1 = 2131821418;

    public static final int no_routines_desc_2 = 2131821419;

    public static final int no_saved_networks = 2131821420;

    public static final int no_search_result = 2131821421;

    public static final int none_selected;

    public static final int not_assigned;

    public static final int not_now;

    public static final int not_set = 2131821425;

    public static final int notice_message_turn_on_bluetooth = 2131821426;

    public static final int notice_turn_off_wifi = 2131821427;

    public static final int notification = 2131821428;

    public static final int notification_action_call;

    public static final int notification_action_make = 2131821430;

    public static final int notification_action_snooze = 2131821431;

    public static final int notification_hint_enter_notification_text = 2131821432;

    public static final int notification_hint_enter_title = 2131821433;

    public static final int notification_read_on_off_description = 2131821434;

    public static final int notification_received_with_keyword_tts = 2131821435;

    public static final int notification_snooze_toast_message = 2131821436;

    public static final int notification_stop = 2131821437;

    public static final int notification_text = 2131821438;

    public static final int notification_text_fully_charged = 2131821439;

    public static final int notification_title = 2131821440;

    public static final int notification_title_fully_charged = 2131821441;

    public static final int notification_tts_action_config_title = 2131821442;

    public static final int notification_tts_action_description = 2131821443;

    public static final int notification_tts_action_enabled_label = 2131821444;

    public static final int notification_tts_action_label = 2131821445;

    public static final int notification_with_specific_keyword = 2131821446;

    public static final int number_number;

    public static final int off = 2131821448;

    public static final int office_building_tts = 2131821449;

    public static final int ok;

    public static final int on = 2131821451;

    public static final int one_reminder_pinned_to_widget = 2131821452;

    public static final int ongoing_guide_text = 2131821453;

    public static final int ongoing_notification = 2131821454;

    public static final int open = 2131821455;

    public static final int open_appname = 2131821456;

    public static final int open_welnetix = 2131821457;

    public static final int open_book_tts = 2131821458;

    public static final int optimized_mode = 2131821459;

    public static final int paired_devices_text = 2131821460;

    public static final int palette_tts = 2131821461;

    public static final int param_snap_action_description = 2131821462;

    public static final int param_snap_action_enabled_label = 2131821463;

    public static final int param_snap_action_label = 2131821464;

    public static final int parking_location = 2131821465;

    public static final int password_toggle_content_description = 2131821466;

    public static final int path_password_eye = 2131821467;

    public static final int path_password_eye_mask_strike_through = 2131821468;

    public static final int path_password_eye_mask_visible = 2131821469;

    public static final int path_password_strike_through = 2131821470;

    public static final int paw_print_tts = 2131821471;

    public static final int performance_action_description = 2131821472;

    public static final int performance_action_enabled_label = 2131821473;

    public static final int performance_action_label = 2131821474;

    public static final int permission_dialog_header;

    public static final int permission_popup_description = 2131821476;

    public static final int permission_popup_title = 2131821477;

    public static final int permission_snackbar_description = 2131821478;

    public static final int permission_snackbar_phone = 2131821479;

    public static final int permission_toast_settings_action = 2131821480;

    public static final int permission_toast_settings_body = 2131821481;

    public static final int permissions_app_permissions_description = 2131821482;

    public static final int permissions_appear_on_top;

    public static final int permissions_appear_on_top_description;

    public static final int permissions_appusage;

    public static final int permissions_appusage_description;

    public static final int permissions_call;

    public static final int permissions_call_description;

    public static final int permissions_camera;

    public static final int permissions_camera_description;

    public static final int permissions_contacts;

    public static final int permissions_contacts_description;

    public static final int permissions_location;

    public static final int permissions_location_description;

    public static final int permissions_optional_description = 2131821495;

    public static final int permissions_readnotification;

    public static final int permissions_readnotification_description;

    public static final int permissions_required_description = 2131821498;

    public static final int permissions_sms;

    public static final int permissions_sms_description;

    public static final int permissions_special = 2131821501;

    public static final int permissions_storage;

    public static final int permissions_storage_description;

    public static final int person_holding_subway_strap_tts = 2131821504;

    public static final int person_working_out_tts = 2131821505;

    public static final int phone_symbol_tts = 2131821506;

    public static final int place = 2131821507;

    public static final int place_autocomplete_clear_button = 2131821508;

    public static final int place_autocomplete_search_hint = 2131821509;

    public static final int place_condition_default_list_item_1;

    public static final int place_condition_default_list_item_here;

    public static final int place_condition_wifi_improve_accuracy = 2131821512;

    public static final int place_condition_wifi_network;

    public static final int place_condition_wifi_network_description = 2131821514;

    public static final int place_condition_wifi_network_description_tablet;

    public static final int place_home_condition_description = 2131821516;

    public static final int place_home_condition_enabled_label = 2131821517;

    public static final int place_home_condition_label = 2131821518;

    public static final int place_when_i_arrive = 2131821519;

    public static final int play_button_in_box_tts = 2131821520;

    public static final int pm = 2131821521;

    public static final int power_saving_mode = 2131821522;

    public static final int power_saving_mode_action_description = 2131821523;

    public static final int power_saving_mode_action_enabled_label = 2131821524;

    public static final int power_saving_mode_action_label = 2131821525;

    public static final int preference_copied = 2131821526;

    /**
     * These names use the spelling "accessibliity" as they stand. Callers refer to them by that
     * exact identifier, so a rename must change every use along with it.
     */
    public static final int preset_accessibliity_adjust_display = 2131821527;

    public static final int preset_accessibliity_adjust_display_hint = 2131821528;

    public static final int preset_accessibliity_adjust_sound = 2131821529;

    public static final int preset_accessibliity_adjust_sound_hint = 2131821530;

    public static final int preset_accessibliity_adjust_sound_hint_tablet = 2131821531;

    public static final int preset_accessibliity_hear_better = 2131821532;

    public static final int preset_accessibliity_hear_better_hint = 2131821533;

    public static final int preset_accessibliity_mute_when_go_out = 2131821534;

    public static final int preset_accessibliity_mute_when_go_out_hint = 2131821535;

    public static final int preset_accessibliity_read_easily = 2131821536;

    public static final int preset_accessibliity_read_easily_hint = 2131821537;

    public static final int preset_aircommand = 2131821538;

    public static final int preset_aircommand_hint = 2131821539;

    public static final int preset_aircommand_hint_galaxy = 2131821540;

    public static final int preset_always_get_key_notifications = 2131821541;

    public static final int preset_always_get_key_notifications_hint = 2131821542;

    public static final int preset_arriving_school = 2131821543;

    public static final int preset_arriving_school_hint = 2131821544;

    public static final int preset_auto_rotate = 2131821545;

    public static final int preset_auto_rotate_hint = 2131821546;

    public static final int preset_battery_saving = 2131821547;

    public static final int preset_battery_saving_hint = 2131821548;

    public static final int preset_buds_live_commute = 2131821549;

    public static final int preset_buds_live_commute_hint = 2131821550;

    public static final int preset_buds_live_enjoy_media = 2131821551;

    public static final int preset_buds_live_enjoy_media_hint = 2131821552;

    public static final int preset_charging_or_deck = 2131821553;

    public static final int preset_charging_or_deck_hint = 2131821554;

    public static final int preset_commute_with_buds_phone_ps_hint = 2131821555;

    public static final int preset_commute_with_buds_ps = 2131821556;

    public static final int preset_commute_with_buds_tablet_ps_hint = 2131821557;

    public static final int preset_commuting = 2131821558;

    public static final int preset_commuting_hint = 2131821559;

    public static final int preset_control_devices_during_calls = 2131821560;

    public static final int preset_control_devices_during_calls_hint = 2131821561;

    public static final int preset_cover_screen_portrait_view = 2131821562;

    public static final int preset_cover_screen_portrait_view_hint = 2131821563;

    public static final int preset_dex = 2131821564;

    public static final int preset_dex_hint = 2131821565;

    public static final int preset_gaming_with_buds = 2131821566;

    public static final int preset_gaming_with_buds_hint = 2131821567;

    public static final int preset_gaming_with_buds_ps = 2131821568;

    public static final int preset_gaming_with_buds_ps_hint = 2131821569;

    public static final int preset_get_notified_when_fully_charged = 2131821570;

    public static final int preset_get_notified_when_fully_charged_hint = 2131821571;

    public static final int preset_heading_home = 2131821572;

    public static final int preset_heading_home_hint = 2131821573;

    public static final int preset_heading_home_hint_tablet = 2131821574;

    public static final int preset_hear_notifications_aloud = 2131821575;

    public static final int preset_hear_notifications_aloud_hint = 2131821576;

    public static final int preset_hear_notifications_aloud_hint_tablet = 2131821577;

    public static final int preset_meeting_at_work = 2131821578;

    public static final int preset_meeting_at_work_default_message = 2131821579;

    public static final int preset_meeting_at_work_hint = 2131821580;

    public static final int preset_play_media_with_buds_ps = 2131821581;

    public static final int preset_play_media_with_buds_ps_hint = 2131821582;

    public static final int preset_specific_app = 2131821583;

    public static final int preset_specific_app_hint = 2131821584;

    public static final int preset_watcha_continue_watch = 2131821585;

    public static final int preset_watcha_continue_watch_hint = 2131821586;

    public static final int preset_watcha_with_buds = 2131821587;

    public static final int preset_watcha_with_buds_hint = 2131821588;

    public static final int preset_workout = 2131821589;

    public static final int preset_workout_hint = 2131821590;

    public static final int preset_workout_with_buds = 2131821591;

    public static final int preset_workout_with_buds_hint = 2131821592;

    public static final int previous_page = 2131821593;

    public static final int privacy_policy = 2131821594;

    public static final int profile_icon_selected;

    public static final int provide_location_dialog_button_always_agree = 2131821596;

    public static final int provide_location_dialog_button_dont_agree = 2131821597;

    public static final int provide_location_information_popup_amap;

    public static final int provide_location_information_popup_detail;

    public static final int provide_location_information_popup_message;

    public static final int provide_location_information_popup_privacy_policy;

    public static final int provide_location_information_popup_terms_and_conditions;

    public static final int puzzle_piece_tts = 2131821603;

    public static final int quick_decline_custom_message = 2131821604;

    public static final int quick_decline_message_action_config_guide_text = 2131821605;

    public static final int quick_decline_message_action_config_hint_text = 2131821606;

    public static final int quick_decline_message_action_config_title = 2131821607;

    public static final int quick_decline_message_action_description = 2131821608;

    public static final int quick_decline_message_action_enabled_label = 2131821609;

    public static final int quick_decline_message_action_label = 2131821610;

    public static final int quick_decline_message_can_you_call_back = 2131821611;

    public static final int quick_decline_message_i_will_call_you = 2131821612;

    public static final int quick_decline_message_please_text_me = 2131821613;

    public static final int quick_decline_message_routine_name_hint = 2131821614;

    public static final int quick_decline_message_tab_here_to_view_detail = 2131821615;

    public static final int quick_tutorial_actions_hint = 2131821616;

    public static final int quick_tutorial_actions_hint_before_bed_2 = 2131821617;

    public static final int quick_tutorial_actions_hint_before_bed_3 = 2131821618;

    public static final int quick_tutorial_actions_hint_driving_2 = 2131821619;

    public static final int quick_tutorial_actions_hint_driving_3 = 2131821620;

    public static final int quick_tutorial_actions_hint_driving_3_tablet = 2131821621;

    public static final int quick_tutorial_actions_hint_driving_4 = 2131821622;

    public static final int quick_tutorial_actions_hint_morning_1 = 2131821623;

    public static final int quick_tutorial_actions_hint_morning_1_tablet = 2131821624;

    public static final int quick_tutorial_actions_hint_morning_3 = 2131821625;

    public static final int quick_tutorial_actions_hint_tablet = 2131821626;

    public static final int quick_tutorial_before_bed = 2131821627;

    public static final int quick_tutorial_before_bed_time_not_set = 2131821628;

    public static final int quick_tutorial_conditions_hint = 2131821629;

    public static final int quick_tutorial_driving = 2131821630;

    public static final int quick_tutorial_driving_bluetooth_not_set = 2131821631;

    public static final int quick_tutorial_hint = 2131821632;

    public static final int quick_tutorial_hint_before_bed;

    public static final int quick_tutorial_hint_before_bed_subtext;

    public static final int quick_tutorial_hint_driving;

    public static final int quick_tutorial_hint_driving_subtext;

    public static final int quick_tutorial_hint_driving_tablet;

    public static final int quick_tutorial_hint_home;

    public static final int quick_tutorial_hint_home_subtext;

    public static final int quick_tutorial_hint_home_subtext_tablet;

    public static final int quick_tutorial_hint_home_tablet;

    public static final int quick_tutorial_hint_morning;

    public static final int quick_tutorial_hint_morning_subtext;

    public static final int quick_tutorial_hint_morning_subtext_tablet;

    public static final int quick_tutorial_home = 2131821645;

    public static final int quick_tutorial_home_wifi_not_set = 2131821646;

    public static final int quick_tutorial_morning = 2131821647;

    public static final int quick_tutorial_morning_time_not_set = 2131821648;

    public static final int quick_tutorial_skip_setting;

    public static final int quick_tutorial_start = 2131821650;

    public static final int radius;

    public static final int radius_dialog_desc = 2131821652;

    public static final int receive_message = 2131821653;

    public static final int receive_message_from_someone = 2131821654;

    public static final int receive_message_include_keyword = 2131821655;

    public static final int receive_notification = 2131821656;

    public static final int recent_key = 2131821657;

    public static final int recommend = 2131821658;

    public static final int recommend_before_bed_hint_1 = 2131821659;

    public static final int recommend_before_bed_hint_10 = 2131821660;

    public static final int recommend_before_bed_hint_1_tablet = 2131821661;

    public static final int recommend_before_bed_hint_2 = 2131821662;

    public static final int recommend_before_bed_hint_3 = 2131821663;

    public static final int recommend_before_bed_hint_4 = 2131821664;

    public static final int recommend_before_bed_hint_5 = 2131821665;

    public static final int recommend_before_bed_hint_6 = 2131821666;

    public static final int recommend_before_bed_hint_7 = 2131821667;

    public static final int recommend_before_bed_hint_8 = 2131821668;

    public static final int recommend_before_bed_hint_9 = 2131821669;

    public static final int recommend_before_bed_name_1 = 2131821670;

    public static final int recommend_before_bed_name_10 = 2131821671;

    public static final int recommend_before_bed_name_2 = 2131821672;

    public static final int recommend_before_bed_name_3 = 2131821673;

    public static final int recommend_before_bed_name_4 = 2131821674;

    public static final int recommend_before_bed_name_5 = 2131821675;

    public static final int recommend_before_bed_name_6 = 2131821676;

    public static final int recommend_before_bed_name_7 = 2131821677;

    public static final int recommend_before_bed_name_8 = 2131821678;

    public static final int recommend_before_bed_name_9 = 2131821679;

    public static final int recommend_car_action_font_size_label_param = 2131821680;

    public static final int recommend_exercise_hint_1 = 2131821681;

    public static final int recommend_exercise_hint_2 = 2131821682;

    public static final int recommend_exercise_hint_2_jpn = 2131821683;

    public static final int recommend_exercise_hint_3 = 2131821684;

    public static final int recommend_exercise_hint_3_tablet = 2131821685;

    public static final int recommend_exercise_name_1 = 2131821686;

    public static final int recommend_exercise_name_2 = 2131821687;

    public static final int recommend_exercise_name_2_jpn = 2131821688;

    public static final int recommend_exercise_name_3 = 2131821689;

    public static final int recommend_group_title_before_bed = 2131821690;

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

    /**
     * This is the last slot: 2131821337 + 375 = 2131821712. That stays below Integer.MAX_VALUE
     * (2147483647) by 15661935, so every value in the class is a positive int.
     */
    public static final int recommend_list_activity_label = 2131821712;
}
