package app.resources;

/**
 * Holds only public static final int fields, each a compile-time constant, so the compiler copies
 * its value into every class that reads it. After changing a value here, recompile each user or it
 * keeps the old number. All values in the table are distinct and rise strictly in declaration
 * order. Distinct values let the names serve together as case labels in one switch. A new entry
 * needs an unused value to keep both properties.
 */
public final class DrawableRes {
    /**
     * These fourteen entries take consecutive values from 0x7f080007 through 0x7f080014, each one
     * the previous plus one. The count checks: 0x14 minus 0x07 plus one is 14.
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
    /**
     * The three handles run left, middle, right at 0x7f080011, 0x7f080012 and 0x7f080013. The sesl
     * handles further down alternate with _alpha entries, so no single offset maps these onto
     * those: left differs by 0x419, middle by 0x41a.
     */
    public static final int abc_text_select_handle_left_mtrl = 0x7f080011;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080012;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080013;
    public static final int abc_vector_test = 0x7f080014;
    /**
     * Values jump here from 0x7f080014 to 0x7f080200, and no entry in this table lies between
     * them. Code must not treat the ids as one unbroken range.
     */
    public static final int notification_action_background = 0x7f080200;
    public static final int notification_bg = 0x7f080201;
    public static final int notification_bg_low = 0x7f080202;
    public static final int notification_bg_low_normal = 0x7f080203;
    public static final int notification_bg_low_pressed = 0x7f080204;
    public static final int notification_bg_normal = 0x7f080205;
    public static final int notification_bg_normal_pressed = 0x7f080206;
    /**
     * 0x7f080207 is skipped, since the previous entry ends at 0x7f080206. From here on, an entry's
     * position counted from notification_action_background is one less than its offset from
     * 0x7f080200. This entry is at position 7 but offset 8.
     */
    public static final int notification_icon_background = 0x7f080208;
    public static final int notification_template_icon_bg = 0x7f080209;
    public static final int notification_template_icon_low_bg = 0x7f08020a;
    public static final int notification_tile_bg = 0x7f08020b;
    public static final int notify_panel_notification_icon_bg = 0x7f08020c;
    /**
     * Another jump, from 0x7f08020c to 0x7f080350. Here the dark variant comes first and its light
     * variant follows at the next value, 0x7f080351. Every _dark name in this table that has a
     * matching _light name follows the same layout, light equal to dark plus one, for example
     * sesl_ic_menu_copy at 0x7f0803a3 and 0x7f0803a4. Only the declared values produce this;
     * nothing enforces it.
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
    public static final int sesl_bottom_left_round = 0x7f08035e;
    /**
     * Twelve apart from sesl_bottom_left_round at 0x7f08035e. The top pair further down sits at
     * adjacent values, 0x7f080437 and 0x7f080438.
     */
    public static final int sesl_bottom_right_round = 0x7f08036a;
    public static final int sesl_btn_check = 0x7f08036b;
    /**
     * Six frames with suffixes _000, _001, _002, _024, _025 and _026 take consecutive values from
     * 0x7f08036c to 0x7f080371. The suffix is therefore not an offset: _024 is 0x7f08036f, only
     * one above _002 at 0x7f08036e, not 22 above it.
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
     * The radio frames repeat the check frames' suffix order. Each radio frame is exactly 11 above
     * its check frame, for example _000 at 0x7f080377 against 0x7f08036c. The distance is 11
     * because the five entries from sesl_btn_colored to sesl_btn_radio fill the values between the
     * two runs.
     */
    public static final int sesl_btn_radio_to_on_000 = 0x7f080377;
    public static final int sesl_btn_radio_to_on_001 = 0x7f080378;
    public static final int sesl_btn_radio_to_on_002 = 0x7f080379;
    public static final int sesl_btn_radio_to_on_024 = 0x7f08037a;
    public static final int sesl_btn_radio_to_on_025 = 0x7f08037b;
    public static final int sesl_btn_radio_to_on_026 = 0x7f08037c;
    public static final int sesl_control_background = 0x7f08037d;
    /**
     * Values 0x7f08037e through 0x7f080382 are unused, a gap of five after
     * sesl_control_background.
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
    /**
     * 0x7f08038d is unused between the dialog and dropdown scrollbar pairs.
     */
    public static final int sesl_dropdown_scrollbar_handle_dark = 0x7f08038e;
    public static final int sesl_dropdown_scrollbar_handle_light = 0x7f08038f;
    public static final int sesl_edit_text_background_dark = 0x7f080390;
    public static final int sesl_edit_text_background_light = 0x7f080391;
    /**
     * Eight values, 0x7f080392 through 0x7f080399, are unused before this pair.
     */
    public static final int sesl_go_to_top_dark = 0x7f08039a;
    public static final int sesl_go_to_top_light = 0x7f08039b;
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
     * Four values, 0x7f0803b3 through 0x7f0803b6, are unused after sesl_ic_voice_search_api.
     */
    public static final int sesl_list_choice_btn_check = 0x7f0803b7;
    public static final int sesl_list_choice_btn_radio = 0x7f0803b8;
    /**
     * List-choice frames use the same six suffixes. The check run covers 0x7f0803b9 to 0x7f0803be,
     * and the radio run starts right after at 0x7f0803bf. Each radio frame is its check frame plus
     * 6, unlike the button frames above, where the distance is 11.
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
    /**
     * This name has a _dark sibling at the next value but no _light entry, so code that picks a
     * variant by adding a _light suffix finds nothing for it.
     */
    public static final int sesl_menu_popup_background_dark = 0x7f0803cd;
    public static final int sesl_more_button_show_button_shapes_background = 0x7f0803ce;
    public static final int sesl_more_button_show_button_shapes_shape_mask = 0x7f0803cf;
    /**
     * Values jump from 0x7f0803cf to 0x7f0803db, leaving eleven unused.
     */
    public static final int sesl_noti_badge = 0x7f0803db;
    public static final int sesl_pen_block_selection = 0x7f0803dc;
    public static final int sesl_progress = 0x7f0803dd;
    public static final int sesl_progress_bar = 0x7f0803de;
    /**
     * Each indeterminate size is followed at the next value by its _transition entry, from large
     * at 0x7f0803df and 0x7f0803e0 through xsmall at 0x7f0803e7 and 0x7f0803e8. The five sizes
     * fill ten consecutive values.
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
     * Each thumb direction has a plain entry and an _anim entry one value apart.
     * pressed_to_unpressed uses 0x7f0803fc and 0x7f0803fd, and unpressed_to_pressed uses
     * 0x7f0803fe and 0x7f0803ff.
     */
    public static final int sesl_seekbar_thumb_pressed_to_unpressed = 0x7f0803fc;
    public static final int sesl_seekbar_thumb_pressed_to_unpressed_anim = 0x7f0803fd;
    public static final int sesl_seekbar_thumb_unpressed_to_pressed = 0x7f0803fe;
    public static final int sesl_seekbar_thumb_unpressed_to_pressed_anim = 0x7f0803ff;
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
    /**
     * sesl_switch_track_dark_off at 0x7f080415 is three below sesl_switch_track_off at 0x7f080418.
     * The switch track entries do not follow the dark-then-light plus-one layout used elsewhere in
     * the table.
     */
    public static final int sesl_switch_track_dark_off = 0x7f080415;
    public static final int sesl_switch_track_disabled_off = 0x7f080416;
    public static final int sesl_switch_track_disabled_on = 0x7f080417;
    public static final int sesl_switch_track_off = 0x7f080418;
    public static final int sesl_switch_track_on = 0x7f080419;
    public static final int sesl_switch_track_selector = 0x7f08041a;
    /**
     * As with the menu popup background, only a _dark sibling exists here, at 0x7f08041b, one
     * above the unsuffixed selector.
     */
    public static final int sesl_switch_track_selector_dark = 0x7f08041b;
    public static final int sesl_switchbar_background = 0x7f08041c;
    /**
     * Values jump from 0x7f08041c to 0x7f080429, leaving twelve unused.
     */
    public static final int sesl_text_cursor = 0x7f080429;
    /**
     * Each handle is followed at the next value by its _alpha entry: left at 0x7f08042a and
     * 0x7f08042b, middle at 0x7f08042c and 0x7f08042d, right at 0x7f08042e and 0x7f08042f.
     * Consecutive handles therefore step by two.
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
    public static final int sesl_toast_frame = 0x7f080434;
    public static final int sesl_toast_frame_alpha = 0x7f080435;
    public static final int sesl_tooltip_background = 0x7f080436;
    public static final int sesl_top_left_round = 0x7f080437;
    public static final int sesl_top_right_round = 0x7f080438;
    public static final int sesl_vector_drawable_progress = 0x7f080439;
    /**
     * This is the highest value in the table, 0x7f08043a. An entry appended below it must take a
     * larger unused value to keep the values in ascending order.
     */
    public static final int sesl_vertical_bar_alpha = 0x7f08043a;
}
