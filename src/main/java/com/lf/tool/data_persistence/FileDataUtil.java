package com.lf.tool.data_persistence;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存在一个私有文件中的键值数据，重启后仍在
 */
public class FileDataUtil
{
	private SharedPreferences mPreferences;
	private DataEditor mEditor;

	FileDataUtil(Context context, String name)
	{
		mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public String getString(String key, String defValue)
	{
		return mPreferences.getString(key, defValue);
	}

	public DataEditor getDataEditor()
	{
		if( mEditor == null ) { mEditor = new DataEditor(mPreferences.edit()); }
		return mEditor;
	}

	/** 写入编辑的数据 */
	public void commit()
	{
		if( mEditor != null ) { mEditor.mEditor.commit(); }
	}
}
