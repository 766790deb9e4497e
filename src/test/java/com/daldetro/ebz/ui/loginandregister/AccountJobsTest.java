/*
 * Drives the account features end to end through real screens against a stub server: login,
 * registration, password and username recovery, new-device binding, logout, profile and mobile
 * changes, identity authentication, service password, bank cards, referee code, messages, help and
 * feedback. Most tests start at the hall, reach the login tab through an entry button and sign in
 * with captcha() and sms(), which read the codes the stub server recorded. Each step is checked
 * against the stub's stored state, its list of received calls, or the toasts shown since the
 * previous check. The static user state and the toast counter are reset before and after every
 * test, and `hall` holds the hall built by the most recent loginFromHall for tests that return to
 * it.
 */
package com.daldetro.ebz.ui.loginandregister;

import static com.sylarix.mobilebiz.chinalife.TestHost.click;
import static com.sylarix.mobilebiz.chinalife.TestHost.next;
import static com.sylarix.mobilebiz.chinalife.TestHost.settle;
import static com.sylarix.mobilebiz.chinalife.TestHost.start;
import static com.sylarix.mobilebiz.chinalife.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.pulldown.PullDownView;
import com.daldetro.ebz.common.task.VerifyCodeTask;
import com.daldetro.ebz.ui.dialog.DatePickerDialog;
import com.daldetro.ebz.ui.mianlogin.ModifyDeviceIdMobileCodeActivity;
import com.daldetro.ebz.ui.usersettings.BankAccountActivity;
import com.daldetro.ebz.ui.usersettings.EmailDetailMessageActivity;
import com.daldetro.ebz.ui.usersettings.EmailMessageActivity;
import com.daldetro.ebz.ui.usersettings.FeedBackActivity;
import com.daldetro.ebz.ui.usersettings.IdentityAuthenticationActivity;
import com.daldetro.ebz.ui.usersettings.ModifyUserNameActivity;
import com.daldetro.ebz.ui.usersettings.ModifyUserPwdActivity;
import com.daldetro.ebz.ui.usersettings.RefereesSettingActivity;
import com.daldetro.ebz.ui.usersettings.TestCodeIdentityActivity;
import com.daldetro.ebz.ui.usersettings.UserInfoActivity;
import com.daldetro.ebz.ui.usersettings.UserMobileAmendActivity;
import com.daldetro.ebz.ui.usersettings.UserSettingsActivity;
import com.daldetro.ebz.ui.usersettings.ValidateHasCustomerPwdActivity;
import com.daldetro.ebz.ui.usersettings.help.HelpCustomerActivity;
import com.daldetro.ebz.ui.usersettings.help.HelpCustomerDetail_001;
import com.daldetro.ebz.ui.usersettings.help.HelpCustomerMoreAcitvity;
import com.daldetro.ebz.ui.welcome.MainActivity;
import com.sylarix.mobilebiz.chinalife.TestHost;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** e 服务账户：从大厅的“设置”进入，经真实界面，对服务端替身。 */
@RunWith(TestHost.Runner.class)
public class AccountJobsTest {
	/**
	 * The hall built by the last loginFromHall call; later steps click its other entries, so it
	 * must be set before use within the same test.
	 */
	private static MainActivity hall;

	/** 已查看到的提示条数 */
	private static int seenToasts;

	/** 程序的静态状态回到未登录 (前后都做，不影响别的测试) */
	@Before
	@After
	public void loggedOut() {
		AppContext.setUserInfo(null);
		AppContext.serialNumber = "";
		// Back to 0 so the first assertToast of a test scans from the start of the shown-toast
		// list.
		seenToasts = 0;
	}

	private static JSONObject user(String name) {
		// Looks up the stub server's stored user record by username; tests read and sometimes
		// modify it directly.
		return StubServer.get().state.find("users", "username", name);
	}

	/** 本 sn 最近一次的图片验证码 */
	private static String captcha() {
		// Codes are filtered by the current serial number and the last one is taken, so a captcha
		// refreshed after a failed submit is the one returned; with no code issued, size() - 1 is
		// -1 and get throws.
		List<JSONObject> v = StubServer.get().state.where("vcodes", "sn", AppContext.serialNumber);
		return v.get(v.size() - 1).optString("code");
	}

	/** 发到手机或邮箱的最近一条验证码 */
	private static String sms(String target) {
		// Target is a mobile number or an email address; the last recorded code wins, so a code
		// resent after a failure is the one used.
		List<JSONObject> v = StubServer.get().state.where("smsCodes", "target", target);
		return v.get(v.size() - 1).optString("code");
	}

