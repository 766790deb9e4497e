package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 主程序的账户动作：登录、注册、短信激活、动态码登录、密码找回、手机号绑定、个人信息修改、
 * 消息中心、业务员空间与积分、e分宝支付密码。数据见 seed/account.json：个人用户 accUsers（Active 为 N 须短信激活，
 * MobileBound 为 N 须绑定手机号，Verified 为 Y 表示已实名，Referral 为推荐人代码，对应 buying.json 的 salesmen 或业务员 clerks 的推荐码）、
 * 业务员 clerks 与其交易 clerkTrades、积分 points（PayCode 为 e分宝支付密码）、奖品 awards、中奖 prizes、消息 messages。
 * 发出的验证码记在 accCodes（Kind 为用途），核对时由此取出。
 */
public final class AccountActions {
	private AccountActions() {
	}

	private static final Random RANDOM = new Random();

	public static void register(StubServer s) {
		// ---- 登录、注册、激活 ----
		s.main("accident", "accLogin", r -> {
			List<JSONObject> us = users(r, "UserAccount", r.param("UserName"));
			if (us.isEmpty()) us = users(r, "MobilePhone", r.param("UserName"));
			JSONObject u = us.isEmpty() ? null : us.get(0);
			if (u == null || !u.optString("Password").equals(r.param("Password"))) return r.fail("用户名或密码错误");
			if (!r.param("RealName").isEmpty() && u.optString("Name").isEmpty()) u.put("Name", r.param("RealName"));
			return loginReply(r, u);
		});
		// 注册与找回密码的短信验证码
		s.main("accidentNew", "sendCode", r -> {
			String m = r.param("PhoneNum");
			JSONObject out = new JSONObject().put("ResResultFlag", "1").put("ResResult", "该手机号已注册，请直接登录").put("ResCode", "").put("ResMobliePhone", "");
			if (!users(r, "MobilePhone", m).isEmpty()) return r.ok(out);
			return r.ok(out.put("ResResultFlag", "0").put("ResResult", "验证码已发送").put("ResCode", code(r, "register", m, "")).put("ResMobliePhone", m));
		});
		s.main("accidentNew", "registerUser", r -> {
			String m = r.param("PhoneNum");
			if (!users(r, "MobilePhone", m).isEmpty()) return r.ok(new JSONObject().put("Result", new JSONObject().put("ResultDesc", "该手机号已注册")));
			if (!r.param("ReferralCode").isEmpty() && referrer(r, r.param("ReferralCode")) == null) return r.fail("推荐人信息有误，是否继续");
			newUser(r, m, m, r.param("Password"), "", r.param("ReferralCode"));
			return r.ok(new JSONObject().put("Result", new JSONObject().put("ResultDesc", "注册成功").put("UserName", m).put("IsSetReferralCodeSuccess", "Y")));
		});
		// 旧版注册：账号、手机号、邮箱
		s.main("accident", "geRegisterUser", r -> {
			String desc = !users(r, "UserAccount", r.param("UserAccount")).isEmpty() ? "该用户名已被使用"
					: !users(r, "MobilePhone", r.param("MobilePhone")).isEmpty() ? "该手机号已注册" : "注册成功";
			if (!r.param("ReferralCode").isEmpty() && referrer(r, r.param("ReferralCode")) == null) return r.fail("推荐人信息有误，是否继续");
			if ("注册成功".equals(desc)) newUser(r, r.param("UserAccount"), r.param("MobilePhone"), r.param("PWD"), r.param("Email"), r.param("ReferralCode"));
			return r.ok(new JSONObject().put("Result", new JSONObject().put("ResultDesc", desc)).put("IsSetReferralCodeSuccess", "Y"));
		});
		// 短信激活：激活码发到所填手机号；激活时须已向该客户与手机号发过激活码
		s.main("accident", "activeService", r -> {
			if (user(r, r.param("CustomerID")) == null) return r.fail("用户不存在");
			return r.ok(new JSONObject().put("ResResult", "发送成功").put("ResCode", code(r, "active", r.param("ReqMobilePhone"), r.param("CustomerID"))));
		});
		s.main("accident", "appActiveUserService", r -> {
			JSONObject u = user(r, r.param("CustomerID"));
			if (u == null || r.state().find("accCodes", "Kind", "active", "Key", r.param("MobilePhone"), "CustomerID", u.getString("CustomerID")) == null)
				return r.fail("请先获取激活码");
			u.put("Active", "Y").put("MobilePhone", r.param("MobilePhone")).put("MobileBound", "Y");
			return r.ok(new JSONObject().put("type", "002").put("AwardsResultDesc", ""));
		});
		// 手机动态码登录
		s.main("accident", "getDynamicCode", r -> {
			List<JSONObject> us = users(r, "MobilePhone", r.param("Mobile"));
			if (us.isEmpty()) return r.fail("该手机号尚未注册");
			if (us.size() > 1) return r.ok("YZ", new JSONObject().put("MobilePhone", r.param("Mobile")));
			return r.ok(new JSONObject().put("MobileDynamicCode", code(r, "dynamic", r.param("Mobile"), "")));
		});
		s.main("accident", "MobileVerCodeLogin", r -> {
			if (!checkCode(r, "dynamic", r.param("Mobile"), r.param("MobileDynamicCode"))) return r.fail("动态码不正确");
			List<JSONObject> us = users(r, "MobilePhone", r.param("Mobile"));
			return us.isEmpty() ? r.fail("该手机号尚未注册") : loginReply(r, us.get(0));
		});
		s.main("insure", "YZTLogin", r -> r.ok(new JSONObject().put("URL", StartActions.root(r) + "/mobile/yzt/login.html?CustomerID=" + r.param("CustomerID"))));
		// 个人中心的养老保障缴费：可用的银行（annuity.json 的 pensionBranches）
		s.main("PensionAction", "branchList", r -> r.ok(new JSONArray(r.state().list("pensionBranches"))));
		s.main("FundAction", "getFundUrl", r -> r.ok(new JSONObject().put("url", StartActions.root(r) + "/mobile/fund/index.html?Type=" + r.param("Type"))));

		// ---- 密码找回 ----
		s.main("accidentNew", "PhoneRecoveryPwd", r -> {
			int n = users(r, "MobilePhone", r.param("MobilePhone")).size();
			return r.ok(new JSONObject().put("RedirectPage", n == 1 ? "0" : n == 0 ? "2" : "1").put("Message", "该手机号对应多个账户，请选择其他验证方式"));
		});
		s.main("accidentNew", "IdentifynumberRecoveryPwd", r -> {
			List<JSONObject> us = users(r, "IDNo", r.param("Identifynumber").toUpperCase());
			if (us.isEmpty()) return r.ok(new JSONObject().put("RedirectPage", "1"));
			JSONObject u = us.get(0);
			return r.ok(new JSONObject().put("RedirectPage", "0").put("Mobile", orNone(u.optString("MobilePhone"))).put("Email", orNone(u.optString("EmailAddress"))));
		});
		s.main("accidentNew", "EmailRecoveryPwd", r -> users(r, "EmailAddress", r.param("Email")).isEmpty() ? r.fail("该邮箱未绑定任何账户") : r.ok(null));
		s.main("accidentNew", "BankCardRecoveryPwd", r -> r.ok(new JSONObject().put("YZTRecoveryPwdUrl", StartActions.root(r) + "/mobile/yzt/recoverPwd.html")));
		s.main("accidentNew", "VerificationCode", r -> {
			code(r, "reset", resetKey(r), "");
			return r.ok(null);
		});
		s.main("accidentNew", "CompareVerification", r -> {
			if (!checkCode(r, "reset", resetKey(r), r.param("VerificationCode"))) return r.fail("验证码不正确");
			r.state().find("accCodes", "Kind", "reset", "Key", resetKey(r)).put("Checked", "Y");
			return r.ok(null);
		});
		s.main("accidentNew", "ResetPwd", r -> {
			if (r.state().find("accCodes", "Kind", "reset", "Key", resetKey(r), "Checked", "Y") == null) return r.fail("请先核对验证码");
			if (!r.param("NewPassword").equals(r.param("ConfirmPassword"))) return r.fail("两次输入的密码不一致");
			List<JSONObject> us = users(r, r.param("MobilePhone").isEmpty() ? "EmailAddress" : "MobilePhone", resetKey(r));
			if (us.isEmpty()) return r.fail("用户不存在");
			us.get(0).put("Password", r.param("NewPassword"));
			r.state().list("accCodes").removeAll(r.state().where("accCodes", "Kind", "reset", "Key", resetKey(r)));
			return r.ok(null);
		});

		// ---- 手机号绑定 ----
		s.main("accident", "judgeUserExist", r -> {
			List<JSONObject> us = users(r, "UserAccount", r.param("UserAcount"));
			if (us.isEmpty() || !us.get(0).optString("Password").equals(r.param("PassWord"))) return r.fail("账号或密码错误");
			JSONObject u = us.get(0);
			return r.ok(new JSONObject().put("UserName", u.optString("Name")).put("IdentifyType", "01".equals(u.optString("CertificateType")) ? "身份证" : "其他")
					.put("IdentifyNumber", mask(u.optString("IDNo"))).put("UserAcount", u.optString("UserAccount")).put("Email", u.optString("EmailAddress"))
					.put("MakeDate", "2015-01-01").put("MobilePhone", u.optString("MobilePhone")).put("CustomerId", u.getString("CustomerID")));
		});
		s.main("accident", "relationVerification", r -> {
			if (user(r, r.param("CustomerId")) == null) return r.fail("用户不存在");
			String c = code(r, "bind", r.param("MobilePhone"), r.param("CustomerId"));
			return r.ok(new JSONObject().put("Sid", "SID" + c).put("DynaMic", c));
		});
		// 绑定：验证码须与发给该手机号的相符；同一手机号与其他用户解绑
		s.main("accident", "CellPhoneCorre", r -> {
			JSONObject c = r.state().find("accCodes", "Kind", "bind", "Key", r.param("MobilePhone"), "CustomerID", r.param("CustomerId"));
			if (c == null || !c.getString("Code").equals(r.param("DynamicCode")) || !("SID" + c.getString("Code")).equals(r.param("Sid"))) return r.fail("验证码错误");
			setMobile(r, user(r, r.param("CustomerId")), r.param("MobilePhone"));
			return r.ok(null);
		});

		// ---- 个人信息与推荐人 ----
		s.main("accident", "updateUserInfo", r -> {
			JSONObject u = user(r, r.param("CustomerID"));
			if (u == null) return r.fail("用户不存在");
			if ("5".equals(r.param("Channel")))
				return r.ok(new JSONObject().put("type", "Y".equals(u.optString("Verified")) ? "004" : "001").put("name", u.optString("Name"))
						.put("sex", u.optString("Gender")).put("birthday", u.optString("Birthdate")));
			u.put("Name", r.param("Name")).put("Gender", r.param("Sex")).put("Birthdate", r.param("Birthday")).put("CertificateType", r.param("IDType"))
					.put("IDNo", r.param("IDNo")).put("isElementFull", "0");
			return r.ok(new JSONObject().put("message", "个人资料修改成功"));
		});
		s.main("accident", "updateUserAccount", r -> {
			JSONObject u = user(r, r.param("CustomerID"));
			List<JSONObject> same = users(r, "UserAccount", r.param("UserName"));
			if (u == null || !same.isEmpty() && same.get(0) != u) return r.fail("该用户名已被使用");
			u.put("UserAccount", r.param("UserName"));
			return r.ok(new JSONObject().put("message", "用户名修改成功"));
		});
		// 手机号修改：Channel 1 发验证码，3 核对后修改；已属其他用户时先提示 (YB)，IsTip 为 N 时解绑对方
		s.main("accident", "updateUserMobilePhone", r -> {
			JSONObject u = user(r, r.param("CustomerID"));
			String m = r.param("Mobile");
			if (u == null) return r.fail("用户不存在");
			if ("1".equals(r.param("Channel"))) return r.ok(new JSONObject().put("activecode", code(r, "mobile", m, u.getString("CustomerID"))).put("message", "验证码已发送"));
			if (!checkCode(r, "mobile", m, r.param("ActiveCode"))) return r.fail("验证码不正确");
			for (JSONObject o : users(r, "MobilePhone", m))
				if (o != u && "Y".equals(r.param("IsTip"))) return r.ok("YB", new JSONObject().put("msg", "该手机号已绑定其他账户，继续将解除原绑定"));
			setMobile(r, u, m);
			return r.ok(new JSONObject().put("message", "手机号码修改成功"));
		});
		s.main("accident", "updateUserEmail", r -> {
			JSONObject u = user(r, r.param("CustomerID"));
			if (u == null) return r.fail("用户不存在");
			if ("2".equals(r.param("Channel"))) return r.ok(new JSONObject().put("activecode", code(r, "email", r.param("Email"), u.getString("CustomerID"))).put("message", "验证码已发送到您的邮箱"));
			if (!checkCode(r, "email", r.param("Email"), r.param("ActiveCode"))) return r.fail("验证码不正确");
			u.put("EmailAddress", r.param("Email"));
			return r.ok(new JSONObject().put("message", "邮箱修改成功"));
		});
		s.main("accident", "updateUserPwd", r -> {
			JSONObject u = user(r, r.param("CustomerID"));
			if (u == null || !u.optString("Password").equals(r.param("OldPwd"))) return r.fail("原密码不正确");
			u.put("Password", r.param("NewPwd")).put("ModifyPassword", "N");
			return r.ok(new JSONObject().put("message", "密码修改成功"));
		});

		// ---- 消息中心（Token 为空的消息发给所有设备） ----
		s.main("push", "getPushMessage", r -> {
			JSONArray out = new JSONArray();
			for (JSONObject m : r.state().where("messages", "Messagetype", r.param("MessageType")))
				if (m.optString("Token").isEmpty() || m.optString("Token").equals(r.param("Token"))) out.put(m);
			return r.ok(out);
		});
		s.main("push", "getDeleteDetail", r -> {
			for (String id : r.param("Id").split(",")) {
				JSONObject m = r.state().find("messages", "ID", id);
				if (m == null) return r.fail("消息不存在");
				r.state().remove("messages", m);
			}
			return r.ok(null);
		});
		s.main("push", "getMessageDetail", r -> {
			JSONObject m = r.state().find("messages", "BatchNo", r.param("BatchNo"));
			if (m == null) return r.fail("消息不存在");
			m.put("Readflag", "Y");
			return r.ok(new JSONObject().put("ResponseLink", m.optString("ResponseLink")).put("MessageDetail", m.optString("MessageDetail")));
		});

		// ---- 业务员空间 ----
		s.main("salesManManager", "salesManLogin", r -> {
			String t = r.param("SalemanLoginType");
			JSONObject k = "02".equals(t) ? r.state().find("clerks", "UserType", t, "Branchcode", r.param("Branchcode"), "DistributionID", r.param("DistributionID"))
					: "03".equals(t) ? r.state().find("clerks", "UserType", t, "BusTeamCode", r.param("BusTeamCode"), "OperatorID", r.param("OperatorID"))
					: r.state().find("clerks", "UserType", t, "UserAccount", r.param("UserAccount"));
			if (k == null || !k.getString("Password").equals(r.param("Password"))) return r.fail("登录信息有误，请重新输入");
			JSONObject out = new JSONObject(k.toString());
			out.remove("Password");
			return r.ok(out);
		});
		s.main("salesManManager", "getReferralcode", r -> {
			JSONObject k = r.state().find("clerks", "CustomerID", r.param("CustomerID"));
			return k == null ? r.fail("业务员不存在") : r.ok(new JSONObject().put("Referralcode", k.getString("Referralcode")));
		});
		// 交易查询：按业务员，再按所填的客户姓名、类型、状态与日期区间筛选
		s.main("salesManManager", "getTransactionDetail", r -> {
			JSONArray out = new JSONArray();
			for (JSONObject t : r.state().where("clerkTrades", "CustomerID", r.param("CustomerID"))) {
				String d = t.getString("TransactionDate");
				if (match(r, "UserName", t, "TransactionUsername") && match(r, "TransactionType", t, "TransactionType") && match(r, "TransactionStatus", t, "TransactionStatus")
						&& d.compareTo(r.param("StartDate")) >= 0 && (r.param("EndDate").isEmpty() || d.compareTo(r.param("EndDate")) <= 0)) out.put(t);
			}
			return r.ok(out);
		});

		// ---- 积分与 e分宝支付密码 ----
		s.main("salesManManager", "getAccountAndIntegral", r -> {
			JSONObject p = points(r, r.param("CustomerID"));
			return r.ok(new JSONObject().put("accountData", new JSONObject().put("Account", new JSONObject().put("Integral", p.optString("Integral", "0"))
					.put("BeOverdueIntegral", p.optString("BeOverdueIntegral", "0"))))
					.put("accountDetailData", new JSONObject().put("AccountDetail", p.optJSONArray("details") == null ? new JSONArray() : p.getJSONArray("details")))
					.put("consumptionDetailsData", new JSONObject().put("consumptionDetail", p.optJSONArray("consumptions") == null ? new JSONArray() : p.getJSONArray("consumptions"))));
		});
		s.main("salesManManager", "getCarnivalAwards", r -> r.ok(new JSONObject().put("CarnivalAwards", new JSONArray(r.state().list("awards")))));
		s.main("salesManManager", "getWinPrizeInfo", r -> r.ok(new JSONObject().put("carnivalWinData", new JSONArray(r.state().where("prizes", "CustomerID", r.param("CustomerID"))))));
		// 积分兑换：先核对余额并记下待兑换的奖品，短信验证后扣积分、记消费与中奖
		s.main("salesManManager", "integralExchange", r -> {
			JSONObject p = points(r, r.param("CustomerID")), a = r.state().find("awards", "nominal", r.param("Integral"));
			int need = a == null ? Integer.parseInt(r.param("Integral")) : a.getInt("integral");
			if (p.optInt("Integral") < need) return r.fail("您的e分宝不足！");
			p.put("pending", new JSONObject().put("EcName", r.param("EcName")).put("need", need));
			return r.ok(new JSONObject().put("Integral", p.optString("Integral")));
		});
		s.main("salesManManager", "getVerifyCode", r -> r.ok(new JSONObject().put("VerifyCode", code(r, "exchange", r.param("Phone"), ""))));
		s.main("salesManManager", "integralExchangeAward", r -> {
			JSONObject p = points(r, r.param("CustomerID")), x = p.optJSONObject("pending");
			if (x == null) return r.fail("请先选择要兑换的奖品");
			p.remove("pending");
			p.put("Integral", String.valueOf(p.optInt("Integral") - x.getInt("need")));
			if (p.optJSONArray("consumptions") == null) p.put("consumptions", new JSONArray());
			p.getJSONArray("consumptions").put(new JSONObject().put("EcName", x.getString("EcName")).put("ConsumptionIntegral", x.get("need")).put("Channel", "手机"));
			r.state().add("prizes", new JSONObject().put("CustomerID", r.param("CustomerID")).put("PrizeName", x.getString("EcName")).put("WinId", "W" + r.state().list("prizes").size()));
			return r.ok(new JSONObject().put("ResultDesc", "兑换成功，" + x.getString("EcName") + "将发送到" + r.param("Phone")));
		});
		s.main("salesManManager", "getPrizeWinSms", r -> r.state().find("prizes", "WinId", r.param("WinId"), "PrizePwd", r.param("Password")) == null
				? r.fail("奖品信息有误") : r.ok(null));
		// 支付密码状态：0 未留手机号，1 已设置，2 未设置
		s.main("InspectIntegralAccount", "isInitialization", r -> r.ok(new JSONObject().put("RedirectPage",
				r.param("MobilePhone").isEmpty() ? "0" : points(r, r.param("UserId")).optString("PayCode").isEmpty() ? "2" : "1")));
		s.main("InspectIntegralAccount", "initializePayment", r -> {
			JSONObject p = points(r, r.param("UserId"));
			if ("0".equals(r.param("OperationType")) && !p.optString("PayCode").isEmpty()) return r.fail("您已设置过e分宝支付密码");
			p.put("PayCode", r.param("IntegraPayCode"));
			return r.ok(null);
		});
		s.main("InspectIntegralAccount", "managePayment", r -> {
			JSONObject p = points(r, r.param("UserId"));
			if (p.optString("PayCode").isEmpty() || !p.getString("PayCode").equals(r.param("IntegraPayCode"))) return r.fail("原支付密码不正确");
			p.put("PayCode", r.param("IntegraPayNewCode"));
			return r.ok(null);
		});
		s.main("InspectIntegralAccount", "getVerificationcode", r -> r.ok(new JSONObject().put("VerificationCode", code(r, "paycode", r.param("MobilePhone"), ""))));
	}

