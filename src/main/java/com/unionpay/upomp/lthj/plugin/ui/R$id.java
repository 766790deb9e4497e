/*
 * Holds integer view IDs, the kind Android uses to locate widgets with findViewById or to tell
 * views apart through View.getId. The names cover the payment and account screens, a
 * validation-code image, dialogs and an on-screen keyboard with digit, letter and sign keys. The
 * values span 0x7f080000 to 0x7f0800b1, but the fields are declared in no numeric order. As
 * compile-time constants they are copied into callers at build time, so any change must be
 * mirrored in the resource table and followed by recompiling every user.
 */
package com.unionpay.upomp.lthj.plugin.ui;

public final class R$id {
	/**
	 * Field order does not follow ID order. This first field is 0x7f080090, the next jumps to
	 * 0x7f08009a, and the lowest ID is declared near the end.
	 */
	public static final int upomp_lthj_imgview_checkword = 0x7f080090;

	public static final int upomp_lthj_state_view = 0x7f08009a;

	public static final int upomp_lthj_validatecode_layout = 0x7f08009b;

	public static final int upomp_lthj_get_imgcode = 0x7f0800b0;

	public static final int upomp_lthj_rel_above_bottom = 0x7f0800af;

	public static final int upomp_lthj_build_no = 0x7f0800aa;

	public static final int upomp_lthj_reg_pro_btn = 0x7f0800ac;

	public static final int upomp_lthj_user_pro_box = 0x7f0800ad;

	public static final int upomp_lthj_auto_welcome_btn = 0x7f0800ae;

	public static final int upomp_lthj_myinfo_view = 0x7f0800ab;

	public static final int upomp_lthj_account_mange_btn = 0x7f08002e;

	public static final int upomp_lthj_relative_toleft = 0x7f0800b1;

	public static final int upomp_lthj_cvn2_help = 0x7f0800a7;

	public static final int upomp_lthj_bankcard_listview_childicon = 0x7f0800a2;

	public static final int upomp_lthj_bankcard_listview_childtv = 0x7f0800a1;

	/**
	 * The validation-code names hold neighbouring IDs even though they are declared far apart:
	 * validatecode_layout 0x7f08009b, validatecode_edit 0x7f08009c, validatecode_img 0x7f08009d,
	 * validatecode_progress 0x7f08009e and refrush_btn 0x7f08009f.
	 */
	public static final int upomp_lthj_refrush_btn = 0x7f08009f;

	public static final int upomp_lthj_validatecode_progress = 0x7f08009e;

	public static final int upomp_lthj_validatecode_img = 0x7f08009d;

	public static final int upomp_lthj_desc_line = 0x7f080093;

	public static final int upomp_lthj_progress = 0x7f080091;

	/**
	 * The sign keys sign1 to sign25 hold consecutive IDs from 0x7f080074 to 0x7f08008c, so signN
	 * is 0x7f080073 + N. For sign22 that gives 0x73 + 22 = 0x89, which matches this field.
	 * signnext follows at 0x7f08008d.
	 */
	public static final int upomp_lthj_keyboard_button_sign22 = 0x7f080089;

	public static final int upomp_lthj_keyboard_button_sign25 = 0x7f08008c;

	public static final int upomp_lthj_cupsqid_tv = 0x7f080095;

	public static final int upomp_lthj_error_desc = 0x7f080098;

	public static final int upomp_lthj_keyboard_button_signnext = 0x7f08008d;

	public static final int upomp_lthj_reg_prompt = 0x7f080099;

	public static final int upomp_lthj_textview_time = 0x7f080010;

	public static final int upomp_lthj_keyboard_button_sign24 = 0x7f08008b;

	public static final int upomp_lthj_orderamt_tv = 0x7f08000d;

	/**
	 * Letter keys a to z run in alphabetical order from 0x7f080059 to 0x7f080072, one ID apart: a
	 * is 0x59 and z is 0x59 + 25 = 0x72. shift comes right after at 0x7f080073, just before the
	 * first sign key.
	 */
	public static final int upomp_lthj_keyboard_button_a = 0x7f080059;

	public static final int upomp_lthj_keyboard_button_sign23 = 0x7f08008a;

	public static final int upomp_lthj_date_edit = 0x7f080019;

	/**
	 * The mode keys sit just below the letter block: buttonNum 0x7f080056, buttonLetter 0x7f080057
	 * and buttonSign 0x7f080058. keyboard_editText sits directly under them at 0x7f080055.
	 */
	public static final int upomp_lthj_keyboard_buttonLetter = 0x7f080057;

