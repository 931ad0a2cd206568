package com.lf.view.tools.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 一行设置：标题、说明，开关设置带勾选框，展开设置带箭头<br>
 * 设置的key写在布局的 android:tag 中
 */
public class BaseSettingLayout<T extends BaseSetting> extends LinearLayout {

    private T mSetting;
    private TextViewTitle mTitleText;
    private TextView mSummaryText;
    private CheckBox mCheckBox;

    @SuppressWarnings("unchecked")
    public BaseSettingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mSetting = (T) Settings.getInstance(context).getSetting((String) getTag());

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        mTitleText = new TextViewTitle(context);
        textLayout.addView(mTitleText);
        mSummaryText = new TextView(context);
        if (SettingsTheme.mSummaryEnableStyle > 0) {
            mSummaryText.setTextAppearance(context, SettingsTheme.mSummaryEnableStyle);
        }
        textLayout.addView(mSummaryText);
        addView(textLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        if (mSetting instanceof BooleanSetting) {
            mCheckBox = new CheckBox(context);
            if (SettingsTheme.mCheckBoxDrawable > 0) {
                mCheckBox.setButtonDrawable(SettingsTheme.mCheckBoxDrawable);
            }
            // 点击整行改变开关
            mCheckBox.setClickable(false);
            mCheckBox.setFocusable(false);
            addView(mCheckBox);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Settings.getInstance(getContext()).setBooleanSettingValue(mSetting.getKey(), !mCheckBox.isChecked());
                }
            });
        } else if (mSetting instanceof ExpandSetting) {
            addView(new ExpandIconModule(getContext()));
        }
        refresh();
    }

    public T getSetting() {
        return mSetting;
    }

    public void setSummary(String summary) {
        if (mSetting != null) {
            mSetting.setSummary(summary);
        }
        showSummary(summary);
    }

    /**
     * 设置改变后刷新显示
     * @param key 改变的设置
     */
    public void onSettingRefresh(String key) {
        if (mSetting != null && mSetting.getKey().equals(key)) {
            refresh();
        }
    }

    private void refresh() {
        if (mSetting == null) {
            return;
        }
        mTitleText.setText(mSetting.getTitle());
        showSummary(mSetting.createSummary());
        if (mCheckBox != null) {
            Boolean value = ((BooleanSetting) mSetting).getValue();
            mCheckBox.setChecked(value != null && value);
        }
    }

    private void showSummary(String summary) {
        mSummaryText.setText(summary);
        mSummaryText.setVisibility(summary == null || summary.length() == 0 ? GONE : VISIBLE);
    }
}
