/*
 * Fills four text views from intent extras: name, province and city together, type, and service
 * range.
 */
package com.daldetro.ebz.ui.nserve;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;

/**
 * 1+N 网点的服务说明：所在省市、类别与服务范围。
 */
public class OneAddnMessageActivity extends SuperActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ebz_oneaddn_message);
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		((TextView) findViewById(R.id.oneaddn_message_title)).setText(intent.getStringExtra("name"));
		((TextView) findViewById(R.id.oneaddn_message_area)).setText(intent.getStringExtra("province") + intent.getStringExtra("city"));
		((TextView) findViewById(R.id.oneaddn_message_type)).setText(intent.getStringExtra("type"));
		((TextView) findViewById(R.id.oneaddn_message_range)).setText(intent.getStringExtra("serviceRange"));
	}
}
