/*
 * Hub for building a claim report from three sections: reporter, accident person and accident
 * details. Their data lives in the session form. Clicking a header whose part is missing opens its
 * editor for result, with codes 1, 2 or 3. When the part exists, the click toggles a summary row
 * with the name, or with the first 25 characters of the accident process. onActivityResult rereads
 * the form and toggles the section of the returning request. Submit checks that all parts exist,
 * then opens ClaimInfoConfirmActivity with code 4. Its result 1 closes this screen. onDestroy
 * clears the form.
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
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

public class ClaimReportActivity extends SuperActivity implements OnClickListener {
	/**
	 * onActivityResult compares against these fields, while the startActivityForResult calls pass
	 * the literals 1, 2 and 3. The two must keep equal values.
	 */
	public static int reporterRequestCode = 1;
	public static int accidentPersonRequestCode = 2;
	public static int accidentRequestCode = 3;
	/**
	 * ClaimInfoConfirmActivity reads these for its report number and report time rows.
	 */
	public static String reportNo;
	public static String reportDate;

	/**
	 * Sections start collapsed, unlike the confirmation screen.
	 */
	private boolean reporterExpanded = false;
	private boolean accidentPersonExpanded = false;
	private boolean accidentExpanded = false;

	private LinearLayout reporterLayout;
	private LinearLayout accidentPersonLayout;
	private LinearLayout accidentLayout;
	private FormSections claimData;
	private TextView reporterText;
	private TextView accidentPersonText;
	private TextView accidentText;
	private ImageView reporterArrow;
	private ImageView accidentPersonArrow;
	private ImageView accidentArrow;
	private void initViews() {
		findViewById(R.id.reporter).setOnClickListener(this);
		findViewById(R.id.accident_person).setOnClickListener(this);
		findViewById(R.id.accident).setOnClickListener(this);
		reporterLayout = (LinearLayout) findViewById(R.id.reporter_info);
		accidentPersonLayout = (LinearLayout) findViewById(R.id.accident_person_info);
		accidentLayout = (LinearLayout) findViewById(R.id.accident_info);
		reporterText = (TextView) findViewById(R.id.reporter_text);
		accidentPersonText = (TextView) findViewById(R.id.accident_person_text);
		accidentText = (TextView) findViewById(R.id.accident_text);
		// Clicking a summary layout reopens its editor even when data exists. Only a header click
		// toggles.
		reporterLayout.setOnClickListener(this);
		accidentPersonLayout.setOnClickListener(this);
		accidentLayout.setOnClickListener(this);

		reporterArrow = (ImageView) findViewById(R.id.reporter_arrow);
		accidentPersonArrow = (ImageView) findViewById(R.id.accident_person_arrow);
		accidentArrow = (ImageView) findViewById(R.id.accident_arrow);
		findViewById(R.id.submit_btn).setOnClickListener(this);
	}
	
	/**
	 * 
	* 栏目回显
	* 
	* <p>
	* click事件跳转至相应Activity，相应Acitivity在跳转至此Activity时有放回参数
	* 并把结果data中关于相应类型的填充值写入相应的View中
	* </p>
	*
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The form is reread on every return, so a part saved by the editor is picked up.
		claimData = SessionData.getClaimForm();
		ApplicationSummary applicationSummary = claimData==null?null:claimData.getReporterInfo();
		BankInfo bankInfo = claimData==null?null:claimData.getPersonInfo();
		ApplicationForm accidentInfo = claimData==null?null:claimData.getAccidentInfo();

		// Runs whenever the section's part exists, whatever the result code. A collapsed section
		// expands and shows the name. One already expanded, for example after reopening the editor
		// from its summary, collapses instead.
		if (requestCode == reporterRequestCode && applicationSummary != null) {
			if(reporterExpanded)
			{
				reporterLayout.setVisibility(View.GONE);
				reporterExpanded = false;
				showAnimation2(reporterArrow);
			}
			else
			{
				reporterLayout.setVisibility(View.VISIBLE);
				reporterExpanded = true;
				showAnimation(reporterArrow);
				reporterText.setText(applicationSummary.getName());
			}
		}
		if (requestCode == accidentPersonRequestCode && bankInfo != null) {
			if(accidentPersonExpanded)
			{
				accidentPersonLayout.setVisibility(View.GONE);
				accidentPersonExpanded = false;
				showAnimation2(accidentPersonArrow);
			}
			else
			{
				accidentPersonLayout.setVisibility(View.VISIBLE);
				accidentPersonExpanded = true;
				showAnimation(accidentPersonArrow);
				accidentPersonText.setText(bankInfo.getName());
			}
		}
		if (requestCode == accidentRequestCode && accidentInfo != null) {
			if(accidentExpanded)
			{
				accidentLayout.setVisibility(View.GONE);
				accidentExpanded = false;
				showAnimation2(accidentArrow);
			}
			else
			{
				accidentLayout.setVisibility(View.VISIBLE);
				accidentExpanded = true;
				showAnimation(accidentArrow);
				// Process text longer than 25 characters is cut to its first 25 plus "...". A
				// 30-character text shows 25 characters and "...", while text of 25 or fewer is
				// shown whole.
				accidentText.setText(accidentInfo.getOccurProcess().length()>25?accidentInfo.getOccurProcess().substring(0,25)+"...":accidentInfo.getOccurProcess());
			}
		}
		// Pairs with ClaimInfoConfirmActivity's setResult(1): a confirmed report closes this hub
		// as well.
		if(requestCode == 4 &&resultCode == 1)
			finish();
	}

	@Override
	public void onClick(View view) {
		ApplicationSummary applicationSummary =null;
		BankInfo bankInfo = null;
		ApplicationForm accidentInfo = null;
		switch (view.getId()) {
		case R.id.reporter:
			claimData = SessionData.getClaimForm();
			applicationSummary = claimData==null?null:claimData.getReporterInfo();
			// A missing part opens the reporter editor, and an existing part toggles the section.
			if(applicationSummary != null)
			{
				if(reporterExpanded)
				{
					reporterLayout.setVisibility(View.GONE);
					reporterExpanded = false;
					showAnimation2(reporterArrow);
					
				}
				else
				{
					reporterLayout.setVisibility(View.VISIBLE);
					reporterExpanded = true;
					showAnimation(reporterArrow);
					reporterText.setText(applicationSummary.getName());
				}
			}
			else
				startActivityForResult(new Intent(this,ClaimReporterInfoActivity.class),1);
			break;
		case R.id.reporter_info:
			startActivityForResult(new Intent(this,ClaimReporterInfoActivity.class),1);
			break;
		case R.id.accident_person:
			claimData = SessionData.getClaimForm();
			bankInfo = claimData==null?null:claimData.getPersonInfo();
			if (bankInfo != null) {
				if(accidentPersonExpanded)
				{
					accidentPersonLayout.setVisibility(View.GONE);
					accidentPersonExpanded = false;
					showAnimation2(accidentPersonArrow);
				}
				else
				{
					accidentPersonLayout.setVisibility(View.VISIBLE);
					accidentPersonExpanded = true;
					showAnimation(accidentPersonArrow);
					accidentPersonText.setText(bankInfo.getName());
				}
			}
			else
				startActivityForResult(new Intent(this,ClaimAccidentPersonInfoActivity.class),2);
			break;
		case R.id.accident_person_info:
			startActivityForResult(new Intent(this,ClaimAccidentPersonInfoActivity.class),2);
			break;		
		case R.id.accident:
			claimData = SessionData.getClaimForm();
			accidentInfo = claimData==null?null:claimData.getAccidentInfo();
			if(accidentInfo != null)
			{
				if(accidentExpanded)
				{
					accidentLayout.setVisibility(View.GONE);
					accidentExpanded = false;
					showAnimation2(accidentArrow);
				}
				else
				{
					accidentLayout.setVisibility(View.VISIBLE);
					accidentExpanded = true;
					showAnimation(accidentArrow);
					accidentText.setText(accidentInfo.getOccurProcess().length()>25?accidentInfo.getOccurProcess().substring(0,25)+"...":accidentInfo.getOccurProcess());
				}
			}
			else
			startActivityForResult(new Intent(this,ClaimAccidentInfoActivity.class),3);
			break;
		case R.id.accident_info:
			startActivityForResult(new Intent(this,ClaimAccidentInfoActivity.class),3);
			break;
		case R.id.submit_btn:
			claimData = SessionData.getClaimForm();
			// The parts are checked in order, and the toast names the first one missing. The
			// confirm screen opens only when all three are present.
			if(claimData == null)
				ToastUtils.show(this, "请填写报案相关信息", ResultType.WRONG);
			else if(claimData.getReporterInfo() == null)
				ToastUtils.show(this, "请填写报案人信息", ResultType.WRONG);
			else if(claimData.getPersonInfo() == null)
				ToastUtils.show(this, "请填写出险人信息", ResultType.WRONG);
			else if(claimData.getAccidentInfo() == null)
				ToastUtils.show(this, "请填写出险信息", ResultType.WRONG);
			else
				startActivityForResult(new Intent(this,ClaimInfoConfirmActivity.class), 4);
			break;
		}
	}
	/*
	 * Activity循环
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_claim_report);
		super.onCreate(savedInstanceState);
		initViews();
	}
	
	/**
	 * 说明：Activity结束时清理FormSections，为下次报案清理记录
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared form so the next report starts empty; a configuration change keeps it
		// for the recreated activity.
		if(!isChangingConfigurations())
			SessionData.setClaimForm((FormSections) null);
	}
	/**
	 * Turns the arrow from 0 to 90 degrees about its centre over 100 ms and holds the end angle.
	 * This marks a section as expanded.
	 */
	public void  showAnimation(View view){
		float x=view.getWidth()/2.0f;
		float y=view.getHeight()/2.0f;
		Animation a = new RotateAnimation(0.0f, 90.0f, x, y);
	    a.setDuration(100);
	    a.setFillAfter(true);
	    view.startAnimation(a);
	}
	/**
	 * Turns the arrow from 90 back to 0 degrees and holds it there. This marks a section as
	 * collapsed.
	 */
	public void  showAnimation2(View view){
		float x=view.getWidth()/2.0f;
		float y=view.getHeight()/2.0f;
		Animation a = new RotateAnimation(90.0f, 0.0f, x, y);
	    a.setDuration(100);
	    a.setFillAfter(true);
	    view.startAnimation(a);
	}
}//ClaimReportActivity