	/** 登录结果：未激活 YA，未实名 YB，手机号属多个用户 YZ，手机号未绑定 YX（带完整用户），否则 Y 与完整用户 */
	private static JSONObject loginReply(StubServer.Req r, JSONObject u) throws Exception {
		String m = u.optString("MobilePhone");
		if ("N".equals(u.optString("Active"))) return r.ok("YA", new JSONObject().put("CustomerID", u.get("CustomerID")).put("MobilePhone", m));
		if (u.optString("Name").isEmpty()) return r.ok("YB", new JSONObject().put("CustomerID", u.get("CustomerID")));
		if (!m.isEmpty() && users(r, "MobilePhone", m).size() > 1) return r.ok("YZ", new JSONObject().put("CustomerID", u.get("CustomerID")).put("MobilePhone", m));
		if ("N".equals(u.optString("MobileBound"))) return r.ok("YX", userJson(r, u).put("Tip", "您的手机号" + m + "尚未绑定，绑定后可用手机号登录"));
		return r.ok(userJson(r, u));
	}

	/** 客户端保存并在启动时读回的用户对象：每个键都给出，salesManInfo 取自推荐人 */
	private static JSONObject userJson(StubServer.Req r, JSONObject u) throws Exception {
		JSONObject o = new JSONObject(u.toString());
		for (String k : new String[] { "Active", "MobileBound", "Verified", "Referral" }) o.remove(k);
		for (String k : new String[] { "EmailAddress", "MobilePhone", "Name", "Gender", "Birthdate", "CertificateType", "IDNo", "MaritalStatus", "HomePhone",
				"OfficePhone", "LFUserLevel", "Address", "ZipCode", "IsOpenFunction", "isElementFull" }) o.put(k, u.optString(k));
		JSONObject m = referrer(r, u.optString("Referral")), sm = new JSONObject().put("IsHaveSalesMan", m == null ? "N" : "Y");
		for (String k : new String[] { "salemanType", "salemanCode", "teamCode", "identNumber", "jobNum", "salemanName", "salemanSex", "departmentNo" })
			sm.put(k, m == null ? "" : m.optString(k));
		return o.put("UserName", u.optString("UserAccount")).put("certificatenojm", mask(u.optString("IDNo"))).put("NameEncode", u.optString("Name"))
				.put("salesManInfo", sm);
	}

