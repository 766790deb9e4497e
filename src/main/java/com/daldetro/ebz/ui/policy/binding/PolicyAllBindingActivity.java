/*
 * Lists a group of policies chosen for binding together and handles the response that says which
 * of them were bound. onCreate resolves each number in the listPolNo extra through
 * PolicyOperationActivity's static cache into selectedPolicies and policyIndex, which are kept in
 * step. If onBindResult sees no failures, it returns the bound numbers with result code 1,
 * notifies two static handlers and finishes. Otherwise it removes the bound entries, keeps the
 * failed ones and lists each failure in a dialog.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.policy.entity.record.PolicyItem;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.PolicyActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PolicyAllBindingActivity
		extends SuperActivity {
	private ListView listView;
	private PolicyAllBindingAdapter adapter;
	List<PolicyItem> selectedPolicies = new ArrayList<PolicyItem>();
	HashMap<String, PolicyItem> policyIndex = new HashMap<String, PolicyItem>();

	private void initViews() {
		this.listView = (ListView) findViewById(R.id.lv_policyBinding_list);

		this.adapter = new PolicyAllBindingAdapter(this);
		this.listView.setAdapter(this.adapter);
		setupListeners();
	}

	private void showConfirm(String message) {
		DialogUtils.showConfirmDialog(this, message, new AllBindingEmptyClickListener(this));
	}

	private void setupListeners() {
		findViewById(R.id.btn_policyBinding_confirm)
				.setOnClickListener(new AllBindingClickListener(this));
	}

	public void onBindResult(ApiResult result) {
		if(result == null) {
			ToastUtils.show(this, R.string.task_network_fail, ResultType.WRONG);
		} else if(result.isSuccess()) {
			int i;
			ArrayList<String> addSuccess = (ArrayList<String>) result.getExtra("addSuccess");

			List<HashMap<String, String>> addFailed = (List<HashMap<String, String>>) result
					.getExtra("addFailed");
			// A missing or empty addFailed list counts as full success.
			if((addFailed == null) || (addFailed.size() <= 0)) {
				Intent intent = new Intent();
				intent.putStringArrayListExtra("polNo", addSuccess);
				setResult(1, intent);
				// PolicyActivity.handler is used without a null check, so it must already exist;
				// the delete tab's handler is checked first.
				PolicyActivity.handler.sendEmptyMessage(0);
				if(PolicyTabDelActivity.refreshHandler != null) {
					Message msg = new Message();
					msg.obj = addSuccess;
					PolicyTabDelActivity.refreshHandler.sendMessage(msg);
				}

				finish();
			} else {
				// Drop the policies that were bound and keep the failed ones in the list
				for(i = 0; i < addSuccess.size(); i++) {
					int j = 0;
					// j only advances when nothing is removed, so the entry shifted into slot j is
					// still checked and every copy of a bound number is dropped.
					while(j < this.selectedPolicies.size()) {
						if(this.selectedPolicies.get(j).getPolicyNo()
								.equals(addSuccess.get(i))) {
							this.selectedPolicies.remove(j);
							this.policyIndex.remove(addSuccess.get(i));
						} else {
							j++;
						}
					}
				}

				StringBuffer errMsg = new StringBuffer();
				for(i = 0; i < addFailed.size(); i++) {
					HashMap<String, String> map = addFailed.get(i);
					String polNo = map.get("polNo");
					String msg = map.get("errMsg");
					errMsg.append("保单号为\n");
					// For polNo P1 and errMsg X this appends the fixed prefix line, P1 with the
					// fixed suffix, then X; String.valueOf turns a missing value into the text
					// null.
					errMsg.append(new StringBuilder(String.valueOf(polNo)).append("的保单").append("\n").toString());
					errMsg.append(new StringBuilder(String.valueOf(msg)).append("\n").toString());
				}
				showConfirm(errMsg.toString());
				this.adapter.notifyDataSetChanged();
			}
		} else {
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_policy_binding_all);
		super.onCreate(savedInstanceState);
		initViews();
		ArrayList<String> all = new ArrayList<String>();
		all = getIntent().getStringArrayListExtra("listPolNo");

		HashMap<String, PolicyItem> listPolicy = PolicyOperationActivity.getPolicyCache();
		if(listPolicy != null) {
			// Each listed number is expected to be a key in the cache, because the looked-up item
			// is used right away.
			for(int i = 0; i < all.size(); i++) {
				PolicyItem item = listPolicy.get(all.get(i));
				this.selectedPolicies.add(item);
				this.policyIndex.put(item.getPolicyNo(), item);
			}
			this.adapter.notifyDataSetChanged();
		}
	}
}