	public static final int upomp_lthj_keyboardButtonNum = 0x7f080056;

	/**
	 * OK at 0x7f080054 and C at 0x7f080053 sit directly above digit 0, closing the numeric key
	 * block.
	 */
	public static final int upomp_lthj_keyboard_buttonOK = 0x7f080054;

	public static final int upomp_lthj_keyboard_buttonC = 0x7f080053;

	public static final int upomp_lthj_homebackbutton = 0x7f080004;

	public static final int upomp_lthj_safe_asw_view = 0x7f080097;

	/**
	 * Digit keys 1 through 9 take 0x7f080049 to 0x7f080051, and 0 comes last at 0x7f080052. For a
	 * digit d from 1 to 9 the ID is 0x7f080048 + d, but 0 is 0x7f080048 + 10, so the digit value
	 * is not simply the ID offset.
	 */
	public static final int upomp_lthj_keyboard_button0 = 0x7f080052;

	public static final int upomp_lthj_keyboard_button1 = 0x7f080049;

	public static final int upomp_lthj_keyboard_button2 = 0x7f08004a;

	public static final int upomp_lthj_keyboard_button3 = 0x7f08004b;

	public static final int upomp_lthj_ordertime_tv = 0x7f08000f;

	public static final int upomp_lthj_keyboard_button9 = 0x7f080051;

	public static final int upomp_lthj_unfold_btn = 0x7f080012;

	public static final int upomp_lthj_dialog_message = 0x7f08001e;

	public static final int upomp_lthj_keyboard_buttonSign = 0x7f080058;

	public static final int upomp_lthj_keyboard_button7 = 0x7f08004f;

	public static final int upomp_lthj_keyboard_button6 = 0x7f08004e;

	public static final int upomp_lthj_keyboard_button5 = 0x7f08004d;

	public static final int upomp_lthj_keyboard_button4 = 0x7f08004c;

	public static final int upomp_lthj_keyboard_button_sign3 = 0x7f080076;

	public static final int upomp_lthj_safe_prompt_view = 0x7f080021;

	public static final int upomp_lthj_keyboard_button8 = 0x7f080050;

	public static final int upomp_lthj_merchant_tv = 0x7f08000c;

	public static final int upomp_lthj_keyboard_button_t = 0x7f08006c;

	public static final int upomp_lthj_keyboard_button_q = 0x7f080069;

	public static final int upomp_lthj_keyboard_button_d = 0x7f08005c;

	public static final int upomp_lthj_keyboard_button_r = 0x7f08006a;

	public static final int upomp_lthj_keyboard_button_g = 0x7f08005f;

	public static final int upomp_lthj_keyboard_button_k = 0x7f080063;

	public static final int upomp_lthj_keyboard_button_sign2 = 0x7f080075;

	public static final int upomp_lthj_keyboard_button_l = 0x7f080064;

	public static final int upomp_lthj_keyboard_button_e = 0x7f08005d;

	public static final int upomp_lthj_keyboard_button_m = 0x7f080065;

	public static final int upomp_lthj_keyboard_button_f = 0x7f08005e;

	public static final int upomp_lthj_keyboard_button_n = 0x7f080066;

	public static final int upomp_lthj_keyboard_button_b = 0x7f08005a;

	public static final int upomp_lthj_keyboard_button_o = 0x7f080067;

	public static final int upomp_lthj_keyboard_button_h = 0x7f080060;

	public static final int upomp_lthj_keyboard_button_p = 0x7f080068;

	public static final int upomp_lthj_keyboard_button_c = 0x7f08005b;

	public static final int upomp_lthj_keyboard_button_x = 0x7f080070;

	public static final int upomp_lthj_keyboard_button_v = 0x7f08006e;

	public static final int upomp_lthj_keyboard_button_j = 0x7f080062;

	public static final int upomp_lthj_keyboard_button_w = 0x7f08006f;

	public static final int upomp_lthj_keyboard_button_sign20 = 0x7f080087;

	public static final int upomp_lthj_keyboard_button_s = 0x7f08006b;

	/**
	 * These IDs are clustered: button_ok 0x7f08001a, button_cancel 0x7f08001b, mobilemac_edit
	 * 0x7f08001c, dialog_progress 0x7f08001d and dialog_message 0x7f08001e.
	 */
	public static final int upomp_lthj_dialog_progress = 0x7f08001d;

