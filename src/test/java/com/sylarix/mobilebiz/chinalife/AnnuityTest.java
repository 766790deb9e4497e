/*
 * End-to-end tests for the enterprise annuity, personal annuity and pension screens, run under
 * Robolectric against StubServer. Each test opens a real entry activity, fills fields, clicks, and
 * follows the started activities through TestHost. Shared helpers fill any of three input widget
 * kinds, click list rows, and read or press the latest dialog by walking its view tree. Other
 * helpers look up rows in the stub's state tables, so assertions can check both what the screen
 * shows and what the server stored. Static state such as AnnuityState and CPGlobaInfo.payResult is
 * set or read directly, so the order of steps inside each test matters.
 */
package com.sylarix.mobilebiz.chinalife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chinapay.authplugin.activity.Initialize;
import com.chinapay.authplugin.util.CPGlobaInfo;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.widget.InputViewNew;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** 年金与养老：各自从入口画面起走真的画面，对着服务端替身 */
@RunWith(TestHost.Runner.class)
public class AnnuityTest {

	static Activity open(Class<?> c) throws Exception {
		// Starts the class through TestHost with an explicit intent built on the application
		// context.
		return TestHost.start(new Intent(RuntimeEnvironment.getApplication(), c));
	}

	/** 已登录的个人用户（主程序登录后的状态） */
	static void login(String id, String name) {
		// Builds a personal CustomerInfo that stands for a user already logged in through the main
		// app and stores it on the application. The customer id chosen decides which stub rows
		// later screens match.
		CustomerInfo c = new CustomerInfo();
		c.setCustomerId(id);
		c.setName(name);
		c.setCertificateType("01");
		c.setIdNo("110101198001011232");
		c.setElementFull("0");
		((CustomApplication) RuntimeEnvironment.getApplication()).setUserInfo(c);
	}

	static void input(Activity a, int id, String text) {
		View v = a.findViewById(id);
		// The check order matters: InputView and InputViewNew are tried first, and any other view
		// is cast to EditText, so an id of another view type throws ClassCastException.
		if (v instanceof InputView) ((InputView) v).setText(text);
		else if (v instanceof InputViewNew) ((InputViewNew) v).getEditText().setText(text);
		else ((EditText) v).setText(text);
	}

	static void item(Activity a, int listId, int position) {
		ListView l = (ListView) a.findViewById(listId);
		// A fresh row view is built from the adapter so the click listener gets a real view, and
		// position is passed as the id too.
		l.performItemClick(l.getAdapter().getView(position, null, l), position, position);
		TestHost.settle();
	}

