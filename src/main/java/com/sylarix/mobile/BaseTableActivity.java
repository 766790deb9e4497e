/*
 * Activity base whose whole content is a TableView built in onCreate. The setter methods pass
 * rows, titles and column settings straight to it. Row clicks and long clicks go through listener
 * objects built with this activity, which lead to onItemClick and onItemLongClick that subclasses
 * can override.
 */
package com.sylarix.mobile;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylarix.mobile.widget.TableView;

/**
 * 实现了基本的TableView功能的Activity基类
 * 
 */
public abstract class BaseTableActivity extends BaseActivity {

	protected TableView tableView;

	private AdapterView.OnItemClickListener rowClickListener = new TableItemClickListener(
			this);
	private AdapterView.OnItemLongClickListener rowLongClickListener = new TableItemLongClickListener(
			this);

	/**
	 * 子类中重写，响应ItemClick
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
		// Returning true marks the long press as consumed.
		return true;
	}

	/**
	 * 设置数据内容
	 * 
	 * @param rows
	 */
	public void setRows(String[][] rows) {
		// tableView exists only after onCreate, so all these setters must be called after it.
		tableView.setRows(rows);
	}

	/**
	 * 设置可扩展的列
	 * 
	 * @param columns
	 */
	public void setStretchableColumns(String columns) {
		tableView.setStretchableColumns(columns);
	}

	/**
	 * 设置可压缩的列
	 * 
	 * @param columns
	 */
	public void setShrinkableColumns(String columns) {
		tableView.setShrinkableColumns(columns);
	}

	/**
	 * 设置数据的列名称
	 * 
	 * @param titles
	 */
	public void setTitles(String titles) {
		tableView.setTitles(titles);
	}

	/**
	 * 设置需统计的列
	 * 
	 * @param columns
	 */
	public void setTotalColumns(String columns) {
		tableView.setTotalColumns(columns);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Listeners are attached before the table becomes the content view, so the first row
		// touches already reach them.
		tableView = new TableView(this);
		tableView.setOnTableRowClickListener(rowClickListener);
		tableView.setOnTableRowLongClickListener(rowLongClickListener);
		setContentView(tableView);
	}
}
