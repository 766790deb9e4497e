/*
 * Drives the policy-change screens end to end through the real UI, against an in-process stub
 * server, and checks both what the screen shows and what the stub has stored. login() runs before
 * each test. It plants a stub session for the seeded user under SN, builds the matching in-app
 * user and clears the cached policy lists. The navigation helpers myPolicies, row and menu go from
 * the launcher grid to a button on a policy row and return whatever activity TestHost reports as
 * started next. bySms, type, pick, toast, dialog and smsCode then finish code screens and read the
 * outcome. The tests depend on the stub's list order: row 0 is P2019000011, row 1 is P2019000012,
 * and row 2 of the all-policies page is the lapsed P2012000013.
 */
package com.daldetro.ebz.ui.policy.change;

import static com.sylarix.mobilebiz.chinalife.TestHost.click;
import static com.sylarix.mobilebiz.chinalife.TestHost.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.pulldown.PullDownView;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.ui.policy.PolicyActivity;
import com.sylarix.mobile.widget.LauncherItem;
import com.sylarix.mobilebiz.chinalife.LauncherTabHostActivity;
import com.sylarix.mobilebiz.chinalife.TestHost;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** 保全变更：大厅 → 我的保单 → 保单行的"变更"，经真实界面，对服务端替身。 */
@RunWith(TestHost.Runner.class)
public class ChangeJobsTest {
	/**
	 * Serial number shared by the stub's session map and AppContext. smsCode also filters the
	 * stub's sent codes by it, so only this session's codes are read.
	 */
	static final String SN = "SN-CHANGE";

	/** 已登录的 changeuser（替身里有会话，程序里有同一用户） */
	@Before
	public void login() throws Exception {
		// The seeded stub user supplies the five elements, mobile and ecNo. A missing field makes
		// getString throw before any test body runs.
		JSONObject u = StubServer.get().state.find("users", "username", "changeuser");
		// The stub keeps its sessions in a private map, so it is read by reflection. Putting SN
		// there makes the stub treat SN as logged in as this user without going through any login
		// screen.
		Map<String, JSONObject> sessions = ReflectionHelpers.getField(StubServer.get(), "sessions");
		sessions.put(SN, u);
		// The app is given the same key, so the app and the stub agree on the session.
		AppContext.serialNumber = SN;
		JSONObject f = u.getJSONObject("fiveElements");
		FiveElements five = new FiveElements();
		five.setName(f.getString("name"));
		five.setGender(f.getString("gender"));
		five.setBirthday(f.getString("birthday"));
		five.setIdType(f.getString("idType"));
		five.setIdNo(f.getString("idNo"));
		UserInfo user = new UserInfo();
		user.setUsername("changeuser");
		user.setMobile(u.getString("mobile"));
		user.setEcNo(u.getString("ecNo"));
		user.setFlag("Y");
		user.setUserLevel(4);
		user.setPolicyYears(6); // 多于 3 年：还款可选仅还利息
		user.setFiveElements(five);
		AppContext.setUserInfo(user);
		// 换了用户：清掉上一位用户缓存的保单列表
		SessionData.setPendingPolicies(null);
		SessionData.setLapsedPolicies(null);
		SessionData.setStoppedPolicies(null);
		SessionData.setPrimaryPolicies(null);
		// This only clears toasts already recorded. A toast re-shown later from an earlier test
		// can still arrive, which is why toast() filters by application.
		ShadowToast.reset();
	}

	/** 首页 → 宫格"e宝账" (大厅) → 我的保单 */
	static PolicyActivity myPolicies() throws Exception {
		// A fresh launcher host is started on every call, so each navigation begins from the home
		// screen. The hall item is searched for in the current tab's whole window.
		LauncherTabHostActivity host = (LauncherTabHostActivity) TestHost.start(new Intent(RuntimeEnvironment.getApplication(), LauncherTabHostActivity.class));
		tapHall(host.getCurrentActivity().getWindow().getDecorView());
		// Runs the pending work so the activity launched by the grid click is recorded before
		// TestHost.next is asked for it.
		settle();
		click(TestHost.next(), R.id.policy_entry);
		return (PolicyActivity) TestHost.next();
	}

