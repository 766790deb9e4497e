/*
 * Tells the owning activity's list view that a focusable view is available, offering focus to the
 * list itself.
 */
package com.sylarix.mobile;

class FocusRunnable implements Runnable{
	final BaseListActivity activity;
	
	FocusRunnable(BaseListActivity owner){
		this.activity = owner;
	}
	@Override
	public void run() {
		this.activity.listView.focusableViewAvailable(this.activity.listView);
	}
}
