/*
 * Holds 1358 named int constants so that other code can refer to each value by name, with values
 * running from 2131099648 to 2131101056. The class has no methods and no instance state. Every
 * field is static final: 1356 get an int literal and are compile-time constants, and two are blank
 * finals that the static initializer at the end assigns once. Values rise in declaration order.
 * Neighbouring names usually differ by one, but the sequence jumps in places, so a value is only
 * reliable when looked up by its name.
 */
package com.samsung.android.app.routines.colors;

/**
 * Declared final and with no explicit constructor, so the compiler supplies a public no-argument
 * constructor. An instance built that way carries nothing, because every member is static. Callers
 * read fields through the class name; for example, ColorRes.black yields 2131099729. Adding an
 * instance field or method here would break the pattern the rest of the class keeps: plain static
 * lookups.
 */
public final class ColorRes {
  /**
   * Set from an int literal, so this is a compile-time constant. javac copies 2131099648 into
   * every class that reads ColorRes.abc_decor_view_status_guard. If the value here changes, those
   * classes keep the old number until they are recompiled too. The same holds for every
   * literal-initialized field below; only the two fields assigned in the static block are read at
   * run time.
   */
  public static final int abc_decor_view_status_guard = 2131099648;
  
  /**
   * One above the previous field (2131099649 versus 2131099648). The _light suffix exists only in
   * the name. The class keeps no link between this field and the unsuffixed one, so code that
   * chooses between them must name both explicitly.
   */
  public static final int abc_decor_view_status_guard_light = 2131099649;
  
  public static final int abc_tint_btn_checkable = 2131099650;
  
  /**
   * The eight about_ fields from here through about_text_color take the consecutive values
   * 2131099651 to 2131099658, one per field in declaration order. Adding a field to this run
   * without renumbering the rest would make two names share a value.
   */
  public static final int about_info_text_color = 2131099651;
  
  public static final int about_page_additional_info_btn = 2131099652;
  
  public static final int about_page_app_name_text = 2131099653;
  
  public static final int about_page_new_version_text = 2131099654;
  
  public static final int about_ripple_background_mask_layer_color = 2131099655;
  
  public static final int about_ripple_mask_color = 2131099656;
  
  public static final int about_sub_text_color = 2131099657;
  
  public static final int about_text_color = 2131099658;
  
  /**
   * The _dark and _light twins here are adjacent (2131099659 and 2131099660) only because "dark"
   * sorts before "light". Elsewhere in the class such twins can be several values apart, so never
   * compute one from the other.
   */
  public static final int accent_material_dark = 2131099659;
  
  public static final int accent_material_light = 2131099660;
  
  public static final int action_bar_menu_text_color = 2131099661;
  
  public static final int actionbar_title_text_color_off = 2131099662;
  
  public static final int actionbar_title_text_color_on = 2131099663;
  
  /**
   * Distinct from default_activity_background (2131099800), even though the names read alike. A
   * comparison against one will not match the other.
   */
  public static final int activity_bg = 2131099664;
  
  /**
   * The add_ fields from here through add_todo_text_color are 29 consecutive values, 2131099665 to
   * 2131099693.
   */
  public static final int add_action_aod_top_radio_text_color = 2131099665;
  
  public static final int add_action_condition_radio_group_header_text_color = 2131099666;
  
  public static final int add_bottom_bar_bg_color = 2131099667;
  
  public static final int add_button_text_disabled = 2131099668;
  
  public static final int add_color_picker_tint_color = 2131099669;
  
  public static final int add_condition_btn_selected_color = 2131099670;
  
  public static final int add_condition_btn_selected_text_color = 2131099671;
  
  public static final int add_condition_btn_unselected_color = 2131099672;
  
  public static final int add_condition_btn_unselected_text_color = 2131099673;
  
  public static final int add_condition_button_tint_color = 2131099674;
  
  public static final int add_condition_icon_tint_color = 2131099675;
  
  public static final int add_condition_lineview = 2131099676;
  
  public static final int add_condition_spinner_disabled_icon_tint_color = 2131099677;
  
  public static final int add_condition_spinner_enabled_icon_tint_color = 2131099678;
  
  public static final int add_date_time_picker_primary_color = 2131099679;
  
  /**
   * Referenced by this exact spelling. A caller that spells the name any other way fails to
   * compile rather than silently reaching a different value, and 2131099680 belongs to this field
   * alone.
   */
  public static final int add_image_btn_sroke_color = 2131099680;
  
  public static final int add_image_btn_tint_color = 2131099681;
  
  public static final int add_item_icon_tint_color = 2131099682;
  
  public static final int add_item_secondary_text_color = 2131099683;
  
  public static final int add_popup_window_bg_color = 2131099684;
  
  public static final int add_popup_window_selected_bg_color = 2131099685;
  
  public static final int add_popup_window_text_color = 2131099686;
  
  public static final int add_status_bar = 2131099687;
  
  public static final int add_text_color = 2131099688;
  
  public static final int add_text_hint_color = 2131099689;
  
  public static final int add_todo_disabled_color = 2131099690;
  
  public static final int add_todo_enabled_color = 2131099691;
  
  public static final int add_todo_hint_color = 2131099692;
  
  public static final int add_todo_text_color = 2131099693;
  
  /**
   * The eight alarm_ fields from here through alarm_repeat_toggle_btn_text_color_select take
   * 2131099694 to 2131099701.
   */
  public static final int alarm_alert_button_text = 2131099694;
  
  public static final int alarm_alert_condition_text = 2131099695;
  
  public static final int alarm_alert_status_bar_text = 2131099696;
  
  public static final int alarm_alert_title_text = 2131099697;
  
  /**
   * The saturday and sunday fields sit in name order, not week order: alarm_repeat_saturday_color
   * is 2131099698 and alarm_repeat_sunday_color is 2131099699. Code that walks days of the week
   * cannot step through these ids by adding one per day.
   */
  public static final int alarm_repeat_saturday_color = 2131099698;
  
  public static final int alarm_repeat_sunday_color = 2131099699;
  
  public static final int alarm_repeat_toggle_btn_text_color_normal = 2131099700;
  
  public static final int alarm_repeat_toggle_btn_text_color_select = 2131099701;
  
  /**
   * alert_dialog_text_color (2131099702) is unrelated by value to the routine_dialog_ and
   * sesl_dialog_ text fields further down. Similar wording in names does not mean shared values.
   */
  public static final int alert_dialog_text_color = 2131099702;
  
  public static final int androidx_core_ripple_material_light = 2131099703;
  
  public static final int androidx_core_secondary_text_default_material_light = 2131099704;
  
  /**
   * app_card_ and appcard_ are different prefixes. The three app_card_ fields take 2131099705 to
   * 2131099707, and the eight appcard_ fields that follow take 2131099708 to 2131099715. A prefix
   * search for one spelling will not find the other group.
   */
  public static final int app_card_background_color = 2131099705;
  
  public static final int app_card_primary_text_color = 2131099706;
  
  public static final int app_card_secondary_text_color = 2131099707;
  
  public static final int appcard_background_light_theme_color = 2131099708;
  
  /**
   * The seven appcard_ic_background_tint_ fields from here on take 2131099709 to 2131099715, in
   * alphabetical order of their last word rather than any other order.
   */
  public static final int appcard_ic_background_tint_gallery = 2131099709;
  
  public static final int appcard_ic_background_tint_internet = 2131099710;
  
  public static final int appcard_ic_background_tint_message = 2131099711;
  
  public static final int appcard_ic_background_tint_notes = 2131099712;
  
  public static final int appcard_ic_background_tint_phone = 2131099713;
  
  public static final int appcard_ic_background_tint_radio = 2131099714;
  
  public static final int appcard_ic_background_tint_video = 2131099715;
  
  /**
   * The two background_floating_material_ and two background_material_ fields take 2131099716 to
   * 2131099719, each dark value directly below its light twin.
   */
  public static final int background_floating_material_dark = 2131099716;
  
  public static final int background_floating_material_light = 2131099717;
  
  public static final int background_material_dark = 2131099718;
  
  public static final int background_material_light = 2131099719;
  
  /**
   * The nine basic_ fields from here through basic_search_view_highlight_matched_text_color take
   * 2131099720 to 2131099728.
   */
  public static final int basic_badge_for_notifications_background_color = 2131099720;
  
  public static final int basic_badge_for_notifications_text_color = 2131099721;
  
  public static final int basic_default_round_button_background_color = 2131099722;
  
  public static final int basic_default_round_button_text_color = 2131099723;
  
  public static final int basic_interaction_color_primary = 2131099724;
  
  public static final int basic_no_item_sub_text_color = 2131099725;
  
  public static final int basic_no_item_text_color = 2131099726;
  
  /**
   * The _aod suffix makes basic_no_item_text_color_aod (2131099727) a separate field from
   * basic_no_item_text_color (2131099726). Choosing between them is up to the caller; nothing here
   * switches one for the other.
   */
  public static final int basic_no_item_text_color_aod = 2131099727;
  
  public static final int basic_search_view_highlight_matched_text_color = 2131099728;
  
  /**
   * black (2131099729) is distinct from color_black (2131099743), color_real_black_100
   * (2131099756), color_black_opacity_100 (2131099744) and sesl_black (2131100646). The names read
   * alike but the values differ, so one cannot stand in for another in an equality test or a case
   * label.
   */
  public static final int black = 2131099729;
  
  public static final int bluetooth_status_changing_text_color = 2131099730;
  
  /**
   * The four cardview_ fields take 2131099731 to 2131099734. The shadow end field precedes the
   * shadow start field because "end" sorts before "start".
   */
  public static final int cardview_dark_background = 2131099731;
  
  public static final int cardview_light_background = 2131099732;
  
  public static final int cardview_shadow_end_color = 2131099733;
  
  public static final int cardview_shadow_start_color = 2131099734;
  
  public static final int charging_status_text_color = 2131099735;
  
  public static final int checkbox_themeable_attribute_color = 2131099736;
  
  public static final int chip_bg_color = 2131099737;
  
  public static final int chip_bg_stroke_color = 2131099738;
  
  public static final int chip_delete_btn_bg_stroke_color = 2131099739;
  
  /**
   * A camel-case name among snake-case ones, and Java field names are case-sensitive. Its place
   * follows character order: uppercase A (code 65) sorts before underscore (code 95). That is why
   * colorAccent, colorPrimary and colorPrimaryDark, at 2131099740 to 2131099742, come before
   * color_black at 2131099743.
   */
  public static final int colorAccent = 2131099740;
  
  public static final int colorPrimary = 2131099741;
  
  public static final int colorPrimaryDark = 2131099742;
  
  public static final int color_black = 2131099743;
  
  /**
   * The ten color_black_opacity_ suffixes are ordered as text, not as numbers. _100 (2131099744)
   * comes before _16 (2131099745), and _4 (2131099749) follows _30 (2131099748). Comparing two of
   * these ids says nothing about which number in the name is larger.
   */
  public static final int color_black_opacity_100 = 2131099744;
  
  public static final int color_black_opacity_16 = 2131099745;
  
  public static final int color_black_opacity_18 = 2131099746;
  
  public static final int color_black_opacity_20 = 2131099747;
  
  public static final int color_black_opacity_30 = 2131099748;
  
  public static final int color_black_opacity_4 = 2131099749;
  
  public static final int color_black_opacity_40 = 2131099750;
  
  public static final int color_black_opacity_7 = 2131099751;
  
  public static final int color_black_opacity_80 = 2131099752;
  
  public static final int color_black_opacity_90 = 2131099753;
  
  public static final int color_default_text_color = 2131099754;
  
  public static final int color_default_text_dim_color = 2131099755;
  
  /**
   * color_real_black_100 (2131099756) and color_real_black_opacity_10 (2131099757) are separate
   * from the color_black_ fields above. The word "real" belongs to the name only; no arithmetic
   * ties these values to the others.
   */
  public static final int color_real_black_100 = 2131099756;
  
  public static final int color_real_black_opacity_10 = 2131099757;
  
  public static final int color_real_white_100 = 2131099758;
  
  /**
   * Like every field in the class, this holds a positive value, 2131099759 here. The smallest
   * value in the class is 2131099648, so 0 never equals any of these identifiers and cannot be
   * mistaken for one.
   */
  public static final int color_transparent = 2131099759;
  
  /**
   * color_white (2131099760) differs from white (2131101045, assigned in the static block),
   * sesl_white (2131100978), color_real_white_100 (2131099758) and color_white_opacity_100
   * (2131099763). Each name is its own value.
   */
  public static final int color_white = 2131099760;
  
  /**
   * The seventeen color_white_opacity_ fields from here take 2131099761 to 2131099777. They follow
   * text order of the suffix, so _100 at 2131099763 sits between _10 and _15, and _86 directly
   * follows _85. Id order therefore does not rank the numbers in the names.
   */
  public static final int color_white_opacity_08 = 2131099761;
  
  public static final int color_white_opacity_10 = 2131099762;
  
  public static final int color_white_opacity_100 = 2131099763;
  
  public static final int color_white_opacity_15 = 2131099764;
  
  public static final int color_white_opacity_20 = 2131099765;
  
  public static final int color_white_opacity_30 = 2131099766;
  
  public static final int color_white_opacity_33 = 2131099767;
  
  public static final int color_white_opacity_40 = 2131099768;
  
  public static final int color_white_opacity_45 = 2131099769;
  
  public static final int color_white_opacity_50 = 2131099770;
  
  public static final int color_white_opacity_55 = 2131099771;
  
  public static final int color_white_opacity_60 = 2131099772;
  
  public static final int color_white_opacity_70 = 2131099773;
  
  public static final int color_white_opacity_80 = 2131099774;
  
  public static final int color_white_opacity_85 = 2131099775;
  
  public static final int color_white_opacity_86 = 2131099776;
  
  public static final int color_white_opacity_90 = 2131099777;
  
  /**
   * The digits in this name are part of the name only. The field's value is 2131099778, not the
   * number spelled in the name.
   */
  public static final int colorlist_979797 = 2131099778;
  
  public static final int common_color_primary = 2131099779;
  
  /**
   * The eleven common_ fields from here through common_google_signin_btn_tint take 2131099780 to
   * 2131099790. The unsuffixed _text_dark and _text_light entries are separate values from their
   * _default, _disabled, _focused and _pressed variants.
   */
  public static final int common_google_signin_btn_text_dark = 2131099780;
  
  public static final int common_google_signin_btn_text_dark_default = 2131099781;
  
  public static final int common_google_signin_btn_text_dark_disabled = 2131099782;
  
  public static final int common_google_signin_btn_text_dark_focused = 2131099783;
  
  public static final int common_google_signin_btn_text_dark_pressed = 2131099784;
  
  public static final int common_google_signin_btn_text_light = 2131099785;
  
  public static final int common_google_signin_btn_text_light_default = 2131099786;
  
