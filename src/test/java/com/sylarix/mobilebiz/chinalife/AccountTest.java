/*
 * Runs account, login and clerk features through the real screens against the stub server, entered
 * from tab 2's login page and the service and more tabs. Helpers open a tab, type into InputView
 * fields, tap visible clickable text, press dialog buttons and read a dialog's text. Verification
 * codes are read from the stub server's accCodes table, so each test enters the code the server
 * actually issued. Each test asserts both on what the screen shows and on stub server rows or the
 * app's stored user.
 */
package com.sylarix.mobilebiz.chinalife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylarix.mobile.datastore.BizPreferences;
import com.sylarix.mobile.widget.InputView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** 账户、登录与业务员：从入口（标签 2 的登录页、服务与更多标签）走真的画面，对着服务端替身 */
@RunWith(TestHost.Runner.class)
public class AccountTest {

	static CustomApplication app() {
		return (CustomApplication) RuntimeEnvironment.getApplication();
	}

	static Intent open(Class<?> c) {
		return new Intent(RuntimeEnvironment.getApplication(), c);
	}

	/** 主界面的第 index 个标签 */
	static Activity tab(int index) throws Exception {
		// The index extra picks the tab; the tab's own activity is returned, not the tab host.
		return ((LauncherTabHostActivity) TestHost.start(open(LauncherTabHostActivity.class).putExtra("index", index))).getCurrentActivity();
	}

	static JSONObject row(String table, String... kv) {
		// kv is alternating column and value pairs; the tests expect null back when no row
		// matches.
		return StubServer.get().state.find(table, kv);
	}

	static String code(String kind, String key) {
		// optString gives an empty string when the code row has no Code.
		return row("accCodes", "Kind", kind, "Key", key).optString("Code");
	}

	static void input(Activity a, int id, String text) {
		((InputView) a.findViewById(id)).setText(text);
	}

	/** 点画面上文字为 text 的可见、可点的视图 */
	static void tap(Activity a, String text) {
		// Only a visible TextView with a click listener and exactly this text matches; a missing
		// one fails with "无 " plus the text.
		View v = find(a.getWindow().getDecorView(), text);
		assertTrue("无 " + text, v != null);
		v.performClick();
		// Settling lets the click's requests and screen changes finish before the test goes on.
		TestHost.settle();
	}

