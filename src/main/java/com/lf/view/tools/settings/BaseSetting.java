package com.lf.view.tools.settings;

/**
 * 一项设置：key、标题、说明（res/xml/settings.xml 中定义）
 */
public abstract class BaseSetting {
    private String mKey;
    private String mTitle;
    private String mSummary;

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getSummary() {
        return mSummary;
    }

    public void setSummary(String summary) {
        mSummary = summary;
    }

    /**
     * 显示在设置项下方的说明
     */
    public abstract String createSummary();
}
