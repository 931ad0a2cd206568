/*
 * Base dialog for editing one setting, built entirely in code: the setting's title on top, a
 * subclass-supplied content view, then a confirm button whose click calls changeSetting and
 * dismisses. The constructor stores the setting before building the layout because setContentView
 * reads its title and calls getContentView. Java runs subclass field initializers only after the
 * super constructor, so getContentView runs before a subclass's own fields are set.
 */
package com.lf.view.tools.settings;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lf.view.tools.UnitConvert;

public abstract class BaseSettingDialog<T extends BaseSetting> extends Dialog implements OnClickListener {

    private T mSetting;
    private ButtonModule mButton;
    private TextViewDialogTitle mTitleText;

    public BaseSettingDialog(Context context, BaseSetting setting) {
        super(context);
        mSetting = (T) setting;
        Window window = getWindow();
        // Android requires window features to be requested before content is added, so this
        // precedes setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // An empty ColorDrawable is transparent, so only the layouts' own backgrounds show.
        window.setBackgroundDrawable(new ColorDrawable());
        setContentView();
    }

    public void setContentView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Dialog width is 80% of the display width; a 1080-pixel display gives 864.
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth() * 8 / 10;
        LinearLayout.LayoutParams lplayout = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(lplayout);

        LinearLayout messagelayout = new LinearLayout(getContext());
        messagelayout.setOrientation(LinearLayout.VERTICAL);
        // The same params object as the outer layout, so both get the 80% width.
        messagelayout.setLayoutParams(lplayout);
        // 设置背景和内边距
        messagelayout.setBackgroundResource(SettingsTheme.mDialogBg);
        messagelayout.setPadding(10, 10, 10, 10);

        mTitleText = new TextViewDialogTitle(getContext());
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setHeight(UnitConvert.DpToPx(getContext(), 50));
        LinearLayout.LayoutParams lpTitle = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(mTitleText, lpTitle);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = getContentView();
        // Measures the content with no limit to learn its natural height.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED));
        // Caps the content at two thirds of the display height: on a 1920-pixel display,
        // 2000-pixel content gets height 1280, while shorter content keeps wrap_content.
        if (view.getMeasuredHeight() > (getWindow().getWindowManager().getDefaultDisplay().getHeight() * 2) / 3) {
            lp.height = (getWindow().getWindowManager().getDefaultDisplay().getHeight() * 2) / 3;
        }
        // These margins are raw pixels, unlike the button margins converted from dp.
        lp.leftMargin = 80;
        lp.rightMargin = 0;
        lp.topMargin = 5;
        messagelayout.addView(view, lp);
        mButton = new ButtonModule(getContext());
        mButton.setOnClickListener(this);
        LinearLayout.LayoutParams lpButton = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                UnitConvert.DpToPx(getContext(), 45));
        lpButton.leftMargin = UnitConvert.DpToPx(getContext(), 20);
        lpButton.rightMargin = UnitConvert.DpToPx(getContext(), 20);
        lpButton.bottomMargin = UnitConvert.DpToPx(getContext(), 5);
        lpButton.topMargin = UnitConvert.DpToPx(getContext(), 5);
        messagelayout.addView(mButton, lpButton);

        layout.addView(messagelayout);

        mTitleText.setText(getSetting().getTitle());
        // Fixed Chinese label meaning "OK".
        mButton.setText("确定");
        RelativeLayout.LayoutParams lpLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        layout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED));
        getWindow().setContentView(layout, lpLayout);
    }

    public T getSetting() {
        return mSetting;
    }

    @Override
    public void onClick(View v) {
        changeSetting();
        dismiss();
    }

    /**
     * Called on each confirm click, just before dismiss.
     */
    public abstract void changeSetting();

    /**
     * Called once while the layout is built; the view is measured and placed under the title.
     */
    public abstract View getContentView();
}
