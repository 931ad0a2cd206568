/*
 * Title text view that switches between SettingsTheme's enabled and disabled text appearances as
 * its enabled state changes, starting with the enabled one.
 */
package com.lf.view.tools.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewTitle extends TextView {

    public TextViewTitle(Context context) {
        super(context);
        if (SettingsTheme.mTitleEnableStyle > 0) {
            setTextAppearance(context, SettingsTheme.mTitleEnableStyle);
        }
    }

    public TextViewTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (SettingsTheme.mTitleEnableStyle > 0) {
            setTextAppearance(context, SettingsTheme.mTitleEnableStyle);
        }
    }

    /**
     * If the matching style id is unset, the previous appearance stays, so disabling with no
     * disable style keeps the enabled look.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            if (SettingsTheme.mTitleEnableStyle > 0) {
                setTextAppearance(getContext(), SettingsTheme.mTitleEnableStyle);
            }
        } else {
            if (SettingsTheme.mTitleDisableStyle > 0) {
                setTextAppearance(getContext(), SettingsTheme.mTitleDisableStyle);
            }
        }
        super.setEnabled(enabled);
    }

}
