package com.lf.view.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.mobi.tool.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest
{
	@Test
	public void showsTextsRoutesClicksOfListedIdsAndCancels()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View view = View.inflate(activity, R.layout(activity, "base_layout_dialog_2"), null);
		int title = R.id(activity, "base_dialog_text_title"), message = R.id(activity, "base_dialog_text_message");
		int ok = R.id(activity, "base_dialog_text_button_1"), cancel = R.id(activity, "base_dialog_text_button_2");
		((TextView) view.findViewById(cancel)).setText("取消");
		HashMap<Integer, String> idAndContents = new HashMap<>();
		idAndContents.put(title, "删除");
		idAndContents.put(ok, "确定");
		idAndContents.put(cancel, "");
		List<String> clicks = new ArrayList<>();
		DialogManager.getDialogManager().onShow(activity, view, idAndContents, "delete", (v, key) -> clicks.add(v.getId() + key));

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("删除", ((TextView) DialogManager.getDialogManager().findViewById(activity, "delete", title)).getText().toString());
		assertEquals("取消", ((TextView) view.findViewById(cancel)).getText().toString());

		view.findViewById(ok).performClick();
		view.findViewById(cancel).performClick();
		view.findViewById(message).performClick();
		assertEquals(List.of(ok + "delete", cancel + "delete"), clicks);

		DialogManager.getDialogManager().onCancel(activity, "delete");
		assertFalse(dialog.isShowing());
		assertNull(DialogManager.getDialogManager().findViewById(activity, "delete", title));
	}
}
