/*
 * Backs a list of ListItem rows with optional single or multiple selection. Selected positions
 * live in selected as a comma-terminated string such as "3,11,", and toggleSelection keeps each
 * item's checkIcon in step with it, which getView then reads to show or hide the check mark. Only
 * the two-argument constructor sets a mode and creates selected; with the one-argument constructor
 * toggleSelection changes no selection and getSelectedPositions throws.
 */
package com.sylarix.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import com.sylarix.mobile.R;

/**
 * SelectableAdapter
 * 
 * @description ListView selectable adapter
 */
public class SelectableAdapter extends BaseAdapter {
	
	/**
	 * Selection mode: "1" single selection, "2" multiple selection
	 */
	private String						mode;
	
	/**
	 * Selected positions
	 */
	private StringBuilder			selected;
	
	/**
	 * Data source
	 */
	List<ListItem>						items	= new ArrayList<ListItem>();
	
	private LayoutInflater	 inflater;
	
	public SelectableAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}
	
	public SelectableAdapter(Context context, String mode) {
		inflater = LayoutInflater.from(context);
		this.mode = mode;
		selected = new StringBuilder();
	}
	
	public String getText(int position) {
		return items.get(position).getText();
	}
	
	public void clear() {
		items.clear();
		// selected is null when the one-argument constructor was used.
		if (selected != null) {
			selected.setLength(0);
		}
	}
	
	/**
	 * Add an item without icons
	 */
	public void add(String text) {
		this.items.add(new ListItem(this, text));
	}
	
	public void add(String text, int icon) {
		this.items.add(new ListItem(this, text, icon));
	}
	
	public void add(String text, int icon, int checkIcon) {
		this.items.add(new ListItem(this, text, icon, checkIcon));
	}
	
	public void addAll(List<String> items) {
		for (int i = 0, size = items == null ? 0 : items.size(); i < size; i++) {
			this.add(items.get(i));
		}
	}
	
	/**
	 * Select ListView item
	 * 
	 * @param position
	 */
	public void toggleSelection(int position) {
		// Positions out of range make items.get throw.
		if ("1".equals(mode)) {
			// If there is a choice, unchecked
			if (selected.length() > 0) {
				// Single mode: getSelectedPositions()[0] is the one previous position; its check
				// icon is set to -1, hiding it, rather than restored to the value given at add
				// time.
				items.get(this.getSelectedPositions()[0]).checkIcon = -1;
			}
			// Clear selection
			selected.setLength(0);
			selected.append(position).append(",");
			items.get(position).checkIcon = R.drawable.icon_selected;
		} else if ("2".equals(mode)) {
			// The search is anchored to a leading comma so that "1," does not match inside "11,".
			int idx = ("," + selected.toString()).indexOf("," + position + ",");
			if (idx != -1) {
				// idx comes from the comma-prefixed string, where the match begins at the comma
				// before the entry, so it equals the entry's start in selected: in "3,11,"
				// removing 11 finds idx 2 and deletes 2 to 5, leaving "3,".
				selected.delete(idx, (position + ",").length() + idx);
				// Unchecked
				items.get(position).checkIcon = -1;
			} else {
				selected.append(position).append(",");
				// Has been checked
				items.get(position).checkIcon = R.drawable.icon_selected;
			}
		}
		
		// The list redraws so getView shows the new check icons.
		this.notifyDataSetChanged();
		return;
	}
	
	/**
	 * Gets the selected item location
	 */
	public int[] getSelectedPositions() {
		if (!"1".equals(mode) && !"2".equals(mode)) {
			throw new IllegalArgumentException("请先设置选择模式");
		}
		int[] ret;
		// No selection gives null, not an empty array.
		if (selected.length() == 0) {
			ret = null;
		} else {
			// The trailing comma is dropped before splitting: "3,11," becomes {3, 11}, in the
			// order the positions were selected.
			String[] values = selected.toString().substring(0, selected.toString().length() - 1)
					.split(",");
			ret = new int[values.length];
			for (int i = ret.length - 1; i >= 0; i--) {
				ret[i] = Integer.parseInt(values[i]);
			}
		}
		
		return ret;
	}
	
	/*
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return this.items.size();
	}
	
	/*
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}
	
	/*
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/*
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectableViewHolder holder = null;
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_nav, null);
			holder = new SelectableViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon_2);
			holder.text = (TextView) convertView.findViewById(R.id.text_2);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
			
			convertView.setTag(holder);
		} else {
			holder = (SelectableViewHolder) convertView.getTag();
		}
		
		ListItem item = this.items.get(position);
		int iconId = item.getIcon();
		// -1 means no icon
		if (iconId == -1) {
			// Visibility is set in both branches so a recycled row does not keep the previous
			// item's state.
			holder.icon.setVisibility(View.GONE);
		} else {
			holder.icon.setVisibility(View.VISIBLE);
			holder.icon.setImageResource(iconId);
		}
		
		int checkIconId = item.getCheckIcon();
		if (checkIconId == -1) {
			holder.checkIcon.setVisibility(View.GONE);
		} else {
			holder.checkIcon.setVisibility(View.VISIBLE);
			holder.checkIcon.setImageResource(checkIconId);
		}
		
		holder.text.setText(item.getText());
		return convertView;
		
	}
}
