/*
 * Shows the details of one cached policy record chosen by the intent. onCreate reads the claimNo,
 * index and ismine extras. initViews then finds the text views, picks the saved or pending list
 * from PolicyCache by the ismine value, and copies fields of the entry at index into the views,
 * turning several codes into labels through CodeDictionary. initListeners attaches the path and
 * next-details buttons, each to a listener object that holds this activity.
 */
package com.daldetro.ebz.ui.claim;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.claim.model.PolicyCache;
import com.daldetro.ebz.claim.model.PolicyDetail2;
import com.daldetro.ebz.common.dict.CodeDictionary;
import com.daldetro.ebz.common.dict.DictType;
import com.daldetro.ebz.common.ui.SuperActivity;

import java.util.List;

/**
 * 历史理赔详细信息
 */
public class ClaimReportDetailActivity extends SuperActivity {

	TextView insuredMobileText;
	TextView spareText1;
	TextView agentBranchText;
	TextView spareText2;
	TextView spareText3; 
	TextView paymentPeriodText; 
	TextView genderText; 
	TextView insuredRelationText; 
	TextView idTypeText; 
	TextView idNumberText; 
	TextView coverageText; 
	TextView spareText4; 
	TextView applicantNameText; 
	TextView insuredNameText; 
	
	TextView spareText5; 
	TextView spareText6; 
	TextView spareText7; 
	TextView insuredCountText; 
	TextView spareText8; 
	TextView spareText9; 
	
	TextView agentNameText;
	TextView agentPhoneText; 
	TextView agentEmailText;
	TextView spareText10;
	TextView spareText11;
	TextView spareText12;
	TextView spareText13;
	TextView agentTimeText;
	
	
	/**
	 * Position of the record in the chosen PolicyCache list; -1 when the intent carries no index
	 * extra.
	 */
	int index;
	String claimNo;
	/**
	 * Selects the list: "yes" reads PolicyCache.getPolicies and "no" reads getPendingPolicies. Any
	 * other value leaves the list null, so no view is filled. It must not be null, since initViews
	 * calls equals on it.
	 */
	String isMine;

	private void initViews() {
		applicantNameText = (TextView) findViewById(R.id.claimreportdetail_applicantName);
		paymentPeriodText = (TextView) findViewById(R.id.tv_claim_primary);
		genderText = (TextView) findViewById(R.id.claimreportdetail_gender);
		insuredRelationText = (TextView) findViewById(R.id.claimreportdetail_insuredRelation);
		idTypeText = (TextView) findViewById(R.id.claimreportdetail_idtype);
		idNumberText = (TextView) findViewById(R.id.claimreportdetail_idnumber);
		coverageText = (TextView) findViewById(R.id.claimreportdetail_coverage);
		insuredNameText = (TextView) findViewById(R.id.claimreportdetail_insuredName);
		
		insuredMobileText = (TextView) findViewById(R.id.claimreportdetail_insuredMobile);
		insuredCountText = (TextView) findViewById(R.id.claimreportdetail_insuredCount);
		agentNameText = (TextView) findViewById(R.id.claimreportdetail_agentName);
		agentPhoneText = (TextView) findViewById(R.id.claimreportdetail_agentPhone);
		agentTimeText = (TextView) findViewById(R.id.claimreportdetail_agentTime);
		agentEmailText = (TextView) findViewById(R.id.claimreportdetail_agentEmail);
		agentBranchText = (TextView) findViewById(R.id.claimreportdetail_agentBranch);
		
		List<PolicyDetail2> policies = null;
		// 我的保单
		if (isMine.equals("yes")) {
			// 得到保存的政策集合
			policies = PolicyCache.getPolicies();
		}
		else if (isMine.equals("no")) {
			// 得到保存的政策集合
			policies = PolicyCache.getPendingPolicies();
		}
		// The size check only guards against an empty list; index must still lie between 0 and
		// size - 1 for get to succeed, which the -1 default does not.
		if (policies != null && policies.size() > 0) {
			PolicyDetail2 _policy = policies.get(index);
			idNumberText.setText(_policy.getPaymentPeriod());
			idTypeText.setText(CodeDictionary
					.getLabel(DictType.IDTYPE, _policy
							.getPaymentMode()));
			insuredRelationText.setText(_policy.getPremium());
			genderText.setText(CodeDictionary.getLabel(DictType.GENDER, _policy.getExpireDate()));
			paymentPeriodText.setText(_policy.getEffectDate());
			// The label lookup runs only for a non-null applicant name; otherwise the view keeps
			// its layout text.
			if (_policy.getApplicantName() != null) {
				applicantNameText.setText(CodeDictionary.getLabel(DictType.ACCIDENTRELATION, _policy
						.getApplicantName()));
			}
			insuredNameText.setText(_policy.getInsuredName());
			
			coverageText.setText(_policy.getCoverage());
			
			// GENDER is tried first; when its label comes back empty, the same code is looked up
			// in JTGENDER, so a code known only to the second dictionary still shows a label.
			if (!"".equals(CodeDictionary.getLabel(DictType.GENDER,
					_policy.getSumInsured()))) {
				insuredMobileText.setText(CodeDictionary.getLabel(DictType.GENDER,
						_policy.getSumInsured()));
			} else {
				insuredMobileText.setText(CodeDictionary.getLabel(DictType.JTGENDER,
						_policy.getSumInsured()));
			}

			// Drops a midnight time part, so a value like "<date> 00:00:00" shows as just the
			// date; the getter's value must be non-null for replace to run.
			insuredCountText.setText(_policy.getInsuredMobile().replace("00:00:00", "").trim());

			agentNameText.setText(_policy.getAgentCode());
			agentPhoneText.setText(_policy.getAgentName());
			agentTimeText.setText(CodeDictionary.getLabel(DictType.JIEGUO, _policy.getCreateTime()));
			agentEmailText.setText(CodeDictionary.getLabel(DictType.YUANYIN, _policy.getBranchName()));
			agentBranchText.setText(_policy.getProductName());
		}
	}

	private void initListeners() {
		findViewById(R.id.btn_claim_path).setOnClickListener(
				new DisposePathClickListener(this));
		
		
		findViewById(R.id.btn_next_details).setOnClickListener(
				new ClaimResultClickListener2(this));
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The layout is set before super.onCreate, so the view tree already exists while
		// SuperActivity's onCreate runs.
		setContentView(R.layout.activity_claimreportdetail);

		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		claimNo = intent.getStringExtra("claimNo");
		index = intent.getIntExtra("index", -1);
		
		isMine = getIntent().getStringExtra("ismine");
		

		// initViews must come after the extras are read, because it depends on isMine and index.
		initViews();

		initListeners();
	}
	
	
}
