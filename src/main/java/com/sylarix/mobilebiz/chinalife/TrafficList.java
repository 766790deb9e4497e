/*
 * Lists the violations forwarded by Traffic and opens the details of a tapped one. parseItems
 * turns the json extra into itemData, one string row per violation, with 8 columns for beijing and
 * 9 for shenzhen and ViolationNext at index 7 in both. A tap on a row whose index 7 is Y asks the
 * server for details as action 0, and onDataLoaded forwards that reply to TrafficDetail with Flag
 * Y. Other rows go straight to TrafficDetail as Values with Flag N and the City extra.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.sylarix.mobile.BaseTileListActivity;
import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrafficList extends BaseTileListActivity {
	
	/**
	 * Built by parseItems in onCreate before the adapter is created from it.
	 */
	private String[][] itemData;
	/**
	 * Points at the row being built; each loop pass allocates a fresh array, so no two rows share
	 * storage.
	 */
	private String[] selectedValues;
	
	/**
	 * 解析列表项
	 */
	private void parseItems(String arrStr) {
		try {		
			JSONArray arr = new JSONArray(arrStr);
			int length= arr.length();
			// Replaces the title set in onCreate with the count; three violations give 违章情况列表(3).
			this.setTitleBarLeft(true, "违章情况列表("+length+")");
			if("beijing".equals(this.getIntent().getStringExtra("City"))){
				// TrafficDetail and onItemClick read this column order by index, so reordering
				// breaks both.
				this.itemData=new String[length][8];
				for(int i=0; i< length; i++){
					JSONObject json = arr.optJSONObject(i);
					selectedValues = new String[8];
					selectedValues[0] = json.optString("ViolationDate"); //违章时间
					selectedValues[1] = json.optString("ViolationAddress");//违章地点
					selectedValues[2] = json.optString("ID");//ID
					selectedValues[3] = json.optString("SignScore");//SignScore
					selectedValues[4] = json.optString("ViolationBavior");//违章行为 ViolationBavior
					selectedValues[5] = json.optString("DealSituation");//处理情况 DealSituation
					selectedValues[6] = json.optString("PaySituation");//缴款情况 PaySituation
					selectedValues[7] = json.optString("ViolationNext");//ViolationNext
									
					itemData[i]=selectedValues;
				}	
			}
			else if("shenzhen".equals(this.getIntent().getStringExtra("City"))){
				// shenzhen keeps indices 0-2 and 7 where beijing has them, but 3 and 4 take other
				// keys and 8 adds the agency.
				this.itemData=new String[length][9];
				for(int i=0; i< length; i++){
					JSONObject json = arr.optJSONObject(i);
					selectedValues = new String[9];
					selectedValues[0] = json.optString("ViolationDate"); //违章时间
					selectedValues[1] = json.optString("ViolationAddress");//违章地点
					selectedValues[2] = json.optString("ID");//ID
					selectedValues[3] = json.optString("SerialNo");//通知书号
					selectedValues[4] = json.optString("ViolationReason");//违章行为
					selectedValues[5] = json.optString("DealSituation");//处理情况
					selectedValues[6] = json.optString("PunishAmount");//警告金额
					selectedValues[7] = json.optString("ViolationNext");//ViolationNext
					selectedValues[8] = json.optString("PunishAgencies");//处罚机构
													
					itemData[i]=selectedValues;
				}	
			}		

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDataLoaded(int action, ApiResult result) {
		super.onDataLoaded(action, result);
		// The reply from the detail request in onItemClick is forwarded whole as the json extra.
		if (result.isSuccess()) {
			Intent it = new Intent();
			it.setClass(this, TrafficDetail.class);
			it.putExtra("json", result.getDataObject().toString());
			it.putExtra("Flag", "Y");					
			startActivity(it);
			
		} else {
			DialogUtils.showError(this, result.getError());
		}
	}

	/**
	 * 列表项选择
	 */
	@Override
	protected void onItemClick(ListView l, View v, int position, long id) {
		// Y in ViolationNext means details must be fetched from the server instead of shown from
		// the row.
		if("Y".equals(this.itemData[position][7])){
			this.runTableRequest(0, "violation", "getViolationInfo",
					new String[][] {
					new String[] {"PunishCode", this.itemData[position][3]}, 
					new String[] { "ViolationDate", this.itemData[position][0]  },
					new String[] { "ViolationAddress", this.itemData[position][1] },
					new String[] { "ViolationReason",this.itemData[position][4] },
					new String[] { "DealSituation", this.itemData[position][5] },
					new String[] { "PaySituation", this.itemData[position][6]},
					new String[] { "City", this.getIntent().getStringExtra("City") } });
		}
		else{
			Intent it = new Intent();
			it.setClass(this, TrafficDetail.class);
			// TrafficDetail needs City to pick which positions of this row to read.
			it.putExtra("Values", this.itemData[position]);
			it.putExtra("Flag", "N");
			it.putExtra("City", this.getIntent().getStringExtra("City"));
			
			startActivity(it);				
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTitleBarLeft(true, "违章情况列表");
		this.parseItems(this.getIntent().getStringExtra("json"));
		//加载单元项数据
		ChoiceAdapter adapter = new ChoiceAdapter(this, R.layout.list_choice_item, this.itemData);
		adapter.setColumnCount(2);
		setListAdapter(adapter);	
	}
}
