package com.zw.zuji;

import android.content.Context;

import com.lf.app.App;
import com.lf.controler.tools.DeviceData;
import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.LoadUtils;

/**
 * 服务器接口
 */
public class Consts
{
	public static final String HOST = "https://www.footprint-api.example";

	private static DownloadCheckTask task(String path, String method)
	{
		DownloadCheckTask task = new DownloadCheckTask();
		task.mIsSimple = true;
		task.mUrl = HOST + path;
		task.requestMethod = method;
		return task;
	}

	/** 按设备id登录（第一次时注册） */
	public static DownloadCheckTask getAutoLoginTask(Context context)
	{
		DownloadCheckTask task = task("/track/loginByImei.json", "GET");
		task.addParams("imei", DeviceData.getImei(context));
		return task;
	}

	/** 按手机号登录：不带验证码时请求验证码 */
	public static DownloadCheckTask getLoginByPhoneTask()
	{
		DownloadCheckTask task = task("/track/loginByPhone.json", "POST");
		task.addMustParams("phone");
		return task;
	}

	public static DownloadCheckTask getNewsTask()
	{
		return task("/track/news.json", "GET");
	}

	/** 最新版本 */
	public static DownloadCheckTask getUpdateDownloadTask()
	{
		DownloadCheckTask task = task("/app/update.json", "GET");
		LoadUtils.addUniversalParam(App.mContext, task);
		return task;
	}

	/** 我观察的人 */
	public static DownloadCheckTask getTrackedTask2()
	{
		return task("/track/traceRelationshipsGet.json", "GET");
	}

	/** 按手机号增加观察的人 */
	public static DownloadCheckTask getAddTracked()
	{
		DownloadCheckTask task = task("/track/traceRelationshipsAdd.json", "POST");
		task.addMustParams("tracker_id");
		return task;
	}

	/** 按识别码建立关联 */
	public static DownloadCheckTask getBuildRelationTask()
	{
		return task("/track/traceRelationshipsBuild.json", "POST");
	}

	/** 修改观察的人的备注名 */
	public static DownloadCheckTask getUpdateTrackedNickTask()
	{
		return task("/track/traceRelationshipsUpdate.json", "POST");
	}

	/** 上传我的位置 */
	public static DownloadCheckTask getUploadLocationTask()
	{
		DownloadCheckTask task = task("/track/locationUpload.json", "POST");
		task.addMustParams("user_id");
		return task;
	}

	/** 某人上传的位置，新的在前 */
	public static DownloadCheckTask getLocationsTask()
	{
		return task("/track/locationGet.json", "GET");
	}

	/** 发短信请求对方的位置 */
	public static DownloadCheckTask getSendSmsTask()
	{
		DownloadCheckTask task = task("/track/smsLocationSend.json", "POST");
		task.addMustParams("by_send_id");
		task.addMustParams("phone");
		return task;
	}

	/** 短信请求得到的位置，新的在前 */
	public static DownloadCheckTask getMsgLocationsTask()
	{
		return task("/track/smsLocationGet.json", "GET");
	}
}
