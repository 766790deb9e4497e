/*
 * Hosts three fragment pages of points information in a ViewPager switched by a radio-button tab
 * group, and opens an explanatory web page from the title-bar action. onCreate reads the isClerk
 * extra, hands it to every fragment through one shared argument Bundle, and registers the pager
 * adapter and both listeners, each built with this activity. clerkCode holds the last text
 * delivered to onTextReady.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.sylarix.mobile.BaseFragmentActivity;
import com.sylarix.mobile.BaseWebViewActivity;
import com.sylarix.mobile.detail.CarnivalAwardsFragment;
import com.sylarix.mobile.detail.IntegralAccountFragment;
import com.sylarix.mobile.detail.OnTextReadyListener;
import com.sylarix.mobile.detail.WinPrizeFragment;
import com.sylarix.mobile.net.AppConfig;

import java.util.ArrayList;

/**
 * 推广积分
 */

public class ClerkIntegration extends BaseFragmentActivity implements
		OnTextReadyListener {

	public String clerkFlag;
	public String clerkCode;

	private IntegralAccountFragment overviewFragment;
	private CarnivalAwardsFragment pointsFragment;
	private WinPrizeFragment infoFragment;

	RadioGroup tabGroup;
	ViewPager viewPager;
	/**
	 * Filled in onCreate in the order the three fragments are created.
	 */
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	int currentTab = 0;

	@Override
	public void onTextReady(String text) {
		clerkCode = text;
	}

	@Override
	protected void onActionClick(int id) {
		super.onActionClick(id);
		if (id == 2) {
			Intent intent = new Intent();
			intent.setClass(this, BaseWebViewActivity.class);
			intent.putExtra("rightButton", "确定");
			intent.putExtra("title", "了解e分宝");

			// Builds the page address by removing a servlet name from the configured server URL
			// and appending the template path: "MobileServlet" when the test-server flag is set,
			// "MobileServlet2" otherwise. Example for the second case: a server URL ending in
			// "/app/MobileServlet2" becomes one ending in
			// "/app/mobile/template/KnowAboutEFB.html".
			String url = CustomApplication.useTestServer ? AppConfig.serverUrl
                    .replace("MobileServlet", "") + "mobile/template/KnowAboutEFB.html"
                    : AppConfig.serverUrl
                            .replace("MobileServlet2", "") + "mobile/template/KnowAboutEFB.html";
			
			
			intent.putExtra("url", url);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.clerk_integration);
		setTitleBarRightIcon(true, "我的积分", R.drawable.about_battery_btn);
		Intent intent = getIntent();
		clerkFlag = intent.getStringExtra("isClerk");
		overviewFragment = new IntegralAccountFragment();
		pointsFragment = new CarnivalAwardsFragment();
		infoFragment = new WinPrizeFragment();

		fragments.add(overviewFragment);
		fragments.add(pointsFragment);
		fragments.add(infoFragment);
		// One Bundle instance is set on all three fragments, so they share a single argument set.
		Bundle args = new Bundle();
		args.putString("isClerk", clerkFlag);
		overviewFragment.setArguments(args);
		pointsFragment.setArguments(args);
		infoFragment.setArguments(args);

		viewPager = (ViewPager) findViewById(R.id.integration_pager);
		IntegrationPagerAdapter adapter = new IntegrationPagerAdapter(this,
				getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		tabGroup = (RadioGroup) findViewById(R.id.tab_group);
		tabGroup.setOnCheckedChangeListener(new IntegrationRadioListener(this));
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}
}
