package com.zw.zuji.location;

import com.lf.controler.tools.JSONObjectTool;

/**
 * 短信请求得到的位置
 */
public class MsgLocation extends MyLocation {
	/** 1：还在等待对方回复 */
	public int mStatus;
	/** 不为0：对方没有开启定位权限 */
	public int mStatusPrecise;

	/**
	 * 解析服务器的短信定位数据：位置点的数据加上status、status_precise；等待中的没有坐标
	 */
	@Override
	public boolean fromJson(JSONObjectTool json) {
		boolean result = super.fromJson(json);
		mEndTime = mTime;
		mStatus = json.getInt("status", 0);
		mStatusPrecise = json.getInt("status_precise", 0);
		return result;
	}
}
