/*
 * Three-column year, month and day picker made of ListViews that share one DateListAdapter type
 * and one DateScrollListener type, each tagged with its DatePart. The constructor builds the
 * string lists, onCreate binds them to the columns, and an OnShowListener is installed last. Every
 * column has two blank rows at both ends, so scrolling item n to the top leaves item n+2, the
 * chosen value, two rows lower. snapToCenter records the value nearest the selection frame,
 * refreshDays rebuilds the day column for the chosen year and month, and getSelectedDate joins the
 * three stored strings.
 */
package com.daldetro.ebz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import com.daldetro.ebz.R;

/**
 * 日期选择对话框
 */
public class DatePickerDialog extends Dialog
{
  private View anchorView;
  private Context context;
  LayoutInflater inflater;
  private View cancelButton;
  private View confirmButton;
  List<String> dayItems;
  private DateListAdapter dayAdapter;
  private ListView dayList;
  private String day;
  private ListView monthList;
  private DateListAdapter monthAdapter;
  List<String> monthItems;
  private String month;
  private ListView yearList;
  private DateListAdapter yearAdapter;
  List<String> yearItems;
  private String year;
  /**
   * Its top edge is the line snapToCenter measures rows against.
   */
  private View selectionFrame;
  OnTextSelectedListener callback;
  String initialDate;

  /**
   * anchor must not be null, since it is made unclickable here without a check; enableAnchor makes
   * it clickable again.
   */
  public DatePickerDialog(Context context, View anchor, OnTextSelectedListener listener, String date)
  {
    super(context, R.style.prompt_dialog);
    this.context = context;
    this.initialDate = date;
    this.callback = listener;
    this.anchorView = anchor;
    this.anchorView.setClickable(false);
    populateLists();
  }

  /**
   * Rebuilds dayItems in place with two blank rows at each end, so day d sits at index d+1; 30
   * days give 34 entries.
   */
  private void fillDays(int dayCount)
  {
    dayItems.clear();
    this.dayItems.add("");
    this.dayItems.add("");
    for (int i = 1; i <= dayCount; i++) {
      this.dayItems.add(i < 10 ? "0" + String.valueOf(i) : String.valueOf(i));
    }
    this.dayItems.add("");
    this.dayItems.add("");
  }

  /**
   * Picks the touchable row whose top is nearest the selection frame's top, starts a
   * ListScrollTask with the signed gap (row top minus frame top), and stores that row's text as
   * the year, month or day. Example: frame top 200 and rows at 150 and 230 give gaps 50 and 30, so
   * the row at 230 wins and +30 is passed.
   */
  void snapToCenter(AbsListView listView, DatePart datePart)
  {
    ArrayList viewList = listView.getTouchables();
    int position = this.selectionFrame.getTop();
    // Rows whose top is 0 or less are skipped, and a gap of 1000 px or more never wins.
    int min = 1000;
    int value = 1;

    View targetView = null;
    Iterator iterator = viewList.iterator();
    while (iterator.hasNext()) {
      View listViewItem = (View)iterator.next();
      int itemTop = listViewItem.getTop();
      if ((itemTop > 0) && (Math.abs(itemTop - position) < min)) {
        min = Math.abs(itemTop - position);
        if (itemTop - position < 0) {
          targetView = listViewItem;
          value = -1;
        } else {
          targetView = listViewItem;
          value = 1;
        }
      }
    }
    System.out.println("move:" + value * min);
    new ListScrollTask(this).execute(new Object[] { Integer.valueOf(value * min), listView });
    // The row must be a LinearLayout whose first child is the TextView holding the value.
    LinearLayout linearLayout = (LinearLayout)targetView;
    TextView textView = (TextView)linearLayout.getChildAt(0);
    String hereDate = textView.getText().toString();
    switch (datePart) {
    case YEAR:
    	this.year = hereDate;
    	break;
    case MONTH:
    	this.month = hereDate;
    	break;
    case DATE:
    	this.day = hereDate;
    	break;
    }
  }

  private void scrollListTo(ListView listView, int position)
  {
    listView.setSelectionFromTop(position, 0);
  }

  /**
   * Expects year, month and day joined by hyphens; fewer than three parts throws
   * ArrayIndexOutOfBoundsException. Year and month are stored before refreshDays reads them, and
   * setDay stores the day that refreshDays may clamp. The list views must already exist, and only
   * onCreate assigns them.
   */
  void applyDate(String date) {
    String[] dateArray = date.split("-");
    setYear(dateArray[0]);
    setMonth(dateArray[1]);
    setDay(dateArray[2]);
    // Trims the 31-day list to the opening month, so only its days can be picked.
    refreshDays();
  }

  private void setYear(String year) {
    // Because of the two blank rows, year y is item y - 1898, so y - 1900 at the top puts y two
    // rows lower; 1950 scrolls item 50 up and 1950 is item 52.
    int position = Integer.parseInt(year) - 1900;
    scrollListTo(this.yearList, position);
    this.year = year;
  }

