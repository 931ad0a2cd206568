/*
 * Activity base that, when created, looks up its setting in the Settings singleton by the
 * launching intent's "key" string extra and exposes it typed as T.
 */
package com.lf.view.tools.settings;

import android.app.Activity;
import android.os.Bundle;

public class BaseSettingActivity<T extends BaseSetting> extends Activity {
    private T mSetting = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSetting();
    }

    public T getSetting() {
        return mSetting;
    }

    private void setSetting(T setting) {
        this.mSetting = setting;
    }

    public void initSetting() {
        String key = getIntent().getStringExtra("key");
        T set = (T) Settings.getInstance(this).getSetting(key);
        setSetting(set);
    }

}
