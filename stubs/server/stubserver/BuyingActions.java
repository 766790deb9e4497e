/*
 * Registers the stub server's purchase handlers, which all read and change the shared lists in
 * r.state(). Quote handlers compute premiums from seeded rates and plans. Underwriting and save
 * handlers create unpaid proposals through newProposal, and these are numbered by the seq counter
 * kept in buyingSeq, which starts after 1000. Payment handlers attach a Tn to an unpaid proposal,
 * but confirm marks one paid only when its Paid field is already Y, and nothing in this class sets
 * that field. CarQuery or PremiumCaculateQueryFirst must run before PremiumCaculateQuery,
 * getProposalSave and the tax notice, because those later calls look up the single vehicle flagged
 * Quoted. A card must be activated, which changes its Status from 0 to 1, before findPolicy or
 * updatePolicyInfo will succeed.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 主程序的投保与支付动作：意外险报价与投保、车险报价与投保、待支付/已支付订单、
 * 投保单查询与合并支付、激活卡、"Cheung" 产品。数据见 seed/buying.json：产品 accProducts（费率）、
 * 新版产品档次 noCarPlans、车型 vehicles 与险别费率 carKinds、投保单 proposals、激活卡 cards、
 * 推荐人 salesmen、常用车辆 oftenCars、机构 comcodes。保费一律由费率、所选方案与被保人人数算出。
 */
public final class BuyingActions {
	private BuyingActions() {
	}

