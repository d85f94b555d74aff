package com.samsung.android.app.routines.ui;

/**
 * Holds int constants whose literal values rise by exactly one per declaration, in the same order
 * as the names are listed. Each literal here is a compile-time constant, so javac copies the
 * number itself into every class that reads the field. Changing a value has no effect on classes
 * compiled earlier until they are rebuilt as well. Inserting a name in the middle of the list
 * moves every later position by one, so the values below it would have to move with it to keep the
 * one-per-line step.
 */
public final class DimenResIds {
    /**
     * First literal of the run. Any later literal equals this one plus the number of declarations
     * between them. For example, routine_history_cancel_icon_size sits 37 declarations further
     * down and holds 2131166463 + 37 = 2131166500.
     */
    public static final int routine_facewidget_cover_view_running_text_size = 2131166463;
    public static final int routine_facewidget_cover_view_title_text_size = 2131166464;
    public static final int routine_facewidget_height = 2131166465;
    public static final int routine_facewidget_icon_container_height = 2131166466;
    public static final int routine_facewidget_icon_container_width = 2131166467;
    public static final int routine_facewidget_icon_image_height = 2131166468;
    public static final int routine_facewidget_icon_image_width = 2131166469;
    public static final int routine_facewidget_icon_padding_vertical = 2131166470;
    public static final int routine_facewidget_icon_size = 2131166471;
    public static final int routine_facewidget_on_off_button_size = 2131166472;
    public static final int routine_facewidget_padding_horizontal = 2131166473;
    public static final int routine_facewidget_padding_vertical = 2131166474;
    public static final int routine_facewidget_ripple_padding_horizontal = 2131166475;
    public static final int routine_facewidget_ripple_padding_vertical = 2131166476;
    public static final int routine_facewidget_ripple_radius = 2131166477;
    public static final int routine_facewidget_routine_app_icon_size = 2131166478;
    public static final int routine_facewidget_routine_app_layout_height = 2131166479;
    public static final int routine_facewidget_routine_text_size = 2131166480;
    public static final int routine_facewidget_running_dot_size = 2131166481;
    public static final int routine_facewidget_side_view_cover_end_padding = 2131166482;
    public static final int routine_facewidget_side_view_cover_icon_margin_start = 2131166483;
    public static final int routine_facewidget_side_view_cover_routine_button_height = 2131166484;
    public static final int routine_facewidget_side_view_cover_routine_button_icon_size = 2131166485;
    public static final int routine_facewidget_side_view_cover_routine_button_width = 2131166486;
    public static final int routine_facewidget_side_view_cover_routine_icon_padding_start = 2131166487;
    public static final int routine_facewidget_side_view_cover_routine_icon_size = 2131166488;
    public static final int routine_facewidget_side_view_cover_routine_name_end_padding = 2131166489;
    public static final int routine_facewidget_side_view_cover_routine_name_start_padding = 2131166490;
    public static final int routine_facewidget_side_view_cover_text_margin_end = 2131166491;
    public static final int routine_facewidget_side_view_cover_text_size = 2131166492;
    public static final int routine_facewidget_side_view_cover_title_text_size = 2131166493;
    public static final int routine_facewidget_side_view_cover_vertical_padding = 2131166494;
    public static final int routine_facewidget_title_text_size = 2131166495;
    /**
     * This literal, 2131166496, and the next initialized one, 2131166500, differ by four. That gap
     * matches the three declarations lying between them, so the one-per-declaration step holds
     * across them.
     */
    public static final int routine_global_off_tipcard_bottom_padding = 2131166496;
    public static final int routine_group_widget_preview_height_fold_open;
    public static final int routine_group_widget_preview_height_phone;
    public static final int routine_group_widget_preview_height_tablet;
    public static final int routine_history_cancel_icon_size = 2131166500;
    public static final int routine_history_icon_margin = 2131166501;
    public static final int routine_history_icon_size = 2131166502;
    public static final int routine_history_item_height = 2131166503;
    public static final int routine_history_item_padding_end = 2131166504;
    public static final int routine_history_name_size = 2131166505;
    public static final int routine_history_subheader_height = 2131166506;
    public static final int routine_history_subheader_margin_start = 2131166507;
    public static final int routine_history_subheader_name_size = 2131166508;
    public static final int routine_history_subheader_padding_bottom = 2131166509;
    public static final int routine_history_subheader_padding_top = 2131166510;
    public static final int routine_history_title_layout_margin_start = 2131166511;
    public static final int routine_history_title_layout_margin_vertical = 2131166512;
    public static final int routine_home_checkbox_gab = 2131166513;
    public static final int routine_icon_list_divider_start_padding = 2131166514;
    public static final int routine_icon_list_item_height = 2131166515;
    public static final int routine_instant_session_sub_text_bottom_padding = 2131166516;
    public static final int routine_item_content_text_size = 2131166517;
    public static final int routine_item_divider_height = 2131166518;
    public static final int routine_item_divider_margin_bottom = 2131166519;
    public static final int routine_item_divider_margin_top = 2131166520;
    public static final int routine_item_divider_width = 2131166521;
    public static final int routine_item_padding_left = 2131166522;
    public static final int routine_item_padding_right = 2131166523;
    public static final int routine_item_title_margin_bottom = 2131166524;
    public static final int routine_item_title_margin_right = 2131166525;
    public static final int routine_item_title_right_margin = 2131166526;
    public static final int routine_item_title_text_size = 2131166527;
    public static final int routine_item_view_bg_coner_radius = 2131166528;
    public static final int routine_listview_checkbox_start_padding = 2131166529;
    public static final int routine_listview_create_btn_text_size = 2131166530;
    public static final int routine_listview_divider_height = 2131166531;
    public static final int routine_listview_single_text_minheight = 2131166532;
    public static final int routine_listview_single_text_size = 2131166533;
    public static final int routine_listview_single_text_top_padding = 2131166534;
    public static final int routine_listview_start_padding = 2131166535;
    public static final int routine_location_button_leave_arrive_text_size = 2131166536;
    public static final int routine_main_card_dashboard_button_width = 2131166537;
    public static final int routine_main_card_invalid_tpo_icon_size = 2131166538;
    public static final int routine_main_card_progress_bar_thickness = 2131166539;
    public static final int routine_main_card_radius = 2131166540;
    public static final int routine_main_card_switch_height = 2131166541;
    public static final int routine_main_card_switch_stroke_size = 2131166542;
    public static final int routine_main_card_switch_thumb_size = 2131166543;
    public static final int routine_main_card_switch_track_height = 2131166544;
    public static final int routine_main_card_switch_track_horizontal_padding = 2131166545;
    public static final int routine_main_card_switch_track_radius = 2131166546;
    public static final int routine_main_card_switch_track_vertical_padding = 2131166547;
    public static final int routine_main_card_switch_track_width = 2131166548;
    public static final int routine_main_card_switch_width = 2131166549;
    public static final int routine_main_fragment_category_title_left_margin = 2131166550;
    public static final int routine_menu_setting_item_height = 2131166551;
    public static final int routine_menu_setting_item_new_badge_size = 2131166552;
    public static final int routine_menu_setting_item_new_badge_text_size = 2131166553;
    public static final int routine_menu_setting_item_switch_padding_start = 2131166554;
    public static final int routine_menu_setting_item_switch_width = 2131166555;
    public static final int routine_message_keyword_delete_button_size = 2131166556;
    public static final int routine_message_keyword_delete_margin_end = 2131166557;
    public static final int routine_message_keyword_item_height = 2131166558;
    public static final int routine_pluswidget_item_horizontal_spacing = 2131166559;
    public static final int routine_profile_activity_button_height = 2131166560;
    public static final int routine_profile_activity_button_margin_end = 2131166561;
    public static final int routine_profile_activity_button_text_size = 2131166562;
    public static final int routine_radio_group_text_bottom_padding = 2131166563;
    public static final int routine_recommend_card_height = 2131166564;
    public static final int routine_recommend_card_icon_image_size = 2131166565;
    public static final int routine_recommend_expandable_child_description_text_size = 2131166566;
    public static final int routine_recommend_expandable_child_divider_height = 2131166567;
    public static final int routine_recommend_expandable_child_icon_radius = 2131166568;
    public static final int routine_recommend_expandable_child_icon_size = 2131166569;
    public static final int routine_recommend_expandable_child_layout_height = 2131166570;
    public static final int routine_recommend_expandable_child_margin_vertical = 2131166571;
    public static final int routine_recommend_expandable_child_title_layout_height = 2131166572;
    public static final int routine_recommend_expandable_child_title_layout_height_for_tablet;
    /**
     * This literal, 2131166574, is two above the one two lines up, 2131166572, so the step of one
     * still counts the declaration directly above.
     */
    public static final int routine_recommend_expandable_child_title_text_layout_height = 2131166574;
    public static final int routine_recommend_expandable_child_title_text_margin_end = 2131166575;
    public static final int routine_recommend_expandable_child_title_text_max_width = 2131166576;
    public static final int routine_recommend_expandable_child_title_text_size = 2131166577;
    public static final int routine_recommend_expandable_group_title_text_size = 2131166578;
    public static final int routine_recommend_image_padding_start = 2131166579;
    public static final int routine_recommend_item_context_tag_text_bg_radius = 2131166580;
    public static final int routine_recommend_item_context_tag_text_bg_stroke_width = 2131166581;
    public static final int routine_recommend_item_context_tag_text_height = 2131166582;
    public static final int routine_recommend_item_context_tag_text_margin_end = 2131166583;
    public static final int routine_recommend_item_context_tag_text_padding_horizontal = 2131166584;
    public static final int routine_recommend_item_context_tag_text_size = 2131166585;
    public static final int routine_recommend_item_context_tag_text_width = 2131166586;
    public static final int routine_recommend_item_height = 2131166587;
    public static final int routine_recommend_item_hint_text_margin_start = 2131166588;
    public static final int routine_recommend_item_hint_text_size = 2131166589;
    public static final int routine_recommend_item_icon_margin_end = 2131166590;
    public static final int routine_recommend_item_icon_size = 2131166591;
    public static final int routine_recommend_item_margin_side = 2131166592;
    public static final int routine_recommend_item_margin_vertical = 2131166593;
    public static final int routine_recommend_item_padding_end = 2131166594;
    public static final int routine_recommend_item_padding_start = 2131166595;
    public static final int routine_recommend_item_padding_top = 2131166596;
    public static final int routine_recommend_item_search_margin_bottom = 2131166597;
    public static final int routine_recommend_item_text_margin_vertical = 2131166598;
    public static final int routine_recommend_item_title_layout_height = 2131166599;
    public static final int routine_recommend_item_title_layout_margin_bottom = 2131166600;
    public static final int routine_recommend_item_title_text_size = 2131166601;
    public static final int routine_recommend_list_divider_end_padding = 2131166602;
    public static final int routine_recommend_list_divider_start_padding = 2131166603;
    public static final int routine_recommend_recycler_margin_bottom = 2131166604;
    public static final int routine_recommend_sub_text_padding_start = 2131166605;
    public static final int routine_recommend_suggestion_description_text_size = 2131166606;
    public static final int routine_recommend_suggestion_icon_size = 2131166607;
    public static final int routine_recommend_suggestion_new_tag_text_size = 2131166608;
    public static final int routine_recommend_suggestion_new_tag_width = 2131166609;
    public static final int routine_recommend_viewpager_page_margin = 2131166610;
    public static final int routine_search_history_cancel_icon_margin = 2131166611;
    public static final int routine_search_history_text_margin_start = 2131166612;
    public static final int routine_setting_text_size_primary = 2131166613;
    public static final int routine_settings_lockscreen_icon_layout_side_padding = 2131166614;
    public static final int routine_settings_lockscreen_icon_layout_vertical_padding = 2131166615;
    public static final int routine_settings_lockscreen_icon_side_padding = 2131166616;
    public static final int routine_settings_main_fragment_recycler_view_margine_horizontal = 2131166617;
    public static final int routine_settings_main_fragment_recycler_view_margine_top = 2131166618;
    public static final int routine_settings_menu_setting_text_size_of_first_textview = 2131166619;
    public static final int routine_settings_menu_setting_text_size_of_secondary_textview = 2131166620;
    public static final int routine_settings_tips_feature_context_text_line_spacing_extra = 2131166621;
    public static final int routine_settings_tips_feature_context_text_size = 2131166622;
    public static final int routine_settings_tips_feature_page_arrow_image_range = 2131166623;
    public static final int routine_settings_tips_feature_title_context_margin = 2131166624;
    public static final int routine_settings_tips_feature_title_text_size = 2131166625;
    public static final int routine_subheader_text_size = 2131166626;
    public static final int routine_text_button_ripple_padding = 2131166627;
    public static final int routine_tile_description_bottom_margin;
    /**
     * This literal, 2131166629, is two above the one two lines up, 2131166627, so the declaration
     * directly above still takes a place in the count.
     */
    public static final int routine_tile_detail_first_text_size = 2131166629;
    public static final int routine_tile_detail_text_size = 2131166630;
    public static final int routine_tile_header_bottom_margin = 2131166631;
    public static final int routine_tile_header_divider_margin_start = 2131166632;
    public static final int routine_tile_header_text_size = 2131166633;
    public static final int routine_tile_item_height = 2131166634;
    public static final int routine_tile_item_image_view_hight = 2131166635;
    public static final int routine_tile_item_image_view_width = 2131166636;
    public static final int routine_tile_item_margin = 2131166637;
    public static final int routine_tile_item_padding = 2131166638;
    public static final int routine_tile_item_text_view_hight = 2131166639;
    public static final int routine_tile_item_text_view_padding = 2131166640;
    public static final int routine_tile_item_text_view_text_size = 2131166641;
    public static final int routine_tile_item_width = 2131166642;
    public static final int routine_tile_list_view_item_textview_margin = 2131166643;
    public static final int routine_tile_list_view_item_textview_margin_end = 2131166644;
    public static final int routine_tile_list_view_param_text_size = 2131166645;
    public static final int routine_tile_list_view_title_text_size = 2131166646;
    public static final int routine_tile_on_off_icon_height = 2131166647;
    public static final int routine_tile_on_off_icon_width = 2131166648;
    public static final int routine_tile_on_off_layout_height = 2131166649;
    public static final int routine_tile_on_off_layout_width = 2131166650;
    public static final int routine_tile_side_padding = 2131166651;
    public static final int routine_wifi_rssi_condition_config_dialog_item_font_size = 2131166652;
    public static final int routine_wifi_rssi_condition_config_dialog_item_height = 2131166653;
    /**
     * The prefix changes from routine_ to screen_layout_ here, but the numbering carries straight
     * on from 2131166653 to 2131166654. Values follow the overall name order, not a separate range
     * per prefix.
     */
    public static final int screen_layout_and_zoom_image_margin_bottom = 2131166654;
    public static final int screen_layout_and_zoom_image_margin_top = 2131166655;
    public static final int screen_layout_and_zoom_option_image_height = 2131166656;
    public static final int screen_layout_and_zoom_option_text_view_margin_bottom = 2131166657;
    public static final int screen_layout_and_zoom_option_text_view_margin_top = 2131166658;
    public static final int search_actionbar_searchview_height_port = 2131166659;
    public static final int search_delete_icon_margin_end = 2131166660;
    public static final int search_filter_container_margin_bottom = 2131166661;
    public static final int search_filter_container_margin_end = 2131166662;
    public static final int search_filter_container_margin_start = 2131166663;
    public static final int search_filter_container_margin_top = 2131166664;
    public static final int search_filter_container_radius = 2131166665;
    public static final int search_filter_item_height = 2131166666;
    public static final int search_filter_item_horizontal_margin = 2131166667;
    public static final int search_filter_item_inner_padding = 2131166668;
    public static final int search_filter_item_text_size = 2131166669;
    public static final int search_suggestion_footer_margin_bottom = 2131166670;
    public static final int search_suggestion_footer_margin_end = 2131166671;
    public static final int search_suggestion_footer_margin_start = 2131166672;
    public static final int search_suggestion_footer_margin_top = 2131166673;
    public static final int search_suggestion_footer_min_height = 2131166674;
    public static final int search_suggestion_footer_text_size = 2131166675;
    public static final int search_suggestion_list_delete_icon_size = 2131166676;
    public static final int search_suggestion_list_height = 2131166677;
    public static final int search_suggestion_list_item_size = 2131166678;
    public static final int search_suggestion_list_margin_end = 2131166679;
    public static final int search_suggestion_list_margin_start = 2131166680;
    /**
     * The sec_ names begin at 2131166681, one past the last search_ literal, because "sec" sorts
     * after "search" ('c' follows 'a' at the second differing character).
     */
    public static final int sec_chip_horizontal_space = 2131166681;
    public static final int sec_chip_vertical_space = 2131166682;
    public static final int sec_chipgroup_margin_bottom = 2131166683;
    public static final int sec_chipgroup_margin_top = 2131166684;
    public static final int sec_clear_all_margin_end = 2131166685;
    public static final int sec_clear_all_padding = 2131166686;
    public static final int sec_recent_search_margin_top = 2131166687;
    public static final int sec_recents_search_margin_bottom = 2131166688;
    public static final int sec_recents_search_margin_start = 2131166689;
    public static final int sec_search_more_item_clear_icon_size = 2131166690;
    public static final int sec_search_query_chip_layout_min_height = 2131166691;
    public static final int sec_search_query_chip_layout_padding_start = 2131166692;
    public static final int sec_search_recommended_common_chip_radius = 2131166693;
    public static final int sec_search_saved_query_chip_clear_icon_margin_end = 2131166694;
    public static final int sec_search_saved_query_chip_clear_icon_margin_start = 2131166695;
    public static final int sec_search_saved_query_chip_text_size = 2131166696;
    public static final int sec_search_suggestion_more_icon_height = 2131166697;
    public static final int sec_search_suggestion_more_icon_width = 2131166698;
    public static final int sec_seekbar_tickmark_drawable_height = 2131166699;
    public static final int sec_seekbar_tickmark_drawable_width = 2131166700;
    public static final int sec_widget_tw_seekbar_track_material_height = 2131166701;
    /**
     * The sesl_ names follow the sec_ names directly, 2131166701 then 2131166702, since 'c' sorts
     * before 's' at the third character.
     */
    public static final int sesl_action_bar_background_divider_height = 2131166702;
    public static final int sesl_action_bar_content_inset = 2131166703;
    public static final int sesl_action_bar_content_inset_with_nav = 2131166704;
    public static final int sesl_action_bar_default_height = 2131166705;
    public static final int sesl_action_bar_elevation = 2131166706;
    public static final int sesl_action_bar_height_with_padding = 2131166707;
    public static final int sesl_action_bar_last_padding = 2131166708;
    public static final int sesl_action_bar_overflow_padding_end = 2131166709;
    public static final int sesl_action_bar_overflow_padding_start = 2131166710;
    public static final int sesl_action_bar_overflow_side_padding = 2131166711;
    public static final int sesl_action_bar_top_padding = 2131166712;
    public static final int sesl_action_button_icon_size = 2131166713;
    public static final int sesl_action_button_min_width = 2131166714;
    public static final int sesl_action_button_padding_horizontal = 2131166715;
    public static final int sesl_action_button_side_padding = 2131166716;
    public static final int sesl_action_item_icon_show_button_background_padding_horizontal = 2131166717;
    public static final int sesl_action_item_show_button_background_inset_horizontal = 2131166718;
    public static final int sesl_action_item_show_button_background_inset_vertical = 2131166719;
    public static final int sesl_action_item_show_button_background_padding_horizontal = 2131166720;
    public static final int sesl_alert_dialog_button_bar_height = 2131166721;
    public static final int sesl_ambient_shadow_alpha_dark = 2131166722;
    public static final int sesl_ambient_shadow_alpha_light = 2131166723;
    public static final int sesl_appbar_bottom_padding = 2131166724;
    public static final int sesl_appbar_elevation = 2131166725;
    public static final int sesl_appbar_extended_subtitle_text_size = 2131166726;
    public static final int sesl_appbar_extended_title_padding = 2131166727;
    public static final int sesl_appbar_extended_title_text_size = 2131166728;
    public static final int sesl_appbar_extended_title_text_size_with_subtitle = 2131166729;
    public static final int sesl_appbar_extended_title_text_view_height = 2131166730;
    public static final int sesl_appbar_height_proportion = 2131166731;
    public static final int sesl_background_dim = 2131166732;
    public static final int sesl_badge_additional_width = 2131166733;
    public static final int sesl_badge_default_width = 2131166734;
    /**
     * The capital N sorts this name ahead of sesl_bottom_navigation_active_item_max_width, because
     * ordering is by character code and 'N' (78) comes before 'a' (97). The numbering follows that
     * order: 2131166735 here and 2131166737 for active_item_max_width.
     */
    public static final int sesl_bottom_navigation_N_badge_start_margin = 2131166735;
    public static final int sesl_bottom_navigation_N_badge_top_margin = 2131166736;
    public static final int sesl_bottom_navigation_active_item_max_width = 2131166737;
    public static final int sesl_bottom_navigation_active_item_min_width = 2131166738;
    public static final int sesl_bottom_navigation_baseline_margin_top = 2131166739;
    public static final int sesl_bottom_navigation_disabled_color_alpha = 2131166740;
    public static final int sesl_bottom_navigation_dot_badge_size = 2131166741;
    public static final int sesl_bottom_navigation_elevation = 2131166742;
    public static final int sesl_bottom_navigation_icon_inset = 2131166743;
    public static final int sesl_bottom_navigation_icon_mode_height = 2131166744;
    public static final int sesl_bottom_navigation_icon_mode_min_padding_horizontal = 2131166745;
    public static final int sesl_bottom_navigation_icon_mode_padding_horizontal = 2131166746;
    public static final int sesl_bottom_navigation_icon_mode_text_size = 2131166747;
    public static final int sesl_bottom_navigation_icon_size = 2131166748;
    public static final int sesl_bottom_navigation_item_max_width = 2131166749;
    public static final int sesl_bottom_navigation_item_min_width = 2131166750;
    public static final int sesl_bottom_navigation_label_padding_bottom = 2131166751;
    public static final int sesl_bottom_navigation_label_padding_horizontal = 2131166752;
    public static final int sesl_bottom_navigation_label_padding_vertical = 2131166753;
    public static final int sesl_bottom_navigation_margin = 2131166754;
    public static final int sesl_bottom_navigation_shadow_height = 2131166755;
    public static final int sesl_bottom_navigation_show_button_shapes_inset_vertical = 2131166756;
    public static final int sesl_bottom_navigation_show_button_shapes_padding_horizontal = 2131166757;
    public static final int sesl_bottom_navigation_text_mode_height = 2131166758;
    public static final int sesl_bottom_navigation_text_mode_padding_horizontal = 2131166759;
    public static final int sesl_bottom_navigation_text_mode_text_size = 2131166760;
    public static final int sesl_bottom_navigation_width_proportion = 2131166761;
    public static final int sesl_button_corner_radius = 2131166762;
    public static final int sesl_button_inset_horizontal = 2131166763;
    public static final int sesl_button_inset_vertical = 2131166764;
    /**
     * Last literal in the list. 2131166765 − 2131166463 = 302, which equals the number of
     * declarations after the first one, so the one-per-line step runs unbroken to the end.
     */
    public static final int sesl_button_padding_horizontal = 2131166765;
}
