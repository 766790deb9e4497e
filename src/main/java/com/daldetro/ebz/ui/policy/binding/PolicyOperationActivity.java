/*
 * Hosts two tabs, PolicyTabBindingActivity and PolicyTabDelActivity, switched by two radio
 * buttons. It also owns the static policy cache that the binding screens share. The cache is
 * cleared on create and on destroy, so its contents last for one visit. The tabs report counts
 * through updateCounts.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.policy.entity.record.PolicyItem;

import java.util.HashMap;

public class PolicyOperationActivity
		extends TabActivity
		implements View.OnClickListener {
	/**
	 * Static so the tabs and PolicyAllBindingActivity reach the same map; setPolicyCache swaps the
	 * map, and later clear calls act on the new one.
	 */
	private static HashMap<String, PolicyItem> policyCache = new HashMap<String, PolicyItem>();
	private TabHost tabHost;
	private RadioButton tab1Button;
	private RadioButton tab2Button;
	private TextView selectedCountText;
	private TextView pendingCountText;

	public static HashMap<String, PolicyItem> getPolicyCache() {
		return policyCache;
	}

	public static void setPolicyCache(HashMap<String, PolicyItem> policyCache) {
		PolicyOperationActivity.policyCache = policyCache;
	}

	private void initViews() {
		this.tabHost = getTabHost();
		this.tab1Button = ((RadioButton) findViewById(R.id.tab_policyBinding_model_binding));

		this.tab2Button = ((RadioButton) findViewById(R.id.tab_policyBinding_model_delBind));

		this.selectedCountText = ((TextView) findViewById(R.id.tv_policyOperation_count));

		this.pendingCountText = ((TextView) findViewById(R.id.tv_policyOperation_delCount));
	}

	private void initData() {
	}

	private void initTabs() {
	}

	/**
	 * The first label shows the cache size and the second shows the count passed in; a cache of 5
	 * with 3 in the binding tab's list shows 5 and 2 when called from its updateCount.
	 */
	public void updateCounts(int count) {
		HashMap<String, PolicyItem> listPolicy = getPolicyCache();
		if(listPolicy != null) {
			int selectNum = listPolicy.size();

			this.selectedCountText.setText(new StringBuilder(String.valueOf(selectNum)).toString());
			this.pendingCountText.setText(new StringBuilder(String.valueOf(count)).toString());
		}
	}

	/**
	 * The Back key closes this screen with the back transition.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the key-down half of Back closes the screen, so the transition runs once per press;
		// the event still reaches the superclass.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			AnimationUtil.applyBackTransition(this);
		}
		return super.dispatchKeyEvent(event);
	}

	public void onClick(View view) {
		// The radio buttons are set by hand to match the tab index: 0 for binding, 1 for the
		// delete tab.
		if(view
				.getId() == R.id.tab_policyBinding_model_binding) {
			this.tab1Button.setChecked(true);
			this.tab2Button.setChecked(false);
			this.tabHost.setCurrentTab(0);
		} else if(view.getId() == R.id.tab_policyBinding_model_delBind) {
			this.tab1Button.setChecked(false);
			this.tab2Button.setChecked(true);
			this.tabHost.setCurrentTab(1);
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_policy_binding_operation);
		super.onCreate(savedInstanceState);

		// Drops entries left from an earlier visit.
		getPolicyCache().clear();
		initViews();
		getWindow().setFormat(-2);
		this.tabHost.addTab(this.tabHost.newTabSpec("tab1")
				.setIndicator("tab1")
				.setContent(new Intent(this, PolicyTabBindingActivity.class)));

		this.tabHost.addTab(this.tabHost.newTabSpec("tab4")
				.setIndicator("tab4")
				.setContent(new Intent(this, PolicyTabDelActivity.class)));

		// Visit the second tab once so both tab activities are created
		this.tabHost.setCurrentTab(1);
		// Ending on tab 0 makes binding the visible tab, which matches the checked radio button.
		this.tabHost.setCurrentTab(0);
		this.tab1Button.setChecked(true);
		this.tab2Button.setChecked(false);
		this.tab1Button.setOnClickListener(this);
		this.tab2Button.setOnClickListener(this);

		findViewById(R.id.ll_global_back).setOnClickListener(new OperationBackListener(this));
	}

	protected void onDestroy() {
		getPolicyCache().clear();
		super.onDestroy();
	}

	protected void onResume() {
		super.onResume();
	}
}
