/*
 * Lists the vehicles from the CarQueryList in the "json" extra as single-select rows. nextStep
 * sends a CarModelQuery for the chosen vehicle's serial number. onDataLoaded handles a task 1
 * reply by its flag: YB opens InsureStep3 with the returned data, YC hands the result to
 * InsureFlowHelper, and YI opens a CheckCodeDialog. A btn_confirm task opens InsureStep4.
 * styleSerialNo is kept from the YI reply so it can be passed to the dialog.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.CheckCodeDialog;
import com.sylarix.mobile.util.DialogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsureStep2 extends BaseActivity {
	private String styleSerialNo = "";
	ChoiceAdapter adapter;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		com.calnenix.mobile.analytics.f.a(((CustomApplication) this.getApplication()).getCustomerInfo().getComCode());
		this.setContentView(R.layout.insure_step2);

		this.setTitleBarLeft(true, "选择车辆信息");

		ListView listView = (ListView) this.findViewById(R.id.list);
		adapter = new ChoiceAdapter(this,
				R.layout.list_item_choice_item);
		adapter.setSelectionMode(101,
				R.drawable.bg_dialog_list_item_bg,
				R.drawable.bg_dialog_list_item_selected_bg);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index,
					long id) {
				int[] selection = adapter.getSelectedPositions();
				if(selection!=null&&selection.length>0){//避免listView多次触发本方法导致，selection索引越界
					// Tapping the row that is already selected is ignored, so the toggle below
					// cannot deselect it; once a vehicle is chosen, one stays chosen.
					if (selection[0] == index){
						return;
					}	
				}
				
				adapter.toggleSelection(index);//每次只能选择1条
			}
		});

		Intent intent = this.getIntent();
		try {
			JSONObject carQuery = new JSONObject(intent
					.getStringExtra("json"));
			JSONArray result = carQuery.getJSONArray("CarQueryList");

			// Each row holds nine columns in a fixed order, and column 8 is CarSerialNo, which
			// nextStep reads.
			String[][] models = new String[result.length()][8];
			for (int i = 0; i < models.length; i++) {
				JSONObject o = result.optJSONObject(i);
				// getString throws if any field is missing, which drops the whole list and shows
				// the parse error.
				models[i] = new String[]{
					o.getString("LicenseNo"),	o.getString("CarKindCodeName"),
					o.getString("RegistDate"),	o.getString("EngineNo"),
					o.getString("FrameNo"),		o.getString("CarOwner"),
					o.getString("Color"),		o.getString("UseTypeName"),
					o.getString("CarSerialNo")
				};
			}
			adapter.setRows(models);
			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
			DialogUtils.showError(this, "json解析失败！");
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);	
	}

	@Override
	public void onDataLoaded(int taskId, ApiResult result) {
		if (!result.isSuccess()) {
			DialogUtils.showError(this, result.getError());
		} else {
			if (taskId == 1) {
				// A task 1 reply with a flag other than YB, YC or YI does nothing.
				if ("YB".equals(result.getFlag())) {
					Intent intent = new Intent(this, InsureStep3.class);
					intent.putExtra("json", result.getDataObject().toString());
					startActivity(intent);
				} else if ("YC".equals(result.getFlag())) {
					InsureFlowHelper.showServiceResult(this, result);
				} else if ("YI".equals(result.getFlag())) {
					
					this.styleSerialNo = result.getDataObject().optString("StyleSerialNo");
					
					JSONObject jb = result.getDataObject();
					
					String busCheckFlag = jb.optString("BusCheckFlag");
					String carSerialNo = result.getDataObject().optString("CarSerialNo");
					String bzCheckFlag =  jb.optString("BZCheckFlag");
					String codeBus = jb.optString("CheckCodeBus");
					String codeBZ=jb.optString("CheckCodeBZ");
					// A check flag of "1" becomes "BS" or "BZ" for the dialog, and any other value
					// becomes an empty string.
					CheckCodeDialog dialog = new CheckCodeDialog(this, carSerialNo, 
							styleSerialNo,"1".equals(busCheckFlag)?"BS":"",
							"1".equals(bzCheckFlag)?"BZ":"", codeBus, codeBZ);
					dialog.show();
				}

			} else if (taskId == R.id.btn_confirm) {
				Intent intent = new Intent(this, InsureStep4.class);
				intent.putExtra("json", result.getDataObject().toString());
				startActivity(intent);
			}
		}

	}

	public void nextStep(View v) {
		int[] selections = this.adapter.getSelectedPositions();
		if (selections == null || selections.length == 0) {
			DialogUtils.showError(this, "请先选择车辆信息！");
			return;
		}
		// This first query sends both check codes empty, and the vehicle's serial number comes
		// from column 8 of the selected row.
		runTableRequest(1, "insure", "CarModelQuery",
				new String[][] { { "CarSerialNo",
					this.adapter.getCell(selections[0], 8) },
						{"CheckCodeBus",""},{"CheckCodeBZ",""}});
	}
}
