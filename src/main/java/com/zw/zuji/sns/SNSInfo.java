package com.zw.zuji.sns;

/**
 * 一条动态：服务器 track/message.json 的一项，由Gson按字段名填写
 */
public class SNSInfo {
	private String msg_id;
	private String user_id;// 发布者
	private String info;// 内容
	private String image;// 图片地址，逗号分隔
	private String title;// 标签
	private String address;// 地点
	private double longitude;
	private double latitude;
	private String create_time;// 发布时间

	public String getMsg_id() {
		return msg_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getInfo() {
		return info;
	}

	public String getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public String getAddress() {
		return address;
	}

	public String getCreate_time() {
		return create_time;
	}
}
