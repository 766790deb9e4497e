package stubserver;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * e 服务的其他服务：免登录查询与短信验证、理赔报案与查询、客服中心、分公司特色服务、新闻、保险知识、激活卡、1+N 网点、红利介绍页。
 * 数据在 seed/ebz_other.json（报案 "claimReports"、激活卡 "activationCards"、网点 "oneNPoints" ...），保单用 seed/ebz_policies.json 的 "policies"。
 */
public final class EbzOtherActions {
	private static final String N = "mobile/noLogin.do?method=", CQ = "mobile/claim/claimQuery.do?method=", CR = "mobile/claimReport.do?method=",
			J = "mobile/jihuoka.do?method=", K = "mobile/knowledge.do?method=";

	public static void register(StubServer s) {
		noLogin(s);
		claims(s);
		services(s);
		cards(s);
	}

	/** 免登录：投保人姓名、身份证号与保单相符才答；查到的投保人以临时会话登录，之后的保单详情、联系信息、还款可用 */
	static void noLogin(StubServer s) {
		s.ebz(N + "queryPolicyBase", false, r -> {
			JSONObject p = holderPolicy(r);
			if (p == null) return r.fail("ERR-NO-POLICY", "未查询到保单，请核对保险合同号、姓名和身份证号");
			r.login(holderUser(r, p));
			JSONObject h = p.getJSONObject("holderInfo"), base = base(p);
			return r.ok(new JSONObject().put("polInfo", new JSONObject().put("polNo", p.get("polNo")).put("polName", p.get("polName"))
					.put("branchNo", p.get("branchNo")).put("activeDate", p.get("effDate")).put("holderName", h.get("name")).put("idNo", h.get("idNo"))
					.put("mobile", h.get("mobile")).put("faceAmount", base.optString("faceAmount")).put("paymentAmount", base.optString("paymentAmount"))));
		});
		// 发短信验证码：手机号须是保单上留存的投保人手机号
		s.ebz(N + "getSmsMsg", false, r -> {
			JSONObject p = holderPolicy(r);
			if (p == null) return r.fail("ERR-NO-POLICY", "未查询到保单，请核对保险合同号、姓名和身份证号");
			JSONObject h = p.getJSONObject("holderInfo");
			if (!h.optString("mobile").equals(r.data("mobile"))) return r.fail("ERR-ILLEGAL-MOBILE", "手机号与保单预留的手机号不一致");
			EbzAccountActions.send(r, r.data("mobile"), "NO-LOGIN");
			r.state().add("noLoginCodes", new JSONObject().put("mobile", r.data("mobile")).put("polNo", p.get("polNo")));
			JSONObject info = new JSONObject().put("polNo", p.get("polNo")).put("polName", p.get("polName")).put("branchNo", p.get("branchNo"))
					.put("activeDate", p.get("effDate")).put("termCode", p.get("polType")).put("polStatus", p.get("state")).put("stateName", p.get("stateName"))
					.put("custType", p.get("custType")).put("mdfItrvl", p.get("mdfItrvl")).put("salesClerkNo", p.get("salesClerkNo"))
					.put("canCharge", p.get("canCharge")).put("polCode", p.get("polCode")).put("sysName", p.get("sysName"))
					.put("ipsnInfos", p.get("ipsnInfos")).put("holder", h);
			return r.ok(new JSONObject().put("policyInfo", info).put("fiveElements", five(h)));
		});
		s.ebz(N + "noLoginSmsValidate", false, r -> {
			if (!EbzAccountActions.codeOk(r, r.data("mobile"), "NO-LOGIN", r.data("mobileCode"))) return r.fail("ERR-VERIFY-CODE", "手机验证码不正确");
			List<JSONObject> sent = r.state().where("noLoginCodes", "mobile", r.data("mobile"));
			r.login(holderUser(r, r.state().find("policies", "polNo", sent.get(sent.size() - 1).getString("polNo"))));
			return r.ok(null);
		});
		s.page("ocs/bonus/bonusWetcher/bonus/index.html", r -> r.state().list("bonusTips").get(0).getString("html"));
	}