	private static String md5(String s) throws Exception {
		// Stored passwords are compared against this digest with equalsIgnoreCase, so hex letter
		// case does not matter.
		return com.daldetro.ebz.common.util.Md5Utils.md5(s);
	}

	/** 一个与 code 不同的验证码 */
	private static String wrong(String code) {
		// Always returns a code different from the argument: "000000" gives "111111", anything
		// else gives "000000".
		return "000000".equals(code) ? "111111" : "000000";
	}

	/**
	 * Sets the text directly on the EditText, bypassing any custom keyboard, so screens see the
	 * value as if typed.
	 */
	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	/** 上次检查以来显示过这条提示 (ToastUtils 用自己的视图，且 1 秒后会再显示一次同一提示) */
	private static void assertToast(String text) {
		// Reads every toast the application has shown so far; only those from seenToasts onward
		// are compared.
		List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		boolean found = false;
		// Example: with seenToasts = 3 and five toasts shown, only entries 3 and 4 are checked; |=
		// keeps a match even if a later toast differs.
		for (int i = seenToasts; i < shown.size(); i++)
			found |= text.equals(((TextView) shown.get(i).getView().findViewById(R.id.text_view)).getText().toString());
		// The counter advances before the assertion, so a failed check still consumes the toasts
		// it scanned.
		seenToasts = shown.size();
		assertTrue("提示 " + text, found);
	}

	/** 最近的对话框里点 id 所指的按钮 */
	private static void dialogClick(int id) {
		// Acts on whichever dialog opened last, so it must be called right after the step that
		// opens the intended dialog.
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		settle();
	}

	/** 大厅 → entry (未登录) → 登录页 */
	private static LoginActivity loginFromHall(int entry) throws Exception {
		// Stores the hall in the static field so later steps can click its other entries.
		hall = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(hall, entry);
		// The entry, when no one is logged in, is expected to open the login group; a different
		// screen fails the cast.
		LoginManagerActivityGroup group = (LoginManagerActivityGroup) next();
		settle();
		// The group's current child activity is the login tab.
		return (LoginActivity) group.getCurrentActivity();
	}

	private static void login(LoginActivity a, String name, String pwd) {
		type(a, R.id.account_edit, name);
		type(a, R.id.password_edit_2, pwd);
		((EditText) a.findViewById(R.id.captcha_edit)).setText(captcha());
		// Despite its id, this is the button that submits the login form.
		click(a, R.id.register_button);
	}

	/** 大厅 → 设置 → 登录 policyuser → 设置页 */
	private static UserSettingsActivity settings() throws Exception {
		// Entering through the settings button means a successful login leads to the settings
		// screen.
		login(loginFromHall(R.id.user_settings_button), "policyuser", "abc12345");
		return (UserSettingsActivity) next();
	}

	@Test
	public void loginOpensTheTargetOfTheEntry() throws Exception {
		UserSettingsActivity s = settings();
		assertNotNull(s);
		// EC number and name come from the stub's record for policyuser.
		assertEquals("EC0001", AppContext.getUserInfo().getEcNo());
		assertEquals("张三", AppContext.getUserInfo().getFiveElements().getName());
		assertTrue(AppContext.getUserInfo().getPolicyYears() > 3); // 所绑保单 2015 年生效：还款可选仅还利息
		// Confirms the login went through the server's login method and not through a cached user.
		assertTrue(StubServer.get().calls.contains("mobile/login.do?method=login"));
	}

	@Test
	public void loginRefusesWrongAndMissingInput() throws Exception {
		LoginActivity a = loginFromHall(R.id.user_settings_button);
		type(a, R.id.account_edit, "policyuser");
		// Password is left empty, so the screen refuses before any request.
		click(a, R.id.register_button);
		assertToast("请输入密码");
		// 密码框经安全键盘输入：各键打出自己的字符，大写键切换大小写
		a.passwordEdit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// Shift turns upper case on, key_w_upper types W, shift turns it off, key_r_upper then
		// types r, key_1 types 1 and chinese_key_9 types @, giving "Wr1@".
		for (int k : new int[] {R.id.key_shift, R.id.key_w_upper, R.id.key_shift, R.id.key_r_upper, R.id.key_1, R.id.chinese_key_9})
			a.overlayView.findViewById(k).performClick();
		assertEquals("Wr1@", a.passwordEdit.getText().toString());
		// login overwrites the keyboard-typed password with a wrong one through setText.
		login(a, "policyuser", "wrong123");
		assertToast("用户名或密码错误");
		assertNull(AppContext.getUserInfo());
		// No activity was started, so a refused login leaves the user on the login screen.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void mainAppPathLogsInThroughVerifyCode() throws Exception {
		MainActivity hall = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A one-element array lets the lambda record the callback, since captured locals must be
		// effectively final.
		final boolean[] opened = {false};
		// Logs in through the task directly, without the login screen; the callback only runs once
		// the task has finished after settle().
		new VerifyCodeTask("policyuser", "abc12345", hall, c -> opened[0] = true).execute("");
		settle();
		assertTrue(opened[0]);
		assertEquals("policyuser", AppContext.getUserInfo().getUsername());
	}

