/*
 * Shows the user's past policies in two tabs, car insurance and accident insurance, each a
 * pull-to-refresh XListView with its own ChoiceAdapter. Refresh and load-more both go through
 * moveIndicatorTo, which sends list request 1 or 2 for the current tab and first records whether
 * the answer should be appended. onDataLoaded sends list answers to handleListResponse and detail
 * answers (3 and 4) to handleDetailResponse. Tapping a row asks for details by the row's serial
 * number, and the detail answer opens the matching step screen in history mode.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sylarix.mobile.BaseTabActivity;
import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.OnRefreshLoadListener;
import com.sylarix.mobile.widget.XListView;
import com.sylarix.mobilebiz.chinalife.bean.AccCont;
import com.sylarix.mobilebiz.chinalife.bean.CarInsuranceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 投保历史查询首页
public class PolicyHistoryQuery extends BaseTabActivity implements AdapterView.OnItemClickListener, OnRefreshLoadListener {

	private XListView insureListView;

	private XListView accListView;

	private ChoiceAdapter insureAdapter;

	ChoiceAdapter accAdapter;

	protected boolean insureHasNext;

	protected boolean accHasNext;

	/**
	 * Start number of a fresh first page; nothing in this class assigns it, so it stays 1 and any
	 * StartNum above it marks a follow-on page.
	 */
	private int pageIndex = 1;

	/** Whether the pending list response of each tab continues the rows already shown. */
	private boolean insureAppend;

	private boolean accAppend;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBarLeft(true, "投保历史查询");
		setTabBarBackground(R.drawable.tabbar_bg);

		initViews();
		addTabFromLayout("车险", R.layout.list);
		addTabFromLayout("意外险", R.layout.list);
		setTabChangeListener(new HistoryQueryPageListener(this));
		insureListView = (XListView) getContentAt(0).findViewById(R.id.list);
		accListView = (XListView) getContentAt(1).findViewById(R.id.list);
		insureAdapter = new ChoiceAdapter(this, R.layout.listitem);
		accAdapter = new ChoiceAdapter(this, R.layout.listitem);

		insureListView.setXListViewListener(this);
		insureListView.setOnItemClickListener(this);
		insureListView.setAdapter(insureAdapter);
		accListView.setXListViewListener(this);
		accListView.setOnItemClickListener(this);
		accListView.setAdapter(accAdapter);

		// Loads the first page, StartNum 1, of the tab that is current at this point.
		onRefresh();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows keep the serial number in cell 4, and the click position is one past the adapter
		// row, so position 1 reads row 0. Ids 3 and 4 let onDataLoaded tell detail answers from
		// list answers.
		if (this.getCurrentIndex() == 0) {
			this.runTableRequest(3, "history", "getInsureHistoryInfo", new String[][] {
					{ "SerialNo", this.insureAdapter.getCell(position - 1, 4) } });

		} else {// 意外险历史详细信息

			this.runTableRequest(4, "AccHistory", "getAccHistoryInfo", new String[][] {
					{ "SerialNo", this.accAdapter.getCell(position - 1, 4) } });

		}
	}

	@Override
	public void onDataLoaded(int requestId, ApiResult apiResult) {
		if (!apiResult.isSuccess()) {
			stopListRefresh();
			DialogUtils.showError(this, apiResult.getError());
		} else {
			if (requestId == 1 || requestId == 2) {
				handleListResponse(requestId, apiResult);
			} else {
				handleDetailResponse(requestId, apiResult);
			}
		}
	}

	private void handleListResponse(int requestId, ApiResult apiResult) {
		try {
			JSONObject object = apiResult.getDataObject();
			boolean hasNext = "Y".equals(object.getString("NextFlag"));
			JSONArray accodems = object.getJSONArray("InfoList");
			int count = accodems.length();
			// Each row holds five cells: a label and value, the date label and value, and the
			// serial number that onItemClick later sends back; one missing key throws and the
			// whole page is dropped.
			String[][] rows = new String[count][5];
			for (int i = 0; i < count; i++) {
				rows[i][0] = requestId == 1 ? "车牌号" : "险种名称";
				rows[i][1] = accodems.optJSONObject(i).getString(requestId == 1 ? "LicenseNo" : "RiskName");
				rows[i][2] = "投保时间";
				rows[i][3] = accodems.optJSONObject(i).getString("InsuredDate");
				rows[i][4] = accodems.optJSONObject(i).getString("SerialNo");
			}
			if (requestId == 1) {
				insureHasNext = hasNext;
				// A refresh replaces the rows, while load-more appends: 10 rows shown plus 10
				// returned gives 20.
				insureAdapter.setRows(insureAppend ? appendRows(insureAdapter, rows) : rows);
				insureAdapter.notifyDataSetChanged();
			} else {
				accHasNext = hasNext;
				accAdapter.setRows(accAppend ? appendRows(accAdapter, rows) : rows);
				accAdapter.notifyDataSetChanged();
			}
			stopListRefresh();
		} catch (JSONException e) {
			stopListRefresh();
			DialogUtils.showError(this, "json解析失败！");
		}
	}

	private String[][] appendRows(ChoiceAdapter adapter, String[][] rows) {
		// Rebuilds the shown rows cell by cell through getCell, then copies the new page after
		// them; with old=10 and 5 new rows the result has 15, the new ones at indexes 10 to 14.
		int old = adapter.getCount();
		String[][] all = new String[old + rows.length][];
		for (int r = 0; r < old; r++) {
			all[r] = new String[5];
			for (int c = 0; c < 5; c++) {
				all[r][c] = adapter.getCell(r, c);
			}
		}
		System.arraycopy(rows, 0, all, old, rows.length);
		return all;
	}

	private void handleDetailResponse(int requestId, ApiResult apiResult) {
		try {
			if (requestId == 3) { // 车险
				JSONObject object = apiResult.getDataObject();
				CarInsuranceInfo carInfo = new CarInsuranceInfo();
				// The car policy reaches InsureStep6 through the application object, not the
				// intent; only TopInfo and the history flag travel as extras.
				carInfo.fromJson(object.getString("History"));
				CustomApplication app = (CustomApplication) getApplication();
				app.setUserInfo(carInfo);
				Intent intent = new Intent(this, InsureStep6.class);
				intent.putExtra("historyDetail", true);
				intent.putExtra("TopInfo", object.getString("TopInfo"));
				startActivity(intent);
			} else if (requestId == 4) { // 意外
				JSONObject object = apiResult.getDataObject();
				Intent intent = new Intent(this, AccidentStep4.class);
				intent.putExtra("historyDetail", true);
				intent.putExtra("Index", 0);
				intent.putExtra("TopInfo", object.getString("TopInfo"));
				AccCont accCont = new AccCont();
				accCont.parseJson(object.getString("History"));
				intent.putExtra("AccCont", accCont);
				startActivity(intent);
			}
		} catch (JSONException e) {
			DialogUtils.showError(this, "json解析失败！");
		}
	}

	@Override
	public void onRefresh() {
		moveIndicatorTo(pageIndex);
	}

	@Override
	public void onLoadMore() {
		// Asks for the record after the last one shown: with 10 rows StartNum is 11, which exceeds
		// pageIndex and so marks the answer for appending.
		moveIndicatorTo(this.getCurrentIndex() == 0 ? insureAdapter.getCount() + 1 : accAdapter.getCount() + 1);
	}

	private void stopListRefresh() {
		if (this.getCurrentIndex() == 0) {
			insureListView.stopRefresh();
			insureListView.stopLoadMore();
			insureListView.setPullLoadEnable(insureHasNext);
		} else {
			accListView.stopRefresh();
			accListView.stopLoadMore();
			accListView.setPullLoadEnable(accHasNext);
		}
	}

	private void moveIndicatorTo(int x) {
		if (this.getCurrentIndex() == 0) {// 投保历史查询
			insureAppend = x > pageIndex;
			this.runTableRequest(1, "history", "getInsureHistoryList", new String[][] { { "StartNum", String.valueOf(x) } });
		} else {// 意外险历史信息
			accAppend = x > pageIndex;
			this.runTableRequest(2, "AccHistory", "getAccHistoryList", new String[][] { { "StartNum", String.valueOf(x) } });
		}
	}
}