	public static void register(StubServer s) {
		// ---- 意外险 ----
		s.main("accident", "getsaleCode", r -> {
			StringBuilder b = new StringBuilder();
			for (JSONObject p : r.state().where("accProducts", "onSale", "Y")) b.append(b.length() == 0 ? "" : ",").append(p.getString("code"));
			return r.ok(b.toString());
		});
		s.main("accident", "IsSaleTime", r -> {
			JSONObject p = r.state().find("accProducts", "code", r.param("ProductCode"));
			return p != null && !"Y".equals(p.optString("onSale")) ? r.fail("该产品暂停销售") : r.ok(null);
		});
		// 报价：每档保费 = Σ保额/10000 × 产品日费率 × 保险天数
		s.main("accident", "getWebNocarQuote", r -> {
			JSONObject p = r.state().find("accProducts", "code", r.param("ProductCode"));
			if (p == null) return r.fail("无此产品");
			JSONArray in = r.params.optJSONArray("QuoteInputs"), out = new JSONArray();
			for (int i = 0; in != null && i < in.length(); i++) {
				JSONObject q = in.getJSONObject(i);
				JSONArray duties = q.optJSONArray("NoCarDutys"), dl = new JSONArray();
				double sum = 0;
				for (int j = 0; duties != null && j < duties.length(); j++) {
					JSONObject d = duties.getJSONObject(j);
					double amount = 0;
					for (String a : d.optString("Amount").split("/")) amount += a.matches("[0-9.]+") ? Double.parseDouble(a) : 0;
					double prem = amount / 10000 * p.getDouble("rate") * days(q.optString("InsuredTime"));
					sum += prem;
					dl.put(new JSONObject().put("RiskCode", p.optString("risk")).put("DutyCode", d.optString("Dutycode"))
							.put("DutyPremium", money(prem)).put("DutyAmount", d.optString("Amount")));
				}
				out.put(new JSONObject().put("InsuredTime", q.optString("InsuredTime")).put("Premium", money(sum)).put("DutyList", dl));
			}
			return r.ok(new JSONObject().put("ProductCode", p.get("code")).put("ActionsId", "AC" + seq(r)).put("productList", out));
		});
		// 新版产品按档次报价，记下报价号 NoCarID
		s.main("NoCarAccident", "NoCarPremiumCalcuate", r -> {
			JSONArray out = new JSONArray();
			for (JSONObject plan : r.state().where("noCarPlans", "product", r.param("ProductCode"))) {
				JSONArray dl = new JSONArray(), duties = plan.getJSONArray("duties");
				double sum = 0;
				for (int j = 0; j < duties.length(); j++) {
					JSONObject d = duties.getJSONObject(j);
					double prem = d.getDouble("Amount") * d.getDouble("rate");
					sum += prem;
					dl.put(new JSONObject().put("DutyCode", d.get("DutyCode")).put("DutyPremium", money(prem)).put("Amount", d.get("Amount")));
				}
				String id = "NC" + seq(r);
				r.state().add("quotes", new JSONObject().put("NoCarID", id).put("ProductCode", r.param("ProductCode")).put("Premium", money(sum)));
				out.put(new JSONObject().put("InsuredTime", "1Y").put("Premium", money(sum)).put("NoCarID", id).put("DutyList", dl));
			}
			return out.length() == 0 ? r.fail("无此产品") : r.ok(new JSONObject().put("ProductCode", r.param("ProductCode")).put("ProductList", out));
		});
		s.main("insure", "getNoCarComCode", r -> r.ok(comTree(r)));
		// 短信验证码：手机号已登记过的回 ExistCode Y；否则发一个验证码，Sid 用来核对
		s.main("accidentNew", "PurchaseVerificationCode", r -> {
			String mobile = r.param("MobilePhone");
			if (r.state().find("xnUsers", "Mobile", mobile) != null) return r.ok(new JSONObject().put("ExistCode", "Y"));
			String sid = "S" + seq(r);
			r.state().add("smsCodes", new JSONObject().put("Sid", sid).put("Mobile", mobile).put("Code", String.format("%06d", new java.util.Random().nextInt(1000000))));
			return r.ok(new JSONObject().put("ExistCode", "N").put("Sid", sid));
		});
		s.main("accidentNew", "PurchaseVerification", r ->
				r.state().find("smsCodes", "Sid", r.param("Sid"), "Code", r.param("VerificationCode")) == null ? r.fail("短信验证码不正确") : r.ok(null));
		s.main("accidentNew", "judgeUserType", r ->
				r.ok(new JSONObject().put("UserType", r.state().find("proposals", "AppIdNo", r.param("IdentifyNumber")) == null ? "0" : "1")));
		// 职业：OccCode 为空时回大类，否则回其下一级
		s.main("accident", "getOccupauion", r -> r.ok(new JSONArray(r.state().where("occupations", "parent", r.param("OccCode")))));
		s.main("accident", "salesManQuery", BuyingActions::salesman);
		// 推荐人设置：推荐人有效时记到该用户 (accUsers 的 Referral)
		s.main("accident", "salesManSet", r -> {
			JSONObject u = r.state().find("accUsers", "CustomerID", r.param("CustomerID"));
			if (u != null && referrer(r, r.param("ReferralCode")) != null) u.put("Referral", r.param("ReferralCode"));
			return salesman(r);
		});
		// 核保：按产品费率与被保人人数算保费，存为待支付的投保单
		s.main("accident", "noCarUnderwriting", r -> {
			JSONObject base = r.params.optJSONObject("baseInfo"), app = r.params.optJSONObject("app");
			JSONObject p = base == null ? null : r.state().find("accProducts", "code", base.optString("ProductCode"));
			if (p == null || app == null) return r.fail("无此产品");
			double prem = base.optDouble("Premium", 0) * Math.max(1, count(r.params.opt("insured")));
			JSONObject prop = newProposal(r, p.getString("code"), p.getString("name"), prem, base.optString("EffectStartDate"),
					base.optString("InsuranceEndDate"), r.params.optString("CustomerID"), "");
			prop.put("AppName", app.optString("AppName")).put("AppIdNo", app.optString("AppIDNo")).put("Applicant", new JSONObject().put("AppliName", app.optString("AppName"))
					.put("IdentifyType", app.optString("AppIDType")).put("IdentifyNumber", app.optString("AppIDNo")).put("Mobile", app.optString("AppMobile")).put("Email", app.optString("AppEmail")));
			return proposalReply(r, prop);
		});
		s.main("NoCarAccident", "NoCarPropocalSaveFirst", r -> {
			JSONObject q = r.state().find("quotes", "NoCarID", r.param("NoCarID"));
			if (q == null) return r.fail("报价已失效，请重新报价");
			JSONObject p = r.state().find("accProducts", "code", q.getString("ProductCode"));
			double prem = q.getDouble("Premium") * Math.max(1, count(r.params.opt("Insured")));
			JSONObject prop = newProposal(r, q.getString("ProductCode"), p == null ? "" : p.getString("name"), prem,
					r.param("StartDate"), r.param("EndDate"), r.param("CustemID"), q.getString("NoCarID"));
			JSONObject out = proposalReply(r, prop);
			out.getJSONObject("Data").put("InfoFlag", "0").put("Info", "");
			return out;
		});
		// ---- 支付：发支付流水号；确认类动作只认支付插件已付 (Paid 为 Y，只由测试自己写入) 的投保单 ----
		s.main("accident", "PaymentConfirmQueryYW", r -> tn(r, latestUnpaid(r, "2")));
		s.main("NoCarAccident", "NoCarUnionPay", r -> tn(r, r.state().find("proposals", "NoCarID", r.param("NoCarID"))));
		s.main("insureJFD", "getPaymentQueryService", r -> payCodeOk(r) ? tn(r, latestUnpaid(r, "3")) : r.fail("验证码不正确"));
		s.main("insure", "YZTPay", r -> pageFor(r, "URL"));
		s.main("QuickMoneyPayAction", "RequestHml", r -> pageFor(r, "RedirectPage"));
		s.main("insureJFD", "getPaymentConfirmService", r -> confirm(r, latestWithTn(r)));
		s.main("NoCarAccident", "NoCarPaymentConfirm", r -> confirm(r, r.state().find("proposals", "NoCarID", r.param("NoCarID"))));
		s.main("QuickMoneyPayAction", "IssueInfo", r -> confirm(r, r.state().find("proposals", "ProposalNo", r.param("ProposalNo"))));
		s.main("insure", "getPolicyInfo", r -> confirm(r, r.state().find("proposals", "Tn", r.param("OutTradeNo"))));
		s.main("insure", "ReTryCheck", r -> confirm(r, latestWithTn(r)));
		// 缴费校验码：发给登录客户 (security 的 id)，getPaymentQueryService 带 CheckCode 时核对
		s.main("insure", "getInsureVerificationCode", r -> {
			r.state().add("smsCodes", new JSONObject().put("Sid", "PAY" + r.security.optString("id")).put("Code", String.format("%06d", new java.util.Random().nextInt(1000000))));
			return r.ok(new JSONObject().put("ResultDesc", "验证码已发送，请注意查收"));
		});
		s.main("insurecar", "getNoPayList", r -> r.ok(orders(r, false)));
		s.main("insurecar", "getPayList", r -> r.ok(orders(r, true)));
		// 待支付订单是否还在支付时限内
		s.main("insurecar", "NonPayOrderTimeOn", r -> {
			List<JSONObject> ps = r.state().where("proposals", "SerialNo", r.param("SerialNo"), "Status", "unpaid");
			if (ps.isEmpty()) return r.fail("该订单已支付或不存在");
			JSONObject p = ps.get(0);
			if (p.optString("PayValidDate").compareTo(today()) < 0) return r.fail("订单已超过支付时限，请重新投保");
			return r.ok(fees(p));
		});
		s.main("insurecar", "ProposalQueryDetailInfo", r -> {
			JSONObject p = r.state().find("proposals", "ProposalNo", r.param("Proposal"));
			return p == null ? r.fail("无此投保单") : r.ok(new JSONObject().put("IssurancePlace", p.optString("Place")).put("ContractEffectiveDate", p.get("StartDate"))
					.put("ContractExpirationDate", p.get("EndDate")).put("InsurancePeriod", "1年").put("SumPremium", p.get("SumSubPremium"))
					.put("ProposalNocarDuty", new JSONArray()).put("Applicant", p.optJSONObject("Applicant") == null ? person(p) : p.getJSONObject("Applicant"))
					.put("Insurer", new JSONArray().put(person(p).put("Relation", "M"))));
		});
		// ---- 投保单查询与合并支付 ----
		s.main("insure", "getProposalQueryList", r -> {
			JSONArray out = new JSONArray();
			for (JSONObject p : r.state().where("proposals", "BusinessArea", "3", "Status", "unpaid"))
				if (p.optString("LicenseNo").equals(r.param("LicenseNo")) && p.optString("FrameNo").equals(r.param("FrameNo"))
						&& p.optString("AppIdNo").equals(r.param("AppIdentifyNumber")))
					out.put(new JSONObject(p.toString()).put("RiskName", p.get("ProductName")).put("InputTime", p.get("InputDate")).put("SumBasePremium", p.get("SumSubPremium"))
							.put("Discount", "1").put("SumDiscount", "0").put("SumPayTax", p.optString("CarShipPremium")).put("LinkedProposalNo", ""));
			return out.length() == 0 ? r.fail("未查询到符合条件的投保单") : r.ok(out);
		});
		s.main("insure", "getProposalQueryDetail", r -> {
			JSONObject p = r.state().find("proposals", "ProposalNo", r.param("ProposalNo"));
			return p == null ? r.fail("无此投保单") : r.ok(carDetail(p));
		});
		s.main("insure", "CombinePay", r -> {
			List<JSONObject> ps = r.state().where("proposals", "SerialNo", r.param("SerialNo"), "Status", "unpaid");
			return ps.isEmpty() ? r.fail("该订单已支付或不存在") : r.ok(fees(ps.get(0)));
		});
		s.main("insure", "WXCombinePay", r -> {
			JSONObject p = r.state().find("proposals", "ProposalNo", r.param("ProposalNo"), "Status", "unpaid");
			return p == null ? r.fail("该投保单已支付或不存在") : r.ok(fees(p));
		});
		// ---- 激活卡：卡号与密码须相符；一张卡只能激活一次 ----
		s.main("selfcard", "cardDefinNotice", r -> {
			JSONObject c = card(r);
			if (c == null) return r.fail("卡号或密码错误");
			if (!"0".equals(c.optString("Status"))) return r.fail("该卡已激活，不能重复激活");
			JSONObject out = new JSONObject(c.getJSONObject("define").toString());
			return r.ok(out.put("cardClauseMap", new JSONObject().put("INFO", "mobile/card/notice.html")
					.put("CLAUSE", new JSONArray().put(new JSONObject().put("Name", c.optString("ProductName") + "条款").put("LINK", "mobile/card/clause.pdf")))));
		});
		s.main("selfcard", "acclog", r -> r.state().find("cards", "CardNo", r.param("CardNo")) == null ? r.fail("卡号错误") : r.ok(null));
		s.main("selfcard", "activeCard", r -> {
			JSONObject c = card(r);
			if (c == null) return r.fail("卡号或密码错误");
			if (!"0".equals(c.optString("Status"))) return r.fail("该卡已激活，不能重复激活");
			c.put("Status", "1").put("ActiveDate", r.param("ActiveDate").isEmpty() ? today() : r.param("ActiveDate"))
					.put("Holder", r.params.opt("Holder")).put("Insureds", r.params.opt("Insureds"));
			return r.ok(null);
		});
		// 卡状态按代码回：1 未激活，2 已激活
		s.main("selfcard", "findCardStatus", r -> {
			JSONObject c = r.state().find("cards", "CardNo", r.param("CardNo"));
			return c == null ? r.fail("卡号错误") : r.ok(new JSONObject().put("ActiveDate", c.optString("ActiveDate"))
					.put("EnableEndDate", c.optString("EnableEndDate")).put("CardStatus", "0".equals(c.optString("Status")) ? "1" : "2"));
		});
		s.main("selfcard", "findPolicy", r -> {
			JSONObject c = card(r);
			if (c == null) return r.fail("卡号或密码错误");
			if ("0".equals(c.optString("Status"))) return r.fail("该卡尚未激活");
			JSONObject h = c.optJSONObject("Holder") == null ? new JSONObject() : c.getJSONObject("Holder");
			JSONObject out = new JSONObject().put("cardName", c.optString("ProductName")).put("cardStatus", "已激活").put("activationChannel", "手机")
					.put("saleDept", "总公司").put("activationDate", c.optString("ActiveDate")).put("cardEffectiveDate", c.optString("ActiveDate"))
					.put("EffectiveDate", c.optString("ActiveDate")).put("isPremium", "0").put("premium", "").put("isRenewal", "0")
					.put("periodUnit", "Y").put("period", "1").put("isSpecialAgreement", "0").put("specialAgreement", "")
					.put("IsContact", "0").put("IsRemark", "0").put("remarks", new JSONArray()).put("contacts", new JSONArray()).put("bnfs", new JSONArray())
					.put("insuredAmounts", new JSONArray().put(new JSONObject().put("AmountName", "意外伤害").put("AmountType", "1").put("Amount", c.optString("Amount")).put("days", "365")));
			String[] k = { "Name", "IDType", "IDNo", "Sex", "Birthday", "Email", "Mobile", "Address", "Telephone" };
			String[] f = { "HLDName", "HLDIDType", "HLDIDNO", "HLDGender", "HLDBirthDate", "HLDEmail", "HLDMobile", "HLDAddress", "HLDTelephone" };
			JSONObject ins = new JSONObject().put("insuRelationToApp", "5");
			for (int i = 0; i < k.length; i++) {
				out.put("app" + k[i], h.optString(f[i]));
				ins.put("insu" + k[i], h.optString(f[i]));
			}
			return r.ok(out.put("insureds", new JSONArray().put(ins)));
		});
		s.main("selfcard", "modifyActiveCardPwd", r -> {
			JSONObject c = card(r);
			if (c == null) return r.fail("卡号或原密码错误");
			if (r.param("NewPassWord").length() != 8) return r.fail("新密码须为8位");
			c.put("PassWord", r.param("NewPassWord"));
			return r.ok(null);
		});
		// 密码重置：投保人信息须与激活时登记的相符，新密码为证件号后八位
		s.main("selfcard", "resetActiveCardPwd", r -> {
			JSONObject c = r.state().find("cards", "CardNo", r.param("CardNo"));
			JSONObject h = c == null ? null : c.optJSONObject("Holder");
			if (h == null || !h.optString("HLDName").equals(r.param("AppName")) || !h.optString("HLDIDNO").equals(r.param("AppIDNo")))
				return r.fail("投保人信息与激活时登记的不符");
			String id = r.param("AppIDNo");
			c.put("PassWord", id.substring(Math.max(0, id.length() - 8)));
			return r.ok(new JSONObject().put("CardName", c.optString("ProductName")).put("PassWord", c.getString("PassWord")));
		});
		s.main("selfcard", "updatePolicyInfo", r -> {
			JSONObject c = card(r);
			if (c == null || "0".equals(c.optString("Status"))) return r.fail("该卡尚未激活");
			JSONObject h = c.optJSONObject("Holder");
			if (h != null) h.put("HLDEmail", r.param("appEmail")).put("HLDMobile", r.param("appMobile")).put("HLDAddress", r.param("appAddress")).put("HLDTelephone", r.param("appTelephone"));
			c.put("ActiveDate", r.param("cardEffectiveDate").isEmpty() ? c.optString("ActiveDate") : r.param("cardEffectiveDate"));
			return r.ok(null);
		});
		// ---- "Cheung"：保费 = 保额 × 年龄费率 × (男 1.1，女 1.0) × (趸缴 ×缴费年数) ----
		s.main("xninsure", "CaluPremium", r -> {
			int age = Integer.parseInt(r.param("Age").isEmpty() ? "0" : r.param("Age"));
			if (age < 18 || age > 50) return r.fail("被保险人年龄须在18至50周岁之间");
			double amount = Double.parseDouble(r.param("Amount").isEmpty() ? "0" : r.param("Amount"));
			double prem = amount * (0.001 + age * 0.0001) * ("1".equals(r.param("Sex")) ? 1.1 : 1.0)
					* ("0".equals(r.param("Payway")) ? Integer.parseInt(r.param("DurationIns").isEmpty() ? "1" : r.param("DurationIns")) : 1);
			return r.ok(new JSONObject().put("Premium", money(prem)));
		});
		s.main("xninsure", "JustBuy", r -> {
			if (Double.parseDouble(r.param("Premium").isEmpty() ? "0" : r.param("Premium")) < 150) return r.fail("N保费未达到150元");
			r.state().add("xnQuotes", new JSONObject().put("CustomerID", r.param("CustomerID")).put("Premium", r.param("Premium")));
			return r.ok(new JSONObject().put("CustomerID", r.param("CustomerID")));
		});
		s.main("xninsure", "Register", r -> {
			if (r.state().find("xnUsers", "UserName", r.param("UserName")) != null) return r.fail("该用户名已注册");
			String id = "XN" + seq(r);
			r.state().add("xnUsers", new JSONObject(r.params.toString()).put("CustomerID", id).put("Active", "N"));
			return r.ok(new JSONObject().put("CustomerID", id));
		});
		s.main("xninsure", "RegisterActiveUser", r -> {
			JSONObject u = r.state().find("xnUsers", "CustomerID", r.param("CustomerID"));
			if (u == null) return r.fail("用户不存在");
			u.put("Active", "Y").put("Email", r.param("Email")).put("Mobile", r.param("Mobile"));
			return r.ok(null);
		});
		s.main("xninsure", "sendMsgPwd", r -> {
			String ph = r.param("Phone"), pwd = String.format("%06d", new java.util.Random().nextInt(1000000));
			r.state().add("smsCodes", new JSONObject().put("Mobile", ph).put("Code", pwd));
			return r.ok(new JSONObject().put("ValidationPwd", pwd));
		});
		s.main("xninsure", "XNConfirm", r -> {
			JSONObject app = r.params.optJSONObject("AppIns") == null ? new JSONObject() : r.params.getJSONObject("AppIns");
			List<JSONObject> qs = r.state().list("xnQuotes");
			if (qs.isEmpty()) return r.fail("请先计算保费");
			if (r.state().find("smsCodes", "Mobile", app.optString("APPL_MOBILE"), "Code", r.param("VerifyCode")) == null) return r.fail("短信验证码不正确");
			JSONObject q = qs.get(qs.size() - 1), p = newProposal(r, "XN01", "Cheung", q.getDouble("Premium"), today(), "", q.getString("CustomerID"), "");
			p.put("SerialNoPay", p.get("SerialNo"));
			return r.ok(new JSONObject().put("ProposalNo", p.get("ProposalNo")).put("SerialNoPay", p.get("SerialNo")));
		});
		s.main("xninsure", "getXNOrderID", r -> {
			JSONObject p = r.param("SerialNoPay").isEmpty() ? latestUnpaid(r, "2") : r.state().find("proposals", "SerialNoPay", r.param("SerialNoPay"));
			if (p == null) return r.fail("无待支付的订单");
			if (!r.param("SerialNoPay").isEmpty()) return confirm(r, p);
			p.put("Tn", "TN" + seq(r));
			return r.ok("<?xml version=\"1.0\" encoding=\"UTF-8\"?><upomp><merchantOrderId>" + p.get("Tn") + "</merchantOrderId><merchantOrderAmt>"
					+ p.get("SumSubPremium") + "</merchantOrderAmt></upomp>");
		});
		// ---- 车险 ----
		s.main("insure", "getComCodeConfig", r -> r.ok(comTree(r)));
		s.main("insure", "getDate", r -> r.ok(new JSONObject().put("Date1", day(1)).put("Date2", day(365))));
		s.main("insurecar", "getOftenCar", r -> {
			JSONArray out = new JSONArray();
			for (JSONObject c : r.state().where("oftenCars", "UserName", r.param("UserName"))) out.put(c);
			return r.ok(out);
		});
		s.main("insurecar", "deleteOftenCar", r -> {
			JSONObject c = r.state().find("oftenCars", "LicenseNo", r.param("LicenseNo"));
			if (c == null) return r.fail("无此车辆");
			r.state().remove("oftenCars", c);
			return r.ok(null);
		});
		// 车辆查询：车牌与车主须与登记的车辆相符，记下是否投保交强险与其起保日期。有几个车型时回 YA（选车辆）；
		// 只有一个车型时，平台要求校验码的车辆回 YI 与校验码，其余直接报价 (YC)
		s.main("insure", "CarQuery", r -> {
			JSONObject v = r.state().find("vehicles", "LicenseNo", r.param("LicenseNo"));
			if (v == null) return r.fail("未查询到该车辆，请核对车牌号");
			if (!v.optString("CarOwner").equals(r.param("CarOwner"))) return r.fail("车主与登记的不符");
			v.put("BZRealationFlag", r.param("BZRealationFlag")).put("BZStartDate", r.param("BZStartDate"));
			JSONArray models = v.getJSONArray("models");
			if (models.length() > 1) return r.ok("YA", new JSONObject().put("CarQueryList", new JSONArray().put(carRow(v))));
			String style = models.getJSONObject(0).getString("StyleSerialNo");
			return checks(v) ? checkCodes(r, v, style) : quote(r, "YC", v, style);
		});
		// 车型：车型查询框按品牌名回品牌与车型列表；选车辆后按车辆序号回该车的车型（YB）
		s.main("insure", "CarModelQuery", r -> {
			if (r.params.has("BrandName")) {
				JSONArray out = new JSONArray();
				for (JSONObject c : r.state().list("vehicles"))
					for (int i = 0; i < c.getJSONArray("models").length(); i++) {
						JSONObject m = c.getJSONArray("models").getJSONObject(i);
						if (m.getString("BrandName").contains(r.param("BrandName"))) out.put(new JSONObject().put("BrandName", m.get("BrandName")).put("VehicleDesc", m.get("VehicleStyleDesc")));
					}
				return out.length() == 0 ? r.fail("未查询到该品牌的车型") : r.ok(out);
			}
			JSONObject v = r.state().find("vehicles", "CarSerialNo", r.param("CarSerialNo"));
			return v == null ? r.fail("无此车辆") : r.ok("YB", new JSONObject().put("CarQueryList", new JSONArray().put(carRow(v))).put("VehicleModelList", v.getJSONArray("models")));
		});
		// 按所选车型报价：平台要求校验码的车辆，未带校验码时先发校验码 (YI)，带了的须与所发的相符
		s.main("insure", "PremiumCaculateQueryFirst", r -> {
			JSONObject v = r.state().find("vehicles", "CarSerialNo", r.param("CarSerialNo"));
			if (v == null) return r.fail("无此车辆");
			if (checks(v) && r.param("CheckCodeBus").isEmpty() && r.param("CheckCodeBZ").isEmpty()) return checkCodes(r, v, r.param("StyleSerialNo"));
			if (checks(v) && !(v.optString("BusCode").equals(r.param("CheckCodeBus")) && v.optString("BZCode").equals(r.param("CheckCodeBZ"))))
				return r.fail("校验码不正确，请重新输入");
			return quote(r, "Y", v, r.param("StyleSerialNo"));
		});
		s.main("insure", "PremiumCaculateQuery", r -> {
			JSONObject v = r.state().find("vehicles", "Quoted", "Y");
			return v == null ? r.fail("请先查询车辆") : r.ok(premium(r, v, v.getString("Style"), r.params.optJSONArray("BusInfo")));
		});
		s.main("insure", "getRealPrice", r -> {
			JSONObject v = r.state().find("vehicles", "CarSerialNo", r.param("CarSerialNo"));
			return v == null ? r.fail("无此车辆") : r.ok(new JSONObject().put("ActualValue", money(Double.parseDouble(r.param("PurchasePrice")) * 0.8)));
		});
		s.main("Proposal", "getPerson", r -> r.ok(new JSONObject().put("CarShipNotice", carShip(r))));
		s.main("userInfo", "getUserInfo", r -> r.ok(new JSONObject().put("Insured", r.param("Insured")).put("InsuredIDNo", r.param("InsuredIDNo")).put("CarShipNotice", carShip(r))));
		s.main("Proposal", "getProposalSave", r -> {
			JSONObject v = r.state().find("vehicles", "Quoted", "Y");
			if (v == null) return r.fail("请先计算保费");
			JSONObject p = newProposal(r, "G300009", "机动车综合商业保险", v.getDouble("Total"), day(1), day(365), r.param("CustomerID"), "");
			p.put("BusinessArea", "3").put("LicenseNo", v.get("LicenseNo")).put("FrameNo", v.get("FrameNo")).put("AppIdNo", r.param("InsuredIDNo"))
					.put("AppName", r.param("Insured")).put("CarShipPremium", v.optString("Tax"));
			return r.ok(new JSONObject().put("State", "5").put("PayDate", day(3)).put("PayState", "0").put("BusProposalNo", p.get("ProposalNo"))
					.put("BzProposalNo", "").put("BookNo", p.get("SerialNo")).put("isOpenPayCheck", "N"));
		});
		s.main("insureJFD", "getWuliuNothing", r -> {
			JSONObject p = latestPaid(r);
			return p == null ? r.fail("无已支付的投保单") : r.ok(new JSONObject().put("BusProposalNo", p.get("ProposalNo")).put("BusNo", p.optString("PolicyNo"))
					.put("BZProposalNo", "").put("BZNo", ""));
		});
		s.main("insureJFD", "getWuliu", BuyingActions::delivery);
		s.main("insureJFD", "getWuliuShangmen", BuyingActions::delivery);
	}

