/*
 * Declares a fixed table of named int values for UI dimension entries, one public static final
 * field per name and no methods. Most fields get their value where they are declared. That makes
 * them compile-time constants, which javac copies into any class that reads them. The rest are
 * blank finals filled once by the static block at the bottom, so readers fetch them from this
 * class at run time, and the first such read triggers its initialization. Across all fields the
 * values are distinct and rise in declaration order, and the static block fills the slots the
 * inline fields skip.
 */
package app.ui.resources;

/**
 * Final and holding only static fields, so there is nothing to subclass or override. No
 * constructor is declared, so Java supplies the implicit public one, and instances carry no state.
 */
public final class Dimens {
   /**
    * Inline values here step by one from 2131100308 to 2131100316. Because they are constant
    * expressions, a changed value does not reach classes already compiled against the old one
    * until those classes are recompiled.
    */
   public static final int abc_action_bar_content_inset_material           = 2131100308;
   public static final int abc_action_bar_content_inset_with_nav           = 2131100309;
   public static final int abc_action_bar_default_height_material          = 2131100310;
   public static final int abc_action_bar_default_padding_end_material    = 2131100311;
   public static final int abc_action_bar_default_padding_start_material  = 2131100312;
   public static final int abc_action_bar_elevation_material               = 2131100313;
   public static final int abc_action_bar_icon_vertical_padding_material  = 2131100314;
   public static final int abc_action_bar_overflow_padding_end_material   = 2131100315;
   public static final int abc_action_bar_overflow_padding_start_material = 2131100316;
   /**
    * Blank final with no initializer: the static block sets it to 2131100317, the slot between the
    * 2131100316 above and the 2131100319 below. It is not a constant expression, so unlike its
    * inline neighbours it cannot serve as a switch case label or an annotation value.
    */
   public static final int abc_action_bar_stacked_max_height;
   public static final int abc_action_bar_stacked_tab_max_width;
   public static final int abc_action_bar_subtitle_bottom_margin_material  = 2131100319;
   public static final int abc_action_bar_subtitle_top_margin_material     = 2131100320;
   public static final int abc_action_button_min_height_material           = 2131100321;
   public static final int abc_action_button_min_width_material            = 2131100322;
   public static final int abc_action_button_min_width_overflow_material   = 2131100323;
   public static final int abc_alert_dialog_button_bar_height              = 2131100324;
   public static final int abc_alert_dialog_button_dimen                   = 2131100325;
   public static final int abc_button_inset_horizontal_material            = 2131100326;
   public static final int abc_button_inset_vertical_material              = 2131100327;
   public static final int abc_button_padding_horizontal_material          = 2131100328;
   public static final int abc_button_padding_vertical_material            = 2131100329;
   /**
    * Both are blank finals. The static block gives them 2131100330 and 2131100331, which closes
    * the gap between 2131100329 and 2131100332.
    */
   public static final int abc_cascading_menus_min_smallest_width;
   public static final int abc_config_prefDialogWidth;
   public static final int abc_control_corner_material                     = 2131100332;
   public static final int abc_control_inset_material                      = 2131100333;
   public static final int abc_control_padding_material                    = 2131100334;
   public static final int abc_dialog_corner_radius_material               = 2131100335;
   public static final int abc_dialog_fixed_height_major                   = 2131100336;
   public static final int abc_dialog_fixed_height_minor                   = 2131100337;
   public static final int abc_dialog_fixed_width_major                    = 2131100338;
   public static final int abc_dialog_fixed_width_minor                    = 2131100339;
   public static final int abc_dialog_list_padding_bottom_no_buttons       = 2131100340;
   public static final int abc_dialog_list_padding_top_no_title            = 2131100341;
   public static final int abc_dialog_min_width_major                      = 2131100342;
   public static final int abc_dialog_min_width_minor                      = 2131100343;
   public static final int abc_dialog_padding_material                     = 2131100344;
   public static final int abc_dialog_padding_top_material                 = 2131100345;
   public static final int abc_dialog_title_divider_material               = 2131100346;
   /**
    * Despite the alpha suffix these are plain int fields like the rest, and the dark and light
    * pair hold the adjacent values 2131100347 and 2131100348.
    */
   public static final int abc_disabled_alpha_material_dark                = 2131100347;
   public static final int abc_disabled_alpha_material_light               = 2131100348;
   /**
    * Set in the static block to 2131100349 and 2131100350. The right-padding field that follows is
    * inline at 2131100351.
    */
   public static final int abc_dropdownitem_icon_width;
   public static final int abc_dropdownitem_text_padding_left;
   public static final int abc_dropdownitem_text_padding_right             = 2131100351;
   public static final int abc_edit_text_inset_bottom_material             = 2131100352;
   public static final int abc_edit_text_inset_horizontal_material         = 2131100353;
   public static final int abc_edit_text_inset_top_material                = 2131100354;
   public static final int abc_floating_window_z                           = 2131100355;
   public static final int abc_list_item_height_large_material             = 2131100356;
   public static final int abc_list_item_height_material                   = 2131100357;
   public static final int abc_list_item_height_small_material             = 2131100358;
   public static final int abc_list_item_padding_horizontal_material       = 2131100359;
   public static final int abc_panel_menu_list_width                       = 2131100360;
   public static final int abc_progress_bar_height_material                = 2131100361;
   /**
    * Preferred height and width are blank finals that take 2131100362 and 2131100363 from the
    * static block, between 2131100361 and 2131100364.
    */
   public static final int abc_search_view_preferred_height;
   public static final int abc_search_view_preferred_width;
   public static final int abc_seekbar_track_background_height_material    = 2131100364;
   public static final int abc_seekbar_track_progress_height_material      = 2131100365;
   public static final int abc_select_dialog_padding_start_material       = 2131100366;
   /**
    * The three star entries are the longest run of blank finals in this class, 2131100367 through
    * 2131100369, so every read of them goes through this class at run time.
    */
   public static final int abc_star_big;
   public static final int abc_star_medium;
   public static final int abc_star_small;
   public static final int abc_switch_padding                              = 2131100370;
   /**
    * Text sizes form an unbroken inline run from 2131100371 to 2131100388, with no blank final
    * inside it.
    */
   public static final int abc_text_size_body_1_material                  = 2131100371;
   public static final int abc_text_size_body_2_material                  = 2131100372;
   public static final int abc_text_size_button_material                  = 2131100373;
   public static final int abc_text_size_caption_material                 = 2131100374;
   public static final int abc_text_size_display_1_material               = 2131100375;
   public static final int abc_text_size_display_2_material               = 2131100376;
   public static final int abc_text_size_display_3_material               = 2131100377;
   public static final int abc_text_size_display_4_material               = 2131100378;
   public static final int abc_text_size_headline_material               = 2131100379;
   public static final int abc_text_size_large_material                   = 2131100380;
   public static final int abc_text_size_medium_material                  = 2131100381;
   public static final int abc_text_size_menu_header_material             = 2131100382;
   public static final int abc_text_size_menu_material                    = 2131100383;
   public static final int abc_text_size_small_material                   = 2131100384;
   public static final int abc_text_size_subhead_material                 = 2131100385;
   public static final int abc_text_size_subtitle_material_toolbar        = 2131100386;
   public static final int abc_text_size_title_material                   = 2131100387;
   public static final int abc_text_size_title_material_toolbar           = 2131100388;
   /**
    * The compat group starts at 2131100394, which leaves 2131100389 through 2131100393 unused by
    * any field in this class. The values are ordered but not contiguous.
    */
   public static final int compat_button_inset_horizontal_material         = 2131100394;
   public static final int compat_button_inset_vertical_material           = 2131100395;
   public static final int compat_button_padding_horizontal_material       = 2131100396;
   public static final int compat_button_padding_vertical_material         = 2131100397;
   public static final int compat_control_corner_material                  = 2131100398;
   public static final int compat_notification_large_icon_max_height       = 2131100399;
   public static final int compat_notification_large_icon_max_width        = 2131100400;
   /**
    * Another jump, from 2131100400 to 2131100445. The slots 2131100447 to 2131100449, between this
    * pair and the highlight entries, are also unused here.
    */
   public static final int disabled_alpha_material_dark                    = 2131100445;
   public static final int disabled_alpha_material_light                   = 2131100446;
   public static final int highlight_alpha_material_colored                = 2131100450;
   public static final int highlight_alpha_material_dark                   = 2131100451;
   public static final int highlight_alpha_material_light                  = 2131100452;
   public static final int hint_alpha_material_dark                        = 2131100453;
   public static final int hint_alpha_material_light                       = 2131100454;
   public static final int hint_pressed_alpha_material_dark                = 2131100455;
   public static final int hint_pressed_alpha_material_light               = 2131100456;
   /**
    * Notification entries run inline from 2131100508 to 2131100522 without gaps, and the tooltip
    * entries continue straight on from 2131100523.
    */
   public static final int notification_action_icon_size                   = 2131100508;
   public static final int notification_action_text_size                   = 2131100509;
   public static final int notification_big_circle_margin                  = 2131100510;
   public static final int notification_content_margin_start               = 2131100511;
   public static final int notification_large_icon_height                  = 2131100512;
   public static final int notification_large_icon_width                   = 2131100513;
   public static final int notification_main_column_padding_top            = 2131100514;
   public static final int notification_media_narrow_margin                = 2131100515;
   public static final int notification_right_icon_size                    = 2131100516;
   public static final int notification_right_side_padding_top             = 2131100517;
   public static final int notification_small_icon_background_padding     = 2131100518;
   public static final int notification_small_icon_size_as_large           = 2131100519;
   public static final int notification_subtext_size                       = 2131100520;
   public static final int notification_top_pad                            = 2131100521;
   public static final int notification_top_pad_large_text                 = 2131100522;
   public static final int tooltip_corner_radius                           = 2131100523;
   public static final int tooltip_horizontal_padding                      = 2131100524;
   public static final int tooltip_margin                                  = 2131100525;
   /**
    * Anchor extra offset and threshold are blank finals at 2131100526 and 2131100527. The inline
    * tooltip_vertical_padding at 2131100528 sits between them and the two y-offset fields.
    */
   public static final int tooltip_precise_anchor_extra_offset;
   public static final int tooltip_precise_anchor_threshold;
   public static final int tooltip_vertical_padding                        = 2131100528;
   /**
    * The last two fields are blank finals too, so the highest value in the class, 2131100530, is
    * set only in the static block.
    */
   public static final int tooltip_y_offset_non_touch;
   public static final int tooltip_y_offset_touch;

