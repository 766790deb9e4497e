/*
 * Reacts to a selection in a spinner-style view on OneAddnReadActivity by changing that activity's
 * image, service-range text and title. It reads the per-card strings the activity already holds
 * and writes only to its views. It keeps no state of its own.
 */
package com.daldetro.ebz.ui.nserve;

import android.view.View;
import android.widget.AdapterView;

import com.daldetro.ebz.common.util.TextFormatUtils;
import com.daldetro.ebz.R;

class CardTypeSelectedListener implements AdapterView.OnItemSelectedListener {

	final OneAddnReadActivity activity;

	CardTypeSelectedListener(OneAddnReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Positions 0 to 4 each pair one drawable, one activity string and one fixed title; any
		// other position leaves the views as they were.
		switch (position) {
		case 0:
			activity.imageView.setBackgroundResource(R.drawable.ebz_n1read_nav_1);
			// The stored string goes through formatSemicolonLines before it is shown, rather than
			// being shown raw.
			activity.serviceRangeView.setText(TextFormatUtils.formatSemicolonLines(activity.guoshouheka));
			activity.cityView.setText("国寿鹤卡");
			break;
		case 1:
			activity.imageView.setBackgroundResource(R.drawable.ebz_n1read_nav_2);
			activity.serviceRangeView.setText(TextFormatUtils.formatSemicolonLines(activity.guibinka));
			activity.cityView.setText("贵宾卡");
			break;
		case 2:
			activity.imageView.setBackgroundResource(R.drawable.ebz_n1read_nav_3);
			activity.serviceRangeView.setText(TextFormatUtils.formatSemicolonLines(activity.yinka));
			activity.cityView.setText("银卡");
			break;
		case 3:
			activity.imageView.setBackgroundResource(R.drawable.ebz_n1read_nav_4);
			activity.serviceRangeView.setText(TextFormatUtils.formatSemicolonLines(activity.jinka));
			activity.cityView.setText("金卡");
			break;
		case 4:
			activity.imageView.setBackgroundResource(R.drawable.ebz_n1read_nav_5);
			activity.serviceRangeView.setText(TextFormatUtils.formatSemicolonLines(activity.zuanshika));
			activity.cityView.setText("钻石卡");
			break;
		}
	}

	/**
	 * Nothing is reset when the selection clears, so the last chosen entry's content stays on
	 * screen.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
