package com.samsung.android.app.routines.ui;

/**
 * Each constant is a distinct int; in the shown code the values strictly rise in the same order as
 * the alphabetical names, so no two names share a value. A new entry should keep its value unique.
 * Otherwise two names would resolve to the same ID and become indistinguishable at runtime.
 */
public final class StringResourceIds {
    /**
     * Fields declared with a constant initializer are compile-time constants. Java copies their
     * values into any class that reads them when that class is compiled. Changing a value here
     * therefore has no effect on already-compiled callers until they are rebuilt.
     */
    public static final int about_permissions = 2131820571;
    public static final int action = 2131820575;
    public static final int action_category_label_apps = 2131820576;
    public static final int action_group_title_accessibility = 2131820577;
    public static final int action_group_title_account_backup = 2131820578;
    public static final int action_group_title_battery = 2131820579;
    public static final int action_group_title_welnetix_setting = 2131820580;
    /**
     * Values need not be contiguous. 2131820580 is followed by 2131820582, so 2131820581 is
     * skipped here. A gap is no sign that the skipped number is unused anywhere else.
     */
    public static final int action_group_title_connection_setting = 2131820582;
    public static final int action_group_title_digital_wellbeing = 2131820584;
    public static final int action_group_title_display_setting = 2131820585;
    public static final int action_group_title_effects = 2131820586;
    public static final int action_group_title_function = 2131820587;
    public static final int action_group_title_galaxy_buds2 = 2131820588;
    public static final int action_group_title_galaxy_buds_live = 2131820589;
    public static final int action_group_title_galaxy_buds_plus = 2131820590;
    public static final int action_group_title_galaxy_buds_pro = 2131820591;
    public static final int action_group_title_galaxy_watch = 2131820592;
    public static final int action_group_title_location = 2131820593;
    public static final int action_group_title_lock_screen = 2131820594;
    public static final int action_group_title_music = 2131820595;
    public static final int action_group_title_notifications = 2131820596;
    public static final int action_group_title_plugin = 2131820597;
    public static final int action_group_title_privacy = 2131820598;
    public static final int action_group_title_routines_plus = 2131820599;
    public static final int action_group_title_samsung_connect = 2131820600;
    public static final int action_group_title_security = 2131820601;
    /**
     * Another gap, of three: 2131820601 jumps to 2131820604. Adjacent names are not guaranteed
     * adjacent values, so no ID should be computed by adding an offset to a neighbour's value.
     */
    public static final int action_group_title_smart_things = 2131820604;
    public static final int action_group_title_sound = 2131820605;
    public static final int action_group_title_sound_vibration = 2131820606;
    public static final int action_group_title_wallpaper = 2131820607;
    public static final int action_invalid_message_by_airplane_mode = 2131820608;
    public static final int action_invalid_message_by_low_power = 2131820609;
    public static final int action_invalid_message_cause_color_adjustment = 2131820610;
    public static final int action_invalid_message_do_not_disturb = 2131820612;
    public static final int action_invalid_message_during_call = 2131820613;
    public static final int action_invalid_message_general_error = 2131820614;
    public static final int action_invalid_message_mobile_hotspot = 2131820615;
    public static final int action_invalid_message_open_an_app_or_do_an_app = 2131820616;
    public static final int action_invalid_message_reason_color_filter = 2131820617;
    public static final int action_invalid_message_reason_device_folded = 2131820618;
    public static final int action_invalid_message_reason_easy_mode = 2131820619;
    public static final int action_invalid_message_reason_no_network = 2131820622;
    public static final int action_invalid_message_reason_not_set = 2131820623;
    public static final int action_invalid_message_reason_power_saving_mode = 2131820624;
    public static final int action_invalid_message_unlock = 2131820626;
    public static final int action_invalid_message_unsupport_action = 2131820627;
    public static final int action_invalid_message_upsm = 2131820630;
    public static final int action_invalid_message_video_enhancer = 2131820631;
    public static final int action_invalid_title = 2131820633;
    public static final int activity_not_found = 2131820639;
    public static final int adaptive_power_saving = 2131820641;
    public static final int add_routine = 2131820644;
    public static final int alert_non_harmonic_dialog_message = 2131820667;
    /**
     * The name and value must stay paired exactly. Swapping two values would silently show the
     * wrong text rather than fail, since both are valid ints.
     */
    public static final int app_name = 2131820692;
    public static final int banned_action_by_action_description = 2131820723;
    public static final int banned_action_by_condition_description = 2131820724;
    public static final int banned_action_description = 2131820725;
    public static final int banned_condition_by_action_description = 2131820726;
    public static final int banned_condition_by_condition_description = 2131820727;
    public static final int banned_condition_description = 2131820728;
    public static final int welnetix_quick_command_invalid_popup_body = 2131820751;
    public static final int button = 2131820799;
    /**
     * This is distinct from string_cancel (2131822440) further down. The two names carry different
     * values, so they are not interchangeable even though both read as "cancel".
     */
    public static final int cancel = 2131820806;
    public static final int clock_category_name = 2131820821;
    public static final int condition = 2131820852;
    public static final int condition_group_title_context_awareness = 2131820853;
    public static final int condition_group_title_device_event = 2131820854;
    public static final int condition_group_title_device_state = 2131820855;
    public static final int condition_group_title_manual_execution = 2131820856;
    public static final int condition_group_title_place = 2131820857;
    public static final int condition_group_title_routines_plus = 2131820858;
    public static final int condition_group_title_time = 2131820859;
    public static final int condition_invalid_message_cannot_get_wifi_strength_info = 2131820860;
    public static final int condition_invalid_message_general_error = 2131820861;
    public static final int condition_invalid_message_general_not_support = 2131820862;
    public static final int condition_invalid_message_general_warning = 2131820863;
    public static final int delete_history_item_tts = 2131820930;
    public static final int detail_endless_loop_error_dialog_message = 2131820933;
    public static final int detail_endless_loop_error_notification_title = 2131820935;
    public static final int detail_view_done = 2131820937;
    public static final int device_control_dialog_invalid_device = 2131820961;
    public static final int device_control_dialog_invalid_multi_devices = 2131820962;
    public static final int device_control_no_room_assigned = 2131820968;
    public static final int discard = 2131820991;
    public static final int discover = 2131820994;
    /**
     * This is distinct from detail_view_done (2131820937). Each name keeps its own value and
     * neither aliases the other.
     */
    public static final int done = 2131821003;
    public static final int edit_routine = 2131821052;
    public static final int enable = 2131821054;
    public static final int foursquare = 2131821101;
    public static final int group_widget_config_activity_title = 2131821123;
    public static final int hours_minutse = 2131821151;
    public static final int hours_one_minute = 2131821152;
    public static final int how_long_does_routine_run = 2131821156;
    public static final int ics_off = 2131821167;
    public static final int ics_on = 2131821168;
    public static final int kakao = 2131821191;
    public static final int label_percent = 2131821202;
    public static final int loading_routines = 2131821219;
    public static final int location_car_bt_name = 2131821220;
    public static final int location_guide_popup_text1 = 2131821226;
    public static final int location_guide_popup_text2 = 2131821227;
    public static final int location_guide_popup_text2_kakao = 2131821228;
    public static final int location_label_arriving_at = 2131821230;
    public static final int location_label_leaving = 2131821231;
    public static final int location_off = 2131821233;
    public static final int location_on = 2131821234;
    public static final int location_picker_address_empty = 2131821235;
    public static final int location_picker_cant_detect_current_location = 2131821236;
    public static final int location_picker_enable_location_description = 2131821238;
    public static final int location_picker_unable_to_find_location = 2131821239;
    public static final int location_picker_when_i_arrive = 2131821240;
    public static final int location_picker_when_i_leave = 2131821241;
    public static final int location_result_footer = 2131821242;
    public static final int menu_set_facewidget = 2131821291;
    public static final int more_settings = 2131821324;
    public static final int my_routine = 2131821374;
    public static final int no_action = 2131821408;
    public static final int none_selected = 2131821422;
    public static final int not_assigned = 2131821423;

