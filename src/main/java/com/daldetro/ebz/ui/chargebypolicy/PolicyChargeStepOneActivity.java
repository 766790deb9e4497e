/*
 * First step of paying a policy premium, keyed by the PolNo and BranchNo extras. onCreate starts a
 * premium query, whose reply reaches onAccountLoaded, and a wallet query via PurseQueryTask.
 * Helper listeners and callbacks in this package then drive the wallet dialogs, submitPayOrder,
 * and the plugin path through checkPayPlugin and onPayResult. Package-visible fields are shared
 * with those helpers: outTradeNo, set by PayOrderResultCallback, feeds loadPolicyStatus, and
 * accountInfo holds the premium the order amount is checked against. onActivityResult sends
 * results from the wallet and payment screens to a status query, the failure screen or the
 * open-result dialog.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.unionpay.UPPayAssistEx;
import com.daldetro.ebz.R;
import com.daldetro.ebz.charge.model.PolicyChargeInfo;
import com.daldetro.ebz.charge.task.PolicyChargeQueryTask;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.constant.CommonConstants;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.policy.task2.ChargeResultTask;
import com.daldetro.ebz.policy.task2.PaymentOrderTask;
import com.daldetro.ebz.policy.task2.PurseChargeInfoTask;
import com.daldetro.ebz.policy.task2.PurseQueryTask;
import com.daldetro.ebz.ui.dialog.MessageDialog2;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.PolicyActivity;
import com.daldetro.ebz.ui.yizhangtong.loadYizhangTongActivity;

public class PolicyChargeStepOneActivity extends SuperActivity {
	private static final int STATE_UNSET = -1;
	private static final int STATE_IDLE = 0;
	private static final int STATE_BOUND = 2;

	private Button payButton;

	private ListView listView;

	/**
	 * Shows the premium amount; that same text is sent as the amount to PaymentOrderTask.
	 */
	TextView infoView;

	/**
	 * Filled in by PayOrderResultCallback and must be set before loadPolicyStatus runs.
	 */
	String outTradeNo;
	CheckBox unionPayCheck;
	CheckBox bankTransferCheck;
	LinearLayout unionPayLayout;
	LinearLayout bankLayout;

	/**
	 * Passed as the mode argument to UPPayAssistEx.startPay.
	 */
	private String payMode = "01";

	/**
	 * Set only by a successful onAccountLoaded; PayOrderResultCallback reads its amount.
	 */
	PolicyChargeInfo accountInfo;

	String policyNo;
	private String branchNo;

	/**
	 * Cleared by a failed premium query, which also replaces errorMessage with the server's text.
	 */
	boolean dataReady = true;
	String errorMessage = "当前保单无应收保费信息";

	boolean paying = false;

	private void bindViews() {
		this.payButton = (Button) findViewById(R.id.button_primary);
		this.listView = (ListView) findViewById(R.id.listView_info);

		infoView = (TextView) findViewById(R.id.textView_premium);

		unionPayCheck = (CheckBox) findViewById(R.id.checkbox_union_pay);
		bankTransferCheck = (CheckBox) findViewById(R.id.checkbox_bank_transfer);

		unionPayLayout = (LinearLayout) findViewById(R.id.layout_union_pay);
		bankLayout = (LinearLayout) findViewById(R.id.layout_bank_transfer);

	}

	/**
	 * If the plugin is present, it requests a payment order for the shown premium and policy.
	 * Otherwise it asks whether to install the plugin, handing the dialog's buttons to
	 * StepOnePluginInstallListener and StepOneInstallCancelListener.
	 */
	void checkPayPlugin(Boolean isInstall) {
		if (isInstall) {
			new PaymentOrderTask(this).execute(infoView.getText().toString(),
					policyNo);
		} else {
			MessageDialog2 messageDialog = new MessageDialog2(this);
			messageDialog.setMessage("完成购买需要安装银联支付控件，是否安装？");
			messageDialog
					.setPositiveListener(new StepOnePluginInstallListener(this));
			messageDialog.setNegativeListener(new StepOneInstallCancelListener(
					this));
			messageDialog.show();
		}

	}

	/**
	 * Queries the wallet for this policy and branch; ExistCheckCallback receives the reply
	 * together with existCheck, which StepOneRetryListener passes as false.
	 */
	void requestPayOrder(boolean existCheck) {

		PurseQueryTask task = new PurseQueryTask(this, new ExistCheckCallback(
				this, existCheck));
		task.execute(new String[] { policyNo, branchNo });
	}

	private void bindListeners() {
		unionPayCheck.setOnCheckedChangeListener(new StepOneCheckedListener(
				this));
		bankTransferCheck.setOnClickListener(new BankPayClickListener(this));
		findViewById(R.id.linearLayout_bank_pay).setOnClickListener(
				new PayClickListener(this));
		payButton.setOnClickListener(new CloseClickListener(this));
	}

	private void loadAccountInfo() {
		// Same query as requestPayOrder, but the reply goes to CardVisibilityCallback.
		new PurseQueryTask(this, new CardVisibilityCallback(this)).execute(new String[] { 
				policyNo, branchNo });
	}

	final void showOpenWalletDialog() {
		DialogUtils.showTwoButtonDialogWithLabels(this,
				"您尚未开通示例钱包，是否立即开通？", new SubmitClickListener(this),
				new UncheckClickListener(this), "立即开通", "暂不开通");
	}

	final void openWalletActivity() {
		// Request code 6 makes onActivityResult show the open-result dialog when this screen
		// returns.
		startActivityForResult(new Intent(this, loadYizhangTongActivity.class),
				6);
	}

	private void showOpenResultDialog() {
		DialogUtils.showTwoButtonDialogWithLabels(this, "示例钱包是否开通成功？",
				new DebugClickListener(this),
				new StepOneRetryListener(this), "开通成功", "开通遇到问题");
	}

	/**
	 * Sends the holder's name, id type, policy number, channel code, id number and ecNo to
	 * PurseChargeInfoTask; PayOrderResultCallback handles the reply. AppContext must already hold
	 * user info with its five-element data.
	 */
	final void submitPayOrder() {

		PurseChargeInfoTask task = new PurseChargeInfoTask(this,
				new PayOrderResultCallback(this));

		UserInfo info = AppContext.getUserInfo();
		task.execute(new String[] { info.getFiveElements().getHolderName(), info
				.getFiveElements().getIdType(), policyNo,
				CommonConstants.CHANNEL_CODE, info.getFiveElements()
						.getIdNumber(), info.getEcNo() });
	}

	private void clearState() {
	}

	private void loadPolicyStatus() {
		// Asks for the outcome of the trade in outTradeNo; PolicyStatusResultCallback then opens
		// the success or failure screen.
		ChargeResultTask task = new ChargeResultTask(this,
				new PolicyStatusResultCallback(this));
		task.execute(new String[] { outTradeNo });
	}

	private void bindListAdapter() {
		InfoListAdapter adapter = new InfoListAdapter(this);
		listView.setAdapter(adapter);
	}

	public void onPayResult(ApiResult result) {
		if (result.isSuccess()) {
			// Payment serial returned by PaymentOrderTask; because of short-circuit evaluation,
			// startPay is called only when it is non-null and non-empty.
			String tn = (String) result.getExtra("tn");

			if ((tn == null || tn.length() <= 0)
					|| UPPayAssistEx.startPay(this, null, null, tn, payMode) != 2) {
			}

		} else {
			ToastUtils.show(this, result.getErrorMessage(),
					ResultType.WRONG);
		}		
	}

	/**
	 * Receives the PolicyChargeQueryTask reply. A null result means the network failed and closes
	 * the screen. Success stores the payload, shows its amount and builds the list. A server error
	 * keeps the screen open with dataReady false.
	 */
	public void onAccountLoaded(ApiResult result) {
		if (result == null) {
			ToastUtils.show(this, R.string.network_exception,
					ResultType.WRONG);

			finish();
		} else if (result.isSuccess()) {
			this.accountInfo = (PolicyChargeInfo) result
					.getPayload();
			this.infoView.setText(accountInfo.getAmount());

			bindListAdapter();

			this.dataReady = true;
		} else {
			ToastUtils.show(this, result.getErrorMessage(),
					ResultType.WRONG);			
			this.errorMessage = result.getErrorMessage();
			this.dataReady = false;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result codes are tested before the request code, so a screen started with request 6 that
		// returns 7, 8 or 9 goes to those branches instead of the open-result dialog. For example,
		// the wallet screen returning with RESULT_OK (-1) reaches showOpenResultDialog.
		if (resultCode == 8) {	
			
			System.out.println("回调结果1");			
			loadPolicyStatus();
		} else if (resultCode == 9) {
			System.out.println("回调结果2");		
			Intent intent = new Intent(this, PolicyChargFail.class);
			this.startActivity(intent);
		} else if (resultCode == 7) {
			System.out.println("回调结果3");
			loadPolicyStatus();
		} else if (requestCode == 6) {
			showOpenResultDialog();
		} else {
			// Any remaining result carries a pay_result extra; success signals PolicyActivity's
			// handler with message 0 and closes this step.
			if (data != null) {
				Bundle bundle = data.getExtras();
				String result = bundle.getString("pay_result");
				if (result.equalsIgnoreCase("success")) {
					PolicyActivity.handler.sendEmptyMessage(0);		
					finish();
				} else if (result.equalsIgnoreCase("fail")) {
				} else if (result.equalsIgnoreCase("cancel")) {
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so SuperActivity already sees it.
		setContentView(R.layout.activity_policy_chargestepone);
		super.onCreate(savedInstanceState);

		policyNo = getIntent().getStringExtra("PolNo");
		branchNo = getIntent().getStringExtra("BranchNo");
		bindViews();
		bindListeners();

		// 应交保费按本保单查询，结果由 onAccountLoaded 显示
		new PolicyChargeQueryTask(this).execute(new String[] { policyNo, branchNo });

		// Set to true here; onAccountLoaded runs later and clears it if the query fails.
		dataReady = true;

		loadAccountInfo();

	}
}
