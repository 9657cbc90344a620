/*
 * Holds integer keys for dimension resources, one public constant per field, inside a final holder
 * that cannot be instantiated. Callers pass a key to the Android Resources lookup, for example
 * getDimensionPixelSize or getDimension, which returns the measured size for the current
 * configuration; the int itself is only a key, never a pixel count, scale or alpha. Every field is
 * a compile-time constant, so javac copies its value into each class that reads it, and reading
 * one does not initialize this class. Fields are listed in name order and their values rise
 * strictly from first to last, with gaps, so no two fields share a value.
 */
package com.support.appcompat;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated and serves purely as a namespace for the keys below. Because every field is a
 * constant expression, a class compiled against these values keeps its own copy; if a value here
 * changes, every reader must be recompiled or it keeps using the old key and resolves the wrong
 * resource, or none.
 */
public final class R$dimen {
        /**
         * The alert_dialog_ run takes the nineteen consecutive values 2131165462 through
         * 2131165480, one per field with no holes, so within this run alphabetical order and
         * numeric order coincide exactly.
         */
        public static final int alert_dialog_bottom_corner_radius = 2131165462;
        public static final int alert_dialog_center_corner_radius = 2131165463;
        public static final int alert_dialog_central_max_height = 2131165464;
        /**
         * The three central_max_height keys are distinct ids (2131165464, 2131165465 and
         * 2131165466); nothing in this class chooses among the plain, big-screen and normal-screen
         * forms, so that choice belongs to whatever code resolves one of them.
         */
        public static final int alert_dialog_central_max_height_big_screen = 2131165465;
        public static final int alert_dialog_central_max_height_normal_screen = 2131165466;
        public static final int alert_dialog_first_item_padding_top_offset = 2131165467;
        public static final int alert_dialog_item_padding_offset = 2131165468;
        public static final int alert_dialog_list_item_min_height = 2131165469;
        public static final int alert_dialog_list_item_padding_bottom = 2131165470;
        public static final int alert_dialog_list_item_padding_left = 2131165471;
        public static final int alert_dialog_list_item_padding_right = 2131165472;
        public static final int alert_dialog_list_item_padding_top = 2131165473;
        public static final int alert_dialog_list_last_item_padding_offset = 2131165474;
        public static final int alert_dialog_padding_bottom = 2131165475;
        public static final int alert_dialog_single_list_last_item_padding_bottom = 2131165476;
        public static final int alert_dialog_single_list_padding_left = 2131165477;
        public static final int alert_dialog_single_list_padding_right = 2131165478;
        public static final int alert_dialog_single_list_padding_vertical = 2131165479;
        public static final int alert_dialog_single_list_text_margin_end = 2131165480;
        /**
         * The value jumps from 2131165480 to 2131165485, a gap of five, so ids cannot be derived
         * from a neighbour by adding one; every lookup must name its field directly rather than
         * computing an offset from another key.
         */
        public static final int bar_height = 2131165485;
        public static final int bar_width = 2131165486;
        public static final int bottom_choice_dialog_message_margin_end = 2131165487;
        public static final int bottom_choice_dialog_message_margin_start = 2131165488;
        public static final int bottom_dialog_scroll_fading_edge_length = 2131165489;
        public static final int bottom_dialog_scroll_padding_bottom = 2131165490;
        public static final int bottom_dialog_scroll_padding_top = 2131165491;
        public static final int bottom_dialog_scroll_padding_top_withtitle = 2131165492;
        /**
         * Despite the alpha in its name, this field is a dimension key like every other here:
         * 2131165493 is an id, and any fraction or size the layout uses comes only from resolving
         * it through Resources, never from this int.
         */
        public static final int button_fill_alpha = 2131165493;
        /**
         * After button_fill_alpha at 2131165493 the next value is 2131165516, a gap of
         * twenty-three, and the center_dialog_ keys then run consecutively from 2131165516 to
         * 2131165520 before circle_padding takes 2131165521.
         */
        public static final int center_dialog_scroll_fading_edge_length = 2131165516;
        public static final int center_dialog_scroll_margin_bottom = 2131165517;
        public static final int center_dialog_scroll_padding_bottom_withouttitle = 2131165518;
        public static final int center_dialog_scroll_padding_bottom_withtitle = 2131165519;
        public static final int center_dialog_scroll_padding_top = 2131165520;
        public static final int circle_padding = 2131165521;
        /**
         * The coui_ prefixed block starts here at 2131165540, nineteen above circle_padding at
         * 2131165521, and continues in alphabetical order down to
         * coui_upload_or_download_strokewidth; action bar keys fill 2131165540 to 2131165548
         * without a hole.
         */
        public static final int coui_action_bar_menu_max_width = 2131165540;
        public static final int coui_action_bar_navigation_padding_end_material = 2131165541;
        public static final int coui_action_bar_navigation_padding_start_material = 2131165542;
        public static final int coui_action_bar_title_max_width = 2131165543;
        public static final int coui_action_menu_item_min_width = 2131165544;
        public static final int coui_action_menu_item_view_margin_end = 2131165545;
        public static final int coui_action_menu_text_extra_padding = 2131165546;
        public static final int coui_actionbar_menuitemview_item_spacing = 2131165547;
        public static final int coui_actionbar_menuview_padding = 2131165548;
        /**
         * The coui_alert_dialog_ keys form an unbroken run of forty-two values, 2131165549 through
         * 2131165590, so inserting a name in this run would shift the values of every following
         * field if the class were regenerated.
         */
        public static final int coui_alert_dialog_bg_padding_left = 2131165549;
        public static final int coui_alert_dialog_bg_radius = 2131165550;
        public static final int coui_alert_dialog_builder_content_max_height = 2131165551;
        /**
         * The content max height comes in three separate keys, plain at 2131165551, tiny-screen at
         * 2131165552 and with-adapter at 2131165553; each resolves independently, so a screen or
         * adapter check in calling code must pick the matching field.
         */
        public static final int coui_alert_dialog_builder_content_max_height_tiny_screen = 2131165552;
        public static final int coui_alert_dialog_builder_content_max_height_with_adapter = 2131165553;
        public static final int coui_alert_dialog_builder_content_min_height = 2131165554;
        public static final int coui_alert_dialog_builder_custom_padding_bottom = 2131165555;
        public static final int coui_alert_dialog_builder_message_min_height = 2131165556;
        public static final int coui_alert_dialog_builder_message_text_size = 2131165557;
        public static final int coui_alert_dialog_builder_parent_panel_min_height_normal = 2131165558;
        public static final int coui_alert_dialog_builder_title_scroll_max_height = 2131165559;
        public static final int coui_alert_dialog_builder_title_scroll_max_height_normal = 2131165560;
        public static final int coui_alert_dialog_builder_title_scroll_min_height = 2131165561;
        public static final int coui_alert_dialog_builder_title_scroll_min_height_no_message = 2131165562;
        public static final int coui_alert_dialog_builder_with_button_min_height = 2131165563;
        /**
         * The _hor suffix yields a key distinct from its plain sibling, 2131165564 against
         * 2131165563; the two share nothing at runtime beyond their name prefix.
         */
        public static final int coui_alert_dialog_builder_with_button_min_height_hor = 2131165564;
        public static final int coui_alert_dialog_button_height = 2131165565;
        public static final int coui_alert_dialog_button_horizontal_padding = 2131165566;
        public static final int coui_alert_dialog_button_padding = 2131165567;
        public static final int coui_alert_dialog_button_padding_bottom = 2131165568;
        public static final int coui_alert_dialog_button_padding_top = 2131165569;
        public static final int coui_alert_dialog_button_vertical_padding = 2131165570;
        public static final int coui_alert_dialog_checkbox_margin_left = 2131165571;
        public static final int coui_alert_dialog_content_panel_padding_top = 2131165572;
        public static final int coui_alert_dialog_divider_margin_top = 2131165573;
        public static final int coui_alert_dialog_editext_padding_bottom = 2131165574;
        public static final int coui_alert_dialog_horizontal_button_divider_vertical_margin = 2131165575;
        public static final int coui_alert_dialog_message_padding_left = 2131165576;
        public static final int coui_alert_dialog_neg_vertical_button_padding_vertical_bottom = 2131165577;
        public static final int coui_alert_dialog_neg_vertical_button_padding_vertical_top = 2131165578;
        public static final int coui_alert_dialog_scroll_padding_bottom_message = 2131165579;
        public static final int coui_alert_dialog_scroll_padding_bottom_message_no_title = 2131165580;
        public static final int coui_alert_dialog_scroll_padding_top_message = 2131165581;
        public static final int coui_alert_dialog_scroll_padding_top_message_no_title = 2131165582;
        public static final int coui_alert_dialog_summary_text_size = 2131165583;
        public static final int coui_alert_dialog_title_margin_bottom = 2131165584;
        public static final int coui_alert_dialog_title_margin_top = 2131165585;
        public static final int coui_alert_dialog_vertical_button_divider_horizontal_margin = 2131165586;
        public static final int coui_alert_dialog_vertical_button_divider_vertical_margin = 2131165587;
        public static final int coui_alert_dialog_vertical_button_divider_vertical_margin_bottom = 2131165588;
        public static final int coui_alert_dialog_vertical_button_divider_vertical_margin_top = 2131165589;
        public static final int coui_alert_dialog_vertical_button_min_height = 2131165590;
        /**
         * The coui_appbar_ keys run consecutively from 2131165591 to 2131165616, twenty-six
         * values, pairing collapsed and expanded forms of dividers, margins and text sizes as
         * separate ids.
         */
        public static final int coui_appbar_divider_collapsed_margin_horizontal = 2131165591;
        public static final int coui_appbar_divider_expanded_margin_horizontal = 2131165592;
        public static final int coui_appbar_subtitle_collapsed_margin_top = 2131165593;
        public static final int coui_appbar_subtitle_text_size = 2131165594;
        public static final int coui_appbar_tiny_title_collapsed_margin_top = 2131165595;
        public static final int coui_appbar_title_collapsed_margin_bottom = 2131165596;
        public static final int coui_appbar_title_collapsed_margin_end = 2131165597;
        public static final int coui_appbar_title_collapsed_margin_start = 2131165598;
        public static final int coui_appbar_title_collapsed_margin_top = 2131165599;
        public static final int coui_appbar_title_collapsed_text_size = 2131165600;
        public static final int coui_appbar_title_expanded_height = 2131165601;
        public static final int coui_appbar_title_expanded_margin_bottom = 2131165602;
        public static final int coui_appbar_title_expanded_margin_end = 2131165603;
        /**
         * The expanded title end margin has four keys: plain 2131165603, _compat 2131165604,
         * _expanded 2131165605 and _medium 2131165606. Their order follows the spelling of the
         * suffix, not any size order, so numeric closeness says nothing about which layout each
         * serves; the start margin repeats the same pattern at 2131165607 to 2131165610.
         */
        public static final int coui_appbar_title_expanded_margin_end_compat = 2131165604;
        public static final int coui_appbar_title_expanded_margin_end_expanded = 2131165605;
        public static final int coui_appbar_title_expanded_margin_end_medium = 2131165606;
        public static final int coui_appbar_title_expanded_margin_start = 2131165607;
        public static final int coui_appbar_title_expanded_margin_start_compat = 2131165608;
        public static final int coui_appbar_title_expanded_margin_start_expanded = 2131165609;
        public static final int coui_appbar_title_expanded_margin_start_medium = 2131165610;
        public static final int coui_appbar_title_expanded_margin_top = 2131165611;
        public static final int coui_appbar_title_expanded_text_size = 2131165612;
        public static final int coui_appbar_title_icon_margin = 2131165613;
        public static final int coui_appbar_title_icon_size = 2131165614;
        public static final int coui_appbar_title_margin_start = 2131165615;
        public static final int coui_appbar_title_toolbar_height = 2131165616;
        public static final int coui_autocomplete_text_size = 2131165617;
        /**
         * coui_bordless_btn_stroke_width ends at 2131165618 and, despite the blank lines, the next
         * field takes 2131165619; the spacing in the source carries no fields and no values.
         */
        public static final int coui_bordless_btn_stroke_width = 2131165618;