	/** 点首页宫格上的"e宝账" */
	static void tapHall(View v) {
		// Depth-first walk of the whole view tree. In every adapter view, each position whose item
		// is a LauncherItem with the hall title is clicked, with a null view and the position as
		// the id.
		if (v instanceof AdapterView) {
			AdapterView<?> grid = (AdapterView<?>) v;
			for (int i = 0; i < grid.getCount(); i++)
				if (grid.getItemAtPosition(i) instanceof LauncherItem && "e宝账".equals(((LauncherItem) grid.getItemAtPosition(i)).getTitle())) grid.performItemClick(null, i, i);
		}
		// The instanceof test in the loop condition stops the recursion at leaf views. Adapter
		// views are descended into as well.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) tapHall(((ViewGroup) v).getChildAt(i));
	}

	/** 我的保单 ("有效保单"页) 第 i 行上的按钮 id，打开下一个界面 */
	public static Activity row(int i, int button) throws Exception {
		return row(false, i, button);
	}

	/** all 时先切到"全部保单"页 */
	public static Activity row(boolean all, int i, int button) throws Exception {
		// Each call starts again from the home screen, so earlier screens stay on the stack.
		PolicyActivity a = myPolicies();
		if (all) click(a, R.id.policy_top_button);
		ListView list = ((PullDownView) a.findViewById(R.id.policy_list_view)).getListView();
		// The row view is built straight from the adapter rather than taken from the laid-out
		// list. Any index below the adapter count works without scrolling, and the button's
		// listener is whatever the adapter bound.
		View r = list.getAdapter().getView(i, null, list);
		r.findViewById(button).performClick();
		settle();
		// Null when the button started no activity.
		return TestHost.next();
	}

	/** 第 i 份保单的变更菜单 */
	static PolicyChangeActivity menu(int i) throws Exception {
		return (PolicyChangeActivity) row(i, R.id.tv_contact);
	}

	/** 本测试最近新弹出的提示框的文字；ToastUtils 一秒后把同一提示框再 show 一次 (上一测试的也可能落进本测试)，那些不算 */
	public static String toast() {
		// Keeps the last qualifying toast in the order shown. The seen set skips a toast's second
		// showing. For the list [A, B, A], t ends as B, so a delayed re-show of A never counts as
		// the newest. The list is copied so a toast shown during the walk cannot disturb it.
		Toast t = null;
		Set<Toast> seen = new HashSet<>();
		// Robolectric gives each test a fresh application. A toast whose view belongs to another
		// application is left over from an earlier test and is skipped.
		for (Toast shown : new ArrayList<>(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()))
			if (seen.add(shown) && shown.getView().getContext().getApplicationContext() == RuntimeEnvironment.getApplication()) t = shown;
		// Null when no toast from this test qualifies.
		return t == null ? null : ((TextView) t.getView().findViewById(2131231928)).getText().toString();
	}

