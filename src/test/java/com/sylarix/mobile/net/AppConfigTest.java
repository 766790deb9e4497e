/*
 * Checks the main request round trip: the stub server's test actions answer requests sent through
 * AppConfig, and BaseHttpCallback routes the replies. Three asynchronous requests fill got in
 * order, and after each one settle() lets its callback run before the next request. The
 * synchronous overloads then return an ApiResult directly, including for an unregistered action
 * and for a server that cannot be reached.
 */
package com.sylarix.mobile.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sylarix.mobilebiz.chinalife.TestHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * 主程序请求的往返：表单发到 server.url 所指的服务端替身，Flag "Y" 的回复到 onSuccess，"N#信息" 到 onFailure
 */
@RunWith(TestHost.Runner.class)
@Config(application = com.sylarix.mobile.CustomApplication.class)
public class AppConfigTest {
	/**
	 * The callbacks append here in call order, so indexes 0 to 2 match the three asynchronous
	 * requests below.
	 */
	private final List<Object> got = new ArrayList<Object>();

	@Test
	public void requestRoundTrip() throws Exception {
		StubServer s = StubServer.get();
		// 替身动作：按请求作答（无姓名则失败），回显请求头里的设备标识
		s.main("test", "greet", r -> r.param("Name").isEmpty() ? r.fail("请输入姓名")
				: r.ok(new JSONObject().put("Hello", r.param("Name")).put("Udid", r.security.optString("udid"))));
		// list returns one row whose B column echoes the B parameter.
		s.main("test", "list", r -> r.ok(new JSONArray().put(new JSONObject().put("A", "1").put("B", r.param("B")))));
		AppConfig.setServerUrl("http://mobile.insurer.example/MobileInsurance/MobileServlet2");
		assertEquals(System.getProperty("server.url") + "/MobileInsurance/MobileServlet2", AppConfig.serverUrl);
		assertEquals(AppConfig.serverUrl, AppConfig.baseUrl);

		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		BaseHttpCallback cb = new BaseHttpCallback(a, false) {
			@Override
			public void onSuccess(Object tag, ApiResult result) {
				// Records the greeting plus whether a udid was sent, so a success with a device id
				// yields "张三/true".
				got.add(result.getDataObject().optString("Hello") + "/" + !result.getDataObject().optString("Udid").isEmpty());
			}

			@Override
			public void onSuccess(Object tag, String[][] rows) {
				got.add(rows);
			}

			@Override
			public void onFailure(Object tag, String message) {
				got.add(message);
			}
		};
		AppConfig.request(a, "test", "greet", new String[][] { { "Name", "张三" } }, cb);
		TestHost.settle();
		AppConfig.request(a, "test", "greet", new String[0][], cb);
		TestHost.settle();
		// The column list {"B","A"} orders each returned row, so B=2 and A=1 become {"2","1"}.
		AppConfig.request(a, "test", "list", new String[][] { { "B", "2" } }, new String[] { "B", "A" }, cb);
		TestHost.settle();
		assertEquals("张三/true", got.get(0));
		assertEquals("请输入姓名", got.get(1));
		assertArrayEquals(new String[][] { { "2", "1" } }, (String[][]) got.get(2));

		// 同步请求（Map 参数）；未登记的动作与通信失败都是失败结果
		ApiResult ok = AppConfig.request(a, "test", "greet", Collections.singletonMap("Name", "李四"));
		assertTrue(ok.isSuccess());
		assertEquals("李四", ok.getDataObject().getString("Hello"));
		// An action the stub server never registered comes back as a failure, not an exception.
		assertFalse(AppConfig.request(a, "test", "none", new String[0][]).isSuccess());
		// Port 1 on loopback has no listener, so the request cannot connect.
		AppConfig.serverUrl = "http://127.0.0.1:1/MobileServlet2";
		// server.url is cleared so the request goes to the unreachable URL; it is restored right
		// after for later tests.
		System.clearProperty("server.url");
		ApiResult down = AppConfig.request(a, "test", "greet", new String[0][]);
		System.setProperty("server.url", s.url());
		// A communication failure is neither a success nor a parsed reply.
		assertFalse(down.isSuccess() || down.isParsed());
	}
}