	/** 最近弹出的对话框上的文字 */
	static String dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		StringBuilder b = new StringBuilder();
		// Returns an empty string when no dialog was shown or the latest one is no longer showing,
		// so a contains() check fails instead of throwing.
		if (d != null && d.isShowing()) collect(d.getWindow().getDecorView(), b, null);
		return b.toString();
	}

	/** 点最近对话框上写着 text 的按钮 */
	static void press(String text) {
		// A one-slot array lets the lambda record the first match, since a local captured by a
		// lambda must be effectively final.
		View[] hit = new View[1];
		collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new StringBuilder(), v -> {
			if (hit[0] == null && v instanceof TextView && text.equals(((TextView) v).getText().toString())) hit[0] = v;
		});
		// If no TextView on the latest dialog has exactly this text, hit[0] is still null and this
		// line throws NullPointerException.
		hit[0].performClick();
		TestHost.settle();
	}

	private static void collect(View v, StringBuilder b, java.util.function.Consumer<View> each) {
		// Walks the tree in pre-order: the callback sees every view, each TextView's text is
		// appended followed by '|', and groups are entered in child order. Two buttons labelled A
		// and B would add "A|B|".
		if (each != null) each.accept(v);
		if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b, each);
	}

	static JSONObject row(String table, String... kv) {
		// kv is read as alternating column and value pairs, as in row("pensionTrades",
		// "CustomerID", "AN0001"). A null result stands for no matching row, which later
		// assertNull checks rely on.
		return StubServer.get().state.find(table, kv);
	}

	static String shown(Activity a) {
		// Joins the strings from TestHost.shown with '|' so one contains() can search all the text
		// on screen.
		return String.join("|", TestHost.shown(a));
	}

	/** 企业年金：登录（验证码）→ 菜单 → 计划基本信息；缴费信息按企业与日期汇总 */
	@Test
	public void enterpriseAnnuity() throws Exception {
		Activity login = open(AnnuityEStep1.class);
		input(login, R.id.input_1, "qy0001");
		input(login, R.id.input_2, "Abc12345");
		// The code is read back from the code button's own text, so the test always types the code
		// the screen currently shows.
		input(login, R.id.verify_code_input, TestHost.text(login, R.id.verify_code_button));
		TestHost.click(login, R.id.annuity_login);
		Activity menu = TestHost.next();
		// Login leaves the plan number in the static AnnuityState.
		assertEquals("APL001", AnnuityState.aplNo);
		item(menu, R.id.menu_list, 0);
		Activity plan = TestHost.next();
		assertTrue(shown(plan).contains("示例集团企业年金计划"));
		assertTrue(shown(plan).contains("6200000000001"));
		// The menu activity is still alive under the plan screen, so its list is clicked again to
		// reach the fee query.
		item(menu, R.id.menu_list, 1);
		Activity query = TestHost.next();
		input(query, R.id.start_date, "2014-05-01");
		input(query, R.id.end_date, "2014-06-30");
		TestHost.click(query, R.id.annuity_step2_2_query);
		Activity fees = TestHost.next();
		// The stub's fee rows for this enterprise and date range sum to 241500.00.
		assertEquals("查询结果:金额为241500.00元", TestHost.text(fees, R.id.annuityinfo_page_list_resulttext));
	}

	/** 企业年金的规则：错的验证码不发请求，错的密码被拒（再试时填刷新后显示的验证码可登录），日期区间超过3个月不查 */
	@Test
	public void enterpriseAnnuityRules() throws Exception {
		Activity login = open(AnnuityEStep1.class);
		input(login, R.id.input_1, "qy0001");
		input(login, R.id.input_2, "wrong");
		// A code with a letter in it cannot match the shown code, so it is refused on screen; the
		// next assertion shows that no login call reached the stub.
		input(login, R.id.verify_code_input, "0000x");
		TestHost.click(login, R.id.annuity_login);
		assertTrue(dialog().contains("请正确输入验证码"));
		assertTrue(!StubServer.get().calls.contains("annuityEnter/EnterUserLogon"));
		// The code is read from the button again before each retry, because a failed attempt may
		// show a new one.
		input(login, R.id.verify_code_input, TestHost.text(login, R.id.verify_code_button));
		TestHost.click(login, R.id.annuity_login);
		assertTrue(dialog().contains("用户名或密码错误"));
		assertNull(shadowOf(login).getNextStartedActivity());
		input(login, R.id.input_2, "Abc12345");
		input(login, R.id.verify_code_input, TestHost.text(login, R.id.verify_code_button));
		TestHost.click(login, R.id.annuity_login);
		assertEquals(AnnuityEStep2.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		// planName is set by hand because this query screen is started directly, not through the
		// menu.
		AnnuityState.planName = "示例集团企业年金计划";
		Activity query = TestHost.start(new Intent(login, AnnuityEStep2_2.class).putExtra("title", "缴费信息查询"));
		// January 1 to June 30 spans about six months, beyond the three-month limit, so the query
		// stops at a dialog.
		input(query, R.id.start_date, "2014-01-01");
		input(query, R.id.end_date, "2014-06-30");
		TestHost.click(query, R.id.annuity_step2_2_query);
		assertTrue(dialog().contains("查询日期区间只能在3个月内"));
	}

	/** 年金登录画面：选个人用户，填用户名、密码与验证码后登录 */
	static Activity personalLogin(String user, String password) throws Exception {
		// Returns the login activity itself, not the screen it started, so callers can read its
		// started intents or the dialog it raised.
		Activity login = open(AnnuityEStep1.class);
		((RadioButton) login.findViewById(R.id.personal_user)).setChecked(true);
		input(login, R.id.input_1, user);
		input(login, R.id.input_2, password);
		input(login, R.id.verify_code_input, TestHost.text(login, R.id.verify_code_button));
		TestHost.click(login, R.id.annuity_login);
		return login;
	}

	/** 个人年金：个人用户登录 → 未绑定 → 绑定个人计划证明号（查询密码错被拒）→ 菜单 → 账户余额；服务端记下绑定 */
	@Test
	public void personalAnnuity() throws Exception {
		personalLogin("zhangming", "abc123");
		// The activity that login started is brought up so its binding lookup runs; the dialog the
		// next line reads comes from that lookup.
		TestHost.next();
		assertTrue(dialog().contains("没有查询到绑定的数据"));
		press("确定");
		Activity bind = TestHost.next();
		// The bind screen fills in the logged-in user's name by itself.
		assertEquals("张明", ((InputView) bind.findViewById(R.id.nameInput)).getText());
		((InputView) bind.findViewById(R.id.certTypeInput)).getSelectView().setSelectedKey("01");
		input(bind, R.id.planProveNoInput, "GR2014001");
		input(bind, R.id.passwordInput, "000000");
		TestHost.click(bind, R.id.annuity_bind);
		assertTrue(dialog().contains("查询密码错误"));
		input(bind, R.id.passwordInput, "123456");
		TestHost.click(bind, R.id.annuity_bind);
		press("确定");
		// After the second, correct password the stub's plan row carries AN0001, which proves the
		// bind reached the server.
		assertEquals("AN0001", row("annuityPlans", "IndPlanProveNo", "GR2014001").getString("CustomerID"));
		Activity menu = TestHost.next();
		// Menu position 1 leads to the account balance screen.
		item(menu, R.id.listview, 1);
		Activity balance = TestHost.next();
		assertTrue(shown(balance).contains("80000.00"));
	}

	/** 个人用户登录的分支：密码过于简单须先改密码（两次不一致不提交），改后再登录不再要求；账户未关联真实姓名须先实名关联 */
	@Test
	public void personalLoginBranches() throws Exception {
		// This account's password is treated as too simple, which forces the change-password
		// branch.
		personalLogin("wangqiang", "111111");
		assertTrue(dialog().contains("密码过于简单"));
		press("确定");
		Activity update = TestHost.next();
		input(update, R.id.user_name, "wangqiang");
		input(update, R.id.old_password, "111111");
		input(update, R.id.new_password, "Wq2014x");
		input(update, R.id.confirm_password, "Wq2014y");
		TestHost.click(update, R.id.password_update_submit);
		// A confirmation that differs from the new password is stopped on screen before anything
		// is submitted.
		assertTrue(dialog().contains("两次输入的密码一致"));
		input(update, R.id.confirm_password, "Wq2014x");
		TestHost.click(update, R.id.password_update_submit);
		assertEquals("Wq2014x", row("accUsers", "UserAccount", "wangqiang").getString("Password"));
		// Logging in with the new password goes straight to AnnuityPStep1_1, so the forced change
		// is not asked for twice.
		Activity again = personalLogin("wangqiang", "Wq2014x");
		assertEquals(AnnuityPStep1_1.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		personalLogin("zhaoli", "abc123");
		assertTrue(dialog().contains("用户真实姓名"));
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.customer_name_input)).setText("赵丽");
		press("确定");
		Activity cert = TestHost.next();
		assertEquals("赵丽", ((InputView) cert.findViewById(R.id.real_name)).getText());
		input(cert, R.id.user_name, "zhaoli");
		input(cert, R.id.password, "abc123");
		TestHost.click(cert, R.id.cert_association_submit);
		assertEquals("赵丽", row("accUsers", "UserAccount", "zhaoli").getString("Name"));
		assertEquals(AnnuityPStep1_1.class.getName(), shadowOf(cert).getNextStartedActivity().getComponent().getClassName());
	}

	/** 购买养老产品：产品列表 → 详情 → 立即购买 → 金额 → 交易密码 → 交易结果；服务端记下交易 */
	@Test
	public void buyPensionProduct() throws Exception {
		login("AN0001", "张明");
		Activity products = open(PensionProductsLogin.class);
		TestHost.click(products, R.id.left_button);
		item(products, R.id.listview_productsbuy, 1);
		Activity detail = TestHost.next();
		assertTrue(shown(detail).contains("示例稳盈一号养老保障产品"));
		TestHost.click(detail, R.id.buy_button);
		Activity buy = TestHost.next();
		// 500 is below the 1000 minimum. The service checkbox is ticked first so that the amount
		// rule is what stops the next click.
		input(buy, R.id.amount, "500");
		((android.widget.CheckBox) buy.findViewById(R.id.checkbox_service)).setChecked(true);
		TestHost.click(buy, R.id.buy_next);
		assertTrue(dialog().contains("购入金额不能低于1000元"));
		input(buy, R.id.amount, "2000");
		TestHost.click(buy, R.id.buy_next);
		Activity confirm = TestHost.next();
		input(confirm, R.id.confirm_password, "abc999");
		TestHost.click(confirm, R.id.confirm_layout);
		// A wrong trade password opens a failure screen while the confirm screen stays underneath,
		// so the same screen is used for the retry.
		Activity failed = TestHost.next();
		assertTrue(shown(failed).contains("交易密码错误"));
		input(confirm, R.id.confirm_password, "abc123");
		TestHost.click(confirm, R.id.confirm_layout);
		Activity state = TestHost.next();
		assertTrue(shown(state).contains("交易提交成功！"));
		// The lookup matches customer, not-cancelled flag, fund code and amount together, so only
		// the trade just made satisfies it.
		assertEquals("2000", row("pensionTrades", "CustomerID", "AN0001", "iscancel", "N", "fundcode", "YL001", "applicationamount", "2000").getString("applicationamount"));
	}

	/** 测评画面：滚到第 q 题（从 0 起），点它写着 option 的选项 */
	static void choose(Activity a, int q, String option) {
		ExpandableListView l = (ExpandableListView) a.findViewById(R.id.elViewNoShadow);
		// ListView keeps views only for visible rows, so question q is scrolled into view first.
		l.setSelectedChild(q, 0, true);
		TestHost.settle();
		// The flat position minus the first visible position gives the row's index among the
		// current children. For example, flat position 5 with position 3 first visible gives
		// getChildAt(2).
		View row = l.getChildAt(l.getFlatListPosition(ExpandableListView.getPackedPositionForChild(q, 0)) - l.getFirstVisiblePosition());
		collect(row, new StringBuilder(), v -> {
			// Every RadioButton in the row whose text equals option is clicked, not only the
			// first.
			if (v instanceof RadioButton && option.equals(((RadioButton) v).getText().toString())) v.performClick();
		});
	}

	/** 风险测评：未测评的客户立即购买 → 先做测评；题目载入前点提交、漏答一题都不提交，答完提交后结果页显示按所选答案算出的等级 */
	@Test
	public void pensionRiskTest() throws Exception {
		login("AN0005", "刘洋");
		Activity products = open(PensionProductsLogin.class);
		TestHost.click(products, R.id.left_button);
		item(products, R.id.listview_productsbuy, 1);
		TestHost.click(TestHost.next(), R.id.buy_button);
		assertTrue(dialog().contains("请先做风险测评"));
		press("确定");
		Activity test;
		synchronized (StubServer.get()) { // 服务端未答、题目未载入时：点返回关掉载入框，点提交，不提交也不崩
			// Setup, cancelling the loading dialog and the early submit all run while the
			// StubServer monitor is held; settle() only runs after the lock is released.
			test = org.robolectric.Robolectric.buildActivity(PensionEvaluationActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
			ShadowDialog.getLatestDialog().cancel();
			test.findViewById(R.id.evaluation_submit).performClick();
		}
		TestHost.settle();
		choose(test, 0, "三年以上");
		choose(test, 2, "三年以上");
		ExpandableListView l = (ExpandableListView) test.findViewById(R.id.elViewNoShadow);
		// Collapsing and re-expanding group 0 rebuilds its row views, so the check below tests
		// that a chosen answer survives re-binding.
		l.collapseGroup(0);
		l.expandGroup(0); // 第 1 题重绘后仍是刚选的答案
		l.setSelectedChild(0, 0, true);
		TestHost.settle();
		StringBuilder checked = new StringBuilder();
		// Only checked RadioButtons append their text, so one remembered answer yields exactly
		// that option.
		collect(l.getChildAt(l.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)) - l.getFirstVisiblePosition()), new StringBuilder(),
				v -> { if (v instanceof RadioButton && ((RadioButton) v).isChecked()) checked.append(((RadioButton) v).getText()); });
		assertEquals("三年以上", checked.toString());
		TestHost.click(test, R.id.evaluation_submit);
		// Questions at index 0 and 2 are answered but index 1 is not, so the submit names the
		// second question and no commitResult call is made.
		assertTrue(dialog().contains("请选择第2个题目的答案。"));
		assertTrue(!StubServer.get().calls.contains("PensionAction/commitResult"));
		press("确定");
		choose(test, 1, "10%以内");
		TestHost.click(test, R.id.evaluation_submit);
		press("确定");
		Activity result = TestHost.next();
		assertEquals("进取型", TestHost.text(result, R.id.riskText));
		assertEquals("您的风险承受能力为进取型", TestHost.text(result, R.id.evaluationText));
		// The stub stores the level as "5", alongside the 进取型 shown on the result screen.
		assertEquals("5", row("pensionUsers", "CustomerID", "AN0005").getString("risklevel"));
	}

	/** 关联银行卡：认证插件未完成则不关联；插件答完成后才关联 */
	@Test
	public void bankCardBindingNeedsCompletedAuthentication() throws Exception {
		login("AN0002", "李华");
		// A controller is kept so that pause().resume() can imitate coming back from the
		// authentication plugin activity.
		org.robolectric.android.controller.ActivityController<PensionAddBankCard> c = org.robolectric.Robolectric.buildActivity(PensionAddBankCard.class).setup();
		Activity add = c.get();
		TestHost.settle();
		input(add, R.id.addcard_cardno, "6222000033334444");
		TestHost.click(add, R.id.addcard_next);
		press("确定");
		Intent plugin = shadowOf(add).getNextStartedActivity();
		assertEquals(Initialize.class.getName(), plugin.getComponent().getClassName());
		// The card number reaches the plugin inside the authXml extra.
		assertTrue(plugin.getStringExtra("authXml").contains("<cardNo>6222000033334444</cardNo>"));
		// Resuming before payResult reports completion must neither call addbank nor create a card
		// row.
		c.pause().resume();
		TestHost.settle();
		assertTrue(!StubServer.get().calls.contains("PensionAction/addbank"));
		assertNull(row("pensionCards", "CustomerID", "AN0002"));
		// "0000" is the result this test uses for a completed authentication; the second resume
		// then leads to the card being stored.
		CPGlobaInfo.payResult = "0000";
		c.pause().resume();
		TestHost.settle();
		assertEquals("6222000033334444", row("pensionCards", "CustomerID", "AN0002").getString("bankcode"));
	}

	/** 个人中心：交易密码修改（原密码错被拒）；交易记录 → 撤单（填交易密码）；服务端状态随之改变；服务热线 */
	@Test
	public void pensionAccountCentre() throws Exception {
		login("AN0001", "张明");
		Activity centre = open(PensionLogin.class);
		TestHost.click(centre, R.id.change_password_layout);
		Activity psd = TestHost.next();
		// A wrong old trade password is refused before anything is stored.
		input(psd, R.id.old_password, "zzz999");
		input(psd, R.id.new_password, "new888");
		input(psd, R.id.confirm_new_password, "new888");
		TestHost.click(psd, R.id.psd_submit);
		assertTrue(dialog().contains("原交易密码错误"));
		input(psd, R.id.old_password, "abc123");
		TestHost.click(psd, R.id.psd_submit);
		// After the second submit the stub's tpasswd column holds the new password.
		assertEquals("new888", row("pensionUsers", "CustomerID", "AN0001").getString("tpasswd"));
		TestHost.click(centre, R.id.transaction_query_layout);
		Activity query = TestHost.next();
		((com.sylarix.mobilebiz.chinalife.widget.MyTimePicker) query.findViewById(R.id.time_begin)).setTime("2014-01-01");
		((com.sylarix.mobilebiz.chinalife.widget.MyTimePicker) query.findViewById(R.id.time_end)).setTime("2014-12-31");
		TestHost.click(query, R.id.search);
		Activity trades = TestHost.next();
		((PensionQueryList) trades).click(0);
		TestHost.click(TestHost.next(), R.id.chexiao_submit);
		assertTrue(shown(TestHost.next()).contains("撤单失败!"));
		((PensionQueryList) trades).click(1);
		Activity cancel = TestHost.next();
		// The trade password changed above is now the one required to cancel TR0002.
		input(cancel, R.id.chexiao_et_password, "new888");
		TestHost.click(cancel, R.id.chexiao_submit);
		assertTrue(shown(TestHost.next()).contains("撤单成功！"));
		assertEquals("Y", row("pensionTrades", "appsheetserialno", "TR0002").getString("iscancel"));
		// Only TR0002 is flipped to cancelled; TR0001 keeps N.
		assertEquals("N", row("pensionTrades", "appsheetserialno", "TR0001").getString("iscancel"));
		TestHost.click(centre, R.id.pension_pensionHotline);
		assertTrue(dialog().contains("养老理财问题"));
	}

	/** 电销产品：产品 → 详情 → 条款 → PDF 打开；保费试算与预约咨询 */
	@Test
	public void telesalesProducts() throws Exception {
		Activity list = open(ElectriCpinProduct.class);
		item(list, R.id.propro_list, 0);
		Activity details = TestHost.next();
		TestHost.click(details, R.id.product_line);
		Activity clauses = TestHost.next();
		TestHost.click(clauses, R.id.tiaouan_list1);
		Activity pdf = TestHost.next();
		// The PDF screen gets the clause file through its path extra and adds exactly one view to
		// its container.
		assertTrue(pdf.getIntent().getStringExtra("path").endsWith("ele_tiaokuan1.pdf"));
		assertEquals(1, ((ViewGroup) pdf.findViewById(R.id.pdf_container)).getChildCount());
		// The details screen is still alive, so its consult button is used next.
		TestHost.click(details, R.id.bar_text_a2);
		Activity consult = TestHost.next();
		// Seven digits fail the mobile number check on screen.
		input(consult, R.id.phone, "1390000");
		TestHost.click(consult, R.id.consultation_submit);
		assertTrue(dialog().contains("手机号不正确"));
		input(consult, R.id.phone, "13900000009");
		TestHost.click(consult, R.id.consultation_submit);
		// The stored appointment carries the product code of the product opened from row 0.
		assertEquals("045", row("telesalesAppointments", "MobilePhone", "13900000009").getString("ProductCode"));
	}
}