	/** 点最近的对话框上文字为 text 的按钮 */
	static void press(String text) {
		Dialog d = ShadowDialog.getLatestDialog();
		// A 确定 on an AlertDialog uses its positive button; any other label, or any other dialog,
		// is found by text.
		View v = d instanceof AlertDialog && "确定".equals(text) ? ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE) : find(d.getWindow().getDecorView(), text);
		v.performClick();
		TestHost.settle();
	}

	static View find(View v, String text) {
		// A hidden view ends the search for its whole subtree, so text on pages that are not shown
		// never matches.
		if (!v.isShown()) return null;
		if (v instanceof TextView && v.hasOnClickListeners() && text.equals(((TextView) v).getText().toString())) return v;
		// Children are searched depth-first, and the first match found wins.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), text);
			if (f != null) return f;
		}
		return null;
	}

	static String dialog() {
		StringBuilder b = new StringBuilder();
		collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), b);
		return b.toString();
	}

	static void collect(View v, StringBuilder b) {
		// Each TextView's text is followed by '|'; callers only use contains, so the separators do
		// not matter.
		if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
	}

	static AccidentLogin login(String user, String pwd) throws Exception {
		// Tab 2 holds the AccidentLogin screen, where R.id.ed is the password field.
		AccidentLogin login = (AccidentLogin) tab(2);
		input(login, R.id.username, user);
		input(login, R.id.ed, pwd);
		tap(login, "登录");
		return login;
	}

	/** 标签 2 登录，个人中心显示用户；存下的用户对象启动时读回（含推荐人）；退出登录清掉登录状态 */
	@Test
	public void loginAndLogout() throws Exception {
		AccidentLogin login = login("zhangsan", "abc123");
		assertEquals("张三", app().getPolicyInfo().getName());
		assertEquals("张三", TestHost.text(login, R.id.my_name));
		// The in-memory user is cleared, then reloaded from what was stored at login, which also
		// restores the salesman and customer id.
		app().setUserInfo((com.sylarix.mobilebiz.chinalife.bean.CustomerInfo) null);
		AccidentLogin.loadUserInfo(app());
		assertEquals("王经理", app().getPolicyInfo().getSalesmanName());
		assertEquals("C1001", app().getPolicyInfo().getCustomerId());
		tap(login, "退出登录");
		// Logout asks for confirmation; 是 confirms it.
		press("是");
		assertNull(app().getPolicyInfo());
		// Logout stores the login flag as "N" in preferences.
		assertEquals("N", new BizPreferences(app()).getString("UIsLoginFlag"));
	}

	/** 错误密码与空用户名都被拒，仍未登录 */
	@Test
	public void wrongPasswordRefused() throws Exception {
		login("zhangsan", "wrong");
		assertTrue(dialog().contains("用户名或密码错误"));
		assertNull(app().getPolicyInfo());
		login("", "abc123");
		assertTrue(dialog().contains("用户名不能为空"));
		// Two attempts but one server call: an empty username is refused before any request is
		// sent.
		assertEquals(1, StubServer.get().calls.stream().filter("accident/accLogin"::equals).count());
	}

	/** 注册（短信验证码、设密码、补真实姓名）后即登录；验证码填错时不进下一步 */
	@Test
	public void registerBySmsCode() throws Exception {
		AccidentLogin login = (AccidentLogin) tab(2);
		tap(login, "注册");
		input(login, R.id.mobile_no, "13900000009");
		tap(login, "获取验证码");
		// A wrong code keeps the registration form on the same page with an error label.
		input(login, R.id.sms_input, "000000");
		tap(login, "下一步");
		assertEquals("验证码不正确", TestHost.text(login, R.id.error_label));
		input(login, R.id.sms_input, code("register", "13900000009"));
		tap(login, "下一步");
		Activity pwd = TestHost.next();
		input(pwd, R.id.registerww_iv_password, "pass01");
		input(pwd, R.id.registerww_iv_confirm_password, "pass01");
		tap(pwd, "注册");
		assertTrue(dialog().contains("注册成功"));
		press("确定");
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.registerww_iv_password)).setText("赵新");
		press("确定");
		JSONObject u = row("accUsers", "MobilePhone", "13900000009");
		assertEquals("赵新", u.getString("Name"));
		assertEquals("pass01", u.getString("Password"));
		assertEquals("赵新", app().getPolicyInfo().getName());
	}

	/** 未激活用户登录转短信激活；激活码不符时拒绝，相符后激活并登录 */
	@Test
	public void smsActivation() throws Exception {
		login("lisi", "abc123");
		Activity act = TestHost.next();
		assertTrue(act instanceof AccidentActivation);
		tap(act, "获取激活码");
		((EditText) act.findViewById(R.id.input_verification)).setText("1");
		tap(act, "激活");
		assertTrue(dialog().contains("输入的激活码不正确"));
		// A wrong activation code leaves the account inactive.
		assertEquals("N", row("accUsers", "CustomerID", "C1002").getString("Active"));
		((EditText) act.findViewById(R.id.input_verification)).setText(code("active", "13800000002"));
		tap(act, "激活");
		assertEquals("Y", row("accUsers", "CustomerID", "C1002").getString("Active"));
		press("确定");
		assertEquals("李四", app().getPolicyInfo().getName());
	}

	/** 忘记密码 → 手机号 → 短信验证码 → 新密码；验证码错时不改，之后新密码可登录 */
	@Test
	public void passwordRecovery() throws Exception {
		AccidentLogin login = (AccidentLogin) tab(2);
		TestHost.click(login, R.id.forget_password);
		Activity phone = TestHost.next();
		input(phone, R.id.input_get_pwd_mobile, "13800000001");
		tap(phone, "下一步");
		Activity reset = TestHost.next();
		tap(reset, "获取验证码");
		input(reset, R.id.input_message_code, "000000");
		input(reset, R.id.input_new_password, "newpw1");
		input(reset, R.id.input_confirm_password, "newpw1");
		tap(reset, "确定");
		assertTrue(dialog().contains("验证码不正确"));
		// A wrong reset code leaves the stored password unchanged.
		assertEquals("abc123", row("accUsers", "CustomerID", "C1001").getString("Password"));
		input(reset, R.id.input_message_code, code("reset", "13800000001"));
		tap(reset, "确定");
		assertTrue(dialog().contains("密码已成功找回"));
		assertEquals("newpw1", row("accUsers", "CustomerID", "C1001").getString("Password"));
		login("zhangsan", "newpw1");
		assertEquals("张三", app().getPolicyInfo().getName());
	}

	/** 手机号属两个账户时登录转手机号绑定：核对账户 → 确认信息 → 短信绑定；另一账户随之解绑 */
	@Test
	public void mobileBinding() throws Exception {
		// zhouba's mobile belongs to two accounts, so login goes to the account check instead of
		// the personal centre.
		login("zhouba", "abc123");
		Activity exists = TestHost.next();
		input(exists, R.id.account_input, "zhouba");
		input(exists, R.id.password_input, "bad");
		TestHost.click(exists, R.id.login_button);
		assertTrue(dialog().contains("账号或密码错误"));
		input(exists, R.id.password_input, "abc123");
		TestHost.click(exists, R.id.login_button);
		Activity confirm = TestHost.next();
		assertEquals("周八", TestHost.text(confirm, R.id.confirm_personal_info_user_name));
		tap(confirm, "下一步");
		Activity bind = TestHost.next();
		tap(bind, "获取验证码");
		press("确定");
		input(bind, R.id.mobile_iv_dynamic_code, code("bind", "13800000005"));
		tap(bind, "绑定");
		assertTrue(TestHost.next() instanceof MobileBindSuccess);
		// Binding takes the mobile away from the other account, C1006, whose phone becomes empty.
		assertEquals("", row("accUsers", "CustomerID", "C1006").getString("MobilePhone"));
		login("zhouba", "abc123");
		assertEquals("周八", app().getPolicyInfo().getName());
	}

	/** 个人中心 → 个人信息管理 → 个人资料修改：服务端记录与本机保存的用户都更新；改密码时原密码不符被拒 */
	@Test
	public void personalInfoChange() throws Exception {
		AccidentLogin login = login("zhangsan", "abc123");
		TestHost.click(login, R.id.menu_mytips);
		Activity menu = TestHost.next();
		ListView list = (ListView) menu.findViewById(R.id.menu);
		// Menu item 0 opens personal information; item 4 below opens the password change.
		list.performItemClick(null, 0, 0);
		Activity info = TestHost.next();
		assertEquals("张三", ((InputView) info.findViewById(R.id.info_name)).getText());
		input(info, R.id.info_name, "张三丰");
		tap(info, "保存");
		assertTrue(dialog().contains("个人资料修改成功"));
		assertEquals("张三丰", row("accUsers", "CustomerID", "C1001").getString("Name"));
		// The saved user in preferences is updated along with the server row.
		assertTrue(new BizPreferences(app()).getString("UUserInfo").contains("张三丰"));

		list.performItemClick(null, 4, 4);
		Activity pwd = TestHost.next();
		// The non-matching old password goes into personalChange_confirmPassword, the new one into
		// the other two fields.
		input(pwd, R.id.personalChange_confirmPassword, "nope12");
		input(pwd, R.id.personalChange_password, "abc456");
		input(pwd, R.id.personalChange_newPassword, "abc456");
		tap(pwd, "提交");
		assertTrue(dialog().contains("原密码不正确"));
		assertEquals("abc123", row("accUsers", "CustomerID", "C1001").getString("Password"));

		// 推荐人设置：改为业务员的推荐码，服务端记到用户；重新登录后个人中心的推荐人设置显示该推荐人
		TestHost.click(login, R.id.tuijianren);
		Activity referrer = TestHost.next();
		((InputView) referrer.findViewById(R.id.recommended_04_a_frv_a_righttext)).getSelectView().setSelectedIndex(0);
		input(referrer, R.id.recommended_04_a_frv_b_righttext, "R2001");
		tap(referrer, "修改");
		assertTrue(dialog().contains("推荐人设置成功"));
		assertEquals("R2001", row("accUsers", "CustomerID", "C1001").getString("Referral"));
		tap(login, "退出登录");
		press("是");
		// Logging in again reloads the referrer from the server, where R2001 belongs to 陈经理.
		TestHost.click(login("zhangsan", "abc123"), R.id.tuijianren);
		assertEquals("陈经理", ((InputView) TestHost.next().findViewById(R.id.recommended_04_a_frv_f_righttext)).getText());
	}

	/** 服务标签 → 消息中心：未读红点、看详情记为已读、编辑勾选两条删除、长按删除 */
	@Test
	public void messageCentre() throws Exception {
		MyPolicyService service = (MyPolicyService) tab(1);
		ListView grid = (ListView) service.findViewById(R.id.policy_service_grid);
		// Item 8 of the service list opens the message centre.
		grid.performItemClick(null, 8, 8);
		MessageCenterActivity mc = (MessageCenterActivity) TestHost.next();
		assertEquals(2, mc.messages.size());
		assertEquals(View.VISIBLE, mc.findViewById(R.id.redDotType01).getVisibility());
		ListView lv = (ListView) mc.findViewById(R.id.list_view);
		// Without edit mode, a click opens the message's detail and marks message 1 read.
		lv.performItemClick(null, 1, 1);
		TestHost.next();
		assertEquals("Y", row("messages", "ID", "1").getString("Readflag"));
		tap(mc, "编辑");
		// In edit mode, clicks select rows instead of opening them; rows 1 and 2 are then deleted
		// together.
		lv.performItemClick(null, 1, 1);
		lv.performItemClick(null, 2, 2);
		tap(mc, "删除");
		press("是");
		assertNull(row("messages", "ID", "1"));
		assertNull(row("messages", "ID", "2"));
		assertEquals(0, mc.messages.size());
		TestHost.click(mc, R.id.message_center_tabs_itemtwo);
		// The long-click listener is called directly with a null view to delete the message on the
		// second tab.
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 1, 1);
		press("确定");
		assertNull(row("messages", "ID", "3"));
		assertEquals(0, mc.messages.size());
	}

	/** 首页取得业务员开关后，更多标签显示业务员空间：（未登录先退出）登录，欢迎语、推荐码、交易查询；密码错被拒 */
	@Test
	public void clerkSpace() throws Exception {
		LauncherTabHostActivity host = (LauncherTabHostActivity) TestHost.start(open(LauncherTabHostActivity.class));
		// Tab 3 is the more tab, whose last menu item is the clerk space once the clerk switch has
		// arrived.
		host.getTabWidget().getChildTabViewAt(3).performClick();
		TestHost.settle();
		ListView menu = (ListView) host.getCurrentActivity().findViewById(R.id.menu_list);
		int last = menu.getCount() - 1;
		assertEquals("业务员空间", menu.getItemAtPosition(last));
		menu.performItemClick(null, last, last);
		Activity step1 = TestHost.next();
		// The first entry offers 退出; leaving there makes the second entry open the ClerkSpace
		// login form.
		tap(step1, "退出");
		menu.performItemClick(null, last, last);
		ClerkSpace clerk = (ClerkSpace) TestHost.next();
		input(clerk, R.id.clerk_space_branch_code, "3100");
		((InputView) clerk.findViewById(R.id.clerk_space_business_channels)).getSelectView().setSelectedIndex(0);
		input(clerk, R.id.clerk_space_delivery_id, "E001");
		input(clerk, R.id.clerk_space_service_name, "陈经理");
		input(clerk, R.id.clerk_space_password, "bad");
		tap(clerk, "登录");
		assertTrue(dialog().contains("登录信息有误"));
		input(clerk, R.id.clerk_space_password, "abc123");
		tap(clerk, "登录");
		step1 = TestHost.next();
		assertEquals("陈经理,您好！", TestHost.text(step1, R.id.clerk_space_welcome_text));
		// The clerk's password is kept in the clerk info as extraJ.
		assertEquals("abc123", app().getClerkInfo().getExtraJ());
		tap(step1, "查看推荐码");
		assertEquals("R2001", TestHost.text(TestHost.next(), R.id.referralCode));
		tap(step1, "查询交易");
		Activity query = TestHost.next();
		tap(query, "查询");
		Activity result = TestHost.next();
		// The wrapped adapter is counted so header views are left out: two transactions.
		assertEquals(2, ((HeaderViewListAdapter) ((ListView) result.findViewById(R.id.transaction_query_list)).getAdapter()).getWrappedAdapter().getCount());
	}

	/** 个人中心 → 我的积分：积分取自服务端；设 e分宝支付密码，再改时原密码不符被拒 */
	@Test
	public void pointsAndPayPassword() throws Exception {
		AccidentLogin login = login("zhangsan", "abc123");
		TestHost.click(login, R.id.menu_mytips2);
		Activity points = TestHost.next();
		// The points screen shows the 1200 points the server returned.
		assertTrue(TestHost.shown(points).toString().contains("1200个"));
		// This layout opens the pay-password state screen; it is clicked again later to reach the
		// modify option.
		TestHost.click(points, R.id.main_head_refresh_layout);
		Activity state = TestHost.next();
		tap(state, "立即设置");
		Activity set = TestHost.next();
		input(set, R.id.newPwdView, "888888");
		input(set, R.id.confirmPwdView, "888888");
		tap(set, "确定");
		assertTrue(dialog().contains("设置成功"));
		// Setting stores the new pay code on the user's points row.
		assertEquals("888888", row("points", "CustomerID", "C1001").getString("PayCode"));
		TestHost.click(points, R.id.main_head_refresh_layout);
		tap(TestHost.next(), "修改密码");
		Activity modify = TestHost.next();
		input(modify, R.id.oldPwdView, "111111");
		input(modify, R.id.newPwdView, "999999");
		input(modify, R.id.confirmPwdView, "999999");
		tap(modify, "确定");
		// A non-matching old pay password is refused and the stored code stays 888888.
		assertTrue(dialog().contains("原支付密码不正确"));
		assertEquals("888888", row("points", "CustomerID", "C1001").getString("PayCode"));
		// 忘记密码：短信验证码（替身发到手机的那个）核对后重设
		tap(modify, "忘记密码");
		Activity reset = TestHost.next();
		tap(reset, "获取验证码");
		// The reset code is the one the stub server issued under kind paycode for this mobile.
		input(reset, R.id.codeView, code("paycode", "13800000001"));
		tap(reset, "下一步");
		Activity again = TestHost.next();
		input(again, R.id.newPwdView, "666666");
		input(again, R.id.confirmPwdView, "666666");
		tap(again, "确定");
		assertEquals("666666", row("points", "CustomerID", "C1001").getString("PayCode"));
	}
}
