/*
 * Base activity that locks portrait after super.onCreate and shares two 4x5 ColorMatrix arrays.
 * The pressed matrix scales red, green and blue by 0.8, so 200 becomes 160, and keeps alpha; the
 * other is the identity.
 */
package com.sylarix.mobile;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

/**
 * 固定竖屏的 Activity 基类，并提供按钮按下/获得焦点时的着色矩阵
 */
public abstract class ScreenOrientationActivity extends Activity {
	/** 按下/获得焦点时的颜色矩阵（变暗） */
	public static float[] focusedFilter = { 0.8f, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0 };
	/** 恢复原色的颜色矩阵 */
	public static float[] unfocusedFilter = { 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
}
