/*
 * Maps color names to fixed int identifiers, held as public static final int fields that callers
 * read by name, with no methods or instances involved. Most fields get their number from an
 * initializer, which makes each one a compile-time constant that compiling classes copy into their
 * own code. The rest are declared blank and receive their numbers from the single static
 * initializer at the end, which runs once when the class is first initialized, so those fields are
 * read at run time. Declarations are sorted by name as text, and the numbers rise strictly in that
 * same order, so no two fields share a value.
 */
package app.resources;

/**
 * Holds only constants and declares no methods. Being final, it cannot be subclassed, so each
 * value a caller sees is exactly the one written here or in the static initializer below.
 */
public final class ColorResources {

  /**
   * Blank final with no initializer: its value comes from the static initializer, and Java
   * requires that block to assign it exactly once or the class fails to compile. Because it is not
   * a constant variable, a use elsewhere reads the field at run time instead of embedding the
   * number. For the same reason it cannot appear as a case label in a switch.
   */
  public static final int abc_decor_view_status_guard;

  public static final int abc_decor_view_status_guard_light;

  /**
   * The value is set inline, so this is a constant expression. Any class compiled against it
   * stores 2131099650 directly, and a change here reaches such a class only after that class is
   * recompiled too. It is one above the two blank fields above it, which get 2131099648 and
   * 2131099649 from the static block, so the rising order holds across both sources.
   */
  public static final int abc_tint_btn_checkable = 2131099650;

  /**
   * The numbers are not contiguous. After 2131099650 this field jumps to 2131099659, leaving the
   * eight values 2131099651 through 2131099658 unused by any field here. A reader therefore cannot
   * assume that each step of the sequence has a field.
   */
  public static final int accent_material_dark = 2131099659;

  public static final int accent_material_light = 2131099660;

  public static final int androidx_core_ripple_material_light = 2131099703;

  public static final int androidx_core_secondary_text_default_material_light = 2131099704;

  public static final int background_floating_material_dark = 2131099716;

  public static final int background_floating_material_light = 2131099717;

  public static final int background_material_dark = 2131099718;

  public static final int background_material_light = 2131099719;

  public static final int foreground_material_dark = 2131099865;

  public static final int foreground_material_light = 2131099866;

  public static final int material_blue_grey_800 = 2131099961;

  public static final int material_blue_grey_900 = 2131099962;

  public static final int material_blue_grey_950 = 2131099963;

  public static final int material_deep_teal_200 = 2131099965;

  public static final int material_deep_teal_500 = 2131099966;

  public static final int material_grey_100 = 2131099967;

  public static final int material_grey_300 = 2131099968;

  /**
   * Sits after material_grey_300 because the order is by name as text, where "50" follows "300"
   * since the character 5 sorts after 3. Its value 2131099969 is still one above
   * material_grey_300's 2131099968, so value order follows name order even where that differs from
   * the numeric order of the suffixes.
   */
  public static final int material_grey_50 = 2131099969;

  public static final int material_grey_600 = 2131099970;

  public static final int material_grey_800 = 2131099971;

  public static final int material_grey_850 = 2131099972;

  public static final int material_grey_900 = 2131099973;

  /**
   * The names move from the material group to the notification group, and the value jumps from
   * 2131099973 to 2131100042, a gap of 69. Values still only rise from one declaration to the
   * next.
   */
  public static final int notification_action_color_filter = 2131100042;

  public static final int notification_icon_bg_color = 2131100043;

  public static final int primary_dark_material_dark = 2131100245;

  public static final int primary_dark_material_light = 2131100246;

  public static final int primary_material_dark = 2131100247;

  public static final int primary_material_light = 2131100248;

  public static final int primary_text_default_material_dark = 2131100249;

  public static final int primary_text_default_material_light = 2131100250;

  public static final int secondary_text_default_material_dark = 2131100615;

  public static final int secondary_text_default_material_light = 2131100616;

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

  public static final int sesl_background_cache_hint_selector = 2131100639;

  public static final int sesl_background_color_dark = 2131100640;

  public static final int sesl_background_color_light = 2131100641;

  public static final int sesl_background_floating_dark = 2131100642;

  public static final int sesl_background_floating_light = 2131100643;

  /**
   * Another gap: sesl_background_floating_light holds 2131100643 and this field holds 2131100646,
   * so 2131100644 and 2131100645 belong to no field in this class.
   */
  public static final int sesl_black = 2131100646;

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

  public static final int sesl_description_text_color_dark = 2131100700;

  public static final int sesl_description_text_color_light = 2131100701;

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
   * The previous field holds 2131100755 and this one 2131100761, so the five values 2131100756
   * through 2131100760 have no field here.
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

  /**
   * Blank like the fields at the top of the class. Its number, 2131100809, is set in the static
   * initializer and falls in the gap between 2131100785 above and 2131100813 below. The combined
   * sequence therefore still rises when both sources are read in declaration order.
   */
  public static final int sesl_popup_menu_blur_background;

