/*
 * Collects an unpaid order from the launching intent and offers three ways to pay it: a UnionPay
 * transaction, a YZTPay web page and a quick-money (快钱) HTML page. Each pay button (toPay(View),
 * epay, kuaiqianPay) sends a server request with its own id. onDataLoaded dispatches on that id to
 * start the plug-in or open FundDetail, and onActivityResult turns a reported success into a
 * PaymentTransition launch. The order fields set in onCreate, chiefly flag, are read by every
 * later step, so the "3" and "4" branches run through all the methods.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NoPayToPay extends BaseActivity {

	private CustomApplication app;
	String proposalNo;
	String proposalNoBz;
	/**
	 * Set from the "flag" extra in onCreate. Only "3" and "4" lead anywhere; any other value makes
	 * the pay buttons send nothing and leaves the screen with its layout defaults.
	 */
	String flag = "";
	private String money;
	private String payCheckOpen;
	/**
	 * Filled only on the "3" path, from the JSON's SumNew, and sent as Amount by epay and
	 * kuaiqianPay; it stays null if that JSON fails to parse.
	 */
	private String sumNew;
	private String productName = "";
	String productCode;
	String serialNo = "";

	Handler handler = new NoPayResultHandler(this);

	public static final String PAY_PLUGIN_CMD = "cmd_pay_plugin";
	public static final String USER_PLUGIN_CMD = "cmd_user_plugin";

	private void toPay(String tnNo, String mode) {
		// Picks plug-in mode "01" when CustomApplication.useTestServer is set and "00" otherwise;
		// the plug-in's outcome comes back through the last branch of onActivityResult as the
		// "pay_result" extra.
		String payMode = CustomApplication.useTestServer ? "01" : "00";

		UPPayAssistEx.startPayByJAR(this, PayActivity.class, null, null, tnNo,
				payMode);
	}

	@Override
	public void onDataLoaded(int requestId, ApiResult result) {
		// A failed response from any request shows the server message and stops, so no payment
		// screen opens.
		if (!result.isSuccess()) {
			DialogUtils.showError(this, result.getMessage());
			return;
		}
		if (requestId == 0) {
			 String mode = result.getDataString();
			Log.e("TAG", mode);
			toPay("", mode);
		}
		else if (requestId == 5) {
			// Request 5 comes from epay; the returned URL opens in FundDetail with yztFlag set,
			// and its answer returns under request code 1000.
			JSONObject jsonObject = result.getDataObject();

			String typeString = jsonObject.optString("URL");

			Intent intent = new Intent(this, FundDetail.class);
			intent.putExtra("yztFlag", true);
			intent.putExtra("url", typeString);
			startActivityForResult(intent, 1000);

		}// 快钱支付
		else if (requestId == 6) {
			// Request 6 comes from kuaiqianPay; the RedirectPage HTML is handed to FundDetail as
			// data, and its answer returns under request code 1001.
			JSONObject jsonObject = result.getDataObject();
			String html = jsonObject.optString("RedirectPage");
			Intent intent = new Intent(this, FundDetail.class);
			intent.putExtra("kqFlag", true);
			intent.putExtra("title", "快钱支付");
			intent.putExtra("data", html);
			startActivityForResult(intent, 1001);
		} else if (requestId == 1) {
			// Request 1 comes from toPay(View) and carries the transaction number the UnionPay
			// plug-in needs.
			JSONObject jsonObject = result.getDataObject();
			final String tnNo = jsonObject.optString("tnNo");
			toPay(tnNo, "");
		}

	}

	public void epay(View v) {
		CustomerInfo customerInfo = ((CustomApplication) getApplication())
				.getPolicyInfo();
		// When proposalNo is empty but proposalNoBz is not, proposalNoBz and product code G300008
		// are sent; otherwise proposalNo and G300009. A null proposalNo counts as not empty, since
		// "".equals(null) is false.
		if ("3".equals(flag)) {
			runTableRequest(
					5,
					"insure",
					"YZTPay",
					new String[][] {
							{ "BuyType", "0" },
							{
									"ProductCode",
									"".equals(proposalNo)
											&& !"".equals(proposalNoBz) ? "G300008"
											: "G300009" },
							{ "NoCarID", "" },
							{ "CustomerID",
									customerInfo == null ? "" : customerInfo
											.getCustomerId() },
							{ "Amount", sumNew },
							{ "ProductName", "车险投保" },
							{
									"ProposalNo",
									"".equals(proposalNo)
											&& !"".equals(proposalNoBz) ? proposalNoBz
											: proposalNo } });
		} else if ("4".equals(flag)) {
			// Product codes "026" and "023" send BuyType "2" and every other code sends "1"; a
			// null serial number goes out as an empty NoCarID.
			runTableRequest(
					5,
					"insure",
					"YZTPay",
					new String[][] {
							{
									"BuyType",
									"026".equals(productCode)
											|| "023".equals(productCode) ? "2"
											: "1" },
							{ "ProductCode", productCode },
							{ "NoCarID", serialNo == null ? "" : serialNo },
							{ "CustomerID", customerInfo == null ? ""
									: customerInfo.getCustomerId() },
							{ "Amount", money }, { "ProductName", productName },
							{ "ProposalNo", proposalNo } });
		}

	}

	public void kuaiqianPay(View v) {
		// 参数依次为投保单号，BuyType，金额，非车险单号
		if ("3".equals(flag)) {
			// Uses the same proposal-number choice as epay: for example, proposalNo "" and
			// proposalNoBz "B1" sends ProposalNo "B1" with BuyType "0" and the SumNew amount.
			runTableRequest(
					6,
					"QuickMoneyPayAction",
					"RequestHml",
					new String[][] {
							{
									"ProposalNo",
									"".equals(proposalNo)
											&& !"".equals(proposalNoBz) ? proposalNoBz
											: proposalNo },
							{ "BuyType", "0" }, { "Amount", sumNew },
							{ "NoCarID", "" } });
		} else if ("4".equals(flag)) {
			// BuyType follows the same 026/023 rule as epay, and Amount is the Money extra rather
			// than SumNew.
			runTableRequest(
					6,
					"QuickMoneyPayAction",
					"RequestHml",
					new String[][] {
							{ "ProposalNo", proposalNo },
							{
									"BuyType",
									"026".equals(productCode)
											|| "023".equals(productCode) ? "2"
											: "1" },
							{ "Amount", money },
							{ "NoCarID", serialNo == null ? "" : serialNo } });
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A web route counts only when FundDetail finishes with R.string.webview as its result
		// code. YZTPay reads "responseCode" and quick-money reads "resultCode", and only "0" moves
		// on to PaymentTransition.
		if (requestCode == 1000 && resultCode == R.string.webview) {

			String str = data.getStringExtra("responseCode");
			if ("0".equals(str)) {

				Intent intent = new Intent(this, PaymentTransition.class);
				intent.putExtra("target", "3");
				// The flag passed on becomes "5" for flag "4" with product code "026" or "023",
				// and is otherwise the flag itself: flag "4" with "023" gives "5", and flag "3"
				// gives "3".
				intent.putExtra(
						"nopayFlag",
						"4".equals(flag)
								&& ("026".equals(productCode) || "023"
										.equals(productCode)) ? "5" : flag);
				intent.putExtra("nopayProposalNo", proposalNo);
				intent.putExtra("nopayProposalNobz", proposalNoBz);
				intent.putExtra("NoCarID", serialNo == null ? "" : serialNo);
				intent.putExtra("targetYZT", true);
				intent.putExtra("responseCode",
						data.getStringExtra("responseCode"));
				intent.putExtra("outTradeNo", data.getStringExtra("outTradeNo"));
				startActivity(intent);
			}
		} else if (requestCode == 1001 && resultCode == R.string.webview) {
			String str = data.getStringExtra("resultCode");
			if ("0".equals(str)) {

				Intent intent = new Intent(this, PaymentTransition.class);
				intent.putExtra("target", "3");
				intent.putExtra(
						"nopayFlag",
						"4".equals(flag)
								&& ("026".equals(productCode) || "023"
										.equals(productCode)) ? "5" : flag);
				intent.putExtra("nopayProposalNo", proposalNo);
				intent.putExtra("nopayProposalNobz", proposalNoBz);
				intent.putExtra("NoCarID", serialNo == null ? "" : serialNo);
				intent.putExtra("targetKQ", true);
				startActivity(intent);
			}
		} else {
			// Every other request code, including the UnionPay plug-in's, lands here; a null
			// intent ends handling.
			if (data == null) {
				return;
			}
			// "success" moves on the same way as the web routes, "fail" and "cancle" show a
			// dialog, and any other text does nothing.
			String str = data.getExtras().getString("pay_result");
			if (str.equalsIgnoreCase("success")) {
				Intent intent = new Intent(this, PaymentTransition.class);
				intent.putExtra("target", "3");
				intent.putExtra(
						"nopayFlag",
						"4".equals(flag)
								&& ("026".equals(productCode) || "023"
										.equals(productCode)) ? "5" : flag);
				intent.putExtra("nopayProposalNo", proposalNo);
				intent.putExtra("nopayProposalNobz", proposalNoBz);
				intent.putExtra("NoCarID", serialNo == null ? "" : serialNo);
				startActivity(intent);
			} else if (str.equalsIgnoreCase("fail")) {
				DialogUtils.showError(this, "支付失败");
			} else if (str.equalsIgnoreCase("cancle")) {
				DialogUtils.showError(this, "你已取消了本次订单的支付！");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.childpayment);
		setTitleBarLeft(true, "支付");
		com.calnenix.mobile.analytics.i.h();
		Intent intent = getIntent();
		// Every extra is read before the flag branches, so both paths and all pay methods see the
		// same order values; a missing extra leaves its field null.
		flag = intent.getStringExtra("flag");
		productCode = intent.getStringExtra("ProductCode");
		productName = intent.getStringExtra("ProductName");
		serialNo = intent.getStringExtra("SerialNo");
		proposalNo = intent.getStringExtra("ProposalNo");
		proposalNoBz = intent.getStringExtra("ProposalNobz");
		money = intent.getStringExtra("Money");
		app = (CustomApplication) getApplication();

		// Flag "3" hides the policy block and fills the payment block's four fields from the
		// JSON's SumBusFee, SumBZFee, SumTax and SumNew.
		if ("3".equals(flag)) {
			String json = intent.getStringExtra("json");
			try {
				JSONObject jsonObject = new JSONObject(json);
				findViewById(R.id.policyinfo).setVisibility(View.GONE);

				View view = findViewById(R.id.paymentInfo);
				view.findViewById(R.id.flag).setVisibility(View.GONE);
				((TextView) view.findViewById(R.id.text1))
						.setText(jsonObject.optString("SumBusFee"));
				((TextView) view.findViewById(R.id.text2))
						.setText(jsonObject.optString("SumBZFee"));
				((TextView) view.findViewById(R.id.text3))
						.setText(jsonObject.optString("SumTax"));
				((TextView) view.findViewById(R.id.text4))
						.setText(jsonObject.optString("SumNew"));

				// A JSON parse failure skips these lines and leaves payCheckOpen and sumNew null,
				// so toPay(View) then queries payment directly.
				payCheckOpen = jsonObject.optString("isOpenPayCheck");
				sumNew = jsonObject.optString("SumNew");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if ("4".equals(flag)) {
			// Flag "4" hides the payment block and shows the proposal number, the product name and
			// the Money extra with a 元 suffix.
			findViewById(R.id.paymentInfo).setVisibility(View.GONE);
			((TextView) findViewById(R.id.text1)).setText(intent
					.getStringExtra("ProposalNo"));
			((TextView) findViewById(R.id.text2)).setText(intent
					.getStringExtra("ProductName"));
			((TextView) findViewById(R.id.text3)).setText(intent
					.getStringExtra("Money") + "元");
		}
	}

	public void toPay(View v) {

		// Flag "3" with pay check open ("Y") opens PaymentCheck with flag "2" and sends no
		// request; otherwise getPaymentQueryService is called with no parameters.
		if ("3".equals(flag)) {

			// 开启了支付核实则先去核实，否则查询支付信息
			if ("Y".equals(payCheckOpen)) {
				Intent intent = new Intent(this, PaymentCheck.class);
				intent.putExtra("nopayProposalNo", proposalNo);
				intent.putExtra("nopayProposalNobz", proposalNoBz);
				intent.putExtra("flag", "2");
				startActivity(intent);
			} else {
				runTableRequest(1, "insureJFD", "getPaymentQueryService",
						new String[0][]);
			}
		} else if ("4".equals(flag)) {
			// The two named 如E products get their transaction number from NoCarUnionPay with the
			// device UDID and serial number. Other products use PaymentConfirmQueryYW, and both
			// answers arrive as request 1.
			if ("如E机动车驾驶人员意外保险计划".equals(productName)
					|| "如E家庭财产保险计划".equals(productName)) {
				runTableRequest(1, "NoCarAccident", "NoCarUnionPay",
						new String[][] { { "UDID", app.getUdid() },
								{ "NoCarID", serialNo } });
			} else {
				runTableRequest(1, "accident", "PaymentConfirmQueryYW",
						new String[0][]);
			}

		}

	}

}
