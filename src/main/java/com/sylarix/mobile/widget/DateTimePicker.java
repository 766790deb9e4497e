/*
 * Turns a read-only text field into a date or date-hour picker: touching it opens a bottom popup
 * of year, month, day and hour wheels, and the format string decides which of the last three are
 * visible. Wheel moves go through WheelChangeListener, which rebuilds the month and day ranges via
 * setMonthAndDayAdapter and writes the text. When the popup closes, its dismiss listener reports
 * any change to the OnTimeChangeListener and undoes the scroll. Year wheel positions are offsets
 * from minYear. minDate and maxDate must keep the yyyy-MM-dd layout, because their parts are read
 * by substring position.
 */
package com.sylarix.mobile.widget;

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

import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.DisplayUtil;
import com.sylarix.mobilebiz.chinalife.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.b_2;

public class DateTimePicker extends EditText {

	/**
	 * 最小年份
	 */
	private final int minYear = 1900;
	
	/**
	 * 最大年份
	 */
	private final int maxYear = 6199;
	
	/**
	 * 最大日期
	 */
	private String maxDate = maxYear+"-12-31";
	
	/**
	 * 最小日期
	 */
	private String minDate = minYear+"-01-01";
	protected Context context;
	
	/**
	 * 存放年份的滚图选择器
	 */
	protected WheelView yearWheel;
	
	/**
	 * 存放月份的滚图选择器
	 */
	protected WheelView monthWheel;
	
	/**
	 * 存放日的滚图选择器
	 */
	protected WheelView dayWheel;
	
	/**
	 * 存放小时的滚图选择器
	 */
	protected WheelView hourWheel;
	
	private View popupView;
	
	private String title;
	
	/**
	 * 时间格式
	 */
	private String format;
	/**
	 * Holds the creation time and is not moved by the wheels or by setTime. updateText and the
	 * initial wheel positions read it.
	 */
	protected Calendar calendar;
	private boolean alignRight;
	
	private boolean showDate;
	private boolean showDrawable;
	protected PopupWindow popup;
	private Drawable savedBackground;
	OnTimeChangeListener timeListener;
	private int screenHeight;
	
	/**
	 * Ancestor that is scrolled so the field stays visible above the popup. scrollOffset is the
	 * distance still to undo, and is 0 when nothing is scrolled.
	 */
	protected ViewGroup scrollParent;
	protected int scrollOffset;
	public DateTimePicker(Context context, String title, boolean alignRight) {
		this(context, null, title, alignRight);
	}

