package com.sylarix.mobile.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.sylarix.mobilebiz.chinalife.widget.CustomAlertDialog;
import com.sylarix.mobilebiz.chinalife.widget.CustomAlertDialogBuilder;
import com.sylarix.mobilebiz.chinalife.widget.CustomDialog;
import com.sylarix.mobilebiz.chinalife.widget.CustomDialogBuilder;

/**
 * 显示各类提示框的Util类
 *
 */
public class DialogUtils {

	/**
	 * 显示错误提示
	 *
	 * @param context   当前Activity引用
	 * @param errorText 错误描述
	 */
	public static void showError(Context context, String errorText) {
		// Only this exact text becomes a short toast reading "网络繁忙"; any other text, including
		// null, opens a modal dialog instead.
		if ("未知异常！".equals(errorText)) {
			Toast.makeText(context, "网络繁忙", Toast.LENGTH_SHORT).show();
		} else {
			showConfirm(context, errorText, null);
		}
	}

	/**
	 * 显示提示
	 *
	 * @param context  当前Activity引用
	 * @param text     提示描述
	 * @param listener 点击监听器
	 */
	public static void showConfirm(Context context, String text, OnClickListener listener) {
		// The single button is set as the negative button; a null listener still shows the button.
		new CustomDialogBuilder(context)
				.setTitle("提示")
				.setMessage(text).setNegativeButton("确定", listener)
				.create().show();
	}

	/** 同 {@link #showError} */
	public static void showAlert(Context context, String text) {
		showError(context, text);
	}

	/** 同 {@link #showConfirm(Context, String, OnClickListener)} */
	public static void showAlertWithAction(Context context, String text, OnClickListener listener) {
		showConfirm(context, text, listener);
	}

	/**
	 * 显示提示
	 *
	 * @param context         当前Activity引用
	 * @param text            描述
	 * @param negativeListner 左边按钮的点击监听器
	 * @param positiveListner 右边按钮的点击监听器
	 */
	public static void showConfirmCancel(Context context, String text, OnClickListener negativeListner, OnClickListener positiveListner) {
		CustomAlertDialogBuilder dialogBuilder = new CustomAlertDialogBuilder(context);
		dialogBuilder.setTitle("提示");
		dialogBuilder.setMessage(text);
		// Labels are crossed over: the positive button reads "取消" and calls positiveListner, the
		// negative button reads "确定" and calls negativeListner.
		dialogBuilder.setPositiveButton("取消", positiveListner);
		dialogBuilder.setNegativeButton("确定", negativeListner);
		CustomAlertDialog dialog = dialogBuilder.create();
		dialog.setCanceledOnTouchOutside(false);//设置触摸弹出框外面是否关闭弹出框
		dialog.show();
	}

	/**
	 * 显示提示
	 *
	 * @param context         当前Activity引用
	 * @param text            描述
	 * @param positiveListner 右边按钮的点击监听器
	 * @param cancelable      是否可以取消
	 */
	public static void showCancelableDialog(Context context, String text, OnClickListener positiveListner, boolean cancelable) {
		CustomDialogBuilder builder = new CustomDialogBuilder(context);
		builder.setTitle("提示")
				.setMessage(text)
				.setNegativeButton("确定", positiveListner);
		CustomDialog dialog = builder.create();
		// Only the back key is governed by cancelable; touching outside is left to the dialog's
		// default behaviour.
		dialog.setCancelable(cancelable);
		dialog.show();
	}

	/**
	 * 显示自定义的提示框
	 *
	 * @param context         当前Activity引用
	 * @param title           标题
	 * @param view            布局
	 * @param positiveListner 右边按钮的点击监听器
	 * @param negativeListner 左边按钮的点击监听器
	 */
	public static void showCustomDialog(Context context, String title,
										View view, DialogInterface.OnClickListener positiveListner,
										DialogInterface.OnClickListener negativeListner) {
		// Has no effect; the result is discarded.
		context.getResources();
		// Uses the platform AlertDialog, not the custom builders, and can't be dismissed by back
		// key or outside touch, so a button listener must end it.
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle(title)
				.setView(view)
				.setCancelable(false)
				.setPositiveButton("确定", positiveListner)
				.setNegativeButton("取消", negativeListner);
		builder.show();
	}

	/**
	 * 显示自定义的提示框
	 *
	 * @param context  当前Activity引用
	 * @param msg      内容
	 * @param btnValue 按钮的字符串
	 */
	public static void showButtonDialog(Context context, String msg, String btnValue, OnClickListener okListener) {
		CustomDialogBuilder builder = new CustomDialogBuilder(context);
		builder.setTitle("提示").setMessage(msg);
		// The only button is the negative one, labelled with btnValue.
		CustomDialog dialog = builder.setNegativeButton(btnValue, okListener).create();
		dialog.setCancelable(false);//设置是否可以用返回键关闭对话框
		dialog.show();
	}

	/**
	 * 显示自定义的提示框（两个按钮）
	 *
	 * @param context       当前Activity引用
	 * @param msg           内容
	 * @param leftBtnValue  左按钮的字符串
	 * @param rightBtnValue 右按钮的字符串
	 */
	public static void showTwoButtonDialog(Context context, String msg,
										   String leftBtnValue, String rightBtnValue,
										   OnClickListener cancelListener, OnClickListener okListener) {
		CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(
				context);
		builder.setTitle("提示").setMessage(msg);
		// The right button is the positive one and the left button the negative one.
		builder.setPositiveButton(rightBtnValue, okListener);
		builder.setNegativeButton(leftBtnValue, cancelListener);
		CustomAlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);//设置触摸弹出框外面是否关闭弹出框
		dialog.show();
	}

	/**
	 * 关闭Activity的提示框。<br>
	 * 点击确定按钮关闭Activity<br>
	 *
	 * @param activity 当前页的Activity引用
	 * @param text     提示内容
	 */
	public static void showFinishDialog(Context activity, String text) {
		// The context must be an Activity, because the button casts it to Activity to close it.
		new CustomDialogBuilder(activity).setTitle("提示").setMessage(text).setNegativeButton("确定",
				new FinishClickListener(activity)).create().show();
	}


}
