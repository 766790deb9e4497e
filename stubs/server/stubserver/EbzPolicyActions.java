package stubserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * e 服务的保单动作：保单列表、绑定与解绑、保单详情及其各项记录、投连/万能账户、红利网页。
 * 保单在 "policies" 集合（boundTo 为已绑定的用户名），各项记录在以 polNo 关联的集合里 (seed/ebz_policies.json)。
 */
public final class EbzPolicyActions {
	private static final String Q = "mobile/business/policyQuery.do?method=", B = "mobile/business/policyBinding.do?method=",
			T = "mobile/business/toulian.do?method=", W = "mobile/business/queryAccessWeChatUrl.do?method=";

	public static void register(StubServer s) {
		s.ebz(Q + "queryPolicyByMethod", true, EbzPolicyActions::policyList);
		s.ebz(Q + "queryAllList", true, EbzPolicyActions::policyList);
		s.ebz(Q + "queryAllPolicy", true, r -> {
			JSONArray all = new JSONArray();
			for (JSONObject p : own(r)) {
				if (bound(r, p)) continue;
				all.put(new JSONObject().put("polNo", p.get("polNo")).put("polName", p.get("polName")).put("polCode", p.get("polCode"))
						.put("branchNo", p.get("branchNo")).put("activeDate", p.get("effDate")).put("polStatus", p.get("state"))
						.put("termCode", p.get("polType")).put("custType", p.get("custType")).put("sysNo", p.get("sysName"))
						.put("holder", p.get("holderInfo")).put("ipsnInfos", p.get("ipsnInfos")));
			}
			return r.ok(new JSONObject().put("allPolicyList", all).put("custMobile", r.user().optString("mobile")).put("hasL", "Y"));
		});
		// 绑定第一步：保单须存在且属于本人（投保人或被保人的证件号），记下待绑定的保单
		s.ebz(B + "addStepOne", true, r -> {
			JSONObject p = r.state().find("policies", "polNo", r.data("polNo"));
			if (p == null) return r.fail("ERR-NO-POLICY", "未查询到该保单，请核对保单号");
			if (!owns(p, idNo(r))) return r.fail("ERR-NOT-OWNER", "该保单不属于您本人，无法绑定");
			r.user().put("pendingPolNo", p.getString("polNo"));
			return r.ok(new JSONObject().put("polType", p.get("polType")).put("mobile", p.getJSONObject("holderInfo").get("mobile")));
		});
		// 发送短信验证码（记入 smsCodes，见 EbzAccountActions.send）
		s.ebz(B + "verifyMobile", true, r -> EbzAccountActions.send(r, r.data("mobile"), "BIND-POLICY"));
		s.ebz(B + "beforceRemovePolicy", true, r -> {
			r.user().put("removeMobile", r.data("mobile"));
			return EbzAccountActions.send(r, r.data("mobile"), "REMOVE-POLICY");
		});
		// 绑定第二步：手机号须是保单上留存的；isPolicyMobile=Y 时须是账户本人的手机号（免短信），否则须有发到该号的验证码；所填五要素须与保单相符
		s.ebz(B + "addStepTwo", true, r -> {
			JSONObject p = r.state().find("policies", "polNo", r.user().optString("pendingPolNo"));
			JSONObject five = r.data.optJSONObject("fiveElements");
			String mobile = r.data("mobile");
			boolean own = "Y".equals(r.data("isPolicyMobile"));
			if (p == null) return r.fail("ERR-NO-POLICY", "请先查询要绑定的保单");
			if (!(p.getJSONObject("holderInfo").toString() + p.getJSONArray("ipsnInfos")).contains("\"mobile\":\"" + mobile + "\"")
					|| own && !mobile.equals(r.user().optString("mobile")))
				return r.fail("ERR-ILLEGAL-MOBILE", "手机号与保单预留的手机号不一致");
			if (five == null || !owns(p, five.optString("idNo"))) return r.fail("ERR-NOT-OWNER", "身份信息与保单不符，无法绑定");
			if (!own && !EbzAccountActions.codeOk(r, mobile, "BIND-POLICY", r.data("smsCode"))) return r.fail("ERR-SMS-CODE", "短信验证码不正确");
			bind(r, p);
			r.user().remove("pendingPolNo");
			return r.ok(null);
		});
		s.ebz(B + "addRelatedPolicy", true, r -> {
			JSONArray ok = new JSONArray(), failed = new JSONArray(), list = r.data.optJSONArray("policyList");
			for (int i = 0; list != null && i < list.length(); i++) {
				String polNo = list.getJSONObject(i).optString("polNo");
				JSONObject p = r.state().find("policies", "polNo", polNo);
				if (p != null && owns(p, idNo(r))) { bind(r, p); ok.put(new JSONObject().put("polNo", polNo)); }
				else failed.put(new JSONObject().put("polNo", polNo).put("errMsg", "该保单不属于您本人，无法绑定"));
			}
			if (list == null) {
				JSONObject p = r.state().find("policies", "polNo", r.data("polNo"));
				if (p == null || !owns(p, idNo(r))) return r.fail("ERR-NOT-OWNER", "该保单不属于您本人，无法绑定");
				bind(r, p);
				ok.put(new JSONObject().put("polNo", r.data("polNo")));
			}
			return r.ok(new JSONObject().put("addSuccess", ok).put("addFailed", failed).put("polNo", r.data("polNo")));
		});
		// 解绑：保单须已绑定；长期险 (L) 须有短信验证码或服务密码
		s.ebz(B + "removePolicy", true, r -> {
			JSONObject p = r.state().find("policies", "polNo", r.data("polNo"));
			if (p == null || !bound(r, p)) return r.fail("ERR-NOT-BOUND", "该保单未绑定");
			if ("L".equals(p.optString("polType")) && !(r.data("mobileCode").isEmpty() ? EbzChangeActions.pwdOk(r)
					: EbzAccountActions.codeOk(r, r.user().optString("removeMobile"), "REMOVE-POLICY", r.data("mobileCode"))))
				return r.fail("ERR-SMS-CODE", "短信验证码不正确");
			JSONArray to = p.getJSONArray("boundTo");
			for (int i = to.length() - 1; i >= 0; i--) if (to.getString(i).equals(name(r))) to.remove(i);
			return r.ok(null);
		});
		s.ebz(Q + "queryDetail", true, EbzPolicyActions::detail);
		records(s, Q + "queryEInfo", "eInfos", "list");
		records(s, Q + "queryMioLog", "mioLogs", "list");
		records(s, Q + "queryHongliInfo", "hongliInfos", "list");
		records(s, Q + "queryReceiveHistoryInfo", "chargeHistory", "ChargeHistory");
		records(s, Q + "queryAddedPolList", "addedPolicys", "addedPolicys");
		records(s, Q + "queryWanNengInfo", "wannengAccounts", "list");
		records(s, "mobile/business/mtnHistory/mtnHistoryAction.do?method=getMtnHistory", "mtnHistory", "list");
		records(s, "mobile/claim/claimQuery.do?method=queryClaimHistoryBypolNo", "claimHistory", "claimInfoList");
		records(s, T + "queryAccountInfo", "toulianAccounts", "list");
		records(s, T + "queryApplyInfo", "toulianApplies", "list", "applyDate");
		records(s, T + "queryDealInfo", "toulianDeals", "list", "dealDate");
		records(s, T + "queryFlowInfo", "toulianFlows", "list", "flowDate");
		records(s, T + "queryAcctTable", "acctTable", "list");
		s.ebz(T + "loadToulianStatement", true, EbzPolicyActions::statement);
		// 万能险账户查询/部分领取与红利：返回替身上的网页地址或参数
		s.ebz(W + "universalPolicyQuery", true, r -> webUrl(r, "mobile/wechat/universalQuery.html"));
		s.ebz(W + "universalPolicyDraw", true, r -> webUrl(r, "mobile/wechat/universalDraw.html"));
		s.ebz(Q + "queryBonus4Policy", true, r -> own(r).contains(r.state().find("policies", "polNo", r.data("polNo")))
				? r.ok(new JSONObject().put("params", r.data("polNo"))) : r.fail("ERR-NOT-BOUND", "该保单未绑定"));
		s.ebz(Q + "queryBonusHistory", true, r -> r.ok(new JSONObject().put("params", name(r))));
		s.ebz(Q + "queryBonusNotice", true, r -> r.ok(new JSONObject().put("params", name(r)).put("signature", name(r))));
		s.page("mobile/wechat/universalQuery.html", r -> page("万能账户", "wannengAccounts", r.query("polNo"), r));
		s.page("mobile/wechat/universalDraw.html", r -> page("部分领取", "wannengAccounts", r.query("polNo"), r));
		s.page("ecss/wechat/contract/query/policyDetailInfo/bonusHistoryInfo.html", r -> page("保单红利", "hongliInfos", r.query("params"), r));
		s.page("ecss/wechat/bonusHistory/index.html", r -> userPage("红利历史", r.query("params"), r));
		s.page("ocs/bonus/wechat.ebzentrance", r -> userPage("红利通知书", r.query("signature"), r));
		s.page("mobile/claim/lipeibaoan.html", r -> "<html><body><h1>理赔服务</h1></body></html>");
	}

