/*
 * Maps dimension resource names to int IDs as public static final fields, so code can pass a named
 * field instead of a raw number wherever a dimension resource ID is expected. The values rise by
 * one per field, mostly in name order, from 2131165184 to 2131167330, and no two fields share a
 * value. Most fields have a literal initializer, which makes them compile-time constants that
 * javac copies into every class reading them. The 32 fields declared without an initializer get
 * their values only in the static block at the end. Those are not constants, so they cannot be
 * switch case labels or annotation element values, and callers read them at run time after this
 * class has initialized.
 */
package com.samsung.android.app.routines.ui;

/*
 * Holds dimension resource IDs as int constants, each naming a dimension resource by its ID value.
 */
public final class DimenResIds {
    /**
     * Starts the sequence at 2131165184; the fields after it each hold the previous value plus
     * one, so abc_text_size_caption_material, fifteen fields further on, holds 2131165184 + 15 =
     * 2131165199. Because the initializer is a literal, javac writes 2131165184 straight into any
     * class that reads this field, so changing the value here only reaches those callers once they
     * are recompiled.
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
    /**
     * The about_ fields take the 24 values 2131165200 to 2131165223, continuing straight on from
     * abc_text_size_caption_material's 2131165199 without skipping any value.
     */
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
     * Despite the weight in its name, this field holds a resource ID, 2131165212, like every other
     * field here; whatever the named resource stores is not visible from this class.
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
    /**
     * action_bar_size and action_bar_title_text_size take 2131165224 and 2131165225. The next
     * field, add_bottom_bar_height, holds 2131165227 because 2131165226 belongs to
     * add_bottom_bar_button_height, which is declared without a value near the end of the class
     * and is set in the static block.
     */
    public static final int action_bar_size = 2131165224;
    public static final int action_bar_title_text_size = 2131165225;
    /**
     * Opens the 36 add_ fields declared with values, 2131165227 through 2131165262; with the blank
     * add_bottom_bar_button_height at 2131165226, the add_ names cover 37 consecutive values.
     */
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
    /**
     * The 20 alarm_ fields run from 2131165263 to 2131165282 with no value skipped, so
     * alarm_repeat_toggle_width is 2131165263 + 19.
     */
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
    /**
     * alert_dialog_text_size and app_bar_margin_bottom take 2131165283 and 2131165284, between the
     * alarm_ and app_card_ runs.
     */
    public static final int alert_dialog_text_size = 2131165283;
    public static final int app_bar_margin_bottom = 2131165284;
    /**
     * The 16 app_card_ fields take 2131165285 through 2131165300, ending with
     * app_card_video_title_text_size.
     */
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
     * This value is 13 above app_card_video_title_text_size's 2131165300, and no field in this
     * class holds any of the twelve values 2131165301 to 2131165312, so code that maps a value
     * back to a name by scanning these fields finds nothing for them.
     */
    public static final int appcompat_dialog_background_inset = 2131165313;
    /**
     * The two badge_for_notifications_ fields take 2131165314 and 2131165315, continuing one step
     * at a time after appcompat_dialog_background_inset's 2131165313.
     */
    public static final int badge_for_notifications_size = 2131165314;
    public static final int badge_for_notifications_text_size = 2131165315;
    /**
     * The six basic_ fields take 2131165316 to 2131165321; the four round button sizes are
     * consecutive because they sort together by name.
     */
    public static final int basic_default_round_button_height = 2131165316;
    public static final int basic_default_round_button_radius = 2131165317;
    public static final int basic_default_round_button_text_size = 2131165318;
    public static final int basic_default_round_button_width = 2131165319;
    public static final int basic_interaction_list_view_bottom_padding = 2131165320;
    public static final int basic_main_tab_side_padding = 2131165321;
    public static final int battery_plugged_checkbox_option_start_margin = 2131165322;
    /**
     * The six bluetooth_ fields take 2131165323 to 2131165328, one above
     * battery_plugged_checkbox_option_start_margin's 2131165322.
     */
    public static final int bluetooth_device_list_divider_height = 2131165323;
    public static final int bluetooth_device_picker_list_height = 2131165324;
    public static final int bluetooth_device_picker_top_bottom_margin = 2131165325;
    public static final int bluetooth_dialog_progressbar_size = 2131165326;
    public static final int bluetooth_item_start_margin = 2131165327;
    public static final int bluetooth_progress_bar_margin_right = 2131165328;
    /**
     * The three cardview_ fields take 2131165329 to 2131165331.
     */
    public static final int cardview_compat_inset_shadow = 2131165329;
    public static final int cardview_default_elevation = 2131165330;
    public static final int cardview_default_radius = 2131165331;
    public static final int client_area_progress_circle_size = 2131165332;
    public static final int clock_face_margin_start = 2131165333;
    /**
     * The six color_picker_ fields take 2131165334 to 2131165339, after
     * client_area_progress_circle_size and clock_face_margin_start at 2131165332 and 2131165333.
     */
    public static final int color_picker_check_margin = 2131165334;
    public static final int color_picker_dialog_padding_bottom = 2131165335;
    public static final int color_picker_dialog_padding_top = 2131165336;
    public static final int color_picker_dialog_padding_vertical = 2131165337;
    public static final int color_picker_grid_min_space = 2131165338;
    public static final int color_picker_shape_size = 2131165339;
    /**
     * The seven compat_ fields take 2131165340 to 2131165346.
     */
    public static final int compat_button_inset_horizontal_material = 2131165340;
    public static final int compat_button_inset_vertical_material = 2131165341;
    public static final int compat_button_padding_horizontal_material = 2131165342;
    public static final int compat_button_padding_vertical_material = 2131165343;
    public static final int compat_control_corner_material = 2131165344;
    public static final int compat_notification_large_icon_max_height = 2131165345;
    public static final int compat_notification_large_icon_max_width = 2131165346;
    /**
     * The four condition_launch_app_item_ fields take 2131165347 to 2131165350; the
     * launch_app_item_ fields further down have separate IDs even where the rest of the name
     * matches.
     */
    public static final int condition_launch_app_item_image_height = 2131165347;
    public static final int condition_launch_app_item_image_width = 2131165348;
    public static final int condition_launch_app_item_label_height = 2131165349;
    public static final int condition_launch_app_item_label_text_size = 2131165350;
    /**
     * The eight config_ fields take 2131165351 to 2131165358.
     */
    public static final int config_checkbox_bottom_margin = 2131165351;
    public static final int config_checkbox_top_margin = 2131165352;
    public static final int config_radio_button_bottom_margin = 2131165353;
    public static final int config_radio_button_text_start_padding = 2131165354;
    public static final int config_radio_button_top_margin = 2131165355;
    public static final int config_radio_group_dialog_left_margin = 2131165356;
    public static final int config_radio_group_guide_text_horizontal_margin = 2131165357;
    public static final int config_radio_group_padding_horizontal = 2131165358;
    /**
     * The three dashboard_ fields take 2131165359 to 2131165361.
     */
    public static final int dashboard_multi_item_padding_start = 2131165359;
    public static final int dashboard_multi_item_padding_vertical = 2131165360;
    public static final int dashboard_round_corner_basic_radius = 2131165361;
    /**
     * The four date_time_picker_ fields take 2131165362 to 2131165365; the translation_y fields
     * hold IDs like the rest, not offsets.
     */
    public static final int date_time_picker_margin_bottom = 2131165362;
    public static final int date_time_picker_translation_y_landscape = 2131165363;
    public static final int date_time_picker_translation_y_portrait = 2131165364;
    public static final int date_time_picker_width = 2131165365;
    /**
     * The eleven day_picker_ fields take 2131165366 to 2131165376, followed by the three
     * day_simple_ fields at 2131165377 to 2131165379.
     */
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
    /**
     * The 34 design_ fields take 2131165382 to 2131165415 with no value skipped.
     */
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
     * Despite the alpha in its name, this is the resource ID 2131165401, not an alpha amount; the
     * same holds for every field here named with alpha, proportion, rate or weight.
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
    /**
     * The 17 detail_ fields take 2131165416 to 2131165432; the nine details_ fields after them
     * continue at 2131165433 to 2131165441.
     */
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
    /**
     * The ten device_control_ fields take 2131165442 to 2131165451.
     */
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
    /**
     * The 32 edge_ fields take 2131165452 to 2131165483 with no value skipped.
     */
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
     * The numbered suffixes such as type_1 and type_5 are only part of the names; these fields
     * hold the consecutive IDs 2131165470 onward, with the five edge_lighting_width_type_ fields
     * at 2131165474 to 2131165478.
     */
    public static final int edge_lighting_style_max_width_type_1 = 2131165470;
    public static final int edge_lighting_style_max_width_type_2 = 2131165471;
    public static final int edge_lighting_style_min_width = 2131165472;
    public static final int edge_lighting_style_width_side_margin = 2131165473;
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
    /**
     * The two expandable_open_ fields take 2131165484 and 2131165485, just before the
     * expandablelist_ names.
     */
    public static final int expandable_open_image_size = 2131165484;
    public static final int expandable_open_size = 2131165485;
    public static final int expandablelist_indicator_height = 2131165486;
    /**
     * Holds 2131165488, two above expandablelist_indicator_height's 2131165486, because 2131165487
     * belongs to expandablelist_indicator_padding_height, which is declared without a value after
     * sesl_switchbar_progress_margin_right and is set in the static block.
     */
    public static final int expandablelist_indicator_width = 2131165488;
    /**
     * fab_margin is 2131165489; the three fastscroll_ fields and the four floating_action_button_
     * fields follow at 2131165490 to 2131165496.
     */
    public static final int fab_margin = 2131165489;
    public static final int fastscroll_default_thickness = 2131165490;
    public static final int fastscroll_margin = 2131165491;
    public static final int fastscroll_minimum_range = 2131165492;
    public static final int floating_action_button_height = 2131165493;
    public static final int floating_action_button_margin_bottom = 2131165494;
    public static final int floating_action_button_margin_side = 2131165495;
    public static final int floating_action_button_width = 2131165496;
    /**
     * The five full_screen alarm fields take 2131165497 to 2131165501; the last one, spelled
     * full_screne, still sorts and numbers directly after them.
     */
    public static final int full_screen_alarm_dismiss_diameter = 2131165497;
    public static final int full_screen_alarm_dismiss_inner_padding = 2131165498;
    public static final int full_screen_alarm_dismiss_press_size = 2131165499;
    public static final int full_screen_alarm_dismiss_ringing_size = 2131165500;
    public static final int full_screne_alarm_dismiss_stroke_width = 2131165501;
    public static final int global_setting_margin_right = 2131165502;
    /**
     * The eleven guided_tour_dialog_ fields take 2131165503 to 2131165513, after
     * global_setting_margin_right at 2131165502.
     */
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
    /**
     * The 15 heads_up_notification_ fields take 2131165514 to 2131165528, and the nine hun_ fields
     * continue at 2131165529 to 2131165537.
     */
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



    /**
     * The 27 interim_page_ fields take 2131165538 to 2131165564; the blank lines between
     * declarations from here on hold no fields and use up no values.
     */
    public static final int interim_page_button_text_size = 2131165538;

    public static final int interim_page_cancel_button_height = 2131165539;

    public static final int interim_page_cancel_button_margin = 2131165540;

    public static final int interim_page_cancel_button_margin_bottom = 2131165541;

    public static final int interim_page_cancel_button_margin_top = 2131165542;

    public static final int interim_page_cancel_button_width = 2131165543;

    public static final int interim_page_description_margin_top = 2131165544;

    public static final int interim_page_description_text_padding_horizontal = 2131165545;

    public static final int interim_page_description_text_size = 2131165546;

    public static final int interim_page_keyword_and_description_width = 2131165547;

    public static final int interim_page_keyword_text_margin_bottom = 2131165548;

    public static final int interim_page_keyword_text_margin_horizontal = 2131165549;

    public static final int interim_page_keyword_text_padding_horizontal = 2131165550;

    public static final int interim_page_keyword_text_size = 2131165551;

    public static final int interim_page_next_button_background_radius = 2131165552;

    public static final int interim_page_next_button_height = 2131165553;

    public static final int interim_page_next_button_margin = 2131165554;

    public static final int interim_page_next_button_margin_bottom = 2131165555;

    public static final int interim_page_next_button_margin_top = 2131165556;

    public static final int interim_page_next_button_width = 2131165557;

    public static final int interim_page_space1_min_height = 2131165558;

    public static final int interim_page_space2_min_height = 2131165559;

    public static final int interim_page_title_area_margin = 2131165560;

    public static final int interim_page_title_layout_padding_top = 2131165561;

    public static final int interim_page_title_text_auto_size_min_size = 2131165562;

    public static final int interim_page_title_text_padding_horizontal = 2131165563;

    public static final int interim_page_title_text_size = 2131165564;

    /**
     * item_layout_height is 2131165565, and the three item_touch_helper_ fields follow at
     * 2131165566 to 2131165568; the touch_helper_ fields near the end have separate IDs even
     * though their names overlap.
     */
    public static final int item_layout_height = 2131165565;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165566;

    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165567;

    public static final int item_touch_helper_swipe_escape_velocity = 2131165568;

    /**
     * The five launch_app_item_ fields take 2131165569 to 2131165573.
     */
    public static final int launch_app_item_image_height = 2131165569;

    public static final int launch_app_item_image_width = 2131165570;

    public static final int launch_app_item_label_height = 2131165571;

    public static final int launch_app_item_label_margin = 2131165572;

    public static final int launch_app_item_label_text_size = 2131165573;

    public static final int list_bottom_bar_height = 2131165574;

    /**
     * The 51 list_card_ fields take 2131165575 to 2131165625, after list_bottom_bar_height at
     * 2131165574.
     */
    public static final int list_card_body_vertical_margin = 2131165575;

    public static final int list_card_body_vertical_margin_start = 2131165576;

    public static final int list_card_item_app_icon_margin_end = 2131165577;

    public static final int list_card_item_app_icon_size = 2131165578;

    public static final int list_card_item_color_mark_margin_end = 2131165579;

    public static final int list_card_item_color_mark_outer_stroke = 2131165580;

    public static final int list_card_item_color_mark_oval_size = 2131165581;

    public static final int list_card_item_image_layout_margin_start = 2131165582;

    public static final int list_card_item_margin_end = 2131165583;

    public static final int list_card_item_mark_width = 2131165584;

    public static final int list_card_item_new_mark_margin_end = 2131165585;

    public static final int list_card_item_radius = 2131165586;

    public static final int list_card_item_repeat_icon_margin_start = 2131165587;

    public static final int list_card_item_repeat_icon_size = 2131165588;

    public static final int list_card_item_text_padding_end = 2131165589;

    public static final int list_card_item_thumbnail_border_width = 2131165590;

    public static final int list_card_item_thumbnail_margin_end = 2131165591;

    public static final int list_card_item_thumbnail_size = 2131165592;

    public static final int list_card_item_thumbnail_text_size = 2131165593;

    public static final int list_card_main_item_divider_min_width = 2131165594;

    public static final int list_card_main_margin_bottom = 2131165595;

    public static final int list_card_main_no_item_description_text_margin = 2131165596;

    public static final int list_card_main_no_item_text_margin_top = 2131165597;

    public static final int list_card_main_title_text_size = 2131165598;

    public static final int list_card_main_toolbar_checkbox_size = 2131165599;

    public static final int list_card_main_toolbar_text_select_all_size = 2131165600;

    public static final int list_card_multi_selection_checkbox_size = 2131165601;

    public static final int list_card_multi_selection_margin_size = 2131165602;

    public static final int list_card_multi_selection_toolbar_inset_start = 2131165603;

    public static final int list_card_side_container_text_max_width = 2131165604;

    public static final int list_card_side_container_text_size_large = 2131165605;

    public static final int list_card_side_container_text_size_small = 2131165606;

