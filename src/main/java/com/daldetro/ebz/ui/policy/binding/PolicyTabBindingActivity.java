/*
 * Runs the binding tab. It loads the user's policies, binds them one at a time in two steps, and
 * keeps its list, the counts and the delete tab in step. onCreate starts PolicyListLoadTask and
 * installs the static refreshHandler that PolicyTabDelActivity posts to. bindPolicy runs
 * AddBindingStepOneTask, and submitBinding runs AddBindingStepTwoTask using details from
 * loadAgentInfo. onActivityResult removes returned numbers, then either offers to bind the
 * holder's other policies or shows success.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.policy.entity.record.PolicyItem;
import com.daldetro.ebz.policy.task.AddBindingStepOneTask;
import com.daldetro.ebz.policy.task.AddBindingStepTwoTask;
import com.daldetro.ebz.policy.task.PolicyListLoadTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PolicyTabBindingActivity
		extends SuperActivity {
	/**
	 * onActivityResult compares against the literals 0 and 1, which match these values; 1 is also
	 * what PolicyAllBindingActivity sets when every policy was bound.
	 */
	public static final int RESULT_BIND = 0;
	public static final int RESULT_CANCEL = 1;
	/**
	 * Static and replaced on each onCreate, so messages reach the latest instance.
	 */
	public static Handler refreshHandler;
	private ListView listView;
	View emptyView;
	TabBindingAdapter adapter = new TabBindingAdapter(this);
	String polNo;
	/**
	 * Passed to checkOtherPolicies as the value matched against each policy's custType.
	 */
	String pendingPolNo;
	private String agentCode;
	private String agentName;
	private String branchCode;
	private String branchName;
	private String operatorCode;
	List<PolicyItem> policies = new ArrayList<PolicyItem>();

	private void initViews() {
		this.listView = (ListView) findViewById(R.id.lv_policyBinding_model_binding_list);
		this.emptyView = findViewById(R.id.ll_policyBinding_model_binding_empty);

		View addHeader = LayoutInflater.from(this)
				.inflate(R.layout.activity_policy_binding_footer, null);
		this.listView.addFooterView(addHeader);

		this.listView.setAdapter(this.adapter);
	}

	void bindPolicy(PolicyItem item) {
		String _handlerCode = AppContext.getCurrentUser()
				.getFlag();

		AddBindingStepOneTask bindingTask = new AddBindingStepOneTask(this,
				new TabBindingQueryCallback(this, item));

		// The argument order is: policy number, an empty string, the current user's flag, branch
		// number and policy code.
		bindingTask.execute(new String[] { item.getPolicyNo(), "",
				_handlerCode, item.getBranchNo(),
				item.getPolCode() });
	}

	void showMobileMismatch(String mobile) {
		// With no mobile on record, binding stops with an error toast; otherwise the number is
		// shown and TestCodePolicyActivity starts with request code 0, whose result reaches
		// onActivityResult.
		if(!TextUtils.isEmpty(mobile)) {
			ToastUtils.show(this, "该保单的手机号码是" + mobile + "，与身份认证手机号不符", null);

			Intent intent = new Intent(this, TestCodePolicyActivity.class);
			intent.putExtra("mobile", mobile);
			intent.putExtra("polNo", this.polNo);
			startActivityForResult(intent, 0);
		} else {
			ToastUtils.show(this, "保单上未留存手机号码，无法绑定保单，请携带有效身份证件前往柜面办理",
					ResultType.WRONG);
		}
	}

	private void askBindOthers(ArrayList<String> othersPolicies) {
		DialogUtils.showTwoButtonDialog(this, "您有其他保单可以一同绑定，是否一并绑定", new AllBindingLaunchListener(this, othersPolicies),
				new TabBindingNoOpClickListener(this));
	}

	private void showBindSuccess(boolean isCancel) {
		DialogUtils.showConfirmDialog(this, "保单绑定成功", new TabBindingIdleClickListener(this));
	}

	private PolicyOperationActivity getOperationActivity() {
		return (PolicyOperationActivity) getParent();
	}

	private void removeBoundPolicies(ArrayList<String> arrList) {
		// j advances only when nothing is removed, so repeated matches are all dropped.
		for(int i = 0; i < arrList.size(); i++) {
			int j = 0;
			while(j < this.policies.size()) {
				if(this.policies.get(j).getPolicyNo()
						.equals(arrList.get(i))) {
					this.policies.remove(j);
				} else {
					j++;
				}
			}
		}
		this.adapter.notifyDataSetChanged();
	}

	void submitBinding(String policyNo) {
		loadAgentInfo();
		// The order is: policy number, an empty string, the flag Y, then the five values set by
		// loadAgentInfo.
		String[] bindMsg = { policyNo, "", "Y", this.agentCode,
				this.agentName, this.branchCode, this.branchName,
				this.operatorCode };

		AddBindingStepTwoTask bindingTask = new AddBindingStepTwoTask(this,
				new TabBindingRefreshCallback(this, policyNo));

		bindingTask.execute(bindMsg);
	}

	final void sendRemoveMessage(String polNo) {
		Message msg = new Message();
		ArrayList<String> remove = new ArrayList<String>();
		remove.add(polNo);
		msg.obj = remove;
		// Needs the delete tab's handler to exist; PolicyOperationActivity visits that tab during
		// its onCreate.
		PolicyTabDelActivity.refreshHandler.sendMessage(msg);
	}

	final void updateCount() {
		HashMap<String, PolicyItem> cache = PolicyOperationActivity.getPolicyCache();
		if(cache != null) {
			getOperationActivity().updateCounts(cache.size() - this.policies.size());
		}
	}

	final void checkOtherPolicies(String holderId) {
		ArrayList<String> others = new ArrayList<String>();
		// Entries with status O are skipped, and any other entry whose custType equals holderId is
		// collected; a non-empty list leads to the bind-together offer instead of the success
		// dialog.
		for(int i = 0; i < PolicyTabBindingActivity.this.policies.size(); i++) {
			if(PolicyTabBindingActivity.this.policies.get(i).getStatus().equals("O")) {
				continue;
			}
			if(PolicyTabBindingActivity.this.policies.get(i).getCustType()
					.equals(holderId)) {
				others.add(PolicyTabBindingActivity.this.policies.get(i).getPolicyNo());
			}
		}

		if(others.size() > 0) {
			PolicyTabBindingActivity.this.askBindOthers(others);
		} else {
			PolicyTabBindingActivity.this.showBindSuccess(false);
		}
	}

	private void loadAgentInfo() {
		FiveElements element = AppContext.getCurrentUser()
				.getFiveElements();

		this.agentCode = element.getIdNo();
		this.agentName = element.getBirthday();
		this.branchCode = element.getIdType();
		this.branchName = element.getName();
		this.operatorCode = element.getGender();
	}

	final void removePolicy(String polNo) {
		// Removes only the first match.
		for(int i = 0; i < this.policies.size(); i++) {
			if(this.policies.get(i).getPolicyNo()
					.equals(polNo)) {
				this.policies.remove(i);
				break;
			}
		}
	}

	private void createHandler() {
		refreshHandler = new TabBindingInsertHandler(this);
	}

	public void onQueryResult(ApiResult result) {
		if(result == null) {
			ToastUtils.show(this, R.string.task_network_fail, ResultType.WRONG);
		} else if(result.isSuccess()) {
			// The loaded list replaces the one handed to the task, and updateCount runs before the
			// empty check, so counts refresh either way.
			this.policies = ((List<PolicyItem>) result.getPayload());
			updateCount();
			if(this.policies.size() < 1) {
				this.emptyView.setVisibility(View.VISIBLE);
			} else {
				this.adapter.notifyDataSetChanged();
			}
		} else {
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only results carrying a polNo list are acted on; code 0 goes on to the other-policies
		// check, 1 to the success dialog, and other codes only remove the numbers.
		if(intent != null) {
			ArrayList<String> removeList = intent.getStringArrayListExtra("polNo");
			if(removeList != null) {
				removeBoundPolicies(removeList);
				if(0 == resultCode) {
					checkOtherPolicies(this.pendingPolNo);
				} else if(1 == resultCode) {
					showBindSuccess(false);
				}
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_policy_binding_tab_binding);
		initViews();
		this.policies.clear();
		new PolicyListLoadTask(this, this.policies).execute(new String[] { "" });

		createHandler();
	}

	protected void onResume() {
		super.onResume();
	}
}
