/*
 * Holds a flat table of int identifiers for drawable assets: one public static final field per
 * asset, each bound to a hexadecimal value that callers pass wherever a drawable id is expected.
 * The class has no methods and no instance state, so all its data lives in the field values. Every
 * field except routine_main_card_icon_bg is initialised with a literal, which makes it a constant
 * expression. The compiler copies those values into any class that reads them, so readers must be
 * recompiled when a value here changes. routine_main_card_icon_bg instead gets its value from the
 * static initializer at the end of the class.
 */
package com.samsung.android.app.routines.colors;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so the compiler
 * supplies a public no-argument one, although every member is static and nothing here needs an
 * instance. Values rise in declaration order from 0x7f080007 at the top to 0x7f080485 at the
 * bottom, with occasional jumps. A field's neighbours are therefore a quick cross-check for its
 * value when entries are edited or inserted.
 */
public final class DrawableIds {

    /**
     * The abc_ entries start the table at 0x7f080007. Two fields holding the same int could not be
     * told apart by code that receives only the number, so each new value should be checked
     * against its neighbours before it is added.
     */
    public static final int abc_btn_check_material_anim = 0x7f080007;

    public static final int abc_btn_radio_material_anim = 0x7f080008;

    /**
     * These four abc_ic_menu_ entries run in consecutive values, 0x7f080009 through 0x7f08000c.
     * Each of them is a separate constant, so a reference to one never resolves to another even
     * though the names differ only in the middle word.
     */
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080009;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08000a;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08000b;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08000c;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08000d;

    /**
     * abc_ic_star_black_16dp and abc_star_black_48dp are different constants, 0x7f08000e and
     * 0x7f08000f, despite the shared star wording. Code that picks a size must name the exact
     * field, because nothing in this class relates the two values.
     */
    public static final int abc_ic_star_black_16dp = 0x7f08000e;

    public static final int abc_star_black_48dp = 0x7f08000f;

    public static final int abc_star_half_black_48dp = 0x7f080010;

    /**
     * The three handle entries follow the order left, middle, right and take 0x7f080011,
     * 0x7f080012 and 0x7f080013. Within this run only, the value for the middle handle is the left
     * value plus one.
     */
    public static final int abc_text_select_handle_left_mtrl = 0x7f080011;

    public static final int abc_text_select_handle_middle_mtrl = 0x7f080012;

    public static final int abc_text_select_handle_right_mtrl = 0x7f080013;

    public static final int abc_vector_test = 0x7f080014;

    /**
     * The add_ entries run from 0x7f080015 to 0x7f080019, one step per line. The if-image and
     * then-image fields are adjacent and sit at 0x7f080018 and 0x7f080019.
     */
    public static final int add_condition_focus_bg = 0x7f080015;

    public static final int add_condition_item_selector = 0x7f080016;

    public static final int add_routine_button_bg = 0x7f080017;

    public static final int add_routines_if_image = 0x7f080018;

    public static final int add_routines_then_image = 0x7f080019;

    /**
     * The value jumps from 0x7f080019 on the line above to 0x7f08001c here. Ids in this table are
     * therefore not a dense run, and code cannot reach the next entry by adding one to the
     * previous value.
     */
    public static final int app_widget_background_color_item_round_corner_all = 0x7f08001c;

    public static final int appwidget_rounded_btn = 0x7f08001d;

    public static final int appwidget_setting_preview_bg = 0x7f08001e;

    /**
     * The two password entries are a hide and show pair at 0x7f08001f and 0x7f080020. Code that
     * toggles between them should hold both field references rather than derive one value from the
     * other.
     */
    public static final int avd_hide_password = 0x7f08001f;

    public static final int avd_show_password = 0x7f080020;

    /**
     * Each name with an _aod suffix has its own value, one above the entry without it, here
     * 0x7f080021 and 0x7f080022. The same layout appears again at facewidget_background and
     * routine_ripple_effect_all.
     */
    public static final int basic_interaction_grid_4xn_ripple = 0x7f080021;

    public static final int basic_interaction_grid_4xn_ripple_aod = 0x7f080022;

    public static final int beyond_black_rounded_rect_foreground = 0x7f080023;

    public static final int beyond_black_rounded_rect_foreground_map_view = 0x7f080024;

    /**
     * The four welnetix_routines_ entries sit in one unbroken run, 0x7f080025 to 0x7f080028. The
     * _bg and _fg fields are neighbours, and the two widget previews follow them.
     */
    public static final int welnetix_routines_bg = 0x7f080025;

    public static final int welnetix_routines_fg = 0x7f080026;

    public static final int welnetix_routines_group_widget_preview = 0x7f080027;

    public static final int welnetix_routines_widget_preview = 0x7f080028;

    /**
     * btn_check_bg is at 0x7f080029. The next entry starts at 0x7f08002c, so the numbered frame
     * series below does not follow directly on from it.
     */
    public static final int btn_check_bg = 0x7f080029;

    /**
     * In the numbered btn_check_to_on_mtrl_ series the suffix and the value do not advance
     * together. _000 is 0x7f08002c and _003 is 0x7f08002d: a suffix step of three gives a value
     * step of one. Later, _015 at 0x7f080039 is followed by _017 at 0x7f08003a. Code that builds a
     * frame id from a suffix number must look up the named field; adding the suffix to the _000
     * value gives the wrong id.
     */
    public static final int btn_check_to_on_mtrl_000 = 0x7f08002c;

    public static final int btn_check_to_on_mtrl_003 = 0x7f08002d;

    public static final int btn_check_to_on_mtrl_004 = 0x7f08002e;

    public static final int btn_check_to_on_mtrl_005 = 0x7f08002f;

    public static final int btn_check_to_on_mtrl_006 = 0x7f080030;

    public static final int btn_check_to_on_mtrl_007 = 0x7f080031;

    public static final int btn_check_to_on_mtrl_008 = 0x7f080032;

    public static final int btn_check_to_on_mtrl_009 = 0x7f080033;

    public static final int btn_check_to_on_mtrl_010 = 0x7f080034;

    public static final int btn_check_to_on_mtrl_011 = 0x7f080035;

    public static final int btn_check_to_on_mtrl_012 = 0x7f080036;

    public static final int btn_check_to_on_mtrl_013 = 0x7f080037;

    public static final int btn_check_to_on_mtrl_014 = 0x7f080038;

    /**
     * From _003 up to _015, the suffix and the value rise together, so _015 equals _003 plus 12:
     * 0x7f08002d + 0xc = 0x7f080039. That shortcut breaks at the next line, where the suffix skips
     * one number while the value still steps by one.
     */
    public static final int btn_check_to_on_mtrl_015 = 0x7f080039;

    /**
     * From _017 to _029 the suffix and the value again rise together: _029 = 0x7f08003a + 12 =
     * 0x7f080046. The offset from _003 is now 11 rather than 14, because the suffix skipped a
     * number.
     */
    public static final int btn_check_to_on_mtrl_017 = 0x7f08003a;

    public static final int btn_check_to_on_mtrl_018 = 0x7f08003b;

    public static final int btn_check_to_on_mtrl_019 = 0x7f08003c;

    public static final int btn_check_to_on_mtrl_020 = 0x7f08003d;

    public static final int btn_check_to_on_mtrl_021 = 0x7f08003e;

    public static final int btn_check_to_on_mtrl_022 = 0x7f08003f;

    public static final int btn_check_to_on_mtrl_023 = 0x7f080040;

    public static final int btn_check_to_on_mtrl_024 = 0x7f080041;

    public static final int btn_check_to_on_mtrl_025 = 0x7f080042;

    public static final int btn_check_to_on_mtrl_026 = 0x7f080043;

    public static final int btn_check_to_on_mtrl_027 = 0x7f080044;

    public static final int btn_check_to_on_mtrl_028 = 0x7f080045;

    public static final int btn_check_to_on_mtrl_029 = 0x7f080046;

    /**
     * The _disable entry comes after the last numbered frame at 0x7f080047. Any loop over the
     * numbered frames that stops by value must end at 0x7f080046, or it will pick up this entry as
     * well.
     */
    public static final int btn_check_to_on_mtrl_disable = 0x7f080047;

    /**
     * The four button_bg entries share a prefix but hold distinct values, 0x7f080048 through
     * 0x7f08004b. Each suffixed variant is a separate asset id, not a modifier applied to the
     * plain button_bg value.
     */
    public static final int button_bg = 0x7f080048;

    public static final int button_bg_cover_widget = 0x7f080049;

    public static final int button_bg_for_app_info = 0x7f08004a;

    public static final int button_bg_for_update = 0x7f08004b;

    /**
     * The value jumps from 0x7f08004b to 0x7f08004d here, so checkbox_bg is not
     * button_bg_for_update plus one.
     */
    public static final int checkbox_bg = 0x7f08004d;

    /**
     * The three chip_ entries run 0x7f08004e to 0x7f080050. The delete button background is a
     * separate id from the chip background, not an offset of it.
     */
    public static final int chip_button_bg = 0x7f08004e;

    public static final int chip_button_shape = 0x7f08004f;

    public static final int chip_delete_button_bg = 0x7f080050;

    public static final int common_action_btn_bg = 0x7f080051;

    public static final int common_full_open_on_phone = 0x7f080052;

    /**
     * The common_ sign-in entries form an 18-value block from 0x7f080053 to 0x7f080064. There are
     * nine icon_ names and then nine text_ names. Each half holds a dark group (base, _focused,
     * _normal, _normal_background), one _disabled entry, and a light group with the same four
     * names. So text_ names equal their icon_ counterparts plus 9, for example icon_light_normal
     * 0x7f08005a + 9 = text_light_normal 0x7f080063.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f080053;

    public static final int common_google_signin_btn_icon_dark_focused = 0x7f080054;

    public static final int common_google_signin_btn_icon_dark_normal = 0x7f080055;

    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080056;

    /**
     * icon_disabled sits between the dark and light groups at 0x7f080057. That single entry is why
     * the light group starts five values after the dark group's base rather than four.
     */
    public static final int common_google_signin_btn_icon_disabled = 0x7f080057;

    public static final int common_google_signin_btn_icon_light = 0x7f080058;

    public static final int common_google_signin_btn_icon_light_focused = 0x7f080059;

    public static final int common_google_signin_btn_icon_light_normal = 0x7f08005a;

    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08005b;

    public static final int common_google_signin_btn_text_dark = 0x7f08005c;

    public static final int common_google_signin_btn_text_dark_focused = 0x7f08005d;

    public static final int common_google_signin_btn_text_dark_normal = 0x7f08005e;

    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08005f;

    public static final int common_google_signin_btn_text_disabled = 0x7f080060;

    public static final int common_google_signin_btn_text_light = 0x7f080061;

    public static final int common_google_signin_btn_text_light_focused = 0x7f080062;

    public static final int common_google_signin_btn_text_light_normal = 0x7f080063;

    public static final int common_google_signin_btn_text_light_normal_background = 0x7f080064;

    public static final int custom_notification_text_background = 0x7f080065;

    /**
     * The two dashboard_multi_ entries are adjacent at 0x7f080066 and 0x7f080067. The list
     * background and the divider are separate ids.
     */
    public static final int dashboard_multi_item_list_bg = 0x7f080066;

    public static final int dashboard_multi_routine_list_divider = 0x7f080067;

    /**
     * The design_ entries form a run from 0x7f080068 to 0x7f08006b. The visibility and
     * visibility_off pair are neighbours, with the _off form one above.
     */
    public static final int design_fab_background = 0x7f080068;

    public static final int design_ic_visibility = 0x7f080069;

    public static final int design_ic_visibility_off = 0x7f08006a;

    public static final int design_password_eye = 0x7f08006b;

    /**
     * The three detail_list_item_bg_ shapes run rect, round_bottom, round_top at 0x7f08006c to
     * 0x7f08006e. Code that picks a shape by list position must map each position to a named
     * field, because the value order is the order of the names, not top-to-bottom order.
     */
    public static final int detail_list_item_bg_rect = 0x7f08006c;

    public static final int detail_list_item_bg_round_bottom = 0x7f08006d;

    public static final int detail_list_item_bg_round_top = 0x7f08006e;

    public static final int drawable_routine_running_progress_dot = 0x7f08006f;

    /**
     * The four edge_item_ backgrounds, in the states disable, empty, off and on, take 0x7f080070
     * to 0x7f080073 in that order. A two-state on/off choice uses only the last two fields; the
     * other two are separate values.
     */
    public static final int edge_item_disable_bg = 0x7f080070;

    public static final int edge_item_empty_bg = 0x7f080071;

    public static final int edge_item_off_bg = 0x7f080072;

    public static final int edge_item_on_bg = 0x7f080073;

    public static final int edge_setting_chip_bg_arrow = 0x7f080074;

    public static final int editor_item_rounded_with_stroke_color_background = 0x7f080075;