    public static final int list_card_side_container_undo_margin_end = 2131165607;

    public static final int list_card_side_container_undo_margin_top = 2131165608;

    public static final int list_card_sub_header_bottom_padding = 2131165609;

    public static final int list_card_sub_header_horizontal_margin = 2131165610;

    public static final int list_card_sub_header_min_height = 2131165611;

    public static final int list_card_sub_header_text_size = 2131165612;

    public static final int list_card_sub_header_top_padding = 2131165613;

    public static final int list_card_sub_header_vertical_padding = 2131165614;

    public static final int list_card_thumbnail_card_icon_margin_projection = 2131165615;

    public static final int list_card_thumbnail_icon_size = 2131165616;

    public static final int list_card_thumbnail_margin_end = 2131165617;

    public static final int list_card_thumbnail_size = 2131165618;

    public static final int list_card_tip_close_margin_end = 2131165619;

    public static final int list_card_tip_close_margin_top = 2131165620;

    public static final int list_card_tip_text_vertical_margin_bottom = 2131165621;

    public static final int list_card_tip_text_vertical_margin_top = 2131165622;

    public static final int list_card_toolbar_inset_start = 2131165623;

    public static final int list_card_toolbar_inset_start_with_nav = 2131165624;

    public static final int list_card_top_divider_margin = 2131165625;

    /**
     * list_divider_height is 2131165626; the six list_item_ fields and three list_widget_ fields
     * take 2131165627 to 2131165635.
     */
    public static final int list_divider_height = 2131165626;

    public static final int list_item_1line_height = 2131165627;

    public static final int list_item_2line_height = 2131165628;

    public static final int list_item_chunk_stroke_width = 2131165629;

    public static final int list_item_horizontal_padding = 2131165630;

    public static final int list_item_maintext_font_size = 2131165631;

    public static final int list_item_vertical_padding = 2131165632;

    public static final int list_widget_item_divider_bottom_space = 2131165633;

    public static final int list_widget_item_divider_margin = 2131165634;

    public static final int list_widget_item_divider_top_space = 2131165635;

    /**
     * The location_ names cover the 15 values 2131165636 to 2131165650; two of them,
     * location_picker_button_layout_height and location_transition_btn_height, are blank finals
     * set in the static block.
     */
    public static final int location_change_search_area_button_margin = 2131165636;

    public static final int location_dialog_button_margin_bottom = 2131165637;

    public static final int location_dialog_button_margin_top = 2131165638;

    public static final int location_dialog_button_text_size = 2131165639;

    public static final int location_dialog_side_padding = 2131165640;

    public static final int location_dialog_title_header_bottom_margin = 2131165641;

    public static final int location_dialog_vertical_padding = 2131165642;

    public static final int location_footer_margin_bottom = 2131165643;

    public static final int location_footer_margin_top = 2131165644;

    public static final int location_footer_textsize = 2131165645;

    /**
     * Declared without a value; the static block assigns 2131165646, between
     * location_footer_textsize's 2131165645 and location_searchview_divider_padding_right's
     * 2131165647. As a blank final it is not a compile-time constant: it cannot be a switch case
     * label or an annotation element value, and reading it triggers initialization of this class.
     */
    public static final int location_picker_button_layout_height;

    public static final int location_searchview_divider_padding_right = 2131165647;

    public static final int location_searchview_padding_right = 2131165648;

    /**
     * Blank final set in the static block to 2131165649, between
     * location_searchview_padding_right's 2131165648 and location_transition_btn_width's
     * 2131165650; leaving out that assignment would be a compile error, because a blank static
     * final must be definitely assigned once.
     */
    public static final int location_transition_btn_height;

    public static final int location_transition_btn_width = 2131165650;

    /**
     * The main_ names cover the 49 values 2131165651 to 2131165699; only
     * main_subheader_layout_margin_top_bottom among them gets its value from the static block.
     */
    public static final int main_action_bar_more_btn_margin = 2131165651;

    public static final int main_action_bar_more_btn_size = 2131165652;

    public static final int main_card_view_radius = 2131165653;

    public static final int main_custom_routine_layout_margin_top = 2131165654;

    public static final int main_info_card_close_image_margin_end = 2131165655;

    public static final int main_info_card_margin_side = 2131165656;

    public static final int main_info_card_margin_vertical = 2131165657;

    public static final int main_info_card_padding_bottom = 2131165658;

    public static final int main_info_card_padding_end = 2131165659;

    public static final int main_info_card_padding_start = 2131165660;

    public static final int main_info_card_padding_top = 2131165661;

    public static final int main_info_card_title_margin_end = 2131165662;

    public static final int main_info_card_title_padding_left = 2131165663;

    public static final int main_info_content_layout_margin_vertical = 2131165664;

    public static final int main_info_content_text_size = 2131165665;

    public static final int main_info_menu_height = 2131165666;

    public static final int main_info_menu_switch_padding_side = 2131165667;

    public static final int main_menu_title_layout_margin_vertical = 2131165668;

    public static final int main_menu_title_text_size = 2131165669;

    public static final int main_no_item_content_text_margin_top = 2131165670;

    public static final int main_no_item_content_text_padding_side = 2131165671;

    public static final int main_no_item_content_text_size = 2131165672;

    public static final int main_no_item_image_height = 2131165673;

    public static final int main_no_item_layout_margin_top = 2131165674;

    public static final int main_no_item_title_content_text_size = 2131165675;

    public static final int main_no_routine_image_height = 2131165676;

    public static final int main_no_routine_image_width = 2131165677;

    public static final int main_popup_window_content_divider_height = 2131165678;

    public static final int main_popup_window_content_text_size = 2131165679;

    public static final int main_popup_window_margin_side = 2131165680;

    public static final int main_popup_window_margin_top = 2131165681;

    public static final int main_popup_window_title_divider_height = 2131165682;

    public static final int main_popup_window_title_text_size = 2131165683;

    public static final int main_primary_switch_layout_height = 2131165684;

    public static final int main_primary_switch_layout_horizontal_padding = 2131165685;

    public static final int main_primary_switch_layout_margin_bottom = 2131165686;

    public static final int main_primary_switch_layout_margin_top = 2131165687;

    public static final int main_primary_switch_text_size = 2131165688;

    public static final int main_recommend_layout_min_height = 2131165689;

    public static final int main_recommend_list_index_height = 2131165690;

    public static final int main_recommend_list_index_min_width = 2131165691;

    public static final int main_recommend_list_index_text_size = 2131165692;

    public static final int main_subheader_layout_margin_side = 2131165693;

    /**
     * Blank final set in the static block to 2131165694, between
     * main_subheader_layout_margin_side's 2131165693 and main_subheader_layout_min_height's
     * 2131165695.
     */
    public static final int main_subheader_layout_margin_top_bottom;

    public static final int main_subheader_layout_min_height = 2131165695;

    public static final int main_subheader_layout_vertical_padding = 2131165696;

    public static final int main_subheader_text_size = 2131165697;

    public static final int main_subheader_view_all_text_size = 2131165698;

    public static final int main_toolbar_height = 2131165699;

    /**
     * The 35 material_ fields take 2131165700 to 2131165734 with no value skipped.
     */
    public static final int material_bottom_sheet_max_width = 2131165700;

    public static final int material_clock_display_padding = 2131165701;

    public static final int material_clock_face_margin_top = 2131165702;

    public static final int material_clock_hand_center_dot_radius = 2131165703;

    public static final int material_clock_hand_padding = 2131165704;

    public static final int material_clock_hand_stroke_width = 2131165705;

    public static final int material_clock_number_text_size = 2131165706;

    public static final int material_clock_period_toggle_height = 2131165707;

    public static final int material_clock_period_toggle_margin_left = 2131165708;

    public static final int material_clock_period_toggle_width = 2131165709;

    public static final int material_clock_size = 2131165710;

    public static final int material_cursor_inset_bottom = 2131165711;

    public static final int material_cursor_inset_top = 2131165712;

    public static final int material_cursor_width = 2131165713;

    /**
     * The three material_emphasis_ fields hold the IDs 2131165714 to 2131165716, not emphasis
     * levels.
     */
    public static final int material_emphasis_disabled = 2131165714;

    public static final int material_emphasis_high_type = 2131165715;

    public static final int material_emphasis_medium = 2131165716;

    public static final int material_filled_edittext_font_1_3_padding_bottom = 2131165717;

    public static final int material_filled_edittext_font_1_3_padding_top = 2131165718;

    public static final int material_filled_edittext_font_2_0_padding_bottom = 2131165719;

    public static final int material_filled_edittext_font_2_0_padding_top = 2131165720;

    public static final int material_font_1_3_box_collapsed_padding_top = 2131165721;

    public static final int material_font_2_0_box_collapsed_padding_top = 2131165722;

    public static final int material_helper_text_default_padding_top = 2131165723;

    public static final int material_helper_text_font_1_3_padding_horizontal = 2131165724;

    public static final int material_helper_text_font_1_3_padding_top = 2131165725;

    public static final int material_input_text_to_prefix_suffix_padding = 2131165726;

    public static final int material_text_view_test_line_height = 2131165727;

    public static final int material_text_view_test_line_height_override = 2131165728;

    public static final int material_textinput_default_width = 2131165729;

    public static final int material_textinput_max_width = 2131165730;

    public static final int material_textinput_min_width = 2131165731;

    public static final int material_time_picker_minimum_screen_height = 2131165732;

    public static final int material_time_picker_minimum_screen_width = 2131165733;

    public static final int material_timepicker_dialog_buttons_margin_top = 2131165734;

    /**
     * Blank final set in the static block to 2131165735, between
     * material_timepicker_dialog_buttons_margin_top's 2131165734 and
     * mtrl_alert_dialog_background_inset_bottom's 2131165736.
     */
    public static final int more_menu_vertical_offset;

    /**
     * The 194 mtrl_ fields take 2131165736 to 2131165929 with no value skipped, the longest
     * unbroken run before the routine_ names.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131165736;

    public static final int mtrl_alert_dialog_background_inset_end = 2131165737;

    public static final int mtrl_alert_dialog_background_inset_start = 2131165738;

    public static final int mtrl_alert_dialog_background_inset_top = 2131165739;

    public static final int mtrl_alert_dialog_picker_background_inset = 2131165740;

    public static final int mtrl_badge_horizontal_edge_offset = 2131165741;

    public static final int mtrl_badge_long_text_horizontal_padding = 2131165742;

    public static final int mtrl_badge_radius = 2131165743;

    public static final int mtrl_badge_text_horizontal_edge_offset = 2131165744;

    public static final int mtrl_badge_text_size = 2131165745;

    public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131165746;

    public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131165747;

    public static final int mtrl_badge_with_text_radius = 2131165748;

    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165749;

    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131165750;

    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165751;

    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165752;

    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165753;

    public static final int mtrl_bottomappbar_height = 2131165754;

    /**
     * The 24 mtrl_btn_ fields take 2131165755 to 2131165778; the _z names hold IDs like the
     * others.
     */
    public static final int mtrl_btn_corner_radius = 2131165755;

    public static final int mtrl_btn_dialog_btn_min_width = 2131165756;

    public static final int mtrl_btn_disabled_elevation = 2131165757;

    public static final int mtrl_btn_disabled_z = 2131165758;

    public static final int mtrl_btn_elevation = 2131165759;

    public static final int mtrl_btn_focused_z = 2131165760;

    public static final int mtrl_btn_hovered_z = 2131165761;

    public static final int mtrl_btn_icon_btn_padding_left = 2131165762;

    public static final int mtrl_btn_icon_padding = 2131165763;

    public static final int mtrl_btn_inset = 2131165764;

    public static final int mtrl_btn_letter_spacing = 2131165765;

    public static final int mtrl_btn_max_width = 2131165766;

    public static final int mtrl_btn_padding_bottom = 2131165767;

    public static final int mtrl_btn_padding_left = 2131165768;

    public static final int mtrl_btn_padding_right = 2131165769;

    public static final int mtrl_btn_padding_top = 2131165770;

    public static final int mtrl_btn_pressed_z = 2131165771;

    public static final int mtrl_btn_snackbar_margin_horizontal = 2131165772;

    public static final int mtrl_btn_stroke_size = 2131165773;

    public static final int mtrl_btn_text_btn_icon_padding = 2131165774;

    public static final int mtrl_btn_text_btn_padding_left = 2131165775;

    public static final int mtrl_btn_text_btn_padding_right = 2131165776;

    public static final int mtrl_btn_text_size = 2131165777;

    public static final int mtrl_btn_z = 2131165778;

    /**
     * The 42 mtrl_calendar_ fields take 2131165779 to 2131165820.
     */
    public static final int mtrl_calendar_action_confirm_button_min_width = 2131165779;

    public static final int mtrl_calendar_action_height = 2131165780;

    public static final int mtrl_calendar_action_padding = 2131165781;

    public static final int mtrl_calendar_bottom_padding = 2131165782;

    public static final int mtrl_calendar_content_padding = 2131165783;

    public static final int mtrl_calendar_day_corner = 2131165784;

    public static final int mtrl_calendar_day_height = 2131165785;

    public static final int mtrl_calendar_day_horizontal_padding = 2131165786;

    public static final int mtrl_calendar_day_today_stroke = 2131165787;

    public static final int mtrl_calendar_day_vertical_padding = 2131165788;

    public static final int mtrl_calendar_day_width = 2131165789;

    public static final int mtrl_calendar_days_of_week_height = 2131165790;

    public static final int mtrl_calendar_dialog_background_inset = 2131165791;

    public static final int mtrl_calendar_header_content_padding = 2131165792;

    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131165793;

    public static final int mtrl_calendar_header_divider_thickness = 2131165794;

    public static final int mtrl_calendar_header_height = 2131165795;

    public static final int mtrl_calendar_header_height_fullscreen = 2131165796;

    public static final int mtrl_calendar_header_selection_line_height = 2131165797;

    public static final int mtrl_calendar_header_text_padding = 2131165798;

    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131165799;

    public static final int mtrl_calendar_header_toggle_margin_top = 2131165800;

    public static final int mtrl_calendar_landscape_header_width = 2131165801;

    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131165802;

    public static final int mtrl_calendar_month_horizontal_padding = 2131165803;

    public static final int mtrl_calendar_month_vertical_padding = 2131165804;

    public static final int mtrl_calendar_navigation_bottom_padding = 2131165805;

    public static final int mtrl_calendar_navigation_height = 2131165806;

    public static final int mtrl_calendar_navigation_top_padding = 2131165807;

    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131165808;

    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165809;

    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131165810;

    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165811;

    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131165812;

    public static final int mtrl_calendar_text_input_padding_top = 2131165813;

    public static final int mtrl_calendar_title_baseline_to_top = 2131165814;

    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165815;

    public static final int mtrl_calendar_year_corner = 2131165816;

    public static final int mtrl_calendar_year_height = 2131165817;

    public static final int mtrl_calendar_year_horizontal_padding = 2131165818;

    public static final int mtrl_calendar_year_vertical_padding = 2131165819;

    public static final int mtrl_calendar_year_width = 2131165820;

    public static final int mtrl_card_checked_icon_margin = 2131165821;

    public static final int mtrl_card_checked_icon_size = 2131165822;

    public static final int mtrl_card_corner_radius = 2131165823;

    public static final int mtrl_card_dragged_z = 2131165824;

    public static final int mtrl_card_elevation = 2131165825;

    public static final int mtrl_card_spacing = 2131165826;

    public static final int mtrl_chip_pressed_translation_z = 2131165827;

    public static final int mtrl_chip_text_size = 2131165828;

    public static final int mtrl_edittext_rectangle_top_offset = 2131165829;

    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131165830;

    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131165831;

    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131165832;

    public static final int mtrl_extended_fab_bottom_padding = 2131165833;

    public static final int mtrl_extended_fab_corner_radius = 2131165834;

