/*
 * Holds the ids of string-type resources as int literals in package 0x7f and type 0x0f, one per
 * name. Unlike AnimResources, nothing ties a value to its name at compile time, so every literal
 * must equal the id the resource table gives that name, or a lookup fetches the wrong resource.
 */
package com.samsung.android.app.routines.resources3;

public final class StringResources {

    /**
     * Entries here run without gaps in name order, from 0x0000 on this field to 0x0021 (entry 33)
     * on set_facewidget_first_description, which makes 34 fields.
     */
    public static final int conditions_or_actions_need_to_bo_set = 0x7f0f0000;

    public static final int location_condition_not_be_able_to_detect_by_minimum_radius_guide_popup_for_phone = 0x7f0f0001;

    public static final int location_condition_not_be_able_to_detect_by_minimum_radius_guide_popup_for_tablet = 0x7f0f0002;

    public static final int max_number_of_routines_reached = 0x7f0f0003;

    public static final int mtrl_badge_content_description = 0x7f0f0004;

    /**
     * The reminder entries use the prefix plural_, while those from plurals_1_hour_pd_minute on
     * use plurals_; each field must be named exactly as declared.
     */
    public static final int plural_reminder_completed = 0x7f0f0005;

    public static final int plural_reminder_completed_location_repeat_arrive_at = 0x7f0f0006;

    public static final int plural_reminder_completed_location_repeat_get_in_car = 0x7f0f0007;

    public static final int plural_reminder_completed_location_repeat_get_out_of_car = 0x7f0f0008;

    public static final int plural_reminder_completed_location_repeat_leave_from = 0x7f0f0009;

    public static final int plural_reminder_deleted = 0x7f0f000a;

    public static final int plurals_1_hour_pd_minute = 0x7f0f000b;

    public static final int plurals_few_actions = 0x7f0f000c;

    public static final int plurals_hour = 0x7f0f000d;

    public static final int plurals_minute = 0x7f0f000e;

    public static final int plurals_more_than_one_running = 0x7f0f000f;

    public static final int plurals_routine_declined_message = 0x7f0f0010;

    public static final int plurals_routine_delete_app_bar_title_selected = 0x7f0f0011;

    public static final int plurals_routine_launch_app_text = 0x7f0f0012;

    public static final int plurals_routine_notification_tts_text = 0x7f0f0013;

    public static final int plurals_routine_unlock_phone_alert_popup = 0x7f0f0014;

    public static final int plurals_routine_unlock_tablet_alert_popup = 0x7f0f0015;

    public static final int plurals_selected_items = 0x7f0f0016;

    public static final int plurals_selected_keywords = 0x7f0f0017;

    public static final int plurals_selected_noti_keyword = 0x7f0f0018;

    public static final int plurals_selected_or_items = 0x7f0f0019;

    public static final int plurals_show_action_list_param_label = 0x7f0f001a;

    public static final int plurals_wifi_rssi_condition_level = 0x7f0f001b;

    /**
     * This entry and routine_face_widget_running_name_text are neighbouring entries 0x001c and
     * 0x001d; swapping their literals would still compile and show the other text.
     */
    public static final int routine_face_widget_running_count_text = 0x7f0f001c;

    public static final int routine_face_widget_running_name_text = 0x7f0f001d;

    public static final int routine_main_delete_routines = 0x7f0f001e;

    public static final int routine_main_expand_sub_title_text = 0x7f0f001f;

    public static final int routine_main_expand_title_text = 0x7f0f0020;

    public static final int set_facewidget_first_description = 0x7f0f0021;
}
