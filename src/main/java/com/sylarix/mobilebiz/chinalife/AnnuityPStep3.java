/*
 * Collects the criteria for an account flow query: account type, funds type and a date range. The
 * begin date is set to 30 days before the value the field starts with. nextStep validates all four
 * inputs and rejects a range longer than 3 months. It then passes the selected option keys, the
 * date texts and the plan certificate number from its own intent to AnnuityPStep3_1.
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

public class AnnuityPStep3 extends BaseActivity {

	private InputView accountTypeInput, fundsTypeInput, beginDateInput, endDateInput;

	/**
	 * Each option is a {key, label} pair; the empty key is the all-types choice, and nextStep
	 * sends the selected key rather than the label.
	 */
	private String fundsTypeOptions[][] = { { "", "全部" }, { "01", "正常缴费" }, { "04", "投资" },
			{ "07", "计划终止付费" }, { "08", "转入" }, { "09", "转出" }, { "10", "账户间资金转入" },
			{ "11", "账户间资金转出" }, { "13", "退休领取" }, { "14", "死亡给付" },
			{ "17", "公共账户抵缴" }, { "18", "其他领取" }, { "20", "特殊缴费" }, { "26", "特殊领取" },
			{ "27", "内扣管理费" } };

	/**
	 * Same {key, label} layout; the empty key again selects every account type.
	 */
	private String accountTypeOptions[][] = { { "", "全部" }, { "3", "个人账户个人部分" }, { "2", "个人账户单位部分" } };

	public void nextStep(View v) {
		if (InputValidator.validate(this, new InputView[] { accountTypeInput, fundsTypeInput,
				beginDateInput, endDateInput })) {
			try {
				// If either date cannot be parsed, the exception is only printed and the query
				// still proceeds.
				if (DateUtil.getMonthsBetween(beginDateInput.getText(), endDateInput.getText()) > 3) {
					DialogUtils.showError(this, "查询日期区间只能在3个月内");
					return;
				}
			} catch (ParseException e) {
				
				e.printStackTrace();
			}

			Intent intent = new Intent(this, AnnuityPStep3_1.class);
			intent.putExtra("IndPlanProveNo",
					getIntent().getStringExtra("IndPlanProveNo"));
			intent.putExtra("AccountType", accountTypeInput.getSelectView().getSelectedKey());
			intent.putExtra("FundsType", fundsTypeInput.getSelectView().getSelectedKey());
			intent.putExtra("BeginDate", beginDateInput.getText());
			intent.putExtra("EndDate", endDateInput.getText());

			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chinalife_annuitypstep3);
		setupTitle(true, "账户流水查询");

		accountTypeInput = (InputView) findViewById(R.id.accountType);
		fundsTypeInput = (InputView) findViewById(R.id.fundType);
		beginDateInput = (InputView) findViewById(R.id.startDate);
		endDateInput = (InputView) findViewById(R.id.endDate);

		accountTypeInput.getSelectView().setSelectOptions(accountTypeOptions);
		fundsTypeInput.getSelectView().setSelectOptions(fundsTypeOptions);
		beginDateInput.setText(DateUtil.addDays(beginDateInput.getText(), -30));

	}

}