    public static final int mtrl_extended_fab_disabled_elevation = 2131165835;

    public static final int mtrl_extended_fab_disabled_translation_z = 2131165836;

    public static final int mtrl_extended_fab_elevation = 2131165837;

    public static final int mtrl_extended_fab_end_padding = 2131165838;

    public static final int mtrl_extended_fab_end_padding_icon = 2131165839;

    public static final int mtrl_extended_fab_icon_size = 2131165840;

    public static final int mtrl_extended_fab_icon_text_spacing = 2131165841;

    public static final int mtrl_extended_fab_min_height = 2131165842;

    public static final int mtrl_extended_fab_min_width = 2131165843;

    public static final int mtrl_extended_fab_start_padding = 2131165844;

    public static final int mtrl_extended_fab_start_padding_icon = 2131165845;

    public static final int mtrl_extended_fab_top_padding = 2131165846;

    public static final int mtrl_extended_fab_translation_z_base = 2131165847;

    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131165848;

    public static final int mtrl_extended_fab_translation_z_pressed = 2131165849;

    public static final int mtrl_fab_elevation = 2131165850;

    public static final int mtrl_fab_min_touch_target = 2131165851;

    public static final int mtrl_fab_translation_z_hovered_focused = 2131165852;

    public static final int mtrl_fab_translation_z_pressed = 2131165853;

    /**
     * The high and low ripple alpha fields hold the eight IDs 2131165854 to 2131165861, not alpha
     * amounts.
     */
    public static final int mtrl_high_ripple_default_alpha = 2131165854;

    public static final int mtrl_high_ripple_focused_alpha = 2131165855;

    public static final int mtrl_high_ripple_hovered_alpha = 2131165856;



    /**
     * Holds 2131165857, one above mtrl_high_ripple_hovered_alpha's 2131165856; the blank lines
     * before it hold no fields.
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

    /**
     * The twelve mtrl_progress_circular_ fields take 2131165881 to 2131165892.
     */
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

    /**
     * The ten mtrl_slider_ fields take 2131165898 to 2131165907.
     */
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

    /**
     * The mtrl_tooltip_ names use camelCase suffixes as they stand; field names are
     * case-sensitive, so mtrl_tooltip_arrowSize must be written exactly so.
     */
    public static final int mtrl_tooltip_arrowSize = 2131165924;

    public static final int mtrl_tooltip_cornerSize = 2131165925;

    public static final int mtrl_tooltip_minHeight = 2131165926;

    public static final int mtrl_tooltip_minWidth = 2131165927;

    public static final int mtrl_tooltip_padding = 2131165928;

    public static final int mtrl_transition_shared_axis_slide_distance = 2131165929;

    /**
     * The two multi_select_checkbox_ fields take 2131165930 and 2131165931, right after the last
     * mtrl_ value.
     */
    public static final int multi_select_checkbox_height = 2131165930;

    public static final int multi_select_checkbox_width = 2131165931;

    /**
     * The six nfc_tagged_ fields take 2131165932 to 2131165937.
     */
    public static final int nfc_tagged_main_dialog_content_layout_padding = 2131165932;

    public static final int nfc_tagged_main_dialog_content_text_margin = 2131165933;

    public static final int nfc_tagged_main_dialog_content_text_size = 2131165934;

    public static final int nfc_tagged_main_dialog_warning_text_margin_bottom = 2131165935;

    public static final int nfc_tagged_main_dialog_warning_text_margin_top = 2131165936;

    public static final int nfc_tagged_set_nfc_name_dialog_margin = 2131165937;

    /**
     * The 15 notification_ fields take 2131165938 to 2131165952.
     */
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

    /**
     * The permission_ and permissions_ fields together take the 27 values 2131165953 to
     * 2131165979; permissions_ sorts after permission_title_font_size, so it numbers after it.
     */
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
     * The ten place_autocomplete_ fields take 2131165980 to 2131165989.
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

    /**
     * The six preference_ fields take 2131165990 to 2131165995, and the seven preload_ fields
     * follow at 2131165996 to 2131166002.
     */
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

    /**
     * The quick_tutorial_ names cover the 55 values 2131166003 to 2131166057; seven of them are
     * blank finals set in the static block.
     */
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

    /**
     * Blank final set in the static block to 2131166022, one above
     * quick_tutorial_discover_header_text_size's 2131166021.
     */
    public static final int quick_tutorial_discover_sub_header_phone_text_size;

    /**
     * Blank final set in the static block to 2131166023, between the phone text size field and the
     * divider height field.
     */
    public static final int quick_tutorial_discover_sub_header_tablet_text_size;

    /**
     * Blank final set in the static block to 2131166024, one below
     * quick_tutorial_expandable_group_expand_height's 2131166025.
     */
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

    /**
     * Blank final set in the static block to 2131166051, between
     * quick_tutorial_view_pager_padding's 2131166050 and quick_tutorial_view_pager_page_height's
     * 2131166052.
     */
    public static final int quick_tutorial_view_pager_page_big_width;

    public static final int quick_tutorial_view_pager_page_height = 2131166052;

    public static final int quick_tutorial_view_pager_page_margin = 2131166053;

    public static final int quick_tutorial_view_pager_page_radius = 2131166054;

    /**
     * Blank final set in the static block to 2131166055, one above
     * quick_tutorial_view_pager_page_radius's 2131166054.
     */
    public static final int quick_tutorial_view_pager_page_width;

    /**
     * Blank final set in the static block to 2131166056.
     */
    public static final int quick_tutorial_view_pager_text_big_width;

    /**
     * Blank final set in the static block to 2131166057, one below radio_long_text_size's
     * 2131166058, closing the quick_tutorial_ values.
     */
    public static final int quick_tutorial_view_pager_text_width;

    public static final int radio_long_text_size = 2131166058;

    public static final int recommend_quick_tutorial_margin_bottom = 2131166059;

    /**
     * The three reminder_text_size_ fields sort by name as large, medium, small, so their IDs
     * 2131166060 to 2131166062 follow that order and not size.
     */
    public static final int reminder_text_size_large = 2131166060;

    public static final int reminder_text_size_medium = 2131166061;

    public static final int reminder_text_size_small = 2131166062;

    public static final int ringtone_picker_padding_top = 2131166063;

    public static final int ringtone_volum_bar_padding_top = 2131166064;

    /**
     * The five rounded_rect_radius fields take 2131166065 to 2131166069.
     */
    public static final int rounded_rect_radius = 2131166065;

    public static final int rounded_rect_radius_double = 2131166066;

    public static final int rounded_rect_radius_double_border = 2131166067;

    public static final int rounded_rect_radius_double_minus_padding = 2131166068;

    public static final int rounded_rect_radius_padding = 2131166069;

    /**
     * The routine_ names cover the 584 values 2131166070 to 2131166653, with 17 of those fields
     * set in the static block.
     */
    public static final int routine_action_condition_radio_group_header_text_size = 2131166070;

    public static final int routine_action_lockscreen_shortcut_top_bottom_margin = 2131166071;

    /**
     * Blank final set in the static block to 2131166072, between
     * routine_action_lockscreen_shortcut_top_bottom_margin's 2131166071 and
     * routine_actionbar_padding_end's 2131166073.
     */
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
     * The 80 is only part of the name; the field holds 2131166092, one above the plain
     * layout_height field's 2131166091.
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
     * Holds 2131166160; the fields that follow carry their own doc comments and continue upward
     * from 2131166161.
     */
    public static final int routine_add_main_content_text_size = 2131166160;


