/*
 * Shows a pageable list of bonus records for one policy from the session's primary policy list.
 * onCreate sets up the pull-down list and starts the first BonusTask for page 1, and onLoadMore
 * queries again with the page number held in pageNo. onQueryResult handles each result: it appends
 * the page to bonusList, creates or refreshes the adapter, and stores the next page number and
 * whether more pages exist.
 */
package com.daldetro.ebz.ui.policy;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.pulldown.PullDownListener;
import com.daldetro.ebz.common.pulldown.PullDownView;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.policy.entity.ContactInfo;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task.BonusTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PolicyDetailTypeBonusActivity extends SuperActivity 
		implements PullDownListener {

	private ListView listView;
	private LinearLayout emptyLayout;
	private PullDownView pullDownView;
	private PolicyDetailTypeBonusAdapter adapter;
	private int policyIndex;
	/**
	 * Accumulates every page received; this class appends to it and never clears it.
	 */
	List<ContactInfo> bonusList = new ArrayList<ContactInfo>();
	/**
	 * Page to request on the next load-more. It starts at "1" and after each success is replaced
	 * by the "pageSize" extra.
	 */
	private String pageNo = "1";
	
	/**
	 * Looks up the policy by policyIndex and starts BonusTask with policy number, requested page
	 * and branch number, in that order. A missing list or a null entry finishes the activity with
	 * a failure toast.
	 */
	private void queryBonus(String pn) {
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
		String[] args = new String[]{p.getPolicyNo(), pn, p.getBranchNo()};
		new BonusTask(this).execute(args);

	}
	
	private void initViews() {
		pullDownView = (PullDownView) findViewById(R.id.bonus_pull_down_view);
		emptyLayout = (LinearLayout) findViewById(R.id.bouns_list_empty_view_container);
		pullDownView.setAutoLoadMore(true, 1);
        pullDownView.setOnPullDownListener(this);
        listView = pullDownView.getListView();
        listView.setDivider(null);
        listView.setCacheColorHint(Color.argb(0, 0, 0, 0));
        listView.setSelector(R.drawable.app_selector);
        // The header is disabled, and onRefresh does nothing.
        pullDownView.setHeaderEnabled(false);
        pullDownView.setAutoLoadMore(false, 0);
	}
	

	/**
	 * The first call creates the adapter and attaches it to the list; later calls only notify it
	 * that the data changed.
	 */
	private void bindAdapter() {
		if (adapter == null) {
			adapter = new PolicyDetailTypeBonusAdapter(this);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_policy_detail_type_log_two);
		super.onCreate(savedInstanceState);
		initViews();
		policyIndex = getIntent().getIntExtra("policyIndex", -1);
		getIntent().getIntExtra("1", -1);
		// The first query always asks for page 1, whatever pageNo holds.
		queryBonus("1");
        pullDownView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
		
	}




	@Override
	public void onRefresh() {
	}


	@Override
	public void onLoadMore() {
		queryBonus(pageNo);
	}


	/**
	 * nomore starts true, so a failed query also reports no further pages. On success only a
	 * hasMore equal to "true" keeps paging open, so "false" or any other value ends it. The
	 * "pageSize" extra then becomes pageNo for the next onLoadMore.
	 */
	public void onQueryResult(ApiResult apiResult) {
		boolean nomore = true;
		if (apiResult.isSuccess()) {
			Object hasMore = apiResult.getExtra("hasMore");
			nomore = hasMore.equals("true") ? false : true;
			pullDownView.setNoMore(nomore);
			List<ContactInfo> pageList = (List<ContactInfo>)apiResult.getPayload();
			bonusList.addAll(pageList);
			bindAdapter();
			pageNo = (String) apiResult.getExtra("pageSize");
		} else {
			ToastUtils.show(this, apiResult.getErrorMessage(), ResultType.WRONG);
		}
		pullDownView.notifyLoadComplete(nomore);
	}
	
}
