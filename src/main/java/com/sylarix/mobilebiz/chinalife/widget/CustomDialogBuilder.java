/*
 * Collects a message, two button labels and their click listeners through chained setters.
 * create() then inflates custom_dialog into a CustomDialog with the Transparent_Dialog style,
 * fills in the message, and hides any button whose label is empty. It wires each button to a
 * listener that dismisses the dialog and then calls the listener stored here.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobile.util.DisplayUtil;
import com.sylarix.mobilebiz.chinalife.R;

/**
 * 自定义控件-短信提示框
 *
 */
public class CustomDialogBuilder {

	private Context context;
	private String messageText; // 消息
	private CharSequence positiveText; // 确定按钮文字
	private CharSequence negativeText; // 取消按钮文字
	private View contentView; // 数据项
	/**
	 * These are package-visible so the two click-listener classes can read them. They are read
	 * when a button is clicked, not when create() runs, so reassigning them after create() still
	 * changes an existing dialog's behaviour.
	 */
	View.OnClickListener positiveListener, negativeListener; // 按钮单击事件

	private int titleResId, negativeTextResId;
	private String titleText, tipText, footerText;

	/**
	 * 构造对象
	 * 
	 * @param context
	 *            上下文
	 */
	public CustomDialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * 构造確定按钮
	 * 
	 * @param positiveText
	 *            按钮文字
	 * @param positiveListener
	 *            单击事件
	 */
	public CustomDialogBuilder setPositiveButton(int positiveText, View.OnClickListener positiveListener) {
		this.titleResId = positiveText;
		// The resource id is resolved to text at once through the context, so an invalid id fails
		// here rather than in create().
		this.positiveText = context.getResources().getString(titleResId);
		this.positiveListener = positiveListener;
		return this;
	}

	public CustomDialogBuilder setContentView(View contentView) {
		this.contentView = contentView;
		return this;
	}

	public CustomDialogBuilder setPositiveButton(CharSequence positiveText, View.OnClickListener positiveListener) {
		this.positiveText = positiveText;
		this.positiveListener = positiveListener;
		return this;
	}

	public CustomDialogBuilder setTitle(String titletext) {
		this.titleText = titletext;
		return this;
	}

	public String getTitle() {
		return titleText;
	}

	/**
	 * 构造否定按钮
	 * 
	 * @param negativeText
	 *            按钮文字
	 * @param negativeListener
	 *            单击事件
	 */
	public CustomDialogBuilder setNegativeButton(int negativeText, View.OnClickListener negativeListener) {
		this.negativeTextResId = negativeText;
		// Resolved immediately, the same way as the positive label; the id is also kept in
		// negativeTextResId.
		this.negativeText = context.getResources().getString(negativeTextResId);
		this.negativeListener = negativeListener;
		return this;
	}

	public CustomDialogBuilder setNegativeButton(CharSequence negativeText, View.OnClickListener negativeListener) {
		this.negativeText = negativeText;
		this.negativeListener = negativeListener;
		return this;
	}

	/**
	 * 设置提示消息
	 * 
	 * @param message
	 *            消息
	 */
	public CustomDialogBuilder setMessage(String message) {
		this.messageText = message;
		return this;
	}

	public String getMessage() {
		return messageText;
	}

	/**
	 * 设置tip消息
	 * 
	 * @param tip
	 *            消息
	 */
	public CustomDialogBuilder setTip(String tip) {
		this.tipText = tip;
		return this;
	}

	public String getTip() {
		return tipText;
	}

	/**
	 * 设置脚注消息
	 * 
	 * @param footer
	 *            消息
	 */
	public CustomDialogBuilder setFooter(String footer) {
		this.footerText = footer;
		return this;
	}

	public String getFooter() {
		return footerText;
	}
	
	// 获取视图
	public View getContentView() {
		return contentView;
	}

	/**
	 * 创建对话框
	 */
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public CustomDialog create() {
		CustomDialog dialog = new CustomDialog(context, R.style.Transparent_Dialog);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.custom_dialog, null);

		// 信息
		TextView message = (TextView) layout.findViewById(R.id.dialogMessage);
		// A null message is replaced with "" and stored back in the field, so getMessage() returns
		// "" rather than null after the first create().
		if (messageText == null) {
			messageText = "";
		}
		message.setText(messageText);
		// The minimum width is three quarters of the screen width in pixels, e.g. 1080 → 810.
		layout.setMinimumWidth(DisplayUtil.getScreenWidth(context) * 3 / 4);

		// 确定
		Button positiveButton = (Button) layout.findViewById(R.id.btnPositive);
		// TextUtils.isEmpty is true for both null and zero-length text; the button is hidden, but
		// the next line still gives it a click listener.
		if (TextUtils.isEmpty(positiveText)) {
			positiveButton.setVisibility(View.GONE);
		} else {
			positiveButton.setText(positiveText);
		}
		// The listener is handed the builder rather than the positiveListener value, which is why
		// a later setPositiveButton call still takes effect.
		positiveButton.setOnClickListener(new CustomDialogFirstClickListener(this, dialog, positiveButton));

		// 取消
		Button negativeButton = (Button) layout.findViewById(R.id.btnNegative);
		if (TextUtils.isEmpty(negativeText)) {
			negativeButton.setVisibility(View.GONE);
		} else {
			negativeButton.setText(negativeText);
		}
		negativeButton.setOnClickListener(new CustomDialogSecondClickListener(this, dialog, negativeButton));

		// The inflated layout is added with match-parent width and wrap-content height.
		dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return dialog;
	}

}
