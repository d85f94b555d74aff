package com.samsung.android.app.routines.ui;

// Dimension resource identifiers.
public final class DimenResIds {

    /**
     * Every initialized field here is a compile-time constant, so javac copies its value into each
     * class that reads it. If a number here changes, every class that reads it must be recompiled,
     * or it keeps the old value.
     */
    public static final int mtrl_high_ripple_pressed_alpha = 2131165857;

    public static final int mtrl_large_touch_target = 2131165858;

    public static final int mtrl_low_ripple_default_alpha = 2131165859;

    public static final int mtrl_low_ripple_focused_alpha = 2131165860;

    public static final int mtrl_low_ripple_hovered_alpha = 2131165861;

    public static final int mtrl_low_ripple_pressed_alpha = 2131165862;

    public static final int mtrl_min_touch_target_size = 2131165863;

    public static final int mtrl_navigation_bar_item_default_icon_size = 2131165864;

    public static final int mtrl_navigation_bar_item_default_margin = 2131165865;

    public static final int mtrl_navigation_elevation = 2131165866;

    public static final int mtrl_navigation_item_horizontal_padding = 2131165867;

    public static final int mtrl_navigation_item_icon_padding = 2131165868;

    public static final int mtrl_navigation_item_icon_size = 2131165869;

    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131165870;

    public static final int mtrl_navigation_item_shape_vertical_margin = 2131165871;

    public static final int mtrl_navigation_rail_active_text_size = 2131165872;

    public static final int mtrl_navigation_rail_compact_width = 2131165873;

    public static final int mtrl_navigation_rail_default_width = 2131165874;

    public static final int mtrl_navigation_rail_elevation = 2131165875;

    public static final int mtrl_navigation_rail_icon_margin = 2131165876;

    public static final int mtrl_navigation_rail_icon_size = 2131165877;

    public static final int mtrl_navigation_rail_margin = 2131165878;

    public static final int mtrl_navigation_rail_text_bottom_margin = 2131165879;

    public static final int mtrl_navigation_rail_text_size = 2131165880;

    public static final int mtrl_progress_circular_inset = 2131165881;

    public static final int mtrl_progress_circular_inset_extra_small = 2131165882;

    public static final int mtrl_progress_circular_inset_medium = 2131165883;

    public static final int mtrl_progress_circular_inset_small = 2131165884;

    public static final int mtrl_progress_circular_radius = 2131165885;

    public static final int mtrl_progress_circular_size = 2131165886;

    public static final int mtrl_progress_circular_size_extra_small = 2131165887;

    public static final int mtrl_progress_circular_size_medium = 2131165888;

    public static final int mtrl_progress_circular_size_small = 2131165889;

    public static final int mtrl_progress_circular_track_thickness_extra_small = 2131165890;

    public static final int mtrl_progress_circular_track_thickness_medium = 2131165891;

    public static final int mtrl_progress_circular_track_thickness_small = 2131165892;

    public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2131165893;

    public static final int mtrl_progress_track_thickness = 2131165894;

    public static final int mtrl_shape_corner_size_large_component = 2131165895;

    public static final int mtrl_shape_corner_size_medium_component = 2131165896;

    public static final int mtrl_shape_corner_size_small_component = 2131165897;

    public static final int mtrl_slider_halo_radius = 2131165898;

    public static final int mtrl_slider_label_padding = 2131165899;

    public static final int mtrl_slider_label_radius = 2131165900;

    public static final int mtrl_slider_label_square_side = 2131165901;

    public static final int mtrl_slider_thumb_elevation = 2131165902;

    public static final int mtrl_slider_thumb_radius = 2131165903;

    public static final int mtrl_slider_track_height = 2131165904;

    public static final int mtrl_slider_track_side_padding = 2131165905;

    public static final int mtrl_slider_track_top = 2131165906;

    public static final int mtrl_slider_widget_height = 2131165907;

    public static final int mtrl_snackbar_action_text_color_alpha = 2131165908;

    public static final int mtrl_snackbar_background_corner_radius = 2131165909;

    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131165910;

    public static final int mtrl_snackbar_margin = 2131165911;

    public static final int mtrl_snackbar_message_margin_horizontal = 2131165912;

    public static final int mtrl_snackbar_padding_horizontal = 2131165913;

    public static final int mtrl_switch_thumb_elevation = 2131165914;

    public static final int mtrl_textinput_box_corner_radius_medium = 2131165915;

    public static final int mtrl_textinput_box_corner_radius_small = 2131165916;

    public static final int mtrl_textinput_box_label_cutout_padding = 2131165917;

