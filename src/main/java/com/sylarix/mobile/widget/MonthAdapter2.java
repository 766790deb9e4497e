/*
 * Supplies the cells of a month grid. setYearMonth builds one CalendarDate per day and works out
 * the leading offset, and getView draws each cell with its day number, a label line and colors for
 * weekday, holiday and selection. The selected day number, or -1 for none, decides which cell gets
 * the selected background.
 */
package com.sylarix.mobile.widget;

import com.sylarix.mobile.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.MonthDisplayHelper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sylarix.mobile.util.CalendarDate;
import com.sylarix.mobile.util.ChineseAlmanac;

class MonthAdapter2 extends BaseAdapter {
	final CalendarView2 monthView;
	private int selectedDay = -1;
	private Context context;
	private CalendarDate[] days;
	private int offset;
	private int totalCells;
	private int rowCount;

	public MonthAdapter2(CalendarView2 monthView, Context context) {
		super();
		this.monthView = monthView;
		this.context = context;
	}

	public int getSelectedDay() {
		return selectedDay;
	}

	/**
	 * Requires setYearMonth first, since days must exist. Larger values are capped at the month's
	 * length, so 31 becomes 30 in a 30-day month.
	 */
	public void setSelectedDay(int day) {
		selectedDay = Math.min(day, days.length);
	}

	public void setYearMonth(int year, int month) {
		// MonthDisplayHelper takes the month as java.util.Calendar does, counting from zero. The 2
		// is Calendar.MONDAY, so weeks start on Monday and offset counts the blank cells before
		// day 1.
		MonthDisplayHelper help = new MonthDisplayHelper(year, month, 2);
		int count = help.getNumberOfDaysInMonth();
		days = new CalendarDate[count];
		for (int i = 0; i < count; i++)
			days[i] = ChineseAlmanac.convertSolar(year, month, i + 1);
		offset = help.getOffset();
		totalCells = offset + days.length;
		// Rounds the cell total up to whole weeks: offset 3 with 31 days gives 34 cells, and (6 +
		// 34) / 7 = 5 weeks, so 35 cells.
		rowCount = (7 * ((6 + totalCells) / 7));
	}

	public void clearSelectedDay() {
		selectedDay = -1;
	}

	@Override
	public int getCount() {
		return rowCount;
	}

	@Override
	public Object getItem(int position) {
		// Blank cells before and after the month return the Integer -1 or 1 instead of a
		// CalendarDate.
		if (position < offset)
			return -1;
		if (position >= totalCells)
			return 1;
		return days[position - offset];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DayViewHolder holder;
		if (convertView == null) {
			LinearLayout calendarItemView = new LinearLayout(context);
			convertView = calendarItemView;
			calendarItemView.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			wrapParams.weight = 1;

			TextView dayView = new TextView(context);
			TextView lunarView = new TextView(context);
			dayView.setGravity(Gravity.CENTER);
			lunarView.setGravity(Gravity.CENTER);
			dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			lunarView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			dayView.setTypeface(Typeface.DEFAULT_BOLD);
			lunarView.setMaxLines(1);
			lunarView.setEllipsize(TextUtils.TruncateAt.END);

			calendarItemView.addView(dayView, wrapParams);
			calendarItemView.addView(lunarView, wrapParams);

			holder = new DayViewHolder(this);
			holder.dayView = dayView;
			holder.lunarView = lunarView;
			convertView.setTag(holder);
		} else {
			holder = (DayViewHolder) convertView.getTag();
		}
		// Columns 0 to 4 of each row get the workday background and columns 5 and 6 the holiday
		// one, which fits a Monday-first week.
		if (position % 7 < 5) {
			convertView.setBackgroundResource(R.drawable.bg_calender2_workday);
		} else {
			convertView.setBackgroundResource(R.drawable.bg_calender2_holiday);
		}
		if (position >= offset && position < totalCells) {
			CalendarDate day = days[position - offset];
			holder.dayView.setText(String.valueOf(day.getDay()));
			// Constellation, lunar festival and solar festival are joined. When all three are
			// empty, the label falls back to the zodiac plus 月 on lunar day 1, and to the solar
			// term on other days.
			String lble = day.getConstellation() + day.getLunarFestival() + day.getSolarFestival();
			
			if (!"".equals(lble)) {
				holder.lunarView.setText(lble);
			}else
				holder.lunarView.setText((day.getLunarDay() == 1) ? 
						(day.getZodiac() + "月"): day.getSolarTerm());
					
			// A cell is drawn selected when it matches selectedDay or, with no selection, when it
			// is a holiday. The selected background then replaces the one set above.
			if (!(selectedDay == day.getDay() || (selectedDay == -1 && day.isHoliday()))) {
				if (day.isHoliday()) {
					holder.dayView.setTextColor(Color.parseColor("#ff0096ff"));
				} else {
					holder.dayView.setTextColor(Color.parseColor("#ff2d414a"));
				}
				if (!"".equals(lble)) {
					holder.lunarView.setTextColor(Color.parseColor("#ff7db487"));
				} else {
					holder.lunarView.setTextColor(Color.parseColor("#ffa3a3a3"));
				}
			} else {
				convertView.setBackgroundResource(R.drawable.bg_calender2_selected);
				holder.dayView.setTextColor(Color.WHITE);
				holder.lunarView.setTextColor(Color.WHITE);
			}
		} else {
			// Blank cells clear both texts, since a recycled view may still hold another day's
			// text.
			holder.dayView.setText("");
			holder.lunarView.setText("");
		}
		return convertView;

	}
}
