package com.lf.view.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.mobi.tool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleBarTest
{
	@Test
	public void layoutAttributesGiveTitleAndRightButtonLeftButtonEndsTheScreen()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String pkg = activity.getPackageName();
		int titleAttr = activity.getResources().getIdentifier("titleBarTitleText", "attr", pkg);
		int rightAttr = activity.getResources().getIdentifier("titleBarBtnRight", "attr", pkg);
		TitleBar bar = new TitleBar(activity, Robolectric.buildAttributeSet()
				.addAttribute(titleAttr, "使用须知").addAttribute(rightAttr, "@drawable/base_titlebar_back").build());

		assertEquals("使用须知", ((TextView) bar.findViewById(R.id(activity, "titlebar_text_title"))).getText().toString());
		assertEquals(View.VISIBLE, bar.findViewById(R.id(activity, "titlebar_btn_right")).getVisibility());
		bar.findViewById(R.id(activity, "titlebar_btn_left")).performClick();
		assertTrue(activity.isFinishing());
	}
}
