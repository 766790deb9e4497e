/*
 * TextView that toggles its visibility: show makes it VISIBLE, and hide sets GONE so it also stops
 * taking layout space.
 */
package com.sylarix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 角标：可显示或隐藏的小标签
 */
public class BadgeView extends TextView {

	public BadgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}
}
