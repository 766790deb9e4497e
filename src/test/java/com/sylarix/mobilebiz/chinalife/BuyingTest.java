package com.sylarix.mobilebiz.chinalife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.sylarix.mobile.widget.InputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** 投保与支付：各自从入口画面起走真的画面，对着服务端替身 */
@RunWith(TestHost.Runner.class)
public class BuyingTest {

	static Activity open(Class<?> c) throws Exception {
		return TestHost.start(new Intent(RuntimeEnvironment.getApplication(), c));
	}

	/** 下一个画面；后台请求还没回来时再等一会儿（至多约 3 秒） */
	static Activity next() throws Exception {
		// Polls up to 30 times, idling the scheduler 100 ms between tries, about 3 seconds of
		// virtual time; returns null if no activity was started by then.
		Activity a = TestHost.next();
		for (int i = 0; a == null && i < 30; i++) {
			TestHost.idleFor(100);
			a = TestHost.next();
		}
		return a;
	}

	/**
	 * Unlike AnnuityTest's helper this only handles InputView; any other view type throws
	 * ClassCastException.
	 */
	static void input(Activity a, int id, String text) {
		((InputView) a.findViewById(id)).setText(text);
	}

	/** 组合控件 parent 里的 InputView：选择框按键值选中，其余填文字 */
	static void fill(android.view.View parent, int id, String value) {
		InputView v = (InputView) parent.findViewById(id);
		// A select-type InputView is given a key through setSelectedKeyListener, so tests pass
		// codes such as "M" or "01" rather than the label shown.
		if (v.getSelectView() != null) v.getSelectView().setSelectedKeyListener(value);
		else v.setText(value);
	}

	static void item(Activity a, int listId, int position) {
		ListView l = (ListView) a.findViewById(listId);
		l.performItemClick(l.getAdapter().getView(position, null, l), position, position);
		TestHost.settle();
	}

