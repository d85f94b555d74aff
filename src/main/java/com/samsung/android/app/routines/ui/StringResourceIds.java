/*
 * Gives each string a fixed int identifier under a field name, so callers pass one number instead
 * of a text key. Most fields are static final with a literal initializer, which makes them
 * compile-time constants that other classes copy into their own compiled code. 200 fields are
 * blank finals that get their numbers from the static block at the end, which the JVM runs once
 * when the class is first initialized. Declarations mostly run in ascending value order from
 * 2131820544 to 2131822848, and a trailing run of declarations supplies the values that the main
 * run skips. The class has no methods, so reading a field is the only way to use it.
 */
package com.samsung.android.app.routines.ui;

// String resource identifiers for the app's UI strings.
public final class StringResourceIds {

    /**
     * Values rise down this list, and the names run in ASCII order, with underscore
     * sorting before lowercase letters. For example, alarm_repeat comes before alarmrepeatday0,
     * and app_selection_title comes before appbar_base_behavior. If that rule is kept, a name
     * inserted in the middle shifts every later value up by one. Any stored or hard-coded copy of
     * a later value would then point at a different string.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    /**
     * The abc_ entries take every value from 2131820544 to 2131820570 with none skipped: 27 names
     * on 27 consecutive numbers. So abc_action_bar_home_description + 26 is
     * abc_toolbar_collapse_description, because 2131820544 + 26 = 2131820570. Arithmetic of this
     * kind holds only across a stretch where no value is missing, and the entry right after this
     * block already breaks it.
     */
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * The value 2131820571 is skipped here and appears as about_permissions in the trailing run
     * near the end of the class. By spelling it belongs in exactly this gap: abc_ sorts before
     * about_ because 'c' precedes 'o', and about_ sorts before accessibility_ because 'b' precedes
     * 'c'. So accessibility_button_off is abc_toolbar_collapse_description + 2, not + 1, and
     * finding the owner of a value means searching both runs.
     */
    public static final int accessibility_button_off = 2131820572;
    public static final int accessibility_button_on = 2131820573;
    public static final int accessibility_button_toggle = 2131820574;
    /**
     * Six values, 2131820575 through 2131820580, lie between accessibility_button_toggle and this
     * entry. They are declared in the trailing run as action, action_category_label_apps and four
     * action_group_title_ names. A bare prefix such as action sorts before every longer name that
     * starts with it, which is why action takes 2131820575 ahead of action_category_label_apps at
     * 2131820576.
     */
    public static final int action_group_title_change_setting = 2131820581;
    /**
     * action_group_title_connection_setting holds the one value, 2131820582, between
     * change_setting and this entry, and it lives in the trailing run. The trailing-run group
     * titles end with welnetix_setting at 2131820580, so a name starting with w sits just below
     * change_setting by number. Code that compares two identifiers with < or > learns only their
     * numeric order, never their alphabetical one.
     */
    public static final int action_group_title_device_status = 2131820583;
    /**
     * The 18 values from 2131820584 to 2131820601 fall between device_status and this entry; all
     * are action_group_title_ names in the trailing run. The jump here is 2131820602 - 2131820583
     * = 19, so counting declarations in this first run alone gives wrong offsets for the group
     * titles.
     */
    public static final int action_group_title_select_feature = 2131820602;
    /**
     * send_event at 2131820603 is followed in value by seven trailing-run entries, 2131820604 to
     * 2131820610, before color_adjustment below at 2131820611. The last of them,
     * action_invalid_message_cause_color_adjustment at 2131820610, precedes
     * action_invalid_message_color_adjustment because after the shared prefix ending in 'c' the
     * letter 'a' sorts ahead of 'o'.
     */
    public static final int action_group_title_send_event = 2131820603;
    public static final int action_invalid_message_color_adjustment = 2131820611;
    /**
     * The eight values from 2131820612 to 2131820619 belong to action_invalid_message_ names in
     * the trailing run. The reason_ names are split over both runs: reason_color_filter,
     * reason_device_folded and reason_easy_mode are in the trailing run, while
     * reason_high_performance_mode and reason_medium_power_saving_mode stay here. Gathering every
     * reason string therefore means reading both places.
     */
    public static final int action_invalid_message_reason_high_performance_mode = 2131820620;
    public static final int action_invalid_message_reason_medium_power_saving_mode = 2131820621;
    /**
     * The three values 2131820622 to 2131820624 are reason_no_network, reason_not_set and
     * reason_power_saving_mode in the trailing run. reason_no_network sorts before reason_not_set
     * because after 'no' the underscore (95) is lower than 't' (116).
     */
    public static final int action_invalid_message_screen_resolution = 2131820625;
    /**
     * Two values are skipped before this entry: 2131820626 (action_invalid_message_unlock) and
     * 2131820627 (action_invalid_message_unsupport_action), both in the trailing run. The phone
     * and tablet variants that follow are adjacent, so the tablet variant is the phone one + 1:
     * 2131820628 + 1 = 2131820629.
     */
    public static final int action_invalid_message_unsupport_condition_phone = 2131820628;
    public static final int action_invalid_message_unsupport_condition_tablet = 2131820629;
    /**
     * voice_wake_up at 2131820632 comes after upsm (2131820630) and video_enhancer (2131820631)
     * from the trailing run. The unsupport_ names sort before upsm because 'n' precedes 'p' at
     * their second letter, which is why the tablet variant at 2131820629 sits directly below those
     * two.
     */
    public static final int action_invalid_message_voice_wake_up = 2131820632;
    /**
     * The title group starts one value lower, at 2131820633, with the plain action_invalid_title
     * in the trailing run. A name that is a whole prefix of another sorts first in ASCII order, so
     * action_invalid_title takes 2131820633 and action_invalid_title_aod takes 2131820634.
     */
    public static final int action_invalid_title_aod = 2131820634;
    public static final int action_invalid_title_mobile_hotspot = 2131820635;
    public static final int action_invalid_title_screen_resolution = 2131820636;
    public static final int action_invalid_title_screen_zoom = 2131820637;
    public static final int action_invalid_title_voice_wake_up = 2131820638;
    /**
     * Value 2131820639 is activity_not_found from the trailing run, and adaptive_power_saving
     * takes 2131820641 right after this entry. So the two adaptive_ names hold 2131820640 and
     * 2131820641 even though they are declared in different runs.
     */
    public static final int adaptive_blue_light_filter_action_label = 2131820640;
    /**
     * add is a prefix of every add_ name and therefore takes the lowest of their values,
     * 2131820642, with add_contact next at 2131820643.
     */
    public static final int add = 2131820642;
    public static final int add_contact = 2131820643;
    /**
     * add_routine (2131820644) is the trailing-run entry between add_contact and this one, and as
     * the prefix of add_routines it takes the lower number. The two differ by exactly one, and
     * nothing in the int type tells them apart once they are passed around as plain numbers.
     */
    public static final int add_routines = 2131820645;
    public static final int add_title_image_dialog_title = 2131820646;
    public static final int add_your_action = 2131820647;
    public static final int add_your_condition = 2131820648;
    public static final int added = 2131820649;
    public static final int advanced_options_notification_settings_guide_dialog_content = 2131820650;
    public static final int advanced_options_notification_settings_guide_dialog_title = 2131820651;
    public static final int airplane_action_description = 2131820652;
    public static final int airplane_action_enabled_label = 2131820653;
    public static final int airplane_action_label = 2131820654;
    public static final int airplane_action_negative_enabled_label = 2131820655;
    public static final int alarm_clock_tts = 2131820656;
    public static final int alarm_repeat = 2131820657;
    /**
     * The seven day names sit back to back, from 0x7f110072 through 0x7f110078. So within this
     * table, alarmrepeatday0 + n equals alarmrepeatdayn for n from 0 to 6. For example, 0x7f110072
     * + 6 = 0x7f110078, which is alarmrepeatday6. This holds only while no name sorts between
     * them.
     */
    public static final int alarmrepeatday0 = 2131820658;
    public static final int alarmrepeatday1 = 2131820659;
    public static final int alarmrepeatday2 = 2131820660;
    public static final int alarmrepeatday3 = 2131820661;
    public static final int alarmrepeatday4 = 2131820662;
    public static final int alarmrepeatday5 = 2131820663;
    public static final int alarmrepeatday6 = 2131820664;
    public static final int alert_content_hidden = 2131820665;
    /**
     * alert_dismiss_swipe_to_dismiss (2131820666) and alert_trust_condition_not_satisfied_guilde
     * (2131820668) leave 2131820667, which the trailing run assigns to
     * alert_non_harmonic_dialog_message; 'd' < 'n' < 't' after alert_ fixes that middle position.
     */
    public static final int alert_dismiss_swipe_to_dismiss = 2131820666;
    public static final int alert_trust_condition_not_satisfied_guilde = 2131820668;
    public static final int all_application = 2131820669;
    public static final int all_day = 2131820670;
    public static final int already_exists = 2131820671;
    public static final int already_exists_message = 2131820672;
    /**
     * am is 2131820673 and sorts before every longer name beginning with am, so the next two
     * entries are one and two higher, ending with and at 2131820675. This am is a separate
     * identifier from time_am (2131822676) and material_timepicker_am (2131821278); the three
     * numbers are unrelated, and none can be derived from another.
     */
    public static final int am = 2131820673;
    public static final int amap_app_name = 2131820674;
    public static final int and = 2131820675;
    public static final int animal_face_tts = 2131820676;
    /**
     * The any_ names precede anyone because the underscore (95) sorts below 'o' (111), so anyone
     * at 2131820679 is any_message + 2.
     */
    public static final int any_message = 2131820677;
    public static final int any_notification = 2131820678;
    public static final int anyone = 2131820679;
    /**
     * The aod_ names run from 2131820680 to 2131820691 with no value skipped, so this is a stretch
     * where offsets from aod_action_description are reliable. The four action_ entries come first
     * because 'a' sorts ahead of the 'c', 'd' and 's' that begin the other aod_ suffixes.
     */
    public static final int aod_action_description = 2131820680;
    public static final int aod_action_enabled_label = 2131820681;
    public static final int aod_action_label = 2131820682;
    public static final int aod_action_negative_enabled_label = 2131820683;
    public static final int aod_config_description = 2131820684;
    public static final int aod_dialog_message_turn_off_psm = 2131820685;
    /**
     * Each display mode is followed by its _description at the next value, show_always at
     * 2131820686 and 2131820687, tap_to_show at 2131820688 and 2131820689. display_mode_title
     * comes after both modes because 'ta' sorts before 'ti'.
     */
    public static final int aod_display_mode_show_always = 2131820686;
    public static final int aod_display_mode_show_always_description = 2131820687;
    public static final int aod_display_mode_tap_to_show = 2131820688;
    public static final int aod_display_mode_tap_to_show_description = 2131820689;
    public static final int aod_display_mode_title = 2131820690;
    public static final int aod_screen_orientation_title = 2131820691;
    /**
     * app_name itself is 2131820692 in the trailing run, so app_name_routines is app_name + 1 and
     * app_name_tile is app_name + 2.
     */
    public static final int app_name_routines = 2131820693;
    public static final int app_name_tile = 2131820694;
    public static final int app_selection_title = 2131820695;
    public static final int appbar_base_behavior = 2131820696;
    public static final int appbar_scrolling_view_behavior = 2131820697;
    public static final int appcard_radio_title = 2131820698;
    public static final int ask_me_each_time_routine_runs = 2131820699;
    /**
     * The three audio_device_check_button_ entries take 2131820700 to 2131820702, then the four
     * audio_device_type_ entries follow at 2131820703 to 2131820706, because check sorts before
     * type. The builtin_speaker_tablet variant at 2131820705 is its base + 1.
     */
    public static final int audio_device_check_button_bt = 2131820700;
    public static final int audio_device_check_button_mobile = 2131820701;
    public static final int audio_device_check_button_tablet = 2131820702;
    public static final int audio_device_type_bt_a2dp = 2131820703;
    public static final int audio_device_type_builtin_speaker = 2131820704;
    public static final int audio_device_type_builtin_speaker_tablet = 2131820705;
    public static final int audio_device_type_headset = 2131820706;
    /**
     * The auto_fill_ entries run without a skipped value from 2131820707 to 2131820720.
     * auto_fill_notes (2131820718) and auto_fill_notes_jpn (2131820719) are adjacent because the
     * shorter name is a prefix of the longer and nothing else sorts between them.
     */
    public static final int auto_fill_call_end_time = 2131820707;
    public static final int auto_fill_call_from = 2131820708;
    public static final int auto_fill_call_missed_time = 2131820709;
    public static final int auto_fill_call_reject_time = 2131820710;
    public static final int auto_fill_call_to = 2131820711;
    public static final int auto_fill_condition_location_arrive = 2131820712;
    public static final int auto_fill_condition_location_leave = 2131820713;
    public static final int auto_fill_condition_none = 2131820714;
    public static final int auto_fill_image_title = 2131820715;
    public static final int auto_fill_message_from = 2131820716;
    public static final int auto_fill_message_to = 2131820717;
    public static final int auto_fill_notes = 2131820718;
    public static final int auto_fill_notes_jpn = 2131820719;
    public static final int auto_fill_video = 2131820720;
    public static final int auto_rotate_symbol_tts = 2131820721;
    public static final int back_key = 2131820722;
    /**
     * The gap from 2131820723 to 2131820728 holds six banned_ names, all in the trailing run. By
     * spelling back < ban < bas, since 'c' < 'n' and then 'n' < 's' at the third letter, so
     * basketball_tts lands at back_key + 7 = 2131820729.
     */
    public static final int basketball_tts = 2131820729;
    /**
     * battery_charging_condition_label_format sorts right after label, and wired_ precedes
     * wireless_ because 'd' < 'l'. So in this group negative_enabled_label is description + 4
     * (2131820730 + 4 = 2131820734), not + 3 as in groups without a format entry.
     */
    public static final int battery_charging_condition_description = 2131820730;
    public static final int battery_charging_condition_enabled_label = 2131820731;
    public static final int battery_charging_condition_label = 2131820732;
    public static final int battery_charging_condition_label_format = 2131820733;
    public static final int battery_charging_condition_negative_enabled_label = 2131820734;
    public static final int battery_charging_condition_wired_charging_label = 2131820735;
    public static final int battery_charging_condition_wireless_charging_label = 2131820736;
    public static final int battery_charging_symbol_tts = 2131820737;
    /**
     * battery_percent_condition_config_title (2131820738) sorts before description because 'c' <
     * 'd', so this group starts one value earlier than its description and runs to
     * negative_enabled_label at 2131820742.
     */
    public static final int battery_percent_condition_config_title = 2131820738;
    public static final int battery_percent_condition_description = 2131820739;
    public static final int battery_percent_condition_enabled_label = 2131820740;
    public static final int battery_percent_condition_label = 2131820741;
    public static final int battery_percent_condition_negative_enabled_label = 2131820742;
    public static final int battery_tts = 2131820743;
    public static final int beaker_tts = 2131820744;
    public static final int bed_tts = 2131820745;
    public static final int before_bed = 2131820746;
    public static final int below = 2131820747;
    public static final int bicycle_tts = 2131820748;
    /**
     * The welnetix_ block continues the rising values right after bicycle_tts (2131820748),
     * although by spelling its names would not fall between bicycle and blue. From 2131820749 to
     * 2131820773 every value is declared here except 2131820751, which is in the trailing run.
     */
    public static final int welnetix_quick_command_action_name = 2131820749;
    public static final int welnetix_quick_command_goto_quick_command = 2131820750;
    /**
     * invalid_popup_title is 2131820752, and the matching
     * welnetix_quick_command_invalid_popup_body takes 2131820751 in the trailing run because 'b'
     * sorts before 't'. For this pair the body is the title - 1.
     */
    public static final int welnetix_quick_command_invalid_popup_title = 2131820752;
    public static final int welnetix_quick_command_no_quick_command = 2131820753;
    public static final int welnetix_quick_command_provision_message_body = 2131820754;
    public static final int welnetix_quick_command_provision_message_body_quick_command = 2131820755;
    public static final int welnetix_routine_symbol_tts = 2131820756;
    public static final int welnetix_text_command_action_name = 2131820757;
    /**
     * config_hint_text (2131820758) precedes the config_preset_command entries because 'h' sorts
     * before 'p', so it sits one value below preset_command1.
     */
    public static final int welnetix_text_command_config_hint_text = 2131820758;
    /**
     * The four preset command names are also contiguous, from 0x7f1100d7 to 0x7f1100da. That means
     * welnetix_text_command_config_preset_command1 + 3 equals ..._command4. The hint text entry
     * follows directly at 0x7f1100db, so a fifth numbered name would take that slot and push the
     * hint and all later entries up by one.
     */
    public static final int welnetix_text_command_config_preset_command1 = 2131820759;
    public static final int welnetix_text_command_config_preset_command2 = 2131820760;
    public static final int welnetix_text_command_config_preset_command3 = 2131820761;
    public static final int welnetix_text_command_config_preset_command4 = 2131820762;
    public static final int welnetix_text_command_config_preset_hint_text = 2131820763;
    /**
     * The welnetix_voice_action_ group has description, enabled_label and label at 2131820764 to
     * 2131820766, and the welnetix_voice_wake_up_action_ group adds negative_enabled_label at
     * 2131820767 to 2131820770. label = description + 2 holds in both groups, but
     * negative_enabled_label exists only in the second.
     */
    public static final int welnetix_voice_action_description = 2131820764;
    public static final int welnetix_voice_action_enabled_label = 2131820765;
    public static final int welnetix_voice_action_label = 2131820766;
    public static final int welnetix_voice_wake_up_action_description = 2131820767;
    public static final int welnetix_voice_wake_up_action_enabled_label = 2131820768;
    public static final int welnetix_voice_wake_up_action_label = 2131820769;
    public static final int welnetix_voice_wake_up_action_negative_enabled_label = 2131820770;
    public static final int welnetix_voice_wake_up_need_to_register_your_voice = 2131820771;
    public static final int welnetix_voice_wake_up_need_to_voice_turn_on = 2131820772;
    public static final int welnetix_voice_wake_up_provision_message_body = 2131820773;
    /**
     * blue_light_filter_action_description (2131820774) is the first value after the welnetix_
     * block ends at 2131820773. Its four entries follow description, enabled_label, label,
     * negative_enabled_label, which is plain ASCII order ('d' < 'e' < 'l' < 'n');
     * bluetooth_action_ repeats the same four-step layout at 2131820778 to 2131820781.
     */
    public static final int blue_light_filter_action_description = 2131820774;
    public static final int blue_light_filter_action_enabled_label = 2131820775;
    public static final int blue_light_filter_action_label = 2131820776;
    public static final int blue_light_filter_action_negative_enabled_label = 2131820777;
    public static final int bluetooth_action_description = 2131820778;
    public static final int bluetooth_action_enabled_label = 2131820779;
    public static final int bluetooth_action_label = 2131820780;
    public static final int bluetooth_action_negative_enabled_label = 2131820781;
    /**
     * bluetooth_connected_ sorts before bluetooth_device_connected (2131820785) by 'c' < 'd', and
     * bluetooth_disconnected_ (2131820786 to 2131820788) sorts after it because 'de' < 'di'. The
     * device entry therefore splits the connected and disconnected groups.
     */
    public static final int bluetooth_connected_condition_description = 2131820782;
    public static final int bluetooth_connected_condition_enabled_label = 2131820783;
    public static final int bluetooth_connected_condition_label = 2131820784;
    public static final int bluetooth_device_connected = 2131820785;
    public static final int bluetooth_disconnected_condition_description = 2131820786;
    public static final int bluetooth_disconnected_condition_enabled_label = 2131820787;
    public static final int bluetooth_disconnected_condition_label = 2131820788;
    public static final int bluetooth_settings = 2131820789;
    public static final int bluetooth_symbol_tts = 2131820790;
    /**
     * bottom_sheet_behavior (2131820791) precedes bottomsheet_action_expand_halfway (2131820792)
     * because the underscore after bottom is lower than 's'.
     */
    public static final int bottom_sheet_behavior = 2131820791;
    public static final int bottomsheet_action_expand_halfway = 2131820792;
    public static final int brightness_config_automatic_description_text = 2131820793;
    public static final int brightness_config_automatic_title_text = 2131820794;
    public static final int brightness_config_turn_off_adaptive_brightness = 2131820795;
    public static final int brightness_control_action_description = 2131820796;
    public static final int brightness_control_action_enabled_label = 2131820797;
    public static final int brightness_control_action_label = 2131820798;
    /**
     * The value 2131820799 between brightness_control_action_label and button_camera is the plain
     * button in the trailing run. As a prefix it sorts first, so button_camera is button + 1 and
     * button_gallery is button + 2.
     */
    public static final int button_camera = 2131820800;
    public static final int button_gallery = 2131820801;
    public static final int calendar_tts = 2131820802;
    public static final int calling_condition_description = 2131820803;
    public static final int calling_condition_enabled_label = 2131820804;
    public static final int calling_condition_label = 2131820805;
    /**
     * 2131820806 is cancel in the trailing run. calling < cancel because 'l' < 'n' at the third
     * letter, and cancel < cannot because 'c' < 'n' at the fourth. This cancel and string_cancel
     * (2131822440) are two separate identifiers.
     */
    public static final int cannot_add_more_than_message = 2131820807;
    public static final int cannot_use_app_toast = 2131820808;
    public static final int car_tts = 2131820809;
    public static final int cat_face_tts = 2131820810;
    public static final int character_counter_content_description = 2131820811;
    public static final int character_counter_overflowed_content_description = 2131820812;
    public static final int character_counter_pattern = 2131820813;
    public static final int child_face_tts = 2131820814;
    public static final int chip_text = 2131820815;
    public static final int circle_square_arrangement_tts = 2131820816;
    public static final int clear_text_end_icon_content_description = 2131820817;
    public static final int click_event_condition_description = 2131820818;
    public static final int click_event_condition_enabled_label = 2131820819;
    public static final int click_event_condition_label = 2131820820;
    /**
     * clock_category_name (2131820821) from the trailing run fills the gap after
     * click_event_condition_label. click sorts before clock by 'i' < 'o', and clock_category
     * before clock_face by 'c' < 'f'.
     */
    public static final int clock_face_tts = 2131820822;
    public static final int close_app_action_config_title = 2131820823;
    public static final int close_app_action_description = 2131820824;
    public static final int close_app_action_enabled_label = 2131820825;
    public static final int close_app_action_label = 2131820826;
    public static final int color_adjustment_action_description = 2131820827;
    public static final int color_adjustment_action_enabled_label = 2131820828;
    public static final int color_adjustment_action_label = 2131820829;
    public static final int color_adjustment_action_negative_enabled_label = 2131820830;
    public static final int color_picker = 2131820831;
    public static final int comma = 2131820832;
    public static final int command_sdk_version = 2131820833;
    public static final int common_google_play_services_enable_button = 2131820834;
    public static final int common_google_play_services_enable_text = 2131820835;
    public static final int common_google_play_services_enable_title = 2131820836;
    public static final int common_google_play_services_install_button = 2131820837;
    public static final int common_google_play_services_install_text = 2131820838;
    public static final int common_google_play_services_install_title = 2131820839;
    public static final int common_google_play_services_notification_channel_name = 2131820840;
    public static final int common_google_play_services_notification_ticker = 2131820841;
    public static final int common_google_play_services_unknown_issue = 2131820842;
    public static final int common_google_play_services_unsupported_text = 2131820843;
    public static final int common_google_play_services_update_button = 2131820844;
    public static final int common_google_play_services_update_text = 2131820845;
    public static final int common_google_play_services_update_title = 2131820846;
    public static final int common_google_play_services_updating_text = 2131820847;
    public static final int common_google_play_services_wear_update_text = 2131820848;
    public static final int common_open_on_phone = 2131820849;
    public static final int common_signin_button_text = 2131820850;
    public static final int common_signin_button_text_long = 2131820851;
    /**
     * Twelve values, 2131820852 to 2131820863, sit between the entry above and this one:
     * condition, seven condition_group_title_ names and four condition_invalid_message_ names, all
     * in the trailing run. common < condition < confirmation because 'm' < 'n' at the third letter
     * and then 'd' < 'f' at the fourth, so this entry is 2131820851 + 13.
     */
    public static final int confirmation_action_config_description = 2131820864;
    public static final int confirmation_action_label = 2131820865;
    public static final int confirmation_default_text = 2131820866;
    public static final int confirmation_hint_text = 2131820867;
    public static final int connect_bluetooth_device_action_label = 2131820868;
    public static final int connect_bluetooth_list_no_item_text = 2131820869;
    /**
     * connect_url is the prefix of the four connect_url_ names and takes the lowest of their
     * values, 2131820870; config_title, enabled_label, error and hint follow at + 1 to + 4.
     */
    public static final int connect_url = 2131820870;
    public static final int connect_url_config_title = 2131820871;
    public static final int connect_url_enabled_label = 2131820872;
    public static final int connect_url_error = 2131820873;
    public static final int connect_url_hint = 2131820874;
    /**
     * conntected_to_selected_network (2131820875) is placed by its exact spelling: conne sorts
     * before connt, and connt before cont, so it falls between connect_url_hint and the context_
     * names. Lookups by name must use this spelling as it stands.
     */
    public static final int conntected_to_selected_network = 2131820875;
    /**
     * The context_..._condition_ entries come in description and label pairs where label =
     * description + 1, for example asleep at 2131820876 and 2131820877. The wake_up group adds a
     * third entry, label_enabled, at 2131820903 right after its label.
     */
    public static final int context_asleep_condition_description = 2131820876;
    public static final int context_asleep_condition_label = 2131820877;
    public static final int context_car_place_condition_description = 2131820878;
    public static final int context_car_place_condition_label = 2131820879;
    public static final int context_communting_to_school_condition_description = 2131820880;
    public static final int context_communting_to_school_condition_label = 2131820881;
    public static final int context_communting_to_work_condition_description = 2131820882;
    public static final int context_communting_to_work_condition_label = 2131820883;
    /**
     * The three context_condition_enabled_ names come after context_communting_ because 'm' < 'n'
     * after 'co', and before context_finish_ because 'c' < 'f'. label_before_bed_time (2131820884)
     * and label_im_at (2131820885) precede lable_automatic (2131820886) since 'labe' sorts before
     * 'labl'.
     */
    public static final int context_condition_enabled_label_before_bed_time = 2131820884;
    public static final int context_condition_enabled_label_im_at = 2131820885;
    public static final int context_condition_enabled_lable_automatic = 2131820886;
    public static final int context_finish_drive_condition_description = 2131820887;
    public static final int context_finish_drive_condition_label = 2131820888;
    public static final int context_good_night_condition_description = 2131820889;
    public static final int context_good_night_condition_label = 2131820890;
    public static final int context_heading_home_condition_description = 2131820891;
    public static final int context_heading_home_condition_label = 2131820892;
    public static final int context_home_place_condition_description = 2131820893;
    public static final int context_home_place_condition_label = 2131820894;
    public static final int context_oversea_condition_description = 2131820895;
    public static final int context_oversea_condition_label = 2131820896;
    public static final int context_school_place_condition_description = 2131820897;
    public static final int context_school_place_condition_label = 2131820898;
    public static final int context_study_condition_description = 2131820899;
    public static final int context_study_condition_label = 2131820900;
    public static final int context_wake_up_condition_description = 2131820901;
    public static final int context_wake_up_condition_label = 2131820902;
    public static final int context_wake_up_condition_label_enabled = 2131820903;
    public static final int context_work_place_condition_description = 2131820904;
    public static final int context_work_place_condition_label = 2131820905;
    public static final int continue_button_text = 2131820906;
    public static final int copy = 2131820907;
    public static final int cover_screen_brightness = 2131820908;
    public static final int create_new_item = 2131820909;
    public static final int crescent_moon_tts = 2131820910;
    public static final int current_network = 2131820911;
    /**
     * custom_notification_description, label and subtext take 2131820912 to 2131820914, and
     * customization_service_description follows at 2131820915 because after 'custom' the
     * underscore (95) sorts below 'i' (105).
     */
    public static final int custom_notification_description = 2131820912;
    public static final int custom_notification_label = 2131820913;
    public static final int custom_notification_subtext = 2131820914;
    public static final int customization_service_description = 2131820915;
    public static final int dashboard_activated_actions = 2131820916;
    public static final int dashboard_sub_text_screen_off_pending_guide = 2131820917;
    public static final int dashboard_these_routines_running = 2131820918;
    public static final int dashboard_unlock_to_view_widgets_button_text = 2131820919;
    /**
     * dashboard_unlock_to_view_widgets_button_text and its _tablet variant are adjacent at
     * 2131820919 and 2131820920. A _tablet entry is its base + 1 only when no other name sorts
     * between the two.
     */
    public static final int dashboard_unlock_to_view_widgets_button_text_tablet = 2131820920;
    public static final int dashboard_widget = 2131820921;
    public static final int dashboard_widget_subheader_text = 2131820922;
    public static final int data_network_help_title = 2131820923;
    public static final int data_sync_action_description = 2131820924;
    public static final int data_sync_action_enabled_label = 2131820925;
    public static final int data_sync_action_label = 2131820926;
    public static final int data_sync_action_negative_enabled_label = 2131820927;
    /**
     * days_of_week_header (2131820928) and days_of_week_opt (2131820929) are followed in value by
     * delete_history_item_tts at 2131820930 from the trailing run, so detail_add_item_hint starts
     * at 2131820931.
     */
    public static final int days_of_week_header = 2131820928;
    public static final int days_of_week_opt = 2131820929;
    public static final int detail_add_item_hint = 2131820931;
    public static final int detail_checklist_hint = 2131820932;
    /**
     * The detail_endless_loop_error_ names straddle both runs: dialog_message is 2131820933 in the
     * trailing run, notification_message is 2131820934 here, and notification_title is 2131820935
     * back in the trailing run. dialog < notification by 'd' < 'n', and message < title by 'm' <
     * 't'.
     */
    public static final int detail_endless_loop_error_notification_message = 2131820934;
    /**
     * detail_view_condition (2131820936) and detail_view_image (2131820938) leave 2131820937 for
     * detail_view_done in the trailing run, placed by 'c' < 'd' < 'i'.
     */
    public static final int detail_view_condition = 2131820936;
    public static final int detail_view_image = 2131820938;
    /**
     * detail_view_image is the prefix of the five image_ names, so they follow it at 2131820939 to
     * 2131820943 in the order add, next, previous, zoom_in, zoom_out. The blank lines between
     * their declarations hide no skipped value.
     */
    public static final int detail_view_image_add = 2131820939;


