/*
 * Collects a mobile number for a consultation appointment on one of six products chosen by the
 * "FLAG" extra. It sends the number with that product's code and shows either the server's Message
 * in a confirm dialog or the returned error.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;

public class ElectriCoinConsultation extends BaseActivity {

	private InputView inputView;

	private String flag, productCode;

	@Override
	public void onDataLoaded(int requestId, ApiResult result) {
		super.onDataLoaded(requestId, result);
		if (!result.isSuccess()) {
			DialogUtils.showError(this, result.getError());
		} else {
			DialogUtils.showConfirm(this, result.getDataObject().opt("Message").toString(), new ConsultationClickListener(this));
		}
	}

	/**
	 * Empty input and a malformed number are rejected with separate messages; only a number that
	 * passes both checks sends request 0.
	 */
	public void nextstep(View v) {
		if ("".equals(inputView.getText())) {
			DialogUtils.showError(this, "手机号不能为空");
		} else {
			if (!InputValidator.isMobileNumber(inputView.getText())) {
				DialogUtils.showError(this, "手机号不正确");
			} else {
				runTableRequest(0, "accidentTSAction", "ArtificiallyService", new String[][] { { "MobilePhone", inputView.getText() }, { "ProductCode", productCode } });
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.electri_consultation);
		setTitleBarStyledRight(true, "预约咨询", null, R.color.electriTitle);

		Intent intent = getIntent();
		flag = intent.getStringExtra("FLAG");
		// Uses the same flag-to-code mapping as the calculation screen; any other flag leaves
		// productCode null.
		if ("0".equals(flag)) {
			productCode = "045";
		} else if ("1".equals(flag)) {
			productCode = "047";
		} else if ("2".equals(flag)) {
			productCode = "046";
		} else if ("3".equals(flag)) {
			productCode = "048";
		} else if ("4".equals(flag)) {
			productCode = "049";
		} else if ("5".equals(flag)) {
			productCode = "050";
		}

		inputView = (InputView) findViewById(R.id.phone);
		// Input is capped at 11 characters before any validation runs.
		inputView.getEditText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });
	}
}
