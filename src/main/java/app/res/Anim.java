/*
 * Declares 26 int constants and nothing else, with no methods, no mutable state and no call order.
 * Each value is 0x7f020000 plus the field's zero-based position, and positions follow the
 * character order of the names, so fragment_fade_enter, fifth in that order, holds 0x7f020004.
 */
package app.res;

/**
 * Final with no declared constructor. Its fields are constant expressions, so classes that read
 * them hold the numbers themselves and see a change only once they are recompiled.
 */
public final class Anim {
    public static final int design_fab_hide_motion_spec = 0x7f020000;
    public static final int design_fab_show_motion_spec = 0x7f020001;
    public static final int fragment_close_enter = 0x7f020002;
    public static final int fragment_close_exit = 0x7f020003;
    public static final int fragment_fade_enter = 0x7f020004;
    public static final int fragment_fade_exit = 0x7f020005;
    public static final int fragment_open_enter = 0x7f020006;
    public static final int fragment_open_exit = 0x7f020007;
    public static final int linear_indeterminate_line1_head_interpolator = 0x7f020008;
    public static final int linear_indeterminate_line1_tail_interpolator = 0x7f020009;
    public static final int linear_indeterminate_line2_head_interpolator = 0x7f02000a;
    public static final int linear_indeterminate_line2_tail_interpolator = 0x7f02000b;
    public static final int mtrl_btn_state_list_anim = 0x7f02000c;
    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f02000d;
    public static final int mtrl_card_state_list_anim = 0x7f02000e;
    public static final int mtrl_chip_state_list_anim = 0x7f02000f;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020010;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020011;
    public static final int mtrl_extended_fab_hide_motion_spec = 0x7f020012;
    public static final int mtrl_extended_fab_show_motion_spec = 0x7f020013;
    public static final int mtrl_extended_fab_state_list_animator = 0x7f020014;
    public static final int mtrl_fab_hide_motion_spec = 0x7f020015;
    public static final int mtrl_fab_show_motion_spec = 0x7f020016;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020017;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020018;
    /**
     * The last field is at position 25 and holds 0x7f020019, since 25 is 0x19.
     */
    public static final int sesl_appbar_state_list_animator = 0x7f020019;
}