    public static final int mtrl_textinput_box_stroke_width_default = 2131165918;

    public static final int mtrl_textinput_box_stroke_width_focused = 2131165919;

    public static final int mtrl_textinput_counter_margin_start = 2131165920;

    public static final int mtrl_textinput_end_icon_margin_start = 2131165921;

    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165922;

    public static final int mtrl_textinput_start_icon_margin_end = 2131165923;

    public static final int mtrl_tooltip_arrowSize = 2131165924;

    public static final int mtrl_tooltip_cornerSize = 2131165925;

    public static final int mtrl_tooltip_minHeight = 2131165926;

    public static final int mtrl_tooltip_minWidth = 2131165927;

    public static final int mtrl_tooltip_padding = 2131165928;

    public static final int mtrl_transition_shared_axis_slide_distance = 2131165929;

    /**
     * The numbering does not restart when the name prefix changes. This field takes 2131165930,
     * right after 2131165929 on the last mtrl_ field, so all the prefix groups share one sequence.
     */
    public static final int multi_select_checkbox_height = 2131165930;

    public static final int multi_select_checkbox_width = 2131165931;

    public static final int nfc_tagged_main_dialog_content_layout_padding = 2131165932;

    public static final int nfc_tagged_main_dialog_content_text_margin = 2131165933;

    public static final int nfc_tagged_main_dialog_content_text_size = 2131165934;

    public static final int nfc_tagged_main_dialog_warning_text_margin_bottom = 2131165935;

    public static final int nfc_tagged_main_dialog_warning_text_margin_top = 2131165936;

    public static final int nfc_tagged_set_nfc_name_dialog_margin = 2131165937;

    public static final int notification_action_icon_size = 2131165938;

    public static final int notification_action_text_size = 2131165939;

    public static final int notification_big_circle_margin = 2131165940;

    public static final int notification_content_margin_start = 2131165941;

    public static final int notification_large_icon_height = 2131165942;

    public static final int notification_large_icon_width = 2131165943;

    public static final int notification_main_column_padding_top = 2131165944;

    public static final int notification_media_narrow_margin = 2131165945;

    public static final int notification_right_icon_size = 2131165946;

    public static final int notification_right_side_padding_top = 2131165947;

    public static final int notification_small_icon_background_padding = 2131165948;

    public static final int notification_small_icon_size_as_large = 2131165949;

    public static final int notification_subtext_size = 2131165950;

    public static final int notification_top_pad = 2131165951;

    public static final int notification_top_pad_large_text = 2131165952;

    public static final int permission_content_description_text_size = 2131165953;

    public static final int permission_content_layout_padding_bottom = 2131165954;

    public static final int permission_content_layout_padding_top = 2131165955;

    public static final int permission_content_text_start_margin = 2131165956;

    public static final int permission_content_type_text_size = 2131165957;

    public static final int permission_desc_font_size = 2131165958;

    public static final int permission_desc_line_spacing = 2131165959;

    public static final int permission_gap = 2131165960;

    public static final int permission_icon_layout_size = 2131165961;

    public static final int permission_icon_size = 2131165962;

    public static final int permission_margin = 2131165963;

    public static final int permission_name_font_size = 2131165964;

    public static final int permission_notice_description_gap = 2131165965;

    public static final int permission_notice_description_index_margin_start = 2131165966;

    public static final int permission_notice_description_text_size = 2131165967;

    public static final int permission_notice_gap = 2131165968;

    public static final int permission_notice_layout_padding_side_and_bottom = 2131165969;

    public static final int permission_notice_layout_padding_top = 2131165970;

    public static final int permission_notice_sentence_gap = 2131165971;

    public static final int permission_notice_text_line_space = 2131165972;

    public static final int permission_notice_text_size = 2131165973;

    public static final int permission_padding_side = 2131165974;

    public static final int permission_special_type_text_margin_top = 2131165975;

    public static final int permission_title_font_size = 2131165976;

    public static final int permissions_description_margin_top = 2131165977;

    public static final int permissions_padding_side = 2131165978;

    public static final int permissions_text_size = 2131165979;

    /**
     * The place_autocomplete_ block also continues the same run, starting at 2131165980 after
     * 2131165979. Moving a block elsewhere would change the numbers of every field after it.
     */
    public static final int place_autocomplete_button_padding = 2131165980;

    public static final int place_autocomplete_powered_by_google_height = 2131165981;

    public static final int place_autocomplete_powered_by_google_start = 2131165982;

    public static final int place_autocomplete_prediction_height = 2131165983;

    public static final int place_autocomplete_prediction_horizontal_margin = 2131165984;

