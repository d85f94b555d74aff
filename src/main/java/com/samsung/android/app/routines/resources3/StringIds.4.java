package com.samsung.android.app.routines.resources3;

/**
 * String resource IDs.
 */
public final class StringIds {
    /**
     * Each id here is exactly one above the entry before it, and entries run in name order. So
     * recommend_group_title_exercise is 2131821691 and recommend_group_title_home is 2131821692.
     * These are compile-time constants, so javac copies the numbers into every class that reads
     * them. After any value changes, every user must be recompiled or it keeps the old number.
     */
    public static final int recommend_group_title_exercise = 2131821691;
    public static final int recommend_group_title_home = 2131821692;
    public static final int recommend_group_title_more_accesible = 2131821693;
    public static final int recommend_group_title_morning = 2131821694;
    public static final int recommend_group_title_move = 2131821695;
    public static final int recommend_group_title_work_school = 2131821696;
    public static final int recommend_home_hint_1 = 2131821697;
    /**
     * A tablet variant sorts right after its base name, so here it is the base id plus one
     * (2131821697 becomes 2131821698). That offset comes only from the sort order. A new name
     * sorting between the two, such as one extending recommend_home_hint_1, would break it, so
     * refer to the tablet constant by name.
     */
    public static final int recommend_home_hint_1_tablet = 2131821698;
    public static final int recommend_home_hint_2 = 2131821699;
    public static final int recommend_home_hint_3 = 2131821700;
    public static final int recommend_home_hint_4 = 2131821701;
    public static final int recommend_home_hint_5 = 2131821702;
    public static final int recommend_home_hint_6 = 2131821703;
    public static final int recommend_home_hint_6_tablet = 2131821704;
    public static final int recommend_home_hint_7 = 2131821705;
    /**
     * The name series for home runs _1 to _6 while the hint series runs _1 to _7, and hint _1 and
     * _6 also have tablet forms. Nothing in this class ties hint n to name n; any pairing lives
     * wherever both constants are read.
     */
    public static final int recommend_home_name_1 = 2131821706;
    public static final int recommend_home_name_2 = 2131821707;
    public static final int recommend_home_name_3 = 2131821708;
    public static final int recommend_home_name_4 = 2131821709;
    public static final int recommend_home_name_5 = 2131821710;
    public static final int recommend_home_name_6 = 2131821711;
    /**
     * Each initialized field is a constant expression, so it can serve as a switch case label or
     * an annotation argument. Two names sharing one value would become duplicate case labels,
     * which javac rejects, in any switch that lists both.
     */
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
    /**
     * The name, its hint and the hint's tablet form take three consecutive ids, 2131821734 to
     * 2131821736, because the longer names sort after the shorter prefix.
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
     * References must use the field name exactly as declared here. A differently spelled name
     * would be a separate field with no value of its own.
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
     * recommend_noti_contents_text and the recommend_noti_contexts_text_* entries differ by one
     * word. They are unrelated ids: 2131821761 for the first, 2131821762 onward for the rest.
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
    /**
     * The at_night form is its own id (2131821776), separate from
     * recommend_noti_contexts_text_save_battery (2131821775). Neither stands in for the other.
     */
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
     * recommended_apps sorts after every recommend_* name because '_' (code 95) is below 'e' (code
     * 101). That is why it takes 2131821793, after the last recommend_work_school_* entry.
     */
    public static final int recommended_apps = 2131821793;
    public static final int reminder_icon_added_button_ok = 2131821794;
    public static final int reminder_icon_added_title_vzw_odr = 2131821795;
    public static final int reminder_icon_added_to_apps_screen_vzw = 2131821796;
    public static final int reminder_icon_added_to_home_vzw = 2131821797;
    public static final int reminder_pinned_to_widget = 2131821798;
    /**
     * A bare name sorts before any longer name it prefixes. So remove takes 2131821799 and
     * remove_current_network takes 2131821800.
     */
    public static final int remove = 2131821799;
    public static final int remove_current_network = 2131821800;
    public static final int ringer_mode_condition_description = 2131821801;
    public static final int ringer_mode_condition_label;
    public static final int robot_head_tts = 2131821803;
    public static final int rolling_suitcase_tts = 2131821804;
    public static final int rotation_action_description = 2131821805;
    public static final int rotation_action_enabled_label = 2131821806;
    public static final int rotation_action_label = 2131821807;
    public static final int rotation_auto_rotate;
    public static final int rotation_home_screen = 2131821809;
    public static final int rotation_landscape;
    public static final int rotation_landscape_text = 2131821811;
    public static final int rotation_lock_screen = 2131821812;
    public static final int rotation_portrait;
    public static final int rotation_voice_call_screen = 2131821814;
    public static final int round_square_with_horizontal_line_tts = 2131821815;
    public static final int routine_add_action_item_button_text = 2131821816;
    /**
     * routine_add_action_item_remove (2131821817) and routine_add_condition_item_remove
     * (2131821830) are separate ids. A reference to one never resolves to the other's text.
     */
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
    /**
     * The restore entries take 2131821833 to 2131821836 in name order.
     * routine_add_restore_item_always_reverse_title comes first because "item_a" sorts before
     * "item_s" and "item_t".
     */
    public static final int routine_add_restore_item_always_reverse_title = 2131821833;
    public static final int routine_add_restore_item_subtitle_text = 2131821834;
    public static final int routine_add_restore_item_title_text = 2131821835;
    public static final int routine_add_restore_title_text = 2131821836;
    public static final int routine_add_widget_item_button_text = 2131821837;
    public static final int routine_add_widget_item_subtitle_text = 2131821838;
    public static final int routine_add_widget_item_title_text = 2131821839;
    public static final int routine_dashboard_detail = 2131821840;
    public static final int routine_dashboard_see_all_routines = 2131821841;
    public static final int routine_default_name_arriving;
    public static final int routine_default_name_charging;
    public static final int routine_default_name_leaving;
    public static final int routine_default_name_not_charging;
    public static final int routine_default_name_wifi_off;
    public static final int routine_default_name_wifi_on;
    public static final int routine_default_name_wired_headphones_connected;
    public static final int routine_default_name_wired_headphones_disconnected;
    public static final int routine_delete_app_bar_all = 2131821850;
    public static final int routine_delete_app_bar_title_select_item = 2131821851;
    public static final int routine_delete_app_bar_title_two_or_more = 2131821852;
    public static final int routine_delete_dialog_title_one = 2131821853;
    public static final int routine_detail_activity_at_least_condition = 2131821854;
    public static final int routine_detail_activity_invalid_tpo_dialog = 2131821855;
    /**
     * This name and the next differ only by a trailing "d" and hold different ids, 2131821856 and
     * 2131821857. Swapping a reference between them changes which entry is looked up.
     */
    public static final int routine_detail_activity_name_already_in_use = 2131821856;
    public static final int routine_detail_activity_name_already_in_used = 2131821857;
    public static final int routine_detail_activity_name_only_space = 2131821858;
    public static final int routine_detail_activity_need_detail_info_toast = 2131821859;
    public static final int routine_detail_activity_need_one_more_action_toast = 2131821860;
    public static final int routine_detail_activity_need_one_more_condition_toast = 2131821861;
    public static final int routine_detail_activity_no_action_to_add_toast = 2131821862;
    public static final int routine_detail_activity_no_condition_to_add_toast = 2131821863;
    public static final int routine_detail_activity_restore_item_title_text = 2131821864;
    /**
     * This name has a double underscore before "many"; references must keep that spelling. The
     * one-versus-many forms are separate ids, so which form is shown depends only on the constant
     * referenced.
     */
    public static final int routine_detail_activity_same_condition_in_use_dialog__many = 2131821865;
    public static final int routine_detail_activity_same_condition_in_use_dialog_one = 2131821866;
    /**
     * The conditionset pair (2131821867, 2131821868) is distinct from the condition_in_use_dialog
     * pair above (2131821865, 2131821866). The two pairs are not interchangeable.
     */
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
    /**
     * Three separate ids follow: the unsuffixed name (2131821895), _phone (2131821896) and _tablet
     * (2131821897). Unlike the _tablet pairs earlier, this group also carries a _phone form.
     */
    public static final int routine_disable_samsung_dex = 2131821895;
    public static final int routine_disable_samsung_dex_phone = 2131821896;
    public static final int routine_disable_samsung_dex_tablet = 2131821897;
    public static final int routine_discover_cold_start_expand_app_bar_title = 2131821898;
    public static final int routine_discover_now = 2131821899;
    public static final int routine_divider_group_currently_running = 2131821900;
    public static final int routine_divider_group_discover_more_routines = 2131821901;
    public static final int routine_divider_group_not_running = 2131821902;
    public static final int routine_divider_group_suggestion_for = 2131821903;
    /**
     * The history entries share the routine_history_ prefix and take one contiguous run,
     * 2131821904 to 2131821916.
     */
    public static final int routine_history_couldnt_perform_some_actions = 2131821904;
    public static final int routine_history_couldnt_reverse_some_actions = 2131821905;
    public static final int routine_history_couldnt_run = 2131821906;
    public static final int routine_history_day_postfix = 2131821907;
    public static final int routine_history_empty = 2131821908;
    /**
     * The trailing underscore is part of the field name, as in routine_history_started_at_ and
     * routine_history_status_ran_at_.
     */
    public static final int routine_history_ended_at_ = 2131821909;
    public static final int routine_history_is_already_deleted = 2131821910;
    public static final int routine_history_only_show_last_7days = 2131821911;
    public static final int routine_history_started_at_ = 2131821912;
    public static final int routine_history_status_ran_at_ = 2131821913;
    public static final int routine_history_title = 2131821914;
    public static final int routine_history_today = 2131821915;
    public static final int routine_history_yesterday = 2131821916;
    public static final int routine_icon_anniversary = 2131821917;
    public static final int routine_icon_arrow_pointing_house = 2131821918;
    public static final int routine_icon_battery_saving = 2131821919;
    public static final int routine_icon_charging = 2131821920;
    /**
     * The colour names take 2131821921 to 2131821926 in alphabetical order, blue first and red
     * last. The numbers carry no colour ordering of their own, and adding a colour name shifts
     * every later entry when the sequence is kept.
     */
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
    public static final int routine_max_length_over_toast;
    public static final int routine_menu_setting_about_routines_item_title = 2131821958;
    /**
     * The customization_service entries are not one contiguous run. _item_paused (2131821959) and
     * _item_subtitle (2131821960) come before _item_title (2131821962), and _item_unused and
     * _item_using_as follow it, purely by name order.
     */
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
    /**
     * The notification channel entries take one contiguous run, 2131821988 to 2131821995. Both
     * _category_action_related and _group_title sit inside it because of their names, not their
     * role.
     */
    public static final int routine_notification_channel_advanced_options = 2131821988;
    public static final int routine_notification_channel_category_action_related = 2131821989;
    public static final int routine_notification_channel_custom_notifications = 2131821990;
    public static final int routine_notification_channel_declined_calls = 2131821991;
    public static final int routine_notification_channel_general_noti = 2131821992;
    public static final int routine_notification_channel_group_title = 2131821993;
    public static final int routine_notification_channel_routines_stopped = 2131821994;
    public static final int routine_notification_channel_running = 2131821995;
    public static final int routine_on_running = 2131821996;
    /**
     * The plugin entries run 2131821997 to 2131822006. The location_install and location_update
     * cancel toasts sort after the general install entries because "location" follows "install".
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
    /**
     * The last id shown, 2131822029, is 15,661,618 below Integer.MAX_VALUE (2147483647). Appending
     * in the one-step sequence keeps every value a positive int for that many more entries.
     */
    public static final int routine_settings_tips_discover_recommended_routine_context_1 = 2131822028;
    public static final int routine_settings_tips_discover_recommended_routine_context_1_tablet = 2131822029;
}
