/*
 * Confirms a pension product purchase. onCreate reads the product, amount, bank card and referral
 * details from the launching Intent and shows them. A click on the confirm area runs nextstep,
 * which checks the trade password and sends one purchase request under request code 0.
 * onDataLoaded then opens PensionTradingState with either the error or the returned flag and data.
 * The fields filled in onCreate are read later by nextstep and onDataLoaded, so they depend on
 * onCreate having run first.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.bean.ImageBean;
import com.sylarix.mobilebiz.chinalife.bean.PensionProductInfo;
import com.calnenix.mobile.analytics.g;
import com.calnenix.mobile.analytics.n;

/**
 * 购买确认界面
 */
public class PensionFinaceBuy2 extends BaseActivity {
	/**
	 * Taken from the application once in onCreate; nextstep sends its customer id with this copy,
	 * so a customer change after the screen opens is not seen.
	 */
	private CustomerInfo customerInfo;

	/**
	 * The three referral values are copied from the Intent and sent unchanged in the purchase
	 * request; each is null when its extra is missing.
	 */
	private String referralCode;// 推荐代码
	private String referralTelNo; // 推荐联系方式
	private String referralProvince; // 推荐省份

	private TextView fundCodeView;
	private TextView amountView;
	private TextView fundNameView;
	private ImageView bankLogo;
	private EditText passwordInput;
	private TextView bankNameView;
	private RelativeLayout confirmLayout;

	/**
	 * Product fields used here: 01 is the fund code shown and sent, 02 the name shown and passed
	 * on, 06 the risk level, 23 the referral flag, and 37 the invitation code.
	 */
	private PensionProductInfo productDetail;
	private String applicationAmount;
	private ImageBean bankInfo;
	/**
	 * Defaults to 0 when the Intent has no productItem extra; only the value 2 makes nextstep send
	 * field 37 as the invitation code.
	 */
	private int productItemType;

	@Override
	public void onDataLoaded(int requestCode, ApiResult result) {
		super.onDataLoaded(requestCode, result);
		// Any failed response, whatever its request code, opens the trading state screen with only
		// the error text.
		if (!result.isSuccess()) {
			Intent intent = new Intent(PensionFinaceBuy2.this,
					PensionTradingState.class);
			intent.putExtra("Error", result.getError());
			startActivity(intent);
		} else if (requestCode == 0) {
			Intent intent = new Intent(PensionFinaceBuy2.this,
					PensionTradingState.class);
			intent.putExtra("flag", result.getFlag());
			intent.putExtra("json", result.getDataObject().toString());
			intent.putExtra("fundname", productDetail.getProductField02());
			intent.putExtra("applicationamt", applicationAmount);
			startActivity(intent);
		}
	}

	// 下一步
	public void nextstep(View view) {
		g.j();
		// The checks run in order and stop at the first failure: empty password, fewer than 6
		// characters, then any character that is not a letter or digit. For example "ab#" fails
		// the length check before the character check runs.
		if ("".equals(passwordInput.getText().toString()))
			DialogUtils.showError(this, "请输入交易密码。");
		else if (passwordInput.getText().toString().length() < 6)
			DialogUtils.showError(this, "交易密码长度应为6-16位。");
		else if (!InputValidator.isLettersOrDigits(passwordInput.getText()
				.toString()))
			DialogUtils.showError(this, "密码必须为数字或字母。");
		else {
			// The bank card supplies the money account (text9), channel id (text3) and transaction
			// account (text11); the invitation code is an empty string unless productItemType is
			// 2.
			runTableRequest(
					0,
					"BussiesAction",
					"purchase",
					new String[][] {
							{ "CustomerID", customerInfo.getCustomerId() },
							{ "invitationcode",
									productItemType == 2 ? productDetail
											.getProductField37() : "" },
							{ "fundcode", productDetail.getProductField01() },
							{ "applicationamt", applicationAmount },
							{ "moneyaccount", bankInfo.getText9() },
							{ "channelid", bankInfo.getText3() },
							{ "transactionaccountid", bankInfo.getText11() },
							{ "isreferral", productDetail.getProductField23() },
							{ "referralcode", referralCode },
							{ "referraltelno", referralTelNo },
							{ "referralprovince", referralProvince },
							{ "tpasswd", passwordInput.getText().toString() },
							{ "risklevel",
									productDetail.getProductField06() } });
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		n.a(this);
		setContentViewNoTitle(R.layout.pension_buy_confirm);

		customerInfo = ((CustomApplication) getApplication()).getPolicyInfo();

		// 进入当前页面的各种数据
		Intent intent = getIntent();
		productItemType = intent.getIntExtra("productItem", 0);
		productDetail = intent.getParcelableExtra("Productdetail");
		applicationAmount = intent.getStringExtra("applicationamt");
		bankInfo = (ImageBean) intent.getSerializableExtra("bankInfo");
		referralCode = intent.getStringExtra("referralcode");
		referralTelNo = intent.getStringExtra("referraltelno");
		referralProvince = intent.getStringExtra("referralprovince");

		// 下一步按钮
		confirmLayout = (RelativeLayout) findViewById(R.id.confirm_layout);
		confirmLayout.setOnClickListener(clickListener);

		// 在布局上找到对应的id
		fundCodeView = (TextView) findViewById(R.id.confirm_pd_code);
		fundNameView = (TextView) findViewById(R.id.confirm_pd_name);
		amountView = (TextView) findViewById(R.id.curr_value);
		bankLogo = (ImageView) findViewById(R.id.bank_logo);
		bankNameView = (TextView) findViewById(R.id.bank_desc);
		passwordInput = (EditText) findViewById(R.id.confirm_password);

		// 设置界面显示对应的数据
		fundCodeView.setText(productDetail.getProductField01());
		fundNameView.setText(productDetail.getProductField02());
		// The amount string is shown as received with the currency suffix appended, so "1000"
		// becomes "1000元".
		amountView.setText(applicationAmount + "元");
		bankNameView.setText(bankInfo.getText1());
		// The same channel id that is sent as channelid selects the logo drawn into bankLogo.
		ImageBean.showStatusIcon(this, bankInfo.getText3(), bankLogo);
	}

	// 按钮的点击事件
	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// Only the confirm area is handled; a click from any other view that shares this
			// listener does nothing.
			switch (view.getId()) {
			case R.id.confirm_layout: // 下一步按钮
				nextstep(confirmLayout);
				break;
			}
		}
	};

}
