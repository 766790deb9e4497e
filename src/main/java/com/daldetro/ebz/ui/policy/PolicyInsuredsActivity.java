/*
 * Builds one expandable row per insured group of the session's policy document. loadInsureds reads
 * the document and inflates a policy_insured_item for each group index into insureds_layout. Each
 * row gets a toggle listener holding its inner layout and arrow, and a beneficiary listener
 * holding its index. showAnimation and showAnimation2 rotate a view 90 degrees one way and back.
 */
package com.daldetro.ebz.ui.policy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.dict.CodeDictionary;
import com.daldetro.ebz.common.dict.DictType;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.policy.entity.PolicyDocument;
import com.daldetro.ebz.policy.entity.PolicyGroup;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;

public class PolicyInsuredsActivity extends SuperActivity {

	private LinearLayout insuredsLayout;
	private PolicyDocument policyInfo;

	int policyIndex;
	
	private void loadInsureds() {
		insuredsLayout = (LinearLayout) findViewById(R.id.insureds_layout);
		policyInfo = SessionData.getInsured();
		// Without a document the screen finishes with a failure toast and no rows are added.
		if (policyInfo == null) {
			ToastUtils.show(this, R.string.load_failure, ResultType.WRONG);
			finish();
			return;
		}

		for (int i = 0; i < policyInfo.getGroups().size(); i++) {
			addInsuredView(i);
		}

	}

	/**
	 * Fills one row from the group at index. It shows the name in two fields and looks up a gender
	 * label in CodeDictionary only when the gender code is not empty. The ID info is split on '/'
	 * with the second part masked by MaskUtils.maskLast4Stars; for "A/B" the text is "A/" plus the
	 * masked B.
	 */
	private void addInsuredView(int index) {
		LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.policy_insured_item, null);

		LinearLayout tempLayout = (LinearLayout) layout
				.findViewById(R.id.linlayout);

		ImageView Indicator = (ImageView) layout
				.findViewById(R.id.select_arrow_indicator);

		List<PolicyGroup> tempGroups = policyInfo.getGroups();
		// Returns without adding the inflated row when the group list is null or empty.
		if (tempGroups == null || tempGroups.size() < 1)
			return;
		PolicyGroup tempGroup = tempGroups.get(index);
		((TextView) layout.findViewById(R.id.insured_name)).setText(tempGroup
				.getName());
		((TextView) layout.findViewById(R.id.service_desc_text))
				.setText(tempGroup.getName());
		((TextView) layout.findViewById(R.id.type_text))
				.setText(TextUtils.isEmpty(tempGroup.getGender()) ? "" : CodeDictionary
						.getLabel(DictType.GENDER, tempGroup.getGender()));
		String adress = tempGroup.getIdInfo();
		String[] ads = adress.split("/");
		String mdd = ads.length < 2 ? "" : MaskUtils.maskLast4Stars(ads[1]);
		((TextView) layout.findViewById(R.id.remark_text)).setText(ads.length < 1 ? "" : ads[0]
				+ "/" + mdd);
		((TextView) layout.findViewById(R.id.contract_text))
				.setText(tempGroup.getIdNo());

		// The row's inner layout and arrow image go to the listener, so a click on the row can act
		// on that row's own views.
		layout.setOnClickListener(new PolicyInsuredToggleClickListener(
				this, tempLayout, Indicator));
		LinearLayout beneficaryIndecator = (LinearLayout) layout
				.findViewById(R.id.beneficary_layout_indicator);
		// The index lets the beneficiary listener find the same group in the document later.
		beneficaryIndecator.setOnClickListener(new PolicyInsuredBeneficiaryClickListener(
				this, index));
		insuredsLayout.addView(layout);
		insuredsLayout.requestLayout();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_policy_insureds);
		super.onCreate(savedInstanceState);
		policyIndex = getIntent().getIntExtra("policyIndex", -1);
		loadInsureds();
	}
	
	/**
	 * Rotates the view from 0 to -90 degrees about its centre in 100 ms, and fillAfter keeps it at
	 * -90 afterwards. Width and height are read at call time, so a view not yet laid out pivots at
	 * 0,0.
	 */
	public void showAnimation(View target) {
		float pivotX = target.getWidth() / 2.0f;
		float pivotY = target.getHeight() / 2.0f;
		float fromDegrees = 0f;
		float toDegrees = -90.0f;

		RotateAnimation rotation = new RotateAnimation(fromDegrees, toDegrees,
				pivotX, pivotY);

		rotation.setDuration(100);
		rotation.setFillAfter(true);
		target.startAnimation(rotation);
	}

	/**
	 * Reverse of showAnimation: from -90 back to 0 with the same pivot, duration and fill.
	 */
	public void showAnimation2(View target) {
		float pivotX = target.getWidth() / 2.0f;
		float pivotY = target.getHeight() / 2.0f;
		float fromDegrees = -90.0f;

		float toDegrees = 0.0f;

		RotateAnimation rotation = new RotateAnimation(fromDegrees, toDegrees,
				pivotX, pivotY);

		rotation.setDuration(100);
		rotation.setFillAfter(true);
		target.startAnimation(rotation);
	}
}