	/** 大厅 → 设置 → 注册页：填好注册表 (未勾选协议) */
	private static Activity registerForm(String name, String idNo, String username, String mobile) throws Exception {
		// The returned login screen is not needed; only the group's tab host is used below.
		loginFromHall(R.id.user_settings_button);
		LoginManagerActivityGroup.tabHost.setCurrentTab(1);
		settle();
		// The registration activity is found through the tab host's context, which is the login
		// group.
		Activity r = ((LoginManagerActivityGroup) LoginManagerActivityGroup.tabHost.getContext()).getCurrentActivity();
		type(r, R.id.user_real_name, name);
		type(r, R.id.register_id_no, idNo);
		((android.widget.CompoundButton) r.findViewById(R.id.gender_radio1)).setChecked(false); // 性别与身份证号不符时被拒
		// Submitting the first step with the gender not matching the ID number must be refused
		// before the step continues.
		click(r, R.id.register_back_btn);
		assertToast("性别与身份证号码不符");
		((android.widget.CompoundButton) r.findViewById(R.id.gender_radio1)).setChecked(true);
		// With the gender now matching, the same button moves on to the account fields.
		click(r, R.id.register_back_btn);
		type(r, R.id.user_reg_name, username);
		type(r, R.id.register_pwd_set, "wang2088");
		type(r, R.id.register_pwd_set_confirm, "wang2088");
		type(r, R.id.register_phone, mobile);
		// Requests the SMS code for the mobile, so sms(mobile) below finds it.
		click(r, R.id.confirm_btn);
		type(r, R.id.sms_code, sms(mobile));
		type(r, R.id.register_email, username + "@example.com");
		// The agreement box is left unchecked so each caller decides whether to test the refusal.
		return r;
	}

	@Test
	public void registerOnTheSecondTab() throws Exception {
		Activity r = registerForm("王五", "110101198805121234", "wangwu88", "13900000088");
		// A captcha is typed so the only missing input is the agreement.
		type(r, R.id.active_captcha, captcha());
		click(r, R.id.register_submit_btn);
		assertToast("请阅读并同意示例保险e宝账客户服务协议");
		((CheckBox) r.findViewById(R.id.treaty_check)).setChecked(true);
		// The captcha is read again, so the newest code is used if the first submit replaced it.
		type(r, R.id.active_captcha, captcha());
		click(r, R.id.register_submit_btn);
		assertEquals("13900000088", user("wangwu88").getString("mobile"));
		assertEquals("wangwu88", AppContext.getUserInfo().getUsername());
		// 第一步填的身份信息随注册送出
		JSONObject five = user("wangwu88").getJSONObject("fiveElements");
		assertEquals("王五", five.getString("name"));
		assertEquals("110101198805121234", five.getString("idNo"));
		assertEquals("01", five.getString("idType"));
		// The birthday is derived from the ID number: digits 7 to 14 of 110101198805121234 are
		// 19880512, stored as 1988-05-12.
		assertEquals("1988-05-12", five.getString("birthday"));
		assertEquals("王五", AppContext.getUserInfo().getFiveElements().getName());
	}

	@Test
	public void findPasswordBySmsThenLogin() throws Exception {
		LoginActivity login = loginFromHall(R.id.user_settings_button);
		click(login, R.id.btnForgetPwd);
		NewFindUserPwdActivity f = (NewFindUserPwdActivity) next();
		type(f, R.id.user_name_edit, "policyuser");
		click(f, R.id.new_find_user_pwd_activity);
		// The account's mobile 13800000001 is shown masked, keeping the first three and last four
		// digits.
		assertEquals("138****0001", text(f, R.id.code_edit));
		click(f, R.id.btn_getcode_num);
		// Sends a code that is certainly wrong, so the step must be refused while the captcha is
		// right.
		type(f, R.id.id_code_edit, wrong(sms("13800000001")));
		type(f, R.id.image_code_edit, captcha());
		click(f, R.id.btn_next);
		assertToast("验证码错误");
		// Both codes are typed again after the refusal, taking the newest recorded values.
		type(f, R.id.id_code_edit, sms("13800000001"));
		type(f, R.id.image_code_edit, captcha());
		click(f, R.id.btn_next);
		Activity two = next();
		type(two, R.id.guest_forget_pwd_first_password, "newpass88");
		type(two, R.id.guest_forget_pwd_second_password, "newpass88");
		click(two, R.id.guest_forget_pwd_next_btn);
		assertTrue(next() instanceof NewFindUserPwdThreeActivity);
		// The new password is stored as its MD5 digest on the user record.
		assertTrue(md5("newpass88").equalsIgnoreCase(user("policyuser").getString("password")));
	}

