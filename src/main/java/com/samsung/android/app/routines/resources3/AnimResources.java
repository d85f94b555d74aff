package com.samsung.android.app.routines.resources3;

/**
 * Resource IDs for animations and interpolators, packed as 0xPPTTEEEE: package byte 0x7f, type
 * byte 0x01, then a 16-bit entry index. For example, fade_in = 0x7f010007 is entry 7 of this type.
 * Each value must equal the ID the package's compiled resource table gives that name. A value out
 * of step with the table loads a different animation or fails with Resources.NotFoundException.
 */
public final class AnimResources {

    /**
     * Indices run from 0x00 here to 0x79 on sliding_up with no gaps, 122 entries in all, and
     * follow the names' alphabetical order. Keeping the list contiguous with a name added in the
     * middle means raising every later value by one.
     */
    public static final int activity_open_enter = 0x7f010000;

    public static final int anim_preload_dialog_slide_down = 0x7f010001;

    public static final int anim_preload_dialog_slide_up = 0x7f010002;

    public static final int builder_list_show_up_interpolator = 0x7f010003;

    public static final int custome_icon_slide = 0x7f010004;

    public static final int design_bottom_sheet_slide_in = 0x7f010005;

    public static final int design_bottom_sheet_slide_out = 0x7f010006;

    public static final int fade_in = 0x7f010007;

    public static final int fade_out = 0x7f010008;

    public static final int fragment_fast_out_extra_slow_in = 0x7f010009;

    public static final int mtrl_bottom_sheet_slide_in = 0x7f01000a;

    public static final int mtrl_bottom_sheet_slide_out = 0x7f01000b;

    public static final int mtrl_card_lowers_interpolator = 0x7f01000c;

    public static final int my_routine_category_fade_in = 0x7f01000d;

    public static final int my_routine_category_fade_out = 0x7f01000e;

    public static final int routine_main_item_remove_anim = 0x7f01000f;

    public static final int scale_down_fade_in = 0x7f010010;

    public static final int scale_down_fade_out = 0x7f010011;

    public static final int scale_up = 0x7f010012;

    public static final int scale_up_fade_in = 0x7f010013;

    public static final int scale_up_fade_out = 0x7f010014;

    public static final int sesl_bottom_menu_popup_enter = 0x7f010015;

    public static final int sesl_bottom_menu_popup_exit = 0x7f010016;

    public static final int sesl_checkbox_to_checked_check_mark_anim = 0x7f010017;

    public static final int sesl_checkbox_to_checked_circle_fill_anim = 0x7f010018;

    public static final int sesl_checkbox_to_checked_circle_outline_anim = 0x7f010019;

    public static final int sesl_checkbox_to_unchecked_check_mark_anim = 0x7f01001a;

    public static final int sesl_checkbox_to_unchecked_circle_fill_anim = 0x7f01001b;

    public static final int sesl_checkbox_to_unchecked_circle_outline_anim = 0x7f01001c;

    public static final int sesl_date_picker_fade_in = 0x7f01001d;

    public static final int sesl_date_picker_fade_out = 0x7f01001e;

    public static final int sesl_dialog_enter = 0x7f01001f;

    public static final int sesl_dialog_exit = 0x7f010020;

    public static final int sesl_easing_sine_in_out_80 = 0x7f010021;

    public static final int sesl_easing_sine_in_out_90 = 0x7f010022;

    public static final int sesl_fragment_close_enter = 0x7f010023;

    public static final int sesl_fragment_close_exit = 0x7f010024;

    public static final int sesl_fragment_open_enter = 0x7f010025;

    public static final int sesl_fragment_open_exit = 0x7f010026;

    public static final int sesl_grow_fade_in_from_bottom = 0x7f010027;

    /**
     * The seven sesl_large_line* entries (0x28 to 0x2e) have counterparts under medium, small,
     * xlarge and xsmall with the same suffixes, each family in its own index range. Matching
     * entries across sizes are not a fixed distance apart: large line1 path_6 is 0x28, medium's is
     * 0x37, small's 0x56, xlarge's 0x5f and xsmall's 0x66.
     */
    public static final int sesl_large_line1_group5_path_6 = 0x7f010028;

    public static final int sesl_large_line1_group5_translatex_4 = 0x7f010029;

    public static final int sesl_large_line2_group5_path_10 = 0x7f01002a;

    public static final int sesl_large_line2_group5_translatex_8 = 0x7f01002b;

    public static final int sesl_large_line3_group5_path_14 = 0x7f01002c;

    public static final int sesl_large_line3_group5_translatex_12 = 0x7f01002d;

    public static final int sesl_large_line4_group5_translatex_16 = 0x7f01002e;

    public static final int sesl_list_checkbox_to_checked_check_mark_anim = 0x7f01002f;

    public static final int sesl_list_checkbox_to_checked_circle_fill_anim = 0x7f010030;

    public static final int sesl_list_checkbox_to_checked_circle_outline_anim = 0x7f010031;

    public static final int sesl_list_checkbox_to_unchecked_check_mark_anim = 0x7f010032;

    public static final int sesl_list_checkbox_to_unchecked_circle_fill_anim = 0x7f010033;

    public static final int sesl_list_checkbox_to_unchecked_circle_outline_anim = 0x7f010034;

    public static final int sesl_list_popup_enter = 0x7f010035;

    public static final int sesl_list_popup_exit = 0x7f010036;

    public static final int sesl_medium_line1_group5_path_6 = 0x7f010037;

    public static final int sesl_medium_line1_group5_translatex_4 = 0x7f010038;

