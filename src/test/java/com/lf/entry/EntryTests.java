package com.lf.entry;

import com.lf.entry.helper.Push;

import java.lang.reflect.Field;

/** Robolectric keeps static fields between tests: drops the entry singletons (and their old contexts) and the entry manager's release a test left */
public class EntryTests {
  public static void reset() throws Exception {
    for (Class<?> c : new Class<?>[] { EntryManager.class, Push.class }) {
      Field field = c.getDeclaredField("mInstance");
      field.setAccessible(true);
      field.set(null, null);
    }
    Field released = EntryManager.class.getDeclaredField("mReleased");
    released.setAccessible(true);
    released.set(null, false);
  }
}
