/*
 * Holds one int identifier per drawable resource name, following the Android R-class convention,
 * as 776 public static final int constants in a single class. Nothing is computed, cached or
 * changed at run time; callers read a field by name and get a fixed number. The values all share
 * the upper half 0x7f08 and run from 0x7f08026c to 0x7f080573 without a gap, rising by one per
 * field in declaration order. The names rise in character order at the same time, so the table is
 * sorted by name and by value at once. Every field is a compile-time constant, so reading one does
 * not initialize the class, and compiled callers carry the number itself rather than a reference
 * to it.
 */
package com.telmemex.cpe;

/**
 * Because the class is final and its only constructor is private, it can be neither subclassed nor
 * instantiated. With every field static and final, there is no per-instance state and no value
 * that can be reassigned once compiled.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the table. Each later field equals 0x7f08026c plus its zero-based
   * position, so the 776th and last field comes to 0x7f08026c + 775 = 0x7f080573.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08026c;

  /**
   * Code compiled against this class embeds 0x7f08026d itself, not a reference to the field. An
   * edited value here reaches such code only when it is recompiled, and until then it keeps using
   * the old number.
   */
  public static final int abc_action_bar_item_background_material = 0x7f08026d;

  /**
   * As a constant expression, each field can serve as a switch case label. No two fields share a
   * value, so two such labels never collide.
   */
  public static final int abc_btn_borderless_material = 0x7f08026e;

  /**
   * This name is a prefix of the next one, and a prefix sorts first. That gives
   * abc_btn_check_material 0x7f08026f and abc_btn_check_material_anim 0x7f080270.
   */
  public static final int abc_btn_check_material = 0x7f08026f;

  public static final int abc_btn_check_material_anim = 0x7f080270;

  /**
   * Digit suffixes compare as characters. '000' sorts before '015' because '0' is below '1' at the
   * second digit, so the pair takes 0x7f080271 and 0x7f080272 in that order.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080271;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080272;

  public static final int abc_btn_colored_material = 0x7f080273;

  public static final int abc_btn_default_mtrl_shape = 0x7f080274;

  /**
   * The radio entries come after abc_btn_default_mtrl_shape because 'r' is above 'd' at the first
   * differing character. The base name, its _anim form and the _to_on_ pair then take four
   * consecutive values, 0x7f080275 to 0x7f080278.
   */
  public static final int abc_btn_radio_material = 0x7f080275;

  public static final int abc_btn_radio_material_anim = 0x7f080276;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080277;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080278;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080279;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08027a;

  /**
   * The abc_cab_ names start at 0x7f08027b and follow every abc_btn_ name, since 'c' sorts above
   * 'b' at the fifth character.
   */
  public static final int abc_cab_background_internal_bg = 0x7f08027b;

  public static final int abc_cab_background_top_material = 0x7f08027c;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08027d;

  public static final int abc_control_background_material = 0x7f08027e;

  public static final int abc_dialog_material_background = 0x7f08027f;

  public static final int abc_edit_text_material = 0x7f080280;

  public static final int abc_ic_ab_back_material = 0x7f080281;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080282;

  public static final int abc_ic_clear_material = 0x7f080283;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080284;

  public static final int abc_ic_go_search_api_material = 0x7f080285;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080286;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080287;

  public static final int abc_ic_menu_overflow_material = 0x7f080288;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080289;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08028a;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08028b;

  public static final int abc_ic_search_api_material = 0x7f08028c;

  public static final int abc_ic_voice_search_api_material = 0x7f08028d;

  /**
   * The holo_dark and holo_light pairs recur through this stretch. In each pair the dark variant
   * is one below the light one, for example 0x7f08028e and 0x7f08028f, because 'd' sorts before
   * 'l'.
   */
  public static final int abc_item_background_holo_dark = 0x7f08028e;

  public static final int abc_item_background_holo_light = 0x7f08028f;

  public static final int abc_list_divider_material = 0x7f080290;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080291;

  public static final int abc_list_focused_holo = 0x7f080292;

  public static final int abc_list_longpressed_holo = 0x7f080293;

  public static final int abc_list_pressed_holo_dark = 0x7f080294;

  public static final int abc_list_pressed_holo_light = 0x7f080295;

  /**
   * The longer list_selector_background_transition names come before list_selector_disabled
   * because 'b' is below 'd' at the first character after list_selector_. The short
   * list_selector_holo pair comes last, at 0x7f08029a and 0x7f08029b, because 'h' is above both.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080296;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080297;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080298;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080299;

  public static final int abc_list_selector_holo_dark = 0x7f08029a;

  public static final int abc_list_selector_holo_light = 0x7f08029b;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08029c;

  public static final int abc_popup_background_mtrl_mult = 0x7f08029d;

  public static final int abc_ratingbar_indicator_material = 0x7f08029e;

  public static final int abc_ratingbar_material = 0x7f08029f;

  public static final int abc_ratingbar_small_material = 0x7f0802a0;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0802a1;

  /**
   * '000' and '005' give consecutive values 0x7f0802a2 and 0x7f0802a3. Any suffix in between would
   * sort between them as text, not as a number.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0802a2;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0802a3;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0802a4;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f0802a5;

  public static final int abc_seekbar_thumb_material = 0x7f0802a6;

  public static final int abc_seekbar_tick_mark_material = 0x7f0802a7;

  public static final int abc_seekbar_track_material = 0x7f0802a8;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f0802a9;

  public static final int abc_spinner_textfield_background_material = 0x7f0802aa;

  public static final int abc_star_black_48dp = 0x7f0802ab;

  public static final int abc_star_half_black_48dp = 0x7f0802ac;

  public static final int abc_switch_thumb_material = 0x7f0802ad;

  public static final int abc_switch_track_mtrl_alpha = 0x7f0802ae;

  public static final int abc_tab_indicator_material = 0x7f0802af;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0802b0;

  public static final int abc_text_cursor_material = 0x7f0802b1;

  public static final int abc_text_select_handle_left_mtrl = 0x7f0802b2;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f0802b3;

  public static final int abc_text_select_handle_right_mtrl = 0x7f0802b4;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0802b5;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f0802b6;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0802b7;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0802b8;

  public static final int abc_textfield_search_material = 0x7f0802b9;

  /**
   * This is the last of the 79 abc_ fields: 0x7f0802ba − 0x7f08026c = 0x4e = 78, plus one. The
   * next field begins the ac_ names because 'b' is below 'c' at the second character.
   */
  public static final int abc_vector_test = 0x7f0802ba;

  /**
   * The ac_ names sort after every abc_ name, yet before account_, because '_' (0x5F) is below 'c'
   * (0x63) at the third character. Their seven entries fill 0x7f0802bb to 0x7f0802c1.
   */
  public static final int ac_back_close = 0x7f0802bb;

  public static final int ac_country_close = 0x7f0802bc;

  public static final int ac_country_edit_search_close = 0x7f0802bd;

  public static final int ac_country_search_clear = 0x7f0802be;

  public static final int ac_country_search_close = 0x7f0802bf;

  public static final int ac_country_search_icon = 0x7f0802c0;

  public static final int ac_icon_toolbar_arrow = 0x7f0802c1;

  public static final int account_my_profile = 0x7f0802c2;

  public static final int account_sign_in = 0x7f0802c3;

  /**
   * The name follows account_sign_in because, at the third character, 't' is above 'c'.
   */
  public static final int activity_bg = 0x7f0802c4;

  public static final int autofill_inline_suggestion_chip_background = 0x7f0802c5;

  public static final int avd_hide_password = 0x7f0802c6;

  public static final int avd_show_password = 0x7f0802c7;

  public static final int back = 0x7f0802c8;

  /**
   * The bare bg_clicker sorts before its radius-suffixed variants because it is a prefix of each
   * of them. That puts it at 0x7f0802c9, ahead of the five _r names.
   */
  public static final int bg_clicker = 0x7f0802c9;

  public static final int bg_clicker_r12 = 0x7f0802ca;

  public static final int bg_clicker_r20 = 0x7f0802cb;

  public static final int bg_clicker_r22 = 0x7f0802cc;

  /**
   * bg_clicker_r5 comes after bg_clicker_r22 (0x7f0802cd after 0x7f0802cc) because names compare
   * as text and '5' is above '2'. The values therefore do not follow the numeric size of the
   * suffix.
   */
  public static final int bg_clicker_r5 = 0x7f0802cd;

  public static final int bg_clicker_r8 = 0x7f0802ce;

  public static final int bg_line_back = 0x7f0802cf;

  public static final int box_check = 0x7f0802d0;

  public static final int box_choose = 0x7f0802d1;

  public static final int box_default = 0x7f0802d2;

  /**
   * brvah_sample_footer_loading and its _progress variant take adjacent values, 0x7f0802d3 and
   * 0x7f0802d4. The shorter prefix comes first, as everywhere in the table.
   */
  public static final int brvah_sample_footer_loading = 0x7f0802d3;

  public static final int brvah_sample_footer_loading_progress = 0x7f0802d4;

  /**
   * checked_mtrl sorts before checked_to_unchecked because 'm' is below 't'. The unchecked pair
   * then follows, since 'c' is below 'u'.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0802d5;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0802d6;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0802d7;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0802d8;

  /**
   * The radio entries mirror the checkbox ones. off_mtrl, off_to_on, on_mtrl and on_to_off take
   * 0x7f0802d9 to 0x7f0802dc, with "off" sorting before "on" because 'f' is below 'n'.
   */
  public static final int btn_radio_off_mtrl = 0x7f0802d9;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0802da;

  public static final int btn_radio_on_mtrl = 0x7f0802db;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0802dc;

  public static final int close = 0x7f0802dd;

  public static final int color_actionbar_back_black = 0x7f0802de;

  /**
   * This opens the common_ names, nineteen entries from 0x7f0802df to 0x7f0802f1.
   */
  public static final int common_full_open_on_phone = 0x7f0802df;

  /**
   * Eighteen entries share the stem beginning here, spanning 0x7f0802e0 to 0x7f0802f1 (0x2f1 −
   * 0x2e0 = 17, plus one). The icon_ variants precede the text_ variants because 'i' sorts below
   * 't'.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f0802e0;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0802e1;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0802e2;

  /**
   * The _normal_background name extends _normal, so it follows it directly, 0x7f0802e3 after
   * 0x7f0802e2.
   */
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0802e3;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0802e4;

  public static final int common_google_signin_btn_icon_light = 0x7f0802e5;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0802e6;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0802e7;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0802e8;

  public static final int common_google_signin_btn_text_dark = 0x7f0802e9;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0802ea;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0802eb;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0802ec;

  public static final int common_google_signin_btn_text_disabled = 0x7f0802ed;

  public static final int common_google_signin_btn_text_light = 0x7f0802ee;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0802ef;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0802f0;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0802f1;

  /**
   * connect_cpe begins a run of six connect_ entries, 0x7f0802f2 to 0x7f0802f7. The _back variants
   * sit right after the name they extend.
   */
  public static final int connect_cpe = 0x7f0802f2;

  public static final int connect_loading = 0x7f0802f3;

  public static final int connect_loading_back = 0x7f0802f4;

  public static final int connect_router = 0x7f0802f5;

  public static final int connect_success = 0x7f0802f6;

  public static final int connect_success_back = 0x7f0802f7;

  /**
   * This opens the largest block: 257 coui_ fields from 0x7f0802f8 to 0x7f0803f8 (0x3f8 − 0x2f8 =
   * 0x100 = 256, plus one). That is about a third of the 776 entries.
   */
  public static final int coui_activity_title_bar = 0x7f0802f8;

  public static final int coui_alert_bottom_dialog_corner_button_background = 0x7f0802f9;

  public static final int coui_alert_dialog_background = 0x7f0802fa;

  public static final int coui_alert_dialog_builder_background = 0x7f0802fb;

  public static final int coui_alert_dialog_builder_bottom_background = 0x7f0802fc;

  public static final int coui_alert_dialog_item_background = 0x7f0802fd;

  public static final int coui_alert_dialog_tiny_background = 0x7f0802fe;

  public static final int coui_alert_dialog_tiny_builder_background = 0x7f0802ff;

  /**
   * The coui_alertdialog_ names follow every coui_alert_ name with an underscore after "alert". At
   * the first differing character '_' (0x5F) is below 'd' (0x64), so
   * coui_alert_dialog_tiny_builder_background holds 0x7f0802ff and this one 0x7f080300.
   */
  public static final int coui_alertdialog_button_background = 0x7f080300;

  public static final int coui_alertdialog_content_background = 0x7f080301;

  public static final int coui_alertdialog_content_full_background = 0x7f080302;

  public static final int coui_alertdialog_list_area = 0x7f080303;

  public static final int coui_alertdialog_title_bar = 0x7f080304;

  public static final int coui_app_expander_close = 0x7f080305;

  public static final int coui_app_expander_close_default = 0x7f080306;

  public static final int coui_app_expander_open = 0x7f080307;

  public static final int coui_app_expander_open_default = 0x7f080308;

  public static final int coui_auto_complete_popup_window_background = 0x7f080309;

  /**
   * The bare coui_back_arrow precedes its state variants, which then run disabled, normal, pressed
   * in letter order, 0x7f08030b to 0x7f08030d.
   */
  public static final int coui_back_arrow = 0x7f08030a;

  public static final int coui_back_arrow_disabled = 0x7f08030b;

  public static final int coui_back_arrow_normal = 0x7f08030c;

  public static final int coui_back_arrow_pressed = 0x7f08030d;

  public static final int coui_bottom_alert_dialog_bg = 0x7f08030e;

  public static final int coui_bottom_tool_navigation_item_bg = 0x7f08030f;

  public static final int coui_bottom_tool_navigation_item_bg_dark = 0x7f080310;

  public static final int coui_btn_check = 0x7f080311;

  public static final int coui_btn_check_mark = 0x7f080312;

  public static final int coui_btn_check_off_disabled = 0x7f080313;

  public static final int coui_btn_check_off_normal = 0x7f080314;

  public static final int coui_btn_check_on_disabled = 0x7f080315;

  public static final int coui_btn_check_on_normal = 0x7f080316;

  /**
   * "off" sorts before "on", and each base name before its _anim form. The four eye entries
   * therefore run off, off_anim, on, on_anim from 0x7f080317 to 0x7f08031a.
   */
  public static final int coui_btn_eye_off = 0x7f080317;

  public static final int coui_btn_eye_off_anim = 0x7f080318;

  public static final int coui_btn_eye_on = 0x7f080319;

  public static final int coui_btn_eye_on_anim = 0x7f08031a;

  public static final int coui_btn_next = 0x7f08031b;

  public static final int coui_btn_next_disabled = 0x7f08031c;

  public static final int coui_btn_next_normal = 0x7f08031d;

  public static final int coui_btn_next_pressed = 0x7f08031e;

  public static final int coui_btn_part_check_on_disabled = 0x7f08031f;

  public static final int coui_btn_part_check_on_normal = 0x7f080320;

  /**
   * Within the radio group, _disabled sorts before _to_ because 'd' is below 't'. So
   * coui_btn_radio_off_disabled (0x7f080323) precedes coui_btn_radio_off_to_on_animation
   * (0x7f080324).
   */
  public static final int coui_btn_radio = 0x7f080321;

  public static final int coui_btn_radio_off = 0x7f080322;

  public static final int coui_btn_radio_off_disabled = 0x7f080323;

  public static final int coui_btn_radio_off_to_on_animation = 0x7f080324;

  public static final int coui_btn_radio_on = 0x7f080325;

  public static final int coui_btn_radio_on_disabled = 0x7f080326;

  public static final int coui_btn_radio_on_to_off_animation = 0x7f080327;

  public static final int coui_btn_select = 0x7f080328;

  public static final int coui_btn_select_disable = 0x7f080329;

  public static final int coui_btn_select_normal = 0x7f08032a;

  public static final int coui_btn_select_pressed = 0x7f08032b;

  public static final int coui_center_alert_dialog_bg = 0x7f08032c;

  /**
   * The seven coui_checkbox_ transition names sort by their first word: part, then selected, then
   * state, then unselected. coui_checkbox_state lands in the middle at 0x7f080331.
   */
  public static final int coui_checkbox_part_to_selected = 0x7f08032d;

  public static final int coui_checkbox_part_to_unselected = 0x7f08032e;

  public static final int coui_checkbox_selected_to_part = 0x7f08032f;

  public static final int coui_checkbox_selected_to_unselected = 0x7f080330;

  public static final int coui_checkbox_state = 0x7f080331;

  public static final int coui_checkbox_unselected_to_part = 0x7f080332;

  public static final int coui_checkbox_unselected_to_selected = 0x7f080333;

  public static final int coui_color_btn_large = 0x7f080334;

  public static final int coui_custom_snack_background = 0x7f080335;

  public static final int coui_date_picker_expand_icon_down = 0x7f080336;

  public static final int coui_detail_floating_arrow_down = 0x7f080337;

  public static final int coui_detail_floating_arrow_up = 0x7f080338;

  public static final int coui_detail_floating_background = 0x7f080339;

  public static final int coui_dialog_img_close = 0x7f08033a;

  public static final int coui_dialog_intent_img_close = 0x7f08033b;

  public static final int coui_divider_horizontal_default = 0x7f08033c;

  public static final int coui_divider_horizontal_without_padding = 0x7f08033d;

  public static final int coui_divider_popuplist = 0x7f08033e;

  public static final int coui_divider_preference_default = 0x7f08033f;

  public static final int coui_edittext_default_background = 0x7f080340;

  public static final int coui_edittext_default_background_focus = 0x7f080341;

  public static final int coui_edittext_default_background_focus_tint = 0x7f080342;

  public static final int coui_edittext_default_background_normal = 0x7f080343;

  public static final int coui_edittext_password_icon = 0x7f080344;

  public static final int coui_edittext_warning_background = 0x7f080345;

  public static final int coui_edittext_warning_background_normal = 0x7f080346;

  public static final int coui_expander_group = 0x7f080347;

  public static final int coui_fast_scroller_message_background = 0x7f080348;

  public static final int coui_fast_scroller_slide_bar_background = 0x7f080349;

  public static final int coui_fast_scroller_union = 0x7f08034a;

  public static final int coui_free_bottom_alert_dialog_background = 0x7f08034b;

  public static final int coui_grid_selector_background = 0x7f08034c;

  public static final int coui_grid_selector_background_focus = 0x7f08034d;

  public static final int coui_grid_selector_background_pressed = 0x7f08034e;

  public static final int coui_ic_chevron_end = 0x7f08034f;

  public static final int coui_ic_chevron_start = 0x7f080350;

  public static final int coui_ic_float_snack_bar = 0x7f080351;

  public static final int coui_ic_intent_notice_big = 0x7f080352;

  public static final int coui_ic_intent_notice_small = 0x7f080353;

  public static final int coui_ic_toptips_close = 0x7f080354;

  public static final int coui_icon_btn_check = 0x7f080355;

  public static final int coui_icon_btn_check_off_disablel = 0x7f080356;

  public static final int coui_icon_btn_check_off_normal = 0x7f080357;

  public static final int coui_icon_btn_check_on_disablel = 0x7f080358;

  public static final int coui_icon_btn_check_on_normal = 0x7f080359;

  public static final int coui_icon_btn_selected_to_unselected = 0x7f08035a;

  public static final int coui_icon_btn_unselected_to_selected = 0x7f08035b;

  /**
   * The three install-progress names differ only in their last word and fall in letter order load,
   * pause, reload, at 0x7f08035c to 0x7f08035e.
   */
  public static final int coui_install_load_progress_circle_load = 0x7f08035c;

  public static final int coui_install_load_progress_circle_pause = 0x7f08035d;

  public static final int coui_install_load_progress_circle_reload = 0x7f08035e;

  public static final int coui_item_decoration_8dp = 0x7f08035f;

  public static final int coui_line_arrow = 0x7f080360;

  public static final int coui_line_arrow_collapsed = 0x7f080361;

  public static final int coui_line_arrow_collapsed_anim = 0x7f080362;

  public static final int coui_line_arrow_expanded = 0x7f080363;

  public static final int coui_line_arrow_expanded_anim = 0x7f080364;

  public static final int coui_list_preference_bg = 0x7f080365;

  /**
   * coui_list_selector_background is a prefix of the _disabled and _transition names, so it takes
   * the first of three consecutive values, 0x7f080366.
   */
  public static final int coui_list_selector_background = 0x7f080366;

  public static final int coui_list_selector_background_disabled = 0x7f080367;

  public static final int coui_list_selector_background_transition = 0x7f080368;

  public static final int coui_list_statusbar_bg = 0x7f080369;

  public static final int coui_list_toolbar_bg = 0x7f08036a;

  public static final int coui_lock_pattern_inner_circle = 0x7f08036b;

  public static final int coui_lock_pattern_outer_circle = 0x7f08036c;

  public static final int coui_menu_background = 0x7f08036d;

  public static final int coui_menu_dropdown_panel = 0x7f08036e;

  public static final int coui_menu_ic_cancel = 0x7f08036f;

  public static final int coui_menu_ic_cancel_disable = 0x7f080370;

  public static final int coui_menu_ic_cancel_normal = 0x7f080371;

  public static final int coui_menu_ic_checkbox = 0x7f080372;

  public static final int coui_menu_ic_checkbox_selected = 0x7f080373;

  public static final int coui_menu_ic_save = 0x7f080374;

  public static final int coui_menu_ic_save_disable = 0x7f080375;

  public static final int coui_menu_ic_save_normal = 0x7f080376;

  public static final int coui_navigation_item_icon = 0x7f080377;

  public static final int coui_navigation_popup_bg = 0x7f080378;

  public static final int coui_number_keyboard_blur_circle = 0x7f080379;

  public static final int coui_number_keyboard_delete = 0x7f08037a;

  public static final int coui_number_keyboard_normal_circle = 0x7f08037b;

  public static final int coui_number_text_cursor_default = 0x7f08037c;

  public static final int coui_number_text_select_middle_tint = 0x7f08037d;

  public static final int coui_page_indicator_dot = 0x7f08037e;

  public static final int coui_page_indicator_dot_stroke = 0x7f08037f;

  public static final int coui_pane_fold_normal = 0x7f080380;

  public static final int coui_pane_icon_bg = 0x7f080381;

  /**
   * coui_pane_ names precede coui_panel_ because, at the character after "pane", '_' is below 'l'.
   * So coui_pane_icon_bg (0x7f080381) comes just before coui_panel_bg_with_shadow (0x7f080382).
   */
  public static final int coui_panel_bg_with_shadow = 0x7f080382;

  public static final int coui_panel_bg_without_shadow = 0x7f080383;

  public static final int coui_panel_drag_view = 0x7f080384;

  public static final int coui_panel_nine_patch_bg_with_shadow = 0x7f080385;

  public static final int coui_plane_arrow = 0x7f080386;

  public static final int coui_plane_arrow_collapsed = 0x7f080387;

  public static final int coui_plane_arrow_collapsed_anim = 0x7f080388;

  public static final int coui_plane_arrow_expanded = 0x7f080389;

  public static final int coui_plane_arrow_expanded_anim = 0x7f08038a;

  /**
   * The popup_list entries group by position word in letter order, bottom, center, top, each with
   * normal, pressed and selector.
   */
  public static final int coui_popup_list_bottom_normal = 0x7f08038b;

  public static final int coui_popup_list_bottom_pressed = 0x7f08038c;

  public static final int coui_popup_list_bottom_selector = 0x7f08038d;

  public static final int coui_popup_list_center_normal = 0x7f08038e;

  public static final int coui_popup_list_center_pressed = 0x7f08038f;

  public static final int coui_popup_list_center_selector = 0x7f080390;

  /**
   * The bare coui_popup_list_selector falls between the center_ and top_ groups because 's' lies
   * between 'c' and 't'. It holds 0x7f080391.
   */
  public static final int coui_popup_list_selector = 0x7f080391;

  public static final int coui_popup_list_top_normal = 0x7f080392;

  public static final int coui_popup_list_top_pressed = 0x7f080393;

  public static final int coui_popup_list_top_selector = 0x7f080394;

  public static final int coui_popup_window_background = 0x7f080395;

  public static final int coui_popup_window_bg = 0x7f080396;

  public static final int coui_preference_bg_selector = 0x7f080397;

  public static final int coui_progress_horizontal = 0x7f080398;

  public static final int coui_progress_indeterminate_horizontal = 0x7f080399;

  public static final int coui_progressbar_bg_full = 0x7f08039a;

  /**
   * The digit suffixes 1, 2 and 3 sort as characters and happen to agree with numeric order here,
   * giving 0x7f08039b to 0x7f08039d.
   */
  public static final int coui_progressbar_indeterminate1 = 0x7f08039b;

  public static final int coui_progressbar_indeterminate2 = 0x7f08039c;

  public static final int coui_progressbar_indeterminate3 = 0x7f08039d;

  public static final int coui_progressbar_progress_full = 0x7f08039e;

  /**
   * big sorts before small, and within each size half, off, on follow letter order. That gives six
   * consecutive values, 0x7f08039f to 0x7f0803a4.
   */
  public static final int coui_rate_star_big_half = 0x7f08039f;

  public static final int coui_rate_star_big_off = 0x7f0803a0;

  public static final int coui_rate_star_big_on = 0x7f0803a1;

  public static final int coui_rate_star_small_half = 0x7f0803a2;

  public static final int coui_rate_star_small_off = 0x7f0803a3;

  public static final int coui_rate_star_small_on = 0x7f0803a4;

  public static final int coui_ratingbar_drawable_big = 0x7f0803a5;

  public static final int coui_ratingbar_drawable_small = 0x7f0803a6;

  public static final int coui_recommended_last_bg = 0x7f0803a7;

  public static final int coui_round_image_view_shadow = 0x7f0803a8;

  public static final int coui_scrollbar_handle_vertical = 0x7f0803a9;

  public static final int coui_scrollbar_handle_vertical_dark = 0x7f0803aa;

  public static final int coui_scrollbar_thumb = 0x7f0803ab;

  public static final int coui_search_clear_selector = 0x7f0803ac;

  public static final int coui_search_view_close_button_selector = 0x7f0803ad;

  public static final int coui_search_view_cursor = 0x7f0803ae;

  public static final int coui_search_view_icon = 0x7f0803af;

  public static final int coui_search_view_voice_icon = 0x7f0803b0;

  /**
   * coui_searchview_ follows every coui_search_ name because '_' is below 'v' at the seventh
   * character after coui_. The split spelling therefore sorts first.
   */
  public static final int coui_searchview_cancel_button_bg = 0x7f0803b1;

  public static final int coui_searchview_corner_rect_bg = 0x7f0803b2;

  public static final int coui_searchview_edit_background = 0x7f0803b3;

  public static final int coui_searchview_textfield_default = 0x7f0803b4;

  public static final int coui_searchview_textfield_disable = 0x7f0803b5;

  public static final int coui_searchview_voice = 0x7f0803b6;

  public static final int coui_searchview_voice_normal = 0x7f0803b7;

  public static final int coui_searchview_voice_pressed = 0x7f0803b8;

  public static final int coui_seek_thumb = 0x7f0803b9;

  public static final int coui_seek_thumb_disable = 0x7f0803ba;

  public static final int coui_seek_thumb_normal = 0x7f0803bb;

  /**
   * The coui_shape_ entries repeat the coui_btn_check and coui_checkbox_ naming under one more
   * word. Their ten fields run from 0x7f0803bc to 0x7f0803c5.
   */
  public static final int coui_shape_btn_check = 0x7f0803bc;

  public static final int coui_shape_btn_check_off_disabled = 0x7f0803bd;

  public static final int coui_shape_btn_check_off_normal = 0x7f0803be;

  public static final int coui_shape_btn_check_on_disabled = 0x7f0803bf;

  public static final int coui_shape_btn_check_on_normal = 0x7f0803c0;

  public static final int coui_shape_checkbox_part_to_unselected = 0x7f0803c1;

  public static final int coui_shape_checkbox_selected_to_unselected = 0x7f0803c2;

  public static final int coui_shape_checkbox_state = 0x7f0803c3;

  public static final int coui_shape_checkbox_unselected_to_part = 0x7f0803c4;

  public static final int coui_shape_checkbox_unselected_to_selected = 0x7f0803c5;

  public static final int coui_simple_lock_filled_rectangle_icon = 0x7f0803c6;

  public static final int coui_simple_lock_filled_rectangle_icon_dark = 0x7f0803c7;

  public static final int coui_simple_lock_outlined_rectangle_icon = 0x7f0803c8;

  public static final int coui_simple_lock_outlined_rectangle_icon_dark = 0x7f0803c9;

  public static final int coui_simple_lock_transparent_filled_rectangle_icon = 0x7f0803ca;

  public static final int coui_simple_lock_transparent_outlined_rectangle_icon = 0x7f0803cb;

  public static final int coui_slide_copy_background = 0x7f0803cc;

  public static final int coui_slide_delete_background = 0x7f0803cd;

  public static final int coui_slide_rename_background = 0x7f0803ce;

  public static final int coui_slide_view_delete = 0x7f0803cf;

  public static final int coui_snack_bar_background = 0x7f0803d0;

  public static final int coui_snack_bar_intent_background = 0x7f0803d1;

  public static final int coui_snackbar_close_bg = 0x7f0803d2;

  public static final int coui_spinner_dropdown_background = 0x7f0803d3;

  public static final int coui_spinner_dropdown_background_down = 0x7f0803d4;

  public static final int coui_spinner_dropdown_background_up = 0x7f0803d5;

  public static final int coui_stepper_minus = 0x7f0803d6;

  public static final int coui_stepper_plus = 0x7f0803d7;

  public static final int coui_support_menu_item_cover = 0x7f0803d8;

  public static final int coui_tab_navigation_view_bg = 0x7f0803d9;

  public static final int coui_tab_navigation_view_bg_dark = 0x7f0803da;

  public static final int coui_tablayout_bg = 0x7f0803db;

  public static final int coui_tablayout_bg_dark = 0x7f0803dc;

  public static final int coui_text_cursor_default = 0x7f0803dd;

  public static final int coui_text_select_left_default = 0x7f0803de;

  public static final int coui_text_select_left_tint = 0x7f0803df;

  public static final int coui_text_select_middle_default = 0x7f0803e0;

  public static final int coui_text_select_middle_tint = 0x7f0803e1;

  public static final int coui_text_select_right_default = 0x7f0803e2;

  public static final int coui_text_select_right_tint = 0x7f0803e3;

  /**
   * The tool-tip arrows are ordered down, left, right, up, by letter rather than direction, at
   * 0x7f0803e4 to 0x7f0803e7.
   */
  public static final int coui_tool_tips_arrow_down = 0x7f0803e4;

  public static final int coui_tool_tips_arrow_left = 0x7f0803e5;

  public static final int coui_tool_tips_arrow_right = 0x7f0803e6;

  public static final int coui_tool_tips_arrow_up = 0x7f0803e7;

  public static final int coui_tool_tips_background = 0x7f0803e8;

  public static final int coui_tool_tips_delete_icon = 0x7f0803e9;

  /**
   * The bg name and the bare icon_more name each precede their longer variants. The _disable,
   * _normal and _pressed forms follow in letter order up to 0x7f0803ee.
   */
  public static final int coui_toolbar_menu_bg = 0x7f0803ea;

  public static final int coui_toolbar_menu_icon_more = 0x7f0803eb;

  public static final int coui_toolbar_menu_icon_more_disable = 0x7f0803ec;

  public static final int coui_toolbar_menu_icon_more_normal = 0x7f0803ed;

  public static final int coui_toolbar_menu_icon_more_pressed = 0x7f0803ee;

  public static final int coui_toolbar_text_menu_bg = 0x7f0803ef;

  /**
   * coui_touch_search_popup_bg precedes the coui_touchsearch_ names because '_' sorts below 's'.
   * That places it at 0x7f0803f0.
   */
  public static final int coui_touch_search_popup_bg = 0x7f0803f0;

  public static final int coui_touchsearch_collect_normal = 0x7f0803f1;

  public static final int coui_touchsearch_point = 0x7f0803f2;

  public static final int coui_touchsearch_second_name_background = 0x7f0803f3;

  public static final int coui_touchsearch_second_name_bg = 0x7f0803f4;

  public static final int coui_window_background_selector = 0x7f0803f5;

  public static final int coui_window_background_with_card_selector = 0x7f0803f6;

  public static final int coui_window_bg_with_card = 0x7f0803f7;

  /**
   * This is the last coui_ field, 0x7f0803f8. The next name, country_, sorts after it because 'i'
   * is below 'n' at the fourth character.
   */
  public static final int coui_with_card_toolbar_bg = 0x7f0803f8;

  /**
   * The three country_ entries fill 0x7f0803f9 to 0x7f0803fb. They precede default_ because 'c' is
   * below 'd'.
   */
  public static final int country_color_menu_ic_cancel = 0x7f0803f9;

  public static final int country_ic_search = 0x7f0803fa;

  public static final int country_search_bg = 0x7f0803fb;

  public static final int default_error_img = 0x7f0803fc;

  /**
   * The five design_ entries run 0x7f0803fd to 0x7f080401. design_ic_visibility is a prefix of
   * design_ic_visibility_off, so it comes first.
   */
  public static final int design_fab_background = 0x7f0803fd;

  public static final int design_ic_visibility = 0x7f0803fe;

  public static final int design_ic_visibility_off = 0x7f0803ff;

  public static final int design_password_eye = 0x7f080400;

  public static final int design_snackbar_background = 0x7f080401;

  public static final int drawer_list_selector_item = 0x7f080402;

  public static final int edit_choose = 0x7f080403;

  public static final int edit_pass_off = 0x7f080404;

  public static final int edit_pass_on = 0x7f080405;

  /**
   * Despite its name, this field holds an ordinary non-zero value like every other entry:
   * 0x7f080406 = 0x7f08026c + 410, the 411th field.
   */
  public static final int empty = 0x7f080406;

  public static final int fingerprint_dialog_error = 0x7f080407;

  public static final int fingerprint_dialog_fp_icon = 0x7f080408;

  public static final int googleg_disabled_color_18 = 0x7f080409;

  public static final int googleg_standard_color_18 = 0x7f08040a;

  public static final int header = 0x7f08040b;

  /**
   * This opens twenty-eight ic_ entries, 0x7f08040c to 0x7f080427 (0x427 − 0x40c = 27, plus one).
   */
  public static final int ic_arrow_down_24dp = 0x7f08040c;

  public static final int ic_brightness_seekbar = 0x7f08040d;

  public static final int ic_clock_black_24dp = 0x7f08040e;

  public static final int ic_coui_btn_next = 0x7f08040f;

  public static final int ic_coui_number_keyboard_launhcer_delete = 0x7f080410;

  public static final int ic_coui_number_keyboard_setting_delete = 0x7f080411;

  public static final int ic_default_delete = 0x7f080412;

  public static final int ic_edit_text_delete = 0x7f080413;

  public static final int ic_edit_text_delete_search_view = 0x7f080414;

  public static final int ic_keyboard_black_24dp = 0x7f080415;

  public static final int ic_launcher_background = 0x7f080416;

  public static final int ic_launcher_foreground = 0x7f080417;

  public static final int ic_m3_chip_check = 0x7f080418;

  public static final int ic_m3_chip_checked_circle = 0x7f080419;

  public static final int ic_m3_chip_close = 0x7f08041a;

  /**
   * Each sign name sorts before its _disable variant. The minus pair precedes the plus pair,
   * giving 0x7f08041b and 0x7f08041c, then later 0x7f080421 and 0x7f080422.
   */
  public static final int ic_minus_sign = 0x7f08041b;

  public static final int ic_minus_sign_disable = 0x7f08041c;

  public static final int ic_mtrl_checked_circle = 0x7f08041d;

  public static final int ic_mtrl_chip_checked_black = 0x7f08041e;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08041f;

  public static final int ic_mtrl_chip_close_circle = 0x7f080420;

  public static final int ic_plus_sign = 0x7f080421;

  public static final int ic_plus_sign_disable = 0x7f080422;

  public static final int ic_search_clear_normal = 0x7f080423;

  public static final int ic_search_clear_pressed = 0x7f080424;

  public static final int ic_volume_seekbar_close = 0x7f080425;

  public static final int ic_volume_seekbar_middle = 0x7f080426;

  public static final int ic_volume_seekbar_open = 0x7f080427;

  /**
   * The icon_ names follow every ic_ name because '_' (0x5F) is below 'o' (0x6F) at the third
   * character. Eight icon_ entries fill 0x7f080428 to 0x7f08042f.
   */
  public static final int icon_action_bar_detail_credit = 0x7f080428;

  public static final int icon_actionbar_right_menu_detail_green = 0x7f080429;

  public static final int icon_actionbar_right_menu_detail_record = 0x7f08042a;

  public static final int icon_actionbar_right_menu_detail_white = 0x7f08042b;

  public static final int icon_empty = 0x7f08042c;

  public static final int icon_net_error = 0x7f08042d;

  public static final int icon_uws_empty = 0x7f08042e;

  public static final int icon_uws_net_error = 0x7f08042f;

  public static final int iv_captcha_close = 0x7f080430;

  public static final int join_wifi_iv = 0x7f080431;

  /**
   * launcher is a prefix of launcher_bg, so the pair takes 0x7f080432 and 0x7f080433 in that
   * order.
   */
  public static final int launcher = 0x7f080432;

  public static final int launcher_bg = 0x7f080433;

  /**
   * m3_ sorts before main_ because '3' (0x33) is below 'a' (0x61) at the second character. That
   * places the eight m3_ entries at 0x7f080434 to 0x7f08043b.
   */
  public static final int m3_appbar_background = 0x7f080434;

  public static final int m3_popupmenu_background_overlay = 0x7f080435;

  public static final int m3_radiobutton_ripple = 0x7f080436;

  public static final int m3_selection_control_ripple = 0x7f080437;

  public static final int m3_tabs_background = 0x7f080438;

  public static final int m3_tabs_line_indicator = 0x7f080439;

  public static final int m3_tabs_rounded_line_indicator = 0x7f08043a;

  public static final int m3_tabs_transparent_background = 0x7f08043b;

  /**
   * Eleven main_ entries follow, 0x7f08043c to 0x7f080446. main_cpe precedes main_cpe_list because
   * it is a prefix of it.
   */
  public static final int main_add = 0x7f08043c;

  public static final int main_cpe = 0x7f08043d;

  public static final int main_cpe_list = 0x7f08043e;

  public static final int main_device = 0x7f08043f;

  public static final int main_faq = 0x7f080440;

  public static final int main_language = 0x7f080441;

  public static final int main_more = 0x7f080442;

  public static final int main_network = 0x7f080443;

  public static final int main_parental = 0x7f080444;

  public static final int main_privacy = 0x7f080445;

  public static final int main_share = 0x7f080446;

  /**
   * Ten material_ entries run 0x7f080447 to 0x7f080450. They come after main_ because 't' is above
   * 'i' at the third character.
   */
  public static final int material_cursor_drawable = 0x7f080447;

  public static final int material_ic_calendar_black_24dp = 0x7f080448;

  public static final int material_ic_clear_black_24dp = 0x7f080449;

  public static final int material_ic_edit_black_24dp = 0x7f08044a;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08044b;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08044c;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08044d;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08044e;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08044f;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080450;

  public static final int member_mba_recovery_cancel = 0x7f080451;

  public static final int more = 0x7f080452;

  /**
   * Ten mtrl_ entries, 0x7f080453 to 0x7f08045c, follow more and member_, since 't' sorts above
   * both 'e' and 'o'.
   */
  public static final int mtrl_dialog_background = 0x7f080453;

  public static final int mtrl_dropdown_arrow = 0x7f080454;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080455;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080456;

  public static final int mtrl_ic_cancel = 0x7f080457;

  public static final int mtrl_ic_error = 0x7f080458;

  public static final int mtrl_navigation_bar_item_background = 0x7f080459;

  public static final int mtrl_popupmenu_background = 0x7f08045a;

  public static final int mtrl_popupmenu_background_overlay = 0x7f08045b;

  public static final int mtrl_tabs_default_indicator = 0x7f08045c;

  public static final int navigation_empty_icon = 0x7f08045d;

  /**
   * The four network_ names are ordered lan, url, wan, wifi by letter, at 0x7f08045e to
   * 0x7f080461.
   */
  public static final int network_lan = 0x7f08045e;

  public static final int network_url = 0x7f08045f;

  public static final int network_wan = 0x7f080460;

  public static final int network_wifi = 0x7f080461;

  /**
   * The two node_modules_ entries come before notification_ because 'd' is below 't' at the third
   * character.
   */
  public static final int node_modules_reactnavigation_elements_src_assets_backicon = 0x7f080462;

  public static final int node_modules_reactnavigation_elements_src_assets_backiconmask = 0x7f080463;

  /**
   * This starts eleven notification_ entries, 0x7f080464 to 0x7f08046e.
   * notify_panel_notification_icon_bg follows them because, after "notif", 'i' is below 'y'.
   */
  public static final int notification_action_background = 0x7f080464;

  public static final int notification_bg = 0x7f080465;

  public static final int notification_bg_low = 0x7f080466;

  public static final int notification_bg_low_normal = 0x7f080467;

  public static final int notification_bg_low_pressed = 0x7f080468;

  public static final int notification_bg_normal = 0x7f080469;

  public static final int notification_bg_normal_pressed = 0x7f08046a;

  public static final int notification_icon_background = 0x7f08046b;

  public static final int notification_template_icon_bg = 0x7f08046c;

  public static final int notification_template_icon_low_bg = 0x7f08046d;

  public static final int notification_tile_bg = 0x7f08046e;

  public static final int notify_panel_notification_icon_bg = 0x7f08046f;

  public static final int overlay = 0x7f080470;

  public static final int parental_control_devices = 0x7f080471;

  public static final int pass_close = 0x7f080472;

  public static final int preference_list_divider_material = 0x7f080473;

  /**
   * This opens the second-largest block: 188 react_images_ fields from 0x7f080474 to 0x7f08052f
   * (0x52f − 0x474 = 0xbb = 187, plus one).
   */
  public static final int react_images_add = 0x7f080474;

  public static final int react_images_add2 = 0x7f080475;

  /**
   * add2 sorts before addbtn because '2' (0x32) is below 'b' (0x62). So add, add2 and addbtn take
   * 0x7f080474 to 0x7f080476.
   */
  public static final int react_images_addbtn = 0x7f080476;

  public static final int react_images_addcircle = 0x7f080477;

  public static final int react_images_addcircle2 = 0x7f080478;

  public static final int react_images_adddevice = 0x7f080479;

  /**
   * allowedtime precedes allowtime: after "allow", 'e' is below 't'. The two remain separate
   * fields with separate values.
   */
  public static final int react_images_allowedtime = 0x7f08047a;

  public static final int react_images_allowtime = 0x7f08047b;

  public static final int react_images_allscreen = 0x7f08047c;

  public static final int react_images_ashblock = 0x7f08047d;

  public static final int react_images_backarrow = 0x7f08047e;

  public static final int react_images_blockdeviceforlan = 0x7f08047f;

  public static final int react_images_blockeddevice = 0x7f080480;

  public static final int react_images_check = 0x7f080481;

  public static final int react_images_checkbox = 0x7f080482;

  public static final int react_images_checkupdate = 0x7f080483;

  public static final int react_images_circle = 0x7f080484;

  public static final int react_images_clear = 0x7f080485;

  public static final int react_images_closearrow = 0x7f080486;

  public static final int react_images_companywechat = 0x7f080487;

  public static final int react_images_connectsuc = 0x7f080488;

  public static final int react_images_copypass = 0x7f080489;

  /**
   * cpe is a prefix of the names that follow it, and those sort by their next letter: green,
   * home_hint, small. That gives 0x7f08048a to 0x7f08048d.
   */
  public static final int react_images_cpe = 0x7f08048a;

  public static final int react_images_cpegreen = 0x7f08048b;

  public static final int react_images_cpehome_hint = 0x7f08048c;

  public static final int react_images_cpesmall = 0x7f08048d;

  public static final int react_images_defaultethernet = 0x7f08048e;

  public static final int react_images_defaultwifi = 0x7f08048f;

  /**
   * dele, delete and deletewhite each extend the one before, so they take consecutive values in
   * that order, 0x7f080490 to 0x7f080492.
   */
  public static final int react_images_dele = 0x7f080490;

  public static final int react_images_delete = 0x7f080491;

  public static final int react_images_deletewhite = 0x7f080492;

  public static final int react_images_denytime = 0x7f080493;

  public static final int react_images_devicecpu = 0x7f080494;

  public static final int react_images_deviceforlan = 0x7f080495;

  public static final int react_images_deviceformove = 0x7f080496;

  public static final int react_images_devicemsg = 0x7f080497;

  public static final int react_images_deviceram = 0x7f080498;

  public static final int react_images_diagnosiserror = 0x7f080499;

  public static final int react_images_diagnosisok = 0x7f08049a;

  public static final int react_images_diagnosisshow = 0x7f08049b;

  public static final int react_images_dialmsg = 0x7f08049c;

  public static final int react_images_domainfilter = 0x7f08049d;

  public static final int react_images_domainfilternodata = 0x7f08049e;

  public static final int react_images_edit = 0x7f08049f;

  public static final int react_images_ellipse = 0x7f0804a0;

  public static final int react_images_ellipsered = 0x7f0804a1;

  public static final int react_images_ellipsis = 0x7f0804a2;

  public static final int react_images_emptysearchresult = 0x7f0804a3;

  public static final int react_images_errorcross = 0x7f0804a4;

  public static final int react_images_failtoast = 0x7f0804a5;

  public static final int react_images_filterlist = 0x7f0804a6;

  public static final int react_images_fourwifi = 0x7f0804a7;

  public static final int react_images_green = 0x7f0804a8;

  public static final int react_images_group = 0x7f0804a9;

  public static final int react_images_hardwareversion = 0x7f0804aa;

  public static final int react_images_haveupdate = 0x7f0804ab;

  public static final int react_images_homearrow = 0x7f0804ac;

  public static final int react_images_homeconnect = 0x7f0804ad;

  public static final int react_images_homedevice = 0x7f0804ae;

  public static final int react_images_homedownload = 0x7f0804af;

  /**
   * homedownloaddef extends homedownload and so follows it at 0x7f0804b0. The upload pair later
   * repeats the same pattern.
   */
  public static final int react_images_homedownloaddef = 0x7f0804b0;

  public static final int react_images_homeinternet = 0x7f0804b1;

  public static final int react_images_homeline = 0x7f0804b2;

  public static final int react_images_homenoconnect = 0x7f0804b3;

  public static final int react_images_homerouter = 0x7f0804b4;

  public static final int react_images_hometopback = 0x7f0804b5;

  public static final int react_images_hometraffic = 0x7f0804b6;

  public static final int react_images_homeupload = 0x7f0804b7;

  public static final int react_images_homeuploaddef = 0x7f0804b8;

  public static final int react_images_homewifiinfo = 0x7f0804b9;

  public static final int react_images_internet = 0x7f0804ba;

  public static final int react_images_internetmsg = 0x7f0804bb;

  public static final int react_images_iptvtip = 0x7f0804bc;

  public static final int react_images_iv_nodata = 0x7f0804bd;

  public static final int react_images_lan = 0x7f0804be;

  /**
   * lan_setting precedes language because '_' (0x5F) is below 'g' (0x67). lansetting then follows
   * language because 's' is above 'g'. The two setting names are distinct fields, 0x7f0804bf and
   * 0x7f0804c1.
   */
  public static final int react_images_lan_setting = 0x7f0804bf;

  public static final int react_images_language = 0x7f0804c0;

  public static final int react_images_lansetting = 0x7f0804c1;

  public static final int react_images_listarrow = 0x7f0804c2;

  public static final int react_images_listsarrow = 0x7f0804c3;

  public static final int react_images_lock = 0x7f0804c4;

  public static final int react_images_lockwifi = 0x7f0804c5;

  /**
   * The numbered lockwifi variants sort by spelling: four, one, three, two. They take 0x7f0804c6
   * to 0x7f0804c9, not counting order.
   */
  public static final int react_images_lockwififour = 0x7f0804c6;

  public static final int react_images_lockwifione = 0x7f0804c7;

  public static final int react_images_lockwifithree = 0x7f0804c8;

  public static final int react_images_lockwifitwo = 0x7f0804c9;

  public static final int react_images_mainadddevice = 0x7f0804ca;

  public static final int react_images_maintain = 0x7f0804cb;

  public static final int react_images_mainunbind = 0x7f0804cc;

  public static final int react_images_meshhasupdate = 0x7f0804cd;

  public static final int react_images_meshmanage = 0x7f0804ce;

  public static final int react_images_meshreset = 0x7f0804cf;

  public static final int react_images_meshrestart = 0x7f0804d0;

  public static final int react_images_meshupdate = 0x7f0804d1;

  public static final int react_images_mobilesetting = 0x7f0804d2;

  public static final int react_images_more = 0x7f0804d3;

  public static final int react_images_moreicon = 0x7f0804d4;

  public static final int react_images_myprofile = 0x7f0804d5;

  public static final int react_images_networksettings = 0x7f0804d6;

  public static final int react_images_networkstatus = 0x7f0804d7;

  public static final int react_images_nocpelist = 0x7f0804d8;

  public static final int react_images_nodevices = 0x7f0804d9;

  public static final int react_images_nointernet = 0x7f0804da;

  public static final int react_images_nosingle = 0x7f0804db;

  public static final int react_images_nowifi = 0x7f0804dc;

  public static final int react_images_offlinedevice = 0x7f0804dd;

  public static final int react_images_onesingle = 0x7f0804de;

  public static final int react_images_onewifi = 0x7f0804df;

  public static final int react_images_onlinedevice = 0x7f0804e0;

  public static final int react_images_oppologo = 0x7f0804e1;

  public static final int react_images_parentalcontrol = 0x7f0804e2;

  public static final int react_images_passwordinvisible = 0x7f0804e3;

  public static final int react_images_passwordsecure = 0x7f0804e4;

  public static final int react_images_passwordvisible = 0x7f0804e5;

  public static final int react_images_phone = 0x7f0804e6;

  public static final int react_images_plus = 0x7f0804e7;

  public static final int react_images_qsl = 0x7f0804e8;

  public static final int react_images_question = 0x7f0804e9;

  public static final int react_images_radiochecked = 0x7f0804ea;

  public static final int react_images_radiogreen = 0x7f0804eb;

  public static final int react_images_radiouncheck = 0x7f0804ec;

  public static final int react_images_reduce = 0x7f0804ed;

  public static final int react_images_remotestatus = 0x7f0804ee;

  public static final int react_images_rightarrow = 0x7f0804ef;

  public static final int react_images_routerhomecancel = 0x7f0804f0;

  public static final int react_images_samllarrow = 0x7f0804f1;

  public static final int react_images_search = 0x7f0804f2;

  public static final int react_images_searchclose = 0x7f0804f3;

  public static final int react_images_searchnodata = 0x7f0804f4;

  public static final int react_images_searchopen = 0x7f0804f5;

  public static final int react_images_selectedethernet = 0x7f0804f6;

  public static final int react_images_selectedwifi = 0x7f0804f7;

  public static final int react_images_servicestatus = 0x7f0804f8;

  public static final int react_images_setwanmesh = 0x7f0804f9;

  public static final int react_images_setwanreset = 0x7f0804fa;

  public static final int react_images_sharepass = 0x7f0804fb;

  public static final int react_images_sharepassword = 0x7f0804fc;

  /**
   * The signal names sort four, one, thr, two, z. thr precedes two because 'h' is below 'w', which
   * places signalz last at 0x7f080501.
   */
  public static final int react_images_signalfour = 0x7f0804fd;

  public static final int react_images_signalone = 0x7f0804fe;

  public static final int react_images_signalthr = 0x7f0804ff;

  public static final int react_images_signaltwo = 0x7f080500;

  public static final int react_images_signalz = 0x7f080501;

  public static final int react_images_simstatus = 0x7f080502;

  public static final int react_images_single = 0x7f080503;

  public static final int react_images_softversion = 0x7f080504;

  public static final int react_images_ssidnoshow = 0x7f080505;

  public static final int react_images_ssidshowall = 0x7f080506;

  public static final int react_images_ssidshowheight = 0x7f080507;

  public static final int react_images_ssidshowlow = 0x7f080508;

  public static final int react_images_successcheck = 0x7f080509;

  public static final int react_images_successtoast = 0x7f08050a;

  public static final int react_images_sure = 0x7f08050b;

  public static final int react_images_system = 0x7f08050c;

  public static final int react_images_threesingle = 0x7f08050d;

  public static final int react_images_threewifi = 0x7f08050e;

  public static final int react_images_twosingle = 0x7f08050f;

  public static final int react_images_twowifi = 0x7f080510;

  public static final int react_images_unconnect = 0x7f080511;

  /**
   * This name differs from the one before only at the seventh character, 'n' against 'e'. The two
   * are separate fields with adjacent values, 0x7f080512 after 0x7f080511.
   */
  public static final int react_images_unconnnect = 0x7f080512;

  public static final int react_images_uncpe = 0x7f080513;

  public static final int react_images_undomainfilter = 0x7f080514;

  public static final int react_images_unmaintain = 0x7f080515;

  public static final int react_images_unnet = 0x7f080516;

  public static final int react_images_unparental = 0x7f080517;

  public static final int react_images_unshare = 0x7f080518;

  public static final int react_images_updatefail = 0x7f080519;

  public static final int react_images_updateicon = 0x7f08051a;

  public static final int react_images_updatesuccess = 0x7f08051b;

  public static final int react_images_urlblcoked = 0x7f08051c;

  public static final int react_images_user = 0x7f08051d;

  public static final int react_images_visitorwifi = 0x7f08051e;

  public static final int react_images_wan = 0x7f08051f;

  public static final int react_images_wansetting = 0x7f080520;

  public static final int react_images_warning = 0x7f080521;

  public static final int react_images_warnningtoast = 0x7f080522;

  public static final int react_images_weixin = 0x7f080523;

  public static final int react_images_welcome_top = 0x7f080524;

  public static final int react_images_whatsapp = 0x7f080525;

  public static final int react_images_wifiadvancedsetting = 0x7f080526;

  public static final int react_images_wificonnectcpe = 0x7f080527;

  public static final int react_images_wificonnectrouter = 0x7f080528;

  public static final int react_images_wifiedit = 0x7f080529;

  /**
   * The wifi variants interleave by letter: four, icon, one, setting, three, two. So wifithree
   * (0x7f08052e) and wifitwo (0x7f08052f) come after wifisetting.
   */
  public static final int react_images_wififour = 0x7f08052a;

  public static final int react_images_wifiicon = 0x7f08052b;

  public static final int react_images_wifione = 0x7f08052c;

  public static final int react_images_wifisetting = 0x7f08052d;

  public static final int react_images_wifithree = 0x7f08052e;

  /**
   * This is the last react_images_ field, 0x7f08052f. The next name sorts after it because "rec"
   * is above "rea" at the third character.
   */
  public static final int react_images_wifitwo = 0x7f08052f;

  public static final int recommended_text_ripple_bg = 0x7f080530;

  public static final int red_dot_stroke_circle = 0x7f080531;

  /**
   * redbox_ follows red_dot_ because '_' is below 'b' after "red". That gives 0x7f080531, then
   * 0x7f080532.
   */
  public static final int redbox_top_border_background = 0x7f080532;

  public static final int search_linear_divider = 0x7f080533;

  public static final int searching_cpe = 0x7f080534;

  public static final int setwifi_for = 0x7f080535;

  public static final int setwifi_iv_back = 0x7f080536;

  /**
   * This opens twenty-three shape_ entries, 0x7f080537 to 0x7f08054d. shape_r120_ sorts before
   * shape_r12_ because, at the tenth character, '0' (0x30) is below '_' (0x5F).
   */
  public static final int shape_r120_19d88d_10 = 0x7f080537;

  public static final int shape_r120_19d88d_60 = 0x7f080538;

  public static final int shape_r12_19d88d = 0x7f080539;

  public static final int shape_r12_black1 = 0x7f08053a;

  public static final int shape_r12_e5e5e5 = 0x7f08053b;

  public static final int shape_r12_ec3e50 = 0x7f08053c;

  /**
   * shape_r18_ follows all the shape_r12 names because '8' is above '2' at the ninth character.
   * The order is by text, not by the radius the digits spell.
   */
  public static final int shape_r18_19d88d_60 = 0x7f08053d;

  public static final int shape_r18_top_fafafa = 0x7f08053e;

  public static final int shape_r18_white = 0x7f08053f;

  public static final int shape_r20_19d88d = 0x7f080540;

  public static final int shape_r20_black1 = 0x7f080541;

  public static final int shape_r20_s1_black12 = 0x7f080542;

  public static final int shape_r22_19d88d = 0x7f080543;

  public static final int shape_r22_black1 = 0x7f080544;

  /**
   * shape_r30_top_white comes before shape_r3_19d88d by the same rule as r120 and r12: '0' sorts
   * below '_'. They hold 0x7f080545 and 0x7f080546.
   */
  public static final int shape_r30_top_white = 0x7f080545;

  public static final int shape_r3_19d88d = 0x7f080546;

  public static final int shape_r5_black1 = 0x7f080547;

  public static final int shape_r5_white = 0x7f080548;

  public static final int shape_r8_19d88d = 0x7f080549;

  public static final int shape_r8_19d88d_10 = 0x7f08054a;

  public static final int shape_r8_black1 = 0x7f08054b;

  public static final int shape_r8_f9e7e9 = 0x7f08054c;

  public static final int shape_r8_s1_black12 = 0x7f08054d;

  /**
   * This opens sixteen switch_ entries, 0x7f08054e to 0x7f08055d (0x55d − 0x54e = 15, plus one).
   */
  public static final int switch_back_off = 0x7f08054e;

  public static final int switch_back_on = 0x7f08054f;

  public static final int switch_check = 0x7f080550;

  public static final int switch_check_back = 0x7f080551;

  /**
   * Within the custom track names, off and on each precede their _disable forms. That gives off,
   * off_disable, on, on_disable at 0x7f080552 to 0x7f080555.
   */
  public static final int switch_custom_track_off = 0x7f080552;

  public static final int switch_custom_track_off_disable = 0x7f080553;

  public static final int switch_custom_track_on = 0x7f080554;

  public static final int switch_custom_track_on_disable = 0x7f080555;

  public static final int switch_loading = 0x7f080556;

  public static final int switch_off = 0x7f080557;

  public static final int switch_on = 0x7f080558;

  /**
   * The four switch_themed_ names sort checked, loading_checked, loading_unchecked, unchecked. The
   * loading pair sits between the plain checked and unchecked drawables.
   */
  public static final int switch_themed_checked_drawable = 0x7f080559;

  public static final int switch_themed_loading_checked_background = 0x7f08055a;

  public static final int switch_themed_loading_unchecked_background = 0x7f08055b;

  public static final int switch_themed_unchecked_drawable = 0x7f08055c;

  public static final int switch_track_background = 0x7f08055d;

  public static final int test_custom_background = 0x7f08055e;

  public static final int test_level_drawable = 0x7f08055f;

  public static final int text_ripple_bg = 0x7f080560;

  public static final int text_underline = 0x7f080561;

  /**
   * The tooltip frames keep the dark-before-light order seen elsewhere, 0x7f080562 and 0x7f080563.
   */
  public static final int tooltip_frame_dark = 0x7f080562;

  public static final int tooltip_frame_light = 0x7f080563;

  public static final int transparent = 0x7f080564;

  public static final int uws_back_arraw = 0x7f080565;

  public static final int uws_ic_back_close = 0x7f080566;

  public static final int vector_no_connection = 0x7f080567;

  public static final int vector_no_content = 0x7f080568;

  /**
   * Seven verify_sys_ entries fill 0x7f080569 to 0x7f08056f. The black and white actionbar names
   * are adjacent because they differ only in the final word.
   */
  public static final int verify_sys_activity_manage_pwd_middle = 0x7f080569;

  public static final int verify_sys_background_null = 0x7f08056a;

  public static final int verify_sys_color_actionbar_back_black = 0x7f08056b;

  public static final int verify_sys_color_actionbar_back_white = 0x7f08056c;

  public static final int verify_sys_list_big_item_normal = 0x7f08056d;

  public static final int verify_sys_list_middle_selector = 0x7f08056e;

  public static final int verify_sys_shape_big = 0x7f08056f;

  /**
   * This starts the four welcome_ entries, ordered back, cpe, go, top, from 0x7f080570.
   */
  public static final int welcome_back = 0x7f080570;

  public static final int welcome_cpe = 0x7f080571;

  public static final int welcome_go = 0x7f080572;

  /**
   * This is the highest value in the table, 0x7f080573 = 0x7f08026c + 775. It confirms 776 fields
   * with no gaps between the first value and the last.
   */
  public static final int welcome_top = 0x7f080573;

  /**
   * Being the only constructor and private, this keeps any instance from being created outside the
   * class. The class serves only as a holder for its static constants.
   */
  private R$drawable() {}
}
