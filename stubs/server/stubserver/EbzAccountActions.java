/*
 * Registers handlers that answer the e service's account calls from the shared in-memory state.
 * Each handler reads request fields, looks up or edits JSON records in lists such as users,
 * pending and smsCodes, and returns r.ok or r.fail. The send method only records each verification
 * code in smsCodes and never delivers it. A check passes only when the code matches the newest
 * entry for its target and operation. Password recovery and new-device binding first need a
 * pending record for the request's sn that has been marked verified.
 */
package stubserver;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * e 服务的账户动作：登录与退出、注册、找回密码与用户名、绑定新设备、个人信息、
 * 登录密码、手机号、身份认证、服务密码、银行卡、推荐人、消息中心、意见反馈。
 * 用户在 "users" (seed/ebz_policies.json 与 seed/ebz_account.json)；密码存明文或 MD5，客户端送 MD5。
 * 发出的短信/邮件验证码记入 "smsCodes" {target, op, code}；找回密码与绑定新设备的进行中状态按 sn 记入 "pending"。
 */
public final class EbzAccountActions {
	private static final String L = "mobile/login.do?method=", G = "mobile/register.do?method=", V = "mobile/vCode.do?method=",
			U = "mobile/business/userinfo.do?method=", M = "mobile/business/changeCompetenceMobile.do?method=changeCompetenceMobileStep",
			S = "mobile/business/salePersonAction.do?method=", P = "mobile/business/messagePushAction.do?method=";
	private static final Random RANDOM = new Random();

