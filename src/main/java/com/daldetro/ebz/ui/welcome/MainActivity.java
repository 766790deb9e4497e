/*
 * Runs the home screen: onCreate stores display metrics in AppContext, then initViews sizes the
 * header and footer, shows the login state and routes clicks to onClick. onClick starts a
 * destination activity per view id, sending logged-out users to a login group or check page where
 * a feature needs a user. onResume refreshes the login indicator, and handleFailure turns an
 * ApiResult carrying version data into an update dialog or a toast. clearSessionAndFinish wipes
 * AppContext and SessionData state; back and onDestroy both call it.
 */
package com.daldetro.ebz.ui.welcome;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.app.AppPrefs;
import com.daldetro.ebz.common.app.MyApplication;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.ui.branch.FengongsiChannelActivity;
import com.daldetro.ebz.ui.call.PhoneCallActivity;
import com.daldetro.ebz.ui.customer.CustomerCenterActivity;
import com.daldetro.ebz.ui.dialog.InfoDialog;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.gevey.CardStepOneActivity;
import com.daldetro.ebz.ui.loginandregister.LoginManagerActivityGroup;
import com.daldetro.ebz.ui.mianlogin.MianLoginActivity;
import com.daldetro.ebz.ui.mianlogin.MiancheckpolicyActivity;
import com.daldetro.ebz.ui.policy.PolicyActivity;
import com.daldetro.ebz.ui.policy.change.PolicyPersonalHongliActivity;
import com.daldetro.ebz.ui.policy.change.PolicyWannengActivity;
import com.daldetro.ebz.ui.policy.lipeibaoan.PolicyLipeibaoanWebActivity;
import com.daldetro.ebz.ui.twodimensioncode.TwoDimensionCode;
import com.daldetro.ebz.ui.usersettings.UserSettingsActivity;

import java.util.HashMap;

/**
 * Main activity, including account button
 * 
 * 
 */
public class MainActivity extends SuperActivity implements View.OnClickListener {

	private LinearLayout headerPanel, footerPanel;
	public static final int resultFlag = 1; // result code set by FlowActivity

	/**
	 * Static views, reassigned by initViews each time an instance is created; onResume restyles
	 * them for the login state.
	 */
	static Button userSettingsButton, accountButton;
	static TextView accountStatusText;
	private Button qrCodeButton;
	private LinearLayout policyEntry, hongliEntry, lPolicyEntry, cardEntry,
			customerCenterEntry,mianLoginEntry,spareEntry,fengongsiEntry,wannengEntry,lipeibaoanEntry,supportEntry;
	private Button phoneCallButton;
	ProgressDialog progressDialog;
	Button primaryButton, secondaryButton;
	// UI handler.
	public static Handler uiHandler;
	
	private static boolean initialized = false;

	/**
	 * Needs setContentView to have run and AppContext.screenWidth to be set, since the panel
	 * height is derived from it.
	 */
	private void initViews() {
		userSettingsButton = (Button) findViewById(R.id.user_settings_button);
		qrCodeButton = (Button) this.findViewById(R.id.qr_code_button);
		accountButton = (Button) findViewById(R.id.account_status_button);
		accountStatusText = (TextView) findViewById(R.id.account_status_text);
		policyEntry = (LinearLayout) findViewById(R.id.policy_entry);
		hongliEntry = (LinearLayout) findViewById(R.id.hongli_entry);
		lPolicyEntry = (LinearLayout) findViewById(R.id.L_policy_entry);
		cardEntry = (LinearLayout) findViewById(R.id.card_entry);
		customerCenterEntry = (LinearLayout)this.findViewById(R.id.customer_center_entry);
		mianLoginEntry = (LinearLayout)this.findViewById(R.id.mian_login_entry);
		fengongsiEntry = (LinearLayout) findViewById(R.id.fengongsi_entry);
		wannengEntry = (LinearLayout) findViewById(R.id.wanneng_entry);
		lipeibaoanEntry = (LinearLayout) findViewById(R.id.lipeibaoan_entry);
		supportEntry = (LinearLayout) findViewById(R.id.support_entry);
		phoneCallButton = (Button)this.findViewById(R.id.phone_call_button);
		
		headerPanel = (LinearLayout) findViewById(R.id.header_panel);
		footerPanel = (LinearLayout) findViewById(R.id.footer_panel);
		
		// 顶部和底部高度为屏幕宽度的1/3
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerPanel.getLayoutParams();
		// Integer division, e.g. a 1080-pixel-wide screen gives 360-pixel panels; the same
		// LayoutParams object goes to the footer, so both panels share it.
		lp.height = AppContext.screenWidth / 3;
		headerPanel.setLayoutParams(lp);
		footerPanel.setLayoutParams(lp);
		
		//主页登陆登出显示
		if (AppContext.getUser() != null) {
			// The account button and label reflect whether AppContext holds a user; onResume
			// repeats this check when the screen returns.
			accountButton.setBackgroundResource(R.drawable.btn_zidonglogin_normal);
			accountStatusText.setText("e宝");
		} else {
			accountButton.setBackgroundResource(R.drawable.btn_zidongdenglu_normal);
			accountStatusText.setText("未登录");
		}

		// This activity is the click listener for each button and entry found above; onClick
		// dispatches on the view id.
		userSettingsButton.setOnClickListener(this);
		qrCodeButton.setOnClickListener(this);
		accountButton.setOnClickListener(this);
		policyEntry.setOnClickListener(this);
		hongliEntry.setOnClickListener(this);
		lPolicyEntry.setOnClickListener(this);
		cardEntry.setOnClickListener(this);
		customerCenterEntry.setOnClickListener(this);
		mianLoginEntry.setOnClickListener(this);
		fengongsiEntry.setOnClickListener(this);
		wannengEntry.setOnClickListener(this);
		lipeibaoanEntry.setOnClickListener(this);
		this.phoneCallButton.setOnClickListener(this);
		this.supportEntry.setOnClickListener(this);
	}

