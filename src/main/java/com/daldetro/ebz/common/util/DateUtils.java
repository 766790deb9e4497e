/*
 * Date helpers that parse yyyy-MM-dd or other pattern strings into epoch milliseconds, count whole
 * years, months or days from a date to now, test a date against a range and format timestamps back
 * to text. Most parsing methods catch the failure, print the stack trace and return 0 or false, so
 * a bad string reads as the epoch or an empty span, not as an error. getCurrentClockTime builds on
 * getCurrentDateTimeParts and parseDateMillis, and the two instance methods feed parseDateMillis
 * with yyyy-MM-dd. Each call creates its own SimpleDateFormat, so no formatter is shared between
 * threads.
 */
package com.daldetro.ebz.common.util;

import android.content.Context;
import android.provider.Settings;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
	
	/**
	 * 计算从某个日子（yyyy-MM-dd）到现在共有多少年(按365天一年计，如果出错会返回0)
	 * @param paramDate
	 * @return
	 */
	public static int getYearsSince(String paramDate){
		// A fixed 365-day year in milliseconds, which needs the long suffix because the product
		// exceeds the int range. Whole years come from truncating division, so 400 days gives 1
		// and 729 days gives 1.
		long oneYear=365L*24*60*60*1000;
		int years=0;
		try {
			Date date=new SimpleDateFormat("yyyy-MM-dd").parse(paramDate);
			years=(int)((System.currentTimeMillis()-date.getTime())/oneYear);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return years;
	}
	
	/**
	 * 计算从某个日子（yyyy-MM-dd）到现在共有多少天(如果出错会返回0)
	 * @param paramDate
	 * @return
	 */
	public static int getDaysSince(String paramDate){
		// 86,400,000 fits in an int, so no long suffix is needed here. The date parses to local
		// midnight, so the result counts whole 24-hour periods since that midnight.
		long oneDay=24*60*60*1000;
		int days=0;
		try {
			Date date=new SimpleDateFormat("yyyy-MM-dd").parse(paramDate);
			long nowDateMillis=System.currentTimeMillis();
			days=(int)((nowDateMillis-date.getTime())/oneDay);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return days;
	}
	
	//计算从某个日子（yyyy-MM-dd）到现在共有多少个月
	public static int getMonthsSince(String paramDate){
		int months=0;
		try {
			Date date=new SimpleDateFormat("yyyy-MM-dd").parse(paramDate);
			Date nowDate=new Date();
			Calendar min = Calendar.getInstance();
			min.setTime(date);
			Calendar max = Calendar.getInstance();
			max.setTime(nowDate);
			//如果时间相同就直接返回0
			if(max.equals(min)){
				return months;
			}
			Calendar temp = null;
			// Swapping makes the count come out non-negative whether the date lies in the past or
			// the future.
			if(min.after(max)) {
				temp = min;
				min = max;
				max = temp;
			}
			// a borrows one month when the later day-of-month has not reached the earlier one.
			// Example: 2019-11-10 to 2021-02-20 gives a=0 and 12*2+1-10 = 15; 2020-01-31 to
			// 2020-03-15 gives a=1 and 2-0-1 = 1.
			int a = max.get(Calendar.DAY_OF_MONTH) >= min.get(Calendar.DAY_OF_MONTH) ? 0 : 1;
			if(max.get(Calendar.YEAR) > min.get(Calendar.YEAR)) {
				months = 12 * (max.get(Calendar.YEAR) - min.get(Calendar.YEAR)) + max.get(Calendar.MONTH) - a - min.get(Calendar.MONTH);
			}else{
				months = max.get(Calendar.MONTH) - min.get(Calendar.MONTH) - a;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return months;
	}
	
	public static Long parseDateToMillis(String paramDate){
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		Date date=null;
		try {
			 date=sdf.parse(paramDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Returns 0, the epoch, when parsing fails, so callers cannot tell a failed parse from a
		// real date at the epoch.
		return date!=null?date.getTime():0;
	}
	
	/**
	 * The second argument is the inclusive lower bound and the third the inclusive upper bound,
	 * all compared as local-midnight millis; any parse failure returns false.
	 */
	public static boolean isDateInRange(String paramDate, String maxDate, String minDate) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		boolean flag = false;
		try {
			long time = sdf.parse(paramDate).getTime();
			long l_start = sdf.parse(maxDate).getTime();
			long l_end = sdf.parse(minDate).getTime();
			if(time >= l_start && time <= l_end){
				flag = true;
			}else{
				flag = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return flag;
	}
	
	public static SimpleDateFormat getDateFormat(String dateFormat){
		return new SimpleDateFormat(dateFormat);
	}

	/**
	 * 常规日期时间字符串转时间戳(毫秒)
	
	 * @param strDate 日期字符串
	 * @param dateFormat 日期字符串格式
	 * @return
	  
	 */
	public static long parseDateMillis(String strDate, String dateFormat){
		// Returns 0 on any exception. Fields missing from the pattern keep their epoch defaults,
		// which getCurrentClockTime depends on.
		SimpleDateFormat format=new SimpleDateFormat(dateFormat);
		long dateMillis=0l;
		try {
			Date date=format.parse(strDate);
			dateMillis=date.getTime();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return dateMillis;
	}
	
	/**
	 * desc:把时间戳转化为时间
	 * @param dateMillis
	 * @param dateFormat
	 * @return
	 */
	public static String formatMillis(long dateMillis,String dateFormat){
		// Uses Android's DateFormat pattern syntax, not SimpleDateFormat's, and casts the returned
		// CharSequence to String; formatDate is the SimpleDateFormat variant.
		DateFormat format=new DateFormat();
		return (String) format.format(dateFormat, dateMillis);
	}
	
	/**
	 * desc:用SimpleDateFormat把时间戳转化为时间
	 * @param dateMillis
	 * @param dateFormat
	 * @return
	 */
	public static String formatDate(long dateMillis,String dateFormat){
		return new SimpleDateFormat(dateFormat).format(new Date(dateMillis));
	}
	
	public static boolean is12HourFormat(Context context){
		// A null setting, as for an unset value, or any value other than "24" counts as 12-hour.
		String hourType=Settings.System.getString(context.getContentResolver(),Settings.System.TIME_12_24);
		return !"24".equals(hourType);
	}
	
	public static long getCurrentMillis(){
		return System.currentTimeMillis();
	}
	
	/**
	 * 从给定日期中分别减去 startDate 年和 endDate 年（按365天一年计）
	 * @param dateStr 日期（yyyy-MM-dd）
	 * @param startDate 年数（类同 "2"）
	 * @param endDate 年数（类同 "3"）
	 * @return 两个时间戳：日期减去startDate年，日期减去endDate年
	 */
	public long[] getYearsAgoMillis(String dateStr, String startDate,
			String endDate) {
		/// 构建结果数组
		long []results = new long[2] ;
		// A failed date parse yields 0 here, so both results then count back from the epoch; a
		// non-numeric year string throws NumberFormatException. Example: start "2" subtracts 2 *
		// 31,536,000,000 ms.
		long curMillis = parseDateMillis(dateStr, "yyyy-MM-dd");
		long oneYearMillis = 365L*24*3600*1000;
		int start = Integer.parseInt(startDate);
		int end = Integer.parseInt(endDate);
		results[0] = curMillis - oneYearMillis*start;
		results[1] = curMillis - oneYearMillis*end;
		return results;
	}
	
	/**
	 * 时间范围 转换时间戳
	 * @param dateRange
	 * @return
	 */
	public long[] parseDateRangeMillis(String dateRange){
		// Expects "start,end". Without a comma only one element exists and index 1 throws
		// ArrayIndexOutOfBoundsException; a half that fails to parse becomes 0.
		String[] dateRangeStr = dateRange.split(",");
		String startDate = dateRangeStr[0];
		String endDate = dateRangeStr[1];
		long[] results = new long[2] ;
		results[0] = parseDateMillis(startDate,"yyyy-MM-dd");
		results[1] = parseDateMillis(endDate,"yyyy-MM-dd");
		return results;
	}
	
	public static int[] getCurrentDateTimeParts(){
		Calendar curDateTime=Calendar.getInstance();
		int year=curDateTime.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so 1 is added to give 1..12; the array order is year,
		// month, day, hour 0..23, minute.
		int month=curDateTime.get(Calendar.MONTH)+1;
		int day=curDateTime.get(Calendar.DATE);
		int hour=curDateTime.get(Calendar.HOUR_OF_DAY);
		int minute=curDateTime.get(Calendar.MINUTE);
		int []dateTimeParts=new int[]{year,month,day,hour,minute};
		return dateTimeParts;
	}
	
	public static long getCurrentClockTime(){
		// Only the hour and minute parts are used, joined without zero padding, for example "9:5".
		int []dateParts=DateUtils.getCurrentDateTimeParts();
		String hour=dateParts[3]+"";
		String minute=dateParts[4]+"";
		String clockTime=hour+":"+minute;
		// Parses only the time, so the date part is 1970-01-01 in local time. "HH" is the 0..23
		// hour field.
		return DateUtils.parseDateMillis(clockTime, "HH:mm");
	}
	
	public static String formatToday(String dateFormat){
		DateFormat format=new DateFormat();
		return (String) format.format(dateFormat,System.currentTimeMillis());
	}
	
	public static String formatTomorrow(String dateFormat){
		DateFormat format=new DateFormat();
		return (String) format.format(dateFormat,System.currentTimeMillis()+24*60*60*1000);
	}
}
