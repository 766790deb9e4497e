/*
 * Runs the personal centre. onCreate wires six menu rows to one click listener and shows the
 * customer's name. initViews either asks the user to complete the profile or sends a checkuser
 * request. onDataLoaded then chains by request code: code 0 handles the check by its flag and by
 * menuItem, code 1 handles the risk assessment query, and code 9 the dictionary lookup. menuItem
 * is read when the code 0 reply arrives, so it must hold the chosen entry by then.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.calnenix.mobile.analytics.g;
import com.calnenix.mobile.analytics.n;

/**
 * 个人中心
 */
public class PensionLogin extends BaseActivity {

	/**
	 * Values read in onDataLoaded: 1 transaction query, 2 risk assessment, 3 password change, 4
	 * bank card, 5 phone information. Any other value, including the default 0, opens nothing.
	 */
	int menuItem = 0;
	String telephone;// 专门处理电话号码的

	CustomerInfo customerInfo;// 客户信息

	/**
	 * Starts a direct call to the given number; any exception from building or starting the Intent
	 * is caught and ignored, so a failed call shows nothing.
	 */
	void callPhone(String phoneNumber) {
		try {
			Intent intent = new Intent(Intent.ACTION_CALL, Uri
					.parse("tel:" + phoneNumber));
			startActivity(intent);
		} catch (Exception e) {
		}
	}

	@Override
	public void onDataLoaded(int requestCode, ApiResult result) {
		super.onDataLoaded(requestCode, result);
		if (!result.isSuccess()) {
			DialogUtils.showError(this, result.getError());
		} else if (requestCode == 0) {// 第一个请求的回调

			// Flag "YB" asks for account details and "YE" asks for a trade password in a custom
			// dialog. Only other flags go on to the menu item.
			if ("YB".equals(result.getFlag())) {
				DialogUtils.showConfirm(this, "为方便购买个人养老保障产品，请您完善以下信息。",
						new OpenOpenAccountStep2Listener(this));
			} else if ("YE".equals(result.getFlag())) {
				View view = LayoutInflater.from(this).inflate(
						R.layout.bind_password, null);
				EditText passwordInput = (EditText) view
						.findViewById(R.id.ACCOUNT_PASSWORD);
				passwordInput.requestFocus();
				DialogUtils.showCustomDialog(this, "交易密码", view,
						new BindPasswordConfirmListener(this, passwordInput),
						new BindPasswordNoOpDialogListener(this));
			} else {

				if (menuItem == 1) {// 点击了交易记录查询按钮
					g.query();
					startActivity(new Intent(PensionLogin.this,
							PensionTranQuery.class));
				} else if (menuItem == 3) {// 点击了交易密码修改按钮
					g.c();
					startActivity(new Intent(PensionLogin.this,
							PensionPSDChange.class));
				} else if (menuItem == 2) { // 点击了风险评估按钮 ，继续一个数据请求
					// Sends a second request under code 1; its reply is handled in the code 1
					// branch below instead of opening a screen here.
					runTableRequest(1, "PensionAction", "queryResult", new String[][] { { "CustomerID",
							customerInfo.getCustomerId() } });
				} else if (menuItem == 4) {// 默认银行卡

					g.d();//跳转到默认银行卡界面
					startActivity(new Intent(PensionLogin.this,
							PensionBankCard.class));
				} else if (menuItem == 5) {//手机验证信息
					runTableRequest(9, "PensionAction", "dictionarycode", new String[][] { { "dictionarycode", "110049" } });
				}

			}

		} else if (requestCode == 1) {// 这个是对应menuItem ==2的数据请求的回调

			
			g.b();
			// "YA" opens the assessment itself; any other flag passes the returned data object to
			// the result screen as json.
			if ("YA".equals(result.getFlag())) { // 跳转到风险评估界面
				startActivity(new Intent(PensionLogin.this,
						PensionEvaluationActivity.class));
			} else {		//返回风险评估等级结果
				Intent intent = new Intent(PensionLogin.this,
						PensionEvaluationResult.class);
				intent.putExtra("json", result.getDataObject().toString());
				startActivity(intent);
			}

		} else if (requestCode == 9) { // 字典代码请求的回调
			g.e();
			Intent intent = new Intent(PensionLogin.this,
					PensionPerfectData.class);
			
			intent.putExtra("json", result.getData().toString());
			startActivity(intent);
		}
	}

	@Override
	protected void onActionClick(int itemId) {
		// Only action item 2 is handled, with a yes/no logout dialog.
		if (itemId == 2) {
			DialogUtils.showTwoButtonDialog(this, "您确定退出吗", "是", "否",
					new LogoutClickListener4(this), new PensionLoginNoOpListener(
							this));
		}
	}

	/**
	 * The profile check reads the customer from the application again, while the checkuser request
	 * uses the customerInfo field set in onCreate; the reply arrives under code 0.
	 */
	public void initViews() {

		// 添加从个人中心打开的信息验证
		if ("1".equals(((CustomApplication) getApplication())
				.getPolicyInfo().getElementFull())) {

			DialogUtils.showConfirmCancel(this, "请先完善个人资料。",
					new OpenPersonalInfoChangeFromLoginListener(this),
					new PensionLoginNoOpClickListener(this));// 点击取消时不进行信息传递

		} else {

			runTableRequest(0, "PensionAction", "checkuser",
					new String[][] {
							{ "CustomerID", customerInfo.getCustomerId() },
							{ "certificatetype",
									customerInfo.getCertificateType() },
							{ "certificateno", customerInfo.getIdNo() } });
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The request code compared here is the string resource id R.string.app_name, so whatever
		// starts that activity must use the same id; result 100 reruns initViews.
		if (requestCode == R.string.app_name && resultCode == 100) {
			initViews();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		n.a(this);
		super.onCreate(savedInstanceState);
		g.a();
		setContentView(R.layout.pension_login);
		setTitleBarStyledRight(true, "个人中心", "注销", R.color.pensiontitlebg);
		((RelativeLayout) findViewById(R.id.pension_pensionHotline))
				.setOnClickListener(clickListener);
		((RelativeLayout) findViewById(R.id.transaction_query_layout))
				.setOnClickListener(clickListener);
		((RelativeLayout) findViewById(R.id.transaction_evaluation_layout))
				.setOnClickListener(clickListener);
		((RelativeLayout) findViewById(R.id.change_password_layout))
				.setOnClickListener(clickListener);
		((RelativeLayout) findViewById(R.id.bank_card_layout))
				.setOnClickListener(clickListener);
		((RelativeLayout) findViewById(R.id.sms_message_layout))
				.setOnClickListener(clickListener);
		// Stored before the name is shown and before any initViews call, which reads this field
		// for the checkuser request.
		customerInfo = ((CustomApplication) getApplication()).getPolicyInfo();
		((TextView) findViewById(R.id.name_view)).setText(customerInfo
				.getName());

	}

	// 几个个人中心的按钮点击事件
	View.OnClickListener clickListener = new PensionLoginClickListener(this);
}
