package com.lf.view.tools.settings;

public class StringSetting extends BaseTemplateSetting<String> {
	@Override
	public String createSummary() {
		return getValue();
	}
}