	/** 最近弹出的对话框上的文字 */
	static String dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		StringBuilder b = new StringBuilder();
		// Unlike AnnuityTest's version this does not check isShowing, so the text of a dismissed
		// latest dialog still counts.
		if (d != null) collect(d.getWindow().getDecorView(), b);
		return b.toString();
	}

	private static void collect(android.view.View v, StringBuilder b) {
		if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append('|');
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), b);
	}

	/** 服务端替身上取一个列表（主程序的请求），如 MyChinaLife 打开待支付/已支付列表时那样 */
	static String fetch(String service, String action, String[][] params) {
		// Runs the request in process against the stub and returns its data as JSON text, which
		// tests then pass to a screen as an extra.
		return com.sylarix.mobile.net.AppConfig.request(RuntimeEnvironment.getApplication(), service, action, params).getData().toString();
	}

	/** 支付插件替身：开出来，把它的结果交回给发起的画面；付成功时测试自己把该流水号的投保单在替身上记为已付 */
	static void pay(Activity from, boolean paid) throws Exception {
		// Robolectric records an activity started for a result in both the for-result queue and
		// the plain started queue, so the plain entry is drained as well; otherwise a later
		// getNextStartedActivity would return the payment intent.
		org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
		shadowOf(from).getNextStartedActivity();
		com.unionpay.uppay.PayActivity.paid = paid;
		if (paid) row("proposals", "Tn", r.intent.getStringExtra("tn")).put("Paid", "Y");
		Activity p = org.robolectric.Robolectric.buildActivity(com.unionpay.uppay.PayActivity.class, r.intent).setup().get();
		com.unionpay.uppay.PayActivity.paid = false;
		shadowOf(from).receiveResult(r.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
		TestHost.settle();
	}

	/** 手指点一下（选择框在抬起时弹出选项） */
	static void tap(android.view.View v) {
		// MotionEvent.obtain(downTime 0, eventTime 0, ACTION_UP, x 1, y 1, meta 0): only the
		// release is sent, since the select view opens on release.
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
		TestHost.settle();
	}

	/** 选择对话框里点第 i 项 */
	static void choose(int i) {
		// Clicks item i of the latest AlertDialog; for cascading pickers each call answers the
		// next level's dialog.
		shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
		TestHost.settle();
	}

	/** 白天：把默认时区挪到当地正午附近（有的画面夜间维护不售） */
	static java.util.TimeZone daytime() {
		java.util.TimeZone before = java.util.TimeZone.getDefault();
		// Reads the current UTC hour and sets the default zone to (12 - hour) hours, so local time
		// lands in the noon hour; e.g. hour 20 gives an offset of -8 h and a local hour of 12.
		// Offsets range from -11 h to +12 h.
		int utcHour = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).get(java.util.Calendar.HOUR_OF_DAY);
		java.util.TimeZone.setDefault(new java.util.SimpleTimeZone((12 - utcHour) * 3600000, "Noon"));
		// The previous zone is returned so the caller can restore it in a finally block.
		return before;
	}

	static org.json.JSONObject row(String table, String... kv) {
		return StubServer.get().state.find(table, kv);
	}

	/** 激活卡：菜单 → 卡号密码 → 须知条款 → 激活；同一张卡不能再激活；激活后查得其保单 */
	@Test
	public void activationCard() throws Exception {
		Activity menu = open(AcitvationCard.class);
		item(menu, R.id.list, 0);
		Activity login = next();
		input(login, R.id.activation_card_no, "8800000000000001");
		input(login, R.id.activation_card_password, "12345678");
		TestHost.click(login, R.id.activation_card_submit);
		Activity notice = next();
		((android.widget.CheckBox) notice.findViewById(R.id.cardclause_checkall)).setChecked(true);
		TestHost.click(notice, R.id.cardclause_agree);
		TestHost.click(notice, R.id.buy_nextStep);
		Activity input = next();
		android.view.View self = input.findViewById(R.id.activation_card_input_self);
		fill(self, R.id.custom_appnt_name, "李明");
		fill(self, R.id.custom_appnt_idtype, "I");
		fill(self, R.id.custom_appnt_idno, "110101198506061235");
		fill(self, R.id.custom_appnt_sex, "M");
		fill(self, R.id.custom_appnt_birthday, "1985-06-06");
		fill(self, R.id.custom_appnt_contact, "13900000001");
		fill(self, R.id.custom_appnt_address, "北京市东城区示例路1号");
		// The relation field sits in the first insured block inside the insured layout, not in the
		// self panel.
		fill(((android.view.ViewGroup) input.findViewById(R.id.activation_card_input_insured_layout)).getChildAt(0), R.id.custom_relation_to_appnt, "5");
		TestHost.click(input, R.id.buy_nextStep);
		assertTrue(dialog().contains("激活成功"));
		assertEquals("1", row("cards", "CardNo", "8800000000000001").getString("Status"));
		assertEquals("李明", row("cards", "CardNo", "8800000000000001").getJSONObject("Holder").getString("HLDName"));
		// 已激活的卡再走一遍：服务端拒绝，停在卡号画面
		TestHost.click(login, R.id.activation_card_submit);
		assertTrue(dialog().contains("该卡已激活"));
		// 激活卡保单查询：被保险人排在其标题之后
		item(menu, R.id.list, 1);
		Activity query = next();
		input(query, R.id.activation_card_no, "8800000000000001");
		input(query, R.id.activation_card_password, "12345678");
		TestHost.click(query, R.id.activation_card_submit);
		android.view.ViewGroup insureds = (android.view.ViewGroup) next().findViewById(R.id.aci_insureds_div);
		// The insured's own view sits after its title view, so the insured is child 1.
		assertTrue(insureds.getChildAt(1) instanceof com.sylarix.mobilebiz.chinalife.widget.ActivationCardCustomShow);
	}

	/** 激活卡信息修改：早先激活的卡（生效日期不可改）改联系方式，提交成功，服务端记下新手机号 */
	@Test
	public void activationCardInfoModify() throws Exception {
		Activity menu = open(AcitvationCard.class);
		// Menu row 3 opens the change-details login; the card used here is one already active in
		// the stub.
		item(menu, R.id.list, 3);
		Activity login = next();
		input(login, R.id.activation_card_no, "8800000000000002");
		input(login, R.id.activation_card_password, "87654321");
		TestHost.click(login, R.id.activation_card_submit);
		Activity modify = next();
		input(modify, R.id.mobile, "13800000009");
		input(modify, R.id.email, "lisi@example.com");
		TestHost.click(modify, R.id.buy_nextStep);
		assertTrue(dialog().contains("信息修改成功"));
		assertEquals("13800000009", row("cards", "CardNo", "8800000000000002").getJSONObject("Holder").getString("HLDMobile"));
	}

	/** 待支付订单去支付：时限内 → 支付页 → 支付插件（替身答未支付）→ 支付失败，订单仍待支付；付成功后记为已支付 */
	@Test
	public void payOrder() throws Exception {
		Intent list = new Intent(RuntimeEnvironment.getApplication(), NoPayList.class)
				.putExtra("json", fetch("insurecar", "getNoPayList", new String[][] { { "CustomerID", "C1001" } }));
		Activity noPay = TestHost.start(list);
		android.widget.ExpandableListView lv = (android.widget.ExpandableListView) noPay.findViewById(R.id.nopay_listview);
		((com.sylarix.mobilebiz.chinalife.adapter.GroupedListAdapter) lv.getExpandableListAdapter()).getListener().onAction(0);
		TestHost.settle();
		Activity toPay = next();
		assertTrue(toPay instanceof NoPayToPay);
		TestHost.click(toPay, R.id.buy_toPay);
		pay(toPay, false);
		assertTrue(dialog().contains("支付失败"));
		// A refused payment leaves the proposal unpaid, so the same order can be paid again below.
		assertEquals("unpaid", row("proposals", "ProposalNo", "P0001").getString("Status"));
		TestHost.click(toPay, R.id.buy_toPay);
		pay(toPay, true);
		assertTrue(next() instanceof PaymentTransition);
		assertEquals("paid", row("proposals", "ProposalNo", "P0001").getString("Status"));
	}

	/** 投保单查询：车牌、车架号与证件号查到待支付的投保单 → 详情 → 合并支付 → 支付页 → 支付插件（未支付）；查不到时提示；查询方式切换输入项 */
	@Test
	public void proposalQuery() throws Exception {
		Activity q = open(ProposalQuery.class);
		input(q, R.id.license_no_input, "京A12345");
		input(q, R.id.frame_no_input, "LFV2A21K0A3000009");
		TestHost.click(q, R.id.buy_nextStep);
		// Plate and frame number alone are not enough; the ID number is required before any
		// request.
		assertTrue(dialog().contains("证件号码不能为空"));
		input(q, R.id.id_card_number_input, "110101199001011245");
		TestHost.click(q, R.id.buy_nextStep);
		assertTrue(dialog().contains("未查询到符合条件的投保单"));
		// Only the frame number changes from the unmatched attempt, so it is the frame number that
		// decides the match.
		input(q, R.id.frame_no_input, "LFV2A21K0A3000001");
		TestHost.click(q, R.id.buy_nextStep);
		Activity list = next();
		item(list, R.id.list, 0);
		// The list screen is still alive after the detail screen opens, so the combined-pay button
		// below is clicked on it directly.
		TestHost.click(list, R.id.proposal_query_detail); // 商业险投保单：保险期间与服务端的保费合计
		assertTrue(TestHost.shown(next()).containsAll(java.util.Arrays.asList("京A12345", "张三", "2025-02-01", "2026-01-31", "¥4870.00")));
		TestHost.click(list, R.id.proposal_query_combine_pay);
		Activity step7 = next();
		assertTrue(step7 instanceof InsureStep7);
		TestHost.click(step7, R.id.buy_toPayNow);
		pay(step7, false);
		assertTrue(dialog().contains("支付失败"));
		assertEquals("unpaid", row("proposals", "ProposalNo", "P0003").getString("Status"));
		// 查询方式：选车牌号码只留车牌输入，选车架号码只留车架输入
		TestHost.click(q, R.id.license_no_radio);
		assertEquals(android.view.View.GONE, q.findViewById(R.id.frame_no_input).getVisibility());
		TestHost.click(q, R.id.frame_no_radio);
		assertEquals(android.view.View.GONE, q.findViewById(R.id.license_no_input).getVisibility());
		assertEquals(android.view.View.VISIBLE, q.findViewById(R.id.frame_no_input).getVisibility());
	}

	/** "Cheung"：签发地、性别、生日、缴费与保额 → 保费由替身算出 → 未登录时先登录 → 立即购买进入第二步；不满18岁时无缴费方式可选，算保费被拒 */
	@Test
	@org.robolectric.annotation.Config(qualifiers = "lt") // 画面按默认区域的中等日期格式解析生日，须能读 yyyy-MM-dd（如旧版系统的中文区域）
	public void cheung() throws Exception {
		// The zone is restored in finally, so a failing step cannot leave a shifted zone for the
		// next test.
		java.util.TimeZone zone = daytime();
		try {
			cheungSteps();
		} finally {
			java.util.TimeZone.setDefault(zone);
		}
	}

	private void cheungSteps() throws Exception {
		Activity s1 = open(CheungStep1.class);
		TestHost.click(s1, R.id.customer_info);
		// The first place in the picker opened from customer_info fills the issuing place and the
		// screen's cityCode.
		choose(0);
		fill(s1.getWindow().getDecorView(), R.id.inputView3, "1");
		// A birth date that makes the insured a minor, for whom no payment method can be chosen,
		// so the premium calculation is refused.
		fill(s1.getWindow().getDecorView(), R.id.birthdate, "2015-06-06");
		TestHost.click(s1, R.id.buy_click);
		assertTrue(dialog().startsWith("请选择"));
		assertTrue(!s1.findViewById(R.id.bizTypeName).isShown()); // 保费摘要在算出保费后才显示
		fill(s1.getWindow().getDecorView(), R.id.birthdate, "1985-06-06");
		fill(s1.getWindow().getDecorView(), R.id.paymentMethod, "1");
		fill(s1.getWindow().getDecorView(), R.id.privatePremiumDuration, "20");
		fill(s1.getWindow().getDecorView(), R.id.insuredAmount, "100000");
		TestHost.click(s1, R.id.buy_click);
		String premium = TestHost.text(s1, R.id.bizTypeName);
		// The premium shown is kept and later compared with the amount the stub saved on the
		// proposal.
		assertTrue(Double.parseDouble(premium) > 150);
		TestHost.click(s1, R.id.buy_buy);
		// Continues through ThreeLineDialog's static titleView, which leads to the login screen
		// for a visitor.
		com.sylarix.mobilebiz.chinalife.widget.ThreeLineDialog.titleView.performClick();
		TestHost.settle();
		Activity login = next();
		input(login, R.id.account, "zhangsan");
		input(login, R.id.password, "abc123");
		TestHost.click(login, R.id.buy_login);
		// The login screen's result code is passed back to step one with no data, as returning
		// from it would.
		shadowOf(s1).receiveResult(shadowOf(s1).getNextStartedActivityForResult().intent, shadowOf(login).getResultCode(), null);
		TestHost.settle();
		Activity s2 = next();
		android.view.View f = s2.findViewById(R.id.insuranceConfirmtion01);
		fill(f, R.id.applicant_id_type, "1");
		fill(f, R.id.applicant_emailconfirm, "other@example.com");
		fill(f, R.id.applicant_postcode, "100010");
		fill(f, R.id.applicant_pay_way, "01");
		fill(f, R.id.applicant_pay_banktype, "02");
		fill(f, R.id.applicant_pay_bankNo, "6217000010000000001");
		fill(f, R.id.applicant_pay_idNo, "110101199001011237");
		fill(f, R.id.applicant_pay_mobile, "13800000001");
		// Height, weight and income all get "170".
		for (int id : new int[] { R.id.et_height, R.id.et_weight, R.id.et_income }) ((android.widget.EditText) f.findViewById(id)).setText("170");
		f.findViewById(R.id.applicant_pay_agree).performClick(); // 点同意：告知问卷只列一遍
		// The number of question rows must equal the questionnaire length, so clicking agree must
		// not list the questions twice.
		assertEquals(CodeTables.questionnaire.length, ((android.view.ViewGroup) f.findViewById(R.id.ll_container)).getChildCount());
		// The occupation picker has three levels; choosing the first item at each gives the text
		// checked at the end of this test.
		f.findViewById(R.id.applicant_click).performClick();
		TestHost.settle();
		choose(0);
		choose(0);
		choose(0);
		TestHost.click(s2, R.id.buy_click);
		assertTrue(dialog().contains("邮箱不一致"));
		// The confirmation is copied from the address field's text, so both e-mail entries match.
		fill(f, R.id.applicant_emailconfirm, ((InputView) f.findViewById(R.id.insurance_company_address)).getText());
		TestHost.click(s2, R.id.buy_click); // 生日与登记的不同：须先重新计算保费
		assertTrue(dialog().contains("请重新计算保费"));
		TestHost.click(s2, R.id.buy_calculate);
		TestHost.click(s2, R.id.buy_click);
		Activity s3 = next();
		TestHost.click(s3, R.id.sendCode);
		// The code is read from the stub's smsCodes table, where the send-code request recorded
		// it.
		input(s3, R.id.verifyCode, row("smsCodes", "Mobile", "13800000001").getString("Code")); // 替身发到手机的验证码
		TestHost.click(s3, R.id.buy_nextStep);
		Activity s4 = next();
		assertTrue(s4 instanceof CheungStep4);
		org.json.JSONObject saved = row("proposals", "ProductCode", "XN01");
		// The premium stored on the proposal is the same string that step one showed.
		assertEquals(premium, saved.getString("SumSubPremium"));
		// 支付插件替身按类名开出，答未支付：回到本页的 xml 里 respCode 不是 0000，不再查单
		TestHost.click(s4, R.id.buy_toPay);
		Activity plugin = org.robolectric.Robolectric.buildActivity(com.unionpay.upomp.lthj.plugin.ui.MainActivity.class, shadowOf(s4).getNextStartedActivity()).setup().get();
		Intent back = shadowOf(plugin).getNextStartedActivity();
		assertEquals("CheungStepAfterPay", back.getAction());
		// onNewIntent is protected, so it is called through reflection to deliver the plugin's
		// reply.
		org.robolectric.util.ReflectionHelpers.callInstanceMethod(s4, "onNewIntent", org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, back));
		TestHost.settle();
		assertTrue(saved.has("Tn"));
		assertEquals("unpaid", saved.getString("Status"));
		// A failed payment must not start any further screen.
		assertEquals(null, shadowOf(s4).getNextStartedActivity());
		// The place text and cityCode are captured before going back, so they can be compared once
		// step two's result is delivered.
		String place = ((InputView) s1.findViewById(R.id.customer_info)).getText(), city = ((CheungStep1) s1).cityCode;
		s2.onBackPressed(); // 退回第一步：签发地与城市代码原样带回
		// Step two's result is delivered to step one by hand, as returning from it would.
		shadowOf(s1).receiveResult(s2.getIntent(), shadowOf(s2).getResultCode(), shadowOf(s2).getResultIntent());
		TestHost.settle();
		assertEquals(place, ((InputView) s1.findViewById(R.id.customer_info)).getText());
		assertEquals(city, ((CheungStep1) s1).cityCode);
		TestHost.click(s1, R.id.buy_buy);
		android.view.View g = next().findViewById(R.id.insuranceConfirmtion01); // 再进第二步：职业大类取自缓存
		g.findViewById(R.id.applicant_click).performClick();
		TestHost.settle();
		choose(0);
		choose(0);
		choose(0);
		assertEquals("一般职业-机关团体公司-内勤人员", ((InputView) g.findViewById(R.id.applicant_click)).getText());
	}

	/** "Cheung"：生日在本月稍后、明天才满 18 岁的人仍是 17 岁，无缴费方式可选，算保费被拒 */
	@Test
	@org.robolectric.annotation.Config(qualifiers = "lt")
	public void cheungAgeBeforeBirthdayInMonth() throws Exception {
		java.util.TimeZone zone = daytime();
		try {
			// Eighteen years back plus one day, so the birthday falls tomorrow; e.g. on day 10 of
			// a month the birth date is day 11, eighteen years earlier, and the age is still 17.
			// At a month's end the day rolls into the next month, and the birthday is still
			// tomorrow.
			java.util.Calendar c = java.util.Calendar.getInstance();
			c.add(java.util.Calendar.YEAR, -18);
			c.add(java.util.Calendar.DAY_OF_MONTH, 1);
			Activity s1 = open(CheungStep1.class);
			TestHost.click(s1, R.id.customer_info);
			choose(0);
			fill(s1.getWindow().getDecorView(), R.id.inputView3, "1");
			// %tF formats the calendar as yyyy-MM-dd, the form the birthdate input takes.
			fill(s1.getWindow().getDecorView(), R.id.birthdate, String.format("%tF", c));
			fill(s1.getWindow().getDecorView(), R.id.paymentMethod, "1");
			fill(s1.getWindow().getDecorView(), R.id.privatePremiumDuration, "20");
			fill(s1.getWindow().getDecorView(), R.id.insuredAmount, "100000");
			TestHost.click(s1, R.id.buy_click);
			assertTrue(dialog().startsWith("请选择"));
			assertTrue(!s1.findViewById(R.id.bizTypeName).isShown());
		} finally {
			java.util.TimeZone.setDefault(zone);
		}
	}

	/** 意外险：类别列表 → 产品（替身按保额、天数与费率报价）→ 方案 → 以游客身份继续 → 填写信息（短信验证码、三级职业）→ 确认 → 核保存为投保单 → 支付插件（未支付）；停售的新版产品被拒；航空意外 (009) 的关系先选本人 */
	@Test
	public void accident() throws Exception {
		Activity home = open(AccidentInsure.class);
		// Every ListView in the home screen in tree order; the tests below pick lists by their
		// index in it.
		java.util.List<ListView> lists = listViews(home.getWindow().getDecorView());
		assertTrue(TestHost.shown(home).contains("如E国内旅游保险计划")); // 产品行显示名称
		Activity s1 = product(lists.get(2), 0); // 旅游保障：国内旅游 (008)
		ListView tiles = (ListView) s1.findViewById(R.id.tiles_coverage);
		android.view.View row = tiles.getAdapter().getView(0, null, tiles);
		// The quote on the row is rendered with the 元 suffix, and the proposal saved later must
		// hold the same amount.
		assertEquals("14.10元", ((android.widget.TextView) row.findViewById(R.id.value)).getText().toString());
		row.findViewById(R.id.quoteInfo).performClick();
		TestHost.settle();
		Activity s2 = next();
		TestHost.click(s2, R.id.buy_nextStep);
		// Continues as a guest through ThreeLineDialog's static messageView.
		com.sylarix.mobilebiz.chinalife.widget.ThreeLineDialog.messageView.performClick();
		TestHost.settle();
		Activity s3 = next();
		TestHost.click(s3, R.id.accident_step3_4); // 告知条目：标题取自该行
		assertEquals("《职业告知》", shadowOf(s3).getNextStartedActivity().getCharSequenceExtra("title").toString());
		android.view.View app = s3.findViewById(R.id.applicant_panel);
		fill(app, R.id.accident_custom_name, "王五");
		fill(app, R.id.accident_custom_id_type, "01");
		fill(app, R.id.accident_custom_birthday, "110101199001011237"); // 证件号：生日与性别随之填好
		fill(app, R.id.accident_custom_mobile, "13900000009");
		fill(app, R.id.accident_custom_insured_name, "wangwu@example.com");
		s3.findViewById(R.id.insured_panel).findViewById(R.id.accident_custom_trade_coverage).performClick();
		TestHost.settle();
		choose(0);
		// The second occupation at the second level is refused with a dialog, and the picker is
		// opened again for an accepted one.
		choose(1); // 高空作业：不能承保
		assertTrue(dialog().contains("该类职业不能承保"));
		// Advances the scheduler 600 ms before the picker is opened again.
		TestHost.idleFor(600);
		s3.findViewById(R.id.insured_panel).findViewById(R.id.accident_custom_trade_coverage).performClick();
		TestHost.settle();
		choose(0);
		choose(0);
		choose(0);
		// A value typed before any code was sent is refused, and the screen asks for a code first.
		fill(app, R.id.accident_custom_email, "000000");
		TestHost.click(s3, R.id.buy_nextStep);
		assertTrue(dialog().contains("请先获取验证码"));
		app.findViewById(R.id.accident_custom_send_code).performClick();
		TestHost.settle();
		// The code recorded in the stub for that mobile number is entered after sending.
		fill(app, R.id.accident_custom_email, row("smsCodes", "Mobile", "13900000009").getString("Code")); // 替身发的验证码
		TestHost.click(s3, R.id.buy_nextStep);
		Activity s4 = next();
		assertTrue(s4 instanceof AccidentStep4);
		TestHost.click(s4, R.id.clause2);
		assertEquals("《保险条款》", shadowOf(s4).getNextStartedActivity().getCharSequenceExtra("title").toString());
		((android.widget.CheckBox) s4.findViewById(R.id.agree_text)).setChecked(true);
		TestHost.click(s4, R.id.buy_nextStep);
		Activity s5 = next();
		// The proposal number shown on step five finds the stub's saved row, which is then checked
		// for premium, ID number and status.
		org.json.JSONObject saved = row("proposals", "ProposalNo", TestHost.text(s5, R.id.proposal_view));
		assertEquals("14.10", saved.getString("SumSubPremium"));
		assertEquals("110101199001011237", saved.getString("AppIdNo"));
		TestHost.click(s5, R.id.buy_nextStep);
		pay(s5, false);
		assertTrue(dialog().contains("支付失败"));
		assertEquals("unpaid", saved.getString("Status"));
		// 新版的驾驶人员意外 (023) 暂停销售：替身按档次报价后点购买，销售时间检查不过
		Activity driver = product(lists.get(0), 3);
		assertTrue(driver instanceof AccidentStep1New);
		TestHost.click(driver, R.id.buy_buy);
		assertTrue(dialog().contains("该产品暂停销售"));
		// When the product is refused, no further screen is started.
		assertEquals(null, shadowOf(driver).getNextStartedActivity());
		// 航空意外 (009)：被保险人与投保人的关系用子女险的选项，先选第一项"本人"
		Activity air = product(lists.get(0), 2);
		ListView airTiles = (ListView) air.findViewById(R.id.tiles_coverage);
		airTiles.getAdapter().getView(0, null, airTiles).findViewById(R.id.quoteInfo).performClick();
		TestHost.settle();
		TestHost.click(next(), R.id.buy_nextStep);
		com.sylarix.mobilebiz.chinalife.widget.ThreeLineDialog.messageView.performClick();
		TestHost.settle();
		// The relation field starts on its first option.
		assertEquals("本人", ((InputView) next().findViewById(R.id.insured_panel).findViewById(R.id.accident_custom_relation_to_appnt)).getText());
	}

	/** 新版家庭财产 (026)：产品菜单 → 档次报价 → 地区与方案 → 游客 → 投保人（验证码）与房屋信息 → 确认存单 → 支付插件（测试设为已支付）→ 支付中转页向替身确认出单 */
	@Test
	public void accidentNew() throws Exception {
		Activity menu = open(ChinaLifeActivity.class);
		TestHost.click(menu, R.id.btn_condtion_insurance);
		Activity s1 = next();
		ListView buy = (ListView) s1.findViewById(R.id.buyList);
		// The first tier's quote row opens the plan screen.
		buy.getAdapter().getView(0, null, buy).findViewById(R.id.quoteInfo).performClick();
		TestHost.settle();
		Activity s2 = next();
		TestHost.click(s2, R.id.step2_city);
		choose(0);
		TestHost.click(s2, R.id.buy_nextStep);
		com.sylarix.mobilebiz.chinalife.widget.ThreeLineDialog.messageView.performClick();
		TestHost.settle();
		Activity s3 = next();
		android.view.View app = s3.findViewById(R.id.id_applicantcustom), ins = s3.findViewById(R.id.id_insuredcustom);
		fill(app, R.id.inputView1, "赵六");
		fill(app, R.id.inputView2, "01");
		fill(app, R.id.inputView3, "110101198806061245");
		fill(app, R.id.inputView6, "13900000008");
		fill(app, R.id.inputView11, "zhaoliu@example.com");
		// button3 sends the SMS code, which the stub records under the mobile number filled above.
		app.findViewById(R.id.button3).performClick();
		TestHost.settle();
		fill(app, R.id.inputView25, row("smsCodes", "Mobile", "13900000008").getString("Code"));
		fill(ins, R.id.inputView20, "100010");
		fill(ins, R.id.inputView22, "北京市东城区示例路2号");
		fill(ins, R.id.inputView24, "1");
		TestHost.click(s3, R.id.buy_nextStep);
		Activity s4 = next();
		TestHost.click(s4, R.id.btn1);
		// btn1 opens AccidentStep4_1 before the agree box is ticked.
		assertEquals(AccidentStep4_1.class.getName(), shadowOf(s4).getNextStartedActivity().getComponent().getClassName());
		((android.widget.CheckBox) s4.findViewById(R.id.is_agree)).setChecked(true);
		TestHost.click(s4, R.id.buy_nextStep);
		Activity s5 = next();
		org.json.JSONObject saved = row("proposals", "ProposalNo", TestHost.text(s5, R.id.proposal_view));
		assertEquals("94.00", saved.getString("SumSubPremium"));
		TestHost.click(s5, R.id.buy_nextStep);
		pay(s5, true);
		assertTrue(next() instanceof PaymentTransition);
		assertEquals("paid", saved.getString("Status"));
		// After a payment the test marked paid, the transition screen's dialog shows the policy
		// number the stub gave the proposal.
		assertTrue(dialog().contains("保单号:" + saved.getString("PolicyNo")));
	}

	static Activity product(ListView l, int i) throws Exception {
		// Builds a fresh row view for position i so rows outside the visible area can be clicked,
		// then returns the screen it started.
		l.performItemClick(l.getAdapter().getView(i, null, l), i, i);
		TestHost.settle();
		return next();
	}

	static java.util.List<ListView> listViews(android.view.View v) {
		java.util.List<ListView> out = new java.util.ArrayList<>();
		// Pre-order walk, so a ListView comes before any list nested inside it.
		if (v instanceof ListView) out.add((ListView) v);
		if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(listViews(((android.view.ViewGroup) v).getChildAt(i)));
		return out;
	}

	/** 常用车辆：个人中心登录 → 我的车辆（替身按登录名查出）→ 未选时提示 → 选中删除 */
	@Test
	public void oftenCar() throws Exception {
		// ServicesTest.login returns the personal centre with a user already logged in, whose cars
		// the stub lists.
		AccidentLogin center = ServicesTest.login();
		TestHost.click(center, R.id.menu_mycarinfo);
		Activity cars = next();
		assertTrue(cars instanceof OftenCarActivity);
		// Deleting with no row selected is refused before any request.
		TestHost.click(cars, R.id.buy_delete);
		assertTrue(dialog().contains("请先选择车辆信息"));
		item(cars, R.id.list, 0);
		TestHost.click(cars, R.id.buy_delete);
		assertTrue(dialog().contains("删除成功"));
		// After the delete the stub no longer has a row for that plate.
		assertEquals(null, row("oftenCars", "LicenseNo", "京A12345"));
	}

	/** 激活卡状态查询：菜单 → 卡号 → 状态画面显示该卡的状态与激活日期 */
	@Test
	public void activationCardStatus() throws Exception {
		Activity menu = open(AcitvationCard.class);
		item(menu, R.id.list, 2);
		Activity login = next();
		input(login, R.id.activation_card_no, "8800000000000002");
		TestHost.click(login, R.id.activation_card_submit);
		Activity state = next();
		assertEquals("已激活", TestHost.text(state, R.id.label_cardstate));
		assertEquals("2024-01-05", TestHost.text(state, R.id.label_dateime));
	}

	/** 车险（业务员已登录，推荐人预填为其推荐码）：机构表 → 首次使用提示 → 选地区、填车辆与车主 → 替身认可推荐人、按车牌查到车辆 → 选车辆 → 选车型 → 精确报价 */
	@Test
	public void carInsurance() throws Exception {
		// A clerk of user type "02" with a referral code, set with the login flag "Y" before the
		// first screen starts, so the referrer field is filled in from it.
		com.sylarix.mobilebiz.chinalife.bean.UserInfo clerk = new com.sylarix.mobilebiz.chinalife.bean.UserInfo();
		clerk.setUserType("02");
		clerk.setUserName("陈经理");
		clerk.setReferralCode("R2001");
		((CustomApplication) RuntimeEnvironment.getApplication()).setClerkInfo(clerk);
		((CustomApplication) RuntimeEnvironment.getApplication()).setLoginFlag("Y");
		Intent in = new Intent(RuntimeEnvironment.getApplication(), InsureStep1.class)
				.putExtra("comcodes", fetch("insure", "getComCodeConfig", new String[0][]));
		Activity s1 = TestHost.start(in);
		// The first dialog to appear on step one is the first-use tip, cancelled before anything
		// else.
		Dialog first = ShadowDialog.getLatestDialog();
		first.findViewById(R.id.cancel).performClick();
		TestHost.settle();
		tap(((InputView) s1.findViewById(R.id.chinalife_region)).getSelectView());
		choose(0);
		assertTrue(!s1.findViewById(R.id.chinalife_last_policy_end_date).isShown()); // 北京不填上次投保信息：整段隐去
		assertTrue(!s1.findViewById(R.id.chinalife_vehicle_type).isShown() && !s1.findViewById(R.id.chinalife_drivingArea).isShown());
		// 约定驾驶员：驾驶员页录入主驾驶员，完成后带回
		((InputView) s1.findViewById(R.id.chinalife_driverFlag)).setText("Y");
		assertTrue(s1.findViewById(R.id.chinalife_driverInfo).isShown());
		TestHost.click(s1, R.id.chinalife_driverInfo);
		Activity driver = next();
		assertTrue(driver instanceof InsureDriver);
		android.view.View pilot = ((android.view.ViewGroup) driver.findViewById(R.id.layout_drivers)).getChildAt(0);
		fill(pilot, R.id.custom_pilot_idno, "110101199001011237");
		fill(pilot, R.id.custom_pilot_name, "张三");
		fill(pilot, R.id.custom_pilot_license, "2010-05-01");
		TestHost.click(driver, R.id.screen_bar_btn_right);
		// The driver screen's result is delivered to step one by hand, as returning from it would.
		shadowOf(s1).receiveResult(shadowOf(s1).getNextStartedActivityForResult().intent, shadowOf(driver).getResultCode(), shadowOf(driver).getResultIntent());
		assertEquals("已录入", ((InputView) s1.findViewById(R.id.chinalife_driverInfo)).getText());
		input(s1, R.id.plate_number, "京A12345");
		input(s1, R.id.chinalife_owner_name, "张三");
		input(s1, R.id.chinalife_frame_number, "EN123456");
		input(s1, R.id.chinalife_seat_count, "LFV2A21K0A3000001");
		input(s1, R.id.owner_idnumber, "13800000001");
		input(s1, R.id.chinalife_insured_flag, "张三");
		fill(s1.getWindow().getDecorView(), R.id.chinalife_accident_type, "1");
		input(s1, R.id.chinalife_accidient_no, "1990-01-01");
		TestHost.click(s1, R.id.buy_nextStep);
		// Moving on must have sent the salesManSet request to the stub.
		assertTrue(StubServer.get().calls.contains("accident/salesManSet"));
		Activity s2 = next();
		// The first vehicle and then the first model are chosen on the next two screens.
		item(s2, R.id.list, 0);
		TestHost.click(s2, R.id.buy_nextStep);
		Activity s3 = next();
		item(s3, R.id.list, 0);
		TestHost.click(s3, R.id.buy_nextStep);
		Activity s4 = next();
		TestHost.click(s4, R.id.buy_nextStep);
		Activity s5 = next();
		assertTrue(!s5.findViewById(R.id.car_insurer_name).isShown()); // 投保交强险：不填其他保险公司的保单
		input(s5, R.id.id_number_input, "110101199001011237");
		input(s5, R.id.insured_phone_input, "13800000001");
		input(s5, R.id.insured_same_as_owner_toggle, "Y");
		input(s5, R.id.insured_email_input, "zhangsan@example.com");
		TestHost.click(s5, R.id.buy_nextStep);
		Activity s6 = next();
		// The expected start date is tomorrow in the default zone, formatted as yyyy-MM-dd.
		java.util.Calendar day1 = java.util.Calendar.getInstance();
		day1.add(java.util.Calendar.DAY_OF_MONTH, 1);
		assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(day1.getTime()), // 商业险起保日：报价返回的 BusStartDate
				((android.widget.TextView) s6.findViewById(R.id.other_info).findViewById(R.id.notice_no)).getText().toString());
		// Each of the three items is opened once, and the sign box is ticked before the next step.
		for (int id : new int[] { R.id.investment_item, R.id.notice_item, R.id.special_item }) TestHost.click(s6, id);
		((android.widget.CheckBox) s6.findViewById(R.id.notice_sign)).setChecked(true);
		TestHost.click(s6, R.id.buy_nextStep);
		Activity s7 = next();
		assertTrue(s7 instanceof InsureStep7);
		// The proposal is found by plate and applicant ID number, so it is the one this flow
		// created.
		org.json.JSONObject saved = row("proposals", "LicenseNo", "京A12345", "AppIdNo", "110101199001011237");
		assertEquals("4470.00", saved.getString("SumSubPremium")); // 3100 商业险 + 950 交强险 + 420 车船税
		TestHost.click(s7, R.id.buy_toPayNow);
		pay(s7, false);
		assertTrue(dialog().contains("支付失败"));
		assertTrue(saved.has("Tn"));
		assertEquals("unpaid", saved.getString("Status"));
	}

	/** 车险第一步：北京，填车辆与车主后点下一步（替身按车牌查车辆） */
	static InsureStep1 carQuery(String plate, String owner, String engineNo, String frameNo) throws Exception {
		// The same first step as carInsurance without the first-use check or the driver page; the
		// region picker's first item is chosen.
		Activity s1 = TestHost.start(new Intent(RuntimeEnvironment.getApplication(), InsureStep1.class)
				.putExtra("comcodes", fetch("insure", "getComCodeConfig", new String[0][])));
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
		TestHost.settle();
		tap(((InputView) s1.findViewById(R.id.chinalife_region)).getSelectView());
		choose(0);
		input(s1, R.id.plate_number, plate);
		input(s1, R.id.chinalife_owner_name, owner);
		input(s1, R.id.chinalife_frame_number, engineNo);
		input(s1, R.id.chinalife_seat_count, frameNo);
		input(s1, R.id.owner_idnumber, "13800000001");
		input(s1, R.id.chinalife_insured_flag, owner);
		fill(s1.getWindow().getDecorView(), R.id.chinalife_accident_type, "1");
		input(s1, R.id.chinalife_accidient_no, "1990-01-01");
		TestHost.click(s1, R.id.buy_nextStep);
		return (InsureStep1) s1;
	}

	/** 第四步保费明细里的一项 */
	static String fee(Activity s4, int id) {
		// Looks the id up inside the price details panel only, since the same ids may occur
		// elsewhere on the screen.
		return ((android.widget.TextView) s4.findViewById(R.id.price_details).findViewById(id)).getText().toString();
	}

	/** 车险，平台要求校验码的车辆：查车回 YI → 校验码对话框 → 答错被拒 → 答对后报价，进第四步 */
	@Test
	public void carCheckCode() throws Exception {
		carQuery("京C13579", "王五", "EN335577", "LGB3C41K0C5000003");
		Dialog codes = ShadowDialog.getLatestDialog();
		// Each code is the text after the full-width colon '：' in its label, e.g. "…：AB12" gives
		// "AB12".
		String bus = ((android.widget.TextView) codes.findViewById(R.id.message_text_view)).getText().toString();
		String bz = ((android.widget.TextView) codes.findViewById(R.id.check_code_title)).getText().toString();
		((android.widget.EditText) codes.findViewById(R.id.bus_code_input)).setText("0000");
		((android.widget.EditText) codes.findViewById(R.id.compulsory_code_input)).setText(bz.substring(bz.indexOf('：') + 1).toLowerCase());
		codes.findViewById(R.id.confirm_button).performClick();
		TestHost.settle();
		assertTrue(dialog().contains("校验码不正确"));
		// A refused code must not start any screen.
		assertEquals(null, TestHost.next());
		((android.widget.EditText) codes.findViewById(R.id.bus_code_input)).setText(bus.substring(bus.indexOf('：') + 1));
		codes.findViewById(R.id.confirm_button).performClick();
		TestHost.settle();
		Activity s4 = next();
		assertTrue(s4 instanceof InsureStep4);
		assertEquals("¥4350.00", fee(s4, R.id.item_fourth_value)); // 3100 商业险 + 950 交强险（5座）+ 300 车船税（1.0L）
	}

	/** 车险，在保交强险未到期的车辆：报价带起保日期提示 → 继续投保商业险 → 不含交强险重新报价，进第四步 */
	@Test
	public void carStartDateTip() throws Exception {
		InsureStep1 s1 = carQuery("京D24680", "赵六", "EN446688", "LHC4D51K0D6000004");
		assertTrue(dialog().contains("PDZA20240004"));
		// The negative button continues with commercial insurance only, which sets the compulsory
		// toggle to "N" and quotes again.
		org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
		TestHost.settle();
		assertEquals("N", ((InputView) s1.findViewById(R.id.chinalife_compulsory_toggle)).getText());
		Activity s4 = next();
		assertTrue(s4 instanceof InsureStep4);
		// With no compulsory insurance its fee is zero, and the total is the commercial premium
		// alone.
		assertEquals("¥0.00", fee(s4, R.id.item_second_value)); // 交强险
		assertEquals("¥3100.00", fee(s4, R.id.item_fourth_value));
	}
}
