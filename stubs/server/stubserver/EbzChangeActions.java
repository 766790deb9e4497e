package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * e 服务的保全变更与收付动作：联系信息、交费频次、保费垫交、账户授权、挂失、附加险终止、复效、红利领取方式、
 * 短期险续保网页、生存金/年金/红利/满期金领取、保单借款与还款、按保单交费。
 * 变更写回 "policies" 里的保单（详情由 EbzPolicyActions.detail 读出）；其余数据在 seed/ebz_changes.json：
 * "transGrants" 授权账户、"payouts" 可领款项、"mafps" 垫交欠款、"charges" 应交保费、"loans" 借款、"lapsedPremiums" 复效欠交保费、
 * "banks" 可选银行、"commonInfos" 国籍与职业。银行卡在 "bankAccounts"（与 EbzAccountActions 共用）。
 * 验证码记入 "smsCodes" {target, op "MTN", sn, code}；办理过的保全记入保全历史 "mtnHistory"（保单详情的“保全历史”读它），订单记入 "orders"。
 */
public final class EbzChangeActions {
	private static final String M = "mobile/business/policyMtn.do?method=", C = "mobile/business/mtnCustInfo.do?method=",
			B = "mobile/business/bank.do?method=", P = "mobile/business/payment.do?method=", Q = "mobile/business/policyQuery.do?method=";
	private static final Random RANDOM = new Random();
	/** 钱包账户的银行代码 (客户端 CommonConstants.WALLET_BANK_CODE) */
	static final String WALLET = "9001";

	public static void register(StubServer s) {
		// 短信验证码：各保全共用
		for (String path : new String[] {M + "policyMtnMobileCode", C + "mtnHldCustInfoMobileCode", "mobile/business/mtnMafpType.do?method=beforeMtnMafpType",
				"mobile/business/mtnMdfItrvl.do?method=beforeMtnMdfItrvlStep2"})
			s.ebz(path, false, r -> sendCode(r, r.data("mobile")));
		contact(s);
		s.ebz("mobile/business/mtnMdfItrvl.do?method=mtnMdfItrvlStep1", true, r -> {
			JSONObject p = EbzPolicyActions.mine(r);
			if (p == null) return r.fail("ERR-NO-POLICY", "未查询到该保单");
			return r.ok(new JSONObject().put("stdPrem", premium(p, r.data("miItrvl")).toPlainString()));
		});
		// 交费频次变更：图形验证码与短信/服务密码都要对
		s.ebz("mobile/business/mtnMdfItrvl.do?method=mtnMdfItrvlStep2", true, r -> change(r, "MI", p -> {
			if (!EbzAccountActions.captchaOk(r, r.data("verifycode"))) return r.fail("ERR-VERIFY-CODE", "图形验证码不正确");
			p.put("mdfItrvl", "Y");
			part(p, "baseInfo").put("duration", "年交").put("paymentAmount", premium(p, "Y").toPlainString());
			return null;
		}));
		// 保费自动垫交：F 自动垫交，N 非自动垫交
		s.ebz("mobile/business/mtnMafpType.do?method=mtnMafpType", true, r -> change(r, "MAFP", p -> {
			String flag = "F".equals(r.data("mafpAltType")) ? "是" : "否";
			part(p, "baseInfo").put("autoPolicyLoanInd", flag).put("aplTermInd", flag);
			return null;
		}));
		s.ebz(M + "queryTransGrantInfo", true, r -> {
			JSONObject p = EbzPolicyActions.mine(r);
			return p == null ? r.fail("ERR-NO-POLICY", "未查询到该保单") : r.ok(new JSONObject().put("transGrants", new JSONArray(r.state().where("transGrants", "polNo", p.getString("polNo")))));
		});
		// 交费/领款账户变更与授权 (83 变更、85 授权)
		s.ebz(M + "policyMtn8385", true, r -> change(r, r.data("mtnType"), p -> {
			JSONObject bank = r.data.getJSONArray("mtnBankTransGrantList").getJSONObject(0);
			JSONArray classes = bank.getJSONArray("grantClassList");
			for (int i = 0; i < classes.length(); i++) {
				JSONObject g = r.state().find("transGrants", "polNo", p.getString("polNo"), "grantTypeCode", classes.getJSONObject(i).getString("grantClass"));
				if (g == null) return r.fail("ERR-NO-GRANT", "未查询到该授权账户");
				g.put("acctNo", bank.optString("bankAccNo")).put("bankCode", bank.optString("bankCode")).put("bankName", bankName(r, bank.optString("bankCode"))).put("status", "1");
			}
			return null;
		}));
		// 挂失：保单冻结 (状态 F)，不再是有效保单
		s.ebz(M + "policyMtn18", true, r -> change(r, "18", p -> {
			p.put("state", "F").put("stateName", "挂失");
			return null;
		}));
		// 红利领取方式变更：现金领取改为累积生息
		s.ebz(M + "policyMtn34", true, r -> change(r, "34", p -> {
			part(p, "baseInfo").put("divType", "累积生息");
			return null;
		}));
		// 附加险终止续保
		s.ebz(M + "policyMtn67", true, r -> change(r, "67", p -> {
			JSONObject rider = r.state().find("addedPolicys", "polNo", p.getString("polNo"), "polCode", r.data("productCode"));
			if (rider == null) return r.fail("ERR-NO-RIDER", "未查询到该附加险");
			rider.put("polStatus", "S").put("polStatusName", "终止续保");
			return new JSONObject().put("stopDate", rider.optString("termDate"));
		}));
		s.ebz(M + "policyEMtnTrialFuxiao", true, EbzChangeActions::recoverTrial);
		s.ebz(M + "policyMtn91", true, r -> {
			JSONObject p = EbzPolicyActions.mine(r);
			if (p == null || !"T".equals(p.optString("state"))) return r.fail("ERR-NOT-LAPSED", "该保单无须复效");
			p.put("state", "K").put("stateName", "有效");
			record(r, p, "91");
			return r.ok(null);
		});
		s.ebz("mobile/business/queryAccessWeChatUrl.do?method=shortPolicyAutoRenewal", true, r -> {
			JSONObject p = EbzPolicyActions.mine(r);
			if (p == null || !"S".equals(p.optString("polType"))) return r.fail("ERR-NO-POLICY", "该保单不是短期险保单");
			return r.ok(new JSONObject().put("url", r.server.url() + "/mobile/wechat/shortRenewal.html?polNo=" + p.getString("polNo")));
		});
		s.page("mobile/wechat/shortRenewal.html", r -> {
			JSONObject p = r.state().find("policies", "polNo", r.query("polNo"));
			return "<html><body><h1>短期险自动续保</h1><p>" + (p == null ? "" : p.getString("polName") + " " + p.getString("polNo") + " 自动续保："
					+ ("Y".equals(p.optString("autoRenew")) ? "已开通" : "未开通")) + "</p></body></html>";
		});
		money(s);
		banks(s);
	}

