package com.samsung.android.app.routines.ui;

/**
 * String resource ID constants for routine, runestone, sesl, settings, and other UI strings.
 */
public final class StringResourceIds {
    public static final int routine_try_building_a_routine;
    public static final int routine_try_it_out;
    /**
     * Values rise by one in the same order as the names sort: routine_user_manual_details_info_1
     * is 2131822074 and routine_user_manual_details_info_3 is 2131822076. Adding or removing a
     * name shifts every value after it, so a number kept from one build need not name the same
     * string in another.
     */
    public static final int routine_user_manual_details_info_1 = 2131822074;
    /**
     * Each initialized field here is a compile-time constant. Java copies its value into every
     * class that reads it, so a changed value reaches only classes compiled again against it.
     * Because they are constants, they can also be used as switch case labels.
     */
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
    /**
     * The phone and tablet wording are separate resources. The caller decides which ID to pass,
     * and nothing in this class chooses by device.
     */
    public static final int routine_user_manual_sub_info_2_phone = 2131822102;
    public static final int routine_user_manual_sub_info_2_tablet = 2131822103;
    public static final int routine_user_manual_sub_info_3 = 2131822104;
    public static final int routine_user_manual_sub_info_4 = 2131822105;
    public static final int routine_voice_assistant_detail_view = 2131822106;
    public static final int routine_voice_command_close_tip_card = 2131822107;
    public static final int routines_restored_dialog_text;
    public static final int routines_restored_dialog_text_tablet;
    public static final int routines_running = 2131822110;
    public static final int run_a_scene_action_description = 2131822111;
    public static final int run_a_scene_action_label = 2131822112;
    public static final int run_a_scene_dialog_message_add_a_scene = 2131822113;
    public static final int run_a_scene_dialog_message_setup_and_add_a_scene = 2131822114;
    public static final int run_routine = 2131822115;
    /**
     * The runestone entries form occasion, place and time groups only through their name prefixes.
     * Occasion runs from 2131822116 to 2131822128, place from 2131822129 to 2131822145, and time
     * from 2131822146 to 2131822151, with each group unbroken only because its prefix sorts
     * together.
     */
    public static final int runestone_occasion_before_driving = 2131822116;
    public static final int runestone_occasion_commute_to_home = 2131822117;
    public static final int runestone_occasion_commute_to_work = 2131822118;
    public static final int runestone_occasion_condition_description = 2131822119;
    public static final int runestone_occasion_condition_enabled_label = 2131822120;
    public static final int runestone_occasion_condition_label = 2131822121;
    public static final int runestone_occasion_driving = 2131822122;
    public static final int runestone_occasion_music_listening = 2131822123;
    public static final int runestone_occasion_refresh = 2131822124;
    public static final int runestone_occasion_study = 2131822125;
    public static final int runestone_occasion_trip = 2131822126;
    public static final int runestone_occasion_wake_up = 2131822127;
    public static final int runestone_occasion_work = 2131822128;
    public static final int runestone_place_car = 2131822129;
    public static final int runestone_place_condition_description = 2131822130;
    public static final int runestone_place_condition_enabled_label = 2131822131;
    public static final int runestone_place_condition_label = 2131822132;
    public static final int runestone_place_daily_living = 2131822133;
    public static final int runestone_place_foreign_country = 2131822134;
    public static final int runestone_place_frequently_visited = 2131822135;
    public static final int runestone_place_home = 2131822136;
    public static final int runestone_place_home_country = 2131822137;
    public static final int runestone_place_near_home = 2131822138;
    public static final int runestone_place_near_school = 2131822139;
    public static final int runestone_place_near_work = 2131822140;
    public static final int runestone_place_out_and_about = 2131822141;
    public static final int runestone_place_school = 2131822142;
    public static final int runestone_place_unusual = 2131822143;
    public static final int runestone_place_user_defined = 2131822144;
    public static final int runestone_place_work = 2131822145;
    public static final int runestone_time_asleep = 2131822146;
    public static final int runestone_time_before_bed = 2131822147;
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
    public static final int samsung_health = 2131822161;
    public static final int samsung_health_jpn = 2131822162;
    public static final int samsung_health_tracking_tts = 2131822163;
    /**
     * sat, sat1, sat_short, saturday and saturday_sa are five distinct IDs, 2131822164 through
     * 2131822168. Choosing one over another changes only which string is looked up.
     */
    public static final int sat = 2131822164;
    public static final int sat1 = 2131822165;
    public static final int sat_short = 2131822166;
    public static final int saturday = 2131822167;
    public static final int saturday_sa = 2131822168;
    public static final int save;
    public static final int save_routine = 2131822170;
    public static final int saved_networks = 2131822171;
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
     * These are ordered by name, not by duration. screen_timeout_10_min is 2131822199,
     * screen_timeout_15_sec is 2131822200 and screen_timeout_1_min is 2131822201, so comparing
     * these IDs says nothing about which timeout is longer.
     */
    public static final int screen_timeout_10_min = 2131822199;
    public static final int screen_timeout_15_sec = 2131822200;
    public static final int screen_timeout_1_min = 2131822201;
    public static final int screen_timeout_2_min = 2131822202;
    public static final int screen_timeout_30_min = 2131822203;
    public static final int screen_timeout_30_sec = 2131822204;
    public static final int screen_timeout_5_min = 2131822205;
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
     * This field holds the ID of a string resource, not the text itself. The text is available
     * only after the ID is looked up.
     */
    public static final int sdk3_connect_url = 2131822215;
    public static final int sdk3_sound_action_label = 2131822216;
    public static final int sdk3_turn_on_flash_action_label = 2131822217;
    public static final int sdk3_wifi_action_label = 2131822218;
    public static final int sdk3_wifi_on_condition_label = 2131822219;
    /**
     * This is a resource ID (2131822220), not a version number. Comparing it numerically with a
     * version gives no meaningful result.
     */
    public static final int sdk_version = 2131822220;
    public static final int search;
    public static final int search_checklist_off = 2131822222;
    public static final int search_clear_history = 2131822223;
    public static final int search_image_off = 2131822224;
    public static final int search_links_off = 2131822225;
    public static final int search_menu_title = 2131822226;
    /**
     * Like every field here, this is an ID and not a count or a unit factor.
     */
    public static final int seconds = 2131822227;
    public static final int select_all = 2131822228;
    public static final int select_time_in_future = 2131822229;
    public static final int selected_one_item_keyword = 2131822230;
    public static final int selected_one_item_noti_keyword = 2131822231;
    public static final int selected_or_two_items = 2131822232;
    public static final int selected_two_items = 2131822233;
    public static final int selected_two_items_keyword = 2131822234;
    public static final int selected_two_items_noti_keyword = 2131822235;
    public static final int sender = 2131822236;
    public static final int separate_app_sound_action_config_title = 2131822237;
    public static final int separate_app_sound_action_description = 2131822238;
    public static final int separate_app_sound_action_enabled_label = 2131822239;
    public static final int separate_app_sound_action_label = 2131822240;
    public static final int separate_app_sound_subtitle_app = 2131822241;
    public static final int separate_app_sound_subtitle_audio_device = 2131822242;
    /**
     * The sesl_ entries form one contiguous run from 2131822243 to 2131822299, which is 57 IDs,
     * because their shared prefix sorts them together. A new sesl_ name would shift every ID after
     * its sorted position.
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
    /**
     * The off/on pairs in this block each have their own ID. Swapping the two in a caller changes
     * the displayed text without any type error, since both are plain ints.
     */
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
    /**
     * These switchbar texts are separate resources from sesl_switch_off and sesl_switch_on above.
     * Changing one pair does not affect the other.
     */
    public static final int sesl_switchbar_off_text = 2131822293;
    public static final int sesl_switchbar_on_text = 2131822294;
    public static final int sesl_text_style_medium = 2131822295;
    public static final int sesl_time_picker_hour = 2131822296;
    public static final int sesl_time_picker_minute = 2131822297;
    public static final int sesl_time_picker_set_title = 2131822298;
    public static final int sesl_toolbar_collapse_description = 2131822299;
    public static final int set = 2131822300;
    public static final int set_conditions = 2131822301;
    public static final int set_facewidget_cant_add_more_than_toast;
    public static final int set_facewidget_no_routine = 2131822303;
    public static final int set_facewidget_toolbar;
    public static final int set_facewidget_toolbar_select_manual_routines;
    public static final int set_required_detail_to_save_routine;
    public static final int set_running_time = 2131822307;
    public static final int set_up_welnetix_first_provision_message_body = 2131822308;
    public static final int set_up_first = 2131822309;
    public static final int setting_guide_text_action_can_on_main_screen = 2131822310;
    public static final int setting_guide_text_action_wifi = 2131822311;
    public static final int setting_guide_text_action_will_wait_screen_off = 2131822312;
    public static final int settings = 2131822313;
    public static final int settings_app_info = 2131822314;
    public static final int settings_apply = 2131822315;
    public static final int settings_caps;
    public static final int settings_data_trans_dialog_msg2;
    public static final int settings_data_trans_dialog_msg3;
    public static final int settings_data_trans_dialog_title;
    public static final int settings_general = 2131822320;
    public static final int settings_launch_app_condition_description = 2131822321;
    public static final int settings_new_badge;
    public static final int settings_new_version_available;
    public static final int settings_new_version_popup_description;
    public static final int settings_no_network_connection_desc;
    public static final int settings_no_network_popup_description;
    public static final int settings_no_network_popup_title;
    public static final int settings_open_source;
    /**
     * The settings_recent_search_ entries are ten consecutive IDs, 2131822329 through 2131822338,
     * ordered alphabetically by what follows the prefix.
     */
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
    public static final int settings_retry;
    public static final int settings_samsung_account = 2131822340;
    public static final int settings_subappbar_switch_off = 2131822341;
    public static final int settings_subappbar_switch_on = 2131822342;
    public static final int settings_the_latest_version_installed;
    public static final int settings_update;
    public static final int settings_update_later;
    public static final int settings_update_popup_title = 2131822346;
    public static final int settings_version;
    public static final int share_pop_up_about_consent_check_sentence = 2131822348;
    public static final int share_pop_up_about_consent_gdpr_check_sentence = 2131822349;
    public static final int share_pop_up_about_consent_gdpr_verify_sentence = 2131822350;
    public static final int share_pop_up_about_consent_non_gdpr_verify_sentence = 2131822351;
    public static final int share_pop_up_about_samsung_account_login;
    public static final int shield_with_person_on_it_tts = 2131822353;
    public static final int shopping_cart_tts = 2131822354;
    public static final int show_action_list_action_already_added;
    public static final int show_action_list_description = 2131822356;
    public static final int show_action_list_editor_description = 2131822357;
    public static final int show_action_list_editor_title = 2131822358;
    public static final int show_action_list_label;
    public static final int show_action_list_popup_description = 2131822360;
    /**
     * small (2131822361) is a different ID from screen_zoom_small (2131822214). The same word in
     * two names does not mean the same resource.
     */
    public static final int small = 2131822361;
    public static final int smart_alert_action_description = 2131822362;
    public static final int smart_alert_action_enabled_label = 2131822363;
    public static final int smart_alert_action_label = 2131822364;
    public static final int smart_alert_action_negative_enabled_label = 2131822365;
    public static final int smart_things_logo_tts;
    /**
     * The TV volume and channel entries are separate IDs from the on/off device control pair that
     * follows. The up/down variants each have their own value, for example 2131822369 for volume
     * down and 2131822370 for volume up.
     */
    public static final int smartthings_control_adjust_tv_volume = 2131822367;
    public static final int smartthings_control_adjust_tv_volume_description = 2131822368;
    public static final int smartthings_control_adjust_tv_volume_down = 2131822369;
    public static final int smartthings_control_adjust_tv_volume_up = 2131822370;
    public static final int smartthings_control_change_channel = 2131822371;
    public static final int smartthings_control_channel_down = 2131822372;
    public static final int smartthings_control_channel_up = 2131822373;
    public static final int smartthings_control_mute = 2131822374;
    public static final int smartthings_control_tv = 2131822375;
    public static final int smartthings_device_control_off = 2131822376;
    public static final int smartthings_device_control_on = 2131822377;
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
    public static final int specific_time_condition_label = 2131822394;
    public static final int specify_bluetooth_connected_condition_config_group_available_title = 2131822395;
    public static final int specify_bluetooth_connected_condition_config_group_paired_title = 2131822396;
    public static final int specify_bluetooth_connected_condition_description = 2131822397;
    public static final int specify_bluetooth_connected_condition_enabled_label = 2131822398;
    public static final int specify_bluetooth_connected_condition_label = 2131822399;
    /**
     * The _format entry has its own ID (2131822400), distinct from the plain label at 2131822399,
     * so the two cannot be used interchangeably just because their names share a stem.
     */
    public static final int specify_bluetooth_connected_condition_label_format = 2131822400;
    public static final int specify_bluetooth_connected_condition_negative_enabled_label = 2131822401;
    public static final int spotify_action_category_suggestion = 2131822402;
    public static final int spotify_action_description = 2131822403;
    public static final int spotify_action_enabled_label = 2131822404;
    public static final int spotify_action_invalid_message;
    public static final int spotify_action_invalid_title;
    public static final int spotify_action_label = 2131822407;
    /**
     * The playlist IDs run from 2131822408 to 2131822416 but are not one unbroken set of
     * playlists. spotify_action_playlist_not_found_description (2131822414) sorts between home and
     * sleep. Code that walks this range as a list of playlists would pick it up too.
     */
    public static final int spotify_action_playlist_default = 2131822408;
    public static final int spotify_action_playlist_driving = 2131822409;
    public static final int spotify_action_playlist_fitness = 2131822410;
    public static final int spotify_action_playlist_gaming = 2131822411;
    public static final int spotify_action_playlist_headphones = 2131822412;
    public static final int spotify_action_playlist_home = 2131822413;
    public static final int spotify_action_playlist_not_found_description = 2131822414;
    public static final int spotify_action_playlist_sleep = 2131822415;
    public static final int spotify_action_playlist_wake = 2131822416;
    public static final int ss_maximum_number_of_characters_exceeded = 2131822417;
    public static final int star_tts = 2131822418;
    public static final int start = 2131822419;
    public static final int status_bar_notification_info_overflow = 2131822420;
    public static final int stop;
    public static final int stop_routine = 2131822422;
    public static final int stop_using;
    /**
     * The string_ prefix places these entries after the other groups in sort order. The color
     * entries continue alphabetically, with string_color_black at 2131822449 and string_color_blue
     * at 2131822450.
     */
    public static final int string_1_hour_from_now = 2131822424;
    public static final int string_a_new_version_is_available = 2131822425;
    public static final int string_about_reminder = 2131822426;
    public static final int string_add_home;
    public static final int string_add_place;
    public static final int string_add_ps = 2131822429;
    public static final int string_add_reminder = 2131822430;
    public static final int string_add_reminder_to_calendar_tip_card = 2131822431;
    public static final int string_add_reminder_to_calendar_tip_card_summary = 2131822432;
    public static final int string_add_workplace;
    public static final int string_alert_time = 2131822434;
    public static final int string_all = 2131822435;
    public static final int string_all_reminders = 2131822436;
    public static final int string_app_info = 2131822437;
    public static final int string_background_color = 2131822438;
    public static final int string_background_transparency = 2131822439;
    public static final int string_cancel;
    public static final int string_car;
    public static final int string_change_search_area = 2131822442;
    public static final int string_channel_notification_sound_reminders = 2131822443;
    public static final int string_channel_ringtone_reminders = 2131822444;
    public static final int string_clear = 2131822445;
    public static final int string_clear_all = 2131822446;
    public static final int string_clear_search_history = 2131822447;
    public static final int string_color = 2131822448;
    public static final int string_color_black = 2131822449;
    public static final int string_color_blue = 2131822450;
}
