/*
 * Declares named int values for UI drawable entries as public static final fields, with no methods
 * or instance state. Fields given a value where declared are compile-time constants copied into
 * the classes that use them. Blank finals are filled by the static block, read from this class at
 * run time, and trigger its initialization on first use. All values are distinct and ascend in
 * declaration order from 2131165211 up to 2131165583, with gaps between the groups.
 */
package app.ui.resources;

/**
 * Only static fields and no declared constructor, so the implicit public constructor builds
 * objects that hold nothing.
 */
public final class Drawables {
   /**
    * The first and lowest field, 2131165211, is a blank final set by the static block. The inline
    * abc_action_bar_item_background_material follows at 2131165212.
    */
   public static final int abc_ab_share_pack_mtrl_alpha;
   public static final int abc_action_bar_item_background_material  = 2131165212;
   /**
    * Three blank finals in a row, 2131165213 to 2131165215, followed by two inline animation
    * frames at 2131165216 and 2131165217.
    */
   public static final int abc_btn_borderless_material;
   public static final int abc_btn_check_material;
   public static final int abc_btn_check_material_anim;
   public static final int abc_btn_check_to_on_mtrl_000            = 2131165216;
   public static final int abc_btn_check_to_on_mtrl_015            = 2131165217;
   /**
    * Colored button through radio animation, 2131165218 to 2131165221, are all static-block
    * values, so reads of them are not folded in at compile time.
    */
   public static final int abc_btn_colored_material;
   public static final int abc_btn_default_mtrl_shape;
   public static final int abc_btn_radio_material;
   public static final int abc_btn_radio_material_anim;
   public static final int abc_btn_radio_to_on_mtrl_000           = 2131165222;
   public static final int abc_btn_radio_to_on_mtrl_015           = 2131165223;
   /**
    * The switch frame names jump from 00001 to 00012, yet their values are adjacent, 2131165224
    * and 2131165225.
    */
   public static final int abc_btn_switch_to_on_mtrl_00001        = 2131165224;
   public static final int abc_btn_switch_to_on_mtrl_00012        = 2131165225;
   /**
    * Contextual bar backgrounds take 2131165226 to 2131165228 from the static block, between
    * 2131165225 and the inline 2131165229.
    */
   public static final int abc_cab_background_internal_bg;
   public static final int abc_cab_background_top_material;
   public static final int abc_cab_background_top_mtrl_alpha;
   public static final int abc_control_background_material        = 2131165229;
   public static final int abc_dialog_material_background;
   public static final int abc_edit_text_material;
   public static final int abc_ic_ab_back_material               = 2131165232;
   public static final int abc_ic_arrow_drop_right_black_24dp     = 2131165233;
   public static final int abc_ic_clear_material                 = 2131165234;
   /**
    * Commit-search is the only blank final in this search group, at 2131165235. It sits between
    * the inline clear entry at 2131165234 and go-search at 2131165236.
    */
   public static final int abc_ic_commit_search_api_mtrl_alpha;
   public static final int abc_ic_go_search_api_material          = 2131165236;
   public static final int abc_ic_menu_copy_mtrl_am_alpha;
   public static final int abc_ic_menu_cut_mtrl_alpha;
   public static final int abc_ic_menu_overflow_material         = 2131165239;
   /**
    * Paste, select-all and share are blank finals at 2131165240 to 2131165242. The overflow icon
    * just before them is inline at 2131165239.
    */
   public static final int abc_ic_menu_paste_mtrl_am_alpha;
   public static final int abc_ic_menu_selectall_mtrl_alpha;
   public static final int abc_ic_menu_share_mtrl_alpha;
   public static final int abc_ic_search_api_material            = 2131165243;
   public static final int abc_ic_voice_search_api_material      = 2131165244;
   public static final int abc_item_background_holo_dark          = 2131165245;
   public static final int abc_item_background_holo_light         = 2131165246;
   public static final int abc_list_divider_material              = 2131165247;
   public static final int abc_list_divider_mtrl_alpha;
   public static final int abc_list_focused_holo                  = 2131165249;
   public static final int abc_list_longpressed_holo              = 2131165250;
   public static final int abc_list_pressed_holo_dark             = 2131165251;
   public static final int abc_list_pressed_holo_light            = 2131165252;
   /**
    * Holo list selectors run inline from 2131165249 to 2131165258 without a gap, after the
    * blank-final divider at 2131165248.
    */
   public static final int abc_list_selector_background_transition_holo_dark = 2131165253;
   public static final int abc_list_selector_background_transition_holo_light = 2131165254;
   public static final int abc_list_selector_disabled_holo_dark   = 2131165255;
   public static final int abc_list_selector_disabled_holo_light  = 2131165256;
   public static final int abc_list_selector_holo_dark            = 2131165257;
   public static final int abc_list_selector_holo_light           = 2131165258;
   /**
    * From here to 2131165263 the fields are blank finals, followed by an inline scrubber run from
    * 2131165264 to 2131165268.
    */
   public static final int abc_menu_hardkey_panel_mtrl_mult;
   public static final int abc_popup_background_mtrl_mult;
   public static final int abc_ratingbar_indicator_material;
   public static final int abc_ratingbar_material;
   public static final int abc_ratingbar_small_material;
   public static final int abc_scrubber_control_off_mtrl_alpha    = 2131165264;
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165265;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165266;
   public static final int abc_scrubber_primary_mtrl_alpha       = 2131165267;
   public static final int abc_scrubber_track_mtrl_alpha         = 2131165268;
   /**
    * Seekbar through tab indicator, 2131165269 to 2131165278, is the longest stretch of blank
    * finals in this class. The inline abc_tab_indicator_mtrl_alpha at 2131165279 breaks it.
    */
   public static final int abc_seekbar_thumb_material;
   public static final int abc_seekbar_tick_mark_material;
   public static final int abc_seekbar_track_material;
   public static final int abc_spinner_mtrl_am_alpha;
   public static final int abc_spinner_textfield_background_material;
   public static final int abc_star_black_48dp;
   public static final int abc_star_half_black_48dp;
   public static final int abc_switch_thumb_material;
   public static final int abc_switch_track_mtrl_alpha;
   public static final int abc_tab_indicator_material;
   public static final int abc_tab_indicator_mtrl_alpha          = 2131165279;
   /**
    * Another blank-final stretch, 2131165280 to 2131165288, ends at the inline abc_vector_test,
    * 2131165289.
    */
   public static final int abc_text_cursor_material;
   public static final int abc_text_select_handle_left_mtrl;
   public static final int abc_text_select_handle_middle_mtrl;
   public static final int abc_text_select_handle_right_mtrl;
   public static final int abc_textfield_activated_mtrl_alpha;
   public static final int abc_textfield_default_mtrl_alpha;
   public static final int abc_textfield_search_activated_mtrl_alpha;
   public static final int abc_textfield_search_default_mtrl_alpha;
   public static final int abc_textfield_search_material;
   public static final int abc_vector_test                       = 2131165289;
   /**
    * Checkbox and radio entries start at 2131165305 and 2131165313, so slots 2131165290 to
    * 2131165304 and 2131165309 to 2131165312 are unused by fields here. All of these entries are
    * inline.
    */
   public static final int btn_checkbox_checked_mtrl             = 2131165305;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165306;
   public static final int btn_checkbox_unchecked_mtrl           = 2131165307;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165308;
   public static final int btn_radio_off_mtrl                    = 2131165313;
   public static final int btn_radio_off_to_on_mtrl_animation    = 2131165314;
   public static final int btn_radio_on_mtrl                     = 2131165315;
   public static final int btn_radio_on_to_off_mtrl_animation    = 2131165316;
   /**
    * Notification drawables are an inline run from 2131165496 to 2131165507, and the two tooltip
    * frames end the class at 2131165582 and 2131165583.
    */
   public static final int notification_action_background        = 2131165496;
   public static final int notification_bg                       = 2131165497;
   public static final int notification_bg_low                   = 2131165498;
   public static final int notification_bg_low_normal            = 2131165499;
   public static final int notification_bg_low_pressed           = 2131165500;
   public static final int notification_bg_normal                = 2131165501;
   public static final int notification_bg_normal_pressed        = 2131165502;
   public static final int notification_icon_background          = 2131165503;
   public static final int notification_template_icon_bg         = 2131165504;
   public static final int notification_template_icon_low_bg     = 2131165505;
   public static final int notification_tile_bg                  = 2131165506;
   public static final int notify_panel_notification_icon_bg     = 2131165507;
   public static final int tooltip_frame_dark                    = 2131165582;
   public static final int tooltip_frame_light                   = 2131165583;