	static String name(StubServer.Req r) {
		JSONObject u = r.user();
		return u.optString("username", u.optString("userName", u.optString("mobile")));
	}

	static String idNo(StubServer.Req r) {
		JSONObject five = r.user().optJSONObject("fiveElements");
		return five != null ? five.optString("idNo") : r.user().optString("idNo");
	}

	/** 投保人或某一被保人的证件号相符 */
	static boolean owns(JSONObject p, String idNo) throws Exception {
		if (idNo.isEmpty()) return false;
		if (idNo.equals(p.getJSONObject("holderInfo").optString("idNo"))) return true;
		JSONArray ins = p.getJSONArray("ipsnInfos");
		for (int i = 0; i < ins.length(); i++) if (idNo.equals(ins.getJSONObject(i).optString("idNo"))) return true;
		return false;
	}

	static boolean bound(StubServer.Req r, JSONObject p) throws Exception {
		JSONArray to = p.optJSONArray("boundTo");
		for (int i = 0; to != null && i < to.length(); i++) if (to.getString(i).equals(name(r))) return true;
		return false;
	}

	static void bind(StubServer.Req r, JSONObject p) throws Exception {
		if (!p.has("boundTo")) p.put("boundTo", new JSONArray());
		if (!bound(r, p)) p.getJSONArray("boundTo").put(name(r));
	}

