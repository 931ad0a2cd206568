package com.lf.controler.tools.download;

import android.content.Context;

/**
 * 安装包下载管理
 */
public class ApkDownloadManager
{
	private static ApkDownloadManager mManager;

	private Context mContext;

	private ApkDownloadManager(Context context)
	{
		mContext = context.getApplicationContext();
	}

	public static ApkDownloadManager getInstance(Context context)
	{
		if( mManager == null ) { mManager = new ApkDownloadManager(context); }
		return mManager;
	}

	/** 建一个下载这个地址的任务，调用start()开始 */
	public MultiFunDownload create(String url)
	{
		return new MultiFunDownload(mContext, url);
	}
}
