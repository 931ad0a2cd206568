package com.zw.zuji.location;

import android.content.Context;

import com.lf.controler.tools.JSONObjectTool;
import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.FenYeMapLoader;
import com.zw.zuji.Consts;

import org.json.JSONObject;

/**
 * 短信请求得到的位置的加载，每个关联关系（by_send_id）一个列表（新的在前）
 * <p>
 * 结果广播附带"by_send_id"
 * </p>
 */
public class MsgLocationLoader extends FenYeMapLoader<MsgLocation> {

	private static MsgLocationLoader mInstance;

	private MsgLocationLoader(Context context) {
		super(context);
	}

	public static MsgLocationLoader getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new MsgLocationLoader(context.getApplicationContext());
		}
		return mInstance;
	}

	/**
	 * 加载某关联关系的短信定位
	 */
	public void loadLocations(String bySendId) {
		refreshResource(bySendId);
	}

	@Override
	protected String getClassIdKey() {
		return "by_send_id";
	}

	@Override
	public MsgLocation onParseBean(JSONObject json) {
		MsgLocation result = new MsgLocation();
		if (!result.fromJson(new JSONObjectTool(json))) {
			result = null;
		}
		return result;
	}

	@Override
	protected DownloadCheckTask initDownloadTask() {
		return Consts.getMsgLocationsTask();
	}

	@Override
	protected String getPageIndexNameOnWeb() {
		return "page";
	}

	@Override
	protected String getPageCountNameOnWeb() {
		return "count";
	}
}
