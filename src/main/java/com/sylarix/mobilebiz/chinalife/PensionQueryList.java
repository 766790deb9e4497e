/*
 * Loads one customer's pension transaction records for the filter passed in the launching Intent,
 * and lists them. onCreate reads the five filter extras and binds the adapter to records. onResume
 * sends the query every time the screen becomes visible. onDataLoaded replaces records with the
 * parsed rows, and click opens PensionChechan for the chosen row.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.DisplayUtil;
import com.sylarix.mobilebiz.chinalife.adapter.OrderListAdapter;
import com.sylarix.mobilebiz.chinalife.bean.ProposalRecord;
import com.sylarix.mobilebiz.chinalife.widget.ItemClickCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 养老产品交易记录查询列表
 */
public class PensionQueryList extends BaseActivity implements ItemClickCallback {
	/**
	 * Query filters read once from the launching Intent and resent unchanged on every resume.
	 */
	private String customerId;
	private String fundCode;
	private String beginDate;
	private String endDate;
	private String businessCode;
	private ListView listView;
	private OrderListAdapter adapter;
	private RelativeLayout emptyView;
	/**
	 * Shared with the adapter; it is cleared and refilled on each successful response.
	 */
	private ArrayList<ProposalRecord> records = new ArrayList<ProposalRecord>();
	
	@Override
	public void onDataLoaded(int requestCode, ApiResult result) { 
		super.onDataLoaded(requestCode, result);
		
		// A failure shows the error in a confirm dialog whose listener receives this activity; the
		// current rows stay.
		if (!result.isSuccess()) {
			DialogUtils.showConfirm(PensionQueryList.this, result.getError(), new QueryListCancelListener(this));
		} else {
			// Cleared before parsing, so each resume replaces the rows instead of adding
			// duplicates.
			records.clear();
			// 成功
			try {
				JSONArray array = result.getData();
				// A null data array counts as zero records, which leaves the list empty.
				int len = array == null ? 0 : array.length();
				for (int i = 0; i < len; i++) {
					JSONObject data = array.getJSONObject(i);
					ProposalRecord record = new ProposalRecord();
					record.setProposalField01(data.optString("appsheetserialno"));
					record.setProposalField02(data.optString("transactioncfmdate"));
					record.setProposalField03(data.optString("fundcode"));
					record.setProposalField04(data.optString("fundname"));
					record.setProposalField05(data.optString("applicationamount"));
					record.setProposalField06(data.optString("applicationvol"));
					record.setProposalField07(data.optString("confirmedvol"));
					record.setProposalField08(data.optString("confirmedamount"));
					record.setProposalField09(data.optString("channelidname"));
					record.setProposalField10(data.optString("returncode"));
					record.setProposalField11(data.optString("returnmsg"));
					record.setProposalField12(data.optString("bankcode"));
					record.setProposalField14(data.optString("paystatus"));
					record.setProposalField13(data.optString("paytypename"));
					record.setProposalField15(data.optString("operdate"));
					record.setProposalField16(data.optString("opertime"));
					record.setProposalField17(data.optString("businessname"));
					record.setProposalField18(data.optString("Result"));
					record.setProposalField19(data.optString("iscancel"));
					record.setProposalField20(data.optString("channelid"));
					records.add(record);
				} 
				adapter.notifyDataSetChanged();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void click(int index) {
		// The index comes from the adapter's callback and must fall within records; five of the
		// row's fields are passed on as extras.
		ProposalRecord record = records.get(index);
		Intent intent = new Intent(PensionQueryList.this,PensionChechan.class);
		intent.putExtra("fundname", record.getProposalField04());
		intent.putExtra("operdate", record.getProposalField15());
		intent.putExtra("opertime", record.getProposalField16());
		intent.putExtra("appsheetserialno", record.getProposalField01());
		intent.putExtra("applicationamount", record.getProposalField05());
		startActivity(intent);
	}
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewNoTitle(R.layout.ui_activity_query_list);
		listView = (ListView) findViewById(R.id.caselist);
		
		Intent intent = getIntent();
		customerId = intent.getStringExtra("CustomerID");
		fundCode = intent.getStringExtra("fundcode");
		beginDate = intent.getStringExtra("begindate");
		endDate = intent.getStringExtra("enddate");
		businessCode = intent.getStringExtra("businesscode");
		
		adapter = new OrderListAdapter(this,records,this);
		emptyView = (RelativeLayout) findViewById(R.id.emptyview);
		
		listView.setAdapter(adapter);
		// A 10dp gap between rows, converted to pixels for this screen's density.
		listView.setDividerHeight(DisplayUtil.dipToPx(this, 10.0F));
		emptyView.setOnClickListener(new QueryListBackListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		String url_param[][]={{"CustomerID",customerId},{"fundcode",fundCode},{"begindate",beginDate},{"enddate",endDate},{"businesscode",businessCode}};
		// Sent on every resume, so returning from the detail screen reloads the list with the same
		// filters.
		runTableRequest(0, "BussiesAction", "querybussies",url_param);
	}
	
	
}
