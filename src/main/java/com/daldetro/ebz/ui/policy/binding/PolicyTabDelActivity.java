/*
 * Runs the delete tab. It builds its list from the session's primary policies and reports the list
 * size as the pending count. loadPolicies turns each PolicyContract into a PolicyItem and sorts
 * the list, or navigates away when the session holds no policies. The static refreshHandler,
 * recreated by onCreate and refresh, takes messages from the binding tab. sendBindRequest sends a
 * selected policy number the other way.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyProduct;
import com.daldetro.ebz.policy.entity.record.PolicyItem;

import java.util.ArrayList;
import java.util.List;

public class PolicyTabDelActivity
		extends SuperActivity {
	public static Handler refreshHandler;
	private ListView listView;
	List<PolicyItem> policies = new ArrayList<PolicyItem>();
	TabDelAdapter adapter = new TabDelAdapter(this);

	void sendBindRequest(int index) {
		// index is a position in the current sorted list.
		String polNo = this.policies.get(index).getPolicyNo();
		Message msg = new Message();
		msg.obj = polNo;
		PolicyTabBindingActivity.refreshHandler.sendMessage(msg);
	}

	final PolicyOperationActivity getOperationActivity() {
		return (PolicyOperationActivity) getParent();
	}

	private void loadPolicies() {
		this.policies.clear();

		List<PolicyContract> possibles = SessionData.getPrimaryPolicies();
		if(possibles != null) {
			for(int i = 0; i < possibles.size(); i++) {
				PolicyContract contract = possibles.get(i);
				List<PolicyProduct> products = contract.getInsureds();
				PolicyItem item = new PolicyItem(contract.getProductName(),
						contract.getPolicyNo(), contract.getPolCode(),
						contract.getBranchNo(),
						contract.getEffectiveDate(), contract.getState(),
						contract.getPolType(),
						PolicyContract.findMatchingValue(contract.getHolder()
								.getIdNo(),
								contract.getCustType(), products),
						contract.getCustType());

				this.policies.add(item);
			}
			// The returned list replaces policies, so the list object changes on every load.
			this.policies = PolicyContract.orderByType(this.policies, PolicyContract.DEFAULT_ORDER);
			this.adapter.notifyDataSetChanged();
		} else {
			ActivityNavigator.navigateTo(this, PolicyTabDelActivity.class,
					PolicyTabBindingActivity.class, PolicyOperationActivity.class);
		}
	}

	private void createHandler() {
		refreshHandler = new TabDelLoadHandler(this);
	}

	private void initViews() {
		this.listView = (ListView) findViewById(R.id.lv_policyBinding_model_delBind_list);

		this.listView.setAdapter(this.adapter);
	}

	/**
	 * Rebuilds the list, reports its size to the PolicyOperationActivity parent and replaces the
	 * handler.
	 */
	public void refresh() {
		initViews();
		loadPolicies();
		getOperationActivity().updateCounts(this.policies.size());
		createHandler();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(data != null) {
			String polNo = data.getStringExtra("polNo");
			// Removes the first entry matching the returned polNo, refreshes the adapter and
			// count, and stops; an unmatched or missing number changes nothing.
			for(int i = 0; i < this.policies.size(); i++) {
				if(this.policies.get(i).getPolicyNo()
						.equals(polNo)) {
					this.policies.remove(i);
					this.adapter.notifyDataSetChanged();
					getOperationActivity().updateCounts(this.policies.size());
					return;
				}
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_policy_binding_tab_del);
		initViews();
		loadPolicies();
		createHandler();
	}

	protected void onResume() {
		super.onResume();
	}
}