	public static void register(StubServer s) {
		s.ebz(L + "login", false, EbzAccountActions::login);
		s.ebz(L + "logout", false, r -> { r.logout(); return r.ok(null); });
		s.ebz(L + "checkSysStatus", false, r -> r.ok(r.state().list("sysStatus").get(0)));
		// 注册
		s.ebz(G + "checkUsername", false, r -> user(r, "username", r.data("username")) != null ? r.fail("ERR-USERNAME-EXIST", "用户名已被使用") : r.ok(null));
		s.ebz(G + "beforceRegister", false, r -> {
			String mobile = r.data("mobile"), target = mobile.isEmpty() ? r.data("email") : mobile;
			if (user(r, mobile.isEmpty() ? "email" : "mobile", target) != null) return r.fail("ERR-REGISTERED", mobile.isEmpty() ? "该邮箱已注册" : "该手机号已注册");
			return send(r, target, "REGISTER");
		});
		s.ebz(G + "register", false, EbzAccountActions::registerUser);
		// 找回用户名
		s.ebz(G + "forgetUsernameStep1", false, r -> user(r, field(r), r.data("address")) == null ? r.fail("ERR-NO-USER", "未找到以此注册的用户") : send(r, r.data("address"), "FIND-USERNAME"));
		s.ebz(G + "forgetUsernameStep2", false, r -> {
			JSONObject u = user(r, field(r), r.data("address"));
			if (u == null) return r.fail("ERR-NO-USER", "未找到以此注册的用户");
			if (!captchaOk(r, r.data("verifyCode"))) return r.fail("ERR-VERIFY-CODE", "图片验证码错误");
			if (!codeOk(r, r.data("address"), "FIND-USERNAME", r.data("mobileCode"))) return r.fail("ERR-VERIFY-CODE", "验证码错误");
			r.state().add("outbox", new JSONObject().put("to", r.data("address")).put("text", "您的用户名为" + u.getString("username")));
			return r.ok(null);
		});
		// 找回密码 (旧界面)：按用户名与其手机/邮箱
		s.ebz(G + "findPwdStep1", false, r -> {
			JSONObject u = user(r, "username", r.data("userName"));
			return u == null || !r.data("address").equals(u.optString(field(r))) ? r.fail("ERR-NO-USER", "用户名与接收地址不符") : send(r, r.data("address"), "FIND-PWD");
		});
		s.ebz(G + "resetPwdStep2", false, r -> {
			JSONObject u = user(r, "username", r.data("userName"));
			if (u == null || !r.data("address").equals(u.optString(field(r)))) return r.fail("ERR-NO-USER", "用户名与接收地址不符");
			if (!captchaOk(r, r.data("verifyCode"))) return r.fail("ERR-VERIFY-CODE", "图片验证码错误");
			if (!codeOk(r, r.data("address"), "FIND-PWD", r.data("mobileCode"))) return r.fail("ERR-VERIFY-CODE", "验证码错误");
			u.put("password", r.data("newPassword"));
			return r.ok(null);
		});
		// 找回密码：查注册信息 → 发验证码 → 校验验证码与图片验证码 → 重设密码 (随即登录)
		s.ebz(G + "queryRegisterInfo", false, r -> {
			JSONObject u = !r.data("idNo").isEmpty() ? byIdNo(r, r.data("idNo")) : !r.data("userName").isEmpty() ? user(r, "username", r.data("userName")) : user(r, "email", r.data("email"));
			if (u == null) return r.fail("ERR-NO-USER", "未查询到注册信息");
			pending(r, "resetPwd", u);
			return r.ok(new JSONObject().put("mobile", u.optString("mobile")).put("email", u.optString("email")));
		});
		s.ebz(V + "sentVerifyCode", false, r -> {
			String target = r.data("mobile").isEmpty() ? r.data("email") : r.data("mobile");
			return target.isEmpty() ? r.fail("ERR-ILLEGAL-MOBILE", "请填写手机号码或邮箱") : send(r, target, r.data("operationName"));
		});
		s.ebz(V + "checkVerifyCode", false, r -> {
			boolean mail = r.data("mobile").isEmpty();
			if (!codeOk(r, r.data(mail ? "email" : "mobile"), r.data("operationName"), r.data(mail ? "emailCode" : "mobileCode"))) return r.fail("ERR-VERIFY-CODE", "验证码错误");
			JSONObject p = r.state().find("pending", "sn", r.sn);
			if (p != null) p.put("verified", "Y");
			return r.ok(null);
		});
		s.ebz(V + "verifyPicCode", false, r -> captchaOk(r, r.data("verifyCode")) ? r.ok(null) : r.fail("ERR-VERIFY-CODE", "图片验证码错误"));
		s.ebz(G + "resetPwd", false, r -> {
			JSONObject u = verified(r, "resetPwd");
			if (u == null) return r.fail("ERR-NOT-VERIFIED", "请先完成验证");
			u.put("password", r.data("newPassword"));
			r.login(u);
			return r.ok(userData(u).put("counterFlag", "N"));
		});
		// 新设备：短信验证通过后绑定
		s.ebz(U + "bindDevice", false, r -> {
			JSONObject u = verified(r, "bindDevice");
			if (u == null) return r.fail("ERR-NOT-VERIFIED", "请先完成短信验证");
			u.getJSONArray("deviceIds").put(r.state().find("pending", "sn", r.sn).getString("deviceId"));
			return r.ok(null);
		});
		// 个人信息、登录密码、用户名
		s.ebz(U + "modifyPwd", true, r -> {
			if (!captchaOk(r, r.data("verifyCode"))) return r.fail("ERR-VERIFY-CODE", "验证码错误");
			if (!pwdOk(r.user(), r.data("oldPassword"))) return r.fail("ERR-PASSWORD", "原登录密码不正确");
			r.user().put("password", r.data("newPassword"));
			return r.ok(null);
		});
		s.ebz(U + "modifyUserName", true, r -> {
			String name = r.data("newUserName");
			if (user(r, "username", name) != null) return r.fail("ERR-USERNAME-EXIST", "用户名已被使用");
			rename(r, r.user().getString("username"), name);
			return r.ok(null);
		});
		s.ebz(U + "beforceModifyUserInfo", true, r -> {
			JSONObject u = r.user();
			if (!r.data("mobile").isEmpty() && !r.data("mobile").equals(u.optString("mobile"))) return send(r, r.data("mobile"), "MODIFY-INFO");
			return !r.data("email").isEmpty() && !r.data("email").equals(u.optString("email")) ? send(r, r.data("email"), "MODIFY-INFO") : r.fail("ERR-NO-CHANGE", "您未进行修改");
		});
		// 未改的项送空串
		s.ebz(U + "modifyUserInfo", true, r -> {
			JSONObject u = r.user();
			String mobile = r.data("newMobile"), email = r.data("newEmail"), name = r.data("newUserName");
			if (!mobile.isEmpty() && !codeOk(r, mobile, "MODIFY-INFO", r.data("mobileCode"))) return r.fail("ERR-VERIFY-CODE", "手机验证码错误");
			if (!email.isEmpty() && !codeOk(r, email, "MODIFY-INFO", r.data("emailCode"))) return r.fail("ERR-VERIFY-CODE", "邮箱验证码错误");
			if (!name.isEmpty() && !name.equals(u.getString("username"))) {
				if (user(r, "username", name) != null) return r.fail("ERR-USERNAME-EXIST", "用户名已被使用");
				rename(r, u.getString("username"), name);
			}
			if (!mobile.isEmpty()) u.put("mobile", mobile);
			if (!email.isEmpty()) u.put("email", email);
			return r.ok(null);
		});
		// 身份认证与服务密码
		s.ebz(U + "modifyUserFiveElements", true, r -> {
			r.user().put("fiveElements", new JSONObject().put("name", r.data("name")).put("gender", r.data("gender"))
					.put("idType", r.data("idType")).put("idNo", r.data("idNo")).put("birthday", r.data("birthDay")));
			return r.ok(null);
		});
		s.ebz(U + "identityMobileCode", true, r -> r.data("mobile").equals(r.user().optString("mobile")) ? send(r, r.data("mobile"), "IDENTITY")
				: r.fail("ERR-ILLEGAL-MOBILE", "手机号码与账户手机号不一致"));
		s.ebz(U + "identityAuth", true, r -> {
			JSONObject u = r.user();
			if (!codeOk(r, u.optString("mobile"), "IDENTITY", r.data("mobileCode"))) return r.fail("ERR-VERIFY-CODE", "验证码错误");
			u.put("identityAuth", "Y").put("fiveElements", new JSONObject().put("name", r.data("name")).put("gender", r.data("sex"))
					.put("idType", r.data("idType")).put("idNo", r.data("idNo")).put("birthday", r.data("birthDate")));
			return r.ok(null);
		});
		s.ebz(U + "validateHasCustomerPwd", true, r -> r.ok(new JSONObject().put("hasCustPwd", String.valueOf(r.user().has("custPwd")))));
		s.ebz(U + "setServicePasswordStep1", true, r -> r.data("mobile").equals(r.user().optString("mobile")) ? send(r, r.data("mobile"), "SERVICE-PWD")
				: r.fail("ERR-ILLEGAL-MOBILE", "手机号码与账户手机号不一致"));
		s.ebz(U + "setServicePasswordStep2", true, r -> {
			JSONObject u = r.user();
			if (!codeOk(r, u.optString("mobile"), "SERVICE-PWD", r.data("mobileCode"))) return r.fail("ERR-VERIFY-CODE", "验证码错误");
			if (u.has("custPwd") && !u.getString("custPwd").equalsIgnoreCase(r.data("oldPassword"))) return r.fail("ERR-PASSWORD", "原服务密码不正确");
			u.put("custPwd", r.data("newPassword"));
			return r.ok(null);
		});
		// 更换账户手机号：原手机验证 → 新手机验证 → 更换
		s.ebz(M + "1", true, r -> r.data("oldMobile").equals(r.user().optString("mobile")) ? send(r, r.data("oldMobile"), "CHANGE-MOBILE")
				: r.fail("ERR-ILLEGAL-MOBILE", "原手机号码不正确"));
		s.ebz(M + "2", true, r -> mark(r, r.user().optString("mobile"), r.data("oldMobileCode"), "oldMobileOk"));
		s.ebz(M + "3", true, r -> {
			if (!r.user().has("oldMobileOk")) return r.fail("ERR-NOT-VERIFIED", "请先验证原手机号");
			return user(r, "mobile", r.data("newMobile")) != null ? r.fail("ERR-REGISTERED", "该手机号已被使用") : send(r, r.data("newMobile"), "CHANGE-MOBILE");
		});
		s.ebz(M + "4", true, r -> mark(r, r.data("newMobile").isEmpty() ? lastTarget(r, "CHANGE-MOBILE") : r.data("newMobile"), r.data("newMobileCode"), "newMobileOk"));
		s.ebz(M + "5", true, r -> {
			JSONObject u = r.user();
			if (!u.has("oldMobileOk") || !r.data("newMobile").equals(u.optString("newMobileOk"))) return r.fail("ERR-NOT-VERIFIED", "请先完成手机验证");
			u.remove("oldMobileOk");
			u.remove("newMobileOk");
			u.put("mobile", r.data("newMobile"));
			return r.ok(null);
		});
		// 银行卡
		s.ebz("mobile/business/bank.do?method=queryBankInfo", true, r -> r.ok(new JSONObject()
				.put("bankList", new JSONArray(r.state().where("bankAccounts", "ecNo", r.user().optString("ecNo")))).put("provinceAndCity", EbzChangeActions.area(r))));
		// 推荐人
		s.ebz(S + "querySalePersonByUserId", true, r -> r.user().has("salePerson") ? r.ok(r.user().getJSONObject("salePerson"))
				: r.fail("ERR-NO-RESULT-FIND", "您尚未设置推荐人"));
		s.ebz(S + "addSalePerson", true, r -> {
			if (r.state().find("salesPersons", "code", r.data("promotioncodeothers"), "type", r.data("salestype")) == null) return r.fail("ERR-NO-SALE-PERSON", "推荐码不存在");
			r.user().put("salePerson", new JSONObject().put("salestype", r.data("salestype")).put("promotioncodeothers", r.data("promotioncodeothers")));
			return r.ok(null);
		});
		// 消息中心
		s.ebz(P + "queryMessageByEcno", true, r -> {
			JSONArray list = new JSONArray();
			for (JSONObject m : r.state().where("messages", "ecno", r.user().optString("ecNo"))) {
				if (m.getString("createTime").compareTo(r.data("startTime")) > 0) list.put(m);
			}
			return r.ok(new JSONObject().put("list", list));
		});
		s.ebz(P + "queryMessageById", true, r -> {
			JSONObject m = r.state().find("messages", "id", r.data("id"), "ecno", r.user().optString("ecNo"));
			return m == null ? r.fail("ERR-NO-MESSAGE", "消息不存在") : r.ok(new JSONObject().put("messageInfo", m.put("isRead", "1")));
		});
		s.ebz(P + "deleteMessageById", true, r -> r.state().remove("messages", r.state().find("messages", "id", r.data("id"), "ecno", r.user().optString("ecNo")))
				? r.ok(null) : r.fail("ERR-NO-MESSAGE", "消息不存在"));
		s.ebz("mobile/business/feedback.do", true, r -> {
			if (r.data("content").trim().isEmpty()) return r.fail("ERR-EMPTY", "请填写反馈内容");
			r.state().add("feedbacks", new JSONObject(r.data.toString()).put("username", r.user().getString("username")));
			return r.ok(null);
		});
	}

