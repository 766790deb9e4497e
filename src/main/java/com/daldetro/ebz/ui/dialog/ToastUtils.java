/*
 * Shows a centred custom toast built from the ebz_pub_info_tip layout with the given message. It
 * then uses a new Timer to schedule a ToastHideTask one second later. The int overload looks up a
 * string resource and passes it to the String overload.
 */
package com.daldetro.ebz.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daldetro.ebz.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 提示框统一处理
 * 
 * 
 */
public class ToastUtils {

	public static void scheduleHide(Toast toast) {
		// Each call creates its own Timer, whose thread runs the task after 1000 ms.
		Timer timer = new Timer();
		TimerTask task = new ToastHideTask(toast);
		timer.schedule(task, 1000);
	}

	public static void showToast(Toast toast) {
		toast.show();
	}

	/**
	 * 新式的弹出提示框
	 * 
	 * @param activity
	 *            弹出提示框宿主Activity
	 * @param text
	 *            提示信息Id
	 */
	public static void show(Activity activity, int text, ResultType type) {
		show(activity, activity.getString(text), type);
	}

	/**
	 * 新式的弹出提示框
	 * 
	 * @param activity
	 *            弹出提示框宿主Activity
	 * @param text
	 *            提示信息
	 */
	public static void show(Activity activity, String text, ResultType type) {
		Toast toast = new Toast(activity);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(5000);

		LayoutInflater inflater = LayoutInflater.from(activity);
		View view = inflater.inflate(R.layout.ebz_pub_info_tip, (ViewGroup) activity.findViewById(R.id.toast_layout_root));
		
		ImageView statusImage = (ImageView) view.findViewById(R.id.rating_image);

		TextView textView = (TextView) view.findViewById(R.id.text_view);
		textView.setText(text);

		toast.setView(view);
		toast.show();
		scheduleHide(toast);
	}
}