	public static final int upomp_lthj_keyboard_button_sign21 = 0x7f080088;

	public static final int upomp_lthj_keyboard_button_u = 0x7f08006d;

	public static final int upomp_lthj_keyboard_button_sign19 = 0x7f080086;

	public static final int upomp_lthj_keyboard_button_z = 0x7f080072;

	public static final int upomp_lthj_keyboard_button_i = 0x7f080061;

	public static final int upomp_lthj_keyboard_button_y = 0x7f080071;

	public static final int upomp_lthj_safe_ask_view = 0x7f080096;

	public static final int upomp_lthj_keyboard_button_sign1 = 0x7f080074;

	public static final int upomp_lthj_next_btn = 0x7f080009;

	public static final int upomp_lthj_keyboard_button_sign18 = 0x7f080085;

	public static final int upomp_lthj_keyboard_button_sign17 = 0x7f080084;

	public static final int upomp_lthj_keyboard_button_shift = 0x7f080073;

	public static final int upomp_lthj_keyboard_button_sign12 = 0x7f08007f;

	public static final int upomp_lthj_keyboard_button_sign7 = 0x7f08007a;

	public static final int upomp_lthj_keyboard_button_sign16 = 0x7f080083;

	public static final int upomp_lthj_keyboard_button_sign8 = 0x7f08007b;

	public static final int upomp_lthj_keyboard_button_sign6 = 0x7f080079;

	public static final int upomp_lthj_keyboard_button_sign14 = 0x7f080081;

	public static final int upomp_lthj_keyboard_button_sign9 = 0x7f08007c;

	public static final int upomp_lthj_keyboard_button_sign5 = 0x7f080078;

	public static final int upomp_lthj_keyboard_button_sign13 = 0x7f080080;

	public static final int upomp_lthj_keyboard_button_sign10 = 0x7f08007d;

	public static final int upomp_lthj_keyboard_button_sign11 = 0x7f08007e;

	public static final int upomp_lthj_keyboard_button_sign15 = 0x7f080082;

	/**
	 * lineframe_image, lineframe_title and lineframe_tv take 0x7f080005 to 0x7f080007. The same
	 * prefix appears on names in R$dimen, but those are dimension IDs and cannot be used to find a
	 * view.
	 */
	public static final int upomp_lthj_lineframe_image = 0x7f080005;

	public static final int upomp_lthj_trantime_row = 0x7f080013;

	public static final int upomp_lthj_username_edit = 0x7f08002a;

	public static final int upomp_lthj_button_cancel = 0x7f08001b;

	public static final int upomp_lthj_about_btn = 0x7f0800a9;

	public static final int upomp_lthj_add_bankcard_btn = 0x7f080047;

	public static final int upomp_lthj_bankcard_info_view = 0x7f08001f;

	public static final int upomp_lthj_bankcard_listview = 0x7f080038;

	public static final int upomp_lthj_bind_number_view = 0x7f08002f;

	/**
	 * This view ID, 0x7f080002, shares its name with the drawable upomp_lthj_bottom_line at
	 * 0x7f02059b. Names repeat across resource types, so the class qualifier decides which ID is
	 * meant.
	 */
	public static final int upomp_lthj_bottom_line = 0x7f080002;

	public static final int upomp_lthj_button_bankcard_manage = 0x7f080032;

	public static final int upomp_lthj_button_change_mobile = 0x7f080031;

	public static final int upomp_lthj_button_change_pwd = 0x7f080030;

	public static final int upomp_lthj_button_ok = 0x7f08001a;

	public static final int upomp_lthj_card_menu_drop = 0x7f0800a5;

	/**
	 * The entry fields are consecutive: mobile_num_edit 0x7f080015, card_num_edit 0x7f080016,
	 * cvn2_edit 0x7f080017, pin_edit 0x7f080018 and date_edit 0x7f080019.
	 */
	public static final int upomp_lthj_card_num_edit = 0x7f080016;

	public static final int upomp_lthj_confirm_pwd_input = 0x7f080033;

	public static final int upomp_lthj_container = 0x7f080001;

	public static final int upomp_lthj_custominput_et = 0x7f08000b;

	public static final int upomp_lthj_custominput_tv = 0x7f08000a;

	public static final int upomp_lthj_cvn2_edit = 0x7f080017;

	public static final int upomp_lthj_cvn2_layout = 0x7f080024;

	public static final int upomp_lthj_date_help = 0x7f0800a8;