        /**
         * The bottom alert dialog horizontal and vertical button keys with the _extra_new suffix
         * are ordinary dimension ids like the rest; the suffix is part of the name only and has no
         * effect on lookup.
         */
        public static final int coui_bottom_alert_dialog_horizontal_button_padding_bottom_extra_new = 2131165619;
        public static final int coui_bottom_alert_dialog_horizontal_button_padding_top_extra_new = 2131165620;

        /**
         * Across the blank line the values stay consecutive, 2131165620 then 2131165621, and the
         * coui_bottom_ run continues unbroken to 2131165626 before the follow-hand margins start.
         */
        public static final int coui_bottom_alert_dialog_message_text_size = 2131165621;
        public static final int coui_bottom_alert_dialog_vertical_button_padding_bottom_extra_new = 2131165622;
        public static final int coui_bottom_alert_dialog_vertical_button_padding_top_extra_new = 2131165623;
        public static final int coui_bottom_alert_dialog_vertical_button_padding_vertical = 2131165624;
        public static final int coui_bottom_alert_dialog_vertical_button_padding_vertical_new = 2131165625;
        public static final int coui_bottom_dialog_button_panel_text_size = 2131165626;
        /**
         * The follow-hand margins take 2131165630 to 2131165632, four above the previous key at
         * 2131165626, so a numeric range check over these ids would wrongly include values that no
         * field here names.
         */
        public static final int coui_bottom_sheet_dialog_follow_hand_margin_bottom = 2131165630;
        public static final int coui_bottom_sheet_dialog_follow_hand_margin_left = 2131165631;
        public static final int coui_bottom_sheet_dialog_follow_hand_margin_right = 2131165632;
        /**
         * The coui_btn_ keys start at 2131165637, five above 2131165632, and run without a gap
         * through 2131165649, covering radii, minimum sizes and text sizes.
         */
        public static final int coui_btn_checkbox_padding_left = 2131165637;
        public static final int coui_btn_drawable_expand_offset = 2131165638;
        /**
         * radius_large at 2131165639 and radius_large_tiny at 2131165640 are unrelated keys at
         * runtime; the tiny form is not scaled from the large one by anything in this class.
         */
        public static final int coui_btn_drawable_radius_large = 2131165639;
        public static final int coui_btn_drawable_radius_large_tiny = 2131165640;
        public static final int coui_btn_drawable_radius_small = 2131165641;
        public static final int coui_btn_large_height_min = 2131165642;
        public static final int coui_btn_large_width_min = 2131165643;
        public static final int coui_btn_small_height_min = 2131165644;
        public static final int coui_btn_small_text_size = 2131165645;
        public static final int coui_btn_small_text_size_tiny = 2131165646;
        public static final int coui_btn_small_width_min = 2131165647;
        public static final int coui_btn_text_size = 2131165648;
        public static final int coui_btn_text_size_tiny = 2131165649;
        public static final int coui_button_alert_dialog_builder_message_text_size = 2131165650;
        /**
         * Like button_fill_alpha, this press alpha is stored as a dimension key, 2131165651;
         * reading it as a literal alpha would give a meaningless number far outside any alpha
         * range.
         */
        public static final int coui_button_press_black_alpha = 2131165651;
        public static final int coui_button_radius_offset = 2131165652;
        /**
         * After coui_button_radius_offset at 2131165652 the values skip to 2131165655, and the
         * center alert dialog keys continue consecutively to the tiny title height at 2131165660.
         */
        public static final int coui_center_alert_dialog_vertical_button_padding_vertical = 2131165655;
        public static final int coui_center_alert_dialog_vertical_button_padding_vertical_offset = 2131165656;
        public static final int coui_center_alert_dialog_vertical_button_paddingbottom_vertical_extra = 2131165657;
        public static final int coui_center_dialog_button_panel_text_size = 2131165658;
        public static final int coui_center_tiny_max_height = 2131165659;
        public static final int coui_center_tiny_title_max_height = 2131165660;
        /**
         * Three circle loading stroke widths, large 2131165661, medium 2131165662 and plain
         * 2131165663, sit in name order, so the plain key ends up last even though its name is the
         * shortest.
         */
        public static final int coui_circle_loading_large_strokewidth = 2131165661;
        public static final int coui_circle_loading_medium_strokewidth = 2131165662;
        public static final int coui_circle_loading_strokewidth = 2131165663;
        /**
         * The coui_circular_progress_ keys occupy twenty consecutive values, 2131165664 through
         * 2131165683, covering default, error, large, medium, pause and shadow measurements.
         */
        public static final int coui_circular_progress_default_length = 2131165664;
        public static final int coui_circular_progress_default_padding = 2131165665;
        public static final int coui_circular_progress_error_diameter = 2131165666;
        /**
         * Fields named with bias, such as this one and the shadow x and y bias keys at 2131165682
         * and 2131165683, are still dimension keys; the offset they stand for is only known after
         * resolving the resource.
         */
        public static final int coui_circular_progress_error_icon_circle_bias = 2131165667;
        public static final int coui_circular_progress_error_icon_circle_radius = 2131165668;
        public static final int coui_circular_progress_error_icon_rect_bias = 2131165669;
        public static final int coui_circular_progress_error_icon_rect_height = 2131165670;
        public static final int coui_circular_progress_error_icon_rect_width = 2131165671;
        public static final int coui_circular_progress_error_stroke_width = 2131165672;
        public static final int coui_circular_progress_large_length = 2131165673;
        public static final int coui_circular_progress_large_stroke_width = 2131165674;
        public static final int coui_circular_progress_medium_length = 2131165675;
        public static final int coui_circular_progress_medium_stroke_width = 2131165676;
        public static final int coui_circular_progress_pause_icon_rect_gap = 2131165677;
        public static final int coui_circular_progress_pause_icon_rect_height = 2131165678;
        public static final int coui_circular_progress_pause_icon_rect_radius = 2131165679;
        public static final int coui_circular_progress_pause_icon_rect_width = 2131165680;
        public static final int coui_circular_progress_shadow_radius = 2131165681;
        public static final int coui_circular_progress_shadow_x_bias = 2131165682;
        public static final int coui_circular_progress_shadow_y_bias = 2131165683;
        /**
         * The seven code input cell keys fill 2131165684 through 2131165690, one per measure of a
         * cell such as height, width, radius and stroke width.
         */
        public static final int coui_code_input_cell_height = 2131165684;
        public static final int coui_code_input_cell_margin_horizontal = 2131165685;
        public static final int coui_code_input_cell_radius = 2131165686;
        public static final int coui_code_input_cell_security_circle_radius = 2131165687;
        public static final int coui_code_input_cell_stroke_width = 2131165688;
        public static final int coui_code_input_cell_text_size = 2131165689;
        public static final int coui_code_input_cell_width = 2131165690;
        /**
         * The corner radius keys sit at 2131165693 and 2131165694, three above the last code input
         * key, and the delete dialog keys that follow begin at 2131165699, five further on.
         */
        public static final int coui_corner_radius = 2131165693;
        public static final int coui_corner_radius_small = 2131165694;
        public static final int coui_delete_alert_dialog_button_height = 2131165699;
        public static final int coui_delete_alert_dialog_button_text_size = 2131165700;
        /**
         * The delete dialog divider height has four keys, plain 2131165701, horizontal-button
         * 2131165702, tiny 2131165703 and vertical-button 2131165704, each resolved on its own.
         */
        public static final int coui_delete_alert_dialog_divider_height = 2131165701;
        public static final int coui_delete_alert_dialog_divider_height_horizontalbutton = 2131165702;
        public static final int coui_delete_alert_dialog_divider_height_tiny = 2131165703;
        public static final int coui_delete_alert_dialog_divider_height_verticalbutton = 2131165704;
        /**
         * The dialog background, builder, button, content, layout, size limit and title keys form
         * one run of twenty-four values from 2131165705 to 2131165728.
         */
        public static final int coui_dialog_background_corner_radius = 2131165705;
        public static final int coui_dialog_builder_button_content_divider_margin_bottom = 2131165706;
        public static final int coui_dialog_builder_button_content_divider_margin_horizontal = 2131165707;
        public static final int coui_dialog_builder_button_content_divider_margin_top = 2131165708;
        public static final int coui_dialog_builder_divider_margin_horizontal = 2131165709;
        public static final int coui_dialog_button_height = 2131165710;
        public static final int coui_dialog_button_summary_text_size = 2131165711;
        public static final int coui_dialog_button_text_size = 2131165712;
        public static final int coui_dialog_content_max_width = 2131165713;
        public static final int coui_dialog_content_text_size_large = 2131165714;
        public static final int coui_dialog_content_text_size_small = 2131165715;
        public static final int coui_dialog_layout_margin_horizontal = 2131165716;
        public static final int coui_dialog_layout_margin_vertical = 2131165717;
        public static final int coui_dialog_layout_max_width_big_screen = 2131165718;
        public static final int coui_dialog_max_height = 2131165719;
        /**
         * The landscape max height key 2131165720 is separate from the portrait form at
         * 2131165719; orientation is not consulted anywhere in this class, so the reader picks the
         * field.
         */
        public static final int coui_dialog_max_height_landscape = 2131165720;
        public static final int coui_dialog_max_width = 2131165721;
        public static final int coui_dialog_max_width_in_bottom_free = 2131165722;
        public static final int coui_dialog_msg_text_size = 2131165723;
        public static final int coui_dialog_scrollview_height = 2131165724;
        public static final int coui_dialog_tiny_layout_margin_end_horizontal = 2131165725;
        public static final int coui_dialog_tiny_layout_margin_start_horizontal = 2131165726;
        public static final int coui_dialog_title_min_height = 2131165727;
        public static final int coui_dialog_title_text_size = 2131165728;
        /**
         * The dot keys take 2131165729 to 2131165733, and the edit text, ellipsis and empty status
         * keys then continue without a hole up to 2131165752.
         */
        public static final int coui_dot_diameter = 2131165729;
        public static final int coui_dot_diameter_large = 2131165730;
        public static final int coui_dot_diameter_small = 2131165731;
        public static final int coui_dot_horizontal_offset = 2131165732;
        public static final int coui_dot_stroke_width = 2131165733;
        public static final int coui_edit_text_drawable_padding = 2131165734;
        public static final int coui_edit_text_height_min = 2131165735;
        public static final int coui_edit_text_hint_start_padding = 2131165736;
        public static final int coui_edit_text_shake_amplitude = 2131165737;
        public static final int coui_edittext_text_size = 2131165738;
        public static final int coui_ellipsis_diameter = 2131165739;
        public static final int coui_ellipsis_diameter_small = 2131165740;
        public static final int coui_empty_status_button_height = 2131165741;
        public static final int coui_empty_status_button_margin_bottom = 2131165742;
        public static final int coui_empty_status_button_margin_left = 2131165743;
        public static final int coui_empty_status_button_margin_right = 2131165744;
        public static final int coui_empty_status_image_height = 2131165745;
        public static final int coui_empty_status_image_width = 2131165746;
        public static final int coui_empty_status_second_text_margin_top = 2131165747;
        public static final int coui_empty_status_second_text_size = 2131165748;
        public static final int coui_empty_status_text_margin_left = 2131165749;
        public static final int coui_empty_status_text_margin_right = 2131165750;
        public static final int coui_empty_status_text_margin_top = 2131165751;
        public static final int coui_empty_status_text_size = 2131165752;
        /**
         * The coui_fast_scroller_ keys form a run of thirty-one consecutive values, 2131165753
         * through 2131165783, covering bar, message, scale, thumb and union measurements.
         */
        public static final int coui_fast_scroller_bar_background_scale_x_offset = 2131165753;
        public static final int coui_fast_scroller_bar_thumb_shadow_padding_x = 2131165754;
        public static final int coui_fast_scroller_bar_thumb_shadow_padding_y = 2131165755;
        public static final int coui_fast_scroller_bar_thumb_translate_x = 2131165756;
        public static final int coui_fast_scroller_bar_thumb_translate_y = 2131165757;
        public static final int coui_fast_scroller_default_height = 2131165758;
        public static final int coui_fast_scroller_default_vertical_margin_end = 2131165759;
        public static final int coui_fast_scroller_default_width = 2131165760;
        public static final int coui_fast_scroller_margin = 2131165761;
        public static final int coui_fast_scroller_max_message_width = 2131165762;
        public static final int coui_fast_scroller_message_background_center_y = 2131165763;
        public static final int coui_fast_scroller_message_background_internal_padding = 2131165764;
        public static final int coui_fast_scroller_message_background_top_offset = 2131165765;
        public static final int coui_fast_scroller_message_margin_end = 2131165766;
        public static final int coui_fast_scroller_message_minimum_height = 2131165767;
        public static final int coui_fast_scroller_message_minimum_width = 2131165768;
        public static final int coui_fast_scroller_message_shadow_padding_end = 2131165769;
        public static final int coui_fast_scroller_message_shadow_padding_top = 2131165770;
        public static final int coui_fast_scroller_message_text_padding = 2131165771;
        public static final int coui_fast_scroller_message_text_shadow_padding_top = 2131165772;
        public static final int coui_fast_scroller_message_text_size = 2131165773;
        public static final int coui_fast_scroller_minimum_range = 2131165774;
        public static final int coui_fast_scroller_scale_end_height = 2131165775;
        public static final int coui_fast_scroller_scale_end_width = 2131165776;
        public static final int coui_fast_scroller_scale_shadow_padding_end = 2131165777;
        public static final int coui_fast_scroller_scale_shadow_padding_top = 2131165778;
        public static final int coui_fast_scroller_thumb_bottom_margin = 2131165779;
        public static final int coui_fast_scroller_thumb_top_margin = 2131165780;
        public static final int coui_fast_scroller_union_clip_rect_top = 2131165781;
        public static final int coui_fast_scroller_union_height = 2131165782;
        public static final int coui_fast_scroller_union_width = 2131165783;
        /**
         * coui_fragment_gap_width takes 2131165803, twenty above the last fast scroller key at
         * 2131165783, so the blocks here are not evenly packed.
         */
        public static final int coui_fragment_gap_width = 2131165803;
        public static final int coui_free_alert_dialog_single_btn_padding_bottom_offset = 2131165804;
        public static final int coui_free_alert_dialog_single_btn_padding_vertical = 2131165805;
        /**
         * The coui_full_page_statement_ keys run for thirty consecutive values, 2131165806 through
         * 2131165835, with regular and tiny variants interleaved by name rather than grouped by
         * size.
         */
        public static final int coui_full_page_statement_button_margin = 2131165806;
        public static final int coui_full_page_statement_button_margin_top = 2131165807;
        public static final int coui_full_page_statement_button_scrollview_height = 2131165808;
        public static final int coui_full_page_statement_button_text_size = 2131165809;
        public static final int coui_full_page_statement_button_width = 2131165810;
        public static final int coui_full_page_statement_content_margin = 2131165811;
        public static final int coui_full_page_statement_content_padding = 2131165812;
        public static final int coui_full_page_statement_exit_button_margin_bottom = 2131165813;
        public static final int coui_full_page_statement_icon_margin_bottom = 2131165814;
        public static final int coui_full_page_statement_icon_size = 2131165815;
        public static final int coui_full_page_statement_margin_bottom = 2131165816;
        public static final int coui_full_page_statement_margin_top = 2131165817;
        public static final int coui_full_page_statement_padding_bottom = 2131165818;
        public static final int coui_full_page_statement_padding_horizontal = 2131165819;
        public static final int coui_full_page_statement_padding_top = 2131165820;
        public static final int coui_full_page_statement_scroll_fade_length = 2131165821;
        public static final int coui_full_page_statement_scroll_max_height = 2131165822;
        public static final int coui_full_page_statement_scroll_padding = 2131165823;
        public static final int coui_full_page_statement_text_button_height = 2131165824;
        public static final int coui_full_page_statement_text_button_padding = 2131165825;
        public static final int coui_full_page_statement_text_size = 2131165826;
        public static final int coui_full_page_statement_tiny_button_margin_top = 2131165827;
        public static final int coui_full_page_statement_tiny_content_margin_top = 2131165828;
        public static final int coui_full_page_statement_tiny_functional_area_max_height = 2131165829;
        public static final int coui_full_page_statement_tiny_padding_horizontal = 2131165830;
        public static final int coui_full_page_statement_tiny_padding_top = 2131165831;
        public static final int coui_full_page_statement_tiny_scroll_fade_length = 2131165832;
        public static final int coui_full_page_statement_tiny_text_size = 2131165833;
        public static final int coui_full_page_statement_tiny_title_text_size = 2131165834;
        public static final int coui_full_page_title_text_size = 2131165835;
        /**
         * The three height keys, plain 2131165836, large 2131165837 and small 2131165838, are
         * independent ids with no arithmetic relation between the sizes they resolve to.
         */
        public static final int coui_height = 2131165836;
        public static final int coui_height_large = 2131165837;
        public static final int coui_height_small = 2131165838;
        /**
         * The coui_hint_red_dot_ keys take twenty-four consecutive values, 2131165839 through
         * 2131165862; circle and rectangle margin variants are separate keys, so drawing code must
         * select the one matching its shape.
         */
        public static final int coui_hint_red_dot_ellipsis_spacing = 2131165839;
        public static final int coui_hint_red_dot_large_icon_size = 2131165840;
        public static final int coui_hint_red_dot_large_icon_topend_margin_circle = 2131165841;
        public static final int coui_hint_red_dot_large_icon_topend_margin_rectangle = 2131165842;
        public static final int coui_hint_red_dot_large_number_topend_margin_rectangle = 2131165843;
        public static final int coui_hint_red_dot_large_reddot_size = 2131165844;
        public static final int coui_hint_red_dot_large_text_size = 2131165845;
        public static final int coui_hint_red_dot_medialarge_reddot_topend_margin = 2131165846;
        public static final int coui_hint_red_dot_medium_icon_size = 2131165847;
        public static final int coui_hint_red_dot_medium_icon_topend_margin_circle = 2131165848;
        public static final int coui_hint_red_dot_medium_icon_topend_margin_rectangle = 2131165849;
        public static final int coui_hint_red_dot_medium_number_topend_margin_rectangle = 2131165850;
        public static final int coui_hint_red_dot_medium_reddot_size = 2131165851;
        public static final int coui_hint_red_dot_mode_stroke_extra_diameter = 2131165852;
        public static final int coui_hint_red_dot_navi_small_width = 2131165853;
        public static final int coui_hint_red_dot_rect_radius = 2131165854;
        public static final int coui_hint_red_dot_small_icon_topend_margin_circle = 2131165855;
        public static final int coui_hint_red_dot_small_icon_topend_margin_rectangle = 2131165856;
        public static final int coui_hint_red_dot_small_number_topend_margin_rectangle = 2131165857;
        public static final int coui_hint_red_dot_small_reddot_size = 2131165858;
        public static final int coui_hint_red_dot_small_reddot_topend_margin = 2131165859;
        public static final int coui_hint_red_dot_small_text_size = 2131165860;
        public static final int coui_hint_text_size = 2131165861;
        public static final int coui_hint_text_size_small = 2131165862;
        /**
         * The input edit keys begin at 2131165868, six above the last hint text size at
         * 2131165862.
         */
        public static final int coui_input_edit_error_text_has_title_padding_bottom = 2131165868;
        public static final int coui_input_edit_error_text_no_title_padding_bottom = 2131165869;
        public static final int coui_input_edit_text_error_padding_bottom = 2131165870;
        public static final int coui_input_edit_text_has_title_padding_bottom = 2131165871;
        public static final int coui_input_edit_text_has_title_padding_top = 2131165872;

