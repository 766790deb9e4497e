/*
 * Tracks activity state for CustomApplication. Each start adds one to app.count and each stop
 * takes one away, so count is the number of activities started and not yet stopped. Each resume
 * records the resumed activity's simple class name through setActivityTag.
 */
package com.sylarix.mobilebiz.chinalife;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity 生命周期回调（API 14 起）：记下当前 Activity 名称，count 为可见的 Activity 数
 */
class SDK14LifeCycleImpl implements Application.ActivityLifecycleCallbacks {
	final CustomApplication app;

	SDK14LifeCycleImpl(CustomApplication app) {
		this.app = app;
	}

	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	public void onActivityStarted(Activity activity) {
		// Start and stop calls pair up for each activity, so count comes back to 0 once every
		// activity has been stopped.
		app.count++;
	}

	public void onActivityResumed(Activity activity) {
		CustomApplication.setActivityTag(activity.getClass().getSimpleName());
	}

	public void onActivityPaused(Activity activity) {
	}

	public void onActivityStopped(Activity activity) {
		app.count--;
	}

	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	public void onActivityDestroyed(Activity activity) {
	}
}