    /**
     * The expandable_child_item_round_stroke_corner_ shapes follow the name order all,
     * bottom_left_right, none, top_left_right at 0x7f080076 to 0x7f080079. The value order
     * therefore does not match a list's top, middle, bottom, single layout, and callers must
     * choose each variant by name.
     */
    public static final int expandable_child_item_round_stroke_corner_all = 0x7f080076;

    public static final int expandable_child_item_round_stroke_corner_bottom_left_right = 0x7f080077;

    public static final int expandable_child_item_round_stroke_corner_none = 0x7f080078;

    public static final int expandable_child_item_round_stroke_corner_top_left_right = 0x7f080079;

    public static final int expandable_search_bg = 0x7f08007a;

    public static final int expandlist_child_round_corner_ripple = 0x7f08007b;

    public static final int fab_red = 0x7f08007c;

    /**
     * The facewidget_ entries hold base, _aod and running_dot at 0x7f08007d to 0x7f08007f. The
     * _aod variant is again the base value plus one.
     */
    public static final int facewidget_background = 0x7f08007d;

    public static final int facewidget_background_aod = 0x7f08007e;

    public static final int facewidget_running_dot = 0x7f08007f;

    public static final int floating_action_button = 0x7f080080;

    public static final int floating_action_button_add_image = 0x7f080081;

    /**
     * The full_screen_alarm_ entries are a ripple and a dismiss-button shape, at 0x7f080082 and
     * 0x7f080083.
     */
    public static final int full_screen_alarm_button_ripple = 0x7f080082;

    public static final int full_screen_alarm_dismiss_button_background_shape = 0x7f080083;

    public static final int googleg_disabled_color_18 = 0x7f080084;

    public static final int googleg_standard_color_18 = 0x7f080085;

    /**
     * The value jumps from 0x7f080085 to 0x7f080087 here, and again to 0x7f080089 on the next
     * entry.
     */
    public static final int help_gui_reordering_tips_image = 0x7f080087;

    /**
     * The ic_02_ entries run unbroken from 0x7f080089 to 0x7f080090. The _1_ subgroup holds bt and
     * paired mute/sound names for noti and system. The plain mute, sound and vibrate names that
     * follow are different ids from the _1_ ones with similar wording.
     */
    public static final int ic_02_1_bt = 0x7f080089;

    public static final int ic_02_1_noti_mute = 0x7f08008a;

    public static final int ic_02_1_noti_sound = 0x7f08008b;

    public static final int ic_02_1_system_mute = 0x7f08008c;

    public static final int ic_02_1_system_sound = 0x7f08008d;

    public static final int ic_02_mute = 0x7f08008e;

    public static final int ic_02_sound = 0x7f08008f;

    public static final int ic_02_vibrate = 0x7f080090;

    public static final int ic_app_icon_add = 0x7f080091;

    /**
     * From here the ic_ entries have several jumps: 0x7f080091 to 0x7f080093, 0x7f080099 to
     * 0x7f08009d, and 0x7f08009d to 0x7f0800a0. Callers should treat each value as opaque and
     * never compute one from another.
     */
    public static final int ic_arrow_down_24dp = 0x7f080093;

    public static final int ic_back = 0x7f080094;

    public static final int ic_bg_color_ic_check = 0x7f080095;

    public static final int ic_clock_black_24dp = 0x7f080096;

    public static final int ic_contacts_edit_ic_check = 0x7f080097;

    public static final int ic_edit = 0x7f080098;

    public static final int ic_forward = 0x7f080099;

    public static final int ic_keyboard_black_24dp = 0x7f08009d;

    /**
     * The four ic_mtrl_ check and chip icons run 0x7f0800a0 to 0x7f0800a3. Checked, chip-checked
     * and chip-close are separate ids even where the names overlap.
     */
    public static final int ic_mtrl_checked_circle = 0x7f0800a0;

    public static final int ic_mtrl_chip_checked_black = 0x7f0800a1;

    public static final int ic_mtrl_chip_checked_circle = 0x7f0800a2;

    public static final int ic_mtrl_chip_close_circle = 0x7f0800a3;

    /**
     * The ic_routines_ic_ block is the longest in the table. It runs from 0x7f0800a4 to 0x7f0801c2
     * with one jump at 0x7f08017b to 0x7f08017d and another at 0x7f080192 to 0x7f080194. Many
     * names in it differ by one word or a suffix, so each must be referenced exactly as written.
     */
    public static final int ic_routines_ic_accessibility = 0x7f0800a4;

    public static final int ic_routines_ic_accounts_backup = 0x7f0800a5;

    public static final int ic_routines_ic_action_run_a_quick_command = 0x7f0800a6;

    public static final int ic_routines_ic_action_video_enhancer = 0x7f0800a7;

    /**
     * The three add icons, ic_routines_ic_add, _add_action and _add_gray, are distinct values
     * 0x7f0800a8 to 0x7f0800aa. They are a different family from routines_ic_add further down,
     * which is 0x7f0802ca.
     */
    public static final int ic_routines_ic_add = 0x7f0800a8;

    public static final int ic_routines_ic_add_action = 0x7f0800a9;

    public static final int ic_routines_ic_add_gray = 0x7f0800aa;

    public static final int ic_routines_ic_air_action = 0x7f0800ab;

    public static final int ic_routines_ic_air_command = 0x7f0800ac;

    public static final int ic_routines_ic_airplane_mode = 0x7f0800ad;

    public static final int ic_routines_ic_alarm = 0x7f0800ae;

    public static final int ic_routines_ic_alarm_dismissed = 0x7f0800af;

    public static final int ic_routines_ic_always_get_key_notifications = 0x7f0800b0;

    public static final int ic_routines_ic_alwys_on_display = 0x7f0800b1;

    public static final int ic_routines_ic_amplify_sound = 0x7f0800b2;

    public static final int ic_routines_ic_animals = 0x7f0800b3;

    /**
     * app_closed, app_open and app_opened are three separate fields at 0x7f0800b4, 0x7f0800b5 and
     * 0x7f0800b6. A lookup keyed on open versus opened therefore returns different ids.
     */
    public static final int ic_routines_ic_app_closed = 0x7f0800b4;

    public static final int ic_routines_ic_app_open = 0x7f0800b5;

    public static final int ic_routines_ic_app_opened = 0x7f0800b6;

    public static final int ic_routines_ic_apps = 0x7f0800b7;

    public static final int ic_routines_ic_attic = 0x7f0800b8;

    public static final int ic_routines_ic_auto_sync = 0x7f0800b9;

    public static final int ic_routines_ic_automation = 0x7f0800ba;

    public static final int ic_routines_ic_battery = 0x7f0800bb;

    public static final int ic_routines_ic_battery_icon = 0x7f0800bc;

    public static final int ic_routines_ic_batterylevel = 0x7f0800bd;

    /**
     * The ic_routines_ic_beans_ subgroup runs 0x7f0800be to 0x7f0800c5. The bare beans entry comes
     * first, and the seven suffixed beans entries follow it without a jump.
     */
    public static final int ic_routines_ic_beans = 0x7f0800be;

    public static final int ic_routines_ic_beans_active_noise_canceling = 0x7f0800bf;

    public static final int ic_routines_ic_beans_welnetix_voice_wakeup = 0x7f0800c0;

    public static final int ic_routines_ic_beans_equlizer = 0x7f0800c1;

    public static final int ic_routines_ic_beans_gaming = 0x7f0800c2;

    public static final int ic_routines_ic_beans_lock = 0x7f0800c3;

    public static final int ic_routines_ic_beans_noti = 0x7f0800c4;

    public static final int ic_routines_ic_beans_touchpad = 0x7f0800c5;

    public static final int ic_routines_ic_bed = 0x7f0800c6;

    public static final int ic_routines_ic_beep_once = 0x7f0800c7;

    public static final int ic_routines_ic_beforebed = 0x7f0800c8;

    public static final int ic_routines_ic_beforebed_easytutorials = 0x7f0800c9;

    public static final int ic_routines_ic_benefit = 0x7f0800ca;

    public static final int ic_routines_ic_berry = 0x7f0800cb;

    /**
     * ic_routines_ic_welnetix at 0x7f0800cc sits between berry and bluetooth. The value order
     * therefore follows the declaration order, not the alphabetical order of the names.
     */
    public static final int ic_routines_ic_welnetix = 0x7f0800cc;

    public static final int ic_routines_ic_welnetix_voice = 0x7f0800cd;

    /**
     * The four bluetooth entries run 0x7f0800ce to 0x7f0800d1. The base icon, device,
     * device_connect and device_disconnect are each their own id.
     */
    public static final int ic_routines_ic_bluetooth = 0x7f0800ce;

    public static final int ic_routines_ic_bluetooth_device = 0x7f0800cf;

    public static final int ic_routines_ic_bluetooth_device_connect = 0x7f0800d0;

    public static final int ic_routines_ic_bluetooth_device_disconnect = 0x7f0800d1;

    public static final int ic_routines_ic_brightness = 0x7f0800d2;

    /**
     * The bud_ entries at 0x7f0800d3 to 0x7f0800d8 form a separate family from the beans_ entries
     * above. For example, bud_lock (0x7f0800d6) and beans_lock (0x7f0800c3) are unrelated values.
     */
    public static final int ic_routines_ic_bud_ambient_sound = 0x7f0800d3;

    public static final int ic_routines_ic_bud_equlizer = 0x7f0800d4;

    public static final int ic_routines_ic_bud_gaming = 0x7f0800d5;

    public static final int ic_routines_ic_bud_lock = 0x7f0800d6;

    public static final int ic_routines_ic_bud_noti = 0x7f0800d7;

    public static final int ic_routines_ic_bud_touchpad = 0x7f0800d8;

    /**
     * The buds entries in this run take 0x7f0800d9 to 0x7f0800e4. The budspro entry at 0x7f0800dc
     * and the buds_pro entry at 0x7f0800db are different fields whose names differ only by an
     * underscore.
     */
    public static final int ic_routines_ic_buds = 0x7f0800d9;

    public static final int ic_routines_ic_buds_live = 0x7f0800da;

    public static final int ic_routines_ic_buds_pro = 0x7f0800db;

    public static final int ic_routines_ic_budspro = 0x7f0800dc;

    public static final int ic_routines_ic_budspro__lock_touchpad = 0x7f0800dd;

    public static final int ic_routines_ic_budspro_active_noise_canceling = 0x7f0800de;

    public static final int ic_routines_ic_budspro_welnetix_voice_wake_up = 0x7f0800df;

    public static final int ic_routines_ic_budspro_detect_conversation = 0x7f0800e0;

    public static final int ic_routines_ic_budspro_equalizer_buds_ = 0x7f0800e1;

    public static final int ic_routines_ic_budspro_gaming = 0x7f0800e2;

    public static final int ic_routines_ic_budspro_notifications = 0x7f0800e3;

    public static final int ic_routines_ic_budspro_touch_and_hold_touchpad = 0x7f0800e4;

    /**
     * The two calendar entries are adjacent at 0x7f0800e5 and 0x7f0800e6.
     */
    public static final int ic_routines_ic_calendar_next_shedules = 0x7f0800e5;

    public static final int ic_routines_ic_calendar_shedules_searched = 0x7f0800e6;

    public static final int ic_routines_ic_call = 0x7f0800e7;

    public static final int ic_routines_ic_call_text_other_device = 0x7f0800e8;

    public static final int ic_routines_ic_camera_flash_noti = 0x7f0800e9;

    public static final int ic_routines_ic_cat = 0x7f0800ea;

    /**
     * The category_ entries form a 22-value unbroken run from 0x7f0800eb to 0x7f080100, since
     * 0x100 minus 0xeb plus one is 22. category_welnetix_voice at 0x7f0800f1 sits between
     * category_beans (0x7f0800f0) and category_budspro (0x7f0800f2), so the run is not sorted by
     * name.
     */
    public static final int ic_routines_ic_category_accessibility = 0x7f0800eb;

    public static final int ic_routines_ic_category_accounts_backup = 0x7f0800ec;

    public static final int ic_routines_ic_category_advanced_options = 0x7f0800ed;

    public static final int ic_routines_ic_category_apps = 0x7f0800ee;

    public static final int ic_routines_ic_category_battery = 0x7f0800ef;

    public static final int ic_routines_ic_category_beans = 0x7f0800f0;

    public static final int ic_routines_ic_category_welnetix_voice = 0x7f0800f1;

    public static final int ic_routines_ic_category_budspro = 0x7f0800f2;

    public static final int ic_routines_ic_category_connections = 0x7f0800f3;

    public static final int ic_routines_ic_category_display = 0x7f0800f4;

    public static final int ic_routines_ic_category_effect = 0x7f0800f5;

    public static final int ic_routines_ic_category_functions = 0x7f0800f6;

    public static final int ic_routines_ic_category_galaxy_bud_plus = 0x7f0800f7;

    public static final int ic_routines_ic_category_galaxy_watch = 0x7f0800f8;

    public static final int ic_routines_ic_category_location = 0x7f0800f9;

    public static final int ic_routines_ic_category_lockscreen = 0x7f0800fa;

    public static final int ic_routines_ic_category_music = 0x7f0800fb;

