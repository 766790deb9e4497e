/*
 * Turns an EditText into a date field the user cannot type into, whose value is picked on year,
 * month, day and hour wheels in a popup at the screen bottom. The format code decides which wheels
 * are visible and how the text is laid out. minDate and maxDate, in yyyy-MM-dd form, bound the
 * selectable range. Touching the field calls show, which builds the popup once, may scroll an
 * ancestor so the field stays above it, and installs a PickerDismissListener that reports changed
 * text and scrolls back. Wheel changes go through WheelChangeListener, which calls
 * setMonthAndDayAdapter and then rewrites the text.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylarix.mobilebiz.chinalife.R;
import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kankan.wheel.widget.WheelView;

/**
 * 通用时间（年月日时）选择器。
 */
public class CustomTimePicker extends EditText {

    /**
     * Year of wheel item 0: every year index is an offset from it, and WheelChangeListener adds
     * the same 1900 when it builds the text.
     */
    private final int minYear = 1900;
    private final int maxYear = 2199;
    /**
     * Bounds are in yyyy-MM-dd form; year, month and day are cut from fixed offsets 0-4, 5-7 and
     * 8-10, so only that layout works.
     */
    private String maxDate = "2199-12-31";
    private String minDate = "1900-01-01";
    protected Context context;
    /**
     * Set once in the constructor and never changed by any method here, so the "current" time used
     * below is the moment the picker was built.
     */
    protected Calendar calendar;
    private View pickerView;
    private boolean autoInit;
    private boolean showIcon;
    private String format;// yyyy、yyyymm、yyyymmdd、yyyymmddhh
    private String title;
    private boolean borderless;
    private int screenHeight;

    protected PopupWindow popupWindow;
    protected WheelView yearWheel;
    protected WheelView monthWheel;
    protected WheelView dayWheel;
    protected WheelView hourWheel;
    protected ViewGroup scrollParent;
    /**
     * Pixels by which show scrolled scrollParent up; zero means no scroll is outstanding, and
     * PickerDismissListener scrolls back by this amount and resets it.
     */
    protected int scrollOffset;

    /**
     * PickerDismissListener reads this on dismiss; setTime also calls it directly, with an empty
     * old time.
     */
    OnTimeChangeListener onTimeChangeListener;

    /** 保存的可用背景，锁定后将清除背景 */
    private Drawable savedBackground;

    /**
     * @param borderless 没有边框的样式
     */
    public CustomTimePicker(Context context, AttributeSet attrs, String title, boolean borderless) {
        super(context, attrs);

        this.context = context;
        this.title = title;
        this.borderless = borderless;

        // Without attrs, autoInit and showIcon stay false, because only the styled attributes
        // default them to true.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTimePicker);
            format = typedArray.getString(R.styleable.CustomTimePicker_format);

            autoInit = typedArray.getBoolean(R.styleable.CustomTimePicker_autoInit, true);
            showIcon = typedArray.getBoolean(R.styleable.CustomTimePicker_showIcon, true);

            typedArray.recycle();
        }

        // 未指定格式时默认年月日
        if (format == null || "".equals(format)) {
            format = "yyyymmdd";
        }

        setSingleLine();
        setCompoundDrawablePadding(10);
        // The field takes no typing; its text changes through the wheels and setTime.
        setInputType(InputType.TYPE_NULL);
        setGravity(Gravity.LEFT);
        setCursorVisible(false);

        calendar = Calendar.getInstance();
        pickerView = LayoutInflater.from(context).inflate(R.layout.widget_timepicker, null);

        TextView titleView = (TextView) pickerView.findViewById(R.id.pickerTitle);
        titleView.setText(title);
        pickerView.findViewById(R.id.picker_close).setOnClickListener(new PickerDismissClickListener(this));

        monthWheel = (WheelView) pickerView.findViewById(R.id.month);
        yearWheel = (WheelView) pickerView.findViewById(R.id.year);
        dayWheel = (WheelView) pickerView.findViewById(R.id.day);
        // All wheels are looked up before setFormat sets their visibility. setFormat runs before
        // setupWheels, which builds an hour adapter only for a visible hour wheel.
        hourWheel = (WheelView) pickerView.findViewById(R.id.hour);

