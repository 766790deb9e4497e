/*
 * Turns the paid-order array from the "json" extra into an expandable list. Each order is a group
 * of three columns (OrderNo, PayTime, OrderAmount), and its proposals are nine-column children;
 * orders and orderRows hold these at matching indexes. PolicyChildClickListener handles child
 * clicks. onDataLoaded then opens PolicyQueryStep2 for request 1, or PayDetail marked "Pay" for
 * request 2, passing the result object as JSON.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.adapter.GroupedListAdapter;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayList extends BaseActivity {
	private ExpandableListView listView;
	List<String[][]> orderRows = new ArrayList<String[][]>();
	private String[][] orders;
	private GroupedListAdapter payAdapter;
	/**
	 * Sent as ContNo along with a request 1 result; it starts empty.
	 */
	String contNo = "";

	ExpandableListView.OnChildClickListener childClickListener = new PolicyChildClickListener(
			this);

	@Override
	public void onDataLoaded(int requestId, ApiResult result) {

		if (result.isSuccess()) {
			if (requestId == 1) {
				Intent intent = new Intent(this, PolicyQueryStep2.class);
				intent.putExtra("QueryTypeCode", "1");
				intent.putExtra("ContNo", contNo);
				intent.putExtra("json", result.getDataObject().toString());
				startActivity(intent);

			} else if (requestId == 2) {
				Intent intent = new Intent(this, PayDetail.class);
				intent.putExtra("json", result.getDataObject().toString());
				intent.putExtra("Pay", "Pay");
				startActivity(intent);
			}

		} else {
			DialogUtils.showError(this, result.getMessage());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paylist);
		setTitleBarLeft(true, "已支付");
		com.calnenix.mobile.analytics.i.d();
		listView = (ExpandableListView) findViewById(R.id.paylist);
		int[] wp;
		Intent intent = getIntent();
		try {
			JSONArray array = new JSONArray(intent.getStringExtra("json"));
			int count = array.length();

			wp = new int[] { count, 3 };
			orders = (String[][]) Array.newInstance(String.class, wp);

			for (int i = 0; i < count; i++) {
				JSONObject json = array.optJSONObject(i);
				orders[i] = new String[] { json.optString("OrderNo"),
						json.optString("PayTime"),
						json.optString("OrderAmount") };

				JSONArray proposals = json.optJSONArray("OrderProposals");
				// An order with no OrderProposals still adds a zero-row array, so orderRows stays
				// aligned with orders.
				wp = new int[] { proposals == null ? 0 : proposals.length(), 9 };
				String[][] orderResultArray = (String[][]) Array.newInstance(
						String.class, wp);
				for (int j = 0; j < wp[0]; j++) {
					JSONObject proposo = proposals.optJSONObject(j);
					// Column 2 shows PolicyNo, or ProposalNo when PolicyNo is empty. Column 4
					// shows SumSubPremium/CarShipPremium for BusinessArea "3" (1200 and 300 give
					// "1200/300") and HxSumPremium otherwise.
					orderResultArray[j] = new String[] {
							proposo.optString("ProductName"),
							"".equals(proposo.optString("PolicyNo")) ? proposo
									.optString("ProposalNo") : proposo
									.optString("PolicyNo"),
							proposo.optString("LicenseNo"),
							"3".equals(proposo.optString("BusinessArea")) ? proposo
									.optString("SumSubPremium")
									+ "/"
									+ proposo.optString("CarShipPremium")
									: proposo.optString("HxSumPremium"),
							proposo.optString("RiskNum"),
							proposo.optString("HxSumPremium"),
							proposo.optString("AppIDNo"),
							proposo.optString("BusinessArea"),
							proposo.optString("ProposalNo") };
				}

				orderRows.add(orderResultArray);

			}
			// An empty array sets no adapter; otherwise the adapter is set and the first group is
			// expanded.
			if (count > 0) {
				payAdapter = new GroupedListAdapter(this, orders, orderRows,
						false);
				listView.setAdapter(payAdapter);
				listView.expandGroup(0);
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}
		// The child listener is attached even when parsing failed or the list is empty.
		listView.setOnChildClickListener(childClickListener);

	}
}
