/*
 * Holds int constants, one per named entry, with consecutive values from 2131755008 to 2131755040
 * in declaration order. Most are set where they are declared. Eight are blank finals set in the
 * static block, and together they fill the gap from 2131755030 to 2131755038. The class is final
 * and has no methods, so code only ever reads these fields.
 */
package com.samsung.android.app.routines.ui;

public final class UiMiscResources {
    public static final int action_key_map = 2131755008;
    public static final int amu_ballon_gx_prefix = 2131755009;
    public static final int amu_basic_folder = 2131755010;
    public static final int amu_basic_placemark = 2131755011;
    public static final int amu_cdata = 2131755012;
    public static final int amu_default_balloon = 2131755013;
    public static final int amu_document_nest = 2131755014;
    public static final int amu_draw_order_ground_overlay = 2131755015;
    public static final int amu_extended_data = 2131755016;
    public static final int amu_ground_overlay = 2131755017;
    public static final int amu_ground_overlay_color = 2131755018;
    public static final int amu_inline_style = 2131755019;
    public static final int amu_multigeometry_placemarks = 2131755020;
    public static final int amu_multiple_placemarks = 2131755021;
    public static final int amu_nested_folders = 2131755022;
    public static final int amu_nested_multigeometry = 2131755023;
    public static final int amu_poly_style_boolean_alpha = 2131755024;
    public static final int amu_poly_style_boolean_numeric = 2131755025;
    public static final int amu_unknwown_folder = 2131755026;
    public static final int amu_unsupported = 2131755027;
    public static final int amu_visibility_ground_overlay = 2131755028;
    public static final int facewidget = 2131755029;
    /**
     * interim_autumn through interim_winter get their values in the static block, so they are not
     * compile-time constants. Other classes read them at run time instead of inlining them, and
     * they cannot be used as switch case labels.
     */
    public static final int interim_autumn;
    public static final int interim_cloud;
    public static final int interim_spring;
    public static final int interim_summer;
    public static final int interim_winter;
    public static final int keep = 2131755035;
    /**
     * license and the two mask_tutorial fields are also blank finals. Each must be assigned
     * exactly once in the static block, or the class does not compile.
     */
    public static final int license;
    public static final int mask_tutorial;
    public static final int mask_tutorial_big_screen;
    public static final int routines_no_routines = 2131755039;
    public static final int voice_start = 2131755040;

    static {
        // These values continue the consecutive run of the fields above. A new value must not
        // repeat any value in the class.
        interim_autumn = 2131755030;
        interim_cloud = 2131755031;
        interim_spring = 2131755032;
        interim_summer = 2131755033;
        interim_winter = 2131755034;
        license = 2131755036;
        mask_tutorial = 2131755037;
        mask_tutorial_big_screen = 2131755038;
    }
}