	/**
	 * Text of the most recent dialog only. It is null when no dialog exists or the dialog lacks
	 * that text view.
	 */
	public static String dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		TextView v = d == null ? null : (TextView) d.findViewById(2131231928);
		return v == null ? null : v.getText().toString();
	}

	/** 选单 (ListPickerDialog) 里第 i 项 */
	public static void pick(int i) {
		// Assumes the latest dialog is the picker. If no dialog was shown, getLatestDialog returns
		// null and this throws.
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		// The item view comes from the adapter, just as row() builds policy rows. settle() then
		// lets the selection callback update the screen.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		settle();
	}

	/**
	 * Sets the text directly with no key events. Text watchers on the field still run.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** 本会话最近发出的保全验证码 */
	public static String smsCode() {
		// The list is in the order the stub recorded the codes, so the last entry is the newest.
		// If no code was sent, the index is -1 and get() throws.
		List<JSONObject> sent = StubServer.get().state.where("smsCodes", "op", "MTN", "sn", SN);
		return sent.get(sent.size() - 1).optString("code");
	}

	/**
	 * Returns the stub's live record. Tests call put() on it to change server state partway
	 * through a flow.
	 */
	static JSONObject policy(String polNo) {
		return StubServer.get().state.find("policies", "polNo", polNo);
	}

	@Test
	public void menuOpensAndRefusesWhatThePolicyCannotDo() throws Exception {
		PolicyChangeActivity menu = menu(0);
		assertEquals("P2019000011", menu.policyNo);
		// 长期险不能办短期险自动续保
		click(menu, R.id.layout_row_7);
		assertEquals("该张保单不是短期险保单，无法办理短期险自动续保。", dialog());
		// 有效保单不能复效
		click(menu, R.id.layout_row_b);
		// Only checks that some dialog opened. Its text is not compared.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	/** 验证码界面 (共用)：切到短信页，发验证码，填入替身发出的码，提交 */
	static void bySms(Activity a, int tab, int send, int input, int submit) {
		// The order matters. The SMS tab must be active before sending, and the code is read after
		// sending, so smsCode sees the record just created.
		click(a, tab);
		click(a, send);
		type(a, input, smsCode());
		click(a, submit);
	}

	@Test
	public void contactInfoChangeIsStoredOnThePolicy() throws Exception {
		click(menu(0), R.id.layout_row_1);
		Activity one = TestHost.next();
		// The zip code is prefilled from the stub's holder data before anything is typed.
		assertEquals("100010", ((EditText) one.findViewById(R.id.field_contactZipCode)).getText().toString());
		type(one, R.id.field_contactZipCode, "100011");
		type(one, R.id.field_internalTelephone, "87654321");
		click(one, R.id.btn_csnextstep);
		// 名下有多份保单：先问是否一并变更，这里只改本保单
		ShadowDialog.getLatestDialog().findViewById(R.id.linkman_change_dialog_btn2).performClick();
		settle();
		Activity code = TestHost.next();
		bySms(code, R.id.modifyphone_txt1, R.id.modifyphone_btn_getcode, R.id.modifyphone_et1, R.id.id_ok);
		assertEquals("联系信息变更成功!", toast());
		JSONObject extra = policy("P2019000011").getJSONObject("detail").getJSONObject("holderExtra");
		assertEquals("100011", extra.getString("postCode"));
		// The stored telephone carries a 010- prefix that the test did not type.
		assertEquals("010-87654321", extra.getString("telephone"));
	}

	@Test
	public void wrongSmsCodeIsRefused() throws Exception {
		click(menu(0), R.id.layout_row_1);
		Activity one = TestHost.next();
		type(one, R.id.field_contactZipCode, "100012");
		click(one, R.id.btn_csnextstep);
		ShadowDialog.getLatestDialog().findViewById(R.id.linkman_change_dialog_btn2).performClick();
		settle();
		Activity code = TestHost.next();
		click(code, R.id.modifyphone_txt1);
		click(code, R.id.modifyphone_btn_getcode);
		// Always types a code that differs from the one sent. If the stub sent 000000 it types
		// 111111, otherwise 000000.
		type(code, R.id.modifyphone_et1, "000000".equals(smsCode()) ? "111111" : "000000");
		click(code, R.id.id_ok);
		assertEquals("验证码或服务密码不正确", toast());
		// The unchanged zip code shows that the refused submission stored nothing.
		assertEquals("100010", policy("P2019000011").getJSONObject("detail").getJSONObject("holderExtra").getString("postCode"));
	}

	@Test
	public void monthlyPaymentBecomesYearly() throws Exception {
		click(menu(0), R.id.layout_row_2);
		Activity one = TestHost.next();
		assertEquals("540.00", ((TextView) one.findViewById(R.id.old)).getText().toString());
		assertEquals("6000.00", ((TextView) one.findViewById(R.id.freq)).getText().toString());
		// The first interval screen asks for a code the stub records under vcodes for this
		// session. The newest entry is the one in force.
		List<JSONObject> vcodes = StubServer.get().state.where("vcodes", "sn", SN);
		type(one, R.id.input, vcodes.get(vcodes.size() - 1).getString("code"));
		click(one, R.id.next);
		Activity code = TestHost.next();
		bySms(code, R.id.smsTab, R.id.sendCodeButton, R.id.smsCodeEdit, R.id.btn_next);
		assertEquals("交费频次变更成功", toast());
		// mdfItrvl is the stub's marker that the policy's payment interval was changed.
		assertEquals("Y", policy("P2019000011").getString("mdfItrvl"));
		assertEquals("年交", policy("P2019000011").getJSONObject("detail").getJSONObject("baseInfo").getString("duration"));
	}

	/** 程序里没有缓存的客户手机号：交费频次的验证码发到保单上留存的手机号 */
	@Test
	public void intervalCodeGoesToThePolicyMobileWithoutACachedOne() throws Exception {
		click(menu(0), R.id.layout_row_2);
		Activity one = TestHost.next();
		// The cached mobile is cleared after the first screen has opened but before the code
		// screen. The code screen therefore has no cached number and must use the policy's own
		// mobile.
		AppContext.getUserInfo().setCustMobile(null);
		List<JSONObject> vcodes = StubServer.get().state.where("vcodes", "sn", SN);
		type(one, R.id.input, vcodes.get(vcodes.size() - 1).getString("code"));
		click(one, R.id.next);
		Activity code = TestHost.next();
		click(code, R.id.smsTab);
		click(code, R.id.sendCodeButton);
		List<JSONObject> sent = StubServer.get().state.where("smsCodes", "op", "MTN", "sn", SN);
		assertEquals("13900000005", sent.get(sent.size() - 1).getString("target"));
	}

	@Test
	public void automaticPremiumLoanIsSwitchedOff() throws Exception {
		click(menu(0), R.id.layout_row_3);
		Activity type = TestHost.next();
		click(type, R.id.policy_change_submit_btn);
		Activity code = TestHost.next();
		// 服务密码 (替身里的 custPwd)
		type(code, R.id.baofei_dianjiao_verify_edtPassword, "135790");
		click(code, R.id.baofei_dianjiao_verify_btnSubmit);
		assertEquals("保费垫交方式变更成功", toast());
		assertEquals("否", policy("P2019000011").getJSONObject("detail").getJSONObject("baseInfo").getString("autoPolicyLoanInd"));
		// 保单详情的保全历史里有这次变更
		assertEquals("保费自动垫交方式变更 " + java.time.LocalDate.now() + " 已完成", lastHistory());
	}

	/** 第二份保单的垫交变更，程序里没有缓存的客户手机号：验证界面的号码取自这份保单，验证码也发到它上面 */
	@Test
	public void secondPolicysAdvanceCodeGoesToItsOwnMobile() throws Exception {
		// The stub record is changed before the menu opens, so the code screen reads this number
		// from the second policy.
		policy("P2019000012").getJSONObject("holderInfo").put("mobile", "13900000066");
		click(menu(1), R.id.layout_row_3);
		AppContext.getUserInfo().setCustMobile(null);
		click(TestHost.next(), R.id.policy_change_submit_btn);
		Activity code = TestHost.next();
		// The masked form shows the first three and last four digits.
		assertEquals("139****0066", ((EditText) code.findViewById(R.id.baofei_dianjiao_verify_edtPhone)).getText().toString());
		bySms(code, R.id.baofei_dianjiao_verify_dongtaiduanxin, R.id.baofei_dianjiao_verify_btnCode, R.id.baofei_dianjiao_verify_edtCode, R.id.baofei_dianjiao_verify_btnSubmit);
		assertEquals("保费垫交方式变更成功", toast());
		List<JSONObject> sent = StubServer.get().state.where("smsCodes", "op", "MTN", "sn", SN);
		assertEquals("13900000066", sent.get(sent.size() - 1).getString("target"));
	}

	/** 我的保单第 0 份 → 保单详情 → 保全历史：最后一行的项目、日期、状态 */
	static String lastHistory() throws Exception {
		// Starts from the home screen again and opens row 0's detail, then its contract history.
		PolicyActivity a = myPolicies();
		ListView list = ((PullDownView) a.findViewById(R.id.policy_list_view)).getListView();
		list.getAdapter().getView(0, null, list).performClick();
		settle();
		click(TestHost.next(), R.id.contract_layout);
		ListView h = (ListView) TestHost.next().findViewById(R.id.employee_listview);
		// Reads the last row. With an empty history the index is -1 and the adapter call fails.
		View row = h.getAdapter().getView(h.getCount() - 1, null, h);
		// The item, date and status texts are joined with single spaces. This matches the expected
		// string built in automaticPremiumLoanIsSwitchedOff.
		return ((TextView) row.findViewById(R.id.glr_item_one)).getText() + " " + ((TextView) row.findViewById(R.id.glr_item_two)).getText() + " "
				+ ((TextView) row.findViewById(R.id.glr_item_three)).getText();
	}

	@Test
	public void renewalAccountIsChangedToAnotherCard() throws Exception {
		// Adds a second card for the same customer number, so the change screen offers it as a new
		// account.
		StubServer.get().state.add("bankAccounts", new JSONObject().put("id", "B53").put("ecNo", "EC0005").put("accountNo", "6228480000000000053")
				.put("accountName", "王改").put("bankName", "示例农村银行").put("bankCode", "0103"));
		click(menu(0), R.id.layout_row_5);
		Activity manage = TestHost.next();
		((android.widget.CheckBox) ((android.view.ViewGroup) manage.findViewById(R.id.account_list_layout)).getChildAt(0)
				.findViewById(R.id.account_item_account_check)).setChecked(true);
		click(manage, R.id.change_btn);
		Activity change = TestHost.next();
		android.view.ViewGroup rows = (android.view.ViewGroup) change.findViewById(R.id.account_manage_change_linAccountAdd);
		((android.widget.CheckBox) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.common_account_item_checkbox)).setChecked(true);
		((android.widget.CheckBox) change.findViewById(R.id.account_manage_change_checkbox_1)).setChecked(true);
		click(change, R.id.account_manage_change_btnChange);
		Activity code = TestHost.next();
		bySms(code, R.id.tv_first, R.id.tv_obtain, R.id.et_sms_code, R.id.btn_next);
		assertTrue(TestHost.next() instanceof PolicySucceedActivity);
		// The renewal grant, type P, for this policy now points at the new card.
		assertEquals("6228480000000000053", StubServer.get().state.find("transGrants", "polNo", "P2019000011", "grantTypeCode", "P").getString("acctNo"));
	}

	@Test
	public void accountInUseIsAuthorisedAndDividendAccountRefused() throws Exception {
		click(menu(0), R.id.layout_row_5);
		Activity manage = TestHost.next();
		android.view.ViewGroup rows = (android.view.ViewGroup) manage.findViewById(R.id.account_list_layout);
		((android.widget.CheckBox) rows.getChildAt(1).findViewById(R.id.account_item_account_check)).setChecked(true);
		click(manage, R.id.change_next_btn);
		assertEquals("您暂时不能办理红利账户变更/授权业务，如需办理，请前往我公司柜面申请相应权限。", toast());
		((android.widget.CheckBox) rows.getChildAt(0).findViewById(R.id.account_item_account_check)).setChecked(true);
		click(manage, R.id.change_next_btn);
		bySms(TestHost.next(), R.id.lefttextcode, R.id.hasHuoquyanzhenma, R.id.yanzhengma, R.id.loss_success_tishi);
		assertTrue(TestHost.next() instanceof PolicySucceedActivity);
		// The lookup filters on mtnType 85, so this mainly shows that such a history record now
		// exists. If it did not, find would give null and getString would throw.
		assertEquals("85", StubServer.get().state.find("mtnHistory", "polNo", "P2019000011", "mtnType", "85").getString("mtnType"));
	}

	/** 告知授权界面没有入口：由清单登记，直接打开 */
	@Test
	public void noticeAuthorisationOpensTheCodeScreen() throws Exception {
		myPolicies();
		// The notice screen is started straight from an intent carrying the policy number and list
		// index 0.
		Activity notice = TestHost.start(new Intent(RuntimeEnvironment.getApplication(), NoticeImpowerActivity.class)
				.putExtra("polNo", "P2019000011").putExtra("index", 0));
		click(notice, R.id.btn_authorization);
		assertTrue(TestHost.next() instanceof TestCodeChangeActivity);
	}

	/**
	 * AppPrefs keeps the SharedPreferences of the first test in the JVM (static), so from the second
	 * test on the app believes its city table is imported while the table is empty: import again.
	 */
	static void cityTable() {
		settle(); // 应用启动时自己的导入任务先做完（它与这里同开一个库）
		android.database.Cursor c = AppContext.getDbHelper().queryCitiesByPrefix("北京");
		// The table counts as empty when the query returns no cursor or a cursor with no first
		// row.
		boolean empty = c == null || !c.moveToFirst();
		if (c != null) c.close();
		if (empty) {
			// The stale flag is cleared so the import task will not treat the table as already
			// imported.
			com.daldetro.ebz.common.app.AppPrefs.setCusCenterCityTableCreated(false);
			new com.daldetro.ebz.task.CityDataImportTask(RuntimeEnvironment.getApplication()).execute();
			// Waits for the background import before the service-centre picker reads cities.
			settle();
		}
	}

	@Test
	public void reportLostMarksThePolicy() throws Exception {
		cityTable();
		click(menu(0), R.id.layout_row_8);
		Activity lose = TestHost.next();
		((android.widget.CheckBox) lose.findViewById(R.id.agreement)).setChecked(true);
		click(lose, R.id.service_center);
		// Chooses the first service centre. The picker's entries come from the city table prepared
		// above.
		pick(0);
		click(lose, R.id.btn_next);
		Activity code = TestHost.next();
		bySms(code, R.id.lefttextcode, R.id.hasHuoquyanzhenma, R.id.yanzhengma, R.id.loss_success_tishi);
		assertTrue(TestHost.next() instanceof PolicySucceedActivity);
		assertEquals("挂失", policy("P2019000011").getString("stateName"));
		// 再登录：有效保单里不再有它，全部保单里它不再标“有效”
		login();
		PolicyActivity a = myPolicies();
		// The current page must still list the second policy and no longer list the lost one.
		assertTrue(tags(a).containsKey("P2019000012") && !tags(a).containsKey("P2019000011"));
		click(a, R.id.policy_top_button);
		// On the all-policies page the lost policy's status tag is empty.
		assertEquals("", tags(a).get("P2019000011"));
	}

	/** 我的保单当前页各行：保单号 → 状态标签 */
	static Map<String, String> tags(PolicyActivity a) {
		// Maps policy number to the status-tag text for each row on the page currently shown.
		ListView list = ((PullDownView) a.findViewById(R.id.policy_list_view)).getListView();
		Map<String, String> out = new java.util.HashMap<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Rows without a number view, such as non-policy rows, are skipped. A policy number
			// that appears twice keeps the tag of its later row.
			if (row.findViewById(R.id.tv_number) != null) out.put(((TextView) row.findViewById(R.id.tv_number)).getText().toString(), ((TextView) row.findViewById(R.id.tv_tag)).getText().toString());
		}
		return out;
	}

	@Test
	public void riderStopIsStored() throws Exception {
		click(menu(0), R.id.layout_row_4);
		Activity stop = TestHost.next();
		ListView list = (ListView) stop.findViewById(R.id.policy_added_stop_listView);
		// Ticks the first rider in the list of riders that can be stopped.
		list.getAdapter().getView(0, null, list).findViewById(R.id.cb_details).performClick();
		click(stop, R.id.btnAddedStop);
		// The stop must be confirmed in a dialog before the password screen opens.
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
		settle();
		Activity code = TestHost.next();
		type(code, R.id.fwmm, "135790");
		click(code, R.id.loss_success_tishi);
		assertTrue(TestHost.next() instanceof PolicySucceedActivity);
		assertEquals("终止续保", StubServer.get().state.find("addedPolicys", "polNo", "P2019000011").getString("polStatusName"));
	}

	@Test
	public void lapsedPolicyIsReinstated() throws Exception {
		// true switches to the all-policies page first, where row 2 is the lapsed policy.
		click((PolicyChangeActivity) row(true, 2, R.id.tv_contact), R.id.layout_row_b);
		Activity trial = TestHost.next();
		click(trial, R.id.layout_row_14);
		Activity code = TestHost.next();
		type(code, R.id.fwmm, "135790");
		click(code, R.id.loss_success_tishi);
		Activity option = TestHost.next();
		((android.widget.CheckBox) option.findViewById(R.id.cb_ok)).setChecked(true);
		click(option, R.id.btn_add);
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
		settle();
		assertTrue(TestHost.next() instanceof PolicySucceedActivity);
		// State K is what the stub stores for a policy that is in force again. The refusal test
		// sets the same value to mean the policy no longer needs reinstatement.
		assertEquals("K", policy("P2012000013").getString("state"));
	}

	/** 复效提交时服务端拒绝 (保单已不是失效状态)：提示服务端的话，不进成功页 */
	@Test
	public void refusedReinstatementIsNotShownAsDone() throws Exception {
		click((PolicyChangeActivity) row(true, 2, R.id.tv_contact), R.id.layout_row_b);
		click(TestHost.next(), R.id.layout_row_14);
		Activity code = TestHost.next();
		type(code, R.id.fwmm, "135790");
		click(code, R.id.loss_success_tishi);
		Activity option = TestHost.next();
		// The policy is flipped to state K after the trial and password steps, so only the final
		// submission sees a policy that no longer needs reinstatement.
		policy("P2012000013").put("state", "K");
		((android.widget.CheckBox) option.findViewById(R.id.cb_ok)).setChecked(true);
		click(option, R.id.btn_add);
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
		settle();
		assertEquals("该保单无须复效", toast());
		// No activity was started, so the success page never opened.
		assertEquals(null, TestHost.next());
		// ToastUtils 一秒后把同一提示框再 show 一次：等它，免得落到下一个测试里
		for (int n = ShadowToast.shownToastCount(), i = 0; i < 100 && ShadowToast.shownToastCount() == n; i++) Thread.sleep(20);
	}

	@Test
	public void bonusOptionChangesToAccumulation() throws Exception {
		click(menu(0), R.id.layout_row_6);
		Activity hongli = TestHost.next();
		click(hongli, R.id.layout_row_divident);
		Activity code = TestHost.next();
		bySms(code, R.id.lefttextcode, R.id.hasHuoquyanzhenma, R.id.yanzhengma, R.id.loss_success_tishi);
		assertTrue(TestHost.next() instanceof PolicySucceedActivity);
		assertEquals("累积生息", policy("P2019000011").getJSONObject("detail").getJSONObject("baseInfo").getString("divType"));
		// 已是累积生息：不能再申请
		click(menu(0), R.id.layout_row_6);
		assertEquals("您选定的保单无法申请红利领取方式变更，如有疑问请致电000-0000。", dialog());
	}

	@Test
	public void lapsedPolicyIsRefusedTheBonusOption() throws Exception {
		click((PolicyChangeActivity) row(true, 2, R.id.tv_contact), R.id.layout_row_6);
		assertEquals("您选定的保单无法申请红利领取方式变更，如有疑问请致电000-0000。", dialog());
	}

	@Test
	public void shortTermRenewalPageComesFromTheServer() throws Exception {
		click(menu(1), R.id.layout_row_7);
		Activity renew = TestHost.next();
		android.webkit.WebView web = (android.webkit.WebView) renew.findViewById(R.id.web_view);
		// The page address is the stub's base URL plus the renewal path, with the second policy's
		// number as a query parameter.
		assertEquals(StubServer.get().url() + "/mobile/wechat/shortRenewal.html?polNo=P2019000012",
				org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
	}
}
