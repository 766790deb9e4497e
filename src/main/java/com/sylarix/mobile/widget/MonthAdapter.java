/*
 * Month labels for DateTimePicker's month wheel. The item at selectedIndex is drawn in a highlight
 * color, and items outside [minIndex, maxIndex] in a dimmed one. a(TextView) reads the index last
 * stored by a(int, View, ViewGroup), and a() and b() return the two bounds.
 */
package com.sylarix.mobile.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kankan.wheel.widget.a.d;

class MonthAdapter extends d<String> {

	final DateTimePicker owner;
	
	int selectedIndex;
	
	int minIndex;
	
	int maxIndex;
	
	/**
	 * This form leaves minIndex at 0.
	 */
	public MonthAdapter(DateTimePicker owner, Context context,String[] items, int selected) {
		super(context, items);
		this.owner = owner;
		selectedIndex = selected;
		maxIndex = items.length - 1;
	}
	
	public MonthAdapter(DateTimePicker owner, Context context,String[] items, int selected, int minMonth, int maxMonth) {
		super(context, items);
		this.owner = owner;
		selectedIndex = selected;
		// Bounds are clamped into the label array, so month indices below 0 or above 11 cannot
		// leave it.
		minIndex = Math.max(minMonth, 0);
		maxIndex = Math.min(maxMonth, items.length - 1);
	}

	@Override
	public int a() {
		return minIndex;
	}
	
	private int currentIndex;
	
	@Override
	public View a(int index, View cachedView, ViewGroup parent) {
		currentIndex = index;
		return super.a(index, cachedView, parent);
	}
	
	@Override
	protected void a(TextView textView) {
		super.a(textView);
		if(currentIndex == selectedIndex) {
			textView.setTextColor(0xFF0000F0);
		}
		// This check runs after the highlight, so a selected item outside the bounds still shows
		// dimmed.
		if (currentIndex < minIndex || currentIndex > maxIndex) {
			textView.setTextColor(0xFFA9ABAC);
		}
	}

	@Override
	public int b() {
		return maxIndex;
	}

}
