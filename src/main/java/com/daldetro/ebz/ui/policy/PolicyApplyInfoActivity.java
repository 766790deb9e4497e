/*
 * Shows a policy's application records for a date range as a paged pull-down list. onCreate binds
 * the list and the two date fields, which default to the first day of the current month through
 * today. loadApplyInfo turns the selected session policy, those dates and a page number into an
 * ApplyInfoQueryTask. onDataLoaded takes the ApiResult, merges its rows into items and keeps the
 * next page to request in pageSize, which onLoadMore passes back to loadApplyInfo.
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
import com.daldetro.ebz.policy.entity.ApplicantInfo;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task.ApplyInfoQueryTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PolicyApplyInfoActivity extends SuperActivity implements
		PullDownListener {

	private Button queryButton;
	private PullDownView pullDownView;
	TextView startDateView;

	TextView endDateView;

	private ListView listView;
	List<ApplicantInfo> items = new ArrayList<ApplicantInfo>();
	String pageSize = "1";
	/**
	 * Position in SessionData.getPrimaryPolicies(); loadApplyInfo indexes that list with it, so it
	 * must be a valid index whenever a query runs.
	 */
	private int policyIndex;

	private ApplyInfoAdapter adapter;

	/**
	 * The condition order is fixed: policy number, page, start date, end date, branch number. A
	 * missing policy list or a null entry closes the screen with a busy toast instead of querying.
	 */
	void loadApplyInfo(String currentPage) {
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
				new ApplyInfoQueryTask(this).execute(condition);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_detail_applyinfo_activity);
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
		// The header is disabled, auto-fetch is called again with the opposite arguments, and the
		// footer starts hidden until a load sets it.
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
		// The start date reuses the year and month pieces of today's yyyy-MM-dd string with day
		// 01, so the default range runs from the month's first day to today.
		startDateView.setText(date[0] + "-" + date[1] + "-" + "01");

	}

	private void bindListeners() {
		startDateView.setOnClickListener(new ApplyInfoNameClickListener(this));

		endDateView
				.setOnClickListener(new ApplyInfoFieldClickListener(this));

		queryButton.setOnClickListener(new ApplyInfoRefreshClickListener(
				this));
	}

	/**
	 * Only the first successful load creates and attaches the adapter; later loads just notify it
	 * that the rows changed.
	 */
	private void refreshList() {
		if (adapter == null) {
			adapter = new ApplyInfoAdapter(this);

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
		loadApplyInfo(pageSize);
	}

	public void onDataLoaded(ApiResult result) {
		boolean hasMore = true;
		if (result.isSuccess()) {
			// The flag ends up meaning that no more pages remain: an extra of "true" gives false
			// and anything else gives true. That value feeds setNoMoreData here and
			// setFooterHidden at the end.
			hasMore = result.getExtra("hasMore").equals("true") ? false
					: true;
			pullDownView.setNoMoreData(hasMore);
			List<ApplicantInfo> list = (List<ApplicantInfo>)result.getPayload();
			// Rows accumulate across pages; the first page replaces them.
			if ("1".equals(pageSize))
				items.clear();
			items.addAll(list);
			refreshList();
			// The server's pageSize extra becomes the page that the next onLoadMore requests.
			pageSize = (String) result.getExtra("pageSize");
		} else {
			ToastUtils.show(this, result.getMessage(),
					ResultType.WRONG);
		}
		// On failure the flag keeps its initial true, so the footer is hidden.
		pullDownView.setFooterHidden(hasMore);
	}
}
