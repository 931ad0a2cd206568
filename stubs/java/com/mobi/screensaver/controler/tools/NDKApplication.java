// Stand-in for the maker's NDKApplication: an Application whose native daemon keeps the app's process alive.
// The native keep-alive daemon is not rebuilt here: openKeepAlive() starts nothing, and checkAlive is never called.
package com.mobi.screensaver.controler.tools;

import android.app.Application;

public abstract class NDKApplication extends Application
{
	/** starts the keep-alive daemon (none here) */
	public void openKeepAlive()
	{
	}

	/** what the daemon reports when it checks the app */
	public abstract void checkAlive(String a, String v, String d);
}
