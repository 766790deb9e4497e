/*
 * Offers a list of coded choices, either as a single-choice dialog built once in the constructor
 * or as a multi-choice dialog built anew on each call. Rows are string arrays with the key at
 * index 0 and the label at index 1. setItems or loadItems fills both items and the adapter, and
 * the select methods record the index and tell the AmountInputListener. Adapter refreshes are
 * posted through the handler, so this class must be constructed on a thread with a Looper.
 */
package com.sylarix.mobile.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.adapter.SelectableAdapter;
import com.sylarix.mobile.bean.DictCode;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.R;

public class ChoiceDialog {
	
	protected Context context;
	private boolean listenerEnabled;
	private String title;
	protected String[][] items;
	protected AlertDialog dialog;
	protected int maxItems;
	protected Handler handler;
	/**
	 * Index last reported to the listener. -1 means none, so the first select of any valid index
	 * always reports.
	 */
	protected int lastSelected = -1;
	SelectableAdapter adapter;
	ChoiceCallback callback;
	private AmountInputListener listener;
	protected int selectedIndex;
	int[] initialChecked;
	/**
	 * Per-row checked state for the multi-choice dialog. The same array is handed to the dialog
	 * and updated by MultiChoiceListener.
	 */
	boolean[] checked;
	ListView listView;
	/**
	 * Builds the single-choice dialog once, with row taps routed through ItemClickListener to
	 * select. The adapter starts empty, so items must be set before show.
	 */
	protected ChoiceDialog(Context context, String title) {
		this.context = context;
		this.title = title;
		adapter = new SelectableAdapter(context);
		handler = new RefreshHandler(this);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setInverseBackgroundForced(true);
		
		builder.setAdapter(adapter, new ItemClickListener(this));
		
		TextView textview = new TextView(context);
		textview.setBackgroundResource(R.drawable.tab_bg);
		LinearLayout.LayoutParams llp;
		llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		llp.setMargins(0, 0, 0, 0);
		textview.setLayoutParams(llp);
		textview.setText(title);
		textview.setTextSize(25);
		textview.setPadding(20, 20, 20, 20);
		textview.setTextColor(Color.WHITE);
		textview.setGravity(Gravity.CENTER);
		dialog = builder.create();
		dialog.setCustomTitle(textview);
	}
	
	/** 同 {@link #create2} */
	public static ChoiceDialog create(Context context, String title) {
		return create2(context, title);
	}

	public static ChoiceDialog create2(Context context, String title) {
		return new ChoiceDialog(context, title);
	}
	
	
	/**
	 * Every entry of temp must be a valid index into items, or the marking loop throws; a null
	 * temp pre-checks nothing. The labels at index 1 feed a fresh AlertDialog that is shown at
	 * once.
	 */
	private void showMultiChoice(int[] temp) {
		if(items == null || items.length == 0) {
			return;
		}
		int size = items.length;
		checked = new boolean[size];
		int initSize = temp == null ? 0 : temp.length;
		for (int i = 0; i < initSize; i++) {
			checked[temp[i]] = true;
		}
		String[] newItems = new String[size];
		for (int i = 0; i < size; ++i) {
			newItems[i] = items[i][1];
		}
		
		TextView textview = new TextView(context);
		textview.setBackgroundResource(R.drawable.tab_bg);
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		llp.setMargins(0, 0, 0, 0);
		textview.setLayoutParams(llp);
		textview.setText(title);
		textview.setTextSize(25);
		textview.setPadding(20, 20, 20, 20);
		textview.setTextColor(Color.WHITE);
		textview.setGravity(Gravity.CENTER);
		AlertDialog.Builder dialog = new AlertDialog.Builder(context)
			.setCustomTitle(textview)
			.setTitle(title)
			.setMultiChoiceItems(newItems, checked, 
					new MultiChoiceListener(this))
			.setPositiveButton("确定", new MultiChoiceClickListener(this))
			.setNegativeButton("取消", null);
		AlertDialog alerts = dialog.create();
		listView = alerts.getListView();
		alerts.show();
	}
	
	/**
	 * index must be non-negative, and an index at or past items.length leaves the state unchanged.
	 * The listener hears only a change: after setItems resets lastSelected to -1, select(2)
	 * reports row 2, and a second select(2) reports nothing.
	 */
	public ChoiceDialog select(int index) {
		if (items.length > index) {
			if(listener != null && lastSelected != index) {
				listener.onSelected(index, items[index][0], items[index][1]);
			}
			selectedIndex = index;
			lastSelected = selectedIndex;
		}
		return this;
	}
	
	public ChoiceDialog setOnSelectListener(AmountInputListener listener) {
		this.listener = listener;
		return this;
	}

	public ChoiceDialog setCallback(AmountInputListener listener) {
		return setOnSelectListener(listener);
	}
	
	public ChoiceDialog loadItems(String type) {
		if (context instanceof BaseActivity) {
			String[][] items = DictCode.queryByType((BaseActivity)context, type);
			setItems(items);
		}
		return this;
	}
	
	/**
	 * Each row needs at least two elements. A third element equal to "Y" adds the row with the
	 * extra argument -1. A null result gives an empty list. The adapter refresh is posted as
	 * message 100 for RefreshHandler, not run here.
	 */
	public ChoiceDialog setItems(String[][] result) {
		adapter.clear();
		selectedIndex = -1;
		lastSelected = -1;
		
		this.items = result;
		int itemLength = result == null ? 0 : result.length;

		for (int i = 0; i < itemLength; i++) {
			String[] item = result[i];
			if (item.length > 2 && "Y".equals(item[2])) {
				adapter.add(item[1], -1);
			} else {
				adapter.add(item[1]);
			}
		}
		
		handler.sendEmptyMessage(100);
		return this;
	}
	
	/**
	 * Shows the dialog only when context is a BaseActivity; temp lists the row indices to
	 * pre-check.
	 */
	public ChoiceDialog setMultiItems(String[][] items, boolean serv_init, int[] temp) {
		if(context instanceof BaseActivity) {
			this.items = items;
			showMultiChoice(temp);
		}
		return this;
	}
	
	/**
	 * Also sets listenerEnabled to true; setListenerEnabled can clear it later.
	 */
	public void setCallback(ChoiceCallback callback) {
		this.callback = callback;
		listenerEnabled = true;
	}
	
	public void setListenerEnabled(boolean listenerEnabled) {
		this.listenerEnabled = listenerEnabled;
	}

	
	public String[][] getItems() {
		return items;
	}
	
	/**
	 * Selects the first row whose key equals value. value must be non-null once items is
	 * non-empty, and no match leaves the selection as it was.
	 */
	public ChoiceDialog selectByKey(String value) {
		int len = items == null ? 0 : items.length;
		if (len > 0) {
			for (int i = 0; i < len; i++) {
				if (value.equals(items[i][0])) {
					select(i);
					break;
				}
			}
		}
		
		return this;
	}

	public ChoiceCallback getCallback() {
		return callback;
	}
	
	/**
	 * Same as selectByKey, but matches the label at index 1.
	 */
	public ChoiceDialog selectByValue(String value) {
		int len = items == null ? 0 : items.length;
		if (len > 0) {
			for (int i = 0; i < len; i++) {
				if (value.equals(items[i][1])) {
					select(i);
					break;
				}
			}
		}
		
		return this;
	}
	/**
	 * A null or empty list shows an error message instead of the dialog.
	 */
	public void show() {
		if(items == null || items.length == 0) {
			DialogUtils.showError(context, "没有选择项！");
		} else {
			dialog.show();
		}
	}
}
