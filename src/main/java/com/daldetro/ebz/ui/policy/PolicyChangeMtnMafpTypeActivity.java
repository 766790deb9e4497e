/*
 * Shows a policy's current 垫交 setting and forwards a change request. bindViews checks that the
 * session's insured document matches the polNo extra, derives the current and the other setting
 * from its header's aplTermInd flag, and fills in the product name. The submit button goes through
 * the guard in onClick to submitChange, which starts PolicyBaoFeiDianjiaoCodeActivity.
 * onChangeResult reacts to an ApiResult for the change.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.task.CaptchaTask;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyDocument;
import com.daldetro.ebz.ui.dialog.ListPickerDialog;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.change.PolicyBaoFeiDianjiaoCodeActivity;
import com.daldetro.ebz.ui.policy.change.PolicyChangeActivity;

import java.util.List;

public class PolicyChangeMtnMafpTypeActivity extends SuperActivity implements
 View.OnClickListener {
	private String policyNo;
	/**
	 * Taken from the index extra and used to look up the product name in
	 * SessionData.getPrimaryPolicies().
	 */
	private int policyIndex;
	private TextView policyNoView;
	private TextView productNameView;
	TextView currentTypeView;
	private TextView selectTypeView;
	private EditText inputEdit;
	private String currentType;
	private TextView otherTypeView;

	// 是否有过缴费
	boolean paymentOccurred = false;
	// 能否进行变更
	boolean canChange = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_change_mtnmafp_type);
		super.onCreate(savedInstanceState);
		policyNo = getIntent().getStringExtra("polNo");
		policyIndex = getIntent().getIntExtra("index", -1);
		bindViews();
	}

	// 缴费方式选择
	private void showTypePicker(View v) {
		new ListPickerDialog(this, v, "请选择垫交方式", R.array.policy_pay_type_mafp,
				new MafpTypeCallback2(this)).show();
	}

	private void bindViews() {
		currentTypeView = (TextView) findViewById(R.id.policy_mafp_current_type);
		otherTypeView = (TextView) findViewById(R.id.policy_mafp_other_type);
		policyNoView = (TextView) findViewById(R.id.tv_policyno);
		productNameView = (TextView) findViewById(R.id.tv_buscategory);
		selectTypeView = (TextView) findViewById(R.id.select_types);
		inputEdit = (EditText) findViewById(R.id.et_verifycode);

		// Listeners are attached before the session checks, so they are set even on the paths that
		// call finish().
		findViewById(R.id.policy_change_submit_btn)
				.setOnClickListener(this);
		selectTypeView.setOnClickListener(this);

		PolicyDocument model = SessionData.getInsured();
		if (model == null) {
			ToastUtils.show(this, "保单信息加载失败",
					ResultType.WRONG);
			finish();
		} else if (policyNo == null
				|| !policyNo.equals(model.getHeader().getPolicyNo())) {
			ToastUtils.show(this, "保单信息加载错误",
					ResultType.WRONG);
			finish();
		} else {
			String flag = model.getHeader().getAplTermInd();
			// 自动垫交
			currentType = ("是".equals(flag)) ? "非自动垫交" : "自动垫交";
			String otherType = ("是".equals(flag)) ? "自动垫交"
					: "非自动垫交";
			currentTypeView.setText(currentType);
			otherTypeView.setText(otherType);
			policyNoView.setText(policyNo);
			List<PolicyContract> contracts = SessionData
					.getPrimaryPolicies();
			// Without a session policy list the product name is simply left unset and the screen
			// stays open.
			if (contracts != null) {
				productNameView.setText(contracts.get(policyIndex)
						.getProductName());
			}
		}
	}

	public void submitChange() {
		PolicyDocument document = SessionData.getInsured();
		if (document == null) {
			finish();
			return;
		} else {
			document.getHeader().getAplTermInd();

			// The displayed text of the current setting, not the other one, is passed on as
			// txtMtnMafpType, together with polNo and index.
			Intent i = new Intent(PolicyChangeMtnMafpTypeActivity.this,
					PolicyBaoFeiDianjiaoCodeActivity.class);
			i.putExtra("polNo", policyNo);
			i.putExtra("txtMtnMafpType", currentTypeView.getText().toString());
			i.putExtra("index", policyIndex);
			PolicyChangeMtnMafpTypeActivity.this.startActivity(i);
		}
	}

	/**
	 * A null result closes the screen with a busy toast. Success shows a toast and calls
	 * ActivityNavigator.returnTo with this class and PolicyChangeActivity, and failure shows the
	 * server message.
	 */
	public void onChangeResult(ApiResult result) {
		if (result == null) {
			ToastUtils.show(this, R.string.busy_cant_use,
					ResultType.WRONG);
			finish();
		} else if (result.isSuccess()) {
			ToastUtils.show(this, "保费垫交方式变更成功",
					ResultType.RIGHT);
			ActivityNavigator.returnTo(this,
					PolicyChangeMtnMafpTypeActivity.class,
					PolicyChangeActivity.class);
		} else {
			ToastUtils.show(this, result.getMessage(),
					ResultType.WRONG);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.select_types:
				// The type field starts a CaptchaTask bound to selectTypeView and this activity,
				// with an empty argument.
				CaptchaTask ct = new CaptchaTask(selectTypeView, this);
				ct.execute("");
				break;

			case R.id.policy_change_submit_btn:
				// submitChange runs in every case except when both canChange and paymentOccurred
				// are true, which shows the repay-first toast instead.
				if (canChange) {
					if (paymentOccurred) {
						ToastUtils.show(this,
								"已发生保费垫交，请先办理垫交还款，再进行垫交方式变更操作",
								ResultType.WRONG);
					} else {
						submitChange();
					}

				} else {
					submitChange();
				}

				break;
		}
	}

}