	/** 车船税说明：所报价车辆的车船税 */
	private static String carShip(StubServer.Req r) {
		JSONObject v = r.state().find("vehicles", "Quoted", "Y");
		return v == null ? "" : "车船税" + v.optString("Tax") + "元由保险公司代收代缴";
	}

	/** 缴费校验码：带了 CheckCode 时须与最近发给该客户的相符 */
	private static boolean payCodeOk(StubServer.Req r) {
		List<JSONObject> sent = r.state().where("smsCodes", "Sid", "PAY" + r.security.optString("id"));
		return r.param("CheckCode").isEmpty() || !sent.isEmpty() && sent.get(sent.size() - 1).optString("Code").equals(r.param("CheckCode"));
	}

	private static Object salesman(StubServer.Req r) throws Exception {
		JSONObject m = referrer(r, r.param("ReferralCode"));
		if (m == null) return r.fail("推荐人信息有误，是否继续投保？");
		return r.ok(new JSONObject(m.toString()).put("isSuccess", "Y"));
	}

	/** 推荐人：salesmen 里的推荐人代码，或业务员 clerks 的推荐码（按推荐人的键给出）；都没有时 null */
	static JSONObject referrer(StubServer.Req r, String code) throws Exception {
		JSONObject m = r.state().find("salesmen", "salemanCode", code), k = r.state().find("clerks", "Referralcode", code);
		if (m != null || k == null) return m;
		return new JSONObject().put("salemanCode", code).put("salemanType", k.getString("UserType")).put("salemanName", k.getString("UserName"))
				.put("salemanSex", "").put("departmentNo", k.optString("BranchName")).put("teamCode", k.optString("BusTeamCode"))
				.put("identNumber", "").put("jobNum", k.optString("OperatorID"));
	}