	private void initHandler() {
		// Publishes a MainActivityHandler for this instance through the static uiHandler, which
		// stays null until some instance's onCreate runs.
		uiHandler = new MainActivityHandler(this);
	}

	/**
	 * Sets loans, the user and the four policy lists to null and the session id to "", then
	 * finishes; back and onDestroy both call it.
	 */
	public void clearSessionAndFinish() {
		SessionData.setLoans(null);
		AppContext.setUser((UserInfo)null);
		AppContext.sessionId = "";
		SessionData.setPrimaryPolicies(null);
		SessionData.setPendingPolicies(null);
		SessionData.setLapsedPolicies(null);
		SessionData.setStoppedPolicies(null);
		finish();
	}

	/**
	 * Handles every ApiResult outcome: it first passes the installed versionCode to
	 * AppPrefs.setStartFirst. Then a null result shows a network-error toast, a success reads
	 * version fields from the data map and may show an InfoDialog, and anything else toasts the
	 * server's error message.
	 */
	@Override
	public void handleFailure(final ApiResult result) {
		String versionCode = null;
		PackageManager packageManager = getPackageManager();
		PackageInfo packageInfo = null;
		try {
			packageInfo = packageManager.getPackageInfo(getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
		} catch (PackageManager.NameNotFoundException e) {

		}
		// Runs before the result is examined, so the installed versionCode is passed on even when
		// the request failed.
		AppPrefs.setStartFirst(packageInfo.versionCode);

		if (result == null) {

			ToastUtils.show(this, R.string.network_error, ResultType.WRONG);

		}

		else if (result.isSuccess()) {

			// The data must be a HashMap whose four version entries are Strings; another value
			// type makes the casts throw ClassCastException.
			HashMap<String, Object> dataMap = (HashMap<String, Object>) result
					.getData();

			String versionName = (String) dataMap.get("versionName");
			String versionCodes = (String) dataMap.get("versionCode");
			String versionDesc = (String) dataMap.get("versionDesc");
			String createTime = (String) dataMap.get("createTime");

			InfoDialog info = new InfoDialog(this, versionName, versionCodes,
					versionDesc, createTime);

			PackageManager packageManager_1 = getPackageManager();

			try {

				// Here versionCode receives the installed versionName string, which is compared
				// with the returned versionName below.
				versionCode = packageManager_1.getPackageInfo(getPackageName(),
						0).versionName;

			} catch (PackageManager.NameNotFoundException e) {

				e.printStackTrace();
			}

			// The dialog appears when the installed versionName differs from the returned
			// versionName.
			if (!versionCode.equals(versionName)) {

				// Example: installed "2.3" and returned "2.4" shows the dialog; equal strings
				// leave it unshown, though it was already built.
				info.show();
			}

		}

		else {

			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);

		}

	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.main);
		super.onCreate(savedInstanceState);

		// Metrics go into AppContext before initViews, which sizes the panels from screenWidth;
		// density comes from the resources' metrics, width and height from the default display.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		AppContext.density = this.getResources().getDisplayMetrics().density;
		AppContext.screenWidth = dm.widthPixels;
		AppContext.screenHeight = dm.heightPixels;

