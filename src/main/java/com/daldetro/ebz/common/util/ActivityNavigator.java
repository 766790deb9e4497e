/*
 * Keeps a static list of live screens that SuperActivity and SuperTabActivity add to and remove
 * from. It finishes screens by class and starts the login or new-device screen. Every
 * navigate/open/return alias only finishes matching screens and starts nothing, and none of them
 * uses its Context argument. resetStack passes Activity.class, which matches every entry.
 */
package com.daldetro.ebz.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.daldetro.ebz.ui.loginandregister.LoginManagerActivityGroup;
import com.daldetro.ebz.ui.mianlogin.ModifyDeviceIdMobileCodeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面栈：记录打开的界面，按类关闭一组界面，转到登录或绑定新设备
 */
public class ActivityNavigator {
	/**
	 * Holds strong references until remove is called, so a screen that never calls remove stays
	 * listed.
	 */
	private static final List<Activity> activities = new ArrayList<Activity>();

	public static void add(Activity activity) {
		activities.add(activity);
	}

	public static void remove(Activity activity) {
		activities.remove(activity);
	}

	/** 关闭栈中属于所给类的界面 */
	public static void finishActivities(Context context, Class<?>... classes) {
		// Iterates a copy, so the list can change during the loop without
		// ConcurrentModificationException. A screen matching several classes gets finish called
		// once per match.
		for (Activity a : new ArrayList<Activity>(activities)) {
			for (Class<?> c : classes) {
				if (c.isInstance(a)) {
					a.finish();
				}
			}
		}
	}

	public static void finishActivity(Context context, Class<?>... classes) { finishActivities(context, classes); }

	public static void navigate(Context context, Class<?>... classes) { finishActivities(context, classes); }

	public static void navigateTo(Context context, Class<?>... classes) { finishActivities(context, classes); }

	public static void navigateBackTo(Context context, Class<?>... classes) { finishActivities(context, classes); }

	public static void openChain(Context context, Class<?>... classes) { finishActivities(context, classes); }

	public static void openActivities(Context context, Class<?>... classes) { finishActivities(context, classes); }

	public static void returnTo(Context context, Class<?>... classes) { finishActivities(context, classes); }

	/** 关闭栈中全部界面 */
	public static void resetStack(Context context) { finishActivities(context, Activity.class); }

	/** 打开一个界面 */
	public static void open(Context context, Class<?> target) {
		context.startActivity(new Intent(context, target));
	}

	/** 会话失效：转到登录 */
	public static void redirectToLogin(Context context) {
		// FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
		// start this screen.
		context.startActivity(new Intent(context, LoginManagerActivityGroup.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** 新设备登录：转到短信验证绑定新设备 */
	public static void showBindNewDevice(Context context, String mobile) {
		// The target screen receives the number under the extra key "mobile".
		context.startActivity(new Intent(context, ModifyDeviceIdMobileCodeActivity.class)
				.putExtra("mobile", mobile).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
