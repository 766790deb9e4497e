/*
 * Static helpers that turn dip into pixels from the screen density, parse, compare, format and
 * shift dates, compare clock times, and join or split string tables. Most string-based date
 * helpers share one path: parseDate reads the text with a new SimpleDateFormat, a Calendar in the
 * default time zone applies the change, and the same pattern formats the result. parseDate returns
 * null for null, empty or unparseable text, so callers that go on to use the Date need text that
 * matches the pattern. joinTable and splitTable use the same separators and undo each other.
 */
package com.sylarix.mobile.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtil {
	
	/**
	 * Reads the default display's metrics through the WindowManager system service; density is the
	 * scale factor against a 160 dpi screen, such as 2.0 on a 320 dpi one.
	 */
	public static float getDensity(Context context) {
		DisplayMetrics metric = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		display.getMetrics(metric);
		return metric.density;
	}

	/**
	 * 将dip转化为Px
	 **/
	public static float dipToPx(Context context,float dip) {
		// The product is not rounded: 3 dip at density 1.5 gives 4.5 pixels.
		float density = getDensity(context);
		return dip * density;
	}

	/**
	 * 比较两个字符串类型的日期大小
	 * param:strDate_1 日期1
	 * param:strDate_2 日期2
	 * param:dateFormat 日期格式
	 * return:日期1大于、小于或等于日期2，分别返回1,-1,0
	 **/
	public static int compareDateStrings(String strDate_1, String strDate_2,String dateFormat) {
		return parseDate(strDate_1,dateFormat).compareTo(parseDate(strDate_2,dateFormat));
	}


	/**
	 * 根据生日时间计算年龄
	 * param birthday 生日时间
	 * return              年龄
	 * throws Exception    如果生日日期大于当前日期将抛出异常
	 */
	public static int getAge(Date birthday){
		Calendar cal = Calendar.getInstance();
		if(cal.before(birthday)){ //出生日期晚于当前时间，无法计算
			throw new IllegalArgumentException("出生时间大于当前时间!");
		}
		// Today's fields are read first because setTime below reuses this same Calendar for the
		// birthday.
		int yearNow = cal.get(Calendar.YEAR);  //当前年份
		int monthNow = cal.get(Calendar.MONTH);  //当前月份
		int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); //当前日期

		cal.setTime(birthday);
		int yearBirth = cal.get(Calendar.YEAR);
		int monthBirth = cal.get(Calendar.MONTH);
		int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

		// Example: born on the 20th of the current month while today is the 10th, the year
		// difference is lowered by one; on the 20th itself it is not.
		int age = yearNow - yearBirth;   //计算整岁数
		if(monthBirth == monthNow && dayOfMonthBirth>dayOfMonthNow)
			age--;
		// In the birth month the age is lowered above when the birthday is still ahead.
		if(monthBirth > monthNow)//当前月份在生日之前，年龄减一
			age--;

		return age;
	}
	
	/**
	 * 比较两个时间大小
	 * param:date1 时间1
	 * param:date2 时间2
	 * return:日期1大于、小于或等于日期2，分别返回1,-1,0
	 **/
	public static int compareDates(Date date1, Date date2) {
		return date1.compareTo(date2);
	}
	
	/**
	 * 计算两个日期相隔的月数
	 * @param d1 较小的时间
	 * @param d2 较大的时间
	 * @return  d1和d2相隔的月数
	 * @throws Exception 如果参数为非日期格式，抛出parseException异常 
	 */
	public static long getMonthsBetween(String d1,String d2) throws ParseException{
		// Both inputs must match yyyy-MM-dd; a ParseException from either goes to the caller.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		//获取起始时间的年月日
		Date startDate = df.parse(d1);
		Calendar startCal = Calendar.getInstance();
		startCal.setTime(startDate);
		int startY = startCal.get(Calendar.YEAR);
		int startM = startCal.get(Calendar.MONTH);
		int startD = startCal.get(Calendar.DAY_OF_MONTH);
		
		//获取结束时间的年月日
		Date endDate = df.parse(d2);
		Calendar endCal = Calendar.getInstance();
		endCal.setTime(endDate);
		int endY = endCal.get(Calendar.YEAR);
		int endM = endCal.get(Calendar.MONTH);
		int endD = endCal.get(Calendar.DAY_OF_MONTH);
		
		// Example: start day 15 of January and end day 20 of March in one year give 0*12 + 2 = 2,
		// then 3 because 15 < 20; with end day 10 it stays 2. MONTH is zero-based, but only the
		// difference is used, and a d2 before d1 gives a negative count.
		long months = (endY-startY)*12 + (endM - startM);
		if(startD < endD)
			months += 1; //起始日期的天数小于结束时间的天数，视为加一个月
		return months;
	}
	
	/**
	 * 获取当前日期，形式为yyyy-MM-dd
	 **/
	public static String getCurrentDate() {
		// MONTH is zero-based, so 1 is added, and month and day below 10 get a leading zero: month
		// 3 day 7 become 03 and 07.
		GregorianCalendar calendar = new GregorianCalendar();
		StringBuffer sbCurrentDate = new StringBuffer(10);
		sbCurrentDate.append(calendar.get(Calendar.YEAR));
		sbCurrentDate.append('-');
		int month = calendar.get(Calendar.MONTH) + 1;
		if (month < 10)
			sbCurrentDate.append('0');
		sbCurrentDate.append(month);
		sbCurrentDate.append('-');
		int day = calendar.get(Calendar.DATE);
		if (day < 10)
			sbCurrentDate.append('0');
		sbCurrentDate.append(day);
		return sbCurrentDate.toString();
	}

	/**
	 * 在原有时间上为其添加小时数   
	 * param time 初始时间
	 * param addHours 添加小时数
	 * return 在原有时间上为其添加的小时数后的时间
	 */
	public static String addHours(String time,int addHours){
		// Input and output share the yyyy-MM-dd HH pattern, so the result has no minutes; a
		// negative addHours moves back.
		Date date = parseDate(time,"yyyy-MM-dd HH");
		date = addHoursToDate(date,addHours);
		return new SimpleDateFormat("yyyy-MM-dd HH").format(date);
	}
	
	//获取默认时间格式yyyy-MM-dd HH:mm:ss中的日期或者时间
	public static String getDatePart(String date,String format,boolean isDatePart,String endDate){
		return isDatePart ? getDatePart_Date(date,format) : getDatePart_Time(date,format,endDate);
	}
	
	/**
	 * 获取默认时间格式yyyy-MM-dd HH:mm:ss中的日期部分 
	 * @param date 
	 * @param format
	 * @return 由年、月、日拼接的日期字符串
	 */
	private static String getDatePart_Date(String date,String format){
		// Nothing is zero-padded, so month 3 day 5 ends in -3-5.
		Date d = parseDate(date,format);
		// Date.getYear counts from 1900 and getMonth from 0, so both are adjusted.
		return (d.getYear() + 1900) + "-" + (d.getMonth() + 1) + "-" + d.getDate();
	}
	
	/**
	 * 获取默认时间格式yyyy-MM-dd HH:mm:ss中的时间部分
	 * @param startDate 
	 * @param format
	 * @param endDate 
	 * @return 形式为HH:00:00的时间
	 */
	private static String getDatePart_Time(String startDate,String format,String endDate){
		// Only the hour is kept, unpadded: a parsed 09:45:10 gives 9:00:00.
		return parseDate(startDate,format).getHours() + ":00:00";
	}
	
	/**
	 * 将时间类型的日期格式化为字符串
	 */
	public static String formatDate(Date date,String format){
		if(date==null)
			return null;
		return new SimpleDateFormat(format).format(date);
	}

	/**
	 * 在一定时间月添加天数
	 * param date 原有日期
	 * param days 天数
	 * return  原有日期添加days天后的日期
	 */
	public static String addDays(String date,int days){
		// Calendar days roll into the next month: day 30 plus 3 in a 31-day month gives day 2.
		Date d = parseDate(date,"yyyy-MM-dd");
		d = addDays(d,days);
		return new SimpleDateFormat("yyyy-MM-dd").format(d);
	}
	
	/**
	 * Each element is followed by separator and the last copy is then deleted: a and b with a
	 * comma give a,b. A null or empty array gives an empty string; null elements appear as the
	 * text null.
	 */
	public static String joinArray(String[] array, String separator){
		StringBuilder sb = new StringBuilder(); 
		if(array != null && array.length > 0){
			for(String s : array)
				sb.append(s).append(separator);
			sb.delete(sb.length() - separator.length(), sb.length());
		}
		return sb.toString();
	}
	
	/**
	 * Cells are joined with the cell separator and rows with that separator twice, with none after
	 * the last cell or row. A null or empty table gives an empty string.
	 */
	public static String joinTable(String[][] array){
		StringBuilder sb = new StringBuilder();
		if(array != null && array.length > 0){
			for(int i = 0,iLen = array.length;i < iLen;i ++){
				String[] row = array[i];
				for (int j = 0; j < row.length; j++) {
					sb.append(row[j]);
					if(j != row.length - 1)
						sb.append("¹A");
				}
				if(i != iLen - 1)
					sb.append("¹A¹A");
			}
		}
		return sb.toString();
	}
	
	/**
	 * Calendar.add clamps the day to the target month's end: the 31st plus one month into a 30-day
	 * month gives the 30th.
	 */
	public static String addMonths(String date,int months){
		Date d = parseDate(date,"yyyy-MM-dd");
		d = addMonthsToDate(d, months);
		return new SimpleDateFormat("yyyy-MM-dd").format(d);
	}
	