		initViews();
		initHandler();
	}

	// Refresh the account login status button on resume.
	@Override
	protected void onResume() {
		super.onResume();
		
		//主页登陆登出显示
		if (AppContext.getUser() != null) {
			accountButton.setBackgroundResource(R.drawable.btn_zidonglogin_normal);
			accountStatusText.setText("e宝");
		} else {
			accountButton.setBackgroundResource(R.drawable.btn_zidongdenglu_normal);
			accountStatusText.setText("未登录");
			// Only the logged-out branch changes userSettingsButton, giving it the disabled
			// drawable; the logged-in branch leaves its background as it was.
			userSettingsButton.setBackgroundResource(R.drawable.btn_yonghuzhongxin_disabled);
		}

	}

	/**
	 * Main activity clickListener. Handle most of the user interactions in this
	 * activity, especially the buttons.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Logged-out taps on user settings, hongli, L, wanneng and lipeibaoan all open
		// LoginManagerActivityGroup, differing only in the "method" extra, e.g. "UserSetting"
		// here.
		case R.id.user_settings_button:
			if (AppContext.getUser() != null) {
				startActivity(new Intent(MainActivity.this,
						UserSettingsActivity.class));
				overridePendingTransition(R.anim.next_enter,R.anim.next_exit);
			} else {
				Intent i = new Intent(MainActivity.this,
						LoginManagerActivityGroup.class);
				i.putExtra("method", "UserSetting");
				startActivity(i);
			}
			break;
		case R.id.qr_code_button:
			startActivity(new Intent(MainActivity.this, TwoDimensionCode.class));
			break;
		// Opens PolicyActivity whether or not a user is logged in, with no extra.
		case R.id.account_status_button:
			startActivity(new Intent(MainActivity.this, PolicyActivity.class));
			break;
		case R.id.policy_entry:
			// Logged-in users get PolicyActivity with no extra; logged-out users go to
			// MiancheckpolicyActivity rather than the login group.
			if (AppContext.getUser() != null) {
				//个人
				startActivity(new Intent(MainActivity.this,
						PolicyActivity.class));
			} else {
				//未登陆为checkpolicy页面
				startActivity(new Intent(MainActivity.this,
						MiancheckpolicyActivity.class));
			}
			break;
		case R.id.hongli_entry:
			if (AppContext.getUser() != null) {
				// When logged in, hongli goes to PolicyPersonalHongliActivity, wanneng to
				// PolicyWannengActivity and lipeibaoan to PolicyLipeibaoanWebActivity, each
				// carrying its own name as the "method" extra.
				Intent intent =new Intent(MainActivity.this,
						PolicyPersonalHongliActivity.class);
				intent.putExtra("method", "hongli");
				startActivity(intent);			} else {
				Intent i = new Intent(MainActivity.this,
						LoginManagerActivityGroup.class);
				i.putExtra("method", "hongli");
				startActivity(i);
			}
			break;
		case R.id.L_policy_entry:
			// Same PolicyActivity as the policy entry, but with "method" set to "L".
			if (AppContext.getUser() != null) {
				Intent intent =new Intent(MainActivity.this,
						PolicyActivity.class);
				intent.putExtra("method", "L");
				startActivity(intent);
			} else {
				Intent i = new Intent(MainActivity.this,
						LoginManagerActivityGroup.class);
				i.putExtra("method", "L");
				startActivity(i);
			}
			break;
		case R.id.card_entry:
			startActivity(new Intent(MainActivity.this,
					CardStepOneActivity.class));
			break;
		case R.id.customer_center_entry:
			startActivity(new Intent(MainActivity.this, CustomerCenterActivity.class));
			break;
		case R.id.mian_login_entry:
			// Reset to 0 before MianLoginActivity starts, so the value is in place when it
			// launches.
			MyApplication.launchState = 0;
			startActivity(new Intent(MainActivity.this,
					MianLoginActivity.class));
			break;
		case R.id.fengongsi_entry:
			startActivity(new Intent(MainActivity.this, FengongsiChannelActivity.class));
			break;
		case R.id.wanneng_entry:
			if (AppContext.getUser() != null) {
				Intent intent =new Intent(MainActivity.this,
						PolicyWannengActivity.class);
				intent.putExtra("method", "wanneng");
				startActivity(intent);
			} else {
				Intent i = new Intent(MainActivity.this,
						LoginManagerActivityGroup.class);
				i.putExtra("method", "wanneng");
				startActivity(i);
			}
			break;
		case R.id.lipeibaoan_entry:
			if (AppContext.getUser() != null) {
				Intent intent =new Intent(MainActivity.this,
						PolicyLipeibaoanWebActivity.class);
				intent.putExtra("method", "lipeibaoan");
				startActivity(intent);
			} else {
				Intent i = new Intent(MainActivity.this,
						LoginManagerActivityGroup.class);
				i.putExtra("method", "lipeibaoan");
				startActivity(i);
			}
			break;
		case R.id.phone_call_button:
			startActivity(new Intent(MainActivity.this, PhoneCallActivity.class));
			break;
		}
	}

	/**
	 * The public (View) signature fits an android:onClick handler declared in a layout; it clears
	 * the session and finishes.
	 */
	public void back(View v) {

		this.clearSessionAndFinish();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Leaving the main screen wipes the session and ends the login; a configuration change
		// keeps it for the recreated activity.
		if(!isChangingConfigurations())
			this.clearSessionAndFinish();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
}
