/*
 * Feeds an expandable list in which each group title has exactly one child, taken from the same
 * index of a parallel list of String arrays. Element 0 of that array is the content and element 1
 * is a flag: "1" renders the content as HTML in a WebView, and anything else shows it as plain
 * text. The groups and children lists must stay index-aligned, because child lookups use the group
 * position.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;

import java.util.ArrayList;

public class ExpandableInfoAdapter extends BaseExpandableListAdapter {
	private Context context;
	private ArrayList<String> groups;
	private ArrayList<String[]> children;

	public ExpandableInfoAdapter(Context context) {
		this.context = context;
	}

	public ExpandableInfoAdapter(Context context, ArrayList<String> group,
			ArrayList<String[]> children) {
		this.context = context;
		this.groups = group;
		this.children = children;
	}

	/**
	 * Only replaces both lists; the caller must call notifyDataSetChanged for the list to redraw.
	 */
	public void setData(ArrayList<String> group, ArrayList<String[]> children) {		
		this.groups = group;
		this.children = children;
	}

	/**
	 * Returns the group's whole String array and ignores childPosition, because each group has one
	 * child.
	 */
	public Object getChild(int groupPosition, int childPosition) {
		return children.get(groupPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return groupPosition;
	}

	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View view, ViewGroup parent) {
		ExpandableChildHolder holder = null;
		
		if (view == null) {
			holder = new ExpandableChildHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.expandable_child_item, null);
			view.setTag(holder);
		} else {
			holder = (ExpandableChildHolder) view.getTag();
		}

		holder.titleView = (TextView) view.findViewById(R.id.contentText);
		holder.webView = (WebView) view.findViewById(R.id.resultWebView);
		String content = children.get(groupPosition)[0];
		
		// Any value other than "1", null included, takes the plain-text branch. Both branches set
		// both visibilities, so a recycled row never keeps the previous mode.
		if("1".equals(children.get(groupPosition)[1])) {    // Html content
			holder.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
			holder.titleView.setVisibility(View.GONE);
			holder.webView.setVisibility(View.VISIBLE);
		} else {
			holder.titleView.setText(content);
			holder.titleView.setVisibility(View.VISIBLE);
			holder.webView.setVisibility(View.GONE);
		}
		return view;
	}

	public int getChildrenCount(int groupPosition) {
		return 1;
	}

	public Object getGroup(int groupPosition) {
		return null;
	}

	/**
	 * Zero after the one-argument constructor until setData supplies the lists.
	 */
	public int getGroupCount() {
		return groups == null ? 0 : groups.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View view,
			ViewGroup parent) {
		view = LayoutInflater.from(context).inflate(R.layout.expandable_group_item, null);
		ExpandableChildHolder holder = new ExpandableChildHolder(this);
		holder.titleView = (TextView) view.findViewById(R.id.groupTitleText);
		holder.titleView.setText(groups.get(groupPosition));
		return view;
	}

	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

}