	@Test
	public void findUserNameByMobile() throws Exception {
		LoginActivity login = loginFromHall(R.id.user_settings_button);
		click(login, R.id.btnForgetUsername);
		FindUserNameActivity f = (FindUserNameActivity) next();
		// A mobile with no registered user must be refused.
		type(f, R.id.etAddress, "13900009999");
		click(f, R.id.nextStepButton);
		assertToast("未找到以此注册的用户");
		type(f, R.id.etAddress, "13800000001");
		click(f, R.id.nextStepButton);
		type(f, R.id.etReceiveCode, sms("13800000001"));
		type(f, R.id.etCode, captcha());
		click(f, R.id.submitButton);
		assertToast("用户名找回成功");
		assertTrue(f.isFinishing());
		// The recovered username is sent as a message to the mobile and recorded in the stub's
		// outbox.
		assertEquals("您的用户名为policyuser", StubServer.get().state.find("outbox", "to", "13800000001").getString("text"));
	}

	@Test
	public void newDeviceIsBoundAfterSmsCheck() throws Exception {
		LoginActivity login = loginFromHall(R.id.user_settings_button);
		// lisi2015's record does not list this device id, so the login is diverted to the mobile
		// check.
		login(login, "lisi2015", "lisi2015");
		assertToast("您正在新设备上登录，请先验证手机");
		ModifyDeviceIdMobileCodeActivity bind = (ModifyDeviceIdMobileCodeActivity) next();
		click(bind, R.id.mian_fetch_code);
		type(bind, R.id.mian_input_code, wrong(sms("13800000002")));
		click(bind, R.id.mian_skip);
		assertToast("验证码错误");
		// A refused code must not add this device to the user's list.
		assertFalse(user("lisi2015").getJSONArray("deviceIds").toString().contains(AppContext.getDeviceId()));
		type(bind, R.id.mian_input_code, sms("13800000002"));
		click(bind, R.id.mian_skip);
		// A correct code binds the device and closes the binding screen.
		assertTrue(bind.isFinishing());
		assertTrue(user("lisi2015").getJSONArray("deviceIds").toString().contains(AppContext.getDeviceId()));
		// The same login screen is reused; with the device now bound, the login goes straight to
		// settings.
		login(login, "lisi2015", "lisi2015");
		assertTrue(next() instanceof UserSettingsActivity);
	}

	@Test
	public void logoutEndsTheSession() throws Exception {
		UserSettingsActivity s = settings();
		click(s, R.id.user_settings_safe_exit_llay);
		// Confirms the logout in the dialog that the exit row opens.
		dialogClick(R.id.ok_button);
		// The logout request is not necessarily recorded once the click returns, so this polls for
		// at most 100 × 20 ms = 2 s.
		for (int i = 0; i < 100 && !StubServer.get().calls.contains("mobile/login.do?method=logout"); i++) Thread.sleep(20);
		assertNull(AppContext.getUserInfo());
		assertTrue(StubServer.get().calls.contains("mobile/login.do?method=logout"));
		// Reads the stub server's private session map by reflection to check that the logout
		// removed this serial number's session.
		Map<String, JSONObject> sessions = ReflectionHelpers.getField(StubServer.get(), "sessions");
		assertFalse(sessions.containsKey(AppContext.serialNumber));
	}

	@Test
	public void modifyPasswordAndUserName() throws Exception {
		UserSettingsActivity s = settings();
		click(s, R.id.user_info_set);
		ModifyUserPwdActivity m = (ModifyUserPwdActivity) next();
		type(m, R.id.modify_user_pwd_old, "wrong123");
		type(m, R.id.modify_new_password, "abc67890");
		type(m, R.id.modify_confirm_password, "abc67890");
		// Every submit needs the current captcha, so it is read again before the second attempt
		// below.
		type(m, R.id.register_verify_code, captcha());
		click(m, R.id.submit);
		assertToast("原登录密码不正确");
		type(m, R.id.modify_user_pwd_old, "abc12345");
		type(m, R.id.register_verify_code, captcha());
		click(m, R.id.submit);
		assertToast("修改成功");
		assertTrue(md5("abc67890").equalsIgnoreCase(user("policyuser").getString("password")));

		// Opened directly by intent from the settings screen, not through a settings row.
		ModifyUserNameActivity n = (ModifyUserNameActivity) start(new Intent(s, ModifyUserNameActivity.class));
		assertEquals("policyuser", text(n, R.id.textview_current_account_name));
		// lisi2015 already exists, so the rename must be refused.
		type(n, R.id.edittext_account_name, "lisi2015");
		click(n, R.id.button_confirm);
		assertToast("用户名已被使用");
		type(n, R.id.edittext_account_name, "zhangsan80");
		click(n, R.id.button_confirm);
		assertNotNull(user("zhangsan80"));
		// The rename is carried to the policy bound to the account: its boundTo list now names the
		// new username.
		assertTrue(StubServer.get().state.find("policies", "polNo", "P2015000001").getJSONArray("boundTo").toString().contains("zhangsan80"));
	}

