/*
 * Lists the payment log entries of one primary policy in a pull-down list. onCreate binds the
 * views, reads the policyIndex extra and requests page "1". Every request goes through loadLogs,
 * which finds the policy in SessionData and runs PolicyMioLogTask. onLogResult appends each result
 * to logs, creates or refreshes the adapter and stores the pageSize extra, which the next
 * onLoadMore passes as its page argument.
 */
package com.daldetro.ebz.ui.policy;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.pulldown.PullDownListener;
import com.daldetro.ebz.common.pulldown.PullDownView;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.policy.entity.InsuredInfo;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task.PolicyMioLogTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PolicyQueryMioLogActivity extends SuperActivity implements
		PullDownListener {

	/**
	 * Collects every loaded result; the adapter is built with this activity and logs is
	 * package-visible.
	 */
	List<InsuredInfo> logs = new ArrayList<InsuredInfo>();
	private int policyIndex;
	private PullDownView pullDownView;
	private ListView listView;
	private View emptyView;
	private MioLogAdapter adapter;

	private String pageSize;

	/**
	 * Finishes the activity with a toast when the session has no policies or the indexed entry is
	 * null. The task arguments are policy number, page and product code.
	 */
	private void loadLogs(String pageNo) {
		List<PolicyContract> primaries = SessionData.getPrimaryPolicies();
		if (primaries == null) {
			ToastUtils.show(this, R.string.error_get_info, ResultType.WRONG);
			finish();
		} else {
			PolicyContract policy = primaries.get(policyIndex);
			if (policy == null) {
				ToastUtils.show(this, R.string.error_get_info, ResultType.WRONG);
				finish();
			} else {
				new PolicyMioLogTask(this).execute(policy.getPolicyNo(), pageNo,
						policy.getBranchNo());
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_query_mio_log);
		super.onCreate(savedInstanceState);
		initViews();
		this.policyIndex = this.getIntent().getIntExtra("policyIndex", -1);
		loadLogs("1");
	}

	private void initViews() {
		this.pullDownView = (PullDownView) this
				.findViewById(R.id.pull_down_view);
		// The later calls switch off both auto-load and refresh, so the view ends with both
		// disabled.
		this.pullDownView.setAutoLoadMore(true, 1);
		this.pullDownView.setOnPullDownListener(this);
		listView = this.pullDownView.getListView();
		listView.setDivider(null);
		listView.setCacheColorHint(Color.argb(0, 0, 0, 0));
		listView.setSelector(R.color.translucent);
		this.pullDownView.setRefreshEnabled(false);
		this.pullDownView.setAutoLoadMore(false, 0);
		this.emptyView = this.findViewById(R.id.scrollLayout);
		this.emptyView.setVisibility(View.GONE);
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		loadLogs(this.pageSize);
	}

	public void onLogResult(ApiResult result) {
		boolean noMore = true;
		if (result.isSuccess()) {
			this.emptyView.setVisibility(View.GONE);
			// The hasMore extra must be present; any value other than "true" means no more pages.
			noMore = result.getExtra("hasMore").equals("true") ? false : true;
			this.pullDownView.setNoMoreData(noMore);
			List<InsuredInfo> infos = (List<InsuredInfo>) result.getPayload();
			logs.addAll(infos);
			refreshList();
			this.pageSize = (String) result.getExtra("pageSize");
		} else {
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
			this.emptyView.setVisibility(View.VISIBLE);
		}
		// Runs on both success and failure; after a failure noMore stays true.
		this.pullDownView.notifyLoadComplete(noMore);
	}

	/**
	 * The first result creates the adapter, and later results only notify it of the grown list.
	 */
	private void refreshList() {
		if (adapter == null) {
			this.adapter = new MioLogAdapter(this);
			this.listView.setAdapter(adapter);
		} else {
			this.adapter.notifyDataSetChanged();
		}

	}

}
