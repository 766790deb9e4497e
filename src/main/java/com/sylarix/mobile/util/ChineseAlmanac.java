/*
 * Converts a Gregorian date into a lunar date, stem-branch names, solar terms and festivals, all
 * held in a CalendarDate. convertSolar counts days from a base day and subtracts lunar year and
 * month lengths, which the private helpers read from lunarInfo bits. It then names the results
 * with ganzhi and lunarDayName. solarTermDay, easterDate and MMDD lookups built by formatMonthDay
 * supply the terms and festivals. The only shared state is the static tables.
 */
package com.sylarix.mobile.util;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 以下为农历代码
 */
public class ChineseAlmanac {

	static final String solarHolidays = "0101 元旦|0214 情人节|0308 妇女节|0312 植树节|0401 愚人节|0422 地球日|0501 劳动节|0504 青年节|0601 儿童节|0701 建党日|0801 建军节|0815 日本投降日|0910 教师节|0918 九·一八事变纪念日|1001 国庆节|1212 西安事变纪念日|1213 南京大屠杀(1937年)纪念日！|1225 圣诞节|";
	static final String lunarFestivals = "0101 春节|0115 元宵节|0202 龙抬头|0505 端午节|0707 七夕|0815 中秋节|0909 重阳节|0100 除夕|";
	static final String[] chineseNumerals = new String[] { "一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二" };
	static final String[] weekdayNames = new String[] { "日", "一", "二", "三", "四", "五", "六" };
	/**
	 * Each entry is month MM, week ordinal W and weekday D (0 = Sunday), then the name: 0520 is
	 * the second Sunday of month 05. Ordinals of 5 and up count back from the month's end.
	 */
	static final String[] parentsDays = new String[] { "0520 母亲节", "0630 父亲节", "1144 感恩节" };
	static final String[] heavenlyStems = new String[] { "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸" };
	static final String[] earthlyBranches = new String[] { "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥" };
	static final String[] zodiacAnimals = new String[] { "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪" };
	static final String[] solarTermNames = new String[] { "小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至" };
	// 1900-01-31 00:00 UTC; convertSolar counts the date's days on a UTC calendar.
	static final long EPOCH_OFFSET = -2206396800000L;
	static final long[] termOffsets = { 0L, 21208L, 42467L, 63836L, 85337L, 107014L, 128867L, 150921L, 173149L, 195551L, 218072L, 240693L, 263343L, 285989L, 308563L, 331033L, 353350L, 375494L, 397447L, 419210L, 440795L, 462224L, 483532L, 504758L };

