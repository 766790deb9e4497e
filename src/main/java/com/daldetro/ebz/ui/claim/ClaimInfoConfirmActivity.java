/*
 * Shows a read-only summary of the claim form held in SessionData, in three collapsible sections:
 * reporter, accident person and accident details. Submitting it starts a ClaimReportTask. onCreate
 * copies the three parts of the form, and initViews then hides the bank rows, wires the clicks and
 * calls fillViews. Clicking a section header toggles its detail layout and rotates its arrow.
 * onReportSubmitted either reports a failure or closes this screen and opens
 * ClaimReportFinishActivity. The report number and time shown come from static fields of
 * ClaimReportActivity.
 */
package com.daldetro.ebz.ui.claim;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.claim.model.ApplicationForm;
import com.daldetro.ebz.claim.model.ApplicationSummary;
import com.daldetro.ebz.claim.model.BankInfo;
import com.daldetro.ebz.claim.model.FormSections;
import com.daldetro.ebz.claim.task.ClaimReportTask;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

public class ClaimInfoConfirmActivity extends SuperActivity implements OnClickListener {
	/**
	 * Read from SessionData once, in onCreate. When it is null, all three parts stay null, their
	 * sections stay unfilled and their headers do not toggle.
	 */
	private FormSections claimData = null;
	private ApplicationSummary reporterInfo = null;
	private BankInfo accidentPersonInfo = null;
	private ApplicationForm accidentInfo = null;

	boolean layoutMeasured;
	LinearLayout reporterLayout;
	LinearLayout accidentPersonLayout;
	LinearLayout accidentLayout;
	
	/**
	 * Sections start expanded. Each flag records whether its detail layout is visible, and so
	 * which direction its arrow rotates on the next click.
	 */
	private boolean reporterExpanded = true;
	private boolean accidentPersonExpanded = true;
	private boolean accidentExpanded = true;
	ImageView 	      reporterArrow;
	ImageView         accidentPersonArrow;
	ImageView 	      accidentArrow;
	private LinearLayout bankNameLayout;
	private LinearLayout bankAccountLayout;
	private LinearLayout bankHolderLayout;

	private void initViews() {
		findViewById(R.id.reporter).setOnClickListener(this);
		findViewById(R.id.accident_person).setOnClickListener(this);
		findViewById(R.id.accident).setOnClickListener(this);
		reporterLayout = (LinearLayout) findViewById(R.id.reporter_detail);
		accidentPersonLayout = (LinearLayout) findViewById(R.id.accident_person_detail);
		accidentLayout = (LinearLayout) findViewById(R.id.accident_detail);
		bankNameLayout = (LinearLayout) findViewById(R.id.bank_name_layout);
		bankAccountLayout = (LinearLayout) findViewById(R.id.bank_account_layout);
		bankHolderLayout = (LinearLayout) findViewById(R.id.bank_holder_layout);
		// The bank rows start hidden. fillViews shows them only for the bank-transfer payment
		// method.
		bankNameLayout.setVisibility(View.GONE);
		bankAccountLayout.setVisibility(View.GONE);
		bankHolderLayout.setVisibility(View.GONE);	
		reporterArrow = (ImageView) findViewById(R.id.reporter_arrow);
		accidentPersonArrow = (ImageView) findViewById(R.id.accident_person_arrow);
		accidentArrow = (ImageView) findViewById(R.id.accident_arrow);
		findViewById(R.id.submit_btn).setOnClickListener(this);	
		// fillViews must run after the bank layouts are looked up, because it may make them
		// visible.
		fillViews();
		findViewById(R.id.submit_btn).getViewTreeObserver().addOnGlobalLayoutListener(new InfoConfirmLayoutListener(this));
	}

