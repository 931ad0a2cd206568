package com.lf.entry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lf.controler.tools.SoftwareData;
import com.lf.entry.filter.DayFilter;
import com.lf.entry.filter.EverydayFromFilter;
import com.lf.entry.filter.EverydayToFilter;
import com.lf.entry.filter.LaunchFromFilter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** each filter's rule: doFilter true = the entry is not shown */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {
  private final Context mContext = RuntimeEnvironment.getApplication();
  private final Entry mEntry;

  public FilterTest() throws Exception {
    mEntry = new Entry(new JSONObject("{\"id\":\"f1\",\"place\":\"banner\",\"text\":\"t\"}"));
  }

  @Test
  public void dayHidesForThatManyDaysAfterAShow() {
    DayFilter filter = new DayFilter(mContext);
    assertFalse(filter.doFilter(mEntry, "1"));
    EntryStatistics.getInstance(mContext).onEvent(mEntry, EntryStatistics.EVENT_SHOW);
    assertTrue(filter.doFilter(mEntry, "1"));
    assertFalse(filter.doFilter(mEntry, "0"));
  }

  @Test
  public void everydayFromAndToHideOutsideTheirTime() {
    EverydayFromFilter from = new EverydayFromFilter(mContext);
    assertFalse(from.doFilter(mEntry, "00:00:00"));
    assertTrue(from.doFilter(mEntry, "23:59:59"));
    EverydayToFilter to = new EverydayToFilter(mContext);
    assertFalse(to.doFilter(mEntry, "23:59:59"));
    assertTrue(to.doFilter(mEntry, "00:00:00"));
    from.release();
    to.release();
  }

  @Test
  public void launchFromHidesUntilTheAppWasOpenedThatOften() {
    LaunchFromFilter filter = new LaunchFromFilter(mContext);
    assertTrue(filter.doFilter(mEntry, "1"));
    SoftwareData.userOpen(mContext);
    assertFalse(filter.doFilter(mEntry, "1"));
    assertTrue(filter.doFilter(mEntry, "2"));
  }
}
