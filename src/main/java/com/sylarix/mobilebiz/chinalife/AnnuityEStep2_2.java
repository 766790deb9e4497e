/*
 * Date-range form shared by the payment query and the benefit-payment query, told apart by the
 * "title" extra. The plan and organization names are prefilled from static AnnuityState. The
 * organization can be replaced by picking one in AnnuityEBank, which returns through
 * onActivityResult. After validation and a three-month range check, the chosen dates, sub-unit
 * flag, shortened title and organization number are passed to AnnuityEStep2_2_1.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;

import java.text.ParseException;

/**
 * 缴费信息及待遇支付信息查询
 *
 */
public class AnnuityEStep2_2 extends BaseActivity {

	InputView organNameInput;
	private InputView includeSubInput;
	/**
	 * Starts empty and changes only when the organization picker returns; it is also sent to the
	 * picker as the current choice.
	 */
	private String organNo="";
	private InputView startDateInput;
	private InputView endDateInput;
	private String title2;
	
	private InputView planNameInput;

	public void nextStep(View v) {
		if (!InputValidator.validate(this, new InputView[]{startDateInput, endDateInput})) {
			return;
		}
		try {
			// A range longer than 3 months is rejected. If a date cannot be parsed, the error is
			// only logged and the query still goes ahead.
			long x=DateUtil.getMonthsBetween(startDateInput.getText(), endDateInput.getText());
			if(x>3){
				DialogUtils.showError(this, "查询日期区间只能在3个月内");
				return;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Intent intent = new Intent(this, AnnuityEStep2_2_1.class);
		intent.putExtra("StartTime", startDateInput.getText());
		intent.putExtra("EndTime", endDateInput.getText());
		// The picker text "Y" becomes "1"; any other value becomes "0".
		intent.putExtra("IsContainSub", "Y".equals(includeSubInput.getText())?"1":"0");
		// Drops the last two characters of the title. For example, "缴费信息查询" (6 characters) becomes
		// "缴费信息". A title shorter than two characters would throw.
		intent.putExtra("title", title2.substring(0,title2.length()-2));
		intent.putExtra("OrganNo", organNo);
		startActivity(intent);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picker is started with R.string.app_name as the request code, and a result is
		// accepted only when its result code equals R.string.cancel.
		if(requestCode==R.string.app_name && resultCode==R.string.cancel){
			organNo = data.getStringExtra("key");
			organNameInput.setText(data.getStringExtra("value"));
		}
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.annuity_e_step2_2);
		title2 = getIntent().getStringExtra("title");
		setTitleBarLeft(true, title2);
		includeSubInput = (InputView) findViewById(R.id.include_sub);

		planNameInput = (InputView) findViewById(R.id.plan_name);
		planNameInput.setText(AnnuityState.planName);
		// Both name fields are read-only; the organization can still change through its click
		// listener.
		planNameInput.setEditAble(false);
		organNameInput = (InputView) findViewById(R.id.organ_name);
		organNameInput.setText(AnnuityState.customName);
		organNameInput.setEditAble(false);
		startDateInput = (InputView) findViewById(R.id.start_date);
		endDateInput = (InputView) findViewById(R.id.end_date);
		
		//设置默认日期
		startDateInput.setText(DateUtil.addDays(startDateInput.getText(), -30));
		if("待遇支付信息查询".equals(title2)){
			startDateInput.setLableText("支付起期");
			endDateInput.setLableText("支付止期");
			organNameInput.setLableText("支付企业名称");
		}
		organNameInput.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//选择组织
				Intent intent = new Intent(AnnuityEStep2_2.this, AnnuityEBank.class);
				intent.putExtra("OrganNo", organNo);
				startActivityForResult(intent, R.string.app_name);
			}
		});
	}

}
