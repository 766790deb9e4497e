/*
 * Hosts the policy detail screen: four fragments in a ViewPager, switched by a RadioGroup of tabs,
 * with one listener on the group and one on the pager. The JSON string and point index from the
 * starting intent are kept in static fields, and the activity registers itself in
 * CustomApplication.currentActivity; onDestroy resets all three.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.sylarix.mobile.BaseFragmentActivity;
import com.sylarix.mobile.detail.PolicyAgentFragment;
import com.sylarix.mobile.detail.PolicyLifeDetailFragment;
import com.sylarix.mobile.detail.PolicyPayFragment;
import com.sylarix.mobile.detail.PolicyPersonFragment;

import java.util.ArrayList;

/**
 * 功能：保单查询详细信息
 */
public class PolicyLifeDetails extends BaseFragmentActivity {
	
	/**
	 * Static, so it is shared across the whole process and holds the last opened policy's JSON
	 * until onDestroy clears it.
	 */
	public static String jsonData = null;
	
	public static int pointIndex;
	
	public boolean sideFlag;
	
	ViewPager contentPager;
	
	RadioGroup tabGroup;
	
	ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
	
	private PolicyLifeDetailFragment firstFragment;
	
	private PolicyPayFragment secondFragment;
	
	private PolicyPersonFragment thirdFragment;
	
	private PolicyAgentFragment fourthFragment;
	
	public int currentPage = 0;
	
	/**
	 * fragment 初始化
	 */
	private void initFragments() {
		fourthFragment = new PolicyAgentFragment();
		secondFragment = new PolicyPayFragment();
		firstFragment = new PolicyLifeDetailFragment();
		thirdFragment = new PolicyPersonFragment();
		// Pager order is detail, person, pay, agent, which differs from the numbering in the field
		// names.
		fragmentList.add(firstFragment);
		fragmentList.add(thirdFragment);
		fragmentList.add(secondFragment);
		fragmentList.add(fourthFragment);
		contentPager = (ViewPager) findViewById(R.id.content_view);
		tabGroup = (RadioGroup) findViewById(R.id.tabGroup);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main1);
		setTitleBarLeft(true, "保单详细");
		com.calnenix.mobile.analytics.i.m();
		Intent intent = getIntent();
		CustomApplication.currentActivity=PolicyLifeDetails.this;
		jsonData = intent.getStringExtra("json");
		// -1 when the caller passes no point; onDestroy resets it to 0, not -1.
		pointIndex = intent.getIntExtra("point", -1);
		initFragments();
		PolicyLifeDetailsPagerAdapter lifeDetailsPagerAdapter = new PolicyLifeDetailsPagerAdapter(PolicyLifeDetails.this, this.getSupportFragmentManager());
		contentPager.setAdapter(lifeDetailsPagerAdapter);
		// The fragment list is handed to the adapter only when the activity is recreated from
		// saved state.
		if (savedInstanceState != null) {
			lifeDetailsPagerAdapter.setFragments(fragmentList);
		}
		tabGroup.setOnCheckedChangeListener(new PolicyLifeDetailsCheckedListener(this));
		tabGroup = (RadioGroup) findViewById(R.id.tabGroup);
		contentPager.setOnPageChangeListener(new TabPageChangeListener2(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		jsonData = null;
		CustomApplication.currentActivity = null;
		pointIndex = 0;
	}
}
