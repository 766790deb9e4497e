/*
 * Uses a single TextView as content, so no layout resource is needed, and inherits stack
 * registration from SuperActivity.
 */
package com.daldetro.ebz.common.ui;

import android.os.Bundle;
import android.widget.TextView;

/**
 * 建设中的功能：只显示提示
 */
public class UnderWayActivity extends SuperActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("该功能正在建设中，敬请期待");
		setContentView(text);
	}
}
