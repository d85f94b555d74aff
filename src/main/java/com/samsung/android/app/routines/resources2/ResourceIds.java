/*
 * Holds a flat table of named int ids as public static final fields of a final class, with no
 * other behaviour. Most fields carry their value in the declaration, so they are constant
 * expressions that javac copies into every class that reads them. The rest are blank finals that
 * the static block at the end assigns once, when the class is first initialized. Taken in
 * declaration order, and counting the static-block values in their declared place, the values rise
 * strictly; for example, activity_container's 2131296342 falls between 2131296341 and 2131296343.
 */
package com.samsung.android.app.routines.resources2;

/**
 * View ids used by the app's layouts.
 */
public final class ResourceIds {
    /**
     * The value is given in the declaration, so this is a constant expression. javac writes
     * 2131296257 directly into each class that reads the field, and reading it does not trigger
     * initialization of this class. It can also serve as a switch case label. If the number here
     * changes, every class that reads it must be recompiled before it sees the new value.
     */
    public static final int BOTTOM_END = 2131296257;
    /**
     * Follows BOTTOM_END at 2131296258. Together with TOP_END (2131296270) and TOP_START
     * (2131296271), the four corner names have four different values, so an equality test against
     * any one of them matches only that name.
     */
    public static final int BOTTOM_START = 2131296258;
    /**
     * Case in the name matters. IconLabel (2131296261) and IconOnly (2131296262) are different
     * values from the lowercase icon_only (2131296859) and labelOnly (2131296924). A value taken
     * from one spelling never equals a field of the other spelling.
     */
    public static final int IconLabel = 2131296261;
    public static final int IconOnly = 2131296262;
    public static final int NO_DEBUG = 2131296264;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS sit at 2131296266, 2131296267 and 2131296268. They are
     * adjacent here, but NO_DEBUG (2131296264) is two below SHOW_ALL, so the group of names with a
     * shared prefix does not form one unbroken run.
     */
    public static final int SHOW_ALL = 2131296266;
    public static final int SHOW_PATH = 2131296267;
    public static final int SHOW_PROGRESS = 2131296268;
    public static final int TOP_END = 2131296270;
    public static final int TOP_START = 2131296271;
    /**
     * aboveThumb (2131296272) and atThumb (2131296421) are far apart, because values follow the
     * alphabetical place of the name and not any relation between the meanings.
     */
    public static final int aboveThumb = 2131296272;
    public static final int accelerate = 2131296273;
    public static final int accessibility_action_clickable_span = 2131296274;
    /**
     * The 32 accessibility_custom_action_N fields are numbered in string order of their names, not
     * by N. So _0 is 2131296275, _1 is 2131296276, _10 is 2131296277 and _2 is 2131296287. Adding
     * N to _0 does not give _N; for example, _0 + 2 is 2131296277, which is _10. Use a lookup by
     * name or an array of the fields, not arithmetic.
     */
    public static final int accessibility_custom_action_0 = 2131296275;
    public static final int accessibility_custom_action_1 = 2131296276;
    public static final int accessibility_custom_action_10 = 2131296277;
    public static final int accessibility_custom_action_11 = 2131296278;
    public static final int accessibility_custom_action_12 = 2131296279;
    public static final int accessibility_custom_action_13 = 2131296280;
    public static final int accessibility_custom_action_14 = 2131296281;
    public static final int accessibility_custom_action_15 = 2131296282;
    public static final int accessibility_custom_action_16 = 2131296283;
    public static final int accessibility_custom_action_17 = 2131296284;
    public static final int accessibility_custom_action_18 = 2131296285;
    public static final int accessibility_custom_action_19 = 2131296286;
    /**
     * accessibility_custom_action_2 is 2131296287, twelve above _0, because the ten values _10
     * through _19 come before it in the ordering.
     */
    public static final int accessibility_custom_action_2 = 2131296287;
    public static final int accessibility_custom_action_20 = 2131296288;
    public static final int accessibility_custom_action_21 = 2131296289;
    public static final int accessibility_custom_action_22 = 2131296290;
    public static final int accessibility_custom_action_23 = 2131296291;
    public static final int accessibility_custom_action_24 = 2131296292;
    public static final int accessibility_custom_action_25 = 2131296293;
    public static final int accessibility_custom_action_26 = 2131296294;
    public static final int accessibility_custom_action_27 = 2131296295;
    public static final int accessibility_custom_action_28 = 2131296296;
    public static final int accessibility_custom_action_29 = 2131296297;
    public static final int accessibility_custom_action_3 = 2131296298;
    public static final int accessibility_custom_action_30 = 2131296299;
    /**
     * accessibility_custom_action_31 (2131296300) is not the largest value in its group; _9 at
     * 2131296306 is. A range check built from _0 and _31 would therefore reject _4 through _9.
     */
    public static final int accessibility_custom_action_31 = 2131296300;
    public static final int accessibility_custom_action_4 = 2131296301;
    public static final int accessibility_custom_action_5 = 2131296302;
    public static final int accessibility_custom_action_6 = 2131296303;
    public static final int accessibility_custom_action_7 = 2131296304;
    public static final int accessibility_custom_action_8 = 2131296305;
    public static final int accessibility_custom_action_9 = 2131296306;
    /**
     * The action_bar entries from action_bar (2131296307) through action_bar_title (2131296315)
     * form one contiguous run of nine values, in alphabetical order of their suffixes.
     */
    public static final int action_bar = 2131296307;
    public static final int action_bar_activity_content = 2131296308;
    public static final int action_bar_cancel_btn = 2131296309;
    public static final int action_bar_container = 2131296310;
    public static final int action_bar_root = 2131296311;
    public static final int action_bar_save_btn = 2131296312;
    public static final int action_bar_spinner = 2131296313;
    public static final int action_bar_subtitle = 2131296314;
    public static final int action_bar_title = 2131296315;
    /**
     * The values are not contiguous across the whole table. action_bar_title is 2131296315 and the
     * next field, action_cancel_reminder, is 2131296317, so a loop over a numeric range can
     * produce numbers that match no field of this class.
     */
    public static final int action_cancel_reminder = 2131296317;
    public static final int action_container = 2131296318;
    public static final int action_context_bar = 2131296319;
    public static final int action_delete = 2131296320;
    public static final int action_divider = 2131296321;
    public static final int action_duplicate = 2131296322;
    public static final int action_favorite = 2131296323;
    public static final int action_image = 2131296324;
    public static final int action_impl_container = 2131296325;
    public static final int action_menu_divider = 2131296326;
    public static final int action_menu_presenter = 2131296327;
    public static final int action_mode_bar = 2131296328;
    public static final int action_mode_bar_stub = 2131296329;
    public static final int action_mode_close_button = 2131296330;
    /**
     * action_radio_button_active (2131296331) and action_radio_button_inactive (2131296332) are
     * adjacent but distinct values. Neither equals action_radio_group (2131296333), which comes
     * right after them.
     */
    public static final int action_radio_button_active = 2131296331;
    public static final int action_radio_button_inactive = 2131296332;
    public static final int action_radio_group = 2131296333;
    public static final int action_save_reminder = 2131296334;
    public static final int action_share = 2131296335;
    public static final int action_text = 2131296336;
    public static final int action_title = 2131296337;
    public static final int actionbar_top_menu_negative = 2131296338;
    public static final int actionbar_top_menu_positive = 2131296339;
    public static final int actions = 2131296340;
    public static final int activity_chooser_view_content = 2131296341;
    /**
     * This is a blank final. It has no initializer and receives 2131296342 in the static block
     * below, so it is not a constant expression. Readers fetch it at run time, the first read runs
     * the static block, and it cannot be used as a switch case label. Its value fits in declared
     * order between activity_chooser_view_content (2131296341) and adaptive_brightness_text
     * (2131296343).
     */
    public static final int activity_container;
    public static final int adaptive_brightness_text = 2131296343;
    /**
     * add is 2131296344 and add_contact is 2131296350, a gap of six values with no field between
     * them.
     */
    public static final int add = 2131296344;
    public static final int add_contact = 2131296350;
    public static final int add_delete_keyword_icon = 2131296351;
    public static final int add_device_no_result = 2131296352;
    public static final int add_devices_button = 2131296353;
    /**
     * add_to_homescreen_layout (2131296363) is ten above add_devices_button (2131296353). Gaps of
     * this size occur all through the table, so the distance between two values says nothing about
     * how many fields lie between them.
     */
    public static final int add_to_homescreen_layout = 2131296363;
    public static final int adjust_height = 2131296364;
    public static final int adjust_width = 2131296365;
    public static final int alertTitle = 2131296372;
    public static final int aligned = 2131296373;
    public static final int all = 2131296374;
    public static final int animateToEnd = 2131296380;
    public static final int animateToStart = 2131296381;
    public static final int aod_display_mode_group = 2131296389;
    public static final int aod_display_mode_show_always_button = 2131296390;
    public static final int aod_display_mode_show_always_layout = 2131296391;
    public static final int aod_display_mode_tap_to_show_button = 2131296392;
    public static final int aod_display_mode_tap_to_show_layout = 2131296393;
    public static final int aod_rotation_landscape_button = 2131296394;
    public static final int aod_rotation_portrait_button = 2131296395;
    public static final int aod_screen_orientation_group = 2131296396;
    public static final int aod_switch = 2131296397;
    public static final int aod_switch_layout = 2131296398;
    public static final int ap_name = 2131296399;
    /**
     * app_bar (2131296400) and collapsing_app_bar (2131296526) are separate values. A lookup with
     * one name does not find the entry stored under the other.
     */
    public static final int app_bar = 2131296400;
    public static final int app_container = 2131296401;
    public static final int app_info = 2131296402;
    public static final int app_info_layout = 2131296403;
    public static final int app_info_update_check_progress = 2131296404;
    public static final int app_name = 2131296405;
    public static final int appear_on_top = 2131296411;
    public static final int appusage = 2131296414;
    public static final int arc = 2131296415;
    public static final int arrive_button = 2131296416;
    public static final int asConfigured = 2131296417;
    public static final int ask_welnetix_text_input_layout = 2131296418;
    public static final int async = 2131296420;
    public static final int atThumb = 2131296421;
    public static final int auto = 2131296422;
    public static final int autoComplete = 2131296423;
    public static final int autoCompleteToEnd = 2131296424;
    public static final int autoCompleteToStart = 2131296425;
    public static final int automatic = 2131296426;
    public static final int background_color_image = 2131296427;
    public static final int background_color_list_view = 2131296428;
    public static final int badge = 2131296429;
    public static final int barrier = 2131296430;
    public static final int baseline = 2131296431;
    /**
     * The battery plugged connected and disconnected radio button fields are adjacent, at
     * 2131296432 and 2131296433, in that alphabetical order.
     */
    public static final int battery_plugged_connected_radio_button = 2131296432;
    public static final int battery_plugged_disconnected_radio_button = 2131296433;
    public static final int blocking = 2131296437;
    public static final int bluetooth_device_list_view = 2131296438;
    public static final int bluetooth_device_select_header_layout = 2131296439;
    public static final int bluetooth_on_off_switch = 2131296440;
    public static final int bluetooth_on_off_text = 2131296441;
    public static final int bluetooth_setting_layout = 2131296442;
    public static final int body = 2131296443;
    /**
     * bottom (2131296444) and BOTTOM_END (2131296257) differ only in case and suffix, yet they are
     * unrelated values. A comparison written against one will not match the other.
     */
    public static final int bottom = 2131296444;
    public static final int bottom_bar = 2131296445;
    public static final int bottom_bar_overlay = 2131296447;
    public static final int bottom_btn_container = 2131296448;
    public static final int bottom_layout = 2131296449;
    public static final int bottom_overflow = 2131296450;
    public static final int bounce = 2131296452;
    public static final int brightness_icon = 2131296453;
    public static final int brightness_percent_text = 2131296454;
    public static final int brightness_seekbar = 2131296455;
    /**
     * btn_agree is 2131296456 and btn_dont_agree is 2131296461. They are not adjacent: btn_camera,
     * btn_cancel, btn_divider and btn_done fall between them alphabetically.
     */
    public static final int btn_agree = 2131296456;
    public static final int btn_camera = 2131296457;
    /**
     * This blank final is assigned 2131296458 in the static block, between btn_camera (2131296457)
     * and btn_divider (2131296459). It differs from button_cancel (2131296469) and cancel_button
     * (2131296475), so the three cancel names are three separate values.
     */
    public static final int btn_cancel;
    public static final int btn_divider = 2131296459;
    public static final int btn_done = 2131296460;
    public static final int btn_dont_agree = 2131296461;
    public static final int btn_gallery = 2131296462;
    /**
     * This blank final is assigned 2131296463 in the static block, directly after btn_gallery
     * (2131296462). Because it is not a constant expression, a switch cannot use it as a case
     * label, although an if comparison can.
     */
    public static final int btn_ok;
    /**
     * This blank final is assigned 2131296464, one above btn_ok. It is distinct from setting
     * (2131297599) and menu_settings (2131297030).
     */
    public static final int btn_setting;
    public static final int bubble_text = 2131296465;
    public static final int buttonBarLayout = 2131296466;
    public static final int buttonPanel = 2131296467;
    /**
     * button_cancel and button_next are adjacent at 2131296469 and 2131296470. Unlike btn_cancel,
     * both have their values in the declaration, so they are constant expressions.
     */
    public static final int button_cancel = 2131296469;
    public static final int button_next = 2131296470;
    public static final int call = 2131296473;
    public static final int camera = 2131296474;
    /**
     * cancel_button (2131296475) and cancel_button_view (2131296476) are two different values,
     * even though one name contains the other.
     */
    public static final int cancel_button = 2131296475;
    public static final int cancel_button_view = 2131296476;
    public static final int carListLayout = 2131296477;
    public static final int car_arrive = 2131296478;
    public static final int car_bt_name = 2131296479;
    public static final int car_depart = 2131296480;
    public static final int car_list_header = 2131296481;
    public static final int car_selection_header = 2131296482;
    public static final int car_toolbar_button_layout = 2131296483;
    public static final int category_label = 2131296487;
    public static final int category_list = 2131296488;
    public static final int center = 2131296490;
    public static final int center_anchor = 2131296491;
    public static final int chain = 2131296495;
    public static final int check_read_all_policy = 2131296500;
    public static final int check_read_policy = 2131296501;
    public static final int check_update = 2131296503;
    public static final int checkbox = 2131296505;
    public static final int checkbox_layout = 2131296506;
    public static final int checkbox_of_delete = 2131296507;
    public static final int checked = 2131296508;
    public static final int chip = 2131296509;
    /**
     * chip1, chip2 and chip3 run 2131296510 to 2131296512, directly after chip at 2131296509. In
     * the shown values chip + n equals chipn for n from 1 to 3; chip_group (2131296513) follows at
     * chip + 4.
     */
    public static final int chip1 = 2131296510;
    public static final int chip2 = 2131296511;
    public static final int chip3 = 2131296512;
    public static final int chip_group = 2131296513;
    public static final int chip_title = 2131296514;
    public static final int chronometer = 2131296515;
    public static final int chunk_container = 2131296516;
    public static final int circle_center = 2131296517;
    public static final int clear_search_query = 2131296518;
    public static final int clear_text = 2131296519;
    public static final int clockwise = 2131296522;
    public static final int col = 2131296524;
    public static final int collapsing_app_bar = 2131296526;
    public static final int collapsing_appbar_extended_subtitle = 2131296527;
    public static final int collapsing_appbar_extended_title = 2131296528;
    public static final int collapsing_appbar_title_layout = 2131296529;
    public static final int collapsing_appbar_title_layout_parent = 2131296530;
    public static final int collapsing_toolbar = 2131296531;
    public static final int composed_routine_container = 2131296534;
    public static final int conditions = 2131296536;
    /**
     * All four config_ui fields from config_ui_description to config_ui_radio_group are blank
     * finals, assigned 2131296537 to 2131296540 in the static block. config_ui_scrollview keeps
     * its initializer of 2131296541, so it is the only field with that prefix that can label a
     * switch case.
     */
    public static final int config_ui_description;
    public static final int config_ui_footer;
    public static final int config_ui_header;
    public static final int config_ui_radio_group;
    public static final int config_ui_scrollview = 2131296541;
    public static final int confirm_button = 2131296542;
    public static final int connected_text = 2131296544;
    public static final int contact_name = 2131296545;
    public static final int contacts = 2131296547;
    public static final int container = 2131296548;
    public static final int content = 2131296553;
    public static final int contentPanel = 2131296554;
    public static final int content_areas = 2131296556;
    /**
     * This blank final is assigned 2131296557. content_start_pane is assigned 2131296559, and the
     * two straddle content_layout (2131296558), so the two pane values are not adjacent.
     */
    public static final int content_end_pane;
    public static final int content_layout = 2131296558;
    public static final int content_start_pane;
    public static final int content_text = 2131296560;
    public static final int contiguous = 2131296561;
    public static final int coordinator = 2131296563;
    public static final int cos = 2131296564;
    public static final int counterclockwise = 2131296565;
    public static final int create_btn = 2131296566;
    public static final int create_btn_container = 2131296567;
    public static final int current_location = 2131296568;
    public static final int current_location_button = 2131296569;
    /**
     * This blank final is assigned 2131296570 in the static block, one below customPanel
     * (2131296571). custom and customPanel are distinct values.
     */
    public static final int custom;
    public static final int customPanel = 2131296571;
    public static final int custom_decline_msg = 2131296573;
    public static final int cut = 2131296574;
    public static final int dark = 2131296575;
    public static final int date_picker_actions = 2131296577;
    public static final int decelerate = 2131296587;
    public static final int decelerateAndComplete = 2131296588;
    /**
     * The decline_msg_1 to decline_msg_3 fields are 2131296589 to 2131296591. decline_msg_1 + n
     * equals decline_msg_(1+n) here, and decline_msg_edit follows at 2131296592.
     */
    public static final int decline_msg_1 = 2131296589;
    public static final int decline_msg_2 = 2131296590;
    public static final int decline_msg_3 = 2131296591;
    public static final int decline_msg_edit = 2131296592;
    public static final int decline_msg_input_layout = 2131296593;
    public static final int decline_msg_radio_group = 2131296594;
    public static final int decor_content_parent = 2131296595;
    public static final int default_activity_button = 2131296597;
    public static final int delete = 2131296602;
    public static final int delete_button = 2131296604;
    public static final int delete_item_checkbox = 2131296606;
    public static final int delete_item_icon = 2131296607;
    public static final int delete_item_icon_layout = 2131296608;
    public static final int delete_item_layout = 2131296609;
    public static final int delete_item_title_text = 2131296610;
    public static final int deltaRelative = 2131296614;
    public static final int depart_button = 2131296615;
    public static final int desc_chunk_container = 2131296617;
    /**
     * This blank final is assigned 2131296618 and description_container is assigned 2131296619.
     * The constant description_lottie_animation is 2131296621, so 2131296620 matches none of these
     * fields.
     */
    public static final int description;
    public static final int description_container;
    public static final int description_lottie_animation = 2131296621;
    public static final int description_text_layout = 2131296623;
    public static final int design_bottom_sheet = 2131296625;
    public static final int design_menu_item_action_area = 2131296626;
    public static final int design_menu_item_action_area_stub = 2131296627;
    public static final int design_menu_item_text = 2131296628;
    public static final int design_navigation_view = 2131296629;
    public static final int device_control_info = 2131296630;
    public static final int device_control_info_icon = 2131296631;
    public static final int device_control_info_text = 2131296632;
    public static final int device_control_location = 2131296633;
    public static final int device_control_next_button = 2131296634;
    public static final int device_detail_list = 2131296635;
    public static final int device_detail_location = 2131296636;
    public static final int device_info_layout = 2131296638;
    public static final int device_item_checkbox = 2131296639;
    public static final int device_list_container = 2131296640;
    public static final int device_load_progress = 2131296641;
    public static final int device_location_name = 2131296642;
    public static final int device_name = 2131296643;
    public static final int device_room_name = 2131296644;
    public static final int dialogContent = 2131296646;
    public static final int dialog_body = 2131296647;
    public static final int dialog_button = 2131296648;
    public static final int dialog_footer = 2131296649;
    public static final int dialog_footer_group = 2131296650;
    public static final int dialog_header = 2131296651;
    public static final int dialog_header_group = 2131296652;
    public static final int disable_routine = 2131296659;
    public static final int disjoint = 2131296661;
    /**
     * divider (2131296662) is separate from item_divider, group_divider, btn_divider and the other
     * divider names. Each has its own value, and none of them can stand in for another in an
     * equality test.
     */
    public static final int divider = 2131296662;
    public static final int done_button = 2131296665;
    public static final int done_cancel_root = 2131296667;
    /**
     * The six drag direction fields run contiguously from dragDown (2131296668) to dragUp
     * (2131296673), ordered by name: Down, End, Left, Right, Start, Up.
     */
    public static final int dragDown = 2131296668;
    public static final int dragEnd = 2131296669;
    public static final int dragLeft = 2131296670;
    public static final int dragRight = 2131296671;
    public static final int dragStart = 2131296672;
    public static final int dragUp = 2131296673;
    public static final int dropdown_menu = 2131296674;
    public static final int easeIn = 2131296675;
    public static final int easeInOut = 2131296676;
    public static final int easeOut = 2131296677;
    public static final int edge_item_condition = 2131296678;
    public static final int edge_item_container = 2131296679;
    public static final int edge_item_description = 2131296680;
    public static final int edge_item_image = 2131296681;
    public static final int edge_item_root = 2131296682;
    public static final int edge_item_title = 2131296683;
    public static final int edge_no_item_container = 2131296684;
    public static final int editTextNumberDecimal = 2131296685;
    public static final int edit_query = 2131296686;
    public static final int edit_routine = 2131296687;
    public static final int edit_routine_name = 2131296688;
    public static final int edit_routine_name_category = 2131296689;
    public static final int edittext_container = 2131296690;
    public static final int elastic = 2131296691;
    public static final int empty_view = 2131296693;
    public static final int enable_routine = 2131296695;
    public static final int end = 2131296697;
    public static final int endToStart = 2131296698;
    public static final int expand = 2131296708;
    public static final int expand_activities_button = 2131296709;
    public static final int expand_vertical = 2131296713;
    public static final int expandable_child_description = 2131296715;
    public static final int expandable_child_divider = 2131296716;
    public static final int expandable_child_title = 2131296718;
    public static final int expandable_group_image = 2131296719;
    public static final int expandable_group_title = 2131296720;
    public static final int expandable_group_title_layout = 2131296721;
    public static final int expanded_menu = 2131296723;
    /**
     * facewidget_running_big_bg_icon has its value, 2131296730, in the declaration. The four
     * fields after it are blank finals assigned 2131296731 to 2131296734 in the static block, so
     * only this first one of the group is a constant expression.
     */
    public static final int facewidget_running_big_bg_icon = 2131296730;
    public static final int facewidget_running_big_icon;
    public static final int facewidget_running_big_icon_layout;
    public static final int facewidget_running_big_text;
    public static final int facewidget_running_layout_no_set_routine;
    public static final int fade = 2131296736;
    public static final int fill = 2131296739;
    public static final int filled = 2131296742;
    public static final int fixed = 2131296745;
    public static final int flip = 2131296748;
    public static final int floating = 2131296749;
    public static final int floating_add_button = 2131296750;
    public static final int font_big_text = 2131296751;
    public static final int font_small_text = 2131296752;
    /**
     * forever (2131296753) through fragment_container_view_tag (2131296754) and frame_layout
     * (2131296757) show the gaps again: two values between the last two match no field.
     */
    public static final int forever = 2131296753;
    public static final int fragment_container_view_tag = 2131296754;
    public static final int frame_layout = 2131296757;
    public static final int from_anyone = 2131296758;
    public static final int from_specific_contact = 2131296759;
    public static final int ghost_view = 2131296760;
    public static final int gone = 2131296764;
    public static final int goto_quick_command = 2131296765;
    public static final int group_divider = 2131296769;
    public static final int group_title = 2131296770;
    /**
     * The five group_widget fields are all blank finals. The static block assigns them 2131296796
     * to 2131296799 and then 2131296802 for group_widget_routine_gridview, which leaves a gap of
     * two values before the last one.
     */
    public static final int group_widget_empty_background;
    public static final int group_widget_empty_container;
    public static final int group_widget_empty_title;
    public static final int group_widget_list_background;
    public static final int group_widget_routine_gridview;
    /**
     * guide_body_layout jumps to 2131296827, twenty-five above the last group_widget value
     * (2131296802). The next field after the group_widget entries gets the next larger value, not
     * the next integer.
     */
    public static final int guide_body_layout = 2131296827;
    public static final int guide_body_only_main_screen_text = 2131296828;
    public static final int guide_body_text = 2131296829;
    public static final int guide_body_text_foldable = 2131296830;
    public static final int guideline = 2131296831;
    public static final int hardware = 2131296832;
    public static final int header_title = 2131296833;
    public static final int history_activity_container = 2131296835;
    public static final int history_list_view = 2131296838;
    public static final int history_recycler_view = 2131296839;
    public static final int history_select_all_checkbox = 2131296840;
    public static final int history_select_all_wrapper = 2131296841;
    public static final int home = 2131296843;
    public static final int honorRequest = 2131296845;
    public static final int hybrid = 2131296849;
    /**
     * This blank final is assigned 2131296850, directly below icon_container (2131296851). Since
     * icon is not a constant, switches that compare against it must use if/else, while
     * icon_container could be a case label.
     */
    public static final int icon;
    public static final int icon_container = 2131296851;
    public static final int icon_frame = 2131296852;
    public static final int icon_full_view = 2131296853;
    public static final int icon_group = 2131296854;
    /**
     * This blank final is assigned 2131296856, between icon_group (2131296854) and icon_layout
     * (2131296857). 2131296855 matches no field.
     */
    public static final int icon_image_view;
    public static final int icon_layout = 2131296857;
    public static final int icon_list_view = 2131296858;
    public static final int icon_only = 2131296859;
    public static final int icon_scrollview = 2131296860;
    public static final int iconview_checkbox = 2131296861;
    public static final int ignore = 2131296863;
    public static final int ignoreRequest = 2131296864;
    public static final int image = 2131296865;
    public static final int image_picker_layout = 2131296868;
    public static final int improve_accuracy_view = 2131296870;
    public static final int indicator = 2131296871;
    public static final int info = 2131296872;
    public static final int inside = 2131296873;
    public static final int instant_session_permission_auto_button = 2131296874;
    public static final int instant_session_permission_every_time_button = 2131296875;
    public static final int instant_session_permission_group = 2131296876;
    public static final int instant_session_share_range_contact_button = 2131296877;
    public static final int instant_session_share_range_everyone_button = 2131296878;
    public static final int instant_session_share_range_group = 2131296879;
    public static final int instant_session_switch = 2131296880;
    public static final int instant_session_switch_layout = 2131296881;
    public static final int interim_animation_space_below = 2131296882;
    public static final int interim_animation_view = 2131296883;
    public static final int interim_animation_view_layout = 2131296884;
    public static final int interim_description_textview = 2131296885;
    public static final int interim_page_bottom_guide_line = 2131296886;
    public static final int interim_page_content_scrollview = 2131296887;
    public static final int interim_page_end_guide_line = 2131296888;
    public static final int interim_page_start_guide_line = 2131296889;
    public static final int interim_page_top_guide_line = 2131296890;
    public static final int interim_title_area = 2131296891;
    public static final int interim_title_textview = 2131296892;
    public static final int invisible = 2131296895;
    public static final int inward = 2131296896;
    public static final int italic = 2131296897;
    public static final int item_divider = 2131296900;
    public static final int item_icon = 2131296901;
    public static final int item_icon_layout = 2131296902;
    public static final int item_radio_btn = 2131296904;
    public static final int item_title_text = 2131296907;
    public static final int item_touch_helper_previous_elevation = 2131296909;
    public static final int items_to_hide = 2131296910;
    public static final int jumpToEnd = 2131296911;
    public static final int jumpToStart = 2131296912;
    public static final int key = 2131296913;
    public static final int keyword_add_field = 2131296914;
    public static final int keyword_added_recyclerview = 2131296915;
    public static final int keyword_edit_text = 2131296918;
    public static final int keyword_layout = 2131296919;
    public static final int label = 2131296923;
    public static final int labelOnly = 2131296924;
    public static final int label_text = 2131296925;
    public static final int labeled = 2131296926;
    public static final int layout = 2131296929;
    public static final int left = 2131296933;
    public static final int leftToRight = 2131296934;
    public static final int light = 2131296939;
    /**
     * line1 is 2131296940 and line3 is 2131296941. They are adjacent, so line1 + 2 is not line3;
     * it is linear (2131296942).
     */
    public static final int line1 = 2131296940;
    public static final int line3 = 2131296941;
    public static final int linear = 2131296942;
    public static final int linearLayout1 = 2131296943;
    public static final int lisence_webview = 2131296944;
    public static final int list = 2131296945;
    public static final int listMode = 2131296946;
    public static final int list_item = 2131296947;
    public static final int list_view = 2131296948;
    public static final int loading_progress = 2131296949;
    public static final int location = 2131296950;
    public static final int location_improve_accuracy_layout = 2131296951;
    public static final int location_listFrame = 2131296952;
    public static final int location_list_footer = 2131296953;
    public static final int location_mapFrame = 2131296954;
    public static final int location_no_result_textview = 2131296955;
    public static final int location_picker_button_layout = 2131296956;
    public static final int location_picker_button_space = 2131296957;
    public static final int location_picker_venue_search_layout = 2131296958;
    public static final int location_prefix_icon = 2131296959;
    public static final int location_radius_container = 2131296960;
    public static final int location_radius_seekbar = 2131296961;
    public static final int location_radius_textview = 2131296962;
    public static final int location_recent_delete = 2131296963;
    public static final int location_recent_list = 2131296964;
    public static final int location_result = 2131296965;
    public static final int location_result_area = 2131296966;
    public static final int location_result_footer_item = 2131296967;
    public static final int location_result_footer_textview = 2131296968;
    public static final int location_result_item = 2131296969;
    public static final int location_result_item_secondary_text = 2131296970;
    public static final int location_result_item_title_text = 2131296971;
    public static final int location_result_list_divider = 2131296972;
    public static final int location_result_progressbar = 2131296973;
    public static final int location_result_textview = 2131296974;
    public static final int location_toolbar_button_layout = 2131296975;
    public static final int log_close_button = 2131296976;
    public static final int log_printer_textview = 2131296977;
    public static final int log_scroll_view = 2131296978;
    public static final int lottie_layer_name = 2131296980;
    public static final int lower = 2131296981;
    public static final int main_activity_popup_layout = 2131296982;
    public static final int main_activity_popup_shortcut = 2131296983;
    public static final int main_activity_popup_title = 2131296984;
    public static final int main_content_layout = 2131296985;
    public static final int main_search_scroll_view = 2131296987;
    public static final int main_tab_touch_background = 2131296988;
    /**
     * manual_routine_1 through manual_routine_4 are blank finals assigned 2131296991 to
     * 2131296994, with manual_routine_layout at 2131296995. In the shown values manual_routine_1 +
     * k gives manual_routine_(1+k) for k from 0 to 3.
     */
    public static final int manual_routine_1;
    public static final int manual_routine_2;
    public static final int manual_routine_3;
    public static final int manual_routine_4;
    public static final int manual_routine_layout;
    public static final int map_main = 2131296997;
    public static final int map_main_layout = 2131296998;
    public static final int masked = 2131297000;
    public static final int material_clock_display = 2131297001;
    public static final int material_clock_face = 2131297002;
    public static final int material_clock_hand = 2131297003;
    public static final int material_clock_period_am_button = 2131297004;
    public static final int material_clock_period_pm_button = 2131297005;
    public static final int material_clock_period_toggle = 2131297006;
    public static final int material_hour_text_input = 2131297007;
    public static final int material_hour_tv = 2131297008;
    public static final int material_label = 2131297009;
    public static final int material_minute_text_input = 2131297010;
    public static final int material_minute_tv = 2131297011;
    public static final int material_textinput_timepicker = 2131297012;
    public static final int material_timepicker_cancel_button = 2131297013;
    public static final int material_timepicker_container = 2131297014;
    public static final int material_timepicker_edit_text = 2131297015;
    public static final int material_timepicker_mode_button = 2131297016;
    public static final int material_timepicker_ok_button = 2131297017;
    public static final int material_timepicker_view = 2131297018;
    public static final int material_value_index = 2131297019;
    public static final int menu_badge = 2131297020;
    public static final int menu_contact_us = 2131297021;
    public static final int menu_edit = 2131297022;
    public static final int menu_group_edit = 2131297023;
    public static final int menu_history = 2131297024;
    public static final int menu_how_to_use = 2131297025;
    public static final int menu_left_button = 2131297026;
    public static final int menu_right_button = 2131297027;
    public static final int menu_search = 2131297029;
    public static final int menu_settings = 2131297030;
    public static final int message = 2131297031;
    public static final int mid = 2131297035;
    public static final int middle = 2131297036;
    public static final int midpoint = 2131297037;
    public static final int mini = 2131297038;
    public static final int month_grid = 2131297041;
    public static final int month_navigation_bar = 2131297042;
    public static final int month_navigation_fragment_toggle = 2131297043;
    public static final int month_navigation_next = 2131297044;
    public static final int month_navigation_previous = 2131297045;
    public static final int month_title = 2131297046;
    public static final int more_button = 2131297047;
    public static final int more_icon = 2131297048;
    public static final int more_settings = 2131297049;
    public static final int motion_base = 2131297050;
    public static final int mtrl_anchor_parent = 2131297051;
    public static final int mtrl_calendar_day_selector_frame = 2131297052;
    public static final int mtrl_calendar_days_of_week = 2131297053;
    public static final int mtrl_calendar_frame = 2131297054;
    public static final int mtrl_calendar_main_pane = 2131297055;
    public static final int mtrl_calendar_months = 2131297056;
    public static final int mtrl_calendar_selection_frame = 2131297057;
    public static final int mtrl_calendar_text_input_frame = 2131297058;
    public static final int mtrl_calendar_year_selector_frame = 2131297059;
    public static final int mtrl_card_checked_layer_id = 2131297060;
    public static final int mtrl_child_content_container = 2131297061;
    public static final int mtrl_internal_children_alpha_tag = 2131297062;
    public static final int mtrl_motion_snapshot_view = 2131297063;
    public static final int mtrl_picker_fullscreen = 2131297064;
    public static final int mtrl_picker_header = 2131297065;
    public static final int mtrl_picker_header_selection_text = 2131297066;
    public static final int mtrl_picker_header_title_and_selection = 2131297067;
    public static final int mtrl_picker_header_toggle = 2131297068;
    public static final int mtrl_picker_text_input_date = 2131297069;
    public static final int mtrl_picker_text_input_range_end = 2131297070;
    public static final int mtrl_picker_text_input_range_start = 2131297071;
    public static final int mtrl_picker_title_text = 2131297072;
    public static final int mtrl_view_tag_bottom_padding = 2131297073;
    public static final int multiply = 2131297075;
    /**
     * This blank final is assigned 2131297078. name_edit (2131297079) and name_edit_text
     * (2131297080) follow directly, but they are constants, so of these three names only name is
     * read at run time.
     */
    public static final int name;
    public static final int name_edit = 2131297079;
    public static final int name_edit_text = 2131297080;
    public static final int navigation_bar_item_icon_view = 2131297081;
    public static final int navigation_bar_item_labels_group = 2131297082;
    public static final int navigation_bar_item_large_label_view = 2131297083;
    public static final int navigation_bar_item_small_label_view = 2131297084;
    public static final int navigation_header_container = 2131297085;
    public static final int next_button_view = 2131297090;
    public static final int next_page_button = 2131297091;
    public static final int next_page_button_layout = 2131297092;
    public static final int no_history = 2131297097;
    public static final int no_history_text = 2131297098;
    public static final int no_history_text_description = 2131297099;
    public static final int no_item_layout = 2131297100;
    public static final int no_item_text = 2131297101;
    public static final int no_quick_command = 2131297103;
    public static final int no_recent_query = 2131297104;
    public static final int no_result = 2131297105;
    /**
     * This blank final is assigned 2131297106, one below the constant no_routine_title
     * (2131297107). The two are separate values.
     */
    public static final int no_routine;
    public static final int no_routine_title = 2131297107;
    public static final int none = 2131297108;
    public static final int normal = 2131297109;
    public static final int notification_background = 2131297111;
    public static final int notification_main_column = 2131297112;
    public static final int notification_main_column_container = 2131297113;
    public static final int notifications_badge = 2131297116;
    public static final int notifications_badge_container = 2131297117;
    public static final int off = 2131297120;
    public static final int on = 2131297121;
    public static final int on_off_icon = 2131297124;
    public static final int on_off_switch = 2131297125;
    public static final int ongoing_body = 2131297126;
    public static final int ongoing_switch = 2131297127;
    public static final int ongoing_title = 2131297128;
    public static final int open_source_license = 2131297129;
    public static final int open_source_license_container = 2131297130;
    public static final int outline = 2131297131;
    public static final int outward = 2131297132;
    public static final int packed = 2131297134;
    public static final int page_count = 2131297135;
    public static final int page_count_layout = 2131297136;
    public static final int paired_bluetooth_list_layout = 2131297137;
    public static final int paired_bluetooth_recycler_view = 2131297138;
    public static final int paired_devices_text = 2131297139;
    public static final int parallax = 2131297140;
    public static final int parent = 2131297141;
    public static final int parentPanel = 2131297142;
    public static final int parentRelative = 2131297143;
    public static final int parent_matrix = 2131297144;
    public static final int password_toggle = 2131297145;
    public static final int path = 2131297146;
    public static final int pathRelative = 2131297147;
    public static final int percent = 2131297149;
    public static final int percent_container = 2131297150;
    public static final int perm_icon_layout = 2131297154;
    public static final int permission_button_layout = 2131297155;
    /**
     * This blank final is assigned 2131297156, between permission_button_layout (2131297155) and
     * permissions (2131297157). All three names are distinct values.
     */
    public static final int permission_layout;
    public static final int permissions = 2131297157;
    public static final int pin = 2131297159;
    public static final int place_autocomplete_clear_button = 2131297160;
    public static final int place_autocomplete_powered_by_google = 2131297161;
    public static final int place_autocomplete_prediction_primary_text = 2131297162;
    public static final int place_autocomplete_prediction_secondary_text = 2131297163;
    public static final int place_autocomplete_progress = 2131297164;
    public static final int place_autocomplete_search_button = 2131297165;
    public static final int place_autocomplete_search_input = 2131297166;
    public static final int place_autocomplete_separator = 2131297167;
    public static final int playlist_list = 2131297168;
    public static final int plugin_install_btn_cancel = 2131297169;
    public static final int plugin_install_btn_ok = 2131297170;
    public static final int plugin_install_noti_layout = 2131297171;
    public static final int policy_guide_group = 2131297172;
    public static final int policy_guide_message = 2131297173;
    public static final int position = 2131297176;
    public static final int postLayout = 2131297177;
    public static final int pressed = 2131297179;
    public static final int previous_page_button = 2131297187;
    public static final int previous_page_button_layout = 2131297188;
    public static final int primary_on_off_progress = 2131297190;
    public static final int primary_on_off_switch = 2131297191;
    public static final int primary_on_off_switch_layout = 2131297192;
    public static final int primary_on_off_text = 2131297193;
    public static final int privacy_notice = 2131297194;
    public static final int privacy_policy_webview = 2131297195;
    public static final int progress = 2131297196;
    public static final int progressBar = 2131297197;
    public static final int progress_circular = 2131297198;
    public static final int progress_horizontal = 2131297199;
    public static final int progress_number = 2131297200;
    public static final int progress_percent = 2131297201;
    /**
     * radio (2131297205), radio_btn (2131297207), radio_button (2131297208) and radio_group
     * (2131297216) are four different values. A value stored under one of these names does not
     * match a lookup under another.
     */
    public static final int radio = 2131297205;
    public static final int radio_btn = 2131297207;
    public static final int radio_button = 2131297208;
    public static final int radio_group = 2131297216;
    public static final int radio_group_scrollView = 2131297217;
    public static final int radiogroup_car_condition = 2131297224;
    public static final int readnotification = 2131297227;
    public static final int recent_search_text = 2131297229;
    public static final int recent_searches_card_view = 2131297230;
    public static final int recommend_routine_preset_image = 2131297232;
    public static final int rectangles = 2131297233;
    /**
     * recyclerView (2131297234) and recycler_view (2131297237) are different values; which
     * spelling is used decides which entry matches.
     */
    public static final int recyclerView = 2131297234;
    public static final int recycler_container = 2131297236;
    public static final int recycler_view = 2131297237;
    public static final int refresh_action_meta = 2131297239;
    public static final int refresh_condition_meta = 2131297240;
    public static final int remember_selection_checkbox = 2131297241;
    public static final int remove = 2131297242;
    public static final int remove_icon = 2131297243;
    public static final int remove_image_icon = 2131297244;
    public static final int remove_image_view = 2131297245;
    /**
     * repeat_0 to repeat_6 occupy 2131297248 to 2131297254 without a gap. In the shown values
     * repeat_0 + n equals repeat_n; for example, 2131297248 + 3 = 2131297251 = repeat_3.
     * repeat_btn_group follows at 2131297255.
     */
    public static final int repeat_0 = 2131297248;
    public static final int repeat_1 = 2131297249;
    public static final int repeat_2 = 2131297250;
    public static final int repeat_3 = 2131297251;
    public static final int repeat_4 = 2131297252;
    public static final int repeat_5 = 2131297253;
    public static final int repeat_6 = 2131297254;
    public static final int repeat_btn_group = 2131297255;
    /**
     * Each resolution group (fhd, hd, wqhd) holds button, description, layout and title at offsets
     * 0 to 3 from its button. For example, resolution_hd_title is 2131297262 + 3 = 2131297265. The
     * groups start at 2131297258, 2131297262 and 2131297266.
     */
    public static final int resolution_fhd_button = 2131297258;
    public static final int resolution_fhd_description = 2131297259;
    public static final int resolution_fhd_layout = 2131297260;
    public static final int resolution_fhd_title = 2131297261;
    public static final int resolution_hd_button = 2131297262;
    public static final int resolution_hd_description = 2131297263;
    public static final int resolution_hd_layout = 2131297264;
    public static final int resolution_hd_title = 2131297265;
    public static final int resolution_wqhd_button = 2131297266;
    public static final int resolution_wqhd_description = 2131297267;
    public static final int resolution_wqhd_layout = 2131297268;
    public static final int resolution_wqhd_title = 2131297269;
    public static final int restart = 2131297270;
    public static final int reverse = 2131297271;
    public static final int reverseSawtooth = 2131297272;
    public static final int right = 2131297273;
    public static final int rightToLeft = 2131297274;
    public static final int right_icon = 2131297277;
    public static final int right_side = 2131297279;
    public static final int root_view = 2131297281;
    public static final int rotation_landscape_description = 2131297282;
    /**
     * The rotation_radio fields run 2131297283 to 2131297286 in the order auto_rotate, group,
     * landscape, portrait, so the group value sits between two of its buttons and not before or
     * after them.
     */
    public static final int rotation_radio_auto_rotate = 2131297283;
    public static final int rotation_radio_group = 2131297284;
    public static final int rotation_radio_landscape = 2131297285;
    public static final int rotation_radio_portrait = 2131297286;
    public static final int rotation_sub_header = 2131297287;
    public static final int rotation_switch_callscreen = 2131297288;
    public static final int rotation_switch_homescreen = 2131297289;
    public static final int rotation_switch_lockscreen = 2131297290;
    public static final int rounded = 2131297292;
    public static final int routine_activated_icon = 2131297293;
    public static final int routine_add = 2131297294;
    public static final int routine_add_action_button_layout = 2131297295;
    public static final int routine_add_action_buttons = 2131297296;
    public static final int routine_add_action_item_list = 2131297297;
    public static final int routine_add_action_item_sub_title = 2131297298;
    public static final int routine_add_bottom_bar = 2131297299;
    public static final int routine_add_condition_button_layout = 2131297300;
    public static final int routine_add_condition_buttons = 2131297301;
    public static final int routine_add_condition_item_list = 2131297302;
    public static final int routine_add_condition_item_sub_title = 2131297303;
    public static final int routine_add_item_text_container = 2131297304;
    public static final int routine_add_item_title = 2131297305;
    public static final int routine_add_pager_card_view = 2131297306;
    public static final int routine_add_restore_item_layout = 2131297307;
    public static final int routine_add_restore_layout = 2131297308;
    public static final int routine_always_reversable_action_list = 2131297309;
    public static final int routine_container = 2131297312;
    public static final int routine_container_scroll_view = 2131297313;
    public static final int routine_create_title_image_gridview_item = 2131297314;
    public static final int routine_create_title_image_gridview_item_tray = 2131297315;
    public static final int routine_dashboard_expandable_child_divider = 2131297316;
    public static final int routine_dashboard_expandable_child_imageview = 2131297317;
    public static final int routine_dashboard_expandable_child_layout = 2131297318;
    public static final int routine_dashboard_expandable_child_sub = 2131297319;
    public static final int routine_dashboard_expandable_child_title = 2131297320;
    public static final int routine_dashboard_recommend_action_add_icon = 2131297321;
    public static final int routine_dashboard_recommend_action_icon = 2131297322;
    public static final int routine_dashboard_recommend_action_list_layout = 2131297323;
    public static final int routine_dashboard_recommend_action_sub_textview = 2131297324;
    public static final int routine_dashboard_recommend_action_title_textview = 2131297325;
    public static final int routine_delete_text = 2131297327;
    public static final int routine_detail_action_list = 2131297328;
    public static final int routine_detail_action_title_text = 2131297329;
    public static final int routine_detail_activity_layout = 2131297330;
    public static final int routine_detail_condition_list = 2131297331;
    public static final int routine_detail_condition_title_text = 2131297332;
    public static final int routine_detail_content_layout = 2131297333;
    public static final int routine_detail_edit = 2131297334;
    public static final int routine_detail_edit_text = 2131297335;
    public static final int routine_detail_enable_button = 2131297336;
    public static final int routine_detail_icon = 2131297340;
    public static final int routine_detail_name = 2131297344;
    public static final int routine_detail_recommend_save_button = 2131297345;
    public static final int routine_detail_recommend_save_button_text = 2131297346;
    public static final int routine_detail_recovery_layout = 2131297347;
    public static final int routine_detail_recovery_list = 2131297348;
    public static final int routine_detail_recovery_subtitle_text = 2131297349;
    public static final int routine_detail_recovery_title_text = 2131297350;
    public static final int routine_detail_scroll_view = 2131297351;
    public static final int routine_dialog_list = 2131297353;
    public static final int routine_dialog_radio_group = 2131297354;
    public static final int routine_facewidget_running_routine_layout = 2131297370;
    public static final int routine_global_switch = 2131297371;
    public static final int routine_global_switch_layout = 2131297372;
    public static final int routine_global_switch_text = 2131297373;
    public static final int routine_history_delete_bottom_bar = 2131297377;
    public static final int routine_history_delete_icon = 2131297378;
    public static final int routine_history_item_layout = 2131297379;
    public static final int routine_history_item_title = 2131297380;
    public static final int routine_history_page_linear_layout = 2131297381;
    public static final int routine_history_timestamp = 2131297383;
    /**
     * routine_icon_1 through routine_icon_4 are blank finals assigned 2131297385 to 2131297388.
     * routine_icon_bg_color_list_item, a constant, follows at 2131297389.
     */
    public static final int routine_icon_1;
    public static final int routine_icon_2;
    public static final int routine_icon_3;
    public static final int routine_icon_4;
    public static final int routine_icon_bg_color_list_item = 2131297389;
    public static final int routine_icon_container = 2131297390;
    public static final int routine_icon_group = 2131297391;
    public static final int routine_item_layout = 2131297392;
    public static final int routine_item_list = 2131297393;
    public static final int routine_item_title = 2131297394;
    public static final int routine_main_item_card_view = 2131297401;
    public static final int routine_main_item_hint = 2131297402;
    public static final int routine_main_item_image = 2131297403;
    public static final int routine_main_item_title = 2131297405;
    public static final int routine_main_recommend_context_tag_text = 2131297406;
    public static final int routine_main_vaild_tpo_img_container = 2131297407;
    public static final int routine_motion_smoothness_radio_group = 2131297411;
    /**
     * routine_name_1 through routine_name_4 are blank finals assigned 2131297413 to 2131297416,
     * directly below the constant routine_name_group (2131297417).
     */
    public static final int routine_name_1;
    public static final int routine_name_2;
    public static final int routine_name_3;
    public static final int routine_name_4;
    public static final int routine_name_group = 2131297417;
    public static final int routine_no_item_add_action_image = 2131297419;
    public static final int routine_no_item_add_condition_image = 2131297420;
    public static final int routine_no_item_layout = 2131297422;
    /**
     * routine_on_off_button_1 through routine_on_off_button_4 are blank finals assigned 2131297423
     * to 2131297426. Index k maps to 2131297422 + k, which matches routine_no_item_layout
     * (2131297422) at k = 0, so k must start at 1.
     */
    public static final int routine_on_off_button_1;
    public static final int routine_on_off_button_2;
    public static final int routine_on_off_button_3;
    public static final int routine_on_off_button_4;
    public static final int routine_plugin_install_popup_content = 2131297427;
    public static final int routine_plugin_install_popup_title = 2131297428;
    public static final int routine_profile_group = 2131297429;
    public static final int routine_quick_panel_description = 2131297431;
    public static final int routine_recommend_recycler_view = 2131297436;
    public static final int routine_refresh = 2131297441;
    public static final int routine_reversable_action_list = 2131297442;
    /**
     * This blank final is assigned 2131297443, between routine_reversable_action_list (2131297442)
     * and routine_self_bg_icon_1 (2131297444).
     */
    public static final int routine_running;
    /**
     * The routine_self_bg_icon_1 to routine_self_bg_icon_4 fields are constants at 2131297444 to
     * 2131297447, unlike the blank-final routine_icon_N fields. Only these four can serve as
     * switch case labels.
     */
    public static final int routine_self_bg_icon_1 = 2131297444;
    public static final int routine_self_bg_icon_2 = 2131297445;
    public static final int routine_self_bg_icon_3 = 2131297446;
    public static final int routine_self_bg_icon_4 = 2131297447;
    public static final int routine_test_boot = 2131297449;
    public static final int routine_tip_card_container = 2131297450;
    public static final int routine_tip_card_list = 2131297451;
    /**
     * This blank final is assigned 2131297453. row_index_key follows at 2131297455, so 2131297454
     * matches no field.
     */
    public static final int routine_widget_icon_title_textview;
    public static final int row_index_key = 2131297455;
    public static final int running_notification_layout = 2131297458;
    /**
     * This blank final is assigned 2131297459, between the constants running_notification_layout
     * (2131297458) and sample_text_command1 (2131297460).
     */
    public static final int running_routine_status_text;
    /**
     * sample_text_command1 to sample_text_command4 run 2131297460 to 2131297463. sample_text_guide
     * follows at 2131297464, one past the last command.
     */
    public static final int sample_text_command1 = 2131297460;
    public static final int sample_text_command2 = 2131297461;
    public static final int sample_text_command3 = 2131297462;
    public static final int sample_text_command4 = 2131297463;
    public static final int sample_text_guide = 2131297464;
    public static final int satellite = 2131297466;
    public static final int save_non_transition_alpha = 2131297469;
    public static final int save_routine = 2131297470;
    public static final int sawtooth = 2131297472;
    public static final int scale = 2131297473;
    public static final int screen = 2131297474;
    public static final int screen_layout_phone_option_image = 2131297475;
    public static final int screen_layout_phone_option_layout = 2131297476;
    public static final int screen_layout_phone_option_radio_button = 2131297477;
    public static final int screen_layout_phone_option_textview = 2131297478;
    public static final int screen_layout_tablet_option_image = 2131297479;
    public static final int screen_layout_tablet_option_layout = 2131297480;
    public static final int screen_layout_tablet_option_radio_button = 2131297481;
    public static final int screen_layout_tablet_option_textview = 2131297482;
    public static final int screen_zoom_add_img = 2131297483;
    public static final int screen_zoom_delete_img = 2131297484;
    public static final int screen_zoom_title_textview = 2131297485;
    public static final int scrollIndicatorDown = 2131297487;
    public static final int scrollIndicatorUp = 2131297488;
    /**
     * scrollView (2131297489) and scroll_view (2131297490) are adjacent but different values.
     * scrollable (2131297491) is a third, unrelated entry.
     */
    public static final int scrollView = 2131297489;
    public static final int scroll_view = 2131297490;
    public static final int scrollable = 2131297491;
    public static final int search = 2131297492;
    public static final int search_back_btn = 2131297493;
    public static final int search_badge = 2131297494;
    public static final int search_bar = 2131297495;
    public static final int search_button = 2131297496;
    public static final int search_chip_group = 2131297497;
    public static final int search_close_btn = 2131297498;
    public static final int search_discover_header = 2131297499;
    public static final int search_discover_layout = 2131297500;
    public static final int search_discover_recycler_view = 2131297501;
    public static final int search_edit_frame = 2131297502;
    public static final int search_go_btn = 2131297503;
    public static final int search_history_clear_button = 2131297504;
    public static final int search_history_icon = 2131297506;
    public static final int search_history_text = 2131297508;
    public static final int search_mag_icon = 2131297510;
    public static final int search_more_btn = 2131297511;
    public static final int search_my_routines_bottom_layout = 2131297512;
    public static final int search_my_routines_top_layout = 2131297513;
    public static final int search_plate = 2131297514;
    public static final int search_query_header = 2131297515;
    public static final int search_src_text = 2131297516;
    public static final int search_view_layout = 2131297519;
    public static final int search_view_layout_background = 2131297520;
    public static final int search_voice_btn = 2131297521;
    /**
     * seek_bar (2131297523), seek_bar_layout (2131297524) and seekbar (2131297525) are interleaved
     * by name order. seek_bar and seekbar are distinct values.
     */
    public static final int seek_bar = 2131297523;
    public static final int seek_bar_layout = 2131297524;
    public static final int seekbar = 2131297525;
    public static final int seekbar_value = 2131297526;
    public static final int select_all_checkbox = 2131297527;
    public static final int select_all_layout = 2131297528;
    public static final int select_all_wrapper = 2131297529;
    public static final int select_dialog_listview = 2131297530;
    public static final int selected = 2131297532;
    public static final int selected_text = 2131297533;
    public static final int selection_type = 2131297534;
    public static final int sem_divider1 = 2131297535;
    public static final int sem_divider2 = 2131297536;
    public static final int sesl_action_bar_overflow_button = 2131297551;
    public static final int sesl_badge_dot = 2131297552;
    public static final int sesl_badge_n = 2131297553;
    public static final int sesl_switch_thumb_on = 2131297583;
    public static final int sesl_switch_track_on = 2131297584;
    public static final int sesl_switchbar_container = 2131297585;
    public static final int sesl_switchbar_progress = 2131297586;
    public static final int sesl_switchbar_switch = 2131297587;
    public static final int sesl_switchbar_text = 2131297588;
    public static final int set_running_time = 2131297598;
    public static final int setting = 2131297599;
    public static final int setting_item_divider = 2131297600;
    public static final int setting_item_new_badge = 2131297601;
    public static final int setting_item_secondary_text = 2131297602;
    public static final int setting_item_switch = 2131297603;
    public static final int setting_item_switch_show_noti = 2131297604;
    public static final int setting_item_third_text = 2131297605;
    public static final int setting_item_title_text = 2131297606;
    public static final int shortcut = 2131297608;
    public static final int shortcut_app_layout = 2131297609;
    public static final int shortcut_content = 2131297610;
    public static final int shortcut_label = 2131297611;
    public static final int shortcut_switch = 2131297612;
    /**
     * This blank final is assigned 2131297616, directly before show_always_description
     * (2131297617).
     */
    public static final int showView;
    public static final int show_always_description = 2131297617;
    public static final int signal_icon = 2131297620;
    public static final int sin = 2131297623;
    public static final int skip_dialog = 2131297625;
    public static final int slide = 2131297626;
    public static final int sms = 2131297631;
    public static final int snackbar_action = 2131297632;
    public static final int snackbar_layout = 2131297633;
    public static final int snackbar_text = 2131297634;
    public static final int software = 2131297637;
    public static final int spacer = 2131297641;
    public static final int special = 2131297642;
    public static final int special_effects_controller_view_tag = 2131297643;
    public static final int spinner = 2131297646;
    public static final int spline = 2131297647;
    public static final int split = 2131297648;
    public static final int split_action_bar = 2131297649;
    public static final int spread = 2131297650;
    public static final int spread_inside = 2131297651;
    public static final int square = 2131297652;
    public static final int src_atop = 2131297653;
    public static final int src_in = 2131297654;
    public static final int src_over = 2131297655;
    public static final int standard = 2131297656;
    public static final int start = 2131297657;
    public static final int startHorizontal = 2131297658;
    public static final int startToEnd = 2131297659;
    public static final int startVertical = 2131297660;
    public static final int start_test_status_activity = 2131297662;
    public static final int staticLayout = 2131297667;
    public static final int staticPostLayout = 2131297668;
    public static final int status = 2131297669;
    public static final int status_text_view = 2131297670;
    public static final int stop = 2131297671;
    public static final int stop_my_share = 2131297672;
    public static final int storage = 2131297673;
    public static final int stretch = 2131297674;
    public static final int sub_menu_title = 2131297677;
    public static final int sub_title = 2131297679;
    public static final int submenuarrow = 2131297680;
    public static final int submit_area = 2131297681;
    public static final int suggestion_icon = 2131297685;
    public static final int switch_divider = 2131297688;
    public static final int switch_layout = 2131297689;
    public static final int tabMode = 2131297692;
    /**
     * The tag_ entries from tag_accessibility_actions (2131297694) to
     * tag_window_insets_animation_callback (2131297707) form one contiguous run of fourteen
     * values.
     */
    public static final int tag_accessibility_actions = 2131297694;
    public static final int tag_accessibility_clickable_spans = 2131297695;
    public static final int tag_accessibility_heading = 2131297696;
    public static final int tag_accessibility_pane_title = 2131297697;
    public static final int tag_on_apply_window_listener = 2131297698;
    public static final int tag_on_receive_content_listener = 2131297699;
    public static final int tag_on_receive_content_mime_types = 2131297700;
    public static final int tag_pos = 2131297701;
    public static final int tag_screen_reader_focusable = 2131297702;
    public static final int tag_state_description = 2131297703;
    public static final int tag_transition_group = 2131297704;
    public static final int tag_unhandled_key_event_manager = 2131297705;
    public static final int tag_unhandled_key_listeners = 2131297706;
    public static final int tag_window_insets_animation_callback = 2131297707;
    public static final int tap_to_show_description = 2131297708;
    public static final int tap_to_show_title_display_mode = 2131297709;
    public static final int tap_to_show_title_display_mode_always = 2131297710;
    public static final int term_and_condition_layout = 2131297711;
    public static final int terrain = 2131297712;
    public static final int test_add_dummy = 2131297713;
    public static final int test_checkbox_android_button_tint = 2131297714;
    public static final int test_checkbox_app_button_tint = 2131297715;
    public static final int test_clear = 2131297716;
    public static final int test_radiobutton_android_button_tint = 2131297717;
    public static final int test_radiobutton_app_button_tint = 2131297718;
    public static final int test_text_view = 2131297719;
    public static final int text = 2131297720;
    public static final int text2 = 2131297721;
    public static final int textSpacerNoButtons = 2131297723;
    public static final int textSpacerNoTitle = 2131297724;
    public static final int textView = 2131297727;
    public static final int text_all_policy_title = 2131297729;
    public static final int text_command_edit = 2131297730;
    public static final int text_go_to_policy_detail = 2131297731;
    public static final int text_input_end_icon = 2131297732;
    public static final int text_input_error_icon = 2131297733;
    public static final int text_input_layout = 2131297734;
    public static final int text_input_start_icon = 2131297735;
    public static final int text_line = 2131297737;
    public static final int text_policy_title = 2131297739;
    public static final int textinput_counter = 2131297743;
    public static final int textinput_error = 2131297744;
    public static final int textinput_helper_text = 2131297745;
    public static final int textinput_placeholder = 2131297746;
    public static final int textinput_prefix_text = 2131297747;
    public static final int textinput_suffix_text = 2131297748;
    public static final int time = 2131297749;
    public static final int tip_close_button = 2131297759;
    public static final int tip_description = 2131297760;
    public static final int tip_setting_button = 2131297761;
    public static final int tip_text_layout = 2131297762;
    public static final int tip_title = 2131297763;
    public static final int tips_button = 2131297764;
    public static final int tips_feature_context = 2131297765;
    public static final int tips_feature_title = 2131297766;
    public static final int tips_view_pager = 2131297767;
    public static final int title = 2131297768;
    public static final int titleDividerNoCustom = 2131297769;
    public static final int title_parent = 2131297773;
    public static final int title_template = 2131297774;
    public static final int toast_layout_root = 2131297777;
    /**
     * toggle_off, toggle_on and toggle_radio_group are blank finals assigned 2131297779,
     * 2131297780 and 2131297781. The constant toolbar follows at 2131297782.
     */
    public static final int toggle_off;
    public static final int toggle_on;
    public static final int toggle_radio_group;
    public static final int toolbar = 2131297782;
    public static final int toolbar_button_layout = 2131297785;
    public static final int toolbars = 2131297786;
    public static final int top = 2131297787;
    public static final int topPanel = 2131297788;
    public static final int touch_outside = 2131297791;
    public static final int transition_current_scene = 2131297794;
    public static final int transition_layout_save = 2131297795;
    public static final int transition_position = 2131297796;
    public static final int transition_scene_layoutid_cache = 2131297797;
    public static final int transition_transform = 2131297798;
    public static final int triangle = 2131297799;
    public static final int trigger_impl_container = 2131297800;
    public static final int trigger_list = 2131297801;
    public static final int trigger_title = 2131297802;
    public static final int two_button_layout = 2131297808;
    public static final int unchecked = 2131297811;
    public static final int uniform = 2131297812;
    public static final int unlabeled = 2131297813;
    public static final int unpressed = 2131297814;
    public static final int up = 2131297817;
    public static final int upper = 2131297818;
    public static final int uri_edit_text = 2131297819;
    public static final int venue_search_card = 2131297822;
    public static final int venue_search_field_view = 2131297823;
    public static final int version_info = 2131297824;
    public static final int vertical = 2131297825;
    public static final int view_offset_helper = 2131297829;
    public static final int view_tree_lifecycle_owner = 2131297830;
    public static final int view_tree_saved_state_registry_owner = 2131297831;
    public static final int view_tree_view_model_store_owner = 2131297832;
    public static final int visible = 2131297833;
    public static final int visible_removing_fragment_view_tag = 2131297834;
    public static final int volume_container = 2131297835;
    public static final int volume_control_container = 2131297836;
    public static final int volume_dialog_row = 2131297837;
    public static final int volume_icon_layout = 2131297838;
    public static final int volume_mute_button = 2131297839;
    public static final int volume_mute_image = 2131297840;
    public static final int volume_mute_layout = 2131297841;
    public static final int volume_mute_text = 2131297842;
    public static final int volume_percent_text = 2131297843;
    public static final int volume_row_header = 2131297844;
    public static final int volume_row_icon = 2131297845;
    public static final int volume_row_slider = 2131297846;
    public static final int volume_seekbar_container = 2131297847;
    public static final int volume_sound_button = 2131297848;
    public static final int volume_sound_image = 2131297849;
    public static final int volume_sound_layout = 2131297850;
    public static final int volume_sound_text = 2131297851;
    public static final int volume_sound_vibration_divider = 2131297852;
    public static final int volume_vibrate_button = 2131297854;
    public static final int volume_vibrate_image = 2131297855;
    public static final int volume_vibrate_layout = 2131297856;
    public static final int volume_vibrate_text = 2131297857;
    public static final int warning = 2131297858;
    public static final int warning_text = 2131297859;
    public static final int web_link_button_layout = 2131297860;
    public static final int webview_map_main = 2131297862;
    public static final int wide = 2131297863;
    /**
     * widget_background and widget_container are blank finals assigned 2131297864 and 2131297865.
     * widget_preview_img follows at 2131297870.
     */
    public static final int widget_background;
    public static final int widget_container;
    public static final int widget_preview_img = 2131297870;
    public static final int widget_preview_number = 2131297871;
    public static final int widget_preview_size = 2131297872;
    public static final int widget_preview_title = 2131297873;
    public static final int widget_preview_title_container = 2131297874;
    public static final int wifi_on_off_text = 2131297881;
    public static final int wifi_rssi_condition_item_image = 2131297882;
    public static final int wifi_rssi_condition_item_layout = 2131297883;
    public static final int wifi_rssi_condition_item_radio_button = 2131297884;
    public static final int wifi_rssi_condition_item_title = 2131297885;
    public static final int wifi_rssi_radio_group = 2131297886;
    public static final int wifi_select_header_layout = 2131297887;
    public static final int wifi_select_list_view = 2131297888;
    public static final int wifi_selected_text = 2131297889;
    public static final int wifi_sub_text = 2131297890;
    public static final int wifi_switch = 2131297891;
    public static final int wifi_title = 2131297892;
    public static final int wire_connect_checkbox = 2131297894;
    public static final int wireless_connect_checkbox = 2131297895;
    public static final int withinBounds = 2131297897;
    public static final int wrap = 2131297898;
    public static final int wrap_content = 2131297899;
    /**
     * This is the last field and has the largest value in the table, 2131297901. A new value
     * placed after it in name order would need to be larger to keep the ascending order.
     */
    public static final int zero_corner_chip = 2131297901;

