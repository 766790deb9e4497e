/*
 * Lists the beneficiaries of one insured entry from the session's insured document as expandable
 * rows. onCreate reads the insured index, and loadBeneficiaries binds the container and empty text
 * and picks the group at that index. One inflated row per beneficiary is then appended, or the
 * empty text is shown when there are none.
 */
package com.daldetro.ebz.ui.policy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.policy.entity.CustomerIdInfo;
import com.daldetro.ebz.policy.entity.PolicyDocument;
import com.daldetro.ebz.policy.entity.PolicyGroup;

import java.util.List;

public class PolicyBeneficiarysActivity extends SuperActivity {

	private int policyIndex;
	private int insuredIndex;

	private LinearLayout container;
	private TextView emptyView;

	private List<CustomerIdInfo> beneficiaries;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_beneficiary_activity);
		super.onCreate(savedInstanceState);
		policyIndex = getIntent().getIntExtra("policyIndex", -1);
		insuredIndex = getIntent().getIntExtra("insuredIndex", -1);
		// loadBeneficiaries must run first because it also binds container and emptyView, which
		// are used just below. When the session document is null, finish() is called but
		// beneficiaries stays null, so the empty-text branch still runs.
		loadBeneficiaries();
		if (beneficiaries != null && beneficiaries.size() > 0) {
			emptyView.setVisibility(View.GONE);
			container.setVisibility(View.VISIBLE);
			for (int i = 0; i < beneficiaries.size(); i++) {
				addBeneficiaryView(i);
			}
		} else {
			emptyView.setVisibility(View.VISIBLE);
			container.setVisibility(View.GONE);
		}
	}

	private void loadBeneficiaries() {
		container = (LinearLayout) findViewById(R.id.beneficiary_container);
		emptyView = (TextView) findViewById(R.id.beneficiary_empty_text);

		PolicyDocument model = SessionData.getInsured();

		if (model == null) {
			finish();
		} else {
			List<PolicyGroup> groups = model.getGroups();
			// insuredIndex selects the group, and that group's items become the beneficiary list.
			PolicyGroup group = groups.get(insuredIndex);
			beneficiaries = group.getItems();
		}

	}

	private void addBeneficiaryView(int index) {
		LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.beneficiary_item, null);
		TextView nameView = (TextView) layout
				.findViewById(R.id.beneficiary_name);
		LinearLayout detailContainer = (LinearLayout) layout
				.findViewById(R.id.bene_detail_container);
		TextView birthView = (TextView) layout.findViewById(R.id.bene_birth);
		TextView benTypeView = (TextView) layout
				.findViewById(R.id.bene_type);
		TextView rateView = (TextView) layout.findViewById(R.id.bene_rate);
		ImageView ivDirection = (ImageView) layout
				.findViewById(R.id.tv_lt);

		nameView.setText(beneficiaries.get(index).getName());
		benTypeView.setText(beneficiaries.get(index).getBnfOrder());
		rateView.setText(beneficiaries.get(index).getBnfPart());

		birthView.setText(beneficiaries.get(index).getName());

		// Tapping a row hands that row's detail block and arrow image to
		// BeneficiaryToggleClickListener.
		layout.setOnClickListener(new BeneficiaryToggleClickListener(this,
				detailContainer, ivDirection));
		container.addView(layout);
		container.requestLayout();
	}
}
