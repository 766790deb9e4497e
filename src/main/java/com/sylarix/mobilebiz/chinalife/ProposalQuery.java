/*
 * Payment query form with licence number, frame number and ID number inputs. nextStep sends the
 * query from typed input. When the activity is opened with a data URI, the fields are filled from
 * it and the query runs at once. Any successful reply opens ProposalQueryList with the raw data,
 * and a failure shows an error. A non-null uri also makes Back open Launcher and makes nextStep
 * send WXSource "WX".
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 综合支付查询页
 * 
 */
public class ProposalQuery extends BaseActivity {
	InputView licenseNoInput;
	InputView frameNoInput;
	private InputView identifyNumberInput;
	private RadioGroup typeGroup;

	@Override
	public void onDataLoaded(int requestCode, ApiResult result) {
		super.onDataLoaded(requestCode, result);
		if (result.isSuccess()) {
			Intent intent = new Intent(this, ProposalQueryList.class);
			intent.putExtra("JsonData", result.getData().toString());
			startActivity(intent);
		} else {
			DialogUtils.showError(this, result.getError());
		}
	}

	/**
	 * 核对信息
	 */
	public void nextStep(View v) {
		// At least one of licence number and frame number is required. Only the ID number goes
		// through InputValidator.
		if (("").equals(licenseNoInput.getText()) && ("").equals(frameNoInput.getText())) {
			DialogUtils.showError(this, "车牌号码与车架号码至少录入一项");
		} else {
			if (InputValidator.isValid(this, identifyNumberInput)) {
				runTableRequest(
						0,
						"insure",
						"getProposalQueryList",
						new String[][] { { "LicenseNo", licenseNoInput.getText() },
								{ "FrameNo", frameNoInput.getText() },
								{ "AppIdentifyNumber", identifyNumberInput.getText() },
								{ "WXSource", uri == null ? "Other" : "WX" } });
				com.calnenix.mobile.analytics.i.x();
			}
		}
	}

	private Uri uri;
	private Intent intent;

	@Override
	public void onBackPressed() {
		// Without a launch URI, Back behaves normally. Otherwise it opens Launcher and closes this
		// screen.
		if (uri == null) {
			super.onBackPressed();
		} else {
			this.startActivity(new Intent(this, Launcher.class));
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 统计分析
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.proposal_query);
		setTitleBarLeft(true, "综合支付查询");

		// 统计分析
		com.calnenix.mobile.analytics.i.w();
		licenseNoInput = (InputView) findViewById(R.id.license_no_input);
		frameNoInput = (InputView) findViewById(R.id.frame_no_input);
		frameNoInput.setVerify(9);
		identifyNumberInput = (InputView) this.findViewById(R.id.id_card_number_input);
		typeGroup = (RadioGroup) findViewById(R.id.type_group);

		typeGroup.setOnCheckedChangeListener(new ProposalQueryRadioListener(this));

		((RadioButton) findViewById(R.id.id_card)).setChecked(true);

		intent = getIntent();
		uri = intent.getData();
		try {
			if (uri != null) {
				String param = uri.toString().substring(uri.toString().indexOf("//") + 2);
				String[] parmasObjects = param.split("[+]");
				identifyNumberInput.setText(parmasObjects[0]);
				if (parmasObjects.length > 1) {
					// Only the licence part is URL-decoded.
					String ss = new String(parmasObjects[1].getBytes(), "utf-8");
					licenseNoInput.setText(new String(URLDecoder.decode(ss).getBytes(), "utf-8"));
				}
				if (parmasObjects.length > 2) {
					frameNoInput.setText(parmasObjects[2]);
				}
				// This automatic query skips the input checks in nextStep and sends no WXSource.
				runTableRequest(
						0,
						"insure",
						"getProposalQueryList",
						new String[][] { { "LicenseNo", licenseNoInput.getText() },
								{ "FrameNo", frameNoInput.getText() },
								{ "AppIdentifyNumber", identifyNumberInput.getText() } });
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

}