	/** 联系信息；mtnCustInfo 亦供免登录联系信息变更使用，未登录时按保单号找保单 */
	static void contact(StubServer s) {
		s.ebz(Q + "mtnMdfConInfo", false, r -> {
			JSONObject p = pol(r);
			if (p == null) return r.fail("ERR-NO-POLICY", "未查询到该保单");
			JSONObject x = part(p, "holderExtra");
			return r.ok(new JSONObject().put("psnMobile", p.getJSONObject("holderInfo").optString("mobile")).put("email", x.optString("email"))
					.put("contactPostCode", x.optString("postCode")).put("contactAddress", x.optString("address")).put("contactTel", x.optString("telephone"))
					.put("province", x.optString("province")).put("city", x.optString("city")).put("county", x.optString("county"))
					.put("town", x.optString("town")).put("village", x.optString("village")).put("home", x.optString("home")));
		});
		// 第一步：改了手机/邮箱的发验证码 (未改的项送空串)
		s.ebz(C + "mtnHldCustInfoStep1", false, r -> {
			JSONObject p = pol(r);
			if (p == null) return r.fail("ERR-NO-POLICY", "未查询到该保单");
			boolean mobile = !r.data("mobile").isEmpty() && !r.data("mobile").equals(p.getJSONObject("holderInfo").optString("mobile")),
					email = !r.data("email").isEmpty() && !r.data("email").equals(part(p, "holderExtra").optString("email"));
			if (mobile) sendCode(r, r.data("mobile"));
			if (email) sendCode(r, r.data("email"));
			return r.ok(new JSONObject().put("modifyType", mobile && email ? "all" : mobile ? "mobile" : email ? "email" : "no_change")
					.put("sendSmsResult", String.valueOf(mobile)).put("sendEmailResult", String.valueOf(email)));
		});
		s.ebz(C + "verifyMobileAndEmail", false, r -> (r.data("mobileCode").isEmpty() || codeOk(r, r.data("mobileCode")))
				&& (r.data("emailCode").isEmpty() || codeOk(r, r.data("emailCode"))) ? r.ok(null) : r.fail("ERR-VERIFY-CODE", "验证码不正确"));
		s.ebz(C + "mtnHldCustInfoStep2", false, r -> contactOk(r) ? r.ok(null) : r.fail("ERR-VERIFY-CODE", "验证码或服务密码不正确"));
		// 第二步通过后，逐份保单写入新的联系信息
		s.ebz(C + "toDealWithInfos", false, r -> {
			if (!contactOk(r)) return r.fail("ERR-VERIFY-CODE", "验证码或服务密码不正确");
			JSONObject info = r.data.getJSONObject("contactInfo");
			JSONArray done = new JSONArray(), failed = new JSONArray(), list = r.data.optJSONArray("policies");
			for (int i = 0; list != null && i < list.length(); i++) {
				String polNo = list.getJSONObject(i).optString("polNo");
				JSONObject p = r.state().find("policies", "polNo", polNo);
				if (p == null || r.user() != null && !EbzPolicyActions.own(r).contains(p)) {
					failed.put(new JSONObject().put("polNo", polNo).put("errMsg", "未查询到该保单"));
					continue;
				}
				p.getJSONObject("holderInfo").put("mobile", info.optString("mobile"));
				JSONObject x = part(p, "holderExtra");
				for (String k : new String[] {"address", "postCode", "telephone", "email", "province", "city", "county", "town", "village", "home"}) x.put(k, info.optString(k));
				record(r, p, "CI");
				done.put(new JSONObject().put("polNo", polNo));
			}
			return r.ok(new JSONObject().put("successResult", done).put("failedResult", failed));
		});
		// 把同一联系信息一并改到名下其他保单 (relatedPolicyList)
		s.ebz(C + "mtnHldCustInfoStep3", true, r -> {
			JSONObject info = r.data.getJSONObject("contactInfo");
			JSONArray list = r.data.optJSONArray("relatedPolicyList");
			for (int i = 0; list != null && i < list.length(); i++) {
				JSONObject p = r.state().find("policies", "polNo", list.getJSONObject(i).optString("polNo"));
				if (p == null || !EbzPolicyActions.own(r).contains(p)) return r.fail("ERR-NO-POLICY", "未查询到该保单");
				p.getJSONObject("holderInfo").put("mobile", info.optString("mobile"));
				for (String k : new String[] {"address", "postCode", "telephone", "email"}) part(p, "holderExtra").put(k, info.optString(k));
				record(r, p, "CI");
			}
			return r.ok(null);
		});
		s.ebz(Q + "queryCommonInfo", true, r -> r.ok(new JSONObject().put("commonInfoList", new JSONArray(r.state().where("commonInfos", "type", r.data("type"))))));
	}