    public static final int detail_view_image_next = 2131820940;

    public static final int detail_view_image_previous = 2131820941;

    public static final int detail_view_image_zoom_in = 2131820942;

    public static final int detail_view_image_zoom_out = 2131820943;

    public static final int detail_view_memo = 2131820944;

    public static final int detail_view_repeat = 2131820945;

    /**
     * developer_desc_0 to developer_desc_5 take 2131820946 to 2131820951 and developer_title_0 to
     * developer_title_5 take 2131820952 to 2131820957, with no value skipped. So developer_desc_n
     * = 2131820946 + n and developer_title_n = developer_desc_n + 6 for n from 0 to 5; for n = 3,
     * 2131820949 + 6 = 2131820955, which is developer_title_3.
     */
    public static final int developer_desc_0 = 2131820946;

    public static final int developer_desc_1 = 2131820947;

    public static final int developer_desc_2 = 2131820948;

    public static final int developer_desc_3 = 2131820949;

    public static final int developer_desc_4 = 2131820950;

    public static final int developer_desc_5 = 2131820951;

    /**
     * desc sorts before title because 'd' < 't', so all six desc entries precede all six title
     * entries instead of alternating by index.
     */
    public static final int developer_title_0 = 2131820952;

    public static final int developer_title_1 = 2131820953;

