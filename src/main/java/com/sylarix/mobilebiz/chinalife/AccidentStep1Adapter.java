/*
 * Builds the rows of a read-only quote list for AccidentStep1 in two modes, chosen by comparing
 * currency with "dolar". In "dolar" mode each row shows a duty name from step.dutyTable and its
 * allowed amounts joined by commas. In any other mode each row shows a period or a combination of
 * duty amounts from the static AccidentStep1.quoteTable, with its price in red. That mode also
 * shows an info icon whose click goes through AccidentStep1ItemClickListener to
 * step.requestSaleTime for that row.
 */
package com.sylarix.mobilebiz.chinalife;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class AccidentStep1Adapter extends BaseAdapter {

	String currency;
	final AccidentStep1 step;

	public AccidentStep1Adapter(AccidentStep1 step, String currency) {
		this.step = step;
		this.currency = currency;
	}

	@Override
	public int getCount() {
		// Any currency other than "dolar", null included, counts quoteRows, while getView reads
		// AccidentStep1.quoteTable at the same position, so both arrays need at least as many
		// entries as rows.
		return "dolar".equals(currency) ? step.dutyTable.length
				: step.quoteRows.length;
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
		// A fresh row is inflated on every call and convertView is ignored, so the append calls
		// below never add to text left by a recycled row.
		View row = LayoutInflater.from(this.step).inflate(
				R.layout.line_cur_quote, null);
		TextView label = (TextView) row.findViewById(R.id.label);
		TextView value = (TextView) row.findViewById(R.id.value);
		ImageView quoteInfo = (ImageView) row.findViewById(R.id.quoteInfo);

		if ("dolar".equals(currency)) {
			label.setText((String) this.step.dutyTable[position][0]);
			// Column 1 holds the allowed amounts: {"10","20","30"} becomes "10,20,30" and a
			// one-element array is shown as is. The array needs at least one element, because
			// ranges[0] is read.
			String[] ranges = (String[]) this.step.dutyTable[position][1];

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
		} else {
			quoteInfo.setVisibility(View.VISIBLE);
			quoteInfo.setOnClickListener(new AccidentStep1ItemClickListener(
					this, position));
			// The value view is stretched to fill the rest of the row with weight 1, so the price
			// shares the line with the label.
			LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) value.getLayoutParams();
			p.weight = 1.0f;
			p.width = LinearLayout.LayoutParams.MATCH_PARENT;
			p.height = LinearLayout.LayoutParams.MATCH_PARENT;
			value.setLayoutParams(p);

			Object[] item = AccidentStep1.quoteTable[position];

			// A non-null third column marks a combination row. It is an int array whose i-th entry
			// indexes the amounts of the i-th duty, so choices {1,0} over duties A {"10","20"} and
			// B {"5"} gives "A(20) B(5) ". choices must not be longer than dutyTable.
			if (item[2] != null) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) label.getLayoutParams();
				params.width = LinearLayout.LayoutParams.MATCH_PARENT;
				params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				params.weight = 0.8f;
				params.gravity = Gravity.CENTER_VERTICAL;
				label.setLayoutParams(params);

				int[] choices = (int[]) AccidentStep1.quoteTable[position][2];

				for (int i = 0; i < choices.length; i++) {
					String[] ranges = (String[]) this.step.dutyTable[i][1];
					label.append((String) this.step.dutyTable[i][0] + "("
							+ ranges[choices[i]] + ")" + " ");
				}
			} else {

				// Column 0 is a period code whose last character is its unit: "Y" becomes 年, "M"
				// becomes 个月, and anything else becomes 天. For example "6M" is shown as "6个月".
				String unit = item[0].toString();

				// Products "009" and "011" add a flight-accident coverage note chosen only by row
				// parity, so the text each row shows depends on the order of quoteTable.
				if ("009".equals(step.productCode)) {


					if (unit.endsWith("Y")) {
						label.setText(unit.substring(0, unit.length() - 1)
								+ "年"
								+ (position % 2 == 0 ? "(搭乘飞机意外伤害:100万元)"
										: "(搭乘飞机意外伤害:800万元)"));
					} else if (item[0].toString().endsWith("M")) {
						label.setText(unit.substring(0, unit.length() - 1)
								+ "个月"
								+ (position % 2 == 0 ? "(搭乘飞机意外伤害:100万元)"
										: "(搭乘飞机意外伤害:800万元)"));
					} else {
						label.setText(unit.substring(0, unit.length() - 1)
								+ "天"
								+ (position % 2 == 0 ? "(搭乘飞机意外伤害:100万元)"
										: "(搭乘飞机意外伤害:800万元)"));
					}
				} else if ("011".equals(step.productCode)) {
					if (unit.endsWith("Y")) {
						label.setText(unit.substring(0, unit.length() - 1)
								+ "年"
								+ (position % 2 == 0 ? "(其中搭乘飞机意外伤害:80万元)"
										: "(其中搭乘飞机意外伤害:800万元)"));
					} else if (item[0].toString().endsWith("M")) {
						label.setText(unit.substring(0, unit.length() - 1)
								+ "个月"
								+ (position % 2 == 0 ? "(其中搭乘飞机意外伤害:80万元)"
										: "(其中搭乘飞机意外伤害:800万元)"));
					} else {
						label.setText(unit.substring(0, unit.length() - 1)
								+ "天"
								+ (position % 2 == 0 ? "(其中搭乘飞机意外伤害:80万元)"
										: "(其中搭乘飞机意外伤害:800万元)"));
					}

				} else {
					if (unit.endsWith("Y")) {
						label.setText(unit.substring(0, unit.length() - 1)
								+ "年");
					} else if (item[0].toString().endsWith("M")) {
						label.setText(unit.substring(0, unit.length() - 1)
								+ "个月");
					} else {
						label.setText(unit.substring(0, unit.length() - 1)
								+ "天");
					}
				}
			}

			value.setTextColor(Color.RED);
			value.setText((String.valueOf(item[1])) + "元");
		}

		return row;
	}

	@Override
	public boolean isEnabled(int position) {
		// No row is enabled, so only the info icon reacts to touch.
		return false;
	}
}