   // Assigned here, so these are not compile-time constants
   static {
      // Runs once, when Dimens is initialized, before any of these fields can be read through it.
      // The assignments are independent literals, so their order does not matter. Java requires
      // each blank final above to be assigned exactly once here. Dropping a line, assigning a
      // field twice, or also giving one of these fields an initializer fails to compile.
      abc_action_bar_stacked_max_height = 2131100317;
      abc_action_bar_stacked_tab_max_width = 2131100318;
      abc_cascading_menus_min_smallest_width = 2131100330;
      abc_config_prefDialogWidth = 2131100331;
      abc_dropdownitem_icon_width = 2131100349;
      abc_dropdownitem_text_padding_left = 2131100350;
      abc_search_view_preferred_height = 2131100362;
      abc_search_view_preferred_width = 2131100363;
      abc_star_big = 2131100367;
      abc_star_medium = 2131100368;
      abc_star_small = 2131100369;
      // The tooltip values 2131100526, 2131100527, 2131100529 and 2131100530 skip 2131100528,
      // which the inline tooltip_vertical_padding already holds.
      tooltip_precise_anchor_extra_offset = 2131100526;
      tooltip_precise_anchor_threshold = 2131100527;
      tooltip_y_offset_non_touch = 2131100529;
      tooltip_y_offset_touch = 2131100530;
   }
}
