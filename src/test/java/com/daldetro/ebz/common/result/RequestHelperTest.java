/*
 * Exercises the request layer against StubServer. A successful call returns its data and leaves a
 * record in the stub's state. An error answer carries its code and message. A session the stub
 * rejects clears the user and starts the login screen.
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
import com.daldetro.ebz.ui.loginandregister.LoginManagerActivityGroup;
import com.sylarix.mobilebiz.chinalife.TestHost;

import java.util.HashMap;
import java.util.Map;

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
		// The stub records the device under these values; the check below finds that record again
		// by appVersionCode 0.
		params.put("deviceId", "dev-1");
		params.put("appVersionCode", "0");
		ApiResult result = RequestHelper.request("mobile/push/android.do?method=updateInfo", params);
		assertTrue(result.isSuccess());
		assertEquals("3.0.0", result.getData().get("versionName"));
		assertEquals("dev-1", StubServer.get().state.find("devices", "appVersionCode", "0").getString("deviceId"));

		// The same map is reused, so deviceId dev-1 is still sent. Only the version changes, to
		// the app's own version code, which the stub answers with ERR-NO-NEED-UPDATE.
		params.put("appVersionCode", String.valueOf(AppContext.getVersionCode()));
		result = ApiClient.request("mobile/push/android.do?method=checkVersion", params);
		assertFalse(result.isSuccess());
		assertEquals("ERR-NO-NEED-UPDATE", result.getErrorCode());
		assertEquals("当前已是最新版本", result.getMessage());
	}

	@Test
	public void expiredSessionSendsToLogin() throws Exception {
		// The stub has no session for this serial number; the request also passes null params.
		AppContext.serialNumber = "expired";
		ApiResult result = RequestHelper.request("mobile/business/policyQuery.do?method=queryPolicyByMethod", null);
		assertEquals("ERR-NO-SESSION", result.getErrorCode());
		// This expects to be the first counted error in the test's fresh application.
		assertEquals(1, MyApplication.errorCount);
		assertNull(AppContext.getUserInfo());
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LoginManagerActivityGroup.class.getName(), next.getComponent().getClassName());
	}
}
