package com.zw.zuji;

import android.content.Context;

import com.lf.controler.tools.JSONObjectTool;
import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.LoadUtils;
import com.lf.controler.tools.download.helper.NetLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 应用的在线配置：反馈、收费、审核状态；加载前为安全的默认值
 */
public class Config extends NetLoader
{
	/** 反馈入口的说明 */
	public static String mFeedBackSummary = "";
	/** 客服在线时间（北京时间，时） */
	public static int mFeedBackTimeFrom = 9;
	public static int mFeedBackTimeTo = 18;
	/** 客服休息日（Calendar.DAY_OF_WEEK） */
	public static List<Integer> mFeedBackRestDate = new ArrayList<Integer>();
	/** 不在客服时间时的提示 */
	public static String mRestTimeText = "";
	/** 各功能的价格（元） */
	public static double mFeeForPlug = 0;
	public static double mFeeForWechat = 0;
	public static double mFeeForSms = 0;
	/** 审核状态 */
	public static boolean mIsFake = false;
	/** 显示反馈入口的位置 */
	private static List<String> mFeedBackShow = new ArrayList<String>();
	private static boolean mIsFree = false;

	public Config(Context context)
	{
		super(context);
	}

	public void load()
	{
		loadWithParams(new HashMap<String, String>());
	}

	/** 该位置是否显示反馈入口 */
	public static boolean showFeedback(String where)
	{
		return mFeedBackShow.contains(where);
	}

	/** 是否免费使用收费功能 */
	public static boolean isFree(Context context)
	{
		return mIsFree;
	}

	@Override
	public String parse(String content, Object... tags)
	{
		try
		{
			JSONObjectTool json = new JSONObjectTool(content);
			if( !"ok".equals(json.getString("status")) ) { return json.getString("message", content); }
			JSONObjectTool data = json.getJSONObjectTool("data");
			mFeedBackSummary = data.getString("feedback_summary", mFeedBackSummary);
			mFeedBackTimeFrom = data.getInt("feedback_time_from", mFeedBackTimeFrom);
			mFeedBackTimeTo = data.getInt("feedback_time_to", mFeedBackTimeTo);
			mFeedBackRestDate = new ArrayList<Integer>();
			for( String day : data.getString("feedback_rest_date", "").split(",") )
			{
				if( day.trim().length() > 0 ) { mFeedBackRestDate.add(Integer.parseInt(day.trim())); }
			}
			mRestTimeText = data.getString("rest_time_text", mRestTimeText);
			mFeeForPlug = Double.parseDouble(data.getString("fee_plug", mFeeForPlug + ""));
			mFeeForWechat = Double.parseDouble(data.getString("fee_wechat", mFeeForWechat + ""));
			mFeeForSms = Double.parseDouble(data.getString("fee_sms", mFeeForSms + ""));
			mIsFake = "1".equals(data.getString("is_fake", "0"));
			mFeedBackShow = Arrays.asList(data.getString("feedback_show", "").split(","));
			mIsFree = "1".equals(data.getString("is_free", "0"));
			return "OK";
		}
		catch( Exception e )
		{
			return e.toString();
		}
	}

	@Override
	protected DownloadCheckTask initDownloadTask()
	{
		DownloadCheckTask task = new DownloadCheckTask();
		task.mIsSimple = true;
		task.mUrl = "http://www.footprint-api.example/track/config.json";
		LoadUtils.addUniversalParam(getContext(), task);
		return task;
	}
}
