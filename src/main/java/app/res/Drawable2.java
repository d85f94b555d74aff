/*
 * Maps 288 names to fixed int values and nothing else, with no methods, no mutable state and no
 * call order to respect. All values share the upper half 0x7f08. Reading down the list, the names
 * rise in character order and the values rise with them, so a name's sorted place tells which
 * neighbors bracket its value. The values come in unbroken runs separated by skips, so a value
 * cannot be worked out from a neighbor across a skip.
 */
package app.res;

/**
 * Final with no declared constructor, so only the implicit one exists. Every field is a constant
 * expression, which lets it serve as a switch case label.
 */
public final class Drawable2 {
    /**
     * The first value is 0x7f080007 rather than 0x7f080000, so unlike Anim the low half is not the
     * field's position. The 14 abc_ fields run unbroken from 0x7f080007 to 0x7f080014.
     */
    public static final int abc_btn_check_material_anim = 0x7f080007;
    public static final int abc_btn_radio_material_anim = 0x7f080008;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080009;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08000a;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08000b;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08000c;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08000d;
    public static final int abc_ic_star_black_16dp = 0x7f08000e;
    public static final int abc_star_black_48dp = 0x7f08000f;
    public static final int abc_star_half_black_48dp = 0x7f080010;
    public static final int abc_text_select_handle_left_mtrl = 0x7f080011;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080012;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080013;
    public static final int abc_vector_test = 0x7f080014;
    /**
     * The value jumps by 11, from 0x7f080014 to 0x7f08001f, where the prefix changes, so adding
     * one to the last abc_ value does not give the first avd_ value.
     */
    public static final int avd_hide_password = 0x7f08001f;
    public static final int avd_show_password = 0x7f080020;
    /**
     * Four design_ fields take 0x7f080068 through 0x7f08006b without a break. design_ic_visibility
     * sorts before design_ic_visibility_off, so the shorter name gets the lower value.
     */
    public static final int design_fab_background = 0x7f080068;
    public static final int design_ic_visibility = 0x7f080069;
    public static final int design_ic_visibility_off = 0x7f08006a;
    public static final int design_password_eye = 0x7f08006b;
    public static final int ic_clock_black_24dp = 0x7f080096;
    public static final int ic_keyboard_black_24dp = 0x7f08009d;
    public static final int ic_mtrl_checked_circle = 0x7f0800a0;
    public static final int ic_mtrl_chip_checked_black = 0x7f0800a1;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0800a2;
    public static final int ic_mtrl_chip_close_circle = 0x7f0800a3;
    /**
     * Ten material_ fields occupy 0x7f0801e5 to 0x7f0801ee. The four keyboard arrows run left,
     * next, previous, right in character order, so left and right are not adjacent.
     */
    public static final int material_cursor_drawable = 0x7f0801e5;
    public static final int material_ic_calendar_black_24dp = 0x7f0801e6;
    public static final int material_ic_clear_black_24dp = 0x7f0801e7;
    public static final int material_ic_edit_black_24dp = 0x7f0801e8;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801e9;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0801ea;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0801eb;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801ec;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801ed;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801ee;
    /**
     * The value skips 0x7f0801ef here, so mtrl_ starts at 0x7f0801f0, and its nine fields run
     * unbroken to 0x7f0801f8.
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
    public static final int navigation_empty_icon = 0x7f0801fd;
    /**
     * Seven notification_ fields run from 0x7f080200 to 0x7f080206. The plain notification_bg is
     * 0x7f080201, and its low and normal variants follow it by name.
     */
    public static final int notification_action_background = 0x7f080200;
    public static final int notification_bg = 0x7f080201;
    public static final int notification_bg_low = 0x7f080202;
    public static final int notification_bg_low_normal = 0x7f080203;
    public static final int notification_bg_low_pressed = 0x7f080204;
    public static final int notification_bg_normal = 0x7f080205;
    public static final int notification_bg_normal_pressed = 0x7f080206;
    /**
     * After a skip over 0x7f080207, the run resumes at 0x7f080208 and continues unbroken through
     * 0x7f08020c, crossing from notification_ names to notify_ without a break.
     */
    public static final int notification_icon_background = 0x7f080208;
    public static final int notification_template_icon_bg = 0x7f080209;
    public static final int notification_template_icon_low_bg = 0x7f08020a;
    public static final int notification_tile_bg = 0x7f08020b;
    public static final int notify_panel_notification_icon_bg = 0x7f08020c;
    /**
     * The three sem_ values end at 0x7f08034f, and the first sesl_ value is 0x7f080350, so these
     * two prefixes form one unbroken stretch.
     */
    public static final int sem_snackbar_action_button_background = 0x7f08034d;
    public static final int sem_snackbar_action_frame_mtrl = 0x7f08034e;
    public static final int sem_snackbar_frame_mtrl = 0x7f08034f;
    /**
     * The first sesl_ run holds 46 values, 0x7f080350 to 0x7f08037d. Because _dark sorts before
     * _light, each pair here whose names differ only by those suffixes sits on two consecutive
     * values with dark lower, as with 0x7f080350 and 0x7f080351.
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
    public static final int sesl_action_icon_button_show_button_shapes_background = 0x7f08035a;
    public static final int sesl_action_icon_button_show_button_shapes_shape_mark = 0x7f08035b;
    public static final int sesl_action_text_button_show_button_shapes_background = 0x7f08035c;
    public static final int sesl_action_text_button_show_button_shapes_shape_mark = 0x7f08035d;
    /**
     * sesl_bottom_left_round is 0x7f08035e, but sesl_bottom_right_round is 0x7f08036a, twelve
     * higher, because eleven bottom_nav names sort between left and right.
     */
    public static final int sesl_bottom_left_round = 0x7f08035e;
    public static final int sesl_bottom_nav_show_button_shapes_background = 0x7f08035f;
    public static final int sesl_bottom_nav_show_button_shapes_shape = 0x7f080360;
    /**
     * The background set runs dark, light, text_dark, text_light at 0x7f080361 to 0x7f080364. The
     * ripple_mask set repeats that order at 0x7f080366 to 0x7f080369, so each ripple mask is 5
     * above the background with the same suffix.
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
    /**
     * sesl_btn_check at 0x7f08036b is followed by six _to_on_ fields at 0x7f08036c to 0x7f080371.
     * Their name suffixes jump from 002 to 024, but the values do not: 0x7f08036e is followed
     * directly by 0x7f08036f.
     */
    public static final int sesl_btn_check = 0x7f08036b;
    public static final int sesl_btn_check_to_on_000 = 0x7f08036c;
    public static final int sesl_btn_check_to_on_001 = 0x7f08036d;
    public static final int sesl_btn_check_to_on_002 = 0x7f08036e;
    public static final int sesl_btn_check_to_on_024 = 0x7f08036f;
    public static final int sesl_btn_check_to_on_025 = 0x7f080370;
    public static final int sesl_btn_check_to_on_026 = 0x7f080371;
    /**
     * Four fields sort between the check and radio groups, so sesl_btn_radio at 0x7f080376 lies 11
     * above sesl_btn_check.
     */
    public static final int sesl_btn_colored = 0x7f080372;
    public static final int sesl_btn_default = 0x7f080373;
    public static final int sesl_btn_default_background = 0x7f080374;
    public static final int sesl_btn_default_mask = 0x7f080375;
    /**
     * The radio group has the check group's shape: a base at 0x7f080376, then six consecutive
     * _to_on_ values from 0x7f080377 to 0x7f08037c.
     */
    public static final int sesl_btn_radio = 0x7f080376;
    public static final int sesl_btn_radio_to_on_000 = 0x7f080377;
    public static final int sesl_btn_radio_to_on_001 = 0x7f080378;
    public static final int sesl_btn_radio_to_on_002 = 0x7f080379;
    public static final int sesl_btn_radio_to_on_024 = 0x7f08037a;
    public static final int sesl_btn_radio_to_on_025 = 0x7f08037b;
    public static final int sesl_btn_radio_to_on_026 = 0x7f08037c;
    /**
     * sesl_control_background at 0x7f08037d closes the first sesl_ run. The next field starts at
     * 0x7f080383, so 0x7f08037e through 0x7f080382 are not used in this class.
     */
    public static final int sesl_control_background = 0x7f08037d;
    /**
     * The second sesl_ run holds 48 fields from 0x7f080383 to 0x7f0803b2 with no break.
     */
    public static final int sesl_dialog_background = 0x7f080383;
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
     * The six fastscroll fields run 0x7f080392 to 0x7f080397. Thumb and track are each followed
     * directly by their _alpha variant, so each _alpha value is its base plus one.
     */
    public static final int sesl_fastscroll_label_left = 0x7f080392;
    public static final int sesl_fastscroll_label_right = 0x7f080393;
    public static final int sesl_fastscroll_thumb = 0x7f080394;
    public static final int sesl_fastscroll_thumb_alpha = 0x7f080395;
    public static final int sesl_fastscroll_track = 0x7f080396;
    public static final int sesl_fastscroll_track_alpha = 0x7f080397;
    public static final int sesl_go_to_top_background_dark = 0x7f080398;
    public static final int sesl_go_to_top_background_light = 0x7f080399;
    public static final int sesl_go_to_top_dark = 0x7f08039a;
    public static final int sesl_go_to_top_light = 0x7f08039b;
    /**
     * The sesl_ic_ fields fill the rest of this run, 0x7f08039c to 0x7f0803b2. The menu entries
     * copy, cut, overflow, paste, selectall and share each hold a dark and light pair between
     * 0x7f0803a3 and 0x7f0803ae.
     */
    public static final int sesl_ic_ab_add_mtrl = 0x7f08039c;
    public static final int sesl_ic_ab_app_info_mtrl = 0x7f08039d;
    public static final int sesl_ic_ab_back_dark = 0x7f08039e;
    public static final int sesl_ic_ab_back_light = 0x7f08039f;
    public static final int sesl_ic_cab_done = 0x7f0803a0;
    public static final int sesl_ic_clear = 0x7f0803a1;
    public static final int sesl_ic_go_search_api = 0x7f0803a2;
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
     * The third and longest sesl_ run skips 0x7f0803b3 to 0x7f0803b6, then holds 132 consecutive
     * values from 0x7f0803b7 to 0x7f08043a.
     */
    public static final int sesl_list_choice_btn_check = 0x7f0803b7;
    public static final int sesl_list_choice_btn_radio = 0x7f0803b8;
    /**
     * The check group takes 0x7f0803b9 to 0x7f0803be and the radio group 0x7f0803bf to 0x7f0803c4.
     * Each radio value is the check value with the same suffix plus 6.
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
    /**
     * Three dark and light pairs follow in a row, divider, go_to_top and selector, from 0x7f0803c5
     * to 0x7f0803ca. sesl_list_go_to_top_dark at 0x7f0803c7 is a separate field from
     * sesl_go_to_top_dark at 0x7f08039a.
     */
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
     * The navbar fields repeat the bottom_navigation layout: backgrounds at 0x7f0803d0 to
     * 0x7f0803d3, item background at 0x7f0803d4, and ripple masks at 0x7f0803d5 to 0x7f0803d8.
     * Again each ripple mask is 5 above the matching background.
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
    /**
     * sesl_progress and sesl_progress_bar take 0x7f0803dd and 0x7f0803de. After them, each
     * indeterminate size comes in the character order large, medium, small, xlarge, xsmall and is
     * followed by its _transition field at its base plus one, through 0x7f0803e8.
     */
    public static final int sesl_progress = 0x7f0803dd;
    public static final int sesl_progress_bar = 0x7f0803de;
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
    public static final int sesl_progress_dialog_circle_background_shape_dark = 0x7f0803ea;
    public static final int sesl_progress_dialog_circle_background_shape_light = 0x7f0803eb;
    public static final int sesl_progress_horizontal = 0x7f0803ec;
    public static final int sesl_screen_background_dark = 0x7f0803ed;
    public static final int sesl_screen_background_light = 0x7f0803ee;
    public static final int sesl_scrollbar_handle_alpha = 0x7f0803ef;
    public static final int sesl_scrollbar_handle_dark = 0x7f0803f0;
    public static final int sesl_scrollbar_handle_light = 0x7f0803f1;
    public static final int sesl_scrollbar_handle_mtrl_alpha = 0x7f0803f2;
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
     * Each thumb transition is followed by its _anim field at the next value: pressed_to_unpressed
     * at 0x7f0803fc and 0x7f0803fd, unpressed_to_pressed at 0x7f0803fe and 0x7f0803ff.
     */
    public static final int sesl_seekbar_thumb_pressed_to_unpressed = 0x7f0803fc;
    public static final int sesl_seekbar_thumb_pressed_to_unpressed_anim = 0x7f0803fd;
    public static final int sesl_seekbar_thumb_unpressed_to_pressed = 0x7f0803fe;
    public static final int sesl_seekbar_thumb_unpressed_to_pressed_anim = 0x7f0803ff;
    /**
     * The run passes from 0x7f0803ff to 0x7f080400 here with no break. The change in the third hex
     * digit does not start a new run.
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
     * sesl_switch_background is 0x7f08040b. Eight thumb fields follow at 0x7f08040c to 0x7f080413,
     * then eight track fields at 0x7f080414 to 0x7f08041b, both groups in character order, so
     * _dark_ names precede _disabled_ names and the selectors come last.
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
     * Nine tablayout fields run 0x7f08041f to 0x7f080427. After the single opentheme entry, the
     * maintab pair and the three subtab dark and light pairs each sit on consecutive values.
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
    /**
     * sesl_text_cursor at 0x7f080429 precedes the select handles. These run left, middle, right,
     * each followed by its _alpha field one value higher, from 0x7f08042a to 0x7f08042f.
     */
    public static final int sesl_text_cursor = 0x7f080429;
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
    public static final int sesl_toast_frame = 0x7f080434;
    public static final int sesl_toast_frame_alpha = 0x7f080435;
    public static final int sesl_tooltip_background = 0x7f080436;
    /**
     * sesl_top_left_round and sesl_top_right_round are adjacent at 0x7f080437 and 0x7f080438,
     * unlike the bottom pair, which sits twelve apart.
     */
    public static final int sesl_top_left_round = 0x7f080437;
    public static final int sesl_top_right_round = 0x7f080438;
    public static final int sesl_vector_drawable_progress = 0x7f080439;
    /**
     * sesl_vertical_bar_alpha at 0x7f08043a ends the third run. 0x7f08043a minus 0x7f0803b7 is
     * 0x83, or 131, matching its 131 places after the run's first field.
     */
    public static final int sesl_vertical_bar_alpha = 0x7f08043a;
    /**
     * test_custom_background holds the highest value in the class, 0x7f08044c. That is 18 above
     * the previous field, so 0x7f08043b to 0x7f08044b are not used here.
     */
    public static final int test_custom_background = 0x7f08044c;
}