	/** 领款、借款、还款与交费 */
	static void money(StubServer s) {
		// 钱包：有无钱包账户及其手机号 (mobile_no，账户未记手机号时为用户的)；首次进入保单列表的检查 (purseStatue 0 未检查过) 及其记录
		s.ebz("mobile/business/purseAction.do?method=queryPurse", true, r -> {
			JSONObject w = r.state().find("bankAccounts", "ecNo", ecNo(r), "bankCode", WALLET);
			return r.ok(new JSONObject().put("isExist", w == null ? "0" : "1").put("mobile_no", w == null ? "" : w.optString("mobile", r.user().optString("mobile"))));
		});
		s.ebz("mobile/business/purseAction.do?method=queryFirstLoginForPurse", true, r -> r.ok(new JSONObject().put("purseStatue", r.user().optString("purseStatue", "0"))));
		s.ebz("mobile/business/purseAction.do?method=updatePurseStatus", true, r -> {
			r.user().put("purseStatue", "1");
			return r.ok(null);
		});
		s.ebz(M + "policyEMtnTrialShengcunjin", true, r -> trial(r, "EA", "bonusAccBiz"));
		s.ebz(M + "policyEMtnTrialManqijin", true, r -> trial(r, "MQ", "bonusAccBiz"));
		s.ebz(M + "policyMtnTrialNianjin", true, r -> trial(r, "AA", "trialRespList"));
		s.ebz(M + "policyMtnTrialHongli", true, r -> trial(r, "BA", "trialRespList"));
		// 领取：红利 BA、年金 AA、生存金 EA (子类型 EA01 为满期金)；领取后该项余额清零并记下领款
		for (String type : new String[] {"BA", "AA", "EA"}) s.ebz(M + "policyMtn" + type, true, r -> change(r, type, p -> payout(r, p, type)));
		s.ebz("mobile/business/mtnMafpType.do?method=mtnMafpTypeTrial", true, r -> {
			JSONObject p = EbzPolicyActions.mine(r), m = p == null ? null : r.state().find("mafps", "polNo", p.getString("polNo"));
			if (m == null) return r.fail("ERR-NO-MAFP", "该保单没有垫交欠款");
			return r.ok(accounts(r, p).put("sysNo", "ebz").put("mafpAmnt", m.getString("mafpAmnt")).put("mafpInterest", m.getString("mafpInterest")).put("mafpNum", m.getString("mafpNum")));
		});
		s.ebz(M + "policyMtn92", true, r -> change(r, "92", p -> {
			r.state().find("mafps", "polNo", p.getString("polNo")).put("mafpAmnt", "0.00").put("mafpInterest", "0.00");
			return null;
		}));
		// 借款试算：可借额为现金价值的八成减去未还借款，年利率 5%，借期 6 个月
		s.ebz(M + "policyMtnTrial_baodanjiekuan", true, r -> {
			JSONArray pre = r.data.optJSONArray("ipreCalUnMtn");
			JSONObject p = pre == null ? null : r.state().find("policies", "polNo", pre.getJSONObject(0).optString("cntrNo"));
			if (p == null || !EbzPolicyActions.own(r).contains(p) || !p.has("cashValue")) return r.fail("ERR-NO-POLICY", "该保单无法借款");
			BigDecimal max = new BigDecimal(p.getString("cashValue")).multiply(new BigDecimal("0.8")).subtract(owed(r, p)).max(BigDecimal.ZERO).setScale(2, RoundingMode.DOWN);
			return r.ok(accounts(r, p).put("baodanjiekuanResp", new JSONObject().put("loanAmnt", max.toPlainString()).put("loanInterest", "5.0")
					.put("loanIntAmnt", max.multiply(new BigDecimal("0.025")).setScale(2, RoundingMode.HALF_UP).toPlainString())
					.put("rtnDate", LocalDate.now().plusMonths(6).toString())));
		});
		s.ebz(M + "policyMtn94", true, r -> {
			JSONObject loan = r.data.getJSONObject("mtnLoanApplInfo"), out = change(r, "94", p -> {
				BigDecimal amount = new BigDecimal(loan.optString("loanAmnt", "0"));
				BigDecimal max = new BigDecimal(p.optString("cashValue", "0")).multiply(new BigDecimal("0.8")).subtract(owed(r, p));
				if (amount.signum() <= 0 || amount.compareTo(max) > 0) return r.fail("ERR-LOAN-AMOUNT", "借款金额超过可借金额");
				r.state().add("loans", new JSONObject().put("polNo", p.getString("polNo")).put("principal", amount.setScale(2, RoundingMode.HALF_UP).toPlainString())
						.put("interest", amount.multiply(new BigDecimal("0.025")).setScale(2, RoundingMode.HALF_UP).toPlainString())
						.put("rtnDate", LocalDate.now().plusMonths(6).toString()).put("bankAccNo", r.data.getJSONObject("bankInfo").optString("bankAccNo")).put("status", "open"));
				return null;
			});
			return "true".equals(out.optString("success")) ? out.put("data", new JSONObject().put("loanAmnt", loan.optString("loanAmnt")).put("loanIntAmnt", loan.optString("loanIntAmnt"))) : out;
		});
		// 还款试算与还款亦供免登录还款使用 (未登录时按保单号)
		s.ebz(M + "policyMtnTrial_baodanhuankuan", false, EbzChangeActions::repayTrial);
		// 还款：还本息和结清借款，仅还利息 (bizNo1 N) 只记下已付利息
		s.ebz(M + "policyMtn_baodanhuankuan", false, r -> change(r, "HK", p -> {
			List<JSONObject> open = r.state().where("loans", "polNo", p.getString("polNo"), "status", "open");
			if (open.isEmpty()) return r.fail("ERR-NO-LOAN", "该保单没有待还借款");
			for (JSONObject l : open) {
				if ("N".equals(r.data("bizNo1"))) l.put("interest", "0.00");
				else l.put("status", "repaid");
			}
			return null;
		}));
		s.ebz("mobile/business/queryAccessWeChatUrl.do?method=queryPolicyTrial", true, r -> r.ok(new JSONObject().put("url", r.server.url() + "/mobile/wechat/loanTrial.html")));
		s.page("mobile/wechat/loanTrial.html", r -> "<html><body><h1>借款试算</h1></body></html>");
		charges(s);
	}

