package com.lf.view.tools.settings;

/**
 * Setting whose summary is its stored summary text unchanged.
 */
public class ExpandSetting extends BaseSetting {

    @Override
    public String createSummary() {
        return getSummary();
    }

}
