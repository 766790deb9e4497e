/*
 * Shows the session's bonus items in a list as the last step of a customer-info change, then
 * reports how the save went. onCreate sets the layout before the superclass setup and binds the
 * views. It then reads SessionData.getBonuses into items and attaches the adapter only when that
 * list exists; otherwise it shows an error toast. The submit listener is built with this activity,
 * and onSaveResult turns the save outcome into either a toast or a confirmation dialog.
 */
package com.daldetro.ebz.ui.policy;

import android.os.Bundle;
import android.widget.ListView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.policy.entity.PolicyStatus;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;

public class PolicyMtnHldCustInfoStepThreeActivity extends SuperActivity {

	private ListView listView;
	private PolicyItemAdapter adapter;
	/**
	 * Package-visible. It stays null when the session holds no bonuses, and in that case the list
	 * never gets an adapter.
	 */
	List<PolicyStatus> items;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_mtn_hld_cust_info_step_three);
		super.onCreate(savedInstanceState);
		initViews();
		items = SessionData.getBonuses();
		if (items != null) {
			setupAdapter();
		} else {
			ToastUtils.show(PolicyMtnHldCustInfoStepThreeActivity.this,
					"修改客户资料出现异常", ResultType.WRONG);
		}
	}

	private void initViews() {
		this.listView = (ListView) findViewById(R.id.policyItems);
		this.findViewById(R.id.submit).setOnClickListener(
				new StepThreeSubmitClickListener(this));
	}

	private void setupAdapter() {
		this.adapter = new PolicyItemAdapter(this);
		this.listView.setAdapter(adapter);
	}

	/**
	 * Returns true as soon as one item reports enabled. It returns false when every item is
	 * disabled or the list is empty, and it expects items to be non-null.
	 */
	final boolean hasSelectedItem() {
		boolean result = false;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isEnabled()) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * A null result gets the generic error toast. Success opens a confirm dialog whose listener
	 * leads to the policy-change screen. Any other failure shows the server's error message.
	 */
	public void onSaveResult(ApiResult result) {
		if (result == null) {
			ToastUtils.show(this, R.string.error_get_info, ResultType.WRONG);
		} else if (result.isSuccess()) {
			DialogUtils.showConfirmDialog(
					PolicyMtnHldCustInfoStepThreeActivity.this,
					"恭喜，保单连带变更修改成功！您有其他未添加的保单，添加完成之后可以一同变更，建议您添加保单",
					new GoToPolicyChangeClickListener(
							PolicyMtnHldCustInfoStepThreeActivity.this));
		} else {
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
		}
	}

}
