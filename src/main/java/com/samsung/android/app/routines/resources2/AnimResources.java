package com.samsung.android.app.routines.resources2;

/**
 * Each field holds one int per name. The values rise by one in name order, so activity_open_enter
 * is 2130771968 and the next name, assigned in the static block, gets 2130771969.
 */
public final class AnimResources {
    public static final int activity_open_enter = 2130771968;
    /**
     * This is a blank final that only the static block below sets, so it is not a compile-time
     * constant. Javac does not copy it into callers, reading it forces this class to initialize,
     * and it cannot serve as a switch case label.
     */
    public static final int anim_preload_dialog_slide_down;
    /**
     * This is set to 2130771970 in the static block, which fills the slot between 2130771969 and
     * 2130771971.
     */
    public static final int anim_preload_dialog_slide_up;
    /**
     * A field with an initializer is a constant expression, so javac inlines it into every class
     * that reads it. Editing the value here leaves already-compiled callers holding the old number
     * until they are rebuilt.
     */
    public static final int builder_list_show_up_interpolator = 2130771971;
    public static final int custome_icon_slide = 2130771972;
    public static final int design_bottom_sheet_slide_in = 2130771973;
    public static final int design_bottom_sheet_slide_out = 2130771974;
    /**
     * This is set to 2130771975 in the static block, between 2130771974 above and 2130771977
     * below. The same rules as the other blank finals apply, so it is not inlined and not usable
     * as a case label.
     */
    public static final int fade_in;
    /**
     * This is set to 2130771976 in the static block, directly after fade_in.
     */
    public static final int fade_out;
    public static final int fragment_fast_out_extra_slow_in = 2130771977;
    public static final int mtrl_bottom_sheet_slide_in = 2130771978;
    public static final int mtrl_bottom_sheet_slide_out = 2130771979;
    public static final int mtrl_card_lowers_interpolator = 2130771980;
    public static final int my_routine_category_fade_in = 2130771981;
    public static final int my_routine_category_fade_out = 2130771982;
    public static final int routine_main_item_remove_anim = 2130771983;
    public static final int scale_down_fade_in = 2130771984;
    public static final int scale_down_fade_out = 2130771985;
    public static final int scale_up = 2130771986;
    public static final int scale_up_fade_in = 2130771987;
    public static final int scale_up_fade_out = 2130771988;
    public static final int sesl_bottom_menu_popup_enter = 2130771989;
    public static final int sesl_bottom_menu_popup_exit = 2130771990;
    public static final int sesl_checkbox_to_checked_check_mark_anim = 2130771991;
    public static final int sesl_checkbox_to_checked_circle_fill_anim = 2130771992;
    public static final int sesl_checkbox_to_checked_circle_outline_anim = 2130771993;
    public static final int sesl_checkbox_to_unchecked_check_mark_anim = 2130771994;
    public static final int sesl_checkbox_to_unchecked_circle_fill_anim = 2130771995;
    public static final int sesl_checkbox_to_unchecked_circle_outline_anim = 2130771996;
    /**
     * The numbering jumps here from 2130771996 to 2130771999, and no field in this class holds
     * 2130771997 or 2130771998. A new value placed in that range would need to be checked against
     * every other field for clashes.
     */
    public static final int sesl_dialog_enter = 2130771999;
    public static final int sesl_dialog_exit = 2130772000;
    public static final int sesl_easing_sine_in_out_80 = 2130772001;
    public static final int sesl_easing_sine_in_out_90 = 2130772002;
    public static final int sesl_fragment_close_enter = 2130772003;
    public static final int sesl_fragment_close_exit = 2130772004;
    public static final int sesl_fragment_open_enter = 2130772005;
    public static final int sesl_fragment_open_exit = 2130772006;
    public static final int sesl_grow_fade_in_from_bottom = 2130772007;
    public static final int sesl_large_line1_group5_path_6 = 2130772008;
    public static final int sesl_large_line1_group5_translatex_4 = 2130772009;
    public static final int sesl_large_line2_group5_path_10 = 2130772010;
    public static final int sesl_large_line2_group5_translatex_8 = 2130772011;
    public static final int sesl_large_line3_group5_path_14 = 2130772012;
    public static final int sesl_large_line3_group5_translatex_12 = 2130772013;
    public static final int sesl_large_line4_group5_translatex_16 = 2130772014;
    public static final int sesl_list_checkbox_to_checked_check_mark_anim = 2130772015;
    public static final int sesl_list_checkbox_to_checked_circle_fill_anim = 2130772016;
    public static final int sesl_list_checkbox_to_checked_circle_outline_anim = 2130772017;
    public static final int sesl_list_checkbox_to_unchecked_check_mark_anim = 2130772018;
    public static final int sesl_list_checkbox_to_unchecked_circle_fill_anim = 2130772019;
    public static final int sesl_list_checkbox_to_unchecked_circle_outline_anim = 2130772020;
    public static final int sesl_list_popup_enter = 2130772021;
    public static final int sesl_list_popup_exit = 2130772022;
    public static final int sesl_medium_line1_group5_path_6 = 2130772023;
    public static final int sesl_medium_line1_group5_translatex_4 = 2130772024;
    public static final int sesl_medium_line2_group5_path_10 = 2130772025;
    public static final int sesl_medium_line2_group5_translatex_8 = 2130772026;
    public static final int sesl_medium_line3_group5_path_14 = 2130772027;
    public static final int sesl_medium_line3_group5_translatex_12 = 2130772028;
    public static final int sesl_medium_line4_group5_translatex_16 = 2130772029;
    public static final int sesl_menu_popup_enter = 2130772030;
    public static final int sesl_menu_popup_exit = 2130772031;
    public static final int sesl_progress_indeterminate_circle_anim1 = 2130772032;
    public static final int sesl_progress_indeterminate_circle_anim2 = 2130772033;
    public static final int sesl_progress_indeterminate_circle_anim3 = 2130772034;
    public static final int sesl_progress_indeterminate_circle_anim4 = 2130772035;
    public static final int sesl_progress_indeterminate_circle_anim5 = 2130772036;
    public static final int sesl_progress_indeterminate_circle_anim6 = 2130772037;
    public static final int sesl_progress_indeterminate_circle_anim7 = 2130772038;
    public static final int sesl_progress_indeterminate_circle_anim8 = 2130772039;
    public static final int sesl_progress_indeterminate_circle_anim9 = 2130772040;
    public static final int sesl_progress_indeterminate_circle_interpolator1 = 2130772041;
    public static final int sesl_progress_indeterminate_circle_interpolator2 = 2130772042;
    public static final int sesl_radio_to_off_circle_inner_anim = 2130772043;
    public static final int sesl_radio_to_off_circle_inner_group_anim = 2130772044;
    public static final int sesl_radio_to_off_circle_outline_anim = 2130772045;
    public static final int sesl_radio_to_off_circle_outline_group_anim = 2130772046;
    public static final int sesl_radio_to_on_circle_inner_anim = 2130772047;
    public static final int sesl_radio_to_on_circle_inner_group_anim = 2130772048;
    public static final int sesl_radio_to_on_circle_outline_anim = 2130772049;
    public static final int sesl_radio_to_on_circle_outline_group_anim = 2130772050;
    public static final int sesl_seekbar_thumb_pressed_to_unpressed_thumb_anim = 2130772051;
    public static final int sesl_seekbar_thumb_unpressed_to_pressed_thumb_anim = 2130772052;
    public static final int sesl_shrink_fade_out_from_bottom = 2130772053;
    public static final int sesl_small_line1_group5_path_6 = 2130772054;
    public static final int sesl_small_line1_group5_translatex_4 = 2130772055;
    public static final int sesl_small_line2_group5_path_10 = 2130772056;
    public static final int sesl_small_line2_group5_translatex_8 = 2130772057;
    public static final int sesl_small_line3_group5_path_14 = 2130772058;
    public static final int sesl_small_line3_group5_translatex_12 = 2130772059;
    public static final int sesl_small_line4_group5_translatex_16 = 2130772060;
    public static final int sesl_tooltip_enter = 2130772061;
    public static final int sesl_tooltip_exit = 2130772062;
    public static final int sesl_xlarge_line1_group5_path_6 = 2130772063;
    public static final int sesl_xlarge_line1_group5_translatex_4 = 2130772064;
    public static final int sesl_xlarge_line2_group5_path_10 = 2130772065;
    public static final int sesl_xlarge_line2_group5_translatex_8 = 2130772066;
    public static final int sesl_xlarge_line3_group5_path_14 = 2130772067;
    public static final int sesl_xlarge_line3_group5_translatex_12 = 2130772068;
    public static final int sesl_xlarge_line4_group5_translatex_16 = 2130772069;
    public static final int sesl_xsmall_line1_group5_path_6 = 2130772070;
    public static final int sesl_xsmall_line1_group5_translatex_4 = 2130772071;
    public static final int sesl_xsmall_line2_group5_path_10 = 2130772072;
    public static final int sesl_xsmall_line2_group5_translatex_8 = 2130772073;
    public static final int sesl_xsmall_line3_group5_path_14 = 2130772074;
    public static final int sesl_xsmall_line3_group5_translatex_12 = 2130772075;
    public static final int sesl_xsmall_line4_group5_translatex_16 = 2130772076;
    public static final int sine_in_out_60 = 2130772077;
    public static final int sine_in_out_90 = 2130772078;
    public static final int sine_out_80 = 2130772079;
    public static final int sine_out_90 = 2130772080;
    public static final int slide_down = 2130772081;
    public static final int slide_down_fade_out = 2130772082;
    public static final int slide_down_out = 2130772083;
    public static final int slide_left_in = 2130772084;
    public static final int slide_left_out = 2130772085;
    public static final int slide_up_fade_in = 2130772086;
    public static final int slide_up_in = 2130772087;
    public static final int sliding_down = 2130772088;
    public static final int sliding_up = 2130772089;

    static {
        // Each blank final above must be assigned exactly once in this block. Dropping or
        // repeating an assignment is a compile error. The order of these lines has no effect
        // because none of them reads another field.
        anim_preload_dialog_slide_down = 2130771969;
        anim_preload_dialog_slide_up = 2130771970;
        fade_in = 2130771975;
        fade_out = 2130771976;
    }
}