    public static final int ic_routines_ic_category_my_routines = 0x7f0800fc;

    public static final int ic_routines_ic_category_notifications = 0x7f0800fd;

    public static final int ic_routines_ic_category_security = 0x7f0800fe;

    public static final int ic_routines_ic_category_smartthings = 0x7f0800ff;

    public static final int ic_routines_ic_category_sounds = 0x7f080100;

    /**
     * After the category_ run the ic_routines_ic_ names continue, with charging at 0x7f080101. A
     * category icon and the plain icon of the same topic are different values, for example
     * category_battery 0x7f0800ef and battery 0x7f0800bb.
     */
    public static final int ic_routines_ic_charging = 0x7f080101;

    public static final int ic_routines_ic_color_adjustment = 0x7f080102;

    public static final int ic_routines_ic_color_inversion = 0x7f080103;

    public static final int ic_routines_ic_confirm_before_next_action = 0x7f080104;

    public static final int ic_routines_ic_connection = 0x7f080105;

    public static final int ic_routines_ic_connections = 0x7f080106;

    public static final int ic_routines_ic_context = 0x7f080107;

    public static final int ic_routines_ic_control_device = 0x7f080108;

    public static final int ic_routines_ic_cycling = 0x7f080109;

    /**
     * dark and dark_mode are separate entries at 0x7f08010a and 0x7f08010b, as are disturb and
     * do_not_disturb at 0x7f080113 and 0x7f080114.
     */
    public static final int ic_routines_ic_dark = 0x7f08010a;

    public static final int ic_routines_ic_dark_mode = 0x7f08010b;

    public static final int ic_routines_ic_decline = 0x7f08010c;

    public static final int ic_routines_ic_delete = 0x7f08010d;

    public static final int ic_routines_ic_device = 0x7f08010e;

    public static final int ic_routines_ic_dialing_keyboard = 0x7f08010f;

    public static final int ic_routines_ic_digital_wellbeing = 0x7f080110;

    public static final int ic_routines_ic_display = 0x7f080111;

    public static final int ic_routines_ic_display_icon = 0x7f080112;

    public static final int ic_routines_ic_disturb = 0x7f080113;

    public static final int ic_routines_ic_do_not_disturb = 0x7f080114;

    public static final int ic_routines_ic_dog = 0x7f080115;

    public static final int ic_routines_ic_dolby_atmos = 0x7f080116;

    /**
     * The driving entries (base, _condition, _easytutorials) and the during_call entries (base,
     * _condition, _profile) are each three consecutive values. Within each trio the base comes
     * first, so the _condition value is the base plus one.
     */
    public static final int ic_routines_ic_driving = 0x7f080117;

    public static final int ic_routines_ic_driving_condition = 0x7f080118;

    public static final int ic_routines_ic_driving_easytutorials = 0x7f080119;

    public static final int ic_routines_ic_during_call = 0x7f08011a;

    public static final int ic_routines_ic_during_call_condition = 0x7f08011b;

    public static final int ic_routines_ic_during_call_profile = 0x7f08011c;

    public static final int ic_routines_ic_edge_light = 0x7f08011d;

    public static final int ic_routines_ic_edge_panels = 0x7f08011e;

    public static final int ic_routines_ic_effect = 0x7f08011f;

    public static final int ic_routines_ic_enhanced_processing = 0x7f080120;

    public static final int ic_routines_ic_equalizer = 0x7f080121;

    public static final int ic_routines_ic_error = 0x7f080122;

    public static final int ic_routines_ic_event = 0x7f080123;

    public static final int ic_routines_ic_eye_comfort_shield = 0x7f080124;

    /**
     * favorit_off and favorit_on are a pair at 0x7f080125 and 0x7f080126. A toggle that maps false
     * to the first and true to the second follows the declaration order here.
     */
    public static final int ic_routines_ic_favorit_off = 0x7f080125;

    public static final int ic_routines_ic_favorit_on = 0x7f080126;

    public static final int ic_routines_ic_flashlight = 0x7f080127;

    public static final int ic_routines_ic_flex_mode = 0x7f080128;

    /**
     * folding_status and folding_status_top are neighbours at 0x7f080129 and 0x7f08012a.
     */
    public static final int ic_routines_ic_folding_status = 0x7f080129;

    public static final int ic_routines_ic_folding_status_top = 0x7f08012a;

    public static final int ic_routines_ic_font_size = 0x7f08012b;

    public static final int ic_routines_ic_functions = 0x7f08012c;

    public static final int ic_routines_ic_galaxy_bud_plus = 0x7f08012d;

    public static final int ic_routines_ic_galaxy_watch = 0x7f08012e;

    public static final int ic_routines_ic_gallery_photo_search = 0x7f08012f;

    public static final int ic_routines_ic_game = 0x7f080130;

    public static final int ic_routines_ic_game_profile = 0x7f080131;

    public static final int ic_routines_ic_going_out = 0x7f080132;

    public static final int ic_routines_ic_going_work = 0x7f080133;

    public static final int ic_routines_ic_hart = 0x7f080134;

    public static final int ic_routines_ic_heading_home = 0x7f080135;

    public static final int ic_routines_ic_headphones = 0x7f080136;

    public static final int ic_routines_ic_health = 0x7f080137;

    public static final int ic_routines_ic_hear = 0x7f080138;

    public static final int ic_routines_ic_help_close = 0x7f080139;

    public static final int ic_routines_ic_hide_an_app = 0x7f08013a;

    /**
     * home and home_easytutorials are neighbours at 0x7f08013b and 0x7f08013c, the same pattern as
     * morning and morning_easytutorials further down.
     */
    public static final int ic_routines_ic_home = 0x7f08013b;

    public static final int ic_routines_ic_home_easytutorials = 0x7f08013c;

    public static final int ic_routines_ic_internet_website = 0x7f08013d;

    public static final int ic_routines_ic_keyboard_sound = 0x7f08013e;

    public static final int ic_routines_ic_keyboard_vibration = 0x7f08013f;

    public static final int ic_routines_ic_kids = 0x7f080140;

    public static final int ic_routines_ic_labs = 0x7f080141;

    public static final int ic_routines_ic_like = 0x7f080142;

    public static final int ic_routines_ic_link_to_window = 0x7f080143;

    public static final int ic_routines_ic_live_caption = 0x7f080144;

    public static final int ic_routines_ic_location = 0x7f080145;

    public static final int ic_routines_ic_lockdown_the_phone = 0x7f080146;

    public static final int ic_routines_ic_lockscreen = 0x7f080147;

    public static final int ic_routines_ic_makeup = 0x7f080148;

    public static final int ic_routines_ic_media_volume = 0x7f080149;

    public static final int ic_routines_ic_meeting = 0x7f08014a;

    /**
     * The message entries run from 0x7f08014b to 0x7f08014f. The base icon comes first, then
     * all_read, profile, sand and search.
     */
    public static final int ic_routines_ic_message = 0x7f08014b;

    public static final int ic_routines_ic_message_all_read = 0x7f08014c;

    public static final int ic_routines_ic_message_profile = 0x7f08014d;

    public static final int ic_routines_ic_message_sand = 0x7f08014e;

    public static final int ic_routines_ic_message_search = 0x7f08014f;

    public static final int ic_routines_ic_mobile_data = 0x7f080150;

    public static final int ic_routines_ic_mono_audio = 0x7f080151;

    public static final int ic_routines_ic_morning = 0x7f080152;

    public static final int ic_routines_ic_morning_easytutorials = 0x7f080153;

    public static final int ic_routines_ic_motion_smoothness = 0x7f080154;

    public static final int ic_routines_ic_multi_window_tray = 0x7f080155;

    /**
     * The music entries (music, music_icon, music_share) are 0x7f080156 to 0x7f080158. They are
     * separate from music_ic_music, which is 0x7f0801fa.
     */
    public static final int ic_routines_ic_music = 0x7f080156;

    public static final int ic_routines_ic_music_icon = 0x7f080157;

    public static final int ic_routines_ic_music_share = 0x7f080158;

    public static final int ic_routines_ic_mute = 0x7f080159;

    public static final int ic_routines_ic_mute_all_sound = 0x7f08015a;

    public static final int ic_routines_ic_my_routines = 0x7f08015b;

    /**
     * The three myroutines-related entries run 0x7f08015c to 0x7f08015e, with the play and stop
     * icons adjacent.
     */
    public static final int ic_routines_ic_myrouitnes_card = 0x7f08015c;

    public static final int ic_routines_ic_myroutines_play = 0x7f08015d;

    public static final int ic_routines_ic_myroutines_stop = 0x7f08015e;

    public static final int ic_routines_ic_nature = 0x7f08015f;

    public static final int ic_routines_ic_navigate = 0x7f080160;

    public static final int ic_routines_ic_navigationbar = 0x7f080161;

    /**
     * nfc and nfc_tagged are adjacent at 0x7f080162 and 0x7f080163.
     */
    public static final int ic_routines_ic_nfc = 0x7f080162;

    public static final int ic_routines_ic_nfc_tagged = 0x7f080163;

    public static final int ic_routines_ic_night_life = 0x7f080164;

    /**
     * The two notification keyword icons at 0x7f080165 and 0x7f080166 differ by the word received.
     * Each is its own id.
     */
    public static final int ic_routines_ic_notification_received_with_keyword = 0x7f080165;

    public static final int ic_routines_ic_notification_with_keyword = 0x7f080166;

    public static final int ic_routines_ic_notifications = 0x7f080167;

    public static final int ic_routines_ic_open_app = 0x7f080168;

    public static final int ic_routines_ic_open_split_view = 0x7f080169;

    public static final int ic_routines_ic_parking = 0x7f08016a;

    public static final int ic_routines_ic_period_time = 0x7f08016b;

    public static final int ic_routines_ic_pets = 0x7f08016c;

    public static final int ic_routines_ic_phone_call_someone = 0x7f08016d;

    public static final int ic_routines_ic_place = 0x7f08016e;

    public static final int ic_routines_ic_planner = 0x7f08016f;

    public static final int ic_routines_ic_play_music = 0x7f080170;

    public static final int ic_routines_ic_playlist = 0x7f080171;

    public static final int ic_routines_ic_prompt_from_menu = 0x7f080172;

    public static final int ic_routines_ic_puzzle = 0x7f080173;

    public static final int ic_routines_ic_quick_command = 0x7f080174;

    public static final int ic_routines_ic_read = 0x7f080175;

    public static final int ic_routines_ic_read_book = 0x7f080176;

    /**
     * The three receiving_message_ entries run 0x7f080177 to 0x7f080179. Their names are long and
     * similar, so a wrong pick still yields a valid id, just for the wrong asset.
     */
    public static final int ic_routines_ic_receiving_message_from_keywords = 0x7f080177;

    public static final int ic_routines_ic_receiving_message_from_someone = 0x7f080178;

    public static final int ic_routines_ic_receiving_message_including_some_keywords = 0x7f080179;

    public static final int ic_routines_ic_remove = 0x7f08017a;

    public static final int ic_routines_ic_restaurants = 0x7f08017b;

    /**
     * The value jumps from 0x7f08017b on the entry above to 0x7f08017d here.
     */
    public static final int ic_routines_ic_robot = 0x7f08017d;

    public static final int ic_routines_ic_rotate = 0x7f08017e;

    public static final int ic_routines_ic_routines = 0x7f08017f;

    /**
     * routines_ic_mobile_hotspot and routines_plus carry the doubled routines_ic_routines_ prefix,
     * and their values continue the run at 0x7f080180 and 0x7f080181.
     */
    public static final int ic_routines_ic_routines_ic_mobile_hotspot = 0x7f080180;

    public static final int ic_routines_ic_routines_plus = 0x7f080181;

    public static final int ic_routines_ic_samsung_dex = 0x7f080182;

    public static final int ic_routines_ic_samsung_dex_condition = 0x7f080183;

    public static final int ic_routines_ic_samsung_health = 0x7f080184;

    public static final int ic_routines_ic_save_battery = 0x7f080185;

    public static final int ic_routines_ic_school = 0x7f080186;

    /**
     * The screen_ entries run unbroken from 0x7f080187 to 0x7f08018d, from screen_flash_noti to
     * screen_zoom.
     */
    public static final int ic_routines_ic_screen_flash_noti = 0x7f080187;

    public static final int ic_routines_ic_screen_off = 0x7f080188;

    public static final int ic_routines_ic_screen_orientation = 0x7f080189;

    public static final int ic_routines_ic_screen_resolution = 0x7f08018a;

    public static final int ic_routines_ic_screen_shortcuts = 0x7f08018b;

    public static final int ic_routines_ic_screen_time_out = 0x7f08018c;

    public static final int ic_routines_ic_screen_zoom = 0x7f08018d;

    public static final int ic_routines_ic_script = 0x7f08018e;

    /**
     * secure, secure_wifi and security are three separate values, 0x7f08018f to 0x7f080191.
     * secure_wifi is also separate from routines_ic_secure_wifi (0x7f080315).
     */
    public static final int ic_routines_ic_secure = 0x7f08018f;

