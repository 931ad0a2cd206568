package com.lf.controler.tools.download.helper;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 分页加载器：每组加载参数（LoadParam）一个列表<br>
 * 服务器回答 {"status":"ok","data":[...]}，每项由onParseBean解析；第一页页码为1
 */
public abstract class FenYeMapLoader2<T> extends NetLoader
{
	public static final String KEY_LOAD_PARAM_ID = "load_param_id";

	/** 一组参数的加载情况 */
	private class PageState
	{
		ArrayList<T> mList = new ArrayList<T>();
		int mPage;
		boolean mLoadOver;
		EnumLoadingStatus mStatus = EnumLoadingStatus.UnLoad;
	}

	private HashMap<LoadParam, PageState> mStates = new HashMap<LoadParam, PageState>();
	private LoadParam mLastParam;

	public FenYeMapLoader2(Context context)
	{
		super(context);
	}

	public abstract T onParseBean(JSONObject json);

	protected abstract String getPageIndexNameOnWeb();

	protected abstract String getPageCountNameOnWeb();

	/** 每页条数 */
	public int getPageCount()
	{
		return 10;
	}

	private PageState state(LoadParam param)
	{
		PageState state = mStates.get(param);
		if( state == null )
		{
			state = new PageState();
			mStates.put(param, state);
		}
		return state;
	}

	/** 加载下一页 */
	public void loadResource(LoadParam param)
	{
		PageState state = state(param);
		if( state.mStatus == EnumLoadingStatus.Loading || state.mLoadOver ) { return; }
		loadPage(param, state.mPage + 1);
	}

	/** 重新加载第一页 */
	public void refreshResource(LoadParam param)
	{
		loadPage(param, 1);
	}

	private void loadPage(LoadParam param, int page)
	{
		mLastParam = param;
		state(param).mStatus = EnumLoadingStatus.Loading;
		HashMap<String, String> params = new HashMap<String, String>(param.getParams());
		params.put(getPageIndexNameOnWeb(), page + "");
		params.put(getPageCountNameOnWeb(), getPageCount() + "");
		HashMap<String, String> postParams = param.getPostParams().isEmpty() ? null : new HashMap<String, String>(param.getPostParams());
		load(params, postParams, param, page);
	}

	/** 释放：正在加载的那几组参数不再等结果 */
	@Override
	public void release()
	{
		super.release();
		for( PageState state : mStates.values() )
		{
			if( state.mStatus == EnumLoadingStatus.Loading ) { state.mStatus = EnumLoadingStatus.UnLoad; }
		}
	}

	/** 最近加载的那组参数的列表 */
	public ArrayList<T> get()
	{
		return mLastParam == null ? new ArrayList<T>() : get(mLastParam);
	}

	public ArrayList<T> get(LoadParam param)
	{
		return state(param).mList;
	}

	public EnumLoadingStatus getLoadingStatus(LoadParam param)
	{
		return state(param).mStatus;
	}

	/** 是否已加载完全部 */
	public boolean isLoadOver(LoadParam param)
	{
		return state(param).mLoadOver;
	}

	@Override
	public String parse(String content, Object... tags)
	{
		try
		{
			JSONObject json = new JSONObject(content);
			if( !"ok".equals(json.getString("status")) ) { return json.optString("message", content); }
			JSONArray data = json.optJSONArray("data");
			ArrayList<T> beans = new ArrayList<T>();
			for( int i = 0; data != null && i < data.length(); i++ )
			{
				T bean = onParseBean(data.getJSONObject(i));
				if( bean != null ) { beans.add(bean); }
			}
			PageState state = state((LoadParam) tags[1]);
			int page = (Integer) tags[2];
			if( page == 1 ) { state.mList.clear(); }
			state.mList.addAll(beans);
			state.mPage = page;
			state.mLoadOver = data == null || data.length() < getPageCount();
			return "OK";
		}
		catch( Exception e )
		{
			return e.toString();
		}
	}

	@Override
	protected void onBroadcast(Intent intent, boolean success, Object... tags)
	{
		if( tags.length < 3 ) { return; }
		LoadParam param = (LoadParam) tags[1];
		state(param).mStatus = success ? EnumLoadingStatus.LoadSuccess : EnumLoadingStatus.LoadFail;
		for( String key : param.getParams().keySet() ) { intent.putExtra(key, param.getParams().get(key)); }
		for( String key : param.getPostParams().keySet() ) { intent.putExtra(key, param.getPostParams().get(key)); }
		intent.putExtra(KEY_LOAD_PARAM_ID, param.hashCode());
	}
}