    public static final int sesl_medium_line2_group5_path_10 = 0x7f010039;

    public static final int sesl_medium_line2_group5_translatex_8 = 0x7f01003a;

    public static final int sesl_medium_line3_group5_path_14 = 0x7f01003b;

    public static final int sesl_medium_line3_group5_translatex_12 = 0x7f01003c;

    public static final int sesl_medium_line4_group5_translatex_16 = 0x7f01003d;

    public static final int sesl_menu_popup_enter = 0x7f01003e;

    public static final int sesl_menu_popup_exit = 0x7f01003f;

    /**
     * anim1 through anim9 sit at consecutive indices 0x40 to 0x48, but only while no other name
     * falls between them. Refer to each one by its own constant rather than as anim1 plus an
     * offset.
     */
    public static final int sesl_progress_indeterminate_circle_anim1 = 0x7f010040;

    public static final int sesl_progress_indeterminate_circle_anim2 = 0x7f010041;

    public static final int sesl_progress_indeterminate_circle_anim3 = 0x7f010042;

    public static final int sesl_progress_indeterminate_circle_anim4 = 0x7f010043;

    public static final int sesl_progress_indeterminate_circle_anim5 = 0x7f010044;

    public static final int sesl_progress_indeterminate_circle_anim6 = 0x7f010045;

    public static final int sesl_progress_indeterminate_circle_anim7 = 0x7f010046;

    public static final int sesl_progress_indeterminate_circle_anim8 = 0x7f010047;

    public static final int sesl_progress_indeterminate_circle_anim9 = 0x7f010048;

    public static final int sesl_progress_indeterminate_circle_interpolator1 = 0x7f010049;

    public static final int sesl_progress_indeterminate_circle_interpolator2 = 0x7f01004a;

    public static final int sesl_radio_to_off_circle_inner_anim = 0x7f01004b;

    public static final int sesl_radio_to_off_circle_inner_group_anim = 0x7f01004c;

    public static final int sesl_radio_to_off_circle_outline_anim = 0x7f01004d;

    public static final int sesl_radio_to_off_circle_outline_group_anim = 0x7f01004e;

    public static final int sesl_radio_to_on_circle_inner_anim = 0x7f01004f;

    public static final int sesl_radio_to_on_circle_inner_group_anim = 0x7f010050;

    public static final int sesl_radio_to_on_circle_outline_anim = 0x7f010051;

    public static final int sesl_radio_to_on_circle_outline_group_anim = 0x7f010052;

    public static final int sesl_seekbar_thumb_pressed_to_unpressed_thumb_anim = 0x7f010053;

    public static final int sesl_seekbar_thumb_unpressed_to_pressed_thumb_anim = 0x7f010054;

    public static final int sesl_shrink_fade_out_from_bottom = 0x7f010055;

    public static final int sesl_small_line1_group5_path_6 = 0x7f010056;

    public static final int sesl_small_line1_group5_translatex_4 = 0x7f010057;

    public static final int sesl_small_line2_group5_path_10 = 0x7f010058;

    public static final int sesl_small_line2_group5_translatex_8 = 0x7f010059;

    public static final int sesl_small_line3_group5_path_14 = 0x7f01005a;

    public static final int sesl_small_line3_group5_translatex_12 = 0x7f01005b;

    public static final int sesl_small_line4_group5_translatex_16 = 0x7f01005c;

    public static final int sesl_tooltip_enter = 0x7f01005d;

    public static final int sesl_tooltip_exit = 0x7f01005e;

    public static final int sesl_xlarge_line1_group5_path_6 = 0x7f01005f;

    public static final int sesl_xlarge_line1_group5_translatex_4 = 0x7f010060;

    public static final int sesl_xlarge_line2_group5_path_10 = 0x7f010061;

    public static final int sesl_xlarge_line2_group5_translatex_8 = 0x7f010062;

    public static final int sesl_xlarge_line3_group5_path_14 = 0x7f010063;

    public static final int sesl_xlarge_line3_group5_translatex_12 = 0x7f010064;

    public static final int sesl_xlarge_line4_group5_translatex_16 = 0x7f010065;

    public static final int sesl_xsmall_line1_group5_path_6 = 0x7f010066;

    public static final int sesl_xsmall_line1_group5_translatex_4 = 0x7f010067;

    public static final int sesl_xsmall_line2_group5_path_10 = 0x7f010068;

    public static final int sesl_xsmall_line2_group5_translatex_8 = 0x7f010069;

    public static final int sesl_xsmall_line3_group5_path_14 = 0x7f01006a;

    public static final int sesl_xsmall_line3_group5_translatex_12 = 0x7f01006b;

    public static final int sesl_xsmall_line4_group5_translatex_16 = 0x7f01006c;

    /**
     * sine_in_out_90 and sesl_easing_sine_in_out_90 (0x22) are separate entries with separate IDs,
     * so one value never stands in for the other.
     */
    public static final int sine_in_out_60 = 0x7f01006d;

    public static final int sine_in_out_90 = 0x7f01006e;

    public static final int sine_out_80 = 0x7f01006f;

    public static final int sine_out_90 = 0x7f010070;

    public static final int slide_down = 0x7f010071;

    public static final int slide_down_fade_out = 0x7f010072;

    public static final int slide_down_out = 0x7f010073;

    public static final int slide_left_in = 0x7f010074;

    public static final int slide_left_out = 0x7f010075;

    public static final int slide_up_fade_in = 0x7f010076;

    public static final int slide_up_in = 0x7f010077;

    public static final int sliding_down = 0x7f010078;

    public static final int sliding_up = 0x7f010079;
}
