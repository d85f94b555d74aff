package com.samsung.android.app.routines.resources3;

/**
 * Each initialised field is a compile-time constant. The compiler copies its value into every
 * class that reads it, so a changed number here only reaches callers once they are recompiled too.
 * Every value must stay distinct, because two names holding the same number would load the same
 * string.
 */
public final class StringIds {

    /**
     * A field declared without an initializer is not a constant expression. Unlike its initialised
     * neighbours, it cannot be used as a switch case label or an annotation value.
     */
    public static final int spotify_action_label;
    /**
     * These numbers rise with the alphabetical order of the names, not with the order of the
     * lines: category_suggestion is 2131822402, description 2131822403, enabled_label 2131822404,
     * invalid_message 2131822405 and invalid_title 2131822406.
     */
    public static final int spotify_action_enabled_label = 2131822404;
    public static final int spotify_action_description = 2131822403;
    public static final int spotify_action_category_suggestion = 2131822402;
    public static final int spotify_action_invalid_title = 2131822406;
    public static final int spotify_action_invalid_message = 2131822405;

    /**
     * This id lies apart from the other spotify_action ids because it sorts after them by name:
     * 2131822414 against 2131822406 for invalid_title.
     */
    public static final int spotify_action_playlist_not_found_description = 2131822414;

    public static final int spotify_action_playlist_wake;
    public static final int spotify_action_playlist_home;
    public static final int spotify_action_playlist_headphones;
    public static final int spotify_action_playlist_driving;
    public static final int spotify_action_playlist_gaming;
    public static final int spotify_action_playlist_sleep;
    public static final int spotify_action_playlist_fitness;
    public static final int spotify_action_playlist_default;

    public static final int specify_bluetooth_connected_condition_negative_enabled_label;
    public static final int specify_bluetooth_connected_condition_label = 2131822399;
    public static final int specify_bluetooth_connected_condition_label_format = 2131822400;

    public static final int ss_maximum_number_of_characters_exceeded = 2131822417;

    public static final int star_tts = 2131822418;
    public static final int start = 2131822419;
    public static final int status_bar_notification_info_overflow = 2131822420;

    public static final int stop = 2131822421;
    public static final int stop_routine = 2131822422;
    public static final int stop_using = 2131822423;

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
     * string_all (2131822435) is declared before string_alert_time (2131822434), but its number is
     * higher because "alert" sorts before "all". Do not rely on line order to tell which id is
     * larger.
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
     * The repeat ids are not in calendar order. They run by name: day 2131822482, friday
     * 2131822483, monday 2131822484, month 2131822485, saturday 2131822486, sunday 2131822487,
     * thursday 2131822488, time 2131822489, tuesday 2131822490, wednesday 2131822491, week
     * 2131822492, year 2131822493. Adding a weekday offset to string_every_monday therefore lands
     * on the wrong string: 2131822484 + 1 is string_every_month, not Tuesday.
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
    /**
     * The _jpn and _na variants are ids of their own, each next to its base name. Choosing a
     * variant means reading a different constant, and nothing in this class maps one variant to
     * another.
     */
    public static final int string_server_block_by_gdpr_dialog_body1_jpn = 2131822575;
    public static final int string_server_block_by_gdpr_dialog_body1_na = 2131822576;
    public static final int string_server_block_by_gdpr_dialog_body2 = 2131822577;
    public static final int string_server_block_by_gdpr_dialog_body2_jpn = 2131822578;
    public static final int string_server_block_by_gdpr_dialog_body2_na = 2131822579;
    public static final int string_server_block_by_gdpr_dialog_title = 2131822580;
    public static final int string_server_block_by_gdpr_dialog_title_jpn = 2131822581;
    public static final int string_server_block_by_gdpr_dialog_title_na = 2131822582;
    /**
     * This holds the id of a string resource, not the address itself. The address text is whatever
     * that resource resolves to at run time.
     */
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
     * string_setting_sync_mb (2131822607) falls between string_setting_sync_gb (2131822606) and
     * string_setting_sync_menu_summary (2131822608) even though it is declared further down. The
     * unit strings take neighbouring ids because their names sort together.
     */
    public static final int string_setting_sync_gb = 2131822606;
    public static final int string_setting_sync_menu_summary = 2131822608;
    public static final int string_setting_sync_menu_summary_jpn = 2131822609;
    public static final int string_setting_sync_menu_summary_na = 2131822610;
    public static final int string_setting_sync_menu_title = 2131822611;
    public static final int string_setting_sync_menu_title_jpn = 2131822612;
    public static final int string_setting_sync_menu_title_na = 2131822613;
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
     * string_your_application_is_up_to_date is 2131822654, above the three string_widget ids that
     * follow it (2131822651 to 2131822653), because "your" sorts after "widget" and "work".
     */
    public static final int string_your_application_is_up_to_date = 2131822654;
    public static final int string_widget_navigate_up = 2131822651;
    public static final int string_widget_settings = 2131822652;
    public static final int string_work = 2131822653;