    public static final int developer_title_2 = 2131820954;

    public static final int developer_title_3 = 2131820955;

    public static final int developer_title_4 = 2131820956;

    public static final int developer_title_5 = 2131820957;

    public static final int device_control_action_label = 2131820958;

    public static final int device_control_action_setting_title = 2131820959;

    public static final int device_control_detail_add_devices = 2131820960;



    /**
     * Values 2131820961 and 2131820962 are device_control_dialog_invalid_device and
     * device_control_dialog_invalid_multi_devices in the trailing run. invalid_d < invalid_m <
     * invalid_s places them before this entry at 2131820963.
     */
    public static final int device_control_dialog_invalid_smartthings = 2131820963;

    public static final int device_control_dialog_message_add_a_device = 2131820964;

    public static final int device_control_dialog_message_control_devices = 2131820965;

    public static final int device_control_dialog_message_open_smart_things = 2131820966;

    public static final int device_control_dialog_title_supported_devices = 2131820967;


    /**
     * 2131820968 is device_control_no_room_assigned from the trailing run, which sorts after the
     * dialog_ names by 'd' < 'n' and before state_offline by 'n' < 's'.
     */
    public static final int device_control_state_offline = 2131820969;

    /**
     * The nine device_control_type_ entries run without a gap from air_conditioner at 2131820970
     * to tv at 2131820978. switch and switch_blind are adjacent at 2131820976 and 2131820977
     * because switch is their common prefix.
     */
    public static final int device_control_type_air_conditioner = 2131820970;

    public static final int device_control_type_air_purifier = 2131820971;

    public static final int device_control_type_lighting = 2131820972;

    public static final int device_control_type_outlet = 2131820973;

    public static final int device_control_type_robot_cleaner = 2131820974;

    public static final int device_control_type_speaker = 2131820975;

    public static final int device_control_type_switch = 2131820976;

    public static final int device_control_type_switch_blind = 2131820977;

    public static final int device_control_type_tv = 2131820978;

    public static final int dex_mode_on_condition_description = 2131820979;

    public static final int dex_mode_on_condition_enabled_label = 2131820980;

    public static final int dex_mode_on_condition_label = 2131820981;

    public static final int dex_mode_on_condition_negative_enabled_label = 2131820982;

    /**
     * The dial_keypad_sound_action_ group holds four consecutive values in description,
     * enabled_label, label, negative_enabled_label order, as does the group just above it, so
     * negative_enabled_label = description + 3 in both: 2131820979 + 3 = 2131820982 and 2131820983
     * + 3 = 2131820986.
     */
    public static final int dial_keypad_sound_action_description = 2131820983;

    public static final int dial_keypad_sound_action_enabled_label = 2131820984;

    public static final int dial_keypad_sound_action_label = 2131820985;

    public static final int dial_keypad_sound_action_negative_enabled_label = 2131820986;

    /**
     * dialog_import_task_title (2131820987) precedes dialog_importing_task (2131820988) because
     * after 'import' the underscore (95) sorts below 'i' (105).
     */
    public static final int dialog_import_task_title = 2131820987;

    public static final int dialog_importing_task = 2131820988;

    public static final int diamond_tts = 2131820989;

    /**
     * disable_routine (2131820990) is followed by discard at 2131820991 in the trailing run, and
     * then disconnect_bluetooth_device_action_label takes 2131820992. disable < discard by 'a' <
     * 'c' at the fourth letter, and discard < disconnect by 'a' < 'o' at the fifth.
     */
    public static final int disable_routine = 2131820990;


    public static final int disconnect_bluetooth_device_action_label = 2131820992;

    /**
     * disconnected_to_selected_network (2131820993) comes before discover (2131820994, trailing
     * run) and dismiss (2131820995). The first step compares 'n' with 'v' at the sixth letter, the
     * second 'c' with 'm' at the fourth.
     */
    public static final int disconnected_to_selected_network = 2131820993;


    public static final int dismiss = 2131820995;

    public static final int do_not_disturb_symbol_tts = 2131820996;

    public static final int do_not_show_again = 2131820997;

    public static final int dog_face_tts = 2131820998;

    public static final int dolby_atmos_action_description = 2131820999;

    public static final int dolby_atmos_action_enabled_label = 2131821000;

    public static final int dolby_atmos_action_label = 2131821001;

    public static final int dolby_atmos_action_negative_enabled_label = 2131821002;


    /**
     * dont_show_dialog (2131821004) follows done (2131821003) from the trailing run; done and dont
     * share 'don', and 'e' < 't'.
     */
    public static final int dont_show_dialog = 2131821004;

    public static final int download_booster_action_description = 2131821005;

    public static final int download_booster_action_enabled_label = 2131821006;

    public static final int download_booster_action_label = 2131821007;

    public static final int download_booster_action_negative_enabled_label = 2131821008;

    public static final int dragndroplist_drag_move = 2131821009;

    public static final int dragndroplist_drag_release = 2131821010;

    public static final int dragndroplist_drag_start = 2131821011;

    public static final int dragndroplist_item_cannot_be_dragged = 2131821012;

    public static final int during_call_condition_description = 2131821013;

    public static final int during_call_condition_label = 2131821014;

    /**
     * The four during_exercise_ entries take 2131821015 to 2131821018, and description_jpn is
     * description + 1 because the shorter name is its prefix.
     */
    public static final int during_exercise_any_workout = 2131821015;

    public static final int during_exercise_condition_name = 2131821016;

    public static final int during_exercise_description = 2131821017;

    public static final int during_exercise_description_jpn = 2131821018;

    public static final int ear_and_sound_waves_tts = 2131821019;

    public static final int easy_mode = 2131821020;

    public static final int edge_lighting_action_description = 2131821021;

    public static final int edge_lighting_action_enabled_label = 2131821022;

    public static final int edge_lighting_action_label = 2131821023;

    public static final int edge_lighting_header_color = 2131821024;

    public static final int edge_lighting_header_width = 2131821025;

    /**
     * The edge_lighting_style_ names run from 2131821026 to 2131821034 in spelling order, so each
     * style is directly followed by its _effect entry. The bare style_effect at 2131821028 sits
     * between basic_effect and glitter; style + 1 = style_effect holds for basic, glitter, glow
     * and multicolor, for example glow 2131821031 and glow_effect 2131821032.
     */
    public static final int edge_lighting_style_basic = 2131821026;

    public static final int edge_lighting_style_basic_effect = 2131821027;

    public static final int edge_lighting_style_effect = 2131821028;

    public static final int edge_lighting_style_glitter = 2131821029;

    public static final int edge_lighting_style_glitter_effect = 2131821030;

    public static final int edge_lighting_style_glow = 2131821031;

    public static final int edge_lighting_style_glow_effect = 2131821032;

    public static final int edge_lighting_style_multicolor = 2131821033;

    public static final int edge_lighting_style_multicolor_effect = 2131821034;

    public static final int edge_lighting_thickness_narrow = 2131821035;

    public static final int edge_lighting_thickness_wide = 2131821036;

    public static final int edge_lighting_transparency = 2131821037;

    public static final int edge_panel_adding_reminder_icon = 2131821038;

    public static final int edge_panel_description = 2131821039;

    public static final int edge_panel_description_get_reminders_from_apps_screen = 2131821040;

    public static final int edge_panel_description_get_reminders_from_home_screen = 2131821041;

    public static final int edge_panel_description_quick_access = 2131821042;

    public static final int edge_panel_description_tap_here_to_add_reminders = 2131821043;

    public static final int edge_panel_description_unlock_your_phone_to_view = 2131821044;

    public static final int edge_panel_no_item_description = 2131821045;

    public static final int edge_panel_no_item_title = 2131821046;

    public static final int edge_setting_hide_content_on_lock_screen = 2131821047;

    public static final int edge_setting_hide_content_summary = 2131821048;

    /**
     * edge_transparency_high (2131821049) and edge_transparency_low (2131821050) follow spelling,
     * 'h' < 'l', so the value order says nothing about which level is higher.
     */
    public static final int edge_transparency_high = 2131821049;

    public static final int edge_transparency_low = 2131821050;

    /**
     * edit_name (2131821051) leaves 2131821052 for edit_routine in the trailing run, and
     * edit_routine_name at 2131821053 follows it because edit_routine is its prefix.
     */
    public static final int edit_name = 2131821051;


    public static final int edit_routine_name = 2131821053;


    /**
     * end (2131821055) follows enable (2131821054) from the trailing run, since 'a' < 'd' at the
     * third letter.
     */
    public static final int end = 2131821055;

    public static final int enter_keyword = 2131821056;

    public static final int enter_number_between_a_and_b = 2131821057;

    public static final int entertainment_mode = 2131821058;

    public static final int equal_to_or_above = 2131821059;

    public static final int error_icon_content_description = 2131821060;

    public static final int event_test_disable_button = 2131821061;

    public static final int event_test_enable_button = 2131821062;

    /**
     * every is the prefix of every_day and every_weekday, so the three take 2131821063 to
     * 2131821065. They are distinct from the string_every_ entries (string_every_day is
     * 2131822482), and one family cannot be reached from the other by an offset.
     */
    public static final int every = 2131821063;

    public static final int every_day = 2131821064;

    public static final int every_weekday = 2131821065;

    public static final int expand_button_title = 2131821066;

    public static final int exposed_dropdown_menu_content_description = 2131821067;

    /**
     * extra_huge, extra_large and extra_small take 2131821068 to 2131821070 in spelling order, not
     * size order. The plain size words are spread far apart, huge 2131821158, large 2131821203,
     * medium 2131821290, small 2131822361, tiny 2131822694, so no size can be reached from another
     * by a fixed step.
     */
    public static final int extra_huge = 2131821068;

    public static final int extra_large = 2131821069;

    public static final int extra_small = 2131821070;

    public static final int fab_transformation_scrim_behavior = 2131821071;

    public static final int fab_transformation_sheet_behavior = 2131821072;

    public static final int facewidget_a_routine_activated = 2131821073;

    public static final int facewidget_no_routine_activated = 2131821074;

    public static final int facewidget_no_routine_exist = 2131821075;

    public static final int facewidget_no_routine_exist_description = 2131821076;

    public static final int facewidget_no_routine_set_as_lock_screen_widget = 2131821077;

    /**
     * facewidget_routine_running (2131821078) precedes facewidget_routines_running (2131821079)
     * because after routine the underscore (95) is lower than 's' (115).
     */
    public static final int facewidget_routine_running = 2131821078;

    public static final int facewidget_routines_running = 2131821079;

    public static final int favorite = 2131821080;

    public static final int flash_light_action_description = 2131821081;

    public static final int flash_light_action_enabled_label = 2131821082;

    public static final int flash_light_action_label = 2131821083;

    public static final int flash_light_widget_hint = 2131821084;

    public static final int flash_light_widget_label = 2131821085;

    /**
     * The flash_light_ names precede flashlight_action_label (2131821086) because '_' (95) < 'l'
     * (108). flash_light_action_label (2131821083) and flashlight_action_label are two identifiers
     * three values apart.
     */
    public static final int flashlight_action_label = 2131821086;

    /**
     * flex_mode_condition_completely_closed and completely_opened (2131821087, 2131821088) sort
     * ahead of description and the labels, and partially_folded (2131821092) sorts last, so the
     * three fold states are not consecutive.
     */
    public static final int flex_mode_condition_completely_closed = 2131821087;

    public static final int flex_mode_condition_completely_opened = 2131821088;

    public static final int flex_mode_condition_description = 2131821089;

    public static final int flex_mode_condition_enabled_label = 2131821090;

    public static final int flex_mode_condition_label = 2131821091;

    public static final int flex_mode_condition_partially_folded = 2131821092;

    public static final int focus_mode_action_enabled_label = 2131821093;

    public static final int focus_mode_action_label = 2131821094;

    public static final int focus_mode_action_message_no_focus_mode = 2131821095;

    public static final int focus_mode_action_open_wellbeing = 2131821096;

    public static final int font_size_action_description = 2131821097;

    public static final int font_size_action_enabled_label = 2131821098;

    public static final int font_size_action_label = 2131821099;

    /**
     * 2131821101 is skipped here; it belongs to a trailing-run entry whose name sorts between
     * fork_and_spoon_tts and fri.
     */
    public static final int fork_and_spoon_tts = 2131821100;


    /**
     * The Friday group shows how suffixes order: fri < fri1 < fri_short < friday < friday_f,
     * because a prefix sorts first, then '1' (49) < '_' (95) < 'd' (100). So fri1 = fri + 1,
     * fri_short = fri + 2 and friday = fri + 3: 2131821102 + 3 = 2131821105.
     */
    public static final int fri = 2131821102;