	/** 理赔：报案存入 "claimReports"，按服务号、出险人查询时原样取回 */
	static void claims(StubServer s) {
		s.ebz("mobile/common/bank.do?method=queryBankList", false, r -> r.ok(new JSONObject().put("bankList", new JSONArray(r.state().list("claimBanks")))));
		s.ebz("mobile/claim/claimReport.do?method=claimReport", false, r -> {
			JSONObject rep = r.data.optJSONObject("reporterInfo"), per = r.data.optJSONObject("accidentPersonInfo"), acc = r.data.optJSONObject("accidentInfo");
			if (rep == null || per == null || acc == null || rep.optString("reporterName").isEmpty() || per.optString("accidentName").isEmpty()
					|| acc.optString("accidentDate").isEmpty()) return r.fail("ERR-CLAIM-INCOMPLETE", "报案信息不完整");
			if ("T".equals(acc.optString("moneyWay")) && acc.optString("bankAccNo").isEmpty()) return r.fail("ERR-CLAIM-BANK", "请填写领款银行账号");
			String no = String.format("9%s%09d", LocalDate.now().toString().replace("-", ""), r.state().list("claimReports").size() + 1);
			JSONObject c = new JSONObject().put("unCpnstNo", no).put("acceptBranchNo", acc.optString("claimAreaCity")).put("caserptDate", LocalDate.now().toString())
					.put("procStat", "1").put("opsnName", per.optString("accidentName")).put("opsnSex", per.optString("accidentGender"))
					.put("opsnBirthDate", per.optString("accidentBirthday")).put("opsnIdType", per.optString("accidentIdentType")).put("opsnIdNo", per.optString("accidentIdentNo"))
					.put("rpterName", rep.optString("reporterName")).put("rpterSex", rep.optString("reporterGender")).put("rpterRtOpsn", rep.optString("accidentRelation"))
					.put("rpterMobile", rep.optString("reporterMobile")).put("rpterTel", rep.optString("reporterTelephone")).put("rpterEmail", rep.optString("reporterMail"))
					.put("rpterMessageFlag", rep.optString("relationMethod")).put("occurTime", acc.optString("accidentDate")).put("occurPlace", acc.optString("accidentPlace"))
					.put("occurCourse", acc.optString("accidentUnderGo")).put("occur1clsCode", acc.optString("accidentReasion")).put("occurResultCode", acc.optString("accidentResult"))
					.put("occurResultTime", acc.optString("accidentDate")).put("cpnstAmntSum", acc.optString("appleAmnt")).put("moneyWay", acc.optString("moneyWay"))
					.put("bankAccNo", acc.optString("bankAccNo")).put("history", new JSONArray().put(new JSONObject().put("procDate", LocalDate.now().toString())
							.put("procStat", "1").put("remark", "已报案")));
			for (String k : new String[] {"Name", "Sex", "RtOpsn", "Mobile", "Tel", "Email", "MessageFlag"}) c.put("claimer" + k, c.get("rpter" + k));
			r.state().add("claimReports", c);
			return r.ok(new JSONObject().put("unCpnstNo", no));
		});
		s.ebz(CR + "claimUploadFileType", false, r -> r.ok(new JSONObject().put("claimRequireList", new JSONArray(r.state().list("claimFileTypes")))));
		// 上传理赔资料：文件附在报案上
		s.ebz("mobile/claimReport/fileUpload.do?method=uploadClaimFileStep2", false, r -> {
			JSONObject c = r.state().find("claimReports", "unCpnstNo", r.query("claimNo"));
			if (c == null) return r.fail("ERR-NO-CLAIM", "未查询到该报案");
			if (!c.has("files")) c.put("files", new JSONArray());
			c.getJSONArray("files").put(new JSONObject().put("fileName", r.query("fileName")).put("fileTypeCode", r.query("fileTypeCode")).put("size", r.body.length()));
			return r.ok(new JSONObject().put("fileName", r.query("fileName")));
		});
		// 按服务号 (qryMode 3) 或出险人姓名、生日 (qryMode 1) 查
		s.ebz(CQ + "queryCpnstRptInfo", false, r -> r.ok(new JSONObject().put("rptList", new JSONArray(found(r)))));
		s.ebz(CQ + "queryCpnstProcInfo", false, r -> r.ok(new JSONObject().put("procList", new JSONArray(found(r)))));
		s.ebz(CQ + "queryCpnstHistoryInfo", false, r -> {
			JSONObject c = r.state().find("claimReports", "unCpnstNo", r.data("claimNo"));
			return c == null ? r.fail("ERR-NO-CLAIM", "未查询到该案件") : r.ok(new JSONObject().put("claimList", c.getJSONArray("history")));
		});
		s.ebz(CQ + "queryCpnstPayInfo", false, r -> {
			JSONObject c = r.state().find("claimReports", "unCpnstNo", r.data("claimNo"));
			return c == null || !c.has("payList") ? r.fail("ERR-NO-CLAIM", "该案件尚无给付信息") : r.ok(new JSONObject().put("payList", c.getJSONArray("payList")));
		});
		s.ebz(CR + "queryClaimBeforeLogin", false, EbzOtherActions::claimInfo);
		s.ebz(CR + "queryClaimAfterLoginByClaimNo", true, EbzOtherActions::claimInfo);
		s.ebz(CR + "queryClaimAfterLoginByOpsn", true, r -> {
			JSONArray list = new JSONArray();
			for (JSONObject c : r.state().where("claimReports", "opsnName", r.data("opsnName"), "opsnIdNo", r.data("opsnIdNo"))) list.put(brief(c));
			return r.ok(new JSONObject().put("unCpnstRptList", list));
		});
		s.ebz("mobile/business/policyQuery.do?method=queryList", true, EbzPolicyActions::policyList);
	}

