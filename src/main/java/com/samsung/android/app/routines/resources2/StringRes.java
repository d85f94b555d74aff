/*
 * Holds 2,291 named int constants and nothing else: no methods, no instance state and no order of
 * calls to respect. Each field is public static final with a literal initializer, so it is a
 * compile-time constant that javac copies into every class that reads it. A changed number
 * therefore reaches those readers only after they are recompiled too. Values climb in declaration
 * order from 2131820544 (hex 0x7F110000) to 2131822848 (hex 0x7F110900). All of them share the
 * upper 16 bits 0x7F11, and a few numbers are passed over where the step between neighbours is
 * larger than one.
 */
package com.samsung.android.app.routines.resources2;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but an instance would
 * carry nothing: every member is static and is read through the class name. For example,
 * StringRes.ok yields 2131821450. Reading one of these constants from another class does not run
 * this class's static initialization, because the number is already written into the reader. Java
 * accepts two fields with the same value without any error, so whoever edits this list must keep
 * the numbers distinct by hand. A copied line whose old number is left unchanged would compile and
 * silently make two names interchangeable.
 */
public final class StringRes {
    /**
     * 2131820544 is the base of the whole range, and in hex it is 0x7F110000. The low 16 bits of
     * any field therefore equal that field's offset from this first value. For example,
     * zen_mode_action_negative_enabled_label on the last line holds 2131822848, which is 2304
     * above the base, so its low bits read 0x900. An offset computed as value minus 2131820544
     * stays within 0 to 2304 for every field here.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    /**
     * abc_capital_off (2131820550) and abc_capital_on (2131820551) are adjacent, with off one
     * below on, because "off" sorts before "on". Code that keeps only the off value can reach the
     * on value by adding 1 here. That rule does not carry over to the plain off and on fields
     * further down: they hold 2131821448 and 2131821451, and two unrelated fields sit between
     * them.
     */
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    /**
     * The nine abc_menu_*_shortcut_label fields run from 2131820552 (alt) to 2131820560 (sym)
     * without a gap, in name order: alt, ctrl, delete, enter, function, meta, shift, space, sym.
     * The n-th label in that list, counting from 0, is 2131820552 + n. For example, n = 6 gives
     * 2131820558, which is abc_menu_shift_shortcut_label. A loop over the block must stop at
     * 2131820560, because the next value belongs to abc_prepend_shortcut_label.
     */
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    /**
     * abc_prepend_shortcut_label takes 2131820561, directly after the last menu shortcut label. A
     * range check written as "value <= 2131820561" would therefore let this field into a set that
     * is meant to hold the nine per-key labels. The upper bound for that block must be 2131820560.
     */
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
     * about_permissions at 2131820571 is the first field without the abc_ prefix. The 27 abc_
     * fields above it fill 2131820544 to 2131820570 exactly (2131820570 − 2131820544 + 1 = 27). A
     * prefix test can therefore be replaced by the numeric range 2131820544 to 2131820570. That
     * holds only while no field is added or removed inside that span.
     */
    public static final int about_permissions = 2131820571;
    /**
     * The three accessibility_button_ fields hold 2131820572 (off), 2131820573 (on) and 2131820574
     * (toggle). On is again off + 1. The toggle value comes right after them and is not a third
     * state of the same pair, so code that maps off and on by adding 0 or 1 must not add 2.
     */
    public static final int accessibility_button_off = 2131820572;
    public static final int accessibility_button_on = 2131820573;
    public static final int accessibility_button_toggle = 2131820574;
    public static final int action = 2131820575;
    /**
     * action_category_label_apps (2131820576) sits just ahead of the action_group_title_ run. The
     * titles then fill 2131820577 to 2131820607, which is 31 consecutive values from accessibility
     * to wallpaper. The run ends because action_invalid_message_by_airplane_mode takes 2131820608.
     * Any title added inside that run renumbers everything after it, including the invalid-message
     * fields that follow.
     */
    public static final int action_category_label_apps = 2131820576;
    public static final int action_group_title_accessibility = 2131820577;
    public static final int action_group_title_account_backup = 2131820578;
    public static final int action_group_title_battery = 2131820579;
    /**
     * action_group_title_welnetix_setting holds 2131820580 and sits between battery (2131820579)
     * and change_setting (2131820581), although its name does not sort there. Within this block
     * the value follows the field's position in the file, not its name. A sorted list of names
     * will not reproduce these numbers. To look up a value, read the line itself instead of
     * counting alphabetically from a neighbour.
     */
    public static final int action_group_title_welnetix_setting = 2131820580;
    public static final int action_group_title_change_setting = 2131820581;
    public static final int action_group_title_connection_setting = 2131820582;
    public static final int action_group_title_device_status = 2131820583;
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
    public static final int action_group_title_select_feature = 2131820602;
    public static final int action_group_title_send_event = 2131820603;
    public static final int action_group_title_smart_things = 2131820604;
    public static final int action_group_title_sound = 2131820605;
    public static final int action_group_title_sound_vibration = 2131820606;
    public static final int action_group_title_wallpaper = 2131820607;
    /**
     * The action_invalid_message_ fields span 2131820608 to 2131820632, which is 25 values. Inside
     * that span, the eight *_reason_* fields (color_filter through power_saving_mode) hold
     * 2131820617 to 2131820624. Code that tests "is a reason message" by range can use those two
     * bounds. screen_resolution at 2131820625 lies outside that range, although it shares the
     * action_invalid_message_ prefix.
     */
    public static final int action_invalid_message_by_airplane_mode = 2131820608;
    public static final int action_invalid_message_by_low_power = 2131820609;
    public static final int action_invalid_message_cause_color_adjustment = 2131820610;
    public static final int action_invalid_message_color_adjustment = 2131820611;
    public static final int action_invalid_message_do_not_disturb = 2131820612;
    public static final int action_invalid_message_during_call = 2131820613;
    public static final int action_invalid_message_general_error = 2131820614;
    public static final int action_invalid_message_mobile_hotspot = 2131820615;
    public static final int action_invalid_message_open_an_app_or_do_an_app = 2131820616;
    public static final int action_invalid_message_reason_color_filter = 2131820617;
    public static final int action_invalid_message_reason_device_folded = 2131820618;
    public static final int action_invalid_message_reason_easy_mode = 2131820619;
    public static final int action_invalid_message_reason_high_performance_mode = 2131820620;
    public static final int action_invalid_message_reason_medium_power_saving_mode = 2131820621;
    public static final int action_invalid_message_reason_no_network = 2131820622;
    public static final int action_invalid_message_reason_not_set = 2131820623;
    public static final int action_invalid_message_reason_power_saving_mode = 2131820624;
    public static final int action_invalid_message_screen_resolution = 2131820625;
    public static final int action_invalid_message_unlock = 2131820626;
    public static final int action_invalid_message_unsupport_action = 2131820627;
    /**
     * The _phone and _tablet forms of unsupport_condition are adjacent at 2131820628 and
     * 2131820629, so the tablet value is the phone value + 1. Several other phone/tablet pairs in
     * this list follow the same one-step rule, but not all: the plain hint and its _tablet form
     * are often separated by other numbered entries. Check each pair before relying on + 1.
     */
    public static final int action_invalid_message_unsupport_condition_phone = 2131820628;
    public static final int action_invalid_message_unsupport_condition_tablet = 2131820629;
    public static final int action_invalid_message_upsm = 2131820630;
    public static final int action_invalid_message_video_enhancer = 2131820631;
    public static final int action_invalid_message_voice_wake_up = 2131820632;
    /**
     * action_invalid_title and its five suffixed forms occupy 2131820633 to 2131820638. The plain
     * title comes first because a name without a suffix sorts before names that extend it. The
     * suffixed forms then follow in name order: aod, mobile_hotspot, screen_resolution,
     * screen_zoom, voice_wake_up.
     */
    public static final int action_invalid_title = 2131820633;
    public static final int action_invalid_title_aod = 2131820634;
    public static final int action_invalid_title_mobile_hotspot = 2131820635;
    public static final int action_invalid_title_screen_resolution = 2131820636;
    public static final int action_invalid_title_screen_zoom = 2131820637;
    public static final int action_invalid_title_voice_wake_up = 2131820638;
    public static final int activity_not_found = 2131820639;
    public static final int adaptive_blue_light_filter_action_label = 2131820640;
    public static final int adaptive_power_saving = 2131820641;
    public static final int add = 2131820642;
    public static final int add_contact = 2131820643;
    public static final int add_routine = 2131820644;
    public static final int add_routines = 2131820645;
    public static final int add_title_image_dialog_title = 2131820646;
    public static final int add_your_action = 2131820647;
    public static final int add_your_condition = 2131820648;
    public static final int added = 2131820649;
    public static final int advanced_options_notification_settings_guide_dialog_content = 2131820650;
    public static final int advanced_options_notification_settings_guide_dialog_title = 2131820651;
    /**
     * airplane_action is the first example of a recurring quartet: description (2131820652),
     * enabled_label (53), label (54), negative_enabled_label (55). The order follows the alphabet
     * of the suffixes, since d < e < l < n. For a feature that has all four fields, label =
     * description + 2 and negative_enabled_label = description + 3. Features that lack one member,
     * or that add an extra member, break those offsets.
     */
    public static final int airplane_action_description = 2131820652;
    public static final int airplane_action_enabled_label = 2131820653;
    public static final int airplane_action_label = 2131820654;
    public static final int airplane_action_negative_enabled_label = 2131820655;
    public static final int alarm_clock_tts = 2131820656;
    public static final int alarm_repeat = 2131820657;
    /**
     * alarmrepeatday0 to alarmrepeatday6 hold 2131820658 to 2131820664. So a day index d from 0 to
     * 6 maps to 2131820658 + d. For example, d = 3 gives 2131820661, which is alarmrepeatday3. An
     * unchecked d = 7 would give 2131820665, which is alert_content_hidden, so the index must be
     * kept within 0 to 6 before the addition.
     */
    public static final int alarmrepeatday0 = 2131820658;
    public static final int alarmrepeatday1 = 2131820659;
    public static final int alarmrepeatday2 = 2131820660;
    public static final int alarmrepeatday3 = 2131820661;
    public static final int alarmrepeatday4 = 2131820662;
    public static final int alarmrepeatday5 = 2131820663;
    public static final int alarmrepeatday6 = 2131820664;
    public static final int alert_content_hidden = 2131820665;
    public static final int alert_dismiss_swipe_to_dismiss = 2131820666;
    public static final int alert_non_harmonic_dialog_message = 2131820667;
    public static final int alert_trust_condition_not_satisfied_guilde = 2131820668;
    public static final int all_application = 2131820669;
    public static final int all_day = 2131820670;
    public static final int already_exists = 2131820671;
    public static final int already_exists_message = 2131820672;
    /**
     * am (2131820673) and pm (2131821521) are far apart, so one cannot be derived from the other
     * by an offset. The same holds for time_am (2131822676) and time_pm (2131822691). Only
     * material_timepicker_am and material_timepicker_pm are close (2131821278 and 2131821282), and
     * even they are four apart, with the fields for hour, clock mode and minute between them.
     */
    public static final int am = 2131820673;
    public static final int amap_app_name = 2131820674;
    public static final int and = 2131820675;
    public static final int animal_face_tts = 2131820676;
    public static final int any_message = 2131820677;
    public static final int any_notification = 2131820678;
    public static final int anyone = 2131820679;
    /**
     * The aod_action quartet takes 2131820680 to 2131820683 in the description, enabled, label,
     * negative order. aod_config_description (84) and aod_dialog_message_turn_off_psm (85) follow,
     * because "config" and "dialog" sort after "action" but before "display". Code that expects
     * the next aod_ field after a quartet to be a display_mode value would be off by two.
     */
    public static final int aod_action_description = 2131820680;
    public static final int aod_action_enabled_label = 2131820681;
    public static final int aod_action_label = 2131820682;
    public static final int aod_action_negative_enabled_label = 2131820683;
    public static final int aod_config_description = 2131820684;
    public static final int aod_dialog_message_turn_off_psm = 2131820685;
    /**
     * The display modes come in pairs of a name and its _description: show_always at 2131820686
     * with 2131820687, and tap_to_show at 2131820688 with 2131820689. So description = mode + 1
     * for both pairs. aod_display_mode_title takes 2131820690 after both pairs, because "title"
     * sorts after "tap_to_show", although titles elsewhere often come first.
     */
    public static final int aod_display_mode_show_always = 2131820686;
    public static final int aod_display_mode_show_always_description = 2131820687;
    public static final int aod_display_mode_tap_to_show = 2131820688;
    public static final int aod_display_mode_tap_to_show_description = 2131820689;
    public static final int aod_display_mode_title = 2131820690;
    public static final int aod_screen_orientation_title = 2131820691;
    /**
     * app_name (2131820692), app_name_routines (93) and app_name_tile (94) are consecutive, with
     * the bare name first. Switching a caller from one of them to another changes the number it
     * passes on by 1 or 2. Because each caller holds a copy of the number, an edit here leaves
     * callers still pointing at the old value until they are rebuilt.
     */
    public static final int app_name = 2131820692;
    public static final int app_name_routines = 2131820693;
    public static final int app_name_tile = 2131820694;
    public static final int app_selection_title = 2131820695;
    public static final int appbar_base_behavior = 2131820696;
    public static final int appbar_scrolling_view_behavior = 2131820697;
    public static final int appcard_radio_title = 2131820698;
    public static final int ask_me_each_time_routine_runs = 2131820699;
    /**
     * The audio_device_check_button_ fields bt, mobile and tablet hold 2131820700 to 2131820702.
     * The audio_device_type_ fields follow at 2131820703 to 2131820706: bt_a2dp, builtin_speaker,
     * builtin_speaker_tablet, headset. Within the type block the _tablet form comes right after
     * builtin_speaker, so tablet = speaker + 1 there. headset is not the next builtin entry.
     */
    public static final int audio_device_check_button_bt = 2131820700;
    public static final int audio_device_check_button_mobile = 2131820701;
    public static final int audio_device_check_button_tablet = 2131820702;
    public static final int audio_device_type_bt_a2dp = 2131820703;
    public static final int audio_device_type_builtin_speaker = 2131820704;
    public static final int audio_device_type_builtin_speaker_tablet = 2131820705;
    public static final int audio_device_type_headset = 2131820706;
    /**
     * The fourteen auto_fill_ fields run from 2131820707 (call_end_time) to 2131820720 (video).
     * Call, condition, image, message and notes names are mixed together only as far as the
     * alphabet mixes them. For example, auto_fill_notes_jpn is auto_fill_notes + 1 (2131820718 and
     * 2131820719), while auto_fill_message_from and auto_fill_message_to are also one apart
     * (2131820716 and 2131820717).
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
     * The six banned_ fields pair up by subject: action_by_action 2131820723, action_by_condition
     * 24, action 25, then condition_by_action 26, condition_by_condition 27, condition 28. In each
     * subject the bare description comes last, because the "_by_" forms sort before
     * "_description". So the bare form sits two above the "by_action" form in both groups:
     * 2131820725 = 2131820723 + 2, and 2131820728 = 2131820726 + 2.
     */
    public static final int banned_action_by_action_description = 2131820723;
    public static final int banned_action_by_condition_description = 2131820724;
    public static final int banned_action_description = 2131820725;
    public static final int banned_condition_by_action_description = 2131820726;
    public static final int banned_condition_by_condition_description = 2131820727;
    public static final int banned_condition_description = 2131820728;
    public static final int basketball_tts = 2131820729;
    /**
     * battery_charging_condition has seven fields from 2131820730 to 2131820736, so the quartet
     * offsets do not hold here. label_format (2131820733) sits between label (32) and
     * negative_enabled_label (34), which makes negative = description + 4 instead of + 3. The
     * wired and wireless labels then take 35 and 36. battery_charging_symbol_tts at 37 closes the
     * run.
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
     * battery_percent_condition starts with config_title at 2131820738, so its description is
     * 2131820739, one later than the usual first slot. enabled_label, label and
     * negative_enabled_label follow at 40, 41 and 42. Offsets measured from config_title are one
     * larger than the quartet rule gives from description, for example negative = config_title +
     * 4.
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
     * The 25 welnetix_ fields hold 2131820749 to 2131820773. They sit between bicycle_tts
     * (2131820748) and blue_light_filter_action_description (2131820774), a range where their
     * names would not sort. Adding or removing any line in this block shifts every value after it,
     * from the blue_light_filter fields through to the last field, and every caller built against
     * the old numbers would then point at a different field.
     */
    public static final int welnetix_quick_command_action_name = 2131820749;
    public static final int welnetix_quick_command_goto_quick_command = 2131820750;
    public static final int welnetix_quick_command_invalid_popup_body = 2131820751;
    public static final int welnetix_quick_command_invalid_popup_title = 2131820752;
    public static final int welnetix_quick_command_no_quick_command = 2131820753;
    public static final int welnetix_quick_command_provision_message_body = 2131820754;
    public static final int welnetix_quick_command_provision_message_body_quick_command = 2131820755;
    public static final int welnetix_routine_symbol_tts = 2131820756;
    public static final int welnetix_text_command_action_name = 2131820757;
    public static final int welnetix_text_command_config_hint_text = 2131820758;
    /**
     * welnetix_text_command_config_preset_command1 to command4 are consecutive, 2131820759 through
     * 2131820762. So command1 + (n - 1) gives commandN for n from 1 to 4. A fifth preset named
     * command5 would sort right after command4, but the hint-text name that follows at 2131820763
     * would then move.
     */
    public static final int welnetix_text_command_config_preset_command1 = 2131820759;
    public static final int welnetix_text_command_config_preset_command2 = 2131820760;
    public static final int welnetix_text_command_config_preset_command3 = 2131820761;
    public static final int welnetix_text_command_config_preset_command4 = 2131820762;
    public static final int welnetix_text_command_config_preset_hint_text = 2131820763;
    /**
     * welnetix_voice_action has only description, enabled_label and label (2131820764 to
     * 2131820766) and no negative form. welnetix_voice_wake_up_action, by contrast, has all four
     * at 2131820767 to 2131820770. The three fields after it (need_to_register_your_voice,
     * need_to_voice_turn_on, provision_message_body) take 71 to 73 and end the welnetix_ run.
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
     * blue_light_filter_action is a full quartet at 2131820774 to 2131820777, and bluetooth_action
     * is another at 2131820778 to 2131820781. The two quartets touch, so description of the second
     * = negative_enabled_label of the first + 1. A range check over one feature must stop at
     * description + 3, or it will take in the neighbour's description.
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
     * bluetooth_connected_condition has description, enabled_label and label at 2131820782 to
     * 2131820784 but no negative form. bluetooth_device_connected (2131820785) then comes before
     * bluetooth_disconnected_condition (86 to 88), because "device" sorts between "connected" and
     * "disconnected". The connected and disconnected labels are four apart (2131820784 and
     * 2131820788), not three.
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
    public static final int bottom_sheet_behavior = 2131820791;
    public static final int bottomsheet_action_expand_halfway = 2131820792;
    public static final int brightness_config_automatic_description_text = 2131820793;
    public static final int brightness_config_automatic_title_text = 2131820794;
    public static final int brightness_config_turn_off_adaptive_brightness = 2131820795;
    /**
     * brightness_control_action has three fields at 2131820796 to 2131820798, and the next value,
     * 2131820799, belongs to button. Treating every *_action as a quartet and taking description +
     * 3 for a negative label would return button here. The three brightness_config_ fields just
     * above (2131820793 to 2131820795) are a separate run with their own order.
     */
    public static final int brightness_control_action_description = 2131820796;
    public static final int brightness_control_action_enabled_label = 2131820797;
    public static final int brightness_control_action_label = 2131820798;
    public static final int button = 2131820799;
    public static final int button_camera = 2131820800;
    public static final int button_gallery = 2131820801;
    public static final int calendar_tts = 2131820802;
    public static final int calling_condition_description = 2131820803;
    public static final int calling_condition_enabled_label = 2131820804;
    public static final int calling_condition_label = 2131820805;
    public static final int cancel = 2131820806;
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
    public static final int clock_category_name = 2131820821;
    public static final int clock_face_tts = 2131820822;
    public static final int close_app_action_config_title = 2131820823;
    public static final int close_app_action_description = 2131820824;
    public static final int close_app_action_enabled_label = 2131820825;
    public static final int close_app_action_label = 2131820826;
    /**
     * color_adjustment_action is a full quartet at 2131820827 to 2131820830. color_picker (31) and
     * comma (32) directly follow. The three action_invalid_message fields that mention color
     * (2131820610, 2131820611 and 2131820617) sit much earlier in the file, so no offset links
     * them to this quartet.
     */
    public static final int color_adjustment_action_description = 2131820827;
    public static final int color_adjustment_action_enabled_label = 2131820828;
    public static final int color_adjustment_action_label = 2131820829;
    public static final int color_adjustment_action_negative_enabled_label = 2131820830;
    public static final int color_picker = 2131820831;
    public static final int comma = 2131820832;
    public static final int command_sdk_version = 2131820833;
    /**
     * The eighteen common_ fields hold 2131820834 to 2131820851 without a gap. The first fifteen
     * share a longer prefix and end at 2131820848; common_open_on_phone, common_signin_button_text
     * and common_signin_button_text_long take 49 to 51. Within the longer-prefix group, enable,
     * install and update come in threes of button, text and title, for example install at
     * 2131820837, 38 and 39.
     */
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
     * condition (2131820852) stands alone, and the seven condition_group_title_ fields follow at
     * 53 to 59, from context_awareness to time. The four condition_invalid_message_ fields take
     * 2131820860 to 2131820863. A value from one of these groups can be classified by range, as
     * long as the numbers stay as they are.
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
    /**
     * The confirmation_ fields and connect_bluetooth_device_action_label are ordered by name, not
     * by role. confirmation_action_config_description (2131820864) precedes
     * confirmation_action_label (65), and connect_bluetooth_device_action_label (68) is far from
     * disconnect_bluetooth_device_action_label (2131820992). The connect and disconnect labels are
     * 124 apart, so no fixed step links them.
     */
    public static final int confirmation_action_config_description = 2131820864;
    public static final int confirmation_action_label = 2131820865;
    public static final int confirmation_default_text = 2131820866;
    public static final int confirmation_hint_text = 2131820867;
    public static final int connect_bluetooth_device_action_label = 2131820868;
    public static final int connect_bluetooth_list_no_item_text = 2131820869;
    /**
     * connect_url and its four suffixed forms hold 2131820870 to 2131820874, with the bare name
     * first and then config_title, enabled_label, error and hint. conntected_to_selected_network
     * (75) is kept with its spelling as it stands, and that spelling places it after the
     * connect_url block. It sits 118 away from disconnected_to_selected_network (2131820993).
     */
    public static final int connect_url = 2131820870;
    public static final int connect_url_config_title = 2131820871;
    public static final int connect_url_enabled_label = 2131820872;
    public static final int connect_url_error = 2131820873;
    public static final int connect_url_hint = 2131820874;
    public static final int conntected_to_selected_network = 2131820875;
    /**
     * In the context_ block most conditions are a description followed by a label, so label =
     * description + 1. For example, context_home_place_condition_description is 2131820893 and its
     * label is 2131820894. The rule fails around the three context_condition_enabled_ fields
     * (2131820884 to 2131820886) and around context_wake_up_condition_label_enabled (2131820903),
     * which adds a third member to the wake_up pair.
     */
    public static final int context_asleep_condition_description = 2131820876;
    public static final int context_asleep_condition_label = 2131820877;
    public static final int context_car_place_condition_description = 2131820878;
    public static final int context_car_place_condition_label = 2131820879;
    public static final int context_communting_to_school_condition_description = 2131820880;
    public static final int context_communting_to_school_condition_label = 2131820881;
    public static final int context_communting_to_work_condition_description = 2131820882;
    public static final int context_communting_to_work_condition_label = 2131820883;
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
    /**
     * continue_button_text (2131820906) through custom_notification_subtext (2131820914) are
     * single fields, each one above the last. The custom_notification trio, description, label and
     * subtext, takes 2131820912 to 2131820914. customization_service_description (15) follows it
     * and is not part of the trio, even though the names share "custom".
     */
    public static final int continue_button_text = 2131820906;
    public static final int copy = 2131820907;
    public static final int cover_screen_brightness = 2131820908;
    public static final int create_new_item = 2131820909;
    public static final int crescent_moon_tts = 2131820910;
    public static final int current_network = 2131820911;
    public static final int custom_notification_description = 2131820912;
    public static final int custom_notification_label = 2131820913;
    public static final int custom_notification_subtext = 2131820914;
    public static final int customization_service_description = 2131820915;
    /**
     * The seven dashboard_ fields hold 2131820916 to 2131820922. The _tablet form of
     * unlock_to_view_widgets_button_text is one above the plain form (19 and 20). dashboard_widget
     * (21) comes before dashboard_widget_subheader_text (22), following the rule that a bare name
     * sorts before the names that extend it.
     */
    public static final int dashboard_activated_actions = 2131820916;
    public static final int dashboard_sub_text_screen_off_pending_guide = 2131820917;
    public static final int dashboard_these_routines_running = 2131820918;
    public static final int dashboard_unlock_to_view_widgets_button_text = 2131820919;
    public static final int dashboard_unlock_to_view_widgets_button_text_tablet = 2131820920;
    public static final int dashboard_widget = 2131820921;
    public static final int dashboard_widget_subheader_text = 2131820922;
    public static final int data_network_help_title = 2131820923;
    /**
     * data_sync_action is a full quartet at 2131820924 to 2131820927. days_of_week_header and
     * days_of_week_opt follow at 28 and 29, and delete_history_item_tts at 30. The
     * data_network_help_title field just above (2131820923) is not part of the quartet, although
     * it is next to it.
     */
    public static final int data_sync_action_description = 2131820924;
    public static final int data_sync_action_enabled_label = 2131820925;
    public static final int data_sync_action_label = 2131820926;
    public static final int data_sync_action_negative_enabled_label = 2131820927;
    public static final int days_of_week_header = 2131820928;
    public static final int days_of_week_opt = 2131820929;
    public static final int delete_history_item_tts = 2131820930;
    /**
     * The detail_ fields take 2131820931 to 2131820945. The six detail_view_image* fields occupy
     * 2131820938 to 2131820943, in the order image, add, next, previous, zoom_in, zoom_out. So the
     * next and previous images are one apart (40 and 41), and so are zoom in and zoom out (42 and
     * 43).
     */
    public static final int detail_add_item_hint = 2131820931;
    public static final int detail_checklist_hint = 2131820932;
    public static final int detail_endless_loop_error_dialog_message = 2131820933;
    public static final int detail_endless_loop_error_notification_message = 2131820934;
    public static final int detail_endless_loop_error_notification_title = 2131820935;
    public static final int detail_view_condition = 2131820936;
    public static final int detail_view_done = 2131820937;
    public static final int detail_view_image = 2131820938;
    public static final int detail_view_image_add = 2131820939;
    public static final int detail_view_image_next = 2131820940;
    public static final int detail_view_image_previous = 2131820941;
    public static final int detail_view_image_zoom_in = 2131820942;
    public static final int detail_view_image_zoom_out = 2131820943;
    public static final int detail_view_memo = 2131820944;
    public static final int detail_view_repeat = 2131820945;
    /**
     * developer_desc_0 to _5 hold 2131820946 to 2131820951, and developer_title_0 to _5 hold
     * 2131820952 to 2131820957. For i from 0 to 5, desc_i = 2131820946 + i and title_i = desc_i +
     * 6. For example, desc_2 is 2131820948 and title_2 is 2131820954. Adding a desc_6 would push
     * every title up by one and break the + 6 rule.
     */
    public static final int developer_desc_0 = 2131820946;
    public static final int developer_desc_1 = 2131820947;
    public static final int developer_desc_2 = 2131820948;
    public static final int developer_desc_3 = 2131820949;
    public static final int developer_desc_4 = 2131820950;
    public static final int developer_desc_5 = 2131820951;
    public static final int developer_title_0 = 2131820952;
    public static final int developer_title_1 = 2131820953;
    public static final int developer_title_2 = 2131820954;
    public static final int developer_title_3 = 2131820955;
    public static final int developer_title_4 = 2131820956;
    public static final int developer_title_5 = 2131820957;
    /**
     * The device_control_ fields run from 2131820958 to 2131820978. The nine device_control_type_
     * fields take the last nine values, 2131820970 (air_conditioner) to 2131820978 (tv), in name
     * order. So type n, counted from 0 in that order, is 2131820970 + n. For example, n = 4 gives
     * 2131820974, which is robot_cleaner. device_control_state_offline (69) lies just below the
     * range.
     */
    public static final int device_control_action_label = 2131820958;
    public static final int device_control_action_setting_title = 2131820959;
    public static final int device_control_detail_add_devices = 2131820960;
    public static final int device_control_dialog_invalid_device = 2131820961;
    public static final int device_control_dialog_invalid_multi_devices = 2131820962;
    public static final int device_control_dialog_invalid_smartthings = 2131820963;
    public static final int device_control_dialog_message_add_a_device = 2131820964;
    public static final int device_control_dialog_message_control_devices = 2131820965;
    public static final int device_control_dialog_message_open_smart_things = 2131820966;
    public static final int device_control_dialog_title_supported_devices = 2131820967;
    public static final int device_control_no_room_assigned = 2131820968;
    public static final int device_control_state_offline = 2131820969;
    public static final int device_control_type_air_conditioner = 2131820970;
    public static final int device_control_type_air_purifier = 2131820971;
    public static final int device_control_type_lighting = 2131820972;
    public static final int device_control_type_outlet = 2131820973;
    public static final int device_control_type_robot_cleaner = 2131820974;
    public static final int device_control_type_speaker = 2131820975;
    public static final int device_control_type_switch = 2131820976;
    public static final int device_control_type_switch_blind = 2131820977;
    public static final int device_control_type_tv = 2131820978;
    /**
     * dex_mode_on_condition is a full quartet at 2131820979 to 2131820982, and
     * dial_keypad_sound_action is another at 2131820983 to 2131820986. As with the bluetooth pair,
     * the second description is the first negative + 1. The two dialog_ fields (2131820987 and
     * 2131820988) break the run before diamond_tts.
     */
    public static final int dex_mode_on_condition_description = 2131820979;
    public static final int dex_mode_on_condition_enabled_label = 2131820980;
    public static final int dex_mode_on_condition_label = 2131820981;
    public static final int dex_mode_on_condition_negative_enabled_label = 2131820982;
    public static final int dial_keypad_sound_action_description = 2131820983;
    public static final int dial_keypad_sound_action_enabled_label = 2131820984;
    public static final int dial_keypad_sound_action_label = 2131820985;
    public static final int dial_keypad_sound_action_negative_enabled_label = 2131820986;
    public static final int dialog_import_task_title = 2131820987;
    public static final int dialog_importing_task = 2131820988;
    public static final int diamond_tts = 2131820989;
    public static final int disable_routine = 2131820990;
    public static final int discard = 2131820991;
    public static final int disconnect_bluetooth_device_action_label = 2131820992;
    public static final int disconnected_to_selected_network = 2131820993;
    public static final int discover = 2131820994;
    public static final int dismiss = 2131820995;
    public static final int do_not_disturb_symbol_tts = 2131820996;
    public static final int do_not_show_again = 2131820997;
    public static final int dog_face_tts = 2131820998;
    /**
     * dolby_atmos_action and download_booster_action are both full quartets, at 2131820999 to
     * 2131821002 and 2131821005 to 2131821008. done (2131821003) and dont_show_dialog (04) sit
     * between them, because "done" and "dont" sort between "dolby" and "download". So the two
     * quartets are six apart, not four.
     */
    public static final int dolby_atmos_action_description = 2131820999;
    public static final int dolby_atmos_action_enabled_label = 2131821000;
    public static final int dolby_atmos_action_label = 2131821001;
    public static final int dolby_atmos_action_negative_enabled_label = 2131821002;
    public static final int done = 2131821003;
    public static final int dont_show_dialog = 2131821004;
    public static final int download_booster_action_description = 2131821005;
    public static final int download_booster_action_enabled_label = 2131821006;
    public static final int download_booster_action_label = 2131821007;
    public static final int download_booster_action_negative_enabled_label = 2131821008;
    /**
     * The four dragndroplist_ fields take 2131821009 to 2131821012: drag_move, drag_release,
     * drag_start, item_cannot_be_dragged. Name order puts move before start, so the values do not
     * follow the order of a drag gesture. Code that steps through the states by adding 1 would
     * visit them out of sequence.
     */
    public static final int dragndroplist_drag_move = 2131821009;
    public static final int dragndroplist_drag_release = 2131821010;
    public static final int dragndroplist_drag_start = 2131821011;
    public static final int dragndroplist_item_cannot_be_dragged = 2131821012;
    /**
     * during_call_condition has description and label at 2131821013 and 2131821014. The four
     * during_exercise_ fields follow at 15 to 18, and description_jpn is description + 1 (17 and
     * 18). during_exercise_condition_name (16) is called a name, not a label, so a lookup built on
     * the _label suffix would miss it.
     */
    public static final int during_call_condition_description = 2131821013;
    public static final int during_call_condition_label = 2131821014;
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
     * Each of four edge_lighting styles has a name and a name_effect next to each other: basic
     * 2131821026 and 27, glitter 29 and 30, glow 31 and 32, multicolor 33 and 34. So effect =
     * style + 1 for all four. edge_lighting_style_effect at 2131821028 sits between basic and
     * glitter, so the style values step by 1, 3, 2, 2 and not by a fixed 2.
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
    /**
     * edge_lighting_thickness_narrow and _wide hold 2131821035 and 2131821036, and
     * edge_lighting_transparency holds 37. The separate edge_transparency_high and _low fields
     * hold 2131821049 and 2131821050, with high below low because of name order. A comparison of
     * those two values says nothing about which level is greater.
     */
    public static final int edge_lighting_thickness_narrow = 2131821035;
    public static final int edge_lighting_thickness_wide = 2131821036;
    public static final int edge_lighting_transparency = 2131821037;
    /**
     * The edge_panel_ fields take 2131821038 to 2131821046. The five edge_panel_description_*
     * forms occupy 40 to 44 after the bare description at 39. The two no_item fields (description
     * 45, title 46) come last, again with description before title. So the title is description +
     * 1 here, the reverse of blocks that hold a title and its description.
     */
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
    public static final int edge_transparency_high = 2131821049;
    public static final int edge_transparency_low = 2131821050;
    public static final int edit_name = 2131821051;
    public static final int edit_routine = 2131821052;
    public static final int edit_routine_name = 2131821053;
    public static final int enable = 2131821054;
    public static final int end = 2131821055;
    public static final int enter_keyword = 2131821056;
    public static final int enter_number_between_a_and_b = 2131821057;
    public static final int entertainment_mode = 2131821058;
    public static final int equal_to_or_above = 2131821059;
    public static final int error_icon_content_description = 2131821060;
    public static final int event_test_disable_button = 2131821061;
    public static final int event_test_enable_button = 2131821062;
    public static final int every = 2131821063;
    public static final int every_day = 2131821064;
    public static final int every_weekday = 2131821065;
    public static final int expand_button_title = 2131821066;
    public static final int exposed_dropdown_menu_content_description = 2131821067;
    /**
     * The size names are not numbered by size. extra_huge, extra_large and extra_small hold
     * 2131821068, 69 and 70, while huge is 2131821158, large 2131821203, medium 2131821290, small
     * 2131822361 and tiny 2131822694. Sorting these ints gives extra_huge < extra_large <
     * extra_small < huge, which is name order. A size comparison must come from a separate table,
     * not from the resource values.
     */
    public static final int extra_huge = 2131821068;
    public static final int extra_large = 2131821069;
    public static final int extra_small = 2131821070;
    public static final int fab_transformation_scrim_behavior = 2131821071;
    public static final int fab_transformation_sheet_behavior = 2131821072;
    /**
     * The seven facewidget_ fields hold 2131821073 to 2131821079. routine_running (78) and
     * routines_running (79) are adjacent because "routine_" sorts just before "routines_". A
     * singular or plural choice between them can be written as 2131821078 + (count > 1 ? 1 : 0).
     * That works only while nothing is placed between the two.
     */
    public static final int facewidget_a_routine_activated = 2131821073;
    public static final int facewidget_no_routine_activated = 2131821074;
    public static final int facewidget_no_routine_exist = 2131821075;
    public static final int facewidget_no_routine_exist_description = 2131821076;
    public static final int facewidget_no_routine_set_as_lock_screen_widget = 2131821077;
    public static final int facewidget_routine_running = 2131821078;
    public static final int facewidget_routines_running = 2131821079;
    public static final int favorite = 2131821080;
    /**
     * flash_light_action has description, enabled_label and label at 2131821081 to 2131821083, and
     * flash_light_widget_hint and _label follow at 84 and 85. flashlight_action_label (86),
     * spelled without the underscore, is a separate field one above the widget label. Swapping one
     * spelling for the other changes the number passed on.
     */
    public static final int flash_light_action_description = 2131821081;
    public static final int flash_light_action_enabled_label = 2131821082;
    public static final int flash_light_action_label = 2131821083;
    public static final int flash_light_widget_hint = 2131821084;
    public static final int flash_light_widget_label = 2131821085;
    public static final int flashlight_action_label = 2131821086;
    /**
     * The six flex_mode_condition_ fields run 2131821087 to 2131821092: completely_closed,
     * completely_opened, description, enabled_label, label, partially_folded. The three fold
     * states are therefore 87, 88 and 92, not consecutive, because description, enabled_label and
     * label sort between them. A state index cannot be turned into a value by a single offset
     * here.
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
    public static final int fork_and_spoon_tts = 2131821100;
    public static final int foursquare = 2131821101;
    /**
     * Each weekday has five nearby fields. For Friday they are fri 2131821102, fri1 03, fri_short
     * 04, friday 05 and friday_f 06, so friday = fri + 3 and the suffixed long form is fri + 4.
     * The letter suffix changes by day (friday_f, monday_m, saturday_sa and others). sun and thu
     * break the + 3 rule because an extra field falls inside their groups.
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
    /**
     * gps_action is a full quartet at 2131821118 to 2131821121. The group_widget_ fields follow at
     * 22 to 24, then hard_key_action enabled_label and label at 25 and 26, with no description or
     * negative form. hard_key_action_label is therefore enabled_label + 1, the same step as in a
     * quartet, but there is no description two below it.
     */
    public static final int gps_action_description = 2131821118;
    public static final int gps_action_enabled_label = 2131821119;
    public static final int gps_action_label = 2131821120;
    public static final int gps_action_negative_enabled_label = 2131821121;
    public static final int group_widget_config_activity_description = 2131821122;
    public static final int group_widget_config_activity_title = 2131821123;
    public static final int group_widget_no_selected_routine = 2131821124;
    public static final int hard_key_action_enabled_label = 2131821125;
    public static final int hard_key_action_label = 2131821126;
    public static final int headphones_tts = 2131821127;
    /**
     * headset_connect_condition is a full quartet at 2131821128 to 2131821131. heart_tts (32) and
     * help_gui_description_reordering_in_editor (33) then separate it from the home_ fields.
     * Unlike the bluetooth conditions above, the headset condition has no disconnected counterpart
     * in this file.
     */
    public static final int headset_connect_condition_description = 2131821128;
    public static final int headset_connect_condition_enabled_label = 2131821129;
    public static final int headset_connect_condition_label = 2131821130;
    public static final int headset_connect_condition_negative_enabled_label = 2131821131;
    public static final int heart_tts = 2131821132;
    public static final int help_gui_description_reordering_in_editor = 2131821133;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821134;
    public static final int high_performance_mode = 2131821135;
    public static final int hint_add_name = 2131821136;
    public static final int home_key = 2131821137;
    /**
     * The home_screen_button_ fields hold 2131821138 to 2131821146. The three widget_condition
     * fields keep the description, enabled_label, label order at 39 to 41. The four
     * widget_setting_ fields then take 43 to 46: background_black, background_color,
     * background_white and dark_mode_switch_text. So black and white are two apart, with
     * background_color between them.
     */
    public static final int home_screen_button_not_temporarily_unavailable = 2131821138;
    public static final int home_screen_button_widget_condition_description = 2131821139;
    public static final int home_screen_button_widget_condition_enabled_label = 2131821140;
    public static final int home_screen_button_widget_condition_label = 2131821141;
    public static final int home_screen_button_widget_missing_routine = 2131821142;
    public static final int home_screen_button_widget_setting_background_black = 2131821143;
    public static final int home_screen_button_widget_setting_background_color = 2131821144;
    public static final int home_screen_button_widget_setting_background_white = 2131821145;
    public static final int home_screen_button_widget_setting_dark_mode_switch_text = 2131821146;
    /**
     * hotspot_action is a full quartet at 2131821147 to 2131821150. hours_minutse and
     * hours_one_minute, kept with their spelling as it stands, take 51 and 52. Both sit far from
     * minute (2131821300) and minutes (2131821301), so a plural choice between the hours fields
     * and the minute fields cannot use one shared offset.
     */
    public static final int hotspot_action_description = 2131821147;
    public static final int hotspot_action_enabled_label = 2131821148;
    public static final int hotspot_action_label = 2131821149;
    public static final int hotspot_action_negative_enabled_label = 2131821150;
    public static final int hours_minutse = 2131821151;
    public static final int hours_one_minute = 2131821152;
    public static final int house_and_building_tts = 2131821153;
    public static final int house_tts = 2131821154;
    public static final int house_with_an_arrow_inside_tts = 2131821155;
    public static final int how_long_does_routine_run = 2131821156;
    public static final int how_long_will_run = 2131821157;
    public static final int huge = 2131821158;
    /**
     * hw_key_event_condition takes 2131821159 to 2131821161 in the description, enabled_label,
     * label order. The four key combinations follow at 62 to 65: down_and_down, down_and_up,
     * up_and_down, up_and_up. Reading down as 0 and up as 1, first key f and second key s map to
     * 2131821162 + 2f + s. For example, up then down is 2131821162 + 2 + 0 = 2131821164, which is
     * up_and_down.
     */
    public static final int hw_key_event_condition_description = 2131821159;
    public static final int hw_key_event_condition_enabled_label = 2131821160;
    public static final int hw_key_event_condition_label = 2131821161;
    public static final int hw_key_event_down_and_down = 2131821162;
    public static final int hw_key_event_down_and_up = 2131821163;
    public static final int hw_key_event_up_and_down = 2131821164;
    public static final int hw_key_event_up_and_up = 2131821165;
    public static final int icon_content_description = 2131821166;
    /**
     * The six ics_ fields hold 2131821167 to 2131821172: off, on, paused,
     * summary_customization_service, unused, using_as. Here on = off + 1. The ics_ group shows
     * that a run of state names can include a summary field in the middle, so counting states by
     * range would give one too many.
     */
    public static final int ics_off = 2131821167;
    public static final int ics_on = 2131821168;
    public static final int ics_paused = 2131821169;
    public static final int ics_summary_customization_service = 2131821170;
    public static final int ics_unused = 2131821171;
    public static final int ics_using_as = 2131821172;
    public static final int info_detail = 2131821173;
    public static final int info_text = 2131821174;
    public static final int insert_sim_card_to_use_this = 2131821175;
    public static final int install = 2131821176;
    /**
     * instant_session_ has nine fields at 2131821177 to 2131821185. action_description and
     * action_label come first. config_descripition, kept as spelled, takes 79. The two permission
     * values are 80 and 81, the two share_range values 82 and 83, and the two subtitles 84 and 85.
     * Each subtitle heads a pair of options placed four values earlier.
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
    public static final int kakao = 2131821191;
    /**
     * keyboard_sound_action has five fields: description 2131821192, enabled_label 93, label 94,
     * label_galaxy 95, negative_enabled_label 96. The extra label_galaxy makes negative =
     * description + 4, not + 3. keyboard_vibration_action repeats the same five-field layout at
     * 2131821197 to 2131821201. So the vibration field with the same suffix is always the sound
     * field + 5 across these two blocks.
     */
    public static final int keyboard_sound_action_description = 2131821192;
    public static final int keyboard_sound_action_enabled_label = 2131821193;
    public static final int keyboard_sound_action_label = 2131821194;
    public static final int keyboard_sound_action_label_galaxy = 2131821195;
    public static final int keyboard_sound_action_negative_enabled_label = 2131821196;
    public static final int keyboard_vibration_action_description = 2131821197;
    public static final int keyboard_vibration_action_enabled_label = 2131821198;
    public static final int keyboard_vibration_action_label = 2131821199;
    public static final int keyboard_vibration_action_label_galaxy = 2131821200;
    public static final int keyboard_vibration_action_negative_enabled_label = 2131821201;
    public static final int label_percent = 2131821202;
    public static final int large = 2131821203;
    /**
     * launch_app_action holds config_title, description, enabled_label and label at 2131821204 to
     * 2131821207. launch_app_condition holds description, enabled_label and label at 08 to 10.
     * launch_app_enabled_label_two_apps (11) comes after both, so the action label and condition
     * label are three apart and the two-apps field belongs to neither triple by position.
     */
    public static final int launch_app_action_config_title = 2131821204;
    public static final int launch_app_action_description = 2131821205;
    public static final int launch_app_action_enabled_label = 2131821206;
    public static final int launch_app_action_label = 2131821207;
    public static final int launch_app_condition_description = 2131821208;
    public static final int launch_app_condition_enabled_label = 2131821209;
    public static final int launch_app_condition_label = 2131821210;
    public static final int launch_app_enabled_label_two_apps = 2131821211;
    public static final int launch_game_condition_description = 2131821212;
    public static final int launch_game_condition_enabled_label = 2131821213;
    public static final int launch_game_condition_label = 2131821214;
    public static final int leaf_tts = 2131821215;
    public static final int library_name = 2131821216;
    public static final int light_bulb_tts = 2131821217;
    public static final int lipstick_tube_tts = 2131821218;
    public static final int loading_routines = 2131821219;
    /**
     * The location_ fields run from 2131821220 to 2131821249. The three condition fields are
     * enabled_label, label and negative_enabled_label at 21 to 23, with no description.
     * location_off (33) and location_on (34) are adjacent with off first, so on = off + 1 here.
     * The picker, result, search and settings_warning subgroups follow in name order.
     */
    public static final int location_car_bt_name = 2131821220;
    public static final int location_condition_enabled_label = 2131821221;
    public static final int location_condition_label = 2131821222;
    public static final int location_condition_negative_enabled_label = 2131821223;
    public static final int location_get_in_the_car = 2131821224;
    public static final int location_get_out_of_the_car = 2131821225;
    public static final int location_guide_popup_text1 = 2131821226;
    public static final int location_guide_popup_text2 = 2131821227;
    public static final int location_guide_popup_text2_kakao = 2131821228;
    /**
     * location_label_arriving (2131821229), location_label_arriving_at (30) and
     * location_label_leaving (31) are consecutive. Arriving and leaving are two apart because the
     * _at form sits between them. The picker forms when_i_arrive (40) and when_i_leave (41),
     * however, are one apart.
     */
    public static final int location_label_arriving = 2131821229;
    public static final int location_label_arriving_at = 2131821230;
    public static final int location_label_leaving = 2131821231;
    public static final int location_near_me = 2131821232;
    public static final int location_off = 2131821233;
    public static final int location_on = 2131821234;
    public static final int location_picker_address_empty = 2131821235;
    public static final int location_picker_cant_detect_current_location = 2131821236;
    public static final int location_picker_current_location = 2131821237;
    public static final int location_picker_enable_location_description = 2131821238;
    public static final int location_picker_unable_to_find_location = 2131821239;
    public static final int location_picker_when_i_arrive = 2131821240;
    public static final int location_picker_when_i_leave = 2131821241;
    public static final int location_result_footer = 2131821242;
    public static final int location_search_keyword = 2131821243;
    public static final int location_search_type_address = 2131821244;
    public static final int location_search_type_keyword = 2131821245;
    /**
     * The four location_settings_warning_ fields hold 2131821246 to 2131821249: btn_cancel,
     * btn_settings, content, title. The two buttons are adjacent, and the title comes last because
     * "title" sorts after "content". A dialog builder that takes a title and a body reads 49 and
     * 48, in that order.
     */
    public static final int location_settings_warning_btn_cancel = 2131821246;
    public static final int location_settings_warning_btn_settings = 2131821247;
    public static final int location_settings_warning_content = 2131821248;
    public static final int location_settings_warning_title = 2131821249;
    /**
     * The lockscreen_ fields take 2131821250 to 2131821253: left_shortcut, right_shortcut, then
     * shortcut_action_enabled_label and shortcut_action_label. Left and right are one apart. The
     * enabled label again sits just below its label, as in the other action triples.
     */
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
     * The material_ fields run 2131821265 to 2131821284. The five material_motion_easing_ fields
     * take 71 to 75: accelerated, decelerated, emphasized, linear, standard.
     * material_slider_range_end (76) comes before range_start (77), so start = end + 1, the
     * reverse of their usual reading order.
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
    public static final int material_timepicker_am = 2131821278;
    public static final int material_timepicker_clock_mode_description = 2131821279;
    public static final int material_timepicker_hour = 2131821280;
    public static final int material_timepicker_minute = 2131821281;
    public static final int material_timepicker_pm = 2131821282;
    public static final int material_timepicker_select_time = 2131821283;
    public static final int material_timepicker_text_input_mode_description = 2131821284;
    /**
     * media_play_action has only enabled_label and label (2131821285 and 86).
     * media_volume_action_label (87) has no companion fields. media_volume_symbol_tts (88) and
     * media_volume_tts (89) follow. The media fields therefore do not share the quartet offsets
     * used by most other actions.
     */
    public static final int media_play_action_enabled_label = 2131821285;
    public static final int media_play_action_label = 2131821286;
    public static final int media_volume_action_label = 2131821287;
    public static final int media_volume_symbol_tts = 2131821288;
    public static final int media_volume_tts = 2131821289;
    public static final int medium = 2131821290;
    public static final int menu_set_facewidget = 2131821291;
    public static final int message = 2131821292;
    public static final int message_bubble_tts = 2131821293;
    public static final int message_with_quotation_tts = 2131821294;
    public static final int message_with_specific_keyword = 2131821295;
    public static final int migration_warning_media_volume_message = 2131821296;
    public static final int migration_warning_media_volume_title = 2131821297;
    public static final int migration_warning_sound_mode_message = 2131821298;
    public static final int migration_warning_sound_mode_title = 2131821299;
    public static final int minute = 2131821300;
    public static final int minutes = 2131821301;
    public static final int missed_call_condition_description = 2131821302;
    public static final int missed_call_condition_enabled_label = 2131821303;
    public static final int missed_call_condition_label = 2131821304;
    /**
     * mobile_data_action is a full quartet at 2131821305 to 2131821308. mobile_data_only_action
     * adds guide_link_text and guide_text, which fall between enabled_label (2131821310) and label
     * (2131821313). That makes the label description + 4 there (2131821309 + 4).
     * mobile_data_only_app (14) follows the label.
     */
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
     * Monday has mon 2131821318, mon1 19, mon_short 20, monday 21 and monday_m 22, the same
     * five-step layout as Friday. The day groups themselves are in name order, not week order: fri
     * 2131821102 < mon 2131821318 < sat 2131822164 < sun 2131822659 < thu 2131822669 < tue
     * 2131822744 < wed 2131822802. A weekday index cannot be mapped to these values by arithmetic.
     */
    public static final int mon = 2131821318;
    public static final int mon1 = 2131821319;
    public static final int mon_short = 2131821320;
    public static final int monday = 2131821321;
    public static final int monday_m = 2131821322;
    public static final int more = 2131821323;
    public static final int more_settings = 2131821324;
    /**
     * motion_smoothness_action has six fields at 2131821325 to 2131821330. Option items and the
     * description and label are mixed by name: adaptive_item 25, description 26,
     * high_refresh_rate_item 27, label 28, standard_refresh_rate_item 29,
     * standard_refresh_rate_item_without_hz 30. The three items sit at 25, 27 and 29, two apart,
     * with the _without_hz variant at standard + 1.
     */
    public static final int motion_smoothness_action_adaptive_item = 2131821325;
    public static final int motion_smoothness_action_description = 2131821326;
    public static final int motion_smoothness_action_high_refresh_rate_item = 2131821327;
    public static final int motion_smoothness_action_label = 2131821328;
    public static final int motion_smoothness_action_standard_refresh_rate_item = 2131821329;
    public static final int motion_smoothness_action_standard_refresh_rate_item_without_hz = 2131821330;
    public static final int motion_smoothness_and_screen_resolution_action_description = 2131821331;
    public static final int motion_smoothness_and_screen_resolution_action_enabled_label = 2131821332;
    public static final int motion_smoothness_and_screen_resolution_action_label = 2131821333;
    public static final int movie_clapperboard_tts = 2131821334;
    /**
     * The thirty-five mtrl_ fields hold 2131821335 to 2131821369 without a gap. The mtrl_picker_
     * subset starts at 2131821339 (a11y_next_month) and ends at the same 2131821369
     * (toggle_to_year_selection). The four badge and chip fields before it take 35 to 38. The a11y
     * next and prev month fields are one apart, with next first.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821335;
    public static final int mtrl_chip_close_icon_content_description = 2131821336;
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
    public static final int my_routine = 2131821374;
    public static final int my_routine_category_all = 2131821375;
    public static final int my_routine_category_favorite = 2131821376;
    /**
     * navigation_bar_hide_action has description, enabled_label and label at 2131821377 to
     * 2131821379. navigation_type_action has five fields at 81 to 85: buttons_label, description,
     * enable_label, gestures_label, label. navigation_pin_tts (80) separates the two features. In
     * the type block the two option labels sit at 81 and 84, three apart.
     */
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
     * nfc_action has six fields: description 2131821388, enabled_label 89, label 90, mode_card 91,
     * mode_standard 92, negative_enabled_label 93. The two modes sort between label and negative,
     * so negative = description + 5 here. The nfc_tagged_ fields then run 94 to 2131821405, with
     * the write toasts fail, not_supported and success at 03, 04 and 05.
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
    /**
     * night_mode_action has only description and label (2131821406 and 2131821407), so label =
     * description + 1, not + 2. The no_ fields that follow, no_action through no_search_result,
     * hold 2131821408 to 2131821421 as single fields, one per value.
     */
    public static final int night_mode_action_description = 2131821406;
    public static final int night_mode_action_label = 2131821407;
    public static final int no_action = 2131821408;
    public static final int no_bluetooth_device_detected = 2131821409;
    public static final int no_completed_reminders = 2131821410;
    public static final int no_items = 2131821411;
    public static final int no_recent_searches = 2131821412;
    public static final int no_recommended_routines = 2131821413;
    public static final int no_reminders = 2131821414;
    public static final int no_reminders_description_you_re_all_caught_up = 2131821415;
    public static final int no_reminders_pinned = 2131821416;
    public static final int no_routine_information = 2131821417;
    /**
     * no_routines_desc_1 and no_routines_desc_2 are 2131821418 and 2131821419, so desc_n =
     * 2131821417 + n for n = 1 or 2. no_saved_networks (20) comes next. A desc_3 added here would
     * take 2131821420 and push no_saved_networks and everything after it up by one.
     */
    public static final int no_routines_desc_1 = 2131821418;
    public static final int no_routines_desc_2 = 2131821419;
    public static final int no_saved_networks = 2131821420;
    public static final int no_search_result = 2131821421;
    public static final int none_selected = 2131821422;
    public static final int not_assigned = 2131821423;
    public static final int not_now = 2131821424;
    public static final int not_set = 2131821425;
    public static final int notice_message_turn_on_bluetooth = 2131821426;
    public static final int notice_turn_off_wifi = 2131821427;
    /**
     * The notification fields run from 2131821428 (notification) to 2131821446
     * (notification_with_specific_keyword). The text and title pairs keep plain before
     * _fully_charged: notification_text 38 with fully_charged 39, and notification_title 40 with
     * fully_charged 41. So fully_charged = plain + 1 for both. The notification_tts_action fields
     * take 42 to 45, starting with config_title.
     */
    public static final int notification = 2131821428;
    public static final int notification_action_call = 2131821429;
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
    public static final int number_number = 2131821447;
    /**
     * off (2131821448) and on (2131821451) are three apart, with office_building_tts (49) and ok
     * (50) between them. Code that derives on from off by adding 1 would get office_building_tts.
     * Other off and on pairs in this list are adjacent (abc_capital, ics, location, sesl_switch,
     * string_off and string_on), so the step must be checked pair by pair.
     */
    public static final int off = 2131821448;
    public static final int office_building_tts = 2131821449;
    public static final int ok = 2131821450;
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
    /**
     * param_snap_action has description, enabled_label and label at 2131821462 to 2131821464. The
     * path_password_ fields (67 to 70) share the path_password_eye prefix in three of four cases:
     * eye 67, eye_mask_strike_through 68, eye_mask_visible 69. path_password_strike_through (70)
     * follows them.
     */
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
    /**
     * performance_action has description, enabled_label and label at 2131821472 to 2131821474. The
     * permission fields follow: first the singular permission_ group at 75 to 81, then the plural
     * permissions_ group at 82 to 2131821503. In the plural group each topic has a bare name and a
     * _description one above it, for example permissions_camera 89 and
     * permissions_camera_description 90.
     */
    public static final int performance_action_description = 2131821472;
    public static final int performance_action_enabled_label = 2131821473;
    public static final int performance_action_label = 2131821474;
    public static final int permission_dialog_header = 2131821475;
    public static final int permission_popup_description = 2131821476;
    public static final int permission_popup_title = 2131821477;
    public static final int permission_snackbar_description = 2131821478;
    public static final int permission_snackbar_phone = 2131821479;
    public static final int permission_toast_settings_action = 2131821480;
    public static final int permission_toast_settings_body = 2131821481;
    public static final int permissions_app_permissions_description = 2131821482;
    public static final int permissions_appear_on_top = 2131821483;
    public static final int permissions_appear_on_top_description = 2131821484;
    public static final int permissions_appusage = 2131821485;
    public static final int permissions_appusage_description = 2131821486;
    public static final int permissions_call = 2131821487;
    public static final int permissions_call_description = 2131821488;
    public static final int permissions_camera = 2131821489;
    public static final int permissions_camera_description = 2131821490;
    public static final int permissions_contacts = 2131821491;
    public static final int permissions_contacts_description = 2131821492;
    public static final int permissions_location = 2131821493;
    public static final int permissions_location_description = 2131821494;
    public static final int permissions_optional_description = 2131821495;
    public static final int permissions_readnotification = 2131821496;
    public static final int permissions_readnotification_description = 2131821497;
    public static final int permissions_required_description = 2131821498;
    public static final int permissions_sms = 2131821499;
    public static final int permissions_sms_description = 2131821500;
    public static final int permissions_special = 2131821501;
    public static final int permissions_storage = 2131821502;
    public static final int permissions_storage_description = 2131821503;
    public static final int person_holding_subway_strap_tts = 2131821504;
    public static final int person_working_out_tts = 2131821505;
    public static final int phone_symbol_tts = 2131821506;
    public static final int place = 2131821507;
    public static final int place_autocomplete_clear_button = 2131821508;
    public static final int place_autocomplete_search_hint = 2131821509;
    /**
     * place_condition_default_list_item_1 (2131821510) and _here (11) are adjacent. The
     * wifi_network description and its _tablet form take 14 and 15, so tablet = plain + 1. The
     * place_home_condition triple (16 to 18) keeps the description, enabled_label, label order.
     */
    public static final int place_condition_default_list_item_1 = 2131821510;
    public static final int place_condition_default_list_item_here = 2131821511;
    public static final int place_condition_wifi_improve_accuracy = 2131821512;
    public static final int place_condition_wifi_network = 2131821513;
    public static final int place_condition_wifi_network_description = 2131821514;
    public static final int place_condition_wifi_network_description_tablet = 2131821515;
    public static final int place_home_condition_description = 2131821516;
    public static final int place_home_condition_enabled_label = 2131821517;
    public static final int place_home_condition_label = 2131821518;
    public static final int place_when_i_arrive = 2131821519;
    public static final int play_button_in_box_tts = 2131821520;
    public static final int pm = 2131821521;
    public static final int power_saving_mode = 2131821522;
    /**
     * power_saving_mode_action has description, enabled_label and label at 2131821523 to
     * 2131821525, right after the bare power_saving_mode field (22). So the action label is bare +
     * 3. preference_copied (26) ends the run before the preset_ fields begin.
     */
    public static final int power_saving_mode_action_description = 2131821523;
    public static final int power_saving_mode_action_enabled_label = 2131821524;
    public static final int power_saving_mode_action_label = 2131821525;
    public static final int preference_copied = 2131821526;
    /**
     * In the preset_ block a routine name is usually followed by its _hint, so hint = name + 1.
     * For example, preset_dex is 2131821564 and preset_dex_hint is 2131821565. A _tablet or
     * _galaxy variant, when present, follows the hint at + 2, as with
     * preset_accessibliity_adjust_sound at 2131821529, its hint at 30 and hint_tablet at 31. The
     * names are kept with their spelling as they stand.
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
     * The preset_commute_with_buds fields break the name-then-hint layout. The phone hint is at
     * 2131821555, the name at 56 and the tablet hint at 57, because "phone_ps_hint" sorts before
     * "ps" and "tablet_ps_hint" after it. Here the name is the phone hint + 1 and the tablet hint
     * is the name + 1.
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
     * preset_meeting_at_work puts default_message (2131821579) between the name (78) and the hint
     * (80), so here hint = name + 2, not + 1. Any lookup that pairs each preset with name + 1 as
     * its hint would get the default message instead for this preset.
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
    public static final int profile_icon_selected = 2131821595;
    public static final int provide_location_dialog_button_always_agree = 2131821596;
    public static final int provide_location_dialog_button_dont_agree = 2131821597;
    public static final int provide_location_information_popup_amap = 2131821598;
    public static final int provide_location_information_popup_detail = 2131821599;
    public static final int provide_location_information_popup_message = 2131821600;
    public static final int provide_location_information_popup_privacy_policy = 2131821601;
    public static final int provide_location_information_popup_terms_and_conditions = 2131821602;
    public static final int puzzle_piece_tts = 2131821603;
    /**
     * quick_decline_custom_message (2131821604) stands before the quick_decline_message_ group (05
     * to 15). In that group the config fields (guide_text, hint_text, title) come first, then
     * description, enabled_label, label, and then the three canned replies at 11 to 13. The reply
     * values are label + 1 to label + 3.
     */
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
    /**
     * The quick_tutorial_actions_hint_ fields are numbered by scene, with gaps: before_bed 2 and
     * 3, driving 2, 3, 3_tablet and 4, morning 1, 1_tablet and 3. They hold 2131821617 to
     * 2131821625 after the bare hint at 16. There is no before_bed_1 or morning_2, so the number
     * in a name cannot be turned into an offset.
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
    /**
     * The quick_tutorial_ scene names and their *_not_set forms are adjacent: before_bed
     * 2131821627 and 28, driving 30 and 31, home 45 and 46, morning 47 and 48. So not_set = scene
     * + 1 in each case. The hint_ fields between them take 32 to 44 and follow the same plain,
     * subtext, tablet order as elsewhere.
     */
    public static final int quick_tutorial_before_bed = 2131821627;
    public static final int quick_tutorial_before_bed_time_not_set = 2131821628;
    public static final int quick_tutorial_conditions_hint = 2131821629;
    public static final int quick_tutorial_driving = 2131821630;
    public static final int quick_tutorial_driving_bluetooth_not_set = 2131821631;
    public static final int quick_tutorial_hint = 2131821632;
    public static final int quick_tutorial_hint_before_bed = 2131821633;
    public static final int quick_tutorial_hint_before_bed_subtext = 2131821634;
    public static final int quick_tutorial_hint_driving = 2131821635;
    public static final int quick_tutorial_hint_driving_subtext = 2131821636;
    public static final int quick_tutorial_hint_driving_tablet = 2131821637;
    public static final int quick_tutorial_hint_home = 2131821638;
    public static final int quick_tutorial_hint_home_subtext = 2131821639;
    public static final int quick_tutorial_hint_home_subtext_tablet = 2131821640;
    public static final int quick_tutorial_hint_home_tablet = 2131821641;
    public static final int quick_tutorial_hint_morning = 2131821642;
    public static final int quick_tutorial_hint_morning_subtext = 2131821643;
    public static final int quick_tutorial_hint_morning_subtext_tablet = 2131821644;
    public static final int quick_tutorial_home = 2131821645;
    public static final int quick_tutorial_home_wifi_not_set = 2131821646;
    public static final int quick_tutorial_morning = 2131821647;
    public static final int quick_tutorial_morning_time_not_set = 2131821648;
    public static final int quick_tutorial_skip_setting = 2131821649;
    public static final int quick_tutorial_start = 2131821650;
    public static final int radius = 2131821651;
    public static final int radius_dialog_desc = 2131821652;
    public static final int receive_message = 2131821653;
    public static final int receive_message_from_someone = 2131821654;
    public static final int receive_message_include_keyword = 2131821655;
    public static final int receive_notification = 2131821656;
    public static final int recent_key = 2131821657;
    public static final int recommend = 2131821658;
    /**
     * recommend_before_bed_hint_ sorts as text, so _10 comes right after _1: hint_1 2131821659,
     * hint_10 60, hint_1_tablet 61, then hint_2 62 through hint_9 69. For n from 2 to 9, hint_n =
     * 2131821660 + n. For example, hint_5 is 2131821665. hint_1 + 1 is hint_10, not hint_2.
     */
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
    /**
     * The recommend_before_bed_name_ fields repeat the text order: name_1 2131821670, name_10 71,
     * then name_2 72 through name_9 79. For n from 2 to 9, name_n = 2131821670 + n, so name_5 is
     * 2131821675. Because the hints include an extra _1_tablet entry and the names do not, name_n
     * − hint_n is 10 for n of 2 or more, but 11 for n = 1 (2131821670 − 2131821659).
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
    /**
     * The recommend_exercise_ block pairs plain and _jpn forms: hint_2 at 2131821682 with
     * hint_2_jpn at 83, and name_2 at 87 with name_2_jpn at 88. hint_3_tablet (85) follows hint_3
     * (84). The names start at 86, so name_1 is hint_1 + 5, because the hint block has five
     * entries.
     */
    public static final int recommend_exercise_hint_1 = 2131821681;
    public static final int recommend_exercise_hint_2 = 2131821682;
    public static final int recommend_exercise_hint_2_jpn = 2131821683;
    public static final int recommend_exercise_hint_3 = 2131821684;
    public static final int recommend_exercise_hint_3_tablet = 2131821685;
    public static final int recommend_exercise_name_1 = 2131821686;
    public static final int recommend_exercise_name_2 = 2131821687;
    public static final int recommend_exercise_name_2_jpn = 2131821688;
    public static final int recommend_exercise_name_3 = 2131821689;
    /**
     * The seven recommend_group_title_ fields hold 2131821690 to 2131821696: before_bed, exercise,
     * home, more_accesible (spelling as it stands), morning, move, work_school. The hint and name
     * blocks that follow for home, morning, move and work_school come in that same name order, so
     * the title order and the block order agree.
     */
    public static final int recommend_group_title_before_bed = 2131821690;
    public static final int recommend_group_title_exercise = 2131821691;
    public static final int recommend_group_title_home = 2131821692;
    public static final int recommend_group_title_more_accesible = 2131821693;
    public static final int recommend_group_title_morning = 2131821694;
    public static final int recommend_group_title_move = 2131821695;
    public static final int recommend_group_title_work_school = 2131821696;
    /**
     * recommend_home_hint_ goes 1 2131821697, 1_tablet 98, 2 99, 3 2131821700, 4 01, 5 02, 6 03,
     * 6_tablet 04, 7 05. So hint_n = 2131821697 + n for n from 2 to 6, while hint_7 is 2131821705.
     * The six names follow at 2131821706 to 2131821711, so name_n = 2131821705 + n. There is no
     * name_7 to match hint_7.
     */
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
    /**
     * recommend_morning_ has no variants: hint_n = 2131821712 + n and name_n = 2131821715 + n, for
     * n from 1 to 3. For example, name_2 is 2131821717. This is the only recommend_ subgroup here
     * where hint_n and name_n differ by a fixed 3 for every n.
     */
    public static final int recommend_morning_hint_1 = 2131821713;
    public static final int recommend_morning_hint_2 = 2131821714;
    public static final int recommend_morning_hint_3 = 2131821715;
    public static final int recommend_morning_name_1 = 2131821716;
    public static final int recommend_morning_name_2 = 2131821717;
    public static final int recommend_morning_name_3 = 2131821718;
    /**
     * recommend_move_hint_ adds _tablet after 3, 4 and 6: 1 2131821719, 2 20, 3 21, 3_tablet 22, 4
     * 23, 4_tablet 24, 5 25, 6 26, 6_tablet 27. The six names take 2131821728 to 2131821733, so
     * name_n = 2131821727 + n. hint_5 is 2131821725, which is hint_1 + 6, not + 4.
     */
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
     * The recommend_name_ fields pair a name with _hint and often a _hint_tablet:
     * battery_saving_at_sleeping 2131821734, 35, 36, and drive 38, 39, 40.
     * recommend_name_car_label_param (37) interrupts that pattern. So hint = name + 1 holds
     * throughout, but the next name is not a fixed distance away.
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
     * The recommend_noti_ fields run 2131821761 to 2131821780. The first is spelled contents and
     * the rest contexts, as they stand. Each context with a _tablet form has it at + 1, for
     * example charging 62 and 63, and work 78 and 79. save_battery (75) and save_battery_at_night
     * (76) are adjacent but are two separate contexts.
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
    /**
     * recommend_work_school_hint_ goes 1 2131821786, 1_tablet 87, 2 88, 3 89, and the names follow
     * at 90 to 92. So name_n = 2131821789 + n and hint_n = 2131821786 + n for n of 2 or 3.
     * recommended_apps (93) comes right after, so name_3 + 1 is a field outside this group.
     */
    public static final int recommend_work_school_hint_1 = 2131821786;
    public static final int recommend_work_school_hint_1_tablet = 2131821787;
    public static final int recommend_work_school_hint_2 = 2131821788;
    public static final int recommend_work_school_hint_3 = 2131821789;
    public static final int recommend_work_school_name_1 = 2131821790;
    public static final int recommend_work_school_name_2 = 2131821791;
    public static final int recommend_work_school_name_3 = 2131821792;
    public static final int recommended_apps = 2131821793;
    public static final int reminder_icon_added_button_ok = 2131821794;
    public static final int reminder_icon_added_title_vzw_odr = 2131821795;
    public static final int reminder_icon_added_to_apps_screen_vzw = 2131821796;
    public static final int reminder_icon_added_to_home_vzw = 2131821797;
    public static final int reminder_pinned_to_widget = 2131821798;
    public static final int remove = 2131821799;
    public static final int remove_current_network = 2131821800;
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
    public static final int routine_add_action_item_button_text = 2131821816;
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
    public static final int routine_add_restore_item_always_reverse_title = 2131821833;
    public static final int routine_add_restore_item_subtitle_text = 2131821834;
    public static final int routine_add_restore_item_title_text = 2131821835;
    public static final int routine_add_restore_title_text = 2131821836;
    public static final int routine_add_widget_item_button_text = 2131821837;
    public static final int routine_add_widget_item_subtitle_text = 2131821838;
    public static final int routine_add_widget_item_title_text = 2131821839;
    public static final int routine_dashboard_detail = 2131821840;
    public static final int routine_dashboard_see_all_routines = 2131821841;
    /**
     * The eight routine_default_name_ fields hold 2131821842 to 2131821849: arriving, charging,
     * leaving, not_charging, wifi_off, wifi_on, wired_headphones_connected,
     * wired_headphones_disconnected. The opposite states are not evenly spaced. arriving and
     * leaving are two apart, charging and not_charging are two apart, the wifi and headphone pairs
     * are one apart, and wifi_off comes before wifi_on.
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
    public static final int routine_delete_app_bar_title_select_item = 2131821851;
    public static final int routine_delete_app_bar_title_two_or_more = 2131821852;
    /**
     * routine_delete_dialog_title_one (2131821853) has no matching _many field next to it. In the
     * detail-activity group, dialog__many (with the double underscore as it stands) is at 65 and
     * dialog_one at 66, and conditionset_in_use_many is at 67 with _one at 68. In both pairs one =
     * many + 1.
     */
    public static final int routine_delete_dialog_title_one = 2131821853;
    public static final int routine_detail_activity_at_least_condition = 2131821854;
    public static final int routine_detail_activity_invalid_tpo_dialog = 2131821855;
    public static final int routine_detail_activity_name_already_in_use = 2131821856;
    public static final int routine_detail_activity_name_already_in_used = 2131821857;
    public static final int routine_detail_activity_name_only_space = 2131821858;
    public static final int routine_detail_activity_need_detail_info_toast = 2131821859;
    public static final int routine_detail_activity_need_one_more_action_toast = 2131821860;
    public static final int routine_detail_activity_need_one_more_condition_toast = 2131821861;
    public static final int routine_detail_activity_no_action_to_add_toast = 2131821862;
    public static final int routine_detail_activity_no_condition_to_add_toast = 2131821863;
    public static final int routine_detail_activity_restore_item_title_text = 2131821864;
    public static final int routine_detail_activity_same_condition_in_use_dialog__many = 2131821865;
    public static final int routine_detail_activity_same_condition_in_use_dialog_one = 2131821866;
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
    public static final int routine_dialog_condition_change_message_runstone_false_title = 2131821882;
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
    public static final int routine_disable_samsung_dex = 2131821895;
    public static final int routine_disable_samsung_dex_phone = 2131821896;
    public static final int routine_disable_samsung_dex_tablet = 2131821897;
    public static final int routine_discover_cold_start_expand_app_bar_title = 2131821898;
    public static final int routine_discover_now = 2131821899;
    public static final int routine_divider_group_currently_running = 2131821900;
    public static final int routine_divider_group_discover_more_routines = 2131821901;
    public static final int routine_divider_group_not_running = 2131821902;
    public static final int routine_divider_group_suggestion_for = 2131821903;
    public static final int routine_history_couldnt_perform_some_actions = 2131821904;
    public static final int routine_history_couldnt_reverse_some_actions = 2131821905;
    public static final int routine_history_couldnt_run = 2131821906;
    /**
     * The routine_history_ fields hold 2131821907 to 2131821916. today (15) and yesterday (16) are
     * adjacent and come last. started_at_ (12) and ended_at_ (09) are three apart, with ended
     * first. A status-to-value table for history entries must list each number, because no single
     * offset covers the pairs.
     */
    public static final int routine_history_day_postfix = 2131821907;
    public static final int routine_history_empty = 2131821908;
    public static final int routine_history_ended_at_ = 2131821909;
    public static final int routine_history_is_already_deleted = 2131821910;
    public static final int routine_history_only_show_last_7days = 2131821911;
    public static final int routine_history_started_at_ = 2131821912;
    public static final int routine_history_status_ran_at_ = 2131821913;
    public static final int routine_history_title = 2131821914;
    public static final int routine_history_today = 2131821915;
    public static final int routine_history_yesterday = 2131821916;
    /**
     * The routine_icon_ fields fill 2131821917 to 2131821940 without a gap, 24 values. The six
     * routine_icon_color_ fields inside that run take 21 to 26: blue, green, light_green, orange,
     * purple, red. A color index c from 0 to 5 maps to 2131821921 + c; for example, c = 3 gives
     * 24, which is orange.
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
     * The four routine_item_content_ fields take 2131821941 to 2131821944: hide, lock, turn_off,
     * turn_on. turn_on is turn_off + 1. The routine_lockscreen_widget_ fields (47 to 50) and the
     * routine_main_card_ fields (51 to 54) follow, where start_button (53) and stop_button (54)
     * are also adjacent.
     */
    public static final int routine_item_content_hide = 2131821941;
    public static final int routine_item_content_lock = 2131821942;
    public static final int routine_item_content_turn_off = 2131821943;
    public static final int routine_item_content_turn_on = 2131821944;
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
    public static final int routine_max_length_over_toast = 2131821957;
    /**
     * The routine_menu_setting_ fields take 2131821958 to 2131821974. Each _tablet form sits at +
     * 1: customization_service_item_subtitle 60 with _tablet 61, and
     * hide_widgets_on_lock_screen_item_secondary 66 with _tablet 67. account_label (73) follows
     * the plain account field at 72 and shares that + 1 step.
     */
    public static final int routine_menu_setting_about_routines_item_title = 2131821958;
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
     * The eight routine_notification_channel_ fields hold 2131821988 to 2131821995 in name order,
     * from advanced_options to running. Because each caller has a copy of the value, changing one
     * of these numbers leaves existing callers pointing at a different channel field until they
     * are rebuilt, which is easy to miss when the change is made here.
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
     * The routine_plugin_ fields run 2131821997 to 2131822006. The install group is
     * error_wrong_apk, finish_toast, notify, progress_toast, title at 97 to 2131822001. The update
     * group has only notify and title, at 05 and 06. So install_notify (99) and update_notify (05)
     * are six apart.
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
    public static final int routine_read_notifications_on_condition_type_changed = 2131822010;
    public static final int routine_read_notifications_warning_message_for_event_condition = 2131822011;
    public static final int routine_recommend_category_discover = 2131822012;
    public static final int routine_recommend_category_suggestion = 2131822013;
    public static final int routine_remove_routines_icon_toast_text = 2131822014;
    public static final int routine_save_dialog_message = 2131822015;
    public static final int routine_select_routine = 2131822016;
    /**
     * The routine_setting_location_ fields hold 2131822018 to 2131822024. The two warnings,
     * low_accuracy and small_radius, each put content before title: 18 and 19, then 23 and 24. So
     * title = content + 1 for both. name, radius and search (20 to 22) sit between the warnings.
     */
    public static final int routine_setting_current_location_detect_error = 2131822017;
    public static final int routine_setting_location_low_accuracy_warning_content = 2131822018;
    public static final int routine_setting_location_low_accuracy_warning_title = 2131822019;
    public static final int routine_setting_location_name = 2131822020;
    public static final int routine_setting_location_radius = 2131822021;
    public static final int routine_setting_location_search = 2131822022;
    public static final int routine_setting_location_small_radius_warning_content = 2131822023;
    public static final int routine_setting_location_small_radius_warning_title = 2131822024;
    /**
     * The routine_settings_tips_ fields follow a context then title order: for example,
     * check_your_history_context 2131822025, its _tablet 26, and the title 27. make_your_routine
     * has contexts 1 to 3 at 34 to 36 and the title at 37. So title = last context + 1 in each
     * tip, but the number of contexts differs from tip to tip.
     */
    public static final int routine_settings_tips_check_your_history_context = 2131822025;
    public static final int routine_settings_tips_check_your_history_context_tablet = 2131822026;
    public static final int routine_settings_tips_check_your_history_title = 2131822027;
    public static final int routine_settings_tips_discover_recommended_routine_context_1 = 2131822028;
    public static final int routine_settings_tips_discover_recommended_routine_context_1_tablet = 2131822029;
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
    /**
     * The routine_tip_ fields run 2131822045 to 2131822071. A tip usually lists button_text,
     * description and title in that order. For example, add_place is 45, 46 and 47, and
     * turn_on_location is 67, 68 and 69. Tips without a button, such as enable_routines (56 and
     * 57), have two fields, so title = description + 1 holds but the block length does not.
     */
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
    /**
     * The routine_user_manual_ fields fill 2131822074 to 2131822105. details_info_1 to _3 are 74
     * to 76. tutorial_2_info_1 to _6 are 77 to 82. tutorial_3_info_1 to _7 are 83 to 89.
     * tutorial_4_info_1 and _2 are 90 and 91. For tutorial 3, info_n = 2131822082 + n, so info_7
     * is 2131822089.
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
     * routine_user_manual_number_imput_1 to _5 (spelling as it stands) hold 2131822096 to
     * 2131822100, so imput_n = 2131822095 + n. The sub_info_ fields that follow have a split
     * second entry, 2_phone at 02 and 2_tablet at 03. That makes sub_info_3 = sub_info_1 + 3
     * (2131822104), not + 2.
     */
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
    public static final int routines_restored_dialog_text = 2131822108;
    public static final int routines_restored_dialog_text_tablet = 2131822109;
    public static final int routines_running = 2131822110;
    public static final int run_a_scene_action_description = 2131822111;
    public static final int run_a_scene_action_label = 2131822112;
    public static final int run_a_scene_dialog_message_add_a_scene = 2131822113;
    public static final int run_a_scene_dialog_message_setup_and_add_a_scene = 2131822114;
    public static final int run_routine = 2131822115;
    /**
     * runestone_occasion_ mixes occasions with the condition triple: before_driving 2131822116,
     * commute_to_home 17, commute_to_work 18, condition_description 19, condition_enabled_label
     * 20, condition_label 21, then driving 22 through work 28. So the ten occasions are not
     * consecutive; there is a three-value hole at 19 to 21.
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
     * runestone_place_ repeats that pattern: car 2131822129, then the condition triple at 30 to
     * 32, then daily_living 33 through work 45. runestone_time_ follows with six values at 46 to
     * 51, from asleep to before_wake_up. An occasion, place or time value therefore identifies its
     * group by range: 16 to 28, 29 to 45 and 46 to 51.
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
     * Saturday has sat 2131822164, sat1 65, sat_short 66, saturday 67 and saturday_sa 68, the same
     * five-step layout as Friday and Monday, so saturday = sat + 3. The day groups are scattered
     * through the file, hundreds of values apart, so the short forms of two different days cannot
     * be related by offset.
     */
    public static final int sat = 2131822164;
    public static final int sat1 = 2131822165;
    public static final int sat_short = 2131822166;
    public static final int saturday = 2131822167;
    public static final int saturday_sa = 2131822168;
    public static final int save = 2131822169;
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
     * The screen_resolution_ names pair each level with a _size one above it: fhd 2131822193 and
     * 94, hd 95 and 96, wqhd 97 and 98. So size = level + 1 for all three. The levels are not
     * sorted by pixel count: fhd < hd < wqhd numerically because that is name order.
     */
    public static final int screen_resolution_fhd = 2131822193;
    public static final int screen_resolution_fhd_size = 2131822194;
    public static final int screen_resolution_hd = 2131822195;
    public static final int screen_resolution_hd_size = 2131822196;
    public static final int screen_resolution_wqhd = 2131822197;
    public static final int screen_resolution_wqhd_size = 2131822198;
    /**
     * The screen_timeout_ values are in name order, not time order: 10_min 2131822199, 15_sec
     * 2200, 1_min 01, 2_min 02, 30_min 03, 30_sec 04, 5_min 05. So 10_min has the smallest value
     * and 30_min sits below 30_sec. Sorting these ints to build a duration list would put ten
     * minutes first and five minutes last.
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
     * The screen_zoom_ levels large, medium and small hold 2131822212, 13 and 14. Name order
     * happens to give a strict order by size here, from large to small. The sizes tiny to
     * extra_huge elsewhere in the file do not share that order, so the two sets cannot be merged
     * by numeric sort.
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
     * search holds 2131822221, but the line before holds 2131822219. So the step here is two and
     * 2131822220 is passed over. Code that finds a field's neighbour by subtracting 1 from search
     * would get 2131822220, which neither neighbour holds. Every field from this line on also sits
     * one value further from its line position than the fields above.
     */
    public static final int search = 2131822221;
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
     * The sesl_ fields start at 2131822243 and end at 2131822299, which is 57 numbers for 44
     * fields. Within this block the step is larger than one at three places, which together skip
     * 13 values. The first field here matches abc_action_bar_home_description in name but holds a
     * value 1699 higher (2131822243 − 2131820544).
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
    /**
     * sesl_capital_off and _on hold 2131822255 and 2131822256, adjacent like the abc_ pair. The
     * structure after them cannot be used to reach the font fields by offset, because the next
     * field jumps to 2131822264.
     */
    public static final int sesl_capital_off = 2131822255;
    public static final int sesl_capital_on = 2131822256;
    /**
     * sesl_font_family_bold is 2131822264, while the field before it is 2131822256. So seven
     * numbers, 2131822257 to 2131822263, are skipped here. The four font_family fields then run
     * bold, light, medium, regular at 64 to 67, so regular = bold + 3.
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
    /**
     * sesl_preference_off is 2131822279, three steps above sesl_more_item_label at 2131822275, so
     * 2131822276 to 2131822278 are skipped. sesl_preference_on follows at 80, so on = off + 1
     * within this pair despite the skip before it.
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
    /**
     * sesl_switch_off and _on hold 2131822291 and 2131822292, and sesl_switchbar_off_text and
     * _on_text hold 93 and 94. In both pairs on = off + 1, and switchbar = switch + 2 for the same
     * state.
     */
    public static final int sesl_switch_off = 2131822291;
    public static final int sesl_switch_on = 2131822292;
    public static final int sesl_switchbar_off_text = 2131822293;
    public static final int sesl_switchbar_on_text = 2131822294;
    public static final int sesl_text_style_medium = 2131822295;
    /**
     * sesl_toolbar_collapse_description is 2131822299, while sesl_text_style_medium before it is
     * 2131822295. So 2131822296 to 2131822298 are skipped. set (2131822300) resumes the step of
     * one, and the last value, 2131822848, is 14 below what an unbroken run from the base would
     * reach with the same number of lines.
     */
    public static final int sesl_toolbar_collapse_description = 2131822299;
    public static final int set = 2131822300;
    public static final int set_conditions = 2131822301;
    public static final int set_facewidget_cant_add_more_than_toast = 2131822302;
    public static final int set_facewidget_no_routine = 2131822303;
    public static final int set_facewidget_toolbar = 2131822304;
    public static final int set_facewidget_toolbar_select_manual_routines = 2131822305;
    public static final int set_required_detail_to_save_routine = 2131822306;
    public static final int set_running_time = 2131822307;
    /**
     * set_up_welnetix_first_provision_message_body (2131822308) comes before set_up_first (09),
     * although by name set_up_first would sort ahead of it. So these two fields follow position,
     * not name, as the welnetix_ block does. Inserting a new set_up_ field by name order would
     * renumber one of them.
     */
    public static final int set_up_welnetix_first_provision_message_body = 2131822308;
    public static final int set_up_first = 2131822309;
    public static final int setting_guide_text_action_can_on_main_screen = 2131822310;
    public static final int setting_guide_text_action_wifi = 2131822311;
    public static final int setting_guide_text_action_will_wait_screen_off = 2131822312;
    /**
     * The settings_ fields run 2131822313 to 2131822347. The ten settings_recent_search_ fields
     * take 29 to 38, from auto_sync_data to volume. The two subappbar switch fields hold off 41
     * and on 42, so on = off + 1. The update group is update 44, update_later 45 and
     * update_popup_title 46.
     */
    public static final int settings = 2131822313;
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
    public static final int settings_no_network_popup_description = 2131822326;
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
    public static final int settings_subappbar_switch_off = 2131822341;
    public static final int settings_subappbar_switch_on = 2131822342;
    public static final int settings_the_latest_version_installed = 2131822343;
    public static final int settings_update = 2131822344;
    public static final int settings_update_later = 2131822345;
    public static final int settings_update_popup_title = 2131822346;
    public static final int settings_version = 2131822347;
    /**
     * The five share_pop_up_about_ fields take 2131822348 to 2131822352. The gdpr check and verify
     * sentences (49 and 50) are adjacent, but the non_gdpr verify sentence is at 51, one above the
     * gdpr verify. A check for "any verify sentence" therefore covers 50 to 51, while the check
     * sentences lie at 48 to 49.
     */
    public static final int share_pop_up_about_consent_check_sentence = 2131822348;
    public static final int share_pop_up_about_consent_gdpr_check_sentence = 2131822349;
    public static final int share_pop_up_about_consent_gdpr_verify_sentence = 2131822350;
    public static final int share_pop_up_about_consent_non_gdpr_verify_sentence = 2131822351;
    public static final int share_pop_up_about_samsung_account_login = 2131822352;
    public static final int shield_with_person_on_it_tts = 2131822353;
    public static final int shopping_cart_tts = 2131822354;
    /**
     * The six show_action_list_ fields hold 2131822355 to 2131822360: action_already_added,
     * description, editor_description, editor_title, label, popup_description. The editor pair
     * keeps description before title (57 and 58). small (61) follows, so label + 2 already leaves
     * the group.
     */
    public static final int show_action_list_action_already_added = 2131822355;
    public static final int show_action_list_description = 2131822356;
    public static final int show_action_list_editor_description = 2131822357;
    public static final int show_action_list_editor_title = 2131822358;
    public static final int show_action_list_label = 2131822359;
    public static final int show_action_list_popup_description = 2131822360;
    public static final int small = 2131822361;
    /**
     * smart_alert_action is a full quartet at 2131822362 to 2131822365. The next field, at 66,
     * ends the quartet, so a range test for this feature must stop at description + 3.
     * sound_action (2131822380 to 82) and spay_action (83 to 86) are a triple and a quartet that
     * sit side by side.
     */
    public static final int smart_alert_action_description = 2131822362;
    public static final int smart_alert_action_enabled_label = 2131822363;
    public static final int smart_alert_action_label = 2131822364;
    public static final int smart_alert_action_negative_enabled_label = 2131822365;
    public static final int smart_things_logo_tts = 2131822366;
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
    /**
     * The special_permission_ fields take 2131822387 to 2131822392. The usage_tracking trio is
     * confirm_description 90, description 91 and title 92, so title = description + 1 there too.
     * specific_senders (93) and specific_time_condition_label (94) then precede the long
     * specify_bluetooth_ block.
     */
    public static final int special_permission_notification_description = 2131822387;
    public static final int special_permission_notification_title = 2131822388;
    public static final int special_permission_settings_button = 2131822389;
    public static final int special_permission_usage_tracking_confirm_description = 2131822390;
    public static final int special_permission_usage_tracking_description = 2131822391;
    public static final int special_permission_usage_tracking_title = 2131822392;
    public static final int specific_senders = 2131822393;
    public static final int specific_time_condition_label = 2131822394;
    /**
     * specify_bluetooth_connected_condition has seven fields at 2131822395 to 2131822401: two
     * config_group titles, available and paired, then description, enabled_label, label,
     * label_format and negative_enabled_label. With label_format inside, negative = description +
     * 4, like the battery_charging condition higher up.
     */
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
    public static final int spotify_action_invalid_message = 2131822405;
    public static final int spotify_action_invalid_title = 2131822406;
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
    /**
     * ss_maximum_number_of_characters_exceeded (2131822417) through stop_using (2131822423) are
     * single fields. start (19) and stop (21) are two apart, with
     * status_bar_notification_info_overflow (20) between them. stop_routine (22) sits next to stop
     * but is a separate field.
     */
    public static final int ss_maximum_number_of_characters_exceeded = 2131822417;
    public static final int star_tts = 2131822418;
    public static final int start = 2131822419;
    public static final int status_bar_notification_info_overflow = 2131822420;
    public static final int stop = 2131822421;
    public static final int stop_routine = 2131822422;
    public static final int stop_using = 2131822423;
    /**
     * The string_ block fills 2131822424 to 2131822654, which is 231 values with no gap, the
     * longest single-prefix run in the file. Because it has no gap, string_X minus 2131822424
     * gives that field's position in the block from 0. For example, string_cancel at 2131822440 is
     * position 16.
     */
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
    public static final int string_alert_time = 2131822434;
    public static final int string_all = 2131822435;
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
    /**
     * string_color (2131822448) heads the colors, but string_color_chooser_dialog_title (51) sits
     * between blue (50) and green (52). So the fourteen color names do not form one consecutive
     * run. A color index must skip 51, for example black 49, blue 50, green 52, and so on up to
     * yellow_green 62.
     */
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
     * The string_every_ fields mix weekdays with other periods in name order: day 2131822482,
     * friday 83, monday 84, month 85, saturday 86, sunday 87, thursday 88, time 89, tuesday 90,
     * wednesday 91, week 92, year 93. Seven weekday values lie within 83 to 91 but are interleaved
     * with month and time, so a day index cannot be added to one start value.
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
    public static final int string_notification_sync_err_title = 2131822532;
    public static final int string_notification_sync_over_1gb_err = 2131822533;
    public static final int string_notification_sync_storage_full_err = 2131822534;
    public static final int string_notification_sync_storage_not_enough_err = 2131822535;
    /**
     * string_off and string_on hold 2131822536 and 2131822537, adjacent with off first, unlike the
     * plain off and on pair. The string_one_reminder_ fields follow at 38 and 39, deleted then
     * restored, and are one apart.
     */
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
     * The string_server_block_by_gdpr_ fields come in groups of three: plain, _jpn and _na, at +
     * 0, + 1 and + 2. body1 is 2131822574 to 76, body2 77 to 79, dialog title 80 to 82,
     * notification body 84 to 86 and notification title 87 to 89. help_url (83) breaks the run
     * between the dialog and notification groups.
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
    /**
     * The string_setting_sync_ fields often come in the same plain, _jpn, _na order.
     * category_title is 2131822595 to 97 and menu_title is 11 to 13. cloud_usage is split: the
     * plain form is 98, fail 99 with its _jpn and _na at 00 and 01, then cloud_usage_jpn at 02 and
     * _na at 03. So the _jpn form of cloud_usage is plain + 4 instead of + 1.
     */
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
     * string_setting_sync_gb and _mb are 2131822606 and 2131822607, so mb = gb + 1. A unit chosen
     * from a byte count can index them as 2131822606 + (bytes below a gigabyte ? 1 : 0). That
     * works only while the two stay adjacent and in this order.
     */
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
    public static final int string_widget_navigate_up = 2131822651;
    public static final int string_widget_settings = 2131822652;
    public static final int string_work = 2131822653;
    public static final int string_your_application_is_up_to_date = 2131822654;
    public static final int suggested_actions = 2131822655;
    public static final int suggested_actions_added = 2131822656;
    public static final int suggested_actions_title = 2131822657;
    public static final int summary_collapsed_preference_list = 2131822658;
    /**
     * Sunday breaks the five-step day layout: sun 2131822659, sun1 60, sun_short 61, sun_tts 62,
     * sunday 63, sunday_su 64. Because sun_tts sorts inside the group, sunday = sun + 4 here,
     * while friday = fri + 3. A helper that computes the long day name as short + 3 would return
     * sun_tts for Sunday.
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
     * Thursday has the same problem: thu 2131822669, thu1 70, thu_short 71, thumbs_up_tts 72,
     * thursday 73, thursday_th 74. thumbs_up_tts sorts inside the group, so thursday = thu + 4. Of
     * the seven days, Sunday and Thursday use + 4 and the other five use + 3.
     */
    public static final int thu = 2131822669;
    public static final int thu1 = 2131822670;
    public static final int thu_short = 2131822671;
    public static final int thumbs_up_tts = 2131822672;
    public static final int thursday = 2131822673;
    public static final int thursday_th = 2131822674;
    /**
     * The time_condition_ fields hold 2131822677 to 2131822690. after (77) and before (78) are
     * adjacent, and from_time (81) and to_time (89) are eight apart, with sunrise and sunset
     * values between them. The four sunrise and sunset fields sit at 85 to 88, with
     * next_day_sunrise at 83, apart from the rest.
     */
    public static final int time = 2131822675;
    public static final int time_am = 2131822676;
    public static final int time_condition_after = 2131822677;
    public static final int time_condition_before = 2131822678;
    public static final int time_condition_description = 2131822679;
    public static final int time_condition_enabled_label = 2131822680;
    public static final int time_condition_from_time = 2131822681;
    public static final int time_condition_label = 2131822682;
    public static final int time_condition_next_day_sunrise = 2131822683;
    public static final int time_condition_on_weekday = 2131822684;
    public static final int time_condition_sunrise = 2131822685;
    public static final int time_condition_sunrise_until_sunset = 2131822686;
    public static final int time_condition_sunset = 2131822687;
    public static final int time_condition_sunset_until_next_day_sunrise = 2131822688;
    public static final int time_condition_to_time = 2131822689;
    public static final int time_condition_turn_off_during_public_holidays = 2131822690;
    public static final int time_pm = 2131822691;
    /**
     * time_string_format_end_earlier_than_start and _end_next_day hold 2131822692 and 2131822693.
     * tiny (94) follows, so these two formats are the last time_ fields. The tip_ fields then run
     * from 2131822695 to 2131822719.
     */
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
     * The tip_request_sync_ fields mix plain, _jpn and _na forms with a storage case: description
     * 2131822707 to 09, not_enough_storage description 10 and title 11, then title 12 to 14. So
     * title = description + 5 for each region, because the two storage fields sit between them.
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
    public static final int tips_viewpager_tts_next_page = 2131822718;
    public static final int tips_viewpager_tts_previous_page = 2131822719;
    public static final int title_action = 2131822720;
    public static final int title_condition = 2131822721;
    public static final int title_name = 2131822722;
    public static final int to_use_this_turn_off_ps = 2131822723;
    public static final int to_use_this_turn_on_ps = 2131822724;
    public static final int toast_enabled = 2131822725;
    public static final int toast_popup_turn_off_all_sounds_mode = 2131822726;
    public static final int today = 2131822727;
    /**
     * today_afternoon, today_evening and today_morning hold 2131822728 to 2131822730, and the
     * tomorrow forms follow at 31 to 33 in the same order. So tomorrow_X = today_X + 3. For
     * example, today_evening 2131822729 gives tomorrow_evening 2131822732. The plain today at
     * 2131822727 is not part of that shift.
     */
    public static final int today_afternoon = 2131822728;
    public static final int today_evening = 2131822729;
    public static final int today_morning = 2131822730;
    public static final int tomorrow_afternoon = 2131822731;
    public static final int tomorrow_evening = 2131822732;
    public static final int tomorrow_morning = 2131822733;
    /**
     * trust_action has eight fields at 2131822734 to 2131822741. Each plain form and its _tablet
     * form are adjacent: label 36 and 37, unlock_error_toast 38 and 39, unlock_warning_toast 40
     * and 41. So tablet = plain + 1 in all three pairs. description and enabled_label (34 and 35)
     * have no tablet form.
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
    /**
     * Tuesday keeps the five-step layout: tue 2131822744, tue1 45, tue_short 46, tuesday 47,
     * tuesday_tu 48, so tuesday = tue + 3. turn_on (49) follows. The turning_ fields (55 to 57)
     * put off_bluetooth before off_wifi and on_wifi, so on_wifi = off_wifi + 1.
     */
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
    public static final int turning_off_bluetooth = 2131822755;
    public static final int turning_off_wifi = 2131822756;
    public static final int turning_on_wifi = 2131822757;
    public static final int unlock_device_dimmed_guide_message_title = 2131822758;
    public static final int unread_mark = 2131822759;
    public static final int until_PS = 2131822760;
    public static final int until_i_stop_it_manually = 2131822761;
    public static final int until_i_turn_it_off = 2131822762;
    /**
     * upsm_when_low_battery_hint and _label are 2131822763 and 2131822764, with hint first.
     * user_input_hint and user_input_hint_create follow at 65 and 66. v7_preference_off and _on
     * hold 67 and 68, adjacent like the other on and off pairs that have matching prefixes.
     */
    public static final int upsm_when_low_battery_hint = 2131822763;
    public static final int upsm_when_low_battery_label = 2131822764;
    public static final int user_input_hint = 2131822765;
    public static final int user_input_hint_create = 2131822766;
    public static final int v7_preference_off = 2131822767;
    public static final int v7_preference_on = 2131822768;
    public static final int verify_your_identity = 2131822769;
    /**
     * vibration_action has three fields at 2131822770 to 2131822772. video_brightness_action and
     * video_enhancer_action each have five: the quartet plus setting_guide_text at + 4. For
     * example, video_enhancer starts at 78, so its guide text is 82 and its negative_enabled_label
     * is 81.
     */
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
    /**
     * volume_control_action has three fields at 2131822786 to 88. The three check_button values
     * mute, sound and vibrate take 90 to 92, and the four row_item_name values music,
     * notification, ringtone and system take 94 to 97. A row index r from 0 to 3 maps to
     * 2131822794 + r. For example, r = 2 gives ringtone at 2131822796.
     */
    public static final int volume_control_action_description = 2131822786;
    public static final int volume_control_action_enabled_label = 2131822787;
    public static final int volume_control_action_label = 2131822788;
    public static final int volume_control_button_set = 2131822789;
    public static final int volume_control_check_button_mute = 2131822790;
    public static final int volume_control_check_button_sound = 2131822791;
    public static final int volume_control_check_button_vibrate = 2131822792;
    public static final int volume_control_enable_lable_item_not_set = 2131822793;
    public static final int volume_control_row_item_name_music = 2131822794;
    public static final int volume_control_row_item_name_notification = 2131822795;
    public static final int volume_control_row_item_name_ringtone = 2131822796;
    public static final int volume_control_row_item_name_system = 2131822797;
    public static final int volume_control_subtitle_volume = 2131822798;
    public static final int wait_before_next_action_description = 2131822799;
    public static final int wait_before_next_action_label = 2131822800;
    public static final int warning = 2131822801;
    /**
     * Wednesday keeps the five-step layout: wed 2131822802, wed1 03, wed_short 04, wednesday 05,
     * wednesday_w 06, so wednesday = wed + 3. week_days (07) and weekends (08) follow directly.
     * The four when_i_usually_ fields (09 to 12) pair school and work: get_to_school 09,
     * get_to_work 10, leave_school 11, leave_work 12.
     */
    public static final int wed = 2131822802;
    public static final int wed1 = 2131822803;
    public static final int wed_short = 2131822804;
    public static final int wednesday = 2131822805;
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
    /**
     * wifi_action and wifi_off_action are both triples, at 2131822817 to 19 and 2131822822 to 24,
     * with wifi_disable_toast and wifi_network_connected between them. wifi_on_condition is a full
     * quartet at 25 to 28. The three wifi_rssi_condition fields are description, enabled_label and
     * label at 29 to 31, followed by sub_description at 32.
     */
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
     * The wifi_select_condition_ fields run 2131822833 to 2131822841. The three config_sub_title
     * forms (plain, scanning, turn_on) are 33 to 35. After config_title (36) comes the usual
     * description, enabled_label, label, then list_title at 40 and negative_enabled_label at 41.
     * So negative = description + 4 here.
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
    /**
     * zen_mode_action is the last quartet, at 2131822845 to 2131822848. The final value,
     * 2131822848, is 15660799 below Integer.MAX_VALUE (2147483647). Offsets of a few thousand
     * added to any field therefore cannot overflow an int. A field appended after this line would
     * take the next free number only if the editor picks it by hand, since Java assigns nothing on
     * its own.
     */
    public static final int zen_mode_action_description = 2131822845;
    public static final int zen_mode_action_enabled_label = 2131822846;
    public static final int zen_mode_action_label = 2131822847;
    public static final int zen_mode_action_negative_enabled_label = 2131822848;
}