    public static final int fri1 = 2131821103;

    public static final int fri_short = 2131821104;

    public static final int friday = 2131821105;

    public static final int friday_f = 2131821106;

    public static final int from_anyone = 2131821107;

    public static final int from_specific_caller = 2131821108;

    public static final int from_specific_sender = 2131821109;

    public static final int galaxy_buds_live_tts = 2131821110;

    public static final int galaxy_buds_plus_tts = 2131821111;

    public static final int galaxy_buds_pro_tts = 2131821112;

    public static final int galaxy_buds_tts = 2131821113;

    public static final int galaxy_watch_tts = 2131821114;

    public static final int game_controller_tts = 2131821115;

    public static final int game_mode = 2131821116;

    public static final int go_to_top = 2131821117;

    public static final int gps_action_description = 2131821118;

    public static final int gps_action_enabled_label = 2131821119;

    public static final int gps_action_label = 2131821120;

    public static final int gps_action_negative_enabled_label = 2131821121;

    /**
     * group_widget_config_activity_title (2131821123) is in the trailing run; description precedes
     * it by 'd' < 't' and takes 2131821122, and group_widget_no_selected_routine follows at
     * 2131821124.
     */
    public static final int group_widget_config_activity_description = 2131821122;


    public static final int group_widget_no_selected_routine = 2131821124;

    public static final int hard_key_action_enabled_label = 2131821125;

    public static final int hard_key_action_label = 2131821126;

    public static final int headphones_tts = 2131821127;

    public static final int headset_connect_condition_description = 2131821128;

    public static final int headset_connect_condition_enabled_label = 2131821129;

    public static final int headset_connect_condition_label = 2131821130;

    public static final int headset_connect_condition_negative_enabled_label = 2131821131;

    public static final int heart_tts = 2131821132;

    /**
     * help_gui_description_reordering_in_editor, hide_bottom_view_on_scroll_behavior and
     * high_performance_mode take 2131821133 to 2131821135 because 'hel' < 'hid' < 'hig'.
     */
    public static final int help_gui_description_reordering_in_editor = 2131821133;

    public static final int hide_bottom_view_on_scroll_behavior = 2131821134;

    public static final int high_performance_mode = 2131821135;

    public static final int hint_add_name = 2131821136;

    public static final int home_key = 2131821137;

    public static final int home_screen_button_not_temporarily_unavailable = 2131821138;

    public static final int home_screen_button_widget_condition_description = 2131821139;

    public static final int home_screen_button_widget_condition_enabled_label = 2131821140;

    public static final int home_screen_button_widget_condition_label = 2131821141;

    public static final int home_screen_button_widget_missing_routine = 2131821142;

    public static final int home_screen_button_widget_setting_background_black = 2131821143;

    /**
     * The home_screen_button_widget_setting_background_ entries order black, color, white by first
     * letter at 2131821143 to 2131821145, so color sits between the two shades.
     */
    public static final int home_screen_button_widget_setting_background_color = 2131821144;

    public static final int home_screen_button_widget_setting_background_white = 2131821145;

    public static final int home_screen_button_widget_setting_dark_mode_switch_text = 2131821146;

    public static final int hotspot_action_description = 2131821147;

    public static final int hotspot_action_enabled_label = 2131821148;

    public static final int hotspot_action_label = 2131821149;

    /**
     * Two values follow hotspot_action_negative_enabled_label (2131821150) before
     * house_and_building_tts (2131821153): hours_minutse (2131821151) and hours_one_minute
     * (2131821152) in the trailing run. hot < hou by 't' < 'u', and hours < house by 'r' < 's'.
     */
    public static final int hotspot_action_negative_enabled_label = 2131821150;



    public static final int house_and_building_tts = 2131821153;

    public static final int house_tts = 2131821154;

    /**
     * how_long_does_routine_run (2131821156) in the trailing run sorts before how_long_will_run
     * (2131821157) since 'd' < 'w'; both precede huge at 2131821158.
     */
    public static final int house_with_an_arrow_inside_tts = 2131821155;


    public static final int how_long_will_run = 2131821157;

    public static final int huge = 2131821158;

    public static final int hw_key_event_condition_description = 2131821159;

    public static final int hw_key_event_condition_enabled_label = 2131821160;

    public static final int hw_key_event_condition_label = 2131821161;

    /**
     * The four hw_key_event_ combinations take consecutive values in spelling order from
     * 2131821162 to 2131821165. Reading down as 0 and up as 1, with the first word as the high bit
     * and the second as the low bit, gives the offset: up_and_down is 2131821162 + 2 = 2131821164.
     */
    public static final int hw_key_event_down_and_down = 2131821162;

    public static final int hw_key_event_down_and_up = 2131821163;

    public static final int hw_key_event_up_and_down = 2131821164;

    public static final int hw_key_event_up_and_up = 2131821165;

    public static final int icon_content_description = 2131821166;



    /**
     * ics_off (2131821167) and ics_on (2131821168) from the trailing run precede ics_paused
     * (2131821169). off < on because 'f' < 'n', and on < paused because 'o' < 'p'.
     */
    public static final int ics_paused = 2131821169;

    public static final int ics_summary_customization_service = 2131821170;

    public static final int ics_unused = 2131821171;

    public static final int ics_using_as = 2131821172;

    public static final int info_detail = 2131821173;

    public static final int info_text = 2131821174;

    public static final int insert_sim_card_to_use_this = 2131821175;

    public static final int install = 2131821176;

    /**
     * The instant_session_ entries take 2131821177 to 2131821185; the two permission_ values
     * (auto, every_time) and the two share_range_ values (contact, everyone) each sit in adjacent
     * pairs before the subtitle_ entries that head them, because 'p' and 's' both sort before
     * 'su'.
     */
    public static final int instant_session_action_description = 2131821177;

    public static final int instant_session_action_label = 2131821178;

    public static final int instant_session_config_descripition = 2131821179;

    public static final int instant_session_permission_auto = 2131821180;

    public static final int instant_session_permission_every_time = 2131821181;

    public static final int instant_session_share_range_contact = 2131821182;

    public static final int instant_session_share_range_everyone = 2131821183;

    public static final int instant_session_subtitle_permission = 2131821184;

    public static final int instant_session_subtitle_share_range = 2131821185;

    public static final int interim_page_body_text = 2131821186;

    public static final int interim_page_body_text_static = 2131821187;

    public static final int interim_page_popup_title_text = 2131821188;

    public static final int interim_page_title_text = 2131821189;

    public static final int item_view_role_description = 2131821190;


    /**
     * 2131821191 between item_view_role_description and this entry is taken by a trailing-run name
     * that sorts after item and before keyboard.
     */
    public static final int keyboard_sound_action_description = 2131821192;

    public static final int keyboard_sound_action_enabled_label = 2131821193;

    public static final int keyboard_sound_action_label = 2131821194;

    /**
     * keyboard_sound_action_label (2131821194) is followed by a longer name that starts with it,
     * at 2131821195, so negative_enabled_label lands at label + 2. The same layout holds for
     * keyboard_vibration_action_ at 2131821199 to 2131821201.
     */
    public static final int keyboard_sound_action_label_galaxy = 2131821195;

    public static final int keyboard_sound_action_negative_enabled_label = 2131821196;

    public static final int keyboard_vibration_action_description = 2131821197;

    public static final int keyboard_vibration_action_enabled_label = 2131821198;

    public static final int keyboard_vibration_action_label = 2131821199;

    public static final int keyboard_vibration_action_label_galaxy = 2131821200;

    public static final int keyboard_vibration_action_negative_enabled_label = 2131821201;


    /**
     * large (2131821203) follows label_percent (2131821202) from the trailing run, since 'b' < 'r'
     * at the third letter.
     */
    public static final int large = 2131821203;

    public static final int launch_app_action_config_title = 2131821204;

    public static final int launch_app_action_description = 2131821205;

    public static final int launch_app_action_enabled_label = 2131821206;

    public static final int launch_app_action_label = 2131821207;

    public static final int launch_app_condition_description = 2131821208;

    public static final int launch_app_condition_enabled_label = 2131821209;

    public static final int launch_app_condition_label = 2131821210;

    /**
     * launch_app_enabled_label_two_apps (2131821211) sorts after the launch_app_condition_ names
     * because 'c' < 'e', and before launch_game_ because launch_a < launch_g.
     */
    public static final int launch_app_enabled_label_two_apps = 2131821211;

    public static final int launch_game_condition_description = 2131821212;

    public static final int launch_game_condition_enabled_label = 2131821213;

    public static final int launch_game_condition_label = 2131821214;

    public static final int leaf_tts = 2131821215;

    public static final int library_name = 2131821216;

    public static final int light_bulb_tts = 2131821217;

    public static final int lipstick_tube_tts = 2131821218;



    /**
     * loading_routines (2131821219) and location_car_bt_name (2131821220) from the trailing run
     * fill the two values after lipstick_tube_tts. loa < loc by 'a' < 'c', and car sorts before
     * condition by 'a' < 'o'.
     */
    public static final int location_condition_enabled_label = 2131821221;

    public static final int location_condition_label = 2131821222;

    public static final int location_condition_negative_enabled_label = 2131821223;

    public static final int location_get_in_the_car = 2131821224;

    public static final int location_get_out_of_the_car = 2131821225;




    /**
     * Values 2131821226 to 2131821228 are the three location_guide_popup_ entries of the trailing
     * run. get < guide < label places them after location_get_out_of_the_car and before
     * location_label_arriving.
     */
    public static final int location_label_arriving = 2131821229;



    /**
     * location_label_arriving_at (2131821230) and location_label_leaving (2131821231) sit in the
     * trailing run, so arriving, arriving_at and leaving are consecutive across the two runs at
     * 2131821229, 2131821230 and 2131821231.
     */
    public static final int location_near_me = 2131821232;





    /**
     * location_off, location_on, location_picker_address_empty and
     * location_picker_cant_detect_current_location hold 2131821233 to 2131821236 in the trailing
     * run, just below this entry. cant < current by 'a' < 'u', so the location_picker_ names
     * alternate between the runs.
     */
    public static final int location_picker_current_location = 2131821237;






    public static final int location_search_keyword = 2131821243;

    public static final int location_search_type_address = 2131821244;

    public static final int location_search_type_keyword = 2131821245;

    /**
     * The four location_settings_warning_ entries take 2131821246 to 2131821249; btn_cancel and
     * btn_settings come first because 'b' sorts before the 'c' of content and the 't' of title.
     */
    public static final int location_settings_warning_btn_cancel = 2131821246;

    public static final int location_settings_warning_btn_settings = 2131821247;

    public static final int location_settings_warning_content = 2131821248;

    public static final int location_settings_warning_title = 2131821249;

    public static final int lockscreen_left_shortcut = 2131821250;

    public static final int lockscreen_right_shortcut = 2131821251;

    public static final int lockscreen_shortcut_action_enabled_label = 2131821252;

    public static final int lockscreen_shortcut_action_label = 2131821253;

    public static final int main_activity_add_to_home_screen_description = 2131821254;

    public static final int main_activity_popup_all = 2131821255;

    public static final int main_activity_popup_select = 2131821256;

    public static final int main_activity_popup_shortcut = 2131821257;

    public static final int main_screen_brightness = 2131821258;

    public static final int make_shortcut = 2131821259;

    public static final int manual_execute_action_enabled_label = 2131821260;

    public static final int manual_execute_action_label = 2131821261;

    public static final int manual_execute_pause_button = 2131821262;

    public static final int manual_execute_play_button = 2131821263;

    public static final int martini_glass_tts = 2131821264;

    /**
     * The material_ names from 2131821265 to 2131821284 have no skipped value. The five
     * material_motion_easing_ names are 2131821271 to 2131821275 in spelling order: accelerated,
     * decelerated, emphasized, linear, standard.
     */
    public static final int material_clock_display_divider = 2131821265;

    public static final int material_clock_toggle_content_description = 2131821266;

    public static final int material_hour_selection = 2131821267;

    public static final int material_hour_suffix = 2131821268;

    public static final int material_minute_selection = 2131821269;

    public static final int material_minute_suffix = 2131821270;

    public static final int material_motion_easing_accelerated = 2131821271;

    public static final int material_motion_easing_decelerated = 2131821272;

    public static final int material_motion_easing_emphasized = 2131821273;

    public static final int material_motion_easing_linear = 2131821274;

    public static final int material_motion_easing_standard = 2131821275;

    public static final int material_slider_range_end = 2131821276;

    public static final int material_slider_range_start = 2131821277;

    /**
     * material_timepicker_am (2131821278) and material_timepicker_pm (2131821282) are not
     * adjacent: clock_mode_description, hour and minute sort between them, so pm is am + 4 here.
     */
    public static final int material_timepicker_am = 2131821278;

    public static final int material_timepicker_clock_mode_description = 2131821279;

    public static final int material_timepicker_hour = 2131821280;

    public static final int material_timepicker_minute = 2131821281;

    public static final int material_timepicker_pm = 2131821282;

    public static final int material_timepicker_select_time = 2131821283;

    public static final int material_timepicker_text_input_mode_description = 2131821284;

    public static final int media_play_action_enabled_label = 2131821285;

    public static final int media_play_action_label = 2131821286;

    public static final int media_volume_action_label = 2131821287;

    public static final int media_volume_symbol_tts = 2131821288;

    public static final int media_volume_tts = 2131821289;

    /**
     * menu_set_facewidget (2131821291) in the trailing run fills the gap after medium; med < men <
     * mes at the third letter.
     */
    public static final int medium = 2131821290;


    public static final int message = 2131821292;

    public static final int message_bubble_tts = 2131821293;

    public static final int message_with_quotation_tts = 2131821294;

    public static final int message_with_specific_keyword = 2131821295;

    public static final int migration_warning_media_volume_message = 2131821296;

    public static final int migration_warning_media_volume_title = 2131821297;

    public static final int migration_warning_sound_mode_message = 2131821298;

    public static final int migration_warning_sound_mode_title = 2131821299;

    /**
     * minute (2131821300) and minutes (2131821301) are adjacent because minute is the prefix of
     * minutes.
     */
    public static final int minute = 2131821300;

    public static final int minutes = 2131821301;

    public static final int missed_call_condition_description = 2131821302;

    public static final int missed_call_condition_enabled_label = 2131821303;

    public static final int missed_call_condition_label = 2131821304;

    public static final int mobile_data_action_description = 2131821305;

    public static final int mobile_data_action_enabled_label = 2131821306;

    public static final int mobile_data_action_label = 2131821307;

    public static final int mobile_data_action_negative_enabled_label = 2131821308;

    public static final int mobile_data_only_action_description = 2131821309;

    public static final int mobile_data_only_action_enabled_label = 2131821310;

    public static final int mobile_data_only_action_guide_link_text = 2131821311;

