/*
 * Turns the JSON array in the "json" extra into an expandable list of pending-payment groups: one
 * group per array element, with a header and one child row per GeProposalMains entry. onDataLoaded
 * routes responses by flag 1 to 4 to the proposal detail, payment detail or NoPayToPay screens.
 * Flags 3 and 4 read the group at selectedGroup and the productCode field. Those routes index into
 * the row layout built in onCreate: product name at 0, proposal number at 1, money at 5.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.adapter.GroupedListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待支付列表
 *
 */
public class NoPayList extends BaseActivity {

	private ExpandableListView listView;
	private GroupedListAdapter expandAdapter;

	/**
	 * Child rows per group, nine columns each: product name, proposal number, license number,
	 * start date, end date, money, status label, business area and risk code.
	 */
	List<String[][]> groups=new ArrayList<String[][]>();
	/**
	 * Per group: input date, serial number and a label, parallel to groups by index.
	 */
	String[][] groupHeaders;
	
	/**
	 * Index into groups and groupHeaders for flags 3 and 4; it must point at the group the request
	 * was made for.
	 */
	int selectedGroup;
	String pendingSearch="";
	String productCode;
	
	ExpandableListView.OnChildClickListener childClickListener=new NoPayChildClickListener(this);
	
	@Override
	public void onDataLoaded(int flag, ApiResult response) {
		if (response.isSuccess()) {
			if(flag==1){
				Intent intent = new Intent(this,ProposalQueryDetail.class);
				intent.putExtra("JsonData", response.getDataObject().toString());
				startActivity(intent);
			}else if(flag==2){
				Intent intent = new Intent(this,PayDetail.class);
				intent.putExtra("json", response.getDataObject().toString());
				startActivity(intent);
			}else if(flag==3){
				Intent intent = new Intent(this,NoPayToPay.class);
				intent.putExtra("flag", String.valueOf(flag));
				intent.putExtra("json", response.getDataObject().toString());
				// ProposalNobz comes from the second row only when the group has exactly two rows;
				// any other size sends an empty string.
				intent.putExtra("ProposalNo", groups.get(selectedGroup)[0][1]);
				intent.putExtra("ProposalNobz", groups.get(selectedGroup).length==2?groups.get(selectedGroup)[1][1]:"");
				intent.putExtra("ProductCode", productCode);
				startActivity(intent);
			}else if(flag==4){
				Intent intent = new Intent(this,NoPayToPay.class);
				intent.putExtra("flag", String.valueOf(flag));
				// Flag 4 sends values from the list, not the response: name and money from the
				// group's first row and the serial number from its header.
				intent.putExtra("ProductName", groups.get(selectedGroup)[0][0]);
				intent.putExtra("SerialNo", groupHeaders[selectedGroup][1]);
				intent.putExtra("Money", groups.get(selectedGroup)[0][5]);
				intent.putExtra("ProposalNo", groups.get(selectedGroup)[0][1]);
				intent.putExtra("ProposalNobz", "");
				intent.putExtra("ProductCode", productCode);
				startActivity(intent);
			}
		}else{
			DialogUtils.showError(this, response.getError());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_nopay_list);

		setTitleBarLeft(true, "待支付");
		com.calnenix.mobile.analytics.i.f();

		listView = (ExpandableListView) findViewById(R.id.nopay_listview);

		Intent intent = getIntent();

		try {
			JSONArray eleArray = new JSONArray(intent.getStringExtra("json"));
			int groupCount = eleArray.length();

			int propertyCount = 9;
			groupHeaders = new String[groupCount][3];
			
			for (int i = 0; i < groupCount; i++) {
				JSONObject group = eleArray.optJSONObject(i);
				JSONArray array = group.optJSONArray("GeProposalMains");

				// A group without GeProposalMains gets zero rows but still gets a header.
				int count = array == null ? 0 : array.length();
				String[][] item = new String[count][propertyCount];

				String carNo = "";
				String productName="";
				for (int j = 0; j < count; j++) {
					JSONObject element = array.optJSONObject(j);
					
					carNo = element.optString("LicenseNo");
					productName = element.optString("ProductName");
					String money="";
					// Money joins both premiums when CarShipPremium is present, so "1200" and
					// "300" give "1200/300"; otherwise it is SumSubPremium alone.
					if(!"".equals(element.optString("CarShipPremium"))){
						money=element.optString("SumSubPremium")+"/"+ element.optString("CarShipPremium");
					}else{
						money=element.optString("SumSubPremium");
					}
					
					item[j] = new String[] {
							productName,
							element.optString("ProposalNo"),
							carNo,
							element.optString("StartDate"),
							element.optString("EndDate"),
							money,
							"待支付",
							element.optString("BusinessArea"),
							element.optString("RiskCode")
					};
				}

				// carNo and productName still hold the group's last row, so the label shows that
				// row's license number, or its product name when the number is empty; an empty
				// group gets "产品名称:" with no name.
				groupHeaders[i] = new String[] {
						group.optString("InputDate"),
						group.optString("SerialNo"),
						"".equals(carNo)? "产品名称:" + productName : "车牌号码:" + carNo
				};

				groups.add(item);
			}
			
			// Only a non-empty array gets an adapter, with its first group expanded.
			if(groupCount>0){
				expandAdapter = new GroupedListAdapter(this, groupHeaders,groups,true);
				listView.setAdapter(expandAdapter);
				listView.expandGroup(0);
			}
			
		} catch (JSONException e) {
			// A parse error stops the build; groups keeps whatever was added before it, and no
			// adapter is set.
			e.printStackTrace();
		}
		
		listView.setOnChildClickListener(childClickListener);

		CustomApplication application = (CustomApplication) getApplication();
		// the adapter only exists when the list has at least one group
		if (expandAdapter != null) {
			expandAdapter.setListener(new NoPayGroupSelectListener(this,application));
		}
	}
	
}