  public static final int common_google_signin_btn_text_light_disabled = 2131099787;
  
  public static final int common_google_signin_btn_text_light_focused = 2131099788;
  
  public static final int common_google_signin_btn_text_light_pressed = 2131099789;
  
  public static final int common_google_signin_btn_tint = 2131099790;
  
  /**
   * The three connect_bluetooth_list_ fields take 2131099791 to 2131099793 and share no value with
   * bluetooth_status_changing_text_color (2131099730).
   */
  public static final int connect_bluetooth_list_connected_color = 2131099791;
  
  public static final int connect_bluetooth_list_device_name_color = 2131099792;
  
  public static final int connect_bluetooth_list_no_item_text_color = 2131099793;
  
  public static final int contact_add_text_color = 2131099794;
  
  public static final int contact_delete_button_color = 2131099795;
  
  public static final int custom_notification_description_background = 2131099796;
  
  public static final int custom_title_text_color = 2131099797;
  
  public static final int day_picker_toggle_button_normal_color = 2131099798;
  
  public static final int day_picker_toggle_button_selected_color = 2131099799;
  
  /**
   * default_activity_background (2131099800) is separate from activity_bg (2131099664), and the
   * two differ by 136 in value.
   */
  public static final int default_activity_background = 2131099800;
  
  public static final int delete_button_bg_tint_color = 2131099801;
  
  public static final int delete_button_ic_color = 2131099802;
  
  public static final int description_icon_color = 2131099803;
  
  /**
   * design_box_stroke_color (2131099804) opens the design_ run. It does not belong to either of
   * the two thirteen-field runs that follow it.
   */
  public static final int design_box_stroke_color = 2131099804;
  
  /**
   * The thirteen design_dark_default_color_ fields take 2131099805 to 2131099817. The thirteen
   * design_default_color_ fields below take 2131099818 to 2131099830, with the same suffixes in
   * the same order. So each default id currently equals its dark twin plus 13: for background,
   * 2131099805 + 13 = 2131099818. The class does not enforce that offset, and one name added
   * between the runs would shift it. Look these fields up by name, not by adding 13.
   */
  public static final int design_dark_default_color_background = 2131099805;
  
  public static final int design_dark_default_color_error = 2131099806;
  
  public static final int design_dark_default_color_on_background = 2131099807;
  
  public static final int design_dark_default_color_on_error = 2131099808;
  
  public static final int design_dark_default_color_on_primary = 2131099809;
  
  public static final int design_dark_default_color_on_secondary = 2131099810;
  
  public static final int design_dark_default_color_on_surface = 2131099811;
  
  public static final int design_dark_default_color_primary = 2131099812;
  
  public static final int design_dark_default_color_primary_dark = 2131099813;
  
  public static final int design_dark_default_color_primary_variant = 2131099814;
  
  public static final int design_dark_default_color_secondary = 2131099815;
  
  public static final int design_dark_default_color_secondary_variant = 2131099816;
  
  public static final int design_dark_default_color_surface = 2131099817;
  
  /**
   * Pairs field by field with the dark run above, as set out at its first field. For example,
   * design_default_color_surface (2131099830) matches design_dark_default_color_surface
   * (2131099817).
   */
  public static final int design_default_color_background = 2131099818;
  
  public static final int design_default_color_error = 2131099819;
  
  public static final int design_default_color_on_background = 2131099820;
  
  public static final int design_default_color_on_error = 2131099821;
  
  public static final int design_default_color_on_primary = 2131099822;
  
  public static final int design_default_color_on_secondary = 2131099823;
  
  public static final int design_default_color_on_surface = 2131099824;
  
  public static final int design_default_color_primary = 2131099825;
  
  public static final int design_default_color_primary_dark = 2131099826;
  
  public static final int design_default_color_primary_variant = 2131099827;
  
  public static final int design_default_color_secondary = 2131099828;
  
  public static final int design_default_color_secondary_variant = 2131099829;
  
  public static final int design_default_color_surface = 2131099830;
  
  /**
   * design_error (2131099831) is a separate value from design_default_color_error (2131099819) and
   * design_dark_default_color_error (2131099806).
   */
  public static final int design_error = 2131099831;
  
  /**
   * The seven design_fab_ fields take 2131099832 to 2131099838. The end, mid and start shadow
   * names follow text order, not any gradient order.
   */
  public static final int design_fab_shadow_end_color = 2131099832;
  
  public static final int design_fab_shadow_mid_color = 2131099833;
  
  public static final int design_fab_shadow_start_color = 2131099834;
  
  public static final int design_fab_stroke_end_inner_color = 2131099835;
  
  public static final int design_fab_stroke_end_outer_color = 2131099836;
  
  public static final int design_fab_stroke_top_inner_color = 2131099837;
  
  public static final int design_fab_stroke_top_outer_color = 2131099838;
  
  public static final int design_icon_tint = 2131099839;
  
  /**
   * The nine detail_ fields from here through detail_text_link_color take 2131099840 to
   * 2131099848. Note that detail_link_text_color (2131099845) and detail_text_link_color
   * (2131099848) are different fields whose names only swap two words.
   */
  public static final int detail_background_color = 2131099840;
  
  public static final int detail_bottom_bar_upperline_color = 2131099841;
  
  public static final int detail_bottom_btn_tint_color = 2131099842;
  
  public static final int detail_condition_icon_tint_color = 2131099843;
  
  public static final int detail_condition_text_color = 2131099844;
  
  public static final int detail_link_text_color = 2131099845;
  
  public static final int detail_routine_name_color = 2131099846;
  
  public static final int detail_text_color = 2131099847;
  
  public static final int detail_text_link_color = 2131099848;
  
  public static final int dotted_line_color = 2131099849;
  
  public static final int during_exercise_description_text_color = 2131099850;
  
  /**
   * The six edge_ fields from here through edge_setting_bg_color take 2131099851 to 2131099856.
   * They are unrelated by value to the routine_edge_ fields further down.
   */
  public static final int edge_add_icon_button_text_color = 2131099851;
  
  public static final int edge_card_item_condition_text_color = 2131099852;
  
  public static final int edge_card_item_task_text_color = 2131099853;
  
  public static final int edge_help_description_color = 2131099854;
  
  public static final int edge_list_no_item_text_color = 2131099855;
  
  public static final int edge_setting_bg_color = 2131099856;
  
  /**
   * The value jumps by two here, from edge_setting_bg_color at 2131099856 to 2131099858. No field
   * in this class holds 2131099857. This is the first of several places where neighbours are not
   * one apart, so no code may derive one identifier from another by adding or subtracting one.
   */
  public static final int facewidget_button_background_color = 2131099858;
  
  public static final int facewidget_button_stroke_color = 2131099859;
  
  public static final int favorite_icon_color = 2131099860;
  
  /**
   * floating_action_button_background_color (2131099861) and its _focus variant (2131099862) are
   * independent fields. The _focus value is one higher only because of name order.
   */
  public static final int floating_action_button_background_color = 2131099861;
  
  public static final int floating_action_button_background_color_focus = 2131099862;
  
  public static final int floating_action_button_tint_color = 2131099863;
  
  public static final int font_size_seekbar_bg_color = 2131099864;
  
  public static final int foreground_material_dark = 2131099865;
  
  public static final int foreground_material_light = 2131099866;
  
  /**
   * The three full_screen_alarm_ fields take 2131099867 to 2131099869 and are unrelated to the
   * alarm_ group near the top.
   */
  public static final int full_screen_alarm_button_color = 2131099867;
  
  public static final int full_screen_alarm_dismiss_background = 2131099868;
  
  public static final int full_screen_alarm_dismiss_stroke = 2131099869;
  
  public static final int functional_red_color = 2131099870;
  
  /**
   * Another jump of two, from functional_red_color at 2131099870 to 2131099872. No field holds
   * 2131099871.
   */
  public static final int grid_overlay_focused_stroke_color = 2131099872;
  
  public static final int guided_tour_dialog_background_color = 2131099873;
  
  public static final int guided_tour_dialog_contents_color = 2131099874;
  
  /**
   * The value jumps by five here, from guided_tour_dialog_contents_color at 2131099874 to
   * 2131099879. The five hun_alert_ fields then run 2131099879 to 2131099883.
   */
  public static final int hun_alert_bg = 2131099879;
  
  public static final int hun_alert_bg_stroke = 2131099880;
  
  public static final int hun_alert_button_divider = 2131099881;
  
  public static final int hun_alert_subtitle_text_color = 2131099882;
  
  public static final int hun_alert_text_color = 2131099883;
  
  /**
   * hyperlink_color (2131099884) is separate from detail_link_text_color and
   * list_tip_card_text_link. Link-sounding names each carry their own value.
   */
  public static final int hyperlink_color = 2131099884;
  
  public static final int input_error_text = 2131099885;
  
  /**
   * The five interim_page_ fields take 2131099886 to 2131099890.
   */
  public static final int interim_page_cancel_button_text_color = 2131099886;
  
  public static final int interim_page_description_text_color = 2131099887;
  
  public static final int interim_page_make_button_bg_color = 2131099888;
  
  public static final int interim_page_make_button_text_color = 2131099889;
  
  public static final int interim_page_title_text_color = 2131099890;
  
  /**
   * The fifteen item_color_ fields from here through item_color_yellow take 2131099891 to
   * 2131099905, with the seven chooser-thumb fields inside that run.
   */
  public static final int item_color_blue = 2131099891;
  
  /**
   * The seven category fields numbered 1 to 7 take 2131099892 to 2131099898. So categoryN
   * currently equals 2131099891 + N, and 2131099891 is item_color_blue one line above, not a
   * category. Category 4 is 2131099891 + 4 = 2131099895. That formula comes from the current
   * literals only. A loop built on it would silently return the wrong field if a name were
   * inserted, so read the fields by name.
   */
  public static final int item_color_chooser_thumb_category1 = 2131099892;
  
  public static final int item_color_chooser_thumb_category2 = 2131099893;
  
  public static final int item_color_chooser_thumb_category3 = 2131099894;
  
  public static final int item_color_chooser_thumb_category4 = 2131099895;
  
  public static final int item_color_chooser_thumb_category5 = 2131099896;
  
  public static final int item_color_chooser_thumb_category6 = 2131099897;
  
  public static final int item_color_chooser_thumb_category7 = 2131099898;
  
  /**
   * item_color_empty (2131099899) is an ordinary nonzero value like its neighbours; it is not 0
   * and not a sentinel.
   */
  public static final int item_color_empty = 2131099899;
  
  public static final int item_color_green = 2131099900;
  
  public static final int item_color_orange = 2131099901;
  
  public static final int item_color_purple = 2131099902;
  
  public static final int item_color_red = 2131099903;
  
  public static final int item_color_turquoise = 2131099904;
  
  public static final int item_color_yellow = 2131099905;
  
  public static final int item_not_selected = 2131099906;
  
  public static final int keyword_viewholder_divider_color = 2131099907;
  
  public static final int laterz_popup_toast_text_color = 2131099908;
  
  public static final int laterz_theme_default_text_color = 2131099909;
  
  /**
   * The fifteen light_theme_ fields from here through light_theme_text_opacity_90 take 2131099910
   * to 2131099924. They share no values with light-named fields elsewhere, such as
   * sesl_primary_color_light.
   */
  public static final int light_theme_actionbar_bg_color = 2131099910;
  
  public static final int light_theme_actionbar_text_color = 2131099911;
  
  public static final int light_theme_actionbar_text_color_dim = 2131099912;
  
  public static final int light_theme_color_primary = 2131099913;
  
  public static final int light_theme_control_activate_color = 2131099914;
  
  public static final int light_theme_default_background_color = 2131099915;
  
  /**
   * The _aod variant (2131099916) is a separate field from light_theme_default_background_color
   * (2131099915).
   */
  public static final int light_theme_default_background_color_aod = 2131099916;
  
  public static final int light_theme_recommend_card_color = 2131099917;
  
  public static final int light_theme_text = 2131099918;
  
  /**
   * The light_theme_text_opacity_ suffixes follow text order: _10 is 2131099919, _100 is
   * 2131099920 and _20 is 2131099921. So _100 sits between _10 and _20, and id order does not rank
   * the opacities.
   */
  public static final int light_theme_text_opacity_10 = 2131099919;
  
  public static final int light_theme_text_opacity_100 = 2131099920;
  
  public static final int light_theme_text_opacity_20 = 2131099921;
  
  public static final int light_theme_text_opacity_40 = 2131099922;
  
  public static final int light_theme_text_opacity_60 = 2131099923;
  
  public static final int light_theme_text_opacity_70 = 2131099924;
  
  public static final int light_theme_text_opacity_90 = 2131099925;
  
  /**
   * The ten list_ fields from here through list_tip_card_text_link take 2131099926 to 2131099941.
   */
  public static final int list_bottom_navigation_icon_tint_color = 2131099926;
  
  public static final int list_bottom_navigation_text_tint_color = 2131099927;
  
  public static final int list_card_divider_color = 2131099928;
  
  public static final int list_card_new_text_color = 2131099929;
  
  public static final int list_card_no_item_description_color = 2131099930;
  
  public static final int list_card_no_item_title_color = 2131099931;
  
  public static final int list_card_repeat_mark_tint = 2131099932;
  
  /**
   * list_card_thumbnail_boundary_color (2131099933) and
   * list_card_thumbnail_light_theme_boundary_color (2131099934) are separate fields. Code choosing
   * by theme must name each one.
   */
  public static final int list_card_thumbnail_boundary_color = 2131099933;
  
  public static final int list_card_thumbnail_light_theme_boundary_color = 2131099934;
  
  public static final int list_item_bg = 2131099935;
  
  public static final int list_item_maintext = 2131099936;
  
  public static final int list_item_subtext = 2131099937;
  
  /**
   * list_subheader_text (2131099938) and list_subheader_text_color (2131099939) are two fields,
   * and both differ from sesl_list_subheader_text_color (2131100776) and
   * routine_subheader_text_color (2131100552).
   */
  public static final int list_subheader_text = 2131099938;
  
  public static final int list_subheader_text_color = 2131099939;
  
  public static final int list_tip_card_background_tint = 2131099940;
  
  public static final int list_tip_card_text_link = 2131099941;
  
  public static final int location_button_textcolor_selector = 2131099942;
  
  public static final int location_dialog_action_button_text_color = 2131099943;
  
  /**
   * The twelve location_picker_ fields from here through location_picker_stroke_color take
   * 2131099944 to 2131099955. The select and unselect variants, with and without _focused, are
   * four independent values rather than a base plus a flag.
   */
  public static final int location_picker_button_change_region = 2131099944;
  
  public static final int location_picker_button_solid_color_select = 2131099945;
  
  public static final int location_picker_button_solid_color_select_focused = 2131099946;
  
  public static final int location_picker_button_solid_color_unselect = 2131099947;
  
