/*
 * Home screen that routes clicks on eight views to feature screens. The settings and logon entries
 * send users who are not logged in to the login group, and the policy entry sends them to
 * MiancheckpolicyActivity. onCreate caches screen metrics in AppContext. When the version code
 * stored in AppPrefs differs from the current one, it starts PushUpdateNewTask. handleFailure
 * takes a version-check ApiResult, stores the installed version code, and either shows an
 * InfoDialog or a toast.
 */
package com.daldetro.ebz.ui.welcome;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.app.AppPrefs;
import com.daldetro.ebz.common.app.MyApplication;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.push.PushUpdateNewTask;
import com.daldetro.ebz.ui.call.PhoneCallActivity;
import com.daldetro.ebz.ui.customer.CustomerCenterActivity;
import com.daldetro.ebz.ui.dialog.InfoDialog;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.gevey.CardStepOneActivity;
import com.daldetro.ebz.ui.loginandregister.LoginManagerActivityGroup;
import com.daldetro.ebz.ui.mianlogin.MiancheckpolicyActivity;
import com.daldetro.ebz.ui.policy.PolicyActivity;
import com.daldetro.ebz.ui.usersettings.UserSettingsActivity;

import java.util.HashMap;

public class MainActivityNew extends SuperActivity implements OnClickListener{
	ProgressDialog progressDialog;
	Button settingsButton;
	public static final int REQUEST_CODE = 1;
	Button policyButton;
	private Button userSettingsButton;
	private LinearLayout policyLayout;
	private LinearLayout premiumLayout;
	private LinearLayout loginLayout;
	private LinearLayout cardLayout;
	private LinearLayout customerServiceLayout;
	private LinearLayout phoneCallLayout;
	private LinearLayout exitLayout;
	
	
	/**
	 * Must run after setContentView, because findViewById returns null before the layout exists
	 * and setOnClickListener would then throw. The activity itself is the one shared listener for
	 * all eight views.
	 */
	private void initViews(){

		userSettingsButton = (Button) findViewById(R.id.mainnew_setting_btn);
		policyLayout = (LinearLayout) findViewById(R.id.mainnew_policy_btn);
		premiumLayout = (LinearLayout) findViewById(R.id.mainnew_premium_btn);
		loginLayout = (LinearLayout) findViewById(R.id.mainnew_logon_btn);
		cardLayout = (LinearLayout) findViewById(R.id.mainnew_eka_btn);
		customerServiceLayout = (LinearLayout) findViewById(R.id.mainnew_work_btn);
		phoneCallLayout = (LinearLayout) findViewById(R.id.mainnew_call_btn);
		exitLayout = (LinearLayout) findViewById(R.id.mainnew_exit_btn);
		
		userSettingsButton.setOnClickListener(this);
		policyLayout.setOnClickListener(this);
		premiumLayout.setOnClickListener(this);
		loginLayout.setOnClickListener(this);
		cardLayout.setOnClickListener(this);
		customerServiceLayout.setOnClickListener(this);
		phoneCallLayout.setOnClickListener(this);
		exitLayout.setOnClickListener(this);
	}
	
	
	private void initData() {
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
		// The installed versionCode is stored before the result is examined, so it is saved on
		// every path. onCreate compares this stored value with AppContext.getVersionCode() to
		// decide whether to check again.
		AppPrefs.setStartFirst(info.versionCode);
		// A null result shows the server-not-working toast. A non-success result shows the
		// server's own error message.
		if (result == null) {
			ToastUtils.show(this, R.string.server_not_worked,ResultType.WRONG);
		}else if(result.isSuccess()){
			 // On success the data is read as a HashMap whose string values under versionName,
			 // versionCode, versionDesc and createTime fill the InfoDialog.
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
				// Flags 0 are enough here because only versionName is read.
				packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
				version = packageInfo.versionName;
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
			// The dialog is shown when the installed versionName differs from the server's
			// versionName.
			if(!version.equals(versionName)){
				apkDialog.show();
			}
			
		}else{
			ToastUtils.show(this,result.getErrorMessage(), ResultType.WRONG);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id; ids not listed fall to default and do nothing.
		switch(v.getId()){
		case R.id.mainnew_setting_btn:
			// A logged-in user opens UserSettingsActivity directly; anyone else is sent to the
			// login group with method=UserSetting in the extras.
			if(AppContext.getLoginUser() != null){
				Intent intent = new Intent(MainActivityNew.this, UserSettingsActivity.class);
				startActivity(intent);
			}else{
				Intent intent = new Intent(MainActivityNew.this, LoginManagerActivityGroup.class);
				intent.putExtra("method", "UserSetting");
				MainActivityNew.this.startActivity(intent);
			}
			break;
		case R.id.mainnew_policy_btn:
			// Logged-in users go to PolicyActivity; others go to MiancheckpolicyActivity rather
			// than the login group.
			if(AppContext.getLoginUser() != null){
				Intent intent = new Intent(MainActivityNew.this,PolicyActivity.class);
				startActivity(intent);
			}else{
				startActivity(new Intent(MainActivityNew.this,MiancheckpolicyActivity.class));
			}
			
			
			break;
		case R.id.mainnew_premium_btn:
			// Only shows a WRONG-type toast; no activity is started.
			ToastUtils.show(MainActivityNew.this,"我要交费，开发中",ResultType.WRONG);
			break;
		case R.id.mainnew_logon_btn:
			// Both branches pass method=L. A logged-in user gets PolicyActivity with it; anyone
			// else gets the login group.
			if(AppContext.getLoginUser() != null){
				Intent intent = new Intent(MainActivityNew.this,PolicyActivity.class);
				intent.putExtra("method", "L");
				startActivity(intent);
			}else{
				Intent intent = new Intent(MainActivityNew.this, LoginManagerActivityGroup.class);
				intent.putExtra("method", "L");
				MainActivityNew.this.startActivity(intent);
			}
			
			break;
		case R.id.mainnew_eka_btn:
			startActivity(new Intent(MainActivityNew.this,CardStepOneActivity.class));
			break;
		case R.id.mainnew_work_btn:
			startActivity(new Intent(MainActivityNew.this,CustomerCenterActivity.class));
			break;
		case R.id.mainnew_call_btn:
			// Resets the shared MyApplication.launchState to 0 before starting the login group
			// with no method extra.
			MyApplication.launchState=0;
			startActivity(new Intent(MainActivityNew.this,LoginManagerActivityGroup.class));
			break;
		case R.id.mainnew_exit_btn:
			startActivity(new Intent(MainActivityNew.this,PhoneCallActivity.class));
			break;
			default:
				break;
		
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so views are already in place while
		// SuperActivity's onCreate runs.
		super.setContentView(R.layout.activity_main_new);
		super.onCreate(savedInstanceState);
		// Example: a stored code of 5 and a current code of 6 start the update task; equal codes
		// skip it.
		int lastVersionCode = AppPrefs.getStartFirst();
		int curVersionCode = AppContext.getVersionCode();
		if (lastVersionCode != curVersionCode) {
			new PushUpdateNewTask(this).execute("");
		}
		
		// Screen density and pixel width and height are kept in static AppContext fields so other
		// screens can read them.
		DisplayMetrics dm = new DisplayMetrics();      
        getWindowManager().getDefaultDisplay().getMetrics(dm);      
        AppContext.screenDensity = getResources().getDisplayMetrics().density;    
        AppContext.screenWidth = dm.widthPixels;      
        AppContext.screenHeight = dm.heightPixels;
		// Views are wired only after the shared screen metrics are stored.
		initViews();
		initData();
	}
	
	@Override
	protected void onResume() {
		super.onResume();

	}
	
	
}
