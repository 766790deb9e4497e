/*
 * Backs a list view with a shared list of search strings. Each row is inflated once and then
 * reused through a view holder stored in the row's tag. Each getView call rebinds both listeners
 * with the current position, so a recycled row never keeps the click action of the position it
 * showed before.
 */
package com.daldetro.ebz.policy.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;

import java.util.List;

/**
 * 保单搜索历史列表：点击一条填入搜索框并收起历史，点击删除按钮移除该条。
 */
public class PolicySearchAdapter extends BaseAdapter {
	/**
	 * items, valueText and detailLayout are not private, so other classes in this package can
	 * reach them.
	 */
	final List<String> items;
	private final Context context;
	final EditText valueText;
	final LinearLayout detailLayout;

	public PolicySearchAdapter(List<String> items, Context context, EditText valueText, LinearLayout detailLayout) {
		this.items = items;
		this.context = context;
		this.valueText = valueText;
		this.detailLayout = detailLayout;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is also used as the id, so ids shift whenever an entry is removed from the
		// list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PolicyViewHolder2 holder;
		if (convertView == null) {
			// Inflating with a null parent means the layout parameters on the row layout's root
			// are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.policy_search_history_item, null);
			holder = new PolicyViewHolder2(this);
			holder.detailText = (TextView) convertView.findViewById(R.id.search_history_text);
			holder.toggleButton = (Button) convertView.findViewById(R.id.search_history_delete);
			convertView.setTag(holder);
		} else {
			holder = (PolicyViewHolder2) convertView.getTag();
		}
		holder.detailText.setText(items.get(position));
		holder.detailText.setOnClickListener(new ShowTextClickListener(this, position));
		holder.toggleButton.setOnClickListener(new RemoveItemClickListener(this, position));
		return convertView;
	}
}
