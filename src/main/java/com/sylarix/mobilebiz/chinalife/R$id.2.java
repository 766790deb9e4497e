package com.sylarix.mobilebiz.chinalife;

/**
 * Resource id constants.
 */
public final class R$id {

	/**
	 * These fields are static final ints set to constant values, so javac copies each value into
	 * every class that reads it. A changed number here reaches a caller only after that caller is
	 * compiled again.
	 */
	public static final int shangpin_zone = 2131231375;
	public static final int shenf_icon = 2131231381;
	public static final int shenf_info = 2131231331;
	public static final int shenf_info_2 = 2131231382;
	public static final int shengcunjin = 2131231846;
	public static final int shengcunjin_heji = 2131232879;
	public static final int shengcunjin_lixi = 2131232878;
	public static final int shengcunjin_nianjin = 2131232877;
	public static final int shengcunjin_shengchanriqi = 2131232876;
	public static final int shengcunjinhuohongli = 2131231851;
	public static final int shenghuo = 2131233684;
	public static final int shengxiaoriqi_txt = 2131232661;
	public static final int shengxiaoshijian_layout = 2131231583;
	public static final int shenqingzhuantai_txt = 2131232664;
	public static final int shixiaoriqi_txt = 2131232662;
	public static final int shiyongdezhanghu = 2131232470;
	public static final int short_insurance_renew = 2131232565;
	public static final int shouye_cheliang = 2131233683;
	public static final int shouye_fangchan = 2131233687;
	public static final int shouye_shenghuo = 2131233685;
	public static final int shouye_xinzeng = 2131233689;
	public static final int shouyiren = 2131232531;
	public static final int showallphoto_back = 2131232364;
	public static final int showallphoto_bottom_layout = 2131232367;
	public static final int showallphoto_cancel = 2131232366;
	public static final int showallphoto_headtitle = 2131232365;
	public static final int showallphoto_headview = 2131232363;
	public static final int showallphoto_myGrid = 2131232370;
	public static final int showallphoto_ok_button = 2131232369;
	public static final int showallphoto_preview = 2131232368;
	public static final int showallphoto_progressbar = 2131232371;
	public static final int shuoming = 2131233451;
	public static final int shuomingshu_ok = 2131232642;
	public static final int signstatusname = 2131233526;
	public static final int skip = 2131231303;
	public static final int sl_all = 2131233527;
	public static final int sms_code_btn = 2131232016;
	public static final int space = 2131232097;
	public static final int sqName = 2131231209;
	public static final int starred_item_layout =
			2131233331;
	public static final int start = 2131231223;
	public static final int start1 = 2131231302;
	public static final int start2 = 2131231304;
	public static final int startDate = 2131233284;
	public static final int startTime = 2131231206;
	public static final int startTime1 = 2131231210;
	public static final int state = 2131231185;
	public static final int state_img = 2131232420;
	public static final int state_line = 2131232426;
	public static final int state_text = 2131232421;
	public static final int statement_but_query = 2131232971;
	public static final int statement_text_enddate = 2131232970;
	public static final int statement_text_startdate = 2131232969;
	public static final int stepone_list_but_next = 2131231563;
	public static final int stepone_list_edittext_codenumber = 2131231561;
	public static final int stepone_list_edittext_password = 2131231562;
	public static final int stepthree_list_but_back = 2131231589;
	public static final int stepthress_list_textview_cardName = 2131231586;
	public static final int stepthress_list_textview_password = 2131231587;
	public static final int steptwo_a_list_imageview = 2131231556;
	public static final int steptwo_a_list_lin_yes = 2131231558;
	public static final int steptwo_adialogpapres_item_huzhao = 2131233001;
	public static final int steptwo_adialogpapres_item_junrenzheng = 2131233000;
	public static final int steptwo_adialogpapres_item_qita = 2131233003;
	public static final int steptwo_adialogpapres_item_shenfnzheng = 2131232999;
	public static final int steptwo_adialogpapres_item_zaihuajuzhuzheng = 2131233002;
	public static final int steptwo_adialogrelative_item_benren = 2131233010;
	public static final int steptwo_adialogrelative_item_fumu = 2131233007;
	public static final int steptwo_adialogrelative_item_jianhuren = 2131233011;
	public static final int steptwo_adialogrelative_item_peio = 2131233006;
	public static final int steptwo_adialogrelative_item_qinshu = 2131233009;
	public static final int steptwo_adialogrelative_item_zinv = 2131233008;
	public static final int steptwo_b_list_lin_yes = 2131231555;
	public static final int steptwo_c_list_lin_yes = 2131231554;
	public static final int steptwo_list_but_next = 2131231585;
	public static final int steptwo_list_imageview_four = 2131231580;
	public static final int steptwo_list_imageview_jiantou1 = 2131231566;
	public static final int steptwo_list_imageview_jiantou2 = 2131231571;
	public static final int steptwo_list_imageview_jiantou3 = 2131231576;
	public static final int steptwo_list_imageview_jiantou4 = 2131231582;
	public static final int steptwo_list_imageview_one = 2131231565;
	public static final int steptwo_list_imageview_three = 2131231575;
	public static final int steptwo_list_imageview_two = 2131231570;
	public static final int steptwo_list_item_textview = 2131231559;
	public static final int steptwo_list_item_textview_name = 2131231560;
	public static final int steptwo_list_lin_add = 2131231573;
	public static final int steptwo_list_lin_eff_date = 2131231579;
	public static final int steptwo_list_lin_favoree = 2131231574;
	public static final int steptwo_list_lin_holder = 2131231567;
	public static final int steptwo_list_lin_insured = 2131231564;
	public static final int steptwo_list_lin_insurer = 2131231569;
	public static final int steptwo_list_lin_shouyiren = 2131231577;
	public static final int steptwo_list_lin_textview_beneficiary = 2131231578;
	public static final int steptwo_list_lin_textview_holder = 2131231568;
	public static final int steptwo_list_linearlayout = 2131231572;
	public static final int steptwo_list_textview_eff_date = 2131231584;
	public static final int steptwo_list_textview_eff_date1 = 2131231581;
	public static final int stopEndDate = 2131232945;
	public static final int stopStartDate = 2131232944;
	public static final int stopholder = 2131232942;
	public static final int stopopsn = 2131232943;
	public static final int submit = 2131233031;
	public static final int succeed_layout = 2131232925;
	public static final int succeedtxt = 2131232893;
	public static final int success_manqi_money = 2131232861;
	public static final int sujestion = 2131231361;
	public static final int sujestion_submit = 2131231472;
	public static final int summery = 2131233667;
	public static final int summeryLayout = 2131233666;
	public static final int sumtext = 2131231485;
	public static final int sumtextView = 2131231484;
	public static final int support_bank = 2131231360;
	public static final int sure = 2131233151;
	public static final int tab_address = 2131233679;
	public static final int tab_bg = 2131233354;
	public static final int tab_container = 2131232395;
	public static final int tab_content_scroll_layout = 2131233357;
	public static final int tab_content_layout = 2131233356;
	public static final int tab_divider = 2131233355;
	public static final int tab_host_layout = 2131233349;
	public static final int tab_item_img = 2131233701;
	public static final int tab_item_tv = 2131233702;
	public static final int tab_kefu = 2131231057;
	public static final int tab_layout = 2131232408;
	public static final int tab_tel_us = 2131233742;
	public static final int tab_top = 2131233680;
	public static final int tablerow_call = 2131231914;
	public static final int tablerow_call_02 = 2131231916;
	public static final int tbyd = 2131231082;
	public static final int te_baifenhao = 2131232164;
	public static final int te_bolanghao = 2131232172;
	public static final int te_dahuohao_you = 2131232160;
	public static final int te_dahuohao_zuo = 2131232159;
	public static final int te_dayuhao = 2131232174;
	public static final int te_dengyuhao = 2131232168;
	public static final int te_dian = 2131232178;
	public static final int te_hengdao = 2131232169;
	public static final int te_jiahao = 2131232167;
	public static final int te_jian = 2131232165;
	public static final int te_jinghao = 2131232163;
	public static final int te_oyuan = 2131232176;
	public static final int te_renminbin = 2131232175;
	public static final int te_shudao = 2131232171;
	public static final int te_xiaoyuhao = 2131232173;
	public static final int te_xiedao_you = 2131232170;
	public static final int te_xinghao = 2131232166;
	public static final int te_yingbang = 2131232177;
	public static final int te_zhongghuohao_you = 2131232162;
	public static final int te_zhongghuohao_zuo = 2131232161;
	public static final int tel = 2131231364;
	public static final int tel_3 = 2131231367;
	public static final int tel_number = 2131231369;
	public static final int tel_number_1 = 2131231368;
	public static final int tel_text_1 = 2131231365;
	public static final int telno = 2131233589;
	public static final int temp = 2131233677;
	public static final int tenyear = 2131233211;
	public static final int test = 2131233754;
	public static final int tex_getcode_pic = 2131231994;
	public static final int tex_telORemail = 2131231989;
	public static final int text = 2131230918;
	/**
	 * text0 is not part of the text1 to text20 run: 2131231220 is far from text1's 2131230948. So
	 * text0 + 1 does not give text1.
	 */
	public static final int text0 = 2131231220;
	/**
	 * Fields are sorted by name as strings, not by value, so neighbours in the file need not be
	 * neighbours in number. Here text1 is 2131230948, text10 is 2131230957 and text2 is
	 * 2131230949. Reordering the fields changes nothing; renumbering does.
	 */
	public static final int text1 = 2131230948;
	public static final int text10 = 2131230957;
	public static final int text11 = 2131230958;
	public static final int text12 = 2131230959;
	public static final int text13 = 2131230960;
	public static final int text14 = 2131230961;
	public static final int text15 = 2131230962;
	public static final int text16 = 2131230963;
	public static final int text17 = 2131230964;
	public static final int text18 = 2131230965;
	public static final int text19 = 2131230966;
	public static final int text2 = 2131230949;
	public static final int text20 = 2131230967;
	public static final int text3 = 2131230950;
	public static final int text4 = 2131230951;
	public static final int text5 = 2131230952;
	public static final int text6 = 2131230953;
	public static final int text7 = 2131230954;
	public static final int text8 = 2131230955;
	public static final int text9 = 2131230956;
	public static final int textAccidentPersonName = 2131231681;
	public static final int textAccidentRelationValue = 2131231768;
	public static final int textAccidentUndergo = 2131231685;
	public static final int textBirthday = 2131232394;
	public static final int textCity = 2131231751;
	public static final int textCode = 2131233140;
	public static final int textCounterTextView = 2131233059;
	public static final int textCurrentUsername = 2131233141;
	public static final int textDialogTitle = 2131232997;
	public static final int textEditText = 2131233057;
	public static final int textGender = 2131232393;
	public static final int textIdNo = 2131232392;
	public static final int textIdType = 2131232391;
	public static final int textIdTypeValue = 2131231765;
	public static final int textName = 2131232390;
	public static final int textProvince = 2131231747;
	public static final int textRelationMethodValue = 2131231772;
	public static final int textReporterName = 2131231677;
	public static final int textValueEmail = 2131231734;
	public static final int textValueLetter = 2131231736;
	public static final int textValueMobile = 2131231732;
	/**
	 * textView0 through textView20 take the unbroken run 2131230927 (0x7F0800CF) to 2131230947
	 * (0x7F0800E3) in suffix order. For example, textView0 + 12 = 2131230939 = textView12.
	 * Arithmetic over this run holds only while every member keeps its place in it.
	 */
	public static final int textView0 = 2131230927;
	public static final int textView1 = 2131230928;
	public static final int textView10 = 2131230937;
	public static final int textView11 = 2131230938;
	public static final int textView12 = 2131230939;
	public static final int textView13 = 2131230940;
	public static final int textView14 = 2131230941;
	public static final int textView15 = 2131230942;
	public static final int textView16 = 2131230943;
	public static final int textView17 = 2131230944;
	public static final int textView18 = 2131230945;
	public static final int textView19 = 2131230946;
	/**
	 * The textView1_ fields with a word suffix sit far from the textView run (2131232540 and up).
	 * Offsets from textView0 never reach them.
	 */
	public static final int textView1_accountmange = 2131232551;
	public static final int textView1_change_mafptype = 2131232548;
	public static final int textView1_change_mdfitrv = 2131232540;
	public static final int textView1_hongliChange = 2131232555;
	public static final int textView1_policyContractRecover = 2131232563;
	public static final int textView1_policylose = 2131232559;
	public static final int textView1_policystop = 2131232544;
	public static final int textView2 = 2131230929;
	public static final int textView20 = 2131230947;
	public static final int textView3 = 2131230930;
	public static final int textView4 = 2131230931;
	public static final int textView5 = 2131230932;
	public static final int textView6 = 2131230933;
	public static final int textView7 = 2131230934;
	public static final int textView8 = 2131230935;
	public static final int textView9 = 2131230936;
	public static final int textViewNextPayDate = 2131232695;
	public static final int textView_e = 2131232725;
	public static final int textView_hongli_query = 2131232747;
	public static final int textView_insurance_renew = 2131232567;
	public static final int textView_lp_history = 2131232743;
	public static final int textView_ls = 2131232739;
	public static final int textView_new = 2131232659;
	public static final int textView_wanneng_zhanghu_chaxun = 2131232750;
	public static final int text_1 = 2131233532;
	public static final int text_1title = 2131233533;
	public static final int text_2 = 2131233534;
	public static final int text_2title = 2131233535;
	public static final int text_3 = 2131233536;
	public static final int text_4 = 2131233537;
	public static final int text_center_name = 2131231912;
	public static final int text_opsnname = 2131232334;
	public static final int text_saler = 2131232731;
	public static final int text_username = 2131232185;
	public static final int text_username3 = 2131233175;
	public static final int text_userpassword = 2131231992;
	public static final int textdesc = 2131233346;
	public static final int textivew_clauses = 2131231659;
	/**
	 * The lowercase textview series is not ordered by suffix. textview7 (2131231526) is below
	 * textview1 (2131231530), and textview8 jumps to 2131231760. No offset from textview1 yields
	 * the others, and it must not be confused with the textView series, which differs only in
	 * case.
	 */
	public static final int textview1 = 2131231530;
	public static final int textview10 = 2131231778;
	public static final int textview2 = 2131231534;
	public static final int textview3 = 2131231538;
	public static final int textview4 = 2131231541;
	public static final int textview5 = 2131231547;
	public static final int textview6 = 2131231551;
	public static final int textview7 = 2131231526;
	public static final int textview8 = 2131231760;
	public static final int textview9 = 2131231775;
	public static final int three_mounth = 2131233209;
	public static final int tiaokuan = 2131233233;
	public static final int time = 2131230920;
	public static final int time1 = 2131232428;
	public static final int time2 = 2131232429;
	public static final int tip = 2131231496;
	public static final int tishi = 2131232537;
	public static final int title = 2131231006;
	public static final int title1 = 2131231261;
	public static final int title2 = 2131231262;
	public static final int title3 = 2131233612;
	public static final int title4 = 2131233614;
	public static final int titleBack = 2131233757;
	public static final int titleEditText = 2131233054;
	public static final int titleLayout = 2131233053;
	public static final int titleSave = 2131233763;
	public static final int titleText = 2131233758;
	public static final int title_text = 2131231049;
	public static final int titlebar = 2131233361;
	public static final int tj = 2131233109;
	public static final int toPay = 2131233437;
	public static final int toView = 2131233436;
	public static final int toast_layout_root = 2131232984;
	public static final int toggle = 2131230921;
	public static final int toggleButton = 2131231118;
	public static final int toggle_button = 2131232361;
	public static final int tongzhishu = 2131231860;
	public static final int top = 2131231005;
	public static final int topToBottom = 2131230926;
	public static final int top_btn_back = 2131231520;
	public static final int topaybtn = 2131233442;
	public static final int totalassets = 2131233615;
	public static final int toubaoren = 2131231269;
	public static final int toulianstatement = 2131232963;
	public static final int touxiang = 2131233394;
	public static final int tpasswd = 2131233487;
	public static final int tpasswd1 = 2131233587;
	public static final int tpasswd12 = 2131233588;
	public static final int tpasswd_text = 2131233486;
	public static final int tran_begin = 2131231491;
	public static final int tran_end = 2131231492;
	public static final int tran_name = 2131231493;
	public static final int tran_state = 2131231495;
	public static final int tran_style = 2131231494;
	public static final int transpwdpdpanel = 2131232099;
	/**
	 * treaty_paragraph_1 through treaty_paragraph_11 take the unbroken run 2131231939 to
	 * 2131231949 in suffix order, even though name sorting lists them as 1, 10, 11, 2 and so on.
	 * treaty_profile is the value just below the run, 2131231938.
	 */
	public static final int treaty_paragraph_1 = 2131231939;
	public static final int treaty_paragraph_10 = 2131231948;
	public static final int treaty_paragraph_11 = 2131231949;
	public static final int treaty_paragraph_2 = 2131231940;
	public static final int treaty_paragraph_3 = 2131231941;
	public static final int treaty_paragraph_4 = 2131231942;
	public static final int treaty_paragraph_5 = 2131231943;
	public static final int treaty_paragraph_6 = 2131231944;
	public static final int treaty_paragraph_7 = 2131231945;
	public static final int treaty_paragraph_8 = 2131231946;
	public static final int treaty_paragraph_9 = 2131231947;
	public static final int treaty_profile = 2131231938;
	public static final int trendsCode_text = 2131232252;
	public static final int triangle = 2131231002;
	public static final int tuichu = 2131233363;
	public static final int tuihuanbaofei = 2131231848;
	public static final int tuijianren = 2131231067;
	/**
	 * tv (2131231906) is not the start of the tv1 to tv10 run. That run is 2131231036 to
	 * 2131231045, so tv1 + 9 = tv10 but tv + 1 is not tv1.
	 */
	public static final int tv = 2131231906;
	public static final int tv1 = 2131231036;
	public static final int tv10 = 2131231045;
	public static final int tv2 = 2131231037;
	public static final int tv3 = 2131231038;
	public static final int tv4 = 2131231039;
	public static final int tv5 = 2131231040;
	public static final int tv6 = 2131231041;
	public static final int tv7 = 2131231042;
	public static final int tv8 = 2131231043;
	public static final int tv9 = 2131231044;
	/**
	 * tv_1 (2131233631) and tv_2 (2131233633) differ by 2, not 1, so stepping by one from tv_1
	 * does not reach tv_2.
	 */
	public static final int tv_1 = 2131233631;
	public static final int tv_2 = 2131233633;
	public static final int tv_AwardsResultDesc = 2131231124;
	public static final int tv_Cl = 2131233483;
	public static final int tv_Transaction_query = 2131233563;
	public static final int tv_address = 2131233709;
	public static final int tv_allcheck = 2131233386;
	public static final int tv_bank_card = 2131233473;
	public static final int tv_bankcard_num = 2131233452;
	public static final int tv_bankname = 2131233465;
	public static final int tv_banknum = 2131233466;
	public static final int tv_bind = 2131233474;
	public static final int tv_binding = 2131233150;
	/**
	 * The bottom weather groups step by 7 per column. For example, tv_bottom_data_2 is 2131233726,
	 * tv_bottom_data_3 is 2131233733 and tv_bottom_data_4 is 2131233740. The week and weidu fields
	 * follow the same stride, so each column's fields keep a fixed distance from one another.
	 */
	public static final int tv_bottom_data_2 = 2131233726;
	public static final int tv_bottom_data_3 = 2131233733;
	public static final int tv_bottom_data_4 = 2131233740;
	public static final int tv_bottom_week_2 = 2131233727;
	public static final int tv_bottom_week_3 = 2131233734;
	public static final int tv_bottom_week_4 = 2131233741;
	public static final int tv_businessname = 2131233566;
	public static final int tv_card_name = 2131233446;
	public static final int tv_card_num = 2131231334;
	public static final int tv_card_type = 2131231330;
	public static final int tv_cardtype = 2131233459;
	public static final int tv_chedan = 2131233507;
	public static final int tv_chenchan_shenqingdan = 2131233509;
	public static final int tv_chenchan_shenqingdan_value = 2131233513;
	public static final int tv_chenchan_touziname = 2131233510;
	public static final int tv_chenchan_touziname_value = 2131233514;
	public static final int tv_chenchan_xiadanmoney = 2131233512;
	public static final int tv_chenchan_xiadanmoney_value = 2131233516;
	public static final int tv_chenchan_xiadantime = 2131233511;
	public static final int tv_chenchan_xiadantime_value = 2131233515;
	public static final int tv_child = 2131233696;
	public static final int tv_chongzhi = 2131233628;
	public static final int tv_clear = 2131232407;
	public static final int tv_code = 2131231481;
	public static final int tv_content = 2131231477;
	public static final int tv_continue_buy = 2131233562;
	public static final int tv_data = 2131233707;
	public static final int tv_del = 2131233385;
	public static final int tv_ebz = 2131232209;
	public static final int tv_ele_jffs = 2131233205;
	public static final int tv_ele_money_select = 2131233213;
	public static final int tv_ele_qix = 2131233210;
	public static final int tv_ele_sex = 2131233202;
	public static final int tv_email = 2131231385;
	public static final int tv_fanwei = 2131233502;
	public static final int tv_fragment = 2131233247;
	public static final int tv_gpumai = 2131233382;
	public static final int tv_guoshou = 2131233379;
	public static final int tv_guoshouqianbaonumber = 2131232810;
	public static final int tv_huodong = 2131233376;
	public static final int tv_jine_value = 2131233500;
	public static final int tv_jisuanjiage = 2131233222;
	public static final int tv_kexuan = 2131233221;
	public static final int tv_kunbang = 2131233218;
	public static final int tv_left = 2131233523;
	public static final int tv_left_weidu = 2131233716;
	public static final int tv_message = 2131231517;
	public static final int tv_money = 2131231374;
	public static final int tv_mounth = 2131233201;
	public static final int tv_mujilayout = 2131233528;
	public static final int tv_mujitext = 2131233530;
	public static final int tv_mujititle = 2131233529;
	public static final int tv_must_buy = 2131233564;
	public static final int tv_name = 2131231338;
	public static final int tv_noreadNum = 2131233098;
	public static final int tv_pay_success = 2131233565;
	public static final int tv_phone = 2131231478;
	public static final int tv_phone_num = 2131231350;
	public static final int tv_plane = 2131233700;
	public static final int tv_qiang = 2131233044;
	public static final int tv_quota = 2131233469;
	public static final int tv_quotause = 2131233470;
	public static final int tv_refereesNum = 2131233147;
	public static final int tv_refereesType = 2131233143;
	public static final int tv_result = 2131233567;
	public static final int tv_right_weidu = 2131233717;
	public static final int tv_ruo = 2131233042;
	public static final int tv_shenqingdan = 2131233493;
	public static final int tv_shenqingdan_value = 2131233497;
	public static final int tv_shouming = 2131233478;
	public static final int tv_show = 2131231950;
	public static final int tv_shuoming = 2131233214;
	public static final int tv_singleday = 2131233504;
	public static final int tv_singleone = 2131233503;
	public static final int tv_success = 2131233490;
	public static final int tv_success_text = 2131233491;
	public static final int tv_text = 2131231156;
	public static final int tv_text1 = 2131231088;
	public static final int tv_text2 = 2131231089;
	public static final int tv_tiaokuan1 = 2131233240;
	public static final int tv_tiaokuan2 = 2131233242;
	public static final int tv_tiaokuan3 = 2131233244;
	public static final int tv_tip = 2131233149;
	public static final int tv_tishi = 2131231123;
	public static final int tv_title = 2131231516;
	public static final int tv_touziname = 2131233494;
	public static final int tv_touziname_value = 2131233498;
	public static final int tv_tv_xiadantime_value = 2131233499;
	public static final int tv_type = 2131233501;
	public static final int tv_user_num = 2131233447;
	public static final int tv_version = 2131231008;
	public static final int tv_weather = 2131233706;
	public static final int tv_week = 2131233708;
	public static final int tv_weidu_bottom_2 = 2131233724;
	public static final int tv_weidu_bottom_3 = 2131233731;
	public static final int tv_weidu_bottom_4 = 2131233738;
	public static final int tv_weidu_top_2 = 2131233723;
	public static final int tv_weidu_top_3 = 2131233730;
	public static final int tv_weidu_top_4 = 2131233737;
	public static final int tv_weihao = 2131232300;
	public static final int tv_weihao1 = 2131232821;
	public static final int tv_what = 2131233454;
	public static final int tv_word = 2131232078;

}
