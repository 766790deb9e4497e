package com.sylarix.mobilebiz.chinalife;

/**
 * Every field here is a static final int set from a literal, so Java treats it as a compile-time
 * constant and copies the number into each class that reads it. Changing a value here has no
 * effect on classes already compiled against the old one, so those classes must be rebuilt
 * together with this one. Because they are constants, these fields can also serve as switch case
 * labels. All values in this class are distinct, and they must stay that way: a switch with two
 * case labels holding the same number does not compile. Each value has to match the id the Android
 * resource table assigns to the view. Lookups such as findViewById return nothing useful for a
 * number that the inflated layout does not contain.
 */
public final class R$id {
    public static final int AccidentAdd = 2131231099;
    /**
     * Java names are case-sensitive. AccidentDate (2131231103) and accidentDate (2131231784) are
     * two separate ids, so swapping the case of one letter addresses a different view.
     */
    public static final int AccidentDate = 2131231103;
    public static final int AccidentEndDate = 2131231104;
    public static final int AccidentStartDate = 2131231100;
    public static final int AcctTable_listview = 2131232482;
    public static final int Action = 2131231011;
    public static final int AddonCount = 2131233270;
    /**
     * Address (2131231138) and lower-case address (2131231161) are different constants with
     * different values. Which one is right depends on the layout that holds the view.
     */
    public static final int Address = 2131231138;
    public static final int AgreeDriverFlag = 2131233282;
    /**
     * Amount (2131231285) and amount (2131231238) differ only in case and are separate ids.
     */
    public static final int Amount = 2131231285;
    public static final int AppIdentifyNumber = 2131233658;
    /**
     * Area (2131233651) and area (2131231888) differ only in case and point at different views.
     */
    public static final int Area = 2131233651;
    public static final int AreaCode = 2131233281;
    public static final int BZRealationFlag = 2131233287;
    public static final int BZStartDate = 2131233288;
    /**
     * The Bank* constants in this block each have a lower-case counterpart with a different value.
     * For example, BankIDNo is 2131231298 and bankidno is 2131231256, and BankNo is 2131231297 and
     * bankno is 2131231255. The two sets cannot be used interchangeably.
     */
    public static final int BankIDNo = 2131231298;
    public static final int BankMobile = 2131231299;
    public static final int BankNo = 2131231297;
    public static final int BankPayway = 2131231295;
    public static final int BankType = 2131231296;
    public static final int BenType = 2131231160;
    /**
     * Birthdate (2131231290), Birthday (2131231131) and lower-case birthday (2131231235) are three
     * distinct ids. The similar names do not refer to a shared view.
     */
    public static final int Birthdate = 2131231290;
    public static final int Birthday = 2131231131;
    public static final int BrandName = 2131233267;
    public static final int BussRealationFlag = 2131233285;
    public static final int BussStartDate = 2131233286;
    public static final int CarDriverData = 2131233283;
    public static final int CarOwner = 2131233273;
    public static final int CarOwnerIdNo = 2131233274;
    public static final int CarTaxLayout = 2131233289;
    public static final int CardAppnt = 2131231163;
    public static final int CardBenef = 2131231164;
    public static final int CardContact = 2131231166;
    public static final int CardNo = 2131231174;
    public static final int CardPwd = 2131231175;
    public static final int CertificateType = 2131231288;
    public static final int CheckBox_data_01 = 2131232632;
    public static final int CheckBox_login = 2131232191;
    public static final int CheckBox_password = 2131232190;
    public static final int CheckBox_shuoming = 2131232221;
    public static final int City = 2131231282;
    public static final int CityAndArea = 2131231147;
    public static final int ComCode = 2131233265;
    public static final int ContactLayout = 2131231165;
    public static final int Dictionary = 2131233482;
    public static final int DistrictCode = 2131233266;
    public static final int DriverAdd = 2131233262;
    public static final int DriverDelete = 2131231503;
    public static final int DriverLayout = 2131233279;
    public static final int DurationIns = 2131231284;
    public static final int EffectiveDate = 2131231171;
    public static final int Email = 2131231137;
    public static final int EmailAddress = 2131231292;
    public static final int EmailAddress2 = 2131231293;
    public static final int EngineNo = 2131233268;
    public static final int FZData = 2131233272;
    public static final int FrameNo = 2131233269;
    public static final int GMDate = 2131233293;
    public static final int GMDateLayout = 2131233292;
    public static final int Gender = 2131231289;
    public static final int GetPwd = 2131231280;
    public static final int HouseAddress = 2131231148;
    public static final int HouseType = 2131231150;
    public static final int IDNo = 2131231129;
    public static final int IDType = 2131231128;
    public static final int InputLayout = 2131233264;
    public static final int InsIdentifyNo = 2131231476;
    public static final int InsuAdd = 2131231108;
    public static final int InsuDelete = 2131231141;
    public static final int InsuDestination = 2131231102;
    public static final int InsuDestinationadd = 2131231101;
    public static final int InsuIndex = 2131231151;
    public static final int InsuLayout = 2131231106;
    public static final int InsuNo = 2131231125;
    public static final int InsureName = 2131231475;
    public static final int Insured = 2131233276;
    public static final int InsuredIdNo = 2131233277;
    public static final int InvoiceFlag = 2131233313;
    public static final int InvoiceNO = 2131233314;
    public static final int IsAreaCode = 2131233280;
    public static final int IsCarOwner = 2131233275;
    public static final int Job = 2131231140;
    public static final int LastGetDate = 2131233291;
    public static final int LastGetYear = 2131233290;
    public static final int Layout3 = 2131231881;
    /**
     * LicenseNo (2131231155) and LisenceNo (2131231142) differ by one letter and hold different
     * values. Each must be used with the layout that declares that exact name.
     */
    public static final int LicenseNo = 2131231155;
    public static final int LicenseType = 2131231181;
    public static final int LinearLayout = 2131231896;
    public static final int LisenceNo = 2131231142;
    public static final int Mobile = 2131231132;
    public static final int MobilePhone = 2131231291;
    public static final int Name = 2131231127;
    public static final int OccBig = 2131231152;
    public static final int OccMedium = 2131231153;
    public static final int OccSmall = 2131231154;
    public static final int Password = 2131231281;
    public static final int Payway = 2131231283;
    public static final int PilotAge = 2131231501;
    public static final int PilotIdDate = 2131231502;
    public static final int PilotIdNo = 2131231499;
    public static final int PilotIdType = 2131231498;
    public static final int PilotName = 2131231497;
    public static final int PilotSex = 2131231500;
    public static final int PolicyNo = 2131231474;
    public static final int Post = 2131231294;
    public static final int Premium = 2131231286;
    public static final int QueryTypeCode = 2131231473;
    public static final int RG_radio = 2131233556;
    public static final int RG_radio_ec = 2131233238;
    public static final int Reciver = 2131233312;
    public static final int RegistDate = 2131233271;
    public static final int Relationship = 2131231126;
    public static final int RelativeLayout1 = 2131231525;
    public static final int RelativeLayout1_start = 2131232629;
    public static final int RelativeLayout2 = 2131231533;
    public static final int RelativeLayout2_fanxiqian = 2131232633;
    public static final int RelativeLayout3 = 2131231546;
    public static final int RelativeLayout3_fanxiqian = 2131232635;
    public static final int RelativeLayout4 = 2131231871;
    public static final int RemarkLayout = 2131231167;
    public static final int RunMileRate = 2131233278;
    public static final int Sex = 2131231130;
    public static final int Supplier = 2131233260;
    public static final int Telephone = 2131231136;
    public static final int TestData = 2131233519;
    public static final int TestResult = 2131233520;
    public static final int UserIdNo = 2131233431;
    public static final int UserIdType = 2131233430;
    public static final int UserName = 2131231287;
    public static final int ViewFlipper = 2131233336;
    public static final int XXXXXXXXXXX = 2131232096;
    public static final int ZipCode = 2131231139;
    public static final int ZipCodeNew = 2131231146;
    public static final int a = 2131231641;
    public static final int aa = 2131231619;
    public static final int about = 2131231518;
    public static final int acc_cust_name = 2131231792;
    public static final int acc_layout = 2131231087;
    public static final int acceptBranchNo = 2131231837;
    public static final int acceptedNo = 2131231213;
    public static final int accidentAppleAmnt = 2131231787;
    public static final int accidentAppnt = 2131231105;
    public static final int accidentBnf = 2131231109;
    public static final int accidentClaimAreaCity = 2131231789;
    public static final int accidentClaimAreaProvince = 2131231788;
    /**
     * accidentDate here is a different id from AccidentDate and from btnAccidentDate (2131231648).
     * Each label, field and button in the accident forms has its own constant.
     */
    public static final int accidentDate = 2131231784;
    public static final int accidentInsured1 = 2131231107;
    public static final int accidentMoneyWay = 2131231790;
    public static final int accidentPersonBirthday = 2131231801;
    public static final int accidentPersonIdNo = 2131231803;
    public static final int accidentPersonIdType = 2131231802;
    public static final int accidentPersonName = 2131231799;
    public static final int accidentPersonSex = 2131231800;
    public static final int accidentPlace = 2131231797;
    public static final int accidentReasion = 2131231785;
    public static final int accidentResult = 2131231786;
    public static final int accidentUndergo = 2131231798;
    public static final int accident_get = 2131231133;
    public static final int accident_get_code = 2131231135;
    public static final int accident_get_code_new = 2131231145;
    public static final int accident_get_new = 2131231143;
    public static final int accident_info = 2131231682;
    public static final int accident_login_dialog = 2131231056;
    public static final int accident_person_info = 2131231678;
    public static final int accident_phone_num = 2131231134;
    public static final int accident_phone_num_new = 2131231144;
    public static final int account = 2131231221;
    public static final int accountInfo_accoutId = 2131232448;
    public static final int accountInfo_availUnit = 2131232449;
    public static final int accountInfo_currUnit = 2131232450;
    public static final int accountInfo_evltDate = 2131232451;
    public static final int accountInfo_fundCode = 2131232452;
    public static final int accountInfo_fundName = 2131232453;
    public static final int accountInfo_polName = 2131232454;
    public static final int account_text = 2131232526;
    public static final int accountinfo = 2131232959;
    public static final int accountmange_layout = 2131232459;
    public static final int accttable1 = 2131232964;
    public static final int accttable2 = 2131232965;
    public static final int accttable_amount = 2131232486;
    public static final int accttable_date = 2131232483;
    public static final int accttable_inoutType = 2131232485;
    public static final int accttable_itemName = 2131232484;
    public static final int accuntmange_ok = 2131232461;
    public static final int accuntmange_stop = 2131232460;
    public static final int actionbarLayout = 2131233051;
    public static final int activity_notice_viewpager = 2131233071;
    public static final int activity_selectimg_send = 2131231617;
    public static final int add = 2131233248;
    public static final int addBank = 2131231637;
    public static final int addBankaccount = 2131232815;
    public static final int addBankaccount1 = 2131232476;
    public static final int addBankaccount2 = 2131232805;
    public static final int addedPolicys_duration = 2131232498;
    public static final int addedPolicys_effDate = 2131232500;
    public static final int addedPolicys_faceAmount = 2131232496;
    public static final int addedPolicys_nextPayDate = 2131232499;
    public static final int addedPolicys_paymentAmount = 2131232495;
    public static final int addedPolicys_polName = 2131232494;
    public static final int addedPolicys_polNo = 2131232493;
    public static final int addedPolicys_polStatusName = 2131232497;
    public static final int addedPolicys_termDate = 2131232501;
    public static final int addr = 2131231234;
    public static final int address = 2131231161;
    public static final int affirmPassword = 2131233181;
    public static final int allBinding_checkbox = 2131232504;
    public static final int all_select = 2131231258;
    public static final int allbinding = 2131232506;
    public static final int allincome = 2131233619;
    public static final int allpol = 2131232897;
    /**
     * amount is the lower-case twin of Amount and holds a different value, 2131231238.
     */
    public static final int amount = 2131231238;
    public static final int anjianxinxi = 2131231268;
    public static final int annotation1 = 2131232666;
    public static final int annotation2 = 2131232667;
    public static final int answer = 2131231225;
    public static final int answer_html = 2131231226;
    public static final int app_btn_yes = 2131231622;
    public static final int applicationamt = 2131233467;
    public static final int applyinfo = 2131232960;
    public static final int applyinfo_applyDate = 2131232521;
    public static final int applyinfo_applyTime = 2131232522;
    public static final int applyinfo_applyUnit = 2131232520;
    public static final int applyinfo_applyAmount = 2131232519;
    public static final int applyinfo_but_query = 2131232510;
    public static final int applyinfo_cancelDate = 2131232523;
    public static final int applyinfo_cancelTime = 2131232524;
    public static final int applyinfo_claimNo = 2131232516;
    public static final int applyinfo_edrNo = 2131232515;
    public static final int applyinfo_fundCode = 2131232513;
    public static final int applyinfo_fundName = 2131232514;
    public static final int applyinfo_listview = 2131232511;
    public static final int applyinfo_polNo = 2131232512;
    public static final int applyinfo_reason = 2131232518;
    public static final int applyinfo_text_enddate = 2131232509;
    public static final int applyinfo_text_startdate = 2131232508;
    public static final int applyinfo_tradeStatus = 2131232525;
    public static final int applyinfo_type = 2131232517;
    public static final int appnt = 2131230898;
    public static final int arbitBoard = 2131233308;
    public static final int arbitBoardSelect = 2131233309;
    /**
     * area is the lower-case twin of Area and holds a different value, 2131231888.
     */
    public static final int area = 2131231888;
    public static final int arguesolution = 2131233307;
    public static final int atDescTextView = 2131233063;
    public static final int atLayout = 2131233058;
    public static final int atTextView = 2131233062;
    public static final int authCode = 2131233028;
    public static final int authLayout = 2131233326;
    public static final int authText = 2131231009;
    public static final int auth_code = 2131233388;
    public static final int auth_image = 2131233298;
    public static final int auth_image_bs = 2131231229;
    public static final int auth_image_bz = 2131231232;
    public static final int auto_focus = 2131230988;
    public static final int autu_code = 2131231010;
    public static final int autu_code_bs = 2131231228;
    public static final int autu_code_bz = 2131231231;
    public static final int b = 2131231642;
    public static final int back = 2131232341;
    public static final int backImageView = 2131233065;
    public static final int badgeView = 2131233755;
    public static final int ball = 2131233074;
    public static final int bankCardNo = 2131233485;
    public static final int bankIcon = 2131233449;
    public static final int bankImage = 2131231629;
    public static final int bankList = 2131233448;
    public static final int bankName = 2131233450;
    public static final int bank_acc_no = 2131231796;
    public static final int bank_card_number = 2131233453;
    public static final int bank_code = 2131231794;
    public static final int bankaccountName = 2131232397;
    public static final int bankaddress = 2131232474;
    public static final int bankidno = 2131231256;
    public static final int bankinfo = 2131231636;
    public static final int bankmobile = 2131231257;
    public static final int bankname = 2131231306;
    public static final int bankname_listview = 2131231638;
    public static final int bankname_logo = 2131231639;
    public static final int bankname_text_name = 2131231640;
    public static final int bankno = 2131231255;
    public static final int bankpayway = 2131231253;
    public static final int banktitle = 2131232297;
    public static final int banktype = 2131231254;
    public static final int baoanren_sex = 2131231830;
    public static final int baodaninfo = 2131233428;
    public static final int baofeijisuan = 2131233234;
    public static final int baofeilixi_txt = 2131232670;
    public static final int basket = 2131233075;
    public static final int bb = 2131231621;
    public static final int bebao_age = 2131233296;
    public static final int begin = 2131233629;
    public static final int beibao_mes = 2131233294;
    public static final int beibao_sex = 2131233295;
    public static final int bencihuankuanjine_text = 2131232618;
    public static final int benef = 2131230900;
    public static final int beneficiarys_item_linearLayout = 2131232533;
    public static final int beneficiarys_item_textview_name = 2131232532;
    public static final int beneficiarys_linearLayout_bnfOrder = 2131232536;
    public static final int beneficiarys_linearLayout_bnfPart = 2131232535;
    public static final int beneficiarys_linearLayout_name = 2131232534;
    public static final int benxihe = 2131232891;
    public static final int biangengdezhanghu = 2131232818;
    public static final int biaoti = 2131233237;
    public static final int bindingpol = 2131232898;
    public static final int bir = 2131233216;
    public static final int birth = 2131231183;
    /**
     * birthday is the lower-case twin of Birthday, and birthday_text, birthday_field and
     * birthday_shadow are further separate ids. One layout can hold several of them at once.
     */
    public static final int birthday = 2131231235;
    public static final int birthday_field = 2131232066;
    public static final int birthday_shadow = 2131232068;
    public static final int birthday_text = 2131232067;
    public static final int birthday_text_shadow = 2131233167;
    public static final int blank_area = 2131232033;
    public static final int bmapView = 2131231902;
    public static final int bnfrName = 2131231853;
    public static final int bottom = 2131231004;
    public static final int bottomToTop = 2131230924;
    public static final int bottom_2 = 2131233720;
    public static final int bottom_layout = 2131232343;
    public static final int bsauth = 2131231227;
    public static final int btn = 2131233637;
    public static final int btn1 = 2131233671;
    public static final int btn2 = 2131233672;
    public static final int btnAccidentDate = 2131231648;
    public static final int btnAccidentReasion = 2131231739;
    public static final int btnAccidentRelation = 2131231770;
    public static final int btnAccidentResult = 2131231742;
    public static final int btnBank = 2131232617;
    public static final int btnBankControl = 2131231633;
    public static final int btnBankName = 2131231757;
    public static final int btnBinding = 2131232951;
    public static final int btnBirthday = 2131231550;
    public static final int btnCam = 2131231693;
    /**
     * btnCancel (2131231688) and btn_cancel (2131232444) are unrelated ids. The same holds for
     * btnOk versus btn_ok and btnNext versus btn_next, so the naming style decides which view is
     * addressed.
     */
    public static final int btnCancel = 2131231688;
    public static final int btnCity = 2131231749;
    public static final int btnClear = 2131233129;
    public static final int btnConfirm = 2131232389;
    public static final int btnContinue = 2131231588;
    public static final int btnDel = 2131231557;
    public static final int btnEndDate = 2131231868;
    public static final int btnFileType = 2131231690;
    public static final int btnFinish = 2131231699;
    public static final int btnForgetPwd = 2131232187;
    public static final int btnForgetUsername = 2131232184;
    public static final int btnGetCode = 2131231973;
    public static final int btnGetSmsCode = 2131232387;
    /**
     * btnGetemailCode (2131232240) and the next constant, btnGetemilCode (2131233047), are
     * separate ids despite the near-identical names.
     */
    public static final int btnGetemailCode = 2131232240;
    public static final int btnGetemilCode = 2131233047;
    /**
     * btnGetmobileCode (2131233161) and btnGetmoblicCode (2131232226) are likewise two different
     * ids.
     */
    public static final int btnGetmobileCode = 2131233161;
    public static final int btnGetmoblicCode = 2131232226;
    public static final int btnIdType = 2131231537;
    public static final int btnL = 2131232337;
    public static final int btnMoneyWay = 2131231754;
    public static final int btnNext = 2131232503;
    public static final int btnNextStep = 2131231686;
    public static final int btnNo = 2131232978;
    /**
     * btnOK (2131231687) and btnOk (2131231929) differ only in the case of the last letter and
     * refer to different views.
     */
    public static final int btnOK = 2131231687;
    public static final int btnOk = 2131231929;
    public static final int btnOpsnName0 = 2131231864;
    public static final int btnOpsnName1 = 2131231873;
    public static final int btnPic = 2131231692;
    public static final int btnProvince = 2131231745;
    public static final int btnRelation = 2131231529;
    public static final int btnRelationMethod = 2131231774;
    public static final int btnS = 2131232338;
    public static final int btnStartDate = 2131231866;
    public static final int btnSubmit = 2131233130;
    public static final int btnSwitchCity = 2131232303;
    public static final int btnYes = 2131232979;
    public static final int btn_amend = 2131232423;
    public static final int btn_back = 2131231326;
    public static final int btn_backspace = 2131231448;
    public static final int btn_cancel = 2131232444;
    public static final int btn_changepassword = 2131233170;
    public static final int btn_check = 2131232222;
    public static final int btn_clearword = 2131232375;
    public static final int btn_close = 2131232986;
    public static final int btn_delete = 2131232425;
    public static final int btn_end = 2131233182;
    public static final int btn_enter = 2131231403;
    public static final int btn_findby_email = 2131231984;
    public static final int btn_findby_idcard = 2131231983;
    public static final int btn_get_dynamic_sms = 2131231354;
    public static final int btn_getcode_num = 2131231991;
    public static final int btn_help = 2131231311;
    public static final int btn_identityauthentication = 2131233094;
    /**
     * The digit key ids are neither contiguous nor in digit order. btn_key0 is 2131231447 while
     * btn_key1 is 2131231436, and btn_key4 is 2131231439 while btn_key5 is 2131231441, skipping
     * 2131231440. Mapping a digit to its key must therefore name each constant; computing btn_key0
     * + n gives the wrong view.
     */
    public static final int btn_key0 = 2131231447;
    public static final int btn_key1 = 2131231436;
    public static final int btn_key2 = 2131231437;
    public static final int btn_key3 = 2131231438;
    public static final int btn_key4 = 2131231439;
    public static final int btn_key5 = 2131231441;
    public static final int btn_key6 = 2131231442;
    public static final int btn_key7 = 2131231443;
    public static final int btn_key8 = 2131231444;
    public static final int btn_key9 = 2131231446;
    /**
     * The letter key ids follow no alphabetical order. btn_keyA is 2131231416, btn_keyB is
     * 2131231431 and btn_keyC is 2131231429. Arithmetic from btn_keyA by letter offset lands on
     * unrelated ids, so a letter-to-key mapping has to list each constant.
     */
    public static final int btn_keyA = 2131231416;
    public static final int btn_keyB = 2131231431;
    public static final int btn_keyC = 2131231429;
    public static final int btn_keyD = 2131231418;
    public static final int btn_keyE = 2131231407;
    public static final int btn_keyF = 2131231419;
    public static final int btn_keyG = 2131231420;
    public static final int btn_keyH = 2131231421;
    public static final int btn_keyI = 2131231412;
    public static final int btn_keyJ = 2131231422;
    public static final int btn_keyK = 2131231423;
    public static final int btn_keyL = 2131231424;
    public static final int btn_keyM = 2131231433;
    public static final int btn_keyN = 2131231432;
    public static final int btn_keyO = 2131231413;
    public static final int btn_keyP = 2131231414;
    public static final int btn_keyQ = 2131231405;
    public static final int btn_keyR = 2131231408;
    public static final int btn_keyS = 2131231417;
    public static final int btn_keyT = 2131231409;
    public static final int btn_keyU = 2131231411;
    public static final int btn_keyV = 2131231430;
    public static final int btn_keyW = 2131231406;
    public static final int btn_keyX = 2131231428;
    public static final int btn_keyY = 2131231410;
    public static final int btn_keyZ = 2131231427;
    public static final int btn_letter = 2131231401;
    public static final int btn_letter_backspace = 2131231434;
    public static final int btn_letter_size = 2131231426;
    public static final int btn_login = 2131232208;
    public static final int btn_lose_efficacy = 2131231957;
    public static final int btn_next = 2131231391;
    public static final int btn_num = 2131231400;
    public static final int btn_ok = 2131231357;
    public static final int btn_pay = 2131232424;
    public static final int btn_pay_xuqijiaofei = 2131232422;
    public static final int btn_questionnaire = 2131232280;
    public static final int btn_return = 2131231320;
    public static final int btn_servicepassword = 2131233096;
    public static final int btn_share = 2131231522;
    public static final int btn_shuoming = 2131232220;
    public static final int btn_submit = 2131231982;
    public static final int btn_sure = 2131232229;
    public static final int btn_symbol = 2131231402;
    /**
     * The symbol keys are numbered 0 to 15, but their ids have gaps. btn_symbol_5 is 2131231455
     * and btn_symbol_6 is 2131231457. After btn_symbol_11 at 2131231462, btn_symbol_change takes
     * 2131231464 and btn_symbol_12 follows at 2131231465. A loop over the indexes needs an
     * explicit table of these sixteen names, not a base id plus the index.
     */
    public static final int btn_symbol_0 = 2131231450;
    public static final int btn_symbol_1 = 2131231451;
    public static final int btn_symbol_10 = 2131231461;
    public static final int btn_symbol_11 = 2131231462;
    public static final int btn_symbol_12 = 2131231465;
    public static final int btn_symbol_13 = 2131231466;
    public static final int btn_symbol_14 = 2131231467;
    public static final int btn_symbol_15 = 2131231468;
    public static final int btn_symbol_2 = 2131231452;
    public static final int btn_symbol_3 = 2131231453;
    public static final int btn_symbol_4 = 2131231454;
    public static final int btn_symbol_5 = 2131231455;
    public static final int btn_symbol_6 = 2131231457;
    public static final int btn_symbol_7 = 2131231458;
    public static final int btn_symbol_8 = 2131231459;
    public static final int btn_symbol_9 = 2131231460;
    public static final int btn_symbol_backspace = 2131231469;
    public static final int btn_symbol_change = 2131231464;
    public static final int btn_tel = 2131232217;
    public static final int btn_two = 2131232207;
    public static final int btn_twodimensioncode = 2131233146;
    public static final int btn_updata = 2131233183;
    public static final int btn_upload = 2131231890;
    public static final int btn_user = 2131232199;
    public static final int btn_x = 2131232079;
    public static final int btn_xieyi = 2131231523;
    public static final int btn_yes = 2131232443;
    public static final int btnchangeType = 2131233144;
    public static final int btnjiechu = 2131232956;
    public static final int btnmobilecode = 2131233173;
}