  public static final int location_picker_button_solid_color_unselect_focused = 2131099948;
  
  public static final int location_picker_button_stroke_color_select = 2131099949;
  
  public static final int location_picker_button_text_color_select = 2131099950;
  
  public static final int location_picker_button_text_color_unselect = 2131099951;
  
  public static final int location_picker_circle_color = 2131099952;
  
  public static final int location_picker_list_footer_text_color = 2131099953;
  
  public static final int location_picker_list_subheader_text_color = 2131099954;
  
  public static final int location_picker_stroke_color = 2131099955;
  
  public static final int location_radius_text_color = 2131099956;
  
  public static final int location_settings_dialog_two_button_color = 2131099957;
  
  public static final int lockscreen_shortcut_subtext_color = 2131099958;
  
  public static final int main_info_content_text_color = 2131099959;
  
  public static final int main_info_menu_text_color = 2131099960;
  
  /**
   * The thirty-four material_ fields from here through material_timepicker_modebutton_tint take
   * 2131099961 to 2131099994.
   */
  public static final int material_blue_grey_800 = 2131099961;
  
  public static final int material_blue_grey_900 = 2131099962;
  
  public static final int material_blue_grey_950 = 2131099963;
  
  public static final int material_cursor_color = 2131099964;
  
  public static final int material_deep_teal_200 = 2131099965;
  
  public static final int material_deep_teal_500 = 2131099966;
  
  public static final int material_grey_100 = 2131099967;
  
  public static final int material_grey_300 = 2131099968;
  
  /**
   * material_grey_50 (2131099969) comes after material_grey_300 (2131099968) and before
   * material_grey_600 (2131099970), because the suffixes sort as text. Id order does not follow
   * the shade numbers in these names.
   */
  public static final int material_grey_50 = 2131099969;
  
  public static final int material_grey_600 = 2131099970;
  
  public static final int material_grey_800 = 2131099971;
  
  public static final int material_grey_850 = 2131099972;
  
  public static final int material_grey_900 = 2131099973;
  
  public static final int material_on_background_disabled = 2131099974;
  
  public static final int material_on_background_emphasis_high_type = 2131099975;
  
  public static final int material_on_background_emphasis_medium = 2131099976;
  
  public static final int material_on_primary_disabled = 2131099977;
  
  public static final int material_on_primary_emphasis_high_type = 2131099978;
  
  public static final int material_on_primary_emphasis_medium = 2131099979;
  
  public static final int material_on_surface_disabled = 2131099980;
  
  public static final int material_on_surface_emphasis_high_type = 2131099981;
  
  public static final int material_on_surface_emphasis_medium = 2131099982;
  
  public static final int material_on_surface_stroke = 2131099983;
  
  /**
   * The six material_slider_ fields take 2131099984 to 2131099989, with the active and inactive
   * variants kept as separate values.
   */
  public static final int material_slider_active_tick_marks_color = 2131099984;
  
  public static final int material_slider_active_track_color = 2131099985;
  
  public static final int material_slider_halo_color = 2131099986;
  
  public static final int material_slider_inactive_tick_marks_color = 2131099987;
  
  public static final int material_slider_inactive_track_color = 2131099988;
  
  public static final int material_slider_thumb_color = 2131099989;
  
  public static final int material_timepicker_button_background = 2131099990;
  
  public static final int material_timepicker_button_stroke = 2131099991;
  
  public static final int material_timepicker_clock_text_color = 2131099992;
  
  public static final int material_timepicker_clockface = 2131099993;
  
  public static final int material_timepicker_modebutton_tint = 2131099994;
  
  public static final int menu_icon_color = 2131099995;
  
  public static final int motion_smoothness_resolution_text_selector = 2131099996;
  
  /**
   * The forty-three mtrl_ fields from here through mtrl_textinput_hovered_box_stroke_color take
   * 2131099997 to 2131100039 with no jump. The run passes 2131100000 at
   * mtrl_btn_text_btn_bg_color_selector, an ordinary value with nothing special about it.
   */
  public static final int mtrl_btn_bg_color_selector = 2131099997;
  
  public static final int mtrl_btn_ripple_color = 2131099998;
  
  public static final int mtrl_btn_stroke_color_selector = 2131099999;
  
  public static final int mtrl_btn_text_btn_bg_color_selector = 2131100000;
  
  public static final int mtrl_btn_text_btn_ripple_color = 2131100001;
  
  public static final int mtrl_btn_text_color_selector = 2131100002;
  
  public static final int mtrl_calendar_item_stroke_color = 2131100003;
  
  public static final int mtrl_calendar_selected_range = 2131100004;
  
  public static final int mtrl_card_view_foreground = 2131100005;
  
  public static final int mtrl_card_view_ripple = 2131100006;
  
  public static final int mtrl_chip_background_color = 2131100007;
  
  public static final int mtrl_chip_close_icon_tint = 2131100008;
  
  public static final int mtrl_chip_surface_color = 2131100009;
  
  public static final int mtrl_chip_text_color = 2131100010;
  
  public static final int mtrl_choice_chip_background_color = 2131100011;
  
  public static final int mtrl_choice_chip_ripple_color = 2131100012;
  
  public static final int mtrl_choice_chip_text_color = 2131100013;
  
  /**
   * mtrl_error (2131100014) is a separate value from design_error (2131099831) and
   * sesl_error_color (2131100742).
   */
  public static final int mtrl_error = 2131100014;
  
  public static final int mtrl_fab_bg_color_selector = 2131100015;
  
  public static final int mtrl_fab_icon_text_color_selector = 2131100016;
  
  public static final int mtrl_fab_ripple_color = 2131100017;
  
  public static final int mtrl_filled_background_color = 2131100018;
  
  public static final int mtrl_filled_icon_tint = 2131100019;
  
  public static final int mtrl_filled_stroke_color = 2131100020;
  
  public static final int mtrl_indicator_text_color = 2131100021;
  
  public static final int mtrl_navigation_bar_colored_item_tint = 2131100022;
  
  public static final int mtrl_navigation_bar_colored_ripple_color = 2131100023;
  
  public static final int mtrl_navigation_bar_item_tint = 2131100024;
  
  public static final int mtrl_navigation_bar_ripple_color = 2131100025;
  
  public static final int mtrl_navigation_item_background_color = 2131100026;
  
  public static final int mtrl_navigation_item_icon_tint = 2131100027;
  
  public static final int mtrl_navigation_item_text_color = 2131100028;
  
  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100029;
  
  public static final int mtrl_on_surface_ripple_color = 2131100030;
  
  public static final int mtrl_outlined_icon_tint = 2131100031;
  
  public static final int mtrl_outlined_stroke_color = 2131100032;
  
  public static final int mtrl_popupmenu_overlay_color = 2131100033;
  
  public static final int mtrl_scrim_color = 2131100034;
  
  public static final int mtrl_text_btn_text_color_selector = 2131100035;
  
  public static final int mtrl_textinput_default_box_stroke_color = 2131100036;
  
  public static final int mtrl_textinput_disabled_color = 2131100037;
  
  public static final int mtrl_textinput_focused_box_stroke_color = 2131100038;
  
  public static final int mtrl_textinput_hovered_box_stroke_color = 2131100039;
  
  public static final int mute_icon_color = 2131100040;
  
  public static final int no_item_text_color = 2131100041;
  
  public static final int notification_action_color_filter = 2131100042;
  
  public static final int notification_icon_bg_color = 2131100043;
  
  /**
   * The 104 opentheme_ fields from here through opentheme_version_info_text_color cover the range
   * 2131100044 to 2131100153. That range is 110 values wide; the difference comes from the jump
   * before opentheme_off_color.
   */
  public static final int opentheme_about_page_background_color = 2131100044;
  
  public static final int opentheme_add_image_icon_tint_color = 2131100045;
  
  public static final int opentheme_back_icon_tint_color = 2131100046;
  
  public static final int opentheme_background_color = 2131100047;
  
  public static final int opentheme_bar_background_color = 2131100048;
  
  public static final int opentheme_bar_progress_color = 2131100049;
  
  public static final int opentheme_bottom_tab_icon_tint_color = 2131100050;
  
  public static final int opentheme_bottom_tab_text_color = 2131100051;
  
  public static final int opentheme_button_text_color = 2131100052;
  
  public static final int opentheme_cancel_done_text_color = 2131100053;
  
  public static final int opentheme_color_control_activated = 2131100054;
  
  public static final int opentheme_common_component_color = 2131100055;
  
  /**
   * The two opentheme_ location-marker fields further down and this current-location field are
   * three separate values; no field here is computed from another.
   */
  public static final int opentheme_current_location_mark_icon_color = 2131100056;
  
  public static final int opentheme_datepicker_arrow_icon_tint_color = 2131100057;
  
  public static final int opentheme_datepicker_background_color = 2131100058;
  
  public static final int opentheme_datepicker_day_text_color = 2131100059;
  
  public static final int opentheme_datepicker_dayofweek_text_color = 2131100060;
  
  public static final int opentheme_datepicker_sunday_date_text_color = 2131100061;
  
  public static final int opentheme_datepicker_sunday_text_color = 2131100062;
  
  public static final int opentheme_datepicker_time_text_color = 2131100063;
  
  public static final int opentheme_datepicker_title_color = 2131100064;
  
  public static final int opentheme_dayofweekpicker_day_color = 2131100065;
  
  public static final int opentheme_dayofweekpicker_selected_day_text_color = 2131100066;
  
  public static final int opentheme_divider_color = 2131100067;
  
  public static final int opentheme_edit_app_bar_bg_color = 2131100068;
  
  public static final int opentheme_edit_condition_spinner_icon_tint_color = 2131100069;
  
  public static final int opentheme_edit_mode_status_bar_background_color = 2131100070;
  
  public static final int opentheme_edit_selected_condition_button_bg_color = 2131100071;
  
  public static final int opentheme_edit_selected_condition_text_color = 2131100072;
  
  public static final int opentheme_edit_unselected_condition_button_bg_color = 2131100073;
  
  public static final int opentheme_edit_unselected_condition_text_color = 2131100074;
  
  public static final int opentheme_edit_view_main_text_color = 2131100075;
  
  public static final int opentheme_extended_action_bar_color = 2131100076;
  
  public static final int opentheme_extended_action_bar_title_text_color = 2131100077;
  
  public static final int opentheme_extended_button_color = 2131100078;
  
  public static final int opentheme_hint_text_color = 2131100079;
  
  public static final int opentheme_history_icon_tint_color = 2131100080;
  
  public static final int opentheme_history_text_color = 2131100081;
  
  public static final int opentheme_icon_tint_color = 2131100082;
  
  public static final int opentheme_image_round_stroke_color = 2131100083;
  
  public static final int opentheme_input_text_color = 2131100084;
  
  public static final int opentheme_list_card_bg_color = 2131100085;
  
  public static final int opentheme_location_marker_circle_icon_color = 2131100086;
  
  public static final int opentheme_location_marker_icon_color = 2131100087;
  
  public static final int opentheme_main_text_color = 2131100088;
  
  public static final int opentheme_map_input_text_color = 2131100089;
  
  public static final int opentheme_map_search_app_bar_bg_color = 2131100090;
  
  public static final int opentheme_no_item_sub_text_color = 2131100091;
  
  public static final int opentheme_no_item_text_color = 2131100092;
  
  /**
   * The value jumps by seven here, from opentheme_no_item_text_color at 2131100092 to 2131100099.
   * No field holds 2131100093 through 2131100098. opentheme_on_color, next, is 2131100100, one
   * above this field only because "off" sorts before "on".
   */
  public static final int opentheme_off_color = 2131100099;
  
  public static final int opentheme_on_color = 2131100100;
  
  public static final int opentheme_open_source_licenses_button_background_color = 2131100101;
  
  public static final int opentheme_open_source_licenses_button_text_color = 2131100102;
  
  public static final int opentheme_primary_color = 2131100103;
  
  public static final int opentheme_primary_dark_color = 2131100104;
  
  public static final int opentheme_radio_icon_color = 2131100105;
  
  public static final int opentheme_radio_text_color = 2131100106;
  
  public static final int opentheme_round_corner_color = 2131100107;
  
  public static final int opentheme_search_back_icon_tint_color = 2131100108;
  
  public static final int opentheme_search_bar_background_color = 2131100109;
  
  public static final int opentheme_search_button_bg_color = 2131100110;
  
  public static final int opentheme_search_button_text_color = 2131100111;
  
  public static final int opentheme_search_cancel_icon_tint_color = 2131100112;
  
  /**
   * The _2 suffix makes this a separate field, 2131100113, one above the unsuffixed 2131100112.
   * The suffix is part of the name, not an offset to add, and neither value is derived from the
   * other at run time.
   */
  public static final int opentheme_search_cancel_icon_tint_color_2 = 2131100113;
  
  public static final int opentheme_search_selected_condition_button_bg_color = 2131100114;
  
  public static final int opentheme_search_selected_condition_text_color = 2131100115;
  
  public static final int opentheme_search_unselected_condition_button_bg_color = 2131100116;
  
  public static final int opentheme_search_unselected_condition_text_color = 2131100117;
  
  public static final int opentheme_selected_location_button_bg_color = 2131100118;
  
  public static final int opentheme_selected_location_button_text_color = 2131100119;
  
  public static final int opentheme_status_bar_background_color = 2131100120;
  
  public static final int opentheme_status_bar_icon_color = 2131100121;
  
  public static final int opentheme_sub_header_background_color = 2131100122;
  
  public static final int opentheme_sub_header_text_color = 2131100123;
  
  public static final int opentheme_sub_text_color = 2131100124;
  
  public static final int opentheme_swipe_bg_color = 2131100125;
  
  public static final int opentheme_swipe_completed_color = 2131100126;
  
  public static final int opentheme_swipe_icon_text_color = 2131100127;
  
  public static final int opentheme_swipe_icon_tint_color = 2131100128;
  
  public static final int opentheme_tab_selected_color = 2131100129;
  
  public static final int opentheme_text_color = 2131100130;
  
  /**
   * The eight opentheme_thumb_ fields take 2131100131 to 2131100138. The disable and plain
   * variants, each with a color and a stroke, are independent values.
   */
  public static final int opentheme_thumb_disable_off_color = 2131100131;
  
  public static final int opentheme_thumb_disable_off_stroke_color = 2131100132;
  
  public static final int opentheme_thumb_disable_on_color = 2131100133;
  
  public static final int opentheme_thumb_disable_on_stroke_color = 2131100134;
  
  public static final int opentheme_thumb_off_color = 2131100135;
  
  public static final int opentheme_thumb_off_stroke = 2131100136;
  
  public static final int opentheme_thumb_on_color = 2131100137;
  
  public static final int opentheme_thumb_on_stroke = 2131100138;
  
  public static final int opentheme_tip_card_background_color = 2131100139;
  
