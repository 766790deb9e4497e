/*
 * Builder-style wrapper around a plain Dialog that shows a selectable list of rows, each row an
 * array of value, label and an optional flag. Construction inflates choice_dialog and hides both
 * buttons; setPositiveButton and setNegativeButton reveal them. setItems or setItemsByKey fill the
 * adapter and post message 100, so RefreshHandler2 refreshes the list on the handler's thread.
 * show will not open the dialog while there are no rows and calls DialogUtils.showError instead.
 */
package com.sylarix.mobile.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.R;
import com.sylarix.mobile.adapter.SelectableAdapter;
import com.sylarix.mobile.bean.DictCode;
import com.sylarix.mobile.util.DialogUtils;

public class HistoryDialog {

	protected Dialog dialog;
	protected Context context;
	private Button positiveButton, negativeButton;
	private TileListView listView;
	SelectableAdapter adapter;
	protected String[][] items;
	protected Handler handler;

	protected HistoryDialog(Context context, String title) {
		this.context = context;
		this.adapter = new SelectableAdapter(context);
		// Handler() binds to the Looper of the constructing thread, so HistoryDialog must be
		// created on a thread that has one.
		this.handler = new RefreshHandler2(this);
		View view = LayoutInflater.from(context).inflate(
				R.layout.choice_dialog, null);
		this.positiveButton = ((Button) view
				.findViewById(R.id.choice_dialog_positive_button));
		this.negativeButton = ((Button) view
				.findViewById(R.id.choice_dialog_negative_button));
		this.listView = ((TileListView) view
				.findViewById(R.id.choice_dialog_list));
		this.listView.setAdapter(adapter);
		this.positiveButton.setVisibility(View.GONE);
		this.negativeButton.setVisibility(View.GONE);
		TextView textview = (TextView) view
				.findViewById(R.id.choice_dialog_title);
		textview.setText(title);
		this.dialog = new Dialog(this.context,R.style.AlertDialog);
		this.dialog.setContentView(view);
	}

	public static HistoryDialog create(Context context,
			String title) {
		return new HistoryDialog(context, title);
	}

	public HistoryDialog setPositiveButton(
			View.OnClickListener listener, String text) {
		this.positiveButton.setVisibility(View.VISIBLE);
		if (text != null) {
			this.positiveButton.setText(text);
		}
		this.positiveButton.setOnClickListener(listener);
		return this;
	}
	
	public HistoryDialog setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.listView.setOnItemClickListener(listener);
		return this;
	}
	
	/**
	 * Only a BaseActivity context is used for the lookup; any other context leaves the current
	 * rows in place.
	 */
	public HistoryDialog setItemsByKey(String key) {
		if(this.context instanceof BaseActivity) {
			setItems(DictCode.queryByType((BaseActivity)this.context, key));
		}
		
		return this;
	}
	
	public HistoryDialog setItems(String[][] choices) {
		this.adapter.clear();
		this.items = choices;
		// A null array counts as zero rows, which leaves the adapter empty and items null.
		int i = choices == null ? 0 : choices.length;

		for (int j = 0; j < i; j++) {
			String[] items = choices[j];
			// Rows whose third entry is "Y" are added with the extra -1 argument; every row needs
			// at least two entries, since items[1] is read for each one.
			if ((items.length > 2) && "Y".equals(items[2])) {
				this.adapter.add(items[1], -1);
			} else {
				this.adapter.add(items[1]);
			}
		}
		this.handler.sendEmptyMessage(100);
		return this;
	}
	
	public String getValue(int index) {
		// Adapter entries are added one per row in order, so a list position maps directly to the
		// row index used here.
		return this.items[index][0];
	}
	
	public void dismissChoice() {
		this.dialog.dismiss();
	}

	/** 显示中则关闭，否则显示 */
	public void toggle() {
		if (this.dialog.isShowing()) {
			dismissChoice();
		} else {
			show();
		}
	}


	public HistoryDialog setNegativeButton(
			View.OnClickListener listener, String text) {
		this.negativeButton.setVisibility(View.VISIBLE);
		if (text != null) {
			this.negativeButton.setText(text);
		}
		this.negativeButton.setOnClickListener(listener);

		return this;
	}

	public void show() {
		if((this.items == null) || (this.items.length == 0)) {
			DialogUtils.showError(this.context, "没有选择项！");
		} else {
			this.dialog.show();		
		}
	}
}
