/*
 * Maps each string resource name to the int ID that Android resource lookups such as
 * Context.getString accept; the class holds only these constants and no logic. Every field is a
 * public static final int set from a literal, so it is a compile-time constant that javac copies
 * into any class reading it, and such a class keeps the old number until it is recompiled. The
 * values follow the platform's 0xPPTTEEEE resource ID layout, so an entry index is the value minus
 * 2131296256, the value of hello. Names group by screen or library prefix, but declaration order
 * sets no value.
 */
package com.sylarix.mobilebiz.chinalife;

/**
 * Declared final with only static fields, so there is nothing to subclass and nothing to set;
 * callers need no instance and read each ID as R$string.name. Because every value is a constant
 * int expression, these IDs can also serve as case labels in a switch over a resource ID.
 */
public final class R$string {
    /**
     * The eleven Accident_Explain IDs fill the block 2131296931 to 2131296941, but the digit
     * suffix does not follow the numbers: Accident_Explain0 is 2131296937, Accident_Explain1 is
     * 2131296938 and Accident_Explain2 is 2131296936. Code that reached the n-th text by adding n
     * to one of these IDs would land on the wrong string; taking each field by name keeps the
     * mapping right.
     */
    public static final int Accident_Explain0 = 2131296937;
    public static final int Accident_Explain1 = 2131296938;
    public static final int Accident_Explain2 = 2131296936;
    public static final int Accident_Explain3 = 2131296934;
    /**
     * Accident_Explain4, at 2131296932, is the lowest of the suffixed set, one above the
     * unsuffixed Accident_Explain at 2131296931. The plain name therefore opens the block
     * numerically, even though it is declared after Accident_Explain9.
     */
    public static final int Accident_Explain4 = 2131296932;
    public static final int Accident_Explain5 = 2131296933;
    public static final int Accident_Explain6 = 2131296940;
    public static final int Accident_Explain7 = 2131296939;
    public static final int Accident_Explain8 = 2131296935;
    public static final int Accident_Explain9 = 2131296941;
    public static final int Accident_Explain = 2131296931;
    public static final int BrandName = 2131296550;
    public static final int CarColor = 2131296544;
    public static final int CarKindCodeName = 2131296545;
    public static final int CarOwner = 2131296541;
    /**
     * Complaint_channels, Truthfully_inform_obligation, Information_security_commitment and
     * baodanxingshi take 2131296942 to 2131296945. That places them right after the
     * Accident_Explain block and right before the wt_dc_ entries, although they are declared far
     * apart from one another.
     */
    public static final int Complaint_channels = 2131296942;
    public static final int EngineNo = 2131296549;
    public static final int FZData = 2131296548;
    public static final int FrameNo = 2131296551;
    public static final int Information_security_commitment = 2131296944;
    public static final int InsIdentifyNo = 2131296557;
    public static final int Insured = 2131296542;
    public static final int InsuredDate = 2131296558;
    public static final int LastGetDate = 2131296554;
    public static final int LastGetYear = 2131296553;
    public static final int LicenseNo = 2131296540;
    public static final int Mobile = 2131296543;
    /**
     * Names that start with an upper-case Policy do not form a block of their own.
     * PolicyMtnHldCustInfoStep_title at 2131296644 sits between policy_change_title (2131296643)
     * and Policylisting_title (2131296645), while PolicyApplyInfo_title lies at 2131296763, so the
     * letter case of a prefix says nothing about numeric position.
     */
    public static final int PolicyApplyInfo_title = 2131296763;
    public static final int PolicyBeneficiarysActivity_title = 2131296709;
    public static final int PolicyChargeStepOne_title = 2131296764;
    public static final int PolicyDealInfoActivity_title = 2131296765;
    public static final int PolicyFlowInfoActivity_title = 2131296766;
    public static final int PolicyInsuredsActivity_title = 2131296710;
    public static final int PolicyLipeiHistory_title = 2131296760;
    public static final int PolicyMafpTypeActivity_title = 2131296646;
    public static final int PolicyMtnHldCustInfoStep_title = 2131296644;
    public static final int PolicyNo = 2131296556;
    public static final int PolicyQueryMioLogActivity_title = 2131296759;
    public static final int PolicyWebViewToulianStatement_title = 2131296762;
    public static final int Policydatailmessage_title = 2131296706;
    public static final int Policylisting_title = 2131296645;
    public static final int QueryTypeCode = 2131296560;
    /**
     * The capitalised labels from Region to QueryTypeCode, together with query_date, form one run
     * from 2131296539 to 2131296561. Region opens it, LicenseNo follows at 2131296540, and
     * query_date closes it at 2131296561, just before intro at 2131296562.
     */
    public static final int Region = 2131296539;
    public static final int RegistDate = 2131296547;
    public static final int RiskCode = 2131296559;
    public static final int RunMileRate = 2131296552;
    public static final int Supplier = 2131296555;
    public static final int Truthfully_inform_obligation = 2131296943;
    public static final int UseTypeName = 2131296546;
    public static final int accountInfo_title = 2131296761;
    public static final int account_balance = 2131296863;
    /**
     * Numerically the address_ IDs go province 2131296716, city 2131296717, district 2131296718,
     * town 2131296719, village 2131296720 and tips 2131296721. This is not their declaration
     * order, which starts with city.
     */
    public static final int address_city = 2131296717;
    public static final int address_district = 2131296718;
    public static final int address_province = 2131296716;
    public static final int address_tips = 2131296721;
    public static final int address_town = 2131296719;
    public static final int address_village = 2131296720;
    public static final int album = 2131296868;
    /**
     * alert_ok (2131296579) and alert_cancel (2131296580) sit beside pub_alert (2131296578) and
     * pub_btn_ok (2131296581), not with the other alert_ IDs at 2131296624 to 2131296638. A shared
     * prefix therefore does not mean adjacent numbers.
     */
    public static final int alert_cancel = 2131296580;
    public static final int alert_errormsg_code = 2131296636;
    public static final int alert_errormsg_invalid_user = 2131296637;
    public static final int alert_errormsg_login = 2131296632;
    public static final int alert_errormsg_mobile = 2131296633;
    public static final int alert_errormsg_mobile_code = 2131296634;
    public static final int alert_errormsg_network_unreachable = 2131296638;
    public static final int alert_errormsg_password_confirm = 2131296635;
    /**
     * In the alert run, alert_title comes first at 2131296624. The six alert_msg_empty_ IDs follow
     * at 2131296625 to 2131296630, alert_msg_checked takes 2131296631, and the seven
     * alert_errormsg_ IDs close the run at 2131296632 to 2131296638.
     */
    public static final int alert_msg_checked = 2131296631;
    public static final int alert_msg_empty_code = 2131296628;
    public static final int alert_msg_empty_mobile = 2131296629;
    public static final int alert_msg_empty_mobile_code = 2131296630;
    public static final int alert_msg_empty_password = 2131296626;
    public static final int alert_msg_empty_password_confirm = 2131296627;
    public static final int alert_msg_empty_username = 2131296625;
    public static final int alert_ok = 2131296579;
    public static final int alert_title = 2131296624;
    public static final int alipay = 2131296521;
    /**
     * The thirteen _client_inavailable IDs form one run, from wechat_client_inavailable at
     * 2131296461 to alipay_client_inavailable at 2131296473. Each is a separate entry from the
     * platform name it goes with: alipay, for example, is 2131296521.
     */
    public static final int alipay_client_inavailable = 2131296473;
    /**
     * app_back, app_ok, app_cancel, edit, refresh, export, logout, back, save and query take the
     * ten consecutive IDs 2131296529 to 2131296538. app_back and back are distinct entries with
     * distinct numbers, so editing one text leaves the other unchanged.
     */
    public static final int app_back = 2131296529;
    public static final int app_cancel = 2131296531;
    /**
     * app_name is 2131296257, entry 1 right after hello. Like every value here, the number only
     * means something against the resource table built alongside this class.
     */
    public static final int app_name = 2131296257;
    public static final int app_ok = 2131296530;
    public static final int asterisk = 2131296722;
    public static final int back = 2131296536;
    public static final int baidumapkeyerror = 2131296564;
    public static final int baidutieba = 2131296518;
    public static final int baidutieba_client_inavailable = 2131296471;
    public static final int bankaccount_title = 2131296729;
    public static final int baodanxingshi = 2131296945;
    public static final int bluetooth = 2131296508;
    public static final int camera_cancel = 2131296871;
    /**
     * cancel (2131296568) is one of several cancel texts, each with its own ID: app_cancel is
     * 2131296531, alert_cancel is 2131296580, upomp_lthj_cancel is 2131296267 and cp_cancel is
     * 2131296891. Changing the string behind one of them does not change the others.
     */
    public static final int cancel = 2131296568;
    public static final int card_declare_and_auth = 2131296693;
    /**
     * The claim_ IDs run from claim_main_title at 2131296767 to claim_uplaodbook_title at
     * 2131296777. Inside that run, the three claim_report_step1_ labels sit at 2131296770 to
     * 2131296772 in the order reporterInfo, accidentPersonInfo, accidentInfo, which is the reverse
     * of their declaration order.
     */
    public static final int claim_main_title = 2131296767;
    public static final int claim_report_fileupload = 2131296773;
    public static final int claim_report_step1_accidentInfo = 2131296772;
    public static final int claim_report_step1_accidentPersonInfo = 2131296771;
    public static final int claim_report_step1_reporterInfo = 2131296770;
    public static final int claim_report_title = 2131296768;
    public static final int claim_reportdetail_title = 2131296775;
    public static final int claim_search_title = 2131296769;
    public static final int claim_serve_title = 2131296774;
    public static final int claim_uplaod_title = 2131296776;
    public static final int claim_uplaodbook_title = 2131296777;
    public static final int companynews_title = 2131296677;
    /**
     * The cp_ IDs fill 2131296875 (cp_shanghu_name) to 2131296930 (cp_btn_nextstep). The four
     * cpay_keyboard_ IDs lie inside that range at 2131296924 to 2131296927.
     */
    public static final int cp_auth_failed = 2131296896;
    public static final int cp_auth_sucess = 2131296897;
    public static final int cp_back2shanghu = 2131296892;
    public static final int cp_btn_nextstep = 2131296930;
    public static final int cp_btn_submit = 2131296916;
    public static final int cp_cancel = 2131296891;
    public static final int cp_card_info = 2131296887;
    public static final int cp_card_number = 2131296888;
    /**
     * cp_card_type_0 is 2131296914 and cp_card_type_1 is 2131296915, so here the suffix does match
     * the numeric order. This is unlike the Accident_Explain set.
     */
    public static final int cp_card_type_0 = 2131296914;
    public static final int cp_card_type_1 = 2131296915;
    public static final int cp_company_info = 2131296901;
    public static final int cp_cvn2_hint = 2131296919;
    public static final int cp_dingdan_money = 2131296877;
    public static final int cp_dingdan_number = 2131296899;
    public static final int cp_dingdan_time = 2131296900;
    public static final int cp_email = 2131296886;
    public static final int cp_email_hint = 2131296885;
    public static final int cp_et_idNo_hint = 2131296922;
    public static final int cp_et_idtype_hint = 2131296921;
    public static final int cp_et_name_hint = 2131296920;
    public static final int cp_et_pan_hint = 2131296923;
    public static final int cp_faile_reason = 2131296893;
    public static final int cp_hint_bankcard = 2131296928;
    public static final int cp_loading = 2131296898;
    public static final int cp_money_unit = 2131296878;
    public static final int cp_name = 2131296879;
    public static final int cp_oauth_failed = 2131296894;
    public static final int cp_oauth_sucess = 2131296895;
    public static final int cp_ok = 2131296890;
    public static final int cp_password_hint = 2131296889;
    public static final int cp_phone = 2131296884;
    public static final int cp_phone_hint = 2131296883;
    public static final int cp_reason_unknow = 2131296917;
    public static final int cp_shanghu_name = 2131296875;
    public static final int cp_shangpin_name = 2131296876;
    public static final int cp_shenfen_info = 2131296881;
    public static final int cp_shenfen_type = 2131296880;
    public static final int cp_sujestion = 2131296903;
    public static final int cp_sujestion_hint = 2131296911;
    public static final int cp_sujestion_hint_phone = 2131296913;
    public static final int cp_sujestion_info_1 = 2131296909;
    public static final int cp_sujestion_info_2 = 2131296910;
    public static final int cp_support_bank = 2131296902;
    public static final int cp_support_bank_info = 2131296912;
    /**
     * cp_tel_1, cp_tel_2, cp_tel_2_1 and cp_tel_3 take 2131296905 to 2131296908 in that order.
     * cp_tel_2_1 therefore sits between cp_tel_2 and cp_tel_3 by number as well as by name.
     */
    public static final int cp_tel_1 = 2131296905;
    public static final int cp_tel_2 = 2131296906;
    public static final int cp_tel_2_1 = 2131296907;
    public static final int cp_tel_3 = 2131296908;
    public static final int cp_txt_getSupportBank = 2131296929;
    public static final int cp_version_2 = 2131296904;
    public static final int cp_youxiaoqi_hint = 2131296918;
    public static final int cp_zhengjian_number = 2131296882;
    /**
     * cpay_keyboard_clear comes first at 2131296924, followed by number, letter and symbol at
     * 2131296925 to 2131296927. The declaration order puts letter before number.
     */
    public static final int cpay_keyboard_clear = 2131296924;
    public static final int cpay_keyboard_letter = 2131296926;
    public static final int cpay_keyboard_number = 2131296925;
    public static final int cpay_keyboard_symbol = 2131296927;
    /**
     * The customercenter_ IDs run from header_title at 2131296658 through search_default, detail,
     * name, address, phone, time and servarea to note at 2131296666. oneaddn_title follows
     * directly at 2131296667.
     */
    public static final int customercenter_address = 2131296662;
    public static final int customercenter_detail = 2131296660;
    public static final int customercenter_header_title = 2131296658;
    public static final int customercenter_name = 2131296661;
    public static final int customercenter_note = 2131296666;
    public static final int customercenter_phone = 2131296663;
    public static final int customercenter_search_default = 2131296659;
    public static final int customercenter_servarea = 2131296665;
    public static final int customercenter_time = 2131296664;
    public static final int data_initializing = 2131296676;
    public static final int douban = 2131296489;
    public static final int download_failed = 2131296576;
    public static final int dropbox = 2131296499;
    public static final int edit = 2131296532;
    public static final int email = 2131296484;
    public static final int emailcode_btn_txt = 2131296582;
    /**
     * sms_code_sent (2131296585), emil_code_sent (2131296586) and sms_code_frequece (2131296587)
     * are adjacent. The similarly named smscode_label_txt and smscode_btn_txt lie at 2131296853
     * and 2131296854, and emailcode_btn_txt lies at 2131296582, so a lookup has to use the exact
     * field name declared.
     */
    public static final int emil_code_sent = 2131296586;
    public static final int ensurance_life_warm_tips = 2131296812;
    public static final int ensurance_list_warm_tips = 2131296811;
    public static final int evernote = 2131296491;
    public static final int export = 2131296534;
    public static final int facebook = 2131296480;
    public static final int facebookmessenger = 2131296517;
    public static final int feedback_title = 2131296755;
    public static final int fileerror = 2131296565;
    /**
     * Password recovery texts come in two separate runs. find_pwd_header_txt and the thirteen
     * find_password_ IDs fill 2131296741 to 2131296754, while the find_pwd_policy_ IDs fill
     * 2131296834 to 2131296844, next to the gender_ and personal_info_ labels.
     */
    public static final int find_password_confirm_password = 2131296754;
    public static final int find_password_new_password = 2131296753;
    public static final int find_password_receiver_e = 2131296745;
    public static final int find_password_receiver_m = 2131296744;
    public static final int find_password_recive_email = 2131296749;
    public static final int find_password_recive_mobile = 2131296748;
    public static final int find_password_recive_policy = 2131296751;
    public static final int find_password_recive_register = 2131296750;
    public static final int find_password_recivecode = 2131296746;
    public static final int find_password_reciver = 2131296743;
    public static final int find_password_title = 2131296742;
    public static final int find_password_username = 2131296752;
    public static final int find_password_verifycode = 2131296747;
    public static final int find_pwd_header_txt = 2131296741;
    public static final int find_pwd_policy_birthday = 2131296838;
    public static final int find_pwd_policy_confirmpwd = 2131296843;
    public static final int find_pwd_policy_gender = 2131296839;
    public static final int find_pwd_policy_idno = 2131296837;
    public static final int find_pwd_policy_idtype = 2131296836;
    public static final int find_pwd_policy_mobile = 2131296840;
    public static final int find_pwd_policy_newpwd = 2131296842;
    public static final int find_pwd_policy_smscode = 2131296841;
    public static final int find_pwd_policy_tips = 2131296834;
    public static final int find_pwd_policy_username = 2131296835;
    public static final int find_pwd_policy_verifycode = 2131296844;
    /**
     * The find_username_ IDs, 2131296735 to 2131296740, run title, reciver, recivecode,
     * verifycode, recive_mobile, recive_email. The matching find_password_ IDs keep the same
     * relative order at 2131296742, 2131296743, 2131296746, 2131296747, 2131296748 and 2131296749.
     */
    public static final int find_username_recive_email = 2131296740;
    public static final int find_username_recive_mobile = 2131296739;
    public static final int find_username_recivecode = 2131296737;
    public static final int find_username_reciver = 2131296736;
    public static final int find_username_title = 2131296735;
    public static final int find_username_verifycode = 2131296738;
    public static final int finish = 2131296865;
    /**
     * finish1 (2131296426) and finish (2131296865) are unrelated entries far apart. finish1 sits
     * between instapager_login_html (2131296425) and sharing (2131296427).
     */
    public static final int finish1 = 2131296426;
    public static final int flickr = 2131296497;
    public static final int foursquare = 2131296494;
    /**
     * gender_male is 2131296845 and gender_female is 2131296846, the reverse of their declaration
     * order.
     */
    public static final int gender_female = 2131296846;
    public static final int gender_male = 2131296845;
    public static final int google_plus_client_inavailable = 2131296462;
    public static final int googleplus = 2131296493;
    /**
     * hello holds the lowest value in the class, 2131296256, which is 0x7F090000: 0x7F is the
     * package byte, 0x09 the type byte and the low 16 bits give entry 0. The highest value,
     * 2131296960, is only 704 above it, so the upper 16 bits read 0x7F09 for every field here.
     */
    public static final int hello = 2131296256;
    public static final int identity_authentication_warm_tips = 2131296814;
    public static final int identityauthentication_title = 2131296728;
    public static final int illegal_idcard_tips = 2131296734;
    public static final int illegal_password_tips = 2131296733;
    public static final int illegal_username_tips = 2131296732;
    public static final int info_by_userlevel = 2131296715;
    public static final int instagram = 2131296501;
    public static final int instagram_client_inavailable = 2131296465;
    public static final int instapager_email_or_password_incorrect = 2131296516;
    public static final int instapager_login_html = 2131296425;
    public static final int instapaper = 2131296511;
    public static final int instapaper_email = 2131296512;
    public static final int instapaper_login = 2131296514;
    public static final int instapaper_logining = 2131296515;
    public static final int instapaper_pwd = 2131296513;
    public static final int insureknowledge_title = 2131296657;
    public static final int intro = 2131296562;
    public static final int invalidSD = 2131296866;
    public static final int kaixin = 2131296483;
    public static final int kakaostory = 2131296506;
    public static final int kakaostory_client_inavailable = 2131296469;
    public static final int kakaotalk = 2131296505;
    public static final int kakaotalk_client_inavailable = 2131296468;
    public static final int laiwang = 2131296519;
    public static final int laiwang_client_inavailable = 2131296472;
    public static final int laiwangmoments = 2131296520;
    public static final int line = 2131296507;
    public static final int line_client_inavailable = 2131296467;
    public static final int lingkuan_history = 2131296858;
    public static final int linkedin = 2131296492;
    public static final int lipeihistory_warm_tips = 2131296813;
    public static final int list_friends = 2131296434;
    /**
     * login_title opens a run at 2131296590 and login_btn closes it at 2131296599, with the
     * username, password, code and checkbox labels in between. mian_login_btn follows at
     * 2131296600, just before the reg_ run from reg_title at 2131296601 to reg_confirm_treaty at
     * 2131296614.
     */
    public static final int login_auto_logon = 2131296598;
    public static final int login_btn = 2131296599;
    public static final int login_code = 2131296596;
    public static final int login_forget_password = 2131296595;
    public static final int login_forget_username = 2131296593;
    public static final int login_password = 2131296594;
    public static final int login_remember_password = 2131296597;
    public static final int login_title = 2131296590;
    public static final int login_username = 2131296591;
    public static final int login_username_hint = 2131296592;
    public static final int logout = 2131296535;
    public static final int maohao = 2131296589;
    /**
     * mian_ebz_treaty (2131296619) is declared apart from the mianlogin_ names, yet it sits inside
     * their run of 2131296615 to 2131296621. It falls between mianlogin_checkpolick_title
     * (2131296618) and mianlogin_polickbaseinfo_title (2131296620).
     */
    public static final int mian_ebz_treaty = 2131296619;
    public static final int mian_login_btn = 2131296600;
    public static final int mianlogin_checkpolick_title = 2131296618;
    public static final int mianlogin_huankuan_title = 2131296617;
    public static final int mianlogin_linkman_title = 2131296616;
    public static final int mianlogin_mobilecode_title = 2131296621;
    public static final int mianlogin_polickbaseinfo_title = 2131296620;
    public static final int mianlogin_title = 2131296615;
    public static final int mingdao = 2131296504;
    public static final int mingdao_share_content = 2131296525;
    public static final int multi_share = 2131296430;
    public static final int neteasemicroblog = 2131296488;
    /**
     * neterror (2131296563) begins a short run of general messages: baidumapkeyerror, fileerror,
     * upgrade, softwareupgrade, cancel and reqesuterror take 2131296564 to 2131296569.
     * pub_network_error, at 2131296584, is a separate entry.
     */
    public static final int neterror = 2131296563;
    /**
     * no_photo (2131296872) closes a run that starts at invalidSD (2131296866) and passes through
     * photo, album, preview, unfinished and camera_cancel. photo (2131296867) comes before album
     * (2131296868), although album is declared first.
     */
    public static final int no_photo = 2131296872;
    /**
     * oneaddn_title (2131296667) and oneaddn_title_message (2131296668) come before the message
     * IDs. The five oneaddn_message_ names ending in ka take 2131296671 to 2131296675 in the order
     * guibinka, jinka, yinka, heshouka, zuanshika, which differs from the order they are declared
     * in.
     */
    public static final int oneaddn_message_address = 2131296669;
    public static final int oneaddn_message_guibinka = 2131296671;
    public static final int oneaddn_message_heshouka = 2131296674;
    public static final int oneaddn_message_jinka = 2131296672;
    public static final int oneaddn_message_phone = 2131296670;
    public static final int oneaddn_message_yinka = 2131296673;
    public static final int oneaddn_message_zuanshika = 2131296675;
    public static final int oneaddn_title = 2131296667;
    public static final int oneaddn_title_message = 2131296668;
    public static final int only_choose_num = 2131296864;
    /**
     * policypaymenthistory_title (2131296856), payment_history (2131296857) and lingkuan_history
     * (2131296858) are followed by the four pph_ IDs. These run prompt, policyno, diskname,
     * empty_data from 2131296859 to 2131296862.
     */
    public static final int payment_history = 2131296857;
    /**
     * The personal_info_ IDs, 2131296847 to 2131296852, go username, idtype, idno, birthday,
     * gender, mobile. The find_pwd_policy_ labels at 2131296835 to 2131296840 follow the same
     * order.
     */
    public static final int personal_info_birthday = 2131296850;
    public static final int personal_info_gender = 2131296851;
    public static final int personal_info_idno = 2131296849;
    public static final int personal_info_idtype = 2131296848;
    public static final int personal_info_mobile = 2131296852;
    public static final int personal_info_username = 2131296847;
    public static final int phonecall_textview_name = 2131296679;
    public static final int phonecall_textview_number = 2131296680;
    public static final int phonecall_title = 2131296678;
    public static final int photo = 2131296867;
    public static final int pinterest = 2131296496;
    public static final int pinterest_client_inavailable = 2131296464;
    public static final int pocket = 2131296510;
    /**
     * The lower-case policy_ titles share a run from policy_title at 2131296639 to
     * policy_change_mtnmafptype_title at 2131296656. Three upper-case Policy names are mixed into
     * it: PolicyMtnHldCustInfoStep_title, Policylisting_title and PolicyMafpTypeActivity_title.
     */
    public static final int policy_accountmanfe_title = 2131296652;
    /**
     * policy_add_title (2131296711), policy_add_baodanhao (2131296712) and policy_add_toubaodanhao
     * (2131296713) are adjacent. policy_add_prompt, declared among them, lies apart at 2131296757.
     */
    public static final int policy_add_baodanhao = 2131296712;
    public static final int policy_add_prompt = 2131296757;
    public static final int policy_add_title = 2131296711;
    public static final int policy_add_toubaodanhao = 2131296713;
    public static final int policy_addedstop_title = 2131296653;
    public static final int policy_bankaccount_title = 2131296655;
    public static final int policy_changeAbout_title = 2131296647;
    public static final int policy_change_mtnmafptype_title = 2131296656;
    public static final int policy_change_title = 2131296643;
    public static final int policy_contractrecover_title = 2131296654;
    public static final int policy_list = 2131296714;
    public static final int policy_matpepayment_title = 2131296648;
    public static final int policy_messgae_baodanxinxi = 2131296707;
    public static final int policy_mmanjijinlingqu_title = 2131296650;
    public static final int policy_mtnmobilecode_title = 2131296649;
    public static final int policy_notice_title = 2131296651;
    /**
     * policy_state_0 is 2131296641 and policy_state_1 is 2131296642, so the suffix matches the
     * order here.
     */
    public static final int policy_state_0 = 2131296641;
    public static final int policy_state_1 = 2131296642;
    public static final int policy_title = 2131296639;
    public static final int policy_title1 = 2131296640;
    public static final int policy_toulianwannneg = 2131296708;
    public static final int policyaddedpolicys_list_title = 2131296758;
    public static final int policyhonglibiangeng_title = 2131296731;
    public static final int policylose_title = 2131296730;
    public static final int policypaymenthistory_title = 2131296856;
    public static final int policyuresmessage_title = 2131296756;
    public static final int pph_diskname = 2131296861;
    public static final int pph_empty_data = 2131296862;
    public static final int pph_policyno = 2131296860;
    public static final int pph_prompt = 2131296859;
    public static final int preview = 2131296869;
    public static final int progress_info_login = 2131296623;
    public static final int progress_info_waiting = 2131296622;
    public static final int pub_alert = 2131296578;
    public static final int pub_btn_ok = 2131296581;
    /**
     * No pub_dianjiao_q is declared in this class to pair with pub_dianjiao_c (2131296798). The
     * next ID, 2131296799, belongs to pub_hdianjiao_q.
     */
    public static final int pub_dianjiao_c = 2131296798;
    public static final int pub_dianjiaohuankuan_c = 2131296779;
    public static final int pub_dianjiaohuankuan_q = 2131296780;
    public static final int pub_guashi_c = 2131296806;
    public static final int pub_guashi_q = 2131296807;
    public static final int pub_hdianjiao_q = 2131296799;
    public static final int pub_hint_must_fill = 2131296583;
    public static final int pub_hongli_c = 2131296783;
    public static final int pub_hongli_q = 2131296784;
    public static final int pub_huankuan_c = 2131296789;
    public static final int pub_huankuan_q = 2131296790;
    public static final int pub_jiaofei_c = 2131296796;
    public static final int pub_jiaofei_q = 2131296797;
    /**
     * The jiekuan stem has four IDs, _c, _q, _b and _y, at 2131296791 to 2131296794. pub_xinxi_q,
     * at 2131296795, has no _c partner.
     */
    public static final int pub_jiekuan_b = 2131296793;
    public static final int pub_jiekuan_c = 2131296791;
    public static final int pub_jiekuan_q = 2131296792;
    public static final int pub_jiekuan_y = 2131296794;
    public static final int pub_lingqu_c = 2131296804;
    public static final int pub_lingqu_q = 2131296805;
    /**
     * For most pub_ stems the _c ID is one below its _q partner; for example, pub_hongli_c is
     * 2131296783 and pub_hongli_q is 2131296784. pub_manqijin_q (2131296781) and pub_manqijin_c
     * (2131296782) reverse that, so deriving one ID from the other by adding or subtracting one
     * fails for this stem.
     */
    public static final int pub_manqijin_c = 2131296782;
    public static final int pub_manqijin_q = 2131296781;
    public static final int pub_network_error = 2131296584;
    public static final int pub_nianjin_c = 2131296785;
    public static final int pub_nianjin_q = 2131296786;
    public static final int pub_shengcun_c = 2131296787;
    public static final int pub_shengcun_q = 2131296788;
    public static final int pub_suspiciousMobile = 2131296808;
    public static final int pub_try_loading = 2131296577;
    public static final int pub_xinxi_q = 2131296795;
    public static final int pub_zhanghu_c = 2131296802;
    public static final int pub_zhanghu_q = 2131296803;
    public static final int pub_zhongzhi_c = 2131296800;
    public static final int pub_zhongzhi_q = 2131296801;
    /**
     * pull_to_refresh (2131296436), release_to_refresh (2131296437) and refreshing (2131296438)
     * are separate entries from the xlistview_ hints at 2131296570 to 2131296575.
     */
    public static final int pull_to_refresh = 2131296436;
    public static final int qq = 2131296495;
    public static final int qq_client_inavailable = 2131296463;
    public static final int qzone = 2131296476;
    public static final int query = 2131296538;
    public static final int query_date = 2131296561;
    public static final int query_info = 2131296778;
    public static final int refresh = 2131296533;
    public static final int refreshing = 2131296438;
    public static final int reg_authcode = 2131296609;
    public static final int reg_btn = 2131296612;
    public static final int reg_btn_instant = 2131296611;
    public static final int reg_confirm_password = 2131296604;
    public static final int reg_confirm_treaty = 2131296614;
    public static final int reg_ebz_treaty = 2131296613;
    public static final int reg_email = 2131296607;
    public static final int reg_email_code = 2131296608;
    public static final int reg_mobile = 2131296605;
    public static final int reg_mobile_code = 2131296606;
    public static final int reg_password = 2131296603;
    public static final int reg_title = 2131296601;
    public static final int reg_username = 2131296602;
    public static final int reg_verifycode = 2131296610;
    public static final int register_info_username = 2131296855;
    public static final int release_to_refresh = 2131296437;
    public static final int renren = 2131296482;
    public static final int reqesuterror = 2131296569;
    public static final int save = 2131296537;
    public static final int select_a_friend = 2131296440;
    public static final int select_one_plat_at_least = 2131296433;
    public static final int shake2share = 2131296439;
    public static final int share = 2131296429;
    /**
     * The sharing texts start at sharing (2131296427) and run through share_to, share,
     * multi_share, share_completed, share_canceled, select_one_plat_at_least, list_friends and
     * share_failed to 2131296435. shake2share and select_a_friend come back in at 2131296439 and
     * 2131296440, after the three refresh texts.
     */
    public static final int share_canceled = 2131296432;
    public static final int share_completed = 2131296431;
    public static final int share_failed = 2131296435;
    public static final int share_to = 2131296428;
    public static final int share_to_baidutieba = 2131296522;
    public static final int share_to_mingdao = 2131296526;
    public static final int share_to_qq = 2131296524;
    public static final int share_to_qzone = 2131296523;
    public static final int share_to_qzone_default = 2131296527;
    public static final int sharing = 2131296427;
    public static final int shortmessage = 2131296485;
    /**
     * The platform name entries run from sinaweibo at 2131296474 to alipay at 2131296521. Each
     * name there is a different ID from its related texts: qq is 2131296495, share_to_qq is
     * 2131296524 and qq_client_inavailable is 2131296463.
     */
    public static final int sinaweibo = 2131296474;
    public static final int sms_code_frequece = 2131296587;
    public static final int sms_code_sent = 2131296585;
    public static final int smscode_btn_txt = 2131296854;
    public static final int smscode_label_txt = 2131296853;
    public static final int softwareupgrade = 2131296567;
    public static final int sohumicroblog = 2131296486;
    public static final int sohusuishenkan = 2131296487;
    public static final int ssdk_recomm_app_friends_title = 2131296442;
    public static final int ssdk_recomm_click_for_more = 2131296454;
    public static final int ssdk_recomm_close = 2131296453;
    public static final int ssdk_recomm_download = 2131296443;
    public static final int ssdk_recomm_friends_sharing = 2131296445;
    /**
     * The four ssdk_recomm_share_before_ IDs rise with the time unit: second is 2131296446, minute
     * 2131296447, hour 2131296448 and date 2131296449. The declaration lists date first.
     */
    public static final int ssdk_recomm_share_before_date = 2131296449;
    public static final int ssdk_recomm_share_before_hour = 2131296448;
    public static final int ssdk_recomm_share_before_minute = 2131296447;
    public static final int ssdk_recomm_share_before_second = 2131296446;
    public static final int ssdk_recomm_share_completed = 2131296456;
    public static final int ssdk_recomm_share_failed = 2131296457;
    public static final int ssdk_recomm_share_msg_link = 2131296451;
    public static final int ssdk_recomm_share_share_to_another_plats = 2131296441;
    public static final int ssdk_recomm_share_to = 2131296450;
    public static final int ssdk_recomm_today_news = 2131296452;
    public static final int ssdk_recomm_view_count = 2131296444;
    public static final int ssdk_recomm_webpage_def_title = 2131296455;
    /**
     * The stepone_ IDs fill 2131296683 to 2131296691, from stepone_title to stepone_beibaoren.
     * valid_cardno_and_pwd (2131296692) and card_declare_and_auth (2131296693) come next, and
     * steptwo_a_title starts the next run at 2131296694.
     */
    public static final int stepone_beibaoren = 2131296691;
    public static final int stepone_birthday = 2131296690;
    public static final int stepone_codenumber = 2131296684;
    public static final int stepone_favoree = 2131296689;
    public static final int stepone_insured = 2131296687;
    public static final int stepone_insurer = 2131296688;
    public static final int stepone_next = 2131296686;
    public static final int stepone_password = 2131296685;
    public static final int stepone_title = 2131296683;
    /**
     * The steptwo_a_ IDs run from steptwo_a_title at 2131296694 to steptwo_a_hint at 2131296703.
     * steptwo_b_title and steptwo_c_title follow at 2131296704 and 2131296705.
     */
    public static final int steptwo_a_birthday = 2131296701;
    public static final int steptwo_a_hint = 2131296703;
    public static final int steptwo_a_name = 2131296697;
    public static final int steptwo_a_phone = 2131296702;
    public static final int steptwo_a_sex = 2131296700;
    public static final int steptwo_a_shenfenzheng = 2131296699;
    public static final int steptwo_a_shitoubaorende = 2131296696;
    public static final int steptwo_a_style = 2131296698;
    public static final int steptwo_a_title = 2131296694;
    public static final int steptwo_a_title_message = 2131296695;
    public static final int steptwo_b_title = 2131296704;
    public static final int steptwo_c_title = 2131296705;
    public static final int symbol_nbsp = 2131296588;
    public static final int tencentweibo = 2131296475;
    public static final int title_activity_fanxiqian_check = 2131296874;
    /**
     * treaty_title_n equals 2131296822 + n for n from 1 to 11; for example, treaty_title_10 is
     * 2131296832, even though it is declared before treaty_title_2. treaty_main_title is
     * 2131296822 itself, and treaty_header_txt is 2131296821.
     */
    public static final int treaty_header_txt = 2131296821;
    public static final int treaty_main_title = 2131296822;
    public static final int treaty_title_1 = 2131296823;
    public static final int treaty_title_10 = 2131296832;
    public static final int treaty_title_11 = 2131296833;
    public static final int treaty_title_2 = 2131296824;
    public static final int treaty_title_3 = 2131296825;
    public static final int treaty_title_4 = 2131296826;
    public static final int treaty_title_5 = 2131296827;
    public static final int treaty_title_6 = 2131296828;
    public static final int treaty_title_7 = 2131296829;
    public static final int treaty_title_8 = 2131296830;
    public static final int treaty_title_9 = 2131296831;
    public static final int tumblr = 2131296498;
    public static final int twitter = 2131296481;
    public static final int twodimensioncode_introduce = 2131296682;
    public static final int twodimensioncode_title = 2131296681;
    public static final int unfinished = 2131296870;
    public static final int upgrade = 2131296566;
    /**
     * The upomp_lthj_ IDs lie between app_name (2131296257) and instapager_login_html
     * (2131296425). upomp_lthj_company opens the range at 2131296258, followed by version_hint,
     * version and about_copyright at 2131296259 to 2131296261.
     */
    public static final int upomp_lthj_about_copyright = 2131296261;
    public static final int upomp_lthj_account_manage = 2131296327;
    public static final int upomp_lthj_add_card = 2131296369;
    public static final int upomp_lthj_after_getmobilemacAgain = 2131296310;
    public static final int upomp_lthj_app_quitNotice_msg = 2131296356;
    public static final int upomp_lthj_back = 2131296265;
    public static final int upomp_lthj_back_pay = 2131296347;
    public static final int upomp_lthj_backcard_manage = 2131296341;
    public static final int upomp_lthj_backpage = 2131296275;
    public static final int upomp_lthj_backtomerchant = 2131296314;
    public static final int upomp_lthj_bind_fail = 2131296377;
    public static final int upomp_lthj_bind_now = 2131296348;
    public static final int upomp_lthj_bind_num = 2131296339;
    public static final int upomp_lthj_bind_result_prompt = 2131296321;
    public static final int upomp_lthj_bind_success = 2131296376;
    public static final int upomp_lthj_cancel = 2131296267;
    public static final int upomp_lthj_card_info = 2131296331;
    public static final int upomp_lthj_card_mobile_num = 2131296300;
    public static final int upomp_lthj_change_mobile = 2131296345;
    public static final int upomp_lthj_change_mobile_success = 2131296346;
    public static final int upomp_lthj_change_pwd = 2131296342;
    public static final int upomp_lthj_change_pwd_success = 2131296343;
    public static final int upomp_lthj_check_support = 2131296365;
    public static final int upomp_lthj_choose_pay_card = 2131296358;
    public static final int upomp_lthj_choose_safeask = 2131296361;
    public static final int upomp_lthj_close = 2131296357;
    public static final int upomp_lthj_company = 2131296258;
    public static final int upomp_lthj_confirm_pay = 2131296305;
    public static final int upomp_lthj_confirm_pwd = 2131296338;
    public static final int upomp_lthj_creditcard = 2131296375;
    public static final int upomp_lthj_custom_safeask = 2131296362;
    public static final int upomp_lthj_cvn = 2131296291;
    public static final int upomp_lthj_cvn2_hint = 2131296311;
    public static final int upomp_lthj_date_hint = 2131296312;
    public static final int upomp_lthj_debitcard = 2131296374;
    public static final int upomp_lthj_done = 2131296323;
    public static final int upomp_lthj_emailError_Format_prompt = 2131296388;
    public static final int upomp_lthj_ente_answer = 2131296353;
    public static final int upomp_lthj_ente_cardmobile = 2131296351;
    public static final int upomp_lthj_ente_confirm_pwd = 2131296354;
    public static final int upomp_lthj_ente_new_mobile = 2131296360;
    public static final int upomp_lthj_ente_new_pwd = 2131296352;
    public static final int upomp_lthj_ente_username = 2131296350;
    public static final int upomp_lthj_exit_pay = 2131296262;
    public static final int upomp_lthj_forget_password = 2131296332;
    public static final int upomp_lthj_get_mac = 2131296307;
    public static final int upomp_lthj_getting_mac = 2131296309;
    public static final int upomp_lthj_have_no_initfile = 2131296289;
    public static final int upomp_lthj_home = 2131296263;
    public static final int upomp_lthj_input_char_hint = 2131296303;
    public static final int upomp_lthj_keyboard_title = 2131296268;
    public static final int upomp_lthj_letter = 2131296269;
    public static final int upomp_lthj_login = 2131296266;
    public static final int upomp_lthj_loginpwd = 2131296326;
    public static final int upomp_lthj_logout_prompt = 2131296366;
    /**
     * The merchant prompts run from upomp_lthj_merchant_data_empty_prompt at 2131296276 to
     * upomp_lthj_merchantXml_MD5Error_prompt at 2131296288. Where a merchant field has two
     * prompts, the _Empty one is one below the other; for example, merchantOrderAmt_Empty is
     * 2131296281 and merchantOrderAmt_Digits is 2131296282.
     */
    public static final int upomp_lthj_merchantId_Empty_prompt = 2131296277;
    public static final int upomp_lthj_merchantId_Length_prompt = 2131296278;
    public static final int upomp_lthj_merchantName_Empty_prompt = 2131296279;
    public static final int upomp_lthj_merchantOrderAmt_Digits_prompt = 2131296282;
    public static final int upomp_lthj_merchantOrderAmt_Empty_prompt = 2131296281;
    public static final int upomp_lthj_merchantOrderId_Empty_prompt = 2131296280;
    public static final int upomp_lthj_merchantOrderTime_Empty_prompt = 2131296283;
    public static final int upomp_lthj_merchantOrderTime_error_prompt = 2131296284;
    public static final int upomp_lthj_merchantXml_Format_prompt = 2131296285;
    public static final int upomp_lthj_merchantXml_HashFormat_prompt = 2131296287;
    public static final int upomp_lthj_merchantXml_MD5Error_prompt = 2131296288;
    public static final int upomp_lthj_merchantXml_ReadError_prompt = 2131296286;
    public static final int upomp_lthj_merchant_data_empty_prompt = 2131296276;
    public static final int upomp_lthj_mobile = 2131296333;
    public static final int upomp_lthj_mobileMacError_Length_prompt = 2131296387;
    public static final int upomp_lthj_mobile_mac_hint = 2131296306;
    public static final int upomp_lthj_multiple_user_login_tip = 2131296363;
    public static final int upomp_lthj_myinfo = 2131296340;
    public static final int upomp_lthj_new_pwd = 2131296336;
    public static final int upomp_lthj_next = 2131296264;
    public static final int upomp_lthj_nextpage = 2131296274;
    public static final int upomp_lthj_no_bind = 2131296349;
    public static final int upomp_lthj_no_save = 2131296330;
    public static final int upomp_lthj_no_support_card = 2131296364;
    public static final int upomp_lthj_num = 2131296270;
    public static final int upomp_lthj_ok = 2131296355;
    public static final int upomp_lthj_old_mobile = 2131296359;
    public static final int upomp_lthj_old_pwd = 2131296337;
    public static final int upomp_lthj_password = 2131296292;
    public static final int upomp_lthj_password_hint = 2131296302;
    public static final int upomp_lthj_pay_fail = 2131296320;
    public static final int upomp_lthj_pay_success = 2131296319;
    public static final int upomp_lthj_pin_hint = 2131296304;
    public static final int upomp_lthj_please_get_mac = 2131296308;
    public static final int upomp_lthj_quick_bind_prompt = 2131296318;
    public static final int upomp_lthj_quick_reg_fail_prompt = 2131296317;
    public static final int upomp_lthj_quick_reg_prompt = 2131296315;
    public static final int upomp_lthj_rebind = 2131296378;
    public static final int upomp_lthj_reg_now = 2131296322;
    public static final int upomp_lthj_reg_safe_prompt = 2131296316;
    public static final int upomp_lthj_repay = 2131296313;
    public static final int upomp_lthj_reset_pwd_success = 2131296344;
    public static final int upomp_lthj_safe_ask = 2131296334;
    public static final int upomp_lthj_safe_ask_default = 2131296324;
    public static final int upomp_lthj_safe_asw = 2131296335;
    public static final int upomp_lthj_safe_prompt = 2131296296;
    public static final int upomp_lthj_save_account = 2131296329;
    public static final int upomp_lthj_secureinfo = 2131296293;
    public static final int upomp_lthj_sendMessageLose = 2131296295;
    public static final int upomp_lthj_sendMessageSuccess = 2131296294;
    public static final int upomp_lthj_session_timeout_tip = 2131296379;
    public static final int upomp_lthj_set_default = 2131296372;
    public static final int upomp_lthj_set_default_prompt = 2131296368;
    public static final int upomp_lthj_sign = 2131296271;
    public static final int upomp_lthj_str_no = 2131296272;
    public static final int upomp_lthj_str_ok = 2131296273;
    public static final int upomp_lthj_three_cardtype = 2131296299;
    public static final int upomp_lthj_two_card_type = 2131296370;
    public static final int upomp_lthj_unbind = 2131296373;
    public static final int upomp_lthj_unbind_prompt = 2131296367;
    public static final int upomp_lthj_use_card = 2131296298;
    public static final int upomp_lthj_use_quick = 2131296297;
    public static final int upomp_lthj_use_thecard = 2131296371;
    public static final int upomp_lthj_username = 2131296325;
    public static final int upomp_lthj_username_hint = 2131296301;
    public static final int upomp_lthj_validateBankPassWord_Length_prompt = 2131296401;
    public static final int upomp_lthj_validateCVN2_Empty_prompt = 2131296417;
    public static final int upomp_lthj_validateCVN2_Format_prompt = 2131296418;
    public static final int upomp_lthj_validateCardPanPassword_Empty_prompt = 2131296424;
    public static final int upomp_lthj_validateCardPan_Empty_prompt = 2131296423;
    public static final int upomp_lthj_validateChars_Format_prompt = 2131296382;
    public static final int upomp_lthj_validateChars_Format_prompt2 = 2131296383;
    public static final int upomp_lthj_validateEmail_Empty_prompt = 2131296409;
    public static final int upomp_lthj_validateEmail_Format_prompt = 2131296410;
    public static final int upomp_lthj_validateExpiryMonth_Empty_prompt = 2131296415;
    public static final int upomp_lthj_validateExpiryYear_Empty_prompt = 2131296416;
    public static final int upomp_lthj_validateImageCode_Empty_prompt = 2131296407;
    public static final int upomp_lthj_validateImageCode_Error_prompt = 2131296408;
    public static final int upomp_lthj_validateMobileMac_Empty_prompt = 2131296391;
    public static final int upomp_lthj_validateMobileMac_Length_prompt = 2131296392;
    public static final int upomp_lthj_validateMobileMac_Same_prompt = 2131296393;
    public static final int upomp_lthj_validateMobileNum_FromatError_prompt = 2131296395;
    public static final int upomp_lthj_validateMobileNum_LengthEmpty_prompt = 2131296394;
    public static final int upomp_lthj_validateNewMobileNum_Empty_prompt = 2131296381;
    public static final int upomp_lthj_validateNewPassWord_Empty_prompt = 2131296404;
    public static final int upomp_lthj_validateNewPassWord_Length_prompt = 2131296405;
    public static final int upomp_lthj_validateNewPassword_Same_prompt = 2131296385;
    public static final int upomp_lthj_validateNum_Length_prompt = 2131296386;
    public static final int upomp_lthj_validateOldMobileNum_Empty_prompt = 2131296380;
    public static final int upomp_lthj_validateOldPassWord_Empty_prompt = 2131296402;
    public static final int upomp_lthj_validateOldPassWord_Length_prompt = 2131296403;
    public static final int upomp_lthj_validatePanPassword_Empty_prompt = 2131296421;
    public static final int upomp_lthj_validatePanPassword_Length_prompt = 2131296422;
    public static final int upomp_lthj_validatePan_Empty_prompt = 2131296419;
    public static final int upomp_lthj_validatePan_Format_prompt = 2131296420;
    public static final int upomp_lthj_validatePassWord_Empty_prompt = 2131296399;
    public static final int upomp_lthj_validatePassWord_Length_prompt = 2131296400;
    public static final int upomp_lthj_validatePassWord_Same_prompt = 2131296406;
    public static final int upomp_lthj_validatePassword_complex_prompt = 2131296384;
    public static final int upomp_lthj_validatePassword_complex_prompt_kind = 2131296390;
    public static final int upomp_lthj_validateSafeAnswer_Empty_prompt = 2131296413;
    public static final int upomp_lthj_validateSafeQuestion_Empty_prompt = 2131296412;
    public static final int upomp_lthj_validateUserConcert_Empty_prompt = 2131296414;
    /**
     * Most validate pairs put _Empty just below its partner, as validatePan_Empty (2131296419) and
     * validatePan_Format (2131296420) do. validateUserName_Empty (2131296396) and
     * validateUserName_Length (2131296398), however, are split by validateUser_Protocal_prompt at
     * 2131296397.
     */
    public static final int upomp_lthj_validateUserName_Empty_prompt = 2131296396;
    public static final int upomp_lthj_validateUserName_Length_prompt = 2131296398;
    public static final int upomp_lthj_validateUser_Protocal_prompt = 2131296397;
    public static final int upomp_lthj_validateWelcomeWord_Empty_prompt = 2131296411;
    public static final int upomp_lthj_version = 2131296260;
    public static final int upomp_lthj_version_hint = 2131296259;
    public static final int upomp_lthj_watting = 2131296290;
    public static final int upomp_lthj_welcome_word = 2131296328;
    public static final int upomp_lthj_welcome_wordError_Length_prompt = 2131296389;
    public static final int use_login_button = 2131296528;
    /**
     * user_settings_title (2131296723) is followed by modify_username, modify_password and
     * modify_mobile at 2131296724 to 2131296726. userinfo_title comes next at 2131296727, then
     * identityauthentication_title at 2131296728.
     */
    public static final int user_settings_modify_mobile = 2131296726;
    public static final int user_settings_modify_password = 2131296725;
    public static final int user_settings_modify_username = 2131296724;
    public static final int user_settings_title = 2131296723;
    public static final int userinfo_title = 2131296727;
    public static final int valid_cardno_and_pwd = 2131296692;
    public static final int vkontakte = 2131296500;
    /**
     * The warm-tip texts share one run from warm_tips_title at 2131296809 to warm_tips_mian_login3
     * at 2131296820, and names ending in _warm_tips, such as ensurance_list_warm_tips at
     * 2131296811, fall inside it. warm_tips_mian_login2a (2131296818) comes before
     * warm_tips_mian_login2 (2131296819).
     */
    public static final int warm_tips_icon_description = 2131296810;
    public static final int warm_tips_mian_login = 2131296815;
    public static final int warm_tips_mian_login2 = 2131296819;
    public static final int warm_tips_mian_login2a = 2131296818;
    public static final int warm_tips_mian_login3 = 2131296820;
    public static final int warm_tips_policyhistory = 2131296817;
    public static final int warm_tips_referees = 2131296816;
    public static final int warm_tips_title = 2131296809;
    public static final int website = 2131296459;
    public static final int wechat = 2131296477;
    public static final int wechat_client_inavailable = 2131296461;
    public static final int wechatfavorite = 2131296479;
    public static final int wechatmoments = 2131296478;
    public static final int weibo_oauth_regiseter = 2131296458;
    public static final int weibo_upload_content = 2131296460;
    public static final int whatsapp = 2131296509;
    public static final int whatsapp_client_inavailable = 2131296470;
    /**
     * The fifteen wt_dc_ entries hold the highest IDs, 2131296946 to 2131296960, and end with
     * wt_dc_use_uncaught_exception_handler at entry 704 counted from hello. As string resources,
     * they yield text when looked up, so entries named debug, enabled, timeout or maximum reach a
     * reader as strings.
     */
    public static final int wt_dc_app_category = 2131296946;
    public static final int wt_dc_app_name = 2131296947;
    public static final int wt_dc_app_publisher = 2131296948;
    public static final int wt_dc_app_version = 2131296949;
    public static final int wt_dc_charge_threshold_minimum = 2131296951;
    public static final int wt_dc_dcsid = 2131296952;
    public static final int wt_dc_debug = 2131296950;
    public static final int wt_dc_enabled = 2131296953;
    public static final int wt_dc_event_retry_maximum = 2131296954;
    public static final int wt_dc_event_table_size_maximum = 2131296955;
    public static final int wt_dc_session_maximum = 2131296956;
    public static final int wt_dc_session_timeout = 2131296957;
    public static final int wt_dc_timezone = 2131296958;
    public static final int wt_dc_url = 2131296959;
    public static final int wt_dc_use_uncaught_exception_handler = 2131296960;
    /**
     * The xlistview_ header hints go normal, ready, loading at 2131296570 to 2131296572, then
     * xlistview_header_last_time takes 2131296573. The two footer hints follow at 2131296574 and
     * 2131296575.
     */
    public static final int xlistview_footer_hint_normal = 2131296574;
    public static final int xlistview_footer_hint_ready = 2131296575;
    public static final int xlistview_header_hint_loading = 2131296572;
    public static final int xlistview_header_hint_normal = 2131296570;
    public static final int xlistview_header_hint_ready = 2131296571;
    public static final int xlistview_header_last_time = 2131296573;
    public static final int yixin = 2131296502;
    public static final int yixin_client_inavailable = 2131296466;
    public static final int yixinmoments = 2131296503;
    public static final int yizhangtong_tip = 2131296873;
    /**
     * youdao (2131296490) is the last field declared but not the highest number. It falls in the
     * platform run between douban at 2131296489 and evernote at 2131296491.
     */
    public static final int youdao = 2131296490;
}
