/*
 * Shows a paged list of current account investment records for the plan certificate number passed
 * in the launching intent. onCreate wires the list and adapter and asks for page 1. onRefresh
 * resets pageIndex to 1 and onLoadMore increments it, and both send the request through loadData.
 * onResponse merges each returned page into the shared rows list and uses the Count value carried
 * on the items to decide whether more pages can be pulled.
 */
package com.sylarix.mobilebiz.chinalife;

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
import org.json.JSONException;
import org.json.JSONObject;

public class AnnuityPStep2_4 extends BaseActivity implements OnRefreshLoadListener {

	XListView listView;
	ChoiceAdapter adapter;
	String indPlanProveNo;

	/**
	 * One-based page number shared by loadData and onResponse: it must be set before each request,
	 * and onResponse clears rows only when it is 1.
	 */
	int pageIndex = 1;

	@Override
	public void onResponse(int requestCode, ApiResult result) {
		super.onResponse(requestCode, result);
		if (result.isSuccess()) {
			try {
				JSONArray array = result.getDataArray();
				if (pageIndex == 1) {
					rows.clear();
				}
				// Ends as the Count of the last item in the page; an empty page leaves it at 0.
				int ta=0;
				for(int i=0;i<array.length();i++){
					JSONObject jo=array.getJSONObject(i);
					ta=jo.optInt("Count");
					// Four columns in adapter order: account name, fund name, funds type and fund
					// value.
					String rec[] = { jo.optString("AccountName"),
							jo.optString("FundName"),jo.optString("FundsType"),
							jo.optString("FundValue") };
					rows.add(rec);
				}

				adapter.setRowList(rows);
				adapter.notifyDataSetChanged();
				// The same handler serves both gestures, so both indicators are stopped.
				listView.stopRefresh();
				listView.stopLoadMore();
				// stop offering more pages once every record has been loaded
				if(ta==rows.size()){
					// For example, with Count 23 and a page size of 10, pages 1, 2 and 3 bring
					// rows to 23, so load-more is switched off.
					listView.setPullLoadEnable(false);
				}else{
					listView.setPullLoadEnable(true);
				}
				
			} catch (JSONException e) {
				
				e.printStackTrace();
			}
		} else {
			// On failure the server message is shown in a confirm dialog whose listener is given
			// this activity.
			DialogUtils.showConfirm(this, result.getMessage(),
					new AnnuityStep24CloseListener2(this));
		}
	}

	List<String[]> rows = new ArrayList<>();

	private void loadData() {
		// Uses request code 0; the page size is fixed at 10 rows.
		sendRequest(0, "annuitySingle", "CurrentAccountInverstInfo",
				new String[][] { { "IndPlanProveNo", indPlanProveNo },

						{ "PageIndex", String.valueOf(pageIndex) }, { "PageSize", "10" } });
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadData();

	}

	@Override
	public void onLoadMore() {

		pageIndex++;
		loadData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chinalife_common_list_withscale);
		setupTitle(true, "当前账户投资信息");
		
		adapter = new ChoiceAdapter(this, R.layout.chinalife_item_asset_overview);

		listView = (XListView) findViewById(R.id.lvContent);
		 listView.setBackgroundResource(R.drawable.chinalife_bg_list);

		
		
		 listView.setXListViewListener(this);
		 listView.setAdapter(adapter);

		// Read before loadData, which sends it as IndPlanProveNo.
		indPlanProveNo = getIntent().getStringExtra("IndPlanProveNo");
		loadData();
	}

}
