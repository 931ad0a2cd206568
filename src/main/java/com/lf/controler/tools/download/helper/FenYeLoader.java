package com.lf.controler.tools.download.helper;

import android.content.Context;

/**
 * 分页加载器：一个列表
 */
public abstract class FenYeLoader<T> extends FenYeMapLoader2<T>
{
	private final LoadParam mParam = new LoadParam();

	public FenYeLoader(Context context)
	{
		super(context);
	}

	public void loadResource()
	{
		loadResource(mParam);
	}

	public void refreshResource()
	{
		refreshResource(mParam);
	}

	public EnumLoadingStatus getLoadingStatus()
	{
		return getLoadingStatus(mParam);
	}

	public boolean isLoadOver()
	{
		return isLoadOver(mParam);
	}
}
