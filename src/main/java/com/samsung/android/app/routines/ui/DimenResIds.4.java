package com.samsung.android.app.routines.ui;

/**
 * Dimension resource IDs.
 */
public final class DimenResIds {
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
     * App widget setting preview height. This field has no initializer, so it is a blank static
     * final and not a compile-time constant. It cannot be used as a switch case label or an
     * annotation value, while every initialized ID in this class can. The nearest initialized
     * neighbours here are 2131166238 before and 2131166243 four fields later. The consecutive run
     * therefore fixes none of the four blank values in between.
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
     * App widget setting preview width. Like the height fields above, this one and the next are
     * blank finals. Callers read them from the class at run time, and that read starts class
     * initialization. The initialized IDs around them are instead copied into the caller's code at
     * compile time. The neighbours are 2131166244 before and 2131166247 after, leaving two places
     * in the run to these two fields.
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
     * Text size of secondary textview of routine dashboard. With its literal initializer this is a
     * compile-time constant, so classes that read it keep their own copy of 2131166325. If the
     * value changes, every class that reads it must be recompiled, or it keeps passing the old
     * number to resource lookups.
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
     * Icon height on tablet, kept under the name routine_datail_icon_height_tablet as it stands.
     * Code that refers to it must use that exact spelling, because no field in this class is
     * spelled routine_detail_icon_height_tablet. It is a blank final, so a switch cannot match on
     * it. It sits between 2131166344 and 2131166346, the one gap in that stretch of the run.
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
     * Width of select all wrapper in delete app bar. As a blank final it holds whatever value it
     * is given once during class initialization. It is not known at compile time, so it can only
     * be compared with an if test, never in a case label. The surrounding IDs are 2131166351 and
     * 2131166353.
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
     * Routine detail icon height. This field and the two padding fields after it are blank finals.
     * Each must be assigned exactly once before the class finishes initializing, and none of them
     * can be used where Java requires a constant expression. The initialized IDs around the three
     * are 2131166373 before and 2131166377 after. Because the names run in alphabetical order with
     * values rising by one, the three fields fall in that gap, but their values are not fixed by
     * this declaration.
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
}