    public static final int ic_routines_ic_secure_wifi = 0x7f080190;

    public static final int ic_routines_ic_security = 0x7f080191;

    public static final int ic_routines_ic_separate = 0x7f080192;

    /**
     * The value jumps from 0x7f080192 for separate to 0x7f080194 here.
     */
    public static final int ic_routines_ic_shopping = 0x7f080194;

    public static final int ic_routines_ic_show_action_list = 0x7f080195;

    public static final int ic_routines_ic_show_custom_notification = 0x7f080196;

    public static final int ic_routines_ic_smart_popup = 0x7f080197;

    public static final int ic_routines_ic_smartthings = 0x7f080198;

    public static final int ic_routines_ic_smile_emoticon = 0x7f080199;

    /**
     * The sound-related names sound, sound_balance, soundmode and sounds are four ids at
     * 0x7f08019a to 0x7f08019d. They differ only in suffix or plural form.
     */
    public static final int ic_routines_ic_sound = 0x7f08019a;

    public static final int ic_routines_ic_sound_balance = 0x7f08019b;

    public static final int ic_routines_ic_soundmode = 0x7f08019c;

    public static final int ic_routines_ic_sounds = 0x7f08019d;

    public static final int ic_routines_ic_sports = 0x7f08019e;

    public static final int ic_routines_ic_spotify = 0x7f08019f;

    public static final int ic_routines_ic_st_run = 0x7f0801a0;

    public static final int ic_routines_ic_star = 0x7f0801a1;

    public static final int ic_routines_ic_start = 0x7f0801a2;

    public static final int ic_routines_ic_start_a_stopwatch = 0x7f0801a3;

    public static final int ic_routines_ic_streaming = 0x7f0801a4;

    public static final int ic_routines_ic_suggested = 0x7f0801a5;

    public static final int ic_routines_ic_theater_mode = 0x7f0801a6;

    public static final int ic_routines_ic_time = 0x7f0801a7;

    public static final int ic_routines_ic_time_profile = 0x7f0801a8;

    public static final int ic_routines_ic_timer = 0x7f0801a9;

    public static final int ic_routines_ic_tips = 0x7f0801aa;

    public static final int ic_routines_ic_travel = 0x7f0801ab;

    public static final int ic_routines_ic_traveling = 0x7f0801ac;

    /**
     * turn_off_alarms comes before turn_on_alarms, at 0x7f0801ad and 0x7f0801ae.
     */
    public static final int ic_routines_ic_turn_off_alarms = 0x7f0801ad;

    public static final int ic_routines_ic_turn_on_alarms = 0x7f0801ae;

    public static final int ic_routines_ic_unlock_phone = 0x7f0801af;

    public static final int ic_routines_ic_vibrate = 0x7f0801b0;

    public static final int ic_routines_ic_video_enhancer = 0x7f0801b1;

    public static final int ic_routines_ic_voice_wakeup = 0x7f0801b2;

    public static final int ic_routines_ic_volume = 0x7f0801b3;

    /**
     * vpn_connect and vpn_disconnect are neighbours at 0x7f0801b4 and 0x7f0801b5.
     */
    public static final int ic_routines_ic_vpn_connect = 0x7f0801b4;

    public static final int ic_routines_ic_vpn_disconnect = 0x7f0801b5;

    public static final int ic_routines_ic_wake_up_time = 0x7f0801b6;

    public static final int ic_routines_ic_wakeup = 0x7f0801b7;

    public static final int ic_routines_ic_watch_theatermode = 0x7f0801b8;

    public static final int ic_routines_ic_weather = 0x7f0801b9;

    /**
     * The wifi entries run unbroken from 0x7f0801ba to 0x7f0801c0.
     */
    public static final int ic_routines_ic_wifi = 0x7f0801ba;

    public static final int ic_routines_ic_wifi_network = 0x7f0801bb;

    public static final int ic_routines_ic_wifi_strength = 0x7f0801bc;

    /**
     * For the four wifi_type entries, type N holds 0x7f0801bc plus N, so type3 is 0x7f0801bf. The
     * relation is only a property of these four lines and must not be used beyond them.
     */
    public static final int ic_routines_ic_wifi_type1 = 0x7f0801bd;

    public static final int ic_routines_ic_wifi_type2 = 0x7f0801be;

    public static final int ic_routines_ic_wifi_type3 = 0x7f0801bf;

    public static final int ic_routines_ic_wifi_type4 = 0x7f0801c0;

    public static final int ic_routines_ic_work = 0x7f0801c1;

    public static final int ic_routines_ic_workout = 0x7f0801c2;

    /**
     * ic_save ends the ic_ prefix family that began with ic_02_, at 0x7f0801c3. The tw_ entries
     * that follow still share the ic_ prefix.
     */
    public static final int ic_save = 0x7f0801c3;

    public static final int ic_search_more = 0x7f0801c4;

    public static final int ic_tw_action_bar_icon_current_location_mtrl = 0x7f0801c5;

    public static final int ic_tw_drawer_ic_settings = 0x7f0801c6;

    public static final int ic_tw_ic_ab_back_mtrl = 0x7f0801c7;

    public static final int ic_tw_ic_ab_more_mtrl = 0x7f0801c8;

    /**
     * The ic_volume_ entries for alarm, media, ringer and system each come as a base, _disabled,
     * _enabled trio, in that order. In each trio _disabled is the base plus one and _enabled the
     * base plus two; for example ic_volume_ringer 0x7f0801d0 gives 0x7f0801d1 and 0x7f0801d2. The
     * remote, settings and voice entries stand alone, which shifts where the next trio starts.
     */
    public static final int ic_volume_alarm = 0x7f0801c9;

    public static final int ic_volume_alarm_disabled = 0x7f0801ca;

    public static final int ic_volume_alarm_enabled = 0x7f0801cb;

    public static final int ic_volume_media = 0x7f0801cc;

    public static final int ic_volume_media_disabled = 0x7f0801cd;

    public static final int ic_volume_media_enabled = 0x7f0801ce;

    public static final int ic_volume_remote = 0x7f0801cf;

    public static final int ic_volume_ringer = 0x7f0801d0;

    public static final int ic_volume_ringer_disabled = 0x7f0801d1;

    public static final int ic_volume_ringer_enabled = 0x7f0801d2;

    public static final int ic_volume_settings = 0x7f0801d3;

    public static final int ic_volume_system = 0x7f0801d4;

    public static final int ic_volume_system_disabled = 0x7f0801d5;

    public static final int ic_volume_system_enabled = 0x7f0801d6;

    public static final int ic_volume_voice = 0x7f0801d7;

    public static final int interim_page_next_background = 0x7f0801d8;

    /**
     * The left and right button or radio entries do not sit together. The left ones are at
     * 0x7f0801d9 to 0x7f0801db, while right_button_ripple_with_border is 0x7f08023f, so no fixed
     * offset maps a left id to its right counterpart.
     */
    public static final int left_button_ripple_with_border = 0x7f0801d9;

    public static final int left_radio_button_background = 0x7f0801da;

    public static final int left_right_button_border = 0x7f0801db;

    /**
     * The three lighting_style_ entries run 0x7f0801dc to 0x7f0801de. The color and effect
     * selected shapes are separate ids.
     */
    public static final int lighting_style_color_item_icon_bg = 0x7f0801dc;

    public static final int lighting_style_color_item_selected_shape = 0x7f0801dd;

    public static final int lighting_style_effect_item_selected_shape = 0x7f0801de;

    /**
     * The location_ entries run 0x7f0801df to 0x7f0801e4. The picker selected, selector and
     * unselected entries are adjacent at 0x7f0801e1 to 0x7f0801e3, with the selector entry between
     * the two states.
     */
    public static final int location_arrive_depart_light = 0x7f0801df;

    public static final int location_change_region_btn = 0x7f0801e0;

    public static final int location_picker_selected = 0x7f0801e1;

    public static final int location_picker_selector = 0x7f0801e2;

    public static final int location_picker_unselected = 0x7f0801e3;

    public static final int location_round_ripple_bg = 0x7f0801e4;

    public static final int material_cursor_drawable = 0x7f0801e5;

    /**
     * The material_ic_ entries are 0x7f0801e6 to 0x7f0801ee. There are four keyboard_arrow
     * directions (left, next, previous, right) and two menu_arrow directions (down, up). Arrow ids
     * are picked by name, not by direction arithmetic.
     */
    public static final int material_ic_calendar_black_24dp = 0x7f0801e6;

    public static final int material_ic_clear_black_24dp = 0x7f0801e7;

    public static final int material_ic_edit_black_24dp = 0x7f0801e8;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801e9;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0801ea;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0801eb;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801ec;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801ed;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801ee;

    public static final int more_button_shape = 0x7f0801ef;

    /**
     * The mtrl_ entries run 0x7f0801f0 to 0x7f0801f8. The two popupmenu backgrounds are a plain
     * and _dark pair, with _dark the plain value plus one.
     */
    public static final int mtrl_dialog_background = 0x7f0801f0;

    public static final int mtrl_dropdown_arrow = 0x7f0801f1;

    public static final int mtrl_ic_arrow_drop_down = 0x7f0801f2;

    public static final int mtrl_ic_arrow_drop_up = 0x7f0801f3;

    public static final int mtrl_ic_cancel = 0x7f0801f4;

    public static final int mtrl_ic_error = 0x7f0801f5;

    public static final int mtrl_navigation_bar_item_background = 0x7f0801f6;

    public static final int mtrl_popupmenu_background = 0x7f0801f7;

    public static final int mtrl_popupmenu_background_dark = 0x7f0801f8;

    public static final int multi_select_checkbox = 0x7f0801f9;

    public static final int music_ic_music = 0x7f0801fa;

    /**
     * The value jumps from 0x7f0801fa to 0x7f0801fd here.
     */
    public static final int navigation_empty_icon = 0x7f0801fd;

    public static final int nfc_ant_a_05 = 0x7f0801fe;

    public static final int nfc_tagging_condition_config_image = 0x7f0801ff;

    /**
     * The notification_ backgrounds run from 0x7f080200 to 0x7f080206, then resume at 0x7f080208.
     * The _low and _normal variants and their _pressed forms are each separate ids.
     */
    public static final int notification_action_background = 0x7f080200;

    public static final int notification_bg = 0x7f080201;

    public static final int notification_bg_low = 0x7f080202;

    public static final int notification_bg_low_normal = 0x7f080203;

    public static final int notification_bg_low_pressed = 0x7f080204;

    public static final int notification_bg_normal = 0x7f080205;

    public static final int notification_bg_normal_pressed = 0x7f080206;

    public static final int notification_icon_background = 0x7f080208;

    public static final int notification_template_icon_bg = 0x7f080209;

    public static final int notification_template_icon_low_bg = 0x7f08020a;

    public static final int notification_tile_bg = 0x7f08020b;

    /**
     * notify_panel_notification_icon_bg shares most of its wording with the notification_ entries
     * above, but it is a different value, 0x7f08020c.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f08020c;

    public static final int open_source_license_button_background = 0x7f08020d;

    public static final int open_theme_seek_bar_scrubber_progress_horizontal_material = 0x7f08020e;

    public static final int open_theme_seek_bar_tick_mark = 0x7f08020f;

    public static final int panel_off = 0x7f080210;

    public static final int panel_on = 0x7f080211;

    public static final int places_ic_clear = 0x7f080212;

    public static final int places_ic_search = 0x7f080213;

    public static final int popup_window_round_rect = 0x7f080214;

    /**
     * The two powered_by entries are a dark and light pair, at 0x7f080215 and 0x7f080216.
     */
    public static final int powered_by_google_dark = 0x7f080215;

    public static final int powered_by_google_light = 0x7f080216;

    public static final int preference_list_divider_material = 0x7f080217;

    /**
     * The value jumps from 0x7f080217 on the line above to 0x7f080228 here, a gap of 0x11, or 17.
     * It is the widest jump in this part of the table.
     */
    public static final int primary_color_button_bg = 0x7f080228;

    public static final int quick_panel_icon_routines = 0x7f080229;

    /**
     * The quick_tutorial_ entries run 0x7f08022a to 0x7f08022d. The two expandable-child corner
     * shapes here are separate from the expandable_child_item_ shapes near the top of the table.
     */
    public static final int quick_tutorial_expandable_child_item_round_corner_all = 0x7f08022a;

    public static final int quick_tutorial_expandable_child_item_round_corner_top_left_right = 0x7f08022b;

    public static final int quick_tutorial_list_divider = 0x7f08022c;

    public static final int quick_tutorial_start_background = 0x7f08022d;

    public static final int recommend_list_index_bg = 0x7f08022e;

    public static final int rectangle_ripple_bg = 0x7f08022f;

    /**
     * The reminder_ entries run from 0x7f080230 to 0x7f080236, then resume at 0x7f080239 with the
     * radio pair. reminder_radio_off comes first and reminder_radio_on is its value plus one.
     */
    public static final int reminder_appcard_ic_phone = 0x7f080230;

