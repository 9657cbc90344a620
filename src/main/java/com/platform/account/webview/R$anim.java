/*
 * Holds named int constants that code can pass where an animation identifier is expected; the
 * class is a static holder with no instances or behaviour. Most fields are compile-time constants,
 * so javac copies their values into each class that reads them, while the final two are set in a
 * static initializer and are read from this class at run time. Across all fields the values rise
 * in declaration order and no value appears twice, so each name maps to its own number.
 */
package com.platform.account.webview;

/**
 * Without the suppression, tools would warn about every field that no code reads; it changes
 * nothing at run time.
 */
@SuppressWarnings("unused")
public final class R$anim {
    /**
     * The private constructor means no instance can be made from outside the class; every member
     * is static, so callers only ever read the fields through the class name.
     */
    private R$anim() {}

    /**
     * Because this initializer is a constant expression, a caller that reads abc_fade_in is
     * compiled with 2130771968 written straight into it; if this value is changed, a caller
     * compiled earlier keeps using 2130771968 until it is itself recompiled.
     */
    public static final int abc_fade_in = 2130771968;

    public static final int abc_fade_out = 2130771969;

    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    public static final int abc_popup_enter = 2130771971;

    public static final int abc_popup_exit = 2130771972;

    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    public static final int abc_slide_in_bottom = 2130771974;

    public static final int abc_slide_in_top = 2130771975;

    public static final int abc_slide_out_bottom = 2130771976;

    public static final int abc_slide_out_top = 2130771977;

    public static final int abc_tooltip_enter = 2130771978;

    public static final int abc_tooltip_exit = 2130771979;

    public static final int android_alert_dialog_enter = 2130771980;

    public static final int android_alert_dialog_exit = 2130771981;

    public static final int android_decelerate_quint = 2130771982;

    public static final int android_grow_fade_in = 2130771983;

    public static final int android_shrink_fade_out = 2130771984;

    /**
     * A new value placed among these fields must not reuse a number already held by another field,
     * since code that compares identifiers with == would then treat two names as the same one;
     * this field's 2130771988, for instance, sits above android_shrink_fade_out's 2130771984 and
     * below the next field's 2130771989.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771988;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771989;

    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771990;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771991;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771992;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771993;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771994;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771995;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771996;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771997;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771998;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771999;

    public static final int coui_bottom_dialog_enter = 2130772012;

    public static final int coui_bottom_dialog_enter_auto_show_keyboard = 2130772013;

    public static final int coui_bottom_dialog_enter_auto_show_keyboard_interpolator = 2130772014;

    public static final int coui_bottom_dialog_exit = 2130772015;

    public static final int coui_bottom_dialog_exit_auto_show_keyboard = 2130772016;

    public static final int coui_bottom_dialog_exit_auto_show_keyboard_interpolator = 2130772017;

    public static final int coui_center_dialog_enter = 2130772020;

    public static final int coui_center_dialog_exit = 2130772021;

    public static final int coui_close_slide_enter = 2130772022;

    public static final int coui_close_slide_enter_alpha_interpolator = 2130772023;

    public static final int coui_close_slide_enter_noalpha = 2130772024;

    public static final int coui_close_slide_enter_translate_interpolator = 2130772025;

    public static final int coui_close_slide_exit = 2130772026;

    public static final int coui_close_slide_exit_alpha_interpolator = 2130772027;

    public static final int coui_close_slide_exit_translate_interpolator = 2130772028;

    public static final int coui_curve_opacity_inout = 2130772029;

    public static final int coui_decelerate_cubic = 2130772030;

    public static final int coui_ease = 2130772031;

    public static final int coui_ease_in = 2130772032;

    public static final int coui_ease_move = 2130772033;

    public static final int coui_ease_out = 2130772034;

    public static final int coui_grow_fade_in_from_bottom = 2130772038;

    public static final int coui_linear = 2130772039;

    public static final int coui_open_slide_alpha_interpolator = 2130772040;

    public static final int coui_open_slide_enter = 2130772041;

    public static final int coui_open_slide_enter_translate_interpolator = 2130772042;

    public static final int coui_open_slide_exit = 2130772043;

    public static final int coui_open_slide_exit_noalpha = 2130772044;

    public static final int coui_open_slide_exit_translate_interpolator = 2130772045;

    public static final int coui_open_slide_translate_interpolator = 2130772046;

    public static final int coui_popup_list_enter = 2130772047;

    public static final int coui_popup_list_exit = 2130772048;

    public static final int coui_push_down_exit = 2130772049;

    public static final int coui_push_down_exit_activitydialog = 2130772050;

    public static final int coui_push_down_interpolator = 2130772051;

    public static final int coui_push_up_enter_activitydialog = 2130772052;

    public static final int coui_push_up_interpolator = 2130772053;

    public static final int coui_shrink_fade_out_from_bottom = 2130772054;

    public static final int coui_slide_interpolator = 2130772055;

    public static final int coui_task_close_slide_enter = 2130772056;

    public static final int coui_task_close_slide_exit = 2130772057;

    public static final int coui_task_open_slide_enter = 2130772058;

    public static final int coui_task_open_slide_exit = 2130772059;

    public static final int coui_task_scale_down = 2130772060;

    public static final int coui_task_scale_up = 2130772061;

    public static final int coui_task_slide = 2130772062;

    public static final int coui_zoom_fade_enter = 2130772073;

    public static final int design_bottom_sheet_slide_in = 2130772074;

    public static final int design_bottom_sheet_slide_out = 2130772075;

    public static final int design_snackbar_in = 2130772076;

    public static final int design_snackbar_out = 2130772077;

    public static final int fragment_fast_out_extra_slow_in = 2130772080;

    public static final int interpolator_panel = 2130772081;

    public static final int mtrl_bottom_sheet_slide_in = 2130772082;

    public static final int mtrl_bottom_sheet_slide_out = 2130772083;

    public static final int mtrl_card_lowers_interpolator = 2130772084;

    // Assigned at class initialization, so these are not compile-time constants.
    public static final int webview_slide_in_left;

    /**
     * As a blank final, this field, like the one above it, must be assigned exactly once in the
     * static block, and the compiler rejects the class if either assignment is dropped or
     * repeated.
     */
    public static final int webview_slide_out_right;

    static {
        // Since these values are not constant expressions, a switch cannot use
        // webview_slide_in_left as a case label, whereas case abc_fade_in compiles; the first
        // outside read of either field makes this block run.
        webview_slide_in_left = 2130772109;
        // Because callers read this value from the class at run time, changing 2130772110 here
        // takes effect for them without recompiling them, unlike the constant fields above.
        webview_slide_out_right = 2130772110;
    }
}
