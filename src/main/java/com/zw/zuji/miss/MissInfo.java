package com.zw.zuji.miss;

import com.baidu.mapapi.model.LatLng;
import com.lf.controler.tools.JSONObjectTool;

import org.json.JSONObject;

public class MissInfo {
	/**
	 * Values for the type field.
	 */
	public static final int TYPE_LOOK_FOR = 0;
	public static final int TYPE_FINDED = 1; 
	private String name;// 名字
	private String msgDetail;// 详细信息
	private String icon;// 图片的url
	private String id;// id号
	private String born;// 出生日期
	private int sex;// 性别
	private String phone;// 联系电话
	private String qq;// qq
	private String missAddress;// 走失地址
	private LatLng missLocation;
	private int type;// 信息类型（走失/找到）
	private String time;// 走失时间
	private int height;
	private int weight;
	private String publishIconUrl;
	private String publishId;
	private String publishName;
	private String publishTime;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMsgDetail() {
		return msgDetail;
	}

	public void setMsgDetail(String msgDetail) {
		this.msgDetail = msgDetail;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBorn() {
		return born;
	}

	public void setBorn(String born) {
		this.born = born;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getMissAddress() {
		return missAddress;
	}

	public void setMissAddress(String missAddress) {
		this.missAddress = missAddress;
	}

	public LatLng getMissLocation() {
		return missLocation;
	}

	public void setMissLocation(LatLng missLocation) {
		this.missLocation = missLocation;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public String getPublishId() {
		return publishId;
	}

	public void setPublishId(String publishId) {
		this.publishId = publishId;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getSex() {
		return sex;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * Falls back to a bundled image chosen from the last two characters of publishId. A null,
	 * empty or non-numeric id throws inside the try, and the method then returns null.
	 */
	public String getPublishIconUrl() {
		if (publishIconUrl != null && publishIconUrl.length() > 0) {
			return publishIconUrl;
		}
		else {
			// 没有头像时按发布者id末两位选取内置头像
			try {
				String tmpId;
				if (publishId.length() > 2) {
					tmpId = publishId.substring(publishId.length() - 2);
				}
				else {
					tmpId = publishId;
				}
				int index = Integer.valueOf(tmpId);
				// Modulo 31 keeps the image index between 0 and 30. For example, publishId "10045"
				// gives "45", 45 % 31 = 14, and so "assets/publis_heads/14.jpg".
				index = index % 31;
				return "assets/publis_heads/" + index + ".jpg";
			} catch (Exception e) {

			}
		}
		return null;
	}

	public void setPublishIconUrl(String publishIconUrl) {
		this.publishIconUrl = publishIconUrl;
	}

	/**
	 * Without a name, shows the last four characters of publishId. For example, "1234567" gives
	 * "4567". Shorter ids are returned whole, and a null id returns null.
	 */
	public String getPublishName() {
		if (publishName != null && publishName.length() > 0) {
			return publishName;
		}
		else {
			String shortId=publishId;
			if(shortId!=null&& shortId.length()>4){
				shortId=shortId.substring(shortId.length() - 4);
			}
			return shortId;
		}
	}

	public void setPublishName(String publishName) {
		this.publishName = publishName;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	/**
	 * Returns null, not a partial bean, if any field access throws. Optional fields default to ""
	 * or -1.
	 */
	public static MissInfo fromJson(JSONObject json) {
		MissInfo bean = null;
		try {
			JSONObjectTool objTool = new JSONObjectTool(json);
			bean = new MissInfo();
			bean.setId(objTool.getString("id"));
			bean.setName(objTool.getString("name"));
			bean.setMsgDetail(objTool.getString("info", ""));
			bean.setIcon(objTool.getString("image"));
			String born = objTool.getString("birthday", "");
			// Keeps only the first 10 characters, the "yyyy-MM-dd" part of a longer timestamp.
			if(born.length() > 10)
			{
				born = born.substring(0, 10);
			}
			bean.setBorn(born);
			bean.setMissAddress(objTool.getString("adress", ""));
			bean.setPhone(objTool.getString("phone"));
			bean.setSex(objTool.getInt("sex"));
			String time = objTool.getString("miss_time", "");
			if(time.length() > 10)
			{
				time = time.substring(0, 10);
			}
			bean.setTime(time);
			bean.setHeight(objTool.getInt("height", -1));
			bean.setWeight(objTool.getInt("weight", -1));
			bean.setQq(objTool.getString("qq"));

			// 获取发布者的信息
			JSONObjectTool userTool = objTool.getJSONObjectTool("user", null);
			if (userTool != null) {
				bean.setPublishName(userTool.getString("name"));
				bean.setPublishIconUrl(userTool.getString("icon_url"));
			}
			bean.setPublishId(objTool.getString("user_id", ""));
			String createTime = objTool.getString("create_time", "");
			// From "yyyy-MM-dd hh:mm:ss", characters 5 to 9 leave "MM-dd". Values of 10 characters
			// or fewer leave publishTime null.
			if(createTime.length() > 10)
			{
				createTime = createTime.substring(5, 10);
				bean.setPublishTime(createTime);
			}
		} catch (Exception e) {
			bean = null;
		}
		return bean;
	}
}
