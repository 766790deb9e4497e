/*
 * Feeds an ExpandableListView with one group per answer item and exactly one child under each. A
 * group row shows the holder's getFifth() text plus an icon chosen from the static
 * InsureKnowLedageAnsweraActivity.expandedGroup, and the child row shows getSecond();
 * AnswerLoadTask passes the title fifth and the content second when it builds the holders.
 * setItems swaps in a new list and redraws.
 */
package com.daldetro.ebz.ui.knowledge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldetro.ebz.model2.QuintupleHolder;

import java.util.List;
import com.daldetro.ebz.R;

public class AnswerAdapter extends BaseExpandableListAdapter {
	private Context context;
	private List<QuintupleHolder> items;
	public AnswerAdapter(Context context, List<QuintupleHolder> items){
		this.context = context;
		this.items = items;
	}
	
	/**
	 * Replaces the list reference rather than copying into it, then notifyDataSetChanged makes the
	 * list redraw from the new items.
	 */
	public void setItems(List<QuintupleHolder> items){
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// The child object is only its position, which is always 0 because each group has one
		// child.
		return childPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		convertView = LayoutInflater.from(context)
				.inflate(R.layout.ebz_insureknowledageanswera_list_item_son_adapter, null);
		TextView child_item_msg = (TextView) convertView
				.findViewById(R.id.answer_adapter_2);
		child_item_msg.setText(items.get(groupPosition).getSecond());
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Exactly one child per group, holding the answer content under its title.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return items.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return items.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		convertView = LayoutInflater.from(context)
				.inflate(R.layout.ebz_insureknowledageanswera_list_item_father_adapter, null);
		TextView group_item_msg = (TextView) convertView
				.findViewById(R.id.answer_adapter);
		ImageView group_item_img = (ImageView)convertView.findViewById(R.id.group_item_img);
		group_item_msg.setText(items.get(groupPosition).getFifth());
		// Example: with expandedGroup 2, group 2 gets icon_1 and every other group icon_0; with -1
		// every group gets icon_0.
		if(InsureKnowLedageAnsweraActivity.expandedGroup == groupPosition)
			group_item_img.setBackgroundResource(R.drawable.ebz_kl_btn_icon_1);
		else
			group_item_img.setBackgroundResource(R.drawable.ebz_kl_btn_icon_0);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are the positions themselves, as returned by getGroupId and getChildId.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
