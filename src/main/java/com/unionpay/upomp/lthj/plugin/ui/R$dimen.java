/*
 * Maps names to the integer IDs of dimension resources: sizes, paddings, margins and text sizes
 * that can be passed to Android calls such as Resources.getDimensionPixelSize. Each field is a
 * compile-time constant, so Java copies its value into every class that reads it. A changed value
 * reaches callers only after they are recompiled, and it must still match the resource table
 * packaged with the app, or a lookup fails or returns another resource.
 */
package com.unionpay.upomp.lthj.plugin.ui;

public final class R$dimen {
	/**
	 * IDs run without gaps from 0x7f070000 here to 0x7f07001b at the last field, one step per
	 * field, for 28 entries.
	 */
	public static final int upomp_lthj_lineframe_h=0x7f070000;

	public static final int upomp_lthj_lineframe_image_w=0x7f070001;

	public static final int upomp_lthj_lineframe_image_pad=0x7f070002;

	public static final int upomp_lthj_lineframe_text_pad=0x7f070003;

	public static final int upomp_lthj_input_h=0x7f070004;

	public static final int upomp_lthj_logo_w=0x7f070005;

	public static final int upomp_lthj_big_button_textsize=0x7f070006;

	public static final int upomp_lthj_small_button_textsize=0x7f070007;

	public static final int upomp_lthj_lineframe_textsize=0x7f070008;

	public static final int upomp_lthj_pad_left=0x7f070009;

	public static final int upomp_lthj_pad_right=0x7f07000a;

	public static final int upomp_lthj_pad_top=0x7f07000b;

	public static final int upomp_lthj_margin_top=0x7f07000c;

	public static final int upomp_lthj_margin_left=0x7f07000d;

	public static final int upomp_lthj_margin_right=0x7f07000e;

	public static final int upomp_lthj_margin_bottom=0x7f07000f;

	public static final int upomp_lthj_infobutton_w=0x7f070010;

	public static final int upomp_lthj_infobutton_h=0x7f070011;

	public static final int upomp_lthj_infobutton_margin=0x7f070012;

	public static final int upomp_lthj_listview_item_h=0x7f070013;

	public static final int upomp_lthj_keyboard_fontsize=0x7f070014;

	public static final int upomp_lthj_num_sign_keyboard_padding=0x7f070015;

	public static final int upomp_lthj_key_letter_btn_width=0x7f070016;

	public static final int upomp_lthj_keyboard_padding=0x7f070017;

	public static final int upomp_lthj_imgViewCheck_width=0x7f070018;

	public static final int upomp_lthj_imgViewCheck_height=0x7f070019;

	public static final int upomp_lthj_progressBar_size=0x7f07001a;

	public static final int upomp_lthj_supportcard_padding=0x7f07001b;

}