	@Test
	public void personalInfoChangesEmailWithCode() throws Exception {
		UserSettingsActivity s = settings();
		UserInfoActivity u = (UserInfoActivity) start(new Intent(s, UserInfoActivity.class));
		type(u, R.id.user_email_edt, "zs@example.com");
		// Typing a new email shows the email verification row, which has to be completed before
		// saving.
		assertTrue(u.findViewById(R.id.user_email_auth_llay).isShown());
		click(u, R.id.user_email_auth_button);
		// The email code is recorded under the email address as its target, so sms() finds it.
		type(u, R.id.user_email_auth_edt, sms("zs@example.com"));
		click(u, R.id.user_info_save_btn);
		assertToast("个人资料修改成功");
		assertEquals("zs@example.com", user("policyuser").getString("email"));
	}

	@Test
	public void changeAccountMobile() throws Exception {
		UserSettingsActivity s = settings();
		UserMobileAmendActivity m = (UserMobileAmendActivity) start(new Intent(s, UserMobileAmendActivity.class));
		// Sends a code to the current mobile 13800000001.
		click(m, R.id.user_mobileNo_sns_cde_in01_btn);
		EditText oldCode = (EditText) m.findViewById(R.id.user_mobileNo_sns_cde_ext01_edt);
		oldCode.setText(sms("13800000001"));
		// setText does not move focus, so the field's focus listener is called by hand to make the
		// screen check the old-mobile code.
		oldCode.getOnFocusChangeListener().onFocusChange(oldCode, false);
		settle();
		type(m, R.id.new_mobile_edt, "13800000002");
		// 13800000002 belongs to lisi2015, so sending a code to it must be refused.
		click(m, R.id.send_new_code_btn);
		assertToast("该手机号已被使用");
		type(m, R.id.new_mobile_edt, "13711112222");
		click(m, R.id.send_new_code_btn);
		type(m, R.id.new_code_edt, sms("13711112222"));
		click(m, R.id.resubmit_btn);
		assertToast("手机号修改成功");
		assertEquals("13711112222", user("policyuser").getString("mobile"));
		// The in-memory user is updated as well as the stored record.
		assertEquals("13711112222", AppContext.getUserInfo().getMobile());
	}

	@Test
	public void identityAuthenticationWithSmsCode() throws Exception {
		// Adding this device to lisi2015's list first lets the login skip the new-device check
		// seen in newDeviceIsBoundAfterSmsCheck.
		user("lisi2015").getJSONArray("deviceIds").put(AppContext.getDeviceId());
		login(loginFromHall(R.id.user_settings_button), "lisi2015", "lisi2015");
		UserSettingsActivity s = (UserSettingsActivity) next();
		click(s, R.id.user_guide_setting_button);
		IdentityAuthenticationActivity id = (IdentityAuthenticationActivity) next();
		assertEquals("李四", text(id, R.id.edittext_name));
		// Name and ID type are filled in from the user's stored identity details.
		assertEquals("居民身份证", text(id, R.id.textview_id_type));
		// 未绑定保单的用户可改身份信息：出生日期按钮打开日期选择框
		click(id, R.id.button_birth_date);
		assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
		click(id, R.id.button_history);
		TestCodeIdentityActivity code = (TestCodeIdentityActivity) next();
		// Submitting without a code must be refused.
		click(code, R.id.customer_pwd_submit);
		assertToast("请填写手机验证码");
		click(code, R.id.client_send_sms_bt);
		type(code, R.id.client_binding_sms_code_et, sms("13800000002"));
		click(code, R.id.customer_pwd_submit);
		assertEquals("Y", user("lisi2015").getString("identityAuth"));
		// The in-memory user's flag turns to Y as well as the stored identityAuth field.
		assertEquals("Y", AppContext.getUserInfo().getFlag());
		// 同一设置页上，刚认证过即可办理服务密码
		click(s, R.id.user_service_password_button);
		// The settings screen opened before authentication is reused, so its button must see the
		// updated flag.
		assertTrue(next() instanceof ValidateHasCustomerPwdActivity);
	}

