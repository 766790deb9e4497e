/*
 * Inflates two intro pages, wires their buttons to the safety-product, travel-product and finish
 * listeners, and hands the pages to a ViewPager through IntroducePagerAdapter.
 */
package com.sylarix.mobilebiz.chinalife;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品宣传页：两页（安全百分百、周游天下），点按钮进入产品页
 */
public class ChinalifeIntroduceActivity extends Activity {
	/**
	 * Page order here is display order; both pages are added before the adapter is attached.
	 */
	List<View> pageViews = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chinalife_intro);
		View page1 = getLayoutInflater().inflate(R.layout.chinalife_intro_item1, null);
		View page2 = getLayoutInflater().inflate(R.layout.chinalife_intro_item2, null);
		page1.findViewById(R.id.intro_safety).setOnClickListener(new SafetyProductClickListener(this));
		page2.findViewById(R.id.intro_travel).setOnClickListener(new TravelProductClickListener(this));
		page2.findViewById(R.id.intro_exit).setOnClickListener(new FinishClickListener(this));
		pageViews.add(page1);
		pageViews.add(page2);
		((ViewPager) findViewById(R.id.intro_pager)).setAdapter(new IntroducePagerAdapter(this));
	}
}
