/*
 * List adapter that shows each CardClause of an ActivationCardNotice as a row with its name, a
 * read or please-read label and a checkbox. Rows are recycled through a ClauseViewHolder kept in
 * the view's tag. Each bind attaches a fresh ClauseCheckListener for that row's position. The
 * clause's read status decides the label, its colour and the checkbox state. ClauseCheckListener
 * writes back into the same list, so the adapter and the notice screen share the clause objects.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.bean.CardClause;

import java.util.ArrayList;

class ClauseAdapter extends BaseAdapter {

	/**
	 * Shared across getView calls; it holds the holder of the row bound most recently.
	 */
	private ClauseViewHolder holder = null;
	private LayoutInflater inflater;
	ArrayList<CardClause> clauses;
	final ActivationCardNotice activationNotice;
	
	public ClauseAdapter(ActivationCardNotice activationCardNotice, Context context,
			ArrayList clauses) {
		this.activationNotice = activationCardNotice;
		this.inflater = LayoutInflater.from(context);
		this.clauses = clauses;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return (this.clauses == null) ? 0 : this.clauses.size();
	}

	@Override
	public Object getItem(int index) {
		return index;
	}

	@Override
	public long getItemId(int index) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.activation_item_clause, null);
			holder = new ClauseViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.activation_clause_title);
			holder.statusView = (TextView) convertView.findViewById(R.id.activation_clause_status);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.activation_clause_check);
			convertView.setTag(holder);
		} else {
			holder = (ClauseViewHolder) convertView.getTag();
		}

		holder.titleView.setText(this.clauses.get(position).getName());
		// A new listener on each bind replaces the one left from the view's earlier position, so a
		// recycled row reports its current index.
		holder.checkBox.setOnCheckedChangeListener(new ClauseCheckListener(this, position));

		if ("Y".equals(this.clauses.get(position).getReadStatus())) {
			holder.statusView.setText("已阅读");
			holder.statusView.setTextColor(Color.BLUE);
			holder.checkBox.setChecked(true);
		} else {
			holder.statusView.setText("请阅读");
			holder.statusView.setTextColor(Color.RED);
			holder.checkBox.setChecked(false);
		}

		return convertView;
	}

	

}
