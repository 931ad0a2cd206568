package com.lf.view.tools.introduction;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpManagerTest
{
	@Test
	public void helpXmlGivesTheItemsOfTheAskedGroup()
	{
		Application app = RuntimeEnvironment.getApplication();
		ArrayList<HelpItemBean> items = HelpManager.getHelp(app);
		assertEquals(4, items.size());
		assertEquals("如何添加要找的人？", items.get(0).getTitle());
		assertEquals("向对方发送定位短信，对方回复后，位置会显示在地图上。", items.get(2).getMessage());
		assertEquals(0, HelpManager.getHelp(app, "no_such_group").size());
	}
}
