/*
 * Builds a ThreeLineDialog from a title, a message and an optional content view. create inflates
 * the three-line layout and publishes its title, message and button views through
 * ThreeLineDialog's static fields. It then fills the two texts and inserts any content view into
 * the button's parent just ahead of the button. Setters return the builder for chaining, and the
 * returned dialog is not shown until the caller shows it.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobile.util.DisplayUtil;
import com.sylarix.mobilebiz.chinalife.R;

public class ThreeLineDialogBuilder {
	/**
	 * 标题文本
	 */
	private String title;

	/**
	 * 显示消息纯文本内容
	 */
	private String message;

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
	public ThreeLineDialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * 设置对话框规定内容视图
	 * 
	 * @param v
	 *            内容视图
	 * @return
	 */
	public ThreeLineDialogBuilder setContentView(View v) {
		this.contentView = v;
		return this;
	}

	/**
	 * 设置标题文本
	 */
	public ThreeLineDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	/**
	 * 获取标题文本
	 */
	public String getTitle() {
		return this.title;
	}
	/**
	 * 设置消息文本
	 */
	public ThreeLineDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	/**
	 * 获取消息文本
	 */
	public String getMessage() {
		return this.message;
	}

	/**
	 * 获取内容视图
	 */
	public View getContentView() {
		return this.contentView;
	}

	/**
	 * 创建布局视图对象进行显示
	 */
	public ThreeLineDialog create() {
		final ThreeLineDialog dialog = new ThreeLineDialog(context,
				R.style.CustomDialog);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.threedialog_content, null);
		int width = DisplayUtil.getScreenWidth(context);
		// Minimum width is three quarters of the screen width using integer division; for example,
		// 720 px gives 540.
		layout.setMinimumWidth(width * 3 / 4);
		ThreeLineDialog.titleView = (TextView)layout.findViewById(R.id.title);
		ThreeLineDialog.messageView = (TextView)layout.findViewById(R.id.message);
		ThreeLineDialog.buttonView = (TextView)layout.findViewById(R.id.button_content);
		ThreeLineDialog.titleView.setText(title);
		ThreeLineDialog.messageView.setText(message);
		// A set content view goes between the message and the button.
		if (contentView != null) {
			ViewGroup body = (ViewGroup) ThreeLineDialog.buttonView.getParent();
			// Inserting at the button's current index pushes the button down one slot. For
			// example, if the button sits at index 2, the content view takes index 2 and the
			// button moves to 3. The content view must not already have a parent.
			body.addView(contentView, body.indexOfChild(ThreeLineDialog.buttonView));
		}

		dialog.addContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return dialog;
	}
}