	/** 按保单交费：应交保费在 "charges"；钱包订单与银行代扣申请在 "orders"，付款结果由钱包/支付插件回写，替身上一律未付 */
	static void charges(StubServer s) {
		s.ebz(P + "queryChargeByPolicy", true, r -> {
			JSONObject p = EbzPolicyActions.mine(r);
			if (p == null) return r.fail("ERR-NO-POLICY", "未查询到该保单");
			JSONArray items = new JSONArray();
			BigDecimal total = BigDecimal.ZERO;
			for (JSONObject c : r.state().where("charges", "polNo", p.getString("polNo"), "paid", "N")) {
				items.put(new JSONObject().put("itemName", c.getString("itemName")).put("payAmount", c.getString("payAmount")).put("payDate", c.getString("payDate")).put("polName", p.getString("polName")));
				total = total.add(new BigDecimal(c.getString("payAmount")));
			}
			if (items.length() == 0) return r.fail("ERR-NO-CHARGE", "当前保单无应收保费信息");
			JSONObject h = p.getJSONObject("holderInfo");
			return r.ok(new JSONObject().put("items", items).put("amount", total.toPlainString()).put("polName", p.getString("polName")).put("polNo", p.getString("polNo"))
					.put("branchNo", p.getString("branchNo")).put("holderInfo", new JSONObject().put("idType", h.optString("idType")).put("idNo", h.optString("idNo")).put("name", h.optString("name"))));
		});
		s.ebz(P + "order", true, r -> {
			JSONObject o = order(r, r.data("polNo"), "CARD", r.data("orderAmount"));
			return o == null ? r.fail("ERR-NO-CHARGE", "当前保单无应收保费信息") : r.ok(new JSONObject().put("orderInfo", o.getString("outTradeNo")));
		});
		s.ebz(P + "queryPurseChargeInfo", true, r -> {
			JSONObject o = order(r, r.data.optJSONArray("polNos") == null ? "" : r.data.getJSONArray("polNos").optString(0), "PURSE", null);
			if (o == null) return r.fail("ERR-NO-CHARGE", "当前保单无应收保费信息");
			return r.ok(new JSONObject().put("outTradeNo", o.getString("outTradeNo")).put("amount", o.getString("amount")).put("subject", "续期保费").put("body", o.getString("polNo"))
					.put("URL", r.server.url() + "/mobile/purse/pay.html").put("type", "1").put("service", "pay").put("inputCharset", "UTF-8").put("signType", "MD5").put("sign", "")
					.put("partnerId", "EBZ").put("sellerAccoutNo", "").put("buyerAccountNo", ecNo(r)).put("businessType", "XQJF").put("productId", o.getString("polNo"))
					.put("productName", "续期保费").put("outTradeDate", LocalDate.now().toString()).put("notifyUrl", "").put("pageReturnUrl", ""));
		});
		s.ebz(P + "queryChargeResult", true, r -> {
			JSONObject o = r.state().find("orders", "outTradeNo", r.data("chargeNo"));
			return o == null ? r.fail("ERR-NO-ORDER", "未查询到该订单") : r.ok(new JSONObject().put("result", String.valueOf("Y".equals(o.optString("paid")))));
		});
		// 银行代扣：同一保单已有待扣款的申请时回 XQJF-CF
		s.ebz(P + "commitChargeAppl", true, r -> {
			String polNo = r.data.optJSONArray("polNos") == null ? r.data("polNos") : r.data.getJSONArray("polNos").optString(0);
			JSONObject p = r.state().find("policies", "polNo", polNo);
			if (p == null || !EbzPolicyActions.own(r).contains(p)) return r.fail("ERR-NO-POLICY", "未查询到该保单");
			if (r.state().find("orders", "polNo", polNo, "channel", "BANK") != null) return r.fail("XQJF-CF", "该保单已提交银行代扣申请，请勿重复提交");
			if (r.data("acctNo").length() < 10) return r.fail("ERR-BANK-ACCOUNT", "银行账号不正确");
			order(r, polNo, "BANK", null).put("acctNo", r.data("acctNo")).put("bankCode", r.data("bankCode")).put("acctName", r.data("acctName"));
			return r.ok(null);
		});
		s.page("mobile/purse/pay.html", r -> "<html><body><h1>钱包支付</h1><p>订单 " + r.query("outTradeNo") + "</p></body></html>");
		s.page("mobile/purse/open.html", r -> "<html><body><h1>开通钱包</h1></body></html>");
	}

