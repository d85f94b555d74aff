package com.samsung.android.app.routines.ui;

/*
 * Holds dimension resource IDs as int constants, each naming a dimension resource by its ID value.
 */
public final class DimenResIds {
    /**
     * Each field is a resource ID, not a size. Read the actual dimension through Android's
     * Resources, for example getDimensionPixelSize with this ID. Using the int directly as a
     * length would treat 2131165184 as a pixel count. Each initialized field is a compile-time
     * constant, so javac copies its value into every class that reads it. Editing a value here
     * does not reach callers that were already compiled until they are rebuilt.
     */
    public static final int abc_cascading_menus_min_smallest_width = 2131165184;
    public static final int abc_config_prefDialogWidth = 2131165185;
    public static final int abc_dialog_corner_radius_material = 2131165186;
    public static final int abc_dialog_fixed_height_major = 2131165187;
    public static final int abc_dialog_fixed_height_minor = 2131165188;
    public static final int abc_dialog_fixed_width_major = 2131165189;
    public static final int abc_dialog_fixed_width_minor = 2131165190;
    public static final int abc_dialog_padding_top_material = 2131165191;
    public static final int abc_dialog_title_divider_material = 2131165192;
    public static final int abc_star_big = 2131165193;
    public static final int abc_star_medium = 2131165194;
    public static final int abc_star_small = 2131165195;
    public static final int abc_text_size_body_1_material = 2131165196;
    public static final int abc_text_size_body_2_material = 2131165197;
    public static final int abc_text_size_button_material = 2131165198;
    public static final int abc_text_size_caption_material = 2131165199;
    public static final int about_discription_padding = 2131165200;
    public static final int about_info_margin = 2131165201;
    public static final int about_info_text_size = 2131165202;
    public static final int about_layout_item_margin = 2131165203;
    public static final int about_layout_text_desc_size = 2131165204;
    public static final int about_layout_text_margin_bottom = 2131165205;
    public static final int about_layout_text_margin_start = 2131165206;
    public static final int about_layout_text_name_size = 2131165207;
    public static final int about_page_additional_info_margin = 2131165208;
    public static final int about_page_appinfo_btn_top_padding = 2131165209;
    public static final int about_page_appinfo_min_height = 2131165210;
    public static final int about_page_appname_text_size = 2131165211;
    /**
     * Both about_page_list weights are dimension resource IDs, 2131165212 and 2131165213. Reading
     * them as plain ints gives those ID values rather than the resource contents, so they still
     * need resolving through Resources.
     */
    public static final int about_page_list_center_weight = 2131165212;
    public static final int about_page_list_start_end_weight = 2131165213;
    public static final int about_page_newversion_btn_height = 2131165214;
    public static final int about_page_newversion_btn_margin_top = 2131165215;
    public static final int about_page_newversion_btn_size = 2131165216;
    public static final int about_page_newversion_text_margin_top = 2131165217;
    public static final int about_page_newversion_text_size = 2131165218;
    public static final int about_page_opensource_text_size = 2131165219;
    public static final int about_page_versionname_text_margin_top = 2131165220;
    public static final int about_page_versionname_text_size = 2131165221;
    public static final int about_settings_ripple_left_right_padding = 2131165222;
    public static final int about_settings_ripple_top_bottom_padding = 2131165223;
    public static final int action_bar_size = 2131165224;
    public static final int action_bar_title_text_size = 2131165225;
    public static final int add_bottom_bar_button_height;
    public static final int add_bottom_bar_height = 2131165227;
    public static final int add_card_padding_end = 2131165228;
    public static final int add_color_btn_margin_start = 2131165229;
    public static final int add_color_btn_margin_top = 2131165230;
    public static final int add_color_picker_margin_end = 2131165231;
    public static final int add_color_picker_margin_start = 2131165232;
    public static final int add_color_picker_margin_top = 2131165233;
    public static final int add_color_picker_padding = 2131165234;
    public static final int add_color_picker_size_none = 2131165235;
    public static final int add_color_size = 2131165236;
    public static final int add_condition_button_height = 2131165237;
    public static final int add_condition_button_margin_space = 2131165238;
    public static final int add_condition_button_min_width = 2131165239;
    public static final int add_condition_button_text_padding = 2131165240;
    public static final int add_condition_popup_scrollbar_margin_end = 2131165241;
    public static final int add_condition_spinner_icon_height = 2131165242;
    public static final int add_condition_spinner_icon_width = 2131165243;
    public static final int add_date_picker_height = 2131165244;
    public static final int add_date_picker_margin_top = 2131165245;
    public static final int add_delete_badge_image_size = 2131165246;
    public static final int add_image_horizontal_space = 2131165247;
    public static final int add_image_margin_end = 2131165248;
    public static final int add_image_viewholder_padding_start = 2131165249;
    public static final int add_improve_accuracy_height = 2131165250;
    public static final int add_picker_icon_height = 2131165251;
    public static final int add_picker_icon_padding = 2131165252;
    public static final int add_picker_icon_width = 2131165253;
    public static final int add_picker_main_item_text_size = 2131165254;
    public static final int add_picker_sub_item_text_size = 2131165255;
    public static final int add_text_margin_top = 2131165256;
    public static final int add_text_size = 2131165257;
    public static final int add_text_viewholder_margin_bottom = 2131165258;
    public static final int add_text_viewholder_margin_top = 2131165259;
    public static final int add_todo_icon_margin_end = 2131165260;
    public static final int add_todo_size = 2131165261;
    public static final int add_viewholder_padding_start = 2131165262;
    public static final int alarm_alert_button_height = 2131165263;
    public static final int alarm_alert_button_radius = 2131165264;
    public static final int alarm_alert_button_width = 2131165265;
    public static final int alarm_alert_content_horizontal_margin = 2131165266;
    public static final int alarm_alert_detail_button_size = 2131165267;
    public static final int alarm_alert_status_bar_drawable_padding = 2131165268;
    public static final int alarm_alert_status_bar_height = 2131165269;
    public static final int alarm_alert_status_bar_horizontal_margin = 2131165270;
    public static final int alarm_alert_status_bar_ic_size = 2131165271;
    public static final int alarm_repeat_btn_group_layout_height = 2131165272;
    public static final int alarm_repeat_btn_layout_start_end_margin = 2131165273;
    public static final int alarm_repeat_btn_select_circle_radius = 2131165274;
    public static final int alarm_repeat_btn_select_circle_stroke = 2131165275;
    public static final int alarm_repeat_text_margin_top = 2131165276;
    public static final int alarm_repeat_text_size = 2131165277;
    public static final int alarm_repeat_textview_height = 2131165278;
    public static final int alarm_repeat_textview_land_height = 2131165279;
    public static final int alarm_repeat_toggle_btn_text_size = 2131165280;
    public static final int alarm_repeat_toggle_height = 2131165281;
    public static final int alarm_repeat_toggle_width = 2131165282;
    public static final int alert_dialog_text_size = 2131165283;
    public static final int app_bar_margin_bottom = 2131165284;
    public static final int app_card_icon_margin_end = 2131165285;
    public static final int app_card_icon_margin_start = 2131165286;
    public static final int app_card_icon_stub_size = 2131165287;
    public static final int app_card_image_size = 2131165288;
    public static final int app_card_notes_detail_text_size = 2131165289;
    public static final int app_card_notes_text_margin_start = 2131165290;
    public static final int app_card_notes_title_margin_bottom = 2131165291;
    public static final int app_card_radio_detail_text_size = 2131165292;
    public static final int app_card_radio_title_margin_bottom = 2131165293;
    public static final int app_card_story_detail_text_size = 2131165294;
    public static final int app_card_story_image_height = 2131165295;
    public static final int app_card_story_title_margin_bottom = 2131165296;
    public static final int app_card_story_title_text_size = 2131165297;
    public static final int app_card_text_size = 2131165298;
    public static final int app_card_video_title_margin_start = 2131165299;
    public static final int app_card_video_title_text_size = 2131165300;
    /**
     * The numbering steps past a gap here. app_card_video_title_text_size is 2131165300 and this
     * field is 2131165313, a difference of 13 rather than 1. Code must not find a neighbouring ID
     * by adding or subtracting one, or treat the span between two fields as a contiguous range,
     * across this point.
     */
    public static final int appcompat_dialog_background_inset = 2131165313;
    /**
     * The numbering is back to single steps from here onward. badge_for_notifications_size is
     * 2131165314, one more than appcompat_dialog_background_inset, so offsets within this run hold
     * only up to the next step that is not 1.
     */
    public static final int badge_for_notifications_size = 2131165314;
    public static final int badge_for_notifications_text_size = 2131165315;
    public static final int basic_default_round_button_height = 2131165316;
    public static final int basic_default_round_button_radius = 2131165317;
    public static final int basic_default_round_button_text_size = 2131165318;
    public static final int basic_default_round_button_width = 2131165319;
    public static final int basic_interaction_list_view_bottom_padding = 2131165320;
    public static final int basic_main_tab_side_padding = 2131165321;
    public static final int battery_plugged_checkbox_option_start_margin = 2131165322;
    public static final int bluetooth_device_list_divider_height = 2131165323;
    public static final int bluetooth_device_picker_list_height = 2131165324;
    public static final int bluetooth_device_picker_top_bottom_margin = 2131165325;
    public static final int bluetooth_dialog_progressbar_size = 2131165326;
    public static final int bluetooth_item_start_margin = 2131165327;
    public static final int bluetooth_progress_bar_margin_right = 2131165328;
    public static final int cardview_compat_inset_shadow = 2131165329;
    public static final int cardview_default_elevation = 2131165330;
    public static final int cardview_default_radius = 2131165331;
    public static final int client_area_progress_circle_size = 2131165332;
    public static final int clock_face_margin_start = 2131165333;
    public static final int color_picker_check_margin = 2131165334;
    public static final int color_picker_dialog_padding_bottom = 2131165335;
    public static final int color_picker_dialog_padding_top = 2131165336;
    public static final int color_picker_dialog_padding_vertical = 2131165337;
    public static final int color_picker_grid_min_space = 2131165338;
    public static final int color_picker_shape_size = 2131165339;
    public static final int compat_button_inset_horizontal_material = 2131165340;
    public static final int compat_button_inset_vertical_material = 2131165341;
    public static final int compat_button_padding_horizontal_material = 2131165342;
    public static final int compat_button_padding_vertical_material = 2131165343;
    public static final int compat_control_corner_material = 2131165344;
    public static final int compat_notification_large_icon_max_height = 2131165345;
    public static final int compat_notification_large_icon_max_width = 2131165346;
    public static final int condition_launch_app_item_image_height = 2131165347;
    public static final int condition_launch_app_item_image_width = 2131165348;
    public static final int condition_launch_app_item_label_height = 2131165349;
    public static final int condition_launch_app_item_label_text_size = 2131165350;
    public static final int config_checkbox_bottom_margin = 2131165351;
    public static final int config_checkbox_top_margin = 2131165352;
    public static final int config_radio_button_bottom_margin = 2131165353;
    public static final int config_radio_button_text_start_padding = 2131165354;
    public static final int config_radio_button_top_margin = 2131165355;
    public static final int config_radio_group_dialog_left_margin = 2131165356;
    public static final int config_radio_group_guide_text_horizontal_margin = 2131165357;
    public static final int config_radio_group_padding_horizontal = 2131165358;
    public static final int dashboard_multi_item_padding_start = 2131165359;
    public static final int dashboard_multi_item_padding_vertical = 2131165360;
    public static final int dashboard_round_corner_basic_radius = 2131165361;
    /**
     * Landscape and portrait translations are two separate IDs, 2131165363 and 2131165364. The
     * caller picks one, and whichever ID is chosen is resolved through Resources like any other
     * dimension.
     */
    public static final int date_time_picker_margin_bottom = 2131165362;
    public static final int date_time_picker_translation_y_landscape = 2131165363;
    public static final int date_time_picker_translation_y_portrait = 2131165364;
    public static final int date_time_picker_width = 2131165365;
    public static final int day_picker_button_height = 2131165366;
    public static final int day_picker_container_padding_bottom = 2131165367;
    public static final int day_picker_container_padding_start = 2131165368;
    public static final int day_picker_container_padding_top = 2131165369;
    public static final int day_picker_item_padding_bottom = 2131165370;
    public static final int day_picker_item_padding_top = 2131165371;
    public static final int day_picker_title_height = 2131165372;
    public static final int day_picker_title_margin_start = 2131165373;
    public static final int day_picker_title_text_size = 2131165374;
    public static final int day_picker_toggle_button_text_size = 2131165375;
    public static final int day_picker_toggle_buttons_container_height = 2131165376;
    public static final int day_simple_container_padding_start = 2131165377;
    public static final int day_simple_item_padding_bottom = 2131165378;
    public static final int day_simple_item_padding_top = 2131165379;
    public static final int def_drawer_elevation = 2131165380;
    public static final int default_dimension = 2131165381;
    public static final int design_bottom_sheet_elevation = 2131165382;
    public static final int design_bottom_sheet_modal_elevation = 2131165383;
    public static final int design_bottom_sheet_peek_height_min = 2131165384;
    public static final int design_fab_border_width = 2131165385;
    public static final int design_fab_elevation = 2131165386;
    public static final int design_fab_image_size = 2131165387;
    public static final int design_fab_size_mini = 2131165388;
    public static final int design_fab_size_normal = 2131165389;
    public static final int design_fab_translation_z_hovered_focused = 2131165390;
    public static final int design_fab_translation_z_pressed = 2131165391;
    public static final int design_navigation_elevation = 2131165392;
    public static final int design_navigation_icon_padding = 2131165393;
    public static final int design_navigation_icon_size = 2131165394;
    public static final int design_navigation_item_horizontal_padding = 2131165395;
    public static final int design_navigation_item_icon_padding = 2131165396;
    public static final int design_navigation_max_width = 2131165397;
    public static final int design_navigation_padding_bottom = 2131165398;
    public static final int design_navigation_separator_vertical_padding = 2131165399;
    public static final int design_snackbar_action_inline_max_width = 2131165400;
    /**
     * This entry sits among the dimension IDs like the rest, so its value is read as a dimension
     * resource through Resources, the same way as the sizes around it.
     */
    public static final int design_snackbar_action_text_color_alpha = 2131165401;
    public static final int design_snackbar_background_corner_radius = 2131165402;
    public static final int design_snackbar_elevation = 2131165403;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165404;
    public static final int design_snackbar_max_width = 2131165405;
    public static final int design_snackbar_min_width = 2131165406;
    public static final int design_snackbar_padding_horizontal = 2131165407;
    public static final int design_snackbar_padding_vertical = 2131165408;
    public static final int design_snackbar_padding_vertical_2lines = 2131165409;
    public static final int design_snackbar_text_size = 2131165410;
    public static final int design_tab_max_width = 2131165411;
    public static final int design_tab_scrollable_min_width = 2131165412;
    public static final int design_tab_text_size = 2131165413;
    public static final int design_tab_text_size_2line = 2131165414;
    public static final int design_textinput_caption_translate_y = 2131165415;
    public static final int detail_bottom_bar_height = 2131165416;
    public static final int detail_bottom_btn_image_size = 2131165417;
    public static final int detail_color_picker_margin_start = 2131165418;
    public static final int detail_color_picker_margin_top = 2131165419;
    public static final int detail_color_picker_size = 2131165420;
    public static final int detail_empty_image_bottom_margin = 2131165421;
    public static final int detail_image_container_height = 2131165422;
    public static final int detail_text_size = 2131165423;
    public static final int detail_todo_icon_margin_end = 2131165424;
    public static final int detail_todo_icon_size = 2131165425;
    public static final int detail_view_task_text_margin_top = 2131165426;
    public static final int detail_viewholder_padding_start = 2131165427;
    public static final int detail_web_card_detail_text_size = 2131165428;
    public static final int detail_web_card_text_margin_start = 2131165429;
    public static final int detail_web_card_title_margin_bottom_singleline = 2131165430;
    public static final int detail_web_card_title_margin_bottom_twoline = 2131165431;
    public static final int detail_web_card_title_text_size = 2131165432;
    public static final int details_checklist_button_padding_bottom = 2131165433;
    public static final int details_delete_badge_image_size = 2131165434;
    public static final int details_edit_popup_bg_elevation = 2131165435;
    public static final int details_image_container_image_size = 2131165436;
    public static final int details_stroke_width = 2131165437;
    public static final int details_view_card_margin_top = 2131165438;
    public static final int details_view_condition_primary_margin_top = 2131165439;
    public static final int details_view_image_margin_top = 2131165440;
    public static final int details_view_task_text_link_size = 2131165441;
    public static final int device_control_detail_action_height = 2131165442;
    public static final int device_control_detail_add_devices_button_width = 2131165443;
    public static final int device_control_detail_group_gap = 2131165444;
    public static final int device_control_detail_item_divider_margin_start = 2131165445;
    public static final int device_control_dialog_type_line_spacing = 2131165446;
    public static final int device_control_info_icon_size = 2131165447;
    public static final int device_control_item_divider_margin_end = 2131165448;
    public static final int device_control_item_divider_margin_start = 2131165449;
    public static final int device_control_item_image_size = 2131165450;
    public static final int device_control_location_text_size = 2131165451;
    public static final int edge_add_icon_top_space = 2131165452;
    public static final int edge_bottom_add_icon_height = 2131165453;
    public static final int edge_bottom_add_icon_side_margin = 2131165454;
    public static final int edge_bottom_add_icon_text_size = 2131165455;
    public static final int edge_bottom_add_icon_top_margin = 2131165456;
    public static final int edge_card_item_condition_condition_text_margin_bottom = 2131165457;
    public static final int edge_card_item_condition_text_margin_end = 2131165458;
    public static final int edge_card_item_condition_text_margin_start = 2131165459;
    public static final int edge_card_item_condition_text_size = 2131165460;
    public static final int edge_card_item_condition_title_text_margin_bottom = 2131165461;
    public static final int edge_card_item_condition_title_text_margin_top = 2131165462;
    public static final int edge_card_item_image_max_height = 2131165463;
    public static final int edge_card_item_image_width = 2131165464;
    public static final int edge_card_item_radius = 2131165465;
    public static final int edge_card_item_repeat_icon_margin_bottom = 2131165466;
    public static final int edge_card_item_repeat_icon_margin_start = 2131165467;
    public static final int edge_card_item_repeat_icon_size = 2131165468;
    public static final int edge_card_item_task_text_size = 2131165469;
    /**
     * The type_1 and type_2 maximum widths are separate IDs, 2131165470 and 2131165471, with the
     * shared minimum at 2131165472. Each variant's size has to be looked up by its own field
     * rather than computed from the numeric suffix in the name.
     */
    public static final int edge_lighting_style_max_width_type_1 = 2131165470;
    public static final int edge_lighting_style_max_width_type_2 = 2131165471;
    public static final int edge_lighting_style_min_width = 2131165472;
    public static final int edge_lighting_style_width_side_margin = 2131165473;
    /**
     * The five edge_lighting_width_type_N fields run from 2131165474 for type 1 to 2131165478 for
     * type 5, one apart. A suffix-to-ID mapping by offset would match only while they stay
     * adjacent in this order. Referring to each field by name keeps callers correct if entries are
     * added between them.
     */
    public static final int edge_lighting_width_type_1 = 2131165474;
    public static final int edge_lighting_width_type_2 = 2131165475;
    public static final int edge_lighting_width_type_3 = 2131165476;
    public static final int edge_lighting_width_type_4 = 2131165477;
    public static final int edge_lighting_width_type_5 = 2131165478;
    public static final int edge_no_item_padding_start_end = 2131165479;
    public static final int edge_no_item_text_size = 2131165480;
    public static final int edge_no_item_text_top_margin = 2131165481;
    public static final int edge_unlock_your_phone_text_size = 2131165482;
    public static final int edge_upper_help_content_text_size = 2131165483;
    public static final int expandable_open_image_size = 2131165484;
    public static final int expandable_open_size = 2131165485;
    public static final int expandablelist_indicator_height = 2131165486;
    public static final int expandablelist_indicator_padding_height;
    public static final int expandablelist_indicator_width = 2131165488;
    public static final int fab_margin = 2131165489;
    public static final int fastscroll_default_thickness = 2131165490;
    public static final int fastscroll_margin = 2131165491;
    public static final int fastscroll_minimum_range = 2131165492;
    public static final int floating_action_button_height = 2131165493;
    public static final int floating_action_button_margin_bottom = 2131165494;
    public static final int floating_action_button_margin_side = 2131165495;
    public static final int floating_action_button_width = 2131165496;
    public static final int full_screen_alarm_dismiss_diameter = 2131165497;
    public static final int full_screen_alarm_dismiss_inner_padding = 2131165498;
    public static final int full_screen_alarm_dismiss_press_size = 2131165499;
    public static final int full_screen_alarm_dismiss_ringing_size = 2131165500;
    public static final int full_screne_alarm_dismiss_stroke_width = 2131165501;
    public static final int global_setting_margin_right = 2131165502;
    public static final int guided_tour_dialog_close_icon_margin_end = 2131165503;
    public static final int guided_tour_dialog_close_icon_margin_top = 2131165504;
    public static final int guided_tour_dialog_close_icon_size = 2131165505;
    public static final int guided_tour_dialog_description_margin_bottom = 2131165506;
    public static final int guided_tour_dialog_description_margin_horizontal = 2131165507;
    public static final int guided_tour_dialog_description_margin_top = 2131165508;
    public static final int guided_tour_dialog_description_text_size = 2131165509;
    public static final int guided_tour_dialog_image_height = 2131165510;
    public static final int guided_tour_dialog_image_margin_top = 2131165511;
    public static final int guided_tour_dialog_image_width = 2131165512;
    public static final int guided_tour_dialog_radius = 2131165513;
    public static final int heads_up_notification_button_divider_width = 2131165514;
    public static final int heads_up_notification_button_layout_margin_top = 2131165515;
    public static final int heads_up_notification_detail_condition_margin_bottom = 2131165516;
    public static final int heads_up_notification_detail_layout_padding_bottom = 2131165517;
    public static final int heads_up_notification_detail_layout_padding_top = 2131165518;
    public static final int heads_up_notification_detail_title_margin_bottom = 2131165519;
    public static final int heads_up_notification_elevation = 2131165520;
    public static final int heads_up_notification_icon_layout_height = 2131165521;
    public static final int heads_up_notification_icon_margin_end = 2131165522;
    public static final int heads_up_notification_icon_size = 2131165523;
    public static final int heads_up_notification_margin_start_and_end = 2131165524;
    public static final int heads_up_notification_margin_top = 2131165525;
    public static final int heads_up_notification_max_height = 2131165526;
    public static final int heads_up_notification_padding_left_and_right = 2131165527;
    public static final int heads_up_notification_padding_top_and_bottom = 2131165528;
    public static final int hun_alertview_margin_start = 2131165529;
    public static final int hun_button_divider_height = 2131165530;
    public static final int hun_button_margin_start_end = 2131165531;
    public static final int hun_button_padding_start_end = 2131165532;
    public static final int hun_button_textview_textsize = 2131165533;
    public static final int hun_content_layout_margin_top = 2131165534;
    public static final int hun_layout_elevation = 2131165535;
    public static final int hun_layout_margin_bottom = 2131165536;
    public static final int hun_layout_ringicon_margin_top = 2131165537;
}
