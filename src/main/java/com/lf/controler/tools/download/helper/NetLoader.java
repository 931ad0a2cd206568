package com.lf.controler.tools.download.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lf.controler.tools.download.DownloadCheckTask;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络加载器：在后台请求，在主线程解析结果并发出广播<br>
 * 广播的action为getAction()，附带 baseloader_status（解析结果为"OK"时为true）和 message
 */
public abstract class NetLoader
{
	public enum EnumLoadingStatus
	{
		UnLoad, Loading, LoadSuccess, LoadFail
	}

	public static final String KEY_STATUS = "baseloader_status";
	public static final String KEY_MESSAGE = "message";

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	private Context mContext;
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private EnumLoadingStatus mStatus = EnumLoadingStatus.UnLoad;
	private NetRefreshBean mRefreshBean;
	private long mSuccessTime;
	private Object mSuccessParams;
	private int mGeneration;

	public NetLoader(Context context)
	{
		mContext = context;
	}

	public Context getContext()
	{
		return mContext;
	}

	protected abstract DownloadCheckTask initDownloadTask();

	/**
	 * 解析服务器的回答
	 * @param tags tags[0]为提交参数（没有时为地址参数）
	 * @return 成功时返回"OK"，否则返回提示语
	 */
	public abstract String parse(String content, Object... tags);

	/** 结果广播的action，每个加载器类一个 */
	public String getAction()
	{
		return getClass().getName();
	}

	public EnumLoadingStatus getLoadingStaus()
	{
		return mStatus;
	}

	/** 同样参数加载成功的结果在这段时间内不再重新请求 */
	public void setRefreshTime(NetRefreshBean bean)
	{
		mRefreshBean = bean;
	}

	public void loadWithParams(HashMap<String, String> params)
	{
		loadWithParams(params, null);
	}

	public void loadWithParams(HashMap<String, String> params, HashMap<String, String> postParams)
	{
		if( mStatus == EnumLoadingStatus.LoadSuccess && mRefreshBean != null
				&& System.currentTimeMillis() - mSuccessTime < mRefreshBean.getRefreshMillis()
				&& Arrays.asList(params, postParams).equals(mSuccessParams) )
		{
			sendBroadcast(true, "OK", postParams != null ? postParams : params);
			return;
		}
		load(params, postParams);
	}

	/** 不管保留时间，重新请求 */
	public void refresh(HashMap<String, String> params)
	{
		load(params, null);
	}

	public void refresh(HashMap<String, String> params, HashMap<String, String> postParams)
	{
		load(params, postParams);
	}

	/** 释放：之前发出的请求不再有结果 */
	public void release()
	{
		mGeneration++;
		if( mStatus == EnumLoadingStatus.Loading ) { mStatus = EnumLoadingStatus.UnLoad; }
	}

	protected void load(HashMap<String, String> params, HashMap<String, String> postParams, Object... extraTags)
	{
		final Object[] tags = new Object[1 + extraTags.length];
		tags[0] = postParams != null ? postParams : params;
		System.arraycopy(extraTags, 0, tags, 1, extraTags.length);
		final DownloadCheckTask task = initDownloadTask();
		if( params != null ) { for( String key : params.keySet() ) { task.addParams(key, params.get(key)); } }
		if( postParams != null ) { for( String key : postParams.keySet() ) { task.addPostParams(key, postParams.get(key)); } }
		if( !task.checkParams() )
		{
			mStatus = EnumLoadingStatus.LoadFail;
			sendBroadcast(false, "缺少必须的参数", tags);
			return;
		}
		mStatus = EnumLoadingStatus.Loading;
		final int generation = mGeneration;
		final Object loadParams = Arrays.asList(params, postParams);
		EXECUTOR.execute(new Runnable()
		{
			@Override
			public void run()
			{
				String content = null;
				String error = null;
				try { content = new String(task.download(), "UTF-8"); }
				catch( Exception e ) { error = e.toString(); }
				final String fContent = content, fError = error;
				mHandler.post(new Runnable()
				{
					@Override
					public void run()
					{
						if( generation != mGeneration ) { return; }
						String result = fError != null ? fError : parse(fContent, tags);
						boolean success = "OK".equals(result);
						mStatus = success ? EnumLoadingStatus.LoadSuccess : EnumLoadingStatus.LoadFail;
						if( success )
						{
							mSuccessTime = System.currentTimeMillis();
							mSuccessParams = loadParams;
						}
						sendBroadcast(success, result, tags);
					}
				});
			}
		});
	}

	private void sendBroadcast(boolean success, String message, Object... tags)
	{
		Intent intent = new Intent(getAction());
		intent.setPackage(mContext.getPackageName());
		intent.putExtra(KEY_STATUS, success);
		intent.putExtra(KEY_MESSAGE, message);
		onBroadcast(intent, success, tags);
		mContext.sendBroadcast(intent);
	}

	/** 子类可在结果广播里加上附加信息 */
	protected void onBroadcast(Intent intent, boolean success, Object... tags)
	{
	}
}
