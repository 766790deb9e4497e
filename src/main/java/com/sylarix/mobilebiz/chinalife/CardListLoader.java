/*
 * Holds the static reference data behind the insurance product cards and the helpers that read it:
 * code tables for relations, gender and travel purpose, and the positional products table.
 * getProductList turns products into code and name pairs. containsRisk and getRiskNames split the
 * comma-separated risk list that riskCodes holds for a category, and getRiskNames adds names from
 * one of two duty-name maps. groupDuties turns a JSON array of duty records into PensionSummary
 * lists grouped by description. locateRegionCodes and loadRegionItems run XPath queries over
 * bundled XML region files: the first maps the device location to region rows, and the second
 * walks the region hierarchy one level per call.
 */
package com.sylarix.mobilebiz.chinalife;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.sylarix.mobilebiz.chinalife.bean.PensionSummary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Every member is static, so callers use the class directly and there is no per-instance state.
 * The public arrays are final references, but their contents can still be changed by any caller.
 */
public class CardListLoader {
	/**
	 * Rows of {code, label} pairing a letter code with a relation label: M self, S spouse, C
	 * child.
	 */
	public static final String[][]								insuredRelationCodes	= { { "M", "本人" },
																						{ "S", "配偶" },
																						{ "C", "子女" } };

	/**
	 * Same shape as insuredRelationCodes but without the spouse row, so it has only M (self) and C
	 * (child).
	 */
	public static final String[][]								childRelationCodes		= { { "M", "本人" },
																						{ "C", "子女" } };

	/**
	 * Numeric relation codes: 1 self, 9 spouse, 10 parent, 11 child. The codes are not contiguous,
	 * so find a row by matching the code value and not by using the code as an index.
	 */
	public static final String[][]								parentRelationCodes		= { { "1", "本人" },
																						{ "9", "配偶" },
																						{ "10", "父母" },
																						{ "11", "子女" } };

	/**
	 * Holds the same rows as parentRelationCodes but is a separate array, so an edit to one does
	 * not carry over to the other.
	 */
	public static final String[][]								parentRelationCodesAlt	= { { "1", "本人" },
																						{ "9", "配偶" },
																						{ "10", "父母" },
																						{ "11", "子女" } };

	/**
	 * Rows of {code, label}: 1 male, 2 female.
	 */
	public static final String[][]								genderCodes				= { { "1", "男性" },
																						{ "2", "女性" } };

	/**
	 * Travel-purpose keys with their display labels. For example, "vfr" maps to visiting relatives
	 * and friends, and "studyAbroad" maps to studying abroad.
	 */
	public static final String[][]								travelPurposes			= { { "diplomacy", "外交" },
																						{ "visit", "访问" },
																						{ "official", "公务考察" },
																						{ "business", "商务考察" },
																						{ "studyAbroad", "留学" },
																						{ "training", "短期培训" },
																						{ "vfr", "探亲访友" },
																						{ "travel", "旅游" } };

	/**
	 * Disclosure question about a list of serious illnesses. The same text is written out
	 * literally as notice [0] of products rows 0 to 8, so editing this constant does not change
	 * those rows.
	 */
	private static final String													chronicDiseaseNotice	= "是否曾经患过或正患有下列任一疾病： 恶性肿瘤、心肌梗塞、恶性淋巴瘤、白血病、脑出血、脑梗塞、肾功能衰竭、高血压、糖尿病、肝炎、肾炎、冠心病。";

	/**
	 * Disclosure question about listed surgeries and treatments. It is repeated literally as
	 * notice [1] of products rows 0 to 8.
	 */
	private static final String													surgeryNotice			= "是否接受过下列任一项手术或治疗： 器官移植、肾透析、冠状动脉搭桥手术、冠状动脉支架植入术。";

	/**
	 * Disclosure question about listed physical disabilities. It is repeated literally as notice
	 * [2] of products rows 0 to 8.
	 */
	private static final String													disabilityNotice		= "是否曾患下列任一项身体残障： 听力障碍、视力障碍、语言障碍、咀嚼障碍、智力障碍、脊柱残缺、胸廓畸形、四肢残缺、手、足、指残缺。";

	/**
	 * Disclosure question about insurance claims in the last five years. It is repeated literally
	 * as notice [3] of products rows 0 to 8.
	 */
	private static final String													claimHistoryNotice		= "是否在最近5年内发生过保险理赔。";

	/**
	 * Asks whether the insured holds public or other reimbursement medical cover. It appears as
	 * notice [4] only in rows 2, 4, 5 and 6; rows 0, 1, 3, 7 and 8 put null in that slot instead.
	 */
	private static final String													publicInsuranceNotice	= "被保险人是否拥有公费医疗、社会医疗保险和其他费用补偿型医疗保险。";

	/**
	 * Eligibility notice requiring a valid driving licence. It is notice [0] of the driver row,
	 * products[10].
	 */
	private static final String													driverEligibilityNotice	= "被保险人：须为持有公安交通管理部门发放的有效驾驶证驾驶各类机动车辆的人员。";

	/**
	 * Purchase rules for the driver product, which allow one policy per insured person. It is
	 * notice [1] of products[10].
	 */
	private static final String													purchaseRulesNotice		= "每一被保险人限通过如E机动车驾驶人员意外保险计划投保一次：保险合同生效日由投保人在投保时指定，保险合同生效后方能享受保险保障。投保成功后，投保人将收到电子保险单。投保人在投保成功后可登录www.insurer.example或致电示范金融客户服务电话400-000-0000，查询保单信息。";

	/**
	 * Medical deductible of 100 yuan per visit, with 80% of the rest paid. For a 600 yuan eligible
	 * bill that gives (600 - 100) × 0.8 = 400 yuan. It is notice [2] of products[10].
	 */
	private static final String													medicalExemptionNotice	= "意外医疗责任的免赔额：被保险人因意外伤害在中华人民共和国境内（不含香港、澳门、台湾地区）二级以上（含二级）医院或者保险人认可的医疗机构诊疗所支出的、符合当地基本医疗保险主管部门规定可报销的医疗费用，保险人每次扣除人民币100元免赔额后，按80％的比例给付保险金。";

