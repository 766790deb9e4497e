/*
 * A TextView row that takes its text appearance from index 2 of the InputView styleable (default
 * txt_style), is padded in density-scaled pixels, and shows an arrow icon at its right end.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;

/**
 * 表格操作一行，在尾部又一个点击图标
 */
public class CellOperate extends TextView {
	public CellOperate(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CellOperate(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.InputView);
		int txtStyle = a.getResourceId(2, R.style.txt_style);
		a.recycle();
		setTextAppearance(context, txtStyle);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(displayMetrics);
		float density = displayMetrics.density;
		// The padding is scaled by screen density; at density 2.0 this is 10 px left and 20 px
		// right, with no vertical padding.
		setPadding((int) (5 * density), 0, (int) (10 * density), 0);
		// The current top compound drawable (index 1) is moved to the left, the arrow goes to the
		// right, and the top and bottom drawables are cleared.
		setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[1],
				null, getResources().getDrawable(R.drawable.icon_arrow), null);
		// This padding is 10 raw pixels and is not scaled by density like the padding above.
		setCompoundDrawablePadding(10);
	}
}