        // 设置日期格式
        setFormat(format);
        // 初始化滚轮
        setupWheels();
    }

    /**
     * @param borderless 没有边框的样式
     */
    public CustomTimePicker(Context context, String title, boolean borderless) {
        this(context, null, title, borderless);
    }

    /**
     * 递归收集所有父级 ViewGroup，由近及远。
     */
    private void collectParents(List<ViewGroup> parents, View child) {
        // Recursion stops at the first parent that is not a ViewGroup, so the list holds only
        // ViewGroup ancestors, nearest first.
        ViewParent parent = child.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            parents.add((ViewGroup) parent);
            collectParents(parents, (View) parent);
        }
    }

    private boolean isLastChild(ViewGroup parent, ViewGroup child) {
        int count = parent.getChildCount();
        return count == 1 || child == parent.getChildAt(count - 1);
    }

    private void setupWheels() {
        WheelChangeListener listener = new WheelChangeListener(this);

        // 年份
        int currentYear = calendar.get(Calendar.YEAR);
        // These locals shadow the fields: the adapter spans every year from 1900 to 2199, but only
        // the years of minDate and maxDate bound the selectable range.
        int minYear = Integer.parseInt(minDate.substring(0, 4));
        int maxYear = Integer.parseInt(maxDate.substring(0, 4));
        yearWheel.setViewAdapter(new NumericRangeAdapter(this,
                context, this.minYear, this.maxYear, currentYear - this.minYear, minYear, maxYear));
        int selectedYear = Math.min(maxYear, Math.max(currentYear, minYear));
        yearWheel.setCurrentItem(selectedYear - this.minYear);
        yearWheel.a(listener);
        setMonthAndDayAdapter(yearWheel);
        monthWheel.a(listener);
        dayWheel.a(listener);

        // 小时
        if (hourWheel.getVisibility() != View.GONE) {
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            hourWheel.setViewAdapter(new NumericRangeAdapter(this,
                    context, 0, 23, currentHour));
            hourWheel.setCurrentItem(currentHour);
            hourWheel.a(listener);
        }
    }

    private void updateText() {
        if (autoInit) {
            // Unknown codes, including the default yyyymmdd, fall through to yyyy-MM-dd.
            String fmt = "yyyy-MM-dd";
            if ("yyyy".equals(format)) {
                fmt = format;
            } else if ("yyyymm".equals(format)) {
                fmt = "yyyy-MM";
            } else if ("yyyymmddhh".equals(format)) {
                fmt = "yyyy-MM-dd HH";
            }
            // The construction time is clamped into the range: a picker built in 2024 with maxDate
            // 2020-06-30 shows 2020-06-30.
            Date now = calendar.getTime();
            Date max = DateUtil.parseDate(maxDate, "yyyy-MM-dd");
            if (now.after(max)) {
                now = max;
            }
            Date min = DateUtil.parseDate(minDate, "yyyy-MM-dd");
            if (now.before(min)) {
                now = min;
            }
            setText(DateUtil.formatDate(now, fmt));
        } else {
            setText("");
        }
    }

    /**
     * 从最外层父组件向内查找，返回第一个其下一层不是最后一个子组件的父组件；
     * 找不到时返回第二层父组件。
     */
    private ViewGroup findScrollParent() {
        List<ViewGroup> parents = new ArrayList<ViewGroup>();
        collectParents(parents, this);
        int n = parents.size();

        ViewGroup scrollParent;

        // parents.get(i - 1) is the child of parents.get(i) on the path to this view; the
        // outermost ancestor where that child is not the last child is returned.
        for (int i = n - 1; i > 0; i--) {
            if (!isLastChild(parents.get(i), parents.get(i - 1))) {
                scrollParent = parents.get(i);
                return scrollParent;
            }
        }

        // For example, ancestors LinearLayout, ScrollView and FrameLayout that each hold one child
        // give no match, so the ScrollView at index 1 is returned. Fewer than two ancestors gives
        // null, and no scrolling happens.
        scrollParent = n > 1 ? parents.get(1) : null;
        return scrollParent;
    }

    public void show() {
        if (popupWindow == null) {
            scrollParent = findScrollParent();
            screenHeight = DisplayUtil.getScreenHeight(context);

            popupWindow = new PopupWindow(pickerView, ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchInterceptor(new PickerTouchDismissListener(this));
        }

        // Captures the text at opening, so the new dismiss listener reports a change only if the
        // text differs when the popup closes.
        String time = getTime();
        popupWindow.setOnDismissListener(new PickerDismissListener(this, time));
        popupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);

        // Skipped while an offset is outstanding, so the parent is not scrolled twice before the
        // dismiss listener undoes the scroll.
        if (scrollParent != null && scrollOffset == 0) {
            int[] location = new int[2];
            getLocationOnScreen(location);
            pickerView.measure(0, 0);
            int pickerHeight = pickerView.getMeasuredHeight();
            // For example, a screen height of 1920 with the field top at 1500 and height 100
            // leaves 320 px below; a 600 px picker with no top padding gives 280, so the parent
            // scrolls up 280 px.
            scrollOffset = pickerHeight - (screenHeight - location[1] - getHeight()) + pickerView.getPaddingTop();

            if (scrollOffset > 0) {
                scrollParent.scrollBy(0, scrollOffset);
            } else {
                scrollOffset = 0;
            }
        }
    }

    public String getTime() {
        return getText().toString();
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isClickable())
                show();
        }
        return super.onTouchEvent(event);
    }

    // Setters

    public void setFormat(String format) {
        this.format = format;
        // Matches lowercase substrings: yyyymm shows the month wheel, yyyy shows only the year
        // wheel, and upper-case codes hide every wheel except the year.
        monthWheel.setVisibility(format.contains("mm") ? View.VISIBLE : View.GONE);
        dayWheel.setVisibility(format.contains("dd") ? View.VISIBLE : View.GONE);
        hourWheel.setVisibility(format.contains("hh") ? View.VISIBLE : View.GONE);

        updateText();
    }

    public void setInit(boolean autoInit) {
        this.autoInit = autoInit;

        updateText();
    }

    public void setMaxDate(String maxDate) {
        // A positive diffByFormat(minDate, maxDate) shows an error and keeps the old bound;
        // setMinDate uses the mirror test.
        if (DateUtil.diffByFormat(minDate, maxDate) > 0) {
            DialogUtils.showError(context, "最大时间不能小于最小时间！");
        } else {
            this.maxDate = maxDate;
            setupWheels();

            // 当前时间超过最大时间，调整时间
            Date now = calendar.getTime();
            Date max = DateUtil.parseDate(maxDate, "yyyy-MM-dd");
            if (now.after(max)) {
                setTime(DateUtil.formatDate(max, "yyyy-MM-dd HH"));
            }
        }
    }

    public void setMinDate(String minDate) {
        if (DateUtil.diffByFormat(maxDate, minDate) < 0) {
            DialogUtils.showError(context, "最小时间不能大于最大时间！");
        } else {
            this.minDate = minDate;
            setupWheels();

            // 当前时间小于最小时间，调整时间
            Date now = calendar.getTime();
            Date min = DateUtil.parseDate(minDate, "yyyy-MM-dd");
            if (now.before(min)) {
                setTime(DateUtil.formatDate(min, "yyyy-MM-dd HH"));
            }
        }
    }

    void setMonthAndDayAdapter(WheelView changed) {
        // Records whether the popup is showing; this flag goes with each new index into the
        // wheel's a method.
        boolean shown = popupWindow != null && popupWindow.isShowing();
        int selectedYear = minYear + yearWheel.getCurrentItem();

        if (changed == yearWheel) {
            boolean hasMonthAdapter = monthWheel.getViewAdapter() != null;
            // Months are limited only in a boundary year: minDate 2023-04-10, with 2023 selected
            // and maxDate in a later year, allows months 4 to 12.
            int min = selectedYear == Integer.parseInt(minDate.substring(0, 4)) ?
                    Integer.parseInt(minDate.substring(5, 7)) : 1;
            int max = selectedYear == Integer.parseInt(maxDate.substring(0, 4)) ?
                    Integer.parseInt(maxDate.substring(5, 7)) : 12;
            String months[] = new String[]{
                    "一月", "二月", "三月", "四月", "五月", "六月",
                    "七月", "八月", "九月", "十月", "十一月", "十二月"
            };
            monthWheel.setViewAdapter(new MonthAdapter(this,
                    context, months, calendar.get(Calendar.MONTH), min - 1, max - 1));
            // Uses the previous item if an adapter existed, else the construction month, taken
            // 1-based and clamped: February (item 1) with a minimum of 4 becomes April, item 3.
            int currentMonth = Math.max(Math.min((hasMonthAdapter ? monthWheel.getCurrentItem() :
                    calendar.get(Calendar.MONTH)) + 1, max), min);
            monthWheel.a(currentMonth - 1, shown);
        }

        if (changed == yearWheel || changed == monthWheel) {
            boolean hasDayAdapter = dayWheel.getViewAdapter() != null;
            int selectedMonth = monthWheel.getCurrentItem() + 1;
            // Days are limited only in the exact boundary month: maxDate 2030-02-15 caps February
            // 2030 at day 15.
            int min = 1;
            if (selectedYear == Integer.parseInt(minDate.substring(0, 4)) &&
                    selectedMonth == Integer.parseInt(minDate.substring(5, 7))) {
                min = Integer.parseInt(minDate.substring(8, 10));
            }
            int max = 31;
            if (selectedYear == Integer.parseInt(maxDate.substring(0, 4)) &&
                    selectedMonth == Integer.parseInt(maxDate.substring(5, 7))) {
                max = Integer.parseInt(maxDate.substring(8, 10));
            }
            Calendar calendar = Calendar.getInstance();
            // Day 1 is set first so a day such as 31 cannot roll the date into the next month;
            // February 2023 then reports a maximum of 28.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, selectedYear);
            calendar.set(Calendar.MONTH, monthWheel.getCurrentItem());
            int maxMonthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            dayWheel.setViewAdapter(new NumericRangeAdapter(this,
                    context, 1, maxMonthDays, this.calendar.get(Calendar.DAY_OF_MONTH) - 1, min, max));
            // Takes the previous or construction day, caps it at the month length, then clamps it
            // into [min, max]: day 31 moving to February 2023 becomes 28.
            int currentDay = Math.min(
                    Math.max(Math.min(maxMonthDays, hasDayAdapter ? dayWheel.getCurrentItem() + 1 :
                            this.calendar.get(Calendar.DAY_OF_MONTH)), min), max);
            dayWheel.a(currentDay - 1, shown);
        }
    }

    public void setOnTimeChangeListener(OnTimeChangeListener listener) {
        onTimeChangeListener = listener;
    }

    public void setSelectAble(boolean selectAble) {
        // True only when selectAble differs from isClickable, so repeating the current state does
        // nothing.
        if ((selectAble || isClickable()) && (!selectAble || !isClickable())) {
            setFocusable(selectAble);
            setFocusableInTouchMode(selectAble);
            setClickable(selectAble);
            if (!borderless) {
                setCursorVisible(selectAble);
                if (selectAble) {
                    if (showIcon) {
                        setCompoundDrawablesWithIntrinsicBounds(null, null,
                                getResources().getDrawable(R.drawable.widget_timepicker_right_arrow), null);
                    }
                    setBackgroundDrawable(savedBackground);
                } else {
                    savedBackground = getBackground();
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    setBackgroundDrawable(null);
                }
            }
        }
    }

    public void setTime(String time) {
        if (time != null && !"".equals(time)) {
            if (DateUtil.diffByFormat(minDate, time) > 0 || DateUtil.diffByFormat(maxDate, time) < 0) {
                DialogUtils.showError(context, "时间不在有效范围内！");
                return;
            }

            // Number of characters kept: 7 for yyyy-MM, 4 without a month, plus 3 each for a
            // visible day (-dd) and a visible hour (a space and HH).
            int i = 7;

            // 年
            int year = Integer.parseInt(time.substring(0, 4));
            yearWheel.setCurrentItem(year - this.minYear);

            // 月
            if (monthWheel.getVisibility() != View.GONE) {
                int month = Integer.parseInt(time.substring(5, 7));
                monthWheel.setCurrentItem(month - 1);
            } else {
                i = 4;
            }

            // 日
            if (dayWheel.getVisibility() != View.GONE) {
                int day = Integer.parseInt(time.substring(8, 10));
                dayWheel.setCurrentItem(day - 1);
                i += 3;
            }

            // 时
            if (hourWheel.getVisibility() != View.GONE && time.length() >= 13) {
                int hour = Integer.parseInt(time.substring(11, 13));
                hourWheel.setCurrentItem(hour);
                i += 3;
            }

            // For example, 2024-05-17 09 with format yyyymmdd gives i = 10 and the text
            // 2024-05-17.
            time = time.substring(0, i);
            setText(time);

            if (onTimeChangeListener != null) {
                onTimeChangeListener.onTimeChanged("", time);
            }
        } else {
            // Null or empty input clears the text and leaves the wheels and the listener alone.
            setText("");
        }
    }
}
