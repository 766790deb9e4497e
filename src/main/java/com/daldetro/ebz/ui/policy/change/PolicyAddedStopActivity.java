/*
 * Lists the stop records of one policy and offers a button to add a stop. onCreate finds the
 * policy by the "index" extra and finishes at once when SessionData has no policies. Otherwise it
 * copies the policy's fields, fills the list through initList, and binds the button listener.
 */
package com.daldetro.ebz.ui.policy.change;

import android.os.Bundle;
import android.widget.ListView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.policy.entity.PolicyCache;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyItem;
import com.daldetro.ebz.model3.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class PolicyAddedStopActivity extends SuperActivity {

	List<PolicyItem> stopRecords = new ArrayList<PolicyItem>();
	String selectedRecordId = "-1";

	private ListView stopListView;
	private PolicyAddedAdapter adapter;
	
	int policyIndex = -1; // 保单下标

	private String policyNo;

	private String custType;

	private String polType;

	private String policyStatus;

	private UserInfo userSession;

	private String stopDate;

	private String stopReason;

	String productName;

	String insuredName;

	private String paymentMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.common_added_stop_layout);
		super.onCreate(savedInstanceState);

		// With the default of -1, the get calls below throw.
		policyIndex = getIntent().getIntExtra("index", -1);

		List<PolicyContract> polList = SessionData.getPrimaryPolicies();

		if (polList == null) {
			finish();
			return;
		}

		policyNo = polList.get(policyIndex).getPolicyNo();
		custType = polList.get(policyIndex).getCustType();
		polType = polList.get(policyIndex).getPolType();
		// policyStatus is filled from the product name.
		policyStatus = polList.get(policyIndex).getProductName();
		userSession = AppContext.getUserInfo();
		initList();
		bindListeners();

	}

	private void initList() {
		stopListView = ((ListView) findViewById(R.id.policy_added_stop_listView));
		adapter = new PolicyAddedAdapter(this);
		stopListView.setAdapter(adapter);

		stopRecords.clear();
		// The records come from PolicyCache keyed by policy number, and they replace the cleared
		// list.
		stopRecords = PolicyCache.getItemsByKey(policyNo);
		// The adapter is notified only when records exist.
		if (stopRecords.size() > 0) {
			adapter.notifyDataSetChanged();
		}
	}

	private void bindListeners() {
		findViewById(R.id.btnAddedStop).setOnClickListener(
				new StopInsuranceClickListener(this));

	}


}
