/*
 * Tests the policy, claim and information screens end to end under Robolectric against StubServer.
 * Each screen is reached from a home grid tile, a tab, or by starting its activity class directly.
 * The assertions cover visible text, row counts, started intents and the stub's state tables.
 * Small helpers here count list rows without headers and footers, read a TextView, pick from an
 * option sheet and return the next intent the application recorded, while most other steps call
 * helpers on AccountTest, BuyingTest, StartTest and TestHost. Some tests change stub rows mid-test
 * to push the server into another branch, so the steps must stay in order.
 */
package com.sylarix.mobilebiz.chinalife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.sylarix.mobile.BaseWebViewActivity;
import com.sylarix.mobile.widget.InputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** 保单、理赔与信息服务：从首页宫格、保险服务与更多标签（或清单注册的入口）走真的画面，对着服务端替身 */
@RunWith(TestHost.Runner.class)
public class ServicesTest {
	/**
	 * The identity number the stub's policy and claim rows are matched against. The other number
	 * used in some tests is refused as not matching.
	 */
	static final String ID = "110101198001010010";

	/** 列表里的行数（不计表头表尾） */
	static int rows(Activity a, int id) {
		ListView l = (ListView) a.findViewById(id);
		// A ListView adapter's count includes header and footer views, so they are subtracted; a
		// count of 4 with one header and one footer gives 2 rows.
		return l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** 最近打开的选项面板 (ActionSheet) 上选第 i 项（第 0 行是标题） */
	static void sheet(int i) {
		Dialog d = ShadowDialog.getLatestDialog();
		ListView l = (ListView) d.findViewById(R.id.option_list);
		// i + 1 skips the title row at position 0.
		l.performItemClick(null, i + 1, i + 1);
		TestHost.settle();
	}

	static Intent started() {
		// Each call takes one recorded intent, so a second call returns the one after it, or null
		// once none are left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** 标签 2 的登录页，以 zhangsan 登录（登录按钮的 onClick） */
	static AccidentLogin login() throws Exception {
		// Tab 2 shows the login screen; login(null) calls the button's onClick method directly,
		// with no view.
		AccidentLogin login = (AccidentLogin) AccountTest.tab(2);
		AccountTest.input(login, R.id.username, "zhangsan");
		AccountTest.input(login, R.id.ed, "abc123");
		login.login(null);
		TestHost.settle();
		return login;
	}

	/** 登录后个人中心“保单”列出财险保单与理赔记录，打开保单信息的各标签；绑定一张后列表重新查询；“我的示例”里的寿险保单及其详细 */
	@Test
	public void myPolicies() throws Exception {
		AccidentLogin login = login();
		TestHost.click(login, R.id.baodan_layout);
		Activity general = TestHost.next();
		// Two property policies belong to the logged-in customer before the bind below adds a
		// third.
		assertEquals(2, rows(general, R.id.policy_my_list));
		assertTrue(TestHost.shown(general).contains("PC2025000001"));
		BuyingTest.item(general, R.id.policy_my_list, 0);
		TestHost.click(general, R.id.btn_claims_record);
		assertEquals(2, rows(TestHost.next(), R.id.list));
		TestHost.click(general, R.id.btn_claims_details);
		Intent details = started();
		assertEquals(PolicyDetails.class.getName(), details.getComponent().getClassName());
		// The point extra holds the chosen row index; the default of -1 tells a missing extra
		// apart from row 0.
		assertEquals(0, details.getIntExtra("point", -1));
		// The values are checked against the tabs in order; null only opens the third tab.
		tabs(details, "京A12345", "机动车损失险", null, "PAY0001", "直销");
		BuyingTest.item(general, R.id.policy_my_list, 1);
		TestHost.click(general, R.id.btn_claims_details);
		tabs(started(), null, null, null, "PAY0003");

		AccountTest.tap(general, "保单绑定");
		// The bind screen is started for a result, so the request is kept both to start it and to
		// send its result back.
		IntentForResult req = shadowOf(general).getNextStartedActivityForResult();
		Activity bind = TestHost.start(req.intent);
		assertEquals("01", ((InputView) bind.findViewById(R.id.policy_bind_identifytype)).getSelectView().getSelectedKey());
		AccountTest.input(bind, R.id.policy_bind_holder, "张三");
		AccountTest.input(bind, R.id.input_odd_numbers, "PC2025000002");
		AccountTest.tap(bind, "绑定");
		assertTrue(AccountTest.dialog().contains("保单绑定成功"));
		AccountTest.press("确定");
		assertTrue(bind.isFinishing());
		// receiveResult hands the bind screen's result code to the list screen as onActivityResult
		// would; the list then queries again and shows three rows.
		shadowOf(general).receiveResult(req.intent, shadowOf(bind).getResultCode(), null);
		TestHost.settle();
		assertEquals(3, rows(general, R.id.policy_my_list));
		assertEquals("C1001", AccountTest.row("propertyPolicies", "PolicyNo", "PC2025000002").getString("CustomerID"));

		Activity my = BuyingTest.open(MyChinaLife.class);
		BuyingTest.item(my, R.id.menu_list, 3);
		Activity life = TestHost.next();
		assertEquals(1, rows(life, R.id.policy_my_list));
		BuyingTest.item(life, R.id.policy_my_list, 0);
		TestHost.click(life, R.id.btn_details);
		Intent lifeDetails = started();
		assertEquals(PolicyLifeDetails.class.getName(), lifeDetails.getComponent().getClassName());
		tabs(lifeDetails, "20年", "北京市东城区示例路1号", null, "北京市西城区示例街8号");
	}

	/** 保单信息画面：逐个点标签，各页显示替身保单里的一个值（null：只打开） */
	static void tabs(Intent intent, String... values) throws Exception {
		Activity a = TestHost.start(intent);
		int[] tabs = { R.id.policy_details_checked_listener, R.id.policy_details_checked_listener_2, R.id.policy_details_checked_listener_3,
				R.id.policy_details_checked_listener_4, R.id.policy_details_checked_listener_5 };
		// Only as many tabs are clicked as there are values, so at most five values fit the tabs
		// array.
		for (int i = 0; i < values.length; i++) {
			TestHost.click(a, tabs[i]);
			assertTrue(values[i] == null || TestHost.shown(a).contains(values[i]));
		}
	}

	/** 绑定规则：寿险只凭保单号，已绑定的不能再绑（新绑的一张打开详细，显示它的代理人）；财险证件须与投保人相符 */
	@Test
	public void policyBindRules() throws Exception {
		login();
		Activity life = BuyingTest.open(MyLifeInsurancePolicyBind.class);
		// LF2023000001 is already bound, so binding it again is refused; LF2023000002 is still
		// free.
		AccountTest.input(life, R.id.input_odd_numbers, "LF2023000001");
		AccountTest.tap(life, "绑定");
		assertTrue(AccountTest.dialog().contains("该保单已绑定"));
		AccountTest.input(life, R.id.input_odd_numbers, "LF2023000002");
		AccountTest.tap(life, "绑定");
		assertTrue(AccountTest.dialog().contains("保单绑定成功"));
		// 新绑的第二张寿险保单：详细的代理人标签显示它的代理人
		Activity my = BuyingTest.open(MyChinaLife.class);
		BuyingTest.item(my, R.id.menu_list, 3);
		Activity list = TestHost.next();
		// The newly bound policy shows up as a second row.
		assertEquals(2, rows(list, R.id.policy_my_list));
		BuyingTest.item(list, R.id.policy_my_list, 1);
		TestHost.click(list, R.id.btn_details);
		tabs(started(), null, null, null, "北京市西城区示例街8号");
		Activity prop = BuyingTest.open(MyGeneralInsurancePolicyBind.class);
		AccountTest.input(prop, R.id.policy_bind_holder, "张三");
		AccountTest.input(prop, R.id.input_odd_numbers, "PC2025000002");
		AccountTest.input(prop, R.id.policy_bind_identifyNo, "110101198001010029");
		AccountTest.tap(prop, "绑定");
		assertTrue(AccountTest.dialog().contains("证件信息与保单不符"));
		// A refused property bind leaves the policy's CustomerID empty in the stub.
		assertEquals("", AccountTest.row("propertyPolicies", "PolicyNo", "PC2025000002").getString("CustomerID"));
	}

	/** 首页宫格“保单查询”，车险保单号与证件号码查到保单信息与险别；查过的保单从“历史保单”填回 */
	@Test
	public void policyQuery() throws Exception {
		LauncherTabHostActivity host = (LauncherTabHostActivity) TestHost.start(AccountTest.open(LauncherTabHostActivity.class));
		// serviceState is the home activity's grid field, which StartTest.tap searches for the
		// tile with this title.
		StartTest.tap(((ChinaLifeActivity) host.getCurrentActivity()).serviceState, "保单查询");
		Activity step1 = TestHost.next();
		AccountTest.input(step1, R.id.policy_query_history_inputview_1, "PC2025000001");
		AccountTest.input(step1, R.id.policy_query_history_inputview_3, ID);
		AccountTest.tap(step1, "查询");
		Activity step2 = TestHost.next();
		assertEquals("PC2025000001", text(step2.findViewById(R.id.policy_base_info), R.id.text1));
		assertEquals("京A12345", text(step2.findViewById(R.id.policy_car_info), R.id.text1));
		assertEquals(4, ((ViewGroup) step2.findViewById(R.id.policy_premium_info)).getChildCount());

		// The policy number is cleared first, so the check below proves the value was filled back
		// from the history list.
		AccountTest.input(step1, R.id.policy_query_history_inputview_1, "");
		AccountTest.tap(step1, "历史保单");
		BuyingTest.choose(0);
		assertEquals("PC2025000001", ((InputView) step1.findViewById(R.id.policy_query_history_inputview_1)).getText());
	}

	/** 保单查询规则：证件号码不符、按车险查寿险保单都查不到 */
	@Test
	public void policyQueryRefused() throws Exception {
		Activity step1 = BuyingTest.open(PolicyQueryStep1.class);
		AccountTest.input(step1, R.id.policy_query_history_inputview_1, "PC2025000001");
		AccountTest.input(step1, R.id.policy_query_history_inputview_3, "110101198001010029");
		AccountTest.tap(step1, "查询");
		assertTrue(AccountTest.dialog().contains("未查询到该保单"));
		AccountTest.input(step1, R.id.policy_query_history_inputview_1, "LF2023000001");
		AccountTest.input(step1, R.id.policy_query_history_inputview_3, ID);
		AccountTest.tap(step1, "查询");
		assertTrue(AccountTest.dialog().contains("未查询到该保单"));
		// Neither refused query started an activity.
		assertEquals(null, started());
	}

	/** 登录客户的车险投保历史，点一条打开投保详细信息；未登录时服务端拒绝 */
	@Test
	public void purchaseHistory() throws Exception {
		BuyingTest.open(PolicyHistoryQuery.class);
		// Opening the history before login ends in the server's refusal dialog.
		assertTrue(AccountTest.dialog().contains("请先登录"));
		login();
		Activity h = BuyingTest.open(PolicyHistoryQuery.class);
		assertEquals(2, rows(h, R.id.list));
		ListView l = (ListView) h.findViewById(R.id.list);
		l.performItemClick(null, 1, 1);
		TestHost.settle();
		Intent i = started();
		assertEquals(InsureStep6.class.getName(), i.getComponent().getClassName());
		assertTrue(i.getBooleanExtra("historyDetail", false));
		assertEquals("该投保单已承保", i.getStringExtra("TopInfo"));
		// Opening a history row also copies its licence number into the application's
		// CustomerInfo.
		assertEquals("京A12345", ((CustomApplication) h.getApplication()).getCustomerInfo().getLicenseNo());
		// 多于一页 (5 条) 时点表尾加载更多：下一页接在已有的行后面
		for (int n = 1; n <= 5; n++)
			StubServer.get().state.add("purchaseHistory", new org.json.JSONObject().put("CustomerID", "C1001").put("Kind", "car")
					.put("SerialNo", "H202300" + n).put("LicenseNo", "京A12345").put("InsuredDate", "2023-01-0" + n));
		Activity more = BuyingTest.open(PolicyHistoryQuery.class);
		ListView ml = (ListView) more.findViewById(R.id.list);
		// The footer is the adapter's last view; clicking it appends page 2, so 5 + 2 = 7 rows.
		ml.getAdapter().getView(ml.getAdapter().getCount() - 1, null, ml).performClick(); // 表尾
		TestHost.settle();
		assertEquals(7, rows(more, R.id.list));
	}

	/** 保险服务标签“理赔查询”，车险保单有两个案件：选一个报案号看理赔信息 */
	@Test
	public void claimQuery() throws Exception {
		Activity service = AccountTest.tab(1);
		BuyingTest.item(service, R.id.policy_service_grid, 3);
		Activity s1 = TestHost.next();
		AccountTest.input(s1, R.id.policyNoView, "PC2025000001");
		AccountTest.input(s1, R.id.idNumberView, ID);
		AccountTest.tap(s1, "查询");
		Activity s2 = TestHost.next();
		// This policy has two cases, so a list of cases is shown before any detail.
		assertEquals(2, rows(s2, R.id.registList));
		BuyingTest.item(s2, R.id.registList, 1);
		Activity s3 = TestHost.next();
		assertTrue(TestHost.shown(s3).contains("2025-06-18"));
		assertTrue(StubServer.get().calls.contains("Claim/ClaimMessage"));
	}

	/** 理赔查询规则：只有一个案件 (YB) 时直接看详情；证件号码不符时查不到 */
	@Test
	public void claimQueryBranches() throws Exception {
		Activity s1 = BuyingTest.open(ClaimQueryStep1.class);
		BuyingTest.fill(s1.getWindow().getDecorView(), R.id.queryTypeView, "2");
		AccountTest.input(s1, R.id.policyNoView, "PC2025000003");
		AccountTest.input(s1, R.id.insuredNameView, "张三");
		AccountTest.input(s1, R.id.idNumberView, "110101198001010029");
		AccountTest.tap(s1, "查询");
		assertTrue(AccountTest.dialog().contains("未查询到理赔信息"));
		AccountTest.input(s1, R.id.idNumberView, ID);
		AccountTest.tap(s1, "查询");
		Activity s3 = TestHost.next();
		// With a single case the flow skips the list and lands on ClaimQueryStep3 directly.
		assertEquals(ClaimQueryStep3.class, s3.getClass());
		assertTrue(TestHost.shown(s3).contains("2600.00"));
	}

	/** 更多标签“关于示例” → 集团成员机构 → 成员详情；掌上保险显示版本 */
	@Test
	public void about() throws Exception {
		Activity more = AccountTest.tab(3);
		BuyingTest.item(more, R.id.menu_list, 4);
		Activity about = TestHost.next();
		BuyingTest.item(about, R.id.listView, 2);
		Activity orgs = TestHost.next();
		BuyingTest.item(orgs, R.id.list_tile, 1);
		Activity detail = TestHost.next();
		assertEquals("示例财产保险公司", TestHost.text(detail, R.id.txtTitle2));
		assertTrue(TestHost.text(detail, R.id.txtContent).contains("机动车辆保险"));
		BuyingTest.item(about, R.id.listView, 3);
		assertEquals(CustomApplication.version, TestHost.text(TestHost.next(), R.id.version));
	}

	/** 意见反馈存到服务端；空意见在画面上拦下，邮箱不对时服务端拒绝 */
	@Test
	public void advice() throws Exception {
		Activity a = BuyingTest.open(Advice.class);
		AccountTest.tap(a, "提交");
		// An empty advice is stopped on screen before any request is sent.
		assertTrue(AccountTest.dialog().contains("请输入您的宝贵意见"));
		((TextView) a.findViewById(R.id.field_1)).setText("希望增加保单到期提醒");
		((TextView) a.findViewById(R.id.field_2)).setText("zhangsan");
		AccountTest.tap(a, "提交");
		// The malformed email passes the screen but is refused by the server.
		assertTrue(AccountTest.dialog().contains("电子邮箱格式不正确"));
		((TextView) a.findViewById(R.id.field_2)).setText("zhangsan@example.com");
		AccountTest.tap(a, "提交");
		AccountTest.press("确定");
		assertTrue(a.isFinishing());
		// Exactly one advice row shows that only the valid submission was stored.
		assertEquals(1, StubServer.get().state.list("advices").size());
		assertEquals("希望增加保单到期提醒", AccountTest.row("advices", "Email", "zhangsan@example.com").getString("Advice"));
	}

	/** 更多标签“示例新闻”分页加载，点一条看正文；媒体报道与新闻栏目 */
	@Test
	public void newsAndMedia() throws Exception {
		Activity more = AccountTest.tab(3);
		BuyingTest.item(more, R.id.menu_list, 0);
		NewsList news = (NewsList) TestHost.next();
		assertEquals(5, rows(news, R.id.listview));
		// onLoadMore is called directly instead of scrolling; 5 rows become 6, so the second page
		// holds one item.
		news.onLoadMore();
		TestHost.settle();
		assertEquals(6, rows(news, R.id.listview));
		((ListView) news.findViewById(R.id.listview)).performItemClick(null, 2, 2);
		TestHost.settle();
		Intent i = started();
		assertEquals(BaseWebViewActivity.class.getName(), i.getComponent().getClassName());
		assertTrue(i.getStringExtra("data").contains("保单绑定功能"));

		MediaReports media = (MediaReports) BuyingTest.open(MediaReports.class);
		assertEquals(5, rows(media, R.id.list_view));
		((ListView) media.findViewById(R.id.list_view)).performItemClick(null, 1, 1);
		TestHost.settle();
		assertEquals("媒体关注：保险服务走向线上", started().getStringExtra("title"));
		Activity cats = BuyingTest.open(News.class);
		BuyingTest.item(cats, R.id.list_tile, 1);
		NewsList opinions = (NewsList) TestHost.next(); // 观点文章栏目只列 02 类
		assertTrue(TestHost.shown(opinions).contains("观点文章"));
		assertTrue(TestHost.shown(opinions).contains("如何读懂你的保单"));
		assertEquals(1, rows(opinions, R.id.listview));
	}

	/** 媒体报道翻到第 2 页后下拉刷新，再加载更多仍取第 2 页 */
	@Test
	public void mediaLoadMoreAfterRefresh() throws Exception {
		MediaReports media = (MediaReports) BuyingTest.open(MediaReports.class);
		// The test loads page 2, refreshes back to page 1, then loads more again. The refresh must
		// reset the page counter, so the last call fetches page 2 again and gives 5 + 1 = 6 rows
		// instead of asking for page 3.
		media.onLoadMore();
		TestHost.settle();
		media.onRefresh();
		TestHost.settle();
		media.onLoadMore();
		TestHost.settle();
		assertEquals(6, rows(media, R.id.list_view));
	}

	/** 更多标签“示例大讲堂”讲座与大字显示；“保险知识”打开随应用的页面；问答页 */
	@Test
	public void knowledge() throws Exception {
		Activity more = AccountTest.tab(3);
		BuyingTest.item(more, R.id.menu_list, 1);
		Activity list = TestHost.next();
		BuyingTest.item(list, R.id.list_tile, 1);
		KnowledgeDetail detail = (KnowledgeDetail) TestHost.next();
		assertTrue(detail.content.contains("事故证明"));
		AccountTest.tap(detail, "显示");
		// Two sheet picks in a row end with the web view's text zoom at 150.
		sheet(0);
		sheet(1);
		assertEquals(150, detail.webView.getSettings().getTextZoom());

		BuyingTest.item(more, R.id.menu_list, 3);
		InsureKnowledge k = (InsureKnowledge) TestHost.next();
		// show is passed the flood view; the started page is the bundled asset named after it.
		k.show(k.findViewById(R.id.hongshuizaihai));
		Intent i = started();
		assertEquals("file:///android_asset/insure_knowledge/hongshuizaihai.html", i.getStringExtra("url"));
		assertEquals("洪水灾害", i.getCharSequenceExtra("title").toString());

		Activity q = TestHost.start(AccountTest.open(QuestionActivity.class).putExtra("title", "常见问题")
				.putExtra("Questions", "[\"如何报案\",\"多久赔付\"]").putExtra("Answers", "[{\"content\":\"拨打客服电话\",\"style\":\"text\"},{\"content\":\"3天\",\"style\":\"table\"}]"));
		// Questions and Answers are JSON array strings, so two questions become two groups.
		assertEquals(2, ((android.widget.ExpandableListView) q.findViewById(R.id.question_list)).getExpandableListAdapter().getGroupCount());
	}

	/** 保险服务标签“服务网点”，按定位（北京）选地区、列出网点并在地图上标出；切到寿险网点；网点详情 */
	@Test
	public void serviceOutlets() throws Exception {
		Activity service = AccountTest.tab(1);
		BuyingTest.item(service, R.id.policy_service_grid, 4);
		NetworkList net = (NetworkList) TestHost.next();
		// The right button shows the city taken from the location.
		assertEquals("北京", net.rightButton.getText().toString());
		assertEquals(2, rows(net, R.id.network_listview));
		assertTrue(TestHost.shown(net).contains("北京东城营业部")); // 网点行显示名称
		// One map overlay per listed outlet.
		assertEquals(2, ((MapView) net.findViewById(R.id.mapview)).getMap().overlays.size());
		// The filter listener is called directly with position 2 and no views, which switches to
		// the other outlet type and leaves one row.
		new NetworkFilterItemClickListener(net).onItemClick(null, null, 2, 2);
		TestHost.settle();
		assertEquals(1, rows(net, R.id.network_listview));
		BuyingTest.item(net, R.id.network_listview, 0);
		Activity detail = TestHost.next();
		assertEquals("北京西城客户服务中心", TestHost.text(detail, R.id.network_number));
		assertEquals(1, ((MapView) detail.findViewById(R.id.mapview)).getMap().overlays.size());
	}

	/** 违章查询（验证码、列表、详情）；更多标签“路况查询”显示服务端的路况页面 */
	@Test
	public void trafficViolations() throws Exception {
		Activity t = BuyingTest.open(Traffic.class);
		// The capture button asks for a captcha, which the stub keeps in its captchas table.
		TestHost.click(t, R.id.btn_capture);
		AccountTest.input(t, R.id.edt_plate, "京A12345");
		AccountTest.input(t, R.id.edt_frame, "789012");
		((TextView) t.findViewById(R.id.edt_ver_code)).setText("0000");
		TestHost.click(t, R.id.btn_query);
		assertTrue(AccountTest.dialog().contains("验证码错误"));
		TestHost.click(t, R.id.btn_capture);
		((TextView) t.findViewById(R.id.edt_ver_code)).setText(StubServer.get().state.list("captchas").get(0).getString("Code"));
		TestHost.click(t, R.id.btn_query);
		Activity list = TestHost.next();
		assertEquals(2, rows(list, R.id.list_tile));
		BuyingTest.item(list, R.id.list_tile, 0);
		Activity detail = TestHost.next();
		assertEquals("200", TestHost.text(detail, R.id.txt_fine));
		assertEquals("1101050012345", TestHost.text(detail, R.id.txt_serial_number));

		BuyingTest.item(AccountTest.tab(3), R.id.menu_list, 2);
		Activity road = TestHost.next();
		String url = shadowOf((WebView) road.findViewById(R.id.web_view_common)).getLastLoadedUrl();
		// The road page URL is built from the server.url system property.
		assertEquals(System.getProperty("server.url") + "/MobileInsurance/traffic.html", url);
		// FileDownloader fetches the same URL to check the page text the stub serves.
		assertTrue(new com.sylarix.mobile.net.FileDownloader().readText(url).contains("东三环北路：拥堵"));
	}

	/** 驾驶员记分查询（北京，须验证码）；天气预报与三天限行尾号 */
	@Test
	public void pointsAndWeather() throws Exception {
		Activity q = BuyingTest.open(IntegrationQuery.class);
		TestHost.click(q, R.id.refreshText);
		AccountTest.input(q, R.id.licenseNoView, ID);
		// passwordView receives the driver's name, and the result screen shows that name in
		// nameText.
		AccountTest.input(q, R.id.passwordView, "张三");
		AccountTest.input(q, R.id.dateView, "2012-05-01");
		((TextView) q.findViewById(R.id.captchaEdit)).setText(StubServer.get().state.list("captchas").get(0).getString("Code"));
		AccountTest.tap(q, "查询");
		Activity d = TestHost.next();
		assertEquals("张三", TestHost.text(d, R.id.nameText));
		assertEquals(1, rows(d, R.id.infoList));

		WeatherActivity w = (WeatherActivity) BuyingTest.open(WeatherActivity.class);
		assertEquals(3, w.dayList.size());
		assertEquals("北京", w.dateView.getText().toString());
		assertEquals(3, w.dayLayout.getChildCount());
		// Blanking every plate-limit row's Numbers checks that the weather screen still lays out
		// three days.
		for (org.json.JSONObject l : StubServer.get().state.list("plateLimits")) l.put("Numbers", "");
		w = (WeatherActivity) BuyingTest.open(WeatherActivity.class);
		assertEquals(3, w.dayLayout.getChildCount());
		TestHost.click(w, R.id.screen_bar_btn_right);
		// Two choices from two pickers in turn end on 南京市.
		BuyingTest.choose(4);
		BuyingTest.choose(0);
		assertEquals("南京市", TestHost.text(w, R.id.screen_bar_btn_right));
		assertFalse(w.loadingDialog.isShowing()); // 南京没有天气页：取不到也收起加载框
	}

	/** 产品咨询：类别 → 产品 → 详情（标签与条款） */
	@Test
	public void productConsultation() throws Exception {
		Activity top = BuyingTest.open(Product.class);
		assertEquals("个人保险", TestHost.text(top, R.id.tab1_img));
		BuyingTest.item(top, R.id.list1_view, 0);
		Activity products = TestHost.next();
		assertEquals(2, rows(products, R.id.list1_view));
		BuyingTest.item(products, R.id.list1_view, 0);
		Activity detail = TestHost.next();
		assertEquals("示例综合意外保险", TestHost.text(detail, R.id.detail_name));
		assertEquals(2, ((ViewGroup) detail.findViewById(R.id.text_disclause_corporation)).getChildCount());
		TestHost.click(detail, R.id.product_introduce_details);
		assertTrue(started().getStringExtra("data").contains("保险责任"));
	}

	/** 资金险页面 (Flag 3) 随应用发布；页面回交易号后向服务端确认：未支付被拒，支付后给出保单号 */
	@Test
	public void phoneGapFundPage() throws Exception {
		PhoneGap gap = (PhoneGap) TestHost.start(AccountTest.open(PhoneGap.class).putExtra("Flag", "3"));
		// find is a depth-first search that returns the first WebView it meets, or null.
		WebView web = find(gap.getWindow().getDecorView());
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("file:///android_asset/www/tulip.html#/main/"));
		assertTrue(RuntimeEnvironment.getApplication().getAssets().list("www").length >= 7);
		// The page calls back through the FundDetail JavaScript interface; calling goAndroid here
		// imitates the page handing back a trade number.
		PhoneGapBridge bridge = (PhoneGapBridge) shadowOf(web).getJavascriptInterface("FundDetail");
		bridge.goAndroid("", "YZT20250001");
		TestHost.settle();
		assertTrue(AccountTest.dialog().contains("交易尚未支付成功"));
		// Marking the stub trade as paid switches the next confirmation to success with a policy
		// number.
		AccountTest.row("fundTrades", "OutTradeNo", "YZT20250001").put("Paid", "Y");
		bridge.goAndroid("", "YZT20250001");
		TestHost.settle();
		assertTrue(AccountTest.dialog().contains("保单号:FD2025000001"));
		AccountTest.press("返回产品页面");
		assertTrue(gap.isFinishing());
	}

	static WebView find(View v) {
		if (v instanceof WebView) return (WebView) v;
		// The loop condition also guards the cast, so a view that is not a group ends the search
		// at once.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			WebView w = find(((ViewGroup) v).getChildAt(i));
			if (w != null) return w;
		}
		return null;
	}

