package com.samsung.android.app.routines.resources3;

/**
 * Each initialised field is a compile-time constant. The compiler copies its value into every
 * class that reads it, so a changed value only reaches code that is recompiled against this class.
 * Because they are constants, these fields can also be used as switch case labels and annotation
 * values.
 */
public final class StringIds {
    /**
     * Values rise by exactly one per declaration, starting here at 2131822030. Two names that are
     * n declarations apart therefore differ by n, whether or not the fields between them have an
     * initialiser.
     */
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
    /**
     * The plural "routines_" names sort after every "routine_" name because '_' has a lower
     * character code than 's'. That is why this entry follows the voice command entries.
     */
    public static final int routines_restored_dialog_text = 2131822108;
    public static final int routines_restored_dialog_text_tablet = 2131822109;
    public static final int routines_running = 2131822110;
    public static final int run_a_scene_action_description = 2131822111;
    public static final int run_a_scene_action_label = 2131822112;
    public static final int run_a_scene_dialog_message_add_a_scene;
    public static final int run_a_scene_dialog_message_setup_and_add_a_scene;
    /**
     * This value is 2131822115, which is 85 declarations after the first entry: 2131822030 + 85 =
     * 2131822115. The two declarations just above still use up the values 2131822113 and
     * 2131822114.
     */
    public static final int run_routine = 2131822115;
    public static final int runestone_occasion_before_driving;
    public static final int runestone_occasion_commute_to_home;
    public static final int runestone_occasion_commute_to_work;
    /**
     * Inside the "runestone_occasion_" group the "condition_" names land between "commute_to_work"
     * and "driving". This is because 'c' sorts before 'd', not because they belong to the same
     * kind of entry as their neighbours.
     */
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
    public static final int runestone_time_asleep = 2131822146;
    public static final int runestone_time_before_bed;
    public static final int runestone_time_before_commute_to_home = 2131822148;
    public static final int runestone_time_before_commute_to_work = 2131822149;
    public static final int runestone_time_before_exercise = 2131822150;
    public static final int runestone_time_before_wake_up = 2131822151;
    /**
     * "running" sorts after every "runestone_" name because its fifth character 'i' comes after
     * 'e'. So the next id here, 2131822152, follows the time-of-day entries.
     */
    public static final int running = 2131822152;
    public static final int s_pen_symbol = 2131822153;
    public static final int sample_action_description = 2131822154;
    public static final int sample_action_label = 2131822155;
    public static final int sample_condition_description = 2131822156;
    public static final int sample_condition_label = 2131822157;
    public static final int sample_enabled_label = 2131822158;
    public static final int samsung_connect_symbol_tts = 2131822159;
    public static final int samsung_dex_tts = 2131822160;
    public static final int samsung_health;
    public static final int samsung_health_jpn;
    public static final int samsung_health_tracking_tts = 2131822163;
    /**
     * "sat", "sat1", "sat_short", "saturday" and "saturday_sa" are separate ids with consecutive
     * positions. '1' sorts before '_', and '_' sorts before 'u'. Replacing one of them with
     * another changes which string is looked up.
     */
    public static final int sat;
    public static final int sat1;
    public static final int sat_short = 2131822166;
    public static final int saturday;
    /**
     * saturday_sa is 2131822168 and save is 2131822169. There is no gap between the day-name group
     * and the "save" group.
     */
    public static final int saturday_sa = 2131822168;
    public static final int save = 2131822169;
    public static final int save_routine = 2131822170;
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
     * The screen timeout names are ordered by their text, not by duration. "10_min" comes before
     * "15_sec", and "1_min" comes after "15_sec" because '_' sorts after '5'. Code must not assume
     * that a lower id means a shorter timeout.
     */
    public static final int screen_timeout_10_min;
    public static final int screen_timeout_15_sec;
    public static final int screen_timeout_1_min;
    public static final int screen_timeout_2_min;
    public static final int screen_timeout_30_min;
    public static final int screen_timeout_30_sec;
    public static final int screen_timeout_5_min;
    /**
     * screen_timeout_action_description is 2131822206. The seven timeout entries above it
     * therefore occupy 2131822199 through 2131822205.
     */
    public static final int screen_timeout_action_description = 2131822206;
    public static final int screen_timeout_action_enabled_label = 2131822207;
    public static final int screen_timeout_action_label = 2131822208;
    public static final int screen_zoom_action_description = 2131822209;
    public static final int screen_zoom_action_enabled_label = 2131822210;
    public static final int screen_zoom_action_label = 2131822211;
    public static final int screen_zoom_large = 2131822212;
    public static final int screen_zoom_medium = 2131822213;
    public static final int screen_zoom_small = 2131822214;
    /**
     * The "sdk3_" entries sort before "sdk_version" because '3' has a lower character code than
     * '_'.
     */
    public static final int sdk3_connect_url = 2131822215;
    public static final int sdk3_sound_action_label = 2131822216;
    public static final int sdk3_turn_on_flash_action_label = 2131822217;
    public static final int sdk3_wifi_action_label = 2131822218;
    public static final int sdk3_wifi_on_condition_label = 2131822219;
    /**
     * sdk_version is an int id like every other field here. Reading it yields the number
     * 2131822220, not a version text.
     */
    public static final int sdk_version = 2131822220;
    public static final int search = 2131822221;
    public static final int search_checklist_off = 2131822222;
    public static final int search_clear_history = 2131822223;
    public static final int search_image_off = 2131822224;
    public static final int search_links_off = 2131822225;
    public static final int search_menu_title = 2131822226;
    public static final int seconds = 2131822227;
    public static final int select_all;
    public static final int select_time_in_future = 2131822229;
    public static final int selected_one_item_keyword;
    public static final int selected_one_item_noti_keyword;
    public static final int selected_or_two_items;
    public static final int selected_two_items;
    public static final int selected_two_items_keyword;
    public static final int selected_two_items_noti_keyword;
    public static final int sender = 2131822236;
    public static final int separate_app_sound_action_config_title = 2131822237;
    public static final int separate_app_sound_action_description = 2131822238;
    public static final int separate_app_sound_action_enabled_label;
    public static final int separate_app_sound_action_label = 2131822240;
    public static final int separate_app_sound_subtitle_app = 2131822241;
    public static final int separate_app_sound_subtitle_audio_device = 2131822242;
    /**
     * The "sesl_" block runs from 2131822243 to 2131822299, which is 57 consecutive ids. Its names
     * sort as a group because they share the prefix.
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
    /**
     * "set" is 2131822300. It sorts before "set_conditions" because the shorter name is a prefix
     * of the longer one.
     */
    public static final int set = 2131822300;
    public static final int set_conditions = 2131822301;
    public static final int set_facewidget_cant_add_more_than_toast = 2131822302;
    public static final int set_facewidget_no_routine = 2131822303;
    public static final int set_facewidget_toolbar = 2131822304;
    public static final int set_facewidget_toolbar_select_manual_routines = 2131822305;
    public static final int set_required_detail_to_save_routine = 2131822306;
    public static final int set_running_time = 2131822307;
    /**
     * "set_up_" names sort before "setting_" names because '_' comes before 't'. Likewise
     * "setting_guide_" names come before "settings" because '_' comes before 's'.
     */
    public static final int set_up_welnetix_first_provision_message_body;
    public static final int set_up_first;
    public static final int setting_guide_text_action_can_on_main_screen = 2131822310;
    public static final int setting_guide_text_action_wifi;
    public static final int setting_guide_text_action_will_wait_screen_off;
    public static final int settings;
    /**
     * settings_app_info at 2131822314 comes three declarations after
     * setting_guide_text_action_can_on_main_screen at 2131822310. The same one-per-declaration
     * step applies here as everywhere else in the class.
     */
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
    public static final int settings_subappbar_switch_off;
    public static final int settings_subappbar_switch_on;
    /**
     * settings_the_latest_version_installed is 2131822343. It follows the two switch entries
     * above, which therefore take 2131822341 and 2131822342.
     */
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
    public static final int show_action_list_label;
    public static final int show_action_list_popup_description;
    public static final int small;
    public static final int smart_alert_action_description = 2131822362;
    public static final int smart_alert_action_enabled_label = 2131822363;
    public static final int smart_alert_action_label = 2131822364;
    public static final int smart_alert_action_negative_enabled_label = 2131822365;
    public static final int smart_things_logo_tts = 2131822366;
    public static final int smartthings_control_adjust_tv_volume;
    public static final int smartthings_control_adjust_tv_volume_description;
    public static final int smartthings_control_adjust_tv_volume_down;
    public static final int smartthings_control_adjust_tv_volume_up;
    public static final int smartthings_control_change_channel;
    public static final int smartthings_control_channel_down;
    public static final int smartthings_control_channel_up;
    public static final int smartthings_control_mute;
    /**
     * smartthings_control_tv is 2131822375. The eight "smartthings_control_" entries above it run
     * from 2131822367 to 2131822374.
     */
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
    public static final int specific_time_condition_label;
    public static final int specify_bluetooth_connected_condition_config_group_available_title;
    public static final int specify_bluetooth_connected_condition_config_group_paired_title;
    /**
     * This is the highest value assigned in the class, 2131822397. It stays below
     * Integer.MAX_VALUE, 2147483647, by 15,685,250, so the int fields cannot overflow at this
     * size.
     */
    public static final int specify_bluetooth_connected_condition_description = 2131822397;
    public static final int specify_bluetooth_connected_condition_enabled_label;
}
