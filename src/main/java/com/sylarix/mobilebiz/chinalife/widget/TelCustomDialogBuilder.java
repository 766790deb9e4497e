/*
 * Builds a TelCustomDialog from tel_message_dialog_layout. It sets the title, can insert a
 * caller's view, fills the list from a SelectableAdapter, and sends item clicks to a
 * TelItemClickListener that gets this builder and the dialog. The constructor creates a default
 * adapter, which setButtonConfig replaces along with the click listener.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylarix.mobile.adapter.SelectableAdapter;
import com.sylarix.mobile.util.DisplayUtil;
import com.sylarix.mobilebiz.chinalife.R;

/**
 * 自定义控件-拨打电话/短信提示框
 *
 */
public class TelCustomDialogBuilder {
	private Context context;
	private String title;// 标题
	private View view;// 内容View
	private SelectableAdapter helper;
	/**
	 * Package-visible, so other classes in this package that receive the builder can read it.
	 */
	DialogInterface.OnClickListener clickListener;

	public TelCustomDialogBuilder(Context context) {
		helper = new SelectableAdapter(context);
		this.context = context;
	}

	/**
	 * 设置内容视图
	 * 
	 * @param view
	 *            内容View
	 * @return 自身对象
	 */
	public TelCustomDialogBuilder setView(View view) {
		this.view = view;
		return this;
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 *            标题文字
	 * @return 自身对象
	 */
	public TelCustomDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * 构造按钮
	 * 
	 * @param helper
	 *            适配器
	 * @param clickListener
	 *            单击事件
	 */
	public void setButtonConfig(SelectableAdapter helper, DialogInterface.OnClickListener clickListener) {
		this.helper = helper;
		this.clickListener = clickListener;
	}

	// 获取视图
	public View getView() {
		return view;
	}

	/**
	 * 创建对话框
	 */
	public TelCustomDialog create() {
		TelCustomDialog dialog = new TelCustomDialog(context, R.style.Transparent_Dialog);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.tel_message_dialog_layout, null);
		int width = DisplayUtil.getScreenWidth(context);
		DisplayUtil.getScreenHeight(context);

		// 标题、内容View与按钮列表
		((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
		// The view is inserted at index 1 of the root, which must be a LinearLayout and already
		// have at least one child.
		if (view != null) {
			((LinearLayout) layout).addView(view, 1);
		}
		// This static field is replaced on every create(), so it refers only to the newest
		// dialog's list.
		TelCustomDialog.listView = (ListView) layout.findViewById(R.id.dialog_list);
		TelCustomDialog.listView.setAdapter(helper);
		TelCustomDialog.listView.setOnItemClickListener(new TelItemClickListener(this, dialog));

		dialog.getWindow().setGravity(Gravity.CENTER);
		// The minimum width is half the screen width, e.g. 1080 px → 540 px.
		layout.setMinimumWidth(width / 2);

		dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		return dialog;
	}

}
