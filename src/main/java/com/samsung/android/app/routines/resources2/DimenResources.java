/*
 * Holds int ids as literal numbers, one per name, all public static final. In alphabetical name
 * order the values rise one apart, except for two jumps, after sesl_config_tooltipAnimTime and
 * after sesl_menu_popup_max_item_count_mobile_keyboard. widget_background_opacity alone is a blank
 * final set in the static block. The rest are compile-time constants that javac copies into using
 * classes, so a changed value reaches callers only after they are recompiled.
 */
package com.samsung.android.app.routines.resources2;

public final class DimenResources {
    /**
     * The first run climbs by one per field, from 2131361792 here to 2131361832 at
     * sesl_config_tooltipAnimTime: forty-one fields.
     */
    public static final int app_bar_elevation_anim_duration = 2131361792;
    public static final int bluetooth_device_list_divider_height = 2131361793;
    public static final int bottom_sheet_slide_duration = 2131361794;
    public static final int cancel_button_image_alpha = 2131361795;
    public static final int design_snackbar_text_max_lines = 2131361796;
    public static final int design_tab_indicator_anim_duration_ms = 2131361797;
    public static final int google_play_services_version = 2131361798;
    public static final int hide_password_duration = 2131361799;
    public static final int key_expandable_item_type = 2131361800;
    public static final int key_message_contact_id = 2131361801;
    public static final int key_message_phone_number = 2131361802;
    public static final int main_tab_search_text_size = 2131361803;
    public static final int material_motion_duration_long_1 = 2131361804;
    public static final int material_motion_duration_long_2 = 2131361805;
    public static final int material_motion_duration_medium_1 = 2131361806;
    public static final int material_motion_duration_medium_2 = 2131361807;
    public static final int material_motion_duration_short_1 = 2131361808;
    public static final int material_motion_duration_short_2 = 2131361809;
    public static final int material_motion_path = 2131361810;
    public static final int mtrl_badge_max_character_count = 2131361811;
    public static final int mtrl_btn_anim_delay_ms = 2131361812;
    public static final int mtrl_btn_anim_duration_ms = 2131361813;
    public static final int mtrl_calendar_header_orientation = 2131361814;
    public static final int mtrl_calendar_selection_text_lines = 2131361815;
    public static final int mtrl_calendar_year_selector_span = 2131361816;
    public static final int mtrl_card_anim_delay_ms = 2131361817;
    public static final int mtrl_card_anim_duration_ms = 2131361818;
    public static final int mtrl_chip_anim_duration = 2131361819;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131361820;
    public static final int routine_actionbar_background_color = 2131361821;
    public static final int routine_app_select_column_num = 2131361822;
    public static final int routine_card_gab_half_dp = 2131361823;
    public static final int routine_card_gab_horizontal_tablet = 2131361824;
    public static final int routine_card_gab_vertical_tablet = 2131361825;
    public static final int routine_facewidget_running_title_text_shadow_dy = 2131361826;
    public static final int routine_facewidget_running_title_text_shadow_radius = 2131361827;
    public static final int routine_main_item_running_anim_duration = 2131361828;
    public static final int routine_name_max_length = 2131361829;
    public static final int sesl_config_activityDefaultDur = 2131361830;
    public static final int sesl_config_activityShortDur = 2131361831;
    public static final int sesl_config_tooltipAnimTime = 2131361832;
    /**
     * Jumps from 2131361832 to 2131361840, so no field here holds the seven values in between;
     * this run of seven ends at 2131361846.
     */
    public static final int sesl_dialog_disabled_anim_duration = 2131361840;
    public static final int sesl_dialog_enter_anim_duration = 2131361841;
    public static final int sesl_dialog_exit_anim_duration = 2131361842;
    public static final int sesl_loading_progress_anim_duration = 2131361843;
    public static final int sesl_loading_progress_rot_duration = 2131361844;
    public static final int sesl_menu_popup_max_item_count = 2131361845;
    public static final int sesl_menu_popup_max_item_count_mobile_keyboard = 2131361846;
    /**
     * Jumps from 2131361846 to 2131361857, so no field in this class holds the ten values in
     * between.
     */
    public static final int sesl_tablayout_over_screen_width_dp = 2131361857;
    public static final int show_password_duration = 2131361858;
    public static final int status_bar_notification_info_maxnum = 2131361859;
    /**
     * Its value comes from the static block, so unlike its neighbours it is not a constant
     * variable: it cannot be a switch case label and is read at runtime.
     */
    public static final int widget_background_opacity;
    public static final int widget_setting_background_opacity = 2131361861;

    static {
        // 2131361860 falls between 2131361859 above and 2131361861 below, so the one-apart
        // sequence stays unbroken.
        widget_background_opacity = 2131361860;
    }
}
