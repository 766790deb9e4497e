/*
 * Hosts the policy detail screen as a tab container with one "保单信息" tab, which runs
 * PolicyDetailMessageActivity for the same policyIndex. onCreate checks the session policy list
 * and records the chosen policy's state, its customer type and the policyBusType extra. initTabs
 * then wires the back button, the static tabHost and its change listener.
 */
package com.daldetro.ebz.ui.policy;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;

public class PolicyDetail extends TabActivity {
	/**
	 * Static, so it holds the host of the most recently created instance and can be reached from
	 * other classes.
	 */
	public static TabHost tabHost;
	private int policyIndex;

	View leftTabIndicator;
	View rightTabIndicator;

	private String busType;
	private String policyStatus;
	private String policyCategory;

	private void initTabs() {
		View back = findViewById(R.id.detail_back);
		if (back != null) {
			back.setOnClickListener(new PolicyDetailBackClickListener(this));
		}

		tabHost = this.getTabHost();

		// 保单信息
		addTab("保单信息", "left",
				new Intent(this, PolicyDetailMessageActivity.class)
						.putExtra("policyIndex", policyIndex));

		tabHost.setOnTabChangedListener(new PolicyDetailTabChangeListener(
				this));
	}

	private void addTab(String label, String id, Intent intent) {
		// Inflates from tabHost's context, so tabHost must be assigned before any addTab call.
		View indicator = LayoutInflater.from(tabHost.getContext()).inflate(
				R.layout.inflater_tab_detail_header, null);

		((TextView) indicator.findViewById(R.id.text_detail))
				.setText((CharSequence) label);

		// Both branches look up the same left_hover_lie view: "left" gets the pressed left
		// background and any other id gets the normal right one.
		if (id.equals("left")) {
			leftTabIndicator = indicator
					.findViewById(R.id.left_hover_lie);
			leftTabIndicator.setBackgroundResource(R.mipmap.bg_left_press);
		} else {
			rightTabIndicator = indicator
					.findViewById(R.id.left_hover_lie);
			rightTabIndicator.setBackgroundResource(R.mipmap.bg_right_normal);
		}

		TabHost.TabSpec spec = tabHost.newTabSpec(id)
				.setIndicator(indicator).setContent(intent);
		tabHost.addTab(spec);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.policy_detail_activity);

		Intent intent = getIntent();
		policyIndex = intent.getIntExtra("policyIndex", -1);

		List<PolicyContract> contracts = SessionData.getPrimaryPolicies();
		// Without a session policy list the screen closes. A null entry at policyIndex still
		// builds the tabs, leaving state and category null.
		if (contracts != null) {
			PolicyContract policyContract = contracts.get(policyIndex);
			if (policyContract != null) {
				// 保单状态
				policyStatus = policyContract.getState();
				// 保单分类
				policyCategory = policyContract.getCustType();
			}
			busType = intent.getStringExtra("policyBusType");
			initTabs();
		} else {
			ToastUtils.show(this, R.string.busy_cant_use,
					ResultType.WRONG);
			finish();
		}

	}

}
