/*
 * Holds a flat table of named int identifiers as static fields of a final class that can't be
 * instantiated, so other code reads each one as R$drawable.name. Most fields have constant
 * initializers, which the Java compiler copies into every class that reads them. Nine are blank
 * finals filled in the static block, so reads of those go through this class at run time and first
 * trigger its initialization. The only code that runs is that static block and the empty private
 * constructor.
 */
package com.platform.account.webview;

/**
 * Final, with only static members, so there is nothing to subclass or create. The '$' is part of
 * this top-level class name, so other code refers to it as R$drawable.
 */
public final class R$drawable {
    /**
     * The first 79 fields run from 2131231340 to 2131231418 with no gap, each one above the field
     * before it. For example, abc_btn_check_material at 2131231343 is three above
     * abc_ab_share_pack_mtrl_alpha at 2131231340.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231340;
    public static final int abc_action_bar_item_background_material = 2131231341;
    public static final int abc_btn_borderless_material = 2131231342;
    public static final int abc_btn_check_material = 2131231343;
    public static final int abc_btn_check_material_anim = 2131231344;
    /**
     * The _000 and _015 entries are separate fields with consecutive values, 2131231345 and
     * 2131231346. Nothing in this class ties them together, so code that needs both must name each
     * field.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231345;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231346;
    public static final int abc_btn_colored_material = 2131231347;
    public static final int abc_btn_default_mtrl_shape = 2131231348;
    public static final int abc_btn_radio_material = 2131231349;
    public static final int abc_btn_radio_material_anim = 2131231350;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231351;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231352;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231353;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231354;
    public static final int abc_cab_background_internal_bg = 2131231355;
    public static final int abc_cab_background_top_material = 2131231356;
    public static final int abc_cab_background_top_mtrl_alpha = 2131231357;
    public static final int abc_control_background_material = 2131231358;
    public static final int abc_dialog_material_background = 2131231359;
    public static final int abc_edit_text_material = 2131231360;
    /**
     * These initialized fields are constant variables, so the compiler copies values such as
     * 2131231361 into each class that reads them. Changing a number here without recompiling those
     * classes leaves them using the old value.
     */
    public static final int abc_ic_ab_back_material = 2131231361;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231362;
    public static final int abc_ic_clear_material = 2131231363;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231364;
    public static final int abc_ic_go_search_api_material = 2131231365;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231366;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231367;
    public static final int abc_ic_menu_overflow_material = 2131231368;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231369;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231370;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131231371;
    public static final int abc_ic_search_api_material = 2131231372;
    public static final int abc_ic_voice_search_api_material = 2131231373;
    public static final int abc_item_background_holo_dark = 2131231374;
    public static final int abc_item_background_holo_light = 2131231375;
    public static final int abc_list_divider_material = 2131231376;
    public static final int abc_list_divider_mtrl_alpha = 2131231377;
    public static final int abc_list_focused_holo = 2131231378;
    public static final int abc_list_longpressed_holo = 2131231379;
    public static final int abc_list_pressed_holo_dark = 2131231380;
    public static final int abc_list_pressed_holo_light = 2131231381;
    public static final int abc_list_selector_background_transition_holo_dark = 2131231382;
    public static final int abc_list_selector_background_transition_holo_light = 2131231383;
    public static final int abc_list_selector_disabled_holo_dark = 2131231384;
    public static final int abc_list_selector_disabled_holo_light = 2131231385;
    public static final int abc_list_selector_holo_dark = 2131231386;
    public static final int abc_list_selector_holo_light = 2131231387;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231388;
    public static final int abc_popup_background_mtrl_mult = 2131231389;
    public static final int abc_ratingbar_indicator_material = 2131231390;
    public static final int abc_ratingbar_material = 2131231391;
    public static final int abc_ratingbar_small_material = 2131231392;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231393;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231394;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231395;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231396;
    public static final int abc_scrubber_track_mtrl_alpha = 2131231397;
    public static final int abc_seekbar_thumb_material = 2131231398;
    public static final int abc_seekbar_tick_mark_material = 2131231399;
    public static final int abc_seekbar_track_material = 2131231400;
    public static final int abc_spinner_mtrl_am_alpha = 2131231401;
    public static final int abc_spinner_textfield_background_material = 2131231402;
    public static final int abc_star_black_48dp = 2131231403;
    public static final int abc_star_half_black_48dp = 2131231404;
    public static final int abc_switch_thumb_material = 2131231405;
    public static final int abc_switch_track_mtrl_alpha = 2131231406;
    public static final int abc_tab_indicator_material = 2131231407;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231408;
    public static final int abc_text_cursor_material = 2131231409;
    public static final int abc_text_select_handle_left_mtrl = 2131231410;
    public static final int abc_text_select_handle_middle_mtrl = 2131231411;
    public static final int abc_text_select_handle_right_mtrl = 2131231412;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231413;
    public static final int abc_textfield_default_mtrl_alpha = 2131231414;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231415;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231416;
    public static final int abc_textfield_search_material = 2131231417;
    /**
     * This closes the unbroken run at 2131231418. The next value, 2131231419, goes to
     * ac_back_close, which is assigned in the static block rather than here.
     */
    public static final int abc_vector_test = 2131231418;
    /**
     * Declared without an initializer, so Java requires the static block to assign it exactly once
     * before class initialization ends. Removing that assignment, or adding a second one, fails to
     * compile.
     */
    public static final int ac_back_close;
    /**
     * Values jump from 2131231419 to 2131231425, so the five numbers between them are not declared
     * here. An identifier can't be worked out by adding an offset to a neighbour; it must be read
     * from its named field.
     */
    public static final int ac_icon_toolbar_arrow = 2131231425;
    /**
     * Another gap: 2131231426 through 2131231429 are absent before this entry at 2131231430.
     */
    public static final int avd_hide_password = 2131231430;
    public static final int avd_show_password = 2131231431;
    /**
     * Eight consecutive entries run from 2131231445 to 2131231452. 2131231453 is skipped, and
     * 2131231454 belongs to the blank final declared next.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231445;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231446;
    public static final int btn_checkbox_unchecked_mtrl = 2131231447;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231448;
    public static final int btn_radio_off_mtrl = 2131231449;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231450;
    public static final int btn_radio_on_mtrl = 2131231451;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231452;
    /**
     * A blank final whose 2131231454 is set in the static block. Because it is not a constant
     * variable, other code can't use it as a switch case label or an annotation element value,
     * though the initialized fields around it can be used that way.
     */
    public static final int color_actionbar_back_black;
    /**
     * Values jump from 2131231454 to 2131231480, the start of a run that climbs by one to
     * 2131231485.
     */
    public static final int coui_activity_title_bar = 2131231480;
    public static final int coui_alert_bottom_dialog_corner_button_background = 2131231481;
    public static final int coui_alert_dialog_background = 2131231482;
    public static final int coui_alert_dialog_builder_background = 2131231483;
    public static final int coui_alert_dialog_builder_bottom_background = 2131231484;
    public static final int coui_alert_dialog_item_background = 2131231485;
    /**
     * 2131231486 is skipped: this entry is 2131231487, two above
     * coui_alert_dialog_item_background. The run then continues by one up to 2131231492.
     */
    public static final int coui_alert_dialog_tiny_builder_background = 2131231487;
    public static final int coui_alertdialog_button_background = 2131231488;
    public static final int coui_alertdialog_content_background = 2131231489;
    public static final int coui_alertdialog_content_full_background = 2131231490;
    public static final int coui_alertdialog_list_area = 2131231491;
    public static final int coui_alertdialog_title_bar = 2131231492;
    /**
     * This entry's 2131231497 and coui_back_arrow_disabled's 2131231499 leave 2131231498 for
     * coui_back_arrow, so the three are in numeric order even though the middle one is assigned in
     * the static block.
     */
    public static final int coui_auto_complete_popup_window_background = 2131231497;
    /**
     * A blank final. Reading it from another class first initializes R$drawable, which runs the
     * static block. Reading an inline constant such as coui_back_arrow_normal does not initialize
     * this class at all.
     */
    public static final int coui_back_arrow;
    /**
     * The disabled, normal and pressed entries take 2131231499, 2131231500 and 2131231501 in
     * declaration order, followed by 2131231502.
     */
    public static final int coui_back_arrow_disabled = 2131231499;
    public static final int coui_back_arrow_normal = 2131231500;
    public static final int coui_back_arrow_pressed = 2131231501;
    public static final int coui_bottom_alert_dialog_bg = 2131231502;
    /**
     * Resumes at 2131231505 after skipping 2131231503 and 2131231504; the next entry skips
     * 2131231506 as well.
     */
    public static final int coui_btn_check = 2131231505;
    public static final int coui_btn_check_off_disabled = 2131231507;
    public static final int coui_btn_check_off_normal = 2131231508;
    public static final int coui_btn_check_on_disabled = 2131231509;
    public static final int coui_btn_check_on_normal = 2131231510;
    /**
     * Seventeen entries climb by one, with no gap, from 2131231511 to 2131231527.
     */
    public static final int coui_btn_eye_off = 2131231511;
    public static final int coui_btn_eye_off_anim = 2131231512;
    public static final int coui_btn_eye_on = 2131231513;
    public static final int coui_btn_eye_on_anim = 2131231514;
    public static final int coui_btn_next = 2131231515;
    public static final int coui_btn_next_disabled = 2131231516;
    public static final int coui_btn_next_normal = 2131231517;
    public static final int coui_btn_next_pressed = 2131231518;
    public static final int coui_btn_part_check_on_disabled = 2131231519;
    public static final int coui_btn_part_check_on_normal = 2131231520;
    public static final int coui_btn_radio = 2131231521;
    public static final int coui_btn_radio_off = 2131231522;
    public static final int coui_btn_radio_off_disabled = 2131231523;
    public static final int coui_btn_radio_off_to_on_animation = 2131231524;
    public static final int coui_btn_radio_on = 2131231525;
    public static final int coui_btn_radio_on_disabled = 2131231526;
    public static final int coui_btn_radio_on_to_off_animation = 2131231527;
    /**
     * Resumes at 2131231532, five above the last entry before it at 2131231527, and runs by one to
     * 2131231539.
     */
    public static final int coui_center_alert_dialog_bg = 2131231532;
    public static final int coui_checkbox_part_to_selected = 2131231533;
    public static final int coui_checkbox_part_to_unselected = 2131231534;
    public static final int coui_checkbox_selected_to_part = 2131231535;
    public static final int coui_checkbox_selected_to_unselected = 2131231536;
    public static final int coui_checkbox_state = 2131231537;
    public static final int coui_checkbox_unselected_to_part = 2131231538;
    public static final int coui_checkbox_unselected_to_selected = 2131231539;
    /**
     * Values jump from 2131231539 to 2131231548. The next entry, 2131231549, is followed by
     * another skip to 2131231552.
     */
    public static final int coui_divider_horizontal_default = 2131231548;
    public static final int coui_divider_horizontal_without_padding = 2131231549;
    public static final int coui_edittext_default_background = 2131231552;
    public static final int coui_edittext_default_background_focus = 2131231553;
    public static final int coui_edittext_default_background_focus_tint = 2131231554;
    public static final int coui_edittext_default_background_normal = 2131231555;
    public static final int coui_edittext_password_icon = 2131231556;
    public static final int coui_edittext_warning_background = 2131231557;
    public static final int coui_edittext_warning_background_normal = 2131231558;
    public static final int coui_fast_scroller_message_background = 2131231560;
    public static final int coui_fast_scroller_slide_bar_background = 2131231561;
    public static final int coui_fast_scroller_union = 2131231562;
    public static final int coui_free_bottom_alert_dialog_background = 2131231563;
    public static final int coui_grid_selector_background = 2131231564;
    public static final int coui_grid_selector_background_focus = 2131231565;
    public static final int coui_grid_selector_background_pressed = 2131231566;
    /**
     * The spacing here is irregular: 2131231573, 2131231575, 2131231577, then 2131231578. Any loop
     * or range check over these values must not assume a step of one.
     */
    public static final int coui_icon_btn_check = 2131231573;
    public static final int coui_icon_btn_check_off_normal = 2131231575;
    public static final int coui_icon_btn_check_on_normal = 2131231577;
    public static final int coui_icon_btn_selected_to_unselected = 2131231578;
    public static final int coui_icon_btn_unselected_to_selected = 2131231579;
    /**
     * Three consecutive values, 2131231580 to 2131231582, are followed by a one-value skip to
     * 2131231584.
     */
    public static final int coui_install_load_progress_circle_load = 2131231580;
    public static final int coui_install_load_progress_circle_pause = 2131231581;
    public static final int coui_install_load_progress_circle_reload = 2131231582;
    public static final int coui_line_arrow = 2131231584;
    public static final int coui_line_arrow_collapsed = 2131231585;
    public static final int coui_line_arrow_collapsed_anim = 2131231586;
    public static final int coui_line_arrow_expanded = 2131231587;
    public static final int coui_line_arrow_expanded_anim = 2131231588;
    public static final int coui_list_selector_background = 2131231590;
    public static final int coui_list_selector_background_disabled = 2131231591;
    public static final int coui_list_selector_background_transition = 2131231592;
    /**
     * Ten entries run by one from 2131231597 to 2131231606, and the next entry jumps to
     * 2131231612.
     */
    public static final int coui_menu_background = 2131231597;
    public static final int coui_menu_dropdown_panel = 2131231598;
    public static final int coui_menu_ic_cancel = 2131231599;
    public static final int coui_menu_ic_cancel_disable = 2131231600;
    public static final int coui_menu_ic_cancel_normal = 2131231601;
    public static final int coui_menu_ic_checkbox = 2131231602;
    public static final int coui_menu_ic_checkbox_selected = 2131231603;
    public static final int coui_menu_ic_save = 2131231604;
    public static final int coui_menu_ic_save_disable = 2131231605;
    public static final int coui_menu_ic_save_normal = 2131231606;
    public static final int coui_number_text_cursor_default = 2131231612;
    public static final int coui_number_text_select_middle_tint = 2131231613;
    public static final int coui_panel_bg_with_shadow = 2131231618;
    public static final int coui_panel_bg_without_shadow = 2131231619;
    public static final int coui_panel_drag_view = 2131231620;
    public static final int coui_panel_nine_patch_bg_with_shadow = 2131231621;
    public static final int coui_plane_arrow = 2131231622;
    public static final int coui_plane_arrow_collapsed = 2131231623;
    public static final int coui_plane_arrow_collapsed_anim = 2131231624;
    public static final int coui_plane_arrow_expanded = 2131231625;
    public static final int coui_plane_arrow_expanded_anim = 2131231626;
    /**
     * The steps here are uneven: 2131231633, 2131231637, 2131231638, 2131231641, then 2131231643.
     */
    public static final int coui_popup_list_selector = 2131231633;
    public static final int coui_popup_window_background = 2131231637;
    public static final int coui_popup_window_bg = 2131231638;
    public static final int coui_progress_indeterminate_horizontal = 2131231641;
    public static final int coui_progressbar_indeterminate1 = 2131231643;
    public static final int coui_progressbar_indeterminate2 = 2131231644;
    public static final int coui_progressbar_indeterminate3 = 2131231645;
    /**
     * Eight unbroken values from 2131231647 to 2131231654, then a skip to 2131231656.
     */
    public static final int coui_rate_star_big_half = 2131231647;
    public static final int coui_rate_star_big_off = 2131231648;
    public static final int coui_rate_star_big_on = 2131231649;
    public static final int coui_rate_star_small_half = 2131231650;
    public static final int coui_rate_star_small_off = 2131231651;
    public static final int coui_rate_star_small_on = 2131231652;
    public static final int coui_ratingbar_drawable_big = 2131231653;
    public static final int coui_ratingbar_drawable_small = 2131231654;
    public static final int coui_round_image_view_shadow = 2131231656;
    public static final int coui_scrollbar_handle_vertical = 2131231657;
    public static final int coui_scrollbar_handle_vertical_dark = 2131231658;
    public static final int coui_scrollbar_thumb = 2131231659;
    public static final int coui_search_clear_selector = 2131231660;
    public static final int coui_search_view_close_button_selector = 2131231661;
    public static final int coui_search_view_cursor = 2131231662;
    public static final int coui_search_view_icon = 2131231663;
    public static final int coui_search_view_voice_icon = 2131231664;
    public static final int coui_searchview_cancel_button_bg = 2131231665;
    public static final int coui_searchview_corner_rect_bg = 2131231666;
    public static final int coui_searchview_edit_background = 2131231667;
    public static final int coui_searchview_textfield_default = 2131231668;
    public static final int coui_searchview_textfield_disable = 2131231669;
    public static final int coui_searchview_voice = 2131231670;
    public static final int coui_searchview_voice_normal = 2131231671;
    public static final int coui_searchview_voice_pressed = 2131231672;
    /**
     * Three values from 2131231676 to 2131231678, then a skip of two to 2131231681, where five
     * more run to 2131231685.
     */
    public static final int coui_shape_btn_check = 2131231676;
    public static final int coui_shape_btn_check_off_disabled = 2131231677;
    public static final int coui_shape_btn_check_off_normal = 2131231678;
    public static final int coui_shape_checkbox_part_to_unselected = 2131231681;
    public static final int coui_shape_checkbox_selected_to_unselected = 2131231682;
    public static final int coui_shape_checkbox_state = 2131231683;
    public static final int coui_shape_checkbox_unselected_to_part = 2131231684;
    public static final int coui_shape_checkbox_unselected_to_selected = 2131231685;
    /**
     * Values jump from 2131231685 to 2131231699, and the five entries from here run by one to
     * 2131231703.
     */
    public static final int coui_spinner_dropdown_background = 2131231699;
    public static final int coui_spinner_dropdown_background_down = 2131231700;
    public static final int coui_spinner_dropdown_background_up = 2131231701;
    public static final int coui_stepper_minus = 2131231702;
    public static final int coui_stepper_plus = 2131231703;
    public static final int coui_support_menu_item_cover = 2131231704;
    public static final int coui_text_cursor_default = 2131231709;
    public static final int coui_text_select_left_default = 2131231710;
    public static final int coui_text_select_left_tint = 2131231711;
    public static final int coui_text_select_middle_default = 2131231712;
    public static final int coui_text_select_middle_tint = 2131231713;
    public static final int coui_text_select_right_default = 2131231714;
    public static final int coui_text_select_right_tint = 2131231715;
    /**
     * Six entries from 2131231722 to 2131231727, then a skip to 2131231733 for the three that
     * follow.
     */
    public static final int coui_toolbar_menu_bg = 2131231722;
    public static final int coui_toolbar_menu_icon_more = 2131231723;
    public static final int coui_toolbar_menu_icon_more_disable = 2131231724;
    public static final int coui_toolbar_menu_icon_more_normal = 2131231725;
    public static final int coui_toolbar_menu_icon_more_pressed = 2131231726;
    public static final int coui_toolbar_text_menu_bg = 2131231727;
    public static final int coui_window_background_selector = 2131231733;
    public static final int coui_window_background_with_card_selector = 2131231734;
    public static final int coui_window_bg_with_card = 2131231735;
    /**
     * Five consecutive values, 2131231741 to 2131231745, after a gap from 2131231735.
     */
    public static final int design_fab_background = 2131231741;
    public static final int design_ic_visibility = 2131231742;
    public static final int design_ic_visibility_off = 2131231743;
    public static final int design_password_eye = 2131231744;
    public static final int design_snackbar_background = 2131231745;
    /**
     * Five blank finals whose values, 2131231784 to 2131231788, are set in the static block. They
     * are declared before the ic_ entries below even though those entries hold smaller numbers, so
     * declaration order here does not follow numeric order.
     */
    public static final int icon_action_bar_detail_credit;
    public static final int icon_actionbar_right_menu_detail_green;
    public static final int icon_actionbar_right_menu_detail_record;
    public static final int icon_actionbar_right_menu_detail_white;
    public static final int icon_empty;
    /**
     * 2131231758 is lower than every icon_ value above. This run reaches 2131231780 at
     * ic_search_clear_pressed, skipping 2131231759 to 2131231761 and 2131231766 to 2131231767
     * along the way.
     */
    public static final int ic_clock_black_24dp = 2131231758;
    public static final int ic_default_delete = 2131231762;
    public static final int ic_edit_text_delete = 2131231763;
    public static final int ic_edit_text_delete_search_view = 2131231764;
    public static final int ic_keyboard_black_24dp = 2131231765;
    public static final int ic_m3_chip_check = 2131231768;
    public static final int ic_m3_chip_checked_circle = 2131231769;
    public static final int ic_m3_chip_close = 2131231770;
    public static final int ic_minus_sign = 2131231771;
    public static final int ic_minus_sign_disable = 2131231772;
    public static final int ic_mtrl_checked_circle = 2131231773;
    public static final int ic_mtrl_chip_checked_black = 2131231774;
    public static final int ic_mtrl_chip_checked_circle = 2131231775;
    public static final int ic_mtrl_chip_close_circle = 2131231776;
    public static final int ic_plus_sign = 2131231777;
    public static final int ic_plus_sign_disable = 2131231778;
    public static final int ic_search_clear_normal = 2131231779;
    public static final int ic_search_clear_pressed = 2131231780;
    /**
     * Values jump from 2131231780 to 2131231796. The static icon_ values, 2131231784 to
     * 2131231788, fall inside that gap.
     */
    public static final int m3_appbar_background = 2131231796;
    public static final int m3_popupmenu_background_overlay = 2131231797;
    public static final int m3_radiobutton_ripple = 2131231798;
    public static final int m3_selection_control_ripple = 2131231799;
    public static final int m3_tabs_background = 2131231800;
    public static final int m3_tabs_line_indicator = 2131231801;
    public static final int m3_tabs_rounded_line_indicator = 2131231802;
    public static final int m3_tabs_transparent_background = 2131231803;
    /**
     * Ten unbroken values from 2131231815 to 2131231824.
     */
    public static final int material_cursor_drawable = 2131231815;
    public static final int material_ic_calendar_black_24dp = 2131231816;
    public static final int material_ic_clear_black_24dp = 2131231817;
    public static final int material_ic_edit_black_24dp = 2131231818;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231819;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231820;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231821;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231822;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231823;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231824;
    /**
     * Eleven unbroken values from 2131231827 to 2131231837.
     */
    public static final int mtrl_dialog_background = 2131231827;
    public static final int mtrl_dropdown_arrow = 2131231828;
    public static final int mtrl_ic_arrow_drop_down = 2131231829;
    public static final int mtrl_ic_arrow_drop_up = 2131231830;
    public static final int mtrl_ic_cancel = 2131231831;
    public static final int mtrl_ic_error = 2131231832;
    public static final int mtrl_navigation_bar_item_background = 2131231833;
    public static final int mtrl_popupmenu_background = 2131231834;
    public static final int mtrl_popupmenu_background_overlay = 2131231835;
    public static final int mtrl_tabs_default_indicator = 2131231836;
    public static final int navigation_empty_icon = 2131231837;
    /**
     * Twelve unbroken values from 2131231844 to 2131231855.
     */
    public static final int notification_action_background = 2131231844;
    public static final int notification_bg = 2131231845;
    public static final int notification_bg_low = 2131231846;
    public static final int notification_bg_low_normal = 2131231847;
    public static final int notification_bg_low_pressed = 2131231848;
    public static final int notification_bg_normal = 2131231849;
    public static final int notification_bg_normal_pressed = 2131231850;
    public static final int notification_icon_background = 2131231851;
    public static final int notification_template_icon_bg = 2131231852;
    public static final int notification_template_icon_low_bg = 2131231853;
    public static final int notification_tile_bg = 2131231854;
    public static final int notify_panel_notification_icon_bg = 2131231855;
    /**
     * Values jump by 194, from 2131231855 to 2131232049, the widest step in the class. The next
     * entry adds a further skip to 2131232051.
     */
    public static final int red_dot_stroke_circle = 2131232049;
    public static final int search_linear_divider = 2131232051;
    /**
     * Five values from 2131232082 to 2131232086, then a skip to 2131232089, where eight more run
     * by one to 2131232096.
     */
    public static final int switch_custom_track_off = 2131232082;
    public static final int switch_custom_track_off_disable = 2131232083;
    public static final int switch_custom_track_on = 2131232084;
    public static final int switch_custom_track_on_disable = 2131232085;
    public static final int switch_loading = 2131232086;
    public static final int switch_themed_checked_drawable = 2131232089;
    public static final int switch_themed_loading_checked_background = 2131232090;
    public static final int switch_themed_loading_unchecked_background = 2131232091;
    public static final int switch_themed_unchecked_drawable = 2131232092;
    public static final int switch_track_background = 2131232093;
    public static final int test_custom_background = 2131232094;
    public static final int test_level_drawable = 2131232095;
    public static final int text_ripple_bg = 2131232096;
    /**
     * 2131232097 is skipped, leaving this entry at 2131232098 and the next at 2131232099.
     */
    public static final int tooltip_frame_dark = 2131232098;
    public static final int tooltip_frame_light = 2131232099;
    /**
     * The last field, and a blank final. The static block gives it 2131232100, one above
     * tooltip_frame_light, which makes it the highest value in the class.
     */
    public static final int transparent;

    // Assigned here rather than inline so they are not compile-time constants
    static {
        // Each of the nine blank finals gets exactly one assignment in this block. The order of
        // the statements does not change any result, because no assignment reads another field.
        ac_back_close = 2131231419;
        color_actionbar_back_black = 2131231454;
        coui_back_arrow = 2131231498;
        // The four icon_ entries step by one from 2131231784 to 2131231787, leaving 2131231788 for
        // icon_empty.
        icon_action_bar_detail_credit = 2131231784;
        icon_actionbar_right_menu_detail_green = 2131231785;
        icon_actionbar_right_menu_detail_record = 2131231786;
        icon_actionbar_right_menu_detail_white = 2131231787;
        icon_empty = 2131231788;
        // A second assignment to any of these fields, here or anywhere else, would not compile, so
        // each value can change only by editing its single line in this block.
        transparent = 2131232100;
    }

    /**
     * Private and empty, so no code outside this class can create an instance. Every member is
     * static and is read through the class name.
     */
    private R$drawable() {
    }
}
