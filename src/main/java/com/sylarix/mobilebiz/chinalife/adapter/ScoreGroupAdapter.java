/*
 * Shows one row per group of PensionSummary options from the map passed to the constructor; each
 * row shows the group's key and the chosen option's field 04. keys records the map's iteration
 * order once, and selected holds the chosen option index for each group in that order. A caller
 * reads a group's choices with getOptions and records a pick with select, and getTotalScore adds
 * up field 07 of the chosen options.
 */
package com.sylarix.mobilebiz.chinalife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobilebiz.chinalife.bean.PensionSummary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ScoreGroupAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	
	private Map<String, List<PensionSummary>> groups;
	
	private List<String> keys = new ArrayList<String>();
	
	/**
	 * One option index per group, in key order; the first group starts at option 1 and the others
	 * at 0.
	 */
	private int[] selected;
	
	public ScoreGroupAdapter(Context ctx, Map<String, List<PensionSummary>> groups) {
		inflater = LayoutInflater.from(ctx);
		this.groups = groups;
		// An empty map leaves selected null, so getTotalScore returns 0.0.
		if (groups != null && groups.size() > 0) {
			selected = new int[groups.size()];
			selected[0] = 1;
		}
		// Row i stands for keys.get(i), so rows follow the map's iteration order as it was at
		// construction.
		Iterator<Entry<String, List<PensionSummary>>> iterator = groups.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<String, List<PensionSummary>> entry = iterator.next();
			keys.add(entry.getKey());
		}
	}

	/**
	 * Sums field 07 of the chosen option in each group. For example, with chosen values "2.5" and
	 * "3", it returns "5.5". It throws if any value is not numeric, and returns a zero total
	 * when there are no groups.
	 */
	public String getTotalScore() {
		double total = 0;
		for (int i = 0; selected != null && i < selected.length; i++) {
			total += Double.parseDouble(groups.get(keys.get(i)).get(selected[i]).getSummaryField07());
		}
		return String.valueOf(total);
	}

	public String getKey(int index) {
		return keys.get(index);
	}
	
	/**
	 * title is the group's row and option is the index within that group's list. Neither is
	 * range-checked here; the redraw updates the row's title.
	 */
	public void select(int title, int option) {
		selected[title] = option;
		notifyDataSetChanged();
	}
	
	/**
	 * Each pair holds field 05 and then field 04 of one option, in list order; for example, two
	 * options give a 2 by 2 array.
	 */
	public String[][] getOptions(int index) {
		List<PensionSummary> list = groups.get(keys.get(index));
		String[][] options = new String[list.size()][2];
		for (int i = 0; i < list.size(); i++) {
			PensionSummary summary = list.get(i);
			options[i][0] = summary.getSummaryField05();
			options[i][1] = summary.getSummaryField04();
		}
		return options;
	}
	
	@Override
	public int getCount() {
		return groups == null ? 0 : groups.size();
	}

	@Override
	public Object getItem(int position) {
		// A row's item is its currently chosen option, not the whole group.
		return groups.get(keys.get(position)).get(selected[position]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScoreGroupHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.accident_precaution_item, null);
			holder = new ScoreGroupHolder(this);
			holder.numberView = (TextView) convertView.findViewById(R.id.numberView);
			holder.titleView = (TextView) convertView.findViewById(R.id.titleView);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.arrowImg);
			convertView.setTag(holder);
		} else {
			holder = (ScoreGroupHolder) convertView.getTag();
		}
		// The row shows the group's key as its number text and the chosen option's field 04 as its
		// title.
		holder.numberView.setText(keys.get(position));
		holder.titleView.setText(groups.get(keys.get(position)).get(selected[position]).getSummaryField04());
		holder.arrowView.setImageResource(R.drawable.arrow_right);
		return convertView;
	}
}
