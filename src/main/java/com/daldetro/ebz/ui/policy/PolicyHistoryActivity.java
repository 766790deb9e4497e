/*
 * Shows the claim list stored in the session, or an empty-state layout when that list is null or
 * empty. onCreate reads the list before initViews, which depends on it to choose which view to
 * show.
 */
package com.daldetro.ebz.ui.policy;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.policy.entity.PolicyTriple;

import java.util.List;

public class PolicyHistoryActivity extends SuperActivity {
	List<PolicyTriple> historyList;
	private ListView listView;
	private LinearLayout emptyLayout;

	private PolicyHistoryAdapter adapter;
	
	private void initViews() {
		listView = (ListView) findViewById(R.id.employee_listview);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);

		adapter = new PolicyHistoryAdapter(this);
		// The adapter is created in both cases but only attached when there are rows; with none,
		// the list is hidden and the empty layout shown.
		if (historyList != null && historyList.size() > 0) {
	        listView.setAdapter(adapter);
	        emptyLayout.setVisibility(View.GONE);
		}
		else{
			emptyLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_policy_history);
		super.onCreate(savedInstanceState);
		historyList = SessionData.getClaims();
		initViews();
	}

}