    static {
        // The static block runs once, when the class is first initialized, for example on the
        // first read of a blank final or on a constructor call. Each assignment is a literal and
        // none reads another field, so reordering the lines does not change any result.
        activity_container = 2131296342;
        btn_cancel = 2131296458;
        btn_ok = 2131296463;
        btn_setting = 2131296464;
        config_ui_description = 2131296537;
        config_ui_footer = 2131296538;
        config_ui_header = 2131296539;
        config_ui_radio_group = 2131296540;
        content_end_pane = 2131296557;
        content_start_pane = 2131296559;
        custom = 2131296570;
        description = 2131296618;
        description_container = 2131296619;
        facewidget_running_big_icon = 2131296731;
        facewidget_running_big_icon_layout = 2131296732;
        facewidget_running_big_text = 2131296733;
        facewidget_running_layout_no_set_routine = 2131296734;
        group_widget_empty_background = 2131296796;
        group_widget_empty_container = 2131296797;
        group_widget_empty_title = 2131296798;
        group_widget_list_background = 2131296799;
        group_widget_routine_gridview = 2131296802;
        icon = 2131296850;
        icon_image_view = 2131296856;
        // These five values, 2131296991 to 2131296995, are the ones that the manual_routine blank
        // finals hold after initialization. Before the block runs, no code can read them through
        // the class.
        manual_routine_1 = 2131296991;
        manual_routine_2 = 2131296992;
        manual_routine_3 = 2131296993;
        manual_routine_4 = 2131296994;
        manual_routine_layout = 2131296995;
        name = 2131297078;
        no_routine = 2131297106;
        permission_layout = 2131297156;
        routine_icon_1 = 2131297385;
        routine_icon_2 = 2131297386;
        routine_icon_3 = 2131297387;
        routine_icon_4 = 2131297388;
        routine_name_1 = 2131297413;
        routine_name_2 = 2131297414;
        routine_name_3 = 2131297415;
        routine_name_4 = 2131297416;
        routine_on_off_button_1 = 2131297423;
        routine_on_off_button_2 = 2131297424;
        routine_on_off_button_3 = 2131297425;
        routine_on_off_button_4 = 2131297426;
        routine_running = 2131297443;
        routine_widget_icon_title_textview = 2131297453;
        running_routine_status_text = 2131297459;
        showView = 2131297616;
        toggle_off = 2131297779;
        toggle_on = 2131297780;
        toggle_radio_group = 2131297781;
        widget_background = 2131297864;
        // Every blank final declared above must be definitely assigned exactly once in this block.
        // Leaving one out, or assigning one twice, is a compile-time error, so adding a blank
        // final also means adding its assignment here.
        widget_container = 2131297865;
    }

    /**
     * An explicit public no-argument constructor, the same as the one javac would otherwise
     * supply. All fields are static, so an instance carries no state of its own. Calling it
     * initializes the class first if that has not happened yet.
     */
    public ResourceIds() {
    }
}
