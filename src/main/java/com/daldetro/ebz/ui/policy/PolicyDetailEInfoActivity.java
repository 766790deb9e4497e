/*
 * Shows EInfoItem rows for one session policy as a paged list. onCreate binds the views and
 * immediately requests page 1. loadEInfo sends the policy number, page and branch number to
 * EInfoTask. onDataLoaded appends each returned page to items, refreshes the adapter and stores
 * the next page from the pageSize extra for onLoadMore.
 */
package com.daldetro.ebz.ui.policy;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.pulldown.PullDownListener;
import com.daldetro.ebz.common.pulldown.PullDownView;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.policy.entity.EInfoItem;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task.EInfoTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PolicyDetailEInfoActivity extends SuperActivity implements
		PullDownListener {

	private PullDownView pullDownView;
	private LinearLayout contentLayout;
	private LinearLayout emptyLayout;

	private ListView listView;
	List<EInfoItem> items = new ArrayList<EInfoItem>();
	private String pageSize = "1";
	private int policyIndex;

	private PolicyDetailEInfoAdapter adapter;

	private LinearLayout extraLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_detail_einfo_activity);
		super.onCreate(savedInstanceState);
		// initViews must come before the visibility calls and any onDataLoaded callback, since
		// both use the views it binds. The list is shown and the no-e-info layout hidden from the
		// start.
		initViews();
		policyIndex = (getIntent().getIntExtra("policyIndex", -1));
		getIntent().getIntExtra("1", -1);
		loadEInfo("1");
		pullDownView.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
	}

	private void loadEInfo(String currentPage) {
		List<PolicyContract> contracts = SessionData.getPrimaryPolicies();
		if (contracts == null) {
			ToastUtils.show(this, R.string.busy_cant_use, ResultType.WRONG);
			finish();
		} else {
			// policyIndex must be a valid position in the session list; only the list itself is
			// checked for null here.
			PolicyContract PolicyCont = contracts.get(policyIndex);
			String[] condition = { PolicyCont.getPolicyNo(), currentPage,
					PolicyCont.getBranchNo() };
			new EInfoTask(this).execute(condition);
		}
	}

	private void initViews() {
		pullDownView = (PullDownView) findViewById(R.id.pull_down_view);
		contentLayout = (LinearLayout) findViewById(R.id.noEinfo_layout);

		pullDownView.enableAutoFetch(true, 1);
		pullDownView.setOnPullDownListener(this);
		listView = pullDownView.getListView();
		listView.setDivider(null);
		listView.setCacheColorHint(Color.argb(0x00, 0x00, 0x00, 0x00));
		listView.setSelector(R.color.whitesmoke);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		View footer = LayoutInflater.from(this).inflate(
				R.layout.pulldown_footer, null);

		// Added here, before refreshList first calls setAdapter, because older Android versions
		// require footer views to be added before the adapter.
		listView.addFooterView(footer);

		pullDownView.setHeaderEnabled(false);
		pullDownView.enableAutoFetch(false, 0);

	}

	private void refreshList() {
		if (adapter == null) {
			adapter = new PolicyDetailEInfoAdapter(this);

			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		// Chooses between the empty layout and the list by the total row count, so an empty first
		// page shows the empty layout.
		if (items != null && items.size() > 0) {
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {

		// 查询更多
		loadEInfo(pageSize);
	}

	public void onDataLoaded(ApiResult result) {
		boolean hasMore = true;
		if (result != null && result.isSuccess()) {
			// "true" yields false, so the flag means no further pages; it goes to setNoMoreData
			// and setFooterHidden.
			hasMore = result.getExtra("hasMore").equals("true") ? false
					: true;
			pullDownView.setNoMoreData(hasMore);
			List<EInfoItem> list = (List<EInfoItem>)result.getPayload();
			// Each page is appended; nothing in this method clears earlier rows.
			items.addAll(list);
			refreshList();
			pageSize = (String) result.getExtra("pageSize");
		} else if (result != null) {
			ToastUtils.show(this, result.getMessage(),
					ResultType.WRONG);
		} else {
			ToastUtils.show(this, R.string.busy_cant_use,
					ResultType.WRONG);
		}
		pullDownView.setFooterHidden(hasMore);

	}
}