        /**
         * Across the blank line the values jump from 2131165872 to 2131165875, and the eye padding
         * keys end at 2131165879 before another skip to 2131165881 for the preference keys.
         */
        public static final int coui_input_edit_text_no_title_padding_bottom = 2131165875;
        public static final int coui_input_edit_text_no_title_padding_top = 2131165876;
        public static final int coui_input_edit_text_padding_end = 2131165877;
        public static final int coui_input_eye_has_title_padding_top = 2131165878;
        public static final int coui_input_eye_no_title_padding_top = 2131165879;

        public static final int coui_input_preference_button_margin_start = 2131165881;
        public static final int coui_input_preference_padding_end = 2131165882;
        public static final int coui_input_preference_padding_start = 2131165883;
        public static final int coui_input_preference_stroke_width = 2131165884;
        public static final int coui_input_preference_text_size = 2131165885;
        public static final int coui_input_preference_title_max_width = 2131165886;
        public static final int coui_input_preference_title_padding_bottom = 2131165887;
        public static final int coui_input_preference_title_padding_top = 2131165888;
        /**
         * The fourteen install and download progress keys fill 2131165889 through 2131165902; the
         * foreign language width at 2131165901 is its own key, resolved like any other.
         */
        public static final int coui_install_download_progress_circle_height = 2131165889;
        public static final int coui_install_download_progress_circle_round_border_radius = 2131165890;
        public static final int coui_install_download_progress_circle_width = 2131165891;
        public static final int coui_install_download_progress_default_circle_radius = 2131165892;
        public static final int coui_install_download_progress_height = 2131165893;
        public static final int coui_install_download_progress_height_large = 2131165894;
        public static final int coui_install_download_progress_round_border_radius = 2131165895;
        public static final int coui_install_download_progress_round_border_radius_offset = 2131165896;
        public static final int coui_install_download_progress_round_border_radius_small = 2131165897;
        public static final int coui_install_download_progress_textsize = 2131165898;
        public static final int coui_install_download_progress_textsize_large = 2131165899;
        public static final int coui_install_download_progress_width = 2131165900;
        public static final int coui_install_download_progress_width_in_foreign_language = 2131165901;
        public static final int coui_install_download_progress_width_large = 2131165902;
        public static final int coui_large_width = 2131165903;
        public static final int coui_large_width_small = 2131165904;
        public static final int coui_larger_btn_height = 2131165905;
        public static final int coui_larger_btn_width = 2131165906;
        /**
         * After coui_larger_btn_width at 2131165906 the list dialog keys resume at 2131165908, and
         * list, listview, loading and loading view keys then run consecutively to 2131165942.
         */
        public static final int coui_list_dialog_list_margin_bottom = 2131165908;
        public static final int coui_list_dialog_list_panel_margin_top = 2131165909;
        public static final int coui_list_dialog_toolbar_height = 2131165910;
        public static final int coui_list_divider_height = 2131165911;
        public static final int coui_list_item_divider_left_margin = 2131165912;
        public static final int coui_list_item_divider_right_margin = 2131165913;
        public static final int coui_list_item_left_padding = 2131165914;
        public static final int coui_list_item_normal_height = 2131165915;
        public static final int coui_list_item_right_padding = 2131165916;
        public static final int coui_list_popupwindow_horizontal_off = 2131165917;
        public static final int coui_list_popupwindow_vertical_off = 2131165918;
        public static final int coui_list_tiny_dialog_scroll_padding_top = 2131165919;
        public static final int coui_list_to_ex_bottom_padding = 2131165920;
        public static final int coui_list_to_ex_top_padding = 2131165921;
        public static final int coui_listview_divider_inset_left = 2131165922;
        public static final int coui_listview_scrollchoice_left_offset = 2131165923;
        public static final int coui_listview_scrollchoice_right_offset = 2131165924;
        public static final int coui_loading_alert_dialog_max_width = 2131165925;
        public static final int coui_loading_btn_circle_radius = 2131165926;
        public static final int coui_loading_btn_circle_spacing = 2131165927;
        public static final int coui_loading_cancelable_dialog_padding_bottom = 2131165928;
        public static final int coui_loading_dialog_min_width = 2131165929;
        public static final int coui_loading_dialog_padding_bottom = 2131165930;
        public static final int coui_loading_dialog_padding_top = 2131165931;
        public static final int coui_loading_dialog_progress_height = 2131165932;
        public static final int coui_loading_dialog_progress_width = 2131165933;
        public static final int coui_loading_view_default_height = 2131165934;
        public static final int coui_loading_view_default_length = 2131165935;
        public static final int coui_loading_view_default_width = 2131165936;
        public static final int coui_loading_view_large_height = 2131165937;
        public static final int coui_loading_view_large_width = 2131165938;
        public static final int coui_loading_view_medium_height = 2131165939;
        public static final int coui_loading_view_medium_width = 2131165940;
        public static final int coui_loading_view_refresh_height = 2131165941;
        public static final int coui_loading_view_refresh_width = 2131165942;
        /**
         * The lottie loading view keys start at 2131165949, seven above the refresh width at
         * 2131165942, and run consecutively with the fragment, end value and medium size keys to
         * 2131165961.
         */
        public static final int coui_lottie_loading_view_large_height = 2131165949;
        public static final int coui_lottie_loading_view_large_width = 2131165950;
        public static final int coui_lottie_loading_view_small_height = 2131165951;
        public static final int coui_lottie_loading_view_small_width = 2131165952;
        public static final int coui_main_fragment_max_width = 2131165953;
        public static final int coui_main_fragment_min_width = 2131165954;
        public static final int coui_max_end_value_height = 2131165955;
        public static final int coui_max_end_value_width = 2131165956;
        public static final int coui_medium_btn_height = 2131165957;
        public static final int coui_medium_btn_width = 2131165958;
        public static final int coui_medium_width = 2131165959;
        public static final int coui_medium_width_small = 2131165960;
        public static final int coui_min_end_value_size = 2131165961;
        /**
         * The no-message title margins sit at 2131165991 and 2131165992, thirty above the previous
         * key, so whole stretches of the numeric range are not named by any field in this class.
         */
        public static final int coui_no_message_alert_dialog_title_margin_bottom = 2131165991;
        public static final int coui_no_message_alert_dialog_title_margin_top = 2131165992;
        /**
         * This key is the first above 2131166000: 2131166029 follows 2131165992, a gap of
         * thirty-seven, and the plain text keys then start at 2131166055, twenty-six further on.
         */
        public static final int coui_option_dialog_listview_text2_padding_top = 2131166029;
        public static final int coui_plain_text_content_margin_top = 2131166055;
        public static final int coui_plain_text_padding_side = 2131166056;
        public static final int coui_plain_text_padding_top = 2131166057;
        public static final int coui_plain_text_title_margin_top = 2131166058;
        public static final int coui_popup_list_divider_height = 2131166059;
        public static final int coui_popup_list_fading_edge_length = 2131166060;
        public static final int coui_popup_list_padding_vertical = 2131166061;
        /**
         * The coui_popup_list_window_ keys run for twenty-six consecutive values, 2131166062
         * through 2131166087, covering arrow, checkbox, item, margin, width and red dot
         * measurements.
         */
        public static final int coui_popup_list_window_arrow_height = 2131166062;
        public static final int coui_popup_list_window_arrow_width = 2131166063;
        public static final int coui_popup_list_window_checkbox_height = 2131166064;
        public static final int coui_popup_list_window_checkbox_width = 2131166065;
        public static final int coui_popup_list_window_content_min_width_with_checkbox = 2131166066;
        public static final int coui_popup_list_window_content_radius = 2131166067;
        public static final int coui_popup_list_window_item_checkbox_margin_end = 2131166068;
        public static final int coui_popup_list_window_item_checkbox_margin_start = 2131166069;
        public static final int coui_popup_list_window_item_icon_extra_width = 2131166070;
        public static final int coui_popup_list_window_item_icon_margin_left = 2131166071;
        public static final int coui_popup_list_window_item_icon_margin_right = 2131166072;
        public static final int coui_popup_list_window_item_max_width = 2131166073;
        public static final int coui_popup_list_window_item_min_height = 2131166074;
        public static final int coui_popup_list_window_item_padding_top_and_bottom = 2131166075;
        public static final int coui_popup_list_window_item_title_margin_left = 2131166076;
        public static final int coui_popup_list_window_item_title_margin_right = 2131166077;
        public static final int coui_popup_list_window_item_title_margin_with_no_icon = 2131166078;
        public static final int coui_popup_list_window_item_title_text_size = 2131166079;
        public static final int coui_popup_list_window_margin_bottom = 2131166080;
        /**
         * margin_bottom_new at 2131166081 is a separate key from margin_bottom at 2131166080;
         * choosing between them is left to the reader, since nothing here links the two.
         */
        public static final int coui_popup_list_window_margin_bottom_new = 2131166081;
        public static final int coui_popup_list_window_margin_horizontal = 2131166082;
        public static final int coui_popup_list_window_margin_top = 2131166083;
        public static final int coui_popup_list_window_max_width = 2131166084;
        public static final int coui_popup_list_window_min_width = 2131166085;
        public static final int coui_popup_list_window_red_dot_margin_end = 2131166086;
        public static final int coui_popup_list_window_red_dot_margin_start = 2131166087;
        /**
         * Progress dialog keys start at 2131166108, twenty-one above the last popup key at
         * 2131166087.
         */
        public static final int coui_progress_cancelable_dialog_padding_bottom = 2131166108;
        public static final int coui_progress_dialog_padding_bottom = 2131166109;
        public static final int coui_progress_dialog_padding_top = 2131166110;
        /**
         * Java names are case-sensitive, so coui_roundimageView_src_width and
         * coui_roundimageview_default_radius on the next line are two distinct fields with values
         * 2131166111 and 2131166112; references must match the capital V exactly.
         */
        public static final int coui_roundimageView_src_width = 2131166111;
        public static final int coui_roundimageview_default_radius = 2131166112;
        public static final int coui_scrollbar_drawable_default_inset = 2131166113;
        public static final int coui_scrollbar_drawable_pressed_inset = 2131166114;
        public static final int coui_scrollbar_margin_bottom = 2131166115;
        public static final int coui_scrollbar_margin_top = 2131166116;
        public static final int coui_scrollbar_min_height = 2131166117;
        /**
         * This field name must be written exactly as coui_scrollbar_wight wherever it is
         * referenced, since a reference spelled any other way will not compile against this class.
         */
        public static final int coui_scrollbar_wight = 2131166118;
        /**
         * The search keys form a run of forty-two consecutive values, 2131166119 through
         * 2131166160, mixing coui_search_, coui_search_view_ and coui_searchview_ prefixes in name
         * order.
         */
        public static final int coui_search_cancel_button_bg_padding_horizontal = 2131166119;
        public static final int coui_search_cancel_button_bg_padding_vertical = 2131166120;
        public static final int coui_search_cancel_button_bg_radius = 2131166121;
        public static final int coui_search_function_button_max_width = 2131166122;
        public static final int coui_search_linear_divider_width = 2131166123;
        public static final int coui_search_view_active_state_inside_panel_top_margin = 2131166124;
        public static final int coui_search_view_active_state_top_margin = 2131166125;
        public static final int coui_search_view_anim_margin_normal = 2131166126;
        public static final int coui_search_view_animate_height = 2131166127;
        public static final int coui_search_view_auto_complete_padding_end = 2131166128;
        public static final int coui_search_view_background_end_gap = 2131166129;
        public static final int coui_search_view_background_start_gap = 2131166130;
        public static final int coui_search_view_button_divider_margin_start = 2131166131;
        public static final int coui_search_view_cancel_btn_margin = 2131166132;
        public static final int coui_search_view_cancel_margin_end = 2131166133;
        public static final int coui_search_view_cancel_margin_large = 2131166134;
        public static final int coui_search_view_cancel_margin_small = 2131166135;
        public static final int coui_search_view_cancel_text_size = 2131166136;
        public static final int coui_search_view_collapsed_min_height = 2131166137;
        public static final int coui_search_view_corner = 2131166138;
        public static final int coui_search_view_cursor_width = 2131166139;
        public static final int coui_search_view_height = 2131166140;
        public static final int coui_search_view_hint_padding_end = 2131166141;
        public static final int coui_search_view_hint_padding_start = 2131166142;
        public static final int coui_search_view_hint_text_paddding_right = 2131166143;
        public static final int coui_search_view_icon_size = 2131166144;
        public static final int coui_search_view_input_text_size = 2131166145;
        public static final int coui_search_view_limit_padding_right = 2131166146;
        public static final int coui_search_view_margin_left = 2131166147;
        public static final int coui_search_view_margin_right = 2131166148;
        public static final int coui_search_view_min_height = 2131166149;
        public static final int coui_search_view_padding_end_in_toolbar = 2131166150;
        public static final int coui_search_view_padding_end_in_toolbar_with_navigation = 2131166151;
        public static final int coui_search_view_padding_start_in_toolbar = 2131166152;
        public static final int coui_search_view_padding_start_in_toolbar_with_navigation = 2131166153;
        public static final int coui_search_view_search_icon_margin = 2131166154;
        public static final int coui_search_view_text_hint_size = 2131166155;
        /**
         * coui_search_view_text_size at 2131166156 and coui_searchview_text_size at 2131166160
         * differ only by an underscore yet are separate keys; the same holds for the hint size
         * pair 2131166155 and 2131166159 and the cancel radius pair 2131166121 and 2131166158, so
         * each may resolve to a different dimension.
         */
        public static final int coui_search_view_text_size = 2131166156;
        public static final int coui_search_view_wrapper_height = 2131166157;
        public static final int coui_searchview_cancel_button_bg_radius = 2131166158;
        public static final int coui_searchview_text_hint_size = 2131166159;
        public static final int coui_searchview_text_size = 2131166160;

