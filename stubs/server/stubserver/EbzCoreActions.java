package stubserver;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Random;

import javax.imageio.ImageIO;

import org.json.JSONObject;

/**
 * e 服务的公共动作：版本检查、登记设备与版本信息、图形验证码、帮助页。
 * 版本在 "appVersions" 集合 (seed/ebz_core.json)，登记的设备记入 "devices"，发出的验证码按 sn 记入 "vcodes"，帮助页在 "helpPages"。
 */
public final class EbzCoreActions {
	private static final String P = "mobile/push/android.do?method=", V = "mobile/vCode.do?method=";
	private static final Random RANDOM = new Random();

	public static void register(StubServer s) {
		// 客户端版本不低于最新版本时回"当前已是最新版本"，否则回最新版本的信息
		s.ebz(P + "checkVersion", false, r -> {
			JSONObject v = latest(r);
			String code = r.data("appVersionCode");
			return !code.isEmpty() && Integer.parseInt(code) >= v.getInt("versionCode") ? r.fail("ERR-NO-NEED-UPDATE", "当前已是最新版本") : r.ok(v);
		});
		s.ebz(P + "updateInfo", false, r -> {
			r.state().add("devices", new JSONObject().put("deviceId", r.data("deviceId")).put("appVersionCode", r.data("appVersionCode"))
					.put("deviceToken", r.data("deviceToken")));
			return r.ok(latest(r));
		});
		s.ebz(V + "getVcode", false, EbzCoreActions::vcode);
		s.ebz(V + "getVcode_login", false, EbzCoreActions::vcode);
		// 帮助页 (更多 → 帮助，地址取自 ServerUrls.getHelpUrl)
		s.page("jsp/help/Q600.jsp", r -> r.state().list("helpPages").get(0).getString("html"));
	}

	private static JSONObject latest(StubServer.Req r) {
		return r.state().list("appVersions").get(r.state().list("appVersions").size() - 1);
	}

	/** 新的 4 位验证码：顶层 verifycode 与 data.verifyImage (画着验证码的 PNG，Base64) */
	private static Object vcode(StubServer.Req r) throws Exception {
		String code = String.format("%04d", RANDOM.nextInt(10000));
		r.state().add("vcodes", new JSONObject().put("sn", r.sn).put("code", code));
		BufferedImage img = new BufferedImage(60, 24, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.drawString(code, 10, 17);
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(img, "png", png);
		return r.ok(new JSONObject().put("verifyImage", Base64.getEncoder().encodeToString(png.toByteArray()))).put("verifycode", code);
	}
}
