/*
 * Exercises the app's secondary services end to end under Robolectric. Each test opens real
 * activities from the main hall or from a host activity, fills in their views and clicks through.
 * It then checks the toasts, the started intents and the records the stub server keeps. Helpers
 * wrap the repeated moves: open clicks a view and returns the activity that click started, code
 * reads the newest verification code the stub logged, and pick and confirm act on the latest
 * dialog. Static state in AppContext and SessionData is shared, so loggedOut clears the user and
 * session serial around every test. Logged-in flows plant a session straight into the stub through
 * login.
 */
package com.daldetro.ebz.ui;

import static com.sylarix.mobilebiz.chinalife.TestHost.click;
import static com.sylarix.mobilebiz.chinalife.TestHost.next;
import static com.sylarix.mobilebiz.chinalife.TestHost.settle;
import static com.sylarix.mobilebiz.chinalife.TestHost.start;
import static com.sylarix.mobilebiz.chinalife.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.daldetro.ebz.R;
import com.daldetro.ebz.city.model.AddressItem;
import com.daldetro.ebz.claim.task.ClaimPayQueryTask;
import com.daldetro.ebz.claim.task.ClaimProcQueryTask;
import com.daldetro.ebz.city.model.CityEntry;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.app.CodeItem;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.ui.claim.ClaimActivityGroup;
import com.daldetro.ebz.ui.claim.ClaimFileUploadActivity;
import com.daldetro.ebz.ui.claim.ClaimMainActivity;
import com.daldetro.ebz.ui.claim.ClaimReportActivity;
import com.daldetro.ebz.ui.claim.ClaimReportDetailActivity;
import com.daldetro.ebz.ui.gevey.CardStepThreeActivity;
import com.daldetro.ebz.ui.news.CompanyNewsActivity;
import com.daldetro.ebz.ui.policy.PolicyDetailMessageActivity;
import com.daldetro.ebz.ui.policy.charge.PolicyChargeSortActivity;
import com.daldetro.ebz.ui.welcome.MainActivity;
import com.daldetro.ebz.ui.welcome.ToulanActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sylarix.mobilebiz.chinalife.TestHost;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** e 服务的其他服务：从大厅（或无入口界面的宿主）进入，经真实界面，对服务端替身。 */
@RunWith(TestHost.Runner.class)
public class OtherServicesTest {
	/**
	 * These are the holder's identity number and mobile that the stub's sample policies hold. The
	 * form-filling helpers and the code lookups use both.
	 */
	private static final String ID = "110101199003070011", MOBILE = "13600000021";

	/** 每个测试从未登录开始，也以未登录结束；后台任务（启动时导入城市库）做完，不留到下一测试 */
	@Before
	@After
	public void loggedOut() {
		// Pending background work runs first, so a task left by the previous test cannot write
		// user or session state after it has been cleared here.
		settle();
		AppContext.setUserInfo(null);
		AppContext.serialNumber = "";
	}

