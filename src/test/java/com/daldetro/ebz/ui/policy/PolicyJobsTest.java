package com.daldetro.ebz.ui.policy;

import static com.sylarix.mobilebiz.chinalife.TestHost.click;
import static com.sylarix.mobilebiz.chinalife.TestHost.settle;
import static com.sylarix.mobilebiz.chinalife.TestHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.ui.policy.binding.TestCodePolicyActivity2;
import com.daldetro.ebz.ui.policy.binding.TestCodeRemoveActivity;
import com.daldetro.ebz.ui.welcome.MainActivity;
import com.sylarix.mobilebiz.chinalife.TestHost;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** 我的保单 (E07–E13)：从大厅进入，经真实界面，对服务端替身。 */
@RunWith(TestHost.Runner.class)
public class PolicyJobsTest {
	private static final String SN = "SN-POLICY";

	/** 已登录：替身里建好 policyuser 的会话，程序里放好同一用户 */
	@Before
	public void login() throws Exception {
		StubServer s = StubServer.get();
		JSONObject u = s.state.find("users", "username", "policyuser");
		Map<String, JSONObject> sessions = ReflectionHelpers.getField(s, "sessions");
		sessions.put(SN, u);
		AppContext.serialNumber = SN;
		JSONObject f = u.getJSONObject("fiveElements");
		FiveElements five = new FiveElements();
		five.setName(f.getString("name"));
		five.setGender(f.getString("gender"));
		five.setBirthday(f.getString("birthday"));
		five.setIdType(f.getString("idType"));
		five.setIdNo(f.getString("idNo"));
		UserInfo user = new UserInfo();
		user.setUsername("policyuser");
		user.setMobile(u.getString("mobile"));
		user.setFlag("Y");
		user.setIdentityAuth("Y");
		user.setNoReadNum(4);
		user.setFiveElements(five);
		AppContext.setUserInfo(user);
	}

	private static boolean bound(String polNo) throws Exception {
		return StubServer.get().state.find("policies", "polNo", polNo).getJSONArray("boundTo").toString().contains("policyuser");
	}

	/** 大厅 → 我的保单 */
	private static PolicyActivity myPolicies() throws Exception {
		Activity hall = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(hall, R.id.policy_entry);
		return (PolicyActivity) TestHost.next();
	}

	/** 列表第 i 行（由适配器做出） */
	private static android.view.View row(PolicyActivity a, int i) {
		ListView list = ((com.daldetro.ebz.common.pulldown.PullDownView) a.findViewById(R.id.policy_list_view)).getListView();
		return list.getAdapter().getView(i, null, list);
	}

