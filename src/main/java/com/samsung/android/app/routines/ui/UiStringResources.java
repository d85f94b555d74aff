/*
 * Holds int constants, one per named string or plural entry, with consecutive values from
 * 2131689472 to 2131689505. Some are initialized where they are declared, and the rest are blank
 * finals assigned in the static block. The two groups interleave so that, read in declaration
 * order, the values never skip a number. The class is final and has only fields, so callers only
 * read them.
 */
package com.samsung.android.app.routines.ui;

public final class UiStringResources {
    public static final int conditions_or_actions_need_to_bo_set = 2131689472;
    /**
     * The two location_condition fields are blank finals. Their values, 2131689473 and 2131689474,
     * are set in the static block below. Because of that they are not compile-time constants: they
     * cannot be switch case labels, and other classes read them at run time.
     */
    public static final int location_condition_not_be_able_to_detect_by_minimum_radius_guide_popup_for_phone;
    public static final int location_condition_not_be_able_to_detect_by_minimum_radius_guide_popup_for_tablet;
    public static final int max_number_of_routines_reached;
    public static final int mtrl_badge_content_description = 2131689476;
    public static final int plural_reminder_completed = 2131689477;
    public static final int plural_reminder_completed_location_repeat_arrive_at = 2131689478;
    public static final int plural_reminder_completed_location_repeat_get_in_car = 2131689479;
    public static final int plural_reminder_completed_location_repeat_get_out_of_car = 2131689480;
    public static final int plural_reminder_completed_location_repeat_leave_from = 2131689481;
    public static final int plural_reminder_deleted = 2131689482;
    /**
     * plurals_1_hour_pd_minute through plurals_minute fill 2131689483 to 2131689486, between
     * plural_reminder_deleted and plurals_more_than_one_running.
     */
    public static final int plurals_1_hour_pd_minute;
    public static final int plurals_few_actions;
    public static final int plurals_hour;
    public static final int plurals_minute;
    public static final int plurals_more_than_one_running = 2131689487;
    public static final int plurals_routine_declined_message = 2131689488;
    /**
     * Set to 2131689489 in the static block, which fills the gap between its two neighbours.
     */
    public static final int plurals_routine_delete_app_bar_title_selected;
    public static final int plurals_routine_launch_app_text = 2131689490;
    public static final int plurals_routine_notification_tts_text = 2131689491;
    /**
     * The phone and tablet unlock entries are set to 2131689492 and 2131689493 in the static
     * block.
     */
    public static final int plurals_routine_unlock_phone_alert_popup;
    public static final int plurals_routine_unlock_tablet_alert_popup;
    public static final int plurals_selected_items = 2131689494;
    public static final int plurals_selected_keywords = 2131689495;
    public static final int plurals_selected_noti_keyword = 2131689496;
    public static final int plurals_selected_or_items = 2131689497;
    public static final int plurals_show_action_list_param_label = 2131689498;
    public static final int plurals_wifi_rssi_condition_level = 2131689499;
    public static final int routine_face_widget_running_count_text = 2131689500;
    public static final int routine_face_widget_running_name_text = 2131689501;
    /**
     * The three routine_main fields take 2131689502 to 2131689504, just before
     * set_facewidget_first_description.
     */
    public static final int routine_main_delete_routines;
    public static final int routine_main_expand_sub_title_text;
    public static final int routine_main_expand_title_text;
    public static final int set_facewidget_first_description = 2131689505;

    static {
        // Each blank final above must be assigned here exactly once. A missing or repeated
        // assignment is a compile error. A value added here must not clash with any value set at a
        // declaration.
        location_condition_not_be_able_to_detect_by_minimum_radius_guide_popup_for_phone = 2131689473;
        location_condition_not_be_able_to_detect_by_minimum_radius_guide_popup_for_tablet = 2131689474;
        max_number_of_routines_reached = 2131689475;
        plurals_1_hour_pd_minute = 2131689483;
        plurals_few_actions = 2131689484;
        plurals_hour = 2131689485;
        plurals_minute = 2131689486;
        plurals_routine_delete_app_bar_title_selected = 2131689489;
        plurals_routine_unlock_phone_alert_popup = 2131689492;
        plurals_routine_unlock_tablet_alert_popup = 2131689493;
        routine_main_delete_routines = 2131689502;
        routine_main_expand_sub_title_text = 2131689503;
        routine_main_expand_title_text = 2131689504;
    }
}