	/** 本人的保单：已绑定的，及（已实名认证时）证件号相符的 */
	static List<JSONObject> own(StubServer.Req r) throws Exception {
		List<JSONObject> out = new ArrayList<>();
		boolean auth = "Y".equals(r.user().optString("identityAuth", "Y"));
		for (JSONObject p : r.state().list("policies")) if (bound(r, p) || auth && owns(p, idNo(r))) out.add(p);
		return out;
	}

	/** 保单列表：method 为 L（可借款）/R（可还款）时只列长期有效保单，且只列已绑定的 */
	static Object policyList(StubServer.Req r) throws Exception {
		String method = r.data("method");
		JSONArray list = new JSONArray();
		for (JSONObject p : own(r)) {
			boolean isBound = bound(r, p);
			if (("L".equals(method) || "R".equals(method)) && !(isBound && "L".equals(p.optString("polType")) && "K".equals(p.optString("state")))) continue;
			// 万能险查询/部分领取 (UQ/UD) 只列已绑定的万能险保单
			if (("UQ".equals(method) || "UD".equals(method)) && !(isBound && "true".equals(p.optString("wannengFlag")))) continue;
			JSONObject o = new JSONObject(p.toString());
			for (String k : new String[] {"boundTo", "detail"}) o.remove(k);
			list.put(o.put("isBanded", String.valueOf(isBound)));
		}
		JSONObject u = r.user();
		return r.ok(new JSONObject().put("list", list).put("custMobile", u.optString("mobile")).put("userLevel", u.optString("userLevel", "4"))
				.put("bindFlag", list.length() > 0 ? "1" : "0").put("identityAuth", u.optString("identityAuth", "Y"))
				.put("fiveElements", u.optJSONObject("fiveElements") == null ? new JSONObject() : u.getJSONObject("fiveElements"))
				.put("ipsnInfos", new JSONArray()).put("outOfRefresh", ""));
	}

	static JSONObject mine(StubServer.Req r) throws Exception {
		JSONObject p = r.state().find("policies", "polNo", r.data("polNo"));
		return p != null && own(r).contains(p) ? p : null;
	}

	/** 保单详情：基本信息、投保人、被保人（含受益人）、管理机构、服务人员 */
	static Object detail(StubServer.Req r) throws Exception {
		JSONObject p = mine(r);
		if (p == null) return r.fail("ERR-NO-POLICY", "未查询到该保单");
		JSONObject d = p.optJSONObject("detail") == null ? new JSONObject() : p.getJSONObject("detail");
		JSONObject base = new JSONObject(d.optJSONObject("baseInfo") == null ? "{}" : d.getJSONObject("baseInfo").toString())
				.put("polNo", p.get("polNo")).put("polName", p.get("polName")).put("polCode", p.get("polCode"))
				.put("polStatus", p.get("state")).put("polStatusName", p.get("stateName")).put("effDate", p.get("effDate"));
		JSONArray insureds = new JSONArray();
		JSONArray ins = p.getJSONArray("ipsnInfos");
		for (int i = 0; i < ins.length(); i++)
			insureds.put(new JSONObject(ins.getJSONObject(i).toString()).put("beneficiarys", d.optJSONArray("beneficiarys") == null ? new JSONArray() : d.getJSONArray("beneficiarys")));
		JSONObject holder = new JSONObject(p.getJSONObject("holderInfo").toString());
		JSONObject extra = d.optJSONObject("holderExtra");
		for (java.util.Iterator<String> it = extra == null ? null : extra.keys(); it != null && it.hasNext();) {
			String k = it.next();
			holder.put(k, extra.get(k));
		}
		return r.ok(new JSONObject().put("baseInfo", base).put("holderInfo", holder).put("insureds", insureds)
				.put("mgrBranchInfo", d.optJSONObject("mgrBranchInfo") == null ? new JSONObject() : d.get("mgrBranchInfo"))
				.put("salesBranch", d.optJSONObject("mgrBranchInfo") == null ? new JSONObject() : d.get("mgrBranchInfo"))
				.put("salerInfo", d.optJSONObject("salerInfo") == null ? new JSONObject() : d.get("salerInfo")));
	}

