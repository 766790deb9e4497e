/*
 * Lists the vehicle models from the VehicleModelList in the "json" extra as single-select rows. On
 * nextStep it requests a first premium calculation for the chosen model, together with the car
 * serial number taken from the first CarQueryList entry. A task 1 reply flagged YI opens a
 * CheckCodeDialog, and any other task 1 flag goes to InsureFlowHelper. A btn_confirm task opens
 * InsureStep4. The chosen model's purchase price is stored in the static selectedPrice.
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

public class InsureStep3 extends BaseActivity {
	ChoiceAdapter modelAdapter;
	private String carSerialNo;
	/**
	 * Being static, this value outlives the activity. It holds the PurchasePrice text (column 1)
	 * of the model last submitted in nextStep, and is "0.0" until then.
	 */
	public static String selectedPrice = "0.0";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.insure_step3);
		this.setTitleBarLeft(true, "选择车型信息");
		com.calnenix.mobile.analytics.f.b(((CustomApplication) this.getApplication()).getCustomerInfo().getComCode());
		ListView listView = (ListView) this.findViewById(R.id.list);
		modelAdapter = new ChoiceAdapter(this,
				R.layout.list_item_choice_section_item);
		modelAdapter.setSelectionMode(101,
				R.drawable.bg_dialog_list_item_bg,
				R.drawable.bg_dialog_list_item_selected_bg);
		listView.setAdapter(modelAdapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index,
					long id) {
				int[] selection = modelAdapter.getSelectedPositions();
				if(selection != null && selection.length > 0)
				{
					// An empty non-null selection array falls through to the toggle below.
					if (selection[0] == index)
					{
						return;
					}
				}

				// Any row other than the current selection is toggled here.
				modelAdapter.toggleSelection(index);;
			}
		});
		
		Intent intent = this.getIntent();
		try {
			JSONObject obj = new JSONObject(intent.getStringExtra("json"));
			JSONArray arr = obj.getJSONArray("CarQueryList");
			// Only the first query entry is used. An empty array throws JSONException, which shows
			// the parse error and leaves the list empty.
			this.carSerialNo = arr.getJSONObject(0).getString("CarSerialNo");
			arr = obj.getJSONArray("VehicleModelList");
			JSONObject models = null;
			// Each row holds seven columns: the price is column 1 and StyleSerialNo is column 6,
			// and nextStep reads both.
			String[][] modelStr = new String[arr.length()][8];
			for (int i = 0; i < modelStr.length; i++) {
				models = arr.optJSONObject(i);
				modelStr[i] = new String[] { models.getString("BrandName"),
						models.getString("PurchasePrice"),
						models.getString("VehicleStyleDesc"),
						models.getString("MarketDate"),
						models.getString("SeatCount"),
						models.getString("ExhaustCapacity"),
						models.getString("StyleSerialNo"), };				
			}
			modelAdapter.setRows(modelStr);
			modelAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
			DialogUtils.showError(this, "json解析失败！");
		}
		
	}

	@Override
	public void onDataLoaded(int taskId, ApiResult result) {
		if (!result.isSuccess()) {
			DialogUtils.showError(this, result.getError());
		} else {
			if (taskId == 1) {
				// Any flag other than YI, including a normal result, goes to InsureFlowHelper.
				if ("YI".equals(result.getFlag())) {
					// The dialog gets the serial numbers from the reply itself, not the
					// carSerialNo field held by this screen.
					JSONObject jb = result.getDataObject();
					String carSerialNo = jb.optString("CarSerialNo");
					String newStyleSerialNo = jb.optString("StyleSerialNo");
					
					String busCheckFlag =  jb.optString("BusCheckFlag");
					
					
					String bzCheckFlag= jb.optString("BZCheckFlag");
					
					String codeBus = jb.optString("CheckCodeBus");
					String codeBZ=jb.optString("CheckCodeBZ");
					CheckCodeDialog dialog = new CheckCodeDialog(this, carSerialNo, 
							newStyleSerialNo,"1".equals(busCheckFlag)?"BS":"",
							"1".equals(bzCheckFlag)?"BZ":"", codeBus, codeBZ);
					dialog.show();
				} else {
					InsureFlowHelper.showServiceResult(this, result);
				}
			} else if (taskId == R.id.btn_confirm) {
				Intent intent = new Intent(this, InsureStep4.class);
				intent.putExtra("json", result.getDataObject().toString());
				startActivity(intent);
			}
		}
	}

	public void nextStep(View v) {
		int[] selections = this.modelAdapter.getSelectedPositions();
		if (selections == null || selections.length == 0) {
			DialogUtils.showError(this, "请先选择车型信息！");
			return;
		}
		// The price is stored before the request is sent, so it stays updated even if the request
		// later fails.
		selectedPrice = this.modelAdapter.getCell(selections[0], 1);
		String name = ((CustomApplication) this.getApplication())
				.getServiceName();
		// ServiceName comes from the application object, and the check codes are sent empty on
		// this first request.
		runTableRequest(1, "insure", "PremiumCaculateQueryFirst",
				new String[][] { { "CarSerialNo", this.carSerialNo },
						{ "StyleSerialNo",
								this.modelAdapter.getCell(selections[0], 6) },
						{ "ServiceName", name }, { "CheckCodeBus", "" },
						{ "CheckCodeBZ", "" } });
	}
}
