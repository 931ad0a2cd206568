package com.lf.controler.tools.download.helper;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * 分页加载器：每个分类id一个列表，id以getClassIdKey()为参数名提交，并随结果广播发出
 */
public abstract class FenYeMapLoader<T> extends FenYeMapLoader2<T>
{
	public FenYeMapLoader(Context context)
	{
		super(context);
	}

	protected abstract String getClassIdKey();

	/** 一页数据加载成功后调用 */
	protected void onDataRefresh(String class_id, ArrayList<T> list, Object... tag)
	{
	}

	private LoadParam param(String id)
	{
		LoadParam param = new LoadParam();
		param.addParams(getClassIdKey(), id);
		return param;
	}

	public void loadResource(String id)
	{
		loadResource(param(id));
	}

	public void refreshResource(String id)
	{
		refreshResource(param(id));
	}

	public ArrayList<T> get(String id)
	{
		return get(param(id));
	}

	public EnumLoadingStatus getLoadingStatus(String id)
	{
		return getLoadingStatus(param(id));
	}

	public boolean isLoadOver(String id)
	{
		return isLoadOver(param(id));
	}

	@Override
	protected void onBroadcast(Intent intent, boolean success, Object... tags)
	{
		super.onBroadcast(intent, success, tags);
		if( success && tags.length > 1 )
		{
			String id = ((LoadParam) tags[1]).getParams().get(getClassIdKey());
			onDataRefresh(id, get(id), tags);
		}
	}
}