//***********************************添加天数***********************************//
	//在原有日期上添加天数
	public static Date addDays(Date date, int days){
		// Adds calendar days, so the wall-clock time stays the same across a daylight-saving change.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTime();
	}
	
//***********************************添加周数***********************************//
	public static Date addWeeks(Date date, int weeks){
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Moves by whole weeks of seven days, keeping weekday and time.
		c.add(Calendar.WEEK_OF_YEAR, weeks);
		return c.getTime();
	}
//***********************************添加月数***********************************//
	/*
	 * 在原有日期基础上添加月份
	 */
	public static Date addMonthsToDate(Date oldDate,int months){
		Calendar c = Calendar.getInstance();
		c.setTime(oldDate);
		c.add(Calendar.MONTH,months);
		return c.getTime();
	}
	
//***********************************添加年数***********************************//
	public static String addYears(String date,int years){
		Date d = parseDate(date,"yyyy-MM-dd");
		d = addYearsToDate(d, years);
		return new SimpleDateFormat("yyyy-MM-dd").format(d);
	}	
	
	/*
	 * 在原有日期基础上添加年份
	 */
	public static Date addYearsToDate(Date oldDate,int years){
		Calendar c = Calendar.getInstance();
		c.setTime(oldDate);
		// A February 29 start lands on February 28 when the target year is not a leap year.
		c.add(Calendar.YEAR,years);
		return c.getTime();
	}
	
	
