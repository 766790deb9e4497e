/*
 * Lists a policy's flow records between two dates chosen on screen, in pages. initViews sets up
 * the pull-down list and fills the date fields with the first day of the current month and today.
 * No query runs in onCreate; queryFlow runs only when a click listener or load-more calls it. It
 * sends policy number, page, both date texts and branch number to FlowInfoTask, and onQueryResult
 * folds each page into flowList and advances pageNo.
 */
package com.daldetro.ebz.ui.policy;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.pulldown.PullDownListener;
import com.daldetro.ebz.common.pulldown.PullDownView;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.DateUtils;
import com.daldetro.ebz.policy.entity.PolicyContactInfo;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task.FlowInfoTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PolicyFlowInfoActivity extends SuperActivity
		implements PullDownListener {

	TextView startDateView;
	TextView endDateView;

	private PullDownView pullDownView;
	private ListView listView;
	private Button queryButton;

	List<PolicyContactInfo> flowList = new ArrayList<PolicyContactInfo>();
	/**
	 * Page to request next. A value of "1" makes onQueryResult clear flowList before adding, which
	 * starts a fresh result list.
	 */
	String pageNo = "1";
	private int policyIndex;
	private PolicyFlowInfoAdapter adapter;

	/**
	 * Dates are sent exactly as the two fields' text reads at call time. A missing policy list or
	 * null entry finishes the activity with a failure toast.
	 */
	void queryFlow(String pn) {
		List<PolicyContract> policyList = SessionData.getPrimaryPolicies();

		if (policyList == null) {
			ToastUtils.show(this, R.string.load_failure, ResultType.WRONG);
			finish();
			return;
		}
		PolicyContract p = policyList.get(policyIndex);
		if (p == null) {
			ToastUtils.show(this, R.string.load_failure, ResultType.WRONG);
			finish();
			return;
		}
		String[] args = new String[] { p.getPolicyNo(), pn,
				startDateView.getText().toString(),
				endDateView.getText().toString(), p.getBranchNo() };
		new FlowInfoTask(this).execute(args);
	}

	private void initViews() {
		pullDownView = (PullDownView) this.findViewById(R.id.msgflow_pull_down_view);
		pullDownView.setAutoLoadMore(true, 1);
		pullDownView.setOnPullDownListener(this);
		listView = pullDownView.getListView();
		listView.setDivider(null);
		listView.setCacheColorHint(Color.argb(0, 0, 0, 0));
		listView.setSelector(R.drawable.app_selector);
		pullDownView.setHeaderEnabled(false);
		pullDownView.setAutoLoadMore(false, 0);
		// Called with true, the value onQueryResult passes when no further page exists, before any
		// data has loaded.
		pullDownView.notifyLoadComplete(true);
        startDateView = (TextView) findViewById(R.id.flow_start_date);
        endDateView   = (TextView) findViewById(R.id.flow_end_date);
        queryButton   = (Button) findViewById(R.id.mio_query_button);
        
        // Today's date formatted as yyyy-MM-dd splits on '-' into year, month and day. The start
        // date reuses year and month with day 01, so the default range covers the current month up
        // to today.
        String curDate = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd");
        String fromDate[] = curDate.split("-");
        endDateView.setText(curDate);
        startDateView.setText(fromDate[0] + "-" + fromDate[1] + "-" + "01");
	}
	
	
	/**
	 * The two date fields and the query button each get their own listener, all holding this
	 * activity.
	 */
	private void bindClickListeners() {
		startDateView.setOnClickListener(new PolicyFlowFirstFieldClickListener(this));
		endDateView.setOnClickListener(new PolicyFlowSecondFieldClickListener(this));
		queryButton.setOnClickListener(new PolicyFlowLoadClickListener(this));
	}
	
	private void bindAdapter() {
		if (adapter == null) {
			adapter = new PolicyFlowInfoAdapter(this);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		queryFlow(pageNo);
	}

	/**
	 * Same paging contract as the bonus screen. Only "true" in hasMore keeps paging open, pages
	 * are appended (the first page replaces the list), and "pageSize" becomes the next page number.
	 */
	public void onQueryResult(ApiResult apiResult) {
		boolean nomore = true;
		if (apiResult.isSuccess()) {
			Object hasMore = apiResult.getExtra("hasMore");
			nomore = hasMore.equals("true") ? false : true;
			pullDownView.setNoMore(nomore);
			List<PolicyContactInfo> pageList = (List<PolicyContactInfo>) apiResult
					.getPayload();
			if ("1".equals(pageNo))
				flowList.clear();
			flowList.addAll(pageList);
			bindAdapter();
			pageNo = (String) apiResult.getExtra("pageSize");
		} else {
			ToastUtils.show(this, apiResult.getErrorMessage(), ResultType.WRONG);
		}
		pullDownView.notifyLoadComplete(nomore);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_policy_detail_flow);
		super.onCreate(savedInstanceState);
		policyIndex = getIntent().getIntExtra("policyIndex", -1);
		initViews();
		bindClickListeners();
		policyIndex = getIntent().getIntExtra("policyIndex", -1);
	}
}