	/** 保险服务标签“服务指南”，“客服电话”框点哪一行拨那一行的号码；客服电话对话框拨号与关闭 */
	@Test
	public void serviceGuideAndHotline() throws Exception {
		Activity service = AccountTest.tab(1);
		BuyingTest.item(service, R.id.policy_service_grid, 7);
		// tapNumber taps the row by its text, and each row must dial its own number.
		StartTest.tapNumber("95519");
		assertEquals("tel:95519", started().getDataString());
		StartTest.tapNumber("车险销售：");
		assertEquals("tel:4008007007", started().getDataString());
		StartTest.tapNumber("寿险销售：");
		assertEquals("tel:4008777777", started().getDataString());
		BuyingTest.item(service, R.id.policy_service_grid, 6);
		Activity guide = TestHost.next();
		BuyingTest.item(guide, R.id.list_tile, 1);
		Intent i = started();
		assertEquals("理赔指南", i.getStringExtra("title"));
		assertTrue(i.getStringExtra("data").contains("报案"));
		Activity dlg = BuyingTest.open(MyCustomDialog.class);
		TestHost.click(dlg, R.id.tv_help_hotlinenum);
		// The hotline number view dials directly.
		assertEquals("tel:4000000000", started().getDataString());
		TestHost.click(dlg, R.id.mydialog_close_btn);
		assertTrue(dlg.isFinishing());
	}