	/**
	 * Styled attributes 0, 1 and 2 give format, showDate and showDrawable, and an empty format
	 * falls back to yyyymmdd. calendar must exist before setFormat, because setFormat calls
	 * updateText. setFormat must run before setupWheels, which fills the hour wheel only when it
	 * is visible.
	 */
	public DateTimePicker(Context context, AttributeSet attrs, String title, boolean alignRight) {
		super(context, attrs);
		this.context = context;
		this.title = title;
		this.alignRight = alignRight;
		
		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTimePicker);
			format = ta.getString(0);
			if (format == null || "".equals(format)) {
				format = "yyyymmdd";
			}
			showDate = ta.getBoolean(1, true);
			showDrawable = ta.getBoolean(2, true);
			ta.recycle();
			if (showDrawable) {
				int drawableId = alignRight ? R.drawable.icon_arrow : R.drawable.icon_time;
				setCompoundDrawablesWithIntrinsicBounds(null, null,
						getResources().getDrawable(drawableId), null);
			}
		} else {
			format = "yyyymmdd";
			this.showDate = true;
			int drawableId = alignRight ? R.drawable.icon_arrow : R.drawable.icon_time;
			setCompoundDrawablesWithIntrinsicBounds(null, null,
					getResources().getDrawable(drawableId), null);
		}
		setSingleLine();
		setCompoundDrawablePadding(10);
		// TYPE_NULL together with the hidden cursor keeps the keyboard away, so the text changes
		// only through the picker.
		setInputType(InputType.TYPE_NULL);
		if (alignRight) {
			setGravity(Gravity.RIGHT);
		}
		setCursorVisible(false);
		calendar = Calendar.getInstance();
		
		// 获取弹出框
		LayoutInflater inflater = LayoutInflater.from(context);
		popupView = inflater.inflate(R.layout.layout_time_picker, null);
		
		// 显示标题和关闭按钮
		TextView txtTitle = (TextView) popupView.findViewById(R.id.txt_timepicker_title);
		txtTitle.setText(title);
		View btnClose = popupView.findViewById(R.id.btn_timepicker_close);
		btnClose.setOnClickListener(new DismissOnClickListener(this));
		
		monthWheel = (WheelView) popupView.findViewById(R.id.month);
		yearWheel = (WheelView) popupView.findViewById(R.id.year);
		dayWheel = (WheelView) popupView.findViewById(R.id.day);
		hourWheel = (WheelView) popupView.findViewById(R.id.hour);
		
		setFormat(format);
		setupWheels();
	}
	
	/**
	 * Appends ancestors nearest first and stops at the first parent that is not a ViewGroup.
	 */
	private void collectParents(List<ViewGroup> parents, View view) {
		ViewParent parent = view.getParent();
		if (parent != null && parent instanceof ViewGroup) {
			parents.add((ViewGroup)parent);
			collectParents(parents, (View) parent);
		}
	}
	
	/**
	 * True when child is the parent's only child or its last one.
	 */
	private boolean isLastChild(ViewGroup parent, ViewGroup child) {
		boolean result = true;
		int count = parent.getChildCount();
		if (count != 1) {
			if (child != parent.getChildAt(count - 1)) {
				return false;
			}
		}
		return result;
	}
	
	/**
	 * Rebuilds the year wheel from minDate and maxDate, then the month and day wheels through
	 * setMonthAndDayAdapter, and the hour wheel only when it is visible. It runs again whenever a
	 * bound changes.
	 */
	private void setupWheels() {
		b_2 wheelChangedListener = new WheelChangeListener(this);
		
		int currentYear = calendar.get(Calendar.YEAR);
		
		int minUserYear = Integer.parseInt(minDate.substring(0, 4));
		int maxUserYear = Integer.parseInt(maxDate.substring(0, 4));
		
		yearWheel.setViewAdapter(new NumberAdapter(this, context, minYear, 
				maxYear, currentYear - minYear, minUserYear, maxUserYear));
		// Clamps the current year into the user range. For example, the current year 2024 with
		// maxDate in 2020 gives 2020 - 1900 = item 120.
		int itemIndex = Math.min(maxUserYear, Math.max(currentYear, minUserYear)) - minYear;
		yearWheel.setCurrentItem(itemIndex);
		yearWheel.a(wheelChangedListener);
		
		setMonthAndDayAdapter(yearWheel);
		monthWheel.a(wheelChangedListener);
		dayWheel.a(wheelChangedListener);
		if (hourWheel.getVisibility() != View.GONE) {
			int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
			hourWheel.setViewAdapter(new NumberAdapter(this, context, 0, 23, currentHour));
			hourWheel.setCurrentItem(currentHour);
			hourWheel.a(wheelChangedListener);
		}
	}
	
	
	/**
	 * The text comes from calendar, not from the wheels, and is clamped into [minDate, maxDate].
	 * Only yyyy, yyyymm and yyyymmddhh have their own patterns. Every other format, including the
	 * default yyyymmdd, prints yyyy-MM-dd.
	 */
	private void updateText() {
		if (showDate) {
			String pformat = "yyyy-MM-dd";
			if ("yyyy".equals(format)) {
				pformat = format;
			} else if ("yyyymm".equals(format)) {
				pformat = "yyyy-MM";
			} else if ("yyyymmddhh".equals(format)) {
				pformat = "yyyy-MM-dd HH";
			}
			Date date = calendar.getTime();
			Date maxDateObj = DateUtil.parseDate(maxDate, "yyyy-MM-dd");
			if (date.after(maxDateObj)) {
				date = maxDateObj;
			}
			Date mindDateObj = DateUtil.parseDate(minDate, "yyyy-MM-dd");
			if (date.before(mindDateObj)) {
				date = mindDateObj;
			}
			setText(DateUtil.formatDate(date, pformat));
		} else {
			setText("");
		}
	}
	
	/**
	 * Walks the ancestors from the outermost inward and returns the first one whose next inner
	 * ancestor is not its last child. For example, with ancestors [A, B, C] nearest first, if B is
	 * C's last child but A is not B's, B is returned. When none qualifies the grandparent is used,
	 * and a view with fewer than two ancestors gets null.
	 */
	private ViewGroup findScrollParent() {
		List<ViewGroup> parents = new ArrayList<ViewGroup>();
		collectParents(parents, this);
		ViewGroup scrollParent = null;
		int count = parents.size();
		for (int i = count -1; i>0; i--) {
			if (!isLastChild(parents.get(i), parents.get(i - 1))) {
				scrollParent = parents.get(i);
				break;
			}
		}
		if (scrollParent == null) {
			if (count > 1) {
				scrollParent = parents.get(1);
			}
		}
		return scrollParent;
	}
	
	/**
	 * 显示选择器
	 */
	public void showPicker() {
		// 初始化弹出框
		if (popup == null) {
			// Looked up on the first show, when the field is attached and its ancestors exist.
			scrollParent = findScrollParent();
			screenHeight = DisplayUtil.getScreenHeight(context);
			popup = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			popup.setBackgroundDrawable(new BitmapDrawable());
			popup.setTouchable(true);
			popup.setFocusable(true);
			popup.setOutsideTouchable(true);
			popup.setTouchInterceptor(new OutsideTouchListener(this));
		}
		
		// The text at opening is captured so the dismiss listener can report only a real change.
		String time = getTime();
		popup.setOnDismissListener(new PopupDismissListener(this, time));
		popup.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
		// Scrolls only when no offset is outstanding, so a second show before dismiss does not
		// scroll twice.
		if (scrollParent != null && scrollOffset == 0) {
			int[] location = new int[2];
			DateTimePicker.this.getLocationOnScreen(location);
			popupView.measure(0, 0);
			// The offset is the popup height minus the space below the field, plus the top
			// padding. For example, a 1920 screen with the field top at 1500 and a height of 100
			// leaves 320 below. A 600-high popup with padding 20 then gives 600 - 320 + 20 = 300.
			// A non-positive result means the popup already fits, and the offset is stored as 0.
			scrollOffset = popupView.getMeasuredHeight() -
					(screenHeight - location[1] - DateTimePicker.this.getHeight()) +
					popupView.getPaddingTop();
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
		// Opens on finger release while clickable, and still passes the event on to EditText.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (isClickable()) {
				showPicker();
			}
		}
		return super.onTouchEvent(event);
	}
	
	/**
	 * Each of the tokens mm, dd and hh, matched case-sensitively, shows its wheel. A format with
	 * none of them hides all three.
	 */
	public void setFormat(String format) {
		this.format = format;
		monthWheel.setVisibility(format.contains("mm") ? View.VISIBLE : View.GONE);
		dayWheel.setVisibility(format.contains("dd") ? View.VISIBLE : View.GONE);
		hourWheel.setVisibility(format.contains("hh") ? View.VISIBLE : View.GONE);
		updateText();
	}
	
	/**
	 * false blanks the text; true prints calendar through updateText.
	 */
	public void setInit(boolean serv_init) {
		this.showDate = serv_init;
		updateText();
	}
	
	/**
	 * When diffByFormat(minDate, maxDate) is positive, the new bound is rejected with an error and
	 * the old one is kept. Otherwise the wheels are rebuilt, and if calendar lies past the new
	 * bound, setTime moves the wheels and text to it.
	 */
	public void setMaxDate(String maxDate) {
		int diff = DateUtil.diffByFormat(minDate, maxDate);
		if (diff > 0) {
			DialogUtils.showError(context, "最大时间不能小于最小时间！");
		} else {
			this.maxDate = maxDate;
			setupWheels();
			Date date = calendar.getTime();
			Date maxDateObj = DateUtil.parseDate(maxDate, "yyyy-MM-dd");
			if (date.after(maxDateObj)) {
				setTime(DateUtil.formatDate(maxDateObj, "yyyy-MM-dd HH"));
			}
		}
	}
	
	/**
	 * Mirror of setMaxDate: the bound is rejected when diffByFormat(maxDate, minDate) is negative,
	 * and a calendar time before the new bound moves to it.
	 */
	public void setMinDate(String minDate) {
		int diff = DateUtil.diffByFormat(maxDate, minDate);
		if (diff < 0) {
			DialogUtils.showError(context, "最小时间不能大于最大时间！");
		} else {
			this.minDate = minDate;
			setupWheels();
			Date date = calendar.getTime();
			Date minDateObj = DateUtil.parseDate(minDate, "yyyy-MM-dd");
			if (date.before(minDateObj)) {
				setTime(DateUtil.formatDate(minDateObj, "yyyy-MM-dd HH"));
			}
		}
	}
	
	/**
	 * A year change rebuilds months and days; a month change rebuilds days only. Month and day
	 * limits come from minDate or maxDate only when the chosen year, and month, equal theirs. For
	 * example, minDate 2020-03-15 with year 2020 and the month wheel on January clamps the month
	 * to March (index 2), and days start at 15. A wheel that already had an adapter keeps its
	 * position within the limits; a new one starts from calendar.
	 */
	void setMonthAndDayAdapter(WheelView wheel) {
		// Passed to a() together with each clamped index.
		boolean checkedPopup = (popup != null) && popup.isShowing();
		
		int chosenYear = yearWheel.getCurrentItem() + minYear;
		if (wheel == yearWheel) {
			boolean isInitMonth = (monthWheel.getViewAdapter() != null);
			
			int minMonth = 1;
			if (chosenYear == Integer.parseInt(minDate.substring(0, 4))) {
				minMonth = Integer.parseInt(minDate.substring(5, 7));
			}
			
			int maxMonth = 12;
			if (chosenYear == Integer.parseInt(maxDate.substring(0, 4))) {
				maxMonth = Integer.parseInt(maxDate.substring(5, 7));
			}
			
			String[] months = new String[]{"一月", "二月", "三月", "四月", "五月", "六月",
				"七月", "八月", "九月", "十月", "十一月", "十二月"};
			
			monthWheel.setViewAdapter(new MonthAdapter(
					this, context, months, calendar.get(Calendar.MONTH), minMonth - 1, maxMonth - 1));
			
			int month = isInitMonth ? monthWheel.getCurrentItem() + 1 : calendar.get(Calendar.MONTH) + 1;
			month = Math.max(Math.min(month, maxMonth), minMonth);
			monthWheel.a(month - 1, checkedPopup);
		}
		
		if (wheel == yearWheel || wheel == monthWheel) {
			boolean isInitDay = (dayWheel.getViewAdapter() != null);
			
			int minDay = 1;
			int maxDay = 31;
			
			int chosenMonth = monthWheel.getCurrentItem() + 1;
			
			if (chosenYear == Integer.parseInt(minDate.substring(0, 4)) &&
					chosenMonth == Integer.parseInt(minDate.substring(5, 7))) {
				minDay = Integer.parseInt(minDate.substring(8, 10));
			}
			
			if (chosenYear == Integer.parseInt(maxDate.substring(0, 4)) &&
					chosenMonth == Integer.parseInt(maxDate.substring(5, 7))) {
				maxDay = Integer.parseInt(maxDate.substring(8, 10));
			}
			Calendar cal = Calendar.getInstance();
			// Day is set to 1 before year and month, so a current day such as 31 cannot roll the
			// calendar into the next month while the month length is read.
			cal.set(Calendar.DAY_OF_MONTH, 1);
			cal.set(Calendar.YEAR, chosenYear);
			cal.set(Calendar.MONTH, monthWheel.getCurrentItem());
			int num = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
			int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
			dayWheel.setViewAdapter(new NumberAdapter(this, context, 1, num, currentDay - 1, minDay, maxDay));
			
			int day = isInitDay ? dayWheel.getCurrentItem() + 1 : calendar.get(Calendar.DAY_OF_MONTH);
			// Clamped into [minDay, min(num, maxDay)]. For example, day 31 on a 28-day February
			// becomes 28.
			day = Math.max(Math.min(num, day), minDay);
			day = Math.min(day, maxDay);
			dayWheel.a(day - 1, checkedPopup);
		}
	}
	
	public void setOnTimeChangeListener(OnTimeChangeListener timeChangeListener) {
		this.timeListener = timeChangeListener;
	}
	
	/**
	 * Acts only when selectable differs from isClickable, so repeated calls change nothing. When
	 * the field is not right-aligned, disabling saves and removes the background and icon, and
	 * enabling restores them.
	 */
	public void setSelectAble(boolean selectable) {
		if (selectable || isClickable()) {
			if (!selectable || !isClickable()) {
				setFocusable(selectable);
				setFocusableInTouchMode(selectable);
				setClickable(selectable);
				if (!alignRight) {
					setCursorVisible(selectable);
					if (selectable) {
						if (showDrawable) {
							setCompoundDrawablesWithIntrinsicBounds(null, null,
									getResources().getDrawable(R.drawable.icon_time), null);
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
	}
	
	/**
	 * Expects the yyyy-MM-dd HH layout. Each visible month or day wheel adds 3 characters to the
	 * kept length, and the hour also needs at least 13 characters. For example, "2023-07-09 14"
	 * with format yyyymmdd keeps "2023-07-09". Null or empty input only clears the text. calendar
	 * is not updated, and the listener is told with an empty old time.
	 */
	public void setTime(String time) {
		if (time == null || "".equals(time)) {
			setText("");
			return;
		}
		int year = Integer.parseInt(time.substring(0, 4));
		yearWheel.setCurrentItem(year - minYear);
		int length = 4;
		if (monthWheel.getVisibility() != View.GONE) {
			int month = Integer.parseInt(time.substring(5, 7));
			monthWheel.setCurrentItem(month - 1);
			length += 3;
		}
		if (dayWheel.getVisibility() != View.GONE) {
			int day = Integer.parseInt(time.substring(8, 10));
			dayWheel.setCurrentItem(day - 1);
			length += 3;
		}
		if (hourWheel.getVisibility() != View.GONE && time.length() >= 13) {
			int hour = Integer.parseInt(time.substring(11, 13));
			hourWheel.setCurrentItem(hour);
			length += 3;
		}
		
		time = time.substring(0, length);
		
		setText(time);
		if (timeListener != null) {
			timeListener.onTimeChanged("", time);
		}
	}
}
