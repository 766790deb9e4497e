/*
 * Lets the user pay for the car insurance application through one of several channels, then
 * confirms the payment with the server. onCreate fills a summary from the shared CarInsuranceInfo
 * and records a pay flag in BizPreferences. toPayNow, ePay and kuaiqianPay each send a request,
 * and onDataLoaded uses its code (2, 4 or 5) to launch the UnionPay plugin or a FundDetail page.
 * onActivityResult sends successful returns to PaymentTransition. Request 3 is sent by initViews
 * when the activity starts with pay flag "1", and its reply either offers a retry dialog or opens
 * InsureStep8.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.datastore.BizPreferences;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.bean.CarInsuranceInfo;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.calnenix.mobile.analytics.n;

public class InsureStep7 extends BaseActivity {
	/**
	 * The values stored under PAY_FLAG: "0" when this page opens normally, "1" after UnionPay
	 * reports success, and removed once the confirm reply (request 3) has been parsed.
	 */
	public static final String FLAG_ON = "1";
	public static final String FLAG_OFF = "0";
	public static final String CMD_PAY_PLUGIN = "cmd_pay_plugin";
	public static final String CMD_USER_PLUGIN = "cmd_user_plugin";
	public static final String PAY_COMCODE = "pay_comcode";
	public static final String PAY_FLAG = "pay_flag";
	CarInsuranceInfo insureInfo;
	protected BizPreferences preferenceStore;

	View.OnClickListener retryListener = new InsureStep7ClickListener(this);

	DialogInterface.OnClickListener dialogListener = new InsureStep7DialogListener(this);


	Handler payHandler = new InsureStep7ResponseHandler(this);

	/**
	 * Sends the payment-confirm request 3, with an empty CustomerID when no policy info is cached.
	 */
	private void initViews() {
		CustomerInfo p = ((CustomApplication)getApplication()).getPolicyInfo();
		if(p==null){
			runTableRequest(3,
					"insureJFD",
					"getPaymentConfirmService",
					new String[][]{{"CustomerID", ""}});
		}else{
			runTableRequest(3,
					"insureJFD",
					"getPaymentConfirmService",
					new String[][]{{"CustomerID", p.getCustomerId()}});
		}
	}

	private void toPay(String tnNo) {
		// The UnionPay plugin takes "01" for its test environment and "00" for production, chosen
		// here by CustomApplication.useTestServer.
		String serverMode = CustomApplication.useTestServer ? "01" : "00";
		UPPayAssistEx.startPayByJAR(InsureStep7.this, PayActivity.class, null, null, tnNo, serverMode);
	}

	@Override
	public void onDataLoaded(int requestCode, ApiResult result) {

		// Clears the stored pay flag whenever the confirm reply could be parsed, even when that
		// reply reports failure.
		if (requestCode == 3 && result.isParsed()) {
			preferenceStore.beginEdit();
			preferenceStore.remove(PAY_FLAG);
			preferenceStore.commit();
		}

		if (!result.isSuccess()) {
			DialogUtils.showError(InsureStep7.this, result.getError());
		} else {
			if (requestCode == 2) {
				// optString gives "" when tnNo is missing, and the value is passed straight to the
				// plugin.
				String tnNo = result.getDataObject().optString("tnNo");
				toPay(tnNo);
			} else {
				if (requestCode == 3) {
					// A flag such as "YNtry later" shows "try later" (the text after the
					// two-letter prefix) in a confirm dialog whose two buttons both use
					// retryListener.
					if (result.getFlag().startsWith("YN")) {
						DialogUtils.showConfirmCancel(InsureStep7.this,
								result.getFlag().substring(2), retryListener,
								retryListener);

					} else {

						// 跳转下一步
						Intent intent = new Intent(InsureStep7.this,
								InsureStep8.class);
						intent.putExtra("json", result.getDataObject().toString());
						
						try {
							
							// getString throws when AwardsResultDesc is absent. The catch lets
							// navigation continue with that extra unset.
							intent.putExtra("AwardsResultDesc", result.getDataObject().getString("AwardsResultDesc"));
							
						} catch (Exception e) {
							e.printStackTrace();
						}
						InsureStep7.this.startActivity(intent);
					}
				} else if (requestCode == 4) {// easy pay
					// Request 4 opens FundDetail with the returned URL; its result comes back to
					// onActivityResult under code 1000.
					String url = result.getDataObject().optString("URL");
					Intent intent = new Intent(this, FundDetail.class);
					intent.putExtra("yztFlag", true);
					intent.putExtra("url", url);
					startActivityForResult(intent, 1000);
				} else if (requestCode == 5) {// kuaiqian
					// Request 5 passes RedirectPage as the "data" extra; its result comes back
					// under code 1001.
					String url = result.getDataObject().optString("RedirectPage");
					Intent intent = new Intent(this, FundDetail.class);
					intent.putExtra("kqFlag", true);
					intent.putExtra("title", "快钱支付");
					intent.putExtra("data", url);
					startActivityForResult(intent, 1001);
				}
			}
		}
	}

	@Override
	protected void onActionClick(int index) {
		super.onActionClick(index);

		switch (index) {
		case 2:
			InsureFlowHelper.openLauncherNewTask(InsureStep7.this);
			break;
		}
	}

	public void ePay(View v) {
		CustomerInfo p = ((CustomApplication)getApplication()).getPolicyInfo();
		// ProductCode and ProposalNo follow one rule. When extraCode is empty and extraValue is
		// not, the values are "G300008" and extraValue; otherwise they are "G300009" and
		// extraCode. The amount is sellerId with its first character dropped when it contains "¥",
		// so "¥300" becomes "300".
		String params[][] = new String[][]{{"UDID", ((CustomApplication)getApplication()).getUdid()},
				{"BuyType", "0"},
				{"ProductCode", ("".equals(insureInfo.getExtraCode()) && !"".equals(insureInfo
						.getExtraValue())) ? "G300008" : "G300009"},
				{"NoCarID", ""},
				{"CustomerID", p == null ? "" : p.getCustomerId()},
				{"Amount", insureInfo.getSellerId().contains("¥") ? insureInfo.getSellerId().substring(1)
						: insureInfo.getSellerId()},
				{"ProductName", "车险投保"},
				{"ProposalNo", ("".equals(insureInfo.getExtraCode()) && !"".equals(insureInfo
						.getExtraValue())) ? insureInfo.getExtraValue() : insureInfo.getExtraCode()}};

		runTableRequest(4, "insure", "YZTPay", params);
	}

	public void kuaiqianPay(View v) {
		// Uses the same proposal-number and amount rules as ePay, without a product code or
		// customer ID.
		String params[][] = new String[][]{{"ProposalNo",
				("".equals(insureInfo.getExtraCode()) && !"".equals(insureInfo.getExtraValue())) ? insureInfo.getExtraValue() : insureInfo.getExtraCode()},
				{"BuyType", "0"}, {"Amount", insureInfo.getSellerId().contains("¥")
				? insureInfo.getSellerId().substring(1) : insureInfo.getSellerId()}, {"NoCarID", ""}};

		runTableRequest(5, "QuickMoneyPayAction", "RequestHml", params);
	}

	public void nextStep(View v) {
		Intent intent = new Intent(InsureStep7.this, InsureStep9.class);
		intent.putExtra("tag", "2");
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/*************** easy pay ****************/
		if (requestCode == 1000
				&& resultCode == R.string.app_cancel) {
			// A web payment counts only when the result code equals the R.string.app_cancel
			// resource id and the returned code is "0". Any other outcome leaves the user on this
			// page without a message.
			if ("0".equals(data.getStringExtra("responseCode"))) {
				Intent intent = new Intent(this, PaymentTransition.class);
				intent.putExtra("target", "2");
				intent.putExtra("targetYZT", true);
				intent.putExtra("responseCode",
						data.getStringExtra("responseCode"));
				intent.putExtra("outTradeNo",
						data.getStringExtra("outTradeNo"));
				startActivity(intent);
			}
		} else if (requestCode == 1001
				&& resultCode == R.string.app_cancel) {
			if ("0".equals(data.getStringExtra("resultCode"))) {
				Intent intent = new Intent(this, PaymentTransition.class);
				intent.putExtra("target", "2");
				intent.putExtra("targetKQ", true);
				startActivity(intent);
			}
		} else if (data != null) {
			// Any other result carrying data is read as the UnionPay plugin's pay_result.
			// "success" stores FLAG_ON before opening PaymentTransition, while "fail" and "cancle"
			// show messages.
			String payResult = data.getExtras().getString("pay_result");
			if (payResult.equalsIgnoreCase("success")) {
				preferenceStore.beginEdit();
				preferenceStore.putString(PAY_FLAG, FLAG_ON);
				preferenceStore.commit();
				Intent intent = new Intent(this, PaymentTransition.class);

				intent.putExtra("target", "2");
				startActivity(intent);
			} else if (payResult.equalsIgnoreCase("fail")) {
				DialogUtils.showError(InsureStep7.this, "支付失败");
			} else if (payResult.equalsIgnoreCase("cancle")) {
				DialogUtils.showError(
						InsureStep7.this,
						"你已取消了本次订单的支付！"
								);
			}
		}
	}

	/**
	 * The back key does nothing on this page.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.insure_step7_layout);
		n.a(this);
		setTitleWithSubtitle("支付方式", "完成");

		insureInfo = ((CustomApplication)getApplication()).getCustomerInfo();
		if(insureInfo==null){
			// With no cached application the dialog uses retryListener, and the rest of setup,
			// including preferenceStore, is skipped.
			DialogUtils.showConfirm(this, "获取缓存投保信息失败！",retryListener);
			return;
		}

		// Policy date "1" hides the first time-limit option and marks the second; "2" does the
		// reverse; any other value changes neither.
		if ("1".equals(insureInfo.getPolicyDate())) {
			findViewById(R.id.timelimit_1).setVisibility(View.GONE);
			findViewById(R.id.timelimit_2).setBackgroundResource(
					R.drawable.common_checked);
		} else if ("2".equals(insureInfo.getPolicyDate())) {
			findViewById(R.id.timelimit_2).setVisibility(View.GONE);
			findViewById(R.id.timelimit_1).setBackgroundResource(
					R.drawable.common_checked_focus);
		}

		ViewGroup baoe = (ViewGroup) findViewById(R.id.items_comfirm_baoe_layout);
		// ownerCode is split on "@" and must have at least six parts. Parts 0–3 fill the summary,
		// and part 3 also becomes sellerId, which ePay and kuaiqianPay send as the amount.
		String abc[] = this.insureInfo.getOwnerCode().split("@");
		((TextView) baoe.findViewById(R.id.insured_name_input)).setText(abc[0]);
		((TextView) baoe.findViewById(R.id.id_number_input)).setText(abc[1]);
		((TextView) baoe.findViewById(R.id.insured_phone_input)).setText(abc[2]);
		((TextView) baoe.findViewById(R.id.insured_email_input)).setText(abc[3]);
		insureInfo.setSellerId(abc[3]);

		// A "-1" in part 4 or 5 hides the row. Otherwise part 4 is shown struck through beside
		// part 5, so "…@500@450" shows 500 crossed out next to 450.
		if ("-1".equals(abc[4]) || "-1".equals(abc[5])) {
			baoe.findViewById(R.id.toupiao_same_ids).setVisibility(View.GONE);
		} else {
			TextView t = (TextView) baoe
					.findViewById(R.id.insured_same_as_owner_toggle);
			t.setText(abc[4]);
			t.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			((TextView) baoe.findViewById(R.id.owner_name_input)).setText(abc[5]);
		}

		// Created before initViews runs, because onDataLoaded's handling of request 3 writes to
		// it.
		preferenceStore = new BizPreferences(InsureStep7.this);
		String payFlag = getIntent().getStringExtra(PAY_FLAG);
		// The PAY_FLAG extra chooses between confirming an earlier payment and starting fresh.
		// Starting fresh records FLAG_OFF and the company code.
		if (FLAG_ON.equals(payFlag)) {
			initViews();
		} else {
			preferenceStore.beginEdit();
			preferenceStore.putString(PAY_FLAG, FLAG_OFF);
			preferenceStore.putString(PAY_COMCODE, insureInfo.getComCode());
			preferenceStore.commit();
		}

	}

	public void toPayNow(View v) {
		// Region code "Y" sends the user to PaymentCheck; any other value sends request 2 to fetch
		// a UnionPay transaction number.
		if ("Y".equals(insureInfo.getRegionCode())) {
			Intent intent = new Intent(InsureStep7.this, PaymentCheck.class);
			intent.putExtra("flag", "1");
			startActivity(intent);
		} else {
			runTableRequest(2,
					"insureJFD",
					"getPaymentQueryService",
					new String[][]{{"bankversion", "2.0"}});
		}
	}
}