	/** 登录：图片验证码、用户 (用户名、邮箱或证件号)、密码；已登记设备的用户在新设备上须先验证手机 */
	static Object login(StubServer.Req r) throws Exception {
		if (!captchaOk(r, r.data("verifycode"))) return r.fail("ERR-VERIFY-CODE", "验证码错误");
		String name = r.data("username");
		JSONObject u = user(r, "username", name);
		if (u == null) u = user(r, "email", name);
		if (u == null) u = byIdNo(r, name);
		if ((u == null || !pwdOk(u, r.data("password"))) && (u = customer(r, name, r.data("password"))) == null) return r.fail("ERR-LOGIN", "用户名或密码错误");
		JSONArray devices = u.optJSONArray("deviceIds");
		if (devices != null && !devices.toString().contains("\"" + r.data("deviceId") + "\"")) {
			pending(r, "bindDevice", u).put("deviceId", r.data("deviceId"));
			return r.fail("NEED-BIND-NEW-DEVICE", "您正在新设备上登录，请先验证手机").put("data", new JSONObject().put("authMobile", u.optString("mobile")));
		}
		if (devices == null) u.put("deviceIds", new JSONArray().put(r.data("deviceId")));
		r.login(u);
		return r.ok(userData(u));
	}

	/** 主程序的账户 (accUsers：用户名或手机号与密码) 也可登录，作为该客户：用其 e 服务用户 (按 customerId，首次登录时建，尚无数据) */
	static JSONObject customer(StubServer.Req r, String name, String pwd) throws Exception {
		JSONObject c = name.isEmpty() ? null : r.state().find("accUsers", "UserAccount", name);
		if (c == null && !name.isEmpty()) c = r.state().find("accUsers", "MobilePhone", name);
		if (c == null || !pwdOk(new JSONObject().put("password", c.optString("Password")), pwd)) return null;
		JSONObject u = r.state().find("users", "customerId", c.getString("CustomerID"));
		return u != null ? u : r.state().add("users", new JSONObject().put("customerId", c.getString("CustomerID")).put("username", c.getString("UserAccount"))
				.put("mobile", c.optString("MobilePhone")).put("email", c.optString("EmailAddress")).put("ecNo", "EC" + c.getString("CustomerID"))
				.put("identityAuth", "N").put("userLevel", "1").put("fiveElements", new JSONObject().put("name", c.optString("Name"))));
	}

