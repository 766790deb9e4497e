/*
 * Launch screen that starts DefenseService once per process, then either shows a three-page guide
 * or goes straight to MainActivity. The guide is shown when AppPrefs says it has not been shown
 * yet, or when the intent carries manual_show=true. Otherwise the activity starts MainActivity and
 * finishes itself. GuidePagerAdapter gets this activity, so it can reach pageViews and
 * guideImageIds.
 */
package com.daldetro.ebz.ui.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppPrefs;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.defense.service.DefenseService;

import java.util.ArrayList;
import java.util.List;

public class StartingActivity extends SuperActivity{
	
	/**
	 * Static, so it lasts as long as the process and stops later instances from calling
	 * startService again.
	 */
	private static boolean serviceStarted = false;
	/**
	 * Replaced by a new list on every onCreate that holds only this activity.
	 */
	public static List<Activity> activityStack;
 	
	private ViewPager viewPager;
    private GuidePagerAdapter pagerAdapter;
    
    List<View> pageViews;
    ArrayList<Integer> guideImageIds = new ArrayList<Integer>();
    
    private int currentPage = 0;
    
    private int unusedIndex;
    private int unusedCount;
    
    private float touchX;
    
    Intent serviceIntent;
    boolean firstRun = true;
    
 	private void initPager(){
 		// Must run before pageViews is used. On the path that forwards to MainActivity it never
 		// runs, and pageViews stays null.
 		viewPager = (ViewPager) findViewById(R.id.starting_view_pager);
 		pageViews = new ArrayList<View>();
 	}
 	
 	boolean manualShow;
 	
 	@Override
 	protected void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
 		
 		super.setContentView(R.layout.starting_view_pager);
 		
 		activityStack = new ArrayList<Activity>();
 		activityStack.add(this);
 		
 		if (!serviceStarted) {
	 		serviceIntent = new Intent(this, DefenseService.class);
	 		startService(serviceIntent);
	 		serviceStarted = true;
 		}
 		
 		manualShow = getIntent().getBooleanExtra("manual_show", false);
 		
 		if(!AppPrefs.isStartingGuideShown() || manualShow) {
	 		initPager();
	 		
	 		guideImageIds.add(R.drawable.image_09);
	 		guideImageIds.add(R.drawable.image_11);
	 		guideImageIds.add(R.drawable.image_13);
	 		
			LayoutInflater inflater = LayoutInflater.from(this);
			// One starting_item view is inflated per image id, so pageViews and guideImageIds
			// always have the same size, three here.
			for(int i=0; i<guideImageIds.size();i++) {
				pageViews.add( inflater.inflate(R.layout.starting_item, null));
			}
			pagerAdapter = new GuidePagerAdapter(this);
			viewPager.setAdapter(pagerAdapter);
			
	 	}else {
	 		Intent intent = new Intent(this, MainActivity.class);
			this.startActivity(intent);
			finish();
	 	}
 		
 	}
 	
 	@Override
 	protected void onPause() {
 		super.onPause();
 	}
 	
 	@Override
 	protected void onResume() {
 		super.onResume();
 	}
}