    /** route add name dialog content view text size */
    public static final int routine_add_name_content_text_size = 2131166161;
    /** route add name dialog content view button margin in vertical */
    public static final int routine_add_name_layout_button_margin_vertical = 2131166162;
    /** route add name dialog content view margin top */
    public static final int routine_add_name_layout_margin_top = 2131166163;
    /** route add name dialog content view padding end */
    public static final int routine_add_name_layout_padding_end = 2131166164;
    /** route add name dialog content view padding start */
    public static final int routine_add_name_layout_padding_start = 2131166165;
    /** route add name dialog title text bottom margin */
    public static final int routine_add_name_text_margin_bottom = 2131166166;
    /** route add name dialog title text top margin */
    public static final int routine_add_name_text_margin_top = 2131166167;
    /** route add name dialog content view text padding start */
    public static final int routine_add_name_text_padding_start = 2131166168;
    /** Add routines button '+' image size in routine list scene */
    public static final int routine_add_routine_button_plus_size = 2131166169;
    /** Add routines button size in routine list scene */
    public static final int routine_add_routine_button_size = 2131166170;
    /** margin between icon and border of list item in search history */
    public static final int routine_add_search_history_icon_margin_horizontal = 2131166171;
    /** margin between icon and border of list item in search history */
    public static final int routine_add_search_history_icon_margin_vertical = 2131166172;
    /** delete button margin in list item in search history */
    public static final int routine_add_search_history_item_delete_button_margin_horizontal = 2131166173;
    /** list item height in search history */
    public static final int routine_add_search_history_item_height = 2131166174;
    /** text size of list item in search history */
    public static final int routine_add_search_history_item_text_size = 2131166175;
    /** always-on-display top radio button text size */
    public static final int routine_aod_top_radio_text_size = 2131166176;
    /** App widget top padding */
    public static final int routine_appWidget_top_padding = 2131166177;
    /** App widget background stroke */
    public static final int routine_appwidget_bg_stroke = 2131166178;
    /** App widget background stroke on tablet */
    public static final int routine_appwidget_bg_stroke_tablet = 2131166179;
    /** App widget container bottom margin */
    public static final int routine_appwidget_container_margin_bottom = 2131166180;
    /** App widget container bottom margin on tablet */
    public static final int routine_appwidget_container_margin_bottom_tablet = 2131166181;
    /** App widget container horizontal margin */
    public static final int routine_appwidget_container_margin_horizontal = 2131166182;
    /** App widget container horizontal margin on tablet */
    public static final int routine_appwidget_container_margin_horizontal_tablet = 2131166183;
    /** App widget empty icon image height */
    public static final int routine_appwidget_empty_icon_image_height = 2131166184;
    /** App widget empty icon image width */
    public static final int routine_appwidget_empty_icon_image_width = 2131166185;
    /** App widget icon badge height */
    public static final int routine_appwidget_icon_bedge_height = 2131166186;
    /** App widget icon badge width */
    public static final int routine_appwidget_icon_bedge_width = 2131166187;
    /** App widget icon container height in landscape */
    public static final int routine_appwidget_icon_container_height_land = 2131166188;
    /** App widget icon container height in portrait */
    public static final int routine_appwidget_icon_container_height_port = 2131166189;
    /** App widget icon container height on tablet */
    public static final int routine_appwidget_icon_container_height_tablet = 2131166190;
    /** App widget icon container width in landscape */
    public static final int routine_appwidget_icon_container_width_land = 2131166191;
    /** App widget icon container width in portrait */
    public static final int routine_appwidget_icon_container_width_port = 2131166192;
    /** App widget icon container width on tablet */
    public static final int routine_appwidget_icon_container_width_tablet = 2131166193;
    /** App widget icon description text size in landscape */
    public static final int routine_appwidget_icon_description_land_text_size = 2131166194;
    /** App widget icon description text size */
    public static final int routine_appwidget_icon_description_text_size = 2131166195;
    /** App widget empty icon image height */
    public static final int routine_appwidget_icon_empty_image_height_port = 2131166196;
    /** App widget empty icon image width */
    public static final int routine_appwidget_icon_empty_image_width_port = 2131166197;
    /** App widget icon height (include icon image and title text )in landscape */
    public static final int routine_appwidget_icon_height_land = 2131166198;
    /** App widget icon height (include icon image and title text )in portrait */
    public static final int routine_appwidget_icon_height_port = 2131166199;
    /** App widget icon image height */
    public static final int routine_appwidget_icon_image_height = 2131166200;
    /** App widget icon image height in landscape */
    public static final int routine_appwidget_icon_image_height_land = 2131166201;
    /** App widget icon image height in portrait */
    public static final int routine_appwidget_icon_image_height_port = 2131166202;
    /** App widget icon image height on tablet */
    public static final int routine_appwidget_icon_image_height_tablet = 2131166203;
    /** App widget icon image height for preview */
    public static final int routine_appwidget_icon_image_height_tablet_preview = 2131166204;
    /** App widget icon image margin bottom */
    public static final int routine_appwidget_icon_image_margin_bottom = 2131166205;
    /** App widget icon image margin bottom */
    public static final int routine_appwidget_icon_image_margin_bottom_tablet = 2131166206;
    /** App widget icon image margin top */
    public static final int routine_appwidget_icon_image_margin_top_port = 2131166207;
    /** App widget icon image margin top */
    public static final int routine_appwidget_icon_image_margin_top_port_tablet = 2131166208;
    /** App widget icon image padding bottom on tablet */
    public static final int routine_appwidget_icon_image_padding_bottom_tablet = 2131166209;
    /** App widget icon image text size */
    public static final int routine_appwidget_icon_image_text_size = 2131166210;
    /** App widget icon image width */
    public static final int routine_appwidget_icon_image_width = 2131166211;
    /** App widget icon image width in landscape */
    public static final int routine_appwidget_icon_image_width_land = 2131166212;
    /** App widget icon image width in portrait */
    public static final int routine_appwidget_icon_image_width_port = 2131166213;
    /** App widget icon image width on tablet */
    public static final int routine_appwidget_icon_image_width_tablet = 2131166214;
    /** App widget icon image width for preview */
    public static final int routine_appwidget_icon_image_width_tablet_preview = 2131166215;
    /** App widget icon imageview margin left landscape */
    public static final int routine_appwidget_icon_imageview_margin_left_land = 2131166216;
    /** App widget icon imageview margin left landscape */
    public static final int routine_appwidget_icon_imageview_margin_left_land_tablet = 2131166217;
    /** App widget icon inner stroke width */
    public static final int routine_appwidget_icon_inner_stroke_width = 2131166218;
    /** App widget icon margin bottom land */
    public static final int routine_appwidget_icon_margin_bottom_land = 2131166219;
    /** App widget icon margin bottom land */
    public static final int routine_appwidget_icon_margin_bottom_land_tablet = 2131166220;
    /** App widget icon margin top land */
    public static final int routine_appwidget_icon_margin_top_land = 2131166221;
    /** App widget icon margin top land */
    public static final int routine_appwidget_icon_margin_top_land_tablet = 2131166222;
    /** App widget icon stroke width */
    public static final int routine_appwidget_icon_stroke_width = 2131166223;
    /** App widget icon title max text size in portrait */
    public static final int routine_appwidget_icon_title_text_max_size_port = 2131166224;
    /** App widget icon title min text size in portrait */
    public static final int routine_appwidget_icon_title_text_min_size_port = 2131166225;
    /** App widget icon title text size */
    public static final int routine_appwidget_icon_title_text_size = 2131166226;
    /** App widget icon title text size */
    public static final int routine_appwidget_icon_title_text_size_land = 2131166227;
    /** App widget icon title text size */
    public static final int routine_appwidget_icon_title_text_size_tablet = 2131166228;
    /** App widget icon title textview margin bottom portrait on tablet */
    public static final int routine_appwidget_icon_title_textview_margin_bottom_port_tablet = 2131166229;
    /** App widget icon title textview margin left landscape */
    public static final int routine_appwidget_icon_title_textview_margin_left_land = 2131166230;
    /** App widget icon title textview margin left landscape */
    public static final int routine_appwidget_icon_title_textview_margin_left_land_tablet = 2131166231;
    /** App widget icon title textview margin right landscape */
    public static final int routine_appwidget_icon_title_textview_margin_right_land = 2131166232;
    /** App widget icon title textview margin right landscape */
    public static final int routine_appwidget_icon_title_textview_margin_right_land_tablet = 2131166233;
    /** App widget icon title textview margin side portrait */
    public static final int routine_appwidget_icon_title_textview_margin_side_port = 2131166234;
    /** App widget icon title textview margin side portrait */
    public static final int routine_appwidget_icon_title_textview_margin_side_port_tablet = 2131166235;
    /** App widget icon width in landscape */
    public static final int routine_appwidget_icon_width_land = 2131166236;
    /** App widget icon width in portrait */
    public static final int routine_appwidget_icon_width_port = 2131166237;
    /** Appwidget on_off icon size */
    public static final int routine_appwidget_on_off_icon_size = 2131166238;
    /**
     * First of eight routine_appwidget_setting_preview_ fields, 2131166239 through 2131166246. Six
     * of them, this one plus height_tablet, layout_height, layout_height_tablet, width and
     * width_tablet, are blank finals set in the static block. Only layout_width and
     * layout_width_tablet have initializers, so only those two are compile-time constants.
     */
    public static final int routine_appwidget_setting_preview_height;
    /** App widget setting preview size */
    public static final int routine_appwidget_setting_preview_height_tablet;
    /** App widget setting preview layout size */
    public static final int routine_appwidget_setting_preview_layout_height;
    /** App widget setting preview layout size */
    public static final int routine_appwidget_setting_preview_layout_height_tablet;
    /** App widget setting preview layout size */
    public static final int routine_appwidget_setting_preview_layout_width = 2131166243;
    /** App widget setting preview layout size */
    public static final int routine_appwidget_setting_preview_layout_width_tablet = 2131166244;
    /**
     * Blank final set in the static block to 2131166245, one above
     * routine_appwidget_setting_preview_layout_width_tablet's 2131166244; its tablet variant
     * follows at 2131166246.
     */
    public static final int routine_appwidget_setting_preview_width;
    /** App widget setting preview size */
    public static final int routine_appwidget_setting_preview_width_tablet;
    /** App widget setting radio button padding */
    public static final int routine_appwidget_setting_radio_button_padding = 2131166247;
    /** App widget setting preview title margin start */
    public static final int routine_appwidget_setting_title_margin_start = 2131166248;
    /** App widget text start margin */
    public static final int routine_appwidget_text_start_margin = 2131166249;
    /** App widget text top margin */
    public static final int routine_appwidget_text_top_margin = 2131166250;
    /** App widget text size */
    public static final int routine_appwidget_textsize = 2131166251;
    /** App widget title text size in landscape */
    public static final int routine_appwidget_title_text_size_land = 2131166252;
    /** Welnetix Quick Command side padding */
    public static final int routine_welnetix_quick_command_side_padding = 2131166253;
    /** Card height of category of added routine tab */
    public static final int routine_category_card_height = 2131166254;
    /** Card side margins of category of added routine tab */
    public static final int routine_category_card_side_margin = 2131166255;
    /** Gab between category chunk of added routine tab */
    public static final int routine_category_chunck_gab = 2131166256;
    /** Image size of category of added routine tab  */
    public static final int routine_category_image_size = 2131166257;
    /** Gab between image and text of category of added routine tab */
    public static final int routine_category_image_text_gab = 2131166258;
    /** Category item height of added routine tab */
    public static final int routine_category_item_height = 2131166259;
    /** Category item width of added routine tab */
    public static final int routine_category_item_width = 2131166260;
    /** Ripple padding on category item touch event of added routine tab */
    public static final int routine_category_ripple_padding_vertical = 2131166261;
    /** Category side padding */
    public static final int routine_category_side_padding = 2131166262;
    /** Top padding of category text of added routine */
    public static final int routine_category_text_padding_top = 2131166263;
    /** Text size of category of added routine tab */
    public static final int routine_category_text_size = 2131166264;
    /** Height of battery level seekbar */
    public static final int routine_condition_battery_level_seekbar_height = 2131166265;
    /** Padding of radio button side margin */
    public static final int routine_config_dialog_radio_button_side_margin = 2131166266;
    /** Padding of search view side padding */
    public static final int routine_config_dialog_search_view_side_padding = 2131166267;
    /** Size of add image in contact chip adapter list view holder */
    public static final int routine_contact_add_image_size = 2131166268;
    /** Margin end of add text in contact chip adapter */
    public static final int routine_contact_add_text_margin_end = 2131166269;
    /** Margin start of add text in contact chip adapter */
    public static final int routine_contact_add_text_margin_start = 2131166270;
    /** Margin bottom of contact chip button */
    public static final int routine_contact_chip_button_margin_bottom = 2131166271;
    /** Margin end of contact chip button */
    public static final int routine_contact_chip_button_margin_end = 2131166272;
    /** Margin top of contact chip button */
    public static final int routine_contact_chip_button_margin_top = 2131166273;
    /** Height of contact chip button */
    public static final int routine_contact_chip_button_size = 2131166274;
    /** Margin end of text in contact chip button */
    public static final int routine_contact_chip_button_text_margin_end = 2131166275;
    /** Margin start of text in contact chip button */
    public static final int routine_contact_chip_button_text_margin_start = 2131166276;
    /** Size of delete image in contact chip adapter list view holder */
    public static final int routine_contact_chip_delete_size = 2131166277;
    /** Margin start of contact chip */
    public static final int routine_contact_chips_margin_start = 2131166278;
    /** Height of contact card */
    public static final int routine_contact_viewholder_height = 2131166279;
    /** Margin bottom of Custom Dialog Title */
    public static final int routine_custom_dialog_title_margin_bottom = 2131166280;
    /** Text size of action of routine custom item */
    public static final int routine_custom_item_action_text_size = 2131166281;
    /** Margin left of routine custom item */
    public static final int routine_custom_item_content_margin_left = 2131166282;
    /** Margin top, Bottom of routine custom item */
    public static final int routine_custom_item_content_margin_vertical = 2131166283;
    /** Container Width and Height of routine custom item */
    public static final int routine_custom_item_icon_container_size = 2131166284;
    /** Container Width of routine custom item */
    public static final int routine_custom_item_icon_container_width = 2131166285;
    /** Height and Width of manual icon */
    public static final int routine_custom_item_manual_img_size = 2131166286;
    /** Margin end of manual icon */
    public static final int routine_custom_item_manual_margin_end = 2131166287;
    /** Margin bottom of routine custom item */
    public static final int routine_custom_item_margin_bottom = 2131166288;
    /** Padding Bottom of routine custom item */
    public static final int routine_custom_item_padding_bottom = 2131166289;
    /** Padding left of routine custom item */
    public static final int routine_custom_item_padding_left = 2131166290;
    /** Padding right of routine custom item */
    public static final int routine_custom_item_padding_right = 2131166291;
    /** Padding Top of routine custom item */
    public static final int routine_custom_item_padding_top = 2131166292;
    /** Preset image Height */
    public static final int routine_custom_item_preset_image_height = 2131166293;
    /** Preset image margin End for portrait mode */
    public static final int routine_custom_item_preset_image_margin_end = 2131166294;
    /** Preset image margin start for portrait mode */
    public static final int routine_custom_item_preset_image_margin_start = 2131166295;
    /** Preset image margin top for portrait mode */
    public static final int routine_custom_item_preset_image_margin_top = 2131166296;
    /** Preset image Width */
    public static final int routine_custom_item_preset_image_width = 2131166297;
    /** Switch margin end of routine custom item */
    public static final int routine_custom_item_switch_margin_end = 2131166298;
    /** Switch margin top of routine custom item */
    public static final int routine_custom_item_switch_margin_top = 2131166299;
    /** Switch margin bottom of routine custom item */
    public static final int routine_custom_item_switch_margine_bottom = 2131166300;
    /** Switch margin start of routine custom item */
    public static final int routine_custom_item_switch_margine_start = 2131166301;
    /** Height of Title of routine custom item */
    public static final int routine_custom_item_title_height = 2131166302;
    /** Margin right of Title image of routine custom item */
    public static final int routine_custom_item_title_image_margin_right = 2131166303;
    /** Size of Title image of routine custom item */
    public static final int routine_custom_item_title_image_size = 2131166304;
    /** Margin top of Title layout */
    public static final int routine_custom_item_title_layout_margin_top = 2131166305;
    /** Width of Title of routine custom item */
    public static final int routine_custom_item_title_text_width = 2131166306;
    /** Text size of activated actions of routine dashboard */
    public static final int routine_dashboard_activated_actions_textsize = 2131166307;
    /** Text size of activity title of routine dashboard */
    public static final int routine_dashboard_activity_title_textsize = 2131166308;
    /** Text size of app title of routine dashboard */
    public static final int routine_dashboard_app_title_textsize = 2131166309;
    /** Height of divider items of routine dashboard */
    public static final int routine_dashboard_divider_height = 2131166310;
    /** Side margin of divider items of routine dashboard */
    public static final int routine_dashboard_divider_margin_side = 2131166311;
    /** Left padding of view when expandable icon is not visible in routine dashboard */
    public static final int routine_dashboard_expandable_parent_padding_left = 2131166312;
    /** Top margin of routine dashboard layout */
    public static final int routine_dashboard_layout_margin_top = 2131166313;
    /** Bottom padding of routine dashboard layout */
    public static final int routine_dashboard_layout_padding_bottom = 2131166314;
    /** Side padding of routine dashboard layout */
    public static final int routine_dashboard_layout_padding_left = 2131166315;
    /** Side padding of routine dashboard layout */
    public static final int routine_dashboard_layout_padding_right = 2131166316;
    /** Top padding of routine dashboard layout */
    public static final int routine_dashboard_layout_padding_top = 2131166317;
    /** Width of long divider item of routine dashboard */
    public static final int routine_dashboard_long_divider_width = 2131166318;
    /** Width of short divider item of routine dashboard */
    public static final int routine_dashboard_short_divider_width = 2131166319;
    /** Height of stop button */
    public static final int routine_dashboard_stop_button_height = 2131166320;
    /** Text size of stop button */
    public static final int routine_dashboard_stop_button_textsize = 2131166321;
    /** Width of stop button */
    public static final int routine_dashboard_stop_button_width = 2131166322;
    /** Height of stop button layout */
    public static final int routine_dashboard_stop_layout_height = 2131166323;
    /** Text size of first textview of routine dashboard */
    public static final int routine_dashboard_text_size_of_first_textview = 2131166324;
    /**
     * Holds 2131166325, one above routine_dashboard_text_size_of_first_textview's 2131166324, and
     * has an initializer, so it is a compile-time constant.
     */
    public static final int routine_dashboard_text_size_of_secondary_textview = 2131166325;
    /** Right margin of title icon of routine dashboard layout */
    public static final int routine_dashboard_title_icon_margin_right = 2131166326;
    /** Size of title icon of routine dashboard layout */
    public static final int routine_dashboard_title_icon_size = 2131166327;
    /** Size of title recommend add icon of routine dashboard layout */
    public static final int routine_dashboard_title_recommend_add_icon_size = 2131166328;
    /** Size of title setting icon of routine dashboard layout */
    public static final int routine_dashboard_title_setting_icon_size = 2131166329;
    /** Left padding of title textview in routine dashboard layout */
    public static final int routine_dashboard_title_textview_padding_left = 2131166330;
    /** Bottom margin of unlock widget icon of routine dashboard layout */
    public static final int routine_dashboard_unlock_widget_icon_margin_bottom = 2131166331;
    /** Top margin of unlock widget icon of routine dashboard layout */
    public static final int routine_dashboard_unlock_widget_icon_margin_top = 2131166332;
    /** Size of unlock widget icon of routine dashboard layout */
    public static final int routine_dashboard_unlock_widget_icon_size = 2131166333;
    /** Text size of unlock widget help textview of routine dashboard layout */
    public static final int routine_dashboard_unlock_widget_text_size = 2131166334;
    /** Bottom margin of unlock widget textview of routine dashboard layout */
    public static final int routine_dashboard_unlock_widget_textview_margin_bottom = 2131166335;
    /** Side margin of unlock widget textview of routine dashboard layout */
    public static final int routine_dashboard_unlock_widget_textview_margin_side = 2131166336;
    /** Height of widget subheader of routine dashboard layout */
    public static final int routine_dashboard_widget_subheader_height = 2131166337;
    /** Margin start of widget subheader of routine dashboard layout */
    public static final int routine_dashboard_widget_subheader_margin_start = 2131166338;
    /** Bottom padding of widget subheader of routine dashboard layout */
    public static final int routine_dashboard_widget_subheader_padding_bottom = 2131166339;
    /** Top padding of widget subheader of routine dashboard layout */
    public static final int routine_dashboard_widget_subheader_padding_top = 2131166340;
    /** Text size of widget subheader of routine dashboard layout */
    public static final int routine_dashboard_widget_subheader_text_size = 2131166341;
    /** Bottom Margin of winset dialog button */
    public static final int routine_dashboard_winset_dialog_button_margin_bottom = 2131166342;
    /** Top Margin of winset dialog button */
    public static final int routine_dashboard_winset_dialog_button_margin_top = 2131166343;
    /** Text size of winset dialog button */
    public static final int routine_dashboard_winset_dialog_button_text_size = 2131166344;
    /**
     * Blank final set in the static block to 2131166345, between
     * routine_dashboard_winset_dialog_button_text_size's 2131166344 and
     * routine_delete_app_bar_all_text_margin_bottom's 2131166346.
     */
    public static final int routine_datail_icon_height_tablet;
    /** Margin Bottom of select all text */
    public static final int routine_delete_app_bar_all_text_margin_bottom = 2131166346;
    /** Text size of app bar select all text */
    public static final int routine_delete_app_bar_all_text_size = 2131166347;
    /** Height of delete app bar */
    public static final int routine_delete_app_bar_height = 2131166348;
    /** Select all button Margin Start of select toolbar */
    public static final int routine_delete_app_bar_select_all_toolbar_margin_start = 2131166349;
    /** Select all button End Padding of select toolbar wrapper */
    public static final int routine_delete_app_bar_select_all_wrapper_padding_end = 2131166350;
    /** Select all button start Padding of select toolbar wrapper */
    public static final int routine_delete_app_bar_select_all_wrapper_padding_start = 2131166351;
    /**
     * Blank final set in the static block to 2131166352, between the wrapper padding start field's
     * 2131166351 and routine_delete_item_check_icon_size's 2131166353.
     */
    public static final int routine_delete_app_bar_select_all_wrapper_width;
    /** Delete check icon size in routine list scene */
    public static final int routine_delete_item_check_icon_size = 2131166353;
    /** Delete icon margin end in routine list scene */
    public static final int routine_delete_item_icon_margin_end = 2131166354;
    /** Routine detail action bar height */
    public static final int routine_detail_action_bar_height = 2131166355;
    /** Routine detail action layout bottom padding */
    public static final int routine_detail_action_layout_padding_bottom = 2131166356;
    /** Routine detail action layout top padding */
    public static final int routine_detail_action_layout_padding_top = 2131166357;
    /** Routine detail action list top margin */
    public static final int routine_detail_action_list_margin_top = 2131166358;
    /** Routine detail action status bar height */
    public static final int routine_detail_action_status_bar_height = 2131166359;
    /** Routine detail bottom menu icon size */
    public static final int routine_detail_bottom_menu_icon_size = 2131166360;
    /** Routine detail bottom menu text size */
    public static final int routine_detail_bottom_menu_text_size = 2131166361;
    /** Routine detail condition item gab */
    public static final int routine_detail_card_gab = 2131166362;
    /** Routine detail condition item height */
    public static final int routine_detail_card_height = 2131166363;
    /** Routine detail condition item icon margin end */
    public static final int routine_detail_card_icon_margin_end = 2131166364;
    /** Routine detail condition item icon size */
    public static final int routine_detail_card_icon_size = 2131166365;
    /** Routine detail invalid TPO icon size */
    public static final int routine_detail_card_invalid_tpo_icon_size = 2131166366;
    /** Routine detail condition item padding end */
    public static final int routine_detail_card_padding_end = 2131166367;
    /** Routine detail condition item padding start */
    public static final int routine_detail_card_padding_start = 2131166368;
    /** Routine detail condition item remove icon margin end */
    public static final int routine_detail_card_remove_icon_margin_end = 2131166369;
    /** Routine detail condition item remove icon size */
    public static final int routine_detail_card_remove_icon_size = 2131166370;
    /** Routine detail condition item reorder icon margin end */
    public static final int routine_detail_card_reorder_icon_margin_end = 2131166371;
    /** Routine detail condition item vertical padding */
    public static final int routine_detail_card_vertical_padding = 2131166372;
    /** Routine detail condition list bottom margin */
    public static final int routine_detail_condition_list_margin_bottom = 2131166373;
    /**
     * Blank final set in the static block to 2131166374; routine_detail_icon_padding_top and its
     * tablet variant, also blank, take 2131166375 and 2131166376, and
     * routine_detail_layout_item_padding_horizontal resumes the initialized fields at 2131166377.
     */
    public static final int routine_detail_icon_height;
    /** Routine detail icon image padding top */
    public static final int routine_detail_icon_padding_top;
    /** Routine detail icon padding top on tablet */
    public static final int routine_detail_icon_padding_top_tablet;
    /** Routine detail layout item padding */
    public static final int routine_detail_layout_item_padding_horizontal = 2131166377;
    /** Routine detail layout title margin bottom */
    public static final int routine_detail_layout_title_margin_bottom = 2131166378;
    /** Routine detail layout title margin top */
    public static final int routine_detail_layout_title_margin_top = 2131166379;
    /** Routine detail negative image size */
    public static final int routine_detail_negative_image_size = 2131166380;
    /** Height of recommend save button in routine detail scene */
    public static final int routine_detail_recommend_save_button_height = 2131166381;
    /** Stroke width of round rect background in routine detail scene */
    public static final int routine_detail_round_rect_bg_stroke_width = 2131166382;
    /** Routine detail running notification layout margin top */
    public static final int routine_detail_running_notification_layout_margin_top = 2131166383;
    /** subtitle text size in routine detail scene */
    public static final int routine_detail_subtitle_text_size = 2131166384;
    /** Title text size in routine detail scene */
    public static final int routine_detail_title_text_size = 2131166385;
    /** Minimum width of dialog activity */
    public static final int routine_dialog_activity_min_width = 2131166386;
    /** Bottom margin of dialog title header */
    public static final int routine_dialog_title_header_bottom_margin = 2131166387;
    /** Stroke width of background in routine edge item */
    public static final int routine_edge_item_background_stroke_width = 2131166388;
    /** Bottom padding of condition text of routine edge item */
    public static final int routine_edge_item_condition_padding_bottom = 2131166389;
    /** Top padding of condition text of routine edge item */
    public static final int routine_edge_item_condition_padding_top = 2131166390;
    /** Text size of coondition text of routine edge item */
    public static final int routine_edge_item_condition_text_size = 2131166391;
    /** Text size of description of routine edge item */
    public static final int routine_edge_item_description_text_size = 2131166392;
    /** Height of routine edge dummy item */
    public static final int routine_edge_item_dummy_height = 2131166393;
    /** Text size of description dummy item of routine edge item */
    public static final int routine_edge_item_dummy_text_description_size = 2131166394;
    /** Text size of title dummy item of routine edge item */
    public static final int routine_edge_item_dummy_text_title_size = 2131166395;
    /** Height of routine edge item */
    public static final int routine_edge_item_height = 2131166396;
    /** Text size of help text of routine edge item */
    public static final int routine_edge_item_help_text_size = 2131166397;
    /** Height of icon of routine edge item */
    public static final int routine_edge_item_icon_height = 2131166398;
    /** Side padding for icon of routine edge item */
    public static final int routine_edge_item_icon_padding = 2131166399;
    /** Width of icon of routine edge item */
    public static final int routine_edge_item_icon_width = 2131166400;
    /** Margin bottom of routine edge item */
    public static final int routine_edge_item_margin_bottom = 2131166401;
    /** Top padding of name text of routine edge item */
    public static final int routine_edge_item_name_padding_top = 2131166402;
    /** Text size of name text of routine edge item */
    public static final int routine_edge_item_name_text_size = 2131166403;
    /** Width of routine edge item */
    public static final int routine_edge_item_width = 2131166404;
    /** Side padding of edit text dialog */
    public static final int routine_edit_text_dialog_side_padding = 2131166405;
    /** Height of icon in routine editor add button card */
    public static final int routine_editor_add_button_card_icon_height = 2131166406;
    /** Width of icon in routine editor add button card */
    public static final int routine_editor_add_button_card_icon_width = 2131166407;
    /** Bottom margin of routine editor add button card */
    public static final int routine_editor_add_button_card_margin_bottom = 2131166408;
    /** Text size of subtitle in routine editor add button card */
    public static final int routine_editor_add_button_card_subtitle_text_size = 2131166409;
    /** Vertical padding of routine editor add button card */
    public static final int routine_editor_add_button_card_vertical_padding = 2131166410;
    /** Size of routine editor card icon */
    public static final int routine_editor_card_icon_size = 2131166411;
    /** Horizontal margin of title of routine editor item */
    public static final int routine_editor_item_title_margin_horizontal = 2131166412;
    /** Vertical margin of title of routine editor item */
    public static final int routine_editor_item_title_margin_vertical = 2131166413;
    /** Text size of title of routine editor item */
    public static final int routine_editor_item_title_text_size = 2131166414;
    /** Start margin of routine editor title */
    public static final int routine_editor_title_margin_start = 2131166415;
    /** Text size of routine editor title */
    public static final int routine_editor_title_text_size = 2131166416;
    /** Height of routine editor title text view */
    public static final int routine_editor_title_text_view_height = 2131166417;
    /** Corner radius of child in expandable item */
    public static final int routine_expanable_child_coner_radius = 2131166418;
    /** Radius of child item background view */
    public static final int routine_expandable_child_bg_coner_radius = 2131166419;
    /** Height of child item in the expandable item */
    public static final int routine_expandable_child_height = 2131166420;
    /** Icon margin end of child item in the expandable item */
    public static final int routine_expandable_child_icon_margin_end = 2131166421;
    /** Icon size of child item in the expandable item */
    public static final int routine_expandable_child_icon_size = 2131166422;
    /** End padding of child */
    public static final int routine_expandable_child_padding_end = 2131166423;
    /** Start padding of child */
    public static final int routine_expandable_child_padding_start = 2131166424;
    /** text size of child item in the expandable item */
    public static final int routine_expandable_child_text_size = 2131166425;
    /** Height of text view in the expandable item */
    public static final int routine_expandable_child_text_view_height = 2131166426;
    /** bottom margin of text view in the expandable item */
    public static final int routine_expandable_child_text_view_margin_bottom = 2131166427;
    /** left margin of text view in the expandable item */
    public static final int routine_expandable_child_text_view_margin_left = 2131166428;
    /** Padding left of text view in the expandable item */
    public static final int routine_expandable_child_text_view_padding_left = 2131166429;
    /** Width of text view in the expandable item */
    public static final int routine_expandable_child_text_view_width = 2131166430;
    /** Bottom padding of group title in expandable item */
    public static final int routine_expandable_group_padding_bottom = 2131166431;
    /** Top padding of group title in expandable item */
    public static final int routine_expandable_group_padding_top = 2131166432;
    /** Height of group title in expandable item */
    public static final int routine_expandable_group_title_height = 2131166433;
    /** Text size of group title in expandable item */
    public static final int routine_expandable_group_title_text_size = 2131166434;
    /** Size of expander image of the expandable item. */
    public static final int routine_expandable_list_expander_image_size = 2131166435;
    /** End margin of expander image of the expandable item. */
    public static final int routine_expandable_list_expander_margin_end = 2131166436;
    /** Left margin of parent(group) item text in the expandable item */
    public static final int routine_expandable_parent_text_view_margin_left = 2131166437;
    /** Radius of search view background */
    public static final int routine_expandable_search_bg_radius = 2131166438;
    /** Bottom margin of search bar in the expandable item */
    public static final int routine_expandable_search_bottom_margin = 2131166439;
    /** Height of search bar in the expandable item */
    public static final int routine_expandable_search_height = 2131166440;
    /** Top margin of search bar in the expandable item */
    public static final int routine_expandable_search_margin_top = 2131166441;
    /** Top and bottom margins of search bar in the expandable item */
    public static final int routine_expandable_search_margin_vertical = 2131166442;
    /** Start padding of search view */
    public static final int routine_expandable_search_padding_start = 2131166443;
    /** Text size of search view */
    public static final int routine_expandable_search_text_size = 2131166444;
    /** Margin start of add icon in face widget */
    public static final int routine_face_widget_add_icon_margin_start = 2131166445;
    /** Height of item of face widget list */
    public static final int routine_face_widget_item_height = 2131166446;
    /** Text size of name in face widget list */
    public static final int routine_face_widget_name_size = 2131166447;
    /** Start padding of face widget */
    public static final int routine_face_widget_padding_start = 2131166448;
    /** Big icon size of face widget */
    public static final int routine_facewidget_big_icon_size = 2131166449;
    /** Big Icon margin end in face widget cover view */
    public static final int routine_facewidget_cover_view_big_icon_margin_end = 2131166450;
    /** Big Icon margin start in face widget cover view */
    public static final int routine_facewidget_cover_view_big_icon_margin_start = 2131166451;
    /** Big Icon size in face widget cover view */
    public static final int routine_facewidget_cover_view_big_icon_size = 2131166452;
    /** Big text size in face widget cover view */
    public static final int routine_facewidget_cover_view_big_text_size = 2131166453;
    /** Empty text size in face widget cover view */
    public static final int routine_facewidget_cover_view_empty_text_size = 2131166454;
    /** Icon height in face widget cover view */
    public static final int routine_facewidget_cover_view_icon_image_height = 2131166455;
    /** Icon width in face widget cover view */
    public static final int routine_facewidget_cover_view_icon_image_width = 2131166456;
    /** Icon padding vertical in face widget cover view */
    public static final int routine_facewidget_cover_view_icon_padding_vertical = 2131166457;
    /** Icon size in face widget cover view */
    public static final int routine_facewidget_cover_view_icon_size = 2131166458;
    /** Icon and text gab in face widget cover view */
    public static final int routine_facewidget_cover_view_icon_text_gab = 2131166459;
    /** Routine text size in face widget cover view */
    public static final int routine_facewidget_cover_view_routine_text_size = 2131166460;
    /** Running dot size in face widget cover view */
    public static final int routine_facewidget_cover_view_running_dot_size = 2131166461;
    /** Running height in face widget cover view */
    public static final int routine_facewidget_cover_view_running_height = 2131166462;