  public static final int opentheme_tip_card_close_icon_tint_color = 2131100140;
  
  public static final int opentheme_tip_text_button_color = 2131100141;
  
  public static final int opentheme_title_text_color = 2131100142;
  
  /**
   * The opentheme_track_ fields take 2131100143 to 2131100148. There is a _disable_on_stroke
   * variant but no _disable_off_stroke one, so track fields cannot be paired mechanically the way
   * the thumb fields above can.
   */
  public static final int opentheme_track_disable_off_color = 2131100143;
  
  public static final int opentheme_track_disable_on_color = 2131100144;
  
  public static final int opentheme_track_disable_on_stroke_color = 2131100145;
  
  public static final int opentheme_track_off_color = 2131100146;
  
  public static final int opentheme_track_on_color = 2131100147;
  
  /**
   * Like the other _2 field in this group, this is its own value (2131100148), one above
   * opentheme_track_on_color (2131100147).
   */
  public static final int opentheme_track_on_color_2 = 2131100148;
  
  public static final int opentheme_unselected_location_button_bg_color = 2131100149;
  
  public static final int opentheme_unselected_location_button_text_color = 2131100150;
  
  public static final int opentheme_update_button_text_color = 2131100151;
  
  public static final int opentheme_version_info_sub_text_color = 2131100152;
  
  public static final int opentheme_version_info_text_color = 2131100153;
  
  public static final int permission_icon_tint = 2131100154;
  
  public static final int permission_index_text_color = 2131100155;
  
  public static final int permission_text_color = 2131100156;
  
  /**
   * The six place_autocomplete_ fields take 2131100157 to 2131100162. The _highlight variant is a
   * separate value from the plain primary text field.
   */
  public static final int place_autocomplete_prediction_primary_text = 2131100157;
  
  public static final int place_autocomplete_prediction_primary_text_highlight = 2131100158;
  
  public static final int place_autocomplete_prediction_secondary_text = 2131100159;
  
  public static final int place_autocomplete_search_hint = 2131100160;
  
  public static final int place_autocomplete_search_text = 2131100161;
  
  public static final int place_autocomplete_separator = 2131100162;
  
  public static final int preference_bg_color = 2131100163;
  
  public static final int preference_fallback_accent_color = 2131100164;
  
  /**
   * The twenty-six preset_end_color_ fields take 2131100165 to 2131100190. They use the same
   * twenty-six suffixes, in the same order, as the preset_icon_bg_color_ and preset_start_color_
   * runs below, which begin right after this one.
   */
  public static final int preset_end_color_aod = 2131100165;
  
  public static final int preset_end_color_arriving_school = 2131100166;
  
  public static final int preset_end_color_arriving_work = 2131100167;
  
  public static final int preset_end_color_auto_rotate = 2131100168;
  
  public static final int preset_end_color_battery_saving = 2131100169;
  
  public static final int preset_end_color_car = 2131100170;
  
  public static final int preset_end_color_coffee_order = 2131100171;
  
  public static final int preset_end_color_commuting_school = 2131100172;
  
  public static final int preset_end_color_commuting_work = 2131100173;
  
  public static final int preset_end_color_exercise = 2131100174;
  
  public static final int preset_end_color_flashlight = 2131100175;
  
  public static final int preset_end_color_goodnight = 2131100176;
  
  public static final int preset_end_color_heading_home = 2131100177;
  
  public static final int preset_end_color_home = 2131100178;
  
  public static final int preset_end_color_home_assistant = 2131100179;
  
  public static final int preset_end_color_jomo = 2131100180;
  
  public static final int preset_end_color_kids_mode = 2131100181;
  
  public static final int preset_end_color_meeting_work = 2131100182;
  
  public static final int preset_end_color_night_outdoor = 2131100183;
  
  public static final int preset_end_color_overseas_trip = 2131100184;
  
  public static final int preset_end_color_refreshing = 2131100185;
  
  public static final int preset_end_color_shopping = 2131100186;
  
  public static final int preset_end_color_special_app = 2131100187;
  
  public static final int preset_end_color_study = 2131100188;
  
  public static final int preset_end_color_wakeup = 2131100189;
  
  public static final int preset_end_color_wifi_off = 2131100190;
  
  /**
   * Each preset_icon_bg_color_ id currently equals the preset_end_color_ id with the same suffix
   * plus 26. For aod, 2131100165 + 26 = 2131100191; for wifi_off, 2131100190 + 26 = 2131100216.
   * This holds only while all three runs keep twenty-six matching names in the same order, so code
   * should still read each field by name.
   */
  public static final int preset_icon_bg_color_aod = 2131100191;
  
  public static final int preset_icon_bg_color_arriving_school = 2131100192;
  
  public static final int preset_icon_bg_color_arriving_work = 2131100193;
  
  public static final int preset_icon_bg_color_auto_rotate = 2131100194;
  
  public static final int preset_icon_bg_color_battery_saving = 2131100195;
  
  public static final int preset_icon_bg_color_car = 2131100196;
  
  public static final int preset_icon_bg_color_coffee_order = 2131100197;
  
  public static final int preset_icon_bg_color_commuting_school = 2131100198;
  
  public static final int preset_icon_bg_color_commuting_work = 2131100199;
  
  public static final int preset_icon_bg_color_exercise = 2131100200;
  
  public static final int preset_icon_bg_color_flashlight = 2131100201;
  
  public static final int preset_icon_bg_color_goodnight = 2131100202;
  
  public static final int preset_icon_bg_color_heading_home = 2131100203;
  
  public static final int preset_icon_bg_color_home = 2131100204;
  
  public static final int preset_icon_bg_color_home_assistant = 2131100205;
  
  public static final int preset_icon_bg_color_jomo = 2131100206;
  
  public static final int preset_icon_bg_color_kids_mode = 2131100207;
  
  public static final int preset_icon_bg_color_meeting_work = 2131100208;
  
  public static final int preset_icon_bg_color_night_outdoor = 2131100209;
  
  public static final int preset_icon_bg_color_overseas_trip = 2131100210;
  
  public static final int preset_icon_bg_color_refreshing = 2131100211;
  
  public static final int preset_icon_bg_color_shopping = 2131100212;
  
  public static final int preset_icon_bg_color_special_app = 2131100213;
  
  public static final int preset_icon_bg_color_study = 2131100214;
  
  public static final int preset_icon_bg_color_wakeup = 2131100215;
  
  public static final int preset_icon_bg_color_wifi_off = 2131100216;
  
  /**
   * Each preset_start_color_ id currently equals the matching preset_end_color_ id plus 52. For
   * aod, 2131100165 + 52 = 2131100217; for wifi_off, 2131100190 + 52 = 2131100242. A new suffix
   * added to only one of the three runs would break both offsets.
   */
  public static final int preset_start_color_aod = 2131100217;
  
  public static final int preset_start_color_arriving_school = 2131100218;
  
  public static final int preset_start_color_arriving_work = 2131100219;
  
  public static final int preset_start_color_auto_rotate = 2131100220;
  
  public static final int preset_start_color_battery_saving = 2131100221;
  
  public static final int preset_start_color_car = 2131100222;
  
  public static final int preset_start_color_coffee_order = 2131100223;
  
  public static final int preset_start_color_commuting_school = 2131100224;
  
  public static final int preset_start_color_commuting_work = 2131100225;
  
  public static final int preset_start_color_exercise = 2131100226;
  
  public static final int preset_start_color_flashlight = 2131100227;
  
  public static final int preset_start_color_goodnight = 2131100228;
  
  public static final int preset_start_color_heading_home = 2131100229;
  
  public static final int preset_start_color_home = 2131100230;
  
  public static final int preset_start_color_home_assistant = 2131100231;
  
  public static final int preset_start_color_jomo = 2131100232;
  
  public static final int preset_start_color_kids_mode = 2131100233;
  
  public static final int preset_start_color_meeting_work = 2131100234;
  
  public static final int preset_start_color_night_outdoor = 2131100235;
  
  public static final int preset_start_color_overseas_trip = 2131100236;
  
  public static final int preset_start_color_refreshing = 2131100237;
  
  public static final int preset_start_color_shopping = 2131100238;
  
  public static final int preset_start_color_special_app = 2131100239;
  
  public static final int preset_start_color_study = 2131100240;
  
  public static final int preset_start_color_wakeup = 2131100241;
  
  public static final int preset_start_color_wifi_off = 2131100242;
  
  /**
   * primary (2131100243) and primary_dark_color (2131100244) are separate from colorPrimary
   * (2131099741), common_color_primary (2131099779) and the other primary-named fields. None of
   * them alias each other.
   */
  public static final int primary = 2131100243;
  
  public static final int primary_dark_color = 2131100244;
  
  public static final int primary_dark_material_dark = 2131100245;
  
  public static final int primary_dark_material_light = 2131100246;
  
  public static final int primary_material_dark = 2131100247;
  
  public static final int primary_material_light = 2131100248;
  
  public static final int primary_text_default_material_dark = 2131100249;
  
  public static final int primary_text_default_material_light = 2131100250;
  
  public static final int qs_detail_content_secondary_text_color = 2131100251;
  
  public static final int quick_tutorial_bottom_bar_text_color = 2131100252;
  
  public static final int quick_tutorial_bottom_bar_text_color_disabled = 2131100253;
  
  public static final int quick_tutorial_condition_setting_image_color = 2131100254;
  
  /**
   * The value jumps by three here, from quick_tutorial_condition_setting_image_color at 2131100254
   * to 2131100257.
   */
  public static final int quick_tutorial_intro_start_button_bg_color = 2131100257;
  
  /**
   * The value jumps by ten here, from 2131100257 to 2131100267, and the next field skips one more,
   * to 2131100269. The three quick_tutorial_ fields are therefore not consecutive values.
   */
  public static final int quick_tutorial_top_button_text_color = 2131100267;
  
  public static final int radio_card_thumbnail_color = 2131100269;
  
  public static final int radiobutton_themeable_attribute_color = 2131100270;
  
  public static final int read_mark_light = 2131100271;
  
  /**
   * reminder_action_menu_text_color_normal (2131100272) and reminder_action_menu_text_colour
   * (2131100273) are different fields with different spellings. Callers must use each spelling
   * exactly.
   */
  public static final int reminder_action_menu_text_color_normal = 2131100272;
  
  public static final int reminder_action_menu_text_colour = 2131100273;
  
  /**
   * The fifteen reminder_ fields from reminder_action_menu_text_color_normal through
   * reminder_text_color_secondary_base_light take 2131100272 to 2131100286.
   */
  public static final int reminder_color_control_activate = 2131100274;
  
  public static final int reminder_color_control_highlight = 2131100275;
  
  public static final int reminder_color_control_highlight_inverse = 2131100276;
  
  public static final int reminder_color_control_normal = 2131100277;
  
  public static final int reminder_color_primary = 2131100278;
  
  public static final int reminder_color_primary_dark = 2131100279;
  
  public static final int reminder_color_secondary = 2131100280;
  
  public static final int reminder_color_window_background = 2131100281;
  
  public static final int reminder_text_color_base_dark = 2131100282;
  
  public static final int reminder_text_color_base_light = 2131100283;
  
  public static final int reminder_text_color_primary_dark = 2131100284;
  
  public static final int reminder_text_color_primary_light = 2131100285;
  
  public static final int reminder_text_color_secondary_base_light = 2131100286;
  
  public static final int reorder_icon_color = 2131100287;
  
  public static final int repeat_btn_toggle_text_color = 2131100288;
  
  public static final int ripple_background_mask_layer_color = 2131100289;
  
  public static final int ripple_color_dark_16 = 2131100290;
  
  /**
   * The value jumps by two from ripple_color_dark_16 (2131100290) to ripple_color_light_16
   * (2131100292), so here the light twin is not the dark twin plus one.
   */
  public static final int ripple_color_light_16 = 2131100292;
  
  public static final int ripple_effect_color = 2131100293;
  
  public static final int ripple_effect_color_aod = 2131100294;
  
  public static final int ripple_mask_color_dark = 2131100295;
  
  public static final int ripple_mask_color_light = 2131100296;
  
  public static final int round_stroke_color = 2131100297;
  
  /**
   * The 279 routine_ fields from here through routine_wifi_bluetooth_turn_on_description take
   * every value from 2131100299 to 2131100577, with no jump. That includes 2131100367, the value
   * the static block assigns to routine_dashboard_default_white_icon_color.
   */
  public static final int routine_action_bar_icon_tint_color = 2131100299;
  
  public static final int routine_action_bar_navigation_icon_tint_color = 2131100300;
  
  public static final int routine_action_bar_switch_activated_color = 2131100301;
  
  public static final int routine_action_bar_title_text_color = 2131100302;
  
  public static final int routine_activity_dialog_brightness_image_tint_color = 2131100303;
  
  public static final int routine_activity_dialog_button_divider_color = 2131100304;
  
  public static final int routine_activity_dialog_button_text_color = 2131100305;
  
  public static final int routine_activity_dialog_radio_button_checked_color = 2131100306;
  
  public static final int routine_activity_dialog_radio_button_default_color = 2131100307;
  
  public static final int routine_activity_dialog_radio_group_border_color = 2131100308;
  
  public static final int routine_activity_dialog_slider_text_color = 2131100309;
  
  public static final int routine_activity_dialog_zoom_add_image_tint_color = 2131100310;
  
  public static final int routine_activity_dialog_zoom_delete_image_tint_color = 2131100311;
  
  public static final int routine_activity_layout_dim_color = 2131100312;
  
  public static final int routine_add_activity_plus_button_color = 2131100313;
  
  public static final int routine_add_activity_plus_button_no_item_color = 2131100314;
  
  public static final int routine_add_activity_plus_button_text_color = 2131100315;
  
  public static final int routine_add_bottom_bar_text_color = 2131100316;
  
  public static final int routine_add_button_bg_color = 2131100317;
  
  public static final int routine_add_button_text_color = 2131100318;
  
  public static final int routine_add_edit_name_bar_color = 2131100319;
  
  public static final int routine_add_item_label_text_color = 2131100320;
  
  public static final int routine_add_page_handler_color = 2131100321;
  
  public static final int routine_add_view_pager_background_color = 2131100322;
  
  public static final int routine_add_view_pager_bg_end_color = 2131100323;
  
  public static final int routine_add_view_pager_bg_start_color = 2131100324;
  
  public static final int routine_add_view_pager_item_header_color = 2131100325;
  
  public static final int routine_add_view_pager_item_sub_header_color = 2131100326;
  
  public static final int routine_add_widget_layout_bg_color = 2131100327;
  
  public static final int routine_add_widget_layout_item_bg_color = 2131100328;
  
  public static final int routine_add_widget_layout_item_stroke_color = 2131100329;
  
  public static final int routine_aod_text_color = 2131100330;
  
  /**
   * The fifteen routine_app_widget_ fields take 2131100331 to 2131100345.
   */
  public static final int routine_app_widget_background_color_text_color = 2131100331;
  
