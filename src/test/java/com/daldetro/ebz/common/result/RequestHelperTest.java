/*
 * Runs requests through the request layer against the stub server and checks each kind of reply. A
 * success exposes its data map and leaves a record in the stub's state. An error reply exposes its
 * code and message. An unknown session clears the user and starts the login screen. Two tests call
 * JsonUtils directly, one turning reply JSON into a map and one writing a parameter map as JSON.
 * The tests share static AppContext fields and MyApplication.errorCount with the code they drive.
 */
package com.daldetro.ebz.common.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.app.MyApplication;
import com.daldetro.ebz.common.util.JsonUtils;
import com.daldetro.ebz.ui.loginandregister.LoginManagerActivityGroup;
import com.sylarix.mobilebiz.chinalife.TestHost;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * e 服务请求经 RequestHelper 到服务端替身的往返：成功带数据、失败带错误码与信息、会话失效转到登录
 */
@RunWith(TestHost.Runner.class)
public class RequestHelperTest {

	@Test
	public void successCarriesDataAndErrorCodeCarriesMessage() throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("deviceId", "dev-1");
		params.put("appVersionCode", "0");
		// The stub answers updateInfo with version data and stores the posted parameters under
		// "devices". That is why the device id can be found again by the version code that was
		// sent.
		ApiResult result = RequestHelper.request("mobile/push/android.do?method=updateInfo", params);
		assertTrue(result.isSuccess());
		assertEquals("3.0.0", result.getData().get("versionName"));
		assertEquals("dev-1", StubServer.get().state.find("devices", "appVersionCode", "0").getString("deviceId"));

		// Sending the app's own version code makes checkVersion report that no update is needed.
		// This arrives as a failed result carrying an error code and message, not as data. This
		// second call goes through ApiClient.request.
		params.put("appVersionCode", String.valueOf(AppContext.getVersionCode()));
		result = ApiClient.request("mobile/push/android.do?method=checkVersion", params);
		assertFalse(result.isSuccess());
		assertEquals("ERR-NO-NEED-UPDATE", result.getErrorCode());
		assertEquals("当前已是最新版本", result.getMessage());
	}

	/** 替身的回复只带字符串；别的服务端可带数、null 与嵌套数组，读成 Map 时都在、次序不变 */
	@Test
	public void replyKeepsNumbersNullsAndNestedArrays() throws Exception {
		// JSON numbers keep their own types: 2.5 stays a Double, and 1433116800000 is too large
		// for an int, so it becomes a Long. An explicit null keeps its key with a null value.
		// Nested arrays become nested lists, in their original order.
		Map<String, Object> reply = JsonUtils.jsonObjectToMap(new JSONObject(
				"{\"amount\":2.5,\"time\":1433116800000,\"remark\":null,\"list\":[1,true,[\"a\"],\"b\"]}"));
		assertEquals(2.5, reply.get("amount"));
		assertEquals(1433116800000L, reply.get("time"));
		assertTrue(reply.containsKey("remark"));
		assertNull(reply.get("remark"));
		assertEquals(Arrays.asList(1, true, Arrays.asList("a"), "b"), reply.get("list"));
	}

	/** 提交的参数里无 getter 的值（如字符）写成 JSON 字符串 */
	@Test
	public void characterParamIsWrittenAsString() {
		Map<String, Object> params = new HashMap<String, Object>();
		// A Character has no getters to read, so it is written through its string form, giving "A"
		// in quotes.
		params.put("grade", 'A');
		assertEquals("{\"grade\":\"A\"}", JsonUtils.mapToJson(params));
	}

	@Test
	public void expiredSessionSendsToLogin() throws Exception {
		// The stub does not know this session serial, so the query comes back as a session error.
		AppContext.serialNumber = "expired";
		ApiResult result = RequestHelper.request("mobile/business/policyQuery.do?method=queryPolicyByMethod", null);
		assertEquals("ERR-NO-SESSION", result.getErrorCode());
		// After the session error, the checks expect exactly one recorded error, no stored user,
		// and the login activity group as the next started activity.
		assertEquals(1, MyApplication.errorCount);
		assertNull(AppContext.getUserInfo());
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LoginManagerActivityGroup.class.getName(), next.getComponent().getClassName());
	}
}
