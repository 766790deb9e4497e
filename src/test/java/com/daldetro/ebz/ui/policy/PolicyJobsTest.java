/*
 * Drives the policy screens end to end under Robolectric against a stub server. Each test starts
 * the launcher, clicks the hall grid item and opens an entry. It logs in as policyuser with the
 * newest captcha that the stub recorded for the device serial number, then works the real screens.
 * Assertions read the UI as well as the stub's state tables (users, policies, smsCodes, vcodes)
 * and its call log. loggedOut resets static app state around every test, and the seenToasts
 * counter makes each toast check see only toasts shown since the previous check.
 */
package com.daldetro.ebz.ui.policy;

import static com.sylarix.mobilebiz.chinalife.TestHost.click;
import static com.sylarix.mobilebiz.chinalife.TestHost.next;
import static com.sylarix.mobilebiz.chinalife.TestHost.settle;
import static com.sylarix.mobilebiz.chinalife.TestHost.start;
import static com.sylarix.mobilebiz.chinalife.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.pulldown.PullDownView;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.ui.chargebypolicy.PolicyChargeStepOneActivity;
import com.daldetro.ebz.ui.gevey.CardStepOneActivity;
import com.daldetro.ebz.ui.loginandregister.LoginActivity;
import com.daldetro.ebz.ui.loginandregister.LoginManagerActivityGroup;
import com.daldetro.ebz.ui.mianlogin.MiancheckpolicyActivity;
import com.daldetro.ebz.ui.policy.binding.PolicyOperationActivity;
import com.daldetro.ebz.ui.policy.binding.TestCodePolicyActivity;
import com.daldetro.ebz.ui.policy.change.PolicyChangeActivity;
import com.daldetro.ebz.ui.policy.charge.PolicyChargeAboutActivity;
import com.sylarix.mobile.widget.LauncherItem;
import com.sylarix.mobilebiz.chinalife.LauncherTabHostActivity;
import com.sylarix.mobilebiz.chinalife.TestHost;

import java.util.List;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** 我的保单：首页 → 宫格“e宝账”(大厅) → 入口 → 登录 policyuser → 真实界面，对服务端替身。 */
@RunWith(TestHost.Runner.class)
public class PolicyJobsTest {
	/** 已查看到的提示条数 */
	private static int seenToasts;

	/** 程序的静态状态回到未登录、无缓存的保单列表 */
	@Before
	@After
	public void loggedOut() {
		// Runs both before and after each test, so a test that fails while logged in cannot leave
		// user info, serial number or cached policy lists for the next one.
		AppContext.setUserInfo(null);
		AppContext.serialNumber = "";
		SessionData.setPendingPolicies(null);
		SessionData.setPrimaryPolicies(null);
		// Restarting the counter at zero makes the first assertToast of a test scan the toast list
		// from its start.
		seenToasts = 0;
	}

	private static JSONObject user() {
		// Returns the stub's record for the login account; tests call put on it to change what the
		// stub answers, for example identityAuth or the idNo under fiveElements.
		return StubServer.get().state.find("users", "username", "policyuser");
	}

	private static boolean bound(String polNo) throws Exception {
		// Matches the username as a substring of the boundTo array's JSON text, not as an exact
		// element.
		return StubServer.get().state.find("policies", "polNo", polNo).getJSONArray("boundTo").toString().contains("policyuser");
	}

