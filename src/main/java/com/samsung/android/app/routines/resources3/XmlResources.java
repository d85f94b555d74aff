/*
 * Holds the app's xml resource ids as int literals, all in package 0x7f and type 0x14, one field
 * per file.
 */
package com.samsung.android.app.routines.resources3;

public final class XmlResources {

    public static final int add_item_searchable = 0x7f140000;

    public static final int builtin_actions_provider = 0x7f140001;

    public static final int builtin_conditions_provider = 0x7f140002;

    public static final int filepaths = 0x7f140003;

    /**
     * filepaths is entry 3 and this one is entry 5, so entries are not consecutive, and each
     * literal must be copied, not counted.
     */
    public static final int main_item_searchable = 0x7f140005;

    public static final int network_security_config = 0x7f140006;

    public static final int p_actions_provider = 0x7f140007;

    public static final int p_conditions_provider = 0x7f140008;

    public static final int preload_group_widget_info = 0x7f140009;

    public static final int preload_widget_info = 0x7f14000a;

    /**
     * The five standalone_badge entries take consecutive ids 0x000b to 0x000f in name order.
     */
    public static final int standalone_badge = 0x7f14000b;

    public static final int standalone_badge_gravity_bottom_end = 0x7f14000c;

    public static final int standalone_badge_gravity_bottom_start = 0x7f14000d;

    public static final int standalone_badge_gravity_top_start = 0x7f14000e;

    public static final int standalone_badge_offset = 0x7f14000f;

    public static final int tts_deny_list = 0x7f140010;

    public static final int tts_priority_list = 0x7f140011;
}
