/*
 * Home tab screen. onCreate wires the banner pager, the five business buttons and the service
 * grid, starts a daemon BannerAutoScrollThread, and sends the banner-list, Show-setting and
 * version requests. Login-dependent entries check getPolicyInfo() and either log in first or send
 * a request answered in onDataLoaded; onActivityResult reloads the grid or resumes the one-account
 * flow. pendingFlag and bannerFileNames are static, so every instance shares them.
 */
package com.sylarix.mobilebiz.chinalife;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.daldetro.ebz.common.task.VerifyCodeTask;
import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.datastore.BizPreferences;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.net.FileDownloader;
import com.sylarix.mobile.task.VersionCheckTask;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.CustomLauncher;
import com.sylarix.mobile.widget.LauncherItem;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.bean.ServiceList;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import net.tsz.afinal.FinalDb;

/**
 * 首页：广告轮播、业务按钮、服务宫格（固定服务加用户添加的服务），客服电话、版本检查，连按两次返回退出
 */
public class ChinaLifeActivity extends BaseActivity {
	/** 再按一次返回即退出，两秒后由 ResetFlagTask 清除 */
	static boolean pendingFlag = false;
	static List<String> bannerFileNames = new ArrayList<String>();
	List<View> bannerViews = new ArrayList<View>();
	List<String> bannerUrls = new ArrayList<String>();
	PagerAdapter bannerAdapter;
	ViewPager bannerPager;
	ViewPager viewPager;
	Handler handler;
	BizPreferences preferences;
	BDLocation location;
	long startTime;
	long currentTime;
	CustomerInfo customerInfo;
	String tradePassword;
	/** 服务宫格 */
	CustomLauncher serviceState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcher_new);
		setTitleBarLeft(false, "示例保险");
		titleView.setOnClickListener(new ChinaLifeClickListener(this));
		preferences = new BizPreferences(this);
		handler = new ViewPagerHandler(this);
		// Both fields refer to the same pager.
		bannerPager = viewPager = (ViewPager) findViewById(R.id.banner_pager);
		bannerAdapter = new BannerPagerAdapter(this);
		bannerPager.setAdapter(bannerAdapter);
		ChinaLifeMenuClickListener menu = new ChinaLifeMenuClickListener(this);
		// All five buttons share one listener instance.
		for (int id : new int[] { R.id.btn_accident_insurance, R.id.btn_condtion_insurance,
				R.id.btn_entry_to_pension_product, R.id.btn_entry_to_annuity_product, R.id.btn_entry_serve }) {
			findViewById(id).setOnClickListener(menu);
		}
		serviceState = (CustomLauncher) findViewById(R.id.service_launcher);
		loadServices();
		Thread scroll = new BannerAutoScrollThread(this);
		// As a daemon thread it never keeps the process alive by itself.
		scroll.setDaemon(true);
		scroll.start();
		// The banner list is requested with an empty parameter array.
		AppConfig.request(this, "news", "getPageList", new String[][] {}, new BannerListHandler(this, this, false));
		AppConfig.request(this, "version", "getShow",
				new String[][] { { "AppVersion", ((CustomApplication) getApplication()).getVersion() } },
				new ShowSettingHandler(this, this, false));
		new VersionCheckTask(this).execute();
		// Set by the tab host's "call" extra; the hotline listener is invoked with a null view, so
		// its onClick must cope with that.
		if (getIntent().getBooleanExtra("call", false)) {
			new ServiceHotlineClickListener(this).onClick(null);
		}
	}

	/**
	 * 服务宫格：固定服务、数据库中用户添加的服务，最后是“添加”
	 */
	void loadServices() {
		// Copied into a new list so addAll below leaves the preset list unchanged.
		List<ServiceList> services = new ArrayList<ServiceList>(ServiceListPresets.mainServices);
		services.addAll(FinalDb.create(this).findAll(ServiceList.class));
		List<LauncherItem> items = new ArrayList<LauncherItem>();
		for (ServiceList s : services) {
			// getIdentifier returns 0 when no drawable has that name.
			int icon = getResources().getIdentifier(s.getIcon(), "drawable", getPackageName());
			try {
				// Entries with a class open that activity; the rest get a listener chosen by name.
				// A class that cannot be loaded drops just that entry, and the "添加" tile is always
				// appended last.
				items.add(s.isHasClass()
						? serviceState.createActivityItemWithFlag(icon, s.getName(), Class.forName(s.getIntentClass()), s.isShowDelete())
						: serviceState.createItemWithFlag(icon, s.getName(), tileListener(s.getName()), s.isShowDelete()));
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		items.add(serviceState.createItem(R.drawable.tab_add, "添加", new PensionServiceClickListener(this)));
		serviceState.setView(items);
	}

	/** 没有目标界面的服务项 */
	private View.OnClickListener tileListener(String name) {
		// Matched on the exact display name; any other name gets NoOpClickListener1.
		if ("一账通".equals(name)) {
			return new ActionClickListener(this);
		} else if ("e宝账".equals(name)) {
			return new SectionOneClickListener(this);
		} else if ("年金服务".equals(name)) {
			return new AnnuityEntryClickListener(this);
		} else if ("人工服务".equals(name)) {
			return new ServiceHotlineClickListener(this);
		} else if ("快捷开户".equals(name)) {
			return new PensionOpenAccountClickListener(this);
		}
		return new NoOpClickListener1(this);
	}

	/** 一账通：未登录先登录（请求码 100），已登录取一账通地址 */
	void handleAction() {
		CustomerInfo user = ((CustomApplication) getApplication()).getPolicyInfo();
		// Logged-out users go to login; onActivityResult calls this again for request 100 once a
		// user exists.
		if (user == null) {
			new AccidentLoginRequestClickListener(this).onClick(null);
		} else {
			// Request code 1: onDataLoaded opens FundDetail with the returned URL.
			runTableRequest(1, "insure", "YZTLogin", new String[][] { { "CustomerID", user.getCustomerId() } });
		}
	}

	/** 标题：产品宣传页 */
	void onChinaLifeClick() {
		startActivity(new Intent(this, ChinalifeIntroduceActivity.class));
	}

	void openAnnuityProducts() {
		new AnnuityEntryClickListener(this).onClick(null);
	}

	void openServiceEntry() {
		// Index 1 is the service tab in LauncherTabHostActivity's tab order.
		LauncherTabHostActivity.switchTab(1);
	}

	/** e宝账：已登录用个人账号（登录时存下的用户名、密码）登录服务大厅，未登录直接进入 */
	void openSectionOne() {
		CustomerInfo user = ((CustomApplication) getApplication()).getPolicyInfo();
		if (user == null) {
			new HomeNavigator(this).apply(this);
		} else {
			new VerifyCodeTask(user.getSessionToken(), user.getAppVersion(), this, new MainNavigator(this)).execute("");
		}
	}

	/** 个人中心 */
	void openSectionTwo() {
		LauncherTabHostActivity.switchTab(2);
	}

	void dial(String number) {
		// Any failure, such as no dialer app or a missing call permission, is ignored.
		try {
			startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
		} catch (Exception e) {
		}
	}

	/** 服务端保存的 "Show" 开关交给应用 */
	static void applyShowSetting(CustomApplication app) {
		Setting.loadSettings(app);
	}

	/** 下载广告图片，失败时为 null */
	static Bitmap loadBannerBitmap(String url, String fileName, String dir) {
		try {
			// Any exception yields null; decodeStream also returns null for data that is not an
			// image.
			return BitmapFactory.decodeStream(new FileDownloader().openStream(url));
		} catch (Exception e) {
			return null;
		}
	}

	/** 图片验证码：CheckCode 为 Base64 编码的图片 */
	static Bitmap createCheckCodeBitmap(String checkCode, String checkNo, String dir) {
		// Malformed Base64 throws IllegalArgumentException, which is not caught here; decodable
		// bytes that are not an image give null.
		byte[] data = Base64.decode(checkCode, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/** 广告图片存入应用目录 */
	void saveBannerBitmap(Bitmap bitmap, String fileName) {
		try {
			FileOutputStream out = openFileOutput(fileName, MODE_PRIVATE);
			// PNG is lossless, so the quality argument has no effect; any failure is only logged.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDataLoaded(int requestCode, ApiResult result) {
		super.onDataLoaded(requestCode, result);
		// Failures of every request code show the error; on success, code 1 opens the one-account
		// page with yztFlag set and code 2 confirms the trade-password binding.
		if (!result.isSuccess()) {
			DialogUtils.showError(this, result.getError());
		} else if (requestCode == 1) {
			Intent intent = new Intent(this, FundDetail.class);
			intent.putExtra("url", result.getDataObject().optString("URL"));
			intent.putExtra("yztFlag", true);
			startActivity(intent);
		} else if (requestCode == 2) {
			DialogUtils.showConfirm(this, "交易密码绑定成功", null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// R.id values serve as request and result codes here; only this exact pair reloads the
		// service grid.
		if (requestCode == R.id.button3 && resultCode == R.id.RequestCode_SwitchPolicyInfoToRefresh) {
			loadServices();
		} else if (requestCode == 100 && ((CustomApplication) getApplication()).getPolicyInfo() != null) {
			handleAction();
		}
	}

	/** 菜单键：是否进入设置 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			new AlertDialog.Builder(this).setMessage("进入设置？").setPositiveButton("确定", new SettingDialogListener(this))
					.setNegativeButton("取消", null).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// A second press within the two-second window finishes the parent, which is the tab host
		// when embedded, or else this activity.
		if (pendingFlag) {
			(getParent() == null ? this : getParent()).finish();
		} else {
			pendingFlag = true;
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			// The flag is static, so the window is shared across instances of this screen.
			new Timer(true).schedule(new ResetFlagTask(this), 2000);
		}
	}
}