	/** 最近发到 target 的验证码 */
	private static String sms(String target) {
		// Several sends to one target leave several records; the last one is taken as the newest
		// code, and an empty list would throw IndexOutOfBoundsException.
		List<JSONObject> v = StubServer.get().state.where("smsCodes", "target", target);
		return v.get(v.size() - 1).optString("code");
	}

	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	/** 上次检查以来显示过这条提示 (ToastUtils 用自己的视图，且 1 秒后会再显示一次同一提示) */
	private static void assertToast(String text) {
		// Only toasts from index seenToasts onward are read, and their text_view texts are joined
		// as "|A|B|". Matching "|" + text + "|" therefore requires a whole message, so "成功" alone
		// would not match "您绑定保单成功". Toasts without a view or without text_view are skipped.
		List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		StringBuilder all = new StringBuilder("|");
		for (int i = seenToasts; i < shown.size(); i++) {
			View v = shown.get(i).getView() == null ? null : shown.get(i).getView().findViewById(R.id.text_view);
			if (v != null) all.append(((TextView) v).getText()).append('|');
		}
		// The counter advances before the assertion, so a failed check still marks those toasts as
		// seen.
		seenToasts = shown.size();
		assertTrue(all.toString(), all.toString().contains("|" + text + "|"));
	}

	/** 最近的对话框里点 id 所指的按钮 */
	private static void dialogClick(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		// Lets the click's posted work run before the caller reads the next screen or the stub
		// state.
		settle();
	}

	/** 点首页宫格上的“e宝账” */
	private static void tapHall(View v) {
		// Depth-first walk over the whole tree. Every AdapterView item that is a LauncherItem
		// titled "e宝账" gets an item click, and children are still visited after a match.
		if (v instanceof AdapterView) {
			AdapterView<?> grid = (AdapterView<?>) v;
			for (int i = 0; i < grid.getCount(); i++)
				if (grid.getItemAtPosition(i) instanceof LauncherItem && "e宝账".equals(((LauncherItem) grid.getItemAtPosition(i)).getTitle())) grid.performItemClick(null, i, i);
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) tapHall(((ViewGroup) v).getChildAt(i));
	}

	/** 首页 → 大厅 → entry (未登录；“我的保单”先到免登录查询页，点其“登录”) → 登录 policyuser → 入口的目标画面 */
	private static Activity enter(int entry) throws Exception {
		LauncherTabHostActivity home = (LauncherTabHostActivity) start(new Intent(RuntimeEnvironment.getApplication(), LauncherTabHostActivity.class));
		// The grid lives in the tab host's current child activity, so the walk starts from that
		// child's decor view.
		tapHall(home.getCurrentActivity().getWindow().getDecorView());
		settle();
		Activity a = next();
		click(a, entry);
		a = next();
		// When logged out, this entry first opens the no-login query screen, whose header back
		// button leads to login; other entries reach the login group directly.
		if (a instanceof MiancheckpolicyActivity) {
			click(a, R.id.mian_header_back);
			a = next();
		}
		LoginActivity login = (LoginActivity) ((LoginManagerActivityGroup) a).getCurrentActivity();
		// Taken before typing; the newest captcha record for this serial number is used, and the
		// list must not be empty.
		List<JSONObject> v = StubServer.get().state.where("vcodes", "sn", AppContext.serialNumber);
		type(login, R.id.account_edit, "policyuser");
		type(login, R.id.password_edit_2, "abc12345");
		type(login, R.id.captcha_edit, v.get(v.size() - 1).optString("code"));
		click(login, R.id.register_button);
		// The screen started after a successful login is the entry's target screen.
		return next();
	}

	/** 列表第 i 行（由适配器做出） */
	private static View row(PolicyActivity a, int i) {
		// Rows are built straight from the adapter with no convertView, so the test does not
		// depend on the ListView having laid out its children.
		ListView list = ((PullDownView) a.findViewById(R.id.policy_list_view)).getListView();
		return list.getAdapter().getView(i, null, list);
	}

	/** 点行上的按钮，返回要打开的画面的类名 */
	private static String opens(View row, int button) {
		row.findViewById(button).performClick();
		settle();
		// Reads the intent the click queued instead of launching it; each call takes one intent
		// from the shadow's queue, and a click that starts nothing gives a NullPointerException
		// here.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
	}