	static List<JSONObject> found(StubServer.Req r) {
		return "3".equals(r.data("qryMode")) && r.data("opsnName").isEmpty() ? r.state().where("claimReports", "unCpnstNo", r.data("unCpnstNo"))
				: "3".equals(r.data("qryMode")) ? r.state().where("claimReports", "unCpnstNo", r.data("unCpnstNo"), "opsnName", r.data("opsnName"), "opsnBirthDate", r.data("opsnBirthDate"))
				: r.state().where("claimReports", "opsnName", r.data("opsnName"), "opsnBirthDate", r.data("opsnBirthDate"));
	}

	static Object claimInfo(StubServer.Req r) throws Exception {
		JSONObject c = r.state().find("claimReports", "unCpnstNo", r.data("claimNo"), "opsnName", r.data("opsnName"));
		return c == null ? r.fail("ERR-NO-CLAIM", "未查询到该案件，请核对报案号与出险人姓名") : r.ok(brief(c));
	}

	static JSONObject brief(JSONObject c) throws Exception {
		return new JSONObject().put("claimNo", c.get("unCpnstNo")).put("reportDate", c.get("caserptDate")).put("accidentDate", c.get("occurTime"))
				.put("accidentLocation", c.get("occurPlace")).put("claimStatus", c.get("procStat")).put("payAmount", c.optString("cpnstAmntSum"))
				.put("personName", c.get("opsnName")).put("unOccurResultList", new JSONArray().put(new JSONObject().put("occurResultTime", c.get("occurResultTime"))
						.put("occurResultCode", c.get("occurResultCode")).put("occurResultName", c.optString("occurResultName"))));
	}

