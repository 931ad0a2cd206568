package com.lf.controler.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

/**
 * 安装包工具
 */
public class ApkUtil
{
	/** 打开系统的安装界面安装这个安装包 */
	public static void install(Context context, String path)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** 安装包已完整下载（能读出包信息） */
	public static boolean isComplete(Context context, String path)
	{
		if( !new File(path).exists() ) { return false; }
		return context.getPackageManager().getPackageArchiveInfo(path, 0) != null;
	}

	/** 这个包名的应用已安装 */
	public static boolean isInstall(Context context, String packageName)
	{
		try
		{
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		}
		catch( PackageManager.NameNotFoundException e )
		{
			return false;
		}
	}
}
