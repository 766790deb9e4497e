/*
 * Shows one service center's details from intent extras and wires map and dial actions. loadExtras
 * reads every field and trims commas from the phone string; initViews fills the widgets and splits
 * the phone string. bindListeners then picks dial listeners by whether one or several numbers were
 * found, so the three steps must run in that order.
 */
package com.daldetro.ebz.ui.customer;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;

public class CustomerCenterDetailActivity extends SuperActivity {
	String name;
	private String areaPath;
	private String address;
	String phone;
	String[] phones;
	private String time;
	private String servArea;
	private String note;
	private String postCode;
	String position;
	private TextView nameView;
	private TextView addressView;
	private TextView phoneView;
	private TextView phoneView2;
	private TextView timeView;
	private TextView servAreaView;
	private TextView noteView;
	private Button mapButton;
	private TableRow hotlineRow;
	private TableRow secondPhoneRow;
	private AlertDialog phoneDialog;
	private boolean hasMultiplePhones = false;
	
	private void loadExtras(){
		name = getIntent().getStringExtra("name");
		areaPath = getIntent().getStringExtra("areaPath");
		address = getIntent().getStringExtra("address");
		phone = getIntent().getStringExtra("phone");
		time = getIntent().getStringExtra("time");
		servArea = getIntent().getStringExtra("servArea");
		note = getIntent().getStringExtra("note");
		postCode = getIntent().getStringExtra("postCode");
		position = getIntent().getStringExtra("position");
		// A null "phone" extra throws here; a leading or trailing comma is stripped so the split does
		// not give an empty or missing number.
		if(phone.startsWith(",")){
			phone = phone.substring(1);
		}
		if(phone.endsWith(",")){
			phone = phone.substring(0, phone.length() - 1);
		}
	}
	
	private void initViews(){
		nameView = (TextView) findViewById(R.id.tv_name_customer_detail);
		addressView = (TextView) findViewById(R.id.tv_address_customer_detail);
		phoneView = (TextView) findViewById(R.id.tv_phone1_customer_detail);
		phoneView2 = (TextView)findViewById(R.id.tv_phone2_customer_detail);
		timeView = (TextView) findViewById(R.id.tv_time_customer_detail);
		servAreaView = (TextView) findViewById(R.id.tv_servarea_customer_detail);
		noteView = (TextView) findViewById(R.id.tv_note_customer_detail);
		mapButton = (Button) findViewById(R.id.bt_map_customer_detail);
		hotlineRow = (TableRow) findViewById(R.id.tr_phone1_customer_detail);
		secondPhoneRow = (TableRow)findViewById(R.id.tr_phone2_customer_detail);
		
		nameView.setText(name);
		addressView.setText(address);
		timeView.setText(time);
		servAreaView.setText(servArea);
		noteView.setText(note);
		
		// For ",123,456," trimmed to "123,456", the split gives two numbers and the second row is
		// shown; with three or more numbers only the first two are displayed.
		if(phone.contains(",")){
			hasMultiplePhones = true;
			phones = phone.split(",");
			phoneView.setText(phones[0]);
			
			// 显示第二个表格行
			secondPhoneRow.setVisibility(View.VISIBLE);
			phoneView2.setText(phones[1]);
		}else{
			phoneView.setText(phone);
			
			secondPhoneRow.setVisibility(View.GONE);
		}
	}
	
	private void bindListeners(){
		mapButton.setOnClickListener(new DetailMapClickListener(this));
		// With one number, both the hotline row and the number itself get dial listeners; with
		// two, each number view dials its own number.
		if(!hasMultiplePhones){
			hotlineRow.setOnClickListener(new DialHotlineClickListener(this));
			phoneView.setOnClickListener(new DialBackupClickListener(this));
		}else{
			phoneView.setOnClickListener(new DialFirstNumberClickListener(this));
			phoneView2.setOnClickListener(new DialSecondNumberClickListener(this));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.customer_detail);
		super.onCreate(savedInstanceState);
		loadExtras();
		initViews();
		bindListeners();
	}
}