	/** 网页画面加载的地址，及替身答出的网页 */
	private static String page(Activity a, int webView) throws Exception {
		String url = shadowOf((WebView) a.findViewById(webView)).getLastLoadedUrl();
		// Checks that the web view points at the stub before fetching the same URL again over
		// HTTP.
		assertTrue(url, url.startsWith(StubServer.get().url()));
		try (Scanner s = new Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
			// The "\\A" delimiter makes next() return the whole response body as one token.
			return s.useDelimiter("\\A").next();
		}
	}

	/** 未实名认证的用户：我的保单 → 添加保单 → 选“按保单号添加” → 绑定第一步 */
	private static PolicyAddActivity addScreen() throws Exception {
		// With identityAuth set to N the list holds two policies, not the three seen when logging
		// in unchanged, and the add button's dialog leads through btnS to the first binding step.
		user().put("identityAuth", "N");
		PolicyActivity list = (PolicyActivity) enter(R.id.policy_entry);
		assertEquals(2, list.displayedPolicies.size());
		click(list, R.id.policy_add_button);
		dialogClick(R.id.btnS);
		return (PolicyAddActivity) next();
	}

	@Test
	public void myPoliciesListsOwnPoliciesAndOpensTheirServices() throws Exception {
		PolicyActivity a = (PolicyActivity) enter(R.id.policy_entry);
		// 已绑定两份、同一证件号未绑定一份；他人的保单不列出
		assertEquals(3, a.displayedPolicies.size());
		assertEquals("尊敬的张三，您共有3份保单", text(a, R.id.policy_summary));
		View r = row(a, 0);
		assertEquals("P2015000001", ((TextView) r.findViewById(R.id.tv_number)).getText().toString());
		assertEquals("138****0001", ((TextView) r.findViewById(R.id.tv_premium)).getText().toString());
		assertEquals(PolicyChangeActivity.class.getName(), opens(r, R.id.tv_contact));
		assertEquals(PolicyChargeAboutActivity.class.getName(), opens(r, R.id.tv_notice));
		assertEquals(PolicyChargeStepOneActivity.class.getName(), opens(r, R.id.tv_date));
		// 菜单键弹出的菜单：第 2 项 (编号 1) 开卡激活
		a.onMenuOpened(0, null);
		// The popup's content view holds the menu grid as its second child; its row 1 is built
		// from the adapter and its icon clicked.
		GridView menu = (GridView) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1);
		assertEquals(CardStepOneActivity.class.getName(), opens(menu.getAdapter().getView(1, null, menu), R.id.icon));
	}

	@Test
	public void searchThenClearTheSearchKeepsTheHistory() throws Exception {
		PolicyActivity a = (PolicyActivity) enter(R.id.policy_entry);
		type(a, R.id.policy_search_edit, "P2015000001");
		// The search is fired by calling onEditorAction with IME_ACTION_SEND directly, not by a
		// key event.
		a.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEND);
		assertEquals(1, a.displayedPolicies.size());
		click(a, R.id.policy_no_result_text_link_1); // 清除搜索
		assertEquals("", text(a, R.id.policy_search_edit));
		assertEquals(3, a.displayedPolicies.size());
		// Clearing empties the field and restores all three rows, but the query stays in
		// searchHistory.
		assertTrue(a.searchHistory.contains("P2015000001"));
	}

	@Test
	public void bindByPolicyNumberWithSmsCode() throws Exception {
		PolicyAddActivity add = addScreen();
		type(add, R.id.policynoinput, "P2017000003");
		click(add, R.id.btnsubmit);
		PolicyAddStepTwoActivity two = (PolicyAddStepTwoActivity) next();
		assertEquals("张三", text(two, R.id.nameinput));
		click(two, R.id.btnSubmit); // 发送短信验证码到所填手机号
		String code = sms("13800000001");
		// Uses whichever of "000000" and "111111" differs from the real code, so the rejection
		// path runs whatever code the stub generated.
		type(two, R.id.remarkinput, "000000".equals(code) ? "111111" : "000000");
		click(two, R.id.btndialognext);
		assertToast("短信验证码不正确");
		// A rejected code must leave the stub unbound; the retry then uses the real code.
		assertFalse(bound("P2017000003"));
		type(two, R.id.remarkinput, code);
		click(two, R.id.btndialognext);
		assertToast("您绑定保单成功");
		assertTrue(bound("P2017000003"));
		assertTrue(two.isFinishing());
	}

	@Test
	public void refusesPolicyOfAnotherPersonAndUnknownNumber() throws Exception {
		PolicyAddActivity add = addScreen();
		// P2018000004 is held under another identity number, and P9999 is an unknown number; each
		// gives its own refusal toast.
		type(add, R.id.policynoinput, "P2018000004");
		click(add, R.id.btnsubmit);
		assertToast("该保单不属于您本人，无法绑定");
		type(add, R.id.policynoinput, "P9999");
		click(add, R.id.btnsubmit);
		assertToast("未查询到该保单，请核对保单号");
		// 没有证件号的用户同样不能绑定他人的保单
		user().getJSONObject("fiveElements").put("idNo", "");
		type(add, R.id.policynoinput, "P2018000004");
		click(add, R.id.btnsubmit);
		assertToast("该保单不属于您本人，无法绑定");
		assertNull(next());
		assertFalse(bound("P2018000004"));
	}

	@Test
	public void tappingAnUnboundRowBindsItAndTheRelatedOnes() throws Exception {
		// Emptying boundTo for P2016000002 leaves two unbound policies on the account's mobile, so
		// the related-binding path has a second policy to bind.
		StubServer.get().state.find("policies", "polNo", "P2016000002").put("boundTo", new org.json.JSONArray());
		PolicyActivity a = (PolicyActivity) enter(R.id.policy_entry);
		// 本人手机号的未绑定长期险：点一行即绑定它，同一手机号的另一份未绑定保单随后一并绑定 (addRelatedPolicy)
		row(a, 2).performClick();
		settle();
		assertTrue(bound("P2017000003"));
		assertTrue(bound("P2016000002"));
		// 一并绑定的回复读完后问是否更新保单
		assertTrue(ShadowDialog.getLatestDialog() instanceof com.daldetro.ebz.ui.dialog.PromptDialog);
		// After the reload every displayed row, not only the tapped one, reports bound.
		for (PolicyContract p : a.displayedPolicies) assertTrue(p.getPolicyNo(), p.isBound());
	}

	@Test
	public void illegalMobileIsRefusedForTheSession() throws Exception {
		PolicyActivity a = (PolicyActivity) enter(R.id.policy_entry);
		// 列表载入后保单预留手机号在柜面改了：点未绑定的保单按列表上的手机号绑定，替身答 ERR-ILLEGAL-MOBILE
		JSONObject p = StubServer.get().state.find("policies", "polNo", "P2017000003");
		// Holder and insured mobiles are both changed after the list loaded, so the row still
		// carries the old number the stub now refuses.
		p.getJSONObject("holderInfo").put("mobile", "13911112222");
		p.getJSONArray("ipsnInfos").getJSONObject(0).put("mobile", "13911112222");
		row(a, 2).performClick();
		settle();
		assertToast("手机号与保单预留的手机号不一致");
		// The refused mobile is remembered in SessionData's selected ids, which is what suppresses
		// later requests.
		assertTrue(SessionData.getSelectedIds().contains("13800000001"));
		// The stub's call count before the second tap, compared after it to prove no request was
		// sent.
		int calls = StubServer.get().calls.size();
		row(a, 2).performClick(); // 同一手机号本次登录内不再发请求
		settle();
		assertEquals(calls, StubServer.get().calls.size());
		assertFalse(bound("P2017000003"));
	}

	/** 未实名认证的用户：添加 → 身份认证，回到列表再点添加：绑定页列出本人未绑定的保单，凭发到保单预留手机号的验证码绑定一份 */
	@Test
	public void bindFromTheOperationTabsAfterIdentityAuthentication() throws Exception {
		user().put("identityAuth", "N");
		JSONObject p = StubServer.get().state.find("policies", "polNo", "P2017000003");
		p.getJSONObject("holderInfo").put("mobile", "13911112222");
		p.getJSONArray("ipsnInfos").getJSONObject(0).put("mobile", "13911112222"); // 保单预留手机号不是账户的：绑定要验证码
		PolicyActivity list = (PolicyActivity) enter(R.id.policy_entry);
		click(list, R.id.policy_add_button);
		dialogClick(R.id.btnL); // 身份认证：姓名、证件号已填
		click(next(), R.id.button_history);
		Activity auth = next();
		click(auth, R.id.client_send_sms_bt);
		type(auth, R.id.client_binding_sms_code_et, sms("13800000001"));
		click(auth, R.id.customer_pwd_submit);
		click(list, R.id.policy_add_button); // 进来时的列表再点添加（已认证：打开绑定/解绑页）。设备上认证页已关掉这个列表，新开的列表不显示添加
		// The queued intent is built by hand with an ActivityController, so the tab children's
		// parents can be set between create and start.
		ActivityController<PolicyOperationActivity> c = Robolectric.buildActivity(PolicyOperationActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create();
		PolicyOperationActivity op = c.get();
		// Robolectric 的 ShadowActivity 自己答 getParent()，嵌入的子画面得 null：像设备上一样设为所在的 TabActivity
		for (String tab : new String[] {"tab1", "tab4"}) shadowOf(op.getLocalActivityManager().getActivity(tab)).setParent(op);
		// The rest of the lifecycle runs only after the tabs have parents.
		c.start().postCreate(null).resume().visible();
		settle();
		assertTrue(TestHost.shown(op).containsAll(java.util.Arrays.asList("绑定保单", "解绑保单")));
		// The count reads "2" before binding and "3" after, matching one newly bound policy.
		assertEquals("2", text(op, R.id.tv_policyOperation_delCount));
		ListView rows = (ListView) op.getCurrentActivity().findViewById(R.id.lv_policyBinding_model_binding_list);
		// Footer views are excluded, so exactly one unbound policy is listed.
		assertEquals(1, rows.getCount() - rows.getFooterViewsCount());
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("P2017000003", ((TextView) row.findViewById(R.id.policy_list_item_insurance)).getText().toString());
		row.findViewById(R.id.bind_cancel).performClick();
		settle();
		TestCodePolicyActivity code = (TestCodePolicyActivity) next();
		click(code, R.id.submit_button); // 获取验证码
		type(code, R.id.sms_code_input, sms("13911112222"));
		// Clicking backBtnDetail after entering the code is what submits it on this screen; the
		// stub state is checked right after.
		click(code, R.id.backBtnDetail);
		assertTrue(bound("P2017000003"));
		assertEquals("3", text(op, R.id.tv_policyOperation_delCount));
	}

	@Test
	public void unbindWithSmsCode() throws Exception {
		PolicyActivity a = (PolicyActivity) enter(R.id.policy_entry);
		// tv_balance on the first row starts unbinding P2015000001, confirmed through the dialog's
		// ok_button.
		row(a, 0).findViewById(R.id.tv_balance).performClick();
		dialogClick(R.id.ok_button); // 确定解除绑定
		Activity code = next();
		type(code, R.id.mobile_input, "13800000001");
		click(code, R.id.submit_button);
		// Same wrong-code choice as in binding: the first attempt must fail and leave the policy
		// bound.
		type(code, R.id.sms_code_input, "000000".equals(sms("13800000001")) ? "111111" : "000000");
		click(code, R.id.backBtnDetail);
		assertToast("短信验证码不正确");
		assertTrue(bound("P2015000001"));
		type(code, R.id.sms_code_input, sms("13800000001"));
		click(code, R.id.backBtnDetail);
		assertToast("您解除保单成功");
		assertFalse(bound("P2015000001"));
		// 列表重新载入：该保单仍列出（证件号相符），已是未绑定
		assertFalse(a.displayedPolicies.get(0).isBound());
	}

	@Test
	public void policyDetail() throws Exception {
		PolicyActivity a = (PolicyActivity) enter(R.id.policy_entry);
		row(a, 0).performClick();
		settle();
		Activity detail = next();
		assertTrue(detail instanceof PolicyDetailMessageActivity);
		click(detail, R.id.policy_info_layout);
		assertEquals("P2015000001", text(detail, R.id.policy_number));
		// Amounts are shown with two decimals, e.g. "100000.00".
		assertEquals("100000.00", text(detail, R.id.policy_amount));
		// 被保人信息：每位被保人一行，证件号遮去末四位；点“受益人信息”看其受益人
		click(detail, R.id.money_layout);
		View insured = ((ViewGroup) next().findViewById(R.id.insureds_layout)).getChildAt(0);
		assertEquals("张三", ((TextView) insured.findViewById(R.id.insured_name)).getText().toString());
		// The identity number keeps its prefix and shows its last four characters as "****".
		assertEquals("居民身份证/11010119800101****", ((TextView) insured.findViewById(R.id.remark_text)).getText().toString());
		insured.findViewById(R.id.beneficary_layout_indicator).performClick();
		View bene = ((ViewGroup) next().findViewById(R.id.beneficiary_container)).getChildAt(0);
		assertEquals("张小三", ((TextView) bene.findViewById(R.id.beneficiary_name)).getText().toString());
		// 附加险：每个附加险一行，点行展开明细
		click(detail, R.id.policy_persion_info_layout);
		View rider = ((ViewGroup) next().findViewById(R.id.listcontent)).getChildAt(0);
		rider.performClick();
		// A rider's detail block becomes visible only after its row is clicked.
		assertEquals(View.VISIBLE, rider.findViewById(R.id.addpoliccontent).getVisibility());
		assertEquals("附加意外伤害保险", ((TextView) rider.findViewById(R.id.productname)).getText().toString());
		assertEquals("20000.00", ((TextView) rider.findViewById(R.id.effectiveamount)).getText().toString());
		click(detail, R.id.contract_layout);
		assertTrue(next() instanceof PolicyHistoryActivity);
		// Opening the history screen fills SessionData's claims list; its first entry's code is
		// checked.
		assertEquals("联系信息变更", SessionData.getClaims().get(0).getCode());
	}

	@Test
	public void investmentLinkedAccount() throws Exception {
		// 投连详情页没有代码打开它 (只出现在 finish 清单里)：按清单登记从“我的保单”打开，指向第 3 份保单
		PolicyActivity a = (PolicyActivity) enter(R.id.policy_entry);
		assertEquals("P2017000003", a.displayedPolicies.get(2).getPolicyNo());
		// Started directly with policyIndex 2, the position the previous line confirmed holds
		// P2017000003.
		Activity t = start(new Intent(a, PolicyToulianActivity.class).putExtra("policyIndex", 2));
		click(t, R.id.acctInfo);
		PolicyAccountInfoActivity acct = (PolicyAccountInfoActivity) next();
		assertEquals("稳健增长账户", acct.accountInfos.get(0).getFundName());
		// 资金流水与结单只列所选期间的记录 (种子里是 2024-01-10 的一笔追加保费)
		assertEquals(0, flows(t, "2025-01-01", "2025-12-31"));
		assertEquals(1, flows(t, "2024-01-01", "2024-01-31"));
		click(t, R.id.statement);
		Activity st = next();
		// The statement is checked for one whole table row of date, item and amount.
		assertTrue(statement(st, "2024-01-01", "2024-01-31").contains("<td>2024-01-10</td><td>追加保费</td><td>5000.00</td>"));
		assertFalse(statement(st, "2025-01-01", "2025-06-30").contains("追加保费"));
	}

	/** 投连详情 → 资金流水，按 from–to 查询，列出的条数 */
	private static int flows(Activity toulian, String from, String to) throws Exception {
		// Each call clicks flowInfo again and takes a newly opened flow screen; the dates are set
		// on the views directly, bypassing any picker.
		click(toulian, R.id.flowInfo);
		PolicyFlowInfoActivity f = (PolicyFlowInfoActivity) next();
		f.startDateView.setText(from);
		f.endDateView.setText(to);
		click(f, R.id.mio_query_button);
		return f.flowList.size();
	}

	/** 资金流水：一行里项目与金额各占一格；同一画面改日期再查，只列新期间的记录 */
	@Test
	public void flowRowsShowItemAndAmountOfTheLastQuery() throws Exception {
		PolicyActivity a = (PolicyActivity) enter(R.id.policy_entry);
		Activity t = start(new Intent(a, PolicyToulianActivity.class).putExtra("policyIndex", 2));
		click(t, R.id.flowInfo);
		PolicyFlowInfoActivity f = (PolicyFlowInfoActivity) next();
		f.startDateView.setText("2024-01-01");
		f.endDateView.setText("2024-01-31");
		click(f, R.id.mio_query_button);
		// The first row is built from the adapter, and its item and amount cells are checked
		// separately.
		ListView list = ((PullDownView) f.findViewById(R.id.msgflow_pull_down_view)).getListView();
		View r = list.getAdapter().getView(0, null, list);
		assertEquals("追加保费", ((TextView) r.findViewById(R.id.account_flow_item_one)).getText().toString());
		assertEquals("5000.00", ((TextView) r.findViewById(R.id.account_flow_item_five)).getText().toString());
		// Querying again on the same screen must replace flowList, not append to it: 1, then 0,
		// then 1 again.
		f.startDateView.setText("2025-01-01");
		f.endDateView.setText("2025-12-31");
		click(f, R.id.mio_query_button);
		assertEquals(0, f.flowList.size());
		f.startDateView.setText("2024-01-01");
		f.endDateView.setText("2024-01-31");
		click(f, R.id.mio_query_button);
		assertEquals(1, f.flowList.size());
	}

	/** 结单画面按 from–to 查询，返回显示的网页 */
	private static String statement(Activity st, String from, String to) {
		((TextView) st.findViewById(R.id.start)).setText(from);
		((TextView) st.findViewById(R.id.end)).setText(to);
		// Unlike page, the statement screen loads HTML through loadDataWithBaseURL, so the data
		// string is read from the shadow with no HTTP fetch.
		click(st, R.id.ok);
		return shadowOf((WebView) st.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void universalLifeAccountQueryAndWithdrawalPages() throws Exception {
		// The entry's screen opens two lists; the first item of each is clicked, and the stub's
		// web page is checked for the policy's figures.
		Activity w = enter(R.id.wanneng_entry);
		click(w, R.id.wannengListQueryRelativeLayout);
		Activity list = next();
		ListView lv = (ListView) list.findViewById(R.id.list__view);
		assertEquals("P2016000002", ((PolicyContract) lv.getItemAtPosition(0)).getPolicyNo());
		lv.performItemClick(null, 0, 0);
		assertTrue(page(next(), R.id.web).contains("25800.00"));
		click(w, R.id.policyKeyValueRelativeLayout);
		list = next();
		((ListView) list.findViewById(R.id.list__view)).performItemClick(null, 0, 0);
		assertTrue(page(next(), R.id.web).contains("部分领取 P2016000002"));
	}

	@Test
	public void bonusHistoryAndNotices() throws Exception {
		// line2 and line1 each open a web screen, whose stub-served page is checked for an
		// expected figure or title.
		Activity h = enter(R.id.hongli_entry);
		click(h, R.id.line2);
		assertTrue(page(next(), R.id.ctm_webview).contains("356.20"));
		click(h, R.id.line1);
		assertTrue(page(next(), R.id.ctm_webview).contains("红利通知书"));
	}
}
