package com.lf.view.tools.settings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

/**
 * Text view for dialog summaries, taking text size and an enabled/other color pair from
 * SettingsTheme when set; the first color shows when enabled, the second otherwise.
 */
public class TextViewDialogSummary extends TextView {
	public TextViewDialogSummary(Context context) {
		super(context);
		if (SettingsTheme.mDialogSummarySize > 0) {
			setTextSize(SettingsTheme.mDialogSummarySize);
		}
		if (SettingsTheme.mDialogSummaryColor != null) {
			int[][] states = new int[][] { TextView.ENABLED_STATE_SET, TextView.EMPTY_STATE_SET };
			ColorStateList colorStateList = new ColorStateList(states, SettingsTheme.mDialogSummaryColor);
			setTextColor(colorStateList);
		}
	}
}
