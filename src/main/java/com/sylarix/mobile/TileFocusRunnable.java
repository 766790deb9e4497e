/*
 * Tells the owning activity's tile list view that a focusable view is available, offering focus to
 * the list itself.
 */
package com.sylarix.mobile;

class TileFocusRunnable implements Runnable{
	final BaseTileListActivity activity;
	
	TileFocusRunnable(BaseTileListActivity owner){
		this.activity = owner;
	}
	@Override
	public void run() {
		this.activity.tileListView.focusableViewAvailable(this.activity.tileListView);
	}
}