  public static final int routine_app_widget_bottom_button_text_color = 2131100332;
  
  public static final int routine_app_widget_button_background_color = 2131100333;
  
  public static final int routine_app_widget_light_theme_default_background_color = 2131100334;
  
  public static final int routine_app_widget_list_divider_color = 2131100335;
  
  public static final int routine_app_widget_menu_setting_title_text_color = 2131100336;
  
  public static final int routine_app_widget_progress_color_control_normal = 2131100337;
  
  public static final int routine_app_widget_seek_bar_thumb_tint = 2131100338;
  
  public static final int routine_app_widget_seek_bar_tick_mark_solid_color = 2131100339;
  
  public static final int routine_app_widget_setting_detail_text_color = 2131100340;
  
  public static final int routine_app_widget_setting_routine_name_text_color = 2131100341;
  
  public static final int routine_app_widget_setting_routine_text_color = 2131100342;
  
  public static final int routine_app_widget_slide_percent_color = 2131100343;
  
  public static final int routine_app_widget_sub_header_text_color = 2131100344;
  
  public static final int routine_app_widget_title_background_color = 2131100345;
  
  /**
   * This name breaks the alphabetical run around it: it sits between routine_app_widget_ and
   * routine_bottom_bar_ fields. Yet its value, 2131100346, still continues the numeric sequence.
   * So value order here follows declaration order, not name order.
   */
  public static final int routine_welnetix_quick_command_item_hint_text_color = 2131100346;
  
  public static final int routine_welnetix_quick_command_item_title_text_color = 2131100347;
  
  public static final int routine_bottom_bar_tab_color = 2131100348;
  
  public static final int routine_builder_button_black_common_disabled = 2131100349;
  
  public static final int routine_builder_button_black_common_enabled = 2131100350;
  
  public static final int routine_check_update_bg_color = 2131100351;
  
  public static final int routine_clickable_subheader_text_color = 2131100352;
  
  public static final int routine_create_title_icon_background_normal_color = 2131100353;
  
  public static final int routine_custom_item_action_text_color = 2131100354;
  
  public static final int routine_custom_item_bg_off_color = 2131100355;
  
  public static final int routine_custom_item_dashboard_color = 2131100356;
  
  public static final int routine_custom_item_preset_icon_off_color = 2131100357;
  
  public static final int routine_custom_item_preset_icon_on_color = 2131100358;
  
  public static final int routine_custom_item_switch_off_thumb_bg_color = 2131100359;
  
  public static final int routine_custom_item_switch_off_thumb_stroke_color = 2131100360;
  
  public static final int routine_custom_item_switch_off_track_color = 2131100361;
  
  public static final int routine_custom_item_switch_on_thumb_bg_color = 2131100362;
  
  public static final int routine_custom_item_switch_on_track_color = 2131100363;
  
  public static final int routine_custom_item_title_off_color = 2131100364;
  
  public static final int routine_custom_item_title_on_color = 2131100365;
  
  /**
   * The twelve routine_dashboard_ fields take 2131100366 to 2131100377. Eleven are compile-time
   * constants; the one on the next line is filled in by the static block.
   */
  public static final int routine_dashboard_applied_action_bg_color = 2131100366;
  
  /**
   * Declared with no initializer, so the compiler requires exactly one assignment in a static
   * initializer; the block at the end of the class makes it. Because this is not a constant
   * variable, other classes do not inline it. They read the field at run time, and the first such
   * read triggers initialization of ColorRes. It also cannot serve as a case label in a switch,
   * unlike its literal-initialized neighbours.
   */
  public static final int routine_dashboard_default_white_icon_color;
  
  public static final int routine_dashboard_divider_color = 2131100368;
  
  public static final int routine_dashboard_first_text_color = 2131100369;
  
  public static final int routine_dashboard_layout_background_color = 2131100370;
  
  public static final int routine_dashboard_layout_background_color_dark_font = 2131100371;
  
  public static final int routine_dashboard_list_divider_color = 2131100372;
  
  public static final int routine_dashboard_secondary_text_color = 2131100373;
  
  public static final int routine_dashboard_stop_button_text_color = 2131100374;
  
  public static final int routine_dashboard_title_icon_color = 2131100375;
  
  public static final int routine_dashboard_white_dim_color = 2131100376;
  
  public static final int routine_dashboard_winset_dialog_button_text_color = 2131100377;
  
  /**
   * The twenty-five routine_detail_ fields take 2131100378 to 2131100402.
   */
  public static final int routine_detail_action_bar_text_color = 2131100378;
  
  public static final int routine_detail_action_item_title_text_color = 2131100379;
  
  public static final int routine_detail_action_layout_bg_color = 2131100380;
  
  public static final int routine_detail_action_subtitle_text_color = 2131100381;
  
  public static final int routine_detail_action_title_text_color = 2131100382;
  
  public static final int routine_detail_add_button_stroke_color = 2131100383;
  
  public static final int routine_detail_add_button_tint = 2131100384;
  
  public static final int routine_detail_add_item_text_color = 2131100385;
  
  public static final int routine_detail_bottom_menu_icon_color = 2131100386;
  
  public static final int routine_detail_bottom_menu_text_color_enabled = 2131100387;
  
  public static final int routine_detail_bubble_not_set_text_color = 2131100388;
  
  public static final int routine_detail_bubble_text_color = 2131100389;
  
  public static final int routine_detail_category_text_color = 2131100390;
  
  /**
   * routine_detail_condition_acdtion_text_color (2131100391) and
   * routine_detail_condition_action_text_color (2131100394) are different fields, three values
   * apart. A caller's spelling decides which one it gets.
   */
  public static final int routine_detail_condition_acdtion_text_color = 2131100391;
  
  public static final int routine_detail_condition_action_label_text_color = 2131100392;
  
  public static final int routine_detail_condition_action_sub_text_color = 2131100393;
  
  public static final int routine_detail_condition_action_text_color = 2131100394;
  
  public static final int routine_detail_condition_subtitle_text_color = 2131100395;
  
  public static final int routine_detail_condition_title_text_color = 2131100396;
  
  public static final int routine_detail_delete_button_tint = 2131100397;
  
  public static final int routine_detail_item_bg_color = 2131100398;
  
  public static final int routine_detail_item_stroke_color = 2131100399;
  
  public static final int routine_detail_name_text_color = 2131100400;
  
  public static final int routine_detail_recovery_item_icon_color = 2131100401;
  
  public static final int routine_detail_title_text_color = 2131100402;
  
  public static final int routine_dialog_action_button_text_color = 2131100403;
  
  public static final int routine_dialog_action_disabled_menu_button_text_color = 2131100404;
  
  public static final int routine_dialog_action_enabled_menu_button_text_color = 2131100405;
  
  public static final int routine_dialog_body_text_color = 2131100406;
  
  public static final int routine_dialog_device_control_text_color = 2131100407;
  
  public static final int routine_dialog_dim_text_color_blue = 2131100408;
  
  /**
   * Referenced by this exact spelling, with its value 2131100409. It is separate from
   * routine_radio_button_on_color and routine_radio_button_off_color further down.
   */
  public static final int routine_dialog_radio_buttone_onoff_text_color = 2131100409;
  
  public static final int routine_dialog_sub_text_color = 2131100410;
  
  public static final int routine_dialog_text_color = 2131100411;
  
  public static final int routine_dialog_text_color_blue = 2131100412;
  
  /**
   * The thirteen routine_edge_ fields take 2131100413 to 2131100425. The _inner variants are
   * separate values from their plain twins.
   */
  public static final int routine_edge_background_color = 2131100413;
  
  public static final int routine_edge_disable_color = 2131100414;
  
  public static final int routine_edge_disable_color_inner = 2131100415;
  
  public static final int routine_edge_disable_off_color = 2131100416;
  
  public static final int routine_edge_disable_text_color = 2131100417;
  
  public static final int routine_edge_empty_color_inner = 2131100418;
  
  public static final int routine_edge_item_disable_background_color = 2131100419;
  
  public static final int routine_edge_item_enable_background_color = 2131100420;
  
  public static final int routine_edge_off_color = 2131100421;
  
  public static final int routine_edge_off_color_inner = 2131100422;
  
  public static final int routine_edge_on_color = 2131100423;
  
  public static final int routine_edge_on_color_inner = 2131100424;
  
  public static final int routine_edge_text_color = 2131100425;
  
  /**
   * routine_edit_text_bottom_color_black (2131100426) is separate from the routine_editor_ fields
   * that follow. "edit" and "editor" are different prefixes here.
   */
  public static final int routine_edit_text_bottom_color_black = 2131100426;
  
  public static final int routine_editor_add_button_sub_text_color = 2131100427;
  
  public static final int routine_editor_bubble_not_set_text_color = 2131100428;
  
  public static final int routine_editor_button_common_disabled = 2131100429;
  
  public static final int routine_editor_button_common_enabled = 2131100430;
  
  public static final int routine_editor_card_description_color = 2131100431;
  
  public static final int routine_editor_card_icon_color = 2131100432;
  
  public static final int routine_editor_recovery_card_sub_text_color = 2131100433;
  
  public static final int routine_editor_reordering_border_color = 2131100434;
  
  public static final int routine_editor_text_common = 2131100435;
  
  public static final int routine_expandable_child_bg_color = 2131100436;
  
  public static final int routine_expandable_child_description_text_color = 2131100437;
  
  public static final int routine_expandable_child_ripple_color = 2131100438;
  
  public static final int routine_expandable_child_selected_color = 2131100439;
  
  public static final int routine_expandable_group_title_text_color = 2131100440;
  
  public static final int routine_expandable_search_bg = 2131100441;
  
  public static final int routine_expandable_search_text_color = 2131100442;
  
  /**
   * The eleven routine_facewidget_ fields take 2131100443 to 2131100453. They share no values with
   * the facewidget_ fields near the top (2131099858 and 2131099859).
   */
  public static final int routine_facewidget_background_color = 2131100443;
  
  public static final int routine_facewidget_background_color_aod = 2131100444;
  
  public static final int routine_facewidget_big_view_button_ripple_color = 2131100445;
  
  public static final int routine_facewidget_button_background_color = 2131100446;
  
  public static final int routine_facewidget_button_stroke_color = 2131100447;
  
  public static final int routine_facewidget_cover_routine_app_icon_dim = 2131100448;
  
  public static final int routine_facewidget_ripple_color = 2131100449;
  
  public static final int routine_facewidget_ripple_color_white = 2131100450;
  
  public static final int routine_facewidget_text_color = 2131100451;
  
  public static final int routine_facewidget_text_color_aod = 2131100452;
  
  public static final int routine_facewidget_text_color_cover = 2131100453;
  
  public static final int routine_floating_icon_bg_color = 2131100454;
  
  public static final int routine_global_off_switch_color = 2131100455;
  
  public static final int routine_global_switch_layout_disabled_color = 2131100456;
  
  public static final int routine_global_switch_layout_enabled_color = 2131100457;
  
  public static final int routine_global_switch_text_color = 2131100458;
  
  public static final int routine_global_switch_text_disable_color = 2131100459;
  
  public static final int routine_group_title_color = 2131100460;
  
  public static final int routine_history_clear_color = 2131100461;
  
  public static final int routine_history_item_tint = 2131100462;
  
  public static final int routine_history_sub_color = 2131100463;
  
  public static final int routine_history_subheader_color = 2131100464;
  
  public static final int routine_history_title_color = 2131100465;
  
  /**
   * The thirteen routine_homescreen_ fields take 2131100466 to 2131100478. Each _dark variant
   * directly follows its plain twin only where no other name sorts between them.
   */
  public static final int routine_homescreen_empty_widget_background = 2131100466;
  
  public static final int routine_homescreen_empty_widget_icon_tint_color = 2131100467;
  
  public static final int routine_homescreen_widget_create_btn_bg = 2131100468;
  
  public static final int routine_homescreen_widget_create_btn_icon_color = 2131100469;
  
  public static final int routine_homescreen_widget_icon_tint = 2131100470;
  
  public static final int routine_homescreen_widget_off_bg_color = 2131100471;
  
  public static final int routine_homescreen_widget_off_bg_color_dark = 2131100472;
  
  public static final int routine_homescreen_widget_off_title_color_dark = 2131100473;
  
  public static final int routine_homescreen_widget_on_bg_color = 2131100474;
  
  public static final int routine_homescreen_widget_on_off_color = 2131100475;
  
  public static final int routine_homescreen_widget_on_off_color_dark = 2131100476;
  
  public static final int routine_homescreen_widget_title_color = 2131100477;
  
  public static final int routine_homescreen_widget_title_color_dark = 2131100478;
  
  /**
   * The seven routine_icon_color_ fields take 2131100479 to 2131100485, in alphabetical order of
   * the last word. They are unrelated to the seven item_color_ single-colour fields near the top.
   */
  public static final int routine_icon_color_blue = 2131100479;
  
  public static final int routine_icon_color_green = 2131100480;
  
  public static final int routine_icon_color_mint_green = 2131100481;
  
  public static final int routine_icon_color_pink = 2131100482;
  
  public static final int routine_icon_color_purple = 2131100483;
  
  public static final int routine_icon_color_red = 2131100484;
  
  public static final int routine_icon_color_yellow = 2131100485;
  
  public static final int routine_item_content_text_color = 2131100486;
  
  public static final int routine_item_disabled_bg_color = 2131100487;
  
  public static final int routine_item_disabled_sub_title_color = 2131100488;
  
  public static final int routine_item_disabled_title_color = 2131100489;
  
  public static final int routine_item_title_text_color = 2131100490;
  
  public static final int routine_last_description_color = 2131100491;
  
  public static final int routine_list_divider_color = 2131100492;
  
  public static final int routine_main_bg_color = 2131100493;
  
  public static final int routine_main_card_color = 2131100494;
  
  public static final int routine_main_card_dim_color = 2131100495;
  
  public static final int routine_main_card_disable_color = 2131100496;
  
  public static final int routine_main_card_drag_stroke = 2131100497;
  
  public static final int routine_main_card_empty_stroke = 2131100498;
  
  public static final int routine_main_card_exclamation_mark_color = 2131100499;
  
  public static final int routine_main_card_selection_bg_color = 2131100500;
  
  public static final int routine_main_item_bg_color = 2131100501;
  
  public static final int routine_main_item_card_off_colorfilter = 2131100502;
  
  public static final int routine_main_title_text_color = 2131100503;
  
  public static final int routine_menu_icon_disable_color = 2131100504;
  
  public static final int routine_menu_setting_secondary_text_color = 2131100505;
  
  public static final int routine_menu_setting_title_text_color = 2131100506;
  
  public static final int routine_notification_app_primary_color = 2131100507;
  
  public static final int routine_opensource_background_color = 2131100508;
  