   // Assigned here, so these are not compile-time constants
   static {
      // Runs once when Drawables is initialized and assigns each blank final above exactly once.
      // The order of these literal assignments has no effect. Leaving out a line or repeating one
      // is a compile error, and a read of these fields from another thread waits until this block
      // has finished.
      abc_ab_share_pack_mtrl_alpha = 2131165211;
      abc_btn_borderless_material = 2131165213;
      abc_btn_check_material = 2131165214;
      abc_btn_check_material_anim = 2131165215;
      abc_btn_colored_material = 2131165218;
      abc_btn_default_mtrl_shape = 2131165219;
      abc_btn_radio_material = 2131165220;
      abc_btn_radio_material_anim = 2131165221;
      abc_cab_background_internal_bg = 2131165226;
      abc_cab_background_top_material = 2131165227;
      abc_cab_background_top_mtrl_alpha = 2131165228;
      abc_dialog_material_background = 2131165230;
      abc_edit_text_material = 2131165231;
      abc_ic_commit_search_api_mtrl_alpha = 2131165235;
      abc_ic_menu_copy_mtrl_am_alpha = 2131165237;
      abc_ic_menu_cut_mtrl_alpha = 2131165238;
      abc_ic_menu_paste_mtrl_am_alpha = 2131165240;
      abc_ic_menu_selectall_mtrl_alpha = 2131165241;
      abc_ic_menu_share_mtrl_alpha = 2131165242;
      abc_list_divider_mtrl_alpha = 2131165248;
      abc_menu_hardkey_panel_mtrl_mult = 2131165259;
      abc_popup_background_mtrl_mult = 2131165260;
      abc_ratingbar_indicator_material = 2131165261;
      abc_ratingbar_material = 2131165262;
      abc_ratingbar_small_material = 2131165263;
      abc_seekbar_thumb_material = 2131165269;
      abc_seekbar_tick_mark_material = 2131165270;
      abc_seekbar_track_material = 2131165271;
      abc_spinner_mtrl_am_alpha = 2131165272;
      abc_spinner_textfield_background_material = 2131165273;
      abc_star_black_48dp = 2131165274;
      abc_star_half_black_48dp = 2131165275;
      abc_switch_thumb_material = 2131165276;
      abc_switch_track_mtrl_alpha = 2131165277;
      abc_tab_indicator_material = 2131165278;
      abc_text_cursor_material = 2131165280;
      abc_text_select_handle_left_mtrl = 2131165281;
      abc_text_select_handle_middle_mtrl = 2131165282;
      abc_text_select_handle_right_mtrl = 2131165283;
      abc_textfield_activated_mtrl_alpha = 2131165284;
      abc_textfield_default_mtrl_alpha = 2131165285;
      abc_textfield_search_activated_mtrl_alpha = 2131165286;
      abc_textfield_search_default_mtrl_alpha = 2131165287;
      // The last and highest blank final, 2131165288. It must stay assigned here because its
      // declaration has no initializer.
      abc_textfield_search_material = 2131165288;
   }
}