	/** 银行卡与可选银行（查询银行卡由 EbzAccountActions 应答） */
	static void banks(StubServer s) {
		// 免登录时程序没有客户号 (送 null)，用会话的
		s.ebz(B + "addBankInfo", true, r -> {
			if (!r.data.isNull("ecNo") && !r.data("ecNo").equals(ecNo(r))) return r.fail("ERR-NO-USER", "客户号不符");
			JSONObject old = r.state().find("bankAccounts", "ecNo", ecNo(r), "accountNo", r.data("accountNo"));
			JSONObject b = old != null ? old : r.state().add("bankAccounts", new JSONObject().put("id", "B" + System.nanoTime()).put("ecNo", ecNo(r)));
			for (String k : new String[] {"accountNo", "accountName", "bankName", "bankCode"}) b.put(k, r.data(k));
			return r.ok(b);
		});
		s.ebz(B + "editBankInfo", true, r -> {
			JSONObject b = r.state().find("bankAccounts", "id", r.data("id"), "ecNo", ecNo(r));
			if (b == null) return r.fail("ERR-NO-BANK", "未查询到该银行账户");
			for (String k : new String[] {"accountNo", "accountName", "bankName", "bankCode"}) b.put(k, r.data(k));
			return r.ok(b);
		});
		s.ebz(B + "removeBankInfo", true, r -> {
			JSONObject b = r.state().find("bankAccounts", "id", r.data("id"), "ecNo", ecNo(r));
			return b == null ? r.fail("ERR-NO-BANK", "未查询到该银行账户") : r.ok(new JSONObject().put("removed", r.state().remove("bankAccounts", b)));
		});
		for (String m : new String[] {"querySelectBankList", "queryBestPayBankList"})
			s.ebz(B + m, true, r -> r.ok(new JSONObject().put("bankList", new JSONArray(r.state().list("banks")))));
	}

