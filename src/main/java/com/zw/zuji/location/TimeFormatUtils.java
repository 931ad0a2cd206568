/*
 * Date helpers for the location code. convertToDate reads a fixed-position "yyyy-MM-dd hh:mm"
 * string into a Date in the default time zone. isNow checks a 10-minute window against the current
 * clock. isToday, isYesteray and isSameDay each format both sides as "yyyy-MM-dd" and compare the
 * strings, so only the calendar day counts.
 */
package com.zw.zuji.location;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormatUtils {

	public TimeFormatUtils() {
	}

	// 将格式为"yyyy-MM-dd hh:mm"的字符串转换成日期
	public static Date convertToDate(String time) {
		// 按固定位置截取年、月、日、时、分
		String year = time.substring(0, 4);
		String month = time.substring(5, 7);
		String day = time.substring(8, 10);
		String hour = time.substring(11, 13);
		String minute = time.substring(14, 16);
		
		// The deprecated Date constructor takes the year minus 1900 and a zero-based month. For
		// example, "2015" becomes 115 and month "03" becomes 2.
		return new Date(Integer.valueOf(year)-1900, Integer.valueOf(month)-1,
				Integer.valueOf(day), Integer.valueOf(hour),Integer.valueOf(minute));
		
	}

	// 判断给定的日期时间距离当前时间是否在10分钟内
	public static boolean isNow(Date date) {
		// 10 × 60 × 1000 = 600,000 ms.
		int min10 = 10 * 60 * 1000;
		long nowTime = new Date().getTime();
		long targetTime = date.getTime();
		// True whenever now minus the date's millis is at most 600,000.
		if (nowTime - targetTime <= min10) {
			return true;
		}
		return false;
	}
	// 判断给定的日期是否是今天
	public static boolean isToday(Date date) {
		boolean flag = false;
		Date nowDate = new Date();
		// A null date leaves flag false.
		if (date != null) {
			// 按照指定格式把当前时间转换成字符串
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String strCurrentTime = sdf.format(nowDate);
			String strTime = sdf.format(date);
			if (strCurrentTime.equals(strTime)) {
				flag = true;
			}
		}
		return flag;
	}
	// 判断给定时间是否是昨天
	public static boolean isYesteray(Date date) {
		boolean flag = false;
		Calendar c = Calendar.getInstance();
		//为Calendar对象加-1天就是昨天的时间
		c.add(Calendar.DAY_OF_MONTH, -1);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		if (date != null) {
			// 将昨天的时间转换为字符串
			String strYesterDay = sdf.format(c.getTime());
			// 将输入的日期转换为字符串
			String strTime = sdf.format(date);
			if (strYesterDay.equals(strTime)) {
				flag = true;
			}
		}
		return flag;
	}
	// 判断两个时间是否是同一天
	public static boolean isSameDay(Date date1, Date date2) {
		boolean flag = false;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		if (date1 != null && date2 != null) {
			String str2 = sdf.format(date2);
			String str1 = sdf.format(date1);
			if (str2.equals(str1)) {
				flag = true;
			}
		}
		return flag;
	}
}
