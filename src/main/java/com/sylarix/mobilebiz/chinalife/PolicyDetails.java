/*
 * Shows one policy's details on a ViewPager of five fragments, switched by a tab RadioGroup.
 * onCreate copies the intent's json, PolicyNo and point into static fields and registers this
 * activity as CustomApplication.currentActivity; onDestroy resets all of them. The pager adapter
 * and the two listeners receive this activity, and they handle tab checks and page swipes.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.sylarix.mobile.BaseFragmentActivity;
import com.sylarix.mobile.detail.ChannelInfoFragment;
import com.sylarix.mobile.detail.EndorseInfoFragment;
import com.sylarix.mobile.detail.PolicyBaseInfoFragment;
import com.sylarix.mobile.detail.PolicyPaymentFragment;
import com.sylarix.mobile.detail.PolicyRiskFragment;

import java.util.ArrayList;

public class PolicyDetails extends BaseFragmentActivity {
	
	private PolicyBaseInfoFragment basicFragment;
	private ChannelInfoFragment moreFragment;
	private PolicyRiskFragment claimsFragment;
	private EndorseInfoFragment beneficiaryFragment;
	private PolicyPaymentFragment premiumFragment;

	ViewPager pager;
	RadioGroup tabGroup;
	/**
	 * The order is base info, risk, endorsement, payment, channel. The list is handed to the
	 * adapter only when the activity is restored from saved state.
	 */
	ArrayList<Fragment> fragments =new ArrayList<Fragment>();
	public int currentPage=0;	
	public boolean initialized;

	private void initViews() {
		basicFragment = new PolicyBaseInfoFragment();
		moreFragment = new ChannelInfoFragment();
		claimsFragment = new PolicyRiskFragment();
		beneficiaryFragment = new EndorseInfoFragment();
		premiumFragment = new PolicyPaymentFragment();
		fragments.add(basicFragment);
		fragments.add(claimsFragment);
		fragments.add(beneficiaryFragment);
		fragments.add(premiumFragment);
		fragments.add(moreFragment);
		
		pager = (ViewPager) findViewById(R.id.AppPanels);
		tabGroup = (RadioGroup) findViewById(R.id.app_tab_group);		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * These fields are static, so they outlive this instance and can be read without a reference
	 * to it. onDestroy resets them so a later screen does not see this policy's values.
	 */
	public static String json;
	public static String policyNo;
	public static int point;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app);
		setTitleBarLeft(true,"保单信息");
		Intent intent = this.getIntent();
		com.calnenix.mobile.analytics.i.j();
		CustomApplication.currentActivity=this;
		json  = intent.getStringExtra("json");
		policyNo = intent.getStringExtra("PolicyNo");
		// Defaults to -1 when the caller gave no point.
		point = intent.getIntExtra("point", -1);
		
		 initViews();
	        PolicyDetailsPagerAdapter agentPagerAdapter =  new PolicyDetailsPagerAdapter(this ,getSupportFragmentManager());
	        pager.setAdapter(agentPagerAdapter);
	        // On a fresh start the fragment list is not passed to the adapter; it is set only
	        // after a restore.
	        if(savedInstanceState!=null){
	        	agentPagerAdapter.setFragments(fragments);
	        } 
			// Looks up the same view that initViews already assigned.
			tabGroup = (RadioGroup) findViewById(R.id.app_tab_group);
			
			tabGroup.setOnCheckedChangeListener(new PolicyDetailsCheckedListener(this));
			pager.setOnPageChangeListener(new PolicyDetailsPageChangeListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//清空
		json = null;
		policyNo = null;
		CustomApplication.currentActivity=null;
		// point resets to 0, not to the -1 default used in onCreate.
		point = 0;
	}
}