    public static final int place_autocomplete_prediction_primary_text = 2131165985;

    public static final int place_autocomplete_prediction_secondary_text = 2131165986;

    public static final int place_autocomplete_progress_horizontal_margin = 2131165987;

    public static final int place_autocomplete_progress_size = 2131165988;

    public static final int place_autocomplete_separator_start = 2131165989;

    public static final int preference_dropdown_padding_start = 2131165990;

    public static final int preference_icon_minWidth = 2131165991;

    public static final int preference_seekbar_padding_horizontal = 2131165992;

    public static final int preference_seekbar_padding_vertical = 2131165993;

    public static final int preference_seekbar_value_minWidth = 2131165994;

    public static final int preference_side_padding = 2131165995;

    public static final int preload_bluetooth_select_list_vertical_margin = 2131165996;

    public static final int preload_launch_app_grid_list_height = 2131165997;

    public static final int preload_separate_app_sound_audio_device_layout_height = 2131165998;

    public static final int preload_separate_app_sound_content_margin_top = 2131165999;

    public static final int preload_separate_app_sound_grid_list_height = 2131166000;

    public static final int preload_separate_app_sound_grid_list_margin_top = 2131166001;

    public static final int preload_separate_app_sound_select_layout_padding_bottom = 2131166002;

    public static final int quick_tutorial_action_add_text_margin_top = 2131166003;

    public static final int quick_tutorial_action_list_expand_button_end_margin = 2131166004;

    public static final int quick_tutorial_action_list_header_end_margin = 2131166005;

    public static final int quick_tutorial_action_list_header_start_margin = 2131166006;

    public static final int quick_tutorial_action_list_header_vertical_margin = 2131166007;

    public static final int quick_tutorial_action_list_icon_margin_end = 2131166008;

    public static final int quick_tutorial_action_list_icon_size = 2131166009;

    public static final int quick_tutorial_action_list_item_height = 2131166010;

    public static final int quick_tutorial_action_list_item_margin_end = 2131166011;

    public static final int quick_tutorial_action_list_remove_margin_side = 2131166012;

    public static final int quick_tutorial_add_action_button_margin_top = 2131166013;

    public static final int quick_tutorial_add_action_text_margin_bottom = 2131166014;

    public static final int quick_tutorial_add_action_title_margin_top = 2131166015;

    public static final int quick_tutorial_app_title_height = 2131166016;

    public static final int quick_tutorial_condition_description_height = 2131166017;

    public static final int quick_tutorial_condition_text_bottom_margin = 2131166018;

    public static final int quick_tutorial_condition_text_start_margin = 2131166019;

    public static final int quick_tutorial_condition_text_top_margin = 2131166020;

    public static final int quick_tutorial_discover_header_text_size = 2131166021;

    public static final int quick_tutorial_discover_sub_header_phone_text_size;

    public static final int quick_tutorial_discover_sub_header_tablet_text_size;

    public static final int quick_tutorial_expandable_group_divider_height;

    public static final int quick_tutorial_expandable_group_expand_height = 2131166025;

    public static final int quick_tutorial_expandable_group_height = 2131166026;

    public static final int quick_tutorial_list_condition_item_text_bottom_margin = 2131166027;

    public static final int quick_tutorial_list_condition_item_text_top_margin = 2131166028;

    public static final int quick_tutorial_list_item_height = 2131166029;

    public static final int quick_tutorial_list_item_image_margin_end = 2131166030;

    public static final int quick_tutorial_list_item_image_size = 2131166031;

    public static final int quick_tutorial_list_item_margin_end = 2131166032;

    public static final int quick_tutorial_list_item_radio_margin_side = 2131166033;

    public static final int quick_tutorial_list_item_setting_image_size = 2131166034;

    public static final int quick_tutorial_list_item_setting_size = 2131166035;

    public static final int quick_tutorial_list_margin_end = 2131166036;

    public static final int quick_tutorial_list_margin_start = 2131166037;

    public static final int quick_tutorial_list_margin_top = 2131166038;

    public static final int quick_tutorial_list_padding_side = 2131166039;

    public static final int quick_tutorial_list_radio_item_height = 2131166040;

    public static final int quick_tutorial_list_text_margin_end = 2131166041;

    public static final int quick_tutorial_reset_icon_size = 2131166042;

    public static final int quick_tutorial_top_button_text_size = 2131166043;

    public static final int quick_tutorial_view_pager_hint_margin_bottom = 2131166044;

    public static final int quick_tutorial_view_pager_hint_margin_end = 2131166045;

    public static final int quick_tutorial_view_pager_hint_margin_start = 2131166046;