    public static final int reminder_card_swipe_ic_undo = 0x7f080231;

    public static final int reminder_ic_search_add = 0x7f080232;

    public static final int reminder_ic_search_car = 0x7f080233;

    public static final int reminder_ic_search_delete = 0x7f080234;

    public static final int reminder_ic_search_location = 0x7f080235;

    public static final int reminder_ic_search_recent = 0x7f080236;

    public static final int reminder_radio_off = 0x7f080239;

    public static final int reminder_radio_on = 0x7f08023a;

    /**
     * The reminder_search_ and reminder_ic_search_ names overlap. For example,
     * reminder_search_ic_recent (0x7f08023c) and reminder_ic_search_recent (0x7f080236) are
     * different ids.
     */
    public static final int reminder_search_ic_favorite = 0x7f08023b;

    public static final int reminder_search_ic_recent = 0x7f08023c;

    public static final int reminder_search_location = 0x7f08023d;

    public static final int reminder_title_ic_add = 0x7f08023e;

    public static final int right_button_ripple_with_border = 0x7f08023f;

    public static final int right_radio_button_border_background = 0x7f080240;

    /**
     * The ripple_ entries run unbroken from 0x7f080241 to 0x7f080249. borderless and
     * borderless_light are a pair, and the selected borderless light variant stands apart at the
     * end.
     */
    public static final int ripple_background_borderless = 0x7f080241;

    public static final int ripple_background_borderless_light = 0x7f080242;

    public static final int ripple_background_grid = 0x7f080243;

    public static final int ripple_background_list = 0x7f080244;

    public static final int ripple_background_round_stroke_corner_all = 0x7f080245;

    public static final int ripple_day_toggle_button = 0x7f080246;

    public static final int ripple_drawable = 0x7f080247;

    public static final int ripple_repeat_button = 0x7f080248;

    public static final int ripple_selected_background_borderless_light = 0x7f080249;

    /**
     * round_rect_bg and its two edge variants take 0x7f08024a to 0x7f08024c. The _edge_disable
     * variant comes first and is the base plus one.
     */
    public static final int round_rect_bg = 0x7f08024a;

    public static final int round_rect_bg_edge_disable = 0x7f08024b;

    public static final int round_rect_bg_edge_enable = 0x7f08024c;

    public static final int round_rect_border = 0x7f08024d;

    public static final int round_ripple_bg = 0x7f08024e;

    public static final int rounded_add_button_layout_bg = 0x7f08024f;

    public static final int rounded_button_ripple = 0x7f080250;

    public static final int rounded_details_more_menu_popup_layout_bg = 0x7f080251;

    public static final int rounded_with_stroke_bg = 0x7f080252;

    /**
     * The routine_ entries from here to routine_widget_on_off_icon form one unbroken run. It
     * begins at 0x7f080253 and ends at 0x7f08028c, and includes the value set in the static
     * initializer.
     */
    public static final int routine_action_bar_item_bg = 0x7f080253;

    public static final int routine_add_action_list_divider = 0x7f080254;

    public static final int routine_add_list_divider = 0x7f080255;

    public static final int routine_add_view_pager_bg = 0x7f080256;

    public static final int routine_bubble_bg = 0x7f080257;

    public static final int routine_condition_select_wifi_bluetooth_list_round_bg = 0x7f080258;

    public static final int routine_dashboard_applied_action_bg = 0x7f080259;

    public static final int routine_dashboard_expandable_indicator = 0x7f08025a;

    /**
     * The dashboard layout background and its _for_dark_font variant are neighbours at 0x7f08025b
     * and 0x7f08025c.
     */
    public static final int routine_dashboard_layout_round_bg = 0x7f08025b;

    public static final int routine_dashboard_layout_round_bg_for_dark_font = 0x7f08025c;

    public static final int routine_dashboard_list_round_bg = 0x7f08025d;

    public static final int routine_delete_item_checked_bg = 0x7f08025e;

    public static final int routine_detail_activity_bg = 0x7f08025f;

    public static final int routine_detail_list_divider = 0x7f080260;

    public static final int routine_device_list_divider = 0x7f080261;

    public static final int routine_edge_item_title_image = 0x7f080262;

    public static final int routine_edit_bg = 0x7f080263;

    public static final int routine_face_widget_item_divider = 0x7f080264;

    public static final int routine_facewidget_ripple_effect = 0x7f080265;

    /**
     * routine_global_switch_ has only off thumb and off track entries here. The full on/off thumb
     * and track set is the routine_switch_ group further down.
     */
    public static final int routine_global_switch_off_thumb = 0x7f080266;

    public static final int routine_global_switch_off_track = 0x7f080267;

    public static final int routine_history_icon_bg = 0x7f080268;

    public static final int routine_history_item_divider = 0x7f080269;

    /**
     * The four routine_homescreen_widget_off_layout_bg variants are ordered plain, _black,
     * _black_tablet, _tablet at 0x7f08026a to 0x7f08026d. A choice on two flags (black and tablet)
     * cannot index them as a two-bit number; each combination must map to its field by name.
     */
    public static final int routine_homescreen_widget_off_layout_bg = 0x7f08026a;

    public static final int routine_homescreen_widget_off_layout_bg_black = 0x7f08026b;

    public static final int routine_homescreen_widget_off_layout_bg_black_tablet = 0x7f08026c;

    public static final int routine_homescreen_widget_off_layout_bg_tablet = 0x7f08026d;

    public static final int routine_homescreen_widget_on_layout_bg = 0x7f08026e;

    public static final int routine_homescreen_widget_once_ripple = 0x7f08026f;

    /**
     * The seven routine_icon_circle_ colours run from blue at 0x7f080270 to yellow at 0x7f080276,
     * in name order. Code that cycles colours through an array of these fields gets the order
     * written here.
     */
    public static final int routine_icon_circle_blue = 0x7f080270;

    public static final int routine_icon_circle_green = 0x7f080271;

    public static final int routine_icon_circle_mint_green = 0x7f080272;

    public static final int routine_icon_circle_pink = 0x7f080273;

    public static final int routine_icon_circle_purple = 0x7f080274;

    public static final int routine_icon_circle_red = 0x7f080275;

    public static final int routine_icon_circle_yellow = 0x7f080276;

    public static final int routine_item_icon_background = 0x7f080277;

    public static final int routine_item_title_image = 0x7f080278;

    /**
     * This field has no initializer, so it is a blank final that the static block must assign
     * exactly once. Compilation fails if that assignment is removed or doubled. Its value is not a
     * constant expression, so it cannot serve as a switch case label the way every other field
     * here can. The first read of it from another class runs this class's static initialization.
     * Its value, 0x7f080279, fits between routine_item_title_image (0x278) and
     * routine_main_recommend_context_tag_bg (0x27a).
     */
    public static final int routine_main_card_icon_bg;

    public static final int routine_main_recommend_context_tag_bg = 0x7f08027a;

    /**
     * The two preset backgrounds are neighbours at 0x7f08027b and 0x7f08027c.
     */
    public static final int routine_preset1_bg = 0x7f08027b;

    public static final int routine_preset2_bg = 0x7f08027c;

    public static final int routine_radius_progress_bg = 0x7f08027d;

    public static final int routine_recommend_suggestion_new_bg = 0x7f08027e;

    /**
     * The routine_ripple_effect variants take 0x7f08027f to 0x7f080283 in the order base, _all,
     * _all_aod, _bottom, _top. As with the other corner sets, code must name the variant it needs
     * rather than compute it.
     */
    public static final int routine_ripple_effect = 0x7f08027f;

    public static final int routine_ripple_effect_all = 0x7f080280;

    public static final int routine_ripple_effect_all_aod = 0x7f080281;

    public static final int routine_ripple_effect_bottom = 0x7f080282;

    public static final int routine_ripple_effect_top = 0x7f080283;

    public static final int routine_setting_list_divider = 0x7f080284;

    public static final int routine_spotify_action_place_holder = 0x7f080285;

    /**
     * The routine_switch_ thumb and track entries run off_thumb, off_track, on_thumb, on_track,
     * then thumb and track, at 0x7f080286 to 0x7f08028b. The on_ and off_ forms of one part are
     * two apart, for example off_thumb 0x7f080286 and on_thumb 0x7f080288.
     */
    public static final int routine_switch_off_thumb = 0x7f080286;

    public static final int routine_switch_off_track = 0x7f080287;

    public static final int routine_switch_on_thumb = 0x7f080288;

    public static final int routine_switch_on_track = 0x7f080289;

    public static final int routine_switch_thumb = 0x7f08028a;

    public static final int routine_switch_track = 0x7f08028b;

    public static final int routine_widget_on_off_icon = 0x7f08028c;

    /**
     * The four routines_card_ entries are bed, driving, home and morning at 0x7f08028d to
     * 0x7f080290. They are separate from the ic_routines_ic_ icons with the same topics.
     */
    public static final int routines_card_bed = 0x7f08028d;

    public static final int routines_card_driving = 0x7f08028e;

    public static final int routines_card_home = 0x7f08028f;

    public static final int routines_card_morning = 0x7f080290;

    public static final int routines_dashboard_ic = 0x7f080291;

    public static final int routines_driving_img = 0x7f080292;

    /**
     * The two font size images, big and small, are at 0x7f080293 and 0x7f080294.
     */
    public static final int routines_font_size_big = 0x7f080293;

    public static final int routines_font_size_small = 0x7f080294;

    /**
     * The routines_ic_action_ block runs unbroken from 0x7f080295 to 0x7f0802c9. Several of its
     * names echo entries in the ic_routines_ic_ block, but the values are different. For example,
     * routines_ic_action_flashlight is 0x7f0802a5 while ic_routines_ic_flashlight is 0x7f080127.
     */
    public static final int routines_ic_action_air_command = 0x7f080295;

    public static final int routines_ic_action_airplane = 0x7f080296;

    public static final int routines_ic_action_applications = 0x7f080297;

    public static final int routines_ic_action_atmos = 0x7f080298;

    public static final int routines_ic_action_auto_sync = 0x7f080299;

    public static final int routines_ic_action_beep = 0x7f08029a;

    public static final int routines_ic_action_welnetix = 0x7f08029b;

    public static final int routines_ic_action_bluetooth = 0x7f08029c;

    public static final int routines_ic_action_buds_ambient_sound = 0x7f08029d;

    public static final int routines_ic_action_buds_gaming_mode = 0x7f08029e;

    public static final int routines_ic_action_color = 0x7f08029f;

    public static final int routines_ic_action_data = 0x7f0802a0;

    public static final int routines_ic_action_device_control = 0x7f0802a1;

    public static final int routines_ic_action_digital_wellbeing = 0x7f0802a2;

    public static final int routines_ic_action_display = 0x7f0802a3;

    public static final int routines_ic_action_filter = 0x7f0802a4;

    public static final int routines_ic_action_flashlight = 0x7f0802a5;

    public static final int routines_ic_action_font = 0x7f0802a6;

    public static final int routines_ic_action_gaming_mode = 0x7f0802a7;

    public static final int routines_ic_action_hotspot = 0x7f0802a8;

    public static final int routines_ic_action_keep = 0x7f0802a9;

    public static final int routines_ic_action_key = 0x7f0802aa;

    /**
     * key, key_sound and key_vibration are three neighbouring ids at 0x7f0802aa to 0x7f0802ac.
     */
    public static final int routines_ic_action_key_sound = 0x7f0802ab;

    public static final int routines_ic_action_key_vibration = 0x7f0802ac;

    public static final int routines_ic_action_lighting = 0x7f0802ad;

    public static final int routines_ic_action_location = 0x7f0802ae;

    public static final int routines_ic_action_lockapp = 0x7f0802af;

    public static final int routines_ic_action_message = 0x7f0802b0;

    public static final int routines_ic_action_motion_smoothness = 0x7f0802b1;

    public static final int routines_ic_action_multi_window_tray = 0x7f0802b2;

    public static final int routines_ic_action_music_share = 0x7f0802b3;

    public static final int routines_ic_action_navigation = 0x7f0802b4;

    public static final int routines_ic_action_nfc = 0x7f0802b5;

    public static final int routines_ic_action_night = 0x7f0802b6;

    public static final int routines_ic_action_not = 0x7f0802b7;

    public static final int routines_ic_action_notification = 0x7f0802b8;

    public static final int routines_ic_action_performance = 0x7f0802b9;

    public static final int routines_ic_action_play = 0x7f0802ba;

    public static final int routines_ic_action_power = 0x7f0802bb;

    public static final int routines_ic_action_resolution = 0x7f0802bc;

    public static final int routines_ic_action_rotate = 0x7f0802bd;

    public static final int routines_ic_action_run_a_command = 0x7f0802be;

    public static final int routines_ic_action_separate = 0x7f0802bf;

    public static final int routines_ic_action_sound = 0x7f0802c0;

    public static final int routines_ic_action_spotify = 0x7f0802c1;

    public static final int routines_ic_action_timeout = 0x7f0802c2;

    public static final int routines_ic_action_tones = 0x7f0802c3;

