/*
 * Pages through historical fund prices and can request the whole range at once for a chart. When
 * the flag extra is "1", onCreate switches to the annuitySingle service and FundHistoryPriceQuery,
 * and requests send FundName and IndPlanProveNo instead of FundNo and AplNo. loadPage sends
 * request id 0 for one page of 10, driven by onRefresh and onLoadMore through pageIndex. Action id
 * 2 sends request id 1 with page size 10000, and its result goes to AnnuityEStep2_4_2.
 * onDataLoaded tells these two flows apart by the request id.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.OnRefreshLoadListener;
import com.sylarix.mobile.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnnuityEStep2_4_1 extends BaseActivity implements OnRefreshLoadListener{

	private String fundNo;
	private String fundName;
	private String beginDate;
	private String endDate;
	private String indPlanProveNo;
	
	private ChoiceAdapter adapter;
	private XListView listView;
	/**
	 * "1" selects the alternate service, query name and parameter set, both in loadPage and in
	 * onActionClick.
	 */
	private String flag;

	int pageIndex = 1;

	private List<String[]> items = new ArrayList<String[]>();

	private String serviceName = "annuityEnter";

	private String queryName = "InvestingHistoryPriceQuery";
	
	/**
	 * The parameter is the page number to request; the request id is always 0.
	 */
	private void loadPage(int action){
		if ("1".equals(flag)) {
			runTableRequest(
					0,
					serviceName,
					queryName,
					new String[][] { new String[] { "PlanName", AnnuityState.planName },
							new String[] { "FundName", fundName },
							new String[] { "IndPlanProveNo", indPlanProveNo },
							new String[] { "BeginDate", beginDate },
							new String[] { "EndDate", endDate },
							new String[] { "PageIndex",
									String.valueOf(action) },
							new String[] { "PageSize", "10" } });
		} else {
			runTableRequest(
					0,
					serviceName,
					queryName,
					new String[][] {
							new String[] { "PlanName", AnnuityState.planName },
							new String[] { "FundNo", fundNo },
							new String[] { "BeginDate", beginDate },
							new String[] { "EndDate", endDate },
							new String[] { "PageIndex",
									String.valueOf(action) },
							new String[] { "PageSize", "10" },
							new String[] { "AplNo", AnnuityState.aplNo } });
			
		}
	}

	@Override
	public void onDataLoaded(int actionId, ApiResult response) {
		super.onDataLoaded(actionId, response);
		if (response.isSuccess()) {
			// Id 0 is a page for the list; id 1 is the full result for the chart.
			if(actionId == 0){
				try {
					records = response.getData();
					recordsJson = response.getData().toString();
					int count = records == null ? 0 : records.length();
					// onRefresh does not clear items, so page 1 clears it here before new rows are
					// appended.
					if (pageIndex == 1) {
						items.clear();
					}
					int totalCount = 0;
					for (int rowIndex = 0; rowIndex < count; rowIndex++) {
						JSONObject data = records.optJSONObject(rowIndex);
						// Each row carries Count, and the last row's value is kept. An empty page
						// leaves totalCount at 0.
						totalCount = data.optInt("Count");
						items.add(new String[] { data.optString("Date"),
								data.optString("FundName"),
								data.optString("Amt")});
					}
					adapter.setRowList(items);
					if (pageIndex == 1) {
						// The adapter is attached to the list only when page 1 arrives, not in
						// onCreate.
						listView.setAdapter(adapter);
					}
					adapter.notifyDataSetChanged();
					listView.stopRefresh();// 加载完毕数据后恢复list视图状态
					listView.stopLoadMore();
					// Example: Count 25 and page size 10. After pages 1 to 3, items holds 25 rows
					// and load-more turns off.
					if (totalCount == items.size()) {
						listView.setPullLoadEnable(false);
					} else {
						listView.setPullLoadEnable(true);// 启动加载更多功能
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if(actionId == 1){
				Intent newIntent = new Intent(this, AnnuityEStep2_4_2.class);
				newIntent.putExtra("StartDate", beginDate);
				newIntent.putExtra("EndDate", endDate);
				// The chart screen receives the raw nested array as a string.
				newIntent.putExtra("data", response.getData().toString());
				startActivity(newIntent);
			}
		} else {
			// A failure in either flow shows a confirm dialog with AnnuityStep24CloseListener.
			DialogUtils.showConfirm(this, response.getError(),
					new AnnuityStep24CloseListener(this));
		}
	}
	
	@Override
	protected void onActionClick(int id) {
		super.onActionClick(id);
		if(id == 2){
			if ("1".equals(flag)) {
				// PageSize 10000 on page 1 fetches the whole range in a single request for the
				// chart.
				runTableRequest(
						1,
						serviceName,
						queryName,
						new String[][] { new String[] { "PlanName", AnnuityState.planName },
								new String[] { "FundName", fundName },
								new String[] { "IndPlanProveNo", indPlanProveNo },
								new String[] { "BeginDate", beginDate },
								new String[] { "EndDate", endDate },
								new String[] { "PageIndex", "1" },
								new String[] { "PageSize", "10000" } });
			} else {
				runTableRequest(
						1,
						serviceName,
						queryName,
						new String[][] {
								new String[] { "PlanName", AnnuityState.planName },
								new String[] { "FundNo", fundNo },
								new String[] { "BeginDate", beginDate },
								new String[] { "EndDate", endDate },
								new String[] { "PageIndex", "1" },
								new String[] { "PageSize", "10000" },
								new String[] { "AplNo", AnnuityState.aplNo } });
				
			}
		}
	}

	/**
	 * Data from the latest page response, stored together with its string form in recordsJson.
	 */
	JSONArray records;

	String recordsJson;

	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadPage(pageIndex);
	}

	@Override
	public void onLoadMore() {
		pageIndex++;
		loadPage(pageIndex);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.annuityinfo_page_historyprice_list);
		// 获取传递过来的数据
		Intent newIntent = getIntent();
		fundNo = newIntent.getStringExtra("FundNo");
		fundName = newIntent.getStringExtra("FundName");
		// The chart text is added only when the fund name is not "" and the fund key has no comma.
		// A null FundName, as sent by AnnuityEStep2_4, falls through to the comma check.
		if("".equals(fundName) || (fundNo != null && fundNo.contains(","))){
			setTitleBarLeft(true, "基金历史价格");
		}else{
			setTitleBarRightText(true,"基金历史价格", "折线图");
		}
		beginDate = newIntent.getStringExtra("BeginDate");
		endDate = newIntent.getStringExtra("EndDate");
		flag = newIntent.getStringExtra("flag");
		indPlanProveNo = newIntent.getStringExtra("IndPlanProveNo");
		// This must run before loadPage, because both requests read serviceName and queryName.
		if ("1".equals(flag)) {
			serviceName = "annuitySingle";
			queryName = "FundHistoryPriceQuery";
		}

		listView = (XListView) findViewById(R.id.annuityinfo_page_listview);

		adapter = new ChoiceAdapter(this,R.layout.annuityinfo_historyprice_item);
		adapter.setColumnCount(3);

		listView.setXListViewListener(this);

		// Loads page 1; the adapter is attached to the list when this response arrives.
		loadPage(pageIndex);

	}
}
