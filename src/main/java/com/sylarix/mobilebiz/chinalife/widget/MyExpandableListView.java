/*
 * Adds no behaviour to ExpandableListView and offers only the (Context, AttributeSet) constructor,
 * so it can be inflated from layout XML but not created with a Context alone.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 风险测评的题目列表：每题一组，组下列出答案选项
 */
public class MyExpandableListView extends ExpandableListView {

	public MyExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