	public static final int upomp_lthj_date_layout = 0x7f080023;

	public static final int upomp_lthj_default_card = 0x7f080037;

	public static final int upomp_lthj_default_checkbox = 0x7f0800a0;

	public static final int upomp_lthj_forget_pwd = 0x7f080029;

	public static final int upomp_lthj_get_mac_btn = 0x7f080025;

	public static final int upomp_lthj_help_btn = 0x7f080040;

	public static final int upomp_lthj_keyboard_button_sign4 = 0x7f080077;

	public static final int upomp_lthj_keyboard_editText = 0x7f080055;

	public static final int upomp_lthj_keyboard_layoutRight = 0x7f080048;

	public static final int upomp_lthj_keyboard_title = 0x7f08008e;

	public static final int upomp_lthj_keyboard_view = 0x7f08008f;

	public static final int upomp_lthj_lineframe_title = 0x7f080006;

	public static final int upomp_lthj_lineframe_tv = 0x7f080007;

	public static final int upomp_lthj_list_openview = 0x7f08003a;

	public static final int upomp_lthj_macprompt = 0x7f080026;

	public static final int upomp_lthj_mobile_num_edit = 0x7f080015;

	public static final int upomp_lthj_mobile_number_view = 0x7f080020;

	public static final int upomp_lthj_mobilemac_edit = 0x7f08001c;

	public static final int upomp_lthj_new_mobilenum_edit = 0x7f080036;

	/**
	 * The password inputs are numbered differently from their declaration order: confirm_pwd_input
	 * is 0x7f080033, new_pwd_input 0x7f080034 and old_pwd_input 0x7f080035.
	 */
	public static final int upomp_lthj_new_pwd_input = 0x7f080034;

	public static final int upomp_lthj_no_card_layout = 0x7f0800a3;

	public static final int upomp_lthj_old_pwd_input = 0x7f080035;

	public static final int upomp_lthj_orderno_row = 0x7f080014;

	public static final int upomp_lthj_orderno_tv = 0x7f08000e;

	public static final int upomp_lthj_password_edit = 0x7f08002b;

	public static final int upomp_lthj_pay_desc = 0x7f080094;

	public static final int upomp_lthj_pay_state = 0x7f080092;

	public static final int upomp_lthj_pin_edit = 0x7f080018;

	public static final int upomp_lthj_pin_layout = 0x7f080022;

	public static final int upomp_lthj_quickpaycard_layout = 0x7f0800a4;

	public static final int upomp_lthj_relative_arrows = 0x7f080039;

	public static final int upomp_lthj_safe_ask_drop = 0x7f0800a6;

	public static final int upomp_lthj_savecard_listview = 0x7f08003f;

	public static final int upomp_lthj_splash_seekbar = 0x7f080011;

	/**
	 * These three rows are numbered in reverse of their declaration: sup_debit_item 0x7f080041,
	 * sup_credit_item 0x7f080042 and sup_bank_item 0x7f080043.
	 */
	public static final int upomp_lthj_sup_bank_item = 0x7f080043;

	public static final int upomp_lthj_sup_credit_item = 0x7f080042;

	public static final int upomp_lthj_sup_debit_item = 0x7f080041;

	public static final int upomp_lthj_support_card_title1 = 0x7f08003d;

	public static final int upomp_lthj_support_card_title2 = 0x7f08003e;

	public static final int upomp_lthj_support_creditcard_tv = 0x7f08003c;

	public static final int upomp_lthj_support_debitcard_tv = 0x7f08003b;

	public static final int upomp_lthj_tableLayout = 0x7f080008;

	public static final int upomp_lthj_tradeinfolayout = 0x7f080003;

	public static final int upomp_lthj_use_card_pay = 0x7f080028;

	public static final int upomp_lthj_use_quick_pay = 0x7f080027;

	public static final int upomp_lthj_username_view = 0x7f08002c;

	public static final int upomp_lthj_userprotocol_content = 0x7f080045;

	public static final int upomp_lthj_userprotocol_listview = 0x7f080046;

	public static final int upomp_lthj_userprotocol_title = 0x7f080044;

	public static final int upomp_lthj_validatecode_edit = 0x7f08009c;

	/**
	 * 0x7f080000 is the lowest view ID in the class. container follows at 0x7f080001 and
	 * bottom_line at 0x7f080002.
	 */
	public static final int upomp_lthj_version = 0x7f080000;

	public static final int upomp_lthj_welcome_view = 0x7f08002d;

}