	/**
	 * Duty to disclose the vehicle class and use, and to choose the matching plan. It is notice
	 * [3] of products[10].
	 */
	private static final String													purchaseDisclosureNotice= "投保本产品时：应根据被保险人机动车驾驶证中的准驾车型、机动车行驶证中的使用性质，向保险人告知被保险人所驾驶车辆的性质信息并选择保险方案。如果投保人或被保险人故意或者因重大过失未履行上述信息的如实告知义务或未如实选择保险方案,保险人有权解除合同，且不承担给付保险金责任。";

	/**
	 * Claim procedure and beneficiaries for the driver product. It is notice [4] of products[10].
	 */
	private static final String													claimProcedureNotice	= "若发生保险事故：受益人需打印电子保险单，并凭身份证明、电子保险单、相关出险证明和本公司要求提供的其他资料办理理赔手续。机动车驾驶人员意外伤害保险的身故保险金受益人为被保险人的法定继承人，除身故保险金外的其他保险金的受益人为被保险人本人。报案电话,400-000-0000。";

	/**
	 * Closing notice that points to the driver product's terms. It is notice [5] of products[10].
	 * Rows 2, 4, 5, 6, 9 and 10 end their notice array with a comma-separated string holding one
	 * value per preceding notice; this row has six notices and "1,1,1,1,1,1".
	 */
	private static final String													otherMattersNotice		= "其他未尽事宜以示范产业集团《机动车驾驶人员意外伤害保险(B)条款》为准：投保人在投保前请务必明确理解条款和投保须知。";

	/**
	 * Purchase rules for the home-property product. It is notice [0] of products[9].
	 */
	private static final String													policyRulesNotice		= "每一被保险人限通过如E家庭财产保险计划投保一次：保险合同生效日由投保人在投保时指定，保险合同生效后方能享受保险保障。投保成功后，投保人将收到电子保险单。投保人在投保成功后可登录www.insurer.example或致电示范金融客户服务电话400-000-0000，查询保单信息。";

	/**
	 * Asks for the true, detailed location of the insured property. It is notice [1] of
	 * products[9].
	 */
	private static final String													addressNotice			= "请您如实、详细填写保险财产座落地址，如故意隐瞒事实，不履行如实告知义务的，本公司有权拒绝赔偿或书面通知您解除保险合同。";

	/**
	 * Fixed deductible of 200 yuan per incident. It is notice [2] of products[9].
	 */
	private static final String													exemptionPerAccidentNotice	= "每次事故绝对免赔额200元。";

	/**
	 * Claim procedure for the home-property product. It is notice [3] of products[9], and the
	 * row's last element "1,1,1,1,1" gives one value for each of its five notices.
	 */
	private static final String													claimReportNotice		= "若发生保险事故：被保险人需打印电子保险单，并凭身份证明、电子保险单、相关出险证明和本公司要求提供的其他资料办理理赔手续。报案电话,400-000-0000。";

	/**
	 * Closing notice that points to the home-property terms. It is notice [4] of products[9].
	 */
	private static final String													termsNotice				= "其他未尽事宜以《示范产业集团家庭财产保险条款》为准:投保人在投保前请务必明确理解条款和投保须知。";

	/**
	 * Shared through the class by every caller. HashMap does no synchronization of its own, so
	 * writers on more than one thread need outside locking.
	 */
	public static Map<String, String>							lookupCache				= new HashMap<String, String>();