	/**
	 * 填充结果信息
	 */
	private void fillViews() {
		// Each section is filled only when its part exists. Otherwise its views keep the text from
		// the layout.
		if (reporterInfo != null) {
			TextView name = (TextView) findViewById(R.id.reporter_name);
			name.setText(reporterInfo.getName());
			TextView certType = (TextView) findViewById(R.id.reporter_cert_type);
			certType.setText(reporterInfo.getCertType());
			TextView certNo = (TextView) findViewById(R.id.reporter_cert_no);
			certNo.setText(reporterInfo.getCertNo());
			TextView birthday = (TextView) findViewById(R.id.reporter_birthday);
			birthday.setText(reporterInfo.getBirthday());
			TextView sex = (TextView) findViewById(R.id.reporter_sex);
			sex.setText(reporterInfo.getSex());
			TextView country = (TextView) findViewById(R.id.reporter_country);
			country.setText(reporterInfo.getCountry());
			TextView address = (TextView) findViewById(R.id.reporter_address);
			address.setText(reporterInfo.getAddress());
			TextView postCode = (TextView) findViewById(R.id.reporter_post_code);
			postCode.setText(reporterInfo.getPostCode());
			TextView mobile = (TextView) findViewById(R.id.reporter_mobile);
			mobile.setText(reporterInfo.getMobile());
			TextView email = (TextView) findViewById(R.id.reporter_email);
			email.setText(reporterInfo.getEmail());
		}

		if (accidentPersonInfo != null) {
			TextView name = (TextView) findViewById(R.id.accident_person_name);
			name.setText(accidentPersonInfo.getName());
			TextView certType = (TextView) findViewById(R.id.accident_person_cert_type);
			certType.setText(accidentPersonInfo.getCertType());
			TextView certNo = (TextView) findViewById(R.id.accident_person_cert_no);
			certNo.setText(accidentPersonInfo.getCertNo());
			TextView bankno = (TextView) findViewById(R.id.accident_person_bankno);
			bankno.setText(accidentPersonInfo.getBankNo());
			TextView relation = (TextView) findViewById(R.id.accident_person_relation);
			relation.setText(accidentPersonInfo.getRelation());
		}

		if (accidentInfo != null) {
			TextView accidentType = (TextView) findViewById(R.id.accident_type);
			accidentType.setText(accidentInfo.getReason());
			TextView accidentTime = (TextView) findViewById(R.id.accident_time);
			accidentTime.setText(accidentInfo.getOccurDate());
			TextView reportType = (TextView) findViewById(R.id.report_type);
			reportType.setText(accidentInfo.getResult());
			TextView claimAmount = (TextView) findViewById(R.id.claim_amount);
			// The amount is shown with a 元 suffix, so 1200 becomes "1200元".
			claimAmount.setText(accidentInfo.getMedicalCost() + "元");
			TextView currenstFormno = (TextView) findViewById(R.id.currents_formno);
			// Report number and report time are static fields of ClaimReportActivity, not part of
			// the form.
			currenstFormno.setText(ClaimReportActivity.reportNo);
			TextView reportTime = (TextView) findViewById(R.id.current_report_time);
			reportTime.setText(ClaimReportActivity.reportDate);
			TextView transferType = (TextView) findViewById(R.id.transfer_type);
			transferType.setText(accidentInfo.getPaymentMethod());
			TextView bankName = (TextView) findViewById(R.id.bank_name);
			bankName.setText(accidentInfo.getBankCode());
			TextView bankAccount = (TextView) findViewById(R.id.bank_account);
			bankAccount.setText(accidentInfo.getOccurProcess());
			// The bank rows, holder, account number and branch appear only when the payment method
			// equals exactly "银行转账" (bank transfer). Any other value leaves them hidden and
			// unfilled.
			if ("银行转账".equals(accidentInfo.getPaymentMethod())) {
				bankNameLayout.setVisibility(View.VISIBLE);
				bankAccountLayout.setVisibility(View.VISIBLE);
				bankHolderLayout.setVisibility(View.VISIBLE);		
				TextView bankHolder = (TextView) findViewById(R.id.bank_holder);
				bankHolder.setText(accidentInfo.getAccountName());
				TextView bankno = (TextView) findViewById(R.id.bankno);
				bankno.setText(accidentInfo.getBankAccount());
				TextView corpName = (TextView) findViewById(R.id.corp_name);
				corpName.setText(accidentInfo.getBankBranch());
			}
		}
	}//fillViews

