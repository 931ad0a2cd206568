package com.lf.view.tools.settings;

/**
 * 开关设置，显示为勾选框
 */
public class BooleanSetting extends BaseTemplateSetting<Boolean> {
    @Override
    public String createSummary() {
        return getSummary();
    }
}
