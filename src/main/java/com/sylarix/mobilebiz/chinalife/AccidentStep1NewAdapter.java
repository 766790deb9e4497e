/*
 * Builds the rows of a read-only list for AccidentStep1New in the same two modes as
 * AccidentStep1Adapter. Duty rows come from activity.extraRows. Price rows come from the static
 * AccidentStep1New.dutyTable and have an info icon that calls activity.requestSaleTime through
 * AccidentStep1NewItemClickListener.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class AccidentStep1NewAdapter extends BaseAdapter {

	String currency;
	final AccidentStep1New activity;

	public AccidentStep1NewAdapter(AccidentStep1New activity, String currency) {
		this.activity = activity;
		this.currency = currency;
	}

	@Override
	public int getCount() {
		// When homeIndex is 10, "dolar" mode leaves out the last extraRows entry. Other modes
		// count premiumTable, while getView reads AccidentStep1New.dutyTable, so both need enough
		// entries for every row.
		return "dolar".equals(currency) ? (activity.homeIndex == 10 ? activity.extraRows.length - 1
				: activity.extraRows.length) : activity.premiumTable.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = LayoutInflater.from(activity).inflate(R.layout.line_cur_quote,
				null);
		TextView label = (TextView) row.findViewById(R.id.label);
		TextView value = (TextView) row.findViewById(R.id.value);
		ImageView quoteInfo = (ImageView) row.findViewById(R.id.quoteInfo);

		if ("dolar".equals(currency)) {
			label.setText((String) activity.extraRows[position][0]);
			String[] ranges = (String[]) activity.extraRows[position][1];

			if (ranges.length > 1) {
				for (int i = 0; i < ranges.length; i++) {
					if (i != ranges.length - 1) {
						value.append(ranges[i] + ",");
					} else {
						value.append(ranges[i]);
					}
				}
			} else {
				value.setText(ranges[0]);
			}
			// This suffix is appended to every duty row whatever the length of ranges.
			value.append(",共4种额度");// 目前固定
		} else {
            quoteInfo.setVisibility(View.VISIBLE);
            quoteInfo.setOnClickListener(new AccidentStep1NewItemClickListener(this, position));
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) value.getLayoutParams();
            p.weight = 1.0f;
            p.width = LinearLayout.LayoutParams.MATCH_PARENT;
            p.height = LinearLayout.LayoutParams.MATCH_PARENT;
            value.setLayoutParams(p);

            Object[] item = AccidentStep1New.dutyTable[position];
			// Combination rows get a 1-based number before their duty pairs: position 0 starts
			// with "1.", followed by pairs such as "A(20) ", whose amounts are picked from
			// extraRows by the int array in column 2.
			if (item[2] != null) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) label.getLayoutParams();
				params.width = LinearLayout.LayoutParams.MATCH_PARENT;
				params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				params.weight = 0.8f;
				params.gravity = Gravity.CENTER_VERTICAL;
				label.setLayoutParams(params);

				int[] choices = (int[]) AccidentStep1New.dutyTable[position][2];
				label.append((position + 1) + ".");
				for (int i = 0; i < choices.length; i++) {
					String[] ranges = (String[]) activity.extraRows[i][1];
					label.append((String) activity.extraRows[i][0] + "("
							+ ranges[choices[i]] + ")" + " ");
				}
			} else {
				// The unit is the last character: "Y" becomes 年, "M" becomes 个月, and anything else
				// becomes 天. Unlike AccidentStep1Adapter, no product-specific coverage note is
				// added.
				String unit = item[0].toString();
				if (unit.endsWith("Y")) {
					label.setText(unit.substring(0, unit.length() - 1) + "年");
				} else if (item[0].toString().endsWith("M")) {
					label.setText(unit.substring(0, unit.length() - 1) + "个月");
				} else {
					label.setText(unit.substring(0, unit.length() - 1) + "天");
				}
			}
			value.setText((String.valueOf(item[1])) + "元");
		}
		return row;
	}

	@Override
	public boolean isEnabled(int position) {
		// No row is enabled, so the info icon is the only control in the list that reacts to
		// touch.
		return false;
	}
}