	static Object registerUser(StubServer.Req r) throws Exception {
		if (user(r, "username", r.data("username")) != null) return r.fail("ERR-USERNAME-EXIST", "用户名已被使用");
		if (!captchaOk(r, r.data("verifycode"))) return r.fail("ERR-VERIFY-CODE", "验证码错误");
		if (!codeOk(r, r.data("mobile"), "REGISTER", r.data("smscode"))) return r.fail("ERR-VERIFY-CODE", "手机验证码错误");
		int n = r.state().list("users").size() + 1;
		while (user(r, "ecNo", String.format("EC%04d", n)) != null) n++;
		JSONObject u = new JSONObject().put("username", r.data("username")).put("password", r.data("password")).put("mobile", r.data("mobile"))
				.put("email", r.data("email")).put("ecNo", String.format("EC%04d", n)).put("identityAuth", "N")
				.put("userLevel", "1").put("userrank", "").put("noReadNum", "0")
				.put("fiveElements", new JSONObject().put("name", r.data("name")).put("gender", r.data("sex")).put("idType", r.data("idType"))
						.put("idNo", r.data("idNo")).put("birthday", r.data("age")));
		r.state().add("users", u);
		r.login(u);
		return r.ok(userData(u));
	}

	/** 登录、注册、重设密码返回的用户；policyYears 为所绑保单中最早生效的至今满几年 */
	static JSONObject userData(JSONObject u) throws Exception {
		JSONObject d = new JSONObject();
		for (String k : new String[] {"ecNo", "username", "mobile", "email", "identityAuth", "userLevel", "userrank", "noReadNum"}) d.put(k, u.optString(k));
		int years = 0;
		for (JSONObject p : StubServer.get().state.list("policies"))
			if (p.optJSONArray("boundTo") != null && p.getJSONArray("boundTo").toString().contains("\"" + u.optString("username") + "\""))
				years = Math.max(years, java.time.Period.between(java.time.LocalDate.parse(p.getString("effDate")), java.time.LocalDate.now()).getYears());
		d.put("policyYears", String.valueOf(years));
		return d.put("userAccount", u.optString("username")).put("fiveElements", u.optJSONObject("fiveElements") == null ? new JSONObject() : u.get("fiveElements"));
	}