	/** 客服中心、分公司服务、新闻、保险知识、1+N 网点 */
	static void services(StubServer s) {
		// 城市名，或区域码（去掉末尾的 0 后为省或市的前缀）
		s.ebz("mobile/infoQuery.do?method=queryServCenterByAreaCode", false, r -> {
			String code = r.data("areaCode"), prefix = code.replaceAll("0+$", "");
			JSONArray list = new JSONArray();
			for (JSONObject c : r.state().list("serviceCenters"))
				if (code.startsWith(c.getString("city")) || prefix.length() >= 2 && prefix.matches("\\d+") && c.getString("areaCode").startsWith(prefix)) list.put(c);
			return list.length() == 0 ? r.fail("ERR-NO-RESULT-FIND", "该城市暂无客服中心") : r.ok(new JSONObject().put("list", list));
		});
		s.ebz("mobile/querySpecialService.do?method=getServiceList", false, r -> {
			JSONArray list = new JSONArray();
			for (JSONObject a : r.state().list("specialServices"))
				list.put(new JSONObject(a.toString()).put("proxyInternetUrl", r.server.url() + "/" + a.getString("path")));
			return r.ok(new JSONObject().put("services", list));
		});
		// 须登录的服务：把登录用户交给服务页面
		s.ebz("mobile/business/specialService.do?method=getSnInfo", true, r -> r.ok(new JSONObject().put("params", "sn=" + r.sn)));
		s.page("mobile/clause/accident.html", r -> "<html><body><h1>意外伤害保险条款</h1></body></html>");
		s.page("mobile/branch/app.html", r -> "<html><body><h1>特色服务</h1></body></html>");
		s.page("ecisp-open/web/connect/oauth2/authorize", r -> "<html><body><h1>特色服务</h1><p>" + r.query("sn") + "</p></body></html>");
		s.ebz("news.txt", false, r -> {
			List<JSONObject> all = new ArrayList<>(r.state().list("companyNews"));
			all.sort((a, b) -> b.optString("newsDate").compareTo(a.optString("newsDate")));
			int size = Math.max(1, EbzPolicyActions.parse(r.data("pageSize"))), from = (Math.max(1, EbzPolicyActions.parse(r.data("pageNo"))) - 1) * size;
			return r.ok(new JSONObject().put("list", new JSONArray(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))))
					.put("hasMore", String.valueOf(from + size < all.size())));
		});
		s.ebz(K + "getCategories", false, r -> r.ok(new JSONObject().put("list", new JSONArray(r.state().list("knowledgeCategories")))));
		s.ebz(K + "getList", false, r -> r.ok(new JSONObject().put("list", new JSONArray(r.state().where("knowledgeAnswers", "cateId", r.data("cateId"))))));
		s.ebz("mobile/infoQuery.do?method=queryOneN", false, r -> r.ok(new JSONObject().put("list",
				new JSONArray(r.state().where("oneNPoints", "province", r.data("province"), "city", r.data("city"), "type", r.data("type"))))));
	}

	/** 激活卡：卡号与密码 (MD5 大写) 相符、未激活才答；激活一次，再激活被拒 */
	static void cards(StubServer s) {
		s.ebz(J + "getCardInfo", false, r -> {
			JSONObject c = card(r);
			if (c == null) return r.fail("ERR-CARD", "卡号或密码错误");
			if ("Y".equals(c.optString("used"))) return r.fail("ERR-CARD-USED", "该卡已激活");
			JSONObject out = new JSONObject(c.toString());
			for (String k : new String[] {"password", "used", "activation"}) out.remove(k);
			// 条款链接指向替身上的条款页
			JSONArray clauses = out.getJSONObject("cardClause").getJSONArray("clauses");
			for (int i = 0; i < clauses.length(); i++) clauses.getJSONObject(i).put("link", r.server.url() + "/" + clauses.getJSONObject(i).getString("link"));
			return r.ok(out);
		});
		s.ebz(J + "activeCard", false, r -> {
			JSONObject c = card(r);
			if (c == null) return r.fail("ERR-CARD", "卡号或密码错误");
			if ("Y".equals(c.optString("used"))) return r.fail("ERR-CARD-USED", "该卡已激活");
			JSONObject holder = r.data.optJSONObject("holder");
			JSONArray insureds = r.data.optJSONArray("insureds");
			if (holder == null || holder.optString("idNo").isEmpty()) return r.fail("ERR-CARD-HOLDER", "请填写投保人信息");
			if (insureds == null || insureds.length() == 0 || insureds.length() > c.getInt("maxInsuredCount")) return r.fail("ERR-CARD-INSURED", "被保险人人数不符");
			String[] range = c.getString("effectiveDateRange").split(",");
			String date = r.data("inforceDate");
			if ("0".equals(c.getString("effectiveType")) && (date.compareTo(range[0]) < 0 || date.compareTo(range[1]) > 0))
				return r.fail("ERR-CARD-DATE", "生效日期不在可选范围内");
			c.put("used", "Y").put("activation", new JSONObject(r.data.toString()).put("cardPwd", ""));
			return r.ok(null);
		});
	}

	static JSONObject card(StubServer.Req r) throws Exception {
		JSONObject c = r.state().find("activationCards", "cardNo", r.data("cardNo"));
		return c != null && md5(c.getString("password")).equals(r.data("cardPwd")) ? c : null;
	}

	static String md5(String s) throws Exception {
		return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
	}

	/** 保单号相符，且投保人姓名、身份证号与请求相同 */
	static JSONObject holderPolicy(StubServer.Req r) throws Exception {
		JSONObject p = r.state().find("policies", "polNo", r.data("polNo"));
		if (p == null) return null;
		JSONObject h = p.getJSONObject("holderInfo");
		return h.optString("name").equals(r.data("name")) && h.optString("idNo").equalsIgnoreCase(r.data("idNo")) ? p : null;
	}

	/** 免登录的临时用户：投保人本人（五要素取自保单；客户号为其 e 服务账户的，没有账户时为保单上的） */
	static JSONObject holderUser(StubServer.Req r, JSONObject p) throws Exception {
		JSONObject h = p.getJSONObject("holderInfo"), u = EbzAccountActions.byIdNo(r, h.getString("idNo"));
		return new JSONObject().put("username", "nologin-" + h.getString("idNo")).put("mobile", h.optString("mobile")).put("noLogin", "Y").put("fiveElements", five(h))
				.put("ecNo", u != null ? u.optString("ecNo") : h.optString("custNo"));
	}

	static JSONObject five(JSONObject h) throws Exception {
		JSONObject f = new JSONObject();
		for (String k : new String[] {"name", "gender", "birthday", "idType", "idNo"}) f.put(k, h.optString(k));
		return f;
	}

	static JSONObject base(JSONObject p) throws Exception {
		JSONObject d = p.optJSONObject("detail");
		return d != null && d.optJSONObject("baseInfo") != null ? d.getJSONObject("baseInfo") : new JSONObject();
	}
}
