/*
 * Collects dialog settings through chainable setters and turns them into a CustomAlertDialog in
 * create(). create inflates the alert content layout and fills in the message. It hides either
 * button whose label is empty and wires each button to a listener that dismisses the dialog before
 * calling the stored callback. The two listener fields are package-visible so that
 * PositiveButtonListener and NegativeButtonListener can read them at click time. A listener set
 * after create therefore still takes effect, but labels and button visibility are fixed when
 * create runs.
 */
package com.sylarix.mobilebiz.chinalife.widget;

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
 * 对话框创建添加工具。
 * 
 */
public class CustomAlertDialogBuilder {

	/**
	 * 标题文本
	 */
	private String title;

	/**
	 * 底部补充消息文本
	 */
	private String footer;

	/**
	 * 显示消息纯文本内容
	 */
	private String message;

	/**
	 * 补充显示消息纯文本内容
	 */
	private String subMessage;

	/**
	 * 确认按钮监听回调对象
	 */
	View.OnClickListener positiveListener;

	/**
	 * 确认按钮显示标签
	 */
	private CharSequence positiveText;

	/**
	 * 确认按钮显示标签资源id
	 */
	private int positiveRes;

	/**
	 * 取消按钮监听回调对象
	 */
	View.OnClickListener negativeListener;

	/**
	 * 取消按钮显示标签
	 */
	private CharSequence negativeText;

	/**
	 * 取消按钮显示标签资源id
	 */
	private int negativeRes;

	/**
	 * 对话框中间主题内容视图
	 */
	private View contentView;

	/**
	 * 上下文环境对象
	 */
	private Context context;

	/**
	 * 创建对话框构造方法
	 * 
	 * @param context
	 *            上下文环境对象
	 */
	public CustomAlertDialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * 设置确认按钮消息回调监听器
	 * 
	 * @param text
	 *            按钮显示标签资源id
	 * @param listener
	 *            onclick 回调对象
	 * @return
	 */
	public CustomAlertDialogBuilder setPositiveButton(int text,
			View.OnClickListener listener) {
		this.positiveRes = text;
		// Resolves the label at once through the builder's context, so a bad resource id fails at
		// this call rather than in create.
		this.positiveText = context.getResources().getString(positiveRes);
		this.positiveListener = listener;
		return this;
	}

	/**
	 * 设置对话框规定内容视图
	 * 
	 * @param v
	 *            内容视图
	 * @return
	 */
	public CustomAlertDialogBuilder setContentView(View v) {
		this.contentView = v;
		return this;
	}

	/**
	 * 设置确认按钮消息回调监听器
	 * 
	 * @param text
	 * @param listener
	 */
	public CustomAlertDialogBuilder setPositiveButton(CharSequence text,
			View.OnClickListener listener) {
		// Text overload: a null or empty label hides the confirm button when create runs, while
		// the listener is still stored.
		this.positiveText = text;
		this.positiveListener = listener;
		return this;
	}

	/**
	 * 设置标题文本
	 * 
	 * @param title
	 *            标题文本
	 * @return
	 */
	public CustomAlertDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	/**
	 * 获取标题文本
	 * 
	 * @return 标题文本
	 */
	public String getTitle() {
		return this.title;
	}

	/**
	 * 设置取消按钮消息回调监听器
	 * 
	 * @param text
	 *            按钮显示标签资源id
	 * @param listener
	 *            onclick 回调对象
	 * @return
	 */
	public CustomAlertDialogBuilder setNegativeButton(int text,
			View.OnClickListener listener) {
		this.negativeRes = text;
		// Same immediate resource lookup as the int overload of setPositiveButton.
		this.negativeText = context.getResources().getString(negativeRes);
		this.negativeListener = listener;
		return this;
	}

	/**
	 * 设置取消按钮消息回调监听器
	 * 
	 * @param text
	 * @param listener
	 */
	public CustomAlertDialogBuilder setNegativeButton(CharSequence text,
			View.OnClickListener listener) {
		this.negativeText = text;
		this.negativeListener = listener;
		return this;
	}

	/**
	 * 设置对话框消息显示内容
	 * 
	 * @param message
	 *            文本内容
	 * @return
	 */
	public CustomAlertDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	/**
	 * 获取消息显示内容
	 * 
	 * @return
	 */
	public String getMessage() {
		return this.message;
	}

	/**
	 * 设置对话框补充消息显示内容
	 * 
	 * @param message
	 *            文本内容
	 * @return
	 */
	public CustomAlertDialogBuilder setSubMessage(String message) {
		this.subMessage = message;
		return this;
	}

	/**
	 * 获取补充消息显示内容
	 * 
	 * @return
	 */
	public String getSubMessage() {
		return this.subMessage;
	}

	/**
	 * 设置底部补充消息显示内容
	 * 
	 * @param message
	 *            文本内容
	 * @return
	 */
	public CustomAlertDialogBuilder setFooter(String message) {
		this.footer = message;
		return this;
	}

	/**
	 * 获取底部补充消息显示内容
	 * 
	 * @return
	 */
	public String getFooter() {
		return this.footer;
	}

	/**
	 * 获取对话框内容视图
	 * 
	 * @return 内容视图
	 */
	public View getContentView() {
		return this.contentView;
	}

	/**
	 * 创建布局视图对象进行显示
	 * 
	 * @return 对话框显示对象
	 */
	public CustomAlertDialog create() {
		// 指定自定义 Dialog 显示样式
		final CustomAlertDialog dialog = new CustomAlertDialog(context,
				R.style.CustomDialog);

		// Inflating with a null parent drops the layout root's own layout params. The
		// addContentView call below supplies MATCH_PARENT width and WRAP_CONTENT height instead.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View contentView = inflater.inflate(R.layout.alertdialog_content, null);

		// 设置消息内容
		TextView messageView = (TextView) contentView.findViewById(R.id.message);
		// The empty-string replacement is written back into the field, so getMessage no longer
		// returns null once create has run.
		if (message == null) {
			message = "";
		}
		messageView.setText(message);

		// 设置内容显示宽度
		int width = DisplayUtil.getScreenWidth(context);
		// Minimum width is three quarters of the screen width using integer division. For example,
		// 1080 px gives 810, and 1081 px also gives 810.
		contentView.setMinimumWidth(width * 3 / 4);

		Button okBtn = (Button) contentView.findViewById(R.id.ok);
		// TextUtils.isEmpty treats null and zero length alike, so a button that was never given a
		// label is GONE; its click listener is still attached below.
		if (TextUtils.isEmpty(positiveText)) {
			okBtn.setVisibility(View.GONE);
		} else {
			okBtn.setText(positiveText);
		}
		// 确认按钮点击后关闭对话框并回调
		okBtn.setOnClickListener(new PositiveButtonListener(this, dialog,
				okBtn));

		Button cancelBtn = (Button) contentView.findViewById(R.id.cancel);
		if (TextUtils.isEmpty(negativeText)) {
			cancelBtn.setVisibility(View.GONE);
		} else {
			cancelBtn.setText(negativeText);
		}
		// Each listener receives this builder rather than a copied callback, so it reads
		// negativeListener or positiveListener only when clicked.
		cancelBtn.setOnClickListener(new NegativeButtonListener(this, dialog,
				cancelBtn));

		// 将自定义视图添加显示
		dialog.addContentView(contentView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// The dialog is returned without being shown; the caller must call show().
		return dialog;
	}

}