  public static final int sesl_popup_menu_blur_background_dark;

  public static final int sesl_popup_menu_divider_color_dark;

  public static final int sesl_popup_menu_divider_color_light;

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

  /**
   * Declared blank although its neighbours take inline values: 2131100829 above and 2131100832
   * below. This field and the next get 2131100830 and 2131100831 from the static initializer. Code
   * that needs a constant expression, such as a switch case label, can use the neighbours but not
   * these two.
   */
  public static final int sesl_progress_control_color_activated_light;

  public static final int sesl_progress_control_color_background;

  public static final int sesl_progress_control_color_normal_dark = 2131100832;

  public static final int sesl_progress_control_color_normal_light = 2131100833;

  public static final int sesl_progress_dialog_background_color_light = 2131100834;

  public static final int sesl_progress_dialog_circle_text_color_light = 2131100835;

  public static final int sesl_progress_dialog_horizontal_text_color = 2131100836;

  public static final int sesl_ripple_color_dark = 2131100837;

  public static final int sesl_ripple_color_light = 2131100838;

  /**
   * Also blank. This pair is assigned 2131100839 and 2131100840 in the static initializer, between
   * 2131100838 above and 2131100841 below.
   */
  public static final int sesl_round_and_bgcolor_dark;

  public static final int sesl_round_and_bgcolor_light;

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

  /**
   * The twelve fields from here through sesl_search_view_text_color_dark are all blank. They take
   * the consecutive values 2131100852 through 2131100863 from the static initializer, filling the
   * range between 2131100851 above and 2131100864 below.
   */
  public static final int sesl_search_view_background_hint_text_color_dark;

  public static final int sesl_search_view_background_hint_text_color_light;

  public static final int sesl_search_view_background_icon_color_dark;

  public static final int sesl_search_view_background_icon_color_light;

  public static final int sesl_search_view_background_text_color_dark;

  public static final int sesl_search_view_background_text_color_light;

  public static final int sesl_search_view_hint_text_color;

  public static final int sesl_search_view_hint_text_color_dark;

  public static final int sesl_search_view_icon_color;

  public static final int sesl_search_view_icon_color_dark;

  public static final int sesl_search_view_text_color;

  public static final int sesl_search_view_text_color_dark;

  public static final int sesl_secondary_text_color_dark = 2131100864;

  public static final int sesl_secondary_text_color_light = 2131100865;

  public static final int sesl_secondary_text_dark = 2131100866;

  public static final int sesl_secondary_text_light = 2131100867;

  /**
   * The nine fields from here down to sesl_seekbar_overlap_color_default_light are blank and
   * receive 2131100868 through 2131100876. That leaves the inline value 2131100877 on the field
   * that follows exactly one higher.
   */
  public static final int sesl_seekbar_control_color_activated;

  public static final int sesl_seekbar_control_color_default;

  public static final int sesl_seekbar_control_color_secondary;

  public static final int sesl_seekbar_disable_color_activated_dark;

  public static final int sesl_seekbar_disable_color_activated_light;

  public static final int sesl_seekbar_overlap_color_activated_dark;

  public static final int sesl_seekbar_overlap_color_activated_light;

  public static final int sesl_seekbar_overlap_color_default_dark;

  public static final int sesl_seekbar_overlap_color_default_light;

  /**
   * Inline again at 2131100877, one above the last of the nine values the static initializer gives
   * the blank fields just above.
   */
  public static final int sesl_seekbar_ripple_color = 2131100877;

  public static final int sesl_select_dialog_list_item_text_dark = 2131100878;

  public static final int sesl_select_dialog_list_item_text_light = 2131100879;

  public static final int sesl_show_button_background_color = 2131100880;

  public static final int sesl_show_button_background_stroke_color = 2131100881;

  public static final int sesl_show_button_shapes_color_default = 2131100882;

  public static final int sesl_show_button_shapes_color_disabled = 2131100883;

  public static final int sesl_show_button_shapes_stroke_color_default = 2131100884;

  public static final int sesl_show_button_shapes_stroke_color_disabled = 2131100885;

  /**
   * The previous field holds 2131100885 and this one 2131100887, so 2131100886 has no field in
   * this class.
   */
  public static final int sesl_spinner_dropdown_item_checkmark = 2131100887;

  public static final int sesl_spinner_dropdown_item_text_color_disabled_dark = 2131100888;

  public static final int sesl_spinner_dropdown_item_text_color_disabled_light = 2131100889;

  public static final int sesl_spinner_dropdown_item_text_color_normal_dark = 2131100890;

  public static final int sesl_spinner_dropdown_item_text_color_normal_light = 2131100891;

  /**
   * Blank pair assigned 2131100892 and 2131100893, fitting between 2131100891 above and 2131100894
   * below.
   */
  public static final int sesl_spinner_dropdown_text_color_dark;

  public static final int sesl_spinner_dropdown_text_color_light;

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

