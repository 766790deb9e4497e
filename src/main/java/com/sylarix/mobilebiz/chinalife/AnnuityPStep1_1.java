/*
 * Lists the individual plan proof numbers bound to the current customer and lets the user bind
 * another. onResume runs the search each time the screen comes to the foreground, so a binding
 * made in AnnuityPStep1_2 shows up on return. onDataLoaded either offers to bind, when the
 * response flag starts with "YN", or fills the list with one single-column row per entry. Row taps
 * go to AnnuityPStep11ItemListener, and the right title-bar button opens the binding screen.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnuityPStep1_1 extends BaseActivity {
	
	ListView listView;
	ChoiceAdapter adapter;
	@Override
	public void onDataLoaded(int requestId, ApiResult result) {
		super.onDataLoaded(requestId, result);
		if (result.isSuccess()) {
			
			// A response flag beginning with "YN" is handled as "no bound data", and the user gets
			// a dialog with one listener to go on and one to close.
			if(result.getFlag().startsWith("YN")){
				DialogUtils.showConfirmCancel(this, "没有查询到绑定的数据！", new AnnuityPStep11OpenListener(this),new AnnuityPStep11CloseListener(this));
			}else{
				try {
					JSONArray array = result.getData();
					int num = (array == null ? 0 : array.length());
					// One single-column row per returned item, holding only IndPlanProveNo; a null
					// array gives an empty list.
					String[][] policyList = new String[num][];
					
					for(int i=0; i<num; i++) {
						JSONObject po = array.getJSONObject(i);
						policyList[i] = new String[] {
							po.optString("IndPlanProveNo")
						};
					}
					adapter.setRows(policyList);
					listView.setAdapter(adapter);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else {
			DialogUtils.showError(this, result.getError());
		}
	}
	
	/**
	 * 右按钮事件
	 */
	@Override
	protected void onActionClick(int returnCode) {
		super.onActionClick(returnCode);
		// Only returnCode 2 is handled, and it opens the binding form.
		if(returnCode == 2){
			Intent intent = new Intent(this,AnnuityPStep1_2.class);
		    startActivity(intent);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);//Calnenix
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_tile_label);
		this.setTitleBarRightText(true,"个人计划证明号", "绑定");
		listView = (ListView) findViewById(R.id.listview);
		adapter = new ChoiceAdapter(this,R.layout.annuity_p_step1_1_item);
		listView.setOnItemClickListener(new AnnuityPStep11ItemListener(this));
	}

	@Override
	protected void onResume() {
		
		// The query sits in onResume rather than onCreate, so the list is reloaded every time the
		// user returns to this screen.
		super.onResume();
		//执行列表查询
		this.runTableRequest(2, "annuitySingle", "pensionPolicySearch", new String[][] { 
				{ "CustomerID", ((CustomApplication)this.getApplication()).getPolicyInfo().getCustomerId() } });
	}
}