	private static List<JSONObject> users(StubServer.Req r, String key, String value) {
		return value.isEmpty() ? new ArrayList<JSONObject>() : r.state().where("accUsers", key, value);
	}

	private static JSONObject user(StubServer.Req r, String customerId) {
		return r.state().find("accUsers", "CustomerID", customerId);
	}

	private static JSONObject referrer(StubServer.Req r, String code) throws Exception {
		return code.isEmpty() ? null : BuyingActions.referrer(r, code);
	}

	private static void newUser(StubServer.Req r, String account, String mobile, String pwd, String email, String referral) throws Exception {
		r.state().add("accUsers", new JSONObject().put("CustomerID", "C" + (2000 + r.state().list("accUsers").size())).put("UserAccount", account)
				.put("Password", pwd).put("MobilePhone", mobile).put("EmailAddress", email).put("Name", "").put("IsOpenFunction", "N")
				.put("isElementFull", "1").put("Active", "Y").put("MobileBound", "Y").put("Referral", referral));
	}

	/** 手机号归此用户，其他用户与该号解绑 */
	private static void setMobile(StubServer.Req r, JSONObject u, String m) throws Exception {
		for (JSONObject o : users(r, "MobilePhone", m)) o.put("MobilePhone", "");
		u.put("MobilePhone", m).put("MobileBound", "Y");
	}

