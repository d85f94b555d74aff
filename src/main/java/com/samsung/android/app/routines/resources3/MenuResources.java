/*
 * Holds the app's menu resource ids as int literals, all with package 0x7f and type 0x0d.
 */
package com.samsung.android.app.routines.resources3;

public final class MenuResources {

    public static final int action_bar_menu = 0x7f0d0000;

    public static final int action_bar_menu_search = 0x7f0d0001;

    public static final int cancel_done_menu = 0x7f0d0002;

    public static final int menu_location = 0x7f0d0003;

    public static final int next_menu = 0x7f0d0004;

    public static final int nv_dummy_overflow_menu_icon = 0x7f0d0005;

    public static final int routine_about_app_info = 0x7f0d0006;

    public static final int routine_detail_action_bar_menu = 0x7f0d0007;

    public static final int routine_edit_landscape_menu = 0x7f0d0008;

    /**
     * Entries jump from 0x0008 above to 0x000b here, so an id can't be got by counting fields;
     * copy it from the resource table.
     */
    public static final int routine_profile_landscape_menu = 0x7f0d000b;

    public static final int show_action_list_landscape_menu = 0x7f0d000d;
}
