/*
 * Menu of payment-related actions for one policy, chosen by the index extra. onCreate validates
 * the session, copies the policy's fields into package-visible fields and binds one listener per
 * button, and those listeners share the fields through the activity. handleChargeResponse takes a
 * charge-info query result, stores its payload in the static chargeInfo, then either shows the
 * XQMessage prompt or opens PolicyChargeStepOneActivity with the policy and branch numbers.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daldetro.ebz.R;
import com.daldetro.ebz.charge.model.PolicyChargeInfo;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.ui.chargebypolicy.PolicyChargeStepOneActivity;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;
import java.util.Map;

public class PolicyChargeAboutActivity extends SuperActivity {
	String policyNo;
	String branchNo;
	int policyIndex;

	/**
	 * Set in onCreate from the policy's isChargeFlag and isCanCharge respectively.
	 */
	private boolean isEligible = false;
	private boolean hasLoan = false;

	UserInfo account;
	private List<PolicyContract> policies;
	/**
	 * Static; each successful response replaces it (step one queries its own charge info).
	 */
	public static PolicyChargeInfo chargeInfo;
	String custType;
	String polType;
	String state;
	String polCode;

	private void loadArguments() {
		account = AppContext.getUserInfo();
		policyIndex = this.getIntent().getIntExtra("index", -1);
	}

	void showMessage(String message) {
		DialogUtils.showConfirmDialog(this, message,
				new EmptyClickListenerOne(this));
	}

	private void bindClickListeners() {
		findViewById(R.id.repayapply).setOnClickListener(
				new RepayApplyClickListener(this));

		findViewById(R.id.renewpay).setOnClickListener(
				new RenewalPayClickListener(this));

		findViewById(R.id.maturityclaim).setOnClickListener(
				new MaturityClaimClickListener(this));

		findViewById(R.id.dividendclaim).setOnClickListener(
				new DividendClickListener(this));

		findViewById(R.id.annuity).setOnClickListener(
				new AnnuityClickListener(this));

		findViewById(R.id.survivalbenefitclaim).setOnClickListener(
				new SurvivalBenefitClickListener(this));

		findViewById(R.id.repayment).setOnClickListener(
				new RepaymentClickListener(this));

		findViewById(R.id.loan).setOnClickListener(new LoanClickListener(this));

		// This lookup relies on onCreate's range check on policyIndex having passed first.
		PolicyContract c = this.policies.get(policyIndex);

		String sysName = c.getSysName();
		// For policies whose sysName is nbps or obps, ignoring case, the survival-benefit and
		// maturity-claim buttons are hidden, though their listeners stay attached.
		if ("nbps".equalsIgnoreCase(sysName) || "obps".equalsIgnoreCase(sysName)) {
			findViewById(R.id.survivalbenefitclaim).setVisibility(View.GONE);
			findViewById(R.id.maturityclaim).setVisibility(View.GONE);
		}

	}

	final void showResultError(ApiResult res) {
		DialogUtils.showConfirmDialog(this, res.getErrorMessage(),
				new ChargeAboutClickListener(this));
	}

	@SuppressWarnings("unchecked")
	public void handleChargeResponse(ApiResult result) {
		// A null result shows the timeout toast, but unlike onCreate's failure path the screen
		// stays open.
		if (result == null) {
			ToastUtils.show(this, R.string.timeout_msg, ResultType.WRONG);
		} else if (result.isSuccess() == true) {
			// Stored before the message check, so chargeInfo is updated even when the prompt is
			// shown instead of moving on.
			chargeInfo = (PolicyChargeInfo) result.getPayload();
			Map<String, Object> data = result.getData();
			// A non-null XQMessage always ends the method here. A non-empty one shows a two-button
			// prompt whose continue button goes through StepOneClickListener, and an empty one
			// shows nothing at all. Only without XQMessage does the screen go straight to step
			// one.
			if (data.get("XQMessage") != null) {
				String desc = (String) data.get("XQMessage");
				if (desc.length() > 0)
					DialogUtils.showTwoButtonDialogWithLabels(this, desc,
							new StepOneClickListener(this),
							new EmptyClickListenerTwo(this), "继续交费", "下次再说");
				return;
			}

			Intent jumpIntent = new Intent(
					PolicyChargeAboutActivity.this,
					PolicyChargeStepOneActivity.class);
			jumpIntent.putExtra("PolNo", this.policyNo);
			jumpIntent.putExtra("BranchNo", this.branchNo);
			startActivity(jumpIntent);
			AnimationUtil.applyForwardTransition(this);
		} else {
			showMessage(result.getErrorMessage());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ui_policy_charge_about);
		super.onCreate(savedInstanceState);
		loadArguments();
		policies = SessionData.getPrimaryPolicies();
		// Closes with the timeout toast when the session has lost its policies, the index is past
		// the end, or no user info is loaded.
		if (this.policies == null || policyIndex >= policies.size()
				|| account == null) {
			ToastUtils.show(this, R.string.timeout_msg, ResultType.WRONG);
			this.finish();
			return;
		}
		PolicyContract c = this.policies.get(policyIndex);
		isEligible = c.isChargeFlag();
		hasLoan = c.isCanCharge();
		custType = c.getCustType();
		polType = c.getPolType();
		state = c.getState();
		policyNo = c.getPolicyNo();
		branchNo = c.getBranchNo();
		polCode = c.getPolCode();
		bindClickListeners();
	}

}