	/** 发一个 6 位验证码（同用途同对象只留最新的一个） */
	private static String code(StubServer.Req r, String kind, String key, String customerId) throws Exception {
		r.state().list("accCodes").removeAll(r.state().where("accCodes", "Kind", kind, "Key", key));
		String c = String.valueOf(100000 + RANDOM.nextInt(900000));
		r.state().add("accCodes", new JSONObject().put("Kind", kind).put("Key", key).put("CustomerID", customerId).put("Code", c));
		return c;
	}

	private static boolean checkCode(StubServer.Req r, String kind, String key, String code) {
		return !code.isEmpty() && r.state().find("accCodes", "Kind", kind, "Key", key, "Code", code) != null;
	}

	private static String resetKey(StubServer.Req r) {
		return r.param("MobilePhone").isEmpty() ? r.param("Email") : r.param("MobilePhone");
	}

	private static JSONObject points(StubServer.Req r, String customerId) throws Exception {
		JSONObject p = r.state().find("points", "CustomerID", customerId);
		return p != null ? p : r.state().add("points", new JSONObject().put("CustomerID", customerId).put("Integral", "0").put("BeOverdueIntegral", "0"));
	}

	/** 请求里的条件为空或与记录相符 */
	private static boolean match(StubServer.Req r, String param, JSONObject rec, String key) {
		return r.param(param).isEmpty() || r.param(param).equals(rec.optString(key));
	}

	private static String orNone(String s) {
		return s.isEmpty() ? "无验证信息" : s;
	}

	private static String mask(String id) {
		return id.length() < 10 ? id : id.substring(0, 6) + "**********" + id.substring(id.length() - 4);
	}
}