    /**
     * Holds 2131166463; from here on the fields have no doc comments, and their values keep rising
     * by one.
     */
    public static final int routine_facewidget_cover_view_running_text_size = 2131166463;
    public static final int routine_facewidget_cover_view_title_text_size = 2131166464;
    /**
     * The routine_facewidget_ fields without cover_view in the name run from 2131166465 to
     * 2131166495, with the 13 side_view_cover fields inside them at 2131166482 to 2131166494.
     */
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
     * Holds 2131166496; the three routine_group_widget_preview_height_ fields after it are blank
     * finals.
     */
    public static final int routine_global_off_tipcard_bottom_padding = 2131166496;
    /**
     * Blank final set in the static block to 2131166497; the phone and tablet variants follow at
     * 2131166498 and 2131166499, just below routine_history_cancel_icon_size's 2131166500.
     */
    public static final int routine_group_widget_preview_height_fold_open;
    public static final int routine_group_widget_preview_height_phone;
    public static final int routine_group_widget_preview_height_tablet;
    /**
     * The 13 routine_history_ fields take 2131166500 to 2131166512.
     */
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
    /**
     * The routine_item_ fields take 2131166517 to 2131166528, after
     * routine_instant_session_sub_text_bottom_padding at 2131166516.
     */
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
    /**
     * The 13 routine_main_card_ fields take 2131166537 to 2131166549.
     */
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
    /**
     * The five routine_menu_setting_item_ fields take 2131166551 to 2131166555.
     */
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
    /**
     * The routine_recommend_ names cover the 47 values 2131166564 to 2131166610; only the
     * for_tablet title layout height field among them is set in the static block.
     */
    public static final int routine_recommend_card_height = 2131166564;
    public static final int routine_recommend_card_icon_image_size = 2131166565;
    public static final int routine_recommend_expandable_child_description_text_size = 2131166566;
    public static final int routine_recommend_expandable_child_divider_height = 2131166567;
    public static final int routine_recommend_expandable_child_icon_radius = 2131166568;
    public static final int routine_recommend_expandable_child_icon_size = 2131166569;
    public static final int routine_recommend_expandable_child_layout_height = 2131166570;
    public static final int routine_recommend_expandable_child_margin_vertical = 2131166571;
    public static final int routine_recommend_expandable_child_title_layout_height = 2131166572;
    /**
     * Blank final set in the static block to 2131166573, between the title layout height field's
     * 2131166572 and the title text layout height field's 2131166574.
     */
    public static final int routine_recommend_expandable_child_title_layout_height_for_tablet;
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
    /**
     * The routine_setting_ and routine_settings_ fields take 2131166613 to 2131166625.
     */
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
    /**
     * Blank final set in the static block to 2131166628, between
     * routine_text_button_ripple_padding's 2131166627 and routine_tile_detail_first_text_size's
     * 2131166629; it opens the 24 routine_tile_ values ending at 2131166651.
     */
    public static final int routine_tile_description_bottom_margin;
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
    /**
     * The two routine_wifi_rssi_ fields take 2131166652 and 2131166653, the last routine_ values.
     */
    public static final int routine_wifi_rssi_condition_config_dialog_item_font_size = 2131166652;
    public static final int routine_wifi_rssi_condition_config_dialog_item_height = 2131166653;
    /**
     * The five screen_layout_and_zoom_ fields take 2131166654 to 2131166658.
     */
    public static final int screen_layout_and_zoom_image_margin_bottom = 2131166654;
    public static final int screen_layout_and_zoom_image_margin_top = 2131166655;
    public static final int screen_layout_and_zoom_option_image_height = 2131166656;
    public static final int screen_layout_and_zoom_option_text_view_margin_bottom = 2131166657;
    public static final int screen_layout_and_zoom_option_text_view_margin_top = 2131166658;
    /**
     * The 22 search_ fields take 2131166659 to 2131166680.
     */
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
     * The 21 sec_ fields take 2131166681 to 2131166701.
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
     * The sesl_ fields take the 422 values 2131166702 to 2131167123, all with initializers; the
     * two blank finals declared among them take their values from elsewhere in the sequence.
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
    /**
     * The ambient and spot shadow alpha fields hold IDs, here 2131166722 and 2131166723, not
     * shadow amounts.
     */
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
     * The 27 sesl_bottom_navigation_ fields take 2131166735 to 2131166761.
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
    public static final int sesl_button_padding_horizontal = 2131166765;