        /**
         * The security dialog keys start at 2131166163, three above 2131166160, and run to
         * 2131166166.
         */
        public static final int coui_security_alert_dialog_checkbox_margin_top = 2131166163;
        public static final int coui_security_alert_dialog_checkbox_text_size = 2131166164;
        public static final int coui_security_alert_dialog_content_panel_padding_bottom = 2131166165;
        public static final int coui_security_alert_dialog_statement_text_size = 2131166166;
        /**
         * Single input keys start at 2131166190, twenty-four above the last security key at
         * 2131166166, and run consecutively to 2131166196.
         */
        public static final int coui_single_input_edit_text_has_title_button_padding_bottom = 2131166190;
        public static final int coui_single_input_edit_text_has_title_padding_bottom = 2131166191;
        public static final int coui_single_input_edit_text_has_title_padding_top = 2131166192;
        public static final int coui_single_input_edit_text_padding_vertical = 2131166193;
        /**
         * The verticalBottom and verticalTop suffixes use capital letters inside an otherwise
         * lower-case name; references must match that casing exactly, and both keys are distinct
         * from the plain padding_vertical key at 2131166193.
         */
        public static final int coui_single_input_edit_text_padding_verticalBottom = 2131166194;
        public static final int coui_single_input_edit_text_padding_verticalTop = 2131166195;
        public static final int coui_single_input_title_padding_top = 2131166196;
        /**
         * The small width keys take 2131166214 and 2131166215, eighteen above the previous run.
         */
        public static final int coui_small_width = 2131166214;
        public static final int coui_small_width_small = 2131166215;
        /**
         * The spinner loading keys start at 2131166302, a gap of eighty-seven above 2131166215,
         * and the sub action menu, support menu and switch keys then continue consecutively to
         * 2131166319.
         */
        public static final int coui_spinner_loading_height = 2131166302;
        public static final int coui_spinner_loading_width = 2131166303;
        public static final int coui_sub_action_menu_offset_top = 2131166304;
        public static final int coui_sub_action_menu_overlay_offset_x = 2131166305;
        public static final int coui_sub_action_menu_overlay_offset_y = 2131166306;
        public static final int coui_sub_action_menu_rtl_offset = 2131166307;
        public static final int coui_support_menu_item_height = 2131166308;
        public static final int coui_support_menu_item_textsize = 2131166309;
        public static final int coui_support_menu_item_width = 2131166310;
        public static final int coui_support_menu_padding_bottom = 2131166311;
        public static final int coui_support_menu_padding_top = 2131166312;
        public static final int coui_support_menu_text_max_length = 2131166313;
        public static final int coui_support_menu_text_padding_side = 2131166314;
        public static final int coui_support_menu_text_padding_top = 2131166315;
        public static final int coui_support_menu_view_padding_bottom = 2131166316;
        public static final int coui_support_menu_width = 2131166317;
        public static final int coui_switch_padding = 2131166318;
        public static final int coui_switch_preference_dot_margin_start = 2131166319;
        /**
         * The text cursor width key at 2131166333 is followed by 2131166335, so even within one
         * alphabetical stretch the values can skip by two.
         */
        public static final int coui_text_cursor_width = 2131166333;
        public static final int coui_textinput_corner_radius = 2131166335;
        public static final int coui_textinput_hint_text_size = 2131166336;
        public static final int coui_textinput_label_cutout_padding = 2131166337;
        public static final int coui_textinput_line_padding = 2131166338;
        public static final int coui_textinput_line_padding_middle = 2131166339;
        public static final int coui_textinput_line_padding_top = 2131166340;
        public static final int coui_textinput_rect_padding_middle = 2131166341;
        public static final int coui_textinput_stroke_width = 2131166342;
        public static final int coui_textview_content_text_size = 2131166343;
        public static final int coui_textview_text_size = 2131166344;
        /**
         * The tiny dialog keys start at 2131166351, seven above the last textview text size at
         * 2131166344, and run with the title keys consecutively to 2131166363.
         */
        public static final int coui_tiny_dialog_btn_bar_padding_vertical = 2131166351;
        public static final int coui_tiny_dialog_btn_margin_vertical = 2131166352;
        public static final int coui_tiny_dialog_layout_margin_horizontal = 2131166353;
        public static final int coui_tiny_dialog_layout_margin_vertical = 2131166354;
        public static final int coui_tiny_dialog_max_height = 2131166355;
        public static final int coui_tiny_dialog_message_padding_horizontal = 2131166356;
        public static final int coui_tiny_dialog_scroll_padding_bottom = 2131166357;
        public static final int coui_tiny_dialog_scroll_padding_top = 2131166358;
        public static final int coui_tiny_dialog_scroll_padding_top_without_title = 2131166359;
        public static final int coui_tiny_dialog_title_margin_bottom = 2131166360;
        public static final int coui_tiny_dialog_title_margin_top = 2131166361;
        public static final int coui_title_bar_height = 2131166362;
        public static final int coui_title_text_size = 2131166363;
        /**
         * The coui_toolbar_ keys run for eighteen consecutive values, 2131166373 through
         * 2131166390; red dot offsets with and without numbers are separate keys.
         */
        public static final int coui_toolbar_gap_between_navigation_and_title = 2131166373;
        public static final int coui_toolbar_menu_bg_padding_horizontal = 2131166374;
        public static final int coui_toolbar_menu_bg_padding_vertical = 2131166375;
        public static final int coui_toolbar_menu_bg_radius = 2131166376;
        public static final int coui_toolbar_menu_icon_size = 2131166377;
        public static final int coui_toolbar_menu_icon_top_padding = 2131166378;
        public static final int coui_toolbar_menu_red_dot_horizontal_offset = 2131166379;
        public static final int coui_toolbar_menu_red_dot_vertical_offset = 2131166380;
        public static final int coui_toolbar_menu_red_dot_with_big_number_horizontal_offset = 2131166381;
        public static final int coui_toolbar_menu_red_dot_with_number_horizontal_offset = 2131166382;
        public static final int coui_toolbar_menu_red_dot_with_number_vertical_offset = 2131166383;
        public static final int coui_toolbar_subtitle_offset_top = 2131166384;
        public static final int coui_toolbar_subtitle_text_size = 2131166385;
        public static final int coui_toolbar_support_margin_start = 2131166386;
        public static final int coui_toolbar_text_menu_bg_padding_horizontal = 2131166387;
        public static final int coui_toolbar_text_menu_bg_padding_vertical = 2131166388;
        public static final int coui_toolbar_text_menu_bg_radius = 2131166389;
        public static final int coui_toolbar_title_text_size = 2131166390;
        /**
         * This key, 2131166433, is forty-three above the last toolbar key and is the final coui_
         * prefixed field; the grid keys after it begin at 2131166602, a gap of one hundred
         * sixty-nine.
         */
        public static final int coui_upload_or_download_strokewidth = 2131166433;
        public static final int grid_card_special_padding = 2131166602;
        public static final int grid_guide_column_card_margin_end = 2131166603;
        public static final int grid_guide_column_card_margin_start = 2131166604;
        public static final int grid_guide_column_default_margin_end = 2131166605;
        public static final int grid_guide_column_default_margin_start = 2131166606;
        public static final int grid_guide_column_gap = 2131166607;
        public static final int grid_list_special_padding = 2131166608;
        /**
         * inner_circle_width takes 2131166625, and the next key, outer_circle_stroke_width, jumps
         * to 2131167061, a gap of four hundred thirty-six, the largest step between neighbours in
         * this class.
         */
        public static final int inner_circle_width = 2131166625;
        public static final int outer_circle_stroke_width = 2131167061;
        public static final int outer_circle_width = 2131167062;
        public static final int overflow_button_padding_horizontal = 2131167063;
        /**
         * The pane keys fill 2131167064 through 2131167069; pane_item_diff_height is a plain
         * dimension key like the others, and any difference it describes is only known after
         * resolving it.
         */
        public static final int pane_item_diff_height = 2131167064;
        public static final int pane_item_text_size_padding_horizontal = 2131167065;
        public static final int pane_item_text_size_padding_top = 2131167066;
        public static final int pane_open_item_height = 2131167067;
        public static final int pane_open_item_padding_bottom = 2131167068;
        public static final int pane_recycler_translate_y_height = 2131167069;
        /**
         * The security dialog text size keys take 2131167116 to 2131167118, separate from the
         * coui_security_alert_dialog_ keys earlier, even where the names describe similar text
         * sizes.
         */
        public static final int security_dialog_checkbox_text_size = 2131167116;
        public static final int security_dialog_msg_text_size = 2131167117;
        public static final int security_dialog_statement_text_size = 2131167118;
        /**
         * The support_abc_ keys fill fourteen consecutive values, 2131167126 through 2131167139.
         */
        public static final int support_abc_action_bar_navigation_padding_start_material = 2131167126;
        public static final int support_abc_dialog_padding_material = 2131167127;
        public static final int support_abc_dropdownitem_text_padding_left = 2131167128;
        public static final int support_abc_dropdownitem_text_padding_right = 2131167129;
        public static final int support_abc_edit_text_inset_bottom_material = 2131167130;
        public static final int support_abc_edit_text_inset_horizontal_material = 2131167131;
        public static final int support_abc_edit_text_inset_top_material = 2131167132;
        public static final int support_abc_text_size_body_1_material = 2131167133;
        public static final int support_abc_text_size_button_material = 2131167134;
        public static final int support_abc_text_size_headline_material = 2131167135;
        public static final int support_abc_text_size_large_material = 2131167136;
        public static final int support_abc_text_size_medium_material = 2131167137;
        public static final int support_abc_text_size_small_material = 2131167138;
        public static final int support_abc_text_size_subhead_material = 2131167139;
        public static final int support_preference_category_layout_title_margin_start = 2131167153;
        /**
         * The support shadow size keys run from 2131167195 to 2131167201; the level names one to
         * four are sorted alphabetically, so level_four gets the lowest value of the four and
         * level_two the highest.
         */
        public static final int support_shadow_size_level_for_lowerP = 2131167195;
        public static final int support_shadow_size_level_for_shadow_card = 2131167196;
        public static final int support_shadow_size_level_for_touch_search_lowerP = 2131167197;
        public static final int support_shadow_size_level_four = 2131167198;
        public static final int support_shadow_size_level_one = 2131167199;
        public static final int support_shadow_size_level_three = 2131167200;
        public static final int support_shadow_size_level_two = 2131167201;
        public static final int text_ripple_bg_padding_horizontal = 2131167231;
        public static final int text_ripple_bg_padding_vertical = 2131167232;
        public static final int text_ripple_bg_radius = 2131167233;
        /**
         * toolBarHeight and toolBarHeightLarge use camel case unlike most neighbours and take
         * 2131167234 and 2131167235; the lower-case toolbar_ keys that follow resume at
         * 2131167241.
         */
        public static final int toolBarHeight = 2131167234;
        public static final int toolBarHeightLarge = 2131167235;
        public static final int toolbar_center_title_padding_left = 2131167241;
        public static final int toolbar_center_title_padding_right = 2131167242;
        public static final int toolbar_divider_height = 2131167243;
        public static final int toolbar_edge_icon_menu_item_margin = 2131167244;
        public static final int toolbar_edge_text_menu_item_margin = 2131167245;
        public static final int toolbar_horizontal_padding = 2131167246;
        public static final int toolbar_icon_item_horizontal_offset = 2131167247;
        public static final int toolbar_item_vertical_offset = 2131167248;
        public static final int toolbar_menu_overflow_button_padding = 2131167249;
        public static final int toolbar_min_height = 2131167250;
        /**
         * The normal menu left and right paddings each come in plain, _compat, _expanded and
         * _medium forms, for example left at 2131167251 to 2131167254; the tiny forms at
         * 2131167259 and 2131167260 are further separate keys, and nothing here picks one.
         */
        public static final int toolbar_normal_menu_padding_left = 2131167251;
        public static final int toolbar_normal_menu_padding_left_compat = 2131167252;
        public static final int toolbar_normal_menu_padding_left_expanded = 2131167253;
        public static final int toolbar_normal_menu_padding_left_medium = 2131167254;
        public static final int toolbar_normal_menu_padding_right = 2131167255;
        public static final int toolbar_normal_menu_padding_right_compat = 2131167256;
        public static final int toolbar_normal_menu_padding_right_expanded = 2131167257;
        public static final int toolbar_normal_menu_padding_right_medium = 2131167258;
        public static final int toolbar_normal_menu_padding_tiny_left = 2131167259;
        public static final int toolbar_normal_menu_padding_tiny_right = 2131167260;
        public static final int toolbar_normal_padding_left_compat = 2131167261;
        public static final int toolbar_normal_padding_left_expanded = 2131167262;
        public static final int toolbar_normal_padding_left_medium = 2131167263;
        public static final int toolbar_overflow_menu_padding = 2131167264;
        /**
         * toolbar_top_padding holds the highest value in the class, 2131167265, closing the range
         * that started at 2131165462.
         */
        public static final int toolbar_top_padding = 2131167265;

        /**
         * The private constructor keeps code outside this class from creating an instance; all
         * access goes through the static fields, which are inlined at compile time.
         */
        private R$dimen() {
        }
    }
