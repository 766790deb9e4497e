/*
 * Holds the integer IDs of drawable resources for the plugin UI: button backgrounds with selected
 * and unselected variants, icons, lines, keyboard key images and a set of color-named entries.
 * Code hands these IDs to Android drawable lookups such as setImageResource or
 * setBackgroundResource instead of naming image files. Every field is a compile-time constant
 * inlined into its callers. The numbers must therefore agree with the packaged resource table, and
 * callers must be rebuilt after any change.
 */
package com.unionpay.upomp.lthj.plugin.ui;

public final class R$drawable {
	/**
	 * The first block runs from 0x7f02059b to 0x7f0205db with no gaps, 65 entries listed in
	 * alphabetical order of name, so here numeric order follows source order.
	 */
	public static final int upomp_lthj_bottom_line = 0x7f02059b;

	/**
	 * Each colored button name comes as a trio: the base entry, then _noselect and _select on the
	 * next two IDs. For example, blue is 0x7f02059c, blue_noselect 0x7f02059d and blue_select
	 * 0x7f02059e. Gray, green, lightblue and verifycode follow the same pattern.
	 */
	public static final int upomp_lthj_button_blue = 0x7f02059c;

	public static final int upomp_lthj_button_blue_noselect = 0x7f02059d;

	public static final int upomp_lthj_button_blue_select = 0x7f02059e;

	public static final int upomp_lthj_button_drop = 0x7f02059f;

	public static final int upomp_lthj_button_gray = 0x7f0205a0;

	public static final int upomp_lthj_button_gray_noselect = 0x7f0205a1;

	public static final int upomp_lthj_button_gray_select = 0x7f0205a2;

	public static final int upomp_lthj_button_green = 0x7f0205a3;

	public static final int upomp_lthj_button_green_noselect = 0x7f0205a4;

	public static final int upomp_lthj_button_green_select = 0x7f0205a5;

	public static final int upomp_lthj_button_lightblue = 0x7f0205a6;

	public static final int upomp_lthj_button_lightblue_noselect = 0x7f0205a7;

	public static final int upomp_lthj_button_lightblue_select = 0x7f0205a8;

	public static final int upomp_lthj_button_select = 0x7f0205a9;

	public static final int upomp_lthj_button_verifycode = 0x7f0205aa;

	public static final int upomp_lthj_button_verifycode_noselect = 0x7f0205ab;

	public static final int upomp_lthj_button_verifycode_select = 0x7f0205ac;

	public static final int upomp_lthj_card_icon = 0x7f0205ad;

	public static final int upomp_lthj_card_img = 0x7f0205ae;

	public static final int upomp_lthj_checkbox = 0x7f0205af;

	public static final int upomp_lthj_checkbox_select = 0x7f0205b0;

	public static final int upomp_lthj_checkbox_unselect = 0x7f0205b1;

	public static final int upomp_lthj_common_drop = 0x7f0205b2;

	public static final int upomp_lthj_default_drop = 0x7f0205b3;

	public static final int upomp_lthj_default_icon = 0x7f0205b4;

	public static final int upomp_lthj_desc_icon = 0x7f0205b5;

	public static final int upomp_lthj_fail_icon = 0x7f0205b6;

	public static final int upomp_lthj_faildialog_icon = 0x7f0205b7;

	public static final int upomp_lthj_filled_box = 0x7f0205b8;

	public static final int upomp_lthj_gray_line = 0x7f0205b9;

	public static final int upomp_lthj_icon = 0x7f0205ba;

	public static final int upomp_lthj_info_down_btn = 0x7f0205bb;

	public static final int upomp_lthj_info_frame = 0x7f0205bc;

	public static final int upomp_lthj_info_up_btn = 0x7f0205bd;

	public static final int upomp_lthj_input_bg = 0x7f0205be;

	public static final int upomp_lthj_input_help_btn = 0x7f0205bf;

	/**
	 * upomp_lthj_keyboard also names a layout in R$layout, with ID 0x7f0302a8. The two belong to
	 * separate resource types, so passing this drawable ID where a layout is expected loads the
	 * wrong resource or fails.
	 */
	public static final int upomp_lthj_keyboard = 0x7f0205c0;

	public static final int upomp_lthj_keybtn = 0x7f0205c1;

	public static final int upomp_lthj_keybtn1 = 0x7f0205c2;

	public static final int upomp_lthj_keybtn_enlarge = 0x7f0205c3;

	public static final int upomp_lthj_keybtn_enlarge_1 = 0x7f0205c4;

	public static final int upomp_lthj_logo = 0x7f0205c5;

	public static final int upomp_lthj_logobar = 0x7f0205c6;

	public static final int upomp_lthj_mobile_icon = 0x7f0205c7;

	public static final int upomp_lthj_okdialog_icon = 0x7f0205c8;

	public static final int upomp_lthj_order_icon = 0x7f0205c9;

	public static final int upomp_lthj_pay_icon = 0x7f0205ca;

	public static final int upomp_lthj_progressbar = 0x7f0205cb;

	public static final int upomp_lthj_prompt_icon = 0x7f0205cc;

	public static final int upomp_lthj_refresh_icon = 0x7f0205cd;

	public static final int upomp_lthj_rightarrow_icon = 0x7f0205ce;

	public static final int upomp_lthj_row_line = 0x7f0205cf;

	public static final int upomp_lthj_set_default_icon = 0x7f0205d0;

	public static final int upomp_lthj_shield_icon = 0x7f0205d1;

	public static final int upomp_lthj_smalllogo = 0x7f0205d2;

	public static final int upomp_lthj_splash_logo = 0x7f0205d3;

	public static final int upomp_lthj_splash_progress = 0x7f0205d4;

	public static final int upomp_lthj_splash_thumb = 0x7f0205d5;

	public static final int upomp_lthj_success_icon = 0x7f0205d6;

	public static final int upomp_lthj_supportcard_title = 0x7f0205d7;

	public static final int upomp_lthj_unbind_icon = 0x7f0205d8;

	public static final int upomp_lthj_user_icon = 0x7f0205d9;

	public static final int upomp_lthj_vertical_line = 0x7f0205da;

	public static final int upomp_lthj_watermark = 0x7f0205db;

	/**
	 * The color-named entries from here to the end form a separate block, 0x7f020604 to
	 * 0x7f020610, and are not listed in numeric order. keypad_back is 0x7f02060b, while white, the
	 * last field, is 0x7f020604, the lowest. Don't infer an ID from a field's position.
	 */
	public static final int upomp_lthj_keypad_back = 0x7f02060b;

	public static final int upomp_lthj_green = 0x7f02060a;

	public static final int upomp_lthj_red = 0x7f020609;

	public static final int upomp_lthj_text_black = 0x7f020606;

	public static final int upomp_lthj_text_blue = 0x7f020607;

	public static final int upomp_lthj_background = 0x7f020608;

	public static final int upomp_lthj_button_select_color = 0x7f02060e;

	public static final int upomp_lthj_dialog_ok_color = 0x7f02060c;

	public static final int upomp_lthj_dialog_no_color = 0x7f02060d;

	public static final int upomp_lthj_line_color = 0x7f02060f;

	public static final int upomp_lthj_gray = 0x7f020605;

	public static final int upomp_lthj_about_text_color = 0x7f020610;

	public static final int upomp_lthj_white = 0x7f020604;

}