    public static final int mobile_data_only_action_guide_text = 2131821312;

    public static final int mobile_data_only_action_label = 2131821313;

    public static final int mobile_data_only_app = 2131821314;

    public static final int mobile_network_mode_control_action_description = 2131821315;

    public static final int mobile_network_mode_control_action_enable_label = 2131821316;

    public static final int mobile_network_mode_control_action_label = 2131821317;

    /**
     * The Monday group takes five consecutive values: mon 2131821318, mon1, mon_short, monday,
     * monday_m. monday = mon + 3 here, as in the Friday, Saturday, Tuesday and Wednesday groups;
     * the Sunday and Thursday groups each hold an extra name in the middle, which makes the same
     * step 4 for them.
     */
    public static final int mon = 2131821318;

    public static final int mon1 = 2131821319;

    public static final int mon_short = 2131821320;

    public static final int monday = 2131821321;

    public static final int monday_m = 2131821322;

    /**
     * more (2131821323) and more_settings (2131821324, trailing run) come before the
     * motion_smoothness_ names because 'r' < 't' at the third letter.
     */
    public static final int more = 2131821323;


    public static final int motion_smoothness_action_adaptive_item = 2131821325;

    public static final int motion_smoothness_action_description = 2131821326;

    public static final int motion_smoothness_action_high_refresh_rate_item = 2131821327;

    public static final int motion_smoothness_action_label = 2131821328;

    public static final int motion_smoothness_action_standard_refresh_rate_item = 2131821329;

    public static final int motion_smoothness_action_standard_refresh_rate_item_without_hz = 2131821330;

    /**
     * motion_smoothness_and_screen_resolution_ sorts after every motion_smoothness_action_ name
     * because 'ac' < 'an', so its three entries start at 2131821331.
     */
    public static final int motion_smoothness_and_screen_resolution_action_description = 2131821331;

    public static final int motion_smoothness_and_screen_resolution_action_enabled_label = 2131821332;

    public static final int motion_smoothness_and_screen_resolution_action_label = 2131821333;

    public static final int movie_clapperboard_tts = 2131821334;

    public static final int mtrl_badge_numberless_content_description = 2131821335;

    /**
     * mtrl_chip_close_icon_content_description (2131821336) and
     * mtrl_exceed_max_badge_number_content_description (2131821337) are adjacent values; the blank
     * lines between their declarations hide no skipped value.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131821336;



    public static final int mtrl_exceed_max_badge_number_content_description = 2131821337;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131821338;

    /**
     * The mtrl_picker_ entries fill 2131821339 to 2131821369 without a skipped value, 31 names in
     * all, so mtrl_picker_a11y_next_month + k reaches any of them for k from 0 to 30.
     */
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

    /**
     * Among the range_header_ entries, only_end_selected (2131821354) and only_start_selected
     * (2131821355) precede selected (2131821356) because 'o' < 's', and title and unselected
     * follow at 2131821357 and 2131821358.
     */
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
     * my_routine (2131821374) from the trailing run precedes my_routine_category_all (2131821375)
     * as its prefix; mute_symbol_tts takes 2131821373 because mu < my.
     */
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

    /**
     * The nfc_action_ group puts mode_card and mode_standard between label and
     * negative_enabled_label, because 'm' sorts between 'l' and 'n'. So here
     * negative_enabled_label is description + 5 (2131821388 + 5 = 2131821393), not + 3 as in
     * four-entry groups.
     */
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


    /**
     * no_action (2131821408) from the trailing run takes the value after night_mode_action_label;
     * ni < no, and no_action precedes no_bluetooth_device_detected by 'a' < 'b'.
     */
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



    /**
     * not_now has no initializer here and gets 2131821424 in the static block. no_search_result
     * (2131821421), none_selected (2131821422) and not_assigned (2131821423) lead up to it, since
     * 'no_' < 'non' < 'not'. Because it is not a constant variable, it cannot be a switch case
     * label or an annotation element value, and other classes read it at run time instead of
     * holding a copy of the number.
     */
    public static final int not_now;

    public static final int not_set = 2131821425;

    public static final int notice_message_turn_on_bluetooth = 2131821426;

    public static final int notice_turn_off_wifi = 2131821427;

    public static final int notification = 2131821428;

    /**
     * notification_action_call is assigned 2131821429 in the static block, between notification
     * (2131821428) and notification_action_make (2131821430), so the three are consecutive
     * although only two have their number written here.
     */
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

    /**
     * notification_text < notification_text_fully_charged < notification_title <
     * notification_title_fully_charged, so each _fully_charged variant is its base + 1, for
     * example 2131821440 and 2131821441.
     */
    public static final int notification_text_fully_charged = 2131821439;

    public static final int notification_title = 2131821440;

    public static final int notification_title_fully_charged = 2131821441;

    public static final int notification_tts_action_config_title = 2131821442;

    public static final int notification_tts_action_description = 2131821443;

    public static final int notification_tts_action_enabled_label = 2131821444;

    public static final int notification_tts_action_label = 2131821445;

    public static final int notification_with_specific_keyword = 2131821446;

    /**
     * number_number gets 2131821447 in the static block, one above
     * notification_with_specific_keyword and one below off. The block must keep exactly one
     * assignment to it; Java rejects a blank final static field that static initialization leaves
     * unassigned or assigns twice.
     */
    public static final int number_number;

    public static final int off = 2131821448;

    public static final int office_building_tts = 2131821449;

    /**
     * ok is blank and receives 2131821450 in the static block; off (2131821448),
     * office_building_tts (2131821449), ok and on (2131821451) are consecutive. Changing a literal
     * such as off needs every class that uses it recompiled, since they hold the old number, while
     * a new value for ok reaches its readers once this class alone is recompiled.
     */
    public static final int ok;

    public static final int on = 2131821451;

    public static final int one_reminder_pinned_to_widget = 2131821452;

    public static final int ongoing_guide_text = 2131821453;

    public static final int ongoing_notification = 2131821454;

    public static final int open = 2131821455;

    public static final int open_appname = 2131821456;

    /**
     * open_welnetix at 2131821457 sits before open_book_tts at 2131821458 by value, though 'b'
     * sorts before 'w'; in this stretch value order holds and spelling order does not.
     */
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

    /**
     * The permissions_ names pair each feature with its _description at the next value,
     * appear_on_top at 2131821483 and 2131821484, then appusage, call, camera, contacts and
     * location up to 2131821494, all set in the static block. The literals optional_description
     * (2131821495), required_description (2131821498) and special (2131821501) fall between later
     * pairs, so description = feature + 1 holds inside each pair while feature-to-feature steps
     * vary.
     */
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

    /**
     * permissions_optional_description is a literal at 2131821495 between the location and
     * readnotification pairs, because 'o' sorts between 'l' and 'r'.
     */
    public static final int permissions_optional_description = 2131821495;

    public static final int permissions_readnotification;

    public static final int permissions_readnotification_description;

    public static final int permissions_required_description = 2131821498;

    public static final int permissions_sms;

    public static final int permissions_sms_description;

    /**
     * permissions_special (2131821501) falls between the sms pair and the storage pair by 'sm' <
     * 'sp' < 'st'.
     */
    public static final int permissions_special = 2131821501;

    public static final int permissions_storage;

    public static final int permissions_storage_description;

    public static final int person_holding_subway_strap_tts = 2131821504;

    public static final int person_working_out_tts = 2131821505;

    public static final int phone_symbol_tts = 2131821506;

    public static final int place = 2131821507;

    public static final int place_autocomplete_clear_button = 2131821508;

    public static final int place_autocomplete_search_hint = 2131821509;

    /**
     * place_condition_default_list_item_1 and place_condition_default_list_item_here take
     * 2131821510 and 2131821511 in the static block, because the digit '1' (49) sorts before 'h'
     * (104).
     */
    public static final int place_condition_default_list_item_1;

    public static final int place_condition_default_list_item_here;

    public static final int place_condition_wifi_improve_accuracy = 2131821512;

    /**
     * place_condition_wifi_network (static block, 2131821513), its description (literal,
     * 2131821514) and description_tablet (static block, 2131821515) are consecutive yet alternate
     * between literal and static-block initialization, so each has to be looked up in its own
     * place to see its number.
     */
    public static final int place_condition_wifi_network;

    public static final int place_condition_wifi_network_description = 2131821514;

    public static final int place_condition_wifi_network_description_tablet;

    public static final int place_home_condition_description = 2131821516;

    public static final int place_home_condition_enabled_label = 2131821517;

    public static final int place_home_condition_label = 2131821518;

    public static final int place_when_i_arrive = 2131821519;

    public static final int play_button_in_box_tts = 2131821520;

    public static final int pm = 2131821521;

    /**
     * power_saving_mode is the prefix of the three power_saving_mode_action_ names, so it takes
     * 2131821522 and they follow at 2131821523 to 2131821525.
     */
    public static final int power_saving_mode = 2131821522;

    public static final int power_saving_mode_action_description = 2131821523;

    public static final int power_saving_mode_action_enabled_label = 2131821524;

    public static final int power_saving_mode_action_label = 2131821525;

    public static final int preference_copied = 2131821526;

    /**
     * The preset_accessibliity_ entries pair each name with a _hint at the next value, for example
     * adjust_display at 2131821527 and adjust_display_hint at 2131821528. adjust_sound has a third
     * entry, hint_tablet at 2131821531, so after it the pairs start one value later than a simple
     * name-and-hint count predicts.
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

    /**
     * The phone hint at 2131821555 sorts before the name it goes with at 2131821556, and the
     * tablet hint follows at 2131821557, because 'ph' < 'ps' < 't'. A hint is therefore not always
     * its name + 1.
     */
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

    /**
     * preset_meeting_at_work has a default_message between the name and its hint, since 'd' < 'h',
     * so here the hint is name + 2 (2131821578 + 2 = 2131821580).
     */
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

    /**
     * profile_icon_selected gets 2131821595 in the static block, between privacy_policy
     * (2131821594) and provide_location_dialog_button_always_agree (2131821596); pro sorts after
     * pri, and profile before provide by 'f' < 'v'.
     */
    public static final int profile_icon_selected;

    public static final int provide_location_dialog_button_always_agree = 2131821596;

    public static final int provide_location_dialog_button_dont_agree = 2131821597;

    /**
     * The five provide_location_information_popup_ fields are all blank finals, set in the static
     * block to the consecutive values 2131821598 to 2131821602 in spelling order, with
     * terms_and_conditions last.
     */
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

    /**
     * The three fixed quick_decline_message_ replies, can_you_call_back, i_will_call_you and
     * please_text_me, take 2131821611 to 2131821613; their value order is only their spelling
     * order.
     */
    public static final int quick_decline_message_can_you_call_back = 2131821611;

    public static final int quick_decline_message_i_will_call_you = 2131821612;

    public static final int quick_decline_message_please_text_me = 2131821613;

    public static final int quick_decline_message_routine_name_hint = 2131821614;

    public static final int quick_decline_message_tab_here_to_view_detail = 2131821615;

    /**
     * The quick_tutorial_actions_hint_ variants skip some numbers in their names, yet no value is
     * skipped from 2131821616 to 2131821626. The bare _tablet variant sorts last because 't'
     * follows the 'b', 'd' and 'm' that begin the other suffixes.
     */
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

    /**
     * Twelve quick_tutorial_hint_ fields are blank finals whose values, 2131821633 to 2131821644,
     * are set in the static block. quick_tutorial_hint itself is a literal at 2131821632 just
     * before them and quick_tutorial_home follows at 2131821645, so the stretch from 2131821632 to
     * 2131821645 has no skipped value.
     */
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

    /**
     * radius is blank and gets 2131821651 in the static block, with the literal radius_dialog_desc
     * directly after it at 2131821652 because radius is its prefix.
     */
    public static final int radius;

    public static final int radius_dialog_desc = 2131821652;

    public static final int receive_message = 2131821653;

    public static final int receive_message_from_someone = 2131821654;

    public static final int receive_message_include_keyword = 2131821655;

    public static final int receive_notification = 2131821656;

    public static final int recent_key = 2131821657;

    public static final int recommend = 2131821658;

    public static final int recommend_before_bed_hint_1 = 2131821659;

    /**
     * hint_10 (2131821660) lands between hint_1 (2131821659) and hint_1_tablet (2131821661),
     * because after hint_1 the digit '0' (48) sorts before '_' (95). As a result, for n from 2 to
     * 9 the value is 2131821660 + n: hint_2 is 2131821662 and hint_9 is 2131821669.
     */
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

    /**
     * recommend_before_bed_name_ has no tablet variant, so name_1 is 2131821670, name_10 is
     * 2131821671, and name_n for n from 2 to 9 is 2131821670 + n, ending with name_9 at
     * 2131821679.
     */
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

    /**
     * recommend_exercise_name_2_jpn (2131821688) sits between name_2 and name_3, so name_3 is
     * name_1 + 3, not + 2; the exercise hints show the same step through hint_2_jpn at 2131821683.
     */
    public static final int recommend_exercise_name_2_jpn = 2131821688;

    public static final int recommend_exercise_name_3 = 2131821689;

    public static final int recommend_group_title_before_bed = 2131821690;

    public static final int recommend_group_title_exercise = 2131821691;

    public static final int recommend_group_title_home = 2131821692;

