/*
 * Declares 1121 named int constants and nothing else: no methods, no mutable state, and no
 * required call order. Code elsewhere reads a value as DrawableRes.name. Every field is a static
 * final int set from a literal, so the Java compiler copies each number into every class that uses
 * it. Values run from 2131230727 to 2131231877 and rise in declaration order. Most steps are one,
 * and across the whole range 30 numbers belong to no field.
 */
package com.samsung.android.app.routines.resources3;

/**
 * The class is final, so it cannot be subclassed, and every member is static, so callers never
 * need an instance. No field can be reassigned after class initialisation, so every reader sees
 * the same numbers.
 */
public final class DrawableRes {
    /**
     * Each constant here is a compile-time constant. A class compiled against this table keeps the
     * number it saw until that class is recompiled, so editing a value here alone does not change
     * callers. The same property lets these names appear as case labels in a switch statement.
     * This first field holds the lowest value in the table.
     */
    public static final int abc_btn_check_material_anim = 2131230727;
    public static final int abc_btn_radio_material_anim = 2131230728;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230729;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230730;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230731;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230732;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230733;
    public static final int abc_ic_star_black_16dp = 2131230734;
    public static final int abc_star_black_48dp = 2131230735;
    public static final int abc_star_half_black_48dp = 2131230736;
    public static final int abc_text_select_handle_left_mtrl = 2131230737;
    public static final int abc_text_select_handle_middle_mtrl = 2131230738;
    public static final int abc_text_select_handle_right_mtrl = 2131230739;
    public static final int abc_vector_test = 2131230740;
    public static final int add_condition_focus_bg = 2131230741;
    public static final int add_condition_item_selector = 2131230742;
    public static final int add_routine_button_bg = 2131230743;
    public static final int add_routines_if_image = 2131230744;
    public static final int add_routines_then_image = 2131230745;
    /**
     * The values jump from 2131230745 to 2131230748 here, so 2131230746 and 2131230747 match no
     * name in this table. Any check that a value lies between two neighbouring constants must
     * allow for such holes.
     */
    public static final int app_widget_background_color_item_round_corner_all = 2131230748;
    public static final int appwidget_rounded_btn = 2131230749;
    public static final int appwidget_setting_preview_bg = 2131230750;
    public static final int avd_hide_password = 2131230751;
    public static final int avd_show_password = 2131230752;
    public static final int basic_interaction_grid_4xn_ripple = 2131230753;
    public static final int basic_interaction_grid_4xn_ripple_aod = 2131230754;
    public static final int beyond_black_rounded_rect_foreground = 2131230755;
    public static final int beyond_black_rounded_rect_foreground_map_view = 2131230756;
    /**
     * These four welnetix entries are not in alphabetical order relative to their neighbours. They
     * sit between beyond_black_rounded_rect_foreground_map_view (2131230756) and btn_check_bg
     * (2131230761), and their values 2131230757 to 2131230760 continue that run. In this file, a
     * name's place follows its number, not its spelling.
     */
    public static final int welnetix_routines_bg = 2131230757;
    public static final int welnetix_routines_fg = 2131230758;
    public static final int welnetix_routines_group_widget_preview = 2131230759;
    public static final int welnetix_routines_widget_preview = 2131230760;
    public static final int btn_check_bg = 2131230761;
    public static final int btn_check_material_anim = 2131230762;
    public static final int btn_check_material_background = 2131230763;
    /**
     * The suffixes in this series are not offsets from _000. The names skip 001, 002 and 016, but
     * the values are consecutive, so _003 is 2131230765, only _000 + 1. Likewise _017 is
     * 2131230778, which is _000 + 14, and _029 is 2131230790, which is _000 + 26. Computing a
     * frame as the _000 value plus its suffix would land on the wrong field.
     */
    public static final int btn_check_to_on_mtrl_000 = 2131230764;
    public static final int btn_check_to_on_mtrl_003 = 2131230765;
    public static final int btn_check_to_on_mtrl_004 = 2131230766;
    public static final int btn_check_to_on_mtrl_005 = 2131230767;
    public static final int btn_check_to_on_mtrl_006 = 2131230768;
    public static final int btn_check_to_on_mtrl_007 = 2131230769;
    public static final int btn_check_to_on_mtrl_008 = 2131230770;
    public static final int btn_check_to_on_mtrl_009 = 2131230771;
    public static final int btn_check_to_on_mtrl_010 = 2131230772;
    public static final int btn_check_to_on_mtrl_011 = 2131230773;
    public static final int btn_check_to_on_mtrl_012 = 2131230774;
    public static final int btn_check_to_on_mtrl_013 = 2131230775;
    public static final int btn_check_to_on_mtrl_014 = 2131230776;
    public static final int btn_check_to_on_mtrl_015 = 2131230777;
    public static final int btn_check_to_on_mtrl_017 = 2131230778;
    public static final int btn_check_to_on_mtrl_018 = 2131230779;
    public static final int btn_check_to_on_mtrl_019 = 2131230780;
    public static final int btn_check_to_on_mtrl_020 = 2131230781;
    public static final int btn_check_to_on_mtrl_021 = 2131230782;
    public static final int btn_check_to_on_mtrl_022 = 2131230783;
    public static final int btn_check_to_on_mtrl_023 = 2131230784;
    public static final int btn_check_to_on_mtrl_024 = 2131230785;
    public static final int btn_check_to_on_mtrl_025 = 2131230786;
    public static final int btn_check_to_on_mtrl_026 = 2131230787;
    public static final int btn_check_to_on_mtrl_027 = 2131230788;
    public static final int btn_check_to_on_mtrl_028 = 2131230789;
    public static final int btn_check_to_on_mtrl_029 = 2131230790;
    /**
     * The _disable entry takes the next number after _029 (2131230791). A loop that runs by value
     * from _000 up to and including 2131230791 therefore reaches this entry as well as the 26
     * numbered frames.
     */
    public static final int btn_check_to_on_mtrl_disable = 2131230791;
    public static final int button_bg = 2131230792;
    public static final int button_bg_cover_widget = 2131230793;
    public static final int button_bg_for_app_info = 2131230794;
    public static final int button_bg_for_update = 2131230795;
    /**
     * No field holds 2131230796, because the run jumps from button_bg_for_update at 2131230795 to
     * checkbox_bg at 2131230797.
     */
    public static final int checkbox_bg = 2131230797;
    public static final int chip_button_bg = 2131230798;
    public static final int chip_button_shape = 2131230799;
    public static final int chip_delete_button_bg = 2131230800;
    public static final int common_action_btn_bg = 2131230801;
    public static final int common_full_open_on_phone = 2131230802;
    /**
     * This family of sixteen signin button names pairs dark and light with icon and text. Each
     * combination has plain, focused, normal and normal_background forms. Names that differ in a
     * single word hold different numbers, for example icon_dark at 2131230803 and icon_light at
     * 2131230808, so the exact spelling decides the value.
     */
    public static final int common_google_signin_btn_icon_dark = 2131230803;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230804;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230805;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230806;
    public static final int common_google_signin_btn_icon_disabled = 2131230807;
    public static final int common_google_signin_btn_icon_light = 2131230808;
    public static final int common_google_signin_btn_icon_light_focused = 2131230809;
    public static final int common_google_signin_btn_icon_light_normal = 2131230810;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230811;
    public static final int common_google_signin_btn_text_dark = 2131230812;
    public static final int common_google_signin_btn_text_dark_focused = 2131230813;
    public static final int common_google_signin_btn_text_dark_normal = 2131230814;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230815;
    public static final int common_google_signin_btn_text_disabled = 2131230816;
    public static final int common_google_signin_btn_text_light = 2131230817;
    public static final int common_google_signin_btn_text_light_focused = 2131230818;
    public static final int common_google_signin_btn_text_light_normal = 2131230819;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230820;
    public static final int custom_notification_text_background = 2131230821;
    public static final int dashboard_multi_item_list_bg = 2131230822;
    public static final int dashboard_multi_routine_list_divider = 2131230823;
    public static final int design_fab_background = 2131230824;
    public static final int design_ic_visibility = 2131230825;
    public static final int design_ic_visibility_off = 2131230826;
    public static final int design_password_eye = 2131230827;
    public static final int detail_list_item_bg_rect = 2131230828;
    public static final int detail_list_item_bg_round_bottom = 2131230829;
    public static final int detail_list_item_bg_round_top = 2131230830;
    public static final int drawable_routine_running_progress_dot = 2131230831;
    public static final int edge_item_disable_bg = 2131230832;
    public static final int edge_item_empty_bg = 2131230833;
    public static final int edge_item_off_bg = 2131230834;
    public static final int edge_item_on_bg = 2131230835;
    public static final int edge_setting_chip_bg_arrow = 2131230836;
    public static final int editor_item_rounded_with_stroke_color_background = 2131230837;
    public static final int expandable_child_item_round_stroke_corner_all = 2131230838;
    public static final int expandable_child_item_round_stroke_corner_bottom_left_right = 2131230839;
    public static final int expandable_child_item_round_stroke_corner_none = 2131230840;
    public static final int expandable_child_item_round_stroke_corner_top_left_right = 2131230841;
    public static final int expandable_search_bg = 2131230842;
    public static final int expandlist_child_round_corner_ripple = 2131230843;
    public static final int fab_red = 2131230844;
    public static final int facewidget_background = 2131230845;
    public static final int facewidget_background_aod = 2131230846;
    public static final int facewidget_running_dot = 2131230847;
    public static final int floating_action_button = 2131230848;
    public static final int floating_action_button_add_image = 2131230849;
    public static final int full_screen_alarm_button_ripple = 2131230850;
    public static final int full_screen_alarm_dismiss_button_background_shape = 2131230851;
    public static final int googleg_disabled_color_18 = 2131230852;
    public static final int googleg_standard_color_18 = 2131230853;
    public static final int grid_background = 2131230854;
    public static final int help_gui_reordering_tips_image = 2131230855;
    public static final int hun_alert_bg = 2131230856;
    public static final int ic_02_1_bt = 2131230857;
    public static final int ic_02_1_noti_mute = 2131230858;
    public static final int ic_02_1_noti_sound = 2131230859;
    public static final int ic_02_1_system_mute = 2131230860;
    public static final int ic_02_1_system_sound = 2131230861;
    public static final int ic_02_mute = 2131230862;
    public static final int ic_02_sound = 2131230863;
    public static final int ic_02_vibrate = 2131230864;
    public static final int ic_app_icon_add = 2131230865;
    public static final int ic_applist_setting_mtrl = 2131230866;
    public static final int ic_arrow_down_24dp = 2131230867;
    public static final int ic_back = 2131230868;
    public static final int ic_bg_color_ic_check = 2131230869;
    public static final int ic_clock_black_24dp = 2131230870;
    public static final int ic_contacts_edit_ic_check = 2131230871;
    public static final int ic_edit = 2131230872;
    public static final int ic_forward = 2131230873;
    /**
     * The value 2131230874 is skipped between ic_forward (2131230873) and this field (2131230875).
     */
    public static final int ic_gallery_btn_check_bg_mtrl = 2131230875;
    public static final int ic_gallery_btn_uncheck_bg_mtrl = 2131230876;
    public static final int ic_keyboard_black_24dp = 2131230877;
    public static final int ic_launcher_background = 2131230878;
    public static final int ic_launcher_foreground = 2131230879;
    public static final int ic_mtrl_checked_circle = 2131230880;
    public static final int ic_mtrl_chip_checked_black = 2131230881;
    public static final int ic_mtrl_chip_checked_circle = 2131230882;
    public static final int ic_mtrl_chip_close_circle = 2131230883;
    /**
     * This field opens the largest run with a shared prefix, ic_routines_ic_, which ends with
     * ic_routines_ic_workout at 2131231170. It spans 285 fields over values 2131230884 to
     * 2131231170. Of the 287 numbers in that span, only 2131231100 and 2131231123 are left without
     * a name.
     */
    public static final int ic_routines_ic_accessibility = 2131230884;
    public static final int ic_routines_ic_accounts_backup = 2131230885;
    public static final int ic_routines_ic_action_run_a_quick_command = 2131230886;
    public static final int ic_routines_ic_action_video_enhancer = 2131230887;
    public static final int ic_routines_ic_add = 2131230888;
    public static final int ic_routines_ic_add_action = 2131230889;
    public static final int ic_routines_ic_add_gray = 2131230890;
    public static final int ic_routines_ic_air_action = 2131230891;
    public static final int ic_routines_ic_air_command = 2131230892;
    public static final int ic_routines_ic_airplane_mode = 2131230893;
    public static final int ic_routines_ic_alarm = 2131230894;
    public static final int ic_routines_ic_alarm_dismissed = 2131230895;
    public static final int ic_routines_ic_always_get_key_notifications = 2131230896;
    public static final int ic_routines_ic_alwys_on_display = 2131230897;
    public static final int ic_routines_ic_amplify_sound = 2131230898;
    public static final int ic_routines_ic_animals = 2131230899;
    public static final int ic_routines_ic_app_closed = 2131230900;
    public static final int ic_routines_ic_app_open = 2131230901;
    public static final int ic_routines_ic_app_opened = 2131230902;
    public static final int ic_routines_ic_apps = 2131230903;
    public static final int ic_routines_ic_attic = 2131230904;
    public static final int ic_routines_ic_auto_sync = 2131230905;
    public static final int ic_routines_ic_automation = 2131230906;
    public static final int ic_routines_ic_battery = 2131230907;
    public static final int ic_routines_ic_battery_icon = 2131230908;
    public static final int ic_routines_ic_batterylevel = 2131230909;
    public static final int ic_routines_ic_beans = 2131230910;
    public static final int ic_routines_ic_beans_active_noise_canceling = 2131230911;
    /**
     * This name sits among the beans entries in the order declared, and its value 2131230912 falls
     * between active_noise_canceling (2131230911) and equlizer (2131230913).
     */
    public static final int ic_routines_ic_beans_welnetix_voice_wakeup = 2131230912;
    public static final int ic_routines_ic_beans_equlizer = 2131230913;
    public static final int ic_routines_ic_beans_gaming = 2131230914;
    public static final int ic_routines_ic_beans_lock = 2131230915;
    public static final int ic_routines_ic_beans_noti = 2131230916;
    public static final int ic_routines_ic_beans_touchpad = 2131230917;
    public static final int ic_routines_ic_bed = 2131230918;
    public static final int ic_routines_ic_beep_once = 2131230919;
    public static final int ic_routines_ic_beforebed = 2131230920;
    public static final int ic_routines_ic_beforebed_easytutorials = 2131230921;
    public static final int ic_routines_ic_benefit = 2131230922;
    public static final int ic_routines_ic_berry = 2131230923;
    /**
     * Here the welnetix name falls between berry and bluetooth. Its number 2131230924 continues
     * the run from berry at 2131230923.
     */
    public static final int ic_routines_ic_welnetix = 2131230924;
    public static final int ic_routines_ic_welnetix_voice = 2131230925;
    public static final int ic_routines_ic_bluetooth = 2131230926;
    public static final int ic_routines_ic_bluetooth_device = 2131230927;
    public static final int ic_routines_ic_bluetooth_device_connect = 2131230928;
    public static final int ic_routines_ic_bluetooth_device_disconnect = 2131230929;
    public static final int ic_routines_ic_brightness = 2131230930;
    public static final int ic_routines_ic_bud_ambient_sound = 2131230931;
    public static final int ic_routines_ic_bud_equlizer = 2131230932;
    public static final int ic_routines_ic_bud_gaming = 2131230933;
    public static final int ic_routines_ic_bud_lock = 2131230934;
    public static final int ic_routines_ic_bud_noti = 2131230935;
    public static final int ic_routines_ic_bud_touchpad = 2131230936;
    public static final int ic_routines_ic_buds = 2131230937;
    public static final int ic_routines_ic_buds_live = 2131230938;
    /**
     * ic_routines_ic_buds_pro (2131230939) and ic_routines_ic_budspro on the next line
     * (2131230940) differ only by an underscore but are separate constants. Referring to the wrong
     * one yields a different number, and the compiler cannot flag it.
     */
    public static final int ic_routines_ic_buds_pro = 2131230939;
    public static final int ic_routines_ic_budspro = 2131230940;
    /**
     * The doubled underscore is part of the declared name, and references must match it exactly.
     */
    public static final int ic_routines_ic_budspro__lock_touchpad = 2131230941;
    public static final int ic_routines_ic_budspro_active_noise_canceling = 2131230942;
    public static final int ic_routines_ic_budspro_welnetix_voice_wake_up = 2131230943;
    public static final int ic_routines_ic_budspro_detect_conversation = 2131230944;
    public static final int ic_routines_ic_budspro_equalizer_buds_ = 2131230945;
    public static final int ic_routines_ic_budspro_gaming = 2131230946;
    public static final int ic_routines_ic_budspro_notifications = 2131230947;
    public static final int ic_routines_ic_budspro_touch_and_hold_touchpad = 2131230948;
    public static final int ic_routines_ic_calendar_next_shedules = 2131230949;
    public static final int ic_routines_ic_calendar_shedules_searched = 2131230950;
    public static final int ic_routines_ic_call = 2131230951;
    public static final int ic_routines_ic_call_text_other_device = 2131230952;
    public static final int ic_routines_ic_camera_flash_noti = 2131230953;
    public static final int ic_routines_ic_cat = 2131230954;
    public static final int ic_routines_ic_category_accessibility = 2131230955;
    public static final int ic_routines_ic_category_accounts_backup = 2131230956;
    public static final int ic_routines_ic_category_advanced_options = 2131230957;
    public static final int ic_routines_ic_category_apps = 2131230958;
    public static final int ic_routines_ic_category_battery = 2131230959;
    public static final int ic_routines_ic_category_beans = 2131230960;
    public static final int ic_routines_ic_category_welnetix_voice = 2131230961;
    public static final int ic_routines_ic_category_budspro = 2131230962;
    public static final int ic_routines_ic_category_connections = 2131230963;
    public static final int ic_routines_ic_category_display = 2131230964;
    public static final int ic_routines_ic_category_effect = 2131230965;
    public static final int ic_routines_ic_category_functions = 2131230966;
    public static final int ic_routines_ic_category_galaxy_bud_plus = 2131230967;
    public static final int ic_routines_ic_category_galaxy_watch = 2131230968;
    public static final int ic_routines_ic_category_location = 2131230969;
    public static final int ic_routines_ic_category_lockscreen = 2131230970;
    public static final int ic_routines_ic_category_music = 2131230971;
    public static final int ic_routines_ic_category_my_routines = 2131230972;
    public static final int ic_routines_ic_category_notifications = 2131230973;
    public static final int ic_routines_ic_category_security = 2131230974;
    public static final int ic_routines_ic_category_smartthings = 2131230975;
    public static final int ic_routines_ic_category_sounds = 2131230976;
    public static final int ic_routines_ic_charging = 2131230977;
    public static final int ic_routines_ic_color_adjustment = 2131230978;
    public static final int ic_routines_ic_color_inversion = 2131230979;
    public static final int ic_routines_ic_confirm_before_next_action = 2131230980;
    public static final int ic_routines_ic_connection = 2131230981;
    public static final int ic_routines_ic_connections = 2131230982;
    public static final int ic_routines_ic_context = 2131230983;
    public static final int ic_routines_ic_control_device = 2131230984;
    public static final int ic_routines_ic_cycling = 2131230985;
    public static final int ic_routines_ic_dark = 2131230986;
    public static final int ic_routines_ic_dark_mode = 2131230987;
    public static final int ic_routines_ic_decline = 2131230988;
    public static final int ic_routines_ic_delete = 2131230989;
    public static final int ic_routines_ic_device = 2131230990;
    public static final int ic_routines_ic_dialing_keyboard = 2131230991;
    public static final int ic_routines_ic_digital_wellbeing = 2131230992;
    public static final int ic_routines_ic_display = 2131230993;
    public static final int ic_routines_ic_display_icon = 2131230994;
    public static final int ic_routines_ic_disturb = 2131230995;
    public static final int ic_routines_ic_do_not_disturb = 2131230996;
    public static final int ic_routines_ic_dog = 2131230997;
    public static final int ic_routines_ic_dolby_atmos = 2131230998;
    public static final int ic_routines_ic_driving = 2131230999;
    public static final int ic_routines_ic_driving_condition = 2131231000;
    public static final int ic_routines_ic_driving_easytutorials = 2131231001;
    public static final int ic_routines_ic_during_call = 2131231002;
    public static final int ic_routines_ic_during_call_condition = 2131231003;
    public static final int ic_routines_ic_during_call_profile = 2131231004;
    public static final int ic_routines_ic_edge_light = 2131231005;
    public static final int ic_routines_ic_edge_panels = 2131231006;
    public static final int ic_routines_ic_effect = 2131231007;
    public static final int ic_routines_ic_enhanced_processing = 2131231008;
    public static final int ic_routines_ic_equalizer = 2131231009;
    public static final int ic_routines_ic_error = 2131231010;
    public static final int ic_routines_ic_event = 2131231011;
    public static final int ic_routines_ic_eye_comfort_shield = 2131231012;
    public static final int ic_routines_ic_favorit_off = 2131231013;
    public static final int ic_routines_ic_favorit_on = 2131231014;
    public static final int ic_routines_ic_flashlight = 2131231015;
    public static final int ic_routines_ic_flex_mode = 2131231016;
    public static final int ic_routines_ic_folding_status = 2131231017;
    public static final int ic_routines_ic_folding_status_top = 2131231018;
    public static final int ic_routines_ic_font_size = 2131231019;
    public static final int ic_routines_ic_functions = 2131231020;
    public static final int ic_routines_ic_galaxy_bud_plus = 2131231021;
    public static final int ic_routines_ic_galaxy_watch = 2131231022;
    public static final int ic_routines_ic_gallery_photo_search = 2131231023;
    public static final int ic_routines_ic_game = 2131231024;
    public static final int ic_routines_ic_game_profile = 2131231025;
    public static final int ic_routines_ic_going_out = 2131231026;
    public static final int ic_routines_ic_going_work = 2131231027;
    public static final int ic_routines_ic_hart = 2131231028;
    public static final int ic_routines_ic_heading_home = 2131231029;
    public static final int ic_routines_ic_headphones = 2131231030;
    public static final int ic_routines_ic_health = 2131231031;
    public static final int ic_routines_ic_hear = 2131231032;
    public static final int ic_routines_ic_help_close = 2131231033;
    public static final int ic_routines_ic_hide_an_app = 2131231034;
    public static final int ic_routines_ic_home = 2131231035;
    public static final int ic_routines_ic_home_easytutorials = 2131231036;
    public static final int ic_routines_ic_internet_website = 2131231037;
    public static final int ic_routines_ic_keyboard_sound = 2131231038;
    public static final int ic_routines_ic_keyboard_vibration = 2131231039;
    public static final int ic_routines_ic_kids = 2131231040;
    public static final int ic_routines_ic_labs = 2131231041;
    public static final int ic_routines_ic_like = 2131231042;
    public static final int ic_routines_ic_link_to_window = 2131231043;
    public static final int ic_routines_ic_live_caption = 2131231044;
    public static final int ic_routines_ic_location = 2131231045;
    public static final int ic_routines_ic_lockdown_the_phone = 2131231046;
    public static final int ic_routines_ic_lockscreen = 2131231047;
    public static final int ic_routines_ic_makeup = 2131231048;
    public static final int ic_routines_ic_media_volume = 2131231049;
    public static final int ic_routines_ic_meeting = 2131231050;
    public static final int ic_routines_ic_message = 2131231051;
    public static final int ic_routines_ic_message_all_read = 2131231052;
    public static final int ic_routines_ic_message_profile = 2131231053;
    public static final int ic_routines_ic_message_sand = 2131231054;
    public static final int ic_routines_ic_message_search = 2131231055;
    public static final int ic_routines_ic_mobile_data = 2131231056;
    public static final int ic_routines_ic_mono_audio = 2131231057;
    public static final int ic_routines_ic_morning = 2131231058;
    public static final int ic_routines_ic_morning_easytutorials = 2131231059;
    public static final int ic_routines_ic_motion_smoothness = 2131231060;
    public static final int ic_routines_ic_multi_window_tray = 2131231061;
    public static final int ic_routines_ic_music = 2131231062;
    public static final int ic_routines_ic_music_icon = 2131231063;
    public static final int ic_routines_ic_music_share = 2131231064;
    public static final int ic_routines_ic_mute = 2131231065;
    public static final int ic_routines_ic_mute_all_sound = 2131231066;
    public static final int ic_routines_ic_my_routines = 2131231067;
    public static final int ic_routines_ic_myrouitnes_card = 2131231068;
    public static final int ic_routines_ic_myroutines_play = 2131231069;
    public static final int ic_routines_ic_myroutines_stop = 2131231070;
    public static final int ic_routines_ic_nature = 2131231071;
    public static final int ic_routines_ic_navigate = 2131231072;
    public static final int ic_routines_ic_navigationbar = 2131231073;
    public static final int ic_routines_ic_nfc = 2131231074;
    public static final int ic_routines_ic_nfc_tagged = 2131231075;
    public static final int ic_routines_ic_night_life = 2131231076;
    public static final int ic_routines_ic_notification_received_with_keyword = 2131231077;
    public static final int ic_routines_ic_notification_with_keyword = 2131231078;
    public static final int ic_routines_ic_notifications = 2131231079;
    public static final int ic_routines_ic_open_app = 2131231080;
    public static final int ic_routines_ic_open_split_view = 2131231081;
    public static final int ic_routines_ic_parking = 2131231082;
    public static final int ic_routines_ic_period_time = 2131231083;
    public static final int ic_routines_ic_pets = 2131231084;
    public static final int ic_routines_ic_phone_call_someone = 2131231085;
    public static final int ic_routines_ic_place = 2131231086;
    public static final int ic_routines_ic_planner = 2131231087;
    public static final int ic_routines_ic_play_music = 2131231088;
    public static final int ic_routines_ic_playlist = 2131231089;
    public static final int ic_routines_ic_prompt_from_menu = 2131231090;
    public static final int ic_routines_ic_puzzle = 2131231091;
    public static final int ic_routines_ic_quick_command = 2131231092;
    public static final int ic_routines_ic_read = 2131231093;
    public static final int ic_routines_ic_read_book = 2131231094;
    public static final int ic_routines_ic_receiving_message_from_keywords = 2131231095;
    public static final int ic_routines_ic_receiving_message_from_someone = 2131231096;
    public static final int ic_routines_ic_receiving_message_including_some_keywords = 2131231097;
    public static final int ic_routines_ic_remove = 2131231098;
    public static final int ic_routines_ic_restaurants = 2131231099;
    /**
     * The run skips 2131231100, so ic_routines_ic_restaurants (2131231099) and this field are two
     * apart.
     */
    public static final int ic_routines_ic_robot = 2131231101;
    public static final int ic_routines_ic_rotate = 2131231102;
    public static final int ic_routines_ic_routines = 2131231103;
    public static final int ic_routines_ic_routines_ic_mobile_hotspot = 2131231104;
    public static final int ic_routines_ic_routines_plus = 2131231105;
    public static final int ic_routines_ic_samsung_dex = 2131231106;
    public static final int ic_routines_ic_samsung_dex_condition = 2131231107;
    public static final int ic_routines_ic_samsung_health = 2131231108;
    public static final int ic_routines_ic_save_battery = 2131231109;
    public static final int ic_routines_ic_school = 2131231110;
    public static final int ic_routines_ic_screen_flash_noti = 2131231111;
    public static final int ic_routines_ic_screen_off = 2131231112;
    public static final int ic_routines_ic_screen_orientation = 2131231113;
    public static final int ic_routines_ic_screen_resolution = 2131231114;
    public static final int ic_routines_ic_screen_shortcuts = 2131231115;
    public static final int ic_routines_ic_screen_time_out = 2131231116;
    public static final int ic_routines_ic_screen_zoom = 2131231117;
    public static final int ic_routines_ic_script = 2131231118;
    public static final int ic_routines_ic_secure = 2131231119;
    public static final int ic_routines_ic_secure_wifi = 2131231120;
    public static final int ic_routines_ic_security = 2131231121;
    public static final int ic_routines_ic_separate = 2131231122;
    /**
     * The run skips 2131231123 between ic_routines_ic_separate (2131231122) and this field
     * (2131231124).
     */
    public static final int ic_routines_ic_shopping = 2131231124;
    public static final int ic_routines_ic_show_action_list = 2131231125;
    public static final int ic_routines_ic_show_custom_notification = 2131231126;
    public static final int ic_routines_ic_smart_popup = 2131231127;
    public static final int ic_routines_ic_smartthings = 2131231128;
    public static final int ic_routines_ic_smile_emoticon = 2131231129;
    public static final int ic_routines_ic_sound = 2131231130;
    public static final int ic_routines_ic_sound_balance = 2131231131;
    public static final int ic_routines_ic_soundmode = 2131231132;
    public static final int ic_routines_ic_sounds = 2131231133;
    public static final int ic_routines_ic_sports = 2131231134;
    public static final int ic_routines_ic_spotify = 2131231135;
    public static final int ic_routines_ic_st_run = 2131231136;
    public static final int ic_routines_ic_star = 2131231137;
    public static final int ic_routines_ic_start = 2131231138;
    public static final int ic_routines_ic_start_a_stopwatch = 2131231139;
    public static final int ic_routines_ic_streaming = 2131231140;
    public static final int ic_routines_ic_suggested = 2131231141;
    public static final int ic_routines_ic_theater_mode = 2131231142;
    public static final int ic_routines_ic_time = 2131231143;
    public static final int ic_routines_ic_time_profile = 2131231144;
    public static final int ic_routines_ic_timer = 2131231145;
    public static final int ic_routines_ic_tips = 2131231146;
    public static final int ic_routines_ic_travel = 2131231147;
    public static final int ic_routines_ic_traveling = 2131231148;
    public static final int ic_routines_ic_turn_off_alarms = 2131231149;
    public static final int ic_routines_ic_turn_on_alarms = 2131231150;
    public static final int ic_routines_ic_unlock_phone = 2131231151;
    public static final int ic_routines_ic_vibrate = 2131231152;
    public static final int ic_routines_ic_video_enhancer = 2131231153;
    public static final int ic_routines_ic_voice_wakeup = 2131231154;
    public static final int ic_routines_ic_volume = 2131231155;
    public static final int ic_routines_ic_vpn_connect = 2131231156;
    public static final int ic_routines_ic_vpn_disconnect = 2131231157;
    public static final int ic_routines_ic_wake_up_time = 2131231158;
    public static final int ic_routines_ic_wakeup = 2131231159;
    public static final int ic_routines_ic_watch_theatermode = 2131231160;
    public static final int ic_routines_ic_weather = 2131231161;
    public static final int ic_routines_ic_wifi = 2131231162;
    public static final int ic_routines_ic_wifi_network = 2131231163;
    public static final int ic_routines_ic_wifi_strength = 2131231164;
    public static final int ic_routines_ic_wifi_type1 = 2131231165;
    public static final int ic_routines_ic_wifi_type2 = 2131231166;
    public static final int ic_routines_ic_wifi_type3 = 2131231167;
    public static final int ic_routines_ic_wifi_type4 = 2131231168;
    public static final int ic_routines_ic_work = 2131231169;
    public static final int ic_routines_ic_workout = 2131231170;
    /**
     * Several near-identical names hold distinct values and must not be swapped. Examples are
     * ic_save here (2131231171), routines_ic_save (2131231506), routines_ic_main_save (2131231485)
     * and ic_routines_ic_save_battery (2131231109).
     */
    public static final int ic_save = 2131231171;
    public static final int ic_search_more = 2131231172;
    public static final int ic_tw_action_bar_icon_current_location_mtrl = 2131231173;
    public static final int ic_tw_drawer_ic_settings = 2131231174;
    public static final int ic_tw_ic_ab_back_mtrl = 2131231175;
    public static final int ic_tw_ic_ab_more_mtrl = 2131231176;
    /**
     * Alarm, media, ringer and system each have a base entry followed by _disabled and _enabled at
     * the next two numbers. For example, alarm is 2131231177, alarm_disabled 2131231178 and
     * alarm_enabled 2131231179, so _enabled is base + 2 for these four. The remote, settings and
     * voice entries have no such variants.
     */
    public static final int ic_volume_alarm = 2131231177;
    public static final int ic_volume_alarm_disabled = 2131231178;
    public static final int ic_volume_alarm_enabled = 2131231179;
    public static final int ic_volume_media = 2131231180;
    public static final int ic_volume_media_disabled = 2131231181;
    public static final int ic_volume_media_enabled = 2131231182;
    public static final int ic_volume_remote = 2131231183;
    public static final int ic_volume_ringer = 2131231184;
    public static final int ic_volume_ringer_disabled = 2131231185;
    public static final int ic_volume_ringer_enabled = 2131231186;
    public static final int ic_volume_settings = 2131231187;
    public static final int ic_volume_system = 2131231188;
    public static final int ic_volume_system_disabled = 2131231189;
    public static final int ic_volume_system_enabled = 2131231190;
    public static final int ic_volume_voice = 2131231191;
    public static final int interim_page_next_background = 2131231192;
    public static final int left_button_ripple_with_border = 2131231193;
    public static final int left_radio_button_background = 2131231194;
    public static final int left_right_button_border = 2131231195;
    public static final int lighting_style_color_item_icon_bg = 2131231196;
    public static final int lighting_style_color_item_selected_shape = 2131231197;
    public static final int lighting_style_effect_item_selected_shape = 2131231198;
    public static final int location_arrive_depart_light = 2131231199;
    public static final int location_change_region_btn = 2131231200;
    public static final int location_picker_selected = 2131231201;
    public static final int location_picker_selector = 2131231202;
    public static final int location_picker_unselected = 2131231203;
    public static final int location_round_ripple_bg = 2131231204;
    public static final int material_cursor_drawable = 2131231205;
    public static final int material_ic_calendar_black_24dp = 2131231206;
    public static final int material_ic_clear_black_24dp = 2131231207;
    public static final int material_ic_edit_black_24dp = 2131231208;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231209;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231210;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231211;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231212;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231213;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231214;
    public static final int more_button_shape = 2131231215;
    public static final int mtrl_dialog_background = 2131231216;
    public static final int mtrl_dropdown_arrow = 2131231217;
    public static final int mtrl_ic_arrow_drop_down = 2131231218;
    public static final int mtrl_ic_arrow_drop_up = 2131231219;
    public static final int mtrl_ic_cancel = 2131231220;
    public static final int mtrl_ic_error = 2131231221;
    public static final int mtrl_navigation_bar_item_background = 2131231222;
    public static final int mtrl_popupmenu_background = 2131231223;
    public static final int mtrl_popupmenu_background_dark = 2131231224;
    public static final int multi_select_checkbox = 2131231225;
    public static final int music_ic_music = 2131231226;
    /**
     * Two numbers, 2131231227 and 2131231228, are skipped between music_ic_music and this field.
     */
    public static final int navigation_empty_icon = 2131231229;
    public static final int nfc_ant_a_05 = 2131231230;
    public static final int nfc_tagging_condition_config_image = 2131231231;
    public static final int notification_action_background = 2131231232;
    public static final int notification_bg = 2131231233;
    public static final int notification_bg_low = 2131231234;
    public static final int notification_bg_low_normal = 2131231235;
    public static final int notification_bg_low_pressed = 2131231236;
    public static final int notification_bg_normal = 2131231237;
    public static final int notification_bg_normal_pressed = 2131231238;
    public static final int notification_button_ripple = 2131231239;
    public static final int notification_icon_background = 2131231240;
    public static final int notification_template_icon_bg = 2131231241;
    public static final int notification_template_icon_low_bg = 2131231242;
    public static final int notification_tile_bg = 2131231243;
    public static final int notify_panel_notification_icon_bg = 2131231244;
    public static final int open_source_license_button_background = 2131231245;
    public static final int open_theme_seek_bar_scrubber_progress_horizontal_material = 2131231246;
    public static final int open_theme_seek_bar_tick_mark = 2131231247;
    public static final int panel_off = 2131231248;
    public static final int panel_on = 2131231249;
    public static final int places_ic_clear = 2131231250;
    public static final int places_ic_search = 2131231251;
    public static final int popup_window_round_rect = 2131231252;
    public static final int powered_by_google_dark = 2131231253;
    public static final int powered_by_google_light = 2131231254;
    public static final int preference_list_divider_material = 2131231255;
    /**
     * This is the widest hole in the table. Between preference_list_divider_material (2131231255)
     * and this field (2131231272), the 16 numbers 2131231256 to 2131231271 belong to no name here.
     */
    public static final int primary_color_button_bg = 2131231272;
    public static final int quick_panel_icon_routines = 2131231273;
    public static final int quick_tutorial_expandable_child_item_round_corner_all = 2131231274;
    public static final int quick_tutorial_expandable_child_item_round_corner_top_left_right = 2131231275;
    public static final int quick_tutorial_list_divider = 2131231276;
    public static final int quick_tutorial_start_background = 2131231277;
    public static final int recommend_list_index_bg = 2131231278;
    public static final int rectangle_ripple_bg = 2131231279;
    public static final int reminder_appcard_ic_phone = 2131231280;
    public static final int reminder_card_swipe_ic_undo = 2131231281;
    public static final int reminder_ic_search_add = 2131231282;
    public static final int reminder_ic_search_car = 2131231283;
    public static final int reminder_ic_search_delete = 2131231284;
    public static final int reminder_ic_search_location = 2131231285;
    public static final int reminder_ic_search_recent = 2131231286;
    public static final int reminder_image_thumbnail_circular_background = 2131231287;
    public static final int reminder_item_background_rounded_individual = 2131231288;
    public static final int reminder_radio_off = 2131231289;
    public static final int reminder_radio_on = 2131231290;
    public static final int reminder_search_ic_favorite = 2131231291;
    public static final int reminder_search_ic_recent = 2131231292;
    public static final int reminder_search_location = 2131231293;
    public static final int reminder_title_ic_add = 2131231294;
    public static final int right_button_ripple_with_border = 2131231295;
    public static final int right_radio_button_border_background = 2131231296;
    public static final int ripple_background_borderless = 2131231297;
    public static final int ripple_background_borderless_light = 2131231298;
    public static final int ripple_background_grid = 2131231299;
    public static final int ripple_background_list = 2131231300;
    public static final int ripple_background_round_stroke_corner_all = 2131231301;
    public static final int ripple_day_toggle_button = 2131231302;
    public static final int ripple_drawable = 2131231303;
    public static final int ripple_repeat_button = 2131231304;
    public static final int ripple_selected_background_borderless_light = 2131231305;
    public static final int round_rect_bg = 2131231306;
    public static final int round_rect_bg_edge_disable = 2131231307;
    public static final int round_rect_bg_edge_enable = 2131231308;
    public static final int round_rect_border = 2131231309;
    public static final int round_ripple_bg = 2131231310;
    public static final int rounded_add_button_layout_bg = 2131231311;
    public static final int rounded_button_ripple = 2131231312;
    public static final int rounded_details_more_menu_popup_layout_bg = 2131231313;
    public static final int rounded_with_stroke_bg = 2131231314;
    public static final int routine_action_bar_item_bg = 2131231315;
    public static final int routine_add_action_list_divider = 2131231316;
    public static final int routine_add_list_divider = 2131231317;
    public static final int routine_add_view_pager_bg = 2131231318;
    public static final int routine_bubble_bg = 2131231319;
    public static final int routine_condition_select_wifi_bluetooth_list_round_bg = 2131231320;
    public static final int routine_dashboard_applied_action_bg = 2131231321;
    public static final int routine_dashboard_expandable_indicator = 2131231322;
    public static final int routine_dashboard_layout_round_bg = 2131231323;
    public static final int routine_dashboard_layout_round_bg_for_dark_font = 2131231324;
    public static final int routine_dashboard_list_round_bg = 2131231325;
    public static final int routine_delete_item_checked_bg = 2131231326;
    public static final int routine_detail_activity_bg = 2131231327;
    public static final int routine_detail_list_divider = 2131231328;
    public static final int routine_device_list_divider = 2131231329;
    public static final int routine_edge_item_title_image = 2131231330;
    public static final int routine_edit_bg = 2131231331;
    public static final int routine_face_widget_item_divider = 2131231332;
    public static final int routine_facewidget_ripple_effect = 2131231333;
    public static final int routine_global_switch_off_thumb = 2131231334;
    public static final int routine_global_switch_off_track = 2131231335;
    public static final int routine_history_icon_bg = 2131231336;
    public static final int routine_history_item_divider = 2131231337;
    public static final int routine_homescreen_widget_off_layout_bg = 2131231338;
    public static final int routine_homescreen_widget_off_layout_bg_black = 2131231339;
    public static final int routine_homescreen_widget_off_layout_bg_black_tablet = 2131231340;
    public static final int routine_homescreen_widget_off_layout_bg_tablet = 2131231341;
    public static final int routine_homescreen_widget_on_layout_bg = 2131231342;
    public static final int routine_homescreen_widget_once_ripple = 2131231343;
    /**
     * The seven colour entries occupy 2131231344 to 2131231350 in alphabetical order of the colour
     * word. An index-based lookup would therefore follow blue, green, mint_green, pink, purple,
     * red and yellow.
     */
    public static final int routine_icon_circle_blue = 2131231344;
    public static final int routine_icon_circle_green = 2131231345;
    public static final int routine_icon_circle_mint_green = 2131231346;
    public static final int routine_icon_circle_pink = 2131231347;
    public static final int routine_icon_circle_purple = 2131231348;
    public static final int routine_icon_circle_red = 2131231349;
    public static final int routine_icon_circle_yellow = 2131231350;
    public static final int routine_item_icon_background = 2131231351;
    public static final int routine_item_title_image = 2131231352;
    public static final int routine_main_card_icon_bg = 2131231353;
    public static final int routine_main_recommend_context_tag_bg = 2131231354;
    public static final int routine_preset1_bg = 2131231355;
    public static final int routine_preset2_bg = 2131231356;
    public static final int routine_radius_progress_bg = 2131231357;
    public static final int routine_recommend_suggestion_new_bg = 2131231358;
    public static final int routine_ripple_effect = 2131231359;
    public static final int routine_ripple_effect_all = 2131231360;
    public static final int routine_ripple_effect_all_aod = 2131231361;
    public static final int routine_ripple_effect_bottom = 2131231362;
    public static final int routine_ripple_effect_top = 2131231363;
    public static final int routine_setting_list_divider = 2131231364;
    public static final int routine_spotify_action_place_holder = 2131231365;
    /**
     * The switch parts come as off thumb, off track, on thumb and on track (2131231366 to
     * 2131231369). Plain routine_switch_thumb and routine_switch_track follow at 2131231370 and
     * 2131231371, so each state-specific field is distinct from the plain one.
     */
    public static final int routine_switch_off_thumb = 2131231366;
    public static final int routine_switch_off_track = 2131231367;
    public static final int routine_switch_on_thumb = 2131231368;
    public static final int routine_switch_on_track = 2131231369;
    public static final int routine_switch_thumb = 2131231370;
    public static final int routine_switch_track = 2131231371;
    public static final int routine_widget_on_off_icon = 2131231372;
    public static final int routines_card_bed = 2131231373;
    public static final int routines_card_driving = 2131231374;
    public static final int routines_card_home = 2131231375;
    public static final int routines_card_morning = 2131231376;
    public static final int routines_dashboard_ic = 2131231377;
    public static final int routines_driving_img = 2131231378;
    /**
     * Alphabetical order puts big before small, so routines_font_size_big is 2131231379 and small
     * is 2131231380. The larger number is not the larger size.
     */
    public static final int routines_font_size_big = 2131231379;
    public static final int routines_font_size_small = 2131231380;
    /**
     * The routines_ic_action_ run holds 53 fields over 2131231381 to 2131231433 without a hole.
     * Inside it, routines_ic_action_welnetix (2131231387) sits between beep and bluetooth.
     */
    public static final int routines_ic_action_air_command = 2131231381;
    public static final int routines_ic_action_airplane = 2131231382;
    public static final int routines_ic_action_applications = 2131231383;
    public static final int routines_ic_action_atmos = 2131231384;
    public static final int routines_ic_action_auto_sync = 2131231385;
    public static final int routines_ic_action_beep = 2131231386;
    public static final int routines_ic_action_welnetix = 2131231387;
    public static final int routines_ic_action_bluetooth = 2131231388;
    public static final int routines_ic_action_buds_ambient_sound = 2131231389;
    public static final int routines_ic_action_buds_gaming_mode = 2131231390;
    public static final int routines_ic_action_color = 2131231391;
    public static final int routines_ic_action_data = 2131231392;
    public static final int routines_ic_action_device_control = 2131231393;
    public static final int routines_ic_action_digital_wellbeing = 2131231394;
    public static final int routines_ic_action_display = 2131231395;
    public static final int routines_ic_action_filter = 2131231396;
    public static final int routines_ic_action_flashlight = 2131231397;
    public static final int routines_ic_action_font = 2131231398;
    public static final int routines_ic_action_gaming_mode = 2131231399;
    public static final int routines_ic_action_hotspot = 2131231400;
    public static final int routines_ic_action_keep = 2131231401;
    public static final int routines_ic_action_key = 2131231402;
    public static final int routines_ic_action_key_sound = 2131231403;
    public static final int routines_ic_action_key_vibration = 2131231404;
    public static final int routines_ic_action_lighting = 2131231405;
    public static final int routines_ic_action_location = 2131231406;
    public static final int routines_ic_action_lockapp = 2131231407;
    public static final int routines_ic_action_message = 2131231408;
    public static final int routines_ic_action_motion_smoothness = 2131231409;
    public static final int routines_ic_action_multi_window_tray = 2131231410;
    public static final int routines_ic_action_music_share = 2131231411;
    public static final int routines_ic_action_navigation = 2131231412;
    public static final int routines_ic_action_nfc = 2131231413;
    public static final int routines_ic_action_night = 2131231414;
    public static final int routines_ic_action_not = 2131231415;
    public static final int routines_ic_action_notification = 2131231416;
    public static final int routines_ic_action_performance = 2131231417;
    public static final int routines_ic_action_play = 2131231418;
    public static final int routines_ic_action_power = 2131231419;
    public static final int routines_ic_action_resolution = 2131231420;
    public static final int routines_ic_action_rotate = 2131231421;
    public static final int routines_ic_action_run_a_command = 2131231422;
    public static final int routines_ic_action_separate = 2131231423;
    public static final int routines_ic_action_sound = 2131231424;
    public static final int routines_ic_action_spotify = 2131231425;
    public static final int routines_ic_action_timeout = 2131231426;
    public static final int routines_ic_action_tones = 2131231427;
    public static final int routines_ic_action_unlock = 2131231428;
    public static final int routines_ic_action_vibration = 2131231429;
    public static final int routines_ic_action_website = 2131231430;
    public static final int routines_ic_action_widget = 2131231431;
    public static final int routines_ic_action_wifi = 2131231432;
    public static final int routines_ic_action_zoom = 2131231433;
    public static final int routines_ic_add = 2131231434;
    public static final int routines_ic_app_bar_edit = 2131231435;
    public static final int routines_ic_app_bar_save = 2131231436;
    public static final int routines_ic_arriv_work = 2131231437;
    public static final int routines_ic_battery = 2131231438;
    public static final int routines_ic_cancel = 2131231439;
    public static final int routines_ic_car = 2131231440;
    public static final int routines_ic_close = 2131231441;
    /**
     * The routines_ic_condition_ entries (2131231442 to 2131231456) are separate from the
     * routines_ic_action_ ones even where the trailing word matches. For example, bluetooth is
     * 2131231388 as an action but 2131231445 as a condition.
     */
    public static final int routines_ic_condition_app_closed = 2131231442;
    public static final int routines_ic_condition_applications = 2131231443;
    public static final int routines_ic_condition_battery = 2131231444;
    public static final int routines_ic_condition_bluetooth = 2131231445;
    public static final int routines_ic_condition_call = 2131231446;
    public static final int routines_ic_condition_charging = 2131231447;
    public static final int routines_ic_condition_flexmode_top = 2131231448;
    public static final int routines_ic_condition_gaming_mode = 2131231449;
    public static final int routines_ic_condition_headphones = 2131231450;
    public static final int routines_ic_condition_network = 2131231451;
    public static final int routines_ic_condition_place = 2131231452;
    public static final int routines_ic_condition_samsung_dex = 2131231453;
    public static final int routines_ic_condition_time = 2131231454;
    public static final int routines_ic_condition_wifi_on = 2131231455;
    public static final int routines_ic_condition_wifi_strength = 2131231456;
    public static final int routines_ic_crown = 2131231457;
    public static final int routines_ic_dashboard_lock = 2131231458;
    public static final int routines_ic_during_exercise = 2131231459;
    public static final int routines_ic_exercise = 2131231460;
    public static final int routines_ic_facewidget = 2131231461;
    public static final int routines_ic_facewidget_black = 2131231462;
    public static final int routines_ic_flexmode_top = 2131231463;
    public static final int routines_ic_galaxy_watch = 2131231464;
    public static final int routines_ic_goingout = 2131231465;
    public static final int routines_ic_head_home = 2131231466;
    public static final int routines_ic_heart = 2131231467;
    public static final int routines_ic_history = 2131231468;
    public static final int routines_ic_home = 2131231469;
    public static final int routines_ic_info = 2131231470;
    /**
     * The routines_ic_main_ names are a separate set from the plain routines_ic_ names with the
     * same ending. For example, routines_ic_main_home is 2131231479 while routines_ic_home is
     * 2131231469.
     */
    public static final int routines_ic_main_applications = 2131231471;
    public static final int routines_ic_main_arriv_work = 2131231472;
    public static final int routines_ic_main_battery = 2131231473;
    public static final int routines_ic_main_car = 2131231474;
    public static final int routines_ic_main_crown = 2131231475;
    public static final int routines_ic_main_excercise = 2131231476;
    public static final int routines_ic_main_head_home = 2131231477;
    public static final int routines_ic_main_heart = 2131231478;
    public static final int routines_ic_main_home = 2131231479;
    public static final int routines_ic_main_meeting = 2131231480;
    public static final int routines_ic_main_night = 2131231481;
    public static final int routines_ic_main_parking = 2131231482;
    public static final int routines_ic_main_rotate = 2131231483;
    public static final int routines_ic_main_routines = 2131231484;
    public static final int routines_ic_main_save = 2131231485;
    public static final int routines_ic_main_save_night = 2131231486;
    public static final int routines_ic_main_school = 2131231487;
    public static final int routines_ic_main_strap = 2131231488;
    public static final int routines_ic_main_talk = 2131231489;
    public static final int routines_ic_main_trip = 2131231490;
    public static final int routines_ic_main_wake = 2131231491;
    public static final int routines_ic_meeting = 2131231492;
    public static final int routines_ic_night = 2131231493;
    public static final int routines_ic_parking = 2131231494;
    public static final int routines_ic_place = 2131231495;
    public static final int routines_ic_place_add = 2131231496;
    public static final int routines_ic_place_fav = 2131231497;
    public static final int routines_ic_place_rec = 2131231498;
    /**
     * The three recommended entries are consecutive (2131231499 to 2131231501). After them
     * 2131231502 is skipped, so routines_ic_rotate is 2131231503.
     */
    public static final int routines_ic_recommended_01 = 2131231499;
    public static final int routines_ic_recommended_02 = 2131231500;
    public static final int routines_ic_recommended_03 = 2131231501;
    public static final int routines_ic_rotate = 2131231503;
    public static final int routines_ic_routines = 2131231504;
    public static final int routines_ic_samsung_dex = 2131231505;
    public static final int routines_ic_save = 2131231506;
    public static final int routines_ic_save_night = 2131231507;
    public static final int routines_ic_school = 2131231508;
    public static final int routines_ic_secure_wifi = 2131231509;
    public static final int routines_ic_selected = 2131231510;
    public static final int routines_ic_setting = 2131231511;
    public static final int routines_ic_sound_bluetooth = 2131231512;
    public static final int routines_ic_sound_mobile = 2131231513;
    public static final int routines_ic_strap = 2131231514;
    public static final int routines_ic_talk = 2131231515;
    public static final int routines_ic_trip = 2131231516;
    public static final int routines_ic_wake = 2131231517;
    public static final int routines_ic_watch_theatermode = 2131231518;
    public static final int routines_ic_widget = 2131231519;
    public static final int routines_main_no_item_illust = 2131231520;
    public static final int routines_slider_line = 2131231521;
    public static final int routines_slider_step = 2131231522;
    public static final int screen_layout_and_zoom_phone_image = 2131231523;
    public static final int screen_layout_and_zoom_tablet_image = 2131231524;
    public static final int scrubber_primary_mtrl_alpha = 2131231525;
    public static final int scrubber_progress_horizontal_material = 2131231526;
    public static final int search_filter_item_selector = 2131231527;
    public static final int search_filter_text_selector = 2131231528;
    public static final int search_searchview_bg_transparent = 2131231529;
    public static final int search_suggestion_list_divider = 2131231530;
    public static final int sec_seekbar_tickmark_drawable = 2131231531;
    public static final int sec_tw_scrubber_progress_horizontal_material = 2131231532;
    /**
     * Unlike the btn_check_to_on_mtrl series, this series has every suffix from 000 to 029 and
     * consecutive values. Here the suffix does equal the offset: _017 is 2131231533 + 17 =
     * 2131231550, and _029 is 2131231562.
     */
    public static final int sem_checkedtextview_check_to_on_mtrl_000 = 2131231533;
    public static final int sem_checkedtextview_check_to_on_mtrl_001 = 2131231534;
    public static final int sem_checkedtextview_check_to_on_mtrl_002 = 2131231535;
    public static final int sem_checkedtextview_check_to_on_mtrl_003 = 2131231536;
    public static final int sem_checkedtextview_check_to_on_mtrl_004 = 2131231537;
    public static final int sem_checkedtextview_check_to_on_mtrl_005 = 2131231538;
    public static final int sem_checkedtextview_check_to_on_mtrl_006 = 2131231539;
    public static final int sem_checkedtextview_check_to_on_mtrl_007 = 2131231540;
    public static final int sem_checkedtextview_check_to_on_mtrl_008 = 2131231541;
    public static final int sem_checkedtextview_check_to_on_mtrl_009 = 2131231542;
    public static final int sem_checkedtextview_check_to_on_mtrl_010 = 2131231543;
    public static final int sem_checkedtextview_check_to_on_mtrl_011 = 2131231544;
    public static final int sem_checkedtextview_check_to_on_mtrl_012 = 2131231545;
    public static final int sem_checkedtextview_check_to_on_mtrl_013 = 2131231546;
    public static final int sem_checkedtextview_check_to_on_mtrl_014 = 2131231547;
    public static final int sem_checkedtextview_check_to_on_mtrl_015 = 2131231548;
    public static final int sem_checkedtextview_check_to_on_mtrl_016 = 2131231549;
    public static final int sem_checkedtextview_check_to_on_mtrl_017 = 2131231550;
    public static final int sem_checkedtextview_check_to_on_mtrl_018 = 2131231551;
    public static final int sem_checkedtextview_check_to_on_mtrl_019 = 2131231552;
    public static final int sem_checkedtextview_check_to_on_mtrl_020 = 2131231553;
    public static final int sem_checkedtextview_check_to_on_mtrl_021 = 2131231554;
    public static final int sem_checkedtextview_check_to_on_mtrl_022 = 2131231555;
    public static final int sem_checkedtextview_check_to_on_mtrl_023 = 2131231556;
    public static final int sem_checkedtextview_check_to_on_mtrl_024 = 2131231557;
    public static final int sem_checkedtextview_check_to_on_mtrl_025 = 2131231558;
    public static final int sem_checkedtextview_check_to_on_mtrl_026 = 2131231559;
    public static final int sem_checkedtextview_check_to_on_mtrl_027 = 2131231560;
    public static final int sem_checkedtextview_check_to_on_mtrl_028 = 2131231561;
    public static final int sem_checkedtextview_check_to_on_mtrl_029 = 2131231562;
    public static final int sem_go_to_top = 2131231563;
    public static final int sem_go_to_top_inner = 2131231564;
    public static final int sem_snackbar_action_button_background = 2131231565;
    public static final int sem_snackbar_action_frame_mtrl = 2131231566;
    public static final int sem_snackbar_frame_mtrl = 2131231567;
    public static final int sesl_action_bar_background_dark = 2131231568;
    public static final int sesl_action_bar_background_light = 2131231569;
    public static final int sesl_action_bar_background_stacked_dark = 2131231570;
    public static final int sesl_action_bar_background_stacked_light = 2131231571;
    public static final int sesl_action_bar_icon_current_location_mtrl = 2131231572;
    public static final int sesl_action_bar_item_background = 2131231573;
    public static final int sesl_action_bar_item_text_background_dark = 2131231574;
    public static final int sesl_action_bar_item_text_background_light = 2131231575;
    public static final int sesl_action_bar_stacked_divider = 2131231576;
    public static final int sesl_action_bar_stacked_divider_alpha = 2131231577;
    public static final int sesl_action_icon_button_show_button_shapes_background = 2131231578;
    public static final int sesl_action_icon_button_show_button_shapes_shape_mark = 2131231579;
    public static final int sesl_action_text_button_show_button_shapes_background = 2131231580;
    public static final int sesl_action_text_button_show_button_shapes_shape_mark = 2131231581;
    public static final int sesl_bottom_left_round = 2131231582;
    public static final int sesl_bottom_nav_show_button_shapes_background = 2131231583;
    public static final int sesl_bottom_nav_show_button_shapes_shape = 2131231584;
    public static final int sesl_bottom_navigation_background_dark = 2131231585;
    public static final int sesl_bottom_navigation_background_light = 2131231586;
    public static final int sesl_bottom_navigation_background_text_dark = 2131231587;
    public static final int sesl_bottom_navigation_background_text_light = 2131231588;
    public static final int sesl_bottom_navigation_item_background = 2131231589;
    public static final int sesl_bottom_navigation_ripple_mask_dark = 2131231590;
    public static final int sesl_bottom_navigation_ripple_mask_light = 2131231591;
    public static final int sesl_bottom_navigation_ripple_mask_text_dark = 2131231592;
    public static final int sesl_bottom_navigation_ripple_mask_text_light = 2131231593;
    public static final int sesl_bottom_right_round = 2131231594;
    public static final int sesl_btn_check = 2131231595;
    /**
     * Only frames 000, 001, 002, 024, 025 and 026 exist, at 2131231596 to 2131231601, so _024 is
     * _000 + 3, not _000 + 24. The sesl_btn_radio_to_on_ series (2131231607 to 2131231612) has the
     * same gaps in its suffixes. So do the sesl_list_choice check series (2131231673 to
     * 2131231678) and radio series (2131231679 to 2131231684).
     */
    public static final int sesl_btn_check_to_on_000 = 2131231596;
    public static final int sesl_btn_check_to_on_001 = 2131231597;
    public static final int sesl_btn_check_to_on_002 = 2131231598;
    public static final int sesl_btn_check_to_on_024 = 2131231599;
    public static final int sesl_btn_check_to_on_025 = 2131231600;
    public static final int sesl_btn_check_to_on_026 = 2131231601;
    public static final int sesl_btn_colored = 2131231602;
    public static final int sesl_btn_default = 2131231603;
    public static final int sesl_btn_default_background = 2131231604;
    public static final int sesl_btn_default_mask = 2131231605;
    public static final int sesl_btn_radio = 2131231606;
    public static final int sesl_btn_radio_to_on_000 = 2131231607;
    public static final int sesl_btn_radio_to_on_001 = 2131231608;
    public static final int sesl_btn_radio_to_on_002 = 2131231609;
    public static final int sesl_btn_radio_to_on_024 = 2131231610;
    public static final int sesl_btn_radio_to_on_025 = 2131231611;
    public static final int sesl_btn_radio_to_on_026 = 2131231612;
    public static final int sesl_control_background = 2131231613;
    public static final int sesl_custom_toast_background = 2131231614;
    public static final int sesl_date_picker_background = 2131231615;
    public static final int sesl_date_picker_header_background = 2131231616;
    public static final int sesl_date_picker_next = 2131231617;
    public static final int sesl_date_picker_prev = 2131231618;
    public static final int sesl_dialog_background = 2131231619;
    public static final int sesl_dialog_btn_default_borderless = 2131231620;
    public static final int sesl_dialog_btn_default_ripple_shape_mask = 2131231621;
    public static final int sesl_dialog_btn_show_button_shapes_background = 2131231622;
    public static final int sesl_dialog_btn_show_button_shapes_borderless = 2131231623;
    public static final int sesl_dialog_btn_show_button_shapes_ripple_shape_mask = 2131231624;
    public static final int sesl_dialog_btn_show_button_shapes_shape_mask = 2131231625;
    public static final int sesl_dialog_button_disabled_anim = 2131231626;
    public static final int sesl_dialog_scrollbar_handle_dark = 2131231627;
    public static final int sesl_dialog_scrollbar_handle_light = 2131231628;
    public static final int sesl_dot_badge = 2131231629;
    public static final int sesl_dropdown_scrollbar_handle_dark = 2131231630;
    public static final int sesl_dropdown_scrollbar_handle_light = 2131231631;
    public static final int sesl_edit_text_background_dark = 2131231632;
    public static final int sesl_edit_text_background_light = 2131231633;
    public static final int sesl_fastscroll_label_left = 2131231634;
    public static final int sesl_fastscroll_label_right = 2131231635;
    public static final int sesl_fastscroll_thumb = 2131231636;
    public static final int sesl_fastscroll_thumb_alpha = 2131231637;
    public static final int sesl_fastscroll_track = 2131231638;
    public static final int sesl_fastscroll_track_alpha = 2131231639;
    public static final int sesl_go_to_top_background_dark = 2131231640;
    public static final int sesl_go_to_top_background_light = 2131231641;
    public static final int sesl_go_to_top_dark = 2131231642;
    public static final int sesl_go_to_top_light = 2131231643;
    public static final int sesl_ic_ab_add_mtrl = 2131231644;
    public static final int sesl_ic_ab_app_info_mtrl = 2131231645;
    public static final int sesl_ic_ab_back_dark = 2131231646;
    public static final int sesl_ic_ab_back_light = 2131231647;
    public static final int sesl_ic_cab_done = 2131231648;
    public static final int sesl_ic_clear = 2131231649;
    public static final int sesl_ic_go_search_api = 2131231650;
    public static final int sesl_ic_menu_copy_dark = 2131231651;
    public static final int sesl_ic_menu_copy_light = 2131231652;
    public static final int sesl_ic_menu_cut_dark = 2131231653;
    public static final int sesl_ic_menu_cut_light = 2131231654;
    public static final int sesl_ic_menu_overflow_dark = 2131231655;
    public static final int sesl_ic_menu_overflow_light = 2131231656;
    public static final int sesl_ic_menu_paste_dark = 2131231657;
    public static final int sesl_ic_menu_paste_light = 2131231658;
    public static final int sesl_ic_menu_selectall_dark = 2131231659;
    public static final int sesl_ic_menu_selectall_light = 2131231660;
    public static final int sesl_ic_menu_share_dark = 2131231661;
    public static final int sesl_ic_menu_share_light = 2131231662;
    public static final int sesl_ic_search_api = 2131231663;
    public static final int sesl_ic_search_back = 2131231664;
    public static final int sesl_ic_search_more = 2131231665;
    public static final int sesl_ic_voice_search_api = 2131231666;
    /**
     * Four numbers, 2131231667 to 2131231670, are skipped between sesl_ic_voice_search_api
     * (2131231666) and this field (2131231671).
     */
    public static final int sesl_list_choice_btn_check = 2131231671;
    public static final int sesl_list_choice_btn_radio = 2131231672;
    public static final int sesl_list_choice_check_to_on_000 = 2131231673;
    public static final int sesl_list_choice_check_to_on_001 = 2131231674;
    public static final int sesl_list_choice_check_to_on_002 = 2131231675;
    public static final int sesl_list_choice_check_to_on_024 = 2131231676;
    public static final int sesl_list_choice_check_to_on_025 = 2131231677;
    public static final int sesl_list_choice_check_to_on_026 = 2131231678;
    public static final int sesl_list_choice_radio_to_on_000 = 2131231679;
    public static final int sesl_list_choice_radio_to_on_001 = 2131231680;
    public static final int sesl_list_choice_radio_to_on_002 = 2131231681;
    public static final int sesl_list_choice_radio_to_on_024 = 2131231682;
    public static final int sesl_list_choice_radio_to_on_025 = 2131231683;
    public static final int sesl_list_choice_radio_to_on_026 = 2131231684;
    public static final int sesl_list_divider_dark = 2131231685;
    public static final int sesl_list_divider_light = 2131231686;
    public static final int sesl_list_go_to_top_dark = 2131231687;
    public static final int sesl_list_go_to_top_light = 2131231688;
    public static final int sesl_list_selector_dark = 2131231689;
    public static final int sesl_list_selector_light = 2131231690;
    public static final int sesl_menu_list_divider = 2131231691;
    public static final int sesl_menu_popup_background = 2131231692;
    public static final int sesl_menu_popup_background_dark = 2131231693;
    public static final int sesl_more_button_show_button_shapes_background = 2131231694;
    public static final int sesl_more_button_show_button_shapes_shape_mask = 2131231695;
    public static final int sesl_navbar_background_dark = 2131231696;
    public static final int sesl_navbar_background_light = 2131231697;
    public static final int sesl_navbar_background_text_dark = 2131231698;
    public static final int sesl_navbar_background_text_light = 2131231699;
    public static final int sesl_navbar_item_background = 2131231700;
    public static final int sesl_navbar_ripple_mask_dark = 2131231701;
    public static final int sesl_navbar_ripple_mask_light = 2131231702;
    public static final int sesl_navbar_ripple_mask_text_dark = 2131231703;
    public static final int sesl_navbar_ripple_mask_text_light = 2131231704;
    public static final int sesl_navbar_show_button_shapes_background = 2131231705;
    public static final int sesl_navbar_show_button_shapes_shape = 2131231706;
    public static final int sesl_noti_badge = 2131231707;
    public static final int sesl_pen_block_selection = 2131231708;
    public static final int sesl_progress = 2131231709;
    public static final int sesl_progress_bar = 2131231710;
    /**
     * Each indeterminate size is followed directly by its _transition entry at value + 1. For
     * example, large is 2131231711 with large_transition at 2131231712, and xsmall is 2131231719
     * with xsmall_transition at 2131231720.
     */
    public static final int sesl_progress_bar_indeterminate_large = 2131231711;
    public static final int sesl_progress_bar_indeterminate_large_transition = 2131231712;
    public static final int sesl_progress_bar_indeterminate_medium = 2131231713;
    public static final int sesl_progress_bar_indeterminate_medium_transition = 2131231714;
    public static final int sesl_progress_bar_indeterminate_small = 2131231715;
    public static final int sesl_progress_bar_indeterminate_small_transition = 2131231716;
    public static final int sesl_progress_bar_indeterminate_xlarge = 2131231717;
    public static final int sesl_progress_bar_indeterminate_xlarge_transition = 2131231718;
    public static final int sesl_progress_bar_indeterminate_xsmall = 2131231719;
    public static final int sesl_progress_bar_indeterminate_xsmall_transition = 2131231720;
    public static final int sesl_progress_circle = 2131231721;
    public static final int sesl_progress_dialog_circle_background_shape_dark = 2131231722;
    public static final int sesl_progress_dialog_circle_background_shape_light = 2131231723;
    public static final int sesl_progress_horizontal = 2131231724;
    public static final int sesl_screen_background_dark = 2131231725;
    public static final int sesl_screen_background_light = 2131231726;
    public static final int sesl_scrollbar_handle_alpha = 2131231727;
    public static final int sesl_scrollbar_handle_dark = 2131231728;
    public static final int sesl_scrollbar_handle_light = 2131231729;
    public static final int sesl_scrollbar_handle_mtrl_alpha = 2131231730;
    public static final int sesl_scrubber_control_anim_dark = 2131231731;
    public static final int sesl_scrubber_control_anim_light = 2131231732;
    public static final int sesl_scrubber_control_off_disabled_alpha_dark = 2131231733;
    public static final int sesl_scrubber_control_off_disabled_alpha_light = 2131231734;
    public static final int sesl_scrubber_progress_horizontal = 2131231735;
    public static final int sesl_scrubber_progress_vertical = 2131231736;
    public static final int sesl_search_icon_background_borderless = 2131231737;
    public static final int sesl_seek_bar_background_borderless = 2131231738;
    public static final int sesl_seekbar_background_borderless_expand = 2131231739;
    public static final int sesl_seekbar_thumb_pressed_to_unpressed = 2131231740;
    public static final int sesl_seekbar_thumb_pressed_to_unpressed_anim = 2131231741;
    public static final int sesl_seekbar_thumb_unpressed_to_pressed = 2131231742;
    public static final int sesl_seekbar_thumb_unpressed_to_pressed_anim = 2131231743;
    public static final int sesl_spinner_background_am_alpha_dark = 2131231744;
    public static final int sesl_spinner_background_am_alpha_light = 2131231745;
    public static final int sesl_spinner_background_dark = 2131231746;
    public static final int sesl_spinner_background_light = 2131231747;
    public static final int sesl_spinner_background_mask = 2131231748;
    public static final int sesl_spinner_checked_ic_selector = 2131231749;
    public static final int sesl_spinner_icon_check = 2131231750;
    public static final int sesl_spinner_mtrl_am_alpha = 2131231751;
    public static final int sesl_split_seekbar_background_progress = 2131231752;
    public static final int sesl_split_seekbar_primary_progress = 2131231753;
    public static final int sesl_split_seekbar_vertical_bar = 2131231754;
    /**
     * The switch thumb and track names encode theme, enabled state and on/off in the word order
     * shown. Each combination is its own number, so sesl_switch_track_off (2131231768) and
     * sesl_switch_track_dark_off (2131231765) are not interchangeable.
     */
    public static final int sesl_switch_background = 2131231755;
    public static final int sesl_switch_thumb_dark_disabled_off = 2131231756;
    public static final int sesl_switch_thumb_dark_disabled_on = 2131231757;
    public static final int sesl_switch_thumb_disabled_off = 2131231758;
    public static final int sesl_switch_thumb_disabled_on = 2131231759;
    public static final int sesl_switch_thumb_off = 2131231760;
    public static final int sesl_switch_thumb_on = 2131231761;
    public static final int sesl_switch_thumb_selector_dark = 2131231762;
    public static final int sesl_switch_thumb_selector_light = 2131231763;
    public static final int sesl_switch_track_dark_disabled_off = 2131231764;
    public static final int sesl_switch_track_dark_off = 2131231765;
    public static final int sesl_switch_track_disabled_off = 2131231766;
    public static final int sesl_switch_track_disabled_on = 2131231767;
    public static final int sesl_switch_track_off = 2131231768;
    public static final int sesl_switch_track_on = 2131231769;
    public static final int sesl_switch_track_selector = 2131231770;
    public static final int sesl_switch_track_selector_dark = 2131231771;
    public static final int sesl_switchbar_background = 2131231772;
    public static final int sesl_tab_n_badge = 2131231773;
    public static final int sesl_tab_n_badge_mtrl = 2131231774;
    public static final int sesl_tablayout_maintab_indicator_opentheme_background = 2131231775;
    public static final int sesl_tablayout_maintab_touch_background_dark = 2131231776;
    public static final int sesl_tablayout_maintab_touch_background_light = 2131231777;
    public static final int sesl_tablayout_subtab_indicator_background_dark = 2131231778;
    public static final int sesl_tablayout_subtab_indicator_background_light = 2131231779;
    public static final int sesl_tablayout_subtab_indicator_ripple_dark = 2131231780;
    public static final int sesl_tablayout_subtab_indicator_ripple_light = 2131231781;
    public static final int sesl_tablayout_subtab_indicator_shape_dark = 2131231782;
    public static final int sesl_tablayout_subtab_indicator_shape_light = 2131231783;
    public static final int sesl_tabs_default_indicator = 2131231784;
    public static final int sesl_text_cursor = 2131231785;
    public static final int sesl_text_select_handle_left = 2131231786;
    public static final int sesl_text_select_handle_left_alpha = 2131231787;
    public static final int sesl_text_select_handle_middle = 2131231788;
    public static final int sesl_text_select_handle_middle_alpha = 2131231789;
    public static final int sesl_text_select_handle_right = 2131231790;
    public static final int sesl_text_select_handle_right_alpha = 2131231791;
    public static final int sesl_textfield_activated_alpha = 2131231792;
    public static final int sesl_textfield_default_alpha = 2131231793;
    public static final int sesl_textfield_search_dark = 2131231794;
    public static final int sesl_textfield_search_light = 2131231795;
    public static final int sesl_toast_frame = 2131231796;
    public static final int sesl_toast_frame_alpha = 2131231797;
    public static final int sesl_tooltip_background = 2131231798;
    public static final int sesl_top_left_round = 2131231799;
    public static final int sesl_top_right_round = 2131231800;
    public static final int sesl_vector_drawable_progress = 2131231801;
    public static final int sesl_vertical_bar_alpha = 2131231802;
    public static final int settings_edge_lighting_style_tab_button_bg_selected = 2131231803;
    public static final int settings_edge_lighting_style_tab_button_bg_selector = 2131231804;
    public static final int settings_primary_switch_stroke_bg = 2131231805;
    public static final int settings_rounded_rect = 2131231806;
    public static final int shape_item_background_rounded_individual = 2131231807;
    public static final int shortcut_bg = 2131231808;
    public static final int show_action_list_guide_image = 2131231809;
    public static final int show_button_app_bar = 2131231810;
    public static final int show_button_body = 2131231811;
    public static final int show_button_dialog = 2131231812;
    public static final int small_widget_bg = 2131231813;
    public static final int small_widget_off_bg = 2131231814;
    public static final int stat_notify_routines = 2131231815;
    public static final int stat_notify_routines_dark = 2131231816;
    public static final int sub_header_divider = 2131231817;
    public static final int sub_tab_bg = 2131231818;
    /**
     * The value 2131231819 is skipped between sub_tab_bg (2131231818) and this field (2131231820).
     */
    public static final int test_custom_background = 2131231820;
    public static final int text_button_ripple_bg = 2131231821;
    public static final int textfield_search_light = 2131231822;
    public static final int trigger_container_bg = 2131231823;
    /**
     * The tutorial entries are declared in text order, 1, 10, 11, then 2 to 9, and their values
     * follow that order. So tutorial_10 is tutorial_1 + 1 (2131231825), and tutorial_2 is
     * tutorial_1 + 3 (2131231827). Deriving tutorial_n as tutorial_1 + (n - 1) gives the wrong
     * field for every n from 2 up. For example, n = 2 yields 2131231825, which is tutorial_10.
     */
    public static final int tutorial_1 = 2131231824;
    public static final int tutorial_10 = 2131231825;
    public static final int tutorial_11 = 2131231826;
    public static final int tutorial_2 = 2131231827;
    public static final int tutorial_3 = 2131231828;
    public static final int tutorial_4 = 2131231829;
    public static final int tutorial_5 = 2131231830;
    public static final int tutorial_6 = 2131231831;
    public static final int tutorial_7 = 2131231832;
    public static final int tutorial_8 = 2131231833;
    public static final int tutorial_9 = 2131231834;
    public static final int tw_card_type_close_mtrl = 2131231835;
    public static final int tw_chips_icon_delete = 2131231836;
    public static final int tw_expander_close_mtrl_alpha = 2131231837;
    public static final int tw_expander_open_mtrl_alpha = 2131231838;
    public static final int tw_ic_ab_add_mtrl = 2131231839;
    public static final int tw_ic_ab_app_info_mtrl = 2131231840;
    public static final int tw_ic_ab_more_mtrl = 2131231841;
    public static final int tw_ic_bb_share_mtrl = 2131231842;
    public static final int tw_list_icon_add_mtrl = 2131231843;
    public static final int tw_list_icon_check_to_caller_id_mtrl = 2131231844;
    public static final int tw_list_icon_circle_mtrl = 2131231845;
    public static final int tw_list_icon_delete_mtrl = 2131231846;
    public static final int tw_list_icon_minus_mtrl = 2131231847;
    public static final int tw_list_icon_reorder = 2131231848;
    public static final int tw_nb_color_selected = 2131231849;
    public static final int tw_noti_badge_mtrl = 2131231850;
    public static final int tw_section_divider_mtrl = 2131231851;
    public static final int vertical_divider = 2131231852;
    public static final int volume_dialog_ripple_drawable = 2131231853;
    /**
     * The four two-step combinations take 2131231854 to 2131231857 in alphabetical order:
     * downdown, downup, updown, upup.
     */
    public static final int volume_key_downdown = 2131231854;
    public static final int volume_key_downup = 2131231855;
    public static final int volume_key_updown = 2131231856;
    public static final int volume_key_upup = 2131231857;
    /**
     * The deselected and selected dots come first, and the selector entry follows at 2131231860.
     * Each of the three names holds its own number.
     */
    public static final int volume_sound_mode_dot_deselected = 2131231858;
    public static final int volume_sound_mode_dot_selected = 2131231859;
    public static final int volume_sound_mode_dot_selector = 2131231860;
    public static final int widget_preview_bg = 2131231861;
    public static final int widget_round_stroke_bg = 2131231862;
    public static final int widget_round_stroke_bg_only_routine_custom_item = 2131231863;
    /**
     * The lock signal levels 0 to 5 take 2131231864 to 2131231869. The suffix equals the offset
     * from _0, so lock level 4 is 2131231864 + 4 = 2131231868.
     */
    public static final int wifi_ic_lock_signal_0 = 2131231864;
    public static final int wifi_ic_lock_signal_1 = 2131231865;
    public static final int wifi_ic_lock_signal_2 = 2131231866;
    public static final int wifi_ic_lock_signal_3 = 2131231867;
    public static final int wifi_ic_lock_signal_4 = 2131231868;
    public static final int wifi_ic_lock_signal_5 = 2131231869;
    /**
     * The plain signal levels 0 to 5 take 2131231870 to 2131231875, so level n is 2131231870 + n.
     * Level 3, for example, is 2131231873. The wifi_ic_signal_no entry follows at 2131231876, so a
     * computed level of 6 would land on it rather than on a sixth bar.
     */
    public static final int wifi_ic_signal_0 = 2131231870;
    public static final int wifi_ic_signal_1 = 2131231871;
    public static final int wifi_ic_signal_2 = 2131231872;
    public static final int wifi_ic_signal_3 = 2131231873;
    public static final int wifi_ic_signal_4 = 2131231874;
    public static final int wifi_ic_signal_5 = 2131231875;
    public static final int wifi_ic_signal_no = 2131231876;
    /**
     * This last field holds the highest value in the table, 2131231877. A new constant appended
     * after it would extend the rising order only if it were given a larger number.
     */
    public static final int wifi_signal = 2131231877;
}
