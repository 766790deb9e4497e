/*
 * Activity base that hosts a ListView from tile_list_layout, wires its click and long-click
 * listeners, and gives subclasses helpers for selection and the adapter. onCreate installs the
 * layout, and onContentChanged then finds list_tile, installs the listeners, re-attaches the
 * adapter on later changes and posts loadTask to the handler. setListAdapter and getListView call
 * ensureContent so they work before the list has been found.
 */
package com.sylarix.mobile;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 实现了基本的列表功能的Activity基类
 * 
 * 
 */
public abstract class BaseTileListActivity extends BaseActivity {

	protected ListView tileListView;
	protected BaseAdapter adapter;

	/**
	 * Stays false until the first onContentChanged finishes; after that, each content change
	 * re-attaches the stored adapter.
	 */
	private boolean hasLoaded = false;

	private Runnable loadTask = new TileFocusRunnable(this);
	private Handler handler = new TileRefreshHandler(this);

	private AdapterView.OnItemClickListener itemClickListener = new TileItemClickListener(this);
	private AdapterView.OnItemLongClickListener itemLongClickListener = new TileItemLongClickListener(this);

	/**
	 * 确保ContentView存在
	 */
	private void ensureContent() {
		// tileListView is set only in onContentChanged, which this setContentView call triggers,
		// so the field is filled before the caller uses it.
		if (tileListView == null)
			setContentView(R.layout.tile_list_layout);
	}

	/**
	 * 设置Adapter
	 * 
	 * @param adapter
	 */
	public void setListAdapter(BaseAdapter adapter) {

		// Holding the activity's monitor makes content setup, the field write and setAdapter one
		// step for other code that locks on this activity.
		synchronized (this) {
			ensureContent();
			this.adapter = adapter;
			tileListView.setAdapter(adapter);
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
	protected boolean onItemLongClick(ListView l, View v, int position, long id) {
		// Returning true marks the long press as consumed.
		return true;
	}

	/**
	 * 获取当前被选中的位置
	 * 
	 * @return
	 */
	public int initViews() {
		// Returns the selected position, or AdapterView.INVALID_POSITION (-1) when there is none;
		// it does not call ensureContent.
		return tileListView.getSelectedItemPosition();
	}

	/**
	 * 设置当前被选中的位置
	 * 
	 * @param selectedIndex
	 */
	public void setSelectedPosition(int selectedIndex) {
		tileListView.setSelection(selectedIndex);
	}

	/**
	 * 子类调用
	 * 
	 * @return
	 */
	public long getSelectedItemId() {
		return tileListView.getSelectedItemId();
	}

	/**
	 * 获取内部列表控件
	 * 
	 * @return
	 */
	public ListView getListView() {
		ensureContent();
		return tileListView;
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
		// Only the message code -1 is sent; the handler decides what a refresh does.
		handler.sendEmptyMessage(-1);
	}

	/**
	 * 在后台线程中运行
	 * 
	 * @param task
	 */
	public void runInBackground(Runnable task) {
		// A null task is ignored; each non-null task runs on a new, unpooled thread.
		if (task != null) {
			Thread thread = new Thread(task);
			thread.start();
		}
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();

		tileListView = (ListView) findViewById(R.id.list_tile);
		if (tileListView == null)
			throw new RuntimeException(
					"Your content must have a ListView whose id attribute is 'android.R.id.list_tile'");
		tileListView.setOnItemClickListener(itemClickListener);
		tileListView.setOnItemLongClickListener(itemLongClickListener);

		// On the first call the adapter is left alone; later calls set the stored adapter on the
		// newly found list.
		if (hasLoaded)
			setListAdapter(adapter);
		handler.post(loadTask);
		hasLoaded = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tile_list_layout);
	}

	@Override
	protected void onDestroy() {
		// Removes a still-pending loadTask so it cannot run after destroy.
		handler.removeCallbacks(loadTask);
		super.onDestroy();
	}

	@Override
	protected void onRestoreInstanceState(Bundle state) {
		// Ensures the list exists before the superclass restores saved view state into it.
		ensureContent();
		super.onRestoreInstanceState(state);
	}
}