	/**
	 * Each product row is positional: [0] card drawable, [1] product code, [2] name, [3]
	 * description, [4] plans, [5] coverage rows, [6] notices, [7] a pair of ints, [8] a Boolean or
	 * a two-element Boolean[], [9] notice string-array resource, [10] deductible text or null, [11]
	 * second drawable. getProductList reads [1] and [2] by position, so inserting a column shifts
	 * every index after it.
	 */
	public static final Object[][]	products = new Object[][] {
		// 0 domestic travel
		new Object[] {
			R.drawable.domestic_travel,
			"008",
			"如E国内旅游保险计划",
			"提供国内旅游期间的意外伤害身故、伤残保障，以及意外伤害、急重症医疗保障。本产品为如E国内旅游保险计划，产品条款为示范个人旅游意外伤害保险（2013版），产品报备文件编号为示范人险发〔2013〕472号，由示范金融集团承保，示范金融集团经营区域为全国。",
			new Object[][] {
				new Object[] { 2, 14, null,
					new String[] { "863,863-1,14.00,130000/15000/5000" } },
				new Object[] { 7, 28, null,
					new String[] { "863,863-1,28.00,130000/15000/5000" } },
				new Object[] { 15, 45, null,
					new String[] { "863,863-1,45.00,130000/15000/5000" } } },
			new Object[][] {
				new Object[] { "意外伤害身故/伤残", new String[] { "13万元" } },
				new Object[] { "意外伤害医疗/急重症医疗",
											new String[] { "1.5万元" } },
				new Object[] { "丧葬费", new String[] { "0.5万元" } } },
			new String[] { "是否曾经患过或正患有下列任一疾病： 恶性肿瘤、心肌梗塞、恶性淋巴瘤、白血病、脑出血、脑梗塞、肾功能衰竭、高血压、糖尿病、肝炎、肾炎、冠心病。",
				"是否接受过下列任一项手术或治疗： 器官移植、肾透析、冠状动脉搭桥手术、冠状动脉支架植入术。",
				"是否曾患下列任一项身体残障： 听力障碍、视力障碍、语言障碍、咀嚼障碍、智力障碍、脊柱残缺、胸廓畸形、四肢残缺、手、足、指残缺。",
				"是否在最近5年内发生过保险理赔。",
				null },
			new int[] { 18, 70 },
			true,
			R.array.domestic_travel_desc,
			"意外伤害费用补偿医疗保险金的免赔额为100元，给付比例为80％",
			R.drawable.domestic_travel2
		},
		// 1 oneday domestic travel
		new Object[] {
			R.drawable.oneday_domestic_travel,
			"015",
			"如E国内旅游保险计划一日游",
			"提供国内旅游期间的意外伤害身故、伤残保障，以及意外伤害、急重症医疗保障。本产品为如E国内旅游保险计划（一日游），产品条款为示范个人旅游意外伤害保险（2013版），产品报备文件编号为示范人险发〔2013〕472号，由示范金融集团承保，示范金融集团经营区域为全国。",
			new Object[][] {
				new Object[] { 1, 2, null,
					new String[] { "863,863-4,2.00,40000/6000/4000" } } },
			new Object[][] {
				new Object[] { "意外伤害身故/伤残", new String[] { "4万元" } },
				new Object[] { "意外伤害医疗/急重症医疗",
					new String[] { "0.6万元" } },
				new Object[] { "丧葬费", new String[] { "0.4万元" } } },
			new String[] { "是否曾经患过或正患有下列任一疾病： 恶性肿瘤、心肌梗塞、恶性淋巴瘤、白血病、脑出血、脑梗塞、肾功能衰竭、高血压、糖尿病、肝炎、肾炎、冠心病。",
				"是否接受过下列任一项手术或治疗： 器官移植、肾透析、冠状动脉搭桥手术、冠状动脉支架植入术。",
				"是否曾患下列任一项身体残障： 听力障碍、视力障碍、语言障碍、咀嚼障碍、智力障碍、脊柱残缺、胸廓畸形、四肢残缺、手、足、指残缺。",
				"是否在最近5年内发生过保险理赔。",
				null },
			new int[] { 18, 70 },
			true,
			R.array.oneday_domestic_travel_desc,
			"意外伤害费用补偿医疗保险金的免赔额为100元，给付比例为80％",
			R.drawable.oneday_domestic_travel
		},
		// 2 comprehensive accident
		new Object[] {
			R.drawable.comprehensive_accident,
			"014",
			"如E综合意外保险计划",
			"365天保障时刻相伴，意外伤害身故、伤残以及意外伤害医疗全面覆盖，保障您的正常生活！本产品为如E综合意外保险计划，产品条款为示范绿舟意外伤害保险（2013版）、示范附加绿舟意外费用补偿医疗保险、示范附加绿舟意外住院定额给付医疗保险，产品报备文件编号为示范人险发〔2013〕472号、示范人险发（2009）404号-122、示范人险发（2009）404号-123，由示范金融集团承保，示范金融集团”经营区域为全国。",
			new Object[][] {
				new Object[] { 365, 10,
								new int[] { 0, 0, 0 },
								new String[] {
									"844,844,10.00,10000",
									"642,642,0.00,0",
									"645,645,0.00,0" } },
							new Object[] { 365, 156, new int[] { 1, 1, 1 },
								new String[] { "844,844,100.00,100000",
											"642,642,40.00,5000",
											"645,645,16.00,20" } },
							new Object[] { 365, 256,
							new int[] { 2, 1, 1 },
								new String[] { "844,844,200.00,200000",
									"642,642,40.00,5000",
									"645,645,16.00,20" } } },
				new Object[][] {
					new Object[] { "意外伤害",
						new String[] { "1万", "10万", "20万" }, 0,
							new int[] { 1, 2 }, new int[][] {
										new int[] { 0, 0, 0 },
										new int[] { 1, 1, 1 }, new int[] { 2, 1, 1 } } },
							new Object[] {
										"意外伤害医疗",
										new String[] { "0", "0.5万" }, 0 },
							new Object[] {
												"意外伤害日定额给付",
												new String[] { "0", "20元/日" }, 0 } },
				new String[] { "是否曾经患过或正患有下列任一疾病： 恶性肿瘤、心肌梗塞、恶性淋巴瘤、白血病、脑出血、脑梗塞、肾功能衰竭、高血压、糖尿病、肝炎、肾炎、冠心病。",
											"是否接受过下列任一项手术或治疗： 器官移植、肾透析、冠状动脉搭桥手术、冠状动脉支架植入术。",
											"是否曾患下列任一项身体残障： 听力障碍、视力障碍、语言障碍、咀嚼障碍、智力障碍、脊柱残缺、胸廓畸形、四肢残缺、手、足、指残缺。",
											"是否在最近5年内发生过保险理赔。",
											"被保险人是否拥有公费医疗、社会医疗保险和其他费用补偿型医疗保险。",
											"0,0,0,0,1" },
			new int[] { 18, 65 },
			true,
				R.array.comprehensive_accident_desc,
				"意外伤害费用补偿医疗保险金的免赔额为100元，给付比例为80％",
				R.drawable.comprehensive_accident
			},
			// 3 air travel
			new Object[] {
				R.drawable.air_travel,
				"009",
				"如E航空意外保险计划",
			"提供搭乘飞机时的意外伤害身故、伤残及Ⅲ度烧伤保障。本产品为如E航空意外保险计划，产品条款为示范通泰交通意外伤害保险（A款）（2013版），产品报备文件编号为示范人险发〔2013〕472号，由示范金融集团承保，示范金融集团经营区域为全国。",
			new Object[][] {
				new Object[] { 7, 5.5, null,
					new String[] { "850,850-4,5.50,1000000" } },
				new Object[] { 7, 38.89, null,
					new String[] { "850,850-4,38.89,8000000" } },
				new Object[] { 15, 6.5, null,
					new String[] { "850,850-4,6.50,1000000" } },
				new Object[] { 15, 52, null,
					new String[] { "850,850-4,52.00,8000000" } },
				new Object[] { 30, 7.5, null,
					new String[] { "850,850-4,7.50,1000000" } },
				new Object[] { 30, 60, null,
					new String[] { "850,850-4,60,8000000" } },
				new Object[] { 365, 50, null,
					new String[] { "850,850-4,50.00,1000000" } },
				new Object[] { 365, 320, null,
					new String[] { "850,850-4,320.00,8000000" } } },
			new Object[][] {
				new Object[] { "搭乘飞机意外伤害身故/残疾/Ⅲ度烧伤",
					new String[] { "100万元", "800万元" }, 0 } },
				new String[] {
					"是否曾经患过或正患有下列任一疾病： 恶性肿瘤、心肌梗塞、恶性淋巴瘤、白血病、脑出血、脑梗塞、肾功能衰竭、高血压、糖尿病、肝炎、肾炎、冠心病。",
					"是否接受过下列任一项手术或治疗： 器官移植、肾透析、冠状动脉搭桥手术、冠状动脉支架植入术。",
					"是否曾患下列任一项身体残障： 听力障碍、视力障碍、语言障碍、咀嚼障碍、智力障碍、脊柱残缺、胸廓畸形、四肢残缺、手、足、指残缺。",
					"是否在最近5年内发生过保险理赔。",
					null },
			new int[] { -28, 70 },
			new Boolean[] { false, true },
			R.array.air_travel_desc,
			null, R.drawable.air_travel2
		},
		// 4 private car accident
		new Object[] {
			R.drawable.private_car_accident,
			"013",
			"如E私家车意外保险计划",
			"提供驾驶或搭乘私家车时的意外伤害身故、伤残、Ⅲ度烧伤及医疗保障。 本产品为如E私家车意外保险计划，产品条款为示范通泰交通意外伤害保险（A款）（2013版）、示范附加通泰交通意外费用补偿医疗保险、示范附加通泰交通意外住院定额给付医疗保险，产品报备文件编号为示范人险发〔2013〕472号、示范人险发〔2009〕404号-167、示范人险发〔2009〕404号-168，由示范金融集团承保，示范金融集团经营区域为全国。",
			new Object[][] {
				new Object[] { 7, 12.8, null,
					new String[] {
								"850,850-9,3.78,200000",
								"850,850-1,2.52,200000",
								"695,695-1,1.50,6000",
								"696,696,5.00,50" } },
							new Object[] { 15, 13.7, null,
								new String[] {
								"850,850-9,4.32,200000",
								"850,850-1,2.88,200000",
								"695,695-1,1.50,6000",
								"696,696,5.00,50" } },
							new Object[] { 30, 14.6, null,
								new String[] {
									"850,850-9,4.86,200000",
									"850,850-1,3.24,200000",
									"695,695-1,1.50,6000",
									"696,696,5.00,50" }
			},
			new Object[] {
				365, 146, null,
					new String[] {
						"850,850-9,48.60,200000",
						"850,850-1,32.40,200000",
						"695,695-1,15.00,6000",
						"696,696,50.00,50" } } },
			new Object[][] {
				new Object[] { "驾驶或搭乘私家车意外伤害",
					new String[] { "20万" } },
				new Object[] {
					"驾驶或搭乘私家车意外伤害费用补偿医疗",
					new String[] { "0.6万" } },
				new Object[] {
					"驾驶或搭乘私家车意外伤害住院日定额给付金额",
					new String[] { "50元/日" } } },
			new String[] {
				"是否曾经患过或正患有下列任一疾病： 恶性肿瘤、心肌梗塞、恶性淋巴瘤、白血病、脑出血、脑梗塞、肾功能衰竭、高血压、糖尿病、肝炎、肾炎、冠心病。",
				"是否接受过下列任一项手术或治疗： 器官移植、肾透析、冠状动脉搭桥手术、冠状动脉支架植入术。",
				"是否曾患下列任一项身体残障： 听力障碍、视力障碍、语言障碍、咀嚼障碍、智力障碍、脊柱残缺、胸廓畸形、四肢残缺、手、足、指残缺。",
				"是否在最近5年内发生过保险理赔。",
				"被保险人是否拥有公费医疗、社会医疗保险和其他费用补偿型医疗保险。",
				"0,0,0,0,1" },
			new int[] { 18, 70 },
			true,
			R.array.private_car_accident_desc,
			"意外伤害费用补偿医疗保险金的免赔额为100元，给付比例为80％",
			R.drawable.private_car_accident2
		},
		// 5 transportation accident
		new Object[] {
			R.drawable.transportation_accident,
			"011",
			"如E综合交通意外保险计划",
			"提供因搭乘飞机、机动车、轨道交通工具、水上交通工具等指定交通工具时的意外伤害身故、伤残、Ⅲ度烧伤以及医疗保障。本产品为如E综合交通工具意外保险计划，产品条款为示范通泰交通意外伤害保险（A款）（2013版）、示范附加通泰交通意外费用补偿医疗保险、示范附加通泰交通意外住院定额给付医疗保险，产品报备文件编号为示范人险发〔2013〕472号、示范人险发〔2009〕404号-167、示范人险发〔2009〕404号-168，由示范金融集团承保，示范金融集团经营区域为全国。",
			new Object[][] {
				new Object[] { 7, 22.95, null,
					new String[] {
						"850,850-3,3.30,500000",
						"850,850-2,4.95,500000",
						"850,850-1,3.30,200000",
						"850,850-4,4.00,800000",
						"695,695-1,2.00,8000",
						"696,696,5.00,50"
					} },
							new Object[] { 7, 57.84, null,
								new String[] {
									"850,850-3,3.30,500000",
									"850,850-2,4.95,500000",
									"850,850-1,3.30,200000",
									"850,850-4,38.89,8000000",
									"695,695-1,2.00,8000",
									"696,696,5.00,50" } },
							new Object[] { 15, 27.3, null,
								new String[] {
									"850,850-3,4.20,500000",
									"850,850-2,6.30,500000",
									"850,850-1,4.20,200000",
									"850,850-4,5.60,800000",
									"695,695-1,2.00,8000",
									"696,696,5.00,50" }
			},
			new Object[] { 15, 73.7, null,
				new String[] {
					"850,850-3,4.20,500000",
					"850,850-2,6.30,500000",
					"850,850-1,4.20,200000",
					"850,850-4,52.00,8000000",
					"695,695-1,2.00,8000",
					"696,696,5.00,50" }
			},
			new Object[] { 365, 244, null,
				new String[] {
					"850,850-3,36.00,500000",
					"850,850-2,54.00,500000",
					"850,850-1,36.00,200000",
					"850,850-4,48.00,800000",
					"695,695-1,20.00,8000",
					"696,696,50.00,50" }
			},
			new Object[] { 365, 516, null,
								new String[] {
									"850,850-3,36.00,500000",
									"850,850-2,54.00,500000",
									"850,850-1,36.00,200000",
									"850,850-4,320.00,8000000",
									"695,695-1,20.00,8000",
									"696,696,50.00,50" } } },
			new Object[][] {
				new Object[] { "搭乘机动车意外伤害",
					new String[] { "20万元" } },
				new Object[] {
					"搭乘水上交通工具意外伤害",
					new String[] { "50万元" } },
				new Object[] {
					"搭乘轨道交通工具意外伤害",
					new String[] { "50万元" } },
				new Object[] { "搭乘飞机意外伤害",
					new String[] { "80万元", "800万元" }, 0 },
				new Object[] {
					"交通意外伤害费用补偿医疗",
					new String[] { "0.8万元" } },
				new Object[] {
					"交通意外伤害住院日定额给付",
					new String[] { "50元/日" } } },
			new String[] {
				"是否曾经患过或正患有下列任一疾病： 恶性肿瘤、心肌梗塞、恶性淋巴瘤、白血病、脑出血、脑梗塞、肾功能衰竭、高血压、糖尿病、肝炎、肾炎、冠心病。",
				"是否接受过下列任一项手术或治疗： 器官移植、肾透析、冠状动脉搭桥手术、冠状动脉支架植入术。",
				"是否曾患下列任一项身体残障： 听力障碍、视力障碍、语言障碍、咀嚼障碍、智力障碍、脊柱残缺、胸廓畸形、四肢残缺、手、足、指残缺。",
				"是否在最近5年内发生过保险理赔。",
				"被保险人是否拥有公费医疗、社会医疗保险和其他费用补偿型医疗保险。",
				"0,0,0,0,1" },
			new int[] { 18, 70 },
			true,
			R.array.transportation_accident_desc,
			"意外伤害费用补偿医疗保险金的免赔额为100元，给付比例为80％",
			R.drawable.transportation_accident2
		},
		// 6 comprehensive family accident
		new Object[] {
			R.drawable.comprehensive_family_accident,
			"010",
			"如E家庭保险计划",
			"为符合国家计划生育政策的夫妇及其子女提供意外伤害身故、伤残以及意外伤害住院医疗保障，365天保障时刻相伴！本产品为如E家庭保险计划，产品条款为示范计划生育家庭意外伤害保险（A款）（2013版），产品报备文件编号为示范人险发〔2013〕472号，由示范金融集团承保，示范金融集团经营区域为全国。",
			new Object[][] {
				new Object[] { 365, 143,
					new int[] { 0, 0 },
							new String[] {
								"814,814-1,63.00,30000",
								"814,814-2,80.00,10000" } },
							new Object[] { 365, 206,
								new int[] { 1, 0 },
								new String[] {
										"814,814-1,126.00,60000",
								"814,814-2,80.00,10000" } },
				new Object[] { 365, 332,
												new int[] { 2, 0 },
												new String[] { "814,814-1,252.00,120000",
													"814,814-2,80.00,10000" } } },
				new Object[][] { new Object[] { "意外伤害",
					new String[] { "3万元", "6万元", "12万元" },
					0 },
					new Object[] { "意外伤害住院医疗",
					new String[] { "1万元" } } },
				new String[] { "是否曾经患过或正患有下列任一疾病： 恶性肿瘤、心肌梗塞、恶性淋巴瘤、白血病、脑出血、脑梗塞、肾功能衰竭、高血压、糖尿病、肝炎、肾炎、冠心病。",
												"是否接受过下列任一项手术或治疗： 器官移植、肾透析、冠状动脉搭桥手术、冠状动脉支架植入术。",
												"是否曾患下列任一项身体残障： 听力障碍、视力障碍、语言障碍、咀嚼障碍、智力障碍、脊柱残缺、胸廓畸形、四肢残缺、手、足、指残缺。",
												"是否在最近5年内发生过保险理赔。",
												"被保险人是否拥有公费医疗、社会医疗保险和其他费用补偿型医疗保险。",
												"0,0,0,0,1" },
			new int[] { 0, 70 },
			new Boolean[] { false, false },
				R.array.comprehensive_family_accident_desc,
				"意外伤害费用补偿医疗保险金的免赔额为100元，给付比例为80％",
				R.drawable.comprehensive_family_accident
			},
			// 7 all family blessing
			new Object[] {
				R.drawable.all_family_blessing,
				"012",
				"如E全家福保险计划",
			"为您和家人提供意外伤害、意外伤害住院医疗保障，365天时刻相伴，保障您和家人的正常生活！ 本产品为如E全家福保险计划，产品条款为示范全家福意外伤害保险（2013版），产品报备文件编号为示范人险发〔2013〕472号，由示范金融集团承保，示范金融集团经营区域为全国。",
			new Object[][] {
				new Object[] { 365, 81,
													new int[] { 0, 0 }, new String[] {
													"873,873-1,72.00,30000",
													"873,873-2,9.00,9000" } },
									new Object[] { 365, 153,
													new int[] { 1, 0 }, new String[] {
													"873,873-1,144.00,60000",
													"873,873-2,9.00,9000" } },
									new Object[] { 365, 297,
													new int[] { 2, 0 }, new String[] {
													"873,873-1,288.00,120000",
													"873,873-2,9.00,9000" } } },
									new Object[][] {
									new Object[] {
									"意外伤害",
									new String[] { "3万元", "6万元", "12万元" }, 0
									},
									new Object[] {
									"意外伤害住院医疗",
									new String[] { "0.9万元" }
									} },
			new String[] {
				"是否曾经患过或正患有下列任一疾病： 恶性肿瘤、心肌梗塞、恶性淋巴瘤、白血病、脑出血、脑梗塞、肾功能衰竭、高血压、糖尿病、肝炎、肾炎、冠心病。",
				"是否接受过下列任一项手术或治疗： 器官移植、肾透析、冠状动脉搭桥手术、冠状动脉支架植入术。",
				"是否曾患下列任一项身体残障： 听力障碍、视力障碍、语言障碍、咀嚼障碍、智力障碍、脊柱残缺、胸廓畸形、四肢残缺、手、足、指残缺。",
				"是否在最近5年内发生过保险理赔。",
				null },
			new int[] { -28, 70 },
			new Boolean[] { false, false },
			R.array.all_family_blessing_desc,
			"意外伤害费用补偿医疗保险金的免赔额为100元，给付比例为80％",
			R.drawable.all_family_blessing
		},
		// 8 public travel
				new Object[] { R.drawable.public_travel,
						"007",
						"如E公民出境保险计划",
						"因旅游、留学、探亲访友、外交、访问、考察、短期培训而出境的人员，提供最高30万的意外伤害保障。本产品为如E公民出境保险计划，产品条款为示范出境人员意外伤害保险（2013版），产品报备文件编号为示范人险发〔2013〕472号，由示范金融集团承保，示范金融集团经营区域为全国。",
						new Object[][] { new Object[] { 7, 102.08, null,
							new String[] { "831,831,102.08,300000" } },
											new Object[] { 14, 204.17, null,
															new String[] { "831,831,204.17,300000" } },
											new Object[] { 30, 294, null,
															new String[] { "831,831,294.00,300000" } },
										new Object[] { 365, 1470, null,
															new String[] { "831,831,1470.00,300000" } } },
									new Object[][] { new Object[] {
										"意外伤害身故/伤残",
										new String[] { "30万元" } } },
									new String[] {
										"是否曾经患过或正患有下列任一疾病： 恶性肿瘤、心肌梗塞、恶性淋巴瘤、白血病、脑出血、脑梗塞、肾功能衰竭、高血压、糖尿病、肝炎、肾炎、冠心病。",
									"是否接受过下列任一项手术或治疗： 器官移植、肾透析、冠状动脉搭桥手术、冠状动脉支架植入术。",
									"是否曾患下列任一项身体残障： 听力障碍、视力障碍、语言障碍、咀嚼障碍、智力障碍、脊柱残缺、胸廓畸形、四肢残缺、手、足、指残缺。",
									"是否在最近5年内发生过保险理赔。",
									null },
						new int[] { 18, 70 },
						true,
						R.array.public_travel_desc,
						null,
						R.drawable.public_travel
				},
				// 9 home property
				new Object[] { R.drawable.home_property,
						"026",
						"如E家庭财产保险计划",
						"为您的房屋主体及室内财产损失提供多项保障,365天时刻相伴！ 本产品为如E家庭财产保险计划，产品报备文件编号为(示范产业)(备案)[2009]N25号、(示范产业)(备案)[2009]N27号，由示范产业集团承保，示范产业集团经营区域为全国。产品条款包括家庭财产保险条款、附加盗抢保险条款、附加家用电器用电安全保险条款、附加管道破裂及水渍保险条款、附加第三者责任保险条款、附加费用扩展条款、附加现金、首饰盗抢保险条款等。",
						new Object[][] { new Object[] { 365, 94,
									new int[] { 0, 0, 0 },
									new String[] { "9001824,9001824-0001,75.00,500000",
												"9001824,9001824-0002,13.00,50000",
												"9001824,9001824-0003,6.00,20000" } },
								new Object[] { 365, 190,
									new int[] { 1, 1, 1 },
									new String[] {
										"9001824,9001824-0001,150.00,1000000",
										"9001824,9001824-0002,25.00,100000",
										"9001824,9001824-0003,15.00,50000" } },
								new Object[] { 365, 310,
									new int[] { 2, 2, 2 },
									new String[] { "9001824,9001824-0001,240.00,2000000",
									"9001824,9001824-0002,40.00,200000",
									"9001824,9001824-0003,30.00,100000" } },
								new Object[] { 365, 708,
									new int[] { 3, 3, 3 },
									new String[] { "9001824,9001824-0001,600.00,5000000",
									"9001824,9001824-0002,60.00,300000",
									"9001824,9001824-0003,48.00,200000" } } },
						new Object[][] { new Object[] {
											"主险A房屋及其室内附属设备",
											new String[] { "50万元", "100万元",
												"200万元", "500万元" },
											0,
											new int[] { 1, 2 },
											new int[][] { new int[] { 0, 0, 0 },
												new int[] { 1, 1, 1 },
												new int[] { 2, 2, 2 },
												new int[] { 3, 3, 3 } } },
										new Object[] { "主险B室内装潢",
												new String[] { "5万元", "10万元",
													"20万元", "30万元" },
												0 },
												new Object[] { "主险C室内财产",
													new String[] { "2万元", "5万元",
																"10万元", "20万元" },
													0 } },
												new String[] { "每一被保险人限通过如E家庭财产保险计划投保一次：保险合同生效日由投保人在投保时指定，保险合同生效后方能享受保险保障。投保成功后，投保人将收到电子保险单。投保人在投保成功后可登录www.insurer.example或致电示范金融客户服务电话400-000-0000，查询保单信息。",
													"请您如实、详细填写保险财产座落地址，如故意隐瞒事实，不履行如实告知义务的，本公司有权拒绝赔偿或书面通知您解除保险合同。",
													"每次事故绝对免赔额200元。",
													"若发生保险事故：被保险人需打印电子保险单，并凭身份证明、电子保险单、相关出险证明和本公司要求提供的其他资料办理理赔手续。报案电话,400-000-0000。",
													"其他未尽事宜以《示范产业集团家庭财产保险条款》为准:投保人在投保前请务必明确理解条款和投保须知。",
													"1,1,1,1,1"
										},
				new int[] { 0, 65 },
				true,
				R.array.home_property_desc,
				null,
				R.drawable.home_property
			},
			// 10 driving personnel incidental insurance
			new Object[] {
					R.drawable.driving_personnel_accident,
					"023",
					"如E机动车驾驶人员意外保险计划",
						"为机动车驾驶人员提供意外身故、伤残及医疗费用保障,365天时刻相伴！ 本产品为如E机动车驾驶人员意外保险计划，产品条款为机动车驾驶人员意外伤害保险条款B，产品报备文件编号为(示范产业)(备-意外)[2014](主)5号，由示范产业集团承保，示范产业集团经营区域为全国。",
				new Object[][] { new Object[] { 365, 45.000,
									new int[] {0,0},
														new String[] { "9002058,9002058-0017,45.00,50000","9002058,9002058-0017,0.00,5000" } },
										new Object[] { 365, 90.000,
														new int[] { 1,1 },
									new String[] { "9002058,9002058-0017,90.00,100000",
										"9002058,9002058-0017,0.00,10000" } },
										new Object[] { 365, 180.000,
														new int[] { 2,2 },
										new String[] {
											"9002058,9002058-0017,180.00,200000",
										"9002058,9002058-0017,0.00,20000" } },
						new Object[] { 365, 359.000,
														new int[] { 3,3 },
												new String[] { "9002058,9002058-0017,359.00,400000",
												"9002058,9002058-0017,0.00,40000" } } },
						new Object[][] { new Object[] {
											"驾驶投保范围内的机动车辆意外伤害身故/伤残/医疗费用",
											new String[] { "5万元","10万元", "20万元",
												"40万元" },
											0, new int[] { 1 },
											new int[][] { new int[] { 0, 0 },
												new int[] { 1, 1 },
												new int[] { 2, 2 },
												new int[] { 3, 3 } } },
										new Object[] { "其中意外医疗费用",new String[] { "0.5万元", "1万元", "2万元",
																"4万元" },
													0, },
											},
												new String[] { "被保险人：须为持有公安交通管理部门发放的有效驾驶证驾驶各类机动车辆的人员。", "每一被保险人限通过如E机动车驾驶人员意外保险计划投保一次：保险合同生效日由投保人在投保时指定，保险合同生效后方能享受保险保障。投保成功后，投保人将收到电子保险单。投保人在投保成功后可登录www.insurer.example或致电示范金融客户服务电话400-000-0000，查询保单信息。",
													"意外医疗责任的免赔额：被保险人因意外伤害在中华人民共和国境内（不含香港、澳门、台湾地区）二级以上（含二级）医院或者保险人认可的医疗机构诊疗所支出的、符合当地基本医疗保险主管部门规定可报销的医疗费用，保险人每次扣除人民币100元免赔额后，按80％的比例给付保险金。",
													"投保本产品时：应根据被保险人机动车驾驶证中的准驾车型、机动车行驶证中的使用性质，向保险人告知被保险人所驾驶车辆的性质信息并选择保险方案。如果投保人或被保险人故意或者因重大过失未履行上述信息的如实告知义务或未如实选择保险方案,保险人有权解除合同，且不承担给付保险金责任。",
													"若发生保险事故：受益人需打印电子保险单，并凭身份证明、电子保险单、相关出险证明和本公司要求提供的其他资料办理理赔手续。机动车驾驶人员意外伤害保险的身故保险金受益人为被保险人的法定继承人，除身故保险金外的其他保险金的受益人为被保险人本人。报案电话,400-000-0000。",
													"其他未尽事宜以示范产业集团《机动车驾驶人员意外伤害保险(B)条款》为准：投保人在投保前请务必明确理解条款和投保须知。",
													"1,1,1,1,1,1"
										},
				new int[] { 18, 65 },
				true,
				R.array.driver_accident_desc,
				null,
				R.drawable.driving_personnel_accident
			}
	};

