/*
 * Drives the payout, loan, repayment and premium-payment flows reached from the first policy row's
 * notice and date buttons, against the same stub server. It reuses ChangeJobsTest's login, row,
 * pick, toast and smsCode, so the same user, session and SN apply. Each test moves between screens
 * with TestHost.next, then checks the result activity and the stub's payouts, payoutRecords, loans
 * and orders records. repay seeds an open loan and runs the full repayment flow, returning the
 * result screen for further checks. The last test checks the pay-plugin scanner on a temporary
 * folder.
 */
package com.daldetro.ebz.ui.policy.charge;

import static com.sylarix.mobilebiz.chinalife.TestHost.click;
import static com.sylarix.mobilebiz.chinalife.TestHost.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.util.ApkScanner;
import com.daldetro.ebz.common.util.PurseUtils;
import com.daldetro.ebz.ui.chargebypolicy.PolicyChargFail;
import com.daldetro.ebz.ui.chargebypolicy.PolicyChargSucess;
import com.daldetro.ebz.ui.policy.change.ChangeJobsTest;
import com.daldetro.ebz.ui.yizhangtong.loadYizhangTongXuqiActivity;
import com.sylarix.mobilebiz.chinalife.TestHost;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** 领款、借款与还款、按保单交费：大厅 → 我的保单 → 保单行的"交费/领款"，对服务端替身。 */
@RunWith(TestHost.Runner.class)
public class MoneyJobsTest {
	@Before
	public void login() throws Exception {
		// ChangeJobsTest.login works only on the stub and on static app state, so a throwaway
		// instance is enough.
		new ChangeJobsTest().login();
	}

