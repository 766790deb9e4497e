/*
 * Holds one day's solar and lunar calendar data as a plain bean: the solar date and weekday, the
 * lunar date with a leap-month flag, ganzhi names, zodiac, solar term, festivals, constellation
 * and a holiday flag. Nothing is computed here. Callers fill each field through its setter, and
 * toString joins the fields into Chinese text.
 */
package com.sylarix.mobile.util;

public class CalendarDate {

	/**
	 * 公历年
	 */
	private int year;

	/**
	 * 公历月
	 */
	private int month;

	/**
	 * 公历日
	 */
	private int day;

	/**
	 * 星期
	 */
	private int weekIndex;

	/**
	 * Text appended right after 星期 in toString, such as 三. It is set separately from weekIndex,
	 * and nothing here keeps the two in agreement.
	 */
	private String weekName;

	/**
	 * 农历年
	 */
	private int lunarYear;

	/**
	 * 农历月
	 */
	private int lunarMonth;

	/**
	 * 农历日
	 */
	private int lunarDay;
	
	/**
	 * 农历几年，比如：2013年，阴历为"癸巳年"
	 */
	private String lunarYearName;

	/**
	 * 公历某年的属相
	 */
	private String zodiac;

	/**
	 * 当天的节气描述
	 */
	private String solarTerm;

	/**
	 * 是否闰月
	 */
	private boolean leapMonth;

	/**
	 * 该天所在农历年的干支描述，比如：乙酉[鸡]年
	 */
	private String ganzhiYear;

	/**
	 * 该天所在农历月的干支描述，比如：癸卯月
	 */
	private String ganzhiMonth;

	/**
	 * 该天的干支描述，比如：丙子日
	 */
	private String ganzhiDay;

	/**
	 * Starts as an empty string, as do solarFestival and constellation, so toString adds nothing
	 * for them when they are never set. An unset String field such as ganzhiYear prints as null
	 * instead.
	 */
	private String lunarFestival = "";

	private String solarFestival = "";

	private String constellation = "";

	/**
	 * 是否是法定的公休放假日
	 */
	private boolean holiday;

	public CalendarDate() {
		super();
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public void setWeekName(String weekName) {
		this.weekName = weekName;
	}

	public void setLeapMonth(boolean leapMonth) {
		this.leapMonth = leapMonth;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public void setLunarYearName(String lunarYearName) {
		this.lunarYearName = lunarYearName;
	}

	public void setHoliday(boolean holiday) {
		this.holiday = holiday;
	}

	public int getDay() {
		return day;
	}

	public void setZodiac(String zodiac) {
		this.zodiac = zodiac;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public int getWeekIndex() {
		return weekIndex;
	}

	public void setSolarTerm(String solarTerm) {
		this.solarTerm = solarTerm;
	}

	public void setWeekIndex(int weekIndex) {
		this.weekIndex = weekIndex;
	}

	public String getWeekName() {
		return weekName;
	}

	public void setGanzhiYear(String ganzhiYear) {
		this.ganzhiYear = ganzhiYear;
	}

	public void setLunarYear(int lunarYear) {
		this.lunarYear = lunarYear;
	}

	public int getLunarYear() {
		return lunarYear;
	}

	public void setGanzhiMonth(String ganzhiMonth) {
		this.ganzhiMonth = ganzhiMonth;
	}

	public void setLunarMonth(int lunarMonth) {
		this.lunarMonth = lunarMonth;
	}

	public int getLunarMonth() {
		return lunarMonth;
	}

	public void setGanzhiDay(String ganzhiDay) {
		this.ganzhiDay = ganzhiDay;
	}

	public void setLunarDay(int lunarDay) {
		this.lunarDay = lunarDay;
	}

	public int getLunarDay() {
		return lunarDay;
	}

	public void setLunarFestival(String lunarFestival) {
		this.lunarFestival = lunarFestival;
	}

	public String getLunarYearName() {
		return lunarYearName;
	}

	public void setSolarFestival(String solarFestival) {
		this.solarFestival = solarFestival;
	}

	public String getZodiac() {
		return zodiac;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}

	public String getSolarTerm() {
		return solarTerm;
	}

	public boolean isLeapMonth() {
		return leapMonth;
	}

	public String getGanzhiYear() {
		return ganzhiYear;
	}

	public String getGanzhiMonth() {
		return ganzhiMonth;
	}

	public String getGanzhiDay() {
		return ganzhiDay;
	}

	public String getLunarFestival() {
		return lunarFestival;
	}

	public String getSolarFestival() {
		return solarFestival;
	}

	public String getConstellation() {
		return constellation;
	}

	public boolean isHoliday() {
		return holiday;
	}

	@Override
	public String toString() {
		// Builds three lines: the solar date with weekday, then the lunar date with the ganzhi
		// names and constellation, then the lunar and solar festivals separated by a space.
		StringBuilder sb = new StringBuilder();
		// For year 2013, month 5, day 1 and weekName 三, this line reads 公历：2013年5月1日 星期三.
		sb.append("公历：").append(year).append("年").append(month).append("月")
				.append(day).append("日 ").append("星期").append(weekName)
				.append("\n");
		// The 闰 mark is added only when leapMonth is true, so lunarMonth 4 prints as 闰4月. Month
		// and day numbers print without zero padding.
		sb.append("农历:").append(lunarYearName).append(" ").append(lunarYear)
				.append("年").append((leapMonth ? "闰" : "")).append(lunarMonth)
				.append("月").append(lunarDay).append("日")
				.append("  ").append(ganzhiYear)
				.append("年 ").append(ganzhiMonth).append("月 ")
				.append(ganzhiDay).append("日 ").append(constellation)
				.append("\n").append(lunarFestival).append(" ")
		.append(solarFestival);
		return sb.toString();
	}
}
