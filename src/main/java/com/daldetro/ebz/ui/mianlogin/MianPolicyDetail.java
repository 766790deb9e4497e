/*
 * Shows policy detail in a TabActivity with one tab, whose content is
 * MianPolicyDetailMessageActivity started by intent. bindViews wires the close button if it is
 * present, stores the TabHost, adds the tab, then registers the tab-change listener. addTab reads
 * the stored TabHost, so it must be assigned first.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.daldetro.ebz.R;

/**
 * 保单详情
 * 
 */
public class MianPolicyDetail  extends TabActivity {

	/**
	 * Because it is static, it is shared by all instances and holds the host of the most recently
	 * created activity.
	 */
	public static TabHost tabHost;
	
	View leftIndicator;
	View rightIndicator;
	
	private String policyNo;
	private String branchNo;
	private String polNo;
	private int tabIndex = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.mian_policy_detail);
		
		bindViews();
	}
	private void bindViews() {
		View closeButton = findViewById(R.id.header_menu_close);
		if (closeButton != null) {
			closeButton.setOnClickListener(new CloseDetailClickListener(this));
		}


		tabHost = getTabHost();
		
		addTab("保单信息", "left", new Intent(this, MianPolicyDetailMessageActivity.class));


		
		
		tabHost.setOnTabChangedListener(new PolicyTabChangeListener(this));
	}
	private void addTab(final String text, final String tag,
			final Intent contentIntent) {
		final LayoutInflater inflater = LayoutInflater.from(tabHost.getContext());
		final View tabIndicator = inflater.inflate(
				R.layout.basic_policy_detail_tab_button, null);
		final TextView textview = (TextView) tabIndicator
				.findViewById(R.id.policy_tab_text);
		textview.setText(text);
		// Only the tag left gets the selected divider drawable; any other tag gets the unselected
		// one, stored in rightIndicator.
		if (tag.equals("left")) {
			leftIndicator = tabIndicator.findViewById(R.id.policy_tab_divider);
			leftIndicator.setBackgroundResource(R.drawable.tab_separ_sel);
		} else {
			rightIndicator = tabIndicator.findViewById(R.id.policy_tab_divider);
			rightIndicator.setBackgroundResource(R.drawable.tab_separ_un);
		}

		final TabHost.TabSpec spec = tabHost.newTabSpec(tag)
				.setIndicator(tabIndicator).setContent(contentIntent);
		tabHost.addTab(spec);
	}
	
	
}
