/*
 * Shows one member organization's name and description, read from the "title" and "content" extras
 * that AboutOrganization puts on the intent.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;

public class AboutOrganizationDetail extends BaseActivity {

	private TextView titleView2,contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutdetail);
		
		setTitleBarLeft(true,"成员详情");
		
		titleView2 = (TextView) findViewById(R.id.txtTitle2); 
		contentView = (TextView) findViewById(R.id.txtContent);
		
		titleView2.setText(getIntent().getStringExtra("title"));
		contentView.setText(getIntent().getStringExtra("content"));
		
	}

}
