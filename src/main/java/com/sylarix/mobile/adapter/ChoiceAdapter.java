package com.sylarix.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.sylarix.mobile.R;

/**
 * ChoiceAdapter
 * 
 * @description A list of multi-column single or multiple selection adapter (please see the layout of each item layout used)
 *              Note: currently only supports up to twenty columns
 */
public class ChoiceAdapter extends BaseAdapter {
	
	/**
	 * Allows multiple selection
	 */
	public static final int		 MODE_MULTI										= 100;
	
	/**
	 * Single select
	 */
	public static final int		 MODE_SINGLE									= 101;
	
	/**
	 * The default use of up to 20 columns
	 */
	private static final int[]	DEFAULT_COLUMN_IDS						= { R.id.text1, R.id.text2,
			R.id.text3, R.id.text4,
			R.id.text5, R.id.text6,
			R.id.text7, R.id.text8,
			R.id.text9, R.id.text10,
			R.id.text11, R.id.text12,
			R.id.text13, R.id.text14,
			R.id.text15, R.id.text16,
			R.id.text17, R.id.text18,
			R.id.text19, R.id.text20	};
	
	private static final int[]	DEFAULT_ALT_IDS								= { R.id.textView1, R.id.textView2,
			R.id.textView3,
			R.id.textView4,
			R.id.textView5,
			R.id.textView6,
			R.id.textView7,
			R.id.textView8,
			R.id.textView9,
			R.id.textView10,
			R.id.textView11, R.id.textView12,
			R.id.textView13,
			R.id.textView14,
			R.id.textView15,
			R.id.textView16,
			R.id.textView17,
			R.id.textView18,
			R.id.textView19,
			R.id.textView20										};
	
	private int									layoutId;
	
	private LayoutInflater			inflater;
	
	private int[]								viewIds;
	
	private List<String[]>			 rows;
	
	private int[]								hiddenColumns;
	
	private int[]								hiddenRowPositions;
	
	/**
	 * Selected positions, each followed by a comma
	 */
	private StringBuilder				selectedPositions							= new StringBuilder();
	
	private int									columnCount;
	
	/**
	 * Icon id for unselected items
	 */
	private int									unselectedIcon;
	
	/**
	 * Icon id for selected items
	 */
	private int									selectedIcon;
	
	/**
	 * Selection mode, -1 until set
	 */
	private int									selectionMode									= -1;
	
	/**
	 * Whether the list entries enabled
	 */
	private boolean							itemsEnabled									= true;
	
	/**
	 * Creates the adapter with the default column ids
	 * 
	 * @param context
	 * @param layoutId
	 */
	public ChoiceAdapter(Context context, int layoutId) {
		// With default ids, columnCount starts at 20 and is later replaced by the first row's
		// length when rows are set.
		this(context, layoutId, DEFAULT_COLUMN_IDS);
	}
	
	public ChoiceAdapter(Context context, int layoutId, List<String[]> rows) {
		this(context, layoutId, DEFAULT_COLUMN_IDS, rows);
		// This runs after the delegated constructor, so the first row's length replaces the count
		// taken from the default ids.
		if (rows.size() > 0) {
			this.columnCount = rows.get(0).length;
		}
	}
	
	public ChoiceAdapter(Context context, int layoutId, int[] viewIds) {
		this.inflater = LayoutInflater.from(context);
		this.layoutId = layoutId;
		this.viewIds = viewIds;
		this.rows = new ArrayList<String[]>();
		this.columnCount = viewIds.length;
		// The holder has only 20 text slots, so more ids are rejected.
		if (this.columnCount > 20) {
			throw new IllegalArgumentException("参数个数有误");
		}
	}
	
	/**
	 * @param context
	 * @param layoutId
	 * @param viewIds
	 *          自定义的列ID
	 * @param rows
	 */
	public ChoiceAdapter(Context context, int layoutId, int[] viewIds, List<String[]> rows) {
		this(context, layoutId, viewIds);
		this.rows = rows;
		if (rows.size() > 0) {
			// An identity comparison: only the shared default array counts as default, not an
			// equal copy.
			if (viewIds == DEFAULT_COLUMN_IDS) {
				this.columnCount = this.columnCount != 0 ? this.columnCount : rows.get(0).length;
			} else {
				// Custom ids require each row to have at least as many cells as there are ids.
				if (this.columnCount > rows.get(0).length) {
					throw new IllegalArgumentException("参数个数有误");
				}
			}
			
		}
	}
	