	/**
	 * Keyed by category; getRiskNames compares these keys with the product codes 023 and 026. Each
	 * value is read as a comma-separated list of risk codes. containsRisk and getRiskNames call
	 * split directly on the lookup result, so the category passed in must have an entry.
	 */
	private static final Map<String, String>	riskCodes				= new CardTypeRelationMap();

	/**
	 * Maps a risk code to its name. getRiskNames uses it for every category except 023 and 026.
	 */
	public static final Map<String, String>		dutyNames				= new IdTypeNameMap();
	/**
	 * Name map that getRiskNames uses instead for categories 023 and 026, which are the codes of
	 * products rows 10 and 9.
	 */
	public static final Map<String, String>		altDutyNames			= new CommonIdTypeNameMap();

	/**
	 * Builds an insertion-ordered map from duty description to PensionSummary entries, with one
	 * entry per JSON object. A new list starts whenever DutyDesc differs from the previous
	 * object's, so only adjacent objects with equal descriptions share a list. For descriptions A,
	 * A, B the result is {A: [e0, e1], B: [e2]}.
	 */
	public static Map<String, List<PensionSummary>> groupDuties(JSONArray duties) {
		// Treating a null array as length zero skips the loop, so the method returns an empty map
		// instead of failing.
		int length = duties == null ? 0 : duties.length();
		// LinkedHashMap keeps the descriptions in the order they first appear in the array.
		Map<String, List<PensionSummary>> dutyMap = new LinkedHashMap<String, List<PensionSummary>>();
		String prevDutyName = "";
		List<PensionSummary> list = new ArrayList<PensionSummary>();
		for (int i = 0; i < length; i++) {
			JSONObject o = duties.optJSONObject(i);
			// optString never returns null for a missing key, so the equals call and the map key
			// below never see null.
			String name = o.optString("DutyDesc");
			// Compares only with the previous object's description. This is why grouping depends
			// on equal descriptions being adjacent.
			if (!prevDutyName.equals(name)) {
				list = new ArrayList<PensionSummary>();
			} else {
				name = prevDutyName;
			}
			// Field mapping: 01 DutyDesc, 02 DutyCode, 03 Amount, 04 AmountName, 05 NoCarID, 06
			// FormerPremium, 07 Premium. Every value is read through optString, so an absent key
			// does not throw.
			PensionSummary entry = new PensionSummary();
			entry.setSummaryField03(o.optString("Amount"));
			entry.setSummaryField04(o.optString("AmountName"));
			entry.setSummaryField06(o.optString("FormerPremium"));
			entry.setSummaryField05(o.optString("NoCarID"));
			entry.setSummaryField07(o.optString("Premium"));
			entry.setSummaryField02(o.optString("DutyCode"));
			entry.setSummaryField01(o.optString("DutyDesc"));
			list.add(entry);
			// Runs for every object, not just the first of a run. Putting an existing key again
			// replaces the value with the same list and keeps the key's original position in the
			// LinkedHashMap.
			dutyMap.put(name, list);
			prevDutyName = name;
		}
		return dutyMap;
	}