  public static final int routine_opensource_text = 2131100509;
  
  public static final int routine_popup_window_stroke_color = 2131100510;
  
  /**
   * The four routine_preset1_ and routine_preset2_ fields take 2131100511 to 2131100514. Each end
   * field precedes its start field because "end" sorts before "start".
   */
  public static final int routine_preset1_bg_end_color = 2131100511;
  
  public static final int routine_preset1_bg_start_color = 2131100512;
  
  public static final int routine_preset2_bg_end_color = 2131100513;
  
  public static final int routine_preset2_bg_start_color = 2131100514;
  
  public static final int routine_profile_icon_color = 2131100515;
  
  public static final int routine_quick_panel_detail_context_text_color = 2131100516;
  
  public static final int routine_radio_button_off_color = 2131100517;
  
  public static final int routine_radio_button_on_color = 2131100518;
  
  /**
   * routine_recommand_item_sub_text_color_global_off (2131100519) and
   * routine_recommend_item_sub_text_color_global_off (2131100531) differ by one letter in the name
   * and by 12 in value. They are not interchangeable, and a search for one spelling misses the
   * other.
   */
  public static final int routine_recommand_item_sub_text_color_global_off = 2131100519;
  
  /**
   * The same one-letter difference separates this field (2131100520) from
   * routine_recommend_item_title_text_color_global_off (2131100534).
   */
  public static final int routine_recommand_item_title_text_color_global_off = 2131100520;
  
  /**
   * The nineteen routine_recommend_ fields take 2131100521 to 2131100539. The two
   * routine_recommand_ fields just above are outside this count.
   */
  public static final int routine_recommend_app_app_label_text_color = 2131100521;
  
  public static final int routine_recommend_app_title_text_color = 2131100522;
  
  public static final int routine_recommend_category_page_background = 2131100523;
  
  public static final int routine_recommend_driving_bg_color = 2131100524;
  
  public static final int routine_recommend_expandable_group_title_text_color = 2131100525;
  
  public static final int routine_recommend_item_bg = 2131100526;
  
  public static final int routine_recommend_item_bg_stroke_color = 2131100527;
  
  public static final int routine_recommend_item_child_description_text_color = 2131100528;
  
  public static final int routine_recommend_item_child_title_text_color = 2131100529;
  
  public static final int routine_recommend_item_hint_text_color = 2131100530;
  
  public static final int routine_recommend_item_sub_text_color_global_off = 2131100531;
  
  public static final int routine_recommend_item_tag_text_color = 2131100532;
  
  public static final int routine_recommend_item_title_text_color = 2131100533;
  
  public static final int routine_recommend_item_title_text_color_global_off = 2131100534;
  
  public static final int routine_recommend_list_index_text_color = 2131100535;
  
  public static final int routine_recommend_noti_large_icon_filter_color = 2131100536;
  
  public static final int routine_recommend_suggestion_button_color = 2131100537;
  
  public static final int routine_recommend_suggestion_close_button_color = 2131100538;
  
  public static final int routine_recommend_suggestion_title_text_color = 2131100539;
  
  public static final int routine_search_recent_color = 2131100540;
  
  public static final int routine_setting_bg_color = 2131100541;
  
  public static final int routine_setting_main_card_title_text_color = 2131100542;
  
  public static final int routine_settings_add_bottom_bar_text_color = 2131100543;
  
  public static final int routine_settings_delete_bottom_bar_content_color = 2131100544;
  
  public static final int routine_settings_delete_icon_color = 2131100545;
  
  public static final int routine_settings_dialog_two_button_blue_color = 2131100546;
  
  public static final int routine_settings_dialog_two_button_color = 2131100547;
  
  public static final int routine_settings_tips_button_text_color = 2131100548;
  
  public static final int routine_settings_tips_context_text_color = 2131100549;
  
  public static final int routine_settings_tips_title_text_color = 2131100550;
  
  public static final int routine_status_bar_color = 2131100551;
  
  public static final int routine_subheader_text_color = 2131100552;
  
  /**
   * routine_switch_activated_color (2131100553) and routine_switch_color_activated_color
   * (2131100554) are separate fields whose names differ only by an inserted word.
   */
  public static final int routine_switch_activated_color = 2131100553;
  
  public static final int routine_switch_color_activated_color = 2131100554;
  
  public static final int routine_switch_color_normal_color = 2131100555;
  
  public static final int routine_switch_off_stroke_color = 2131100556;
  
  public static final int routine_switch_on_track_background_color = 2131100557;
  
  public static final int routine_switch_on_track_color = 2131100558;
  
  public static final int routine_switch_thumb_color = 2131100559;
  
  public static final int routine_switch_thumb_tint_color = 2131100560;
  
  public static final int routine_tile_header_divider = 2131100561;
  
  public static final int routine_tile_header_text_color = 2131100562;
  
  public static final int routine_tile_routine_title_text_color = 2131100563;
  
  public static final int routine_time_range_text_color = 2131100564;
  
  public static final int routine_time_trigger_radio_button_color = 2131100565;
  
  public static final int routine_tip_card_button_text_color = 2131100566;
  
  public static final int routine_tip_card_text_color = 2131100567;
  
  public static final int routine_title_icon_bg_default_color = 2131100568;
  
  public static final int routine_widget_off_inner_circle_color = 2131100569;
  
  public static final int routine_widget_off_outer_circle_color = 2131100570;
  
  public static final int routine_widget_off_title_circle_color = 2131100571;
  
  public static final int routine_widget_on_inner_circle_color = 2131100572;
  
  public static final int routine_widget_on_outer_circle_color = 2131100573;
  
  public static final int routine_widget_preview_folder_title_text_color = 2131100574;
  
  public static final int routine_widget_preview_text_color = 2131100575;
  
  public static final int routine_widget_title_shadow_color = 2131100576;
  
  public static final int routine_wifi_bluetooth_turn_on_description = 2131100577;
  
  /**
   * routines_, with an s, comes after the whole routine_ run because 's' (code 115) sorts after
   * '_' (code 95). Its value, 2131100578, is one above the last routine_ field.
   */
  public static final int routines_delete_app_bar_text_color = 2131100578;
  
  public static final int samsung_health_during_exercise_icon_color = 2131100579;
  
  public static final int screen_zoom_seekbar_bg_color = 2131100580;
  
  /**
   * The twenty-six search_ fields from here through search_view_text_enable_color take 2131100581
   * to 2131100606.
   */
  public static final int search_cancel_icon_tint_color = 2131100581;
  
  /**
   * Each _37 field is a separate value from its unsuffixed twin. For example,
   * search_filter_item_color is 2131100582 and search_filter_item_color_37 is 2131100583. The
   * number in the suffix is part of the name, not an offset.
   */
  public static final int search_filter_item_color = 2131100582;
  
  public static final int search_filter_item_color_37 = 2131100583;
  
  public static final int search_filter_item_select_color = 2131100584;
  
  public static final int search_filter_item_select_color_37 = 2131100585;
  
  public static final int search_filter_item_unselected_color_outside_stroke = 2131100586;
  
  public static final int search_filter_text_color = 2131100587;
  
  public static final int search_filter_text_color_37 = 2131100588;
  
  public static final int search_filter_text_selected_color = 2131100589;
  
  public static final int search_filter_text_selected_color_37 = 2131100590;
  
  public static final int search_hint_color = 2131100591;
  
  public static final int search_history_clear_button_color = 2131100592;
  
  public static final int search_result_keyword_highlight_color_60_light = 2131100593;
  
  public static final int search_result_keyword_highlight_color_light = 2131100594;
  
  public static final int search_suggestion_date_text_color = 2131100595;
  
  public static final int search_suggestion_delete_icon_color = 2131100596;
  
  public static final int search_suggestion_keyword_highlight_color_light = 2131100597;
  
  public static final int search_suggestion_list_divider_color = 2131100598;
  
  public static final int search_text_color_dark = 2131100599;
  
  public static final int search_up_button_color = 2131100600;
  
  public static final int search_view_bg_color = 2131100601;
  
  public static final int search_view_container_bg_color = 2131100602;
  
  public static final int search_view_icon_color = 2131100603;
  
  public static final int search_view_status_bar_color = 2131100604;
  
  public static final int search_view_text_disable_color = 2131100605;
  
  public static final int search_view_text_enable_color = 2131100606;
  
  /**
   * Referenced by this exact spelling, with the value 2131100607. It falls outside the search_ run
   * above because of how the name sorts.
   */
  public static final int searhc_history_icon_tint_color = 2131100607;
  
  public static final int sec_chip_text_color = 2131100608;
  
  public static final int sec_more_button_background_color = 2131100609;
  
  public static final int sec_search_clear_all_color = 2131100610;
  
  public static final int sec_seekbar_tickmark_drawable_solid_color = 2131100611;
  
  public static final int sec_volume_icon_ear_shock_color = 2131100612;
  
  public static final int sec_widget_round_and_bgcolor = 2131100613;
  
  public static final int sec_wifi_icon_gray_color = 2131100614;
  
  public static final int secondary_text_default_material_dark = 2131100615;
  
  public static final int secondary_text_default_material_light = 2131100616;
  
  public static final int seekbar_bg_tint_color = 2131100617;
  
  public static final int seekbar_dual_bg_tint_color = 2131100618;
  
  public static final int seekbar_dual_tint_color = 2131100619;
  
  public static final int seekbar_tint_color = 2131100620;
  
  public static final int selected_highlight_color = 2131100621;
  
  /**
   * The four sem_list_go_to_top_ fields take 2131100622 to 2131100625. They differ from the
   * sesl_list_go_to_top_ fields (2131100764 to 2131100773) in both prefix and value.
   */
  public static final int sem_list_go_to_top_arrow_bottom = 2131100622;
  
  public static final int sem_list_go_to_top_arrow_top = 2131100623;
  
  public static final int sem_list_go_to_top_drop_shadow = 2131100624;
  
  public static final int sem_list_go_to_top_inner_round = 2131100625;
  
  /**
   * The 328 sesl_ fields from here through sesl_white cover the range 2131100626 to 2131100978.
   * That range is 353 values wide; the 25-value difference comes from four jumps: 1, 16, 5 and 3.
   */
  public static final int sesl_action_bar_background_color_dark = 2131100626;
  
  public static final int sesl_action_bar_background_color_light = 2131100627;
  
  public static final int sesl_action_bar_ripple_color = 2131100628;
  
  public static final int sesl_action_bar_text_color_menu_dark = 2131100629;
  
  public static final int sesl_action_bar_text_color_menu_light = 2131100630;
  
  public static final int sesl_action_bar_text_color_subtitle_dark = 2131100631;
  
  public static final int sesl_action_bar_text_color_subtitle_light = 2131100632;
  
  public static final int sesl_action_bar_text_color_title_dark = 2131100633;
  
  public static final int sesl_action_bar_text_color_title_light = 2131100634;
  
  public static final int sesl_action_bar_toast_text_color_light = 2131100635;
  
  public static final int sesl_action_menu_text_dark = 2131100636;
  
  public static final int sesl_action_menu_text_light = 2131100637;
  
  /**
   * The value jumps by two from sesl_action_menu_text_light (2131100637) to 2131100639. No field
   * holds 2131100638.
   */
  public static final int sesl_background_cache_hint_selector = 2131100639;
  
  public static final int sesl_background_color_dark = 2131100640;
  
  public static final int sesl_background_color_light = 2131100641;
  
  public static final int sesl_background_floating_dark = 2131100642;
  
  public static final int sesl_background_floating_light = 2131100643;
  
  public static final int sesl_badge_background_color = 2131100644;
  
  public static final int sesl_badge_text_color = 2131100645;
  
  public static final int sesl_black = 2131100646;
  
  public static final int sesl_bottom_nav_color_dark = 2131100647;
  
  public static final int sesl_bottom_nav_color_light = 2131100648;
  
  public static final int sesl_bottom_nav_colored_item_tint = 2131100649;
  
  public static final int sesl_bottom_nav_colored_ripple_color = 2131100650;
  
  public static final int sesl_bottom_nav_icon_color_dark = 2131100651;
  
  public static final int sesl_bottom_nav_icon_color_light = 2131100652;
  
  public static final int sesl_bottom_nav_ripple_color = 2131100653;
  
  public static final int sesl_bottom_nav_text_color_dark = 2131100654;
  
  public static final int sesl_bottom_nav_text_color_light = 2131100655;
  
  public static final int sesl_bottom_navigation_background_dark = 2131100656;
  
  public static final int sesl_bottom_navigation_background_light = 2131100657;
  
  public static final int sesl_bottom_navigation_icon_dark = 2131100658;
  
  public static final int sesl_bottom_navigation_icon_light = 2131100659;
  
  public static final int sesl_bottom_navigation_ripple_dark = 2131100660;
  
  public static final int sesl_bottom_navigation_ripple_light = 2131100661;
  
  public static final int sesl_bottom_navigation_shadow_color = 2131100662;
  
  public static final int sesl_bottom_navigation_text_dark = 2131100663;
  
  public static final int sesl_bottom_navigation_text_disable_dark = 2131100664;
  
  public static final int sesl_bottom_navigation_text_disable_light = 2131100665;
  
  public static final int sesl_bottom_navigation_text_light = 2131100666;
  
  public static final int sesl_bottom_navigation_text_text_dark = 2131100667;
  
  public static final int sesl_bottom_navigation_text_text_light = 2131100668;
  
  public static final int sesl_btn_background_color_dark = 2131100669;
  
  public static final int sesl_btn_background_color_light = 2131100670;
  
  public static final int sesl_btn_colored_borderless_text = 2131100671;
  
  public static final int sesl_btn_default_color_dark = 2131100672;
  
  public static final int sesl_btn_default_color_light = 2131100673;
  
  public static final int sesl_btn_default_text_color_dark = 2131100674;
  
  public static final int sesl_btn_default_text_color_light = 2131100675;
  
  public static final int sesl_btn_text_color_dark = 2131100676;
  
  public static final int sesl_btn_text_color_light = 2131100677;
  
  public static final int sesl_check_off = 2131100678;
  
  public static final int sesl_check_on = 2131100679;
  
  public static final int sesl_context_menu_title_text_color = 2131100680;
  
  public static final int sesl_context_menu_title_text_color_dark = 2131100681;
  
  public static final int sesl_control_activated_color = 2131100682;
  
  public static final int sesl_control_normal_color_light = 2131100683;
  
  /**
   * The value jumps by seventeen, from sesl_control_normal_color_light at 2131100683 to
   * 2131100700. No field holds 2131100684 through 2131100699.
   */
  public static final int sesl_description_text_color_dark = 2131100700;
  
  public static final int sesl_description_text_color_light = 2131100701;
  
  public static final int sesl_design_snackbar_action_text_color = 2131100702;
  
  public static final int sesl_design_snackbar_text_color = 2131100703;
  