	/**
	 * Constructing the adapter
	 * 
	 * @param context
	 * @param layoutId
	 *          list item layout id
	 * @param hiddenColumns
	 *          Hidden columns, column number of calculation starting from 0
	 * @param hiddenRowPositions
	 *          Hidden rows, 行号, 从0开始计算
	 */
	public ChoiceAdapter(Context context, int layoutId, int[] hiddenColumns, int[] hiddenRowPositions) {
		this(context, layoutId, DEFAULT_COLUMN_IDS);
		this.hiddenColumns = hiddenColumns;
		this.hiddenRowPositions = hiddenRowPositions;
	}
	
	public ChoiceAdapter(Context context, int layoutId, int[] columnIds, String[][] rows) {
		// The rows are copied into a resizable list so that setRows and setRowList can clear it.
		this(context, layoutId, columnIds, new ArrayList<String[]>(Arrays.asList(rows)));
	}
	
	public ChoiceAdapter(Context context, int layoutId, String[][] rows) {
		this(context, layoutId, DEFAULT_COLUMN_IDS, rows);
		if (rows.length > 0) {
			this.columnCount = rows[0].length;
		}
	}
	
	public String getCell(int maxPosition, int minColumn) {
		return rows.get(maxPosition)[minColumn];
	}
	
	/**
	 * Set the number of columns
	 * 
	 * @param columnCount
	 */
	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}
	
	public void setSelectionMode(int selectionMode, int unselectedIcon, int selectedIcon) {
		this.selectionMode = selectionMode;
		this.unselectedIcon = unselectedIcon;
		this.selectedIcon = selectedIcon;
	}
	
	/**
	 * Set a list entry enabled
	 * 
	 * @param itemsEnabled
	 */
	public void setItemsEnabled(boolean itemsEnabled) {
		this.itemsEnabled = itemsEnabled;
	}
	
	/**
	 * Set the adapter data source
	 * 
	 * @param rows
	 */
	public void setRows(String[][] rows) {
		this.rows.clear();
		
		if (rows != null && rows.length > 0) {
			if (viewIds == DEFAULT_COLUMN_IDS) {
				this.columnCount = rows[0].length;
			}
			
			// This checks this.rows, which was just cleared, so the column check never fires here.
			if (this.rows.size() > 0 && this.columnCount > this.rows.get(0).length) {
				throw new IllegalArgumentException("参数个数有误");
			}
			this.rows.addAll(Arrays.asList(rows));
		}
	}
	
	/**
	 * Select ListView item
	 * 
	 * @param position
	 */
	public void toggleSelection(int position) {
		if (selectionMode == MODE_SINGLE) {
			// Single mode keeps exactly one "n," entry, which is replaced on every toggle.
			selectedPositions.length();
			// Clear selection
			selectedPositions.setLength(0);
			selectedPositions.append(position).append(",");
		} else if (selectionMode == MODE_MULTI) {
			int idx = ("," + selectedPositions.toString()).indexOf("," + position + ",");
			
			// Unchecked
			if (idx != -1) {
				// The leading comma makes the match cover a whole entry, so 1 does not match "11,".
				selectedPositions.delete(idx, (position + ",").length() + idx);
			} else {
				selectedPositions.append(position).append(",");
			}
		}
		
		this.notifyDataSetChanged();
		return;
	}
	
	public void setRowList(List<String[]> rows) {
		this.rows.clear();
		if (rows != null && rows.size() > 0) {
			if (viewIds == DEFAULT_COLUMN_IDS) {
				this.columnCount = rows.get(0).length;
			}
			
			// Every row is assumed to be as long as the first; only the first is checked.
			if (rows.size() > 0 && this.columnCount > rows.get(0).length) {
				throw new IllegalArgumentException("参数个数有误");
			}
			
			this.rows.addAll(rows);
		}
	}
	
	/**
	 * Gets the selected item location
	 */
	public int[] getSelectedPositions() {
		if (selectionMode != MODE_MULTI && selectionMode != MODE_SINGLE) {
			throw new IllegalArgumentException("请先设置选择模式");
		}
		
		int[] ret;
		if (selectedPositions.length() == 0) {
			// With no selection this returns null rather than an empty array.
			ret = null;
		} else {
			// The trailing comma is cut before splitting: "2,5," gives [2, 5].
			String[] values = selectedPositions.toString()
					.substring(0, selectedPositions.toString().length() - 1).split(",");
			ret = new int[values.length];
			for (int i = ret.length - 1; i >= 0; i--) {
				ret[i] = Integer.parseInt(values[i]);
			}
		}
		
		return ret;
	}
	
	public void groupRows() {
		// Column 14 of a row is matched against column 1 of later rows. The first match is swapped
		// into place directly after row i, then i advances past it.
		for (int i = 0; i < rows.size(); i++) {
			for (int j = i + 1; j < rows.size(); j++) {
				// Rows need at least 15 columns, or this indexing throws.
				if (!"".equals(rows.get(i)[14]) && rows.get(i)[14].equals(rows.get(j)[1])
						&& j != i + 1) {
					// 交换两个子元素的位置
					for (int k = 0; k < rows.get(i).length; k++) {
						String temp = rows.get(i + 1)[k];
						rows.get(i + 1)[k] = rows.get(j)[k];
						rows.get(j)[k] = temp;
					}
					i++;
					continue;
				}
			}
		}
	}
	
	public void selectRow(int currentItem) {
		try {
			// With no selection the parse fails and the catch falls back to a fresh single toggle.
			int index = Integer.valueOf(selectedPositions.toString().split(",")[0]);
			if ("".equals(rows.get(index)[14])
					|| (!rows.get(index)[14].equals(rows.get(currentItem)[1])
							&& !rows.get(index)[1].equals(rows.get(currentItem)[14]) || currentItem == index)
					&& ("".equals(rows.get(index)[14])
							|| rows.get(index)[14].equals(rows.get(currentItem)[1])
							|| currentItem != index)) {
				// This branch clears any previous selection before toggling, so the row becomes
				// the only selection.
				selectedPositions.setLength(0);
				toggleSelection(currentItem);
				return;
			}
			// Otherwise the new row is toggled while the existing selection is kept.
			toggleSelection(currentItem);
		} catch (Exception e) {
			selectedPositions.setLength(0);
			toggleSelection(currentItem);
		}
	}
	
	/*
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return rows == null ? 0 : rows.size();
	}
	
	/*
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}
	
	/*
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	/*
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChoiceViewHolder holder = null;
		
		// Build the holder only for newly inflated views
		if (convertView == null) {
			convertView = inflater.inflate(this.layoutId, null);
			holder = new ChoiceViewHolder(this);
			// Every item layout must contain this image view, since the selection code calls it
			// without a null check.
			holder.image = (ImageView) convertView.findViewById(R.id.imageview);
			
			for (int i = 0; i < this.columnCount; i++) {
				holder.setTextView(i, (TextView) convertView.findViewById(this.viewIds[i]));
			}
			
			convertView.setTag(holder);
		} else {
			holder = (ChoiceViewHolder) convertView.getTag();
		}
		
		// 选择项
		if (selectionMode == MODE_MULTI) {
			// The leading comma makes the match cover a whole entry, so "11," does not count for 1.
			if (("," + this.selectedPositions.toString()).contains("," + position + ",")) {
				holder.image.setImageResource(selectedIcon);
			} else {
				holder.image.setImageResource(unselectedIcon);
			}
		} else if (selectionMode == MODE_SINGLE) {
			// In single mode a row counts as selected only when the whole selection equals its
			// entry.
			if (this.selectedPositions.toString().equals(position + ",")) {
				holder.image.setImageResource(selectedIcon);
			} else {
				holder.image.setImageResource(unselectedIcon);
			}
		}
		
		// 如果有要求隐藏某些列
		int hiddenColumnCount = this.hiddenColumns == null ? 0 : this.hiddenColumns.length;
		int hiddenRowCount = this.hiddenRowPositions == null ? 0 : this.hiddenRowPositions.length;
		for (int j = 0; j < hiddenColumnCount; j++) {
			convertView.findViewById(viewIds[hiddenColumns[j]]).setVisibility(View.VISIBLE);
			convertView.findViewById(DEFAULT_ALT_IDS[hiddenColumns[j]]).setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < hiddenRowCount; i++) {
			if (position == this.hiddenRowPositions[i]) {
				for (int j = 0; j < hiddenColumnCount; j++) {
					// Hidden views are made visible again above before each use, so a reused
					// convertView does not stay hidden for later positions.
					convertView.findViewById(viewIds[hiddenColumns[j]]).setVisibility(View.GONE); // 隐藏内容
					// The header ids follow the same column indexes as the content ids.
					convertView.findViewById(DEFAULT_ALT_IDS[hiddenColumns[j]]).setVisibility(View.GONE); // 隐藏抬头
				}
			}
		}
		
		// 设置列内容
		for (int i = 0; i < columnCount; i++) {
			// Every row needs at least columnCount cells.
			holder.setText(i, this.rows.get(position)[i]);
		}
		
		return convertView;
	}
	
	/*
	 * @see android.widget.BaseAdapter#isEnabled(int)
	 */
	@Override
	public boolean isEnabled(int position) {
		// The same flag applies to every position; rows cannot be enabled one by one.
		return this.itemsEnabled;
	}
	
}