  /**
   * Years run 1900 to 2299, and months and days are zero-padded to two digits; the day column
   * starts at 31 days.
   */
  private void populateLists() {
    this.yearItems = new ArrayList();
    this.yearItems.add("");
    this.yearItems.add("");

    for (int i = 1900; i < 2300; i++) {
      this.yearItems.add(String.valueOf(i));
    }

    this.yearItems.add("");
    this.yearItems.add("");

    this.monthItems = new ArrayList();
    this.monthItems.add("");
    this.monthItems.add("");

    for (int i = 1; i <= 12; i++) {
      this.monthItems.add(i < 10 ? "0" + String.valueOf(i) : String.valueOf(i));
    }

    this.monthItems.add("");
    this.monthItems.add("");

    this.dayItems = new ArrayList();
    this.dayItems.add("");
    this.dayItems.add("");

    for (int i = 1; i <= 31; i++) {
      this.dayItems.add(i < 10 ? "0" + String.valueOf(i) : String.valueOf(i));
    }

    this.dayItems.add("");
    this.dayItems.add("");
  }

  /**
   * The month string is stored as given, so "08" stays padded in getSelectedDate; item 7 goes to
   * the top and "08", at index 9, sits two rows lower.
   */
  private void setMonth(String month) {
    this.month = month;
    if (month.startsWith("0")) {
      month = month.substring(1);
    }
    int position = Integer.parseInt(month) - 1;
    scrollListTo(this.monthList, position);
  }

  final void refreshDays()
  {
    // Field 5 is Calendar.DAY_OF_MONTH, and GregorianCalendar months are zero-based, hence the -
    // 1. Example: year "2000" and month "02" give 29, so fillDays(29) runs and a stored day "31"
    // becomes "29". A fresh adapter and scroll listener are then bound to the rebuilt list.
    int maxDay =
      new GregorianCalendar(Integer.parseInt(this.year), Integer.parseInt(this.month) - 1, 1).getActualMaximum(5);
    fillDays(maxDay);
    this.dayAdapter = null;
    this.dayAdapter = new DateListAdapter(this, DatePart.DATE);
    this.dayList.setAdapter(this.dayAdapter);
    this.dayList.setOnScrollListener(new DateScrollListener(this, DatePart.DATE));
    // Scrolls to the previously chosen day. If that day is past the new month length, the stored
    // day is clamped to the last day of the month.
    if (Integer.parseInt(this.day) > maxDay) {
      this.day = String.valueOf(maxDay);
    }
    setDay(this.day);
  }

  /**
   * Same scheme as setMonth: the string keeps its padding and item day - 1 goes to the top, so
   * "05" scrolls item 4 up and shows at index 6.
   */
  private void setDay(String day) {
    this.day = day;
    System.out.println(day);
    if (day.startsWith("0")) {
      day = day.substring(1);
    }
    int position = Integer.parseInt(day) - 1;
    scrollListTo(this.dayList, position);
  }

  final void enableAnchor() {
    if (this.anchorView != null)
      this.anchorView.setClickable(true);
  }

  /**
   * Joins the stored strings with hyphens as they are, without checking them; their padding is
   * whatever applyDate, refreshDays or snapToCenter stored.
   */
  public String getSelectedDate()
  {
    return this.year + "-" + this.month + "-" + this.day;
  }

  /**
   * The superclass closes the dialog, then the anchor disabled in the constructor becomes
   * clickable again.
   */
  public void onBackPressed()
  {
    super.onBackPressed();
    enableAnchor();
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ebz_pub_date_picker);
    // Back cancels the dialog, but touching outside it does not.
    setCancelable(true);
    setCanceledOnTouchOutside(false);

    // Each column gets its own adapter and scroll listener tagged with the matching DatePart.
    this.yearAdapter = new DateListAdapter(this, DatePart.YEAR);
    this.monthAdapter = new DateListAdapter(this, DatePart.MONTH);
    this.dayAdapter = new DateListAdapter(this, DatePart.DATE);

    this.inflater = LayoutInflater.from(this.context);

    this.selectionFrame = findViewById(R.id.selectionFrame);
    this.confirmButton = findViewById(R.id.doneButton);
    this.cancelButton = findViewById(R.id.cancelButton);
    this.yearList = (ListView) findViewById(R.id.yearList);
    this.yearList.setSelector(R.color.translucent);
    this.yearList.setAdapter(this.yearAdapter);
    this.yearList.setOnScrollListener(new DateScrollListener(this, DatePart.YEAR));
    this.monthList = (ListView) findViewById(R.id.monthList);
    this.monthList.setSelector(R.color.translucent);
    this.monthList.setAdapter(this.monthAdapter);
    this.monthList.setOnScrollListener(new DateScrollListener(this, DatePart.MONTH));
    this.dayList = (ListView) findViewById(R.id.dayList);
    this.dayList.setSelector(R.color.translucent);
    this.dayList.setAdapter(this.dayAdapter);
    this.dayList.setOnScrollListener(new DateScrollListener(this, DatePart.DATE));
    setOnShowListener(new DateInitListener(this));
    this.confirmButton.setOnClickListener(new CancelClickListener(this));
    this.cancelButton.setOnClickListener(new ConfirmClickListener(this));
  }
}
