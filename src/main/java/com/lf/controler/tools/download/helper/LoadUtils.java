package com.lf.controler.tools.download.helper;

import android.content.Context;

import com.lf.controler.tools.DeviceData;
import com.lf.controler.tools.SoftwareData;
import com.lf.controler.tools.download.DownloadTask;

/**
 * 加载工具
 */
public class LoadUtils
{
	/** 加上每个请求都带的参数：应用、版本、渠道、设备 */
	public static void addUniversalParam(Context context, DownloadTask task)
	{
		task.addParams("package_name", context.getPackageName());
		task.addParams("version", SoftwareData.getAppliactionVersion(context) + "");
		String market = SoftwareData.getMetaData("UMENG_CHANNEL", context);
		task.addParams("market", market == null ? "" : market);
		task.addParams("imei", DeviceData.getImei(context));
	}
}