	/** 第 0 份保单的收付菜单 */
	static PolicyChargeAboutActivity about() throws Exception {
		// The notice button on row 0 opens the payout and payment menu for P2019000011.
		return (PolicyChargeAboutActivity) ChangeJobsTest.row(0, R.id.tv_notice);
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** 领款/借款的验证码界面：短信页发码、填码、提交 */
	static void submitBySms(Activity code) {
		// Same order as ChangeJobsTest.bySms: switch to SMS, send, read the newest code for SN,
		// then submit. These screens use their own view ids.
		click(code, R.id.sms_tab);
		click(code, R.id.send_code_button);
		type(code, R.id.sms_code_edit, ChangeJobsTest.smsCode());
		click(code, R.id.submit_button);
	}

	static JSONObject payout(String type) {
		// Null when the stub has no payout of that type for the policy, and callers' getString
		// then throws.
		return StubServer.get().state.find("payouts", "polNo", "P2019000011", "type", type);
	}

	@Test
	public void bonusIsPaidOutToTheChosenAccount() throws Exception {
		click(about(), R.id.dividendclaim);
		Activity sort = TestHost.next();
		((CheckBox) sort.findViewById(R.id.CheckBox_shuoming)).setChecked(true);
		click(sort, R.id.RelativeLayout2);
		Activity code = TestHost.next();
		submitBySms(code);
		assertTrue(TestHost.next() instanceof PolicyMtnSucceedActivity);
		// The bonus balance drops to zero, and a BA payout record holds the amount paid.
		assertEquals("0.00", payout("BA").getString("balance"));
		assertEquals("1545.00", StubServer.get().state.find("payoutRecords", "type", "BA").getString("amount"));
	}

	@Test
	public void survivalBenefitNeedsTheContactForm() throws Exception {
		click(about(), R.id.survivalbenefitclaim);
		Activity sort = TestHost.next();
		click(sort, R.id.RelativeLayout2);
		// 领款人联系信息 (反洗钱要求) 须填全
		assertEquals("请填写地址", ChangeJobsTest.toast());
		// The missing address blocks the flow. No next screen opens and the survival balance stays
		// as seeded.
		assertNull(TestHost.next());
		assertEquals("2000.00", payout("EA").getString("balance"));
	}

	@Test
	public void loanTrialIsComputedAndTheLoanStored() throws Exception {
		click(about(), R.id.loan);
		PolicyJieKuanActivity loan = (PolicyJieKuanActivity) TestHost.next();
		// 现金价值 30000 的八成
		assertEquals("24000.00", ((android.widget.TextView) loan.findViewById(R.id.txv_max_amount)).getText().toString());
		// 25000 is above the 24000 maximum, so the screen refuses it before any code is sent.
		type(loan, R.id.et_apply_amount, "25000");
		((CheckBox) loan.findViewById(R.id.cb_agree_agreement)).setChecked(true);
		click(loan, R.id.v_submit);
		assertEquals("借款金额需小于或等于最高借款金额", ChangeJobsTest.toast());
		type(loan, R.id.et_apply_amount, "10000");
		click(loan, R.id.v_submit);
		submitBySms(TestHost.next());
		assertTrue(TestHost.next() instanceof PolicyMtnSucceedActivity);
		assertEquals("10000.00", StubServer.get().state.find("loans", "polNo", "P2019000011").getString("principal"));
		// 再借：可借额已扣去未还借款
		click(about(), R.id.loan);
		// The new maximum is 24000 minus the 10000 now owed, which is 14000.
		assertEquals("14000.00", ((android.widget.TextView) TestHost.next().findViewById(R.id.txv_max_amount)).getText().toString());
	}

	/** 有一笔未还借款 (本金、利息) 的保单 → 还款，选还款项目 pick，本次还款金额显示 amount；提交后的结果页 */
	static Activity repay(String principal, String interest, int pick, String amount) throws Exception {
		// Each call adds one open loan for P2019000011. pick selects the repayment item in the
		// picker: 0 is interest only, 1 is principal plus interest. amount is checked on the entry
		// screen and again on the result screen.
		StubServer.get().state.add("loans", new JSONObject().put("polNo", "P2019000011").put("principal", principal).put("interest", interest)
				.put("rtnDate", "2025-12-01").put("status", "open"));
		click(about(), R.id.repayment);
		Activity sort = TestHost.next();
		click(sort, R.id.repay_item_text);
		ChangeJobsTest.pick(pick);
		assertEquals(amount, ((TextView) sort.findViewById(R.id.bencihuankuanjine_text)).getText().toString());
		((CheckBox) sort.findViewById(R.id.CheckBox_shuoming)).setChecked(true);
		click(sort, R.id.RelativeLayout2);
		submitBySms(TestHost.next());
		Activity done = TestHost.next();
		assertTrue(done instanceof PolicyMtnSucceedActivity);
		assertEquals(amount, ((TextView) done.findViewById(R.id.tv_tzhkje)).getText().toString());
		return done;
	}

	@Test
	public void loanIsRepaidInFull() throws Exception {
		// 5000.00 + 125.00 = 5125.00, and the loan is then closed.
		repay("5000.00", "125.00", 1, "5125.00"); // 还本息和
		assertEquals("repaid", StubServer.get().state.find("loans", "polNo", "P2019000011").getString("status"));
	}

	@Test
	public void interestOnlyRepaymentKeepsTheLoan() throws Exception {
		// Only the 236.50 interest is paid. The loan stays open with its interest set to zero.
		// Offering this option depends on login giving the user more than three policy years.
		Activity done = repay("8000.00", "236.50", 0, "236.50"); // 仅还利息
		assertEquals("仅还利息", ((TextView) done.findViewById(R.id.tv_hklx)).getText().toString());
		JSONObject loan = StubServer.get().state.find("loans", "polNo", "P2019000011");
		assertEquals("open", loan.getString("status"));
		assertEquals("0.00", loan.getString("interest"));
	}

	@Test
	public void payPremiumByBankDeduction() throws Exception {
		click(about(), R.id.renewpay);
		Activity one = TestHost.next();
		// The first step shows the premium due, the same 540.00 as the old premium in
		// ChangeJobsTest.
		assertEquals("540.00", ((android.widget.TextView) one.findViewById(R.id.textView_premium)).getText().toString());
		click(one, R.id.linearLayout_bank_pay);
		Activity two = TestHost.next();
		type(two, R.id.editText_bank_name, "示例银行");
		type(two, R.id.editText_account_no, "6222020000000000051");
		((CheckBox) two.findViewById(R.id.checkbox_agree)).setChecked(true);
		click(two, R.id.button_confirm);
		assertTrue(TestHost.next() instanceof PolicyChargSucess);
		// 同一保单再提交：已有待扣款的申请 (XQJF-CF)，只提示、留在本界面
		click(two, R.id.button_confirm);
		assertEquals("该保单已提交银行代扣申请，请勿重复提交", ChangeJobsTest.toast());
		assertNull(TestHost.next());
		// ToastUtils 一秒后把同一提示框再 show 一次：等它，免得落到下一个测试里
		for (int n = org.robolectric.shadows.ShadowToast.shownToastCount(), i = 0; i < 100 && org.robolectric.shadows.ShadowToast.shownToastCount() == n; i++) Thread.sleep(20);
	}

	/** 有钱包的用户：首次进入我的保单时查钱包 (其手机号与保单的不同，提示更新并记下已查)；从保单行"续期交费"用钱包交费，未付 */
	@Test
	public void walletPaymentFromTheRenewPayRowEndsUnpaid() throws Exception {
		// Adds a wallet account whose mobile differs from the policy's. Entering My Policies
		// should then warn about the mismatch and record the wallet status.
		StubServer.get().state.add("bankAccounts", new JSONObject().put("id", "B52").put("ecNo", "EC0005").put("accountNo", "EC0005")
				.put("accountName", "王改").put("bankName", "钱包").put("bankCode", "9001").put("mobile", "13900000099"));
		// The static flag survives between tests in the same JVM. It is cleared so that this entry
		// queries the wallet again.
		ReflectionHelpers.setStaticField(PurseUtils.class, "queried", false);
		Activity one = ChangeJobsTest.row(0, R.id.tv_date);
		assertEquals("1", StubServer.get().state.find("users", "username", "changeuser").getString("purseStatue"));
		// Checks every dialog shown, not just the latest, because other dialogs may have opened
		// after the mismatch warning.
		assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(2131231928) != null
				&& ((TextView) d.findViewById(2131231928)).getText().toString().contains("(139****0099)不一致")));
		// 交费第一步自己查出应交保费
		assertEquals("540.00", ((TextView) one.findViewById(R.id.textView_premium)).getText().toString());
		click(one, R.id.checkbox_bank_transfer);
		click(one, R.id.linearLayout_bank_pay);
		Activity wallet = TestHost.next();
		assertTrue(wallet instanceof loadYizhangTongXuqiActivity);
		wallet.finish();
		// The wallet screen is closed, and its result code is delivered to the first step for the
		// intent that step started for a result. The flow then ends on the failure page.
		org.robolectric.Shadows.shadowOf(one).receiveResult(org.robolectric.Shadows.shadowOf(one).getNextStartedActivityForResult().intent, 7, null);
		settle();
		assertTrue(TestHost.next() instanceof PolicyChargFail);
		// The wallet order was created but stays unpaid.
		assertEquals("N", StubServer.get().state.find("orders", "channel", "PURSE").getString("paid"));
	}

	/** 银联支付插件检查：扫描的文件夹里有 UPPayPluginEx.apk 时认出插件 */
	@Test
	public void scannedFolderWithThePayPluginHasIt() throws Exception {
		File dir = Files.createTempDirectory("plugin").toFile();
		// The build's packaged resource archive is copied into the folder under the plugin's file
		// name, giving the scanner a real archive to inspect.
		Files.copy(new File("target/app.ap_").toPath(), new File(dir, "UPPayPluginEx.apk").toPath());
		ApkScanner scanner = new ApkScanner(RuntimeEnvironment.getApplication());
		scanner.scanApkFiles(dir);
		assertTrue(scanner.hasUPPayPlugin());
	}
}