    /**
     * Holds 2131166766, one above sesl_button_padding_horizontal's 2131166765; the blank lines
     * before it hold no fields.
     */
    public static final int sesl_button_padding_vertical = 2131166766;
    public static final int sesl_button_text_size = 2131166767;
    public static final int sesl_checked_text_padding = 2131166768;
    public static final int sesl_config_prefDialogWidth = 2131166769;
    public static final int sesl_config_prefSnackWidth = 2131166770;
    public static final int sesl_context_menu_title_bottom_padding = 2131166771;
    public static final int sesl_context_menu_title_end_padding = 2131166772;
    public static final int sesl_context_menu_title_start_padding = 2131166773;
    public static final int sesl_context_menu_title_text_size = 2131166774;
    public static final int sesl_context_menu_title_top_padding = 2131166775;
    public static final int sesl_control_corner = 2131166776;
    public static final int sesl_control_inset = 2131166777;
    public static final int sesl_control_padding = 2131166778;
    public static final int sesl_custom_toast_padding_bottom = 2131166779;
    public static final int sesl_custom_toast_padding_end = 2131166780;
    public static final int sesl_custom_toast_padding_start = 2131166781;
    public static final int sesl_custom_toast_padding_top = 2131166782;
    /**
     * The 22 sesl_date_picker_ fields take 2131166783 to 2131166804.
     */
    public static final int sesl_date_picker_calendar_day_height = 2131166783;
    public static final int sesl_date_picker_calendar_header_button_height = 2131166784;
    public static final int sesl_date_picker_calendar_header_button_width = 2131166785;
    public static final int sesl_date_picker_calendar_header_height = 2131166786;
    public static final int sesl_date_picker_calendar_header_month_text_size = 2131166787;
    public static final int sesl_date_picker_calendar_view_height = 2131166788;
    public static final int sesl_date_picker_calendar_view_margin = 2131166789;
    public static final int sesl_date_picker_calendar_view_padding = 2131166790;
    public static final int sesl_date_picker_calendar_view_width = 2131166791;
    public static final int sesl_date_picker_calendar_week_height = 2131166792;
    public static final int sesl_date_picker_day_number_text_size = 2131166793;
    public static final int sesl_date_picker_dialog_min_height = 2131166794;
    public static final int sesl_date_picker_dialog_min_width = 2131166795;
    public static final int sesl_date_picker_dialog_padding_bottom = 2131166796;
    public static final int sesl_date_picker_dialog_padding_top = 2131166797;
    public static final int sesl_date_picker_gap_between_header_and_weekend = 2131166798;
    public static final int sesl_date_picker_gap_between_weekend_and_calender = 2131166799;
    public static final int sesl_date_picker_lunar_calendar_header_margin = 2131166800;
    public static final int sesl_date_picker_month_day_label_text_size = 2131166801;
    public static final int sesl_date_picker_selected_day_circle_radius = 2131166802;
    public static final int sesl_date_picker_selected_day_circle_stroke = 2131166803;
    public static final int sesl_date_picker_spinner_height = 2131166804;
    public static final int sesl_description_text_size = 2131166805;
    public static final int sesl_design_snackbar_action_padding_left = 2131166806;
    public static final int sesl_design_snackbar_action_padding_right = 2131166807;
    public static final int sesl_design_snackbar_action_padding_top = 2131166808;
    public static final int sesl_design_snackbar_action_text_size = 2131166809;
    public static final int sesl_design_snackbar_layout_padding_bottom = 2131166810;
    public static final int sesl_design_snackbar_layout_sip_padding_bottom = 2131166811;
    public static final int sesl_design_snackbar_text_padding_left = 2131166812;
    public static final int sesl_design_snackbar_text_padding_right = 2131166813;
    /**
     * The 43 sesl_dialog_ fields take 2131166814 to 2131166856.
     */
    public static final int sesl_dialog_background_inset_horizontal = 2131166814;
    public static final int sesl_dialog_background_inset_vertical = 2131166815;
    public static final int sesl_dialog_body_text_line_spacing_extra = 2131166816;
    public static final int sesl_dialog_body_text_margin_end = 2131166817;
    public static final int sesl_dialog_body_text_margin_start = 2131166818;
    public static final int sesl_dialog_body_text_padding_bottom = 2131166819;
    public static final int sesl_dialog_body_text_padding_top = 2131166820;
    public static final int sesl_dialog_body_text_scroll_margin_bottom = 2131166821;
    public static final int sesl_dialog_body_text_scroll_margin_top = 2131166822;
    public static final int sesl_dialog_body_text_scroll_padding_end = 2131166823;
    public static final int sesl_dialog_body_text_scroll_padding_start = 2131166824;
    public static final int sesl_dialog_body_text_size = 2131166825;
    public static final int sesl_dialog_button_bar_padding_bottom = 2131166826;
    public static final int sesl_dialog_button_bar_padding_horizontal = 2131166827;
    public static final int sesl_dialog_button_min_height = 2131166828;
    public static final int sesl_dialog_button_min_width = 2131166829;
    public static final int sesl_dialog_button_padding_horizontal = 2131166830;
    public static final int sesl_dialog_button_padding_horizontal_with_three_button = 2131166831;
    public static final int sesl_dialog_button_padding_vertical = 2131166832;
    public static final int sesl_dialog_button_shape_corner = 2131166833;
    public static final int sesl_dialog_button_shape_inset_horizontal = 2131166834;
    public static final int sesl_dialog_button_shape_inset_vertical = 2131166835;
    public static final int sesl_dialog_button_shape_padding_horizontal = 2131166836;
    public static final int sesl_dialog_button_show_background_inset_horizontal = 2131166837;
    public static final int sesl_dialog_button_show_background_inset_vertical = 2131166838;
    public static final int sesl_dialog_button_text_size = 2131166839;
    public static final int sesl_dialog_button_text_size_with_three_button = 2131166840;
    public static final int sesl_dialog_fixed_height_major = 2131166841;
    public static final int sesl_dialog_fixed_height_minor = 2131166842;
    public static final int sesl_dialog_fixed_width_major = 2131166843;
    public static final int sesl_dialog_fixed_width_minor = 2131166844;
    public static final int sesl_dialog_list_padding_bottom_no_buttons = 2131166845;
    public static final int sesl_dialog_list_padding_top_no_title = 2131166846;
    public static final int sesl_dialog_min_width_major = 2131166847;
    public static final int sesl_dialog_min_width_minor = 2131166848;
    public static final int sesl_dialog_padding = 2131166849;
    public static final int sesl_dialog_padding_horizontal = 2131166850;
    public static final int sesl_dialog_padding_top = 2131166851;
    public static final int sesl_dialog_padding_vertical = 2131166852;
    public static final int sesl_dialog_title_padding_bottom = 2131166853;
    public static final int sesl_dialog_title_padding_top = 2131166854;
    public static final int sesl_dialog_title_text_size = 2131166855;
    public static final int sesl_dialog_window_elevation = 2131166856;
    public static final int sesl_disabled_color_alpha = 2131166857;
    public static final int sesl_dropdown_list_item_min_width = 2131166858;
    public static final int sesl_edit_text_size = 2131166859;
    public static final int sesl_edit_textfield_cursor_inset = 2131166860;
    public static final int sesl_edit_textfield_cursor_width = 2131166861;
    public static final int sesl_extended_appbar_bottom_padding = 2131166862;
    public static final int sesl_fast_scroll_additional_touch_area = 2131166863;
    public static final int sesl_fast_scroll_preview_margin_end = 2131166864;
    public static final int sesl_fast_scroll_thumb_margin_end = 2131166865;
    public static final int sesl_fast_scroller_touch_target_min_size = 2131166866;
    public static final int sesl_fast_scroller_track_bottom_padding = 2131166867;
    public static final int sesl_fast_scroller_track_top_padding = 2131166868;
    public static final int sesl_go_to_top_elevation = 2131166869;
    public static final int sesl_go_to_top_scrollable_view_gap = 2131166870;
    public static final int sesl_go_to_top_scrollable_view_size = 2131166871;
    public static final int sesl_hover_popup_corner_radius = 2131166872;
    public static final int sesl_hover_popup_elevation = 2131166873;
    public static final int sesl_hover_popup_padding_bottom = 2131166874;
    public static final int sesl_hover_popup_padding_left = 2131166875;
    public static final int sesl_hover_popup_padding_right = 2131166876;
    public static final int sesl_hover_popup_padding_top = 2131166877;
    public static final int sesl_hover_popup_text_size = 2131166878;
    public static final int sesl_hover_tooltip_popup_area_margin = 2131166879;
    public static final int sesl_hover_tooltip_popup_bottom_margin = 2131166880;
    public static final int sesl_hover_tooltip_popup_left_margin = 2131166881;
    public static final int sesl_hover_tooltip_popup_right_margin = 2131166882;
    public static final int sesl_hover_tooltip_popup_top_margin = 2131166883;
    public static final int sesl_immersive_height_proportion = 2131166884;
    public static final int sesl_index_scroll_preview_margin_center = 2131166885;
    public static final int sesl_index_scroll_preview_radius = 2131166886;
    public static final int sesl_index_scroll_preview_text_size = 2131166887;
    public static final int sesl_index_scroll_preview_text_width_limit = 2131166888;
    public static final int sesl_index_scroll_preview_ypos_limit = 2131166889;
    public static final int sesl_index_tip_height = 2131166890;
    public static final int sesl_index_tip_margin_top = 2131166891;
    public static final int sesl_index_tip_max_width = 2131166892;
    public static final int sesl_index_tip_min_width = 2131166893;
    public static final int sesl_index_tip_padding = 2131166894;
    public static final int sesl_index_tip_radius = 2131166895;
    public static final int sesl_index_tip_text_size = 2131166896;
    /**
     * The 14 sesl_indexbar_ fields take 2131166897 to 2131166910.
     */
    public static final int sesl_indexbar_additional_touch_boundary = 2131166897;
    public static final int sesl_indexbar_content_min_height = 2131166898;
    public static final int sesl_indexbar_content_padding = 2131166899;
    public static final int sesl_indexbar_dot_radius = 2131166900;
    public static final int sesl_indexbar_margin_bottom = 2131166901;
    public static final int sesl_indexbar_margin_horizontal = 2131166902;
    public static final int sesl_indexbar_margin_top = 2131166903;
    public static final int sesl_indexbar_simple_index_width = 2131166904;
    public static final int sesl_indexbar_text_size = 2131166905;
    public static final int sesl_indexbar_textmode_width = 2131166906;
    public static final int sesl_indexbar_thumb_additional_height = 2131166907;
    public static final int sesl_indexbar_thumb_horizontal_padding = 2131166908;
    public static final int sesl_indexbar_thumb_vertical_padding = 2131166909;
    public static final int sesl_indexbar_width = 2131166910;
    public static final int sesl_list_divider_height = 2131166911;
    public static final int sesl_list_divider_inset = 2131166912;
    public static final int sesl_list_dropdown_item_start_padding = 2131166913;
    public static final int sesl_list_image_end_padding = 2131166914;
    public static final int sesl_list_item_padding_horizontal = 2131166915;
    public static final int sesl_list_preferred_item_height = 2131166916;
    public static final int sesl_list_preferred_item_height_small = 2131166917;
    public static final int sesl_list_primary_text_size = 2131166918;
    public static final int sesl_list_secondary_text_size = 2131166919;
    public static final int sesl_list_subheader_min_height = 2131166920;
    public static final int sesl_list_subheader_padding_bottom = 2131166921;
    public static final int sesl_list_subheader_padding_top = 2131166922;
    public static final int sesl_list_subheader_text_size = 2131166923;
    public static final int sesl_list_widget_start_padding = 2131166924;
    public static final int sesl_menu_item_badge_end_margin = 2131166925;
    public static final int sesl_menu_item_badge_size = 2131166926;
    public static final int sesl_menu_item_badge_text_size = 2131166927;
    public static final int sesl_menu_item_badge_top_margin = 2131166928;
    public static final int sesl_menu_popup_bottom_margin = 2131166929;
    public static final int sesl_menu_popup_bottom_padding = 2131166930;
    public static final int sesl_menu_popup_corner_radius = 2131166931;
    public static final int sesl_menu_popup_elevation = 2131166932;
    public static final int sesl_menu_popup_max_height = 2131166933;
    public static final int sesl_menu_popup_max_height_mobile_keyboard = 2131166934;
    public static final int sesl_menu_popup_offset_horizontal = 2131166935;
    public static final int sesl_menu_popup_offset_vertical = 2131166936;
    public static final int sesl_menu_popup_scale_anim_pivot_x = 2131166937;
    public static final int sesl_menu_popup_scale_anim_pivot_y = 2131166938;
    public static final int sesl_menu_popup_stroke_width = 2131166939;
    public static final int sesl_menu_popup_top_margin = 2131166940;
    public static final int sesl_menu_popup_top_padding = 2131166941;
    public static final int sesl_more_show_button_background_inset_left = 2131166942;
    public static final int sesl_more_show_button_background_inset_right = 2131166943;
    /**
     * The 28 sesl_navigation_bar_ fields take 2131166944 to 2131166971; compared with the 27
     * sesl_bottom_navigation_ fields, the extra one is sesl_navigation_bar_height, and matching
     * names in the two groups hold different IDs.
     */
    public static final int sesl_navigation_bar_N_badge_start_margin = 2131166944;
    public static final int sesl_navigation_bar_N_badge_top_margin = 2131166945;
    public static final int sesl_navigation_bar_active_item_max_width = 2131166946;
    public static final int sesl_navigation_bar_active_item_min_width = 2131166947;
    public static final int sesl_navigation_bar_baseline_margin_top = 2131166948;
    public static final int sesl_navigation_bar_disabled_color_alpha = 2131166949;
    public static final int sesl_navigation_bar_dot_badge_size = 2131166950;
    public static final int sesl_navigation_bar_elevation = 2131166951;
    public static final int sesl_navigation_bar_height = 2131166952;
    public static final int sesl_navigation_bar_icon_inset = 2131166953;
    public static final int sesl_navigation_bar_icon_mode_height = 2131166954;
    public static final int sesl_navigation_bar_icon_mode_min_padding_horizontal = 2131166955;
    public static final int sesl_navigation_bar_icon_mode_padding_horizontal = 2131166956;
    public static final int sesl_navigation_bar_icon_mode_text_size = 2131166957;
    public static final int sesl_navigation_bar_icon_size = 2131166958;
    public static final int sesl_navigation_bar_item_max_width = 2131166959;
    public static final int sesl_navigation_bar_item_min_width = 2131166960;
    public static final int sesl_navigation_bar_label_padding_bottom = 2131166961;
    public static final int sesl_navigation_bar_label_padding_horizontal = 2131166962;
    public static final int sesl_navigation_bar_label_padding_vertical = 2131166963;
    public static final int sesl_navigation_bar_margin = 2131166964;
    public static final int sesl_navigation_bar_shadow_height = 2131166965;
    public static final int sesl_navigation_bar_show_button_shapes_inset_vertical = 2131166966;
    public static final int sesl_navigation_bar_show_button_shapes_padding_horizontal = 2131166967;
    public static final int sesl_navigation_bar_text_mode_height = 2131166968;
    public static final int sesl_navigation_bar_text_mode_padding_horizontal = 2131166969;
    public static final int sesl_navigation_bar_text_mode_text_size = 2131166970;
    public static final int sesl_navigation_bar_width_proportion = 2131166971;
    public static final int sesl_number_picker_spinner_edit_text_height = 2131166972;
    public static final int sesl_number_picker_spinner_height = 2131166973;
    public static final int sesl_number_picker_spinner_width = 2131166974;
    public static final int sesl_overflow_button_min_width = 2131166975;
    public static final int sesl_panel_menu_list_width = 2131166976;
    public static final int sesl_picker_dialog_width = 2131166977;
    public static final int sesl_picker_spinner_height = 2131166978;
    public static final int sesl_popup_menu_divider_bottom_margin = 2131166979;
    public static final int sesl_popup_menu_divider_end_margin = 2131166980;
    public static final int sesl_popup_menu_divider_start_margin = 2131166981;
    public static final int sesl_popup_menu_divider_top_margin = 2131166982;
    public static final int sesl_popup_menu_item_bottom_padding = 2131166983;
    public static final int sesl_popup_menu_item_end_padding = 2131166984;
    public static final int sesl_popup_menu_item_min_height = 2131166985;
    public static final int sesl_popup_menu_item_min_width = 2131166986;
    public static final int sesl_popup_menu_item_start_padding = 2131166987;
    public static final int sesl_popup_menu_item_text_size = 2131166988;
    public static final int sesl_popup_menu_item_top_padding = 2131166989;
    public static final int sesl_preference_item_icon_size = 2131166990;
    public static final int sesl_preference_item_padding_vertical = 2131166991;
    public static final int sesl_preference_seekbar_value_width = 2131166992;
    public static final int sesl_preference_switch_padding_vertical = 2131166993;
    /**
     * The 26 sesl_progress_ fields take 2131166994 to 2131167019.
     */
    public static final int sesl_progress_bar_height = 2131166994;
    public static final int sesl_progress_bar_indeterminate_large = 2131166995;
    public static final int sesl_progress_bar_indeterminate_medium = 2131166996;
    public static final int sesl_progress_bar_indeterminate_small = 2131166997;
    public static final int sesl_progress_bar_indeterminate_xsmall = 2131166998;
    public static final int sesl_progress_bar_min_height = 2131166999;
    public static final int sesl_progress_bar_size_large = 2131167000;
    public static final int sesl_progress_bar_size_small = 2131167001;
    public static final int sesl_progress_bar_size_small_title = 2131167002;
    public static final int sesl_progress_bar_size_xlarge = 2131167003;
    public static final int sesl_progress_circle_size = 2131167004;
    public static final int sesl_progress_circle_size_large_padding = 2131167005;
    public static final int sesl_progress_circle_size_large_width = 2131167006;
    public static final int sesl_progress_circle_size_small_padding = 2131167007;
    public static final int sesl_progress_circle_size_small_title_padding = 2131167008;
    public static final int sesl_progress_circle_size_small_title_width = 2131167009;
    public static final int sesl_progress_circle_size_small_width = 2131167010;
    public static final int sesl_progress_circle_size_xlarge_padding = 2131167011;
    public static final int sesl_progress_circle_size_xlarge_width = 2131167012;
    public static final int sesl_progress_circle_thickness = 2131167013;
    public static final int sesl_progress_dialog_circle_message_text_size = 2131167014;
    public static final int sesl_progress_dialog_circle_message_width = 2131167015;
    public static final int sesl_progress_dialog_circle_size = 2131167016;
    public static final int sesl_progress_dialog_padding_horizontal = 2131167017;
    public static final int sesl_progress_dialog_padding_vertical = 2131167018;
    public static final int sesl_progress_dialog_text_size = 2131167019;
    public static final int sesl_quick_controller_size = 2131167020;
    public static final int sesl_search_dropdown_item_icon_width = 2131167021;
    public static final int sesl_search_margin_end = 2131167022;
    public static final int sesl_search_margin_start = 2131167023;
    public static final int sesl_search_plate_height = 2131167024;
    public static final int sesl_search_plate_margin = 2131167025;
    public static final int sesl_search_plate_radius_size = 2131167026;
    public static final int sesl_search_result_subtitle_text_size = 2131167027;
    public static final int sesl_search_result_title_text_size = 2131167028;
    public static final int sesl_search_view_icon_height = 2131167029;
    public static final int sesl_search_view_icon_width = 2131167030;
    public static final int sesl_search_view_preferred_height = 2131167031;
    public static final int sesl_search_view_preferred_width = 2131167032;
    public static final int sesl_search_view_search_text_size = 2131167033;
    public static final int sesl_search_view_text_min_width = 2131167034;
    public static final int sesl_seekbar_padding_horizontal = 2131167035;
    public static final int sesl_seekbar_ripple_radius = 2131167036;
    public static final int sesl_seekbar_thumb_radius = 2131167037;
    public static final int sesl_seekbar_track_height = 2131167038;
    public static final int sesl_seekbar_track_height_expand = 2131167039;
    public static final int sesl_select_dialog_item_padding_horizontal = 2131167040;
    public static final int sesl_select_dialog_item_padding_vertical = 2131167041;
    public static final int sesl_select_dialog_list_item_text_disabled_alpha = 2131167042;
    public static final int sesl_select_dialog_list_item_text_size = 2131167043;
    public static final int sesl_select_dialog_list_item_text_size_secondary = 2131167044;
    public static final int sesl_select_dialog_padding_bottom = 2131167045;
    public static final int sesl_select_dialog_padding_end = 2131167046;
    public static final int sesl_select_dialog_padding_start = 2131167047;
    public static final int sesl_select_dialog_padding_top = 2131167048;
    public static final int sesl_show_button_background_radius = 2131167049;
    public static final int sesl_show_button_background_stroke_width = 2131167050;
    public static final int sesl_spinner_item_bottom_padding = 2131167051;
    public static final int sesl_spinner_item_end_padding = 2131167052;
    public static final int sesl_spinner_item_start_padding = 2131167053;
    public static final int sesl_spinner_item_text_size = 2131167054;
    public static final int sesl_spinner_item_top_padding = 2131167055;
    public static final int sesl_spinning_date_picker_date_spinner_text_size = 2131167056;
    public static final int sesl_spinning_date_picker_height = 2131167057;
    public static final int sesl_spinning_date_picker_height_dialog = 2131167058;
    public static final int sesl_spinning_date_picker_margin_top = 2131167059;
    public static final int sesl_spot_shadow_alpha_dark = 2131167060;
    public static final int sesl_spot_shadow_alpha_light = 2131167061;
    public static final int sesl_switch_divider_height = 2131167062;
    public static final int sesl_switch_width = 2131167063;
    public static final int sesl_switchbar_height = 2131167064;
    public static final int sesl_switchbar_margin_end = 2131167065;
    public static final int sesl_switchbar_margin_start = 2131167066;
    public static final int sesl_switchbar_progress_margin_right = 2131167067;