	/** 通用输入页（手机号校验、车辆校验码）与网页页面的关闭 */
	@Test
	public void sharedScreens() throws Exception {
		Activity m = TestHost.start(AccountTest.open(EditTextActivity1.class).putExtra("Flag", "mobile").putExtra("title", "手机号码").putExtra("text", ""));
		((TextView) m.findViewById(R.id.edittext)).setText("12345");
		AccountTest.tap(m, "完成");
		assertTrue(AccountTest.dialog().contains("手机号码格式不正确"));
		((TextView) m.findViewById(R.id.edittext)).setText("13900000001");
		AccountTest.tap(m, "完成");
		// 6 is the result code this screen returns for a valid mobile number, with the number in
		// the value extra.
		assertEquals(6, shadowOf(m).getResultCode());
		assertEquals("13900000001", shadowOf(m).getResultIntent().getStringExtra("value"));

		Activity pic = TestHost.start(AccountTest.open(EditTextActivity1.class).putExtra("Flag", "pic").putExtra("title", "校验码").putExtra("text", "")
				.putExtra("LicenseNo", "京A12345").putExtra("json", "{\"CheckNo\":\"\",\"CheckCode\":\"\"}"));
		// btn_send requests a captcha whose check number, prefixed CN, is returned in checkNO and
		// is found as a Cookie row in the stub.
		TestHost.click(pic, R.id.btn_send);
		((TextView) pic.findViewById(R.id.edittext)).setText("1234");
		AccountTest.tap(pic, "完成");
		String no = shadowOf(pic).getResultIntent().getStringExtra("checkNO");
		assertTrue(no.startsWith("CN") && AccountTest.row("captchas", "Cookie", no) != null);

		Activity f = TestHost.start(AccountTest.open(FundDetail.class).putExtra("url", "file:///android_asset/fund.html").putExtra("title", "基金"));
		assertEquals("基金", TestHost.text(f, R.id.titleview));
		TestHost.click(f, R.id.rightbutton2);
		// The second right-bar button closes the web page screen.
		assertTrue(f.isFinishing());
	}
}