	/** 出生日期选择框开在二月 (随证件号填为 1990-02-07)：日列表只到 28 日，只滚日列表选不出 2 月 30 日 */
	@Test
	public void birthDatePickerListsOnlyTheDaysOfItsMonth() throws Exception {
		// As in the previous test, binding the device in advance keeps the login from going to the
		// mobile check.
		user("lisi2015").getJSONArray("deviceIds").put(AppContext.getDeviceId());
		login(loginFromHall(R.id.user_settings_button), "lisi2015", "lisi2015");
		click((UserSettingsActivity) next(), R.id.user_guide_setting_button);
		IdentityAuthenticationActivity id = (IdentityAuthenticationActivity) next();
		// Digits 7 to 14 of this ID are 19900207, so the picker opens on February 1990.
		type(id, R.id.edittext_id_number, "110101199002071233");
		click(id, R.id.button_birth_date);
		ListView days = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dayList);
		// Reads the adapter item three from the end and expects 28, the last day of February in
		// 1990, which is not a leap year.
		assertEquals("28", days.getAdapter().getItem(days.getAdapter().getCount() - 3));
	}

	/** 在 App 里新注册的用户 (注册不带五要素)：身份认证时自己填写、选性别与出生日期，之后可绑定自己的保单 */
	@Test
	public void newUserAuthenticatesThenBindsOwnPolicy() throws Exception {
		Activity r = registerForm("赵明", "110101199003070011", "zhaoming90", "13600000021");
		((CheckBox) r.findViewById(R.id.treaty_check)).setChecked(true);
		type(r, R.id.active_captcha, captcha());
		click(r, R.id.register_submit_btn);
		// Closes the first dialog after registration; the next one leads into identity
		// authentication.
		dialogClick(R.id.btnOk);
		dialogClick(R.id.ok_button); // 身份认证
		IdentityAuthenticationActivity id = (IdentityAuthenticationActivity) next();
		type(id, R.id.edittext_name, "赵明");
		// Submitting without a gender must be refused.
		click(id, R.id.button_history);
		assertToast("请您选择性别");
		click(id, R.id.radiobutton_male);
		click(id, R.id.button_birth_date);
		// The picker is closed through cancelButton, which acts as the confirm button here,
		// keeping the date it opened on.
		ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick(); // 日期选择框的"确定"
		// The picker opened on the birth date given at registration, 110101199003070011 giving
		// 1990-03-07.
		assertEquals("1990-03-07", text(id, R.id.textview_birth_date)); // 开在注册时填的出生日期
		type(id, R.id.edittext_id_number, "110101199003070011"); // 出生日期随证件号填为 1990-03-07
		click(id, R.id.button_history);
		TestCodeIdentityActivity code = (TestCodeIdentityActivity) next();
		click(code, R.id.client_send_sms_bt);
		type(code, R.id.client_binding_sms_code_et, sms("13600000021"));
		click(code, R.id.customer_pwd_submit);
		JSONObject five = user("zhaoming90").getJSONObject("fiveElements");
		assertEquals("Y", user("zhaoming90").getString("identityAuth"));
		// The stored gender is expected as "1" after choosing radiobutton_male.
		assertEquals("1", five.getString("gender"));
		assertEquals("1990-03-07", five.getString("birthday"));
		// 绑定自己的保单：大厅 → 我的保单，未绑定的保单行 (与本人证件号相符) 上点"保全变更"
		click(hall, R.id.policy_entry);
		ListView rows = ((PullDownView) next().findViewById(R.id.policy_list_view)).getListView();
		// The row view is built through the adapter and its button clicked directly, as no layout
		// pass has placed rows on screen.
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_contact).performClick();
		settle();
		// The policy whose holder matches the newly authenticated ID number is now bound to the
		// new user.
		assertTrue(StubServer.get().state.find("policies", "polNo", "P2020000021").getJSONArray("boundTo").toString().contains("zhaoming90"));
	}

	@Test
	public void servicePasswordIsSetThenNeedsTheOldOne() throws Exception {
		UserSettingsActivity s = settings();
		click(s, R.id.user_service_password_button);
		ValidateHasCustomerPwdActivity p = (ValidateHasCustomerPwdActivity) next();
		// With no service password stored yet, the screen hides the old-password field.
		assertFalse(p.findViewById(R.id.service_pwd_old_layout).isShown());
		type(p, R.id.service_pwd_new, "135790");
		// The confirmation differs in its last digit, so the submit must be refused before any
		// code is needed.
		type(p, R.id.service_pwd_confirm, "135791");
		click(p, R.id.service_pwd_submit);
		assertToast("两次输入的服务密码不一致");
		click(p, R.id.service_pwd_send);
		type(p, R.id.service_pwd_confirm, "135790");
		type(p, R.id.service_pwd_code, sms("13800000001"));
		click(p, R.id.service_pwd_submit);
		assertToast("服务密码设置成功");
		// The stored record now has a custPwd field, which changes what the screen shows next
		// time.
		assertTrue(user("policyuser").has("custPwd"));
		click(s, R.id.user_service_password_button);
		// Once a service password exists, the screen asks for the old one.
		assertTrue(((Activity) next()).findViewById(R.id.service_pwd_old_layout).isShown());
	}

	/** 会话超时后，设置页与个人资料页的服务密码检查失败：显示原因，不打开服务密码页 */
	@Test
	public void failedServicePasswordCheckOpensNoPasswordScreen() throws Exception {
		UserSettingsActivity s = settings();
		UserInfoActivity u = (UserInfoActivity) start(new Intent(s, UserInfoActivity.class));
		// Every session on the stub server is ended, so the next service-password check fails on
		// the server side.
		StubServer.get().expireSessions();
		// Both screens share the check, so each is tried and each must show the timeout reason.
		click(s, R.id.user_service_password_button);
		assertToast("登录已超时，请重新登录");
		click(u, R.id.user_service_password_button);
		assertToast("登录已超时，请重新登录");
		// getNextStartedActivity removes each intent it returns, so the loop walks every started
		// screen and ends at null.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;)
			assertFalse(ValidateHasCustomerPwdActivity.class.getName().equals(i.getComponent().getClassName()));
	}

	@Test
	public void bankAccountsOfTheUserAndAddingCards() throws Exception {
		UserSettingsActivity s = settings();
		click(s, R.id.user_bank_llay);
		BankAccountActivity b = (BankAccountActivity) next();
		ListView list = (ListView) b.findViewById(R.id.list_bank);
		// policyuser has two bank accounts stored before the test.
		assertEquals(2, list.getAdapter().getCount());
		android.view.View row = list.getAdapter().getView(0, null, list);
		assertEquals("示例银行", ((android.widget.TextView) row.findViewById(R.id.tx_oppretdetail_fpInfo)).getText().toString());
		// 添加两张卡：选银行、填账号、提交；返回后列表重新拉取
		addCard(b, 2, "6217000000000000061");
		addCard(b, 0, "6222020000000000062");
		// Two seeded cards plus the two added ones; the list reloads after each result is handed
		// back.
		assertEquals(4, list.getAdapter().getCount());
		List<JSONObject> cards = StubServer.get().state.where("bankAccounts", "ecNo", "EC0001");
		// The new cards follow the two seeded ones in the order they were added: index 2 is the
		// first added card, index 3 the second.
		assertEquals("6217000000000000061", cards.get(2).getString("accountNo"));
		assertEquals("示例城市银行", cards.get(2).getString("bankName"));
		assertEquals("6222020000000000062", cards.get(3).getString("accountNo"));
		// The account holder's name is taken from the logged-in user's identity, not typed on the
		// screen.
		assertEquals("张三", cards.get(3).getString("accountName"));
	}

	/** 银行卡页的"添加" → 第 bank 家银行、账号 → 提交，结果交回银行卡页 */
	private static void addCard(BankAccountActivity b, int bank, String accountNo) throws Exception {
		click(b, R.id.button_add_account);
		Activity edit = next();
		click(edit, R.id.bank_item);
		ListView banks = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		// Passes the row view built by the adapter together with its position as both position and
		// id.
		banks.performItemClick(banks.getAdapter().getView(bank, null, banks), bank, bank);
		type(edit, R.id.edit_account_no, accountNo);
		click(edit, R.id.btn_change_bank_info);
		assertToast("添加银行信息成功");
		assertTrue(edit.isFinishing());
		// The test forwards the request intent, result code and result data that the finished edit
		// screen produced to the bank screen, then lets it reload.
		shadowOf(b).receiveResult(shadowOf(b).getNextStartedActivityForResult().intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		settle();
	}

	@Test
	public void refereeCodeIsCheckedThenShownAsQr() throws Exception {
		// Logging in through the policy entry leads to the policy screen instead of settings.
		login(loginFromHall(R.id.L_policy_entry), "policyuser", "abc12345");
		// The policy screen is opened and left so its policies load before settings are reached
		// from the hall.
		next(); // 我的保单 (载入保单)
		click(hall, R.id.user_settings_button);
		UserSettingsActivity s = (UserSettingsActivity) next();
		click(s, R.id.user_idCard_set);
		RefereesSettingActivity r = (RefereesSettingActivity) next();
		click(r, R.id.referees_type_layout);
		Dialog d = ShadowDialog.getLatestDialog();
		((ListView) d.findViewById(R.id.listView)).performItemClick(null, 0, 0);
		settle();
		type(r, R.id.referees_et, "X999");
		click(r, R.id.confirm_button);
		// The confirm button opens a dialog, and the test continues through its btn_cancel button.
		dialogClick(R.id.btn_cancel);
		// An unknown referee code is refused.
		assertToast("推荐码不存在");
		type(r, R.id.referees_et, "A10086");
		click(r, R.id.confirm_button);
		dialogClick(R.id.btn_cancel);
		// A known code is saved and the screen closes.
		assertTrue(r.isFinishing());
		click(s, R.id.user_idCard_set);
		RefereesSettingActivity qr = (RefereesSettingActivity) next();
		// Reopened after saving, the same screen shows the saved code and a QR image.
		assertEquals("推荐码:A10086", text(qr, R.id.share_code));
		assertNotNull(((ImageView) qr.findViewById(R.id.image_share)).getDrawable());
	}

	/** 未认证的用户从保单页打开推荐人设置 (带保单页所给的"没有")：显示提示 */
	@Test
	public void refereeScreenShowsTheTipToAnUnverifiedUser() throws Exception {
		user("lisi2015").getJSONArray("deviceIds").put(AppContext.getDeviceId());
		login(loginFromHall(R.id.user_settings_button), "lisi2015", "lisi2015");
		// The extras carry the values the policy screen passes for an unverified user, with
		// "PolicyActivity" naming the caller.
		RefereesSettingActivity r = (RefereesSettingActivity) start(new Intent(next(), RefereesSettingActivity.class)
				.putExtra("type", "没有").putExtra("number", "没有").putExtra("intentFlag", "PolicyActivity"));
		assertTrue(r.findViewById(R.id.bank_tip_layout).isShown());
		assertFalse(r.findViewById(R.id.referrers_agent_layout).isShown());
	}

	@Test
	public void messageCentreOpensAndDeletes() throws Exception {
		UserSettingsActivity s = settings();
		click(s, R.id.user_message_remind_set_llay);
		EmailMessageActivity m = (EmailMessageActivity) next();
		ListView list = (ListView) m.findViewById(R.id.list_messages);
		// policyuser has two messages stored before the test.
		assertEquals(2, list.getAdapter().getCount());
		list.getAdapter().getView(0, null, list).performClick();
		settle();
		EmailDetailMessageActivity d = (EmailDetailMessageActivity) next();
		// The first row opens message M2, whose text is shown in full.
		assertEquals("您的保单P2015000001本年度红利已派发到账户。", text(d, R.id.textview_content));
		// Opening a message marks it read on the server.
		assertEquals("1", StubServer.get().state.find("messages", "id", "M2").getString("isRead"));
		// Lays out the list's child views so getChildAt(0) exists for the long click.
		shadowOf(list).populateItems();
		list.getChildAt(0).performLongClick();
		// Confirms the delete dialog that the long click opened.
		dialogClick(R.id.positiveButton);
		assertNull(StubServer.get().state.find("messages", "id", "M2"));
		// The message is removed from the stored state and from the list.
		assertEquals(1, list.getAdapter().getCount());
	}

	@Test
	public void helpPagesAndFeedback() throws Exception {
		UserSettingsActivity s = settings();
		click(s, R.id.user_service_set);
		HelpCustomerActivity h = (HelpCustomerActivity) next();
		click(h, R.id.helpFirstSectionLayout);
		// Clicking the section header shows its content on the same screen.
		assertTrue(h.findViewById(R.id.firstSectionLinearLayout).isShown());
		click(h, R.id.moreHelpLayout);
		HelpCustomerMoreAcitvity more = (HelpCustomerMoreAcitvity) next();
		click(more, R.id.helpFirstSectionLayout);
		// The first section of the more-help screen opens its detail page.
		assertTrue(next() instanceof HelpCustomerDetail_001);

		FeedBackActivity f = (FeedBackActivity) start(new Intent(s, FeedBackActivity.class));
		click(f, R.id.button_submit);
		// Submitting without a feedback type must be refused.
		assertToast("请选择反馈类型");
		click(f, R.id.layout_feedback_type);
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 1, 1);
		type(f, R.id.edittext_content, "希望增加夜间模式");
		click(f, R.id.button_submit);
		// The feedback is stored under the logged-in username with the typed content.
		assertEquals("希望增加夜间模式", StubServer.get().state.find("feedbacks", "username", "policyuser").getString("content"));
	}
}