	/** 一项保全：保单须是本人的，验证码或服务密码须对；body 改保单，回失败回复或成功时回复的 data (可为 null) */
	interface Change { JSONObject apply(JSONObject p) throws Exception; }

	static JSONObject change(StubServer.Req r, String mtnType, Change body) throws Exception {
		JSONObject p = pol(r);
		if (p == null) return r.fail("ERR-NO-POLICY", "未查询到该保单");
		if (!verified(r)) return r.fail("ERR-VERIFY-CODE", "验证码或服务密码不正确");
		JSONObject out = body.apply(p);
		if (out != null && out.has("success")) return out;
		record(r, p, mtnType);
		return r.ok(out);
	}

	/** 记入保全历史：项目名称 (mtnServItem)、申请日期 (appDate)、状态 (bussSta)，及所办的类型与请求 */
	static void record(StubServer.Req r, JSONObject p, String mtnType) throws Exception {
		r.state().add("mtnHistory", new JSONObject().put("polNo", p.getString("polNo")).put("mtnServItem", itemName(mtnType)).put("appDate", LocalDate.now().toString())
				.put("bussSta", "已完成").put("mtnType", mtnType).put("data", new JSONObject(r.data.toString())));
	}

	static String itemName(String mtnType) {
		return switch (mtnType) {
			case "CI" -> "联系信息变更";
			case "MI" -> "交费频次变更";
			case "MAFP" -> "保费自动垫交方式变更";
			case "83" -> "交费/领款账户变更";
			case "85" -> "交费/领款账户授权";
			case "18" -> "保单挂失";
			case "34" -> "红利领取方式变更";
			case "67" -> "附加险终止续保";
			case "91" -> "保单复效";
			case "BA" -> "红利领取";
			case "AA" -> "年金领取";
			case "EA" -> "生存金领取";
			case "92" -> "垫交还款";
			case "94" -> "保单借款";
			case "HK" -> "保单还款";
			default -> mtnType;
		};
	}

	/** 登录时为本人的保单 (保全一律要登录)，未登录（免登录办理）时按保单号查 */
	static JSONObject pol(StubServer.Req r) throws Exception {
		return r.user() != null ? EbzPolicyActions.mine(r) : r.state().find("policies", "polNo", r.data("polNo"));
	}

	static JSONObject part(JSONObject p, String key) throws Exception {
		if (!p.has("detail")) p.put("detail", new JSONObject());
		JSONObject d = p.getJSONObject("detail");
		if (!d.has(key)) d.put(key, new JSONObject());
		return d.getJSONObject(key);
	}

	/** 银行卡查询 (bank.do queryBankInfo) 所带保单的省市，"省&市" */
	static String area(StubServer.Req r) throws Exception {
		JSONObject p = r.data("polNo").isEmpty() ? null : pol(r);
		return p == null ? "" : part(p, "holderExtra").optString("province", "北京市") + "&" + part(p, "holderExtra").optString("city", "北京市");
	}

	static String ecNo(StubServer.Req r) {
		return r.user() == null ? r.data("ecNo") : r.user().optString("ecNo");
	}

	static Object sendCode(StubServer.Req r, String target) throws Exception {
		if (target.isEmpty()) return r.fail("ERR-ILLEGAL-MOBILE", "请填写手机号码");
		r.state().add("smsCodes", new JSONObject().put("target", target).put("op", "MTN").put("sn", r.sn).put("code", String.format("%06d", RANDOM.nextInt(1000000))));
		return r.ok(null);
	}

	/** 本会话最近发出的保全验证码 */
	static boolean codeOk(StubServer.Req r, String code) {
		List<JSONObject> sent = r.state().where("smsCodes", "op", "MTN", "sn", r.sn);
		for (int i = sent.size() - 1; i >= 0; i--) if (sent.get(i).optString("code").equals(code)) return true;
		return false;
	}

