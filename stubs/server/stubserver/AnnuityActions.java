package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 主程序的年金与养老动作：企业年金查询 annuityEnter、个人年金查询 annuitySingle、
 * 养老保障产品购买与个人中心 BussiesAction/PensionAction/Pension、电销产品 accidentTSAction。
 * 数据见 seed/annuity.json：企业账户 annuityEnterprises（下属企业 annuityOrgans、缴费 annuityPayments、
 * 待遇 annuityTreatments、受理 annuityApplies）、基金净值 fundPrices、个人计划 annuityPlans、
 * 养老产品 pensionProducts、养老客户 pensionUsers（开户 opened、绑定 bound、交易密码 tpasswd、风险等级 risklevel）、
 * 银行卡 pensionCards、交易 pensionTrades、邀请码 pensionInvitations、测评题 pensionTests、字典 dictionaries、
 * 电销机构 telesalesComCodes 与费率 telesalesRates。
 */
public final class AnnuityActions {
	private AnnuityActions() {
	}

	private static final Random RANDOM = new Random();

	public static void register(StubServer s) {
		// ---- 企业年金 ----
		s.main("annuityEnter", "EnterUserLogon", r -> {
			JSONObject e = r.state().find("annuityEnterprises", "UserName", r.param("UserName"));
			if (e == null || !e.getString("UserPwd").equals(r.param("UserPwd"))) return r.fail("用户名或密码错误");
			JSONObject out = new JSONObject(e.toString());
			out.remove("UserPwd");
			return r.ok(out);
		});
		s.main("annuityEnter", "PlanAndAcct", r -> {
			JSONObject e = r.state().find("annuityEnterprises", "PlanNo", r.param("PlanNo"));
			return e == null ? r.fail("无此计划") : r.ok(new JSONObject().put("Plan", e.get("Plan")).put("Acct", e.get("Acct")));
		});
		s.main("annuityEnter", "searchCustNameQuery", r -> {
			JSONArray out = new JSONArray();
			for (JSONObject o : r.state().where("annuityOrgans", "CustomNo", r.param("CustomNo")))
				if (o.getString("Name").contains(r.param("KeyWord"))) out.put(o);
			return out.length() == 0 ? r.fail("没有符合条件的企业") : r.ok(out);
		});
		// 缴费/待遇：所选企业（含下属企业时按客户号前缀）在日期区间内的明细，合计金额，分页
		s.main("annuityEnter", "PaymentFeeInfo", r -> fees(r, "annuityPayments", "PlanNo", "ActuPay", "EnterAccDate"));
		s.main("annuityEnter", "TreatmentPaymentInfo", r -> fees(r, "annuityTreatments", "AplNo", "DuegetMoney", "EnterAccDate"));
		s.main("annuityEnter", "InvestingQuery", r -> {
			JSONObject e = r.state().find("annuityEnterprises", "AplNo", r.param("AplNo"));
			JSONArray out = new JSONArray();
			for (int i = 0; e != null && i < e.getJSONArray("FundList").length(); i++) {
				JSONObject f = e.getJSONArray("FundList").getJSONObject(i), p = null;
				for (JSONObject x : r.state().where("fundPrices", "FundNo", f.getString("FundNo")))
					if (x.getString("Date").compareTo(r.param("Date")) <= 0) p = x;
				if (p != null) out.put(new JSONObject().put("Name", f.get("FundName")).put("Amt", p.get("Amt")));
			}
			return out.length() == 0 ? r.fail("该日期无基金净值") : r.ok(out);
		});
		s.main("annuityEnter", "InvestingHistoryPriceQuery", r -> prices(r, new ArrayList<>(List.of(r.param("FundNo").split(","))), "FundNo"));
		s.main("annuityEnter", "searchPayListQuery", r -> applies(r, "1"));
		s.main("annuityEnter", "searchTreatmentListQuery", r -> applies(r, "2"));
		s.main("annuityEnter", "searchChangeListQuery", r -> applies(r, "3"));
		s.main("annuityEnter", "searchPlanLayListQuery", r -> applies(r, "4"));

		// ---- 个人年金 ----
		s.main("annuitySingle", "pensionPolicySearch", r -> {
			List<JSONObject> ps = r.state().where("annuityPlans", "CustomerID", r.param("CustomerID"));
			return ps.isEmpty() ? r.ok("YN", null) : r.ok(new JSONArray(ps));
		});
		s.main("annuitySingle", "personalPlanNumBandCheck", r -> {
			JSONObject p = r.state().find("annuityPlans", "IndPlanProveNo", r.param("IndPlanProveNo"), "CustomerName", r.param("CustomerName"), "CertType", r.param("CertType"));
			if (p == null) return r.fail("个人计划证明号与姓名、证件类型不符");
			if (!p.getString("Password").equals(r.param("Password"))) return r.fail("查询密码错误");
			boolean bound = !p.getString("CustomerID").isEmpty();
			return r.ok(new JSONObject().put("IndPlanProveNo", p.get("IndPlanProveNo")).put("BoundStatus", bound ? "2" : "1").put("BoundDesc", bound ? "该个人计划证明号已被绑定" : ""));
		});
		s.main("annuitySingle", "personalPlanNumBanded", r -> {
			JSONObject p = plan(r);
			if (p == null || !p.getString("CustomerID").isEmpty()) return r.fail("绑定失败");
			p.put("CustomerID", r.param("CustomerID"));
			return r.ok(null);
		});
		s.main("annuitySingle", "personalPlanInformation", r -> r.ok(pick(plan(r), "CustomerName", "IndPlanProveNo", "IDNumber", "IndAccountStatus", "CompanyName", "PlanRegistNo", "EffectDate")));
		s.main("annuitySingle", "PerAccountBalanceInfo", r -> r.ok(pick(plan(r), "EAccountBalance", "PAccountBalance", "EAccumulatedPayment", "PAccumulatedPayment",
				"EAccumulatedInvBenefit", "PAccumulatedInvBenefit", "AccountBalanceSum", "AccumulatedPaymentSum", "AccumulatedInvBenefitSum")));
		s.main("annuitySingle", "CurrentAccountInverstInfo", r -> plan(r) == null ? r.fail("无此个人计划") : r.ok(page(r, list(plan(r).getJSONArray("Invest")))));
		s.main("annuitySingle", "PerAccountFlowInfo", r -> {
			if (plan(r) == null) return r.fail("无此个人计划");
			List<JSONObject> rows = new ArrayList<>();
			for (JSONObject f : list(plan(r).getJSONArray("Flows")))
				if (match(f, "AccountType", r.param("AccountType")) && match(f, "FundsType", r.param("FundsType")) && between(f.getString("Date"), r)) rows.add(f);
			return rows.isEmpty() ? r.fail("查询期间内没有账户流水") : r.ok(page(r, rows));
		});
		s.main("annuitySingle", "getFundName", r -> {
			JSONArray out = new JSONArray(), funds = plan(r) == null ? new JSONArray() : plan(r).getJSONArray("Funds");
			for (int i = 0; i < funds.length(); i++) out.put(new JSONObject().put("FundName", funds.get(i)));
			return r.ok(out);
		});
		s.main("annuitySingle", "FundHistoryPriceQuery", r -> {
			List<String> names = new ArrayList<>();
			JSONArray funds = plan(r) == null ? new JSONArray() : plan(r).getJSONArray("Funds");
			for (int i = 0; i < funds.length(); i++) if (r.param("FundName").isEmpty() || r.param("FundName").equals(funds.getString(i))) names.add(funds.getString(i));
			return prices(r, names, "FundName");
		});

		// ---- 养老保障产品 ----
		s.main("BussiesAction", "productList", r -> r.ok(new JSONObject().put("assetslist", new JSONArray(r.state().list("pensionProducts")))));
		s.main("BussiesAction", "productdetail", r -> {
			JSONObject p = r.state().find("pensionProducts", "fundcode", r.param("fundcode"));
			return p == null ? r.fail("无此产品") : r.ok(p);
		});
		s.main("PensionAction", "checkuser", r -> {
			JSONObject u = user(r);
			return u == null ? r.ok("YB", null) : !"Y".equals(u.optString("bound")) ? r.ok("YE", null) : r.ok(null);
		});
		// 立即购买前的检查：开户、绑定、银行卡、风险测评、风险等级，依次
		s.main("BussiesAction", "immpurchase", r -> {
			JSONObject u = user(r), p = r.state().find("pensionProducts", "fundcode", r.param("fundcode"));
			if (p == null) return r.fail("无此产品");
			String flag = u == null ? "YB" : !"Y".equals(u.optString("bound")) ? "YE" : cards(r).length() == 0 ? "YC" : u.optString("risklevel").isEmpty() ? "YD"
					: u.getString("risklevel").compareTo(p.getString("risklevel")) < 0 ? "YF" : "Y";
			if (flag.equals("YB") || flag.equals("YE")) return r.ok(flag, null);
			JSONArray dict = new JSONArray();
			for (JSONObject d : r.state().where("dictionaries", "dictionarycode", "120010")) dict.put(new JSONObject().put("Code", d.get("code")).put("Name", d.get("name")));
			return r.ok(flag, new JSONObject().put("banklist", cards(r)).put("Dictionary", dict).put("referralcode", "").put("referralprovinceName", "")
					.put("referraltelno", "").put("referralprovince", "").put("riskURL", "mobile/template/risk.html"));
		});
		s.main("BussiesAction", "purchaseyulan", r -> {
			JSONObject p = r.state().find("pensionProducts", "fundcode", r.param("fundcode"));
			if (p == null) return r.fail("无此产品");
			if (amount(r.param("applicationamt")) < amount(p.getString("initialPrice"))) return r.fail("购入金额不能低于" + p.getString("initialPrice") + "元");
			return r.ok(new JSONObject().put("fundcode", p.get("fundcode")).put("applicationamt", r.param("applicationamt")));
		});
		s.main("BussiesAction", "purchase", r -> {
			JSONObject u = user(r), p = r.state().find("pensionProducts", "fundcode", r.param("fundcode"));
			if (u == null || p == null) return r.fail("交易失败");
			if (!u.getString("tpasswd").equals(r.param("tpasswd"))) return r.fail("交易密码错误");
			if (r.state().find("pensionCards", "CustomerID", u.getString("CustomerID"), "channelid", r.param("channelid")) == null) return r.fail("请选择已关联的银行卡");
			JSONObject t = r.state().add("pensionTrades", new JSONObject().put("CustomerID", u.get("CustomerID")).put("appsheetserialno", "TR" + seq(r))
					.put("fundcode", p.get("fundcode")).put("fundname", p.get("fundname")).put("applicationamount", r.param("applicationamt")).put("applicationvol", "")
					.put("confirmedvol", "").put("confirmedamount", "").put("channelid", r.param("channelid")).put("channelidname", "").put("bankcode", r.param("moneyaccount"))
					.put("paystatus", "1").put("paytypename", "银行卡").put("businesscode", "20").put("businessname", "买入").put("operdate", day()).put("opertime", time())
					.put("transactioncfmdate", "").put("returncode", "0000").put("returnmsg", "").put("Result", "交易已受理，份额以确认为准").put("iscancel", "N"));
			return r.ok(pick(t, "appsheetserialno", "operdate", "opertime", "Result"));
		});
		s.main("PensionAction", "banklist", r -> r.ok(cards(r)));
		s.main("PensionAction", "branchuserList", r -> r.ok(new JSONArray(r.state().list("pensionBranches"))));
		s.main("PensionAction", "getSign", r -> r.param("cardNo").isEmpty() ? r.fail("请输入银行卡号")
				: r.ok(new JSONObject().put("sign", Integer.toHexString((r.param("CustomerID") + r.param("cardNo")).hashCode()))));
		s.main("PensionAction", "addbank", r -> {
			JSONObject b = r.state().find("pensionBranches", "channelid", r.param("channelid"));
			if (b == null || r.param("bankcode").isEmpty()) return r.fail("银行卡信息不完整");
			if (r.state().find("pensionCards", "CustomerID", r.param("CustomerID"), "bankcode", r.param("bankcode")) != null) return r.fail("该银行卡已关联");
			r.state().add("pensionCards", pick(new JSONObject(r.params.toString()), "CustomerID", "bankcode", "channelid", "certificatetype", "certificateno", "custfullname")
					.put("branchname", b.get("branchname")).put("singleone", b.get("singleone")).put("singleday", b.get("singleday")).put("certificatetypename", "身份证")
					.put("moneyaccount", "MA" + seq(r)).put("transactionaccountid", "TA" + seq(r)));
			return r.ok(null);
		});
		s.main("PensionAction", "testList", r -> {
			JSONObject u = user(r);
			JSONArray tests = new JSONArray();
			for (JSONObject t : r.state().list("pensionTests")) tests.put(new JSONObject(t.toString()).put("hisAnswer", u == null ? "" : u.optJSONObject("answers") == null ? "" : u.getJSONObject("answers").optString(t.getString("TestID"))));
			return r.ok(new JSONObject().put("papercode", "PC2014").put("Tests", tests));
		});
		// 风险测评：各题所选答案的分值相加，≤4 保守型(1)，≤7 稳健型(3)，其余进取型(5)
		s.main("PensionAction", "commitResult", r -> {
			JSONObject u = user(r);
			JSONArray list = r.params.optJSONArray("TestList");
			if (u == null || list == null) return r.fail("测评提交失败");
			int score = 0;
			JSONObject answers = new JSONObject();
			for (int i = 0; i < list.length(); i++) {
				JSONObject t = r.state().find("pensionTests", "TestID", list.getJSONObject(i).getString("TestID"));
				String a = list.getJSONObject(i).getJSONArray("answerList").getJSONObject(0).getString("answer");
				answers.put(t.getString("TestID"), a);
				for (JSONObject o : list(t.getJSONArray("answerList"))) if (o.getString("answer").equals(a)) score += o.getInt("resultpoint");
			}
			String level = score <= 4 ? "1" : score <= 7 ? "3" : "5", name = level.equals("1") ? "保守型" : level.equals("3") ? "稳健型" : "进取型";
			u.put("risklevel", level).put("custriskName", name).put("TestResult", "您的风险承受能力为" + name).put("answers", answers)
					.put("TestData", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 365L * 86400000)));
			return r.ok(pick(u, "custriskName", "TestData", "TestResult"));
		});
		s.main("PensionAction", "queryResult", r -> {
			JSONObject u = user(r);
			return u == null || u.optString("risklevel").isEmpty() ? r.ok("YA", null) : r.ok(pick(u, "custriskName", "TestData", "TestResult"));
		});
		s.main("PensionAction", "openaccount", r -> {
			if (user(r) != null) return r.fail("您已开户");
			if (r.param("tpasswd").length() < 6) return r.fail("交易密码长度应为6-16位。");
			r.state().add("pensionUsers", new JSONObject(r.params.toString()).put("opened", "Y").put("bound", "Y").put("risklevel", ""));
			return r.ok(null);
		});
		s.main("PensionAction", "bindingpasswd", r -> {
			JSONObject u = user(r);
			if (u == null) return r.fail("您尚未开户");
			if (!u.getString("tpasswd").equals(r.param("tpasswd"))) return r.fail("交易密码错误");
			u.put("bound", "Y");
			return r.ok(null);
		});
		s.main("PensionAction", "dictionarycode", r -> {
			JSONArray out = new JSONArray();
			for (JSONObject d : r.state().where("dictionaries", "dictionarycode", r.param("dictionarycode"))) out.put(pick(d, "code", "name"));
			return r.ok(out);
		});
		s.main("PensionAction", "queryuser", r -> user(r) == null ? r.fail("您尚未开户") : r.ok(user(r)));
		s.main("PensionAction", "modifyuser", r -> {
			JSONObject u = user(r);
			if (u == null) return r.fail("您尚未开户");
			for (java.util.Iterator<String> it = r.params.keys(); it.hasNext();) {
				String k = it.next();
				if (!k.equals("tpasswd") && !k.equals("CustomerID")) u.put(k, r.params.get(k));
			}
			return r.ok(null);
		});
		s.main("BussiesAction", "userassets", r -> {
			Map<String, Double> held = new LinkedHashMap<>();
			for (JSONObject t : r.state().where("pensionTrades", "CustomerID", r.param("CustomerID"), "iscancel", "N"))
				held.merge(t.getString("fundcode"), amount(t.getString("applicationamount")), Double::sum);
			JSONArray out = new JSONArray();
			double total = 0;
			for (Map.Entry<String, Double> h : held.entrySet()) {
				total += h.getValue();
				out.put(new JSONObject(r.state().find("pensionProducts", "fundcode", h.getKey()).toString()).put("holdamount", money(h.getValue())).put("buyamount", money(h.getValue())).put("capital", money(h.getValue())));
			}
			return r.ok(new JSONObject().put("totalassets", money(total)).put("preincome", "0").put("allincome", "0").put("assetslist", out));
		});
		s.main("BussiesAction", "productVIPList", r -> r.ok(new JSONObject().put("assetslist", vip(r))));
		s.main("BussiesAction", "addinvitationcode", r -> {
			JSONObject v = r.state().find("pensionInvitations", "invitationcode", r.param("invitationcode"));
			if (v == null) return r.fail("邀请码无效");
			if (v.optString("CustomerID").isEmpty()) v.put("CustomerID", r.param("CustomerID"));
			else if (!v.getString("CustomerID").equals(r.param("CustomerID"))) return r.fail("邀请码已被使用");
			return r.ok(new JSONObject().put("assetslist", vip(r)));
		});

		// ---- 个人中心 ----
		s.main("BussiesAction", "modifytpasswd", r -> {
			JSONObject u = user(r);
			if (u == null || !u.getString("tpasswd").equals(r.param("tpasswdold"))) return r.fail("原交易密码错误");
			u.put("tpasswd", r.param("tpasswdnew"));
			return r.ok(null);
		});
		s.main("Pension", "getPensionPlan", AnnuityActions::fundNames);
		s.main("BussiesAction", "productnameList", AnnuityActions::fundNames);
		s.main("BussiesAction", "querybussies", r -> {
			JSONArray out = new JSONArray();
			for (JSONObject t : r.state().where("pensionTrades", "CustomerID", r.param("CustomerID")))
				if (match(t, "fundcode", r.param("fundcode")) && match(t, "businesscode", r.param("businesscode")) && between(t.getString("operdate"), r.param("begindate"), r.param("enddate"))) out.put(t);
			return out.length() == 0 ? r.fail("查询期间内没有交易记录") : r.ok(out);
		});
		s.main("BussiesAction", "backpurchase", r -> {
			JSONObject t = r.state().find("pensionTrades", "CustomerID", r.param("CustomerID"), "appsheetserialno", r.param("appsheetserialno"));
			if (t == null) return r.fail("无此交易");
			if (!"N".equals(t.getString("iscancel")) || !t.getString("transactioncfmdate").isEmpty()) return r.fail("该交易已确认或已撤单，不能撤单");
			if (!user(r).getString("tpasswd").equals(r.param("tpasswd"))) return r.fail("交易密码错误");
			t.put("iscancel", "Y").put("Result", "已撤单");
			return r.ok(new JSONObject().put("appsheetserialno", t.get("appsheetserialno")).put("operdate", day()).put("opertime", time()).put("Result", "撤单申请已受理"));
		});

		// ---- 电销产品 ----
		s.main("accidentTSAction", "getComCodeConfig", r -> r.ok(new JSONArray(r.state().list("telesalesComCodes"))));
		// 保费 = 保额 × 费率 × (1 + 年龄/100)，月交/季交/半年交按比例
		s.main("accidentTSAction", "PremiumCalcuate", r -> {
			JSONObject rate = r.state().find("telesalesRates", "ProductCode", r.param("ProductCode"));
			if (rate == null || r.param("BirthDay").length() < 4) return r.fail("请完整填写试算信息");
			int age = Integer.parseInt(day().substring(0, 4)) - Integer.parseInt(r.param("BirthDay").substring(0, 4));
			String type = r.param("PayType");
			double div = type.equals("2") ? 2 : type.equals("3") ? 4 : type.equals("4") ? 12 : 1;
			return r.ok(new JSONObject().put("Premium", money(amount(r.param("Amount")) * rate.getDouble("rate") * (1 + age / 100.0) / div)));
		});
		s.main("accidentTSAction", "ArtificiallyService", r -> {
			r.state().add("telesalesAppointments", new JSONObject().put("MobilePhone", r.param("MobilePhone")).put("ProductCode", r.param("ProductCode")));
			return r.ok(new JSONObject().put("Message", "预约成功，我们的客服人员将尽快与您联系。"));
		});
		// 投保申请的短信验证码：每次发一个新的 6 位码（同一手机号只留最新的），提交时核对
		s.main("accidentTSAction", "getVerificationcode", r -> {
			r.state().list("telesalesCodes").removeAll(r.state().where("telesalesCodes", "MobilePhone", r.param("MobilePhone")));
			r.state().add("telesalesCodes", new JSONObject().put("MobilePhone", r.param("MobilePhone")).put("code", String.valueOf(100000 + RANDOM.nextInt(900000))));
			return r.ok(null);
		});
		s.main("accidentTSAction", "OpenInsurance", r -> {
			if (r.state().find("telesalesCodes", "MobilePhone", r.param("MobilePhone"), "code", r.param("Verificationcode")) == null) return r.fail("验证码错误");
			r.state().add("telesalesAppointments", new JSONObject(r.params.toString()));
			return r.ok(new JSONObject().put("Message", "提交成功"));
		});
	}

	private static Object fees(StubServer.Req r, String table, String key, String sumKey, String dateKey) throws Exception {
		String organ = r.param("CustomNo");
		List<JSONObject> rows = new ArrayList<>();
		double sum = 0;
		for (JSONObject p : r.state().where(table, key, r.param(key)))
			if ((p.getString("CustomNo").equals(organ) || "1".equals(r.param("IsContainSub")) && p.getString("CustomNo").startsWith(organ + "-"))
					&& between(p.getString(dateKey), r.param("BeginDate"), r.param("EndDate"))) {
				rows.add(p);
				sum += amount(p.getString(sumKey));
			}
		if (rows.isEmpty()) return r.fail("查询期间内没有记录");
		int size = Integer.parseInt(r.param("PageSize"));
		return r.ok(new JSONObject().put(sumKey, money(sum)).put("PageCount", (rows.size() + size - 1) / size).put("Detail", page(r, rows)));
	}

	/** 基金历史价格：列表分页（每行带总数 Count）；PageSize 10000 为折线图，按基金分组 */
	private static Object prices(StubServer.Req r, List<String> funds, String key) throws Exception {
		List<JSONObject> rows = new ArrayList<>();
		JSONArray groups = new JSONArray();
		for (String f : funds) {
			JSONArray g = new JSONArray();
			for (JSONObject p : r.state().where("fundPrices", key, f))
				if (between(p.getString("Date"), r)) {
					rows.add(p);
					g.put(p);
				}
			if (g.length() > 0) groups.put(g);
		}
		if (rows.isEmpty()) return r.fail("查询期间内没有基金价格");
		return r.ok("10000".equals(r.param("PageSize")) ? groups : page(r, rows));
	}

	private static Object applies(StubServer.Req r, String type) throws Exception {
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject a : r.state().where("annuityApplies", "AplNo", r.param("AplNo"), "Type", type))
			if (between(a.getString("ApplyDate"), r.param("ApplyStartDate"), r.param("ApplyEndDate")) && match(a, "ApplyCode", r.param("ApplyCode"))
					&& match(a, "ChangeType", r.param("ChangeType"))) rows.add(a);
		return rows.isEmpty() ? r.fail("没有查询到受理记录") : r.ok(page(r, rows));
	}

	private static Object fundNames(StubServer.Req r) throws Exception {
		JSONArray out = new JSONArray();
		for (JSONObject p : r.state().list("pensionProducts")) out.put(pick(p, "fundcode", "shortname"));
		return r.ok(out);
	}

	private static JSONArray vip(StubServer.Req r) throws Exception {
		JSONArray out = new JSONArray();
		for (JSONObject v : r.state().where("pensionInvitations", "CustomerID", r.param("CustomerID")))
			out.put(new JSONObject(r.state().find("pensionProducts", "fundcode", v.getString("fundcode")).toString()).put("invitationcode", v.get("invitationcode"))
					.put("invistausname", v.get("invistausname")).put("inviavailableamount", v.get("inviavailableamount")).put("invistaususedamount", v.get("invistaususedamount")));
		return out;
	}

	/** 一页记录（PageIndex 从 1 起），每行带总数 Count */
	private static JSONArray page(StubServer.Req r, List<JSONObject> rows) throws Exception {
		int size = r.param("PageSize").isEmpty() ? 10 : Integer.parseInt(r.param("PageSize")), from = (Math.max(1, r.params.optInt("PageIndex", 1)) - 1) * size;
		JSONArray out = new JSONArray();
		for (int i = from; i < Math.min(rows.size(), from + size); i++) out.put(new JSONObject(rows.get(i).toString()).put("Count", String.valueOf(rows.size())));
		return out;
	}

	private static JSONObject plan(StubServer.Req r) {
		return r.state().find("annuityPlans", "IndPlanProveNo", r.param("IndPlanProveNo"));
	}

	private static JSONObject user(StubServer.Req r) {
		return r.state().find("pensionUsers", "CustomerID", r.param("CustomerID"));
	}

	private static JSONArray cards(StubServer.Req r) {
		return new JSONArray(r.state().where("pensionCards", "CustomerID", r.param("CustomerID")));
	}

	private static JSONObject pick(JSONObject src, String... keys) throws Exception {
		JSONObject o = new JSONObject();
		for (String k : keys) o.put(k, src == null ? "" : src.opt(k));
		return o;
	}

	private static List<JSONObject> list(JSONArray a) {
		List<JSONObject> out = new ArrayList<>();
		for (int i = 0; i < a.length(); i++) out.add(a.optJSONObject(i));
		return out;
	}

	/** 空条件为“全部” */
	private static boolean match(JSONObject rec, String key, String want) {
		return want.isEmpty() || want.equals(rec.optString(key));
	}

	private static boolean between(String date, StubServer.Req r) {
		return between(date, r.param("BeginDate"), r.param("EndDate"));
	}

	private static boolean between(String date, String from, String to) {
		return (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0);
	}

	private static double amount(String s) {
		try {
			return Double.parseDouble(s.replace(",", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String money(double d) {
		return String.format("%.2f", d);
	}

	private static synchronized int seq(StubServer.Req r) throws Exception {
		List<JSONObject> c = r.state().list("annuitySeq");
		if (c.isEmpty()) c.add(new JSONObject().put("n", 1000));
		int n = c.get(0).getInt("n") + 1;
		c.get(0).put("n", n);
		return n;
	}

	private static String day() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	private static String time() {
		return new SimpleDateFormat("HH:mm:ss").format(new Date());
	}
}