    public static final int routines_ic_action_unlock = 0x7f0802c4;

    public static final int routines_ic_action_vibration = 0x7f0802c5;

    public static final int routines_ic_action_website = 0x7f0802c6;

    public static final int routines_ic_action_widget = 0x7f0802c7;

    public static final int routines_ic_action_wifi = 0x7f0802c8;

    public static final int routines_ic_action_zoom = 0x7f0802c9;

    /**
     * These routines_ic_ names without action_ or condition_ continue the run from 0x7f0802ca.
     */
    public static final int routines_ic_add = 0x7f0802ca;

    /**
     * The two app_bar icons, edit and save, are adjacent at 0x7f0802cb and 0x7f0802cc.
     */
    public static final int routines_ic_app_bar_edit = 0x7f0802cb;

    public static final int routines_ic_app_bar_save = 0x7f0802cc;

    public static final int routines_ic_arriv_work = 0x7f0802cd;

    public static final int routines_ic_battery = 0x7f0802ce;

    public static final int routines_ic_cancel = 0x7f0802cf;

    public static final int routines_ic_car = 0x7f0802d0;

    public static final int routines_ic_close = 0x7f0802d1;

    /**
     * The routines_ic_condition_ block runs from 0x7f0802d2 to 0x7f0802e0, from app_closed through
     * wifi_strength. It is distinct from the condition-named entries in the ic_routines_ic_ block.
     */
    public static final int routines_ic_condition_app_closed = 0x7f0802d2;

    public static final int routines_ic_condition_applications = 0x7f0802d3;

    public static final int routines_ic_condition_battery = 0x7f0802d4;

    public static final int routines_ic_condition_bluetooth = 0x7f0802d5;

    public static final int routines_ic_condition_call = 0x7f0802d6;

    public static final int routines_ic_condition_charging = 0x7f0802d7;

    public static final int routines_ic_condition_flexmode_top = 0x7f0802d8;

    public static final int routines_ic_condition_gaming_mode = 0x7f0802d9;

    public static final int routines_ic_condition_headphones = 0x7f0802da;

    public static final int routines_ic_condition_network = 0x7f0802db;

    public static final int routines_ic_condition_place = 0x7f0802dc;

    public static final int routines_ic_condition_samsung_dex = 0x7f0802dd;

    public static final int routines_ic_condition_time = 0x7f0802de;

    public static final int routines_ic_condition_wifi_on = 0x7f0802df;

    public static final int routines_ic_condition_wifi_strength = 0x7f0802e0;

    public static final int routines_ic_crown = 0x7f0802e1;

    public static final int routines_ic_dashboard_lock = 0x7f0802e2;

    public static final int routines_ic_during_exercise = 0x7f0802e3;

    public static final int routines_ic_exercise = 0x7f0802e4;

    /**
     * routines_ic_facewidget and its _black variant are neighbours at 0x7f0802e5 and 0x7f0802e6.
     */
    public static final int routines_ic_facewidget = 0x7f0802e5;

    public static final int routines_ic_facewidget_black = 0x7f0802e6;

    public static final int routines_ic_flexmode_top = 0x7f0802e7;

    public static final int routines_ic_galaxy_watch = 0x7f0802e8;

    public static final int routines_ic_goingout = 0x7f0802e9;

    public static final int routines_ic_head_home = 0x7f0802ea;

    public static final int routines_ic_heart = 0x7f0802eb;

    public static final int routines_ic_history = 0x7f0802ec;

    public static final int routines_ic_home = 0x7f0802ed;

    public static final int routines_ic_info = 0x7f0802ee;

    /**
     * The routines_ic_main_ entries, 0x7f0802ef to 0x7f080303, reuse topic words from the plain
     * routines_ic_ entries but have their own values. routines_ic_main_car is 0x7f0802f2 while
     * routines_ic_car is 0x7f0802d0, so swapping one prefix for the other changes the asset.
     */
    public static final int routines_ic_main_applications = 0x7f0802ef;

    public static final int routines_ic_main_arriv_work = 0x7f0802f0;

    public static final int routines_ic_main_battery = 0x7f0802f1;

    public static final int routines_ic_main_car = 0x7f0802f2;

    public static final int routines_ic_main_crown = 0x7f0802f3;

    public static final int routines_ic_main_excercise = 0x7f0802f4;

    public static final int routines_ic_main_head_home = 0x7f0802f5;

    public static final int routines_ic_main_heart = 0x7f0802f6;

    public static final int routines_ic_main_home = 0x7f0802f7;

    public static final int routines_ic_main_meeting = 0x7f0802f8;

    public static final int routines_ic_main_night = 0x7f0802f9;

    public static final int routines_ic_main_parking = 0x7f0802fa;

    public static final int routines_ic_main_rotate = 0x7f0802fb;

    public static final int routines_ic_main_routines = 0x7f0802fc;

    public static final int routines_ic_main_save = 0x7f0802fd;

    public static final int routines_ic_main_save_night = 0x7f0802fe;

    public static final int routines_ic_main_school = 0x7f0802ff;

    public static final int routines_ic_main_strap = 0x7f080300;

    public static final int routines_ic_main_talk = 0x7f080301;

    public static final int routines_ic_main_trip = 0x7f080302;

    public static final int routines_ic_main_wake = 0x7f080303;

    public static final int routines_ic_meeting = 0x7f080304;

    public static final int routines_ic_night = 0x7f080305;

    public static final int routines_ic_parking = 0x7f080306;

    public static final int routines_ic_place = 0x7f080307;

    /**
     * The place_ variants add, fav and rec run 0x7f080308 to 0x7f08030a, right after the plain
     * routines_ic_place at 0x7f080307.
     */
    public static final int routines_ic_place_add = 0x7f080308;

    public static final int routines_ic_place_fav = 0x7f080309;

    public static final int routines_ic_place_rec = 0x7f08030a;

    /**
     * The three recommended_ entries are 0x7f08030b to 0x7f08030d, so recommended_0N equals
     * 0x7f08030a plus N for N from 1 to 3. The entry after them jumps to 0x7f08030f.
     */
    public static final int routines_ic_recommended_01 = 0x7f08030b;

    public static final int routines_ic_recommended_02 = 0x7f08030c;

    public static final int routines_ic_recommended_03 = 0x7f08030d;

    public static final int routines_ic_rotate = 0x7f08030f;

    public static final int routines_ic_routines = 0x7f080310;

    public static final int routines_ic_samsung_dex = 0x7f080311;

    public static final int routines_ic_save = 0x7f080312;

    public static final int routines_ic_save_night = 0x7f080313;

    public static final int routines_ic_school = 0x7f080314;

    public static final int routines_ic_secure_wifi = 0x7f080315;

    public static final int routines_ic_selected = 0x7f080316;

    public static final int routines_ic_setting = 0x7f080317;

    public static final int routines_ic_sound_bluetooth = 0x7f080318;

    public static final int routines_ic_sound_mobile = 0x7f080319;

    public static final int routines_ic_strap = 0x7f08031a;

    public static final int routines_ic_talk = 0x7f08031b;

    public static final int routines_ic_trip = 0x7f08031c;

    public static final int routines_ic_wake = 0x7f08031d;

    public static final int routines_ic_watch_theatermode = 0x7f08031e;

    public static final int routines_ic_widget = 0x7f08031f;

    /**
     * routines_main_no_item_illust and the two slider entries run 0x7f080320 to 0x7f080322.
     */
    public static final int routines_main_no_item_illust = 0x7f080320;

    public static final int routines_slider_line = 0x7f080321;

    public static final int routines_slider_step = 0x7f080322;

    /**
     * The phone and tablet screen layout images are neighbours at 0x7f080323 and 0x7f080324.
     */
    public static final int screen_layout_and_zoom_phone_image = 0x7f080323;

    public static final int screen_layout_and_zoom_tablet_image = 0x7f080324;

    public static final int scrubber_primary_mtrl_alpha = 0x7f080325;

    public static final int scrubber_progress_horizontal_material = 0x7f080326;

    /**
     * The search_ entries run 0x7f080327 to 0x7f08032a. The filter item and filter text selectors
     * are adjacent and separate.
     */
    public static final int search_filter_item_selector = 0x7f080327;

    public static final int search_filter_text_selector = 0x7f080328;

    public static final int search_searchview_bg_transparent = 0x7f080329;

    public static final int search_suggestion_list_divider = 0x7f08032a;

    public static final int sec_seekbar_tickmark_drawable = 0x7f08032b;

    public static final int sec_tw_scrubber_progress_horizontal_material = 0x7f08032c;

    /**
     * The value jumps from 0x7f08032c on the line above to 0x7f08034b here, a gap of 0x1f, or 31.
     * It is the widest jump in the table.
     */
    public static final int sem_go_to_top = 0x7f08034b;

    public static final int sem_go_to_top_inner = 0x7f08034c;

    /**
     * The three sem_snackbar_ entries run 0x7f08034d to 0x7f08034f.
     */
    public static final int sem_snackbar_action_button_background = 0x7f08034d;

    public static final int sem_snackbar_action_frame_mtrl = 0x7f08034e;

    public static final int sem_snackbar_frame_mtrl = 0x7f08034f;

    /**
     * The sesl_ block runs from 0x7f080350 to 0x7f08043a. Many of its entries come as _dark and
     * _light pairs, with _dark declared first and _light one higher, as in
     * action_bar_background_dark 0x7f080350 and _light 0x7f080351. Some pairs have no partner
     * entry in between, so a theme switch can pick the other member of a pair by name.
     */
    public static final int sesl_action_bar_background_dark = 0x7f080350;

    public static final int sesl_action_bar_background_light = 0x7f080351;

    public static final int sesl_action_bar_background_stacked_dark = 0x7f080352;

    public static final int sesl_action_bar_background_stacked_light = 0x7f080353;

    public static final int sesl_action_bar_icon_current_location_mtrl = 0x7f080354;

    public static final int sesl_action_bar_item_background = 0x7f080355;

    public static final int sesl_action_bar_item_text_background_dark = 0x7f080356;

    public static final int sesl_action_bar_item_text_background_light = 0x7f080357;

    public static final int sesl_action_bar_stacked_divider = 0x7f080358;

    public static final int sesl_action_bar_stacked_divider_alpha = 0x7f080359;

    /**
     * The show_button_shapes entries pair a _background with a _shape_mark for the icon and the
     * text button, at 0x7f08035a to 0x7f08035d.
     */
    public static final int sesl_action_icon_button_show_button_shapes_background = 0x7f08035a;

    public static final int sesl_action_icon_button_show_button_shapes_shape_mark = 0x7f08035b;

    public static final int sesl_action_text_button_show_button_shapes_background = 0x7f08035c;

    public static final int sesl_action_text_button_show_button_shapes_shape_mark = 0x7f08035d;

    /**
     * The four sesl corner entries are split across the block: bottom_left at 0x7f08035e,
     * bottom_right at 0x7f08036a, top_left at 0x7f080437 and top_right at 0x7f080438. No offset
     * relates them.
     */
    public static final int sesl_bottom_left_round = 0x7f08035e;

    public static final int sesl_bottom_nav_show_button_shapes_background = 0x7f08035f;

    public static final int sesl_bottom_nav_show_button_shapes_shape = 0x7f080360;

    /**
     * The bottom_navigation background and ripple_mask sets each hold dark, light, text_dark and
     * text_light in that order. The backgrounds are at 0x7f080361 to 0x7f080364 and the masks at
     * 0x7f080366 to 0x7f080369, so each mask equals its background plus five.
     */
    public static final int sesl_bottom_navigation_background_dark = 0x7f080361;

    public static final int sesl_bottom_navigation_background_light = 0x7f080362;

    public static final int sesl_bottom_navigation_background_text_dark = 0x7f080363;

    public static final int sesl_bottom_navigation_background_text_light = 0x7f080364;

    public static final int sesl_bottom_navigation_item_background = 0x7f080365;

    public static final int sesl_bottom_navigation_ripple_mask_dark = 0x7f080366;

    public static final int sesl_bottom_navigation_ripple_mask_light = 0x7f080367;

    public static final int sesl_bottom_navigation_ripple_mask_text_dark = 0x7f080368;

    public static final int sesl_bottom_navigation_ripple_mask_text_light = 0x7f080369;

    public static final int sesl_bottom_right_round = 0x7f08036a;

    public static final int sesl_btn_check = 0x7f08036b;

    /**
     * The sesl_btn_check_to_on_ frames have suffixes 000, 001, 002, 024, 025, 026 at consecutive
     * values 0x7f08036c to 0x7f080371. Suffix 024 is only one value above 002, so a suffix cannot
     * be added to the _000 value to find a frame.
     */
    public static final int sesl_btn_check_to_on_000 = 0x7f08036c;

    public static final int sesl_btn_check_to_on_001 = 0x7f08036d;

    public static final int sesl_btn_check_to_on_002 = 0x7f08036e;

    public static final int sesl_btn_check_to_on_024 = 0x7f08036f;

    public static final int sesl_btn_check_to_on_025 = 0x7f080370;

