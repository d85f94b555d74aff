package com.samsung.android.app.routines.ui;

/**
 * Holder of int identifiers only; the class is final and has no methods. Each initialized field is
 * a compile-time constant, so javac copies its value into every class that reads it. Changing a
 * number here therefore has no effect on already-compiled callers until they are rebuilt too.
 */
public final class StringResourceIds {
    /**
     * Values rise by exactly one per field, in the same order as the names sort. For example,
     * recommend_morning_hint_1 is 2131821713 and hint_2 is 2131821714. A hand-edited number must
     * stay in step with the resource table the app is built against. An id that exists but belongs
     * to another entry returns that other entry without any error. An id that exists nowhere makes
     * Android's Resources lookup throw NotFoundException.
     */
    public static final int recommend_morning_hint_1 = 2131821713;
    public static final int recommend_morning_hint_2 = 2131821714;
    public static final int recommend_morning_hint_3 = 2131821715;
    public static final int recommend_morning_name_1 = 2131821716;
    public static final int recommend_morning_name_2 = 2131821717;
    public static final int recommend_morning_name_3 = 2131821718;
    public static final int recommend_move_hint_1 = 2131821719;
    public static final int recommend_move_hint_2 = 2131821720;
    public static final int recommend_move_hint_3 = 2131821721;
    /**
     * A _tablet name sorts directly after the name it extends, so it takes the next number. Here
     * recommend_move_hint_3 is 2131821721, this field is 2131821722, and recommend_move_hint_4
     * resumes at 2131821723. Nothing in this class chooses between the phone and tablet id; that
     * choice is left to whoever reads them.
     */
    public static final int recommend_move_hint_3_tablet = 2131821722;
    public static final int recommend_move_hint_4 = 2131821723;
    public static final int recommend_move_hint_4_tablet = 2131821724;
    public static final int recommend_move_hint_5 = 2131821725;
    public static final int recommend_move_hint_6 = 2131821726;
    public static final int recommend_move_hint_6_tablet = 2131821727;
    /**
     * The name_N ids follow all hint_N ids because "hint" sorts before "name". So hint_6_tablet at
     * 2131821727 is followed by name_1 at 2131821728, not by a hint.
     */
    public static final int recommend_move_name_1 = 2131821728;
    public static final int recommend_move_name_2 = 2131821729;
    public static final int recommend_move_name_3 = 2131821730;
    public static final int recommend_move_name_4 = 2131821731;
    public static final int recommend_move_name_5 = 2131821732;
    public static final int recommend_move_name_6 = 2131821733;
    /**
     * This block uses the recommend_name_ prefix, while earlier blocks put the number last. A
     * _hint field always directly follows the name it belongs to.
     */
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
    /**
     * The name is spelled exactly as below. Callers refer to it by this spelling, so renaming it
     * breaks every reference at compile time.
     */
    public static final int recommend_name_overseans_trip = 2131821752;
    public static final int recommend_name_overseans_trip_hint = 2131821753;
    public static final int recommend_name_parking = 2131821754;
    public static final int recommend_name_parking_hint = 2131821755;
    public static final int recommend_name_use_secure_wifi = 2131821756;
    public static final int recommend_name_use_secure_wifi_hint = 2131821757;
    public static final int recommend_name_wake_up = 2131821758;
    public static final int recommend_name_wake_up_hint = 2131821759;
    public static final int recommend_name_wake_up_hint_tablet = 2131821760;
    /**
     * recommend_noti_contents_text sorts before the recommend_noti_contexts_ group because
     * "contents" < "contexts" at the fourth letter. Each contexts id with a _tablet form is
     * immediately followed by that form.
     */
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
    /**
     * recommended_apps comes after every recommend_ field because '_' sorts before 'e'. That is
     * why it takes 2131821793, one past recommend_work_school_name_3 at 2131821792.
     */
    public static final int recommended_apps = 2131821793;
    public static final int reminder_icon_added_button_ok;
    public static final int reminder_icon_added_title_vzw_odr = 2131821795;
    public static final int reminder_icon_added_to_apps_screen_vzw = 2131821796;
    public static final int reminder_icon_added_to_home_vzw = 2131821797;
    public static final int reminder_pinned_to_widget = 2131821798;
    public static final int remove;
    public static final int remove_current_network;
    /**
     * From here on the names leave the recommend prefix. The one-step increase continues across
     * the boundary: 2131821801 for ringer_mode_condition_description follows 2131821798 three
     * fields earlier.
     */
    public static final int ringer_mode_condition_description = 2131821801;
    public static final int ringer_mode_condition_label = 2131821802;
    public static final int robot_head_tts = 2131821803;
    public static final int rolling_suitcase_tts = 2131821804;
    public static final int rotation_action_description = 2131821805;
    public static final int rotation_action_enabled_label = 2131821806;
    public static final int rotation_action_label = 2131821807;
    public static final int rotation_auto_rotate = 2131821808;
    public static final int rotation_home_screen = 2131821809;
    public static final int rotation_landscape = 2131821810;
    public static final int rotation_landscape_text = 2131821811;
    public static final int rotation_lock_screen = 2131821812;
    public static final int rotation_portrait = 2131821813;
    public static final int rotation_voice_call_screen = 2131821814;
    /**
     * Fields ending in _tts sit in plain alphabetical order among the others rather than in a
     * group of their own.
     */
    public static final int round_square_with_horizontal_line_tts = 2131821815;
    public static final int routine_add_action_item_button_text;
    public static final int routine_add_action_item_remove = 2131821817;
    public static final int routine_add_action_item_subtitle_text;
    public static final int routine_add_action_item_title_text;
    public static final int routine_add_activity_cancel_dialog_message_content;
    public static final int routine_add_activity_cancel_dialog_message_title;
    public static final int routine_add_activity_defined_title = 2131821822;
    public static final int routine_add_activity_remove_confirm_dialog_message;
    public static final int routine_add_activity_remove_confirm_dialog_message_tablet;
    public static final int routine_add_activity_remove_confirm_dialog_title;
    public static final int routine_add_bottom_bar_done = 2131821826;
    public static final int routine_add_bottom_bar_next = 2131821827;
    public static final int routine_add_bottom_bar_previous = 2131821828;
    public static final int routine_add_condition_item_button_text;
    public static final int routine_add_condition_item_remove = 2131821830;
    public static final int routine_add_condition_item_subtitle_text;
    public static final int routine_add_condition_item_title_text;
    public static final int routine_add_restore_item_always_reverse_title = 2131821833;
    public static final int routine_add_restore_item_subtitle_text = 2131821834;
    public static final int routine_add_restore_item_title_text;
    public static final int routine_add_restore_title_text;
    public static final int routine_add_widget_item_button_text = 2131821837;
    public static final int routine_add_widget_item_subtitle_text = 2131821838;
    public static final int routine_add_widget_item_title_text = 2131821839;
    public static final int routine_dashboard_detail = 2131821840;
    public static final int routine_dashboard_see_all_routines = 2131821841;
    /**
     * The routine_default_name_ ids come in on/off or connected/disconnected pairs. Each pair
     * member has its own number, so swapping the two is not caught by the compiler.
     */
    public static final int routine_default_name_arriving = 2131821842;
    public static final int routine_default_name_charging = 2131821843;
    public static final int routine_default_name_leaving = 2131821844;
    public static final int routine_default_name_not_charging = 2131821845;
    public static final int routine_default_name_wifi_off = 2131821846;
    public static final int routine_default_name_wifi_on = 2131821847;
    public static final int routine_default_name_wired_headphones_connected = 2131821848;
    public static final int routine_default_name_wired_headphones_disconnected = 2131821849;
    public static final int routine_delete_app_bar_all = 2131821850;
    public static final int routine_delete_app_bar_title_select_item;
    public static final int routine_delete_app_bar_title_two_or_more = 2131821852;
    public static final int routine_delete_dialog_title_one = 2131821853;
    public static final int routine_detail_activity_at_least_condition = 2131821854;
    public static final int routine_detail_activity_invalid_tpo_dialog = 2131821855;
    public static final int routine_detail_activity_name_already_in_use;
    /**
     * This name and routine_detail_activity_name_already_in_use are two separate fields. A caller
     * compiled against one does not see changes made to the other.
     */
    public static final int routine_detail_activity_name_already_in_used = 2131821857;
    public static final int routine_detail_activity_name_only_space = 2131821858;
    public static final int routine_detail_activity_need_detail_info_toast = 2131821859;
    public static final int routine_detail_activity_need_one_more_action_toast = 2131821860;
    public static final int routine_detail_activity_need_one_more_condition_toast = 2131821861;
    public static final int routine_detail_activity_no_action_to_add_toast = 2131821862;
    public static final int routine_detail_activity_no_condition_to_add_toast = 2131821863;
    public static final int routine_detail_activity_restore_item_title_text = 2131821864;
    /**
     * The double underscore is part of this field's name and must be kept when it is referenced.
     * It is the only one of the four same-condition names spelled this way.
     */
    public static final int routine_detail_activity_same_condition_in_use_dialog__many;
    public static final int routine_detail_activity_same_condition_in_use_dialog_one;
    public static final int routine_detail_activity_same_conditionset_in_use_many;
    public static final int routine_detail_activity_same_conditionset_in_use_one;
    public static final int routine_detail_delete_routine_dialog_message;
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
    public static final int routine_dialog_condition_change_message_runstone_false_description;
    public static final int routine_dialog_condition_change_message_runstone_false_negative_button;
    public static final int routine_dialog_condition_change_message_runstone_false_title;
    public static final int routine_dialog_customization_service_location_message;
    public static final int routine_dialog_galaxy_account_message;
    public static final int routine_dialog_samsung_account_message;
    /**
     * The name is spelled exactly as below; callers must use this spelling.
     */
    public static final int routine_dialog_stop_using_routine_discription;
    public static final int routine_dialog_stop_using_routine_title;
    public static final int routine_dialog_to_use_conditions_based_on_your_normal_activities_message;
    public static final int routine_dialog_turn_off_message;
    public static final int routine_dialog_turn_on_customization_service_message;
    public static final int routine_dimmed_exclusive_action_information_message = 2131821891;
    public static final int routine_dimmed_exclusive_action_information_toast = 2131821892;
    public static final int routine_dimmed_exclusive_condition_information_toast = 2131821893;
    public static final int routine_dimmed_unlock_action_information_toast = 2131821894;
    public static final int routine_disable_samsung_dex = 2131821895;
    public static final int routine_disable_samsung_dex_phone;
    public static final int routine_disable_samsung_dex_tablet;
    public static final int routine_discover_cold_start_expand_app_bar_title;
    public static final int routine_discover_now;
    /**
     * The four routine_divider_group_ ids run 2131821900 to 2131821903 with no break, in name
     * order.
     */
    public static final int routine_divider_group_currently_running = 2131821900;
    public static final int routine_divider_group_discover_more_routines = 2131821901;
    public static final int routine_divider_group_not_running = 2131821902;
    public static final int routine_divider_group_suggestion_for = 2131821903;
    public static final int routine_history_couldnt_perform_some_actions;
    public static final int routine_history_couldnt_reverse_some_actions;
    public static final int routine_history_couldnt_run = 2131821906;
    public static final int routine_history_day_postfix;
    public static final int routine_history_empty = 2131821908;
    /**
     * A trailing underscore is part of several routine_history_ names, including this one. Writing
     * the name without it refers to a different identifier that does not exist here.
     */
    public static final int routine_history_ended_at_;
    public static final int routine_history_is_already_deleted;
    public static final int routine_history_only_show_last_7days;
    public static final int routine_history_started_at_;
    public static final int routine_history_status_ran_at_;
    public static final int routine_history_title;
    public static final int routine_history_today;
    public static final int routine_history_yesterday;
    /**
     * The routine_icon_ ids are one continuous run from 2131821917 to 2131821940. The color_
     * entries fall inside it at the point where "color" sorts.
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
    public static final int routine_item_content_turn_off = 2131821943;
    public static final int routine_item_content_turn_on = 2131821944;
    public static final int routine_learn_more = 2131821945;
    public static final int routine_loading = 2131821946;
    public static final int routine_lockscreen_widget_description = 2131821947;
    public static final int routine_lockscreen_widget_focus_description;
    public static final int routine_lockscreen_widget_position_description;
    public static final int routine_lockscreen_widget_reorder_content_label = 2131821950;
    public static final int routine_main_card_dashboard = 2131821951;
    public static final int routine_main_card_running = 2131821952;
    public static final int routine_main_card_start_button;
    public static final int routine_main_card_stop_button;
    public static final int routine_main_delete_all_routines;
    public static final int routine_main_expand_app_bar_title = 2131821956;
    public static final int routine_max_length_over_toast;
    public static final int routine_menu_setting_about_routines_item_title;
    public static final int routine_menu_setting_customization_service_item_paused = 2131821959;
    public static final int routine_menu_setting_customization_service_item_subtitle = 2131821960;
    public static final int routine_menu_setting_customization_service_item_subtitle_tablet = 2131821961;
    public static final int routine_menu_setting_customization_service_item_title;
    public static final int routine_menu_setting_customization_service_item_unused;
    public static final int routine_menu_setting_customization_service_item_using_as = 2131821964;
    public static final int routine_menu_setting_galaxy_account;
    public static final int routine_menu_setting_hide_widgets_on_lock_screen_item_secondary = 2131821966;
    public static final int routine_menu_setting_hide_widgets_on_lock_screen_item_secondary_tablet = 2131821967;
    public static final int routine_menu_setting_hide_widgets_on_lock_screen_item_title = 2131821968;
    public static final int routine_menu_setting_label = 2131821969;
    public static final int routine_menu_setting_notification;
    public static final int routine_menu_setting_provide_location_information_item_title;
    public static final int routine_menu_setting_samsung_account;
    public static final int routine_menu_setting_samsung_account_label;
    public static final int routine_menu_setting_show_routine_icon_item_title;
    public static final int routine_more_contact_us_menu = 2131821975;
    public static final int routine_more_delete_all_menu;
    public static final int routine_more_delete_menu;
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
    public static final int routine_notification_channel_advanced_options;
    /**
     * The routine_notification_channel_ ids run 2131821989 to 2131821995. The numbering follows
     * name order, not any order in which channels might be created.
     */
    public static final int routine_notification_channel_category_action_related = 2131821989;
    public static final int routine_notification_channel_custom_notifications = 2131821990;
    public static final int routine_notification_channel_declined_calls = 2131821991;
    public static final int routine_notification_channel_general_noti = 2131821992;
    public static final int routine_notification_channel_group_title = 2131821993;
    public static final int routine_notification_channel_routines_stopped = 2131821994;
    public static final int routine_notification_channel_running = 2131821995;
    public static final int routine_on_running = 2131821996;
    /**
     * The routine_plugin_ ids run 2131821997 to 2131822006. The sequence passes from 2131821999 to
     * 2131822000 like any other step; no boundary is implied by the change in digit count.
     */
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
    public static final int routine_read_notifications_label_for_event_condition = 2131822009;
    public static final int routine_read_notifications_on_condition_type_changed;
    public static final int routine_read_notifications_warning_message_for_event_condition = 2131822011;
    public static final int routine_recommend_category_discover = 2131822012;
    public static final int routine_recommend_category_suggestion = 2131822013;
    public static final int routine_remove_routines_icon_toast_text;
    public static final int routine_save_dialog_message;
    public static final int routine_select_routine;
    /**
     * routine_setting_ (singular) fields sort before routine_settings_ (plural) ones. The two
     * prefixes are distinct, so a field's name must match whichever prefix it was declared with.
     */
    public static final int routine_setting_current_location_detect_error = 2131822017;
    public static final int routine_setting_location_low_accuracy_warning_content = 2131822018;
    public static final int routine_setting_location_low_accuracy_warning_title = 2131822019;
    public static final int routine_setting_location_name = 2131822020;
    public static final int routine_setting_location_radius = 2131822021;
    public static final int routine_setting_location_search = 2131822022;
    public static final int routine_setting_location_small_radius_warning_content = 2131822023;
    public static final int routine_setting_location_small_radius_warning_title = 2131822024;
    public static final int routine_settings_tips_check_your_history_context;
    public static final int routine_settings_tips_check_your_history_context_tablet;
    public static final int routine_settings_tips_check_your_history_title;
    public static final int routine_settings_tips_discover_recommended_routine_context_1;
    public static final int routine_settings_tips_discover_recommended_routine_context_1_tablet;
    public static final int routine_settings_tips_discover_recommended_routine_title;
    public static final int routine_settings_tips_find_and_stop_routine_context_1;
    public static final int routine_settings_tips_find_and_stop_routine_context_2;
    public static final int routine_settings_tips_find_and_stop_routine_title;
    public static final int routine_settings_tips_make_your_routine_context_1;
    public static final int routine_settings_tips_make_your_routine_context_2;
    public static final int routine_settings_tips_make_your_routine_context_3;
    public static final int routine_settings_tips_make_your_routine_title;
    public static final int routine_settings_tips_tell_welnetix_to_run_a_routine_context;
    public static final int routine_settings_tips_tell_welnetix_to_run_a_routine_title;
    public static final int routine_settings_tips_what_is_routine_context;
    public static final int routine_settings_tips_what_is_routine_title;
    /**
     * routine_silent_notification_switch_text at 2131822042 follows the routine_settings_ names in
     * sort order, one past the last of them.
     */
    public static final int routine_silent_notification_switch_text = 2131822042;
    public static final int routine_tile_no_routine = 2131822043;
    public static final int routine_tile_no_routine_extra = 2131822044;
    public static final int routine_tip_add_place_button_text;
    public static final int routine_tip_add_place_description;
    public static final int routine_tip_add_place_title;
    public static final int routine_tip_add_routines_icon_button_text;
    public static final int routine_tip_add_routines_icon_description;
    public static final int routine_tip_add_routines_icon_title;
    public static final int routine_tip_add_routines_icon_toast_text;
    public static final int routine_tip_customization_service_button_text;
    public static final int routine_tip_customization_service_description;
    public static final int routine_tip_customization_service_description_tablet;
    public static final int routine_tip_customization_service_title;
    public static final int routine_tip_enable_routines_description;
    public static final int routine_tip_enable_routines_title;
    public static final int routine_tip_galaxy_account_description;
    public static final int routine_tip_galaxy_account_title;
    public static final int routine_tip_improve_location_accuracy_description;
    public static final int routine_tip_improve_location_accuracy_title;
    public static final int routine_tip_location_permission_description;
    /**
     * Only this member of the routine_tip_location_permission_ pair carries a value in this
     * listing: 2131822063. It keeps the usual _tablet position, directly after the name it
     * extends.
     */
    public static final int routine_tip_location_permission_description_tablet = 2131822063;
    public static final int routine_tip_samsung_account_button_text;
    public static final int routine_tip_samsung_account_description;
    public static final int routine_tip_samsung_account_title;
    public static final int routine_tip_turn_on_location_button_text;
    public static final int routine_tip_turn_on_location_description;
    public static final int routine_tip_turn_on_location_title;
    public static final int routine_tip_turn_on_wifi_scanning_description;
    public static final int routine_tip_turn_on_wifi_scanning_title;
}
