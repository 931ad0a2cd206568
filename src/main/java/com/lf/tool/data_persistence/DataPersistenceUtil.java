package com.lf.tool.data_persistence;

import android.content.Context;

/**
 * 数据持久化工具
 */
public class DataPersistenceUtil
{
	/** 名为name的私有文件中保存的数据 */
	public static FileDataUtil getFileDataUtil(Context context, String name)
	{
		return new FileDataUtil(context, name);
	}
}
