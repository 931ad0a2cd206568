package com.lf.view.tools.settings;

import android.content.Context;
import android.widget.TextView;

public class TextViewDialogTitle extends TextView {

    public TextViewDialogTitle(Context context) {
        super(context);
        if (SettingsTheme.mDialogTitleEnableStyle > 0) {
            setTextAppearance(context, SettingsTheme.mDialogTitleEnableStyle);
        }
        if (SettingsTheme.mDialogTitleBg > 0) {
            setBackgroundResource(SettingsTheme.mDialogTitleBg);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            if (SettingsTheme.mDialogTitleEnableStyle > 0) {
                setTextAppearance(getContext(), SettingsTheme.mDialogTitleEnableStyle);
            }
        } else {
            if (SettingsTheme.mDialogTitleDisableStyle > 0) {
                setTextAppearance(getContext(), SettingsTheme.mDialogTitleDisableStyle);
            }
        }
        super.setEnabled(enabled);
    }

}