    public static final int sesl_btn_check_to_on_026 = 0x7f080371;

    public static final int sesl_btn_colored = 0x7f080372;

    public static final int sesl_btn_default = 0x7f080373;

    public static final int sesl_btn_default_background = 0x7f080374;

    public static final int sesl_btn_default_mask = 0x7f080375;

    public static final int sesl_btn_radio = 0x7f080376;

    /**
     * The sesl_btn_radio_to_on_ frames repeat the same six suffixes at 0x7f080377 to 0x7f08037c.
     * Each radio frame is the check frame with the same suffix plus 0xb, or 11.
     */
    public static final int sesl_btn_radio_to_on_000 = 0x7f080377;

    public static final int sesl_btn_radio_to_on_001 = 0x7f080378;

    public static final int sesl_btn_radio_to_on_002 = 0x7f080379;

    public static final int sesl_btn_radio_to_on_024 = 0x7f08037a;

    public static final int sesl_btn_radio_to_on_025 = 0x7f08037b;

    public static final int sesl_btn_radio_to_on_026 = 0x7f08037c;

    /**
     * sesl_control_background is at 0x7f08037d, and the next entry jumps to 0x7f080383.
     */
    public static final int sesl_control_background = 0x7f08037d;

    public static final int sesl_dialog_background = 0x7f080383;

    /**
     * The dialog button entries run 0x7f080384 to 0x7f08038a. The default and show_button_shapes
     * variants each carry a separate ripple or shape mask id.
     */
    public static final int sesl_dialog_btn_default_borderless = 0x7f080384;

    public static final int sesl_dialog_btn_default_ripple_shape_mask = 0x7f080385;

    public static final int sesl_dialog_btn_show_button_shapes_background = 0x7f080386;

    public static final int sesl_dialog_btn_show_button_shapes_borderless = 0x7f080387;

    public static final int sesl_dialog_btn_show_button_shapes_ripple_shape_mask = 0x7f080388;

    public static final int sesl_dialog_btn_show_button_shapes_shape_mask = 0x7f080389;

    public static final int sesl_dialog_button_disabled_anim = 0x7f08038a;

    public static final int sesl_dialog_scrollbar_handle_dark = 0x7f08038b;

    public static final int sesl_dialog_scrollbar_handle_light = 0x7f08038c;

    public static final int sesl_dot_badge = 0x7f08038d;

    public static final int sesl_dropdown_scrollbar_handle_dark = 0x7f08038e;

    public static final int sesl_dropdown_scrollbar_handle_light = 0x7f08038f;

    public static final int sesl_edit_text_background_dark = 0x7f080390;

    public static final int sesl_edit_text_background_light = 0x7f080391;

    /**
     * The fastscroll label left and right are at 0x7f080392 and 0x7f080393. The thumb and track
     * each have a plain form and an _alpha form one above.
     */
    public static final int sesl_fastscroll_label_left = 0x7f080392;

    public static final int sesl_fastscroll_label_right = 0x7f080393;

    public static final int sesl_fastscroll_thumb = 0x7f080394;

    public static final int sesl_fastscroll_thumb_alpha = 0x7f080395;

    public static final int sesl_fastscroll_track = 0x7f080396;

    public static final int sesl_fastscroll_track_alpha = 0x7f080397;

    /**
     * The four go_to_top entries run background_dark, background_light, dark, light at 0x7f080398
     * to 0x7f08039b. The list_go_to_top pair further down is separate, at 0x7f0803c7 and
     * 0x7f0803c8.
     */
    public static final int sesl_go_to_top_background_dark = 0x7f080398;

    public static final int sesl_go_to_top_background_light = 0x7f080399;

    public static final int sesl_go_to_top_dark = 0x7f08039a;

    public static final int sesl_go_to_top_light = 0x7f08039b;

    public static final int sesl_ic_ab_add_mtrl = 0x7f08039c;

    public static final int sesl_ic_ab_app_info_mtrl = 0x7f08039d;

    public static final int sesl_ic_ab_back_dark = 0x7f08039e;

    public static final int sesl_ic_ab_back_light = 0x7f08039f;

    public static final int sesl_ic_cab_done = 0x7f0803a0;

    public static final int sesl_ic_clear = 0x7f0803a1;

    public static final int sesl_ic_go_search_api = 0x7f0803a2;

    /**
     * The sesl_ic_menu_ icons come as dark and light pairs for copy, cut, overflow, paste,
     * selectall and share, running 0x7f0803a3 to 0x7f0803ae. The _light form of each is the _dark
     * form plus one.
     */
    public static final int sesl_ic_menu_copy_dark = 0x7f0803a3;

    public static final int sesl_ic_menu_copy_light = 0x7f0803a4;

    public static final int sesl_ic_menu_cut_dark = 0x7f0803a5;

    public static final int sesl_ic_menu_cut_light = 0x7f0803a6;

    public static final int sesl_ic_menu_overflow_dark = 0x7f0803a7;

    public static final int sesl_ic_menu_overflow_light = 0x7f0803a8;

    public static final int sesl_ic_menu_paste_dark = 0x7f0803a9;

    public static final int sesl_ic_menu_paste_light = 0x7f0803aa;

    public static final int sesl_ic_menu_selectall_dark = 0x7f0803ab;

    public static final int sesl_ic_menu_selectall_light = 0x7f0803ac;

    public static final int sesl_ic_menu_share_dark = 0x7f0803ad;

    public static final int sesl_ic_menu_share_light = 0x7f0803ae;

    public static final int sesl_ic_search_api = 0x7f0803af;

    public static final int sesl_ic_search_back = 0x7f0803b0;

    public static final int sesl_ic_search_more = 0x7f0803b1;

    public static final int sesl_ic_voice_search_api = 0x7f0803b2;

    /**
     * The value jumps from 0x7f0803b2 to 0x7f0803b7 here.
     */
    public static final int sesl_list_choice_btn_check = 0x7f0803b7;

    public static final int sesl_list_choice_btn_radio = 0x7f0803b8;

    /**
     * The sesl_list_choice_ check frames (0x7f0803b9 to 0x7f0803be) and radio frames (0x7f0803bf
     * to 0x7f0803c4) repeat the suffixes 000, 001, 002, 024, 025, 026. Each radio frame is the
     * matching check frame plus 6.
     */
    public static final int sesl_list_choice_check_to_on_000 = 0x7f0803b9;

    public static final int sesl_list_choice_check_to_on_001 = 0x7f0803ba;

    public static final int sesl_list_choice_check_to_on_002 = 0x7f0803bb;

    public static final int sesl_list_choice_check_to_on_024 = 0x7f0803bc;

    public static final int sesl_list_choice_check_to_on_025 = 0x7f0803bd;

    public static final int sesl_list_choice_check_to_on_026 = 0x7f0803be;

    public static final int sesl_list_choice_radio_to_on_000 = 0x7f0803bf;

    public static final int sesl_list_choice_radio_to_on_001 = 0x7f0803c0;

    public static final int sesl_list_choice_radio_to_on_002 = 0x7f0803c1;

    public static final int sesl_list_choice_radio_to_on_024 = 0x7f0803c2;

    public static final int sesl_list_choice_radio_to_on_025 = 0x7f0803c3;

    public static final int sesl_list_choice_radio_to_on_026 = 0x7f0803c4;

    public static final int sesl_list_divider_dark = 0x7f0803c5;

    public static final int sesl_list_divider_light = 0x7f0803c6;

    public static final int sesl_list_go_to_top_dark = 0x7f0803c7;

    public static final int sesl_list_go_to_top_light = 0x7f0803c8;

    public static final int sesl_list_selector_dark = 0x7f0803c9;

    public static final int sesl_list_selector_light = 0x7f0803ca;

    public static final int sesl_menu_list_divider = 0x7f0803cb;

    public static final int sesl_menu_popup_background = 0x7f0803cc;

    public static final int sesl_menu_popup_background_dark = 0x7f0803cd;

    public static final int sesl_more_button_show_button_shapes_background = 0x7f0803ce;

    public static final int sesl_more_button_show_button_shapes_shape_mask = 0x7f0803cf;

    /**
     * The navbar background and ripple_mask sets follow the same dark, light, text_dark,
     * text_light order as bottom_navigation. Here the backgrounds are 0x7f0803d0 to 0x7f0803d3 and
     * the masks 0x7f0803d5 to 0x7f0803d8, so each mask is its background plus five.
     */
    public static final int sesl_navbar_background_dark = 0x7f0803d0;

    public static final int sesl_navbar_background_light = 0x7f0803d1;

    public static final int sesl_navbar_background_text_dark = 0x7f0803d2;

    public static final int sesl_navbar_background_text_light = 0x7f0803d3;

    public static final int sesl_navbar_item_background = 0x7f0803d4;

    public static final int sesl_navbar_ripple_mask_dark = 0x7f0803d5;

    public static final int sesl_navbar_ripple_mask_light = 0x7f0803d6;

    public static final int sesl_navbar_ripple_mask_text_dark = 0x7f0803d7;

    public static final int sesl_navbar_ripple_mask_text_light = 0x7f0803d8;

    public static final int sesl_navbar_show_button_shapes_background = 0x7f0803d9;

    public static final int sesl_navbar_show_button_shapes_shape = 0x7f0803da;

    public static final int sesl_noti_badge = 0x7f0803db;

    public static final int sesl_pen_block_selection = 0x7f0803dc;

    public static final int sesl_progress = 0x7f0803dd;

    public static final int sesl_progress_bar = 0x7f0803de;

    /**
     * The indeterminate progress sizes are ordered large, medium, small, xlarge, xsmall, not by
     * size. Each is followed by its _transition form one value higher, for example medium at
     * 0x7f0803e1 and medium_transition at 0x7f0803e2. Code that steps from small to large must
     * name each size rather than move by a fixed offset.
     */
    public static final int sesl_progress_bar_indeterminate_large = 0x7f0803df;

    public static final int sesl_progress_bar_indeterminate_large_transition = 0x7f0803e0;

    public static final int sesl_progress_bar_indeterminate_medium = 0x7f0803e1;

    public static final int sesl_progress_bar_indeterminate_medium_transition = 0x7f0803e2;

    public static final int sesl_progress_bar_indeterminate_small = 0x7f0803e3;

    public static final int sesl_progress_bar_indeterminate_small_transition = 0x7f0803e4;

    public static final int sesl_progress_bar_indeterminate_xlarge = 0x7f0803e5;

    public static final int sesl_progress_bar_indeterminate_xlarge_transition = 0x7f0803e6;

    public static final int sesl_progress_bar_indeterminate_xsmall = 0x7f0803e7;

    public static final int sesl_progress_bar_indeterminate_xsmall_transition = 0x7f0803e8;

    public static final int sesl_progress_circle = 0x7f0803e9;

    /**
     * The progress dialog circle background shapes are a dark and light pair at 0x7f0803ea and
     * 0x7f0803eb.
     */
    public static final int sesl_progress_dialog_circle_background_shape_dark = 0x7f0803ea;

    public static final int sesl_progress_dialog_circle_background_shape_light = 0x7f0803eb;

    public static final int sesl_progress_horizontal = 0x7f0803ec;

    public static final int sesl_screen_background_dark = 0x7f0803ed;

    public static final int sesl_screen_background_light = 0x7f0803ee;

    public static final int sesl_scrollbar_handle_alpha = 0x7f0803ef;

    public static final int sesl_scrollbar_handle_dark = 0x7f0803f0;

    public static final int sesl_scrollbar_handle_light = 0x7f0803f1;

    public static final int sesl_scrollbar_handle_mtrl_alpha = 0x7f0803f2;

    /**
     * The scrubber control entries hold dark and light animated forms at 0x7f0803f3 and
     * 0x7f0803f4, then dark and light disabled forms at 0x7f0803f5 and 0x7f0803f6. The horizontal
     * and vertical progress entries follow them.
     */
    public static final int sesl_scrubber_control_anim_dark = 0x7f0803f3;

    public static final int sesl_scrubber_control_anim_light = 0x7f0803f4;

    public static final int sesl_scrubber_control_off_disabled_alpha_dark = 0x7f0803f5;

    public static final int sesl_scrubber_control_off_disabled_alpha_light = 0x7f0803f6;

    public static final int sesl_scrubber_progress_horizontal = 0x7f0803f7;

    public static final int sesl_scrubber_progress_vertical = 0x7f0803f8;

    public static final int sesl_search_icon_background_borderless = 0x7f0803f9;

    public static final int sesl_seek_bar_background_borderless = 0x7f0803fa;

    public static final int sesl_seekbar_background_borderless_expand = 0x7f0803fb;

    /**
     * The four seekbar thumb entries pair each pressed-state transition with an _anim form one
     * value higher. pressed_to_unpressed is 0x7f0803fc with its _anim at 0x7f0803fd, and
     * unpressed_to_pressed is 0x7f0803fe with its _anim at 0x7f0803ff.
     */
    public static final int sesl_seekbar_thumb_pressed_to_unpressed = 0x7f0803fc;

