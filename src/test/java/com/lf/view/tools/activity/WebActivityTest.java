package com.lf.view.tools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lf.view.tools.TitleBar;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest
{
	@Test
	public void loadsItsUriWithTheJavaScriptObject()
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
		intent.putExtra("showUri", "http://cdn.locshare.example/help/index.htm");
		intent.putExtra("title", "帮助");
		WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(layout.getChildAt(0) instanceof TitleBar);
		WebView web = (WebView) layout.getChildAt(1);
		assertEquals("http://cdn.locshare.example/help/index.htm", shadowOf(web).getLastLoadedUrl());
		assertTrue(shadowOf(web).getJavascriptInterface("JavaScriptObject") instanceof JavaScriptObject);

		// another site's link opens outside; the page's broadcast reaches this app alone
		WebViewClient client = shadowOf(web).getWebViewClient();
		assertFalse(client.shouldOverrideUrlLoading(web, "http://cdn.locshare.example/help/sms.htm"));
		assertTrue(client.shouldOverrideUrlLoading(web, "http://other.example/page"));
		Intent outside = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, outside.getAction());
		assertEquals("http://other.example/page", outside.getDataString());

		JavaScriptObject bridge = (JavaScriptObject) shadowOf(web).getJavascriptInterface("JavaScriptObject");
		bridge.execSendBroadCast("com.example.page", "id:7");
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent broadcast = sent.get(sent.size() - 1);
		assertEquals("com.example.page", broadcast.getAction());
		assertEquals(RuntimeEnvironment.getApplication().getPackageName(), broadcast.getPackage());
		assertEquals("7", broadcast.getStringExtra("id"));
	}
}
