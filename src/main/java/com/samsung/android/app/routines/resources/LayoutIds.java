/*
 * Holds int constants named after layouts. Seven are compile-time constants that javac copies into
 * the code that reads them. routine_log_printer_service_layout is set in the static block, so it
 * is read from this class at run time and cannot be a switch case label.
 */
package com.samsung.android.app.routines.resources;

public final class LayoutIds {
    public static final int custom_dialog = 2131492942;
    public static final int notification_action = 2131493047;
    public static final int notification_action_tombstone = 2131493048;
    public static final int notification_template_custom_big = 2131493049;
    public static final int notification_template_icon_group = 2131493050;
    public static final int notification_template_part_chronometer = 2131493051;
    public static final int notification_template_part_time = 2131493052;
    public static final int routine_log_printer_service_layout;

    static {
        routine_log_printer_service_layout = 2131493157;
    }
}
