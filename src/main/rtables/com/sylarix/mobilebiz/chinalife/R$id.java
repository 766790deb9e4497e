/*
 * Holds only public static final int view ids and no methods, so it has no state and no call
 * order. Other code reads a name such as btn_ok and passes its number to a view lookup. The fields
 * are sorted by name, with all upper-case initials first, while names that share a prefix or a
 * form often sit in one run of consecutive numbers elsewhere. The comments below record which
 * series are unbroken runs, which have gaps, and which names differ only by case or spelling.
 */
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
    /**
     * AccidentAdd through accidentBnf fill the run 2131231099 to 2131231109, but value order
     * disagrees with name order. AccidentAdd is 2131231099, AccidentStartDate 2131231100,
     * InsuDestinationadd 2131231101, InsuDestination 2131231102, AccidentDate 2131231103 and
     * AccidentEndDate 2131231104. accidentAppnt, InsuLayout, accidentInsured1, InsuAdd and
     * accidentBnf follow from 2131231105, so code that walks this form by id must list the names.
     */
    public static final int AccidentAdd = 2131231099;
    /**
     * Java names are case-sensitive. AccidentDate (2131231103) and accidentDate (2131231784) are
     * two separate ids, so swapping the case of one letter addresses a different view.
     */
    public static final int AccidentDate = 2131231103;
    /**
     * AccidentEndDate (2131231104) is 4 above AccidentStartDate (2131231100), with
     * InsuDestinationadd, InsuDestination and AccidentDate between, so the two date bounds are not
     * adjacent ids.
     */
    public static final int AccidentEndDate = 2131231104;
    public static final int AccidentStartDate = 2131231100;
    /**
     * AcctTable_listview (2131232482) sits directly below lower-case accttable_date (2131232483),
     * which accttable_itemName, accttable_inoutType and accttable_amount (2131232486) follow. The
     * list and its row fields form one run despite the change of case in the prefix.
     */
    public static final int AcctTable_listview = 2131232482;
    /**
     * Action (2131231011) follows authText (2131231009) and autu_code (2131231010) by value,
     * although the three share no name prefix.
     */
    public static final int Action = 2131231011;
    /**
     * From InputLayout (2131233264) to bebao_age (2131233296) every value is held by some field
     * here, with AddonCount at 2131233270. That run includes lower-case startDate (2131233284) and
     * the beibao/bebao trio, and Supplier and DriverAdd sit just below it at 2131233260 and
     * 2131233262.
     */
    public static final int AddonCount = 2131233270;
    /**
     * Address (2131231138) and lower-case address (2131231161) are different constants with
     * different values. Which one is right depends on the layout that holds the view.
     */
    public static final int Address = 2131231138;
    /**
     * AgreeDriverFlag (2131233282) lies between AreaCode (2131233281) and CarDriverData
     * (2131233283), and DriverLayout is three below it at 2131233279.
     */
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
    /**
     * IsAreaCode (2131233280) is one below AreaCode (2131233281). The flag precedes the field it
     * sits beside, although the file lists them far apart.
     */
    public static final int AreaCode = 2131233281;
    /**
     * Both flag/date pairs follow one pattern: BussRealationFlag 2131233285 then BussStartDate
     * 2131233286, and BZRealationFlag 2131233287 then BZStartDate 2131233288. In each pair the
     * start date is the flag plus one.
     */
    public static final int BZRealationFlag = 2131233287;
    public static final int BZStartDate = 2131233288;
    /**
     * The Bank* constants in this block each have a lower-case counterpart with a different value.
     * For example, BankIDNo is 2131231298 and bankidno is 2131231256, and BankNo is 2131231297 and
     * bankno is 2131231255. The two sets cannot be used interchangeably.
     */
    public static final int BankIDNo = 2131231298;
    /**
     * The upper-case Bank fields run BankPayway 2131231295, BankType, BankNo, BankIDNo, BankMobile
     * 2131231299, and the lower-case set runs bankpayway 2131231253 to bankmobile 2131231257 in
     * the same order. Each upper-case id is exactly 42 above its twin, for example 2131231297 −
     * 2131231255 = 42 for BankNo. That distance is a property of these five pairs only.
     */
    public static final int BankMobile = 2131231299;
    public static final int BankNo = 2131231297;
    public static final int BankPayway = 2131231295;
    public static final int BankType = 2131231296;
    /**
     * BenType (2131231160) is one below lower-case address (2131231161).
     */
    public static final int BenType = 2131231160;
    /**
     * Birthdate (2131231290), Birthday (2131231131) and lower-case birthday (2131231235) are three
     * distinct ids. The similar names do not refer to a shared view.
     */
    public static final int Birthdate = 2131231290;
    /**
     * Birthday (2131231131) lies inside the unbroken run InsuNo 2131231125 to HouseAddress
     * 2131231148. By value that run reads InsuNo, Relationship, Name, IDType, IDNo, Sex, Birthday,
     * Mobile, the accident_get trio, Telephone, Email, Address, ZipCode, Job, InsuDelete,
     * LisenceNo, the three _new fields, ZipCodeNew, CityAndArea and HouseAddress.
     */
    public static final int Birthday = 2131231131;
    public static final int BrandName = 2131233267;
    public static final int BussRealationFlag = 2131233285;
    public static final int BussStartDate = 2131233286;
    /**
     * CarDriverData (2131233283) is followed directly by lower-case startDate (2131233284), which
     * is a different id from AccidentStartDate, btnStartDate and stopStartDate.
     */
    public static final int CarDriverData = 2131233283;
    /**
     * CarOwner (2131233273), CarOwnerIdNo and IsCarOwner (2131233275) are consecutive, and Insured
     * (2131233276) and InsuredIdNo (2131233277) continue the run. Here the Is flag comes after its
     * pair, the reverse of IsAreaCode and AreaCode.
     */
    public static final int CarOwner = 2131233273;
    public static final int CarOwnerIdNo = 2131233274;
    /**
     * CarTaxLayout (2131233289) is followed by LastGetYear (2131233290) and LastGetDate
     * (2131233291), then GMDateLayout (2131233292) and GMDate (2131233293). In both groups the
     * layout id comes first.
     */
    public static final int CarTaxLayout = 2131233289;
    /**
     * CardAppnt (2131231163) and CardBenef (2131231164) are consecutive. ContactLayout
     * (2131231165) sits between CardBenef and CardContact (2131231166), and RemarkLayout follows
     * at 2131231167.
     */
    public static final int CardAppnt = 2131231163;
    public static final int CardBenef = 2131231164;
    public static final int CardContact = 2131231166;
    /**
     * CardNo (2131231174) and CardPwd (2131231175) are consecutive, and EffectiveDate (2131231171)
     * is three below CardNo.
     */
    public static final int CardNo = 2131231174;
    public static final int CardPwd = 2131231175;
    /**
     * CertificateType (2131231288) belongs to the unbroken run GetPwd 2131231280 to BankMobile
     * 2131231299. By value it reads GetPwd, Password, City, Payway, DurationIns, Amount, Premium,
     * UserName, CertificateType, Gender, Birthdate, MobilePhone, EmailAddress, EmailAddress2 and
     * Post, then the five Bank fields.
     */
    public static final int CertificateType = 2131231288;
    /**
     * CheckBox_data_01 (2131232632) falls between RelativeLayout1_start (2131232629) and
     * RelativeLayout2_fanxiqian (2131232633).
     */
    public static final int CheckBox_data_01 = 2131232632;
    /**
     * CheckBox_login (2131232191) is one above CheckBox_password (2131232190), the reverse of
     * their name order. btnForgetUsername is 2131232184 and btnForgetPwd 2131232187, just below
     * them.
     */
    public static final int CheckBox_login = 2131232191;
    public static final int CheckBox_password = 2131232190;
    /**
     * CheckBox_shuoming (2131232221) directly follows btn_shuoming (2131232220), with btn_check at
     * 2131232222. shuoming and tv_shuoming elsewhere are unrelated ids.
     */
    public static final int CheckBox_shuoming = 2131232221;
    public static final int City = 2131231282;
    public static final int CityAndArea = 2131231147;
    public static final int ComCode = 2131233265;
    public static final int ContactLayout = 2131231165;
    public static final int Dictionary = 2131233482;
    public static final int DistrictCode = 2131233266;
    /**
     * DriverAdd (2131233262) and DriverDelete (2131231503) are not a pair by value. DriverDelete
     * closes the unbroken run PilotName 2131231497, PilotIdType, PilotIdNo, PilotSex, PilotAge,
     * PilotIdDate, DriverDelete 2131231503. DriverAdd sits with Supplier near 2131233260.
     */
    public static final int DriverAdd = 2131233262;
    public static final int DriverDelete = 2131231503;
    public static final int DriverLayout = 2131233279;
    public static final int DurationIns = 2131231284;
    public static final int EffectiveDate = 2131231171;
    /**
     * Email (2131231137), EmailAddress (2131231292) and EmailAddress2 (2131231293) are three ids,
     * and only the last two are consecutive.
     */
    public static final int Email = 2131231137;
    public static final int EmailAddress = 2131231292;
    public static final int EmailAddress2 = 2131231293;
    /**
     * FrameNo (2131233269) follows EngineNo (2131233268) directly, and BrandName (2131233267)
     * precedes it. FZData, which sorts between them by name, is 2131233272.
     */
    public static final int EngineNo = 2131233268;
    public static final int FZData = 2131233272;
    public static final int FrameNo = 2131233269;
    /**
     * GMDate (2131233293) is one above GMDateLayout (2131233292).
     */
    public static final int GMDate = 2131233293;
    public static final int GMDateLayout = 2131233292;
    public static final int Gender = 2131231289;
    public static final int GetPwd = 2131231280;
    public static final int HouseAddress = 2131231148;
    public static final int HouseType = 2131231150;
    /**
     * IDNo (2131231129) is one above IDType (2131231128), so by value the type precedes the number
     * even though IDNo sorts first.
     */
    public static final int IDNo = 2131231129;
    public static final int IDType = 2131231128;
    public static final int InputLayout = 2131233264;
    /**
     * InsIdentifyNo (2131231476) ends the run QueryTypeCode 2131231473, PolicyNo, InsureName,
     * InsIdentifyNo, and tv_content (2131231477) and tv_phone (2131231478) follow directly.
     */
    public static final int InsIdentifyNo = 2131231476;
    /**
     * InsuAdd (2131231108) and InsuDelete (2131231141) are far apart. InsuAdd lies in the accident
     * run near InsuLayout (2131231106), while InsuDelete sits between Job (2131231140) and
     * LisenceNo (2131231142).
     */
    public static final int InsuAdd = 2131231108;
    public static final int InsuDelete = 2131231141;
    /**
     * InsuDestinationadd (2131231101) is one below InsuDestination (2131231102).
     */
    public static final int InsuDestination = 2131231102;
    public static final int InsuDestinationadd = 2131231101;
    /**
     * HouseType (2131231150) and InsuIndex (2131231151) precede OccBig, OccMedium and OccSmall at
     * 2131231152 to 2131231154. LicenseNo (2131231155) and tv_text (2131231156) follow.
     */
    public static final int InsuIndex = 2131231151;
    public static final int InsuLayout = 2131231106;
    public static final int InsuNo = 2131231125;
    public static final int InsureName = 2131231475;
    public static final int Insured = 2131233276;
    public static final int InsuredIdNo = 2131233277;
    /**
     * InvoiceFlag (2131233313) and InvoiceNO (2131233314) directly follow Reciver (2131233312).
     * arguesolution, arbitBoard and arbitBoardSelect sit just below at 2131233307 to 2131233309.
     */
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
    /**
     * LinearLayout is only an int id here. The type of the view it names is set by the layout, and
     * a cast after findViewById must match that type, not this name.
     */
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
    /**
     * RG_radio (2131233556) and RG_radio_ec (2131233238) are far apart. RG_radio_ec sits just
     * after biaoti (2131233237) and before tv_tiaokuan1 (2131233240).
     */
    public static final int RG_radio = 2131233556;
    public static final int RG_radio_ec = 2131233238;
    public static final int Reciver = 2131233312;
    public static final int RegistDate = 2131233271;
    public static final int Relationship = 2131231126;
    /**
     * RelativeLayout1 to RelativeLayout4 are 2131231525, 2131231533, 2131231546 and 2131231871.
     * They are interleaved with the lower-case textview series: textview7 is 2131231526, textview2
     * 2131231534 and textview5 2131231547. The two series do not pair up by suffix.
     */
    public static final int RelativeLayout1 = 2131231525;
    /**
     * The _start and _fanxiqian layouts (2131232629, 2131232633, 2131232635) form a set apart from
     * RelativeLayout1 to RelativeLayout4. The suffix, not the digit, picks the set.
     */
    public static final int RelativeLayout1_start = 2131232629;
    public static final int RelativeLayout2 = 2131231533;
    public static final int RelativeLayout2_fanxiqian = 2131232633;
    public static final int RelativeLayout3 = 2131231546;
    public static final int RelativeLayout3_fanxiqian = 2131232635;
    public static final int RelativeLayout4 = 2131231871;
    public static final int RemarkLayout = 2131231167;
    public static final int RunMileRate = 2131233278;
    public static final int Sex = 2131231130;
    /**
     * Supplier (2131233260) is two below DriverAdd (2131233262).
     */
    public static final int Supplier = 2131233260;
    public static final int Telephone = 2131231136;
    /**
     * TestData (2131233519) and TestResult (2131233520) are consecutive.
     */
    public static final int TestData = 2131233519;
    public static final int TestResult = 2131233520;
    /**
     * UserIdType (2131233430) is one below UserIdNo (2131233431), the same type-before-number
     * order as IDType and IDNo.
     */
    public static final int UserIdNo = 2131233431;
    public static final int UserIdType = 2131233430;
    /**
     * UserName (2131231287), text_username (2131232185), text_username3 (2131233175) and
     * btnForgetUsername (2131232184) are four separate ids in different ranges.
     */
    public static final int UserName = 2131231287;
    public static final int ViewFlipper = 2131233336;
    /**
     * XXXXXXXXXXX (2131232096) is directly below space (2131232097), and transpwdpdpanel is
     * 2131232099.
     */
    public static final int XXXXXXXXXXX = 2131232096;
    /**
     * ZipCode (2131231139) and ZipCodeNew (2131231146) are 7 apart, so the New form is not the
     * next id.
     */
    public static final int ZipCode = 2131231139;
    public static final int ZipCodeNew = 2131231146;
    /**
     * a (2131231641) and b (2131231642) are consecutive and directly follow bankname_text_name
     * (2131231640). aa (2131231619) and bb (2131231621) are 2 apart.
     */
    public static final int a = 2131231641;
    public static final int aa = 2131231619;
    /**
     * about (2131231518) sits between tv_message (2131231517) and top_btn_back (2131231520).
     */
    public static final int about = 2131231518;
    /**
     * acc_cust_name (2131231792) belongs to the second accident block. accidentDate 2131231784
     * through accidentMoneyWay 2131231790 run without a gap. acc_cust_name, bank_code (2131231794)
     * and bank_acc_no (2131231796) leave gaps between them, and accidentPlace through
     * accidentPersonIdNo fill 2131231797 to 2131231803.
     */
    public static final int acc_cust_name = 2131231792;
    public static final int acc_layout = 2131231087;
    public static final int acceptBranchNo = 2131231837;
    public static final int acceptedNo = 2131231213;
    public static final int accidentAppleAmnt = 2131231787;
    public static final int accidentAppnt = 2131231105;
    public static final int accidentBnf = 2131231109;
    /**
     * accidentClaimAreaCity (2131231789) is one above accidentClaimAreaProvince (2131231788), so
     * province comes first by value.
     */
    public static final int accidentClaimAreaCity = 2131231789;
    public static final int accidentClaimAreaProvince = 2131231788;
    /**
     * accidentDate here is a different id from AccidentDate and from btnAccidentDate (2131231648).
     * Each label, field and button in the accident forms has its own constant.
     */
    public static final int accidentDate = 2131231784;
    public static final int accidentInsured1 = 2131231107;
    public static final int accidentMoneyWay = 2131231790;
    /**
     * accidentPersonName (2131231799), accidentPersonSex, accidentPersonBirthday,
     * accidentPersonIdType and accidentPersonIdNo (2131231803) run in that order, so IdType
     * precedes IdNo here too.
     */
    public static final int accidentPersonBirthday = 2131231801;
    public static final int accidentPersonIdNo = 2131231803;
    public static final int accidentPersonIdType = 2131231802;
    public static final int accidentPersonName = 2131231799;
    public static final int accidentPersonSex = 2131231800;
    public static final int accidentPlace = 2131231797;
    public static final int accidentReasion = 2131231785;
    public static final int accidentResult = 2131231786;
    public static final int accidentUndergo = 2131231798;
    /**
     * accident_get, accident_phone_num and accident_get_code are 2131231133 to 2131231135. Their
     * _new forms are 2131231143 to 2131231145 in the same order, each exactly 10 higher, for
     * example 2131231144 − 2131231134 = 10.
     */
    public static final int accident_get = 2131231133;
    public static final int accident_get_code = 2131231135;
    public static final int accident_get_code_new = 2131231145;
    public static final int accident_get_new = 2131231143;
    /**
     * accident_info (2131231682) is four above accident_person_info (2131231678), with
     * textAccidentPersonName (2131231681) between. textReporterName is 2131231677.
     */
    public static final int accident_info = 2131231682;
    /**
     * accident_login_dialog (2131231056) is directly below tab_kefu (2131231057).
     */
    public static final int accident_login_dialog = 2131231056;
    public static final int accident_person_info = 2131231678;
    public static final int accident_phone_num = 2131231134;
    public static final int accident_phone_num_new = 2131231144;
    /**
     * account (2131231221) sits near the bs and bz groups. autu_code_bs and auth_image_bs are
     * 2131231228 and 2131231229, and autu_code_bz and auth_image_bz are 2131231231 and 2131231232,
     * so each bz id is its bs twin plus 3.
     */
    public static final int account = 2131231221;
    /**
     * The accountInfo_ fields fill 2131232448 to 2131232454 in name order: accoutId, availUnit,
     * currUnit, evltDate, fundCode, fundName, polName. Here an offset from accountInfo_accoutId
     * does match name order, unlike most groups in this class.
     */
    public static final int accountInfo_accoutId = 2131232448;
    public static final int accountInfo_availUnit = 2131232449;
    public static final int accountInfo_currUnit = 2131232450;
    public static final int accountInfo_evltDate = 2131232451;
    public static final int accountInfo_fundCode = 2131232452;
    public static final int accountInfo_fundName = 2131232453;
    public static final int accountInfo_polName = 2131232454;
    public static final int account_text = 2131232526;
    public static final int accountinfo = 2131232959;
    /**
     * accountmange_layout (2131232459), accuntmange_stop (2131232460) and accuntmange_ok
     * (2131232461) are consecutive. The layout's prefix is spelled accountmange and the buttons'
     * prefix accuntmange, so each must be written as it stands.
     */
    public static final int accountmange_layout = 2131232459;
    /**
     * accttable1 (2131232964) and accttable2 (2131232965) follow toulianstatement (2131232963).
     * They are unrelated to the accttable_ row fields near 2131232483.
     */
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
    /**
     * The addBankaccount ids do not follow their suffixes. addBankaccount1 is 2131232476,
     * addBankaccount2 2131232805 and the unsuffixed addBankaccount 2131232815.
     */
    public static final int addBankaccount = 2131232815;
    public static final int addBankaccount1 = 2131232476;
    public static final int addBankaccount2 = 2131232805;
    /**
     * The addedPolicys_ fields fill 2131232493 to 2131232501. Their value order is polNo, polName,
     * paymentAmount, faceAmount, polStatusName, duration, nextPayDate, effDate, termDate, which is
     * not name order.
     */
    public static final int addedPolicys_duration = 2131232498;
    public static final int addedPolicys_effDate = 2131232500;
    public static final int addedPolicys_faceAmount = 2131232496;
    public static final int addedPolicys_nextPayDate = 2131232499;
    public static final int addedPolicys_paymentAmount = 2131232495;
    public static final int addedPolicys_polName = 2131232494;
    public static final int addedPolicys_polNo = 2131232493;
    public static final int addedPolicys_polStatusName = 2131232497;
    public static final int addedPolicys_termDate = 2131232501;
    /**
     * addr (2131231234) is directly below lower-case birthday (2131231235).
     */
    public static final int addr = 2131231234;
    public static final int address = 2131231161;
    /**
     * affirmPassword (2131233181), btn_end (2131233182) and btn_updata (2131233183) are
     * consecutive.
     */
    public static final int affirmPassword = 2131233181;
    /**
     * allBinding_checkbox (2131232504) and allbinding (2131232506) differ in case and underscore
     * and are two apart, and btnNext (2131232503) sits just below both.
     */
    public static final int allBinding_checkbox = 2131232504;
    /**
     * all_select (2131231258) directly follows bankmobile (2131231257), closing the lower-case
     * bank run.
     */
    public static final int all_select = 2131231258;
    public static final int allbinding = 2131232506;
    public static final int allincome = 2131233619;
    /**
     * allpol (2131232897) and bindingpol (2131232898) are consecutive.
     */
    public static final int allpol = 2131232897;
    /**
     * amount is the lower-case twin of Amount and holds a different value, 2131231238.
     */
    public static final int amount = 2131231238;
    public static final int anjianxinxi = 2131231268;
    /**
     * annotation1 (2131232666) and annotation2 (2131232667) are consecutive.
     */
    public static final int annotation1 = 2131232666;
    public static final int annotation2 = 2131232667;
    public static final int answer = 2131231225;
    public static final int answer_html = 2131231226;
    public static final int app_btn_yes = 2131231622;
    public static final int applicationamt = 2131233467;
    /**
     * applyinfo (2131232960) lies outside its own applyinfo_ fields, which fill 2131232508 to
     * 2131232525 without a gap. By value they run text_startdate, text_enddate, but_query,
     * listview, polNo, fundCode, fundName, edrNo, claimNo, type, reason, applyAmount, applyUnit,
     * applyDate, applyTime, cancelDate, cancelTime and tradeStatus. account_text follows at
     * 2131232526.
     */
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
    /**
     * appnt (2131230898) and benef (2131230900) are two apart.
     */
    public static final int appnt = 2131230898;
    public static final int arbitBoard = 2131233308;
    public static final int arbitBoardSelect = 2131233309;
    /**
     * area is the lower-case twin of Area and holds a different value, 2131231888.
     */
    public static final int area = 2131231888;
    public static final int arguesolution = 2131233307;
    public static final int atDescTextView = 2131233063;
    /**
     * atLayout (2131233058) lies between textEditText (2131233057) and textCounterTextView
     * (2131233059). atTextView (2131233062) and atDescTextView (2131233063) follow, then
     * backImageView at 2131233065.
     */
    public static final int atLayout = 2131233058;
    public static final int atTextView = 2131233062;
    /**
     * authCode (2131233028), auth_code (2131233388), autu_code (2131231010) and the bs/bz variants
     * are all different ids. Spelling and underscores alone decide which view is addressed.
     */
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
    /**
     * back (2131232341) and bottom_layout (2131232343) sit just above btnL (2131232337) and btnS
     * (2131232338).
     */
    public static final int back = 2131232341;
    public static final int backImageView = 2131233065;
    /**
     * badgeView (2131233755) sits just below titleBack (2131233757) and titleText (2131233758),
     * and titleSave is 2131233763.
     */
    public static final int badgeView = 2131233755;
    /**
     * ball (2131233074) and basket (2131233075) are consecutive.
     */
    public static final int ball = 2131233074;
    public static final int bankCardNo = 2131233485;
    /**
     * bankIcon (2131233449) is one above bankList (2131233448). bankName (2131233450), shuoming,
     * tv_bankcard_num, bank_card_number and tv_what continue to 2131233454. That bankName is not
     * lower-case bankname (2131231306).
     */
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
    /**
     * baofeijisuan (2131233234) is one above tiaokuan (2131233233).
     */
    public static final int baofeijisuan = 2131233234;
    public static final int baofeilixi_txt = 2131232670;
    public static final int basket = 2131233075;
    public static final int bb = 2131231621;
    /**
     * bebao_age (2131233296) follows beibao_mes (2131233294) and beibao_sex (2131233295) directly,
     * so the differently spelled prefix still belongs to one run of three.
     */
    public static final int bebao_age = 2131233296;
    public static final int begin = 2131233629;
    public static final int beibao_mes = 2131233294;
    public static final int beibao_sex = 2131233295;
    public static final int bencihuankuanjine_text = 2131232618;
    public static final int benef = 2131230900;
    /**
     * beneficiarys_item_textview_name (2131232532) is one below beneficiarys_item_linearLayout
     * (2131232533). The linearLayout_name, bnfPart and bnfOrder fields follow at 2131232534 to
     * 2131232536, and shouyiren (2131232531) and tishi (2131232537) bracket the group.
     */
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
    /**
     * birthday_field (2131232066), birthday_text (2131232067) and birthday_shadow (2131232068) are
     * consecutive in that order, while name sorting lists field, shadow, text.
     * birthday_text_shadow (2131233167) is far outside this run.
     */
    public static final int birthday_field = 2131232066;
    public static final int birthday_shadow = 2131232068;
    public static final int birthday_text = 2131232067;
    public static final int birthday_text_shadow = 2131233167;
    public static final int blank_area = 2131232033;
    public static final int bmapView = 2131231902;
    public static final int bnfrName = 2131231853;
    /**
     * bottom (2131231004), top (2131231005) and title (2131231006) are consecutive. bottomToTop
     * (2131230924) and topToBottom (2131230926) are two apart, and textView0 starts at 2131230927,
     * right after topToBottom.
     */
    public static final int bottom = 2131231004;
    public static final int bottomToTop = 2131230924;
    public static final int bottom_2 = 2131233720;
    public static final int bottom_layout = 2131232343;
    public static final int bsauth = 2131231227;
    /**
     * btn (2131233637) is not the base of btn1 and btn2, which are 2131233671 and 2131233672.
     */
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
    /**
     * btnCam (2131231693) is one above btnPic (2131231692). btnFileType is 2131231690 and
     * btnFinish 2131231699.
     */
    public static final int btnCam = 2131231693;
    /**
     * btnCancel (2131231688) and btn_cancel (2131232444) are unrelated ids. The same holds for
     * btnOk versus btn_ok and btnNext versus btn_next, so the naming style decides which view is
     * addressed.
     */
    public static final int btnCancel = 2131231688;
    /**
     * btnCity (2131231749) is 2 below textCity (2131231751), as btnProvince (2131231745) is 2
     * below textProvince (2131231747). For the relation fields the text comes first:
     * textAccidentRelationValue (2131231768) is 2 below btnAccidentRelation (2131231770), and
     * textRelationMethodValue (2131231772) is 2 below btnRelationMethod (2131231774). No single
     * offset links every button to its text.
     */
    public static final int btnCity = 2131231749;
    public static final int btnClear = 2131233129;
    public static final int btnConfirm = 2131232389;
    public static final int btnContinue = 2131231588;
    public static final int btnDel = 2131231557;
    /**
     * btnEndDate (2131231868) is 2 above btnStartDate (2131231866). btnOpsnName0 (2131231864) and
     * btnOpsnName1 (2131231873) bracket them, and RelativeLayout4 (2131231871) sits between the
     * end date and btnOpsnName1.
     */
    public static final int btnEndDate = 2131231868;
    public static final int btnFileType = 2131231690;
    public static final int btnFinish = 2131231699;
    public static final int btnForgetPwd = 2131232187;
    public static final int btnForgetUsername = 2131232184;
    public static final int btnGetCode = 2131231973;
    /**
     * btnGetSmsCode (2131232387) is two below btnConfirm (2131232389). textName, textIdType,
     * textIdNo, textGender and textBirthday follow btnConfirm at 2131232390 to 2131232394.
     */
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
    /**
     * btnNext (2131232503) and btnNextStep (2131231686) are unrelated. btnNextStep directly
     * precedes btnOK (2131231687) and btnCancel (2131231688).
     */
    public static final int btnNext = 2131232503;
    public static final int btnNextStep = 2131231686;
    /**
     * btnNo (2131232978) and btnYes (2131232979) are consecutive, with No first.
     */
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
    /**
     * btn_pay_xuqijiaofei (2131232422), btn_amend (2131232423), btn_pay (2131232424) and
     * btn_delete (2131232425) are consecutive. state_text (2131232421) and state_line (2131232426)
     * bracket them.
     */
    public static final int btn_amend = 2131232423;
    public static final int btn_back = 2131231326;
    public static final int btn_backspace = 2131231448;
    /**
     * btn_cancel (2131232444) is one above btn_yes (2131232443).
     */
    public static final int btn_cancel = 2131232444;
    public static final int btn_changepassword = 2131233170;
    public static final int btn_check = 2131232222;
    public static final int btn_clearword = 2131232375;
    public static final int btn_close = 2131232986;
    public static final int btn_delete = 2131232425;
    public static final int btn_end = 2131233182;
    /**
     * btn_num (2131231400), btn_letter (2131231401), btn_symbol (2131231402) and btn_enter
     * (2131231403) are consecutive, so the keyboard's mode keys sit just below the letter keys.
     */
    public static final int btn_enter = 2131231403;
    /**
     * btn_findby_email (2131231984) is one above btn_findby_idcard (2131231983).
     */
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
    /**
     * btn_key9 (2131231446) also skips 2131231445 after btn_key8 (2131231444). btn_key0
     * (2131231447) comes after btn_key9, and btn_backspace follows at 2131231448.
     */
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
    /**
     * By value the letter keys form three runs. btn_keyQ 2131231405 to btn_keyP 2131231414 read Q
     * W E R T Y U I O P. btn_keyA 2131231416 to btn_keyL 2131231424 read A S D F G H J K L.
     * btn_keyZ 2131231427 to btn_keyM 2131231433 read Z X C V B N M, between btn_letter_size
     * (2131231426) and btn_letter_backspace (2131231434).
     */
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
    /**
     * btn_symbol_backspace (2131231469) directly follows btn_symbol_15 (2131231468), closing the
     * symbol block.
     */
    public static final int btn_symbol_backspace = 2131231469;
    public static final int btn_symbol_change = 2131231464;
    public static final int btn_tel = 2131232217;
    public static final int btn_two = 2131232207;
    /**
     * btn_twodimensioncode (2131233146) lies between btnchangeType (2131233144) and tv_refereesNum
     * (2131233147). tv_refereesType is 2131233143, just below btnchangeType.
     */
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


	/**
	 * These fields are static final ints set to constant values, so javac copies each value into
	 * every class that reads it. A changed number here reaches a caller only after that caller is
	 * compiled again.
	 */
	public static final int shangpin_zone = 2131231375;
	/**
	 * shenf_icon (2131231381) is one below shenf_info_2 (2131231382), while shenf_info
	 * (2131231331) is 51 below shenf_info_2. The _2 suffix does not mean the next id.
	 */
	public static final int shenf_icon = 2131231381;
	public static final int shenf_info = 2131231331;
	public static final int shenf_info_2 = 2131231382;
	public static final int shengcunjin = 2131231846;
	/**
	 * shengcunjin_shengchanriqi (2131232876), shengcunjin_nianjin, shengcunjin_lixi and
	 * shengcunjin_heji (2131232879) run in that order. shengcunjin itself is 2131231846, outside
	 * the run.
	 */
	public static final int shengcunjin_heji = 2131232879;
	public static final int shengcunjin_lixi = 2131232878;
	public static final int shengcunjin_nianjin = 2131232877;
	public static final int shengcunjin_shengchanriqi = 2131232876;
	public static final int shengcunjinhuohongli = 2131231851;
	/**
	 * shenghuo (2131233684) and shouye_shenghuo (2131233685) are distinct consecutive ids.
	 * shouye_cheliang is 2131233683, shouye_fangchan 2131233687 and shouye_xinzeng 2131233689.
	 */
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
	/**
	 * The showallphoto_ fields fill 2131232363 to 2131232371. Their value order is headview, back,
	 * headtitle, cancel, bottom_layout, preview, ok_button, myGrid, progressbar.
	 */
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
	/**
	 * start (2131231223), start1 (2131231302) and start2 (2131231304) are not a run. start1 and
	 * start2 are two apart, with skip at 2131231303 between them.
	 */
	public static final int start = 2131231223;
	public static final int start1 = 2131231302;
	public static final int start2 = 2131231304;
	/**
	 * This lower-case startDate (2131233284) sits in the block around CarDriverData. It is a
	 * different id from AccidentStartDate, btnStartDate and stopStartDate.
	 */
	public static final int startDate = 2131233284;
	public static final int startTime = 2131231206;
	public static final int startTime1 = 2131231210;
	public static final int state = 2131231185;
	public static final int state_img = 2131232420;
	public static final int state_line = 2131232426;
	public static final int state_text = 2131232421;
	/**
	 * statement_text_startdate (2131232969), statement_text_enddate (2131232970) and
	 * statement_but_query (2131232971) keep the same start, end, query order as
	 * applyinfo_text_startdate, applyinfo_text_enddate and applyinfo_but_query at 2131232508 to
	 * 2131232510.
	 */
	public static final int statement_but_query = 2131232971;
	public static final int statement_text_enddate = 2131232970;
	public static final int statement_text_startdate = 2131232969;
	public static final int stepone_list_but_next = 2131231563;
	/**
	 * stepone_list_edittext_codenumber (2131231561), stepone_list_edittext_password and
	 * stepone_list_but_next (2131231563) are consecutive. They belong to one block from 2131231554
	 * to 2131231589 in which every value is held by some field here.
	 */
	public static final int stepone_list_edittext_codenumber = 2131231561;
	public static final int stepone_list_edittext_password = 2131231562;
	/**
	 * stepthree_list_but_back (2131231589) follows stepthress_list_textview_cardName (2131231586),
	 * stepthress_list_textview_password and btnContinue (2131231588). The prefixes are spelled
	 * stepthree and stepthress and must be written as they stand.
	 */
	public static final int stepthree_list_but_back = 2131231589;
	public static final int stepthress_list_textview_cardName = 2131231586;
	public static final int stepthress_list_textview_password = 2131231587;
	public static final int steptwo_a_list_imageview = 2131231556;
	/**
	 * The lin_yes ids run in reverse letter order: steptwo_c_list_lin_yes is 2131231554,
	 * steptwo_b_list_lin_yes 2131231555 and steptwo_a_list_lin_yes 2131231558.
	 * steptwo_a_list_imageview (2131231556) and btnDel (2131231557) lie between b and a.
	 */
	public static final int steptwo_a_list_lin_yes = 2131231558;
	/**
	 * The paper-type dialog items are consecutive in the order shenfnzheng 2131232999,
	 * junrenzheng, huzhao, zaihuajuzhuzheng, qita 2131233003, not name order. The relative items
	 * run peio 2131233006, fumu, zinv, qinshu, benren, jianhuren 2131233011.
	 */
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
	/**
	 * Each jiantouN is one above imageview_N for N from 1 to 3: 2131231565 and 2131231566,
	 * 2131231570 and 2131231571, 2131231575 and 2131231576. jiantou4 (2131231582) is two above
	 * steptwo_list_imageview_four (2131231580), with eff_date1 between, so the +1 offset fails for
	 * the fourth row.
	 */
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
	/**
	 * stopholder (2131232942), stopopsn, stopStartDate and stopEndDate (2131232945) are
	 * consecutive in that order.
	 */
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
	/**
	 * sumtext (2131231485) is one above sumtextView (2131231484).
	 */
	public static final int sumtext = 2131231485;
	public static final int sumtextView = 2131231484;
	public static final int support_bank = 2131231360;
	public static final int sure = 2131233151;
	public static final int tab_address = 2131233679;
	public static final int tab_bg = 2131233354;
	public static final int tab_container = 2131232395;
	/**
	 * tab_bg (2131233354), tab_divider, tab_content_layout (2131233356) and
	 * tab_content_scroll_layout (2131233357) are consecutive, although name order puts the scroll
	 * layout first. tab_host_layout is 2131233349.
	 */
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
	/**
	 * tablerow_call (2131231914) and tablerow_call_02 (2131231916) are two apart.
	 */
	public static final int tablerow_call = 2131231914;
	public static final int tablerow_call_02 = 2131231916;
	public static final int tbyd = 2131231082;
	public static final int te_baifenhao = 2131232164;
	public static final int te_bolanghao = 2131232172;
	public static final int te_dahuohao_you = 2131232160;
	/**
	 * The te_ symbol keys fill 2131232159 to 2131232178, twenty ids without a gap. Each _zuo is
	 * one below its _you: te_dahuohao_zuo 2131232159 and te_dahuohao_you 2131232160,
	 * te_zhongghuohao_zuo 2131232161 and te_zhongghuohao_you 2131232162.
	 */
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
	/**
	 * tel (2131231364), tel_text_1 (2131231365), tel_3 (2131231367), tel_number_1 (2131231368) and
	 * tel_number (2131231369) are close together, but tel_number_1 is one below tel_number.
	 */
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
	/**
	 * textValueMobile (2131231732), textValueEmail (2131231734) and textValueLetter (2131231736)
	 * step by 2, not 1.
	 */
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
	/**
	 * By value the textView1_ fields run change_mdfitrv 2131232540, policystop 2131232544,
	 * change_mafptype 2131232548, accountmange 2131232551, hongliChange 2131232555, policylose
	 * 2131232559 and policyContractRecover 2131232563. The gaps are 4, except 3 between
	 * change_mafptype and accountmange.
	 */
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
	/**
	 * textView_insurance_renew (2131232567) is two above short_insurance_renew (2131232565), which
	 * follows textView1_policyContractRecover (2131232563) by two.
	 */
	public static final int textView_insurance_renew = 2131232567;
	public static final int textView_lp_history = 2131232743;
	public static final int textView_ls = 2131232739;
	public static final int textView_new = 2131232659;
	public static final int textView_wanneng_zhanghu_chaxun = 2131232750;
	/**
	 * Each text_Ntitle is one above its text_N: text_1 2131233532 and text_1title 2131233533,
	 * text_2 2131233534 and text_2title 2131233535. text_3 and text_4 follow at 2131233536 and
	 * 2131233537.
	 */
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
	/**
	 * time1 (2131232428) and time2 (2131232429) are consecutive. Both are unrelated to time
	 * (2131230920), which is one below toggle (2131230921).
	 */
	public static final int time1 = 2131232428;
	public static final int time2 = 2131232429;
	public static final int tip = 2131231496;
	public static final int tishi = 2131232537;
	public static final int title = 2131231006;
	/**
	 * title1 (2131231261) and title2 (2131231262) are consecutive, but title3 (2131233612) and
	 * title4 (2131233614) are two apart and far from them.
	 */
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
	/**
	 * toView (2131233436) is one below toPay (2131233437), and topaybtn is 2131233442.
	 */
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
	/**
	 * tpasswd_text (2131233486) is one below tpasswd (2131233487). tpasswd1 (2131233587) is
	 * exactly 100 above tpasswd, tpasswd12 (2131233588) follows it, and telno (2131233589) comes
	 * right after.
	 */
	public static final int tpasswd = 2131233487;
	public static final int tpasswd1 = 2131233587;
	public static final int tpasswd12 = 2131233588;
	public static final int tpasswd_text = 2131233486;
	/**
	 * tran_begin (2131231491), tran_end, tran_name, tran_style (2131231494) and tran_state
	 * (2131231495) are consecutive, with style before state. tip follows at 2131231496.
	 */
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
	/**
	 * tv_tishi (2131231123) and tv_AwardsResultDesc (2131231124) sit directly below InsuNo
	 * (2131231125), just ahead of the person-form run.
	 */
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
	/**
	 * tv_card_type (2131231330) is one below shenf_info (2131231331), while tv_cardtype without
	 * the underscore is 2131233459. tv_card_num (2131231334) and tv_name (2131231338) sit nearby.
	 */
	public static final int tv_card_type = 2131231330;
	public static final int tv_cardtype = 2131233459;
	public static final int tv_chedan = 2131233507;
	/**
	 * Each tv_chenchan_ value field is its label plus 4. shenqingdan is 2131233509 against
	 * 2131233513, touziname 2131233510 against 2131233514, xiadantime 2131233511 against
	 * 2131233515, and xiadanmoney 2131233512 against 2131233516.
	 */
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
	/**
	 * tv_left_weidu (2131233716) and tv_right_weidu (2131233717) are consecutive, and the first
	 * bottom column starts at bottom_2 (2131233720).
	 */
	public static final int tv_left_weidu = 2131233716;
	public static final int tv_message = 2131231517;
	public static final int tv_money = 2131231374;
	public static final int tv_mounth = 2131233201;
	/**
	 * tv_mujilayout (2131233528), tv_mujititle (2131233529) and tv_mujitext (2131233530) are
	 * consecutive, with title before text though name order puts text first.
	 */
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
	/**
	 * tv_shenqingdan (2131233493) and tv_shenqingdan_value (2131233497) are 4 apart, as are
	 * tv_touziname (2131233494) and tv_touziname_value (2131233498). tv_tv_xiadantime_value
	 * (2131233499) and tv_jine_value (2131233500) continue that run.
	 */
	public static final int tv_shenqingdan = 2131233493;
	public static final int tv_shenqingdan_value = 2131233497;
	public static final int tv_shouming = 2131233478;
	public static final int tv_show = 2131231950;
	public static final int tv_shuoming = 2131233214;
	/**
	 * tv_singleday (2131233504) is one above tv_singleone (2131233503), and tv_type (2131233501)
	 * and tv_fanwei (2131233502) sit just below.
	 */
	public static final int tv_singleday = 2131233504;
	public static final int tv_singleone = 2131233503;
	/**
	 * tv_success (2131233490) and tv_success_text (2131233491) are consecutive.
	 */
	public static final int tv_success = 2131233490;
	public static final int tv_success_text = 2131233491;
	public static final int tv_text = 2131231156;
	/**
	 * tv_text1 (2131231088) and tv_text2 (2131231089) directly follow acc_layout (2131231087).
	 * tv_text (2131231156) is elsewhere and is not their base.
	 */
	public static final int tv_text1 = 2131231088;
	public static final int tv_text2 = 2131231089;
	/**
	 * tv_tiaokuan1 (2131233240), tv_tiaokuan2 (2131233242) and tv_tiaokuan3 (2131233244) step by
	 * 2, so tv_tiaokuan1 + n is not the next clause.
	 */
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
	/**
	 * Within each weather column the offsets are fixed. For column 3: tv_weidu_top_3 2131233730,
	 * tv_weidu_bottom_3 2131233731, tv_bottom_data_3 2131233733 and tv_bottom_week_3 2131233734,
	 * so bottom is top + 1, data is top + 3 and week is top + 4.
	 */
	public static final int tv_weidu_top_2 = 2131233723;
	public static final int tv_weidu_top_3 = 2131233730;
	public static final int tv_weidu_top_4 = 2131233737;
	/**
	 * tv_weihao (2131232300) and tv_weihao1 (2131232821) are unrelated ids far apart.
	 */
	public static final int tv_weihao = 2131232300;
	public static final int tv_weihao1 = 2131232821;
	public static final int tv_what = 2131233454;
	/**
	 * tv_word (2131232078) is one below btn_x (2131232079).
	 */
	public static final int tv_word = 2131232078;
}