	/** 短信验证码 (mobileCode) 或服务密码 (custPwd，客户端送 MD5) */
	static boolean verified(StubServer.Req r) throws Exception {
		return r.data("mobileCode").isEmpty() ? pwdOk(r) : codeOk(r, r.data("mobileCode"));
	}

	/** 联系信息变更：本人验证用 mobileVerify (短信) 或服务密码；改了手机号时新号码的验证码 (mobileCode) 也须对 */
	static boolean contactOk(StubServer.Req r) throws Exception {
		return (r.data("mobileVerify").isEmpty() ? pwdOk(r) : codeOk(r, r.data("mobileVerify"))) && (r.data("mobileCode").isEmpty() || codeOk(r, r.data("mobileCode")));
	}

	static boolean pwdOk(StubServer.Req r) throws Exception {
		String pwd = r.user() == null ? "" : r.user().optString("custPwd");
		return !pwd.isEmpty() && (r.data("custPwd").equalsIgnoreCase(pwd) || r.data("custPwd").equalsIgnoreCase(EbzAccountActions.md5(pwd)));
	}

	/** 某交费频次下的标准保费：以年交保费为准，半年交 0.52、季交 0.265、月交 0.09 */
	static BigDecimal premium(JSONObject p, String mode) throws Exception {
		BigDecimal year = new BigDecimal(p.optString("annualPremium", "0"));
		String f = "H".equals(mode) ? "0.52" : "Q".equals(mode) ? "0.265" : "M".equals(mode) ? "0.09" : "1";
		return year.multiply(new BigDecimal(f)).setScale(2, RoundingMode.HALF_UP);
	}

	static String bankName(StubServer.Req r, String code) {
		JSONObject b = r.state().find("banks", "code", code);
		return b == null ? "" : b.optString("name");
	}

	/** 试算回复的公共部分：本人的银行卡、保单所在省市 */
	static JSONObject accounts(StubServer.Req r, JSONObject p) throws Exception {
		JSONObject x = part(p, "holderExtra");
		return new JSONObject().put("bankAccountList", new JSONArray(r.state().where("bankAccounts", "ecNo", ecNo(r))))
				.put("province", x.optString("province", "北京市")).put("city", x.optString("city", "北京市"));
	}

	/** 领款试算：某保单某类可领款项 */
	static Object trial(StubServer.Req r, String type, String key) throws Exception {
		String polNo = r.data("polNo").isEmpty() && r.data.optJSONArray("ipreCalUnMtn") != null ? r.data.getJSONArray("ipreCalUnMtn").getJSONObject(0).optString("cntrNo") : r.data("polNo");
		JSONObject p = r.state().find("policies", "polNo", polNo);
		if (p == null || !EbzPolicyActions.own(r).contains(p)) return r.fail("ERR-NO-POLICY", "未查询到该保单");
		return r.ok(accounts(r, p).put(key, new JSONArray(r.state().where("payouts", "polNo", polNo, "type", type))));
	}

	static JSONObject payout(StubServer.Req r, JSONObject p, String type) throws Exception {
		if ("EA01".equals(r.data("mtnSubType"))) type = "MQ";
		List<JSONObject> items = r.state().where("payouts", "polNo", p.getString("polNo"), "type", type);
		BigDecimal sum = BigDecimal.ZERO;
		for (JSONObject i : items) {
			sum = sum.add(new BigDecimal(i.getString("balance"))).add(new BigDecimal(i.getString("interest")));
			i.put("balance", "0.00").put("interest", "0.00");
		}
		if (sum.signum() == 0) return r.fail("ERR-NO-PAYOUT", "该保单没有可领取的款项");
		r.state().add("payoutRecords", new JSONObject().put("polNo", p.getString("polNo")).put("type", type).put("amount", sum.toPlainString())
				.put("bankAccNo", r.data.optJSONObject("bankInfo") == null ? "" : r.data.getJSONObject("bankInfo").optString("bankAccNo")));
		return null;
	}

	static BigDecimal owed(StubServer.Req r, JSONObject p) throws Exception {
		BigDecimal sum = BigDecimal.ZERO;
		for (JSONObject l : r.state().where("loans", "polNo", p.getString("polNo"), "status", "open")) sum = sum.add(new BigDecimal(l.getString("principal")));
		return sum;
	}

