/*
 * Integer setting with optional summary strings per value.
 */
package com.lf.view.tools.settings;

import java.util.ArrayList;

public class IntSetting extends BaseTemplateSetting<Integer> {
    private ArrayList<String> mSummarys = new ArrayList<String>();

    @Override
    public String createSummary() {
        // With no summaries the value prints as text; otherwise it indexes the list, so value 2
        // picks the third added summary.
        return mSummarys.size() > 0 ? mSummarys.get(getValue()) : getValue().toString();
    }

    public void addSummary(String summary) {
        mSummarys.add(summary);
    }

    public ArrayList<String> getSummarys() {
        return mSummarys;
    }
}
