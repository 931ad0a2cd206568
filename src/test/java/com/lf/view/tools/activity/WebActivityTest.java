package com.lf.view.tools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lf.view.tools.TitleBar;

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
	}
}