    public static final int quick_tutorial_view_pager_hint_margin_top = 2131166047;

    public static final int quick_tutorial_view_pager_margin_bottom = 2131166048;

    public static final int quick_tutorial_view_pager_margin_top = 2131166049;

    public static final int quick_tutorial_view_pager_padding = 2131166050;

    public static final int quick_tutorial_view_pager_page_big_width;

    public static final int quick_tutorial_view_pager_page_height = 2131166052;

    public static final int quick_tutorial_view_pager_page_margin = 2131166053;

    public static final int quick_tutorial_view_pager_page_radius = 2131166054;

    public static final int quick_tutorial_view_pager_page_width;

    public static final int quick_tutorial_view_pager_text_big_width;

    public static final int quick_tutorial_view_pager_text_width;

    public static final int radio_long_text_size = 2131166058;

    public static final int recommend_quick_tutorial_margin_bottom = 2131166059;

    public static final int reminder_text_size_large = 2131166060;

    public static final int reminder_text_size_medium = 2131166061;

    public static final int reminder_text_size_small = 2131166062;

    public static final int ringtone_picker_padding_top = 2131166063;

    public static final int ringtone_volum_bar_padding_top = 2131166064;

    /**
     * The rounded_rect_radius fields are five separate IDs, 2131166065 to 2131166069. Nothing in
     * this class relates their values to one another. Any radius sum or difference is worked out
     * where the dimensions are read, not here.
     */
    public static final int rounded_rect_radius = 2131166065;

    public static final int rounded_rect_radius_double = 2131166066;

    public static final int rounded_rect_radius_double_border = 2131166067;

    public static final int rounded_rect_radius_double_minus_padding = 2131166068;

    public static final int rounded_rect_radius_padding = 2131166069;

    public static final int routine_action_condition_radio_group_header_text_size = 2131166070;

    public static final int routine_action_lockscreen_shortcut_top_bottom_margin = 2131166071;

    public static final int routine_action_suggestion_margin_bottom;

    public static final int routine_actionbar_padding_end = 2131166073;

    public static final int routine_activity_bottom_button_height = 2131166074;

    public static final int routine_activity_dialog_aod_layout_margin = 2131166075;

    public static final int routine_activity_dialog_aod_list_margin = 2131166076;

    public static final int routine_activity_dialog_brightness_auto_mode_margin_bottom = 2131166077;

    public static final int routine_activity_dialog_brightness_description_text_height = 2131166078;

    public static final int routine_activity_dialog_brightness_description_text_size = 2131166079;

    public static final int routine_activity_dialog_brightness_image_size = 2131166080;

    public static final int routine_activity_dialog_brightness_seekbar_margin_end = 2131166081;

    public static final int routine_activity_dialog_brightness_seekbar_margin_start = 2131166082;

    public static final int routine_activity_dialog_brightness_seekbar_vertical_margin = 2131166083;

    public static final int routine_activity_dialog_button_divider_height = 2131166084;

    public static final int routine_activity_dialog_button_divider_width = 2131166085;

    public static final int routine_activity_dialog_button_height = 2131166086;

    public static final int routine_activity_dialog_button_margin_bottom = 2131166087;

    public static final int routine_activity_dialog_button_text_size = 2131166088;

    public static final int routine_activity_dialog_contents_vertical_margin = 2131166089;

    public static final int routine_activity_dialog_description_margin_horizontal = 2131166090;

    public static final int routine_activity_dialog_done_cancel_button_layout_height = 2131166091;

    /**
     * This differs from the field above only by the _80 suffix, and its ID is exactly one higher:
     * 2131166092 against 2131166091. The two are independent entries, so editing one resource does
     * not change the other.
     */
    public static final int routine_activity_dialog_done_cancel_button_layout_height_80 = 2131166092;

    public static final int routine_activity_dialog_header_margin_top = 2131166093;

    public static final int routine_activity_dialog_header_text_size = 2131166094;

    public static final int routine_activity_dialog_launch_app_height = 2131166095;

    public static final int routine_activity_dialog_list_min_height = 2131166096;

    public static final int routine_activity_dialog_list_side_padding = 2131166097;

    public static final int routine_activity_dialog_percent_text_size = 2131166098;

    public static final int routine_activity_dialog_radio_button_text_padding_horizontal = 2131166099;

    public static final int routine_activity_dialog_radio_button_text_padding_vertical = 2131166100;

    public static final int routine_activity_dialog_radio_button_text_size = 2131166101;

    public static final int routine_activity_dialog_radio_radius = 2131166102;

