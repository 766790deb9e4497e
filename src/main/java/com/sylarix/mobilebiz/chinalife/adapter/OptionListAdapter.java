/*
 * Shows a list of option rows, each a title with a set of choices and a current selection;
 * choosing in one row can force the selection of linked rows. Each row is an Object array: [0] is
 * the title, [1] a String[] of choices, [2] an optional Integer selected index, [3] an optional
 * int[] of linked row positions, and [4] an int[][] table giving each linked row's selection for
 * every choice of this row. setSelection writes and cascades selections, getSelection and
 * getSelections read them, and isEnabled locks rows that have a single choice or are linked from
 * an earlier row.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import java.util.Arrays;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;

public class OptionListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Object[][] rows;
	private int defaultSelection;

	public OptionListAdapter(Context context, Object[][] rows,
			int select) {
		inflater = LayoutInflater.from(context);
		this.rows = rows;
		defaultSelection = select;
	}

	public String getTitle(int position) {
		return (String) rows[position][0];
	}

	/**
	 * 设置默认的选择项，同时也将依赖于此选择项的关联数据项设置为对应的选择项
	 * 
	 * @param position
	 * @param selection
	 */
	public void setSelection(int position, int selection) {
		// A row without slot 2 is grown to three elements and written back into rows, so later
		// calls see the stored selection. A row grown this way has no link slots.
		Object[] row = rows[position];
		if (row.length < 3) {
			row = Arrays.copyOf(row, 3);
			rows[position] = row;
		}
		row[2] = selection;

		// 如果有关联的Item项
		if (row.length > 3) {
			int[] childIndex = (int[]) row[3];
			int[][] index = (int[][]) row[4];

			// 把所有被关联的数据项设置为对应的默认选择项
			for (int i = 0; i < childIndex.length; i++) {
				// Recursion lets links chain. For example, if row 0 holds [3] = {2} and [4] =
				// {{0,0,1},{0,0,0}}, then setSelection(0, 0) calls setSelection(2, index[0][2]),
				// which is setSelection(2, 1).
				setSelection(childIndex[i], index[selection][childIndex[i]]);
			}
		}

		// 刷新数据更新视图
		notifyDataSetChanged();
	}

	public int[] getSelections() {
		int[] index = new int[getCount()];

		for (int i = 0; i < index.length; i++) {
			index[i] = getSelection(i);
		}

		return index;
	}

	/**
	 * 获取选项值对
	 * @param index
	 * @return [Key][0/1] 0: Key, 1: Value
	 */
	public String[][] getOptionPairs(int index) {
		String[] options = (String[]) rows[index][1];
		String[][] pairs = new String[options.length][2];

		for (int i = 0; i < pairs.length; i++) {
			// Key and value are both the choice text.
			pairs[i] = new String[] { options[i], options[i] };
		}

		return pairs;
	}

	/**
	 * A row that was never given a selection reports 0, the first choice.
	 */
	public int getSelection(int position) {
		Object[] row = rows[position];

		if (row.length > 2) {
			return (Integer) row[2];
		} else {
			return 0;
		}
	}

	public int getCount() {
		return rows == null ? 0 : rows.length;
	}

	public Object getItem(int position) {
		return rows[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		AdapterHolder holder = null;

		if (view == null) {
			view = inflater.inflate(R.layout.option_list_item, null);
			holder = new AdapterHolder(this);

			holder.numberView = (TextView) view.findViewById(R.id.itemText);
			holder.titleView = (TextView) view.findViewById(R.id.valueText);
			holder.arrowView = (ImageView) view.findViewById(R.id.arrowIcon);
			view.setTag(holder);
		} else {
			holder = (AdapterHolder) view.getTag();
		}

		Object[] row = rows[position];

		// 选项值
		String[] column = (String[]) row[1];
		String defaultText = column[0];
		String selectText;

		if (row.length > 2) {
			selectText = column[(Integer) row[2]];
		} else {
			selectText = defaultText;
		}

		holder.titleView.setText(selectText);
		holder.numberView.setText(String.valueOf(row[0]));

		// A single-choice row gets the disabled arrow, matching isEnabled returning false for it.
		if (column.length == 1) {
			holder.arrowView.setImageResource(R.drawable.arrow_disabled_icon);
		} else {
			holder.arrowView.setImageResource(R.drawable.arrow_right_icon);
		}

		return view;
	}
	
	@Override
	public boolean isEnabled(int position) {
		   // 只有一个选项值时不可选
		if(((String[]) rows[position][1]).length == 1) {
			return false;
		}
		
		
		
		// 被前面的项关联的项不可选
		for(int i = 0; i < position; i++) {
			if(rows[i].length > 3) {
				int[] items = (int[]) rows[i][3];
				for(int j = 0; j < items.length; j++) {
					if(items[j] == position) {
						return false;
					}
				}
			}
		}
		return true;
	}

}
