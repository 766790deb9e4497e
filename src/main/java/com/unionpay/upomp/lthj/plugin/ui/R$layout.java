/*
 * Holds the integer IDs of the plugin's layout resources, one per screen or reusable piece:
 * payment, account, card binding, password recovery, registration, keyboards and progress dialogs
 * with one or two buttons. These IDs can be passed to Activity.setContentView or
 * LayoutInflater.inflate. The fields are compile-time constants, so callers embed the numbers.
 * Whenever an ID changes, callers must be rebuilt and the values kept in step with the packaged
 * resources.
 */
package com.unionpay.upomp.lthj.plugin.ui;

public final class R$layout {
	/**
	 * All 41 IDs fill 0x7f030297 to 0x7f0302bf without a gap. The fields are declared out of
	 * numeric order, starting mid-range here and placing the lowest, upomp_lthj_about, near the
	 * end.
	 */
	public static final int upomp_lthj_commonpay = 0x7f0302a0;

	public static final int upomp_lthj_custominput = 0x7f0302a1;

	public static final int upomp_lthj_homeaccount = 0x7f0302a4;

	public static final int upomp_lthj_homecardpay = 0x7f0302a5;

	public static final int upomp_lthj_hometradeinfo = 0x7f0302a6;

	public static final int upomp_lthj_index = 0x7f0302a7;

	public static final int upomp_lthj_keyboard = 0x7f0302a8;

	public static final int upomp_lthj_keyboard_letter = 0x7f0302a9;

	public static final int upomp_lthj_keyboard_num = 0x7f0302aa;

	public static final int upomp_lthj_keyboard_sign = 0x7f0302ab;

	public static final int upomp_lthj_lineframe = 0x7f0302ac;

	public static final int upomp_lthj_myinfo = 0x7f0302ad;

	public static final int upomp_lthj_savecardpay = 0x7f0302b7;

	public static final int upomp_lthj_splash = 0x7f0302b8;

	public static final int upomp_lthj_supportcard = 0x7f0302b9;

	public static final int upomp_lthj_supportcard_bankitem = 0x7f0302ba;

	public static final int upomp_lthj_traderesult = 0x7f0302bb;

	public static final int upomp_lthj_user_protocol = 0x7f0302bd;

	public static final int upomp_lthj_userprotocal_item = 0x7f0302be;

	/**
	 * Numeric order follows the alphabetical order of the layout names, not this listing. That is
	 * why twobtn_progress is 0x7f0302bc while onebtn_progress is 0x7f0302ae, between myinfo at
	 * 0x7f0302ad and quick_bind_result at 0x7f0302af.
	 */
	public static final int upomp_lthj_twobtn_progress = 0x7f0302bc;

	public static final int upomp_lthj_onebtn_progress = 0x7f0302ae;

	public static final int upomp_lthj_quick_register = 0x7f0302b3;

	public static final int upomp_lthj_about = 0x7f030297;

	public static final int upomp_lthj_bankcard_item = 0x7f030298;

	public static final int upomp_lthj_bankcard_itemexpad = 0x7f030299;

	public static final int upomp_lthj_bankcard_list = 0x7f03029a;

	public static final int upomp_lthj_bindcard_home = 0x7f03029b;

	public static final int upomp_lthj_bindcard_next = 0x7f03029c;

	public static final int upomp_lthj_cardinfo_tip = 0x7f03029d;

	public static final int upomp_lthj_changemobile = 0x7f03029e;

	public static final int upomp_lthj_changepassword = 0x7f03029f;

	public static final int upomp_lthj_findpwd_home = 0x7f0302a2;

	public static final int upomp_lthj_findpwd_next = 0x7f0302a3;

	public static final int upomp_lthj_quick_bind_result = 0x7f0302af;

	public static final int upomp_lthj_quick_bindcard = 0x7f0302b0;

	public static final int upomp_lthj_quick_reg_confirm = 0x7f0302b1;

	public static final int upomp_lthj_quick_reg_result = 0x7f0302b2;

	public static final int upomp_lthj_quickpay_hascard = 0x7f0302b4;

	public static final int upomp_lthj_quickpay_nocard = 0x7f0302b5;

	public static final int upomp_lthj_quickpay_userinfo = 0x7f0302b6;

	public static final int upomp_lthj_validatcodeview = 0x7f0302bf;
	
}
