/*
 * Shows a paged list of results for one of four query kinds, chosen by the "flag" extra from
 * AnnuityEStep2_5_1. onCreate stores the filter extras, picks an item layout and column count for
 * the kind, and asks for page 1. loadPage sends that kind's query with a request id equal to the
 * kind. onDataLoaded turns each returned JSON row into a String array held in rows. The list's
 * refresh and load-more callbacks reset or advance pageIndex and call loadPage again, so pageIndex
 * is state shared between sending a request and handling its response.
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnnuityEStep2_5_2 extends BaseActivity implements OnRefreshLoadListener {
	private ChoiceAdapter adapter;
	XListView listView;
	private String flag;
	/**
	 * Copied from the intent once and reused for every page request; payStartDate/payEndDate are
	 * sent only by kind 1 and changeType only by kind 3.
	 */
	private String startDate,endDate,payStartDate,payEndDate,applyCode,changeType;
	private Map<String, String> mainKindList = new AnnuityStep252ProgressMap(this);
	/**
	 * A 1-based page number that onDataLoaded reads to decide between replacing rows and appending
	 * to them.
	 */
	int pageIndex = 1;
	/**
	 * Builds up rows across pages and is cleared when a page-1 response arrives.
	 */
	private List<String[]> rows = new ArrayList<String[]>();

	/**
	 * The flag argument is also the request id, which onDataLoaded uses to choose the fields to
	 * extract; every kind asks for 10 rows per page.
	 */
	private void loadPage(int flag,int currentPage) {
		if(flag==1){
			this.runTableRequest(1, "annuityEnter", "searchPayListQuery",new String[][] { 
					{ "AplNo", AnnuityState.aplNo }, 
					{ "ApplyStartDate", startDate }, 
					{ "ApplyEndDate", endDate },
					{ "CustomNo", AnnuityState.customNo },
					{ "ApplyCode", applyCode }, 
					{ "PayStartDate", payStartDate },
					{ "PayEndDate", payEndDate },
					{ "PageIndex",String.valueOf(currentPage) },
					{ "PageSize", "10" } });
		}else if(flag==2){
			this.runTableRequest(2, "annuityEnter", "searchTreatmentListQuery",new String[][] { 
					{ "AplNo", AnnuityState.aplNo },
					{ "ApplyStartDate", startDate },
					{ "ApplyEndDate", endDate },
					{ "CustomNo", AnnuityState.customNo },
					{ "ApplyCode", applyCode },
					{ "PageIndex", String.valueOf(currentPage) },
					{ "PageSize", "10" } });
		}else if(flag==3){
			this.runTableRequest(3, "annuityEnter", "searchChangeListQuery",new String[][] { 
					{ "AplNo", AnnuityState.aplNo },
					{ "ApplyStartDate", startDate },
					{ "ApplyEndDate", endDate }, 
					{ "CustomNo", AnnuityState.customNo },
					{ "ApplyCode", applyCode },
					{ "ChangeType", changeType },
					{ "PageIndex",String.valueOf(currentPage) },
					{ "PageSize", "10" } });
		}else if(flag==4){
			this.runTableRequest(4, "annuityEnter", "searchPlanLayListQuery", new String[][] { 
					{ "AplNo", AnnuityState.aplNo },
					{ "ApplyStartDate", startDate },
					{ "ApplyEndDate", endDate },
					{ "CustomNo", AnnuityState.customNo }, 
					{ "PageIndex", String.valueOf(currentPage) },
					{ "PageSize", "10" } });
		}
	}
	
	@Override
	public void onDataLoaded(int requestId, ApiResult result) {
		super.onDataLoaded(requestId, result);
		if (result.isSuccess()) {
			JSONArray data = result.getData();
			// A null data array counts as zero rows, which skips the loops and turns load-more off
			// below.
			int rowNum = data == null ? 0 : data.length();
			// Clearing on page 1 lets a refresh replace the list instead of appending the same
			// rows again.
			if (pageIndex == 1) {
				rows.clear();
			}
			
			if(requestId == 1){
				for(int r = 0; r < rowNum; r++){
					JSONObject row = data.optJSONObject(r);
					// Nine values per row, matching the setColumnCount(9) used for kind 1 in
					// onCreate.
					rows.add(new String[]{
							row.optString("OrganName"),
							row.optString("DateDiff"),
							row.optString("ActuPayNum"),
							row.optString("ActuPaySum"),
							row.optString("CurrentStatus"),
							row.optString("CurrentStep"),
							row.optString("ApplyChannel"),
							row.optString("ApplyDate"),
							row.optString("ApplyCode")});
				}
			}else if(requestId == 2){
				for(int r = 0; r < rowNum; r++){
					JSONObject row = data.optJSONObject(r);
					// Seven values, matching the column count of 7 set for kind 2; kind 3 below
					// differs only in having ChangeType in place of DueNum.
					rows.add(new String[]{
							row.optString("OrganName"),
							row.optString("DueNum"),
							row.optString("CurrentStatus"),
							row.optString("CurrentStep"),
							row.optString("ApplyChannel"),
							row.optString("ApplyDate"),
							row.optString("ApplyCode")});
				}
			}else if(requestId == 3){
				for(int r = 0; r < rowNum; r++){
					JSONObject row = data.optJSONObject(r);
					rows.add(new String[]{
							row.optString("OrganName"),
							row.optString("ChangeType"),
							row.optString("CurrentStatus"),
							row.optString("CurrentStep"),
							row.optString("ApplyChannel"),
							row.optString("ApplyDate"),
							row.optString("ApplyCode")});
				}
			}else if(requestId == 4){
				for(int r = 0; r < rowNum; r++){
					JSONObject row = data.optJSONObject(r);
					// Kind 4 rows have no ApplyChannel or ApplyCode column but add ProductNo,
					// PlanName and PlanType, which still makes seven values.
					rows.add(new String[]{
							row.optString("OrganName"),
							row.optString("ProductNo"),
							row.optString("PlanName"),
							row.optString("PlanType"),
							row.optString("CurrentStatus"),
							row.optString("CurrentStep"),
							row.optString("ApplyDate")});
				}
			}
			adapter.setRowList(rows);
			if (pageIndex == 1) {
				// The adapter is attached only for page 1; later pages just notify it that the
				// shared list has grown.
				listView.setAdapter(adapter);
			}
			adapter.notifyDataSetChanged();
			
			listView.stopRefresh();
			listView.stopLoadMore();
			// A page with fewer than 10 rows is treated as the last one. For example, 7 rows turns
			// load-more off, while exactly 10 leaves it on even if no more data exists.
			if (rowNum < 10) {
				listView.setPullLoadEnable(false);
			} else {
				listView.setPullLoadEnable(true);
			}
		} else {
			// On failure, a confirm dialog shows the server error, with a listener that is given
			// this activity.
			DialogUtils.showConfirm(this, result.getError(), new AnnuityStep252ClickListener(this));
		}
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		// Integer.parseInt needs flag to be a numeric string; a null or non-numeric flag throws
		// NumberFormatException here and in onLoadMore.
		loadPage(Integer.parseInt(flag),pageIndex);
	}

	@Override
	public void onLoadMore() {
		// pageIndex is advanced before the request, so the first load-more asks for page 2.
		pageIndex++;
		loadPage(Integer.parseInt(flag),pageIndex);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.annuity_e_step_2_5_2);
		Intent intent = getIntent();
		flag = intent.getStringExtra("flag");
		this.setTitleBarLeft(true,mainKindList.get(flag));
		startDate = intent.getStringExtra("startTime");
		endDate = intent.getStringExtra("endTime");
		payStartDate = intent.getStringExtra("startTime1");
		payEndDate = intent.getStringExtra("endTime1");
		applyCode = intent.getStringExtra("applyCode");
		changeType = intent.getStringExtra("changeType");
		
		listView = (XListView) findViewById(R.id.list_view_2);
		// Makes this activity receive the list's onRefresh and onLoadMore callbacks.
		listView.setXListViewListener(this);
		// For a flag other than 1 to 4, no adapter is created and no request is sent.
		if("1".equals(flag)){
			adapter = new ChoiceAdapter(this, R.layout.annuity_e_step_2_5_2_item1);
			adapter.setColumnCount(9);
			loadPage(1,pageIndex);
		}else if("2".equals(flag)){
			adapter = new ChoiceAdapter(this, R.layout.annuity_e_step_2_5_2_item2);
			adapter.setColumnCount(7);
			loadPage(2,pageIndex);
		}else if("3".equals(flag)){
			adapter = new ChoiceAdapter(this, R.layout.annuity_e_step_2_5_2_item3);
			adapter.setColumnCount(7);
			loadPage(3,pageIndex);
		}else if("4".equals(flag)){
			adapter = new ChoiceAdapter(this, R.layout.annuity_e_step_2_5_2_item4);
			adapter.setColumnCount(7);
			loadPage(4,pageIndex);
		}
	}
}