	/** 还款试算：interest 为应还利息，balance 为本息合计 */
	static Object repayTrial(StubServer.Req r) throws Exception {
		JSONObject p = pol(r);
		if (p == null) return r.fail("ERR-NO-POLICY", "未查询到该保单");
		List<JSONObject> open = r.state().where("loans", "polNo", p.getString("polNo"), "status", "open");
		if (open.isEmpty()) return r.fail("ERR-NO-LOAN", "该保单没有待还借款");
		JSONArray interest = new JSONArray(), balance = new JSONArray();
		for (JSONObject l : open) {
			BigDecimal i = new BigDecimal(l.getString("interest")), all = new BigDecimal(l.getString("principal")).add(i);
			interest.put(mio(p, l, "LX", i));
			balance.put(mio(p, l, "BX", all));
		}
		return r.ok(accounts(r, p).put("interest", new JSONObject().put("currency", "CNY").put("mioMethod", "1").put("ext", "").put("mioRecList", interest))
				.put("balance", new JSONObject().put("currency", "CNY").put("mioMethod", "1").put("ext", "").put("mioRecList", balance)));
	}

	static JSONObject mio(JSONObject p, JSONObject loan, String item, BigDecimal amount) throws Exception {
		String a = amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
		return new JSONObject().put("plnMioNo", "1").put("polCode", p.getString("polCode")).put("mioItem", item).put("currency", "CNY").put("plnMioDate", loan.getString("rtnDate"))
				.put("plnMioAmnt", a).put("acctBalance", a).put("mioAmnt", a).put("mgrBranch", p.getString("branchNo")).put("salesBranch", p.getString("branchNo"))
				.put("salesCode", p.optString("salesClerkNo")).put("salesChannel", "1").put("applBranch", p.getString("branchNo")).put("applDate", LocalDate.now().toString())
				.put("hldrName", p.getJSONObject("holderInfo").optString("name")).put("ipsnName", p.getJSONObject("holderInfo").optString("name")).put("ext", "");
	}

	/** 复效试算：失效保单的欠交保费与利息 (每期利息为保费的 3%) */
	static Object recoverTrial(StubServer.Req r) throws Exception {
		JSONObject p = EbzPolicyActions.mine(r);
		if (p == null || !"T".equals(p.optString("state"))) return r.fail("ERR-NOT-LAPSED", "该保单无须复效");
		JSONArray due = new JSONArray();
		BigDecimal prem = BigDecimal.ZERO, interest = BigDecimal.ZERO;
		for (JSONObject d : r.state().where("lapsedPremiums", "polNo", p.getString("polNo"))) {
			BigDecimal i = new BigDecimal(d.getString("premium")).multiply(new BigDecimal("0.03")).setScale(2, RoundingMode.HALF_UP);
			prem = prem.add(new BigDecimal(d.getString("premium")));
			interest = interest.add(i);
			due.put(new JSONObject().put("plnmioDate", d.getString("plnmioDate")).put("premium", d.getString("premium")).put("interest", i.toPlainString()).put("mioItemCode", "PR"));
		}
		JSONObject cal = new JSONObject().put("cntrNo", p.getString("polNo")).put("ttlOutPrem", prem.toPlainString()).put("ttlOutInt", interest.toPlainString())
				.put("ttlRiderOutInt", "0.00").put("ttlCvInt", "0.00").put("loanAmt", owed(r, p).toPlainString()).put("outForceDate", p.optString("lapseDate"))
				.put("calIntNum", String.valueOf(due.length())).put("unCalReinforceInt", new JSONArray().put(new JSONObject().put("cntrNo", p.getString("polNo"))
						.put("polCode", p.getString("polCode")).put("moneyinNum", String.valueOf(due.length())).put("calOutIntCnt", String.valueOf(due.length())).put("unCalOutInt", due)));
		return r.ok(accounts(r, p).put("oUNReinfoceCal", cal));
	}

	/** 新订单 (未付)；同一保单同一渠道已有未付订单时沿用它 */
	static JSONObject order(StubServer.Req r, String polNo, String channel, String cents) throws Exception {
		JSONObject p = r.state().find("policies", "polNo", polNo);
		if (p == null || !EbzPolicyActions.own(r).contains(p)) return null;
		BigDecimal total = BigDecimal.ZERO;
		for (JSONObject c : r.state().where("charges", "polNo", polNo, "paid", "N")) total = total.add(new BigDecimal(c.getString("payAmount")));
		if (total.signum() == 0 || cents != null && new BigDecimal(cents).compareTo(total.movePointRight(2)) != 0) return null;
		JSONObject old = r.state().find("orders", "polNo", polNo, "channel", channel, "paid", "N");
		return old != null ? old : r.state().add("orders", new JSONObject().put("outTradeNo", "XQ" + System.nanoTime()).put("polNo", polNo).put("channel", channel)
				.put("amount", total.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString()).put("paid", "N"));
	}
}
