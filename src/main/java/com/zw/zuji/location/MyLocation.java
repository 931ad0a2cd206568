package com.zw.zuji.location;

import java.util.Date;

/**
 * 一段停留：在一个地方从mTime（开始）待到mEndTime（结束）
 */
public class MyLocation extends Location {
	public Date mEndTime;
}
