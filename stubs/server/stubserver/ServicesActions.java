package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 主程序的保单、理赔与信息服务动作：寿险/财险保单的查询与绑定、保单查询、投保历史、理赔查询、
 * 意见反馈、新闻与媒体、服务网点、车主服务（违章、记分、限行、天气与路况页面）、产品咨询、资金险支付确认、车辆信息校验。
 * 数据见 seed/services.json：lifePolicies、propertyPolicies（CustomerID 为空即未绑定）、purchaseHistory、claims、news、media、
 * netAreas（Parent 为上级代码）与 outlets、violationCars、drivers、plateLimits（按星期）、weather、roads、productGroups、
 * productCategories 与 products、fundTrades（Paid 为 Y 才算已支付）。收到的意见存在 advices，验证码在 captchas。
 */
public final class ServicesActions {
	private static final int PAGE = 5;

	private ServicesActions() {
	}

	public static void register(StubServer s) {
		// ---- 我的寿险、财险保单 ----
		s.main("insurecar", "liftInsurancePolicyInfo", r -> owned(r, "lifePolicies"));
		s.main("insurecar", "carInsurancePolicyInfo", r -> owned(r, "propertyPolicies"));
		// 寿险只凭保单号绑定；财险的证件类型与号码须与投保人相符
		s.main("insurecar", "lifePolicyBind", r -> bind(r, r.state().find("lifePolicies", "PolicyNo", r.param("PolicyNo")), true));
		s.main("insurecar", "propertyPolicyBind", r -> {
			JSONObject p = r.state().find("propertyPolicies", "PolicyNo", r.param("PolicyNo"));
			return bind(r, p, p != null && p.getString("IdentifyType").equals(r.param("IdentifyType")) && p.getString("AppIdNo").equals(r.param("IdentifyNo")));
		});
		// ---- 保单查询：类型 1 只查车险；类型 3 核对卡号，其余核对证件号码（及填了的被保险人） ----
		s.main("PolicyQueryDetail", "", r -> {
			JSONObject p = r.state().find("propertyPolicies", "PolicyNo", r.param("PolicyNo"));
			if (p == null) p = r.state().find("lifePolicies", "PolicyNo", r.param("PolicyNo"));
			JSONObject q = p != null ? null : r.state().find("proposals", "PolicyNo", r.param("PolicyNo"), "Status", "paid");
			if (q != null) { // 已支付订单里的保单（已支付列表点开时）
				JSONObject car = new JSONObject();
				for (String k : new String[] { "LicenseNo", "CarOwner", "BrandName", "EnrollDate", "EngineNo", "FrameNo", "UseTypeName" }) car.put(k, q.optString(k));
				p = new JSONObject().put("PolicyNo", q.get("PolicyNo")).put("RiskName", q.optString("ProductName")).put("InsuredName", q.optString("AppName"))
						.put("PayRefTime", q.optString("PayTime")).put("StartDate", q.optString("StartDate")).put("EndDate", q.optString("EndDate"))
						.put("SumPremium", q.optString("SumSubPremium")).put("AppIdNo", q.optString("AppIdNo")).put("CarInfo", car).put("ItemKindList", new JSONArray());
			}
			if (p == null || "1".equals(r.param("QueryTypeCode")) && !p.has("CarInfo") || !holder(r, p)) return r.fail("未查询到该保单，请核对保单信息");
			JSONObject base = new JSONObject();
			for (String k : new String[] { "PolicyNo", "RiskName", "InsuredName", "PayRefTime", "StartDate", "EndDate", "Handler1Name" }) base.put(k, p.optString(k));
			return r.ok(new JSONObject().put("BasePart", base).put("CarInfo", p.optJSONObject("CarInfo")).put("HashMapSum", p.optString("SumPremium"))
					.put("ItemKindList", p.optJSONArray("ItemKindList")));
		});
		// ---- 投保历史：登录客户的车险与意外险投保记录，StartNum 起每页 PAGE 条 ----
		s.main("history", "getInsureHistoryList", r -> history(r, "car"));
		s.main("AccHistory", "getAccHistoryList", r -> history(r, "acc"));
		s.main("history", "getInsureHistoryInfo", r -> historyInfo(r, "car"));
		s.main("AccHistory", "getAccHistoryInfo", r -> historyInfo(r, "acc"));
		// ---- 理赔查询：只有一个案件时回 YB 直接给详情，多个时给报案号列表 ----
		s.main("Claim", "QueryClaim", r -> {
			List<JSONObject> found = new ArrayList<>();
			for (JSONObject c : r.state().where("claims", "PolicyNo", r.param("PolicyNo")))
				if ("1".equals(r.param("QueryTypeCode")) == c.getJSONObject("Detail").has("RegistDetailInfo") && holder(r, c)) found.add(c);
			if (found.isEmpty()) return r.fail("未查询到理赔信息");
			if (found.size() == 1) return r.ok("YB", found.get(0).get("Detail"));
			JSONArray list = new JSONArray();
			for (JSONObject c : found) list.put(new JSONObject().put("RegistNo", c.get("RegistNo")));
			return r.ok(new JSONObject().put("RegistList", list));
		});
		s.main("Claim", "ClaimMessage", r -> {
			JSONObject c = r.state().find("claims", "RegistNo", r.param("RegistNo"));
			return c == null ? r.fail("无此报案号") : r.ok(c.get("Detail"));
		});
		// ---- 意见反馈：存下意见 ----
		s.main("suggest", "getSuggestCollect", r -> {
			if (r.param("Advice").trim().isEmpty()) return r.fail("请输入您的宝贵意见！");
			if (!r.param("Email").isEmpty() && !r.param("Email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return r.fail("电子邮箱格式不正确");
			r.state().add("advices", new JSONObject().put("Advice", r.param("Advice")).put("Email", r.param("Email"))
					.put("Udid", r.security.optString("udid")).put("Date", LocalDate.now().toString()));
			return r.ok(null);
		});
		// ---- 新闻与媒体 ----
		s.main("news", "getNewsList", r -> {
			List<JSONObject> all = r.state().where("news", "NewsType", r.param("NewsType"));
			int from = (Math.max(1, num(r.param("PageNum"))) - 1) * PAGE;
			return r.ok(new JSONObject().put("News", rows(all, from, "NewsTitle", "NewsDate", "NewsHref")).put("NextFlag", from + PAGE < all.size() ? "Y" : "N"));
		});
		s.main("news", "getNewsContent", r -> {
			JSONObject n = r.state().find("news", "NewsHref", r.param("NewsHref"));
			return n == null ? r.fail("该新闻已删除") : r.ok(new JSONObject().put("NewsContent", n.get("NewsContent")));
		});
		s.main("media", "getMediaNews", r -> {
			List<JSONObject> all = r.state().list("media");
			int from = (Math.max(1, num(r.param("PageNum"))) - 1) * PAGE;
			return r.ok(new JSONObject().put("Media", rows(all, from, "MediaTitle", "MediaDate", "MediaHref")).put("MaxNum", (all.size() + PAGE - 1) / PAGE));
		});
		s.main("media", "getMediaMessage", r -> {
			JSONObject m = r.state().find("media", "MediaHref", r.param("MediaHref"));
			return m == null ? r.fail("该报道已删除") : r.ok(new JSONObject().put("MessageTitle", m.get("MediaTitle")).put("MessageContent", m.get("MediaContent")));
		});
		// ---- 服务网点：下级地区（财险顶级 3，寿险顶级 2）与地区内的网点 ----
		s.main("network", "getComCode", r -> {
			List<JSONObject> areas = r.state().where("netAreas", "Parent", r.param("ComCode"));
			return areas.isEmpty() ? r.fail("该地区没有下级地区") : r.ok(new JSONArray(areas));
		});
		s.main("network", "getComCodeNetMess", r -> r.ok(new JSONArray(r.state().where("outlets", "ComCode", r.param("ComCode")))));
		// ---- 车主服务 ----
		// 验证码：按 Cookie/会话记下一个码，图片由 captcha.png 给出；查询时核对并作废
		s.main("violation", "getImageCode", r -> {
			String cookie = r.param("Cookie").isEmpty() ? "CK" + seq(r) : r.param("Cookie");
			captcha(r, cookie);
			return r.ok(new JSONObject().put("PicURL", "/captcha.png?c=" + cookie).put("Cookie", cookie));
		});
		s.main("violation", "getViolationInfo", r -> {
			if (r.params.has("PunishCode")) { // 单条违章的详情
				for (JSONObject car : r.state().where("violationCars", "City", r.param("City")))
					for (int i = 0; i < car.getJSONArray("VolInfo").length(); i++) {
						JSONObject v = car.getJSONArray("VolInfo").getJSONObject(i);
						if (v.getString("ViolationDate").equals(r.param("ViolationDate")) && v.getString("ViolationAddress").equals(r.param("ViolationAddress")) && v.has("Detail"))
							return r.ok(v.get("Detail"));
					}
				return r.fail("无此违章记录");
			}
			boolean bj = "beijing".equals(r.param("City"));
			if (!checkCaptcha(r, r.param("Cookie"), r.param(bj ? "yzm" : "VerifyCode"))) return r.fail("验证码错误，请重新获取");
			JSONObject car = bj ? r.state().find("violationCars", "City", "beijing", "LicenseNo", r.param("carnono"), "FrameNo", r.param("fdjhhm"))
					: r.state().find("violationCars", "City", "shenzhen", "LicenseNo", r.param("LicenseNo"), "EngineNo", r.param("EngineNo"), "CarType", r.param("CarType"));
			return car == null ? r.fail("车辆信息有误，请核对后重新查询") : r.ok(new JSONObject().put("VolInfo", car.get("VolInfo")));
		});
		s.main("DeductAction", "getImageCode", r -> {
			String session = "DS" + seq(r);
			captcha(r, session);
			return r.ok(new JSONObject().put("PicURL", "/captcha.png?c=" + session).put("scriptSessionId", "SS" + session).put("sessionid", session));
		});
		s.main("DeductAction", "getParseInfo", r -> {
			JSONObject d;
			if ("beijing".equals(r.param("City"))) {
				if (!checkCaptcha(r, r.param("sessionid"), r.param("yzm"))) return r.fail("验证码错误，请重新获取");
				d = r.state().find("drivers", "City", "beijing", "LicenseNo", r.param("jszhph"), "Name", r.param("xmm"), "FirstDate", r.param("cclzrq"));
			} else {
				d = r.state().find("drivers", "City", r.param("City"), "DocCode", r.param("Licensenums"));
			}
			return d == null ? r.fail("未查询到驾驶员信息") : r.ok(new JSONObject().put("BasicInfo", d.get("BasicInfo")).put("VolInfoList", d.get("VolInfoList")));
		});
		s.page("captcha.png", r -> {
			JSONObject c = r.state().find("captchas", "Cookie", r.query("c"));
			return png(c == null ? 0 : c.getString("Code").hashCode());
		});
		// 限行尾号：今天起 day 天，按星期取
		s.main("carNoLimit", "getCarNoLimitAnyDay", r -> {
			JSONObject out = new JSONObject();
			for (int i = 0; i < Math.max(1, num(r.param("day"))); i++) {
				JSONObject l = r.state().find("plateLimits", "Weekday", String.valueOf(LocalDate.now().plusDays(i).getDayOfWeek().getValue()));
				out.put("date_" + (i + 1), l == null ? "无" : l.getString("Numbers"));
			}
			return r.ok(out);
		});
		// 天气页面 data/<城市代码>.html（种子里的每个城市一个），路况页面 traffic.html
		for (String code : weatherCodes())
			s.page("data/" + code + ".html", r -> {
				JSONObject w = r.state().find("weather", "Code", code);
				return w == null ? null : new JSONObject().put("weatherinfo", w.get("weatherinfo")).toString();
			});
		s.page("traffic.html", r -> {
			StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>实时路况</h3><ul>");
			for (JSONObject road : r.state().list("roads")) b.append("<li>").append(road.getString("Road")).append("：").append(road.getString("State")).append("</li>");
			return b.append("</ul></body></html>").toString();
		});
		// ---- 产品咨询：QueryType 00 给两组类别，带 Type 给该类别的产品 ----
		s.main("product", "getProductList", r -> {
			if (r.param("Type").isEmpty()) {
				List<JSONObject> g = r.state().list("productGroups");
				return r.ok(new JSONObject().put("title1", g.get(0).get("Title")).put("title2", g.get(1).get("Title"))
						.put("list1", categories(r, "1")).put("list2", categories(r, "2")));
			}
			JSONArray list = new JSONArray();
			for (JSONObject p : r.state().where("products", "Category", r.param("Type")))
				list.put(new JSONObject().put("Type", p.get("Type")).put("Name", p.get("Name")).put("Overview", p.get("Overview"))
						.put("Duration", p.get("Duration")).put("PictureUrl", StartActions.root(r) + "/banner.png?f=" + p.get("Type")));
			return list.length() == 0 ? r.fail("该类别暂无产品") : r.ok(new JSONObject().put("list", list));
		});
		s.main("product", "getProductContent", r -> {
			JSONObject p = r.state().find("products", "Type", r.param("Type"));
			return p == null ? r.fail("该产品已停售") : r.ok(new JSONObject().put("Name", p.get("Name")).put("ProductSupply", p.get("ProductSupply"))
					.put("ProductClause", p.get("ProductClause")).put("KeyList", p.get("KeyList")));
		});
		// ---- 资金险页面支付后的确认：只认已支付的交易 ----
		s.main("Cap", "PaymentConfirm4YZT", r -> {
			JSONObject t = r.state().find("fundTrades", "OutTradeNo", r.param("OutTradeNo"));
			if (t == null) return r.fail("未查询到该笔交易");
			return !"Y".equals(t.optString("Paid")) ? r.fail("交易尚未支付成功") : r.ok(new JSONObject().put("PolicyNo", t.get("PolicyNo"))
					.put("Totalpremium", t.get("Totalpremium")).put("AwardsResultDesc", t.optString("AwardsResultDesc")));
		});
		// ---- 车辆信息校验：发一个校验码（图片以 Base64 给出） ----
		s.main("insure", "isVerificationCarInfo", r -> {
			if (r.param("LicenseNo").isEmpty() && r.param("FrameNo").isEmpty()) return r.fail("请先填写车牌号或车架号");
			String no = "CN" + seq(r);
			JSONObject c = captcha(r, no);
			return r.ok(new JSONObject().put("CheckNo", no).put("CheckCode", Base64.getEncoder().encodeToString(png(c.getString("Code").hashCode()))));
		});
	}

	private static List<String> weatherCodes() {
		List<String> codes = new ArrayList<>();
		try {
			JSONArray w = new JSONObject(new String(Files.readAllBytes(new File(StubServer.seedDir(), "services.json").toPath()), StandardCharsets.UTF_8)).getJSONArray("weather");
			for (int i = 0; i < w.length(); i++) codes.add(w.getJSONObject(i).getString("Code"));
		} catch (Exception e) {
			throw new IllegalStateException("seed: " + e, e);
		}
		return codes;
	}

	/** 主程序的登录客户：请求带的 CustomerID，没有时取请求头 security 的 id */
	static String customer(StubServer.Req r) {
		return r.param("CustomerID").isEmpty() ? r.security.optString("id") : r.param("CustomerID");
	}

	private static Object owned(StubServer.Req r, String table) throws Exception {
		return customer(r).isEmpty() ? r.fail("请先登录") : r.ok(new JSONArray(r.state().where(table, "CustomerID", customer(r))));
	}

	private static Object bind(StubServer.Req r, JSONObject p, boolean match) throws Exception {
		String me = customer(r), owner = p == null ? "" : p.optString("CustomerID");
		if (me.isEmpty()) return r.fail("请先登录");
		if (p == null) return r.fail("未找到该保单，请核对保单号码");
		if (!match) return r.fail("证件信息与保单不符");
		if (!owner.isEmpty()) return r.fail(owner.equals(me) ? "该保单已绑定" : "该保单已被其他用户绑定");
		p.put("CustomerID", me);
		return r.ok(new JSONObject().put("resultDesc", "保单绑定成功"));
	}

	/** 查询人是否与记录相符：类型 3 核对卡号；其余核对证件号码，填了被保险人时也核对 */
	private static boolean holder(StubServer.Req r, JSONObject p) {
		if ("3".equals(r.param("QueryTypeCode"))) return !r.param("CardNo").isEmpty() && r.param("CardNo").equals(p.optString("CardNo"));
		return r.param("InsIdentifyNumber").equals(p.optString("AppIdNo")) && (r.param("InsureName").isEmpty() || r.param("InsureName").equals(p.optString("InsuredName")));
	}

	private static Object history(StubServer.Req r, String kind) throws Exception {
		if (customer(r).isEmpty()) return r.fail("请先登录");
		List<JSONObject> all = r.state().where("purchaseHistory", "CustomerID", customer(r), "Kind", kind);
		int from = Math.max(1, num(r.param("StartNum"))) - 1;
		return r.ok(new JSONObject().put("InfoList", rows(all, from, "SerialNo", "LicenseNo", "RiskName", "InsuredDate")).put("NextFlag", from + PAGE < all.size() ? "Y" : "N"));
	}

	private static Object historyInfo(StubServer.Req r, String kind) throws Exception {
		JSONObject h = r.state().find("purchaseHistory", "SerialNo", r.param("SerialNo"), "Kind", kind, "CustomerID", customer(r));
		return h == null ? r.fail("未查询到该投保记录") : r.ok(new JSONObject().put("TopInfo", h.get("TopInfo")).put("History", h.getJSONObject("History").toString()));
	}

	/** 从 from 起一页 (PAGE 条) 记录，只取给出的键 */
	private static JSONArray rows(List<JSONObject> all, int from, String... keys) throws Exception {
		JSONArray out = new JSONArray();
		for (int i = from; i < Math.min(all.size(), from + PAGE); i++) {
			JSONObject o = new JSONObject();
			for (String k : keys) if (all.get(i).has(k)) o.put(k, all.get(i).get(k));
			out.put(o);
		}
		return out;
	}

	private static JSONArray categories(StubServer.Req r, String group) throws Exception {
		JSONArray out = new JSONArray();
		for (JSONObject c : r.state().where("productCategories", "Group", group))
			out.put(new JSONObject().put("Type", c.get("Type")).put("Name", c.get("Name")).put("PictureUrl", StartActions.root(r) + "/banner.png?f=" + c.get("Type")));
		return out;
	}

	private static JSONObject captcha(StubServer.Req r, String key) throws Exception {
		JSONObject old = r.state().find("captchas", "Cookie", key);
		if (old != null) r.state().remove("captchas", old);
		return r.state().add("captchas", new JSONObject().put("Cookie", key).put("Code", String.valueOf(1000 + seq(r) * 7919 % 9000)));
	}

	private static boolean checkCaptcha(StubServer.Req r, String key, String code) {
		JSONObject c = r.state().find("captchas", "Cookie", key, "Code", code);
		return c != null && r.state().remove("captchas", c);
	}

	private static byte[] png(int rgb) throws Exception {
		BufferedImage img = new BufferedImage(60, 20, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 60; x++) for (int y = 0; y < 20; y++) img.setRGB(x, y, (x / 15 % 2 == 0 ? rgb : ~rgb) & 0xffffff);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	private static int num(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static synchronized int seq(StubServer.Req r) throws Exception {
		List<JSONObject> c = r.state().list("servicesSeq");
		if (c.isEmpty()) c.add(new JSONObject().put("n", 100));
		int n = c.get(0).getInt("n") + 1;
		c.get(0).put("n", n);
		return n;
	}
}
