package com.sylarix.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.sylarix.mobile.datastore.BizPreferences;
import com.sylarix.mobile.datastore.DatabaseHelper;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.task.BatchDetailQueryTask;
import com.sylarix.mobile.task.BatchQueryTask;
import com.sylarix.mobile.task.OptionQueryTask;
import com.sylarix.mobile.task.QueryTask;
import com.sylarix.mobile.task.SelectOptionsTask;
import com.sylarix.mobile.widget.SelectView;
import com.sylarix.mobilebiz.chinalife.CustomApplication;
import com.sylarix.mobilebiz.chinalife.bean.CarInsuranceInfo;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * 对原有 {@link Activity} 进行拓展
 * 
 * <p>
 * 新增功能：
 * <ul>
 * <li>统一标题栏样式</li>
 * <li>封装标题按钮事件</li>
 * <li>实现与服务器交互方法</li>
 * </ul>
 */
public abstract class BaseActivity extends ScreenOrientationActivity implements
		View.OnClickListener {
	/**
	 * Request codes passed to startActivityForResult by subclasses; they must differ from each
	 * other so onActivityResult can tell the two callers apart.
	 */
	protected static final int REQUEST_SECOND = 101;
	protected static final int REQUEST_FIRST = 100;

	/**
	 * Values passed to onActionClick so a subclass can tell which title bar control was pressed;
	 * onClick maps each view to exactly one of these.
	 */
	public static final int ACTION_BACK = 1;
	public static final int ACTION_RIGHT = 2;
	public static final int ACTION_RADIO_1 = 3;
	public static final int ACTION_RADIO_2 = 4;
	public static final int ACTION_RADIO_3 = 5;
	public static final int ACTION_BOTTOM = 6;

	protected RelativeLayout titleBar;
	protected Button leftButton;
	protected Button rightButton;
	protected Button bottomButton;
	protected TextView titleView;
	protected RadioGroup radioGroup;
	protected RadioButton radioButton1, radioButton2, radioButton3;

	/** 使用OrmLite之后所使用*/
	private DatabaseHelper databaseHelper = null;
	/**标题*/
	public String title;
	
	/**
	 * Looks up the title bar views inflated by setContentView and resets them to a blank state:
	 * every button starts hidden with empty text, so a setTitleBar* call must run afterwards to
	 * show anything. It must only run after the title bar layout is attached, or findViewById
	 * returns null and the calls below throw.
	 */
	private void initViews() {
		titleBar = (RelativeLayout) findViewById(R.id.screen_bar);

		leftButton = (Button) findViewById(R.id.screen_bar_btn_left);
		rightButton = (Button) findViewById(R.id.screen_bar_btn_right);
		titleView = (TextView) findViewById(R.id.screenbar_title);

		radioGroup = (RadioGroup) findViewById(R.id.screenbar_radiogroup);
		radioButton1 = (RadioButton) findViewById(R.id.screenbar_radio_0);
		radioButton2 = (RadioButton) findViewById(R.id.screenbar_radio_1);
		radioButton3 = (RadioButton) findViewById(R.id.screenbar_radio_2);
		bottomButton = (Button) findViewById(R.id.screenbar_btn_downleft);

		// Setting the text back to empty removes any placeholder text from the title bar layout,
		// so a button shown later with only an icon displays no leftover text.
		titleView.setBackgroundDrawable(null);
		leftButton.setVisibility(View.INVISIBLE);
		rightButton.setVisibility(View.INVISIBLE);
		bottomButton.setVisibility(View.INVISIBLE);

		leftButton.setText("");
		rightButton.setText("");
		bottomButton.setText("");

		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		bottomButton.setOnClickListener(this);

		radioButton1.setOnClickListener(this);
		radioButton2.setOnClickListener(this);
		radioButton3.setOnClickListener(this);
	}

	/**
	 * 获取表格访问封装类
	 * 
	 * @param <D>
	 *            表格访问封装类
	 * @param <T>
	 *            表格数据实体类
	 * @param clazz
	 *            表格数据实体类
	 * @return
	 * @throws SQLException
	 */
	public <D extends Dao<T, ?>, T> D getDao2(Class<T> clazz)
			throws SQLException {
		// The DAO comes from the helper held by this activity, so it stays usable only until
		// onDestroy releases that helper.
		return getDatabaseHelper().getDao(clazz);
	}

	/**
	 * 获取当前标题
	 * 
	 * @return
	 */
	protected String getCurrentTitle() {
		return this.title;
	}

	/**
	 * 设置不含标题样式
	 * 
	 * <ul>
	 * <li>Must be called before {@link #setContentView(int)} and
	 * {@link #onCreate}.</li>
	 * </ul>
	 * 
	 * @param layoutId
	 */
	protected void setContentViewNoTitle(int layoutId) {
		// The no-title window feature must be requested before any content is set; this path skips
		// the title bar wrapper, so titleView stays null and the setTitleBar* methods would fail.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentView(layoutId);
	}

	/**
	 * 加载数据成功后触发
	 * 
	 * @param requestCode
	 * @param result
	 */
	public void onDataLoaded(int requestCode, ApiResult result) {
		onResponse(requestCode, result);
	}

	/** 同 {@link #onDataLoaded} */
	public void onResponse(int requestCode, ApiResult result) {
	}

	/**
	 * 设置基本标题样式
	 * 
	 * @param leftIcon
	 *            左侧图标
	 * @param title
	 *            标题
	 */
	protected void setTitleBar(int leftIcon, String title) {
		setTitleBarWithText(leftIcon, title, null);
	}

	/**
	 * 设置标题样式，包含左侧图标和右侧图标
	 * 
	 * @param leftIcon
	 *            左侧图标
	 * @param title
	 *            标题
	 * @param rightIcon
	 *            右侧图标
	 */
	protected void setTitleBarStyled(int leftIcon, String title, int rightIcon) {
		// Unlike the other setters, this one shows both buttons unconditionally, so a rightIcon of
		// 0 or -1 is passed straight to setBackgroundResource.
		this.title = title;
		titleView.setText(title);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setBackgroundResource(rightIcon);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setBackgroundResource(leftIcon);
	}

	/**
	 * 设置标题样式，包含左侧图标和右侧文本
	 * 
	 * @param leftIcon
	 *            左侧图标
	 * @param title
	 *            标题
	 * @param rightText
	 *            右侧文本
	 */
	protected void setTitleBarWithText(int leftIcon, String title,
			String rightText) {
		this.title = title;
		titleView.setText(title);
		// A null rightText leaves the right button hidden as initViews left it. An empty string
		// still shows the button, with no text.
		if (rightText != null) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(rightText);
			rightButton.setBackgroundResource(R.color.transparent);
		}
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setBackgroundResource(leftIcon);
	}

	/**
	 * 请求服务器获取数据 返回的数据空对象
	 * 
	 * @param requestCode
	 * @param service
	 * @param command
	 * @param params
	 */
	public void runMapRequest(int requestCode, String service, String command,
			Map<String, Object> params) {
		new QueryTask(this).execute(requestCode, service, command, params);
	}

	/**
	 * 请求服务器获取数据
	 * 
	 * @param requestCode
	 * @param service
	 * @param command
	 * @param tables
	 */
	public void runTableRequest(int requestCode, String service,
			String command, String[][] tables) {
		new QueryTask(this).execute(requestCode, service, command, tables);
	}

	/** 同 {@link #runTableRequest} */
	public void sendRequest(int requestCode, String service, String command, String[][] tables) {
		runTableRequest(requestCode, service, command, tables);
	}

	/**
	 * 请求服务器获取数据
	 * 
	 * @param requestCode
	 * @param service
	 * @param command
	 * @param params
	 * @param recursiveKeys
	 */
	protected void runExtendedRequest(int requestCode, String service,
			String command, String[][] params, String[] recursiveKeys) {
		new OptionQueryTask(this).execute(requestCode, service, command, params,
				recursiveKeys);
	}

	/**
	 * 表格数据请求返回结果处理
	 * 
	 * @param requestCode
	 * @param data
	 */
	public void onListLoaded(int requestCode, List<String[][]> data) {
	}

	/**
	 * 表格数据请求返回结果处理
	 * 
	 * @param requestCode
	 * @param successful
	 * @param command
	 * @param result
	 */
	public void onTableResponse(int requestCode, boolean successful,
			String command, String[][] result) {
	}

	/**
	 * 同时获取多条数据请求返回结果处理
	 * 
	 * <p>
	 * 返回参数个数和顺序与请求保持一致
	 * </p>
	 * 
	 * @param requestCode
	 * @param results
	 */
	public void onRowsLoaded(int requestCode, ApiResult[] results) {
	}

	/**
	 * 同时获取多条数据
	 * 
	 * <ul>
	 * <li>params(String service, String command, or String[][] data, String[]
	 * keys)</li>
	 * <li>String[][] data 为简单形式同 {@link #runMapRequest(int, String, String, Map)}
	 * </li>
	 * <li>或 String[][] data 为描述性类似 {@link #runTableRequest}</li>
	 * <li>String[] keys 为递归数组条目，key 不得重复</li>
	 * </ul>
	 * 
	 * @param requestCode
	 * @param params
	 */
	protected void runRequest(int requestCode, Object[][] params) {
		// The length of the first entry picks the task. With more than three elements it is
		// treated as the descriptive form (service, command, data, keys) and goes to
		// BatchDetailQueryTask. Otherwise it goes to BatchQueryTask. An empty params array throws
		// here.
		if (params[0].length > 3) {
			new BatchDetailQueryTask(this).execute(requestCode, params);
		} else {
			new BatchQueryTask(this).execute(requestCode, params);
		}
	}

	/**
	 * 直接设置UI界面，从而不经过封装
	 * 
	 * @param view
	 */
	protected void setContentViewRaw(View view) {
		super.setContentView(view);
	}

	/**
	 * 选择控件基础数据请求
	 * 
	 * @param view
	 * @param service
	 * @param command
	 * @param params
	 * @param codeKey
	 * @param nameKey
	 */
	protected void runSelectRequest(SelectView view, String service,
			String command, String[][] params, String codeKey, String nameKey) {
		new SelectOptionsTask(this).execute(view, service, command, params,
				codeKey, nameKey);
	}

	/**
	 * 选择控件基础数据请求返回结果处理
	 * 
	 * @param view
	 * @param successful
	 * @param parameter
	 * @param result
	 */
	public void onSelectResponse(SelectView view, boolean successful,
			String parameter, String[][] result) {
	}

	// 更加自由的UI设置
	/**
	 * 设置标题栏文字
	 * 
	 * @param title
	 */
	protected void setTitleText(String title) {
		// titleView is null until the wrapping setContentView has run, or when
		// setContentViewNoTitle was used; in those cases the title is set on the window title
		// instead.
		if (titleView == null) {
			super.setTitle(title);
		} else {
			setTitleBarRightText(false, title, null);
		}
	}

	/**
	 * 设置标题栏右上角图标
	 * 
	 * @param title
	 * @param rightIcon
	 */
	protected void setTitleWithButton(String title, int rightIcon) {
		setTitleBarRightIcon(false, title, rightIcon);
	}

	/**
	 * 设置标题栏右上角文字
	 * 
	 * @param title
	 * @param rightText
	 */
	protected void setTitleWithSubtitle(String title, String rightText) {
		setTitleBarRightText(false, title, rightText);
	}

	/**
	 * 设置三按钮式标题
	 * 
	 * @param title1
	 * @param title2
	 *            单按钮为 null
	 * @param title3
	 */
	protected void setRadioTitle(String title1, String title2, String title3) {
		titleView.setVisibility(View.GONE);
		radioGroup.setVisibility(View.VISIBLE);
		radioButton1.setText(title1);
		radioButton3.setText(title3);
		// A null or empty middle title hides the second radio button, which gives a two button
		// title; the first and third buttons are always given their text.
		if (title2 != null && !"".equals(title2)) {
			radioButton2.setText(title2);
		} else {
			radioButton2.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置标题栏中间文字和左上角按钮
	 * 
	 * @param showLeftButton
	 * @param title
	 */
	protected void setTitleBarLeft(boolean showLeftButton, String title) {
		setTitleBarRightText(showLeftButton, title, null);
	}

	/** 同 {@link #setTitleBarLeft} */
	protected void setupTitle(boolean showLeftButton, String title) {
		setTitleBarLeft(showLeftButton, title);
	}

	/**
	 * 设置标题栏中间文字和右上角图标及左键返回按钮
	 * 
	 * @param showLeftButton
	 * @param title
	 * @param rightIcon
	 */
	protected void setTitleBarRightIcon(boolean showLeftButton, String title,
			int rightIcon) {
		this.title = title;
		titleView.setText(title);
		// Passing -1 as rightIcon means no right button; any other value, including 0, is applied
		// as a background resource.
		if (rightIcon != -1) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setBackgroundResource(rightIcon);
		}
		if (showLeftButton) {
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setBackgroundResource(R.drawable.arrow_back_selector);
		}
	}

	/**
	 * 设置标题栏背景, 右上角图标, 与左上角按钮
	 * 
	 * @param showLeftButton
	 * @param title
	 * @param rightIcon
	 * @param backgroundIcon
	 */
	protected void setTitleBarBackgroundIcon(boolean showLeftButton,
			String title, int rightIcon, int backgroundIcon) {
		this.title = title;
		titleView.setText(title);
		titleBar.setBackgroundResource(backgroundIcon);
		if (rightIcon != -1) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setBackgroundResource(rightIcon);
		}
		if (showLeftButton) {
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setBackgroundResource(R.drawable.arrow_back_selector);
		}
	}

	/**
	 * 设置标题栏中间文字和右上角文字
	 * 
	 * @param showLeftButton
	 * @param title
	 * @param rightText
	 */
	public void setTitleBarRightText(boolean showLeftButton, String title,
			String rightText) {
		this.title = title;
		titleView.setText(title);
		if (rightText != null) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(rightText);
			rightButton.setBackgroundResource(R.color.transparent);
		}
		if (showLeftButton) {
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setBackgroundResource(R.drawable.arrow_back_selector);
		}
	}

	/**
	 * 设置标题栏中间文字, 右上角文字, 左下角文字
	 * 
	 * @param showLeftButton
	 * @param title
	 * @param bottomText
	 * @param rightText
	 */
	protected void setTitleBarBoth(boolean showLeftButton, String title,
			String bottomText, String rightText) {
		this.title = title;
		titleView.setText(title);
		if (rightText != null) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(rightText);
			rightButton.setBackgroundResource(R.color.transparent);
		}
		if (bottomText != null) {
			bottomButton.setVisibility(View.VISIBLE);
			bottomButton.setText(bottomText);
		}
		if (showLeftButton) {
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setBackgroundResource(R.drawable.arrow_back_selector);
		}
	}

	/**
	 * 设置标题栏中间文字 背景 和右上角文字
	 * 
	 * @param showLeftButton
	 * @param title
	 * @param rightText
	 * @param backgroundIcon
	 */
	protected void setTitleBarStyledRight(boolean showLeftButton, String title,
			String rightText, int backgroundIcon) {
		this.title = title;
		titleView.setText(title);
		titleBar.setBackgroundResource(backgroundIcon);
		if (rightText != null) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(rightText);
			rightButton.setBackgroundResource(R.color.transparent);
		}
		if (showLeftButton) {
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setBackgroundResource(R.drawable.arrow_back_selector);
		}
	}

	/**
	 * 获取数据操作对象
	 * 
	 * <p>
	 * 使用完毕后在{@link #onDestroy()} 中释放数据库资源
	 * </p>
	 * 
	 * @return
	 */
	public DatabaseHelper getDatabaseHelper() {
		// The helper is created lazily on first use and cached, so each activity takes at most one
		// reference from OpenHelperManager. onDestroy releases it only if it was created.
		if (databaseHelper == null) {
			databaseHelper = OpenHelperManager.getHelper(this,
					DatabaseHelper.class);
		}
		return databaseHelper;
	}

	/**
	 * 标题按钮按下事件触发代码
	 * 
	 * @param buttonType
	 */
	protected void onActionClick(int buttonType) {
	}

	/**
	 * 设置标题栏下方按钮及右上角图标
	 * 
	 * @param showLeftButton
	 * @param title
	 * @param bottomText
	 * @param rightIcon
	 */
	protected void setTitleBarBottom(boolean showLeftButton, String title,
			String bottomText, int rightIcon) {
		this.title = title;
		titleView.setText(title);
		if (rightIcon != -1) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setBackgroundResource(rightIcon);
		}
		if (bottomText != null) {
			bottomButton.setVisibility(View.VISIBLE);
			bottomButton.setText(bottomText);
		}
		if (showLeftButton) {
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setBackgroundResource(R.drawable.arrow_back_selector);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// The left button always finishes the activity after the subclass callback returns, so
		// onActionClick(ACTION_BACK) cannot cancel the back navigation.
		if (v == leftButton) {
			onActionClick(ACTION_BACK);
			finish();
		} else if (v == rightButton) {
			onActionClick(ACTION_RIGHT);
		} else if (v == radioButton1) {
			onActionClick(ACTION_RADIO_1);
		} else if (v == radioButton2) {
			onActionClick(ACTION_RADIO_2);
		} else if (v == radioButton3) {
			onActionClick(ACTION_RADIO_3);
		} else if (v == bottomButton) {
			onActionClick(ACTION_BOTTOM);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 从保存状态恢复时重新加载保险公司信息
		if(savedInstanceState != null) {
			String comCode = new BizPreferences(this).getString("InsureComCode");
			try {
				CarInsuranceInfo policy = CarInsuranceInfo.loadPolicy(this, comCode);
				((CustomApplication) getApplication()).setUserInfo(policy);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the one reference taken in getDatabaseHelper, and clears the field so a later
		// call would take a fresh reference instead of using a released helper.
		if (databaseHelper != null) {
			OpenHelperManager.releaseHelper();
			databaseHelper = null;
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Any exception while restoring the view state is swallowed, so the activity still starts
		// and keeps its default view state instead of crashing.
		try {
			super.onRestoreInstanceState(savedInstanceState);
		} catch(Exception e) {
		}
	}
	
	@Override
	public void setContentView(int layoutResID) {
		// The layout is inflated without a parent, so layout params from its root are dropped; the
		// view overload below replaces them anyway.
		setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		// Wraps every content view in a vertical layout with the shared title bar on top. A weight
		// of 1 lets the content fill the remaining height under the wrap_content bar.
		LinearLayout baseLayout = new LinearLayout(this);
		baseLayout.setOrientation(LinearLayout.VERTICAL);
		baseLayout.addView(LayoutInflater.from(this).inflate(
				R.layout.screen_titlebar, null),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		params.weight = 1;
		view.setLayoutParams(params);
		baseLayout.addView(view);
		super.setContentView(baseLayout);
		
		// initViews must follow super.setContentView so the title bar views can be found; every
		// title setter depends on this order.
		initViews();
	}
}
