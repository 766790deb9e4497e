/*
 * Shows a dialog-styled screen with two tappable phone numbers and a close button. onCreate
 * inflates the layout and bindViews makes this activity the click listener of all three views.
 * onClick then either finishes the screen or dials one of two fixed numbers through callPhone.
 */
package com.sylarix.mobilebiz.chinalife;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyCustomDialog extends Activity implements View.OnClickListener {

	private Button   closeButton;
	private TextView serviceView, hotlineView;
	private LinearLayout containerLayout;

	/**
	 * Must run after setContentView: before the layout is inflated, findViewById returns null and
	 * the setOnClickListener calls would throw.
	 */
	private void bindViews(){
		hotlineView = (TextView) findViewById(R.id.tv_help_hotlinenum);
		serviceView = (TextView) findViewById(R.id.tv_help_servicenum);
		closeButton = (Button) findViewById(R.id.mydialog_close_btn);
		containerLayout = (LinearLayout) findViewById(R.id.mydialog_container);

		hotlineView.setOnClickListener(this);
		serviceView.setOnClickListener(this);
		closeButton.setOnClickListener(this);
	}

	/**
	 * 拨打号码
	 * @param phonenum
	 */
	private void callPhone(String phonenum){
		// ACTION_CALL dials at once instead of opening the dialer. Any exception, such as a
		// SecurityException when call permission is not granted, is caught and dropped, so a
		// failed call shows nothing to the user.
		try {
			startActivity(new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+phonenum)));
		} catch (Exception e) {

		}
	}
	@Override
	public void onClick(View view) {
		// Both number views dial a number fixed in code, not the text shown in the view, so
		// editing the layout text alone does not change what is called.
		switch(view.getId()){
		case R.id.mydialog_close_btn:
			finish();
			break;
		case R.id.tv_help_hotlinenum:
			com.calnenix.mobile.analytics.j.b();
			callPhone("4000000000");
			break;
		case R.id.tv_help_servicenum:
			com.calnenix.mobile.analytics.j.b();
			callPhone("4000000001");
			break;
		}
	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_dialog);   //设置Content视图
		bindViews();
	}

}
