/*
 * Activity base class that hosts a ListView from the list_layout resource, wires its click and
 * long-click listeners, and gives subclasses helpers for selection and the adapter. onCreate
 * installs the layout, which makes Android call onContentChanged. That hook finds the list and its
 * empty view, styles the container, installs the listeners, re-attaches the adapter on later
 * content changes and posts loadTask to the handler. setListAdapter and getListView call
 * ensureContent first, so they work before the list has been found. requestRefresh sends a message
 * to the handler, and runInBackground starts a new plain thread for each task.
 */
package com.sylarix.mobile;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 实现了基本的列表功能的Activity基类
 * 
 */
public abstract class BaseListActivity extends BaseActivity {
	protected ListView listView;
	protected BaseAdapter adapter;

	/**
	 * Stays false until the first onContentChanged finishes; after that, each content change
	 * re-attaches the stored adapter to the newly found ListView.
	 */
	private boolean hasLoaded = false;
	private Runnable loadTask = new FocusRunnable(this);
	private Handler handler = new AdapterRefreshHandler(this);

	private AdapterView.OnItemClickListener itemClickListener = new ListItemClickListener(
			this);
	private AdapterView.OnItemLongClickListener itemLongClickListener = new ListItemLongClickListener(
			this);

	/**
	 * 确保ContentView存在
	 */
	private void ensureContent() {
		// listView is only assigned in onContentChanged, so null means no layout is installed yet;
		// setContentView here runs onContentChanged and fills the field before the caller uses it.
		if (listView == null) {
			setContentView(R.layout.list_layout);
		}
	}

	/**
	 * 设置Adapter
	 * 
	 * @param adapter
	 */
	public void setListAdapter(BaseAdapter adapter) {

		// Holding the activity's monitor makes ensureContent, the field write and setAdapter one
		// step for any other code that also locks on this activity.
		synchronized (this) {
			ensureContent();
			this.adapter = adapter;
			listView.setAdapter(adapter);
		}
	}

	/**
	 * 子类中重写，响应ListView的ItemClick
	 * 
	 * @param l
	 * @param v
	 * @param position
	 * @param id
	 */
	protected void onItemClick(ListView l, View v, int position, long id) {

	}

	/**
	 * 默认实现不响应长按事件
	 */
	protected boolean onItemLongClick(ListView l, View v, int position,
			long id) {
		// Returning true tells the ListView the long press was consumed, so nothing further
		// handles it.
		return true;
	}

	/**
	 * 获取当前被选中的位置
	 * 
	 * @return
	 */
	public int initViews() {
		// Returns the ListView's selected position, which is AdapterView.INVALID_POSITION (-1)
		// when nothing is selected; it skips ensureContent, so the content must already be
		// installed.
		return listView.getSelectedItemPosition();
	}

	/**
	 * 设置当前被选中的位置
	 * 
	 * @param selectedIndex
	 */
	public void setSelectedPosition(int selectedIndex) {
		listView.setSelection(selectedIndex);
	}

	/**
	 * 子类调用
	 * 
	 * @return
	 */
	public long getSelectedItemId() {
		return listView.getSelectedItemId();
	}

	/**
	 * 获取内部列表控件
	 * 
	 * @return
	 */
	public ListView getListView() {
		ensureContent();
		return listView;
	}

	/**
	 * 获取内部Adapter
	 * 
	 * @return
	 */
	public ListAdapter getListAdapter() {
		return adapter;
	}

	/**
	 * 请求重载数据
	 */
	public void requestRefresh() {
		// Only the message code -1 is sent; what a refresh does is decided by the handler's own
		// message handling.
		handler.sendEmptyMessage(-1);
	}

	/**
	 * 在后台线程中运行
	 * 
	 * @param task
	 */
	public void runInBackground(Runnable task) {
		// A null task is ignored; each non-null task gets its own new thread rather than a pooled
		// one.
		if (task != null) {
			Thread thread = new Thread(task);
			thread.start();
		}
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();

		// The empty view is optional, but a missing list_common ListView aborts with an exception.
		View emptyView = findViewById(R.id.empty_common);
		listView = (ListView) findViewById(R.id.list_common);
		if (listView == null) {
			throw new RuntimeException(
					"Your content must have a ListView whose id attribute is 'android.R.id.list_common'");
		}
		if (emptyView != null) {
			listView.setEmptyView(emptyView);
			emptyView.setVisibility(View.VISIBLE);
		}

		// Makes the list's parent fill its own container in both directions; this reads the
		// parent's existing layout params, which it has once the layout is inflated into the
		// window.
		ViewGroup parent = (ViewGroup) listView.getParent();
		ViewGroup.LayoutParams params = parent.getLayoutParams();
		params.width = ViewGroup.LayoutParams.FILL_PARENT;
		params.height = ViewGroup.LayoutParams.FILL_PARENT;
		parent.setLayoutParams(params);

		findViewById(R.id.progressContainer).setVisibility(View.VISIBLE);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnItemLongClickListener(itemLongClickListener);

		ViewGroup root = (ViewGroup) listView.getParent();
		root.setBackgroundResource(R.drawable.dialog_background_border);
		listView.setBackgroundDrawable(null);

		// On the first call hasLoaded is false, so the adapter is left alone; on later calls the
		// current adapter is set on the new ListView, and ensureContent inside setListAdapter does
		// nothing because listView was just assigned.
		if (hasLoaded)
			setListAdapter(adapter);
		handler.post(loadTask);
		hasLoaded = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);
	}

	@Override
	protected void onDestroy() {
		// Removes a still-pending loadTask so it cannot run after the activity is destroyed.
		handler.removeCallbacks(loadTask);
		super.onDestroy();
	}

	@Override
	protected void onRestoreInstanceState(Bundle state) {
		// Ensures the ListView exists before the superclass restores saved view state into it.
		ensureContent();
		super.onRestoreInstanceState(state);
	}
}
