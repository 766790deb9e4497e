/*
 * Shows one insurance proposal's details from a JSON object and lets the user start a combined
 * payment. The details are special clauses, vehicle, applicant, insured, policy period and
 * premiums. The JSON either arrives ready in the JsonData extra, in which case the payment
 * controls are hidden, or is fetched with request 0 using the proposal number taken from the
 * launching URI. showProposalDetail fills the views and stores clause texts in clauseContents,
 * which onItemClick later reads by position. Once the terms box is checked, nextStep sends request
 * 1, and onDataLoaded stores the returned payment totals in the shared customer info before
 * opening InsureStep7.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.BaseWebViewActivity;
import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobile.adapter.SelectableAdapter;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.TileListView;
import com.sylarix.mobilebiz.chinalife.bean.CarInsuranceInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProposalQueryDetail extends BaseActivity implements AdapterView.OnItemClickListener{
	/**
	 * Clause bodies, index-aligned with the rows in clauseAdapter; filled only when EngageList has
	 * entries, so otherwise it stays null.
	 */
	private String[] clauseContents;
	/**
	 * Set only on the URI path, and nextStep sends it as ProposalNo.
	 */
	private String proposalNo;
	/**
	 * Non-null only when the screen was opened through a URI; onBackPressed uses it to choose
	 * between a normal back and going to Launcher.
	 */
	private Uri dataUri;
	private ChoiceAdapter clauseAdapter;
	private ListView clauseListView,termsListView;
	private CheckBox agreeCheckBox;
	private Button nextButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.proposal_detail);
		setTitleBarLeft(true, "投保单详情");
		Intent intent = getIntent();
		clauseListView = (TileListView)findViewById(R.id.proposal_detail_clause_list);
		clauseListView.setOnItemClickListener(this);
		termsListView = (TileListView)findViewById(R.id.proposal_detail_terms_list);
		// The fixed terms list comes from a string array resource, one SelectableAdapter row per
		// entry.
		String[] terms = getResources().getStringArray(R.array.item_order_company_terms);
		SelectableAdapter adapter = new SelectableAdapter(this);
		for (int j = 0; j < terms.length; j++) {
			adapter.add(terms[j]);
		}
		termsListView.setAdapter(adapter);
		agreeCheckBox = (CheckBox)this.findViewById(R.id.proposal_detail_terms_agree);
		
		clauseAdapter = new ChoiceAdapter(this,R.layout.proposal_clause_list_item);
		clauseListView.setAdapter(clauseAdapter);
		nextButton=(Button)findViewById(R.id.proposal_next);
		
		String result =intent.getStringExtra("JsonData");
		// 如果存在result数据，说明是查询后跳转过来的数据，否则通过url中的proposal参数编号向服务器请求数据
		if(result!=null){
			showProposalDetail(result);
			nextButton.setVisibility(View.GONE);
			this.findViewById(R.id.proposal_detail_terms_check).setVisibility(View.GONE);
		}else{
			dataUri = intent.getData();
			if (dataUri != null) {
				String url = dataUri.toString();
				proposalNo = url.substring(url.indexOf("//") + 2);
				// Request id 0 makes onDataLoaded pass the reply to showProposalDetail.
				runTableRequest(0, "insure", "getProposalQueryDetail",
						new String[][] { { "ProposalNo", proposalNo } });
			}
		}
	}

	/**
	 * Takes a View so it can serve as a click handler; it refuses to pay until the agreement box
	 * is checked, then sends request 1 with the fixed WXSource value and this proposal number.
	 */
	public void nextStep(View v){
		if(!agreeCheckBox.isChecked()){
			DialogUtils.showError(this, "请确保您已阅读以上条款并同意");
			return;
		}
		runTableRequest(1,"insure", "WXCombinePay",
				new String[][] { { "WXSource", "WX" }, { "ProposalNo", proposalNo } });
	}

	@Override
	public void onBackPressed() {
		// 通过链接打开时返回启动页
		if (dataUri == null) {
			super.onBackPressed();
		} else {
			startActivity(new Intent(this, Launcher.class));
			finish();
		}
	}
	
	@Override
	public void onDataLoaded(int requestId, ApiResult result) {
		// The base class sees the reply first; the id then tells which request it answers, 0 the
		// detail fetch and 1 the combined payment.
		super.onDataLoaded(requestId, result);
		if (result.isSuccess()) {
			if (requestId == 0) {
				showProposalDetail(result.getDataObject().toString());
			} else if (requestId == 1) {
				CustomApplication customApp = (CustomApplication) getApplication();
				JSONObject joJK = result.getDataObject();
				Intent intent = new Intent(this, InsureStep7.class);

				// An existing shared customer info is reused, so fields not overwritten here keep
				// their earlier values; otherwise a new object is made.
				CarInsuranceInfo info = ((CustomApplication) getApplication()).getCustomerInfo();
				if (info == null)
					info = new CarInsuranceInfo();
				info.setPolicyDate("2");// 说明是微信投保单支付
				info.setComCode(joJK.optString("ComCode"));
				// Packs six @-separated fields: three partial fees, each shown as ¥0.00 when
				// empty, then the total, then two -1 markers. E.g. SumBusFee 100, SumBZFee empty,
				// SumTax 50, SumFee 150 give ¥100@¥0.00@¥50@¥150@-1@-1. SumFee has no empty check,
				// so an empty total yields a bare ¥.
				info.setOwnerCode(("".equals(joJK.optString("SumBusFee")) ? "¥0.00" : "¥"+ joJK.optString("SumBusFee"))
						+ "@"
						+ ("".equals(joJK.optString("SumBZFee")) ? "¥0.00" : "¥"+ joJK.optString("SumBZFee"))
						+ "@"
						+ ("".equals(joJK.optString("SumTax")) ? "¥0.00" : "¥"+ joJK.optString("SumTax"))
						+ "@"
						+ "¥"
						+ joJK.optString("SumFee") 
						+ "@"
						+"-1"
						+ "@"
						+"-1" );
				// Personal fields are cleared so values from an earlier flow do not carry into the
				// payment step.
				info.setInsured("");
				info.setInsuredMobile("");
				info.setCarOwner("");
				// The isOpenPayCheck value from the reply is kept in the region code field.
				info.setRegionCode(joJK.optString("isOpenPayCheck"));
				// A failed save is only logged; the info is still set on the application and the
				// next screen still opens.
				try {
					info.savePolicy(this);
				} catch (Exception e) {
					e.printStackTrace();
				}
				customApp.setUserInfo(info);
				startActivity(intent);
			}
		} else {
			DialogUtils.showError(this, result.getError());
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Opens the tapped clause's text in a web view; position indexes clauseContents, which
		// matches the adapter rows built in showProposalDetail.
		Intent intent = new Intent(this,BaseWebViewActivity.class);
		intent.putExtra("title", "特别约定");
		intent.putExtra("data", clauseContents[position]);
		intent.putExtra("encoding", "GBK");
		intent.putExtra("rightButton", "完成");
		startActivity(intent);
	}
	
	/**
	 * Parses the proposal JSON and fills each section from one top-level key in turn. Any
	 * exception, such as a missing CarInfo, BasePart or CarShipTaxInfo, jumps to the catch and
	 * leaves the later sections unfilled.
	 */
	public void showProposalDetail(String result) {
		try {
			JSONObject data = new JSONObject(result);

			JSONArray ja = data.optJSONArray("EngageList");
			// A missing EngageList counts as empty, which hides the clause title instead of
			// building rows.
			int count = ja == null ? 0 : ja.length();
			if (count != 0) {
				// Each row holds a single cell, the clause name; its content goes to
				// clauseContents at the same index.
				String[][] rows = new String[count][1];
				clauseContents = new String[count];
				for (int i = 0; i < count; i++) {
					JSONObject jo = ja.optJSONObject(i);
					rows[i] = new String[] { jo.optString("ClauseName") };
					clauseContents[i] = jo.optString("Content");
				}
				clauseAdapter.setRows(rows);
				clauseAdapter.notifyDataSetChanged();

			} else
				this.findViewById(R.id.proposal_detail_clause_title).setVisibility(View.GONE);

			JSONObject carInfo = data.optJSONObject("CarInfo");
			ViewGroup cig = (ViewGroup) findViewById(R.id.proposal_detail_car);
			((TextView) cig.findViewById(R.id.list_item_left)).setText(carInfo.optString("AreaCode"));
			((TextView) cig.findViewById(R.id.list_item_center)).setText(carInfo.optString("BrandName"));
			((TextView) cig.findViewById(R.id.list_item_right)).setText(carInfo.optString("LicenseNo"));
			((TextView) cig.findViewById(R.id.list_item_left2)).setText(carInfo.optString("ExhaustScale"));
			((TextView) cig.findViewById(R.id.list_item_center2)).setText(carInfo.optString("EngineNo"));
			((TextView) cig.findViewById(R.id.list_item_right2)).setText(carInfo.optString("CarType"));
			((TextView) cig.findViewById(R.id.list_item_left3)).setText(carInfo.optString("FrameNo"));
			((TextView) cig.findViewById(R.id.list_item_center3)).setText(carInfo.optString("CompleteKerbMass"));
			((TextView) cig.findViewById(R.id.list_item_right3)).setText(carInfo.optString("EnrollDate"));
			((TextView) cig.findViewById(R.id.list_item_left4)).setText(carInfo.optString("WholeWeight"));
			((TextView) cig.findViewById(R.id.list_item_center4)).setText(carInfo.optString("FuleType"));

			// Applicant fills this block and is read again for the holder block below; without it
			// the block is hidden.
			JSONObject increase = data.optJSONObject("Applicant");
			ViewGroup insureIncrease = (ViewGroup) findViewById(R.id.proposal_detail_increase);
			if (increase == null) 
				insureIncrease.setVisibility(View.GONE);
			else {
				((TextView) insureIncrease.findViewById(R.id.list_item_left)).setText(increase.optString("AppliName"));
				((TextView) insureIncrease.findViewById(R.id.list_item_center)).setText(increase.optString("Mobile"));
				((TextView) insureIncrease.findViewById(R.id.list_item_right)).setText(increase.optString("Email"));
			}
			
			// The holder section reads the same Applicant object as above; when Applicant is
			// absent the section is hidden.
			ViewGroup holder = (ViewGroup) findViewById(R.id.proposal_detail_holder);
			if (increase == null)
				holder.setVisibility(View.GONE);
			else {
				((TextView) holder.findViewById(R.id.list_item_left)).setText(increase.optString("AppliName"));
				((TextView) holder.findViewById(R.id.list_item_center)).setText(increase.optString("IdentifyType"));
				((TextView) holder.findViewById(R.id.list_item_right)).setText(increase.optString("IdentifyNumber"));
			}

			// Only the first InsuredData entry is shown; any further entries are ignored.
			JSONArray holds = data.optJSONArray("InsuredData");
			ViewGroup holder2 = (ViewGroup) findViewById(R.id.proposal_detail_holder2);
			if (holds == null || holds.length() == 0)
				holder2.setVisibility(View.GONE);
			else {
				((TextView) holder2.findViewById(R.id.list_item_left)).setText(holds.optJSONObject(0)
						.optString("InsuredName"));
				((TextView) holder2.findViewById(R.id.list_item_center)).setText(holds.optJSONObject(0)
						.optString("Mobile"));
				((TextView) holder2.findViewById(R.id.list_item_right)).setText(holds.optJSONObject(0)
						.optString("IdentifyType"));
				((TextView) holder2.findViewById(R.id.list_item_left2)).setText(holds.optJSONObject(0)
						.optString("IdentifyNumber"));
				((TextView) holder2.findViewById(R.id.list_item_center2)).setText(holds.optJSONObject(0)
						.optString("Email"));
			}

			JSONObject baseObj = data.optJSONObject("BasePart");
			ViewGroup basePart = (ViewGroup) findViewById(R.id.proposal_detail_base_info);
			String proposalFlag = baseObj.optString("ProposalFlag");

			ViewGroup time = (ViewGroup) findViewById(R.id.proposal_detail_time);

			// Unlike the opt calls, getJSONObject throws when CarShipTaxInfo is missing, which
			// skips every section below.
			JSONObject carShipTaxObj = data.getJSONObject("CarShipTaxInfo");
			String taxActual = carShipTaxObj.optString("TaxActual");

			// ProposalFlag "bus" puts the dates in the first field pair and hides children 3 and
			// 4; any other flag uses the later fields and hides children 1 and 2. These child
			// indexes rely on the order of views in the time layout.
			if ("bus".equals(proposalFlag)) {
				((TextView) time.findViewById(R.id.list_item_left)).setText(baseObj.optString("StartDate"));
				((TextView) time.findViewById(R.id.list_item_center)).setText(baseObj.optString("EndDate"));
				time.getChildAt(3).setVisibility(View.GONE);
				time.getChildAt(4).setVisibility(View.GONE);
			} else {
				((TextView) time.findViewById(R.id.list_item_right)).setText(baseObj.optString("StartDate"));
				((TextView) time.findViewById(R.id.list_item_left2)).setText(baseObj.optString("EndDate"));
				time.getChildAt(1).setVisibility(View.GONE);
				time.getChildAt(2).setVisibility(View.GONE);
			}
			
			ViewGroup preminumView = (ViewGroup) findViewById(R.id.proposal_detail_preminum);
			TileListView listView = (TileListView) findViewById(R.id.list);
			ChoiceAdapter adapter = new ChoiceAdapter(this, R.layout.proposal_detail_preminum_item);
			List<String[]> kindRows = new ArrayList<String[]>();
			// Totals Premium over every ItemKindData entry; the total is shown only for non-bus
			// proposals. Double.parseDouble throws on an empty or non-numeric Premium, which ends
			// the method.
			double preminum = 0;
			JSONArray itemKinds = data.optJSONArray("ItemKindData");
			count = (itemKinds == null) ? 0 : itemKinds.length();
			for (int i = 0; i < count; i++) {
				JSONObject item = itemKinds.optJSONObject(i);
				preminum += Double.parseDouble(item.optString("Premium"));
				// Row text is the kind name with the amount in brackets, plus the premium, e.g.
				// KindName X, Amount 5000, Premium 120 give X(5000) and ¥120.
				kindRows.add(new String[]{item.optString("KindName")+"("+item.optString("Amount")+")",
						"¥"+item.optString("Premium")});
			}
			adapter.setRowList(kindRows);
			listView.setAdapter(adapter);
			// Bus proposals show SumPremium and hide children 2 and 3; others hide children 0 and
			// 1 and show the summed premium beside TaxActual. String.valueOf keeps Java's double
			// format, so 120 plus 30 shows as ¥150.0.
			if ("bus".equals(proposalFlag)) {
				((TextView) preminumView.findViewById(R.id.list_item_left)).setText("¥"
						+ baseObj.optString("SumPremium"));
				
				preminumView.getChildAt(2).setVisibility(View.GONE);
				preminumView.getChildAt(3).setVisibility(View.GONE);
				
			} else {
				preminumView.getChildAt(0).setVisibility(View.GONE);
				preminumView.getChildAt(1).setVisibility(View.GONE);
				((TextView) preminumView.findViewById(R.id.list_item_center)).setText("¥"
						+ String.valueOf(preminum));
				((TextView) preminumView.findViewById(R.id.list_item_right)).setText("¥" + taxActual);
			}
			
			((TextView) preminumView.findViewById(R.id.list_item_left2)).setText("¥"
					+ baseObj.optString("SumPremium"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
