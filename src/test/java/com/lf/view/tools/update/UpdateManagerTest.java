package com.lf.view.tools.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.lf.app.App;
import com.lf.controler.tools.SoftwareData;
import com.lf.view.tools.DialogManager;
import com.mobi.tool.R;
import com.zw.zuji.Consts;
import com.zw.zuji.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest
{
	@BeforeClass
	public static void server()
	{
		// the app's own start (MyApplication) reaches the stub server
		TestServer.start();
	}

	@Test
	public void newerVersionOffersTheDownloadSameVersionSaysNewest()
	{
		AppServer server = TestServer.start();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		App.mContext = activity.getApplicationContext();
		int version = SoftwareData.getAppliactionVersion(activity);
		UpdateManager manager = new UpdateManager(activity);

		server.mUpdate = AppServer.map("version_code", version + 1, "version_name", "9.9", "url", "http://www.app-server.example/app/dingweizr.apk",
				"message", "新功能");
		manager.checkUpdate(Consts.getUpdateDownloadTask(), false);
		TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("新功能", ((TextView) dialog.findViewById(R.id(activity, "base_dialog_text_message"))).getText().toString());
		dialog.findViewById(R.id(activity, "base_dialog_text_button_2")).performClick();
		assertTrue(!dialog.isShowing());

		server.mUpdate = AppServer.map("version_code", version, "version_name", "1.0", "url", "", "message", "");
		manager.checkUpdate(Consts.getUpdateDownloadTask(), false);
		TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
		assertNull(DialogManager.getDialogManager().findViewById(activity, "update", R.id(activity, "base_dialog_text_message")));
		manager.release();
	}
}
