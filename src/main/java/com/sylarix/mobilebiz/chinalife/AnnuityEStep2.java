/*
 * Menu shown after enterprise login. It parses the login reply passed as the "data" extra. The
 * reply's RootName codes decide which menu rows appear and in what order. A tapped row is resolved
 * back to its code by position: code 1 requests plan and account details and opens AnnuityEStep2_1
 * with the reply, and the other codes open their own query screens.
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录之后的选择界面
 *
 */
public class AnnuityEStep2 extends BaseActivity implements AdapterView.OnItemClickListener{

	private JSONObject planData;
	private String[] rootNames;
	
	/**
	 * Maps RootName codes to row labels; a code missing from this map gives a row with a null
	 * label.
	 */
	private Map<String, String> menuLabels = new HashMap<String, String>() {

		{
			put("1", "计划基本信息查询");
			put("2", "缴费信息查询");
			put("3", "待遇支付信息查询");
			put("4", "个人用户查询");
			put("5", "变更登录密码");
			put("6", "解除登录绑定");
		}
	};
	
	@Override
	public void onDataLoaded(int requestId, ApiResult result) {
		super.onDataLoaded(requestId, result);
		if(result.isSuccess()){
			// Only request 1, the plan query, is sent from here; failures of any request show the
			// returned error.
			if(requestId==1){
				Intent annuityIntent = new Intent(AnnuityEStep2.this, AnnuityEStep2_1.class);
				annuityIntent.putExtra("data", result.getDataObject().toString());
				startActivity(annuityIntent);
			}
		}else{
			DialogUtils.showError(this, result.getError());
		}
	}

	@Override
	protected void onActionClick(int actionId) {
		super.onActionClick(actionId);
		if(actionId==2){
			Intent intent = new Intent(AnnuityEStep2.this, LauncherTabHostActivity.class);
			// CLEAR_TOP returns to an existing launcher screen and removes the screens above it,
			// including this one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle icicle) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(icicle);
		setContentView(R.layout.list_tile_layout);

		setTitleBarRightText(true, "企业用户查询", "退出");
		Intent intent = getIntent();
		SelectableAdapter adapter = new SelectableAdapter(this);
		try {
			planData = new JSONObject(intent.getStringExtra("data"));
			// RootName is split on a literal "|", so "1|2|5" gives three rows in that order. Row
			// position then indexes straight into rootNames.
			rootNames = planData.optString("RootName").split("\\|");
			for(int i=0;i<rootNames.length;i++){
				adapter.add(menuLabels.get(rootNames[i]), -1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ListView menuListView = (ListView) findViewById(R.id.menu_list);
		menuListView.setOnItemClickListener(this);
		menuListView.setAdapter(adapter);
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if("1".equals(rootNames[position])){//计划基本信息查询
			// The plan name comes from the static AnnuityState set at login, and the plan number
			// comes from this screen's own copy of the reply.
			String[][] params = {{"PlanName", AnnuityState.planName}, {"PlanNo", planData.optString("PlanNo")}};
			runTableRequest(1, "annuityEnter", "PlanAndAcct", params);
		}else if("2".equals(rootNames[position])||"3".equals(rootNames[position])){//缴费信息查询||待遇支付信息查询
			Intent intent = new Intent(this, AnnuityEStep2_2.class);
			// The same screen serves codes 2 and 3; only the title passed in tells it which query
			// to run.
			intent.putExtra("title", "2".equals(rootNames[position])?"缴费信息查询":"待遇支付信息查询");
			startActivity(intent);
		}else if("4".equals(rootNames[position])){
			startActivity(new Intent(this, AnnuityEStep2_3.class));
		}else if("5".equals(rootNames[position])){
			startActivity(new Intent(this, AnnuityEStep2_4.class));
		}else if("6".equals(rootNames[position])){
			startActivity(new Intent(this, AnnuityEStep2_5.class));
		}
	}
	
}