    /**
     * The recommend_group_title_ entries put more_accesible (2131821693) before morning
     * (2131821694) and morning before move (2131821695): 'mor' < 'mov' at the third letter, then
     * 'e' < 'n' at the fourth.
     */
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
    /**
     * Three recommend_move_hint_ numbers have a _tablet form right after them, hint_3, hint_4 and
     * hint_6, so hint_n is not a fixed offset from hint_1: hint_5 is 2131821725 while hint_6 is
     * 2131821726.
     */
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
     * Each recommend_name_ topic with a tablet hint takes three values in name, name_hint,
     * name_hint_tablet order, as battery_saving_at_sleeping does at 2131821734 to 2131821736.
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
     * recommend_noti_contents_text (2131821761) precedes every recommend_noti_contexts_ name
     * because 'n' < 'x' at the sixth letter of that word.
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
    public static final int recommended_apps = 2131821793;
    /**
     * reminder_icon_added_button_ok is set to 2131821794 in the static block. It and ok
     * (2131821450) are two distinct identifiers with unrelated values.
     */
    public static final int reminder_icon_added_button_ok;
    public static final int reminder_icon_added_title_vzw_odr = 2131821795;
    public static final int reminder_icon_added_to_apps_screen_vzw = 2131821796;
    public static final int reminder_icon_added_to_home_vzw = 2131821797;
    public static final int reminder_pinned_to_widget = 2131821798;
    /**
     * remove and remove_current_network are blank finals at 2131821799 and 2131821800;
     * routine_add_action_item_remove (2131821817) is a separate literal constant.
     */
    public static final int remove;
    public static final int remove_current_network;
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
    public static final int round_square_with_horizontal_line_tts = 2131821815;
    /**
     * From 2131821816 to 2131821839 the routine_add_ names alternate between literal constants and
     * static-block assignments with no value skipped. Whether a field is a constant follows no
     * pattern in its name: routine_add_action_item_remove (2131821817) is a literal while its
     * neighbours button_text (2131821816) and subtitle_text (2131821818) are blank finals.
     */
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
    /**
     * routine_add_restore_item_ names precede routine_add_restore_title_text (2131821836) because
     * 'i' < 't', so the item title at 2131821835 sits directly below it.
     */
    public static final int routine_add_restore_item_always_reverse_title = 2131821833;
    public static final int routine_add_restore_item_subtitle_text = 2131821834;
    public static final int routine_add_restore_item_title_text;
    public static final int routine_add_restore_title_text;
    public static final int routine_add_widget_item_button_text = 2131821837;
    public static final int routine_add_widget_item_subtitle_text = 2131821838;
    public static final int routine_add_widget_item_title_text = 2131821839;
    public static final int routine_dashboard_detail = 2131821840;
    public static final int routine_dashboard_see_all_routines = 2131821841;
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
    /**
     * routine_detail_activity_name_already_in_use (static block, 2131821856) and
     * routine_detail_activity_name_already_in_used (literal, 2131821857) are two separate
     * identifiers one apart; the shorter name is the prefix of the longer and so takes the lower
     * value.
     */
    public static final int routine_detail_activity_name_already_in_use;
    public static final int routine_detail_activity_name_already_in_used = 2131821857;
    public static final int routine_detail_activity_name_only_space = 2131821858;
    public static final int routine_detail_activity_need_detail_info_toast = 2131821859;
    public static final int routine_detail_activity_need_one_more_action_toast = 2131821860;
    public static final int routine_detail_activity_need_one_more_condition_toast = 2131821861;
    public static final int routine_detail_activity_no_action_to_add_toast = 2131821862;
    public static final int routine_detail_activity_no_condition_to_add_toast = 2131821863;
    public static final int routine_detail_activity_restore_item_title_text = 2131821864;
    /**
     * The name with two underscores before many takes 2131821865, ahead of dialog_one at
     * 2131821866, because at the character after dialog_ the underscore (95) is lower than 'o'
     * (111). The conditionset_ pair follows at 2131821867 and 2131821868, since after condition
     * '_' sorts below 's'.
     */
    public static final int routine_detail_activity_same_condition_in_use_dialog__many;
    public static final int routine_detail_activity_same_condition_in_use_dialog_one;
    public static final int routine_detail_activity_same_conditionset_in_use_many;
    public static final int routine_detail_activity_same_conditionset_in_use_one;
    public static final int routine_detail_delete_routine_dialog_message;
    public static final int routine_detail_notification_desc_text = 2131821870;
    /**
     * routine_detail_replace_condition_dialog_content is the prefix of its three variants, so it
     * takes 2131821872 and they follow at 2131821873 to 2131821875.
     */
    public static final int routine_detail_replace_condition_dialog_add_button = 2131821871;
    public static final int routine_detail_replace_condition_dialog_content = 2131821872;
    public static final int routine_detail_replace_condition_dialog_content_bluetooth = 2131821873;
    public static final int routine_detail_replace_condition_dialog_content_place = 2131821874;
    public static final int routine_detail_replace_condition_dialog_content_time = 2131821875;
    public static final int routine_detail_running_notification = 2131821876;
    public static final int routine_detail_widget_item_subtitle_text = 2131821877;
    public static final int routine_detailview_more_enable_this_routine = 2131821878;
    public static final int routine_detailview_more_stop_using_this_routine = 2131821879;
    /**
     * All eleven routine_dialog_ fields are blank finals with consecutive values 2131821880 to
     * 2131821890 set in the static block.
     */
    public static final int routine_dialog_condition_change_message_runstone_false_description;
    public static final int routine_dialog_condition_change_message_runstone_false_negative_button;
    public static final int routine_dialog_condition_change_message_runstone_false_title;
    public static final int routine_dialog_customization_service_location_message;
    public static final int routine_dialog_galaxy_account_message;
    public static final int routine_dialog_samsung_account_message;
    public static final int routine_dialog_stop_using_routine_discription;
    public static final int routine_dialog_stop_using_routine_title;
    public static final int routine_dialog_to_use_conditions_based_on_your_normal_activities_message;
    public static final int routine_dialog_turn_off_message;
    public static final int routine_dialog_turn_on_customization_service_message;
    public static final int routine_dimmed_exclusive_action_information_message = 2131821891;
    public static final int routine_dimmed_exclusive_action_information_toast = 2131821892;
    public static final int routine_dimmed_exclusive_condition_information_toast = 2131821893;
    public static final int routine_dimmed_unlock_action_information_toast = 2131821894;
    /**
     * The entry at 2131821895 is a literal, while its two longer variants ending in _phone and
     * _tablet, at 2131821896 and 2131821897, are blank finals; phone < tablet by 'p' < 't'.
     */
    public static final int routine_disable_samsung_dex = 2131821895;
    public static final int routine_disable_samsung_dex_phone;
    public static final int routine_disable_samsung_dex_tablet;
    public static final int routine_discover_cold_start_expand_app_bar_title;
    public static final int routine_discover_now;
    public static final int routine_divider_group_currently_running = 2131821900;
    public static final int routine_divider_group_discover_more_routines = 2131821901;
    public static final int routine_divider_group_not_running = 2131821902;
    public static final int routine_divider_group_suggestion_for = 2131821903;
    /**
     * The routine_history_ names mix literals, couldnt_run at 2131821906 and empty at 2131821908,
     * with blank finals for the rest up to yesterday at 2131821916. couldnt_perform (2131821904) <
     * couldnt_reverse (2131821905) < couldnt_run by 'p' < 'r' and then 'e' < 'u'.
     */
    public static final int routine_history_couldnt_perform_some_actions;
    public static final int routine_history_couldnt_reverse_some_actions;
    public static final int routine_history_couldnt_run = 2131821906;
    public static final int routine_history_day_postfix;
    public static final int routine_history_empty = 2131821908;
    public static final int routine_history_ended_at_;
    public static final int routine_history_is_already_deleted;
    public static final int routine_history_only_show_last_7days;
    public static final int routine_history_started_at_;
    public static final int routine_history_status_ran_at_;
    public static final int routine_history_title;
    /**
     * routine_history_today (2131821915), string_today (2131822636) and today (2131822727) are
     * three distinct identifiers whose values cannot be derived from one another.
     */
    public static final int routine_history_today;
    public static final int routine_history_yesterday;
    /**
     * The routine_icon_ entries run without a skipped value from anniversary (2131821917) to work
     * (2131821940). The six color names take 2131821921 to 2131821926 in spelling order, so
     * routine_icon_color_blue + k walks blue, green, light_green, orange, purple, red for k from 0
     * to 5.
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
    /**
     * routine_item_content_turn_off (2131821943) precedes turn_on (2131821944) because 'f' < 'n';
     * hide and lock come first at 2131821941 and 2131821942.
     */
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
    /**
     * routine_menu_setting_customization_service_item_ has six names split across both kinds:
     * paused (2131821959), subtitle (2131821960), subtitle_tablet (2131821961) and using_as
     * (2131821964) are literals, while title (2131821962) and unused (2131821963) are blank finals
     * set in the static block.
     */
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
    /**
     * routine_more_delete_all_menu (2131821976) precedes routine_more_delete_menu (2131821977),
     * since after delete_ the letter 'a' comes before 'm'; both are blank finals.
     */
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
    public static final int routine_notification_channel_category_action_related = 2131821989;
    public static final int routine_notification_channel_custom_notifications = 2131821990;
    public static final int routine_notification_channel_declined_calls = 2131821991;
    public static final int routine_notification_channel_general_noti = 2131821992;
    public static final int routine_notification_channel_group_title = 2131821993;
    public static final int routine_notification_channel_routines_stopped = 2131821994;
    public static final int routine_notification_channel_running = 2131821995;
    public static final int routine_on_running = 2131821996;
    /**
     * The routine_plugin_install_ entries take 2131821997 to 2131822001, and the two location_
     * toasts follow before place_condition_label and the update_ pair, by 'i' < 'l' < 'p' < 'u'.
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
    public static final int routine_setting_current_location_detect_error = 2131822017;
    public static final int routine_setting_location_low_accuracy_warning_content = 2131822018;
    public static final int routine_setting_location_low_accuracy_warning_title = 2131822019;
    public static final int routine_setting_location_name = 2131822020;
    public static final int routine_setting_location_radius = 2131822021;
    public static final int routine_setting_location_search = 2131822022;
    public static final int routine_setting_location_small_radius_warning_content = 2131822023;
    public static final int routine_setting_location_small_radius_warning_title = 2131822024;
    /**
     * The 17 routine_settings_tips_ fields take 2131822025 to 2131822041, all blank finals set in
     * the static block. Within each topic the context_ entries precede the title because 'c' <
     * 't', so for find_and_stop_routine context_1 (2131822031) and context_2 (2131822032) come
     * before title (2131822033).
     */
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
    public static final int routine_silent_notification_switch_text = 2131822042;
    public static final int routine_tile_no_routine = 2131822043;
    public static final int routine_tile_no_routine_extra = 2131822044;
    /**
     * The routine_tip_ names from 2131822045 to 2131822071 are blank finals except
     * location_permission_description_tablet, a literal at 2131822063. Within a topic button_text
     * sorts first, then description, then title, by 'b' < 'd' < 't'; add_place's three take
     * 2131822045 to 2131822047.
     */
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
     * The _tablet variant at 2131822063 is a literal while location_permission_description at
     * 2131822062 is a blank final. This topic has no title entry, so the next topic begins at
     * 2131822064.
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


