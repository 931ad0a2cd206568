package com.lf.view.tools.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import com.mobi.tool.R;

import java.io.IOException;
import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 设置：项目和默认值在 res/xml/settings.xml 中定义，改过的值保存在本地<br>
 * 值改变时发出广播 action_settings_refresh，附带改变的key（key_settings_refresh）
 */
public class Settings {
    public static final String ACTION_SETTINGS_REFRESH = "action_settings_refresh";
    public static final String KEY_SETTINGS_REFRESH = "key_settings_refresh";

    private static final String PREFERENCE_NAME = "settings";

    private static Settings mSettings;

    private Context mContext;
    private LinkedHashMap<String, BaseSetting> mSettingMap = new LinkedHashMap<String, BaseSetting>();

    private Settings(Context context) {
        mContext = context;
        load();
    }

    public static Settings getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (mSettings == null || mSettings.mContext != app) {
            mSettings = new Settings(app);
        }
        return mSettings;
    }

    public BaseSetting getSetting(String key) {
        return mSettingMap.get(key);
    }

    @SuppressWarnings("unchecked")
    public boolean getBooleanSettingValue(String key) {
        Boolean value = ((BaseTemplateSetting<Boolean>) getSetting(key)).getValue();
        return value != null && value;
    }

    @SuppressWarnings("unchecked")
    public void setBooleanSettingValue(String key, boolean value) {
        ((BaseTemplateSetting<Boolean>) getSetting(key)).setValue(value);
        getPreferences().edit().putBoolean(key, value).apply();
        Intent intent = new Intent(ACTION_SETTINGS_REFRESH);
        intent.putExtra(KEY_SETTINGS_REFRESH, key);
        mContext.sendBroadcast(intent);
    }

    private SharedPreferences getPreferences() {
        return mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    // 读取 settings.xml：<setting key type(boolean/int/string/expand) title summary value/>
    private void load() {
        SharedPreferences sp = getPreferences();
        XmlResourceParser parser = mContext.getResources().getXml(R.xml(mContext, "settings"));
        try {
            while (parser.next() != XmlResourceParser.END_DOCUMENT) {
                if (parser.getEventType() != XmlResourceParser.START_TAG || !"setting".equals(parser.getName())) {
                    continue;
                }
                String key = parser.getAttributeValue(null, "key");
                String type = parser.getAttributeValue(null, "type");
                String value = parser.getAttributeValue(null, "value");
                BaseSetting setting;
                if ("boolean".equals(type)) {
                    BooleanSetting s = new BooleanSetting();
                    s.setValue(sp.getBoolean(key, Boolean.parseBoolean(value)));
                    setting = s;
                } else if ("int".equals(type)) {
                    IntSetting s = new IntSetting();
                    s.setValue(sp.getInt(key, Integer.parseInt(value)));
                    setting = s;
                } else if ("string".equals(type)) {
                    StringSetting s = new StringSetting();
                    s.setValue(sp.getString(key, value));
                    setting = s;
                } else {
                    setting = new ExpandSetting();
                }
                setting.setKey(key);
                setting.setTitle(parser.getAttributeValue(null, "title"));
                setting.setSummary(parser.getAttributeValue(null, "summary"));
                mSettingMap.put(key, setting);
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
    }
}