  /**
   * The sources are mixed in this run. The field above is inline at 2131100927, and this one is
   * blank and set to 2131100928. The next three are inline at 2131100929, 2131100930 and
   * 2131100931, and the two after that are blank at 2131100932 and 2131100933. A field's value may
   * therefore live in either place.
   */
  public static final int sesl_switchbar_off_background_color_light;

  public static final int sesl_switchbar_off_text_color_dark = 2131100929;

  public static final int sesl_switchbar_off_text_color_light = 2131100930;

  public static final int sesl_switchbar_on_background_color_dark = 2131100931;

  public static final int sesl_switchbar_on_background_color_light;

  public static final int sesl_switchbar_on_text_color_light;

  /**
   * Blank, set to 2131100972 in the static initializer, with the next inline value at 2131100973.
   * Between 2131100933 above and this value, the 38 numbers 2131100934 through 2131100971 have no
   * field here.
   */
  public static final int sesl_thumb_control_color_activated;

  public static final int sesl_thumb_tint_color_disabled = 2131100973;

  public static final int sesl_tooltip_background_dark = 2131100974;

  public static final int sesl_tooltip_background_light = 2131100975;

  public static final int sesl_tooltip_foreground_dark = 2131100976;

  public static final int sesl_tooltip_foreground_light = 2131100977;

  public static final int sesl_white = 2131100978;

  public static final int switch_thumb_normal_material_dark = 2131100999;

  /**
   * The last and highest value in the class is 2131101000. The lowest is 2131099648, on the first
   * blank field, so every value here lies between those two.
   */
  public static final int switch_thumb_normal_material_light = 2131101000;

  static {
    // Runs once, during class initialization, and no field in this class is read before it. Each
    // statement must target a field that has no initializer, because a final field assigned twice
    // fails to compile. Every blank final above must also be assigned here exactly once. The
    // statements follow the fields' declaration order, so the numbers keep rising down the block.
    abc_decor_view_status_guard = 2131099648;
    abc_decor_view_status_guard_light = 2131099649;
    // These four take 2131100809 through 2131100812, one number apart. Together they close the run
    // between 2131100785 and 2131100813 on the inline fields around their declarations, up to the
    // gap that follows 2131100785.
    sesl_popup_menu_blur_background = 2131100809;
    sesl_popup_menu_blur_background_dark = 2131100810;
    sesl_popup_menu_divider_color_dark = 2131100811;
    sesl_popup_menu_divider_color_light = 2131100812;
    // These two supply exactly the values skipped between 2131100829 and 2131100832 in the inline
    // declarations.
    sesl_progress_control_color_activated_light = 2131100830;
    sesl_progress_control_color_background = 2131100831;
    sesl_round_and_bgcolor_dark = 2131100839;
    sesl_round_and_bgcolor_light = 2131100840;
    // Consecutive values for the twelve blank fields declared together above, each one above the
    // previous, from 2131100852 to 2131100863.
    sesl_search_view_background_hint_text_color_dark = 2131100852;
    sesl_search_view_background_hint_text_color_light = 2131100853;
    sesl_search_view_background_icon_color_dark = 2131100854;
    sesl_search_view_background_icon_color_light = 2131100855;
    sesl_search_view_background_text_color_dark = 2131100856;
    sesl_search_view_background_text_color_light = 2131100857;
    sesl_search_view_hint_text_color = 2131100858;
    sesl_search_view_hint_text_color_dark = 2131100859;
    sesl_search_view_icon_color = 2131100860;
    sesl_search_view_icon_color_dark = 2131100861;
    sesl_search_view_text_color = 2131100862;
    sesl_search_view_text_color_dark = 2131100863;
    // The nine values 2131100868 through 2131100876 run in declaration order. The inline field
    // declared after this group continues at 2131100877.
    sesl_seekbar_control_color_activated = 2131100868;
    sesl_seekbar_control_color_default = 2131100869;
    sesl_seekbar_control_color_secondary = 2131100870;
    sesl_seekbar_disable_color_activated_dark = 2131100871;
    sesl_seekbar_disable_color_activated_light = 2131100872;
    sesl_seekbar_overlap_color_activated_dark = 2131100873;
    sesl_seekbar_overlap_color_activated_light = 2131100874;
    sesl_seekbar_overlap_color_default_dark = 2131100875;
    sesl_seekbar_overlap_color_default_light = 2131100876;
    sesl_spinner_dropdown_text_color_dark = 2131100892;
    sesl_spinner_dropdown_text_color_light = 2131100893;
    // Unlike its neighbours, which are inline, this field is blank, so this statement alone
    // supplies the value between 2131100927 and 2131100929.
    sesl_switchbar_off_background_color_light = 2131100928;
    sesl_switchbar_on_background_color_light = 2131100932;
    sesl_switchbar_on_text_color_light = 2131100933;
    // Last assignment. After it, every blank final in the class holds its value, and no other code
    // in the class writes any field.
    sesl_thumb_control_color_activated = 2131100972;
  }
}
