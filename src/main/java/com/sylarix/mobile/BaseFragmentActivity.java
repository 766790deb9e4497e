/*
 * Places each screen's layout beneath a shared title bar for activities built on the support
 * FragmentActivity, and routes title-bar clicks to one overridable hook. setContentView inflates
 * the bar, stacks the caller's view under it and only then binds the bar's widgets, so every title
 * setter except setTitleLabel needs setContentView(int) or setContentView(View) to have run first.
 * A static activity list, appended in onCreate and pruned in onDestroy, lets setTitleBarBoth and
 * setTitleBarBottom label the back button with the previous screen's title. An ORMLite helper is
 * fetched lazily and released in onDestroy.
 */
package com.sylarix.mobile;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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
import com.sylarix.mobile.datastore.DatabaseHelper;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

/**
 * BaseFragmentActivity 提供以 fragment的形式，包含在欢迎主界面里面的界面。
 * 
 * <p>
 * 新增功能：
 * <ul>
 * <li>统一标题栏样式</li>
 * <li>封装标题按钮事件</li>
 * <li>使用ORMLITE数据库读取技术</li>
 * </ul>
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener {	
	protected static final int REQUEST_SECOND = 101;
	protected static final int REQUEST_FIRST = 100;

	/**
	 * onClick passes one of these codes to onActionClick, so subclasses tell the pressed title-bar
	 * control apart by value, for example ACTION_RIGHT is 2.
	 */
	public static final int ACTION_BACK = 1;
	public static final int ACTION_RIGHT = 2;
	public static final int ACTION_RADIO_1 = 3;
	public static final int ACTION_RADIO_2 = 4;
	public static final int ACTION_RADIO_3 = 5;
	public static final int ACTION_BOTTOM = 6;

	/**
	 * activity栈
	 * */
	public static List<Activity> activityStack = new LinkedList<Activity>();

	/**
	 * These stay null until initViews runs from setContentView(int) or setContentView(View);
	 * setContentViewNoTitle and setContentViewRaw never set them.
	 */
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
	protected String title;
	
	/**
	 * Looks up the widgets inside the inflated title bar, so it only works after
	 * super.setContentView has installed that hierarchy.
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

		titleView.setBackgroundDrawable(null);
		// Optional buttons start INVISIBLE, which keeps their space in the bar; the setters below
		// only ever reveal them.
		leftButton.setVisibility(View.INVISIBLE);
		rightButton.setVisibility(View.INVISIBLE);
		bottomButton.setVisibility(View.INVISIBLE);

		leftButton.setText("");
		rightButton.setText("");
		bottomButton.setText("");

		// Every title-bar control reports to this activity's onClick, which maps it to an ACTION
		// code.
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
	public <D extends Dao<T, ?>, T> D getDao3(Class<T> clazz)
			throws SQLException {
		// Goes through getDatabaseHelper, so the first DAO request also acquires the helper that
		// onDestroy later releases.
		return getDatabaseHelper().getDao(clazz);
	}

	/**
	 * 获取上一页标题
	 * 
	 * @return
	 */
	protected String getPreviousTitle() {
		String preTitle = null;
		// The current activity is the last entry, so the previous screen is at size minus two;
		// with one or zero entries the result stays null.
		if (activityStack.size() > 1) {
			Activity pre = activityStack.get(activityStack.size() - 2);
			// A BaseActivity supplies its stored title field; any other activity supplies its
			// window title.
			if (pre instanceof BaseActivity) {
				preTitle = ((BaseActivity) pre).title;
			} else {
				preTitle = pre.getTitle().toString();
			}
		}
		return preTitle;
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
		// The window feature has to be requested before any content is set; this path skips the
		// title bar, so initViews never runs.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentView(layoutId);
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
		// A null rightText leaves the right button hidden as initViews set it; the left button is
		// always shown with the given icon.
		this.title = title;
		titleView.setText(title);
		if (rightText != null) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(rightText);
		}
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setBackgroundResource(leftIcon);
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
		this.title = title;
		titleView.setText(title);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setBackgroundResource(rightIcon);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setBackgroundResource(leftIcon);
	}

	/**
	 * 直接设置UI界面，从而不经过封装
	 * 
	 * @param view
	 */
	protected void setContentViewRaw(View view) {
		// Bypasses the title-bar wrapping and initViews, so the title-bar fields keep their
		// earlier values or stay null.
		super.setContentView(view);
	}

	// 更加自由的UI设置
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
		// The radio group replaces the centre title; a null or empty title2 hides the middle
		// button, leaving a two-button switch.
		titleView.setVisibility(View.GONE);
		radioGroup.setVisibility(View.VISIBLE);
		radioButton1.setText(title1);
		radioButton3.setText(title3);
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
		// -1 means no right icon; any other value is used as a drawable resource id.
		if (rightIcon != -1) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setBackgroundResource(rightIcon);
		}
		// With false the left button keeps its current state, which after initViews is INVISIBLE.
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
	protected void setTitleBarRightText(boolean showLeftButton, String title,
			String rightText) {
		this.title = title;
		titleView.setText(title);
		if (rightText != null) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(rightText);
		}
		if (showLeftButton) {
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setBackgroundResource(R.drawable.arrow_back_selector);
		}
	}

	/**
	 * 设置标题栏背景, 右上角文字, 与左上角按钮
	 * 
	 * @param showLeftButton
	 * @param title
	 * @param rightText
	 * @param backgroundIcon
	 */
	protected void setTitleBarBackgroundIcon(boolean showLeftButton,
			String title, String rightText, int backgroundIcon) {
		this.title = title;
		titleView.setText(title);
		// The bar background changes, but unlike setTitleBarRightText this also gives the right
		// text button a transparent background.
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
		}
		if (bottomText != null) {
			bottomButton.setVisibility(View.VISIBLE);
			bottomButton.setText(bottomText);
		}
		// Here the left button shows the previous screen's title as text instead of the back
		// arrow, and only when that title is non-empty; otherwise it stays hidden.
		if (showLeftButton) {
			// 左上角按钮显示上一页标题
			String preTitle = getPreviousTitle();
			if (preTitle != null && !"".equals(preTitle)) {
				leftButton.setVisibility(View.VISIBLE);
				leftButton.setText(preTitle);
			}
		}
	}

	/**
	 * 设置标题栏文字
	 * 
	 * @param title
	 */
	protected void setTitleLabel(String title) {
		// Before a wrapped layout is set there is no titleView, so the title falls back to the
		// window title.
		if (titleView == null) {
			super.setTitle(title);
		} else {
			setTitleBarRightText(false, title, null);
		}
	}

	protected String getTitleText() {
		return title;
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
		// Same as setTitleBarRightIcon for the right button, plus an optional bottom button and
		// the previous-title back button.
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
			String preTitle = getPreviousTitle();
			if (preTitle != null && !"".equals(preTitle)) {
				leftButton.setVisibility(View.VISIBLE);
				leftButton.setText(preTitle);
			}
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
		// Obtained once per activity and cached; OpenHelperManager counts each getHelper, which is
		// why onDestroy releases only when this field is set.
		if (databaseHelper == null) {
			databaseHelper = OpenHelperManager.getHelper(this,
					DatabaseHelper.class);
		}
		return databaseHelper;
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		if (v == leftButton) {
			onActionClick(ACTION_BACK);
			// The hook runs before finish, so a subclass can react to the back press, but it
			// cannot stop the activity from closing.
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
		// Registering here keeps creation order in the static list, which getPreviousTitle relies
		// on.
		activityStack.add(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releasing only when a helper was acquired keeps the manager's count balanced, and
		// clearing the field prevents a second release.
		if (databaseHelper != null) {
			OpenHelperManager.releaseHelper();
			databaseHelper = null;
		}
		// Removal keeps the static list from holding finished activities and keeps the
		// previous-title lookup pointing at a live screen.
		activityStack.remove(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Any exception from the framework's restore is caught and discarded, so the activity
		// carries on with whatever state was restored before the failure.
		try {
			super.onRestoreInstanceState(savedInstanceState);
		} catch(Exception e) {
		}
	}
	
	@Override
	public void setContentView(int layoutResID) {
		// The layout is inflated without a parent so that setContentView(View) can assign its own
		// LinearLayout parameters.
		setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		LinearLayout baseLayout = new LinearLayout(this);
		baseLayout.setOrientation(LinearLayout.VERTICAL);
		baseLayout.addView(LayoutInflater.from(this).inflate(
				R.layout.screen_titlebar, null),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		// A weight of 1 lets the content take all height left below the wrap-content title bar.
		params.weight = 1;
		view.setLayoutParams(params);
		baseLayout.addView(view);
		super.setContentView(baseLayout);

		// Binding must follow super.setContentView, since findViewById searches the newly
		// installed layout.
		initViews();
	}
}
