package com.zw.zuji.location;

import com.baidu.mapapi.model.LatLng;
import com.lf.controler.tools.JSONObjectTool;

import java.util.Date;

/**
 * 一个位置点：坐标、地址、时间
 */
public class Location {
	public String mId;
	public LatLng mLatLng;
	public String mAddress;
	public Date mTime;

	public String getAddress() {
		return mAddress;
	}

	/**
	 * 解析服务器的位置数据：id、lat、lng、address、time（"yyyy-MM-dd HH:mm:ss"）
	 * 
	 * @return 缺少id或时间时返回false
	 */
	public boolean fromJson(JSONObjectTool json) {
		try {
			mId = json.getString("id");
			mTime = TimeFormatUtils.convertToDate(json.getString("time"));
			String lat = json.getString("lat", "");
			String lng = json.getString("lng", "");
			if (!"".equals(lat) && !"".equals(lng)) {
				mLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
			}
			mAddress = json.getString("address", null);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
