/*
 * Lets the user pick one of three ways to recover a password, with the first way preselected when
 * the screen opens. Each of the three row layouts gets its own click listener. nextstep reads
 * selectedWay: ways 1 and 2 open AccidentGetPwdWay1 with a title and the way index, and any other
 * value sends a BankCardRecoveryPwd request. When that request returns, onDataLoaded either shows
 * the error or opens FundDetail on the URL the server sent back.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;

//选择找回密码的验证方式
public class AccidentGetPwdWay extends BaseActivity {

	private LinearLayout firstWayLayout;
	private LinearLayout secondWayLayout;
	private LinearLayout thirdWayLayout;
	ImageView firstCheckIcon;
	ImageView secondCheckIcon;
	ImageView thirdCheckIcon;

	/**
	 * Set to 1 in onCreate. Values 1 and 2 choose the in-app forms in nextstep, and every other
	 * value chooses the server-side recovery.
	 */
	int selectedWay;

	public void nextstep(View v) {
		switch (selectedWay) {
		case 1:
		case 2:
			Intent intent = new Intent(AccidentGetPwdWay.this,
					AccidentGetPwdWay1.class);
			intent.putExtra("title",
					selectedWay == 1 ? "身份证号码验证" : "邮箱验证");
			intent.putExtra("wayindex", selectedWay);
			startActivity(intent);
			break;
		default:
			// Sent as task id 0 with no parameters. The reply arrives in onDataLoaded, which does
			// not check the task id.
			runTableRequest(0, "accidentNew", "BankCardRecoveryPwd", new String[0][]);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accident_ap_getpwd_activity_way);

		setTitleBarLeft(true, "选择验证方式");
		firstWayLayout = (LinearLayout) findViewById(R.id.ap_getpwdway_way1_layout);
		secondWayLayout = (LinearLayout) findViewById(R.id.ap_getpwdway_way2_layout);
		thirdWayLayout = (LinearLayout) findViewById(R.id.ap_getpwdway_way3_layout);
		firstCheckIcon = (ImageView) findViewById(R.id.ap_getpwdway_checkicon_image1);
		secondCheckIcon = (ImageView) findViewById(R.id.ap_getpwdway_checkicon_image2);
		thirdCheckIcon = (ImageView) findViewById(R.id.ap_getpwdway_checkicon_image3);

		firstCheckIcon.setImageResource(R.drawable.btn_star_big_on);
		secondCheckIcon.setImageResource(R.drawable.btn_star_big_off);
		thirdCheckIcon.setImageResource(R.drawable.btn_star_big_off);

		selectedWay = 1;

		firstWayLayout.setOnClickListener(new PwdWaySelectListener(this));
		secondWayLayout
				.setOnClickListener(new AccidentPwdWayImageListener(this));
		thirdWayLayout
				.setOnClickListener(new AccidentPwdWayImageListenerTwo(this));
	}

	@Override
	public void onDataLoaded(int taskId, ApiResult result) {
		super.onDataLoaded(taskId, result);
		if (!result.isSuccess())
			DialogUtils.showError(this, result.getError());
		else {
			String sendurl = result.getDataObject().optString("YZTRecoveryPwdUrl");
			Intent intent = new Intent(this,FundDetail.class);
			intent.putExtra("yztFlag",true);
			intent.putExtra("url", sendurl);
			startActivity(intent);
		}
	}

}