    public static final int sesl_seekbar_thumb_pressed_to_unpressed_anim = 0x7f0803fd;

    public static final int sesl_seekbar_thumb_unpressed_to_pressed = 0x7f0803fe;

    public static final int sesl_seekbar_thumb_unpressed_to_pressed_anim = 0x7f0803ff;

    /**
     * The sesl_spinner_ entries run 0x7f080400 to 0x7f080407. The am_alpha backgrounds and the
     * plain backgrounds each form a dark and light pair, and the mask follows them.
     */
    public static final int sesl_spinner_background_am_alpha_dark = 0x7f080400;

    public static final int sesl_spinner_background_am_alpha_light = 0x7f080401;

    public static final int sesl_spinner_background_dark = 0x7f080402;

    public static final int sesl_spinner_background_light = 0x7f080403;

    public static final int sesl_spinner_background_mask = 0x7f080404;

    public static final int sesl_spinner_checked_ic_selector = 0x7f080405;

    public static final int sesl_spinner_icon_check = 0x7f080406;

    public static final int sesl_spinner_mtrl_am_alpha = 0x7f080407;

    public static final int sesl_split_seekbar_background_progress = 0x7f080408;

    public static final int sesl_split_seekbar_primary_progress = 0x7f080409;

    public static final int sesl_split_seekbar_vertical_bar = 0x7f08040a;

    /**
     * The sesl_switch_ thumb entries (0x7f08040c to 0x7f080413) cover dark disabled, disabled,
     * plain and selector forms. The track entries (0x7f080414 to 0x7f08041b) are not a mirror of
     * them: there is a track_dark_off but no thumb_dark_off, so thumb and track ids cannot be
     * paired by offset.
     */
    public static final int sesl_switch_background = 0x7f08040b;

    public static final int sesl_switch_thumb_dark_disabled_off = 0x7f08040c;

    public static final int sesl_switch_thumb_dark_disabled_on = 0x7f08040d;

    public static final int sesl_switch_thumb_disabled_off = 0x7f08040e;

    public static final int sesl_switch_thumb_disabled_on = 0x7f08040f;

    public static final int sesl_switch_thumb_off = 0x7f080410;

    public static final int sesl_switch_thumb_on = 0x7f080411;

    public static final int sesl_switch_thumb_selector_dark = 0x7f080412;

    public static final int sesl_switch_thumb_selector_light = 0x7f080413;

    public static final int sesl_switch_track_dark_disabled_off = 0x7f080414;

    public static final int sesl_switch_track_dark_off = 0x7f080415;

    public static final int sesl_switch_track_disabled_off = 0x7f080416;

    public static final int sesl_switch_track_disabled_on = 0x7f080417;

    public static final int sesl_switch_track_off = 0x7f080418;

    public static final int sesl_switch_track_on = 0x7f080419;

    public static final int sesl_switch_track_selector = 0x7f08041a;

    public static final int sesl_switch_track_selector_dark = 0x7f08041b;

    public static final int sesl_switchbar_background = 0x7f08041c;

    public static final int sesl_tab_n_badge = 0x7f08041d;

    public static final int sesl_tab_n_badge_mtrl = 0x7f08041e;

    /**
     * The tablayout entries run 0x7f08041f to 0x7f080427. The subtab indicator background, ripple
     * and shape each have a dark and light pair.
     */
    public static final int sesl_tablayout_maintab_indicator_opentheme_background = 0x7f08041f;

    public static final int sesl_tablayout_maintab_touch_background_dark = 0x7f080420;

    public static final int sesl_tablayout_maintab_touch_background_light = 0x7f080421;

    public static final int sesl_tablayout_subtab_indicator_background_dark = 0x7f080422;

    public static final int sesl_tablayout_subtab_indicator_background_light = 0x7f080423;

    public static final int sesl_tablayout_subtab_indicator_ripple_dark = 0x7f080424;

    public static final int sesl_tablayout_subtab_indicator_ripple_light = 0x7f080425;

    public static final int sesl_tablayout_subtab_indicator_shape_dark = 0x7f080426;

    public static final int sesl_tablayout_subtab_indicator_shape_light = 0x7f080427;

    public static final int sesl_tabs_default_indicator = 0x7f080428;

    public static final int sesl_text_cursor = 0x7f080429;

    /**
     * Each text select handle (left, middle, right) has a plain form and an _alpha form one value
     * higher. These run 0x7f08042a to 0x7f08042f and are separate from the abc_ handles near the
     * top.
     */
    public static final int sesl_text_select_handle_left = 0x7f08042a;

    public static final int sesl_text_select_handle_left_alpha = 0x7f08042b;

    public static final int sesl_text_select_handle_middle = 0x7f08042c;

    public static final int sesl_text_select_handle_middle_alpha = 0x7f08042d;

    public static final int sesl_text_select_handle_right = 0x7f08042e;

    public static final int sesl_text_select_handle_right_alpha = 0x7f08042f;

    public static final int sesl_textfield_activated_alpha = 0x7f080430;

    public static final int sesl_textfield_default_alpha = 0x7f080431;

    public static final int sesl_textfield_search_dark = 0x7f080432;

    public static final int sesl_textfield_search_light = 0x7f080433;

    /**
     * The toast frame and its _alpha form are adjacent at 0x7f080434 and 0x7f080435.
     */
    public static final int sesl_toast_frame = 0x7f080434;

    public static final int sesl_toast_frame_alpha = 0x7f080435;

    public static final int sesl_tooltip_background = 0x7f080436;

    public static final int sesl_top_left_round = 0x7f080437;

    public static final int sesl_top_right_round = 0x7f080438;

    public static final int sesl_vector_drawable_progress = 0x7f080439;

    public static final int sesl_vertical_bar_alpha = 0x7f08043a;

    /**
     * The settings_ entries run 0x7f08043b to 0x7f08043e. After them the value jumps to 0x7f080440
     * for shortcut_bg.
     */
    public static final int settings_edge_lighting_style_tab_button_bg_selected = 0x7f08043b;

    public static final int settings_edge_lighting_style_tab_button_bg_selector = 0x7f08043c;

    public static final int settings_primary_switch_stroke_bg = 0x7f08043d;

    public static final int settings_rounded_rect = 0x7f08043e;

    public static final int shortcut_bg = 0x7f080440;

    public static final int show_action_list_guide_image = 0x7f080441;

    /**
     * The three show_button_ entries, app_bar, body and dialog, are 0x7f080442 to 0x7f080444.
     */
    public static final int show_button_app_bar = 0x7f080442;

    public static final int show_button_body = 0x7f080443;

    public static final int show_button_dialog = 0x7f080444;

    public static final int small_widget_bg = 0x7f080445;

    public static final int small_widget_off_bg = 0x7f080446;

    /**
     * The notification icon and its _dark form are adjacent at 0x7f080447 and 0x7f080448.
     */
    public static final int stat_notify_routines = 0x7f080447;

    public static final int stat_notify_routines_dark = 0x7f080448;

    public static final int sub_header_divider = 0x7f080449;

    public static final int sub_tab_bg = 0x7f08044a;

    /**
     * The value jumps from 0x7f08044a to 0x7f08044c here.
     */
    public static final int test_custom_background = 0x7f08044c;

    public static final int text_button_ripple_bg = 0x7f08044d;

    public static final int textfield_search_light = 0x7f08044e;

    public static final int trigger_container_bg = 0x7f08044f;

    /**
     * The tutorial_ entries are declared in text order: 1, 10, 11, then 2 to 9. So tutorial_10 is
     * 0x7f080451, tutorial_11 is 0x7f080452 and tutorial_2 is 0x7f080453. For N from 2 to 9 the
     * value is 0x7f080451 plus N, so tutorial_9 is 0x7f08045a. Code that steps through the
     * tutorial images by adding one to tutorial_1 would show 10 and 11 before 2.
     */
    public static final int tutorial_1 = 0x7f080450;

    public static final int tutorial_10 = 0x7f080451;

    public static final int tutorial_11 = 0x7f080452;

    public static final int tutorial_2 = 0x7f080453;

    public static final int tutorial_3 = 0x7f080454;

    public static final int tutorial_4 = 0x7f080455;

    public static final int tutorial_5 = 0x7f080456;

    public static final int tutorial_6 = 0x7f080457;

    public static final int tutorial_7 = 0x7f080458;

    public static final int tutorial_8 = 0x7f080459;

    public static final int tutorial_9 = 0x7f08045a;

    /**
     * The tw_ entries run unbroken from 0x7f08045b to 0x7f08046b. The expander close and open
     * entries are adjacent, and the tw_list_icon_ entries form a run of six from 0x7f080463 to
     * 0x7f080468.
     */
    public static final int tw_card_type_close_mtrl = 0x7f08045b;

    public static final int tw_chips_icon_delete = 0x7f08045c;

    public static final int tw_expander_close_mtrl_alpha = 0x7f08045d;

    public static final int tw_expander_open_mtrl_alpha = 0x7f08045e;

    public static final int tw_ic_ab_add_mtrl = 0x7f08045f;

    public static final int tw_ic_ab_app_info_mtrl = 0x7f080460;

    public static final int tw_ic_ab_more_mtrl = 0x7f080461;

    public static final int tw_ic_bb_share_mtrl = 0x7f080462;

    public static final int tw_list_icon_add_mtrl = 0x7f080463;

    public static final int tw_list_icon_check_to_caller_id_mtrl = 0x7f080464;

    public static final int tw_list_icon_circle_mtrl = 0x7f080465;

    public static final int tw_list_icon_delete_mtrl = 0x7f080466;

    public static final int tw_list_icon_minus_mtrl = 0x7f080467;

    public static final int tw_list_icon_reorder = 0x7f080468;

    public static final int tw_nb_color_selected = 0x7f080469;

    public static final int tw_noti_badge_mtrl = 0x7f08046a;

    public static final int tw_section_divider_mtrl = 0x7f08046b;

    public static final int vertical_divider = 0x7f08046c;

    public static final int volume_dialog_ripple_drawable = 0x7f08046d;

    /**
     * The four volume_key_ entries cover every up/down pairing in the order downdown, downup,
     * updown, upup, at 0x7f08046e to 0x7f080471. Reading the two halves as bits (down as 0, up as
     * 1) gives 0x7f08046e plus that two-bit number, so updown is 0x7f08046e + 2. That relation
     * holds only for these four lines.
     */
    public static final int volume_key_downdown = 0x7f08046e;

    public static final int volume_key_downup = 0x7f08046f;

    public static final int volume_key_updown = 0x7f080470;

    public static final int volume_key_upup = 0x7f080471;

    /**
     * The sound mode dot entries run deselected, selected, selector at 0x7f080472 to 0x7f080474.
     * selected is one above deselected.
     */
    public static final int volume_sound_mode_dot_deselected = 0x7f080472;

    public static final int volume_sound_mode_dot_selected = 0x7f080473;

    public static final int volume_sound_mode_dot_selector = 0x7f080474;

    /**
     * The three widget_ entries, preview_bg and the two round stroke backgrounds, run 0x7f080475
     * to 0x7f080477.
     */
    public static final int widget_preview_bg = 0x7f080475;

    public static final int widget_round_stroke_bg = 0x7f080476;

    public static final int widget_round_stroke_bg_only_routine_custom_item = 0x7f080477;

    /**
     * wifi_ic_lock_signal_N holds 0x7f080478 plus N for N from 0 to 5, so lock_signal_3 is
     * 0x7f08047b. Those six lines are the only place this holds.
     */
    public static final int wifi_ic_lock_signal_0 = 0x7f080478;

    public static final int wifi_ic_lock_signal_1 = 0x7f080479;

    public static final int wifi_ic_lock_signal_2 = 0x7f08047a;

    public static final int wifi_ic_lock_signal_3 = 0x7f08047b;

    public static final int wifi_ic_lock_signal_4 = 0x7f08047c;

    public static final int wifi_ic_lock_signal_5 = 0x7f08047d;

    /**
     * wifi_ic_signal_N holds 0x7f08047e plus N for N from 0 to 5, so signal_5 is 0x7f080483. Each
     * signal level is also its lock_signal counterpart plus 6. wifi_ic_signal_no comes after the
     * numbered levels, at 0x7f080484.
     */
    public static final int wifi_ic_signal_0 = 0x7f08047e;

    public static final int wifi_ic_signal_1 = 0x7f08047f;

    public static final int wifi_ic_signal_2 = 0x7f080480;

    public static final int wifi_ic_signal_3 = 0x7f080481;

    public static final int wifi_ic_signal_4 = 0x7f080482;

    public static final int wifi_ic_signal_5 = 0x7f080483;

    public static final int wifi_ic_signal_no = 0x7f080484;

    /**
     * wifi_signal holds the largest value in the table, 0x7f080485. It is the last field with a
     * literal initializer; the only later code is the static block that sets
     * routine_main_card_icon_bg.
     */
    public static final int wifi_signal = 0x7f080485;

    static {
        // Assigned here so the value is not inlined as a compile-time constant.
        routine_main_card_icon_bg = 0x7f080279;
    }
}