	/**
	 * Returns the day of month of solar term number term (0 = 小寒 … 23 = 冬至) in the Gregorian
	 * year, from a 1900 base instant plus one mean tropical year per year and a per-term
	 * offset in minutes.
	 */
	public static int solarTermDay(int year, int term) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(1900, 0, 6, 2, 5);
		// For 1900, term 2 adds 42467 minutes (29 days 11:47) to the 02:05 base on January day 6,
		// landing on February day 4, so 4 is returned. The default time zone applies.
		long millis = calendar.getTimeInMillis() + (long) (31556925974.7D * (year - 1900) + termOffsets[term] * 60000L);
		calendar.setTimeInMillis(millis);
		return calendar.get(Calendar.DATE);
	}

	/**
	 * 获取某公历日期的农历信息
	 */
	public static CalendarDate convertSolar(int yy, int mm, int dd) {
		CalendarDate calendarDate = new CalendarDate();
		// UTC keeps the date's midnight a whole number of days from EPOCH_OFFSET. mm is
		// zero-based, as in Calendar.
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		calendar.clear();
		calendar.set(yy, mm, dd);
		calendarDate.setYear(yy);
		calendarDate.setMonth(mm + 1);
		calendarDate.setDay(dd);

		// 设置星期几
		int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		calendarDate.setWeekName(weekdayNames[weekDay]);

		// 设置节假日
		int baseDays = (int) ((calendar.getTimeInMillis() - EPOCH_OFFSET) / 86400000L);
		long now = System.currentTimeMillis();
		// Sets the holiday flag only when the date is today in the default zone, found by shifting
		// the current instant by that zone's offset.
		if (baseDays == (int) ((now + TimeZone.getDefault().getOffset(now) - EPOCH_OFFSET) / 86400000L))
			calendarDate.setHoliday(true);
		// 设置基础值
		int ganzhiDayBase = baseDays + 31 - dd + 10;
		// 设置日历头日期
		int firstDayOfWeek = (weekDay - (dd - 1) % 7 + 7) % 7;
		// firstDayOfWeek above is the weekday of day 1: dd 4 on a Wednesday gives (3 - 3 + 7) % 7
		// = 0, Sunday.
		int daysInMonth = calendar.getActualMaximum(Calendar.DATE);
		int days = 0;
		int i = 1900;
		// Subtracts lunar years from 1900 on, stopping before 2100. An exact 0 leaves i on the
		// following year, with the date as its first day.
		for (; (i < 2100) && (baseDays > 0); i++) {
			days = lunarYearDays(i);
			baseDays -= days;
		}
		// On overshoot, the last year's length is added back and i steps back to that year.
		if (baseDays < 0) {
			baseDays += days;
			i--;
		}
		calendarDate.setLunarYear(i);
		int leap = leapMonth(calendarDate.getLunarYear());
		calendarDate.setLeapMonth(false);
		// When i first reaches leap + 1, it steps back and the leap month's length is subtracted
		// with the flag set, so the leap month follows month leap. The flag clears after month
		// leap + 1.
		for (i = 1; (i < 13) && (baseDays > 0); i++) {
			if ((leap > 0) && (i == leap + 1) && (!calendarDate.isLeapMonth())) {
				i--;
				calendarDate.setLeapMonth(true);
				days = leapMonthDays(calendarDate.getLunarYear());
				
			} else {
				days = monthDays(calendarDate.getLunarYear(), i);
				
			}
			baseDays -= days;
			if ((calendarDate.isLeapMonth()) && (i == leap + 1)) {
				calendarDate.setLeapMonth(false);
			}
		}
		// An exact 0 means day 1 of month i. Next to the leap month the flag flips: after the leap
		// month the date is regular month leap + 1, and after month leap it is the leap month.
		if ((baseDays == 0) && (leap > 0) && (i == leap + 1)) {
			if (calendarDate.isLeapMonth()) {
				calendarDate.setLeapMonth(false);
			} else {
				calendarDate.setLeapMonth(true);
				i--;
			}
		}
		if (baseDays < 0) {
			baseDays += days;
			i--;
		}
		calendarDate.setLunarMonth(i);
		baseDays += 1;
		calendarDate.setLunarDay(baseDays);
		// Lunar year 1900 gives index 36: 36 % 10 = 6 gives 庚, and 36 % 12 = 0 gives 子.
		calendarDate.setLunarYearName(ganzhi(calendarDate.getLunarYear() - 1900 + 36));
		calendarDate.setZodiac(chineseNumerals[(i - 1)]);
		calendarDate.setSolarTerm(lunarDayName(calendarDate.getLunarDay()));
		if (mm < 2)
			calendarDate.setGanzhiYear(ganzhi(yy - 1900 + 36 - 1));
		else {
			calendarDate.setGanzhiYear(ganzhi(yy - 1900 + 36));
		}
		calendarDate.setGanzhiMonth(ganzhi((yy - 1900) * 12 + mm + 12));
		int springStartDay = solarTermDay(yy, 2);
		int monthTermDay = solarTermDay(yy, mm * 2);
		// January keeps the previous year's index. February moves to the current year on or after
		// its 立春 day, so 2012 goes from 147 (辛卯) to 148 (壬辰).
		if ((mm == 1) && (dd >= springStartDay))
			calendarDate.setGanzhiYear(ganzhi(yy - 1900 + 36));
		if (dd >= monthTermDay) {
			calendarDate.setGanzhiMonth(ganzhi((yy - 1900) * 12 + mm + 13));
		}
		// ganzhiDayBase + dd - 1 equals the first-computed baseDays + 40, so the base day is 甲辰
		// and each later day advances one step.
		calendarDate.setGanzhiDay(ganzhi(ganzhiDayBase + dd - 1));

		if (dd == monthTermDay) {
			calendarDate.setConstellation(solarTermNames[(mm * 2)]);
		} else if (dd == solarTermDay(yy, mm * 2 + 1)) {
			calendarDate.setConstellation(solarTermNames[(mm * 2 + 1)]);
		}
		int solarFestivalIndex;
		String monthDay = formatMonthDay(mm + 1, dd);
		// Slices the name from key start plus 5 (four digits and a space) up to the next '|'.
		solarFestivalIndex = "0101 元旦|0214 情人节|0308 妇女节|0312 植树节|0401 愚人节|0422 地球日|0501 劳动节|0504 青年节|0601 儿童节|0701 建党日|0801 建军节|0815 日本投降日|0910 教师节|0918 九·一八事变纪念日|1001 国庆节|1212 西安事变纪念日|1213 南京大屠杀(1937年)纪念日！|1225 圣诞节|".indexOf(monthDay);
		if (solarFestivalIndex != -1) {
			calendarDate.setSolarFestival("0101 元旦|0214 情人节|0308 妇女节|0312 植树节|0401 愚人节|0422 地球日|0501 劳动节|0504 青年节|0601 儿童节|0701 建党日|0801 建军节|0815 日本投降日|0910 教师节|0918 九·一八事变纪念日|1001 国庆节|1212 西安事变纪念日|1213 南京大屠杀(1937年)纪念日！|1225 圣诞节|".substring(solarFestivalIndex + 5, "0101 元旦|0214 情人节|0308 妇女节|0312 植树节|0401 愚人节|0422 地球日|0501 劳动节|0504 青年节|0601 儿童节|0701 建党日|0801 建军节|0815 日本投降日|0910 教师节|0918 九·一八事变纪念日|1001 国庆节|1212 西安事变纪念日|1213 南京大屠杀(1937年)纪念日！|1225 圣诞节|".indexOf("|", solarFestivalIndex)));

		}

		// Only March and April (mm 2 and 3) can hold Easter. easterDate's month is zero-based,
		// like mm.
		if ((mm == 2) || (mm == 3)) {
			Calendar easter = easterDate(yy);
			if ((mm == easter.get(Calendar.MONTH)) && (dd == easter.get(Calendar.DATE))) {
				calendarDate.setSolarFestival(calendarDate.getSolarFestival() + " 复活节");
			}
		}
		for (int index = 0; index < parentsDays.length; index++) {
			String parentsDay = parentsDays[index];
			if (monthDay.substring(0, 2).equals(parentsDay.substring(0, 2))) {
				int week = Integer.parseInt(parentsDay.substring(2, 3));
				int weekday = Integer.parseInt(parentsDay.substring(3, 4));
				int dayOrLastWeekday;
				if (week < 5) {
					// Gives the day of the W-th weekday D: for 0520 with day 1 a Tuesday (2), 7 +
					// 0 - 2 + 1 + 7 = 13.
					dayOrLastWeekday = (week - 1) * 7 + weekday - firstDayOfWeek + 1 + (firstDayOfWeek > weekday ? 7 : 0);
					if (dayOrLastWeekday == dd) {
						calendarDate.setSolarFestival(calendarDate.getSolarFestival() + parentsDay.substring(4));
					}
				} else {
					// dayOrLastWeekday is the weekday of the month's last day. Ordinal 5 then
					// gives the last D, and 6 the one a week before.
					dayOrLastWeekday = (firstDayOfWeek + daysInMonth - 1) % 7;
					if (daysInMonth - dayOrLastWeekday - (week - 5) * 7 + weekday - (weekday > dayOrLastWeekday ? 7 : 0) == dd) {
						calendarDate.setSolarFestival(calendarDate.getSolarFestival() + parentsDay.substring(4));
					}
				}
			}
		}

		if (!calendarDate.isLeapMonth()) {
			int curYYYY = calendarDate.getLunarYear();
			int curMM = calendarDate.getLunarMonth();
			int curDD = calendarDate.getLunarDay();
			// The last day of lunar month 12 is 除夕 and returns at once, skipping the table lookup.
			// Leap months skip both checks.
			if (curMM == 12) {
				int lastDay = calendarDate.isLeapMonth() ? leapMonthDays(curYYYY) : monthDays(curYYYY, 12);
				if (calendarDate.getLunarDay() == lastDay) {
					calendarDate.setLunarFestival("除夕");
					return calendarDate;
				}
			}
			int lunarFestivalIndex = lunarFestivals.indexOf(formatMonthDay(curMM, curDD));
			if (lunarFestivalIndex != -1) {
				calendarDate.setLunarFestival(lunarFestivals.substring(lunarFestivalIndex + 5, lunarFestivals.indexOf("|", lunarFestivalIndex)));
			}
		}
		return calendarDate;
	}

	public static void main(String[] args) {
		CalendarDate date = convertSolar(2012, 1, 4);
		System.out.println(date);
	}

	/**
	 * Stems repeat every 10 and branches every 12, so 40 gives 甲辰. A negative number indexes out
	 * of range.
	 */
	public static final String ganzhi(int number) {
		return heavenlyStems[(number % 10)] + earthlyBranches[(number % 12)];
	}

	public static String formatMonthDay(int month, int day) {
		String str = (month < 10 ? "0" + month : String.valueOf(month));
		str = (day < 10 ? str + "0" + day : str + day);
		return str;
	}
	
	/**
	 * 有关农历的信息
	 */
	static final long[] lunarInfo = { 19416L, 19168L, 42352L, 21717L, 53856L, 55632L, 21844L, 22191L, 39632L, 21970L, 19168L, 42422L, 42192L, 53840L, 53909L, 46415L, 54944L, 44450L, 38320L, 18807L, 18815L, 42160L, 46261L, 27216L, 27968L, 43860L, 11119L, 38256L, 21234L, 18800L, 25958L, 54432L, 59984L, 27285L, 23263L, 11104L, 34531L, 37615L, 51415L, 51551L, 54432L, 55462L, 46431L, 22176L, 42420L, 9695L, 37584L, 53938L, 43344L, 46423L, 27808L, 46416L, 21333L, 19887L, 42416L, 17779L, 21183L, 43432L, 59728L, 27296L, 44710L, 43856L, 19296L, 43748L, 42352L, 21088L, 62051L, 55632L, 23383L, 22176L, 38608L, 19925L, 19152L, 42192L, 54484L, 53840L, 54616L, 46400L, 46752L, 38310L, 38335L, 18864L, 43380L, 42160L, 45690L, 27216L, 27968L, 44870L, 43872L, 38256L, 19189L, 18800L, 25776L, 29859L, 59984L, 27480L, 23232L, 43872L, 38613L, 37600L, 51552L, 55636L, 54432L, 55888L, 30034L, 22176L, 43959L, 9680L, 37584L, 51893L, 43344L, 46240L, 47780L, 44368L, 21977L, 19360L, 42416L, 20854L, 21183L, 43312L, 31060L, 27296L, 44368L, 23378L, 19296L, 42726L, 42208L, 53856L, 60005L, 54576L, 23200L, 30371L, 38608L, 19195L, 19152L, 42192L, 53430L, 53855L, 54560L, 56645L, 46496L, 22224L, 21938L, 18864L, 42359L, 42160L, 43600L, 45653L, 27951L, 44448L, 19299L, 37759L, 18936L, 18800L, 25776L, 26790L, 59999L, 27424L, 42692L, 43759L, 37600L, 53987L, 51552L, 54615L, 54432L, 55888L, 23893L, 22176L, 42704L, 21972L, 21200L, 43448L, 43344L, 46240L, 46758L, 44368L, 21920L, 43940L, 42416L, 21168L, 45683L, 26928L, 29495L, 27296L, 44368L, 19285L, 19311L, 42352L, 21732L, 53856L, 59752L, 54560L, 55968L, 27302L, 22239L, 19168L, 43476L, 42192L, 53584L, 62034L, 54560L };

	public static String lunarDayName(int day) {
		String[] tensPrefixes = { "初", "十", "廿", "三" };
		int unitIndex = day % 10 == 0 ? 9 : day % 10 - 1;
		if (day > 30)
			return "";

		// Handled separately because day / 10 would pick 十 and give 十十. Day 21 gives 廿一, and days
		// above 30 return an empty string.
		if (day == 10)
			return "初十";

		return tensPrefixes[(day / 10)] + chineseNumerals[unitIndex];
	}

	public static final Calendar easterDate(int year) {
		if (year <= 1582) {
			throw new IllegalArgumentException("Algorithm invalid before April 1583");
		}
		int goldenNumber = year % 19 + 1;
		int century = year / 100 + 1;
		int solarCorrection = century * 3 / 4 - 12;
		int lunarCorrection = (century * 8 + 5) / 25 - 5;
		int sundayBase = year * 5 / 4 - solarCorrection - 10;
		int day = (11 * goldenNumber + 20 + lunarCorrection - solarCorrection) % 30;
		day = 44 - (((day == 25) && (goldenNumber > 11)) || (day == 24) ? day + 1 : day);
		day = day + (day < 21 ? 1 : 0) * 30;
		// Moves to the next Sunday strictly after. For 2012, day 38 becomes 39, which is past 31,
		// so the result is day 8 of April (month 3).
		day = day + (7 - (sundayBase + day) % 7);
		Object easter;
		if (day > 31) {
			day -= 31;
			easter = new GregorianCalendar(year, 3, day);
		} else {
			easter = new GregorianCalendar(year, 2, day);
		}
		return (Calendar) easter;
	}
	
	/**
	 * 取农历年一年的总天数
	 * @param y 农历年份
	 * @return 天数
	 */
	private static final int lunarYearDays(int y) {
		// 348 is twelve 29-day months. Each set bit from 0x8000 down to 0x10 adds one day, and
		// then the leap-month days are added.
		int days = 348;
		for (int i = 0x8000; i > 0x8; i >>= 1) {
			days += ((lunarInfo[(y - 1900)] & i) != 0L ? 1 : 0);
		}
		return days + leapMonthDays(y);
	}

	/**
	 * 取农历年闰哪个月，1-12 , 没闰传回0
	 * @param y 农历年份
	 */
	private static final int leapMonth(int y) {
		long leapCode = lunarInfo[(y - 1900)] & 0xF;
		return (int) (leapCode == 15L ? 0L : leapCode);
	}

	/**
	 * 取农历年闰月的天数，小月29天，大月30天
	 */
	private static final int leapMonthDays(int y) {
		if (leapMonth(y) != 0) {
			// The length comes from the low four bits of the next year's entry: 15 means 30 days,
			// anything else 29.
			return ((lunarInfo[(y - 1899)] & 0xF) == 15L ? 30 : 29);
		}
		return 0;
	}

	/**
	 * 取农历年月份的天数
	 * @param y 农历年份
	 * @param m 农历月份
	 */
	private static final int monthDays(int y, int m) {
		// 65536 >> m binds before &, so month 1 tests 0x8000 and month 12 tests 0x10, the same
		// bits lunarYearDays counts.
		return ((lunarInfo[(y - 1900)] & 65536 >> m) == 0L ? 29 : 30);
	}

	public final String zodiacOf(int year) {
		return zodiacAnimals[((year - 4) % 12)];
	}
}
