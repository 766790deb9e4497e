/*
 * Lets the user change the payment frequency of one primary policy, chosen by the index intent
 * extra. onCreate reads the policy from SessionData, fills the views, loads a captcha into
 * frequencyView and fires a mode query for the policy's current mode. onModeResult is expected to
 * run twice: the first success fills the old-mode view and starts a second query for the yearly
 * code, and the second success fills the new-mode view. validateInput requires that new-mode view
 * to be filled, and onChangeResult reports the change and moves on to the policy-change screen.
 */
package com.daldetro.ebz.ui.policy;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.task.CaptchaTask;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task.PolicyMdfItrvlStep1Task;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.change.PolicyChangeActivity;

import java.util.List;

public class PolicyMtnMdfItrvlStep1Activity extends SuperActivity {

	String policyNo = null;
	String paymentMode;
	String branchNo;
	int policyIndex;
	private TextView policyNoView;
	private TextView valueView;
	private TextView oldModeView;
	private TextView newModeView;
	private TextView modeView;

	TextView frequencyView;
	EditText frequencyInput;
	private List<PolicyContract> policies;

	/**
	 * Set to true after the first successful mode result. From then on results go to newModeView
	 * instead of oldModeView, and no further yearly query is sent.
	 */
	private boolean frequencyChanged = false;

	/**
	 * Maps a Chinese payment-mode label to its one-letter code; for example "季交" gives "Q". An
	 * unknown label is returned unchanged, and a null src throws because equals is called on it.
	 */
	private String labelToCode(String src) {
		String result = src;
		if (src.equals("月交")) {
			result = "M";
		} else if (src.equals("季交")) {
			result = "Q";
		} else if (src.equals("半年交")) {
			result = "H";
		} else if (src.equals("年交")) {
			result = "Y";
		} else if (src.equals("趸交")) {
			result = "W";
		} else if (src.equals("三年交")) {
			result = "3";
		}
		return result;
	}

	/**
	 * Inverse of labelToCode; for example "H" gives "半年交". Unknown codes are returned as they are.
	 */
	private String codeToLabel(String src) {
		String result = src;
		if (src.equals("M")) {
			result = "月交";
		} else if (src.equals("Q")) {
			result = "季交";
		} else if (src.equals("H")) {
			result = "半年交";
		} else if (src.equals("Y")) {
			result = "年交";
		} else if (src.equals("W")) {
			result = "趸交";
		} else if (src.equals("3")) {
			result = "三年交";
		}
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_mtn_mdf_itrvl_step1);
		super.onCreate(savedInstanceState);
		// The caller must pass a valid list position; -1 is the default when the extra is absent.
		this.policyIndex = this.getIntent().getIntExtra("index", -1);
		this.policies = SessionData.getPrimaryPolicies();
		if (this.policies != null) {
			PolicyContract policy = policies.get(policyIndex);
			// The product code is read from getBranchNo and the current mode from getMdfItrvl; other
			// screens use the same mapping.
			this.policyNo = policy.getPolicyNo();
			this.branchNo = policy.getBranchNo();
			this.paymentMode = policy.getMdfItrvl();
			initViews();
			// The target label is fixed to yearly, matching the second query that onModeResult
			// sends.
			this.modeView.setText("年交");
			// Parameters in order are the current mode code, the policy number and the product
			// code. The result comes back through onModeResult.
			new PolicyMdfItrvlStep1Task(this).execute(paymentMode, policyNo,
					branchNo);
			setListeners();
		} else {
			ToastUtils.show(this, R.string.error_get_info, ResultType.WRONG);
			finish();
		}
	}

	private void initViews() {
		this.policyNoView = (TextView) this.findViewById(R.id.policyNo);
		this.valueView = (TextView) this.findViewById(R.id.value);
		this.oldModeView = (TextView) this.findViewById(R.id.old);
		this.newModeView = (TextView) this.findViewById(R.id.freq);
		this.modeView = (TextView) this.findViewById(R.id.mode);

		this.policyNoView.setText(policyNo);
		this.valueView.setText(policies.get(policyIndex).getProductName());
		this.findViewById(R.id.next).setOnClickListener(
				new GoToPaymentCodeClickListener(this));

		this.frequencyView = (TextView) this.findViewById(R.id.frequency);
		this.frequencyInput = (EditText) this.findViewById(R.id.input);
		// Fills frequencyView with a captcha. setListeners later attaches a click listener to the
		// same view.
		new CaptchaTask(frequencyView, this).execute("");
	}

	private void setListeners() {
		this.frequencyView.setOnClickListener(new RefreshClickListener(this));
	}

	/**
	 * Fails with a toast only while newModeView is still empty, that is, before the second mode
	 * query has succeeded.
	 */
	final boolean validateInput() {
		boolean result = true;
		if (newModeView.getText().toString().length() < 1) {
			ToastUtils.show(this, "您还没有对交费频次进行变更", ResultType.WRONG);
			result = false;
		}
		return result;
	}

	public void onModeResult(ApiResult result) {
		if (result.isSuccess()) {
			String payload = (String) result.getPayload();
			if (!frequencyChanged) {
				oldModeView.setText(payload);
			} else {
				newModeView.setText(payload);
			}
			// After the current mode is shown, query once more for the yearly mode
			if (!frequencyChanged) {
				// labelToCode("年交") yields "Y", so the second query asks about the yearly mode.
				paymentMode = labelToCode("年交");
				new PolicyMdfItrvlStep1Task(this).execute(paymentMode, policyNo,
						branchNo);
				frequencyChanged = true;
			}
		} else {
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
		}
	}

	/**
	 * On success it shows a confirmation toast and then navigates from this screen to the
	 * policy-change activity. On failure it shows the server message and stays on this screen.
	 */
	public void onChangeResult(ApiResult result) {
		if (result.isSuccess()) {
			ToastUtils.show(PolicyMtnMdfItrvlStep1Activity.this, "交费频次变更成功",
					ResultType.RIGHT);
			ActivityNavigator.navigate(this, PolicyMtnMdfItrvlStep1Activity.class, PolicyChangeActivity.class);
		} else {
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
		}
	}
}