    /**
     * routine_try_building_a_routine (2131822072) and routine_try_it_out (2131822073) follow
     * routine_tip_turn_on_wifi_scanning_title (2131822071) without a skipped value; tip < try by
     * 'i' < 'r', and building < it by 'b' < 'i'.
     */
    public static final int routine_try_building_a_routine;
    public static final int routine_try_it_out;
    /**
     * The routine_user_manual_details_ names take 2131822074 to 2131822091: info_1 to info_3
     * first, then tutorial_2 (six), tutorial_3 (seven) and tutorial_4 (two), since 'i' < 't'.
     * Within tutorial_3, info_n = 2131822082 + n, so tutorial_3_info_7 is 2131822089.
     */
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
    /**
     * number_imput_1 to number_imput_5 are consecutive at 2131822096 to 2131822100, so
     * number_imput_n = 2131822095 + n for n from 1 to 5.
     */
    public static final int routine_user_manual_number_imput_1 = 2131822096;
    public static final int routine_user_manual_number_imput_2 = 2131822097;
    public static final int routine_user_manual_number_imput_3 = 2131822098;
    public static final int routine_user_manual_number_imput_4 = 2131822099;
    public static final int routine_user_manual_number_imput_5 = 2131822100;
    /**
     * sub_info_2 exists only as _phone and _tablet variants, so sub_info_3 (2131822104) is
     * sub_info_1 + 3, not + 2.
     */
    public static final int routine_user_manual_sub_info_1 = 2131822101;
    public static final int routine_user_manual_sub_info_2_phone = 2131822102;
    public static final int routine_user_manual_sub_info_2_tablet = 2131822103;
    public static final int routine_user_manual_sub_info_3 = 2131822104;
    public static final int routine_user_manual_sub_info_4 = 2131822105;
    public static final int routine_voice_assistant_detail_view = 2131822106;
    public static final int routine_voice_command_close_tip_card = 2131822107;
    /**
     * routines_restored_dialog_text and its _tablet form are blank finals at 2131822108 and
     * 2131822109, after every routine_ name because '_' (95) sorts below 's' (115).
     */
    public static final int routines_restored_dialog_text;
    public static final int routines_restored_dialog_text_tablet;
    public static final int routines_running = 2131822110;
    public static final int run_a_scene_action_description = 2131822111;
    public static final int run_a_scene_action_label = 2131822112;
    public static final int run_a_scene_dialog_message_add_a_scene = 2131822113;
    public static final int run_a_scene_dialog_message_setup_and_add_a_scene = 2131822114;
    public static final int run_routine = 2131822115;
    /**
     * The runestone_occasion_ names mix occasion values with the condition's own strings:
     * condition_description, condition_enabled_label and condition_label take 2131822119 to
     * 2131822121 between commute_to_work and driving, because 'com' sorts before 'con'.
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
    /**
     * runestone_place_car (2131822129) precedes the place condition strings by 'a' < 'o', and home
     * is followed by home_country at 2131822137 because home is its prefix.
     */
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
    /**
     * The six runestone_time_ values run from asleep at 2131822146 to before_wake_up at
     * 2131822151; this group has no condition_ strings among its names.
     */
    public static final int runestone_time_asleep = 2131822146;
    public static final int runestone_time_before_bed = 2131822147;
    public static final int runestone_time_before_commute_to_home = 2131822148;
    public static final int runestone_time_before_commute_to_work = 2131822149;
    public static final int runestone_time_before_exercise = 2131822150;
    public static final int runestone_time_before_wake_up = 2131822151;
    public static final int running = 2131822152;
    public static final int s_pen_symbol = 2131822153;
    /**
     * The sample_ entries order action before condition before enabled_label, 'a' < 'c' < 'e',
     * from 2131822154 to 2131822158.
     */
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
    public static final int sat = 2131822164;
    public static final int sat1 = 2131822165;
    public static final int sat_short = 2131822166;
    public static final int saturday = 2131822167;
    public static final int saturday_sa = 2131822168;
    /**
     * save is a blank final set to 2131822169 in the static block, with save_routine one above it
     * at 2131822170. string_save (2131822564) is a separate identifier, so choosing between them
     * changes the number passed, not only the name.
     */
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
    /**
     * Each screen_resolution_ level is directly followed by its _size entry: fhd 2131822193 and
     * fhd_size 2131822194, hd 2131822195 and hd_size 2131822196, wqhd 2131822197 and wqhd_size
     * 2131822198. So size = level + 1 for all three.
     */
    public static final int screen_resolution_fhd = 2131822193;
    public static final int screen_resolution_fhd_size = 2131822194;
    public static final int screen_resolution_hd = 2131822195;
    public static final int screen_resolution_hd_size = 2131822196;
    public static final int screen_resolution_wqhd = 2131822197;
    public static final int screen_resolution_wqhd_size = 2131822198;
    /**
     * The screen_timeout_ durations sort as text, not as time: 10_min (2131822199), 15_sec, 1_min,
     * 2_min, 30_min, 30_sec, 5_min (2131822205). After the leading '1', both '0' and '5' sort
     * before '_', so 10_min and 15_sec come before 1_min, and a higher value says nothing about a
     * longer timeout.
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
    /**
     * screen_zoom_large, screen_zoom_medium and screen_zoom_small are 2131822212 to 2131822214 in
     * spelling order, so each setting maps to its own field and no offset from one size reaches
     * another by size.
     */
    public static final int screen_zoom_large = 2131822212;
    public static final int screen_zoom_medium = 2131822213;
    public static final int screen_zoom_small = 2131822214;
    public static final int sdk3_connect_url = 2131822215;
    public static final int sdk3_sound_action_label = 2131822216;
    public static final int sdk3_turn_on_flash_action_label = 2131822217;
    public static final int sdk3_wifi_action_label = 2131822218;
    public static final int sdk3_wifi_on_condition_label = 2131822219;
    /**
     * sdk_version (2131822220) comes after the five sdk3_ names because the digit '3' (51) sorts
     * below '_' (95).
     */
    public static final int sdk_version = 2131822220;
    /**
     * search is set to 2131822221 in the static block and sorts before the search_ names after it.
     * It differs from string_search (2131822567) and string_menu_search (2131822520).
     */
    public static final int search;
    public static final int search_checklist_off = 2131822222;
    public static final int search_clear_history = 2131822223;
    public static final int search_image_off = 2131822224;
    public static final int search_links_off = 2131822225;
    public static final int search_menu_title = 2131822226;
    public static final int seconds = 2131822227;
    public static final int select_all = 2131822228;
    public static final int select_time_in_future = 2131822229;
    public static final int selected_one_item_keyword = 2131822230;
    public static final int selected_one_item_noti_keyword = 2131822231;
    /**
     * selected_one_ < selected_or_ < selected_two_, by 'n' < 'r' after 'o' and then 'o' < 't', so
     * selected_or_two_items sits at 2131822232 between the one_ and two_ names.
     */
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
     * The sesl_ entries run without a skipped value from 2131822243 to 2131822299, 57 names.
     * Several repeat an abc_ name with a different prefix, for example sesl_action_mode_done
     * (2131822250) and abc_action_mode_done (2131820547); the two are separate identifiers with
     * unrelated values.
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
    /**
     * The four sesl_font_family_ names take 2131822264 to 2131822267 as bold, light, medium,
     * regular, which is spelling order.
     */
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
    /**
     * Each off and on pair in the sesl_ block puts off directly below on, because 'f' < 'n':
     * sesl_switch_off is 2131822291 and sesl_switch_on 2131822292.
     */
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
    /**
     * set_facewidget_cant_add_more_than_toast (2131822302), set_facewidget_toolbar (2131822304)
     * and its _select_manual_routines form (2131822305) are blank finals, while
     * set_facewidget_no_routine between them is a literal at 2131822303.
     */
    public static final int set_facewidget_cant_add_more_than_toast;
    public static final int set_facewidget_no_routine = 2131822303;
    public static final int set_facewidget_toolbar;
    public static final int set_facewidget_toolbar_select_manual_routines;
    public static final int set_required_detail_to_save_routine;
    public static final int set_running_time = 2131822307;
    /**
     * set_up_welnetix_first_provision_message_body at 2131822308 sits before set_up_first at
     * 2131822309 by value although 'w' sorts after 'f'; here value order and spelling order
     * disagree.
     */
    public static final int set_up_welnetix_first_provision_message_body = 2131822308;
    public static final int set_up_first = 2131822309;
    public static final int setting_guide_text_action_can_on_main_screen = 2131822310;
    public static final int setting_guide_text_action_wifi = 2131822311;
    public static final int setting_guide_text_action_will_wait_screen_off = 2131822312;
    public static final int settings = 2131822313;
    public static final int settings_app_info = 2131822314;
    public static final int settings_apply = 2131822315;
    /**
     * Inside the settings_ names, blank finals and literals alternate in runs: caps through
     * data_trans_dialog_title (2131822316 to 2131822319) are blank, general and
     * launch_app_condition_description (2131822320, 2131822321) are literals, and new_badge
     * through open_source (2131822322 to 2131822328) are blank again.
     */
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
     * The ten settings_recent_search_ literals take 2131822329 to 2131822338 without a skipped
     * value.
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
    /**
     * settings_update (2131822344) < settings_update_later (2131822345) <
     * settings_update_popup_title (2131822346): the prefix first, then 'l' < 'p'. The middle one
     * is blank and the last is a literal.
     */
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
    /**
     * show_action_list_action_already_added (2131822355) and show_action_list_label (2131822359)
     * are blank finals; the description, editor_ and popup_ literals fill 2131822356 to 2131822358
     * and 2131822360.
     */
    public static final int show_action_list_action_already_added;
    public static final int show_action_list_description = 2131822356;
    public static final int show_action_list_editor_description = 2131822357;
    public static final int show_action_list_editor_title = 2131822358;
    public static final int show_action_list_label;
    public static final int show_action_list_popup_description = 2131822360;
    public static final int small = 2131822361;
    public static final int smart_alert_action_description = 2131822362;
    public static final int smart_alert_action_enabled_label = 2131822363;
    public static final int smart_alert_action_label = 2131822364;
    public static final int smart_alert_action_negative_enabled_label = 2131822365;
    public static final int smart_things_logo_tts;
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
    /**
     * specific_time_condition_label (2131822394) precedes the seven
     * specify_bluetooth_connected_condition_ entries because 'c' < 'y' after 'specif'.
     */
    public static final int specific_time_condition_label = 2131822394;
    public static final int specify_bluetooth_connected_condition_config_group_available_title = 2131822395;
    public static final int specify_bluetooth_connected_condition_config_group_paired_title = 2131822396;
    public static final int specify_bluetooth_connected_condition_description = 2131822397;
    public static final int specify_bluetooth_connected_condition_enabled_label = 2131822398;
    public static final int specify_bluetooth_connected_condition_label = 2131822399;
    public static final int specify_bluetooth_connected_condition_label_format = 2131822400;
    public static final int specify_bluetooth_connected_condition_negative_enabled_label = 2131822401;
    public static final int spotify_action_category_suggestion = 2131822402;
    public static final int spotify_action_description = 2131822403;
    public static final int spotify_action_enabled_label = 2131822404;
    public static final int spotify_action_invalid_message;
    public static final int spotify_action_invalid_title;
    public static final int spotify_action_label = 2131822407;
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
    /**
     * star_tts < start by '_' < 't', and stop (blank, 2131822421) < stop_routine (literal,
     * 2131822422) < stop_using (blank, 2131822423), by prefix first and then 'r' < 'u'.
     */
    public static final int stop;
    public static final int stop_routine = 2131822422;
    public static final int stop_using;
    /**
     * string_1_hour_from_now is the lowest string_ value, 2131822424, because the digit '1' (49)
     * sorts before every letter; the string_ names continue from there to
     * string_your_application_is_up_to_date at 2131822654.
     */
    public static final int string_1_hour_from_now = 2131822424;
    public static final int string_a_new_version_is_available = 2131822425;
    public static final int string_about_reminder = 2131822426;
    /**
     * string_add_home and string_add_place are blank finals set to 2131822427 and 2131822428;
     * string_add_ps follows at 2131822429 because 'l' < 's' after add_p.
     */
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
    /**
     * string_cancel is set in the static block to 2131822440 and differs from cancel (2131820806)
     * by 1634; the two cannot stand in for each other.
     */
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



