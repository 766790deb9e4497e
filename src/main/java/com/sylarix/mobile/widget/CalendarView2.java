/*
 * Month grid of seven columns backed by MonthAdapter2. setYearMonth keeps the view's year and
 * zero-based month in step with the adapter, and the selected-day getter and setter delegate to
 * the adapter. The offset methods build a fresh view for another month instead of changing this
 * one.
 */
package com.sylarix.mobile.widget;

import android.content.Context;
import android.widget.GridView;

import java.util.Calendar;

public class CalendarView2 extends GridView {
    /**
     * month is zero-based as in Calendar.MONTH, so toString adds 1 when printing it.
     */
    private int year, month;
    MonthAdapter2 dayAdapter;
    OnDaySelectedListener daySelectedListener;

    /**
     * 显示为当前月份
     */
    public CalendarView2(Context context) {
        super(context);
        this.setNumColumns(7);
        dayAdapter = new MonthAdapter2(this, context);
        this.setAdapter(dayAdapter);
        this.setOnItemClickListener(new DayItemClickListener(this, context));
        Calendar calendar = Calendar.getInstance();
        // Defaults to the current month; the three-argument constructor overwrites it right after.
        this.setYearMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
    }

    /**
     * 指定年月
     */
    public CalendarView2(Context context, int year, int month) {
        this(context);
        this.setYearMonth(year, month);
    }

    /**
     * 获得指定偏移月份的CalendarView2
     *
     * @param offset 偏移的月份。正数表示加，负数表示减
     * @return 新的月份
     */
    public CalendarView2 offsetMonth(int offset) {
        // Whole years are carried first. One more year is then added when the leftover months pass
        // December, and one is subtracted when they fall before January; the -11 bias makes Java's
        // toward-zero division act as floor. Example: month 0 with offset -1 gives (-11 + -1)/12 =
        // -1 year and month (0 - 1 + 12) % 12 = 11. Month 11 with offset 1 gives (11 + 1)/12 = +1
        // year and month 0. Month 0 with offset -13 gives -1 plus -1, so -2 years, and month 11.
        int year = this.year + offset / 12;
        year += ((offset < 0 ? -11 : 0) + (this.month + (offset % 12))) / 12;
        int month = (this.month + (offset % 12) + 12) % 12;
        return new CalendarView2(getContext(), year, month);
    }

    /**
     * 设置显示日历的年月
     */
    public void setYearMonth(int year, int month) {
        this.year = year;
        this.month = month;
        dayAdapter.setYearMonth(year, month);
    }

    /**
     * 设置当前选中天
     */
    public void setSelectedDay(int day) {
        dayAdapter.setSelectedDay(day);
    }

    /**
     * 获取下一个月份
     *
     * @return CalendarView2对象，表示下一个月份
     */
    public CalendarView2 getNextMonth() {
        return offsetMonth(1);
    }

    /**
     * 获取上一个月份
     *
     * @return CalendarView2对象，表示上一个月份
     */
    public CalendarView2 getPrevMonth() {
        return offsetMonth(-1);
    }

    /**
     * 获取当前选中的天
     */
    public int getSelectedDay() {
        return dayAdapter.getSelectedDay();
    }

    /**
     * 设置天选中后的事件
     */
    public void setOnDaySelectedListener(OnDaySelectedListener listener) {
        this.daySelectedListener = listener;
    }

    @Override
    public String toString() {
        return new StringBuilder(String.valueOf(year)).append("年").append(month + 1).append("月")
                .toString();
    }
}