    public static final int suggested_actions = 2131822655;
    public static final int suggested_actions_added = 2131822656;
    public static final int suggested_actions_title = 2131822657;

    public static final int summary_collapsed_preference_list = 2131822658;
    public static final int sunday;
    /**
     * The Sunday ids do not follow line order: sun_short is 2131822661, sun_tts 2131822662 and
     * sunday_su 2131822664.
     */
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
     * thu_short (2131822671), thumbs_up_tts (2131822672) and thursday_th (2131822674) keep name
     * order among themselves, whatever order the lines are in.
     */
    public static final int thu_short = 2131822671;
    public static final int thu;
    public static final int thu1;
    public static final int thumbs_up_tts = 2131822672;
    public static final int thursday;
    public static final int thursday_th = 2131822674;
    public static final int time = 2131822675;
    public static final int time_am;
    public static final int time_pm;
    /**
     * time_condition_description (2131822679) is lower than time_condition_enabled_label
     * (2131822680) and time_condition_on_weekday (2131822684). The relative size of these numbers
     * follows the names, so it says nothing about how the condition's strings are used.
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
    public static final int tuesday;
    public static final int tuesday_tu = 2131822748;
    public static final int tue;
    /**
     * tue_short is 2131822746 and tuesday_tu 2131822748. Of the Tuesday names, these two carry
     * fixed values here.
     */
    public static final int tue_short = 2131822746;
    public static final int tue1;
    public static final int turn_on = 2131822749;
    public static final int turn_on_bluetooth;
    public static final int turn_on_primary_switch = 2131822751;
    public static final int turn_over_condition_description = 2131822752;
    public static final int turn_over_condition_enabled_label = 2131822753;
    public static final int turn_over_condition_label = 2131822754;
    public static final int turning_on_wifi;
    public static final int turning_off_bluetooth;
    public static final int turning_off_wifi;

    public static final int unlock_device_dimmed_guide_message_title = 2131822758;
    public static final int unread_mark = 2131822759;
    public static final int until_PS = 2131822760;
    public static final int until_i_stop_it_manually = 2131822761;
    public static final int until_i_turn_it_off = 2131822762;
    /**
     * The hint (2131822763) has a lower id than the label (2131822764) even though it is declared
     * after it.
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
    public static final int video_brightness_action_enabled_label;
    public static final int video_brightness_action_negative_enabled_label;
    public static final int video_brightness_action_label = 2131822775;
    public static final int video_brightness_action_setting_guide_text;

    /**
     * video_enhancer_action_label (2131822780) is lower than
     * video_enhancer_action_negative_enabled_label (2131822781), in line with name order. This is
     * the reverse of the order the lines are written in.
     */
    public static final int video_enhancer_action_description = 2131822778;
    public static final int video_enhancer_action_enabled_label = 2131822779;
    public static final int video_enhancer_action_negative_enabled_label = 2131822781;
    public static final int video_enhancer_action_label = 2131822780;
    public static final int video_enhancer_action_setting_guide_text = 2131822782;

    public static final int view = 2131822783;
    public static final int view_all = 2131822784;
    public static final int view_details = 2131822785;

    /**
     * The three initialised volume_control_action ids run opposite to line order: description
     * 2131822786, enabled_label 2131822787, label 2131822788.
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
    /**
     * volume_control_button_set (2131822789), volume_control_enable_lable_item_not_set
     * (2131822793) and volume_control_subtitle_volume (2131822798) leave gaps between them. Code
     * must not derive one of these ids from another by arithmetic.
     */
    public static final int volume_control_button_set = 2131822789;
    public static final int volume_control_subtitle_volume = 2131822798;
    /**
     * The name is spelled "lable". Any code that looks this field up by name must use that exact
     * spelling.
     */
    public static final int volume_control_enable_lable_item_not_set = 2131822793;

    /**
     * wait_before_next_action_description is 2131822799 and warning is 2131822801. Ids on either
     * side of a field do not give that field's value.
     */
    public static final int wait_before_next_action_description = 2131822799;
    public static final int wait_before_next_action_label;
    public static final int warning = 2131822801;
    public static final int wed;
}