  public static final int sesl_dialog_body_text_color_dark = 2131100704;
  
  public static final int sesl_dialog_body_text_color_light = 2131100705;
  
  public static final int sesl_dialog_button_red_text_dark = 2131100706;
  
  public static final int sesl_dialog_button_red_text_light = 2131100707;
  
  public static final int sesl_dialog_button_text_color_dark = 2131100708;
  
  public static final int sesl_dialog_button_text_color_light = 2131100709;
  
  public static final int sesl_dialog_divider_color_material_dark = 2131100710;
  
  public static final int sesl_dialog_divider_color_material_light = 2131100711;
  
  public static final int sesl_dialog_list_text_color_dark = 2131100712;
  
  public static final int sesl_dialog_list_text_color_light = 2131100713;
  
  public static final int sesl_dialog_scrollbar_handle_tint_color_mtrl_dark = 2131100714;
  
  public static final int sesl_dialog_scrollbar_handle_tint_color_mtrl_light = 2131100715;
  
  public static final int sesl_dialog_show_button_background_color = 2131100716;
  
  public static final int sesl_dialog_sub_text_color_material_dark = 2131100717;
  
  public static final int sesl_dialog_sub_text_color_material_light = 2131100718;
  
  public static final int sesl_dialog_text_body_color = 2131100719;
  
  public static final int sesl_dialog_title_text_color_dark = 2131100720;
  
  public static final int sesl_dialog_title_text_color_light = 2131100721;
  
  public static final int sesl_dialog_window_background_color_material_dark = 2131100722;
  
  public static final int sesl_dialog_window_background_color_material_light = 2131100723;
  
  public static final int sesl_dropdown_scrollbar_handle_color_dark = 2131100724;
  
  public static final int sesl_dropdown_scrollbar_handle_color_light = 2131100725;
  
  public static final int sesl_edge_effect_device_default_dark = 2131100726;
  
  public static final int sesl_edge_effect_device_default_light = 2131100727;
  
  /**
   * Dark and light twins are not always adjacent. sesl_edit_text_color_dark is 2131100728 and
   * sesl_edit_text_color_light is 2131100731, three apart, because the two _disabled_ fields sort
   * between them. Theme-switching code must name both fields rather than add one.
   */
  public static final int sesl_edit_text_color_dark = 2131100728;
  
  public static final int sesl_edit_text_color_disabled_dark = 2131100729;
  
  public static final int sesl_edit_text_color_disabled_light = 2131100730;
  
  public static final int sesl_edit_text_color_light = 2131100731;
  
  public static final int sesl_edit_text_dark = 2131100732;
  
  public static final int sesl_edit_text_hint_color_dark = 2131100733;
  
  public static final int sesl_edit_text_hint_color_light = 2131100734;
  
  public static final int sesl_edit_text_light = 2131100735;
  
  public static final int sesl_edit_text_tint_color_dark = 2131100736;
  
  public static final int sesl_edit_text_tint_color_disabled_dark = 2131100737;
  
  public static final int sesl_edit_text_tint_color_disabled_light = 2131100738;
  
  public static final int sesl_edit_text_tint_color_light = 2131100739;
  
  public static final int sesl_edit_text_tint_color_unfocused_dark = 2131100740;
  
  public static final int sesl_edit_text_tint_color_unfocused_light = 2131100741;
  
  /**
   * sesl_error_color (2131100742) is its own value, separate from design_error, mtrl_error and
   * input_error_text.
   */
  public static final int sesl_error_color = 2131100742;
  
  public static final int sesl_extended_appbar_subtitle_dark = 2131100743;
  
  public static final int sesl_extended_appbar_subtitle_light = 2131100744;
  
  public static final int sesl_fast_scrollbar_bg_color = 2131100745;
  
  public static final int sesl_fragment_bgcolor = 2131100746;
  
  public static final int sesl_fragment_fgcolor = 2131100747;
  
  public static final int sesl_functional_green_dark = 2131100748;
  
  public static final int sesl_functional_green_light = 2131100749;
  
  public static final int sesl_functional_orange_dark = 2131100750;
  
  public static final int sesl_functional_orange_light = 2131100751;
  
  public static final int sesl_functional_red_dark = 2131100752;
  
  public static final int sesl_functional_red_light = 2131100753;
  
  public static final int sesl_highlighted_text_color_dark = 2131100754;
  
  public static final int sesl_highlighted_text_color_light = 2131100755;
  
  /**
   * The value jumps by six, from sesl_highlighted_text_color_light at 2131100755 to 2131100761. No
   * field holds 2131100756 through 2131100760.
   */
  public static final int sesl_input_method_navigation_guard = 2131100761;
  
  public static final int sesl_list_divider_color_dark = 2131100762;
  
  public static final int sesl_list_divider_color_light = 2131100763;
  
  public static final int sesl_list_go_to_top_arrow_bottom_dark = 2131100764;
  
  public static final int sesl_list_go_to_top_arrow_bottom_light = 2131100765;
  
  public static final int sesl_list_go_to_top_arrow_top_dark = 2131100766;
  
  public static final int sesl_list_go_to_top_arrow_top_light = 2131100767;
  
  public static final int sesl_list_go_to_top_inner_round_dark = 2131100768;
  
  public static final int sesl_list_go_to_top_inner_round_light = 2131100769;
  
  public static final int sesl_list_go_to_top_outer_round_dark = 2131100770;
  
  public static final int sesl_list_go_to_top_outer_round_light = 2131100771;
  
  public static final int sesl_list_go_to_top_ripple_dark = 2131100772;
  
  public static final int sesl_list_go_to_top_ripple_light = 2131100773;
  
  public static final int sesl_list_ripple_color_dark = 2131100774;
  
  public static final int sesl_list_ripple_color_light = 2131100775;
  
  /**
   * sesl_list_subheader_text_color (2131100776) has a _dark twin on the next line but no _light
   * one. Code that builds light or dark names from a base must handle the unsuffixed form itself.
   */
  public static final int sesl_list_subheader_text_color = 2131100776;
  
  public static final int sesl_list_subheader_text_color_dark = 2131100777;
  
  public static final int sesl_loading_progress_color1 = 2131100778;
  
  public static final int sesl_loading_progress_color2 = 2131100779;
  
  public static final int sesl_menu_badge_background_color = 2131100780;
  
  public static final int sesl_menu_badge_text_color = 2131100781;
  
  public static final int sesl_menu_popup_background_color = 2131100782;
  
  public static final int sesl_menu_popup_background_color_dark = 2131100783;
  
  public static final int sesl_menu_popup_background_stroke_color = 2131100784;
  
  public static final int sesl_menu_popup_background_stroke_color_dark = 2131100785;
  
  public static final int sesl_navbar_color_dark = 2131100786;
  
  public static final int sesl_navbar_color_light = 2131100787;
  
  public static final int sesl_navbar_colored_item_tint = 2131100788;
  
  public static final int sesl_navbar_colored_ripple_color = 2131100789;
  
  public static final int sesl_navbar_icon_color_dark = 2131100790;
  
  public static final int sesl_navbar_icon_color_light = 2131100791;
  
  public static final int sesl_navbar_ripple_color = 2131100792;
  
  public static final int sesl_navbar_text_color_dark = 2131100793;
  
  public static final int sesl_navbar_text_color_light = 2131100794;
  
  public static final int sesl_navigation_bar_background_dark = 2131100795;
  
  public static final int sesl_navigation_bar_background_light = 2131100796;
  
  public static final int sesl_navigation_bar_icon_dark = 2131100797;
  
  public static final int sesl_navigation_bar_icon_light = 2131100798;
  
  /**
   * This _light field (2131100799) has no _dark twin in the class, unlike the icon pair just above
   * it. The sesl_ fields cannot be paired by suffix alone.
   */
  public static final int sesl_navigation_bar_ripple_light = 2131100799;
  
  public static final int sesl_navigation_bar_text_dark = 2131100800;
  
  public static final int sesl_navigation_bar_text_disable_dark = 2131100801;
  
  public static final int sesl_navigation_bar_text_disable_light = 2131100802;
  
  public static final int sesl_navigation_bar_text_light = 2131100803;
  
  public static final int sesl_navigation_bar_text_text_dark = 2131100804;
  
  public static final int sesl_navigation_bar_text_text_light = 2131100805;
  
  /**
   * The value jumps by four, from sesl_navigation_bar_text_text_light at 2131100805 to 2131100809.
   * No field holds 2131100806 through 2131100808.
   */
  public static final int sesl_popup_menu_blur_background = 2131100809;
  
  public static final int sesl_popup_menu_blur_background_dark = 2131100810;
  
  public static final int sesl_popup_menu_divider_color_dark = 2131100811;
  
  public static final int sesl_popup_menu_divider_color_light = 2131100812;
  
  public static final int sesl_popup_menu_item_text_color_checked_dark = 2131100813;
  
  public static final int sesl_popup_menu_item_text_color_checked_light = 2131100814;
  
  public static final int sesl_popup_menu_item_text_color_disabled_dark = 2131100815;
  
  public static final int sesl_popup_menu_item_text_color_disabled_light = 2131100816;
  
  public static final int sesl_popup_menu_item_text_color_normal = 2131100817;
  
  public static final int sesl_popup_menu_item_text_color_normal_dark = 2131100818;
  
  public static final int sesl_popup_menu_item_text_dark = 2131100819;
  
  public static final int sesl_popup_menu_item_text_light = 2131100820;
  
  public static final int sesl_primary_color_dark = 2131100821;
  
  public static final int sesl_primary_color_light = 2131100822;
  
  public static final int sesl_primary_dark_color_dark = 2131100823;
  
  public static final int sesl_primary_dark_color_light = 2131100824;
  
  public static final int sesl_primary_text_color_dark = 2131100825;
  
  public static final int sesl_primary_text_color_light = 2131100826;
  
  public static final int sesl_primary_text_dark = 2131100827;
  
  public static final int sesl_primary_text_light = 2131100828;
  
  public static final int sesl_progress_control_color_activated_dark = 2131100829;
  
  public static final int sesl_progress_control_color_activated_light = 2131100830;
  
  public static final int sesl_progress_control_color_background = 2131100831;
  
  public static final int sesl_progress_control_color_normal_dark = 2131100832;
  
  public static final int sesl_progress_control_color_normal_light = 2131100833;
  
  public static final int sesl_progress_dialog_background_color_light = 2131100834;
  
  public static final int sesl_progress_dialog_circle_text_color_light = 2131100835;
  
  public static final int sesl_progress_dialog_horizontal_text_color = 2131100836;
  
  public static final int sesl_ripple_color_dark = 2131100837;
  
  public static final int sesl_ripple_color_light = 2131100838;
  
  public static final int sesl_round_and_bgcolor_dark = 2131100839;
  
  public static final int sesl_round_and_bgcolor_light = 2131100840;
  
  public static final int sesl_scrollbar_handle_tint_color_dark = 2131100841;
  
  public static final int sesl_scrollbar_handle_tint_color_light = 2131100842;
  
  public static final int sesl_scrollbar_index_tip_color = 2131100843;
  
  public static final int sesl_search_result_subtitle_text_color = 2131100844;
  
  public static final int sesl_search_result_title_text_color = 2131100845;
  
  public static final int sesl_search_textfield_color = 2131100846;
  
  public static final int sesl_search_textfield_color_dark = 2131100847;
  
  public static final int sesl_search_url_text = 2131100848;
  
  public static final int sesl_search_url_text_default = 2131100849;
  
  public static final int sesl_search_url_text_pressed = 2131100850;
  
  public static final int sesl_search_url_text_selected = 2131100851;
  
  public static final int sesl_search_view_background_hint_text_color_dark = 2131100852;
  
  public static final int sesl_search_view_background_hint_text_color_light = 2131100853;
  
  public static final int sesl_search_view_background_icon_color_dark = 2131100854;
  
  public static final int sesl_search_view_background_icon_color_light = 2131100855;
  
  public static final int sesl_search_view_background_text_color_dark = 2131100856;
  
  public static final int sesl_search_view_background_text_color_light = 2131100857;
  
  public static final int sesl_search_view_hint_text_color = 2131100858;
  
  public static final int sesl_search_view_hint_text_color_dark = 2131100859;
  
  public static final int sesl_search_view_icon_color = 2131100860;
  
  public static final int sesl_search_view_icon_color_dark = 2131100861;
  
  public static final int sesl_search_view_text_color = 2131100862;
  
  public static final int sesl_search_view_text_color_dark = 2131100863;
  
  public static final int sesl_secondary_text_color_dark = 2131100864;
  
  public static final int sesl_secondary_text_color_light = 2131100865;
  
  public static final int sesl_secondary_text_dark = 2131100866;
  
  public static final int sesl_secondary_text_light = 2131100867;
  
  public static final int sesl_seekbar_control_color_activated = 2131100868;
  
  public static final int sesl_seekbar_control_color_default = 2131100869;
  
  public static final int sesl_seekbar_control_color_secondary = 2131100870;
  
  public static final int sesl_seekbar_disable_color_activated_dark = 2131100871;
  
  public static final int sesl_seekbar_disable_color_activated_light = 2131100872;
  
  public static final int sesl_seekbar_overlap_color_activated_dark = 2131100873;
  
  public static final int sesl_seekbar_overlap_color_activated_light = 2131100874;
  
  public static final int sesl_seekbar_overlap_color_default_dark = 2131100875;
  
  public static final int sesl_seekbar_overlap_color_default_light = 2131100876;
  
  public static final int sesl_seekbar_ripple_color = 2131100877;
  
  public static final int sesl_select_dialog_list_item_text_dark = 2131100878;
  
  public static final int sesl_select_dialog_list_item_text_light = 2131100879;
  
  public static final int sesl_show_button_background_color = 2131100880;
  
  public static final int sesl_show_button_background_stroke_color = 2131100881;
  
  public static final int sesl_show_button_shapes_color_default = 2131100882;
  
  public static final int sesl_show_button_shapes_color_disabled = 2131100883;
  
  public static final int sesl_show_button_shapes_stroke_color_default = 2131100884;
  
  public static final int sesl_show_button_shapes_stroke_color_disabled = 2131100885;
  
  public static final int sesl_snackbar_action_ripple_color = 2131100886;
  
  public static final int sesl_spinner_dropdown_item_checkmark = 2131100887;
  
  public static final int sesl_spinner_dropdown_item_text_color_disabled_dark = 2131100888;
  
  public static final int sesl_spinner_dropdown_item_text_color_disabled_light = 2131100889;
  
  public static final int sesl_spinner_dropdown_item_text_color_normal_dark = 2131100890;
  
  public static final int sesl_spinner_dropdown_item_text_color_normal_light = 2131100891;
  
  public static final int sesl_spinner_dropdown_text_color_dark = 2131100892;
  
  public static final int sesl_spinner_dropdown_text_color_light = 2131100893;
  
