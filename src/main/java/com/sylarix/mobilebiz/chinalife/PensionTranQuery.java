/*
 * Collects pension transaction query criteria (fund, business type and a date range) and opens
 * PensionQueryList with them. Tapping the fund row requests the plan list under request code 1.
 * onDataLoaded turns the reply into code/name pairs for the shared fund picker and shows it, and
 * the picker's callback stores the chosen code. The business row opens a fresh picker over a fixed
 * table. The search button passes everything on through Intent extras, sending any unchosen code
 * as an empty string.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.AmountInputListener;
import com.sylarix.mobile.widget.ChoiceDialog;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.bean.ProposalRecord;
import com.sylarix.mobilebiz.chinalife.widget.MyTimePicker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PensionTranQuery extends BaseActivity{
	/**
	 * Created once in onCreate and given new items on every fund reply, so each tap on the fund
	 * row rebuilds its choices.
	 */
	ChoiceDialog fundPicker;
	TextView fundView;
	String fundCode;
	TextView businessView;
	String businessCode;
	private RelativeLayout timeLayout;
	private RelativeLayout fundLayout;
	private RelativeLayout businessLayout;
	private TextView searchButton;
	private CustomerInfo customer;
	MyTimePicker beginTimePicker;
	MyTimePicker endTimePicker;
	private ArrayList<ProposalRecord> fundList = new ArrayList<ProposalRecord>();

	/**
	 * Each row is a {code, label} pair. The first row's empty code reaches the query as
	 * businesscode "", the same value sent when nothing was picked.
	 */
	String[][] businessTypes = new String[][] { { "", "全部" }, { "20", "买入" },
	{ "36", "转换" }, { "24", "取出" } };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentViewNoTitle(R.layout.pension_query);
		
		
		fundPicker = ChoiceDialog.create2(this, "请选择");
		fundView = (TextView) findViewById(R.id.fundcode);
		businessView = (TextView) findViewById(R.id.tran_type);
		fundLayout=(RelativeLayout) findViewById(R.id.fund);
		businessLayout=(RelativeLayout) findViewById(R.id.business);
		timeLayout=(RelativeLayout) findViewById(R.id.time);
		searchButton=(TextView) findViewById(R.id.search);
		businessLayout.setOnClickListener(clickListener);
		timeLayout.setOnClickListener(clickListener);
		fundLayout.setOnClickListener(clickListener);
		searchButton.setOnClickListener(clickListener);		
		beginTimePicker = (MyTimePicker) findViewById(R.id.time_begin);
		
		endTimePicker = (MyTimePicker) findViewById(R.id.time_end);
		
		
		customer = ((CustomApplication) getApplication()).getPolicyInfo();
		
	}
	
	@Override
	public void onDataLoaded(int requestCode, ApiResult result) {
		super.onDataLoaded(requestCode, result);
		// Only request code 1, the fund list, is handled here; other codes get only the base class
		// handling.
		if (requestCode == 1) {
		    if (!result.isSuccess()) {
			 DialogUtils.showError(this, result.getError());
	    	    }else {
	    	      try {
	    	    	  
		    	    JSONArray dataList = result.getData();
					// A null data array gives a zero-length table, so the picker opens with no
					// entries instead of throwing.
					int listLength = dataList == null ? 0 : dataList.length();
					String[][] fundCodes = new String[listLength][2];
					
					for (int i = 0; i < listLength; i++) {
						JSONObject pen=dataList.getJSONObject(i);
								// optString gives "" for a missing field, so a record without
								// fundcode still appears, with an empty code.
								fundCodes[i][0] = pen.optString("fundcode");
								fundCodes[i][1] = pen.optString("shortname");				
					}				
		    	   fundPicker.setItems(fundCodes);
				   fundPicker.setOnSelectListener(typeSelectCallback);
			       fundPicker.show();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
  }	
}
		
	
	/**
	 * Receives the picked row's code and label. The code is what query() later sends as fundcode.
	 */
	AmountInputListener typeSelectCallback = new AmountInputListener() {
        @Override
		public void onSelected(int index, String code, String name) {
	    fundCode = code;
        fundView.setText(name);
	   }
     };
	
	AmountInputListener typeSelectCall = new AmountInputListener() {	
		@Override
		public void onSelected(int index, String code, String name) {
			businessCode = code;
            businessView.setText(name);
		}
	};
	  
	View.OnClickListener clickListener = new View.OnClickListener() {		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.search:
				query(v);
				break;
			case R.id.fund:
					// The fund list is fetched again on every tap, and the picker appears only
					// once the reply reaches onDataLoaded.
					runTableRequest(1, "Pension", "getPensionPlan", null);//请求基金数据
				break;
			case R.id.business:
				// Unlike fundPicker, a new picker is built on each tap and bound to
				// typeSelectCall, so the choice lands in businessCode.
				ChoiceDialog businessPicker = ChoiceDialog.create2(PensionTranQuery.this, "请选择");
				businessPicker.setItems(businessTypes);
				businessPicker.setOnSelectListener(typeSelectCall);
				businessPicker.show();
				
				break;
			case R.id.time:
				
				break;
			}
		}
		
	};
	
	public void query(View view) {
		Intent intent=new Intent(this,PensionQueryList.class);
		intent.putExtra("list", fundList);
		intent.putExtra("CustomerID", customer.getCustomerId());
		// A fund or business type that was never picked leaves its field null, which is sent as an
		// empty string.
		intent.putExtra("fundcode", (fundCode==null?"":fundCode));
		intent.putExtra("begindate", beginTimePicker.getTime());
		intent.putExtra("enddate", endTimePicker.getTime());
		intent.putExtra("businesscode", businessCode==null?"":businessCode);
		
		startActivity(intent);
	}
}
