/*
 * Lists account flow records for the criteria passed by the query screen, ten per page, with
 * pull-to-refresh and load-more. onCreate reads the five query values and requests page 1.
 * onRefresh and onLoadMore adjust pageIndex and hand it to loadData. onResponse handles only
 * request code 1: it appends each page to rows, clearing rows first on page 1, and compares the
 * items' Count with the rows held to switch load-more on or off.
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
import org.json.JSONException;
import org.json.JSONObject;

public class AnnuityPStep3_1 extends BaseActivity implements
		OnRefreshLoadListener {

	/**
	 * Set once in onCreate from the intent extras and resent unchanged with every page request.
	 */
	private String indPlanProveNo, accountType, fundsType, beginDate, endDate;

	XListView listView;
	ChoiceAdapter adapter;

	private int pageIndex = 1;

	@Override
	public void onResponse(int requestCode, ApiResult result) {
		super.onResponse(requestCode, result);
		if (result.isSuccess()) {
			// A successful response with any other request code is ignored.
			if (requestCode == 1) {
				try {
					JSONArray array = result.getDataArray();
					if (pageIndex == 1) {
						rows.clear();
					}
					// Holds the Count of the last item; an empty page leaves it at 0, so load-more
					// is then turned off only if rows is also empty.
					int ta=0;
					for (int i = 0; i < array.length(); i++) {
						JSONObject jo = array.getJSONObject(i);
						ta=jo.optInt("Count");
						// Five columns in adapter order: date, account name, funds type, in-item
						// amount and amount.
						String rec[] = { jo.optString("Date"),
								jo.optString("AccountName"),
								jo.optString("FundsType"),
								jo.optString("InItemAmount"),
								jo.optString("Amount") };
						rows.add(rec);
					}

					adapter.setRowList(rows);
					adapter.notifyDataSetChanged();

					listView.stopRefresh();
					listView.stopLoadMore();
					
					// stop offering more pages once every record has been loaded
					if(ta==rows.size()){
						listView.setPullLoadEnable(false);
					}else{
						listView.setPullLoadEnable(true);
					}
					
				} catch (JSONException e) {
					
					e.printStackTrace();
				}
			}
		} else {
			// On failure the server message is shown in a confirm dialog whose listener is given
			// this activity.
			DialogUtils.showConfirm(this, result.getMessage(),
					new AnnuityStep31CloseListener(this));
		}
	}

	List<String[]> rows = new ArrayList<>();

	/**
	 * The parameter shadows the field; both callers pass the field, so the two always match.
	 */
	private void loadData(int pageIndex) {
		sendRequest(1, "annuitySingle", "PerAccountFlowInfo", new String[][] {
				{ "IndPlanProveNo", indPlanProveNo }, { "AccountType", accountType },
				{ "FundsType", fundsType }, { "BeginDate", beginDate }, { "EndDate", endDate },
				{ "PageIndex", String.valueOf(pageIndex) },
				{ "PageSize", "10" } });
	}

	@Override
	public void onRefresh() {

		pageIndex = 1;
		loadData(pageIndex);

	}

	@Override
	public void onLoadMore() {
		pageIndex++;
		loadData(pageIndex);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chinalife_common_list_withscale);
		setupTitle(true, "账户流水");
		Intent intent = getIntent();
		indPlanProveNo = intent.getStringExtra("IndPlanProveNo");
		accountType = intent.getStringExtra("AccountType");
		fundsType = intent.getStringExtra("FundsType");
		beginDate = intent.getStringExtra("BeginDate");
		endDate = intent.getStringExtra("EndDate");

		adapter = new ChoiceAdapter(this, R.layout.chinalife_item_account_flow);
		listView = (XListView) findViewById(R.id.lvContent);
		
		listView.setXListViewListener(this);
		 listView.setBackgroundResource(R.drawable.chinalife_bg_list);
		listView.setAdapter(adapter);
		loadData(pageIndex);
	}

}