    /**
     * Declared here, after the sesl_switchbar_ fields, but the static block assigns it 2131165226,
     * near the start of the sequence; where a blank final is declared has no effect on its value.
     */
    public static final int add_bottom_bar_button_height;
    /**
     * Blank final whose value, 2131165487, comes only from the static block and sits between
     * expandablelist_indicator_height and expandablelist_indicator_width.
     */
    public static final int expandablelist_indicator_padding_height;
    /**
     * Holds 2131167068, one above sesl_switchbar_progress_margin_right's 2131167067; the two blank
     * finals declared between them take values from earlier in the sequence.
     */
    public static final int sesl_tab_badge_dot_size = 2131167068;
    public static final int sesl_tab_badge_number_height = 2131167069;
    public static final int sesl_tab_badge_number_min_width = 2131167070;
    public static final int sesl_tab_badge_offset_y = 2131167071;
    public static final int sesl_tab_icon_size = 2131167072;
    public static final int sesl_tab_max_width = 2131167073;
    public static final int sesl_tab_min_side_space = 2131167074;
    public static final int sesl_tab_scrollable_min_width = 2131167075;
    public static final int sesl_tab_sub_text_size = 2131167076;
    public static final int sesl_tab_text_size = 2131167077;
    public static final int sesl_tab_text_size_2line = 2131167078;
    /**
     * Despite the rate in its name, this field holds the ID 2131167079.
     */
    public static final int sesl_tablayout_over_screen_max_width_rate = 2131167079;
    public static final int sesl_tablayout_subtab_dot_badge_offset_x = 2131167080;
    public static final int sesl_tablayout_subtab_indicator_2nd_height = 2131167081;
    public static final int sesl_tablayout_subtab_indicator_height = 2131167082;
    public static final int sesl_tablayout_subtab_indicator_radius = 2131167083;
    public static final int sesl_tablayout_subtab_indicator_stroke_width = 2131167084;
    public static final int sesl_tablayout_subtab_n_badge_xoffset = 2131167085;
    public static final int sesl_tablayout_subtab_side_space = 2131167086;
    /**
     * The twelve sesl_text_size_ fields take 2131167087 to 2131167098.
     */
    public static final int sesl_text_size_body_1 = 2131167087;
    public static final int sesl_text_size_display_1 = 2131167088;
    public static final int sesl_text_size_display_2 = 2131167089;
    public static final int sesl_text_size_display_3 = 2131167090;
    public static final int sesl_text_size_display_4 = 2131167091;
    public static final int sesl_text_size_headline = 2131167092;
    public static final int sesl_text_size_large = 2131167093;
    public static final int sesl_text_size_medium = 2131167094;
    public static final int sesl_text_size_menu = 2131167095;
    public static final int sesl_text_size_small = 2131167096;
    public static final int sesl_text_size_subhead = 2131167097;
    public static final int sesl_text_size_title = 2131167098;
    /**
     * The seven sesl_time_picker_ fields take 2131167099 to 2131167105, and the five sesl_toast_
     * fields follow at 2131167106 to 2131167110.
     */
    public static final int sesl_time_picker_dialog_min_width = 2131167099;
    public static final int sesl_time_picker_spinner_am_pm_text_size = 2131167100;
    public static final int sesl_time_picker_spinner_dialog_padding_bottom = 2131167101;
    public static final int sesl_time_picker_spinner_dialog_padding_top = 2131167102;
    public static final int sesl_time_picker_spinner_divider_text_size = 2131167103;
    public static final int sesl_time_picker_spinner_height = 2131167104;
    public static final int sesl_time_picker_spinner_text_size = 2131167105;
    public static final int sesl_toast_padding_bottom = 2131167106;
    public static final int sesl_toast_padding_end = 2131167107;
    public static final int sesl_toast_padding_start = 2131167108;
    public static final int sesl_toast_padding_top = 2131167109;
    public static final int sesl_toast_text_size = 2131167110;
    public static final int sesl_toolbar_content_inset = 2131167111;
    public static final int sesl_toolbar_menu_text_size = 2131167112;
    public static final int sesl_toolbar_subtitle_margin_top = 2131167113;
    public static final int sesl_toolbar_subtitle_text_size = 2131167114;
    public static final int sesl_toolbar_title_text_size = 2131167115;
    public static final int sesl_toolbar_title_text_size_with_subtitle = 2131167116;
    /**
     * The seven sesl_tooltip_ fields take 2131167117 to 2131167123, the last sesl_ values.
     */
    public static final int sesl_tooltip_horizontal_padding = 2131167117;
    public static final int sesl_tooltip_margin = 2131167118;
    public static final int sesl_tooltip_precise_anchor_extra_offset = 2131167119;
    public static final int sesl_tooltip_precise_anchor_threshold = 2131167120;
    public static final int sesl_tooltip_vertical_padding = 2131167121;
    public static final int sesl_tooltip_y_offset_non_touch = 2131167122;
    public static final int sesl_tooltip_y_offset_touch = 2131167123;
    /**
     * The two set_facewdiget_ fields take 2131167124 and 2131167125; the name is used exactly as
     * spelled.
     */
    public static final int set_facewdiget_icon_size = 2131167124;
    public static final int set_facewdiget_text_size = 2131167125;
    /**
     * The nine setting_edge_lighting_ fields take 2131167126 to 2131167134.
     */
    public static final int setting_edge_lighting_style_color_icon_item_size = 2131167126;
    public static final int setting_edge_lighting_style_color_icon_select_radius = 2131167127;
    public static final int setting_edge_lighting_style_color_icon_select_width = 2131167128;
    public static final int setting_edge_lighting_style_color_icon_top_margin = 2131167129;
    public static final int setting_edge_lighting_style_color_title_width = 2131167130;
    public static final int setting_edge_lighting_style_grid_item_select_size = 2131167131;
    public static final int setting_edge_lighting_style_grid_item_size = 2131167132;
    public static final int setting_edge_lighting_style_transition_height = 2131167133;
    public static final int setting_edge_lighting_width_side_padding = 2131167134;
    public static final int setting_volume_bar_padding = 2131167135;
    /**
     * The 28 settings_ fields take 2131167136 to 2131167163, after setting_volume_bar_padding at
     * 2131167135.
     */
    public static final int settings_addCondition_corner_radius = 2131167136;
    public static final int settings_app_info_bg_radius = 2131167137;
    public static final int settings_app_info_bg_side_padding = 2131167138;
    public static final int settings_checkbox_width = 2131167139;
    public static final int settings_chunk_corner_radius = 2131167140;
    public static final int settings_edge_lighting_color_item_divider_size = 2131167141;
    public static final int settings_edge_lighting_style_action_bar_button_start_end_margin = 2131167142;
    public static final int settings_edge_lighting_style_action_bar_button_title_text_size = 2131167143;
    public static final int settings_edge_lighting_style_action_bar_margin_top = 2131167144;
    public static final int settings_edge_lighting_style_bottom_option_start_end_margin_4_items = 2131167145;
    public static final int settings_edge_lighting_style_button_height = 2131167146;
    public static final int settings_edge_lighting_style_button_icon_height = 2131167147;
    public static final int settings_edge_lighting_style_button_icon_margin_bottom = 2131167148;
    public static final int settings_edge_lighting_style_button_icon_width = 2131167149;
    public static final int settings_edge_lighting_style_button_side_margin = 2131167150;
    public static final int settings_edge_lighting_style_button_title_text_size = 2131167151;
    public static final int settings_edge_lighting_style_effect_option_layout_height = 2131167152;
    public static final int settings_edge_lighting_style_item_radius = 2131167153;
    public static final int settings_edge_lighting_style_option_color_start_end_padding = 2131167154;
    public static final int settings_edge_lighting_style_option_divider_size = 2131167155;
    public static final int settings_edge_lighting_style_option_effect_start_end_padding = 2131167156;
    public static final int settings_list_padding_end = 2131167157;
    public static final int settings_list_padding_top = 2131167158;
    public static final int settings_list_primary_text = 2131167159;
    public static final int settings_list_secondary_text = 2131167160;
    public static final int settings_list_text_end_margin_1depth_switch = 2131167161;
    public static final int settings_sub_header_min_height = 2131167162;
    public static final int settings_sub_header_text_size = 2131167163;
    /**
     * The ten sharevia_ fields take 2131167164 to 2131167173.
     */
    public static final int sharevia_blend_bg_height = 2131167164;
    public static final int sharevia_detail_btn_elevation = 2131167165;
    public static final int sharevia_detail_btn_margin_bottom = 2131167166;
    public static final int sharevia_detail_btn_size = 2131167167;
    public static final int sharevia_detail_center_btn_padding = 2131167168;
    public static final int sharevia_side_btn_margin_bottom = 2131167169;
    public static final int sharevia_side_btn_size = 2131167170;
    public static final int sharevia_toast_margin_bottom = 2131167171;
    public static final int sharevia_toast_padding_start = 2131167172;
    public static final int sharevia_toast_text_size = 2131167173;
    /**
     * The four shortcut_ fields take 2131167174 to 2131167177.
     */
    public static final int shortcut_add_icon_size = 2131167174;
    public static final int shortcut_badge_size = 2131167175;
    public static final int shortcut_bg_size = 2131167176;
    public static final int shortcut_text_size = 2131167177;
    public static final int show_action_list_editor_add_button_description_text_size = 2131167178;
    public static final int show_action_list_editor_description_text_size = 2131167179;
    public static final int sound_mode_container_margin_vertical = 2131167180;
    /**
     * The four spv_go_to_top_ fields take 2131167181 to 2131167184; the sesl_go_to_top_ fields are
     * separate IDs.
     */
    public static final int spv_go_to_top_corner = 2131167181;
    public static final int spv_go_to_top_elevation = 2131167182;
    public static final int spv_go_to_top_layout_size = 2131167183;
    public static final int spv_go_to_top_size = 2131167184;
    public static final int sub_tab_button_view_radius = 2131167185;
    public static final int sub_tab_button_view_stroke = 2131167186;
    public static final int task_check_item_text_top_bottom_margin = 2131167187;
    public static final int task_check_item_text_vertical_space = 2131167188;
    /**
     * The twelve test_ fields take 2131167189 to 2131167200.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 2131167189;
    public static final int test_navigation_bar_active_item_max_width = 2131167190;
    public static final int test_navigation_bar_active_item_min_width = 2131167191;
    public static final int test_navigation_bar_active_text_size = 2131167192;
    public static final int test_navigation_bar_elevation = 2131167193;
    public static final int test_navigation_bar_height = 2131167194;
    public static final int test_navigation_bar_icon_size = 2131167195;
    public static final int test_navigation_bar_item_max_width = 2131167196;
    public static final int test_navigation_bar_item_min_width = 2131167197;
    public static final int test_navigation_bar_label_padding = 2131167198;
    public static final int test_navigation_bar_shadow_height = 2131167199;
    public static final int test_navigation_bar_text_size = 2131167200;
    public static final int text_side_padding = 2131167201;
    /**
     * The nine time_condition_ fields take 2131167202 to 2131167210.
     */
    public static final int time_condition_day_of_the_week_button_left_margin = 2131167202;
    public static final int time_condition_day_of_the_week_button_right_margin = 2131167203;
    public static final int time_condition_dialog_left_padding = 2131167204;
    public static final int time_condition_period_time_picker_height = 2131167205;
    public static final int time_condition_setting_time_range_text_size = 2131167206;
    public static final int time_condition_setting_time_range_textview_height = 2131167207;
    public static final int time_condition_specific_time_picker_height = 2131167208;
    public static final int time_condition_subtab_height = 2131167209;
    public static final int time_condition_time_item_label_height = 2131167210;
    public static final int time_picker_container_margin_bottom = 2131167211;
    public static final int time_picker_height_land = 2131167212;
    /**
     * The tip_card_ names cover the 13 values 2131167213 to 2131167225; the two layout padding
     * fields are blank finals set in the static block.
     */
    public static final int tip_card_close_button_margin_end = 2131167213;
    public static final int tip_card_close_button_margin_top = 2131167214;
    public static final int tip_card_close_button_size = 2131167215;
    public static final int tip_card_description_text_size = 2131167216;
    public static final int tip_card_height = 2131167217;
    /**
     * Blank final set in the static block to 2131167218, one above tip_card_height's 2131167217.
     */
    public static final int tip_card_layout_padding_bottom;
    /**
     * Blank final set in the static block to 2131167219, one below
     * tip_card_setting_button_height's 2131167220.
     */
    public static final int tip_card_layout_padding_side;
    public static final int tip_card_setting_button_height = 2131167220;
    public static final int tip_card_setting_button_text_size = 2131167221;
    public static final int tip_card_text_margin_bottom_to_top_of_button = 2131167222;
    public static final int tip_card_text_margin_bottom_to_top_of_text = 2131167223;
    public static final int tip_card_title_layout_padding_top = 2131167224;
    public static final int tip_card_title_text_size = 2131167225;
    /**
     * The two touch_helper_ fields take 2131167226 and 2131167227 and are separate IDs from the
     * item_touch_helper_ ones.
     */
    public static final int touch_helper_swipe_escape_max_velocity = 2131167226;
    public static final int touch_helper_swipe_escape_velocity = 2131167227;
    /**
     * The four user_interaction_hun_ fields take 2131167228 to 2131167231.
     */
    public static final int user_interaction_hun_layout_margin_top = 2131167228;
    public static final int user_interaction_hun_layout_radius = 2131167229;
    public static final int user_interaction_hun_layout_width_dex = 2131167230;
    public static final int user_interaction_hun_layout_width_game = 2131167231;
    public static final int user_manual_text_line_spacing = 2131167232;
    public static final int video_card_play_button_size = 2131167233;
    /**
     * The six viewholder_ fields take 2131167234 to 2131167239.
     */
    public static final int viewholder_app_icon_size = 2131167234;
    public static final int viewholder_image_thumbnail_size = 2131167235;
    public static final int viewholder_thumbnail_border_width = 2131167236;
    public static final int viewholder_thumbnail_layout_margin_end = 2131167237;
    public static final int viewholder_thumbnail_layout_margin_start = 2131167238;
    public static final int viewholder_thumbnail_text_size = 2131167239;
    /**
     * The 28 volume_ fields take 2131167240 to 2131167267.
     */
    public static final int volume_button_image_size = 2131167240;
    public static final int volume_button_size = 2131167241;
    public static final int volume_control_container_margin_vertical = 2131167242;
    public static final int volume_control_dialog_side_padding_start = 2131167243;
    public static final int volume_control_header_text_size = 2131167244;
    public static final int volume_control_item_layout_margin_bottom = 2131167245;
    public static final int volume_control_item_layout_margin_top = 2131167246;
    public static final int volume_control_slider_padding_start = 2131167247;
    public static final int volume_key_item_image_height = 2131167248;
    public static final int volume_key_item_image_width = 2131167249;
    public static final int volume_sound_mode_item_divider_height = 2131167250;
    public static final int volume_sound_mode_item_divider_margin_top = 2131167251;
    public static final int volume_sound_mode_item_divider_width = 2131167252;
    public static final int volume_sound_mode_item_dot_size = 2131167253;
    public static final int volume_sound_mode_item_image_margin = 2131167254;
    public static final int volume_sound_mode_item_image_size = 2131167255;
    public static final int volume_sound_mode_item_layout_height = 2131167256;
    public static final int volume_sound_mode_item_padding_top = 2131167257;
    public static final int volume_sound_mode_item_subtitle_text_size = 2131167258;
    public static final int volume_sound_mode_item_text_margin_bottom = 2131167259;
    public static final int volume_sound_mode_item_text_margin_top = 2131167260;
    public static final int volume_sound_mode_item_text_size = 2131167261;
    public static final int volume_sound_mode_layout_height = 2131167262;
    public static final int volume_sound_mode_layout_margin_bottom = 2131167263;
    public static final int volume_sound_mode_layout_margin_top = 2131167264;
    public static final int volume_sound_mode_layout_padding_bottom = 2131167265;
    public static final int volume_sound_mode_layout_padding_side = 2131167266;
    public static final int volume_sound_mode_layout_padding_top = 2131167267;
    public static final int web_card_image_size = 2131167268;
    /**
     * The 59 widget_ fields take 2131167269 to 2131167327, after web_card_image_size at
     * 2131167268.
     */
    public static final int widget_3x2_resize_height = 2131167269;
    public static final int widget_3x2_resize_width = 2131167270;
    public static final int widget_appname_text_size = 2131167271;
    public static final int widget_background_radius_size = 2131167272;
    public static final int widget_color_icon_size = 2131167273;
    public static final int widget_list_card_item_repeat_icon_margin_start = 2131167274;
    public static final int widget_list_item_basic_height = 2131167275;
    public static final int widget_list_item_margin_bottom = 2131167276;
    public static final int widget_list_item_margin_right = 2131167277;
    public static final int widget_list_item_margin_start = 2131167278;
    public static final int widget_list_item_primary_text_margin_bottom = 2131167279;
    public static final int widget_list_item_primary_text_margin_start = 2131167280;
    public static final int widget_list_item_primary_text_size = 2131167281;
    public static final int widget_list_item_secondary_text_margin_start = 2131167282;
    public static final int widget_list_item_secondary_text_size = 2131167283;
    public static final int widget_list_no_item_description_text_size = 2131167284;
    public static final int widget_list_no_item_text_margin_top = 2131167285;
    public static final int widget_list_no_item_text_size = 2131167286;
    public static final int widget_minimum_height = 2131167287;
    public static final int widget_minimum_resize_width = 2131167288;
    public static final int widget_minimum_width = 2131167289;
    public static final int widget_preview_height = 2131167290;
    public static final int widget_preview_width = 2131167291;
    public static final int widget_primary_switch_height = 2131167292;
    public static final int widget_round_corner_basic_radius = 2131167293;
    public static final int widget_round_corner_stroke_width = 2131167294;
    public static final int widget_setting_scrollbar_size = 2131167295;
    public static final int widget_setting_seek_bar_progress_size = 2131167296;
    public static final int widget_settings_color_size = 2131167297;
    public static final int widget_settings_no_item_text_margin_top = 2131167298;
    public static final int widget_settings_opacity_seekbar_height = 2131167299;
    public static final int widget_settings_opacity_seekbar_text_padding_Start = 2131167300;
    public static final int widget_settings_percentage_text_size = 2131167301;
    public static final int widget_settings_preview_divider_margin_padding = 2131167302;
    public static final int widget_settings_preview_image_actionbar_add_margin_end = 2131167303;
    public static final int widget_settings_preview_image_actionbar_edit_margin_end = 2131167304;
    public static final int widget_settings_preview_image_actionbar_height = 2131167305;
    public static final int widget_settings_preview_image_actionbar_icon_size = 2131167306;
    public static final int widget_settings_preview_image_actionbar_margin_start = 2131167307;
    public static final int widget_settings_preview_image_actionbar_text_size = 2131167308;
    public static final int widget_settings_preview_image_margin_bottom = 2131167309;
    public static final int widget_settings_preview_image_margin_start = 2131167310;
    public static final int widget_settings_preview_image_margin_top = 2131167311;
    public static final int widget_settings_preview_image_no_item_description_text_size = 2131167312;
    public static final int widget_settings_preview_image_no_item_text_size = 2131167313;
    public static final int widget_settings_radio_margin_bottom = 2131167314;
    public static final int widget_settings_radio_padding_start = 2131167315;
    public static final int widget_settings_radio_size = 2131167316;
    public static final int widget_settings_radio_subheader_margin_bottom = 2131167317;
    public static final int widget_settings_radio_subheader_margin_up = 2131167318;
    public static final int widget_settings_right_layout_margin_end = 2131167319;
    public static final int widget_settings_right_layout_margin_top = 2131167320;
    public static final int widget_settings_text_size = 2131167321;
    public static final int widget_settings_transparency_margin_bottom = 2131167322;
    public static final int widget_title_text_size = 2131167323;
    public static final int widget_toolbar_height = 2131167324;
    public static final int widget_toolbar_icon_margin = 2131167325;
    public static final int widget_toolbar_margin_left = 2131167326;
    public static final int widget_toolbar_text_size = 2131167327;
    /**
     * The three wifi_ fields take 2131167328 to 2131167330.
     */
    public static final int wifi_saved_networks_min_height = 2131167328;
    public static final int wifi_signal_icon_left_margin = 2131167329;
    /**
     * Holds the largest value in the class, 2131167330, which is 2146 above the first field's
     * 2131165184 and well below Integer.MAX_VALUE of 2147483647.
     */
    public static final int wifi_signal_icon_size = 2131167330;

