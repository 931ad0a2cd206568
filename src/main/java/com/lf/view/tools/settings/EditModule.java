/*
 * Edit box styled from SettingsTheme: its background, or a transparent one when unset, plus
 * summary text size and colors when set.
 */
package com.lf.view.tools.settings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;

public class EditModule extends EditText {

	public EditModule(Context context) {
		super(context);
		if (SettingsTheme.mEditBg > 0) {
			setBackgroundResource(SettingsTheme.mEditBg);
		} else {
			setBackgroundDrawable(new ColorDrawable());
		}
		if (SettingsTheme.mDialogSummarySize > 0) {
			setTextSize(SettingsTheme.mDialogSummarySize);
		}
		if (SettingsTheme.mDialogSummaryColor != null) {
			// mDialogSummaryColor pairs with these states by index, so it needs two colors: the
			// first when enabled, the second otherwise, since the empty set matches any state.
			int[][] states = new int[][] { TextView.ENABLED_STATE_SET, TextView.EMPTY_STATE_SET };
			ColorStateList colors = new ColorStateList(states, SettingsTheme.mDialogSummaryColor);
			setTextColor(colors);
		}
	}

}