	private static Object delivery(StubServer.Req r) throws Exception {
		if (r.param("Reciver").isEmpty() || r.param("Address").isEmpty()) return r.fail("请填写收件人与地址");
		r.state().add("deliveries", new JSONObject(r.params.toString()));
		return r.ok(new JSONObject().put("ReturnMsg", "保单将寄送至" + r.param("Address")));
	}

	/** 平台是否要求校验码 */
	private static boolean checks(JSONObject v) {
		return "1".equals(v.optString("BusCheckFlag")) || "1".equals(v.optString("BZCheckFlag"));
	}

	/** 平台校验码：车辆要求的险别各发一个，记在车辆上；回 YI 与对话框显示的文字 */
	private static JSONObject checkCodes(StubServer.Req r, JSONObject v, String style) throws Exception {
		String bus = code(v.optString("BusCheckFlag")), bz = code(v.optString("BZCheckFlag"));
		v.put("BusCode", bus).put("BZCode", bz);
		return r.ok("YI", new JSONObject().put("CarSerialNo", v.get("CarSerialNo")).put("StyleSerialNo", style)
				.put("BusCheckFlag", v.optString("BusCheckFlag")).put("BZCheckFlag", v.optString("BZCheckFlag"))
				.put("CheckCodeBus", bus.isEmpty() ? "" : "商业险平台校验码：" + bus).put("CheckCodeBZ", bz.isEmpty() ? "" : "交强险平台校验码：" + bz));
	}

