/*
 * Mutable holder for one tab of a TabHostDefaultActivity, made of a title, icon and label resource
 * ids, and the Intent to launch. The owning activity is fixed at construction, while the other
 * fields can be replaced through setters. Getters return the stored references as they are.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;

class TabItem {

	private String title;
	private int iconResId;
	private int labelResId;
	final TabHostDefaultActivity activity;
	private Intent intent;
	
	public TabItem(TabHostDefaultActivity activity, String title, int iconResId, int labelResId, Intent intent) {
		this.activity = activity;
		this.title = title;
		this.iconResId = iconResId;
		this.labelResId = labelResId;
		this.intent = intent;
	}
	public String getTitle() {
		return title;
	}
	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}
	public void setIntent(Intent intent) {
		this.intent = intent;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getIconResId() {
		return iconResId;
	}
	public void setLabelResId(int labelResId) {
		this.labelResId = labelResId;
	}
	public int getLabelResId() {
		return labelResId;
	}
	public Intent getIntent() {
		return intent;
	}
}