	@Test
	public void e07_myPoliciesListsOwnPolicies() throws Exception {
		PolicyActivity a = myPolicies();
		// 已绑定两份、同一证件号未绑定一份；他人的保单不列出
		assertEquals(3, a.displayedPolicies.size());
		android.view.View r = row(a, 0);
		assertEquals("安康终身寿险（分红型）   ", ((TextView) r.findViewById(R.id.tv_name)).getText().toString());
		assertEquals("P2015000001", ((TextView) r.findViewById(R.id.tv_number)).getText().toString());
		r.findViewById(R.id.tv_contact).performClick();
		settle();
		assertEquals("com.daldetro.ebz.ui.policy.change.PolicyChangeActivity",
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void e08_bindPolicyOfOwnIdentity() throws Exception {
		PolicyActivity list = myPolicies();
		Activity add = start(new Intent(list, PolicyAddActivity.class));
		((EditText) add.findViewById(R.id.policynoinput)).setText("P2017000003");
		click(add, R.id.btnsubmit);
		Activity two = TestHost.next();
		assertTrue(two instanceof PolicyAddStepTwoActivity);
		click(two, R.id.btnSubmit); // 发送短信验证码
		((EditText) two.findViewById(R.id.remarkinput)).setText("000001");
		click(two, R.id.btndialognext);
		assertTrue(bound("P2017000003"));
		assertEquals("您绑定保单成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void e08_refusesPolicyOfAnotherPersonAndUnknownNumber() throws Exception {
		PolicyActivity list = myPolicies();
		Activity add = start(new Intent(list, PolicyAddActivity.class));
		((EditText) add.findViewById(R.id.policynoinput)).setText("P2018000004");
		click(add, R.id.btnsubmit);
		assertEquals("该保单不属于您本人，无法绑定", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.policynoinput)).setText("P9999");
		click(add, R.id.btnsubmit);
		assertEquals("未查询到该保单，请核对保单号", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertFalse(bound("P2018000004"));
	}

	@Test
	public void e08_illegalMobileIsBlockedForTheSession() throws Exception {
		myPolicies();
		StubServer.get().state.find("users", "username", "policyuser").put("pendingPolNo", "P2017000003");
		Activity code = start(new Intent(RuntimeEnvironment.getApplication(), TestCodePolicyActivity2.class)
				.putExtra("mobile", "13911112222").putExtra("polNo", "P2017000003"));
		((EditText) code.findViewById(R.id.sms_code_input)).setText("112222");
		click(code, R.id.backBtnDetail);
		assertEquals("手机号与保单预留的手机号不一致", ShadowToast.getTextOfLatestToast());
		assertTrue(SessionData.getSelectedIds().contains("13911112222"));
		int calls = StubServer.get().calls.size();
		click(code, R.id.backBtnDetail); // 同一手机号不再发请求
		assertEquals(calls, StubServer.get().calls.size());
		assertFalse(bound("P2017000003"));
	}

	@Test
	public void e09_unbindWithSmsCode() throws Exception {
		PolicyActivity a = myPolicies();
		row(a, 0).findViewById(R.id.tv_balance).performClick();
		settle();
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertNotNull(d);
		new UnbindActionClickListener(new UnbindConfirmClickListener(a.policyAdapter, 0), 0).onClick(null);
		Activity code = TestHost.next();
		assertTrue(code instanceof TestCodeRemoveActivity);
		((EditText) code.findViewById(R.id.mobile_input)).setText("13800000001");
		click(code, R.id.submit_button);
		((EditText) code.findViewById(R.id.sms_code_input)).setText("123456");
		click(code, R.id.backBtnDetail);
		assertEquals("短信验证码不正确", ShadowToast.getTextOfLatestToast());
		assertTrue(bound("P2015000001"));
		((EditText) code.findViewById(R.id.sms_code_input)).setText("000001");
		click(code, R.id.backBtnDetail);
		assertEquals("您解除保单成功", ShadowToast.getTextOfLatestToast());
		assertFalse(bound("P2015000001"));
	}

	@Test
	public void e10_policyDetail() throws Exception {
		PolicyActivity a = myPolicies();
		row(a, 0).performClick();
		settle();
		Activity detail = TestHost.next();
		assertTrue(detail instanceof PolicyDetailMessageActivity);
		settle();
		click(detail, R.id.policy_info_layout);
		assertEquals("P2015000001", TestHost.text(detail, R.id.policy_number));
		assertEquals("100000.00", TestHost.text(detail, R.id.policy_amount));
		click(detail, R.id.contract_layout);
		assertTrue(TestHost.next() instanceof PolicyHistoryActivity);
		assertEquals("联系信息变更", SessionData.getClaims().get(0).getCode());
	}

	@Test
	public void e11_investmentLinkedAccount() throws Exception {
		myPolicies();
		int idx = -1;
		for (int i = 0; i < SessionData.getPrimaryPolicies().size(); i++)
			if (SessionData.getPrimaryPolicies().get(i).getAgentName().equals("P2017000003")) idx = i;
		Activity t = start(new Intent(RuntimeEnvironment.getApplication(), PolicyToulianActivity.class).putExtra("policyIndex", idx));
		click(t, R.id.acctInfo);
		PolicyAccountInfoActivity acct = (PolicyAccountInfoActivity) TestHost.next();
		assertEquals("稳健增长账户", acct.accountInfos.get(0).getTitle());
	}
}