//***********************************添加小时***********************************//
	public static Date addHoursToDate(Date date, int addHours){
		// Example: 22 + 3 gives 1 on the next day; the passed Date is not changed.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.HOUR_OF_DAY, addHours);
		return c.getTime();
	}
	
 
//***********************************字符串类型转化日期***********************************//
	/*
	 * 将字符串格式的日期，按照format格式转化为Date类型的日期，当strdate为空或者""时，返回null
	 */  
	public static Date parseDate(String strdate,String format){
		// A ParseException is printed and not rethrown, so bad text also gives null.
		// SimpleDateFormat is lenient by default, so month 13 rolls into January of the next year.
		Date date = null;
		if(strdate!=null && !"".equals(strdate)){
			try{
				SimpleDateFormat sdf = new SimpleDateFormat(format);
				date = sdf.parse(strdate);		
			}catch(ParseException pe){
				pe.printStackTrace();
			}
		}
		return date;
	}
	
	/**
	 * 判断是否是所有数字
	 */
	public static boolean isNumeric(String str) {
		// Only ASCII digits 0 to 9 pass: 12 passes, -12 and 1.5 fail, and null or empty gives
		// false.
		if (str == null || str.equals(""))
			return false;
		String product = "0123456789";
		for (int i = 0; i < str.length(); i++) {
			if (product.indexOf(str.charAt(i)) < 0)
				return false;
		}
		return true;
	}
	
	/**
	 * 根据字符串长度选择日期格式，比较两个日期的大小
	 * @param startDate 开始日期
	 * @param endDate  结束日期
	 * @return 开始日期大于、小于或等于结束日期，分别返回1,-1,0
	 */
	public static int diffByFormat(String startDate, String endDate) {
		// If either string has 4 characters both are read as yyyy, else if either has 7 both as
		// yyyy-MM, else as yyyy-MM-dd. Parsing stops where the pattern ends, so a 4-character year
		// against a full date compares years only.
		if (endDate.length() == 4 || startDate.length() == 4) {
			return compareDateStrings(startDate, endDate, "yyyy");
		} else if (endDate.length() == 7 || startDate.length() == 7) {
			return compareDateStrings(startDate, endDate, "yyyy-MM");
		} else {
			return compareDateStrings(startDate, endDate, "yyyy-MM-dd");
		}
	}
	
	/**
	 * 比较两个字符串类型的HH:mm:ss格式时间大小
	 * param:strTime_1 时间1
	 * param:strTime_2 时间2
	 * param:dateFormat 日期格式
	 * return:时间1大于、小于或等于时间2，分别返回1,-1,0
	 **/
	public static int compareTimeStrings(String strTime_1, String strTime_2, String dateFormat) {
		// Seconds default to 0 unless exactly three parts exist, so 9:05 equals 09:05:00.
		// Out-of-range parts throw a RuntimeException naming the input; non-digit parts throw
		// NumberFormatException.
		int iRet = 1;
		String[] strItems_1 = strTime_1.split(":");
		String[] strItems_2 = strTime_2.split(":");
		if( strItems_1.length < 2 ){
			throw new RuntimeException("错误的时间值:" + strTime_1);
		}
		if( strItems_2.length < 2 ){
			throw new RuntimeException("错误的时间值:" + strTime_2);
		}
		int icH1 = Integer.parseInt(strItems_1[0]);
		int icM1 = Integer.parseInt(strItems_1[1]);
		int icH2 = Integer.parseInt(strItems_2[0]);
		int icM2 = Integer.parseInt(strItems_2[1]);
		
		int icS1 = 0;
		int icS2 = 0;
		if( strItems_1.length == 3 ){
			icS1 = Integer.parseInt(strItems_1[2]);
		} 
		if( strItems_2.length == 3 ){
			icS2 = Integer.parseInt(strItems_2[2]);
		}
		
		if( icH1 < 0 || icH1 > 23 || icM1 < 0 || icM1 > 59 || icS1 < 0 || icS1 > 59 ){
			throw new RuntimeException("错误的时间值:" + strTime_1);
		}
		
		if( icH2 < 0 || icH2 > 23 || icM2 < 0 || icM2 > 59 || icS2 < 0 || icS2 > 59 ){
			throw new RuntimeException("错误的时间值:" + strTime_2);
		}
		
		// Hour decides first, then minute, then second.
		if( icH1 != icH2 ){
			iRet = (icH1 > icH2) ? 1 : -1;
		}else if( icM1 != icM2 ){
			iRet = (icM1 > icM2) ? 1 : -1;
		}else if( icS1 != icS2 ){
			iRet = (icS1 > icS2) ? 1 : -1;
		}else{
			iRet = 0;
		}
		
		return iRet;
	}

	/**
	 * 获取当前时间，形式为HH:mm:ss
	 **/
	public static String getCurrentTime() {
		// Each field is padded to two digits: 7:05:09 becomes 07:05:09.
		GregorianCalendar calendar = new GregorianCalendar();
		StringBuffer sbCurrentTime = new StringBuffer(8);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		if (hour < 10)
			sbCurrentTime.append('0');
		sbCurrentTime.append(hour);
		sbCurrentTime.append(':');
		int minute = calendar.get(Calendar.MINUTE);
		if (minute < 10)
			sbCurrentTime.append('0');
		sbCurrentTime.append(minute);
		sbCurrentTime.append(':');
		int second = calendar.get(Calendar.SECOND);
		if (second < 10)
			sbCurrentTime.append('0');
		sbCurrentTime.append(second);
		return sbCurrentTime.toString();
	}
	
	/**
	 * 表格转二维字符串数组
	 **/
	public static String[][] splitTable(String table) {
		// Rows are split on the doubled separator before cells on the single one, or rows would
		// break apart. String.split drops trailing empty strings, so empty cells at a row's end do
		// not come back.
		String[] strRows = table.split("¹A¹A");
		int rows = strRows.length;
		String[][] result = new String[rows][];
		for (int i = 0; i < rows; i++) {
			String[] strCols = strRows[i].split("¹A");
			result[i] = strCols;
		}
		return result;
	}
	
	/**
	 * 比较两个标准时间的大小
	 * 时间格式为HH:mm:ss
	 * return   1-time1大于time2; -1-time1小于time2; 0-俩时间相等
	 */
	public static int compareTimes(String time1, String time2){
		return compareTimeStrings(time1, time2, "HH:mm:ss");
	}

}