	static JSONObject user(StubServer.Req r, String key, String value) {
		return value.isEmpty() ? null : r.state().find("users", key, value);
	}

	static JSONObject byIdNo(StubServer.Req r, String idNo) {
		for (JSONObject u : r.state().list("users")) {
			JSONObject f = u.optJSONObject("fiveElements");
			if (f != null && !idNo.isEmpty() && idNo.equals(f.optString("idNo"))) return u;
		}
		return null;
	}

	/** accountType 1 为手机，2 为邮箱 */
	static String field(StubServer.Req r) {
		return "2".equals(r.data("accountType")) ? "email" : "mobile";
	}

	static boolean pwdOk(JSONObject u, String sent) throws Exception {
		String p = u.optString("password");
		return !sent.isEmpty() && (sent.equalsIgnoreCase(p) || sent.equalsIgnoreCase(md5(p)));
	}

	static String md5(String s) throws Exception {
		return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
	}

	/** 本 sn 最近取得的图片验证码 (EbzCoreActions 记在 "vcodes") */
	static boolean captchaOk(StubServer.Req r, String code) {
		List<JSONObject> sent = r.state().where("vcodes", "sn", r.sn);
		return !sent.isEmpty() && sent.get(sent.size() - 1).optString("code").equalsIgnoreCase(code);
	}

