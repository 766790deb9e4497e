/*
 * A menu page with two rows. The first row opens ClerkIntegration as a non-clerk. Any other row
 * shows a hotline dialog whose customer service row, when tapped, hands the row label and
 * HotlineDialog.customerServiceNumber to SmallFunctionConfirmClick. runFunction places the call
 * with ACTION_CALL.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobilebiz.chinalife.widget.HotlineDialog;
import com.sylarix.mobilebiz.chinalife.widget.HotlineDialogBuilder;

/**
 * 我的嘉年华：积分账户，或拨打活动热线
 */
public class SmallFunction extends BaseActivity implements AdapterView.OnItemClickListener {
	/**
	 * labels and icons are read by position, so the two arrays must keep the same length and
	 * order.
	 */
	String[] labels = { "积分账户", "活动热线" };
	int[] icons = { R.drawable.my_jnh, R.drawable.s_8 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);
		setTitleBarLeft(true, "我的嘉年华");
		ListView list = (ListView) findViewById(R.id.menu_list);
		list.setAdapter(new SmallFunctionAdapter(this));
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every position other than 0 is treated as the hotline row.
		if (position == 0) {
			Intent intent = new Intent(this, ClerkIntegration.class);
			intent.putExtra("isClerk", "N");
			startActivity(intent);
		} else {
			HotlineDialogBuilder builder = new HotlineDialogBuilder(this);
			builder.setButton("取消", new SmallFunctionCancelClick(this, builder));
			HotlineDialog dialog = builder.create();
			// The row is reached through a static field of HotlineDialog, not through the dialog
			// instance just created.
			HotlineDialog.customerServiceRow.setOnClickListener(new SmallFunctionConfirmClick(this,
					new String[] { labels[position], HotlineDialog.customerServiceNumber }));
			dialog.show();
		}
	}

	/** 拨打热线 */
	void runFunction(String number) {
		try {
			// Any exception from starting the call, such as a missing call permission or no app
			// handling tel:, is swallowed, so a failed call shows nothing.
			startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
		} catch (Exception e) {
		}
	}
}
