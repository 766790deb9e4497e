/*
 * Hosts the claim query screens as two tabs, each running its own activity through a TabHost.
 * onCreate sets the layout and wires the back control, then creates a tab for the user's own
 * claims and one for other claims, and finally sets a listener for tab changes. addTab builds each
 * tab's indicator view, and the tag decides its first background.
 */
package com.daldetro.ebz.ui.claim;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperTabActivity;

/**
 * 理赔管理 容器Activity
 *
 */
public class ClaimActivityGroup extends SuperTabActivity {
	
	View leftIndicator;
	View rightIndicator;
	TextView titleView;
	
	/**
	 * Static, so the TabHost can be reached through this class; onCreate assigns it before any
	 * addTab call uses it.
	 */
	public static TabHost tabHost;
	
	@SuppressWarnings("deprecation")
	private void addTab(String labelId, String tag, Intent intent) {
		View view = LayoutInflater.from(tabHost.getContext()).inflate(R.layout.tab_layout, null);
		TextView title = (TextView) view.findViewById(R.id.tabs_tv);
		title.setText(labelId);
		
		// Only the "left" tag gets the highlight background, and any other tag gets the line
		// background. Both look up the left_indicator view inside their own inflated tab.
		if(tag.equals("left")) {
			leftIndicator = view.findViewById(R.id.left_indicator);
			leftIndicator.setBackgroundResource(R.drawable.tab_highlight);
		} else {
			rightIndicator = view.findViewById(R.id.left_indicator);
			rightIndicator.setBackgroundResource(R.drawable.line);
		}
		
		TabHost.TabSpec spec = tabHost.newTabSpec(tag).setIndicator(view).setContent(intent);
		tabHost.addTab(spec);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.claim_activity_group);
		
		titleView = (TextView) findViewById(R.id.claim_top_title_text);
		View backTVView = findViewById(R.id.back_tv);
		if ( backTVView != null ) {
			backTVView.setOnClickListener(new ClaimGroupCloseClickListener(this));
		}
		
		//获取TabHost对象
		tabHost = getTabHost();
		
		//添加选项卡
		addTab("我的理赔查询", "left", new Intent(this,MyClaimServeActivity.class));
		addTab("其它理赔查询", "right", new Intent(this,ClaimServeActivity.class));
		
		//设置TabHost的监听器
		tabHost.setOnTabChangedListener(new ClaimGroupTabChangeListener(this));
		// A view keeps a single click listener, so this one replaces the close listener set above.
		findViewById(R.id.back_tv).setOnClickListener(new ClaimGroupBackClickListener(this));
	}

}
