/*
 * Holds the app's array resource ids as int literals. Each follows the Android layout 0xPPTTEEEE,
 * with 0x7f for the app, type 0x03 for every field here, and the entry number last:
 * entry_7_step_font_size, 0x7f030005, is entry 5.
 */
package com.samsung.android.app.routines.resources3;

public final class ArrayResources {

    public static final int device_control_type_list = 0x7f030001;

    public static final int entry_3_step_screen_resolution = 0x7f030002;

    public static final int entry_3_step_screen_zoom = 0x7f030003;

    public static final int entry_5_step_screen_zoom = 0x7f030004;

    public static final int entry_7_step_font_size = 0x7f030005;

    public static final int entryvalues_7_step_font_size = 0x7f030006;

    public static final int routine_title_icon_background_color_list_label = 0x7f030007;

    public static final int routine_title_icon_label = 0x7f030008;

    public static final int routine_title_icon_list = 0x7f030009;
}
