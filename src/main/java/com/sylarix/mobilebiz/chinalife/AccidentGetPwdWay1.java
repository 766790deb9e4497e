/*
 * Collects either an ID card number or an email address, depending on the wayindex extra, and asks
 * the server to start password recovery. onCreate shows only the matching input. getPwd validates
 * that input and sends task 0 for the ID card or task 1 for email, and onDataLoaded routes the
 * reply by that task id. Any failed reply shows a confirm dialog with AccidentPwdWayBackListener.
 * A successful email request opens AccidentGetPwd1, and a successful ID card request branches on
 * RedirectPage.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;

//通过身份证号码或邮箱找回密码
public class AccidentGetPwdWay1 extends BaseActivity {

	private InputView idCardInput;
	private LinearLayout emailLayout;
	private InputView emailInput;
	/**
	 * 1 means ID card and 2 means email, and the value defaults to 1 when the extra is missing.
	 * Any other value leaves both inputs as the layout defines them and makes getPwd do nothing.
	 */
	private int wayIndex;

	public void getPwd(View v) {
		if (wayIndex == 1) {
			if ("".equals(idCardInput.getText())) {
				DialogUtils.showError(this, "身份证号码不能为空");
				return;
			}
			// validateIdCard is treated as returning an empty string for a valid number and some
			// other text otherwise. That text is not shown; a fixed message is used instead.
			if (!"".equals(InputValidator
					.validateIdCard(idCardInput.getText()))) {
				DialogUtils.showError(this, "身份证号码不正确");
				return;
			}

			runTableRequest(0, "accidentNew", "IdentifynumberRecoveryPwd",
					new String[][] { { "Identifynumber",
							idCardInput.getText() } });

		} else if (wayIndex == 2) {
			if ("".equals(emailInput.getText())) {
				DialogUtils.showError(this, "电子邮箱不能为空");
				return;
			}

			if (!InputValidator.validateEmail(emailInput.getText())) {
				DialogUtils.showError(this, "电子邮箱格式不正确");
				return;
			}

			// The email request still sends MobilePhone, as an empty string.
			runTableRequest(1, "accidentNew", "EmailRecoveryPwd",
					new String[][] { { "MobilePhone", "" },
							{ "Email", emailInput.getText() } });

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accident_ap_getpwd_activity_way1);

		Intent intent = this.getIntent();
		wayIndex = intent.getIntExtra("wayindex", 1);
		String title = intent.getStringExtra("title");
		setTitleBarLeft(true, title);

		emailLayout = (LinearLayout) findViewById(R.id.ap_getpwd_way1_emailinput_layout);
		emailInput = (InputView) findViewById(R.id.ap_getpwd_way1_emailinput);
		idCardInput = (InputView) findViewById(R.id.ap_getpwd_way1_identifynumberinput);

		if (wayIndex == 1) {
			emailLayout.setVisibility(View.GONE);
			idCardInput.setVisibility(View.VISIBLE);

			setTitleBarLeft(true, title);
		} else if (wayIndex == 2) {
			emailLayout.setVisibility(View.VISIBLE);
			idCardInput.setVisibility(View.GONE);

			setTitleBarLeft(true, title);
		}

	}

	@Override
	public void onDataLoaded(int taskId, ApiResult result) {
		super.onDataLoaded(taskId, result);
		if (!result.isSuccess()) {
			DialogUtils.showConfirm(this, result.getError(),
					new AccidentPwdWayBackListener(this));
		} else {
			if (taskId == 1) {
				Intent intent = new Intent(this, AccidentGetPwd1.class);
				intent.putExtra("mobilePhone", "");
				intent.putExtra("email", emailInput.getText());
				startActivity(intent);
			} else if (taskId == 0) {
				// RedirectPage "0" leads on to AccidentGetPwdSendWay with the Mobile and Email
				// values, unless both read "无验证信息". RedirectPage "1" shows the not-found message,
				// and any other value shows nothing.
				if ("0".equals(result.getDataObject()
						.optString("RedirectPage"))) {
					if ("无验证信息".equals(result.getDataObject().optString(
							"Mobile"))
							&& "无验证信息".equals(result.getDataObject()
									.optString("Email"))) {
						DialogUtils.showConfirm(this,
								"此账户暂无相关验证信息，请选择其他方式找回密码",
								new AccidentGetPwdWayBackClick(this));
					} else {
						Intent intent = new Intent(this,
								AccidentGetPwdSendWay.class);
						intent.putExtra("Mobile", result.getDataObject()
								.optString("Mobile"));
						intent.putExtra("Email", result.getDataObject()
								.optString("Email"));
						startActivity(intent);
					}
				} else if ("1".equals(result.getDataObject().optString(
						"RedirectPage"))) {
					DialogUtils.showConfirm(this, "身份证号码不存在，请选择其他方式找回密码",
							new FinishClickListener2(this));
				}
			}
		}
	}

}
