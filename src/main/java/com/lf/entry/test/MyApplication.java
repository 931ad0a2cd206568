/*
 * Initializes the EntryManager singleton and then the Push helper, once, when the application is
 * created.
 */
package com.lf.entry.test;

import com.lf.app.App;
import com.lf.entry.EntryManager;
import com.lf.entry.helper.Push;

public class MyApplication extends App {
	@Override
	public void onCreate() {
		super.onCreate();
		EntryManager.getInstance(this).init();
		
		Push.getInstance(mContext).init("1");
	}
}
