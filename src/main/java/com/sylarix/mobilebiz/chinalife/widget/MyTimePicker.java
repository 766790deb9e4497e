/*
 * A LinearLayout holding a single CustomTimePicker. getTime returns the picker's displayed text
 * and setTime passes a string to it. Only the (Context, AttributeSet) constructor creates the
 * picker, so getTime and setTime need an instance built that way.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.sylarix.mobile.util.DisplayUtil;
import com.sylarix.mobilebiz.chinalife.R;

public class MyTimePicker extends LinearLayout {
	
	private CustomTimePicker timeView;

	public MyTimePicker(Context context) {
		super(context);
	}

	public MyTimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);

		setGravity(Gravity.CENTER_VERTICAL);
		float density = DisplayUtil.getDensity(context);
		// Padding is 10 dp on the left and 5 dp on the other sides, converted to pixels, e.g.
		// density 2 gives 20, 10, 10, 10.
		setPadding((int) (10 * density), (int) (5 * density), (int) (5 * density), (int) (5 * density));

		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// This margin is 5 raw pixels and is not scaled by density.
		lps.leftMargin = 5;
		lps.gravity = Gravity.CENTER_VERTICAL;

		timeView = new CustomTimePicker(context, attrs, null, false);
		timeView.setTextAppearance(context, R.style.CommonInputValue);
		timeView.setBackgroundColor(Color.parseColor("#ffffff"));

		addView(timeView, lps);
	}
	
 
	public String getTime() {
		return timeView.getText().toString();
	}

	public void setTime(String time) {
		this.timeView.setTime(time);
	}

}