    static {
        // Runs once when this class is initialized and gives each of the 32 blank finals its only
        // value; a blank static final left unassigned, or assigned twice, fails to compile. The
        // assignments are plain literals, so their order does not matter. This one gives
        // 2131165226, between action_bar_title_text_size's 2131165225 and add_bottom_bar_height's
        // 2131165227.
        add_bottom_bar_button_height = 2131165226;
        // 2131165487 fits between expandablelist_indicator_height's 2131165486 and
        // expandablelist_indicator_width's 2131165488.
        expandablelist_indicator_padding_height = 2131165487;
        // 2131165646 fits between location_footer_textsize's 2131165645 and
        // location_searchview_divider_padding_right's 2131165647.
        location_picker_button_layout_height = 2131165646;
        // 2131165649 fits between location_searchview_padding_right's 2131165648 and
        // location_transition_btn_width's 2131165650.
        location_transition_btn_height = 2131165649;
        // 2131165694 fits between main_subheader_layout_margin_side's 2131165693 and
        // main_subheader_layout_min_height's 2131165695.
        main_subheader_layout_margin_top_bottom = 2131165694;
        // 2131165735 fits between material_timepicker_dialog_buttons_margin_top's 2131165734 and
        // mtrl_alert_dialog_background_inset_bottom's 2131165736.
        more_menu_vertical_offset = 2131165735;
        // 2131166022 follows quick_tutorial_discover_header_text_size's 2131166021.
        quick_tutorial_discover_sub_header_phone_text_size = 2131166022;
        // 2131166023 follows the phone variant's 2131166022.
        quick_tutorial_discover_sub_header_tablet_text_size = 2131166023;
        // 2131166024 precedes quick_tutorial_expandable_group_expand_height's 2131166025.
        quick_tutorial_expandable_group_divider_height = 2131166024;
        // 2131166051 fits between quick_tutorial_view_pager_padding's 2131166050 and
        // quick_tutorial_view_pager_page_height's 2131166052.
        quick_tutorial_view_pager_page_big_width = 2131166051;
        // 2131166055 follows quick_tutorial_view_pager_page_radius's 2131166054.
        quick_tutorial_view_pager_page_width = 2131166055;
        // 2131166056 follows the page width's 2131166055.
        quick_tutorial_view_pager_text_big_width = 2131166056;
        // 2131166057 precedes radio_long_text_size's 2131166058.
        quick_tutorial_view_pager_text_width = 2131166057;
        // 2131166072 fits between routine_action_lockscreen_shortcut_top_bottom_margin's
        // 2131166071 and routine_actionbar_padding_end's 2131166073.
        routine_action_suggestion_margin_bottom = 2131166072;
        // 2131166239 follows routine_appwidget_on_off_icon_size's 2131166238.
        routine_appwidget_setting_preview_height = 2131166239;
        // 2131166240 is one above the preview height's 2131166239.
        routine_appwidget_setting_preview_height_tablet = 2131166240;
        // 2131166241 is one above the tablet preview height's 2131166240.
        routine_appwidget_setting_preview_layout_height = 2131166241;
        // 2131166242 precedes routine_appwidget_setting_preview_layout_width's 2131166243.
        routine_appwidget_setting_preview_layout_height_tablet = 2131166242;
        // 2131166245 follows routine_appwidget_setting_preview_layout_width_tablet's 2131166244.
        routine_appwidget_setting_preview_width = 2131166245;
        // 2131166246 precedes routine_appwidget_setting_radio_button_padding's 2131166247.
        routine_appwidget_setting_preview_width_tablet = 2131166246;
        // 2131166345 fits between routine_dashboard_winset_dialog_button_text_size's 2131166344
        // and routine_delete_app_bar_all_text_margin_bottom's 2131166346.
        routine_datail_icon_height_tablet = 2131166345;
        // 2131166352 fits between the wrapper padding start field's 2131166351 and
        // routine_delete_item_check_icon_size's 2131166353.
        routine_delete_app_bar_select_all_wrapper_width = 2131166352;
        // 2131166374 follows routine_detail_condition_list_margin_bottom's 2131166373.
        routine_detail_icon_height = 2131166374;
        // 2131166375 is one above routine_detail_icon_height's 2131166374.
        routine_detail_icon_padding_top = 2131166375;
        // 2131166376 precedes routine_detail_layout_item_padding_horizontal's 2131166377.
        routine_detail_icon_padding_top_tablet = 2131166376;
        // 2131166497 follows routine_global_off_tipcard_bottom_padding's 2131166496.
        routine_group_widget_preview_height_fold_open = 2131166497;
        // 2131166498 is one above the fold_open variant's 2131166497.
        routine_group_widget_preview_height_phone = 2131166498;
        // 2131166499 precedes routine_history_cancel_icon_size's 2131166500.
        routine_group_widget_preview_height_tablet = 2131166499;
        // 2131166573 fits between routine_recommend_expandable_child_title_layout_height's
        // 2131166572 and the title text layout height field's 2131166574.
        routine_recommend_expandable_child_title_layout_height_for_tablet = 2131166573;
        // 2131166628 fits between routine_text_button_ripple_padding's 2131166627 and
        // routine_tile_detail_first_text_size's 2131166629.
        routine_tile_description_bottom_margin = 2131166628;
        // 2131167218 follows tip_card_height's 2131167217.
        tip_card_layout_padding_bottom = 2131167218;
        // 2131167219 precedes tip_card_setting_button_height's 2131167220, so every value assigned
        // in this block fills a value that no initialized field holds.
        tip_card_layout_padding_side = 2131167219;
    }
}
