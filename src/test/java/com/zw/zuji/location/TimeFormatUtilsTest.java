package com.zw.zuji.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class TimeFormatUtilsTest
{
	private static Date daysAgo(int days, int hour)
	{
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -days);
		c.set(Calendar.HOUR_OF_DAY, hour);
		return c.getTime();
	}

	@Test
	public void convertToDateReadsFixedPositions()
	{
		Date d = TimeFormatUtils.convertToDate("2016-02-29 23:05:59");
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		assertEquals(2016, c.get(Calendar.YEAR));
		assertEquals(Calendar.FEBRUARY, c.get(Calendar.MONTH));
		assertEquals(29, c.get(Calendar.DAY_OF_MONTH));
		assertEquals(23, c.get(Calendar.HOUR_OF_DAY));
		assertEquals(5, c.get(Calendar.MINUTE));
	}

	@Test
	public void isNowMeansWithinTenMinutes()
	{
		long now = System.currentTimeMillis();
		assertTrue(TimeFormatUtils.isNow(new Date(now - 9 * 60 * 1000)));
		assertFalse(TimeFormatUtils.isNow(new Date(now - 11 * 60 * 1000)));
	}

	@Test
	public void todayYesterdayAndSameDayCompareCalendarDays()
	{
		assertTrue(TimeFormatUtils.isToday(daysAgo(0, 0)));
		assertFalse(TimeFormatUtils.isToday(daysAgo(1, 23)));
		assertFalse(TimeFormatUtils.isToday(null));
		assertTrue(TimeFormatUtils.isYesteray(daysAgo(1, 0)));
		assertFalse(TimeFormatUtils.isYesteray(daysAgo(2, 23)));
		assertFalse(TimeFormatUtils.isYesteray(null));
		assertTrue(TimeFormatUtils.isSameDay(daysAgo(3, 0), daysAgo(3, 23)));
		assertFalse(TimeFormatUtils.isSameDay(daysAgo(3, 23), daysAgo(2, 0)));
		assertFalse(TimeFormatUtils.isSameDay(null, new Date()));
	}
}
