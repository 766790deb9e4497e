/*
 * Lists policy records that are not among the session's primary policies and offers a submit
 * button. onCreate starts PolicyListQueryTask with the bindings list. onBindingsLoaded takes the
 * ApiResult, shows either the list or the empty layout, and removes each record whose policy
 * number matches a primary policy's number.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.record.PolicyRecord;
import com.daldetro.ebz.policy.task.PolicyListQueryTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PolicyBindingActivity extends SuperActivity {

	private LinearLayout emptyLayout;
	private ListView listView;

	private BindingListAdapter adapter = new BindingListAdapter(this);

	List<PolicyRecord> bindings = new ArrayList<PolicyRecord>();

	int index = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_binding_activity);
		super.onCreate(savedInstanceState);
		initViews();
		initListeners();
		new PolicyListQueryTask(this, bindings).execute("");
	}

	private void initViews() {
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);

		listView = (ListView) findViewById(R.id.binding_list);
		listView.setAdapter(adapter);
	}

	private void initListeners() {
		View btnSubmit = findViewById(R.id.binding_submit);
		btnSubmit.setOnClickListener(new BindingSubmitClickListener(this));
	}

	public void onRequestFinished(ApiResult result) {

	}

	/**
	 * A null result, or a missing session policy list, closes the screen with a busy toast; a
	 * failed result only shows its message. An empty payload disables submit and shows the empty
	 * layout.
	 */
	public void onBindingsLoaded(ApiResult result) {
		if (result == null) {
			ToastUtils.show(this,
					R.string.busy_cant_use, ResultType.WRONG);
			finish();
		} else if (result.isSuccess()) {
			bindings = (List<PolicyRecord>) result.getPayload();
			if (bindings.size() < 1) {
				findViewById(R.id.binding_submit).setEnabled(false);
				listView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			} else {
				listView.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);

				// 过滤掉已经绑定的
				List<PolicyContract> contracts = SessionData
						.getPrimaryPolicies();
				if (contracts != null) {
					// Example: bindings A, B, C with B among the contracts. At i=0 A is kept and i
					// becomes 1. B is removed, so C shifts to index 1 and is checked next. C is
					// kept, the loop ends at 2, and the list is A, C.
					int i = 0;
					while (i < bindings.size()
							&& contracts != null && contracts.size() > 0) {
						PolicyRecord p = bindings.get(i);
						boolean bound = false;
						for (int j = 0; j < contracts.size(); j++) {
							if (contracts.get(j).getPolicyNo()
									.equals(p.getPolNo())) {
								bound = true;
								break;
							}
						}
						// 删除后下标不变，否则前移
						if (bound) {
							bindings.remove(i);
						} else {
							i++;
						}
					}
					adapter.notifyDataSetChanged();
				} else {
					ToastUtils.show(this,
							R.string.busy_cant_use,
							ResultType.WRONG);
					finish();
				}
			}
		} else {
			ToastUtils.show(this, result.getMessage(),
					ResultType.WRONG);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Returning from another screen redraws the list from the adapter's current data.
		adapter.notifyDataSetChanged();
	}

}
