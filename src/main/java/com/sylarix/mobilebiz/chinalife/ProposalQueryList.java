/*
 * Lists proposals from a JSON array passed in the JsonData extra and lets the user view one of
 * them or pay for one or two together. Each row keeps fifteen columns in a fixed order, and the
 * code reads them by index: 0 SerialNo, 1 ProposalNo, 2 RiskName, 14 LinkedProposalNo. Viewing
 * sends request 0 and hands its JSON to ProposalQueryDetail. Paying sends request 1 with the
 * chosen serial numbers; onDataLoaded then saves the returned totals and the selected proposal
 * numbers in the shared customer info before opening InsureStep7.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.bean.CarInsuranceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProposalQueryList extends BaseActivity {

	ChoiceAdapter proposalAdapter;
	private Button detailButton, combinePayButton;

	/**
	 * Serial number of the first selected row, extended with the second one when two are paid
	 * together.
	 */
	private String selectedSerialNo;
	private CustomApplication customApp;

	@Override
	public void onDataLoaded(int requestId, ApiResult result) {
		super.onDataLoaded(requestId, result);
		if (result.isSuccess()) {
			// Request 0's data is passed on as a string, so the detail screen skips its own fetch
			// and hides payment.
			if (requestId == 0) {
				Intent intent = new Intent(this, ProposalQueryDetail.class);
				intent.putExtra("JsonData", result.getDataObject().toString());
				startActivity(intent);
			} else if (requestId == 1) {
				try {
					JSONObject joJK = result.getDataObject();
					Intent intent = new Intent(this, InsureStep7.class);

					CarInsuranceInfo info = ((CustomApplication) getApplication()).getCustomerInfo();
					if (info == null)
						info = new CarInsuranceInfo();
					info.setPolicyDate("2");
					info.setComCode(joJK.optString("ComCode"));
					// Unlike the detail screen, the fees are joined raw, with no ¥ or empty
					// defaults, e.g. 100, empty, 50, 150 give 100@@50@150@-1@-1.
					info.setOwnerCode(joJK.optString("SumBusFee") + "@" + joJK.optString("SumBZFee") + "@"
							+ joJK.optString("SumTax") + "@" + joJK.optString("SumFee")+"@"+"-1" + "@" + "-1");
					info.setInsured("");
					info.setInsuredMobile("");
					info.setCarOwner("");
					info.setRegionCode(joJK.optString("isOpenPayCheck"));
					info.savePolicy(this);

					// Re-reads the current selection to file proposal numbers by risk name: a
					// commercial motor policy's number goes to extraCode and a compulsory traffic
					// liability one's to extraValue. With two or more selections only the first
					// two are checked; with one, the other field is cleared.
					int[] idx = proposalAdapter.getSelectedPositions();
					if (idx.length > 1) {
						if ("机动车综合商业保险".equals(proposalAdapter.getCell(idx[0], 2)))
							info.setExtraCode(proposalAdapter.getCell(idx[0], 1));
						else if ("机动车交通事故责任强制保险".equals(proposalAdapter.getCell(idx[0], 2)))
							info.setExtraValue(proposalAdapter.getCell(idx[0], 1));

						if ("机动车综合商业保险".equals(proposalAdapter.getCell(idx[1], 2)))
							info.setExtraCode(proposalAdapter.getCell(idx[1], 1));
						else if ("机动车交通事故责任强制保险".equals(proposalAdapter.getCell(idx[1], 2)))
							info.setExtraValue(proposalAdapter.getCell(idx[1], 1));
					} else {
						if ("机动车综合商业保险".equals(proposalAdapter.getCell(idx[0], 2))) {
							info.setExtraCode(proposalAdapter.getCell(idx[0], 1));
							info.setExtraValue("");
						}
						else if ("机动车交通事故责任强制保险".equals(proposalAdapter.getCell(idx[0], 2))) {
							info.setExtraCode("");
							info.setExtraValue(proposalAdapter.getCell(idx[0], 1));
						}
					}

					customApp.setUserInfo(info);
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			DialogUtils.showError(this, result.getError());
		}
	}

	/**
	 * Both buttons route here, and an empty selection is rejected before either action runs.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		int[] selections = proposalAdapter.getSelectedPositions();
		if (selections == null || selections.length == 0) {
			DialogUtils.showError(this, "请选择要操作的投保单！");
			return;
		}

		selectedSerialNo = proposalAdapter.getCell(selections[0], 0);

		if (v.getId() == R.id.proposal_query_detail) {
			if (selections.length > 1) {
				DialogUtils.showError(this, "查看只能选择一个！");
				return;
			}
			runTableRequest(
					0,
					"insure",
					"getProposalQueryDetail",
					new String[][] { { "ProposalNo", proposalAdapter.getCell(selections[0], 1) } });
		} else if (v.getId() == R.id.proposal_query_combine_pay) { 
			// A lone row with a non-empty column 14 is linked to another proposal and must be paid
			// together with it.
			if (!"".equals(proposalAdapter.getCell(selections[0], 14)) && selections.length == 1) {
				DialogUtils.showError(this, "关联单必须合并支付!");
				return;
			}
			// Only the second selection is appended, so a pay request carries at most two
			// comma-joined serial numbers, e.g. S1,S2.
			if (selections.length > 1) {
				selectedSerialNo += "," + proposalAdapter.getCell(selections[1], 0);
			}

			// Users who are not logged in send empty operator, distribution and team codes.
			runTableRequest(
					1,
					"insure",
					"CombinePay",
					new String[][] { { "SerialNo", selectedSerialNo },
							{ "OperatorID", customApp.isLoggedIn() ? customApp.getOperatorId() : "" },
							{ "DistributionID", customApp.isLoggedIn() ? customApp.getDeliveryId() : "" },
							{ "BusTeamCode", customApp.isLoggedIn() ? customApp.getBusTeamCode() : "" } });
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.proposal_query_list);
		setTitleBarLeft(true, "投保单列表");
		customApp = (CustomApplication) getApplication();
		String result = getIntent().getStringExtra("JsonData");

		ListView orderList = (ListView) findViewById(R.id.list);
		proposalAdapter = new ChoiceAdapter(this, R.layout.proposal_query_list_item);
		proposalAdapter.setSelectionMode(100, R.drawable.table_row_green,
				R.drawable.table_row_white);
		orderList.setAdapter(proposalAdapter);
		orderList.setOnItemClickListener(new ProposalQueryItemClickListener(this));

		detailButton = (Button) findViewById(R.id.proposal_query_detail);
		detailButton.setOnClickListener(this);
		combinePayButton = (Button) findViewById(R.id.proposal_query_combine_pay);
		combinePayButton.setOnClickListener(this);

		try {
			JSONArray ja = new JSONArray(result);
			int count = ja.length();
			// This column order defines the indexes that getCell uses elsewhere; each row is
			// replaced by a 15-element literal.
			String[][] rows = new String[count][15];
			for (int i = 0; i < count; i++) {
				JSONObject item = ja.optJSONObject(i);
				rows[i] = new String[] { item.optString("SerialNo"), item.optString("ProposalNo"),
						item.optString("RiskName"), item.optString("LicenseNo"), item.optString("FrameNo"),
						item.optString("InputTime"), item.optString("StartDate"), item.optString("EndDate"),
						item.optString("SumBasePremium"), item.optString("Discount"), item.optString("SumDiscount"),
						item.optString("SumSubPremium"), item.optString("PayValidDate"),item.optString("SumPayTax"),item.optString("LinkedProposalNo") };

			}
			proposalAdapter.setRows(rows);
			proposalAdapter.groupRows();
			proposalAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
			DialogUtils.showError(this, "json解析失败");
		}
	}
}