	private static String code(String flag) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; "1".equals(flag) && i < 4; i++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(new java.util.Random().nextInt(32)));
		return b.toString();
	}

	/** 报价回复；投保交强险而所问的起保日期不晚于该车在保交强险 (BZPolicy) 的止期时带 BZMsg 提示 */
	private static JSONObject quote(StubServer.Req r, String flag, JSONObject v, String style) throws Exception {
		JSONObject data = premium(r, v, style, null), bz = v.optJSONObject("BZPolicy"), out = r.ok(flag, data);
		if (bz != null && "Y".equals(data.getJSONObject("BZInfo").getString("BZRealationFlag")) && v.optString("BZStartDate").compareTo(bz.getString("EndDate")) <= 0)
			out.put("BZMsg", "该车交强险保单" + bz.optString("PolicyNo") + "至" + bz.getString("EndDate") + "仍有效，交强险不能从" + v.optString("BZStartDate") + "起保");
		return out;
	}

	/**
	 * 车险保费：每个险别 保费 = 基准保费 × (保额/车价)；交强险按座位数（6座以下 950，6座及以上 1100），车船税按排量，
	 * 不投保交强险 (BZRealationFlag 为 N，未带时沿用车辆上次的) 时两者皆无
	 */
	private static JSONObject premium(StubServer.Req r, JSONObject v, String style, JSONArray chosen) throws Exception {
		JSONObject model = null;
		JSONArray models = v.getJSONArray("models");
		for (int i = 0; i < models.length(); i++) if (models.getJSONObject(i).optString("StyleSerialNo").equals(style)) model = models.getJSONObject(i);
		if (model == null) model = models.getJSONObject(0);
		double price = model.getDouble("PurchasePrice"), bus = 0;
		JSONArray busInfo = new JSONArray(), pay = new JSONArray();
		for (JSONObject k : r.state().list("carKinds")) {
			String code = k.getString("KindCode");
			JSONObject pick = null;
			for (int i = 0; chosen != null && i < chosen.length(); i++) if (code.equals(chosen.getJSONObject(i).optString("KindCode"))) pick = chosen.getJSONObject(i);
			if (chosen != null && pick == null || chosen == null && !"Y".equals(k.optString("default"))) continue;
			double amount = pick != null && !pick.optString("Amount").isEmpty() ? Double.parseDouble(pick.optString("Amount")) : k.optDouble("amount", price);
			double prem = k.getDouble("base") * ("A".equals(code) ? amount / price : 1);
			bus += prem;
			busInfo.put(new JSONObject().put("KindCode", code).put("Premium", money(prem)).put("Amount", money(amount)).put("AmountName", money(amount))
					.put("SelectPost", "").put("Code", ""));
			if ("Y".equals(k.optString("deduct"))) pay.put(new JSONObject().put("KindCode", code));
		}
		if (r.params.has("BZRealationFlag")) v.put("BZRealationFlag", r.param("BZRealationFlag"));
		boolean withBz = !"N".equals(v.optString("BZRealationFlag"));
		double[] caps = { 1.0, 1.6, 2.0, 2.5, 3.0, 4.0 }, taxes = { 300, 420, 480, 900, 1920, 3480, 5280 };
		int t = 0;
		while (t < caps.length && model.optDouble("ExhaustCapacity", 0) > caps[t]) t++;
		double bz = !withBz ? 0 : model.optInt("SeatCount", 5) < 6 ? 950 : 1100, tax = withBz ? taxes[t] : 0;
		for (JSONObject o : r.state().list("vehicles")) o.remove("Quoted");
		v.put("Quoted", "Y").put("Style", model.get("StyleSerialNo")).put("Total", bus + bz + tax).put("Tax", money(tax));
		return new JSONObject().put("BaserInfo", new JSONObject().put("AreaName", "北京").put("ConfigModel", model.optString("VehicleStyleDesc"))
				.put("BusStartDate", day(1)).put("BZStartDate", day(1)).put("BusEndDate", day(365)).put("BZEndDate", day(365)).put("UserYear", "3")
				.put("SeatCount", model.optString("SeatCount")).put("PurchasePrice", money(price)))
				.put("VehicleModelList", new JSONArray().put(new JSONObject(model.toString()).put("FuleType", "汽油").put("VehicleWeight", "1.3").put("SumWeight", "1.8")
						.put("ImportFlag", "N").put("GTFlag", "N")))
				.put("CarQueryList", new JSONArray().put(carRow(v).put("VehicleBrand1", model.optString("BrandName"))))
				.put("SumFeeInfo", new JSONObject().put("SumOld", money((bus + bz) * 1.15)).put("SumNew", money(bus + bz + tax)).put("SumBusFee", money(bus))
						.put("SumBZFee", money(bz)).put("SumTax", money(tax)).put("Thrift", money((bus + bz) * 0.15)))
				.put("BZInfo", new JSONObject().put("BZRealationFlag", withBz ? "Y" : "N").put("BZFee", money(bz)).put("TaxActual", money(tax)).put("PreviousPay", "0.00")
						.put("LateFee", "0.00").put("ErrorMsg", ""))
				.put("PayInfo", pay).put("BusInfo", busInfo)
				.put("NewCarPurchasePriceFloatRate", new JSONObject().put("NewCarPurchasePriceMin", money(price * 0.7)).put("NewCarPurchasePriceMax", money(price * 1.3)));
	}

	private static JSONObject carRow(JSONObject v) throws Exception {
		JSONObject o = new JSONObject();
		for (String k : new String[] { "LicenseNo", "CarKindCodeName", "RegistDate", "EngineNo", "FrameNo", "CarOwner", "Color", "UseTypeName", "CarSerialNo" })
			o.put(k, v.optString(k));
		return o;
	}

	private static JSONObject card(StubServer.Req r) {
		return r.state().find("cards", "CardNo", r.param("CardNo"), "PassWord", r.param("PassWord"));
	}

	/** 机构树：comcodes 里 parent 为空的是一级，其余挂在 parent 之下 */
	private static JSONArray comTree(StubServer.Req r) throws Exception {
		JSONArray out = new JSONArray();
		for (JSONObject c : r.state().where("comcodes", "parent", "")) {
			JSONArray kids = new JSONArray();
			for (JSONObject k : r.state().where("comcodes", "parent", c.getString("ComCode"))) kids.put(new JSONObject(k.toString()));
			out.put(new JSONObject(c.toString()).put("Children", kids));
		}
		return out;
	}

	private static JSONObject newProposal(StubServer.Req r, String code, String name, double prem, String start, String end, String customer, String noCarId) throws Exception {
		String no = "P" + seq(r);
		return r.state().add("proposals", new JSONObject().put("ProposalNo", no).put("SerialNo", noCarId.isEmpty() ? "SN" + no.substring(1) : noCarId).put("ProductCode", code)
				.put("ProductName", name).put("RiskCode", code).put("SumSubPremium", money(prem)).put("StartDate", start).put("EndDate", end)
				.put("CustomerID", customer).put("NoCarID", noCarId).put("Status", "unpaid").put("BusinessArea", "2").put("InputDate", today())
				.put("PayValidDate", day(3)).put("LicenseNo", "").put("CarShipPremium", "")
				.put("Applicant", r.params.opt("Applicant") instanceof JSONObject ? r.params.get("Applicant") : new JSONObject()));
	}

	private static JSONObject proposalReply(StubServer.Req r, JSONObject p) throws Exception {
		JSONObject a = p.getJSONObject("Applicant");
		return r.ok(new JSONObject().put("ProposalNo", p.get("ProposalNo")).put("NoCarID", p.get("NoCarID")).put("Premium", p.get("SumSubPremium"))
				.put("UserAccount", a.optString("Mobile")).put("Password", "").put("AppEmail", a.optString("Email")).put("isDisplay", "N")
				.put("idType", a.optString("IdentifyType")).put("idNo", a.optString("IdentifyNumber")).put("AppPhone", a.optString("Mobile"))
				.put("AwardsResultDesc", ""));
	}

	private static JSONObject person(JSONObject p) throws Exception {
		JSONObject a = p.optJSONObject("Applicant") == null ? new JSONObject() : p.getJSONObject("Applicant");
		JSONObject o = new JSONObject().put("Username", a.optString("AppliName", p.optString("AppName"))).put("Sex", a.optString("Sex")).put("Birthday", a.optString("Birthday"))
				.put("Email", a.optString("Email")).put("Address", a.optString("AddressName")).put("CardType", a.optString("IdentifyType"))
				.put("CardNum", a.optString("IdentifyNumber", p.optString("AppIdNo"))).put("PhoneNum", a.optString("Mobile")).put("PostCode", a.optString("PostCode"));
		return o.put("MaxProfession", "").put("MiddleProfession", "").put("MinProfession", "");
	}

	private static JSONObject fees(JSONObject p) throws Exception {
		double sum = Double.parseDouble(p.getString("SumSubPremium")), tax = p.optString("CarShipPremium").isEmpty() ? 0 : Double.parseDouble(p.getString("CarShipPremium"));
		return new JSONObject().put("ComCode", p.optString("ComCode")).put("SumBusFee", money(sum - tax)).put("SumBZFee", "0.00").put("SumTax", money(tax))
				.put("SumFee", money(sum)).put("SumNew", money(sum)).put("isOpenPayCheck", "N");
	}

	private static JSONObject carDetail(JSONObject p) throws Exception {
		return fees(p).put("EngageList", new JSONArray()).put("CarInfo", new JSONObject().put("LicenseNo", p.optString("LicenseNo")).put("FrameNo", p.optString("FrameNo")))
				.put("Applicant", new JSONObject().put("AppliName", p.optString("AppName")).put("IdentifyType", "01").put("IdentifyNumber", p.optString("AppIdNo")))
				.put("InsuredData", new JSONArray()).put("BasePart", new JSONObject().put("ProposalFlag", p.optString("ProductName").contains("商业") ? "bus" : "bz")
						.put("StartDate", p.optString("StartDate")).put("EndDate", p.optString("EndDate")).put("SumPremium", p.get("SumSubPremium")))
				.put("CarShipTaxInfo", new JSONObject().put("TaxActual", p.optString("CarShipPremium")).put("StartDate", p.optString("StartDate")).put("EndDate", p.optString("EndDate")))
				.put("ItemKindData", new JSONArray()).put("SumPremium", p.get("SumSubPremium")).put("StartDate", p.optString("StartDate")).put("EndDate", p.optString("EndDate"));
	}

	/** 待支付或已支付的订单，按订单号分组 */
	private static JSONArray orders(StubServer.Req r, boolean paid) throws Exception {
		JSONArray out = new JSONArray();
		for (JSONObject p : r.state().where("proposals", "CustomerID", r.param("CustomerID"), "Status", paid ? "paid" : "unpaid")) {
			JSONObject row = new JSONObject(p.toString()).put("HxSumPremium", p.get("SumSubPremium")).put("RiskNum", "1").put("AppIDNo", p.optString("AppIdNo"));
			out.put(paid ? new JSONObject().put("OrderNo", p.get("SerialNo")).put("PayTime", p.optString("PayTime")).put("OrderAmount", p.get("SumSubPremium"))
					.put("OrderProposals", new JSONArray().put(row))
					: new JSONObject().put("InputDate", p.get("InputDate")).put("SerialNo", p.get("SerialNo")).put("GeProposalMains", new JSONArray().put(row)));
		}
		return out;
	}

	private static JSONObject latestUnpaid(StubServer.Req r, String area) {
		List<JSONObject> ps = r.state().where("proposals", "Status", "unpaid", "BusinessArea", area);
		return ps.isEmpty() ? null : ps.get(ps.size() - 1);
	}

	private static JSONObject latestWithTn(StubServer.Req r) {
		JSONObject last = null;
		for (JSONObject p : r.state().list("proposals")) if (p.has("Tn")) last = p;
		return last;
	}

	private static JSONObject latestPaid(StubServer.Req r) {
		List<JSONObject> ps = r.state().where("proposals", "Status", "paid");
		return ps.isEmpty() ? null : ps.get(ps.size() - 1);
	}

	/** 发支付流水号（只给待支付的投保单） */
	private static Object tn(StubServer.Req r, JSONObject p) throws Exception {
		if (p == null || !"unpaid".equals(p.optString("Status"))) return r.fail("无待支付的订单");
		p.put("Tn", "TN" + seq(r));
		return r.ok(new JSONObject().put("tnNo", p.get("Tn")));
	}

	private static Object pageFor(StubServer.Req r, String key) throws Exception {
		JSONObject p = r.state().find("proposals", "ProposalNo", r.param("ProposalNo"), "Status", "unpaid");
		if (p == null) return r.fail("无待支付的订单");
		p.put("Tn", "TN" + seq(r));
		return r.ok(new JSONObject().put(key, "mobile/pay/page.html?tn=" + p.get("Tn")));
	}

	/** 支付确认：已付 (Paid 为 Y) 的投保单记为已支付并出保单号；未付的一律答无支付记录 */
	private static Object confirm(StubServer.Req r, JSONObject p) throws Exception {
		if (p == null || !"Y".equals(p.optString("Paid"))) return r.fail("未查询到支付记录");
		if (!"paid".equals(p.optString("Status"))) p.put("Status", "paid").put("PolicyNo", "PL" + p.getString("ProposalNo").substring(1)).put("PayTime", today());
		return r.ok(new JSONObject().put("ProposalNo", p.get("ProposalNo")).put("SubmitTime", p.get("PayTime")).put("OrderAmt", p.get("SumSubPremium"))
				.put("PolicyNo", p.get("PolicyNo")).put("Totalpremium", p.get("SumSubPremium")).put("AwardsResultDesc", ""));
	}

	private static int count(Object o) {
		return o instanceof JSONArray ? ((JSONArray) o).length() : o == null ? 0 : 1;
	}

	private static int days(String t) {
		int n = t.length() > 1 ? Integer.parseInt(t.substring(0, t.length() - 1)) : 1;
		return t.endsWith("Y") ? 365 * n : t.endsWith("M") ? 30 * n : n;
	}

	private static String money(double d) {
		return String.format(java.util.Locale.ROOT, "%.2f", d);
	}

	private static synchronized int seq(StubServer.Req r) {
		List<JSONObject> c = r.state().list("buyingSeq");
		if (c.isEmpty()) c.add(new JSONObject());
		int n = c.get(0).optInt("n", 1000) + 1;
		try {
			c.get(0).put("n", n);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return n;
	}

	private static String today() {
		return day(0);
	}

	private static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}
}