    public static final int routine_activity_dialog_resolution_description_margin_bottom = 2131166103;

    public static final int routine_activity_dialog_resolution_description_text_size = 2131166104;

    public static final int routine_activity_dialog_resolution_item_title_margin_bottom = 2131166105;

    public static final int routine_activity_dialog_resolution_item_title_text_selected_size = 2131166106;

    public static final int routine_activity_dialog_resolution_item_title_text_unselected_size = 2131166107;

    public static final int routine_activity_dialog_resolution_mode_layout_width = 2131166108;

    public static final int routine_activity_dialog_resolution_mode_padding_bottom = 2131166109;

    public static final int routine_activity_dialog_resolution_mode_padding_top = 2131166110;

    public static final int routine_activity_dialog_side_padding = 2131166111;

    public static final int routine_activity_dialog_slider_text_size = 2131166112;

    public static final int routine_activity_dialog_switch_height = 2131166113;

    public static final int routine_activity_dialog_switch_top_margin = 2131166114;

    public static final int routine_activity_dialog_text_margin_bottom = 2131166115;

    public static final int routine_activity_dialog_vertical_padding = 2131166116;

    public static final int routine_activity_dialog_zoom_vertical_margin = 2131166117;

    public static final int routine_activity_radio_button_divider_padding = 2131166118;

    public static final int routine_activity_radio_button_item_height = 2131166119;

    public static final int routine_activity_radio_group_start_padding = 2131166120;

    public static final int routine_add_activity_middle_add_button_size = 2131166121;

    public static final int routine_add_activity_no_item_icon_height = 2131166122;

    public static final int routine_add_activity_no_item_icon_width = 2131166123;

    public static final int routine_add_activity_no_item_layout_vertical_padding = 2131166124;

    public static final int routine_add_bottom_bar_button_height = 2131166125;

    public static final int routine_add_bottom_bar_button_margin_horizontal = 2131166126;

    public static final int routine_add_bottom_bar_button_margin_side = 2131166127;

    public static final int routine_add_bottom_bar_button_padding_bottom = 2131166128;

    public static final int routine_add_bottom_bar_button_padding_horizontal = 2131166129;

    public static final int routine_add_bottom_bar_button_padding_top = 2131166130;

    public static final int routine_add_bottom_bar_button_ripple_height = 2131166131;

    public static final int routine_add_bottom_bar_height = 2131166132;

    public static final int routine_add_bottom_bar_navigation_line_height = 2131166133;

    public static final int routine_add_bottom_bar_navigation_line_margin_side = 2131166134;

    public static final int routine_add_bottom_bar_navigation_line_width = 2131166135;

    public static final int routine_add_bottom_bar_navigation_size = 2131166136;

    public static final int routine_add_bottom_bar_side_padding = 2131166137;

    public static final int routine_add_bottom_bar_text_size = 2131166138;

    public static final int routine_add_bubble_text_size = 2131166139;

    public static final int routine_add_contact_button_height = 2131166140;

    public static final int routine_add_icon_margin_end = 2131166141;

    public static final int routine_add_item_button_height = 2131166142;

    public static final int routine_add_item_button_layout_margin_bottom = 2131166143;

    public static final int routine_add_item_button_layout_margin_top_item_exist = 2131166144;

    public static final int routine_add_item_button_text_size = 2131166145;

    public static final int routine_add_item_button_width = 2131166146;

    public static final int routine_add_item_list_margin_bottom = 2131166147;

    public static final int routine_add_item_minus_icon_left_margin = 2131166148;

    public static final int routine_add_item_subtitle_text_height = 2131166149;

    public static final int routine_add_item_subtitle_text_margin_bottom = 2131166150;

    public static final int routine_add_item_subtitle_text_size = 2131166151;

    public static final int routine_add_item_title_layout_margin_bottom = 2131166152;

    public static final int routine_add_item_title_layout_margin_end = 2131166153;

    public static final int routine_add_item_title_layout_margin_start = 2131166154;

    public static final int routine_add_item_title_layout_margin_top = 2131166155;

    public static final int routine_add_item_title_text_height = 2131166156;

    public static final int routine_add_item_title_text_margin_bottom = 2131166157;

    public static final int routine_add_item_title_text_size = 2131166158;

    public static final int routine_add_label_text_size = 2131166159;

    /**
     * This is the last field, at 2131166160. The run starts at 2131165857, so it spans 2131166160
     * − 2131165857 + 1 = 304 consecutive values. All of them lie well below Integer.MAX_VALUE
     * (2147483647), so each fits in an int.
     */
    public static final int routine_add_main_content_text_size = 2131166160;

}