	/** 本测试最近新弹出的提示框 (ToastUtils 的自定义视图) 的文字；ToastUtils 一秒后把同一提示框再 show 一次 (上一测试的也可能落进本测试)，那些不算 */
	private static String toast() {
		Toast last = null;
		Set<Toast> seen = new HashSet<>();
		// Walks a copy of the shown-toast list in order. seen.add returns false for a repeat show
		// of the same Toast, so a repeat never counts as the latest. The context check keeps only
		// toasts built in the current application instance.
		for (Toast t : new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()))
			if (seen.add(t) && t.getView().getContext().getApplicationContext() == RuntimeEnvironment.getApplication()) last = t;
		// The text is read from the toast's custom view through a raw view id. The result is null
		// when no toast qualified.
		return last == null ? null : ((TextView) last.getView().findViewById(2131231928)).getText().toString();
	}

	private static Activity hall() {
		// setup takes the hall through create, start and resume, so its entry views are ready to
		// click.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static Activity open(Activity from, int id) throws Exception {
		// The activity that the click started is returned through TestHost.next, so callers can
		// chain open(open(...)) across screens.
		click(from, id);
		return next();
	}

	private static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	/** 替身最近发给 target 的验证码 */
	private static String code(String target, String op) {
		// Filters the stub's smsCodes records on both target and op. The last match is taken
		// because each resend adds another record.
		List<JSONObject> sent = StubServer.get().state.where("smsCodes", "target", target, "op", op);
		// The failure message carries the stub's call log and the latest toast, which shows why no
		// code was sent.
		assertTrue("未发验证码: " + StubServer.get().calls + " " + toast(), sent.size() > 0);
		return sent.get(sent.size() - 1).optString("code");
	}

	private static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** 点最近弹出的确认框的确定 */
	private static void confirm() {
		// Clicks the dialog's ok button directly, then settles so the work it triggers finishes
		// before the caller checks results.
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
		settle();
	}

	private static void fillPolicyForm(Activity a, int no, int name, int id, String polNo) {
		type(a, no, polNo);
		type(a, name, "赵明");
		type(a, id, ID);
	}

	/** 免登录 → 保单查询：姓名不符被拒；相符后看基本信息，短信验证后打开保单详情（替身以投保人临时会话答出详情） */
	@Test
	public void checkPolicyWithoutLogin() throws Exception {
		// Enters the no-login area from the hall, then opens its first menu item, the policy check
		// form.
		Activity check = open(open(hall(), R.id.mian_login_entry), R.id.menu1);
		fillPolicyForm(check, R.id.mian_et_policyno, R.id.mian_income_name, R.id.mian_et_id, "P2020000021");
		// The protocol box is still unchecked, so the check stops at the agreement toast.
		click(check, R.id.mian_check);
		assertEquals("请阅读并同意示例保险客户服务协议", toast());
		((CheckBox) check.findViewById(R.id.mian_protocal_check)).setChecked(true);
		// The stub holds no policy with this number and these holder details, so the not-found
		// toast appears.
		type(check, R.id.mian_et_policyno, "P2015000001");
		click(check, R.id.mian_check);
		assertEquals("未查询到保单，请核对保险合同号、姓名和身份证号", toast());
		type(check, R.id.mian_et_policyno, "P2020000021");
		Activity base = open(check, R.id.mian_check);
		assertEquals("福寿终身寿险（分红型）", text(base, R.id.mian_polname));
		Activity code = open(base, R.id.mian_lookdetails);
		// Asks for an SMS code for the detail lookup. The stub logs it under the holder's mobile
		// with op NO-LOGIN-QUERY-POLICY-DETAIL.
		click(code, R.id.policy_detail_code_btn);
		type(code, R.id.policy_detail_code_edit, code(MOBILE, "NO-LOGIN-QUERY-POLICY-DETAIL"));
		click(code, R.id.policy_detail_submit_btn);
		Intent detail = started();
		assertEquals(PolicyDetailMessageActivity.class.getName(), detail.getComponent().getClassName());
		// The detail screen is flagged as running without login. The submit must also have marked
		// SessionData as loaded.
		assertEquals("yes", detail.getStringExtra("isnoLogin"));
		assertTrue(SessionData.loaded);
	}

	/** 免登录 → 联系人变更：非保单预留手机被拒；短信验证后带出保单上留存的联系信息，改地址提交后替身存下 */
	@Test
	public void contactChangeWithoutLogin() throws Exception {
		Activity link = open(open(hall(), R.id.mian_login_entry), R.id.menu2);
		fillPolicyForm(link, R.id.mian_et_policyno, R.id.mian_income_name, R.id.mian_et_id, "P2020000021");
		((CheckBox) link.findViewById(R.id.mian_protocal_check)).setChecked(true);
		// This mobile differs from the one stored on the policy, so asking for a code is refused.
		type(link, R.id.mian_mobile, "13600000099");
		click(link, R.id.register_copies_fetch);
		assertEquals("手机号与保单预留的手机号不一致", toast());
		type(link, R.id.mian_mobile, MOBILE);
		click(link, R.id.register_copies_fetch);
		// Types a code that is always wrong: whichever of 000000 and 111111 differs from the sent
		// code. For example, if 000000 was sent, 111111 is typed, so the mismatch toast is
		// certain.
		type(link, R.id.mian_msg_code, "000000".equals(code(MOBILE, "NO-LOGIN")) ? "111111" : "000000");
		click(link, R.id.mian_msg_skip);
		assertEquals("手机验证码不正确", toast());
		type(link, R.id.mian_msg_code, code(MOBILE, "NO-LOGIN"));
		click(link, R.id.mian_msg_skip);
		Activity step = next();
		// The next step opens prefilled with the contact data stored on the policy. Its fields
		// here and below are reached by raw view ids.
		assertEquals(MOBILE, text(step, 2131232236));
		assertEquals("zhaoming@example.com", text(step, 2131232238));
		// 改地址：省 → 市 → 区县逐级选，再填街道、社区与门牌；短信验证后提交，替身的保单上存下新地址
		click(step, 2131232274);
		for (String name : new String[] {"北京市", "北京市", "西城区"}) pick(name);
		type(step, 2131232277, "金融街街道");
		type(step, 2131232278, "示例社区");
		type(step, 2131232279, "示例大街1号");
		// Opens the SMS confirmation screen for the contact change.
		Activity code = open(step, 2131232246);
		click(code, R.id.get_security_code_button);
		type(code, R.id.msg_security_code, code(MOBILE, "MTN"));
		click(code, R.id.ebz_policy_mtn_hld_cust_info_code_submit_btn);
		assertEquals("联系信息变更成功!", toast());
		// The stub stored the new values under the policy's detail.holderExtra. The county is kept
		// on its own, and the full address is compared as one combined string.
		JSONObject stored = StubServer.get().state.find("policies", "polNo", "P2020000021").getJSONObject("detail").getJSONObject("holderExtra");
		assertEquals("西城区", stored.getString("county"));
		assertEquals("北京市西城区金融街街道示例社区示例大街1号", stored.getString("address"));
	}

	/** 只改邮箱：未改的手机号送空串，替身只向新邮箱发验证码；填邮箱验证码后提交，保单上只有邮箱变了 */
	@Test
	public void emailOnlyChangeWithoutLogin() throws Exception {
		Activity link = open(open(hall(), R.id.mian_login_entry), R.id.menu2);
		fillPolicyForm(link, R.id.mian_et_policyno, R.id.mian_income_name, R.id.mian_et_id, "P2020000021");
		((CheckBox) link.findViewById(R.id.mian_protocal_check)).setChecked(true);
		type(link, R.id.mian_mobile, MOBILE);
		click(link, R.id.register_copies_fetch);
		type(link, R.id.mian_msg_code, code(MOBILE, "NO-LOGIN"));
		click(link, R.id.mian_msg_skip);
		Activity step = next();
		// Only the email is changed. The new address needs its own code, which the stub logs under
		// that address with op MTN.
		type(step, 2131232238, "zm2@example.com");
		click(step, 2131232240); // 邮箱的"获取验证码"
		type(step, 2131232241, code("zm2@example.com", "MTN"));
		Activity code = open(step, 2131232246);
		click(code, R.id.get_security_code_button);
		type(code, R.id.msg_security_code, code(MOBILE, "MTN"));
		click(code, R.id.ebz_policy_mtn_hld_cust_info_code_submit_btn);
		assertEquals("联系信息变更成功!", toast());
		JSONObject p = StubServer.get().state.find("policies", "polNo", "P2020000021");
		assertEquals("zm2@example.com", p.getJSONObject("detail").getJSONObject("holderExtra").getString("email"));
		// The holder's mobile on the policy must still be the original number.
		assertEquals(MOBILE, p.getJSONObject("holderInfo").getString("mobile"));
	}

	/** 在最近弹出的列表选择框里点名为 name 的一项 */
	private static void pick(String name) {
		// Matches items by CodeItem.name rather than by position, so the picks do not depend on
		// list order.
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (name.equals(((CodeItem) list.getAdapter().getItem(i)).name)) {
				// Clicks the matching position, passing null as the row view.
				list.performItemClick(null, i, i);
				return;
			}
		}
		// Fails with the missing name, so a changed list is obvious in the test output.
		throw new AssertionError("无此项: " + name);
	}

	/** 免登录 → 保单还款：没有借款的保单得到替身的提示；有借款的保单添加银行卡后还清 */
	@Test
	public void repayWithoutLogin() throws Exception {
		Activity repay = open(open(hall(), R.id.mian_login_entry), R.id.menu3);
		// The first pass uses P2020000022, which has no outstanding loan in the stub.
		fillPolicyForm(repay, R.id.mian_huankuan_step1_policy_number_edit, R.id.mian_huankuan_step1_username_edit, R.id.mian_huankuan_step1_idcard_edit, "P2020000022");
		((CheckBox) repay.findViewById(R.id.mian_huankuan_step1_agree_cbx)).setChecked(true);
		type(repay, R.id.mian_huankuan_step1_phone_edit, MOBILE);
		click(repay, R.id.mian_huankuan_step1_code_btn);
		type(repay, R.id.mian_huankuan_step1_code_edit, code(MOBILE, "NO-LOGIN"));
		click(repay, R.id.mian_huankuan_step1_next_btn);
		// The no-loan notice appears in a dialog, not a toast, so its text is read from the latest
		// dialog. A null started() shows that no further screen opened.
		assertEquals("该保单没有待还借款", ((TextView) ShadowDialog.getLatestDialog().findViewById(2131231928)).getText().toString());
		assertEquals(null, started());

		// Switches to the policy that has a loan. A new code is requested and read back from the
		// stub before moving on.
		type(repay, R.id.mian_huankuan_step1_policy_number_edit, "P2020000021");
		click(repay, R.id.mian_huankuan_step1_code_btn);
		type(repay, R.id.mian_huankuan_step1_code_edit, code(MOBILE, "NO-LOGIN"));
		click(repay, R.id.mian_huankuan_step1_next_btn);
		Intent sort = started();
		assertEquals(PolicyChargeSortActivity.class.getName(), sort.getComponent().getClassName());
		assertEquals("免登录还款", sort.getStringExtra("mianlogin_log"));
		// 投保人还没有银行卡：添加一张 (记在保单上的客户号下)，还本息和，短信验证后借款还清
		Activity pay = start(sort);
		click(pay, R.id.addBankaccount1);
		Activity edit = next();
		click(edit, R.id.bank_item);
		ListView banks = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		// Picks the first bank in the dialog. getView builds a real row to pass as the clicked
		// view.
		banks.performItemClick(banks.getAdapter().getView(0, null, banks), 0, 0);
		type(edit, R.id.edit_account_no, "6222020000000000029");
		click(edit, R.id.btn_change_bank_info);
		// The new account is filed under customer number C3001, the one held on the policy.
		assertEquals("C3001", StubServer.get().state.find("bankAccounts", "accountNo", "6222020000000000029").getString("ecNo"));
		// Robolectric does not route activity results between these activities, so this is done by
		// hand. The edit screen's result code and intent are delivered to pay, paired with the
		// intent pay started for result.
		shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		settle();
		// After settling, the pay screen lists the bank that was just added.
		assertTrue(TestHost.shown(pay).contains("示例银行"));
		click(pay, R.id.repay_item_text);
		ListView items = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0); // 还本息和
		((CheckBox) pay.findViewById(R.id.CheckBox_shuoming)).setChecked(true);
		Activity code = open(pay, R.id.RelativeLayout2);
		click(code, R.id.sms_tab);
		click(code, R.id.send_code_button);
		// 免登录时程序没有用户手机号可送：取本会话最近的保全验证码
		List<JSONObject> sent = StubServer.get().state.where("smsCodes", "op", "MTN", "sn", AppContext.serialNumber);
		type(code, R.id.sms_code_edit, sent.get(sent.size() - 1).optString("code"));
		click(code, R.id.submit_button);
		assertEquals("repaid", StubServer.get().state.find("loans", "polNo", "P2020000021").getString("status"));
	}

	/** 免登录 → 红利小贴士：网页从替身取 */
	@Test
	public void bonusTipsPage() throws Exception {
		Activity tips = open(open(hall(), R.id.mian_login_entry), R.id.menu4);
		// The loaded page is the stub server's base URL followed by the fixed tips path.
		String url = shadowOf((WebView) tips.findViewById(R.id.webv)).getLastLoadedUrl();
		assertEquals(StubServer.get().url() + "/ocs/bonus/bonusWetcher/bonus/index.html", url);
	}

	/** 报案人信息页：填好并提交 */
	private static void fillReporter(Activity reporter) {
		type(reporter, R.id.claimreporter_applicantNo, "赵明");
		// type sets the shown text of these picker views directly, instead of going through their
		// pickers.
		type(reporter, R.id.claimreporter_idTypeButton, "身份证");
		type(reporter, R.id.claimreporter_idNoEditText, ID);
		type(reporter, R.id.claimreporter_insuredRelationButton, "本人");
		type(reporter, R.id.claimreporter_applyStatusButton, "1990-03-07");
		type(reporter, R.id.claimreporter_channelCodeButton, "短信");
		type(reporter, R.id.claimreporter_mobileEditText, MOBILE);
		type(reporter, R.id.claimreporter_productNameEditText, "zhaoming@example.com");
		click(reporter, R.id.claimreporter_genderRadioButton_man);
		click(reporter, R.id.h_btn_next);
		// A complete form finishes the reporter page and returns to the wizard.
		assertTrue(reporter.isFinishing());
	}

	/** 报案向导（经 manifest 进入）填写报案人、出险人、出险信息（省、市从列表选；再打开原样提交），提交后替身存下报案，按服务号查得回来 */
	@Test
	public void reportClaim() throws Exception {
		// Starts ClaimMainActivity directly, without the hall, then opens the report wizard from
		// it.
		Activity report = open(start(new Intent(RuntimeEnvironment.getApplication(), ClaimMainActivity.class)), R.id.claim_report);
		Activity reporter = open(report, R.id.reporter);
		fillReporter(reporter);
		Activity person = open(report, R.id.accident_person);
		type(person, R.id.claim_accident_person_name, "赵明");
		type(person, R.id.claim_accident_person_id_type, "身份证");
		type(person, R.id.claim_accident_person_id_number, ID);
		type(person, R.id.claim_accident_person_birth_date, "1990-03-07");
		click(person, R.id.claim_accident_person_male);
		click(person, R.id.submit_tv);
		assertTrue(person.isFinishing());
		Activity accident = open(report, R.id.accident);
		type(accident, R.id.claim_accident_occur_date, "2024-06-01");
		type(accident, R.id.claim_accident_reason, "意外");
		type(accident, R.id.claim_accident_result, "医疗费用-门诊");
		type(accident, R.id.claim_accident_medical_cost, "800");
		// Province and then city are picked by position, index 2 and then index 1. The stored
		// report's branch number and the reopened page's city name show what these picks resolve
		// to.
		click(accident, R.id.claim_accident_province_row);
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 2, 2);
		click(accident, R.id.claim_accident_city_row);
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 1, 1);
		type(accident, R.id.claim_accident_payment, "其他");
		type(accident, R.id.claim_accident_occur_place, "北京市东城区");
		type(accident, R.id.claim_accident_occur_process, "下楼扭伤");
		// 医疗费用只填了小数点：提示、不关页；改对后提交
		type(accident, R.id.claim_accident_medical_cost, ".");
		click(accident, R.id.submit_tv);
		assertEquals("请填写正确的实际医疗费用", toast());
		type(accident, R.id.claim_accident_medical_cost, "800");
		click(accident, R.id.submit_tv);
		assertTrue(accident.isFinishing());
		// 再打开出险信息页原样提交：所选的市代码仍在
		Activity again = open(report, R.id.accident_info);
		// The reopened page still shows the chosen city. Submitting it unchanged must still
		// finish, which means the city code kept in the form survived the round trip.
		assertEquals("深圳", text(again, R.id.claim_accident_city));
		click(again, R.id.submit_tv);
		assertTrue(again.isFinishing());
		Activity confirm = open(report, R.id.submit_btn);
		// The confirm screen's own submit button sends the report to the stub.
		click(confirm, R.id.submit_btn);
		List<JSONObject> stored = StubServer.get().state.where("claimReports", "opsnName", "赵明");
		assertEquals(1, stored.size());
		assertEquals("2024-06-01", stored.get(0).getString("occurTime"));
		// acceptBranchNo comes from the city picked earlier by position.
		assertEquals("4403", stored.get(0).getString("acceptBranchNo"));

		// The stored report's unCpnstNo is used as the service number, to find the report again
		// from the logged-in claim query tab.
		Activity query = otherClaimQuery();
		type(query, R.id.txt_clm_serv_no, stored.get(0).getString("unCpnstNo"));
		type(query, R.id.text_clm_serv_name, "赵明");
		// The third query field takes a birth date, the same way queryClaim fills it.
		type(query, R.id.text_clm_serv_id_no, "1990-03-07");
		click(query, R.id.btn_clm_serv_search);
		assertEquals(1, ((ListView) query.findViewById(R.id.list_clm_serve_result)).getAdapter().getCount());
	}

	/** 报案向导填完报案人后屏幕旋转（界面重建）：已填的仍在，提交只说还缺出险人信息；离开向导才清空 */
	@Test
	public void claimReportKeptOverRotation() throws Exception {
		// Clears any form left in SessionData, so the wizard starts empty.
		SessionData.setClaimForm(null);
		ActivityController<ClaimReportActivity> report = Robolectric.buildActivity(ClaimReportActivity.class).setup();
		Activity reporter = open(report.get(), R.id.reporter);
		fillReporter(reporter);
		// recreate destroys and rebuilds the activity the way a rotation does. The reporter data
		// must survive this through SessionData.
		report.recreate();
		click(report.get(), R.id.submit_btn);
		assertEquals("请填写出险人信息", toast());
		// Taking the controller through pause, stop and destroy is the step after which the stored
		// form must be gone.
		report.pause().stop().destroy();
		assertNull(SessionData.getClaimForm());
	}

	/** 上传理赔资料：选好资料类型后拍照，相机只回传预览图、不带 content：照片仍传到报案上；从相册选的也传上 */
	@Test
	public void uploadClaimPhoto() throws Exception {
		// The claim number matches a report in the stub, so uploaded files are appended to its
		// files array.
		Activity upload = start(new Intent(RuntimeEnvironment.getApplication(), ClaimFileUploadActivity.class).putExtra("claimNo", "920240301000000001"));
		// Index 1 in the type dialog is the file type whose code 3003 is checked below.
		click(upload, R.id.upload_btn);
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 1, 1);
		click(upload, R.id.retake_photo_btn);
		Intent camera = started();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera result carries only a 160×120 bitmap in the data extra and no Uri, so the
		// photo has to be saved from that bitmap.
		shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)));
		settle();
		JSONObject file = StubServer.get().state.find("claimReports", "unCpnstNo", "920240301000000001").getJSONArray("files").getJSONObject(0);
		assertEquals("3003", file.getString("fileTypeCode"));
		// The stored name is generated by the app, so only its .jpg ending is checked.
		assertTrue(file.getString("fileName").endsWith(".jpg"));
		assertEquals("上传完毕", ((TextView) ((ViewGroup) upload.findViewById(R.id.file_list)).getChildAt(0).findViewById(R.id.progress)).getText().toString());
		// 再从相册选：系统文档选择器给的 content 有名字、大小，没有文件路径列
		click(upload, R.id.upload_btn);
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 2, 2);
		click(upload, R.id.select_img_btn);
		Uri doc = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
		// The fake cursor answers only the display-name and size columns. getColumnIndex returns
		// -1 for any other column, such as a file path. getString maps index 0 to "invoice.jpg"
		// and index 1 to "5".
		shadowOf(upload.getContentResolver()).setCursor(doc, new BaseCursor() {
			public boolean moveToFirst() { return true; }
			public int getColumnIndex(String column) { return Arrays.asList(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE).indexOf(column); }
			public String getString(int i) { return new String[] {"invoice.jpg", "5"}[i]; }
		});
		// Supplies the document's bytes. "scan!" is five bytes long, which matches the size
		// column.
		shadowOf(upload.getContentResolver()).registerInputStreamSupplier(doc, () -> new ByteArrayInputStream("scan!".getBytes()));
		// started() here returns the picker intent launched by select_img_btn.
		shadowOf(upload).receiveResult(started(), Activity.RESULT_OK, new Intent().setData(doc));
		settle();
		JSONObject scan = StubServer.get().state.find("claimReports", "unCpnstNo", "920240301000000001").getJSONArray("files").getJSONObject(1);
		assertEquals("invoice.jpg", scan.getString("fileName"));
		assertEquals(5, scan.getInt("size"));
	}

	/** 大厅 → 我的保单（已登录）→ 弹出菜单下部第 i 个图标：返回它要打开的 intent */
	private static Intent policyMenu(int i) throws Exception {
		// Plants a logged-in session before the policy list is opened from the hall.
		login();
		Activity policies = open(hall(), R.id.policy_entry);
		// Calls onMenuOpened directly to show the popup menu.
		policies.onMenuOpened(0, null);
		// The popup's second child is the bottom icon grid. The callers use index 0 for 1+N and
		// index 2 for the claim group.
		GridView bottom = (GridView) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1);
		// Builds the item view from the adapter and clicks its icon, which starts the intent that
		// is returned.
		bottom.getAdapter().getView(i, null, bottom).findViewById(R.id.icon).performClick();
		return started();
	}

	/** 我的保单菜单"理赔" → 理赔管理的"其它理赔查询"页签 */
	private static Activity otherClaimQuery() throws Exception {
		// The claim group hosts its pages as tabs. Switching to the "right" tag and settling
		// creates that tab's activity, so the local activity manager can return it.
		ClaimActivityGroup group = (ClaimActivityGroup) start(policyMenu(2));
		group.getTabHost().setCurrentTabByTag("right");
		settle();
		return group.getLocalActivityManager().getActivity("right");
	}

	/** 理赔查询（大厅 → 我的保单 → 菜单"理赔"）：服务号不足 18 位被拒；按服务号、出险人查得已结案的报案，点开看详情 */
	@Test
	public void queryClaim() throws Exception {
		Activity query = otherClaimQuery();
		// This number is 13 digits, short of the 18 the search requires, so it is refused.
		type(query, R.id.txt_clm_serv_no, "9202403010000");
		click(query, R.id.btn_clm_serv_search);
		assertEquals("请输入正确的理赔服务号", toast());
		type(query, R.id.txt_clm_serv_no, "920240301000000001");
		type(query, R.id.text_clm_serv_name, "张三");
		type(query, R.id.text_clm_serv_id_no, "1980-01-01");
		click(query, R.id.btn_clm_serv_search);
		ListView list = (ListView) query.findViewById(R.id.list_clm_serve_result);
		assertEquals(1, list.getAdapter().getCount());
		// Clicking the row view built by the adapter opens the detail screen with the claim number
		// as an extra.
		list.getAdapter().getView(0, null, list).performClick();
		Intent detail = started();
		assertEquals(ClaimReportDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("920240301000000001", detail.getStringExtra("claimNo"));
	}

	/** 理赔结果页的案件查询与理算查询：连不上服务端时，监听者得到网络错误结果 */
	@Test
	public void claimResultQueriesWithoutNetwork() throws Exception {
		Activity host = hall();
		settle();
		List<ApiResult> got = new ArrayList<>();
		String server = System.getProperty("server.url");
		System.setProperty("server.url", "http://127.0.0.1:1");
		try {
			// Each listener appends its result to got. The checks expect the process query's
			// result first and the payment query's second.
			new ClaimProcQueryTask(host, got::add).execute("0", "");
			new ClaimPayQueryTask(host, got::add).execute("920240301000000001");
			settle();
		} finally {
			System.setProperty("server.url", server);
		}
		String error = host.getString(R.string.demo_data_common_error);
		// Both failures carry the app's common error string as their message.
		assertEquals(error, got.get(0).getErrorMessage());
		assertEquals(error, got.get(1).getErrorMessage());
	}

	/** 大厅 → 客服中心：默认北京的两个中心；看详情，拨第一个电话得到拨号 intent */
	@Test
	public void serviceCentres() throws Exception {
		Activity centres = open(hall(), R.id.customer_center_entry);
		ListView list = (ListView) centres.findViewById(R.id.lv_result_all_customer);
		// The stub lists two centres for the default city.
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		settle();
		Activity detail = next();
		assertEquals("东城客户服务中心", text(detail, R.id.tv_name_customer_detail));
		click(detail, R.id.tv_phone1_customer_detail);
		// Tapping the phone number shows a confirmation. Accepting it starts a dial intent whose
		// tel: URI holds the first number.
		confirm();
		Intent dial = started();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-55550001", dial.getDataString());
	}

	/** 客服中心 → 选城市页点"定位"：替身定位得出北京，不报定位失败 */
	@Test
	public void locateCurrentCity() throws Exception {
		Activity cities = open(open(hall(), R.id.customer_center_entry), R.id.bt_search_all_customer);
		// The toast is used as the assertion message, so a failure shows what was displayed.
		click(cities, R.id.bt_search_query);
		settle();
		assertTrue(toast(), !"定位失败，请稍后再试".equals(toast()));
		// The located province is stored in AppContext's shared location.
		assertEquals("北京市", AppContext.getLocation().getProvince());
	}

	/** 大厅 → 分公司特色服务：列表来自替身；普通服务直接打开网页，须登录的服务未登录时转登录 */
	@Test
	public void branchServices() throws Exception {
		Activity channel = open(hall(), R.id.fengongsi_entry);
		ListView list = (ListView) channel.findViewById(R.id.branch_channel_list);
		// The stub returns two branch services. Index 0 is a plain web app, and index 1 needs
		// login.
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		settle();
		Activity app = next();
		// The app URL is the stub base plus the app path, with its appid as a query parameter.
		assertEquals(StubServer.get().url() + "/mobile/branch/app.html?appid=A01", shadowOf((WebView) app.findViewById(R.id.application_webview)).getLastLoadedUrl());
		list.performItemClick(null, 1, 1);
		settle();
		// The second item opens a screen, and then a login intent whose "method" extra names the
		// entry.
		next();
		Intent login = started();
		assertEquals("fengongsi", login.getStringExtra("method"));
	}

	/** 大厅 → 客服热线：确认后得到拨号 intent */
	@Test
	public void callHotline() throws Exception {
		Activity call = open(hall(), R.id.phone_call_button);
		click(call, R.id.button_call);
		confirm();
		assertEquals("tel:55555", started().getDataString());
	}

	/** 公司新闻（经 ToulanActivity 第 7 项进入）：第一页 10 条，"更多"取到其余 2 条 */
	@Test
	public void companyNews() throws Exception {
		Activity toulan = start(new Intent(RuntimeEnvironment.getApplication(), ToulanActivity.class).putExtra("position", 7));
		// The back key on ToulanActivity with position 7 leads to the news screen, which next
		// returns.
		toulan.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		CompanyNewsActivity news = (CompanyNewsActivity) next();
		ListView list = (ListView) news.findViewById(R.id.news_list);
		assertEquals(10, list.getAdapter().getCount());
		click(news, R.id.news_more);
		// "More" appends the remaining two items, making twelve, so index 11 is the last item.
		assertEquals(12, list.getAdapter().getCount());
		list.performItemClick(null, 11, 11);
		settle();
		assertEquals("防范保险诈骗提示", text(next(), R.id.news_title));
	}

	/** 已登录：替身里建好 policyuser 的会话，程序里放好同一用户 */
	private static void login() throws Exception {
		JSONObject u = StubServer.get().state.find("users", "username", "policyuser");
		// Puts the stub's user record into its private sessions map under SN-OTHER using
		// reflection. Requests sent with that serial then count as logged in.
		Map<String, JSONObject> sessions = ReflectionHelpers.getField(StubServer.get(), "sessions");
		sessions.put("SN-OTHER", u);
		AppContext.serialNumber = "SN-OTHER";
		UserInfo user = new UserInfo();
		user.setUsername("policyuser");
		user.setMobile(u.getString("mobile"));
		// The client-side user mirrors the stub's user, with the same mobile and identity number
		// and the flag set to Y.
		user.setFlag("Y");
		FiveElements five = new FiveElements();
		five.setName("张三");
		five.setIdNo(u.getJSONObject("fiveElements").getString("idNo"));
		user.setFiveElements(five);
		AppContext.setUserInfo(user);
	}

	/** 大厅 → 理赔报案：未登录转登录；登录后打开替身上的理赔服务网页 */
	@Test
	public void claimWebService() throws Exception {
		// While logged out, the entry starts login with method "lipeibaoan".
		click(hall(), R.id.lipeibaoan_entry);
		assertEquals("lipeibaoan", started().getStringExtra("method"));
		login();
		Activity web = open(hall(), R.id.lipeibaoan_entry);
		// After login, the web view loads a page from the stub's base URL.
		assertTrue(shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl().startsWith(StubServer.get().url() + "/"));
	}

	/** 保险知识（经 ToulanActivity 第 6 项进入）：分类来自替身，点分类看其问答 */
	@Test
	public void insuranceKnowledge() throws Exception {
		Activity toulan = start(new Intent(RuntimeEnvironment.getApplication(), ToulanActivity.class).putExtra("position", 6));
		// The same back-key route, with position 6, leads to the knowledge categories.
		toulan.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Activity categories = next();
		// Both lists are found by raw view ids. There are two categories, and the first one has
		// two question groups.
		ListView list = (ListView) categories.findViewById(2131232075);
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		settle();
		ExpandableListView answers = (ExpandableListView) next().findViewById(2131232071);
		assertEquals(2, answers.getExpandableListAdapter().getGroupCount());
	}

	/** 大厅 → 激活卡：卡号密码 → 条款 → 投保人与被保人（本人）→ 激活；替身记下激活，同一张卡再激活被拒 */
	@Test
	public void activateCard() throws Exception {
		Activity one = open(hall(), R.id.card_entry);
		// 111111 is the wrong password for this card and gives the error toast. 123456 is
		// accepted.
		type(one, R.id.card_no_input, "8600000000000001");
		type(one, R.id.card_password_input, "111111");
		click(one, R.id.nextButton);
		assertEquals("卡号或密码错误", toast());
		type(one, R.id.card_password_input, "123456");
		Activity clause = open(one, R.id.nextButton);
		assertEquals("综合意外保障卡", text(clause, R.id.cc_title_label));
		Activity two = open(clause, R.id.bs_clause_agree);
		type(two, R.id.holder_name, "赵明");
		type(two, R.id.holder_id_type, "居民身份证");
		type(two, R.id.holder_id_number, ID);
		type(two, R.id.holder_birthday, "1990-03-07");
		type(two, R.id.holder_mobile_no, MOBILE);
		click(two, R.id.holder_male);
		// Starts the add-insured screen, which shows the relation as self. Its result is then
		// delivered back to step two by hand.
		click(two, R.id.add_insured_content);
		Intent addIntent = started();
		Activity add = start(addIntent);
		assertEquals("本人", text(add, R.id.textViewShitoubaorende));
		click(add, R.id.buttonAddInsured);
		shadowOf(two).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		click(two, R.id.submit);
		// Submit starts the step-three screen. The stub marks the card used and records the
		// insured list under activation.
		assertEquals(CardStepThreeActivity.class.getName(), started().getComponent().getClassName());
		JSONObject card = StubServer.get().state.find("activationCards", "cardNo", "8600000000000001");
		assertEquals("Y", card.getString("used"));
		assertEquals("赵明", card.getJSONObject("activation").getJSONArray("insureds").getJSONObject(0).getString("name"));

		// A second attempt with the same card and password is refused with the already-activated
		// toast.
		Activity again = open(hall(), R.id.card_entry);
		type(again, R.id.card_no_input, "8600000000000001");
		type(again, R.id.card_password_input, "123456");
		click(again, R.id.nextButton);
		assertEquals("该卡已激活", toast());
	}

	/** 大厅 → 我的保单 → 菜单"1+N"：按定位城市与类别列网点，换类别、换城市重查，点网点看详情与说明 */
	@Test
	public void oneAddN() throws Exception {
		// AppContext's location is shared across tests, and its province is cleared before 1+N
		// opens.
		AppContext.getLocation().setProvince(null);
		Activity oneN = start(policyMenu(0));
		ListView list = (ListView) oneN.findViewById(R.id.oneaddn_list);
		assertEquals("示例体检中心", ((AddressItem) list.getAdapter().getItem(0)).getName());
		((CheckBox) oneN.findViewById(R.id.oneaddn_shi)).setChecked(true);
		settle();
		// Checking the oneaddn_shi category runs the query again, so the first entry changes.
		assertEquals("示例餐厅", ((AddressItem) list.getAdapter().getItem(0)).getName());
		list.performItemClick(null, 0, 0);
		settle();
		Activity read = next();
		assertEquals("北京市西城区示例街5号", text(read, R.id.oneaddn_read_address));
		// The message page reached from the detail repeats the entry's name as its title.
		assertEquals("示例餐厅", text(open(read, R.id.oneaddn_read_message), R.id.oneaddn_message_title));

		((CheckBox) oneN.findViewById(R.id.oneaddn_yi)).setChecked(true);
		// A further category is checked and the city picker is opened. The picked city comes back
		// as an activity result.
		click(oneN, R.id.oneaddn_city);
		Intent pick = started();
		Activity cities = start(pick);
		ListView cityList = (ListView) cities.findViewById(R.id.lv_city_list);
		// Clicks the entry named 上海. Its result is returned to the 1+N screen by hand, and after
		// settling the list reflects the new city and categories.
		for (int i = 0; i < cityList.getAdapter().getCount(); i++) {
			if ("上海".equals(((CityEntry) cityList.getAdapter().getItem(i)).getName())) cityList.performItemClick(null, i, i);
		}
		shadowOf(oneN).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
		settle();
		assertEquals("示例口腔诊所", ((AddressItem) list.getAdapter().getItem(0)).getName());
	}

	/** 大厅 → 二维码：相机一帧里的二维码被 ZXing 识别，结果页显示其文字并重画二维码 */
	@Test
	public void qrCode() throws Exception {
		Activity scan = open(hall(), R.id.qr_code_button);
		// Reads the activity's private camera field to set a 240×240 preview size, matching the
		// frame built below.
		Camera camera = ReflectionHelpers.getField(scan, "camera");
		Camera.Parameters p = camera.getParameters();
		p.setPreviewSize(240, 240);
		camera.setParameters(p);
		BitMatrix m = new QRCodeWriter().encode("P2020000021", BarcodeFormat.QR_CODE, 240, 240);
		// Builds a YUV 4:2:0 preview frame: 240×240 = 57600 luminance bytes followed by 28800
		// chroma bytes, 86400 bytes in all.
		byte[] frame = new byte[240 * 240 * 3 / 2];
		for (int y = 0; y < 240; y++) {
			// Luminance is 0 (dark) for a set QR module and 255 (light) otherwise. The chroma
			// bytes stay 0.
			for (int x = 0; x < 240; x++) frame[y * 240 + x] = (byte) (m.get(x, y) ? 0 : 255);
		}
		ShadowCamera shadow = shadowOf(camera);
		// An all-zero frame holds no code, so nothing starts. Only the encoded frame opens the
		// result screen.
		shadow.invokePreviewCallback(new byte[240 * 240 * 3 / 2]);
		assertEquals(null, started());
		shadow.invokePreviewCallback(frame);
		Activity view = next();
		assertEquals("P2020000021", text(view, R.id.qr_content));
	}
}
