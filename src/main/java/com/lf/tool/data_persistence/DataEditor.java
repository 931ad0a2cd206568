package com.lf.tool.data_persistence;

import android.content.SharedPreferences;

/**
 * 数据编辑器，由FileDataUtil.commit()写入
 */
public class DataEditor
{
	SharedPreferences.Editor mEditor;

	DataEditor(SharedPreferences.Editor editor)
	{
		mEditor = editor;
	}

	public void putString(String key, String value)
	{
		mEditor.putString(key, value);
	}
}
