/*
 * Gives each animation resource of the generated R.anim class a name in this package: each of the
 * 122 fields copies the R.anim entry with exactly the same name. The values therefore come from
 * the resource table the build produces, and nothing here is computed. Fields are in ascending
 * name order, so sesl entries fall into groups by name shape, such as checkbox and radio state
 * changes and five size variants of one line set.
 */
package com.samsung.android.app.routines.ui;

import com.samsung.android.app.routines.R;

/**
 * Animation resource ids. Each name maps to exactly one value, and no two fields share a value.
 * aapt keeps type 0x01 for attr, so these are not pinned to literal numbers: each field takes the
 * id that the resource table gives its name.
 */
public final class AnimResources {
    /**
     * Every initializer names an R.anim field, so renaming or deleting a resource stops this class
     * compiling until the line that refers to it is changed. Adding a resource adds nothing here
     * by itself.
     */
    public static final int activity_open_enter = R.anim.activity_open_enter;
    public static final int anim_preload_dialog_slide_down = R.anim.anim_preload_dialog_slide_down;
    public static final int anim_preload_dialog_slide_up = R.anim.anim_preload_dialog_slide_up;
    public static final int builder_list_show_up_interpolator = R.anim.builder_list_show_up_interpolator;
    public static final int custome_icon_slide = R.anim.custome_icon_slide;
    /**
     * design_bottom_sheet and mtrl_bottom_sheet each have slide_in and slide_out entries; these
     * are four separate R.anim names, not aliases of one another.
     */
    public static final int design_bottom_sheet_slide_in = R.anim.design_bottom_sheet_slide_in;
    public static final int design_bottom_sheet_slide_out = R.anim.design_bottom_sheet_slide_out;
    /**
     * Bare fade_in and fade_out are entries of their own; the my_routine_category fades, the scale
     * fades and the slide fades further down are different names.
     */
    public static final int fade_in = R.anim.fade_in;
    public static final int fade_out = R.anim.fade_out;
    public static final int fragment_fast_out_extra_slow_in = R.anim.fragment_fast_out_extra_slow_in;
    public static final int mtrl_bottom_sheet_slide_in = R.anim.mtrl_bottom_sheet_slide_in;
    public static final int mtrl_bottom_sheet_slide_out = R.anim.mtrl_bottom_sheet_slide_out;
    public static final int mtrl_card_lowers_interpolator = R.anim.mtrl_card_lowers_interpolator;
    public static final int my_routine_category_fade_in = R.anim.my_routine_category_fade_in;
    public static final int my_routine_category_fade_out = R.anim.my_routine_category_fade_out;
    public static final int routine_main_item_remove_anim = R.anim.routine_main_item_remove_anim;
    /**
     * scale_up stands alone before its two fade variants because a shorter name sorts before any
     * longer name it begins.
     */
    public static final int scale_down_fade_in = R.anim.scale_down_fade_in;
    public static final int scale_down_fade_out = R.anim.scale_down_fade_out;
    public static final int scale_up = R.anim.scale_up;
    public static final int scale_up_fade_in = R.anim.scale_up_fade_in;
    public static final int scale_up_fade_out = R.anim.scale_up_fade_out;
    /**
     * Enter and exit pairs recur for the bottom menu popup, dialog, fragment close and open, list
     * popup, menu popup and tooltip; each half of a pair is its own field.
     */
    public static final int sesl_bottom_menu_popup_enter = R.anim.sesl_bottom_menu_popup_enter;
    public static final int sesl_bottom_menu_popup_exit = R.anim.sesl_bottom_menu_popup_exit;
    /**
     * Six checkbox entries form a grid, to_checked and to_unchecked, each with a check_mark,
     * circle_fill and circle_outline part, giving three fields per direction.
     */
    public static final int sesl_checkbox_to_checked_check_mark_anim = R.anim.sesl_checkbox_to_checked_check_mark_anim;
    public static final int sesl_checkbox_to_checked_circle_fill_anim = R.anim.sesl_checkbox_to_checked_circle_fill_anim;
    public static final int sesl_checkbox_to_checked_circle_outline_anim = R.anim.sesl_checkbox_to_checked_circle_outline_anim;
    public static final int sesl_checkbox_to_unchecked_check_mark_anim = R.anim.sesl_checkbox_to_unchecked_check_mark_anim;
    public static final int sesl_checkbox_to_unchecked_circle_fill_anim = R.anim.sesl_checkbox_to_unchecked_circle_fill_anim;
    public static final int sesl_checkbox_to_unchecked_circle_outline_anim = R.anim.sesl_checkbox_to_unchecked_circle_outline_anim;
    public static final int sesl_date_picker_fade_in = R.anim.sesl_date_picker_fade_in;
    public static final int sesl_date_picker_fade_out = R.anim.sesl_date_picker_fade_out;
    public static final int sesl_dialog_enter = R.anim.sesl_dialog_enter;
    public static final int sesl_dialog_exit = R.anim.sesl_dialog_exit;
    /**
     * The two sesl_easing_sine_in_out entries differ only by their numeric suffix, which is part
     * of the resource name; sine_in_out_60 and sine_in_out_90 near the end are separate entries.
     */
    public static final int sesl_easing_sine_in_out_80 = R.anim.sesl_easing_sine_in_out_80;
    public static final int sesl_easing_sine_in_out_90 = R.anim.sesl_easing_sine_in_out_90;
    public static final int sesl_fragment_close_enter = R.anim.sesl_fragment_close_enter;
    public static final int sesl_fragment_close_exit = R.anim.sesl_fragment_close_exit;
    public static final int sesl_fragment_open_enter = R.anim.sesl_fragment_open_enter;
    public static final int sesl_fragment_open_exit = R.anim.sesl_fragment_open_exit;
    public static final int sesl_grow_fade_in_from_bottom = R.anim.sesl_grow_fade_in_from_bottom;
    /**
     * A size block of seven fields: line1, line2 and line3 each have a path and a translatex
     * entry, while line4 has only translatex. Translatex suffixes are 4, 8, 12 and 16 and path
     * suffixes are 6, 10 and 14. The medium, small, xlarge and xsmall blocks repeat these seven
     * names exactly, 35 fields in all.
     */
    public static final int sesl_large_line1_group5_path_6 = R.anim.sesl_large_line1_group5_path_6;
    public static final int sesl_large_line1_group5_translatex_4 = R.anim.sesl_large_line1_group5_translatex_4;
    public static final int sesl_large_line2_group5_path_10 = R.anim.sesl_large_line2_group5_path_10;
    public static final int sesl_large_line2_group5_translatex_8 = R.anim.sesl_large_line2_group5_translatex_8;
    public static final int sesl_large_line3_group5_path_14 = R.anim.sesl_large_line3_group5_path_14;
    public static final int sesl_large_line3_group5_translatex_12 = R.anim.sesl_large_line3_group5_translatex_12;
    public static final int sesl_large_line4_group5_translatex_16 = R.anim.sesl_large_line4_group5_translatex_16;
    /**
     * The same six names as the sesl_checkbox block above, with a list prefix; a part added to one
     * set has no counterpart in the other.
     */
    public static final int sesl_list_checkbox_to_checked_check_mark_anim = R.anim.sesl_list_checkbox_to_checked_check_mark_anim;
    public static final int sesl_list_checkbox_to_checked_circle_fill_anim = R.anim.sesl_list_checkbox_to_checked_circle_fill_anim;
    public static final int sesl_list_checkbox_to_checked_circle_outline_anim = R.anim.sesl_list_checkbox_to_checked_circle_outline_anim;
    public static final int sesl_list_checkbox_to_unchecked_check_mark_anim = R.anim.sesl_list_checkbox_to_unchecked_check_mark_anim;
    public static final int sesl_list_checkbox_to_unchecked_circle_fill_anim = R.anim.sesl_list_checkbox_to_unchecked_circle_fill_anim;
    public static final int sesl_list_checkbox_to_unchecked_circle_outline_anim = R.anim.sesl_list_checkbox_to_unchecked_circle_outline_anim;
    public static final int sesl_list_popup_enter = R.anim.sesl_list_popup_enter;
    public static final int sesl_list_popup_exit = R.anim.sesl_list_popup_exit;
    /**
     * Medium block, with the same seven suffixes as the large block.
     */
    public static final int sesl_medium_line1_group5_path_6 = R.anim.sesl_medium_line1_group5_path_6;
    public static final int sesl_medium_line1_group5_translatex_4 = R.anim.sesl_medium_line1_group5_translatex_4;
    public static final int sesl_medium_line2_group5_path_10 = R.anim.sesl_medium_line2_group5_path_10;
    public static final int sesl_medium_line2_group5_translatex_8 = R.anim.sesl_medium_line2_group5_translatex_8;
    public static final int sesl_medium_line3_group5_path_14 = R.anim.sesl_medium_line3_group5_path_14;
    public static final int sesl_medium_line3_group5_translatex_12 = R.anim.sesl_medium_line3_group5_translatex_12;
    public static final int sesl_medium_line4_group5_translatex_16 = R.anim.sesl_medium_line4_group5_translatex_16;
    public static final int sesl_menu_popup_enter = R.anim.sesl_menu_popup_enter;
    public static final int sesl_menu_popup_exit = R.anim.sesl_menu_popup_exit;
    /**
     * Eleven progress entries: anim1 to anim9, then interpolator1 and interpolator2.
     */
    public static final int sesl_progress_indeterminate_circle_anim1 = R.anim.sesl_progress_indeterminate_circle_anim1;
    public static final int sesl_progress_indeterminate_circle_anim2 = R.anim.sesl_progress_indeterminate_circle_anim2;
    public static final int sesl_progress_indeterminate_circle_anim3 = R.anim.sesl_progress_indeterminate_circle_anim3;
    public static final int sesl_progress_indeterminate_circle_anim4 = R.anim.sesl_progress_indeterminate_circle_anim4;
    public static final int sesl_progress_indeterminate_circle_anim5 = R.anim.sesl_progress_indeterminate_circle_anim5;
    public static final int sesl_progress_indeterminate_circle_anim6 = R.anim.sesl_progress_indeterminate_circle_anim6;
    public static final int sesl_progress_indeterminate_circle_anim7 = R.anim.sesl_progress_indeterminate_circle_anim7;
    public static final int sesl_progress_indeterminate_circle_anim8 = R.anim.sesl_progress_indeterminate_circle_anim8;
    public static final int sesl_progress_indeterminate_circle_anim9 = R.anim.sesl_progress_indeterminate_circle_anim9;
    public static final int sesl_progress_indeterminate_circle_interpolator1 = R.anim.sesl_progress_indeterminate_circle_interpolator1;
    public static final int sesl_progress_indeterminate_circle_interpolator2 = R.anim.sesl_progress_indeterminate_circle_interpolator2;
    /**
     * Eight radio entries: to_off and to_on, each with circle_inner, circle_inner_group,
     * circle_outline and circle_outline_group.
     */
    public static final int sesl_radio_to_off_circle_inner_anim = R.anim.sesl_radio_to_off_circle_inner_anim;
    public static final int sesl_radio_to_off_circle_inner_group_anim = R.anim.sesl_radio_to_off_circle_inner_group_anim;
    public static final int sesl_radio_to_off_circle_outline_anim = R.anim.sesl_radio_to_off_circle_outline_anim;
    public static final int sesl_radio_to_off_circle_outline_group_anim = R.anim.sesl_radio_to_off_circle_outline_group_anim;
    public static final int sesl_radio_to_on_circle_inner_anim = R.anim.sesl_radio_to_on_circle_inner_anim;
    public static final int sesl_radio_to_on_circle_inner_group_anim = R.anim.sesl_radio_to_on_circle_inner_group_anim;
    public static final int sesl_radio_to_on_circle_outline_anim = R.anim.sesl_radio_to_on_circle_outline_anim;
    public static final int sesl_radio_to_on_circle_outline_group_anim = R.anim.sesl_radio_to_on_circle_outline_group_anim;
    /**
     * One pressed-to-unpressed and one unpressed-to-pressed seekbar thumb entry.
     */
    public static final int sesl_seekbar_thumb_pressed_to_unpressed_thumb_anim = R.anim.sesl_seekbar_thumb_pressed_to_unpressed_thumb_anim;
    public static final int sesl_seekbar_thumb_unpressed_to_pressed_thumb_anim = R.anim.sesl_seekbar_thumb_unpressed_to_pressed_thumb_anim;
    /**
     * sesl_grow_fade_in_from_bottom above and this shrink entry are listed apart only because of
     * name order.
     */
    public static final int sesl_shrink_fade_out_from_bottom = R.anim.sesl_shrink_fade_out_from_bottom;
    /**
     * Small block.
     */
    public static final int sesl_small_line1_group5_path_6 = R.anim.sesl_small_line1_group5_path_6;
    public static final int sesl_small_line1_group5_translatex_4 = R.anim.sesl_small_line1_group5_translatex_4;
    public static final int sesl_small_line2_group5_path_10 = R.anim.sesl_small_line2_group5_path_10;
    public static final int sesl_small_line2_group5_translatex_8 = R.anim.sesl_small_line2_group5_translatex_8;
    public static final int sesl_small_line3_group5_path_14 = R.anim.sesl_small_line3_group5_path_14;
    public static final int sesl_small_line3_group5_translatex_12 = R.anim.sesl_small_line3_group5_translatex_12;
    public static final int sesl_small_line4_group5_translatex_16 = R.anim.sesl_small_line4_group5_translatex_16;
    public static final int sesl_tooltip_enter = R.anim.sesl_tooltip_enter;
    public static final int sesl_tooltip_exit = R.anim.sesl_tooltip_exit;
    /**
     * The xlarge and xsmall blocks close the size set, after sesl_tooltip, because x sorts last.
     */
    public static final int sesl_xlarge_line1_group5_path_6 = R.anim.sesl_xlarge_line1_group5_path_6;
    public static final int sesl_xlarge_line1_group5_translatex_4 = R.anim.sesl_xlarge_line1_group5_translatex_4;
    public static final int sesl_xlarge_line2_group5_path_10 = R.anim.sesl_xlarge_line2_group5_path_10;
    public static final int sesl_xlarge_line2_group5_translatex_8 = R.anim.sesl_xlarge_line2_group5_translatex_8;
    public static final int sesl_xlarge_line3_group5_path_14 = R.anim.sesl_xlarge_line3_group5_path_14;
    public static final int sesl_xlarge_line3_group5_translatex_12 = R.anim.sesl_xlarge_line3_group5_translatex_12;
    public static final int sesl_xlarge_line4_group5_translatex_16 = R.anim.sesl_xlarge_line4_group5_translatex_16;
    public static final int sesl_xsmall_line1_group5_path_6 = R.anim.sesl_xsmall_line1_group5_path_6;
    public static final int sesl_xsmall_line1_group5_translatex_4 = R.anim.sesl_xsmall_line1_group5_translatex_4;
    public static final int sesl_xsmall_line2_group5_path_10 = R.anim.sesl_xsmall_line2_group5_path_10;
    public static final int sesl_xsmall_line2_group5_translatex_8 = R.anim.sesl_xsmall_line2_group5_translatex_8;
    public static final int sesl_xsmall_line3_group5_path_14 = R.anim.sesl_xsmall_line3_group5_path_14;
    public static final int sesl_xsmall_line3_group5_translatex_12 = R.anim.sesl_xsmall_line3_group5_translatex_12;
    public static final int sesl_xsmall_line4_group5_translatex_16 = R.anim.sesl_xsmall_line4_group5_translatex_16;
    /**
     * Four sine easing entries whose numeric suffixes are part of their names.
     */
    public static final int sine_in_out_60 = R.anim.sine_in_out_60;
    public static final int sine_in_out_90 = R.anim.sine_in_out_90;
    public static final int sine_out_80 = R.anim.sine_out_80;
    public static final int sine_out_90 = R.anim.sine_out_90;
    /**
     * Nine slide and sliding entries; slide_down, slide_down_fade_out and slide_down_out are three
     * different resources, as are slide_up_fade_in and slide_up_in.
     */
    public static final int slide_down = R.anim.slide_down;
    public static final int slide_down_fade_out = R.anim.slide_down_fade_out;
    public static final int slide_down_out = R.anim.slide_down_out;
    public static final int slide_left_in = R.anim.slide_left_in;
    public static final int slide_left_out = R.anim.slide_left_out;
    public static final int slide_up_fade_in = R.anim.slide_up_fade_in;
    public static final int slide_up_in = R.anim.slide_up_in;
    /**
     * sliding_down and sliding_up sort after every slide name because i follows e.
     */
    public static final int sliding_down = R.anim.sliding_down;
    public static final int sliding_up = R.anim.sliding_up;
}
