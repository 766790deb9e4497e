package com.sylarix.mobile;

import android.content.Intent;
import android.os.Bundle;

/**
 * 根据ID加载并显示布局文件的Activity
 * 
 * <p>
 * 用于UI界面设计及修改等，可加快显示效果。
 * </p>
 * 
 * <ul>
 * <li>layout 布局文件的 R.layout.ID 值
 * <li>title 显示的窗口标题
 * <li>showLeftButton 是否显示左侧返回按钮
 * <li>rightButton 右上角按钮显示文字
 * </ul>
 */
public class BaseLayoutShowActivity extends BaseActivity {
	@Override
	protected void onActionClick(int buttonType) {
		// Here the right button closes the page, as the left button already does through onClick.
		if (buttonType == ACTION_RIGHT) {
			this.finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		// 显示页面布局
		String layout = intent.getStringExtra("layout");
		// The layout extra must be a decimal resource id string. If it is missing or not a number,
		// parseInt throws and the activity fails to start.
		setContentView(Integer.parseInt(layout));

		// 显示标题栏
		boolean showLeftButton = intent.getBooleanExtra("showLeftButton",
				false);
		String title = intent.getStringExtra("title");
		String rightButton = intent.getStringExtra("rightButton");
		setTitleBarRightText(showLeftButton, title, rightButton);
	}
}
