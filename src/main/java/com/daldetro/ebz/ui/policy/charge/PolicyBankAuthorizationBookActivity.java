/*
 * Chooses which agreement text to show from the policyType extra. MTNTRIAL_JIEKUAN gets the loan
 * notice layout, and POLICYMTN92, MtNMANQIEA, MTNBA, MtNEA and MTNTRIAL_HUANKUAN get the bank
 * auto-transfer authorization layout. MTNAA, any other value or a missing extra leave the layout's
 * own title and visibility untouched.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.ui.SuperActivity;

/**
 * 显示银行自动转账授权书或借款说明书
 */
public class PolicyBankAuthorizationBookActivity extends SuperActivity {

	private TextView titleView;
	private LinearLayout authorizationLayout;
	private LinearLayout loanNoticeLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ui_policy_charge_bank_authorization_book);
		super.onCreate(savedInstanceState);
		// Read with the key policyType, unlike the POLICYTYPE key other screens here use.
		String policyTypeString = getIntent().getStringExtra("policyType");

		titleView = (TextView) findViewById(R.id.title_text);
		authorizationLayout = (LinearLayout) findViewById(R.id.authorization_layout);
		loanNoticeLayout = (LinearLayout) findViewById(R.id.loan_notice_layout);

		// Comparing from the constant side means a missing extra (null) matches no branch instead
		// of throwing.
		if (PolicyAction.POLICYMTN92.toString().equals(policyTypeString)) {
			titleView.setText("银行自动转账授权书");
			authorizationLayout.setVisibility(View.VISIBLE);
			loanNoticeLayout.setVisibility(View.GONE);
		} else if (PolicyAction.MtNMANQIEA.toString()
				.equals(policyTypeString)) {// 满期金领取
			titleView.setText("银行自动转账授权书");
			authorizationLayout.setVisibility(View.VISIBLE);
			loanNoticeLayout.setVisibility(View.GONE);
		} else if (PolicyAction.MTNBA.toString()
				.equals(policyTypeString)) {
			titleView.setText("银行自动转账授权书");
			authorizationLayout.setVisibility(View.VISIBLE);
			loanNoticeLayout.setVisibility(View.GONE);
		} else if (PolicyAction.MTNAA.toString()
				.equals(policyTypeString)) {
			// 此类型不改变页面
		} else if (PolicyAction.MtNEA.toString()
				.equals(policyTypeString)) {
			titleView.setText("银行自动转账授权书");
			authorizationLayout.setVisibility(View.VISIBLE);
			loanNoticeLayout.setVisibility(View.GONE);
		} else if (PolicyAction.MTNTRIAL_HUANKUAN.toString()
				.equals(policyTypeString)) {
			titleView.setText("银行自动转账授权书");
			authorizationLayout.setVisibility(View.VISIBLE);
			loanNoticeLayout.setVisibility(View.GONE);
		} else if (PolicyAction.MTNTRIAL_JIEKUAN.toString()
				.equals(policyTypeString)) {
			// Only this branch shows the loan notice; every branch that changes the page sets both
			// layouts, so exactly one of them is visible.
			titleView.setText("借款说明书");
			loanNoticeLayout.setVisibility(View.VISIBLE);
			authorizationLayout.setVisibility(View.GONE);
		}
	}

}
