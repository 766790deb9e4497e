/*
 * Drawer-based home screen: a MultiDirectionSlidingDrawer holds a MenuAdapter grid. onCreate runs
 * the same version check and screen-metric caching as MainActivityNew, then wires the drawer. A
 * flow listener swaps handle and content visibility, tapping the handle opens the drawer, tapping
 * the bottom menu closes it, and the drawer starts open. The package-private drawer fields and
 * animHandler are read directly by the listener classes and DelayedMessageRunnable.
 */
package com.daldetro.ebz.ui.welcome;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.app.AppPrefs;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.push.PushUpdateNew2Task;
import com.daldetro.ebz.ui.dialog.InfoDialog;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.welcome.widget.MultiDirectionSlidingDrawer;

import java.util.HashMap;

public class MainActivityNew2 extends SuperActivity{
	ProgressDialog progressDialog;
	Button settingsButton;
	public static final int REQUEST_CODE = 1;
	Button policyButton;
	View drawerHandleView;
	View drawerContentView;
	MultiDirectionSlidingDrawer slidingDrawer;
	private GridView gridView;
	private MenuAdapter gridAdapter;
	private LinearLayout bottomLayout;
	/**
	 * Built with the activity, so DelayedMessageRunnable threads can post what=1 messages carrying
	 * a view to it.
	 */
	Handler animHandler = new AnimHandler(this);
	
	private void showDrawerHandle() {
		// Passing 1 makes setViewVisibility set the handle GONE.
		setViewVisibility(drawerHandleView, 1);
	}

	/**
	 * 延时显示/隐藏view
	 * @param delayed
	 * @param view
	 */
	void hideViewDelayed(long delayed, final View view) {
		// Each call starts a separate thread. What happens to the view is left to animHandler's
		// handling of the message that thread sends.
		Thread timer = new Thread(new DelayedMessageRunnable(this,delayed,view));
		timer.start();
	}

	/**
	 * 设置view的visibility属性
	 * @param view
	 * @param visible
	 */
	public void setViewVisibility(View view, int visible) {
		// Only drawerHandleView changes, whatever view is passed. A value of 1 sets it GONE; any
		// other value, such as the -1 from DrawerFlowListener, sets it VISIBLE.
		if(visible == 1) {
			drawerHandleView.setVisibility(View.GONE);
		}else {
			drawerHandleView.setVisibility(View.VISIBLE);
		}
	}

	
	@Override
	public void handleFailure(ApiResult result){
		String version =null;
		//获取应用版本号
		PackageManager manager = this.getPackageManager();
		
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo(this.getPackageName(), PackageManager.GET_CONFIGURATIONS);
		} catch (NameNotFoundException e) {
		}
		// Stored before the result is examined, so onCreate's next comparison sees the installed
		// code whatever the outcome.
		AppPrefs.setStartFirst(info.versionCode);
		if (result == null) {
			ToastUtils.show(this, R.string.server_not_worked,ResultType.WRONG);
		}else if(result.isSuccess()){
			 HashMap<String,Object> map = (HashMap<String, Object>) result.getData();
			final String versionName = (String) map.get("versionName");
			final String versionCode = (String) map.get("versionCode");
			final String versionDesc = (String) map.get("versionDesc");
			final String createTime = (String) map.get("createTime");
			final InfoDialog apkDialog = new InfoDialog(this,versionName,versionCode,versionDesc,createTime);
			//获取应用版本名
			PackageManager packageManager = this.getPackageManager();
			PackageInfo packageInfo;
			try {
				packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
				version = packageInfo.versionName;
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
			if(!version.equals(versionName)){
				apkDialog.show();
			}
			
		}else{
			ToastUtils.show(this,result.getErrorMessage(), ResultType.WRONG);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only REQUEST_CODE results are handled. A resultCode of 1 goes through showDrawerHandle;
		// any other code leaves the handle unchanged.
		switch(requestCode){
		case REQUEST_CODE:
			if(resultCode == 1) {
				showDrawerHandle();
			}
			break;
		default: break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so the drawer and grid views exist for the
		// lookups below.
		super.setContentView(R.layout.activity_main_second);
		super.onCreate(savedInstanceState);
		
		int lastVersionCode = AppPrefs.getStartFirst();
		int curVersionCode = AppContext.getVersionCode();
		// The update task runs only when the stored version code differs from the current one.
		if (lastVersionCode != curVersionCode) {
			new PushUpdateNew2Task(this).execute("");
		}
		
		DisplayMetrics dm = new DisplayMetrics();      
        getWindowManager().getDefaultDisplay().getMetrics(dm);      
        AppContext.screenDensity = getResources().getDisplayMetrics().density;    
        AppContext.screenWidth = dm.widthPixels;      
        AppContext.screenHeight = dm.heightPixels;
		
        // Looked up before the listeners that read them through this activity's fields are
        // attached.
        drawerHandleView = findViewById(R.id.drawer_handle);
        drawerContentView = findViewById(R.id.drawer_content);
        slidingDrawer = (MultiDirectionSlidingDrawer) findViewById(R.id.sliding_main_drawer);
        slidingDrawer.setOnFlowListener(new DrawerFlowListener(this));
        drawerHandleView.setOnClickListener(new DrawerOpenClickListener(this));
        /*GridView*/
         gridView = (GridView) findViewById(R.id.gvMenu);
         // A translucent selector keeps tapped grid items free of an opaque highlight.
         gridView.setSelector(R.color.translucent);
         gridAdapter = new MenuAdapter(this, this);
         gridView.setAdapter(gridAdapter);
         
	    DisplayMetrics screen = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(screen);
        bottomLayout = (LinearLayout) findViewById(R.id.mainBottomMenu);
        // The drawer starts open; a tap on the bottom menu layout later closes it through
        // DrawerCloseClickListener.
        slidingDrawer.open();
        bottomLayout.setOnClickListener(new DrawerCloseClickListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		
	}
	
	
}