	static void records(StubServer s, String path, String table, String key) {
		records(s, path, table, key, null);
	}

	/** 某保单的一类记录（本人的保单才可查），一页列完；date 为记录的日期键时只列所问期间 (startDate–endDate) 的 */
	static void records(StubServer s, String path, String table, String key, String date) {
		s.ebz(path, true, r -> {
			if (mine(r) == null) return r.fail("ERR-NO-POLICY", "未查询到该保单");
			JSONArray list = new JSONArray();
			for (JSONObject rec : r.state().where(table, "polNo", r.data("polNo"))) if (date == null || within(r, rec.optString(date))) list.put(rec);
			int from = Math.max(0, parse(r.data("startRecord")) - 1);
			JSONArray page = new JSONArray();
			for (int i = from; i < list.length(); i++) page.put(list.get(i));
			return r.ok(new JSONObject().put(key, page).put("hasMore", "false").put("pageSize", String.valueOf(Math.max(page.length(), 10)))
					.put("polNo", r.data("polNo")));
		});
	}

	/** 日期在请求的 startDate–endDate 之间（空的一端不限） */
	static boolean within(StubServer.Req r, String date) {
		String d = date.replace("-", ""), from = r.data("startDate").replace("-", ""), to = r.data("endDate").replace("-", "");
		return (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0);
	}

	/** 投连结单：所问期间内该保单的账户进出记录 (acctTable) 做成的网页；客户端把含 "success" 的回复当作出错 */
	static Object statement(StubServer.Req r) throws Exception {
		JSONObject p = mine(r);
		if (p == null) return r.fail("ERR-NO-POLICY", "未查询到该保单");
		StringBuilder sb = new StringBuilder("<html><body><h1>" + p.getString("polName") + " " + p.getString("polNo") + " 结单</h1><p>"
				+ r.data("startDate") + " 至 " + r.data("endDate") + "</p><table>");
		for (JSONObject rec : r.state().where("acctTable", "polNo", p.getString("polNo")))
			if (within(r, rec.optString("date"))) sb.append("<tr><td>").append(rec.optString("date")).append("</td><td>").append(rec.optString("itemName"))
					.append("</td><td>").append(rec.optString("amount")).append("</td></tr>");
		return sb.append("</table></body></html>").toString();
	}

	static int parse(String s) {
		try { return Integer.parseInt(s); } catch (NumberFormatException e) { return 0; }
	}

	static Object webUrl(StubServer.Req r, String page) throws Exception {
		if (mine(r) == null) return r.fail("ERR-NO-POLICY", "未查询到该保单");
		return r.ok(new JSONObject().put("url", r.server.url() + "/" + page + "?polNo=" + r.data("polNo")));
	}

	/** 网页：某保单某类记录的表格 */
	static String page(String title, String table, String polNo, StubServer.Req r) throws Exception {
		StringBuilder sb = new StringBuilder("<html><body><h1>" + title + " " + polNo + "</h1><table>");
		for (JSONObject rec : r.state().where(table, "polNo", polNo)) sb.append("<tr><td>").append(rec).append("</td></tr>");
		return sb.append("</table></body></html>").toString();
	}

	/** 网页：某用户已绑定保单的红利记录 */
	static String userPage(String title, String user, StubServer.Req r) throws Exception {
		StringBuilder sb = new StringBuilder("<html><body><h1>" + title + "</h1>");
		for (JSONObject p : r.state().list("policies")) {
			if (p.optJSONArray("boundTo") != null && p.getJSONArray("boundTo").toString().contains("\"" + user + "\"")) sb.append(page(p.getString("polName"), "hongliInfos", p.getString("polNo"), r));
		}
		return sb.append("</body></html>").toString();
	}
}