	/**
	 * Reports whether risk is one of the codes listed for category in riskCodes. The list is
	 * loaded into a HashMap, so the test is an exact match on the whole code: with a list
	 * "850,695", "695" matches but "69" does not. Duplicate codes in the list collapse to a single
	 * key.
	 */
	public static boolean containsRisk(String category, String risk) {
		// String.split drops trailing empty strings, so a trailing comma in the stored list adds
		// no code.
		String[] riskArr = riskCodes.get(category).split(",");
		Map<String, String> map = new HashMap<String, String>();
		for (String r : riskArr) {
			map.put(r, r);
		}
		return map.containsKey(risk);
	}

	/**
	 * Returns one {code, name} row per products entry, in the same order, so index i here is index
	 * i in products. For example, row 9 is {"026", the home-property plan name}. The casts require
	 * columns 1 and 2 of every product row to stay Strings.
	 */
	public static String[][] getProductList() {
		// Each row gets two slots up front, filled by the loop below.
		String[][] list = new String[CardListLoader.products.length][2];
		for (int i = 0, length = CardListLoader.products.length; i < length; i++) {
			list[i][0] = (String) CardListLoader.products[i][1];
			list[i][1] = (String) CardListLoader.products[i][2];
		}
		return list;
	}

	// Resolves the current location to region codes, defaulting to Beijing
	public static String[][] locateRegionCodes(Context ctx) {
		// Fallback row {code, name, NextFlag} for Beijing. It is returned when there is no
		// location or when neither XPath query below finds a match.
		String[][] results = new String[][] { { "2110000", "北京市", "N" } };
		// ctx must be an Activity whose application is a CustomApplication; any other Context
		// fails one of the casts with ClassCastException.
		BDLocation location = ((CustomApplication) ((Activity) ctx).getApplication()).getLocation();
		// A null location skips the XML lookup entirely and leaves the default row in place.
		if (location != null) {
			String province = location.getProvince();
			String city = location.getCity();
			Log.d("AccidentParams", province + ":" + city);
			XPath xpath = XPathFactory.newInstance().newXPath();
			// Opens the same raw resource that loadRegionItems reads for level 0.
			InputSource source = new InputSource(ctx.getResources().openRawResource(R.raw.municipality_query));
			Document doc = null;
			try {
				DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
				// Parse errors are caught here and only printed.
				doc = builder.parse(source);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The city name is tried first as a top-level comcode. Only when that finds nothing is
			// the city searched for as an item under the province's comcode.
			try {
				// Try municipality lookup first
				Node node = (Node) xpath.evaluate("//comcode[@codename='" + city + "']", doc, XPathConstants.NODE);
				// A top-level match gives a single row, the same shape as the default.
				if (node != null) {
					Element element = (Element) node;
					// Return only the city
					results = new String[][] { { element.getAttribute("code"),
							element.getAttribute("codename"), element.getAttribute("NextFlag") } };
				} else {
					// Look the city up under its province
					node = (Node) xpath.evaluate("//comcode[@codename='" + province + "']/item[@codename='" + city + "']", doc,
							XPathConstants.NODE);
					// A city found under its province gives two rows, province first and then
					// city, each as {code, codename, NextFlag}. If this query also finds nothing,
					// results keeps the Beijing default.
					if (node != null) {
						Element element = (Element) node;
						// Return the province, city
						Element parent = (Element) node.getParentNode();
						// The province row is read from the matched item's parent, which is the
						// province comcode named in the query.
						results = new String[][] { { parent.getAttribute("code"), parent.getAttribute("codename"),
								parent.getAttribute("NextFlag") },
								{ element.getAttribute("code"), element.getAttribute("codename"),
										element.getAttribute("NextFlag") } };
					}
				}
			} catch (XPathExpressionException e) {
				// An XPath error is printed and the method returns results as it stood. That is
				// the default, because both reassignments come only after a successful evaluation.
				e.printStackTrace();
			}
		}

		// Always a non-null array of one or two rows.
		return results;
	}

	// Loads the top-level entries (empty code) or the items under the given code from the file selected by level
	public static String[][] loadRegionItems(Context ctx, String code, int level) throws XPathExpressionException {
		// Stays null when the query matches nothing, so callers must handle null rather than an
		// empty array.
		String[][] results = null;
		XPath xpath = XPathFactory.newInstance().newXPath();
		InputSource source = null;
		// level selects the file: 0 reads municipality_query, 1 reads municipality_query_classag,
		// 2 reads municipality_query_buy. Each call opens a new raw resource stream.
		if (level == 0) {
			source = new InputSource(ctx.getResources().openRawResource(R.raw.municipality_query));
		} else if (level == 1) {
			source = new InputSource(ctx.getResources().openRawResource(R.raw.municipality_query_classag));
		} else if (level == 2) {
			source = new InputSource(ctx.getResources().openRawResource(R.raw.municipality_query_buy));
		}
		// An empty code selects every top-level comcode under root. Any other code selects the
		// item children of the comcode carrying that code, so passing a code returned by an
		// earlier call lists that entry's items. Evaluating on the InputSource makes XPath parse
		// the stream again on every call.
		NodeList nodes = (NodeList) xpath.evaluate("".equals(code) ? "/root/comcode" : "//comcode[@code='" + code + "']/item",
				source, XPathConstants.NODESET);
		// Each row holds code, name and NextFlag
		if (nodes != null && nodes.getLength() > 0) {
			// The row count matches the node count. Each row is then replaced by a new
			// three-element array in the loop.
			results = new String[nodes.getLength()][3];
			for (int i = 0, length = nodes.getLength(); i < length; i++) {
				// The cast to Element holds because both expressions select only comcode or item
				// elements.
				Element element = (Element) nodes.item(i);
				results[i] = new String[] { element.getAttribute("code"), element.getAttribute("codename"),
						element.getAttribute("NextFlag") };
			}
		}
		return results;
	}

	/**
	 * Returns {riskCode, name} rows in the order the codes appear in the riskCodes list for
	 * category. Names come from altDutyNames for categories 023 and 026 (products rows 10 and 9)
	 * and from dutyNames for every other category. For example, a category whose list is "850,695"
	 * gives {{"850", dutyNames.get("850")}, {"695", dutyNames.get("695")}}.
	 */
	public static String[][] getRiskNames(String category) {
		String[] riskArr = riskCodes.get(category).split(",");
		// Sized from the split list, so a list with a repeated code gives one row for each
		// occurrence, unlike the key lookup in containsRisk.
		String[][] results = new String[riskArr.length][2];
		for (int i = 0, length = riskArr.length; i < length; i++) {
			// The category test runs once per code; since it depends only on category, every row
			// in a call uses the same name map.
			results[i] = new String[] { riskArr[i],
					!"023".equals(category) && !"026".equals(category) ? dutyNames.get(riskArr[i]) : altDutyNames.get(riskArr[i]) };
		}
		return results;
	}
}
