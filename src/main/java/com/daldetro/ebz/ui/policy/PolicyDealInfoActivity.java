/*
 * Shows PolicyAddendum records for one session policy over a chosen date range, fetched page by
 * page into a pull-down list. onCreate sets up the views and date fields, and loadDealInfo sends a
 * DealInfoTask with the policy, page and dates. onDataLoaded folds each returned page into items,
 * refreshes the adapter and keeps the next page in pageSize, which onLoadMore passes back to
 * loadDealInfo.
 */
package com.daldetro.ebz.ui.policy;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.pulldown.PullDownListener;
import com.daldetro.ebz.common.pulldown.PullDownView;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.DateUtils;
import com.daldetro.ebz.policy.entity.PolicyAddendum;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task.DealInfoTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PolicyDealInfoActivity extends SuperActivity implements
		PullDownListener {

	private Button queryButton;
	private PullDownView pullDownView;
	TextView startDateView;

	TextView endDateView;

	private ListView listView;
	List<PolicyAddendum> items = new ArrayList<PolicyAddendum>();
	String pageSize = "1";
	/**
	 * Index into the session's primary policy list, read from the policyIndex extra; it must be
	 * valid before loadDealInfo runs.
	 */
	private int policyIndex;

	private DealInfoAdapter adapter;

	/**
	 * Builds the five-part condition (policy number, page, start date, end date, branch number)
	 * from the selected session policy and the two date fields. Without a policy list or entry,
	 * the screen closes with a busy toast.
	 */
	void loadDealInfo(String currentPage) {
		List<PolicyContract> contracts = SessionData.getPrimaryPolicies();
		if (contracts == null) {
			ToastUtils.show(this, R.string.busy_cant_use, ResultType.WRONG);
			finish();
		} else {
			PolicyContract policyContract = contracts.get(policyIndex);
			if (policyContract == null) {
				ToastUtils.show(this, R.string.busy_cant_use, ResultType.WRONG);
				finish();
			} else {
				String[] condition = { policyContract.getPolicyNo(),
						currentPage, startDateView.getText().toString(),
						endDateView.getText().toString(),
						policyContract.getBranchNo() };
				new DealInfoTask(this).execute(condition);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_detail_dealinfo_activity);
		super.onCreate(savedInstanceState);
		policyIndex = (getIntent().getIntExtra("policyIndex", -1));
		initViews();
		bindListeners();
		policyIndex = (getIntent().getIntExtra("policyIndex", -1));
	}

	private void initViews() {
		pullDownView = (PullDownView) findViewById(R.id.pull_down_view);
		pullDownView.enableAutoFetch(true, 1);
		pullDownView.setOnPullDownListener(this);

		listView = pullDownView.getListView();
		listView.setDivider(null);
		listView.setCacheColorHint(Color.argb(0x00, 0x00, 0x00, 0x00));
		listView.setSelector(R.color.whitesmoke);
		pullDownView.setHeaderEnabled(false);
		// The header is off, auto-fetch is called again with the opposite arguments, and the
		// footer starts hidden.
		pullDownView.enableAutoFetch(false, 0);
		pullDownView.setFooterHidden(true);

		startDateView = (TextView) findViewById(R.id.et_start_date);
		endDateView = (TextView) findViewById(R.id.et_end_date);
		queryButton = (Button) findViewById(R.id.query_btn);
		// 初始化显示日期
		long current = System.currentTimeMillis();

		String today = DateUtils.formatMillis(current, "yyyy-MM-dd");
		String[] date = today.split("-");

		endDateView.setText(today);
		// The default range runs from day 01 of today's year and month up to today, built from the
		// pieces of the yyyy-MM-dd string.
		startDateView.setText(date[0] + "-" + date[1] + "-" + "01");

	}

	private void bindListeners() {
		startDateView.setOnClickListener(new DealInfoFirstFieldClickListener(this));

		endDateView
				.setOnClickListener(new DealInfoSecondFieldClickListener(this));

		queryButton.setOnClickListener(new DealInfoRefreshClickListener(
				this));
	}

	/**
	 * The first successful load creates and attaches the adapter; later loads only notify it.
	 */
	private void refreshList() {
		if (adapter == null) {
			adapter = new DealInfoAdapter(this);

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

		// 查询更多
		loadDealInfo(pageSize);
	}

	public void onDataLoaded(ApiResult result) {
		boolean hasMore = true;
		if (result.isSuccess()) {
			// The value is inverted: "true" gives false, so the variable holds whether no more
			// pages remain, and it drives both setNoMoreData and setFooterHidden.
			hasMore = result.getExtra("hasMore").equals("true") ? false
					: true;
			pullDownView.setNoMoreData(hasMore);
			List<PolicyAddendum> list = (List<PolicyAddendum>)result.getPayload();
			// While pageSize is still "1" this is the first page, so earlier rows are dropped;
			// later pages are appended.
			if ("1".equals(pageSize))
				items.clear();
			items.addAll(list);
			refreshList();
			// The returned pageSize extra is the page number that the next onLoadMore asks for.
			pageSize = (String) result.getExtra("pageSize");
		} else {
			ToastUtils.show(this, result.getMessage(),
					ResultType.WRONG);
		}
		// A failed load leaves the flag true, which hides the footer.
		pullDownView.setFooterHidden(hasMore);
	}
}
