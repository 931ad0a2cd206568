/*
 * Pages through news items, using the request task from Consts with a "status" parameter. Each
 * JSON object becomes a News through News.fromJson. A shared instance is created lazily and the
 * constructor is private.
 */
package com.zw.zuji.news;

import android.content.Context;

import com.lf.controler.tools.JSONObjectTool;
import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.FenYeLoader;
import com.zw.zuji.Config;
import com.zw.zuji.Consts;

import org.json.JSONObject;

/**
 * 新闻加载器
 */

public class NewsLoader extends FenYeLoader<News> {

	public static NewsLoader mInstance;

	public static NewsLoader getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new NewsLoader(context);
		}
		return mInstance;
	}

	private NewsLoader(Context context) {
		super(context);
	}

	@Override
	protected DownloadCheckTask initDownloadTask() {
		DownloadCheckTask task = Consts.getNewsTask();
		// Config.mIsFake is sent as a string through concatenation.
		task.addParams("status", Config.mIsFake + "");
		return task;
	}

	@Override
	public News onParseBean(JSONObject object) {
		News news = new News();
		boolean ret = news.fromJson(new JSONObjectTool(object));
		// When News.fromJson reports failure, null is returned instead of a half-filled item.
		if (!ret) {
			news = null;
		}
		return news;
	}

	@Override
	protected String getPageIndexNameOnWeb() {
		return "start_page";
	}

	@Override
	protected String getPageCountNameOnWeb() {
		return "size";
	}
}
