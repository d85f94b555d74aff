/*
 * Holds named int constants and nothing else: fifteen of them fill the low halves 0x0000 through
 * 0x000e under the shared high half 0x7f0e, with no value skipped and no two equal.
 */
package com.samsung.android.app.routines.resources2;

public final class DrawableIds2 {
    public static final int ic_flash = 0x7f0e0000;
    public static final int ic_launcher = 0x7f0e0001;
    public static final int ic_launcher_round = 0x7f0e0002;
    public static final int ic_location = 0x7f0e0003;
    public static final int ic_sample_condition = 0x7f0e0004;
    public static final int ic_wifi = 0x7f0e0005;
    public static final int il_routine_location_commute_icon_arrive = 0x7f0e0006;
    public static final int il_routine_search_icon = 0x7f0e0007;
    public static final int il_routine_search_icon_back = 0x7f0e0008;
    public static final int il_routine_title_icon_location = 0x7f0e0009;
    public static final int il_routine_title_icon_underline = 0x7f0e000a;

    public static final int routine_default_icon = 0x7f0e000b;
    /**
     * Listed out of value order: this one is 0x000d while the next is 0x000c, so position in the
     * source does not give ascending values.
     */
    public static final int routine_icon = 0x7f0e000d;
    public static final int routine_ic_launcher = 0x7f0e000c;
    public static final int routine_popup_point_1 = 0x7f0e000e;
}
