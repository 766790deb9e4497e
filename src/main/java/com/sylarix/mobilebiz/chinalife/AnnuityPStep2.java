/*
 * Menu of five personal-plan queries for one proof number, received as the IndPlanProveNo extra.
 * onCreate fills the list with labels looked up in labelMap for each menu code. onItemClick maps
 * the tapped position back to its code. Codes 1 and 2 fetch data first and open a detail screen
 * from onDataLoaded, while codes 3 to 5 open their screens directly. The proof number goes to
 * every next screen, and the "name" extra to all of them except the code-4 screen. The right
 * title-bar button asks for confirmation before logging out.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.adapter.SelectableAdapter;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;

import java.util.Map;

public class AnnuityPStep2 extends BaseActivity implements AdapterView.OnItemClickListener  {
	private Map<String, String> labelMap = new AnnuityPStep2LabelMap(this);
	/**
	 * Menu order is the order of this array, and onItemClick indexes it with the tapped position,
	 * so reordering the codes reorders the menu and its actions together.
	 */
	private String[] menuCodes = {"1","2","3","4","5"};
	private String indPlanProveNo;

	@Override
	public void onDataLoaded(int requestId, ApiResult result) {
		super.onDataLoaded(requestId, result);
		if (result.isSuccess()) {
			 Intent intent = new Intent();
            // Request id 1 is the plan-information query and id 2 the account-balance query; the
            // returned object is passed on as a JSON string in the data extra.
            if(requestId == 1){
            	// An object whose string form is empty is treated as no data; an error is shown
            	// and nothing is opened.
            	if ("".equals(result.getDataObject().toString())) {
					DialogUtils.showError(this, "没有数据！");
					return;
				}else{
					intent.setClass(this, AnnuityPStep2_1.class);
					intent.putExtra("data", result.getDataObject().toString());
				}
            }else if(requestId == 2){
            	if ("".equals(result.getDataObject().toString())) {
					DialogUtils.showError(this, "没有数据！");
					return;
				}else{
					intent.setClass(this, AnnuityPStep2_2.class);
					intent.putExtra("data", result.getDataObject().toString());
				}
            }
            // Both detail screens receive the name and proof number along with the data.
            intent.putExtra("name", this.getIntent().getStringExtra("name"));
            intent.putExtra("IndPlanProveNo", indPlanProveNo);
            startActivity(intent);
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
		if(returnCode == 2){
			// Asks for confirmation; the first listener is tied to "yes" and the second to "no".
			DialogUtils.showTwoButtonDialog(this, "您确定退出吗", "是", "否", new LogoutClickListener3(this), new NoOpClickListener2(this));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_tile_layout);
		this.setTitleBarRightText(true, "个人用户查询", "退出");
		indPlanProveNo = getIntent().getStringExtra("IndPlanProveNo");
		/**
		 * 向列表中添加数据
		 */
		SelectableAdapter menuAdapter = new SelectableAdapter(this);
		// An exception while adding labels is only printed, which leaves the menu with the items
		// added before it.
		try {
			for(int i=0;i<this.menuCodes.length;i++){
				menuAdapter.add(this.labelMap.get(menuCodes[i]), -1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		ListView listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		listView.setAdapter(menuAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if("1".equals(this.menuCodes[position])){
			//直接跳转到下一展示页面，需要根据接口IndPlanProveNo调用数据，接口方法 personalPlanInformation
			this.runTableRequest(1, "annuitySingle", "personalPlanInformation",
					new String[][] { { "IndPlanProveNo", indPlanProveNo }});
			
		}else if("2".equals(this.menuCodes[position])){
			//直接跳转到账户查询，需要根据接口IndPlanProveNo调用数据，接口方法PerAccountBalanceInfo
			this.runTableRequest(2, "annuitySingle", "PerAccountBalanceInfo",
					new String[][] { { "IndPlanProveNo", indPlanProveNo }});
		}else if("3".equals(this.menuCodes[position])){
			Intent intent = new Intent(this,AnnuityPStep3.class);
			intent.putExtra("IndPlanProveNo", indPlanProveNo);
			intent.putExtra("name", this.getIntent().getStringExtra("name"));
			startActivity(intent);
		}else if("4".equals(this.menuCodes[position])){
			Intent intent = new Intent(this,AnnuityPStep2_4.class);
			intent.putExtra("IndPlanProveNo", indPlanProveNo);
			startActivity(intent);
		}else if("5".equals(this.menuCodes[position])){
			Intent intent = new Intent(this,AnnuityPStep4.class);
			intent.putExtra("IndPlanProveNo", indPlanProveNo);
			intent.putExtra("name", this.getIntent().getStringExtra("name"));
			startActivity(intent);
		}
	}
}
