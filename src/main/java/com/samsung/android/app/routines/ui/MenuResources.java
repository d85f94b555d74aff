/*
 * Holds twelve named integer constants, written as literals rather than read from a generated R
 * class, in ascending name order.
 */
package com.samsung.android.app.routines.ui;

public final class MenuResources {
    /**
     * Values rise with each field from 2131558400 to 2131558413, though not always by one.
     */
    public static final int action_bar_menu = 2131558400;
    public static final int action_bar_menu_search = 2131558401;
    public static final int menu_location = 2131558403;
    public static final int nv_dummy_overflow_menu_icon = 2131558405;
    public static final int routine_about_app_info = 2131558406;
    public static final int routine_detail_action_bar_menu = 2131558407;
    public static final int routine_edit_landscape_menu = 2131558408;
    public static final int routine_group_widget_config_menu = 2131558409;
    public static final int routine_history_menu = 2131558410;
    public static final int routine_profile_landscape_menu = 2131558411;
    public static final int routine_widget_setting_menu = 2131558412;
    public static final int show_action_list_landscape_menu = 2131558413;
}