    // Fields assigned here are declared together with the rest of this class.
    static {
        // Fields assigned in this static block get their values only when the class is
        // initialized, not from a constant initializer. Unlike the fields above, they are not
        // compile-time constants: callers read them at runtime, and they cannot be used as case
        // labels in a switch. The sequence continues unbroken across the split: not_assigned is
        // 2131821423 and not_now is 2131821424.
        not_now = 2131821424;
        notification_action_call = 2131821429;
        number_number = 2131821447;
        ok = 2131821450;
        permission_dialog_header = 2131821475;
        permissions_appear_on_top = 2131821483;
        permissions_appear_on_top_description = 2131821484;
        permissions_appusage = 2131821485;
        permissions_appusage_description = 2131821486;
        permissions_call = 2131821487;
        permissions_call_description = 2131821488;
        permissions_camera = 2131821489;
        permissions_camera_description = 2131821490;
        permissions_contacts = 2131821491;
        permissions_contacts_description = 2131821492;
        permissions_location = 2131821493;
        permissions_location_description = 2131821494;
        permissions_readnotification = 2131821496;
        permissions_readnotification_description = 2131821497;
        permissions_sms = 2131821499;
        permissions_sms_description = 2131821500;
        permissions_storage = 2131821502;
        permissions_storage_description = 2131821503;
        place_condition_default_list_item_1 = 2131821510;
        place_condition_default_list_item_here = 2131821511;
        place_condition_wifi_network = 2131821513;
        place_condition_wifi_network_description_tablet = 2131821515;
        // Here the values jump from 2131821515 to 2131821595, a gap of 80. Large jumps are normal
        // in this table and do not mark a section boundary that code may rely on.
        profile_icon_selected = 2131821595;
        provide_location_information_popup_amap = 2131821598;
        provide_location_information_popup_detail = 2131821599;
        provide_location_information_popup_message = 2131821600;
        provide_location_information_popup_privacy_policy = 2131821601;
        provide_location_information_popup_terms_and_conditions = 2131821602;
        quick_tutorial_hint_before_bed = 2131821633;
        quick_tutorial_hint_before_bed_subtext = 2131821634;
        quick_tutorial_hint_driving = 2131821635;
        quick_tutorial_hint_driving_subtext = 2131821636;
        quick_tutorial_hint_driving_tablet = 2131821637;
        quick_tutorial_hint_home = 2131821638;
        quick_tutorial_hint_home_subtext = 2131821639;
        quick_tutorial_hint_home_subtext_tablet = 2131821640;
        quick_tutorial_hint_home_tablet = 2131821641;
        quick_tutorial_hint_morning = 2131821642;
        quick_tutorial_hint_morning_subtext = 2131821643;
        quick_tutorial_hint_morning_subtext_tablet = 2131821644;
        quick_tutorial_skip_setting = 2131821649;
        radius = 2131821651;
        // Another large jump, from 2131821651 to 2131821794. As elsewhere, only uniqueness and the
        // ascending order are kept, not density.
        reminder_icon_added_button_ok = 2131821794;
        remove = 2131821799;
        remove_current_network = 2131821800;
        routine_add_action_item_button_text = 2131821816;
        routine_add_action_item_subtitle_text = 2131821818;
        routine_add_action_item_title_text = 2131821819;
        routine_add_activity_cancel_dialog_message_content = 2131821820;
        routine_add_activity_cancel_dialog_message_title = 2131821821;
        routine_add_activity_remove_confirm_dialog_message = 2131821823;
        routine_add_activity_remove_confirm_dialog_message_tablet = 2131821824;
        routine_add_activity_remove_confirm_dialog_title = 2131821825;
        routine_add_condition_item_button_text = 2131821829;
        routine_add_condition_item_subtitle_text = 2131821831;
        routine_add_condition_item_title_text = 2131821832;
        routine_add_restore_item_title_text = 2131821835;
        routine_add_restore_title_text = 2131821836;
        routine_delete_app_bar_title_select_item = 2131821851;
        routine_detail_activity_name_already_in_use = 2131821856;
        // The double underscore in this name is part of the identifier as it stands. Callers must
        // spell it exactly, and it is separate from
        // routine_detail_activity_same_conditionset_in_use_many (2131821867).
        routine_detail_activity_same_condition_in_use_dialog__many = 2131821865;
        routine_detail_activity_same_condition_in_use_dialog_one = 2131821866;
        routine_detail_activity_same_conditionset_in_use_many = 2131821867;
        routine_detail_activity_same_conditionset_in_use_one = 2131821868;
        routine_detail_delete_routine_dialog_message = 2131821869;
        routine_dialog_condition_change_message_runstone_false_description = 2131821880;
        routine_dialog_condition_change_message_runstone_false_negative_button = 2131821881;
        routine_dialog_condition_change_message_runstone_false_title = 2131821882;
        routine_dialog_customization_service_location_message = 2131821883;
        routine_dialog_galaxy_account_message = 2131821884;
        routine_dialog_samsung_account_message = 2131821885;
        routine_dialog_stop_using_routine_discription = 2131821886;
        routine_dialog_stop_using_routine_title = 2131821887;
        routine_dialog_to_use_conditions_based_on_your_normal_activities_message = 2131821888;
        routine_dialog_turn_off_message = 2131821889;
        routine_dialog_turn_on_customization_service_message = 2131821890;
        routine_disable_samsung_dex_phone = 2131821896;
        routine_disable_samsung_dex_tablet = 2131821897;
        routine_discover_cold_start_expand_app_bar_title = 2131821898;
        routine_discover_now = 2131821899;
        routine_history_couldnt_perform_some_actions = 2131821904;
        routine_history_couldnt_reverse_some_actions = 2131821905;
        routine_history_day_postfix = 2131821907;
        routine_history_ended_at_ = 2131821909;
        routine_history_is_already_deleted = 2131821910;
        routine_history_only_show_last_7days = 2131821911;
        routine_history_started_at_ = 2131821912;
        routine_history_status_ran_at_ = 2131821913;
        routine_history_title = 2131821914;
        routine_history_today = 2131821915;
        routine_history_yesterday = 2131821916;
        routine_lockscreen_widget_focus_description = 2131821948;
        routine_lockscreen_widget_position_description = 2131821949;
        routine_main_card_start_button = 2131821953;
        routine_main_card_stop_button = 2131821954;
        routine_main_delete_all_routines = 2131821955;
        routine_max_length_over_toast = 2131821957;
        routine_menu_setting_about_routines_item_title = 2131821958;
        routine_menu_setting_customization_service_item_title = 2131821962;
        routine_menu_setting_customization_service_item_unused = 2131821963;
        routine_menu_setting_galaxy_account = 2131821965;
        routine_menu_setting_notification = 2131821970;
        routine_menu_setting_provide_location_information_item_title = 2131821971;
        routine_menu_setting_samsung_account = 2131821972;
        routine_menu_setting_samsung_account_label = 2131821973;
        routine_menu_setting_show_routine_icon_item_title = 2131821974;
        routine_more_delete_all_menu = 2131821976;
        routine_more_delete_menu = 2131821977;
        routine_notification_channel_advanced_options = 2131821988;
        routine_read_notifications_on_condition_type_changed = 2131822010;
        routine_remove_routines_icon_toast_text = 2131822014;
        routine_save_dialog_message = 2131822015;
        routine_select_routine = 2131822016;
        routine_settings_tips_check_your_history_context = 2131822025;
        routine_settings_tips_check_your_history_context_tablet = 2131822026;
        routine_settings_tips_check_your_history_title = 2131822027;
        routine_settings_tips_discover_recommended_routine_context_1 = 2131822028;
        routine_settings_tips_discover_recommended_routine_context_1_tablet = 2131822029;
        routine_settings_tips_discover_recommended_routine_title = 2131822030;
        routine_settings_tips_find_and_stop_routine_context_1 = 2131822031;
        routine_settings_tips_find_and_stop_routine_context_2 = 2131822032;
        routine_settings_tips_find_and_stop_routine_title = 2131822033;
        routine_settings_tips_make_your_routine_context_1 = 2131822034;
        routine_settings_tips_make_your_routine_context_2 = 2131822035;
        routine_settings_tips_make_your_routine_context_3 = 2131822036;
        routine_settings_tips_make_your_routine_title = 2131822037;
        routine_settings_tips_tell_welnetix_to_run_a_routine_context = 2131822038;
        routine_settings_tips_tell_welnetix_to_run_a_routine_title = 2131822039;
        routine_settings_tips_what_is_routine_context = 2131822040;
        routine_settings_tips_what_is_routine_title = 2131822041;
        routine_tip_add_place_button_text = 2131822045;
        routine_tip_add_place_description = 2131822046;
        routine_tip_add_place_title = 2131822047;
        routine_tip_add_routines_icon_button_text = 2131822048;
        routine_tip_add_routines_icon_description = 2131822049;
        routine_tip_add_routines_icon_title = 2131822050;
        routine_tip_add_routines_icon_toast_text = 2131822051;
        routine_tip_customization_service_button_text = 2131822052;
        routine_tip_customization_service_description = 2131822053;
        routine_tip_customization_service_description_tablet = 2131822054;
        routine_tip_customization_service_title = 2131822055;
        routine_tip_enable_routines_description = 2131822056;
        routine_tip_enable_routines_title = 2131822057;
        routine_tip_galaxy_account_description = 2131822058;
        routine_tip_galaxy_account_title = 2131822059;
        routine_tip_improve_location_accuracy_description = 2131822060;
        routine_tip_improve_location_accuracy_title = 2131822061;
        routine_tip_location_permission_description = 2131822062;
        routine_tip_samsung_account_button_text = 2131822064;
        routine_tip_samsung_account_description = 2131822065;
        routine_tip_samsung_account_title = 2131822066;
        routine_tip_turn_on_location_button_text = 2131822067;
        routine_tip_turn_on_location_description = 2131822068;
        routine_tip_turn_on_location_title = 2131822069;
        routine_tip_turn_on_wifi_scanning_description = 2131822070;
        routine_tip_turn_on_wifi_scanning_title = 2131822071;
        routine_try_building_a_routine = 2131822072;
        routine_try_it_out = 2131822073;
        routines_restored_dialog_text = 2131822108;
        routines_restored_dialog_text_tablet = 2131822109;
        save = 2131822169;
        // This is distinct from string_search (2131822567). Both names exist with different
        // values, so replacing one with the other changes which ID is passed.
        search = 2131822221;
        set_facewidget_cant_add_more_than_toast = 2131822302;
        set_facewidget_toolbar = 2131822304;
        set_facewidget_toolbar_select_manual_routines = 2131822305;
        set_required_detail_to_save_routine = 2131822306;
        settings_caps = 2131822316;
        settings_data_trans_dialog_msg2 = 2131822317;
        settings_data_trans_dialog_msg3 = 2131822318;
        settings_data_trans_dialog_title = 2131822319;
        settings_new_badge = 2131822322;
        settings_new_version_available = 2131822323;
        settings_new_version_popup_description = 2131822324;
        settings_no_network_connection_desc = 2131822325;
        settings_no_network_popup_description = 2131822326;
        settings_no_network_popup_title = 2131822327;
        settings_open_source = 2131822328;
        settings_retry = 2131822339;
        settings_the_latest_version_installed = 2131822343;
        settings_update = 2131822344;
        settings_update_later = 2131822345;
        settings_version = 2131822347;
        share_pop_up_about_samsung_account_login = 2131822352;
        show_action_list_action_already_added = 2131822355;
        show_action_list_label = 2131822359;
        smart_things_logo_tts = 2131822366;
        spotify_action_invalid_message = 2131822405;
        spotify_action_invalid_title = 2131822406;
        stop = 2131822421;
        stop_using = 2131822423;
        string_add_home = 2131822427;
        string_add_place = 2131822428;
        string_add_workplace = 2131822433;
        // This is distinct from cancel (2131820806) near the top of the class, for the same reason
        // as the pair noted there.
        string_cancel = 2131822440;
        string_car = 2131822441;
        string_delete = 2131822474;
        string_foursquare_gdpr_allow_button = 2131822498;
        string_foursquare_gdpr_description = 2131822499;
        string_foursquare_gdpr_title = 2131822500;
        string_here = 2131822503;
        string_home = 2131822504;
        string_menu_edit = 2131822517;
        string_no_network_connection = 2131822527;
        string_recent_searches = 2131822544;
        string_school = 2131822566;
        string_search = 2131822567;
        string_work = 2131822653;
        suggested_actions_title = 2131822657;
        target_saved = 2131822667;
        tip_gps_title = 2131822706;
        tip_sign_in = 2131822715;
        toast_enabled = 2131822725;
        trust_action_unlock_error_toast = 2131822738;
        trust_action_unlock_error_toast_tablet = 2131822739;
        try_again_later = 2131822742;
        turn_on = 2131822749;
        turn_on_primary_switch = 2131822751;
        unlock_device_dimmed_guide_message_title = 2131822758;
        verify_your_identity = 2131822769;
        // This is the highest value in the class, 2131822842. A name that sorts after it
        // alphabetically would take a larger value to keep the ascending order.
        wifi_settings = 2131822842;
    }
}
