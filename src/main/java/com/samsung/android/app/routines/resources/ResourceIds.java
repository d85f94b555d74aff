/*
 * Holds int constants named after views, actions and view tags. Most are initialised inline, which
 * makes them compile-time constants that javac copies into every class that reads them, so
 * changing one means recompiling those readers. log_close_button, log_printer_textview and
 * log_scroll_view are assigned in the static block instead, so they are read through this class at
 * run time and cannot serve as switch case labels.
 */
package com.samsung.android.app.routines.resources;

/**
 * Declared final, so it cannot be subclassed; every member is a static field.
 */
public final class ResourceIds {
    /**
     * Values rise with the names in string order, not numeric order, so
     * accessibility_custom_action_10 through _19 sit between _1 and _2. For example, _1 is
     * 2131296276, _10 is 2131296277 and _2 is 2131296287.
     */
    public static final int accessibility_action_clickable_span = 2131296274;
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
    public static final int accessibility_custom_action_31 = 2131296300;
    public static final int accessibility_custom_action_4 = 2131296301;
    public static final int accessibility_custom_action_5 = 2131296302;
    public static final int accessibility_custom_action_6 = 2131296303;
    public static final int accessibility_custom_action_7 = 2131296304;
    public static final int accessibility_custom_action_8 = 2131296305;
    public static final int accessibility_custom_action_9 = 2131296306;

    public static final int action_container = 2131296318;

    public static final int action_divider = 2131296321;
    public static final int action_image = 2131296324;
    public static final int action_text = 2131296336;
    public static final int actions = 2131296340;
    public static final int async = 2131296420;
    public static final int blocking = 2131296437;
    public static final int chronometer = 2131296515;
    public static final int dialog_button = 2131296648;
    public static final int forever = 2131296753;
    public static final int icon = 2131296850;
    public static final int icon_group = 2131296854;
    public static final int info = 2131296872;
    public static final int italic = 2131296897;
    public static final int line1 = 2131296940;
    public static final int line3 = 2131296941;

    /**
     * These three are blank finals: the compiler requires the static block to assign each exactly
     * once, and removing any assignment there fails compilation.
     */
    public static final int log_close_button;
    public static final int log_printer_textview;
    public static final int log_scroll_view;
    public static final int normal = 2131297109;
    public static final int notification_background = 2131297111;
    public static final int notification_main_column = 2131297112;
    public static final int notification_main_column_container = 2131297113;
    public static final int right_icon = 2131297277;
    public static final int right_side = 2131297279;
    public static final int tag_accessibility_actions = 2131297694;
    public static final int tag_accessibility_clickable_spans = 2131297695;
    public static final int tag_accessibility_heading = 2131297696;
    public static final int tag_accessibility_pane_title = 2131297697;
    public static final int tag_on_apply_window_listener = 2131297698;
    public static final int tag_on_receive_content_listener = 2131297699;
    public static final int tag_on_receive_content_mime_types = 2131297700;
    public static final int tag_screen_reader_focusable = 2131297702;

    public static final int tag_state_description = 2131297703;

    public static final int tag_transition_group = 2131297704;
    public static final int tag_unhandled_key_event_manager = 2131297705;
    public static final int tag_unhandled_key_listeners = 2131297706;
    public static final int tag_window_insets_animation_callback = 2131297707;
    public static final int text = 2131297720;
    public static final int text2 = 2131297721;
    public static final int time = 2131297749;
    public static final int title = 2131297768;

    static {
        // These values follow the same name ordering: log_close_button, at 2131296976, falls
        // between line3 and normal. Assigning them here rather than inline keeps the values out of
        // other classes' compiled code.
        log_close_button = 2131296976;
        log_printer_textview = 2131296977;
        log_scroll_view = 2131296978;
    }
}