  public static final int sesl_spinner_icon_color_default_dark = 2131100894;
  
  public static final int sesl_spinner_icon_color_default_light = 2131100895;
  
  public static final int sesl_spinner_icon_color_disabled_dark = 2131100896;
  
  public static final int sesl_spinner_icon_color_disabled_light = 2131100897;
  
  public static final int sesl_spinner_item_text_color_disabled_dark = 2131100898;
  
  public static final int sesl_spinner_item_text_color_disabled_light = 2131100899;
  
  public static final int sesl_spinner_item_text_color_normal_dark = 2131100900;
  
  public static final int sesl_spinner_item_text_color_normal_light = 2131100901;
  
  public static final int sesl_spinner_item_text_dark = 2131100902;
  
  public static final int sesl_spinner_item_text_light = 2131100903;
  
  public static final int sesl_status_bar_color_dark = 2131100904;
  
  public static final int sesl_status_bar_color_light = 2131100905;
  
  /**
   * The twenty-one sesl_switch_ fields take 2131100906 to 2131100926. Their on, off, disabled,
   * stroke and _dark variants do not form a full grid; for example, there is
   * sesl_switch_thumb_on_stroke_color_light but no plain sesl_switch_thumb_on_stroke_color.
   */
  public static final int sesl_switch_divider_color_dark = 2131100906;
  
  public static final int sesl_switch_divider_color_light = 2131100907;
  
  public static final int sesl_switch_thumb_off_color = 2131100908;
  
  public static final int sesl_switch_thumb_off_disabled_color = 2131100909;
  
  public static final int sesl_switch_thumb_off_disabled_color_dark = 2131100910;
  
  public static final int sesl_switch_thumb_off_disabled_stroke_color = 2131100911;
  
  public static final int sesl_switch_thumb_off_disabled_stroke_color_dark = 2131100912;
  
  public static final int sesl_switch_thumb_off_stroke_color = 2131100913;
  
  public static final int sesl_switch_thumb_off_stroke_color_dark = 2131100914;
  
  public static final int sesl_switch_thumb_on_color = 2131100915;
  
  public static final int sesl_switch_thumb_on_disabled_color = 2131100916;
  
  public static final int sesl_switch_thumb_on_disabled_color_dark = 2131100917;
  
  public static final int sesl_switch_thumb_on_disabled_stroke_color = 2131100918;
  
  public static final int sesl_switch_thumb_on_disabled_stroke_color_dark = 2131100919;
  
  public static final int sesl_switch_thumb_on_stroke_color_light = 2131100920;
  
  public static final int sesl_switch_track_off_color = 2131100921;
  
  public static final int sesl_switch_track_off_color_dark = 2131100922;
  
  public static final int sesl_switch_track_off_disabled_color = 2131100923;
  
  public static final int sesl_switch_track_off_disabled_color_dark = 2131100924;
  
  public static final int sesl_switch_track_on_color_light = 2131100925;
  
  public static final int sesl_switch_track_on_disabled_color = 2131100926;
  
  public static final int sesl_switchbar_off_background_color_dark = 2131100927;
  
  public static final int sesl_switchbar_off_background_color_light = 2131100928;
  
  public static final int sesl_switchbar_off_text_color_dark = 2131100929;
  
  public static final int sesl_switchbar_off_text_color_light = 2131100930;
  
  public static final int sesl_switchbar_on_background_color_dark = 2131100931;
  
  public static final int sesl_switchbar_on_background_color_light = 2131100932;
  
  public static final int sesl_switchbar_on_text_color_light = 2131100933;
  
  /**
   * The thirty-three sesl_tablayout_ fields take 2131100934 to 2131100966.
   */
  public static final int sesl_tablayout_main_tab_indicator_color = 2131100934;
  
  public static final int sesl_tablayout_main_tab_indicator_color_dark = 2131100935;
  
  public static final int sesl_tablayout_selected_indicator_color = 2131100936;
  
  public static final int sesl_tablayout_selected_indicator_color_dark = 2131100937;
  
  public static final int sesl_tablayout_selected_text_color = 2131100938;
  
  public static final int sesl_tablayout_selected_text_color_dark = 2131100939;
  
  public static final int sesl_tablayout_subtab_background_stroke_color_dark = 2131100940;
  
  public static final int sesl_tablayout_subtab_background_stroke_color_light = 2131100941;
  
  public static final int sesl_tablayout_subtab_indicator_background = 2131100942;
  
  public static final int sesl_tablayout_subtab_indicator_background_dark = 2131100943;
  
  public static final int sesl_tablayout_subtab_sub_text_color_dark = 2131100944;
  
  public static final int sesl_tablayout_subtab_sub_text_color_default = 2131100945;
  
  public static final int sesl_tablayout_subtab_sub_text_color_default_dark = 2131100946;
  
  public static final int sesl_tablayout_subtab_sub_text_color_disabled = 2131100947;
  
  public static final int sesl_tablayout_subtab_sub_text_color_light = 2131100948;
  
  public static final int sesl_tablayout_subtab_sub_text_color_selected = 2131100949;
  
  public static final int sesl_tablayout_subtab_sub_text_color_selected_dark = 2131100950;
  
  public static final int sesl_tablayout_subtab_text_color_dark = 2131100951;
  
  public static final int sesl_tablayout_subtab_text_color_default = 2131100952;
  
  public static final int sesl_tablayout_subtab_text_color_default_dark = 2131100953;
  
  public static final int sesl_tablayout_subtab_text_color_disabled = 2131100954;
  
  public static final int sesl_tablayout_subtab_text_color_disabled_dark = 2131100955;
  
  public static final int sesl_tablayout_subtab_text_color_light = 2131100956;
  
  public static final int sesl_tablayout_subtab_text_color_selected = 2131100957;
  
  public static final int sesl_tablayout_subtab_text_color_selected_dark = 2131100958;
  
  public static final int sesl_tablayout_text_color = 2131100959;
  
  public static final int sesl_tablayout_text_color_dark = 2131100960;
  
  public static final int sesl_tablayout_text_color_default = 2131100961;
  
  public static final int sesl_tablayout_text_color_default_dark = 2131100962;
  
  public static final int sesl_tablayout_text_color_disabled = 2131100963;
  
  public static final int sesl_tablayout_text_color_disabled_dark = 2131100964;
  
  public static final int sesl_tablayout_text_color_selected = 2131100965;
  
  public static final int sesl_tablayout_text_color_selected_dark = 2131100966;
  
  public static final int sesl_tabs_colored_ripple_color = 2131100967;
  
  public static final int sesl_tabs_icon_color_selector = 2131100968;
  
  public static final int sesl_tabs_icon_color_selector_colored = 2131100969;
  
  public static final int sesl_tabs_ripple_color = 2131100970;
  
  public static final int sesl_text_input_layout_hint_text_color = 2131100971;
  
  public static final int sesl_thumb_control_color_activated = 2131100972;
  
  public static final int sesl_thumb_tint_color_disabled = 2131100973;
  
  public static final int sesl_tooltip_background_dark = 2131100974;
  
  public static final int sesl_tooltip_background_light = 2131100975;
  
  public static final int sesl_tooltip_foreground_dark = 2131100976;
  
  public static final int sesl_tooltip_foreground_light = 2131100977;
  
  /**
   * sesl_white, at 2131100978, is the last value of the sesl_ run. It differs from white,
   * color_white and color_real_white_100.
   */
  public static final int sesl_white = 2131100978;
  
  /**
   * The twelve settings_ fields take 2131100979 to 2131100990. The edge-lighting and edge-style
   * names inside them are separate from the edge_ and routine_edge_ groups.
   */
  public static final int settings_add_routine_hint_text_color = 2131100979;
  
  public static final int settings_app_info_title = 2131100980;
  
  public static final int settings_edge_lighting_style_action_bar_button_text_color = 2131100981;
  
  public static final int settings_edge_lighting_style_action_bar_button_text_color_disabled = 2131100982;
  
  public static final int settings_edge_lighting_style_option_color = 2131100983;
  
  public static final int settings_edge_lighting_style_option_select_color = 2131100984;
  
  public static final int settings_edge_lighting_style_sub_option_bg = 2131100985;
  
  public static final int settings_edge_lighting_style_text_color_selected = 2131100986;
  
  public static final int settings_edge_style_apply_text_color_selector = 2131100987;
  
  public static final int settings_edge_style_option_color_selector = 2131100988;
  
  public static final int settings_open_source_licenses_bg = 2131100989;
  
  public static final int settings_open_source_licenses_text = 2131100990;
  
  public static final int share_button_color = 2131100991;
  
  public static final int shortcut_add_icon_background_color = 2131100992;
  
  public static final int show_action_list_editor_sub_text_color = 2131100993;
  
  public static final int show_action_list_editor_text_color = 2131100994;
  
  public static final int spotify_place_holder_bg_color = 2131100995;
  
  public static final int spotify_place_holder_image_tine_color = 2131100996;
  
  public static final int spotify_place_holder_stroke_color = 2131100997;
  
  public static final int sub_header_divider_color = 2131100998;
  
  /**
   * The two switch_thumb_normal_material_ fields (2131100999 and 2131101000) are unrelated by
   * value to the sesl_switch_thumb_ fields.
   */
  public static final int switch_thumb_normal_material_dark = 2131100999;
  
  public static final int switch_thumb_normal_material_light = 2131101000;
  
  public static final int tab_item_indicator_color = 2131101001;
  
  public static final int test_mtrl_calendar_day = 2131101002;
  
  public static final int test_mtrl_calendar_day_selected = 2131101003;
  
  /**
   * text_color_primary_100 (2131101004), text_color_primary_60 (2131101005) and
   * text_color_primary_inverse_100 (2131101006) follow text order, so _100 sorts before _60.
   */
  public static final int text_color_primary_100 = 2131101004;
  
  public static final int text_color_primary_60 = 2131101005;
  
  public static final int text_color_primary_inverse_100 = 2131101006;
  
  public static final int theme_font_settings_icon_color = 2131101007;
  
  public static final int theme_font_settings_seekbar_bg_color = 2131101008;
  
  public static final int time_condition_menu_text_color = 2131101009;
  
  public static final int time_condition_repeat_button_selected_text_color = 2131101010;
  
  public static final int time_start_end_selected_stroke_color = 2131101011;
  
  public static final int time_start_end_selected_text_color = 2131101012;
  
  public static final int time_start_end_unselected_text_color = 2131101013;
  
  public static final int timer_hun_ripple_bg = 2131101014;
  
  /**
   * The eleven tip_card_ fields take 2131101015 to 2131101025. Each _dim variant directly follows
   * its plain twin here, for example 2131101015 and 2131101016.
   */
  public static final int tip_card_bg_color = 2131101015;
  
  public static final int tip_card_bg_color_dim = 2131101016;
  
  public static final int tip_card_default_dot_color = 2131101017;
  
  public static final int tip_card_default_stroke_dot_color = 2131101018;
  
  public static final int tip_card_description_text_color = 2131101019;
  
  public static final int tip_card_selected_dot_color = 2131101020;
  
  public static final int tip_card_setting_color = 2131101021;
  
  public static final int tip_card_setting_dim_color = 2131101022;
  
  public static final int tip_card_text_color = 2131101023;
  
  public static final int tip_card_text_dim_color = 2131101024;
  
  public static final int tip_card_title_text_color = 2131101025;
  
  public static final int tip_close_button_color = 2131101026;
  
  public static final int tw_navigation_bar_color = 2131101027;
  
  public static final int tw_progress_color_control_normal = 2131101028;
  
  public static final int tw_volume_title_color_light = 2131101029;
  
  public static final int two_button_actionbar_background = 2131101030;
  
  public static final int version_app_info_color = 2131101031;
  
  public static final int version_color = 2131101032;
  
  public static final int version_license_bg_color = 2131101033;
  
  public static final int version_license_text_color = 2131101034;
  
  public static final int version_update_color = 2131101035;
  
  /**
   * The nine volume_ fields from here through volume_sound_mode_text_selector take 2131101036 to
   * 2131101044. The next value in the sequence, 2131101045, is assigned to white in the static
   * block.
   */
  public static final int volume_dialog_body_text_color = 2131101036;
  
  public static final int volume_divider_color = 2131101037;
  
  public static final int volume_icon_color = 2131101038;
  
  public static final int volume_icon_disabled_color = 2131101039;
  
  public static final int volume_icon_enabled_color = 2131101040;
  
  public static final int volume_icon_mute_color = 2131101041;
  
  public static final int volume_progress_bg_color = 2131101042;
  
  public static final int volume_settings_icon_color = 2131101043;
  
  public static final int volume_sound_mode_text_selector = 2131101044;
  
  /**
   * Blank final, assigned 2131101045 in the static block, so it is not a constant variable. A
   * switch that uses other fields of this class as case labels cannot use white as one and must
   * test it separately, for example with if. Other classes do not inline it; they read it at run
   * time, after ColorRes has been initialized.
   */
  public static final int white;
  
  /**
   * Resumes the sequence at 2131101046, directly after the 2131101045 that the static initializer
   * gives white.
   */
  public static final int widget_background_color = 2131101046;
  
  public static final int widget_setting_color_grey_scrollbar = 2131101047;
  
  public static final int widget_setting_radio_button_off = 2131101048;
  
  public static final int widget_setting_radio_button_on = 2131101049;
  
  public static final int widget_setting_text_color_dark_theme = 2131101050;
  
  public static final int widget_setting_text_color_light_theme = 2131101051;
  
  public static final int widget_setting_text_shadow_color = 2131101052;
  
  public static final int widget_setting_text_shadow_color_white_bg = 2131101053;
  
  public static final int widget_toolbar_icon_color_list_text_opacity_85 = 2131101054;
  
  public static final int widget_toolbar_icon_color_white_bg = 2131101055;
  
  /**
   * The last and largest value, 2131101056. It is 16382591 below Integer.MAX_VALUE (2147483647),
   * so every value here fits in a signed int with room to spare. The whole class spans 2131101056
   * − 2131099648 + 1 = 1409 integers, of which 1358 carry a name.
   */
  public static final int wifi_add_item_color = 2131101056;
  
  // These two are set at class initialization, so they are not compile-time constants.
  static {
    // Assigns 2131100367, which lies between routine_dashboard_applied_action_bg_color
    // (2131100366) and routine_dashboard_divider_color (2131100368), keeping declaration order and
    // value order aligned. Deleting this line stops the class from compiling, since a static blank
    // final must be definitely assigned. A second assignment would also be rejected.
    routine_dashboard_default_white_icon_color = 2131100367;
    // Assigns 2131101045, between volume_sound_mode_text_selector (2131101044) and
    // widget_background_color (2131101046). Code outside the class reads white only after class
    // initialization has completed, so it sees 2131101045 and never the default 0. This block is
    // the only static initializer and does nothing besides these two assignments.
    white = 2131101045;
  }
}