  /**
   * string_color_chooser_dialog_title (2131822451) sits between string_color_blue and
   * string_color_green, since 'c' falls between 'b' and 'g'. So the colour names do not form one
   * unbroken run: black and blue are 2131822449 and 2131822450, and green through yellow_green
   * take 2131822452 to 2131822462.
   */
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
  /**
   * most_recent precedes oldest by 'm' < 'o' for both the created_ pair (2131822470, 2131822471)
   * and the modified_ pair (2131822522, 2131822523), so in each pair oldest = most_recent + 1.
   */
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
   * The string_every_ names take 2131822482 to 2131822493 in spelling order, so weekdays are
   * interleaved with day, month, time, week and year: string_every_friday 2131822483,
   * string_every_monday 2131822484, string_every_month 2131822485. No weekday here is reached from
   * another by a fixed step.
   */
  public static final int string_every_day = 2131822482;
  public static final int string_every_friday = 2131822483;
  public static final int string_every_monday = 2131822484;
  public static final int string_every_month = 2131822485;
  public static final int string_every_saturday = 2131822486;
  public static final int string_every_sunday = 2131822487;
  public static final int string_every_thursday = 2131822488;
  public static final int string_every_time = 2131822489;
  public static final int string_every_tuesday = 2131822490;
  public static final int string_every_wednesday = 2131822491;
  public static final int string_every_week = 2131822492;
  public static final int string_every_year = 2131822493;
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
  public static final int string_no_network_connection = 2131822527;
  public static final int string_no_results_found = 2131822528;
  public static final int string_nothing_selected = 2131822529;
  public static final int string_nothing_to_save = 2131822530;
  public static final int string_notification_sound = 2131822531;
  /**
   * string_notification_sync_err_title (2131822532) < over_1gb_err < storage_ by 'e' < 'o' < 's',
   * and storage_full (2131822534) < storage_not_enough (2131822535) by 'f' < 'n'.
   */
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
  /**
   * The string_server_block_by_gdpr_ entries list each part in base, _jpn, _na order, for example
   * body1 at 2131822574, body1_jpn at 2131822575 and body1_na at 2131822576, because 'j' < 'n'.
   * For body1, body2, dialog_title, notification_body and notification_title the _jpn variant is
   * base + 1 and _na base + 2; help_url at 2131822583 has no variants.
   */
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
  /**
   * The cloud_usage_ variants break the base, _jpn, _na step: cloud_usage is 2131822598 but
   * cloud_usage_jpn is 2131822602, because fail, fail_jpn and fail_na (2131822599 to 2131822601)
   * sort between them by 'f' < 'j'. So cloud_usage_jpn = cloud_usage + 4 here, not + 1.
   */
  public static final int string_setting_sync_cloud_usage = 2131822598;
  public static final int string_setting_sync_cloud_usage_fail = 2131822599;
  public static final int string_setting_sync_cloud_usage_fail_jpn = 2131822600;
  public static final int string_setting_sync_cloud_usage_fail_na = 2131822601;
  public static final int string_setting_sync_cloud_usage_jpn = 2131822602;
  public static final int string_setting_sync_cloud_usage_na = 2131822603;
  public static final int string_setting_sync_cloud_usage_used = 2131822604;
  public static final int string_setting_sync_cloud_usage_used_size = 2131822605;
  public static final int string_setting_sync_gb = 2131822606;
  public static final int string_setting_sync_mb = 2131822607;
  public static final int string_setting_sync_menu_summary = 2131822608;
  public static final int string_setting_sync_menu_summary_jpn = 2131822609;
  public static final int string_setting_sync_menu_summary_na = 2131822610;
  public static final int string_setting_sync_menu_title = 2131822611;
  public static final int string_setting_sync_menu_title_jpn = 2131822612;
  public static final int string_setting_sync_menu_title_na = 2131822613;
  public static final int string_setting_sync_use_mobile_data = 2131822614;
  public static final int string_setting_sync_use_mobile_data_summary = 2131822615;
  public static final int string_share_image_with_video = 2131822616;
  public static final int string_shortcut_action_write_reminder = 2131822617;
  public static final int string_soon = 2131822618;
  public static final int string_specific_location = 2131822619;
  public static final int string_suggested_searches = 2131822620;
  public static final int string_sync_permission_require = 2131822621;
  /**
   * string_sync_setting_sync_now_summary_ takes doing, done, failed at 2131822622 to 2131822624 in
   * spelling order, and the two sync_now_title entries follow because 's' < 't'.
   */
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
  /**
   * icon precedes image in both the thumbnail_description_ pair and the thumbnail_type_ pair, so
   * image = icon + 1 in each: 2131822632 and 2131822633, 2131822634 and 2131822635.
   */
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
  /**
   * arrive_at_s < arrive_here by 'a' < 'h', but leave_here < leave_s by 'h' < 's', so the two
   * forms swap order between the arrive and leave pairs: arrive_at_s is arrive_here - 1 while
   * leave_s is leave_here + 1.
   */
  public static final int string_when_i_arrive_at_s = 2131822647;
  public static final int string_when_i_arrive_here = 2131822648;
  public static final int string_when_i_leave_here = 2131822649;
  public static final int string_when_i_leave_s = 2131822650;
  public static final int string_widget_navigate_up = 2131822651;
  public static final int string_widget_settings = 2131822652;
  public static final int string_work = 2131822653;
  public static final int string_your_application_is_up_to_date = 2131822654;
  public static final int suggested_actions = 2131822655;
  public static final int suggested_actions_added = 2131822656;
  public static final int suggested_actions_title = 2131822657;
  public static final int summary_collapsed_preference_list = 2131822658;
  /**
   * The Sunday group has six consecutive entries because sun_tts (2131822662) sorts between
   * sun_short and sunday, 's' < 't' and then '_' < 'd'. So sunday is sun + 4: 2131822659 + 4 =
   * 2131822663.
   */
  public static final int sun = 2131822659;
  public static final int sun1 = 2131822660;
  public static final int sun_short = 2131822661;
  public static final int sun_tts = 2131822662;
  public static final int sunday = 2131822663;
  public static final int sunday_su = 2131822664;
  public static final int sync_now_no_history = 2131822665;
  public static final int target_deleted = 2131822666;
  public static final int target_saved = 2131822667;
  public static final int three_people_tts = 2131822668;
  /**
   * thumbs_up_tts (2131822672) sorts between thu_short and thursday, since '_' < 'm' < 'r' after
   * 'thu', so thursday is thu + 4 (2131822669 + 4 = 2131822673) and thursday_th follows at
   * 2131822674.
   */
  public static final int thu = 2131822669;
  public static final int thu1 = 2131822670;
  public static final int thu_short = 2131822671;
  public static final int thumbs_up_tts = 2131822672;
  public static final int thursday = 2131822673;
  public static final int thursday_th = 2131822674;
  public static final int time = 2131822675;
  /**
   * time_am (2131822676) and time_pm (2131822691) are 15 apart, because every time_condition_ name
   * sorts between them by 'a' < 'c' < 'p'. A pm value is therefore never the matching am value + 1
   * in this table.
   */
  public static final int time_am = 2131822676;
  public static final int time_condition_after = 2131822677;
  public static final int time_condition_before = 2131822678;
  public static final int time_condition_description = 2131822679;
  public static final int time_condition_enabled_label = 2131822680;
  public static final int time_condition_from_time = 2131822681;
  public static final int time_condition_label = 2131822682;
  public static final int time_condition_next_day_sunrise = 2131822683;
  public static final int time_condition_on_weekday = 2131822684;
  /**
   * sunrise (2131822685) precedes sunrise_until_sunset (2131822686), and sunset (2131822687)
   * precedes sunset_until_next_day_sunrise (2131822688), each shorter name being the prefix;
   * next_day_sunrise at 2131822683 and on_weekday at 2131822684 sort ahead of all four by 'n' <
   * 'o' < 's'.
   */
  public static final int time_condition_sunrise = 2131822685;
  public static final int time_condition_sunrise_until_sunset = 2131822686;
  public static final int time_condition_sunset = 2131822687;
  public static final int time_condition_sunset_until_next_day_sunrise = 2131822688;
  public static final int time_condition_to_time = 2131822689;
  public static final int time_condition_turn_off_during_public_holidays = 2131822690;
  public static final int time_pm = 2131822691;
  public static final int time_string_format_end_earlier_than_start = 2131822692;
  public static final int time_string_format_end_next_day = 2131822693;
  public static final int tiny = 2131822694;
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
  /**
   * tip_request_sync_description_na (2131822709) is followed by the not_enough_storage_ pair
   * before tip_request_sync_title (2131822712), since 'd' < 'n' < 't'. The _jpn and _na variants
   * are still base + 1 and base + 2 for both description and title.
   */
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
  /**
   * tips_viewpager_tts_next_page (2131822718) follows every tip_ name because after 'tip' the
   * underscore (95) sorts below 's' (115).
   */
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
   * today_ and tomorrow_ each order afternoon, evening, morning by spelling, so morning =
   * afternoon + 2 in both groups: 2131822728 + 2 = 2131822730 and 2131822731 + 2 = 2131822733.
   */
  public static final int today = 2131822727;
  public static final int today_afternoon = 2131822728;
  public static final int today_evening = 2131822729;
  public static final int today_morning = 2131822730;
  public static final int tomorrow_afternoon = 2131822731;
  public static final int tomorrow_evening = 2131822732;
  public static final int tomorrow_morning = 2131822733;
  /**
   * In the trust_action_ group each _tablet variant sits right after its base: label 2131822736
   * and label_tablet 2131822737, unlock_error_toast 2131822738 and its _tablet 2131822739,
   * unlock_warning_toast 2131822740 and its _tablet 2131822741.
   */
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
  public static final int tue = 2131822744;
  public static final int tue1 = 2131822745;
  public static final int tue_short = 2131822746;
  public static final int tuesday = 2131822747;
  public static final int tuesday_tu = 2131822748;
  public static final int turn_on = 2131822749;
  public static final int turn_on_bluetooth = 2131822750;
  public static final int turn_on_primary_switch = 2131822751;
  public static final int turn_over_condition_description = 2131822752;
  public static final int turn_over_condition_enabled_label = 2131822753;
  public static final int turn_over_condition_label = 2131822754;
  /**
   * turning_off_bluetooth (2131822755) and turning_off_wifi (2131822756) precede turning_on_wifi
   * (2131822757) because 'f' < 'n'.
   */
  public static final int turning_off_bluetooth = 2131822755;
  public static final int turning_off_wifi = 2131822756;
  public static final int turning_on_wifi = 2131822757;
  public static final int unlock_device_dimmed_guide_message_title = 2131822758;
  public static final int unread_mark = 2131822759;
  /**
   * until_PS (2131822760) precedes until_i_stop_it_manually and until_i_turn_it_off because
   * uppercase 'P' (80) sorts below lowercase 'i' (105) in ASCII; an uppercase letter also sorts
   * below the underscore (95).
   */
  public static final int until_PS = 2131822760;
  public static final int until_i_stop_it_manually = 2131822761;
  public static final int until_i_turn_it_off = 2131822762;
  public static final int upsm_when_low_battery_hint = 2131822763;
  public static final int upsm_when_low_battery_label = 2131822764;
  public static final int user_input_hint = 2131822765;
  public static final int user_input_hint_create = 2131822766;
  /**
   * v7_preference_off and v7_preference_on (2131822767, 2131822768) sort before
   * verify_your_identity because the digit '7' (55) is lower than 'e' (101).
   */
  public static final int v7_preference_off = 2131822767;
  public static final int v7_preference_on = 2131822768;
  public static final int verify_your_identity = 2131822769;
  public static final int vibration_action_description = 2131822770;
  public static final int vibration_action_enabled_label = 2131822771;
  public static final int vibration_action_label = 2131822772;
  public static final int video_brightness_action_description = 2131822773;
  public static final int video_brightness_action_enabled_label = 2131822774;
  public static final int video_brightness_action_label = 2131822775;
  public static final int video_brightness_action_negative_enabled_label = 2131822776;
  public static final int video_brightness_action_setting_guide_text = 2131822777;
  public static final int video_enhancer_action_description = 2131822778;
  public static final int video_enhancer_action_enabled_label = 2131822779;
  public static final int video_enhancer_action_label = 2131822780;
  public static final int video_enhancer_action_negative_enabled_label = 2131822781;
  public static final int video_enhancer_action_setting_guide_text = 2131822782;
  public static final int view = 2131822783;
  public static final int view_all = 2131822784;
  public static final int view_details = 2131822785;
  public static final int volume_control_action_description = 2131822786;
  public static final int volume_control_action_enabled_label = 2131822787;
  public static final int volume_control_action_label = 2131822788;
  public static final int volume_control_button_set = 2131822789;
  public static final int volume_control_check_button_mute = 2131822790;
  public static final int volume_control_check_button_sound = 2131822791;
  public static final int volume_control_check_button_vibrate = 2131822792;
  public static final int volume_control_enable_lable_item_not_set = 2131822793;
  /**
   * The four volume_control_row_item_name_ entries music, notification, ringtone and system take
   * 2131822794 to 2131822797 in spelling order, so ringtone = music + 2.
   */
  public static final int volume_control_row_item_name_music = 2131822794;
  public static final int volume_control_row_item_name_notification = 2131822795;
  public static final int volume_control_row_item_name_ringtone = 2131822796;
  public static final int volume_control_row_item_name_system = 2131822797;
  public static final int volume_control_subtitle_volume = 2131822798;
  public static final int wait_before_next_action_description = 2131822799;
  public static final int wait_before_next_action_label = 2131822800;
  public static final int warning = 2131822801;
  public static final int wed = 2131822802;
  public static final int wed1 = 2131822803;
  public static final int wed_short = 2131822804;
  public static final int wednesday = 2131822805;
  public static final int wednesday_w = 2131822806;
  /**
   * week_days (2131822807) precedes weekends (2131822808) because after 'week' the underscore (95)
   * sorts below 'e' (101).
   */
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
  public static final int wifi_action_label = 2131822819;
  public static final int wifi_disable_toast = 2131822820;
  public static final int wifi_network_connected = 2131822821;
  public static final int wifi_off_action_description = 2131822822;
  public static final int wifi_off_action_enabled_label = 2131822823;
  public static final int wifi_off_action_label = 2131822824;
  public static final int wifi_on_condition_description = 2131822825;
  public static final int wifi_on_condition_enabled_label = 2131822826;
  public static final int wifi_on_condition_label = 2131822827;
  public static final int wifi_on_condition_negative_enabled_label = 2131822828;
  public static final int wifi_rssi_condition_description = 2131822829;
  public static final int wifi_rssi_condition_enabled_label = 2131822830;
  public static final int wifi_rssi_condition_label = 2131822831;
  public static final int wifi_rssi_condition_sub_description = 2131822832;
  /**
   * config_sub_title (2131822833) is followed by its two longer forms, _scanning and _turn_on, and
   * config_title takes 2131822836 after them because sub_title sorts before title by 's' < 't'.
   */
  public static final int wifi_select_condition_config_sub_title = 2131822833;
  public static final int wifi_select_condition_config_sub_title_scanning = 2131822834;
  public static final int wifi_select_condition_config_sub_title_turn_on = 2131822835;
  public static final int wifi_select_condition_config_title = 2131822836;
  public static final int wifi_select_condition_description = 2131822837;
  public static final int wifi_select_condition_enabled_label = 2131822838;
  public static final int wifi_select_condition_label = 2131822839;
  public static final int wifi_select_condition_list_title = 2131822840;
  public static final int wifi_select_condition_negative_enabled_label = 2131822841;
  public static final int wifi_settings = 2131822842;
  public static final int wifi_symbol_tts = 2131822843;
  public static final int wrapped_present_tts = 2131822844;
  public static final int zen_mode_action_description = 2131822845;
  public static final int zen_mode_action_enabled_label = 2131822846;
  public static final int zen_mode_action_label = 2131822847;
  /**
   * This field holds 2131822848, the highest value in the class, 2304 above the first entry
   * (2131822848 - 2131820544 = 2304). Every declaration after it, in the trailing run and the
   * static block, uses a lower value, so the last declared field is not the largest one.
   */
  public static final int zen_mode_action_negative_enabled_label = 2131822848;


    /**
     * From here the values drop back to 2131820571 and rise again to 2131821423 at not_assigned,
     * filling values skipped by the run above. To find which name owns a value, both runs and the
     * static block must be searched: 2131820571 is here, 2131820572 is accessibility_button_off
     * above, and 2131821424 is assigned to not_now in the static block.
     */
    public static final int about_permissions = 2131820571;
    public static final int action = 2131820575;
    public static final int action_category_label_apps = 2131820576;
    public static final int action_group_title_accessibility = 2131820577;
    public static final int action_group_title_account_backup = 2131820578;
    public static final int action_group_title_battery = 2131820579;
    public static final int action_group_title_welnetix_setting = 2131820580;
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
    public static final int action_group_title_smart_things = 2131820604;
    public static final int action_group_title_sound = 2131820605;
    public static final int action_group_title_sound_vibration = 2131820606;
    public static final int action_group_title_wallpaper = 2131820607;
    /**
     * action_invalid_message_by_airplane_mode and by_low_power (2131820608, 2131820609) sort ahead
     * of every other action_invalid_message_ name because 'b' is the lowest first letter among
     * their suffixes.
     */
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
    public static final int app_name = 2131820692;
    public static final int banned_action_by_action_description = 2131820723;
    public static final int banned_action_by_condition_description = 2131820724;
    public static final int banned_action_description = 2131820725;
    public static final int banned_condition_by_action_description = 2131820726;
    public static final int banned_condition_by_condition_description = 2131820727;
    public static final int banned_condition_description = 2131820728;
    /**
     * welnetix_quick_command_invalid_popup_body keeps the rising value order of this run,
     * 2131820751 between banned_condition_description (2131820728) and button (2131820799),
     * although by spelling it would come after them all.
     */
    public static final int welnetix_quick_command_invalid_popup_body = 2131820751;
    public static final int button = 2131820799;
    public static final int cancel = 2131820806;
    public static final int clock_category_name = 2131820821;
    /**
     * condition is the prefix of the seven condition_group_title_ names and the four
     * condition_invalid_message_ names, so it takes 2131820852, the lowest of the twelve. Group
     * titles (2131820853 to 2131820859) precede invalid messages (2131820860 to 2131820863) by 'g'
     * < 'i'.
     */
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
    public static final int done = 2131821003;
    public static final int edit_routine = 2131821052;
    public static final int enable = 2131821054;
    public static final int foursquare = 2131821101;
    public static final int group_widget_config_activity_title = 2131821123;
    /**
     * hours_minutse (2131821151) and hours_one_minute (2131821152) order by 'm' < 'o' after
     * hours_, and the plain how_long_does_routine_run follows at 2131821156 after three house_
     * entries declared in the run above.
     */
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
    /**
     * location_picker_enable_location_description (2131821238) follows
     * location_picker_current_location (2131821237) from the run above, placed by 'c' < 'e'. The
     * picker's when_i_arrive and when_i_leave at 2131821240 and 2131821241 are distinct from
     * place_when_i_arrive (2131821519) and string_when_i_arrive_here (2131822648).
     */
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
    /**
     * not_assigned at 2131821423 is the highest literal in this run; the very next value,
     * 2131821424, belongs to not_now and is only set in the static block below.
     */
    public static final int not_assigned = 2131821423;

    // Fields assigned here are declared together with the rest of this class.
    static {
        // Each line of this block assigns one of the 200 blank finals declared above, in ascending
        // value order from 2131821424 to 2131822441. Java requires every blank final static field
        // to be assigned exactly once here: leaving one out, or assigning one twice, stops the
        // class from compiling, so adding a blank declaration needs a matching line here and
        // removing one needs its line removed.
        not_now = 2131821424;
        // The JVM runs this block once, while initializing the class, which happens the first time
        // code reads one of these blank finals; reading a literal constant such as
        // notification_action_make does not cause it, since its number is already compiled into
        // the reader. If two threads trigger initialization together, the JVM makes one wait until
        // the block has finished.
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
        // permissions_readnotification and its description take 2131821496 and 2131821497, between
        // the literal optional_description (2131821495) and the literal required_description
        // (2131821498).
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
        profile_icon_selected = 2131821595;
        provide_location_information_popup_amap = 2131821598;
        provide_location_information_popup_detail = 2131821599;
        provide_location_information_popup_message = 2131821600;
        provide_location_information_popup_privacy_policy = 2131821601;
        provide_location_information_popup_terms_and_conditions = 2131821602;
        // The twelve quick_tutorial_hint_ assignments take consecutive values 2131821633 to
        // 2131821644. Within a topic the base comes first and _subtext before _tablet by 's' <
        // 't', so quick_tutorial_hint_home (2131821638) is followed by home_subtext,
        // home_subtext_tablet and home_tablet.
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
        // radius sits alone between quick_tutorial_skip_setting (2131821649) and
        // reminder_icon_added_button_ok (2131821794) in this block; the values between belong to
        // literal declarations above.
        radius = 2131821651;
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
        // routine_history_ended_at_, started_at_ and status_ran_at_ end in an underscore that is
        // part of the identifier. started_at_ (2131821912) precedes status_ran_at_ (2131821913)
        // because 'r' < 't' after 'sta'.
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
        // routine_tip_location_permission_description is set to 2131822062 here, and the next
        // assignment jumps to 2131822064 because 2131822063 is the literal _tablet variant
        // declared above.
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
        // save and search are the only two assignments between 2131822110 and 2131822301: save
        // gets 2131822169 and search 2131822221, and the next one,
        // set_facewidget_cant_add_more_than_toast, gets 2131822302.
        save = 2131822169;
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
        // stop and stop_using differ by 2 because the literal stop_routine (2131822422) sorts
        // between them.
        stop = 2131822421;
        stop_using = 2131822423;
        string_add_home = 2131822427;
        string_add_place = 2131822428;
        // string_add_workplace gets 2131822433, five above string_add_place, because the four
        // literals string_add_ps, string_add_reminder and the two
        // string_add_reminder_to_calendar_tip_card entries sort between them ('pl' < 'ps' < 'r' <
        // 'w').
        string_add_workplace = 2131822433;
        // string_cancel and string_car are adjacent at 2131822440 and 2131822441 because 'n' < 'r'
        // at their third letter.
        string_cancel = 2131822440;
        // string_car is the last assignment and the highest value set in this block, 2131822441;
        // the literal string_change_search_area follows it at 2131822442.
        string_car = 2131822441;
    }
}
