/*
 * Lets a logged-in user search claim progress in one of two modes. When conditionLayout is
 * visible, the search uses the insured name plus a start and end time; otherwise it uses a report
 * number typed into reportNoEdit. initViews finds the views and attaches the picker and edit
 * listeners. initTabs sets the starting tab styles and binds both tabs and the go button, and
 * validateInput checks the fields of whichever mode is showing.
 */
package com.daldetro.ebz.ui.claim;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.policy.entity.PolicyProduct;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * 登陆后查询理赔进度
 */
public class ClaimSearchAfterLoginActivity extends SuperActivity {
	
	LinearLayout conditionLayout;
	LinearLayout keywordLayout;
	TextView startTimeText;
	TextView insuredNameText;
	TextView endTimeText;
	TextView otherTab;

	private EditText reportNoEdit;
	TextView myTab;
	TextView keywordText;

	PolicyProduct policyProduct;
	String reportNo;
	String startTime;
	String endTime;
	String insuredName;
	String keyword;

	protected boolean validateInput()
	{
		boolean flag = false;
		// The mode comes from the layout's visibility, not a stored flag, so it follows whatever
		// the tab listeners show.
		if (conditionLayout.getVisibility() == View.VISIBLE) {
			// Values are copied into fields before any check, so they change even when validation
			// fails.
			endTime = endTimeText.getText().toString();
			insuredName = insuredNameText.getText().toString();
			startTime = startTimeText.getText().toString();

			// The first empty field shows a toast and returns false; true comes back only after
			// all three are filled.
			if (PhoneValidator.isEmpty(insuredNameText)) {
				ToastUtils.show(this, "请填写出险人姓名",
						ResultType.WRONG);
				return flag;

			} else if (PhoneValidator.isEmpty(startTimeText)) {
				ToastUtils.show(this, "请填写开始时间",
						ResultType.WRONG);
				return flag;
			} else if (PhoneValidator.isEmpty(endTimeText)) {
				ToastUtils.show(this, "请填写出结束时间",
						ResultType.WRONG);
				return flag;
			}
		} else {

			reportNo = reportNoEdit.getText().toString();
			// keyword is copied but not checked; only the report number is required.
			keyword = keywordText.getText().toString();

			if (PhoneValidator.isEmpty(reportNoEdit)) {
				ToastUtils.show(this, "请填写理赔报案号",
						ResultType.WRONG);
				return flag;

			}

		}
		return true;
	}

	 

	private void initViews() {

		findViewById(R.id.findPolicyholderLayout).setOnClickListener(
				new PolicyholderPickerClickListener(this));

		findViewById(R.id.claim_policyholderNameStepButton)
				.setOnClickListener(new EditFirstFieldClickListener(this));

		findViewById(R.id.claim_startTimeStepButton).setOnClickListener(
				new EditSecondFieldClickListener(this));

		myTab = (TextView) findViewById(R.id.tv_claim_primary);

		startTimeText = (TextView) findViewById(R.id.tv_claim_policyholderStartTimeLabel);
		endTimeText = (TextView) findViewById(R.id.tv_claim_policyholderEndTimeLabel);
		insuredNameText = (TextView) findViewById(R.id.tv_claim_policyholderKnownLabel);
		conditionLayout = (LinearLayout) findViewById(R.id.layout_claim_startgoot);

		findViewById(R.id.switchPolicyholderButton).setOnClickListener(
				new PolicyholderPickClickListener(this));

		otherTab = (TextView) findViewById(R.id.tv_tab_otherPolicy);
		reportNoEdit = (EditText) findViewById(R.id.edit_keywords_reportedNo);
		keywordText = (TextView) findViewById(R.id.tv_keywords_reportedNo);
		keywordLayout = (LinearLayout) findViewById(R.id.layout_keywords);

	}

	/**
	 * Must run after initViews, since it uses myTab and otherTab found there; the first tab starts
	 * with btn_style_two and the second with btn_style_one.
	 */
	private void initTabs() {

		myTab.setBackgroundResource(R.drawable.btn_style_two);
		otherTab.setBackgroundResource(R.drawable.btn_style_one);

		myTab.setOnClickListener(new TabFirstClickListener(this));
		otherTab.setOnClickListener(new TabSecondClickListener(this));

		findViewById(R.id.btn_go).setOnClickListener(
				new SearchSubmitClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.activity_claim_search_after_login);

		super.onCreate(savedInstanceState);

		initViews();
		initTabs();
	}

}