	/**
	 * 报案提交结果回调
	 */
	public void onReportSubmitted(ApiResult apiResult) {
		// On a null or failed result, the screen stays open with its data, so the user can tap
		// submit again.
		if (apiResult == null || !apiResult.isSuccess()) {
			ToastUtils.show(this, "报案提交失败", ResultType.WRONG);
		} else {
			// This screen finishes before the finish screen starts, so Back from there does not
			// return to this confirmation.
			finish();
			startActivity(new Intent(this, ClaimReportFinishActivity.class));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 returning result 1 passes result 1 up and closes this screen.
		// ClaimReportActivity finishes when its request 4 returns result 1, so this result closes
		// both screens.
		if (requestCode == 1 && resultCode == 1) {
			setResult(1);
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		// A header toggles only when its section's data exists. Otherwise the click does nothing.
		switch (view.getId()) {
		case R.id.reporter://报案人信息
			if (reporterInfo != null) {
				// Collapsing hides the detail, clears the flag and turns the arrow from 90 to 0
				// degrees. Expanding does the reverse.
				if (reporterExpanded) {
					reporterLayout.setVisibility(View.GONE);
					reporterExpanded = false;
					showAnimation2(reporterArrow);
				} else {
					reporterLayout.setVisibility(View.VISIBLE);
					reporterExpanded = true;
					showAnimation(reporterArrow);
				}
			}
			break;
		case R.id.accident_person:
			if (accidentPersonInfo != null) {
				if (accidentPersonExpanded) {
					accidentPersonLayout.setVisibility(View.GONE);
					accidentPersonExpanded = false;
					showAnimation2(accidentPersonArrow);
				} else {
					accidentPersonLayout.setVisibility(View.VISIBLE);
					accidentPersonExpanded = true;
					showAnimation(accidentPersonArrow);
				}
			}
			break;
		case R.id.accident:
			if (accidentInfo != null) {
				if (accidentExpanded) {
					accidentLayout.setVisibility(View.GONE);
					accidentExpanded = false;
					showAnimation2(accidentArrow);
				} else {
					accidentLayout.setVisibility(View.VISIBLE);
					accidentExpanded = true;
					showAnimation(accidentArrow);
				}
			}
			break;
		case R.id.submit_btn://确认提交
			// Each click creates and starts its own task.
			new ClaimReportTask(this).execute("");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_report_confirm);
		super.onCreate(savedInstanceState);
		// The parts are read only here, so later changes to the session form do not show until the
		// activity is recreated.
		claimData = SessionData.getClaimForm();
		if (claimData != null) {
			reporterInfo = claimData.getReporterInfo();
			accidentPersonInfo = claimData.getPersonInfo();
			accidentInfo = claimData.getAccidentInfo();
		}		
		initViews();
	}
	//动画-伸缩
	public void  showAnimation(View view){
		float x=view.getWidth()/2.0f;
		float y=view.getHeight()/2.0f;
		Animation a = new RotateAnimation(0.0f, 90.0f, x, y);
	    a.setDuration(100);
	    a.setFillAfter(true);
	    view.startAnimation(a);
	}
	/**
	 * The reverse rotation, from 90 back to 0 degrees, used when a section collapses. It is also
	 * held at its end by fillAfter.
	 */
	public void  showAnimation2(View view){
		float x=view.getWidth()/2.0f;
		float y=view.getHeight()/2.0f;
		Animation a = new RotateAnimation(90.0f, 0.0f, x, y);
	    a.setDuration(100);
	    a.setFillAfter(true);
	    view.startAnimation(a);
	}
}//ClaimInfoConfirmActivity