	/** 发 6 位验证码到手机或邮箱 */
	static Object send(StubServer.Req r, String target, String op) throws Exception {
		r.state().add("smsCodes", new JSONObject().put("target", target).put("op", op).put("code", String.format("%06d", RANDOM.nextInt(1000000))));
		return r.ok(null);
	}

	static boolean codeOk(StubServer.Req r, String target, String op, String code) {
		List<JSONObject> sent = r.state().where("smsCodes", "target", target, "op", op);
		return !sent.isEmpty() && sent.get(sent.size() - 1).optString("code").equals(code);
	}

	static String lastTarget(StubServer.Req r, String op) {
		List<JSONObject> sent = r.state().where("smsCodes", "op", op);
		return sent.isEmpty() ? "" : sent.get(sent.size() - 1).optString("target");
	}

	/** 验证码正确时在登录用户上记下 flag (值为该手机号) */
	static Object mark(StubServer.Req r, String mobile, String code, String flag) throws Exception {
		if (!codeOk(r, mobile, "CHANGE-MOBILE", code)) return r.fail("ERR-VERIFY-CODE", "验证码错误");
		r.user().put(flag, mobile);
		return r.ok(null);
	}

	/** 未登录的进行中操作 (找回密码、绑定新设备)：按请求的 sn 记下 */
	static JSONObject pending(StubServer.Req r, String kind, JSONObject u) throws Exception {
		JSONObject old = r.state().find("pending", "sn", r.sn);
		if (old != null) r.state().remove("pending", old);
		return r.state().add("pending", new JSONObject().put("sn", r.sn).put("kind", kind).put("username", u.getString("username")));
	}

	static JSONObject verified(StubServer.Req r, String kind) throws Exception {
		JSONObject p = r.state().find("pending", "sn", r.sn, "kind", kind, "verified", "Y");
		return p == null ? null : r.state().find("users", "username", p.getString("username"));
	}

	/** 改用户名：保单的绑定记录一并改 */
	static void rename(StubServer.Req r, String from, String to) throws Exception {
		r.user().put("username", to);
		for (JSONObject p : r.state().list("policies")) {
			JSONArray b = p.optJSONArray("boundTo");
			for (int i = 0; b != null && i < b.length(); i++) if (from.equals(b.getString(i))) b.put(i, to);
		}
	}
}
