/*
 * Lists ItemInfo rows showing summary, detail and extra text, with a check box that is shown or
 * hidden for the whole list. Each row's check state comes from the item's own selected flag. A
 * status of Y hides the status view and colors the code text green, and any other status colors it
 * blue. The adapter reads the caller's list directly, and its flag setters do not redraw.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobilebiz.chinalife.bean.ItemInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectableItemAdapter extends BaseAdapter {
	
	private Context context;
	
	private ArrayList<ItemInfo> items;
	
	/**
	 * Read on every getView call, so after a change the caller needs notifyDataSetChanged for rows
	 * on screen to follow.
	 */
	public boolean showCheckBox;
	
	public boolean allChecked;
	
	public List selectedItems = new ArrayList();
	
	public SelectableItemAdapter(Context ctx, ArrayList<ItemInfo> roleInfos) {
		context = ctx;
		items = roleInfos;
	}

	public void setShowCheckBox(boolean showCheckBox) {
		this.showCheckBox = showCheckBox;
	}

	public boolean isShowCheckBox() {
		return showCheckBox;
	}

	public void setAllChecked(boolean isCheckAll) {
		this.allChecked = isCheckAll;
	}

	public boolean isAllChecked() {
		return allChecked;
	}

	/**
	 * Returns the live list itself, so a caller's changes are seen by every later reader.
	 */
	public List<String> getSelectedItems() {
		return selectedItems;
	}
	
	@Override
	public int getCount() {
		// A null list gives zero rows.
		return items == null ? 0 : items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DetailHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.renewal_login_item, null);
			holder = new DetailHolder(this);
			holder.codeView = (TextView) convertView.findViewById(R.id.numberView);
			holder.amountView = (TextView) convertView.findViewById(R.id.titleView);
			holder.dateView = (TextView) convertView.findViewById(R.id.answerView);
			holder.nameView = (TextView) convertView.findViewById(R.id.statusView);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.select);
			convertView.setTag(holder);
		} else {
			holder = (DetailHolder) convertView.getTag();
		}
		// Visibility and check state are set on every call so that a recycled row does not keep
		// the previous item's state.
		if (showCheckBox) {
			holder.checkBox.setVisibility(View.VISIBLE);
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}
		ItemInfo info = items.get(position);
		if (info.isSelected()) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		if ("Y".equals(info.getStatus())) {
			// INVISIBLE rather than GONE keeps the row's layout the same for both statuses.
			holder.nameView.setVisibility(View.INVISIBLE);
			holder.codeView.setTextColor(context.getResources().getColor(R.color.green_color1));
		} else {
			holder.nameView.setVisibility(View.VISIBLE);
			holder.codeView.setTextColor(context.getResources().getColor(R.color.blue_color1));
		}
		holder.codeView.setText(info.getSummary());
		holder.amountView.setText(info.getDetail());
		holder.dateView.setText(info.getExtra());
		return convertView;
	}
}
