/*
 * Collects the filters for one of four query kinds, chosen by the "titleNo" extra, and opens
 * AnnuityEStep2_5_2 with them. onCreate reads titleNo and sets the title from the progress map. It
 * fills the customer and application fields from AnnuityState and locks them, then shows or hides
 * the other fields for the chosen kind. nextStep validates the input, enforces the date span and
 * sends on only the extras that kind uses. The titleNo value travels on as the "flag" extra, which
 * the result screen uses to pick its request and row layout.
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
import java.util.Map;

public class AnnuityEStep2_5_1 extends BaseActivity {
	/**
	 * customerIdInput and applyNoInput are filled from AnnuityState and locked in onCreate; the
	 * rest are user filters whose visibility depends on titleNo.
	 */
	private InputView customerIdInput,applyNoInput,startDateInput,endDateInput,changeTypeInput,applyCodeInput,payStartInput,payEndInput;
	private String titleNo;
	/**
	 * Looked up with titleNo in onCreate to get the title-bar text.
	 */
	private Map<String, String> mainKindList = new AnnuityStep251ProgressMap(this);
	/**
	 * Key/label pairs loaded into the change-type selector, which is shown and forwarded only for
	 * kind 3.
	 */
	private String[][] typeOptions = {
			{"","全部"},
			{"TZ","企业计划投资规则信息变更"},
			{"JF","企业计划缴费规则信息变更"},
			{"ZF","企业计划支付规则信息变更"},
			{"QY","企业基本信息变更"},
			{"YG","员工重要信息变更"},
			{"XZ","人员新增"},
			{"ZR","人员转入"},
			{"ZC","人员转出"},
			{"BL","转保留账户"},
			{"JD","集团内部调动"},
			{"NA","新增开户信息"},
			{"JZ","集团企业分别建账"}
		};
	
	public void nextStep(View view){
		// Kind 4 validates only the application number; every other kind also requires both dates.
		boolean isTrueInput = false;
		if ("4".equals(titleNo)) {
			isTrueInput = InputValidator.validateAll(this, new InputView[] { applyNoInput });
		}else{
			isTrueInput =InputValidator.validateAll(this, new InputView[] { applyNoInput, startDateInput, endDateInput });
		}	
		if (isTrueInput) {
			try {
				// The span check runs for every kind, so a span of 4 months is rejected and the
				// screen stays open, while exactly 3 passes. A ParseException is only printed, so
				// dates that cannot be parsed skip the check and navigation goes ahead.
				if (DateUtil.getMonthsBetween(startDateInput.getText(), endDateInput.getText()) > 3) {
					DialogUtils.showError(this, "查询日期区间只能在3个月内");
					return;
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			Intent intent = new Intent(this, AnnuityEStep2_5_2.class);
			// flag carries titleNo. The branches below add only the extras the result screen reads
			// for that kind, so an unknown titleNo sends flag alone.
			intent.putExtra("flag", titleNo);
			if("1".equals(titleNo)){
				intent.putExtra("startTime", startDateInput.getText());
				intent.putExtra("endTime", endDateInput.getText());
				// Only kind 1 sends the payment date range, under the keys startTime1/endTime1.
				intent.putExtra("startTime1", payStartInput.getText());
				intent.putExtra("endTime1", payEndInput.getText());
				intent.putExtra("applyCode", applyCodeInput.getText());
			}else if("2".equals(titleNo)){
				intent.putExtra("startTime", startDateInput.getText());
				intent.putExtra("endTime", endDateInput.getText());
				intent.putExtra("applyCode", applyCodeInput.getText());
			}else if("3".equals(titleNo)){
				intent.putExtra("startTime", startDateInput.getText());
				intent.putExtra("endTime", endDateInput.getText());
				intent.putExtra("applyCode", applyCodeInput.getText());
				intent.putExtra("changeType", changeTypeInput.getText());
			}else if("4".equals(titleNo)){
				intent.putExtra("startTime", startDateInput.getText());
				intent.putExtra("endTime", endDateInput.getText());
			}
			startActivity(intent);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.annuity_e_step2_5_1);
		// Everything below depends on this value; if it is not 1 to 4, no visibility branch runs
		// and the layout defaults stay.
		titleNo = this.getIntent().getStringExtra("titleNo");
		this.setTitleBarLeft(true,mainKindList.get(titleNo));
		customerIdInput = (InputView)findViewById(R.id.customerIdInput);
		customerIdInput.setText(AnnuityState.customerId);
		customerIdInput.setEditAble(false);
		
		applyNoInput = (InputView)findViewById(R.id.applyNoInput);
		applyNoInput.setText(AnnuityState.applyNo);
		applyNoInput.setEditAble(false);
		
		payStartInput = (InputView)findViewById(R.id.payStartInput);
		payStartInput.setText("");
		payEndInput = (InputView)findViewById(R.id.payEndInput);
		payEndInput.setText("");
		
		startDateInput = (InputView)findViewById(R.id.startDateInput);
		// Moves the start date 30 days before the text the layout gave it; endDateInput keeps its
		// own initial text.
		startDateInput.setText(DateUtil.addDays(startDateInput.getText(), -30)); 
		endDateInput = (InputView)findViewById(R.id.endDateInput);
		
		changeTypeInput = (InputView)findViewById(R.id.changeTypeInput);
		// changeTypeInput is a selector, and its selected text is what nextStep forwards as
		// changeType.
		changeTypeInput.getSelectView().setSelectOptions(typeOptions);
		applyCodeInput = (InputView)findViewById(R.id.applyCodeInput);
		
		//1.根据页面选择，设置控件可见性
		if ("1".equals(titleNo)) {
			customerIdInput.setVisibility(View.VISIBLE);
			
			payStartInput.setVisibility(View.VISIBLE);
			payEndInput.setVisibility(View.VISIBLE);
			changeTypeInput.setVisibility(View.GONE);
			applyCodeInput.setVisibility(View.VISIBLE);
		}else if ("2".equals(titleNo)) {
			customerIdInput.setVisibility(View.VISIBLE);
			
			payStartInput.setVisibility(View.GONE);
			payEndInput.setVisibility(View.GONE);
			changeTypeInput.setVisibility(View.GONE);
			applyCodeInput.setVisibility(View.VISIBLE);
		}else if ("3".equals(titleNo)) {
			customerIdInput.setVisibility(View.VISIBLE);
			
			payStartInput.setVisibility(View.GONE);
			payEndInput.setVisibility(View.GONE);
			changeTypeInput.setVisibility(View.VISIBLE);
			applyCodeInput.setVisibility(View.VISIBLE);
		}else if ("4".equals(titleNo)) {
			// Kind 4 clears both dates, and because nextStep validates only applyNoInput for this
			// kind, empty dates still pass validation.
			startDateInput.setText("");
            endDateInput.setText("");
			customerIdInput.setVisibility(View.GONE);
			
			payStartInput.setVisibility(View.GONE);
			payEndInput.setVisibility(View.GONE);
			changeTypeInput.setVisibility(View.GONE);
			applyCodeInput.setVisibility(View.GONE);
		}
	}
}
