package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 启动与首页的动作：闪屏与首页的 "Show" 开关、首页广告、版本检查，以及广告的图片与网页。
 * 数据在 "settings"（按 AppVersion，空为缺省）、"banners"、"versions" 集合 (seed/start.json)。
 */
public final class StartActions {
	public static void register(StubServer s) {
		s.main("version", "getShow", r -> {
			JSONObject set = r.state().find("settings", "AppVersion", r.param("AppVersion"));
			if (set == null) set = r.state().find("settings", "AppVersion", "");
			return set == null ? r.fail("无开关设置") : r.ok(new JSONObject().put("Show", set.optString("Show")));
		});
		// 广告：图片与点击网址按请求所到的网站根目录给出（无网址的广告点击不打开）
		s.main("news", "getPageList", r -> {
			String root = root(r);
			JSONArray list = new JSONArray();
			for (JSONObject b : r.state().list("banners")) {
				String link = b.optString("link");
				list.put(new JSONObject().put("titlepicurl", root + "/banner.png?f=" + b.getString("filename"))
						.put("infosummary", link.isEmpty() ? "" : root + "/" + link).put("filename", b.getString("filename")));
			}
			return r.ok(new JSONObject().put("PageList", list));
		});
		// 版本检查：与最新版本相同回 YC（已是最新），否则 YU 带升级说明与下载地址
		s.main("version", "getVersion", r -> {
			JSONObject v = r.state().list("versions").get(r.state().list("versions").size() - 1);
			return r.ok(v.getString("Version").equals(r.param("AppVersion")) ? "YC" : "YU",
					new JSONObject().put("MSG", v.getString("MSG")).put("URL", root(r) + "/" + v.getString("URL")));
		});
		s.page("banner.png", r -> {
			BufferedImage img = new BufferedImage(32, 16, BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < 32; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, r.query("f").hashCode() & 0xffffff);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			return out.toByteArray();
		});
		s.page("mobile/template/promo.html", r -> {
			JSONObject b = r.state().find("banners", "link", "mobile/template/promo.html?id=" + r.query("id"));
			return "<html><body><h1>" + (b == null ? "活动已结束" : b.getString("title")) + "</h1></body></html>";
		});
	}

	/** 请求所到的网站根目录，如 http://127.0.0.1:PORT/MobileInsurance */
	static String root(StubServer.Req r) {
		return r.server.url() + r.path.substring(0, r.path.lastIndexOf('/'));
	}
}
